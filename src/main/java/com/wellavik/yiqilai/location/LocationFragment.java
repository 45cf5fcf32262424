/*
 * Shows the full region list, with district rows grouped under header rows and a header view on
 * top for the current and chosen location. initView builds the adapter, connects taps and calls
 * loadLocations, which replaces the list when the service answers. A tap on a district row posts a
 * type 0 LocationEvent with cityName and districtId. LocationActivity answers that event by
 * opening its center dialog. Tapping the top header copies the current location into the selected
 * one and closes the activity. getLocationItems gives the loaded list to the search fragment.
 */
package com.wellavik.yiqilai.location;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.source.remote.response.Status;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiService;
import unnamed.AppPreferences;
import unnamed.OnItemChildClickListener;
import unnamed.RegionSectionAdapter;
import unnamed.RegionSectionItem;
import unnamed.ToastUtils;

public class LocationFragment extends BaseFragment {

    @BindView(R.id.location_list)
    RecyclerView mLocationList;

    /**
     * Starts with an empty list. Until loadLocations succeeds, getLocationItems returns nothing
     * and searches find no rows.
     */
    private RegionSectionAdapter adapter;

    public static LocationFragment newInstance() {
        return new LocationFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_location;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        adapter = new RegionSectionAdapter(R.layout.item_location, R.layout.item_location_group_header, new ArrayList<RegionSectionItem>());
        adapter.addHeaderView(createHeaderView());

        mLocationList.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                RegionSectionItem item = adapter.getItem(position);
                // Group header rows carry no region and are skipped. Only district rows post the
                // event.
                if (!item.isHeader) {
                    Bundle bundle = new Bundle();
                    bundle.putString("cityName", item.region.getRegionName());
                    // LocationActivity.onEvent reads exactly these two keys. SearchResultFragment
                    // posts the same event shape.
                    bundle.putInt("districtId", item.region.getRegionId());
                    getEventBus().post(LocationEvent.create().setType(0).setBundle(bundle));
                }
            }
        });

        mLocationList.setAdapter(adapter);
        mLocationList.setLayoutManager(new LinearLayoutManager(activity));

        // Called once per view creation. The list stays empty until the callback arrives.
        loadLocations();
    }

    private void loadLocations() {
        getApiService().loadItemList(new ApiService.Callback2<List<RegionSectionItem>>() {

            @Override
            public void onSuccess(List<RegionSectionItem> regionSectionItems) {
                // Replaces the list instead of appending, so a reload does not duplicate rows.
                adapter.setNewData(regionSectionItems);
            }

            @Override
            public void onStatus(Status status) {
                // On failure only the message is toasted, and the list keeps whatever it showed
                // before.
                ToastUtils.show(status.getMsg());
            }
        });
    }

    /**
     * 获取当前用户选择的地区信息,已经位置信息
     */
    private View createHeaderView() {
        // Inflated with no parent, because the adapter attaches it as its header view.
        View header = LayoutInflater.from(activity).inflate(R.layout.header_location_current_position, null);
        RelativeLayout currentLocationView = (RelativeLayout) header.findViewById(R.id.current_location);
        currentLocationView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ///添加用户选择的地区信息,并且退出当前Activity
                AppPreferences preferences = getApiService().getClient();
                // All four current-location values, center included, overwrite any earlier
                // selection, so this tap discards a pick made through the dialog.
                preferences.setSelectCityName(preferences.getCityName());
                preferences.setSelectDistrictName(preferences.getDistrictName());
                preferences.setSelectCenterName(preferences.getCenterName());
                preferences.setSelectCenterId(preferences.getCenterId());

                /**
                 * 关闭
                 */
                activity.onBackPressed();
            }
        });

        TextView locationView = (TextView) header.findViewById(R.id.location);
        TextView selectLocationView = (TextView) header.findViewById(R.id.selectLocation);

        /**
         * 显示当前的位置
         */
        String currentCityName = getApiService().getClient().getCityName();
        String currentDistrictName = getApiService().getClient().getDistrictName();

        /**
         * 显示已经选择的位置信息
         */
        String selectCityName = getApiService().getClient().getSelectCityName();
        String selectDistrictName = getApiService().getClient().getSelectDistrictName();

        // Each line joins city and district with a space. The text is read once when the header is
        // built, so later changes show only after the view is built again.
        locationView.setText(String.format("%s %s",currentCityName,currentDistrictName));
        selectLocationView.setText(String.format("%s %s",selectCityName,selectDistrictName));

        return header;
    }

    /**
     * Returns the adapter's own list, header rows included. SearchResultFragment relies on that
     * order of header rows followed by their districts.
     */
    public List<RegionSectionItem> getLocationItems() {
        return adapter.getData();
    }
}
