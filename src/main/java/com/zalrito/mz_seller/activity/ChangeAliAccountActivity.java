/*
 * Lets the user change the bound Alipay account, confirmed by an SMS code sent to the stored phone
 * number. initView loads the user id, phone and applicant name from the "Info" preferences and
 * shows the name and phone. tv_click_code requests the code and, on success, starts a countdown on
 * that view; tv_commit validates the input and sends the binding request. Each request carries a
 * signature that SignUtils builds from a map of its parameters. On success the screen posts a
 * "changeInfo" event and closes.
 */
package com.zalrito.mz_seller.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.BindCardContract;
import com.zalrito.mz_seller.mvp.model.BindCardModel;
import com.zalrito.mz_seller.mvp.presenter.BindCardPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.TimeCountUtils;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改支付宝账号
 */

public class ChangeAliAccountActivity extends BaseActivity<BindCardPresenter, BindCardModel> implements BindCardContract.View {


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
    @BindView(R.id.et_user_ali_account)
    EditText etUserAliAccount;


    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;

    private SPUtil spUtil;
    private int userId;
    private String userPhone;
    private String applyname;

    private TimeCountUtils timeCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_ali_account;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The countdown runs for 60000 ms in 1000 ms ticks, shown on the get-code view. It is
        // started only in getPhoneCode.
        timeCount = new TimeCountUtils(60000,1000,tvClickCode);
        spUtil = SPUtil.getInstance().init(mContext, "Info");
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
                Map<String,String> map2=new HashMap<>();
                // The signature map mirrors the values passed to getPhoneCodeRequest: the phone
                // and the flag "1".
                map2.put("phone",userPhone);
                map2.put("Must_exist","1");
                String sign2= SignUtils.genSign(map2);
                mPresenter.getPhoneCodeRequest(userPhone,"1",sign2);
                break;
            case R.id.tv_commit:
                if(validInput()){
                    String aliAccount=etUserAliAccount.getText().toString();
                    String verifiactionCode=etVerifiactionCode.getText().toString();

//                    修改支付宝账号
                    Map<String,String> map=new HashMap<>();
                    // Holds the same five values passed to getBindCardRequest below, with both Wx
                    // fields empty, so the signature covers exactly what is sent.
                    map.put("id",userId+"");
                    map.put("AliPayNumber",aliAccount);
                    map.put("WxPayOpenid","");
                    map.put("WxPayName","");
                    map.put("Code",verifiactionCode);
                    String sign= SignUtils.genSign(map);
                    mPresenter.getBindCardRequest(userId+"",aliAccount,"","",verifiactionCode,sign);
                }
                break;
        }
    }


    private boolean validInput() {
        // Checks run in order and only the first failure is shown. An empty account is rejected
        // before the code is checked, and the code needs at least 4 characters, so "123" fails and
        // "1234" passes.
        boolean valid = false;
        String aliAccount = etUserAliAccount.getText().toString();
        String verifiactionCode = etVerifiactionCode.getText().toString();

        if (aliAccount != null && aliAccount.length() < 1) {
            ToastUtils.toast("输入相应支付宝账号");
        } else if (verifiactionCode != null && verifiactionCode.length() < 4) {
            ToastUtils.toast("请输入正确的验证码");
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void getPhoneCode(Object result) {
        timeCount.start();
        ToastUtils.toast("发送成功");
    }

    @Override
    public void getBindCard(Object info) {
        ToastUtils.toast("绑定成功");
        // Posts a "changeInfo" event with a null payload before the screen closes.
        mRxManager.post("changeInfo",null);
        finish();
    }

    @Override
    public void showErrorTip(String msg) {
        // A failure of either request only shows the message; the countdown is not started.
        ToastUtils.toast(msg);
    }
}
