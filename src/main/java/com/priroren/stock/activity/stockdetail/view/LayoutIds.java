package com.priroren.stock.activity.stockdetail.view;

public final class LayoutIds {
	/**
	 * The view argument is not used; every caller gets the same layout.
	 */
	public static int getLayoutRes(FuturesPositionView view) {
		return 2131493625;
	}
}
