/*
 * Shows the dealer's coupons as four tabs with counts in each title. initView calls initData,
 * which shows a one-time description banner, reads the starting tab from the intent and asks the
 * presenter for the counts. The presenter answers through getCouponNum, which fills mDataList with
 * four titles and attaches the pager adapter only the first time. It then rebuilds the tab
 * indicator on top of the same list and binds it to the pager. mDataList is shared by the pager
 * adapter and the indicator adapter, so both show the same titles in the same order.
 */
package com.zalrito.mz_seller.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.CouponMagementPagerAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.CouponManagementContract;
import com.zalrito.mz_seller.mvp.model.CouponManagementModel;
import com.zalrito.mz_seller.mvp.presenter.CouponManagementPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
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

public class MineCouponActivity extends BaseActivity<CouponManagementPresenter, CouponManagementModel> implements CouponManagementContract.View {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.view_pager)
    ViewPager vpMineCoupn;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator; //指示器
    @BindView(R.id.rl_description)
    RelativeLayout rlDescription;

    /**
     * Holds exactly four tab titles after each count reply; it is empty until the first reply.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Reapplied after every count reply, so a refresh jumps back to this tab.
     */
    private int cIndex;//初始选中的页签
    private SPUtil sPUtil;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_coupon;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                MineCouponActivity.this.onBackPressed();
            }
        });
        customToolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                ComActFun.nextAct2Res(MineCouponActivity.this, CouponDesActivity.class);
            }
        });
        initData();

    }

    private void initData() {
        sPUtil = SPUtil.getInstance().init(this, "Info");
        // Stays false until the banner is tapped, so the banner shows again on each open until
        // then.
        boolean isShowCoupon = sPUtil.getBoolean("isShowCoupon");
        if (!isShowCoupon) {
            rlDescription.setVisibility(View.VISIBLE);
        }

        cIndex = getIntent().getIntExtra("index", 0);
        // Unlike the other screens, this reads "ID" with the one-argument getter, so the default
        // comes from SPUtil.
        int dealerId = sPUtil.getInt("ID");
        mPresenter.getCouponNumRequest(dealerId);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void postRefresh() {
        // Repeats the banner check, the tab index read and the count request; getCouponNum then
        // rebuilds the titles and the indicator.
        initData();

    }

    @OnClick({R.id.tv_create_coupon, R.id.rl_description})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_create_coupon://创建优惠券
                ComActFun.nextAct2Res(this, CreateCouponActivity.class);
                break;

            case R.id.rl_description://点击关闭
                // Saved to preferences so that later opens skip the banner.
                sPUtil.putBoolean("isShowCoupon", true);
                rlDescription.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on every count reply and builds a new navigator each time, so the titles show the
     * latest counts.
     */
    private void initMagicIndicator() {

        magicIndicator.setBackgroundColor(Color.WHITE); //指示器背景

        //实例化
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // 表示标题个数一样
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count follows mDataList's size, normally 4.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#5C5859")); //文字默认色
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FD4C6F")); //选中的文字
                simplePagerTitleView.setTextSize(12);

                //textView点击处理
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so that each title switches to its own page.
                        vpMineCoupn.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline is as wide as the title text, not the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(Color.parseColor("#FD4C6F"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding makes swipes in the pager move the indicator, while a title tap moves the pager
        // through the click listener above.
        ViewPagerHelper.bind(magicIndicator, vpMineCoupn);
        // Selects the starting tab; an index past the last page is clamped by ViewPager.
        vpMineCoupn.setCurrentItem(cIndex);
    }


    @Override
    public void getCouponNum(List<Integer> info) {
        if (info != null) {
            // An empty list is shown as zero in all three count tabs.
            if (info.size() == 0) {
                //在每次初始化数据时，移除原有数据
                if (mDataList.size() == 4) {
                    mDataList.clear();
                }
                mDataList.add("全部");
                mDataList.add("领取中(0)");
                mDataList.add("已领完(0)");
                mDataList.add("已结束(0)");
            } else {
                // The first three entries fill the three count tabs in order; for example [5, 2,
                // 1] gives "领取中(5)", "已领完(2)" and "已结束(1)".
                Integer s1 = info.get(0);
                Integer s2 = info.get(1);
                Integer s3 = info.get(2);
                //在每次初始化数据时，移除原有数据
                if (mDataList.size() == 4) {
                    mDataList.clear();
                }
                mDataList.add("全部");
                mDataList.add("领取中(" + s1 + ")");
                mDataList.add("已领完(" + s2 + ")");
                mDataList.add("已结束(" + s3 + ")");
            }

            CouponMagementPagerAdapter couponMagementPagerAdapter = new CouponMagementPagerAdapter(getSupportFragmentManager(), mDataList);
            // A limit of 3 keeps all four pages (the current one plus three) in memory.
            vpMineCoupn.setOffscreenPageLimit(3);
            // Only the first adapter is attached; later ones are built but dropped, and the
            // attached one keeps the titles it was given.
            if (vpMineCoupn.getAdapter() == null) {
                vpMineCoupn.setAdapter(couponMagementPagerAdapter);
            }
            initMagicIndicator();
        }
    }
}
