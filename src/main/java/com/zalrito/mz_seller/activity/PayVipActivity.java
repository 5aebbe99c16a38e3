/*
 * Runs an annual-fee payment through Alipay. Tapping iv_open builds a parameter map from the
 * stored dealer id and fixed fee values, signs it with SignUtils and asks the presenter for a
 * payment order. The presenter answers through getPayVip with an order string, which goes to the
 * Alipay PayTask on a new background thread. The result map returns to the main thread through
 * mHandler as message 1. On success the activity posts "changeInfo" on mRxManager and finishes
 * every activity through AppManager; otherwise it shows a toast.
 */
package com.zalrito.mz_seller.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.base.baseapp.AppManager;
import com.zalrito.mz_seller.bean.PayResult;
import com.zalrito.mz_seller.bean.VipPayGetInfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.VipPayContract;
import com.zalrito.mz_seller.mvp.model.VipPayModel;
import com.zalrito.mz_seller.mvp.presenter.VipPayPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;

import java.util.HashMap;
import java.util.Map;

/*
  * 年费开通
  */
public class PayVipActivity extends BaseActivity<VipPayPresenter, VipPayModel> implements VipPayContract.View {

    @BindView(R.id.ct_toobar)
    CustomToolBar customToolBar;

    /**
     * Read from the "Info" preferences in initView. It is 0 when no ID has been stored, and aliPay
     * sends it unchanged.
     */
    private int dealerid;

    public static final String PAY_SUCCESS = "pay";

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // 如果返回码是9000则代表支付成功
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mRxManager.post("changeInfo", null);
                        AppManager.finishAllActivity();
                    } else {
                        ToastUtils.toast("支付失败");
                    }
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_vip;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        dealerid = SPUtil.getInstance().init(this, "Info").getInt("ID", 0);//dealerid
        customToolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                onBackPressed();
            }

        });
    }

    @OnClick({R.id.iv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_open: //开通
                aliPay();  //支付
                break;
        }
    }

    //支付宝支付
    private void aliPay() {
        //支付请求
        HashMap<String, String> map = new HashMap<>();
        // The signature is computed only from this map, and getPayVipRequest below receives the
        // same dealerid, 4 and 6 separately, so both sides must be changed together.
        map.put("dealerid", dealerid + "");
        map.put("PaymentMethod", 4 + "");
        map.put("AnnualFeeType", "6");
        //签名
        String sign = SignUtils.genSign(map);
        //请求网络
        mPresenter.getPayVipRequest(dealerid, 4, 6, sign);
    }

    //年费返回
    @Override
    public void getPayVip(VipPayGetInfo info) {
        // A null info skips payment silently, without starting a thread or showing a message.
        if (info != null) {
            final String aliPayStr = info.getAliPayStr();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                    // thread; the true argument asks the SDK to show its loading indicator.
                    PayTask alipay = new PayTask(PayVipActivity.this);
                    Map<String, String> result = alipay.payV2(aliPayStr, true);
                    Message msg = new Message();
                    // what = 1 is the only case handleMessage handles, so the two values must stay
                    // in step.
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }
}
