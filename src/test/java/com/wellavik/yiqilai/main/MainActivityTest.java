/*
 * Checks MainActivity's start-up behaviour. The int extra under "MainActivity" selects the bottom
 * tab both at creation and when a later Intent arrives through newIntent. The messages tab must
 * show its content, and each toolbar menu item must start its own screen. Every test builds its
 * own activity after setUp points the app at the server.
 */
package com.wellavik.yiqilai.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.RadioGroup;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.fortunecenter.FortuneCenterActivity;
import com.wellavik.yiqilai.location.LocationActivity;
import com.wellavik.yiqilai.my.ServerCenterActivity;
import com.wellavik.yiqilai.personalCenter.PersonalActivity;
import com.wellavik.yiqilai.search.SearchActivity;
import com.wellavik.yiqilai.shop.ShopActivity;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Host.pointAtServer();
    }

    @Test
    public void theMainActivityExtraSelectsATabOnStartAndOnANewIntent() {
        // Value 2 selects the products tab; the wait on a known product name confirms its list has
        // loaded.
        Intent products = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("MainActivity", 2);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, products).setup();
        MainActivity main = controller.get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.main_tabs);
        assertEquals(R.id.main_tab_product, tabs.getCheckedRadioButtonId());
        assertTrue(Host.waitFor(() -> Host.visibleText(main).contains("烟台红富士苹果")));

        // newIntent goes to the running activity, so the same tabs group must switch to the "my"
        // tab for value 4 without a rebuild.
        controller.newIntent(new Intent(main, MainActivity.class).putExtra("MainActivity", 4));
        assertEquals(R.id.main_tab_my, tabs.getCheckedRadioButtonId());
        assertTrue(Host.waitFor(() -> Host.visibleText(main).contains("全部订单")));
    }

    @Test
    public void messagesTabShowsTheMessages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((RadioGroup) main.findViewById(R.id.main_tabs)).check(R.id.main_tab_message);
        assertTrue(Host.waitFor(() -> Host.visibleText(main).contains("Diamonds")));
    }

    @Test
    public void toolbarMenuOpensTheScreensNothingElseStarts() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // items and screens are parallel arrays: clicking items[i] must start screens[i].
        int[] items = {R.id.menu_location, R.id.menu_search, R.id.menu_shop, R.id.menu_personal,
                R.id.menu_server_center, R.id.menu_fortune_center};
        Class<?>[] screens = {LocationActivity.class, SearchActivity.class, ShopActivity.class, PersonalActivity.class,
                ServerCenterActivity.class, FortuneCenterActivity.class};
        for (int i = 0; i < items.length; i++) {
            // clickMenuItem reports whether the item was handled, so a present but ignored item
            // fails here.
            assertTrue(shadowOf(main).clickMenuItem(items[i]));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        // Search is clicked once more to read its extras. Its "key" int must be 0, and the -1
        // default would expose a missing extra.
        shadowOf(main).clickMenuItem(R.id.menu_search);
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("key", -1));
    }
}
