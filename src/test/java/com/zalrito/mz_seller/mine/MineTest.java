/*
 * Robolectric tests of the Mine tab and the screens it leads to: the summary and its rows,
 * settings with voice announcement and cache cleaning, binding a payout account by SMS code, help
 * pages, chat title and the web page screen. Tests sign in as a dealer and build activities
 * directly, or through mine() for the main screen. They then compare launched intents, toasts,
 * screen text and the dealer object in Host.server().state, which the screens change through the
 * server.
 */
package com.zalrito.mz_seller.mine;

import static com.zalrito.mz_seller.Host.click;
import static com.zalrito.mz_seller.Host.text;
import static com.zalrito.mz_seller.mine.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import cn.jpush.android.api.JPushInterface;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.*;
import com.zalrito.mz_seller.receiver.JPushReceiver;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;

import backend.State;

/** J0 the Mine tab, L settings, J7 payout accounts, M help and customer service. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    @Before
    public void setUp() throws Exception {
        Host.server();
        Host.deviceRetrofit();
    }

    /** The main screen on its Mine tab (the Home tab has stored the shop state by then); the cached name is stale. */
    private static MainActivity mine(int dealerId) {
        Host.signIn(dealerId);
        // A stale cached name is written before the screen opens, so the summary check below
        // proves the name shown comes from the server.
        RuntimeEnvironment.getApplication().getSharedPreferences("Info", 0).edit().putString("Name", "旧名").commit();
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(1500);
        // The fourth tab (index 3) of the tab bar is the Mine tab.
        click(((ViewGroup) a.findViewById(R.id.jp_tabbar)).getChildAt(3));
        Host.settle(1000);
        return a;
    }

    /**
     * Calls next once to drain any intent left from earlier taps, so the value returned belongs to
     * this click alone. The tests expect a class name, an action with data, or null.
     */
    private static String row(Activity a, int id) {
        next(a);
        click(a, id);
        return next(a);
    }

    @Test
    public void j0SummaryFromTheServerServicePhoneAndRows() {
        State.Dealer d = Host.server().state.dealer(1001);
        MainActivity a = mine(1001);
        assertEquals(d.Name + "\nID：1001\n个人资料 >\n", Host.screenText(a.findViewById(R.id.rl_user_info)));
        assertEquals(View.GONE, a.findViewById(R.id.rl_update_vip).getVisibility());
        // The duty row dials the dealer's service phone instead of opening a screen.
        assertEquals(Intent.ACTION_DIAL + " tel:" + d.ServicePhone, row(a, R.id.rl_duty));
        // Each pair is a row id and the activity its tap must open.
        Object[][] rows = {{R.id.iv_setting, SettingActivity.class}, {R.id.rl_user_info, UserInfoActivity.class},
            {R.id.rl_bank_card, MineBankCardActivity.class}, {R.id.rl_business, BusinessActivity.class},
            {R.id.rl_merge, UpLoadWechatAndAliQrActivity.class}, {R.id.rl_management_vip, ManagementVipActivity.class},
            {R.id.rl_help_service, ServiceHelpActivity.class}};
        for (Object[] r : rows) {
            assertEquals(((Class<?>) r[1]).getName(), row(a, (Integer) r[0]));
        }
    }

    @Test
    public void unapprovedShopMayNotOpenItsProfileButMayUpgrade() {
        MainActivity a = mine(1003);
        // Dealer 1003 is unapproved, so its profile row starts nothing and shows a toast, while
        // the upgrade row still opens payment.
        assertNull(row(a, R.id.rl_user_info));
        assertEquals("商户未通过，功能暂不可使用", Host.lastToast());
        assertEquals(PayVipActivity.class.getName(), row(a, R.id.rl_update_vip));
    }

    /** A payment push as the push service delivers it; what was spoken, or null. */
    private static String pay() {
        // Type "1" marks a payment push; its merchantMoney of 12.5 is what ends up spoken.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":\"1\",\"merchantMoney\":12.5}");
        new JPushReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Host.settle(100);
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // Null when no TextToSpeech instance was ever created, which is the result expected while
        // voice is off.
        return tts == null ? null : shadowOf(tts).getLastSpokenText();
    }

    @Test
    public void lVoiceCacheRulesAndAccountSafety() throws Exception {
        Host.signIn(1001);
        // A 3 × 1024-byte cached file makes the cache size read "3KB".
        File cached = Ui.file("pic.jpg", 3 * 1024);
        Activity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("3KB", text(s, R.id.tv_catch));

        // Voice starts off, so the first payment push speaks nothing.
        assertNull(pay());
        click(s, R.id.tb_voice);
        assertEquals("开", Host.lastToast());
        assertEquals("喵掌到账12.5元", pay());
        click(s, R.id.tb_voice);
        assertEquals("关", Host.lastToast());
        // Resetting drops the last instance; otherwise the null check below would still see the
        // earlier spoken text and fail.
        ShadowTextToSpeech.reset();
        assertNull(pay());

        click(s, R.id.rl_clean_cache);
        assertEquals("清除缓存成功", Host.lastToast());
        assertEquals("0KB", text(s, R.id.tv_catch));
        assertFalse(cached.exists());

        Activity notes = open(s, R.id.rl_version);
        assertEquals("https://seller.example/rule/16", shadowOf((WebView) notes.findViewById(R.id.webview)).getLastLoadedUrl());
        Activity safe = open(s, R.id.rl_help_safety);
        assertTrue(open(safe, R.id.rl_login_pwd) instanceof ReLoginPwdActivity);
        assertTrue(open(safe, R.id.rl_pay_pwd) instanceof RPwdActivity);
    }

    /** Opens the payout accounts card (kept in shown[0]) and reads it. */
    private static String cards(Activity[] shown) {
        // The activity is passed out through shown[0] because the return value is the card list's
        // text.
        Activity a = shown[0] = Robolectric.buildActivity(MineBankCardActivity.class).setup().get();
        Host.settle();
        return Host.screenText(a.findViewById(R.id.rv_mine_card)).replace('\n', '|');
    }

    @Test
    public void j7BindAnAlipayAccountBySmsCode() {
        // A fresh dealer with a bank number and no Alipay account, so the list has a bind row.
        State.Dealer d = Ui.dealer("Name:'卡包小店',BankNum:'6222021234567894'");
        Host.signIn(d.ID);
        Activity[] cards = new Activity[1];
        // The card number keeps its first four and last four digits, with the middle masked.
        assertEquals("银行卡|6222***7894|绑定支付宝|", cards(cards));
        // Child 1 of the list is the Alipay row; its add button opens the binding screen.
        click(((RecyclerView) cards[0].findViewById(R.id.rv_mine_card)).getChildAt(1).findViewById(R.id.iv_add));
        Activity ali = Host.follow(cards[0]);
        assertEquals("周八|" + d.Phone, Ui.texts(ali, R.id.tv_user_card_name, R.id.tv_user_phone));

        click(ali, R.id.tv_click_code);
        assertEquals("发送成功", Host.lastToast());
        // The real code is read from what the server recorded for the dealer's phone after the
        // send.
        String code = Host.server().state.smsCodes.get(d.Phone);
        // The cases are an empty account, a code too short, and a six-digit code chosen to differ
        // from the real one: if the real code is 000000, 000001 is used.
        String[][] cases = {{"", "", "输入相应支付宝账号"}, {"sun7@example.com", "123", "请输入正确的验证码"},
            {"sun7@example.com", code.equals("000000") ? "000001" : "000000", "验证码错误"}};
        for (String[] c : cases) {
            type(ali, R.id.et_user_ali_account, c[0]);
            type(ali, R.id.et_verifiaction_code, c[1]);
            click(ali, R.id.tv_commit);
            assertEquals(c[2], Host.lastToast());
        }
        // None of the failed attempts may store an account.
        assertNull(d.AliPayNumber);
        // The account field still holds the address typed in the last case, so only the code is
        // replaced.
        type(ali, R.id.et_verifiaction_code, code);
        click(ali, R.id.tv_commit);
        assertEquals("绑定成功", Host.lastToast());
        assertTrue(ali.isFinishing());
        assertEquals("sun7@example.com", d.AliPayNumber);
        // The card list it returns to reloads on the "changeInfo" event.
        Host.settle();
        // The bound account is shown masked, as its first four characters and its ending, with a
        // change action beside it.
        assertEquals("银行卡|6222***7894|绑定支付宝|sun7***.com|更换|",
                Host.screenText(cards[0].findViewById(R.id.rv_mine_card)).replace('\n', '|'));
    }

    private static String loaded(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void mHelpHallAndItsSevenQuestions() {
        Host.signIn(1001);
        Activity help = Robolectric.buildActivity(ServiceHelpActivity.class).setup().get();
        click(help, R.id.rl_online_help);
        assertTrue(Host.lastToast().startsWith("在线客服在此不可用"));
        Activity hall = open(help, R.id.rl_service);
        Activity one = open(hall, R.id.rl_question_one);
        assertTrue(text(one, R.id.tv_fast).length() > 0 && text(one, R.id.tv_lock).length() > 0);
        assertEquals("https://mobile.example/rule/17", loaded(open(hall, R.id.rl_question_two)));
        // These three answers are plain text pages that end with the same closing line.
        for (int id : new int[]{R.id.rl_question_three, R.id.rl_question_four, R.id.rl_question_seven}) {
            assertTrue(Host.screenText(open(hall, id).getWindow().getDecorView()).contains("如有其他疑问，请联系在线客服。"));
        }
        assertEquals("https://rules.example/rule/18", loaded(open(hall, R.id.rl_question_five)));
        assertEquals("https://mobile.example/rule/19", loaded(open(hall, R.id.rl_question_six)));
    }

    @Test
    public void mChatTitleFromItsUriAndTheWebPageScreen() {
        Host.signIn(1001);
        // The title passed in the URI carries a "#=" suffix with the dealer id.
        Intent chat = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.zalrito.mz_seller/conversation/private?title="
                + Uri.encode("喵掌小馆#=1001")));
        Activity c = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        String bar = Host.screenText(c.findViewById(R.id.main_title_bar));
        // The title bar shows only the part before '#'.
        assertTrue(bar, bar.contains("喵掌小馆\n") && !bar.contains("#"));

        String url = "https://seller.example/notice/5";
        Intent web = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url)
                .putExtra("title", "公告");
        Activity w = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(url, loaded(w));
        assertTrue(Host.screenText(w.findViewById(R.id.act_web_view_toolbar)).contains("公告"));
        // The web screen sets a cookie for the page's URL that carries the signed-in dealer's id.
        assertTrue(CookieManager.getInstance().getCookie(url).contains("dealerId=1001"));
    }
}
