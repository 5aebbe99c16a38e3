/*
 * Search screen for nearby dealers: it takes a typed term, a fixed hot tag or a history tag, then
 * either returns the term to the caller or opens the dealer list with it. initView loads the saved
 * history under "searchNearList", using an empty list when none is stored. initTg then builds the
 * hot and history tag panels, and initOther reads the isReturn flag and wires the search, back and
 * clear buttons. Typed and hot-tag terms are appended to the history and saved at once; history
 * taps are not.
 */
package com.zalrito.mz_seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SpListutils;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：街坊搜索界面
 */

public class LeagueSearchActivity extends BaseActivity {
    /**
     * Read from the "isReturn" intent extra, default false.
     */
    private boolean isReturn;

    @BindView(R.id.tfl_history)
    TagFlowLayout tgHis;

    @BindView(R.id.tfl_hotsearch)
    TagFlowLayout tgHot;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_history)
    View llHistory;

    @BindView(R.id.tv_clear)
    TextView tvClear;

    /**
     * Shared with the history tag adapter and saved after every change.
     */
    private List<String> histotyList;


    /**
     * 设置布局文件
     */
    @Override
    public int getLayoutId() {
        return R.layout.act_league_search;
    }

    /**
     * 初始化Presenter
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        histotyList = SpListutils.getList(this, "searchNearList");
        if (histotyList == null) {
            histotyList = new ArrayList<>();
        }
        initTg();
        initOther();


    }

    private void initOther() {
        //为true时直接返回搜索内容
        isReturn = getIntent().getBooleanExtra("isReturn",false);
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击搜索
                if (etSearch.length() == 0) {
                    // An empty field only shows a toast; nothing is saved or opened.
                    ToastUtils.toast("搜索内容不能为空");
                } else {
                    String title = etSearch.getText().toString();

                    // Appended as typed, so repeated searches add duplicate entries.
                    histotyList.add(title);
                    SpListutils.putList(LeagueSearchActivity.this, "searchNearList", histotyList);
                    // When true, the term goes back to the caller under "name" with RESULT_OK;
                    // otherwise the list screen is opened with it and this screen finishes.
                    if (isReturn){
                        Intent intent = new Intent();
                        intent.putExtra("name",title);
                        ComActFun.backAct4Res(LeagueSearchActivity.this, RESULT_OK, intent);
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("name", title);
                        ComActFun.nextAct4Flag(LeagueSearchActivity.this, LeagueListActivity.class, bundle, null);
                        finish();
                    }




                }
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the emptied list so the history stays cleared on the next visit, and hides
                // the panel.
                histotyList.clear();
                SpListutils.putList(LeagueSearchActivity.this, "searchNearList", histotyList);
                llHistory.setVisibility(View.GONE);
            }
        });
    }

    private void initTg() {
        final List<String> list = new ArrayList<>();
        list.add("小龙虾");
        list.add("烧烤");
        list.add("家常菜");
        // The hot tags are a fixed list of three terms.
        tgHot.setAdapter(new TagAdapter(list) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) LayoutInflater.from(LeagueSearchActivity.this).inflate(R.layout.hairsearch_item, parent, false);
                tv.setText(list.get(position));
                return tv;
            }
        });
        tgHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A hot tag is recorded and opens the list whatever isReturn says, and this screen
                // is not finished.
                String title = list.get(position);
                histotyList.add(title);
                SpListutils.putList(LeagueSearchActivity.this, "searchNearList", histotyList);
                Bundle bundle = new Bundle();
                bundle.putString("name", title);
                ComActFun.nextAct4Flag(LeagueSearchActivity.this, LeagueListActivity.class, bundle, null);
                return true;
            }
        });
        // With no saved history the panel is hidden and no history adapter is set.
        if (histotyList == null || histotyList.size() == 0) {
            llHistory.setVisibility(View.GONE);
        } else {
            tgHis.setAdapter(new TagAdapter(histotyList) {


                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    TextView tv = (TextView) LayoutInflater.from(LeagueSearchActivity.this).inflate(R.layout.hairsearch_item, parent, false);
                    tv.setText(histotyList.get(position));
                    return tv;
                }
            });
            tgHis.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    Bundle bundle = new Bundle();
                    // A history tag opens the list without adding another history entry.
                    bundle.putString("name", histotyList.get(position));
                    ComActFun.nextAct4Flag(LeagueSearchActivity.this, LeagueListActivity.class, bundle, null);
                    return true;
                }
            });
        }
    }

}
