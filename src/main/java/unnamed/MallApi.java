package unnamed;

import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.mall.MallCollectionListResponse;
import com.wellavik.yiqilai.data.source.remote.response.mall.MallInfoResponse;
import com.wellavik.yiqilai.data.source.remote.response.mall.MallListResponse;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 店铺接口，含店铺收藏
 */
public interface MallApi {

    /**
     * 我收藏的店铺
     */
    @GET("collection/myMalls")
    Call<MallCollectionListResponse> getMallCollectionList(@Query("pageNow") Integer pageNow, @Query("pageSize") Integer pageSize);

    /**
     * 店铺列表
     * @param options MallListParam 的字段
     */
    @GET("mall/mallList")
    Call<MallListResponse> getMallList(@QueryMap Map<String, Object> options);

    /**
     * 店铺信息
     */
    @GET("mall/mallInfo")
    Call<MallInfoResponse> getMallInfo(@Query("mallId") Long mallId, @Query("centerId") Long centerId);

    /**
     * 店铺商品
     * @param options ProductListParam 的字段
     */
    @GET("mall/mallGoodsList")
    Call<ProductListResponse> searchProducts(@QueryMap Map<String, Object> options);

    /**
     * 收藏店铺
     */
    @FormUrlEncoded
    @POST("collection/addMall")
    Call<Status> collectMall(@Field("mallId") Long mallId, @Field("centerId") Long centerId);

    /**
     * 取消店铺收藏
     */
    @FormUrlEncoded
    @POST("collection/delMall")
    Call<Status> uncollectMall(@Field("centerId") Long centerId, @Field("mallId") Long mallId);
}
