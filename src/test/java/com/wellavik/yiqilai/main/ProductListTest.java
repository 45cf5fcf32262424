/*
 * Tests MainActivity's products tab, opened with extra value 2. first returns the name of the
 * adapter's first record, or null while the adapter or its data is absent. setUp waits until that
 * name is the head of the default order. The tests then check the item count, the product page a
 * row opens, and how the sort buttons reorder the list.
 */
package com.wellavik.yiqilai.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductListResponse;
import com.wellavik.yiqilai.product.ProductActivity;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProductListTest {

    private MainActivity main;
    private RecyclerView list;

    @Before
    public void setUp() {
        Host.pointAtServer();
        Intent products = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("MainActivity", 2);
        main = Robolectric.buildActivity(MainActivity.class, products).setup().get();
        list = (RecyclerView) main.findViewById(R.id.product_recycleview);
        assertTrue(Host.waitFor(() -> "烟台红富士苹果".equals(first())));
    }

    @Test
    public void productTabListsTheProductsAndAnItemOpensItsPage() {
        assertEquals(8, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        // Tapping the second row must open ProductActivity with that product's goods id 2 and
        // station id 101.
        TestSession.tap(list, list.getChildAt(1));
        Intent product = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(2L, product.getLongExtra("goodsId", 0));
        assertEquals(101L, product.getLongExtra("stationId", 0));
    }

    @Test
    public void priceAndSalesTabsToggleTheirOrderAndTheDefaultTabClearsIt() {
        // Each click on the middle button changes its order, so two clicks bring two different
        // heads, and the right button behaves the same way. The left button then restores the
        // default head. Each wait confirms a reload finished before the next click.
        main.findViewById(R.id.product_radiobtn_middle).performClick();
        assertTrue(Host.waitFor(() -> "快充数据线".equals(first())));
        main.findViewById(R.id.product_radiobtn_middle).performClick();
        assertTrue(Host.waitFor(() -> "蓝牙耳机".equals(first())));
        main.findViewById(R.id.product_radiobtn_right).performClick();
        assertTrue(Host.waitFor(() -> "帆布双肩包".equals(first())));
        main.findViewById(R.id.product_radiobtn_right).performClick();
        assertTrue(Host.waitFor(() -> "快充数据线".equals(first())));
        main.findViewById(R.id.product_radiobtn_left).performClick();
        assertTrue(Host.waitFor(() -> "烟台红富士苹果".equals(first())));
    }

    private String first() {
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        return adapter == null || adapter.getData().isEmpty() ? null
                : ((ProductListResponse.Record) adapter.getData().get(0)).getMallGoodsName();
    }
}
