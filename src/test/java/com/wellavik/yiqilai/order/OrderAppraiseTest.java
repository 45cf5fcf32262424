/*
 * Tests the appraisal screen OrderActivity shows for an order, for the seeded user with external
 * storage permissions granted. appraise has OrderActivity.startOrderAppraise record an Intent on
 * the application and wraps it in an ActivityController, so a test can set it up or recreate it.
 * Order 4 has two goods rows. The tests rate, write and attach a photo, then submit. They check
 * that a submit lacking text for a row is refused, that a failed load sends nothing, and that a
 * recreated screen reloads both goods. Photos come from a content URI backed by a generated PNG.
 */
package com.wellavik.yiqilai.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class OrderAppraiseTest {

    private Activity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        TestSession.loginSeededUser();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        activity = appraise(4L).setup().get();
        list = activity.findViewById(R.id.appraise_recycleview);
        // Order 4 lists exactly two goods.
        assertTrue(Host.waitFor(() -> list.getChildCount() == 2));
    }

    /** Lets ButterKnife's click debouncer enable clicks again before the looper is reset. */
    @After
    public void tearDown() {
        Host.waitFor(() -> false, 100);
    }

    @Test
    public void rateWriteAddAPhotoAndSubmitEveryGoods() {
        ((ViewGroup) list.getChildAt(0).findViewById(R.id.appraise_ratingbar)).getChildAt(3).performClick();
        ((EditText) list.getChildAt(0).findViewById(R.id.appraise_goods_help_edit)).setText("很甜，包装好");
        ((EditText) list.getChildAt(1).findViewById(R.id.appraise_goods_help_edit)).setText("芒果新鲜");

        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The supplier builds a new stream on every open, so the URI can be read on both picks.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(png()));
        // A photo that can't be saved is not uploaded: here the file's place is taken by a folder.
        File saved = new File(Environment.getExternalStorageDirectory(), "temp.jpg");
        // Any existing file is removed and a folder takes its path, so the first pick fails to
        // save. After the failure toast the folder is deleted, and the same pick then shows the
        // first photo slot.
        saved.delete();
        assertTrue(saved.mkdir());
        pickPhoto(picked);
        assertTrue(Host.waitFor(() -> "图片读取失败".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(saved.delete());
        pickPhoto(picked);
        assertTrue(Host.waitFor(() -> list.getChildAt(0).findViewById(R.id.appraise_goods_show_layout1).isShown()));

        activity.findViewById(R.id.appraise_goods_commit).performClick();
        // A successful submit finishes the screen. The to-review tab then shows its empty layout,
        // so the order has left that list.
        assertTrue(Host.waitFor(activity::isFinishing));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        Activity toComment = Robolectric.buildActivity(AllOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class).putExtra("position", 4)).setup().get();
        assertTrue(Host.waitFor(() -> toComment.findViewById(R.id.no_data_layout).isShown()));
    }

    @Test
    public void anAppraisalWithoutTextForEachGoodsIsNotSent() {
        ((EditText) list.getChildAt(0).findViewById(R.id.appraise_goods_help_edit)).setText("很甜");
        activity.findViewById(R.id.appraise_goods_commit).performClick();
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        Host.waitFor(() -> false, 300);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCommitAfterAFailedLoadSendsNothingAndARecreationKeepsTheOrder() {
        // Order 99 fails to load. String.valueOf turns a missing toast into "null", so startsWith
        // cannot throw.
        Activity failed = appraise(99L).setup().get();
        assertTrue(Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("未找到")));
        failed.findViewById(R.id.appraise_goods_commit).performClick();
        assertFalse(failed.isFinishing());
        ActivityController<OrderActivity> controller = appraise(4L).setup();
        // recreate rebuilds the fragments, and each must show the two goods again, so the order id
        // survives recreation.
        controller.recreate();
        for (Fragment appraisal : controller.get().getSupportFragmentManager().getFragments()) {
            RecyclerView goods = appraisal.getView().findViewById(R.id.appraise_recycleview);
            assertTrue(Host.waitFor(() -> goods.getAdapter().getItemCount() == 2));
        }
    }

    private void pickPhoto(Uri picked) {
        list.getChildAt(0).findViewById(R.id.btn_addcommend_pic).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // receiveResult hands the picked URI to the activity as a RESULT_OK answer to the pick
        // Intent it started.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
    }

    private static ActivityController<OrderActivity> appraise(Long orderId) {
        OrderActivity.startOrderAppraise(orderId, RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(OrderActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static byte[] png() {
        // A 40 by 30 bitmap filled with one colour and compressed as PNG; PNG is lossless, so the
        // quality 100 has no effect on the bytes.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
