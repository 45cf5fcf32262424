/*
 * Opens QCoderActivity for the seeded user with the "qcoder" extra and waits until its image view
 * shows a bitmap. It then checks that the image is square and wider than 100 px, so it tests that
 * a real code arrived rather than its exact size. Finally it checks that the screen's visible text
 * includes the expected title.
 */
package com.wellavik.yiqilai.qrCode;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class QCoderTest {

    @Test
    public void personalQrCodeShowsTheServersImage() {
        TestSession.loginSeededUser();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QCoderActivity.class);
        intent.putExtra("qcoder", "qcoder");
        Activity activity = Robolectric.buildActivity(QCoderActivity.class, intent).setup().get();
        // The wait requires a BitmapDrawable rather than any drawable, so a drawable of another
        // type already in the view does not end it early.
        assertTrue(Host.waitFor(() -> activity.findViewById(R.id.qcoder_img) != null
                && ((ImageView) activity.findViewById(R.id.qcoder_img)).getDrawable() instanceof BitmapDrawable));
        BitmapDrawable code = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.qcoder_img)).getDrawable();
        // The size check needs a real code: anything 100 px wide or less, or not square, fails.
        assertTrue(code.getBitmap().getWidth() > 100 && code.getBitmap().getWidth() == code.getBitmap().getHeight());
        assertTrue(Host.visibleText(activity).contains("个人二维码"));
    }
}
