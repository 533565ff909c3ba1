/*
 * Registers the app's service classes in a Koin module so that other code can get them by type.
 * invoke adds one definition per service. Most are lazy singletons that are built on first request
 * and then shared. SkinSwitcher is a singleton built while Koin starts. The two quote-detail
 * analysis services and BuyAndSellFragmentService are factories that give a new instance on each
 * request. Every definition lambda except LaunchService's calls androidContext() and hands the
 * result to a private helper that returns a new instance of the bound type.
 */
package com.priroren.stock.di

import android.content.Context
import com.priroren.stock.activity.pager.StockNoticeSectionLoader
import com.priroren.stock.activity.service.AStockAnalysisService
import com.priroren.stock.activity.service.AdditionalConditionOrderService
import com.priroren.stock.activity.service.ConditionOrderService
import com.priroren.stock.activity.service.FinancialDalendarFragment2Service
import com.priroren.stock.activity.service.HotPlateService
import com.priroren.stock.activity.service.LaunchService
import com.priroren.stock.activity.service.LocalSearchService
import com.priroren.stock.activity.service.MarketService
import com.priroren.stock.activity.service.NewStockService
import com.priroren.stock.activity.service.OptionService
import com.priroren.stock.activity.service.OrderService
import com.priroren.stock.activity.service.PercentColorHelper
import com.priroren.stock.activity.service.PlateIndexConstituentStockService
import com.priroren.stock.activity.service.PlateIndexNewsTabService
import com.priroren.stock.activity.service.PlateIndexService
import com.priroren.stock.activity.service.ProfileHomeRenderer
import com.priroren.stock.activity.service.ServiceContextHolder
import com.priroren.stock.activity.service.ShareService
import com.priroren.stock.activity.service.SoftKeyboardService
import com.priroren.stock.activity.service.StockChartHelper
import com.priroren.stock.activity.service.StockQuotaDetailService
import com.priroren.stock.activity.service.StockTypeService
import com.priroren.stock.activity.service.StockValueFormatter
import com.priroren.stock.activity.service.SystemUiService
import com.priroren.stock.activity.service.TechIndexService
import com.priroren.stock.activity.service.TestService
import com.priroren.stock.activity.service.TjzAccountMoreService
import com.priroren.stock.activity.service.TjzTradeService
import com.priroren.stock.activity.service.TradePositionIndexer
import com.priroren.stock.activity.service.UpdateAdditionalConditionOrderYlService
import com.priroren.stock.activity.service.YlTradeService
import com.priroren.stock.activity.stockdetail.stock.BuyAndSellFragmentService
import com.priroren.stock.fragment.trade.tjzaccount.RiskManageTjzService
import com.priroren.stock.mvs.service.BetaTestService
import com.priroren.stock.mvs.service.MyFragmentService
import com.priroren.stock.mvs.service.PrivacyAgreementService
import com.priroren.stock.mvs.service.PushService
import com.priroren.stock.mvs.service.SkinSwitcher
import com.priroren.stock.quotes.HkQuoteDetailAnalyseFragmentService
import com.priroren.stock.quotes.UsQuoteDetailAnalyseFragmentService

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * Implementing the function type (Module) -> Unit lets this object be called as
 * ServicesModule(module) or passed wherever such a function is accepted. It holds no state, so
 * applying it to another Module repeats the same registrations.
 */
