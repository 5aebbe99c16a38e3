/*
 * Supplies the four coupon pages to a FragmentPagerAdapter-backed pager: positions 0 to 3 build
 * CouponAllFragment, CouponProcessingFragment, CouponFinishedFragment and CouponEndFragment. The
 * page count comes from the supplied title list rather than from the switch.
 */
package com.zalrito.mz_seller.adapter;

import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalrito.mz_seller.fragment.CouponAllFragment;
import com.zalrito.mz_seller.fragment.CouponEndFragment;
import com.zalrito.mz_seller.fragment.CouponFinishedFragment;
import com.zalrito.mz_seller.fragment.CouponProcessingFragment;

import java.util.List;

public class CouponMagementPagerAdapter extends FragmentPagerAdapter {
    /**
     * Title list; only its size is read here, as the page count, and a null list counts as zero
     * pages.
     */
    private List<String> mDataList;

    public CouponMagementPagerAdapter(FragmentManager fm, List<String> dataList) {
        super(fm);
        this.mDataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside 0 to 3 falls through the switch and this method returns null.
        Fragment frgment = null;
        switch (position) {
            case 0:
                frgment = new CouponAllFragment();
                break;
            case 1:
                frgment = new CouponProcessingFragment();
                break;
            case 2:
                frgment = new CouponFinishedFragment();
                break;
            case 3:
                frgment = new CouponEndFragment();
                break;
        }
        return frgment;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // A null observer is dropped here instead of being handed to the superclass.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
