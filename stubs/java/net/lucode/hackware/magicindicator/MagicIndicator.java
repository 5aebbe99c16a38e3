// Stand-in for MagicIndicator (MagicIndicator, not served by any registry).
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A frame holding one navigator view, which it keeps told of the selected page.
 */
public class MagicIndicator extends FrameLayout {

    private IPagerNavigator navigator;

    public MagicIndicator(Context context) {
        this(context, null);
    }

    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the shown navigator.
     */
    public void setNavigator(IPagerNavigator pagerNavigator) {
        navigator = pagerNavigator;
        removeAllViews();
        if (pagerNavigator instanceof View) {
            addView((View) pagerNavigator, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }
    }

    public void onPageSelected(int position) {
        if (navigator != null) {
            navigator.onPageSelected(position);
        }
    }
}
