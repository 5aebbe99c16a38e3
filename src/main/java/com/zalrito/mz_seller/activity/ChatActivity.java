/*
 * Chat screen that takes its title from the "title" query parameter of the launching Intent's data
 * URI. It offers a back button that finishes the activity.
 */
package com.zalrito.mz_seller.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class ChatActivity extends BaseActivity {

    private static final String TAG = "ChatActivity";


    @BindView(R.id.main_title_bar)
    CustomToolBar bar;

    @BindView(R.id.chat_send)
    TextView btnSend;
    @BindView(R.id.chat_img)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rl_info)
    View rlInfo;



    private String title;



    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {



        initBar();

    }



    private void initBar() {
        Intent intent = getIntent();
        // This local variable shadows the title field, which is set only after the value is
        // trimmed.
        String title = intent.getData().getQueryParameter("title");



        try {
            // 标题取 "#=" 之前的部分
            this.title = title.split("#=")[0];

            Log.e("title", this.title);
            bar.setTitleText(this.title);
        } catch (ArrayIndexOutOfBoundsException e) {
            e.printStackTrace();
        }
        bar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                ChatActivity.this.finish();
            }
        });


    }


}