object ServicesModule : (Module) -> Unit {
    /**
     * Only declares definitions. With plain single, Koin runs a lambda the first time its type is
     * requested, so the order of these lines does not set creation order. Each bound type appears
     * once in this method.
     */
    override operator fun invoke(module: Module) {
        /** 图表服务类 */
        module.single<StockChartHelper> { CapitalServiceDefinition(androidContext()) }
        // ConfigServiceDefinition runs once, on the first lookup of ServiceContextHolder, and
        // every later get or inject returns that same object.
        module.single<ServiceContextHolder> { ConfigServiceDefinition(androidContext()) }
        module.single<OrderService> { OrderServiceDefinition(androidContext()) }
        module.single<SoftKeyboardService> { SettingsServiceDefinition(androidContext()) }
        module.single<TestService> { TestServiceDefinition(androidContext()) }
        // Built inline without androidContext(), so resolving LaunchService does not need an
        // Android Context to have been given to Koin.
        module.single<LaunchService> { LaunchService() }
        module.single<ShareService> { ShareServiceDefinition(androidContext()) }
        module.single<StockValueFormatter> { NewsServiceDefinition(androidContext()) }
        module.single<StockTypeService> { StockTypeServiceDefinition(androidContext()) }
        //百分比支持颜色工具类
        module.single<PercentColorHelper> { ActivityServiceODefinition(androidContext()) }
        /** 期权对应的Service */
        module.single<OptionService> { OptionServiceFactory(androidContext()) }
        module.single<SystemUiService> { SystemUiServiceFactory(androidContext()) }
        /** mvs对应的Service */
        // created eagerly when the module is loaded
        module.single<SkinSwitcher>(createdAtStart = true) { MvsStockServiceFactory(androidContext()) }
        // PushService has no createdAtStart flag, unlike SkinSwitcher above, so it is created only
        // when first requested.
        module.single<PushService> { MvsSyncServiceFactory(androidContext()) }

        // factory instead of single: QuotePanelDefinition runs on every resolution, so two callers
        // that each inject HkQuoteDetailAnalyseFragmentService get separate objects and share no
        // state.
        module.factory<HkQuoteDetailAnalyseFragmentService> { QuotePanelDefinition(androidContext()) }
        // Same factory lifetime as the line above, with QuoteSubscriberDefinition building each
        // instance.
        module.factory<UsQuoteDetailAnalyseFragmentService> { QuoteSubscriberDefinition(androidContext()) }
        // Also a factory, so each caller gets its own BuyAndSellFragmentService.
        module.factory<BuyAndSellFragmentService> { StockDetailPresenterDefinition(androidContext()) }

        // From here to the end of invoke every binding is a lazy single again.
        module.single<BetaTestService> { BetaTestServiceDefinition(androidContext()) }

        /** 财经日历fragment2的Service  */
        module.single<FinancialDalendarFragment2Service> { FinancialDalendarFragment2ServiceDefinition(androidContext()) }

        module.single<StockNoticeSectionLoader> { PagerHelperDefinition(androidContext()) }

        module.single<RiskManageTjzService> { TjzAccountFragmentDefinition(androidContext()) }

        module.single<PrivacyAgreementService> { MvsServiceDefinition(androidContext()) }

        module.single<PlateIndexService> { PlateIndexServiceDefinition(androidContext()) }

        // Lookup is by the type argument PlateIndexConstituentStockService. The helper name
        // ConditionServiceDefinition plays no part in resolution.
        module.single<PlateIndexConstituentStockService> { ConditionServiceDefinition(androidContext()) }

        module.single<PlateIndexNewsTabService> { LeaderServiceDefinition(androidContext()) }

        module.single<MarketService> { MarketServiceDefinition(androidContext()) }

        module.single<HotPlateService> { SearchServiceDefinition(androidContext()) }
        module.single<MyFragmentService> { MvsServiceTwoDefinition(androidContext()) }

        /**
         * 本地搜索
         */
        module.single<LocalSearchService> { LocalSearchServiceDefinition(androidContext()) }

        module.single<TjzAccountMoreService> { TjzAccountMoreServiceDefinition(androidContext()) }

        /**
         * 附加单
         */
        module.single<AdditionalConditionOrderService> { AdditionalConditionOrderServiceDefinition(androidContext()) }

        module.single<TjzTradeService> { TjzTradeServiceDefinition(androidContext()) }

        // Callers must ask for ConditionOrderService; QuoteServiceDefinition is only the builder
        // and does not register any type of its own.
        module.single<ConditionOrderService> { QuoteServiceDefinition(androidContext()) }

        module.single<YlTradeService> { YlTradeServiceDefinition(androidContext()) }

        module.single<UpdateAdditionalConditionOrderYlService> { ActivityUtilServiceFactory(androidContext()) }

        module.single<NewStockService> { NewStockServiceFactory(androidContext()) }

        module.single<TradePositionIndexer> { ActivityHelperServiceFactory(androidContext()) }

        module.single<StockQuotaDetailService> { StockQuotaDetailServiceFactory(androidContext()) }

        module.single<ProfileHomeRenderer> { ActivityDataServiceDefinition(androidContext()) }

        module.single<TechIndexService> { AccountInfoServiceDefinition(androidContext()) }

        // Requesting a type that is registered neither here nor in another loaded module fails at
        // the get or inject call, not when this method runs.
        module.single<AStockAnalysisService> { TradeRecordServiceDefinition(androidContext()) }

    }

