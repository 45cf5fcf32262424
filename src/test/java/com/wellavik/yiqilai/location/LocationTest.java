/*
 * Exercises how a city, district and operating centre get chosen. On the located path, a device
 * position set through system properties must resolve to a saved centre, or to a toast that none
 * exists. On the manual path, a district row opens a dialog of centres; confirm saves the pick and
 * finishes, and the main screen then shows that centre's goods. Each test starts with no selected
 * centre and clears the position properties afterwards. Helpers find rows by their name text, pick
 * the lone centre in a district's dialog and submit search queries.
 */
package com.wellavik.yiqilai.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.main.MainActivity;
import com.wellavik.yiqilai.start.Host;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    /**
     * The app's own preference store, which the screens under test also write, so their saved
     * values can be read back here.
     */
    private AppPreferences preferences;

    @Before
    public void setUp() {
        Host.pointAtServer();
        preferences = APP.getInstance().getApiService().getClient();
        // Cleared so that a selection left by an earlier test cannot satisfy the null check or the
        // saved-value checks.
        preferences.setSelectCenterId(null);
    }

    @After
    public void tearDown() {
        // Clearing both properties keeps one test's position from locating the next test's screen.
        System.clearProperty(LocationClient.CITY_PROPERTY);
        System.clearProperty(LocationClient.DISTRICT_PROPERTY);
    }

    @Test
    public void grantedLocationSavesTheCityDistrictAndTheirCentre() {
        startLocatedIn("北京市", "海淀区");
        // The centre id is polled for because it is saved once the location answer comes back; the
        // names are read only after it has appeared.
        assertTrue(Host.waitFor(() -> Long.valueOf(1).equals(preferences.getCenterId())));
        assertEquals("北京市", preferences.getCityName());
        assertEquals("海淀区", preferences.getDistrictName());
        assertEquals("海淀运营中心", preferences.getCenterName());
    }

    @Test
    public void aLocatedDistrictWithoutACentreSaysSo() {
        startLocatedIn("北京市", "延庆区");
        assertTrue(Host.waitFor(() -> "当前地区暂无运营中心".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void choosingADistrictAndItsCentreSavesTheChoiceTheHomeThenShows() {
        // A current centre of 3 is set first, so the selection saved below (centre 1) is distinct
        // from it.
        preferences.setCenterId(3L);
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
        RecyclerView list = location.findViewById(R.id.location_list);
        assertTrue(Host.waitFor(() -> rowWithText(list, "海淀区") != null));
        // A district tapped before, whose dialog was closed, leaves neither its centres nor its pick.
        pickFirstCentre(list, "朝阳区").findViewById(R.id.cancel).performClick();
        pickFirstCentre(list, "海淀区").findViewById(R.id.confirm).performClick();
        // Confirm fills the select fields, which are kept apart from the centre fields that the
        // located path fills.
        assertEquals("海淀区", preferences.getSelectDistrictName());
        assertEquals(Long.valueOf(1), preferences.getSelectCenterId());
        assertTrue(location.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home screen must show a good of the chosen centre and must not show the other item.
        assertTrue(Host.waitFor(() -> Host.visibleText(main).contains("蓝牙耳机")));
        assertFalse(Host.visibleText(main).contains("帆布双肩包"));
        // The products tab lists the goods of the chosen centre's malls only.
        Intent products = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("MainActivity", 2);
        RecyclerView goods = Robolectric.buildActivity(MainActivity.class, products).setup().get().findViewById(R.id.product_recycleview);
        // The adapter is polled until it exists and holds data; the chosen centre's malls must
        // then add up to exactly six goods.
        assertTrue(Host.waitFor(() -> goods.getAdapter() != null && !((BaseQuickAdapter) goods.getAdapter()).getData().isEmpty()));
        assertEquals(6, ((BaseQuickAdapter) goods.getAdapter()).getData().size());
    }

    @Test
    public void confirmingWithoutACentreSavesNothing() {
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
        RecyclerView list = location.findViewById(R.id.location_list);
        assertTrue(Host.waitFor(() -> rowWithText(list, "朝阳区") != null));
        // A centre is picked in another district and the dialog is cancelled, so the next
        // district's dialog opens with no pick, and confirming there must be refused with a toast.
        pickFirstCentre(list, "海淀区").findViewById(R.id.cancel).performClick();
        TestSession.tap(list, rowWithText(list, "朝阳区"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm).performClick();
        assertEquals("请选择地区!", ShadowToast.getTextOfLatestToast());
        // Nothing is saved and the screen stays open for another choice.
        assertNull(preferences.getSelectCenterId());
        assertFalse(location.isFinishing());
    }

    @Test
    public void searchFiltersByLetterOrNameAndAnUnmatchedNameShowsNothing() {
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class).setup().get();
        RecyclerView list = location.findViewById(R.id.location_list);
        assertTrue(Host.waitFor(() -> rowWithText(list, "海淀区") != null));
        // A letter query must match two rows, 西湖区 among them; the name query 山 also matches two,
        // 南山区 among them; an unknown name must leave the results empty.
        search(location, "x");
        // The results live in a separate fragment tagged LocationSearchResult, and its own
        // location_list is read, not the main list.
        RecyclerView results = location.getSupportFragmentManager().findFragmentByTag("LocationSearchResult")
                .getView().findViewById(R.id.location_list);
        assertEquals(2, results.getAdapter().getItemCount());
        assertTrue(Host.visibleText(location).contains("西湖区"));
        search(location, "山");
        // The same results list serves every query, so its count is read again after each search.
        assertEquals(2, results.getAdapter().getItemCount());
        assertTrue(Host.visibleText(location).contains("南山区"));
        search(location, "无此地");
        assertEquals(0, results.getAdapter().getItemCount());
    }

    @Test
    public void aRecreatedScreenStillSearches() {
        // recreate() tears the activity down and builds it again after setup, so searching must
        // still work on the rebuilt screen.
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class).setup().recreate().get();
        RecyclerView list = location.findViewById(R.id.location_list);
        assertTrue(Host.waitFor(() -> rowWithText(list, "海淀区") != null));
        search(location, "山");
        assertTrue(Host.visibleText(location).contains("南山区"));
    }

    /** Starts the main screen with location granted and the device in that city and district. */
    private static void startLocatedIn(String city, String district) {
        System.setProperty(LocationClient.CITY_PROPERTY, city);
        System.setProperty(LocationClient.DISTRICT_PROPERTY, district);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Taps the district, waits for its dialog's one centre and taps it; returns the dialog. */
    private static Dialog pickFirstCentre(RecyclerView list, String district) {
        TestSession.tap(list, rowWithText(list, district));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView centres = Host.find(dialog.getWindow().getDecorView(), RecyclerView.class);
        // The grid loads its centres through a load-more row, which goes once they are in.
        assertTrue(Host.waitFor(() -> ((BaseQuickAdapter) centres.getAdapter()).getData().size() == 1
                && centres.getAdapter().getItemCount() == 1 && centres.getChildCount() == 1));
        TestSession.tap(centres, centres.getChildAt(0));
        // A second here, so that the next district tap is not taken for a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return dialog;
    }

    private static void search(LocationActivity location, String query) {
        // The search box is the EditText inside the floating search view, found by its type.
        EditText box = Host.find(location.findViewById(R.id.floating_search_view), EditText.class);
        box.requestFocus();
        box.setText(query);
        // Sends the search editor action as the keyboard's search key would; the pause after it
        // lets the results fill in before they are read.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.waitFor(() -> false, 200);
    }

    /**
     * Scans only the rows currently attached to the list, so a district scrolled out of view is
     * not found and null is returned.
     */
    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.location_name);
            // contentEquals compares against the view's CharSequence text without needing it to be
            // a String.
            if (name != null && text.contentEquals(name.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
