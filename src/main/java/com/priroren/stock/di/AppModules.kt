/*
 * Collects the Koin modules the app loads. createAppModule merges two objects' definitions into
 * one module. Most top-level values give short names to modules of this package, or wrap
 * definition functions and objects in a module as factory, single or viewModel entries. QModule
 * builds five Retrofit services from the shared Retrofit.Builder through rxService. WSModule and
 * WModule hold no definitions.
 */
package com.priroren.stock.di

import android.app.Application
import com.priroren.stock.network.api.BetaTestApi
import com.priroren.stock.network.api.CalendarNewsApi
import com.priroren.stock.network.api.PromoteHostConfig
import com.priroren.stock.network.api.ShortSellApi
import com.priroren.stock.network.api.StockAnalysisApi
import com.priroren.stock.network.api.UsShortSellApi
import com.teldavan.library.network.adapter.RxCallAdapterFactory
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The modules that KoinStarter loads, built from the definitions of this package.
 */
object AppModules {
    /** The shared OkHttpClient, its interceptor and the Retrofit.Builder every service starts from. */
    fun createAppModule(app: Application): Module = module {
        // declareDefinitions receives this Module as its argument, so both objects' definitions
        // end up in the one module returned here.
        EmptyModule.declareDefinitions(this)
        NetworkClientModule.declareDefinitions(this)
    }
}

val JModule = AppKoinModule
val VModule = viewModelModule
/**
 * NetworkModuleInit is handed the module being built and adds its definitions to it. The same
 * pattern is used for IModule.
 */
val NModule = module { NetworkModuleInit(this) }
val EModule = ApiServiceOneModule
val CModule = ApiServiceTwoModule
val FModule = ApiServiceThreeModule
val RModule = ApiServicesModule
val OModule = ApiServicesModule2
val HModule = FeedAndNewsApiModule
val LModule = NoticeApiModule
val MModule = PortfolioApiModule
val IModule = module { ServicesModule(this) }
val PModule = module { ApiServiceModule.declareDefinitions(this) }
val TModule = module { MyTabUserServiceModule.declareDefinitions(this) }
/**
 * One module gathers the definitions of two objects; XModule below gathers three.
 */
val UModule = module {
    HkSubmittedServiceModule.declareDefinitions(this)
    UserOptionalServiceModule.declareDefinitions(this)
}
val XModule = module {
    PlateServiceModule.declareDefinitions(this)
    FundFlowServiceModule.declareDefinitions(this)
    NewsServiceModule.declareDefinitions(this)
}

/** The session, its id and the preference stores. */
val KModule = module {
    // factory creates a new instance on every lookup, while the single entries in GModule keep one
    // shared instance.
    factory(definition = LibraryInstanceDefinition)
    factory(definition = LibraryStringDefinition)
}
val GModule = module {
    single(definition = SharePrefenceKtxDefinition)
    single(definition = SharePrefenceRepositoryDefinition)
}

/** The view model definitions written as objects. */
val SubModule = module {
    // viewModel entries are created per ViewModel owner and kept for that owner's lifetime, not
    // shared app-wide.
    viewModel(definition = AMarketViewModelDefinition)
    viewModel(definition = AccountViewModelDefinition)
    viewModel(definition = HkMarketViewModelDefinition)
    viewModel(definition = LocalSearchViewModelDefinition)
    viewModel(definition = MyFragmentViewModelDefinition)
    viewModel(definition = OrderViewModelDefinition)
    viewModel(definition = PagerViewModelDefinition)
    viewModel(definition = PlateIndexViewModelDefinition)
    viewModel(definition = PositionViewModelDefinition)
    viewModel(definition = QuoteViewModelDefinition)
    viewModel(definition = QuotesViewModelDefinition)
    viewModel(definition = SkinChangeViewModelDefinition)
    viewModel(definition = StockListViewModelDefinition)
    viewModel(definition = TjzAccountViewModelDefinition)
    viewModel(definition = TjzTradeViewModelDefinition)
    viewModel(definition = UpdateAdditionalOrderTjzViewModelDefinition)
    viewModel(definition = UpdateAdditionalOrderYlViewModelDefinition)
    viewModel(definition = WatchlistViewModelDefinition)
}

/** The service factories written as objects. */
val SModule = module {
    single(definition = ActivityHelperServiceFactory)
    single(definition = ActivityUtilServiceFactory)
    single(definition = MvsSyncServiceFactory)
    single(definition = NewStockServiceFactory)
    single(definition = OptionServiceFactory)
    single(definition = StockQuotaDetailServiceFactory)
    single(definition = SystemUiServiceFactory)
    single(definition = YlTradeServiceDefinition)
    // createdAtStart makes Koin build this instance when the modules are loaded, not on first
    // lookup. The other singles here are built lazily.
    single(createdAtStart = true, definition = MvsStockServiceFactory)
}

/** The APIs that the services inject and no module above defines. */
val QModule = module {
    // Each single gets the Retrofit.Builder with get(), so a module that defines a
    // Retrofit.Builder must be loaded alongside this one.
    single { rxService(get(), PromoteHostConfig.getBaseUrl(), BetaTestApi::class.java) }
    single { rxService(get(), CalendarNewsApi.getBaseUrl(), CalendarNewsApi::class.java) }
    single { rxService(get(), ShortSellApi.getBaseUrl(), ShortSellApi::class.java) }
    single { rxService(get(), StockAnalysisApi.getBaseUrl(), StockAnalysisApi::class.java) }
    single { rxService(get(), UsShortSellApi.getBaseUrl(), UsShortSellApi::class.java) }
}

/**
 * Empty modules add no definitions; loading them has no effect.
 */
val WSModule = module { }
val WModule = module { }

/**
 * Sets the service's base URL and adds RxCallAdapterFactory so call return types are adapted by
 * it. It then builds a Retrofit and creates the proxy for the given interface.
 */
private fun <T> rxService(builder: Retrofit.Builder, baseUrl: String, service: Class<T>): T =
    builder.baseUrl(baseUrl)
        .addCallAdapterFactory(RxCallAdapterFactory.create())
        .build()
        .create(service)
