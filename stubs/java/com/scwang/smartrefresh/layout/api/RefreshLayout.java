// Stand-in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh v1, not
// served by any registry).
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

/**
 * What a refresh listener may do with the layout that called it.
 */
public interface RefreshLayout {

    /**
     * The layout as a view.
     */
    ViewGroup getLayout();

    /**
     * Ends the running refresh and hides the header.
     */
    void finishRefresh();

    /**
     * Records whether all data is loaded, so no more loading is offered.
     */
    void setLoadmoreFinished(boolean finished);
}
