// Backend stand-in (the app's backend server cannot be had here): the league (商盟) of nearby shops.
package backend;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The league: the other settled dealers in the state (the seed adds some under "leagueDealers"), the
 * classification tree ("leagueClassify"), unions made by offering a coupon ("unions"), customers'
 * reviews of the shops ("shopReviews").
 */
public final class LeagueRoutes {
    private static final Map<BackendServer, LeagueRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    /** Top level: name and childList; a child: id and name. */
    public static final class Classify {
        public Integer id;
        public String name;
        public List<Classify> childList;
    }

    /** Dealer fromuser allied with touser, offering its coupon couponsId. */
    public static final class Union {
        public int fromuser, touser, couponsId;
    }

    /** NearShopEvaluetion row keys. */
    public static final class Review {
        public int ID, OrderType, DealerID, commentLevel;
        public String commentCommodity, createtime, createtimeSrt, nickname, headimg;
        public List<String> ListImg;
        transient int customerId, daysAgo;
    }

    final List<Classify> classify;
    public final List<Union> unions;
    final List<Review> reviews;

    private LeagueRoutes(State st) {
        classify = st.list("leagueClassify", Classify.class);
        unions = st.list("unions", Union.class);
        reviews = st.list("shopReviews", Review.class);
        for (Review v : reviews) {
            v.createtime = State.ago(v.daysAgo, 0);
            v.createtimeSrt = v.createtime.substring(0, 16);
            State.Customer c = st.customer(v.customerId);
            v.nickname = c.nickname;
            v.headimg = c.headimg;
        }
    }

    /** The name of the dealer's league classification. */
    static String classifyName(BackendServer s, State.Dealer d) {
        for (Classify c : ALL.get(s).classify) {
            for (Classify i : c.childList == null ? Collections.<Classify>emptyList() : c.childList) {
                if (i.id != null && i.id == d.classifyId) {
                    return i.name;
                }
            }
        }
        return d.DealerClassifyName;
    }

