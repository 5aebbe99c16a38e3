// Stand-in for TwinklingRefreshLayout's LoadingView footer (com.lcodecorex:tkrefreshlayout, not
// served by any registry).
package com.lcodecore.tkrefreshlayout.Footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The load-more footer: a spinning progress bar.
 */
public class LoadingView extends FrameLayout {

    public LoadingView(Context context) {
        super(context);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
