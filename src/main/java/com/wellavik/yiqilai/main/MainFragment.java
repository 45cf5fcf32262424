/*
 * Builds the home screen: a pull-to-refresh list of content sections, topped by a header that
 * holds a main banner, a horizontal navigation row and a boutique banner. initView builds the list
 * adapter and the header, routes taps to product pages, web pages or tab-switch events, and then
 * calls loadData. loadData reads the selected center id once and starts four independent requests.
 * Each request stores its handle in the base class's request map under its own key and removes it
 * when its callback arrives. One refresh indicator covers all four requests: the first callback to
 * return hides it. Analytics page tracking is started in onResume and ended in onPause.
 */
package com.wellavik.yiqilai.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.umeng.analytics.MobclickAgent;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.data.model.BoutiqueBanner;
import com.wellavik.yiqilai.data.model.MainBanner;
import com.wellavik.yiqilai.data.model.MainContentItem;
import com.wellavik.yiqilai.data.model.NavigationModule;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.main.BoutiqueBannerResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.MainBannerResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.MainContentItemResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.NavigationModuleResponse;
import com.wellavik.yiqilai.holder.BoutiqueBannerHolder;
import com.wellavik.yiqilai.holder.MainBannerHolder;
import com.wellavik.yiqilai.product.ProductActivity;
import com.wellavik.yiqilai.utils.UiUtils;
import com.wellavik.yiqilai.web.WebActivity;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.HomeSectionAdapter;
import unnamed.ItemChildClickListener;
import unnamed.NavigationAdapter;
import unnamed.OnItemChildClickListener;
import unnamed.RequestHandle;
import unnamed.ToastUtils;
import unnamed.ViewHolderCreator;

public class MainFragment extends BaseFragment {

    @BindView(R.id.mainContent)
    RecyclerView mMainContent;
    @BindView(R.id.refreshview)
    SwipeRefreshLayout refreshLayout;

    /**
     * This adapter starts empty. The content request fills it through setNewData, which replaces
     * its items on each load.
     */
    private HomeSectionAdapter mainContentAdapter;

    /**
     * The two banners and the navigation adapter are created in createHeaderView. The loadData
     * callbacks fill them, so the header must be built before loadData runs.
     */
    private ConvenientBanner<MainBanner> mainBanner;
    private ConvenientBanner<BoutiqueBanner> handpickBanner;

