/*
 * Hosts the service-center screen. It gives BaseActivity its layout and fragment-container ids and
 * declares no toolbar, then on creation shows a ServerCenterFragment tagged
 * "serverCenterFragment"; events are ignored.
 */
package com.wellavik.yiqilai.my;

import android.os.Bundle;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;

/**
 * 功能：服务中心Activity
 */
public class ServerCenterActivity extends BaseActivity {

    @Override
    protected Integer getLayoutId() {
        return R.layout.server_center_activity;
    }

    @Override
    protected Integer getToolbarId() {
        // Returning null gives the base class no toolbar id.
        return null;
    }

    @Override
    protected Integer getFragmentContainerId() {
        return R.id.server_center_fragment;
    }

    @Override
    public void onEvent(BaseEvent event) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showFragment(ServerCenterFragment.newInstance(), "serverCenterFragment", false);
    }
}
