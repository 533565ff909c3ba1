/*
 * Holds the step sizes used when raising or lowering trade values, as public String fields read
 * and written directly. Price and ratio steps default to 0.01 and count steps to 1, while
 * stockMarket and lots start as null.
 */
package com.priroren.stock.data.entity;

public class TradeDetailLossStep {
	
	public String triggerPriceMinusLossStep = "0.01"; //条件单触发价-
	public String triggerPriceAddLossStep = "0.01"; //条件单触发价+
	public String orderPriceMinusLossStep = "0.01"; //委托价格-
	public String orderPriceAddLossStep = "0.01"; //委托价格+
	public String tailAfterPriceMinusLossStep = "0.01"; //追逐价格-
	public String tailAfterPriceAddLossStep = "0.01"; //追逐价格+
	public String tailAfterRatioMinusLossStep = "0.01"; //追逐百分比-
	public String tailAfterRatioAddLossStep = "0.01"; //追逐百分比+
	public String triggerNumMinusLossStep = "1"; //触发张数-
	public String triggerNumAddLossStep = "1"; //触发张数+

	public String addtionalPriceStep = "0.01"; //价格加
	public String addtionalStopProfitPriceStep = "0.01";//止盈价格加
	public String addtionalStopProfitTrigPriceStep = "0.01";//止盈触发价加
	public String addtionalStopLossPriceStep = "0.01";//止损价格加
	public String addtionalStopLossTrigPriceStep = "0.01";//止损触发价加

	/**
	 * The underscore set has the same defaults as the set above but is a separate group of fields;
	 * changing one set leaves the other as is.
	 */
	public String _addtionalPriceStep = "0.01"; //价格加
	public String _addtionalStopProfitPriceStep = "0.01";//止盈价格加
	public String _addtionalStopProfitTrigPriceStep = "0.01";//止盈触发价加
	public String _addtionalStopLossPriceStep = "0.01";//止损价格加
	public String _addtionalStopLossTrigPriceStep = "0.01";//止损触发价加

	public String stockMarket;
	public String lots;
	
}
