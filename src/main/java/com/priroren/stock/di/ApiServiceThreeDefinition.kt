/*
 * Creates TjzFunctionApi from the injected Retrofit.Builder, setting its base URL and adding the
 * Rx call adapter so Rx return types work.
 */
package com.priroren.stock.di

import com.priroren.stock.network.api.TjzFunctionApi
import com.teldavan.library.network.adapter.RxCallAdapterFactory
import org.koin.core.definition.Definition
import retrofit2.Retrofit

val ApiServiceThreeDefinition: Definition<TjzFunctionApi> = {
    this.get<Retrofit.Builder>().baseUrl(TjzFunctionApi.getBaseUrl()).addCallAdapterFactory(RxCallAdapterFactory.create()).build().create(TjzFunctionApi::class.java)
}
