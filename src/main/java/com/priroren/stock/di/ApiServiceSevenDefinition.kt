package com.priroren.stock.di

import com.priroren.stock.network.api.HkQuoteApi
import com.teldavan.library.network.adapter.RxCallAdapterFactory
import org.koin.core.definition.Definition
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Fresh builder with Gson and the injected client; the placeholder base URL is replaced by
 * HkQuoteApi.getBaseUrl(), since the later baseUrl call wins.
 */
val ApiServiceSevenDefinition: Definition<HkQuoteApi> = {
    Retrofit.Builder().baseUrl("https://api.apiopen.top")
            .addConverterFactory(GsonConverterFactory.create())
            .client(this.get())
            .baseUrl(HkQuoteApi.getBaseUrl())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
            .create(HkQuoteApi::class.java)
}
