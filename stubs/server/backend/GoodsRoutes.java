// Backend stand-in (the app's backend server cannot be had here): goods (菜品) and their photos.
package backend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import com.google.gson.JsonObject;

/**
 * Goods categories (seed key "goodsCategories") and goods ("goods", with skus and album URLs). New
 * or edited goods wait for review (1 待上线); {@link #reviewGoods} puts them on sale (2) or turns them
 * down (4); the dealer takes them off sale (3).
 */
public final class GoodsRoutes {
    private static final Map<BackendServer, GoodsRoutes> ALL = Collections.synchronizedMap(new WeakHashMap<>());

    /** CategoryInfo keys; second-level ones carry the fee rate. */
    public static final class Category {
        public int categoryId;
        public String name;
        public double feeRate;
        public List<Category> items;
    }

    /** GoodsCondition result keys. */
    public static final class Spu {
        public int spuId, dealerId, categoryId, categoryFirstId, spuStatus, stockNum, saleNum, starNum;
        public String spuCode, spuName, spuTitle, spuImgId, spuKeywords, spuDesc, categoryFirstName, categorySecName;
        public String updateTimeStr;
        public Object failDetail, spuLables, dealerName, startTime, endTime, fileEntityList;
        public double feeOfRate;
        public List<Sku> skus;
        /** The album's URLs (served as DealerPhoInfo rows, fileSource 2); seed: days since the last change. */
        public transient List<String> album;
        transient int daysAgo;
    }

    public static final class Sku {
        public int skuId, spuId, skuStock, isDefault, sortOrder, skuStatus;
        public String skuCode, skuName, skuImgId, barCode;
        public double dealerPrice, costPrice, declarePrice, sellPrice;
        public List<JsonObject> specs;
    }

    final State st;
    final List<Category> categories;
    public final List<Spu> spus;

    private GoodsRoutes(State st) {
        this.st = st;
        categories = st.list("goodsCategories", Category.class);
        spus = st.list("goods", Spu.class);
        for (Spu g : spus) {
            g.updateTimeStr = State.ago(g.daysAgo, 0);
            g.spuCode = "SPU" + g.spuId;
            category(g, g.categoryId);
            for (Sku k : g.skus) {
                k.spuId = g.spuId;
                k.skuCode = "SKU" + k.skuId;
                k.isDefault = k.skuStatus = 1;
            }
        }
    }

    public static GoodsRoutes of(BackendServer s) {
        return ALL.get(s);
    }

    Spu spu(int dealerId, int spuId) {
        return spus.stream().filter(g -> g.spuId == spuId && g.dealerId == dealerId).findFirst().orElse(null);
    }

    /** Puts the goods in second-level category id (with its fee rate), if there is one. */
    boolean category(Spu g, int id) {
        for (Category c : categories) {
            for (Category i : c.items) {
                if (i.categoryId == id) {
                    g.categoryId = id;
                    g.categorySecName = i.name;
                    g.feeOfRate = i.feeRate;
                    g.categoryFirstId = c.categoryId;
                    g.categoryFirstName = c.name;
                    return true;
                }
            }
        }
        return false;
    }

    /** Sets what goods/upload and goods/reupload send; an error text when something is missing. */
    String fill(Spu g, Req r) {
        List<String> album;
        Sku[] skus;
        try {
            album = java.util.Arrays.asList(State.SEED.fromJson(r.param("imgPaths"), String[].class));
            skus = State.SEED.fromJson(r.param("skus"), Sku[].class);
        } catch (RuntimeException e) {
            return "商品信息有误";
        }
        boolean known = category(g, r.intParam("categoryId", 0));
        String name = r.param("spuName");
        String err = r.param("spuImgId") == null || r.param("spuImgId").isEmpty() ? "您还未选择封面图"
                : !known && g.categoryId == 0 ? "请选择分类" : name == null || name.trim().isEmpty() ? "请输入商品名称"
                : skus == null || skus.length == 0 || skus[0].sellPrice <= 0 || skus[0].declarePrice <= 0 ? "请输入喵掌价和门店价"
                : album == null || album.isEmpty() ? "您还未选择相册" : null;
        if (err != null) {
            return err;
        }
        List<Sku> out = new ArrayList<>();
        for (Sku k : skus) {
            // An edited sku keeps its id (the app sends it back); a new one gets one.
            if (k.skuId == 0 || g.skus == null || g.skus.stream().noneMatch(o -> o.skuId == k.skuId)) {
                k.skuId = st.nextId();
            }
            k.spuId = g.spuId;
            k.skuCode = "SKU" + k.skuId;
            k.isDefault = out.isEmpty() ? 1 : 0;
            k.skuStatus = 1;
            out.add(k);
        }
        g.skus = out;
        g.spuName = name.trim();
        g.spuTitle = r.param("spuTitle");
        g.spuImgId = r.param("spuImgId");
        g.spuStatus = 1;
        g.failDetail = null;
        g.updateTimeStr = State.now();
        g.album = album;
        return null;
    }

