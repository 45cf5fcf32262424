/*
 * Builds one Retrofit instance on first use and hands out typed service proxies from it.
 * getInstance makes the single ApiClient. getRetrofit then builds an OkHttp client whose
 * interceptor reads the current token from AppPreferences on every request, so signing in or out
 * takes effect without a rebuild. Every getXxxApi goes through getRetrofit, so all services share
 * one base URL, one HTTP client and one main-thread callback executor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建各接口的 Retrofit 实例。服务器地址取自 AppPreferences，每个请求带上登录用户的 token 请求头。
 */
public class ApiClient {
    /**
     * volatile, so the unlocked first read in getInstance never sees a half-built object.
     */
    private static volatile ApiClient instance = null;

    private final AppPreferences preferences;
    private Retrofit retrofit;

    private ApiClient(AppPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * 在第一次请求时创建，服务器地址取那时的设置。回调在主线程执行。
     */
    public synchronized Retrofit getRetrofit() {
        // The method's synchronized lock makes this check and the build one step, so two
        // concurrent first callers share one Retrofit.
        if (retrofit != null) {
            return retrofit;
        }
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        // 没有缓存，force_network 请求头不需要发出
                        Request.Builder builder = chain.request().newBuilder().removeHeader("force_network");
                        // Read per request, not captured at build time; when no user is stored the
                        // header is simply left off.
                        String token = preferences.getToken();
                        if (token != null) {
                            builder.header("token", token);
                        }
                        return chain.proceed(builder.build());
                    }
                })
                .build();
        // The callback of every enqueued call is posted here, so callbacks run on the main thread
        // and may update views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(preferences.getBaseUrl())
                .client(client)
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        mainHandler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit;
    }

    public static ApiClient getInstance(AppPreferences preferences) {
        // Only the first call's preferences are used; once the instance exists, later arguments
        // are ignored.
        if (instance == null) {
            synchronized (ApiClient.class) {
                if (instance == null) {
                    instance = new ApiClient(preferences);
                }
            }
        }
        return instance;
    }

    public CommonApi getCommonApi() {
        // Retrofit's create makes a new proxy on each call, so callers may keep the returned
        // service instead of asking again.
        return getRetrofit().create(CommonApi.class);
    }

    /**
     * 首页接口（轮播图、启动页、内容模块）
     */
    public MainApi getMainApi() {
        return getRetrofit().create(MainApi.class);
    }

    /**
     * 区域与服务中心接口
     */
    public RegionApi getRegionApi() {
        return getRetrofit().create(RegionApi.class);
    }

    /**
     * 收货地址接口
     */
    public AddressApi getAddressApi() {
        return getRetrofit().create(AddressApi.class);
    }

    /**
     * 售后接口
     */
    public AfterSalesApi getAfterSalesApi() {
        return getRetrofit().create(AfterSalesApi.class);
    }

    public UserApi getUserApi() {
        return getRetrofit().create(UserApi.class);
    }

    public ShareApi getShareApi() {
        return getRetrofit().create(ShareApi.class);
    }

    public ProductApi getProductApi() {
        return getRetrofit().create(ProductApi.class);
    }

    public OrderApi getOrderApi() {
        return getRetrofit().create(OrderApi.class);
    }

    public MallApi getMallApi() {
        return getRetrofit().create(MallApi.class);
    }

    public AuthApi getAuthApi() {
        return getRetrofit().create(AuthApi.class);
    }

    public NewsApi getNewsApi() {
        return getRetrofit().create(NewsApi.class);
    }
}
