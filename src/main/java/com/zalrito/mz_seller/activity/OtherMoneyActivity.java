/*
 * Shows a dealer's cross-earnings summary and a paged list of bill records, and controls access to
 * withdrawal. On start it reads the dealer ID from the "Info" preferences and sends two signed
 * requests through the presenter: one for the summary and one for the first page of the list. The
 * presenter answers through the CrossBillContract.View callbacks below. Pull-to-refresh and
 * load-more events from the TwinklingRefreshLayout reach refresh and loadMore through
 * MyfreshAdapter; refresh resets pageIndex to 1, while load-more results advance it.
 * mCrossBillList and otherMoneyAdapter are shared by the three list callbacks, so an appended page
 * lands in the same list the adapter shows.
 */
package com.zalrito.mz_seller.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.MyfreshAdapter;
import com.zalrito.mz_seller.adapter.OtherMoneyAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.CrossBillListInfo;
import com.zalrito.mz_seller.bean.CrossBillMoneyInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.CrossBillContract;
import com.zalrito.mz_seller.mvp.model.CrossBillModel;
import com.zalrito.mz_seller.mvp.presenter.CrossBillPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.NetUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.dialog.ChooseDialog;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sobot.chat.utils.ToastUtil;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OtherMoneyActivity extends BaseActivity<CrossBillPresenter, CrossBillModel> implements CrossBillContract.View, MyfreshAdapter.RefreshListener {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tr_other_money)
    TwinklingRefreshLayout trOtherMoney;
    @BindView(R.id.rv_other_money)
    RecyclerView rvOtherMoney;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNobaby;
    @BindView(R.id.tv_take_money)
    TextView tvTakeMoney;
    @BindView(R.id.tv_limit_money)
    TextView tvLimitMoney;
    @BindView(R.id.tv_accumulative_money)
    TextView tvAccumulativeMoney;
    /**
     * Read from the launching intent; onClick allows withdrawal only when it is at least 365, and
     * it stays 0 when no extras were passed.
     */
    private double annualFee;
    private int dealerId;
    private int pageSize = 10;
    /**
     * pageSize is fixed at 10; pageIndex is the last page loaded, starting at 1.
     */
    private int pageIndex = 1;
    private OtherMoneyAdapter otherMoneyAdapter;
    private List<CrossBillListInfo> mCrossBillList;
    /**
     * Formats every amount to exactly three decimals, e.g. 12.5 becomes "12.500" and 3 becomes
     * "3.000".
     */
    private DecimalFormat df = new DecimalFormat("0.000");

    @Override
    public int getLayoutId() {
        return R.layout.activity_other_money;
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

        // The layout manager and the refresh header and footer are installed before data is
        // requested, so responses land on a ready RecyclerView; initRec runs last but only stores
        // annualFee, which is read on click.
        initRecyclerView();
        initRefresh();
        initData();
        initRec();
    }

    private void initRec() {

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.size() > 0) {
            annualFee = extras.getDouble("annualFee");
        }
    }

    private void initData() {
        // The same ID goes into the signed map and the request arguments; each signature covers
        // exactly the keys that request sends, so a changed parameter needs a matching map entry.
        dealerId = SPUtil.getInstance().init(this, "Info").getInt("ID");
        Map<String, String> mapB = new HashMap<>();
        mapB.put("dealerid", "" + dealerId);
        String signB = SignUtils.genSign(mapB);
        mPresenter.getCrossMoneyRequest(dealerId, signB);

        Map<String, String> mapA = new HashMap<>();
        mapA.put("dealerid", "" + dealerId);
        mapA.put("pageindex", "" + pageIndex);
        mapA.put("pagesize", "" + pageSize);
        String signA = SignUtils.genSign(mapA);
        // First page at pageIndex 1; its answer arrives in getCrossBill, which builds a fresh
        // adapter.
        mPresenter.getCrossBillRequest(dealerId, pageIndex, pageSize, signA);


    }

    private void initRefresh() {
        MyfreshAdapter adapter = new MyfreshAdapter();
        // MyfreshAdapter receives the layout's pull and load events and forwards them to this
        // activity's refresh and loadMore.
        adapter.Refresh(this);
        trOtherMoney.setOnRefreshListener(adapter);
    }

    private void initRecyclerView() {
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        //在TwinklingRefreshLayout中装入我们的头部布局，footerView
        trOtherMoney.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);
        trOtherMoney.setBottomView(loadingView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOtherMoney.setLayoutManager(linearLayoutManager);


    }

    /**
     * Installs a new layout manager and a new OtherMoneyAdapter over the given list on each call,
     * replacing whatever was shown before.
     */
    public void setData(List<CrossBillListInfo> crossBillList) {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvOtherMoney.setLayoutManager(manager);
        otherMoneyAdapter = new OtherMoneyAdapter(this, crossBillList);
        rvOtherMoney.setAdapter(otherMoneyAdapter);
    }

    @Override
    public void refresh() {
        // Resetting to 1 makes the next loadMore ask for page 2 again, after the refreshed first
        // page replaces the list.
        pageIndex = 1;

        Map<String, String> mapA = new HashMap<>();
        mapA.put("dealerid", "" + dealerId);
        mapA.put("pageindex", "" + pageIndex);
        mapA.put("pagesize", "" + pageSize);
        String signA = SignUtils.genSign(mapA);
        // The list answer comes back through getCrossBillRefresh, which also stops the refresh
        // spinner; the summary is reloaded too so both panels stay in step.
        mPresenter.getCrossBillRefreshRequest(dealerId, pageIndex, pageSize, signA);

        Map<String, String> mapB = new HashMap<>();
        mapB.put("dealerid", "" + dealerId);
        String signB = SignUtils.genSign(mapB);
        mPresenter.getCrossMoneyRequest(dealerId, signB);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void loadMore() {
        // Requests the next page; pageIndex is increased only when a result arrives.
        Map<String, String> mapA = new HashMap<>();
        mapA.put("dealerid", "" + dealerId);
        mapA.put("pageindex", "" + (pageIndex + 1));
        mapA.put("pagesize", "" + pageSize);
        String signA = SignUtils.genSign(mapA);
        mPresenter.getCrossBillLoadMoreRequest(dealerId, pageIndex + 1, pageSize, signA);
    }

    @Override
    public void finishLoadMore() {

    }

    @OnClick(R.id.tv_take)
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_take:
                boolean networkAvailable = NetUtils.isNetworkAvailable(this);
                if (networkAvailable) {

                    // Compares against the annualFee passed in by the caller; below 365 a dialog
                    // offers the PayVipActivity route instead of withdrawal.
                    if (annualFee >= 365) {
                        Bundle bi = new Bundle();
                        bi.putInt("drawType", 2);
                        // drawType 2 is passed to WithdrawMoneyActivity in the bundle.
                        ComActFun.nextAct4Flag(this, WithdrawMoneyActivity.class, bi, null);
                    } else {
                        final ChooseDialog chooseDialog = new ChooseDialog(this);
                        chooseDialog.setContent("暂无权限，请升级会员");
                        chooseDialog.show(new ChooseDialog.onClick() {
                            @Override
                            public void setOk(ChooseDialog dialog) {
                                ComActFun.nextAct2Res(OtherMoneyActivity.this, PayVipActivity.class);
                                dialog.dismiss();
                            }

                            @Override
                            public void setCancle(ChooseDialog dialog) {
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    ToastUtil.showToast(this, "网络连接不可用");
                }
                break;
        }

    }

    @Override
    public void showErrorTip(String msg) {
        // Any failed request stops both spinners, since the error message does not say which
        // request failed.
        trOtherMoney.finishRefreshing();
        trOtherMoney.finishLoadmore();
        ToastUtils.toast(msg);
    }

    @Override
    public void getCrossMoney(CrossBillMoneyInfo info) {

        if (info != null) {
            // Example: a surplus of 8.5 shows as "可提跨界收益 8.500元"; null info leaves the three
            // labels unchanged.
            double surplus_crossMoney = info.getSurplus_CrossMoney();
            double limit_crossMoney = info.getLimit_CrossMoney();
            double total_crossMoney = info.getTotal_CrossMoney();

            tvLimitMoney.setText("" + df.format(limit_crossMoney));
            tvAccumulativeMoney.setText("" + df.format(total_crossMoney));
            tvTakeMoney.setText("可提跨界收益 " + df.format(surplus_crossMoney) + "元");
        }
    }

    @Override
    public void getCrossBill(List<CrossBillListInfo> info) {

        if (info != null) {
            mCrossBillList = info;
            setData(mCrossBillList);
            // An empty first page shows the empty placeholder and turns off load-more, since there
            // is nothing to page past.
            if (mCrossBillList.size() > 0) {
                llNobaby.setVisibility(View.GONE);
                trOtherMoney.setEnableLoadmore(true);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trOtherMoney.setEnableLoadmore(false);
            }
        }
    }

    @Override
    public void getCrossBillRefresh(List<CrossBillListInfo> info) {

        if (info != null) {
            mCrossBillList = info;
            if (mCrossBillList.size() > 0) {
                llNobaby.setVisibility(View.GONE);
                trOtherMoney.setEnableLoadmore(true);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trOtherMoney.setEnableLoadmore(false);
            }
            // Reuses the existing adapter when there is one so the list updates in place;
            // otherwise one is created.
            if (otherMoneyAdapter != null) {
                otherMoneyAdapter.setData(mCrossBillList);
                otherMoneyAdapter.notifyDataSetChanged();
            } else {
                setData(mCrossBillList);
            }
            // The spinner is stopped here only for a non-null result; failures stop it in
            // showErrorTip.
            trOtherMoney.finishRefreshing();
        }
    }

    @Override
    public void getCrossBillLoadMore(List<CrossBillListInfo> info) {

        if (info != null) {
            // pageIndex advances on every non-null answer, even an empty one. Example: after the
            // first page pageIndex is 1, loadMore asks for page 2, and this sets pageIndex to 2 so
            // the next loadMore asks for 3.
            pageIndex++;
            if (otherMoneyAdapter != null) {
                if (info.size() > 0) {
                    // Appends to the list the adapter already holds, so the earlier pages stay
                    // shown.
                    mCrossBillList.addAll(info);
                    otherMoneyAdapter.setData(mCrossBillList);
                    otherMoneyAdapter.notifyDataSetChanged();
                    trOtherMoney.setEnableLoadmore(true);
                } else {
                    // An empty page ends paging: load-more stays disabled until a refresh or
                    // first-page result with rows enables it again.
                    ToastUtils.toast("没有更多数据了");
                    trOtherMoney.setEnableLoadmore(false);
                }
            } else {
                // With no adapter yet, the loaded page becomes the list shown by a new adapter.
                mCrossBillList = info;
                setData(mCrossBillList);
            }
            trOtherMoney.finishLoadmore();
        }
    }
    @Override
    public void postRefresh(){
            dealerId = SPUtil.getInstance().init(this, "Info").getInt("ID");
            Map<String, String> mapB = new HashMap<>();
            mapB.put("dealerid", "" + dealerId);
            String signB = SignUtils.genSign(mapB);
            mPresenter.getCrossMoneyRequest(dealerId, signB);


    }
}
