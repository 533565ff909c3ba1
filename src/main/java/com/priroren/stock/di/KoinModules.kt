/*
 * Supplies the Koin definitions for networking: one shared OkHttpClient, a Retrofit.Builder
 * factory bound to that client, and one lazily built Retrofit API singleton per service. Each
 * object's declareDefinitions adds its definitions to the Module it is given. Every service
 * factory takes a fresh builder from the scope, replaces its base url with the API's own and
 * builds the interface. All of them except the TimelineApi factory also add the Rx call adapter.
 * Resolving the client looks up the Interceptor single, so NetworkClientModule must be declared in
 * the same graph as any module whose API is resolved.
 */
package com.priroren.stock.di

import android.text.TextUtils
import com.priroren.stock.network.ServerAddress
import com.priroren.stock.network.api.FundFlowApi
import com.priroren.stock.network.api.HkSubmittedApi
import com.priroren.stock.network.api.MyTabApi
import com.priroren.stock.network.api.NewsApi2
import com.priroren.stock.network.api.PlateApi
import com.priroren.stock.network.api.TimelineApi
import com.priroren.stock.network.api.UserApi
import com.priroren.stock.network.api.UserOptionalApi
import com.teldavan.library.AppInfo
import com.teldavan.library.chart.DeviceInfo
import com.teldavan.library.config.ConfigHolder
import com.teldavan.library.network.adapter.RxCallAdapterFactory
import com.teldavan.library.network.interceptor.CommonHeaderInterceptor
import com.bramevan.library.BaseApplication
import com.bramevan.library.interceptor.ParamsInterceptor
import com.bramevan.library.utils.AppUtils
import com.bramevan.library.utils.FileUtils
import com.bramevan.library.utils.LogUtils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.ConnectionPool
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Koin Module定义
 */
object EmptyModule {
    /**
     * Adds no definitions to the module it receives.
     */
    fun declareDefinitions(module: Module) = Unit
}

object NetworkClientModule {
    fun declareDefinitions(module: Module) {
        // As a single, the client is built on first lookup, so the token, version and deviceid
        // written into its params map stay as they were at that moment.
        module.single<OkHttpClient>() { client(this) }
        // The session token is read again on each request.
        module.single<Interceptor>() { requestInterceptor() }
        // A factory gives every lookup a new builder. Service factories mutate it with baseUrl and
        // addCallAdapterFactory, so a shared builder would pile up adapters from every service.
        module.factory<Retrofit.Builder>() { retrofitBuilder(get())}
    }

    /* Appends the common query parameters (packtype, version, s, usertoken, company) to every request url */
    fun requestInterceptor() = Interceptor { chain: Interceptor.Chain ->
        fun interceptRequest(): Response {
            val oldRequest = chain.request()
            var url = oldRequest.url().toString()
            url = if (url.contains("?")) "$url&" else "$url?"
            // Values are concatenated as they are. The s value is empty when there is no user
            // session.
            url = StringBuilder()
                    .append(url)
                    .append("packtype=").append(601)
                    .append("&version=").append(AppUtils.getVersionName(BaseApplication.getAppContext()))
                    .append("&s=").append(if (ConfigHolder.getUserSession() == null) "" else ConfigHolder.getUserSession().getToken())
                    .append("&usertoken=").append(AppInfo.getSessionId())
                    .append("&company=hy")
                    .toString()
            // newBuilder keeps the method, headers and body of the original request, and only the
            // url is replaced.
            val newRequest = oldRequest.newBuilder()
                    .url(url)
                    .build()
            // the appended parameters carry the user's session, so only the original url is logged
            LogUtils.debug("httpRetrofitClient interceptor: " + oldRequest.url())
            // The client registers this interceptor as a network interceptor, so it runs for each
            // network attempt, including redirects, and not for responses served from the cache.
            return  chain.proceed(newRequest)
        }
            // Calls the local function right away, and its Response becomes the interceptor's
            // result.
            interceptRequest()
    }

