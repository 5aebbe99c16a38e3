/*
 * A static help screen that shows the activity_question_four layout and closes on the toolbar's
 * back button.
 */
package com.zalrito.mz_seller.activity;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class QuestionFourActivity extends BaseActivity {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @Override
    public int getLayoutId() {
        return R.layout.activity_question_four;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // The toolbar back button does the same as the system back key.
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }
}
