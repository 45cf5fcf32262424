/*
 * Drives the share dialog on the product and shop screens under Robolectric. openShare clicks a
 * screen's share button and waits until the latest dialog holds the channel list with all four
 * cells. It then hands that list to copyLink, which taps the fourth cell, or to qrCodeWidth, which
 * taps the third. Cell 0 starts WXEntryActivity. ShadowDialog and ShadowToast keep static records,
 * so each helper resets or captures them before tapping; otherwise a dialog or toast left from an
 * earlier step could satisfy the wait.
 */
package com.wellavik.yiqilai.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.shopmain.ShopMainActivity;
import com.wellavik.yiqilai.start.Host;
import com.wellavik.yiqilai.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {

    /** Opens the share dialog with the screen's share button; channel i is its i-th cell. */
    private static RecyclerView openShare(Activity screen, int shareButton) {
        // Clearing the record first means the wait below can only be met by the dialog this click
        // opens, not by one left from an earlier opening.
        ShadowDialog.reset();
        screen.findViewById(shareButton).performClick();
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.product_share_recycle) != null));
        RecyclerView channels = ShadowDialog.getLatestDialog().findViewById(R.id.product_share_recycle);
        // Cells appear only once the list has been laid out; the tests index children 0, 2 and 3,
        // so all four must exist before returning.
        assertTrue(Host.waitFor(() -> channels.getChildCount() == 4));
        return channels;
    }

    /**
     * Taps the fourth cell, waits for the copy toast and returns what that cell put on the system
     * clipboard; the toast record is reset first so an older toast cannot match.
     */
    private static String copyLink(RecyclerView channels) {
        ShadowToast.reset();
        TestSession.tap(channels, channels.getChildAt(3));
        assertTrue(Host.waitFor(() -> "复制成功".equals(ShadowToast.getTextOfLatestToast())));
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    /** Taps the QR cell and returns the width of the code the QR dialog shows. */
    private static int qrCodeWidth(RecyclerView channels) {
        // Captured before the tap so shownQrCodeWidth waits for a newer dialog instead of reading
        // the share dialog itself.
        Dialog share = ShadowDialog.getLatestDialog();
        TestSession.tap(channels, channels.getChildAt(2));
        return shownQrCodeWidth(share);
    }

    /** Waits for a dialog other than before to show a QR code and returns the code's width. */
    private static int shownQrCodeWidth(Dialog before) {
        // Three conditions must hold together: the dialog is a new one, it has the QR image view,
        // and that view already has a drawable. The cast below expects the drawable to be a
        // BitmapDrawable.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.show_qr_image) != null
                && ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.show_qr_image)).getDrawable() != null));
        return ((BitmapDrawable) ((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.show_qr_image)).getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void goodsShareCopiesTheLinkGoesToWeChatAndShowsTheQrCode() {
        TestSession.loginSeededUser();
        Activity product = ProductActivityTest.open(1L);
        RecyclerView channels = openShare(product, R.id.pro_details_share);
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.product_share_mengke_commission).isShown());
        // goodsId=1 comes from the opened product and shareUserId=1 from the seeded user who
        // shares it.
        assertEquals(Host.pointAtServer() + "goods/productDetails?goodsId=1&shareUserId=1", copyLink(channels));

        TestSession.tap(channels, channels.getChildAt(0));
        // A one-element array lets the lambda store the intent it polls for, since a lambda can
        // only capture effectively final locals.
        Intent[] weChat = new Intent[1];
        assertTrue(Host.waitFor(() -> (weChat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(WXEntryActivity.class.getName(), weChat[0].getComponent().getClassName());
        // The WeChat entry screen is built from the captured intent, and it finishing during setup
        // is the expected outcome.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class, weChat[0]).setup().get().isFinishing());

        assertEquals(240, qrCodeWidth(channels));
    }

    @Test
    public void commissionsShowForGoodsButNotForAShopWhoseShareLinksToIt() {
        // This login sees a commission on the goods share, while the seeded user in the test above
        // does not.
        TestSession.login("13900000003");
        Activity product = ProductActivityTest.open(1L);
        openShare(product, R.id.pro_details_share);
        TextView commission = ShadowDialog.getLatestDialog().findViewById(R.id.product_share_mengke_commission);
        assertTrue(commission.isShown());
        assertEquals("佣金 ￥1.5", commission.getText().toString());

        // Starts the shop screen for mall 2 from the product screen, then builds the started
        // intent as a real activity.
        ShopMainActivity.start(2L, 1L, product);
        Activity shop = Robolectric.buildActivity(ShopMainActivity.class, shadowOf(product).getNextStartedActivity()).setup().get();
        RecyclerView channels = openShare(shop, R.id.shop_main_share_btn);
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.product_share_mengke_commission).isShown());
        // The shop share copies a mallPage link with mallId=2 and shareUserId=3, not the goods
        // link, and its commission label stays hidden.
        assertEquals(Host.pointAtServer() + "mall/mallPage?mallId=2&shareUserId=3", copyLink(channels));
        assertEquals(240, qrCodeWidth(channels));
    }

    @Test
    public void theShareAndQrDialogsOutliveARecreatedScreen() {
        TestSession.login("13900000003");
        ActivityController<ProductActivity> product = ProductActivityTest.open(1L, null);
        openShare(product.get(), R.id.pro_details_share);
        Dialog before = ShadowDialog.getLatestDialog();
        // Recreation must restore a fresh share dialog, so the wait requires a dialog other than
        // before that still holds the channel list.
        product.recreate();
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().findViewById(R.id.product_share_recycle) != null));
        Dialog share = ShadowDialog.getLatestDialog();
        // The restored dialog keeps the commission text it showed before recreation.
        assertEquals("佣金 ￥1.5", ((TextView) share.findViewById(R.id.product_share_mengke_commission)).getText().toString());
        RecyclerView channels = share.findViewById(R.id.product_share_recycle);
        assertTrue(Host.waitFor(() -> channels.getChildCount() == 4));
        // The width is ignored here; the call only opens the QR dialog so that the second
        // recreation can be checked against it.
        qrCodeWidth(channels);
        Dialog qrCode = ShadowDialog.getLatestDialog();
        product.recreate();
        // Waits for a QR dialog other than the one shown before this recreation and checks it is
        // rebuilt at the same 240 px width.
        assertEquals(240, shownQrCodeWidth(qrCode));
    }
}
