/*
 * Implements AppApi by turning each call into an asynchronous Retrofit request taken from one of
 * ApiClient's service groups, and reports every outcome through an ApiService.Callback2, which has
 * only onSuccess and onStatus. Almost every method has the same shape. It takes the Call from the
 * matching group and enqueues it, hands the parsed body to onSuccess whenever HTTP succeeds, maps
 * a non-2xx reply through parseErrorResponse, and routes transport failures to notifyFailure,
 * which drops cancelled calls and otherwise builds a Status with buildErrorStatus. Each such
 * method returns a RequestHandle that wraps its Call. WeChat sign-in is the one chained flow:
 * loginByToken authorises through WeChatManager, then requestWeChatAccessToken,
 * requestWeChatUserInfo and loginWithWeChatUnionId run in that order, each started only from the
 * previous reply, and the last step stores the session in UserManager. One shared instance holds
 * the ApiClient and WeChatManager taken when it was first built.
 */
package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.wellavik.yiqilai.constant.SysConstant;
import com.wellavik.yiqilai.data.model.UserDetail;
import com.wellavik.yiqilai.data.source.remote.api.thirdparty.impl.handle.WeChatHandle;
import com.wellavik.yiqilai.data.source.remote.request.ProductCommentsParam;
import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.WeChatStatus;
import com.wellavik.yiqilai.data.source.remote.response.address.AllRegionListResponse;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSaleCreateFormResponse;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSaleQueryRefundInfoResponse;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSaleRecordResponse;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSalesListResponse;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSalesLogResponse;
import com.wellavik.yiqilai.data.source.remote.response.global.UploadImageResponse;
import com.wellavik.yiqilai.data.source.remote.response.launch.DebutBannerResponse;
import com.wellavik.yiqilai.data.source.remote.response.launch.VersionResponse;
import com.wellavik.yiqilai.data.source.remote.response.login.LoginResponse;
import com.wellavik.yiqilai.data.source.remote.response.login.WXAccessTokenResponse;
import com.wellavik.yiqilai.data.source.remote.response.login.WXUserInfoResponse;
import com.wellavik.yiqilai.data.source.remote.response.login.WeChatOauthResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.BoutiqueBannerResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.MainBannerResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.MainContentItemResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.NavigationModuleResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.OperatingCenterResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.RegionResponse;
import com.wellavik.yiqilai.data.source.remote.response.mall.MallCollectionListResponse;
import com.wellavik.yiqilai.data.source.remote.response.mall.MallInfoResponse;
import com.wellavik.yiqilai.data.source.remote.response.mall.MallListResponse;
import com.wellavik.yiqilai.data.source.remote.response.news.NewsCategoryResponse;
import com.wellavik.yiqilai.data.source.remote.response.news.NewsResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.AllAddressResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.DefaultAddressResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.FreightResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.OrderCountResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.OrderDetailResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.OrderListResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.SaveAddressResponse;
import com.wellavik.yiqilai.data.source.remote.response.product.CollectionListResponse;
import com.wellavik.yiqilai.data.source.remote.response.product.HotKeyResponse;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductCategoriesResponse;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductCommentsResponse;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductDetailResponse;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductListResponse;
import com.wellavik.yiqilai.data.source.remote.response.register.RegisterValidatePhoneResponse;
import com.wellavik.yiqilai.data.source.remote.response.share.ShareInfoResponse;
import com.wellavik.yiqilai.data.source.remote.response.share.ShareQrCodeResponse;
import com.wellavik.yiqilai.data.source.remote.response.share.ShareValidataResponse;
import com.wellavik.yiqilai.data.source.remote.response.user.MobileAreaListResponse;
import com.wellavik.yiqilai.data.source.remote.response.user.UserDetailResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeCenterListResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeInvitionCheckResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeListResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.BankListResponse;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.FutureTask;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Holds no per-request state. Every method builds its own Call and its own anonymous Callback, so
 * concurrent requests never interfere through fields of this class, and both fields are final and
 * set only in the constructor.
 */
public class RemoteApi implements AppApi {
    /**
     * volatile is what makes the double-checked locking in getInstance correct. Without it,
     * another thread could see a non-null reference before the constructor's writes to
     * serviceFactory and socialManager are visible to it.
     */
    private static volatile RemoteApi instance = null;

    /**
     * Source of every Retrofit service group used below (common, main, region, user, share,
     * product, mall, order, address, after-sales, auth, news). It also supplies the Retrofit
     * instance whose converter parseErrorResponse reuses for error bodies.
     */
    private final ApiClient serviceFactory;

    /**
     * Used for exactly two things: WeChat authorisation in loginByToken, and the timeline and
     * session share targets in share.
     */
    private final WeChatManager socialManager;


    /**
     * Private, so instances come only from getInstance. The preferences are handed straight to
     * ApiClient.getInstance and are not kept as a field here.
     */
    private RemoteApi(AppPreferences preferences) {
        this.serviceFactory = ApiClient.getInstance(preferences);
        this.socialManager = WeChatManager.getInstance();
    }

    /**
     * Double-checked locking. The unsynchronised null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads that both saw null from each
     * building an instance. The preferences argument matters only on the very first call; later
     * calls return the existing instance and ignore whatever preferences they pass.
     */
    public static RemoteApi getInstance(AppPreferences preferences) {
        if (instance == null) {
            synchronized (RemoteApi.class) {
                if (instance == null) {
                    instance = new RemoteApi(preferences);
                }
            }
        }
        return instance;
    }

    /**
     * Asks the common group for the latest version, given the client type and the current version
     * string. As with every plain request in this class, a body whose code is "0000" and a body
     * with any other code both go to onSuccess. The caller must therefore read getCode itself to
     * tell a business-level refusal from success. onStatus is used only for non-2xx replies and
     * for transport failures that were not cancelled.
     */
    @Override
    public RequestHandle checkVersion(String clientType, String version, final ApiService.Callback2<VersionResponse> callback) {

        Call<VersionResponse> call = serviceFactory.getCommonApi().getLatestVersion(clientType, version);
        call.enqueue(new Callback<VersionResponse>() {
            @Override
            public void onResponse(Call<VersionResponse> call, Response<VersionResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    // A non-2xx reply has no typed body, so the error body is decoded into a
                    // Status instead. parseErrorResponse falls back to the HTTP code and reason
                    // phrase when that decoding throws.
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<VersionResponse> call, Throwable t) {
                // Both genuine transport failures and cancellations arrive in onFailure.
                // notifyFailure decides whether the caller hears about it at all.
                notifyFailure(call, callback, t);
            }
        });
        // The handle wraps a Call that is already enqueued, so the request is in flight before the
        // caller receives the handle.
        return new RequestHandle(call);
    }

