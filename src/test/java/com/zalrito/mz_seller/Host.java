package com.zalrito.mz_seller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import backend.BackendServer;
import backend.State;

import com.zalrito.mz_seller.utils.SPUtil;

import org.robolectric.RuntimeEnvironment;

/**
 * What the tests and the start class share: the backend stand-in on this machine (the setting
 * api.host points the app at it), Retrofit as on a device, and a main looper that is run until the
 * app's requests have come back.
 */
public final class Host {
    private static BackendServer server;

    private Host() {
    }

    /** The backend stand-in, started once per sandbox; api.host points the app at it. */
    public static synchronized BackendServer server() {
        if (server == null) {
            server = BackendServer.start();
        }
        // Each Robolectric sandbox has its own server: the setting follows the one in use.
        System.setProperty("api.host", server.url());
        return server;
    }

    /**
     * Retrofit 2.9 picks its Android platform (callbacks on the main thread) only on Dalvik; the
     * host here is a JVM, so its platform is chosen as on a device, before the app builds a Retrofit.
     */
    public static void deviceRetrofit() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, Host.class.getClassLoader());
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    /**
     * Stores the dealer's login as LoginActivity does after a good login, for tests of the screens
     * behind it (the login job itself is tested through its screen).
     */
    public static void signIn(int dealerId) {
        State.Dealer d = server().state.dealer(dealerId);
        SPUtil sp = SPUtil.getInstance().init(RuntimeEnvironment.getApplication(), "Info");
        sp.putInt("ID", d.ID);
        sp.putString("Logo", d.Logo);
        sp.putString("Phone", d.Phone);
        sp.putString("Name", d.Name);
        sp.putString("applyname", d.Applyname);
        sp.putString("signboard", d.signboard);
        sp.putString("QrCode", d.QrCode);
        sp.putInt("DealerType", d.DealerType);
        sp.putInt("customerID", d.CustomerID);
        sp.putBoolean("isLogin", true);
        sp.putDouble("annualFee", d.AnnualFee);
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit().putBoolean("firstAppIn", false).commit();
    }

    /** Runs the main looper, letting background requests finish, for about the given time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        } while (System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void settle() {
        settle(600);
    }

    /** Creates and resumes the activity the given one started last, or null. */
    public static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, next).setup().get();
            settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    public static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** A user's tap (refused on a hidden or disabled view), then the app runs on. */
    public static void click(View v) {
        ShadowView.clickOn(v);
        settle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }

    /** A tap the view must be shown, enabled and have a listener for; then the app runs on. */
    public static void clickHandled(View v) {
        assertTrue(v.isShown() && v.isEnabled() && v.performClick());
        settle();
    }

    public static void clickHandled(Activity a, int id) {
        clickHandled(a.findViewById(id));
    }

    /** performClick whatever the view's state, then the app runs on. */
    public static void tap(View v) {
        v.performClick();
        settle();
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root that is of the class, or (a TextView) shows the text. */
    public static View find(View root, Object classOrText) {
        if (classOrText instanceof Class ? ((Class<?>) classOrText).isInstance(root)
                : root instanceof TextView && classOrText.equals(((TextView) root).getText().toString())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), classOrText);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** All visible text on the screen, one line per TextView. */
    public static String screenText(View v) {
        StringBuilder out = new StringBuilder();
        dump(v, out);
        return out.toString();
    }

    private static void dump(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), out);
            }
        }
    }
}
