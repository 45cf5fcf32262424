/*
 * Declares Retrofit calls used across the app: feedback submission, latest-version check, SMS
 * sending, single image upload, and two WeChat OAuth calls. The two WeChat methods carry absolute
 * URLs, which Retrofit uses as given instead of resolving them against the base URL.
 * getWeChatUserInfo needs the access token and openid that the WeChat access-token exchange
 * returns, so it runs after getWeChatAccessToken.
 */
package unnamed;

import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.global.UploadImageResponse;
import com.wellavik.yiqilai.data.source.remote.response.launch.VersionResponse;
import com.wellavik.yiqilai.data.source.remote.response.login.WXAccessTokenResponse;
import com.wellavik.yiqilai.data.source.remote.response.login.WXUserInfoResponse;

import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * uploadImage is multipart: each PartMap key becomes the name of one part and its RequestBody
 * becomes that part's content. The caller must therefore build the file and any extra fields as
 * RequestBody values itself.
 */
public interface CommonApi {
    /**
     * 提交评论
     * @return postComment
     */
    @FormUrlEncoded
    @POST("comments/addComments")
    Call<Status> postComment(@Field("content") String content);

    /**
     * 获取最新版本
     * @return getLatestVersion
     */
    @FormUrlEncoded
    @POST("sysInfo/lastestVersion")
    Call<VersionResponse> getLatestVersion(@Field("clientType")String clientType,@Field("version") String version);

    /**
     * 发送短信
     * @return sendSms
     */
    @GET("sms/sendSms")
    Call<Status> sendSms(@Query("mobile") String mobile, @Query("sendType") String sendType,@Query("clientType") String clientType);

    /**
     * 获取AccessToken
     * @param appId WeChat Id
     * @param secret WeChat 密钥
     * @param code WeChat 回调code
     */
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token")
    Call<WXAccessTokenResponse> getWeChatAccessToken(@Query("appid") String appId, @Query("secret") String secret
            , @Query("code") String code, @Query("grant_type") String grantType);


    /**
     * 上传图片
     * @param body 参数
     */
    @Multipart
    @POST("common/uploadSingleImg")
    Call<UploadImageResponse> uploadImage(@PartMap Map<String, RequestBody> body);

    /**
     * 获取微信用户信息
     * @param accessToken 令牌
     */
    @GET("https://api.weixin.qq.com/sns/userinfo?")
    Call<WXUserInfoResponse> getWeChatUserInfo(@Query("access_token") String accessToken,
                                               @Query("openid") String openId );
}
