/*
 * Builds the "my" page: an order row whose five entries carry count badges, and a four-cell
 * service grid. initView wires the click listeners, fills the grid, fetches the order counts and
 * subscribes to order events. A user listener, added there and removed in onDestroyView, also
 * refetches counts. Each order-entry click checks login first and otherwise opens registration.
 * Count results go from loadOrderCount into updateBadge, which attaches each badge to its layout
 * and sets its number.
 */
package com.wellavik.yiqilai.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.percent.PercentRelativeLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jauker.widget.BadgeView;
import com.umeng.analytics.MobclickAgent;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.afterSale.AfterSaleActivity;
import com.wellavik.yiqilai.collect.CollectionActivity;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.order.OrderCountResponse;
import com.wellavik.yiqilai.identifyApply.IdentifyApplyActivity;
import com.wellavik.yiqilai.identifyCenter.IdentifyCenterActivity;
import com.wellavik.yiqilai.order.AllOrderActivity;
import com.wellavik.yiqilai.order.OrderEvent;
import com.wellavik.yiqilai.qrCode.QCoderActivity;
import com.wellavik.yiqilai.register.RegisterActvity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.EventCallback;
import unnamed.EventListener;
import unnamed.EventSource;
import com.wellavik.yiqilai.my.ServerCenterAdapter;
import com.wellavik.yiqilai.my.ServerCenterAdapter.ServerItem;
import unnamed.OnItemChildClickListener;
import unnamed.PermissionRequest;
import unnamed.UserManager;

/**
 * 我的
 *
 */
