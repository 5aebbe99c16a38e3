// Backend stand-in (the app's backend server cannot be had here): accounts, login and passwords.
package backend;

import com.google.gson.JsonObject;

import java.util.Random;

/** Log in, SMS codes, forgot / change password, the dealer record, apply state, app messages. */
final class AccountRoutes {
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    static void register(BackendServer s) {
        final State st = s.state;
        // loginPwd is the MD5 (lower-case hex) of the typed password, as stored.
        s.route("dealer/Login", r -> {
            State.Dealer d = st.dealerByPhone(r.param("phone"));
            if (d == null) {
                return Reply.err2("该手机号未注册");
            }
            if (d.pwd == null || !d.pwd.equalsIgnoreCase(String.valueOf(r.param("loginPwd")))) {
                return Reply.err2("账号或密码错误");
            }
            return Reply.ok2(d);
        });
        s.route("dealer/SendPhoneCode", r -> {
            String phone = r.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Reply.err2("手机号码格式不正确");
            }
            if ("1".equals(r.param("Must_exist")) && st.dealerByPhone(phone) == null) {
                return Reply.err2("该手机号未注册");
            }
            st.smsCodes.put(phone, String.format("%06d", RANDOM.nextInt(1000000)));
            return Reply.ok2(null);
        });
        // Category 1: phone + SMS code; Category 2: dealer id + old password. Passwords come plain.
        s.route("dealer/SetPassword", r -> {
            String pwd = r.param("Password");
            State.Dealer d;
            if (r.intParam("Category", 0) == 2) {
                d = st.dealer(r.intParam("id", 0));
                if (d == null) {
                    return Reply.err2("商家不存在");
                }
                if (d.pwd == null || !d.pwd.equals(State.md5(String.valueOf(r.param("OldPassword"))))) {
                    return Reply.err2("原密码错误");
                }
            } else {
                String phone = r.param("phone");
                d = st.dealerByPhone(phone);
                if (d == null) {
                    return Reply.err2("该手机号未注册");
                }
                String code = st.smsCodes.get(phone);
                if (code == null || !code.equals(r.param("Code"))) {
                    return Reply.err2("验证码错误");
                }
                st.smsCodes.remove(phone);
            }
            if (pwd == null || pwd.length() < 6) {
                return Reply.err2("密码至少6位");
            }
            d.pwd = State.md5(pwd);
            return Reply.ok2(null);
        });
        s.route("dealer/GetDealerInfo", r -> {
            State.Dealer d = r.param("id") != null ? st.dealer(r.intParam("id", 0)) : st.dealerByPhone(r.param("phone"));
            return d == null ? Reply.err2("商家不存在") : Reply.ok2(d);
        });
        // The bank application state; errMsg carries the reason when the shop has one.
        s.route("PhysicalDealer/GetApplyState", r -> {
            State.Dealer d = st.dealer(r.intParam("dealerid", 0));
            return d == null ? Reply.err2("商家不存在") : Reply.env2(1, 200, d.nopass, d.ApplyState);
        });
        s.route("PhysicalDealer/Contact_number", r -> {
            State.Dealer d = st.dealer(r.intParam("dealerid", 0));
            return d == null ? Reply.err2("商家不存在") : Reply.ok2(d.ServicePhone);
        });
        // The newest message of the category, or none.
        s.route("temp/GetAppMessage", r -> {
            JsonObject found = null;
            for (JsonObject m : st.appMessages) {
                if (m.has("categoryId") && m.get("categoryId").getAsInt() == r.intParam("categoryId", -1)) {
                    found = m;
                }
            }
            return Reply.ok2(found);
        });
    }
}
