package com.priroren.stock.di

import com.priroren.stock.network.api.QuoteApi2
import com.teldavan.library.network.adapter.RxCallAdapterFactory
import org.koin.core.definition.Definition
import retrofit2.Retrofit

/**
 * Same pattern as TjzFunctionApi but keyed on QuoteApi2.host; needs the Rx adapter for Rx return
 * types.
 */
val ApiServiceFourDefinition: Definition<QuoteApi2> = {
    this.get<Retrofit.Builder>().baseUrl(QuoteApi2.host).addCallAdapterFactory(RxCallAdapterFactory.create()).build().create(QuoteApi2::class.java)
}
