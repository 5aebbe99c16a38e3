/*
 * Lets the user pick business days and hours through two wheel dialogs and sends them back joined
 * as one string. The caller's current values prefill both labels. Each dialog is built on first
 * tap and reused afterwards, and its confirm callback writes the chosen text into the matching
 * label. Both toolbar actions go through setData, which only returns a result when both labels are
 * non-empty.
 */
package com.zalrito.mz_seller.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.base.BaseActivity;
import com.zalrito.mz_seller.interf.SimpleFuncListener;
import com.zalrito.mz_seller.utils.ComActFun;
import com.zalrito.mz_seller.widget.CustomToolBar;
import com.zalrito.mz_seller.widget.dialog.DialogFourWheelview;
import com.zalrito.mz_seller.widget.dialog.DialogTwoWheelview;
import com.sobot.chat.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ShopBusinessHoursActivity extends BaseActivity {
    @BindView(R.id.ct_toobar)
    CustomToolBar bar;
    @BindView(R.id.rl_day)
    View rlDay;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.rl_house)
    View rlHouse;
    @BindView(R.id.tv_house)
    TextView tvHouse;
    /**
     * Created on first use and kept, so later taps reopen the same dialog.
     */
    private DialogTwoWheelview dialogTwoWheelview = null;
    private DialogFourWheelview dialogFourWheelview = null;
    /**
     * Values passed in by the caller, and either may be null when none has been chosen yet.
     */
    private String serviceDay;
    private String serviceHours;

    @Override
    public int getLayoutId() {
        return R.layout.act_near_shop_time;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        serviceDay = getIntent().getStringExtra("serviceDay");
        serviceHours = getIntent().getStringExtra("serviceHours");
        initBar();
        initOther();
    }

    private void initBar() {
        // The toolbar's back action also validates and saves, so it cannot leave while either
        // field is empty.
        bar.setLeftClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                setData();
            }
        });
        bar.setRightClickListener(new SimpleFuncListener() {
            @Override
            public void run() {
                setData();
            }
        });
    }

    /**
     * Reads the labels rather than the dialog state, so prefilled values count as chosen.
     */
    private void setData() {
        String day = tvDay.getText().toString();
        String hours = tvHouse.getText().toString();

        if (TextUtils.isEmpty(day)) {
            ToastUtil.showToast(ShopBusinessHoursActivity.this, "请选择营业日");
        } else if (TextUtils.isEmpty(hours)) {
            ToastUtil.showToast(ShopBusinessHoursActivity.this, "请选择营业时段");
        } else {
            Intent intent = new Intent();
            // Joins day and hours with one space, e.g. day "X" and hours "Y" become "X Y";
            // enterTime is always true on this path.
            intent.putExtra("BusinessHours", day + " " + hours);
            intent.putExtra("enterTime", true);
            ComActFun.backAct4Res(ShopBusinessHoursActivity.this, Activity.RESULT_OK, intent);
        }
    }

    private void initOther() {
        // A null extra becomes an empty label, so setData reports it as not chosen yet.
        tvDay.setText(serviceDay == null ? "" : serviceDay);
        tvHouse.setText(serviceHours == null ? "" : serviceHours);

        rlDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择营业日
                if (dialogTwoWheelview == null) {
                    initDayDialog();
                } else
                    dialogTwoWheelview.show();
            }
        });

        rlHouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 选择营业时段
                if (dialogFourWheelview == null) {
                    initHouseDialog();
                } else
                    dialogFourWheelview.show();
            }
        });
    }

    private void initDayDialog() {
        List<String> oneItem = new ArrayList<>();
        oneItem.add("周一");
        oneItem.add("周二");
        oneItem.add("周三");
        oneItem.add("周四");
        oneItem.add("周五");
        oneItem.add("周六");
        oneItem.add("周日");
        // The same seven-entry weekday list feeds both wheels, and the title is "营业日".
        dialogTwoWheelview = new DialogTwoWheelview(this, oneItem, oneItem, "营业日");
        dialogTwoWheelview.setOnClickListener(new DialogTwoWheelview.OnClickListener() {
            @Override
            public void clickOk(String text) {
                // The dialog's chosen text goes straight into the label, and the dialog closes.
                tvDay.setText(text);
                dialogTwoWheelview.dismiss();
            }
        });
        dialogTwoWheelview.show();
    }

    private void initHouseDialog() {
        // The hours dialog is built without an item list; its confirm text replaces the hours
        // label.
        dialogFourWheelview = new DialogFourWheelview(this);
        dialogFourWheelview.setOnClickListener(new DialogFourWheelview.OnClickListener() {
            @Override
            public void clickOk(String text) {
                tvHouse.setText(text);
                dialogFourWheelview.dismiss();
            }
        });
        dialogFourWheelview.show();
    }
}
