/*
 * Base fragment that inflates and binds its layout, then calls initView. Services come from APP,
 * and screen operations from the host BaseActivity captured in onAttach. Cleanup follows two
 * lifecycles. Event subscriptions leave the shared EVENT_PUBLISHER in onDestroyView, since their
 * callbacks touch views. RequestHandles in requestMap are cancelled only in onDestroy, so a
 * request outlives a view destroyed while the fragment sits in the back stack. isViewAlive tells
 * late callbacks whether the views still exist.
 */
package com.wellavik.yiqilai;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellavik.yiqilai.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import unnamed.ApiService;
import unnamed.EventCallback;
import unnamed.EventListener;
import unnamed.EventSource;
import unnamed.ImageLoader;
import unnamed.RequestHandle;

/**
 * Base of every screen fragment. A subclass names its layout and sets up its bound views in
 * initView; the other helpers hand on to the host BaseActivity.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity activity;

    private final Map<String, RequestHandle> requestMap = new HashMap<>();
    /**
     * These are the listeners this fragment added to the process-wide publisher, kept so that
     * exactly these can be removed.
     */
    private final List<EventListener<BaseEvent>> subscriptions = new ArrayList<>();
    private Unbinder unbinder;

    protected abstract Integer getLayoutId();

    /**
     * Runs in onCreateView, once the views are bound.
     */
    protected abstract void initView(View view, Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means a host activity that is not a BaseActivity fails here with
        // ClassCastException.
        activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        for (EventListener<BaseEvent> listener : subscriptions) {
            BaseActivity.EVENT_PUBLISHER.removeListener(listener);
        }
        subscriptions.clear();
        // This dismisses the host's single shared dialog, even one shown by the activity or by
        // another fragment.
        hideLoading();
        unbinder.unbind();
        // Clearing unbinder is what makes isViewAlive return false from here on.
        unbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        for (RequestHandle handle : requestMap.values()) {
            handle.cancel();
        }
        requestMap.clear();
        super.onDestroy();
    }

    /**
     * True while the views are bound: callbacks arriving later must not touch them.
     */
    protected boolean isViewAlive() {
        return unbinder != null;
    }

    /**
     * Calls callback for each posted event of the given class, until this view is destroyed.
     */
    protected <T extends BaseEvent> void subscribeEvent(final Class<T> type, final EventCallback<T> callback) {
        EventListener<BaseEvent> listener = new EventListener<BaseEvent>() {
            @Override
            public void onEvent(EventSource source, BaseEvent event) {
                // The publisher hands every event to every listener, and this class check does the
                // filtering. Subclasses of type also match.
                if (type.isInstance(event)) {
                    callback.call(type.cast(event));
                }
            }
        };
        // Each call registers a new listener, so subscribing twice to the same class gives two
        // callbacks per event.
        subscriptions.add(listener);
        BaseActivity.EVENT_PUBLISHER.addListener(listener);
    }

    protected BaseActivity getEventBus() {
        return activity;
    }

    protected void showFragment(Fragment fragment, String tag, boolean addToBackStack) {
        // Called with no shared elements, so the activity receives an empty varargs array.
        activity.showFragment(fragment, tag, addToBackStack);
    }

    protected void showFragmentWithTransition(Fragment fragment, String tag, boolean addToBackStack,
                                              Pair<View, String>... sharedElements) {
        activity.showFragment(fragment, tag, addToBackStack, sharedElements);
    }

    protected Map<String, RequestHandle> getRequestMap() {
        return requestMap;
    }

    protected void showLoading() {
        // activity is null before onAttach, and in that case the request is skipped.
        if (activity != null) {
            activity.showLoading();
        }
    }

    protected void hideLoading() {
        if (activity != null) {
            activity.hideLoading();
        }
    }

    protected ApiService getApiService() {
        return APP.getInstance().getApiService();
    }

    protected ToastHelper getToastHelper() {
        return APP.getInstance().getToastHelper();
    }

    protected ImageLoader getImageLoader() {
        return APP.getInstance().getImageLoader();
    }
}
