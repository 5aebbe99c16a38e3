/*
 * Shows a seller's orders for verification inside a drop-down menu with two filter tabs, order
 * state and order time, and fetches pages through the presenter. initView reads the user id and
 * starting state, and when the network is up, getDatas builds both filter panels and sends the
 * first request. Each response arrives in getDorder, which on its first call inflates the list,
 * refresh layout and adapter and installs them in the menu, and on later calls hands the rows to
 * the adapter. The fields orderState, settledate, pageIndex and refreshStatu are shared by every
 * request path and must be set before each call to getDorderRequest.
 */
package com.zalrito.mz_seller.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.ClassificationDistansAdapter;
import com.zalrito.mz_seller.adapter.VerifyOrderAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.CustomerInfo;
import com.zalrito.mz_seller.bean.VerifyOrderInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.OrderVerifyContract;
import com.zalrito.mz_seller.mvp.model.OrderVerifyModel;
import com.zalrito.mz_seller.mvp.presenter.OrderVerifyPresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.NetUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.DropDownMenu;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts both as the presenter's view, receiving order pages and customer info, and as the order
 * list adapter's click listener.
 */
public class OrderVerifyActivity extends BaseActivity<OrderVerifyPresenter, OrderVerifyModel> implements OrderVerifyContract.View, VerifyOrderAdapter.ItemOnClickListener {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.drop_menu)
    DropDownMenu ddmMenu;
    @BindView(R.id.ll_nonet)
    LinearLayout llNonet;
    /**
     * Default tab labels, used when the activity opens with order state 0.
     */
    private String[] headers = {"全部类型", "全部订单时间"};
    private List<String> distansList;
    private View distansView;
    private VerifyOrderAdapter verifyOrderAdapter;
    private ArrayList<View> views;
    private View screeningView;
    /**
     * Order time filter in days: -1 for no limit, otherwise 7, 30 or 90 as chosen in the time
     * panel.
     */
    private int settledate = -1;
    /**
     * Next page to request; reset to 1 by filter changes and pull-to-refresh, and advanced by one
     * after each successful response.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * 1 marks a first-page load and 2 a load-more; passed to the adapter with each later page and
     * used to decide the no-more-data toast.
     */
    private int refreshStatu = 1;
    /**
     * Order state sent with every request; 0 means all, and the state panel maps its rows to 0, 1,
     * 2, 8 and 4.
     */
    private int orderState;
    private int userId;
    private LinearLayout llNobabay;
    private TwinklingRefreshLayout trlContent;
    private View contentView;
    private List<VerifyOrderInfo.ResultsBean> orderVerifyList;
    private RecyclerView rvContent;

    /**
     * The panel list exists from construction so getDorder can add both panels to it when the
     * content view is first built.
     */
    public OrderVerifyActivity() {
        views = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_verify;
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
        // User id and shop state come from the "Info" shared preferences; a shop state of 1 or 2
        // only shows a toast, and loading still goes ahead.
        SPUtil spUtil = SPUtil.getInstance().init(this, "Info");
        userId = spUtil.getInt("ID");
        int shopState = spUtil.getInt("shopState", 0);
        if (shopState == 1 || shopState == 2) {
            ToastUtils.toast("商户未通过，功能暂不可使用");
        }
        // The starting order state comes from the caller's "ordPos" extra, defaulting to 0 (all
        // orders).
        orderState = getIntent().getIntExtra("ordPos", 0);
        boolean networkAvailable = NetUtils.isNetworkAvailable(this);
        // Without network only the no-network panel is shown; its retry button calls getDatas
        // again through onClick.
        if (!networkAvailable) {
            llNonet.setVisibility(View.VISIBLE);
            ToastUtils.toast("网络不可用，请检查你的网络");
        } else {
            llNonet.setVisibility(View.GONE);
            getDatas();
        }
    }

    /**
     * The dialog opened here is closed by getDorder or showErrorTip when the request ends.
     */
    private void getDatas() {
        startProgressDialog("正在加载...");
        initMenu();
    }

    /**
     * Builds the state and time panels from the same layout, each with its own adapter, then
     * requests the first page with the current filters.
     */
    private void initMenu() {
        distansList = new ArrayList<>();
        distansList.add("全部类型");
        distansList.add("待付款");
        distansList.add("待消费");
        distansList.add("已消费");
        distansList.add("已退款");
        distansView = LayoutInflater.from(this).inflate(R.layout.contentview_classify_second, null);
        RecyclerView rbDistans = (RecyclerView) distansView.findViewById(R.id.rv_distans);
        LinearLayoutManager disTmanager = new LinearLayoutManager(this);
        rbDistans.setLayoutManager(disTmanager);
        ClassificationDistansAdapter adapter = new ClassificationDistansAdapter(this, distansList);
        adapter.setListener(new ClassificationDistansAdapter.ItemOnClickListener() {
            @Override
            public void itemClick(int position) {
                // Row positions are not state codes: row 3 (consumed) sends 8 and row 4 (refunded)
                // sends 4.
                switch (position) {
                    case 0:
                        orderState = 0;
                        break;
                    case 1:
                        orderState = 1;
                        break;
                    case 2:
                        orderState = 2;
                        break;
                    case 3:
                        orderState = 8;
                        break;
                    case 4:
                        orderState = 4;
                        break;
                }
                // A new filter restarts from page 1 and marks the next response as a first-page
                // load.
                pageIndex = 1;
                refreshStatu = 1;
                mPresenter.getDorderRequest(userId, orderState, pageIndex, pageSize, settledate, "");
                ddmMenu.setTabText(distansList.get(position));
                ddmMenu.closeMenu();
            }
        });
        rbDistans.setAdapter(adapter);

        final List<String> screeningList = new ArrayList<>();
        screeningList.add("全部订单时间");
        screeningList.add("一周内");
        screeningList.add("一个月内");
        screeningList.add("三个月内");
        screeningView = LayoutInflater.from(this).inflate(R.layout.contentview_classify_second, null);
        RecyclerView rbToday = (RecyclerView) screeningView.findViewById(R.id.rv_distans);
        LinearLayoutManager screeNmanager = new LinearLayoutManager(this);
        rbToday.setLayoutManager(screeNmanager);
        ClassificationDistansAdapter screeningAdapter = new ClassificationDistansAdapter(this, screeningList);
        screeningAdapter.setListener(new ClassificationDistansAdapter.ItemOnClickListener() {
            @Override
            public void itemClick(int position) {
                // For example, tapping "within one month" (row 2) sets settledate to 30, and the
                // request goes out with the current order state unchanged.
                switch (position) {
                    case 0:
                        settledate = -1;
                        break;
                    case 1:
                        settledate = 7;
                        break;
                    case 2:
                        settledate = 30;
                        break;
                    case 3:
                        settledate = 90;
                        break;
                }
                pageIndex = 1;
                refreshStatu = 1;
                mPresenter.getDorderRequest(userId, orderState, pageIndex, pageSize, settledate, "");
                ddmMenu.setTabText(screeningList.get(position));
                ddmMenu.closeMenu();
            }
        });
        rbToday.setAdapter(screeningAdapter);
        mPresenter.getDorderRequest(userId, orderState, pageIndex, pageSize, settledate, "");
    }

    @Override
    public void itemViewClick() {
        ComActFun.nextAct2Res(this, EnterCodeVerActivity.class);
    }

    @Override
    public void onCallClick(int customerId) {
        // The returned customer's phone number is used in getCustomerInfo.
        mPresenter.getCustomerInfoRequest(customerId);
    }

    @Override
    public void getDorder(VerifyOrderInfo info) {
        // Any response means the network worked, so a no-network panel left from an earlier
        // attempt is hidden.
        if (llNonet.getVisibility() == View.VISIBLE) {
            llNonet.setVisibility(View.GONE);
        }
        stopProgressDialog();
        if (info != null) {
            orderVerifyList = info.getResults();
            // The list, refresh layout and adapter are built only on the first response; the
            // adapter starts with that response's rows, so setData is not called on this path.
            if (contentView == null) {
                contentView = LayoutInflater.from(this).inflate(R.layout.contentview_list_league, null);
                llNobabay = (LinearLayout) contentView.findViewById(R.id.ll_nobaby);
                rvContent = (RecyclerView) contentView.findViewById(R.id.rv_league);
                trlContent = (TwinklingRefreshLayout) contentView.findViewById(R.id.trl_league);

                trlContent.setOnRefreshListener(new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                        super.onRefresh(refreshLayout);
                        // Pull-to-refresh reloads page 1.
                        refreshStatu = 1;
                        pageIndex = 1;
                        mPresenter.getDorderRequest(userId, orderState, pageIndex, pageSize, settledate, "");
                    }

                    @Override
                    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                        super.onLoadMore(refreshLayout);
                        // Load-more keeps pageIndex, which already points past the last page
                        // received.
                        refreshStatu = 2;
                        mPresenter.getDorderRequest(userId, orderState, pageIndex, pageSize, settledate, "");
                    }
                });
                SinaRefreshView headerView = new SinaRefreshView(this);
                headerView.setArrowResource(R.drawable.arrow);
                headerView.setTextColor(0xff745D5C);
                trlContent.setHeaderView(headerView);

                LoadingView loadingView = new LoadingView(this);
                trlContent.setBottomView(loadingView);

                LinearLayoutManager manager = new LinearLayoutManager(this);
                rvContent.setLayoutManager(manager);
                verifyOrderAdapter = new VerifyOrderAdapter(this, orderVerifyList);
                rvContent.setAdapter(verifyOrderAdapter);
                verifyOrderAdapter.setOnClickListener(this);
                views.add(distansView);
                views.add(screeningView);
                // The state tab label follows the starting state: 8 shows the consumed label, any
                // other non-zero state shows the entry at index 2, and 0 uses the default headers.
                if (orderState != 0) {
                    //如果是已消费
                    if (orderState == 8) {
                        String[] mh = {distansList.get(3), "全部订单时间"};
                        ddmMenu.setDropDownMenu(Arrays.asList(mh), views, contentView);
                    } else {
                        String[] mh = {distansList.get(2), "全部订单时间"};
                        ddmMenu.setDropDownMenu(Arrays.asList(mh), views, contentView);
                    }
                } else {
                    ddmMenu.setDropDownMenu(Arrays.asList(headers), views, contentView);
                }
                stopProgressDialog();
            } else {
                List<VerifyOrderInfo.ResultsBean> results = info.getResults();
                verifyOrderAdapter.setData(results, refreshStatu);
                trlContent.finishRefreshing();
                trlContent.finishLoadmore();
                // An empty page after a load-more means there are no further orders.
                if (results.size() == 0 && refreshStatu == 2) {
                    ToastUtils.toast("没有更多数据了");
                }
            }
            // Checked before pageIndex is advanced: an empty first page shows the empty panel,
            // anything else hides it.
            if (pageIndex == 1 && info.getResults().size() == 0) {
                if (llNobabay.getVisibility() == View.GONE) {
                    llNobabay.setVisibility(View.VISIBLE);
                }
            } else {
                if (llNobabay.getVisibility() == View.VISIBLE) {
                    llNobabay.setVisibility(View.GONE);
                }
            }
            // For example, page 1 is requested, this makes pageIndex 2, and the next load-more
            // asks for page 2; a failed request leaves it unchanged.
            pageIndex++;
        }
    }

    @Override
    public void getCustomerInfo(CustomerInfo info) {
        if (info != null) {
            String phone = info.getPhone();
            // ACTION_DIAL only opens the dialer with the number filled in; no call is placed
            // without the user.
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.toast("未知号码");
            } else {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    @OnClick(R.id.tv_try_agin)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_try_agin:
                getDatas();
                break;
        }
    }

    @Override
    public void showErrorTip(String msg) {
        stopProgressDialog();
        // trlContent stays null until the first successful response builds the list, so an error
        // before that only closes the dialog and shows the message.
        if (trlContent != null) {
            trlContent.finishRefreshing();
            trlContent.finishLoadmore();
        }
        ToastUtils.toast(msg);
    }
}
