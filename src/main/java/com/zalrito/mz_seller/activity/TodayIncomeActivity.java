/*
 * Shows the income summary and paged order list for one settlement day, picked by the intent's
 * timeType, with pull-to-refresh and load-more. The flow runs in two steps: initData asks the
 * presenter for income summaries, and getIncome picks one day, splits its amounts into two pay-way
 * lists and then asks for the first page of orders. The totals, date and pay-way lists it stores
 * are shared state that every later list request and adapter update reads, so getIncome must
 * finish before any list call. Refresh and load-more arrive through refresh() and loadMore(), and
 * their results come back through the matching presenter callbacks.
 */
package com.zalrito.mz_seller.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.MyfreshAdapter;
import com.zalrito.mz_seller.adapter.TodayDetailsListAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class TodayIncomeActivity extends BaseActivity<IncomeListPresenter, IncomeListModel> implements IncomeListContract.View,
        TodayDetailsListAdapter.TodayDetailsClickListener, MyfreshAdapter.RefreshListener {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tr_bill_list)
    TwinklingRefreshLayout trBillList;
    @BindView(R.id.rv_bill_list)
    RecyclerView rvBillList;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNobaby;
    /**
     * One-based page number of the last page shown; reset to 1 on refresh.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int dealerId;
    private List<DayNewOrderInfos> mBillList;
    private IncomeInfo incomeInfo;
    private TodayDetailsListAdapter todayListAdapter;
    private int timeType;
    /**
     * Pay-way filter sent with every list request; it stays 0 throughout.
     */
    private int payway = 0;
    /**
     * Day total from the chosen IncomeInfo; when it is not above zero, no order list is requested
     * and refresh stops early.
     */
    private double totalAll;
    private int allTimes;
    private String todayDate;
    private ArrayList<Double> moneyWXList;
    private ArrayList<Double> moneyAlList;
    /**
     * Once set by refresh() it stays true, so later loads skip the progress dialog.
     */
    private boolean isRefresh;
    /**
     * Read from the intent and passed to every request and to the history and detail screens.
     */
    private int typeOne;

    @Override
    public int getLayoutId() {
        return R.layout.activity_today_income;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    /**
     * Order matters: recData must read typeOne and timeType before initData sends the first
     * request that uses them.
     */
    @Override
    public void initView() {
        initRecyclerView();
        recData();
        initData();
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        customToolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                Bundle beeb = new Bundle();
                beeb.putInt("typeOne", typeOne);
                ComActFun.nextAct4Flag(TodayIncomeActivity.this, HistoryIncomeActivity.class, beeb, null);
            }
        });
    }

    private void initData() {

        if (!isRefresh) {
            startProgressDialog("正在加载...");
        }
        // Dealer ID comes from the "Info" preferences under key "ID" and is reused by every later
        // list request.
        dealerId = SPUtil.getInstance().init(this, "Info").getInt("ID");
        mPresenter.getIncomeRequest(dealerId, typeOne);
    }

    private void recData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            timeType = bundle.getInt("timeType");
            typeOne = bundle.getInt("typeOne");
            // Only timeType 1 and 2 set a title; any other value leaves the layout's title.
            if (timeType == 1) {
                customToolBar.setTitleText("今日");
            } else if (timeType == 2) {
                customToolBar.setTitleText("昨日");
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager lmMake = new LinearLayoutManager(this);
        lmMake.setOrientation(LinearLayoutManager.VERTICAL);
        rvBillList.setLayoutManager(lmMake);

        // The header and footer views must be set before initRefresh attaches the listener that
        // drives refresh and load-more.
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
        // Registers this activity as the adapter's RefreshListener; the adapter is then handed to
        // the layout as its refresh listener.
        adapter.Refresh(this);
        trBillList.setOnRefreshListener(adapter);
    }

    /**
     * Each call builds a new layout manager and adapter, so the adapter is given the totals, date
     * and pay-way lists getIncome stored at that moment.
     */
    public void setData(List<DayNewOrderInfos> businessList) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvBillList.setLayoutManager(manager);
        todayListAdapter = new TodayDetailsListAdapter(this, businessList, totalAll, allTimes, todayDate, moneyWXList, moneyAlList, typeOne);
        rvBillList.setAdapter(todayListAdapter);
        todayListAdapter.setOnTodayClickListener(this);
    }

    @Override
    public void getIncome(List<IncomeInfo> infos) {
        if (infos != null) {
            if (timeType == 1) {
                // Index 0 is used for timeType 1 and index 1 for timeType 2; for example, timeType
                // 2 with two summaries uses the second one.
                incomeInfo = infos.get(0);
            } else if (timeType == 2) {
                incomeInfo = infos.get(1);
            }
            totalAll = incomeInfo.getAllMoney();
            allTimes = incomeInfo.getAllTimes();
            todayDate = incomeInfo.getSettleDate();
            // With a zero total no list request is sent, so load-more is turned off and the empty
            // view is shown here instead.
            if (totalAll > 0) {
                List<IncomeInfo.DayPropertyBean> dayProperty = incomeInfo.getDayProperty();
                moneyWXList = new ArrayList<>();
                moneyAlList = new ArrayList<>();
                // Sort amounts into the WeChat and Alipay lists by pay-way code
                for (int i = 0; i < dayProperty.size(); i++) {
                    IncomeInfo.DayPropertyBean dayPropertyBean = dayProperty.get(i);
                    double money = dayPropertyBean.getMoney();
                    int payWay = dayPropertyBean.getPayWay();
                    // A code in neither group is dropped; for example, amounts 10.0 with code 1
                    // and 5.0 with code 4 give lists [10.0] and [5.0].
                    if (payWay == 1 || payWay == 2 || payWay == 3 || payWay == 3001 || payWay == 3002 || payWay == 3003 || payWay == 3005) {
                        moneyWXList.add(money);
                    } else if (payWay == 4 || payWay == 5 || payWay == 4001 || payWay == 4002 || payWay == 4003 || payWay == 4005) {
                        moneyAlList.add(money);
                    }
                }
                // The dealer ID is sent as a string, and the list starts from the current
                // pageIndex.
                mPresenter.getIncomeListRequest(dealerId + "", todayDate, pageIndex, pageSize, payway, typeOne);
            } else {
                trBillList.setEnableLoadmore(false);
                stopProgressDialog();
                llNobaby.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getIncomeList(List<DayNewOrderInfos> info) {
        stopProgressDialog();
        if (info != null) {
            mBillList = info;
            setData(mBillList);

            // Load-more is on only while the first page has rows.
            if (mBillList.size() > 0) {
                llNobaby.setVisibility(View.GONE);
                trBillList.setEnableLoadmore(true);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trBillList.setEnableLoadmore(false);
            }
        }
    }

    @Override
    public void getIncomeListRefresh(List<DayNewOrderInfos> info) {
        if (info != null) {
            mBillList = info;

            if (mBillList.size() > 0) {
                llNobaby.setVisibility(View.GONE);
                trBillList.setEnableLoadmore(true);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trBillList.setEnableLoadmore(false);
            }
            // An existing adapter gets the refreshed list and the summary values again, since
            // refresh may have changed them; only with no adapter is a new one built.
            if (todayListAdapter != null) {
                todayListAdapter.setData(mBillList, totalAll, allTimes, todayDate, moneyWXList, moneyAlList);
                todayListAdapter.notifyDataSetChanged();
            } else {
                setData(mBillList);
            }
            // Refreshing is finished only when a non-null list arrives; errors are finished in
            // showErrorTip.
            trBillList.finishRefreshing();
        }
    }

    @Override
    public void getIncomeListlLoadmore(List<DayNewOrderInfos> info) {
        if (info != null) {
            // The page counter rises on every non-null result, even an empty page, so it always
            // matches the page that was asked for.
            pageIndex++;
            if (todayListAdapter != null) {
                // An empty page means the end of the data: a toast is shown and load-more is
                // turned off.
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
        // The view fields are null once the binding is cleared, so the refresh layout is only
        // touched while still bound.
        if (trBillList != null) {
            trBillList.finishRefreshing();
            trBillList.finishLoadmore();
        }
        ToastUtils.toast(msg);
    }

    @Override
    public void refresh() {
        isRefresh = true;
        // initData already requests the summaries; when the stored total is above zero, the
        // summaries are requested again and page 1 is fetched 500 ms later.
        initData();
        if (totalAll > 0) {
            pageIndex = 1;
            mPresenter.getIncomeRequest(dealerId, typeOne);
            // The Handler uses the calling thread's looper, and the Runnable reads todayDate when
            // it runs, not when it is posted.
            Handler mHandler = new Handler();
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPresenter.getIncomeListRefreshRequest(dealerId + "", todayDate, pageIndex, pageSize, payway, typeOne);
                }
            }, 500);
        } else {
            // With no income there is no list to reload, so the refresh animation is simply ended.
            trBillList.finishRefreshing();
        }

    }

    /**
     * No action here; the refresh layout is finished in the result and error callbacks.
     */
    @Override
    public void finishRefresh() {

    }

    @Override
    public void loadMore() {
        // Requests the next page; pageIndex is increased only when a result arrives.
        mPresenter.getIncomeListlLoadmoreRequest(dealerId + "", todayDate, pageIndex + 1, pageSize, payway, typeOne);
    }

    /**
     * No action here; load-more is finished in getIncomeListlLoadmore and showErrorTip.
     */
    @Override
    public void finishLoadMore() {

    }

    /**
     * Pay way 1 opens the WeChat list and 2 the Alipay list; any other value does nothing, and the
     * stored todayDate is sent in place of the settledate argument.
     */
    @Override
    public void onNextDetail(String settledate, int payway) {
        if (payway == 1) {
            Bundle tmw = new Bundle();
            tmw.putInt("orderType", typeOne);
            tmw.putInt("payway", payway);
            tmw.putString("settledate", todayDate);
            ComActFun.nextAct4Flag(this, WxInComeListActivity.class, tmw, null);
        } else if (payway == 2) {
            Bundle tma = new Bundle();
            tma.putInt("orderType", typeOne);
            tma.putInt("payway", payway);
            tma.putString("settledate", todayDate);
            ComActFun.nextAct4Flag(this, AliInComeListActivity.class, tma, null);
        }
    }

    /**
     * Copies all twelve order values into a Bundle under the keys below and opens the order detail
     * screen.
     */
    @Override
    public void onItemClick(String desc, int payway, String date, String orderCode, double money,
                            String nickname, String headimage, int type, double customercouponmoney, double totalprice, double paymoney, double integralbuymoney) {
        Bundle b = new Bundle();
        b.putString("desc", desc);
        b.putInt("payway", payway);
        b.putString("date", date);
        b.putString("ordercode", orderCode);
        b.putDouble("money", money);
        b.putString("name", nickname);
        b.putString("headimg", headimage);
        b.putInt("type", type);
        b.putDouble("customercouponmoney", customercouponmoney);
        b.putDouble("totalprice", totalprice);
        b.putDouble("paymoney",paymoney);
        b.putDouble("integralbuymoney",integralbuymoney);
        ComActFun.nextAct4Flag(this, OrderDetailsActivity.class, b, null);
    }


}
