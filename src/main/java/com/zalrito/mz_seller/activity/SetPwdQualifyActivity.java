/*
 * Confirmation step of setting the pay password. It receives the first entry as "password" and
 * stores it in oldPwd, while the previous password arrives as "oldPwd" and is stored in RoldPwd.
 * The user types the password again on the same 12-key pad. When both entries match, the lowercase
 * MD5 of the password is sent with the dealer id and a signature through WithDrawPresenter. On
 * success it shows a toast, broadcasts the "pwd" action and returns RESULT_OK, which
 * SetPwdActivity passes on. On a mismatch it shows a toast and stays open.
 */
package com.zalrito.mz_seller.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.bean.CrossBillMoneyInfo;
import com.zalrito.mz_seller.bean.DealerPwd;
import com.zalrito.mz_seller.bean.DealerWinfo;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.mvp.contract.WithDrawContract;
import com.zalrito.mz_seller.mvp.model.WithDrawModel;
import com.zalrito.mz_seller.mvp.presenter.WithDrawPresenter;
import com.zalrito.mz_seller.security.SignUtils;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.utils.MD5;
import com.zalrito.mz_seller.utils.SPUtil;
import com.zalrito.mz_seller.utils.ToastUtils;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.Keyboard;
import com.zalrito.mz_seller.widget.PayEditText;
import com.sobot.chat.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class SetPwdQualifyActivity extends BaseActivity<WithDrawPresenter, WithDrawModel> implements WithDrawContract.View {
    private static final String[] KEY = new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", " ", "0", "<<"};
    /**
     * Action string used both for the success broadcast and for this screen's receiver filter.
     */
    public static final String PWD_SUCCESS = "pwd";

    @BindView(R.id.act_set_qualify_pwd_tool_bar)
    CustomToolBar toolBar;

    @BindView(R.id.qualify_pay_editText)
    PayEditText payEditText;

    @BindView(R.id.aualify_pay_keyboardView)
    Keyboard keyboard;
    /**
     * Registered in initView and unregistered in onDestroy; these two calls must stay paired.
     */
    private MyBroadCast myBroadCast;

    private int isNew;
    /**
     * Holds the first entry from SetPwdActivity, received under the "password" key.
     */
    private String oldPwd;

    private int userId;
    /**
     * Holds the value SetPwdActivity received as "oldPwd".
     */
    private String RoldPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd_qualify;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        recvData();
        initToolbarListener();
        initKeyView();
        initEvent();

        myBroadCast = new MyBroadCast();
        IntentFilter intentFilter = new IntentFilter(PWD_SUCCESS);
        // Registers for the same action that getSetDealPwd broadcasts.
        registerReceiver(myBroadCast, intentFilter);
    }

    private void recvData() {
        SPUtil sp = SPUtil.getInstance().init(mContext, "Info");
        // This id is sent as "dealerid" and also covered by the signature.
        userId = sp.getInt("ID");

        Bundle b = getIntent().getExtras();
        if (b != null && b.size() > 0) {
            oldPwd = b.getString("password");
            RoldPwd = b.getString("oldPwd");
            // Bundle.getInt returns 0 when "isNew" is missing.
            isNew = b.getInt("isNew");
        }
    }

    private void initToolbarListener() {
        toolBar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                ComActFun.backAct4Res(SetPwdQualifyActivity.this, RESULT_CANCELED, null);
            }
        });
    }

    private void initEvent() {
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Same key mapping as in SetPwdActivity: position 9 is ignored and position 11
                // deletes.
                if (position != 9) {
                    if (position < 11) {
                        payEditText.add(value);
                    } else if (position == 11) {
                        payEditText.remove();
                    }
                }
            }
        });

        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String password) {
                //确认密码

                if (isNew == 1) {
                    // The second entry must equal the first exactly; only then is a request sent.
                    if (TextUtils.equals(oldPwd, password)) {
                        //输入密码次数一致
                        //设置密码
                        Map<String, String> maps = new HashMap<>();
                        maps.put("dealerid", userId + "");
                        // Only the lowercase MD5 digest is sent and signed, never the typed
                        // digits.
                        String enceyptMessage = MD5.getMD5Lower(password);//MD5 摘要
                        maps.put("dealpwd", enceyptMessage + "");
                        // The signature is built over exactly the dealerid and dealpwd values
                        // passed to the request.
                        String sign = SignUtils.genSign(maps);
                        mPresenter.getSetDealPwdRequest(userId, enceyptMessage, sign);
                    } else {
                        // On a mismatch no request is sent, and the PayEditText content is not
                        // cleared here.
                        ToastUtil.showToast(SetPwdQualifyActivity.this.mContext, "两次输入密码不一致~");
                    }
                } else {
                    if (TextUtils.equals(oldPwd, password)) {
                        //输入密码次数一致
                        //设置密码
                        Map<String, String> maps = new HashMap<>();
                        maps.put("dealerid", userId + "");
                        String enceyptMessage = MD5.getMD5Lower(password);//MD5 摘要
                        maps.put("dealpwd", enceyptMessage + "");
                        String sign = SignUtils.genSign(maps);
                        mPresenter.getSetDealPwdRequest(userId, enceyptMessage, sign);
                    } else {
                        ToastUtil.showToast(SetPwdQualifyActivity.this.mContext, "两次输入密码不一致~");
                    }
                }
            }
        });
    }

    private void initKeyView() {
        keyboard.setKeyboardKeys(KEY);
    }

    @Override
    public void showErrorTip(String msg) {
        ToastUtils.toast(msg);
    }

    @Override
    public void getDealerInfo(DealerWinfo resInfo) {

    }

    @Override
    public void getCrossMoney(CrossBillMoneyInfo resInfo) {

    }

    @Override
    public void getDealerPwd(DealerPwd resInfo) {

    }

    @Override
    public void getSetDealPwd(Object resInfo) {
        ToastUtils.toast("设置密码成功");
        Intent i = new Intent(PWD_SUCCESS);
        // The broadcast goes out before backAct4Res, so registered receivers see the "pwd" action
        // while this screen is still finishing.
        sendBroadcast(i);
        ComActFun.backAct4Res(this, RESULT_OK, null);
    }

    @Override
    public void getVerifyDealPwd(Object resInfo) {

    }

    @Override
    public void getApplyTakeMoney(Object resInfo) {

    }

    @Override
    public void getCrossTakeMoney(Object resInfo) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call made in initView.
        unregisterReceiver(myBroadCast);
    }

    /**
     * Receives the "pwd" broadcast; its onReceive takes no action.
     */
    class MyBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }
}
