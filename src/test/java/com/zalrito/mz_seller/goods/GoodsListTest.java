/*
 * Checks the goods manager's four status lists for paging and refresh, using gestures on each
 * tab's refresh layout. pull() first scrolls the list to the edge the gesture needs, then sends a
 * four-event finger drag. The test seeds thirteen goods for dealer 1002 and reads the first page
 * of each list. It then loads more, changes one item's status on the server and pulls again. It
 * also shows that taking goods down from a detail screen makes the manager reload that list from
 * page one.
 */
package com.zalrito.mz_seller.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.FoodsManagerActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import backend.GoodsRoutes;

/** G1: the dealer's goods by status, ten a page, pulled down to refresh and up for more. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
    @Before
    public void setUp() throws Exception {
        // Sign-in is left to the test, which seeds the goods first and signs in as 1002
        // afterwards.
        Host.server();
        Host.deviceRetrofit();
    }

    @Test
    public void goodsByStatusPagedAndRefreshed() {
        // Dealer 1002 has no goods of its own: eleven on sale, one waiting, one taken down.
        for (int i = 1; i <= 11; i++) {
            GoodsRoutes.addGoods(Host.server(), 1002, "在售" + i, 101, 10 + i, 2, 1);
        }
        GoodsRoutes.Spu waiting = GoodsRoutes.addGoods(Host.server(), 1002, "凉面", 102, 8, 1, 1);
        GoodsRoutes.addGoods(Host.server(), 1002, "鱼汤", 103, 20.5, 3, 1);
        Host.signIn(1002);
        Activity manager = Robolectric.buildActivity(FoodsManagerActivity.class).setup().get();
        Host.settle();

        // The first page holds ten rows, so 全部 shows 10 of its 13 goods and 已上线 shows 10 of 11.
        assertEquals(10, Goods.count(manager, R.id.rv_foods_all));
        assertEquals(Arrays.asList("凉面 8.0 待上线"), Goods.rows(manager, R.id.rv_foods_r_online));
        assertEquals(Arrays.asList("鱼汤 20.5 已下架"), Goods.rows(manager, R.id.rv_foods_offline));
        assertEquals(10, Goods.count(manager, R.id.rv_foods_online));

        Goods.tab(manager, "全部");
        // A pull up loads the second page: the three remaining goods make 13. A second pull up
        // finds no more, so it only shows a toast.
        pull(manager, R.id.tr_foods_all, R.id.rv_foods_all, -1);
        assertEquals(13, Goods.count(manager, R.id.rv_foods_all));
        pull(manager, R.id.tr_foods_all, R.id.rv_foods_all, -1);
        assertEquals("没有更多数据了", Host.lastToast());
        assertEquals(13, Goods.count(manager, R.id.rv_foods_all));

        // The platform puts the waiting one on sale: a pull down on 已上线 shows it first.
        GoodsRoutes.reviewGoods(Host.server(), waiting.spuId, 2, null);
        Goods.tab(manager, "已上线");
        pull(manager, R.id.tr_foods_online, R.id.rv_foods_online, 1);
        assertEquals("凉面 8.0 已上线", Goods.rows(manager, R.id.rv_foods_online).get(0));
        Goods.tab(manager, "待上线");
        pull(manager, R.id.tr_foods_r_online, R.id.rv_foods_r_online, 1);
        assertTrue(Goods.rows(manager, R.id.rv_foods_r_online).isEmpty());
        // The empty-state view is looked up in the tab page that holds the refresh layout.
        View page = (View) manager.findViewById(R.id.tr_foods_r_online).getParent();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_nobaby).getVisibility());

        // After loading more on 已上线, taking one down reloads the list from its first page.
        Goods.tab(manager, "已上线");
        pull(manager, R.id.tr_foods_online, R.id.rv_foods_online, -1);
        // After the review there are 12 goods on sale: the eleven seeded ones plus 凉面.
        assertEquals(12, Goods.count(manager, R.id.rv_foods_online));
        List<String> shown = Goods.rows(manager, R.id.rv_foods_online);
        // The last shown row is opened by its name, the text before the first space.
        Activity detail = Goods.open(manager, R.id.rv_foods_online, shown.get(shown.size() - 1).split(" ")[0]);
        Host.click(detail, R.id.tv_commit);
        Goods.until("下架成功");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        Host.settle();
        // After the takedown the list shows 10 rows again, which is the first page, not the 11
        // left after loading more.
        assertEquals(10, Goods.count(manager, R.id.rv_foods_online));
    }

    /** A finger pull on the page: down (1) from the top, or up (-1) past the end of the list. */
    private static void pull(Activity manager, int layoutId, int listId, int direction) {
        RecyclerView rv = manager.findViewById(listId);
        // For a pull down the list is scrolled up until it reaches the top. For a pull up it is
        // scrolled down until it reaches the end. The gesture then goes to the refresh layout
        // instead of scrolling the list.
        while (rv.canScrollVertically(-direction)) {
            rv.scrollBy(0, -direction * 2000);
            Host.settle(50);
        }
        View layout = manager.findViewById(layoutId);
        // The drag starts at mid-height and moves 300 px in the given direction. For a layout 800
        // px high, a pull down runs from 400 to 700 and a pull up from 400 to 100.
        float y0 = layout.getHeight() / 2f, y1 = y0 + direction * 300;
        long t = SystemClock.uptimeMillis();
        // DOWN, two MOVEs and UP are sent 20 ms apart with the same down time, so they form one
        // gesture.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y0, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, (y0 + y1) / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 50, y1, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, y1, 0));
        Host.settle();
    }
}
