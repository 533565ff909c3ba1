/*
 * Extends TradeLCBasicData with the bank-card details and money limits a recharge form shows, each
 * kept as a string exactly as set. No getter parses or compares the values, so a relation such as
 * startmoney not exceeding onelimit is not enforced here.
 */
package com.priroren.stock.data.entity;

public class FinacialReChargeInfo
		extends
		TradeLCBasicData
{
	private String bankname;
	private String bankcard;
	private String banklogo;
	private String onelimit;
	private String startmoney;
	private String banklimit;
	private String decimallimit;

	/**
	 * 银行卡号
	 * 
	 * @return String
	 */
	public String getBankcard()
	{
		return bankcard;
	}

	/**
	 * 银行限额
	 * 
	 * @return String
	 */
	public String getBanklimit()
	{
		return banklimit;
	}

	/**
	 * Logo
	 * 
	 * @return String
	 */
	public String getBanklogo()
	{
		return banklogo;
	}

	/**
	 * 银行名称
	 * 
	 * @return String
	 */
	public String getBankname()
	{
		return bankname;
	}

	public String getDecimallimit()
	{
		return decimallimit;
	}

	/**
	 * 单笔限额
	 * 
	 * @return String
	 */
	public String getOnelimit()
	{
		return onelimit;
	}

	/**
	 * 起充金额
	 * 
	 * @return String
	 */
	public String getStartmoney()
	{
		return startmoney;
	}

	/**
	 * The card number is stored as given, with no masking or formatting in this class.
	 */
	public void setBankcard(String bankcard)
	{
		this.bankcard = bankcard;
	}

	public void setBanklimit(String banklimit)
	{
		this.banklimit = banklimit;
	}

	public void setBanklogo(String banklogo)
	{
		this.banklogo = banklogo;
	}

	public void setBankname(String bankname)
	{
		this.bankname = bankname;
	}

	public void setDecimallimit(String decimallimit)
	{
		this.decimallimit = decimallimit;
	}

	public void setOnelimit(String onelimit)
	{
		this.onelimit = onelimit;
	}

	public void setStartmoney(String startmoney)
	{
		this.startmoney = startmoney;
	}
}
