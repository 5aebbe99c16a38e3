// Backend stand-in (the app's backend server cannot be had here): income, bills and withdrawals.
package backend;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Home dashboard, income by day and month, the money flow, notices, trade password, withdrawals
 * from the balance and from the cross-border money, and the shop config. Everything is computed
 * from the payments and withdrawals in the state.
 */
final class MoneyRoutes {
    private MoneyRoutes() {
    }

    static boolean wx(int way) {
        return way == 1 || way == 2 || way == 3 || way == 3001 || way == 3002 || way == 3003 || way == 3005 || way == 3101;
    }

    static boolean ali(int way) {
        return way == 4 || way == 5 || way == 4001 || way == 4002 || way == 4003 || way == 4005;
    }

    /** The dealer's paid payments of one order type (-1 any) whose settle date starts with prefix, newest first. */
    static List<State.Payment> payments(State st, int dealerId, int orderType, String prefix) {
        List<State.Payment> out = new ArrayList<>();
        for (State.Payment p : st.payments) {
            if (p.dealerid == dealerId && (orderType < 0 || p.orderType == orderType) && p.paystatus == 1 && p.settledate.startsWith(prefix)) {
                out.add(p);
            }
        }
        out.sort(Comparator.comparing((State.Payment p) -> p.paytime).reversed());
        return out;
    }

    /** Totals of some payments: allMoney, allTimes and dayProperty per pay way. */
    static Map<String, Object> totals(int dealerId, String settleDate, List<State.Payment> ps) {
        Map<Integer, double[]> ways = new TreeMap<>();
        double all = 0;
        for (State.Payment p : ps) {
            double[] w = ways.computeIfAbsent(p.payway, k -> new double[2]);
            w[0]++;
            w[1] += p.merchantamount;
            all += p.merchantamount;
        }
        List<Object> property = new ArrayList<>();
        for (Map.Entry<Integer, double[]> e : ways.entrySet()) {
            property.add(Reply.obj("payWay", e.getKey(), "times", (int) e.getValue()[0], "money", State.round(e.getValue()[1])));
        }
        return Reply.obj("dealerId", String.valueOf(dealerId), "settleDate", settleDate, "allMoney", State.round(all),
                "allTimes", ps.size(), "dayProperty", property);
    }

    static String day(LocalDate d) {
        return d.format(State.DAY).replace("-", "");
    }

    /** A payment (type 1) as a money-flow row (BillListInfo keys, plus desc and integralbuy for notices). */
    static Map<String, Object> row(State.Payment p) {
        return Reply.obj("type", 1, "payWay", p.payway, "state", p.paystatus, "mode", 0,
                "code", p.code, "nickname", p.nickname, "headImg", p.headimg, "money", p.merchantamount, "time", p.paytime,
                "desc", p.commodityname, "customercouponmoney", p.customercouponmoney, "totalprice", p.totalprice,
                "paymoney", p.paymoney, "integralbuy", p.integralbuy, "accountnumber", null);
    }

    /** A withdrawal (type 2) as a money-flow row. */
    static Map<String, Object> row(State.Withdrawal w) {
        return Reply.obj("type", 2, "payWay", 0, "state", w.state, "mode", w.mode,
                "code", w.dealcode, "nickname", null, "headImg", null, "money", w.takemoney, "time", w.appleTimeStr,
                "desc", w.statereamrk, "customercouponmoney", 0, "totalprice", w.takemoney,
                "paymoney", w.takemoney, "integralbuy", 0, "accountnumber", w.accountnumber);
    }

