/*
 * Registers TjzFunctionApi as a Koin singleton, built on first injection.
 */
package com.priroren.stock.di

import org.koin.dsl.module

val ApiServiceThreeModule = module {
    single(definition = ApiServiceThreeDefinition)
}
