package com.priroren.stock.di

import com.priroren.stock.network.api.QuoteApi
import com.teldavan.library.network.adapter.RxCallAdapterFactory
import org.koin.core.definition.Definition
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Fresh builder with its own converter and adapter; QuoteApi.getBaseUrl() replaces the earlier base URL
 * before build.
 */
val ApiServiceNineDefinition: Definition<QuoteApi> = {
    Retrofit.Builder().baseUrl("https://api.apiopen.top")
            .addConverterFactory(GsonConverterFactory.create())
            .client(this.get())
            .baseUrl(QuoteApi.getBaseUrl())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
            .create(QuoteApi::class.java)
}
