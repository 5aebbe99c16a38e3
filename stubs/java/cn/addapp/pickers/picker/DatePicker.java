// Stand-in for AndroidPicker (cn.addapp.pickers.picker): a bottom dialog with a cancel button, a
// title, a submit button ("确定") and three android.widget.NumberPicker wheels for year, month
// and day within the range set. Turning a wheel tells the OnWheelListener; the submit button
// hands the date to the OnYearMonthDayPickListener as 4/2/2-digit strings.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import cn.addapp.pickers.util.ConvertUtils;

public class DatePicker {
    private final Activity activity;
    private int startYear = 2000, startMonth = 1, startDay = 1;
    private int endYear = 2050, endMonth = 12, endDay = 31;
    private int year = startYear, month = 1, day = 1;
    private String titleText = "";
    private OnYearMonthDayPickListener pickListener;
    private OnWheelListener wheelListener;
    private Dialog dialog;
    private TextView titleView;
    private NumberPicker yearWheel, monthWheel, dayWheel;

    // Looks; kept and applied to the dialog when it is built.
    private boolean canLoop = true;
    private boolean wheelModeEnable;
    private boolean weightEnable;
    /**
     * In this stub, textSize, selectedTextColor and unSelectedTextColor are stored but never read,
     * so the wheels keep NumberPicker's own font size and colours; the library applies these
     * settings to its wheels.
     */
    private int textSize = 16;
    private int topLineColor = 0xFFDDDDDD;
    private int topLineHeight = 1;
    private int topBackgroundColor = Color.WHITE;
    private int cancelTextColor = Color.BLACK;
    private int cancelTextSize = 14;
    private int submitTextColor = Color.BLACK;
    private int submitTextSize = 14;
    private int topHeight = 40;
    private int selectedTextColor = Color.BLACK;
    private int unSelectedTextColor = Color.GRAY;

    public interface OnYearMonthDayPickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnWheelListener {
        void onYearWheeled(int index, String year);

        void onMonthWheeled(int index, String month);

        void onDayWheeled(int index, String day);
    }

    public DatePicker(Activity activity) {
        this.activity = activity;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    public void setWheelModeEnable(boolean enable) {
        wheelModeEnable = enable;
    }

    public void setWeightEnable(boolean enable) {
        weightEnable = enable;
    }

    public void setTextSize(int sp) {
        textSize = sp;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setTopLineHeight(int dp) {
        topLineHeight = dp;
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setCancelTextSize(int sp) {
        cancelTextSize = sp;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setSubmitTextSize(int sp) {
        submitTextSize = sp;
    }

    public void setTopHeight(int dp) {
        topHeight = dp;
    }

    public void setSelectedTextColor(int color) {
        selectedTextColor = color;
    }

    public void setUnSelectedTextColor(int color) {
        unSelectedTextColor = color;
    }

    public void setRangeStart(int year, int month, int day) {
        startYear = year;
        startMonth = month;
        startDay = day;
        setSelectedItem(this.year, this.month, this.day);
    }

    public void setRangeEnd(int year, int month, int day) {
        endYear = year;
        endMonth = month;
        endDay = day;
        setSelectedItem(this.year, this.month, this.day);
    }

    /** Selects the date, moved into the range when it lies outside. */
    public void setSelectedItem(int year, int month, int day) {
        this.year = Math.max(startYear, Math.min(endYear, year));
        this.month = Math.max(minMonth(), Math.min(maxMonth(), month));
        this.day = Math.max(minDay(), Math.min(maxDay(), day));
        refreshWheels();
    }

    public void setOnDatePickListener(OnYearMonthDayPickListener listener) {
        pickListener = listener;
    }

    public void setOnWheelListener(OnWheelListener listener) {
        wheelListener = listener;
    }

    public void setTitleText(String text) {
        titleText = text;
        if (titleView != null) {
            titleView.setText(text);
        }
    }

    public String getSelectedYear() {
        return String.format(Locale.US, "%04d", year);
    }

    public String getSelectedMonth() {
        return String.format(Locale.US, "%02d", month);
    }

    public String getSelectedDay() {
        return String.format(Locale.US, "%02d", day);
    }

    public void show() {
        if (dialog == null) {
            dialog = buildDialog();
        }
        refreshWheels();
        dialog.show();
    }

    private Dialog buildDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout top = new LinearLayout(activity);
        top.setGravity(Gravity.CENTER_VERTICAL);
        top.setBackgroundColor(topBackgroundColor);
        Button cancel = topButton("取消", cancelTextColor, cancelTextSize);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        titleView = new TextView(activity);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(titleText);
        Button submit = topButton("确定", submitTextColor, submitTextSize);
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (pickListener != null) {
                    pickListener.onDatePicked(getSelectedYear(), getSelectedMonth(), getSelectedDay());
                }
            }
        });
        top.addView(cancel);
        top.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        top.addView(submit);
        root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.toPx(activity, topHeight)));
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ConvertUtils.toPx(activity, topLineHeight)));

        LinearLayout wheels = new LinearLayout(activity);
        yearWheel = wheel(wheels);
        monthWheel = wheel(wheels);
        dayWheel = wheel(wheels);
        root.addView(wheels);
        yearWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSelectedItem(newVal, month, day);
                if (wheelListener != null) {
                    wheelListener.onYearWheeled(year - startYear, getSelectedYear());
                }
            }
        });
        monthWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSelectedItem(year, newVal, day);
                if (wheelListener != null) {
                    wheelListener.onMonthWheeled(month - minMonth(), getSelectedMonth());
                }
            }
        });
        dayWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                setSelectedItem(year, month, newVal);
                if (wheelListener != null) {
                    wheelListener.onDayWheeled(day - minDay(), getSelectedDay());
                }
            }
        });

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private Button topButton(String text, int color, int sp) {
        Button button = new Button(activity);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        button.setBackgroundColor(Color.TRANSPARENT);
        return button;
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** Sets each wheel's bounds and value from the selection. */
    private void refreshWheels() {
        if (yearWheel == null) {
            return;
        }
        set(yearWheel, startYear, endYear, year);
        set(monthWheel, minMonth(), maxMonth(), month);
        set(dayWheel, minDay(), maxDay(), day);
    }

    private void set(NumberPicker wheel, int min, int max, int value) {
        // Lower the minimum first so the new maximum is never below it.
        wheel.setMinValue(Math.min(min, wheel.getMinValue()));
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
        wheel.setValue(value);
        wheel.setWrapSelectorWheel(canLoop);
        wheel.setFormatter(wheel == yearWheel ? null : new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
    }

    private int minMonth() {
        return year == startYear ? startMonth : 1;
    }

    private int maxMonth() {
        return year == endYear ? endMonth : 12;
    }

    private int minDay() {
        return year == startYear && month == startMonth ? startDay : 1;
    }

    private int maxDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        return year == endYear && month == endMonth ? Math.min(endDay, last) : last;
    }
}
