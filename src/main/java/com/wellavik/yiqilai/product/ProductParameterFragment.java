/*
 * Lists a product's properties as name and value rows. initView reads the ProductDetailResponse
 * stored under "data" in the arguments and converts each property into a ProductParam, keeping
 * list order. It then builds the RecyclerView with a vertical linear layout, the adapter and
 * divider lines. The list is read once, and nothing in this code updates it later.
 */
package com.wellavik.yiqilai.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.ProductDetail;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductDetailResponse;

import java.util.ArrayList;
import java.util.List;

import android.support.v7.widget.DividerItemDecoration;
import unnamed.ProductParam;
import unnamed.ProductParamAdapter;

/**
 * 商品参数
 */
public class ProductParameterFragment extends BaseFragment {
    @BindView(R.id.product_all_recycleview)
    RecyclerView recyclerView;
    private ProductParamAdapter adapter;
    private List<ProductParam> paramItems;
    private List<ProductDetail.PropertiesBean> properties;

    public static ProductParameterFragment newInstance(Bundle args) {
        ProductParameterFragment fragment = new ProductParameterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_product_parameter;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        loadParams();
    }

    /**
     * A fresh list is made on each call, so rows from an earlier fill are never duplicated. For
     * example, properties (Color, Red) and (Size, L) become two rows, titled Color and Size, with
     * values Red and L. An empty property list gives no rows.
     */
    private void loadParams() {
        paramItems = new ArrayList<>();
        ProductDetailResponse response = getArguments().getParcelable("data");
        properties = response.getDetail().getProperties();
        int len = properties.size();
        for (int i = 0; i < len; i++) {
            ProductParam param = new ProductParam();
            param.setTitle(properties.get(i).getPropertyName());
            param.setValue(properties.get(i).getPropertyValue());
            paramItems.add(param);
        }
        initRecycler();
    }

    /**
     * Runs after paramItems is filled, because the adapter is constructed with that list;
     * item_product_param is the row layout.
     */
    private void initRecycler() {
        adapter = new ProductParamAdapter(R.layout.item_product_param, paramItems);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }
}
