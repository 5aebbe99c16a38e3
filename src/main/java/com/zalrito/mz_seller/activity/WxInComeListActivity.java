/*
 * Shows one dealer's paged income orders for a settle date, pay way and order type, with
 * pull-to-refresh and load-more. Startup reads the dealer id and the Intent extras, then asks the
 * presenter for page 1. The presenter answers through getIncomeList, getIncomeListRefresh,
 * getIncomeListlLoadmore or showErrorTip, and those callbacks update the shared list, the adapter
 * and the empty view. pageIndex is shared between refresh and load-more. Tapping a row packs its
 * values into a Bundle and opens OrderDetailsActivity.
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
import com.zalrito.mz_seller.adapter.WxNewIncomeListAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.DayNewOrderInfos;
import com.zalrito.mz_seller.bean.IncomeInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.IncomeNewListContract;
import com.zalrito.mz_seller.mvp.model.IncomeNewListModel;
import com.zalrito.mz_seller.mvp.presenter.IncomeNewListPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

public class WxInComeListActivity extends BaseActivity<IncomeNewListPresenter, IncomeNewListModel> implements IncomeNewListContract.View, WxNewIncomeListAdapter.WxIncomeClickListener, MyfreshAdapter.RefreshListener {


    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tr_wx_income)
    TwinklingRefreshLayout trWxIncome;
    @BindView(R.id.rv_wx_income_list)
    RecyclerView rvWxIncomeList;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNobaby;
    /**
     * Read once in iniData and sent as a string in every request.
     */
    private int dealerId;
    /**
     * Page last loaded: refresh resets it to 1, and load-more asks for pageIndex + 1 but raises it
     * only on a non-null answer. For example, after page 1 load-more requests page 2, and if that
     * answer is null pageIndex stays 1, so the next pull asks for page 2 again.
     */
    private int pageIndex = 1;//刷新页码
    private int pageSize = 10;
    private int payway;
    /**
     * List the adapter shows; refresh replaces it and load-more appends to it in place.
     */
    private List<DayNewOrderInfos> mAliIncomeList;
    /**
     * Null until the first non-empty result; setData creates a new one each time it runs.
     */
    private WxNewIncomeListAdapter wxListAdapter;
    private String settledate;
    /**
     * Order type from extra "orderType"; it goes into every request and into the adapter.
     */
    private int typeOne;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wx_in_come_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {

        // The first request is sent only when extras exist; without them nothing loads until the
        // user pulls to refresh.
        iniData();
        /**
         * 初始化RecycleView
         */
        initRecyclerView();
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    private void iniData() {
        // Dealer id is read from store "Info" under key "ID".
        dealerId = SPUtil.getInstance().init(this, "Info").getInt("ID");
        Bundle b = getIntent().getExtras();
        // With no extras, payway and typeOne stay 0 and settledate stays null.
        if (b != null && b.size() > 0) {
            payway = b.getInt("payway");
            typeOne = b.getInt("orderType");
            settledate = b.getString("settledate");

            // Page 1 goes through the plain request, so the answer arrives in getIncomeList rather
            // than in the refresh callback.
            mPresenter.getIncomeListRequest(dealerId + "", settledate, pageIndex, pageSize, payway, typeOne);
        }
    }

    /**
     * 初始化view
     */
    private void initRecyclerView() {
        LinearLayoutManager lmMake = new LinearLayoutManager(this);
        lmMake.setOrientation(LinearLayoutManager.VERTICAL);
        rvWxIncomeList.setLayoutManager(lmMake);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        trWxIncome.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        trWxIncome.setBottomView(loadingView);
        initRefresh();
    }

    private void initRefresh() {
        // The activity is handed to MyfreshAdapter as its RefreshListener, and that adapter
        // becomes the layout's listener, so pull gestures end up in refresh and loadMore here.
        MyfreshAdapter adapter = new MyfreshAdapter();
        adapter.Refresh(this);
        trWxIncome.setOnRefreshListener(adapter);
    }

    @Override
    public void refresh() {
        // A refresh always starts again from page 1, dropping any pages loaded before.
        pageIndex = 1;
        mPresenter.getIncomeListRefreshRequest(dealerId + "", settledate, pageIndex, pageSize, payway, typeOne);
    }


    @Override
    public void finishRefresh() {

    }

    @Override
    public void loadMore() {
        // Requests the next page; pageIndex is increased only when a result arrives.
        mPresenter.getIncomeListlLoadmoreRequest(dealerId + "", settledate, pageIndex + 1, pageSize, payway, typeOne);
    }

    @Override
    public void finishLoadMore() {

    }


    /**
     * Builds a fresh adapter over the given list and attaches it; the click listener is set on
     * that new adapter, so rows report taps to this activity.
     */
    public void setData(List<DayNewOrderInfos> moneyWxList) {
        wxListAdapter = new WxNewIncomeListAdapter(this, moneyWxList, typeOne);
        rvWxIncomeList.setAdapter(wxListAdapter);
        wxListAdapter.setOnWxIncomeClickListener(this);
    }

    @Override
    public void getIncome(List<IncomeInfo> obj) {

    }

    /**
     * A non-empty list is shown and load-more is enabled; null or empty shows the empty view and
     * disables load-more.
     */
    @Override
    public void getIncomeList(List<DayNewOrderInfos> object) {

        if (object != null) {
            if (object.size() > 0) {
                mAliIncomeList = object;
                setData(mAliIncomeList);
                llNobaby.setVisibility(View.GONE);
                trWxIncome.setEnableLoadmore(true);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trWxIncome.setEnableLoadmore(false);
            }
        } else {
            llNobaby.setVisibility(View.VISIBLE);
            trWxIncome.setEnableLoadmore(false);
        }
    }

    @Override
    public void getIncomeListRefresh(List<DayNewOrderInfos> object) {

        // The refresh spinner is stopped on every path; with no rows load-more is turned off.
        if (object != null) {
            if (object.size() > 0) {
                mAliIncomeList = object;
                llNobaby.setVisibility(View.GONE);
                trWxIncome.setEnableLoadmore(true);
                // An existing adapter is reused and told the data changed; the first time, one is
                // created.
                if (wxListAdapter != null) {
                    wxListAdapter.setData(mAliIncomeList);
                    wxListAdapter.notifyDataSetChanged();
                } else {
                    setData(mAliIncomeList);
                }
                trWxIncome.finishRefreshing();
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trWxIncome.setEnableLoadmore(false);
                trWxIncome.finishRefreshing();
            }

        } else {
            llNobaby.setVisibility(View.VISIBLE);
            trWxIncome.setEnableLoadmore(false);
            trWxIncome.finishRefreshing();
        }
    }

    @Override
    public void getIncomeListlLoadmore(List<DayNewOrderInfos> object) {
        // A non-null answer counts as a loaded page even when empty. For example, page 3 returning
        // 0 rows sets pageIndex to 3, shows the no-more-data toast and turns off load-more.
        if (object != null) {
            pageIndex++;
            if (object.size() == 0) {
                ToastUtils.toast("没有更多数据了");
                trWxIncome.setEnableLoadmore(false);
            } else {
                trWxIncome.setEnableLoadmore(true);
            }
            if (wxListAdapter != null) {
                // New rows are appended to the same list the adapter holds. For example, 10 shown
                // plus 10 loaded gives 20.
                mAliIncomeList.addAll(object);
                wxListAdapter.setData(mAliIncomeList);
                wxListAdapter.notifyDataSetChanged();
            } else {
                // With no adapter yet, the loaded page becomes the list shown by a new adapter.
                mAliIncomeList = object;
                setData(mAliIncomeList);
            }

        } else {
            wxListAdapter.setData(mAliIncomeList);
        }
        // The load-more spinner is stopped on every path.
        trWxIncome.finishLoadmore();
    }

    @Override
    public void showErrorTip(String msg) {
        // Views may already be unbound (set to null) when an error arrives, so both spinners are
        // stopped only when the layout is still present.
        if (trWxIncome != null) {
            trWxIncome.finishRefreshing();
            trWxIncome.finishLoadmore();
        }
        ToastUtils.toast(msg);
    }

    //跳转订单信息详情页
    @Override
    public void onItemClick(String headimg, String nikename, String code, String time, int type, double money, int payway, double customercouponmoney, double totalprice, double paymoney, double integralbuymoney) {
        // The payway parameter is the tapped row's own value and shadows the field, so the detail
        // screen gets the row's pay way, not the screen's.
        Bundle b = new Bundle();
        b.putString("desc", "微信收入");
        b.putInt("payway", payway);
        b.putString("date", time);
        b.putString("ordercode", code);
        b.putDouble("money", money);
        b.putString("name", nikename);
        b.putString("headimg", headimg);
        b.putInt("type", type);
        b.putDouble("customercouponmoney", customercouponmoney);
        b.putDouble("totalprice", totalprice);
        b.putDouble("paymoney", paymoney);
        b.putDouble("integralbuymoney", integralbuymoney);

        ComActFun.nextAct4Flag(WxInComeListActivity.this, OrderDetailsActivity.class, b, null);

    }
}
