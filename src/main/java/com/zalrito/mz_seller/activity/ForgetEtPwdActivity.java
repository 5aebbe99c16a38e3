/*
 * Resets the password for a phone number the user types in. One button asks the server to text a
 * verification code, and the other sends the new password along with that code. Both requests go
 * through ForgetPwdPresenter with a SignUtils signature built over the same values they send.
 * Results come back in getPhoneCode, getForgetPwd or showErrorTip. The isClick flag records which
 * button started validInput, so the code-length check applies only when the reset is sent.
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

public class ForgetEtPwdActivity extends BaseActivity<ForgetPwdPresenter, ForgetPwdModel> implements ForgetPwdContract.View {
    /**
     * Minimum password length tested by validInput; 6 characters pass and 5 fail.
     */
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
    @BindView(R.id.et_customer_phone)
    EditText etCustomerPhone;
    /**
     * Inputs shorter than 11 characters are rejected; longer input is not checked here.
     */
    private static final int PHONE_LENGTH = 11;
    private SPUtil spUtil;
    private int userId = 0;
    private String userPhone;
    private TimeCountUtils timeCount;
    /**
     * Boxed flag that is null until the first click; each branch of onClick sets it before calling
     * validInput, so the comparison there never unboxes null.
     */
    private Boolean isClick;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_et_pwd;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // Counts 60000 ms in 1000 ms ticks on the code button, and starts only in getPhoneCode
        // after a send succeeds.
        timeCount = new TimeCountUtils(60000, 1000, tvClickCode);
        spUtil = SPUtil.getInstance().init(mContext, "Info");
        userId = spUtil.getInt("ID");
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
                // Set before validation so validInput also requires a code of at least 4
                // characters.
                isClick = true;
                if (validInput()) {
                    String pwTwo = etNewPwTwo.getText().toString();
                    String userPhone = etCustomerPhone.getText().toString();
                    String verificationCode = etVerifiactionCode.getText().toString();
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", userPhone);
                    map.put("Code", verificationCode);
                    map.put("Password", pwTwo);
                    // The category is signed as the string "1" while the request passes the int 1.
                    // The four signed keys match the four values sent.
                    map.put("Category", "1");
                    String sign = SignUtils.genSign(map);
                    mPresenter.getForgetPwdRequest(userPhone, verificationCode, pwTwo, 1, sign);
                }
                break;
            case R.id.tv_click_code:
                // Asking for a code still needs valid, matching passwords and an 11-character
                // phone, but the code-length check is skipped.
                isClick = false;
                if (validInput()) {
                    String customerPhone = etCustomerPhone.getText().toString();
                    Map<String, String> map = new HashMap<>();
                    map.put("phone", customerPhone);
                    // "Must_exist" is signed as "1", the same value passed to getPhoneCodeRequest.
                    map.put("Must_exist", "1");
                    String sign = SignUtils.genSign(map);
                    mPresenter.getPhoneCodeRequest(customerPhone, "1", sign);
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a single toast: password length, then
     * match, then phone length, then code length when isClick is true. A 5-character password
     * reports the length error even if the phone is empty.
     */
    private boolean validInput() {
        boolean isFlag = false;
        String pwOne = etNewPwOne.getText().toString();
        String pwTwo = etNewPwTwo.getText().toString();
        String customerPhone = etCustomerPhone.getText().toString();
        String verificationCode = etVerifiactionCode.getText().toString();
        if (pwOne != null && pwOne.length() < PWD_LENGTH) {
            ToastUtils.toast("请输入至少6位密码！");
        } else if (!TextUtils.equals(pwOne, pwTwo)) {
            ToastUtils.toast("两次密码不一致！");
        } else if (customerPhone != null && customerPhone.length() < PHONE_LENGTH) {
            ToastUtils.toast("请输入正确的手机号码！");
        } else if (isClick == true
                && (verificationCode != null && verificationCode.length() < 4)) {
            ToastUtils.toast("验证码不正确！");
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
        // The countdown starts only after the server accepts the request, so after a failed send
        // the button can be tapped again at once.
        timeCount.start();
        ToastUtils.toast("发送成功！");
    }

    /**
     * 忘记密码
     */
    @Override
    public void getForgetPwd(Object obj) {
        ToastUtils.toast("修改成功！");
        // Closes the screen after a successful reset.
        this.finish();
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }
}
