/*
 * Shows a centered prompt with cancel and set-password buttons and passes each tap to a callback
 * stored by show(onClick). Neither button closes the dialog; the callback receives the dialog and
 * decides whether to. With no callback, taps are ignored. Touches outside do not cancel it. The
 * message comes only from setContent, which works any time after construction because init has
 * already found the text view.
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

public class SetPwdDialog extends Dialog {
    private TextView cancle, setPwd, content;
    private onClick onClick;

    public SetPwdDialog(Context context) {
        super(context, R.style.dialog_check);
        this.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_set_pwd, null);
        init(view);
        setContentView(view);

        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void init(View view) {
        cancle = (TextView) view.findViewById(R.id.tv_cancle);
        setPwd = (TextView) view.findViewById(R.id.tv_set_pwd);
        content = (TextView) view.findViewById(R.id.tv_content);

        // The null check lets the dialog be shown with plain show() without crashing on a tap.
        setPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.SetPwd(SetPwdDialog.this);
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setCancle(SetPwdDialog.this);
                }
            }
        });
    }

    /**
     * Plain text only, with no HTML parsing.
     */
    public void setContent(String content) {
        this.content.setText(content);
    }

    public void show(onClick onClick) {
        this.onClick = onClick;
        this.show();
    }

    /**
     * Both methods receive the dialog, so the caller can dismiss it or keep it open.
     */
    public interface onClick {
        void SetPwd(SetPwdDialog dialog);

        void setCancle(SetPwdDialog dialog);
    }

}
