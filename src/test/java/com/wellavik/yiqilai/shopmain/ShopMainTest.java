/*
 * Tests ShopMainActivity for mall 1. setUp logs out and passes ShopMainActivity.start a
 * ContextWrapper whose startActivity only stores the intent. It then builds the screen from that
 * intent and waits for the mall name and all three goods. goods and name read the product
 * adapter's data, so the tests check order and contents rather than views.
 */
package com.wellavik.yiqilai.shopmain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductListResponse;
import com.wellavik.yiqilai.login.LoginActivity;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import unnamed.ProductAdapter;
import unnamed.UserManager;

@RunWith(RobolectricTestRunner.class)
public class ShopMainTest {

    private ShopMainActivity shop;

    @Before
    public void setUp() {
        Host.pointAtServer();
        UserManager.getInstance().logout();
        Intent[] started = new Intent[1];
        // The wrapper swallows the start, so the built intent can be handed to Robolectric instead
        // of being launched.
        ShopMainActivity.start(1L, 1L, new android.content.ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public void startActivity(Intent intent) {
                started[0] = intent;
            }
        });
        shop = Robolectric.buildActivity(ShopMainActivity.class, started[0]).setup().get();
        assertTrue(Host.waitFor(() -> Host.visibleText(shop).contains("鲜果小铺") && goods().getData().size() == 3));
    }

    @Test
    public void priceTabSortsTheMallsGoodsAndASecondTapReversesThem() {
        shop.findViewById(R.id.shop_main_radiobtn_middle).performClick();
        // The condition never holds; the wait only keeps the two taps apart. After the second tap
        // the order is reversed, so the first and last names are checked.
        Host.waitFor(() -> false, 500);
        shop.findViewById(R.id.shop_main_radiobtn_middle).performClick();
        assertTrue(Host.waitFor(() -> goods().getData().size() == 3 && name(0).equals("海南金煌芒果")));
        assertEquals("烟台红富士苹果", name(2));
    }

    @Test
    public void collectAsksForLoginThenCollectsAndUncollects() {
        TextView collect = shop.findViewById(R.id.shop_main_collect);
        collect.performClick();
        // While logged out, collecting opens LoginActivity and the label stays unchanged.
        assertEquals(LoginActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        assertEquals("+收藏", collect.getText().toString());
        TestSession.loginSeededUser();
        Host.waitFor(() -> false, 100);
        collect.performClick();
        assertTrue(Host.waitFor(() -> "+取消".equals(collect.getText().toString())));
        // A second screen built from the same intent must show the collected state too, so the
        // state comes from the mall's data rather than from the first screen's view.
        ShopMainActivity again = Robolectric.buildActivity(ShopMainActivity.class, shop.getIntent()).setup().get();
        assertTrue(Host.waitFor(() -> "+取消".equals(((TextView) again.findViewById(R.id.shop_main_collect)).getText().toString())));
        // Taps the original screen's button again to uncollect, after which the label and the
        // toast both revert.
        collect.performClick();
        assertTrue(Host.waitFor(() -> "+收藏".equals(collect.getText().toString())));
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callAsksForThePermissionThenDialsTheShop() {
        shop.findViewById(R.id.shop_main_relation_btn).performClick();
        assertTrue(Host.waitFor(() -> shadowOf(shop).getLastRequestedPermission() != null));
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(shop).getLastRequestedPermission().requestedPermissions[0]);
        // Drains any intent started before the grant, so the next read is the call itself.
        shadowOf(shop).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        // Delivers a granted result (0 is PERMISSION_GRANTED) for CALL_PHONE straight to the
        // activity, which then starts ACTION_CALL with the shop's number.
        shop.onRequestPermissionsResult(7, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        Intent call = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01062000001", call.getDataString());
    }

    @Test
    public void shareOpensTheShareDialogForTheMall() {
        TestSession.loginSeededUser();
        shop.findViewById(R.id.shop_main_share_btn).performClick();
        assertTrue(Host.waitFor(() -> shop.getSupportFragmentManager().findFragmentByTag("ShareDialogMall") != null));
    }

    private ProductAdapter goods() {
        return (ProductAdapter) ((RecyclerView) shop.findViewById(R.id.shop_main_recycleview)).getAdapter();
    }

    private String name(int index) {
        // Cast because the adapter's data is not typed to Record.
        return ((ProductListResponse.Record) goods().getData().get(index)).getMallGoodsName();
    }
}
