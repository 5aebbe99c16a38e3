/*
 * Robolectric tests of opening a shop: the web page's bridge calls on ChoseShopTypeActivity,
 * paying the entry fee, the review status screen for each apply state, and uploading WeChat and
 * Alipay receipt QR codes. Bridge methods are called directly on the activity. When one opens
 * another screen, answer() or scan() feeds that screen a RESULT_OK result. The page's JavaScript
 * callbacks are read back as the WebView's last loaded URL. Each test makes its own dealer with
 * Ui.dealer, signs in, and checks what the server state holds afterwards.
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
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.*;
import com.zalrito.mz_seller.widget.photopicker.PhotoPickerActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

import backend.State;

/** J2 opening a shop through the web page's bridge and paying the fee, J3 the review status, J4 receipt QR codes. */
@RunWith(RobolectricTestRunner.class)
public class OpenShopTest {
    /**
     * The application context, used to build intents and reach system services.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Host.deviceRetrofit();
    }

    /**
     * Callbacks into the page appear here too, as "JavaScript:..." URLs, since they are loaded
     * into the same WebView.
     */
    private static String page(Activity a) {
        return shadowOf((WebView) a.findViewById(R.id.web)).getLastLoadedUrl();
    }

    /** The screen the last call of the page opened for a result, answered with this result. */
    private static String answer(Activity a, Class<?> expected, Intent result) {
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        shadowOf(a).receiveResult(next, Activity.RESULT_OK, result);
        Host.settle();
        return page(a);
    }

    @Test
    public void j2ThePagesCallsThenTheFeeLeftUnpaid() throws Exception {
        State.Dealer d = Ui.dealer("Name:'新开小店',Statu:1");
        Host.signIn(d.ID);
        // The page's location and photo calls below run with these permissions already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // The page URL is built from the shop id, and the customer id goes to the page as a
        // cookie.
        Intent in = new Intent(app, ChoseShopTypeActivity.class).putExtra("customerId", d.CustomerID);
        ChoseShopTypeActivity a = Robolectric.buildActivity(ChoseShopTypeActivity.class, in).setup().get();
        String url = "https://mv.shop-portal.example/openShop/dealerDoor?shopId=" + d.ID;
        assertEquals(url, page(a));
        assertTrue(CookieManager.getInstance().getCookie(url).contains("customerId=" + d.CustomerID));

        // The arguments are a callback key ("addr"), province, city and district names, a street
        // address, the three region codes, and "lng,lat".
        a.openLocation("addr", "广东省", "深圳市", "南山区", "科技园路3号", "440000", "440300", "440305", "113.93,22.53");
        String js = answer(a, MapActivity.class, new Intent().putExtra("detailsAdress", "福华路1号").putExtra("codeQu", "440304"));
        // The callback echoes the key and a JSON object that holds the address and district code
        // returned by the map.
        assertTrue(js, js.startsWith("JavaScript:backLocation(\"addr\",\"{") && js.contains("福华路1号") && js.contains("440304"));

        a.h5copy("MZ" + d.ID);
        assertEquals("MZ" + d.ID, ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());

        // A door photo: picked, kept as it is (small), uploaded; the page gets its address.
        a.openPhoto("door");
        // At 2048 bytes the photo is small enough to be uploaded unchanged.
        answer(a, PhotoPickerActivity.class, new Intent().putStringArrayListExtra("SELECTED_PHOTOS",
                new ArrayList<>(Arrays.asList(Ui.file("door.jpg", 2048).getPath()))));
        Host.settle(1000);
        js = page(a);
        // The page is given the uploaded file's address under the test server's /files/ path.
        assertTrue(js, js.startsWith("JavaScript:uploadSuccess(\"door\",\"" + Host.server().url() + "/files/"));

        a.openAppWxAlipayQR("", "");
        js = answer(a, UpLoadWechatAndAliQrActivity.class, new Intent().putExtra("wxqr", "http://wx.png")
                .putExtra("alipayqr", "https://qr.alipay.com/x"));
        assertEquals("JavaScript:returnDoubleQR(\"http://wx.png\",\"https://qr.alipay.com/x\")", js);

        // Called without an id, success only moves on to the payment result screen.
        a.success();
        assertEquals(SetUpShopPaySusV2Activity.class.getName(), Ui.next(a));

        // The fee: 600.00 by Alipay, which answers unpaid here; the application's status opens instead.
        a.success(String.valueOf(d.ID));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertTrue(Host.screenText(pay.getWindow().getDecorView()).contains("个人商户入驻\n"));
        // Alipay is chosen first, then pay is pressed.
        click(pay.findViewById(R.id.ll_ali));
        click(pay.findViewById(R.id.ll_pay));
        Host.settle(1500);
        // The unpaid answer closes this screen and opens the status screen for the application
        // instead.
        assertTrue(a.isFinishing());
        Activity status = Host.follow(a);
        assertTrue(status instanceof SetUpShopRateActivity);
        assertEquals("新开小店", text(status, R.id.tv_name));

        a.onBackPressed();
        // Pressing back on this screen calls the page's backOK.
        assertEquals("JavaScript:backOK()", page(a));
    }

