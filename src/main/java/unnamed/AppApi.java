package unnamed;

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
import java.util.Map;

import unnamed.ApiService.Callback2;

public interface AppApi {

    /**
     * 获取服务中心
     * @param centerId 国家Id或者是服务中心Id
     * @param callback 回调
     * @return
     */
    RequestHandle getServiceCenter(Integer centerId, Callback2<OperatingCenterResponse> callback);

    /**
     * 获取首页Banner轮播
     * @param centerId 服务中心Id
     * @param callback 回调
     * @return
     */
    RequestHandle getMainBanners(Long centerId, Callback2<MainBannerResponse> callback);

    /**
     * 获取镜宠极首页Banner轮播
     * @param callback 回调
     * @return
     */
    RequestHandle getDebutBanners(Callback2<DebutBannerResponse> callback);


    /**
     * 获取优选中心Banner轮播
     * @param centerId 服务中心Id
     * @param callback 回调
     * @return
     */
    RequestHandle getBoutiqueBanners(Long centerId, Callback2<BoutiqueBannerResponse> callback);

    /**
     * 获取底部栏目
     * @param centerId 服务中心Id
     * @param callback 回调
     * @return
     */
    RequestHandle getNavigationModules(Long centerId, Callback2<NavigationModuleResponse> callback);

    /**
     * 获取首页内容列表
     * @param centerId 服务中心Id
     * @param callback 回调
     * @return
     */
    RequestHandle getContentItems(Long centerId, Callback2<MainContentItemResponse> callback);



    /**
     * 获取商品List
     * @param options 请求参数
     * @param callback 回调
     * @return
     */
    RequestHandle getProductList(Map<String, Object> options, Callback2<ProductListResponse> callback);

    /**
     * 搜索商品List
     * @param options 请求参数
     * @param callback 回调
     * @return
     */
    RequestHandle searchProducts(Map<String, Object> options, Callback2<ProductListResponse> callback);




    /**
     * 检查版本
     * @param clientType 客户端类型
     * @param version 版本号
     * @param callback
     * @return
     */
    RequestHandle checkVersion(String clientType, String version, Callback2<VersionResponse> callback);


    /**
     * 获取商品详情
     * @param productId 商品Id
     * @param skuId 商品规格Id
     * @param centerId 服务中心Id
     * @param callback 回调
     * @return
     */
    RequestHandle getProductDetail(Long productId, Long skuId, Long centerId, Callback2<ProductDetailResponse> callback);



    /**
     * 获取全部商城List
     * @param options 请求参数
     * @param callback 回调
     * @return
     */
    RequestHandle getMallList(Map<String, Object> options, Callback2<MallListResponse> callback);

    /**
     * 获取商城信息
     * @param mallId 商城id
     * @param regionId 区域id
     * @param callback 回调
     * @return
     */
    RequestHandle getMallInfo(Long mallId, Long regionId, Callback2<MallInfoResponse> callback);


    /**
     * 收藏店铺
     * @param mallId 店铺id
     * @param centerId 服务中心id
     * @param callback
     * @return
     */
    RequestHandle collectMall(Long mallId, Long centerId, Callback2<Status> callback);

    /**
     * 验证远程登录
     * @param callback 回调
     * @return
     */
    RequestHandle loginByToken(String platform, Callback2<LoginResponse> callback);

    /**
     * 通过验证码登录
     * @param phone 手机
     * @param code 验证码
     * @param clientType 客户端类型
     * @param deviceNo 设备号
     * @param version 版本号
     * @param callback 回调
     * @return
     */
    RequestHandle loginByCode(String phone, String code, String clientType, String deviceNo, String version, Callback2<LoginResponse> callback);

    /**
     * 通过密码登录
     * @param phone 手机号
     * @param password 密码
     * @param clientType 客户端类型
     * @param callback 回调
     * @return
     */
    RequestHandle loginByPassword(String phone, String password, String clientType, Callback2<LoginResponse> callback);

    /**
     * 注册
     * @param options 请求参数
     * @param callback 回调
     * @return
     */
    RequestHandle register(Map<String, Object> options, Callback2<LoginResponse> callback);

    /**
     * 重置密码并登录
     * @param phone 手机号码
     * @param code 验证码
     * @param token token
     * @param callback 回调
     * @return
     */
    RequestHandle resetPassword(String phone, String code, String token, Callback2<LoginResponse> callback);

    /**
     * 验证注册手机号
     * @param phone 手机号码
     * @param code 验证码
     * @param callback 回调
     * @return
     */
    RequestHandle validateRegisterPhone(String phone, String code, Callback2<RegisterValidatePhoneResponse> callback);

