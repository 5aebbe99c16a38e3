/*
 * Shows a bottom sheet of share targets that slides up at screen width and forwards each tap to a
 * ShareOnclickListener. An optional AnimListener is told just before the sheet shows or dismisses.
 * The constructor's type only decides whether the QQ entry is visible: 1 hides it, any other value
 * shows it. Both listeners are read at tap, show or dismiss time, so shareClick and animSorD may
 * be called after construction. Only the two WeChat entries and the close button dismiss the
 * sheet; QQ, QZone and Sina taps leave it open.
 */
package com.zalrito.mz_seller.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.utils.SystemUtils;

public class ShareGoodsDialog extends Dialog implements View.OnClickListener {
    private View llWechat,
            llWechatF, llQq, llQqZ, llSina;
    private ImageView imgClose;
    private Context context;
    private ShareOnclickListener listener = null;
    private AnimListener aListener = null;
    private int mType;

    public ShareGoodsDialog(Context context, int type) {
        super(context, R.style.pic_dialog_check);
        this.context = context;
        mType = type;

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_shop_goods_share, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        window.setWindowAnimations(R.style.popupAnimationDownToUp);
        // Gives the window the width returned by SystemUtils.getWidth and commits it with
        // setAttributes.
        params.width = SystemUtils.getWidth(context);
        window.setAttributes(params);
        // initView must run before the type check below, because that check reads llQq.
        initView(view);
        if (mType == 1) {
            llQq.setVisibility(View.GONE);
        } else {
            llQq.setVisibility(View.VISIBLE);
        }
    }

    private void initView(View view) {
        llWechat = view.findViewById(R.id.ll_wechat);
        llWechatF = view.findViewById(R.id.ll_wechatf);
        llQq = view.findViewById(R.id.ll_qq);
        llQqZ = view.findViewById(R.id.ll_qq_z);
        llSina = view.findViewById(R.id.ll_sina);
        imgClose = (ImageView) view.findViewById(R.id.share_close);

        llWechat.setOnClickListener(this);
        llWechatF.setOnClickListener(this);
        llQq.setOnClickListener(this);
        llQqZ.setOnClickListener(this);
        llSina.setOnClickListener(this);
        imgClose.setOnClickListener(this);
    }

    @Override
    public void show() {
        // The listener runs before super.show, so it fires before the window appears.
        if (aListener != null) {
            aListener.dialogShow();
        }
        super.show();
    }

    @Override
    public void dismiss() {
        if (aListener != null) {
            aListener.dialogDismiss();
        }
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat:
                if (listener != null) {
                    // If wechat throws, the exception is printed and dismiss is skipped, so the
                    // sheet stays open.
                    try {
                        listener.wechat();
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.ll_wechatf:
                if (listener != null) {
                    try {
                        listener.wechatf();
                        dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            // These three entries neither dismiss nor catch exceptions, since their listener
            // methods declare none.
            case R.id.ll_qq:
                if (listener != null) {
                    listener.qq();
                }
                break;
            case R.id.ll_qq_z:
                if (listener != null) {
                    listener.qqz();
                }
                break;
            case R.id.ll_sina:
                if (listener != null) {
                    listener.sina();
                }
                break;
            // Close dismisses even without a share listener, and it goes through the overridden
            // dismiss, so the AnimListener is still told.
            case R.id.share_close:
                dismiss();
                break;
        }
    }

    public void shareClick(ShareOnclickListener listener) {
        this.listener = listener;
    }

    public void animSorD(AnimListener listener) {
        this.aListener = listener;
    }

    public interface ShareOnclickListener {
        void wechat() throws Exception;

        void wechatf() throws Exception;

        void qq();

        void qqz();

        void sina();
    }

    public interface AnimListener {
        void dialogShow();

        void dialogDismiss();
    }
}
