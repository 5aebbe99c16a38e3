/*
 * Holds one page of nearby league dealers. Each entry has display fields plus an alliance flag and
 * count that can be changed after loading.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

/**
 * Page of nearby league dealers.
 */
public class LeagueNearListInfo {
    /**
     * Null if the reply has no results; nothing initialises it.
     */
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * isUnion and unionnum are changed locally after allying, so they have setters.
     */
    public static class ResultsBean {
        private int id;
        private String name;
        private String logo;
        private String signboard;
        private String area;
        private String classifyName;
        /**
         * juli and viewCount are ints, so they are shown as whole numbers.
         */
        private int juli;
        private int viewCount;
        private int unionnum;
        private boolean isUnion;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getSignboard() {
            return signboard;
        }

        public String getArea() {
            return area;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public int getJuli() {
            return juli;
        }

        public int getViewCount() {
            return viewCount;
        }

        public int getUnionnum() {
            return unionnum;
        }

        /**
         * The setters change the entry in place, so every holder of this ResultsBean sees the new
         * value. unionnum and isUnion must be updated together, or the count and the flag will
         * disagree.
         */
        public void setUnionnum(int unionnum) {
            this.unionnum = unionnum;
        }

        /**
         * The getter is named isIsUnion and pairs with setIsUnion; keep the two names matched when
         * either is renamed.
         */
        public boolean isIsUnion() {
            return isUnion;
        }

        public void setIsUnion(boolean isUnion) {
            this.isUnion = isUnion;
        }
    }
}
