/*
 * Drives the invite-code centre screen for the seeded logged-in user. The default tab must list
 * the unused codes and hide the used one, and tapping a row's use button must start the
 * application screen carrying that row's code. The used tab must show the opposite set. setUp logs
 * in before every test so that the screen loads this user's codes.
 */
package com.wellavik.yiqilai.identifyCenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.identifyApply.IdentifyApplyActivity;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdentifyCenterTest {

    @Before
    public void setUp() {
        TestSession.loginSeededUser();
    }

    @Test
    public void unusedCodesListedAndUseOpensTheApplicationWithTheCode() {
        Activity centre = Robolectric.buildActivity(IdentifyCenterActivity.class).setup().get();
        // DL2026C1 is awaited only as a sign that the list has loaded; the other codes are then
        // checked against one snapshot of the visible text.
        assertTrue(Host.waitFor(() -> Host.visibleText(centre).contains("DL2026C1")));
        String shown = Host.visibleText(centre);
        assertTrue(shown.contains("VK2026A1") && shown.contains("MK2026B1"));
        assertFalse(shown.contains("VK2025Z9"));

        RecyclerView codes = centre.findViewById(R.id.invite_code_cecyclerView);
        // The first attached row must be VK2026A1's, so the extras checked below depend on the
        // order in which the server returns the codes.
        TestSession.tap(codes, codes.getChildAt(0).findViewById(R.id.go_use));
        Intent started = shadowOf(centre).getNextStartedActivity();
        assertEquals(IdentifyApplyActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("inviteCoder", started.getStringExtra("qcoder"));
        assertEquals("VK2026A1", started.getStringExtra("codeValue"));
    }

    @Test
    public void usedTabListsTheUsedCodes() {
        Activity centre = Robolectric.buildActivity(IdentifyCenterActivity.class).setup().get();
        centre.findViewById(R.id.already_use).performClick();
        assertTrue(Host.waitFor(() -> Host.visibleText(centre).contains("VK2025Z9")));
        assertFalse(Host.visibleText(centre).contains("VK2026A1"));
    }
}