    @Test
    public void j3ReviewStatusByApplyState() {
        // Each row is an apply state and the status text it should show; 302 shows the dealer's
        // rejection reason.
        Object[][] states = {{300, "您申请的店铺正在审核中，请耐心等待。"}, {302, "门脸图不清晰"}, {303, "开店成功，马上张贴喵掌二维码开始赚钱。"}};
        for (Object[] s : states) {
            // A new dealer is made for each state so the iterations do not share an application.
            State.Dealer d = Ui.dealer("Name:'审核小店',nopass:'门脸图不清晰',RegisteTime:'2024-05-01 10:00:00',"
                    + "ApplyState:" + s[0]);
            Host.signIn(d.ID);
            Intent in = new Intent(app, SetUpShopRateActivity.class).putExtra("customerId", d.CustomerID);
            Activity a = Robolectric.buildActivity(SetUpShopRateActivity.class, in).setup().get();
            Host.settle();
            assertEquals("审核小店|提交时间2024-05-01 10:00:00|" + s[1], Ui.texts(a, R.id.tv_name, R.id.tv_time, R.id.tv_rate_statu));
            // 302: "open again" opens the web page for this customer; 303: the app download link.
            View again = a.findViewById(R.id.btn_setup);
            View download = a.findViewById(R.id.ll_download);
            assertEquals(s[0].equals(302), again.getVisibility() == View.VISIBLE);
            assertEquals(s[0].equals(303), download.getVisibility() == View.VISIBLE);
            if (!s[0].equals(300)) {
                click(s[0].equals(302) ? again : download);
                Intent next = shadowOf(a).getNextStartedActivity();
                // For 302, the check joins the started class with the customerId it carries; for
                // 303, it compares the started intent's data string with the download link.
                assertEquals(s[0].equals(302) ? ChoseShopTypeActivity.class.getName() + d.CustomerID
                        : "http://img.download.example/dealer.apk", s[0].equals(302)
                        ? next.getComponent().getClassName() + next.getIntExtra("customerId", 0) : next.getDataString());
            }
        }
        // Customer id 1 is expected to have no application, so the screen only shows the no-record
        // toast.
        Intent none = new Intent(app, SetUpShopRateActivity.class).putExtra("customerId", 1);
        Robolectric.buildActivity(SetUpShopRateActivity.class, none).setup();
        Host.settle();
        assertEquals("暂无开店记录", Host.lastToast());
    }

    private static Activity screen() {
        // isMine = 1 makes the screen upload the codes itself and return the result, not hand them
        // back to a page.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), UpLoadWechatAndAliQrActivity.class).putExtra("isMine", 1);
        Activity a = Robolectric.buildActivity(UpLoadWechatAndAliQrActivity.class, in).setup().get();
        Host.settle();
        return a;
    }

