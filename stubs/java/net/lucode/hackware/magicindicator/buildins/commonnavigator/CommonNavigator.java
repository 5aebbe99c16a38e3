// Stand-in for MagicIndicator's CommonNavigator (MagicIndicator, not served by any registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A row of titles from its adapter with the adapter's indicator laid over them. In adjust mode
 * the titles share the width equally; otherwise each keeps its own width.
 */
public class CommonNavigator extends FrameLayout implements IPagerNavigator {

    private boolean adjustMode;
    private CommonNavigatorAdapter adapter;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private int selected;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setAdjustMode(boolean adjust) {
        adjustMode = adjust;
    }

    public void setAdapter(CommonNavigatorAdapter navigatorAdapter) {
        adapter = navigatorAdapter;
        build();
    }

    /**
     * Builds the titles and the indicator again from the adapter.
     */
    private void build() {
        removeAllViews();
        titleContainer = new LinearLayout(getContext());
        addView(titleContainer, new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        for (int i = 0; i < adapter.getCount(); i++) {
            View title = (View) adapter.getTitleView(getContext(), i);
            // Without adjust mode the row here cannot scroll, so titles past the navigator's width
            // are cut off. The library's CommonNavigator instead puts such titles in a horizontal
            // scroll view.
            titleContainer.addView(title, adjustMode
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT));
        }
        indicator = adapter.getIndicator(getContext());
        if (indicator instanceof View) {
            addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT));
        }
        onPageSelected(selected);
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        if (titleContainer == null) {
            return;
        }
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == position) {
                title.onSelected();
            } else {
                title.onDeselected();
            }
        }
        if (indicator != null && position < titleContainer.getChildCount()) {
            indicator.onTitleSelected(titleContainer.getChildAt(position));
        }
    }
}
