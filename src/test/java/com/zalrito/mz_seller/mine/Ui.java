package com.zalrito.mz_seller.mine;

import static com.zalrito.mz_seller.Host.click;
import static com.zalrito.mz_seller.Host.find;
import static com.zalrito.mz_seller.Host.text;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.widget.WheelView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import backend.State;

/** What the tests of the Mine area do as a user: tap, type, read, pass a screen's result back. */
final class Ui {
    private Ui() {
    }

    /** Taps the shown text (the toolbars' right-hand words have no id). */
    static void tap(Activity a, String text) {
        // Searches the whole window, toolbar included; the first view showing the text is tapped.
        click(find(a.getWindow().getDecorView(), text));
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** The texts of these views, joined by "|". */
    static String texts(Activity a, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            // No separator before the first value; an empty text still takes its place between
            // bars.
            out.append(out.length() == 0 ? "" : "|").append(text(a, id));
        }
        return out.toString();
    }

    /** Taps the view and returns the screen it opened. */
    static Activity open(Activity a, int id) {
        click(a, id);
        // Returns the activity the tap started, which must already have been started by the click.
        return Host.follow(a);
    }

    /** The screen (or else the action and data) of the last started intent, or null. */
    static String next(Activity a) {
        Intent i;
        Intent last = null;
        // Drains the queue of started intents, keeping only the last one.
        while ((i = shadowOf(a).getNextStartedActivity()) != null) {
            last = i;
        }
        // Explicit intents give their class name; implicit ones give "action data", for example a
        // dial or browser request.
        return last == null ? null : last.getComponent() == null ? last.getAction() + " " + last.getData()
                : last.getComponent().getClassName();
    }

    static String extras(Intent i, String... keys) {
        StringBuilder out = new StringBuilder();
        for (String k : keys) {
            // A missing extra appends "null".
            out.append(out.length() == 0 ? "" : "|").append(i.getStringExtra(k));
        }
        return out.toString();
    }

    /** A file of this size in the app's cache. */
    static File file(String name, int size) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(f);
        // The content is all zero bytes; only the size matters.
        out.write(new byte[size]);
        out.close();
        return f;
    }

    /** Hands the finished screen's result to the screen that opened it. */
    static void back(Activity parent, Activity child) {
        // The child's own intent stands in for the request, so the parent sees the request code it
        // started the child with.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        Host.settle();
    }

    /** Scrolls the wheel to the item and lets go, as a finger would. */
    static void wheel(Dialog d, int id, int index) {
        WheelView w = d.findViewById(id);
        // Lets the dialog lay out first, so item heights are known before scrolling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Offset is index times one item's height: index 5 with 40 px rows scrolls 200 px.
        w.scrollTo(0, index * ((ViewGroup) w.getChildAt(0)).getChildAt(0).getHeight());
        // The release is what makes the wheel settle on the item and report the choice.
        w.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // Time for the wheel's settling to finish before the next wheel or the OK tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** A settled shop of the test's own (these fields as JSON), so its changes touch nobody else's data. */
    static State.Dealer dealer(String fields) {
        State st = Host.server().state;
        // Fields passed in override these defaults where they repeat a key.
        State.Dealer d = new Gson().fromJson("{Applyname:'周八',Statu:3,DealerType:1," + fields + "}", State.Dealer.class);
        synchronized (st) {
            d.ID = st.nextId();
            // "136" plus the ID zero-padded to eight digits: ID 42 gives "13600000042", unique per
            // dealer.
            d.Phone = "136" + String.format("%08d", d.ID);
            d.CustomerID = st.nextId();
            st.dealers.add(d);
        }
        return d;
    }

    /** A shop with a complete application record (far from the seeded shops, out of their league lists). */
    static State.Dealer shop() {
        State.Dealer d = dealer("Name:'资料小馆',Category:1,SecondCategory:11,Province:'上海市',City:'市辖区',Area:'浦东新区',"
                + "Detailaddress:'世纪大道2号',LngLat:'121.50,31.23',ServicePhone:'4008005678',AliPayNumber:'zhou8@example.com',"
                + "BankNum:'6225880000000002',BankUserName:'周八',_DownShop:{BusinessHours:'周一至周五 9时0分至21时0分',"
                + "DiscountId:1,Wifi:1,Parking:0,Tea:0,Room:0,MerchantName:'资料餐饮有限公司'}");
        // Set after parsing the dealer, so the application record is a Gson JsonObject the tests
        // can edit by key.
        d.apply = JsonParser.parseString("{ProvinceCode:'310000',CityCode:'310100',AreaCode:'310115',DetailIntro:'老店',"
                + "PINcodes:'440305199001011234',Identcertificate:'a.jpg',Identcertificatetails:'b.jpg'}").getAsJsonObject();
        return d;
    }
}
