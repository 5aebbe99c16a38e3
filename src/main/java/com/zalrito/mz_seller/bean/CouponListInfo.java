/*
 * Holds one page of coupon records together with the paging data that came with it. The outer
 * class carries the doPage flag, a PagingBean and a list of ResultsBean entries. Nothing here
 * computes or checks values, so every number is exactly what was set. The sample shows three
 * coupons on page 1 of 1.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

public class CouponListInfo {


    /**
     * results : [{"Id":2,"couponsname":"面额：5 满10可用","puttime":1517323116,"starttime":"2016-01-31","endtime":"2018-07-30","couponstype":5,"parvalue":5,"usecondition":10,"couponsnum":999,"pullnum":14,"surplusnum":985,"dealerid":399,"userstatus":1},{"Id":3,"couponsname":"面额：10 满20可用","puttime":1517323120,"starttime":"2016-01-31","endtime":"2018-08-08","couponstype":5,"parvalue":10,"usecondition":20,"couponsnum":0,"pullnum":8,"surplusnum":-8,"dealerid":399,"userstatus":2},{"Id":19,"couponsname":"测试9","puttime":1515583051,"starttime":"2017-11-15","endtime":"2018-11-21","couponstype":20,"parvalue":10,"usecondition":30,"couponsnum":78,"pullnum":4,"surplusnum":74,"dealerid":399,"userstatus":1}]
     * paging : {"currentPage":1,"total":3,"pages":1,"limitStart":0,"limitNum":10,"nowTime":1533632420}
     * doPage : true
     */

    private PagingBean paging;
    /**
     * doPage defaults to false until set; the sample shows true alongside its paging block.
     */
    private boolean doPage;
    private List<ResultsBean> results;

    public PagingBean getPaging() {
        return paging;
    }

    public void setPaging(PagingBean paging) {
        this.paging = paging;
    }

    public boolean isDoPage() {
        return doPage;
    }

    public void setDoPage(boolean doPage) {
        this.doPage = doPage;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * The sample fits pages as total divided by limitNum, rounded up (3 over 10 gives 1), and
     * limitStart as (currentPage − 1) × limitNum, which is 0 for page 1. These values are only
     * stored here, never derived.
     */
    public static class PagingBean {
        /**
         * currentPage : 1
         * total : 3
         * pages : 1
         * limitStart : 0
         * limitNum : 10
         * nowTime : 1533632420
         */

        private int currentPage;
        private int total;
        private int pages;
        private int limitStart;
        private int limitNum;
        /**
         * nowTime is a long, while the other paging fields are ints.
         */
        private long nowTime;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public int getLimitStart() {
            return limitStart;
        }

        public void setLimitStart(int limitStart) {
            this.limitStart = limitStart;
        }

        public int getLimitNum() {
            return limitNum;
        }

        public void setLimitNum(int limitNum) {
            this.limitNum = limitNum;
        }

        public long getNowTime() {
            return nowTime;
        }

        public void setNowTime(long nowTime) {
            this.nowTime = nowTime;
        }
    }

    /**
     * One coupon. The sample entries fit surplusnum = couponsnum − pullnum: 999 − 14 = 985, 78 − 4
     * = 74, and for coupon 3, 0 − 8 = −8, so surplusnum can be negative. The class does not
     * enforce this link.
     */
    public static class ResultsBean {
        /**
         * Id : 2
         * couponsname : 面额：5 满10可用
         * puttime : 1517323116
         * starttime : 2016-01-31
         * endtime : 2018-07-30
         * couponstype : 5
         * parvalue : 5
         * usecondition : 10
         * couponsnum : 999
         * pullnum : 14
         * surplusnum : 985
         * dealerid : 399
         * userstatus : 1
         */
        private String dealerName;
        private int Id;
        private String couponsname;
        /**
         * puttime is a long, while starttime and endtime are kept as date text.
         */
        private long puttime;
        private String starttime;
        private String endtime;
        /**
         * couponstype, parvalue and usecondition are plain ints; in the sample, each coupon name
         * repeats its parvalue and usecondition, such as face value 5 usable from 10.
         */
        private int couponstype;
        private int parvalue;
        private int usecondition;
        private int couponsnum;
        private int pullnum;
        private int surplusnum;
        private int dealerid;
        private int userstatus;

        /**
         * limitnum, rate and couponsStatus, like dealerName, have no key in the sample and keep
         * their defaults (0, 0.0, 0, null) until set.
         */
        private int limitnum;

        private double rate;

        private int couponsStatus;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getCouponsname() {
            return couponsname;
        }

        public void setCouponsname(String couponsname) {
            this.couponsname = couponsname;
        }

        public long getPuttime() {
            return puttime;
        }

        public void setPuttime(long puttime) {
            this.puttime = puttime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getCouponstype() {
            return couponstype;
        }

        public void setCouponstype(int couponstype) {
            this.couponstype = couponstype;
        }

        public int getParvalue() {
            return parvalue;
        }

        public void setParvalue(int parvalue) {
            this.parvalue = parvalue;
        }

        public int getUsecondition() {
            return usecondition;
        }

        public void setUsecondition(int usecondition) {
            this.usecondition = usecondition;
        }

        public int getCouponsnum() {
            return couponsnum;
        }

        public void setCouponsnum(int couponsnum) {
            this.couponsnum = couponsnum;
        }

        public int getPullnum() {
            return pullnum;
        }

        public void setPullnum(int pullnum) {
            this.pullnum = pullnum;
        }

        public int getSurplusnum() {
            return surplusnum;
        }

        public void setSurplusnum(int surplusnum) {
            this.surplusnum = surplusnum;
        }

        public int getDealerid() {
            return dealerid;
        }

        public void setDealerid(int dealerid) {
            this.dealerid = dealerid;
        }

        public int getUserstatus() {
            return userstatus;
        }

        public void setUserstatus(int userstatus) {
            this.userstatus = userstatus;
        }

        public int getLimitnum() {
            return limitnum;
        }

        public void setDealerName(String dealerName) {
            this.dealerName = dealerName;
        }

        public String getDealerName() {
            return dealerName;
        }

        public void setRate(double rate) {
            this.rate = rate;
        }

        /**
         * rate is read back through getReta; there is no getRate.
         */
        public double getReta() {
            return rate;
        }

        public void setLimitnum(int limitnum) {
            this.limitnum = limitnum;
        }

        public int getCouponsStatus() {
            return couponsStatus;
        }

        public void setCouponsStatus(int couponsStatus) {
            this.couponsStatus = couponsStatus;
        }
    }
}
