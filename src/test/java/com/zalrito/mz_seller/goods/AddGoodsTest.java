/*
 * Adds a goods item through the screens as dealer 1001 and checks what the server stored. The test
 * counts the rows in rv_foods_r_online on FoodsManagerActivity, then opens the add screen. There
 * it picks a cover from the gallery, chooses a category and types the name and prices. It then
 * builds the album with the Goods helpers and commits. It waits for the upload toast and the
 * screen closing, then checks the server's Spu: its status, category, prices, stored cover and
 * album bytes. Last, it checks that the manager list gained the new item.
 */
package com.zalrito.mz_seller.goods;

import static com.zalrito.mz_seller.Host.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.AlbumActivity;
import com.zalrito.mz_seller.activity.FoodsManagerActivity;
import com.zalrito.mz_seller.widget.DragLinearView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.GoodsRoutes;

/** G2: a goods item added through the screen, with cover, category, prices and album. */
@RunWith(RobolectricTestRunner.class)
public class AddGoodsTest {
    @Before
    public void setUp() throws Exception {
        Host.server();
        Host.deviceRetrofit();
        // Dealer 1001's shop category decides which subcategories the picker offers.
        Host.signIn(1001);
    }

    @Test
    public void addedGoodsWaitsForReviewWithItsPictures() throws Exception {
        Activity manager = Robolectric.buildActivity(FoodsManagerActivity.class).setup().get();
        Host.settle();
        // Row count before adding; the end of the test expects exactly one more.
        int waiting = Goods.count(manager, R.id.rv_foods_r_online);
        click(manager, R.id.tv_create_item);
        Activity add = Host.follow(manager);

        File cover = Goods.photo("cover", 0xCC3333);
        // false takes the gallery path, not the camera path.
        Goods.cover(add, false, cover);
        // The picker offers the second-level categories of the shop's own category (美食) only.
        click(add, R.id.rl_category);
        String picker = Host.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        // The three subcategories must appear in this order; passing the picker text as the
        // message shows it when the check fails.
        assertTrue(picker, picker.contains("中餐(费率5.0%)\n小吃快餐(费率4.0%)\n火锅(费率6.0%)"));
        assertFalse(picker, picker.contains("水果生鲜"));
        // Confirming shows the shop category in tv_goods and the chosen subcategory with its rate
        // in tv_rate.
        Goods.clickInDialog(R.id.pd_ok2);
        assertEquals("美食 中餐(费率5.0%)", Host.text(add, R.id.tv_goods) + Host.text(add, R.id.tv_rate));
        Goods.type(add, R.id.et_goods_name, "糖醋排骨");
        Goods.type(add, R.id.et_mz_price, "36.5");
        Goods.type(add, R.id.et_all_price, "45");

        // Three photos picked, the second deleted, the last (a big one) dragged to the front.
        File p1 = Goods.photo("p1", 0x33CC33), p2 = Goods.photo("p2", 0x3333CC), p3 = Goods.bigPhoto("p3");
        AlbumActivity album = Goods.openAlbum(add);
        Goods.addToAlbum(album, p1, p2, p3);
        DragLinearView grid = album.findViewById(R.id.goods_drag_view);
        // Removes the tile at index 1 (p2), found by its "del" tag, which leaves [p1, p3].
        // Dragging index 1 to 0 then gives [p3, p1].
        click(grid.getItemViewList().get(1).findViewWithTag("del"));
        Goods.drag(grid, 1, 0);
        assertEquals(Arrays.asList(p3.getPath(), p1.getPath()), Goods.paths(grid));
        Goods.closeAlbum(add, album);

        click(add, R.id.tv_commit);
        // Polls up to 50 times at 200 ms each for the toast. The 1300 ms idle after it lets the
        // delayed finish run.
        Goods.until("上传成功");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(add.isFinishing());

        GoodsRoutes.Spu g = Goods.spu(1001, "糖醋排骨");
        assertEquals(1, g.spuStatus);
        assertEquals(101, g.categoryId);
        assertEquals(36.5, g.skus.get(0).sellPrice, 0);
        assertEquals(45, g.skus.get(0).declarePrice, 0);
        // The cover is stored byte for byte as it was cropped.
        assertArrayEquals(Files.readAllBytes(cover.toPath()), Goods.stored(g.spuImgId));
        assertEquals(2, g.album.size());
        // The big photo went up compressed; the small one as it was.
        assertTrue(Goods.stored(g.album.get(0)).length < p3.length() / 2);
        assertArrayEquals(Files.readAllBytes(p1.toPath()), Goods.stored(g.album.get(1)));

        // The list below heard "foodState" and shows it under 待上线.
        Host.settle();
        // After settling, the list holds one more row, and the new item shows first with its price
        // and waiting state.
        assertEquals(waiting + 1, Goods.count(manager, R.id.rv_foods_r_online));
        assertEquals("糖醋排骨 36.5 待上线", Goods.rows(manager, R.id.rv_foods_r_online).get(0));
    }
}