    /** A value of the dealer's shop details (_DownShop), or null. */
    static String shopText(State.Dealer d, String key) {
        JsonElement v = d._DownShop == null ? null : d._DownShop.get(key);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static double shop(State.Dealer d, String key) {
        try {
            return Double.parseDouble(shopText(d, key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** [lng, lat] of the dealer's LngLat ("lng,lat"), or null. */
    static double[] pos(State.Dealer d) {
        try {
            String[] p = d.LngLat.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Metres between two points on the earth (haversine). */
    static int metres(double lng1, double lat1, double lng2, double lat2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(a)));
    }

    public static LeagueRoutes of(BackendServer s) {
        return ALL.get(s);
    }

    public Union union(int from, int to) {
        return unions.stream().filter(u -> u.fromuser == from && u.touser == to).findFirst().orElse(null);
    }

    /** A league row, juli from (lng, lat). */
    Map<String, Object> row(BackendServer s, State.Dealer d, double lng, double lat) {
        double[] p = pos(d);
        long n = unions.stream().filter(u -> u.touser == d.ID || u.fromuser == d.ID).count();
        return Reply.obj("id", d.ID, "name", d.Name, "logo", d.Logo, "signboard", d.signboard, "area", d.Area,
                "classifyName", classifyName(s, d), "juli", p == null || Double.isNaN(lng) ? 0 : metres(lng, lat, p[0], p[1]),
                "viewCount", (int) shop(d, "ViewCount"), "unionnum", n, "discount", (int) Math.round(d.discount),
                "lng", p == null ? null : String.valueOf(p[0]), "lat", p == null ? null : String.valueOf(p[1]));
    }

    static void register(BackendServer s) {
        final State st = s.state;
        final LeagueRoutes m = new LeagueRoutes(st);
        ALL.put(s, m);
        for (State.Dealer d : st.list("leagueDealers", State.Dealer.class)) {
            d.Logo = d.signboard = RedRoutes.img(s, "img");
            st.dealers.add(d);
        }
        for (Review v : m.reviews) {
            v.ListImg.replaceAll(u -> RedRoutes.img(s, u));
        }
        s.route("coupons/selectDealerClassify", r -> Reply.okNew(m.classify));
        // Settled dealers but id: by name part, classification (0 all), within distance metres (0 any);
        // sortCondition 0 nearest, 1 most visited, 2 highest rebate.
        s.route("coupons/selectNearbyDealer", r -> {
            int me = r.intParam("id", 0), within = r.intParam("distance", 0), cls = r.intParam("dealerClassifyId", 0);
            double lng = r.dblParam("lng", Double.NaN), lat = r.dblParam("lat", Double.NaN);
            String name = r.param("dealerName") == null ? "" : r.param("dealerName").trim();
            if (Double.isNaN(lng) || Double.isNaN(lat)) {
                return Reply.errNew("暂未获取到您的位置");
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (State.Dealer d : st.dealers) {
                if (d.ID == me || d.Statu != 3 || pos(d) == null || (cls != 0 && d.classifyId != cls)
                        || (d.Name == null ? !name.isEmpty() : !d.Name.contains(name))) {
                    continue;
                }
                Map<String, Object> row = m.row(s, d, lng, lat);
                if (within <= 0 || (int) row.get("juli") <= within) {
                    row.put("isUnion", m.union(me, d.ID) != null);
                    rows.add(row);
                }
            }
            String key = new String[]{"juli", "viewCount", "discount"}[Math.min(Math.max(r.intParam("sortCondition", 0), 0), 2)];
            Comparator<Map<String, Object>> by = Comparator.comparingInt(o -> (int) o.get(key));
            rows.sort(key.equals("juli") ? by : by.reversed());
            return Reply.okNew(MarketingRoutes.paged(rows, r, 20));
        });
        s.route("coupons/addDealerUnion", r -> {
            int from = r.intParam("fromuser", 0), to = r.intParam("touser", 0);
            MarketingRoutes.Coupon c = MarketingRoutes.of(s).coupon(r.intParam("couponsId", 0));
            String err = st.dealer(from) == null || st.dealer(to) == null || from == to ? "联盟商家有误"
                    : c == null || c.dealerid != from || MarketingRoutes.of(s).status(c) != 1 ? "请选择领取中的优惠券"
                    : m.union(from, to) != null ? "已联盟" : null;
            if (err != null) {
                return Reply.errNew(err);
            }
            Union u = new Union();
            u.fromuser = from;
            u.touser = to;
            u.couponsId = c.Id;
            m.unions.add(u);
            return Reply.okNew(null);
        });
        Handler cancel = r -> {
            Union u = m.union(r.intParam("fromuser", 0), r.intParam("touser", 0));
            if (u == null) {
                return Reply.errNew("尚未联盟");
            }
            m.unions.remove(u);
            return Reply.okNew(null);
        };
        s.route("coupons/cancelDealerUnion", cancel);
        s.route("cancelDealerUnion", cancel);
        // Dealers dealerid allied with, latest first, with the coupon it offered.
        s.route("coupons/selectMyUnionDealer", r -> {
            State.Dealer me = st.dealer(r.intParam("dealerid", 0));
            double[] here = me == null ? null : pos(me);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = m.unions.size() - 1; i >= 0; i--) {
                Union u = m.unions.get(i);
                State.Dealer d = st.dealer(u.touser);
                if (me != null && u.fromuser == me.ID && d != null) {
                    Map<String, Object> row = m.row(s, d, here == null ? Double.NaN : here[0], here == null ? 0 : here[1]);
                    MarketingRoutes.Coupon c = MarketingRoutes.of(s).coupon(u.couponsId);
                    row.put("parvalue", c == null ? 0 : c.parvalue);
                    row.put("usecondition", c == null ? 0 : c.usecondition);
                    rows.add(row);
                }
            }
            return Reply.okNew(MarketingRoutes.paged(rows, r, 10));
        });
        // A shop's page; dealerCoupons = the coupon offered in its latest union.
        s.route("coupons/selectDealerViewById", r -> {
            State.Dealer d = st.dealer(r.intParam("Id", 0));
            if (d == null) {
                return Reply.errNew("商家不存在");
            }
            Map<String, Object> row = m.row(s, d, r.dblParam("lng", Double.NaN), r.dblParam("lat", Double.NaN));
            row.put("detailaddress", d.Detailaddress);
            row.put("phone", d.ServicePhone != null ? d.ServicePhone : d.Phone);
            row.put("downShop", Reply.obj("score", shop(d, "Score"), "businesshours", shopText(d, "BusinessHours"),
                    "wifi", (int) shop(d, "Wifi"), "parking", (int) shop(d, "Parking"), "room", (int) shop(d, "Room"),
                    "tea", (int) shop(d, "Tea")));
            Object offered = null;
            for (Union u : m.unions) {
                MarketingRoutes.Coupon c = MarketingRoutes.of(s).coupon(u.couponsId);
                if (u.touser == d.ID && c != null) {
                    offered = MarketingRoutes.of(s).row(c);
                }
            }
            row.put("dealerCoupons", offered);
            return Reply.okNew(row);
        });
        // Newest first; "没有评论" when none.
        s.route("lzh/Mobile/GetPage", r -> {
            List<Review> out = new ArrayList<>();
            for (Review v : m.reviews) {
                if (v.DealerID == r.intParam("dealerID", 0)) {
                    out.add(v);
                }
            }
            if (out.isEmpty()) {
                return Reply.errCust("没有评论");
            }
            out.sort(Comparator.comparing((Review v) -> v.createtime).reversed());
            return Reply.okCust(Reply.obj("TotalNum", out.size(),
                    "orderInfo", State.page(out, r.intParam("pageindex", 1), r.intParam("pagesize", 10))));
        });
    }
}
