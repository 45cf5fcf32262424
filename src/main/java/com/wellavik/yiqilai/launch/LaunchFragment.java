/*
 * Runs the launch screen. On view setup it gets the app updater and asks for storage permission,
 * and once permission is granted it registers a callback for when the update dialog is dismissed.
 * That callback preloads region data and home-page banner, navigation, boutique and content
 * images, and refreshes the login. The home-content request decides where to go next: on a first
 * launch it fetches debut banners and shows them, and otherwise, or when that request or the debut
 * fetch reports a status instead of success, it opens the main activity. The update controller
 * follows the fragment lifecycle: it is started on resume, stopped on pause and released when the
 * view goes.
 */
package com.wellavik.yiqilai.launch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.wellavik.yiqilai.BaseFragment;
import com.wellavik.yiqilai.R;
import com.wellavik.yiqilai.data.model.BoutiqueBanner;
import com.wellavik.yiqilai.data.model.MainBanner;
import com.wellavik.yiqilai.data.model.MainContentItem;
import com.wellavik.yiqilai.data.model.NavigationModule;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.address.AllRegionListResponse;
import com.wellavik.yiqilai.data.source.remote.response.launch.DebutBannerResponse;
import com.wellavik.yiqilai.data.source.remote.response.login.LoginResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.BoutiqueBannerResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.MainBannerResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.MainContentItemResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.NavigationModuleResponse;
import com.wellavik.yiqilai.main.MainActivity;
import com.wellavik.yiqilai.update.internal.DialogDismissListener;

import java.util.ArrayList;

import unnamed.ApiService;
import unnamed.AppUpdater;
import unnamed.PermissionRequest;
import unnamed.RequestHandle;
import unnamed.ToastUtils;
import unnamed.UpdateController;

public class LaunchFragment extends BaseFragment{


        /**
         * Obtained in initView. onResume, onPause, onDestroyView and onPermissionGranted call it
         * without a null check, so they rely on initView having run.
         */
        private UpdateController updateController;

        public static LaunchFragment newInstance() {
                return new LaunchFragment();
        }

        @Override
        protected Integer getLayoutId() {
                return R.layout.fragment_launch;
        }

