/*
 * Adds pull-to-refresh and load-more to an expandable list using one header row and one footer row
 * that show text. onTouchEvent stretches the header while the list is at the top and decides on
 * release whether to call onRefresh. onScrollStateChanged calls onLoadMore when the list comes to
 * rest near its end. isRefreshing, isLoadingData and isNoMore block repeat calls, and only the
 * caller clears them, through refreshComplete, loadMoreComp or setNoMore.
 */
package com.zalrito.mz_seller.widget.ElongGradle;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.TextView;

/**
 * ExpandableListView with pull-to-refresh and load-more. Pulling down at the top past the
 * header's height and letting go calls onRefresh until refreshComplete; reaching the end of the
 * list calls onLoadMore until loadMoreComp or setNoMore. The int of setLoadingMoreEnabled is how
 * many rows before the last one load-more starts (0: at the last row).
 */
public class SExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    private TextView headerView;
    private TextView footerView;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled;
    private boolean loadingMoreEnabled;
    private int preloadRows;
    private boolean isRefreshing;
    private boolean isLoadingData;
    private boolean isNoMore;
    private float lastY = -1;
    /**
     * Stretch height in pixels (50dp) that must be reached to refresh, and the height the header
     * keeps while refreshing.
     */
    private int headerHeight;

    public SExpandableListView(Context context) {
        this(context, null);
    }

    public SExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before the state views are made, because makeStateView reads it.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        headerView = makeStateView(context);
        headerView.setText("下拉刷新");
        // The header starts collapsed to 0 and grows only by pulling.
        setHeaderHeight(0);
        // The header and footer are added as not selectable, but they still count toward getCount
        // and positions.
        addHeaderView(headerView, null, false);
        footerView = makeStateView(context);
        footerView.setVisibility(GONE);
        addFooterView(footerView, null, false);
        setOnScrollListener(this);
    }

    private TextView makeStateView(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.parseColor("#999999"));
        tv.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, headerHeight));
        return tv;
    }

    private void setHeaderHeight(int height) {
        // Heights are clamped at 0, so pushing back up past the top collapses the header instead
        // of giving it a negative size.
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, Math.max(0, height)));
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled, int preloadRows) {
        loadingMoreEnabled = enabled;
        // Negative values are treated as 0.
        this.preloadRows = Math.max(0, preloadRows);
        if (!enabled) {
            footerView.setVisibility(GONE);
        }
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        // Passing false clears the text and hides the footer, which lets load-more fire again.
        footerView.setText(noMore ? "没有更多了" : "");
        footerView.setVisibility(noMore ? VISIBLE : GONE);
    }

    public void refreshComplete() {
        isRefreshing = false;
        headerView.setText("下拉刷新");
        setHeaderHeight(0);
    }

    public void loadMoreComp() {
        isLoadingData = false;
        // The no-more footer stays visible.
        if (!isNoMore) {
            footerView.setVisibility(GONE);
        }
    }

    public void setmLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While refreshing, or with no listener, touches go straight to the list.
        if (pullRefreshEnabled && !isRefreshing && mLoadingListener != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Handles a move that arrives without a preceding DOWN, for example after a
                    // refresh ended mid-gesture.
                    if (lastY == -1) {
                        lastY = ev.getRawY();
                    }
                    float deltaY = ev.getRawY() - lastY;
                    lastY = ev.getRawY();
                    int current = headerView.getLayoutParams().height;
                    // Also runs when the header is already stretched and the finger moves up, so
                    // it can shrink back.
                    if (getFirstVisiblePosition() == 0 && (deltaY > 0 || current > 0)) {
                        // The header follows the finger at half speed.
                        setHeaderHeight(current + (int) (deltaY / 2));
                        headerView.setText(headerView.getLayoutParams().height >= headerHeight ? "释放立即刷新" : "下拉刷新");
                        // Sending the list a CANCEL stops its own press and scroll handling while
                        // the header is being stretched.
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastY = -1;
                    // Released at or past full height: the header stays at full height and the
                    // caller is notified. Released short of it: the header snaps back to 0.
                    if (headerView.getLayoutParams().height >= headerHeight) {
                        isRefreshing = true;
                        setHeaderHeight(headerHeight);
                        headerView.setText("正在刷新...");
                        mLoadingListener.onRefresh();
                    } else {
                        setHeaderHeight(0);
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Checked when a scroll by the user comes to rest, so a short list does not page on its own.
        // Header and footer rows are not counted as data rows.
        int lastDataRow = getCount() - 2;
        // Example: with 10 data rows, getCount is 12 and lastDataRow is 10. With preloadRows 3,
        // loading starts once the last visible position is 7 or more. lastDataRow > 0 requires at
        // least one data row.
        if (scrollState == SCROLL_STATE_IDLE && loadingMoreEnabled && !isLoadingData && !isNoMore && !isRefreshing
                && mLoadingListener != null && lastDataRow > 0 && getLastVisiblePosition() >= lastDataRow - preloadRows) {
            isLoadingData = true;
            footerView.setText("正在加载...");
            footerView.setVisibility(VISIBLE);
            mLoadingListener.onLoadMore();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
