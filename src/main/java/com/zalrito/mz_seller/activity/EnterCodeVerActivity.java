/*
 * Lets a merchant type a coupon code and send it off for checking, then reports the result with
 * toasts. initView reads the dealer ID and shop state from the "Info" preferences store and keeps
 * the dealer ID, which is sent with every check. A commit click tests the code's length before it
 * calls the presenter. The presenter answers through getCheackCode on success or showErrorTip on
 * failure. The toolbar's right button opens OrderVerifyActivity.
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
import com.zalrito.mz_seller.mvp.contract.CheckCodeContract;
import com.zalrito.mz_seller.mvp.model.CheckCodeModel;
import com.zalrito.mz_seller.mvp.presenter.CheckCodePresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class EnterCodeVerActivity extends BaseActivity<CheckCodePresenter, CheckCodeModel> implements CheckCodeContract.View {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.et_coupon_code)
    EditText etCouponCode;
    /**
     * Filled in initView and 0 when no "ID" is stored; it is passed unchanged with each check
     * request.
     */
    private int dealerId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter_code_ver;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        SPUtil spUtil = SPUtil.getInstance().init(this, "Info");
        dealerId = spUtil.getInt("ID", 0);
        int shopState = spUtil.getInt("shopState", 0);
        // Shop states 1 and 2 only show a warning toast; nothing here blocks a later submission.
        if (shopState == 1 || shopState == 2) {
            ToastUtils.toast("商户未通过，功能暂不可使用");
        }
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        customToolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                ComActFun.nextAct2Res(EnterCodeVerActivity.this, OrderVerifyActivity.class);
            }
        });
    }


    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void getCheackCode(Object obj) {
        ToastUtils.toast("校验成功");
        //清空券码输入
        etCouponCode.setText("");
    }

    @OnClick(R.id.tv_commit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                String content = etCouponCode.getText().toString();
                // Codes under 10 characters never reach the presenter. A 9-character entry shows
                // the toast, while 10 or more characters are sent exactly as typed, with no
                // trimming.
                if (TextUtils.isEmpty(content) || content.length() < 10) {
                    ToastUtils.toast("请输入正确的券码");
                } else {
                    mPresenter.getCheackCodeRequest(content, dealerId);
                }
                break;
        }
    }

}
