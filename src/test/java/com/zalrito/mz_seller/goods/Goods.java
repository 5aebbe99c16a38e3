package com.zalrito.mz_seller.goods;

import static com.zalrito.mz_seller.Host.click;
import static com.zalrito.mz_seller.Host.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.AlbumActivity;
import com.zalrito.mz_seller.widget.DragLinearView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import backend.GoodsRoutes;

/** What the goods tests do as a user: pictures from the gallery or camera, the album, the lists. */
final class Goods {
    private Goods() {
    }

    /** A small real PNG of one colour on the device's storage (a photo the user has). */
    static File photo(String name, int rgb) throws IOException {
        return photo(name, rgb, 40, 30);
    }

    /** A real PNG of about 350 KB (noise): big enough for the compressor to work on. */
    static File bigPhoto(String name) throws IOException {
        // A negative rgb selects noise. At 400×300 that gives a PNG large enough to be compressed.
        return photo(name, -1, 400, 300);
    }

    private static File photo(String name, int rgb, int w, int h) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // Seeded with the width, so the noise, and therefore the file, is the same on every run.
        java.util.Random r = new java.util.Random(w);
        for (int i = 0; i < w * h; i++) {
            // Row-major walk. For example, with w 40, i 85 is pixel (5, 2).
            img.setRGB(i % w, i / w, rgb < 0 ? r.nextInt() : rgb);
        }
        // The same name overwrites the earlier file.
        File f = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name + ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Runs the app until it shows the toast text (uploads take a while), at most 10 s. */
    static void until(String toast) {
        // At most 50 rounds of 200 ms, which is 10 s. Stops as soon as the toast matches. The
        // assertion then reports the last toast seen.
        for (int i = 0; i < 50 && !toast.equals(Host.lastToast()); i++) {
            Host.settle(200);
        }
        assertEquals(toast, Host.lastToast());
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void clickInDialog(int id) {
        click(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /**
     * Cover picture: the picture dialog, then the gallery (picked photo) or the camera (which
     * writes to ImageUtils' uri), then Crop; CropImageActivity does not run here, so its output
     * file and result are given as it gives them. Returns the cropped picture.
     */
    static File cover(Activity a, boolean camera, File photo) throws IOException {
        click(a, R.id.iv_add_logo);
        clickInDialog(camera ? R.id.btn_camera : R.id.bt_picture);
        ShadowActivity sa = shadowOf(a);
        // The crop request starts only after the pick result arrives, so the two are taken in this
        // order.
        ShadowActivity.IntentForResult pick = sa.getNextStartedActivityForResult();
        assertEquals(camera ? MediaStore.ACTION_IMAGE_CAPTURE : Intent.ACTION_PICK, pick.intent.getAction());
        // A camera result has no data, since the camera writes to the uri it was given. A gallery
        // result carries the picked photo's uri.
        sa.receiveResult(pick.intent, Activity.RESULT_OK, camera ? null : new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = sa.getNextStartedActivityForResult();
        assertEquals(com.soundcloud.android.crop.Crop.REQUEST_CROP, crop.requestCode);
        // The crop output path comes from the request itself. The photo is copied there uncropped.
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File cropped = new File(out.getPath());
        // REPLACE_EXISTING is needed because the output file may already exist.
        Files.copy(photo.toPath(), cropped.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        sa.receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, out));
        Host.settle(100);
        return cropped;
    }

    /** Opens the album screen from rl_album. */
    static AlbumActivity openAlbum(Activity a) {
        click(a, R.id.rl_album);
        // Peeks rather than takes, so the album request stays queued for closeAlbum to answer.
        Intent i = shadowOf(a).peekNextStartedActivityForResult().intent;
        // Robolectric does not start the album screen, so it is built from the intent that was
        // sent.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, i).setup().get();
        Host.settle(100);
        return album;
    }

    /** The add tile, then the photo picker answering with the photos checked. */
    static void addToAlbum(AlbumActivity album, File... photos) {
        DragLinearView grid = album.findViewById(R.id.goods_drag_view);
        // The answer lists the whole selection: the photos already in the grid, followed by the
        // new ones in the given order.
        ArrayList<String> checked = new ArrayList<>(paths(grid));
        for (File f : photos) {
            checked.add(f.getPath());
        }
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Photo tiles carry their path as tag. The untagged child is the add tile.
            if (grid.getChildAt(i).getTag() == null) {
                click(grid.getChildAt(i));
            }
        }
        ShadowActivity.IntentForResult pick = shadowOf(album).getNextStartedActivityForResult();
        // The album's picker request code. A different code means another picker was opened.
        assertEquals(234, pick.requestCode);
        shadowOf(album).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("SELECTED_PHOTOS", checked));
        Host.settle(100);
    }

    static List<String> paths(DragLinearView grid) {
        List<String> out = new ArrayList<>();
        // A null tag comes out as "null".
        grid.getItemViewList().forEach(v -> out.add(String.valueOf(v.getTag())));
        return out;
    }

    /** Back from the album screen; its result goes to the screen that opened it. */
    static void closeAlbum(Activity a, AlbumActivity album) {
        click(album, R.id.iv_back);
        ShadowActivity.IntentForResult started = shadowOf(a).getNextStartedActivityForResult();
        // The album's result is handed to its opener by hand, since Robolectric does not route it.
        shadowOf(a).receiveResult(started.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        Host.settle(100);
    }

    /** A drag of tile from to the place of tile to: long press, move, lift. */
    static void drag(DragLinearView grid, int from, int to) {
        View a = grid.getItemViewList().get(from);
        View b = grid.getItemViewList().get(to);
        // The long press starts drag mode. The move and the lift both go to the target tile's
        // centre and share down time t.
        a.performLongClick();
        long t = SystemClock.uptimeMillis();
        float x = b.getLeft() + b.getWidth() / 2f;
        float y = b.getTop() + b.getHeight() / 2f;
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        Host.settle(100);
    }

    /** The list page's rows as the user reads them: "name price state" each. */
    static List<String> rows(Activity manager, int listId) {
        RecyclerView rv = manager.findViewById(listId);
        List<String> out = new ArrayList<>();
        // Reads only laid-out children, unlike count(), which uses the adapter and so includes
        // rows off screen.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            out.add(text(row, R.id.tv_name) + " " + text(row, R.id.tv_money) + " " + text(row, R.id.tv_state));
        }
        return out;
    }

    static int count(Activity manager, int listId) {
        RecyclerView rv = manager.findViewById(listId);
        // 0 while the list has no adapter yet.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Taps the row named name on the list page and opens the screen it starts. */
    static Activity open(Activity manager, int listId, String name) {
        RecyclerView rv = manager.findViewById(listId);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (text(row, R.id.tv_name).equals(name)) {
                click(row.findViewById(R.id.rl_detail));
                return Host.follow(manager);
            }
        }
        // The failure lists the visible rows, to show what was there instead.
        throw new AssertionError(name + " not in " + rows(manager, listId));
    }

    /** A tab title of the strip over the pages. */
    static void tab(Activity manager, String title) {
        ArrayList<View> found = new ArrayList<>();
        manager.findViewById(R.id.magic_indicator).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view with the title. If none is found, this throws.
        click(found.get(0));
    }

    /** The server's copy of the dealer's goods item named name, or null. */
    static GoodsRoutes.Spu spu(int dealerId, String name) {
        return GoodsRoutes.of(Host.server()).spus.stream().filter(g -> g.dealerId == dealerId && name.equals(g.spuName))
                .findFirst().orElse(null);
    }

    /** The bytes the server keeps behind an uploaded file's URL. */
    static byte[] stored(String url) {
        // The key is what follows "/files/" (7 characters). For example, ".../files/a.png" gives
        // "a.png".
        return Host.server().state.files.get(url.substring(url.indexOf("/files/") + 7));
    }
}
