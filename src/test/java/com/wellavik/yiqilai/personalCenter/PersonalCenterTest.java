/*
 * Covers the personal centre: reaching it from the main menu, its entries for addresses, personal
 * info, feedback and about, and logging out. Most tests build PersonalActivity directly, open an
 * entry through openEntry, and read the entry's views from that same activity, because the entries
 * are shown inside it. Personal info is saved and then read back from a fresh screen to show that
 * the choice outlasts the screen. The service centre list is found through the dialog fragment
 * tagged serviceDialog. The seeded user logs in before each test, and one test logs in as another
 * user.
 */
package com.wellavik.yiqilai.personalCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import com.wellavik.yiqilai.main.MainActivity;
import com.wellavik.yiqilai.order.OrderActivity;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {

    @Before
    public void setUp() {
        TestSession.loginSeededUser();
    }

    @Test
    public void personalCentreFromTheMenuShowsTheVersionOpensItsEntriesAndLogsOut() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The menu item is clicked through the shadow, so the activity's own options handling runs
        // as it would for a real tap.
        shadowOf(main).clickMenuItem(R.id.menu_personal);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PersonalActivity.class.getName(), started.getComponent().getClassName());
        Activity personal = Robolectric.buildActivity(PersonalActivity.class, started).setup().get();
        assertEquals("V1.0.0", text(personal, R.id.version_msg_value));

        personal.findViewById(R.id.person_address).performClick();
        // The address entry is handled by OrderActivity rather than by a screen of its own.
        assertEquals(OrderActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
        personal.findViewById(R.id.persion_msg_lay).performClick();
        // The nickname is loaded after the entry opens, so it is waited for.
        assertTrue(Host.waitFor(() -> "体验用户".equals(text(personal, R.id.nick_name))));
        // Back leaves the personal info entry so that the logout button of the personal page can
        // be tapped.
        personal.onBackPressed();
        // The condition already holds and the result is ignored, so the call only serves whatever
        // waitFor runs before it returns.
        Host.waitFor(() -> true);

        personal.findViewById(R.id.btn_logout).performClick();
        // Logout is checked three ways: the user manager's state, the toast, and the screen
        // finishing.
        assertEquals(UserEvent.UserStatus.USER_STATUS_UNLOGIN, UserManager.getInstance().getUserStatus());
        assertEquals("已退出当前用户", ShadowToast.getTextOfLatestToast());
        assertTrue(personal.isFinishing());
    }

    @Test
    public void personalInfoSavesTheRegionAndTheServiceCentreChosen() {
        // This user's saved region and service centre differ from the seeded user's, which makes
        // the change visible.
        TestSession.login("13900000005");
        Activity personal = openEntry(R.id.persion_msg_lay);
        assertTrue(Host.waitFor(() -> "西湖服务中心".equals(text(personal, R.id.service_center))));
        assertEquals("浙江省 杭州市 西湖区", text(personal, R.id.my_address_value));

        personal.findViewById(R.id.address_layout).performClick();
        // Picking entry 2 of the address picker sets the region that the next line checks.
        TestSession.pickAddress(2);
        assertEquals("北京市 北京市 海淀区", text(personal, R.id.my_address_value));

        personal.findViewById(R.id.service_layout).performClick();
        // The centre dialog loads its list, so the wait needs the fragment to exist and its list
        // to hold four centres.
        assertTrue(Host.waitFor(() -> centres(personal) != null && ((ListView) centres(personal).getView()).getCount() == 4));
        ListView list = (ListView) centres(personal).getView();
        // The row view, position and id all point at the second row, so the listener handles it as
        // a real tap there.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("中关村服务中心", text(personal, R.id.service_center));

        personal.findViewById(R.id.save_btn).performClick();
        assertTrue(Host.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));
        // A fresh screen reads the values back, so a match means the save reached storage and did
        // not just stay in the old views.
        Activity again = openEntry(R.id.persion_msg_lay);
        assertTrue(Host.waitFor(() -> "中关村服务中心".equals(text(again, R.id.service_center))));
        assertEquals("北京市 北京市 海淀区", text(again, R.id.my_address_value));
    }

    @Test
    public void feedbackIsRefusedEmptyAndSentWithText() {
        Activity personal = openEntry(R.id.complaints_advices);
        personal.findViewById(R.id.send_advices).performClick();
        assertEquals("请输入建议", ShadowToast.getTextOfLatestToast());

        ((TextView) personal.findViewById(R.id.advice_value)).setText("希望多些生鲜商品");
        Host.waitFor(() -> true);
        personal.findViewById(R.id.send_advices).performClick();
        assertTrue(Host.waitFor(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast())));
        // The input view is gone once the feedback is sent, which shows that the entry closed
        // after success.
        assertTrue(Host.waitFor(() -> personal.findViewById(R.id.advice_value) == null));
    }

    @Test
    public void aboutShowsTheVersion() {
        Activity personal = openEntry(R.id.person_about_lay);
        assertEquals("V1.0.0", text(personal, R.id.app_version));
    }

    /**
     * Each call builds a new personal screen, so repeated calls do not share views.
     */
    private static Activity openEntry(int entry) {
        Activity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(entry).performClick();
        Host.waitFor(() -> true);
        return personal;
    }

    private static DialogFragment centres(Activity personal) {
        // This is null until the service layout has been tapped; callers check it before casting
        // its view.
        return (DialogFragment) ((FragmentActivity) personal).getSupportFragmentManager().findFragmentByTag("serviceDialog");
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
