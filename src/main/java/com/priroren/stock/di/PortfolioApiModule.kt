/*
 * Registers RiskRateApi as a Koin singleton built on first lookup from the container's
 * Retrofit.Builder, pointed at RiskRateApi's base URL and given the Rx call adapter.
 */
package com.priroren.stock.di

import com.priroren.stock.network.api.RiskRateApi
import com.teldavan.library.network.adapter.RxCallAdapterFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

// 组合与风险相关 API
val PortfolioApiModule = module {
    single(definition = PortfolioApiFactory)
}

private object PortfolioApiFactory : ((Scope, ParametersHolder) -> RiskRateApi) {
    override fun invoke(s: Scope, p: ParametersHolder): RiskRateApi {
        // The base URL is read once, at first resolution, and the cached instance keeps it.
        val builder = s.get<Retrofit.Builder>()
        return builder.baseUrl(RiskRateApi.getBaseUrl())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
            .create(RiskRateApi::class.java)
    }
}
