/*
 * Holds view state for quote depth and detail refresh; the constructor sets the defaults and init
 * then chooses step.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.AccountStorage;

public class BuySellInfoDetailViewData {
	// 交易中实时报价前几档
	public int step;

	//行情数据刷新是否完成 涉及到在行情数据更新完全后再刷新委买委卖的试图
	public boolean isUpdate;

	//k线详情刷新标识
	public int detailsStartIndex;
	public int detailsEndIndex;

	public boolean isScrollViewSlideing;

	/**
	 * The detail window starts at 0 and 19 and isUpdate starts at false; step stays 0 until init
	 * runs.
	 */
	public BuySellInfoDetailViewData() {
		detailsStartIndex = 0;
		detailsEndIndex = 19;
		isUpdate =false;
	}

	/**
	 * A delayed status fixes step at 10. Otherwise step comes from the stored show_hk_five value,
	 * with 5 passed as the default.
	 */
	public void init(String market,boolean statusDelay){
		if (statusDelay) {
			step=10;
		}else {
			step = AccountStorage.getInitValueOrDefault(MyApplicationLike.getInstance().getContext(), "show_hk_five", 5);
		}
	}
}
