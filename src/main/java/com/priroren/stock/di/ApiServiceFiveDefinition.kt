package com.priroren.stock.di

import com.priroren.stock.network.api.TradeApi
import com.teldavan.library.network.adapter.RxCallAdapterFactory
import org.koin.core.definition.Definition
import retrofit2.Retrofit

/**
 * Uses TradeApi.getBaseUrl() with the shared builder plus RxCallAdapterFactory; any adapter already on the
 * builder still applies.
 */
val ApiServiceFiveDefinition: Definition<TradeApi> = {
    this.get<Retrofit.Builder>().baseUrl(TradeApi.getBaseUrl()).addCallAdapterFactory(RxCallAdapterFactory.create()).build().create(TradeApi::class.java)
}
