/*
 * Shows food items in a pager with four tabs and a MagicIndicator tab strip kept in step with it.
 * mDataList feeds both the FoodsMagementPagerAdapter and the tab titles, so initDatas fills it
 * before either is built. ViewPagerHelper passes swipes to the strip, and title clicks move the
 * pager. The create button opens AddCategoryActivity.
 */
package com.zalrito.mz_seller.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.FoodsMagementPagerAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.widget.CustomToolBar;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class FoodsManagerActivity extends BaseActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.view_pager)
    ViewPager vpMineFoods;
    /**
     * Shared by the pager adapter and the tab strip; its order gives both the tab order and the
     * page index for each title.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Never assigned in this class, so it stays 0; getTitleView selects this page every time it
     * builds a title view.
     */
    private int cIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_foods_manager;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initDatas();
    }

    private void initDatas() {
        mDataList.add("全部");
        mDataList.add("待上线");
        mDataList.add("已上线");
        mDataList.add("已下架");
        // The four titles are added before the adapter is built, so the adapter is given the list
        // already filled.
        FoodsMagementPagerAdapter foodsMagementPagerAdapter = new FoodsMagementPagerAdapter(getSupportFragmentManager(), mDataList);
        // With four pages, a limit of 3 keeps every other page alive from any position. Page 0
        // keeps pages 1 to 3, so switching tabs never rebuilds a fragment once it exists.
        vpMineFoods.setOffscreenPageLimit(3);
        // An adapter that is already set is left in place.
        if (vpMineFoods.getAdapter() == null) {
            vpMineFoods.setAdapter(foodsMagementPagerAdapter);
        }
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        initMagicIndicator();
    }

    /**
     * 分类导航事件
     */
    private void initMagicIndicator() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles across the full width instead of making a scrolling
        // strip.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Guards a null list with 0 tabs; with the list filled in initDatas this is 4.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#5C5859"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FD4C6F"));
                simplePagerTitleView.setTextSize(15);
                // Each title keeps its own index, so tapping the third title selects page 2.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpMineFoods.setCurrentItem(index);
                    }
                });
                // Runs for each title view built, moving the pager to cIndex, which is page 0.
                vpMineFoods.setCurrentItem(cIndex);
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#FD4C6F"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Sends the pager's scroll and page-change events to the indicator so the underline and
        // title colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, vpMineFoods);
    }

    @OnClick({R.id.tv_create_item})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_create_item:
                ComActFun.nextAct2Res(FoodsManagerActivity.this, AddCategoryActivity.class);
                break;
            default:
                break;

        }
    }
}
