/*
 * Lets the user toggle a set of extra shop services shown in a four-column grid, and returns the
 * choices to the caller. The services travel as an Integer list under "severceTag", one entry per
 * service. The adapter gets the same list and reports each change back, and the change is written
 * into it at that position. The toolbar's right action returns the list as a RESULT_OK result, and
 * the left action closes the screen without one.
 */
package com.zalrito.mz_seller.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.ShopAdditionalRvAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.widget.CustomToolBar;

import java.util.ArrayList;

public class ShopAdditionalActivity extends BaseActivity {
    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private ShopAdditionalRvAdapter shopAdditionalRvAdapter;
    /**
     * Holds one value per grid position, and index i matches adapter position i; the listener
     * writes into this list by that index.
     */
    private ArrayList<Integer> severceTag = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.act_setu_shop_additional;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        // With no list under "severceTag", the screen starts with four zero entries. Otherwise the
        // caller's list replaces the default.
        if (getIntent().getStringArrayListExtra("severceTag") == null) {
            severceTag.add(0);
            severceTag.add(0);
            severceTag.add(0);
            severceTag.add(0);
        } else {
            severceTag = getIntent().getIntegerArrayListExtra("severceTag");
        }
        initBar();
        initRv();

    }


    private void initRv() {
        GridLayoutManager manager=new GridLayoutManager(this,4);
        // The adapter receives this same list object, so it must be created after severceTag gets
        // its final value in initView.
        shopAdditionalRvAdapter = new ShopAdditionalRvAdapter(this, severceTag);
        shopAdditionalRvAdapter.setItemCheckedListener(new ShopAdditionalRvAdapter.itemCheckedListener() {
            @Override
            public void checkble(int position, int isCheckPosition) {
                // set keeps the list size fixed, so position must be below the list's length or
                // set throws IndexOutOfBoundsException.
                severceTag.set(position, isCheckPosition);
            }
        });
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(shopAdditionalRvAdapter);
    }

    private void initBar() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                finish();
            }
        });
        customToolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                // Returns the possibly edited list under the same key it was read from, so the
                // caller can send it back next time.
                Intent intent = new Intent();
                intent.putIntegerArrayListExtra("severceTag", severceTag);
                ComActFun.backAct4Res(ShopAdditionalActivity.this, Activity.RESULT_OK, intent);
            }
        });
    }


}
