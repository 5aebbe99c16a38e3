// Backend stand-in (the app's backend server cannot be had here): coupons and the store-wide discount.
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Coupons (seed key "coupons"), customers' claims ("couponClaims"), commission rates ("couponRates").
 * A coupon is 领取中 (1) until all are claimed (已领完, 2) or it ends (已结束, 3: by the dealer or by date).
 */
public final class MarketingRoutes {
    private static final Map<BackendServer, MarketingRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    /** CouponListInfo keys; pullnum, surplusnum and the status are computed. */
    public static final class Coupon {
        public int Id, dealerid, couponstype, parvalue, usecondition, couponsnum, limitnum, couponsStatus = 1;
        public String couponsname, starttime, endtime;
        public long puttime;
        public double rate;
        /** Seed: first and last day from today. */
        transient int fromDay, toDay;
    }

    /** A claim, made at shop dealerid (the coupon's own or an allied one). */
    public static final class Claim {
        public int Id, dealercouponsid, customerid, dealerid, usestatus;
        public long gettime;
        transient int daysAgo;
    }

    final State st;
    public final List<Coupon> coupons;
    public final List<Claim> claims;

    private MarketingRoutes(State st) {
        this.st = st;
        coupons = st.list("coupons", Coupon.class);
        claims = st.list("couponClaims", Claim.class);
        for (Coupon c : coupons) {
            c.starttime = LocalDate.now().plusDays(c.fromDay) + " 00:00:00";
            c.endtime = LocalDate.now().plusDays(c.toDay) + " 23:59:59";
            c.puttime = System.currentTimeMillis() / 1000 + c.fromDay * 86400L;
        }
        for (Claim c : claims) {
            c.gettime = System.currentTimeMillis() - c.daysAgo * 86400000L;
        }
    }

    public static MarketingRoutes of(BackendServer s) {
        return ALL.get(s);
    }

    Coupon coupon(int id) {
        return coupons.stream().filter(c -> c.Id == id).findFirst().orElse(null);
    }

    int pulled(Coupon c) {
        return (int) claims.stream().filter(k -> k.dealercouponsid == c.Id).count();
    }

    public int status(Coupon c) {
        return c.couponsStatus == 3 || c.endtime.compareTo(State.now()) < 0 ? 3 : pulled(c) >= c.couponsnum ? 2 : 1;
    }

    Map<String, Object> row(Coupon c) {
        State.Dealer d = st.dealer(c.dealerid);
        int pull = pulled(c);
        return Reply.obj("Id", c.Id, "dealerid", c.dealerid, "dealerName", d == null ? null : d.Name,
                "couponsname", c.couponsname, "puttime", c.puttime, "starttime", c.starttime, "endtime", c.endtime,
                "couponstype", c.couponstype, "parvalue", c.parvalue, "usecondition", c.usecondition,
                "couponsnum", c.couponsnum, "pullnum", pull, "surplusnum", c.couponsnum - pull, "limitnum", c.limitnum,
                "rate", c.rate, "couponsStatus", status(c), "userstatus", status(c));
    }

    /** One page with the paging block of the app's paged beans. */
    static Map<String, Object> paged(List<?> all, Req r, int defLimit) {
        int page = Math.max(r.intParam("currentPage", 1), 1);
        int limit = Math.max(r.intParam("limitNum", defLimit), 1);
        return Reply.obj("doPage", true, "paging", Reply.obj("currentPage", page, "total", all.size(),
                "pages", (all.size() + limit - 1) / limit, "limitStart", (page - 1) * limit, "limitNum", limit,
                "nowTime", System.currentTimeMillis()), "results", State.page(all, page, limit));
    }

