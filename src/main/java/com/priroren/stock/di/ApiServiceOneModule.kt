/*
 * Registers NoticeApi as a Koin singleton, built once on first request.
 */
package com.priroren.stock.di

import org.koin.dsl.module

val ApiServiceOneModule = module {
    single(definition = ApiServiceOneDefinition)
}
