/*
 * Shows a dealer's newly added members as a paged list that supports pull-to-refresh and
 * load-more. initView sets up the refresh layout and the list, then initData reads the dealer id
 * from the "Info" preferences and asks the presenter for page 1. The presenter answers through
 * three callbacks: getNewVipInfo for the first load, getNewVipInfoRefresh for a pull-down and
 * getNewVipInfoLoadmore for a pull-up, with showErrorTip for any failure. pageIndex, dealerId,
 * mVipnewList and the adapter are shared by these paths.
 */
package com.zalrito.mz_seller.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.ManagementVipAdapter;
import com.zalrito.mz_seller.adapter.MyfreshAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.ViplistInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.VipNewlListContract;
import com.zalrito.mz_seller.mvp.model.VipNewListModel;
import com.zalrito.mz_seller.mvp.presenter.VipNewListPresenter;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.TimeUtils;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理商的新增会员
 */
public class ManagementVipActivity extends BaseActivity<VipNewListPresenter, VipNewListModel> implements VipNewlListContract.View, MyfreshAdapter.RefreshListener {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tr_management_vip)
    TwinklingRefreshLayout trManagementVip;
    @BindView(R.id.rv_management_vip)
    RecyclerView rvManagementVip;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNobaby;

    /**
     * Number of the last page shown, starting at 1; refresh sets it back to 1 and each load-more
     * result that arrives adds one.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    /**
     * Read once in initData and reused by refresh and loadMore, so those requests depend on
     * initData having run.
     */
    private int dealerId;


    /**
     * The list currently handed to the adapter; load-more appends each new page to it.
     */
    private List<ViplistInfo.ResultsBean> mVipnewList;
    private ManagementVipAdapter managementVipAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_management_vip;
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
        // The layout and list are prepared before initData sends the first request, so its result
        // finds the views ready.
        initRecyclerView();
        initRefresh();
        initData();
    }

    private void initRecyclerView() {
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        trManagementVip.setHeaderView(headerView);
        //设置底部加载样式
        LoadingView loadingView = new LoadingView(this);
        trManagementVip.setBottomView(loadingView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvManagementVip.setLayoutManager(linearLayoutManager);

    }


    private void initData() {
        startProgressDialog("正在加载...");
        // The dealer id comes from the "Info" preferences under the key "ID".
        dealerId = SPUtil.getInstance().init(mContext, "Info").getInt("ID");
        mPresenter.getNewVipInfoRequest(dealerId, pageIndex, pageSize);

    }

    /**
     * Holds the date of each entry created today; its size is the count passed to the adapter.
     */
    private List<String> mList = new ArrayList<>();

    /**
     * Counts the entries whose date part equals TimeUtils.getCurrentData(), then builds a new
     * adapter from the list and that count and sets it on the RecyclerView, replacing any earlier
     * adapter.
     */
    public void setData(List<ViplistInfo.ResultsBean> vipnewList) {
        for (int i = 0; i < vipnewList.size(); i++) {
            String creatTime = vipnewList.get(i).getTime();
            // The date part is the text before the first space of the time string, so each time is
            // expected to contain a space; without one indexOf returns -1 and substring throws.
            String times = creatTime.substring(0, creatTime.indexOf(" "));
            if (TextUtils.equals(times, TimeUtils.getCurrentData())) {
                mList.add(times);
            }
        }
        int vipNew = mList.size();
        managementVipAdapter = new ManagementVipAdapter(ManagementVipActivity.this, vipnewList, vipNew);
        rvManagementVip.setAdapter(managementVipAdapter);

    }

    private void initRefresh() {
        //设置友好的下拉刷新，上拉加载，监听
        MyfreshAdapter adapter = new MyfreshAdapter();
        // This activity is passed to the refresh adapter as its listener, and that adapter becomes
        // the layout's refresh listener, so pull gestures end up in refresh and loadMore.
        adapter.Refresh(this);
        trManagementVip.setOnRefreshListener(adapter);

    }

    @Override
    public void refresh() {
        pageIndex = 1;
        mPresenter.getNewVipInfoRefreshRequest(dealerId, pageIndex, pageSize);

    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void loadMore() {
        // Requests the next page; pageIndex is increased only when a result arrives.
        mPresenter.getNewVipInfoLoadmoreRequest(dealerId, pageIndex + 1, pageSize);

    }

    @Override
    public void finishLoadMore() {

    }

    /**
     * Ends the dialog and both the refresh and the load-more indicators, whichever request failed,
     * so the layout is not left spinning.
     */
    @Override
    public void showErrorTip(String msg) {
        stopProgressDialog();
        trManagementVip.finishRefreshing();
        trManagementVip.finishLoadmore();
        ToastUtils.toast(msg);
    }

    @Override
    public void getNewVipInfo(ViplistInfo info) {
        stopProgressDialog();
        if (info != null) {
            mVipnewList = info.getResults();
            setData(mVipnewList);
            // An empty first page shows the "no data" view and turns off load-more, since there is
            // nothing to continue from.
            if (mVipnewList.size() > 0) {
                llNobaby.setVisibility(View.GONE);
                trManagementVip.setEnableLoadmore(true);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trManagementVip.setEnableLoadmore(false);
            }
        }

    }

    /**
     * A refresh replaces the whole list with the new page 1 instead of appending.
     */
    @Override
    public void getNewVipInfoRefresh(ViplistInfo info) {
        if (info != null) {
            mVipnewList = info.getResults();
            if (mVipnewList.size() > 0) {
                llNobaby.setVisibility(View.GONE);
                trManagementVip.setEnableLoadmore(true);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trManagementVip.setEnableLoadmore(false);
            }
            // An existing adapter is refilled in place; only when none exists yet is a new one
            // built through setData.
            if (managementVipAdapter != null) {
                managementVipAdapter.setData(mVipnewList);
                managementVipAdapter.notifyDataSetChanged();
            } else {
                setData(mVipnewList);
            }
            trManagementVip.finishRefreshing();
        }
    }

    @Override
    public void getNewVipInfoLoadmore(ViplistInfo info) {
        if (info != null) {
            pageIndex++;
            if (managementVipAdapter != null) {
                // An empty page leaves the list as it is and only tells the user there is no more
                // data.
                if (info.getResults().size() > 0) {
                    mVipnewList.addAll(info.getResults());
                    managementVipAdapter.setData(mVipnewList);
                    managementVipAdapter.notifyDataSetChanged();
                    trManagementVip.setEnableLoadmore(true);
                } else {
                    ToastUtils.toast("没有更多数据了");
                }
            } else {
                // With no adapter yet, the loaded page becomes the list shown by a new adapter.
                mVipnewList = info.getResults();
                setData(mVipnewList);
            }
            trManagementVip.finishLoadmore();
        }

    }
}
