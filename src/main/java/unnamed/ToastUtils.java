/*
 * Sends toast text to the main thread and log text to android.util.Log. show applies String.format
 * only when arguments are given. The log methods use a looser formatter that also joins arguments
 * onto a message with no pattern.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.wellavik.yiqilai.APP;

/**
 * Static toasts and log lines. Toasts go through the app's one ToastHelper on the main thread,
 * so a later toast replaces an earlier one.
 */
public class ToastUtils {

    private static final String TAG = "yiqilai";
    /**
     * Bound to the main looper when the class loads, so any thread can post to it.
     */
    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    /**
     * Shows msg, formatted with args when there are any. Callable from any thread.
     */
    public static void show(String msg, Object... args) {
        // Without args, msg is shown verbatim, so a literal % is fine; with args, a malformed
        // pattern makes String.format throw.
        final String text = args.length > 0 ? String.format(msg, args) : msg;
        // When already on the main thread, the toast is shown at once instead of waiting for a
        // loop turn.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            APP.getInstance().getToastHelper().show(text);
        } else {
            MAIN_HANDLER.post(new Runnable() {
                @Override
                public void run() {
                    APP.getInstance().getToastHelper().show(text);
                }
            });
        }
    }

    /**
     * Logs msg, formatted with args; a msg without a format takes the args after it.
     */
    public static void log(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public static void error(Throwable throwable, String msg, Object... args) {
        Log.e(TAG, format(msg, args), throwable);
    }

    public static Printer tag(String tag) {
        return new Printer(tag);
    }

    /**
     * Examples: ("id=%d", 5) gives "id=5"; ("id", 5, "x") gives "id 5 x"; a null msg with the arg
     * 5 gives "null 5"; a null msg with no args returns null.
     */
    private static String format(String msg, Object... args) {
        if (args.length == 0) {
            return msg;
        }
        // Any % in msg sends the message through String.format, which throws if the pattern does
        // not match the args.
        if (msg != null && msg.contains("%")) {
            return String.format(msg, args);
        }
        StringBuilder builder = new StringBuilder(String.valueOf(msg));
        for (Object arg : args) {
            builder.append(' ').append(arg);
        }
        return builder.toString();
    }

    /**
     * Writes log lines under one tag.
     */
    public static class Printer {

        private final String tag;

        Printer(String tag) {
            this.tag = tag;
        }

        /**
         * Writes at debug level under the tag given to ToastUtils.tag.
         */
        public void print(String msg) {
            Log.d(tag, msg);
        }
    }
}
