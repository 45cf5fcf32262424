/*
 * Drives a purchase end to end in Robolectric: the seeded user opens goods 1, buys two through the
 * buy dialog, and the order screen started by that intent is built and checked. The order screen
 * first shows the default address with its freight. Choosing another address from the address list
 * recomputes the total, and settling only shows a toast. Every step waits through Host.waitFor
 * because the screens load from the server asynchronously, and the teardown wait keeps debounced
 * clicks usable for the next test.
 */
package com.wellavik.yiqilai.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.product.ProductActivity;
import com.wellavik.yiqilai.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

    @Before
    public void setUp() {
        TestSession.loginSeededUser();
    }

    /** Lets ButterKnife's click debouncer enable clicks again before the looper is reset. */
    @After
    public void tearDown() {
        Host.waitFor(() -> false, 100);
    }

    @Test
    public void buyDialogOpensTheOrderWithDefaultAddressFreightAndAnotherAddress() {
        // ProductActivity.start only asks the application to start the screen. The intent is taken
        // back from the shadow and the activity is built from it, so the screen gets the same
        // extras a real launch would give it.
        ProductActivity.start(1L, 101L, 1L, RuntimeEnvironment.getApplication());
        Intent productIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity product = Robolectric.buildActivity(ProductActivity.class, productIntent).setup().get();
        assertTrue(Host.waitFor(() -> Host.visibleText(product).contains("烟台红富士苹果")));
        product.findViewById(R.id.pro_details_buy).performClick();
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog buy = ShadowDialog.getLatestDialog();
        // One tap on add takes the quantity from 1 to 2, which the order screen later shows as the
        // count.
        buy.findViewById(R.id.buy_dialog_add).performClick();
        buy.findViewById(R.id.buy_dialog_sure).performClick();
        Intent orderIntent = shadowOf(product).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), orderIntent.getComponent().getClassName());

        Activity order = Robolectric.buildActivity(OrderActivity.class, orderIntent).setup().get();
        TextView total = order.findViewById(R.id.order_bottom_total);
        // The total is filled in only after the order data arrives, so everything below waits for
        // its label first.
        assertTrue(Host.waitFor(() -> total.getText().toString().startsWith("合计")));
        String text = Host.visibleText(order);
        assertTrue(text, text.contains("北京市 北京市 海淀区 中关村大街1号") && text.contains("数量：X 2"));
        assertEquals("运费：￥10.0", ((TextView) order.findViewById(R.id.order_freight)).getText().toString());
        // 2 × 29.9 = 59.8 for the goods plus 10.0 freight gives 69.8.
        assertEquals("合计：69.8元", total.getText().toString());

        order.findViewById(R.id.order_address_info).performClick();
        // The address list is shown inside the order screen after the tap and loads its rows, so
        // the recycler is null-checked first and two rows are expected.
        assertTrue(Host.waitFor(() -> order.findViewById(R.id.address_recycleview) != null
                && ((RecyclerView) order.findViewById(R.id.address_recycleview)).getChildCount() == 2));
        RecyclerView addresses = order.findViewById(R.id.address_recycleview);
        TestSession.tap(addresses, addresses.getChildAt(1).findViewById(R.id.item_buyer_name));
        TextView address = order.findViewById(R.id.order_address_address);
        assertTrue(Host.waitFor(() -> address.isShown() && address.getText().toString().startsWith("浙江省 杭州市 西湖区")));
        // The goods still cost 59.8, so this total leaves 15.0 freight for the chosen address;
        // waiting on it checks that the freight was worked out again.
        assertTrue(Host.waitFor(() -> total.getText().toString().equals("合计：74.8元")));

        order.findViewById(R.id.order_bottom_goto_settle).performClick();
        // Settling stops at the trial-version toast, and no payment screen is started.
        assertEquals("该APP为体验版本，暂不开通支付功能！", ShadowToast.getTextOfLatestToast());
    }
}
