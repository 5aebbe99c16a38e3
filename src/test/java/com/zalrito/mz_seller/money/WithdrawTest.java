/*
 * Robolectric tests of withdrawing the balance and the cross-border income, the withdrawal
 * records, and setting or verifying the trade password. They reuse MoneyTest's dealer, open, type,
 * keys, text, find and toast helpers, so setUp resets both ShadowToast and MoneyTest.toasts.
 * withdraw() drives the amount field, the Next button and the dialog's keypad, and the assertions
 * then compare the dealer's balances and st.withdrawals on the server side. setPwd() follows the
 * set-password screen and then its confirmation screen, returning the latter so a test can retype.
 */
package com.zalrito.mz_seller.money;

import static com.zalrito.mz_seller.Host.clickHandled;
import static com.zalrito.mz_seller.money.MoneyTest.dealer;
import static com.zalrito.mz_seller.money.MoneyTest.find;
import static com.zalrito.mz_seller.money.MoneyTest.keys;
import static com.zalrito.mz_seller.money.MoneyTest.open;
import static com.zalrito.mz_seller.money.MoneyTest.text;
import static com.zalrito.mz_seller.money.MoneyTest.toast;
import static com.zalrito.mz_seller.money.MoneyTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.AccountSafeActivity;
import com.zalrito.mz_seller.activity.DetailsFundsActivity;
import com.zalrito.mz_seller.activity.MainActivity;
import com.zalrito.mz_seller.activity.OtherMoneyActivity;
import com.zalrito.mz_seller.activity.PayVipActivity;
import com.zalrito.mz_seller.activity.RPwdActivity;
import com.zalrito.mz_seller.activity.SetPwdActivity;
import com.zalrito.mz_seller.activity.WithdrawMoneyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** C7–C11: withdrawing the balance and the cross-border money, the records, the trade password. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    State st;

    @Before
    public void setUp() throws Exception {
        st = Host.server().state;
        Host.deviceRetrofit();
        ShadowToast.reset();
        // toast() compares the shown count with this counter, so both must start from zero in
        // every test.
        MoneyTest.toasts = 0;
    }

    /** Types the amount, taps Next and enters the trade password on the dialog's keypad. */
    static void withdraw(Activity a, String amount, String pwd) {
        type(a, R.id.et_money, amount);
        clickHandled(a, R.id.tv_next);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The dialog shows the amount as a parsed double, so "30" is expected as ¥30.0 and
        // "236.45" as ¥236.45.
        assertTrue(text(pay).contains("¥" + Double.parseDouble(amount)));
        keys(pay.findViewById(R.id.pop_pay_keyboard), pwd);
    }

    /**
     * Counts the withdrawals with this dealer's id, so records made by other tests are ignored.
     */
    int records(State.Dealer d) {
        int n = 0;
        for (State.Withdrawal w : st.withdrawals) {
            n += w.dealerid == d.ID ? 1 : 0;
        }
        return n;
    }

    @Test
    public void c7c8WithdrawLowersTheBalanceAndAddsARecord() {
        State.Dealer d = dealer(100.25, "135790");
        // From Home's balance tile.
        Activity main = open(MainActivity.class);
        assertTrue(text(main).contains("余额(元)\n100.25\n"));
        // Empty words matches the first view with the balance tile's id.
        clickHandled(find(main.getWindow().getDecorView(), R.id.rl_money_detail, ""));
        Activity a = Host.follow(main);
        assertTrue(text(a).contains("可提现金额 100.25元"));
        withdraw(a, "30", "135790");
        assertEquals("提现成功", toast());
        assertEquals(70.25, d.SurplusMoney, 0.001);
        // The newest withdrawal is the last in the list; state 1 and the dealer's Alipay account
        // are expected on it.
        State.Withdrawal w = st.withdrawals.get(st.withdrawals.size() - 1);
        assertTrue(w.dealerid == d.ID && w.takemoney == 30 && w.state == 1 && d.AliPayNumber.equals(w.accountnumber));
        assertTrue(text(a).contains("可提现金额 70.25元"));
        assertTrue(text(main).contains("余额(元)\n70.25\n"));
        // The records (toolbar right) show it.
        clickHandled(((ViewGroup) a.findViewById(R.id.act_withdraw_money_toolbar)).getChildAt(2));
        Activity funds = Host.follow(a);
        String s = text(funds);
        assertTrue(s, funds instanceof DetailsFundsActivity && s.contains("提现到支付宝\n" + w.appleTimeStr + "\n¥30.00"));
    }

    @Test
    public void withdrawalChecks() {
        // A balance that a double holds just below its two decimals.
        State.Dealer d = dealer(236.45, "135790");
        Activity a = open(WithdrawMoneyActivity.class, "drawType", 1);
        int before = records(d);
        assertTrue(text(a).contains("可提现金额 236.45元"));
        // Empty: Next stays off; "全部提现" fills the balance.
        assertFalse(a.findViewById(R.id.tv_next).isEnabled());
        clickHandled(a, R.id.withdraw_cash_number_hint_btn);
        assertEquals("236.45", ((EditText) a.findViewById(R.id.et_money)).getText().toString());
        // Over the balance: a warning, Next off.
        type(a, R.id.et_money, "236.46");
        assertTrue(text(a).contains("输入金额超过当前余额"));
        assertFalse(a.findViewById(R.id.tv_next).isEnabled());
        // Below the minimum.
        type(a, R.id.et_money, "0.5");
        clickHandled(a, R.id.tv_next);
        assertEquals("提现金额不能小于1元", toast());
        // A wrong trade password: the server refuses, nothing changes.
        withdraw(a, "10", "111111");
        assertEquals("交易密码错误", toast());
        // A delta of zero demands the balance is exactly unchanged, and the record count is
        // compared with the one taken before.
        assertEquals(236.45, d.SurplusMoney, 0);
        assertEquals(before, records(d));
        // No Alipay account bound.
        String account = d.AliPayNumber;
        // The account is cleared on the server record and a new screen is opened so that it loads
        // the unbound state; the account is restored before the final withdrawal on the first
        // screen.
        d.AliPayNumber = null;
        Activity unbound = open(WithdrawMoneyActivity.class, "drawType", 1);
        type(unbound, R.id.et_money, "10");
        clickHandled(unbound, R.id.tv_next);
        assertEquals("您还未绑定支付宝，请前往我的卡包添加支付宝~", toast());
        // The whole balance.
        d.AliPayNumber = account;
        withdraw(a, "236.45", "135790");
        assertEquals("提现成功", toast());
        assertEquals(0, d.SurplusMoney, 0.001);
    }

    @Test
    public void c9CrossBorderIncomeAndItsWithdrawal() {
        State.Dealer d = dealer(100, "135790");
        // These are set directly on the dealer; the screen prints them with three decimals, so
        // 80.5 shows as 80.500.
        d.Surplus_CrossMoney = 80.5;
        d.Limit_CrossMoney = 1000;
        d.Total_CrossMoney = 1500;
        State.CrossBill b = new State.CrossBill();
        b.DealerD = d.ID;
        b.ID = st.nextId();
        b.CtegoryText = "跨境订单收益";
        b.HandlePrice = 66.6;
        b.orderID = 20180806141655786L;
        // State.now's space is replaced with 'T' to form the date-time as the bill carries it.
        b.CreateTime = State.now().replace(' ', 'T');
        synchronized (st) {
            st.crossBills.add(b);
        }
        // From Home's cross-border tile.
        Activity main = open(MainActivity.class);
        clickHandled(find(main.getWindow().getDecorView(), R.id.rl_other_money, ""));
        Activity other = Host.follow(main);
        String s = text(other);
        assertTrue(s, s.contains("可提跨界收益 80.500元\n1000.000\n1500.000") && s.contains("¥ 66.6"));
        clickHandled(other, R.id.tv_take);
        Activity a = Host.follow(other);
        assertTrue(text(a).contains("可提现金额 80.5元"));
        withdraw(a, "20", "135790");
        assertEquals("提现成功", toast());
        // 80.5 − 20 leaves 60.5, the main balance stays 100, and the new record has kind 2.
        assertEquals(60.5, d.Surplus_CrossMoney, 0.001);
        assertEquals(100, d.SurplusMoney, 0);
        assertEquals(2, st.withdrawals.get(st.withdrawals.size() - 1).kind);
        assertTrue(text(other).contains("可提跨界收益 60.500元"));
        // Without the annual fee: an offer to become a member instead.
        other = open(OtherMoneyActivity.class, "annualFee", 0.0);
        clickHandled(other, R.id.tv_take);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(text(choose).contains("暂无权限，请升级会员"));
        clickHandled(choose.findViewById(R.id.tv_ok));
        assertTrue(Host.follow(other) instanceof PayVipActivity);
    }

    /** Enters a new trade password twice on SetPwdActivity (from the given screen) and its confirmation. */
    static Activity setPwd(Activity from, String first, String second) {
        // The set screen is expected to be already started by the caller's tap; after the first
        // six digits the confirmation screen is followed from it.
        Activity set = Host.follow(from);
        assertTrue(set instanceof SetPwdActivity);
        keys(set.findViewById(R.id.pay_keyboardView), first);
        Activity confirm = Host.follow(set);
        keys(confirm.findViewById(R.id.aualify_pay_keyboardView), second);
        return confirm;
    }

    @Test
    public void c10SetTheTradePasswordWhenWithdrawing() {
        // A null trade password makes Next ask for a password to be set first.
        State.Dealer d = dealer(50, null);
        Activity a = open(WithdrawMoneyActivity.class, "drawType", 1);
        type(a, R.id.et_money, "10");
        clickHandled(a, R.id.tv_next);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(text(ask).contains("你还没有设置支付密码，请设置!"));
        clickHandled(ask.findViewById(R.id.tv_set_pwd));
        Activity confirm = setPwd(a, "246810", "246811");
        assertEquals("两次输入密码不一致~", toast());
        // After a mismatch nothing is stored and the confirmation screen stays open.
        assertEquals(null, d.dealPwd);
        // Six deletes clear the wrong entry before the matching digits are typed.
        keys(confirm.findViewById(R.id.aualify_pay_keyboardView), "<<<<<<246810");
        assertEquals("设置密码成功", toast());
        assertEquals(State.md5("246810"), d.dealPwd);
        assertTrue(confirm.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
        // The withdrawal screen heard of it: it now asks for the new password.
        withdraw(a, "10", "246810");
        assertEquals("提现成功", toast());
        // 50 − 10 leaves 40.
        assertEquals(40, d.SurplusMoney, 0.001);
    }

    @Test
    public void c11VerifyTheOldTradePasswordThenSetANewOne() {
        State.Dealer d = dealer(0, "135790");
        Activity safe = open(AccountSafeActivity.class);
        clickHandled(safe, R.id.rl_pay_pwd);
        Activity verify = Host.follow(safe);
        assertTrue(verify instanceof RPwdActivity);
        // A wrong old password gives an error toast and leaves the screen open for a retry.
        keys(verify.findViewById(R.id.pay_keyboardView), "000000");
        assertEquals("交易密码错误", toast());
        // After clearing and entering the right password, the verify screen finishes and setPwd
        // follows it to the set-password screen.
        keys(verify.findViewById(R.id.pay_keyboardView), "<<<<<<135790");
        assertTrue(verify.isFinishing());
        setPwd(verify, "112233", "112233");
        assertEquals("设置密码成功", toast());
        assertEquals(State.md5("112233"), d.dealPwd);
    }
}
