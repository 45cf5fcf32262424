/*
 * Opens the service centre and fortune centre screens from MainActivity's toolbar menu.
 * startFromMenu clicks the item and checks that the started Intent names the expected class. It
 * then builds that activity from the same Intent, so the new screen gets whatever extras the menu
 * click set. The service-centre test expects every help topic title in the visible text, and the
 * fortune test expects the screen to stay open.
 */
package com.wellavik.yiqilai.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.fortunecenter.FortuneCenterActivity;
import com.wellavik.yiqilai.main.MainActivity;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerCenterTest {

    private Activity main;

    @Before
    public void setUp() {
        Host.pointAtServer();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void serviceCentreFromTheMenuListsItsHelpTopics() {
        Activity centre = startFromMenu(R.id.menu_server_center, ServerCenterActivity.class);
        String shown = Host.visibleText(centre);
        for (String topic : new String[] {"账户问题", "物流问题", "身份证说明", "售后服务", "交易纠纷", "其他"}) {
            assertTrue(topic, shown.contains(topic));
        }
    }

    @Test
    public void fortuneCentreFromTheMenuOpens() {
        Activity fortune = startFromMenu(R.id.menu_fortune_center, FortuneCenterActivity.class);
        // A fortune centre that finished itself during setup would fail this check.
        assertFalse(fortune.isFinishing());
    }

    private Activity startFromMenu(int item, Class<? extends Activity> screen) {
        shadowOf(main).clickMenuItem(item);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(screen, started).setup().get();
        Host.waitFor(() -> true);
        return activity;
    }
}
