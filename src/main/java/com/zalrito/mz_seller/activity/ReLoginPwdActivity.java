/*
 * Changes the seller's login password. The user types the old password and the new one twice, and
 * the commit button checks them locally before a signed request goes through ModifyPwdPresenter.
 * The dealer id comes from the "Info" preferences in initView. Success arrives in getRePwd, which
 * shows a toast and closes the screen; failures arrive as text in showErrorTip.
 */
package com.zalrito.mz_seller.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.ModifyPwdContract;
import com.zalrito.mz_seller.mvp.model.ModifyPwdModel;
import com.zalrito.mz_seller.mvp.presenter.ModifyPwdPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

import java.util.HashMap;
import java.util.Map;

public class ReLoginPwdActivity extends BaseActivity<ModifyPwdPresenter, ModifyPwdModel>
        implements ModifyPwdContract.View {
    private SPUtil spUtil;
    private int userId;
    /**
     * Minimum length, in characters, for both the old and the new password.
     */
    private static final int PWD_LENGTH = 6;
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.et_old_pw)
    EditText etOldPw;
    @BindView(R.id.et_new_pw_one)
    EditText etNewPwOne;
    @BindView(R.id.et_new_pw_two)
    EditText etNewPwTwo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_re_login_pwd;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        spUtil = SPUtil.getInstance().init(mContext, "Info");
        userId = spUtil.getInt("ID");
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    @OnClick(R.id.tv_commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Nothing is sent unless validInput passes, and validInput has already shown a
                // toast when it fails.
                if (validInput()) {
                    String oldPw = etOldPw.getText().toString();
                    String pwTwo = etNewPwTwo.getText().toString();
                    // The map fed to genSign mirrors the request arguments one to one, including
                    // Category 2, so any change to the call must be made in both places.
                    Map<String, String> paras = new HashMap<>();
                    paras.put("id",userId+"");
                    paras.put("OldPassword", oldPw);
                    paras.put("Password", pwTwo);
                    paras.put("Category",2+"");
                    String sign = SignUtils.genSign(paras);
                    mPresenter.getRePwdRequest(userId , oldPw , pwTwo ,2 , sign);
                }
                break;
        }
    }

    /**
     * Runs the checks in order and shows a toast only for the first failure: old password under 6
     * characters, first new password under 6, then a mismatch. For example, old "123456" with new
     * "abcdef" and "abcdeg" passes both length checks and fails on the mismatch. The second new
     * password has no length check of its own; being equal to the first covers it.
     */
    private boolean validInput() {
        boolean result = false;
        String oldPw = etOldPw.getText().toString();
        String pwOne = etNewPwOne.getText().toString();
        String pwTwo = etNewPwTwo.getText().toString();
        if (null != oldPw && oldPw.length() < PWD_LENGTH) {
            ToastUtils.toast("请输入旧密码");
        } else if (null != pwOne && pwOne.length() < PWD_LENGTH) {
            ToastUtils.toast("请输入至少" + PWD_LENGTH + "位密码");
        } else if (!TextUtils.equals(pwOne, pwTwo)) {
            ToastUtils.toast("两次密码不一致");
        } else {
            result = true;
        }
        return result;
    }

    @Override
    public void getRePwd(Object data) {
        ToastUtils.toast("修改成功");
        finish();
    }

    @Override
    public void showErrorTip(String data) {
        ToastUtils.toast(data);
    }
}
