/*
 * Hosts the login flow. On first creation or on a new intent, it reads a "TAG" extra to choose
 * between the reset fragment and the password login fragment. It also opens registration from the
 * toolbar menu and closes itself when the user manager reports a logged-in user. The user listener
 * is added in onCreate and removed in onDestroy, so the two calls must stay paired.
 */
package com.wellavik.yiqilai.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.transition.Slide;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.wellavik.yiqilai.BaseActivity;
import com.wellavik.yiqilai.BaseEvent;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.manage.event.UserEvent;
import com.wellavik.yiqilai.register.RegisterActvity;

import unnamed.EventListener;
import unnamed.EventSource;
import unnamed.UserManager;

public class LoginActivity extends BaseActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.toolbar)
    protected Toolbar toolbar;
    /**
     * Keeps the last chosen tag, so a new intent without extras shows the same screen as before.
     */
    private String fragmentTag = "default";

    /**
     * Because this listener finishes the activity on the logged-in status, any screen that
     * completes a login closes the activity without needing a reference to it.
     */
    private EventListener<UserEvent> userEventListener = new EventListener<UserEvent>() {
        @Override
        public void onEvent(EventSource sender, UserEvent event) {
            if (event.getStatus() == UserEvent.UserStatus.USER_STATUS_LOGINED) {
                finish();
            }
        }
    };

    @Override
    public void onEvent(BaseEvent event) {

    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected Integer getFragmentContainerId() {
        return R.id.fragmentContainer;
    }

    @Override
    protected Integer getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This runs only on a fresh start; after recreation the saved state already holds the
        // shown fragment, so none is added here.
        if (savedInstanceState == null) {
            showFragmentForTag(getIntent().getExtras());
        }

        UserManager.getInstance().addListener(userEventListener);
        toolbar.setOnMenuItemClickListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        showFragmentForTag(intent.getExtras());
    }

    private void showFragmentForTag(Bundle bundle) {
        if (bundle != null) {
            // A missing key falls back to "default". For example, "ResetFragment" shows the reset
            // screen, while "LoginFragment", "default" or any unknown tag shows the login screen.
            fragmentTag = bundle.getString("TAG", "default");
        }

        switch (fragmentTag) {
            case "ResetFragment":
                showResetFragment();
                break;
            case "LoginFragment":
                showLoginFragment();
                break;
            default:
                showLoginFragment();
        }
    }

    private void showResetFragment() {
        ResetFragment fragment = ResetFragment.newInstance();

        // Slide transitions exist only from API 21, so older devices show the fragment without
        // animation.
        if (Build.VERSION.SDK_INT >= 21) {
            fragment.setEnterTransition(new Slide(Gravity.LEFT));
            fragment.setExitTransition(new Slide(Gravity.LEFT));
        }
        showFragment(fragment, "reset", false);
    }

    private void showLoginFragment() {
        LoginFragment fragment = LoginFragment.newInstance();

        if (Build.VERSION.SDK_INT >= 21) {
            fragment.setEnterTransition(new Slide(Gravity.LEFT));
            fragment.setExitTransition(new Slide(Gravity.LEFT));
        }
        showFragment(fragment, "login", false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_login_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.toolbar_signIn:
                // Finishing after starting registration means Back from registration does not
                // return to this screen.
                RegisterActvity.start(this);
                finish();
                break;
        }
        // Returning false reports the click as not consumed, even for the sign-in item.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal the listener, which calls finish on this activity, would stay
        // registered after destroy.
        UserManager.getInstance().removeListener(userEventListener);
    }
}
