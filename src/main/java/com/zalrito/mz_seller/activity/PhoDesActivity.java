/*
 * Shows a grid of picture addresses passed in the "PicList" intent extra, and opens
 * ImagePagerActivity at the tapped picture; the back icon just calls onBackPressed.
 */
package com.zalrito.mz_seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.DesPictureAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.utils.ComActFun;

import java.util.ArrayList;

public class PhoDesActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.gv_pho)
    GridView gvPho;
    @Override
    public int getLayoutId() {
        return R.layout.activity_pho_des;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        Intent intent = getIntent();
        // Without a "PicList" extra the grid gets no adapter and stays empty, and the click
        // listener below then does nothing.
        final ArrayList<String> picList = (ArrayList<String>)intent.getStringArrayListExtra("PicList");
        if (picList != null) {
            DesPictureAdapter desPictureAdapter = new DesPictureAdapter(this,picList);
            gvPho.setAdapter(desPictureAdapter);
        }
        gvPho.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The whole list is passed along with the tapped position as "image_index". For
                // example, tapping the third cell sends index 2, which points into that same list.
                if (picList!=null && picList.size()>0){
                    Bundle b = new Bundle();
                    b.putInt("image_index", position);
                    b.putStringArrayList("image_urls", picList);
                    ComActFun.nextAct4Flag(PhoDesActivity.this,ImagePagerActivity.class,b,null);
                }
            }
        });
    }
}
