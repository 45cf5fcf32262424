/*
 * Hosts a browsable mall list and opens the search screen from its search section. onCreate shows
 * a ShopFragment in non-search mode, which loads malls on its own; events sent to this activity
 * are ignored.
 */
package com.wellavik.yiqilai.shop;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.search.SearchActivity;

public class ShopActivity extends BaseActivity {
    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_bussinesses;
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
        showFragment(ShopFragment.newInstance(false), "shop", false);
    }

    @Override
    public void onEvent(BaseEvent e) {

    }

    @OnClick(R.id.mall_search_section)
    void onSearchClick() {
        Intent intent = new Intent(this, SearchActivity.class);
        // Key 1 makes SearchActivity open in mall mode with only the shop list.
        intent.putExtra("key", 1);
        startActivity(intent);
    }
}
