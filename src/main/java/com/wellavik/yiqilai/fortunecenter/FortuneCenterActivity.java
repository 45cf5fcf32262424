/*
 * Declares an activity on BaseActivity that returns null for its layout, toolbar and fragment
 * container ids, and whose onEvent takes no action for any event.
 */
package com.wellavik.yiqilai.fortunecenter;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;

public class FortuneCenterActivity extends BaseActivity {
    @Override
    protected Integer getLayoutId() {
        return null;
    }

    @Override
    protected Integer getToolbarId() {
        return null;
    }

    @Override
    protected Integer getFragmentContainerId() {
        return null;
    }

    @Override
    public void onEvent(BaseEvent event) {

    }
}
