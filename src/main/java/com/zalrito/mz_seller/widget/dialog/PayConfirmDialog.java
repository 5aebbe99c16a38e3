/*
 * Shows a bottom payment-password dialog that displays an amount and feeds a custom keypad into a
 * PayEditText. ButterKnife binds the views in onCreate, so they exist only once the dialog is
 * first created. The constructor only stores the amount and close listener and sizes the window.
 * Key presses add or remove characters in the PayEditText. When it reports the input finished, the
 * text goes to the message listener, and the close icon runs the close listener.
 */
package com.zalrito.mz_seller.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.interf.SimpleMessageListener;
import com.zalrito.mz_seller.widget.Keyboard;
import com.zalrito.mz_seller.widget.PayEditText;

/**
 * 销售单确认支付页面
 */

public class PayConfirmDialog extends Dialog {
    @BindView(R.id.pop_pay_confirm_money)
    TextView confirmMoney;
    @BindView(R.id.pop_pay_keyboard)
    Keyboard keyboard;
    @BindView(R.id.pop_pay_editText)
    PayEditText payEditText;

    /**
     * Twelve keys in keypad order. Index 9 is a blank and index 11 is the delete key, which
     * initEvent relies on.
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9", " ", "0", "<<"};
    private String money;
    private SimpleFuncListener mCloseListener;
    private SimpleMessageListener messageListener;

    public PayConfirmDialog(Context context, String money, SimpleFuncListener listener) {
        super(context, R.style.window_not_float_dialog);
        mCloseListener = listener;
        this.money = money;
        // Sizing happens in the constructor, while the content view is set later in onCreate.
        initWindow();
    }

    private void initWindow() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pop_pay_password_confirm);
        ButterKnife.bind(this);

        initView();
        initKeyView();
        initEvent();

    }

    @OnClick({R.id.pop_pay_confirm_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pop_pay_confirm_close:
                if (mCloseListener != null) {
                    // The dialog does not dismiss itself here; closing is left to the listener.
                    mCloseListener.run();
                }
                break;
        }
    }

    private void initView() {
        // money must parse as a double: "12" shows "¥12.0" and "12.5" shows "¥12.5". Null or
        // non-numeric text throws during onCreate.
        confirmMoney.setText("¥" + Double.parseDouble(money));
    }

    private void initKeyView() {
        keyboard.setKeyboardKeys(KEY);
    }

    private void initEvent() {
        keyboard.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Positions index KEY: 9 is the blank and is ignored, 0 to 8 and 10 append their
                // digit, and 11 calls remove.
                switch (position) {
                    case 9:
                        break;
                    default:
                        if (position < 11) {
                            payEditText.add(value);
                        } else if (position == 11) {
                            payEditText.remove();
                        }
                        break;
                }
            }
        });

        payEditText.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String text) {
                if (messageListener != null) {
                    messageListener.onMessageRecv(text);
                }
            }
        });
    }

    public SimpleMessageListener getMessageListener() {
        return messageListener;
    }

    /**
     * Can be set any time before input finishes, because the listener is read only at that moment.
     */
    public void setMessageListener(SimpleMessageListener messageListener) {
        this.messageListener = messageListener;
    }
}
