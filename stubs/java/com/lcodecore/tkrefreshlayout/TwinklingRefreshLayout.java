// Stand-in for TwinklingRefreshLayout (com.lcodecorex:tkrefreshlayout, not served by any
// registry): a pull-to-refresh / pull-to-load-more frame around one content view.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

/**
 * Wraps the content given in the layout. Pulling down past the top of the content refreshes;
 * pulling up past its end loads more when that is enabled. The header shows while refreshing and
 * the footer while loading, until the owner calls finishRefreshing() / finishLoadmore().
 */
public class TwinklingRefreshLayout extends FrameLayout {

    private final int touchSlop;
    /**
     * How far a pull must go before it counts when released.
     */
    private final float pullDistance;
    private SinaRefreshView headerView;
    private View bottomView;
    private RefreshListenerAdapter listener;
    private boolean enableLoadmore = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        pullDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void setHeaderView(SinaRefreshView header) {
        if (headerView != null) {
            removeView(headerView);
        }
        headerView = header;
        header.setVisibility(refreshing ? VISIBLE : GONE);
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP));
    }

    public void setBottomView(LoadingView bottom) {
        if (bottomView != null) {
            removeView(bottomView);
        }
        bottomView = bottom;
        bottom.setVisibility(loading ? VISIBLE : GONE);
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM));
    }

    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    /**
     * Shows the header and asks the listener to refresh, unless a refresh is already running.
     */
    public void startRefresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (headerView != null) {
            headerView.setRefreshing(true);
            headerView.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.setVisibility(GONE);
            headerView.setRefreshing(false);
        }
        if (listener != null) {
            listener.onFinishRefresh();
        }
    }

    private void startLoadMore() {
        if (loading || !enableLoadmore) {
            return;
        }
        loading = true;
        if (bottomView != null) {
            bottomView.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    public void finishLoadmore() {
        loading = false;
        if (bottomView != null) {
            bottomView.setVisibility(GONE);
        }
        if (listener != null) {
            listener.onFinishLoadMore();
        }
    }

    /**
     * The content is the child that came from the layout, the first one.
     */
    private boolean contentCanScroll(int direction) {
        View content = getChildAt(0);
        return content != null && content != headerView && content != bottomView
                && content.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && !contentCanScroll(-1)
                    || dy < -touchSlop && enableLoadmore && !contentCanScroll(1);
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
                // The header shows "pull to refresh" while the finger pulls down.
                if (headerView != null && !refreshing) {
                    headerView.setVisibility(dy > touchSlop ? VISIBLE : GONE);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (dy > pullDistance) {
                    startRefresh();
                } else if (dy < -pullDistance) {
                    startLoadMore();
                }
                // Falls through: a short pull just closes the header.
            case MotionEvent.ACTION_CANCEL:
                if (headerView != null && !refreshing) {
                    headerView.setVisibility(GONE);
                }
                break;
            default:
                break;
        }
        return true;
    }
}
