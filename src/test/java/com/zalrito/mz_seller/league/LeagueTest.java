/*
 * Tests the alliance tab and the screens around it against the test server: the nearby dealer list
 * with its sort, distance and category filters, the search screen with hot tags and history,
 * allying with a dealer by picking a coupon, a dealer's detail page, my allies with cancelling,
 * and the refusals. The Streets shadow replaces the platform Geocoder for this class, so every
 * coordinate resolves to one street. Helpers turn list rows into pipe-joined strings that metres()
 * and visits() parse back. ally() edits league.unions directly so a test can arrange alliances
 * before any screen is opened.
 */
package com.zalrito.mz_seller.league;

import static com.zalrito.mz_seller.Host.tap;
import static com.zalrito.mz_seller.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zalrito.mz_seller.Host;
import com.zalrito.mz_seller.R;
import com.zalrito.mz_seller.activity.BusinessActivity;
import com.zalrito.mz_seller.activity.LeagueDetailsActivity;
import com.zalrito.mz_seller.activity.LeagueSearchActivity;
import com.zalrito.mz_seller.activity.LocationMapActivity;
import com.zalrito.mz_seller.activity.MainActivity;
import com.zalrito.mz_seller.fragment.BoonFragment;
import com.zalrito.mz_seller.marketing.Ui;
import com.zalrito.mz_seller.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import backend.LeagueRoutes;
import backend.State;

