/*
 * Shows the used records of one coupon in a list with pull-to-refresh and paged load-more.
 * initView sets up the list and refresh views and registers this activity as MyfreshAdapter's
 * listener, so pulls call refresh and loadMore. It then requests page 1. The presenter answers
 * through getUsedCoupons, getUsedCouponsRefresh or getUsedCouponsLoadmore, which share
 * mUsedCouponList, usedCouponAdapter and pageIndex. Refresh resets pageIndex to 1, while load-more
 * asks for pageIndex plus one and advances it only when an answer comes.
 */
package com.zalrito.mz_seller.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.MyfreshAdapter;
import com.zalrito.mz_seller.adapter.UsedCouponAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.UsedCouponsInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.UsedCouponsContract;
import com.zalrito.mz_seller.mvp.model.UsedCouponsModel;
import com.zalrito.mz_seller.mvp.presenter.UsedCouponsPresenter;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

public class UsedInfoActivity extends BaseActivity<UsedCouponsPresenter, UsedCouponsModel> implements UsedCouponsContract.View, MyfreshAdapter.RefreshListener {


    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tr_used_coupon)
    TwinklingRefreshLayout trUsedCoupon;
    @BindView(R.id.rv_used_coupon)
    RecyclerView rvUsedCoupon;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNoBaby;
    private List<UsedCouponsInfo.ResultsBean> mUsedCouponList;
    private UsedCouponAdapter usedCouponAdapter;
    /**
     * Last page shown; every request asks for 20 rows per page.
     */
    private int pageIndex = 1;
    private int pageSize = 20;
    private int couponId;
    @Override
    public int getLayoutId() {
        return R.layout.activity_used_info;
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
                onBackPressed();
            }
        });
        initRecyclerView();
        initRefresh();
        initData();
        // The dialog starts after the request is sent and is closed by getUsedCoupons or
        // showErrorTip.
        startProgressDialog("正在加载...");
    }

    private void initData() {
        // A missing couponId extra reads as 0 and is still sent.
        couponId = getIntent().getIntExtra("couponId", 0);
        mPresenter.getUsedCouponsRequest(couponId, pageIndex, pageSize);
    }

    private void initRecyclerView() {
        SinaRefreshView sinaRefreshView = new SinaRefreshView(this);
        sinaRefreshView.setArrowResource(R.drawable.arrow);
        // Sets the arrow and text color of the pull-down header; the LoadingView footer shows
        // during load-more.
        sinaRefreshView.setTextColor(0xff745d5c);
        trUsedCoupon.setHeaderView(sinaRefreshView);
        //设置上拉加载
        LoadingView loadingView = new LoadingView(this);
        trUsedCoupon.setBottomView(loadingView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvUsedCoupon.setLayoutManager(linearLayoutManager);
    }

    private void initRefresh() {
        MyfreshAdapter myfreshAdapter = new MyfreshAdapter();
        // MyfreshAdapter keeps this activity as its RefreshListener, so refresh and loadMore here
        // run when the layout's pull gestures fire.
        myfreshAdapter.Refresh(this);
        trUsedCoupon.setOnRefreshListener(myfreshAdapter);
    }

    public void setData(List<UsedCouponsInfo.ResultsBean> mUsedCouponList) {
        // Each call builds a new layout manager and a new adapter over the given list, replacing
        // the previous adapter.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvUsedCoupon.setLayoutManager(manager);
        usedCouponAdapter = new UsedCouponAdapter
                (UsedInfoActivity.this, mUsedCouponList);
        rvUsedCoupon.setAdapter(usedCouponAdapter);
    }

    @Override
    public void getUsedCoupons(UsedCouponsInfo info) {
        stopProgressDialog();
        if (info != null) {
            mUsedCouponList = info.getResults();
            setData(mUsedCouponList);

            // An empty first page shows the empty view and turns load-more off; any rows hide the
            // empty view and allow load-more.
            if (mUsedCouponList.size() > 0) {
                llNoBaby.setVisibility(View.GONE);
                trUsedCoupon.setEnableLoadmore(true);
            } else {
                llNoBaby.setVisibility(View.VISIBLE);
                trUsedCoupon.setEnableLoadmore(false);
            }
        }
    }

    @Override
    public void getUsedCouponsRefresh(UsedCouponsInfo info) {
        if (info != null) {
            mUsedCouponList = info.getResults();
            if (mUsedCouponList.size() > 0) {
                llNoBaby.setVisibility(View.GONE);
                trUsedCoupon.setEnableLoadmore(true);
            } else {
                llNoBaby.setVisibility(View.VISIBLE);
                trUsedCoupon.setEnableLoadmore(false);
            }
            // The existing adapter is reused with the new list; one is created only if none exists
            // yet.
            if (usedCouponAdapter != null) {
                usedCouponAdapter.setData(mUsedCouponList);
                usedCouponAdapter.notifyDataSetChanged();
            } else {
                setData(mUsedCouponList);
            }
            trUsedCoupon.finishRefreshing();
        }
    }

    @Override
    public void getUsedCouponsLoadmore(UsedCouponsInfo info) {
        if (info != null) {
            // pageIndex advances for every non-null answer, even an empty page. Example: at page
            // 1, loadMore asks for page 2 and the answer sets pageIndex to 2, so the next pull
            // asks for page 3.
            pageIndex++;
            if (usedCouponAdapter != null) {
                // An empty page shows a message and turns load-more off until a refresh returns
                // rows.
                if (info.getResults().size() > 0) {
                    mUsedCouponList.addAll(info.getResults());
                    usedCouponAdapter.setData(mUsedCouponList);
                    usedCouponAdapter.notifyDataSetChanged();
                    trUsedCoupon.setEnableLoadmore(true);
                } else {
                    ToastUtils.toast("没有更多数据了");
                    trUsedCoupon.setEnableLoadmore(false);
                }

            } else {
                // With no adapter yet, the loaded page becomes the list shown by a new adapter.
                mUsedCouponList = info.getResults();
                setData(mUsedCouponList);
            }
            trUsedCoupon.finishLoadmore();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Errors close the dialog and finish the refresh and load-more indicators; a failed load
        // more leaves pageIndex as it was, so the same page is asked for again.
        stopProgressDialog();
        if (trUsedCoupon != null) {
            trUsedCoupon.finishRefreshing();
            trUsedCoupon.finishLoadmore();
        }
        ToastUtils.toast(msg);
    }


    @Override
    public void refresh() {
        // Refresh starts over from page 1, and its answer replaces the whole list.
        pageIndex = 1;
        mPresenter.getUsedCouponsRefreshRequest(couponId, pageIndex, pageSize);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void loadMore() {
        // Requests the next page; pageIndex is increased only when a result arrives.
        mPresenter.getUsedCouponsLoadmoreRequest(couponId, pageIndex + 1, pageSize);
    }

    @Override
    public void finishLoadMore() {

    }
}
