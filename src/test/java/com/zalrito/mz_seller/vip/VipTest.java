/*
 * Tests the VIP screens against the in-process backend, with each test creating its own dealer so
 * that member and payment counts start empty for that dealer. shop adds and signs in a dealer,
 * member adds membership records dated some days back, and pull fakes a drag gesture on a view.
 * Payment is checked twice: once with Alipay answering unpaid, and once with the backend recording
 * the fee before a 9000 result is posted to the screen's handler. The remaining tests check the
 * member list across refresh and load more, the analysis charts against server figures, and the
 * chart managers' label rules called directly.
 */
package com.zalrito.mz_seller.vip;

import static com.zalrito.mz_seller.Host.find;
import static com.zalrito.mz_seller.Host.tap;
import static com.zalrito.mz_seller.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import backend.State;
import backend.VipRoutes;

import com.jn.chart.charts.BarChart;
import com.jn.chart.charts.LineChart;
import com.jn.chart.charts.PieChart;
import com.jn.chart.components.XAxis;
import com.jn.chart.data.BarEntry;
import com.jn.chart.data.Entry;
import com.jn.chart.manager.BarChartManager;
import com.jn.chart.manager.LineMChartManager;
import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.MainActivity;
import com.zalrito.mz_seller.activity.ManagementVipActivity;
import com.zalrito.mz_seller.activity.PayVipActivity;
import com.zalrito.mz_seller.activity.VipAnalysisctivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** H1-H3: the VIP fee by Alipay, the member list, the analysis charts; the chart label rules. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * The backend's state, also read by the server, so tests change it only while holding its
     * lock.
     */
    private State st;

    @Before
    public void setUp() throws Exception {
        st = Host.server().state;
        Host.deviceRetrofit();
    }

    /** A settled shop of this test's own, signed in. */
    private int shop() {
        State.Dealer d = new State.Dealer();
        // The lock makes taking the id and adding the dealer one step as far as the server is
        // concerned.
        synchronized (st) {
            d.ID = st.nextId();
            d.Name = d.signboard = "会员店" + d.ID;
            d.Phone = "136" + d.ID;
            // A Statu of 3 marks the shop as settled.
            d.Statu = 3;
            st.dealers.add(d);
        }
        Host.signIn(d.ID);
        return d.ID;
    }

    private void member(int dealer, int customer, int daysAgo) {
        State.Member m = new State.Member();
        m.dealerid = dealer;
        m.customerid = customer;
        // Formatted with State.TIME, the format the backend uses for its times.
        m.time = LocalDateTime.now().minusDays(daysAgo).format(State.TIME);
        synchronized (st) {
            st.members.add(m);
        }
    }

    /** A finger pulled by dy pixels over the view (down to refresh, up to load more). */
    private static void pull(View v, float dy) {
        long t = SystemClock.uptimeMillis();
        // DOWN starts halfway down the view; MOVE and UP are at y + dy, so a negative dy drags
        // upward.
        float y = v.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, action == MotionEvent.ACTION_DOWN ? y : y + dy, 0));
        }
        Host.settle();
    }

    @Test
    public void alipayAnswersUnpaidHereAndTheScreenSaysSo() {
        int id = shop();
        PayVipActivity a = Robolectric.buildActivity(PayVipActivity.class).setup().get();
        tap(a.findViewById(R.id.iv_open));
        // One second of looper time lets the payment request and Alipay's answer arrive.
        Host.settle(1000);
        assertEquals("支付失败", Host.lastToast());
        assertFalse(a.isFinishing());
        // The fee stays 0 when the payment fails.
        assertEquals(0, st.dealer(id).AnnualFee, 0);
    }

    @Test
    public void aPaidFeeMakesTheShopVipOnTheMineTab() throws Exception {
        int id = shop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        View upgrade = main.findViewById(R.id.rl_update_vip);
        // The upgrade row shows while the shop has no annual fee.
        assertEquals(View.VISIBLE, upgrade.getVisibility());
        tap(upgrade);
        Activity pay = Host.follow(main);
        tap(pay.findViewById(R.id.iv_open));
        Host.settle(1000);
        // The customer pays in Alipay: its server tells ours, and the SDK answers the screen 9000.
        VipRoutes.payAnnualFee(Host.server(), id);
        // Reflection reaches the private handler that takes the Alipay SDK's result, with what = 1
        // and a map holding resultStatus.
        Field sdkAnswer = PayVipActivity.class.getDeclaredField("mHandler");
        sdkAnswer.setAccessible(true);
        Handler h = (Handler) sdkAnswer.get(pay);
        h.sendMessage(h.obtainMessage(1, Collections.singletonMap("resultStatus", "9000")));
        Host.settle(1000);
        // A paid fee is 600 on the server.
        assertEquals(600, st.dealer(id).AnnualFee, 0);
        assertEquals(View.GONE, upgrade.getVisibility());
        assertEquals(R.drawable.bg_mine_level_1,
                shadowOf(main.findViewById(R.id.iv_level).getBackground()).getCreatedFromResId());
        assertTrue(pay.isFinishing() && main.isFinishing());
    }

    @Test
    public void membersListTodaysCountRefreshAndLoadMore() {
        int id = shop();
        // Nineteen memberships for customer 2004, dated 3 to 21 days ago.
        for (int i = 0; i < 19; i++) {
            member(id, 2004, 3 + i);
        }
        for (int c = 2001; c <= 2003; c++) {
            // Three payments today from customers 2001 to 2003; the today count below reads 3.
            st.addPayment(id, c, 3001, 10);
        }
        ManagementVipActivity a = Robolectric.buildActivity(ManagementVipActivity.class).setup().get();
        Host.settle();
        RecyclerView rv = a.findViewById(R.id.rv_management_vip);
        // The first load shows 21 rows; pulling up at the end adds two more, for 23.
        assertEquals(21, rv.getAdapter().getItemCount());
        assertEquals("3", text(a, R.id.tv_new_vip_num));
        assertTrue(Host.screenText(rv).contains("139****0001"));

        View refresh = a.findViewById(R.id.tr_management_vip);
        // Scrolled to the last row so the upward drag counts as load more, not refresh.
        rv.scrollToPosition(20);
        Host.settle();
        pull(refresh, -400);
        assertEquals(23, rv.getAdapter().getItemCount());
        rv.scrollToPosition(22);
        Host.settle();
        pull(refresh, -400);
        assertEquals("没有更多数据了", Host.lastToast());

        // A new payment by 2004 before refreshing; the refreshed list shows Lily.
        st.addPayment(id, 2004, 3001, 10);
        rv.scrollToPosition(0);
        Host.settle();
        // A downward pull from the top refreshes and the list returns to its first page of 21.
        pull(refresh, 400);
        assertEquals(21, rv.getAdapter().getItemCount());
        assertTrue(Host.screenText(rv).contains("Lily"));
    }

    @Test
    public void analysisShowsTheFiguresTheServerComputedAndRedrawsFor15Days() {
        int id = shop();
        for (int i = 0; i < 3; i++) {
            st.addPayment(id, 2001, 3001, 20);
        }
        member(id, 2002, 20);
        member(id, 2003, 5);
        VipAnalysisctivity a = Robolectric.buildActivity(VipAnalysisctivity.class).setup().get();
        Host.settle(1000);
        assertEquals("3", text(a, R.id.tv_all_vip));
        assertEquals("较上1天上升50.00%", text(a, R.id.tv_growth_rate));
        assertEquals(Arrays.asList("7天内", "66.7%", "2人", "16-30天", "0.0%", "1人"),
                Arrays.asList(text(a, R.id.tv_time_one), text(a, R.id.tv_percent_one), text(a, R.id.tv_person_one),
                        text(a, R.id.tv_time_three), text(a, R.id.tv_percent_two), text(a, R.id.tv_person_three)));
        LineChart line = a.findViewById(R.id.lc_line_chart);
        assertEquals("7天新增会员", text(a, R.id.tv_datas));
        // Seven days give 8 x values, and 15 days give 16 below.
        assertEquals(8, line.getData().getXValCount());
        List<? extends Entry> news = line.getData().getDataSets().get(0).getEntries();
        assertEquals(1f, news.get(6).getVal(), 0);
        assertEquals(1f, news.get(1).getVal(), 0);
        String today = java.time.LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd"));
        // The label at index 7 is today's day of the month, two digits.
        assertEquals(today, line.getXAxis().getLabel("7", 7, null));
        BarChart bar = a.findViewById(R.id.barChart);
        // Customer 2001 paid three times, so the 2-3 bucket at index 1 holds one member.
        assertEquals(Arrays.asList("0-1次", "2-3次", "4-5次", "6-7次", "8次以上"), bar.getData().getXVals());
        assertEquals(1f, bar.getData().getDataSets().get(0).getEntries().get(1).getVal(), 0);
        PieChart pie = a.findViewById(R.id.mp_piechart);
        // The pie's first slice matches the 66.7% share shown in the text.
        assertEquals(66.7f, pie.getData().getDataSets().get(0).getEntries().get(0).getVal(), 0.01);

        tap(find(a.getWindow().getDecorView(), "筛选"));
        // The filter opens a popup window, found through the application's shadow.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        tap(find(menu, "最近15天"));
        Host.settle(1000);
        assertEquals("15天新增会员", text(a, R.id.tv_datas));
        assertEquals(16, line.getData().getXValCount());
    }

    @Test
    public void chartLabelsFollowTheDayTypeAndRoundTheCounts() {
        ArrayList<String> months = new ArrayList<>();
        ArrayList<String> xs = new ArrayList<>();
        // Thirty-one x values "0" to "30", with labels d0 to d30 at the same indices.
        for (int i = 0; i <= 30; i++) {
            months.add("d" + i);
            xs.add(i + "");
        }
        LineChart line = new LineChart(RuntimeEnvironment.getApplication());
        // For each type, expect[type-1][i] is the label at index at[type-1][i]. Type 1 labels 1
        // and 3 but leaves 2 blank; type 2 labels 1, 6, 11 and 15 but not 7; type 3 labels 1, 11,
        // 21 and 30 but not 20.
        String[][] expect = {{"d1", "", "d3"}, {"d1", "d6", "d11", "d15", ""}, {"d1", "d11", "d21", "d30", ""}};
        int[][] at = {{1, 2, 3}, {1, 6, 11, 15, 7}, {1, 11, 21, 30, 20}};
        for (int type = 1; type <= 3; type++) {
            LineMChartManager.initLineChart(line, xs, new ArrayList<Entry>(), months, 40, type);
            XAxis x = line.getXAxis();
            for (int i = 0; i < at[type - 1].length; i++) {
                assertEquals(expect[type - 1][i], x.getLabel(xs.get(at[type - 1][i]), at[type - 1][i], null));
            }
        }
        // Left-axis labels are whole numbers: 12.5 rounds up to 13 and 7.2 down to 7; the bar
        // chart gives 2.6 as 3.
        assertEquals("13", line.getAxisLeft().getFormattedLabel(12.5f));
        assertEquals("7", line.getAxisLeft().getFormattedLabel(7.2f));
        BarChart bar = new BarChart(RuntimeEnvironment.getApplication());
        BarChartManager.initBarChart(RuntimeEnvironment.getApplication(), bar, xs, new ArrayList<BarEntry>(), 4);
        assertEquals("3", bar.getAxisLeft().getFormattedLabel(2.6f));
    }
}
