package unnamed;

import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.product.CollectionListResponse;
import com.wellavik.yiqilai.data.source.remote.response.product.HotKeyResponse;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductCategoriesResponse;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductCommentsResponse;
import com.wellavik.yiqilai.data.source.remote.response.product.ProductDetailResponse;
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
 * 商品接口，含商品收藏
 */
public interface ProductApi {

    /**
     * 商品列表
     * @param options ProductListParam 的字段
     */
    @GET("goods/goodsList")
    Call<ProductListResponse> getProductList(@QueryMap Map<String, Object> options);

    /**
     * 商品分类
     */
    @GET("goods/categoryList")
    Call<ProductCategoriesResponse> getProductCategories();

    /**
     * 商品详情
     */
    @GET("goods/goodsDetail")
    Call<ProductDetailResponse> getProductDetail(@Query("goodsId") Long goodsId, @Query("stationId") Long stationId, @Query("centerId") Long centerId);

    /**
     * 热门搜索词
     */
    @GET("goods/hotKeyWords")
    Call<HotKeyResponse> getHotKeys(@Query("centerId") Long centerId);

    /**
     * 取消商品收藏
     * @param options DelCollectParam 的字段
     */
    @GET("collection/delGoods")
    Call<Status> uncollectGoods(@QueryMap Map<String, Object> options);

    /**
     * 商品评价
     */
    @GET("goods/goodsComments")
    Call<ProductCommentsResponse> getProductComments(@Query("goodsId") Long goodsId, @Query("mallId") Long mallId,
                                                     @Query("pageNow") Integer pageNow, @Query("pageSize") Integer pageSize);

    /**
     * 收藏商品
     */
    @FormUrlEncoded
    @POST("collection/addGoods")
    Call<Status> collectGoods(@Field("goodsId") Long goodsId, @Field("mallId") Long mallId, @Field("centerId") Long centerId, @Field("stationId") Long stationId);

    /**
     * 我收藏的商品
     */
    @GET("collection/myGoods")
    Call<CollectionListResponse> getCollectionList(@Query("pageNow") Integer pageNow, @Query("pageSize") Integer pageSize);
}
