/*
 * Shows a centered confirmation dialog whose message may be HTML, and reports taps on OK and
 * cancel to a caller-supplied callback. The constructor inflates the layout and wires both
 * buttons, but the callback exists only after show(onClick) stores it. Until then, or if null is
 * passed, taps do nothing. Neither handler dismisses the dialog itself, and touches outside it do
 * not cancel it.
 */
package com.zalrito.mz_seller.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalrito.mz_seller.R;

public class RemoveCashierDialog extends Dialog {
    private String mContent;
    private TextView cancle, tvOk, tvContent;
    private onClick onClick;

    public RemoveCashierDialog(Context context, String content) {
        super(context, R.style.dialog_check);
        this.mContent = content;
        this.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_remove_cashier, null);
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
        tvOk = (TextView) view.findViewById(R.id.tv_ok);
        tvContent = (TextView) view.findViewById(R.id.tv_content);

        // Null or text of five characters or fewer is ignored and the layout's own text stays. For
        // example, "Sure?" (5 chars) is skipped, while "Remove?" (7) is parsed as HTML.
        if (mContent != null && mContent.length() > 5) {
            tvContent.setText(Html.fromHtml(mContent));
        }
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setOk(RemoveCashierDialog.this);
                }
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClick != null) {
                    onClick.setCancle(RemoveCashierDialog.this);
                }
            }
        });
    }

    /**
     * Sets plain text, so unlike the constructor's content it is not parsed as HTML and has no
     * length check.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    /**
     * Stores the callback before showing, so the first tap already finds it.
     */
    public void show(onClick onClick) {
        this.onClick = onClick;
        this.show();
    }

    /**
     * Each method receives the dialog, so the handler can dismiss it or keep it open.
     */
    public interface onClick {
        void setOk(RemoveCashierDialog dialog);

        void setCancle(RemoveCashierDialog dialog);
    }

}
