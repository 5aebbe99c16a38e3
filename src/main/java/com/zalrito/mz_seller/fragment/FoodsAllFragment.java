/*
 * Shows a dealer's goods for tableStatus 0 in a paged list with pull-to-refresh and load-more.
 * initView wires the refresh listener and the list, then asks the presenter for page 1 behind a
 * progress dialog. Results for the first load, refresh and load-more share pageIndex, mCouponList
 * and foodsItemAdapter, which they replace, append to or rebind. The isPostData flag keeps the
 * dialog off for reloads started by postRefresh. Tapping an item opens DealerGoodsDetailActivity
 * with that item's code, status and id.
 */
package com.zalrito.mz_seller.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.DealerGoodsDetailActivity;
import com.zalrito.mz_seller.adapter.FoodsItemAdapter;
import com.zalrito.mz_seller.adapter.MyfreshAdapter;
import com.zalrito.mz_seller.base.BaseFragment;
import com.zalrito.mz_seller.bean.GoodsCondition;
import com.zalrito.mz_seller.mvp.contract.CategoryConditionContract;
import com.zalrito.mz_seller.mvp.model.CategoryConditionModel;
import com.zalrito.mz_seller.mvp.presenter.CategoryConditionPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

/**
 * 全部商品Fragment
 */

public class FoodsAllFragment extends BaseFragment<CategoryConditionPresenter, CategoryConditionModel> implements CategoryConditionContract.View,
                                                                                                                 MyfreshAdapter.RefreshListener,
                                                                                                                 FoodsItemAdapter.OnCouponClickListener {

  @BindView(R.id.tr_foods_all)
  TwinklingRefreshLayout  trFoodsAll;
  @BindView(R.id.rv_foods_all)
  RecyclerView            rvFoodsAll;
  @BindView(R.id.ll_nobaby)
  LinearLayout            llNobaby;
  private int              dealerId;
  /**
   * False until the first postRefresh and never reset afterwards, so only loads before that point
   * show the progress dialog.
   */
  private boolean isPostData;
  private int              pageIndex      = 1;
  private int              pageSize       = 10;
  /**
   * Sent unchanged with every request of this fragment.
   */
  private int              tableStatus     = 0;
  private List<GoodsCondition.ResultsBean> mCouponList    = null;
  private FoodsItemAdapter foodsItemAdapter = null;

  @Override protected int getLayoutResource() {
    return R.layout.fragment_foods_all;
  }

  @Override public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override protected void initView() {
    initRefresh();
    initRecyclerView();
    initData();
  }

  // 请求数据
  private void initData() {
    if (!isPostData){
      // The dialog is closed again by getCategoryCondition or by showErrorTip.
      startProgressDialog("正在加载");
    }
    // 获取dealerId
    dealerId = SPUtil.getInstance().init(getActivity(), "Info").getInt("ID");

    mPresenter.getCategoryConditionRequest(dealerId, tableStatus, pageIndex, pageSize);
  }

  // 初始化TwinklingRefreshLayout和RecyclerView
  private void initRecyclerView() {
    // 线性布局
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    // This manager is replaced by the vertical one set at the end of this method. setData keeps
    // whichever manager is present.
    rvFoodsAll.setLayoutManager(manager);

    // 上拉和下拉刷新
    SinaRefreshView headerView = new SinaRefreshView(getActivity());
    headerView.setArrowResource(R.drawable.arrow);
    headerView.setTextColor(0xff745D5C);
    trFoodsAll.setHeaderView(headerView);
    LoadingView loadingView = new LoadingView(getActivity());
    trFoodsAll.setBottomView(loadingView);
    // 线性布局
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    rvFoodsAll.setLayoutManager(linearLayoutManager);
  }

  // 下拉和上拉刷新设置
  private void initRefresh() {
    MyfreshAdapter listener = new MyfreshAdapter();
    listener.Refresh(this);
    trFoodsAll.setOnRefreshListener(listener);
  }

  /**
   * Restarting at page 1 lets the refresh result replace the list. Unlike initData, it shows no
   * progress dialog.
   */
  @Override public void refresh() {
    pageIndex = 1;
    mPresenter.getCategoryConditionRefreshRequest(dealerId, tableStatus, pageIndex, pageSize);
  }

  @Override public void finishRefresh() {

  }

  /**
   * Example: with pages 1 and 2 shown, pageIndex is 2 and page 3 is requested. If no result
   * arrives, pageIndex stays 2, so the next pull asks for page 3 again.
   */
  @Override public void loadMore() {
    // Requests the next page; pageIndex is increased only when a result arrives.
    mPresenter.getCategoryConditionLoadMoreRequest(dealerId, tableStatus, pageIndex + 1, pageSize);
  }

  @Override public void finishLoadMore() {

  }

  /**
   * Always creates a new adapter and registers this fragment for its item clicks. The layout
   * manager from initRecyclerView is left as it is.
   */
  public void setData(List<GoodsCondition.ResultsBean> couponListInfo) {
    foodsItemAdapter = new FoodsItemAdapter(getActivity(), couponListInfo);
    rvFoodsAll.setAdapter(foodsItemAdapter);
    foodsItemAdapter.setOnCouponClickListener(this);
  }

  @Override public void showErrorTip(String msg) {
    // Stops the progress dialog and both indicators, since the failed request may have been any of
    // the three.
    ToastUtils.toast(msg);
    stopProgressDialog();
    trFoodsAll.finishRefreshing();
    trFoodsAll.finishLoadmore();
  }

  /**
   * Copies the tapped item's code, status and id into the extras for DealerGoodsDetailActivity.
   */
  @Override public void onItemClick(int spuStatus, String spuCode,int spuId) {
    Bundle b =new Bundle();
    b.putString("spuCode", spuCode);
    b.putInt("spuStatus", spuStatus);
    b.putInt("spuId",spuId);
    ComActFun.nextAct4Flag(getActivity(), DealerGoodsDetailActivity.class, b, null);
  }

  @Override public void getCategoryCondition(GoodsCondition  goodsCondition) {
    // Stopped before the null check, so the dialog closes even when the result is null.
    stopProgressDialog();
    if (goodsCondition != null) {
      mCouponList = goodsCondition.getResults();
      setData(mCouponList);
      // Unlike the refresh and load-more results, this one leaves the load-more setting unchanged.
      if (mCouponList.size() > 0) {
        llNobaby.setVisibility(View.GONE);
      } else {
        llNobaby.setVisibility(View.VISIBLE);
      }
    }
  }

  /**
   * Refresh turns load-more back on, so an empty page met by an earlier load-more does not keep
   * later pages from loading.
   */
  @Override public void getCategoryConditionRefresh(GoodsCondition goodsCondition) {
    if (goodsCondition != null) {
      mCouponList = goodsCondition.getResults();
      if (mCouponList.size() > 0) {
        llNobaby.setVisibility(View.GONE);
      } else {
        llNobaby.setVisibility(View.VISIBLE);
      }
      if (foodsItemAdapter != null) {
        foodsItemAdapter.setData(mCouponList);
        foodsItemAdapter.notifyDataSetChanged();
      } else {
        setData(mCouponList);
      }
      trFoodsAll.setEnableLoadmore(true);
      trFoodsAll.finishRefreshing();
    }
  }

  /**
   * An empty page shows a toast and turns load-more off. With no adapter yet the new page is bound
   * as the list.
   */
  @Override public void getCategoryConditionLoadMore(GoodsCondition goodsCondition) {
    if (goodsCondition != null) {
      // Counts any non-null result, even an empty one. Example: pageIndex 2 and an empty page 3
      // give pageIndex 3 with load-more off, until refresh resets pageIndex to 1.
      pageIndex++;
      if (foodsItemAdapter != null) {
        if (goodsCondition.getResults().size() > 0) {
          // Appends to the same list the adapter was last given, so items already shown keep their
          // positions.
          mCouponList.addAll(goodsCondition.getResults());
          foodsItemAdapter.setData(mCouponList);
          foodsItemAdapter.notifyDataSetChanged();
          trFoodsAll.setEnableLoadmore(true);
        } else {
          ToastUtils.toast("没有更多数据了");
          trFoodsAll.setEnableLoadmore(false);
        }
      } else {
        // With no adapter yet, the loaded page becomes the list shown by a new adapter.
        mCouponList = goodsCondition.getResults();
        setData(mCouponList);
      }
      trFoodsAll.finishLoadmore();
    }
  }

  @Override public void postRefresh() {
   // Set before initData runs, so this reload and all later ones skip the progress dialog.
   isPostData = true;
    pageIndex = 1;
    initData();
  }
}
