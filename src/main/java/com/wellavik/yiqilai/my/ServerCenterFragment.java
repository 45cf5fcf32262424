/*
 * Shows the service-center menu as a four-column grid. initView first builds one ServerItem per
 * entry by pairing iconIds and titles by index, then gives that list to a ServerCenterAdapter on
 * the bound RecyclerView; the list must exist before the adapter is made, hence the call order.
 */
package com.wellavik.yiqilai.my;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：服务中心fragment
 */
public class ServerCenterFragment extends BaseFragment {
    @BindView(R.id.server_center_recyclerview)
    RecyclerView recyclerView;

    ServerCenterAdapter adapter;

    private List<ServerCenterAdapter.ServerItem> items;

    /**
     * Parallel to titles: index i here pairs with titles[i], so titles must be at least as long as
     * this array or initItems throws.
     */
    private int[] iconIds = new int[] {
             R.mipmap.acount_problem_cion,
             R.mipmap.logistical_proble_icon,
             R.mipmap.id_card_icon,
             R.mipmap.selled_server,
             R.mipmap.transaction_disputes_icon,
             R.mipmap.other_icon
    };

    private String[] titles = new String[] {
            "账户问题",
            "物流问题",
            "身份证说明",
            "售后服务",
            "交易纠纷",
            "其他"
    };

    public static ServerCenterFragment newInstance() {
        return new ServerCenterFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.server_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // 初始化item
        initItems();
        // 初始化RecyclerView
        initRecyclerView();
    }

    // 初始化RecyclerView
    private void initRecyclerView() {

        adapter = new ServerCenterAdapter(R.layout.server_center_item, items);
        recyclerView.setAdapter(adapter);
        // With the six entries and four columns the grid shows two rows, four items then two.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
    }

    // 初始化items
    private void initItems() {
        items = new ArrayList<ServerCenterAdapter.ServerItem>();

        for (int i = 0; i < iconIds.length; i++) {
            ServerCenterAdapter.ServerItem item = new ServerCenterAdapter.ServerItem();
            item.setIconRes(iconIds[i]);
            item.setTitle(titles[i]);
            items.add(item);
        }
    }

}
