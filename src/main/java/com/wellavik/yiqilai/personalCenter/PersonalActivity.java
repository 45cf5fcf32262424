/*
 * Hosts the personal-center screen. It supplies the layout and the fragment container ids,
 * declares no toolbar, and on creation shows a PersonalFragment tagged "personalFragment". Events
 * passed to onEvent are ignored.
 */
package com.wellavik.yiqilai.personalCenter;

import android.os.Bundle;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;

/**
 * Desc: 个人中心
 *
 */
public class PersonalActivity extends BaseActivity {

    @Override
    protected Integer getLayoutId() {
        return R.layout.person_setting_activity;
    }

    @Override
    protected Integer getToolbarId() {
        return null;
    }

    @Override
    protected Integer getFragmentContainerId() {
        return R.id.persion_setting_fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(PersonalFragment.newInstance(), "personalFragment", false);
    }

    @Override
    public void onEvent(BaseEvent event) {

    }


}
