// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh v1, not served by any registry): a
// pull-to-refresh frame around one content view.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Wraps the content given in the layout. Pulling down past the top of the content shows a header
 * and calls the listener, until finishRefresh() hides it again.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private final float pullDistance;
    private final TextView header;
    private OnRefreshListener listener;
    private boolean enableLoadmore = true;
    private boolean loadmoreFinished;
    private boolean refreshing;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 60 * getResources().getDisplayMetrics().density;
        header = new TextView(context);
        header.setGravity(Gravity.CENTER);
        header.setPadding(0, touchSlop, 0, touchSlop);
        header.setVisibility(GONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Added after the content from the layout, so it is drawn over it.
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
    }

    /**
     * There is no load-more listener in this stand-in, so the flag is only kept.
     */
    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(OnRefreshListener refreshListener) {
        listener = refreshListener;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
        header.setVisibility(GONE);
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
    }

    private void refresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        header.setText("正在刷新...");
        header.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            View content = getChildAt(0);
            boolean canScrollUp = content != null && content != header
                    && content.canScrollVertically(-1);
            return ev.getY() - downY > touchSlop && !canScrollUp;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing) {
                    header.setText(dy > pullDistance ? "释放立即刷新" : "下拉可以刷新");
                    header.setVisibility(dy > touchSlop ? VISIBLE : GONE);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dy > pullDistance) {
                    refresh();
                }
                // Falls through: a short pull just closes the header.
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing) {
                    header.setVisibility(GONE);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
