// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.components;

/**
 * The legend's settings. This stand-in keeps them but draws no legend: every caller switches it
 * off.
 */
public class Legend {

    public enum LegendPosition {
        RIGHT_OF_CHART
    }

    private boolean enabled = true;
    private LegendPosition position = LegendPosition.RIGHT_OF_CHART;
    private float xEntrySpace = 6f;
    private float yEntrySpace;
    private float formToTextSpace = 5f;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setPosition(LegendPosition position) {
        this.position = position;
    }

    public void setXEntrySpace(float space) {
        xEntrySpace = space;
    }

    public void setYEntrySpace(float space) {
        yEntrySpace = space;
    }

    public void setFormToTextSpace(float space) {
        formToTextSpace = space;
    }

    /**
     * Kept as given; the library clamps this to 6–24 dp.
     */
    public void setTextSize(float size) {
        textSize = size;
    }
}
