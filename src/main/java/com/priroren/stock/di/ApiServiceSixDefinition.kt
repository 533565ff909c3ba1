package com.priroren.stock.di

import com.priroren.stock.network.api.DetailDishApi
import com.teldavan.library.network.adapter.RxCallAdapterFactory
import org.koin.core.definition.Definition
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds a fresh Retrofit.Builder instead of the shared one; the first baseUrl is overwritten by
 * DetailDishApi.getBaseUrl(), and the injected OkHttpClient is used.
 */
val ApiServiceSixDefinition: Definition<DetailDishApi> = {
    Retrofit.Builder().baseUrl("https://api.apiopen.top")
            .addConverterFactory(GsonConverterFactory.create())
            .client(this.get())
            .baseUrl(DetailDishApi.getBaseUrl())
            .addCallAdapterFactory(RxCallAdapterFactory.create())
            .build()
            .create(DetailDishApi::class.java)
}
