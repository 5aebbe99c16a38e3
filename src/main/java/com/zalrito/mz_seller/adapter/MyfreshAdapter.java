/*
 * Adapts TwinklingRefreshLayout's refresh callbacks to the smaller RefreshListener interface. Each
 * override first runs the base class's handling and then forwards to the listener, if one was
 * registered through Refresh.
 */
package com.zalrito.mz_seller.adapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class MyfreshAdapter extends RefreshListenerAdapter {

    /**
     * Stays null until Refresh is called, and every callback checks it before forwarding.
     */
    public RefreshListener  listener=null;

    @Override
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        if (listener != null) {
            listener.refresh();
        }
    }

    @Override
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        if (listener != null) {
            listener.loadMore();
        }
    }

    @Override
    public void onFinishRefresh() {
        super.onFinishRefresh();
        if (listener != null) {
            listener.finishRefresh();
        }
    }

    @Override
    public void onFinishLoadMore() {
        super.onFinishLoadMore();
        if (listener != null) {
            listener.finishLoadMore();
        }
    }

    /**
     * Registers the listener, replacing any earlier one.
     */
    public void Refresh(RefreshListener listener) {
        this.listener = listener;
    }


    public interface RefreshListener {
        void refresh();

        void loadMore();

        void finishRefresh();

        void finishLoadMore();

    }
}