    /**
     * The scope is needed only to resolve the Interceptor single declared beside this client.
     */
    fun client(scope: Scope) = run {
        val paramsMap = HashMap<String, String>()
        paramsMap["packtype"] = "601"
        // Read once, when the client is created.
        paramsMap["s"] = if (ConfigHolder.getUserSession() == null) "" else ConfigHolder.getUserSession().getToken()
        paramsMap["version"] = AppUtils.getVersionName(BaseApplication.getAppContext()).toString()
        paramsMap["company"] = "hy"

        var deviceid = DeviceInfo.releaseTag
        // deviceid is sent only when the release tag is non-empty.
        if (!TextUtils.isEmpty(deviceid)) {
            paramsMap["deviceid"] = deviceid
        }

        //缓存目录
        val file = File(FileUtils.getCacheDir(BaseApplication.getAppContext()), "OkHttpCache")
        //设置缓存 10M
        val cache = Cache(file, 10 * 1024 * 1024.toLong())

        // Application interceptors run in the order added: common headers, then ParamsInterceptor,
        // then ServerAddress.INTERCEPTOR, even though that last one is added after the network
        // interceptor. The network interceptor runs after all of them. The 10 * 1024 * 1024 cache
        // is 10485760 bytes. The pool keeps up to 8 idle connections for 15 seconds, and each
        // timeout is 20 seconds.
        OkHttpClient.Builder()
                .cache(cache)
                .addInterceptor(CommonHeaderInterceptor(BaseApplication.getAppContext()))
                .addInterceptor(ParamsInterceptor(paramsMap, { AppInfo.getSessionId() }))
                .addNetworkInterceptor(scope.get<Interceptor>())
                .addInterceptor(ServerAddress.INTERCEPTOR)
                .readTimeout(20, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .connectionPool(ConnectionPool(8, 15, TimeUnit.SECONDS))
                .build()
    }

    /**
     * Service factories override this base url. Retrofit tries converters in the order added, so
     * scalar and String bodies go to the scalars converter and everything else falls through to
     * Moshi.
     */
    fun retrofitBuilder(client: OkHttpClient) = Retrofit.Builder()
            .baseUrl("https://api.apiopen.top")
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create())
            .client(client)
}

object ApiServiceModule {
    fun declareDefinitions(module: Module) {
        // createdAtStart = false delays construction until the first get. The ParametersHolder
        // passed as it is ignored by the factory.
        module.single(createdAtStart = false) { ApiServiceFactory.invoke(this, it) }
    }

    object ApiServiceFactory: Function2<Scope, ParametersHolder, TimelineApi> {
        override fun invoke(scope: Scope, params: ParametersHolder): TimelineApi {
            // No call adapter is added here, so TimelineApi methods rely only on the call adapters
            // Retrofit has by default.
            return scope.get<Retrofit.Builder>().baseUrl(TimelineApi.getBaseUrl())
                    .build().create(TimelineApi::class.java)
        }
    }

}

object MyTabUserServiceModule {
    fun declareDefinitions(module: Module) {
        // Koin tells these two singles apart by their return types, MyTabApi and UserApi.
        module.single(createdAtStart = false) { MyTabServiceFactory.invoke(this, it) }
        module.single(createdAtStart = false) { UserServiceFactory.invoke(this, it) }
    }

    object MyTabServiceFactory: Function2<Scope, ParametersHolder, MyTabApi>  {
        override fun invoke(scope: Scope, params: ParametersHolder): MyTabApi {
            // The Rx adapter is added to a builder fresh from the factory, so it is registered
            // only once on this Retrofit instance.
            return scope.get<Retrofit.Builder>().baseUrl(MyTabApi.getBaseUrl())
                    .addCallAdapterFactory(RxCallAdapterFactory.create())
                    .build().create(MyTabApi::class.java)
        }
    }

