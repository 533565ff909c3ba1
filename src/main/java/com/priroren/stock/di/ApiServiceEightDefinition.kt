package com.priroren.stock.di

import com.priroren.stock.network.api.QuoteDishApi
import com.teldavan.library.network.adapter.RxCallAdapterFactory
import org.koin.core.definition.Definition
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Standalone builder: the later baseUrl(QuoteDishApi.getBaseUrl()) overrides the first, and Gson plus Rx
 * adapters are added explicitly here.
 */
val ApiServiceEightDefinition: Definition<QuoteDishApi> = {
    Retrofit.Builder().baseUrl("https://api.apiopen.top")
            .addConverterFactory(GsonConverterFactory.create())
            .client(this.get())
            .baseUrl(QuoteDishApi.getBaseUrl())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
            .create(QuoteDishApi::class.java)
}
