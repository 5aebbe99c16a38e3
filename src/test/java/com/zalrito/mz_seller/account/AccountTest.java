package com.zalrito.mz_seller.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.AccountSafeActivity;
import com.zalrito.mz_seller.activity.ForgetEtPwdActivity;
import com.zalrito.mz_seller.activity.ForgetPwdActivity;
import com.zalrito.mz_seller.activity.LoginActivity;
import com.zalrito.mz_seller.activity.MainActivity;
import com.zalrito.mz_seller.activity.ReLoginPwdActivity;
import com.zalrito.mz_seller.activity.SettingActivity;
import com.zalrito.mz_seller.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import backend.State;

/** A3–A8: log in, forgot / reset / change password, log out, forced offline. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private State st;
    private SharedPreferences info;

    @Before
    public void setUp() throws Exception {
        st = Host.server().state;
        Host.deviceRetrofit();
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("config", 0).edit().putBoolean("firstAppIn", false).commit();
        info = app.getSharedPreferences("Info", 0);
    }

    /** A dealer of this test's own, so that changing its password touches nobody else's data. */
    private State.Dealer dealer(String pwd) {
        State.Dealer d = new State.Dealer();
        synchronized (st) {
            d.ID = st.nextId();
            d.Phone = "139" + String.format("%08d", d.ID);
            d.Name = "账户" + d.ID;
            d.Statu = 3;
            d.DealerType = 1;
            d.pwd = State.md5(pwd);
            st.dealers.add(d);
        }
        return d;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** A user's tap (refused on a disabled view); toasts before it are forgotten. */
    private static void click(Activity a, int id) {
        ShadowToast.reset();
        Host.click(a, id);
    }

    /** The screen the app opens at its start (the splash routes to it). */
    private static Activity start() {
        return Host.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    private LoginActivity login(String phone, String pwd) {
        LoginActivity login = (LoginActivity) start();
        type(login, R.id.login_edit_user, phone);
        type(login, R.id.login_edit_password, pwd);
        click(login, R.id.tv_login);
        return login;
    }

    private static String next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void a3GoodLoginOpensTheMainScreenAndIsKept() {
        State.Dealer d = st.dealer(1001);
        LoginActivity login = login(d.Phone, "123456");
        assertTrue(login.isFinishing());
        Activity main = Host.follow(login);
        assertTrue(main instanceof MainActivity);
        assertTrue(info.getBoolean("isLogin", false));
        assertEquals(1001, info.getInt("ID", 0));
        assertEquals(d.Name, info.getString("Name", null));
        // The next start goes straight to the main screen, and the login screen shows the phone.
        assertEquals(MainActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(d.Phone, ((EditText) again.findViewById(R.id.login_edit_user)).getText().toString().replace(" ", ""));
    }

    @Test
    public void loginChecksAndWrongPassword() {
        // Wrong password: the server's message, nothing stored.
        LoginActivity login = login("13800000001", "999999");
        assertEquals("账号或密码错误", Host.lastToast());
        assertNull(next(login));
        assertFalse(info.getBoolean("isLogin", false));
        // Input checks: the field shows the message and nothing is sent (no reply toasts, no screen opens).
        String[][] cases = {{"", "123456", "请输入手机号"}, {"1380000", "123456", "请输入正确手机号码格式"},
            {"23800000001", "123456", "请输入正确手机号码格式"}};
        for (String[] c : cases) {
            login = login(c[0], c[1]);
            assertEquals(c[2], String.valueOf(((EditText) login.findViewById(R.id.login_edit_user)).getError()));
            assertNull(Host.lastToast());
            assertNull(next(login));
        }
        // A password under 6 characters leaves the button disabled; the check behind it says why.
        type(login, R.id.login_edit_user, "13800000001");
        type(login, R.id.login_edit_password, "12345");
        TextView button = login.findViewById(R.id.tv_login);
        assertFalse(button.isEnabled());
        ShadowToast.reset();
        button.performClick();
        Host.settle();
        assertEquals("密码格式不正确", String.valueOf(((EditText) login.findViewById(R.id.login_edit_password)).getError()));
        assertNull(Host.lastToast());
        assertNull(next(login));
    }

    @Test
    public void a4ForgotPasswordBySmsCodeThenTheNewOneLogsIn() {
        State.Dealer d = dealer("old111");
        Activity login = start();
        click(login, R.id.tv_forget_pwd);
        Activity forget = Host.follow(login);
        assertTrue(forget instanceof ForgetEtPwdActivity);
        type(forget, R.id.et_new_pw_one, "new222");
        type(forget, R.id.et_new_pw_two, "new222");
        type(forget, R.id.et_customer_phone, d.Phone);
        click(forget, R.id.tv_click_code);
        assertEquals("发送成功！", Host.lastToast());
        TextView codeButton = forget.findViewById(R.id.tv_click_code);
        assertTrue(codeButton.getText().toString().endsWith("秒后重发"));
        assertFalse(codeButton.isEnabled());
        type(forget, R.id.et_verifiaction_code, st.smsCodes.get(d.Phone));
        click(forget, R.id.tv_commit);
        assertEquals("修改成功！", Host.lastToast());
        assertTrue(forget.isFinishing());
        assertEquals(State.md5("new222"), d.pwd);
        assertEquals("账号或密码错误", loginToast(d.Phone, "old111"));
        assertEquals(MainActivity.class.getName(), next(login(d.Phone, "new222")));
    }

    private String loginToast(String phone, String pwd) {
        login(phone, pwd);
        return Host.lastToast();
    }

    @Test
    public void forgotPasswordChecksSendNothing() {
        State.Dealer d = dealer("old111");
        Activity forget = Robolectric.buildActivity(ForgetEtPwdActivity.class).setup().get();
        String[][] cases = {{"12345", "12345", d.Phone, "", "请输入至少6位密码！"},
            {"new222", "new223", d.Phone, "", "两次密码不一致！"},
            {"new222", "new222", d.Phone.substring(1), "", "请输入正确的手机号码！"}};
        for (String[] c : cases) {
            type(forget, R.id.et_new_pw_one, c[0]);
            type(forget, R.id.et_new_pw_two, c[1]);
            type(forget, R.id.et_customer_phone, c[2]);
            click(forget, R.id.tv_click_code);
            assertEquals(c[4], Host.lastToast());
            click(forget, R.id.tv_commit);
            assertEquals(c[4], Host.lastToast());
        }
        assertNull(st.smsCodes.get(d.Phone));
        // A code under 4 digits is caught on submit only; a wrong one gets the server's message.
        type(forget, R.id.et_customer_phone, d.Phone);
        click(forget, R.id.tv_click_code);
        assertEquals("发送成功！", Host.lastToast());
        type(forget, R.id.et_verifiaction_code, "123");
        click(forget, R.id.tv_commit);
        assertEquals("验证码不正确！", Host.lastToast());
        type(forget, R.id.et_verifiaction_code, "x" + st.smsCodes.get(d.Phone));
        click(forget, R.id.tv_commit);
        assertEquals("验证码错误", Host.lastToast());
        assertFalse(forget.isFinishing());
        assertEquals(State.md5("old111"), d.pwd);
    }

    @Test
    public void a5ResetPasswordForTheStoredPhone() {
        State.Dealer d = dealer("old111");
        Host.signIn(d.ID);
        Activity reset = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        assertEquals(d.Phone, ((TextView) reset.findViewById(R.id.tv_user_phone)).getText().toString());
        click(reset, R.id.tv_click_code);
        assertEquals("发送成功", Host.lastToast());
        type(reset, R.id.et_new_pw_one, "new333");
        type(reset, R.id.et_new_pw_two, "new334");
        click(reset, R.id.tv_commit);
        assertEquals("两次密码不一致", Host.lastToast());
        type(reset, R.id.et_new_pw_two, "new333");
        type(reset, R.id.et_verifiaction_code, "12");
        click(reset, R.id.tv_commit);
        assertEquals("验证码不正确", Host.lastToast());
        assertEquals(State.md5("old111"), d.pwd);
        type(reset, R.id.et_verifiaction_code, st.smsCodes.get(d.Phone));
        click(reset, R.id.tv_commit);
        assertEquals("修改成功", Host.lastToast());
        assertTrue(reset.isFinishing());
        assertEquals(State.md5("new333"), d.pwd);
    }

    @Test
    public void a6ChangeLoginPasswordFromSettingsThenOnlyTheNewOneLogsIn() {
        State.Dealer d = dealer("old111");
        Host.signIn(d.ID);
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.rl_help_safety);
        Activity safe = Host.follow(setting);
        assertTrue(safe instanceof AccountSafeActivity);
        click(safe, R.id.rl_login_pwd);
        Activity change = Host.follow(safe);
        assertTrue(change instanceof ReLoginPwdActivity);
        // Checks, then the server's answer to a wrong old password; the password stays.
        String[][] cases = {{"old11", "new444", "new444", "请输入旧密码"}, {"old111", "new44", "new44", "请输入至少6位密码"},
            {"old111", "new444", "new445", "两次密码不一致"}, {"bad111", "new444", "new444", "原密码错误"}};
        for (String[] c : cases) {
            type(change, R.id.et_old_pw, c[0]);
            type(change, R.id.et_new_pw_one, c[1]);
            type(change, R.id.et_new_pw_two, c[2]);
            click(change, R.id.tv_commit);
            assertEquals(c[3], Host.lastToast());
        }
        assertEquals(State.md5("old111"), d.pwd);
        type(change, R.id.et_old_pw, "old111");
        click(change, R.id.tv_commit);
        assertEquals("修改成功", Host.lastToast());
        assertTrue(change.isFinishing());
        click(setting, R.id.tv_login_out);
        assertEquals("账号或密码错误", loginToast(d.Phone, "old111"));
        assertEquals(MainActivity.class.getName(), next(login(d.Phone, "new444")));
    }

    @Test
    public void a7LogOutReturnsToLoginAndTheNextStartToo() {
        Host.signIn(1001);
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.tv_login_out);
        Intent i = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertFalse(info.getBoolean("isLogin", true));
        assertTrue(start() instanceof LoginActivity);
    }

    @Test
    public void a8ForcedOfflineWhileAScreenIsInFront() {
        Host.signIn(1001);
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class).setup();
        Intent offline = new Intent("com.zalrito.mz_seller.FORCE_OFFLINE");
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(c.get());
        c.pause();
        lbm.sendBroadcast(offline);
        Host.settle();
        assertTrue(info.getBoolean("isLogin", false));
        c.resume();
        lbm.sendBroadcast(offline);
        Host.settle();
        assertFalse(info.getBoolean("isLogin", true));
        assertFalse(c.get().isFinishing());
        assertTrue(start() instanceof LoginActivity);
    }
}
