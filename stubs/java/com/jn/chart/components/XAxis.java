// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.components;

import com.jn.chart.formatter.XAxisValueFormatter;
import com.jn.chart.utils.ViewPortHandler;

/**
 * The x axis: one label per x value, above or below the data.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private XAxisPosition position = XAxisPosition.TOP;
    private XAxisValueFormatter formatter;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setValueFormatter(XAxisValueFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * The label drawn at an index: the x value itself, or what the formatter makes of it.
     */
    public String getLabel(String xValue, int index, ViewPortHandler viewPortHandler) {
        return formatter == null ? xValue : formatter.getXValue(xValue, index, viewPortHandler);
    }
}