    /**
     * Each helper builds its service with the no-argument constructor; the services reach the
     * context through Koin. The return type matches the type
     * argument used at registration, and that type is what Koin resolves by.
     */
    private fun CapitalServiceDefinition(context: Context): StockChartHelper {
        return StockChartHelper()
    }

    /**
     * Called only from the ServiceContextHolder single, so it runs at most once per Koin
     * container.
     */
    private fun ConfigServiceDefinition(context: Context): ServiceContextHolder {
        return ServiceContextHolder()
    }


    /**
     * The return type must be OrderService or a subtype of it for the single<OrderService> lambda
     * in invoke to compile.
     */
    private fun OrderServiceDefinition(context: Context): OrderService {
        return OrderService()
    }

    /**
     * Supplies the SoftKeyboardService singleton; the name does not affect how Koin finds it.
     */
    private fun SettingsServiceDefinition(context: Context): SoftKeyboardService {
        return SoftKeyboardService()
    }


    /**
     * TestService的定义
     */
    private fun TestServiceDefinition(context: Context): TestService {
        return TestService()
    }

    /**
     * ShareService的定义
     */
    private fun ShareServiceDefinition(context: Context): ShareService {
        return ShareService()
    }

    /**
     * Supplies StockValueFormatter as a singleton, so any state that object keeps is shared by all
     * of its callers.
     */
    private fun NewsServiceDefinition(context: Context): StockValueFormatter {
        return StockValueFormatter()
    }


    private fun StockTypeServiceDefinition(context: Context): StockTypeService {
        return StockTypeService()
    }

    /**
     * Supplies the PercentColorHelper singleton registered under the percent colour comment in
     * invoke.
     */
    private fun ActivityServiceODefinition(context: Context): PercentColorHelper {
        return PercentColorHelper()
    }

    /**
     * Supplies the ProfileHomeRenderer singleton, which is registered near the end of invoke.
     */
    private fun ActivityDataServiceDefinition(context: Context): ProfileHomeRenderer {
        return ProfileHomeRenderer()
    }

    /**
     * Supplies the OptionService singleton registered under the option comment in invoke.
     */
    private fun OptionServiceFactory(context: Context): OptionService {
        return OptionService()
    }

    /**
     * Supplies the TradePositionIndexer singleton.
     */
    private fun ActivityHelperServiceFactory(context: Context): TradePositionIndexer {
        return TradePositionIndexer()
    }

    private fun StockQuotaDetailServiceFactory(context: Context): StockQuotaDetailService {
        return StockQuotaDetailService()
    }

    /**
     * Supplies the UpdateAdditionalConditionOrderYlService singleton.
     */
    private fun ActivityUtilServiceFactory(context: Context): UpdateAdditionalConditionOrderYlService {
        return UpdateAdditionalConditionOrderYlService()
    }


    /**
     * Supplies the SystemUiService singleton.
     */
    private fun SystemUiServiceFactory(context: Context): SystemUiService {
        return SystemUiService()
    }

    /**
     * Runs on every resolution of HkQuoteDetailAnalyseFragmentService because that binding is a
     * factory, so each call returns a distinct object.
     */
    private fun QuotePanelDefinition(context: Context): HkQuoteDetailAnalyseFragmentService {
        return HkQuoteDetailAnalyseFragmentService()
    }

    private fun AccountInfoServiceDefinition(context: Context): TechIndexService {
        return TechIndexService()
    }

    /**
     * Runs on every resolution of UsQuoteDetailAnalyseFragmentService, for the same factory reason
     * as QuotePanelDefinition.
     */
    private fun QuoteSubscriberDefinition(context: Context): UsQuoteDetailAnalyseFragmentService {
        return UsQuoteDetailAnalyseFragmentService()
    }

