/*
 * Lets a dealer withdraw money. initRec asks the presenter for dealer info, and for the cross
 * balance when drawType is 2. It also makes a direct Retrofit call that only reports whether a
 * transaction password exists. getDealerInfo or getCrossMoney then sets money and the hint HTML,
 * and verifyEditTextBtn turns the Next button on only for a positive amount within that balance.
 * Next checks network, the bound account, the password flag and a 1 yuan minimum, then a
 * PayConfirmDialog collects the password and a signed request goes to the presenter. Success, a
 * "pwd" broadcast or an ID_SUCCESS broadcast all rerun initRec to reload the data.
 */
package com.zalrito.mz_seller.activity;

import com.zalrito.mz_seller.api.Api;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.api.ApiService;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.CrossBillMoneyInfo;
import com.zalrito.mz_seller.bean.DealerPwd;
import com.zalrito.mz_seller.bean.DealerPwdInfo;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.interf.SimpleMessageListener;
import com.zalrito.mz_seller.mvp.contract.WithDrawContract;
import com.zalrito.mz_seller.mvp.model.WithDrawModel;
import com.zalrito.mz_seller.mvp.presenter.WithDrawPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.CashierInputFilter;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.MD5;
import com.zalrito.mz_seller.utils.NetUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.dialog.PayConfirmDialog;
import com.zalrito.mz_seller.widget.dialog.SetPwdDialog;
import com.sobot.chat.utils.ToastUtil;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 提现页面
 */
public class WithdrawMoneyActivity extends BaseActivity<WithDrawPresenter, WithDrawModel> implements WithDrawContract.View, View.OnClickListener, SetPwdDialog.onClick {
    private CustomToolBar toolBar;
    private TextView tvNext;
    private EditText etMoney;   //提现金额
    private PayConfirmDialog payDialog;
    /**
     * From the "drawType" extra with default 0. Value 1 takes the balance from getDealerInfo,
     * value 2 takes it from getCrossMoney, and any other value leaves money at 0.
     */
    private int drawType;
    private int dealerId;
    private MyBroadCast myBroadCast;

    /**
     * Broadcast action which, together with "pwd", makes MyBroadCast reload the data.
     */
    public static final String ID_SUCCESS = "id_card";

    /**
     * Stays false until the getDealerss response arrives, so until then Next opens the
     * set-password dialog.
     */
    private boolean hasDealPwd;
    private double withdrawNumber;
    private TextView withdrawHint, withdrawHintBtn;
    /**
     * Available balance, 0 until a balance response arrives. It is the upper bound checked in
     * verifyEditTextBtn.
     */
    private double money;
    /**
     * The typed amount, with an empty field replaced by "0" so it still parses.
     */
    private String mEtMoney;
    private String aliPayAccount;

