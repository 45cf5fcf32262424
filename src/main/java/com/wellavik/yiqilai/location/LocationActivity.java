/*
 * Lets the user pick an operating center from a region list, a search result list or a dialog of a
 * district's centers. Tapping a district in either list posts an event of type 0 with cityName and
 * districtId. onEvent stores these two values and opens a VveDialog with this activity as its
 * listener. getExtendProvider gives the dialog a grid that loads the centers for districtId.
 * Tapping a center records it, and the dialog's button 1 writes it to the preferences and leaves.
 * City and district survive recreation, and getLocationItems passes the main list on to the search
 * fragment.
 */
package com.wellavik.yiqilai.location;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.OperatingCenter;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.main.OperatingCenterResponse;
import com.wellavik.yiqilai.utils.UiUtils;
import com.wellavik.yiqilai.view.VveDialog;
import com.wellavik.yiqilai.view.search.FloatingSearchView;
import com.wellavik.yiqilai.view.search.suggestions.model.SearchSuggestion;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.AppPreferences;
import unnamed.OnItemChildClickListener;
import unnamed.OperatingCenterAdapter;
import unnamed.RegionSectionItem;
import unnamed.RequestHandle;
import unnamed.ToastUtils;

public class LocationActivity extends BaseActivity implements VveDialog.ActionListener {

    @BindView(R.id.floating_search_view)
    FloatingSearchView mSearchView;


    /**
     * Kept so getLocationItems can reach the full list. On restore it is found again by the tag
     * "locationFragment" and is not created a second time.
     */
    private LocationFragment locationFragment;

    private String cityName;

    /**
     * Set by onEvent from the tapped district and saved across recreation. Each center request
     * sends the value held at the moment it fires.
     */
    private int districtId;

    /**
     * Never null after onCreate, because onEvent calls isShowing on it before it replaces it.
     */
    private VveDialog dialog;

    /**
     * The last submitted query. onFocusCleared shows it again as the bar title.
     */
    private String searchQuery = "";

    /**
     * Becomes true only when a center is tapped in the current dialog. onEvent resets it, and
     * onButtonClick saves nothing until it is true.
     */
    private boolean regionSelected = false;

    /**
     * The region name, center name and id of the tapped center. They stay in memory until
     * confirmed and are not saved with the instance state.
     */
    private String regionName;

    private String centerName;

