/*
 * Bank-card editing screen whose commit button stays disabled, with pale text, until the card
 * field holds more than 15 characters. The text watcher re-checks the length after every edit.
 * Pressing commit only shows a toast.
 */
package com.zalrito.mz_seller.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class ChangeCardActivity extends BaseActivity {
    @BindView(R.id.et_user_bank_card)
    EditText etUserBankCard;
    @BindView(R.id.tv_commit)
    TextView tvCommit;


    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_card;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initEdit();
    }

    private void initEdit() {
        // The button starts disabled because the field is empty when the screen opens.
        tvCommit.setEnabled(false);
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        /**
         * 编辑框监听器
         */
        etUserBankCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 16 or more characters enable commit: a 16-digit card number turns the text
                // white, while 15 digits leave the button disabled. Deleting back below 16
                // disables it again.
                if (s.length() > 15) {
                    tvCommit.setEnabled(true);
                    tvCommit.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    tvCommit.setEnabled(false);
                    tvCommit.setTextColor(Color.parseColor("#FFD4D4"));
                }
            }
        });

    }

    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                ToastUtils.toast("提交成功");
                break;

        }
    }
}
