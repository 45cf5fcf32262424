/*
 * Runs the search screen: a floating search bar over a fragment container, with a drawer at the
 * end edge, switching between a product list and a mall list. onCreate builds both list fragments,
 * reads a launch index from saved state or the intent, and lets initTab choose mall mode or the
 * default layout. The bar's listeners keep currentType in step with the list a submitted query
 * searches, while onEvent applies drawer filter choices to the product list.
 */
package com.wellavik.yiqilai.search;

import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.request.ProductListParam;
import com.wellavik.yiqilai.main.ProductFragment;
import com.wellavik.yiqilai.shop.ShopFragment;
import com.wellavik.yiqilai.view.search.FloatingSearchView;
import com.wellavik.yiqilai.view.search.suggestions.model.SearchSuggestion;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.drawerLayout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.floating_search_view)
    FloatingSearchView mSearchView;
    /**
     * Both list fragments are created once in onCreate and reused, so searches and filters keep
     * acting on the same instances.
     */
    private ProductFragment productFragment;
    private ShopFragment shopFragment;
    /**
     * Either "product" or "mall"; it decides which fragment onSearchAction queries.
     */
    private String currentType;
    /**
     * Last submitted query, used to restore the bar title when focus clears.
     */
    private String searchText = "";

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected Integer getToolbarId() {
        return null;
    }

    @Override
    protected Integer getFragmentContainerId() {
        return R.id.fragmentContainer;
    }

    @Override
    public void onEvent(BaseEvent event) {
        //判断是否选择商品分类
        if (event.getType() == 1) {
            // Filtering always restarts at page 1 with 10 rows, in the currently selected center.
            ProductListParam param = new ProductListParam();
            param.setCenterId(getApiService().getClient().getSelectCenterId());
            param.setPage(1);
            param.setRow(10);

            String condition = event.getBundle().getString("Condition");
            // Bundle.getInt yields 0 for a missing key, so an absent category stays unset by the
            // check below, while absent prices are still sent as 0.
            Integer categoryId = event.getBundle().getInt("Category");
            Integer min = event.getBundle().getInt("minPrice");
            Integer max = event.getBundle().getInt("maxPrice");

            if (!TextUtils.isEmpty(condition)) {
                param.setSort(condition);
            }
            if (categoryId > 0) {
                param.setCategoryId(categoryId);
            }
            param.setMinprice(min);
            param.setMaxprice(max);


            showFragment(productFragment, "product", false);
            // From the mall entry (key 1) the product list is added only now: its view must exist.
            getSupportFragmentManager().executePendingTransactions();
            productFragment.setListParam(param);
            mDrawerLayout.closeDrawer(GravityCompat.END);
        }
        else if (event.getType() == 2) {
            // Type 2 only closes the drawer and leaves the list unchanged.
            mDrawerLayout.closeDrawer(GravityCompat.END);
        }
        //热门点击事件
        else if (event.getType() == 3) {
            String selectHotKey = event.getBundle().getString("hotKey");
            productFragment.searchByName(selectHotKey);

            showFragment(productFragment, "product", false);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        productFragment = ProductFragment.newInstance(true);
        shopFragment = ShopFragment.newInstance(true);

        currentType = "product";

        // -1 means no launch index; initTab treats it like any value other than 1, giving the
        // default layout without opening the drawer.
        int index = -1;

        if (savedInstanceState != null) {
            // After recreation the saved index is used instead of the intent's.
            index = savedInstanceState.getInt("key");
        } else if (getIntent().getExtras() != null) {
            index = getIntent().getExtras().getInt("key");
        }

        // initTab uses mSearchView and mDrawerLayout, so both must already be bound when
        // super.onCreate returns.
        initTab(index);
        initListeners();
    }

    private void initTab(int index) {
        // Index 1, which ShopActivity's search section sends, starts in mall mode with only the
        // shop list shown and the bar labelled for merchants.
        if (index == 1) {
            currentType = "mall";
            mSearchView.setTypeName("商家");
            mSearchView.switchToMall();
            showFragment(shopFragment, "mall", false);
        } else {
            // Index 0 also opens the drawer; every index other than 1 shows the shop, product and
            // recommend fragments in that order.
            if (index == 0) {
                mDrawerLayout.openDrawer(GravityCompat.END);
            }
            showFragment(shopFragment, "mall", false);
            showFragment(productFragment, "product", false);
            showFragment(RecommendFragment.newInstance(), "recommend", false);
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The launch index, read back by onCreate when the activity is recreated.
        outState.putInt("key", getIntent().getIntExtra("key", -1));
    }

    private void initListeners() {
        mSearchView.setOnRightItemClickListener(new FloatingSearchView.OnRightItemClickListener() {
            @Override
            public void onRightItemClick() {
                // Opens the end-side drawer, the same one onEvent closes after a filter is
                // applied.
                mDrawerLayout.openDrawer(GravityCompat.END);
            }
        });


        mSearchView.setOnMoreTypeClickListener(new FloatingSearchView.OnMoreTypeClickListener() {
            @Override
            public void onMoreTypeClick(String type) {
                // This only records the type and switches the bar. No search runs until onSearchAction.
                currentType = type;
                if (TextUtils.equals(currentType, "product")) {
                    mSearchView.switchToProduct();
                } else if (TextUtils.equals(currentType, "mall")) {
                    mSearchView.switchToMall();
                }
            }
        });

        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSearchAction(String currentQuery) {
                searchText = currentQuery;
                // The product branch flushes pending fragment transactions so the product list is
                // attached before searchByName runs; the mall branch also switches the bar back to
                // mall mode.
                if (TextUtils.equals(currentType, "product")) {
                    showFragment(productFragment, "product", false);
                    getSupportFragmentManager().executePendingTransactions();
                    productFragment.searchByName(searchText);
                } else if (TextUtils.equals(currentType, "mall")) {
                    showFragment(shopFragment, "mall", false);
                    mSearchView.switchToMall();
                    shopFragment.searchByName(searchText);
                }
            }

            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }
        });

        mSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {
            }

            @Override
            public void onFocusCleared() {
                // Before any search searchText is the empty string, so the title is cleared.
                mSearchView.setSearchBarTitle(searchText);
            }
        });

        mSearchView.setOnHomeActionClickListener(new FloatingSearchView.OnHomeActionClickListener() {
            @Override
            public void onHomeClicked() {

                // The home action behaves like the back button.
                onBackPressed();
            }
        });
    }
}
