/*
 * Lists one day's settled orders for the stored dealer, one page at a time, with pull-to-refresh
 * and load-more. Summary totals and the date arrive as intent extras and are passed to
 * TodayDetailsAdapter. Requests go through IncomeListPresenter, and results come back to
 * getIncomeList, getIncomeListRefresh or getIncomeListlLoadmore. Those three share mBillList,
 * todayListAdapter and pageIndex. Tapping a summary row opens another list screen chosen by
 * payway; tapping an order opens OrderDetailsActivity.
 */
package com.zalrito.mz_seller.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.MyfreshAdapter;
import com.zalrito.mz_seller.adapter.TodayDetailsAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.DayNewOrderInfos;
import com.zalrito.mz_seller.bean.IncomeInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.IncomeListContract;
import com.zalrito.mz_seller.mvp.model.IncomeListModel;
import com.zalrito.mz_seller.mvp.presenter.IncomeListPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

public class TodayDetailsActivity extends BaseActivity<IncomeListPresenter,IncomeListModel> implements IncomeListContract.View,TodayDetailsAdapter.TodayDetailsClickListener,MyfreshAdapter.RefreshListener {
    /**
     * Holds the rows currently shown; load-more appends to this same list object.
     */
    private List<DayNewOrderInfos> mBillList;
    @BindView(R.id.tr_bill_list)
    TwinklingRefreshLayout trBillList;
    @BindView(R.id.rv_bill_list)
    RecyclerView rvBillList;
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNobaby;
    /**
     * Summary figures read from the intent in recData and only passed on to the adapter; each is 0
     * when its extra is missing.
     */
    private double totalAll;
    private double totalWx;
    private double totalZfb;
    private int countTotalAll;
    private String settleDate;
    private int typeOne;
    /**
     * The 1-based page last received. refresh resets it to 1, and a non-null load-more result
     * advances it.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int payway = 0;
    private int dealerId;
    private TodayDetailsAdapter todayListAdapter;
    private boolean isRefresh;
    @Override
    public int getLayoutId() {
        return R.layout.activity_today_details;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model so that request results are delivered back
        // here.
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                TodayDetailsActivity.this.onBackPressed();
            }
        });
        // Order matters. recData must run before iniData because the first request uses settleDate
        // and typeOne. It must also run before any setData, because the adapter is built from the
        // totals.
        initRecyclerView();
        recData();
        iniData();
    }
    private void recData(){
        totalAll = getIntent().getDoubleExtra("totalAll", 0.00);
        totalWx = getIntent().getDoubleExtra("totalWx", 0.00);
        totalZfb = getIntent().getDoubleExtra("totalZfb", 0.00);
        countTotalAll = getIntent().getIntExtra("countTotalAll", 0);
        settleDate = getIntent().getStringExtra("settleDate");
        typeOne = getIntent().getIntExtra("typeOne", 0);
    }
    private void iniData(){
        // The dialog is dismissed in getIncomeList or in showErrorTip.
        startProgressDialog("正在加载...");
        dealerId = SPUtil.getInstance().init(mContext, "Info").getInt("ID");
        // dealerId is stored here and reused by refresh and loadMore; the first request asks for
        // page 1 of size 10.
        mPresenter.getIncomeListRequest(dealerId+"", settleDate, pageIndex,pageSize , payway,typeOne);
    }
    private void initRecyclerView() {
        LinearLayoutManager lmMake = new LinearLayoutManager(this);
        lmMake.setOrientation(LinearLayoutManager.VERTICAL);
        rvBillList.setLayoutManager(lmMake);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        trBillList.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        trBillList.setBottomView(loadingView);
        initRefresh();
    }

    private void initRefresh() {
        MyfreshAdapter adapter = new MyfreshAdapter();
        // MyfreshAdapter becomes the layout's refresh listener and is given this activity as its
        // RefreshListener. The refresh and loadMore methods below issue the requests.
        adapter.Refresh(this);
        trBillList.setOnRefreshListener(adapter);
    }
    public void setData(List<DayNewOrderInfos> businessList){
        // Each call replaces the layout manager set in initRecyclerView and builds a new adapter,
        // discarding the previous one.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvBillList.setLayoutManager(manager);
        todayListAdapter = new TodayDetailsAdapter(this, businessList, totalAll, countTotalAll, settleDate, totalWx, totalZfb,typeOne);
        rvBillList.setAdapter(todayListAdapter);
        todayListAdapter.setOnTodayClickListener(this);
    }

    @Override
    public void refresh() {
        // Starts again from page 1; the result arrives in getIncomeListRefresh.
        pageIndex = 1;
        mPresenter.getIncomeListRefreshRequest(dealerId+"", settleDate, pageIndex,pageSize , payway,typeOne);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void loadMore() {
        // Requests the next page; pageIndex is increased only when a result arrives.
        mPresenter.getIncomeListlLoadmoreRequest(dealerId+"",  settleDate, pageIndex + 1,pageSize , payway,typeOne);
    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void getIncome(List<IncomeInfo> obj) {

    }
    /**
     * First-page result. A null list only dismisses the dialog; an empty list shows the
     * empty-state view and turns off load-more.
     */
    @Override
    public void getIncomeList(List<DayNewOrderInfos> info) {
        stopProgressDialog();
        if (info!=null){
            mBillList=info;
            setData(mBillList);
            if (mBillList.size()>0){
                llNobaby.setVisibility(View.GONE);
                trBillList.setEnableLoadmore(true);
            }else {
                llNobaby.setVisibility(View.VISIBLE);
                trBillList.setEnableLoadmore(false);
            }
        }
    }

