/*
 * Tests OrderActivity's address screen for the seeded user. setUp asks OrderActivity.startAddress
 * to start the screen on the application, builds the activity from the Intent that call recorded,
 * and waits for at least one address row. The tests make a row the default and check it cannot be
 * deleted while another row can. They add an address with the region picker and the toolbar save,
 * and edit one, refusing a save with an empty name.
 */
package com.wellavik.yiqilai.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    private Activity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSession.loginSeededUser();
        // The call only records an Intent on the application's shadow; the next line builds the
        // activity from it.
        OrderActivity.startAddress(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(OrderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        list = activity.findViewById(R.id.address_recycleview);
        assertTrue(Host.waitFor(() -> list.getChildCount() > 0));
    }

    /** Lets ButterKnife's click debouncer enable clicks again before the looper is reset. */
    @After
    public void tearDown() {
        Host.waitFor(() -> false, 100);
    }

    @Test
    public void setDefaultThenDeleteTheOldDefaultButNotTheNewOne() {
        int rows = list.getChildCount();
        // The last row is made the default; its check image switching to R.mipmap.check confirms
        // the change.
        TestSession.tap(list, list.getChildAt(rows - 1).findViewById(R.id.item_default));
        assertTrue(Host.waitFor(() -> shadowOf(list.getChildAt(rows - 1).findViewById(R.id.item_check).getBackground())
                .getCreatedFromResId() == R.mipmap.check));
        TestSession.tap(list, list.getChildAt(rows - 1).findViewById(R.id.item_address_del_btn));
        // The pause lets the delete tap be handled before the toast is read.
        Host.waitFor(() -> false, 300);
        assertEquals("默认地址不可删除", ShadowToast.getTextOfLatestToast());
        // The first row is not the default, so deleting it succeeds and the list shrinks by one.
        TestSession.tap(list, list.getChildAt(0).findViewById(R.id.item_address_del_btn));
        assertTrue(Host.waitFor(() -> list.getChildCount() == rows - 1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addAnAddressWithTheRegionPickerAndTheToolbarSave() {
        int rows = list.getChildCount();
        // The add button replaces the list with the form; the pause lets the form show before its
        // fields are filled.
        activity.findViewById(R.id.address_add_btn).performClick();
        Host.waitFor(() -> false, 200);
        fillForm("李四", "13911112222", "学院路5号");
        activity.findViewById(R.id.add_address_provice_edit).performClick();
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        // The first Button found in the picker dialog confirms the region it starts on, which must
        // read "北京市 北京市 东城区".
        Host.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class).performClick();
        assertEquals("北京市 北京市 东城区", ((TextView) activity.findViewById(R.id.add_address_provice_edit)).getText().toString());
        activity.findViewById(R.id.order_save).performClick();
        // Saving returns to the list, now one row longer, showing the region and street joined by
        // a space.
        assertTrue(Host.waitFor(() -> list.isShown() && list.getChildCount() == rows + 1));
        assertTrue(Host.visibleText(activity).contains("北京市 北京市 东城区 学院路5号"));
    }

    @Test
    public void editAnAddressAndRefuseAFormWithoutName() {
        // The row's address text is kept so the edit form's region field can be checked as its
        // prefix.
        String region = ((TextView) list.getChildAt(0).findViewById(R.id.item_address_address)).getText().toString();
        TestSession.tap(list, list.getChildAt(0).findViewById(R.id.item_address_image_btn));
        Host.waitFor(() -> false, 200);
        EditText name = activity.findViewById(R.id.add_address_buyer_edit);
        assertTrue(region.startsWith(((TextView) activity.findViewById(R.id.add_address_provice_edit)).getText().toString()));
        name.setText("");
        activity.findViewById(R.id.order_save).performClick();
        assertEquals("有未填写选项", ShadowToast.getTextOfLatestToast());
        // The refused save leaves the form open, so the list stays hidden.
        assertFalse(list.isShown());
        // The pause lets the click debouncer allow the second save.
        Host.waitFor(() -> false, 100);
        name.setText("王五");
        activity.findViewById(R.id.order_save).performClick();
        assertTrue(Host.waitFor(() -> list.isShown() && Host.visibleText(activity).contains("王五")));
    }

    private void fillForm(String name, String phone, String street) {
        ((EditText) activity.findViewById(R.id.add_address_buyer_edit)).setText(name);
        ((EditText) activity.findViewById(R.id.add_address_phone_edit)).setText(phone);
        ((EditText) activity.findViewById(R.id.add_address_road_edit)).setText(street);
    }
}
