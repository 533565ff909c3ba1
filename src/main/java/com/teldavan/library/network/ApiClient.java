/*
 * Builds a Retrofit instance per host on top of its own OkHttpClient and hands out service proxies
 * through createService, with callers getting an instance from create or createWithConverter.
 * Every client shares one 10 MB disk cache held in a static field. Each request first passes
 * application interceptors that add headers and default query parameters. When it really goes to
 * the network, a further interceptor appends session and version parameters to the URL. Two static
 * transformers shape returned Observables: one polls a source until its payload reports update 0,
 * the other runs work on the io scheduler and delivers on the main thread.
 */
package com.teldavan.library.network;

import android.text.TextUtils;

import com.teldavan.library.AppInfo;
import com.teldavan.library.chart.DeviceInfo;
import com.teldavan.library.config.ConfigHolder;
import com.teldavan.library.data.model.DetailFiveData;
import com.teldavan.library.data.model.MashupDLP;
import com.teldavan.library.data.model.StopPoolModel;
import com.teldavan.library.network.adapter.RxCallAdapterFactory;
import com.teldavan.library.network.factory.ApiCallAdapterFactory;
import com.teldavan.library.network.interceptor.CommonHeaderInterceptor;
import com.bramevan.library.BaseApplication;
import com.bramevan.library.interceptor.ParamsInterceptor;
import com.bramevan.library.network.gson.GsonConverterFactory2;
import com.bramevan.library.utils.AppUtils;
import com.bramevan.library.utils.EncryptUtils;
import com.bramevan.library.utils.FileUtils;
import com.bramevan.library.utils.LogUtils;
import com.bramevan.library.utils.NetworkUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiClient {
    /**
     * Set once at the end of the three-argument constructor, which every construction path
     * reaches, so createService can rely on it.
     */
    private Retrofit retrofit;
    /**
     * Fallback used when the given host is null or empty, so create(null) still yields a client
     * for this base.
     */
    private static String BASE_URL = "https://api.example/";
    private File cacheDir;// 缓存路径
    private Cache cache = null;// 缓存
    private static Cache sharedCache = null;// 所有实例共用的磁盘缓存
    // 在请求 url 上追加公共参数
    private Interceptor commonParamsInterceptor = chain -> {
        // Runs as a network interceptor, so it only sees requests that reach the network after the
        // cache lookup, and it reads these values fresh on each request rather than at
        // construction.
        Request originalRequest = chain.request();

        String baseUrl = originalRequest.url().toString();
        if (baseUrl.contains("?")) {
            baseUrl = baseUrl + "&";
        } else {
            baseUrl = baseUrl + "?";
        }
        StringBuilder result = new StringBuilder(baseUrl);
        result.append("packtype=");
        result.append("601");
        result.append("&version=");
        result.append(AppUtils.getAppVersion(BaseApplication.a()));
        result.append("&s=");
        // With no user session the s value is empty; a null token or session id is appended as the
        // text null by StringBuilder.
        result.append(ConfigHolder.getUserSession() == null ? "" : ConfigHolder.getUserSession().getToken());
        result.append("&usertoken=");
        result.append(AppInfo.getSessionId());
        result.append("&company=");
        result.append("hy");

        baseUrl = result.toString();

        // Only the URL is replaced; newBuilder keeps the method, headers and body of the original
        // request.
        Request request = originalRequest.newBuilder().url(baseUrl).build();
        // 只记录原始 url，不把 usertoken 写进日志
        LogUtils.log("httpRetrofitClient interceptor: " + originalRequest.url());
        return chain.proceed(request);
    };

    // 响应没有 Cache-Control 或禁止缓存时，改为可缓存 5000 秒
    private final Interceptor cacheNetworkInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Response originalResponse = chain.proceed(request);
            String cacheControl = originalResponse.header("Cache-Control");
            if (cacheControl != null && !cacheControl.contains("no-store")
                    && !cacheControl.contains("no-cache")
                    && !cacheControl.contains("must-revalidate")
                    && !cacheControl.contains("max-age=0")
            ) {
                return originalResponse;
            } else {
                return originalResponse.newBuilder().removeHeader("Pragma").header("Cache-Control", "public, max-age=" + 5000).build();
            }
        }
    };
    // 根据网络状况决定是否只读缓存
    private final Interceptor offlineCacheInterceptor = new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            //如果没有网络，则只使用缓存
            if (!NetworkUtils.isConnected(BaseApplication.a())) {
                // only-if-cached makes OkHttp answer from the disk cache and return a 504
                // response, rather than use the network, when nothing is cached.
                request = request.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, only-if-cached")
                        .build();
            }
            return chain.proceed(request);
        }
    };

    // 根据host创建ApiClient
    public static ApiClient create(String host) {
        // Uses the default Gson converter; an empty host falls back to BASE_URL.
        return new ApiClient(host);
    }

    /**
     * 实例化ApiClient
     *
     * @param baseUrl                api baseUrl
     * @param isAddResponseConverter 是否使用自定义的响应解析器
     * @return ApiClient
     */
    public static ApiClient createWithConverter(String baseUrl, boolean isAddResponseConverter) {
        return new ApiClient(baseUrl, isAddResponseConverter);
    }

    /**
     * Resubscribes to the upstream after every completion, waiting the AppInfo refresh interval in
     * seconds, and stops after the first item whose update value is 0; that item is still emitted
     * before the stream completes.
     */
    public static <T> ObservableTransformer<T, T> retryUntilUpdated(final long timeout, final boolean useDes) {
        // 轮询间隔取自 AppInfo，timeout 未被使用
        final long interval = AppInfo.getRefreshInterval();
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // repeatWhen only reacts to completion, so an upstream error ends polling without
                // another attempt.
                return upstream.repeatWhen(new Function<Observable<Object>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Object> objectObservable) throws Exception {
                        return objectObservable.delay(interval, TimeUnit.SECONDS);
                    }
                }).takeUntil(new Predicate<T>() {

                    @Override
                    public boolean test(T t) throws Exception {
                        try {
                            // update starts at -1, so any item type not handled below keeps
                            // polling.
                            int update = -1;
                            if(t instanceof String){
                                String data = (String) t;
                                // With useDes the string is decrypted before JSON parsing; a
                                // decryption or parse failure lands in the catch, and polling
                                // continues.
                                if (useDes) {
                                    data = EncryptUtils.decrypt(data);
                                }
                                StopPoolModel model = new StopPoolModel();
                                JSONObject jb = new JSONObject(data);
                                if (!jb.isNull("update")){
                                    model.update = jb.getInt("update");
                                }
                                update = model.update;
                            }

                            if (t instanceof DetailFiveData) {
                                String s = ((DetailFiveData) t).getUpdate();
                                if (s == null) {
                                    // A missing update string counts as -1, so polling continues;
                                    // a non-numeric one throws and also continues.
                                    s = "-1";
                                }
                                update = Integer.parseInt(s);
                            }

                            if(t instanceof MashupDLP){
                                update = ((MashupDLP) t).getUpdate();
                            }


                            // Example: a payload with update 1 is emitted and the source is polled
                            // again after the interval; update 0 is emitted and the stream
                            // completes.
                            return update == 0;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        return false;
                    }
                }).filter(new Predicate<T>() {

                    @Override
                    public boolean test(T objectMessage) throws Exception {
                        // Passes every item, so the stream leaves this step unchanged.
                        return true;
                    }
                });
            }
        };
    }

    /**
     * 网络请求线程转换
     *
     * @param <T> upstream
     * @return 请求结果
     */
    public static <T> ObservableTransformer<T, T> ioToMainTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // Subscription and disposal happen on the io scheduler, while items, errors and
                // completion are delivered on the Android main thread.
                return upstream
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public <T> T createService(final Class<T> service) {
        // A null class throws before Retrofit is reached; otherwise Retrofit builds a proxy whose
        // calls go through this client's interceptors, converters and adapters.
        if (service == null) {
            throw new RuntimeException("Api service is null!");
        }
        return retrofit.create(service);
    }

    private ApiClient(String baseUrl) {
        this(baseUrl, false);
    }

    private ApiClient(String baseUrl, boolean isAddResponseConverter) {
        this(baseUrl, isAddResponseConverter, null);
    }

    private ApiClient(String baseUrl, boolean isAddResponseConverter, Map<String, String> defaultParams) {
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = BASE_URL;
        }

        // Both factory paths pass null here, so this default map is always built. Its s value is a
        // snapshot of the session token taken at construction, unlike the URL parameters added per
        // request.
        if (defaultParams == null) {
            defaultParams = new HashMap<>();
            defaultParams.put("packtype", "601");
            defaultParams.put("s", ConfigHolder.getUserSession() == null ? "" : ConfigHolder.getUserSession().getToken());
            defaultParams.put("version", String.valueOf(AppUtils.getAppVersion(BaseApplication.a())));
            defaultParams.put("company", "hy");
            String releaseTag = DeviceInfo.releaseTag;
            // deviceid is added only when the release tag is non-empty.
            if (!TextUtils.isEmpty(releaseTag)) {
                defaultParams.put("deviceid", releaseTag);
            }
        }

        // 设置缓存路径和大小 10M
        if (cacheDir == null) {
            // cacheDir and cache are instance fields and still null here, so every construction
            // reaches the synchronized block. The static sharedCache is created once per process
            // and reused, since OkHttp expects only one Cache per directory.
            cacheDir = new File(FileUtils.getCacheDir(BaseApplication.a()), "OkHttpCache");
        }
        if (cache == null) {
            synchronized (ApiClient.class) {
                if (sharedCache == null)
                    sharedCache = new Cache(cacheDir, 10 * 1024 * 1024);
                cache = sharedCache;
            }
        }

        /*
         * 构造okhttp 设置cache路径和大小
         * 设置公共参数拦截器
         * 设置超时和连接池
         * 设置log拦截器
         */
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(com.priroren.stock.network.ServerAddress.INTERCEPTOR)
                .addInterceptor(new CommonHeaderInterceptor(BaseApplication.a()))
                .addInterceptor(new ParamsInterceptor(defaultParams, AppInfo::getSessionId))
                .addNetworkInterceptor(commonParamsInterceptor)
                .readTimeout(20L, TimeUnit.SECONDS)
                .connectTimeout(20L, TimeUnit.SECONDS)
                .writeTimeout(20L, TimeUnit.SECONDS)
                .connectionPool(new ConnectionPool(8, 15, TimeUnit.SECONDS));

        // 设置log日志级别
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Request urls and bodies carry session values, so nothing is written to the log.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        // Added after commonParamsInterceptor, so it would see the URL with the appended
        // parameters.
        builder.addNetworkInterceptor(logging);

        // The pool keeps up to 8 idle connections for 15 seconds, and each of read, connect and
        // write gives up after 20 seconds.
        OkHttpClient okHttpClient = builder.build();

        // create retrofit2 call adapter
        ApiCallAdapterFactory callAdapterFactory = new ApiCallAdapterFactory();
        // 构造retrofit
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder()
                .client(okHttpClient)
                // 添加 数据机核心解析器 STRING
                .addConverterFactory(ScalarsConverterFactory.create())
                // 添加 call adapter
                .addCallAdapterFactory(callAdapterFactory)
                .addCallAdapterFactory(RxCallAdapterFactory.create());

        // 按参数选择响应解析器
        if (isAddResponseConverter) {
            // Retrofit tries converters in the order added, so the scalars converter handles
            // String and primitive bodies first and the chosen Gson factory handles the rest.
            retrofitBuilder.addConverterFactory(GsonConverterFactory2.create());
        } else {
            // 添加 数据转实体类解析器 Gson
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        }
        // ApiCallAdapterFactory is consulted before RxCallAdapterFactory for each service method's
        // return type, and the base URL is applied last.
        retrofit = retrofitBuilder.baseUrl(baseUrl).build();
        // 抓取rxjava内部错误日志
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                try {
                    LogUtils.log(throwable.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
