/*
 * Hosts the launch flow. It has no toolbar, inflates the launch layout and, on creation, puts a
 * new launch fragment into the fragment container under the tag "launch". Events posted to it are
 * ignored.
 */
package com.wellavik.yiqilai.launch;

import android.os.Bundle;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;

public class LaunchActivity extends BaseActivity {


        @Override
        protected Integer getLayoutId() {
                return R.layout.activity_launch;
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
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                showFragment(LaunchFragment.newInstance(), "launch", false);
        }

        @Override
        public void onEvent(BaseEvent event) {

        }

}
