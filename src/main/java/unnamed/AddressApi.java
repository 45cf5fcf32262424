/*
 * Declares Retrofit calls for the user's shipping addresses (list, default, save, update, delete,
 * set default) plus a full region list. Each method returns an unstarted Call whose body is
 * converted to the named response type. Paths are relative to the creating Retrofit's base URL.
 * Save and update pass a QueryMap, so each entry becomes a query parameter, and Retrofit rejects a
 * null key or value.
 */
package unnamed;

import com.wellavik.yiqilai.data.source.remote.response.Status;
import com.wellavik.yiqilai.data.source.remote.response.address.AllRegionListResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.AllAddressResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.DefaultAddressResponse;
import com.wellavik.yiqilai.data.source.remote.response.order.SaveAddressResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * 商品收货地址接口
 */
public interface AddressApi {
    /**
     * 获取我的收货地址
     */
    @GET("address/myAddress")
    Call<AllAddressResponse> getMyAddresses();

    /**
     * 根据收货id删除收货信息
     * @param id 删除地址的Id
     * @return status 状态
     */
    @DELETE("address/deleteAddress")
    Call<Status> deleteAddress(@Query("addressId") Long id);


    /**
     * 设置默认地址
     * @return status 状态
     */
    @GET("address/setDefault")
    @Headers("force_network: yes")
    Call<Status> setDefaultAddress(@Query("oldAddressId") Long oldAddressId,@Query("newAddressId") Long newAddressId);


    /**
     * 更新地址信息
     * @return status 状态
     */
    @GET("address/updateAddress")
    Call<Status> updateAddress(@QueryMap Map<String, Object> options);

    /**
     * 获取默认地址
     */
    @GET("address/getDefaultAddress")
    Call<DefaultAddressResponse> getDefaultAddress();


    /**
     * 保存地址
     */
    @GET("address/saveAddress")
    Call<SaveAddressResponse> saveAddress(@QueryMap Map<String, Object> options);

    /**
     * Unlike the rest, this path lies under region/ rather than address/, and it takes no
     * parameters.
     */
    @GET("region/allRegionList")
    Call<AllRegionListResponse> getAllRegions();

}
