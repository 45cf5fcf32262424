/*
 * Exercises the identity application: opening it from the my page, filling the form, checking the
 * invitation code, choosing a service centre and uploading three photos, plus the ways each step
 * refuses input. setUp points the app at the replacement server and grants camera and location.
 * The phone-state permission is left for the test to answer by hand. Once their code is used,
 * different seeded accounts end with different user type ids, which are read back through
 * UserManager. runUntil steps the main looper one task at a time where a test must act between two
 * replies.
 */
package com.wellavik.yiqilai.identifyApply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.user.UserDetailResponse;
import com.wellavik.yiqilai.main.MainActivity;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.function.BooleanSupplier;

import unnamed.ApiService;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class IdentifyApplyTest {

    @Before
    public void setUp() {
        Host.pointAtServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @Test
    public void memberAppliesFromMyPageWithAnInvitationPicksACentreAndPostsThreePhotos() {
        TestSession.login("13900000004");
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_my).performClick();
        assertTrue(Host.waitFor(() -> main.findViewById(R.id.my_gridView) != null
                && ((RecyclerView) main.findViewById(R.id.my_gridView)).getChildCount() == 4));
        RecyclerView grid = main.findViewById(R.id.my_gridView);
        // The third of the four cells on the my page opens the application, after asking for the
        // phone-state permission.
        TestSession.tap(grid, grid.getChildAt(2));
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked.requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Robolectric does not deliver the answer by itself, so the grant is fed to the activity,
        // which then starts the application screen.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Activity activity = Robolectric.buildActivity(IdentifyApplyActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();

        fillForm(activity, "110108199001011234", "6222020200112233445");
        ((TextView) activity.findViewById(R.id.ca_coder)).setText("VK2026A1");
        activity.findViewById(R.id.next_btn).performClick();
        assertTrue(Host.waitFor(() -> activity.findViewById(R.id.ca_add_bank) != null
                && ((Spinner) activity.findViewById(R.id.ca_add_bank)).getCount() == 2));
        assertEquals("海淀服务中心", ((Spinner) activity.findViewById(R.id.ca_add_bank)).getSelectedItem().toString());
        activity.findViewById(R.id.sumbit_btn).performClick();
        assertTrue(Host.waitFor(() -> activity.findViewById(R.id.image_selecte_idcard_front) != null));
        // Submitting the centre moves the screen to the photo step and changes the current user's
        // type to 2.
        assertEquals("2", UserManager.getInstance().getUserDetail().getUsertypeId());

        activity.findViewById(R.id.save_btn).performClick();
        // Saving with no photos is refused at once with a toast.
        assertEquals("请选择3张图片，图片少于3张", ShadowToast.getTextOfLatestToast());
        pickPhoto(activity, R.id.image_selecte_idcard_front, R.id.id_card_front);
        pickPhoto(activity, R.id.image_selecte_idcard_back, R.id.id_card_back);
        pickPhoto(activity, R.id.image_selecte_bankcard_front, R.id.bank_card_front);
        activity.findViewById(R.id.save_btn).performClick();
        assertTrue(Host.waitFor(activity::isFinishing));
        assertEquals("证件已提交", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongIdNumberCardNumberOrInvitationStopsTheApplication() {
        TestSession.loginSeededUser();
        Activity activity = openApplication("VK2026A2").get();
        // An ID number one character short of the 18 used in the passing cases is refused first.
        fillForm(activity, "11010819900101123", "6222020200112233445");
        assertEquals("VK2026A2", ((TextView) activity.findViewById(R.id.ca_coder)).getText().toString());
        activity.findViewById(R.id.next_btn).performClick();
        assertEquals("请输入身份证号有误", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.ca_ID_number)).setText("110108199001011234");
        ((TextView) activity.findViewById(R.id.add_new_card)).setText("6222 0202");
        // Idles the main looper once and returns, so tasks posted by the text changes run before
        // the click.
        Host.waitFor(() -> true);
        activity.findViewById(R.id.next_btn).performClick();
        assertEquals("银行卡号有误", ShadowToast.getTextOfLatestToast());

        ((TextView) activity.findViewById(R.id.add_new_card)).setText("6222020200112233445");
        ((TextView) activity.findViewById(R.id.ca_coder)).setText("NOSUCHCODE");
        Host.waitFor(() -> true);
        activity.findViewById(R.id.next_btn).performClick();
        assertTrue(Host.waitFor(() -> "失败".equals(ShadowToast.getTextOfLatestToast())));
        // The screen stays on the first step, and the centre step's submit button never appears.
        assertNull(activity.findViewById(R.id.sumbit_btn));
    }

    @Test
    public void visitorWithAnIdEndingInXSubmitsBeforeTheCentresArrive() throws InterruptedException {
        TestSession.login("13900000002");
        Activity activity = openApplication("DL2026C1").get();
        // An 18-character ID ending in X passes the check.
        fillForm(activity, "11010819900101123X", "6222020200112233445");
        activity.findViewById(R.id.next_btn).performClick();
        // Stepping one task at a time clicks submit as soon as the button exists, before the
        // centres reply can fill the spinner.
        runUntil(() -> activity.findViewById(R.id.sumbit_btn) != null);
        activity.findViewById(R.id.sumbit_btn).performClick();
        assertTrue(Host.waitFor(activity::isFinishing));
        assertEquals("3", UserManager.getInstance().getUserDetail().getUsertypeId());
    }

    @Test
    public void leavingWhileTheUserIsReloadedAfterTheCodeIsUsed() throws InterruptedException {
        TestSession.login("13900000005");
        ActivityController<IdentifyApplyActivity> controller = openApplication("MK2026B1");
        Activity activity = controller.get();
        activity.findViewById(R.id.next_btn).performClick();
        assertTrue(Host.waitFor(() -> activity.findViewById(R.id.ca_add_bank) != null
                && ((Spinner) activity.findViewById(R.id.ca_add_bank)).getCount() > 0));
        int shown = ShadowDialog.getShownDialogs().size();
        activity.findViewById(R.id.sumbit_btn).performClick();
        // The loading shows again once the code is accepted, while the user is reloaded.
        runUntil(() -> ShadowDialog.getShownDialogs().size() == shown + 2);
        // The activity is torn down while the user reload it started may still be pending.
        controller.pause().stop().destroy();
        boolean[] reloaded = new boolean[1];
        // Reloads the user directly to check the type the accepted code left on the server, which
        // is 4 for this account.
        APP.getInstance().getApiService().loadUserDetail(new ApiService.Callback2<UserDetailResponse>() {
            @Override
            public void onSuccess(UserDetailResponse result) {
                reloaded[0] = true;
            }

            @Override
            public void onStatus(Status status) {
            }
        });
        assertTrue(Host.waitFor(() -> reloaded[0]));
        assertEquals("4", UserManager.getInstance().getUserDetail().getUsertypeId());
    }

    private static ActivityController<IdentifyApplyActivity> openApplication(String code) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IdentifyApplyActivity.class);
        // The extras give the screen an invitation code, and the returned controller is already
        // set up.
        intent.putExtra("qcoder", "inviteCoder");
        intent.putExtra("codeValue", code);
        return Robolectric.buildActivity(IdentifyApplyActivity.class, intent).setup();
    }

    /** Runs the main looper one task at a time until the condition holds, so that nothing after it runs yet. */
    private static void runUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Fails the test after ten seconds instead of looping forever.
            assertTrue(System.currentTimeMillis() < end);
            // Unlike Host.waitFor, which idles every due task, only one task runs per step, so the
            // condition is seen as soon as it holds.
            shadowOf(Looper.getMainLooper()).runOneTask();
            // The 1 ms pause lets other threads post work to the looper.
            Thread.sleep(1);
        }
    }

    /** Fills the form as a user would: both districts Beijing Haidian, the second bank of the list. */
    private static void fillForm(Activity activity, String idNumber, String cardNumber) {
        ((TextView) activity.findViewById(R.id.real_name)).setText("王芳");
        // Both address fields use the same picker dialog and expect the same result.
        for (int field : new int[] {R.id.ca_address, R.id.ca_bank_address}) {
            assertTrue(Host.waitFor(() -> {
                // The click is retried on every poll until a dialog shows.
                activity.findViewById(field).performClick();
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
            }));
            // County index 2, with the first province and city, yields the expected district text.
            TestSession.pickAddress(2);
            assertEquals("北京市 北京市 海淀区", ((TextView) activity.findViewById(field)).getText().toString());
        }
        activity.findViewById(R.id.ca_new_bank_carder).performClick();
        // The bank list lives in a PopupWindow, reached through the application's shadow.
        RecyclerView banks = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recycleview_banklist);
        assertTrue(Host.waitFor(() -> banks.getChildCount() == 5));
        // The second of the five rows is chosen.
        TestSession.tap(banks, banks.getChildAt(1));
        assertEquals("中国建设银行", ((TextView) activity.findViewById(R.id.ca_new_bank_carder)).getText().toString());
        ((TextView) activity.findViewById(R.id.ca_open_bank)).setText("海淀支行");
        ((TextView) activity.findViewById(R.id.ca_ID_number)).setText(idNumber);
        ((TextView) activity.findViewById(R.id.add_new_card)).setText(cardNumber);
    }

    /** Taps a photo slot, answers the picker with an image and waits for its upload. */
    private static void pickPhoto(Activity activity, int slot, int photo) {
        activity.findViewById(slot).performClick();
        // The slot click must start a content picker for a result.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        // The slot's resource id makes each photo's URI distinct.
        Uri image = Uri.parse("content://media/external/images/media/" + slot);
        Bitmap bitmap = Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A small 40×25 PNG is enough content for the picker's answer.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The shadow content resolver serves those bytes whenever the URI is opened, and the
        // supplier makes a fresh stream each time.
        shadowOf(activity.getContentResolver()).registerInputStreamSupplier(image, () -> new ByteArrayInputStream(png.toByteArray()));
        // Delivers the picker's answer as if the user had chosen the image.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(image));
        // A non-null tag on the photo view marks the upload as finished.
        assertTrue(Host.waitFor(() -> activity.findViewById(photo).getTag() != null));
    }
}
