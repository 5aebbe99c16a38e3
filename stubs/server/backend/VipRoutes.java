// Backend stand-in (the app's backend server cannot be had here): VIP fee, members and member charts.
package backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/** The annual fee (also the shop-opening fee: same request) by Alipay; members and member charts. */
public final class VipRoutes {
    private static final Map<BackendServer, VipRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());
    /** The fee the app shows ("600.00"). */
    static final double FEE = 600;
    static final DateTimeFormatter LABEL = DateTimeFormatter.BASIC_ISO_DATE;

    /** Dealers whose fee order waits for Alipay. */
    final List<Integer> orders = new ArrayList<>();

    /** An Alipay app-pay order string (the app hands it to the Alipay SDK). */
    static String aliOrder(String tradeNo, double amount, String subject) {
        // The string carries no app_id, timestamp, sign_type or sign, and biz_content is not
        // URL-encoded, so the Alipay SDK would not accept it as a real app-pay order.
        return "biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\""
                + String.format(Locale.ROOT, "%.2f", amount) + "\",\"subject\":\"" + subject
                + "\"}&charset=utf-8&method=alipay.trade.app.pay&version=1.0";
    }

    /** Test hook, Alipay's side: the dealer's fee order was paid; AnnualFee grows by it (365 or more = VIP). */
    public static void payAnnualFee(BackendServer s, int dealerId) {
        synchronized (s.state) {
            if (!ALL.get(s).orders.remove((Integer) dealerId)) {
                throw new IllegalStateException("dealer " + dealerId + " has no fee order waiting for payment");
            }
            State.Dealer d = s.state.dealer(dealerId);
            d.AnnualFee = State.round(d.AnnualFee + FEE);
        }
    }

    /** A day the app sends ("yyyy-MM-dd", "yyyyMMdd" …), or def. */
    static LocalDate day(String s, LocalDate def) {
        try {
            String[] p = s.trim().split("\\D+");
            return p.length >= 3 ? LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]))
                    : LocalDate.parse(p[0], LABEL);
        } catch (RuntimeException e) {
            return def;
        }
    }

    static LocalDate dayOf(String time) {
        return LocalDate.parse(time.substring(0, 10));
    }

    /** The dealer's members, newest first. */
    static List<State.Member> members(State st, int dealerId) {
        return st.members.stream().filter(m -> m.dealerid == dealerId).sorted((a, b) -> b.time.compareTo(a.time))
                .collect(java.util.stream.Collectors.toList());
    }

    static void register(BackendServer s) {
        final State st = s.state;
        final VipRoutes v = new VipRoutes();
        ALL.put(s, v);
        // PaymentMethod 4 = Alipay (the only one the app sends).
        s.route("PhysicalDealer/PayAppluOutlay", r -> {
            State.Dealer d = st.dealer(r.intParam("dealerid", 0));
            if (d == null) {
                return Reply.err2("商家不存在");
            }
            if (r.intParam("PaymentMethod", 0) != 4) {
                return Reply.err2("暂不支持该支付方式");
            }
            v.orders.add(d.ID);
            return Reply.ok2(Reply.obj("WxAppPprepay_id", null, "WxAppNonce_str", null, "WxAppTimeStamp", null,
                    "WxAppPaySign", null, "AliPayStr", aliOrder("AF" + st.nextId(), FEE, "年费")));
        });
        s.route("mrcht.app/vip/list", r -> {
            List<Object> rows = new ArrayList<>();
            for (State.Member m : members(st, r.intParam("dealerid", 0))) {
                State.Customer c = st.customer(m.customerid);
                rows.add(Reply.obj("nickName", c == null ? null : c.nickname, "phone", c == null ? null : c.phone,
                        "headImg", c == null ? null : c.headimg, "time", m.time));
            }
            return Reply.okNew(MarketingRoutes.paged(rows, r, 20));
        });
        // How often each member paid from startDay to endDay, in column buckets: 0-1次 … 8+次.
        s.route("mrcht.app/member/count", r -> {
            int dealer = r.intParam("dealerid", 0), column = Math.max(r.intParam("column", 5), 2);
            LocalDate from = day(r.param("startDay"), LocalDate.now()), to = day(r.param("endDay"), LocalDate.now());
            int[] n = new int[column];
            for (State.Member m : members(st, dealer)) {
                int times = 0;
                for (State.Payment p : st.payments) {
                    LocalDate t = dayOf(p.paytime);
                    times += p.dealerid == dealer && p.customerid == m.customerid && p.paystatus == 1
                            && !t.isBefore(from) && !t.isAfter(to) ? 1 : 0;
                }
                n[Math.min(times / 2, column - 1)]++;
            }
            List<String> x = new ArrayList<>(), y = new ArrayList<>();
            int max = 4;
            for (int i = 0; i < column; i++) {
                x.add(i < column - 1 ? 2 * i + "-" + (2 * i + 1) + "次" : 2 * i + "+次");
                y.add(String.valueOf(n[i]));
                max = Math.max(max, n[i]);
            }
            return Reply.okNew(Reply.obj("ymax", max, "xval", x, "yval", y));
        });
        // Members by days since they last paid (or joined).
        s.route("mrcht.app/last/pay", r -> {
            int dealer = r.intParam("dealerId", 0);
            int[] limits = {7, 15, 30, 60};
            int[] n = new int[5];
            List<State.Member> ms = members(st, dealer);
            for (State.Member m : ms) {
                LocalDate last = dayOf(m.time);
                for (State.Payment p : st.payments) {
                    if (p.dealerid == dealer && p.customerid == m.customerid && dayOf(p.paytime).isAfter(last)) {
                        last = dayOf(p.paytime);
                    }
                }
                long ago = ChronoUnit.DAYS.between(last, LocalDate.now());
                int b = 0;
                while (b < 4 && ago > limits[b]) {
                    b++;
                }
                n[b]++;
            }
            List<String> amount = new ArrayList<>(), percent = new ArrayList<>();
            for (int c : n) {
                amount.add(String.valueOf(c));
                percent.add(String.format(Locale.ROOT, "%.1f%%", ms.isEmpty() ? 0 : c * 100.0 / ms.size()));
            }
            return Reply.okNew(Reply.obj("total", ms.size(), "nameMap",
                    java.util.Arrays.asList("7天内", "8-15天", "16-30天", "31-60天", "60天以上"),
                    "amountMap", amount, "percentageMap", percent));
        });
        // New members per day from startDay to endDay; total; today's growth over the day before.
        s.route("mrcht.app/member/all", r -> {
            LocalDate from = day(r.param("startDay"), LocalDate.now()), to = day(r.param("endDay"), LocalDate.now());
            List<State.Member> ms = members(st, r.intParam("dealerId", 0));
            List<String> x = new ArrayList<>(), y = new ArrayList<>();
            int max = 4, inRange = 0, today = 0;
            for (LocalDate d = from; !d.isAfter(to) && x.size() < 366; d = d.plusDays(1)) {
                int n = 0;
                for (State.Member m : ms) {
                    n += dayOf(m.time).equals(d) ? 1 : 0;
                }
                x.add(d.format(LABEL));
                y.add(String.valueOf(n));
                max = Math.max(max, n);
                inRange += n;
            }
            for (State.Member m : ms) {
                today += dayOf(m.time).equals(LocalDate.now()) ? 1 : 0;
            }
            int before = ms.size() - today;
            return Reply.okNew(Reply.obj("memberAll", ms.size(), "memberToday", today, "historyMemberNew", inRange,
                    "growthRate", String.format(Locale.ROOT, "%.2f%%", before == 0 ? 0 : today * 100.0 / before),
                    "ynewMax", max, "xnewMember", x, "ynewMember", y));
        });
    }
}
