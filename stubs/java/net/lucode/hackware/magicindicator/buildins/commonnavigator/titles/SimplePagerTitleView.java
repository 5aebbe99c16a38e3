// Stand-in for MagicIndicator's SimplePagerTitleView (MagicIndicator, not served by any
// registry).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A title text, drawn in the normal colour or, while its page is selected, the selected colour.
 */
public class SimplePagerTitleView extends TextView implements IPagerTitleView {

    private int normalColor;
    private int selectedColor;

    public SimplePagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setSingleLine();
    }

    public void setNormalColor(int color) {
        normalColor = color;
        if (!isSelected()) {
            setTextColor(color);
        }
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        if (isSelected()) {
            setTextColor(color);
        }
    }

    @Override
    public void onSelected() {
        setSelected(true);
        setTextColor(selectedColor);
    }

    @Override
    public void onDeselected() {
        setSelected(false);
        setTextColor(normalColor);
    }
}
