// Stand-in for the com.jn.chart charting library (an MPAndroidChart 2.x-style copy, not served by
// any registry).
package com.jn.chart.animation;

/**
 * Easing curves for chart animations.
 */
public class Easing {

    public enum EasingOption {
        Linear
    }
}
