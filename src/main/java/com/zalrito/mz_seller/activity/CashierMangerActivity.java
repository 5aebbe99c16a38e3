/*
 * Shows the dealer's cashiers in a pull-to-refresh list, and lets the user delete a cashier or
 * open the add-cashier screen. initView reads the dealer id from the "Info" preferences, sets up
 * the refresh header and a vertical layout, and then sends the first list request behind a
 * progress dialog. The presenter answers through getCashier for full loads, getCashierRefreshList
 * for pull-down refreshes, getDeleteCashier after a deletion, and showErrorTip on failure.
 * mCashierlist holds the latest list delivered, minus any rows removed locally, and the adapter is
 * rebuilt or updated from it.
 */
package com.zalrito.mz_seller.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.CashierManagerAdapter;
import com.zalrito.mz_seller.adapter.MyfreshAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.CashierInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.CashierContract;
import com.zalrito.mz_seller.mvp.model.CashierModel;
import com.zalrito.mz_seller.mvp.presenter.CashierPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.dialog.RemoveCashierDialog;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

public class CashierMangerActivity extends BaseActivity<CashierPresenter, CashierModel> implements CashierContract.View,
        CashierManagerAdapter.OnRemoveClickListener, MyfreshAdapter.RefreshListener {

    @BindView(R.id.tr_cashier_manager)
    TwinklingRefreshLayout trCashier;
    @BindView(R.id.rv_cashier_manager)
    RecyclerView rvCashier;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNobaby;
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;

    /**
     * Dealer id sent with every list request; it is 0 when the "Info" preferences have no "ID"
     * entry.
     */
    private int dealerId;

    private List<CashierInfo> mCashierlist;
    private CashierManagerAdapter cashierManagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cashier_manager;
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


        // This must run before initData, because the first request sends dealerId.
        dealerId = SPUtil.getInstance().init(this, "Info").getInt("ID", 0);
        mCashierlist = new ArrayList<CashierInfo>();
        initRefresh();
        initRecyclerView();
        initData();
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        MyfreshAdapter adapter = new MyfreshAdapter();
        // This activity is handed to the adapter as its RefreshListener, and the adapter then
        // becomes the layout's refresh listener.
        adapter.Refresh(this);
        trCashier.setOnRefreshListener(adapter);
    }


    /**
     * 请求数据
     */
    private void initData() {
        // The dialog is closed by getCashier or by showErrorTip, whichever the presenter calls.
        startProgressDialog("正在加载...");
        mPresenter.getCashierListRequest(dealerId);
    }


    /**
     * 获取到数据.
     */
    public void setData(List<CashierInfo> cashierlist) {
        // Each call builds a new adapter and re-attaches the remove listener, so any earlier
        // adapter is dropped.
        cashierManagerAdapter = new CashierManagerAdapter(this, cashierlist);
        rvCashier.setAdapter(cashierManagerAdapter);
        cashierManagerAdapter.setOnRemoveClickListener(this);

    }

    private void initRecyclerView() {
        final SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        // Opaque ARGB colour (alpha 0xff) for the header's text.
        headerView.setTextColor(0xff745D5C);
        trCashier.setHeaderView(headerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCashier.setLayoutManager(linearLayoutManager);
    }

    @OnClick({R.id.tv_add_clerk})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_clerk:
                ComActFun.nextAct2Res(this, AddCashierActivity.class);
                break;
        }
    }

    @Override
    public void onItemClick(final int position, String name, final int cashierId) {
        // The name is wrapped in a font tag so the dialog can show it in red inside the
        // confirmation text.
        String s = "您确定删除收银员<font color='#FF454E'>" + name + "</font>吗？";
        RemoveCashierDialog removeCashierDialog = new RemoveCashierDialog(this, s);
        removeCashierDialog.show(new RemoveCashierDialog.onClick() {
            @Override
            public void setOk(RemoveCashierDialog dialog) {
                // 删除收银员网络请求
                mPresenter.getDeleteCashierRequest(cashierId);
                // The row is removed locally as soon as the request is sent, without waiting for
                // getDeleteCashier. position is the index the adapter reported when the row was
                // tapped.
                mCashierlist.remove(position);
                cashierManagerAdapter.notifyItemRemoved(position);
                cashierManagerAdapter.notifyDataSetChanged();
                dialog.dismiss();
            }

            @Override
            public void setCancle(RemoveCashierDialog dialog) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void showErrorTip(String msg) {
        // Stops both the load dialog and the pull-down animation, since the error may answer
        // either kind of request.
        stopProgressDialog();
        trCashier.finishRefreshing();
        ToastUtils.toast(msg);
    }

    @Override
    public void getCashier(List<CashierInfo> info) {
        stopProgressDialog();
        // A null list leaves the screen unchanged. An empty list shows the llNobaby placeholder in
        // place of rows.
        if (info != null) {
            mCashierlist = info;
            setData(mCashierlist);
            if (mCashierlist.size() > 0) {
                llNobaby.setVisibility(View.GONE);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
            }
            // Only pull-down refresh is used, so load-more is switched off after each successful
            // load.
            trCashier.setEnableLoadmore(false);
        }
    }

    @Override
    public void getAddCashier(Object info) {

    }

    /**
     * 刷新列表数据
     *
     * @param info
     */
    @Override
    public void getCashierRefreshList(List<CashierInfo> info) {
        // The animation ends before the result is checked, so it stops even when info is null.
        trCashier.finishRefreshing();
        if (info != null) {
            mCashierlist = info;
            if (mCashierlist.size() > 0) {
                llNobaby.setVisibility(View.GONE);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
            }
            // The adapter is still null if no full load has succeeded, for example when the first
            // request failed; in that case one is built here.
            if (cashierManagerAdapter != null) {
                cashierManagerAdapter.setData(mCashierlist);
                cashierManagerAdapter.notifyDataSetChanged();
            } else {
                setData(mCashierlist);
            }

            trCashier.setEnableLoadmore(false);
        }
    }

    @Override
    public void getDeleteCashier(Object info) {
        // This only confirms the deletion, because the row was already taken out in onItemClick.
        ToastUtils.toast("删除成功");
    }

    @Override
    public void postRefresh() {
        // Re-runs the full list request. Its answer comes back through getCashier, not
        // getCashierRefreshList.
        mPresenter.getCashierListRequest(dealerId);
    }


    /**
     * 下拉刷新请求
     *
     */
    @Override
    public void refresh() {
        // Pull-down request. Its answer arrives in getCashierRefreshList, which also ends the
        // refresh animation.
        mPresenter.getCashierRefreshListRequest(dealerId);

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void loadMore() {

    }

    @Override
    public void finishLoadMore() {

    }

}
