package com.zalrito.mz_seller.bean;

/**
 * Shop category (client 3, capitalised key).
 */
public class ShopCateGoryInfo {
    private String Name;

    public String getName() {
        return Name;
    }
}
