/*
 * Chooses the title, message and next-button label from shopStatu in the constructor, then shows
 * them in a centred, full-width dialog. The close and next taps go to the OnCloseListener set by
 * show(listener). Each callback receives the dialog so it can close it; with no listener set, both
 * buttons do nothing.
 */
package com.zalrito.mz_seller.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrito.mz_seller.R;

/**
 * 店铺状态提示：shop status 1 asks the dealer to complete the shop data, status 2 says the
 * application is being reviewed, with the reason when there is one. "next" leads on to the
 * application; neither button dismisses the dialog, the callback does.
 */
public class CompleteDataDialog extends Dialog {
    private OnCloseListener listener;

    public CompleteDataDialog(Context context, int shopStatu, String reason) {
        super(context, R.style.dialog_check);
        setCanceledOnTouchOutside(false);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_complete_data, null);
        TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
        TextView tvContent = (TextView) v.findViewById(R.id.tv_content);
        TextView tvNext = (TextView) v.findViewById(R.id.tv_next);
        // Only status 2 gets the review texts. Every other value, not just 1, gets the
        // complete-data texts.
        if (shopStatu == 2) {
            tvTitle.setText("店铺审核中");
            // A null or empty reason falls back to the default review message.
            tvContent.setText(TextUtils.isEmpty(reason) ? "您的入驻申请正在审核中，请耐心等待" : reason);
            tvNext.setText("查看申请");
        } else {
            tvTitle.setText("完善店铺资料");
            tvContent.setText("您的店铺资料还未完善，完善后即可使用收款等全部功能");
            tvNext.setText("立即完善");
        }
        // The close button only notifies the listener; it does not hide the dialog by itself.
        v.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.setOnCloseListener(CompleteDataDialog.this);
                }
            }
        });
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.setOnNextListener(CompleteDataDialog.this);
                }
            }
        });
        setContentView(v);
        // Edited in place before showing: centred, full width, content height.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    public void show(OnCloseListener listener) {
        // Stored before showing so the first tap reaches it.
        this.listener = listener;
        show();
    }

    public interface OnCloseListener {
        void setOnCloseListener(CompleteDataDialog customDialog);

        void setOnNextListener(CompleteDataDialog customDialog);
    }
}
