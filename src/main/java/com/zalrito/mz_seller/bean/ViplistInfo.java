package com.zalrito.mz_seller.bean;

import java.util.List;

/**
 * One page of members, newest first.
 */
public class ViplistInfo {
    private List<ResultsBean> results;

    public List<ResultsBean> getResults() {
        return results;
    }

    /**
     * time is "date time"; the date part is compared with today.
     */
    public static class ResultsBean {
        private String nickName;
        private String phone;
        private String headImg;
        /**
         * Split at the first space to get the date part, which must share the format of today's
         * date for the comparison to match.
         */
        private String time;

        public String getNickName() {
            return nickName;
        }

        public String getPhone() {
            return phone;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getTime() {
            return time;
        }
    }
}
