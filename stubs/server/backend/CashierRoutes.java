// Backend stand-in (the app's backend server cannot be had here): the cashier desk.
package backend;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/** Verifying voucher codes, the voucher orders and their customers, and the shop's cashiers. */
final class CashierRoutes {
    private CashierRoutes() {
    }

    /** Whether an order's status falls under the app's menu filter (0 all, 1, 2, 8, 4). */
    static boolean matches(int filter, int orderstatus) {
        switch (filter) {
            case 1:
                return orderstatus == -1;
            case 2:
                return orderstatus == 1;
            case 8:
                return orderstatus == 2 || orderstatus == 3 || orderstatus == 5;
            case 4:
                return orderstatus == 4;
            default:
                return true;
        }
    }

    static void register(BackendServer s) {
        final State st = s.state;
        // A voucher waiting to be used is used now; any other is refused with the reason.
        s.route("order/check/order", r -> {
            String code = String.valueOf(r.param("useVoucher")).trim();
            for (State.VerifyOrder o : st.verifyOrders) {
                if (o.dealerId == r.intParam("dealerId", 0) && code.equals(o.voucher)) {
                    if (o.orderstatus == -1) {
                        return Reply.errNew("该订单未付款");
                    }
                    if (o.orderstatus == 4) {
                        return Reply.errNew("该订单已退款");
                    }
                    if (o.orderstatus != 1) {
                        return Reply.errNew("该券码已使用");
                    }
                    o.orderstatus = 2;
                    o.usetimeStr = State.now();
                    return Reply.okNew(o);
                }
            }
            return Reply.errNew("券码无效");
        });
        // Status filter as the menu sends it; settledate = the last N days (-1 all).
        s.route("mrcht.app/order/list", r -> {
            int days = r.intParam("settledate", -1);
            String from = days < 0 ? "" : LocalDateTime.now().minusDays(days).format(State.TIME);
            List<State.VerifyOrder> out = new ArrayList<>();
            for (State.VerifyOrder o : st.verifyOrders) {
                if (o.dealerId == r.intParam("dealerid", 0) && matches(r.intParam("status", 0), o.orderstatus)
                        && o.createTimeStr.compareTo(from) >= 0) {
                    out.add(o);
                }
            }
            out.sort(Comparator.comparing((State.VerifyOrder o) -> o.createTimeStr).reversed());
            return Reply.okNew(Reply.paged(out, r.intParam("currentPage", 1), r.intParam("limitNum", 10)));
        });
        s.route("mrcht.app/customer/base/info", r -> {
            State.Customer c = st.customer(r.intParam("customerId", 0));
            return c == null ? Reply.errNew("用户不存在") : Reply.okNew(c);
        });
        s.route("mrcht.platform/selectCashiersByDealerId", r -> {
            List<State.Cashier> out = new ArrayList<>();
            for (State.Cashier c : st.cashiers) {
                if (c.dealerId == r.intParam("dealerId", 0)) {
                    out.add(c);
                }
            }
            return Reply.okNew(out);
        });
        s.route("addDealerCashier", r -> {
            String name = r.param("cashierName");
            String phone = r.param("phone");
            if (name == null || name.trim().isEmpty()) {
                return Reply.errNew("请输入收银员姓名");
            }
            if (phone == null || !phone.matches("1\\d{10}")) {
                return Reply.errNew("手机号码格式不正确");
            }
            for (State.Cashier c : st.cashiers) {
                if (phone.equals(c.phone)) {
                    return Reply.errNew("该手机号已是收银员");
                }
            }
            State.Cashier c = new State.Cashier();
            c.cashierId = st.nextId();
            c.dealerId = r.intParam("dealerId", 0);
            c.cashierName = name.trim();
            c.phone = phone;
            c.signboard = r.param("signboard");
            st.cashiers.add(c);
            return Reply.okNew(c);
        });
        s.route("deleteDealerCashier", r -> {
            for (Iterator<State.Cashier> it = st.cashiers.iterator(); it.hasNext(); ) {
                if (it.next().cashierId == r.intParam("cashierId", 0)) {
                    it.remove();
                    return Reply.okNew(null);
                }
            }
            return Reply.errNew("收银员不存在");
        });
    }
}
