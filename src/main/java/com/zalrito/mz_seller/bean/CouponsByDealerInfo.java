package com.zalrito.mz_seller.bean;

import java.util.List;

/**
 * Page of a dealer's coupons, offered when allying with another dealer.
 */
public class CouponsByDealerInfo {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * parvalue is text, since it goes straight into a TextView. couponstype 0 means 满减.
     */
    public static class ResultsBean {
        /**
         * Id keeps its capital I, the name the reply uses.
         */
        private int Id;
        private int couponstype;
        /**
         * parvalue is text while usecondition is an int, so the two cannot be compared without
         * parsing parvalue.
         */
        private String parvalue;
        private int usecondition;

        public int getId() {
            return Id;
        }

        public int getCouponstype() {
            return couponstype;
        }

        public String getParvalue() {
            return parvalue;
        }

        public int getUsecondition() {
            return usecondition;
        }
    }
}
