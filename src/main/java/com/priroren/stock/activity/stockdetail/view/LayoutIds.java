/*
 * Returns the futures trade empty-view layout for any view, ignoring its argument.
 */
package com.priroren.stock.activity.stockdetail.view;

import com.priroren.stock.R;

public final class LayoutIds {
	public static int getLayoutRes(FuturesPositionView view) {
		return R.layout.futures_detail_trade_empty_view;
	}
}
