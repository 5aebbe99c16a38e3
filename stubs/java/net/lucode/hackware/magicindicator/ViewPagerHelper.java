// Stand-in for MagicIndicator's ViewPagerHelper (MagicIndicator, not served by any registry).
package net.lucode.hackware.magicindicator;

import android.support.v4.view.ViewPager;

/**
 * Ties a MagicIndicator to a ViewPager.
 */
public class ViewPagerHelper {

    /**
     * Every page the pager selects from now on is shown by the indicator, starting with the
     * current one.
     */
    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        // Scroll offsets are not passed on, unlike the library's bind.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }
        });
        magicIndicator.onPageSelected(viewPager.getCurrentItem());
    }
}
