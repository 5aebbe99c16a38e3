/*
 * Holds one page of voucher orders. Each entry has the goods name and image, a status code, the
 * customer id and two time strings.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

/**
 * Page of goods voucher orders.
 */
public class VerifyOrderInfo {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * orderstatus: -1 待付款, 1 待到店, 2/3/5 已消费, 4 已退款.
     */
    public static class ResultsBean {
        private String commodityname;
        private String commodityimg;
        /**
         * Several codes mean the same state, so compare against the sets in the comment above
         * rather than a single value.
         */
        private int orderstatus;
        /**
         * The times are already text, so showing them needs no date parsing.
         */
        private String usetimeStr;
        private int customerid;
        private String createTimeStr;

        public String getCommodityname() {
            return commodityname;
        }

        public String getCommodityimg() {
            return commodityimg;
        }

        public int getOrderstatus() {
            return orderstatus;
        }

        public String getUsetimeStr() {
            return usetimeStr;
        }

        public int getCustomerid() {
            return customerid;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }
    }
}
