/*
 * Verifies the dealer's trade password on a custom numeric keypad and, once the server accepts it,
 * moves on to SetPwdActivity. initView reads the dealer id from the "Info" preferences, labels the
 * keypad and hooks up the listeners. Keypad taps fill payEditText, and its completion callback
 * hashes the entry, signs it and asks WithDrawPresenter to verify it. Of the WithDrawContract.View
 * callbacks, only showErrorTip and getVerifyDealPwd act here.
 */
package com.zalrito.mz_seller.activity;

import android.app.Activity;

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

import java.util.HashMap;
import java.util.Map;

/**
 * 交易密码验证    （转入修改交易密码页面）
 */
public class RPwdActivity extends BaseActivity<WithDrawPresenter, WithDrawModel>
    implements WithDrawContract.View {
  private static final int REQUEST_PWD_QUALIFY = 274;

  /**
   * Dealer id read from the "Info" preferences key "ID". It is sent both in the signed map and in
   * the verify request.
   */
  private int userId;
  @BindView(R.id.act_set_pwd_tool_bar)
  CustomToolBar toolBar;
  @BindView(R.id.pay_editText)
  PayEditText payEditText;
  @BindView(R.id.pay_keyboardView)
  Keyboard keyboard;
  private String pwd;

  /**
   * Labels in keypad order: positions 0–8 are digits 1–9, 9 is blank, 10 is "0" and 11 is delete.
   * The position checks in initEvent depend on this order.
   */
  private static final String[] KEY = new String[] {
      "1", "2", "3",
      "4", "5", "6",
      "7", "8", "9",
      " ", "0", "<<"
  };

  @Override
  public int getLayoutId() {
    return R.layout.activity_rpwd;
  }

  @Override
  public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override
  public void initView() {
    SPUtil sp = SPUtil.getInstance()
        .init(mContext, "Info");
    // The finish callback reads userId, so it has to be loaded here before any password can be
    // submitted.
    userId = sp.getInt("ID");
    initToolbarListener();
    initKeyView();
    initEvent();
  }

  private void initToolbarListener(){
    toolBar.setLeftClickListener(new SimpleFuncListener() {
      @Override
      public void run() {
        // Backing out reports RESULT_CANCELED to the caller with no data.
        ComActFun.backAct4Res(RPwdActivity.this, Activity.RESULT_CANCELED,null);
      }
    });
  }

  private void initEvent(){
    keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
      @Override
      public void onKeyClick(int position, String value) {
        // position 9 is the blank key and does nothing
        if (position == 9) {
        } else if (position < 11) {
          // This branch runs only for positions 0–8 and 10, so a digit label is appended; for
          // example, position 10 adds "0".
          payEditText.add(value);
        } else if (position == 11) {
          payEditText.remove();
        }
      }
    });

    payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
      @Override
      public void onInputFinished(String passwordString) {
        // The signed map must carry exactly what the request sends: the id as a decimal string and
        // the lowercase MD5 of the entry, not the raw digits.
        Map<String, String> paras = new HashMap<>();
        paras.put("dealerid", userId + "");
        String enceyptMessage = MD5.getMD5Lower(passwordString);
        paras.put("dealpwd", enceyptMessage);
        String sign = SignUtils.genSign(paras);
        mPresenter.getVerifyDealPwdRequest(userId, enceyptMessage, sign);
      }
    });
  }

  private void initKeyView(){
    keyboard.setKeyboardKeys(KEY);
  }

  @Override
  public void showErrorTip(String data) {
    ToastUtils.toast(data);
  }

  @Override
  public void getDealerInfo(DealerWinfo data) {

  }

  @Override
  public void getCrossMoney(CrossBillMoneyInfo data) {

  }

  @Override
  public void getDealerPwd(DealerPwd data) {

  }

  @Override
  public void getSetDealPwd(Object data) {

  }

  @Override
  public void getVerifyDealPwd(Object data) {
    // The server accepted the password, so the change screen opens and this one closes; back then
    // does not return to verification.
    ComActFun.nextAct2Res(this, SetPwdActivity.class);
    finish();
  }

  @Override
  public void getApplyTakeMoney(Object data) {
  }

  @Override
  public void getCrossTakeMoney(Object data) {
  }
}
