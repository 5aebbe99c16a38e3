/*
 * Robolectric tests that drive the shop profile screens, the settlement card screen and the map
 * address picker against a backend whose State holds the dealer records. Each test makes its own
 * dealer with Ui.shop, so changing it touches no other test's data. The profile test opens each
 * sub-screen with Ui.open, hands the child's result back with Ui.back so the parent updates, then
 * submits and checks what the server stored. The map test installs the Places geocoder shadow,
 * fills its known names before the activity starts, and grants location permissions with a faked
 * last GPS fix.
 */
package com.zalrito.mz_seller.mine;

import static com.zalrito.mz_seller.Host.click;
import static com.zalrito.mz_seller.Host.text;
import static com.zalrito.mz_seller.mine.Ui.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.State;

/** J1 the shop profile and its sub-screens, J5 the settlement card, J6 the address on a map. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Runs before every test, ahead of any activity being built or any request being made.
     */
    @Before
    public void setUp() throws Exception {
        Host.deviceRetrofit();
    }

    /**
     * Signs in before building the activity so its first load is for this dealer, and settles
     * afterwards so the loaded values are in the views when the caller reads them.
     */
    static UserInfoActivity profile(State.Dealer d) {
        Host.signIn(d.ID);
        UserInfoActivity a = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        Host.settle();
        return a;
    }

    @Test
    public void j1EditTheProfileThroughItsScreensAndSubmit() {
        // Ui.shop leaves the door photo and the food licence unset, so they are added here and
        // checked after submit to show each is sent back unchanged.
        State.Dealer d = Ui.shop();
        d.signboard = "door.png";
        d.apply.addProperty("FoodserviceLicense", "food.png");
        UserInfoActivity a = profile(d);
        // texts joins the views in the order of the ids, so the expected string follows the same
        // order: name, address, style, discount, Alipay account, phone.
        assertEquals("资料小馆|世纪大道2号|中餐|全场9折|zhou8@example.com|4008005678", texts(a, R.id.et_shop_name,
                R.id.tv_shop_adress, R.id.tv_shop_style, R.id.tv_zk, R.id.tv_ali_account, R.id.et_phone));

        // View-only screens: door photo, licence with the merchant name, ID card with its number.
        assertEquals("点击查看门脸图", text(open(a, R.id.ll_door_pic), R.id.tv_desc));
        // The licence screen shows MerchantName from the shop's _DownShop details.
        assertEquals("资料餐饮有限公司", text(open(a, R.id.ll_yyzz), R.id.et_shop_all_name));
        // The ID card screen shows PINcodes from the dealer's application record.
        assertEquals("440305199001011234", text(open(a, R.id.ll_person_idcard), R.id.et_card_id));

        Activity intro = open(a, R.id.ll_other_remark);
        assertEquals("老店", text(intro, R.id.et_intro));
        // The intro is cleared first so that saving hits the empty check; the screen stays open
        // and the second save uses the same screen.
        type(intro, R.id.et_intro, "");
        tap(intro, "保存");
        assertEquals("请填写商家介绍", Host.lastToast());
        type(intro, R.id.et_intro, "三十年老店");
        tap(intro, "保存");
        // Without handing the result back, the parent's label would not change from its loaded
        // value.
        back(a, intro);
        assertEquals("已填写简介", text(a, R.id.tv_other_remark));

        // Opening hours: Monday to Saturday, 10:00 to 22:30, picked on the wheels.
        Activity hours = open(a, R.id.ll_yysj);
        // The day label starts from the first part of the BusinessHours that Ui.shop set.
        assertEquals("周一至周五", text(hours, R.id.tv_day));
        click(hours, R.id.rl_day);
        Dialog days = ShadowDialog.getLatestDialog();
        // Index 5 on the day wheel gives the Monday-to-Saturday range that the assertion at the
        // end of this block expects.
        Ui.wheel(days, R.id.two_wheelview, 5);
        click(days.findViewById(R.id.pd_ok2));
        click(hours, R.id.rl_house);
        Dialog times = ShadowDialog.getLatestDialog();
        // The indices 10, 22 and 2 on the first, third and fourth wheels give the 10时, 22时 and 30分
        // in the expected text; the second wheel is left at 0分.
        Ui.wheel(times, R.id.wheelview1, 10);
        Ui.wheel(times, R.id.wheelview3, 22);
        Ui.wheel(times, R.id.wheelview4, 2);
        click(times.findViewById(R.id.pd_ok2));
        assertEquals("周一至周六|10时0分至22时30分", texts(hours, R.id.tv_day, R.id.tv_house));
        tap(hours, "保存");
        back(a, hours);

        Activity more = open(a, R.id.ll_other_severce);
        // Tapping the private-room option turns Room on, and the submit check later reads it as
        // the first digit of the service flags.
        tap(more, "有包厢");
        tap(more, "保存");
        back(a, more);
        assertEquals("已选择附加服务", text(a, R.id.tv_other_severce));

        // J5: the settlement card, checked by the server's bank list.
        Activity card = open(a, R.id.ll_payee_acount);
        // The card number field is prefilled with the dealer's BankNum from Ui.shop.
        assertEquals("6225880000000002", text(card, R.id.et_card_id));
        type(card, R.id.et_card_id, "6222021234567894");
        tap(card, "提交");
        back(a, card);

        type(a, R.id.et_shop_name, "资料大馆");
        click(a, R.id.btn_commit);
        assertEquals("修改成功", Host.lastToast());
        // Advancing the main looper by 1.3 s lets the screen finish after its success toast; the
        // finish is only asserted after this wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(a.isFinishing());
        assertEquals("资料大馆|6222021234567894|三十年老店", d.Name + "|" + d.BankNum + "|" + d.apply.get("DetailIntro").getAsString());
        // The door photo and the food licence are sent each as itself.
        assertEquals("door.png|food.png", d.signboard + "|" + d.apply.get("FoodserviceLicense").getAsString());
        JsonObject shop = d._DownShop;
        // The flags are joined as Room, Parking, Tea, Wifi; Ui.shop gave 0, 0, 0, 1 and the room
        // was switched on, so the result is "1001".
        assertEquals("周一至周六 10时0分至22时30分|1001", shop.get("BusinessHours").getAsString() + "|" + shop.get("Room")
                + shop.get("Parking") + shop.get("Tea") + shop.get("Wifi"));
        // What the server returns next shows the new values.
        UserInfoActivity again = profile(d);
        assertEquals("资料大馆|已选择", texts(again, R.id.et_shop_name, R.id.tv_yysj));
    }

    /**
     * Each case starts from its own complete shop, so exactly one item is missing when commit is
     * pressed.
     */
    @Test
    public void submitChecksShowTheirMessagesAndSendNothing() throws Exception {
        UserInfoActivity a = profile(Ui.shop());
        type(a, R.id.et_shop_name, "");
        click(a, R.id.btn_commit);
        assertEquals("请输入商户名称", Host.lastToast());
        // Each shop's record lacks one thing: a dealer field, or a key of its application or shop details.
        String[][] cases = {{"LngLat", "请定位详细地址"}, {"ProvinceCode", "地区选择有误，请重新选择"},
            {"BankUserName", "请先上传银行卡信息"}, {"AliPayNumber", "请填写支付宝账号"},
            {"DetailIntro", "请填写商户简介"}, {"DiscountId", "请选择全场折扣"}};
        for (String[] c : cases) {
            State.Dealer d = Ui.shop();
            // Because of &&, the shop details are only tried when the application record had no
            // such key. If neither has it, the name must be a public field of State.Dealer, set to
            // null by reflection. For example, ProvinceCode is removed from apply, DiscountId from
            // _DownShop, and LngLat and BankUserName are nulled as fields.
            if (d.apply.remove(c[0]) == null && d._DownShop.remove(c[0]) == null) {
                State.Dealer.class.getField(c[0]).set(d, null);
            }
            click(profile(d), R.id.btn_commit);
            assertEquals(c[1], Host.lastToast());
            // The application never gains DealerName here, which the test takes to mean that
            // nothing was submitted.
            assertFalse(d.apply.has("DealerName"));
        }
    }

    /**
     * The card screen is built on its own without signing in. The cases run one after another on
     * the same screen, each replacing both fields before tapping submit.
     */
    @Test
    public void j5SettlementCardChecksAndTheServersBankList() {
        Activity card = Robolectric.buildActivity(GatheringMessageActivity.class).setup().get();
        // The third number differs from the second only in its last digit and is refused as
        // malformed. The fourth passes the local checks and is refused as unsupported.
        String[][] cases = {{"", "", "请输入银行卡号"}, {"6222021234567894", "", "请输入该银行卡持卡人姓名"},
            {"6222021234567895", "周八", "请输入正确银行卡号"}, {"4111111111111111", "周八", "银行卡不支持"}};
        for (String[] c : cases) {
            type(card, R.id.et_card_id, c[0]);
            type(card, R.id.et_card_name, c[1]);
            tap(card, "提交");
            assertEquals(c[2], Host.lastToast());
        }
        // No case succeeded, so the screen is still open.
        assertFalse(card.isFinishing());
    }

    /** The device's geocoder, knowing a few places by name. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Maps a place name, matched exactly, to its latitude and longitude; the test fills it
         * before starting the map screen.
         */
        static final Map<String, double[]> KNOWN = new HashMap<>();

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected void getFromLocationName(String name, int max, Geocoder.GeocodeListener listener) {
            List<Address> found = new ArrayList<>();
            if (KNOWN.containsKey(name)) {
                Address a = new Address(Locale.CHINA);
                a.setLatitude(KNOWN.get(name)[0]);
                a.setLongitude(KNOWN.get(name)[1]);
                found.add(a);
            }
            listener.onGeocode(found);
        }
    }

    @Test
    @Config(shadows = Places.class)
    public void j6PickRegionAndDetailAddress() {
        // The keys are the strings the screen is expected to look up: city plus district, and city
        // plus detail address.
        Places.KNOWN.put("深圳市南山区", new double[]{22.53, 113.93});
        Places.KNOWN.put("深圳市海德三道8号", new double[]{22.52, 113.94});
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        // The faked last GPS fix gives the screen a location to read, because the permissions were
        // granted just above.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(22.5);
        here.setLongitude(113.9);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Intent in = new Intent(app, MapActivity.class).putExtra("Province", "广东省").putExtra("City", "深圳市")
                .putExtra("Area", "福田区").putExtra("detailaddress", "");
        MapActivity a = Robolectric.buildActivity(MapActivity.class, in).setup().get();
        Host.settle();
        // The region passed in the intent is shown, yet confirming is still refused until a region
        // is picked on the wheels.
        assertEquals("广东省-深圳市-福田区", text(a, R.id.tv_adress));
        tap(a, "确定");
        assertEquals("请先选择省市区", Host.lastToast());

        click(a, R.id.ll_adress);
        Dialog d = ShadowDialog.getLatestDialog();
        // Wheel indices 4, 1 and 2 pick the province, city and district that the next assertion
        // shows.
        Ui.wheel(d, R.id.wheelview_sheng, 4);
        Ui.wheel(d, R.id.wheelview_shi, 1);
        Ui.wheel(d, R.id.wheelview_qu, 2);
        click(d.findViewById(R.id.pd_ok2));
        Host.settle();
        assertEquals("广东省-深圳市-南山区", text(a, R.id.tv_adress));
        LatLng centre = ((MapView) a.findViewById(R.id.map)).getMap().getCameraPosition().target;
        // The map centre is the KNOWN entry for the picked district, so the district name was
        // geocoded and the camera moved there.
        assertEquals("22.53,113.93", centre.latitude + "," + centre.longitude);
        tap(a, "确定");
        assertEquals("详细地址不能为空", Host.lastToast());

        // The typed address is looked up when the keyboard closes (the screen grows back).
        type(a, R.id.et_adress, "海德三道8号");
        View root = a.findViewById(R.id.rootview);
        // Shrinking the root to 10 px and then restoring the display height mimics the keyboard
        // opening and then closing.
        root.layout(0, 0, root.getWidth(), 10);
        root.layout(0, 0, root.getWidth(), a.getWindowManager().getDefaultDisplay().getHeight());
        Host.settle();
        tap(a, "确定");
        assertTrue(a.isFinishing());
        Intent out = shadowOf(a).getResultIntent();
        // The result's latlng is longitude first, taken from the KNOWN entry for the detail
        // address, followed by the region names and their codes.
        assertEquals("海德三道8号|113.94,22.52|广东省|深圳市|南山区|440000|440300|440305", Ui.extras(out, "detailsAdress",
                "latlng", "Province", "City", "Area", "codeSheng", "codeShi", "codeQu"));
    }
}
