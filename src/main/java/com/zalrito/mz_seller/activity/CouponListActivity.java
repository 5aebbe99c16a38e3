/*
 * Shows a paged coupon list for the id passed in the launching Intent, asking the presenter for
 * pages of 10 and showing them in a RecyclerView inside a pull-to-refresh layout. initView asks
 * for page 1 right away. Pulling down resets pageIndex to 1 and reloads, and pulling up asks for
 * the current pageIndex. The presenter answers through getCouponsStatus with results or through
 * showErrorTip on failure. The first non-empty answer creates the adapter, later answers go to it
 * tagged with refreshStatu, and pageIndex moves forward after each page handed over.
 */
package com.zalrito.mz_seller.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.CouponListAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.CouponListInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.CouponListLookContract;
import com.zalrito.mz_seller.mvp.model.CouponListLookModel;
import com.zalrito.mz_seller.mvp.presenter.CouponListLookPresenter;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

/**
 * 优惠券列表页面
 */
public class CouponListActivity extends BaseActivity<CouponListLookPresenter,CouponListLookModel> implements CouponListLookContract.View {
    @BindView(R.id.bar)
    CustomToolBar bar;
    @BindView(R.id.trl_coupon)
    TwinklingRefreshLayout trlRefresh;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.ll_nobaby)
    View llNone;

    private int delearId;//页面跳转传入的id
    private int pageIndex = 1;//请求页码
    private CouponListAdapter couponListAdapter = null;//adapter
    private int refreshStatu;//刷新状态:1为下拉刷新,2为上拉加载


    @Override
    public int getLayoutId() {
        return R.layout.act_list_coupon;
    }

    @Override
    public void initPresenter() {

        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        initBar();
            // When the extra is missing, -1 is used and is still sent as the id in every request.
            delearId = getIntent().getIntExtra("delearId",-1);   //上个页面跳过来，拿到传入的id
        // All three request calls pass the same trailing 10 and 1 after the page index, so only
        // the page changes between them.
        mPresenter.getCouponsStatusRequest(delearId,pageIndex,10,1);
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                refreshStatu = 1;
                pageIndex = 1;
                mPresenter.getCouponsStatusRequest(delearId,pageIndex,10,1);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                refreshStatu = 2;
                // pageIndex is not changed here because it already moved past the last page shown;
                // after page 1 loads it is 2, so pulling up asks for page 2.
                mPresenter.getCouponsStatusRequest(delearId,pageIndex,10,1);
            }
        });
    }

    private void initBar() {
        bar.setTitleText(getIntent().getStringExtra("title"));
        bar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
        // Both indicators are stopped because the failed request may have come from either
        // gesture, and this UI work is skipped while the activity is closing.
        if (!isFinishing()) {
            trlRefresh.finishRefreshing();
            trlRefresh.finishLoadmore();
        }
    }

    @Override
    public void getCouponsStatus(CouponListInfo data) {
        // Until some answer has results, the adapter stays null and refreshStatu is ignored. An
        // empty first answer only shows the empty view and leaves pageIndex at 1, so the next
        // pull-up asks for page 1 again.
        if (couponListAdapter == null){
            if (data.getResults().size() == 0){
                llNone.setVisibility(View.VISIBLE);
            }else {
                if (llNone.getVisibility() != View.GONE){
                    llNone.setVisibility(View.GONE);
                }
                couponListAdapter = new CouponListAdapter(this,data.getResults());
                LinearLayoutManager manager= new LinearLayoutManager(this);
                rvCoupon.setLayoutManager(manager);
                rvCoupon.setAdapter(couponListAdapter);
                pageIndex ++;
            }
            trlRefresh.finishRefreshing();
            trlRefresh.finishLoadmore();
            return;
        }
        // A pull-down answer toggles the empty view by result count, then falls through so
        // refreshStatu 1 and the results, even an empty list, reach setData.
        if (refreshStatu == 1){
            if (data.getResults().size() == 0){
                llNone.setVisibility(View.VISIBLE);
            }else {
                if (llNone.getVisibility() != View.GONE){
                    llNone.setVisibility(View.GONE);
                }
            }
            trlRefresh.finishRefreshing();
        }else {
            trlRefresh.finishLoadmore();
            // An empty load-more page returns before pageIndex++, so the next pull-up asks for the
            // same page again.
            if (data.getResults().size() == 0){
                ToastUtils.toast("暂无更多数据");
                return;
            }
        }
        // Example: pageIndex is 3 after two pages, a pull-down resets it to 1 and asks for page 1,
        // and here it goes back to 2.
        pageIndex ++;
        couponListAdapter.setData(data.getResults(),refreshStatu);
    }
}
