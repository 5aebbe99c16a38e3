/*
 * Robolectric tests that drive the red packet list, the detail screen and the recipients screen
 * against the backend from Host, signed in as dealer 1001. Where the expected value can be worked
 * out from the server's seeded data, the test computes it instead of hard-coding it. Each test
 * builds its activity, calls Host.settle after every action, then reads text off the window. The
 * pull helper fakes the drag gestures for pull-to-refresh and load-more. The row helper finds a
 * visible item by its title, and total recomputes the list's money header from the server's
 * packets.
 */
package com.zalrito.mz_seller.red;

import static com.zalrito.mz_seller.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.RedBagManageActivity;
import com.zalrito.mz_seller.activity.RedDetailActivity;
import com.zalrito.mz_seller.activity.RedRecipientsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

import backend.BackendServer;
import backend.GoodsRoutes;
import backend.RedRoutes;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** F1, F4, F5: the list with its totals, a packet's detail and recipients, sharing a packet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class RedBagTest {
    /**
     * Set in setUp. The total helper and the detail test read the seeded packets and goods from
     * it.
     */
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Dealer 1001 signed in here is the same id that total and the goods count in the detail
        // test filter on.
        server = Host.server();
        Host.deviceRetrofit();
        Host.signIn(1001);
    }

    /** A finger dragged over the view from one height to another. */
    static void pull(View v, float from, float to) {
        // All events share one timestamp, so the gesture has no time span, only distance.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, from, 0));
        // Four moves at quarter steps with x fixed at 20. From 800 to 200 this gives y = 650, 500,
        // 350, 200.
        for (int i = 1; i <= 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 20, from + (to - from) * i / 4, 0));
        }
        // Host.settle runs after the release so any reload the gesture starts is reflected before
        // the caller asserts.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 20, to, 0));
        Host.settle();
    }

    /** The row showing the title, among those on screen. */
    static View row(RecyclerView rv, String title) {
        // Only attached children are searched, so a title scrolled off screen gives null. The
        // tests scroll to the row first.
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (((TextView) rv.getChildAt(i).findViewById(R.id.tv_shop_name)).getText().toString().equals(title)) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** The total over the dealer's handed-out packets, as the list shows it. */
    String total() {
        double money = 0;
        for (RedRoutes.Packet p : RedRoutes.packets(server)) {
            // Only packets of dealer 1001 with a status other than 0 count. For example, amounts
            // 20 and 6 sum to "26.00". Locale.ROOT keeps the point as the decimal separator.
            money += p.dealerId == 1001 && p.status != 0 ? p.totalAmount : 0;
        }
        return String.format(Locale.ROOT, "%.2f", money);
    }

    @Test
    public void theListShowsTotalsLoadsMoreAndRefreshes() throws Exception {
        RedBagManageActivity list = Robolectric.buildActivity(RedBagManageActivity.class).setup().get();
        Host.settle();
        View frame = list.findViewById(R.id.tr_red_bag);
        RecyclerView rv = list.findViewById(R.id.rv_red_bag);
        assertEquals(total(), text(list.getWindow().getDecorView(), R.id.tv_totalMoney));
        // The seed's five grabs.
        assertEquals("5", text(list.getWindow().getDecorView(), R.id.tv_totalViewCount));
        // The first page holds ten rows.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("已领完", text(row(rv, "周末特惠，到店抢红包"), R.id.tv_state));
        assertEquals("派发中", text(row(rv, "开业大酬宾，进店抢红包"), R.id.tv_state));

        // The test scrolls to the last row and then drags upward, which triggers load-more.
        rv.scrollToPosition(9);
        Host.settle();
        pull(frame, 800, 200);
        // The seed's oldest packet is on the second page.
        assertTrue(rv.getAdapter().getItemCount() > 10);
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Host.settle();
        assertNotNull(row(rv, "元旦红包"));

        // Another phone of the shop sends a packet and pays it with Alipay; pulling down shows it.
        new OkHttpClient().newCall(new Request.Builder().url(server.url() + "/coupons/RedPacket/addRedPackt")
                .post(new FormBody.Builder().add("dealerId", "1001").add("totalAmount", "6").add("title", "早餐红包")
                        .add("totalNum", "3").add("lng", "113.93").add("lat", "22.54").add("images", "x").add("payWay", "2")
                        .build()).build()).execute().close();
        RedRoutes.payRedPacket(server, 1001);
        // Back at the top, a downward drag refreshes the list.
        rv.scrollToPosition(0);
        Host.settle();
        pull(frame, 100, 700);
        // After the refresh the list is back to one page of ten with the new packet first. Loaded
        // pages are replaced, not appended.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("早餐红包", text(rv.getChildAt(0), R.id.tv_shop_name));
        assertEquals(total(), text(list.getWindow().getDecorView(), R.id.tv_totalMoney));
    }

    @Test
    public void sharingAPacketBeingHandedOutGivesItsLinkToTheShareSheet() {
        RedBagManageActivity list = Robolectric.buildActivity(RedBagManageActivity.class).setup().get();
        Host.settle();
        RecyclerView rv = list.findViewById(R.id.rv_red_bag);
        // The test keeps the latest dialog. A click that opens nothing leaves the identity
        // comparison below true.
        Dialog before = ShadowDialog.getLatestDialog();
        // One all handed out cannot be shared.
        row(rv, "周末特惠，到店抢红包").findViewById(R.id.tv_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() == before);
        row(rv, "开业大酬宾，进店抢红包").findViewById(R.id.tv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, share.findViewById(R.id.ll_qq).getVisibility());
        share.findViewById(R.id.ll_wechat).performClick();
        // Choosing WeChat starts a chooser wrapping an ACTION_SEND intent whose text carries the
        // share link.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT),
                send.getStringExtra(Intent.EXTRA_TEXT).contains("https://shop.example/offline/shareRedPacket?packetId=601&pid=1001"));
        assertEquals("已经有100万+的人抢红包啦，快来一起抢～", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share dialog closes once an option is picked.
        assertTrue(!share.isShowing());
    }

    @Test
    public void theDetailShowsThePacketGoodsAndCouponsAndItsRecipients() {
        String onSale = null;
        int count = 0;
        // The first on-sale goods (spuStatus 2) of dealer 1001 give the name expected on screen.
        // The number of all such goods fills the "view all" label.
        for (GoodsRoutes.Spu g : GoodsRoutes.of(server).spus) {
            if (g.dealerId == 1001 && g.spuStatus == 2) {
                onSale = onSale == null ? g.skus.get(0).skuName : onSale;
                count++;
            }
        }
        Intent in = new Intent().putExtra("packetId", 602);
        RedDetailActivity detail = Robolectric.buildActivity(RedDetailActivity.class, in).setup().get();
        Host.settle();
        String shown = Host.screenText(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("周末特惠，到店抢红包") && shown.contains("红包已领完"));
        assertTrue(shown, shown.contains("已领取3份，20.00元/共20.00元"));
        assertTrue(shown, shown.contains(onSale) && shown.contains("查看全部推荐(" + count + "款）"));
        // (?s) lets .* cross the line breaks in the joined screen text.
        assertTrue(shown, shown.matches("(?s).*已领取\\d+张.*"));

        detail.findViewById(R.id.ll_person).performClick();
        RedRecipientsActivity who = (RedRecipientsActivity) Host.follow(detail);
        shown = Host.screenText(who.getWindow().getDecorView());
        // Recipients must appear in the order 阿强, 小红, 小明, checked by where each name first occurs.
        assertTrue(shown, shown.indexOf("阿强") < shown.indexOf("小红") && shown.indexOf("小红") < shown.indexOf("小明"));
        assertTrue(shown, shown.contains("5.50元") && shown.contains("8.00元"));
        assertNull(Host.lastToast());
        // Loading more finds no further page: each recipient stays listed once.
        pull(who.findViewById(R.id.tr_red_bag), 800, 200);
        assertEquals(3, ((RecyclerView) who.findViewById(R.id.rv_red_bag)).getAdapter().getItemCount());
        assertEquals("没有更多数据了", Host.lastToast());
    }
}
