/*
 * A static help screen with two lines of colored text; the toolbar back button calls
 * onBackPressed.
 */
package com.zalrito.mz_seller.activity;

import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class QuestionOneActivity extends BaseActivity {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tv_fast)
    TextView tvFast;
    @BindView(R.id.tv_lock)
    TextView tvLock;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_one;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });

        // Html.fromHtml turns the font tags into colored spans, so the bracketed label and the
        // sentence after it get different colors. The single-argument setTextSize takes scaled
        // pixels, so 14 follows the user's font scale.
        String strTwo = "<font color='#FF4F5F'>【便捷】</font><font color='#1F1F1F'>扫一扫自己的二维码，快速查看资金收支情况。</font>";
        tvFast.setTextSize(14);
        tvFast.setText(Html.fromHtml(strTwo));

        // The second line uses the same two-color pattern and size.
        String strThree = "<font color='#FF4F5F'>【锁粉】</font><font color='#1F1F1F'>用户通过二维码付款，即锁定成为终身会员。</font>";
        tvLock.setTextSize(14);
        tvLock.setText(Html.fromHtml(strThree));
    }
}
