/*
 * Collects a bank card number and holder name, validates them locally, then asks the presenter
 * whether the card's first six digits are supported; on success it returns both values to the
 * caller as an activity result. The toolbar's right button starts validation, the left closes the
 * screen, and postBankCardisUs is the presenter's success callback. CardCode and CardName extras
 * prefill the inputs so an existing card can be edited.
 */
package com.zalrito.mz_seller.activity;

import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.GatheringMessageContrct;
import com.zalrito.mz_seller.mvp.model.GatheringMessageModel;
import com.zalrito.mz_seller.mvp.presenter.GatheringMessagePresenter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.FormatUtil;
import com.zalrito.mz_seller.utils.MD5;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

public class GatheringMessageActivity extends BaseActivity<GatheringMessagePresenter, GatheringMessageModel> implements GatheringMessageContrct.View {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.et_card_id)
    EditText etCardId;
    @BindView(R.id.et_card_name)
    EditText etCardName;

    /**
     * Set in getInfo before the request and read back in postBankCardisUs, so the result carries
     * the values that were sent for checking even if the inputs are edited meanwhile.
     */
    private String cardCode;
    private String cardName;

    @Override
    public int getLayoutId() {
        return R.layout.act_gathering_msg;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        initBar();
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
                getInfo();
            }
        });
        // Prefill happens only when a CardName extra exists; the number is then taken from its own
        // CardCode extra, which may be absent.
        String aa = getIntent().getStringExtra("CardName");
        if (aa != null) {
            etCardId.setText(getIntent().getStringExtra("CardCode"));
            etCardName.setText(getIntent().getStringExtra("CardName"));
        }
    }

    public void getInfo() {
        // Checks run in order: empty number, then empty name, then the format check. The first one
        // that fails shows a toast and no request is sent.
        if (etCardId.length() == 0) {
            ToastUtils.toast("请输入银行卡号");
        } else if (etCardName.length() == 0) {
            ToastUtils.toast("请输入该银行卡持卡人姓名");
        } else {
            cardName = etCardName.getText().toString();
            if (!FormatUtil.checkBankCard(etCardId.getText().toString())) {
                ToastUtils.toast("请输入正确银行卡号");
            } else {

                cardCode = etCardId.getText().toString();
                // Only the first six digits, plus an MD5 sign over a fixed prefix and those
                // digits, go to the presenter; for example, 1234567890123456 sends 123456.
                String sixCode = cardCode.substring(0, 6);
                String sign = MD5.md5("banksixno" + sixCode);
                mPresenter.postBankCardisUsRequest(sixCode, sign);

            }
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast("银行卡不支持");
    }

    @Override
    public void postBankCardisUs(Object obj) {
        Intent intent = new Intent();
        intent.putExtra("CardName", cardName);
        intent.putExtra("CardCode", cardCode);
        ComActFun.backAct4Res(this, RESULT_OK, intent);
    }
}
