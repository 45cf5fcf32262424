/*
 * Hosts the order-related screens in one activity and picks the fragment to show from the "TAG"
 * extra: order detail, rating, address management, or by default the order confirmation fragment.
 * Arguments come from saved state when the activity is restored, otherwise from the launching
 * intent, and a new intent replaces them. Bus events set the title and the save button's
 * visibility, and one event type passes a chosen address to the confirmation fragment. The static
 * start methods build intents carrying the matching tag and order id.
 */
package com.wellavik.yiqilai.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.Address;

/**
 * 订单的确认页面   OrderFragment
 */
public class OrderActivity extends BaseActivity {
    @BindView(R.id.order_title)
    TextView titleContent;
    @BindView(R.id.order_save)
    TextView addressSave;
    private OrderFragment orderFragment;
    /**
     * The bundle the current fragment was chosen from; onSaveInstanceState copies its tag and
     * order id.
     */
    private Bundle args;
    private Address address;
    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected Integer getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected Integer getFragmentContainerId() {
        return R.id.fragmentContainer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes precedence over the intent, so a recreated activity shows the fragment
        // it had, using the tag and order id written in onSaveInstanceState.
        if (savedInstanceState != null) {
            args =savedInstanceState;
        } else {
            args = getIntent().getExtras();
        }
        showFragment(args);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        args =intent.getExtras();
        showFragment(args);
    }

    private void showFragment(Bundle args) {
        // An unknown or missing tag falls through to the order confirmation fragment.
        if ("OrderDetailFragment".equals(args.getString("TAG"))) {
            showFragment(OrderDetailFragment.newInstance(args),
                    "OrderDetailFragment", false);//现在显示的是订单详情界面
        } else if ("OrderAppraiseFragment".equals(args.getString("TAG"))) {
            showFragment(OrderAppraiseFragment.newInstance(args),
                    "OrderAppraiseFragment", false);//现在显示的是评论界面
        }else if (AddressFragment.TAG.equals(args.getString("TAG"))){
            // The address fragment receives the string "OrderActivity" rather than the bundle.
            showFragment(AddressFragment.newInstance("OrderActivity"),
                    AddressFragment.TAG, false);//跳转到地址管理界面
        } else {
            // Only this branch sets orderFragment, which the address event later uses.
            orderFragment= OrderFragment.newInstance(args);
            showFragment(orderFragment, "orderfragment", false);
        }
    }

    @OnClick(R.id.order_save)
    void save() {
        // Forwards the save tap to the fragment tagged "addAddressFragment"; if none is present
        // the tap does nothing.
        AddAddressFragment addAddressFragment = (AddAddressFragment) getSupportFragmentManager()
                .findFragmentByTag("addAddressFragment");
        if (addAddressFragment != null) {
            addAddressFragment.submit();
        }
    }

    @Override
    public void onEvent(BaseEvent baseEvent) {
        // Only type 2 shows the save button, the other title types hide it, and unlisted types
        // change nothing.
        switch (baseEvent.getType()) {
            case 0:
                titleContent.setText("订单确认");
                addressSave.setVisibility(View.GONE);
                break;
            case 1:
                titleContent.setText("我的地址");
                addressSave.setVisibility(View.GONE);
                break;
            case 2:
                titleContent.setText("添加地址及个人信息");
                addressSave.setVisibility(View.VISIBLE);
                break;
            case 3:
                titleContent.setText("支付成功");
                addressSave.setVisibility(View.GONE);
                break;
            case 5:
                titleContent.setText("订单详情");
                addressSave.setVisibility(View.GONE);
                break;
            case 7:
                // A missing bundle clears the address, and the value is passed on only if this
                // activity created the confirmation fragment.
                if (baseEvent.getBundle()!=null)
                address = baseEvent.getBundle().getParcelable("address");
                else address=null;
                if (orderFragment != null) orderFragment.setAddress(address);
                break;
            case 10:
                titleContent.setText("评论");
                addressSave.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public static void startOrderDetail(Context context, Long orderId) {
        Intent intent = new Intent();
        intent.setClass(context, OrderActivity.class);
        intent.putExtra("TAG", "OrderDetailFragment");
        intent.putExtra("orderId", orderId);
        // The new-task flag lets these methods start the activity from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startOrderAppraise(Long id, Context context) {
        Intent intent = new Intent();
        intent.setClass(context, OrderActivity.class);
        intent.putExtra("orderId", id);
        intent.putExtra("TAG", "OrderAppraiseFragment");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startAddress(Context context) {
        Intent intent=new Intent();
        intent.setClass(context,OrderActivity.class);
        intent.putExtra("TAG",AddressFragment.TAG);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the tag and order id are written, so on restore showFragment takes the same branch
        // and gets the same id.
        outState.putString("TAG",args.getString("TAG"));
        outState.putLong("orderId",args.getLong("orderId"));
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