/** I1–I5: the 商盟 tab, search, allying by coupon, a dealer's page, my allies and cancelling; the refusals. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = LeagueTest.Streets.class)
public class LeagueTest {
    /**
     * Alliance routes of the server; tests add, remove and look up unions in its list to set up
     * and check results.
     */
    private final LeagueRoutes league = LeagueRoutes.of(Host.server());

    /** The device's geocoder: every point lies on 学府路. */
    @Implements(Geocoder.class)
    public static class Streets {
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.CHINA);
            a.setThoroughfare("学府路");
            return Collections.singletonList(a);
        }
    }

    @Before
    public void setUp() throws Exception {
        Host.deviceRetrofit();
    }

    /** Signs in, gives the device a fix (or none) and opens the 商盟 tab; returns the tab's view. */
    private static View openTab(int dealer, boolean fix) {
        Host.signIn(dealer);
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before the activity is built, so the tab may ask
        // for a location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (fix) {
            // The fix is posted to the shadow LocationManager as a GPS reading stamped with the
            // current time; with fix false no location is ever delivered, which the refusals test
            // expects to end in a toast.
            Location here = new Location(LocationManager.GPS_PROVIDER);
            here.setLongitude(113.9305);
            here.setLatitude(22.5333);
            here.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        Ui.tapText(main.findViewById(R.id.jp_tabbar), "商盟");
        Host.settle();
        // Returns the view of the BoonFragment among the activity's fragments, or null if none is
        // attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BoonFragment) {
                return f.getView();
            }
        }
        return null;
    }

    /** Each listed dealer as "name|distance|visits|unions|category". */
    private static List<String> rows(View root) {
        List<String> out = new ArrayList<>();
        for (View r : Ui.rows((RecyclerView) root.findViewById(R.id.rv_league))) {
            // Fields are joined with '|' so metres() and visits() can split them and take fields 1
            // and 2.
            out.add(text(r, R.id.tv_name) + "|" + text(r, R.id.tv_distans) + "|" + text(r, R.id.tv_ticket) + "|"
                    + text(r, R.id.tv_league_count) + "|" + text(r, R.id.tv_category_text));
        }
        return out;
    }

    private static double metres(String row) {
        // Converts the distance field to metres: "2.1km" becomes 2100.0 and "319m" becomes 319.0.
        String d = row.split("\\|")[1];
        return d.endsWith("km") ? Double.parseDouble(d.replace("km", "")) * 1000 : Double.parseDouble(d.replace("m", ""));
    }

    private static int visits(String row) {
        // Keeps only the digits of the visits field, so a label with 300 in it gives 300.
        return Integer.parseInt(row.split("\\|")[2].replaceAll("\\D", ""));
    }

    /** The named dealer's row as the list draws it. */
    private static View row(View root, String name) {
        // Matches the exact name among the rows Ui.rows returns; returns null when it is absent,
        // and callers then fail with NullPointerException.
        for (View r : Ui.rows((RecyclerView) root.findViewById(R.id.rv_league))) {
            if (text(r, R.id.tv_name).equals(name)) {
                return r;
            }
        }
        return null;
    }

    private static <T extends Activity> T open(Class<T> type, Intent in) {
        T a = Robolectric.buildActivity(type, in).setup().get();
        Host.settle();
        return a;
    }

    /** A union on the server, made the latest. */
    private void ally(int from, int to, int coupon) {
        // An existing union between the two dealers is reused with its own coupon; only a new one
        // takes the given coupon id.
        LeagueRoutes.Union u = league.union(from, to);
        if (u == null) {
            u = new LeagueRoutes.Union();
            u.fromuser = from;
            u.touser = to;
            u.couponsId = coupon;
        }
        // Removing and re-adding moves the union to the end of the list, the position the
        // my-allies test relies on: the union added last is listed first under my allies.
        league.unions.remove(u);
        league.unions.add(u);
    }

    @Test
    public void theTabListsNearbyDealersNearestFirstAndFilters() {
        View tab = openTab(1001, true);
        assertEquals("学府路", text(tab, R.id.tv_location));
        // The tab saved the fix's latitude in SPUtil under lat.
        assertEquals("22.5333", SPUtil.getInstance().getString("lat"));
        List<String> near = rows(tab);
        // The nearest dealer for this fix is expected at 319 m, and at least three dealers must be
        // listed.
        assertTrue(near.toString(), near.toString().contains("川味小厨|319m|进店数：300次|") && near.size() >= 3);
        for (int i = 1; i < near.size(); i++) {
            // Each distance must not be smaller than the one before it and must stay within 3000
            // m, the radius the bar shows before it is changed.
            assertTrue(near.toString(), metres(near.get(i - 1)) <= metres(near.get(i)) && metres(near.get(i)) <= 3000);
        }
        assertTrue(near.toString(), !near.toString().contains("花间小铺") && !near.toString().contains("喵掌小馆"));
        // 人气榜: most visited first; then within 1 km; then only 火锅, then 烧烤.
        View bar = ((ViewGroup) tab.findViewById(R.id.drop_menu)).getChildAt(0);
        Ui.tapText(bar, "智能排序");
        Ui.tapText(tab, "人气榜");
        // Re-sorting changes only the order: the same number of dealers is listed.
        assertEquals(near.size(), rows(tab).size());
        List<String> popular = rows(tab);
        for (int i = 1; i < popular.size(); i++) {
            assertTrue(popular.toString(), visits(popular.get(i - 1)) >= visits(popular.get(i)));
        }
        // A dealer more than 2 km away is listed, with its 520 visits.
        assertTrue(popular.toString(), popular.toString().matches(".*老街烧烤\\|2\\.[0-9]+km\\|进店数：520次\\|.*"));
        Ui.tapText(bar, "3千米");
        Ui.tapText(tab, "1千米");
        for (String r : rows(tab)) {
            assertTrue(r, metres(r) <= 1000);
        }
        Ui.tapText(bar, "全部");
        Ui.tapText(tab.findViewById(R.id.rv_01), "餐饮美食");
        Ui.tapText(tab.findViewById(R.id.rv_02), "火锅");
        // The nearest 火锅 dealer within 1 km is expected first.
        assertTrue(rows(tab).toString(), rows(tab).get(0).startsWith("川味小厨|"));
        for (String r : rows(tab)) {
            assertTrue(r, metres(r) <= 1000 && r.endsWith("|火锅"));
        }
        Ui.tapText(bar, "火锅");
        Ui.tapText(tab.findViewById(R.id.rv_02), "烧烤");
        for (String r : rows(tab)) {
            assertTrue(r, metres(r) <= 1000 && r.endsWith("|烧烤"));
        }
        // If 烧烤 within 1 km leaves no rows, the list must say by toast that there is no more data.
        if (rows(tab).isEmpty()) {
            assertEquals("没有更多数据了", Host.lastToast());
        }
    }

    @Test
    public void hotTagsTypedTextAndHistoryFindDealersByName() {
        Host.signIn(1001);
        // Stores the coordinates the tab would have saved, since this test opens no tab.
        SPUtil.getInstance().putString("lat", "22.5333");
        SPUtil.getInstance().putString("lon", "113.9305");
        LeagueSearchActivity s = open(LeagueSearchActivity.class, null);
        // With no search history yet the history block is hidden.
        assertEquals(View.GONE, s.findViewById(R.id.ll_history).getVisibility());
        Ui.tapText(s.findViewById(R.id.tfl_hotsearch), "烧烤");
        // Host.follow gives the result activity the search started; its list is read from inside
        // that screen's drop menu.
        List<String> found = rows(Host.follow(s).findViewById(R.id.drop_menu));
        assertEquals(1, found.size());
        assertTrue(found.get(0).startsWith("老街烧烤|2."));

        s = open(LeagueSearchActivity.class, null);
        // The term from the hot tag was kept as history and shows when the screen opens again.
        assertEquals("烧烤\n", Host.screenText(s.findViewById(R.id.tfl_history)));
        Ui.type(s.findViewById(R.id.et_search), "茶语");
        tap(s.findViewById(R.id.tv_search));
        // A typed search finishes the search screen as it opens the result screen.
        assertTrue(s.isFinishing());
        View menu = Host.follow(s).findViewById(R.id.drop_menu);
        found = rows(menu);
        assertEquals(1, found.size());
        assertTrue(found.get(0).startsWith("茶语时光|"));
        // A sub-category narrows the typed search: 茶语时光 sells 饮品.
        Ui.tapText(((ViewGroup) menu).getChildAt(0), "全部");
        Ui.tapText(menu.findViewById(R.id.rv_01), "餐饮美食");
        Ui.tapText(menu.findViewById(R.id.rv_02), "饮品");
        found = rows(menu);
        assertEquals(1, found.size());
        assertTrue(found.get(0).startsWith("茶语时光|"));

        s = open(LeagueSearchActivity.class, null);
        // The newer term is listed after the older one.
        assertEquals("烧烤\n茶语\n", Host.screenText(s.findViewById(R.id.tfl_history)));
        Ui.tapText(s.findViewById(R.id.tfl_history), "烧烤");
        assertTrue(rows(Host.follow(s).findViewById(R.id.drop_menu)).get(0).startsWith("老街烧烤|"));
        // tv_clear empties the history, so a new search screen hides the block again.
        tap(s.findViewById(R.id.tv_clear));
        assertEquals(View.GONE, open(LeagueSearchActivity.class, null).findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void offeringACouponMakesAnAllyListedUnderMyAllies() {
        // Removes any union from 1001 to 1102 so the offer can be made from a clean start.
        league.unions.remove(league.union(1001, 1102));
        View tab = openTab(1001, true);
        // The count is read before allying so the expected label is that number plus one, e.g. 2
        // becomes 3.
        String count = text(row(tab, "茶语时光"), R.id.tv_league_count);
        tap(row(tab, "茶语时光").findViewById(R.id.iv_league));
        String offered = Host.screenText(Ui.dialog());
        // The coupon dialog opens with its title and lists a 立减券 coupon.
        assertTrue(offered, offered.startsWith("选择联盟优惠券\n") && offered.contains("立减券"));
        // Confirms the dialog as it opened, with no other choice made.
        tap(Ui.dialog().findViewById(R.id.iv_ok));
        assertEquals("成功联盟", Host.lastToast());
        assertNotNull(league.union(1001, 1102));
        assertEquals("已有" + (Integer.parseInt(count.replaceAll("\\D", "")) + 1) + "联盟",
                text(row(tab, "茶语时光"), R.id.tv_league_count));
        BusinessActivity mine = open(BusinessActivity.class, null);
        // The new ally is the first row under my allies.
        assertEquals("茶语时光", text(Ui.rows((RecyclerView) mine.findViewById(R.id.rv_business)).get(0), R.id.tv_shop_name));
    }

    @Test
    public void aDealersPageShowsDetailsReviewsMapCallAndAllies() {
        Host.signIn(1002);
        // Opens the page directly with the extras the list passes: the dealer id, not yet allied,
        // and the viewer's coordinates.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), LeagueDetailsActivity.class).putExtra("id", 1101)
                .putExtra("isLeague", false).putExtra("lng", "113.9305").putExtra("lat", "22.5333");
        LeagueDetailsActivity a = open(LeagueDetailsActivity.class, in);
        String screen = Host.screenText(a.getWindow().getDecorView());
        // Each expected fact of dealer 1101 must appear somewhere on the page: name, score,
        // address, rebate, opening hours, the four facilities and its single review.
        for (String s : new String[]{"川味小厨", "4.25分", "南山区学府路66号", "返6%", "周一至周日,10:00-22:00", "WIFI", "停车", "包厢", "茶水",
            "用户评价(1)", "水煮鱼很入味，服务也好。"}) {
            assertTrue(s + " in " + screen, screen.contains(s));
        }
        tap(a.findViewById(R.id.iv_phone));
        // The phone icon starts a dial intent with the shop's number as a tel: URI.
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:075526000001", call.getAction() + " " + call.getData());
        tap(a.findViewById(R.id.tv_location));
        // The address opens a map screen whose marker shows the shop's name and street address.
        View map = Host.follow(a).findViewById(R.id.mapview);
        assertTrue(Host.screenText(map).contains("川味小厨\n学府路66号"));
        Ui.tapText(map, "川味小厨");
        // Tapping the marker with no map app installed only shows a toast.
        assertEquals("未安装高德地图，请安装", Host.lastToast());

        // A shop nobody reviewed hides the review block; allying from its page.
        league.unions.remove(league.union(1002, 1102));
        // Reuses the same intent with the id changed to 1102.
        a = open(LeagueDetailsActivity.class, in.putExtra("id", 1102));
        assertEquals(View.GONE, a.findViewById(R.id.tv_people_evaluation).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.tv_see_evaluation).getVisibility());
        tap(a.findViewById(R.id.btn_league));
        tap(Ui.dialog().findViewById(R.id.iv_ok));
        assertNotNull(league.union(1002, 1102));
        assertEquals("已联盟", text(a.getWindow().getDecorView(), R.id.btn_league));
        // After allying, the button reads 已联盟 and is disabled.
        assertFalse(a.findViewById(R.id.btn_league).isEnabled());
    }

    @Test
    public void myAlliesAreListedAndCancelled() {
        // Both unions of dealer 1001 use coupon 501; 1104 is added last and so listed first.
        ally(1001, 1103, 501);
        ally(1001, 1104, 501);
        View tab = openTab(1001, true);
        // Reads the union count shown on 老街烧烤's row, the 1103 dealer that is cancelled below.
        int unions = Integer.parseInt(text(row(tab, "老街烧烤"), R.id.tv_league_count).replaceAll("\\D", ""));
        BusinessActivity mine = open(BusinessActivity.class, null);
        RecyclerView rv = mine.findViewById(R.id.rv_business);
        List<View> rows = Ui.rows(rv);
        // Checks the name, category and coupon of the first row together with the name of the
        // second.
        assertEquals("花间小铺|鲜花|无门槛5元|老街烧烤", text(rows.get(0), R.id.tv_shop_name) + "|" + text(rows.get(0), R.id.tv_shop_type)
                + "|" + text(rows.get(0), R.id.tv_shop_coupon) + "|" + text(rows.get(1), R.id.tv_shop_name));
        assertTrue(text(rows.get(1), R.id.tv_shop_qu).startsWith("南山区 "));

        // Cancelling from the list asks for confirmation first.
        tap(rows.get(1).findViewById(R.id.tv_shop_business_state));
        assertEquals("您确定要取消联盟？", text(Ui.dialog(), R.id.tv_content));
        tap(Ui.dialog().findViewById(R.id.tv_ok));
        assertEquals("已取消联盟", Host.lastToast());
        assertNull(league.union(1001, 1103));
        // The adapter loses exactly the cancelled row.
        assertEquals(rows.size() - 1, rv.getAdapter().getItemCount());
        // The tab heard of it and reloaded.
        assertEquals("已有" + (unions - 1) + "联盟", text(row(tab, "老街烧烤"), R.id.tv_league_count));

        // Its page is fetched while the shop has no coordinates; its address still opens the map.
        State.Dealer shop = Host.server().state.dealer(1104);
        // Clears the shop's LngLat on the server only while its page loads, then restores it so
        // later tests see the original value.
        String at = shop.LngLat;
        shop.LngLat = null;
        tap(Ui.rows(rv).get(0).findViewById(R.id.rl_detail));
        Activity page = Host.follow(mine);
        shop.LngLat = at;
        View p = page.getWindow().getDecorView();
        assertEquals("花间小铺", text(p, R.id.tv_shop_name));
        tap(p.findViewById(R.id.tv_location));
        assertEquals(LocationMapActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // Coupon validity is shown as two dates in yyyy.MM.dd form joined by a dash.
        assertTrue(text(p, R.id.tv_coupon_time).matches("\\d{4}\\.\\d\\d\\.\\d\\d—\\d{4}\\.\\d\\d\\.\\d\\d"));
        // On an allied shop's page the league button cancels at once, with no dialog.
        tap(p.findViewById(R.id.btn_league));
        assertEquals("已取消联盟", Host.lastToast());
        assertNull(league.union(1001, 1104));
        // Waits 1300 ms of idle time, enough for the page to close itself after cancelling.
        Ui.idle(1300);
        assertTrue(page.isFinishing());
    }

    @Test
    public void noFixNoNetworkUnapprovedNoCouponAndEmptySearchAreRefused() {
        // With permission granted but no fix, the tab reports a location failure by toast.
        openTab(1002, false);
        assertEquals("定位失败，请开启定位权限", Host.lastToast());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // With no active network the tab shows its no-network block, and retrying only toasts; the
        // saved network info is put back before the next step so later opens can load.
        shadowOf(cm).setActiveNetworkInfo(null);
        View tab = openTab(1002, true);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_nonet).getVisibility());
        tap(tab.findViewById(R.id.tv_try_agin));
        assertTrue(ShadowToast.showedToast("网络连接不可用"));
        shadowOf(cm).setActiveNetworkInfo(online);

        // 1003 is not approved yet (the home tab stores its state); 1102 has no coupon: the first tap
        // fetches them, the next one says so.
        tab = openTab(1003, true);
        // Taps the first row only; for dealer 1003 the refusal shows on that first tap.
        tap(Ui.rows((RecyclerView) tab.findViewById(R.id.rv_league)).get(0).findViewById(R.id.iv_league));
        assertEquals("商户未通过，功能暂不可使用", Host.lastToast());
        tab = openTab(1102, true);
        tap(Ui.rows((RecyclerView) tab.findViewById(R.id.rv_league)).get(0).findViewById(R.id.iv_league));
        tap(Ui.rows((RecyclerView) tab.findViewById(R.id.rv_league)).get(0).findViewById(R.id.iv_league));
        assertEquals("您还没有优惠券，请先创建优惠券", Host.lastToast());

        LeagueSearchActivity s = open(LeagueSearchActivity.class, null);
        // An empty query only toasts and starts no result screen.
        tap(s.findViewById(R.id.tv_search));
        assertEquals("搜索内容不能为空", Host.lastToast());
        assertNull(shadowOf(s).getNextStartedActivity());
    }
}
