// Stand-in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh v1, not served by
// any registry).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Told when the user pulls the layout down to refresh.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshlayout);
}
