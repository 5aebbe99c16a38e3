/*
 * Lists nearby dealers for the logged-in seller, lets them filter and page through the list, and
 * lets them form a union with a dealer by offering a coupon. initView reads the user id and
 * coordinates from shared preferences and the search name from the intent, then asks the presenter
 * for categories. The getClassfy callback builds the category panel. initMenu then builds the
 * distance and sort panels and fires the first list request. The first getSelectNearbyDealer
 * callback builds the list view and installs all three panels in the drop-down menu. Every filter,
 * refresh, paging and search-return path reissues the same request from the shared fields, with a
 * page size of 20. Tapping union on an item fetches coupons, shows a dialog, and a chosen coupon
 * sends the union request, whose callback updates that row.
 */
package com.zalrito.mz_seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.ClassificationDistansAdapter;
import com.zalrito.mz_seller.adapter.ClassificationFirstAdapter;
import com.zalrito.mz_seller.adapter.ClassificationSecondAdapter;
import com.zalrito.mz_seller.adapter.LeagueContentAdapter;
import com.zalrito.mz_seller.adapter.LeagueCouponsAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.CouponsByDealerInfo;
import com.zalrito.mz_seller.bean.LeagueCategoryInfo;
import com.zalrito.mz_seller.bean.LeagueNearListInfo;
import com.zalrito.mz_seller.mvp.contract.BoonContract;
import com.zalrito.mz_seller.mvp.model.BoonModel;
import com.zalrito.mz_seller.mvp.presenter.BoonPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.DropDownMenu;
import com.zalrito.mz_seller.widget.dialog.LeagueCouponsDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 描述：街坊列表
 */

public class LeagueListActivity extends BaseActivity<BoonPresenter, BoonModel> implements BoonContract.View, LeagueContentAdapter.ItemOnClickListener {

    //自定义标题栏
    @BindView(R.id.bar)
    View customToolBar;

    /**
     * Request code that onActivityResult checks to recognise a return from the search screen.
     */
    private static final int REQUST_SEARCH = 291;

