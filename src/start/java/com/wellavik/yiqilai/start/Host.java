/*
 * Runs the app under Robolectric against the in-process replacement server. pointAtServer starts
 * the server and rewrites the app's base URL and image host, so requests made after it reach the
 * server. waitFor is the tests' only clock: it drains the main looper, then sleeps, so server
 * replies from other threads can be delivered. visibleText and find walk a view tree depth first,
 * children in index order.
 */
package com.wellavik.yiqilai.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellavik.yiqilai.APP;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.ShopServer;
import unnamed.AppPreferences;

/**
 * The app's host under Robolectric: starts the replacement server in-process on loopback, points
 * the app's settings at it and runs the main looper while the app waits for the server.
 */
public final class Host {

    private Host() {
    }

    /**
     * Starts the server once per process and sets it as the app's server and image host.
     */
    public static String pointAtServer() {
        try {
            // Port 0 lets the system pick a free port, so the URL is read back from getBaseUrl
            // afterwards.
            ShopServer.start(0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // The API base and the image host both point at the same server, so pictures load from it
        // too.
        AppPreferences preferences = APP.getInstance().getApiService().getClient();
        preferences.setBaseUrl(ShopServer.getBaseUrl());
        preferences.setImageHost(ShopServer.getBaseUrl());
        return ShopServer.getBaseUrl();
    }

    /**
     * Runs the main looper until the condition holds; false after ten seconds without it.
     */
    public static boolean waitFor(BooleanSupplier condition) {
        return waitFor(condition, 10000);
    }

    /**
     * Runs the main looper until the condition holds; false after timeoutMillis without it.
     */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            // Idle runs every task already due on the main looper, and the condition is checked
            // only after that, so it sees the effects of delivered replies.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // This runs after the condition check, so a condition that holds on the last poll
            // still wins; with 10000 ms and 20 ms sleeps that is at most about 500 polls.
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }

    /**
     * The text of every shown TextView (buttons included) of the activity, one per line.
     */
    public static String visibleText(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        // isShown is false when this view or any of its ancestors is hidden, so a hidden subtree
        // is skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), text);
            }
        }
    }

    /**
     * The first view of the given type in the tree under root, root included.
     */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
