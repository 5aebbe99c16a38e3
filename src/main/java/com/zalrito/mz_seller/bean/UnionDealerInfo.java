/*
 * Holds one page of allied dealers. Each entry joins the dealer's display fields, its position and
 * the terms of the coupon offered to it.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

/**
 * Page of the dealers this dealer is allied with.
 */
public class UnionDealerInfo {
    /**
     * Null if the reply has no results.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * id is the allied dealer; parvalue and usecondition belong to the coupon offered.
     */
    public static class ResultsBean {
        private int id;
        private String name;
        private String logo;
        private String signboard;
        private String area;
        private String classifyName;
        private int juli;
        private int viewCount;
        /**
         * An int here, while CouponsByDealerInfo keeps parvalue as text; pass it through
         * String.valueOf before TextView.setText, because setText(int) treats an int as a resource
         * id.
         */
        private int parvalue;
        private int usecondition;
        /**
         * The coordinates are strings and must be parsed before any numeric use.
         */
        private String lat;
        private String lng;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getSignboard() {
            return signboard;
        }

        public String getArea() {
            return area;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public int getJuli() {
            return juli;
        }

        public int getViewCount() {
            return viewCount;
        }

        public int getParvalue() {
            return parvalue;
        }

        public int getUsecondition() {
            return usecondition;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