    /**
     * Runs on every resolution of BuyAndSellFragmentService, so any state the returned object
     * holds belongs to one caller only.
     */
    private fun StockDetailPresenterDefinition(context: Context): BuyAndSellFragmentService {
        return BuyAndSellFragmentService()
    }

    private fun BetaTestServiceDefinition(context: Context): BetaTestService {
        return BetaTestService()
    }

    /**
     * Supplies the FinancialDalendarFragment2Service singleton.
     */
    private fun FinancialDalendarFragment2ServiceDefinition(context: Context): FinancialDalendarFragment2Service {
        return FinancialDalendarFragment2Service()
    }

    /**
     * Supplies the StockNoticeSectionLoader singleton.
     */
    private fun PagerHelperDefinition(context: Context): StockNoticeSectionLoader {
        return StockNoticeSectionLoader()
    }

    private fun NewStockServiceFactory(context: Context): NewStockService {
        return NewStockService()
    }

    /**
     * Supplies the RiskManageTjzService singleton.
     */
    private fun TjzAccountFragmentDefinition(context: Context): RiskManageTjzService {
        return RiskManageTjzService()
    }

    /**
     * Runs while Koin starts, because SkinSwitcher is registered with createdAtStart = true. An
     * exception thrown by its constructor therefore shows up at start-up rather than at first use.
     */
    private fun MvsStockServiceFactory(context: Context): SkinSwitcher {
        return SkinSwitcher()
    }

    /**
     * Runs lazily, on the first request for PushService.
     */
    private fun MvsSyncServiceFactory(context: Context): PushService {
        return PushService()
    }

    /**
     * Supplies the PrivacyAgreementService singleton.
     */
    private fun MvsServiceDefinition(context: Context): PrivacyAgreementService {
        return PrivacyAgreementService()
    }

    /**
     * Supplies the MyFragmentService singleton.
     */
    private fun MvsServiceTwoDefinition(context: Context): MyFragmentService {
        return MyFragmentService()
    }

    private fun PlateIndexServiceDefinition(context: Context): PlateIndexService {
        return PlateIndexService()
    }

    /**
     * Supplies PlateIndexConstituentStockService even though its name mentions a condition
     * service.
     */
    private fun ConditionServiceDefinition(context: Context): PlateIndexConstituentStockService {
        return PlateIndexConstituentStockService()
    }

    /**
     * Supplies ConditionOrderService; the quote in its name has no effect on the binding.
     */
    private fun QuoteServiceDefinition(context: Context): ConditionOrderService {
        return ConditionOrderService()
    }

    private fun YlTradeServiceDefinition(context: Context): YlTradeService {
        return YlTradeService()
    }

    /**
     * Supplies PlateIndexNewsTabService for the single registered through it.
     */
    private fun LeaderServiceDefinition(context: Context): PlateIndexNewsTabService {
        return PlateIndexNewsTabService()
    }

    /**
     * Supplies the MarketService singleton.
     */
    private fun MarketServiceDefinition(context: Context): MarketService {
        return MarketService()
    }

    /**
     * Supplies HotPlateService; the search in its name has no effect on the binding.
     */
    private fun SearchServiceDefinition(context: Context): HotPlateService {
        return HotPlateService()
    }

    /**
     * Supplies the LocalSearchService singleton registered under the local search comment.
     */
    private fun LocalSearchServiceDefinition(context: Context): LocalSearchService {
        return LocalSearchService()
    }

    /**
     * Supplies the TjzAccountMoreService singleton.
     */
    private fun TjzAccountMoreServiceDefinition(context: Context): TjzAccountMoreService {
        return TjzAccountMoreService()
    }

    /**
     * Supplies the AdditionalConditionOrderService singleton registered under the attached order
     * comment.
     */
    private fun AdditionalConditionOrderServiceDefinition(context: Context): AdditionalConditionOrderService {
        return AdditionalConditionOrderService()
    }

    /**
     * Supplies the TjzTradeService singleton.
     */
    private fun TjzTradeServiceDefinition(context: Context): TjzTradeService {
        return TjzTradeService()
    }

    /**
     * Supplies AStockAnalysisService, the last singleton registered in invoke, even though its
     * name mentions trade records.
     */
    private fun TradeRecordServiceDefinition(context: Context): AStockAnalysisService {
        return AStockAnalysisService()
    }
}
