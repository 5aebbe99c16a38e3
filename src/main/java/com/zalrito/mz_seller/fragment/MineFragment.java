/*
 * Shows the seller's profile page. Cached values from the "Info" preferences first fill the
 * avatar, name, ID and VIP badge. Then a signed dealer-info request through the presenter
 * refreshes them, and a separate Retrofit call fetches the customer-service number into
 * servicePhone for the dial row. Loading runs once, on the first initView call made while the
 * fragment is visible, and isPress guards it. Pull-to-refresh and postRefresh repeat only the
 * network part. getDealerInfo applies the same avatar and badge rules as initRec, using the
 * server's values.
 */
package com.zalrito.mz_seller.fragment;

import com.zalrito.mz_seller.api.Api;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.BusinessActivity;
import com.zalrito.mz_seller.activity.ManagementVipActivity;
import com.zalrito.mz_seller.activity.MineBankCardActivity;
import com.zalrito.mz_seller.activity.PayVipActivity;
import com.zalrito.mz_seller.activity.ServiceHelpActivity;
import com.zalrito.mz_seller.activity.SettingActivity;
import com.zalrito.mz_seller.activity.UpLoadWechatAndAliQrActivity;
import com.zalrito.mz_seller.activity.UserInfoActivity;
import com.zalrito.mz_seller.api.ApiService;
import com.zalrito.mz_seller.base.BaseLazyFragment;
import com.zalrito.mz_seller.bean.ContactNumInfo;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.mvp.contract.DealerInfoContract;
import com.zalrito.mz_seller.mvp.model.DealerInfoModel;
import com.zalrito.mz_seller.mvp.presenter.DealerInfoPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.StateBar.ImmersionBar;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MineFragment extends BaseLazyFragment<DealerInfoPresenter, DealerInfoModel> implements DealerInfoContract.View {

    @BindView(R.id.ct_toobar)
    Toolbar customToolBar;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.iv_user_image)
    CircleImageView ivUserImage;
    @BindView(R.id.tv_user_nick_name)
    TextView tvUserNikeName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;

    @BindView(R.id.iv_level)
    ImageView ivLevel;

    @BindView(R.id.rl_update_vip)
    RelativeLayout rlUpdayaVip;

    /**
     * Set on the first initView call made while visible; after that initView does nothing, so
     * cached data and the refresh listener are set up only once per fragment instance.
     */
    private boolean isPress;
    /**
     * Mirrors getUserVisibleHint(); initView loads only while this is true.
     */
    protected boolean isVisible;

    /**
     * Filled asynchronously by initContact; stays null if that request fails or returns nothing.
     */
    private String servicePhone;

    private SPUtil spUtil;
    /**
     * Read from preferences in initRec; initContact uses this field, so initRec must run before
     * it.
     */
    private int dealerId;
    /**
     * Cached shop status; values 1 and 2 block the user-info screen in onClick.
     */
    private int shopState;
    /**
     * Set by postRefresh; nothing here clears it, so from then on every getDealerInfo saves the
     * returned name and broadcasts a change.
     */
    private boolean isChage;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImmersionBar.setTitleBar(getActivity(), customToolBar);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_mine;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this fragment as its view, together with the model.
        mPresenter.setVM(this, mModel);
    }

    @Override
    protected void initView(View mRootView) {
        // Does nothing when hidden or once isPress is set; for example, a second visible call
        // after the first load does nothing.
        if (isPress || !isVisible) {

        } else {
            // Set before loading, so a repeated visibility change cannot start a second load.
            isPress = true;
            // Cached values are shown first, and this call also sets the dealerId field that
            // initContact inside initDatas reads.
            initRec();
            initDatas();
            initListener();
        }
    }

    private void initListener() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Posts the work to the layout's view queue, then ends the refresh animation at
                // once instead of waiting for the response. It clears the load-more finished state
                // and reloads the dealer info and service number.
                refreshLayout.getLayout().post(new Runnable() {
                    @Override
                    public void run() {
                        refreshlayout.finishRefresh();
                        refreshlayout.setLoadmoreFinished(false);
                        initDatas();
                    }
                });
            }
        });
    }

    private void initRec() {
        // Missing preference entries fall back to 0 or an empty string, so an unsaved ID shows as
        // 0.
        spUtil = SPUtil.getInstance().init(getActivity(), "Info");
        dealerId = spUtil.getInt("ID", 0);
        String name = spUtil.getString("Name", "");
        String logo = spUtil.getString("Logo", "");
        shopState = spUtil.getInt("shopState", 0);
        String signBord = spUtil.getString("signboard", "");
        double annualFee = spUtil.getDouble("annualFee");
        // Prefers the signboard image and falls back to the logo; for example, an empty signboard
        // loads the logo, and a failed load shows bg_loading_fail.
        if (TextUtils.isEmpty(signBord)) {
            Glide.with(this).load(logo).error(R.mipmap.bg_loading_fail).into(ivUserImage);
        } else {
            Glide.with(this).load(signBord).error(R.mipmap.bg_loading_fail).into(ivUserImage);
        }
        // At 365 or more, the upgrade row is hidden and the level-1 badge is shown; for example,
        // 200 keeps the upgrade row visible with the level-0 badge.
        if (annualFee >= 365) {
            rlUpdayaVip.setVisibility(View.GONE);
            ivLevel.setBackgroundResource(R.drawable.bg_mine_level_1);
        } else {
            rlUpdayaVip.setVisibility(View.VISIBLE);
            ivLevel.setBackgroundResource(R.drawable.bg_mine_level_0);
        }
        tvUserNikeName.setText(name);
        // The phone text view shows the dealer ID, not a phone number.
        tvUserPhone.setText("ID：" + dealerId);

    }

    private void initDatas() {
        // Reads the ID from preferences again instead of using the field, so the request carries
        // whatever ID is stored now.
        int dealerId = SPUtil.getInstance().init(getActivity(), "Info").getInt("ID", 0);
        Map<String, String> paraMap = new HashMap<>();
        // The signature covers only the id, as a string; for example, {"id": "0"} when no ID is
        // stored.
        paraMap.put("id", "" + dealerId);
        String sign = SignUtils.genSign(paraMap);
        mPresenter.getDealerInfoRequest(dealerId, sign);
        // The contact request starts straight away, without waiting for the dealer info.
        initContact();
    }

    private void initContact() {
        // Builds a new Retrofit client on every call, with Gson parsing the response into
        // ContactNumInfo.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(Api.host("https://seller.example/api/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        // Uses the dealerId field set in initRec, not the local value read in initDatas.
        Call<ContactNumInfo> call = apiService.getContactNum(dealerId);
        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread.
        call.enqueue(new Callback<ContactNumInfo>() {
            @Override
            public void onResponse(Call<ContactNumInfo> call, Response<ContactNumInfo> response) {
                // A missing body, as Retrofit gives for a non-success status, leaves servicePhone
                // unchanged.
                if (response.body() == null) {
                    return;
                }
                String info = response.body().getReturnData();
                // A null return value also keeps the previously fetched number.
                if (info != null) {
                    servicePhone = info.toString();
                }
            }

            @Override
            public void onFailure(Call<ContactNumInfo> call, Throwable t) {
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Both branches record visibility and call initView once the root view exists; initView
        // decides whether to load, so becoming hidden only updates isVisible.
        if (getUserVisibleHint()) {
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

    /**
     * Dispatches clicks for the nine bound views by their ID.
     */
    @OnClick({R.id.iv_setting, R.id.rl_user_info, R.id.rl_bank_card, R.id.rl_business, R.id.rl_merge, R.id.rl_duty,
            R.id.rl_management_vip, R.id.rl_update_vip, R.id.rl_help_service})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_setting://设置
                ComActFun.nextAct2Res(getActivity(), SettingActivity.class);
                break;
            case R.id.rl_user_info://个人资料
                // Shop states 1 and 2 show a toast instead of opening the screen; any other value,
                // including the default 0, opens it.
                if(shopState == 1 || shopState == 2){
                    ToastUtils.toast("商户未通过，功能暂不可使用");
                }else {
                    ComActFun.nextAct2Res(getActivity(), UserInfoActivity.class);
                }
                break;
            case R.id.rl_bank_card://绑定银行卡
                ComActFun.nextAct2Res(getActivity(), MineBankCardActivity.class);
                break;
            case R.id.rl_business://营业时间
                ComActFun.nextAct2Res(getActivity(), BusinessActivity.class);
                break;
            case R.id.rl_merge:
                Bundle bundle3 = new Bundle();
                // Passes isMine = 1 to the QR upload screen in its extras bundle.
                bundle3.putInt("isMine", 1);
                ComActFun.nextAct4Flag(getActivity(), UpLoadWechatAndAliQrActivity.class, bundle3, null);

                break;
            case R.id.rl_duty://客服
                // 未取到客服电话时使用默认号码
                if (TextUtils.isEmpty(servicePhone)) {
                    servicePhone = "13000000000";
                }
                // ACTION_DIAL opens the dialer with the number filled in but places no call;
                // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                Intent phoneIntent = new Intent("android.intent.action.DIAL",
                        Uri.parse("tel:" + servicePhone));
                phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phoneIntent);
                break;
            case R.id.rl_management_vip://管理vip
                ComActFun.nextAct2Res(getActivity(), ManagementVipActivity.class);
                break;
            case R.id.rl_update_vip://升级vip
                ComActFun.nextAct2Res(getActivity(), PayVipActivity.class);
                break;
            case R.id.rl_help_service://帮助与客服
                ComActFun.nextAct2Res(getActivity(), ServiceHelpActivity.class);
                break;
        }
    }

    @Override
    public void getDealerInfo(DealerWinfo result) {
        // A null result leaves the screen as initRec set it.
        if (result != null) {
            double annualFee = result.getAnnualFee();
            String name = result.getName();
            String signboard = result.getSignboard();
            String logo = result.getLogo();
            // Same signboard-before-logo rule as initRec, now with the server's images.
            if (TextUtils.isEmpty(signboard)) {
                Glide.with(this).load(logo).error(R.mipmap.bg_loading_fail).into(ivUserImage);
            } else {
                Glide.with(this).load(signboard).error(R.mipmap.bg_loading_fail).into(ivUserImage);
            }
            // Only after postRefresh: stores the new name under "Name" in the "Info" preferences
            // and posts "chageName" with no payload through mRxManager.
            if (isChage) {
                SPUtil.getInstance().init(getActivity(), "Info").putString("Name", name);
                mRxManager.post("chageName", null);
            }
            // Same 365 threshold as initRec, but using the server's fee, so the badge follows the
            // latest value rather than the cached one.
            if (annualFee >= 365) {
                rlUpdayaVip.setVisibility(View.GONE);
                ivLevel.setBackgroundResource(R.drawable.bg_mine_level_1);
            } else {
                rlUpdayaVip.setVisibility(View.VISIBLE);
                ivLevel.setBackgroundResource(R.drawable.bg_mine_level_0);
            }
            // Unlike initRec, this does not update the ID line.
            tvUserNikeName.setText(name);
        }
    }

    @Override
    public void postRefresh() {
        // Set before reloading, so the response to this request saves and broadcasts the name.
        isChage = true;
        initDatas();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }

}
