/*
 * Shows one day's income records for the signed-in dealer, filtered by the payway, orderType and
 * settledate extras, in a pull-to-refresh list with paging. iniData sends the first request, and
 * the presenter answers through getIncomeList, getIncomeListRefresh or getIncomeListlLoadmore.
 * Those callbacks share pageIndex, mAliIncomeList and aliListAdapter: refresh resets the page to
 * 1, load more appends, and an empty or null answer shows the llNobaby view. Tapping a row opens
 * OrderDetailsActivity with that row's fields.
 */
package com.zalrito.mz_seller.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.AliInNewComeListAdapter;
import com.zalrito.mz_seller.adapter.MyfreshAdapter;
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
import com.sobot.chat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AliInComeListActivity extends BaseActivity<IncomeNewListPresenter, IncomeNewListModel> implements IncomeNewListContract.View, AliInNewComeListAdapter.AliIncomeClickListener, MyfreshAdapter.RefreshListener {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tr_ali_income_list)
    TwinklingRefreshLayout trAliIncomeList;
    @BindView(R.id.rv_ali_income_list)
    RecyclerView rvAliIncomeList;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNobaby;
    /**
     * Last page whose result has arrived; starts at 1 and is reset to 1 by refresh.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int dealerId;
    private AliInNewComeListAdapter aliListAdapter;
    /**
     * The list given to the adapter; load more appends to it in place.
     */
    private List<DayNewOrderInfos> mAliIncomeList;
    private int payway;
    private String settledate;
    private int typeOne;


    @Override
    public int getLayoutId() {
        return R.layout.activity_ali_in_come_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        iniData();
        initRecyclerView();
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    private void iniData() {
        // Dealer id read from the "Info" preferences under "ID" and sent as a string in every
        // request.
        dealerId = SPUtil.getInstance().init(this, "Info").getInt("ID");
        Bundle b = getIntent().getExtras();
        // With no extras, no request is sent, so the list stays empty and pageIndex stays 1.
        if (b != null && b.size() > 0) {
            payway = b.getInt("payway");
            typeOne = b.getInt("orderType");
            settledate = b.getString("settledate");
            mPresenter.getIncomeListRequest(dealerId + "", settledate, pageIndex, pageSize, payway, typeOne);
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager lmMake = new LinearLayoutManager(this);
        lmMake.setOrientation(LinearLayoutManager.VERTICAL);
        rvAliIncomeList.setLayoutManager(lmMake);

        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        trAliIncomeList.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);
        trAliIncomeList.setBottomView(loadingView);
        initRefresh();
    }


    /**
     * MyfreshAdapter gets this activity as its RefreshListener and becomes the layout's refresh
     * listener; refresh and loadMore below are the RefreshListener methods it can call.
     */
    private void initRefresh() {
        MyfreshAdapter myfreshAdapter = new MyfreshAdapter();
        myfreshAdapter.Refresh(this);
        trAliIncomeList.setOnRefreshListener(myfreshAdapter);
    }

    @Override
    public void onItemClick(String headimg, String nikename, String code, String time, int type, double money, int payway, double customercouponmoney, double totalprice, double paymoney, double integralbuymoney) {
        // Copies the tapped row's fields into extras for OrderDetailsActivity; "desc" is a fixed
        // label, and payway here is the row's value, which shadows the field.
        Bundle b = new Bundle();
        b.putString("desc", "支付宝收入");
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
        ComActFun.nextAct4Flag(this, OrderDetailsActivity.class,b, null);

    }

    @Override
    public void refresh() {
        pageIndex=1;
        mPresenter.getIncomeListRefreshRequest(dealerId + "", settledate, pageIndex, pageSize, payway, typeOne);
    }

    @Override
    public void finishRefresh() {

    }

    /**
     * Example: after the first page pageIndex is 1, so page 2 is requested; if that request fails,
     * showErrorTip leaves pageIndex at 1 and the next pull requests page 2 again.
     */
    @Override
    public void loadMore() {
        // Requests the next page; pageIndex is increased only when a result arrives.
        mPresenter.getIncomeListlLoadmoreRequest(dealerId + "", settledate, pageIndex + 1, pageSize, payway, typeOne);
    }

    @Override
    public void finishLoadMore() {

    }

    /**
     * Builds a new adapter around the given list on each call, replacing any earlier one, and
     * registers this activity for row taps.
     */
    public void setData(List<DayNewOrderInfos> moneyList) {
        aliListAdapter = new AliInNewComeListAdapter(this, moneyList, typeOne);
        rvAliIncomeList.setAdapter(aliListAdapter);
        aliListAdapter.setOnAliIncomeClickListener(this);
    }

    @Override
    public void getIncome(List<IncomeInfo> object) {

    }

    @Override
    public void getIncomeList(List<DayNewOrderInfos> object) {
        // A null or empty first answer only shows the empty view and turns off load more; an
        // adapter set by an earlier answer keeps its rows.
        if (object != null) {
            if (object.size() > 0) {
                mAliIncomeList = object;
                setData(mAliIncomeList);
                llNobaby.setVisibility(View.GONE);
                trAliIncomeList.setEnableLoadmore(true);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trAliIncomeList.setEnableLoadmore(false);
            }
        } else {
            llNobaby.setVisibility(View.VISIBLE);
            trAliIncomeList.setEnableLoadmore(false);
        }
    }

    @Override
    public void getIncomeListRefresh(List<DayNewOrderInfos> object) {
        // Reuses the adapter when one exists so the list is swapped in place; both the success
        // path and showEmptyRefresh end the refresh animation.
        if (object != null) {
            if (object.size() > 0) {
                mAliIncomeList = object;
                llNobaby.setVisibility(View.GONE);
                trAliIncomeList.setEnableLoadmore(true);
                if (aliListAdapter != null) {
                    aliListAdapter.setData(mAliIncomeList);
                    aliListAdapter.notifyDataSetChanged();
                } else {
                    setData(mAliIncomeList);
                }
                trAliIncomeList.finishRefreshing();
            } else {
                showEmptyRefresh();
            }
        } else {
            showEmptyRefresh();
        }
    }

    /**
     * Swaps in a new empty list, so later load-more pages are appended to an empty list.
     */
    private void showEmptyRefresh() {
        llNobaby.setVisibility(View.VISIBLE);
        mAliIncomeList = new ArrayList<>();
        if (aliListAdapter != null) {
            aliListAdapter.setData(mAliIncomeList);
            aliListAdapter.notifyDataSetChanged();
        }
        trAliIncomeList.finishRefreshing();
    }

    @Override
    public void getIncomeListlLoadmore(List<DayNewOrderInfos> object) {
        if (object != null) {
            // pageIndex advances on any non-null answer, even an empty one: an empty page 3 leaves
            // pageIndex at 3 and turns off load more, and only a successful refresh resets it to 1
            // and turns load more back on.
            pageIndex++;
            if (object.size() == 0) {
                ToastUtil.showToast(this, "没有更多数据了");
                trAliIncomeList.setEnableLoadmore(false);
            } else {
                trAliIncomeList.setEnableLoadmore(true);
            }
            if (aliListAdapter != null) {
                mAliIncomeList.addAll(object);
                aliListAdapter.setData(mAliIncomeList);
                aliListAdapter.notifyDataSetChanged();
            } else {
                // With no adapter yet, the loaded page becomes the list shown by a new adapter.
                mAliIncomeList = object;
                setData(mAliIncomeList);
            }
        } else {
            // A null answer keeps the current list and gives it to the adapter again.
            aliListAdapter.setData(mAliIncomeList);
        }
        trAliIncomeList.finishLoadmore();
    }

    @Override
    public void showErrorTip(String msg) {
        // unbind in AliInComeListActivity_ViewBinding sets the bound views to null, so an error
        // arriving after that skips the layout calls and only shows the toast.
        if (trAliIncomeList != null) {
            trAliIncomeList.finishRefreshing();
            trAliIncomeList.finishLoadmore();
        }
        ToastUtils.toast(msg);
    }
}
