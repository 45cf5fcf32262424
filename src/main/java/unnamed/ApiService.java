/*
 * Declares the request contract the rest of the program calls for catalogue, account, address,
 * order, after-sale, sharing and content operations. Most methods take their arguments plus a
 * Callback2 typed to a response class, return a RequestHandle, and hand back their outcome through
 * that callback rather than as a return value, so callers carry on inside onSuccess or onStatus. A
 * few members break that pattern: getClient returns a value directly, share returns nothing and
 * takes no callback, validateShare returns a handle without a callback, and the two QR-code
 * methods take a callback but return no handle.
 */
package unnamed;

import com.wellavik.yiqilai.data.model.OperatingCenter;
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
import com.wellavik.yiqilai.data.source.remote.response.user.MobileAreaListResponse;
import com.wellavik.yiqilai.data.source.remote.response.user.UserDetailResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeCenterListResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeInvitionCheckResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeListResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.BankListResponse;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * All members are implicitly public, and final on a parameter is not part of a method's signature,
 * so implementing classes may declare these parameters without final and still override the
 * methods.
 */
public interface ApiService {

    /**
     * Unlike the request methods, this returns its AppPreferences result directly rather than
     * through a Callback2.
     */
    AppPreferences getClient();

    RequestHandle loadProductCategories(final Callback2<ProductCategoriesResponse> callback);

    /**
     * loginByCode, loginByPassword, loginByToken, bindWeChat, resetPassword, register and
     * refreshLogin all deliver a LoginResponse, so one Callback2<LoginResponse> implementation can
     * serve every one of them. All six parameters here are Strings, so arguments swapped by
     * position still compile.
     */
    RequestHandle loginByCode(String mobile, String captcha, String clientType, String deviceNo, String version, final Callback2<LoginResponse> callback);

    RequestHandle loadAllRegions(final Callback2<AllRegionListResponse> callback);


    /**
     * Seven String parameters precede the callback; wxInfoJson is a single String, so the caller
     * supplies any structured data already encoded.
     */
    RequestHandle bindWeChat(String type, String mobile, String area, String captcha, String unionId, String appId,String wxInfoJson, final Callback2<LoginResponse> callback);

    /**
     * The only callback whose type argument is a List rather than a response or model class:
     * onSuccess receives List<RegionSectionItem> directly.
     */
    RequestHandle loadItemList(final Callback2<List<RegionSectionItem>> callback);

    RequestHandle checkAppVersion(String clientType, String version, final Callback2<VersionResponse> callback);

    /**
     * Returns void and takes no callback, so through this interface a caller learns of neither
     * completion nor failure and has no handle to keep.
     */
    void share(String platform, String domain, String url, String title, String desc, String imgUrl);

    RequestHandle sendSms(String mobile, String sendType, final Callback2<Status> callback);



    RequestHandle loadAllAuthCodeCenters(final Callback2<AuthCodeCenterListResponse> callback);

    RequestHandle loadOrderCount(final Callback2<OrderCountResponse> callback);

    /**
     * Paging arguments are named page/pageSize here, but page/size, page/rows and
     * pageIndex/pageSize elsewhere; being boxed Integers, null compiles, and the signature does
     * not fix whether the first page is 0 or 1.
     */
    RequestHandle loadCollections(Integer page, Integer pageSize, final Callback2<CollectionListResponse> callback);

    RequestHandle loadMobileAreaList(final Callback2<MobileAreaListResponse> callback);

    /**
     * isUsed is a boxed Integer rather than a boolean, so null compiles as a third value alongside
     * any numbers.
     */
    RequestHandle loadAuthCodeList(Integer page, Integer size, Integer isUsed, final Callback2<AuthCodeListResponse> callback);

    RequestHandle loadUserDetail(final Callback2<UserDetailResponse> callback);


    RequestHandle loadAuthCodeCenterList(String liveDistrict, final Callback2<AuthCodeCenterListResponse> callback);

    /**
     * goodsId and mallId are both Long, so swapping them compiles silently; the same holds for the
     * Long IDs of loadProductDetail, collectGoods and setDefaultAddress.
     */
    RequestHandle loadProductComments(Long goodsId, Long mallId, Integer pageIndex, Integer pageSize, final Callback2<ProductCommentsResponse> callback);

    RequestHandle loadDefaultAddress(final Callback2<DefaultAddressResponse> callback);

    RequestHandle loadAuthCode(String code, String serviceCenter, final Callback2<AuthCodeResponse> callback);

