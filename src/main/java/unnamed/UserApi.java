package unnamed;

import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.login.LoginResponse;
import com.wellavik.yiqilai.data.source.remote.response.register.RegisterValidatePhoneResponse;
import com.wellavik.yiqilai.data.source.remote.response.user.MobileAreaListResponse;
import com.wellavik.yiqilai.data.source.remote.response.user.UserDetailResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 用户接口：登录、注册、用户信息
 */
public interface UserApi {

    /**
     * 手机号密码登录
     * @param password 密码的MD5
     * @param area 手机号码区号
     */
    @FormUrlEncoded
    @POST("user/login")
    Call<LoginResponse> loginByPassword(@Field("mobile") String mobile, @Field("password") String password, @Field("area") String area);

    /**
     * 重置密码并登录
     */
    @FormUrlEncoded
    @POST("user/resetPassword")
    Call<LoginResponse> resetPassword(@Field("mobile") String mobile, @Field("password") String password, @Field("captcha") String captcha);

    /**
     * 获取当前用户详情
     */
    @GET("user/userDetail")
    Call<UserDetailResponse> getUserDetail();

    /**
     * 检查手机号是否可以注册
     */
    @GET("user/checkMobile")
    Call<RegisterValidatePhoneResponse> validateRegisterPhone(@Query("mobile") String mobile, @Query("area") String area);

    /**
     * 微信账号绑定手机号
     * @param type 第三方平台编号
     */
    @FormUrlEncoded
    @POST("user/bindWechat")
    Call<LoginResponse> bindWeChat(@Field("type") String type, @Field("mobile") String mobile, @Field("captcha") String captcha,
                                     @Field("unionId") String unionId, @Field("appId") String appId,
                                     @Field("wxInfoJson") String wxInfoJson, @Field("area") String area);

    /**
     * 更新所在地区及服务中心
     */
    @FormUrlEncoded
    @POST("user/updateRegion")
    Call<Status> updateRegion(@Field("regionName") String regionName, @Field("centerId") Long centerId);

    /**
     * 获取手机号码区号列表
     */
    @GET("user/countryRegionList")
    Call<MobileAreaListResponse> getMobileAreas();

    /**
     * 注册
     * @param options RegisterParam 的字段
     */
    @FormUrlEncoded
    @POST("user/register")
    Call<LoginResponse> register(@FieldMap Map<String, Object> options);

    /**
     * 按请求头中的 token 刷新登录
     */
    @GET("user/refreshLogin")
    Call<LoginResponse> refreshLogin();

    /**
     * 短信验证码登录
     */
    @FormUrlEncoded
    @POST("user/loginByCode")
    Call<LoginResponse> loginByCode(@Field("mobile") String mobile, @Field("captcha") String captcha, @Field("clientType") String clientType,
                                    @Field("deviceNo") String deviceNo, @Field("version") String version);

    /**
     * 第三方账号登录
     * @param type 第三方平台名称
     */
    @FormUrlEncoded
    @POST("user/loginByUnionId")
    Call<LoginResponse> loginWithWeChatUnionId(@Field("type") String type, @Field("unionId") String unionId);
}
