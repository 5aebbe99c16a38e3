package com.zalrito.mz_seller.utils.StateBar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Immersive status bar: the window draws under a transparent status bar, coloured as set here.
 * Settings are chained and applied to the activity's window by init().
 */
public class ImmersionBar {
    private Activity mActivity;
    private int navigationBarColor = Color.BLACK;
    private boolean darkFont;
    private float darkAlpha;
    private boolean fullScreen;
    /**
     * On by default, but it only takes effect together with fullScreen.
     */
    private boolean navigationBarWithKitkat = true;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * Moves a title bar below the status bar that the content now reaches under.
     */
    public static void setTitleBar(Activity activity, View view) {
        // Below KitKat the content does not reach under the status bar, so nothing moves.
        if (activity == null || view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            return;
        int statusBarHeight = getStatusBarHeight(activity);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // A fixed height grows by the bar's height so the padding does not squeeze the content.
        // Wrap and match heights grow from the padding alone. Each call adds the height again.
        if (lp != null && lp.height > 0)
            lp.height += statusBarHeight;
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusBarHeight,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    private static int getStatusBarHeight(Activity activity) {
        // Looked up by name among the system dimens. The height is 0 when the resource is missing.
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public ImmersionBar transparentNavigationBar() {
        // A transparent navigation bar also turns on fullScreen, so the content reaches under it.
        navigationBarColor = Color.TRANSPARENT;
        fullScreen = true;
        return this;
    }

    public ImmersionBar navigationBarColor(@ColorRes int navigationBarColor) {
        // Without an activity, the colour stays as it was.
        if (mActivity != null)
            this.navigationBarColor = ContextCompat.getColor(mActivity, navigationBarColor);
        return this;
    }

    /**
     * With true the content also reaches under the navigation bar.
     */
    public ImmersionBar fullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        return this;
    }

    /**
     * Whether the navigation bar is made translucent on KitKat, which has no bar colours.
     */
    public ImmersionBar navigationBarWithKitkatEnable(boolean enable) {
        navigationBarWithKitkat = enable;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        return statusBarDarkFont(isDarkFont, 0f);
    }

    /**
     * Dark status bar icons; where the system has none (below Android 6) the status bar is
     * darkened by alpha instead, so light icons stay readable.
     */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float alpha) {
        darkFont = isDarkFont;
        darkAlpha = alpha;
        return this;
    }

    /**
     * The status bar colour here is fixed and never blended towards another colour while
     * scrolling, so there is nothing to transform; kept for the callers' chains.
     */
    public ImmersionBar statusBarColorTransformEnable(boolean enable) {
        return this;
    }

    /**
     * Does nothing once destroy() has run. Below KitKat nothing changes.
     */
    public void init() {
        if (mActivity == null)
            return;
        Window window = mActivity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The bar colours set below only show once the translucent flags are cleared and the
            // window draws the bar backgrounds.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // LAYOUT_FULLSCREEN puts the content under the status bar. LAYOUT_STABLE keeps the
            // insets steady.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (fullScreen)
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            int color = Color.TRANSPARENT;
            if (darkFont) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                else
                    color = Color.argb((int) (darkAlpha * 255), 0, 0, 0);
            }
            window.getDecorView().setSystemUiVisibility(flags);
            // Transparent unless darkened, so the content shows through the status bar.
            window.setStatusBarColor(color);
            window.setNavigationBarColor(navigationBarColor);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no bar colours. The system draws its own translucent bar.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (navigationBarWithKitkat && fullScreen)
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * Lets go of the activity; later calls on this object do nothing.
     */
    public void destroy() {
        // Drops the only reference to the activity so it can be collected.
        mActivity = null;
    }
}
