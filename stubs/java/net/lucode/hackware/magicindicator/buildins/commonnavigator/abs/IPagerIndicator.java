// Stand-in for MagicIndicator's IPagerIndicator (MagicIndicator, not served by any registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

/**
 * The mark a CommonNavigator draws under the selected title; it is laid over the titles.
 */
public interface IPagerIndicator {

    /**
     * The title view of the selected page, whose bounds the mark follows.
     */
    void onTitleSelected(View title);
}
