package com.zalrito.mz_seller.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter for the main tabs: one page per fragment in the list, in list order.
 */
public class IndexpagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList;

    public IndexpagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the list's own instance; the list must not change while the pager uses it.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
