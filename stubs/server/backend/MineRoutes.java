// Backend stand-in (the app's backend server cannot be had here): shop profile, shop opening, payout account.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The shop's application record (QueryPyDealerInfo keys; what the dealer record does not hold is
 * kept in State.Dealer.apply, seeded from "shopApplications"), the static lists of the profile
 * screens ("promotions", "shopCategories", "bankBins", "receiptQrKeywords"), the receipt QR codes and
 * the payout account.
 */
final class MineRoutes {
    /** Application record key (→ dealer field, when named otherwise). */
    private static final String[][] AS = {{"DealerID", "ID"}, {"DealerName", "Name"}, {"SignBoard", "signboard"},
            {"ContactName", "Applyname"}, {"ContactPhone", "ServicePhone"}, {"ProvinceName", "Province"},
            {"CityName", "City"}, {"AreaName", "Area"}, {"DetailAddr", "Detailaddress"}, {"AliPay", "AliPayNumber"},
            {"CustomerID"}, {"SecreteCode"}, {"Phone"}, {"ServicePhone"}, {"LngLat"}, {"Category"}, {"SecondCategory"},
            {"ThreeCategory"}, {"BankUserName"}, {"BankNum"}, {"BankBranch"}, {"bankcity"}, {"alipay_ReceiptQR"},
            {"wxpay_ReceiptQR"}};
    /** Kept in the shop details (State.Dealer._DownShop). */
    private static final List<String> SHOP = Arrays.asList("BusinessHours", "DiscountId", "Wifi", "Parking", "Tea",
            "Room", "Score", "MerchantName");
    private static final List<String> INTS = Arrays.asList("DealerID", "CustomerID", "RecommendID", "Category",
            "SecondCategory", "ThreeCategory", "DiscountId", "Wifi", "Parking", "Tea", "Room", "Source", "Score");

    private MineRoutes() {
    }

