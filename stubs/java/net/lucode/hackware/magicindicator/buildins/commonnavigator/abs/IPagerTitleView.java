// Stand-in for MagicIndicator's IPagerTitleView (MagicIndicator, not served by any registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A title of a CommonNavigator, told when its page becomes selected or stops being selected.
 */
public interface IPagerTitleView {

    void onSelected();

    void onDeselected();
}
