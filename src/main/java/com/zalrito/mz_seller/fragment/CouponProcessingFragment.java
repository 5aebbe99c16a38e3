/*
 * Shows a dealer's coupons for state 1 in a paged, vertically scrolling list with pull-to-refresh
 * and load-more. initView registers this fragment as the refresh layout's listener, sets up the
 * header, footer and layout manager, then asks the presenter for page 1. The presenter's results
 * come back through three callbacks: one for the first load, one for refresh and one for
 * load-more. These callbacks share pageIndex, mCouponList and couponAllAdapter: they replace,
 * append to or rebind the list. Tapping a coupon opens CancleCouponActivity with that coupon's
 * fields in a Bundle.
 */
package com.zalrito.mz_seller.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.CancleCouponActivity;
import com.zalrito.mz_seller.adapter.CouponAllAdapter;
import com.zalrito.mz_seller.adapter.MyfreshAdapter;
import com.zalrito.mz_seller.base.BaseFragment;
import com.zalrito.mz_seller.bean.CouponListInfo;
import com.zalrito.mz_seller.mvp.contract.CouponListContract;
import com.zalrito.mz_seller.mvp.model.CouponListModel;
import com.zalrito.mz_seller.mvp.presenter.CouponListPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.List;

/**
 * 进行中优惠券Fragment
 */

