/*
 * Holds one withdrawal record for a dealer: its code, the amount taken, the balance left, bank
 * details, processing state and two time texts. The fields follow the keys of the sample record
 * and are read and written only through plain getters and setters.
 */
package com.zalrito.mz_seller.bean;

public class AccountRecordInfo {
    /**
     * id : 339
     * dealerid : 27
     * dealcode : TK20181227161310531
     * surplusmoney : 156
     * takemoney : 5
     * mode : 1
     * bankname : 中国工商银行
     * state : 1
     * statereamrk : 正在处理
     * appleTimeStr : 2018-12-27 16:13:10
     * handletimeStr : 2018-12-27 16:13:10
     * servicecode : null
     * sendmoneytype : null
     * sendmoneyremark : null
     * sendmoney : null
     */

    private int id;
    /**
     * Identifies the owning dealer, separate from id, which identifies the record itself.
     */
    private int dealerid;
    /**
     * Kept as text; the sample's code starts with letters followed by digits.
     */
    private String dealcode;
    /**
     * Money fields are doubles; in the sample, 5 is taken and 156 remains.
     */
    private double surplusmoney;//剩余的钱
    private double takemoney;//提款的钱
    /**
     * mode and state are numeric codes; statereamrk holds readable text for state, such as the
     * sample's 正在处理 for state 1.
     */
    private int mode;
    private String bankname;
    /**
     * accountnumber has no key in the sample and stays null unless set.
     */
    private String accountnumber;
    private int state;
    private String statereamrk;
    /**
     * Both times are stored as preformatted text (year-month-day, then hour:minute:second in the
     * sample), so nothing here parses dates.
     */
    private String appleTimeStr;
    private String handletimeStr;
    private String servicecode;
    /**
     * sendmoneytype is a primitive int, so it cannot hold the sample's null; it reads 0 until set,
     * while sendmoneyremark stays an Object.
     */
    private int sendmoneytype;
    private Object sendmoneyremark;
    /**
     * sendmoney, also null in the sample, is a primitive double that starts at 0.0.
     */
    private double sendmoney;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDealerid() {
        return dealerid;
    }

    public void setDealerid(int dealerid) {
        this.dealerid = dealerid;
    }

    public String getDealcode() {
        return dealcode;
    }

    public void setDealcode(String dealcode) {
        this.dealcode = dealcode;
    }

    public double getSurplusmoney() {
        return surplusmoney;
    }

    public void setSurplusmoney(double surplusmoney) {
        this.surplusmoney = surplusmoney;
    }

    public double getTakemoney() {
        return takemoney;
    }

    public void setTakemoney(double takemoney) {
        this.takemoney = takemoney;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getAccountnumber() {
        return accountnumber;
    }

    public void setAccountnumber(String accountnumber) {
        this.accountnumber = accountnumber;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStatereamrk() {
        return statereamrk;
    }

    public void setStatereamrk(String statereamrk) {
        this.statereamrk = statereamrk;
    }

    public String getAppleTimeStr() {
        return appleTimeStr;
    }

    public void setAppleTimeStr(String appleTimeStr) {
        this.appleTimeStr = appleTimeStr;
    }

    public String getHandletimeStr() {
        return handletimeStr;
    }

    public void setHandletimeStr(String handletimeStr) {
        this.handletimeStr = handletimeStr;
    }

    public String getServicecode() {
        return servicecode;
    }

    public void setServicecode(String servicecode) {
        this.servicecode = servicecode;
    }

    public int getSendmoneytype() {
        return sendmoneytype;
    }

    public void setSendmoneytype(int sendmoneytype) {
        this.sendmoneytype = sendmoneytype;
    }

    public Object getSendmoneyremark() {
        return sendmoneyremark;
    }

    public void setSendmoneyremark(Object sendmoneyremark) {
        this.sendmoneyremark = sendmoneyremark;
    }

    public double getSendmoney() {
        return sendmoney;
    }

    public void setSendmoney(double sendmoney) {
        this.sendmoney = sendmoney;
    }
}
