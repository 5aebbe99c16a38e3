/*
 * Plain bean carrying four strings (category, link parameter, page type and where), each read and
 * written through a getter and setter with no checking.
 */
package com.zalrito.mz_seller.bean;

public class XinXianAppendContent {
    private String Category;
    private String LinkParam;
    private String pagetype;

    public String getWhere() {
        return where;
    }

    public void setWhere(String where) {
        this.where = where;
    }

    /**
     * Declared after its accessors, which has no effect on behaviour; it stays null until setWhere
     * is called.
     */
    private String where;

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getLinkParam() {
        return LinkParam;
    }

    public void setLinkParam(String linkParam) {
        LinkParam = linkParam;
    }

    public String getPagetype() {
        return pagetype;
    }

    public void setPagetype(String pagetype) {
        this.pagetype = pagetype;
    }



}
