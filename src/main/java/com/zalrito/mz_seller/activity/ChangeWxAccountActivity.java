/*
 * Lets the signed-in user bind a new WeChat account. Stored id, phone and name come from the
 * "Info" preferences, and the presenter sends a verification code by SMS. On commit, a code of at
 * least four characters starts WeChat authorization. The result comes back as a local broadcast
 * carrying JSON; its openid and the typed code are signed and sent as a bind request. On success
 * the screen posts "changeInfo" and closes. The receiver is registered in initView and removed in
 * onDestroy.
 */
package com.zalrito.mz_seller.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.WXPersonInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.BindCardContract;
import com.zalrito.mz_seller.mvp.model.BindCardModel;
import com.zalrito.mz_seller.mvp.presenter.BindCardPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.KeyUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.TimeCountUtils;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述：修改微信账号
 */

public class ChangeWxAccountActivity extends BaseActivity<BindCardPresenter, BindCardModel> implements BindCardContract.View {

    @BindView(R.id.tv_user_card_name)
    TextView tvUserCardName;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.et_verifiaction_code)
    EditText etVerifiactionCode;
    @BindView(R.id.tv_click_code)
    TextView tvClickCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;


    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;

    //微信登录需要的APPID
    private String appId = KeyUtils.getWXKey();
    /**
     * The receiver filters on this action, so the sender of the WeChat result must broadcast
     * locally with this exact action and put WXPersonInfo JSON under the "info" extra.
     */
    private static final String WXSQ = "WXSQSS";//微信授权成功广播

    private SPUtil spUtil;
    private int userId;
    private String userPhone;
    private String applyname;

    private TimeCountUtils timeCount;

    private MyBroadCast myBroadCast;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_wx_account;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        myBroadCast = new MyBroadCast();
        IntentFilter filter = new IntentFilter(WXSQ);
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app reach
        // it.
        LocalBroadcastManager.getInstance(this).registerReceiver(myBroadCast, filter);

        // 60000 ms in total with 1000 ms ticks gives a 60-step countdown on the code button.
        timeCount = new TimeCountUtils(60000, 1000, tvClickCode);
        spUtil = SPUtil.getInstance().init(mContext, "Info");
        // These values are read only here, and userId and userPhone feed both signed requests, so
        // they must already be in "Info" when this screen opens.
        userId = spUtil.getInt("ID");
        userPhone = spUtil.getString("Phone");
        applyname = spUtil.getString("applyname");
        tvUserCardName.setText(applyname);
        tvUserPhone.setText(userPhone);
        initEdit();
    }


    private void initEdit() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }


    @OnClick({R.id.tv_commit, R.id.tv_click_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_click_code:
                // The signed map holds the same phone and "1" that go to the request as separate
                // arguments, so the two must change together or the signature will not match.
                Map<String, String> map2 = new HashMap<>();
                map2.put("phone", userPhone);
                map2.put("Must_exist", "1");
                String sign2 = SignUtils.genSign(map2);
                mPresenter.getPhoneCodeRequest(userPhone, "1", sign2);
                break;
            case R.id.tv_commit:
                // Only the code's length is checked here; the code that is actually sent is read
                // from the field again when the broadcast arrives.
                if (validInput()) {
//                    跳转到微信
                    IWXAPI api = WXAPIFactory.createWXAPI(this, appId, true);
                    api.registerApp(appId);
                    SendAuth.Req req = new SendAuth.Req();
                    // The scope asks WeChat for user-info authorization, and the reply returns
                    // through the WXSQ broadcast.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo_test";
                    api.sendReq(req);
                }
                break;
        }
    }


    private boolean validInput() {
        boolean valid = false;
        String verifiactionCode = etVerifiactionCode.getText().toString();

        // For example, "123" has length 3 and shows the toast, while "1234" passes; an empty field
        // also fails.
        if (verifiactionCode != null && verifiactionCode.length() < 4) {
            ToastUtils.toast("请输入正确的验证码");
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void getPhoneCode(Object result) {
        // The countdown starts only after a successful send, so a failed request leaves the button
        // usable for a retry.
        timeCount.start();
        ToastUtils.toast("发送成功");
    }

    @Override
    public void getBindCard(Object info) {
        ToastUtils.toast("绑定成功");
        // Tells subscribers of "changeInfo" that the account changed, with no payload, before the
        // screen closes.
        mRxManager.post("changeInfo", null);
        finish();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver that was registered in initView, so no broadcast reaches this
        // activity after it is destroyed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(myBroadCast);
    }


    /**
     * 微信授权广播
     */
    private class MyBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (WXSQ.equals(intent.getAction())) {
                Gson gson = new Gson();
                WXPersonInfo wxPersonInfo = gson.fromJson(intent.getStringExtra("info"), WXPersonInfo.class);
                final String openid = wxPersonInfo.getOpenid();
                // A result without an openid is ignored, so nothing is bound and no message is
                // shown.
                if (openid != null) {
                    final String verifiactionCode = etVerifiactionCode.getText().toString();

                    // 绑定微信账号
                    Map<String, String> map = new HashMap<>();
                    // The map mirrors the request arguments: an empty AliPayNumber and WxPayName,
                    // the openid as WxPayOpenid, and the typed code; all five keys are covered by
                    // the signature.
                    map.put("id", userId + "");
                    map.put("AliPayNumber", "");
                    map.put("WxPayOpenid", openid);
                    map.put("WxPayName", "");
                    map.put("Code", verifiactionCode);
                    String sign = SignUtils.genSign(map);
                    mPresenter.getBindCardRequest(userId + "", "",openid,"", verifiactionCode, sign);

                }
            }
        }
    }
}
