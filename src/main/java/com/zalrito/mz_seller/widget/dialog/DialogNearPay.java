/*
 * Presents a bottom sheet for choosing how to pay at the store, showing the amount and title
 * passed to the constructor. Two rows switch between the two payment options by swapping check
 * icons and updating payWay. The pay row reports payWay to the registered itemOnClickListener and
 * then closes the dialog.
 */
package com.zalrito.mz_seller.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.utils.SystemUtils;

/**
 * 线下到店选择支付方式弹框
 */

public class DialogNearPay extends Dialog {

    private TextView tvPrice, tvTitle, tvBottonPrice;
    private ImageView ivClose,ivAli,ivWe;
    private View llWe,llAli,llPay;
    private String price,title;
    /**
     * Starts at 4, so pressing pay without touching either row reports 4.
     */
    private int payWay = 4; //3--微信  4--支付宝

    private itemOnClickListener itemOnClickListener = null;

    public DialogNearPay(@NonNull Context context,String price,String title) {
        super(context, R.style.pic_dialog_check);
        this.price = price;
        this.title = title;

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_near_pay, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.popupAnimationDownToUp);
        int width =  SystemUtils.getWidth(context);
        lp.width = width;
        window.setAttributes(lp);

        // Views are bound here in the constructor, so setPayMoney works even before show().
        initView(view);
    }

    public void setListener(itemOnClickListener itemOnClickListener){
        this.itemOnClickListener = itemOnClickListener;
    }

    private void initView(View view) {
        tvPrice = (TextView) view.findViewById(R.id.tv_price);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        llAli = view.findViewById(R.id.ll_ali);
        llWe = view.findViewById(R.id.ll_we);
        ivAli = (ImageView) view.findViewById(R.id.iv_ali);
        ivWe = (ImageView) view.findViewById(R.id.iv_we);
        tvBottonPrice = (TextView) view.findViewById(R.id.tv_pay_money);
        llPay = view.findViewById(R.id.ll_pay);

        // The same price string fills both the header and the bottom pay label.
        tvPrice.setText(price);
        tvTitle.setText(title);
        tvBottonPrice.setText(price);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // Each row marks its own icon checked and the other unchecked, so after either click the
        // icons agree with payWay.
        llAli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivAli.setImageResource(R.drawable.check_yes_link);
                ivWe.setImageResource(R.drawable.check_no_link);
                payWay = 4;
            }
        });

        llWe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivWe.setImageResource(R.drawable.check_yes_link);
                ivAli.setImageResource(R.drawable.check_no_link);
                payWay = 3;
            }
        });

        llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the pay row does nothing, not even dismiss.
                if(null != itemOnClickListener){
                    itemOnClickListener.pay(payWay);
                    dismiss();
                }
            }
        });

    }

    /**
     * Updates both amount views together so they keep showing the same value.
     */
    public void setPayMoney(String payMoney){
        tvPrice.setText(payMoney);
        tvBottonPrice.setText(payMoney);
    }

    /**
     * Called with 3 or 4, the only values the rows assign.
     */
    public interface itemOnClickListener {
        void pay(int payWay);
    }
}
