/*
 * Shows a centred confirm dialog built from a layout and routes the OK and cancel taps to a
 * callback stored by show(onClick). The views are found during construction, so setContent works
 * any time after the constructor returns.
 */
package com.zalrito.mz_seller.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrito.mz_seller.R;

/**
 * Centered question with OK and cancel buttons. Touching outside does not close it, and neither
 * button dismisses it, so the callback must do so.
 */
public class ChooseDialog extends Dialog {
    private TextView cancle, tvOk, tvContent;
    private onClick onClick;

    public ChooseDialog(Context context) {
        super(context, R.style.dialog_check);
        this.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose, null);
        // init reads the views from the inflated tree, so it can run before setContentView.
        init(view);
        setContentView(view);

        Window window = this.getWindow();
        // Edited in place before showing: centred, full width, content height.
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void init(View view) {
        cancle = (TextView) view.findViewById(R.id.tv_cancle);
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvContent = (TextView) view.findViewById(R.id.tv_content);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setOk(ChooseDialog.this);
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setCancle(ChooseDialog.this);
                }
            }
        });
    }

    public void setContent(String content) {
        // Sets the question text; it can be changed while the dialog is shown.
        tvContent.setText(content);
    }

    public void show(onClick onClick) {
        // Stores the callback before showing. Each callback receives this dialog so it can dismiss
        // it.
        this.onClick = onClick;
        this.show();
    }

    public interface onClick {
        void setOk(ChooseDialog dialog);

        void setCancle(ChooseDialog dialog);
    }
}
