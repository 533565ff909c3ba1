/*
 * Registers three remote API interfaces as Koin singletons, each built by its own service
 * definition object with the scope and empty parameters.
 */
package com.priroren.stock.di

import com.priroren.stock.network.api.AssetHistoryApi
import com.priroren.stock.network.api.ConditionApi
import com.priroren.stock.network.api.TradeProxyApi
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf

/**
 * 远程 API 注入：TradeProxyApi、ConditionApi、AssetHistoryApi 单例
 */
object NetworkModuleInit : (Module) -> Unit by configure

/**
 * NetworkModuleInit delegates its function type to this lambda, so NetworkModuleInit(module) runs
 * these registrations on that module.
 */
private val configure: Module.() -> Unit = {
    // 注册远程 API 服务
    single<TradeProxyApi>{GsonRetrofitServiceDefinition.invoke(this,parametersOf())}
    single<ConditionApi>{BuilderRetrofitServiceDefinition.invoke(this,parametersOf())}

    single<AssetHistoryApi>{BuilderRetrofitServiceDefinitionAlt.invoke(this,parametersOf())}
}
