package com.zalrito.mz_seller.bean;

import java.util.List;

/**
 * Payment buckets for the pie chart: the three lists run in parallel (name, amount and
 * percentage text such as "12.3%"); total is the number of payers.
 */
public class ConsumptionInfo {
    private int total;
    /**
     * Index i of each list describes the same bucket, so the three lists must stay equal in
     * length.
     */
    private List<String> nameMap;
    private List<String> amountMap;
    private List<String> percentageMap;

    public int getTotal() {
        return total;
    }

    public List<String> getNameMap() {
        return nameMap;
    }

    public List<String> getAmountMap() {
        return amountMap;
    }

    public List<String> getPercentageMap() {
        return percentageMap;
    }
}
