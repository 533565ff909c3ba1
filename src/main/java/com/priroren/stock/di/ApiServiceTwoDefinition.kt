package com.priroren.stock.di

import com.priroren.stock.network.api.TechIndexApi
import org.koin.core.definition.Definition
import retrofit2.Retrofit

/**
 * Like NoticeApi, relies on the injected Retrofit.Builder for client and converters; only
 * TechIndexApi.getBaseUrl() differs.
 */
val ApiServiceTwoDefinition: Definition<TechIndexApi> = {
    this.get<Retrofit.Builder>().baseUrl(TechIndexApi.getBaseUrl()).build().create(TechIndexApi::class.java)
}
