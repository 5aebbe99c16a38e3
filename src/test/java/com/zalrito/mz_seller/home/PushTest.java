/*
 * Tests the app's push handling under Robolectric by broadcasting intents the way the JPush
 * service sends them: the action, the app's package as category, and a JSON payload under
 * JPushInterface.EXTRA_EXTRA. Each test then checks what the user would see: spoken text, a
 * reloaded Home list, a notice dialog, or the activity a tapped notification starts. Set-up points
 * the device's API host at the server from Host.server() before any screen is built, and tests add
 * payments to its state. push() sends and waits, opened() turns the next started intent into a
 * running activity, and spoken() reads the last text-to-speech instance.
 */
package com.zalrito.mz_seller.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.JPDetailsActivity;
import com.zalrito.mz_seller.activity.LoginActivity;
import com.zalrito.mz_seller.activity.MainActivity;
import com.zalrito.mz_seller.activity.NoticeActivity;
import com.zalrito.mz_seller.activity.SystemNotificationActivity;
import com.zalrito.mz_seller.utils.SpListutils;
import com.zalrito.mz_seller.widget.dialog.NoticeDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import backend.State;
import cn.jpush.android.api.JPushInterface;

/** K1-K3: pushes as the JPush service broadcasts them, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Application app;
    private State st;

    @Before
    public void setUp() throws Exception {
        // Server state the tests write payments into and read dealer balances from.
        st = Host.server().state;
        // Test classes with their own shadows run in another sandbox with its own server: use ours.
        System.setProperty("api.host", Host.server().url());
        Host.deviceRetrofit();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Puts the payload under EXTRA_EXTRA, or a null extra when the caller passes null, then
     * settles for 1500 ms before returning so the assertions see the receiver's effects.
     */
    private void push(String action, String extra) {
        Intent i = new Intent(action).addCategory(app.getPackageName()).putExtra(JPushInterface.EXTRA_EXTRA, extra);
        app.sendBroadcast(i);
        Host.settle(1500);
    }

    /**
     * Takes the next intent the application started, loads its target class by name and builds
     * that activity through setup() with the same intent, so the push's extras reach it. If
     * nothing was started, next is null and this throws NullPointerException; a
     * ClassNotFoundException is rethrown unchecked.
     */
    private Activity opened() {
        Intent next = shadowOf(app).getNextStartedActivity();
        try {
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity a = Robolectric.buildActivity(cls, next).setup().get();
            Host.settle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns every utterance of the most recent TextToSpeech instance as a list string such as
     * "[a, b]", or null when none was created.
     */
    private static String spoken() {
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return tts == null ? null : shadowOf(tts).getSpokenTextList().toString();
    }

    @Test
    public void aPaymentIsSpokenWhenVoiceIsOnAndHomeReloads() {
        // Voice is switched on through the isJPOpen flag in SpListutils before Home is opened.
        SpListutils.putBoolean(app, "isJPOpen", true);
        MainActivity a = HomeTest.main(1002);
        RecyclerView rv = a.findViewById(R.id.rv_home_list);
        // The payment is added on the server before the push, so the Home reload can find it; its
        // code goes in the payload as orderId.
        State.Payment p = st.addPayment(1002, 2004, 4001, 8.8);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"1\",\"merchantMoney\":8.8,\"orderId\":\"" + p.code + "\"}");
        assertEquals("[喵掌到账8.8元]", spoken());
        // The header balance must equal the server's SurplusMoney formatted to two decimals, as
        // %.2f prints it.
        assertEquals(String.format("%.2f", st.dealer(1002).SurplusMoney), Host.text(HomeTest.header(a), R.id.tv_mine_money));
        assertTrue(Host.screenText(HomeTest.row(rv, 1)).startsWith("账单收入通知\nLily付款成功\n+8.80\n"));

        // Voice off: nothing more is spoken, Home still reloads.
        SpListutils.putBoolean(app, "isJPOpen", false);
        st.addPayment(1002, 2004, 4001, 1.2);
        // This payload has no orderId, yet the list still reloads with the new payment.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type\":\"1\",\"merchantMoney\":1.2}");
        // Same single utterance as before, so nothing was spoken for the second payment.
        assertEquals("[喵掌到账8.8元]", spoken());
        assertTrue(Host.screenText(HomeTest.row(rv, 1)).startsWith("账单收入通知\nLily付款成功\n+1.20\n"));
    }

    @Test
    public void aNoticePushShowsItsDialog() {
        HomeTest.main(1002);
        // A payload with content and no type produces a NoticeDialog.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"content\":\"今晚22点起系统升级\"}");
        NoticeDialog dialog = (NoticeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("通知\n今晚22点起系统升级\n我知道了\n", Host.screenText(dialog.getWindow().getDecorView()));
        // Tapping tv_ok dismisses the dialog.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void aNotificationWithoutItsExtraIsOnlyLogged() {
        HomeTest.main(1002);
        // Keeps the latest dialog so the test can show that a push with a null extra opened no new
        // one.
        Dialog before = ShadowDialog.getLatestDialog();
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, null);
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void openingANotificationGoesToLoginOrItsScreen() {
        // Nobody is signed in yet, so opening any notification leads to LoginActivity.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"content\":\"x\"}");
        assertTrue(opened() instanceof LoginActivity);

        Host.signIn(1001);
        // Once signed in, a payload with only content opens NoticeActivity showing that text.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"content\":\"店铺周年庆活动开始\"}");
        Activity notice = opened();
        assertTrue(notice instanceof NoticeActivity);
        assertTrue(Host.screenText(notice.getWindow().getDecorView()).contains("店铺周年庆活动开始"));

        // Type 1 with an order code opens JPDetailsActivity with the payer, the amount and the
        // code.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"1\",\"orderId\":\"MZP0002\"}");
        Activity detail = opened();
        assertTrue(detail instanceof JPDetailsActivity);
        String screen = Host.screenText(detail.getWindow().getDecorView());
        assertTrue(screen, screen.contains("小红\n+52.50\n") && screen.contains("MZP0002"));
        // Type 2 opens a screen showing a negative amount and the reason text.
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "{\"type\":\"2\",\"orderId\":\"TK0000003002\"}");
        screen = Host.screenText(opened().getWindow().getDecorView());
        assertTrue(screen, screen.contains("-50.00") && screen.contains("支付宝账户信息有误"));
    }

    @Test
    public void theSystemNotificationShowsItsTitle() {
        // Built directly with a title extra, which the activity shows in tv_content.
        Intent i = new Intent(app, SystemNotificationActivity.class).putExtra("title", "系统将于今晚升级");
        Activity a = Robolectric.buildActivity(SystemNotificationActivity.class, i).setup().get();
        assertEquals("系统将于今晚升级", Host.text(a.getWindow().getDecorView(), R.id.tv_content));
    }
}
