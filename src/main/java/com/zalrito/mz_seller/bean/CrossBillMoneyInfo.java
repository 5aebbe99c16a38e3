/*
 * Holds four amounts as doubles, which the class Javadoc describes as available, limit, total and
 * balance figures, with plain getters and setters.
 */
package com.zalrito.mz_seller.bean;

public class CrossBillMoneyInfo {
    /**
     * Available_CrossMoney : 二轮可用的金额
     * Limit_CrossMoney : 从商家提现后的额度
     * Total_CrossMoney : 从商家总提和后的额度
     * Surplus_CrossMoney : 余额
     */

    private double Available_CrossMoney;
    /**
     * The class only stores the four values; it neither computes nor checks any relation between
     * them.
     */
    private double Limit_CrossMoney;
    private double Total_CrossMoney;
    private double Surplus_CrossMoney;

    public double getAvailable_CrossMoney() {
        return Available_CrossMoney;
    }

    public void setAvailable_CrossMoney(double Available_CrossMoney) {
        this.Available_CrossMoney = Available_CrossMoney;
    }

    public double getLimit_CrossMoney() {
        return Limit_CrossMoney;
    }

    public void setLimit_CrossMoney(double Limit_CrossMoney) {
        this.Limit_CrossMoney = Limit_CrossMoney;
    }

    public double getTotal_CrossMoney() {
        return Total_CrossMoney;
    }

    public void setTotal_CrossMoney(double Total_CrossMoney) {
        this.Total_CrossMoney = Total_CrossMoney;
    }

    public double getSurplus_CrossMoney() {
        return Surplus_CrossMoney;
    }

    public void setSurplus_CrossMoney(double Surplus_CrossMoney) {
        this.Surplus_CrossMoney = Surplus_CrossMoney;
    }
}
