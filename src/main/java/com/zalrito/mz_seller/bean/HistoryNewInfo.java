/*
 * Mutable holder for a month of income: totals for the month, an untyped monthProperty list, and a
 * list of DaysBean days, each with its own totals and a list of DayPropertyBean entries. Nothing
 * links the levels, so monthly totals are not derived from the days. DayPropertyBean here is a
 * separate class from IncomeInfo.DayPropertyBean even though the fields match, so instances of one
 * cannot be assigned to the other.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

public class HistoryNewInfo {

    /**
     * A String here, while HistoryBill keeps dealerId as int.
     */
    private String dealerId;
    private String settleDate;
    private double allMoney;
    private int allTimes;
    /**
     * Typed with a wildcard, so elements come out only as Object and nothing but null can be added
     * through this reference.
     */
    private List<?> monthProperty;

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public double getAllMoney() {
        return allMoney;
    }

    public void setAllMoney(double allMoney) {
        this.allMoney = allMoney;
    }

    public int getAllTimes() {
        return allTimes;
    }

    public void setAllTimes(int allTimes) {
        this.allTimes = allTimes;
    }

    public List<?> getMonthProperty() {
        return monthProperty;
    }

    public void setMonthProperty(List<?> monthProperty) {
        this.monthProperty = monthProperty;
    }

    public List<DaysBean> getDays() {
        return days;
    }

    public void setDays(List<DaysBean> days) {
        this.days = days;
    }

    /**
     * Declared after the accessors but is an ordinary field; null until setDays runs.
     */
    private List<DaysBean> days;

    /**
     * Same fields as the outer class except monthProperty and days.
     */
    public static class DaysBean {

        private String dealerId;
        private String settleDate;
        private double allMoney;
        private int allTimes;
        private List<DayPropertyBean> dayProperty;

        public String getDealerId() {
            return dealerId;
        }

        public void setDealerId(String dealerId) {
            this.dealerId = dealerId;
        }

        public String getSettleDate() {
            return settleDate;
        }

        public void setSettleDate(String settleDate) {
            this.settleDate = settleDate;
        }

        public double getAllMoney() {
            return allMoney;
        }

        public void setAllMoney(double allMoney) {
            this.allMoney = allMoney;
        }

        public int getAllTimes() {
            return allTimes;
        }

        public void setAllTimes(int allTimes) {
            this.allTimes = allTimes;
        }

        public List<DayPropertyBean> getDayProperty() {
            return dayProperty;
        }

        public void setDayProperty(List<DayPropertyBean> dayProperty) {
            this.dayProperty = dayProperty;
        }

        /**
         * One per-payment-way entry for a day; payWay is a plain int with no range check.
         */
        public static class DayPropertyBean {

            private int payWay;
            private int times;
            private double money;

            public int getPayWay() {
                return payWay;
            }

            public void setPayWay(int payWay) {
                this.payWay = payWay;
            }

            public int getTimes() {
                return times;
            }

            public void setTimes(int times) {
                this.times = times;
            }

            public double getMoney() {
                return money;
            }

            public void setMoney(double money) {
                this.money = money;
            }
        }
    }
}
