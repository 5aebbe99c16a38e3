/*
 * Holds one page of used coupon records: a paging block, a list of result entries and two loosely
 * typed fields, each reached through plain getters and setters. PagingBean carries the page
 * position and size, and each ResultsBean is one coupon record with ids, money amounts, times and
 * a status. Both nested classes are static, so an entry can be created on its own without an
 * enclosing UsedCouponsInfo. No method here computes or checks anything, so every value is exactly
 * what was set.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

/**
 * 已使用优惠券
 */

public class UsedCouponsInfo {

    /**
     * doPage : true
     * paging : {"currentPage":1,"total":22,"pages":2,"limitStart":0,"limitNum":20,"nowTime":1537410789562}
     * listCondition : null
     * paymoney : null
     * results : [{"Id":521,"dealerid":3,"dealercouponsid":11,"gettime":1537309682000,"customerid":17,"couponsnum":2,"ordermoney":15,"paymoney":15,"orderid":null,"usetime":null,"usestatus":2,"starttime":"2018-09-12 21:50:00","endtime":"2018-09-12 22:00:00","parvalue":3,"usecondition":1}]
     */

    private boolean doPage;
    /**
     * paging is null until set. A call such as getPaging().getTotal() throws NullPointerException
     * unless the caller checks for null first.
     */
    private PagingBean paging;
    /**
     * listCondition and paymoney are typed Object, so any value fits. The sample shows both as
     * null, and a caller must check the type before casting.
     */
    private Object listCondition;
    private Object paymoney;
    /**
     * results is null until set. The getter returns the same list object, so changes a caller
     * makes to it show up in this object.
     */
    private List<ResultsBean> results;

    public boolean isDoPage() {
        return doPage;
    }

    public void setDoPage(boolean doPage) {
        this.doPage = doPage;
    }

    public PagingBean getPaging() {
        return paging;
    }

    public void setPaging(PagingBean paging) {
        this.paging = paging;
    }

    public Object getListCondition() {
        return listCondition;
    }

    public void setListCondition(Object listCondition) {
        this.listCondition = listCondition;
    }

    public Object getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(Object paymoney) {
        this.paymoney = paymoney;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Nothing here derives one paging value from another, so they stay consistent only if set
     * consistently. The sample shows how they relate: 22 records at 20 per page give 2 pages, and
     * page 1 starts at offset (1 - 1) * 20 = 0.
     */
    public static class PagingBean {
        /**
         * currentPage : 1
         * total : 22
         * pages : 2
         * limitStart : 0
         * limitNum : 20
         * nowTime : 1537410789562
         */

        private int currentPage;
        private int total;
        private int pages;
        private int limitStart;
        private int limitNum;
        /**
         * nowTime is a long. The sample value 1537410789562 is far above the int limit of
         * 2147483647, so an int field could not hold it.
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
     * Holds one coupon record in the list. orderid and usetime, which are null in the sample, are
     * typed Object so that a null fits, while int and double fields can't hold null and read 0
     * instead.
     */
    public static class ResultsBean {
        /**
         * Id : 521
         * dealerid : 3
         * dealercouponsid : 11
         * gettime : 1537309682000
         * customerid : 17
         * couponsnum : 2
         * ordermoney : 15.0
         * paymoney : 15.0
         * orderid : null
         * usetime : null
         * usestatus : 2
         * starttime : 2018-09-12 21:50:00
         * endtime : 2018-09-12 22:00:00
         * parvalue : 3
         * usecondition : 1
         */

        private int Id;
        private int dealerid;
        private int dealercouponsid;
        /**
         * gettime is a long number while starttime and endtime are text, so the class offers no
         * direct way to compare them.
         */
        private long gettime;
        private int customerid;
        private int couponsnum;
        /**
         * ordermoney and paymoney are double, and the sample has both at 15.0 with parvalue 3. No
         * arithmetic happens here, so each amount is kept exactly as set.
         */
        private double ordermoney;
        /**
         * This paymoney is a double, while the outer class's paymoney is an Object, so the two
         * fields with the same name hold different types.
         */
        private double paymoney;
        private Object orderid;
        private Object usetime;
        /**
         * usestatus is an int whose meaning this class doesn't define; the sample shows 2.
         */
        private int usestatus;
        /**
         * customerheadimg, customernickname, dealername, dealerImg and hasValid don't appear in
         * the sample above. Until set they keep their defaults: null for Strings and false for the
         * boolean.
         */
        private String customerheadimg;
        private String customernickname;
        private String dealername;
        private String starttime;
        private String endtime;
        /**
         * parvalue and usecondition are int, so a fractional amount can't be stored in them.
         */
        private int parvalue;
        private int usecondition;
        private String dealerImg;
        /**
         * hasValid is a boolean, so its getter is named isHasValid in the is-prefix style, and it
         * reads false until set.
         */
        private boolean hasValid;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public int getDealerid() {
            return dealerid;
        }

        public void setDealerid(int dealerid) {
            this.dealerid = dealerid;
        }

        public int getDealercouponsid() {
            return dealercouponsid;
        }

        public void setDealercouponsid(int dealercouponsid) {
            this.dealercouponsid = dealercouponsid;
        }

        public long getGettime() {
            return gettime;
        }

        public void setGettime(long gettime) {
            this.gettime = gettime;
        }

        public int getCustomerid() {
            return customerid;
        }

        public void setCustomerid(int customerid) {
            this.customerid = customerid;
        }

        public int getCouponsnum() {
            return couponsnum;
        }

        public void setCouponsnum(int couponsnum) {
            this.couponsnum = couponsnum;
        }

        public double getOrdermoney() {
            return ordermoney;
        }

        public void setOrdermoney(double ordermoney) {
            this.ordermoney = ordermoney;
        }

        public double getPaymoney() {
            return paymoney;
        }

        public void setPaymoney(double paymoney) {
            this.paymoney = paymoney;
        }

        /**
         * getOrderid returns Object, so a caller must check for null and for the actual type
         * before casting.
         */
        public Object getOrderid() {
            return orderid;
        }

        public void setOrderid(Object orderid) {
            this.orderid = orderid;
        }

        public Object getUsetime() {
            return usetime;
        }

        public void setUsetime(Object usetime) {
            this.usetime = usetime;
        }

        public int getUsestatus() {
            return usestatus;
        }

        public void setUsestatus(int usestatus) {
            this.usestatus = usestatus;
        }

        public String getCustomerheadimg() {
            return customerheadimg;
        }

        public void setCustomerheadimg(String customerheadimg) {
            this.customerheadimg = customerheadimg;
        }

        public String getCustomernickname() {
            return customernickname;
        }

        public void setCustomernickname(String customernickname) {
            this.customernickname = customernickname;
        }

        public String getDealername() {
            return dealername;
        }

        public void setDealername(String dealername) {
            this.dealername = dealername;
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

        public String getDealerImg() {
            return dealerImg;
        }

        public void setDealerImg(String dealerImg) {
            this.dealerImg = dealerImg;
        }

        public boolean isHasValid() {
            return hasValid;
        }

        public void setHasValid(boolean hasValid) {
            this.hasValid = hasValid;
        }
    }
}
