/*
 * Robolectric tests that sign in as a seeded dealer, open the marketing hub, and check where its
 * rows lead and how the store-wide discount is shown and set. Each test edits the dealer object in
 * Host.server().state before building the hub, so the screen shows those values. After a commit,
 * the test reads the same object back to see what the set screen sent. The helper hub wraps
 * sign-in and activity setup, and started wraps a row tap and reading the intent it launched.
 */
package com.zalrito.mz_seller.marketing;

import static com.zalrito.mz_seller.Host.tap;
import static com.zalrito.mz_seller.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.MarketingActivity;
import com.zalrito.mz_seller.activity.MineCouponActivity;
import com.zalrito.mz_seller.activity.RedBagManageActivity;
import com.zalrito.mz_seller.activity.SetDealerDiscountActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.State;

/** E0, E6: the marketing hub and the store-wide discount. */
@RunWith(RobolectricTestRunner.class)
public class MarketingHubTest {
    @Before
    public void setUp() throws Exception {
        Host.server();
        Host.deviceRetrofit();
    }

    /**
     * Signs in before building the activity, so the hub belongs to that dealer; setup() drives it
     * through create, start and resume.
     */
    private static MarketingActivity hub(int dealer) {
        Host.signIn(dealer);
        MarketingActivity a = Robolectric.buildActivity(MarketingActivity.class).setup().get();
        Host.settle();
        return a;
    }

    /**
     * Returns the started class name, a space, then the extras Bundle's toString. If the tap
     * starts nothing, getNextStartedActivity returns null and the next line throws.
     */
    private static String started(MarketingActivity a, int row) {
        tap(a.findViewById(row));
        Intent in = shadowOf(a).getNextStartedActivity();
        return in.getComponent().getClassName() + " " + in.getExtras();
    }

    @Test
    public void rowsLeadOnAndAnUnsetDiscountIsHidden() {
        State.Dealer d = Host.server().state.dealer(1003);
        MarketingActivity a = hub(1003);
        // Dealer 1003's seeded discount counts as unset, so the discount text and its on/off state
        // are both hidden.
        assertEquals(View.GONE, a.findViewById(R.id.tv_discount).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_state).getVisibility());
        assertTrue(started(a, R.id.rl_coupon).startsWith(MineCouponActivity.class.getName() + " "));
        // This match depends on lngLat being the first entry the Bundle prints.
        assertTrue(started(a, R.id.rl_red_bag).contains(RedBagManageActivity.class.getSimpleName() + " Bundle[{lngLat=" + d.LngLat));
        String set = started(a, R.id.rl_discount);
        assertTrue(set, set.contains(SetDealerDiscountActivity.class.getSimpleName()) && set.contains("discountNum=" + d.IntegralDiscount)
                && set.contains("isOpenDiscount=" + d.isOpenDiscount));
    }

    @Test
    public void theWheelsAndToggleSetTheDiscountTheHubThenShows() {
        State.Dealer d = Host.server().state.dealer(1002);
        // With 0.9 and state 1, the hub shows "9.0折" and the not-on label; later, after the
        // toggle, the state becomes 2.
        d.IntegralDiscount = 0.9;
        d.isOpenDiscount = 1;
        MarketingActivity a = hub(1002);
        View h = a.getWindow().getDecorView();
        assertEquals("9.0折|未开启", text(h, R.id.tv_discount) + "|" + text(h, R.id.tv_state));
        tap(a.findViewById(R.id.rl_discount));
        SetDealerDiscountActivity set = (SetDealerDiscountActivity) Host.follow(a);
        View s = set.getWindow().getDecorView();
        assertEquals("9.0折", text(s, R.id.tv_mid));
        // A row is 2.2 times the 16 sp text: 9 → 7 and 0 → 5.
        float row = 16 * 2.2f * set.getResources().getDisplayMetrics().scaledDensity;
        // Dragging the left wheel down two rows turns 9 into 7, and dragging the right wheel up
        // five rows turns 0 into 5, which gives 7.5.
        Ui.pull(s.findViewById(R.id.left_wheelview), 2 * row);
        Ui.pull(s.findViewById(R.id.right_wheelview), -5 * row);
        assertEquals("7.5折", text(s, R.id.tv_mid));
        tap(s.findViewById(R.id.tb_dicount));
        tap(s.findViewById(R.id.tv_commit));
        assertEquals("设置成功", Host.lastToast());
        // 7.5 is stored as 0.75, and tapping the toggle once moved the state from 1 to 2.
        assertEquals("0.75 2", d.IntegralDiscount + " " + d.isOpenDiscount);
        assertEquals("7.5折|已开启", text(h, R.id.tv_discount) + "|" + text(h, R.id.tv_state));
        // The set screen closes itself after a delay, so the main looper is advanced 1300 ms
        // before checking it is finishing.
        Ui.idle(1300);
        assertTrue(set.isFinishing());
    }

    @Test
    public void theStoredDiscountOpensOnItsOwnDigitsAndOneOpensOnTheDefault() {
        State.Dealer d = Host.server().state.dealer(1002);
        d.IntegralDiscount = 0.36;
        MarketingActivity a = hub(1002);
        tap(a.findViewById(R.id.rl_discount));
        View s = Host.follow(a).getWindow().getDecorView();
        assertEquals("3.6折", text(s, R.id.tv_mid));
        tap(s.findViewById(R.id.tv_commit));
        // Committing the untouched wheels gives back exactly 0.36, with no floating-point drift in
        // the digits-to-fraction round trip.
        assertEquals("0.36", String.valueOf(d.IntegralDiscount));

        // A stored 1.0 does not open the wheels on its own digits; they start on the default 8.0
        // instead.
        d.IntegralDiscount = 1.0;
        a = hub(1002);
        tap(a.findViewById(R.id.rl_discount));
        assertEquals("8.0折", text(Host.follow(a).getWindow().getDecorView(), R.id.tv_mid));
    }
}