    private Long centerId;


    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_location;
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
        // Type 0 is the district tap posted by LocationFragment and SearchResultFragment. Events
        // of any other type are ignored.
        if (event.getType() == 0) {
            cityName = event.getBundle().getString("cityName");
            districtId = event.getBundle().getInt("districtId");

            // This check keeps a second tap from showing the dialog again while it is already
            // open. Each tap builds a new dialog, whose list loads this district's centers, and
            // clears the previous center pick.
            if (!dialog.isShowing()) {
                dialog = VveDialog.newInstance(this, "提示", "请选择区县");
                regionSelected = false;
                dialog.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every creation, restored or not, so the search listeners are always attached.
        initSearchView();

        // On restore the fragment manager brings the fragment back itself, so only the district
        // fields and the fragment are looked up again. Adding it again would stack a second list.
        if (savedInstanceState != null) {
            locationFragment = (LocationFragment) getSupportFragmentManager().findFragmentByTag("locationFragment");
            cityName = savedInstanceState.getString("cityName");
            districtId = savedInstanceState.getInt("districtId");
        } else {
            locationFragment = LocationFragment.newInstance();
            showFragment(locationFragment, "locationFragment", false);
        }

        // A first dialog is built but not shown, only so that onEvent's isShowing check has an
        // object to query.
        dialog = VveDialog.newInstance(this, "提示", "请选择区县");
    }

    private void initSearchView() {

        mSearchView.setOnSearchListener(new FloatingSearchView.OnSearchListener() {
            @Override
            public void onSuggestionClicked(SearchSuggestion searchSuggestion) {

            }

            @Override
            public void onSearchAction(String currentQuery) {
                searchQuery = currentQuery;
                // An existing result fragment is found by tag and filtered in place. Otherwise one
                // is added with the query as its argument. Either way, repeated searches reuse a
                // single result list.
                SearchResultFragment searchResultFragment = (SearchResultFragment) getSupportFragmentManager().findFragmentByTag("LocationSearchResult");
                if (searchResultFragment != null) {
                    searchResultFragment.filterLocations(currentQuery);
                } else {
                    showFragment(SearchResultFragment.newInstance(currentQuery), "LocationSearchResult", true);
                }
            }
        });

        mSearchView.setOnFocusChangeListener(new FloatingSearchView.OnFocusChangeListener() {
            @Override
            public void onFocus() {

            }

            @Override
            public void onFocusCleared() {
                // Restores the submitted query as the bar title when focus leaves the search
                // field.
                mSearchView.setSearchBarTitle(searchQuery);
            }
        });

        mSearchView.setOnHomeActionClickListener(new FloatingSearchView.OnHomeActionClickListener() {
            @Override
            public void onHomeClicked() {
                // The home button acts like the back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onButtonClick(VveDialog vveDialog, int whichButton) {
        // Only button 1 is handled here. Any other button value does nothing.
        if (whichButton == 1) {
            // Without this guard the saved names could be null or left over from an earlier
            // dialog. Each new dialog clears the flag.
            if (regionSelected) {
                ToastUtils.show("定位完成,当前为" + centerName);
                // The pick goes to the select* preferences, which LocationFragment's header shows
                // as the chosen location. The current-location values stay untouched.
                AppPreferences preferences = getApiService().getClient();
                preferences.setSelectCityName(cityName);
                preferences.setSelectDistrictName(regionName);
                preferences.setSelectCenterName(centerName);
                preferences.setSelectCenterId(centerId);
                onBackPressed();
            } else {
                getToastHelper().show("请选择地区!");
            }
        }
    }

    @Override
    public VveDialog.HeaderViewProvider getHeaderProvider() {
        return null;
    }

    @Override
    public VveDialog.ExtendViewProvider getExtendProvider() {

        return new VveDialog.ExtendViewProvider() {
            @Override
            public int getLayoutRes() {
                return R.layout.view_dialog_extend;
            }

            @Override
            public void onViewInflated(View view) {

                // The inflated view_dialog_extend root is cast straight to a RecyclerView.
                RecyclerView recyclerView = (RecyclerView) view;
                final OperatingCenterAdapter adapter = new OperatingCenterAdapter(R.layout.item_district, new ArrayList<OperatingCenter>());
                // No request is made directly here. Centers are fetched only through the load-more
                // callback below.
                adapter.openLoadMore(0);
                adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                    @Override
                    public void onLoadMoreRequested() {
                        // Each successful response is appended to the grid. On a status error the
                        // code and message are toasted and loadComplete is not called.
                        RequestHandle handle = getApiService().loadOperatingCenter(districtId, new ApiService.Callback2<OperatingCenterResponse>() {
                            @Override
                            public void onSuccess(OperatingCenterResponse operatingCenterResponse) {
                                adapter.addData(operatingCenterResponse.getMyRegion());
                                adapter.loadComplete();
                            }

                            @Override
                            public void onStatus(Status status) {
                                ToastUtils.show(status.getCode() + " " + status.getMsg());
                            }
                        });
                        // The handle is filed under one fixed key in the activity's request map.
                        getRequestMap().put("queryOperatingCenterById", handle);
                    }
                });
                recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        // A tap only records the center and sets the flag. Nothing is written to
                        // preferences until button 1 is pressed.
                        OperatingCenter item = adapter.getItem(position);
                        regionName = item.getRegionName();
                        centerName = item.getCenterName();
                        centerId = item.getCenterId();
                        regionSelected = true;
                    }
                });
                // The grid has four centers per row.
                recyclerView.setLayoutManager(new GridLayoutManager(LocationActivity.this, 4));
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // If dp2px(5) gives 10 px, each item gets 10 px left and right and 5 px
                        // top and bottom. Neighbouring columns are then 20 px apart and rows 10 px
                        // apart.
                        int margin = UiUtils.dp2px(5);
                        outRect.set(margin, margin / 2, margin, margin / 2);
                    }
                });
                recyclerView.setAdapter(adapter);
            }
        };
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Only city and district are saved. The tapped center, the selection flag and the search
        // query are lost on recreation.
        outState.putString("cityName", cityName);
        outState.putInt("districtId", districtId);
    }

    /**
     * SearchResultFragment filters this list. The call relies on onCreate having set
     * locationFragment.
     */
    public List<RegionSectionItem> getLocationItems() {
        return locationFragment.getLocationItems();
    }

}
