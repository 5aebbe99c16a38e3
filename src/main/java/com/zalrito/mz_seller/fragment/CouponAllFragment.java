/*
 * Shows one paged list of coupons, filtered by a fixed state code, inside a pull-to-refresh layout
 * that has a load-more footer. initView wires the gesture listener, styles the header and footer,
 * and then asks the presenter for page 1. The presenter answers through getCouponsStatus,
 * getCouponsStatusRefresh or getCouponsStatusMore, and reports failures through showErrorTip.
 * These callbacks share mCouponList, couponAllAdapter and pageIndex, so a refresh resets paging
 * and a load-more appends to the list the adapter already holds. Tapping a coupon packs its fields
 * into a Bundle and opens CancleCouponActivity.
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

public class CouponAllFragment extends BaseFragment<CouponListPresenter,CouponListModel> implements
  CouponListContract.View,MyfreshAdapter.RefreshListener,CouponAllAdapter.OnCouponClickListener{

    @BindView(R.id.tr_coupon_all)
    TwinklingRefreshLayout trCouponAll;
    @BindView(R.id.rv_coupon_all)
    RecyclerView rvCouponAll;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNobaby;

    /**
     * Dealer id read from the "Info" preferences in initData and reused by refresh and load-more
     * requests; it stays 0 until initData has run.
     */
    private int dealerId;
    /**
     * Highest page already merged into the list, counting from 1. refresh and postRefresh reset it
     * to 1, and each non-null load-more result raises it by one.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Status filter sent with every request from this fragment; nothing here changes it.
     */
    private int state = 0;
    /**
     * The list the adapter shows. The first load and each refresh replace it, and load-more
     * appends to it in place.
     */
    private List<CouponListInfo.ResultsBean> mCouponList = null;
    /**
     * Stays null until setData runs, so the refresh and load-more callbacks can tell whether an
     * adapter exists yet.
     */
    private CouponAllAdapter couponAllAdapter = null;
    /**
     * Only postRefresh sets this, and nothing here clears it, so after the first postRefresh every
     * later initData, getCouponsStatus and showErrorTip skips the progress dialog.
     */
    private boolean isPostData;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_coupon_all;
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter; this must happen before initView sends
        // any request through mPresenter.
        mPresenter.setVM(this,mModel);
    }

    @Override
    protected void initView() {
        /**
         * 初始化刷新样式
         */
        initRefresh();
        /**
         * 设置recyclerView的样式
         */
        initRecyclerView();
        /**
         * 初始化数据
         */
        initData();
    }

    private void initData() {
        // The dialog is shown and stopped under the same isPostData test, in getCouponsStatus or
        // showErrorTip, so each show has a matching stop.
        if(!isPostData){
            startProgressDialog("正在加载");
        }
        // The id is read again on every call, so a postRefresh picks up whatever value is stored
        // at that moment; the answer arrives in getCouponsStatus.
        dealerId = SPUtil.getInstance().init(getActivity(),"Info").getInt("ID");
        mPresenter.getCouponsStatusRequest(dealerId,pageIndex,pageSize,state);
    }

    private void initRecyclerView() {
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        trCouponAll.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(getActivity());
        trCouponAll.setBottomView(loadingView);

        // setData installs a new layout manager each time it runs, so this one lasts only until
        // the first result arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCouponAll.setLayoutManager(linearLayoutManager);
    }

    /**
     * 初始化刷新控件
     */
    private void initRefresh() {
        MyfreshAdapter freshAdapter = new MyfreshAdapter();
        freshAdapter.Refresh(CouponAllFragment.this);
        trCouponAll.setOnRefreshListener(freshAdapter);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void refresh() {
        // Page 1 is requested again, and getCouponsStatusRefresh replaces the list rather than
        // appending to it.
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
        // A new manager and a new adapter are built on every call, with this fragment registered
        // for item taps; the refresh and load-more paths reuse an existing adapter instead of
        // calling this.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvCouponAll.setLayoutManager(manager);
        //1.创建适配器
        couponAllAdapter = new CouponAllAdapter(getActivity(),couponListInfo);
        //2.设置Adapter
        rvCouponAll.setAdapter(couponAllAdapter);
        couponAllAdapter.setOnCouponClickListener(this);
    }

    @Override
    public void getCouponsStatus(CouponListInfo info) {
        // Only the first load and postRefresh loads arrive here, so this closes the dialog that
        // initData opened, if it opened one.
        if(!isPostData){
            stopProgressDialog();
        }
        // A null result leaves the list, the adapter and the empty-state view as they were.
        if(info!=null){
            mCouponList = info.getResults();
            //设置适配器的显示
            setData(mCouponList);
            /**
             * 检测返回的数据，没有数据时，屏蔽上拉刷新
             */
            if(mCouponList.size()>0){
                llNobaby.setVisibility(View.GONE);
                trCouponAll.setEnableLoadmore(true);
            }else{
                llNobaby.setVisibility(View.VISIBLE);
                trCouponAll.setEnableLoadmore(false);
            }

        }
    }

    @Override
    public void getCouponsStatusRefresh(CouponListInfo info) {
        // No progress dialog is involved here. The pull header closes only when info is non-null;
        // showErrorTip closes it when the request fails.
        if(info!=null){
            mCouponList = info.getResults();
            /**
             * 检测返回的数据，没有数据时，屏蔽加载更多刷新
             */
            if(mCouponList.size()>0){
                llNobaby.setVisibility(View.GONE);
                trCouponAll.setEnableLoadmore(true);
            }else{
                llNobaby.setVisibility(View.VISIBLE);
                trCouponAll.setEnableLoadmore(false);
            }
            /**
             * 判断Adapter是否存在，存在则直接刷新数据，不存在的话重新设置适配器
             */
            if(couponAllAdapter!=null){
                // Reusing the adapter keeps its click listener. The list handed over holds page 1
                // only, so 30 rows from three pages shrink back to at most 10.
                couponAllAdapter.setData(mCouponList);
                couponAllAdapter.notifyDataSetChanged();
            }else{
                setData(mCouponList);
            }
            trCouponAll.finishRefreshing();
        }
    }

    @Override
    public void getCouponsStatusMore(CouponListInfo info) {
        if(info!=null){
            // The page is counted even when it comes back empty. From pageIndex 3, an empty answer
            // moves it to 4 and turns load-more off until a first load or a refresh turns it on
            // again.
            pageIndex++;
            //判断Adapter是否存在
            if(couponAllAdapter!=null){
                //判断返回的数据条目是否有大于0
                if(info.getResults().size()>0){
                    // Appends to the same list object the adapter already holds, hands it over
                    // again and redraws all rows, so 10 rows plus 10 gives 20.
                    mCouponList.addAll(info.getResults());
                    couponAllAdapter.setData(mCouponList);
                    couponAllAdapter.notifyDataSetChanged();
                    trCouponAll.setEnableLoadmore(true);
                }else{
                    ToastUtils.toast("没有更多数据了");
                    trCouponAll.setEnableLoadmore(false);
                }
            }else{
                // With no adapter yet, the loaded page becomes the list shown by a new adapter.
                mCouponList = info.getResults();
                setData(mCouponList);
            }
            trCouponAll.finishLoadmore();
        }
    }

    @Override
    public void postRefresh() {
        // Marks this load and all later ones as quiet, then reloads page 1 through the first-load
        // path, so getCouponsStatus replaces the list and builds a new adapter.
        isPostData = true;
        pageIndex = 1;
        initData();
    }

    @Override
    public void showErrorTip(String msg) {
        // Both the header and the footer are closed because one error callback serves all three
        // request kinds. pageIndex is left alone, so after a failed request for page 2 the next
        // load-more asks for page 2 again.
        ToastUtils.toast(msg);
        trCouponAll.finishRefreshing();
        trCouponAll.finishLoadmore();
        if(!isPostData){
            stopProgressDialog();
        }
    }

    @Override
    public void onItemClick(int position, int id, int usecondition, int parvalue, String starttime, String endtime, int couponsnum, int limitnum,int couponsStatus,String couponsname,double reta) {
        // Copies the tapped coupon's fields into extras for CancleCouponActivity. Index 0 is the
        // entry flag this fragment sends, and position is not forwarded.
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
        // Opens CancleCouponActivity from the host activity with these extras, passing null as the
        // last argument.
        ComActFun.nextAct4Flag(getActivity(), CancleCouponActivity.class,bundle,null);
    }
}
