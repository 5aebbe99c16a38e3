/*
 * First step of setting the numeric pay password. A 12-key pad feeds digits into a PayEditText,
 * and when entry finishes the digits, isNew and oldPwd are forwarded to SetPwdQualifyActivity for
 * confirmation. When that screen returns RESULT_OK, this one also finishes with RESULT_OK. The
 * toolbar back button returns RESULT_CANCELED.
 */
package com.zalrito.mz_seller.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.Keyboard;
import com.zalrito.mz_seller.widget.PayEditText;

public class SetPwdActivity extends BaseActivity {
    /**
     * Key positions matter to initEvent: 0–8 are digits 1–9, 9 is a blank key, 10 is "0" and 11 is
     * backspace.
     */
    private static final String[] KEY = new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", " ", "0", "<<"};
    /**
     * Request code that onActivityResult uses to recognise the confirmation screen's result.
     */
    private static final int REQUEST_PWD_QUALIFY = 0x112;

    @BindView(R.id.act_set_pwd_tool_bar)
    CustomToolBar toolBar;

    @BindView(R.id.pay_editText)
    PayEditText payEditText;

    @BindView(R.id.pay_keyboardView)
    Keyboard keyboard;

    private int isNew;
    private String oldPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        Bundle b = getIntent().getExtras();
        if (b != null && b.size() > 0) {
            // Missing keys give 0 and "". With no extras at all, isNew stays 0 and oldPwd stays
            // null.
            isNew = b.getInt("isNew", 0);
            oldPwd = b.getString("oldPwd", "");
        }

        initToolbarListener();
        initKeyView();
        initEvent();
    }

    private void initToolbarListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                ComActFun.backAct4Res(SetPwdActivity.this, RESULT_CANCELED, null);
            }
        });
    }

    private void initEvent() {
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // The blank key at position 9 is ignored, positions 0–8 and 10 append their digit,
                // and position 11 deletes one digit.
                if (position != 9) {
                    if (position < 11) {
                        payEditText.add(value);
                    } else if (position == 11) {
                        payEditText.remove();
                    }
                }
            }
        });

        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String password) {
                //进入确认密码
                Bundle bundle = new Bundle();
                bundle.putString("password", password);
                bundle.putString("oldPwd", oldPwd);
                bundle.putInt("isNew", isNew);
                ComActFun.nextAct4Res(SetPwdActivity.this, SetPwdQualifyActivity.class, REQUEST_PWD_QUALIFY, bundle);
            }
        });
    }

    private void initKeyView() {
        keyboard.setKeyboardKeys(KEY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for the confirmation request is passed on. Any other result leaves this
        // screen open so the user can enter the password again.
        switch (resultCode) {
            case RESULT_OK:
                if (requestCode == REQUEST_PWD_QUALIFY) {
                    //返回成功，返回设置支付密码成功
                    ComActFun.backAct4Res(this, RESULT_OK, null);
                }
                break;
        }
    }
}
