/*
 * Registers ViewModel factories with Koin so screens can obtain them through Koin's viewModel
 * lookup. Koin runs a block when a ViewModelStore first needs that type, and the instance then
 * lives as long as that store. Each constructor here takes one dependency, resolved by its
 * parameter type at that moment. The module has effect only once it is loaded into Koin at
 * startup.
 */
package com.priroren.stock.di

import com.priroren.stock.activity.pager.CustomTechIndexViewModel
import com.priroren.stock.activity.pager.StockNoticeViewModel
import com.priroren.stock.activity.stockdetail.stock.BrokerParticipantViewModel
import com.priroren.stock.activity.stockdetail.stock.FinancialCalendarViewModel
import com.priroren.stock.activity.viewmodel.AMarketViewModel
import com.priroren.stock.activity.viewmodel.HkMarketViewModel
import com.priroren.stock.activity.viewmodel.HotPlateViewModel
import com.priroren.stock.activity.viewmodel.LocalSearchViewModel
import com.priroren.stock.activity.viewmodel.MyFragmentViewModel
import com.priroren.stock.activity.viewmodel.NewStockSubmittedViewModel
import com.priroren.stock.activity.viewmodel.PlateDetailViewModel
import com.priroren.stock.activity.viewmodel.PlateIndexTabConstituentStockViewModel
import com.priroren.stock.activity.viewmodel.PlateIndexTabNewsViewModel
import com.priroren.stock.activity.viewmodel.PlateIndexViewModel
import com.priroren.stock.activity.viewmodel.SkinChangeViewModel
import com.priroren.stock.activity.viewmodel.StockQuotaDetailViewModel
import com.priroren.stock.activity.viewmodel.TjzAccountMoreViewModel
import com.priroren.stock.activity.viewmodel.TjzAccountViewModel
import com.priroren.stock.activity.viewmodel.TjzTotalTradePageViewModel
import com.priroren.stock.activity.viewmodel.TjzTradeViewModel
import com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderTjzViewModel
import com.priroren.stock.activity.viewmodel.UpdateAdditionalOrderYlViewModel
import com.priroren.stock.activity.viewmodel.UsMarketViewModel
import com.priroren.stock.activity.viewmodel.YlAccountViewModel
import com.priroren.stock.activity.viewmodel.YlTotalTradePageViewModel
import com.priroren.stock.activity.viewmodel.YlTradeViewModel
import com.priroren.stock.fragment.trade.tjzaccount.RiskManageTjzViewModel
import com.priroren.stock.quotes.HSQuotesDetailsAnalyseViewModel
import com.priroren.stock.quotes.HkQuoteDetailAnalyseViewModel
import com.priroren.stock.quotes.QuotesDetailsFinanceReportViewModel
import com.priroren.stock.quotes.UsQuoteDetailAnalyseViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Definition order inside the module doesn't matter: get() resolves lazily at creation, so
 * dependencies may be declared in other modules as long as those are loaded too.
 */
val viewModelModule = module {
    // Lookup is keyed by the ViewModel's class, so a type missing here fails only at runtime, when
    // a screen first requests it, not at compile time.
    viewModel {
        HkQuoteDetailAnalyseViewModel(get())
    }
    viewModel {
        UsQuoteDetailAnalyseViewModel(get())
    }

    // 经纪商进场
    viewModel {
        BrokerParticipantViewModel(get())
    }
    // 财经日历
    viewModel {
        FinancialCalendarViewModel(get())
    }

    viewModel {
        StockNoticeViewModel(get())
    }
    viewModel {
        // Each dependency is inferred from its parameter's type, so the count of get() calls must
        // equal the constructor's parameter count or this won't compile.
        RiskManageTjzViewModel(get())
    }

    // The plate-index ViewModels are separate classes, so a screen using all three gets three
    // independent instances.
    viewModel {
        PlateIndexViewModel(get())
    }
    viewModel {
        PlateIndexTabConstituentStockViewModel(get())
    }
    viewModel {
        PlateIndexTabNewsViewModel(get())
    }

    // Because get() is typed by the constructor parameter, changing a market ViewModel's
    // dependency type needs no edit here, only a matching Koin definition for the new type.
    viewModel {
        HkMarketViewModel(get())
    }

    viewModel {
        UsMarketViewModel(get())
    }

    viewModel {
        AMarketViewModel(get())
    }

    viewModel {
        HotPlateViewModel(get())
    }

    viewModel {
        PlateDetailViewModel(get())
    }

    viewModel {
        MyFragmentViewModel(get())
    }

    viewModel {
        SkinChangeViewModel(get())
    }

    viewModel {
        LocalSearchViewModel(get())
    }

    // The Tjz and Yl ViewModels mirror each other in separate blocks; nothing here links the
    // pairs, so changing one constructor means updating only its own block.
    viewModel {
        TjzAccountMoreViewModel(get())
    }
    viewModel {
        TjzTradeViewModel(get())
    }
    viewModel {
        UpdateAdditionalOrderTjzViewModel(get())
    }

    viewModel {
        UpdateAdditionalOrderYlViewModel(get())
    }
    viewModel {
        YlTradeViewModel(get())
    }
    viewModel {
        NewStockSubmittedViewModel(get())
    }
    viewModel {
        TjzTotalTradePageViewModel(get())
    }
    viewModel {
        YlTotalTradePageViewModel(get())
    }

    viewModel {
        StockQuotaDetailViewModel(get())
    }
    viewModel {
        TjzAccountViewModel(get())
    }
    viewModel {
        YlAccountViewModel(get())
    }
    viewModel {
        QuotesDetailsFinanceReportViewModel(get())
    }

    // Adding a ViewModel means appending a block like this one; the module itself holds no state,
    // it only tells Koin how to construct each type.
    viewModel {
        CustomTechIndexViewModel(get())
    }
    viewModel {
        HSQuotesDetailsAnalyseViewModel(get())
    }
}
