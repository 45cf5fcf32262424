/*
 * Hosts a WebFragment that shows either the url or the html given in the intent extras. A fresh
 * start and each new intent put a new WebFragment, built from those extras, into the container. A
 * recreation leaves the restored fragment alone and only sets the title again. With no extras, the
 * activity backs out.
 */
package com.wellavik.yiqilai.web;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;

public class WebActivity extends BaseActivity {
    @Override
    public void onEvent(BaseEvent event) {

    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_web;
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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a recreation the fragment manager has brought back the WebFragment with its page.
        if (savedInstanceState != null) {
            setToolbarTitle(R.string.web_toolBarTitle);
        } else {
            showWebFragment(getIntent().getExtras());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showWebFragment(intent.getExtras());
    }

    private void showWebFragment(Bundle bundle) {
        if (bundle != null) {
            String title = bundle.getString("title");
            if (!TextUtils.isEmpty(title)) {
            }
            // The toolbar always gets the fixed web title, whatever the title extra holds.
            setToolbarTitle(R.string.web_toolBarTitle);
            showFragment(WebFragment.newInstance(bundle), "WebFragment", false);
        } else {
            // No extras means there is nothing to load, so the activity leaves as if back were
            // pressed.
            this.onBackPressed();
        }
    }
}
