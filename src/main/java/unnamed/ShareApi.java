package unnamed;

import com.wellavik.yiqilai.data.source.remote.response.share.ShareInfoResponse;
import com.wellavik.yiqilai.data.source.remote.response.share.ShareQrCodeResponse;
import com.wellavik.yiqilai.data.source.remote.response.share.ShareValidataResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 分享接口
 */
public interface ShareApi {

    /**
     * 获取分享内容
     * @param options DataShareTransfer 的字段
     */
    @GET("share/shareInfo")
    Call<ShareInfoResponse> getShareInfo(@QueryMap Map<String, Object> options);

    /**
     * 验证扫描的分享
     */
    @GET("share/validateShare")
    Call<ShareValidataResponse> validateShare(@Query("shareCode") String shareCode, @Query("shareUrl") String shareUrl);

    /**
     * 获取商品分享二维码
     */
    @GET("share/goodsQrcode")
    Call<ShareQrCodeResponse> getShareQrCodeByParams(@Query("goodsId") String goodsId, @Query("stationId") String stationId, @Query("centerId") String centerId);

    /**
     * 获取店铺分享二维码，没有店铺Id时为自己的二维码
     */
    @GET("share/qrcode")
    Call<ShareQrCodeResponse> getShareQrCode(@Query("mallId") String mallId);
}
