/*
 * A two-level tree of league classes: a parent has only a name and only the children carry ids, so
 * a chosen child's id identifies the selection.
 */
package com.zalrito.mz_seller.bean;

import java.util.List;

/**
 * League classification with its sub-classes.
 */
public class LeagueCategoryInfo {
    private String name;
    private List<ChildListBean> childList;

    public String getName() {
        return name;
    }

    public List<ChildListBean> getChildList() {
        return childList;
    }

    public static class ChildListBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
