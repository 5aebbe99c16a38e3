/*
 * Builds a centred, full-width message dialog from a layout, fills in its title and content, and
 * passes the three button taps to one callback set through show(onClick). Each callback receives
 * the dialog so it can close it. With no callback set, the buttons do nothing.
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
 * 系统消息弹框：title and text of an app message with a close button, a main button and a
 * "don't show again" button. Type 1 (the message has a link) labels the main button "查看详情",
 * type 0 "我知道了". None of the buttons dismisses it: the callback does.
 */
public class AppMessageDialog extends Dialog {
    private onClick onClick;

    public AppMessageDialog(Context context, String title, String content, int type) {
        super(context, R.style.dialog_check);
        // Touching outside does not close it, but the back key still can, since the dialog stays
        // cancelable.
        setCanceledOnTouchOutside(false);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_app_message, null);
        ((TextView) v.findViewById(R.id.tv_title)).setText(title);
        ((TextView) v.findViewById(R.id.tv_content)).setText(content);
        TextView tvLink = (TextView) v.findViewById(R.id.tv_link);
        // Any type other than 1 gets 我知道了.
        tvLink.setText(type == 1 ? "查看详情" : "我知道了");
        v.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.setOnColseListener(AppMessageDialog.this);
                }
            }
        });
        tvLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.setOnLinkListener(AppMessageDialog.this);
                }
            }
        });
        v.findViewById(R.id.tv_no_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.setOnNoUpListener(AppMessageDialog.this);
                }
            }
        });
        setContentView(v);
        // The window attributes are edited in place before showing, which centres the dialog at
        // full width and content height.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void show(onClick onClick) {
        // The callback is stored before the dialog shows, so the first tap reaches it. Calling
        // plain show() leaves any earlier callback, or none, in place.
        this.onClick = onClick;
        show();
    }

    public interface onClick {
        void setOnColseListener(AppMessageDialog customDialog);

        void setOnLinkListener(AppMessageDialog customDialog);

        void setOnNoUpListener(AppMessageDialog customDialog);
    }
}
