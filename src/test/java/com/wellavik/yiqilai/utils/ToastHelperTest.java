package com.wellavik.yiqilai.utils;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.Toast;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastHelperTest {

    @Test
    public void rapidToastsReuseOneToastWithTheLatestText() {
        ToastHelper helper = new ToastHelper(RuntimeEnvironment.getApplication());
        helper.showToast("first");
        Toast shown = ShadowToast.getLatestToast();
        helper.showToast("second");
        assertEquals(shown, ShadowToast.getLatestToast());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
    }
}
