/*
 * Implements ApiService by forwarding each call to the AppApi obtained from RemoteApi.getInstance;
 * most methods hand back the RequestHandle that call returns. Most methods pass the caller's
 * Callback2 straight through, but a few wrap it to act on the result first. The login-style calls
 * build a UserDetail and log it into UserManager, and loadUserDetail pushes the fresh user to
 * UserManager. refreshLogin logs out on any status, and validateShare stores referee data in the
 * preferences. Two region lookups keep a successful result in a field and answer later calls from
 * memory, and checkAppVersion and queryOperatingCenter translate between a "2012" status and an
 * empty result.
 */
package unnamed;

import android.text.TextUtils;

import com.wellavik.yiqilai.data.model.OperatingCenter;
import com.wellavik.yiqilai.data.model.Region;
import com.wellavik.yiqilai.data.model.UserDetail;
import com.wellavik.yiqilai.data.source.remote.request.ProductCommentsParam;
import com.wellavik.yiqilai.data.source.remote.response.Status;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 远程数据源
 */
public class RemoteRepository implements ApiService {

    /**
     * Preferences given to the constructor: getClient returns this same object, loadHotKeywords
     * reads the selected center id from it, and validateShare writes referee data into it.
     */
    private final AppPreferences prefs;
    /**
     * Every request in this class goes through this object, which is obtained from
     * RemoteApi.getInstance using the constructor's preferences.
     */
    private final AppApi api;

    /**
     * Cache for loadAllRegions. It stays null until the first successful response and is then kept
     * for the life of this repository. A failed request leaves it null, so the next call asks
     * again.
     */
    private AllRegionListResponse allRegions;
    /**
     * Cache for loadItemList: the flat, letter-grouped list built from the last successful
     * getRegions response. While it is null or empty, the next call fetches again.
     */
    private List<RegionSectionItem> regionItems;

    private final Singleton instanceProvider;

    /**
     * Calling SingletonHolder.getInstance here means building a repository also creates that
     * singleton if it does not exist yet.
     */
    public RemoteRepository(AppPreferences client) {
        instanceProvider = SingletonHolder.getInstance();
        api = RemoteApi.getInstance(client);
        this.prefs = client;
    }

    /**
     * Wraps the caller's callback so that a "2012" status arrives as onSuccess(null). The caller's
     * onSuccess must therefore accept a null VersionResponse, while every other status goes to
     * onStatus unchanged.
     */
    @Override
    public RequestHandle checkAppVersion(String clientType, String version, final Callback2<VersionResponse> callback) {
        return api.checkVersion(clientType, version, new Callback2<VersionResponse>() {
            @Override
            public void onSuccess(VersionResponse versionResponse) {
                callback.onSuccess(versionResponse);
            }

            @Override
            public void onStatus(Status status) {
                if(TextUtils.equals(status.getCode(), "2012")){ //状态码 2012：回调空结果
                    callback.onSuccess(null);
                }else{
                    callback.onStatus(status);
                }

            }
        });
    }

    @Override
    public RequestHandle loadDebutBanner(Callback2<DebutBannerResponse> callback) {
        return api.getDebutBanners(callback);
    }


    /**
     * Narrows the OperatingCenterResponse down to one OperatingCenter. The caller gets either the
     * first entry of getMyRegion through onSuccess or a status through onStatus.
     */
    @Override
    public RequestHandle queryOperatingCenter(Map<String, Object> params, final Callback2<OperatingCenter> callback) {
        return api.getServiceCenterByParams(params, new Callback2<OperatingCenterResponse>() {
            @Override
            public void onSuccess(OperatingCenterResponse response) {

                // When getMyRegion is null or empty, the caller hears it through onStatus.
                if(response.getMyRegion() != null && !response.getMyRegion().isEmpty()) {
                    // Only index 0 is used; if the server sends three centers, the other two are
                    // dropped.
                    OperatingCenter center = response.getMyRegion().get(0);
                    callback.onSuccess(center);
                } else {
                    // This status is made here, not by the server, and carries code "2012", the
                    // same code checkAppVersion treats as an empty result. Its message says the
                    // current area has no operating center yet.
                    callback.onStatus(new Status("2012", "当前地区暂无运营中心"));
                }
            }

            @Override
            public void onStatus(Status status) {
                callback.onStatus(status);
            }
        });
    }

