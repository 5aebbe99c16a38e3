/*
 * Shows the dealer's bills in a pull-to-refresh list with sticky headers, and opens an order
 * detail screen when a row is tapped. Setup is lazy: setUserVisibleHint records visibility and
 * calls initView, which builds the list, refresh hooks and dealer id once, and only while the
 * fragment is visible. Replies come back through getMixBill for the first page, getMixBillRefresh
 * after a pull-down and getMixBillLoadmore after a pull-up, with showErrorTip on failure. These
 * callbacks share billList, stickAdapter and pageIndex.
 */
package com.zalrito.mz_seller.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.OrderDetailsActivity;
import com.zalrito.mz_seller.adapter.AnimalsHeadersAdapter;
import com.zalrito.mz_seller.adapter.MyfreshAdapter;
import com.zalrito.mz_seller.base.BaseLazyFragment;
import com.zalrito.mz_seller.bean.BillListInfo;
import com.zalrito.mz_seller.mvp.contract.MixBillContract;
import com.zalrito.mz_seller.mvp.model.MixBillModel;
import com.zalrito.mz_seller.mvp.presenter.MixBillPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.FormatUtil;
import com.zalrito.mz_seller.utils.NetUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.SortComparatorTime;
import com.zalrito.mz_seller.utils.StateBar.ImmersionBar;
import com.zalrito.mz_seller.utils.TimeUtils;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BillFragment extends BaseLazyFragment<MixBillPresenter, MixBillModel> implements MixBillContract.View,
        AnimalsHeadersAdapter.OnBillItemClickListener,
        MyfreshAdapter.RefreshListener {
    /**
     * Set from setUserVisibleHint; initView does its work only while this is true.
     */
    protected boolean isVisible;
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tr_bill)
    TwinklingRefreshLayout trBill;
    private int dealerId;
    /**
     * Page number of the last page shown. It starts at 1, is reset to 1 by refresh() and is
     * increased in getMixBillLoadmore.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private AnimalsHeadersAdapter stickAdapter;
    @BindView(R.id.rv_bill)
    RecyclerView rvMbill;
    /**
     * Becomes true once initView has run its setup, so later visibility changes neither rebuild
     * the list nor request data again.
     */
    private boolean isPress;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNobaby;
    @BindView(R.id.ll_nonet)
    LinearLayout llNonet;
    /**
     * The rows currently shown. A first load or a refresh replaces it, and load-more appends to
     * it.
     */
    private List<BillListInfo.ResultsBean> billList;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), customToolBar);
    }


    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true).init();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View view) {
        // Runs the setup at most once: only the first call made while visible does the work, and
        // every other call returns without effect.
        if (!isPress && isVisible) {
            isPress = true;
            initRecyclerView();
            initRefresh();
            // Dealer id read from the Info preferences under the key ID. It is 0 when nothing is
            // stored, and each request sends it as a string.
            dealerId = SPUtil.getInstance().init(getActivity(), "Info").getInt("ID", 0);
            boolean isOnline = NetUtils.isNetworkAvailable(getActivity());
            // When offline, shows the no-network panel and turns off load-more. No request is made
            // until retry is tapped.
            if (!isOnline) {
                llNonet.setVisibility(View.VISIBLE);
                trBill.setEnableLoadmore(false);
                ToastUtils.toast("网络不可用，请检查你的网络");
            } else {
                trBill.setEnableLoadmore(true);
                startProgressDialog("正在加载...");
                initDatas();
                llNonet.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches record visibility and call initView. rootView is null until the view is
        // created, so a hint that arrives earlier only records visibility.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            if (rootView != null) {
                initView(rootView);
            }
        } else {
            isVisible = false;
            if (rootView != null) {
                initView(rootView);
            }
        }
    }

    @OnClick({R.id.tv_try_agin})
    public void onClick(View view) {
        switch (view.getId()) {
            // Retry does not check the network again; a successful reply in getMixBill hides the
            // no-network panel.
            case R.id.tv_try_agin:
                startProgressDialog("正在加载...");
                initDatas();
                break;
        }
    }


    /**
     * 初始化数据
     */
    private void initDatas() {
        // Asks for the page held in pageIndex, which is 1 on the first load; the two 0 arguments
        // are the same in every request this fragment makes.
        mPresenter.getMixBillRequest(dealerId + "", 0, 0, pageIndex, pageSize);
    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_bill;
    }

    public void setData(List<BillListInfo.ResultsBean> billListInfo) {
        // Each call builds a new adapter stamped with the current time and a new header
        // decoration, replacing whatever adapter the list had.
        stickAdapter = new AnimalsHeadersAdapter(TimeUtils.getCurrentTime());
        stickAdapter.addAll(billListInfo);
        rvMbill.setAdapter(stickAdapter);
        stickAdapter.setOnBillItemClickListener(this);
        //添加头部
        StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(stickAdapter);
        rvMbill.addItemDecoration(headersDecor);
    }

    private void initRefresh() {
        // Registered on trBill with this fragment as its RefreshListener, whose refresh() and
        // loadMore() below send the requests.
        MyfreshAdapter myfreshAdapter = new MyfreshAdapter();
        myfreshAdapter.Refresh(this);
        trBill.setOnRefreshListener(myfreshAdapter);
    }


    private void initRecyclerView() {
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.drawable.arrow);
        // ARGB colour, fully opaque (alpha 0xff).
        headerView.setTextColor(0xff745D5C);
        trBill.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        trBill.setBottomView(loadingView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMbill.setLayoutManager(manager);
    }

    @Override
    public void getMixBill(BillListInfo billInfo) {
        stopProgressDialog();
        // A successful reply shows the network works, so the no-network panel from initView or a
        // retry is hidden.
        if (llNonet.getVisibility() == View.VISIBLE) {
            llNonet.setVisibility(View.GONE);
        }
        if (billInfo != null) {
            billList = billInfo.getResults();
            setData(billList);
            // An empty first page shows the empty panel and turns off load-more, so a pull-up
            // cannot ask for page 2 from an empty list.
            if (billList.size() > 0) {
                llNobaby.setVisibility(View.GONE);
                trBill.setEnableLoadmore(true);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trBill.setEnableLoadmore(false);
            }
        }

    }

    @Override
    public void getMixBillRefresh(BillListInfo refreshOrders) {
        if (refreshOrders != null) {
            billList = refreshOrders.getResults();
            // Applies the same empty-or-not rule as getMixBill to the refreshed first page.
            if (billList.size() > 0) {
                llNobaby.setVisibility(View.GONE);
                trBill.setEnableLoadmore(true);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trBill.setEnableLoadmore(false);
            }
            // Reuses the existing adapter when there is one, so its header decoration stays in
            // place; a new adapter is built only when none exists yet.
            if (stickAdapter != null) {
                stickAdapter.setData(billList);
                stickAdapter.notifyDataSetChanged();
            } else {
                setData(billList);
            }
            trBill.finishRefreshing();
        }
    }

    @Override
    public void getMixBillLoadmore(BillListInfo loadmoreOrders) {
        if (loadmoreOrders != null) {
            // Counted as soon as any reply arrives, so the next loadMore asks for the page after
            // this one.
            pageIndex++;
            if (stickAdapter != null) {
                List<BillListInfo.ResultsBean> results = loadmoreOrders.getResults();
                // Year and month of the last bill already listed, combined as year * 12 + month so
                // that later years always compare greater.
                String time = billList.get(billList.size() - 1).getTime();
                Date bDate = FormatUtil.strToDateLong(time);
                // Date.getYear counts from 1900 and getMonth from 0, hence the +1. For example,
                // getYear 120 and getMonth 4 give 120*12+5 = 1445.
                int bTime = bDate.getYear() * 12 + bDate.getMonth() + 1;
                for (int i = 0; i < results.size(); i++) {
                    BillListInfo.ResultsBean resultsBean = results.get(i);
                    String time1 = resultsBean.getTime();
                    Date nowDate = FormatUtil.strToDateLong(time1);
                    int nowTime = nowDate.getYear() * 12 + nowDate.getMonth() + 1;
                    // Only rows whose year and month are at most the last listed ones are kept.
                    if (nowTime <= bTime) {
                        // With bTime 1445, a row giving 1446 is dropped, while rows giving 1445 or
                        // 1444 are appended.
                        billList.add(resultsBean);
                    }
                }
                SortComparatorTime comparatorTime = new SortComparatorTime();
                // Sorted with SortComparatorTime after appending, so the merged list is in that
                // comparator's order before the adapter receives it.
                Collections.sort(billList, comparatorTime);
                // Decided on the raw page size, not on how many rows passed the month filter: a
                // page whose rows were all filtered out still leaves load-more on.
                if (results.size() > 0) {
                    stickAdapter.setData(billList);
                    stickAdapter.notifyDataSetChanged();
                    trBill.setEnableLoadmore(true);
                } else {
                    ToastUtils.toast("没有更多数据了");
                    trBill.setEnableLoadmore(false);
                }
            } else {
                // With no adapter yet, the loaded page becomes the list shown by a new adapter.
                billList = loadmoreOrders.getResults();
                setData(billList);
            }
            trBill.finishLoadmore();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
        // Also ends the pull-down refresh and the load-more footer so neither stays stuck after a
        // failed request; a failed load-more's page is asked for again next time.
        stopProgressDialog();
        if (trBill != null) {
            trBill.finishRefreshing();
            trBill.finishLoadmore();
        }
    }

    @Override
    public void itemClicklistener(String desc, int payway, String date, String ordercode, double money, String name, String headimg, int type, int state, int mode,
                                  double customercouponmoney, double totalprice, String accountnumber, double paymoney) {
        // Each value goes into the Bundle under a key equal to its parameter name; any reader of
        // the Bundle must use these same keys.
        Bundle bundle = new Bundle();
        bundle.putString("desc", desc);
        bundle.putInt("payway", payway);
        bundle.putString("date", date);
        bundle.putString("ordercode", ordercode);
        bundle.putDouble("money", money);
        bundle.putString("name", name);
        bundle.putString("headimg", headimg);
        bundle.putInt("type", type);
        bundle.putInt("state", state);
        bundle.putInt("mode", mode);
        bundle.putDouble("customercouponmoney", customercouponmoney);
        bundle.putDouble("totalprice", totalprice);
        bundle.putString("accountnumber", accountnumber);
        bundle.putDouble("paymoney", paymoney);
        ComActFun.nextAct4Flag(getActivity(), OrderDetailsActivity.class, bundle, null);
    }

    @Override
    public void refresh() {
        // Resetting to 1 before the request makes later load-more calls count on from the
        // refreshed first page.
        pageIndex = 1;
        mPresenter.getMixBillRefreshRequest(dealerId + "", 0, 0, pageIndex, pageSize);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void loadMore() {
        // Requests the next page; pageIndex is increased only when a result arrives.
        mPresenter.getMixBillLoadmoreRequest(dealerId + "", 0, 0, pageIndex + 1, pageSize);
    }

    @Override
    public void finishLoadMore() {

    }
}
