package unnamed;

import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.order.FreightResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.OrderCountResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.OrderDetailResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.OrderListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 订单接口
 */
public interface OrderApi {

    /**
     * 提交商品评价
     * @param comments ProductCommentsParam 的 JSON
     */
    @FormUrlEncoded
    @POST("order/addGoodsComments")
    Call<Status> submitProductComments(@Field("comments") String comments);

    /**
     * 确认收货
     */
    @FormUrlEncoded
    @POST("order/confirmReceipt")
    Call<Status> confirmReceipt(@Field("orderId") Long orderId);

    /**
     * 各状态订单数量
     */
    @GET("order/orderCount")
    Call<OrderCountResponse> getOrderCount();

    /**
     * 取消订单
     */
    @FormUrlEncoded
    @POST("order/cancelOrder")
    Call<Status> cancelOrder(@Field("orderId") Long orderId);

    /**
     * 运费
     * @param options FreightParam 的字段
     */
    @GET("order/freight")
    Call<FreightResponse> getFreight(@QueryMap Map<String, Object> options);

    /**
     * 订单详情
     */
    @GET("order/orderDetail")
    Call<OrderDetailResponse> getOrderDetail(@Query("orderId") Long orderId);

    /**
     * 按状态查询订单
     * @param options QueryOrderByStatusParam 的字段
     */
    @GET("order/myOrdersByStatus")
    Call<OrderListResponse> searchOrders(@QueryMap Map<String, Object> options);

    /**
     * 全部订单
     */
    @GET("order/myOrders")
    Call<OrderListResponse> getOrderList(@Query("page") Integer page, @Query("rows") Integer rows);
}
