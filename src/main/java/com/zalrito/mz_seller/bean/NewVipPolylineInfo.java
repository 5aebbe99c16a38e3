/*
 * Carries member counts, a growth rate and two string lists named for x and y values, all as plain
 * fields with getters and setters; nothing is computed or checked here.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

public class NewVipPolylineInfo {

    private int memberAll;
    private int memberToday;
    private int historyMemberNew;
    /**
     * growthRate is text, so any numeric use needs parsing by the caller, which must also handle a
     * null or non-numeric value.
     */
    private String growthRate;
    private int ynewMax;
    /**
     * xnewMember and ynewMember are set separately, so nothing keeps their sizes equal; ynewMax is
     * likewise stored as given, not computed from ynewMember.
     */
    private List<String> xnewMember;
    private List<String> ynewMember;

    public int getMemberAll() {
        return memberAll;
    }

    public void setMemberAll(int memberAll) {
        this.memberAll = memberAll;
    }

    public int getMemberToday() {
        return memberToday;
    }

    public void setMemberToday(int memberToday) {
        this.memberToday = memberToday;
    }

    public void setHistoryMemberNew(int historyMemberNew) {
        this.historyMemberNew = historyMemberNew;
    }

    public int getHistoryMemberNew() {
        return historyMemberNew;
    }

    public String getGrowthRate() {
        return growthRate;
    }

    public void setGrowthRate(String growthRate) {
        this.growthRate = growthRate;
    }

    public int getYnewMax() {
        return ynewMax;
    }

    public void setYnewMax(int ynewMax) {
        this.ynewMax = ynewMax;
    }

    public List<String> getXnewMember() {
        return xnewMember;
    }

    public void setXnewMember(List<String> xnewMember) {
        this.xnewMember = xnewMember;
    }

    public List<String> getYnewMember() {
        return ynewMember;
    }

    public void setYnewMember(List<String> ynewMember) {
        this.ynewMember = ynewMember;
    }
}