    /** Test hook, the platform's review: status 2 on sale, 4 turned down for failDetail. */
    public static void reviewGoods(BackendServer s, int spuId, int status, String failDetail) {
        synchronized (s.state) {
            for (Spu g : of(s).spus) {
                if (g.spuId == spuId) {
                    g.spuStatus = status;
                    g.failDetail = failDetail;
                    g.updateTimeStr = State.now();
                    return;
                }
            }
            throw new IllegalStateException("no goods " + spuId);
        }
    }

    /** Test hook: the dealer's goods item in second-level category categoryId, its cover and album the seed picture. */
    public static Spu addGoods(BackendServer s, int dealerId, String name, int categoryId, double sellPrice, int status, int albumSize) {
        synchronized (s.state) {
            GoodsRoutes m = of(s);
            Spu g = new Spu();
            g.spuId = s.state.nextId();
            g.spuCode = "SPU" + g.spuId;
            g.dealerId = dealerId;
            g.spuName = g.spuTitle = name;
            g.spuStatus = status;
            m.category(g, categoryId);
            g.spuImgId = RedRoutes.img(s, "img");
            g.album = new ArrayList<>();
            for (int i = 0; i < albumSize; i++) {
                g.album.add(RedRoutes.img(s, "img"));
            }
            Sku k = new Sku();
            k.skuId = s.state.nextId();
            k.spuId = g.spuId;
            k.skuCode = "SKU" + k.skuId;
            k.skuName = name;
            k.sellPrice = sellPrice;
            k.declarePrice = sellPrice + 10;
            k.isDefault = k.skuStatus = k.sortOrder = 1;
            g.skus = new ArrayList<>(Collections.singletonList(k));
            g.updateTimeStr = State.now();
            m.spus.add(g);
            return g;
        }
    }

    static void register(BackendServer s) {
        final State st = s.state;
        final GoodsRoutes m = new GoodsRoutes(st);
        ALL.put(s, m);
        for (Spu g : m.spus) {
            g.spuImgId = RedRoutes.img(s, g.spuImgId);
        }
        for (Spu g : m.spus) {
            g.album.replaceAll(u -> RedRoutes.img(s, u));
        }
        s.route("mrcht.app/category/all", r -> Reply.okNew(m.categories));
        // tableStatus 0 all, else that spuStatus; or the item spuCode. Latest change first.
        s.route("mrcht.app/goods/condition/v2", r -> {
            String code = r.param("spuCode");
            int status = r.intParam("tableStatus", 0);
            List<Spu> out = new ArrayList<>();
            for (Spu g : m.spus) {
                if (g.dealerId == r.intParam("dealerId", 0) && (code != null ? code.equals(g.spuCode)
                        : status == 0 || g.spuStatus == status)) {
                    out.add(g);
                }
            }
            if (code != null && out.isEmpty()) {
                return Reply.errNew("商品不存在");
            }
            out.sort(Comparator.comparing((Spu g) -> g.updateTimeStr).reversed());
            return Reply.okNew(MarketingRoutes.paged(out, r, 10));
        });
        s.route("mrcht.app/goods/upload", r -> {
            State.Dealer d = st.dealer(r.intParam("dealerId", 0));
            if (d == null) {
                return Reply.errNew("商家不存在");
            }
            Spu g = new Spu();
            g.spuId = st.nextId();
            g.spuCode = "SPU" + g.spuId;
            g.dealerId = d.ID;
            String err = m.fill(g, r);
            if (err != null) {
                return Reply.errNew(err);
            }
            m.spus.add(g);
            return Reply.okNew(g.spuId);
        });
        s.route("mrcht.app/goods/reupload", r -> {
            Spu g = m.spu(r.intParam("dealerId", 0), r.intParam("spuId", 0));
            String err = g == null ? "商品不存在" : m.fill(g, r);
            return err == null ? Reply.okNew(g.spuId) : Reply.errNew(err);
        });
        // Off sale (3) or back to review (1).
        s.route("mrcht.app/goods/upd", r -> {
            Spu g = m.spu(r.intParam("dealerId", 0), r.intParam("spuId", 0));
            int status = r.intParam("spuStatus", 0);
            if (g == null || (status != 1 && status != 3)) {
                return Reply.errNew(g == null ? "商品不存在" : "商品状态有误");
            }
            g.spuStatus = status;
            g.updateTimeStr = State.now();
            return Reply.okNew(null);
        });
        s.route("mrcht.app/goods/del", r -> {
            Spu g = m.spu(r.intParam("dealerId", 0), r.intParam("spuId", 0));
            if (g == null) {
                return Reply.errNew("商品不存在");
            }
            m.spus.remove(g);
            return Reply.okNew(null);
        });
        s.route("mrcht.app/file/path", r -> {
            List<Object> out = new ArrayList<>();
            for (Spu g : m.spus) {
                boolean his = g.spuId == r.intParam("foreignKey", 0) && r.intParam("fileSource", 2) == 2;
                for (int i = 0; his && i < g.album.size(); i++) {
                    out.add(Reply.obj("fileId", g.spuId * 100 + i + 1, "fileUrl", g.album.get(i), "fileSort", i + 1,
                            "fileDesc", null, "createTime", System.currentTimeMillis(), "fileStatus", 1));
                }
            }
            return Reply.okNew(out);
        });
    }
}
