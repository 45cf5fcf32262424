/*
 * Checks the buy dialog that the product screen opens: choosing a specification changes price and
 * stock, the quantity stays within stock, and confirming starts the order screen with the choice
 * parcelled. Products are opened through ProductActivityTest.open, and openBuy resets the dialog
 * shadow and taps buy. tapSpec drives the dialog's rows and shown reads its views. Prices depend
 * on who is logged in, so the seeded user logs in first and one test switches to a visitor.
 */
package com.wellavik.yiqilai.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.order.OrderActivity;
import com.wellavik.yiqilai.product.adapter.model.DataTransfer;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BuyDialogFragmentTest {

    @Before
    public void setUp() {
        TestSession.loginSeededUser();
    }

    /** The buy dialog of the goods, opened from its detail page's bottom bar. */
    private static Dialog openBuy(Activity product) {
        // The reset comes first so that getLatestDialog cannot return a dialog left over from an
        // earlier product.
        ShadowDialog.reset();
        product.findViewById(R.id.pro_details_buy).performClick();
        // The dialog counts as open only when its quantity view exists, meaning its content has
        // been laid out.
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.buy_dialog_num) != null));
        return ShadowDialog.getLatestDialog();
    }

    private static void tapSpec(Dialog buy, int position) {
        RecyclerView specs = buy.findViewById(R.id.specification_recycler);
        // The tap goes through the recycler so that the row's click handling sees the button tap.
        TestSession.tap(specs, specs.getChildAt(position).findViewById(R.id.btn_spec));
        // The condition never holds, so this gives the spec change its full time to update price,
        // stock and quantity before the caller reads them.
        Host.waitFor(() -> false, 100);
    }

    private static String shown(Dialog buy, int id) {
        return ((TextView) buy.findViewById(id)).getText().toString();
    }

    @Test
    public void chosenSpecificationAndQuantityGoToTheOrderScreen() {
        Activity product = ProductActivityTest.open(1L);
        Dialog buy = openBuy(product);
        assertEquals("烟台红富士苹果 ￥29.9 库存80件", shown(buy, R.id.buy_dialog_title) + " " + shown(buy, R.id.buy_dialog_money) + " " + shown(buy, R.id.buy_dialog_inventory));
        tapSpec(buy, 1);
        assertEquals("￥55.0 库存40件", shown(buy, R.id.buy_dialog_money) + " " + shown(buy, R.id.buy_dialog_inventory));
        // Starting at 1, add, add and del leave 1 + 1 + 1 − 1 = 2.
        buy.findViewById(R.id.buy_dialog_add).performClick();
        buy.findViewById(R.id.buy_dialog_add).performClick();
        buy.findViewById(R.id.buy_dialog_del).performClick();
        buy.findViewById(R.id.buy_dialog_sure).performClick();

        Intent order = shadowOf(product).getNextStartedActivity();
        assertEquals(OrderActivity.class.getName(), order.getComponent().getClassName());
        DataTransfer choice = order.getParcelableExtra("datatransfer");
        // The second specification, priced 55.0 with 40 in stock, carries item id 12.
        assertEquals(12L, (long) choice.getSelectedItem().getGoodsItemsId());
        assertEquals(2, (int) choice.getQuantity());
        assertEquals(1L, (long) choice.getProduct().getGoodsId());
    }

    @Test
    public void quantityStopsAtTheInventoryAndNothingOutOfStockIsOrdered() {
        Activity product = ProductActivityTest.open(4L);
        Dialog buy = openBuy(product);
        tapSpec(buy, 1);
        assertEquals("库存12件", shown(buy, R.id.buy_dialog_inventory));
        // From 1, eleven taps reach the stock of 12, and the twelfth is refused with the
        // out-of-stock toast.
        for (int i = 0; i < 12; i++) {
            buy.findViewById(R.id.buy_dialog_add).performClick();
        }
        assertEquals("12", shown(buy, R.id.buy_dialog_num));
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        tapSpec(buy, 0);
        // Changing the specification resets the quantity to 1.
        assertEquals("1", shown(buy, R.id.buy_dialog_num));

        Activity soldOut = ProductActivityTest.open(5L);
        Dialog none = openBuy(soldOut);
        tapSpec(none, 1);
        assertEquals("库存0件", shown(none, R.id.buy_dialog_inventory));
        // The toasts are cleared so that the one checked next can only come from the confirm tap.
        ShadowToast.reset();
        none.findViewById(R.id.buy_dialog_sure).performClick();
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // No order screen is started for a specification with no stock.
        assertNull(shadowOf(soldOut).getNextStartedActivity());
    }

    @Test
    public void aVisitorIsShownTheMarketPrice() {
        TestSession.login("13900000002");
        Dialog buy = openBuy(ProductActivityTest.open(1L));
        // A visitor sees the market price 39.9, not the 29.9 that the seeded user sees.
        assertEquals("￥39.9", shown(buy, R.id.buy_dialog_money));
    }
}
