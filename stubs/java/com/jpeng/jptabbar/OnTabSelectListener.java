// Stand-in for JPTabBar's OnTabSelectListener (com.jpeng:JPTabBar, not served by any registry).
package com.jpeng.jptabbar;

import android.view.View;

/**
 * Told when the user taps a tab of a JPTabBar.
 */
public interface OnTabSelectListener {

    void onTabSelect(int index);

    /**
     * For a middle button; this stand-in's bars have none, so it is never called.
     */
    void onClickMiddle(View middleBtn);
}
