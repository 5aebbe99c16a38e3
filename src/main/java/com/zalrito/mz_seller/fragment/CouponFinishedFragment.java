/*
 * Shows the coupons for state code 2 as a paged list inside a pull-to-refresh layout. initView
 * reads the dealer id, wires the gesture listener, styles the header and footer, and requests page
 * 1. The presenter's callbacks then build the adapter on the first load, replace its list on
 * refresh, and append pages on load-more. pageIndex advances only when a load-more reply arrives.
 * Tapping a coupon opens CancleCouponActivity with the coupon's fields as extras.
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

public class CouponFinishedFragment extends BaseFragment<CouponListPresenter,CouponListModel> implements
  CouponListContract.View,MyfreshAdapter.RefreshListener,CouponAllAdapter.OnCouponClickListener{

    @BindView(R.id.tr_coupon_finished)
    TwinklingRefreshLayout trCouponFinished;
    @BindView(R.id.rv_coupon_finished)
    RecyclerView rvCouponFinished;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNobaby;

    /**
     * Read once in initView, before any request, and reused by refresh and load-more.
     */
    private int dealerId;
    /**
     * Pages merged into the list, counting from 1. A pull refresh resets it, and each non-null
     * load-more reply adds one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Status filter sent with every request from this fragment.
     */
    private int state = 2;
    /**
     * Replaced by the first load and by refresh, and extended in place by load-more.
     */
    private List<CouponListInfo.ResultsBean> mCouponList = null;
    /**
     * Null until setData first runs; the refresh and load-more callbacks test it to pick between
     * reuse and creation.
     */
    private CouponAllAdapter couponAllAdapter = null;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coupon_finished;
    }

    @Override
    public void initPresenter() {
        // Links this view and the model to the presenter, which must happen before initView issues
        // its request.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        // The id is read here rather than in a separate initData, so the request at the end of
        // initView already has it.
        dealerId = SPUtil.getInstance().init(getActivity(),"Info").getInt("ID");
        /**
         * 初始化刷新样式
         */
        initRefresh();
        /**
         * 设置recyclerView的样式
         */
        initRecyclerView();
        // Sends the first-page request after the listener and the header and footer are in place;
        // no progress dialog is opened for it.
        mPresenter.getCouponsStatusRequest(dealerId,pageIndex,pageSize,state);
    }

    private void initRecyclerView() {
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        trCouponFinished.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(getActivity());
        trCouponFinished.setBottomView(loadingView);

        // setData replaces this manager once the first result arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCouponFinished.setLayoutManager(linearLayoutManager);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        MyfreshAdapter freshAdapter = new MyfreshAdapter();
        freshAdapter.Refresh(CouponFinishedFragment.this);
        trCouponFinished.setOnRefreshListener(freshAdapter);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void refresh() {
        // Page 1 is requested again, and getCouponsStatusRefresh replaces the list with that page.
        pageIndex = 1;
        mPresenter.getCouponsStatusRefreshRequest(dealerId,pageIndex,pageSize,state);
    }

    @Override
    public void finishRefresh() {

    }

    /**
     * 上拉加载更多
     */
    @Override
    public void loadMore() {
        // Requests the next page; pageIndex is increased only when a result arrives.
        mPresenter.getCouponsStatusMoreRequest(dealerId,pageIndex + 1,pageSize,state);
    }

    @Override
    public void finishLoadMore() {

    }

    /**
     * 设置recyclerView的显示
     */
    public void setData(List<CouponListInfo.ResultsBean> couponListInfo){
        // A new manager and a new adapter are built on every call, with this fragment set to
        // receive taps; the refresh and load-more paths call this only when no adapter exists.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvCouponFinished.setLayoutManager(manager);
        //1.创建适配器
        couponAllAdapter = new CouponAllAdapter(getActivity(),couponListInfo);
        //2.设置Adapter
        rvCouponFinished.setAdapter(couponAllAdapter);
        couponAllAdapter.setOnCouponClickListener(this);
    }

    @Override
    public void getCouponsStatus(CouponListInfo info) {
        // A null result leaves the list, the adapter and the empty-state view untouched.
        if(info!=null){
            mCouponList = info.getResults();
            //设置适配器的显示
            setData(mCouponList);
            /**
             * 检测返回的数据，没有数据时，屏蔽上拉刷新
             */
            if(mCouponList.size()>0){
                llNobaby.setVisibility(View.GONE);
                trCouponFinished.setEnableLoadmore(true);
            }else{
                llNobaby.setVisibility(View.VISIBLE);
                trCouponFinished.setEnableLoadmore(false);
            }

        }
    }

    @Override
    public void getCouponsStatusRefresh(CouponListInfo info) {
        if(info!=null){
            // Only this non-null branch closes the pull header; a failed request closes it through
            // showErrorTip.
            mCouponList = info.getResults();
            /**
             * 检测返回的数据，没有数据时，屏蔽加载更多刷新
             */
            if(mCouponList.size()>0){
                llNobaby.setVisibility(View.GONE);
                trCouponFinished.setEnableLoadmore(true);
            }else{
                llNobaby.setVisibility(View.VISIBLE);
                trCouponFinished.setEnableLoadmore(false);
            }
            /**
             * 判断Adapter是否存在，存在则直接刷新数据，不存在的话重新设置适配器
             */
            if(couponAllAdapter!=null){
                // Reuse keeps the tap listener; after three loaded pages of 10, the adapter drops
                // back to the at most 10 rows of page 1.
                couponAllAdapter.setData(mCouponList);
                couponAllAdapter.notifyDataSetChanged();
            }else{
                setData(mCouponList);
            }
            trCouponFinished.finishRefreshing();
        }
    }

    @Override
    public void getCouponsStatusMore(CouponListInfo info) {
        if(info!=null){
            // Counted even for an empty page: pageIndex 4 becomes 5, and load-more is turned off
            // until a first load or a refresh turns it on again.
            pageIndex++;
            //判断Adapter是否存在
            if(couponAllAdapter!=null){
                //判断返回的数据条目是否有大于0
                if(info.getResults().size()>0){
                    // Grows the list object the adapter already holds and redraws everything, so
                    // 20 rows plus a 4-row page give 24.
                    mCouponList.addAll(info.getResults());
                    couponAllAdapter.setData(mCouponList);
                    couponAllAdapter.notifyDataSetChanged();
                    trCouponFinished.setEnableLoadmore(true);
                }else{
                    ToastUtils.toast("没有更多数据了");
                    trCouponFinished.setEnableLoadmore(false);
                }
            }else{
                // With no adapter yet, the loaded page becomes the list shown by a new adapter.
                mCouponList = info.getResults();
                setData(mCouponList);
            }
            trCouponFinished.finishLoadmore();
        }

    }

    /**
     * Leaves the list and paging as they are; the loads here come from initView, a pull refresh
     * and load-more.
     */
    @Override
    public void postRefresh() {

    }

    @Override
    public void showErrorTip(String msg) {
        // Closes both the header and the footer, since any of the three request kinds may have
        // failed; pageIndex is unchanged, so the next load-more retries the same page.
        trCouponFinished.finishRefreshing();
        trCouponFinished.finishLoadmore();
        ToastUtils.toast(msg);
    }

    @Override
    public void onItemClick(int position, int id, int usecondition, int parvalue, String starttime, String endtime, int couponsnum, int limitnum,int couponsStatus,String couponsname,double reta) {
        // Builds the extras CancleCouponActivity reads, with index 0 as this fragment's entry
        // flag; position is not passed on.
        Bundle bundle = new Bundle();
        //优惠券的使用条件
        bundle.putInt("usecondition",usecondition);
        //优惠券的面值
        bundle.putInt("parvalue",parvalue);
        //优惠券的开始时间
        bundle.putString("starttime",starttime);
        //优惠券的结束时间
        bundle.putString("endtime",endtime);
        //优惠券发放的张数
        bundle.putInt("couponsnum",couponsnum);
        //优惠券每人限领几张
        bundle.putInt("limitnum",limitnum);
        //优惠券的状态
        bundle.putInt("couponsStatus",couponsStatus);
        //优惠券的id
        bundle.putInt("id",id);
        //进入cancelCouponActivity的标记
        bundle.putInt("index",0);
        //优惠券的名字
        bundle.putString("couponsname",couponsname);
        bundle.putDouble("reta",reta);
        // Opens CancleCouponActivity from the host activity with these extras and null as the last
        // argument.
        ComActFun.nextAct4Flag(getActivity(), CancleCouponActivity.class,bundle,null);
    }
}
