/*
 * Detail of one red packet: its own figures, a nested dealer block and the list of takers, all
 * read through getters.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

/**
 * Red packet detail with its dealer and the avatars of those who took a share.
 */
public class RedStateDealerInfo {
    private int packetId;
    private String title;
    /**
     * Raw text as sent; any splitting into URLs is up to the reader.
     */
    private String images;
    private int viewCount;
    private double totalAmount;
    private double surplusMoney;
    private int status;
    /**
     * Null if the reply omits it, so check before iterating.
     */
    private List<ListBean> list;
    /**
     * May be null if the reply has no dealer, so guard before reading the address parts.
     */
    private DealerBean dealer;

    public int getPacketId() {
        return packetId;
    }

    public String getTitle() {
        return title;
    }

    public String getImages() {
        return images;
    }

    public int getViewCount() {
        return viewCount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getSurplusMoney() {
        return surplusMoney;
    }

    public int getStatus() {
        return status;
    }

    public List<ListBean> getList() {
        return list;
    }

    public DealerBean getDealer() {
        return dealer;
    }

    /**
     * The address comes in separate parts, so a full address line has to be joined from province,
     * city, area and detailaddress.
     */
    public static class DealerBean {
        private String signboard;
        private String name;
        private String classifyName;
        private String province;
        private String city;
        private String area;
        private String detailaddress;

        public String getSignboard() {
            return signboard;
        }

        public String getName() {
            return name;
        }

        public String getClassifyName() {
            return classifyName;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getDetailaddress() {
            return detailaddress;
        }
    }

    /**
     * Each entry holds only an avatar URL, so the list's size is the number of avatars available
     * to show.
     */
    public static class ListBean {
        private String customerPic;

        public String getCustomerPic() {
            return customerPic;
        }
    }
}
