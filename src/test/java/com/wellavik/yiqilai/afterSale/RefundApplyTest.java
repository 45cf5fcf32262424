/*
 * Exercises the refund application form. It is reached from an order's detail screen, caps the
 * amount, opens the created application on success, and keeps its order goods through a list
 * event, a new intent and a recreation. Each screen is built from the Intent the previous one
 * started, and text reads one TextView of a given activity.
 */
package com.wellavik.yiqilai.afterSale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.order.OrderActivity;
import com.wellavik.yiqilai.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefundApplyTest {

    @Test
    public void refundApplyKeepsTheAmountWithinTheLimitAndOpensTheNewApplication() {
        TestSession.loginSeededUser();
        // Because it is called with the application context, the Intent lands on the application's
        // shadow, which the next line reads.
        OrderActivity.startOrderDetail(RuntimeEnvironment.getApplication(), 4L);
        Activity order = Robolectric.buildActivity(OrderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The trailing newline makes the goods name match the end of a shown line, since
        // visibleText writes one text per line.
        assertTrue(Host.waitFor(() -> Host.visibleText(order).contains("赣南脐橙\n")));
        order.findViewById(R.id.text_afterstatus).performClick();
        Activity activity = Robolectric.buildActivity(AfterSaleActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        assertTrue(Host.waitFor(() -> text(activity, R.id.back_instruction).equals("最多退1件每件36.8,邮费10.0元")));

        ((Spinner) activity.findViewById(R.id.applan_server_value)).setSelection(2);
        // Gives the spinner's selection listener time on the main looper before the form is
        // filled.
        Host.waitFor(() -> false, 200);
        ((EditText) activity.findViewById(R.id.selled_application_instruction)).setText("果子坏了");
        ((EditText) activity.findViewById(R.id.back_monery_value)).setText("46.9");
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals("不可超过最高可退金额", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.back_monery_value)).setText("20");
        activity.findViewById(R.id.save_btn).performClick();
        // On success the screen switches to the application's details, so the amount view appears
        // only then.
        assertTrue(Host.waitFor(() -> activity.findViewById(R.id.sale_after_money) != null
                && text(activity, R.id.sale_after_money).equals("20.0")));
        assertEquals("仅退款", text(activity, R.id.sell_stuta));
        assertEquals("共1件", text(activity, R.id.sale_after_num));
    }

    @Test
    public void theFormRefusesWithoutItsLimitsAndOutlivesAListEventARelaunchAndARecreation() {
        TestSession.loginSeededUser();
        // The server has no order goods 99, so the form loads no limits and its save is refused.
        Activity failed = Robolectric.buildActivity(AfterSaleActivity.class, refundApply("99")).setup().get();
        assertTrue(Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("未找到订单商品")));
        failed.findViewById(R.id.save_btn).performClick();
        assertEquals("不可申请退款", ShadowToast.getTextOfLatestToast());
        ActivityController<AfterSaleActivity> controller = Robolectric.buildActivity(AfterSaleActivity.class, refundApply("6")).setup();
        // A list event, a new intent without extras and a recreation follow in turn; each fragment
        // must still show the limits of order goods 6.
        controller.get().post(AfterSaleEvent.create().setType(0));
        controller.newIntent(new Intent(RuntimeEnvironment.getApplication(), AfterSaleActivity.class));
        controller.recreate();
        for (Fragment form : controller.get().getSupportFragmentManager().getFragments()) {
            assertTrue(Host.waitFor(() -> ((TextView) form.getView().findViewById(R.id.back_instruction)).getText().toString()
                    .equals("最多退1件每件49.0,邮费10.0元")));
        }
    }

    private static Intent refundApply(String orderGoodsId) {
        return new Intent(RuntimeEnvironment.getApplication(), AfterSaleActivity.class)
                .putExtra("TAG", "RefundApplyFragment").putExtra("orderGoodsId", orderGoodsId);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
