/*
 * Holds one chart's data: a maximum y value plus parallel lists of x labels and y values kept as
 * strings.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

public class HistogramInfo {
    private int ymax;
    private List<String> xval;

    public int getYmax() {
        return ymax;
    }

    public void setYmax(int ymax) {
        this.ymax = ymax;
    }

    public List<String> getXval() {
        return xval;
    }

    public void setXval(List<String> xval) {
        this.xval = xval;
    }

    public List<String> getYval() {
        return yval;
    }

    public void setYval(List<String> yval) {
        this.yval = yval;
    }

    /**
     * Nothing keeps this list the same length as xval or checks that its entries parse as numbers
     * not above ymax.
     */
    private List<String> yval;
}
