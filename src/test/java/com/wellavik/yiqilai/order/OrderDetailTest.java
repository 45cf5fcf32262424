/*
 * Opens the order detail screen for seeded orders in different states and checks what each state
 * shows and which actions it offers. Each test goes through open, which starts the detail screen
 * the way the app does and waits until the order number appears, so assertions only run on a
 * loaded order. Unpaid order 1 can only be cancelled, and delivered order 3 moves to evaluation
 * once receipt is confirmed. An item of order 2 leads to a refund application, and order 99, which
 * never loads, must show no action buttons when an after-sale event arrives.
 */
package com.wellavik.yiqilai.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.afterSale.AfterSaleActivity;
import com.wellavik.yiqilai.afterSale.AfterSaleEvent;
import com.wellavik.yiqilai.start.Host;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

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
    public void unpaidOrderShowsItsDetailsStaysUnpaidAndCancels() {
        Activity activity = open(1L);
        String text = Host.visibleText(activity);
        // Each piece is checked on its own, so a failure names the missing piece along with the
        // whole screen text.
        for (String shown : new String[] {"收货地址: 北京市 北京市 海淀区 中关村大街1号", "2026-12-01 10:00:00", "202612010001",
                "鲜果小铺", "￥10.0", "￥69.8", "烟台红富士苹果", "数量: 2个"}) {
            assertTrue(shown + " in " + text, text.contains(shown));
        }
        activity.findViewById(R.id.btn_pay).performClick();
        assertEquals("该APP为体验版本，暂不开通支付功能！", ShadowToast.getTextOfLatestToast());
        // The condition never holds, so this waits out the click debouncer and the cancel tap that
        // follows is not swallowed.
        Host.waitFor(() -> false, 100);
        activity.findViewById(R.id.btn_cancelorder).performClick();
        // Cancelling is checked by its effect: the cancel and pay buttons are both hidden once the
        // cancel has gone through.
        assertTrue(Host.waitFor(() -> !activity.findViewById(R.id.btn_cancelorder).isShown()
                && !activity.findViewById(R.id.btn_pay).isShown()));
    }

    @Test
    public void deliveredOrderShowsTheDeliveryAndConfirmReceiptLeadsToEvaluate() {
        Activity activity = open(3L);
        String text = Host.visibleText(activity);
        assertTrue(text, text.contains("顺丰速运") && text.contains("SF1000000003") && text.contains("快充数据线"));
        activity.findViewById(R.id.btn_confirm).performClick();
        assertTrue(Host.waitFor(() -> activity.findViewById(R.id.btn_evaluate).isShown()));
        activity.findViewById(R.id.btn_evaluate).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Evaluation opens in another screen, chosen by the TAG extra, with the order id passed as
        // a long.
        assertEquals("OrderAppraiseFragment", started.getStringExtra("TAG"));
        assertEquals(3L, started.getLongExtra("orderId", 0));
    }

    @Test
    public void anItemsAfterSaleEntryOpensTheRefundApplication() {
        Activity activity = open(2L);
        activity.findViewById(R.id.text_afterstatus).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(AfterSaleActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("RefundApplyFragment", started.getStringExtra("TAG"));
        // The item id travels as a string extra, not as a long.
        assertEquals("2", started.getStringExtra("orderGoodsId"));
    }

    @Test
    public void anAfterSaleUpdateOnADetailThatDidNotLoadShowsNoButtons() {
        OrderActivity.startOrderDetail(RuntimeEnvironment.getApplication(), 99L);
        OrderActivity activity = Robolectric.buildActivity(OrderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The event of type 1 is posted straight to a screen whose order never loaded, which
        // reaches the branch with no order detail held.
        activity.post(new AfterSaleEvent().setType(1));
        // The condition never holds, so this waits the full time for any reaction to the event
        // before the buttons are checked.
        Host.waitFor(() -> false, 300);
        assertFalse(activity.findViewById(R.id.btn_pay).isShown() || activity.findViewById(R.id.btn_confirm).isShown());
    }

    private static Activity open(Long orderId) {
        OrderActivity.startOrderDetail(RuntimeEnvironment.getApplication(), orderId);
        Activity activity = Robolectric.buildActivity(OrderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The label followed by a newline and the start of the number appears only after the order
        // has loaded.
        assertTrue(Host.waitFor(() -> Host.visibleText(activity).contains("订单编号\n2026")));
        return activity;
    }
}
