/*
 * Builds a title bar in code: a "<" back text on the left, a single-line title in the centre, and
 * a right text and a right icon that share the right edge. The constructor reads tb_title,
 * tb_right_text and tb_right_icon from the layout, and the right views show only for values that
 * were given. Clicks go through listeners that are looked up at click time, so
 * setLeftClickListener and setRightClickListener can be called at any point after inflation.
 * onMeasure gives the bar a height of 48dp unless the parent fixes it exactly.
 */
package com.zalrito.mz_seller.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.interf.SimpleFuncListener;

/**
 * 自定义标题栏：左侧返回、居中标题、右侧文字或图标。
 * The layout gives the title, right text and right icon (tb_title, tb_right_text, tb_right_icon).
 * The back button shows only once setLeftClickListener is called, so tab pages without a back
 * action have none; the right button shows when the layout gives it a text or an icon.
 */
public class CustomToolBar extends RelativeLayout {

    private TextView tvLeft, tvTitle, tvRight;
    private ImageView ivRight;
    /**
     * Both listeners stay null until their setters are called, and until then clicks do nothing.
     */
    private SimpleFuncListener leftListener, rightListener;

    public CustomToolBar(Context context) {
        this(context, null);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // White is used only when the layout gave no background, so a background set in XML wins.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        int pad = dp(12);

        tvLeft = new TextView(context);
        tvLeft.setText("<");
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvLeft.setTextColor(Color.parseColor("#1A1A1A"));
        tvLeft.setGravity(Gravity.CENTER);
        tvLeft.setPadding(pad, 0, pad, 0);
        // The back text starts hidden; only setLeftClickListener with a non-null listener shows
        // it.
        tvLeft.setVisibility(GONE);
        LayoutParams lpLeft = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lpLeft.addRule(ALIGN_PARENT_LEFT);
        addView(tvLeft, lpLeft);

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvTitle.setTextColor(Color.parseColor("#1A1A1A"));
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // The title is capped at 220dp and cut with an ellipsis, so a long title cannot spread
        // across the whole bar.
        tvTitle.setMaxWidth(dp(220));
        LayoutParams lpTitle = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(CENTER_IN_PARENT);
        addView(tvTitle, lpTitle);

        tvRight = new TextView(context);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvRight.setTextColor(Color.parseColor("#FF6A00"));
        tvRight.setGravity(Gravity.CENTER);
        tvRight.setPadding(pad, 0, pad, 0);
        tvRight.setVisibility(GONE);
        LayoutParams lpRight = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lpRight.addRule(ALIGN_PARENT_RIGHT);
        addView(tvRight, lpRight);

        ivRight = new ImageView(context);
        ivRight.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        ivRight.setPadding(pad, pad, pad, pad);
        ivRight.setVisibility(GONE);
        LayoutParams lpIcon = new LayoutParams(dp(48), LayoutParams.MATCH_PARENT);
        // The icon is aligned right like tvRight and added after it, so when the layout gives
        // both, the icon draws over the text.
        lpIcon.addRule(ALIGN_PARENT_RIGHT);
        addView(ivRight, lpIcon);

        // attrs is null for the one-argument constructor, so the bar then has no title and no
        // right views.
        if (attrs != null) {
            // readText gives null for a missing attribute, which leaves the title empty.
            tvTitle.setText(readText(attrs, R.attr.tb_title));
            String rightText = readText(attrs, R.attr.tb_right_text);
            if (!TextUtils.isEmpty(rightText)) {
                tvRight.setText(rightText);
                tvRight.setVisibility(VISIBLE);
            }
            // A one-entry array is passed, so the icon is read at index 0; the TypedArray is
            // recycled before use.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.tb_right_icon});
            Drawable rightIcon = a.getDrawable(0);
            a.recycle();
            if (rightIcon != null) {
                ivRight.setImageDrawable(rightIcon);
                ivRight.setVisibility(VISIBLE);
            }
        }

        tvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (leftListener != null) {
                    leftListener.run();
                }
            }
        });
        // One listener serves both right views, so a tap on either one calls rightListener.
        OnClickListener right = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rightListener != null) {
                    rightListener.run();
                }
            }
        };
        tvRight.setOnClickListener(right);
        ivRight.setOnClickListener(right);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height in the layout the bar takes the usual 48dp.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            // For example, wrap_content at density 3 yields an exact height of 144px.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dp(48), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setLeftClickListener(SimpleFuncListener listener) {
        leftListener = listener;
        tvLeft.setVisibility(listener == null ? GONE : VISIBLE);
    }

    public void setRightClickListener(SimpleFuncListener listener) {
        // The visibility of the right views is not changed here; it depends only on the layout
        // attributes.
        rightListener = listener;
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    private String readText(AttributeSet attrs, int attr) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, new int[]{attr});
        String text = a.getString(0);
        a.recycle();
        return text;
    }

    private int dp(int value) {
        // applyDimension returns a float and the cast truncates it, so 12dp at density 1.5 becomes
        // 18px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
