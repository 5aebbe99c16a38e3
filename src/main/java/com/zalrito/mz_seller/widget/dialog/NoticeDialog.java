/*
 * Shows a centered notice whose message is set through setContent and which cannot be closed by
 * tapping outside. Tapping OK passes the dialog to the callback given to show(onClick), and the
 * dialog does not dismiss itself.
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

public class NoticeDialog extends Dialog {

    private TextView tvContent;
    private TextView tvOk;
    private onClick onClick;

    public NoticeDialog(Context context) {
        super(context, R.style.dialog_check);
        setCanceledOnTouchOutside(false);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_notice, null);
        // Views are bound before setContentView, so setContent may be called before show.
        init(v);
        setContentView(v);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    private void init(View v) {
        tvContent = (TextView) v.findViewById(R.id.tv_content);
        tvOk = (TextView) v.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null)
                    onClick.setOk(NoticeDialog.this);
            }
        });
    }

    /**
     * Replaces any earlier callback, then shows the dialog.
     */
    public void show(onClick onClick) {
        this.onClick = onClick;
        show();

    }

    /**
     * The content is not kept in a field; it goes straight into the text view.
     */
    public void setContent(String content) {
        tvContent.setText(content);
    }

    public interface onClick {
        void setOk(NoticeDialog noticeDialog);
    }
}
