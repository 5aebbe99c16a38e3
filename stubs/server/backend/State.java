// Backend stand-in (the app's backend server cannot be had here): the server's in-memory data.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The shared entities, loaded from /seed.json (one top-level key per kind; other areas read their
 * own keys through {@link #list}). Field names are the Gson keys of the app's beans, so an entity
 * is written into a reply as it is; transient fields (passwords, voucher codes, seed-relative times)
 * are read from the seed but never sent. The server answers one request at a time under this
 * object's lock; the test hooks take the same lock.
 */
public final class State {
    /** Reads transient fields too (they hold what the seed gives but replies must not show). */
    static final Gson SEED = new GsonBuilder().excludeFieldsWithModifiers(Modifier.STATIC).create();
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    public static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    /** The whole seed file, for the areas that keep their own entities under their own keys. */
    public final JsonObject seed;
    public final List<Dealer> dealers;
    public final List<Customer> customers;
    public final List<Payment> payments;
    public final List<Withdrawal> withdrawals;
    public final List<Member> members;
    public final List<CrossBill> crossBills;
    public final List<VerifyOrder> verifyOrders;
    public final List<Cashier> cashiers;
    /** Pop-up messages of temp/GetAppMessage: {categoryId, ID, Title, Content, Link}. */
    public final List<JsonObject> appMessages;
    /** SMS codes sent by dealer/SendPhoneCode, by phone (a test reads them as the SMS would). */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Uploaded files by name, served back at /files/NAME. */
    public final Map<String, byte[]> files = new HashMap<>();
    private int lastId = 10000;

    /** A shop account (the app's DealerInfo / DealerWinfo keys). */
    public static final class Dealer {
        public int ID;
        public String Phone, Name, Applyname, Logo, signboard, QrCode, RegisteTime, SecreteCode;
        /** 1 data not complete, 2 not approved yet, 3 settled. */
        public int Statu, DealerType, CustomerID, Category, SecondCategory, ThreeCategory;
        public String Province, City, Area, Detailaddress, LngLat, ServicePhone;
        public double SurplusMoney, AnnualFee;
        public String AliPayNumber, AliPayName, WxPayOpenid, WxPayName;
        public String BankName, BankNum, BankUserName, BankBranch, bankcity;
        /** Store-wide discount as a fraction (0.85 = 8.5 折); isOpenDiscount 2 on, 1 off. */
        public double IntegralDiscount;
        public int isOpenDiscount;
        public String alipay_ReceiptQR, wxpay_ReceiptQR;
        public double Available_CrossMoney, Limit_CrossMoney, Total_CrossMoney, Surplus_CrossMoney;
        /** Bank application state for PhysicalDealer/GetApplyState (300, 301, 302 failed, 303 open). */
        public int ApplyState;
        /** Why the application did not pass (also the GetApplyState reason when set). */
        public String nopass;
        /** League data: classification, rebate percent. */
        public int classifyId;
        public String DealerClassifyName;
        public double discount;
        /** Shop details (BusinessHours, Wifi, Parking, Tea, Room, DiscountId, ViewCount, Score …). */
        public JsonObject _DownShop;
        /** The shop application record (QueryPyDealer / Submit_DealerApply keys). */
        public transient JsonObject apply;
        /** Login password as the app's login sends it (MD5, lower-case hex). */
        public transient String pwd;
        /** Trade password as the app sends it (MD5, lower-case hex); null = not set. */
        public transient String dealPwd;
    }

    /** A customer of the shops (app user on the buying side). */
    public static final class Customer {
        public int customerId;
        public String nickname, headimg, phone;
    }

    /** Money a customer paid to a shop (DayNewOrderInfos keys). */
    public static final class Payment {
        public int dealerid, customerid;
        /** Day ("yyyyMMdd", as the app parses settle dates) and time ("yyyy-MM-dd HH:mm:ss") of payment. */
        public String settledate, paytime;
        public String nickname, headimg, code, commodityname;
        /** 1,2,3,3001,3002,3003,3005,3101 WeChat; 4,5,4001,4002,4003,4005 Alipay. */
        public int payway;
        public double merchantamount, customercouponmoney, dealerDiscount, totalprice, paymoney, integralbuy;
        public int paystatus = 1, orderstatus = 1, refundState;
        /** 0 shop income, 1 commission. */
        public int orderType;
        public Object spuId;
        transient int daysAgo, minutesAgo;
    }

    /** A withdrawal (AccountRecordInfo keys). */
    public static final class Withdrawal {
        public int id, dealerid;
        public String dealcode;
        public double surplusmoney, takemoney;
        /** 1 Alipay, 2 WeChat, 3 bank card. */
        public int mode;
        public String bankname, accountnumber;
        /** 1 processing, 2 done, 3 failed. */
        public int state = 1;
        public String statereamrk, appleTimeStr, handletimeStr;
        /** 1 from the balance, 2 from the cross-border money. */
        public int kind = 1;
        transient int daysAgo, minutesAgo;
    }

    /** A customer who became a shop's member, and when. */
    public static final class Member {
        public int dealerid, customerid;
        public String time;
        transient int daysAgo, minutesAgo;
    }

    /** A line of the cross-border income bill (CrossBillListInfo keys; CreateTime as "yyyy-MM-ddTHH:mm:ss"). */
    public static final class CrossBill {
        public int ID, DealerD, Ctegory;
        public long orderID;
        public String CtegoryText, Remark, CreateTime;
        public double HandlePrice, DiscountMoney;
        transient int daysAgo, minutesAgo;
    }

    /** A goods voucher order a customer redeems at the shop. */
    public static final class VerifyOrder {
        public int orderId, dealerId, customerid;
        public String commodityname, commodityimg, createTimeStr, usetimeStr;
        public double ordermoney;
        /** -1 unpaid, 1 waiting to be used, 2/3/5 used, 4 refunded. */
        public int orderstatus;
        /** The voucher code the customer shows. */
        public transient String voucher;
        transient int daysAgo, minutesAgo;
    }

    /** A cashier (shop assistant) account. */
    public static final class Cashier {
        public int cashierId, dealerId;
        public String cashierName, phone, signboard;
    }

    private State(JsonObject seed) {
        this.seed = seed;
        dealers = list("dealers", Dealer.class);
        customers = list("customers", Customer.class);
        payments = list("payments", Payment.class);
        withdrawals = list("withdrawals", Withdrawal.class);
        members = list("members", Member.class);
        crossBills = list("crossBills", CrossBill.class);
        verifyOrders = list("verifyOrders", VerifyOrder.class);
        cashiers = list("cashiers", Cashier.class);
        appMessages = list("appMessages", JsonObject.class);
        for (Payment p : payments) {
            p.paytime = ago(p.daysAgo, p.minutesAgo);
            p.settledate = p.paytime.substring(0, 10).replace("-", "");
            p.totalprice = p.totalprice == 0 ? p.merchantamount : p.totalprice;
            p.paymoney = p.paymoney == 0 ? p.merchantamount : p.paymoney;
            p.commodityname = p.commodityname == null ? "扫码付款" : p.commodityname;
            Customer c = customer(p.customerid);
            if (c != null && p.nickname == null) {
                p.nickname = c.nickname;
                p.headimg = c.headimg;
            }
        }
        for (Withdrawal w : withdrawals) {
            w.appleTimeStr = ago(w.daysAgo, w.minutesAgo);
        }
        for (Member m : members) {
            m.time = ago(m.daysAgo, m.minutesAgo);
        }
        for (CrossBill b : crossBills) {
            b.CreateTime = ago(b.daysAgo, b.minutesAgo).replace(' ', 'T');
        }
        for (VerifyOrder o : verifyOrders) {
            o.createTimeStr = ago(o.daysAgo, o.minutesAgo);
            if (o.usetimeStr == null && o.orderstatus != -1 && o.orderstatus != 1) {
                o.usetimeStr = o.createTimeStr;
            }
        }
    }

    static State load() {
        try (Reader in = new InputStreamReader(State.class.getResourceAsStream("/seed.json"), StandardCharsets.UTF_8)) {
            return new State(JsonParser.parseReader(in).getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("Backend stand-in: cannot read /seed.json", e);
        }
    }

    /** The seed's list under key (empty when absent), as new mutable objects of the given class. */
    public <T> List<T> list(String key, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                out.add(SEED.fromJson(e, type));
            }
        }
        return out;
    }

    /** A fresh id, above every seeded one. */
    public synchronized int nextId() {
        return ++lastId;
    }

    public synchronized Dealer dealer(int id) {
        for (Dealer d : dealers) {
            if (d.ID == id) {
                return d;
            }
        }
        return null;
    }

    public synchronized Dealer dealerByPhone(String phone) {
        for (Dealer d : dealers) {
            if (d.Phone != null && d.Phone.equals(phone)) {
                return d;
            }
        }
        return null;
    }

    public synchronized Customer customer(int id) {
        for (Customer c : customers) {
            if (c.customerId == id) {
                return c;
            }
        }
        return null;
    }

    /**
     * Test hook, the customer's side: customer pays the shop now. The shop's balance grows by the
     * amount (its income), and a first payment makes the customer a member of the shop.
     */
    public synchronized Payment addPayment(int dealerId, int customerId, int payway, double money) {
        Payment p = new Payment();
        p.dealerid = dealerId;
        p.customerid = customerId;
        p.payway = payway;
        p.totalprice = p.paymoney = p.merchantamount = money;
        p.paytime = now();
        p.settledate = p.paytime.substring(0, 10).replace("-", "");
        p.code = "P" + p.paytime.replaceAll("\\D", "") + nextId();
        p.commodityname = "扫码付款";
        Customer c = customer(customerId);
        if (c != null) {
            p.nickname = c.nickname;
            p.headimg = c.headimg;
        }
        payments.add(p);
        Dealer d = dealer(dealerId);
        if (d != null) {
            d.SurplusMoney = round(d.SurplusMoney + money);
        }
        boolean known = false;
        for (Member m : members) {
            known |= m.dealerid == dealerId && m.customerid == customerId;
        }
        if (!known) {
            Member m = new Member();
            m.dealerid = dealerId;
            m.customerid = customerId;
            m.time = p.paytime;
            members.add(m);
        }
        return p;
    }

    /** "yyyy-MM-dd HH:mm:ss" of now. */
    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A seed time given relative to now, kept inside the day it names (daysAgo before today). */
    static String ago(int daysAgo, int minutesAgo) {
        LocalDateTime t = LocalDateTime.now().minusDays(daysAgo).minusMinutes(minutesAgo);
        LocalDate day = LocalDate.now().minusDays(daysAgo);
        if (!t.toLocalDate().equals(day)) {
            t = day.atStartOfDay().plusSeconds(1);
        }
        return t.format(TIME);
    }

    /** Page number page (1-based; 0 or less is the first page) of limit rows. */
    public static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(page - 1, 0) * Math.max(limit, 1);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + Math.max(limit, 1), all.size())));
    }

    public static double round(double money) {
        return Math.round(money * 100) / 100.0;
    }

    /** MD5 as the app sends passwords: lower-case hex of the UTF-8 bytes. */
    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