    @Override
    public void getIncomeListRefresh(List<DayNewOrderInfos> info) {
        if (info!=null){
            mBillList=info;
            if (mBillList.size()>0){
                llNobaby.setVisibility(View.GONE);
                trBillList.setEnableLoadmore(true);
            }else {
                llNobaby.setVisibility(View.VISIBLE);
                trBillList.setEnableLoadmore(false);
            }
            // Reuses the existing adapter if there is one; otherwise builds one through setData.
            if (todayListAdapter != null) {
                todayListAdapter.setData(mBillList);
                todayListAdapter.notifyDataSetChanged();
            } else {
                setData(mBillList);
            }
            // The refresh indicator is stopped here only for a non-null result; on failure
            // showErrorTip stops it.
            trBillList.finishRefreshing();
        }
    }

    @Override
    public void getIncomeListlLoadmore(List<DayNewOrderInfos> info) {
        if (info!=null){
            // Advanced for any non-null page, even an empty one. With pageIndex 1, load-more asks
            // for page 2; on reply pageIndex becomes 2, so the next load-more asks for 3.
            pageIndex++;

            if (todayListAdapter != null) {
                // An empty page ends the list, so load-more stays off until a refresh or first
                // load with rows turns it back on.
                if (info.size() > 0) {
                    mBillList.addAll(info);
                    todayListAdapter.setData(mBillList);
                    todayListAdapter.notifyDataSetChanged();
                    trBillList.setEnableLoadmore(true);
                } else {
                    ToastUtils.toast("没有更多数据了");
                    trBillList.setEnableLoadmore(false);
                }
            } else {
                // With no adapter yet, the loaded page becomes the list shown by a new adapter.
                mBillList = info;
                setData(mBillList);
            }
            trBillList.finishLoadmore();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        stopProgressDialog();
        // trBillList is null once the bindings are cleared, so this check keeps a late error from
        // throwing.
        if (trBillList != null) {
            trBillList.finishRefreshing();
            trBillList.finishLoadmore();
        }
        ToastUtils.toast(msg);
    }

    @Override
    public void onNextDetail(String settledate, int payway) {
        // payway 1 and 2 each open their own list screen with the date and with typeOne as
        // orderType; any other value does nothing.
        if (payway==1){
            Bundle tmw = new Bundle();
            tmw.putInt("payway", payway);
            tmw.putInt("orderType", typeOne);
            tmw.putString("settledate",settledate);
            ComActFun.nextAct4Flag(this, WxInComeListActivity.class, tmw, null);
        }else if (payway==2){
            Bundle tma = new Bundle();
            tma.putInt("payway", payway);
            tma.putInt("orderType", typeOne);
            tma.putString("settledate",settledate);
            ComActFun.nextAct4Flag(this, AliInComeListActivity.class, tma, null);
        }
    }

    @Override
    public void onItemClick(String desc, int payway, String date, String orderCode, double money, String nickname, String headimage, int type, double customercouponmoney, double totalprice, double paymoney, double integralbuymoney) {
        Bundle b = new Bundle();
        b.putString("desc", desc);
        b.putInt("payway", payway);
        b.putString("date", date);
        b.putString("ordercode", orderCode);
        b.putDouble("money", money);
        b.putString("name", nickname);
        b.putString("headimg", headimage);
        b.putInt("type", type);
        b.putDouble("customercouponmoney",customercouponmoney);
        b.putDouble("totalprice",totalprice);
        b.putDouble("paymoney",paymoney);
        b.putDouble("integralbuymoney",integralbuymoney);

        ComActFun.nextAct4Flag(this, OrderDetailsActivity.class, b, null);
    }
}
