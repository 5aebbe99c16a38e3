/*
 * Read-only holder for one page of bill entries. Both entry kinds share one class, so type decides
 * which fields an entry fills, and the others keep their defaults of 0 or null.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

/**
 * Page of the merged bill list: incomes (type 1) and withdrawals (type 2).
 */
public class BillListInfo {
    /**
     * Null if the reply has no results, because nothing here sets a default.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * time is "yyyy-MM-dd HH:mm:ss". state: 1 processing, 2 done, 3 failed; mode: 1 Alipay,
     * 2 WeChat, else bank.
     */
    public static class ResultsBean {
        /**
         * Check this first, since the remaining fields apply differently to the two kinds.
         */
        private int type;
        /**
         * money, totalprice and paymoney are doubles, so sums of them carry binary rounding and
         * must be formatted before display.
         */
        private double money;
        /**
         * Kept as text; parse it with the format above before comparing or sorting by date.
         */
        private String time;
        private String headImg;
        private String nickname;
        private int payWay;
        private String code;
        private int state;
        private int mode;
        private double customercouponmoney;
        private String accountnumber;
        private double totalprice;
        /**
         * No field here is derived from another; each value is taken as the reply gives it.
         */
        private double paymoney;

        public int getType() {
            return type;
        }

        public double getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPayWay() {
            return payWay;
        }

        public String getCode() {
            return code;
        }

        public int getState() {
            return state;
        }

        public int getMode() {
            return mode;
        }

        public double getCustomercouponmoney() {
            return customercouponmoney;
        }

        public String getAccountnumber() {
            return accountnumber;
        }

        public double getTotalprice() {
            return totalprice;
        }

        public double getPaymoney() {
            return paymoney;
        }
    }
}
