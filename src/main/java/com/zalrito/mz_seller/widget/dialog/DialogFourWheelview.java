/*
 * Shows a bottom-anchored dialog with four wheels that together pick a time span: start hour,
 * start quarter-hour, end hour and end quarter-hour. The constructor builds the two item lists,
 * then initView binds each wheel and records its latest selection in one of four text fields.
 * Pressing OK joins those four fields around "至" and hands the result to the registered
 * OnClickListener. Pressing cancel only dismisses.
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

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.utils.WindowBgUtil;
import com.zalrito.mz_seller.widget.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * 4个滚轮的dialog
 * 用小时和分钟两组值组合出一个时间段
 * 得到一个字符串并返回
 */

public class DialogFourWheelview extends Dialog {

    /**
     * Wheels 1 and 3 share the hour list, and wheels 2 and 4 share the quarter-hour list.
     */
    WheelView mView1,mView2,mView3,mView4;
    Button btnOk,btnCancel;
    private List<String> oneItem;
    private List<String> twoItem;

    /**
     * These defaults match the first item of each list, so confirming without scrolling yields
     * "0时0分至0时0分".
     */
    private String oneItemText = "0时";
    private String twoItemText = "0分";
    private String threeItemText = "0时";
    private String fourItemText = "0分";

    private OnClickListener onClickListener = null;

    public DialogFourWheelview(@NonNull Context context) {
        super(context, R.style.custom_dialog);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialog_four_wheelview, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.popupAnimationDownToUp);
        // Stretches the window to the width WindowBgUtil returns, so the sheet spans that width.
        int width =  WindowBgUtil.getWidth(context);
        lp.width = width;
        window.setAttributes(lp);

        oneItem = new ArrayList<>();
        twoItem = new ArrayList<>();
        // Hours run from 0 to 23 inclusive, giving 24 items from "0时" to "23时".
        for(int i=0;i<24;i++){
           oneItem.add(i+"时");
        }

        // Minutes are offered only in 15-minute steps.
        twoItem.add("0分");
        twoItem.add("15分");
        twoItem.add("30分");
        twoItem.add("45分");

        // This must run after both lists are filled, since initView hands them to the wheels.
        initView(view);
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    private void initView(View view){
        mView1 = (WheelView) view.findViewById(R.id.wheelview1);
        mView2 = (WheelView) view.findViewById(R.id.wheelview2);
        mView3 = (WheelView) view.findViewById(R.id.wheelview3);
        mView4 = (WheelView) view.findViewById(R.id.wheelview4);

        btnOk = (Button) view.findViewById(R.id.pd_ok2);
        btnCancel = (Button) view.findViewById(R.id.pd_cancel2);

        mView1.setItems(oneItem);//组装数据
        mView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {//设置索引改变监听事件
            @Override
            public void onSelected(int selectedIndex, String item) {
                oneItemText = item;//选中的当前值
            }
        });
        mView2.setItems(twoItem);
        mView2.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                twoItemText = item;//选中的当前值
            }
        });

        mView3.setItems(oneItem);//组装数据
        mView3.setOnWheelViewListener(new WheelView.OnWheelViewListener() {//设置索引改变监听事件
            @Override
            public void onSelected(int selectedIndex, String item) {
                threeItemText = item;//选中的当前值
            }
        });
        mView4.setItems(twoItem);
        mView4.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                fourItemText = item;//选中的当前值
            }
        });

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onClickListener != null){
                    // Start and end are concatenated without any ordering check; e.g. wheels at
                    // 8时, 30分, 18时, 0分 give "8时30分至18时0分". The dialog stays open after OK, so the
                    // listener decides whether to dismiss.
                    onClickListener.clickOk(oneItemText+twoItemText+"至"+threeItemText+fourItemText);
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    /**
     * Receives the assembled span text when OK is pressed.
     */
    public interface OnClickListener{
        void clickOk(String time);
    }
}
