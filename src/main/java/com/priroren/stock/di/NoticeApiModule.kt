package com.priroren.stock.di

import com.priroren.stock.network.api.PushTokenApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.dsl.module
import retrofit2.Retrofit

// 消息相关 API（推送）
val NoticeApiModule = module {
    // Resolved once; a later change to PushTokenApi.getBaseUrl() is not seen by the existing instance.
    single(definition = NoticeApiFactory)
}

// 不添加 CallAdapterFactory
private object NoticeApiFactory : ((Scope, ParametersHolder) -> PushTokenApi) {
    /**
     * PushTokenApi methods must use return types the builder's default adapters support, since no
     * Rx adapter is added.
     */
    override fun invoke(s: Scope, p: ParametersHolder): PushTokenApi {
        val builder = s.get<Retrofit.Builder>()
        return builder.baseUrl(PushTokenApi.getBaseUrl())
            .build()
            .create(PushTokenApi::class.java)
    }
}
