/*
 * Drives the cashier-side screens under Robolectric, signed in as dealer 1001, against the server
 * state st. Tests seed voucher orders straight into st.verifyOrders through order() with
 * orderstatus 1. They then verify the orders by scanner callback, album photo, typed code or the
 * order list, and expect orderstatus 2 and a use time afterwards. Other tests decode the
 * collection QR code and save it to the gallery, and add and delete a cashier. The helpers row(),
 * decode() and typeAndCommit() read rows, decode QR images and submit codes the way a user would.
 */
package com.zalrito.mz_seller.cashier;

import static com.zalrito.mz_seller.Host.find;
import static com.zalrito.mz_seller.Host.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import backend.State;
import cn.bingoogolapple.qrcode.zxing.QRCodeDecoder;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.CashierMangerActivity;
import com.zalrito.mz_seller.activity.CollectionCodeActivity;
import com.zalrito.mz_seller.activity.EnterCodeVerActivity;
import com.zalrito.mz_seller.activity.OrderVerifyActivity;
import com.zalrito.mz_seller.activity.QrTestActivity;
import com.zalrito.mz_seller.utils.QRCodeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** D0-D4: the collection code, verifying vouchers by scan or typed code, the order lists, cashiers. */
@RunWith(RobolectricTestRunner.class)
public class CashierDeskTest {
    /**
     * Server state shared with the screens' requests; tests read and change its lists directly.
     */
    private State st;

    /**
     * Every test signs in as dealer 1001, which matches the dealerId that order() gives its
     * orders, so the screens list them.
     */
    @Before
    public void setUp() throws Exception {
        st = Host.server().state;
        Host.deviceRetrofit();
        Host.signIn(1001);
    }

    /** A voucher order of dealer 1001 waiting to be used, with a code nobody else has. */
    private State.VerifyOrder order(String name) {
        // Locking st makes taking nextId() and adding the order one step with respect to any other
        // code that locks the same object.
        synchronized (st) {
            State.VerifyOrder o = new State.VerifyOrder();
            o.orderId = st.nextId();
            o.dealerId = 1001;
            o.customerid = 2002;
            o.commodityname = name;
            // 1 is the waiting state; the tests expect 2 once the voucher has been verified.
            o.orderstatus = 1;
            // The voucher is a fixed prefix followed by the order id, so it is unique because
            // nextId() is; for example, id 5 gives "770000005".
            o.voucher = "77000000" + o.orderId;
            o.createTimeStr = State.now();
            st.verifyOrders.add(o);
            return o;
        }
    }

    /** The list row that shows the text. */
    private static View row(Activity a, String text) {
        // Finds the view showing the text, then climbs parents to the first one that contains a
        // tv_call button, which is the row. If the text is absent, v is null and the loop throws.
        View v = find(a.getWindow().getDecorView(), text);
        while (v.findViewById(R.id.tv_call) == null) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static String decode(ImageView v) {
        // Needs the image view to hold a BitmapDrawable; returns the text encoded in that bitmap.
        return QRCodeDecoder.syncDecodeQRCode(((BitmapDrawable) v.getDrawable()).getBitmap());
    }

    private static void typeAndCommit(Activity a, String code) {
        ((EditText) a.findViewById(R.id.et_coupon_code)).setText(code);
        tap(a.findViewById(R.id.tv_commit));
    }

    @Test
    public void collectionCodeEncodesTheShopsPayPageAndIsSavedToTheGallery() {
        CollectionCodeActivity a = Robolectric.buildActivity(CollectionCodeActivity.class).setup().get();
        // Lets the shop data load before the screen text and the QR image are read.
        Host.settle();
        assertTrue(Host.screenText(a.getWindow().getDecorView()).contains("喵掌小馆"));
        // The decoded payload includes dealer id 1001 from the sign-in, in both the query and the
        // trailing part.
        assertEquals("http://h5.merchant-portal.example/Dealer/Index?dealerid=1001&喵掌小馆&1001",
                decode((ImageView) a.findViewById(R.id.iv_share_code)));

        // Granting the permission first lets the save go ahead without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(a.findViewById(R.id.ll_sava_code));
        // Runs 300 ms of main-looper time so that delayed save work finishes before the toast and
        // the files are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("保存成功", Host.lastToast());
        File[] saved = new File(android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), "mz_seller").listFiles();
        assertTrue(saved != null && saved.length > 0);
        // After saving, the screen hides the ll_shop_code block.
        assertEquals(View.GONE, a.findViewById(R.id.ll_shop_code).getVisibility());
    }