    /**
     * Fetches the guide pages from the main group. There are no arguments, so every call asks for
     * the same list.
     */
    @Override
    public RequestHandle getDebutBanners(final ApiService.Callback2<DebutBannerResponse> callback) {

        Call<DebutBannerResponse> call = serviceFactory.getMainApi().getGuidePages();
        call.enqueue(new Callback<DebutBannerResponse>() {
            @Override
            public void onResponse(Call<DebutBannerResponse> call, Response<DebutBannerResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<DebutBannerResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Loads the region list from the region group with no filter. Its reply type, RegionResponse,
     * differs from the AllRegionListResponse that getAllRegionList reads from the address group,
     * so the two cannot be swapped at call sites.
     */
    @Override
    public RequestHandle getRegions(final ApiService.Callback2<RegionResponse> callback) {

        Call<RegionResponse> call = serviceFactory.getRegionApi().getRegionList();
        call.enqueue(new Callback<RegionResponse>() {
            @Override
            public void onResponse(Call<RegionResponse> call, Response<RegionResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<RegionResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Hands the caller's map unchanged to getMyRegion. Which keys the server needs is decided
     * entirely by the caller; the map is neither copied nor checked here.
     */
    @Override
    public RequestHandle getServiceCenterByParams(Map<String, Object> params, final ApiService.Callback2<OperatingCenterResponse> callback) {

        Call<OperatingCenterResponse> call = serviceFactory.getRegionApi().getMyRegion(params);
        call.enqueue(new Callback<OperatingCenterResponse>() {
            @Override
            public void onResponse(Call<OperatingCenterResponse> call, Response<OperatingCenterResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<OperatingCenterResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Looks up the operating center for one region id through findServiceCenter. The Integer goes
     * through unchecked, so a null regionId reaches the service call as is.
     */
    @Override
    public RequestHandle getServiceCenter(Integer regionId, final ApiService.Callback2<OperatingCenterResponse> callback) {

        Call<OperatingCenterResponse> call = serviceFactory.getRegionApi().findServiceCenter(regionId);
        call.enqueue(new Callback<OperatingCenterResponse>() {
            @Override
            public void onResponse(Call<OperatingCenterResponse> call, Response<OperatingCenterResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<OperatingCenterResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * First of four home-page requests keyed by the same centerId: main banners, navigation
     * modules, boutique banners and content items. Each builds its own independent Call, so they
     * can be started together and may complete in any order.
     */
    @Override
    public RequestHandle getMainBanners(Long centerId, final ApiService.Callback2<MainBannerResponse> callback) {

        Call<MainBannerResponse> call = serviceFactory.getMainApi().getMainBanners(centerId);
        call.enqueue(new Callback<MainBannerResponse>() {
            @Override
            public void onResponse(Call<MainBannerResponse> call, Response<MainBannerResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<MainBannerResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Uses the same centerId as getMainBanners. Its reply depends on none of the other home-page
     * requests, so none of them has to run first.
     */
    @Override
    public RequestHandle getNavigationModules(Long centerId, final ApiService.Callback2<NavigationModuleResponse> callback) {

        Call<NavigationModuleResponse> call = serviceFactory.getMainApi().getNavigationModules(centerId);
        call.enqueue(new Callback<NavigationModuleResponse>() {
            @Override
            public void onResponse(Call<NavigationModuleResponse> call, Response<NavigationModuleResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<NavigationModuleResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Fetches the boutique banner block for centerId from the main group. Its handle is separate
     * from the other home-page handles.
     */
    @Override
    public RequestHandle getBoutiqueBanners(Long centerId, final ApiService.Callback2<BoutiqueBannerResponse> callback) {

        Call<BoutiqueBannerResponse> call = serviceFactory.getMainApi().getBoutiqueBanners(centerId);
        call.enqueue(new Callback<BoutiqueBannerResponse>() {
            @Override
            public void onResponse(Call<BoutiqueBannerResponse> call, Response<BoutiqueBannerResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<BoutiqueBannerResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Fetches the home content items for centerId. Like its three siblings it returns its own
     * handle, so cancelling this one leaves the others running.
     */
    @Override
    public RequestHandle getContentItems(Long centerId, final ApiService.Callback2<MainContentItemResponse> callback) {

        Call<MainContentItemResponse> call = serviceFactory.getMainApi().getContentItems(centerId);
        call.enqueue(new Callback<MainContentItemResponse>() {
            @Override
            public void onResponse(Call<MainContentItemResponse> call, Response<MainContentItemResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<MainContentItemResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Sends mobile, password and mallid, in that order, to the user group. Unlike
     * loginWithWeChatUnionId, a "0000" reply here does not call UserManager.login, so whoever
     * handles onSuccess is responsible for keeping the returned session.
     */
    @Override
    public RequestHandle loginByPassword(String mobile, String password, String mallid, final ApiService.Callback2<LoginResponse> callback) {
        Call<LoginResponse> call = serviceFactory.getUserApi().loginByPassword(mobile, password,mallid);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Passes mobile, new password and captcha in that order. The reply is parsed as a
     * LoginResponse, the same type as the login calls, and is not stored anywhere by this class.
     */
    @Override
    public RequestHandle resetPassword(String mobile, String password,String captcha, final ApiService.Callback2<LoginResponse> callback) {
        Call<LoginResponse> call = serviceFactory.getUserApi().resetPassword(mobile, password,captcha);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * No user id is passed from here; the user group's getUserDetail takes no arguments. The
     * UserDetailResponse goes to the caller unchanged.
     */
    @Override
    public RequestHandle getUserDetail(final ApiService.Callback2<UserDetailResponse> callback) {
        Call<UserDetailResponse> call = serviceFactory.getUserApi().getUserDetail();
        call.enqueue(new Callback<UserDetailResponse>() {
            @Override
            public void onResponse(Call<UserDetailResponse> call, Response<UserDetailResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<UserDetailResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }


    /**
     * Checks a mobile number together with mallid, passed in that order. The verdict arrives as a
     * RegisterValidatePhoneResponse whose code the caller has to read.
     */
    @Override
    public RequestHandle validateRegisterPhone(String mobile, String mallid, final ApiService.Callback2<RegisterValidatePhoneResponse> callback) {
        Call<RegisterValidatePhoneResponse> call = serviceFactory.getUserApi().validateRegisterPhone(mobile,mallid);
        call.enqueue(new Callback<RegisterValidatePhoneResponse>() {
            @Override
            public void onResponse(Call<RegisterValidatePhoneResponse> call, Response<RegisterValidatePhoneResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<RegisterValidatePhoneResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Argument order differs between this method and the service call. area is the fourth
     * parameter here but is passed last, after wxInfoJson, to getUserApi().bindWeChat. All seven
     * are Strings, so the compiler cannot catch a swap: anyone reordering either signature must
     * keep these positions matched by hand.
     */
    @Override
    public RequestHandle bindWeChat(String type, String mobile, String area, String captcha, String unionId, String appId,String wxInfoJson, final ApiService.Callback2<LoginResponse> callback) {
        Call<LoginResponse> call = serviceFactory.getUserApi().bindWeChat(type, mobile, captcha, unionId, appId,wxInfoJson,area);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Sends the chosen region name and center id. The reply is a bare Status with only a code and
     * a message, so no updated user data comes back.
     */
    @Override
    public RequestHandle updateRegion(String regionName, Long centerId, final ApiService.Callback2<Status> callback) {
        Call<Status> call = serviceFactory.getUserApi().updateRegion(regionName, centerId);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Loads the mobile area list. It takes no arguments, so the result is the same for every user.
     */
    @Override
    public RequestHandle getMobileAreas( final ApiService.Callback2<MobileAreaListResponse> callback) {
        Call<MobileAreaListResponse> call = serviceFactory.getUserApi().getMobileAreas();
        call.enqueue(new Callback<MobileAreaListResponse>() {
            @Override
            public void onResponse(Call<MobileAreaListResponse> call, Response<MobileAreaListResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<MobileAreaListResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }



    /**
     * The caller builds the whole registration form as a map. Nothing is added or validated here,
     * and a reply parsed as LoginResponse goes to the caller without touching UserManager.
     */
    @Override
    public RequestHandle register(Map<String, Object> params, final ApiService.Callback2<LoginResponse> callback) {

        Call<LoginResponse> call = serviceFactory.getUserApi().register(params);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Takes no arguments and saves nothing locally. The refreshed LoginResponse goes to the caller
     * as is, and keeping the new session is the caller's job.
     */
    @Override
    public RequestHandle refreshLogin(final ApiService.Callback2<LoginResponse> callback) {

        Call<LoginResponse> call = serviceFactory.getUserApi().refreshLogin();
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Only the WeChat platform name starts anything. WeChat authorisation yields a code,
     * requestWeChatAccessToken exchanges it, requestWeChatUserInfo reads the profile and
     * loginWithWeChatUnionId signs in. For any other platform no request starts and neither
     * loginCallback method is ever invoked, yet a handle is still returned.
     */
    @Override
    public RequestHandle loginByToken(String platform, final ApiService.Callback2<LoginResponse> loginCallback) {
        // The sign-in runs through WeChat and three requests; once the handle is cancelled, none of
        // their answers reaches the caller.
        final FutureTask<Void> signIn = new FutureTask<Void>(new Runnable() {
            // Empty: only the task's cancelled state is ever read, by the wrapper callback below.
            // Nothing in this class calls run on it.
            @Override
            public void run() {
            }
        }, null);
        // The whole chain receives this wrapper, not loginCallback. Every success or status from
        // any of the four steps therefore passes through the cancellation check before it reaches
        // the caller.
        final ApiService.Callback2<LoginResponse> callback = new ApiService.Callback2<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse result) {
                // A cancel that lands while a WeChat or HTTP step is under way does not stop that
                // step. It only suppresses the report here, so UserManager may still be updated by
                // the later steps after a cancel.
                if (!signIn.isCancelled()) {
                    loginCallback.onSuccess(result);
                }
            }

            @Override
            public void onStatus(Status status) {
                if (!signIn.isCancelled()) {
                    loginCallback.onStatus(status);
                }
            }
        };
        // 微信之外的不支持
        if (SysConstant.PlatformType.WECHAT.getName().equals(platform)) {
            // Authorisation completes asynchronously through WeChatManager. Its onSuccess must
            // deliver a WeChatOauthResponse, because the cast below would otherwise throw
            // ClassCastException inside the callback.
            socialManager.getWeChatAuth().authorizeWeChat(new WeChatHandle.WeChatCallback() {
                @Override
                public void onSuccess(WeChatStatus status) {
                    WeChatOauthResponse response = (WeChatOauthResponse) status;
                    // The code from the OAuth reply is passed on as the token argument. The
                    // platform name is read again from SysConstant rather than from the platform
                    // parameter; both hold the WeChat name at this point, because this branch runs
                    // only when they are equal.
                    String token = response.getCode();
                    requestWeChatAccessToken(SysConstant.PlatformType.WECHAT.getName(), token, callback);
                }

                @Override
                public void onFailure(WeChatStatus status) {
                    String msg = status.getErrmsg();
                    // A null or empty errmsg falls back to the fixed message (login failed), while
                    // errcode is passed on unchanged in the Status.
                    if (TextUtils.isEmpty(status.getErrmsg())) {
                        msg = "登录失败";
                    }
                    callback.onStatus(new Status(status.getErrcode(), msg));
                }
            });
        }
        // The handle wraps signIn, not any Call. Cancelling it therefore cannot abort requests
        // already in flight; it only mutes the wrapper callback.
        return new RequestHandle(signIn);
    }

    /**
     * Passes the caller's parameter map straight to the share group's getShareInfo and returns the
     * reply as ShareInfoResponse.
     */
    @Override
    public RequestHandle getShareInfo(Map<String, Object> params, final ApiService.Callback2<ShareInfoResponse> callback) {

        Call<ShareInfoResponse> call = serviceFactory.getShareApi().getShareInfo(params);
        call.enqueue(new Callback<ShareInfoResponse>() {
            @Override
            public void onResponse(Call<ShareInfoResponse> call, Response<ShareInfoResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ShareInfoResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Both ids are Strings and are passed in mallid, shareid order. Swapping them compiles
     * silently, because the types match.
     */
    @Override
    public RequestHandle validateShare(String mallid, String shareid, final ApiService.Callback2<ShareValidataResponse> callback) {

        Call<ShareValidataResponse> call = serviceFactory.getShareApi().validateShare(mallid, shareid);
        call.enqueue(new Callback<ShareValidataResponse>() {
            @Override
            public void onResponse(Call<ShareValidataResponse> call, Response<ShareValidataResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ShareValidataResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Returns nothing, and both WeChat callbacks are empty, so the caller never learns how a share
     * ended. Only the WeChat platform is handled: the SHAREDOMAIN_SOCIAL domain goes to the
     * timeline and SHAREDOMAIN_PERSONAL goes to a chat session. Any other platform or domain
     * string does nothing at all.
     */
    @Override
    public void share(String platform, String domain, String url, String title, String desc, String imgUrl) {
        if (SysConstant.PlatformType.WECHAT.getName().equals(platform)) {//微信

            // The two domain tests are separate ifs rather than else-if. A domain string can equal
            // only one of the two constants, though, so at most one share starts per call.
            if ("SHAREDOMAIN_SOCIAL".equals(domain)) {
                socialManager.getWeChatShare().shareToTimeline(url, title, desc, imgUrl, new WeChatHandle.WeChatCallback() {
                    @Override
                    public void onSuccess(WeChatStatus status) {

                    }

                    @Override
                    public void onFailure(WeChatStatus status) {

                    }

                });
            }
            if ("SHAREDOMAIN_PERSONAL".equals(domain)) {
                socialManager.getWeChatShare().shareToSession(url, title, desc, imgUrl, new WeChatHandle.WeChatCallback() {
                    @Override
                    public void onSuccess(WeChatStatus status) {

                    }

                    @Override
                    public void onFailure(WeChatStatus status) {

                    }

                });
            }
        }
    }

    /**
     * Builds a QR code from a user id, a code and a page url, passed in that order to
     * getShareQrCodeByParams. getShareQrCode, by contrast, needs only an existing share id; both
     * return ShareQrCodeResponse.
     */
    @Override
    public RequestHandle getShareQrCodeByParams(String userid, String code, String shareDetailStatistics_pageUrl, final ApiService.Callback2<ShareQrCodeResponse> callback) {

        Call<ShareQrCodeResponse> call = serviceFactory.getShareApi().getShareQrCodeByParams(userid, code, shareDetailStatistics_pageUrl);
        call.enqueue(new Callback<ShareQrCodeResponse>() {
            @Override
            public void onResponse(Call<ShareQrCodeResponse> call, Response<ShareQrCodeResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ShareQrCodeResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Fetches the QR code of an existing share by its id alone. The reply type is the same as for
     * the parameterised variant, so one handler can serve both.
     */
    @Override
    public RequestHandle getShareQrCode(String shareid, final ApiService.Callback2<ShareQrCodeResponse> callback) {

        Call<ShareQrCodeResponse> call = serviceFactory.getShareApi().getShareQrCode(shareid);
        call.enqueue(new Callback<ShareQrCodeResponse>() {
            @Override
            public void onResponse(Call<ShareQrCodeResponse> call, Response<ShareQrCodeResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ShareQrCodeResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Five Strings go through in the order city, mobile, password, code, mallid, matching the
     * service call position for position. As with loginByPassword, a successful reply is not
     * stored in UserManager here.
     */
    @Override
    public RequestHandle loginByCode(String city, String mobile, String password, String code,String mallid, final ApiService.Callback2<LoginResponse> callback) {
        Call<LoginResponse> call = serviceFactory.getUserApi().loginByCode(city, mobile, password, code,mallid);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Lists products with filters the caller puts in the map. The same ProductListResponse type
     * also comes back from searchProducts, which uses the mall group instead of the product group.
     */
    @Override
    public RequestHandle getProductList(Map<String, Object> params, final ApiService.Callback2<ProductListResponse> callback) {
        Call<ProductListResponse> call = serviceFactory.getProductApi().getProductList(params);
        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Loads the product categories with no arguments from the product group. Every call fetches
     * the full set again, because nothing is cached in this class.
     */
    @Override
    public RequestHandle getProductCategories(final ApiService.Callback2<ProductCategoriesResponse> callback) {

        Call<ProductCategoriesResponse> call = serviceFactory.getProductApi().getProductCategories();
        call.enqueue(new Callback<ProductCategoriesResponse>() {
            @Override
            public void onResponse(Call<ProductCategoriesResponse> call, Response<ProductCategoriesResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ProductCategoriesResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * All three ids are boxed Long values passed in userid, product_id, mallid order. Nothing
     * checks them first, so a null reaches the service call as is.
     */
    @Override
    public RequestHandle getProductDetail(Long userid, Long product_id, Long mallid, final ApiService.Callback2<ProductDetailResponse> callback) {

        Call<ProductDetailResponse> call = serviceFactory.getProductApi().getProductDetail(userid, product_id, mallid);
        call.enqueue(new Callback<ProductDetailResponse>() {
            @Override
            public void onResponse(Call<ProductDetailResponse> call, Response<ProductDetailResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ProductDetailResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Fetches hot keys for cid, which is passed unchanged to the product group.
     */
    @Override
    public RequestHandle getHotKeys(Long cid, final ApiService.Callback2<HotKeyResponse> callback) {

        Call<HotKeyResponse> call = serviceFactory.getProductApi().getHotKeys(cid);
        call.enqueue(new Callback<HotKeyResponse>() {
            @Override
            public void onResponse(Call<HotKeyResponse> call, Response<HotKeyResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<HotKeyResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Un-collecting a product takes a parameter map, whereas collectGoods takes four typed ids.
     * The keys of this map are entirely up to the caller.
     */
    @Override
    public RequestHandle uncollectGoods(Map<String, Object> params, final ApiService.Callback2<Status> callback) {

        Call<Status> call = serviceFactory.getProductApi().uncollectGoods(params);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Serialises the whole ProductCommentsParam with a fresh Gson into one JSON string and sends
     * that single string. The server therefore sees the field names Gson derives from the class,
     * and renaming a field of ProductCommentsParam changes the request. The call goes to the order
     * group, not the product group.
     */
    @Override
    public RequestHandle submitProductComments(ProductCommentsParam params, final ApiService.Callback2<Status> callback) {

        Call<Status> call = serviceFactory.getOrderApi().submitProductComments(new Gson().toJson(params));
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Builds a two-entry part map, the image under a specially shaped key and the upload type as a
     * text part, and sends it through the common group.
     */
    @Override
    public RequestHandle uploadImage(File file, String type, final ApiService.Callback2<UploadImageResponse> callback) {
        // The File is read when OkHttp writes the request body, not here. The file must still
        // exist and be readable when the enqueued call actually runs.
        RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestBody tag = RequestBody.create(MediaType.parse("text/html"), type);
        Map<String, RequestBody> params = new HashMap<>();
        // The key closes the name's quote and then appends a filename attribute. If the map is
        // sent as multipart parts named by their keys, a file called photo.jpg gives a disposition
        // reading name="file"; filename="photo.jpg", which marks the part as a file upload.
        final String key = "file\"; filename=\"" + file.getName();
        params.put(key, imgFile);
        // The type travels as its own part under the fixed name uploadType, next to the file part.
        params.put("uploadType", tag);

        Call<UploadImageResponse> call = serviceFactory.getCommonApi().uploadImage(params);
        call.enqueue(new Callback<UploadImageResponse>() {
            @Override
            public void onResponse(Call<UploadImageResponse> call, Response<UploadImageResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<UploadImageResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * userId, skuId, commentflag and start are passed in that order. No page length is sent from
     * here, so the size of each page is left to the server.
     */
    @Override
    public RequestHandle getProductComments(Long userId, Long skuId, Integer commentflag, Integer start, final ApiService.Callback2<ProductCommentsResponse> callback) {

        Call<ProductCommentsResponse> call = serviceFactory.getProductApi().getProductComments(userId, skuId, commentflag, start);
        call.enqueue(new Callback<ProductCommentsResponse>() {
            @Override
            public void onResponse(Call<ProductCommentsResponse> call, Response<ProductCommentsResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ProductCommentsResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * start and length go unchanged to the mall group. This class does no paging arithmetic;
     * advancing start between calls is the caller's job.
     */
    @Override
    public RequestHandle getMallCollectionList(Integer start, Integer length, final ApiService.Callback2<MallCollectionListResponse> callback) {

        Call<MallCollectionListResponse> call = serviceFactory.getMallApi().getMallCollectionList(start, length);
        call.enqueue(new Callback<MallCollectionListResponse>() {
            @Override
            public void onResponse(Call<MallCollectionListResponse> call, Response<MallCollectionListResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<MallCollectionListResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Collects a product with four ids in goodsId, mallId, centerId, stationId order. All are
     * Long, so a swapped pair at a call site compiles without complaint.
     */
    @Override
    public RequestHandle collectGoods(Long goodsId, Long mallId, Long centerId, Long stationId, final ApiService.Callback2<Status> callback) {

        Call<Status> call = serviceFactory.getProductApi().collectGoods(goodsId, mallId, centerId, stationId);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Paged list of collected products from the product group. It uses the same start and length
     * pair as getMallCollectionList but returns CollectionListResponse.
     */
    @Override
    public RequestHandle getCollectionList(Integer start, Integer length, final ApiService.Callback2<CollectionListResponse> callback) {

        Call<CollectionListResponse> call = serviceFactory.getProductApi().getCollectionList(start, length);
        call.enqueue(new Callback<CollectionListResponse>() {
            @Override
            public void onResponse(Call<CollectionListResponse> call, Response<CollectionListResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<CollectionListResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Lists malls using only what the caller put in the map. No defaults are added here.
     */
    @Override
    public RequestHandle getMallList(Map<String, Object> params, final ApiService.Callback2<MallListResponse> callback) {

        Call<MallListResponse> call = serviceFactory.getMallApi().getMallList(params);
        call.enqueue(new Callback<MallListResponse>() {
            @Override
            public void onResponse(Call<MallListResponse> call, Response<MallListResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<MallListResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Passes the activity id and the mall id, in that order, to the mall group's getMallInfo.
     */
    @Override
    public RequestHandle getMallInfo(Long activity_id, Long mall_id, final ApiService.Callback2<MallInfoResponse> callback) {

        Call<MallInfoResponse> call = serviceFactory.getMallApi().getMallInfo(activity_id, mall_id);
        call.enqueue(new Callback<MallInfoResponse>() {
            @Override
            public void onResponse(Call<MallInfoResponse> call, Response<MallInfoResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<MallInfoResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Searches products through the mall group with the caller's map. The reply uses the
     * ProductListResponse type shared with getProductList, so the same list handling can serve
     * both.
     */
    @Override
    public RequestHandle searchProducts(Map<String, Object> params, final ApiService.Callback2<ProductListResponse> callback) {

        Call<ProductListResponse> call = serviceFactory.getMallApi().searchProducts(params);
        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Takes mallId and then centerId, and passes them to collectMall in that same order.
     */
    @Override
    public RequestHandle collectMall(Long mallId, Long centerId, final ApiService.Callback2<Status> callback) {

        Call<Status> call = serviceFactory.getMallApi().collectMall(mallId, centerId);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Parameter order is the reverse of collectMall: centerId comes first here and is passed first
     * to uncollectMall. Both are Long, so mixing up the two methods' orders at a call site
     * compiles silently.
     */
    @Override
    public RequestHandle uncollectMall(Long centerId, Long mallId, final ApiService.Callback2<Status> callback) {

        Call<Status> call = serviceFactory.getMallApi().uncollectMall(centerId, mallId);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Confirms receipt of one order by its id. The reply is a bare Status carrying no order data.
     */
    @Override
    public RequestHandle confirmReceipt(Long orderId, final ApiService.Callback2<Status> callback) {

        Call<Status> call = serviceFactory.getOrderApi().confirmReceipt(orderId);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Fetches the order counts with no arguments. It returns OrderCountResponse rather than a
     * list.
     */
    @Override
    public RequestHandle getOrderCount(final ApiService.Callback2<OrderCountResponse> callback) {

        Call<OrderCountResponse> call = serviceFactory.getOrderApi().getOrderCount();
        call.enqueue(new Callback<OrderCountResponse>() {
            @Override
            public void onResponse(Call<OrderCountResponse> call, Response<OrderCountResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<OrderCountResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Cancels one order by id. Only a Status comes back, so the order's new state has to be
     * fetched separately, for example with getOrderDetail.
     */
    @Override
    public RequestHandle cancelOrder(Long orderId, final ApiService.Callback2<Status> callback) {

        Call<Status> call = serviceFactory.getOrderApi().cancelOrder(orderId);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * The freight figure is computed server-side from the caller's map; nothing is calculated
     * locally.
     */
    @Override
    public RequestHandle getFreight(Map<String, Object> params, final ApiService.Callback2<FreightResponse> callback) {

        Call<FreightResponse> call = serviceFactory.getOrderApi().getFreight(params);
        call.enqueue(new Callback<FreightResponse>() {
            @Override
            public void onResponse(Call<FreightResponse> call, Response<FreightResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<FreightResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Fetches one order by orderid from the order group as OrderDetailResponse.
     */
    @Override
    public RequestHandle getOrderDetail(Long orderid, final ApiService.Callback2<OrderDetailResponse> callback) {

        Call<OrderDetailResponse> call = serviceFactory.getOrderApi().getOrderDetail(orderid);
        call.enqueue(new Callback<OrderDetailResponse>() {
            @Override
            public void onResponse(Call<OrderDetailResponse> call, Response<OrderDetailResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<OrderDetailResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Both this method and getOrderList return OrderListResponse. This one takes a free-form
     * filter map, while getOrderList takes only start and length.
     */
    @Override
    public RequestHandle searchOrders(Map<String, Object> params, final ApiService.Callback2<OrderListResponse> callback) {

        Call<OrderListResponse> call = serviceFactory.getOrderApi().searchOrders(params);
        call.enqueue(new Callback<OrderListResponse>() {
            @Override
            public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<OrderListResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Plain paged order list. start and length pass straight through with no defaults filled in.
     */
    @Override
    public RequestHandle getOrderList(Integer start, Integer length, final ApiService.Callback2<OrderListResponse> callback) {

        Call<OrderListResponse> call = serviceFactory.getOrderApi().getOrderList(start, length);
        call.enqueue(new Callback<OrderListResponse>() {
            @Override
            public void onResponse(Call<OrderListResponse> call, Response<OrderListResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<OrderListResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Reads addresses through the address group's getMyAddresses, which takes no arguments.
     */
    @Override
    public RequestHandle getAllAddresses(final ApiService.Callback2<AllAddressResponse> callback) {

        Call<AllAddressResponse> call = serviceFactory.getAddressApi().getMyAddresses();
        call.enqueue(new Callback<AllAddressResponse>() {
            @Override
            public void onResponse(Call<AllAddressResponse> call, Response<AllAddressResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AllAddressResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }


    /**
     * Fetches the single default address as DefaultAddressResponse. No id is sent from here.
     */
    @Override
    public RequestHandle getDefaultAddress(final ApiService.Callback2<DefaultAddressResponse> callback) {

        Call<DefaultAddressResponse> call = serviceFactory.getAddressApi().getDefaultAddress();
        call.enqueue(new Callback<DefaultAddressResponse>() {
            @Override
            public void onResponse(Call<DefaultAddressResponse> call, Response<DefaultAddressResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<DefaultAddressResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Switches the default in one request by sending both the old and the new address id, old
     * first. The caller must therefore already know which address is the current default, for
     * example from getDefaultAddress.
     */
    @Override
    public RequestHandle setDefaultAddress(Long oldAddressId, Long newAddressId, final ApiService.Callback2<Status> callback) {

        Call<Status> call = serviceFactory.getAddressApi().setDefaultAddress(oldAddressId, newAddressId);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }


    /**
     * Deletes one address by id. Only a Status comes back.
     */
    @Override
    public RequestHandle deleteAddress(Long addressId, final ApiService.Callback2<Status> callback) {

        Call<Status> call = serviceFactory.getAddressApi().deleteAddress(addressId);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Edits an address described by a map. saveAddress also takes a map, but it returns a
     * SaveAddressResponse instead of a bare Status.
     */
    @Override
    public RequestHandle updateAddress(Map<String, Object> params, final ApiService.Callback2<Status> callback) {

        Call<Status> call = serviceFactory.getAddressApi().updateAddress(params);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Refund information keyed by user_id, fetched from the after-sales group.
     */
    @Override
    public RequestHandle getRefundInfo(Long user_id, final ApiService.Callback2<AfterSaleQueryRefundInfoResponse> callback) {

        Call<AfterSaleQueryRefundInfoResponse> call = serviceFactory.getAfterSalesApi().getRefundInfo(user_id);
        call.enqueue(new Callback<AfterSaleQueryRefundInfoResponse>() {
            @Override
            public void onResponse(Call<AfterSaleQueryRefundInfoResponse> call, Response<AfterSaleQueryRefundInfoResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AfterSaleQueryRefundInfoResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Calls listAfterSales with start and length, passed unchanged.
     */
    @Override
    public RequestHandle getAfterSalesList(Integer start, Integer length, final ApiService.Callback2<AfterSalesListResponse> callback) {

        Call<AfterSalesListResponse> call = serviceFactory.getAfterSalesApi().listAfterSales(start, length);
        call.enqueue(new Callback<AfterSalesListResponse>() {
            @Override
            public void onResponse(Call<AfterSalesListResponse> call, Response<AfterSalesListResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AfterSalesListResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Fetches one record by apply_id through getAfterSalesById. createAfterSale replies with the
     * same AfterSaleRecordResponse type.
     */
    @Override
    public RequestHandle getAfterSaleRecord(Long apply_id, final ApiService.Callback2<AfterSaleRecordResponse> callback) {

        Call<AfterSaleRecordResponse> call = serviceFactory.getAfterSalesApi().getAfterSalesById(apply_id);
        call.enqueue(new Callback<AfterSaleRecordResponse>() {
            @Override
            public void onResponse(Call<AfterSaleRecordResponse> call, Response<AfterSaleRecordResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AfterSaleRecordResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }



    /**
     * Creates an address from the caller's map. Unlike updateAddress, the reply is a
     * SaveAddressResponse.
     */
    @Override
    public RequestHandle saveAddress(Map<String, Object> params, final ApiService.Callback2<SaveAddressResponse> callback) {

        Call<SaveAddressResponse> call = serviceFactory.getAddressApi().saveAddress(params);
        call.enqueue(new Callback<SaveAddressResponse>() {
            @Override
            public void onResponse(Call<SaveAddressResponse> call, Response<SaveAddressResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<SaveAddressResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Full region list from the address group. It is separate from getRegions on the region group
     * and has a different reply type.
     */
    @Override
    public RequestHandle getAllRegionList(final ApiService.Callback2<AllRegionListResponse> callback) {

        Call<AllRegionListResponse> call = serviceFactory.getAddressApi().getAllRegions();
        call.enqueue(new Callback<AllRegionListResponse>() {
            @Override
            public void onResponse(Call<AllRegionListResponse> call, Response<AllRegionListResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AllRegionListResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * 读取微信访问令牌
     */
    private void requestWeChatAccessToken(final String platform, String token, final ApiService.Callback2<LoginResponse> callback) {
        // Second step of the WeChat chain, reached only from loginByToken. It sends the app id and
        // secret from SysConstant, the code, and the fixed grant type authorization_code. It
        // returns no handle, so it cannot be cancelled from outside; only the wrapper callback
        // filters its outcome.
        serviceFactory
                .getCommonApi()
                .getWeChatAccessToken(SysConstant.getWechatAppId(), SysConstant.getWechatSecret(), token, "authorization_code")
                .enqueue(new Callback<WXAccessTokenResponse>() {
                    @Override
                    public void onResponse(Call<WXAccessTokenResponse> call, Response<WXAccessTokenResponse> response) {
                        if (response.isSuccessful()) {
                            // Success here means an empty errcode, not the "0000" code that this
                            // app's own services use. Only then does the chain move on with
                            // access_token and openid.
                            if (TextUtils.isEmpty(response.body().getErrcode())) {
                                // The chain advances only from inside this callback, so a failure
                                // at any step means none of the later steps ever runs.
                                requestWeChatUserInfo(platform, response.body().getAccess_token(), response.body().getOpenid(), callback);
                            } else {
                                // A WeChat-level error produces a Status with a message but no
                                // code set. It carries the same user-info failure message as the
                                // next step, so the two steps cannot be told apart by message.
                                Status status = new Status();
                                status.setMsg("获取微信用户信息失败");
                                callback.onStatus(status);
                            }
                        } else {
                            // A non-2xx reply here is not run through parseErrorResponse. It is
                            // reported with the fixed code 1001 and message 系统错误 (system error),
                            // the same code that buildErrorStatus uses for non-IO failures.
                            Status status = new Status();
                            status.setCode("1001");
                            status.setMsg("系统错误");
                            callback.onStatus(status);
                        }
                    }

                    @Override
                    public void onFailure(Call<WXAccessTokenResponse> call, Throwable t) {
                        // A transport failure at this step ends the chain; neither the user-info
                        // request nor the login request is sent.
                        notifyFailure(call, callback, t);
                    }
                });
    }

    /**
     * 读取微信用户信息
     */
    private void requestWeChatUserInfo(final String platform, String accessToken, String openid, final ApiService.Callback2<LoginResponse> callback) {
        // Third step: reads the WeChat profile using the access token and openid from the previous
        // step. Like that step, it uses an empty errcode as its success test.
        serviceFactory
                .getCommonApi().getWeChatUserInfo(accessToken, openid).enqueue(new Callback<WXUserInfoResponse>() {
            @Override
            public void onResponse(Call<WXUserInfoResponse> call, Response<WXUserInfoResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.isEmpty(response.body().getErrcode())) {
                        // The profile is stored in UserManager as the WeChat user before the
                        // sign-in request is sent. It therefore stays stored even if
                        // loginWithWeChatUnionId later fails or returns a non-"0000" code.
                        UserManager.getInstance().setWechatUser(new UserDetail(
                                response.body().getUnionid(),
                                response.body().getHeadimgurl(),
                                response.body().getNickname(), response.body().toJson()));
                        ToastUtils.show(response.body().toJson());
                        // The unionid, not the openid, is what the app's own sign-in uses. The
                        // platform name travels along unchanged from loginByToken.
                        loginWithWeChatUnionId(platform, response.body().getUnionid(), callback);
                    } else {
                        Status status = new Status();
                        status.setMsg("获取微信用户信息失败");
                        callback.onStatus(status);
                    }
                } else {
                    // Same fixed 1001 status as the token step. The HTTP code of this reply is not
                    // passed on to the caller.
                    Status status = new Status();
                    status.setCode("1001");
                    status.setMsg("系统错误");
                    callback.onStatus(status);
                }
            }

            @Override
            public void onFailure(Call<WXUserInfoResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
    }

    /**
     * 通过类型和Id登录
     */
    private void loginWithWeChatUnionId(final String platform, String unionId, final ApiService.Callback2<LoginResponse> callback) {
        ToastUtils.show(unionId);
        // Final step of the chain. Unlike the other login methods, a "0000" reply here also stores
        // the whole session in UserManager before the caller hears of it.
        serviceFactory
                .getUserApi()
                .loginWithWeChatUnionId(platform, unionId)
                .enqueue(new Callback<LoginResponse>() {
                    @Override
                    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                        if (response.isSuccessful()) {
                            if (TextUtils.equals(response.body().getCode(), "0000")) {
                                // UserDetail is built from seven fields in the order token, user
                                // id, user name, head picture, user type id, nickname, mobile.
                                // This constructor differs from the four-argument one used for the
                                // WeChat profile, so swapping arguments of the same type here is
                                // not caught by the compiler.
                                UserManager.getInstance().login(new UserDetail(
                                        response.body().getToken(),
                                        response.body().getUserId(),
                                        response.body().getUserName(),
                                        response.body().getHeadPic(),
                                        response.body().getUsertypeId(),
                                        response.body().getNickname(),
                                        response.body().getMobile()));
                                callback.onSuccess(response.body());
                            } else {
                                // A non-"0000" reply still goes to onSuccess but leaves
                                // UserManager's session untouched, so the WeChat profile stored
                                // one step earlier remains without a login.
                                callback.onSuccess(response.body());
                            }
                        } else {
                            callback.onStatus(parseErrorResponse(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<LoginResponse> call, Throwable t) {
                        notifyFailure(call, callback, t);
                    }
                });
    }

    /**
     * Fetches the after-sales log for userid from the after-sales group.
     */
    @Override
    public RequestHandle getAfterSalesLog(Long userid, final ApiService.Callback2<AfterSalesLogResponse> callback) {

        Call<AfterSalesLogResponse> call = serviceFactory.getAfterSalesApi().getAfterSalesLog(userid);
        call.enqueue(new Callback<AfterSalesLogResponse>() {
            @Override
            public void onResponse(Call<AfterSalesLogResponse> call, Response<AfterSalesLogResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AfterSalesLogResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Five values go through in apply_id, trans_amount, status, refund_amount, refund_rate order.
     * status is a primitive int, so unlike the boxed arguments it can never be null.
     */
    @Override
    public RequestHandle updateAfterSaleAmount(Long apply_id, Long trans_amount, int status, Long refund_amount, Double refund_rate, final ApiService.Callback2<Status> callback) {

        Call<Status> call = serviceFactory.getAfterSalesApi().updateAfterSalesAmount(apply_id, trans_amount, status, refund_amount, refund_rate);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Cancels one after-sales case by its id. Only a Status comes back.
     */
    @Override
    public RequestHandle cancelAfterSale(Long afterSalesId, final ApiService.Callback2<Status> callback) {

        Call<Status> call = serviceFactory.getAfterSalesApi().cancelAfterSales(afterSalesId);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Sends the courier name and tracking number for an after-sales case, in afterSalesId,
     * expressName, expressNo order.
     */
    @Override
    public RequestHandle sendBackExpress(Long afterSalesId, String expressName, String expressNo, final ApiService.Callback2<Status> callback) {

        Call<Status> call = serviceFactory.getAfterSalesApi().sendBackExpress(afterSalesId, expressName, expressNo);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * The six fields of the new case are passed as separate arguments in the order given. trade_id
     * and product_id are Integer here, while getAfterSaleCreateForm takes product_id as a Long, so
     * callers may need to convert between the two.
     */
    @Override
    public RequestHandle createAfterSale(Integer trade_id, Integer product_id, Long ext_data_service_type, Double ext_data_refund_amount, Long ext_data_refund_reason, String ext_data_refund_descrip, final ApiService.Callback2<AfterSaleRecordResponse> callback) {

        Call<AfterSaleRecordResponse> call = serviceFactory.getAfterSalesApi().createAfterSales(trade_id, product_id, ext_data_service_type, ext_data_refund_amount, ext_data_refund_reason, ext_data_refund_descrip);
        call.enqueue(new Callback<AfterSaleRecordResponse>() {
            @Override
            public void onResponse(Call<AfterSaleRecordResponse> call, Response<AfterSaleRecordResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AfterSaleRecordResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Fetches the creation form for a product id before a case is created. The reply type is
     * AfterSaleCreateFormResponse.
     */
    @Override
    public RequestHandle getAfterSaleCreateForm(Long product_id, final ApiService.Callback2<AfterSaleCreateFormResponse> callback) {

        Call<AfterSaleCreateFormResponse> call = serviceFactory.getAfterSalesApi().getAfterSalesCreateForm(product_id);
        call.enqueue(new Callback<AfterSaleCreateFormResponse>() {
            @Override
            public void onResponse(Call<AfterSaleCreateFormResponse> call, Response<AfterSaleCreateFormResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AfterSaleCreateFormResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Adds three fixed entries before the request. The caller's map is changed in place, and any
     * value it already held for mallid, viptype or cardtype is replaced, so the caller cannot
     * choose those three. Passing a map that does not support put makes this throw before any
     * request is built.
     */
    @Override
    public RequestHandle getAuthCodeByParams(Map<String, Object> params, final ApiService.Callback2<AuthCodeResponse> callback) {
        params.put("mallid","4");
        params.put("viptype","2");
        params.put("cardtype","1");
        Call<AuthCodeResponse> call = serviceFactory.getAuthApi().getAuthCodeByParams(params);
        call.enqueue(new Callback<AuthCodeResponse>() {
            @Override
            public void onResponse(Call<AuthCodeResponse> call, Response<AuthCodeResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AuthCodeResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Passes an activity id and a user id, both as Strings and in that order, to the auth group.
     */
    @Override
    public RequestHandle getAuthCode(String activity_id, String user_id, final ApiService.Callback2<AuthCodeResponse> callback) {

        Call<AuthCodeResponse> call = serviceFactory.getAuthApi().getAuthCode(activity_id, user_id);
        call.enqueue(new Callback<AuthCodeResponse>() {
            @Override
            public void onResponse(Call<AuthCodeResponse> call, Response<AuthCodeResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AuthCodeResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Unfiltered list of centers. getAuthCodeCenterList narrows the same kind of list by cityid.
     */
    @Override
    public RequestHandle getAuthCodeCenterListAll(final ApiService.Callback2<AuthCodeCenterListResponse> callback) {

        Call<AuthCodeCenterListResponse> call = serviceFactory.getAuthApi().getAuthCodeCenterListAll();
        call.enqueue(new Callback<AuthCodeCenterListResponse>() {
            @Override
            public void onResponse(Call<AuthCodeCenterListResponse> call, Response<AuthCodeCenterListResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AuthCodeCenterListResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }
    /**
     * Filters the center list by cityid, passed as a String; the reply type is the same as for the
     * unfiltered variant.
     */
    @Override
    public RequestHandle getAuthCodeCenterList(String cityid, final ApiService.Callback2<AuthCodeCenterListResponse> callback) {

        Call<AuthCodeCenterListResponse> call = serviceFactory.getAuthApi().getAuthCodeCenterList(cityid);
        call.enqueue(new Callback<AuthCodeCenterListResponse>() {
            @Override
            public void onResponse(Call<AuthCodeCenterListResponse> call, Response<AuthCodeCenterListResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AuthCodeCenterListResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Checks an invitation string and returns the verdict as AuthCodeInvitionCheckResponse, whose
     * code the caller reads.
     */
    @Override
    public RequestHandle checkInvitation(final String invitation, final ApiService.Callback2<AuthCodeInvitionCheckResponse> callback) {

        Call<AuthCodeInvitionCheckResponse> call = serviceFactory.getAuthApi().checkInvitation(invitation);
        call.enqueue(new Callback<AuthCodeInvitionCheckResponse>() {
            @Override
            public void onResponse(Call<AuthCodeInvitionCheckResponse> call, Response<AuthCodeInvitionCheckResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AuthCodeInvitionCheckResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Loads the bank list from the auth group with no arguments.
     */
    @Override
    public RequestHandle getBankList(final ApiService.Callback2<BankListResponse> callback) {

        Call<BankListResponse> call = serviceFactory.getAuthApi().getBankList();
        call.enqueue(new Callback<BankListResponse>() {
            @Override
            public void onResponse(Call<BankListResponse> call, Response<BankListResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<BankListResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Uses offset and limit paging plus a status filter, all passed unchanged. This group pages
     * with offset and limit, whereas the other groups use start and length.
     */
    @Override
    public RequestHandle getAuthCodeList(Integer offset, Integer limit, Integer status, final ApiService.Callback2<AuthCodeListResponse> callback) {

        Call<AuthCodeListResponse> call = serviceFactory.getAuthApi().getAuthCodeList(offset, limit, status);
        call.enqueue(new Callback<AuthCodeListResponse>() {
            @Override
            public void onResponse(Call<AuthCodeListResponse> call, Response<AuthCodeListResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<AuthCodeListResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }


    /**
     * Sends three Strings for the id card front, the id card back and the bank card front. They
     * are Strings, not files; uploadImage is the method here that sends file bytes.
     */
    @Override
    public RequestHandle uploadIdCard(String idCardFront, String idCardBack, String bankCardFront, final ApiService.Callback2<Status> callback) {

        Call<Status> call = serviceFactory.getAuthApi().uploadIdCard(idCardFront, idCardBack, bankCardFront);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }


    /**
     * Always sends the fixed client tag ANDROID as the third argument, along with the mobile
     * number and sendType.
     */
    @Override
    public RequestHandle sendSms(String mobile, String sendType, final ApiService.Callback2<Status> callback) {

        Call<Status> call = serviceFactory.getCommonApi().sendSms(mobile, sendType, "ANDROID");
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Loads news categories with no arguments from the news group.
     */
    @Override
    public RequestHandle getNewsCategories(final ApiService.Callback2<NewsCategoryResponse> callback) {

        Call<NewsCategoryResponse> call = serviceFactory.getNewsApi().getNewsCategories();
        call.enqueue(new Callback<NewsCategoryResponse>() {
            @Override
            public void onResponse(Call<NewsCategoryResponse> call, Response<NewsCategoryResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<NewsCategoryResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Parameter order is length, pageindex, categroyid, cityId, with page size before page index,
     * unlike the start-first pairs used elsewhere. For example, length 10 and pageindex 2 are
     * passed exactly as given, and no conversion to an offset happens here.
     */
    @Override
    public RequestHandle getNewsList(Integer length, Integer pageindex, Integer categroyid, Long cityId, final ApiService.Callback2<NewsResponse> callback) {

        Call<NewsResponse> call = serviceFactory.getNewsApi().getNewsList(length, pageindex, categroyid,cityId);
        call.enqueue(new Callback<NewsResponse>() {
            @Override
            public void onResponse(Call<NewsResponse> call, Response<NewsResponse> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<NewsResponse> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }
    /**
     * Posts a free-text comment through the common group, not through the order group that
     * submitProductComments uses.
     */
    @Override
    public RequestHandle postComment(String content, final ApiService.Callback2<Status> callback) {
        Call<Status> call = serviceFactory.getCommonApi().postComment(content);
        call.enqueue(new Callback<Status>() {
            @Override
            public void onResponse(Call<Status> call, Response<Status> response) {
                if (response.isSuccessful()) {
                    if (TextUtils.equals(response.body().getCode(), "0000")) {
                        callback.onSuccess(response.body());
                    } else {
                        callback.onSuccess(response.body());
                    }
                } else {
                    callback.onStatus(parseErrorResponse(response));
                }
            }

            @Override
            public void onFailure(Call<Status> call, Throwable t) {
                notifyFailure(call, callback, t);
            }
        });
        return new RequestHandle(call);
    }

    /**
     * Reuses the Retrofit converter registered for Status, so the error body is decoded the same
     * way a success body would be. For example, a 500 reply whose body holds Status-shaped JSON
     * yields that Status. If reading the body throws IOException, the result is code "500" with
     * the HTTP reason phrase as its message.
     */
    private Status parseErrorResponse(Response<?> response) {
        Converter<ResponseBody, Status> converter =
                serviceFactory.getRetrofit().responseBodyConverter(Status.class, new Annotation[0]);
        Status error;
        try {
            error = converter.convert(response.errorBody());
        } catch (IOException e) {
            error = new Status();
            error.setCode(String.valueOf(response.code()));
            error.setMsg(response.message());
        }
        return error;
    }

    /**
     * Splits failures into two kinds. An IOException, such as no connection, a socket timeout or a
     * reset, gets code "-1", its own message and a toast. Anything else gets code "1001" and the
     * message of its innermost cause: a RuntimeException wrapping an IllegalStateException("bad
     * json") reports "bad json".
     */
    private Status buildErrorStatus(Throwable t) {
        Status status = new Status();
        if (t instanceof IOException) {
            status.setCode(String.valueOf(-1));
            ToastUtils.show("network connection error");
            status.setMsg(t.getMessage());
        } else {
            status.setCode("1001");
            // Walks down the cause chain until getCause returns null, so only the root cause's
            // message is kept and the wrapper's message is discarded.
            while (t.getCause() != null) {
                t = t.getCause();
            }
            status.setMsg(t.getMessage());
        }
        return status;
    }

    /**
     * A cancelled call's failure is dropped: cancelled while under way, it fails with whatever its
     * socket threw, not only "Canceled".
     */
    private void notifyFailure(Call<?> call, ApiService.Callback2 callback, Throwable t) {
        // && binds tighter than ||, so the test reads as isCanceled(), or a non-empty message
        // equal to "Canceled". The isEmpty check also covers a null message, which keeps equals
        // from being called on null.
        if (call.isCanceled() || !TextUtils.isEmpty(t.getMessage()) && t.getMessage().equals("Canceled")) {
            return;
        } else {
            // Only failures that were not cancelled reach this line. A dropped cancellation sends
            // nothing to either callback method, so a caller that cancels must not wait for a
            // reply.
            callback.onStatus(buildErrorStatus(t));
        }
    }

}
