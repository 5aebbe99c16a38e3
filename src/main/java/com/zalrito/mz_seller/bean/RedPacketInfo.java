/*
 * Holds one page of a dealer's red packets, together with totals that come from the server.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

/**
 * One page of red packets with the dealer's totals.
 */
public class RedPacketInfo {
    /**
     * The totals arrive with each page; nothing here adds up the list.
     */
    private double totalMoney;
    private int totalViewCount;
    private List<ListBean> list;

    public double getTotalMoney() {
        return totalMoney;
    }

    public int getTotalViewCount() {
        return totalViewCount;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * images holds "|"-joined URLs; status 1 means still handing out.
     */
    public static class ListBean {
        private int packetId;
        private String title;
        private int status;
        /**
         * To get the URLs, split on "\\|" after a null check, since String.split takes a regex and
         * a bare "|" splits between every character.
         */
        private String images;
        private double totalAmount;
        /**
         * Kept as the server's text, with no parsing.
         */
        private String addTime;

        public int getPacketId() {
            return packetId;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public String getImages() {
            return images;
        }

        public double getTotalAmount() {
            return totalAmount;
        }

        public String getAddTime() {
            return addTime;
        }
    }
}
