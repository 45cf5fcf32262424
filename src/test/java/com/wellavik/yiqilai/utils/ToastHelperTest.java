package com.wellavik.yiqilai.utils;

import static org.junit.Assert.assertEquals;

import android.widget.Toast;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ToastHelperTest {

    @Test
    public void rapidToastsReuseOneToastWithTheLatestText() {
        ToastHelper helper = new ToastHelper(RuntimeEnvironment.getApplication());
        helper.show("first");
        Toast shown = ShadowToast.getLatestToast();
        helper.show("second");
        assertEquals(shown, ShadowToast.getLatestToast());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
    }
}