public class CouponProcessingFragment extends BaseFragment<CouponListPresenter, CouponListModel> implements CouponListContract.View,
                                                                                                            MyfreshAdapter.RefreshListener,
                                                                                                            CouponAllAdapter.OnCouponClickListener {

  /**
   * Bound by CouponProcessingFragment_ViewBinding and null again after its unbind().
   */
  @BindView(R.id.tr_coupon_processing)
  TwinklingRefreshLayout  trCouponProcessing;
  @BindView(R.id.rv_coupon_processing)
  RecyclerView            rvCouponProcessing;
  @BindView(R.id.ll_nobaby)
  LinearLayout            llNobaby;
  /**
   * Set only in initData, and reused by refresh() and loadMore(), so those requests depend on
   * initData having run first.
   */
  private int              dealerId;
  /**
   * The 1-based number of the last page taken into the list. It goes back to 1 on refresh or
   * postRefresh and goes up by one only in getCouponsStatusMore.
   */
  private int              pageIndex      = 1;
  private int              pageSize       = 10;
  /**
   * Sent unchanged with every request of this fragment.
   */
  private int              state          = 1;
  /**
   * Replaced by first-load and refresh results, and appended to in place by load-more results.
   */
  private List<CouponListInfo.ResultsBean> mCouponList    = null;
  /**
   * Stays null until setData first runs. The refresh and load-more callbacks test it to choose
   * between updating the existing adapter and creating a new one.
   */
  private CouponAllAdapter couponAllAdapter = null;

  @Override protected int getLayoutResource() {
    return R.layout.fragment_coupon_progressing;
  }

  @Override public void initPresenter() {
    // Connects the presenter to this view and the model so that request results reach this
    // fragment's callbacks.
    mPresenter.setVM(this, mModel);
  }

  @Override protected void initView() {
    // The listener and layout manager are in place before initData sends its request, so the reply
    // finds a configured list.
    initRefresh();
    initRecyclerView();
    initData();
  }

  // 请求数据
  private void initData() {

    // 获取dealerId
    dealerId = SPUtil.getInstance().init(getActivity(), "Info").getInt("ID");

    // Uses the current pageIndex. That is 1 on first load and also after postRefresh resets it,
    // with 10 items per page.
    mPresenter.getCouponsStatusRequest(dealerId, pageIndex, pageSize, state);
  }

  // 初始化TwinklingRefreshLayout和RecyclerView
  private void initRecyclerView() {

    // 上拉和下拉刷新
    SinaRefreshView headerView = new SinaRefreshView(getActivity());
    headerView.setArrowResource(R.drawable.arrow);
    // An ARGB literal; the leading 0xff alpha makes the text fully opaque.
    headerView.setTextColor(0xff745D5C);
    trCouponProcessing.setHeaderView(headerView);
    LoadingView loadingView = new LoadingView(getActivity());
    trCouponProcessing.setBottomView(loadingView);
    // 线性布局
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    // setData installs a new LinearLayoutManager each time it runs, so this one is replaced after
    // the first result.
    rvCouponProcessing.setLayoutManager(linearLayoutManager);
  }

  // 下拉和上拉刷新设置
  private void initRefresh() {
    MyfreshAdapter listener = new MyfreshAdapter();
    // Hands this fragment to the listener as its RefreshListener, which is the interface that
    // refresh() and loadMore() implement here.
    listener.Refresh(this);
    trCouponProcessing.setOnRefreshListener(listener);
  }

  @Override public void refresh() {
    // Restarting at page 1 lets the refresh result replace the list instead of adding to it.
    pageIndex = 1;
    mPresenter.getCouponsStatusRefreshRequest(dealerId, pageIndex, pageSize, state);
  }

  /**
   * Left empty; the refresh indicator is stopped in getCouponsStatusRefresh and showErrorTip
   * instead.
   */
  @Override public void finishRefresh() {

  }

  /**
   * Example: with pages 1 and 2 shown, pageIndex is 2 and page 3 is requested. If no result
   * arrives, pageIndex stays 2, so the next pull asks for page 3 again.
   */
  @Override public void loadMore() {
    // Requests the next page; pageIndex is increased only when a result arrives.
    mPresenter.getCouponsStatusMoreRequest(dealerId, pageIndex + 1, pageSize, state);
  }

  /**
   * Left empty; the load-more indicator is stopped in getCouponsStatusMore and showErrorTip
   * instead.
   */
  @Override public void finishLoadMore() {

  }

  /**
   * Always builds a new adapter and layout manager and registers this fragment for clicks on that
   * adapter. Any earlier adapter is dropped rather than updated.
   */
  public void setData(List<CouponListInfo.ResultsBean> couponListInfo) {
    LinearLayoutManager manager = new LinearLayoutManager(getActivity());
    rvCouponProcessing.setLayoutManager(manager);
    couponAllAdapter = new CouponAllAdapter(getActivity(), couponListInfo);
    rvCouponProcessing.setAdapter(couponAllAdapter);
    couponAllAdapter.setOnCouponClickListener(this);
  }

  /**
   * First-load result: it always rebuilds the adapter. An empty list shows llNobaby and turns
   * load-more off. A null result changes nothing on screen.
   */
  @Override public void getCouponsStatus(CouponListInfo couponListInfo) {
    if (couponListInfo != null) {
      mCouponList = couponListInfo.getResults();
      setData(mCouponList);
      if (mCouponList.size() > 0) {
        llNobaby.setVisibility(View.GONE);
        trCouponProcessing.setEnableLoadmore(true);
      } else {
        llNobaby.setVisibility(View.VISIBLE);
        trCouponProcessing.setEnableLoadmore(false);
      }
    }
  }

  /**
   * Refresh result: it replaces mCouponList and reuses the adapter if there is one. A null result
   * leaves the refresh indicator running, because finishRefreshing is only reached inside this
   * branch.
   */
  @Override public void getCouponsStatusRefresh(CouponListInfo couponListInfo) {
    if (couponListInfo != null) {
      mCouponList = couponListInfo.getResults();
      if (mCouponList.size() > 0) {
        llNobaby.setVisibility(View.GONE);
        trCouponProcessing.setEnableLoadmore(true);
      } else {
        llNobaby.setVisibility(View.VISIBLE);
        trCouponProcessing.setEnableLoadmore(false);
      }
      if (couponAllAdapter != null) {
        couponAllAdapter.setData(mCouponList);
        couponAllAdapter.notifyDataSetChanged();
      } else {
        setData(mCouponList);
      }
      trCouponProcessing.finishRefreshing();
    }
  }

  /**
   * An empty page shows a toast and turns load-more off. With no adapter yet the new page is bound
   * as the list.
   */
  @Override public void getCouponsStatusMore(CouponListInfo couponListInfo) {
    if (couponListInfo != null) {
      // Counts any non-null result, even an empty one. Example: pageIndex 2 and an empty page 3
      // give pageIndex 3 with load-more off, until refresh resets pageIndex to 1.
      pageIndex++;
      if (couponAllAdapter != null) {
        if (couponListInfo.getResults().size() > 0) {
          // Appends to the same list the adapter was last given, then hands it over again, so
          // items already shown keep their positions.
          mCouponList.addAll(couponListInfo.getResults());
          couponAllAdapter.setData(mCouponList);
          couponAllAdapter.notifyDataSetChanged();
          trCouponProcessing.setEnableLoadmore(true);
        } else {
          ToastUtils.toast("没有更多数据了");
          trCouponProcessing.setEnableLoadmore(false);
        }
      } else {
        // With no adapter yet, the loaded page becomes the list shown by a new adapter.
        mCouponList = couponListInfo.getResults();
        setData(mCouponList);
      }
      trCouponProcessing.finishLoadmore();
    }
  }

  /**
   * Resets to page 1 and sends the same request as the first load, so the list is rebuilt through
   * the first-load path.
   */
  @Override public void postRefresh() {
    pageIndex = 1;
    initData();
  }

  @Override public void showErrorTip(String msg) {
    // Both indicators are stopped because the fragment does not track whether the failed request
    // was a refresh or a load-more.
    trCouponProcessing.finishRefreshing();
    trCouponProcessing.finishLoadmore();
    ToastUtils.toast(msg);
  }

  @Override public void onItemClick(int position, int id, int usecondition, int parvalue, String starttime, String endtime, int couponsnum,
                                    int limitnum, int couponsStatus, String couponsname, double reta) {
    // Copies the tapped coupon's fields into the extras. The index key is always 0 when sent from
    // this fragment.
    Bundle bundle = new Bundle();
    bundle.putInt("usecondition", usecondition);
    bundle.putInt("parvalue", parvalue);
    bundle.putString("starttime", starttime);
    bundle.putString("endtime", endtime);
    bundle.putInt("couponsnum", couponsnum);
    bundle.putInt("limitnum", limitnum);
    bundle.putInt("couponsStatus", couponsStatus);
    bundle.putInt("id", id);
    bundle.putInt("index", 0);
    bundle.putString("couponsname",couponsname);
    bundle.putDouble("reta",reta);
    ComActFun.nextAct4Flag(getActivity(), CancleCouponActivity.class, bundle, null);
  }
}
