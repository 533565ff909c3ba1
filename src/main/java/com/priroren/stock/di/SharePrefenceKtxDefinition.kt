/*
 * Returns the SharePrefenceKtx object itself; no new instance is ever created.
 */
package com.priroren.stock.di

import com.priroren.stock.kotlin.ktx.SharePrefenceKtx
import org.koin.core.definition.Definition

val SharePrefenceKtxDefinition : Definition<SharePrefenceKtx> = {
    SharePrefenceKtx
}