    /** The application record: the dealer's own values, overlaid by what its last application sent. */
    static JsonObject record(State.Dealer d) {
        JsonObject dj = BackendServer.GSON.toJsonTree(d).getAsJsonObject();
        JsonObject o = new JsonObject();
        for (String[] a : AS) {
            o.add(a[0], dj.get(a[a.length - 1]));
        }
        for (String k : SHOP) {
            o.add(k, d._DownShop != null && d._DownShop.has(k) ? d._DownShop.get(k) : null);
        }
        o.addProperty("Source", 2);
        for (Map.Entry<String, JsonElement> e : d.apply == null ? new JsonObject().entrySet() : d.apply.entrySet()) {
            o.add(e.getKey(), e.getValue());
        }
        // Numbers not filled in read as 0 (no store-wide discount chosen: -1), opening hours as
        // empty (the profile screen parses them unchecked); other texts not filled in stay null.
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonNull()) {
                e.setValue(INTS.contains(e.getKey()) ? new JsonPrimitive(e.getKey().equals("DiscountId") ? -1 : 0)
                        : e.getKey().equals("BusinessHours") ? new JsonPrimitive("") : JsonNull.INSTANCE);
            }
        }
        return o;
    }

    /** Sets a dealer field from a record value, converted to the field's type. */
    static void set(State.Dealer d, String name, JsonElement v) throws ReflectiveOperationException {
        Field f = State.Dealer.class.getField(name);
        if (v == null || v.isJsonNull()) {
            f.set(d, f.getType() == String.class ? null : f.get(d));
        } else {
            f.set(d, f.getType() == int.class ? v.getAsInt() : f.getType() == double.class ? v.getAsDouble() : v.getAsString());
        }
    }

    static void register(BackendServer s) {
        final State st = s.state;
        final JsonObject seed = st.seed;
        // The seeded shops' applications: what the dealer record does not hold ("img" = a picture).
        for (JsonElement a : seed.getAsJsonArray("shopApplications")) {
            State.Dealer d = st.dealer(a.getAsJsonObject().get("DealerID").getAsInt());
            d.apply = a.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : d.apply.entrySet()) {
                e.setValue(e.getValue().getAsString().equals("img") ? new JsonPrimitive(RedRoutes.img(s, "img")) : e.getValue());
            }
        }
        s.route("PhysicalDealer/QueryPyDealer", r -> {
            State.Dealer d = st.dealer(r.intParam("DealerID", 0));
            return d == null ? Reply.err2("商家不存在") : Reply.ok2(record(d));
        });
        // Overwrites the record; the dealer's name, address, categories, accounts and shop details follow it.
        s.route("PhysicalDealer/Submit_DealerApply", r -> {
            State.Dealer d = st.dealer(r.intParam("DealerID", 0));
            if (d == null) {
                return Reply.err2("商家不存在");
            }
            String name = r.param("DealerName");
            if (name == null || name.trim().isEmpty()) {
                return Reply.err2("请输入商户名称");
            }
            JsonObject o = record(d);
            for (Map.Entry<String, String> e : r.params.entrySet()) {
                String k = e.getKey();
                o.add(k, INTS.contains(k) ? new JsonPrimitive(r.intParam(k, 0)) : new JsonPrimitive(e.getValue()));
            }
            o.remove("Sign");
            if (r.param("ServicePhone") != null) {
                o.addProperty("ContactPhone", r.param("ServicePhone"));
            }
            d.apply = o;
            for (String[] a : AS) {
                if (!a[0].equals("DealerID") && !a[0].equals("ContactPhone")) {
                    set(d, a[a.length - 1], o.get(a[0]));
                }
            }
            d._DownShop = d._DownShop == null ? new JsonObject() : d._DownShop;
            for (String k : SHOP) {
                if (r.param(k) != null) {
                    d._DownShop.add(k, o.get(k));
                }
            }
            return Reply.ok2(null);
        });
        s.route("Shop/Api/GetAllDiscount", r -> Reply.okCust(seed.get("promotions")));
        // The shop category with this Id.
        s.route("Admin/Api/GetCategory", r -> {
            for (JsonElement c : seed.getAsJsonArray("shopCategories")) {
                if (c.getAsJsonObject().get("Id").getAsInt() == r.intParam("Id", -1)) {
                    return Reply.okCust(Arrays.asList(c));
                }
            }
            return Reply.errCust("没有该类别");
        });
        // Accepted iff the first six digits are a known bank's card prefix.
        s.route("Admin/Api/BankNoIsOk", r -> {
            for (JsonElement b : seed.getAsJsonArray("bankBins")) {
                if (b.getAsJsonObject().get("bankSixNo").getAsString().equals(r.param("bankSixNo"))) {
                    return Reply.okCust(b);
                }
            }
            return Reply.errCust("银行卡不支持");
        });
        // The shop-opening record of a customer account; a text payload when it opened none.
        s.route("Admin/Api/GetShopQrCode", r -> {
            for (State.Dealer d : st.dealers) {
                if (String.valueOf(d.CustomerID).equals(r.param("customerId"))) {
                    return Reply.okCust(Reply.obj("ID", d.ID, "Name", d.Name, "Statu", d.Statu, "signboard", d.signboard,
                            "MerchantName", LeagueRoutes.shopText(d, "MerchantName"), "RegisteTime", d.RegisteTime,
                            "nopass", d.nopass));
                }
            }
            return Reply.okCust("暂无开店记录");
        });
        // What a valid receipt QR text contains (lower case): {AliPayReceiptQR: [...], WxPayReceiptQR: [...]}.
        s.route("PhysicalDealer/VerifyReceiptQR", r -> Reply.ok2(seed.get("receiptQrKeywords")));
        s.route("PhysicalDealer/UploadWxAliQrCode", r -> {
            State.Dealer d = st.dealer(r.intParam("dealerid", 0));
            String ali = r.param("alipay_ReceiptQR"), wx = r.param("wxpay_ReceiptQR");
            if (d == null) {
                return Reply.err2("商家不存在");
            }
            if (ali == null || ali.isEmpty() || wx == null || wx.isEmpty()) {
                return Reply.err2(ali == null || ali.isEmpty() ? "未选择支付宝收钱码" : "未选择微信收钱码");
            }
            d.alipay_ReceiptQR = ali;
            d.wxpay_ReceiptQR = wx;
            if (d.apply != null) {
                d.apply.addProperty("alipay_ReceiptQR", ali);
                d.apply.addProperty("wxpay_ReceiptQR", wx);
            }
            return Reply.ok2(null);
        });
        // Binds the payout Alipay account (or WeChat) after the SMS code sent to the dealer's phone.
        s.route("dealer/SetAli_Wx_Info", r -> {
            State.Dealer d = st.dealer(r.intParam("id", 0));
            if (d == null) {
                return Reply.err2("商家不存在");
            }
            String code = st.smsCodes.get(String.valueOf(d.Phone)), ali = r.param("AliPayNumber"), wx = r.param("WxPayOpenid");
            if (code == null || !code.equals(r.param("Code"))) {
                return Reply.err2("验证码错误");
            }
            if ((ali == null || ali.isEmpty()) && (wx == null || wx.isEmpty())) {
                return Reply.err2("请输入支付宝账号");
            }
            st.smsCodes.remove(d.Phone);
            if (ali != null && !ali.isEmpty()) {
                d.AliPayNumber = ali;
                if (d.apply != null) {
                    d.apply.addProperty("AliPay", ali);
                }
            } else {
                d.WxPayOpenid = wx;
                d.WxPayName = r.param("WxPayName");
            }
            return Reply.ok2(null);
        });
    }
}
