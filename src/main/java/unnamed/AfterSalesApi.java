/*
 * Declares Retrofit calls for the after-sales flow: paged listing, a creation form looked up by
 * order item, creation, detail, log, amount update, return-shipment details, refund info and
 * cancellation. Each method yields an unstarted Call. The form-encoded POSTs send their @Field
 * values in the request body, while the GETs append their @Query values to the URL.
 */
package unnamed;

import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSaleCreateFormResponse;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSaleQueryRefundInfoResponse;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSaleRecordResponse;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSalesListResponse;
import com.wellavik.yiqilai.data.source.remote.response.afterSale.AfterSalesLogResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AfterSalesApi {
    /**
     * 获取售后列表
     */
    @GET("aftersales/myAfterSales")
    Call<AfterSalesListResponse> listAfterSales(@Query("pageNow") Integer pn, @Query("pageSize") Integer ps);

    /**
     * 创建售后
     */
    @FormUrlEncoded
    @POST("aftersales/createAfterSales")
    Call<AfterSaleRecordResponse> createAfterSales(
            @Field("afterSalesType") Integer afterSalesType,
            @Field("goodNum") Integer goodNum,
            @Field("orderGoodsId") Long orderGoodsId,
            @Field("amount") Double amount,
            @Field("orderId") Long orderId,
            @Field("remark") String remark
    );

    /**
     * 获取售后日志
     */
    @GET("aftersales/getAfterSalesLog")
    Call<AfterSalesLogResponse> getAfterSalesLog(@Query("afterSalesId") Long afterSalesId);

    /**
     * 更新售后金额
     * @return status 状态
     */
    @GET("aftersales/updateAmount")
    Call<Status> updateAfterSalesAmount(@Query("afterSalesId") Long afterSalesId,
            @Query("orderGoodsId") Long orderGoodsId,
            @Query("goodNum") int goodNum,
            @Query("orderId") Long orderId,
            @Query("amount") Double amount
    );

    /**
     * 提交售后快递邮寄信息
     * @return status 状态
     */
    @FormUrlEncoded
    @POST("aftersales/userSendBack")
    Call<Status> sendBackExpress(@Field("afterSalesId") Long afterSalesId,@Field("expressName")String expressName,@Field("expressNo")String expressNo);

    /**
     * 取消售后信息
     * @return status 状态
     */
    @GET("aftersales/cancel")
    Call<Status> cancelAfterSales(@Query("afterSalesId") Long afterSalesId);


    /**
     * 获取售后详情
     */
    @GET("aftersales/getAfterSalesById")
    Call<AfterSaleRecordResponse> getAfterSalesById(@Query("afterSalesId") Long afterSalesId);

    /**
     * 获取售后创建表单的数据
     */
    @GET("aftersales/create")
    Call<AfterSaleCreateFormResponse> getAfterSalesCreateForm(@Query("orderGoodsId") Long orderGoodsId);

    /**
     * 获取退款信息
     */
    @FormUrlEncoded
    @POST("aftersales/modifyAmount")
    Call<AfterSaleQueryRefundInfoResponse> getRefundInfo(@Field("afterSalesId") Long afterSalesId);


}