    /**
     * 获取区域列表
     * @param callback 回调
     * @return
     */
    RequestHandle getRegions( Callback2<RegionResponse> callback);

    /**
     * 获取订单列表
     * @param pageNow 页标
     * @param pageSize 分页大小
     * @param callback 回调
     * @return
     */
    RequestHandle getOrderList( Integer pageNow, Integer pageSize, Callback2<OrderListResponse> callback);


    /**
     * 取消店铺收藏
     * @param centerId 服务中心Id
     * @param mallId 店铺Id
     * @param callback 回调
     * @return
     */
    RequestHandle uncollectMall(Long centerId, Long mallId, Callback2<Status> callback);

    /**
     * 微信账号绑定手机号
     * @param phone 手机号码
     * @param code 验证码
     * @param password 密码
     * @param nickname 昵称
     * @param centerId 服务中心Id
     * @param clientType 客户端类型
     * @param mobileId 手机识别号
     * @param callback 回调
     * @return
     */
    RequestHandle bindWeChat(String phone, String code, String password, String nickname, String centerId, String clientType, String mobileId, Callback2<LoginResponse> callback);

    /**
     * 获取分享的信息
     * @param options 请求参数
     * @param callback 回调
     * @return
     */
    RequestHandle getShareInfo(Map<String, Object> options, Callback2<ShareInfoResponse> callback);

    /**
     * 获取分享的二维码
     * @param sharecode 分享编号
     * @param sharetype 分享类型
     * @param shareurl 分享链接
     * @param callback 回调
     * @return
     */
    RequestHandle getShareQrCodeByParams(String sharecode, String sharetype, String shareurl, Callback2<ShareQrCodeResponse> callback);

    /**
     * 获取分享的二维码
     * @param sharecode 分享编号
     * @param callback 回调
     * @return
     */
    RequestHandle getShareQrCode(String sharecode, Callback2<ShareQrCodeResponse> callback);

    /**
     * 绑定商城给用户
     * @param sharecode 分享编号
     * @param shareurl 分享链接
     * @param callback 回调
     * @return
     */
    RequestHandle validateShare(String sharecode, String shareurl, Callback2<ShareValidataResponse> callback);

    /**
     * 获取我的授权码列表
     * @param status 授权码状态
     * @param callback 回调
     * @return
     */
    RequestHandle getAuthCodeCenterList(String status, Callback2<AuthCodeCenterListResponse> callback);

    /**
     * 获取所有服务中心Id
     * @param callback 回调
     * @return
     */
    RequestHandle getAuthCodeCenterListAll(Callback2<AuthCodeCenterListResponse> callback);

    /**
     * 获取注册验证码
     * @param key 客户端提交的唯一识别Id
     * @param centerId 服务中心Id
     * @param callback 回调
     * @return
     */
    RequestHandle getAuthCode(String key, String centerId, Callback2<AuthCodeResponse> callback);


    /**
     * 提交售后快递邮寄信息
     * @param afterSalesId 售后服务Id
     * @param expressName 快递公司
     * @param expressNo 快递单号
     * @param callback 回调
     * @return
     */
    RequestHandle sendBackExpress(Long afterSalesId, String expressName, String expressNo, Callback2<Status> callback);

    /**
     * 更新所在地区及服务中心
     * @param regionName 地区名称
     * @param centerId 服务中心Id
     * @param callback 回调
     * @return
     */
    RequestHandle updateRegion(String regionName, Long centerId, Callback2<Status> callback);

    /**
     * 提交意见反馈
     * @param content 意见反馈内容
     * @param callback 回调
     * @return
     */
    RequestHandle postComment(String content, Callback2<Status> callback);

    /**
     * 查询邀请码
     * @param key
     * @param callback 回调
     * @return
     */
    RequestHandle checkInvitation(String key, Callback2<AuthCodeInvitionCheckResponse> callback);

    /**
     * 获取会员信息
     * @param callback 回调
     * @return
     */
    RequestHandle getUserDetail( Callback2<UserDetailResponse> callback);

    /**
     * 获取收藏商品List
     * @param pageSize 分页大小
     * @param pageNow 页标
     * @param callback 回调
     * @return
     */
    RequestHandle getCollectionList(Integer pageSize, Integer pageNow,  Callback2<CollectionListResponse> callback);


    /**
     * 获取热门关键字
     * @param callback 回调
     * @return
     */
    RequestHandle getHotKeys(Long centerId, Callback2<HotKeyResponse> callback);

