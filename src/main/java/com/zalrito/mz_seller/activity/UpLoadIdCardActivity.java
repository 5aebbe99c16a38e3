/*
 * Shows two uploaded ID-card images and an ID number passed in by the intent, with each image
 * opening a full-screen pager. The "imgList" extra, when given, must hold at least two entries:
 * the first goes to ivPositive and the second to ivNegative. Each image gets its own one-entry
 * list, so the pager always opens on index 0 showing just that image. No presenter is used, and
 * the back button finishes the screen.
 */
package com.zalrito.mz_seller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.glide.GlideUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

import java.util.ArrayList;

public class UpLoadIdCardActivity extends BaseActivity {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.iv_positive)
    ImageView ivPositive;
    @BindView(R.id.iv_negative)
    ImageView ivNegative;
    @BindView(R.id.et_card_id)
    EditText etId;
    private ArrayList<String> positiveList;
    private ArrayList<String> negativeList;

    @Override
    public int getLayoutId() {
        return R.layout.act_up_load_idcard;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        ArrayList<String> intentList = getIntent().getStringArrayListExtra("imgList");
        // Without "imgList" both paths stay null, no image is loaded, and each one-entry list
        // below holds null.
        final String positive = intentList != null ? intentList.get(0) : null;
        final String negative = intentList != null ? intentList.get(1) : null;
        // The ID field is filled only when an "idCode" extra exists; otherwise it keeps the
        // layout's text.
        if (getIntent().getStringExtra("idCode") != null) {
            etId.setText(getIntent().getStringExtra("idCode"));
        }
        if (intentList != null) {
            GlideUtils.display(this, ivPositive, positive);
            GlideUtils.display(this, ivNegative, negative);
        }
        // These lists are built once and shared by the click listeners below, which pass them as
        // "image_urls".
        positiveList = new ArrayList<>();
        negativeList = new ArrayList<>();
        positiveList.add(positive);
        negativeList.add(negative);
        ivPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putInt("image_index", 0);
                b.putStringArrayList("image_urls", positiveList);
                ComActFun.nextAct4Flag(UpLoadIdCardActivity.this, ImagePagerActivity.class, b, null);
            }
        });
        ivNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle b = new Bundle();
                b.putInt("image_index", 0);
                b.putStringArrayList("image_urls", negativeList);
                ComActFun.nextAct4Flag(UpLoadIdCardActivity.this, ImagePagerActivity.class, b, null);
            }
        });

        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                finish();
            }
        });

    }

}
