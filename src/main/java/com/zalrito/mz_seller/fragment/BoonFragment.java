/*
 * Shows nearby dealers as a list filtered from a three-tab drop-down menu, and lets the seller
 * ally with a dealer by picking one of their own coupons. Loading runs as a chain: a location fix
 * triggers the category request, the category reply builds the menus and requests page 1, and the
 * first list reply builds the list and installs the menu. Every list request reads the shared
 * filter fields (distance, sort, category, coordinates) plus pageIndex and refreshStatu, so each
 * trigger sets those fields before calling the presenter. The alliance flow goes from a row tap,
 * through an optional coupon fetch, to the coupon dialog and finally addDealerUnion.
 */
package com.zalrito.mz_seller.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.LeagueDetailsActivity;
import com.zalrito.mz_seller.activity.LeagueSearchActivity;
import com.zalrito.mz_seller.adapter.ClassificationDistansAdapter;
import com.zalrito.mz_seller.adapter.ClassificationFirstAdapter;
import com.zalrito.mz_seller.adapter.ClassificationSecondAdapter;
import com.zalrito.mz_seller.adapter.LeagueContentAdapter;
import com.zalrito.mz_seller.adapter.LeagueCouponsAdapter;
import com.zalrito.mz_seller.base.BaseLazyFragment;
import com.zalrito.mz_seller.bean.CouponsByDealerInfo;
import com.zalrito.mz_seller.bean.LeagueCategoryInfo;
import com.zalrito.mz_seller.bean.LeagueNearListInfo;
import com.zalrito.mz_seller.interf.OnRecvLocMsg;
import com.zalrito.mz_seller.mvp.contract.BoonContract;
import com.zalrito.mz_seller.mvp.model.BoonModel;
import com.zalrito.mz_seller.mvp.presenter.BoonPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.NetUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.StateBar.ImmersionBar;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.DropDownMenu;
import com.zalrito.mz_seller.widget.dialog.LeagueCouponsDialog;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;

/**
 * Every list request sends an empty string as the fourth argument and 20 as the page size.
 * Presenter replies arrive through the BoonContract.View methods, and row taps arrive through
 * LeagueContentAdapter.ItemOnClickListener.
 */
