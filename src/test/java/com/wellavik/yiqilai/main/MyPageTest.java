/*
 * Tests MainActivity's "my" tab, opened with extra value 4. Any user is logged out first, so every
 * test starts logged out. After the tab shows its all-orders text, the tests cover several things.
 * Logging in must fill the order count badges, and each order row must open AllOrderActivity at
 * its own position. While logged out, a row opens login and registration. The grid items must open
 * their screens. Badge counts are read from the views beside each row, through badge.
 */
package com.wellavik.yiqilai.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jauker.widget.BadgeView;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.afterSale.AfterSaleActivity;
import com.wellavik.yiqilai.collect.CollectionActivity;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import com.wellavik.yiqilai.identifyApply.IdentifyApplyActivity;
import com.wellavik.yiqilai.identifyCenter.IdentifyCenterActivity;
import com.wellavik.yiqilai.login.LoginActivity;
import com.wellavik.yiqilai.order.AllOrderActivity;
import com.wellavik.yiqilai.qrCode.QCoderActivity;
import com.wellavik.yiqilai.register.RegisterActvity;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EventListener;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

    private MainActivity main;

    @Before
    public void setUp() {
        Host.pointAtServer();
        // Without this, a login left over from an earlier test could leave badges showing and
        // break the first "" check.
        UserManager.getInstance().logout();
        Intent my = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("MainActivity", 4);
        main = Robolectric.buildActivity(MainActivity.class, my).setup().get();
        assertTrue(Host.waitFor(() -> Host.visibleText(main).contains("全部订单")));
    }

    @Test
    public void loggingInShowsTheOrderBadgesAndEachRowOpensItsOrders() {
        // When logged out no badge is visible, so badge returns "".
        assertEquals("", badge(R.id.wait_pay_lay));
        // A one-element array lets the lambda change the count, which a captured local int cannot.
        int[] logins = new int[1];
        EventListener<UserEvent> counter = (source, event) -> {
            if (event.getStatus() == UserEvent.UserStatus.USER_STATUS_LOGINED) {
                logins[0]++;
            }
        };
        // The listener is attached only around the login, so it counts just the events that login
        // produces.
        UserManager.getInstance().addListener(counter);
        TestSession.loginSeededUser();
        UserManager.getInstance().removeListener(counter);
        // One login, one LOGINED: a second one would clear the stored token while the counts load.
        assertEquals(1, logins[0]);
        assertTrue(Host.waitFor(() -> !badge(R.id.wait_pay_lay).isEmpty()));
        // The seeded account's orders: 1 unpaid, 1 to send, 1 to receive, 1 to review, 1 open after-sale.
        assertEquals("1/1/1/1/1", badge(R.id.wait_pay_lay) + "/" + badge(R.id.wait_send_lay) + "/"
                + badge(R.id.wait_receive_lay) + "/" + badge(R.id.wait_say_lay) + "/" + badge(R.id.back_monery_lay));
        // A row's index here must equal the "position" extra AllOrderActivity receives: 0 for all
        // orders through 4 for to-review.
        int[] rows = {R.id.all_list_layout, R.id.wait_pay_lay, R.id.wait_send_lay, R.id.wait_receive_lay, R.id.wait_say_lay};
        for (int position = 0; position < rows.length; position++) {
            main.findViewById(rows[position]).performClick();
            Intent orders = shadowOf(main).getNextStartedActivity();
            assertEquals(AllOrderActivity.class.getName(), orders.getComponent().getClassName());
            assertEquals(position, orders.getIntExtra("position", -1));
        }
        // The after-sale row is outside that position scheme and opens AfterSaleActivity instead.
        main.findViewById(R.id.back_monery_lay).performClick();
        assertEquals(AfterSaleActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoggedOutOrderRowAsksForLoginThenRegistration() {
        main.findViewById(R.id.wait_pay_lay).performClick();
        // The last started comes first: registration opens over the login screen.
        Intent register = shadowOf(main).getNextStartedActivity();
        assertEquals(RegisterActvity.class.getName(), register.getComponent().getClassName());
        assertEquals("RegisterAuthPhoneFragment", register.getStringExtra("TAG"));
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("LoginFragment", login.getStringExtra("TAG"));
    }

    @Test
    public void gridItemsOpenTheirScreens() {
        // The permission is granted before any tap, so the grid taps run with READ_PHONE_STATE
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        RecyclerView grid = (RecyclerView) main.findViewById(R.id.my_gridView);
        // The screens are listed in grid order. Positions 0 and 2 also carry a "qcoder" string
        // extra, which is checked in the loop.
        Class<?>[] screens = {QCoderActivity.class, CollectionActivity.class, IdentifyApplyActivity.class, IdentifyCenterActivity.class};
        for (int position = 0; position < screens.length; position++) {
            TestSession.tap(grid, grid.getChildAt(position));
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[position].getName(), started.getComponent().getClassName());
            if (position == 0) {
                assertEquals("qcoder", started.getStringExtra("qcoder"));
            } else if (position == 2) {
                assertEquals("PostIDCardPhotoFragment", started.getStringExtra("qcoder"));
            }
        }
    }

    /** The count the badge over the row shows, or "" when it shows none. */
    private String badge(int row) {
        // The badge is a sibling of the row inside the row's parent. Only a visible BadgeView
        // counts, and the first one found wins.
        ViewGroup frame = (ViewGroup) main.findViewById(row).getParent();
        for (int i = 0; i < frame.getChildCount(); i++) {
            View child = frame.getChildAt(i);
            if (child instanceof BadgeView && child.getVisibility() == View.VISIBLE) {
                return ((TextView) child).getText().toString();
            }
        }
        return "";
    }
}
