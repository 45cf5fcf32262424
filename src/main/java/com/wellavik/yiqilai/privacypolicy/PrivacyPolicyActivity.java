/*
 * Activity that hosts the privacy policy. It gives the base class its layout, toolbar and fragment
 * container ids, and onCreate then places a PrivacyPolicyFragment into that container. Any event
 * it receives through onEvent is ignored.
 */
package com.wellavik.yiqilai.privacypolicy;

import android.os.Bundle;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;

public class PrivacyPolicyActivity extends BaseActivity {
    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_privacypolicy;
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
        showFragment(PrivacyPolicyFragment.newInstance(), "PrivacyPolicyFragment", false);
    }

    @Override
    public void onEvent(BaseEvent baseEvent) {

    }
}
