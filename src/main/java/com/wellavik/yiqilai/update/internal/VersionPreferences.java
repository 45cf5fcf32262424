/*
 * Keeps one pending version record in a private preferences file so it can be read back later.
 * save replaces the file's contents with the record's notes, name, download URL and force flag.
 * clear empties the file. load rebuilds a VersionResponse from the stored values.
 */
package com.wellavik.yiqilai.update.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.wellavik.yiqilai.data.source.remote.response.launch.VersionResponse;

public class VersionPreferences {
    private SharedPreferences preferences;

    public VersionPreferences(Context context) {
        preferences = context.getSharedPreferences("auto_update_version", Context.MODE_PRIVATE);
    }

    public void save(VersionResponse update) {
        if (update != null) {
            SharedPreferences.Editor editor = preferences.edit();
            // Clearing first drops every key of the previous record, so no old value outlives a
            // save.
            editor.clear();
            editor.putString("feature", update.getMemo());
            editor.putString("name", update.getLastestVersion());
            editor.putString("url", update.getDownloadUrl());
            editor.putBoolean("force", update.getForce());
            editor.commit();
        }
    }

    public void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }

    public VersionResponse load() {
        VersionResponse update = null;
        // load() returns null unless both name and url are stored.
        if (preferences.contains("name")) {
            String name = preferences.getString("name", null);
            String feature = preferences.getString("feature", null);
            String url = preferences.getString("url", null);
            boolean force = preferences.getBoolean("force", false);
            if (name != null && url != null) {
                update = new VersionResponse(name, url, feature, force);
            }
        }
        return update;
    }
}
