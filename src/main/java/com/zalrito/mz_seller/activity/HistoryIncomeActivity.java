/*
 * Shows a dealer's income history as an expandable list with one group per loaded month, fetched
 * through the presenter with pull-to-refresh and load-more. monthSpan is the month offset handed
 * to TimeUtils.getMonthData: refresh resets it to 0, and each load-more, including the automatic
 * one after the first response, increments it. The three presenter callbacks add, replace or
 * append HistoryNewInfo entries in historyNewInfos, the list behind the adapter. Tapping a day
 * sums that day's entries by pay way and opens TodayDetailsActivity with the totals.
 */
package com.zalrito.mz_seller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.BillHistoryListAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.HistoryNewInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.HistoryBillContract;
import com.zalrito.mz_seller.mvp.model.HistoryBillModel;
import com.zalrito.mz_seller.mvp.presenter.HistoryBillPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.NetUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.TimeUtils;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.ElongGradle.SExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class HistoryIncomeActivity extends BaseActivity<HistoryBillPresenter, HistoryBillModel> implements HistoryBillContract.View, BillHistoryListAdapter.OnMpClickListener {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.ex_history_list)
    SExpandableListView exHistoryList;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNoBaby;
    @BindView(R.id.ll_nonet)
    LinearLayout llNonet;

    private BillHistoryListAdapter billHistoryListAdapter;
    /**
     * Month offset for the next request; it starts at 0 and is reset to 0 on refresh.
     */
    private int monthSpan = 0;

    /**
     * One entry per loaded month, in load order. The adapter is built on this list, so group 0 is
     * the first month and load-more appends after it.
     */
    private List<HistoryNewInfo> historyNewInfos;
    private int dealerId;
    private boolean isPull;
    private double moneyTotaol = 0;
    private int timesTotaol = 0;
    private List<String> sMoneyList;
    private double moneyWXList;
    private double moneyAlList;
    private int typeOne;

    @Override
    public int getLayoutId() {
        return R.layout.activity_history_income2;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Without a network the no-network panel is shown, but the request below still runs; a
        // successful getHistoryBill hides the panel again.
        boolean yes = NetUtils.isNetworkAvailable(this);
        if (!yes) {
            llNonet.setVisibility(View.VISIBLE);
        }

        SPUtil sp = SPUtil.getInstance().init(this, "Info");
        // dealerId and typeOne go with every request, so they must be read before iniData.
        dealerId = sp.getInt("ID");
        typeOne = getIntent().getIntExtra("typeOne", 0);

        iniData();

        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    private void iniData() {

        historyNewInfos = new ArrayList<>();

        startProgressDialog("正在加载...");
        // The first load uses getHistoryBill, whose callback creates the adapter; refresh and
        // load-more use separate requests with their own callbacks.
        mPresenter.getHistoryBill(dealerId, typeOne, TimeUtils.getMonthData(monthSpan));

        exHistoryList.setLoadingMoreEnabled(true, 1);
        exHistoryList.setPullRefreshEnabled(true);
        exHistoryList.setmLoadingListener(new SExpandableListView.LoadingListener() {
            @Override
            public void onLoadMore() {
                exHistoryList.setLoadingMoreEnabled(true, 0);
                isPull = false;
                monthSpan++;
                mPresenter.getHistoryBillLoadmoreRequest(dealerId, typeOne, TimeUtils.getMonthData(monthSpan));
            }

            @Override
            public void onRefresh() {
                isPull = true;
                monthSpan = 0;
                mPresenter.getHistoryBillRefreshRequest(dealerId, typeOne, TimeUtils.getMonthData(monthSpan));
            }
        });

    }

    @Override
    public void showErrorTip(String msg) {
        stopProgressDialog();
        ToastUtils.toast(msg);
    }

    @OnClick(R.id.tv_try_agin)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_try_agin:
                // Retry re-requests the current monthSpan through the first-load path, which
                // rebuilds the adapter from historyNewInfos.
                mPresenter.getHistoryBill(dealerId, typeOne, TimeUtils.getMonthData(monthSpan));
                break;
        }
    }

    @Override
    public void onItemClick(List<HistoryNewInfo.DaysBean.DayPropertyBean> ids, String settleDate) {

        // totals are per clicked day
        moneyTotaol = 0;
        timesTotaol = 0;
        moneyWXList = 0;
        moneyAlList = 0;

        // A null list still opens the details screen, with every total at 0.
        if (ids != null) {
            for (int i = 0; i < ids.size(); i++) {

                HistoryNewInfo.DaysBean.DayPropertyBean daysBean = ids.get(i);
                double money = daysBean.getMoney();
                int payway = daysBean.getPayWay();
                int times = daysBean.getTimes();
                moneyTotaol = moneyTotaol + money;
                timesTotaol = timesTotaol + times;

                // Pay way codes in this first set add to moneyWXList and those in the second set
                // to moneyAlList; any other code counts only toward the overall totals. For
                // example, entries of 10 with pay way 1, 5 with pay way 4001 and 2 with pay way 7
                // give a total of 17, moneyWXList 10 and moneyAlList 5.
                if (payway == 1
                        || payway == 2
                        || payway == 3
                        || payway == 3001
                        || payway == 3002
                        || payway == 3003
                        || payway == 3005
                        || payway == 3101) {
                    moneyWXList = moneyWXList + money;
                } else if (payway == 4
                        || payway == 5
                        || payway == 4001
                        || payway == 4002
                        || payway == 4003
                        || payway == 4005) {

                    moneyAlList = moneyAlList + money;
                }

            }

        }

        // The details screen receives the sums under totalAll, totalWx and totalZfb, along with
        // the summed times, typeOne and the clicked day's settleDate.
        Bundle bundle = new Bundle();
        bundle.putDouble("totalAll", moneyTotaol);
        bundle.putDouble("totalWx", moneyWXList);
        bundle.putDouble("totalZfb", moneyAlList);
        bundle.putInt("countTotalAll", timesTotaol);
        bundle.putInt("typeOne", typeOne);
        bundle.putString("settleDate", settleDate);
        ComActFun.nextAct4Flag(HistoryIncomeActivity.this, TodayDetailsActivity.class, bundle, null);
    }


    @Override
    public void getHistoryBill(HistoryNewInfo infos) {
        stopProgressDialog();
        llNonet.setVisibility(View.GONE);
        if (infos != null) {
            // Appends rather than replaces, then builds a fresh adapter over the whole list and
            // expands the first group.
            historyNewInfos.add(infos);
            exHistoryList.setVisibility(View.VISIBLE);
            llNoBaby.setVisibility(View.GONE);
            billHistoryListAdapter = new BillHistoryListAdapter(HistoryIncomeActivity.this, historyNewInfos);
            exHistoryList.setAdapter(billHistoryListAdapter);
            exHistoryList.expandGroup(0);
            billHistoryListAdapter.setOnMpClickListener(HistoryIncomeActivity.this);

            // After the first load the list holds one month, so this fetches the next month offset
            // straight away; the load-more callback then appends it.
            if (historyNewInfos.size() < 10) {
                isPull = true;
                monthSpan++;
                mPresenter.getHistoryBillLoadmoreRequest(dealerId, typeOne, TimeUtils.getMonthData(monthSpan));
            }

        } else {
            // A null response shows the empty panel and hides the list.
            llNoBaby.setVisibility(View.VISIBLE);
            exHistoryList.setVisibility(View.GONE);
        }
    }

    @Override
    public void getHistoryBillRefresh(HistoryNewInfo infos) {
        if (infos != null) {

            // Refresh discards every loaded month and starts again from the single returned one,
            // in step with monthSpan being reset to 0.
            historyNewInfos.clear();
            historyNewInfos.add(infos);
            if (billHistoryListAdapter == null) {
                billHistoryListAdapter = new BillHistoryListAdapter(HistoryIncomeActivity.this, historyNewInfos);
                exHistoryList.setAdapter(billHistoryListAdapter);
                billHistoryListAdapter.setOnMpClickListener(HistoryIncomeActivity.this);
            } else {
                billHistoryListAdapter.setData(historyNewInfos);
            }
            exHistoryList.expandGroup(0);
            // Clears any no-more state left by an earlier empty load-more, so paging can resume.
            exHistoryList.setNoMore(false);
            exHistoryList.setLoadingMoreEnabled(true, 1);

            if (historyNewInfos.size() < 10) {
                isPull = true;
                monthSpan++;
                mPresenter.getHistoryBillLoadmoreRequest(dealerId, typeOne, TimeUtils.getMonthData(monthSpan));
            }
        }
        // This runs even when the refresh response is null. The adapter may not exist yet if the
        // initial load returned nothing.
        exHistoryList.refreshComplete();
        if (billHistoryListAdapter != null) {
            billHistoryListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getHistoryBillLoadmore(HistoryNewInfo infos) {
        // A null page marks the list as having no more data until a refresh clears that state.
        if (infos == null) {
            exHistoryList.setNoMore(true);
        } else {
            historyNewInfos.add(infos);
            // Expands group 1, the second loaded month, whichever month was appended. The adapter
            // must already exist from a first load or a refresh.
            exHistoryList.expandGroup(1);
            billHistoryListAdapter.notifyDataSetChanged();
            exHistoryList.loadMoreComp();
        }
    }
}
