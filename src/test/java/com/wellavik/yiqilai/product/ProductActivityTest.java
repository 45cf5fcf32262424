/*
 * Drives the product detail screen against the stub server. It covers the details, the detail
 * tabs, collecting goods and shops, prices by user type, the commission dialog, recreation, and an
 * unknown goods id. open starts the screen the way the lists do and returns once the sales label
 * shows or a given condition holds. click taps a view and waits on a condition, with the screen
 * text as the failure message. setUp logs out, so each test picks its own user, and a collect made
 * on the shop screen must reach the product screen that is still open. Other tests in the package
 * reuse open.
 */
package com.wellavik.yiqilai.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.login.LoginActivity;
import com.wellavik.yiqilai.shopmain.ShopMainActivity;
import com.wellavik.yiqilai.start.Host;
import com.wellavik.yiqilai.utils.Md5Utils;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {

    @Before
    public void setUp() {
        Host.pointAtServer();
        // Logging out here makes not-logged-in the starting state, and tests that need a user log
        // in themselves.
        UserManager.getInstance().logout();
    }

    /** Opens the product screen as the lists do and waits for its details. */
    static Activity open(long goodsId) {
        return open(goodsId, null).get();
    }

    /** The same, with the controller that can recreate the screen; loaded null waits for the details. */
    static ActivityController<ProductActivity> open(long goodsId, BooleanSupplier loaded) {
        ProductActivity.start(goodsId, 101L, 1L, RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setup takes the screen through create, start and resume, and the controller is returned
        // for tests that recreate it.
        ActivityController<ProductActivity> product = Robolectric.buildActivity(ProductActivity.class, intent).setup();
        // A null condition falls back to waiting for the sales label, which shows only once the
        // goods details are in.
        assertTrue(Host.waitFor(loaded != null ? loaded : () -> Host.visibleText(product.get()).contains("销量")));
        return product;
    }

    private static void click(Activity activity, int id, BooleanSupplier until) {
        activity.findViewById(id).performClick();
        // The screen text is the failure message, so a failed wait shows what was displayed.
        assertTrue(Host.visibleText(activity), Host.waitFor(until));
    }

    @Test
    public void detailPagesShowAndCollectingGoodsAndShopReachesTheServer() {
        TestSession.loginSeededUser();
        Activity product = open(2L);
        String text = Host.visibleText(product);
        // For goods 2 the name, collect label, two prices, sales, comment count and shop name
        // appear in this order.
        assertTrue(text, text.contains("赣南脐橙\n+收藏\n￥36.8\n￥45.0\n销量210\n全部评价(共0条)\n鲜果小铺"));

        // The second tab loads the detail page into a web view, and the wait ends once any URL has
        // been loaded.
        click(product, R.id.product_all_btn2, () -> shadowOf((WebView) product.findViewById(R.id.product_all_webview)).getLastLoadedUrl() != null);
        WebView web = product.findViewById(R.id.product_all_webview);
        assertEquals(Host.pointAtServer() + "goods/productDetails?goodsId=2", shadowOf(web).getLastLoadedUrl());
        java.util.Map<String, String> headers = shadowOf(web).getLastAdditionalHttpHeaders();
        String token = UserManager.getInstance().getUserDetail().getToken();
        // The sign header must equal the MD5 hex of key, a fixed constant, time and the user token
        // joined in that order. Rebuilding it from the sent headers checks it without knowing key
        // or time in advance.
        assertEquals(Md5Utils.Md5Hex.md5Hex(headers.get("key") + "YOUR_APP_SECRET" + headers.get("time") + token), headers.get("sign"));
        click(product, R.id.product_all_btn3, () -> Host.visibleText(product).contains("产地\n江西赣州"));
        click(product, R.id.product_all_btn1, () -> Host.visibleText(product).contains("销量210"));

        // After collecting, the bottom bar's button reads cancel, ahead of buy now.
        click(product, R.id.pro_details_collect_btn, () -> Host.visibleText(product).contains("取消\n立即购买"));
        click(product, R.id.pro_details_goto_shop, () -> true);
        Intent shop = shadowOf(product).getNextStartedActivity();
        assertEquals(ShopMainActivity.class.getName(), shop.getComponent().getClassName());
        // The shop is identified to its screen by mallId inside the transfer bundle.
        assertEquals(1L, shop.getBundleExtra("transfer").getLong("mallId"));
        // The shop collected on its own page: the product page's label and its next tap follow.
        Activity mall = Robolectric.buildActivity(ShopMainActivity.class, shop).setup().get();
        assertTrue(Host.waitFor(() -> Host.visibleText(mall).contains("鲜果小铺")));
        // The shop is collected on its own page, and the product page, still open, must switch its
        // shop label to cancel.
        click(mall, R.id.shop_main_collect, () -> Host.visibleText(product).contains("+取消"));
        // The product page's first shop tap therefore cancels that collection.
        click(product, R.id.pro_details_collect, () -> "已取消店铺收藏".equals(ShadowToast.getTextOfLatestToast()));
        // A second tap collects the shop again.
        click(product, R.id.pro_details_collect, () -> Host.visibleText(product).contains("+取消"));

        Activity again = open(2L);
        // A freshly opened screen reads both collections back, so the shop label and the goods
        // button both offer cancel.
        assertTrue(Host.visibleText(again).matches("(?s).*\\+取消.*取消\n立即购买.*"));
        click(again, R.id.pro_details_collect_btn, () -> Host.visibleText(again).contains("收藏\n立即购买"));
        assertEquals("已取消商品收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pricesAndCommissionFollowTheUserType() {
        Activity product = open(1L);
        assertTrue(Host.visibleText(product).contains("烟台红富士苹果\n+收藏\n￥39.9\n销量320"));
        // With no user logged in, buy leads to the login screen instead of the dialog.
        click(product, R.id.pro_details_buy, () -> true);
        assertEquals(LoginActivity.class.getName(), shadowOf(product).getNextStartedActivity().getComponent().getClassName());

        TestSession.login("13900000003");
        // The screen already open follows the login: this user type sees 29.9 beside the 39.9
        // market price and the commission link.
        assertTrue(Host.waitFor(() -> Host.visibleText(product).contains("￥29.9\n￥39.9\n销量320\n查看佣金比例")));
        click(product, R.id.pro_details_check_commission_proportion, () -> ShadowDialog.getLatestDialog() != null);
        Dialog commission = ShadowDialog.getLatestDialog();
        // The dialog shows a dealer commission of 1.5 and the other commission as 3.0.
        assertEquals("￥1.5 ￥3.0", ((TextView) commission.findViewById(R.id.commission_dialog_dealer_money)).getText() + " "
                + ((TextView) commission.findViewById(R.id.commission_dialog_vke_money)).getText());

        TestSession.login("13900000002");
        // After switching to a visitor, only the market price shows and the commission link is
        // gone.
        assertTrue(Host.waitFor(() -> Host.visibleText(product).contains("+收藏\n￥39.9\n销量320\n全部评价")));
    }

    @Test
    public void aRecreatedScreenShowsItsGoodsAgainWithTheCommissionDialog() {
        TestSession.login("13900000003");
        ActivityController<ProductActivity> controller = open(1L, null);
        click(controller.get(), R.id.pro_details_check_commission_proportion, () -> ShadowDialog.getLatestDialog() != null);
        // The reset makes sure any dialog found after recreation was shown by the recreated
        // screen.
        ShadowDialog.reset();
        // recreate destroys the activity and rebuilds it from saved state.
        controller.recreate();
        assertTrue(Host.waitFor(() -> Host.visibleText(controller.get()).contains("烟台红富士苹果\n+收藏\n￥29.9")
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        assertEquals("￥3.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.commission_dialog_vke_money)).getText().toString());
        // One content fragment, the restored one, and the activity's ids back from the saved state.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ProductAllContentFragment).count());
        click(controller.get(), R.id.pro_details_shop_btn, () -> true);
        // A centerId of 1 shows that the ids given at start survived recreation.
        assertEquals(1L, shadowOf(controller.get()).getNextStartedActivity().getBundleExtra("transfer").get("centerId"));
    }

    @Test
    public void goodsTheServerDoesNotKnowLeaveEveryButtonRefusing() {
        TestSession.loginSeededUser();
        // The unknown id never shows details, so the screen counts as loaded once the not-found
        // toast appears.
        Activity product = open(999L, () -> "未找到 goodsId=999".equals(ShadowToast.getTextOfLatestToast())).get();
        for (int button : new int[] {R.id.pro_details_buy, R.id.pro_details_share, R.id.pro_details_collect_btn, R.id.pro_details_shop_btn}) {
            // The toasts are reset so that each button's toast is seen on its own.
            ShadowToast.reset();
            click(product, button, () -> "该商品已下架".equals(ShadowToast.getTextOfLatestToast()));
        }
        // The condition is waited on and must stay false, which shows that no button started a
        // screen.
        assertFalse(Host.waitFor(() -> shadowOf(product).getNextStartedActivity() != null, 300));
    }
}