    /**
     * Lower-case MD5 of the password typed in the confirm dialog. Only this hash is put into the
     * request and its sign.
     */
    private String enceyptMessage;
    /**
     * HTML hint showing the available balance, rebuilt from money each time a balance response
     * arrives.
     */
    private String mDrawMoney;

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw_money;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        // The receiver is registered here and unregistered in onDestroy, so these two calls must
        // stay paired.
        myBroadCast = new MyBroadCast();
        IntentFilter intentFilter = new IntentFilter("pwd");
        intentFilter.addAction(ID_SUCCESS);
        registerReceiver(myBroadCast, intentFilter); //注册广播
        toolBar = findViewById(R.id.act_withdraw_money_toolbar);
        tvNext = findViewById(R.id.tv_next);
        etMoney = findViewById(R.id.et_money);  //获取提现的金额
        withdrawHint = findViewById(R.id.withdraw_cash_number_hint);
        withdrawHintBtn = findViewById(R.id.withdraw_cash_number_hint_btn);
        withdrawHintBtn.setOnClickListener(this);
        tvNext.setOnClickListener(this);    //进入下一步
        initRec();
        // The filter limits what can be typed, and the watcher below re-checks the button after
        // every change, including the setText calls in this class.
        etMoney.setFilters(new InputFilter[]{new CashierInputFilter(etMoney)});  //设置过滤器
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                verifyEditTextBtn();
            }
        });
        toolBar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                ComActFun.nextAct2Res(WithdrawMoneyActivity.this, DetailsFundsActivity.class);
            }
        });
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                WithdrawMoneyActivity.this.onBackPressed();
            }
        });
    }

    /**
     * Checks the branches in order, so the over-balance case wins. For example, with money 50:
     * "60" disables Next with the exceeds-balance message, "" becomes 0 and disables Next but
     * keeps the fill button, and "20" enables Next. With money 0, every amount that is not over
     * the balance disables Next and hides the fill button.
     */
    private void verifyEditTextBtn() {
        try {
            String s1 = etMoney.getText().toString();
            if (TextUtils.isEmpty(s1)) {
                mEtMoney = "0";
            } else {
                mEtMoney = s1;
            }
            // Gives a zero-balance hint when no balance response has arrived yet, so the hint
            // always has text.
            if (TextUtils.isEmpty(mDrawMoney)) {
                mDrawMoney = "<font color='#4C4A4A'>可提现金额</font><font color='#FD4C6F'> 0" + "</font><font color='#4C4A4A'>元</font>";
            }
            withdrawNumber = Double.valueOf(mEtMoney);
            if (withdrawNumber > money) {
                withdrawHintBtn.setVisibility(View.GONE);
                withdrawHint.setText("输入金额超过当前余额");
                withdrawHint.setTextColor(getResources().getColor(R.color.Orange));
                tvNext.setEnabled(false);
                tvNext.setTextColor(Color.parseColor("#FCA1B4"));
            } else if (money == 0) {
                withdrawHintBtn.setVisibility(View.GONE);
                withdrawHint.setText(Html.fromHtml(mDrawMoney));
                tvNext.setEnabled(false);
                tvNext.setTextColor(Color.parseColor("#FCA1B4"));
            } else if (withdrawNumber == 0) {
                withdrawHintBtn.setVisibility(View.VISIBLE);
                withdrawHint.setText(Html.fromHtml(mDrawMoney));
                tvNext.setEnabled(false);
                tvNext.setTextColor(Color.parseColor("#FCA1B4"));
            } else {
                withdrawHintBtn.setVisibility(View.VISIBLE);
                withdrawHint.setText(Html.fromHtml(mDrawMoney));
                withdrawHint.setTextColor(Color.parseColor("#A7A7A7"));
                tvNext.setEnabled(true);
                tvNext.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } catch (NumberFormatException e) {
            withdrawHintBtn.setVisibility(View.GONE);
            tvNext.setEnabled(false);
            tvNext.setTextColor(Color.parseColor("#FF00FF"));
            withdrawHint.setText(Html.fromHtml(mDrawMoney));
        }
    }

    /**
     * 初始化数据
     */
    private void initRec() {
        // Runs at start, after each successful withdrawal and on each matching broadcast, so every
        // step here is repeated, including building a new Retrofit client.
        drawType = getIntent().getIntExtra("drawType", 0);
        dealerId = SPUtil.getInstance().init(this, "Info")
                .getInt("ID");   //获取用户ID
        //sign
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + dealerId);
        String sign = SignUtils.genSign(map);

        mPresenter.getDealerInfoRequest(dealerId, sign);
        if (drawType == 2) {
            Map<String, String> map12 = new HashMap<>();
            map12.put("dealerid", "" + dealerId);
            String sign1 = SignUtils.genSign(map12);
            mPresenter.getCrossMoneyRequest(dealerId, sign1);
        }

        // This client works outside the presenter, and its only effect is to update hasDealPwd. A
        // failed call is ignored, so the flag keeps its previous value.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(Api.host("https://app.seller.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService services = retrofit.create(ApiService.class);
        services.getDealerss(dealerId).enqueue(new retrofit2.Callback<DealerPwdInfo>() {
            @Override
            public void onResponse(Call<DealerPwdInfo> call, Response<DealerPwdInfo> response) {
                if (response.body() != null) {
                    DealerPwdInfo.ReturnDataBean returnData = response.body().getReturnData();
                    hasDealPwd = returnData.isHasDealPwd();
                }
            }

            @Override
            public void onFailure(Call<DealerPwdInfo> call, Throwable t) {

            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdraw_cash_number_hint_btn:
                // With a positive balance, fills the field with it and puts the cursor at the end.
                // For example, money 12.5 gives "12.5". Setting the text fires the watcher, which
                // re-runs verifyEditTextBtn.
                if (money >= 0) {
                    if (money == 0) {
                        ToastUtil.showToast(mContext, "余额为0，无法提现");
                    } else {
                        String s = money + "";
                        etMoney.setText(s);
                        etMoney.setSelection(s.length()); //设置光标到最后面
                    }
                }
                break;
            case R.id.tv_next:
                boolean networkAvailable = NetUtils.isNetworkAvailable(this);
                if (!networkAvailable) {
                    ToastUtil.showToast(this, "网络连接不可用");
                } else {
                    // aliPayAccount is only set by getDealerInfo, so it stays empty until that
                    // response arrives.
                    if (!TextUtils.isEmpty(aliPayAccount) && aliPayAccount != null) {
                        //只有有账号才弹出密码窗口
                        if (!hasDealPwd) {
                            SetPwdDialog setPwdDialog = new SetPwdDialog(this);
                            setPwdDialog.setContent("你还没有设置支付密码，请设置!");
                            setPwdDialog.show(this);
                            return;
                        }
                        //请求提现密码
                        String s = etMoney.getText().toString();  //提现金额
                        if (TextUtils.isEmpty(s)) {
                            ToastUtil.showToast(this, "请输入提现金额");
                        } else {
                            // Amounts under 1 are refused here. For example, "0.5" only shows the
                            // minimum-amount toast.
                            if (Double.parseDouble(s) >= 1) {
                                payDialog = new PayConfirmDialog(mContext, s, new SimpleFuncListener() {
                                    @Override
                                    public void run() {
                                        payDialog.dismiss();
                                    }
                                });
                                payDialog.setMessageListener(new SimpleMessageListener() {
                                    @Override
                                    public void onMessageRecv(String msg) {
                                        // The amount is read again when the password is confirmed,
                                        // so the request uses whatever the field holds at that
                                        // moment.
                                        enceyptMessage = MD5.getMD5Lower(msg);
                                        String s1 = etMoney.getText().toString();
                                        double s = Double.parseDouble(s1);  //提现金额
                                        //发起请求
                                        if (drawType == 1) {
                                            Map<String, String> map1 = new HashMap<>();
                                            map1.put("DealerID", "" + dealerId);
                                            // The double is turned into text, so an entry of 10 is
                                            // signed as "10.0". The sign map and the request both
                                            // carry this same value.
                                            map1.put("TakeMoney", "" + s);
                                            map1.put("dealpwd", "" + enceyptMessage);
                                            String sign1 = SignUtils.genSign(map1);
                                            mPresenter.getApplyTakeMoneyRequest(dealerId, s, enceyptMessage, sign1);
                                        } else {
                                            Map<String, String> map1 = new HashMap<>();
                                            map1.put("DealerID", "" + dealerId);
                                            map1.put("dealpwd", "" + enceyptMessage);
                                            map1.put("Mode", "1");
                                            map1.put("TakeMoney", "" + s);
                                            String sign1 = SignUtils.genSign(map1);
                                            mPresenter.getCrossTakeMoneyRequest(dealerId, enceyptMessage, s, 1, sign1);
                                        }
                                    }
                                });
                                payDialog.show();
                            } else {
                                ToastUtil.showToast(mContext, "提现金额不能小于1元");
                            }


                        }
                    } else {
                        ToastUtil.showToast(this, "您还未绑定支付宝，请前往我的卡包添加支付宝~");
                    }
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void getCrossMoney(CrossBillMoneyInfo info) {
        // Ignored unless drawType is 2, so a response meant for the other mode cannot overwrite
        // money.
        if (info != null && drawType == 2) {
            money = info.getSurplus_CrossMoney();
            if (money > 0.00) {
                withdrawHintBtn.setVisibility(View.VISIBLE);
            } else {
                withdrawHintBtn.setVisibility(View.GONE);
            }
            mDrawMoney = "<font color='#4C4A4A'>可提现金额</font><font color='#FD4C6F'> " + money + "</font><font color='#4C4A4A'>元</font>";
            verifyEditTextBtn();
        }
    }

    @Override
    public void getDealerPwd(DealerPwd info) {

    }

    @Override
    public void getSetDealPwd(Object info) {

    }

    @Override
    public void getVerifyDealPwd(Object info) {

    }

    @Override
    public void getApplyTakeMoney(Object info) {
        // Setting the field to "0" fires the watcher and disables Next. The "noticeInfo" post asks
        // other listeners to refresh, and initRec reloads the new balance.
        ToastUtils.toast("提现成功");
        if (payDialog != null) {
            payDialog.dismiss();
        }
        etMoney.setText("0");   //提现恢复0
        mRxManager.post("noticeInfo", null);    //这里是请求接口数据更新
        initRec();
    }

    @Override
    public void getCrossTakeMoney(Object info) {
        ToastUtils.toast("提现成功");
        if (payDialog != null) {
            payDialog.dismiss();
        }
        etMoney.setText("0");   //提现恢复0
        mRxManager.post("noticeInfo", null);    //这里是请求接口数据更新
        // Unlike getApplyTakeMoney, this one also posts "crossMoney" so listeners of the cross
        // balance refresh too.
        mRxManager.post("crossMoney", null);    //这里是请求接口数据更新
        initRec();
    }

    @Override
    public void getDealerInfo(DealerWinfo info) {
        if (info != null) {
            aliPayAccount = info.getAliPayNumber();
            if (drawType == 1) {

                double surplusMoney = info.getSurplusMoney();
                // Cuts the balance to two decimals without rounding up. For example, 12.345
                // becomes 12.34, so the dealer can never enter more than the exact balance.
                BigDecimal roundedMoney = BigDecimal.valueOf(surplusMoney).setScale(2, BigDecimal.ROUND_DOWN);
                money = Double.parseDouble("" + roundedMoney);
                if (surplusMoney > 0.00) {
                    withdrawHintBtn.setVisibility(View.VISIBLE);
                } else {
                    withdrawHintBtn.setVisibility(View.GONE);
                }
                mDrawMoney = "<font color='#4C4A4A'>可提现金额</font><font color='#FD4C6F'> " + money + "</font><font color='#4C4A4A'>元</font>";
                verifyEditTextBtn();
            }
        }
    }

    @Override
    public void SetPwd(SetPwdDialog dialog) {
        // Opens the password screen. A later "pwd" broadcast makes MyBroadCast rerun initRec,
        // which fetches hasDealPwd again.
        ComActFun.nextAct2Res(this, SetPwdActivity.class);
        dialog.dismiss();
    }

    @Override
    public void setCancle(SetPwdDialog dialog) {
        dialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(myBroadCast);
    }

    /**
     * An inner class, so it can call initRec on this activity. It only reacts to the two actions
     * in the filter registered in initView.
     */
    class MyBroadCast extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("pwd".equals(intent.getAction()) || ID_SUCCESS.equals(intent.getAction())) {
                initRec();
            }
        }
    }
}
