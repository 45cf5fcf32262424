/*
 * Shows a row of news-category tabs above a pager whose pages are news fragments, one per category
 * returned by the server. initView creates the category list and the pager adapter that reads it,
 * links tabs and pager in both directions, then starts the category request. A successful response
 * refills that same list in place and notifies the adapter, so the list and the adapter must keep
 * referring to one object. Each request handle is stored in the base class's request map under one
 * fixed key.
 */
package com.wellavik.yiqilai.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.news.NewsCategoryResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.FragmentTab;
import unnamed.FragmentTabAdapter;
import unnamed.RequestHandle;
import unnamed.ToastUtils;

public class DynamicFragment extends BaseFragment {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    private FragmentTabAdapter pagerAdapter;
    private List<FragmentTab> categories;

    public static DynamicFragment newInstance() {
        return new DynamicFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The list must exist before the adapter is built on it. loadCategories clears and refills
        // this object rather than replacing it, so the adapter sees the new tabs.
        categories = new ArrayList<>();
        pagerAdapter = new FragmentTabAdapter(getChildFragmentManager(), categories);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the current one alive, so nearby category
        // fragments are not rebuilt when the user swipes.
        viewPager.setOffscreenPageLimit(4);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Passing true asks TabLayout to rebuild its tabs when the pager adapter reports a change.
        // That is how the notifyDataSetChanged in loadCategories produces new tabs.
        tabLayout.setupWithViewPager(viewPager, true);
        // A zero-height indicator hides the selection bar under the current tab.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition(), true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        loadCategories();
    }

    public void loadCategories() {
        RequestHandle cancelable = getApiService().loadNewsCategories(new ApiService.Callback2<NewsCategoryResponse>() {
            @Override
            public void onSuccess(NewsCategoryResponse response) {
                // Clearing first makes a repeated load replace the tabs instead of appending
                // duplicates. For example, two loads that each return 3 categories still leave 3
                // tabs.
                categories.clear();
                for (NewsCategoryResponse.NewsCategory category : response.getNewsCategory()) {
                    categories.add(new FragmentTab(category.getNewsCategoryName(), NewsFragment.newInstance(category.getNewsCategoryId())));
                }
                pagerAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStatus(Status status) {
                // On a failed status, only the message is shown. Any tabs from an earlier load
                // stay in place.
                ToastUtils.show(status.getMsg());
            }
        });
        // Each call stores its handle under the same key, so a newer request replaces the older
        // one's entry.
        getRequestMap().put("requestNewsCategory", cancelable);
    }
}