    /** Taps a slot; the scanner opens and reads this text. */
    private static void scan(Activity a, int slot, String text) {
        click(a, slot);
        Intent scanner = shadowOf(a).getNextStartedActivity();
        assertEquals(QrTestActivity.class.getName(), scanner.getComponent().getClassName());
        assertEquals(1, scanner.getIntExtra("upload", 0));
        shadowOf(a).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result", text));
        Host.settle();
    }

    /** A shop of the test's own, signed in, its camera allowed. */
    private static State.Dealer qrShop() {
        State.Dealer d = Ui.dealer("Name:'收款小店'");
        Host.signIn(d.ID);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        return d;
    }

    @Test
    public void j4ScanBothCodesAndUpload() {
        State.Dealer d = qrShop();
        Activity a = screen();
        click(a, R.id.btnCommit);
        // The WeChat slot is checked before Alipay, so an empty screen reports the missing WeChat
        // code first.
        assertEquals("未选择微信收钱码", Host.lastToast());
        scan(a, R.id.ivUpLaodWechat, "wxp://f2f0Receipt");
        click(a, R.id.btnCommit);
        assertEquals("未选择支付宝收钱码", Host.lastToast());
        // The upper-case Alipay text is accepted and stored exactly as scanned.
        scan(a, R.id.ivUpLaodAli, "HTTPS://QR.ALIPAY.COM/FKX0Receipt");
        click(a, R.id.btnCommit);
        Host.settle();
        assertEquals("上传成功", Host.lastToast());
        assertTrue(a.isFinishing());
        assertEquals("HTTPS://QR.ALIPAY.COM/FKX0Receipt", d.alipay_ReceiptQR);
        // The WeChat code went up as a regenerated picture; its address is what the shop now holds.
        String url = d.wxpay_ReceiptQR;
        // The file name after the last '/' must exist in the server's files with some content.
        assertTrue(Host.server().state.files.get(url.substring(url.lastIndexOf('/') + 1)).length > 0);
        // The screen's result hands back the same WeChat address under "wxqr".
        assertEquals(url, shadowOf(a).getResultIntent().getStringExtra("wxqr"));
    }

    @Test
    public void scannedTextsAreCheckedAgainstTheServersKeywords() {
        State.Dealer d = qrShop();
        // The server has no keyword lists for a while.
        JsonObject seed = Host.server().state.seed;
        // The seed is shared server state, so the keyword list is restored in finally even if the
        // assertion fails.
        JsonElement words = seed.remove("receiptQrKeywords");
        try {
            scan(screen(), R.id.ivUpLaodWechat, "wxp://f2f0Receipt");
            assertEquals("未请求到数据，请重新进入此页面", Host.lastToast());
        } finally {
            seed.add("receiptQrKeywords", words);
        }

        Activity a = screen();
        // Alipay text scanned into the WeChat slot is rejected, and the reverse is rejected too.
        scan(a, R.id.ivUpLaodWechat, "https://qr.alipay.com/fkx0");
        assertEquals("微信二维码错误，请重新上传", Host.lastToast());
        scan(a, R.id.ivUpLaodAli, "wxp://f2f0Receipt");
        assertEquals("支付宝二维码错误，请重新上传", Host.lastToast());

        // Both right, but the shop is not approved yet: nothing is uploaded.
        RuntimeEnvironment.getApplication().getSharedPreferences("Info", 0).edit().putInt("shopState", 2).commit();
        Activity blocked = screen();
        scan(blocked, R.id.ivUpLaodWechat, "wxp://f2f0Receipt");
        scan(blocked, R.id.ivUpLaodAli, "https://qr.alipay.com/fkx0");
        click(blocked, R.id.btnCommit);
        assertEquals("商户未通过，功能暂不可使用", Host.lastToast());
        // The blocked commit leaves the dealer with no WeChat code stored.
        assertNull(d.wxpay_ReceiptQR);
    }
}
