/*
 * Declares Retrofit calls that list regions and look up the service center for a region. The
 * lookup works either by posting a regionId form field or by sending arbitrary query parameters to
 * myRegion.
 */
package unnamed;

import com.wellavik.yiqilai.data.source.remote.response.main.OperatingCenterResponse;
import com.wellavik.yiqilai.data.source.remote.response.main.RegionResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * getMyRegion's QueryMap turns each entry into a query parameter, and Retrofit rejects a null key
 * or value.
 */
public interface RegionApi {


    /**
     * 获取所有区域列表
     * @return regionList
     */
    @GET("region/RegionListByVlink")
    Call<RegionResponse> getRegionList();

    /**
     * 根据地址获取当前区域服务中心信息
     * @param regionId 地址Id
     * @return findServiceCenter
     */
    @FormUrlEncoded
    @POST("region/findServiceCenter")
    Call<OperatingCenterResponse> findServiceCenter(@Field("regionId") Integer regionId);

    /**
     * 获取我的区域服务中心信息
     * @param options 请求参数
     * @return getMyRegion
     */
    @GET("region/myRegion")
    Call<OperatingCenterResponse> getMyRegion(@QueryMap Map<String, Object> options);
}