public class MyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Created in initView over a fixed list of four items, whose order decides which grid position
     * opens which screen.
     */
    private ServerCenterAdapter gridAdapter;

    @BindView(R.id.my_gridView) RecyclerView my_gridView;



    @BindView(R.id.all_list_layout)
    PercentRelativeLayout all_list_layout;

    @BindView(R.id.wait_pay_lay)
    LinearLayout wait_pay_lay;

    @BindView(R.id.wait_send_lay)
    LinearLayout wait_send_lay;

    @BindView(R.id.wait_receive_lay)
    LinearLayout wait_receive_lay;

    @BindView(R.id.wait_say_lay)
    LinearLayout wait_say_lay;

    @BindView(R.id.back_monery_lay)
    LinearLayout back_monery_lay;

    /**
     * Built by initBadges before any count request, since updateBadge uses them without a null
     * check.
     */
    BadgeView payBadge;
    BadgeView sendBadge;
    BadgeView receiveBadge;
    BadgeView afterSaleBadge;
    BadgeView commentBadge;


    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The badges must exist before loadOrderCount below can reach updateBadge.
        initBadges();
        // Added here and removed in onDestroyView, so each created view adds one listener and its
        // teardown removes it.
        UserManager.getInstance().addListener(userEventListener);
        all_list_layout.setOnClickListener(this);
        wait_pay_lay.setOnClickListener(this);
        wait_send_lay.setOnClickListener(this);
        wait_receive_lay.setOnClickListener(this);
        wait_say_lay.setOnClickListener(this);
        back_monery_lay.setOnClickListener(this);

        // List order is the position order used by the click switch below: 0 QR code, 1
        // collection, 2 identity application, 3 identity center.
        List<ServerItem> gridItems = new ArrayList<>();
        gridItems.add(new ServerItem(R.mipmap.my_grid_coder_icon,"V翼二维码"));
        gridItems.add(new ServerItem(R.mipmap.my_grid_collection_icon,"收藏"));
        gridItems.add(new ServerItem(R.mipmap.my_renz_applan_icon,"认证申请"));
        gridItems.add(new ServerItem(R.mipmap.my_grid_renz_certer,"认证中心"));

        gridAdapter = new ServerCenterAdapter(R.layout.my_fragment_grid_item, gridItems);
        // Four columns, so the four items fill one row.
        my_gridView.setLayoutManager(new GridLayoutManager(activity,4));

        my_gridView.setAdapter(gridAdapter);
        my_gridView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A position outside 0 to 3 matches no case and does nothing.
                switch (position) {
                    case 0:
                        Intent coderIntent = new Intent();
                        coderIntent.setClass(getActivity(), QCoderActivity.class);
                        coderIntent.putExtra("qcoder","qcoder");
                        startActivity(coderIntent);
                        break;
                    case 1: {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), CollectionActivity.class);
                        startActivity(intent);
                    }
                    break;
                    case 2:
                        // Opens no screen directly; the step goes through PhonePermissions, whose
                        // result is passed on in onRequestPermissionsResult.
                        PhonePermissions.requestPhonePermission(MyFragment.this);
                        break;
                    case 3: {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), IdentifyCenterActivity.class);
                        startActivity(intent);
                    }

                    break;
                }
            }
        });
        // Loads the first counts; later refreshes come from the order subscription and the user
        // listener.
        loadOrderCount();
        registerOrderEvent();

    }

    private void initBadges() {
        payBadge = new BadgeView(getActivity());
        sendBadge = new BadgeView(getActivity());
        receiveBadge = new BadgeView(getActivity());
        afterSaleBadge = new BadgeView(getActivity());
        commentBadge = new BadgeView(getActivity());

        payBadge.setBackground(9, getResources().getColor(R.color.colorPrimary));
        sendBadge.setBackground(9, getResources().getColor(R.color.colorPrimary));
        receiveBadge.setBackground(9, getResources().getColor(R.color.colorPrimary));
        afterSaleBadge.setBackground(9, getResources().getColor(R.color.colorPrimary));
        commentBadge.setBackground(9, getResources().getColor(R.color.colorPrimary));
    }

    private void registerOrderEvent() {
       subscribeEvent(com.wellavik.yiqilai.order.OrderEvent.class,new EventCallback() {
            @Override
            public void call(Object o) {
                onOrderEvent((OrderEvent)o);

            }

            // Every other type is ignored, so a new event type that changes the counters must be
            // added to this check to refresh the badges.
            public void onOrderEvent(OrderEvent event) {
                // refresh the badge counts for order events that change the counters
                if(event.getType() == 11
                        || event.getType() == 8
                        || event.getType() == 10
                        || event.getType() == 9
                        || event.getType() == 3){
                    loadOrderCount();
                }
            }
        });
    }

    /**
     * Refetches the counts on every UserEvent, whatever the event holds.
     */
    private EventListener<UserEvent> userEventListener = new EventListener<UserEvent>() {
        @Override
        public void onEvent(EventSource source, UserEvent event) {
            loadOrderCount();
        }
    };

    /**
     * Sends the "qcoder" extra with the value "PostIDCardPhotoFragment"; the QR-code cell uses the
     * same key with the value "qcoder".
     */
    void startIdentifyApply() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), IdentifyApplyActivity.class);
        intent.putExtra("qcoder","PostIDCardPhotoFragment");
        startActivity(intent);
    }

    /**
     * Lets the pending permission request continue.
     */
    void runCallback(PermissionRequest request) {
        request.proceed();
    }

    /**
     * A success updates all five badges; a failure status resets every badge to 0 so no earlier
     * count stays shown.
     */
    public void loadOrderCount() {
        getApiService().loadOrderCount(new ApiService.Callback2<OrderCountResponse>() {
            @Override
            public void onSuccess(OrderCountResponse response) {
                // Pairs each count with its layout: not-paid with wait_pay_lay, not-delivered with
                // wait_send_lay, delivered with wait_receive_lay, after-sale with back_monery_lay,
                // not-commented with wait_say_lay.
                updateBadge(wait_pay_lay,response.getNotPayCount(),payBadge);
                updateBadge(wait_send_lay,response.getNotDeliveryCount(),sendBadge);
                updateBadge(wait_receive_lay,response.getDeliveredCount(),receiveBadge);
                updateBadge(back_monery_lay,response.getAfterSaleCount(),afterSaleBadge);
                updateBadge(wait_say_lay,response.getNotCommends(),commentBadge);
            }

            @Override
            public void onStatus(Status status) {
                updateBadge(wait_pay_lay,0,payBadge);
                updateBadge(wait_send_lay,0,sendBadge);
                updateBadge(wait_receive_lay,0,receiveBadge);
                updateBadge(back_monery_lay,0,afterSaleBadge);
                updateBadge(wait_say_lay,0,commentBadge);
            }
        });
    }

    /**
     * The target view is set on each call, so every refresh re-attaches the badge to the layout
     * passed in; each call site must keep the same layout and badge pair.
     */
    private void updateBadge(LinearLayout layout, int count, BadgeView badgeView) {
        badgeView.setTargetView(layout);
        badgeView.setBadgeMargin(1, 2, 8, 0);
        badgeView.setBadgeCount(count);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Start and end use the same page name, which keeps the two analytics calls paired for
        // this page.
        MobclickAgent.onPageStart(getString(R.string.my_toolBarTitle));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.my_toolBarTitle));
    }


    /**
     * Login is checked before any navigation; a logged-out user goes to registration whichever
     * entry was tapped.
     */
    @Override
    public void onClick(View v) {
        //判断用户是否登录
        if (UserManager.getInstance().checkLogin(getActivity())) {
            // Order entries open the all-orders screen at a tab index: all_list_layout 0,
            // wait_pay_lay 1, wait_send_lay 2, wait_receive_lay 3, wait_say_lay 4; back_monery_lay
            // opens the after-sale screen instead.
            switch (v.getId()) {
                case R.id.all_list_layout:
                    Intent it = new Intent();
                    it.setClass(getActivity(), AllOrderActivity.class);
                    it.putExtra("position", 0);
                    startActivity(it);
                    break;

                case R.id.wait_pay_lay:
                    openAllOrders(1);
                    break;

                case R.id.wait_send_lay:
                    openAllOrders(2);
                    break;

                case R.id.wait_receive_lay:
                    openAllOrders(3);
                    break;

                case R.id.wait_say_lay:
                    openAllOrders(4);
                    break;

                case R.id.back_monery_lay:
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), AfterSaleActivity.class);
                    startActivity(intent);
                    break;

                default:

                    break;
            }
        } else {
            RegisterActvity.start(getActivity());
        }

    }

    /**
     * Uses the same "position" extra key as the all_list_layout case.
     */
    private void openAllOrders(int position) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), AllOrderActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Passes the outcome on so PhonePermissions can finish the request started from grid position
     * 2.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PhonePermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Undoes the addListener in initView; without it UserManager would keep calling this fragment
     * after its view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        UserManager.getInstance().removeListener(userEventListener);
    }

}
