/*
 * Builds the app's Koin module. The user token and data manager are factories, so they are
 * recomputed on every lookup. The other entries are singletons, created lazily once per Koin
 * container and then shared.
 */
package com.priroren.stock.di

import com.priroren.stock.kotlin.ktx.SharePrefenceKtx
import com.priroren.stock.network.api.ResponseCache
import com.teldavan.library.Constant
import com.teldavan.library.LibraryInstance
import com.bramevan.library.cache.DataCache
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Application-wide Koin definitions: the user token, shared caches and repositories.
 */
val AppKoinModule = module {
    // This entry is looked up with the "userToken" qualifier. Because it is a factory, each
    // injection reads the stored preference again, so a token saved later is picked up.
    factory(named("userToken")) {
        LibraryInstance.getDataManager().getValueFromPrefsByKey(Constant.TOKEN, "")
    }
    factory { LibraryInstance.getDataManager() }
    // Passing a Function2 object as the definition works because it matches Koin's
    // Scope.(ParametersHolder) -> T shape.
    single(definition = BuyAndSellTypeDefinition)
    single { SharePrefenceKtx }
    single(definition = SharePrefenceRepositoryDefinition)
    single { DataCache.getInstance() }
    // get() resolves ResponseCache's constructor argument from this container when the singleton
    // is first requested.
    single { ResponseCache(get()) }
}
