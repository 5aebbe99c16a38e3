/*
 * Opens a bottom sheet holding a title and one WheelView. Through the wheel's listener it keeps
 * selectText up to date, so OK can pass the current text to clickOk. Cancel dismisses the dialog,
 * while OK only notifies.
 */
package com.zalrito.mz_seller.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.utils.WindowBgUtil;
import com.zalrito.mz_seller.widget.WheelView;

import java.util.List;

/**
 * 单滚轮选择框：a bottom sheet with a title and one wheel over the given items. OK reports the
 * item on the wheel (the first one until the wheel is turned); it does not dismiss the dialog.
 */
public class CouponTypeWheelview extends Dialog {

    private WheelView mView;
    private String selectText;
    private OnClickListener onClickListener = null;

    public CouponTypeWheelview(Context context, List<String> items, String title) {
        super(context, R.style.custom_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_wheelview, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.popupAnimationDownToUp);
        // The width comes from WindowBgUtil.getWidth and is applied through setAttributes.
        lp.width = WindowBgUtil.getWidth(context);
        window.setAttributes(lp);

        ((TextView) view.findViewById(R.id.tv_title)).setText(title);
        mView = (WheelView) view.findViewById(R.id.wheelview);
        mView.setItems(items);
        mView.setSeletion(0);
        // The wheel reports only after a scroll settles, so the first item is preset here. A null
        // or empty list leaves selectText null, and OK then passes null.
        if (items != null && items.size() > 0) {
            selectText = items.get(0);
        }
        mView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Holds the text of the row the wheel last settled on.
                selectText = item;
            }
        });
        ((Button) view.findViewById(R.id.pd_ok2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss; the listener has to close the dialog if it wants to.
                if (onClickListener != null) {
                    onClickListener.clickOk(selectText);
                }
            }
        });
        ((Button) view.findViewById(R.id.pd_cancel2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void clickOk(String content);
    }
}
