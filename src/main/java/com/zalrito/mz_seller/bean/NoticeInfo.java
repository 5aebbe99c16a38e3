/*
 * A flat holder for one notice. Order and withdrawal notices share this class, so each notice
 * fills only the fields of its kind, and the rest keep their defaults of 0 or null.
 */
package com.zalrito.mz_seller.bean;

/**
 * Notice of an order (type 1) or a withdrawal (type 2). time is "yyyy-MM-dd HH:mm…".
 */
public class NoticeInfo {
    private int type;
    private int way;
    private int state;
    private int mode;
    private String code;
    private String nickname;
    /**
     * The amounts are doubles, so sums carry binary rounding and need formatting before display.
     */
    private double money;
    /**
     * Kept as the server's text; cut or parse it before showing only part of it.
     */
    private String time;
    private String headImg;
    private String desc;
    private double customercouponmoney;
    private double totalprice;
    private double paymoney;
    private double integralbuy;
    /**
     * All fields have getters only, so a notice is fixed once read.
     */
    private String accountnumber;

    public int getType() {
        return type;
    }

    public int getWay() {
        return way;
    }

    public int getState() {
        return state;
    }

    public int getMode() {
        return mode;
    }

    public String getCode() {
        return code;
    }

    public String getNickname() {
        return nickname;
    }

    public double getMoney() {
        return money;
    }

    public String getTime() {
        return time;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getDesc() {
        return desc;
    }

    public double getCustomercouponmoney() {
        return customercouponmoney;
    }

    public double getTotalprice() {
        return totalprice;
    }

    public double getPaymoney() {
        return paymoney;
    }

    public double getIntegralbuy() {
        return integralbuy;
    }

    public String getAccountnumber() {
        return accountnumber;
    }
}
