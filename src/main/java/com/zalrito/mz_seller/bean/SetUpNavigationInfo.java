/*
 * Holds one navigation service entry as fields with getters and setters. It implements
 * Serializable, so an instance can be written and read through Java object serialization.
 */
package com.zalrito.mz_seller.bean;

import java.io.Serializable;

/**
 * 设置导航
 */

public class SetUpNavigationInfo implements Serializable {
    /**
     * Every field is an int or a String, and both types serialize, so the whole object serializes
     * with no extra code.
     */
    private int ID;
    private String Name;//服务名
    /**
     * Statu is an int whose values this class does not define; it reads 0 until set.
     */
    private int Statu;//	状态
    private String signboard;//	服务图标
    private String MerchantName;//商圈
    private String RegisteTime;//	注册时间
    private String nopass;//	备注

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    /**
     * setName assigns to Name without this. That works because the parameter is spelled name in
     * lower case and does not hide the field.
     */
    public void setName(String name) {
        Name = name;
    }

    public int getStatu() {
        return Statu;
    }

    public void setStatu(int Statu) {
        this.Statu = Statu;
    }

    public String getSignboard() {
        return signboard;
    }

    public void setSignboard(String signboard) {
        this.signboard = signboard;
    }

    public String getMerchantName() {
        return MerchantName;
    }

    public void setMerchantName(String MerchantName) {
        this.MerchantName = MerchantName;
    }

    public String getRegisteTime() {
        return RegisteTime;
    }

    public void setRegisteTime(String RegisteTime) {
        this.RegisteTime = RegisteTime;
    }

    public String getNopass() {
        return nopass;
    }

    public void setNopass(String nopass) {
        this.nopass = nopass;
    }
}
