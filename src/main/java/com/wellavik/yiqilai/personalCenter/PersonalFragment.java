/*
 * Personal-center screen: it sets a fixed title, shows the app's version name, and routes taps on
 * its rows and logout button to sub-screens or actions. initView runs initViews, which looks up
 * the unannotated views and registers this fragment as the click listener, and then initData,
 * which fills in the text and reads the package version. onClick switches on the tapped view's id
 * to open a fragment, start the address screen, or log the user out. The annotated fields must
 * already be bound when initView runs, because initViews calls methods on them directly.
 */
package com.wellavik.yiqilai.personalCenter;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.order.OrderActivity;

import unnamed.UserManager;

public class PersonalFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Filled by findViewById in initViews; initData writes the version into it, so initViews must
     * run first.
     */
    private TextView versionMsgValue;
    private RelativeLayout personMsgLayout;

    private RelativeLayout personAboutLayout;

    @BindView(R.id.btn_logout)
    Button mButtonLogout;

    @BindView(R.id.my_title_bar)
    LinearLayout my_title_bar;
    @BindView(R.id.my_title_bar_title)
    TextView my_title_bar_title;
    @BindView(R.id.person_address)
    RelativeLayout person_address;
    @BindView(R.id.complaints_advices)
    RelativeLayout complaints_advices;
    @BindView(R.id.bar_back)
    ImageView bar_back;
    @BindView(R.id.version)
    RelativeLayout versionLayout;

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_personal;
    }

    public static PersonalFragment newInstance() {
        PersonalFragment fragment = new PersonalFragment();
        return fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        initViews(view);
        initData();
    }

    private void initData() {
        my_title_bar_title.setText("个人中心");
        // A tap anywhere on the title bar finishes the whole hosting activity, not only this
        // fragment.
        my_title_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The version name is read from the app's own package info, so versionName "1.2" shows as
        // "V1.2". If the package is not found, the exception is printed and the version text keeps
        // whatever the layout gave it.
        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packInfo = null;
        try {
            packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            String version = packInfo.versionName;
            versionMsgValue.setText("V" + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initViews(View view) {

        // These views have no binding annotation, so they are looked up by id here; together with
        // the bound rows they are the click sources that onClick handles.
        versionMsgValue = (TextView) view.findViewById(R.id.version_msg_value);

        complaints_advices.setOnClickListener(this);
        personMsgLayout = (RelativeLayout) view.findViewById(R.id.persion_msg_lay);
        personMsgLayout.setOnClickListener(this);
        personAboutLayout = (RelativeLayout) view.findViewById(R.id.person_about_lay);
        personAboutLayout.setOnClickListener(this);

        mButtonLogout.setOnClickListener(this);

        person_address.setOnClickListener(this);
        versionLayout.setOnClickListener(this);
    }

    /**
     * Does nothing when a compound button changes state.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    @Override
    public void onClick(View v) {
        // A tap on a registered view whose id has no case here, such as the version row, does
        // nothing.
        switch (v.getId()) {

            case R.id.persion_msg_lay:
                showFragment(PersonMsgFragment.newInstance(), "PersonMsgFragment", true);
                break;
            case R.id.person_address:
                OrderActivity.startAddress(getActivity());
                break;
            case R.id.complaints_advices:
                showFragment(FeedBackFragment.newInstance(), "FeedBackFragment", true);
                break;
            case R.id.person_about_lay:
                showFragment(AboutFragment.newInstance(), "AboutFramgnt", true);
                break;
            // Logout clears the user through UserManager first, then leaves through the activity's
            // back handling, and then shows a confirmation toast.
            case R.id.btn_logout:
                UserManager.getInstance().logout();
                activity.onBackPressed();
                getToastHelper().show("已退出当前用户");
                break;
        }
    }


}
