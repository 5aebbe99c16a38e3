/*
 * Write-only holder: it has setters and no getters, so its values are read only by serialising the
 * whole object.
 */
package com.zalrito.mz_seller.bean;

/**
 * Picked address handed to the embedded web page as JSON; the field names are its keys.
 */
public class LocationInfo {
    private String province;
    private String city;
    private String area;
    private String detailAddress;
    /**
     * Both coordinates travel in this one string; whoever fills it chooses their order and
     * separator.
     */
    private String lnglat;
    /**
     * The code fields sit beside the matching names; any field that is never set stays null in the
     * output.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setLnglat(String lnglat) {
        this.lnglat = lnglat;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
