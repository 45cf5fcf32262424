/*
 * Base activity that sets the layout, ButterKnife binding and toolbar back navigation in onCreate.
 * In onDestroy it dismisses the loading dialog, cancels every RequestHandle left in requestMap and
 * unbinds. Events go through post: the activity's own onEvent first, then the static
 * EVENT_PUBLISHER. BaseFragment subscriptions register with that publisher, so a fragment on any
 * screen may hear them. showFragment swaps fragments in the one container by hiding rather than
 * removing, so their views and state are kept. Services come from the APP singleton.
 */
package com.wellavik.yiqilai;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.util.Pair;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.wellavik.yiqilai.utils.ToastHelper;

import java.util.HashMap;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.ApiService;
import unnamed.EventPublisher;
import unnamed.ImageLoader;
import unnamed.RequestHandle;

/**
 * Base of every screen. A subclass names its layout, its toolbar view and the container its
 * fragments go in (each may be null), and receives the events posted through it in onEvent.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Every live subscriber in the process, whatever screen it belongs to.
     */
    static final EventPublisher<BaseEvent> EVENT_PUBLISHER = new EventPublisher<>();

    /**
     * Requests are keyed by a caller-chosen string, and putting a handle here is what gets it
     * cancelled in onDestroy. A second put under the same key replaces the first, which this map
     * then no longer cancels.
     */
    private final Map<String, RequestHandle> requestMap = new HashMap<>();
    private Unbinder unbinder;
    private ProgressDialog loadingDialog;

    protected abstract Integer getLayoutId();

    protected abstract Integer getToolbarId();

    protected abstract Integer getFragmentContainerId();

    /**
     * Receives every event posted through this activity, by itself or by its fragments.
     */
    public abstract void onEvent(BaseEvent event);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Integer layoutId = getLayoutId();
        if (layoutId != null) {
            setContentView(layoutId);
        }
        // Binding comes after setContentView so the layout's views exist. With a null layout id
        // there is no content view to bind.
        unbinder = ButterKnife.bind(this);
        Integer toolbarId = getToolbarId();
        if (toolbarId != null) {
            Toolbar toolbar = (Toolbar) findViewById(toolbarId);
            setSupportActionBar(toolbar);
            // The toolbar's navigation icon behaves like the system back button, so back-stack
            // fragments are popped before the activity finishes.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed first so it does not outlive the activity's window.
        hideLoading();
        for (RequestHandle handle : requestMap.values()) {
            handle.cancel();
        }
        requestMap.clear();
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Returns the activity itself, so calling post on the result is how events are sent.
     */
    public BaseActivity getEventBus() {
        return this;
    }

    /**
     * Hands the event to this activity's onEvent, then to every subscriber of its class.
     */
    public void post(BaseEvent event) {
        // The poster's own onEvent runs before notifyListeners is called, so the activity sees its
        // event before any fragment subscriber does.
        onEvent(event);
        EVENT_PUBLISHER.notifyListeners(event);
    }

    /**
     * Shows fragment in the container, hiding the others there: an added fragment is shown
     * again with its state, a new one is added under tag. Shared elements go with the transaction.
     */
    public void showFragment(Fragment fragment, String tag, boolean addToBackStack, Pair<View, String>... sharedElements) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Pair<View, String> sharedElement : sharedElements) {
            transaction.addSharedElement(sharedElement.first, sharedElement.second);
        }
        // Only visible fragments sitting in this activity's container are hidden. The target
        // itself is skipped so a re-shown fragment is not hidden and shown in the same
        // transaction.
        if (fragmentManager.getFragments() != null) {
            for (Fragment added : fragmentManager.getFragments()) {
                if (added != null && added != fragment && added.isAdded() && !added.isHidden()
                        && added.getId() == getFragmentContainerId()) {
                    transaction.hide(added);
                }
            }
        }
        // An already added fragment is only shown, so its view and state come back. In that case
        // tag is not used for the add, only for the back stack.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(getFragmentContainerId(), fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        // commitAllowingStateLoss does not throw when called after onSaveInstanceState. The cost
        // is that such a change may be missing if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }

    public Map<String, RequestHandle> getRequestMap() {
        return requestMap;
    }

    public void showLoading() {
        // There is one dialog per activity, created lazily and not cancelable, so only hideLoading
        // closes it. Calls are not counted: three showLoading calls are closed by a single
        // hideLoading.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setCancelable(false);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void setToolbarTitle(int resId) {
        // With no support action bar the title is silently ignored.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(resId);
        }
    }

    public void setToolbarTitle(CharSequence title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public ApiService getApiService() {
        return APP.getInstance().getApiService();
    }

    public ToastHelper getToastHelper() {
        return APP.getInstance().getToastHelper();
    }

    public ImageLoader getImageLoader() {
        return APP.getInstance().getImageLoader();
    }
}
