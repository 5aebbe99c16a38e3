/*
 * Drives the seller app's red-packet screens end to end under Robolectric against an in-process
 * backend, then checks what the server holds. Two shadows change the environment: Places answers
 * every geocoding request with a set place name and records the point asked about, and Parcelling
 * sends every started intent through a Parcel before the launch. The helpers type text, supply
 * picked photos and run the map screen. Each test chains them in the order the screens require:
 * fill the form, pick pictures, pick a range, submit, then pay. Before each test the server is
 * obtained, the app's client is set up and dealer 1001 signs in.
 */
package com.zalrito.mz_seller.red;

import static com.zalrito.mz_seller.Host.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Instrumentation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.text.Selection;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.CreateRedActivity;
import com.zalrito.mz_seller.activity.MainActivity;
import com.zalrito.mz_seller.activity.PayRedBagActivity;
import com.zalrito.mz_seller.activity.RedBagManageActivity;
import com.zalrito.mz_seller.activity.RedDetailActivity;
import com.zalrito.mz_seller.activity.RedLocationActivity;
import com.zalrito.mz_seller.widget.photopicker.PhotoPicker;
import com.zalrito.mz_seller.widget.photopicker.PhotoPickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.BackendServer;
import backend.RedRoutes;
import backend.State;

/** F2, F3: create a red packet (content, pictures, range on the map), upload, pay; its input checks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CreateRedTest.Places.class, CreateRedTest.Parcelling.class})
public class CreateRedTest {
    /** The geocoding service: the place it names for any point, and the last point asked about. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static, so it outlives a test; range sets it before the map screen looks up its address.
         */
        static String name;
        /**
         * Latitude and longitude of the latest lookup, or null before any lookup has happened.
         */
        static double[] asked;

        @Implementation
        protected static boolean isPresent() {
            // Reporting the service as present lets code that checks isPresent go on to ask for
            // addresses.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            // Recorded so range can check that the point the map returns is the one that was
            // looked up.
            asked = new double[]{lat, lng};
            // The result is always one address, whatever max is. Its name comes from Places.name
            // and its coordinates echo the query.
            Address a = new Address(Locale.CHINA);
            a.setFeatureName(name);
            a.setLatitude(lat);
            a.setLongitude(lng);
            return Collections.singletonList(a);
        }

        @Implementation
        protected void getFromLocation(double lat, double lng, int max, Geocoder.GeocodeListener l) {
            // The listener form answers synchronously by delegating, so both lookup paths give the
            // same address and both record asked.
            l.onGeocode(getFromLocation(lat, lng, max));
        }
    }

    /** startActivity hands the system a parcelled copy of the intent, as on a device. */
    @Implements(Instrumentation.class)
    public static class Parcelling extends ShadowInstrumentation {
        @Implementation
        @Override
        protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder thread, IBinder token,
                Activity target, Intent intent, int requestCode, Bundle options) {
            // The launched screen gets the copy read back from the parcel, not the caller's
            // object, so only what survives parcelling reaches it.
            Parcel p = Parcel.obtain();
            intent.writeToParcel(p, 0);
            // The position must be rewound to 0, or createFromParcel would read from the end of
            // the written data.
            p.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(p);
            p.recycle();
            return super.execStartActivity(who, thread, token, target, copy, requestCode, options);
        }
    }

    /** A 1x1 PNG. */
    static final byte[] PNG = java.util.Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4ceIEAAS0AlkWLoFAAAAAAElFTkSuQmCC");

    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        // Order matters: the backend first, then the app's client setup, then sign-in as dealer
        // 1001, whose balance and packets the tests read.
        server = Host.server();
        Host.deviceRetrofit();
        Host.signIn(1001);
    }

    /** Runs the main looper until the server holds n files (uploads go one by one), and a little after. */
    void untilFiles(int n) {
        // Polls for at most 100 rounds of 50 ms of looper time and stops early once n files exist;
        // it never fails by itself, so callers assert the count.
        for (int i = 0; i < 100 && server.state.files.size() < n; i++) {
            Host.settle(50);
        }
        // One more settle lets the app handle the response to the last upload.
        Host.settle();
    }

    /** Types at the cursor, as the keyboard does. */
    static void type(Activity a, int id, String s) {
        EditText et = a.findViewById(id);
        // Moving the cursor to the end and inserting into the Editable sends the text through the
        // field's input filters, as typed keys would.
        Selection.setSelection(et.getText(), et.length());
        et.getText().insert(et.length(), s);
    }

    /** Pictures on the device, handed back by the photo picker as the user's choice. */
    static void pick(CreateRedActivity create, String... names) throws Exception {
        ViewGroup grid = create.findViewById(R.id.goods_drag_view);
        // Clicks the grid's last cell, the one that opens the picker.
        grid.getChildAt(grid.getChildCount() - 1).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(create).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The picker is launched with a limit of six photos.
        assertEquals(6, picker.intent.getIntExtra("MAX_COUNT", 0));
        ArrayList<String> paths = new ArrayList<>();
        for (String n : names) {
            File f = new File(create.getCacheDir(), n);
            // Real PNG bytes are written so that uploads carry content the server can later
            // compare byte for byte.
            Files.write(f.toPath(), PNG);
            paths.add(f.getPath());
        }
        // Delivers the picker's RESULT_OK with the file paths to the create screen, as if the user
        // had chosen them.
        shadowOf(create).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
    }

    /** Picks the range on the map screen around the device's fix; returns the point it gave back. */
    static double[] range(CreateRedActivity create, String place) {
        Context app = RuntimeEnvironment.getApplication();
        // Location permissions are granted before the fix is simulated, so the map screen can read
        // it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(113.93);
        fix.setTime(System.currentTimeMillis());
        // The device fix is 22.54, 113.93; the checks below compare the returned point with it.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Set before the map opens, so its address lookup returns this name.
        Places.name = place;
        create.findViewById(R.id.tv_distance).performClick();
        ShadowActivity.IntentForResult req = shadowOf(create).getNextStartedActivityForResult();
        // Robolectric does not launch started activities, so the map screen is built from the
        // intent the create screen sent.
        RedLocationActivity map = Robolectric.buildActivity(RedLocationActivity.class, req.intent).setup().get();
        Host.settle();
        assertEquals(place, text(map, R.id.tv_address));
        assertEquals(View.VISIBLE, map.findViewById(R.id.ll_center).getVisibility());
        map.findViewById(R.id.tv_ok).performClick();
        Host.settle(50);
        Intent back = shadowOf(map).getResultIntent();
        // Both default to 0 when an extra is missing, which then fails the latitude checks below.
        double[] point = {back.getDoubleExtra("mLatitude", 0), back.getDoubleExtra("mLongitude", 0)};
        // The point returned is the one the address was found for, near the fix.
        assertEquals(Places.asked[0], point[0], 1e-9);
        // Within 0.01 degrees of the fix latitude.
        assertEquals(22.54, point[0], 0.01);
        // Hands the map's result code and intent back to the create screen as its activity result.
        shadowOf(create).receiveResult(req.intent, shadowOf(map).getResultCode(), back);
        return point;
    }

    @Test
    public void aPacketCreatedAndPaidFromTheBalanceIsListedAndShown() throws Exception {
        // The server's live dealer record, so later reads of SurplusMoney see the payment.
        State.Dealer d = server.state.dealer(1001);
        double balance = d.SurplusMoney;
        int files = server.state.files.size();
        RedBagManageActivity list = Robolectric.buildActivity(RedBagManageActivity.class).setup().get();
        Host.settle();
        list.findViewById(R.id.tv_create_red).performClick();
        CreateRedActivity create = (CreateRedActivity) Host.follow(list);
        type(create, R.id.et_bag_price, "12.5");
        type(create, R.id.et_bag_num, "5");
        type(create, R.id.et_content, "午市");
        // The emoji is typed between the two pieces of text but is missing from the expected
        // content, so the field drops it.
        type(create, R.id.et_content, "\uD83D\uDE00");
        type(create, R.id.et_content, "进店抢红包");
        assertEquals("午市进店抢红包", text(create, R.id.et_content));
        // Seven characters are kept and the counter reads 93; the emoji adds nothing to it.
        assertEquals("93", text(create, R.id.tv_lenth));
        pick(create, "dish1.png", "dish2.png");
        double[] point = range(create, "海岸城");
        assertEquals("已选择", text(create, R.id.tv_distance));

        create.findViewById(R.id.tv_commiit).performClick();
        // Two pictures mean two uploads before the pay screen opens.
        untilFiles(files + 2);
        // Both pictures went up, one after the other, and the server keeps them.
        assertEquals(files + 2, server.state.files.size());
        PayRedBagActivity pay = (PayRedBagActivity) Host.follow(create);
        // The pay button shows the 12.5 total typed on the create screen.
        assertEquals("确认支付 ¥12.5元", text(pay, R.id.tv_pay_red));
        pay.findViewById(R.id.tv_pay_red).performClick();
        View pin = ShadowDialog.getLatestDialog().findViewById(R.id.pop_pay_keyboard);
        // Six taps on the key in row 1, column 2 of the keypad enter a six-digit PIN.
        for (int i = 0; i < 6; i++) {
            ((ViewGroup) ((ViewGroup) pin).getChildAt(1)).getChildAt(2).performClick();
        }
        // Polls until the server balance changes, at most 100 rounds of 50 ms.
        for (int i = 0; i < 100 && d.SurplusMoney == balance; i++) {
            Host.settle(50);
        }
        Host.settle();
        assertEquals("红包创建成功", Host.lastToast());
        assertEquals(balance - 12.5, d.SurplusMoney, 1e-9);
        List<RedRoutes.Packet> all = RedRoutes.packets(server);
        // The new packet is the last one in the server's list.
        RedRoutes.Packet p = all.get(all.size() - 1);
        assertEquals("午市进店抢红包", p.title);
        assertEquals(5, p.totalNum);
        assertEquals(point[0], p.lat, 1e-9);
        assertEquals(point[1], p.lng, 1e-9);
        // Image URLs are stored joined by "|": two pictures give two parts.
        assertEquals(2, p.images.split("\\|").length);
        for (String url : p.images.split("\\|")) {
            // Removing the server URL plus "/files/" leaves the key under which the server stored
            // each upload.
            assertArrayEquals(PNG, server.state.files.get(url.substring((server.url() + "/files/").length())));
        }

        // Two seconds of main-looper time pass so the pay screen moves on to the list screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RedBagManageActivity after = (RedBagManageActivity) Host.follow(pay);
        String shown = Host.screenText(after.getWindow().getDecorView());
        // The new packet must come before the backend's existing packet in the visible text.
        assertTrue(shown, shown.indexOf("午市进店抢红包") < shown.indexOf("开业大酬宾"));
        ViewGroup rows = after.findViewById(R.id.rv_red_bag);
        // The first row is the newest packet and opens its detail screen.
        rows.getChildAt(0).findViewById(R.id.rl_detail).performClick();
        RedDetailActivity detail = (RedDetailActivity) Host.follow(after);
        shown = Host.screenText(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("午市进店抢红包") && shown.contains("红包派发中"));
        // The app opened again: Home shows the lower balance.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(1500);
        View header = ((ViewGroup) main.findViewById(R.id.rv_home_list)).getChildAt(0);
        // Locale.ROOT keeps the decimal point a dot in the expected two-decimal balance.
        assertEquals(String.format(Locale.ROOT, "%.2f", balance - 12.5),
                ((TextView) header.findViewById(R.id.tv_mine_money)).getText().toString());
    }

    @Test
    public void alipayLeftUnpaidSaysPaymentFailedAndHandsNothingOut() {
        State.Dealer d = server.state.dealer(1001);
        double balance = d.SurplusMoney;
        int packets = RedRoutes.packets(server).size();
        // The pay screen is built directly, with the extras the create screen would pass under the
        // keys it reads.
        Bundle b = new Bundle();
        b.putDouble("redMoney", 8.8);
        b.putString("redTitle", "支付宝红包");
        b.putInt("redCount", 4);
        b.putDouble("mLatitude", 22.54);
        b.putDouble("mLongitude", 113.93);
        b.putStringArrayList("imageList", new ArrayList<>(Arrays.asList("u1", "u2")));
        PayRedBagActivity pay = Robolectric.buildActivity(PayRedBagActivity.class, new Intent().putExtras(b)).setup().get();
        Host.settle();
        // Selects Alipay instead of the balance before paying.
        pay.findViewById(R.id.rl_pay_ali).performClick();
        Host.settle(50);
        pay.findViewById(R.id.tv_pay_red).performClick();
        // Waits for any toast, at most 100 rounds of 50 ms.
        for (int i = 0; i < 100 && Host.lastToast() == null; i++) {
            Host.settle(50);
        }
        assertEquals("支付失败", Host.lastToast());
        // On failure no screen is started.
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(balance, d.SurplusMoney, 1e-9);
        // The server keeps the order, waiting for payment; the list leaves it out.
        RedRoutes.Packet p = RedRoutes.packets(server).get(packets);
        assertEquals("u1|u2", p.images);
        assertEquals(0, p.status);
    }

    @Test
    public void eachInputCheckShowsItsMessageAndSendsNothing() throws Exception {
        int packets = RedRoutes.packets(server).size();
        int files = server.state.files.size();
        CreateRedActivity create = Robolectric.buildActivity(CreateRedActivity.class).setup().get();
        View next = create.findViewById(R.id.tv_commiit);
        // Each step names what to change and the message expected next. Changes build up on one
        // screen, so a check is reached only once all earlier ones pass. Price 201 passes the
        // amount check but stops at the empty count. After a range is picked, 201 with 10 packets
        // hits the 200 cap. Then 0.9 over 10 packets is 0.09, below the 0.1 minimum.
        String[][] steps = {
                {null, "请输入内容"},
                {"content", "请选择图片"},
                {"pictures", "请输入金额"},
                {"0", "请输入金额"},
                {"201", "请输入红包个数"},
                {"count 0", "请输入红包个数"},
                {"count 10", "请选择红包范围"},
                {"range", "红包金额不可大于200元"},
                {"0.9", "单个红包金额不可低于0.1元"},
        };
        for (String[] step : steps) {
            // The null step changes nothing and submits the empty form.
            String what = step[0] == null ? "" : step[0];
            if (what.equals("content")) {
                type(create, R.id.et_content, "试试");
            } else if (what.equals("pictures")) {
                pick(create, "a.png");
            } else if (what.equals("range")) {
                range(create, "科技园");
            } else if (what.startsWith("count ")) {
                ((EditText) create.findViewById(R.id.et_bag_num)).setText("");
                type(create, R.id.et_bag_num, what.substring(6));
            } else if (!what.isEmpty()) {
                ((EditText) create.findViewById(R.id.et_bag_price)).setText("");
                type(create, R.id.et_bag_price, what);
            }
            // Reset so a toast from an earlier step cannot satisfy this step's assertion.
            ShadowToast.reset();
            next.performClick();
            Host.settle(100);
            // The step label is the assertion message, which names the failing step.
            assertEquals(step[0], step[1], Host.lastToast());
        }
        // 200 yuan in 2000 packets of 0.1 is allowed.
        ((EditText) create.findViewById(R.id.et_bag_price)).setText("200");
        ((EditText) create.findViewById(R.id.et_bag_num)).setText("2000");
        next.performClick();
        untilFiles(files + 1);
        assertEquals(PayRedBagActivity.class.getName(),
                shadowOf(create).getNextStartedActivity().getComponent().getClassName());
        // Submitting uploads the picture and opens the pay screen, but the server gets no packet
        // until payment.
        assertEquals(packets, RedRoutes.packets(server).size());
        assertEquals(files + 1, server.state.files.size());
    }

    /** Where the media store keeps an image. */
    static String path(ContentResolver media, Uri image) {
        // Reads the DATA column of the image's single row; try-with-resources closes the cursor.
        try (Cursor c = media.query(image, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void thePickerKeepsItsCheckAndTheCameraPhotoWhenRecreatedBehindTheCamera() throws Exception {
        CreateRedActivity create = Robolectric.buildActivity(CreateRedActivity.class).setup().get();
        ViewGroup drag = create.findViewById(R.id.goods_drag_view);
        // Opens the picker from the create screen and captures its launch intent.
        drag.getChildAt(drag.getChildCount() - 1).performClick();
        Intent in = shadowOf(create).getNextStartedActivityForResult().intent;
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues shot = new ContentValues();
        shot.put(MediaStore.Images.Media.DISPLAY_NAME, "a.jpg");
        // An image is put in the media store before the picker opens, so it appears in the grid.
        String earlier = path(media, media.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shot));
        ActivityController<PhotoPickerActivity> picker = Robolectric.buildActivity(PhotoPickerActivity.class, in).setup();
        // The grid is reached by position: the content root's first child, then that view's second
        // child.
        GridView grid = (GridView) ((ViewGroup) ((ViewGroup) picker.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        ((ViewGroup) grid.getAdapter().getView(1, null, grid)).getChildAt(1).performClick();
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent camera = shadowOf(picker.get()).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The system recreates the picker while the camera is in front; the photo is then taken.
        picker.recreate();
        String taken = path(media, (Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // Null data, like a camera that writes only to the EXTRA_OUTPUT Uri it was given.
        shadowOf(picker.get()).receiveResult(camera, Activity.RESULT_OK, null);
        ((ViewGroup) ((ViewGroup) picker.get().findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2).performClick();
        // The checked image comes first, then the camera photo.
        assertEquals(Arrays.asList(earlier, taken),
                shadowOf(picker.get()).getResultIntent().getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS));
    }
}
