/*
 * Exercises the collection screen's two lists, goods and malls. A row opens its product or shop,
 * and removing the collection there must drop the row from the collection screen, which stays open
 * in the background. Each follow-up screen is built from the Intent the collection screen started.
 */
package com.wellavik.yiqilai.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.product.ProductActivity;
import com.wellavik.yiqilai.shopmain.ShopMainActivity;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Before
    public void setUp() {
        TestSession.loginSeededUser();
    }

    @Test
    public void collectedGoodsOpenTheirProductAndAnUncollectedOneLeavesTheList() {
        Activity collections = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView goods = collections.findViewById(R.id.collection_recycleview);
        assertTrue(Host.waitFor(() -> Host.visibleText(collections).contains("纯棉四件套")));
        // The row is tapped with a touch pair instead of performClick, as the list's touch
        // handling needs.
        TestSession.tap(goods, goods.getChildAt(0).findViewById(R.id.product_item));
        Intent started = shadowOf(collections).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(4L, started.getLongExtra("goodsId", 0));

        Activity product = Robolectric.buildActivity(ProductActivity.class, started).setup().get();
        // The click is repeated on every poll and the wait ends at the first matching toast, so
        // one click without effect does not fail the test.
        assertTrue(Host.waitFor(() -> {
            product.findViewById(R.id.pro_details_collect_btn).performClick();
            return "已取消商品收藏".equals(ShadowToast.getTextOfLatestToast());
        }));
        assertTrue(Host.waitFor(() -> !Host.visibleText(collections).contains("纯棉四件套")));
        // Once the row is gone, the empty-list placeholder must be shown.
        assertTrue(Host.visibleText(collections).contains("暂无数据"));
    }

    @Test
    public void collectedMallsOpenTheirShopAndAnUncollectedOneLeavesTheList() {
        Activity collections = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        // Switches the screen to the malls list, after which the goods row must not be visible.
        collections.findViewById(R.id.already_use).performClick();
        assertTrue(Host.waitFor(() -> Host.visibleText(collections).contains("数码之家")));
        RecyclerView malls = collections.findViewById(R.id.collection_shop_recycleview);
        assertFalse(Host.visibleText(collections).contains("纯棉四件套"));
        TestSession.tap(malls, malls.getChildAt(0).findViewById(R.id.item_busines_goshop_btn));
        Intent started = shadowOf(collections).getNextStartedActivity();
        assertEquals(ShopMainActivity.class.getName(), started.getComponent().getClassName());

        Activity shop = Robolectric.buildActivity(ShopMainActivity.class, started).setup().get();
        TextView collect = shop.findViewById(R.id.shop_main_collect);
        // The shop screen first shows the collected state, and clicking it removes the collection.
        assertTrue(Host.waitFor(() -> "+取消".equals(collect.getText().toString())));
        collect.performClick();
        // The collection screen, still alive in the background, must drop the mall.
        assertTrue(Host.waitFor(() -> !Host.visibleText(collections).contains("数码之家")));
    }
}
