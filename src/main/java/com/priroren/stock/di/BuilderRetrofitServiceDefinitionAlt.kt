/*
 * Builds the AssetHistoryApi Retrofit proxy from a Koin-injected Retrofit.Builder and
 * OkHttpClient, so its converters are whatever that builder already carries.
 */
package com.priroren.stock.di

import com.priroren.stock.network.api.AssetHistoryApi

import org.koin.core.definition.Definition

import retrofit2.Retrofit

val BuilderRetrofitServiceDefinitionAlt: Definition<AssetHistoryApi> = {
    get<Retrofit.Builder>()
        .client(get())
        .baseUrl(AssetHistoryApi.getBaseUrl())
        .build()
        .create(AssetHistoryApi::class.java)
}
