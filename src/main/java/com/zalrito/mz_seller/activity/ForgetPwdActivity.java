/*
 * Resets the password for the phone number stored in the "Info" preferences; there is no phone
 * input on this screen. initView loads that number and shows it. The code button sends it with no
 * validation, while the commit button checks the passwords and the code before it sends. Both
 * requests carry a SignUtils signature over the values they send, and ForgetPwdPresenter reports
 * back through getPhoneCode, getForgetPwd or showErrorTip. A 60-second countdown on the code
 * button starts only after a code is sent.
 */
package com.zalrito.mz_seller.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.ForgetPwdContract;
import com.zalrito.mz_seller.mvp.model.ForgetPwdModel;
import com.zalrito.mz_seller.mvp.presenter.ForgetPwdPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.TimeCountUtils;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity<ForgetPwdPresenter, ForgetPwdModel> implements ForgetPwdContract.View {
    private static final int PWD_LENGTH = 6;
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.et_new_pw_one)
    EditText etNewPwOne;
    @BindView(R.id.et_new_pw_two)
    EditText etNewPwTwo;
    @BindView(R.id.et_verifiaction_code)
    EditText etVerifiactionCode;
    @BindView(R.id.tv_click_code)
    TextView tvClickCode;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    private SPUtil spUtil;
    private int userId = 0;
    /**
     * Loaded once in initView and used by both requests in place of user input.
     */
    private String userPhone;
    private TimeCountUtils timeCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        timeCount = new TimeCountUtils(60000, 1000, tvClickCode);
        spUtil = SPUtil.getInstance().init(mContext, "Info");
        userId = spUtil.getInt("ID");
        userPhone = spUtil.getString("Phone");
        // Appending "" means a null stored phone shows as the text "null" instead of throwing.
        tvUserPhone.setText(userPhone + "");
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
            case R.id.tv_commit:
                if (validInput()) {
                    String pwTwo = etNewPwTwo.getText().toString();
                    String verificationCode = etVerifiactionCode.getText().toString();
                    Map<String, String> map = new HashMap<>();
                    // Here userPhone goes in raw, without the "" append used for the code request;
                    // the same raw value is passed to the presenter.
                    map.put("phone", userPhone);
                    map.put("Code", verificationCode);
                    map.put("Password", pwTwo);
                    map.put("Category", "1");
                    String sign = SignUtils.genSign(map);
                    mPresenter.getForgetPwdRequest(userPhone, verificationCode, pwTwo, 1, sign);
                }
                break;
            case R.id.tv_click_code:
                // No validation on this path, so a code can be requested before any password is
                // typed.
                Map<String, String> map = new HashMap<>();
                // The "" append makes the signed value match the one passed to the presenter; both
                // become "null" when no phone is stored.
                map.put("phone", userPhone + "");
                map.put("Must_exist", "1");
                String sign = SignUtils.genSign(map);
                mPresenter.getPhoneCodeRequest(userPhone + "", "1", sign);
                break;
        }
    }

    /**
     * The first failure wins: password length, then match, then a code of at least 4 characters.
     * Matching passwords "123456" with the code "12" fail only on the code.
     */
    private boolean validInput() {
        boolean isFlag = false;
        String pwOne = etNewPwOne.getText().toString();
        String pwTwo = etNewPwTwo.getText().toString();
        String verificationCode = etVerifiactionCode.getText().toString();
        if (pwOne != null && pwOne.length() < PWD_LENGTH) {
            ToastUtils.toast("请输入至少6位密码");
        } else if (!TextUtils.equals(pwOne, pwTwo)) {
            ToastUtils.toast("两次密码不一致");
        } else if (verificationCode != null && verificationCode.length() < 4) {
            ToastUtils.toast("验证码不正确");
        } else {
            isFlag = true;
        }
        return isFlag;
    }

    /**
     * 获取验证码
     */
    @Override
    public void getPhoneCode(Object obj) {
        // Starts the 60-second countdown only after the server accepts the send.
        timeCount.start();
        ToastUtils.toast("发送成功");
    }

    /**
     * 忘记密码
     */
    @Override
    public void getForgetPwd(Object obj) {
        ToastUtils.toast("修改成功");
        // Closes the screen after a successful reset.
        this.finish();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }
}
