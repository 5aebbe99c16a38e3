/*
 * Supplies the four goods-management pages to a pager: position 0 builds FoodsAllFragment, 1
 * FoodsRonlineFragment, 2 FoodsOnlineFragment and 3 FoodsOfflineFragment. FragmentPagerAdapter
 * calls getItem only when a page's fragment is not already held by the FragmentManager, so every
 * call here builds a fresh instance. The page count is the size of the given title list.
 */
package com.zalrito.mz_seller.adapter;

import android.database.DataSetObserver;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zalrito.mz_seller.fragment.FoodsAllFragment;
import com.zalrito.mz_seller.fragment.FoodsOfflineFragment;
import com.zalrito.mz_seller.fragment.FoodsOnlineFragment;
import com.zalrito.mz_seller.fragment.FoodsRonlineFragment;

import java.util.List;

public class FoodsMagementPagerAdapter extends FragmentPagerAdapter {
    private List<String> mDataList;

    public FoodsMagementPagerAdapter(FragmentManager fm, List<String> dataList) {
        super(fm);
        this.mDataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0 to 3 matches no case and leaves this null.
        Fragment frgment = null;
        switch (position) {
            case 0:
                frgment = new FoodsAllFragment();
                break;
            case 1:
                frgment = new FoodsRonlineFragment();
                break;
            case 2:
                frgment = new FoodsOnlineFragment();
                break;
            case 3:
                frgment = new FoodsOfflineFragment();
                break;
        }
        return frgment;
    }

    @Override
    public int getCount() {
        // A null title list yields zero pages, so the pager shows nothing.
        return mDataList == null ? 0 : mDataList.size();
    }
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Only non-null observers reach the superclass; a null one is ignored.
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }
}
