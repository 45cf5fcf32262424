/*
 * Declares the Retrofit GET calls behind the home screen and first-run guide: guide pages, home
 * banners, navigation items, featured banners and content items. Every call except getGuidePages
 * is scoped by a single centerId query parameter, and Retrofit drops a null centerId from the URL.
 */
package unnamed;

import com.wellavik.yiqilai.data.source.remote.response.launch.DebutBannerResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.BoutiqueBannerResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.MainBannerResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.MainContentItemResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.NavigationModuleResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * No method here sends headers or a body; every input travels in the query string.
 */
public interface MainApi {

    /**
     * 获取新手引导界面
     */
    @GET("guidePage/guidePageList")
    Call<DebutBannerResponse> getGuidePages();
    /**
     * 获取首页轮播banner
     * @param centerId 拟定中心Id
     */
    @GET("appBanner/myAppBanner")
    Call<MainBannerResponse> getMainBanners(@Query("centerId") Long centerId);

    /**
     * 获取导航栏列表
     * @param centerId 拟定中心Id
     */
    @GET("navigationcenter/myNavigationCenter")
    Call<NavigationModuleResponse> getNavigationModules(@Query("centerId") Long centerId);

    /**
     * 获取名品推荐的轮播banner
     * @param centerId 拟定中心Id
     */
    @GET("appboutiquerecommended/myAppBoutiqueRecommended")
    Call<BoutiqueBannerResponse> getBoutiqueBanners(@Query("centerId") Long centerId);

    /**
     * 获取主页Item内容列表
     * @param centerId 拟定中心Id
     */
    @GET("appmoduleadvert/myAppModuleAdvert")
    Call<MainContentItemResponse> getContentItems(@Query("centerId") Long centerId);


}
