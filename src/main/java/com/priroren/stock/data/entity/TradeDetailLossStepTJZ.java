/*
 * Holds the same public step-size fields as TradeDetailLossStep, with the same defaults of 0.01
 * for price and ratio steps and 1 for count steps, but as a class of its own that extends nothing.
 */
package com.priroren.stock.data.entity;

public class TradeDetailLossStepTJZ {
	
	public String triggerPriceMinusLossStep = "0.01"; //条件单触发价-
	public String triggerPriceAddLossStep = "0.01"; //条件单触发价+
	public String orderPriceMinusLossStep = "0.01"; //委托价格-
	public String orderPriceAddLossStep = "0.01"; //委托价格+
	public String tailAfterPriceMinusLossStep = "0.01"; //追涨价-
	public String tailAfterPriceAddLossStep = "0.01"; //追涨价+
	public String tailAfterRatioMinusLossStep = "0.01"; //追涨幅-
	public String tailAfterRatioAddLossStep = "0.01"; //追涨幅+
	public String triggerNumMinusLossStep = "1"; //触发张数-
	public String triggerNumAddLossStep = "1"; //触发张数+

	public String addtionalPriceStep = "0.01"; //价格加
	public String addtionalStopProfitPriceStep = "0.01";//止盈价格加
	public String addtionalStopProfitTrigPriceStep = "0.01";//止盈触发价加
	public String addtionalStopLossPriceStep = "0.01";//止损价格加
	public String addtionalStopLossTrigPriceStep = "0.01";//止损触发价加

	public String _addtionalPriceStep = "0.01"; //价格加
	public String _addtionalStopProfitPriceStep = "0.01";//止盈价格加
	public String _addtionalStopProfitTrigPriceStep = "0.01";//止盈触发价加
	public String _addtionalStopLossPriceStep = "0.01";//止损价格加
	public String _addtionalStopLossTrigPriceStep = "0.01";//止损触发价加

	public String stockMarket;
	/**
	 * lotSize is an int, so unset it reads 0, where TradeDetailLossStep keeps a String lots that
	 * reads null.
	 */
	public int lotSize;
	
}
