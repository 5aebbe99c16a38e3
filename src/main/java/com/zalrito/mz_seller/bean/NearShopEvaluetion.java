/*
 * Holds a total count beside a list of nested records, each record being a set of int, String and
 * string-list fields read and written only through getters and setters. No method checks or
 * derives anything, so every value is what its setter last stored, with 0 or null for fields never
 * set.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

public class NearShopEvaluetion {

    /**
     * Set independently of orderInfo; nothing ties it to the list's size, so 25 can sit beside a
     * list of 10 entries, and callers must not use one in place of the other.
     */
    private int TotalNum;
    private List<OrderInfoBean> orderInfo;

    public int getTotalNum() {
        return TotalNum;
    }

    public void setTotalNum(int TotalNum) {
        this.TotalNum = TotalNum;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null until setOrderInfo is called.
     */
    public List<OrderInfoBean> getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(List<OrderInfoBean> orderInfo) {
        this.orderInfo = orderInfo;
    }

    public static class OrderInfoBean {

        private int ID;
        private int OrderType;
        private int DealerID;
        private int commentLevel;
        private String commentCommodity;
        /**
         * createtime and createtimeSrt are two separate strings set independently; neither is
         * parsed from or derived from the other here.
         */
        private String createtime;
        private String createtimeSrt;
        private String nickname;
        private String headimg;
        /**
         * Like the other lists here, held and returned by reference and null until set, so changes
         * to the caller's list show through getListImg.
         */
        private List<String> ListImg;

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getOrderType() {
            return OrderType;
        }

        public void setOrderType(int OrderType) {
            this.OrderType = OrderType;
        }

        public int getDealerID() {
            return DealerID;
        }

        public void setDealerID(int DealerID) {
            this.DealerID = DealerID;
        }

        public int getCommentLevel() {
            return commentLevel;
        }

        public void setCommentLevel(int commentLevel) {
            this.commentLevel = commentLevel;
        }

        public String getCommentCommodity() {
            return commentCommodity;
        }

        public void setCommentCommodity(String commentCommodity) {
            this.commentCommodity = commentCommodity;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getCreatetimeSrt() {
            return createtimeSrt;
        }

        public void setCreatetimeSrt(String createtimeSrt) {
            this.createtimeSrt = createtimeSrt;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getHeadimg() {
            return headimg;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public List<String> getListImg() {
            return ListImg;
        }

        public void setListImg(List<String> ListImg) {
            this.ListImg = ListImg;
        }
    }
}