    /**
     * 确认收货
     * @param orderId 订单Id
     * @param callback 回调
     * @return
     */
    RequestHandle confirmReceipt( Long orderId,Callback2<Status> callback);

    /**
     * 提交身份证及银行卡照片地址
     * @param idCardFront
     * @param idCardBack
     * @param bankCardFront
     * @param callback 回调
     * @return
     */
    RequestHandle uploadIdCard(String idCardFront, String idCardBack, String bankCardFront, Callback2<Status> callback);

    /**
     * 按请求头中的 token 刷新登录
     * @param callback 回调
     * @return
     */
    RequestHandle refreshLogin(Callback2<LoginResponse> callback);

    /**
     * 取消商品收藏
     * @param options 请求参数
     * @param callback 回调
     * @return
     */
    RequestHandle uncollectGoods(Map<String, Object> options, Callback2<Status> callback);

    /**
     * 更新地址
     * @param options 请求参数
     * @param callback 回调
     * @return
     */
    RequestHandle updateAddress(Map<String, Object> options, Callback2<Status> callback);

    /**
     * 获取收藏所有的商城List
     * @param pageSize 分页大小
     * @param pageNow 页标
     * @param callback 回调
     * @return
     */
    RequestHandle getMallCollectionList(Integer pageSize, Integer pageNow,  Callback2<MallCollectionListResponse> callback);


    /**
     * 获取售后列表
     * @param pageNow 页标
     * @param pageSize 分页大小
     * @param callback 回调
     * @return
     */
    RequestHandle getAfterSalesList( Integer pageNow, Integer pageSize, Callback2<AfterSalesListResponse> callback);


    /**
     * 获取售后记录
     * @param id 售后服务Id
     * @param callback 回调
     * @return
     */
    RequestHandle getAfterSaleRecord( Long id, Callback2<AfterSaleRecordResponse> callback);

    /**
     * 获取售后创建表单详细信息
     * @param orderGoodsId 订单商品详情Id
     * @param callback 回调
     * @return
     */
    RequestHandle getAfterSaleCreateForm( Long orderGoodsId, Callback2<AfterSaleCreateFormResponse> callback);

    /**
     * 创建售后
     * @param afterSalesType 售后类型
     * @param goodNum  商品数量
     * @param id 订单商品详情Id
     * @param amount 金额
     * @param orderId 订单Id
     * @param remark 备注信息
     * @param callback 回调
     * @return
     */
    RequestHandle createAfterSale( Integer afterSalesType, Integer goodNum, Long id, Double amount, Long orderId,String remark, Callback2<AfterSaleRecordResponse> callback);

    /**
     * 设置默认地址
     * @param oldAddressId 原默认地址Id
     * @param newAddressId 新默认地址Id
     * @param callback 回调
     * @return
     */
    RequestHandle setDefaultAddress( Long oldAddressId, Long newAddressId,Callback2<Status> callback);

    /**
     * 取消售后服务
     * @param afterSalesId 售后服务Id
     * @param callback 回调
     * @return
     */
    RequestHandle cancelAfterSale( Long afterSalesId,Callback2<Status> callback);

    /**
     * 更新售后服务
     * @param id 售后服务Id
     * @param amount 更新金额
     * @param id2 订单商品详情Id
     * @param goodNum  商品数量
     * @param orderId 订单Id
     * @param callback 回调
     * @return
     */
    RequestHandle updateAfterSaleAmount(  Long id, Long orderId, int goodNum, Long id2,Double amount, Callback2<Status> callback);

    /**
     * 获取售后日志
     * @param id 售后服务Id
     * @param callback 回调
     * @return
     */
    RequestHandle getAfterSalesLog( Long id, Callback2<AfterSalesLogResponse> callback);

    /**
     * 获取售后退款信息
     * @param id 售后服务Id
     * @param callback 回调
     * @return
     */
    RequestHandle getRefundInfo( Long id,Callback2<AfterSaleQueryRefundInfoResponse> callback);

    /**
     * 上传图片
     * @param file 文件
     * @param fileName 文件名称
     * @param callback
     * @return
     */
    RequestHandle uploadImage( File file, String fileName,Callback2<UploadImageResponse> callback);


    /**
     * 获取订单数量
     * @param callback
     * @return
     */
    RequestHandle getOrderCount(Callback2<OrderCountResponse> callback);

