/*
 * Checks that the goods add screen and the goods edit screen each refuse incomplete input in a
 * fixed order, one missing field at a time. Each test fills in the field that was just refused and
 * then submits again. The helper sent() records the server's goods and stored-file counts once.
 * The helper refused() submits, reads the toast and checks that both counts are unchanged, so no
 * request got through. sent() must run before the first refused(), or the comparisons use zeros.
 */
package com.zalrito.mz_seller.goods;

import static com.zalrito.mz_seller.Host.click;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.AddCategoryActivity;
import com.zalrito.mz_seller.activity.AlbumActivity;
import com.zalrito.mz_seller.activity.DealerGoodsDetailActivity;
import com.zalrito.mz_seller.widget.DragLinearView;

import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.GoodsRoutes;

/** The input checks of adding (G2) and of editing (G3): each shows its message and sends nothing. */
@RunWith(RobolectricTestRunner.class)
public class GoodsChecksTest {
    /**
     * Server goods count and stored-file count, taken by sent() before any submit and compared by
     * refused() after each one.
     */
    private int goods, files;

    /**
     * The server is started before the device's Retrofit is pointed at it, and sign-in as dealer
     * 1001 follows.
     */
    @Before
    public void setUp() throws Exception {
        Host.server();
        Host.deviceRetrofit();
        Host.signIn(1001);
    }

    private void sent() {
        goods = GoodsRoutes.of(Host.server()).spus.size();
        files = Host.server().state.files.size();
    }

    /**
     * The button is 0 on the add screen, which submits straight away. On the edit screen the
     * commit first opens a dialog, and the given button in it submits.
     */
    private void refused(Activity a, int button, String message) {
        click(a, R.id.tv_commit);
        if (button != 0) {
            Goods.clickInDialog(button);
        }
        // Settling lets any request and the toast complete before the counts are compared.
        Host.settle();
        assertEquals(message, Host.lastToast());
        assertEquals(goods, GoodsRoutes.of(Host.server()).spus.size());
        assertEquals(files, Host.server().state.files.size());
    }

    @Test
    public void addChecks() throws Exception {
        Activity add = Robolectric.buildActivity(AddCategoryActivity.class).setup().get();
        Host.settle();
        sent();
        // The add checks run in this order: cover, category, name, 喵掌价, 门店价, album.
        refused(add, 0, "您还未选择封面图");
        Goods.cover(add, false, Goods.photo("c", 0x123456));
        refused(add, 0, "请选择分类");
        click(add, R.id.rl_category);
        Goods.clickInDialog(R.id.pd_ok2);
        refused(add, 0, "请输入商品名称");
        Goods.type(add, R.id.et_goods_name, "豆花");
        refused(add, 0, "请输入喵掌价");
        // A price of "0" is refused with the same message as an empty one.
        Goods.type(add, R.id.et_mz_price, "0");
        refused(add, 0, "请输入喵掌价");
        Goods.type(add, R.id.et_mz_price, "5");
        refused(add, 0, "请输入门店价");
        Goods.type(add, R.id.et_all_price, "0");
        refused(add, 0, "请输入门店价");
        Goods.type(add, R.id.et_all_price, "6");
        refused(add, 0, "您还未选择相册");
    }

    @Test
    public void editChecks() {
        GoodsRoutes.Spu g = GoodsRoutes.addGoods(Host.server(), 1001, "豆浆", 101, 3, 1, 1);
        Intent i = new Intent().putExtra("spuCode", g.spuCode).putExtra("spuStatus", 1).putExtra("spuId", g.spuId);
        Activity detail = Robolectric.buildActivity(DealerGoodsDetailActivity.class, i).setup().get();
        Host.settle();
        sent();
        // The edit screen opens filled from the server, so each field is emptied or zeroed to
        // reach its check.
        Goods.type(detail, R.id.et_goods_name, "");
        refused(detail, R.id.btn_online, "请输入商品名称");
        Goods.type(detail, R.id.et_goods_name, "甜豆浆");
        Goods.type(detail, R.id.et_mz_price, "");
        refused(detail, R.id.btn_online, "请输入喵掌价");
        Goods.type(detail, R.id.et_mz_price, "4");
        Goods.type(detail, R.id.et_all_price, "0");
        refused(detail, R.id.btn_online, "请输入门店价");
        Goods.type(detail, R.id.et_all_price, "5");
        AlbumActivity album = Goods.openAlbum(detail);
        DragLinearView grid = album.findViewById(R.id.goods_drag_view);
        // The album has one photo, from the last argument of addGoods, so deleting the first item
        // leaves it empty.
        click(grid.getItemViewList().get(0).findViewWithTag("del"));
        Goods.closeAlbum(detail, album);
        refused(detail, R.id.btn_online, "您还未选择相册");
        // The server record still has its first name, so none of the refused edits reached it.
        assertEquals("豆浆", g.spuName);
    }
}
