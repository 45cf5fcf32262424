/*
 * Exercises the after-sale list against the seeded server data: a row's details, the consult
 * record and logistics form, cancelling, changing the amount, and two list screens open at once.
 * openList builds a fresh AfterSaleActivity and stores it in controller and activity. view and
 * text always read from activity, so a test switches screens by reassigning that field. apply
 * creates an application through the API before the list is built, so the new row arrives in the
 * list's first load.
 */
package com.wellavik.yiqilai.afterSale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.TestSession;
import com.wellavik.yiqilai.data.model.AfterSaleRecord;
import com.wellavik.yiqilai.data.model.AfterSalesLog;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSaleRecordResponse;
import com.wellavik.yiqilai.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiService;

@RunWith(RobolectricTestRunner.class)
public class AfterSaleListTest {

    /**
     * Holds the latest screen built by openList; it is overwritten on every call.
     */
    private ActivityController<AfterSaleActivity> controller;
    private AfterSaleActivity activity;

    @Before
    public void setUp() {
        TestSession.loginSeededUser();
    }

    @Test
    public void aRowOpensItsDetailsConsultRecordAndLogistics() {
        RecyclerView list = openList();
        tapRow(list, "不锈钢保温杯", R.id.my_order_shop_name);
        // The details view exists only after the tap is handled, which is why text returns an
        // empty string until then.
        assertTrue(Host.waitFor(() -> text(R.id.stuta_two).equals("商家已同意换货,请把商品寄回商家")));
        assertEquals("共1件", text(R.id.sale_after_num));

        view(R.id.sale_after_consult).performClick();
        assertTrue(Host.waitFor(() -> view(R.id.consultation_record_recyclview) != null
                && ((RecyclerView) view(R.id.consultation_record_recyclview)).getChildCount() == 2));
        RecyclerView log = (RecyclerView) view(R.id.consultation_record_recyclview);
        assertEquals("商家同意换货，请将商品寄回", ((TextView) log.getChildAt(0).findViewById(R.id.record_content)).getText().toString());
        // Back leaves the consult record and returns to the details, where the logistics button
        // is.
        activity.onBackPressed();

        // Runs the looper for 200 ms so the back navigation completes before the next click.
        Host.waitFor(() -> false, 200);
        view(R.id.go_logistic).performClick();
        assertTrue(Host.waitFor(() -> view(R.id.logistics_value) != null));
        view(R.id.sure).performClick();
        // Submitting the empty form only raises a toast, which is checked at once without waiting.
        assertEquals("请输入物流公司", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.logistics_value)).setText("顺丰速运");
        ((EditText) view(R.id.logistics_number_value)).setText("SF2000000001");
        view(R.id.sure).performClick();
        assertTrue(Host.waitFor(() -> text(R.id.stuta_two).equals("商家正在处理中")));
        assertEquals("已提交物流信息", ShadowToast.getTextOfLatestToast());
        // Once the logistics are accepted, the button for entering them is hidden.
        assertEquals(View.GONE, view(R.id.go_logistic).getVisibility());
    }

    @Test
    public void cancelAnApplicationInTheList() {
        apply(6L, 4L, 10.0);
        RecyclerView list = openList();
        // Row count before cancelling; a cancelled application stays in the list with its new
        // status instead of being removed.
        int rows = adapter(list).getData().size();
        tapRow(list, "海南金煌芒果", R.id.sure_receive);
        assertTrue(Host.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(Host.waitFor(() -> "取消成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast()))));
        assertTrue(Host.waitFor(() -> "已撤销".equals(record(list, "海南金煌芒果").getStatusDesc())));
        assertEquals(rows, adapter(list).getData().size());
    }

    @Test
    public void modifyTheMoneyOfAnApplication() {
        apply(3L, 3L, 100.0);
        RecyclerView list = openList();
        tapRow(list, "蓝牙耳机", R.id.check_logistical);
        assertTrue(Host.waitFor(() -> text(R.id.modify_monery_value).equals("100.0")));
        // Past the goods price × count + freight, the form itself refuses.
        ((EditText) view(R.id.modify_monery_value)).setText("10000");
        view(R.id.modify_pay_btn).performClick();
        assertEquals("修改金额大于退款金额", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.modify_monery_value)).setText("150");
        view(R.id.modify_pay_btn).performClick();
        assertTrue(Host.waitFor(() -> text(R.id.sale_after_money).equals("150.0")));
    }

    @Test
    public void aSecondListLeavesTheFirstItsOwnApplication() {
        apply(4L, 3L, 20.0);
        apply(5L, 4L, 20.0);
        tapRow(openList(), "快充数据线", R.id.check_logistical);
        // Keeps the first screen's controller, because the next openList overwrites controller and
        // activity.
        ActivityController<AfterSaleActivity> first = controller;
        assertTrue(Host.waitFor(() -> text(R.id.modify_monery_value).equals("20.0")));
        RecyclerView second = openList();
        tapRow(second, "赣南脐橙", R.id.check_logistical);
        assertTrue(Host.waitFor(() -> text(R.id.modify_monery_value).equals("20.0")));

        // Points view and text back at the first screen while the second is still alive.
        activity = first.get();
        ((EditText) view(R.id.modify_monery_value)).setText("30");
        view(R.id.modify_pay_btn).performClick();
        assertTrue(Host.waitFor(() -> text(R.id.sale_after_money).equals("30.0")));
        // The first screen must still show its own goods after the second screen loaded another
        // application.
        assertEquals("商品名称:快充数据线", text(R.id.goods_name));
        view(R.id.sale_after_consult).performClick();

        // Here controller is the second screen; backing out of its details returns to its list
        // before another row is tapped.
        controller.get().onBackPressed();
        tapRow(second, "不锈钢保温杯", R.id.my_order_shop_name);
        assertTrue(Host.waitFor(() -> controller.get().findViewById(R.id.sale_after_consult) != null));
        controller.get().findViewById(R.id.sale_after_consult).performClick();
        // After recreation, the first screen must restore the consult record fragment under its
        // tag, listing the first application's log.
        first.recreate();
        RecyclerView log = first.get().getSupportFragmentManager().findFragmentByTag("ConsultRecordFragment").getView()
                .findViewById(R.id.consultation_record_recyclview);
        assertTrue(Host.waitFor(() -> adapter(log).getData().stream()
                .anyMatch(entry -> "买家发起仅退款申请：不想要了".equals(((AfterSalesLog) entry).getContent()))));
    }

    /**
     * Only onSuccess stores the response, so a refused call leaves the wait to time out after ten
     * seconds, and the assert fails.
     */
    private void apply(Long orderGoodsId, Long orderId, Double amount) {
        AfterSaleRecordResponse[] created = new AfterSaleRecordResponse[1];
        APP.getInstance().getApiService().createAfterSale(2, 1, orderGoodsId, amount, orderId, "不想要了",
                new ApiService.Callback2<AfterSaleRecordResponse>() {
                    @Override
                    public void onSuccess(AfterSaleRecordResponse response) {
                        created[0] = response;
                    }

                    @Override
                    public void onStatus(Status status) {
                    }
                });
        assertTrue(Host.waitFor(() -> created[0] != null));
    }

    private RecyclerView openList() {
        controller = Robolectric.buildActivity(AfterSaleActivity.class).setup();
        activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.bakc_monery_recycleview);
        // The adapter is filled after the server answers, so the list is ready once its data is
        // non-empty.
        assertTrue(Host.waitFor(() -> adapter(list).getData().size() > 0));
        return list;
    }

    private void tapRow(RecyclerView list, String goodsName, int viewId) {
        int position = adapter(list).getData().indexOf(record(list, goodsName));
        // Scrolling binds the row to a holder; until then findViewHolderForAdapterPosition returns
        // null.
        list.scrollToPosition(position);
        Host.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        TestSession.tap(list, list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
        // Lets the tap's effects run on the main looper for 200 ms before the caller checks them.
        Host.waitFor(() -> false, 200);
    }

    private static BaseQuickAdapter adapter(RecyclerView list) {
        return (BaseQuickAdapter) list.getAdapter();
    }

    private static AfterSaleRecord record(RecyclerView list, String goodsName) {
        // Linear search by goods name: the first match wins, and null means there is no such row.
        for (Object row : adapter(list).getData()) {
            if (goodsName.equals(((AfterSaleRecord) row).getGoodsName())) {
                return (AfterSaleRecord) row;
            }
        }
        return null;
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        // A missing view reads as an empty string, so polling conditions can run before the screen
        // exists.
        return view(id) == null ? "" : ((TextView) view(id)).getText().toString();
    }
}
