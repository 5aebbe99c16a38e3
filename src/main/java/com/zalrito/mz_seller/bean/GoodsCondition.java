/*
 * Plain mutable data holders for a paged goods listing: a GoodsCondition carries a paging flag,
 * one PagingBean of page counters, and a list of ResultsBean entries. Each ResultsBean nests a
 * list of SkusBean, and each SkusBean nests a list of SpecsBean, so data is read top-down as
 * listing, item, variant, then specification. No method computes, validates or cross-checks
 * anything; every accessor only stores or returns a field. Primitive fields start at 0 or false
 * and reference fields start at null until a setter runs, so readers should expect null lists on
 * an object that was never fully filled.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

public class GoodsCondition {

    /**
     * No method here acts on this flag; it is only stored and returned, so any paging decision is
     * made by the code that reads it.
     */
    private boolean doPage;
    /**
     * Null until setPaging is called; callers reading counters through getPaging() must handle
     * that case.
     */
    private PagingBean paging;
    /**
     * May be null or empty; an empty list and a never-set list are different states here, since no
     * default list is created.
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

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getResults(); null is accepted.
     */
    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    /**
     * Page counters kept side by side with no relation enforced between them; each value is
     * exactly what was last set.
     */
    public static class PagingBean {

        /**
         * No range check, so a negative or past-the-end page number is kept as given.
         */
        private int currentPage;
        private int total;
        /**
         * Not derived from total and limitNum: with total 45 and limitNum 10, pages still reads 0
         * until setPages is called explicitly.
         */
        private int pages;
        /**
         * Like the other counters, this is never computed from currentPage and limitNum here; it
         * holds only the value that was set.
         */
        private int limitStart;
        private int limitNum;
        /**
         * Held as long rather than int, so it can carry values beyond 2147483647 without overflow.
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
     * One element of the results list; it owns its variant list in skus and carries item-level
     * figures beside it.
     */
    public static class ResultsBean {

        private int spuId;
        private String spuCode;
        private int dealerId;
        private String spuName;
        private int categoryId;
        private String categorySecName;
        private String spuImgId;
        private String spuKeywords;
        private String spuTitle;
        private String spuDesc;
        /**
         * Typed Object, so callers must check the runtime type before casting; nothing here
         * narrows it.
         */
        private Object failDetail;
        /**
         * Plain int with no enum or range check; any int is accepted and returned unchanged.
         */
        private int spuStatus;
        /**
         * Kept as text and never parsed here, so any ordering or date arithmetic must parse it
         * first.
         */
        private String updateTimeStr;
        /**
         * Separate from the skuStock of each SkusBean; this class never sums the variants, so the
         * two can disagree.
         */
        private int stockNum;
        /**
         * Typed Object like failDetail; the getter returns whatever object was stored, including
         * null.
         */
        private Object spuLables;
        private int saleNum;
        private int starNum;
        /**
         * Held as double, so a value such as 0.1 is stored as the nearest binary fraction rather
         * than exactly.
         */
        private double feeOfRate;
        private int categoryFirstId;
        private String categoryFirstName;
        /**
         * This and the next three fields are typed Object and may hold any value or null; a caller
         * must inspect the runtime type before use.
         */
        private Object dealerName;
        private Object startTime;
        private Object endTime;
        private Object fileEntityList;
        /**
         * Null until set, and stored by reference in setSkus like the outer results list.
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

        public String getCategorySecName() {
            return categorySecName;
        }

        public void setCategorySecName(String categorySecName) {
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

        public String getUpdateTimeStr() {
            return updateTimeStr;
        }

        public void setUpdateTimeStr(String updateTimeStr) {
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

        public String getCategoryFirstName() {
            return categoryFirstName;
        }

        public void setCategoryFirstName(String categoryFirstName) {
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

        public List<SkusBean> getSkus() {
            return skus;
        }

        public void setSkus(List<SkusBean> skus) {
            this.skus = skus;
        }

        /**
         * One variant of its enclosing ResultsBean, with its own stock, prices and specification
         * list.
         */
        public static class SkusBean {

            private int skuId;
            /**
             * Repeats the parent's id, but nothing here checks that it equals the enclosing
             * ResultsBean's spuId.
             */
            private int spuId;
            private String skuCode;
            private String skuName;
            private int skuStock;
            /**
             * Stored as int rather than boolean; several variants in one list can all hold a
             * nonzero value, since nothing here picks a single default.
             */
            private int isDefault;
            /**
             * All four prices are double, so sums of them can drift slightly; for example, 0.1 +
             * 0.2 evaluates to 0.30000000000000004.
             */
            private double dealerPrice;
            private double costPrice;
            private double declarePrice;
            private double sellPrice;
            private String skuImgId;
            private String barCode;
            /**
             * The skus list is not sorted by this value here; a reader wanting that order must
             * sort it.
             */
            private int sortOrder;
            private int skuStatus;
            /**
             * Null until setSpecs runs; stored by reference with no copy.
             */
            private List<SpecsBean> specs;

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

            public List<SpecsBean> getSpecs() {
                return specs;
            }

            public void setSpecs(List<SpecsBean> specs) {
                this.specs = specs;
            }

            /**
             * One specification entry of a variant, pairing a name id with a value id plus the
             * display text for each.
             */
            public static class SpecsBean {

                /**
                 * Both this and skuId repeat ids from enclosing objects, and neither is checked
                 * against them.
                 */
                private int spuId;
                private int msSpeId;
                private int skuId;
                private int msSpeSort;
                /**
                 * Name id and value id are independent ints; nothing here confirms that the value
                 * belongs to the name.
                 */
                private int specificationNameId;
                private int specificationValueId;
                private int categoryId;
                private String specificationTypeName;
                private String specificationName;
                private String specificationDesc;
                /**
                 * Like sortOrder, it is stored only; the specs list is not reordered by it.
                 */
                private int specificationSort;

                public int getSpuId() {
                    return spuId;
                }

                public void setSpuId(int spuId) {
                    this.spuId = spuId;
                }

                public int getMsSpeId() {
                    return msSpeId;
                }

                public void setMsSpeId(int msSpeId) {
                    this.msSpeId = msSpeId;
                }

                public int getSkuId() {
                    return skuId;
                }

                public void setSkuId(int skuId) {
                    this.skuId = skuId;
                }

                public int getMsSpeSort() {
                    return msSpeSort;
                }

                public void setMsSpeSort(int msSpeSort) {
                    this.msSpeSort = msSpeSort;
                }

                public int getSpecificationNameId() {
                    return specificationNameId;
                }

                public void setSpecificationNameId(int specificationNameId) {
                    this.specificationNameId = specificationNameId;
                }

                public int getSpecificationValueId() {
                    return specificationValueId;
                }

                public void setSpecificationValueId(int specificationValueId) {
                    this.specificationValueId = specificationValueId;
                }

                public int getCategoryId() {
                    return categoryId;
                }

                public void setCategoryId(int categoryId) {
                    this.categoryId = categoryId;
                }

                public String getSpecificationTypeName() {
                    return specificationTypeName;
                }

                public void setSpecificationTypeName(String specificationTypeName) {
                    this.specificationTypeName = specificationTypeName;
                }

                public String getSpecificationName() {
                    return specificationName;
                }

                public void setSpecificationName(String specificationName) {
                    this.specificationName = specificationName;
                }

                public String getSpecificationDesc() {
                    return specificationDesc;
                }

                public void setSpecificationDesc(String specificationDesc) {
                    this.specificationDesc = specificationDesc;
                }

                public int getSpecificationSort() {
                    return specificationSort;
                }

                public void setSpecificationSort(int specificationSort) {
                    this.specificationSort = specificationSort;
                }
            }
        }
    }
}