    @Test
    public void aScannedOrPickedCodeIsVerified() {
        State.VerifyOrder scanned = order("扫码套餐");
        QrTestActivity a = Robolectric.buildActivity(QrTestActivity.class).setup().get();
        // The camera is not here: its decoder hands the text to the delegate, as on a device.
        a.onScanQRCodeSuccess(scanned.voucher);
        Host.settle();
        assertEquals("校验成功", Host.lastToast());
        // A successful scan closes the scanner and moves the order from state 1 to 2 on the
        // server.
        assertTrue(a.isFinishing());
        assertEquals(2, scanned.orderstatus);

        // A photo of the customer's code picked from the album.
        State.VerifyOrder picked = order("相册套餐");
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.jpg");
        // Writes a 300x300 QR image of the voucher to the cache file; the null argument is passed
        // as the utility takes it.
        QRCodeUtils.createQRImage1(picked.voucher, 300, 300, null, photo.getPath());
        a = Robolectric.buildActivity(QrTestActivity.class).setup().get();
        tap(a.findViewById(R.id.iv_photo));
        // Answers the picker the iv_photo tap started, with a SELECTED_PHOTOS list holding the one
        // file path.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("SELECTED_PHOTOS", new ArrayList<>(Arrays.asList(photo.getPath()))));
        // A longer wait than elsewhere gives the decoding of the picked file and the verify
        // request time to finish.
        Host.settle(1500);
        assertEquals("校验成功", Host.lastToast());
        assertEquals(2, picked.orderstatus);
    }

    @Test
    public void aTypedCodeIsVerifiedAndTheFieldCleared() {
        State.VerifyOrder o = order("输码套餐");
        EnterCodeVerActivity a = Robolectric.buildActivity(EnterCodeVerActivity.class).setup().get();
        typeAndCommit(a, o.voucher);
        assertEquals("校验成功", Host.lastToast());
        // On success the code field is emptied and the server stamps usetimeStr.
        assertEquals("", ((EditText) a.findViewById(R.id.et_coupon_code)).getText().toString());
        assertEquals(2, o.orderstatus);
        assertTrue(o.usetimeStr != null);
    }

    @Test
    public void unknownUsedAndShortCodesAreRefused() {
        State.VerifyOrder o = order("重复套餐");
        EnterCodeVerActivity a = Robolectric.buildActivity(EnterCodeVerActivity.class).setup().get();
        // Five digits are refused with their own message, which differs from the one an unknown
        // code gets.
        typeAndCommit(a, "12345");
        assertEquals("请输入正确的券码", Host.lastToast());
        // Long enough, but no order has this voucher.
        typeAndCommit(a, "990000000001");
        assertEquals("券码无效", Host.lastToast());
        typeAndCommit(a, o.voucher);
        // The first commit uses the voucher; the second of the same code is refused as already
        // used.
        typeAndCommit(a, o.voucher);
        assertEquals("该券码已使用", Host.lastToast());

        // The scanner refuses the same way and stays open; a too short text closes it.
        QrTestActivity q = Robolectric.buildActivity(QrTestActivity.class).setup().get();
        // o is already used, so the scanner shows the same refusal and stays open; a
        // four-character text then closes it.
        q.onScanQRCodeSuccess(o.voucher);
        Host.settle();
        assertEquals("该券码已使用", Host.lastToast());
        assertFalse(q.isFinishing());
        q.onScanQRCodeSuccess("1234");
        assertEquals("无法识别该二维码", Host.lastToast());
        assertTrue(q.isFinishing());
    }

