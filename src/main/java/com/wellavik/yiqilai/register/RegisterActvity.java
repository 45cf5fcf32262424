/*
 * Hosts the two registration steps, choosing which fragment to show from a "TAG" string carried in
 * a bundle. start opens the phone-and-code step, and startWithCredentials opens the second step
 * with phone number, auth code and area code extras. onCreate sets the toolbar title by whether
 * the user is in the WeChat-login state. It then reads the tag from the saved state if there is
 * one, otherwise from the launch intent. onNewIntent repeats the same choice for a newly delivered
 * intent.
 */
package com.wellavik.yiqilai.register;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.transition.ChangeBounds;
import android.transition.Slide;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.manage.event.UserEvent;

import unnamed.UserManager;

public class RegisterActvity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_register;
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
        // The title is chosen from the user status at creation time, so a later status change does
        // not retitle an open screen.
        if (UserManager.getInstance().getUserStatus() == UserEvent.UserStatus.USER_STATUS_WECHATLOGIN) {
            toolbarTitle.setText(R.string.bind_title);
        } else {
            toolbarTitle.setText(R.string.register_title);
        }
        // 用于页面重建的时候根据不同Tag找到对应的页面
        if (savedInstanceState != null) {
            showFragmentForTag(savedInstanceState);
        } else {
            showFragmentForTag(getIntent().getExtras());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A newly delivered intent's tag picks the fragment the same way as at creation.
        showFragmentForTag(intent.getExtras());
    }

    /**
     * Shows the fragment named by the bundle's "TAG" string. A null bundle does nothing, and an
     * unknown or missing tag shows nothing.
     */
    private void showFragmentForTag(Bundle bundle) {
        if (bundle != null) {
            String tag = bundle.getString("TAG", "");
            switch (tag) {
                case "RegisterAuthPhoneFragment":
                    RegisterAuthPhoneFragment registerAuthPhoneFragment = RegisterAuthPhoneFragment.newInstance();
                    // Fragment transitions need API 21 or later; older devices show the fragment
                    // without animation.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        registerAuthPhoneFragment.setEnterTransition(new Slide(Gravity.LEFT));
                        registerAuthPhoneFragment.setExitTransition(new Slide(Gravity.LEFT));
                        registerAuthPhoneFragment.setAllowEnterTransitionOverlap(false);
                        registerAuthPhoneFragment.setAllowReturnTransitionOverlap(false);
                    }
                    showFragment(registerAuthPhoneFragment, "RegisterAuthPhoneFragment", false);
                    break;
                case "RegisterFragment":
                    // RegisterFragment receives the whole bundle, so the phoneNum, authcode and
                    // areacode extras put by startWithCredentials reach it.
                    RegisterFragment registerFragment = RegisterFragment.newInstance(bundle);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        registerFragment.setEnterTransition(new Slide(Gravity.RIGHT));
                        // ChangeBounds animates the size and position of shared elements as the
                        // second step enters.
                        registerFragment.setSharedElementEnterTransition(new ChangeBounds());
                        registerFragment.setAllowEnterTransitionOverlap(false);
                        registerFragment.setAllowReturnTransitionOverlap(false);
                    }
                    showFragment(registerFragment, "RegisterFragment", true);
                    break;
            }
        }
    }

    @Override
    public void onEvent(BaseEvent event) {

    }

    /**
     * Opens the first step. FLAG_ACTIVITY_NEW_TASK lets this call work from a Context that is not
     * an activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterActvity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TAG", "RegisterAuthPhoneFragment");
        context.startActivity(intent);
    }

    /**
     * Opens the second step. Its extras travel in the intent's bundle, which showFragmentForTag
     * passes whole to RegisterFragment.newInstance.
     */
    public static void startWithCredentials(Context context, String phoneNum, String authCode, String areaCode) {
        Intent intent = new Intent();
        intent.setClass(context, RegisterActvity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("TAG", "RegisterFragment");
        intent.putExtra("phoneNum", phoneNum);
        intent.putExtra("authcode", authCode);
        intent.putExtra("areacode", areaCode);
        context.startActivity(intent);
    }
}
