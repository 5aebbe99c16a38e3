/*
 * Exercises the main screen's tab bar and the Home tab against the server state. It checks the
 * figures, notices, pull to refresh, the no-network panel, the prompts for shops that are not
 * settled, the app message dialog, and each header shortcut. main() signs in a dealer and builds
 * MainActivity. header() and row() read the home list: row() binds a notice row directly, so it
 * does not depend on what is laid out. income() and fans() compute from State what the header
 * should show. Some tests change the shared State and undo the change in a finally block, because
 * later tests read the same server.
 */
package com.zalrito.mz_seller.home;

import static com.zalrito.mz_seller.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.*;
import com.zalrito.mz_seller.adapter.HomeNoticeAdapter;
import com.zalrito.mz_seller.bean.NoticeInfo;
import com.zalrito.mz_seller.widget.dialog.AppMessageDialog;
import com.zalrito.mz_seller.widget.dialog.CompleteDataDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;
import java.time.LocalDate;
import java.util.List;

import backend.State;

/** MainActivity's tabs and the Home tab (B1-B4). */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * The server's state, which the helpers read and some tests change.
     */
    private State st;

    @Before
    public void setUp() throws Exception {
        st = Host.server().state;
        // Test classes with their own shadows run in another sandbox with its own server: use ours.
        System.setProperty("api.host", Host.server().url());
        Host.deviceRetrofit();
    }

    /**
     * Settling 1500 ms gives the screen's startup requests and their results time to finish.
     */
    static MainActivity main(int dealerId) {
        Host.signIn(dealerId);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(1500);
        return a;
    }

    /** The header (adapter position 0) as laid out on screen. */
    static View header(Activity a) {
        // The first laid-out child is the header only while the list is scrolled to its top.
        return ((RecyclerView) a.findViewById(R.id.rv_home_list)).getChildAt(0);
    }

    /** Notice row pos (1-based), bound as the list binds it. */
    static View row(RecyclerView rv, int pos) {
        RecyclerView.Adapter ad = rv.getAdapter();
        // The holder is created and bound directly, so rows beyond the screen can still be read.
        // Position 0 is the header, so notices start at position 1.
        RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(pos));
        ad.bindViewHolder(h, pos);
        return h.itemView;
    }

    /** The dealer's paid income of one order type on the day daysAgo before today, as Home shows it. */
    private String income(int dealerId, int orderType, int daysAgo) {
        // The ISO date loses its dashes to match settledate's yyyyMMdd form. daysAgo 1 gives
        // yesterday.
        String day = LocalDate.now().minusDays(daysAgo).toString().replace("-", "");
        double sum = 0;
        for (State.Payment p : st.payments) {
            // Only paid payments (paystatus 1) of the given dealer, order type and day are added.
            // For example, 10 and 2.5 sum to "12.50".
            if (p.dealerid == dealerId && p.orderType == orderType && p.paystatus == 1 && p.settledate.equals(day)) {
                sum += p.merchantamount;
            }
        }
        return String.format("%.2f", sum);
    }

    /** The dealer's member count on the stand-in, as Home shows it for 粉丝. */
    private String fans(int dealerId) {
        int n = 0;
        for (State.Member m : st.members) {
            n += m.dealerid == dealerId ? 1 : 0;
        }
        return String.valueOf(n);
    }

    /**
     * Returns the last listed dialog of that type that is still showing, or null if there is none.
     * After main() is called again, the newest dialog is the one found.
     */
    private static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) {
                found = type.cast(d);
            }
        }
        return found;
    }

    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsSwitchThePagerKeepAllFourAndBackTwiceLeaves() throws Exception {
        MainActivity a = main(1002);
        ViewGroup bar = a.findViewById(R.id.jp_tabbar);
        android.support.v4.view.ViewPager pager = a.findViewById(R.id.index_pager);
        assertEquals("首页\n账单\n商盟\n我的\n", Host.screenText(bar));
        List<Fragment> before = a.getSupportFragmentManager().getFragments();
        // The tabs are clicked out of order, so each check proves the pager follows the clicked
        // tab and not its previous position.
        for (int i : new int[] {3, 1, 2, 0}) {
            bar.getChildAt(i).performClick();
            Host.settle(100);
            assertEquals(i, pager.getCurrentItem());
            assertTrue(bar.getChildAt(i).isSelected());
        }
        List<Fragment> after = a.getSupportFragmentManager().getFragments();
        // The first four fragments are the same instances before and after switching, so no tab is
        // rebuilt.
        assertEquals(before.subList(0, 4), after.subList(0, 4));
        String tabs = "";
        for (Fragment f : after) {
            // "(gone)" marks a fragment that is not added or has no view, so a failure message
            // shows which one it is.
            tabs += f.getClass().getSimpleName() + (f.isAdded() && f.getView() != null ? " " : "(gone) ");
        }
        assertTrue(tabs, tabs.startsWith("HomeFragment BillFragment BoonFragment MineFragment "));

        back(a);
        assertEquals("再按一次退出程序", Host.lastToast());
        assertFalse(a.isFinishing());
        // Waiting more than two seconds makes the next press count as a new first press, so the
        // screen stays open.
        Thread.sleep(2100);
        back(a);
        assertFalse(a.isFinishing());
        // The second press within two seconds finishes and ends the process: the exit is caught.
        System.setSecurityManager(new SecurityManager() {
            // Permission checks are left open, so that putting the manager back to null in the
            // finally block is allowed.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        String exit = null;
        try {
            back(a);
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals("exit 0", exit);
        assertTrue(a.isFinishing());
    }

    @Test
    public void homeShowsTheFiguresAndNoticesAndAPullReloadsThem() {
        MainActivity a = main(1002);
        State.Dealer d = st.dealer(1002);
        View head = header(a);
        assertEquals(String.format("%.2f", d.SurplusMoney), text(head, R.id.tv_mine_money));
        assertEquals(String.format("%.2f", d.Surplus_CrossMoney), text(head, R.id.tv_other_money));
        assertEquals(income(1002, 0, 0), text(head, R.id.tv_today_money));
        assertEquals(income(1002, 0, 1), text(head, R.id.tv_yestoday_money));
        assertEquals(income(1002, 1, 0), text(head, R.id.tv_today_online_money));
        assertEquals(income(1002, 1, 1), text(head, R.id.tv_yestoday_online_money));
        assertEquals(fans(1002), text(head, R.id.tv_home_fans));
        int orders = Integer.parseInt(text(head, R.id.tv_orders));
        RecyclerView rv = a.findViewById(R.id.rv_home_list);

        // The new payment is written straight to the server state, so only a refresh can show it
        // on Home.
        State.Payment p = st.addPayment(1002, 2003, 3001, 12.34);
        View refresh = a.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // The drag from y 50 to 600 on the refresh layout triggers the pull to refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 600, 0));
        Host.settle(1500);
        head = header(a);
        assertEquals(String.format("%.2f", d.SurplusMoney), text(head, R.id.tv_mine_money));
        assertEquals(income(1002, 0, 0), text(head, R.id.tv_today_money));
        // The order count goes up by exactly one for the single payment added.
        assertEquals(String.valueOf(orders + 1), text(head, R.id.tv_orders));
        // The paying customer is new to the shop: the fans figure follows the member count.
        assertEquals(fans(1002), text(head, R.id.tv_home_fans));
        // Characters 11 to 15 of a "yyyy-MM-dd HH:mm" time are its HH:mm. The link text and the
        // list's end footer are removed before comparing.
        assertEquals("账单收入通知\n阿强付款成功\n+12.34\n今天 " + p.paytime.substring(11, 16) + "\n",
                Host.screenText(row(rv, 1)).replace("查看详情\n>\n", "").replace("没有更多了\n", ""));
    }

    @Test
    public void withoutNetworkTheNoNetPanelShowsAndTryAgainLoads() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The real network info is kept so it can be restored before the retry.
        NetworkInfo net = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        MainActivity a = main(1002);
        View panel = a.findViewById(R.id.ll_nonet);
        RecyclerView rv = a.findViewById(R.id.rv_home_list);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("网络不可用，请检查你的网络", Host.lastToast());
        // With no network nothing loads, so the list has no adapter yet.
        assertNull(rv.getAdapter());

        shadowOf(cm).setActiveNetworkInfo(net);
        a.findViewById(R.id.tv_try_agin).performClick();
        Host.settle(1500);
        assertEquals(View.GONE, panel.getVisibility());
        // After the retry the panel is hidden, and the header shows the dealer's balance from the
        // server.
        assertEquals(String.format("%.2f", st.dealer(1002).SurplusMoney), text(header(a), R.id.tv_mine_money));
    }

    @Test
    public void aShopNotSettledIsPromptedWithTheReasonByStatus() {
        // Settled: no prompt.
        main(1001);
        assertNull(shown(CompleteDataDialog.class));
        // Not approved: the bank application state gives the reason, or the server's message.
        main(1003);
        String prompt = Host.screenText(shown(CompleteDataDialog.class).getWindow().getDecorView());
        assertTrue(prompt, prompt.startsWith("店铺审核中\n×\n银行进件中\n"));
        shown(CompleteDataDialog.class).dismiss();
        // A reason set on the dealer is shown in the prompt. It is reset in finally, so later
        // tests see it unset.
        st.dealer(1003).nopass = "营业执照照片不清晰";
        try {
            main(1003);
            assertTrue(Host.screenText(shown(CompleteDataDialog.class).getWindow().getDecorView()).contains("营业执照照片不清晰"));
            shown(CompleteDataDialog.class).dismiss();
        } finally {
            st.dealer(1003).nopass = null;
        }
        // Data not complete: the prompt leads on to choosing the shop type; 店铺首页 to the rate setup.
        MainActivity a = main(1004);
        CompleteDataDialog dialog = shown(CompleteDataDialog.class);
        assertTrue(Host.screenText(dialog.getWindow().getDecorView()).contains("完善店铺资料"));
        dialog.findViewById(R.id.tv_next).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ChoseShopTypeActivity.class.getName(), next.getComponent().getClassName());
        // Both the next button and the store shortcut pass the same customerId to the screen they
        // start.
        assertEquals(2104, next.getIntExtra("customerId", 0));
        assertFalse(dialog.isShowing());
        header(a).findViewById(R.id.ll_home_store).performClick();
        next = shadowOf(a).getNextStartedActivity();
        assertEquals(SetUpShopRateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2104, next.getIntExtra("customerId", 0));
    }

    @Test
    public void theAppMessageShowsOnceAndItsLinkOpensThePage() {
        main(1002);
        AppMessageDialog dialog = shown(AppMessageDialog.class);
        String shownText = Host.screenText(dialog.getWindow().getDecorView());
        assertTrue(shownText, shownText.startsWith("系统维护通知\n×\n本周日凌晨2点至4点系统维护，期间暂停提现。\n"));
        // A message without a link shows 我知道了, and tapping it only closes the dialog.
        assertEquals("我知道了", text(dialog.getWindow().getDecorView(), R.id.tv_link));
        dialog.findViewById(R.id.tv_link).performClick();
        assertFalse(dialog.isShowing());
        main(1002);
        // After that tap the same message is not shown on the next start.
        assertNull(shown(AppMessageDialog.class));

        // Gson reads this text leniently, so the unquoted names and single quotes parse.
        JsonObject m = new Gson().fromJson("{categoryId:2,ID:77,Title:'新功能上线',Content:'红包功能上线啦',"
                + "Link:'https://www.example.com/news/77'}", JsonObject.class);
        // The list is changed while holding st's lock, and it is removed the same way in finally,
        // so later tests do not get this message.
        synchronized (st) {
            st.appMessages.add(m);
        }
        try {
            MainActivity a = main(1002);
            dialog = shown(AppMessageDialog.class);
            // With a link, the button reads 查看详情 and opens a page with the title in its toolbar
            // and the link loaded in its WebView.
            assertEquals("查看详情", text(dialog.getWindow().getDecorView(), R.id.tv_link));
            dialog.findViewById(R.id.tv_link).performClick();
            Activity page = Host.follow(a);
            assertTrue(page instanceof AppNoticeActivity);
            assertTrue(Host.screenText(page.findViewById(R.id.ct_toobar)).contains("新功能上线"));
            assertEquals("https://www.example.com/news/77", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        } finally {
            synchronized (st) {
                st.appMessages.remove(m);
            }
        }
    }

    @Test
    public void everyShortcutOpensItsScreen() {
        MainActivity a = main(1001);
        View head = header(a);
        // Each row holds a view id, the screen it should start (null means none) and the extras it
        // should carry as space-separated key=value pairs.
        Object[][] taps = {
                {R.id.ll_enter_code, EnterCodeVerActivity.class, ""},
                {R.id.ll_scan_code, QrTestActivity.class, "upload=2"},
                {R.id.ll_to_be_consumed, OrderVerifyActivity.class, "ordPos=2"},
                {R.id.ll_has_been_consumed, OrderVerifyActivity.class, "ordPos=8"},
                {R.id.rl_money_detail, WithdrawMoneyActivity.class, "drawType=1"},
                {R.id.ll_today_money, TodayIncomeActivity.class, "timeType=1 typeOne=0"},
                {R.id.ll_yestoday_money, TodayIncomeActivity.class, "timeType=2 typeOne=0"},
                {R.id.ll_today_online_money, TodayIncomeActivity.class, "timeType=1 typeOne=1"},
                {R.id.ll_yestoday_online_money, TodayIncomeActivity.class, "timeType=2 typeOne=1"},
                {R.id.ll_operating_data, VipAnalysisctivity.class, ""},
                {R.id.ll_foods_manager, FoodsManagerActivity.class, ""},
                {R.id.ll_money_code, CollectionCodeActivity.class, ""},
                {R.id.ll_home_store, UserInfoActivity.class, ""},
                {R.id.ll_home_marketing, MarketingActivity.class, ""},
                {R.id.rl_other_money, OtherMoneyActivity.class, "annualFee=365.0"},
                {R.id.ll_coupon_order, HistoryIncomeActivity.class, "typeOne=1"},
                {R.id.ll_scan_order, HistoryIncomeActivity.class, "typeOne=0"},
                {R.id.ll_home_fans, null, ""},
                {R.id.ll_orders, null, ""},
        };
        for (Object[] tap : taps) {
            head.findViewById((Integer) tap[0]).performClick();
            // Reading the next started activity removes it from the queue, so each tap is checked
            // on its own.
            Intent next = shadowOf(a).getNextStartedActivity();
            if (tap[1] == null) {
                assertNull(next);
                continue;
            }
            assertEquals(((Class<?>) tap[1]).getName(), next.getComponent().getClassName());
            for (String extra : ((String) tap[2]).split(" ")) {
                // An empty extras string splits into one empty item, which is skipped here.
                if (!extra.isEmpty()) {
                    String[] kv = extra.split("=");
                    // Values are compared as String.valueOf text, so a double extra must read as
                    // "365.0".
                    assertEquals(extra, kv[1], String.valueOf(next.getExtras().get(kv[0])));
                }
            }
        }
        // The cashier shortcut starts nothing and only shows a toast.
        head.findViewById(R.id.ll_cashier).performClick();
        assertEquals("功能正在开发中", Host.lastToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        a.findViewById(R.id.iv_qustion).performClick();
        assertEquals(ServiceHallActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // A notice row opens its detail.
        RecyclerView rv = a.findViewById(R.id.rv_home_list);
        row(rv, 1).findViewById(R.id.ll_look).performClick();
        Activity detail = Host.follow(a);
        assertTrue(detail instanceof OrderDetailsActivity);
        // The detail screen shows the name and the two-decimal amount it was started with.
        assertEquals(detail.getIntent().getStringExtra("name") + "\n+" + String.format("%.2f", detail.getIntent().getDoubleExtra("money", 0)),
                text(detail.getWindow().getDecorView(), R.id.tv_user_nick_name) + "\n" + text(detail.getWindow().getDecorView(), R.id.tv_money));
    }

    @Test
    public void noticeRowsReadByTypeAndState() {
        // Notices are dated today except one, so the rows show both "今天" and a full date.
        String today = LocalDate.now().toString();
        List<NoticeInfo> notices = new Gson().fromJson("["
                + "{type:1,nickname:'小明',money:38,time:'" + today + " 09:05'},"
                + "{type:2,state:1,mode:1,money:10,time:'2020-01-02 10:30'},"
                + "{type:2,state:2,mode:1,money:20,time:'" + today + " 11:00'},"
                + "{type:2,state:2,mode:2,money:30,time:'" + today + " 11:01'},"
                + "{type:2,state:2,mode:3,money:40.5,time:'" + today + " 11:02'},"
                + "{type:2,state:3,mode:1,money:50,time:'" + today + " 11:03'}]",
                new TypeToken<List<NoticeInfo>>() { }.getType());
        Context app = RuntimeEnvironment.getApplication();
        RecyclerView rv = new RecyclerView(app);
        rv.setLayoutManager(new android.support.v7.widget.LinearLayoutManager(app));
        // The adapter is built straight from these notices, with today's date for comparing the
        // times.
        rv.setAdapter(new HomeNoticeAdapter(app, notices, today, "0.00", "0.00", "0.00", "0.00", 0, 0, 0, 0));
        StringBuilder out = new StringBuilder();
        for (int i = 1; i <= notices.size(); i++) {
            out.append(Host.screenText(row(rv, i)).replace("查看详情\n>\n", "").replace('\n', '|')).append('\n');
        }
        // Type 1 is an income. Type 2 is a withdrawal: state 1 is in progress, state 2 is paid out
        // and names the channel by mode 1, 2 or 3, and state 3 failed. Only the last row carries
        // the 没有更多了 footer.
        assertEquals("账单收入通知|小明付款成功|+38.00|今天 09:05|\n"
                + "提现处理通知|处理中|-10.00|2020-01-02 10:30|\n"
                + "提现入账通知|支付宝提现成功|-20.00|今天 11:00|\n"
                + "提现入账通知|微信提现成功|-30.00|今天 11:01|\n"
                + "提现入账通知|银行提现成功|-40.50|今天 11:02|\n"
                + "提现失败通知|提现失败|-50.00|今天 11:03|没有更多了|\n", out.toString());
    }
}
