/*
 * Turns an image Uri into either a file path or a decoded Bitmap. A null result stands for every
 * failure, so callers only need to check for null.
 */
package com.wellavik.yiqilai.personalCenter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads picked images. A Uri without a scheme, or with the file scheme, is a plain file path;
 * other Uris are read through the content resolver.
 */
public class ImageUtils {

    /** The file path behind the Uri, or null when the provider gives none. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Only the MediaStore DATA column is asked for, so a provider without that column gives a
        // cursor that holds no usable path.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Only the first row is read, and the finally block closes the cursor even if
            // getString throws.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /** The decoded image, or null when it cannot be read. */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            // decodeFile gives null when the file is missing or is not an image.
            return BitmapFactory.decodeFile(uri.getPath());
        }
        // The stream is closed by try-with-resources. An IOException, including a missing file,
        // becomes null instead of being thrown.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
