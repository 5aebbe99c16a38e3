/*
 * Robolectric tests of the income screens, the payment detail and the Bill tab, each using a
 * dealer of its own created through dealer() and payments added to the backend State through
 * pay(). Helpers open an activity with typed extras, read a whole screen's text, tap keypad keys,
 * pull a refresh layout up to load more, and find rows. toast() waits for the next toast by
 * comparing Robolectric's shown-toast count with the shared static counter toasts. That counter is
 * reset in each setUp here and in WithdrawTest, which reuses these helpers. Assertions check
 * totals, counts and formatted amounts derived from the payments each test adds.
 */
package com.zalrito.mz_seller.money;

import static com.zalrito.mz_seller.Host.clickHandled;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.AliInComeListActivity;
import com.zalrito.mz_seller.activity.HistoryIncomeActivity;
import com.zalrito.mz_seller.activity.MainActivity;
import com.zalrito.mz_seller.activity.OrderDetailsActivity;
import com.zalrito.mz_seller.activity.TodayDetailsActivity;
import com.zalrito.mz_seller.activity.TodayIncomeActivity;
import com.zalrito.mz_seller.activity.WxInComeListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import backend.State;

/** C1–C6: income by day, by pay way, by month; a payment's detail; the Bill tab. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {
    /**
     * Taken once when the class loads, and used both for placing payments and for building the
     * expected day titles.
     */
    static final LocalDate TODAY = LocalDate.now();
    /**
     * The number of toasts already consumed by toast(); it is static so that WithdrawTest shares
     * it, and it must be reset together with ShadowToast.
     */
    static int toasts;
    State st;

    @Before
    public void setUp() throws Exception {
        st = Host.server().state;
        Host.deviceRetrofit();
        ShadowToast.reset();
        toasts = 0;
    }

    /** A signed-in dealer of the test's own (Alipay account, member), so its money is nobody else's. */
    static State.Dealer dealer(double balance, String tradePwd) {
        State st = Host.server().state;
        State.Dealer d = new State.Dealer();
        synchronized (st) {
            d.ID = st.nextId();
            d.Phone = "137" + String.format("%08d", d.ID);
            d.Name = "钱包" + d.ID;
            d.Statu = 3;
            d.DealerType = 1;
            d.SurplusMoney = balance;
            d.AliPayNumber = "a" + d.ID + "@example.com";
            d.AnnualFee = 365;
            d.dealPwd = tradePwd == null ? null : State.md5(tradePwd);
            st.dealers.add(d);
        }
        Host.signIn(d.ID);
        return d;
    }

    /** A payment by customer 2001 (小明) on the given day (today: now). */
    State.Payment pay(State.Dealer d, int payway, double money, LocalDate day) {
        State.Payment p = st.addPayment(d.ID, 2001, payway, money);
        synchronized (st) {
            if (!day.equals(TODAY)) {
                p.paytime = day + " 12:00:00";
                p.settledate = day.toString().replace("-", "");
            }
        }
        return p;
    }

    /** The next toast shown (waiting up to 5 s for the request behind it). */
    static String toast() {
        // Settles in 100 ms steps, at most 50 times, until the shown count passes the last one
        // consumed. If no new toast arrives, it returns whatever Host.lastToast gives after the
        // wait.
        for (int i = 0; i < 50 && ShadowToast.shownToastCount() <= toasts; i++) {
            Host.settle(100);
        }
        toasts = ShadowToast.shownToastCount();
        return Host.lastToast();
    }

    /**
     * kv holds key/value pairs. Integer and Double values are put as such and anything else is
     * cast to String, so another type fails with a ClassCastException and an odd-length kv fails
     * on the missing value.
     */
    static Activity open(Class<? extends Activity> c, Object... kv) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < kv.length; k += 2) {
            if (kv[k + 1] instanceof Integer) {
                i.putExtra((String) kv[k], (Integer) kv[k + 1]);
            } else if (kv[k + 1] instanceof Double) {
                i.putExtra((String) kv[k], (Double) kv[k + 1]);
            } else {
                i.putExtra((String) kv[k], (String) kv[k + 1]);
            }
        }
        Activity a = Robolectric.buildActivity(c, i).setup().get();
        Host.settle();
        return a;
    }

    static String text(Activity a) {
        return Host.screenText(a.getWindow().getDecorView());
    }

    static String text(Dialog d) {
        return Host.screenText(d.getWindow().getDecorView());
    }

    /** Taps keys on a Keyboard laid out 1-9, blank, 0, delete ('<'). */
    static void keys(View keyboard, String digits) {
        for (char c : digits.toCharArray()) {
            // Keys map to positions 0–11 in a three-column grid: '1'–'9' become 0–8, '0' becomes
            // 10 and '<' becomes 11. So '5' taps row 1, column 1, and '<' taps row 3, column 2.
            int pos = c == '<' ? 11 : c == '0' ? 10 : c - '1';
            ((ViewGroup) ((ViewGroup) keyboard).getChildAt(pos / 3)).getChildAt(pos % 3).performClick();
        }
        Host.settle();
    }

    /**
     * Settles after setting the text so that whatever the screen does on the change has finished
     * before the caller checks.
     */
    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
        Host.settle();
    }

    /** Scrolls the list to its end and pulls the refresh layout up: load more. */
    static void pullUp(Activity a, int layoutId, int listId) {
        RecyclerView rv = a.findViewById(listId);
        // Scrolls to the last row first so the layout treats the drag as a pull at the list's end.
        rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
        Host.settle();
        View l = a.findViewById(layoutId);
        long t = SystemClock.uptimeMillis();
        // Starts 10 px above the layout's bottom and moves the finger up by 150 px and then 300 px
        // before lifting, all stamped with the same time.
        float y = l.getHeight() - 10;
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_UP, 300}}) {
            MotionEvent ev = MotionEvent.obtain(t, t, e[0], 100, y - e[1], 0);
            l.dispatchTouchEvent(ev);
            ev.recycle();
        }
        Host.settle();
    }

    static int rows(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The row at an adapter position of a list (laid out on screen). */
    static View row(Activity a, int listId, int position) {
        RecyclerView rv = a.findViewById(listId);
        // The holder only exists for a laid-out row, so the list is scrolled there and settled
        // before the lookup.
        rv.scrollToPosition(position);
        Host.settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String dayTitle(LocalDate d) {
        // The month and day are not padded, so the title matches how the screens print a date.
        return d.getMonthValue() + "月" + d.getDayOfMonth() + "日";
    }

    @Test
    public void c1TodaysIncomeWithTotalsAndPaging() {
        State.Dealer d = dealer(0, null);
        // The eight WeChat payments 1 to 8 total 36.00 and the three Alipay ones total 60.50,
        // giving 96.50 across 11 payments.
        for (int i = 1; i <= 8; i++) {
            pay(d, 3001, i, TODAY);
        }
        pay(d, 4001, 10, TODAY);
        pay(d, 4001, 20, TODAY);
        pay(d, 4001, 30.5, TODAY);
        Activity a = open(TodayIncomeActivity.class, "timeType", 1, "typeOne", 0);
        String s = text(a);
        assertTrue(s, s.contains("今日\n") && s.contains(dayTitle(TODAY) + "收钱总额\n96.50\n11\n微信收入\n36.00\n"));
        assertTrue(s, s.contains("支付宝收入\n60.50\n") && s.contains("小明在"));
        // The list has one header row plus a first page of ten payments; the first pull loads the
        // eleventh, and the second finds nothing more.
        assertEquals(1 + 10, rows(a, R.id.rv_bill_list));
        pullUp(a, R.id.tr_bill_list, R.id.rv_bill_list);
        assertEquals(1 + 11, rows(a, R.id.rv_bill_list));
        pullUp(a, R.id.tr_bill_list, R.id.rv_bill_list);
        assertEquals("没有更多数据了", toast());
        // Yesterday had no income: the empty view.
        a = open(TodayIncomeActivity.class, "timeType", 2, "typeOne", 0);
        assertTrue(text(a).contains("昨日\n"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_nobaby).getVisibility());
    }

    /** The first view with this id under root whose text holds the given words. */
    static View find(View root, int id, String words) {
        // Searches depth-first, checking a view before its children, and returns the first match
        // or null. An empty words string matches any view with the id.
        if (root.getId() == id && Host.screenText(root).contains(words)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), id, words);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void c2WechatOnlyAndAlipayOnlyDayLists() {
        State.Dealer d = dealer(0, null);
        pay(d, 3001, 5, TODAY);
        pay(d, 1, 7, TODAY);
        pay(d, 4001, 9, TODAY);
        // Pay ways 3001 and 1 are expected on the WeChat list and 4001 on the Alipay list, while
        // the pay-way-3 order of type 1 appears on neither.
        pay(d, 3, 11, TODAY).orderType = 1;
        Activity today = open(TodayIncomeActivity.class, "timeType", 1, "typeOne", 0);
        clickHandled(today, R.id.rl_today_wx_income);
        Activity wx = Host.follow(today);
        String s = text(wx);
        assertTrue(s, wx instanceof WxInComeListActivity && s.contains("+5.00") && s.contains("+7.00"));
        assertFalse(s, s.contains("+9.00") || s.contains("+11.00"));
        clickHandled(today, R.id.rl_today_ali_income);
        Activity ali = Host.follow(today);
        s = text(ali);
        assertTrue(s, ali instanceof AliInComeListActivity && s.contains("+9.00"));
        assertFalse(s, s.contains("+5.00") || s.contains("+7.00") || s.contains("+11.00"));
    }

    @Test
    public void c3c4HistoryByMonthThenOneDaysOrders() {
        State.Dealer d = dealer(0, null);
        // The first of this month minus one day is the last day of the previous month.
        LocalDate lastMonth = TODAY.withDayOfMonth(1).minusDays(1);
        pay(d, 3001, 10, TODAY);
        pay(d, 4001, 5.5, TODAY);
        pay(d, 3001, 20, lastMonth);
        Activity h = open(HistoryIncomeActivity.class, "typeOne", 0);
        String s = text(h);
        // This month is 10 + 5.5 = 15.50 over two payments; last month holds only the 20.00
        // payment.
        assertTrue(s, s.contains("本月\n15.50\n" + dayTitle(TODAY) + "\n2\n15.50"));
        assertTrue(s, s.contains(lastMonth.getMonthValue() + "月\n20.00\n" + dayTitle(lastMonth) + "\n1\n20.00"));
        clickHandled(find(h.getWindow().getDecorView(), R.id.rl_detail, dayTitle(TODAY)));
        Activity day = Host.follow(h);
        s = text(day);
        assertTrue(s, day instanceof TodayDetailsActivity && s.contains("15.50") && s.contains("10.00") && s.contains("5.50"));
        // The day screen has one header row plus the two payments of that day.
        assertEquals(1 + 2, rows(day, R.id.rv_bill_list));
    }

    @Test
    public void c5DetailOfTheTappedPayment() {
        State.Dealer d = dealer(0, null);
        State.Payment p = pay(d, 4001, 52.5, TODAY);
        synchronized (st) {
            // The total is 60 with a coupon of 5, and the customer paid 52.5; the 2.50元 expected
            // below is the remaining 60 − 5 − 52.5.
            p.totalprice = 60;
            p.customercouponmoney = 5;
        }
        Activity today = open(TodayIncomeActivity.class, "timeType", 1, "typeOne", 0);
        clickHandled(row(today, R.id.rv_bill_list, 1).findViewById(R.id.rl_detail));
        Activity detail = Host.follow(today);
        String s = text(detail);
        assertTrue(s, detail instanceof OrderDetailsActivity && s.contains("小明\n+52.50"));
        assertTrue(s, s.contains("60.00元") && s.contains("优惠券\n5.00元") && s.contains("2.50元") && s.contains("支付宝\n"));
        assertTrue(s, s.contains(p.code) && s.contains(p.paytime));
    }

    /** A withdrawal of the dealer's, as the server keeps it (being processed). */
    State.Withdrawal withdrawal(State.Dealer d, double money) {
        // state is left at its default and mode is 1, with the dealer's Alipay account, which the
        // Bill tab shows as being processed.
        State.Withdrawal w = new State.Withdrawal();
        synchronized (st) {
            w.id = st.nextId();
            w.dealerid = d.ID;
            w.dealcode = "TK" + w.id;
            w.takemoney = money;
            w.mode = 1;
            w.accountnumber = d.AliPayNumber;
            w.appleTimeStr = State.now();
            st.withdrawals.add(w);
        }
        return w;
    }

    @Test
    public void c6BillTabShowsTheMoneyFlow() {
        State.Dealer d = dealer(0, null);
        pay(d, 3001, 12.34, TODAY);
        State.Withdrawal w = withdrawal(d, 30);
        Activity main = open(MainActivity.class);
        // The Bill tab is the second child of the tab bar.
        clickHandled(((ViewGroup) main.findViewById(R.id.jp_tabbar)).getChildAt(1));
        View bill = main.findViewById(R.id.rv_bill);
        String s = Host.screenText(bill);
        assertTrue(s, s.contains("收钱") && s.contains("+12.34") && s.contains("处理中") && s.contains("-30.00"));
        clickHandled(find(bill, R.id.rl_detail, "-30.00"));
        Activity detail = Host.follow(main);
        s = text(detail);
        assertTrue(s, detail instanceof OrderDetailsActivity && s.contains("-30.00") && s.contains("支付宝(" + d.AliPayNumber + ")"));
        assertTrue(s, s.contains("提现描述\n处理中") && s.contains(w.dealcode));
    }

    @Test
    public void c6BillTabLoadsLastYearsDecemberAfterAPageOfJanuary() {
        State.Dealer d = dealer(0, null);
        // Ten payments fall on the 11th to the 20th of January last year, and one on the 20th of
        // the December before it.
        int y = TODAY.getYear() - 1;
        for (int i = 1; i <= 10; i++) {
            pay(d, 3001, i, LocalDate.of(y, 1, 10 + i));
        }
        pay(d, 3001, 77.77, LocalDate.of(y - 1, 12, 20));
        Activity main = open(MainActivity.class);
        clickHandled(((ViewGroup) main.findViewById(R.id.jp_tabbar)).getChildAt(1));
        // The first load shows exactly the ten January payments, and pulling up adds the December
        // one as row 10.
        assertEquals(10, rows(main, R.id.rv_bill));
        pullUp(main, R.id.tr_bill, R.id.rv_bill);
        assertEquals(11, rows(main, R.id.rv_bill));
        String s = Host.screenText(row(main, R.id.rv_bill, 10));
        assertTrue(s, s.contains("+77.77"));
    }
}
