/*
 * Lists the union dealers linked to the signed-in dealer in a paged pull-to-refresh list, and lets
 * the user cancel a union or open its details. initData requests the first page behind a progress
 * dialog. The presenter answers through getUnionDealer, getUnionDealerRefresh or
 * getUnionDealerLoadmore, which share pageIndex, mBusinessList and businessAdapter. Confirming a
 * cancel removes the row at once and sends the request; getUnionCancle then posts "cancleUnion"
 * through mRxManager.
 */
package com.zalrito.mz_seller.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.BusinessAdapter;
import com.zalrito.mz_seller.adapter.MyfreshAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.UnionDealerInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.UnionDealerContract;
import com.zalrito.mz_seller.mvp.model.UnionDealerModel;
import com.zalrito.mz_seller.mvp.presenter.UnionDealerPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.dialog.ChooseDialog;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.sobot.chat.utils.ToastUtil;

import java.util.List;

public class BusinessActivity extends BaseActivity<UnionDealerPresenter, UnionDealerModel> implements UnionDealerContract.View, MyfreshAdapter.RefreshListener, BusinessAdapter.OnUnionClickListener {
    /**
     * Last page whose result has arrived; refresh and postRefresh set it back to 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tr_business)
    TwinklingRefreshLayout trBusiness;
    @BindView(R.id.rv_business)
    RecyclerView rvBusiness;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNobaby;
    private BusinessAdapter businessAdapter;
    private List<UnionDealerInfo.ResultsBean> mBusinessList;
    private int dealerId;
    private int unionid;
    private int pos;


    @Override
    public int getLayoutId() {
        return R.layout.activity_business;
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
        // The header, footer and layout manager are set before initData sends the first request.
        initRecyclerView();
        initRefresh();
        initData();
    }

    private void initData() {
        // Only getUnionDealer or showErrorTip closes this dialog, so it belongs to the first-page
        // request and to postRefresh, which also goes through here.
        startProgressDialog("正在加载...");
        dealerId = SPUtil.getInstance().init(mContext, "Info").getInt("ID");
        mPresenter.getUnionDealerRequest(dealerId, pageIndex, pageSize);
    }

    private void initRecyclerView() {
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        trBusiness.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);
        trBusiness.setBottomView(loadingView);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvBusiness.setLayoutManager(linearLayoutManager);
    }

    /**
     * Builds a new adapter around the given list on each call and registers this activity for
     * cancel and detail taps.
     */
    public void setData(List<UnionDealerInfo.ResultsBean> businessList) {
        businessAdapter = new BusinessAdapter(this, businessList);
        rvBusiness.setAdapter(businessAdapter);
        businessAdapter.setOnUnionClickListener(this);
    }

    private void initRefresh() {
        MyfreshAdapter myfreshAdapter = new MyfreshAdapter();
        myfreshAdapter.Refresh(this);
        trBusiness.setOnRefreshListener(myfreshAdapter);
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        mPresenter.getUnionDealerRefreshRequest(dealerId, pageIndex, pageSize);
    }

    @Override
    public void finishRefresh() {

    }

    @Override
    public void loadMore() {
        // Requests the next page; pageIndex is increased only when a result arrives.
        mPresenter.getUnionDealerLoadmoreRequest(dealerId, pageIndex + 1, pageSize);
    }

    @Override
    public void finishLoadMore() {

    }


    @Override
    public void getUnionDealer(UnionDealerInfo info) {
        stopProgressDialog();
        // A null answer only closes the dialog; the list and the empty view stay as they were.
        if (info != null) {
            mBusinessList = info.getResults();
            setData(mBusinessList);
            if (mBusinessList.size() > 0) {
                llNobaby.setVisibility(View.GONE);
                trBusiness.setEnableLoadmore(true);
            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trBusiness.setEnableLoadmore(false);
            }
        }
    }

    @Override
    public void getUnionDealerRefresh(UnionDealerInfo info) {
        if (info != null) {
            mBusinessList = info.getResults();
            if (mBusinessList.size() > 0) {
                llNobaby.setVisibility(View.GONE);
                trBusiness.setEnableLoadmore(true);

            } else {
                llNobaby.setVisibility(View.VISIBLE);
                trBusiness.setEnableLoadmore(false);
            }
            // Reuses the adapter when one exists, so the new list is swapped in without creating
            // another adapter.
            if (businessAdapter != null) {
                businessAdapter.setData(mBusinessList);
                businessAdapter.notifyDataSetChanged();
            } else {
                setData(mBusinessList);
            }
            trBusiness.finishRefreshing();
        }

    }

    @Override
    public void getUnionDealerLoadmore(UnionDealerInfo info) {
        if (info != null) {
            // pageIndex advances on any non-null answer, even an empty one, and this method does
            // not turn load more off: with pageIndex 2, an empty page 3 sets it to 3, and the next
            // pull requests page 4.
            pageIndex++;
            if (businessAdapter != null) {
                if (info.getResults().size() > 0) {
                    mBusinessList.addAll(info.getResults());
                    businessAdapter.setData(mBusinessList);
                    businessAdapter.notifyDataSetChanged();
                    trBusiness.setEnableLoadmore(true);
                } else {
                    ToastUtils.toast("没有更多数据了");
                }
            } else {
                // With no adapter yet, the loaded page becomes the list shown by a new adapter.
                mBusinessList = info.getResults();
                setData(mBusinessList);
            }
            trBusiness.finishLoadmore();
        }
    }

    /**
     * Only shows a toast; onItemClick has already removed the row.
     */
    @Override
    public void getUnionCancle(Object info) {
        ToastUtils.toast("已取消联盟");
        //通知联盟商家刷新列表
        mRxManager.post("cancleUnion", null);
    }

    /**
     * Reloads from the first page.
     */
    @Override
    public void postRefresh() {
        pageIndex = 1;
        initData();
    }

    @Override
    public void showErrorTip(String msg) {
        stopProgressDialog();
        trBusiness.finishRefreshing();
        trBusiness.finishLoadmore();
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void onItemClick(final int position, final int unionId) {
        ChooseDialog chooseDialog = new ChooseDialog(this);
        chooseDialog.setContent("您确定要取消联盟？");
        chooseDialog.show(new ChooseDialog.onClick() {

            @Override
            public void setOk(ChooseDialog dialog) {
                mPresenter.getUnionCancleRequest(dealerId, unionId);
                // The row is removed from the list as soon as the user confirms, before the cancel
                // request answers.
                mBusinessList.remove(position);
                businessAdapter.notifyItemRemoved(position);
                // Rebinds every row from the removed position to the end, because each of them has
                // moved up one place.
                businessAdapter.notifyItemRangeChanged(position, businessAdapter.getItemCount());
                dialog.dismiss();
            }

            @Override
            public void setCancle(ChooseDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * The parameters reach CancleUnionActivity under "id", "lat" and "lng".
     */
    @Override
    public void onDetailClick(int unionId, String lat,String lng) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", unionId);
        bundle.putString("lng", lng);
        bundle.putString("lat", lat);
        ComActFun.nextAct4Flag(this, CancleUnionActivity.class, bundle, null);
    }
}
