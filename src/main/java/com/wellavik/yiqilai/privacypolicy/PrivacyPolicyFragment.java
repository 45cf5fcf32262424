/*
 * Fragment that only supplies its layout resource to the base class; initView adds no behaviour,
 * so the screen shows whatever that layout contains.
 */
package com.wellavik.yiqilai.privacypolicy;

import android.os.Bundle;
import android.view.View;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;

public class PrivacyPolicyFragment extends BaseFragment {

    public static PrivacyPolicyFragment newInstance() {
        return new PrivacyPolicyFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_privacypolicy;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }
}
