/*
 * Builds the TradeProxyApi Retrofit service with its own converter chain; only the OkHttpClient is
 * resolved from Koin.
 */
package com.priroren.stock.di

import com.priroren.stock.network.api.TradeProxyApi
import com.priroren.stock.network.crypto.EncryptedConverterFactory

import org.koin.core.definition.Definition

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A fresh builder keeps these converters local to this service; Retrofit tries converter factories
 * in the order added, and Gson accepts every type, so it must stay last.
 */
val GsonRetrofitServiceDefinition: Definition<TradeProxyApi> = {
    Retrofit.Builder()
        .addConverterFactory(EncryptedConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .client(get())
        .baseUrl(TradeProxyApi.getBaseUrl())
        .build()
        .create(TradeProxyApi::class.java)
}
