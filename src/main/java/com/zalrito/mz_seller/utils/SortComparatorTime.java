package com.zalrito.mz_seller.utils;

import com.zalrito.mz_seller.bean.BillListInfo;

import java.util.Comparator;

/**
 * Orders bill rows newest first. Their "yyyy-MM-dd HH:mm:ss" times sort as text.
 */
public class SortComparatorTime implements Comparator<BillListInfo.ResultsBean> {
    @Override
    public int compare(BillListInfo.ResultsBean lhs, BillListInfo.ResultsBean rhs) {
        // Comparing rhs to lhs reverses the order. Text order only matches time order while the
        // fields are zero-padded to a fixed width. A null time throws.
        return rhs.getTime().compareTo(lhs.getTime());
    }
}
