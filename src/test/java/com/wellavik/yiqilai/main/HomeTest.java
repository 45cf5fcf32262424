/*
 * Drives MainActivity's home page under Robolectric. The client's centre id is set to 3 before the
 * activity is built. setUp waits until that centre's home modules have loaded, and each test
 * starts from that state. Banner, buy-button and list clicks are checked through the Intents the
 * activity records as started, which are read one at a time from its shadow. The refresh test
 * changes the centre id afterwards and triggers a reload to see the content switch.
 */
package com.wellavik.yiqilai.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.product.ProductActivity;
import com.wellavik.yiqilai.start.Host;
import com.wellavik.yiqilai.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private Activity main;

    @Before
    public void setUp() {
        Host.pointAtServer();
        // The id must be in place before setup runs, because the home loads begin during setup and
        // use it.
        APP.getInstance().getApiService().getClient().setCenterId(3L);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both conditions are needed: the product name can show before the content list's adapter
        // holds all three items.
        assertTrue(Host.waitFor(() -> Host.visibleText(main).contains("帆布双肩包") && contentList().getAdapter().getItemCount() == 3));
    }

    @Test
    public void homeShowsTheChosenCentresModulesAndEachClickGoesWhereMainFragmentSends() {
        // "蓝牙耳机" only appears once centre 1 is chosen (see the refresh test), so its absence shows
        // the page reflects centre 3.
        assertFalse(Host.visibleText(main).contains("蓝牙耳机"));
        ViewGroup pages = (ViewGroup) findPager(main.findViewById(R.id.mainBanner));
        String targets = "";
        // Every banner page is clicked and its started Intent is appended, or "none;" if a page
        // starts nothing. The assertions then don't depend on page order. For example, a product
        // page adds "ProductActivity:7/103/3;".
        for (int i = 0; i < pages.getChildCount(); i++) {
            pages.getChildAt(i).performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            targets += started == null ? "none;" : started.getComponent().getShortClassName() + ":" + describe(started) + ";";
        }
        assertTrue(targets, targets.contains("ProductActivity:7/103/3;"));
        assertTrue(targets, targets.contains("ShopMainActivity:2/3;"));

        main.findViewById(R.id.boutique_buy_btn).performClick();
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(3L, product.getLongExtra("centerId", 0));

        RecyclerView list = contentList();
        // The third row may lie off screen. Scrolling and then waiting for its view holder makes
        // sure it is laid out before the tap.
        list.scrollToPosition(2);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null);
        TestSession.tap(list, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.main_content_item));
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").endsWith("news/newsDetails?newsId=1"));
        assertEquals("平台公告", web.getStringExtra("title"));
    }

    @Test
    public void navigationSelectsTheNewsTabOrSaysComingSoon() {
        RecyclerView navigation = (RecyclerView) main.findViewById(R.id.nav_module);
        TestSession.tap(navigation, navigation.getChildAt(2));
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        TestSession.tap(navigation, navigation.getChildAt(1));
        assertEquals(R.id.main_tab_news, ((RadioGroup) main.findViewById(R.id.main_tabs)).getCheckedRadioButtonId());
        assertTrue(Host.waitFor(() -> Host.visibleText(main).contains("平台公告")));
    }

    @Test
    public void pullToRefreshReloadsTheModulesOfTheNewlyChosenCentre() throws Exception {
        APP.getInstance().getApiService().getClient().setCenterId(1L);
        // The listener the layout calls at the end of a pull (its spinner animation does not end
        // under Robolectric).
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        // mListener is a private field of SwipeRefreshLayout, so setAccessible is required before
        // reading it.
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(main.findViewById(R.id.refreshview))).onRefresh();
        assertTrue(Host.waitFor(() -> Host.visibleText(main).contains("蓝牙耳机")));
        assertFalse(Host.visibleText(main).contains("帆布双肩包"));
    }

    private RecyclerView contentList() {
        return (RecyclerView) main.findViewById(R.id.mainContent);
    }

    /**
     * When the Intent carries a "transfer" bundle, this reads mallId/centerId from it. Otherwise
     * it reads goodsId/stationId/centerId from plain extras, giving 0 for any missing long. A shop
     * banner yields "2/3" and a product banner yields "7/103/3".
     */
    private static String describe(Intent intent) {
        if (intent.hasExtra("transfer")) {
            return intent.getBundleExtra("transfer").getLong("mallId") + "/" + intent.getBundleExtra("transfer").getLong("centerId");
        }
        return intent.getLongExtra("goodsId", 0) + "/" + intent.getLongExtra("stationId", 0) + "/" + intent.getLongExtra("centerId", 0);
    }

    /**
     * Only direct children are searched, and the first ViewPager wins. A null result makes the
     * caller fail on its first getChildCount.
     */
    private static ViewPager findPager(View banner) {
        ViewGroup group = (ViewGroup) banner;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        return null;
    }
}
