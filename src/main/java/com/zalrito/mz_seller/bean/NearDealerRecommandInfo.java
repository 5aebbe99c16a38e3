/*
 * Holds one product record and its list of variant records as plain mutable fields, read and
 * written only through getters and setters. No method computes, checks or converts anything, so
 * each value is exactly what the last setter call stored. A field never set keeps the Java
 * default: 0 for int, 0.0 for double, null for String, Object and List. The outer record and the
 * nested variant type share no state beyond the list reference held in skus.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

public class NearDealerRecommandInfo {

    private int spuId;
    private String spuCode;
    private int dealerId;
    private String spuName;
    private int categoryId;
    /**
     * Typed as Object, like failDetail, updateTimeStr, spuLables, categoryFirstName, dealerName,
     * startTime, endTime and fileEntityList, so any value type can be stored; readers must check
     * the runtime type before casting, and a wrong cast fails with ClassCastException at the
     * reader, not here.
     */
    private Object categorySecName;
    private String spuImgId;
    private String spuKeywords;
    private String spuTitle;
    private String spuDesc;
    private Object failDetail;
    private int spuStatus;
    private Object updateTimeStr;
    /**
     * Stored independently of the skuStock values in skus; nothing here sums or compares them, so
     * a total of 10 can sit beside variants whose stock adds up to 7.
     */
    private int stockNum;
    private Object spuLables;
    private int saleNum;
    private int starNum;
    /**
     * A double, so decimal fractions are held only approximately; for example 0.1 + 0.2 gives
     * 0.30000000000000004, which matters if this value is compared for equality or multiplied into
     * amounts.
     */
    private double feeOfRate;
    private int categoryFirstId;
    private Object categoryFirstName;
    private Object dealerName;
    private Object startTime;
    private Object endTime;
    private Object fileEntityList;
    /**
     * Null until setSkus is called, so callers iterating it must handle null as well as an empty
     * list.
     */
    private List<SkusBean> skus;

    public int getSpuId() {
        return spuId;
    }

    public void setSpuId(int spuId) {
        this.spuId = spuId;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public int getDealerId() {
        return dealerId;
    }

    public void setDealerId(int dealerId) {
        this.dealerId = dealerId;
    }

    public String getSpuName() {
        return spuName;
    }

    public void setSpuName(String spuName) {
        this.spuName = spuName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public Object getCategorySecName() {
        return categorySecName;
    }

    public void setCategorySecName(Object categorySecName) {
        this.categorySecName = categorySecName;
    }

    public String getSpuImgId() {
        return spuImgId;
    }

    public void setSpuImgId(String spuImgId) {
        this.spuImgId = spuImgId;
    }

    public String getSpuKeywords() {
        return spuKeywords;
    }

    public void setSpuKeywords(String spuKeywords) {
        this.spuKeywords = spuKeywords;
    }

    public String getSpuTitle() {
        return spuTitle;
    }

    public void setSpuTitle(String spuTitle) {
        this.spuTitle = spuTitle;
    }

    public String getSpuDesc() {
        return spuDesc;
    }

    public void setSpuDesc(String spuDesc) {
        this.spuDesc = spuDesc;
    }

    public Object getFailDetail() {
        return failDetail;
    }

    public void setFailDetail(Object failDetail) {
        this.failDetail = failDetail;
    }

    public int getSpuStatus() {
        return spuStatus;
    }

    public void setSpuStatus(int spuStatus) {
        this.spuStatus = spuStatus;
    }

    public Object getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(Object updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public Object getSpuLables() {
        return spuLables;
    }

    public void setSpuLables(Object spuLables) {
        this.spuLables = spuLables;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }

    public double getFeeOfRate() {
        return feeOfRate;
    }

    public void setFeeOfRate(double feeOfRate) {
        this.feeOfRate = feeOfRate;
    }

    public int getCategoryFirstId() {
        return categoryFirstId;
    }

    public void setCategoryFirstId(int categoryFirstId) {
        this.categoryFirstId = categoryFirstId;
    }

    public Object getCategoryFirstName() {
        return categoryFirstName;
    }

    public void setCategoryFirstName(Object categoryFirstName) {
        this.categoryFirstName = categoryFirstName;
    }

    public Object getDealerName() {
        return dealerName;
    }

    public void setDealerName(Object dealerName) {
        this.dealerName = dealerName;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public Object getFileEntityList() {
        return fileEntityList;
    }

    public void setFileEntityList(Object fileEntityList) {
        this.fileEntityList = fileEntityList;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing elements through
     * the result changes this record.
     */
    public List<SkusBean> getSkus() {
        return skus;
    }

    /**
     * Keeps the caller's list reference as given, so later changes the caller makes to that list
     * show through getSkus.
     */
    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    /**
     * Static nested class, so variants can be created without an outer instance; each holds its
     * own fields and no link back to the record that lists it.
     */
    public static class SkusBean {

        private int skuId;
        /**
         * Separate from the outer spuId; nothing keeps the two equal, so a variant's spuId may
         * differ from that of the record whose skus list contains it.
         */
        private int spuId;
        private String skuCode;
        private String skuName;
        private int skuStock;
        /**
         * An int rather than a boolean, so any int value can be stored, and nothing checks that
         * only one variant in a list has it set.
         */
        private int isDefault;
        /**
         * The four price fields are independent doubles with no check on sign or ordering, so a
         * sellPrice below costPrice, or a negative price, is stored as given.
         */
        private double dealerPrice;
        private double costPrice;
        private double declarePrice;
        private double sellPrice;
        private String skuImgId;
        private String barCode;
        /**
         * Only stored; the skus list is not sorted by it here, so callers wanting that order must
         * sort the list themselves.
         */
        private int sortOrder;
        private int skuStatus;
        /**
         * A wildcard list: readers get elements only as Object, and setSpecs accepts a list of any
         * element type.
         */
        private List<?> specs;

        public int getSkuId() {
            return skuId;
        }

        public void setSkuId(int skuId) {
            this.skuId = skuId;
        }

        public int getSpuId() {
            return spuId;
        }

        public void setSpuId(int spuId) {
            this.spuId = spuId;
        }

        public String getSkuCode() {
            return skuCode;
        }

        public void setSkuCode(String skuCode) {
            this.skuCode = skuCode;
        }

        public String getSkuName() {
            return skuName;
        }

        public void setSkuName(String skuName) {
            this.skuName = skuName;
        }

        public int getSkuStock() {
            return skuStock;
        }

        public void setSkuStock(int skuStock) {
            this.skuStock = skuStock;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }

        public double getDealerPrice() {
            return dealerPrice;
        }

        public void setDealerPrice(double dealerPrice) {
            this.dealerPrice = dealerPrice;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public double getDeclarePrice() {
            return declarePrice;
        }

        public void setDeclarePrice(double declarePrice) {
            this.declarePrice = declarePrice;
        }

        public double getSellPrice() {
            return sellPrice;
        }

        public void setSellPrice(double sellPrice) {
            this.sellPrice = sellPrice;
        }

        public String getSkuImgId() {
            return skuImgId;
        }

        public void setSkuImgId(String skuImgId) {
            this.skuImgId = skuImgId;
        }

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public int getSortOrder() {
            return sortOrder;
        }

        public void setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
        }

        public int getSkuStatus() {
            return skuStatus;
        }

        public void setSkuStatus(int skuStatus) {
            this.skuStatus = skuStatus;
        }

        public List<?> getSpecs() {
            return specs;
        }

        public void setSpecs(List<?> specs) {
            this.specs = specs;
        }
    }
}
