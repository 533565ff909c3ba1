package com.priroren.stock.di

import com.priroren.stock.network.api.BrokerApi
import com.teldavan.library.network.adapter.RxCallAdapterFactory
import org.koin.core.definition.Definition
import retrofit2.Retrofit

/**
 * Same pattern as TjzFunctionApi but keyed on BrokerApi.getBaseUrl(); needs the Rx adapter for Rx return
 * types.
 */
val ApiServiceFourDefinition: Definition<BrokerApi> = {
    this.get<Retrofit.Builder>().baseUrl(BrokerApi.getBaseUrl()).addCallAdapterFactory(RxCallAdapterFactory.create()).build().create(BrokerApi::class.java)
}
