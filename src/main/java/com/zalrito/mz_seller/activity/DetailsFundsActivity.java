/*
 * Shows a dealer's fund records as a paged list with pull-to-refresh and load-more. The dealer id
 * comes from the "Info" preferences; initView requests page 1 with 10 records per page and shows a
 * loading dialog. MyfreshAdapter reports gestures back through refresh and loadMore. The presenter
 * answers with getAccountRecord, getAccountRecordRefresh or getAccountRecordMore, which update the
 * shared record list and adapter, show the empty hint when needed, and turn load-more on or off.
 * pageIndex tracks the last page loaded.
 */
package com.zalrito.mz_seller.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.AccountRecordAdapter;
import com.zalrito.mz_seller.adapter.MyfreshAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.AccountRecordInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.AccountRecordContract;
import com.zalrito.mz_seller.mvp.model.AccountRecordModel;
import com.zalrito.mz_seller.mvp.presenter.AccountRecordPresenter;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

/**
 * Description: 资金明细界面
 */

public class DetailsFundsActivity extends BaseActivity<AccountRecordPresenter, AccountRecordModel> implements AccountRecordContract.View, MyfreshAdapter.RefreshListener {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar; //自定义标题
    @BindView(R.id.tr_funds)
    TwinklingRefreshLayout trFunds; //刷新
    @BindView(R.id.rv_funds)
    RecyclerView rvFunds;   //列表
    @BindView(R.id.ll_nobaby)
    LinearLayout llNobaby;  //无数据提示
    private AccountRecordAdapter accountRecordAdapter;
    private List<AccountRecordInfo> mAccountRecordList;   //资金明细数据
    /**
     * The last page loaded: refresh sets it back to 1, and each non-null load-more result adds
     * one.
     */
    private int pageIndex = 1;   //页数
    private int pageSize = 10; //每页多少条
    private int dealerId;   //经销商ID

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_funds;
    }

    @Override
    public void initView() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        initRecyclerView();
        initRefresh();
        // The request is sent before the dialog appears; either getAccountRecord or showErrorTip
        // closes it.
        initData();
        startProgressDialog("正在加载...");
    }

    //初始化刷新
    private void initRefresh() {
        // Registers this activity with the adapter so the layout's refresh and load-more gestures
        // reach refresh and loadMore.
        MyfreshAdapter myfreshAdapter = new MyfreshAdapter();
        myfreshAdapter.Refresh(this);
        trFunds.setOnRefreshListener(myfreshAdapter);
    }

    //从sp中获取经销商ID并请求数据
    private void initData() {
        // Reads the dealer id stored under "ID" and asks for the first page of records.
        dealerId = SPUtil.getInstance().init(mContext, "Info").getInt("ID");
        mPresenter.getAccountRecordRequest(dealerId, pageIndex, pageSize);
    }

    //初始列表视图
    private void initRecyclerView() {
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        // An ARGB colour for the pull header's text.
        headerView.setTextColor(0xff745D5C);
        trFunds.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        trFunds.setBottomView(loadingView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFunds.setLayoutManager(layoutManager);
    }

    //设置数据
    public void setData(List<AccountRecordInfo> accountRecordInfoList) {
        // Each call installs a new adapter over the given list; the refresh and load-more paths
        // reuse the adapter once one exists.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvFunds.setLayoutManager(layoutManager);
        accountRecordAdapter = new AccountRecordAdapter(this, accountRecordInfoList);
        rvFunds.setAdapter(accountRecordAdapter);
    }


    /**
     * Any of the three requests can fail, so this closes the dialog and both refresh indicators.
     */
    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
        stopProgressDialog();
        trFunds.finishRefreshing();
        trFunds.finishLoadmore();
    }

    @Override
    public void getAccountRecord(List<AccountRecordInfo> info) {
        stopProgressDialog();
        if (info != null) {
            mAccountRecordList = info;
            setData(mAccountRecordList);
            if (mAccountRecordList.size() > 0) {
                llNobaby.setVisibility(View.GONE);
                trFunds.setEnableLoadmore(true);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trFunds.setEnableLoadmore(false);
            }
        }
    }

    @Override
    public void getAccountRecordRefresh(List<AccountRecordInfo> info) {
        if (info != null) {
            mAccountRecordList = info;
            if (mAccountRecordList.size() > 0) {
                llNobaby.setVisibility(View.GONE);
                trFunds.setEnableLoadmore(true);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trFunds.setEnableLoadmore(false);
            }
            // Reuses the existing adapter when there is one, so the refreshed rows replace the old
            // ones in place.
            if (accountRecordAdapter != null) {
                accountRecordAdapter.setData(mAccountRecordList);
                accountRecordAdapter.notifyDataSetChanged();
            } else {
                setData(mAccountRecordList);
            }
            // The refresh indicator is closed only for a non-null result.
            trFunds.finishRefreshing();
        }

    }

    @Override
    public void getAccountRecordMore(List<AccountRecordInfo> info) {
        if (info != null) {
            // The page counter goes up for every non-null result, including an empty page. For
            // example, with pageIndex at 1, loadMore asks for page 2, and the result sets
            // pageIndex to 2, so the next request asks for page 3. An empty page shows a toast and
            // turns off load-more.
            pageIndex++;
            if (accountRecordAdapter != null) {
                if (info.size() > 0) {
                    mAccountRecordList.addAll(info);
                    accountRecordAdapter.setData(mAccountRecordList);
                    accountRecordAdapter.notifyDataSetChanged();
                    trFunds.setEnableLoadmore(true);
                } else {
                    ToastUtils.toast("没有更多数据了");
                    trFunds.setEnableLoadmore(false);
                }
            } else {
                // With no adapter yet, the loaded page becomes the list shown by a new adapter.
                mAccountRecordList = info;
                setData(mAccountRecordList);
            }

            trFunds.finishLoadmore();
        }
    }

    @Override
    public void refresh() {
        // Restarting at page 1 means the next load-more asks for page 2 again.
        pageIndex = 1;
        mPresenter.getAccountRecordRefreshRequest(dealerId, pageIndex, pageSize);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void loadMore() {
        // Requests the next page; pageIndex is increased only when a result arrives.
        mPresenter.getAccountRecordMoreRequest(dealerId, pageIndex + 1, pageSize);
    }

    @Override
    public void finishLoadMore() {

    }
}
