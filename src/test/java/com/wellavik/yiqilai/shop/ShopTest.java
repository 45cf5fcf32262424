/*
 * Checks the mall list screen for centre 1, which setUp sets on the API client before any screen
 * exists. The first test waits for the two malls and checks that the search section starts
 * SearchActivity with key 1. It also checks that a mall's go-shop button starts ShopMainActivity
 * with that mall's id in its "transfer" bundle. The second test destroys the screen before any
 * reply can arrive, then lets the wait run out; it passes as long as nothing throws meanwhile.
 */
package com.wellavik.yiqilai.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.search.SearchActivity;
import com.wellavik.yiqilai.shopmain.ShopMainActivity;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void setUp() {
        Host.pointAtServer();
        APP.getInstance().getApiService().getClient().setCenterId(1L);
    }

    @Test
    public void shopListShowsTheCentresMallsAndOpensOne() {
        ShopActivity shops = Robolectric.buildActivity(ShopActivity.class).setup().get();
        RecyclerView list = shops.findViewById(R.id.buss_recycleview);
        assertTrue(Host.waitFor(() -> list.getAdapter().getItemCount() == 2));
        assertTrue(Host.visibleText(shops).contains("鲜果小铺"));
        shops.findViewById(R.id.mall_search_section).performClick();
        // Read without waiting: the intent is recorded during the click itself.
        Intent started = shadowOf(shops).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("key", 0));
        // Row 0 is mall 1, which is checked through the bundle below.
        TestSession.tap(list, list.getChildAt(0).findViewById(R.id.item_busines_goshop_btn));
        started = shadowOf(shops).getNextStartedActivity();
        assertEquals(ShopMainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1L, started.getBundleExtra("transfer").getLong("mallId"));
    }

    @Test
    public void leavingTheListBeforeItsMallsArriveIsQuiet() {
        Robolectric.buildActivity(ShopActivity.class).create().start().stop().destroy();
        // The condition never holds, so the wait runs its full limit and any late reply reaches
        // the destroyed screen during it.
        Host.waitFor(() -> false, 1000);
    }
}
