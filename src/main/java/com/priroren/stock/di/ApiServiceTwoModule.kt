/*
 * Registers TechIndexApi as a Koin singleton, built on first injection.
 */
package com.priroren.stock.di

import org.koin.dsl.module

val ApiServiceTwoModule = module {
    single(definition = ApiServiceTwoDefinition)
}
