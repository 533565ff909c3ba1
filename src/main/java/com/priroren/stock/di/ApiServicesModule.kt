/*
 * Registers five Retrofit service interfaces as Koin singletons, each created on first lookup.
 * Every definition takes the Retrofit.Builder from the container, points it at that interface's
 * own base URL, adds the Rx call adapter and builds. Two go through private factory objects and
 * three are inline lambdas, but all follow the same steps.
 */
package com.priroren.stock.di

import com.priroren.stock.network.api.FundFlowApi
import com.priroren.stock.network.api.NewsApi2
import com.priroren.stock.network.api.PlateApi
import com.priroren.stock.network.api.ScrollbarApi
import com.priroren.stock.network.api.UsQuoteHostConfig
import com.teldavan.library.network.adapter.RxCallAdapterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * 股票相关 API 服务模块
 */
val ApiServicesModule = module {
    // Because baseUrl is set right before build, each service keeps its own URL even if the
    // resolved builder is one shared instance, since build copies the builder's settings at that
    // moment.
    single(definition = StockApiFactory)
    single(definition = MarketApiFactory)
    single {
        get<Retrofit.Builder>().baseUrl(PlateApi.getBaseUrl())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
            .create(PlateApi::class.java)
    }
    single {
        get<Retrofit.Builder>().baseUrl(FundFlowApi.getBaseUrl())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
            .create(FundFlowApi::class.java)
    }
    single {
        get<Retrofit.Builder>().baseUrl(NewsApi2.getBaseUrl())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
            .create(NewsApi2::class.java)
    }
}

/**
 * ScrollbarApi.getBaseUrl() is read only when Koin first creates this singleton, so later changes
 * to that value do not reach the cached instance.
 */
private object StockApiFactory : ((Scope, ParametersHolder) -> ScrollbarApi) {
    override fun invoke(s: Scope, p: ParametersHolder): ScrollbarApi {
        val builder = s.get<Retrofit.Builder>()
        return builder.baseUrl(ScrollbarApi.getBaseUrl())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
            .create(ScrollbarApi::class.java)
    }
}

private object MarketApiFactory : ((Scope, ParametersHolder) -> UsQuoteHostConfig) {
    override fun invoke(s: Scope, p: ParametersHolder): UsQuoteHostConfig {
        val builder = s.get<Retrofit.Builder>()
        return builder.baseUrl(UsQuoteHostConfig.getBaseUrl())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
            .create(UsQuoteHostConfig::class.java)
    }
}
