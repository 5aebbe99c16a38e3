package com.zalrito.mz_seller.utils;

import android.view.View;

/**
 * Places a popup next to its anchor view.
 */
public class PopupWindowUtil {

    /**
     * Screen position for PopupWindow.showAtLocation(anchor, TOP|START, x, y): right-aligned with
     * the screen, below the anchor, or above it when the content does not fit below.
     *
     * @return {x, y}
     */
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        final int screenHeight = anchorView.getResources().getDisplayMetrics().heightPixels;
        final int screenWidth = anchorView.getResources().getDisplayMetrics().widthPixels;
        // UNSPECIFIED measures the content at its natural size. Before it is shown it has no size
        // of its own.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // The space below is the screen height minus the anchor's bottom. For a 1920 px screen, an
        // anchor at 1700 and 100 high leaves 120 px. A 300 px popup then goes above, at y 1400.
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        // The popup's right edge meets the screen's right edge. Content wider than the screen
        // gives a negative x.
        windowPos[0] = screenWidth - windowWidth;
        windowPos[1] = isNeedShowUp ? anchorLoc[1] - windowHeight : anchorLoc[1] + anchorHeight;
        return windowPos;
    }
}
