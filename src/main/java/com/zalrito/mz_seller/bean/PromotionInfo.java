/*
 * Holds one named discount with its list of DetailBean entries, each carrying money bounds,
 * discount figures, a state and a remark. All fields are plain values behind getters and setters.
 * No code here selects an entry, checks that the bounds are ordered or works out an amount, so all
 * of that is left to callers.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

public class PromotionInfo {
    private int Id;
    private String DiscountName;
    /**
     * Null until setDetail runs; getDetail returns the stored list itself, so edits made through
     * it change this object.
     */
    private List<DetailBean> Detail;

    public int getId() {
        return Id;
    }

    /**
     * The field and the parameter differ only in case, so the bare Id on the left is the field.
     */
    public void setId(int id) {
        Id = id;
    }

    public String getDiscountName() {
        return DiscountName;
    }

    public void setDiscountName(String discountName) {
        DiscountName = discountName;
    }

    public List<DetailBean> getDetail() {
        return Detail;
    }

    public void setDetail(List<DetailBean> detail) {
        Detail = detail;
    }

    /**
     * Because it is static nested, entries are created on their own as new
     * PromotionInfo.DetailBean().
     */
    public static class DetailBean {

        /**
         * StartMoney and EndMoney are stored as given: nothing checks that StartMoney is at most
         * EndMoney, and whether each bound is inclusive is up to the caller.
         */
        private double StartMoney;
        private double EndMoney;
        /**
         * Discount is a double and DiscountStr a separate string, and neither is derived from the
         * other.
         */
        private double Discount;
        private String DiscountStr;
        /**
         * DiscountId is not tied to the outer Id by any code here.
         */
        private int DiscountId;
        private double Profit;
        private double Reward;
        private int UserType;
        private int Id;
        private int State;
        private String SubTime;
        private String Remark;

        public double getStartMoney() {
            return StartMoney;
        }

        public void setStartMoney(double startMoney) {
            StartMoney = startMoney;
        }

        public double getEndMoney() {
            return EndMoney;
        }

        public void setEndMoney(double endMoney) {
            EndMoney = endMoney;
        }

        public double getDiscount() {
            return Discount;
        }

        public void setDiscount(double discount) {
            Discount = discount;
        }

        public String getDiscountStr() {
            return DiscountStr;
        }

        public void setDiscountStr(String discountStr) {
            DiscountStr = discountStr;
        }


        public int getDiscountId() {
            return DiscountId;
        }

        public void setDiscountId(int discountId) {
            DiscountId = discountId;
        }

        public double getProfit() {
            return Profit;
        }

        public void setProfit(double profit) {
            Profit = profit;
        }

        public double getReward() {
            return Reward;
        }

        public void setReward(double reward) {
            Reward = reward;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int userType) {
            UserType = userType;
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public int getState() {
            return State;
        }

        public void setState(int state) {
            State = state;
        }

        public String getSubTime() {
            return SubTime;
        }

        public void setSubTime(String subTime) {
            SubTime = subTime;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String remark) {
            Remark = remark;
        }
    }
}
