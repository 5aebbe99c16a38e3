// Stand-in for MagicIndicator's IPagerNavigator (MagicIndicator, not served by any registry).
package net.lucode.hackware.magicindicator.abs;

/**
 * What a MagicIndicator shows: it is told which page the bound pager is on.
 */
public interface IPagerNavigator {

    void onPageSelected(int position);
}
