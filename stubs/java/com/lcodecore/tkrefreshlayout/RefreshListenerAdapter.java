// Stand-in for TwinklingRefreshLayout's RefreshListenerAdapter (com.lcodecorex:tkrefreshlayout,
// not served by any registry).
package com.lcodecore.tkrefreshlayout;

/**
 * Receives the events of a TwinklingRefreshLayout; every method does nothing until overridden.
 */
public class RefreshListenerAdapter {

    /**
     * The user pulled down past the header, or startRefresh() was called.
     */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /**
     * The user pulled up past the end of the content while load more is enabled.
     */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }

    public void onFinishRefresh() {
    }

    public void onFinishLoadMore() {
    }
}
