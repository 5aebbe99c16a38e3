/*
 * Lists one dealer's goods with table status 3 as a paged, pull-to-refresh list and opens a detail
 * screen when a row is tapped. initView connects the refresh layout to a MyfreshAdapter, sets up
 * the list, then asks the presenter for page 1. Results come back through three callbacks that
 * pair with the three request methods. The first load and a refresh replace mCouponList, and a
 * load-more appends to it and moves pageIndex on. Errors land in showErrorTip, which ends both the
 * refresh and the load-more states.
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

public class FoodsOfflineFragment extends BaseFragment<CategoryConditionPresenter, CategoryConditionModel> implements CategoryConditionContract.View, MyfreshAdapter.RefreshListener, FoodsItemAdapter.OnCouponClickListener {

    @BindView(R.id.tr_foods_offline)
    TwinklingRefreshLayout trFoodsOffline;
    @BindView(R.id.rv_foods_offline)
    RecyclerView rvFoodsOffline;
    @BindView(R.id.ll_nobaby)
    LinearLayout llNobaby;

    /**
     * Last page shown so far. Only getCategoryConditionLoadMore raises it, so after two more pages
     * have loaded beyond the first it is 3, and the next loadMore asks for page 4.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Sent with every request and never changed, so this list holds only status 3 goods.
     */
    private int tableStatus = 3;//1在售预约2在售3下架
    private List<GoodsCondition.ResultsBean> mCouponList = null;
    /**
     * Null until setData first runs. The refresh and load-more callbacks test it to choose between
     * updating the current adapter and building a new one.
     */
    private FoodsItemAdapter foodsItemAdapter = null;

    /**
     * Read in initData. refresh and loadMore reuse the stored value, so they depend on initData
     * having run first.
     */
    private int dealerId;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_foods_offline;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }


    @Override
    protected void initView() {
        initRefresh();
        initRecyclerView();
        initData();
    }

    private void initData() {

        dealerId = SPUtil.getInstance().init(getActivity(), "Info").getInt("ID");

        // pageIndex is reset here, so a postRefresh after several load-mores asks for page 1
        // again as a first load.
        pageIndex = 1;
        // Its result is handled by getCategoryCondition, which always builds a new adapter.
        mPresenter.getCategoryConditionRequest(dealerId,tableStatus,pageIndex, pageSize);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        rvFoodsOffline.setLayoutManager(manager);
        //刷新加载样式
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        trFoodsOffline.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        trFoodsOffline.setBottomView(loadingView);
        // This second manager replaces the one set above, so the list keeps this vertical one.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvFoodsOffline.setLayoutManager(linearLayoutManager);
    }

    private void initRefresh() {
        MyfreshAdapter adapter = new MyfreshAdapter();
        adapter.Refresh(this);
        // The layout reaches this fragment only through the MyfreshAdapter, which holds this
        // fragment as its RefreshListener.
        trFoodsOffline.setOnRefreshListener(adapter);
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        // Turns load-more back on, undoing the switch-off that an empty load-more page causes.
        trFoodsOffline.setEnableLoadmore(true);
        mPresenter.getCategoryConditionRefreshRequest(dealerId,tableStatus,pageIndex, pageSize);
    }

    /**
     * Left empty: the pull state is ended in getCategoryConditionRefresh and in showErrorTip.
     */
    @Override
    public void finishRefresh() {
    }

    @Override
    public void loadMore() {
        // Requests the next page; pageIndex is increased only when a result arrives.
        mPresenter.getCategoryConditionLoadMoreRequest(dealerId,tableStatus,pageIndex + 1, pageSize);
    }


    @Override
    public void finishLoadMore() {
    }

    /**
     * 设置适配器
     *
     * @param couponListInfo
     */
    public void setData(List<GoodsCondition.ResultsBean> couponListInfo) {
        // Each call wraps the given list in a fresh adapter and swaps it in, so the click listener
        // is attached again every time.
        foodsItemAdapter = new FoodsItemAdapter(getActivity(), couponListInfo);
        rvFoodsOffline.setAdapter(foodsItemAdapter);
        foodsItemAdapter.setOnCouponClickListener(this);
    }

    @Override
    public void showErrorTip(String msg) {
        // Both states are ended because the message alone does not tell which request failed.
        trFoodsOffline.finishRefreshing();
        trFoodsOffline.finishLoadmore();
        ToastUtils.toast(msg);

    }

    @Override
    public void onItemClick(int spuStatus, String spuCode, int spuId) {
        Bundle b = new Bundle();
        b.putString("spuCode", spuCode);
        b.putInt("spuStatus", spuStatus);
        b.putInt("spuId", spuId);
        // Hands the tapped row's code, status and id to DealerGoodsDetailActivity under these
        // keys.
        ComActFun.nextAct4Flag(getActivity(), DealerGoodsDetailActivity.class,b,null);
    }

    @Override
    public void getCategoryCondition(GoodsCondition info) {
        if (info != null) {

            mCouponList = info.getResults();
            setData(mCouponList);

            // Zero rows shows the llNobaby empty view; one or more rows hides it.
            if (mCouponList.size()>0){
                llNobaby.setVisibility(View.GONE);
            }else {
                llNobaby.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getCategoryConditionRefresh(GoodsCondition info) {
        if (info != null){

            // A refresh replaces the list instead of appending; refresh has already set pageIndex
            // back to 1.
            mCouponList = info.getResults();

            if (mCouponList.size()>0){
                llNobaby.setVisibility(View.GONE);
            }else {
                llNobaby.setVisibility(View.VISIBLE);
            }

            if (foodsItemAdapter != null) {
                foodsItemAdapter.setData(mCouponList);
                foodsItemAdapter.notifyDataSetChanged();
            } else {
                setData(mCouponList);
            }
            trFoodsOffline.finishRefreshing();

        }

    }

    @Override
    public void getCategoryConditionLoadMore(GoodsCondition info) {
        if (info != null){
            // Moves on for any non-null reply, empty or not: with pageIndex at 3, an empty page 4
            // still leaves it at 4.
            pageIndex++;

            if (foodsItemAdapter != null) {
                // An empty page is the end signal: load-more is turned off until a refresh turns
                // it back on.
                if (info.getResults().size() > 0) {
                    // Appends in place to the stored list, so the adapter gets every loaded row,
                    // not just the new page.
                    mCouponList.addAll(info.getResults());
                    foodsItemAdapter.setData(mCouponList);
                    foodsItemAdapter.notifyDataSetChanged();
                    trFoodsOffline.setEnableLoadmore(true);
                } else {
                    ToastUtils.toast("没有更多数据了");
                    trFoodsOffline.setEnableLoadmore(false);
                }
            } else {
                // With no adapter yet, the loaded page becomes the list shown by a new adapter.
                mCouponList = info.getResults();
                setData(mCouponList);
            }
            trFoodsOffline.finishLoadmore();

        }
    }

    @Override
    public void postRefresh() {
        // Reruns the first-load path, which rebuilds the adapter instead of updating it.
        initData();
    }
}
