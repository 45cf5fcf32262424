package com.wellavik.yiqilai.afterSale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefundApplyTest {

    @Test
    public void refundApplyKeepsTheAmountWithinTheLimitAndOpensTheNewApplication() {
        TestSession.loginSeededUser();
        OrderActivity.startOrderDetail(RuntimeEnvironment.getApplication(), 4L);
        Activity order = Robolectric.buildActivity(OrderActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertTrue(Host.waitFor(() -> Host.visibleText(order).contains("赣南脐橙\n")));
        order.findViewById(R.id.text_afterstatus).performClick();
        Activity activity = Robolectric.buildActivity(AfterSaleActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        assertTrue(Host.waitFor(() -> text(activity, R.id.back_instruction).equals("最多退1件每件36.8,邮费10.0元")));

        ((Spinner) activity.findViewById(R.id.applan_server_value)).setSelection(2);
        Host.waitFor(() -> false, 200);
        ((EditText) activity.findViewById(R.id.selled_application_instruction)).setText("果子坏了");
        ((EditText) activity.findViewById(R.id.back_monery_value)).setText("46.9");
        activity.findViewById(R.id.save_btn).performClick();
        assertEquals("不可超过最高可退金额", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.back_monery_value)).setText("20");
        activity.findViewById(R.id.save_btn).performClick();
        assertTrue(Host.waitFor(() -> activity.findViewById(R.id.sale_after_money) != null
                && text(activity, R.id.sale_after_money).equals("20.0")));
        assertEquals("仅退款", text(activity, R.id.sell_stuta));
        assertEquals("共1件", text(activity, R.id.sale_after_num));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
