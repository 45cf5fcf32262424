/*
 * Hosts the after-sale screens in one fragment container. Started with extras, it can show a
 * refund-application fragment. Started without extras, it shows the after-sale list and passes
 * list-refresh events to that list.
 */
package com.wellavik.yiqilai.afterSale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;

public class AfterSaleActivity extends BaseActivity {

    /**
     * Set only when the activity starts without extras. It stays null in refund mode, so onEvent
     * then skips the refresh.
     */
    private AfterSaleListFragment listFragment;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The list is shown only when there are no extras at all. Extras whose TAG is not
        // "RefundApplyFragment" leave the container with no fragment.
        if (getIntent().getExtras() != null) {
            String tag = getIntent().getExtras().getString("TAG");
            if ("RefundApplyFragment".equals(tag)) {
                showFragment(RefundApplyFragment.newInstance(getIntent().getExtras()), "RefundApplyFragment", false);
            }
        } else {
            listFragment = AfterSaleListFragment.newInstance();
            showFragment(listFragment, "AfterSaleListFragment", false);
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        // Handles a later start of an existing instance. The whole extras bundle, including
        // orderGoodsId from startRefundApply, goes to the new refund fragment.
        String tag = intent.getStringExtra("TAG");
        if ("RefundApplyFragment".equals(tag)) {
            showFragment(RefundApplyFragment.newInstance(bundle), "RefundApplyFragment", false);
        }
    }

    @Override
    protected Integer getToolbarId() {
        return null;
    }

    @Override
    protected Integer getFragmentContainerId() {
        return R.id.applan_server_fragment;
    }

    @Override
    public void onEvent(BaseEvent event) {
        switch (event.getType()) {
            // Event code 0 reloads the list from page one, when this screen shows the list.
            case 0:
                if (listFragment != null) {
                    listFragment.refresh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the intent that onCreate and onNewIntent recognise. TAG selects the refund fragment,
     * and orderGoodsId travels in the extras handed to it.
     */
    public static void startRefundApply(Context context, String orderGoodsId) {
        Intent intent = new Intent();
        intent.setClass(context, AfterSaleActivity.class);
        intent.putExtra("TAG", "RefundApplyFragment");
        intent.putExtra("orderGoodsId", orderGoodsId);
        context.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getRequestMap().clear();
    }
}
