/*
 * Callback with a single argument-free method, onDismiss.
 */
package com.wellavik.yiqilai.update.internal;

public interface DialogDismissListener {
    public void onDismiss();
}
