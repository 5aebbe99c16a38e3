/*
 * Shows the people who received one red packet, identified by the recordId from the intent, as a
 * paged list inside a pull-to-refresh layout. Data comes from the presenter through three request
 * kinds: first load, refresh and load more. Each kind is answered by its own callback, while
 * showErrorTip serves all three. mRecipientsList and pageIndex are the shared state: a refresh
 * resets to page 1 and replaces the list, and load more appends to it. An empty first load or
 * refresh shows the empty view and turns off load more.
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
import com.zalrito.mz_seller.adapter.RedRecipientsAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.RedCustomerInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.RedCustomerContract;
import com.zalrito.mz_seller.mvp.model.RedCustomerModel;
import com.zalrito.mz_seller.mvp.presenter.RedCustomerPresenter;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

public class RedRecipientsActivity extends BaseActivity<RedCustomerPresenter, RedCustomerModel> implements RedCustomerContract.View, MyfreshAdapter.RefreshListener {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tr_red_bag)
    TwinklingRefreshLayout trRedBag;
    @BindView(R.id.rv_red_bag)
    RecyclerView rvRedBag;
    /**
     * Read from the intent in recData; it stays 0 when the extras are absent.
     */
    private int recordId;//红包id
    /**
     * The first request and refresh both start at page 1.
     */
    private int pageIndex = 1;
    /**
     * Ten items per request, for every request kind.
     */
    private int pageSize = 10;
    private List<RedCustomerInfo> mRecipientsList;
    private RedRecipientsAdapter redRecipientsAdapter;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNobaby;

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_recipients;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter before any request is made.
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
        // recData must run before initData so the first request carries the recordId; the progress
        // dialog opened last is closed by getRedCustomer or showErrorTip.
        initRecyclerView();
        initRefresh();
        recData();
        initData();
        startProgressDialog("正在加载...");
    }

    private void recData() {
        Bundle b = getIntent().getExtras();
        if (b != null && b.size() > 0) {
            recordId = b.getInt("recordId");
        }
    }

    private void initRecyclerView() {
        // The header and footer are the pull indicators shown while refreshing and while loading
        // more.
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        trRedBag.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        trRedBag.setBottomView(loadingView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRedBag.setLayoutManager(linearLayoutManager);
    }

    private void initData() {
        mPresenter.getRedCustomerRequest(recordId, pageIndex, pageSize);
    }

    private void initRefresh() {
        MyfreshAdapter adapter = new MyfreshAdapter();
        // Registers this activity with the adapter, which is then installed as the layout's
        // refresh listener.
        adapter.Refresh(this);
        trRedBag.setOnRefreshListener(adapter);
    }

    public void setData(List<RedCustomerInfo> infoList) {
        // Installs a new layout manager and a new adapter on each call, replacing any earlier
        // adapter.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        rvRedBag.setLayoutManager(linearLayoutManager1);
        redRecipientsAdapter = new RedRecipientsAdapter(this, infoList);
        rvRedBag.setAdapter(redRecipientsAdapter);
    }

    @Override
    public void refresh() {
        // A refresh always starts over at page 1 and, on success, replaces the whole list.
        pageIndex = 1;
        mPresenter.getRedCustomerRefreshRequest(recordId, pageIndex, pageSize);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void loadMore() {
        // Requests the next page; pageIndex is increased only when a result arrives.
        mPresenter.getRedCustomerMoreRequest(recordId, pageIndex + 1, pageSize);
    }

    @Override
    public void finishLoadMore() {

    }

    @Override
    public void showErrorTip(String msg) {
        // One handler serves all three request kinds, so it stops every indicator that might be
        // showing.
        stopProgressDialog();
        trRedBag.finishRefreshing();
        trRedBag.finishLoadmore();
        ToastUtils.toast(msg);
    }

    @Override
    public void getRedCustomer(List<RedCustomerInfo> info) {
        stopProgressDialog();
        // A null list leaves the screen unchanged apart from closing the dialog.
        if (info != null) {
            mRecipientsList = info;
            setData(mRecipientsList);
            if (mRecipientsList.size() > 0) {
                llNobaby.setVisibility(View.GONE);
                trRedBag.setEnableLoadmore(true);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trRedBag.setEnableLoadmore(false);
            }
        }
    }

    @Override
    public void getRedCustomerRefresh(List<RedCustomerInfo> info) {
        if (info != null) {
            mRecipientsList = info;
            if (mRecipientsList.size() > 0) {
                llNobaby.setVisibility(View.GONE);
                trRedBag.setEnableLoadmore(true);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trRedBag.setEnableLoadmore(false);
            }

            // Reuses the adapter when one exists; otherwise it builds one the way the first load
            // does.
            if (redRecipientsAdapter != null) {
                redRecipientsAdapter.setData(mRecipientsList);
                redRecipientsAdapter.notifyDataSetChanged();
            } else {
                setData(mRecipientsList);
            }
            trRedBag.finishRefreshing();
        }
    }

    @Override
    public void getRedCustomerMore(List<RedCustomerInfo> info) {
        if (info != null) {
            // The page counts as loaded even when it is empty. For example, after page 1 a load
            // more asks for 2 and sets pageIndex to 2, and the next asks for 3.
            pageIndex++;
            if (redRecipientsAdapter != null) {
                if (info.size() > 0) {
                    // Appends to the list held from the last first load or refresh, then hands
                    // that list back to the adapter.
                    mRecipientsList.addAll(info);
                    redRecipientsAdapter.setData(mRecipientsList);
                    redRecipientsAdapter.notifyDataSetChanged();
                    trRedBag.setEnableLoadmore(true);
                } else {
                    // An empty page leaves load more enabled and only shows the toast.
                    ToastUtils.toast("没有更多数据了");
                }
            } else {
                // With no adapter yet, the loaded page becomes the list shown by a new adapter.
                mRecipientsList = info;
                setData(mRecipientsList);
            }
            trRedBag.finishLoadmore();
        }
    }
}
