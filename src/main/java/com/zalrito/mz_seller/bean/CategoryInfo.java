package com.zalrito.mz_seller.bean;

import java.util.List;

/**
 * First-level goods category with its second-level items.
 */
public class CategoryInfo {
    private int categoryId;
    private String name;
    private List<ItemsBean> items;

    public int getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * feeRate is the fee taken on goods of this category, as a fraction.
     */
    public static class ItemsBean {
        /**
         * This is the second-level id, distinct from the parent's categoryId.
         */
        private int categoryId;
        private String name;
        /**
         * A fraction, so 0.006 means 0.6%, and a 200.00 sale pays 1.20.
         */
        private double feeRate;

        public int getCategoryId() {
            return categoryId;
        }

        public String getName() {
            return name;
        }

        public double getFeeRate() {
            return feeRate;
        }
    }
}