    object UserServiceFactory: Function2<Scope, ParametersHolder, UserApi>  {
        override fun invoke(scope: Scope, params: ParametersHolder): UserApi {
            // getBaseUrl is read only when this singleton is first built, so a later change to it
            // does not reach the existing UserApi.
            return scope.get<Retrofit.Builder>().baseUrl(UserApi.getBaseUrl())
                    .addCallAdapterFactory(RxCallAdapterFactory.create())
                    .build().create(UserApi::class.java)
        }
    }
}

object HkSubmittedServiceModule {
    fun declareDefinitions(module: Module) {
        // Like the other service modules, this adds a single lazy definition, keyed by
        // HkSubmittedApi.
        module.single(createdAtStart = false) { HkSubmittedServiceFactory.invoke(this, it) }
    }

    object HkSubmittedServiceFactory: Function2<Scope, ParametersHolder, HkSubmittedApi>  {
        override fun invoke(scope: Scope, params: ParametersHolder): HkSubmittedApi {
            return scope.get<Retrofit.Builder>().baseUrl(HkSubmittedApi.getBaseUrl())
                    .addCallAdapterFactory(RxCallAdapterFactory.create())
                    .build().create(HkSubmittedApi::class.java)
        }
    }
}

object UserOptionalServiceModule {
    fun declareDefinitions(module: Module) {
        module.single(createdAtStart = false) { UserOptionalServiceFactory.invoke(this, it) }
    }

    object UserOptionalServiceFactory: Function2<Scope, ParametersHolder, UserOptionalApi>  {
        override fun invoke(scope: Scope, params: ParametersHolder): UserOptionalApi {
            // Same builder sequence as the other Rx-backed services, with UserOptionalApi's own
            // base url.
            return scope.get<Retrofit.Builder>().baseUrl(UserOptionalApi.getBaseUrl())
                    .addCallAdapterFactory(RxCallAdapterFactory.create())
                    .build().create(UserOptionalApi::class.java)
        }
    }

}


object PlateServiceModule {
    fun declareDefinitions(module: Module) {
        module.single(createdAtStart = false) { PlateServiceFactory.invoke(this, it) }
    }

    object PlateServiceFactory: Function2<Scope, ParametersHolder, PlateApi>  {
        override fun invoke(scope: Scope, params: ParametersHolder): PlateApi {
            // The interceptors and cache of the shared client apply to PlateApi calls through the
            // builder's client.
            return scope.get<Retrofit.Builder>().baseUrl(PlateApi.getBaseUrl())
                    .addCallAdapterFactory(RxCallAdapterFactory.create())
                    .build().create(PlateApi::class.java)
        }
    }

}


object FundFlowServiceModule {
    fun declareDefinitions(module: Module) {
        module.single(createdAtStart = false) { FundFlowServiceFactory.invoke(this, it) }
    }

    object FundFlowServiceFactory: Function2<Scope, ParametersHolder, FundFlowApi>  {
        override fun invoke(scope: Scope, params: ParametersHolder): FundFlowApi {
            // Each service gets its own Retrofit instance, but all of them share one OkHttpClient
            // and its connection pool.
            return scope.get<Retrofit.Builder>().baseUrl(FundFlowApi.getBaseUrl())
                    .addCallAdapterFactory(RxCallAdapterFactory.create())
                    .build().create(FundFlowApi::class.java)
        }
    }

}

object NewsServiceModule {
    fun declareDefinitions(module: Module) {
        module.single(createdAtStart = false) { NewsServiceFactory.invoke(this, it) }
    }

    object NewsServiceFactory: Function2<Scope, ParametersHolder, NewsApi2>  {
        override fun invoke(scope: Scope, params: ParametersHolder): NewsApi2 {
            // create returns a proxy for NewsApi2 whose calls go through the Rx adapter and the
            // Scalars-then-Moshi converters.
            return scope.get<Retrofit.Builder>().baseUrl(NewsApi2.getBaseUrl())
                    .addCallAdapterFactory(RxCallAdapterFactory.create())
                    .build().create(NewsApi2::class.java)
        }
    }

}
