/*
 * Tests AllOrderActivity for the seeded user. Each screen is built by open, with the "position"
 * extra choosing its tab (0 for all, 3 for to-receive, 4 for to-review). Lists are checked through
 * their BaseQuickAdapter data. The tests cover paging in the all tab and the unpaid tab's
 * contents. They confirm receipt in one screen and watch another screen empty, then check the
 * go-shopping link and the evaluate button's Intent.
 */
package com.wellavik.yiqilai.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.data.model.Order;
import com.wellavik.yiqilai.main.MainActivity;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AllOrderTest {

    @Before
    public void setUp() {
        TestSession.loginSeededUser();
    }

    @Test
    public void allTabPagesOnAndTheToPayTabListsUnpaidOrders() {
        Activity activity = open(0);
        RecyclerView list = activity.findViewById(R.id.order_recycleview);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        // The all tab's first page holds 4 orders; scrolling to the last one loads the fifth.
        assertTrue(Host.waitFor(() -> adapter.getData().size() == 4));
        list.scrollToPosition(adapter.getItemCount() - 1);
        assertTrue(Host.waitFor(() -> adapter.getData().size() == 5));

        activity.findViewById(R.id.radio_wait_pay).performClick();
        // The unpaid fragment, tagged "WaitPay", appears after the click, so its view is looked up
        // only once it exists.
        assertTrue(Host.waitFor(() -> ((AllOrderActivity) activity).getSupportFragmentManager().findFragmentByTag("WaitPay") != null));
        RecyclerView unpaid = ((AllOrderActivity) activity).getSupportFragmentManager().findFragmentByTag("WaitPay").getView()
                .findViewById(R.id.order_recycleview);
        assertTrue(Host.waitFor(() -> unpaid.getChildCount() == 1 && Host.visibleText(activity).contains("去付款")));
    }

    @Test
    public void confirmReceiptInTheAllTabReloadsItOnceEmptiesToReceiveAndGoShoppingOpensTheProductsTab() {
        // The to-receive screen is opened first and kept, so its reload after a confirmation in
        // the other screen can be observed.
        Activity toReceive = open(3);
        assertTrue(Host.waitFor(() -> ((RecyclerView) toReceive.findViewById(R.id.order_recycleview)).getChildCount() == 1));
        Activity activity = open(0);
        RecyclerView list = activity.findViewById(R.id.order_recycleview);
        BaseQuickAdapter adapter = (BaseQuickAdapter) list.getAdapter();
        assertTrue(Host.waitFor(() -> adapter.getData().size() == 4));
        // Order 3 at position 2 is the one whose row has the confirm button tapped below; the
        // positive button of the AlertDialog sends the confirmation.
        assertEquals(3L, ((Order) adapter.getItem(2)).getOrderId().longValue());
        list.scrollToPosition(2);
        assertTrue(Host.waitFor(() -> list.findViewHolderForAdapterPosition(2) != null));
        TestSession.tap(list, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.sure_receive));
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The separate to-receive screen shows its empty layout once the confirmation has gone
        // through.
        assertTrue(Host.waitFor(() -> toReceive.findViewById(R.id.no_data_layout).isShown()));
        Host.waitFor(() -> false, 300);
        // After the pause the all tab still holds exactly 4 orders, so its reload did not add a
        // second copy.
        assertEquals(4, adapter.getData().size());

        // The empty layout's go-shopping link opens MainActivity with extra 2, the products tab.
        toReceive.findViewById(R.id.on_data_go).performClick();
        Intent started = shadowOf(toReceive).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, started.getIntExtra("MainActivity", 0));
    }

    @Test
    public void evaluateOpensTheAppraisalOfTheOrder() {
        Activity activity = open(4);
        RecyclerView list = activity.findViewById(R.id.order_recycleview);
        assertTrue(Host.waitFor(() -> list.getChildCount() > 0));
        TestSession.tap(list, list.getChildAt(0).findViewById(R.id.go_evaluate));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("OrderAppraiseFragment", started.getStringExtra("TAG"));
        // The Intent carries the appraisal fragment tag and the id of the first listed order.
        assertEquals(((Order) ((BaseQuickAdapter) list.getAdapter()).getItem(0)).getOrderId().longValue(), started.getLongExtra("orderId", 0));
    }

    private static Activity open(int position) {
        return Robolectric.buildActivity(AllOrderActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllOrderActivity.class).putExtra("position", position)).setup().get();
    }
}
