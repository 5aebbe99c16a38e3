/*
 * Drives the seller home screen. When the view is set up it checks the network, then sends seven
 * presenter requests (dealer info, order count, two income series, notices, cross money and a
 * member polyline) and one direct Retrofit call for an app announcement. Each presenter callback
 * stores its value in a field, marks its own flag and calls setDatas, which builds the list
 * adapter from all stored values once six flags are set; showErrorTip and showError1/2/3/4/6Tip
 * set the same flags, so a failure still lets the list appear. The dealer-info answer also starts
 * a shop-status check that may open a setup dialog. The rest are adapter click handlers that open
 * other screens with Bundle arguments.
 */
package com.zalrito.mz_seller.fragment;

import com.zalrito.mz_seller.api.Api;
import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.AppNoticeActivity;
import com.zalrito.mz_seller.activity.ChoseShopTypeActivity;
import com.zalrito.mz_seller.activity.CollectionCodeActivity;
import com.zalrito.mz_seller.activity.EnterCodeVerActivity;
import com.zalrito.mz_seller.activity.FoodsManagerActivity;
import com.zalrito.mz_seller.activity.HistoryIncomeActivity;
import com.zalrito.mz_seller.activity.MarketingActivity;
import com.zalrito.mz_seller.activity.OrderDetailsActivity;
import com.zalrito.mz_seller.activity.OrderVerifyActivity;
import com.zalrito.mz_seller.activity.OtherMoneyActivity;
import com.zalrito.mz_seller.activity.QrTestActivity;
import com.zalrito.mz_seller.activity.ServiceHallActivity;
import com.zalrito.mz_seller.activity.SetUpShopRateActivity;
import com.zalrito.mz_seller.activity.TodayIncomeActivity;
import com.zalrito.mz_seller.activity.UserInfoActivity;
import com.zalrito.mz_seller.activity.VipAnalysisctivity;
import com.zalrito.mz_seller.activity.WithdrawMoneyActivity;
import com.zalrito.mz_seller.adapter.HomeNoticeAdapter;
import com.zalrito.mz_seller.api.ApiService;
import com.zalrito.mz_seller.base.BaseMFragment;
import com.zalrito.mz_seller.bean.AppMessageInfo;
import com.zalrito.mz_seller.bean.CrossBillMoneyInfo;
import com.zalrito.mz_seller.bean.DealerStates;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.bean.IncomeInfo;
import com.zalrito.mz_seller.bean.NewVipPolylineInfo;
import com.zalrito.mz_seller.bean.NoticeInfo;
import com.zalrito.mz_seller.bean.OnlineOrderCountInfo;
import com.zalrito.mz_seller.bean.editShopInfo;
import com.zalrito.mz_seller.mvp.contract.IncomeContract;
import com.zalrito.mz_seller.mvp.model.IncomeModel;
import com.zalrito.mz_seller.mvp.presenter.IncomePresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.MD5;
import com.zalrito.mz_seller.utils.NetUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.TimeUtils;
import com.zalrito.mz_seller.utils.StateBar.ImmersionBar;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.dialog.AppMessageDialog;
import com.zalrito.mz_seller.widget.dialog.CompleteDataDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sobot.chat.utils.ToastUtil;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 首页
 */

public class HomeFragment extends BaseMFragment<IncomePresenter, IncomeModel> implements IncomeContract.View, HomeNoticeAdapter.HomeNoticelickListener {

