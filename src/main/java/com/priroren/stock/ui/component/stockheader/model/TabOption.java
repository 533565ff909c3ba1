package com.priroren.stock.ui.component.stockheader.model;

/**
 * One entry of the watch-list header (name, description, type code and icon), under the name the
 * quote screen uses.
 */
public class TabOption extends StockHeaderItem {
}
