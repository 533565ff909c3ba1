/*
 * Adds the mobilelast and confirmType strings to the fields inherited from TradeLCBasicData, with
 * plain accessors that store and return values unchanged.
 */
package com.priroren.stock.data.entity;

/**
 * 充值基本信息需要的字段
 */
public class FinacialChargeTypeData
		extends
		TradeLCBasicData
{
	private String mobilelast;
	private String confirmType;

	public String getConfirmType()
	{
		return confirmType;
	}

	public String getMobilelast()
	{
		return mobilelast;
	}

	public void setConfirmType(String confirmType)
	{
		this.confirmType = confirmType;
	}

	public void setMobilelast(String mobilelast)
	{
		this.mobilelast = mobilelast;
	}

}
