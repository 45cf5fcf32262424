package unnamed;

import com.wellavik.yiqilai.data.source.remote.response.news.NewsCategoryResponse;
import com.wellavik.yiqilai.data.source.remote.response.news.NewsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * 资讯接口
 */
public interface NewsApi {

    /**
     * 资讯分类
     */
    @GET("news/newsCategoryList")
    Call<NewsCategoryResponse> getNewsCategories();

    /**
     * 资讯列表
     */
    @GET("news/newsList")
    Call<NewsResponse> getNewsList(@Query("pageNow") Integer pageNow, @Query("pageSize") Integer pageSize,
                                   @Query("newsCategoryId") Integer newsCategoryId, @Query("userId") Long userId);
}
