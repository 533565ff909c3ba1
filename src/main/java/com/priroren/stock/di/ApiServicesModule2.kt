/*
 * Registers six API services as Koin singletons in one module; each is built lazily the first time
 * it is requested.
 */
package com.priroren.stock.di

import org.koin.dsl.module

val ApiServicesModule2 = module {
    single(definition = ApiServiceFourDefinition)
    single(definition = ApiServiceFiveDefinition)
    single(definition = ApiServiceSixDefinition)
    single(definition = ApiServiceSevenDefinition)
    single(definition = ApiServiceEightDefinition)
    single(definition = ApiServiceNineDefinition)
}
