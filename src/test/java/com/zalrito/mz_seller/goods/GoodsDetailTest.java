/*
 * Drives the goods detail screen from the goods manager list through three status paths. Goods on
 * sale are shown read only, and their album opens with a full-screen pager before the goods are
 * taken down. Goods taken down are edited, with a camera cover and an extra album photo, and
 * resubmitted. Goods that were turned down are deleted. Each test seeds the server with
 * GoodsRoutes.addGoods, opens the manager, then opens the detail screen from a list row. done()
 * waits for the screen's closing toast and delay, and then checks both the server record and the
 * manager's lists.
 */
package com.zalrito.mz_seller.goods;

import static com.zalrito.mz_seller.Host.click;
import static com.zalrito.mz_seller.Host.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.AlbumActivity;
import com.zalrito.mz_seller.activity.FoodsManagerActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.GoodsRoutes;

/** G3: a goods item viewed from the list, then taken down, edited and resubmitted, or deleted. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    /**
     * Manager screen, kept so its lists can be read again after the detail screen closes.
     */
    private Activity manager;

    @Before
    public void setUp() throws Exception {
        Host.server();
        Host.deviceRetrofit();
        Host.signIn(1001);
    }

    private void openManager() {
        manager = Robolectric.buildActivity(FoodsManagerActivity.class).setup().get();
        Host.settle();
    }

    /** The screen's last toast, then its close 1.2 s later. */
    private static void done(Activity detail, String toast) {
        Goods.until(toast);
        // Idling 1300 ms runs the main looper past the 1.2 s delayed close, so isFinishing can be
        // true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertTrue(detail.isFinishing());
        // Settling after the close lets the manager reload its lists before they are read.
        Host.settle();
    }

    @Test
    public void onlineGoodsIsLockedShowsItsAlbumAndIsTakenDown() {
        // The sixth argument is the status, which the list shows as 已上线. The last argument is the
        // album size, which the grid shows as 2 items.
        GoodsRoutes.Spu g = GoodsRoutes.addGoods(Host.server(), 1001, "干锅花菜", 101, 28, 2, 2);
        openManager();
        Goods.tab(manager, "已上线");
        Activity detail = Goods.open(manager, R.id.rv_foods_online, "干锅花菜");
        assertEquals("美食 中餐(费率5.0%)", text(detail, R.id.tv_goods) + text(detail, R.id.tv_rate));
        assertEquals("干锅花菜 28.0 38.0 下架", text(detail, R.id.et_goods_name) + " " + text(detail, R.id.et_mz_price)
                + " " + text(detail, R.id.et_all_price) + " " + text(detail, R.id.tv_commit));
        // Goods on sale cannot have their name or price edited.
        assertFalse(detail.findViewById(R.id.et_goods_name).isEnabled());
        assertFalse(detail.findViewById(R.id.et_mz_price).isEnabled());

        // The album, read only, and one of its pictures full screen; a tap closes it.
        click(detail, R.id.rl_album);
        Activity pho = Host.follow(detail);
        GridView grid = pho.findViewById(R.id.gv_pho);
        assertEquals(2, grid.getAdapter().getCount());
        // Clicking position 1 opens the pager on the second picture, so the indicator reads "2/2"
        // and the current item is 1.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        Activity pager = Host.follow(pho);
        assertEquals("2/2", text(pager, R.id.image_detail_indicator));
        ViewPager vp = pager.findViewById(R.id.image_detail_pager);
        assertEquals(1, vp.getCurrentItem());
        // The last child is tapped because the pager may hold more than one laid-out page.
        click(vp.getChildAt(vp.getChildCount() - 1));
        assertTrue(pager.isFinishing());

        click(detail, R.id.tv_commit);
        done(detail, "下架成功");
        // The server now holds status 3, and the manager lists the goods under 已下架 instead of 已上线.
        assertEquals(3, g.spuStatus);
        assertFalse(Goods.rows(manager, R.id.rv_foods_online).contains("干锅花菜 28.0 已上线"));
        assertEquals("干锅花菜 28.0 已下架", Goods.rows(manager, R.id.rv_foods_offline).get(0));
    }

    @Test
    public void offlineGoodsIsEditedAndResubmitted() throws Exception {
        GoodsRoutes.Spu g = GoodsRoutes.addGoods(Host.server(), 1001, "老鸭汤", 101, 30, 3, 1);
        // The first album photo is kept so the test can check that the resubmit leaves it in
        // place.
        String oldPhoto = g.album.get(0);
        openManager();
        Goods.tab(manager, "已下架");
        Activity detail = Goods.open(manager, R.id.rv_foods_offline, "老鸭汤");
        assertEquals("编辑", text(detail, R.id.tv_commit));

        // A new cover from the camera, a new name and price, and one more album photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        File cover = Goods.photo("duck", 0x996633);
        // The true argument picks the camera path for the cover, which is why the camera
        // permission is granted first.
        Goods.cover(detail, true, cover);
        Goods.type(detail, R.id.et_goods_name, "老鸭粉丝汤");
        Goods.type(detail, R.id.et_mz_price, "32");
        File more = Goods.photo("duck2", 0x669933);
        AlbumActivity album = Goods.openAlbum(detail);
        Goods.addToAlbum(album, more);
        Goods.closeAlbum(detail, album);

        click(detail, R.id.tv_commit);
        // For goods that were taken down, the commit opens a dialog, and btn_online in it
        // resubmits.
        Goods.clickInDialog(R.id.btn_online);
        done(detail, "上传成功");
        assertEquals("老鸭粉丝汤", g.spuName);
        // Status 1 is 待上线, so the goods leave the 已下架 list and come first in the 待上线 list.
        assertEquals(1, g.spuStatus);
        assertEquals(32, g.skus.get(0).sellPrice, 0);
        // The store price was not edited, so the declared price keeps the value it had when the
        // goods were added.
        assertEquals(40, g.skus.get(0).declarePrice, 0);
        // The bytes stored under the new cover id match the camera file exactly.
        assertArrayEquals(Files.readAllBytes(cover.toPath()), Goods.stored(g.spuImgId));
        assertEquals(2, g.album.size());
        // The old photo stays first and the added one comes second.
        assertEquals(oldPhoto, g.album.get(0));
        assertArrayEquals(Files.readAllBytes(more.toPath()), Goods.stored(g.album.get(1)));
        assertTrue(Goods.rows(manager, R.id.rv_foods_offline).stream().noneMatch(r -> r.contains("老鸭")));
        assertEquals("老鸭粉丝汤 32.0 待上线", Goods.rows(manager, R.id.rv_foods_r_online).get(0));
    }

    @Test
    public void turnedDownGoodsIsDeleted() {
        // Status 4 goods appear only in the 全部 list here, and their commit button also reads 编辑.
        GoodsRoutes.addGoods(Host.server(), 1001, "凉拌木耳", 102, 12, 4, 1);
        openManager();
        Activity detail = Goods.open(manager, R.id.rv_foods_all, "凉拌木耳");
        assertEquals("编辑", text(detail, R.id.tv_commit));
        click(detail, R.id.tv_commit);
        Goods.clickInDialog(R.id.btn_delete);
        done(detail, "删除成功");
        // After the delete, the server finds no goods with this name for the dealer.
        assertNull(Goods.spu(1001, "凉拌木耳"));
        assertTrue(Goods.rows(manager, R.id.rv_foods_all).stream().noneMatch(r -> r.startsWith("凉拌木耳")));
    }
}