    /**
     * 获取订单具体信息
     * @param id 订单Id
     * @param callback
     * @return
     */
    RequestHandle getOrderDetail(Long id,Callback2<OrderDetailResponse> callback);

    /**
     * 搜索订单
     * @param options 请求参数
     * @param callback
     * @return
     */
    RequestHandle searchOrders(Map<String, Object> options, Callback2<OrderListResponse> callback);

    /**
     * 获取运费
     * @param options 请求参数
     * @param callback
     * @return
     */
    RequestHandle getFreight(Map<String, Object> options, Callback2<FreightResponse> callback);

    /**
     * 删除地址
     * @param addressId 地址Id
     * @param callback 回调
     * @return
     */
    RequestHandle deleteAddress(Long addressId, Callback2<Status> callback);

    /**
     * 获取服务中心
     * @param req 请求参数
     * @param callback  回调
     * @return
     */
    RequestHandle getServiceCenterByParams(Map<String, Object> req, Callback2<OperatingCenterResponse> callback);

    /**
     * 获取新闻分类
     * @param callback  回调
     * @return
     */
    RequestHandle getNewsCategories( Callback2<NewsCategoryResponse> callback);


    /**
     * 获取分类列表
     * @param callback  回调
     * @return
     */
    RequestHandle getProductCategories( Callback2<ProductCategoriesResponse> callback);

    /**
     * 获取新闻列表
     * @param pageNo  页标
     * @param pageSize  分页大小
     * @param type  类型
     * @param categoryId  分类Id
     * @param callback  回调
     * @return
     */
    RequestHandle getNewsList(Integer pageNo, Integer pageSize, Integer type, Long categoryId, Callback2<NewsResponse> callback);


    /**
     * @param goodsId  商品Id
     * @param callback  回调
     * @return
     */
    RequestHandle collectGoods(Long goodsId, Long mallId, Long centerId, Long stationId, Callback2<Status> callback);

    /**
     * @param callback  回调
     * @return
     */
    RequestHandle sendSms(String mobile, String sendType, Callback2<Status> callback);

    /**
     * 取消订单
     * @param orderId  订单Id
     * @param callback  回调
     * @return
     */
    RequestHandle cancelOrder(Long orderId, Callback2<Status> callback);

    /**
     * 获取所有的地址
     * @param callback 回调
     * @return
     */
    RequestHandle getAllAddresses(Callback2<AllAddressResponse> callback);


    /**
     * 获取所有的区域
     * @param callback 回调
     * @return
     */
    RequestHandle getAllRegionList(Callback2<AllRegionListResponse> callback);


    /**
     * 提交评论
     * @param params 请求参数
     * @param callback 回调
     * @return
     */
    RequestHandle submitProductComments(ProductCommentsParam params, Callback2<Status> callback);

    /**
     * 获取默认地址
     * @param callback 回调
     * @return
     */
    RequestHandle getDefaultAddress(Callback2<DefaultAddressResponse> callback);


    /**
     * 获取产品评论列表
     * @param productId 产品Id
     * @param callback 回调
     * @return
     */
    RequestHandle getProductComments(Long productId, Long skuId, Integer pageNow, Integer pageSize, Callback2<ProductCommentsResponse> callback);


    /**
     * Takes no request arguments; the result arrives as a BankListResponse.
     */
    RequestHandle getBankList(Callback2<BankListResponse> callback);

    /**
     * Map-based form of getAuthCode; here the keys are unchecked, whereas getAuthCode takes fixed
     * key and centerId strings.
     */
    RequestHandle getAuthCodeByParams(Map<String, Object> req, Callback2<AuthCodeResponse> callback);

    /**
     * Takes no request arguments; the result arrives as a MobileAreaListResponse.
     */
    RequestHandle getMobileAreas(Callback2<MobileAreaListResponse> callback);

    /**
     * ps is declared before pn. In AfterSalesApi.listAfterSales the same names are bound to
     * pageSize and pageNow, in the opposite order.
     */
    RequestHandle getAuthCodeList(Integer ps, Integer pn, Integer activated, Callback2<AuthCodeListResponse> callback);

    /**
     * 保存地址
     * @param options 请求参数
     * @param callback 回调
     * @return
     */
    RequestHandle saveAddress(Map<String, Object> options, Callback2<SaveAddressResponse> callback);

    /**
     * Unlike every other method here, share returns void and takes no callback, so the caller
     * gets neither a RequestHandle nor any success or failure signal. All six arguments are
     * Strings, so only their position ties each value to its meaning.
     */
    void share(String platform, String domain, String url, String title, String desc, String imgUrl);

}
