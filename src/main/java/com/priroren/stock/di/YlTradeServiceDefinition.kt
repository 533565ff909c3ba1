/*
 * Creates a new YlTradeService with no arguments each time this definition runs.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.service.YlTradeService
import org.koin.core.definition.Definition

val YlTradeServiceDefinition : Definition<YlTradeService> = {
    YlTradeService()
}