public class BoonFragment extends BaseLazyFragment<BoonPresenter, BoonModel> implements BoonContract.View, LeagueContentAdapter.ItemOnClickListener {
    /**
     * Read from the "Info" preferences in getCusId; values 1 and 2 block the alliance action in
     * itemLeague, and any other value, including the default 0, allows it.
     */
    private int shopState;

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_boon;
    }

    /**
     * Holds the three drop-down panels in tab order (category, distance, sort); filled once, on
     * the first list reply.
     */
    private List<View> views = new ArrayList<>();
    /**
     * The initial tab titles; the distance and sort titles match the defaults in distance and
     * sortCondition.
     */
    private String[] headers = {"全部", "3千米", "智能排序"};
    private List<String> categoryList;//分类名

    private ClassificationSecondAdapter secondAdapter;

    @BindView(R.id.bar)
    View customToolBar;
    @BindView(R.id.drop_menu)
    DropDownMenu ddmMenu;
    private View classifyFirst, distansView, screeningView, contentView;
    private int sortCondition = 0;//排序方式（default值0：为附近联盟商圈排序，1：人气排序，2:返利排序）
    private String distance = "3000";//（默认值3000米)
    private int dealerClassifyId = 0;//分类ID（默认所有分类值为0）
    private LeagueNearListInfo leagueNearListInfo;
    private RecyclerView rvContent;
    private TwinklingRefreshLayout trlContent;
    private LeagueContentAdapter leagueContentAdapter;
    private int refreshStatu;//刷新方式（1:下拉刷新，2:上来加载）
    /**
     * Holds the next page to request: reset to 1 before a fresh load and incremented after each
     * list reply.
     */
    private int pageIndex = 1;//页数
    private int userId;
    /**
     * Both coordinates stay "0" until a location fix or a picked address replaces them, so a
     * request sent earlier would use 0,0.
     */
    private String mCurrentLantitude = "0";
    private String mCurrentLongitude = "0";
    private int toDealerId;
    private boolean mIsLeague;
    private int mUnionNum;
    /**
     * Created lazily by initLeagueDialog; findDealerCouponsByStatus reuses it when it already
     * exists.
     */
    private LeagueCouponsDialog leagueCouponsDialog = null;
    private static final int REQUEST_LOCATION = 0x321;
    private CouponsByDealerInfo couponsByDealerInfo;
    /**
     * Row index of the dealer whose alliance button was tapped last; addDealerUnion updates that
     * row.
     */
    private int leagueCheckPosition;
    @BindView(R.id.ll_nonet)
    LinearLayout llNonet;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), customToolBar);
    }

    @BindView(R.id.rl_search)
    View rlSearch;
    /**
     * When true, a coupon reply only stores the data; when false, the reply also opens the coupon
     * dialog.
     */
    private boolean isFreshData;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Set once the one-time setup in initView has run, so later visibility changes do not repeat
     * it.
     */
    private boolean isPress;
    /**
     * Kept in step with getUserVisibleHint by setUserVisibleHint; initView only runs its setup
     * while it is true.
     */
    protected boolean isVisible;

    @Override
    protected void initView(View view) {//初始化界面、启用数据加载网络加载、定位权限；判断是否连接网络；
        // Setup runs once, on the first call made while the tab is visible.
        if (!isPress && isVisible) {
            isPress = true;
            boolean networkAvailable = NetUtils.isNetworkAvailable(getActivity());
            // Location permission is requested whether or not the network is up, and the user id
            // must be loaded before any list request uses it.
            PermissionGen.needPermission(BoonFragment.this, 153, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
            getCusId();
            if (networkAvailable) {
                //获取数据前应该调用的方法
                startProgressDialog("正在请求数据");
                initLocation();
            } else {
                //没有网络时相应的操作
                llNonet.setVisibility(View.VISIBLE);
            }
            //定位结果回调
            super.onRecvLocMsg = new OnRecvLocMsg() {
                @Override
                public void onRecvMsgGao(final AMapLocation aMapLocation) {
                    // A null fix only shows a toast, and the chain stops: no categories and no
                    // list are requested.
                    if (aMapLocation != null) {
                        // The location callback may arrive off the main thread, so view updates
                        // and the presenter call are posted to the UI thread.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (llNonet.getVisibility() == View.VISIBLE)
                                    llNonet.setVisibility(View.GONE);
                                tvLocation.setText(aMapLocation.getStreet());
                                mCurrentLantitude = aMapLocation.getLatitude() + "";
                                mCurrentLongitude = aMapLocation.getLongitude() + "";
                                // Stores the coordinates under "lat" and "lon" in the same SPUtil
                                // instance that getCusId set up.
                                SPUtil.getInstance().putString("lat", mCurrentLantitude);
                                SPUtil.getInstance().putString("lon", mCurrentLongitude);
                                // Every non-null fix asks for the categories again; each reply
                                // rebuilds the category panel and reissues the page-1 list request
                                // through initMenu.
                                mPresenter.getClassfy();
                            }
                        });
                    } else {
                        ToastUtils.toast("定位失败，请开启定位权限");
                    }
                }
            };
        }
    }

    /**
     * Builds the distance and sort panels, then sends the first list request; it is called from
     * getClassfy, so the category panel already exists when the list reply puts all three panels
     * into the menu.
     */
    private void initMenu() {
        //筛选距离菜单
        final List<String> distansList = new ArrayList<>();
        distansList.add("1千米");
        distansList.add("2千米");
        distansList.add("3千米");
        distansView = LayoutInflater.from(getContext()).inflate(R.layout.contentview_classify_second, null);
        RecyclerView rvDistans = (RecyclerView) distansView.findViewById(R.id.rv_distans);
        LinearLayoutManager manager2 = new LinearLayoutManager(getContext());
        rvDistans.setLayoutManager(manager2);
        ClassificationDistansAdapter distansAdapter = new ClassificationDistansAdapter(getContext(), distansList);
        distansAdapter.setListener(new ClassificationDistansAdapter.ItemOnClickListener() {
            @Override
            public void itemClick(int postion) {
                // Maps the row to meters, for example row 1 ("2千米") becomes "2000"; any other
                // position keeps the current value.
                switch (postion) {
                    case 0:
                        distance = "1000";
                        break;
                    case 1:
                        distance = "2000";
                        break;
                    case 2:
                        distance = "3000";
                        break;
                }
                // Each filter change restarts at page 1 in refresh mode, so the adapter replaces
                // its rows instead of appending.
                pageIndex = 1;
                refreshStatu = 1;
                mPresenter.getSelectNearbyDealer(userId, mCurrentLongitude, mCurrentLantitude, "", sortCondition, distance, dealerClassifyId, pageIndex, 20);
                ddmMenu.setTabText(distansList.get(postion));
                ddmMenu.closeMenu();
            }
        });
        rvDistans.setAdapter(distansAdapter);

        //筛选菜单
        final List<String> screeningList = new ArrayList<>();
        screeningList.add("人气榜");
        screeningList.add("返利榜");
        screeningView = LayoutInflater.from(getContext()).inflate(R.layout.contentview_classify_second, null);
        RecyclerView rvScreening = (RecyclerView) screeningView.findViewById(R.id.rv_distans);
        LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
        rvScreening.setLayoutManager(manager3);
        ClassificationDistansAdapter screeningAdapter = new ClassificationDistansAdapter(getContext(), screeningList);
        screeningAdapter.setListener(new ClassificationDistansAdapter.ItemOnClickListener() {
            @Override
            public void itemClick(int postion) {
                // Row 0 selects popularity sort (1) and row 1 selects rebate sort (2); the default
                // 0 cannot be chosen again from this panel.
                switch (postion) {
                    case 0:
                        sortCondition = 1;
                        break;
                    case 1:
                        sortCondition = 2;
                        break;
                }
                pageIndex = 1;
                refreshStatu = 1;
                mPresenter.getSelectNearbyDealer(userId, mCurrentLongitude, mCurrentLantitude, "", sortCondition, distance, dealerClassifyId, pageIndex, 20);
                ddmMenu.setTabText(screeningList.get(postion));
                ddmMenu.closeMenu();
            }
        });
        rvScreening.setAdapter(screeningAdapter);
        //首次调用获取联盟列表接口
        pageIndex = 1;
        // The first load uses the defaults: sortCondition 0, distance "3000" and category 0.
        refreshStatu = 1;
        mPresenter.getSelectNearbyDealer(userId, mCurrentLongitude, mCurrentLantitude, "", sortCondition, distance, dealerClassifyId, pageIndex, 20);
    }

    /**
     * Reads the seller's id and shop state from the "Info" preferences; initView calls it before
     * any request that sends userId.
     */
    private void getCusId() {
        SPUtil spUtil = SPUtil.getInstance().init(getContext(), "Info");
        userId = spUtil.getInt("ID");
        shopState = spUtil.getInt("shopState", 0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches call initView, and initView itself decides whether to act, so the setup
        // runs the first time the tab becomes visible after rootView exists.
        if (this.getUserVisibleHint()) {
            isVisible = true;
            if (rootView != null) {
                initView(rootView);
            }
        } else {
            isVisible = false;
            if (rootView != null) {
                initView(rootView);
            }
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarDarkFont(true, 0.2f).init();
    }

    @OnClick({R.id.rl_search, R.id.tv_location,R.id.tv_try_agin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_search:
                ComActFun.nextAct4Flag(getActivity(), LeagueSearchActivity.class, null, null);
                break;
            // Retries only the location step; a new fix then reruns the category and list chain
            // through the callback set in initView.
            case R.id.tv_try_agin:
                //        重新获取数据
                boolean networkAvailable = NetUtils.isNetworkAvailable(getActivity());
                if (!networkAvailable) {
                    ToastUtils.toast("网络连接不可用");
                } else {
                    initLocation();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Ends both the pull-refresh and the load-more animations, so whichever request failed stops
     * its spinner; trlContent is null until the first list reply.
     */
    @Override
    public void showErrorTip(String msg) {//网络失败界面
        ToastUtils.toast(msg);
        if (trlContent != null) {
            trlContent.finishRefreshing();
            trlContent.finishLoadmore();
        }
        stopProgressDialog();
    }

    /**
     * Expects at least one category, because the second column starts with the children of
     * obj.get(0).
     */
    @Override
    public void getClassfy(final List<LeagueCategoryInfo> obj) {
        //分类/排序 菜单
        categoryList = new ArrayList<>();
        for (int i = 0; i < obj.size(); i++) {
            categoryList.add(obj.get(i).getName());
        }
        classifyFirst = LayoutInflater.from(getContext()).inflate(R.layout.contentview_classify_first, null);
        RecyclerView rvClassFirst = (RecyclerView) classifyFirst.findViewById(R.id.rv_01);
        RecyclerView rvClassSecond = (RecyclerView) classifyFirst.findViewById(R.id.rv_02);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        LinearLayoutManager manager1 = new LinearLayoutManager(getContext());
        rvClassFirst.setLayoutManager(manager);
        rvClassSecond.setLayoutManager(manager1);
        ClassificationFirstAdapter firstAdapter = new ClassificationFirstAdapter(getContext(), categoryList, 0);
        secondAdapter = new ClassificationSecondAdapter(getContext(), obj.get(0).getChildList());
        // A final copy is taken so the anonymous listener below can use the adapter.
        final ClassificationSecondAdapter panelSecondAdapter = secondAdapter;
        firstAdapter.setItemClickListener(new ClassificationFirstAdapter.ItemOnClickListener() {
            @Override
            public void itemClick(int postion) {
                // Choosing a top-level category only swaps the child list in the second column; no
                // request is sent until a child is picked.
                panelSecondAdapter.setData(obj.get(postion).getChildList());
            }
        });
        rvClassFirst.setAdapter(firstAdapter);
        secondAdapter.setListener(new ClassificationSecondAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(int id, String tab) {
                // A child's id becomes the category filter, and its label replaces the tab title.
                refreshStatu = 1;
                pageIndex = 1;
                dealerClassifyId = id;
                mPresenter.getSelectNearbyDealer(userId, mCurrentLongitude, mCurrentLantitude, "", sortCondition, distance, dealerClassifyId, pageIndex, 20);
                ddmMenu.setTabText(tab);
                ddmMenu.closeMenu();
            }
        });
        rvClassSecond.setAdapter(secondAdapter);
        // Must come after the category panel is built, because the list reply that initMenu
        // triggers adds classifyFirst to the menu.
        initMenu();
    }

    /**
     * The first reply builds the list and menu; later replies go to the adapter. Either way
     * pageIndex moves on, for example from 1 to 2 after page 1, so the next load-more asks for
     * page 2.
     */
    @Override
    public void getSelectNearbyDealer(final LeagueNearListInfo obj) {
        leagueNearListInfo = obj;
        // contentView is null only before the first reply, so the panels are added to views and
        // the menu is set up a single time.
        if (contentView == null) {
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.contentview_list_league, null);
            rvContent = (RecyclerView) contentView.findViewById(R.id.rv_league);
            trlContent = (TwinklingRefreshLayout) contentView.findViewById(R.id.trl_league);
            trlContent.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    super.onRefresh(refreshLayout);
                    refreshStatu = 1;
                    pageIndex = 1;
                    mPresenter.getSelectNearbyDealer(userId, mCurrentLongitude, mCurrentLantitude, "", sortCondition, distance, dealerClassifyId, pageIndex, 20);
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    refreshStatu = 2;
                    // Load more does not reset pageIndex; it sends the value left by the last
                    // reply.
                    mPresenter.getSelectNearbyDealer(userId, mCurrentLongitude, mCurrentLantitude, "", sortCondition, distance, dealerClassifyId, pageIndex, 20);
                }
            });
            SinaRefreshView sinaRefreshView = new SinaRefreshView(getActivity());
            sinaRefreshView.setArrowResource(R.drawable.arrow);
            sinaRefreshView.setTextColor(0xff745D5C);
            trlContent.setHeaderView(sinaRefreshView);
            LoadingView loadingView = new LoadingView(getActivity());
            trlContent.setBottomView(loadingView);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            rvContent.setLayoutManager(manager);
            leagueContentAdapter = new LeagueContentAdapter(getContext(), obj.getResults());
            leagueContentAdapter.setOnClickListener(this);
            rvContent.setAdapter(leagueContentAdapter);
            views.add(classifyFirst);
            views.add(distansView);
            views.add(screeningView);
            ddmMenu.setDropDownMenu(Arrays.asList(headers), views, contentView);
            // The progress dialog from initView is closed only here, on the first list reply, or
            // in showErrorTip.
            stopProgressDialog();
        } else {
            List<LeagueNearListInfo.ResultsBean> results = obj.getResults();
            // refreshStatu tells the adapter whether these rows replace the list (1) or extend it
            // (2).
            leagueContentAdapter.setData(results, refreshStatu);
            trlContent.finishRefreshing();
            trlContent.finishLoadmore();
            // Any later reply with no rows shows the "no more data" toast, including a refresh or
            // filter change that matches nothing.
            if (results.size() == 0) {
                ToastUtils.toast("没有更多数据了");
            }
        }
        pageIndex++;
    }

    /**
     * Updates only the tapped row: it marks the dealer as allied and sets its count to the value
     * saved at tap time plus one, for example 4 becomes 5.
     */
    @Override
    public void addDealerUnion(Object obj) {//联盟成功
        leagueNearListInfo.getResults().get(leagueCheckPosition).setIsUnion(true);
        leagueNearListInfo.getResults().get(leagueCheckPosition).setUnionnum(mUnionNum + 1);
        leagueContentAdapter.setPositionData(leagueNearListInfo.getResults(), leagueCheckPosition);
        stopProgressDialog();
        ToastUtils.toast("成功联盟");
        if (leagueCouponsDialog != null && leagueCouponsDialog.isShowing()) {
            leagueCouponsDialog.dismiss();
        }
    }

    @Override
    public void cancelDealerUnion(Object obj) {//删除联盟

    }

    @Override
    public void postRefresh() {//刷新联盟列表
        // The tab may not have listed anything yet (never shown, no fix): nothing to refresh then.
        if (trlContent != null)
            trlContent.startRefresh();
    }

    /**
     * Refreshes the cached coupon list after coupons are created or edited, without opening the
     * dialog.
     */
    @Override
    public void postCouRefresh() {//创建、编辑优惠券成功之后调用刷新界面
        mPresenter.findDealerCouponsByStatus(1, 20, userId);
        isFreshData = true;//在获取数据后不打开优惠券dialog
    }

    /**
     * Always caches the reply; the dialog opens only when a row tap asked for the data
     * (isFreshData false).
     */
    @Override
    public void findDealerCouponsByStatus(CouponsByDealerInfo obj) {//商家创建优惠券分页查询
        couponsByDealerInfo = obj;
        if (!isFreshData) {
            if (leagueCouponsDialog == null) {
                initLeagueDialog();
            } else {
                leagueCouponsDialog.show();
            }
        }
    }

    /**
     * Passes the dealer id, alliance flag and current coordinates to the details screen.
     */
    @Override
    public void itemViewClick(int toDealerId, boolean isLeague) {
        //点击商家，进入商家详情界面
        Bundle bundle = new Bundle();
        bundle.putInt("id", toDealerId);
        bundle.putBoolean("isLeague", isLeague);
        bundle.putString("lng", mCurrentLongitude);
        bundle.putString("lat", mCurrentLantitude);
        ComActFun.nextAct4Flag(getActivity(), LeagueDetailsActivity.class, bundle, null);
    }

    /**
     * Saves the tapped row's data for the dialog and for addDealerUnion, then acts only for shops
     * outside states 1 and 2 and only for dealers not yet allied.
     */
    @Override
    public void itemLeague(int checkPosition, int toDealerId, boolean isLeague, int unionNum) {//点击联盟商
        leagueCheckPosition = checkPosition;
        mIsLeague = isLeague;
        mUnionNum = unionNum;
        this.toDealerId = toDealerId;
        if(shopState != 1 && shopState != 2){
            if (!isLeague) {//商家未被联盟
                isFreshData = false;//在获取数据后打开优惠券dialog
                // On the first tap the coupons are fetched, and findDealerCouponsByStatus opens
                // the dialog once the reply arrives; later taps reuse the cached list.
                if (couponsByDealerInfo == null) {//是否请求过优惠券
                    mPresenter.findDealerCouponsByStatus(1, 20, userId);
                } else {
                    // With zero coupons the user is asked to create one, so the dialog never opens
                    // empty from here.
                    if (couponsByDealerInfo.getResults().size() == 0) {
                        ToastUtils.toast("您还没有优惠券，请先创建优惠券");
                    } else {
                        initLeagueDialog();
                    }
                }
            }
        }else {
            ToastUtils.toast("商户未通过，功能暂不可使用");
        }


    }

    /**
     * Each call replaces the field with a new dialog, whose coupon click starts the alliance
     * request.
     */
    private void initLeagueDialog() {
        // The dialog keeps the coupon data held at creation time; a dealer tap builds a new
        // instance so it gets the current couponsByDealerInfo.
        leagueCouponsDialog = new LeagueCouponsDialog(getContext(), couponsByDealerInfo);
        leagueCouponsDialog.setListener(new LeagueCouponsAdapter.ItemOnClickListener() {
            @Override
            public void itemClick(int couponsId) {
                // Checks the alliance flag saved by the last row tap; the request goes to the
                // dealer saved in toDealerId with the chosen coupon.
                if (!mIsLeague) {//点击联盟
                    startProgressDialog("正在联盟");
                    mPresenter.addDealerUnion(userId, toDealerId, couponsId);
                }
            }
        });
        leagueCouponsDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picked address overrides the located coordinates, and the list reloads from page 1
        // with the current filters.
        if (requestCode == REQUEST_LOCATION) {
            //地址，经纬度
            tvLocation.setText(data.getStringExtra("name"));
            mCurrentLongitude = data.getStringExtra("lon");
            mCurrentLantitude = data.getStringExtra("lat");
            refreshStatu = 1;
            pageIndex = 1;
            mPresenter.getSelectNearbyDealer(userId, mCurrentLongitude, mCurrentLantitude, "", sortCondition, distance, dealerClassifyId, pageIndex, 20);
        }
    }
}