    @BindView(R.id.drop_menu)
    DropDownMenu ddmMenu;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_nonet)
    LinearLayout llNonet;
    @BindView(R.id.rl_search)
    View rlSearch;
    private List<String> categoryList;//一级分类集合
    /**
     * The three drop-down panels in the same order as headers; filled only once, on the first list
     * response.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Tab labels matched to views by index.
     */
    private String headers[] = {"全部", "附近", "智能排序"};
    private View classifyFirst;
    private View distansView;
    private View screeningView;
    private View contentView;
    private RecyclerView rvContent;
    private TwinklingRefreshLayout trlContent;
    private ClassificationSecondAdapter secondAdapter;
    private LeagueContentAdapter leagueContentAdapter;
    /**
     * The filter fields below are sent with every list request and survive each other's changes,
     * so a distance pick keeps the current sort and category.
     */
    private int sortCondition = 0;//排序条件
    private String distance = "0";//周边范围
    private int dealerClassifyId = 0;
    /**
     * Next page to request: reset to 1 before a fresh query and incremented after every response.
     * Example: the first load requests 1, the response sets it to 2, and a pull-up then requests
     * 2.
     */
    private int pageIndex = 1;
    private int userId;
    private String mCurrentLantitude;
    private String mCurrentLongitude;
    private String content;
    /**
     * Set before each request and handed to the adapter together with the following response.
     */
    private int refreshStatu;//1刷新 2加载

    @BindView(R.id.btn_try_agin)
    Button tvRefresh;

    /**
     * Last list response, kept so addDealerUnion can patch the row at leagueCheckPosition.
     */
    private LeagueNearListInfo leagueNearListInfo;
    /**
     * The fields from here to toDealerId are captured by itemLeague for the dialog callback and
     * addDealerUnion.
     */
    private int leagueCheckPosition;
    private boolean mIsLeague;
    private int mUnionNum;
    private int toDealerId;
    /**
     * Coupon list cache: null until the first fetch, after which itemLeague reuses it without
     * fetching again.
     */
    private CouponsByDealerInfo couponsByDealerInfo;
    private LeagueCouponsDialog leagueCouponsDialog = null;
    /**
     * 设置布局文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.act_league_list;
    }

    /**
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Location comes from the "Info" preferences, so the latitude can be null; initMenu only
        // warns about that.
        SPUtil spUtil = SPUtil.getInstance().init(this, "Info");
        userId = spUtil.getInt("ID");
        mCurrentLantitude = spUtil.getString("lat");
        mCurrentLongitude = spUtil.getString("lon");
        // Search term sent with every list request; null when the activity is opened without a
        // "name" extra.
        content = getIntent().getStringExtra("name");
        // Stays up until the first list response or an error callback.
        startProgressDialog("正在请求数据");

        // Starts the chain: getClassfy, then initMenu, then the first list request.
        mPresenter.getClassfy();//获取街坊一级分类
    }


    @OnClick({R.id.iv_back, R.id.rl_search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_search:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isReturn", true);
                // The search screen reports back through onActivityResult under REQUST_SEARCH.
                ComActFun.nextAct4Res(LeagueListActivity.this, LeagueSearchActivity.class, REQUST_SEARCH, null);
                break;
            case R.id.btn_try_agin://重新获取位置
                initLocation();
                break;
            default:
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        // Any failed request ends the progress dialog here.
        stopProgressDialog();
        ToastUtils.toast(msg);
    }

    @Override
    public void getClassfy(final List<LeagueCategoryInfo> infos) {
        //初始化列表数据
        categoryList = new ArrayList<>();
        // Names keep server order, so a row in the first column indexes the same element of infos.
        for (int i = 0; i < infos.size(); i++) {
            categoryList.add(infos.get(i).getName());
        }

        //分类
        classifyFirst = LayoutInflater.from(this).inflate(R.layout.contentview_classify_first, null);
        RecyclerView classificationFirst = (RecyclerView) classifyFirst.findViewById(R.id.rv_01);
        RecyclerView classificationSencond = (RecyclerView) classifyFirst.findViewById(R.id.rv_02);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        classificationFirst.setLayoutManager(manager);
        classificationSencond.setLayoutManager(manager1);

        ClassificationFirstAdapter firstAdapter = new ClassificationFirstAdapter(this, categoryList, 0);
        // The second column starts with the first category's children, so at least one category is
        // required; an empty list makes get(0) throw.
        secondAdapter = new ClassificationSecondAdapter(this, infos.get(0).getChildList());
        firstAdapter.setItemClickListener(new ClassificationFirstAdapter.ItemOnClickListener() {
            @Override
            public void itemClick(int postion) {
                // postion indexes infos directly, matching how categoryList was built.
                secondAdapter.setData(infos.get(postion).getChildList());//更新第二个列表数据
            }
        });
        classificationFirst.setAdapter(firstAdapter);

        //第二个列表item点击事件
        secondAdapter.setListener(new ClassificationSecondAdapter.ItemOnClickListener() {
            @Override
            public void itemOnClick(int id, String content) {
                // A subcategory pick restarts at page 1 but keeps the distance and sort choices.
                refreshStatu = 1;
                pageIndex = 1;
                dealerClassifyId = id;
                // The activity field is named explicitly because the listener's own content
                // parameter shadows it.
                mPresenter.getSelectNearbyDealer(userId, mCurrentLongitude, mCurrentLantitude, LeagueListActivity.this.content, sortCondition, distance, dealerClassifyId, pageIndex, 20);
                ddmMenu.setTabText(content);
                ddmMenu.closeMenu();
            }
        });

        classificationSencond.setAdapter(secondAdapter);

        initMenu();
    }

    private void initMenu() {
        //distance
        final List<String> distansList = new ArrayList<>();
        distansList.add("1千米");
        distansList.add("2千米");
        distansList.add("3千米");
        distansView = LayoutInflater.from(this).inflate(R.layout.contentview_classify_second, null);
        RecyclerView distansRecyclerView = (RecyclerView) distansView.findViewById(R.id.rv_distans);
        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        distansRecyclerView.setLayoutManager(manager2);
        ClassificationDistansAdapter adapter = new ClassificationDistansAdapter(this, distansList);
        adapter.setListener(new ClassificationDistansAdapter.ItemOnClickListener() {
            @Override
            public void itemClick(int position) {
                // Rows map to metres by position; for example, the second row gives "2000". Any
                // other position leaves distance as it was but still reloads.
                switch (position) {
                    case 0:
                        distance = "1000";
                        break;
                    case 1:
                        distance = "2000";
                        break;
                    case 2:
                        distance = "3000";
                        break;
                    default:
                        break;
                }
                pageIndex = 1;
                refreshStatu = 1;
                mPresenter.getSelectNearbyDealer(userId, mCurrentLongitude, mCurrentLantitude, content, sortCondition, distance, dealerClassifyId, pageIndex, 20);
                ddmMenu.setTabText(distansList.get(position));
                ddmMenu.closeMenu();
            }
        });
        distansRecyclerView.setAdapter(adapter);
        //screening
        final List<String> screeningList = new ArrayList<>();
        screeningList.add("人气榜");
        screeningList.add("返利榜");
        screeningView = LayoutInflater.from(this).inflate(R.layout.contentview_classify_second, null);
        RecyclerView screeningRecyclerView = (RecyclerView) screeningView.findViewById(R.id.rv_distans);
        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        screeningRecyclerView.setLayoutManager(manager3);
        ClassificationDistansAdapter screeningAdapter = new ClassificationDistansAdapter(this, screeningList);
        screeningAdapter.setListener(new ClassificationDistansAdapter.ItemOnClickListener() {
            @Override
            public void itemClick(int position) {
                // First row gives 1 and second row gives 2; the initial 0 is sent until one is
                // picked.
                switch (position) {
                    case 0:
                        sortCondition = 1;
                        break;
                    case 1:
                        sortCondition = 2;
                        break;
                    default:
                        break;
                }
                pageIndex = 1;
                refreshStatu = 1;
                mPresenter.getSelectNearbyDealer(userId, mCurrentLongitude, mCurrentLantitude, content, sortCondition, distance, dealerClassifyId, pageIndex, 20);
                ddmMenu.setTabText(screeningList.get(position));
                ddmMenu.closeMenu();
            }
        });
        screeningRecyclerView.setAdapter(screeningAdapter);
        //获取街坊列表
        if (mCurrentLantitude == null) {
            ToastUtils.toast("暂未获取到您的位置");
        }
        // First list request, using the initial filters and page 1.
        mPresenter.getSelectNearbyDealer(userId, mCurrentLongitude, mCurrentLantitude, content, sortCondition, distance, dealerClassifyId, pageIndex, 20);

    }


    @Override
    public void getSelectNearbyDealer(LeagueNearListInfo info) {
        leagueNearListInfo = info;
        // contentView is null only on the first response, so the list, refresh listener and menu
        // are set up exactly once.
        if (contentView == null) {
            contentView = LayoutInflater.from(this).inflate(R.layout.contentview_list_league, null);
            rvContent = (RecyclerView) contentView.findViewById(R.id.rv_league);
            trlContent = (TwinklingRefreshLayout) contentView.findViewById(R.id.trl_league);
            //设置上拉加载，下拉刷新
            trlContent.setOnRefreshListener(new RefreshListenerAdapter() {
                //下拉
                @Override
                public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                    super.onRefresh(refreshLayout);
                    refreshStatu = 1;
                    pageIndex = 1;
                    mPresenter.getSelectNearbyDealer(userId, mCurrentLongitude, mCurrentLantitude, content, sortCondition, distance, dealerClassifyId, pageIndex, 20);
                }

                //上拉
                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    refreshStatu = 2;
                    // pageIndex is not reset here, so this requests the page counter left by the
                    // previous response.
                    mPresenter.getSelectNearbyDealer(userId, mCurrentLongitude, mCurrentLantitude, content, sortCondition, distance, dealerClassifyId, pageIndex, 20);
                }
            });
            LinearLayoutManager manager = new LinearLayoutManager(this);
            rvContent.setLayoutManager(manager);
            leagueContentAdapter = new LeagueContentAdapter(this, info.getResults());
            leagueContentAdapter.setOnClickListener(this);
            rvContent.setAdapter(leagueContentAdapter);

            // Order must match headers so each tab opens its own panel.
            views.add(classifyFirst);
            views.add(distansView);
            views.add(screeningView);
            ddmMenu.setDropDownMenu(Arrays.asList(headers), views, contentView);
            // On the first load the progress dialog is closed only here or in showErrorTip.
            stopProgressDialog();

        } else {
            // Later responses go to the existing adapter, which gets refreshStatu to tell refresh
            // from load-more.
            leagueContentAdapter.setData(info.getResults(), refreshStatu);
            // Both finish calls run, ending whichever gesture is pending.
            trlContent.finishRefreshing();
            trlContent.finishLoadmore();
        }
        // Runs in both branches, so every response advances the page.
        pageIndex++;

    }

    @Override
    public void addDealerUnion(Object result) {
        //更新列表数据
        leagueNearListInfo.getResults().get(leagueCheckPosition).setIsUnion(true);
        leagueNearListInfo.getResults().get(leagueCheckPosition).setUnionnum(mUnionNum + 1);
        leagueContentAdapter.setPositionData(leagueNearListInfo.getResults(), leagueCheckPosition);
        stopProgressDialog();
        ToastUtils.toast("成功联盟");
    }

    @Override
    public void cancelDealerUnion(Object result) {
    }

    @Override
    public void postRefresh() {

    }

    @Override
    public void postCouRefresh() {

    }

    @Override
    public void findDealerCouponsByStatus(CouponsByDealerInfo couponsByDealerInfo) {
        this.couponsByDealerInfo = couponsByDealerInfo;
        // The first fetch builds the dialog from the fresh list; later calls just show the
        // existing dialog.
        if (leagueCouponsDialog == null) {
            initLeagueDialog();
        } else {
            leagueCouponsDialog.show();
        }
    }

    @Override
    public void itemViewClick(int id, boolean union) {
        // The detail screen receives the dealer id, its union flag and the current coordinates.
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putBoolean("isLeague", union);
        bundle.putString("lng",mCurrentLongitude);
        bundle.putString("lat",mCurrentLantitude);
        ComActFun.nextAct4Flag(this, LeagueDetailsActivity.class, bundle, null);
    }

    /**
     * 联盟商家选择发送优惠券
     *
     * @param id       商家id
     * @param isLeague 是否已经加盟
     */
    @Override
    public void itemLeague(final int position, final int id, final boolean isLeague, int unionNum) {
        leagueCheckPosition = position;
        mIsLeague = isLeague;
        mUnionNum = unionNum;
        toDealerId = id;

        // The first tap requests page 1 of up to 20 coupons; the dialog then opens from the
        // findDealerCouponsByStatus callback.
        if (couponsByDealerInfo == null) {//若优惠券列表未获取，则重新获取
            mPresenter.findDealerCouponsByStatus(1, 20, userId);
        } else {
            // An empty cached list shows a toast and no dialog.
            if (couponsByDealerInfo.getResults().size() == 0) {
                ToastUtils.toast("您还没有优惠券，请先创建优惠券");
            } else {
                if (leagueCouponsDialog == null) {
                    initLeagueDialog();
                } else {
                    leagueCouponsDialog.show();
                }
            }
        }

    }

    /**
     * 创建优惠券dialog
     */

    private void initLeagueDialog() {
        // The dialog is built with the coupon info available at this moment.
        leagueCouponsDialog = new LeagueCouponsDialog(this, couponsByDealerInfo);
        leagueCouponsDialog.setListener(new LeagueCouponsAdapter.ItemOnClickListener() {
            @Override
            public void itemClick(int couponId) {
                // For a dealer already in a union, picking a coupon sends nothing.
                if (!mIsLeague) {
                    startProgressDialog("正在联盟");
                    mPresenter.addDealerUnion(userId, toDealerId, couponId);
                }
            }
        });
        leagueCouponsDialog.show();
    }

    /**
     * 页面返回结果
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a reload, so a cancelled search leaves the list as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUST_SEARCH://搜索
                    // Reloads from page 1 with the current content and filters.
                    pageIndex = 1;
                    refreshStatu = 1;
                    mPresenter.getSelectNearbyDealer(userId, mCurrentLongitude, mCurrentLantitude, content, sortCondition, distance, dealerClassifyId, pageIndex, 20);
                    break;
                default:
                    break;
            }
        }
    }

}