    /**
     * ordPos picks the list shown. The tests use 2 for waiting orders and 8 for used ones, as the
     * state texts asserted below show.
     */
    private static OrderVerifyActivity orders(int ordPos) {
        OrderVerifyActivity a = Robolectric.buildActivity(OrderVerifyActivity.class,
                new Intent().putExtra("ordPos", ordPos)).setup().get();
        Host.settle();
        return a;
    }

    @Test
    public void verifyingAnOrderMovesItFromToVerifyToVerified() {
        // The nextId() suffix keeps each name unique, so row() finds exactly this order's row.
        State.VerifyOrder other = order("等待套餐" + st.nextId());
        State.VerifyOrder o = order("列表套餐" + st.nextId());
        OrderVerifyActivity toVerify = orders(2);
        View row = row(toVerify, o.commodityname);
        assertEquals("待到店", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        tap(row.findViewById(R.id.tv_call));
        // The call button starts an intent whose data is a tel: URI.
        assertEquals("tel:13900000002", shadowOf(toVerify).getNextStartedActivity().getDataString());

        tap(row.findViewById(R.id.tv_treat));
        // tv_treat opens the typed-code screen; Host.follow returns the activity that was started.
        Activity enter = Host.follow(toVerify);
        typeAndCommit(enter, o.voucher);
        assertEquals("校验成功", Host.lastToast());

        // A freshly loaded waiting list no longer shows o but still shows other, so only the
        // verified order moved. The used list then shows o with the consumed state and its use
        // time.
        View left = orders(2).getWindow().getDecorView();
        assertNull(find(left, o.commodityname));
        assertTrue(find(left, other.commodityname) != null);
        row = row(orders(8), o.commodityname);
        assertEquals("已消费", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("消费时间： " + o.usetimeStr, ((TextView) row.findViewById(R.id.tv_finsh_time)).getText().toString());
    }

    @Test
    public void cashiersAreListedAddedAndRemoved() {
        CashierMangerActivity a = Robolectric.buildActivity(CashierMangerActivity.class).setup().get();
        Host.settle();
        // The settled list already shows a cashier seeded on the server.
        assertTrue(Host.screenText(a.getWindow().getDecorView()).contains("李四"));
        tap(a.findViewById(R.id.tv_add_clerk));
        Activity add = Host.follow(a);
        ((EditText) add.findViewById(R.id.et_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_phone)).setText("13700000555");
        tap(add.findViewById(R.id.tv_commit));
        assertEquals("添加成功", Host.lastToast());
        assertTrue(add.isFinishing());
        State.Cashier added = null;
        // Keeps the last cashier with the new phone number. If none was added, added stays null
        // and the check below throws.
        for (State.Cashier c : st.cashiers) {
            added = "13700000555".equals(c.phone) ? c : added;
        }
        assertEquals(1001, added.dealerId);
        Host.settle();
        // The list heard "Addcashier" and reloaded.
        View row = find(a.getWindow().getDecorView(), "王五");
        // Climbs from the name text to the rl_cashier row, whose tap opens a confirm dialog naming
        // the cashier.
        while (row.getId() != R.id.rl_cashier) {
            row = (View) row.getParent();
        }
        tap(row);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Host.screenText(dialog).contains("您确定删除收银员王五吗？"));
        tap(dialog.findViewById(R.id.tv_ok));
        assertEquals("删除成功", Host.lastToast());
        // The cashier leaves both the server's list and the screen.
        assertFalse(st.cashiers.contains(added));
        assertNull(find(a.getWindow().getDecorView(), "王五"));
    }
}
