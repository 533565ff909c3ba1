package com.priroren.stock.activity.service

/**
 * The number formatting of the quote screens under the name PlateIndexTitleView asks Koin for:
 * the same service as [StockValueFormatter] (Koin registers it once, as StockValueFormatter).
 */
typealias FormatService = StockValueFormatter