    RequestHandle loadOrderList(Integer page, Integer rows, final Callback2<OrderListResponse> callback);

    RequestHandle loadMainContentItem(Long centerId, final Callback2<MainContentItemResponse> callback);

    /**
     * Map-based methods such as this one, searchProducts, saveAddress, register and
     * calculateFreight fix no key set in the signature, so a misspelled key or a wrongly typed
     * value is not caught by the compiler.
     */
    RequestHandle requestAuthCode(Map<String, Object> params, final Callback2<AuthCodeResponse> callback);

    RequestHandle loadOperatingCenter(Integer regionId, final Callback2<OperatingCenterResponse> callback);

    RequestHandle resetPassword(String registerNo, String phone, String captcha, final Callback2<LoginResponse> callback);

    /**
     * For operations typed Callback2<Status>, the success payload is itself a Status, so a Status
     * can reach the caller through either onSuccess or onStatus; which outcome uses which method
     * is decided by the implementation.
     */
    RequestHandle cancelOrder(Long orderId, final Callback2<Status> callback);

    /**
     * goodNum is a primitive int and cannot be null, while the other numeric arguments are boxed
     * and may be passed as null.
     */
    RequestHandle updateAfterSaleAmount(Long afterSaleId, Long orderGoodsId, int goodNum, Long orderId, Double amount, final Callback2<Status> callback);

    RequestHandle loadAfterSaleForm(Long orderGoodsId,final Callback2<AfterSaleCreateFormResponse> callback);

    /**
     * Returns void although it takes a callback, so unlike most requests it gives the caller no
     * RequestHandle. Its three IDs are Strings, whereas loadProductDetail takes goodsId, stationId
     * and centerId as Long.
     */
    void createShareQrCode(final String goodsId, final String stationId, final String centerId, final Callback2<ShareQrCodeResponse> callback);

    /**
     * Also void with a callback; mallId is a String here but a Long in loadMallInfo, collectMall
     * and uncollectMall.
     */
    void loadShareQrCode(final String mallId, final Callback2<ShareQrCodeResponse> callback);

    RequestHandle loadShareInfo(Map<String, Object> params, final Callback2<ShareInfoResponse> callback);

    RequestHandle checkAuthCodeInvitation(String codeNo, final Callback2<AuthCodeInvitionCheckResponse> callback);

    RequestHandle loadDebutBanner(final Callback2<DebutBannerResponse> callback);

    RequestHandle loginByToken(String platform, final Callback2<LoginResponse> callback);

    RequestHandle setDefaultAddress(Long oldAddressId, Long newAddressId, final Callback2<Status> callback);

    RequestHandle loadMallCollections(Integer pageIndex, Integer pageSize, final Callback2<MallCollectionListResponse> callback);

    RequestHandle searchProducts(Map<String, Object> params, final Callback2<ProductListResponse> callback);

    RequestHandle loginByPassword(final String mobile, final String password, final String area, final Callback2<LoginResponse> callback);

    RequestHandle loadNavigationModule(Long centerId, final Callback2<NavigationModuleResponse> callback);

    RequestHandle saveAddress(Map<String, Object> params, final Callback2<SaveAddressResponse> callback);

    /**
     * Takes the three card values as Strings, unlike uploadImage, which takes a File and a group
     * name.
     */
    RequestHandle uploadIdCard(String idCardFront, String idCardBack, String bankCardFront, final Callback2<Status> callback);

    RequestHandle sendBackExpress(Long afterSaleId, String expressName, String expressNo, final Callback2<Status> callback);

    RequestHandle submitFeedback(final String content, final Callback2<Status> callback);

    RequestHandle submitProductComment(ProductCommentsParam param, final Callback2<Status> callback);

    /**
     * Handles one File per call, so several files mean several calls and several handles.
     */
    RequestHandle uploadImage(File file, String group, final Callback2<UploadImageResponse> callback);

    /**
     * userId is the only Long among the otherwise Integer paging and category arguments.
     */
    RequestHandle loadNews(Integer pageIndex, Integer pageSize, Integer categoryId, Long userId, final Callback2<NewsResponse> callback);

    /**
     * Argument order differs from updateAfterSaleAmount: here it is type, goodNum, orderGoodsId,
     * amount, orderId, remark, and there it is afterSaleId, orderGoodsId, goodNum, orderId,
     * amount. goodNum is boxed here, so null compiles.
     */
    RequestHandle createAfterSale(Integer afterSalesType, Integer goodNum, Long orderGoodsId, Double amount, Long orderId, String remark, final Callback2<AfterSaleRecordResponse> callback);

