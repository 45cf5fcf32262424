/*
 * Builds the logged-in state the tests rely on and offers input helpers that imitate real touches.
 * login points the app at the replacement server, logs in through the app's own API call and then
 * checks UserManager, so the whole login path is exercised. tap sends a down and up pair through a
 * list's own touch dispatch. pickAddress walks the address dialog that is showing.
 */
package com.wellavik.yiqilai;

import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.login.LoginResponse;
import com.wellavik.yiqilai.start.Host;
import com.wellavik.yiqilai.utils.Md5Utils;

import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiService;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import unnamed.UserManager;

/**
 * Test plumbing: the app pointed at the replacement server and, where a job needs it, the server's
 * seeded account logged in through the app's own login call.
 */
public final class TestSession {

    public static final String PHONE = "13800000000";
    public static final String PASSWORD = "123456";

    private TestSession() {
    }


    public static void loginSeededUser() {
        login(PHONE);
    }

    /**
     * Logs in one of the server's seeded accounts (all of them use PASSWORD) and waits until it is
     * the current user.
     */
    public static void login(String phone) {
        Host.pointAtServer();
        boolean[] answered = new boolean[1];
        // The call takes the MD5 hex of the password, not the plain text.
        APP.getInstance().getApiService().loginByPassword(phone, Md5Utils.Md5Hex.md5Hex(PASSWORD), "86",
                new ApiService.Callback2<LoginResponse>() {
                    @Override
                    public void onSuccess(LoginResponse result) {
                        answered[0] = true;
                    }

                    @Override
                    public void onStatus(Status status) {
                        // A failure also ends the wait, so a refused login fails on the user check
                        // below instead of after the timeout.
                        answered[0] = true;
                    }
                });
        assertTrue(Host.waitFor(() -> answered[0]));
        // An answer alone is not enough: the current user must be logged in, and its user name
        // must equal the phone used.
        assertTrue(UserManager.getInstance().getUserStatus() == UserEvent.UserStatus.USER_STATUS_LOGINED
                && phone.equals(UserManager.getInstance().getUserDetail().getUserName()));
    }

    /**
     * Taps target, a row of the list or a view inside one, with a touch down and up on its centre,
     * as the lists' touch listeners need.
     */
    public static void tap(View list, View target) {
        int[] listLocation = new int[2];
        int[] targetLocation = new int[2];
        list.getLocationOnScreen(listLocation);
        target.getLocationOnScreen(targetLocation);
        // Coordinates are relative to the list and aim at the target's centre; a 200×80 target at
        // screen (20, 300) in a list at (0, 100) gives (120, 240).
        float x = targetLocation[0] - listLocation[0] + target.getWidth() / 2f;
        float y = targetLocation[1] - listLocation[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share the down time and position, so the list sees a tap with no movement.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * In the address picker now showing, keeps the first province and city, turns the county
     * column to the given index and confirms.
     */
    public static void pickAddress(int county) {
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        pick(ShadowDialog.getLatestDialog().getWindow().getDecorView(), county);
    }

    private static void pick(View view, int county) {
        // Every Button is clicked as it is reached in tree order.
        if (view instanceof Button) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // A group of exactly three children ending in a NumberPicker is treated as the picker
            // columns; only the third is set, and the first two keep their value.
            if (group.getChildCount() == 3 && group.getChildAt(2) instanceof NumberPicker) {
                ((NumberPicker) group.getChildAt(2)).setValue(county);
            }
            for (int i = 0; i < group.getChildCount(); i++) {
                pick(group.getChildAt(i), county);
            }
        }
    }
}
