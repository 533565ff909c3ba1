/*
 * Registers SearchApi, PromoteBannerApi and AdsApi as Koin singletons. Two reuse the container's
 * Retrofit.Builder with a per-service base URL and the Rx call adapter. SearchApi is assembled
 * from its own builder with a Gson converter and the container's OkHttpClient.
 */
package com.priroren.stock.di

import com.priroren.stock.network.api.AdsApi
import com.priroren.stock.network.api.PromoteBannerApi
import com.priroren.stock.network.api.SearchApi
import com.teldavan.library.network.adapter.RxCallAdapterFactory
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// 内容与资讯相关 API
val FeedAndNewsApiModule = module {
    single(definition = FeedApiFactory)
    single(definition = NewsApiFactory)
    single(definition = ChartApiFactory)
}

// 使用独立的 Retrofit.Builder，首个 baseUrl 随后被覆盖
private object FeedApiFactory : ((Scope, ParametersHolder) -> SearchApi) {
    override fun invoke(s: Scope, p: ParametersHolder): SearchApi {
        // Retrofit parses the base URL as soon as baseUrl is called, so the first value must still
        // be a valid HTTP URL even though SearchApi.getBaseUrl() replaces it; settings on the
        // container's builder do not apply here.
        return Retrofit.Builder()
            .baseUrl("https://api.apiopen.top")
            .addConverterFactory(GsonConverterFactory.create())
            .client(s.get<OkHttpClient>())
            .baseUrl(SearchApi.getBaseUrl())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
            .create(SearchApi::class.java)
    }
}

private object NewsApiFactory : ((Scope, ParametersHolder) -> PromoteBannerApi) {
    override fun invoke(s: Scope, p: ParametersHolder): PromoteBannerApi {
        val builder = s.get<Retrofit.Builder>()
        return builder.baseUrl(PromoteBannerApi.getBaseUrl())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
            .create(PromoteBannerApi::class.java)
    }
}

/**
 * Like NewsApiFactory, it relies on the resolved builder for converters and client, adding only
 * the base URL and the call adapter.
 */
private object ChartApiFactory : ((Scope, ParametersHolder) -> AdsApi) {
    override fun invoke(s: Scope, p: ParametersHolder): AdsApi {
        val builder = s.get<Retrofit.Builder>()
        return builder.baseUrl(AdsApi.getBaseUrl())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
            .create(AdsApi::class.java)
    }
}
