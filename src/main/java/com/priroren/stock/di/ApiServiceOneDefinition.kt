package com.priroren.stock.di

import com.priroren.stock.network.api.NoticeApi
import org.koin.core.definition.Definition
import retrofit2.Retrofit

/**
 * Reuses the shared Retrofit.Builder from the container and sets only the base URL from
 * NoticeApi.getBaseUrl().
 */
val ApiServiceOneDefinition: Definition<NoticeApi> = {
    this.get<Retrofit.Builder>().baseUrl(NoticeApi.getBaseUrl()).build().create(NoticeApi::class.java)
}
