/*
 * Lets the user pick one entry from a caller-supplied list on a single bottom wheel. The wheel
 * listener keeps the chosen text and a position. OK reports both to itemSelectLintener and
 * dismisses, while cancel only dismisses.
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
 * 添加销售员选择提成的dialog
 */

public class DialogWhileView extends Dialog {

    WheelView mView;
    Button btnOk,btnCancel;
    TextView tvRule; //规则佣金的展示
    List<String> content;

    private String selectString; //选中的值
    private int selectPosition; //选中的索引

    private itemSelectLintener itemSelectLintener = null;

    public DialogWhileView(Context context, List<String> content){
        super(context, R.style.custom_dialog);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = layoutInflater.inflate(R.layout.dialogfl_whileview, null);
        setContentView(view);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setWindowAnimations(R.style.popupAnimationDownToUp);
        int width =  WindowBgUtil.getWidth(context);
        lp.width = width;
        window.setAttributes(lp);

        this.content = content;
        initView(view);
    }

    private void initView(View view) {
        mView = (WheelView) view.findViewById(R.id.wheelview);
        btnOk = (Button) view.findViewById(R.id.pd_ok2);
        btnCancel = (Button) view.findViewById(R.id.pd_cancel2);
        tvRule = (TextView) view.findViewById(R.id.tv_rule);
        // The rule label is made visible here whatever its layout default is.
        tvRule.setVisibility(View.VISIBLE);

        mView.setItems(content);//组装数据
        mView.setSeletion(0);
        mView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {//设置索引改变监听事件
            @Override
            public void onSelected(int selectedIndex, String item) {
                selectString = item;//选中的当前值
                // The stored position is the wheel index minus one; e.g. selectedIndex 3 is
                // reported as 2, while the seeded value for the first item is 0.
                selectPosition = selectedIndex - 1;
            }
        });

        //初始化值
        if(content.size() != 0){
            // Seeds the first entry so OK reports it even if the wheel is never scrolled. With an
            // empty list this is skipped, leaving selectString null and selectPosition 0, and a
            // null list throws NullPointerException at content.size().
            selectString = content.get(0);
            selectPosition = 0;
        }
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, OK neither reports nor closes.
                if (itemSelectLintener != null){
                    itemSelectLintener.itemSelect(selectString,selectPosition);
                    dismiss();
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

    public void setItemSelectLintener(DialogWhileView.itemSelectLintener itemSelectLintener){
        this.itemSelectLintener = itemSelectLintener;
    }


    /**
     * Receives the chosen text and its position when OK is pressed.
     */
    public interface itemSelectLintener{
        void itemSelect(String selectString,int selectPosition);
    }
}
