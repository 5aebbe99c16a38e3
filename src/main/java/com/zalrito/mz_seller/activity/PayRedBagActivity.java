/*
 * Confirms payment for a red packet whose amount, title, count, location and images arrive in the
 * launching intent. Payment comes either from the dealer's balance (payFlag 1) or through Alipay
 * (payFlag 2). initView reads preferences and extras, then asks the presenter for dealer info;
 * getDealerInfo picks the default method by comparing the balance with the amount. On confirm,
 * balance payment first verifies a trade password through a dialog, and getVerifyDealPwd then
 * submits the packet. Alipay submits at once, and getAddRedPacket runs the returned order string
 * through PayTask. Both success paths notify listeners, wait 1200 ms, close all activities and
 * open RedBagManageActivity.
 */
package com.zalrito.mz_seller.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.base.baseapp.AppManager;
import com.zalrito.mz_seller.base.baseapp.BaseApplication;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.bean.PayResult;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.interf.SimpleMessageListener;
import com.zalrito.mz_seller.mvp.contract.AddRedMoneyContract;
import com.zalrito.mz_seller.mvp.model.AddRedMoneyModel;
import com.zalrito.mz_seller.mvp.presenter.AddRedMoneyPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.MD5;
import com.zalrito.mz_seller.utils.NetUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.dialog.PayConfirmDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PayRedBagActivity extends BaseActivity<AddRedMoneyPresenter, AddRedMoneyModel> implements AddRedMoneyContract.View {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_pay_mz)
    TextView tvPayMz;
    @BindView(R.id.iv_mz_check)
    ImageView ivMzCheck;
    @BindView(R.id.iv_ali_check)
    ImageView ivAliCheck;
    @BindView(R.id.tv_pay_red)
    TextView tvPayRed;
    @BindView(R.id.tv_mz_off)
    TextView tvMzOff;

    private double redMoney;
    private double mLatitude;
    private double mLongitude;
    private String redTitle;
    private int redCount;
    private int dealerId;
    /**
     * 1 means balance and 2 means Alipay; it is 0 until getDealerInfo or a tap sets it, and
     * getAddRedPacket reads it to decide how to treat the response.
     */
    private int payFlag;
    /**
     * Balance taken from dealer info; it stays 0 until that answer arrives, so the balance row
     * cannot be selected before then unless redMoney is 0.
     */
    private double surplusMoney;
    private int shopState;
    private String enceyptMessage;
    private String imgUrls;
    private ArrayList<String> imageList;
    private PayConfirmDialog payDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_red_bag;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public void initView() {
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
        // recData must run first: initData signs and sends the dealerId it loads, and
        // getDealerInfo compares against the redMoney it reads.
        recData();
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + dealerId);
        String sign = SignUtils.genSign(map);
        mPresenter.getDealerInfoRequest(dealerId, sign);
    }

    private void recData() {

        SPUtil sPUtil = SPUtil.getInstance().init(mContext,"Info");
        dealerId = sPUtil.getInt("ID");
        // Defaults to 0 when absent, a value that is not blocked at payment time.
        shopState = sPUtil.getInt("shopState", 0);
        Bundle b = getIntent().getExtras();
        if (b != null && b.size() > 0) {
            redMoney = b.getDouble("redMoney");
            mLatitude = b.getDouble("mLatitude");
            mLongitude = b.getDouble("mLongitude");
            redTitle = b.getString("redTitle");
            redCount = b.getInt("redCount");
            imageList = b.getStringArrayList("imageList");

            // redMoney is a double, so an amount of 5 shows as "¥5.0".
            tvPayRed.setText("确认支付 ¥" + redMoney + "元");
            tvPayMoney.setText("" + redMoney);

        }

    }

    @OnClick({R.id.rl_pay_mz, R.id.rl_pay_ali, R.id.tv_pay_red})
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.rl_pay_mz:
                // Tapping the balance row does nothing when the balance cannot cover the amount,
                // so the Alipay choice stays.
                if (surplusMoney >= redMoney) {
                    payFlag = 1;
                    ivMzCheck.setImageResource(R.drawable.check_yes);
                    ivAliCheck.setImageResource(R.drawable.check_no);

                }

                break;
            case R.id.rl_pay_ali:
                payFlag = 2;
                ivMzCheck.setImageResource(R.drawable.check_no);
                ivAliCheck.setImageResource(R.drawable.check_yes);
                break;
            case R.id.tv_pay_red:
                boolean networkAvailable = NetUtils.isNetworkAvailable(this);
                if (networkAvailable) {

                    // States 1 and 2 stop payment with a toast and send nothing.
                    if (shopState == 1 || shopState == 2) {
                        ToastUtils.toast("商户未通过，功能暂不可使用");
                    } else {

                        StringBuffer sb = new StringBuffer();

                        // Image URLs are joined with "|": ["a","b","c"] becomes "a|b|c", a single
                        // entry is used as is, and an empty list gives an empty string.
                        if (imageList.size() == 1) {

                            imgUrls = imageList.get(0).toString();

                        } else {
                            for (int i = 0; i < imageList.size(); i++) {

                                if (i == imageList.size() - 1) {
                                    sb.append(imageList.get(i));
                                } else {
                                    sb.append(imageList.get(i)).append("|");
                                }
                            }
                            imgUrls = sb.toString();
                        }

                        Log.i("delete", "imgUrls:" + imgUrls);

                        if (payFlag == 1) {

                            // The confirm dialog shows the amount; its listener only closes it.
                            payDialog = new PayConfirmDialog(mContext, redMoney + "", new SimpleFuncListener() {
                                @Override
                                public void run() {
                                    payDialog.dismiss();

                                }
                            });


                            payDialog.setMessageListener(new SimpleMessageListener() {
                                @Override
                                public void onMessageRecv(String msg) {
                                    Map<String, String> map = new HashMap<>();
                                    map.put("dealerid", "" + dealerId);
                                    // Only the lowercase MD5 of the typed password is sent and
                                    // signed; the packet itself is submitted later in
                                    // getVerifyDealPwd once the presenter reports success.
                                    enceyptMessage = MD5.getMD5Lower(msg);
                                    map.put("dealpwd", enceyptMessage);
                                    String sign = SignUtils.genSign(map);
                                    mPresenter.getVerifyDealPwdRequest(dealerId, enceyptMessage, sign);


                                }
                            });
                            payDialog.show();
                        } else {
                            // If dealer info has not arrived yet, payFlag is still 0 here, and
                            // getAddRedPacket then takes neither branch.
                            mPresenter.getAddRedPacketRequest(dealerId, redMoney, redTitle, redCount, mLongitude, mLatitude, imgUrls, payFlag);
                        }

                    }
                } else {
                    ToastUtils.toast("网络链接不可用，请检查你的网络");
                }
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void getLoadFile(Object info) {

    }

    @Override
    public void getAddRedPacket(Object info) {

        // For Alipay the response is treated as the order string to pay; for balance payment the
        // packet is already paid and created.
        if (payFlag == 2) {
            final String aliPayStr = info.toString();
            // payV2 blocks until the user finishes on the Alipay screen, so it runs off the main
            // thread and passes its result map to mHandler as message 1.
            new Thread(new Runnable() {
                @Override
                public void run() {

                    PayTask pay = new PayTask(PayRedBagActivity.this);
                    Map<String, String> result = pay.payV2(aliPayStr, true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            }).start();
        } else if (payFlag == 1) {
            // The "noticeInfo" event tells other mRxManager subscribers that a packet was created.
            mRxManager.post("noticeInfo", null);
            ToastUtils.toast("红包创建成功");
            if (payDialog != null && payDialog.isShowing()) {
                payDialog.dismiss();
            }
            // The 1200 ms delay keeps the toast visible before every activity is closed and the
            // management screen opens.
            BaseApplication.baseApp.handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppManager.finishAllActivity();
                    ComActFun.nextAct2Res(PayRedBagActivity.this, RedBagManageActivity.class);
                }
            }, 1200);
        }
    }

    @Override
    public void getDealerInfo(DealerWinfo info) {

        if (info != null) {
            surplusMoney = info.getSurplusMoney();

            // Example: a balance of 20 with redMoney 15 preselects balance payment; a balance of
            // 10 greys the balance row, shows tvMzOff and selects Alipay.
            if (surplusMoney >= redMoney) {
                payFlag = 1;
                ivMzCheck.setImageResource(R.drawable.check_yes);
                ivAliCheck.setImageResource(R.drawable.check_no);
                tvPayMz.setTextColor(Color.parseColor("#1A1A1A"));
                tvMzOff.setVisibility(View.GONE);
            } else {
                payFlag = 2;
                tvPayMz.setTextColor(Color.parseColor("#8C8C8C"));
                tvMzOff.setVisibility(View.VISIBLE);
                ivMzCheck.setImageResource(R.drawable.check_no);
                ivAliCheck.setImageResource(R.drawable.check_yes);
            }
        }
    }

    @Override
    public void getVerifyDealPwd(Object info) {

        // Reached only after the password check passes; it uses the imgUrls built when the pay
        // button was tapped.
        mPresenter.getAddRedPacketRequest(dealerId, redMoney, redTitle, redCount, mLongitude, mLatitude, imgUrls, payFlag);

    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // The cast holds because only the payment thread sends message 1, carrying
                    // payV2's result map.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {

                        // Repeats the balance-path success steps: toast, event, dialog dismissal
                        // and a delayed switch to RedBagManageActivity.
                        ToastUtils.toast("红包创建成功");
                        mRxManager.post("noticeInfo", null);
                        if (payDialog != null && payDialog.isShowing()) {
                            payDialog.dismiss();
                        }
                        BaseApplication.baseApp.handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                AppManager.finishAllActivity();
                                ComActFun.nextAct2Res(PayRedBagActivity.this, RedBagManageActivity.class);
                            }
                        }, 1200);

                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        ToastUtils.toast("支付失败");

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


}
