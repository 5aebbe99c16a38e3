/*
 * Mutable holder for one month's bill totals plus a nested list of per-day bills. The month level
 * types its totals and counts as Object and its times as String, while DayBillsBean uses double
 * totals, int counts and long times, so the same quantity has a different Java type at each level.
 * Nothing here sums the days into the month or checks that ids match, and every value is only what
 * a setter stored.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

public class HistoryBill {


    /**
     * Typed Object, unlike the int id on each DayBillsBean, so callers must check its runtime type
     * before comparing ids.
     */
    private Object jtMrMonthBillId;
    private int dealerId;
    private String settleDate;
    /**
     * This and the following monthly totals are Object, so arithmetic needs a type check and a
     * cast, unlike the double totals of each day.
     */
    private Object totalAll;
    private Object totalZfb;
    private Object totalAppZfb;
    private Object totalWx;
    private Object totalAppWx;
    /**
     * String here but long on DayBillsBean, so comparing a month time with a day time needs a
     * conversion first.
     */
    private String addtime;
    private String updatime;
    /**
     * Counts at month level are Object as well, and nothing here computes them from the dayBills
     * list.
     */
    private Object countTotalAll;
    private Object countTotalZfb;
    private Object countTotalAppZfb;
    private Object countTotalWx;
    private Object countTotalAppWx;

    public Object getJtMrMonthBillId() {
        return jtMrMonthBillId;
    }

    public void setJtMrMonthBillId(Object jtMrMonthBillId) {
        this.jtMrMonthBillId = jtMrMonthBillId;
    }

    /**
     * Declared among the accessors but is an ordinary instance field; null until setDayBills is
     * called.
     */
    private List<DayBillsBean> dayBills;


    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public String getSettleDate() {
        return settleDate;
    }

    public void setSettleDate(String settleDate) {
        this.settleDate = settleDate;
    }

    public Object getTotalAll() {
        return totalAll;
    }

    public void setTotalAll(Object totalAll) {
        this.totalAll = totalAll;
    }

    public Object getTotalZfb() {
        return totalZfb;
    }

    public void setTotalZfb(Object totalZfb) {
        this.totalZfb = totalZfb;
    }

    public Object getTotalAppZfb() {
        return totalAppZfb;
    }

    public void setTotalAppZfb(Object totalAppZfb) {
        this.totalAppZfb = totalAppZfb;
    }

    public Object getTotalWx() {
        return totalWx;
    }

    public void setTotalWx(Object totalWx) {
        this.totalWx = totalWx;
    }

    public Object getTotalAppWx() {
        return totalAppWx;
    }

    public void setTotalAppWx(Object totalAppWx) {
        this.totalAppWx = totalAppWx;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getUpdatime() {
        return updatime;
    }

    public void setUpdatime(String updatime) {
        this.updatime = updatime;
    }

    public Object getCountTotalAll() {
        return countTotalAll;
    }

    public void setCountTotalAll(Object countTotalAll) {
        this.countTotalAll = countTotalAll;
    }

    public Object getCountTotalZfb() {
        return countTotalZfb;
    }

    public void setCountTotalZfb(Object countTotalZfb) {
        this.countTotalZfb = countTotalZfb;
    }

    public Object getCountTotalAppZfb() {
        return countTotalAppZfb;
    }

    public void setCountTotalAppZfb(Object countTotalAppZfb) {
        this.countTotalAppZfb = countTotalAppZfb;
    }

    public Object getCountTotalWx() {
        return countTotalWx;
    }

    public void setCountTotalWx(Object countTotalWx) {
        this.countTotalWx = countTotalWx;
    }

    public Object getCountTotalAppWx() {
        return countTotalAppWx;
    }

    public void setCountTotalAppWx(Object countTotalAppWx) {
        this.countTotalAppWx = countTotalAppWx;
    }

    public List<DayBillsBean> getDayBills() {
        return dayBills;
    }

    /**
     * Keeps the given list reference without copying, so the caller's later edits show through
     * getDayBills().
     */
    public void setDayBills(List<DayBillsBean> dayBills) {
        this.dayBills = dayBills;
    }

    /**
     * One day's totals and counts, typed concretely, unlike the Object-typed month fields.
     */
    public static class DayBillsBean {

        /**
         * An int id, so it defaults to 0 when never set, which is indistinguishable from a stored
         * 0.
         */
        private int jtMrDayBillId;
        private int dealerId;
        private String settleDate;
        /**
         * All five day totals are double; nothing checks that totalAll equals the sum of the other
         * four.
         */
        private double totalAll;
        private double totalZfb;
        private double totalAppZfb;
        private double totalWx;
        private double totalAppWx;
        /**
         * A long here, unlike the String addtime on HistoryBill; both times on the day are kept as
         * given.
         */
        private long addtime;
        private long updatime;
        /**
         * Object-typed and unrelated to the outer jtMrMonthBillId by any code here.
         */
        private Object monthBillId;
        /**
         * Named without "Total", unlike the three counts after it, so a getter for it must be
         * called as getCountZfb.
         */
        private int countZfb;
        private int countTotalAppZfb;
        private int countTotalWx;
        private int countTotalAppWx;
        /**
         * Never computed from the four counts above; with counts 2, 3, 1 and 4 it still reads 0
         * unless set.
         */
        private int countTotalAll;

        public int getJtMrDayBillId() {
            return jtMrDayBillId;
        }

        public void setJtMrDayBillId(int jtMrDayBillId) {
            this.jtMrDayBillId = jtMrDayBillId;
        }

        public int getDealerId() {
            return dealerId;
        }

        public void setDealerId(int dealerId) {
            this.dealerId = dealerId;
        }

        public String getSettleDate() {
            return settleDate;
        }

        public void setSettleDate(String settleDate) {
            this.settleDate = settleDate;
        }

        public double getTotalAll() {
            return totalAll;
        }

        public void setTotalAll(double totalAll) {
            this.totalAll = totalAll;
        }

        public double getTotalZfb() {
            return totalZfb;
        }

        public void setTotalZfb(double totalZfb) {
            this.totalZfb = totalZfb;
        }

        public double getTotalAppZfb() {
            return totalAppZfb;
        }

        public void setTotalAppZfb(double totalAppZfb) {
            this.totalAppZfb = totalAppZfb;
        }

        public double getTotalWx() {
            return totalWx;
        }

        public void setTotalWx(double totalWx) {
            this.totalWx = totalWx;
        }

        public double getTotalAppWx() {
            return totalAppWx;
        }

        public void setTotalAppWx(double totalAppWx) {
            this.totalAppWx = totalAppWx;
        }

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public long getUpdatime() {
            return updatime;
        }

        public void setUpdatime(long updatime) {
            this.updatime = updatime;
        }

        public Object getMonthBillId() {
            return monthBillId;
        }

        public void setMonthBillId(Object monthBillId) {
            this.monthBillId = monthBillId;
        }

        public int getCountZfb() {
            return countZfb;
        }

        public void setCountZfb(int countZfb) {
            this.countZfb = countZfb;
        }

        public int getCountTotalAppZfb() {
            return countTotalAppZfb;
        }

        public void setCountTotalAppZfb(int countTotalAppZfb) {
            this.countTotalAppZfb = countTotalAppZfb;
        }

        public int getCountTotalWx() {
            return countTotalWx;
        }

        public void setCountTotalWx(int countTotalWx) {
            this.countTotalWx = countTotalWx;
        }

        public int getCountTotalAppWx() {
            return countTotalAppWx;
        }

        public void setCountTotalAppWx(int countTotalAppWx) {
            this.countTotalAppWx = countTotalAppWx;
        }

        public int getCountTotalAll() {
            return countTotalAll;
        }

        public void setCountTotalAll(int countTotalAll) {
            this.countTotalAll = countTotalAll;
        }
    }
}