    private NavigationAdapter navigationAdapter;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    @Override
    protected Integer getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    protected void initView(View mContentView, Bundle state) {
        mainContentAdapter = new HomeSectionAdapter(R.layout.item_main_content, new ArrayList<>(), getImageLoader());
        // The header goes in as a header view of the content adapter, so the banners and the
        // navigation row scroll with the list above the content items.
        mainContentAdapter.addHeaderView(createHeaderView());
        mMainContent.addOnItemTouchListener(new ItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Items come from the content adapter's data, so the cast matches what the content
                // request supplies. The tap's action depends on the item's template banner type.
                MainContentItem item = (MainContentItem) adapter.getItem(position);
                MainContentItem.TemplateInfo info = item.getAdverstJson().getTemplateBanner();
                // Type 1 opens the product page, passing the target id, the station id and the
                // item's center id. Type 2 opens the web page with the url and title extras. Any
                // other type does nothing.
                switch (info.getType()) {
                    case 1: {
                        //跳转到商品页
                        ProductActivity.start(info.getTargetId(), info.getStationId(), item.getCenterId(), activity);
                        break;
                    }
                    case 2: {
                        //打开网页
                        Intent intent = new Intent(activity, WebActivity.class);
                        intent.putExtra("url", info.getConnectUrl());
                        intent.putExtra("title", info.getName());
                        startActivity(intent);
                        break;
                    }
                }
            }
        });
        mMainContent.setAdapter(mainContentAdapter);
        mMainContent.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // A swipe reloads all four sections through the same path as the first load.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        loadData();
    }

    /**
     * Only the first of several calls has any effect. loadData calls this four times, and the
     * later three find the indicator already showing. Swipe is disabled meanwhile, so the user
     * cannot start another load. After a user swipe the layout is already refreshing, so swipe
     * stays enabled during that reload.
     */
    public void startRefreshing() {
        if (!refreshLayout.isRefreshing()) {
            refreshLayout.setEnabled(false);
            refreshLayout.setRefreshing(true);
        }
    }

    /**
     * The first callback to finish, success or failure, ends the indicator and re-enables swipe,
     * even if other requests are still pending. The isViewAlive() check guards the view access for
     * callbacks that arrive later.
     */
    public void stopRefreshing() {
        if (isViewAlive()) {
            refreshLayout.setEnabled(true);
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name here must match the one in onPause, so that the analytics start and end
        // calls pair up.
        MobclickAgent.onPageStart(getString(R.string.main_toolBarTitle));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.main_toolBarTitle));
    }

    private View createHeaderView() {
        // The header is inflated without a parent because the adapter attaches it as a header
        // view.
        View header = LayoutInflater.from(activity).inflate(R.layout.header_main_content, null);
        mainBanner = (ConvenientBanner<MainBanner>) header.findViewById(R.id.mainBanner);
        mainBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        mainBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // The main banner turns pages every 3000 ms. Only this banner auto-turns, and
        // onDestroyView stops only this one.
        mainBanner.startTurning(3000L);

        RecyclerView navModule = (RecyclerView) header.findViewById(R.id.nav_module);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        navModule.setLayoutManager(layoutManager);
        // With nested scrolling off, this horizontal row does not take part in the outer list's
        // nested scrolling.
        navModule.setNestedScrollingEnabled(false);

        int screenWidth = UiUtils.getScreenWidth(activity);
        // The adapter receives the screen width, and its items come from the navigation request.
        navigationAdapter = new NavigationAdapter(R.layout.item_main_navigation, new ArrayList<>(), getImageLoader(), screenWidth);
        navModule.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                NavigationModule module = navigationAdapter.getItem(position);
                // Types 0 and 1 post a tab-selection event carrying the same type number. Types 2
                // to 5 all show the same toast. Any other type does nothing.
                switch (module.getNavigationType()) {
                    case 0: {
                        getEventBus().post(SelectTabEvent.create().setType(0));
                        break;
                    }
                    case 1: {
                        getEventBus().post(SelectTabEvent.create().setType(1));
                        break;
                    }
                    case 2: {
                        getToastHelper().show("敬请期待");
                        break;
                    }
                    case 3: {
                        getToastHelper().show("敬请期待");
                        break;
                    }
                    case 4: {
                        getToastHelper().show("敬请期待");
                        break;
                    }
                    case 5: {
                        getToastHelper().show("敬请期待");
                        break;
                    }
                }
            }
        });
        navModule.setAdapter(navigationAdapter);
        handpickBanner = (ConvenientBanner<BoutiqueBanner>) header.findViewById(R.id.handpickBanner);
        handpickBanner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused});
        handpickBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        return header;
    }

    public void loadData() {
        ToastUtils.show("加载数据");
        // The center id is read once, so all four requests in this load ask for the same center.
        Long centerId = getApiService().getClient().getSelectCenterId();

        // Each request is preceded by startRefreshing. Only the first of these calls shows the
        // indicator, and each callback then calls stopRefreshing.
        startRefreshing();
        RequestHandle mainBannerCancelable = getApiService().loadMainBanners(centerId, new ApiService.Callback2<MainBannerResponse>() {
            @Override
            public void onSuccess(MainBannerResponse response) {
                // Each callback removes its handle under the same key that was used for the put
                // after the request. When adding a request, the two key strings must match.
                getRequestMap().remove("mainBannerCancelable");
                stopRefreshing();
                // The holder creator supplies a fresh MainBannerHolder for each banner page, each
                // one sharing the fragment's image loader.
                mainBanner.setPages(new ViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return newHolder();
                    }

                    public MainBannerHolder newHolder() {
                        return new MainBannerHolder(getImageLoader());
                    }
                }, response.getBanners());
            }

            @Override
            public void onStatus(Status status) {
                getRequestMap().remove("mainBannerCancelable");
                stopRefreshing();
            }
        });
        getRequestMap().put("mainBannerCancelable", mainBannerCancelable);

        startRefreshing();
        RequestHandle navigationModuleCancelable = getApiService().loadNavigationModule(centerId, new ApiService.Callback2<NavigationModuleResponse>() {
            @Override
            public void onSuccess(NavigationModuleResponse response) {
                getRequestMap().remove("navigationModuleCancelable");
                stopRefreshing();
                // This replaces the navigation row's items with the server's list.
                navigationAdapter.setNewData(response.getNavigationcenter());
            }

            @Override
            public void onStatus(Status status) {
                getRequestMap().remove("navigationModuleCancelable");
                stopRefreshing();
                ToastUtils.show(status.getMsg());
            }
        });
        getRequestMap().put("navigationModuleCancelable", navigationModuleCancelable);

        startRefreshing();
        RequestHandle boutiqueBannersCancelable = getApiService().loadBoutiqueBanners(centerId, new ApiService.Callback2<BoutiqueBannerResponse>() {
            @Override
            public void onSuccess(BoutiqueBannerResponse response) {
                getRequestMap().remove("boutiqueBannerCancelable");
                stopRefreshing();
                // Filled in the same way as the main banner, but this banner is never set to
                // auto-turn.
                handpickBanner.setPages(new ViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return newHolder();
                    }

                    public BoutiqueBannerHolder newHolder() {
                        return new BoutiqueBannerHolder(getImageLoader());
                    }
                }, response.getAppBoutiqueRecommended());
            }

            @Override
            public void onStatus(Status status) {
                getRequestMap().remove("boutiqueBannerCancelable");
                stopRefreshing();
                ToastUtils.show(status.getMsg());
            }
        });
        getRequestMap().put("boutiqueBannerCancelable", boutiqueBannersCancelable);

        startRefreshing();
        RequestHandle mainContentItemCancelable = getApiService().loadMainContentItem(centerId, new ApiService.Callback2<MainContentItemResponse>() {
            @Override
            public void onSuccess(MainContentItemResponse response) {
                getRequestMap().remove("mainContentItemCancelable");
                stopRefreshing();
                mainContentAdapter.setNewData(response.getAppModuleAdverts());
            }

            @Override
            public void onStatus(Status status) {
                getRequestMap().remove("mainContentItemCancelable");
                stopRefreshing();
                // A failure here shows both the status code and the message; the other requests
                // show only the message.
                ToastUtils.show("code:" + status.getCode() + " msg:" + status.getMsg());
            }
        });
        getRequestMap().put("mainContentItemCancelable", mainContentItemCancelable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This stops the page timer that createHeaderView started on the main banner.
        mainBanner.stopTurning();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
