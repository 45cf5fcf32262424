package unnamed;

import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeCenterListResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeInvitionCheckResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeListResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.AuthCodeResponse;
import com.wellavik.yiqilai.data.source.remote.response.vAuth.BankListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 身份认证与邀请码接口
 */
public interface AuthApi {

    /**
     * 提交认证申请
     * @param options AuthToVkeParam 的字段
     */
    @FormUrlEncoded
    @POST("vAuth/apply")
    Call<AuthCodeResponse> getAuthCodeByParams(@FieldMap Map<String, Object> options);

    /**
     * 使用认证码
     * @param servicecenter 服务中心，可为空字符串
     */
    @FormUrlEncoded
    @POST("vAuth/useCode")
    Call<AuthCodeResponse> getAuthCode(@Field("stringcode") String stringcode, @Field("servicecenter") String servicecenter);

    /**
     * 全部服务中心
     */
    @GET("vAuth/centerListAll")
    Call<AuthCodeCenterListResponse> getAuthCodeCenterListAll();

    /**
     * 所在地区的服务中心
     * @param livedistrict "省 市 县"
     */
    @GET("vAuth/centerList")
    Call<AuthCodeCenterListResponse> getAuthCodeCenterList(@Query("livedistrict") String livedistrict);

    /**
     * 检查是否为邀请码
     */
    @GET("vAuth/checkInvitation")
    Call<AuthCodeInvitionCheckResponse> checkInvitation(@Query("stringcode") String stringcode);

    /**
     * 银行列表
     */
    @GET("vAuth/bankList")
    Call<BankListResponse> getBankList();

    /**
     * 我的邀请码
     * @param isUsed 0 未使用，1 已使用
     */
    @GET("vAuth/invitationList")
    Call<AuthCodeListResponse> getAuthCodeList(@Query("pageNow") Integer pageNow, @Query("pageSize") Integer pageSize, @Query("isUsed") Integer isUsed);

    /**
     * 提交身份证及银行卡照片地址
     */
    @FormUrlEncoded
    @POST("vAuth/uploadIdCard")
    Call<Status> uploadIdCard(@Field("idCardFront") String idCardFront, @Field("idCardBack") String idCardBack, @Field("bankCardFront") String bankCardFront);
}
