// Stand-in for TwinklingRefreshLayout's SinaRefreshView header (com.lcodecorex:tkrefreshlayout,
// not served by any registry).
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The pull-down header: an arrow beside a line of text telling the refresh state.
 */
public class SinaRefreshView extends LinearLayout {

    private final ImageView arrow;
    private final TextView text;

    public SinaRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        arrow = new ImageView(context);
        addView(arrow);
        text = new TextView(context);
        text.setPadding(pad, 0, 0, 0);
        addView(text);
        setRefreshing(false);
    }

    public void setArrowResource(int resId) {
        arrow.setImageResource(resId);
    }

    public void setTextColor(int color) {
        text.setTextColor(color);
    }

    /**
     * Shows "pull to refresh" while pulling and "refreshing" once the refresh has started.
     */
    public void setRefreshing(boolean refreshing) {
        text.setText(refreshing ? "正在刷新..." : "下拉刷新");
        arrow.setVisibility(refreshing ? GONE : VISIBLE);
    }
}
