package com.wellavik.yiqilai.update.internal;

/**
 * Receives the update dialog's two button actions: update with the wifi-only choice, or ignore.
 */
public interface UpdateActionListener {

    public void onUpdateClick(boolean onlyWifi);

    public void onIgnoreClick();
}
