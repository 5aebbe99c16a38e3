package com.zalrito.mz_seller.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Resend countdown for a "get code" button: disabled and showing the seconds left while it runs,
 * enabled again when it ends.
 */
public class TimeCountUtils extends CountDownTimer {
    private TextView textView;

    public TimeCountUtils(long millisInFuture, long countDownInterval, TextView textView) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabled on every tick, so taps cannot start a second countdown while this one runs.
        textView.setEnabled(false);
        // Whole seconds, truncated: 59,999 ms left shows 59.
        textView.setText(millisUntilFinished / 1000 + "秒后重发");
    }

    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText("重新获取");
    }
}