    RequestHandle collectGoods(Long goodsId, Long mallId, Long centerId, Long stationId, final Callback2<Status> callback);

    /**
     * IDs go goodsId, stationId, centerId here but goodsId, mallId, centerId, stationId in
     * collectGoods, so stationId and centerId trade places between the two calls.
     */
    RequestHandle loadProductDetail(Long goodsId, Long stationId, Long centerId, final Callback2<ProductDetailResponse> callback);

    RequestHandle loadMallInfo(Long mallId, Long centerId, final Callback2<MallInfoResponse> callback);

    RequestHandle loadMainBanners(Long centerId, final Callback2<MainBannerResponse> callback);

    RequestHandle updateRegion(String regionName, Long centerId, final Callback2<Status> callback);

    // Request without a result callback
    RequestHandle validateShare(String shareCode, String shareUrl);

    /**
     * Unlike loadOperatingCenter, which yields an OperatingCenterResponse, this passes an
     * OperatingCenter from the data model package straight to onSuccess.
     */
    RequestHandle queryOperatingCenter(Map<String, Object> params, final Callback2<OperatingCenter> callback);

    RequestHandle uncollectMall(Long centerId, Long mallId, final Callback2<Status> callback);

    /**
     * Takes its two Long arguments in the opposite order to uncollectMall: mallId, then centerId.
     */
    RequestHandle collectMall(Long mallId, Long centerId, final Callback2<Status> callback);

    RequestHandle validateRegisterPhone(String phone, String areaCode, final Callback2<RegisterValidatePhoneResponse> callback);

    RequestHandle register(Map<String, Object> params, final Callback2<LoginResponse> callback);

    RequestHandle refreshLogin(final Callback2<LoginResponse> callback);

    RequestHandle loadBoutiqueBanners(Long centerId, final Callback2<BoutiqueBannerResponse> callback);

    RequestHandle loadAfterSalesList(Integer pageIndex, Integer pageSize, final Callback2<AfterSalesListResponse> callback);

    /**
     * Removes by a parameter map, while collectGoods adds by four explicit Long IDs, so the two
     * calls are not symmetric in shape.
     */
    RequestHandle uncollectGoods(Map<String, Object> params, final Callback2<Status> callback);

    RequestHandle confirmReceipt(Long orderId, final Callback2<Status> callback);

    RequestHandle searchMalls(Map<String, Object> params, final Callback2<MallListResponse> callback);

    RequestHandle loadHotKeywords(final Callback2<HotKeyResponse> callback);

    RequestHandle loadOrderDetail(Long orderId, final Callback2<OrderDetailResponse> callback);

    /**
     * Shares ProductListResponse with searchProducts, so one result handler can serve both.
     */
    RequestHandle filterProducts(Map<String, Object> params, final Callback2<ProductListResponse> callback);

    RequestHandle deleteAddress(Long addressId, final Callback2<Status> callback);

    RequestHandle calculateFreight(Map<String, Object> params, final Callback2<FreightResponse> callback);

    RequestHandle loadAllAddresses(final Callback2<AllAddressResponse> callback);

    RequestHandle loadRefundInfo(Long afterSaleId, final Callback2<AfterSaleQueryRefundInfoResponse> callback);

    /**
     * Delivers the same OrderListResponse type as loadOrderList.
     */
    RequestHandle searchOrders(Map<String, Object> params, final Callback2<OrderListResponse> callback);

    RequestHandle loadAfterSaleDetail(Long afterSaleId, final Callback2<AfterSaleRecordResponse> callback);

    RequestHandle updateAddress(Map<String, Object> params, final Callback2<Status> callback);

    RequestHandle loadAfterSalesLog(Long afterSaleId, final Callback2<AfterSalesLogResponse> callback);

    RequestHandle loadBankList(final Callback2<BankListResponse> callback);

    RequestHandle cancelAfterSale(Long afterSaleId, final Callback2<Status> callback);

    RequestHandle loadNewsCategories(final Callback2<NewsCategoryResponse> callback);

    /**
     * A nested interface is implicitly static and public, so callbacks can be written without any
     * ApiService instance; T is the payload type fixed by each request method's signature.
     */
    interface Callback2<T> {
        /**
         * Receives the typed result; for Status-typed requests T is Status itself.
         */
        void onSuccess(T result);

        /**
         * Receives a Status whatever T is; this interface does not say whether onStatus replaces
         * or follows onSuccess, or how often either is called.
         */
        void onStatus(Status status);
    }

}