    /**
     * Spare cross-bill money from getCrossMoney, passed to the adapter; stays 0.0 if that answer
     * is null or failed.
     */
    private double availableCrossMoney;
    /**
     * Customer id from the last dealer-info answer, forwarded as "customerId" to the shop-type and
     * shop-rate screens; 0 until that answer arrives.
     */
    private int customerID;
    /**
     * Category from dealer info; editShopInfo shows the setup dialog for status 1 only while this
     * is 0.
     */
    private int firstCategory;
    private SPUtil spUtil;
    /**
     * Read from the "Info" preferences in iniData and refreshName, and used in every request and
     * signature.
     */
    private int dealerId;
    /**
     * Set only by postRefresh. While true, getIncome leaves the progress dialog alone, and
     * together with isFinishResh it stops getDealerInfo from asking for shop info again.
     */
    private boolean isRefresh;
    /**
     * Set after each pull-to-refresh; see isRefresh for how both gate the shop-info request.
     */
    private boolean isFinishResh;
    // 判断各接口是否已回调
    private boolean isOne, isTwo, isThree, isFour, isFive, isSix, isSeven;
    //appMessage
    private boolean messagetype;
    /**
     * Id of the last announcement the seller answered with link or no-update; loaded in iniData
     * and compared with the server id in initAppMessage.
     */
    private int messageID;
    /**
     * Shop status from dealer info; 3 means settled (see onHomeStoreClick), 1 and 2 make
     * editShopInfo show a setup dialog, and it stays 0 until dealer info arrives.
     */
    private int shopStatu;
    @BindView(R.id.ct_toobar)
    Toolbar customToolBar;
    @BindView(R.id.rv_home_list)
    RecyclerView rvHomeList;
    @BindView(R.id.ll_nonet)
    LinearLayout llNonet;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    // 今日，昨日（订单）
    private String todayMoney, yestodayMoney;
    // 今日，昨日(提成)
    private String todayHMoney, yesHtodayMoney;
    // 此时的时间
    private String nowTime = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    /**
     * Surplus money from dealer info, passed to the adapter.
     */
    private double surplusMoney;
    /**
     * Annual fee from dealer info, passed on by onOtherClick; 0.0 before that answer.
     */
    private double annualFee;
    private int countOrder;
    //首页展示recycleview的集合
    private List<com.zalrito.mz_seller.bean.NoticeInfo> mNoticeInfo = new ArrayList<>();
    /**
     * Member total from getNewVipPolyline. That callback sets no flag, so this value reaches the
     * list only if it arrives before the last of the six flagged answers or before a later
     * rebuild.
     */
    private int memberAll = 0;
    //相机权限
    private static final int PERMISSION_CAMERA = 4353;
    //数据保留两位小数
    private DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), customToolBar);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_home;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }


    @Override
    protected void initView() {
        // The layout manager must be set before setDatas attaches an adapter.
        initRecyclerView();
        // The home list is fixed in length, so only pull-to-refresh is enabled.
        refreshLayout.setEnableLoadmore(false);


        initListener();
        // When offline no request is sent and only the no-network layout is shown; the retry
        // button in onClick reloads later.
        boolean isAv = NetUtils.isNetworkAvailable(getActivity());
        if (!isAv) {
            llNonet.setVisibility(View.VISIBLE);
            ToastUtils.toast("网络不可用，请检查你的网络");
        } else {
            startProgressDialog("正在加载...");
            llNonet.setVisibility(View.GONE);
            // iniData must run before initAppMessage: it creates spUtil and loads messageID, both
            // read inside the announcement callback.
            iniData();
            //获取app消息
            initAppMessage();
        }

    }

    /**
     * Fetches the current announcement with its own Retrofit instance instead of the presenter, so
     * its answer never touches the readiness flags. A failed call is ignored silently.
     */
    private void initAppMessage() {
        Retrofit mRetrofit = new Retrofit.Builder().baseUrl(Api.host("https://app.seller-api.example/MZ/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        ApiService api = mRetrofit.create(ApiService.class);
        // Holds whether the link opens a page: 1 when the link contains "http", else 0; it picks
        // both the dialog style and what the link button does.
        api.getAppMes(2).enqueue(new Callback<AppMessageInfo>() {

            private int type;

            @Override
            public void onResponse(Call<AppMessageInfo> call, Response<AppMessageInfo> response) {
                if (response.body() != null) {
                    AppMessageInfo mMessageInfo = response.body();
                    AppMessageInfo.ReturnDataBean returnData = mMessageInfo.getReturnData();
                    if (returnData != null) {
                        int id = returnData.getID();
                        String link = returnData.getLink();
                        String content = returnData.getContent();
                        String title = returnData.getTitle();
                        // A new announcement id clears the stored "answered" flag, so the check
                        // below then depends only on the id. Example: stored id 5, server id 6, so
                        // the flag is reset and the dialog shows.
                        if (messageID != id) {
                            spUtil.putBoolean("messagetype", false);
                        }
                        if (link != null && link.contains("http")) {
                            type = 1;
                        } else {
                            type = 0;
                        }
                        messagetype = spUtil.getBoolean("messagetype", false);
                        // getActivity() can be null if the fragment was detached before the answer
                        // came back; the dialog needs a live activity.
                        if (messageID != id && !messagetype && getActivity() != null) {
                            final AppMessageDialog appMessageDialog = new AppMessageDialog(getActivity(), title, content, type);
                            appMessageDialog.show(new AppMessageDialog.onClick() {
                                @Override
                                public void setOnColseListener(AppMessageDialog customDialog) {
                                    // Closing stores nothing, so the same announcement shows again
                                    // on the next load.
                                    customDialog.dismiss();
                                }

                                @Override
                                public void setOnLinkListener(AppMessageDialog customDialog) {
                                    // Storing the flag and id makes later loads with the same id
                                    // skip the dialog.
                                    spUtil.putBoolean("messagetype", true);
                                    spUtil.putInt("messageID", id);
                                    if (type == 1) {
                                        Bundle bF = new Bundle();
                                        bF.putString("title", title);
                                        bF.putString("url", link);
                                        ComActFun.nextAct4Flag(getActivity(), AppNoticeActivity.class, bF, null);
                                    }
                                    customDialog.dismiss();
                                }

                                @Override
                                public void setOnNoUpListener(AppMessageDialog customDialog) {
                                    // Same storage as the link button but without opening a page,
                                    // so this announcement is not shown again.
                                    spUtil.putBoolean("messagetype", true);
                                    spUtil.putInt("messageID", id);
                                    customDialog.dismiss();
                                }
                            });
                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<AppMessageInfo> call, Throwable t) {

            }
        });
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Posting to the layout defers the work to the UI thread queue. The refresh
                // spinner is finished right away instead of after the answers, and iniData here
                // starts no progress dialog.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                        refreshlayout.setLoadmoreFinished(false);
                        //更新数据列表
                        iniData();
                        isFinishResh = true;
                    }
                });
            }
        });
    }

    /**
     * Sends the home-page requests; the list is built only once the six it waits for have answered or
     * failed.
     */
    private void iniData() {
        // Re-reads the "Info" preferences on every load, so a change to the stored id or name is
        // picked up on refresh.
        spUtil = SPUtil.getInstance().init(getActivity(), "Info");
        dealerId = spUtil.getInt("ID");
        messageID = spUtil.getInt("messageID");
        String dealerName = spUtil.getString("Name");
        tvTitle.setText(dealerName);
        Map<String, String> map = new HashMap<>();
        // The dealer-info signature is built over the key "id", while the cross-money signature
        // below uses "dealerid"; each request is signed over its own parameter map.
        map.put("id", "" + dealerId);
        String sign = SignUtils.genSign(map);
        mPresenter.getDealerInfoRequest(dealerId, sign);
        mPresenter.getOrderCuntRequest(dealerId);
        // Second argument 1 asks for the commission series (answered in getHIncome) and 0 for shop
        // income (answered in getIncome).
        mPresenter.getHIncomeRequest(dealerId, 1);
        mPresenter.getIncomeRequest(dealerId, 0);
        mPresenter.getNoticeInfoListRequest("" + dealerId);
        Map<String, String> mapB = new HashMap<>();
        mapB.put("dealerid", "" + dealerId);
        String signB = SignUtils.genSign(mapB);
        mPresenter.getCrossMoneyRequest(dealerId, signB);
        // The polyline range runs from the date TimeUtils.getSpecifyData(-6) returns up to the
        // current date.
        mPresenter.getNewVipPolylineRequest(dealerId, TimeUtils.getSpecifyData(-6), TimeUtils.getCurrentData());
    }

    private void initRecyclerView() {
        LinearLayoutManager lmMake = new LinearLayoutManager(getActivity());
        lmMake.setOrientation(LinearLayoutManager.VERTICAL);
        rvHomeList.setLayoutManager(lmMake);
    }


    @Override
    public void getIncome(List<IncomeInfo> infos) {

        // A successful income answer proves the network works, so the no-network layout is hidden
        // if a retry brought it back.
        if (llNonet.getVisibility() == View.VISIBLE) {
            llNonet.setVisibility(View.GONE);
        }
        // On a postRefresh reload no dialog was started, so it is not stopped here.
        if (!isRefresh) {
            stopProgressDialog();
        }
        if (infos != null) {
            // Entry 0 is read as today and entry 1 as yesterday; a null list keeps the previous
            // strings, which start null.
            double todAllMoney = infos.get(0).getAllMoney();
            double yesAllMoney = infos.get(1).getAllMoney();
            todayMoney = df.format(todAllMoney);
            yestodayMoney = df.format(yesAllMoney);
        }
        isOne = true;
        setDatas();
    }

    /**
     * Builds a fresh adapter from the current field values each time it passes the check; values
     * that change later reach the list only on the next rebuild.
     */
    private void setDatas() {
        //等待各接口回调后一并设置
        if (isOne && isTwo && isThree && isFour && isFive && isSix) {
            stopProgressDialog();
            HomeNoticeAdapter homeNoticeAdapter = new HomeNoticeAdapter(getActivity(), mNoticeInfo, nowTime, todayMoney, yestodayMoney
                    , todayHMoney, yesHtodayMoney, countOrder, surplusMoney, availableCrossMoney, memberAll);
            // Skips attaching when the view binding is gone.
            if (homeNoticeAdapter != null && rvHomeList != null) {
                rvHomeList.setAdapter(homeNoticeAdapter);
                homeNoticeAdapter.setOnHomeNoticeClickListener(this);
            }
        }

    }


    @Override
    public void getHIncome(List<IncomeInfo> obj) {
        if (llNonet.getVisibility() == View.VISIBLE) {
            llNonet.setVisibility(View.GONE);
        }
        // Same layout as getIncome: entry 0 gives today's commission and entry 1 yesterday's, both
        // formatted by df.
        if (obj != null) {
            double todAllMoney = obj.get(0).getAllMoney();
            double yesAllMoney = obj.get(1).getAllMoney();
            todayHMoney = df.format(todAllMoney);
            yesHtodayMoney = df.format(yesAllMoney);
        }
        isTwo = true;
        setDatas();
    }

    //店铺状态
    @Override
    public void editShopInfo(editShopInfo info) {
        // Decides whether to ask the seller to finish setup, using shopStatu and firstCategory
        // stored by getDealerInfo. Status 3 does nothing; status 1 with category 0 shows the
        // dialog with an empty reason; status 2 first fetches the reason from getDealerReason;
        // other statuses do nothing.
        if (info != null) {
            final String secreteCode = info.getSecreteCode();
            if (shopStatu != 3) {
                if (shopStatu == 1) {
                    if (firstCategory == 0) {
                        ShowWindow(secreteCode, "");
                    }
                } else if (shopStatu == 2) {
                    getDealerReason(secreteCode);
                }
            }


        }

    }

    /**
     * Asks for the bank application state and turns it into the reason text for the setup dialog.
     * A server message wins; otherwise code 300 gives "not yet submitted to the bank", 301 gives
     * "submission in progress", and any other code leaves the reason null. A failed call shows no
     * dialog.
     */
    private void getDealerReason(final String secreteCode) {
        Retrofit mRetrofit = new Retrofit.Builder().baseUrl(Api.host("https://app.seller-api.example/MZ/"))
                .addConverterFactory(GsonConverterFactory.create()).build();
        ApiService mApi = mRetrofit.create(ApiService.class);
        mApi.getApplyState(dealerId).enqueue(new Callback<DealerStates>() {
            private String resons;

            @Override
            public void onResponse(Call<DealerStates> call, Response<DealerStates> response) {
                if (response.body() != null) {
                    String errMsg = response.body().getErrMsg();
                    int returnData = response.body().getReturnData();
                    if (errMsg != null && !TextUtils.isEmpty(errMsg)) {
                        resons = errMsg;
                    } else {
                        if (returnData == 300) {
                            resons = "还未进件至银行";
                        } else if (returnData == 301) {
                            resons = "银行进件中";
                        }
                    }
                    // The answer may arrive after the fragment has left its activity, and the
                    // dialog needs one.
                    if (getActivity() != null) {
                        ShowWindow(secreteCode, resons);
                    }
                }
            }

            @Override
            public void onFailure(Call<DealerStates> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the setup dialog with the current shopStatu and reason. Its next button opens the
     * shop-type screen with the stored customerID; close only dismisses, and the dialog comes back
     * on the next check.
     */
    private void ShowWindow(final String secreteCode, String resons) {


        final CompleteDataDialog completeDataDialog = new CompleteDataDialog(getActivity(), shopStatu, resons);
        completeDataDialog.show(new CompleteDataDialog.OnCloseListener() {
            @Override
            public void setOnCloseListener(CompleteDataDialog customDialog) {
                customDialog.dismiss();
            }

            @Override
            public void setOnNextListener(CompleteDataDialog customDialog) {
                customDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putInt("customerId", customerID);
                ComActFun.nextAct4Flag(getActivity(), ChoseShopTypeActivity.class, bundle, null);
            }
        });

    }


    @Override
    public void getOrderCunt(OnlineOrderCountInfo obj) {
        // A null answer keeps the previous count but still marks the flag, so the list is not held
        // back.
        if (obj != null) {
            countOrder = obj.getCountOrder();
        }
        isThree = true;
        setDatas();
    }

    @Override
    public void getCrossMoney(CrossBillMoneyInfo info) {
        if (info != null) {
            // Holds the last value when the answer is null, which starts as 0.0.
            availableCrossMoney = info.getSurplus_CrossMoney();
        }
        isSix = true;
        setDatas();
    }

    @Override
    public void getNoticeInfoList(List<com.zalrito.mz_seller.bean.NoticeInfo> noticeInfo) {
        // A null list keeps the previous one, which starts empty, so the adapter never receives
        // null.
        if (noticeInfo != null) {
            mNoticeInfo = noticeInfo;
        }
        isFour = true;
        setDatas();
    }

    @Override
    public void getDealerInfo(DealerWinfo info) {
        // Besides feeding the list, this answer stores status and category in the shared
        // preferences and drives the shop-status check.
        if (info != null) {
            surplusMoney = info.getSurplusMoney();
            firstCategory = info.getCategory();
            customerID = info.getCustomerID();
            shopStatu = info.getStatu();
            annualFee = info.getAnnualFee();
            SPUtil.getInstance().putInt("shopState", shopStatu);
            SPUtil.getInstance().putInt("firstCategory", firstCategory);
            // The shop-info signature is the MD5 of "dealerid" followed by the id, e.g. id 42
            // gives md5("dealerid42").
            String kk1 = "dealerid" + dealerId;
            String sign1 = MD5.md5(kk1);
            // Skipped only when both a postRefresh and a pull-to-refresh have happened; on the
            // first load both are false, so the request is sent.
            if (!isFinishResh || !isRefresh) {
                mPresenter.editShopInfo(dealerId, sign1);
            }
        }

        // Marked even for a null answer, so the list can still be built.
        isFive = true;
        setDatas();


    }

    @Override
    public void getNewVipPolyline(NewVipPolylineInfo info) {
        if (info != null) {
            memberAll = info.getMemberAll();
        }
        // Sets no flag, so this call builds the list only when the six flagged answers are already
        // in.
        setDatas();
    }

    @Override
    public void getAppMessage(AppMessageInfo info) {

    }


    @Override
    public void postRefresh() {
        // Marks the reload as a refresh so getIncome skips the progress dialog, which this path
        // never starts.
        isRefresh = true;
        iniData();
    }

    /**
     * 修改名字后刷新（只改本地即可）
     */
    @Override
    public void refreshName() {
        // Only the title changes; the other home data are not reloaded.
        SPUtil sp = SPUtil.getInstance().init(getActivity(), "Info");
        dealerId = sp.getInt("ID");
        String dealerName = sp.getString("Name");
        tvTitle.setText(dealerName);
    }

    @Override
    public void showError1Tip(String msg) {
        // Each error callback sets the flag of the request it stands for and calls setDatas, so
        // the list can still appear with the values already stored.
        isOne = true;
        setDatas();
    }

    @Override
    public void showError2Tip(String msg) {
        isTwo = true;
        setDatas();
    }

    @Override
    public void showError3Tip(String msg) {
        // Sets isSix, the flag getCrossMoney sets.
        isSix = true;
        setDatas();
    }

    @Override
    public void showError4Tip(String msg) {
        // Sets isThree, the flag getOrderCunt sets.
        isThree = true;
        setDatas();
    }

    @Override
    public void showError5Tip(String msg) {
    }

    @Override
    public void showError6Tip(String msg) {
        isFour = true;
        setDatas();
    }

    @Override
    public void showError7Tip(String msg) {
    }

    @Override
    public void showError8Tip(String msg) {
        // Only a toast; no flag changes, so the list is not affected.
        ToastUtils.toast(msg);
    }

    @Override
    public void showErrorTip(String msg) {
        // Sets isFive, the flag getDealerInfo sets, then shows the message.
        isFive = true;
        setDatas();
        ToastUtils.toast(msg);
    }

    @Override
    public void onItemClick(String desc, int payway, String date, String ordercode, double money, String name
            , String headimg, int type, int state, int mode, double customercouponmoney, double totalprice, String accountnumber
            , double paymoney, double integralbuymoney) {

        // Copies all fifteen order values under their own names into the extras of the
        // order-details screen.
        Bundle b = new Bundle();
        b.putString("desc", desc);
        b.putInt("payway", payway);
        b.putString("date", date);
        b.putString("ordercode", ordercode);
        b.putDouble("money", money);
        b.putString("name", name);
        b.putString("headimg", headimg);
        b.putInt("type", type);
        b.putInt("state", state);
        b.putInt("mode", mode);
        b.putDouble("customercouponmoney", customercouponmoney);
        b.putDouble("totalprice", totalprice);
        b.putString("accountnumber", accountnumber);
        b.putDouble("paymoney", paymoney);
        b.putDouble("integralbuymoney", integralbuymoney);
        ComActFun.nextAct4Flag(getActivity(), OrderDetailsActivity.class, b, null);

    }

    @OnClick({R.id.tv_try_agin, R.id.iv_qustion})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_try_agin:
                // Retry shows the progress dialog and reloads the data but not the announcement;
                // getIncome and getHIncome hide the no-network layout once they answer.
                startProgressDialog("正在加载...");
                iniData();
                break;
            case R.id.iv_qustion:
                ComActFun.nextAct2Res(getActivity(), ServiceHallActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 输码收款
     */
    @Override
    public void onEnterCodeClick() {
        ComActFun.nextAct2Res(getActivity(), EnterCodeVerActivity.class);
    }

    /**
     * 扫码收款
     */
    @Override
    public void onScanCodeClick() {
        // The scanner screen is started right after the permission request, without waiting for
        // its result.
        PermissionGen.needPermission(getActivity(), PERMISSION_CAMERA,
                new String[]{
                        Manifest.permission.CAMERA
                }
        );
        // "upload" 2 is the only extra the scanner screen gets from here.
        Bundle bundle = new Bundle();
        bundle.putInt("upload", 2);
        ComActFun.nextAct4Flag(getActivity(), QrTestActivity.class, bundle, null);
    }

    /**
     * 待核销
     */
    @Override
    public void onTobeConsumedCodeClick() {
        Bundle bb = new Bundle();
        // Both order-verify entries open the same screen and differ only in the ordPos value, 2
        // here and 8 for the consumed entry.
        bb.putInt("ordPos", 2);
        ComActFun.nextAct4Flag(getActivity(), OrderVerifyActivity.class, bb, null);
    }

    /**
     * 已核销
     */
    @Override
    public void onHasConsumedCodeClick() {
        Bundle beeb = new Bundle();
        beeb.putInt("ordPos", 8);
        ComActFun.nextAct4Flag(getActivity(), OrderVerifyActivity.class, beeb, null);
    }

    /**
     * 可提现金额
     */
    @Override
    public void onMoneyDetClick() {

        // Checks the network before opening the withdraw screen, and only toasts when offline.
        boolean isAv = NetUtils.isNetworkAvailable(getActivity());
        if (!isAv) {
            ToastUtil.showToast(getActivity(), "网络连接不可用");
        } else {
            Bundle bi = new Bundle();
            bi.putInt("drawType", 1);
            ComActFun.nextAct4Flag(getActivity(), WithdrawMoneyActivity.class, bi, null);
        }
    }

    /**
     * 今日店铺收入
     */
    @Override
    public void onTMoneyDetClick() {
        // The four income entries share one screen: timeType 1 means today and 2 yesterday,
        // typeOne 0 means shop income and 1 commission.
        Bundle bundle = new Bundle();
        bundle.putInt("timeType", 1);
        bundle.putInt("typeOne", 0);
        ComActFun.nextAct4Flag(getActivity(), TodayIncomeActivity.class, bundle, null);
    }

    /**
     * 昨日店铺收入
     */
    @Override
    public void onYMoneyDetClick() {
        Bundle bun = new Bundle();
        bun.putInt("timeType", 2);
        bun.putInt("typeOne", 0);
        ComActFun.nextAct4Flag(getActivity(), TodayIncomeActivity.class, bun, null);
    }

    /**
     * 粉丝
     */
    @Override
    public void onHomeFansClick() {

    }

    /**
     * 当日提成
     */
    @Override
    public void onTOMoneyDetClick() {
        Bundle bun = new Bundle();
        bun.putInt("timeType", 1);
        bun.putInt("typeOne", 1);
        ComActFun.nextAct4Flag(getActivity(), TodayIncomeActivity.class, bun, null);
    }

    /**
     * 昨日提成
     */
    @Override
    public void onYOMoneyDetClick() {
        Bundle bun = new Bundle();
        bun.putInt("timeType", 2);
        bun.putInt("typeOne", 1);
        ComActFun.nextAct4Flag(getActivity(), TodayIncomeActivity.class, bun, null);
    }

    /**
     * 订单详情
     */
    @Override
    public void onOrderDetClick() {

    }

    /**
     * 经营数据分析
     */
    @Override
    public void onOperatingClick() {

        ComActFun.nextAct2Res(getActivity(), VipAnalysisctivity.class);
    }

    /**
     * 菜品管理
     */
    @Override
    public void onFoodsManagerClick() {
        ComActFun.nextAct2Res(getActivity(), FoodsManagerActivity.class);
    }

    /**
     * 收银员管理
     */
    @Override
    public void onCashierManagerClick() {
        ToastUtils.toast("功能正在开发中");
    }

    /**
     * 收款码收款
     */
    @Override
    public void onMoneyCodeClick() {
        ComActFun.nextAct2Res(getActivity(), CollectionCodeActivity.class);
    }

    /**
     * 商铺设置
     */
    @Override
    public void onHomeStoreClick() {
        // Before dealer info arrives shopStatu is 0, so this opens the rate setup with customerId
        // 0.
        if (shopStatu == 3) {//已入驻
            ComActFun.nextAct2Res(getActivity(), UserInfoActivity.class);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("customerId", customerID);
            ComActFun.nextAct4Flag(getActivity(), SetUpShopRateActivity.class, bundle, null);
        }
    }

    /**
     * 营销中心
     */
    @Override
    public void onHomeMarketingClick() {
        ComActFun.nextAct2Res(getActivity(), MarketingActivity.class);
    }

    @Override
    public void onOtherClick() {
        Bundle beb = new Bundle();
        // Passes the annual fee from the last dealer-info answer, 0.0 if none arrived.
        beb.putDouble("annualFee", annualFee);
        ComActFun.nextAct4Flag(getActivity(), OtherMoneyActivity.class, beb, null);
    }

    @Override
    public void onHistoryClick(int typeOne) {
        Bundle beeb = new Bundle();
        // Hands the adapter's typeOne value on unchanged to the history screen.
        beeb.putInt("typeOne", typeOne);
        ComActFun.nextAct4Flag(getActivity(), HistoryIncomeActivity.class, beeb, null);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Turns off the status-bar color transform and sets the navigation bar to colorPrimary on
        // the immersion bar the base fragment prepared.
        mImmersionBar.statusBarColorTransformEnable(false).navigationBarColor(R.color.colorPrimary).init();
    }
}
