/*
 * Lets the user pick a sort condition, a product category and a price range, then reports the
 * choice to the search screen over the event bus. initView sets up two grids backed by
 * ConditionAdapter: a fixed list of two sort conditions, and a category list that is filled once
 * loadProductCategories answers. onConfirm reads each adapter's selected tag and both price fields
 * into a Bundle and posts a type 1 SearchEvent; onCancel posts a type 2 event with no data.
 */
package com.wellavik.yiqilai.search;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.ProductCategory;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductCategoriesResponse;
import com.wellavik.yiqilai.search.adapter.ConditionAdapter;
import com.wellavik.yiqilai.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.ConditionItem;
import unnamed.ToastUtils;

public class FiltrateFragment extends BaseFragment {
    @BindView(R.id.filtrate_condition)  RecyclerView filtrateCondition;
    @BindView(R.id.min_price)           EditText     minPrice;
    @BindView(R.id.max_price)           EditText     maxPrice;

    @BindView(R.id.all_category)        RecyclerView            allCategory;
    @BindView(R.id.btn_cancel)          Button                  cancel;
    @BindView(R.id.btn_confirm)         Button                  confirm;

    private ConditionAdapter conditionAdapter;
    private ConditionAdapter categoryAdapter;


    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_filtrate;
    }

    @Override
    protected void initView(View mRoot, Bundle savedInstanceState) {
        // Three columns for the sort conditions; the category grid uses two.
        filtrateCondition.setLayoutManager(new GridLayoutManager(activity,3));
        filtrateCondition.addItemDecoration(new RecyclerView.ItemDecoration(){

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each item gets 8dp left and right and half that, 4dp, top and bottom, so two
                // stacked rows end up 8dp apart.
                int spacing = UiUtils.dp2px(8);
                outRect.set(spacing,spacing/2,spacing,spacing/2);
            }
        });
        List<ConditionItem> items = new ArrayList<>();
        // Each item pairs a display label with the tag that onConfirm sends as the Condition
        // value.
        items.add(new ConditionItem("价格","salePrice"));
        items.add(new ConditionItem("销量","salesCount"));
        conditionAdapter = new ConditionAdapter(R.layout.filtrate_item,items);
        filtrateCondition.setAdapter(conditionAdapter);
        allCategory.setLayoutManager(new GridLayoutManager(activity,2));
        allCategory.addItemDecoration(new RecyclerView.ItemDecoration(){

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int spacing = UiUtils.dp2px(10);
                outRect.set(spacing,spacing/2,spacing,spacing/2);
            }
        });
        // Starts empty so the grid can be shown before the categories arrive; setNewData replaces
        // the list when they do.
        categoryAdapter = new ConditionAdapter(R.layout.filtrate_item,new ArrayList<>());
        allCategory.setAdapter(categoryAdapter);
        getApiService().loadProductCategories(new ApiService.Callback2<ProductCategoriesResponse>() {
            @Override
            public void onSuccess(ProductCategoriesResponse response) {
                List<ConditionItem> items = new ArrayList<>();
                for (ProductCategory category:response.getCategories()){
                    // The category id is kept as a string tag and parsed back to an int in
                    // onConfirm.
                    items.add(new ConditionItem(category.getCategoryName(),String.valueOf(category.getCategoryId())));
                }
                categoryAdapter.setNewData(items);
            }

            @Override
            public void onStatus(Status status) {
                ToastUtils.show(status.getMsg());
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    void onConfirm(){
        Bundle bundle = new Bundle();
        // A key is left out when nothing is selected, so a receiver must treat a missing Condition
        // or Category as no filter.
        if(!TextUtils.isEmpty(conditionAdapter.getSelectedTag())){
            bundle.putString("Condition",conditionAdapter.getSelectedTag());
        }
        if(!TextUtils.isEmpty(categoryAdapter.getSelectedTag())){
            bundle.putInt("Category",Integer.parseInt(categoryAdapter.getSelectedTag()));
        }
        String minP = minPrice.getText().toString();
        // An empty field widens the range to its limit, 0 for the minimum and Integer.MAX_VALUE
        // for the maximum; for example, only a max of 100 gives 0 to 100. Text that is not a whole
        // number within int range makes Integer.parseInt throw NumberFormatException.
        if(!TextUtils.isEmpty(minP)){
            bundle.putInt("minPrice",Integer.parseInt(minP));
        }else {
            bundle.putInt("minPrice",0);
        }
        String maxP = maxPrice.getText().toString();
        if(!TextUtils.isEmpty(maxP)){
            bundle.putInt("maxPrice",Integer.parseInt(maxP));
        }else {
            bundle.putInt("maxPrice",Integer.MAX_VALUE);
        }
        // Type 1 marks a confirmed filter that carries the bundle; onCancel uses type 2.
        getEventBus().post(SearchEvent.create()
                .setType(1)
                .setBundle(bundle));
    }

    @OnClick(R.id.btn_cancel)
    void onCancel(){
        getEventBus().post(SearchEvent.create().setType(2));
    }
}
