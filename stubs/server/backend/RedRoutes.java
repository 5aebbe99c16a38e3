// Backend stand-in (the app's backend server cannot be had here): red packets and image uploads.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Red packets (seed key "redPackets") and customers' grabs ("redGrabs"). Paid from the balance, a
 * packet is handed out at once (1 派发中, then 2 已领完); paid by Alipay it waits (0, not listed)
 * for {@link #payRedPacket}. A packet's viewCount is the number of its grabs, as the app shows it
 * (已领取 n 份).
 */
public final class RedRoutes {
    private static final Map<BackendServer, RedRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    public static final class Packet {
        public int packetId, dealerId, totalNum, payWay, status;
        public double totalAmount, lng, lat;
        public String title, images, addTime;
        transient int daysAgo, minutesAgo;
    }

    /** RedCustomerInfo keys. */
    public static final class Grab {
        public int recordId, packetId, customerId, dealerId;
        public String customerName, customerPic, addTime;
        public double receiveMoney;
        transient int daysAgo, minutesAgo;
    }

    /** A 1x1 grey PNG: what a seed picture ("img") is. */
    private static final byte[] PNG = java.util.Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4ceIEAAS0AlkWLoFAAAAAAElFTkSuQmCC");

    final State st;
    final List<Packet> packets;
    final List<Grab> grabs;

    private RedRoutes(State st) {
        this.st = st;
        packets = st.list("redPackets", Packet.class);
        grabs = st.list("redGrabs", Grab.class);
        for (Packet p : packets) {
            p.addTime = State.ago(p.daysAgo, p.minutesAgo);
        }
        for (Grab g : grabs) {
            g.addTime = State.ago(g.daysAgo, g.minutesAgo);
            g.dealerId = packet(g.packetId).dealerId;
            State.Customer c = st.customer(g.customerId);
            g.customerName = c.nickname;
            g.customerPic = c.headimg;
        }
    }

    /** Each "img" of a seed value ("|"-joined) becomes the URL of a stored placeholder picture. */
    static String img(BackendServer s, String v) {
        List<String> out = new ArrayList<>();
        for (String p : v == null ? new String[0] : v.split("\\|", -1)) {
            out.add(p.equals("img") ? s.storeFile("seed.png", PNG) : p);
        }
        return v == null ? null : String.join("|", out);
    }

    Packet packet(int id) {
        return packets.stream().filter(p -> p.packetId == id).findFirst().orElse(null);
    }

    /** Newest first. */
    List<Grab> grabsOf(Packet p) {
        List<Grab> out = new ArrayList<>();
        for (Grab g : grabs) {
            if (g.packetId == p.packetId) {
                out.add(0, g);
            }
        }
        return out;
    }

    double left(Packet p) {
        return State.round(p.totalAmount - grabsOf(p).stream().mapToDouble(g -> g.receiveMoney).sum());
    }

    int status(Packet p) {
        return p.status == 0 ? 0 : grabsOf(p).size() >= p.totalNum ? 2 : 1;
    }

    /** Test hook: every red packet the server holds, in the order they were made. */
    public static List<Packet> packets(BackendServer s) {
        return ALL.get(s).packets;
    }

    /** Test hook, Alipay's side: the dealer's latest pending packet was paid and is handed out; returns its id. */
    public static int payRedPacket(BackendServer s, int dealerId) {
        synchronized (s.state) {
            List<Packet> ps = ALL.get(s).packets;
            for (int i = ps.size() - 1; i >= 0; i--) {
                if (ps.get(i).dealerId == dealerId && ps.get(i).status == 0) {
                    ps.get(i).status = 1;
                    return ps.get(i).packetId;
                }
            }
            throw new IllegalStateException("dealer " + dealerId + " has no red packet waiting for payment");
        }
    }

    static void register(BackendServer s) {
        final State st = s.state;
        final RedRoutes m = new RedRoutes(st);
        ALL.put(s, m);
        for (Packet p : m.packets) {
            p.images = img(s, p.images);
        }
        // One file part ("uploadFile"); the payload is its URL.
        s.route("mrcht.app/files/upload", r -> {
            if (r.files.isEmpty()) {
                return Reply.errNew("请选择上传的文件");
            }
            String part = r.files.keySet().iterator().next();
            return Reply.okNew(s.storeFile(String.valueOf(r.param(part)), r.files.get(part)));
        });
        // payWay 1 balance (trade password checked just before); 2 Alipay, the payload is the order string.
        s.route("coupons/RedPacket/addRedPackt", r -> {
            State.Dealer d = st.dealer(r.intParam("dealerId", 0));
            Packet p = new Packet();
            p.totalAmount = State.round(r.dblParam("totalAmount", 0));
            p.totalNum = r.intParam("totalNum", 0);
            p.payWay = r.intParam("payWay", 0);
            String err = d == null ? "商家不存在" : p.totalNum < 1 || p.totalAmount / p.totalNum < 0.1 ? "单个红包金额不可低于0.1元"
                    : p.totalAmount > 200 ? "红包金额不可大于200元" : p.payWay != 1 && p.payWay != 2 ? "请选择支付方式"
                    : p.payWay == 1 && d.SurplusMoney < p.totalAmount ? "余额不足" : null;
            if (err != null) {
                return Reply.errNew(err);
            }
            p.packetId = st.nextId();
            p.dealerId = d.ID;
            p.title = r.param("title");
            p.images = r.param("images");
            p.lng = r.dblParam("lng", 0);
            p.lat = r.dblParam("lat", 0);
            p.addTime = State.now();
            m.packets.add(p);
            if (p.payWay == 2) {
                return Reply.okNew(VipRoutes.aliOrder("RP" + p.packetId, p.totalAmount, "红包"));
            }
            d.SurplusMoney = State.round(d.SurplusMoney - p.totalAmount);
            p.status = 1;
            return Reply.okNew(p.packetId);
        });
        // Handed-out packets, newest first, with totals over all.
        s.route("coupons/RedPacket/selectListByCondition", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            double money = 0;
            int views = 0;
            for (int i = m.packets.size() - 1; i >= 0; i--) {
                Packet p = m.packets.get(i);
                if (p.dealerId == r.intParam("dealerId", 0) && p.status != 0) {
                    money += p.totalAmount;
                    views += m.grabsOf(p).size();
                    rows.add(Reply.obj("packetId", p.packetId, "title", p.title, "status", m.status(p),
                            "images", p.images, "totalAmount", p.totalAmount, "addTime", p.addTime));
                }
            }
            return Reply.okNew(Reply.obj("totalMoney", State.round(money), "totalViewCount", views,
                    "list", State.page(rows, r.intParam("currentPage", 1), r.intParam("limitNum", 10))));
        });
        s.route("coupons/RedPacket/selectByPrimaryKey", r -> {
            Packet p = m.packet(r.intParam("id", 0));
            if (p == null) {
                return Reply.errNew("红包不存在");
            }
            List<Object> who = new ArrayList<>();
            for (Grab g : m.grabsOf(p)) {
                who.add(Reply.obj("customerPic", g.customerPic));
            }
            State.Dealer d = st.dealer(p.dealerId);
            Object dealer = d == null ? null : Reply.obj("signboard", d.signboard, "name", d.Name,
                    "classifyName", LeagueRoutes.classifyName(s, d), "province", d.Province, "city", d.City,
                    "area", d.Area, "detailaddress", d.Detailaddress);
            return Reply.okNew(Reply.obj("packetId", p.packetId, "title", p.title, "images", p.images,
                    "viewCount", m.grabsOf(p).size(), "totalAmount", p.totalAmount, "surplusMoney", m.left(p),
                    "status", m.status(p), "list", who, "dealer", dealer));
        });
        s.route("coupons/RedPacket/selectListByPacketId", r -> {
            Packet p = m.packet(r.intParam("packetId", 0));
            return p == null ? Reply.errNew("红包不存在")
                    : Reply.okNew(State.page(m.grabsOf(p), r.intParam("currentPage", 1), r.intParam("limitNum", 10)));
        });
        // The dealer's goods on sale.
        s.route("mrcht.app/dealer/recommend/v2", r -> {
            List<GoodsRoutes.Spu> out = new ArrayList<>();
            for (GoodsRoutes.Spu g : GoodsRoutes.of(s).spus) {
                if (g.dealerId == r.intParam("dealerId", 0) && g.spuStatus == 2) {
                    out.add(g);
                }
            }
            return Reply.okNew(out);
        });
    }
}
