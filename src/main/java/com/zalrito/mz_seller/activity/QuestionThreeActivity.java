/*
 * Shows a static page from activity_question_three. Its only wiring is the toolbar's left button,
 * which leaves the screen through onBackPressed; no presenter is set up.
 */
package com.zalrito.mz_seller.activity;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class QuestionThreeActivity extends BaseActivity {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_three;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The left toolbar button acts like the system back key, with no extra state to save.
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }
}