    static void register(BackendServer s) {
        final State st = s.state;
        final MarketingRoutes m = new MarketingRoutes(st);
        ALL.put(s, m);
        // [领取中, 已领完, 已结束] counts.
        s.route("coupons/selectCoutByGroup", r -> {
            int[] n = new int[4];
            for (Coupon c : m.coupons) {
                n[c.dealerid == r.intParam("dealerid", 0) ? m.status(c) : 0]++;
            }
            return Reply.okNew(Arrays.asList(n[1], n[2], n[3]));
        });
        // status 0 all, 1, 2, 3; without: those a dealer can offer when allying (领取中). Newest first.
        s.route("coupons/findDealerCouponsByStatus", r -> {
            int status = r.intParam("status", 1);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = m.coupons.size() - 1; i >= 0; i--) {
                Coupon c = m.coupons.get(i);
                if (c.dealerid == r.intParam("dealerId", 0) && (status == 0 || m.status(c) == status)) {
                    rows.add(m.row(c));
                }
            }
            return Reply.okNew(paged(rows, r, 10));
        });
        s.route("coupons/selectCouponsRateList", r -> Reply.okNew(st.seed.get("couponRates")));
        s.route("coupons/DealerAddCoupons", r -> {
            State.Dealer d = st.dealer(r.intParam("dealerid", 0));
            Coupon c = new Coupon();
            c.couponstype = r.intParam("couponstype", 1);
            c.parvalue = r.intParam("parvalue", 0);
            c.usecondition = c.couponstype == 0 ? r.intParam("usecondition", 0) : 0;
            c.couponsnum = r.intParam("couponsnum", 0);
            c.limitnum = r.intParam("limitnum", c.couponsnum);
            c.rate = r.dblParam("rate", 0);
            LocalDate from, to;
            try {
                from = LocalDate.parse(r.param("starttime").trim().substring(0, 10));
                to = LocalDate.parse(r.param("endtime").trim().substring(0, 10));
            } catch (RuntimeException e) {
                return Reply.errNew("请选择开始时间和结束时间");
            }
            String err = d == null ? "商家不存在" : c.parvalue <= 0 ? "请输入优惠面额"
                    : c.usecondition < c.parvalue && c.couponstype == 0 ? "优惠面额不能大于优惠门槛"
                    : from.isBefore(LocalDate.now().minusDays(1)) ? "开始日期不能比当前日期小"
                    : !to.isAfter(from) ? "结束日期不能比开始日期小" : c.couponsnum < 5 ? "发行量不能小于5张"
                    : c.limitnum < 1 ? "请选择限领张数" : null;
            if (err != null) {
                return Reply.errNew(err);
            }
            c.Id = st.nextId();
            c.dealerid = d.ID;
            c.couponsname = r.param("couponsname") != null ? r.param("couponsname") : c.couponstype == 0 ? "满减券" : "立减券";
            c.starttime = from + " 00:00:00";
            c.endtime = to + " 23:59:59";
            c.puttime = System.currentTimeMillis() / 1000;
            m.coupons.add(c);
            return Reply.okNew(c.Id);
        });
        s.route("coupons/endCouponsByDealerId", r -> {
            Coupon c = m.coupon(r.intParam("id", 0));
            if (c == null) {
                return Reply.errNew("优惠券不存在");
            }
            c.couponsStatus = 3;
            return Reply.okNew(null);
        });
        // Claims of one coupon, newest first.
        s.route("coupons/selectByDealerId", r -> {
            Coupon c = m.coupon(r.intParam("dealerCouponsId", 0));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = m.claims.size() - 1; c != null && i >= 0; i--) {
                Claim k = m.claims.get(i);
                State.Customer u = st.customer(k.customerid);
                State.Dealer via = st.dealer(k.dealerid);
                if (k.dealercouponsid == c.Id) {
                    rows.add(Reply.obj("Id", k.Id, "dealerid", k.dealerid, "dealercouponsid", c.Id, "gettime", k.gettime,
                            "customerid", k.customerid, "couponsnum", 1, "usestatus", k.usestatus,
                            "customerheadimg", u == null ? null : u.headimg, "customernickname", u == null ? null : u.nickname,
                            "dealername", via == null ? null : via.Name, "dealerImg", via == null ? null : via.signboard,
                            "starttime", c.starttime, "endtime", c.endtime, "parvalue", c.parvalue,
                            "usecondition", c.usecondition, "hasValid", m.status(c) != 3));
                }
            }
            Map<String, Object> page = paged(rows, r, 20);
            page.put("listCondition", null);
            page.put("paymoney", null);
            return Reply.okNew(page);
        });
        // IntegralDiscount comes in 折 ("8.50"), kept as a fraction (0.85); isOpenDiscount 2 on, 1 off.
        s.route("PhysicalDealer/SetIntegralDiscount", r -> {
            State.Dealer d = st.dealer(r.intParam("ID", 0));
            double zhe = r.dblParam("IntegralDiscount", -1);
            int open = r.intParam("isOpenDiscount", 0);
            if (d == null || zhe < 1 || zhe >= 10 || (open != 1 && open != 2)) {
                return Reply.err2(d == null ? "商家不存在" : "折扣设置有误");
            }
            d.IntegralDiscount = State.round(zhe / 10);
            d.isOpenDiscount = open;
            return Reply.ok2(null);
        });
    }
}