        @Override
        protected void initView(View view, Bundle savedInstanceState) {
                //初始化更新
                updateController = AppUpdater.getInstance(getContext());
                // Permission handling continues in PermissionHelper. It either calls back
                // onPermissionGranted or showPermissionRationale, or it issues a system request
                // whose answer arrives in onRequestPermissionsResult.
                PermissionHelper.requestStoragePermission(this);
        }


        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                // The helper ignores request codes other than its own.
                PermissionHelper.handlePermissionResult(this, requestCode, grantResults);
        }

        /**
         * 版本更新点击
         */
        @OnClick(R.id.btn_update)
        void update() {
                // Clicking update repeats the permission check. When permission is already held,
                // this goes straight to onPermissionGranted and registers the dismiss callback
                // again.
                PermissionHelper.requestStoragePermission(this);
        }

        /**
         * 准许授权SD卡读取权限
         */
        void onPermissionGranted() {
                // Nothing loads here directly. Preloading and the login refresh wait until the
                // update controller reports its dialog dismissed, so they run after any update
                // prompt. If permission is denied or never asked again, no callback is set and
                // this fragment starts no preloading.
                updateController.setCallback(new DialogDismissListener() {
                        @Override
                        public void onDismiss() {
                                //预加载
                                loadStartupData();
                                //刷新登录信息
                                loadLoginInfo();
                        }
                });
        }

        /**
         * 拒绝授权SD卡权限
         */
        void onPermissionDenied() {
        }

        /**
         * 拒绝并且勾选了以后不在提醒
         */
        void onPermissionNeverAskAgain() {

        }
        /**
         * 刷新登录信息
         */
        private void loadLoginInfo() {
                // Both outcomes of the login refresh are left empty, so its result changes nothing
                // on this screen.
                getApiService().refreshLogin(new ApiService.Callback2<LoginResponse>() {
                        @Override
                        public void onSuccess(LoginResponse response) {

                        }

                        @Override
                        public void onStatus(Status status) {

                        }
                });
        }

        void showPermissionRationale(final PermissionRequest request) {
                // The rationale step shows nothing and proceeds at once, which re-issues the
                // system request through the helper's retry object.
                request.proceed();
        }

        @Override
        public void onResume() {
                super.onResume();
                // The update controller is created in initView, which must run before this.
                updateController.start();
        }

        @Override
        public void onPause() {
                super.onPause();
                updateController.stop();
        }

        @Override
        public void onDestroyView() {
                super.onDestroyView();
                // Released together with the view, because initView obtains a controller again the
                // next time a view is built.
                updateController.release();
        }

        //预加载
        private void loadStartupData() {
                //加载地区列表
                getApiService().loadAllRegions(new ApiService.Callback2<AllRegionListResponse>() {
                        @Override
                        public void onSuccess(AllRegionListResponse response) {
                                response.getProvinceList();
                        }

                        @Override
                        public void onStatus(Status status) {
                                // A failed region load only shows the server message and does not
                                // stop the home preloading that follows.
                                ToastUtils.show(status.getMsg());
                        }
                });

                //预加载广告
                preloadHomeResources(getApiService().getClient().getSelectCenterId());
        }


        //显示启动页或转主页
        public void showDebutOrMain(boolean needShowDebut, ArrayList<String> bannerUrls) {
                // Callers pass null URLs only together with needShowDebut false, and in that case
                // the fragment built here is not shown.
                DebutBannerFragment fragment = DebutBannerFragment.newInstance(bannerUrls);
                if (needShowDebut) {
                        // Shown through showFragment with the tag "banner". The host activity is
                        // finished later by the banner's own skip path.
                        showFragment(fragment, "banner", false);
                } else {
                        startActivity(new Intent(activity, MainActivity.class));
                        // Finishing the launch activity keeps it out of the back stack behind the
                        // main screen.
                        activity.finish();
                }
        }




        //预加载首页资源
        private void preloadHomeResources(Long regionId) {
                //加载banner
                RequestHandle handle = getApiService().loadMainBanners(regionId, new ApiService.Callback2<MainBannerResponse>() {
                        @Override
                        public void onSuccess(MainBannerResponse response) {
                                // Images are only prefetched into the image loader here, and the
                                // banner data itself is not kept by this fragment.
                                ToastUtils.show("预加载首页轮播成功");
                                //预加载图片
                                for (MainBanner banner : response.getBanners()) {
                                        getImageLoader().prefetch(banner.getBannerImg());
                                }
                        }

                        @Override
                        public void onStatus(Status status) {
                                ToastUtils.show(status.getMsg());
                        }
                });
                // Each of the four handles goes into the map from getRequestMap under its
                // toString, so two handles with equal strings would share one entry.
                getRequestMap().put(handle.toString(), handle);
                //导航模块
                RequestHandle handle2 = getApiService().loadNavigationModule(regionId, new ApiService.Callback2<NavigationModuleResponse>() {
                        @Override
                        public void onSuccess(NavigationModuleResponse response) {
                                ToastUtils.show("预加载导航模块成功");
                                //预加载图片
                                for (NavigationModule navigationModule : response.getNavigationcenter()) {
                                        getImageLoader().prefetch(navigationModule.getImgUrl());
                                }
                        }

                        @Override
                        public void onStatus(Status status) {
                                ToastUtils.show(status.getMsg());
                        }
                });
                getRequestMap().put(handle2.toString(), handle2);
                //精品推荐
                RequestHandle handle3 = getApiService().loadBoutiqueBanners(regionId, new ApiService.Callback2<BoutiqueBannerResponse>() {
                        @Override
                        public void onSuccess(BoutiqueBannerResponse response) {
                                ToastUtils.show("预加载精品推荐模块成功");
                                //预加载图片
                                for (BoutiqueBanner boutiqueBanner : response.getAppBoutiqueRecommended()) {
                                        getImageLoader().prefetch(boutiqueBanner.getGoodsPic());
                                }
                        }

                        @Override
                        public void onStatus(Status status) {
                                ToastUtils.show(status.getMsg());
                        }
                });
                getRequestMap().put(handle3.toString(), handle3);
                //最后加载首页内容模块
                RequestHandle handle4 = getApiService().loadMainContentItem(regionId, new ApiService.Callback2<MainContentItemResponse>() {
                        // Only this request decides navigation. The banner, navigation and
                        // boutique requests above just prefetch images, so the screen moves on
                        // whether or not they have finished.
                        @Override
                        public void onSuccess(MainContentItemResponse response) {
                                ToastUtils.show("预加载首页内容模块成功");
                                //预加载内容图片
                                for (MainContentItem mainContentItem : response.getAppModuleAdverts()) {
                                        //大图
                                        getImageLoader().prefetch(mainContentItem.getAdverstJson().getTemplateBanner().getImgUrl());
                                        //小图
                                        for (MainContentItem.TemplateInfo templateInfo : mainContentItem.getAdverstJson().getTemplateInfo()) {
                                                // Each content item adds one large image plus one
                                                // per template entry, so an item with three template
                                                // entries prefetches four images.
                                                getImageLoader().prefetch(templateInfo.getImgUrl());
                                        }
                                }
                                //判断是否需要显示启动页
                                if (getApiService().getClient().isFirstLaunch()) {
                                        //加载启动页
                                        getApiService().loadDebutBanner(new ApiService.Callback2<DebutBannerResponse>() {
                                                // The first-launch flag is cleared as soon as this
                                                // request is sent, not when it answers, so a failed
                                                // or interrupted fetch still counts as the first
                                                // launch having happened.
                                                @Override
                                                public void onSuccess(DebutBannerResponse response) {
                                                        //初始化要显示的广告横幅
                                                        ArrayList<String> bannerUrls = new ArrayList<>();
                                                        // URLs are added in the order the response lists
                                                        // them, and each one is prefetched before the banner
                                                        // fragment receives the list.
                                                        for (DebutBannerResponse.Banner banner : response.getGuidePageList()) {
                                                                //预加载图片
                                                                getImageLoader().prefetch(banner.getGuidePageImg());
                                                                //存放URLS
                                                                bannerUrls.add(banner.getGuidePageImg());
                                                        }
                                                        //显示
                                                        showDebutOrMain(true, bannerUrls);
                                                }

                                                @Override
                                                public void onStatus(Status status) {
                                                        // A failed debut banner fetch does not hold the user
                                                        // here and goes straight to the main screen.
                                                        ToastUtils.show(status.getMsg());
                                                        //转主页
                                                        showDebutOrMain(false, null);
                                                }
                                        });
                                        //标记
                                        getApiService().getClient().setFirstLaunch(false);
                                } else {
                                        //转主页
                                        showDebutOrMain(false, null);
                                }

                        }

                        @Override
                        public void onStatus(Status status) {
                                // On a content failure, the code and message are shown together
                                // and the user is sent to main, so a failing content request does
                                // not hold the user on the launch screen.
                                ToastUtils.show(status.getCode() + " " + status.getMsg());
                                //转主页
                                showDebutOrMain(false, null);
                        }
                });
                getRequestMap().put(handle4.toString(), handle4);

        }
}
