/*
 * Shows short toasts through one reused Toast, replacing its text instead of stacking a new toast
 * for each call.
 */
package com.wellavik.yiqilai.utils;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.Toast;

public class ToastHelper {

    private Toast toast;
    private Context context;
    private LinearLayout layout;

    public ToastHelper(Context context) {
        this.context = context;
    }

    public void show(int resId) {
        // A new Toast is made only when none exists yet or layout holds more than one child.
        // Otherwise the current Toast gets the new text and short duration and is shown again.
        if (toast == null || (layout != null && layout.getChildCount() > 1)) {
            toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            layout = null;
        } else {
            toast.setText(resId);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public void show(String text) {
        if (toast == null || (layout != null && layout.getChildCount() > 1)) {
            toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            layout = null;
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_SHORT);
        }
        toast.show();
    }
}
