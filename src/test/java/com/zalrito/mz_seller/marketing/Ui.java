package com.zalrito.mz_seller.marketing;

import static com.zalrito.mz_seller.Host.find;
import static com.zalrito.mz_seller.Host.tap;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.widget.WheelView;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** What a user's finger does in the marketing and league tests: taps, typing, wheels, pulls. */
public final class Ui {
    private Ui() {
    }

    public static void type(View field, String text) {
        ((EditText) field).setText(text);
    }

    public static void idle(long ms) {
        // Runs the main-looper tasks that fall due within ms and advances the clock by that much.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The view of the dialog showing, or null. */
    public static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The latest dialog may already be dismissed; it then counts as none.
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** Every row of the list as its adapter draws it (the screen shows only the first few). */
    @SuppressWarnings("unchecked")
    public static List<View> rows(RecyclerView rv) {
        // Holders are created and bound outside layout, so rows scrolled off screen are included.
        // They are never attached to rv.
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = rv.getAdapter();
        List<View> out = new ArrayList<>();
        // A list with no adapter gives an empty list.
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            out.add(h.itemView);
        }
        return out;
    }

    /** Taps the view showing text, or the nearest clickable one around it. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        // Climbs to the first ancestor with a click listener. If there is none, the root is
        // tapped.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** In the open single-wheel dialog, scrolls the wheel to item, lets it settle and presses OK. */
    public static void pick(String item) {
        View d = dialog();
        WheelView wheel = d.findViewById(R.id.wheelview);
        ViewGroup items = (ViewGroup) wheel.getChildAt(0);
        // The item's top minus one row height places the item one row below the top of the wheel's
        // viewport, assuming rows of equal height.
        wheel.scrollTo(0, find(items, item).getTop() - items.getChildAt(0).getHeight());
        // A lone finger-up lets the wheel treat the scroll as finished.
        touch(wheel, MotionEvent.ACTION_UP, 5);
        idle(60);
        // A second idle runs tasks that the first one posted.
        idle(60);
        tap(d.findViewById(R.id.pd_ok2));
    }

    /** In the date picker opened from row, turns the year wheel by years and presses 确定. */
    public static void date(View row, int years) {
        tap(row);
        NumberPicker year = (NumberPicker) find(dialog(), NumberPicker.class);
        // NumberPicker.setValue does not notify its listener, so the listener is called by hand
        // with the old and new values.
        year.setValue(year.getValue() + years);
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue() - years, year.getValue());
        tap(find(dialog(), "确定"));
    }

    public static void touch(View v, int action, float y) {
        long t = SystemClock.uptimeMillis();
        // x is fixed at 5, and the down and event times are the same instant.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, y, 0));
    }

    /** A finger drawn dy pixels over the view (down: refresh; up: load more; on a wheel: turn it). */
    public static void pull(View v, float dy) {
        // The drag starts at the view's vertical middle. A positive dy drags downward.
        float y = v.getHeight() / 2f;
        touch(v, MotionEvent.ACTION_DOWN, y);
        // A halfway move comes before the full one, so the view sees a drag and not only a jump.
        touch(v, MotionEvent.ACTION_MOVE, y + dy / 2);
        touch(v, MotionEvent.ACTION_MOVE, y + dy);
        touch(v, MotionEvent.ACTION_UP, y + dy);
        Host.settle();
    }
}
