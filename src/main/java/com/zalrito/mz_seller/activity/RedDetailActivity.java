/*
 * Shows one red packet's detail page as a stack of vlayout section adapters, built after three
 * requests have each answered: the packet detail, nearby dealer recommendations and the dealer's
 * coupons. Each success or error callback sets its own flag and calls setData, which builds the
 * sections only when all three flags are true, so the replies may come in any order. The packet id
 * comes from the launching intent and the dealer id from preferences. The activity also sets an
 * immersive status bar and, on EMUI 3.1, follows the navigation-bar setting through a content
 * observer.
 */
package com.zalrito.mz_seller.activity;

import android.database.ContentObserver;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.RedHeadAdapter;
import com.zalrito.mz_seller.adapter.RedReceivedAdapter;
import com.zalrito.mz_seller.adapter.RedRecommendAdapter;
import com.zalrito.mz_seller.adapter.RedShopAdrAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.CouponListInfo;
import com.zalrito.mz_seller.bean.NearDealerRecommandInfo;
import com.zalrito.mz_seller.bean.RedStateDealerInfo;
import com.zalrito.mz_seller.mvp.contract.RedPacketDetailContract;
import com.zalrito.mz_seller.mvp.model.RedPacketDetailModel;
import com.zalrito.mz_seller.mvp.presenter.RedPacketDetailPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.StateBar.ImmersionBar;
import com.zalrito.mz_seller.utils.StateBar.OSUtils;
import com.zalrito.mz_seller.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class RedDetailActivity extends BaseActivity<RedPacketDetailPresenter, RedPacketDetailModel> implements RedPacketDetailContract.View, RedHeadAdapter.RedClickListener {
    @BindView(R.id.rv_red_det)
    RecyclerView rvRedDet;
    @BindView(R.id.ct_toobar)
    Toolbar ctToolBar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private DelegateAdapter delegateAdapter;
    private int packetId;
    private int dealerId;
    /**
     * These start empty so setData still has something to pass when a reply is null or fails;
     * mRedStateDealerInfo then stays a blank object.
     */
    private List<NearDealerRecommandInfo> mRecommendInfo = new ArrayList<>();
    private RedStateDealerInfo mRedStateDealerInfo = new RedStateDealerInfo();
    private List<CouponListInfo.ResultsBean> couponList = new ArrayList<>();
    /**
     * Each flag records that its request has finished, with success or failure; setData waits for
     * all three.
     */
    private boolean isRedDetail;//红包详情
    private boolean isCoupon;//已领取的无主优惠券
    private boolean isNear;//相关推荐

    @Override
    public int getLayoutId() {
        return R.layout.activity_red_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        ImmersionBar.setTitleBar(this, ctToolBar);
        initImmersionBar();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // recData runs before initNet so packetId is set for the detail request, and initVlayout
        // runs before it so delegateAdapter exists when setData adds sections.
        recData();
        initVlayout();
        initNet();
    }

    private void recData() {
        Bundle bd = getIntent().getExtras();
        if(bd!=null&&bd.size()>0){
            // Without extras packetId stays 0, and that value is still requested.
            packetId = bd.getInt("packetId");
        }
    }

    private void initVlayout() {
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this, VirtualLayoutManager.VERTICAL);
        rvRedDet.setLayoutManager(virtualLayoutManager);
        delegateAdapter = new DelegateAdapter(virtualLayoutManager);
        rvRedDet.setAdapter(delegateAdapter);
    }

    private void initNet() {
        startProgressDialog("加载中...");
        // Reads the dealer id from the same "Info" preferences the list screen uses.
        dealerId = SPUtil.getInstance().init(this, "Info").getInt("ID", 0);
        //网络请求详情
        mPresenter.getRedDetailRequest(packetId);
        //网络请求相关推荐
        mPresenter.getNearDealerRecommendRequest(dealerId);
        //请求无主优惠券
        mPresenter.getCouponsStatusRequest(dealerId,1,10,1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ImmersionBar and the navigation-bar observer are released here.
        ImmersionBar.with(this).destroy();
        // Unregisters under the same EMUI 3.1 check used when registering, so the observer is
        // removed only where it was added.
        if (OSUtils.isEMUI3_1()) {
            getContentResolver().unregisterContentObserver(mNavigationStatusObserver);
        }
    }


    /**
     * Settings.System key read by the observer: a value of 1 selects a transparent navigation bar,
     * and any other value selects a black one.
     */
    private static final String NAVIGATIONBAR_IS_MIN = "navigationbar_is_min";

    protected void initImmersionBar() {

        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        if (OSUtils.isEMUI3_1()) {
            // Registers on that setting's URI so onChange runs whenever the value changes.
            getContentResolver().registerContentObserver(Settings.System.getUriFor(NAVIGATIONBAR_IS_MIN), true,mNavigationStatusObserver);
        }
    }
    /**
     * 监听华为手机虚拟导航栏的隐藏状态并更新导航栏
     */
    private ContentObserver mNavigationStatusObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            // The Handler is created along with the activity, so onChange runs on the main thread;
            // an absent setting reads as 0 and takes the black-bar branch.
            int navigationBarIsMin = Settings.System.getInt(getContentResolver(), NAVIGATIONBAR_IS_MIN, 0);

            if (navigationBarIsMin == 1) {
                // For example, 1 gives a transparent bar; 0 gives a black bar with full screen
                // turned off, which init then applies.
                mImmersionBar.transparentNavigationBar().init();
            } else {
                mImmersionBar.navigationBarColor(android.R.color.black).fullScreen(false).init();
            }
        }
    };

    @Override
    public void onPersonClick(int recordId) {
        Bundle bun = new Bundle();
        bun.putInt("recordId",recordId);
        ComActFun.nextAct4Flag(this,RedRecipientsActivity.class,bun,null);
    }

    @Override
    public void OnPickClick(int position, ArrayList<String> goodsList) {
        // Opens the image pager only when there are images, starting at the tapped position under
        // "image_index".
        if (goodsList != null && goodsList.size() > 0) {
            Bundle b = new Bundle();
            b.putInt("image_index", position);
            b.putStringArrayList("image_urls", goodsList);
            ComActFun.nextAct4Flag(this, ImagePagerActivity.class, b, null);
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Only closes the dialog and shows the message; the three flags are set by the dedicated
        // error callbacks.
        stopProgressDialog();
        ToastUtils.toast(msg);
    }

    @Override
    public void getRedDetail(RedStateDealerInfo info) {
        isRedDetail = true;
        // A null detail keeps the empty default object; setData still runs.
        if (info != null) {
            mRedStateDealerInfo = info;
        }
        setData();
    }

    private void setData() {
        // For example, if the detail and the recommendations arrive first, those two calls do
        // nothing, and the coupon reply sets the last flag so this block runs. Sections are
        // appended as header, recommendations if any, received coupons if any, then shop and map.
        if(isNear&&isRedDetail&&isCoupon){
            stopProgressDialog();
            //布局头
            RedHeadAdapter tbCouponHeadAdapter = new RedHeadAdapter(this, mRedStateDealerInfo);
            delegateAdapter.addAdapter(tbCouponHeadAdapter);
            // The header reports clicks to this activity, so onPersonClick and OnPickClick open
            // the recipient and image screens.
            tbCouponHeadAdapter.setOnRedClickListener(this);
            //相关推荐
            if (mRecommendInfo != null && mRecommendInfo.size() > 0) {
                RedRecommendAdapter redRecommendAdapter = new RedRecommendAdapter(this, mRecommendInfo);
                delegateAdapter.addAdapter(redRecommendAdapter);
            }
            //已领取优惠券
            if (couponList != null && couponList.size() > 0) {
                RedReceivedAdapter redReceivedAdapter = new RedReceivedAdapter(this, couponList);
                delegateAdapter.addAdapter(redReceivedAdapter);
            }
            //店铺及地图
            RedShopAdrAdapter redShopAdrAdapter = new RedShopAdrAdapter(this, mRedStateDealerInfo);
            delegateAdapter.addAdapter(redShopAdrAdapter);

        }
    }

    @Override
    public void getNearDealerRecommend(List<NearDealerRecommandInfo> info) {
        isNear = true;
        if(info!=null){
            mRecommendInfo = info;
        }
        setData();
    }

    @Override
    public void getCouponsStatus(CouponListInfo info) {
        isCoupon = true;
        if (info != null) {
            // The coupon list is replaced by the result list, which may be null; setData checks
            // for that.
            couponList = info.getResults();
        }
        setData();
    }

    @Override
    public void showRedDetailErr(String message) {
        // A failed detail still counts as finished, so the page is built with the blank default
        // detail.
        isRedDetail = true;
        setData();
    }

    @Override
    public void showNearDealerErr(String message) {
        isNear = true;
        setData();
    }

    @Override
    public void showCouponErr(String message) {
        isCoupon = true;
        setData();
    }
}
