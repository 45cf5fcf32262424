/*
 * Walks the app from LaunchActivity into MainActivity as a first or later launch would, and prints
 * each screen it reaches with its heading and visible text. Robolectric does not run started
 * activities itself. Each step therefore reads the Intent the previous activity started and builds
 * the next activity from it.
 */
package com.wellavik.yiqilai.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.launch.LaunchActivity;
import com.wellavik.yiqilai.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): launches LaunchActivity against the replacement server, as the
 * launcher would with the permissions granted, follows the launch to MainActivity, opens each of
 * its tabs and prints every screen it reaches with its visible text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Replacement server at " + Host.pointAtServer());
        // Granting storage up front keeps LaunchActivity from stopping at a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        print(launch);
        Intent next = waitForStartedActivity(launch);
        // If no activity was started within five seconds, the launch is showing its guide pages
        // instead of moving on.
        if (next == null) {
            // First launch: the guide pages. The last one shows the start button.
            ViewPager pages = Host.find(launch.getWindow().getDecorView(), ViewPager.class);
            Host.waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
            // Passing false turns off smooth scrolling, so the pager lands on the last page at
            // once.
            pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
            Host.waitFor(() -> launch.findViewById(R.id.start) != null);
            print(launch);
            for (View start : launch.getWindow().getDecorView().getTouchables()) {
                // Only the start button that is actually on screen counts, and the first match is
                // clicked.
                if (start.getId() == R.id.start && start.isShown()) {
                    start.performClick();
                    break;
                }
            }
            next = waitForStartedActivity(launch);
        }
        if (next == null) {
            System.out.println("The launch stopped on LaunchActivity.");
            return;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int[] tabs = {R.id.main_tab_home, R.id.main_tab_news, R.id.main_tab_product, R.id.main_tab_message, R.id.main_tab_my};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            // The condition never holds, so this just runs the main looper for 1.5 s to let the
            // tab load before printing.
            Host.waitFor(() -> false, 1500);
            print(main);
        }
    }

    private static Intent waitForStartedActivity(Activity activity) {
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so the Intent is kept in the
        // one-element array at the poll where it appears; the result is null after 5 s.
        Host.waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null, 5000);
        return started[0];
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        System.out.print(Host.visibleText(activity));
    }
}
