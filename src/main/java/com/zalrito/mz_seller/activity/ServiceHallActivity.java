/*
 * A help screen whose toolbar back arrow acts as the back button, and whose seven question rows
 * each open their own question activity.
 */
package com.zalrito.mz_seller.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class ServiceHallActivity extends BaseActivity {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_hall;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // The back arrow does exactly what the system back key does.
                onBackPressed();
            }
        });

    }

    /**
     * Each row id maps to one activity class, which is handed together with this activity to
     * ComActFun.nextAct2Res; an id not listed does nothing.
     */
    @OnClick({R.id.rl_question_one, R.id.rl_question_two, R.id.rl_question_three, R.id.rl_question_four, R.id.rl_question_five, R.id.rl_question_six, R.id.rl_question_seven})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_question_one:
                ComActFun.nextAct2Res(this, QuestionOneActivity.class);
                break;
            case R.id.rl_question_two:
                ComActFun.nextAct2Res(this, QuestionTwoActivity.class);
                break;
            case R.id.rl_question_three:
                ComActFun.nextAct2Res(this, QuestionThreeActivity.class);
                break;
            case R.id.rl_question_four:
                ComActFun.nextAct2Res(this, QuestionFourActivity.class);
                break;
            case R.id.rl_question_five:
                ComActFun.nextAct2Res(this, QuestionFiveActivity.class);
                break;
            case R.id.rl_question_six:
                ComActFun.nextAct2Res(this, QuestionSixActivity.class);
                break;
            case R.id.rl_question_seven:
                ComActFun.nextAct2Res(this, QuestionSevenActivity.class);
                break;
        }
    }
}
