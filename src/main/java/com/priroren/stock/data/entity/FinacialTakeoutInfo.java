/*
 * Adds the startmoney and turnouttime strings to the inherited FinacialBankInfo fields; the
 * accessors store and return them unchanged, with no parsing or validation.
 */
package com.priroren.stock.data.entity;

/**
 * 收支管家的基本数据
 */
public class FinacialTakeoutInfo
		extends
		FinacialBankInfo
{
	private String startmoney;
	private String turnouttime;

	/**
	 * 起步金额
	 * 
	 * @return String
	 */
	public String getStartmoney()
	{
		return startmoney;
	}

	/**
	 * 转出时间
	 * 
	 * @return String
	 */
	public String getTurnouttime()
	{
		return turnouttime;
	}

	public void setStartmoney(String startmoney)
	{
		this.startmoney = startmoney;
	}

	public void setTurnouttime(String turnouttime)
	{
		this.turnouttime = turnouttime;
	}
}
