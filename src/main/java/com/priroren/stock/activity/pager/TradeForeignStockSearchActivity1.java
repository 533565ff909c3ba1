package com.priroren.stock.activity.pager;

/**
 * The stock search of the simulated trade under the name the simulated-trade screens open it by;
 * the search itself is {@link TradeForeignStockSearchSimulationActivity}.
 */
public class TradeForeignStockSearchActivity1 extends TradeForeignStockSearchSimulationActivity {
}
