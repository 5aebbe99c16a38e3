/*
 * Inflates a fixed explanation layout into a centred, full-width dialog. Its only button calls
 * setOk on the callback given to show(onClick), passing the dialog so the callback can close it.
 */
package com.zalrito.mz_seller.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrito.mz_seller.R;

/**
 * 抽成比例说明：explains how the coupon's commission rate is applied. Only the OK callback closes
 * it.
 */
public class CouponChoseDialog extends Dialog {
    private onClick onClick;

    public CouponChoseDialog(Context context) {
        super(context, R.style.dialog_check);
        // Touching outside leaves it open.
        setCanceledOnTouchOutside(false);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_chose, null);
        v.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.setOk(CouponChoseDialog.this);
                }
            }
        });
        setContentView(v);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void show(onClick onClick) {
        // Unless a callback is stored here, the OK button does nothing.
        this.onClick = onClick;
        show();
    }

    public interface onClick {
        void setOk(CouponChoseDialog dialog);
    }
}
