/*
 * Shows a title bar with a back icon and the app version. Its views are filled in by the generated
 * AboutFragment$$ViewBinder through the @BindView ids.
 */
package com.wellavik.yiqilai.personalCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.wellavik.yiqilai.APP;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;

public class AboutFragment extends BaseFragment {
    /**
     * initView reads all three fields, so they must already be bound when it runs. Each id must
     * also exist in about_fragment.
     */
    @BindView(R.id.my_title_bar_title)
    TextView my_title_bar_title;
    @BindView(R.id.bar_back)
    ImageView bar_back;
    @BindView(R.id.app_version)
    TextView app_version;
    @Override
    protected Integer getLayoutId() {
        return R.layout.about_fragment;
    }
    /**
     * This takes no arguments and sets none, so the fragment needs no state from its caller.
     */
    public static AboutFragment newInstance(){
        return new AboutFragment();
    }

    /**
     * The back icon only pops the back stack through the host activity, so the fragment must still
     * be attached when it is tapped.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        my_title_bar_title.setText("关于");
        bar_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        // The version is shown with a "V" prefix, e.g. version name "1.2.0" is shown as "V1.2.0".
        app_version.setText("V"+ APP.getInstance().getVersionName());
    }
}
