package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建各接口的 Retrofit 实例。服务器地址取自 AppPreferences，每个请求带上登录用户的 token 请求头。
 * 几个 getter 的名字与返回的接口不同，按 RemoteApi 的调用保留。
 */
public class ApiClient {
    private static volatile ApiClient instance = null;

    private final Retrofit retrofit;

    private ApiClient(final AppPreferences preferences) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // 没有缓存，force_network 请求头不需要发出
                        Request.Builder builder = chain.request().newBuilder().removeHeader("force_network");
                        String token = preferences.getToken();
                        if (token != null) {
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        this.retrofit = new Retrofit.Builder()
                .baseUrl(preferences.getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    public static ApiClient getInstance(AppPreferences preferences) {
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(preferences);
                }
            }
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public CommonApi getCommonApi() {
        return retrofit.create(CommonApi.class);
    }

    /**
     * 首页接口（轮播图、启动页、内容模块）
     */
    public MainApi getAddressApi() {
        return retrofit.create(MainApi.class);
    }

    /**
     * 区域与服务中心接口
     */
    public RegionApi getCartApi() {
        return retrofit.create(RegionApi.class);
    }

    /**
     * 收货地址接口
     */
    public AddressApi getMessageApi() {
        return retrofit.create(AddressApi.class);
    }

    /**
     * 售后接口
     */
    public AfterSalesApi getWalletApi() {
        return retrofit.create(AfterSalesApi.class);
    }

    public UserApi getUserApi() {
        return retrofit.create(UserApi.class);
    }

    public ShareApi getShareApi() {
        return retrofit.create(ShareApi.class);
    }

    public ProductApi getProductApi() {
        return retrofit.create(ProductApi.class);
    }

    public OrderApi getOrderApi() {
        return retrofit.create(OrderApi.class);
    }

    public MallApi getMallApi() {
        return retrofit.create(MallApi.class);
    }

    public AuthApi getAuthApi() {
        return retrofit.create(AuthApi.class);
    }

    public NewsApi getNewsApi() {
        return retrofit.create(NewsApi.class);
    }
}
