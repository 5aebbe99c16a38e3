/*
 * Tests the coupon screens against the marketing routes of the test server: my coupons by status
 * tab with paging, creating a coupon and each input check, ending one, the customers who claimed
 * one, and one dealer's receiving coupons. Expected numbers come from the server's coupons list
 * through count() and MarketingRoutes.status(), so the tests hold whatever coupons are already
 * there. coupon() adds coupons straight to the server, tab() reads a tab's count from its label,
 * and page() finds the fragment view behind a tab.
 */
package com.zalrito.mz_seller.marketing;

import static com.zalrito.mz_seller.Host.find;
import static com.zalrito.mz_seller.Host.tap;
import static com.zalrito.mz_seller.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.CancleCouponActivity;
import com.zalrito.mz_seller.activity.CouponDesActivity;
import com.zalrito.mz_seller.activity.CouponListActivity;
import com.zalrito.mz_seller.activity.CreateCouponActivity;
import com.zalrito.mz_seller.activity.MineCouponActivity;
import com.zalrito.mz_seller.activity.UsedInfoActivity;
import com.zalrito.mz_seller.fragment.CouponAllFragment;
import com.zalrito.mz_seller.fragment.CouponEndFragment;
import com.zalrito.mz_seller.fragment.CouponProcessingFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.MarketingRoutes;
import backend.State;

