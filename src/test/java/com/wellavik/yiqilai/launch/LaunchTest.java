/*
 * Checks where the launch screen sends the user. A repeat launch goes straight to the main screen.
 * A first launch pages through a three-page guide whose last page's start button opens the main
 * screen and clears the first-launch flag. A version announced by the stub server raises an update
 * dialog whose ignore, update and forced cases are each covered. setUp points the app at the stub
 * server, clears any announced version and grants storage access, so each test sets its own
 * version or flag before building the activity.
 */
package com.wellavik.yiqilai.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.main.MainActivity;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowProcess;

import stubserver.ShopServer;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Before
    public void setUp() {
        Host.pointAtServer();
        ShopServer.setAnnouncedVersion(null, false);
        // Granted before any activity is built; the update test expects its tap to reach
        // DownloadManager with these permissions in place.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void laterLaunchOpensMainActivityStraightAway() {
        // The flag is cleared before the activity is built, so the launch sees a repeat start
        // rather than a first one.
        APP.getInstance().getApiService().getClient().setFirstLaunch(false);
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted(launch).getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void firstLaunchPagesThroughTheGuideAndStartsMainActivity() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The banner and then its three pages are polled for rather than read right after setup,
        // so the test does not rely on when the guide is filled in.
        assertTrue(Host.waitFor(() -> launch.findViewById(R.id.debutBanner) != null));
        ViewPager pages = findPager(launch.findViewById(R.id.debutBanner));
        assertTrue(Host.waitFor(() -> pages.getAdapter().getCount() == 3));
        // Jumps without animation to index 2, the last of the three pages; the pause that follows
        // only lets pending work run before the views are searched.
        pages.setCurrentItem(2, false);
        Host.waitFor(() -> false, 200);
        View start = null;
        // More than one page may hold a view with the start id, so only a shown one counts, and
        // the last shown match found is kept.
        for (View touchable : launch.getWindow().getDecorView().getTouchables()) {
            if (touchable.getId() == R.id.start && touchable.isShown()) {
                start = touchable;
            }
        }
        assertNotNull(start);
        start.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(launch).getComponent().getClassName());
        // The click must also record that the first launch is over; otherwise the guide would open
        // again on the next start.
        assertTrue(!APP.getInstance().getApiService().getClient().isFirstLaunch());
    }

    @Test
    public void announcedVersionShowsTheUpdateDialogAndIgnoreLetsTheLaunchGoOn() {
        ShopServer.setAnnouncedVersion("9.9.9", false);
        APP.getInstance().getApiService().getClient().setFirstLaunch(false);
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // The dialog is polled for rather than expected right after setup; its title must name the
        // announced version.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.title)).getText().toString().contains("9.9.9"));
        dialog.findViewById(R.id.ignore).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(launch).getComponent().getClassName());
    }

    @Test
    public void updateHandsTheApkUrlToDownloadManager() {
        ShopServer.setAnnouncedVersion("9.9.9", false);
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        View update = ShadowDialog.getLatestDialog().findViewById(R.id.update);
        update.performClick();
        ShadowDownloadManager downloads = shadowOf((DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        // The expected URL is the stub server's base URL plus files/app-<version>.apk, e.g.
        // files/app-9.9.9.apk for the announced 9.9.9.
        assertEquals(ShopServer.getBaseUrl() + "files/app-9.9.9.apk", shadowOf(downloads.getRequest(0)).getUri().toString());
        // A failed download, whose row stays in DownloadManager, is downloaded again on the next tap.
        shadowOf(downloads.getRequest(0)).setStatus(DownloadManager.STATUS_FAILED);
        update.performClick();
        assertEquals(2, downloads.getRequestCount());
    }

    @Test
    public void ignoringAForcedVersionEndsTheProcess() {
        ShopServer.setAnnouncedVersion("9.9.9", true);
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.ignore).performClick();
        // A forced version turns ignore into ending the app's own process, and no activity is
        // started, unlike the optional case that goes on to the main screen.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        assertEquals(null, shadowOf(launch).getNextStartedActivity());
    }

    /**
     * Returns the first ViewPager among the banner's direct children, or null if there is none;
     * the cast requires the banner to be a ViewGroup.
     */
    private static ViewPager findPager(View banner) {
        android.view.ViewGroup group = (android.view.ViewGroup) banner;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
        }
        return null;
    }

    private static Intent nextStarted(Activity activity) {
        // A one-element array lets the lambda keep the intent it polled, since a lambda cannot
        // assign a local variable; each poll takes one started intent off the shadow's queue.
        Intent[] started = new Intent[1];
        assertTrue(Host.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null));
        return started[0];
    }
}