    /** Payments (of orderType typeOne, -1 any) and withdrawals (of kind typeTwo, 0 = all) of a dealer, newest first. */
    static List<Map<String, Object>> flow(State st, int dealerId, int typeOne, int typeTwo) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (State.Payment p : payments(st, dealerId, typeOne, "")) {
            rows.add(row(p));
        }
        for (State.Withdrawal w : st.withdrawals) {
            if (w.dealerid == dealerId && (typeTwo == 0 || w.kind == typeTwo)) {
                rows.add(row(w));
            }
        }
        rows.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("time")).reversed());
        return rows;
    }

    /** A money-flow row as a notice (NoticeInfo keys): the pay way is "way", the time to the minute. */
    static Map<String, Object> notice(Map<String, Object> row) {
        row.put("way", row.remove("payWay"));
        String t = (String) row.get("time");
        row.put("time", t.length() > 16 ? t.substring(0, 16) : t);
        return row;
    }

    static void register(BackendServer s) {
        final State st = s.state;
        // [today, yesterday] of shop income (typeOne 0) or commission (typeOne 1).
        s.route("mrcht.app/mrcht/today/bill/v2", r -> {
            int id = r.intParam("dealerId", 0);
            int type = r.intParam("typeOne", 0);
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < 2; i++) {
                String d = day(LocalDate.now().minusDays(i));
                out.add(totals(id, d, payments(st, id, type, d)));
            }
            return Reply.okNew(out);
        });
        // One day's payments, all or WeChat (payway 1) or Alipay (payway 2) only.
        s.route("mrcht.app/mrcht/bill/v2", r -> {
            String d = String.valueOf(r.param("settledate")).replaceAll("\\D", "");
            int way = r.intParam("payway", 0);
            List<State.Payment> out = new ArrayList<>();
            for (State.Payment p : payments(st, r.intParam("dealerid", 0), r.intParam("orderType", 0), d)) {
                if (way == 0 || way == 1 && wx(p.payway) || way == 2 && ali(p.payway)) {
                    out.add(p);
                }
            }
            return Reply.okNew(State.page(out, r.intParam("currentPage", 1), r.intParam("limitNum", 10)));
        });
        // The month named by key (yyyyMM, yyyy-MM …) and its days; null when it has no income.
        s.route("mrcht.app/mrcht/history/bill/v2", r -> {
            Matcher m = Pattern.compile("(\\d{4})\\D*(\\d{1,2})").matcher(String.valueOf(r.param("key")));
            if (!m.find()) {
                return Reply.errNew("月份格式不正确");
            }
            String month = m.group(1) + String.format("%02d", Integer.parseInt(m.group(2)));
            int id = r.intParam("dealerId", 0);
            List<State.Payment> ps = payments(st, id, r.intParam("typeOne", 0), month);
            if (ps.isEmpty()) {
                return Reply.okNew(null);
            }
            Map<String, List<State.Payment>> byDay = new TreeMap<>(Comparator.reverseOrder());
            for (State.Payment p : ps) {
                byDay.computeIfAbsent(p.settledate, k -> new ArrayList<>()).add(p);
            }
            List<Object> days = new ArrayList<>();
            for (Map.Entry<String, List<State.Payment>> e : byDay.entrySet()) {
                days.add(totals(id, e.getKey(), e.getValue()));
            }
            Map<String, Object> out = totals(id, month, ps);
            out.put("monthProperty", out.remove("dayProperty"));
            out.put("days", days);
            return Reply.okNew(out);
        });
        // Orders received today (all kinds of payment).
        s.route("mrcht.app/order/analysis", r -> {
            int id = r.intParam("dealerid", 0);
            return Reply.okNew(Reply.obj("dealerId", id, "countOrder", payments(st, id, -1, day(LocalDate.now())).size()));
        });
        // The latest payments and withdrawals as notices, newest first.
        s.route("mrcht.app/notice/refresh", r -> {
            List<Object> out = new ArrayList<>();
            List<Map<String, Object>> rows = flow(st, r.intParam("mrchtid", 0), -1, 0);
            for (Map<String, Object> row : rows.subList(0, Math.min(20, rows.size()))) {
                out.add(notice(row));
            }
            return Reply.okNew(out);
        });
        // One notice, as a push names it: type 1 payment code, type 2 withdrawal id or deal code.
        s.route("mrcht.app/mrcht/notice", r -> {
            int id = r.intParam("mrchtid", 0);
            String key = String.valueOf(r.param("id"));
            if (r.intParam("type", 0) == 2) {
                for (State.Withdrawal w : st.withdrawals) {
                    if (w.dealerid == id && (key.equals(w.dealcode) || key.equals(String.valueOf(w.id)))) {
                        return Reply.okNew(notice(row(w)));
                    }
                }
            } else {
                for (State.Payment p : st.payments) {
                    if (p.dealerid == id && key.equals(p.code)) {
                        return Reply.okNew(notice(row(p)));
                    }
                }
            }
            return Reply.errNew("消息不存在");
        });
        s.route("mrcht.app/bankroll/detail2", r -> {
            List<Map<String, Object>> rows = flow(st, r.intParam("dealerid", 0), r.intParam("typeOne", 0), r.intParam("typeTwo", 0));
            return Reply.okNew(Reply.paged(rows, r.intParam("currentPage", 1), r.intParam("limitNum", 10)));
        });
        s.route("mrcht.app/take/list", r -> {
            List<State.Withdrawal> out = new ArrayList<>();
            for (State.Withdrawal w : st.withdrawals) {
                if (w.dealerid == r.intParam("dealerid", 0)) {
                    out.add(w);
                }
            }
            out.sort(Comparator.comparing((State.Withdrawal w) -> w.appleTimeStr).reversed());
            return Reply.okNew(State.page(out, r.intParam("currentPage", 1), r.intParam("limitNum", 10)));
        });
        s.route("TakeMoneyApply/GetDealerInfo", r -> {
            State.Dealer d = st.dealer(r.intParam("DealerID", 0));
            return d == null ? Reply.err2("商家不存在")
                    : Reply.ok2(Reply.obj("DealerID", d.ID, "HasDealPwd", d.dealPwd != null, "SurplusMoney", d.SurplusMoney));
        });
        s.route("TakeMoneyApply/SetDealPwd", r -> {
            State.Dealer d = st.dealer(r.intParam("dealerid", 0));
            String pwd = r.param("dealpwd");
            if (d == null) {
                return Reply.err2("商家不存在");
            }
            if (pwd == null || pwd.isEmpty()) {
                return Reply.err2("请输入交易密码");
            }
            d.dealPwd = pwd.toLowerCase();
            return Reply.ok2(null);
        });
        s.route("TakeMoneyApply/VerifyDealPwd", r -> {
            State.Dealer d = st.dealer(r.intParam("dealerid", 0));
            String err = d == null ? "商家不存在" : checkPwd(d, r.param("dealpwd"));
            return err != null ? Reply.err2(err) : Reply.ok2(null);
        });
        s.route("TakeMoneyApply/ApplyTakeMoney", withdraw(st, false));
        s.route("dealer/CrossMoneyByDealer", r -> {
            State.Dealer d = st.dealer(r.intParam("dealerid", 0));
            return d == null ? Reply.err2("商家不存在") : Reply.ok2(Reply.obj("Available_CrossMoney", d.Available_CrossMoney,
                    "Limit_CrossMoney", d.Limit_CrossMoney, "Total_CrossMoney", d.Total_CrossMoney,
                    "Surplus_CrossMoney", d.Surplus_CrossMoney));
        });
        s.route("dealer/CrossBill_dealer", r -> {
            List<State.CrossBill> out = new ArrayList<>();
            for (State.CrossBill b : st.crossBills) {
                if (b.DealerD == r.intParam("dealerid", 0)) {
                    out.add(b);
                }
            }
            out.sort(Comparator.comparing((State.CrossBill b) -> b.CreateTime).reversed());
            return Reply.ok2(State.page(out, r.intParam("pageindex", 1), r.intParam("pagesize", 10)));
        });
        s.route("TakeMoneyApply/ApplyTake_CrossMoney", withdraw(st, true));
        // The shop config (client 3): the dealer's record under the keys of the app's editShopInfo.
        s.route("Admin/Api/EditShopInfo", r -> {
            State.Dealer d = st.dealer(r.intParam("dealerid", 0));
            if (d == null) {
                return Reply.errCust("商家不存在");
            }
            JsonObject o = BackendServer.GSON.toJsonTree(d).getAsJsonObject();
            o.addProperty("Id", d.ID);
            return Reply.okCust(o);
        });
    }

    /** Why the trade password does not pass, or null. */
    static String checkPwd(State.Dealer d, String pwd) {
        if (d.dealPwd == null) {
            return "请先设置交易密码";
        }
        return d.dealPwd.equalsIgnoreCase(String.valueOf(pwd)) ? null : "交易密码错误";
    }

    /**
     * A withdrawal to the dealer's Alipay account, being processed, from the balance or (members
     * only) from the cross-border money, after checking the trade password, account and amount.
     */
    static Handler withdraw(State st, boolean cross) {
        return r -> {
            State.Dealer d = st.dealer(r.intParam("DealerID", 0));
            double money = State.round(r.dblParam("TakeMoney", 0));
            String err = d == null ? "商家不存在" : cross && d.AnnualFee < 365 ? "暂无权限，请升级会员" : checkPwd(d, r.param("dealpwd"));
            if (err == null) {
                double balance = cross ? d.Surplus_CrossMoney : d.SurplusMoney;
                err = d.AliPayNumber == null || d.AliPayNumber.isEmpty() ? "您还未绑定支付宝"
                        : money < 1 ? "提现金额不能小于1元" : money > balance ? "余额不足" : null;
            }
            if (err != null) {
                return Reply.err2(err);
            }
            State.Withdrawal w = new State.Withdrawal();
            if (cross) {
                w.surplusmoney = d.Surplus_CrossMoney = State.round(d.Surplus_CrossMoney - money);
            } else {
                w.surplusmoney = d.SurplusMoney = State.round(d.SurplusMoney - money);
            }
            w.id = st.nextId();
            w.dealerid = d.ID;
            w.appleTimeStr = State.now();
            w.dealcode = "TK" + w.appleTimeStr.replaceAll("\\D", "") + w.id;
            w.takemoney = money;
            w.mode = 1;
            w.bankname = "支付宝";
            w.accountnumber = d.AliPayNumber;
            w.kind = cross ? 2 : 1;
            st.withdrawals.add(w);
            return Reply.ok2(null);
        };
    }
}
