/*
 * Lists the dealer's payment accounts in a vertical RecyclerView. initView first calls iniData,
 * which sends the signed dealer-info request and builds a two-item list, then sets the layout
 * manager. Only the presenter's getDealerInfo answer creates a MineCardListAdapter from that list
 * and the info, and it registers this activity as the adapter's click listener. Each card callback
 * opens the screen for changing or adding the bank card, Wx or Ali account.
 */
package com.zalrito.mz_seller.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.adapter.MineCardListAdapter;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.DealerInfoContract;
import com.zalrito.mz_seller.mvp.model.DealerInfoModel;
import com.zalrito.mz_seller.mvp.presenter.DealerInfoPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineBankCardActivity extends BaseActivity<DealerInfoPresenter, DealerInfoModel> implements DealerInfoContract.View, MineCardListAdapter.CardClickListener {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.rv_mine_card)
    RecyclerView rvMineCard;

    private SPUtil spUtil;
    private int dealerId;
    /**
     * Built fresh on each iniData call and handed to every new adapter.
     */
    private List<String> sMoneyList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_bank_card;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                MineBankCardActivity.this.onBackPressed();
            }
        });
        // Before any answer the list has no adapter, so it shows nothing.
        iniData();
        iniReclerView();
    }


    private void iniReclerView() {
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        rvMineCard.setLayoutManager(llm);

    }

    private void iniData() {
        // The preferences handle and the dealer id are kept in fields, but only iniData reads
        // them.
        spUtil = SPUtil.getInstance().init(mContext, "Info");
        dealerId = spUtil.getInt("ID", 0);
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + dealerId);
        String sign = SignUtils.genSign(map);
        mPresenter.getDealerInfoRequest(dealerId, sign);

        sMoneyList = new ArrayList<>();
        // The loop runs for i = 1 and 2, so the list is always ["1", "2"].
        for (int i = 1; i < 3; i++) {
            sMoneyList.add(i + "");
        }

    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void postRefresh() {
        // A refresh rebuilds the list and sends the request again; the next answer replaces the
        // adapter.
        iniData();
    }

    @Override
    public void onChangeCardClick(int position) {
        // The position is ignored; each change callback opens the same screen whatever the row.
        ComActFun.nextAct2Res(MineBankCardActivity.this, ChangeCardActivity.class);
    }

    @Override
    public void onChangeWxClick(int position) {
        ComActFun.nextAct2Res(MineBankCardActivity.this, ChangeWxAccountActivity.class);

    }

    @Override
    public void onChangeAliClick(int position) {
        ComActFun.nextAct2Res(MineBankCardActivity.this, ChangeAliAccountActivity.class);

    }

    @Override
    public void onAddAliClick() {
        ComActFun.nextAct2Res(MineBankCardActivity.this, ChangeAliAccountActivity.class);
    }

    @Override
    public void onAddWxClick() {
        ComActFun.nextAct2Res(MineBankCardActivity.this, ChangeWxAccountActivity.class);
    }

    @Override
    public void getDealerInfo(DealerWinfo info) {

        // A new adapter is created on every answer, and info is passed on as received, even null.
        MineCardListAdapter mineCardListAdapter = new MineCardListAdapter(this, sMoneyList, info);
        rvMineCard.setAdapter(mineCardListAdapter);
        // The listener is set on the new adapter each time, so clicks route to this activity after
        // every refresh.
        mineCardListAdapter.setOnCardClickListener(this);

    }
}