/** E1–E5: my coupons by status, creating one (and its input checks), ending one, its claims, a dealer's coupons. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    /**
     * Marketing routes of the server; tests read and add coupons and claims in its lists directly.
     */
    private final MarketingRoutes m = MarketingRoutes.of(Host.server());

    @Before
    public void setUp() throws Exception {
        Host.deviceRetrofit();
    }

    private static <T extends Activity> T open(Class<T> type, Intent in) {
        T a = Robolectric.buildActivity(type, in).setup().get();
        Host.settle();
        return a;
    }

    /**
     * Finds "label(n)" in the indicator's text and returns n, e.g. 12 from "领取中(12)"; fails the
     * test when the label is not shown.
     */
    private static int tab(MineCouponActivity a, String tab) {
        Matcher t = Pattern.compile(tab + "\\((\\d+)\\)").matcher(Host.screenText(a.findViewById(R.id.magic_indicator)));
        assertTrue(t.find());
        return Integer.parseInt(t.group(1));
    }

    /**
     * View of the first attached fragment of the given class, or null.
     */
    private static View page(MineCouponActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    /** A 立减券 of the dealer from today for ten days, added on the server as the newest. */
    private MarketingRoutes.Coupon coupon(int dealer, int value, int total, int limit) {
        MarketingRoutes.Coupon c = new MarketingRoutes.Coupon();
        // Takes a new id from the server state's nextId().
        c.Id = Host.server().state.nextId();
        c.dealerid = dealer;
        c.couponsname = "立减券";
        // Type 1 goes with the name 立减券 here; the 满减券 created on screen is stored with type 0.
        c.couponstype = 1;
        c.parvalue = value;
        c.couponsnum = total;
        c.limitnum = limit;
        // A rate of 0.08 is shown as 8.0% on the detail screen, as the ending test checks.
        c.rate = 0.08;
        // Start and end are stored as "yyyy-MM-dd HH:mm:ss" strings, from the start of today to
        // the end of the tenth day after.
        c.starttime = LocalDate.now() + " 00:00:00";
        c.endtime = LocalDate.now().plusDays(10) + " 23:59:59";
        m.coupons.add(c);
        return c;
    }

    /**
     * Counts the dealer's coupons on the server with the given status; status 0 counts all. The
     * first test pairs statuses 1, 2 and 3 with the tabs 领取中, 已领完 and 已结束.
     */
    private int count(int dealer, int status) {
        int n = 0;
        for (MarketingRoutes.Coupon c : m.coupons) {
            n += c.dealerid == dealer && (status == 0 || m.status(c) == status) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void tabsCountMyCouponsAndTheListPages() {
        Host.signIn(1104);
        // Eleven more coupons make sure the list has more than one page of ten.
        for (int i = 1; i <= 11; i++) {
            coupon(1104, i, 50, 1);
        }
        MineCouponActivity a = open(MineCouponActivity.class, null);
        assertEquals(count(1104, 1) + " " + count(1104, 2) + " " + count(1104, 3),
                tab(a, "领取中") + " " + tab(a, "已领完") + " " + tab(a, "已结束"));
        // The banner closes for good; the toolbar's right side explains coupons.
        tap(a.findViewById(R.id.rl_description));
        assertEquals(View.GONE, a.findViewById(R.id.rl_description).getVisibility());
        // The closed banner is remembered in the Info preferences under isShowCoupon.
        assertTrue(a.getSharedPreferences("Info", 0).getBoolean("isShowCoupon", false));
        Ui.tapText(a.findViewById(R.id.ct_toobar), "说明");
        assertEquals(CouponDesActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        View all = page(a, CouponAllFragment.class);
        RecyclerView rv = all.findViewById(R.id.rv_coupon_all);
        // The first load shows one page of ten.
        assertEquals(10, rv.getAdapter().getItemCount());
        int total = count(1104, 0);
        // Each pull up loads one more page of ten until all are shown. With 23 coupons the counts
        // go 20, 23, 23: the loop runs while shown is below total plus ten, so the last pull comes
        // when everything is already listed and brings the no-more-data toast.
        for (int shown = 10; shown < total + 10; shown += 10) {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            Host.settle();
            // A negative distance drags up to load more; the positive one below drags down to
            // refresh.
            Ui.pull(all.findViewById(R.id.tr_coupon_all), -300);
            assertEquals(Math.min(total, shown + 10), rv.getAdapter().getItemCount());
        }
        assertEquals("没有更多数据了", Host.lastToast());
        // A coupon made elsewhere shows at the top after pulling down.
        coupon(1104, 99, 50, 1);
        rv.scrollToPosition(0);
        Host.settle();
        Ui.pull(all.findViewById(R.id.tr_coupon_all), 300);
        // Refreshing goes back to one page of ten, with the new coupon on top.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertTrue(Host.screenText(rv.getChildAt(0)).startsWith("¥99\n立减99元\n"));
    }

    @Test
    public void aCouponMadeOnTheScreenIsListedUnderReceiving() {
        Host.signIn(1002);
        MineCouponActivity list = open(MineCouponActivity.class, null);
        int receiving = tab(list, "领取中");
        tap(list.findViewById(R.id.tv_create_coupon));
        Activity create = Host.follow(list);
        View a = create.getWindow().getDecorView();
        // The form opens with a rate of 3.0%.
        assertEquals("3.0%", text(a, R.id.tv_rate));
        tap(a.findViewById(R.id.tv_coupon_type));
        Ui.pick("满减券");
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_coupon).getVisibility());
        Ui.type(a.findViewById(R.id.et_coupon_type), "100");
        Ui.type(a.findViewById(R.id.et_coupon_money), "20");
        // Ui.date takes an offset that is a year here: 1 sets the end date one year from today.
        Ui.date(a.findViewById(R.id.tv_end_time), 1);
        String end = LocalDate.now().plusYears(1).toString();
        assertEquals(end, text(a, R.id.tv_end_time));
        Ui.type(a.findViewById(R.id.et_limit_allnum), "30");
        tap(a.findViewById(R.id.tv_limit_num));
        Ui.pick("2");
        tap(a.findViewById(R.id.tv_rate));
        Ui.pick("5.0%");
        tap(a.findViewById(R.id.iv_scale));
        // iv_scale opens a dialog, and tv_ok closes it.
        tap(Ui.dialog().findViewById(R.id.tv_ok));
        assertNull(Ui.dialog());

        tap(a.findViewById(R.id.tv_commit));
        assertEquals("创建成功！您的优惠券还没有联盟哦", Host.lastToast());
        // The created coupon is the last one in the server's list.
        MarketingRoutes.Coupon c = m.coupons.get(m.coupons.size() - 1);
        // Stored as type 0, threshold 100, value 20, total 30, limit 2, rate 0.05 from the picked
        // 5.0%, starting today at 00:00:00 and ending on the picked date at 23:59:59.
        assertEquals("满减券|0|100|20|30|2|0.05|" + LocalDate.now() + " 00:00:00|" + end + " 23:59:59",
                c.couponsname + "|" + c.couponstype + "|" + c.usecondition + "|" + c.parvalue + "|" + c.couponsnum
                        + "|" + c.limitnum + "|" + c.rate + "|" + c.starttime + "|" + c.endtime);
        // The open list counts it at once; after 1.2 s the screen closes onto a fresh list.
        assertEquals(receiving + 1, tab(list, "领取中"));
        Ui.idle(1300);
        assertTrue(create.isFinishing());
        MineCouponActivity fresh = (MineCouponActivity) Host.follow(create);
        assertEquals(receiving + 1, tab(fresh, "领取中"));
        String rows = Host.screenText(page(fresh, CouponProcessingFragment.class));
        // The new row shows value 20, the 100/20 rule, 0 of 30 claimed and the dates with dots in
        // place of dashes.
        assertTrue(rows, rows.startsWith("¥20\n满100减20\n已领取0张|总量30张\n有效期：" + LocalDate.now().toString().replace('-', '.')
                + "—" + end.replace('-', '.') + "\n领取中"));
    }

    @Test
    public void eachCreateCheckShowsItsMessageAndSendsNothing() {
        Host.signIn(1003);
        int coupons = m.coupons.size();
        View a = open(CreateCouponActivity.class, null).getWindow().getDecorView();
        tap(a.findViewById(R.id.tv_coupon_type));
        Ui.pick("满减券");
        // Each step is a message expected after tapping commit, "id=text" to type into a field, or
        // "id+n" / "id-n" to pick a date n from today. Order matters: each message shows only once
        // the fields before it are valid.
        String[] steps = {"请输入优惠门槛", "et_coupon_type=10", "请输入优惠面额", "et_coupon_money=20", "优惠面额不能大于优惠门槛优惠券",
            "et_coupon_type=100", "请选择结束时间", "tv_begin_time-1", "tv_end_time+1", "开始日期不能比当前日期小", "tv_begin_time+0",
            "tv_end_time+0", "结束日期不能比开始日期小", "tv_end_time+1", "et_limit_allnum=", "请输入发行量", "et_limit_allnum=4",
            "发行量不能小于5张", "et_limit_allnum=5", "请选择限领张数"};
        for (String s : steps) {
            // Splits before the first =, + or - only: "tv_begin_time-1" gives "tv_begin_time" and
            // "-1", "et_limit_allnum=" gives the name and "=", and a message stays one part.
            String[] p = s.split("(?=[=+-])", 2);
            // Looks up the view id by name; for a message the lookup yields 0, which is not used.
            int id = a.getResources().getIdentifier(p[0], "id", a.getContext().getPackageName());
            if (p.length == 1) {
                tap(a.findViewById(R.id.tv_commit));
                assertEquals(s, Host.lastToast());
            } else if (p[1].startsWith("=")) {
                Ui.type(a.findViewById(id), p[1].substring(1));
            } else {
                // Integer.parseInt accepts a sign, so "+0" gives 0 and "-1" gives -1.
                Ui.date(a.findViewById(id), Integer.parseInt(p[1]));
            }
        }
        // Every check refused the form, so the server's coupon count is unchanged.
        assertEquals(coupons, m.coupons.size());
    }

    @Test
    public void endingACouponMovesItToEnded() {
        Host.signIn(1002);
        // Total and limit are both 40; the detail shows this limit as 不限.
        MarketingRoutes.Coupon c = coupon(1002, 7, 40, 40);
        MineCouponActivity list = open(MineCouponActivity.class, null);
        int receiving = tab(list, "领取中");
        int ended = tab(list, "已结束");
        // The newest coupon is expected as the first row of the receiving tab.
        RecyclerView rows = (RecyclerView) find(page(list, CouponProcessingFragment.class), RecyclerView.class);
        tap(rows.getChildAt(0).findViewById(R.id.rl_coupon));
        CancleCouponActivity detail = (CancleCouponActivity) Host.follow(list);
        View d = detail.getWindow().getDecorView();
        assertTrue(Host.screenText(d).contains("结束活动\n"));
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.tv_coupon_type, R.id.tv_coupon_money, R.id.tv_begin_time, R.id.tv_end_time, R.id.tv_all_num,
            R.id.tv_limit_num, R.id.tv_rate}) {
            shown.append(text(d, id)).append('|');
        }
        // Detail values in order, with the rate of 0.08 shown as 8.0%.
        assertEquals("立减券|7|" + LocalDate.now() + "|" + LocalDate.now().plusDays(10) + "|40|不限|8.0%|", shown.toString());
        // A 立减券 hides the threshold row.
        assertEquals(View.GONE, d.findViewById(R.id.rl_men).getVisibility());

        tap(d.findViewById(R.id.tv_commit));
        assertEquals("您确定要结束活动？", text(Ui.dialog(), R.id.tv_content));
        tap(Ui.dialog().findViewById(R.id.tv_ok));
        assertEquals("活动已结束", Host.lastToast());
        // Status 3 on the server is the ended state.
        assertEquals(3, m.status(c));
        Ui.idle(1300);
        assertTrue(detail.isFinishing());
        // The list that is still open updates its counts: one fewer receiving and one more ended.
        assertEquals((receiving - 1) + " " + (ended + 1), tab(list, "领取中") + " " + tab(list, "已结束"));
        String endedRows = Host.screenText(page(list, CouponEndFragment.class));
        assertTrue(endedRows, endedRows.startsWith("¥7\n立减7元\n已领取0张|总量40张\n") && endedRows.contains("\n已结束\n"));
    }

    @Test
    public void theDetailOfAClaimedOutCouponListsWhoReceivedIt() {
        Host.signIn(1001);
        // Opens the detail directly with a coupon's extras; the rate goes under the key reta, and
        // 0.03 is shown as 3.0%.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), CancleCouponActivity.class)
                .putExtra("id", 502).putExtra("couponsname", "满减券").putExtra("usecondition", 100).putExtra("parvalue", 20)
                .putExtra("starttime", "2026-01-01 00:00:00").putExtra("endtime", "2026-02-01 23:59:59")
                .putExtra("couponsnum", 5).putExtra("limitnum", 2).putExtra("couponsStatus", 2).putExtra("reta", 0.03);
        CancleCouponActivity detail = open(CancleCouponActivity.class, in);
        View d = detail.getWindow().getDecorView();
        assertTrue(Host.screenText(d.findViewById(R.id.ct_toobar)).contains("活动详情"));
        // With couponsStatus 2 the commit button is hidden and the title reads as a detail page.
        assertEquals(View.GONE, d.findViewById(R.id.tv_commit).getVisibility());
        assertEquals("满减券|100|2|3.0%", text(d, R.id.tv_coupon_type) + "|" + text(d, R.id.tv_coupon_condition)
                + "|" + text(d, R.id.tv_limit_num) + "|" + text(d, R.id.tv_rate));

        tap(d.findViewById(R.id.tv_used_data));
        UsedInfoActivity used = (UsedInfoActivity) Host.follow(detail);
        RecyclerView rv = used.findViewById(R.id.rv_used_coupon);
        // Counts the server's claims for coupon 502 and keeps the last one in the list, which the
        // screen must show first.
        MarketingRoutes.Claim newest = null;
        int n = 0;
        for (MarketingRoutes.Claim k : m.claims) {
            if (k.dealercouponsid == 502) {
                newest = k;
                n++;
            }
        }
        assertEquals(n, rv.getAdapter().getItemCount());
        State st = Host.server().state;
        // First row: the customer's nickname, the source dealer's name, and the usage state from
        // usestatus, where 0 is unused.
        assertEquals(st.customer(newest.customerid).nickname + "\n来源：" + st.dealer(newest.dealerid).Name + "\n"
                + (newest.usestatus == 0 ? "未使用" : "已使用") + "\n", Host.screenText(rv.getChildAt(0)));
        String all = Host.screenText(rv);
        // The list must hold both used and unused claims.
        assertTrue(all, all.contains("已使用") && all.contains("未使用"));
    }

    @Test
    public void aDealersReceivingCouponsAreListed() {
        Host.signIn(1001);
        // The dealer id goes under the key delearId, and the title is shown in the bar.
        CouponListActivity a = open(CouponListActivity.class, new Intent(RuntimeEnvironment.getApplication(), CouponListActivity.class)
                .putExtra("delearId", 1101).putExtra("title", "川味小厨"));
        assertTrue(Host.screenText(a.findViewById(R.id.bar)).contains("川味小厨"));
        RecyclerView rv = a.findViewById(R.id.rv_coupon);
        // Only the dealer's coupons with status 1 are listed.
        assertEquals(count(1101, 1), rv.getAdapter().getItemCount());
        String row = Host.screenText(rv.getChildAt(0));
        assertTrue(row, row.contains("8\n") && row.contains("无门槛使用") && row.contains("已领取0张"));
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Host.settle();
        // Pulling up at the end finds nothing more and shows this screen's own no-more-data toast.
        Ui.pull(a.findViewById(R.id.trl_coupon), -300);
        assertEquals("暂无更多数据", Host.lastToast());
    }
}
