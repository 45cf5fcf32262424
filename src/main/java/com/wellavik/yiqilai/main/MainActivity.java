/*
 * Shows one of five tab fragments. Each tab is built on first use and kept in an array. Every way
 * of choosing a tab (the launch intent, a new intent, a SelectTabEvent or a tap) ends in a
 * RadioGroup check. The group's listener then calls showTab, so the checked button and the visible
 * fragment always match. The activity also asks for location permission. Once it is granted, it
 * locates the device once and saves the city, the district and the operating centre the server
 * returns into the shared preferences.
 */
package com.wellavik.yiqilai.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.OperatingCenter;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.fortunecenter.FortuneCenterActivity;
import com.wellavik.yiqilai.location.LocationActivity;
import com.wellavik.yiqilai.my.ServerCenterActivity;
import com.wellavik.yiqilai.personalCenter.PersonalActivity;
import com.wellavik.yiqilai.search.SearchActivity;
import com.wellavik.yiqilai.shop.ShopActivity;

import java.util.HashMap;
import java.util.Map;

import unnamed.ApiService;
import unnamed.AppPreferences;
import unnamed.LocationHelper;
import unnamed.PermissionRequest;

/**
 * Hosts the five tabs: home, news, products, messages and my page. The int extra "MainActivity"
 * and a SelectTabEvent select a tab by its index. The toolbar menu opens the screens that
 * are reached from nowhere else.
 */
public class MainActivity extends BaseActivity {

    /**
     * TAGS and TAB_IDS are parallel arrays where index i is the same tab in both, and the tabs
     * array is sized from TAGS. A new tab needs an entry in both arrays and a case in showTab.
     */
    private static final String[] TAGS = {"main", "dynamic", "product", "message", "my"};
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_news, R.id.main_tab_product,
            R.id.main_tab_message, R.id.main_tab_my};

    private final Fragment[] tabs = new Fragment[TAGS.length];
    private RadioGroup tabGroup;
    /**
     * The value -1 means no tab is shown yet, so the first index the listener reports is always
     * shown.
     */
    private int currentTab = -1;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_main;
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
        tabGroup = (RadioGroup) findViewById(R.id.main_tabs);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < TAB_IDS.length; i++) {
                    // The i != currentTab guard stops a re-check of the visible tab from calling
                    // showFragment again.
                    if (TAB_IDS[i] == checkedId && i != currentTab) {
                        showTab(i);
                    }
                }
            }
        });
        // The index must be 0 to 4, or TAB_IDS[index] throws. A missing extra gives 0, the home
        // tab. For example, an extra of 3 checks main_tab_message and shows the messages tab.
        select(getIntent().getIntExtra("MainActivity", 0));
        MainPermissions.requestLocationPermission(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused activity reads the new intent the same way, so an intent without the extra
        // switches back to the home tab.
        select(intent.getIntExtra("MainActivity", 0));
    }

    /**
     * A SelectTabEvent selects the tab whose index is its type.
     */
    @Override
    public void onEvent(BaseEvent event) {
        if (event instanceof SelectTabEvent) {
            select(event.getType());
        }
    }

    /**
     * This goes through the radio group rather than calling showTab directly. That way the button
     * state changes too, and showTab runs only from the listener.
     */
    void select(int index) {
        tabGroup.check(TAB_IDS[index]);
    }

    /**
     * The fragment is looked up in three steps: first the array, then the fragment manager by tag,
     * which finds a fragment restored after recreation, and only then a new instance. This way one
     * tag never maps to two fragments.
     */
    private void showTab(int index) {
        currentTab = index;
        if (tabs[index] == null) {
            tabs[index] = getSupportFragmentManager().findFragmentByTag(TAGS[index]);
        }
        if (tabs[index] == null) {
            switch (index) {
                case 0:
                    tabs[index] = MainFragment.newInstance();
                    break;
                case 1:
                    tabs[index] = DynamicFragment.newInstance();
                    break;
                case 2:
                    tabs[index] = ProductFragment.newInstance(false);
                    break;
                case 3:
                    tabs[index] = new MessageFragment();
                    break;
                // The default case covers index 4, the my page tab.
                default:
                    tabs[index] = MyFragment.newInstance();
                    break;
            }
        }
        showFragment(tabs[index], TAGS[index], false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        // Each known menu item starts one activity. Search also gets the int extra "key" set to 0.
        // Any other item goes to the superclass.
        switch (item.getItemId()) {
            case R.id.menu_location:
                intent = new Intent(this, LocationActivity.class);
                break;
            case R.id.menu_search:
                intent = new Intent(this, SearchActivity.class);
                intent.putExtra("key", 0);
                break;
            case R.id.menu_shop:
                intent = new Intent(this, ShopActivity.class);
                break;
            case R.id.menu_personal:
                intent = new Intent(this, PersonalActivity.class);
                break;
            case R.id.menu_server_center:
                intent = new Intent(this, ServerCenterActivity.class);
                break;
            case R.id.menu_fortune_center:
                intent = new Intent(this, FortuneCenterActivity.class);
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        startActivity(intent);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result is handed to MainPermissions together with this activity.
        MainPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Locates the device once; the city and district found, and the operating centre the server
     * has for them, become the current location.
     */
    void onLocationPermissionGranted() {
        final LocationHelper helper = new LocationHelper(this);
        helper.addListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // The listener removes itself on the first fix, so only one location is ever
                // handled per call.
                helper.removeListener(this);
                // The city and district are saved before the server is asked. They stay saved even
                // when the operating-centre query fails.
                final AppPreferences preferences = getApiService().getClient();
                preferences.setCityName(location.getCity());
                preferences.setDistrictName(location.getDistrict());
                Map<String, Object> params = new HashMap<>();
                params.put("cityName", location.getCity());
                params.put("districtName", location.getDistrict());
                // The request is kept under a fixed key rather than the handle's own string.
                getRequestMap().put("queryOperatingCenter", getApiService().queryOperatingCenter(params,
                        new ApiService.Callback2<OperatingCenter>() {
                            @Override
                            public void onSuccess(OperatingCenter center) {
                                // The centre id and name change only on success. On failure the
                                // server's message is toasted and the previously saved centre
                                // stays.
                                preferences.setCenterId(center.getCenterId());
                                preferences.setCenterName(center.getCenterName());
                            }

                            @Override
                            public void onStatus(Status status) {
                                getToastHelper().show(status.getMsg());
                            }
                        }));
            }
        });
        // Locating starts only after the listener is registered, so the first fix reaches it.
        helper.start();
    }

    void showLocationRationale(PermissionRequest request) {
        // No explanation is shown; the request goes straight on.
        request.proceed();
    }

    void onLocationPermissionDenied() {
        getToastHelper().show("定位权限被拒绝");
    }

    void onLocationNeverAskAgain() {
        // This differs from the denied case by pointing the user to the system settings, because
        // the prompt will not appear again.
        getToastHelper().show("定位权限被拒绝，请在设置中开启");
    }

    void onCameraPermissionGranted() {
    }

    void showCameraRationale(PermissionRequest request) {
    }

    void onCameraPermissionDenied() {
    }

    void onCameraNeverAskAgain() {
    }
}
