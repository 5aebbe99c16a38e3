/*
 * Edits the shop introduction text and returns it to the caller under "Intro". The same key
 * prefills the box when the caller passes earlier text. The right toolbar action returns the text
 * as a RESULT_OK result only when the box is not empty. The left action closes the screen and
 * returns no result.
 */
package com.zalrito.mz_seller.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class ShopIntroActivity extends BaseActivity {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.et_intro)
    EditText etIntro;

    @Override
    public int getLayoutId() {
        return R.layout.act_setupshopv2_intro;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        initBar();
    }

    private void initBar() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // Finishing without setting a result gives the caller RESULT_CANCELED, and the
                // text is dropped.
                finish();
            }
        });
        customToolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // Only an empty box is refused; text made of spaces still passes and is returned.
                if (etIntro.length() == 0) {
                    ToastUtils.toast("请填写商家介绍");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("Intro", etIntro.getText().toString());
                    ComActFun.backAct4Res(ShopIntroActivity.this, Activity.RESULT_OK, intent);
                }
            }
        });
        // Prefill happens after the listeners are attached, but it does not depend on them; a
        // missing extra leaves the box empty.
        if (getIntent().getStringExtra("Intro") != null) {
            etIntro.setText(getIntent().getStringExtra("Intro"));
        }
    }
}
