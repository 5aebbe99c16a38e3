/*
 * Shows a centered discount-description dialog that cannot be closed by tapping outside. Its OK
 * text hands the dialog itself to the callback given to show(onClick), which decides what happens
 * next.
 */
package com.zalrito.mz_seller.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrito.mz_seller.R;

/**
 * 折扣描述
 */

public class DiscountDesDialog extends Dialog {

    private TextView tvOk;
    private onClick onClick;

    public DiscountDesDialog(Context context) {
        super(context, R.style.dialog_check);
        setCanceledOnTouchOutside(false);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_discount_des, null);
        // init runs before setContentView, so the OK text is wired before the view is attached.
        init(v);
        setContentView(v);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    private void init(View v) {
        tvOk = (TextView) v.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK does not dismiss on its own, and without a callback it does nothing.
                if (onClick != null)
                    onClick.setOk(DiscountDesDialog.this);
            }
        });
    }


    /**
     * Stores the callback before showing, replacing any callback from an earlier call.
     */
    public void show(onClick onClick) {
        this.onClick = onClick;
        show();

    }


    public interface onClick {
        void setOk(DiscountDesDialog discountDesDialog);
    }
}