    /**
     * Unlike queryOperatingCenter, the whole response goes to the caller unfiltered, and the
     * lookup is by a single id instead of a parameter map.
     */
    @Override
    public RequestHandle loadOperatingCenter(Integer cid, Callback2<OperatingCenterResponse> callback) {
        return api.getServiceCenter(cid, callback);
    }

    /**
     * The four home-page loaders, this one and the three below, each take the same center id cid
     * and forward it unchanged.
     */
    @Override
    public RequestHandle loadMainBanners(Long cid, Callback2<MainBannerResponse> callback) {
        return api.getMainBanners(cid, callback);
    }

    @Override
    public RequestHandle loadNavigationModule(Long cid, Callback2<NavigationModuleResponse> callback) {
        return api.getNavigationModules(cid, callback);
    }

    @Override
    public RequestHandle loadBoutiqueBanners(Long cid, Callback2<BoutiqueBannerResponse> callback) {
        return api.getBoutiqueBanners(cid, callback);
    }

    @Override
    public RequestHandle loadMainContentItem(Long cid, Callback2<MainContentItemResponse> callback) {
        return api.getContentItems(cid, callback);
    }

    @Override
    public RequestHandle updateRegion(String regionName, Long centerId, Callback2<Status> callback) {
        return api.updateRegion(regionName, centerId, callback);
    }

    /**
     * The LoginResponse reaches the caller as it is. No UserDetail is built and UserManager is
     * left unchanged here, unlike loginByPassword, resetPassword, refreshLogin and loginByCode.
     */
    @Override
    public RequestHandle register(Map<String, Object> params, Callback2<LoginResponse> callback) {
        return api.register(params, callback);
    }

    @Override
    public RequestHandle loadMobileAreaList(Callback2<MobileAreaListResponse> callback) {
        return api.getMobileAreas(callback);
    }

    /**
     * As with register, the LoginResponse is passed straight back and UserManager is not touched
     * here.
     */
    @Override
    public RequestHandle bindWeChat(String type, String mobile, String area,
                                         String captcha, String unionId, String appId, String wxInfoJson,
                                         Callback2<LoginResponse> callback) {
        return api.bindWeChat(type, mobile, area, captcha, unionId, appId, wxInfoJson, callback);
    }

    @Override
    public RequestHandle validateRegisterPhone(String phone, String area, Callback2<RegisterValidatePhoneResponse> callback) {
        return api.validateRegisterPhone(phone, area, callback);
    }

    /**
     * Wraps the callback so that UserManager.updateUser stores the new user and notifies its
     * listeners with an update event before the caller's onSuccess runs. Listeners therefore see
     * the new user first, and statuses pass through without touching UserManager.
     */
    @Override
    public RequestHandle loadUserDetail(final Callback2<UserDetailResponse> callback) {
        return api.getUserDetail(new Callback2<UserDetailResponse>() {
            @Override
            public void onSuccess(UserDetailResponse response) {
                UserManager.getInstance().updateUser(response.getUser());
                callback.onSuccess(response);
            }

            @Override
            public void onStatus(Status status) {
                callback.onStatus(status);
            }
        });
    }

