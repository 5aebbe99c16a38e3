/*
 * Holds one day's income: a dealer id, settle date, totals, and per-payment-way entries in
 * dayProperty.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

public class IncomeInfo {

    private String dealerId;
    private String settleDate;
    /**
     * Not computed from dayProperty: entries of 10.5 and 4.5 still leave allMoney at 0.0 unless
     * set.
     */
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
     * A distinct type from HistoryNewInfo.DaysBean.DayPropertyBean despite identical fields, so
     * one cannot be passed where the other is expected.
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
