/*
 * Builds the ConditionApi Retrofit proxy from a Koin-injected Retrofit.Builder and OkHttpClient,
 * using ConditionApi's own base URL.
 */
package com.priroren.stock.di

import com.priroren.stock.network.api.ConditionApi

import org.koin.core.definition.Definition

import retrofit2.Retrofit

val BuilderRetrofitServiceDefinition: Definition<ConditionApi> = {
    get<Retrofit.Builder>()
        .client(get())
        .baseUrl(ConditionApi.getBaseUrl())
        .build()
        .create(ConditionApi::class.java)
}