    /**
     * On success the response becomes the logged-in user before the caller hears of it. On a
     * status nothing in UserManager changes, so any earlier session stays as it was.
     */
    @Override
    public RequestHandle loginByPassword(String mobile, String password, String area, final Callback2<LoginResponse> callback) {
        return api.loginByPassword(mobile, password, area, new Callback2<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                // The same UserDetail is built in resetPassword, refreshLogin and
                // loginByCode. Keep the argument order in step with the UserDetail
                // constructor.
                UserDetail user = new UserDetail(response.getToken(), response.getUserId(), response.getUserName(),
                        response.getHeadPic(), response.getUsertypeId(), response.getNickname(), response.getMobile());
                // UserManager.login clears and replaces the stored user detail, sets the logged-in
                // status and notifies listeners; the caller's onSuccess runs only after all of
                // that.
                UserManager.getInstance().login(user);
                callback.onSuccess(response);
            }

            @Override
            public void onStatus(Status status) {
                callback.onStatus(status);
            }
        });
    }

    /**
     * A successful reset also signs the user in, using the same UserDetail mapping and
     * UserManager.login step as loginByPassword.
     */
    @Override
    public RequestHandle resetPassword(String phone, String password, String imgcode, final Callback2<LoginResponse> callback) {
        return api.resetPassword(phone, password, imgcode, new Callback2<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                UserDetail user = new UserDetail(response.getToken(), response.getUserId(), response.getUserName(),
                        response.getHeadPic(), response.getUsertypeId(), response.getNickname(), response.getMobile());
                UserManager.getInstance().login(user);
                callback.onSuccess(response);
            }

            @Override
            public void onStatus(Status status) {
                callback.onStatus(status);
            }
        });
    }

    /**
     * On success the user is logged in again with the fresh token. Any status at all, not only an
     * authentication failure, logs the user out before the caller hears it.
     */
    @Override
    public RequestHandle refreshLogin(final Callback2<LoginResponse> callback) {
        return api.refreshLogin(new Callback2<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse response) {
                UserDetail user = new UserDetail(response.getToken(), response.getUserId(), response.getUserName(),
                        response.getHeadPic(), response.getUsertypeId(), response.getNickname(), response.getMobile());

                UserManager.getInstance().login(user);
                callback.onSuccess(response);
            }

            @Override
            public void onStatus(Status status) {
                // Logout clears the in-memory detail and the stored detail, then notifies
                // listeners with the unlogged status. Because this runs before the caller's
                // onStatus, a failed refresh leaves the app signed out by the time the caller
                // reacts.
                UserManager.getInstance().logout();

                callback.onStatus(status);
            }
        });
    }

    /**
     * The response goes to the caller unchanged; unlike loginByPassword and loginByCode,
     * UserManager is not updated here.
     */
    @Override
    public RequestHandle loginByToken(String platform, Callback2<LoginResponse> callback) {
        return api.loginByToken(platform, callback);
    }


    /**
     * Takes no callback and returns nothing, so this method gives the caller no way to learn how
     * the share went.
     */
    @Override
    public void share(String platform, String domain, String url, String title, String desc, String imgUrl) {
        api.share(platform, domain, url, title, desc, imgUrl);
    }

    /**
     * The caller passes no callback. On success the referrer's user id and time are saved through
     * saveRefereeScan; any status is dropped, so a failed validation leaves the preferences
     * unchanged and is not reported. The returned handle is all the caller gets.
     */
    @Override
    public RequestHandle validateShare(String shareCode, String shareUrl) {
        return api.validateShare(shareCode, shareUrl, new Callback2<ShareValidataResponse>() {
            @Override
            public void onSuccess(ShareValidataResponse response) {
                prefs.saveRefereeScan(response.getUserId(), response.getTime());
            }

            @Override
            public void onStatus(Status status) {

            }
        });
    }

    @Override
    public RequestHandle loadShareInfo(Map<String, Object> params, Callback2<ShareInfoResponse> callback) {
        return api.getShareInfo(params, callback);
    }


    /**
     * Returns nothing, so the result reaches the caller only through the callback; loadShareQrCode
     * below works the same way.
     */
    @Override
    public void createShareQrCode(String goodsId, String stationId, String centerId, Callback2<ShareQrCodeResponse> callback) {
        api.getShareQrCodeByParams(goodsId, stationId, centerId, callback);
    }

    @Override
    public void loadShareQrCode(String mallId, Callback2<ShareQrCodeResponse> callback) {
        api.getShareQrCode(mallId, callback);
    }

    /**
     * Same success path as loginByPassword: the UserDetail is built and logged in before the
     * caller's onSuccess, and statuses pass through without touching UserManager.
     */
    @Override
    public RequestHandle loginByCode(String mobile, String captcha, String clientType, String deviceNo, String version, final Callback2<LoginResponse> callback) {
        return api.loginByCode(mobile, captcha, clientType, deviceNo, version, new Callback2<LoginResponse>() {
            @Override
            public void onSuccess(LoginResponse data) {
                UserDetail user = new UserDetail(data.getToken(), data.getUserId(), data.getUserName(),
                        data.getHeadPic(), data.getUsertypeId(), data.getNickname(), data.getMobile());
                UserManager.getInstance().login(user);
                callback.onSuccess(data);
            }

            @Override
            public void onStatus(Status status) {
                callback.onStatus(status);
            }
        });
    }

    /**
     * Sends the request to api.getProductList, while filterProducts sends to api.searchProducts.
     * The names cross, so check which api method each caller needs before changing either.
     */
    @Override
    public RequestHandle searchProducts(Map<String, Object> params, Callback2<ProductListResponse> callback) {
        return api.getProductList(params, callback);
    }

    @Override
    public RequestHandle loadProductCategories(Callback2<ProductCategoriesResponse> callback) {
        return api.getProductCategories(callback);
    }

    @Override
    public RequestHandle loadProductDetail(Long id, Long gcid, Long cid, Callback2<ProductDetailResponse> callback) {
        return api.getProductDetail(id, gcid, cid, callback);
    }

    /**
     * The center id is not a parameter; it is read from the preferences' selected center at call
     * time. Changing the selected center therefore changes what the next request asks for.
     */
    @Override
    public RequestHandle loadHotKeywords(Callback2<HotKeyResponse> callback) {
        Long cid = getClient().getSelectCenterId();
        return api.getHotKeys(cid, callback);
    }

    @Override
    public RequestHandle uncollectGoods(Map<String, Object> params, Callback2<Status> callback) {
        return api.uncollectGoods(params, callback);
    }

    @Override
    public RequestHandle submitProductComment(ProductCommentsParam comments, Callback2<Status> callback) {
        return api.submitProductComments(comments, callback);
    }

    @Override
    public RequestHandle uploadImage(File file, String type, Callback2<UploadImageResponse> callback) {
        return api.uploadImage(file, type, callback);
    }

    @Override
    public RequestHandle loadProductComments(Long gid, Long sid, Integer pageNo, Integer pageSize, Callback2<ProductCommentsResponse> callback) {
        return api.getProductComments(gid, sid, pageNo, pageSize, callback);
    }

    @Override
    public RequestHandle collectGoods(Long goodsId, Long mallId, Long centerId, Long stationId, Callback2<Status> callback) {
        return api.collectGoods(goodsId, mallId, centerId, stationId, callback);
    }

    @Override
    public RequestHandle loadMallCollections(Integer pageNo, Integer pageSize, Callback2<MallCollectionListResponse> callback) {
        return api.getMallCollectionList(pageNo, pageSize, callback);
    }

    @Override
    public RequestHandle loadCollections(Integer pageNo, Integer pageSize, Callback2<CollectionListResponse> callback) {
        return api.getCollectionList(pageNo, pageSize, callback);
    }

    @Override
    public RequestHandle searchMalls(Map<String, Object> params, Callback2<MallListResponse> callback) {
        return api.getMallList(params, callback);
    }

    /**
     * Goes to api.searchProducts, not api.getProductList; see searchProducts above.
     */
    @Override
    public RequestHandle filterProducts(Map<String, Object> params, Callback2<ProductListResponse> callback) {
        return api.searchProducts(params, callback);
    }

    /**
     * The argument order is mallId then centerId, but uncollectMall below takes centerId first.
     * Swapping the two Long values still compiles, so keep the order straight at each call.
     */
    @Override
    public RequestHandle collectMall(Long mallId, Long centerId, Callback2<Status> callback) {
        return api.collectMall(mallId, centerId, callback);
    }

    @Override
    public RequestHandle uncollectMall(Long centerId, Long mallId, Callback2<Status> callback) {
        return api.uncollectMall(centerId, mallId, callback);
    }

    @Override
    public RequestHandle loadMallInfo(Long sellerId, Long cid, Callback2<MallInfoResponse> callback) {
        return api.getMallInfo(sellerId, cid, callback);
    }

    @Override
    public RequestHandle confirmReceipt(Long orderId, Callback2<Status> callback) {
        return api.confirmReceipt(orderId, callback);
    }

    @Override
    public RequestHandle cancelOrder(Long orderId, Callback2<Status> callback) {
        return api.cancelOrder(orderId, callback);
    }

    @Override
    public RequestHandle loadOrderCount(Callback2<OrderCountResponse> callback) {
        return api.getOrderCount(callback);
    }

    @Override
    public RequestHandle calculateFreight(Map<String, Object> params, Callback2<FreightResponse> callback) {
        return api.getFreight(params, callback);
    }

    @Override
    public RequestHandle loadOrderDetail(Long orderId, Callback2<OrderDetailResponse> callback) {
        return api.getOrderDetail(orderId, callback);
    }

    @Override
    public RequestHandle searchOrders(Map<String, Object> params, Callback2<OrderListResponse> callback) {
        return api.searchOrders(params, callback);
    }

    /**
     * Only status and pageSize are sent; this method has no page number parameter.
     */
    @Override
    public RequestHandle loadOrderList(Integer status, Integer pageSize, Callback2<OrderListResponse> callback) {
        return api.getOrderList(status, pageSize, callback);
    }

    @Override
    public RequestHandle loadAllAddresses(Callback2<AllAddressResponse> callback) {
        return api.getAllAddresses(callback);
    }

    @Override
    public RequestHandle loadDefaultAddress(Callback2<DefaultAddressResponse> callback) {
        return api.getDefaultAddress(callback);
    }

    @Override
    public RequestHandle setDefaultAddress(Long oldAddressId, Long newAddressId, Callback2<Status> callback) {
        return api.setDefaultAddress(oldAddressId, newAddressId, callback);
    }

    @Override
    public RequestHandle deleteAddress(Long addressId, Callback2<Status> callback) {
        return api.deleteAddress(addressId, callback);
    }

    @Override
    public RequestHandle updateAddress(Map<String, Object> params, Callback2<Status> callback) {
        return api.updateAddress(params, callback);
    }

    @Override
    public RequestHandle saveAddress(Map<String, Object> params, Callback2<SaveAddressResponse> callback) {
        return api.saveAddress(params, callback);
    }

    @Override
    public RequestHandle loadRefundInfo(Long afterSaleId, Callback2<AfterSaleQueryRefundInfoResponse> callback) {
        return api.getRefundInfo(afterSaleId, callback);
    }

    @Override
    public RequestHandle loadAfterSalesList(Integer pageNo, Integer pageSize, Callback2<AfterSalesListResponse> callback) {
        return api.getAfterSalesList(pageNo, pageSize, callback);
    }

    @Override
    public RequestHandle loadAfterSaleDetail(Long afterSaleId, Callback2<AfterSaleRecordResponse> callback) {
        return api.getAfterSaleRecord(afterSaleId, callback);
    }

    /**
     * Fetches once and then serves from allRegions. On the first call a request is sent, and on
     * success the response is cached and passed on. A later call runs onSuccess before returning
     * and hands back a new RequestHandle not tied to any request. Two calls made before the first
     * response arrives both send requests, and each success overwrites the cache.
     */
    @Override
    public RequestHandle loadAllRegions(final Callback2<AllRegionListResponse> callback) {
        if (allRegions == null) {
            return api.getAllRegionList(new Callback2<AllRegionListResponse>() {
                @Override
                public void onSuccess(AllRegionListResponse response) {
                    allRegions = response;
                    callback.onSuccess(response);
                }

                @Override
                public void onStatus(Status status) {
                    callback.onStatus(status);
                }
            });
        } else {
            // Here onSuccess runs inside this call, before the handle is returned to the caller.
            callback.onSuccess(allRegions);
            // Returning an empty handle keeps the result non-null, whereas loadItemList's cached
            // path returns null.
            return new RequestHandle();
        }
    }

    @Override
    public RequestHandle loadAfterSalesLog(Long id, Callback2<AfterSalesLogResponse> callback) {
        return api.getAfterSalesLog(id, callback);
    }

    @Override
    public RequestHandle updateAfterSaleAmount(Long afterSaleId, Long orderGoodsId, int goodNum,
                                        Long orderId, Double amount, Callback2<Status> callback) {
        return api.updateAfterSaleAmount(afterSaleId, orderGoodsId, goodNum, orderId, amount, callback);
    }

    @Override
    public RequestHandle cancelAfterSale(Long afterSaleId, Callback2<Status> callback) {
        return api.cancelAfterSale(afterSaleId, callback);
    }

    @Override
    public RequestHandle sendBackExpress(Long afterSaleId, String expressName, String expressNo, Callback2<Status> callback) {
        return api.sendBackExpress(afterSaleId, expressName, expressNo, callback);
    }

    @Override
    public RequestHandle createAfterSale(Integer afterSalesType, Integer goodNum, Long orderGoodsId,
                                             Double amount, Long orderId,
                                             String remark, Callback2<AfterSaleRecordResponse> callback) {
        return api.createAfterSale(afterSalesType, goodNum, orderGoodsId, amount, orderId, remark, callback);
    }

    @Override
    public RequestHandle loadAfterSaleForm(Long orderGoodsId, Callback2<AfterSaleCreateFormResponse> callback) {
        return api.getAfterSaleCreateForm(orderGoodsId, callback);
    }

    @Override
    public RequestHandle requestAuthCode(Map<String, Object> params, Callback2<AuthCodeResponse> callback) {
        return api.getAuthCodeByParams(params, callback);
    }

    @Override
    public RequestHandle loadAuthCode(String code, String serviceCenter, Callback2<AuthCodeResponse> callback) {
        return api.getAuthCode(code, serviceCenter, callback);
    }

    @Override
    public RequestHandle uploadIdCard(String idCardFront, String idCardBack, String bankCardFront, Callback2<Status> callback) {
        return api.uploadIdCard(idCardFront, idCardBack, bankCardFront, callback);
    }

    @Override
    public RequestHandle loadBankList(Callback2<BankListResponse> callback) {
        return api.getBankList(callback);
    }

    @Override
    public RequestHandle loadAuthCodeList(Integer pageNo, Integer pageSize, Integer status,
                                          Callback2<AuthCodeListResponse> callback) {
        return api.getAuthCodeList(pageNo, pageSize, status, callback);
    }

    @Override
    public RequestHandle loadAllAuthCodeCenters(Callback2<AuthCodeCenterListResponse> callback) {
        return api.getAuthCodeCenterListAll(callback);
    }

    @Override
    public RequestHandle loadAuthCodeCenterList(String province, Callback2<AuthCodeCenterListResponse> callback) {
        return api.getAuthCodeCenterList(province, callback);
    }

    @Override
    public RequestHandle checkAuthCodeInvitation(String code, Callback2<AuthCodeInvitionCheckResponse> callback) {
        return api.checkInvitation(code, callback);
    }

    @Override
    public RequestHandle sendSms(String mobile, String sendType, Callback2<Status> callback) {
        return api.sendSms(mobile, sendType, callback);
    }

    /**
     * Forwards the text to api.postComment; product reviews go through submitProductComment
     * instead.
     */
    @Override
    public RequestHandle submitFeedback(String content, Callback2<Status> callback) {
        return api.postComment(content, callback);
    }


    /**
     * Builds a flat list for a sectioned display: one header item for each letter that has
     * regions, followed by that letter's regions. A non-empty cached list goes to onSuccess before
     * this method returns, and then null is returned; otherwise the handle of the new request is
     * returned.
     */
    @Override
    public RequestHandle loadItemList(final Callback2<List<RegionSectionItem>> callback) {
        if (regionItems != null && regionItems.size() > 0) {
            callback.onSuccess(regionItems);
        } else {
            return api.getRegions(new Callback2<RegionResponse>() {
                @Override
                public void onSuccess(RegionResponse response) {
                    RegionResponse.RegionList list = response.getRegionList();
                    // A fresh list replaces the old one on each successful response instead of
                    // being appended to, so a refetch never duplicates entries.
                    regionItems = new ArrayList<>();

                    // Groups are added in the fixed order A to Z, so the result is ordered by
                    // letter. For example, A with two regions, B null and C with one region gives:
                    // header A, a1, a2, header C, c1.
                    addRegionGroup(list.getA(), "A");
                    addRegionGroup(list.getB(), "B");
                    addRegionGroup(list.getC(), "C");
                    addRegionGroup(list.getD(), "D");
                    addRegionGroup(list.getE(), "E");
                    addRegionGroup(list.getF(), "F");
                    addRegionGroup(list.getG(), "G");
                    addRegionGroup(list.getH(), "H");
                    addRegionGroup(list.getI(), "I");
                    addRegionGroup(list.getJ(), "J");
                    addRegionGroup(list.getK(), "K");
                    addRegionGroup(list.getL(), "L");
                    addRegionGroup(list.getM(), "M");
                    addRegionGroup(list.getN(), "N");
                    addRegionGroup(list.getO(), "O");
                    addRegionGroup(list.getP(), "P");
                    addRegionGroup(list.getQ(), "Q");
                    addRegionGroup(list.getR(), "R");
                    addRegionGroup(list.getS(), "S");
                    addRegionGroup(list.getT(), "T");
                    addRegionGroup(list.getU(), "U");
                    addRegionGroup(list.getV(), "V");
                    addRegionGroup(list.getW(), "W");
                    addRegionGroup(list.getX(), "X");
                    addRegionGroup(list.getY(), "Y");
                    addRegionGroup(list.getZ(), "Z");


                    // If every group was null or empty, the caller receives an empty list, and
                    // because the cache check needs a non-empty list, the next call fetches again.
                    callback.onSuccess(regionItems);
                }

                @Override
                public void onStatus(Status status) {
                    callback.onStatus(status);
                }
            });
        }

        // Reached only on the cached path, since the network path returns from inside the else
        // block; callers must therefore allow a null handle.
        return null;
    }

    /**
     * Appends to regionItems, so it must run only after that field holds a list. A null or empty
     * group adds nothing, not even a header. Otherwise a header built from true and the letter p
     * comes first, then one item per Region in the order the server gave.
     */
    private void addRegionGroup(List<Region> region, String p) {
        if (region != null && region.size() > 0) {
            RegionSectionItem header = new RegionSectionItem(true, p);
            regionItems.add(header);

            for (Region r : region) {
                RegionSectionItem item = new RegionSectionItem(r);
                regionItems.add(item);
            }
        }
    }

    @Override
    public RequestHandle loadNewsCategories(Callback2<NewsCategoryResponse> callback) {
        return api.getNewsCategories(callback);
    }

    @Override
    public RequestHandle loadNews(Integer pageIndex, Integer pageSize, Integer categoryId, Long userId, Callback2<NewsResponse> callback) {
        return api.getNewsList(pageIndex, pageSize, categoryId, userId, callback);
    }

    /**
     * Returns the preferences passed to the constructor, the same object used for hot keywords and
     * referee data.
     */
    @Override
    public AppPreferences getClient() {
        return prefs;
    }


}
