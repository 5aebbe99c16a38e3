/*
 * Offers a bottom dialog with two wheels whose item lists come from the caller, and joins the two
 * choices into one range string. Each wheel's listener keeps the current text of its wheel. OK
 * passes the first text, "至" and the second text to the OnClickListener, while cancel dismisses. A
 * caller-supplied label sits between the wheels.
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
import android.widget.Button;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.utils.WindowBgUtil;
import com.zalrito.mz_seller.widget.WheelView;

import java.util.List;

/**
 * 自定义可加载两个滚轮的dialog
 * 传递两数组进来，将两个数组的值自由组合起来
 * 得到一个字符串并返回
 */

public class DialogTwoWheelview extends Dialog {

    WheelView mView,mView1;
    Button btnOk,btnCancel;
    TextView tvMid;
    private List<String> oneItem;
    private List<String> twoItem;
    /**
     * Text for the label between the wheels, applied at the end of initView.
     */
    private String midText;

    /**
     * These hold the current choice of each wheel and stay null when the matching list is null.
     */
    private String oneItemText;
    private String twoItemText;

    private OnClickListener onClickListener = null;

    public DialogTwoWheelview(@NonNull Context context, List<String> one, List<String> two, String mid) {
        super(context, R.style.custom_dialog);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_two_wheelview, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.popupAnimationDownToUp);
        int width =  WindowBgUtil.getWidth(context);
        lp.width = width;
        window.setAttributes(lp);

        oneItem = one;
        twoItem = two;
        midText = mid;

        initView(view);
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    private void initView(View view){
        mView = (WheelView) view.findViewById(R.id.wheelview);
        mView1 = (WheelView) view.findViewById(R.id.two_wheelview);

        btnOk = (Button) view.findViewById(R.id.pd_ok2);
        btnCancel = (Button) view.findViewById(R.id.pd_cancel2);

        tvMid = (TextView) view.findViewById(R.id.tv_mid);

        // Seeds each value with the first item so OK works before any scroll. A non-null but empty
        // list makes get(0) throw IndexOutOfBoundsException.
        if(oneItem != null)
           oneItemText = oneItem.get(0);
        if(twoItem != null)
           twoItemText = twoItem.get(0);
        mView.setItems(oneItem);//组装数据
        // Only the first wheel is given an explicit selection here.
        mView.setSeletion(0);
        mView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {//设置索引改变监听事件
            @Override
            public void onSelected(int selectedIndex, String item) {
                oneItemText = item;//选中的当前值
            }
        });
        mView1.setItems(twoItem);
        mView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                twoItemText = item;//选中的当前值
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    // E.g. choosing "9:00" and "18:00" yields "9:00至18:00". OK leaves the dialog
                    // open for the listener to close.
                    onClickListener.clickOk(oneItemText+"至"+twoItemText);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvMid.setText(midText);
    }

    /**
     * Receives the joined range when OK is pressed.
     */
    public interface OnClickListener{
        void clickOk(String range);
    }
}
