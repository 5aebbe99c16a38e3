/*
 * Checks where SplashActivity sends the user under Robolectric. Each test builds a fresh splash
 * screen through routedTo() and reads the class of the activity it started next. With untouched
 * preferences it goes to the guide, and the guide's final page starts login. After that first run,
 * a second splash goes straight to login. When the "config" and "Info" preferences record a
 * finished first run and a stored login, the splash screen picks MainActivity instead.
 */
package com.zalrito.mz_seller.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A1, A2: the splash screen routes to the guide, the main screen or the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Application context whose shared preferences the splash screen reads; tests write routing
     * flags into it before building the splash screen.
     */
    private Context app;

    @Before
    public void setUp() throws Exception {
        Host.server();
        Host.deviceRetrofit();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * setup() drives the splash screen through create, start and resume. The check then reads the
     * intent it started. If the splash screen started nothing, getNextStartedActivity returns null
     * and the chained call throws, so the test errors out instead of failing an assertion.
     */
    private String routedTo() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageLeadsToLogin() {
        assertEquals(GuideActivity.class.getName(), routedTo());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = guide.findViewById(R.id.act_guide_view_pager);
        // Jumps straight to the third page without animation; settle lets the pager lay that page
        // out before its children are read.
        pager.setCurrentItem(2, false);
        Host.settle();
        // The pager's last attached child is treated as the final guide page, and a click on it is
        // expected to open login.
        View last = pager.getChildAt(pager.getChildCount() - 1);
        last.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // The guide is shown once: the next start goes to login.
        assertEquals(LoginActivity.class.getName(), routedTo());
    }

    @Test
    public void aStoredLoginGoesToTheMainScreen() {
        // commit() writes synchronously, so both flags are stored before the splash screen reads
        // them: firstAppIn false skips the guide, and isLogin true selects the main screen.
        app.getSharedPreferences("config", Context.MODE_PRIVATE).edit().putBoolean("firstAppIn", false).commit();
        app.getSharedPreferences("Info", Context.MODE_PRIVATE).edit().putBoolean("isLogin", true).commit();
        assertEquals(MainActivity.class.getName(), routedTo());
    }
}
