/*
 * Holds one row of company financial figures, with every value a string stored and returned
 * exactly as set. The class does no parsing, unit handling or arithmetic, and it compares no value
 * with another, so callers must format or convert the text themselves. Each getter returns null
 * until its setter runs.
 */
package com.priroren.stock.data.entity;

/**
 * 理财f10数据
 */
public class FinanceData
{
	/**
	 * date, date1 and date2 are three independent strings; nothing here orders or relates them.
	 */
	private String date;
	private String date1;
	private String date2;
	private String assets;
	private String liabilities;
	private String holdersequity;
	/**
	 * Kept as text, so whatever characters the source sends, signs or units included, pass through
	 * untouched.
	 */
	private String revenues;
	private String operatprofit;
	private String netprofit;
	private String financing;
	private String operating;
	private String invest;
	private String earningpershare;
	private String valuepershare;

	public String getAssets()
	{
		return assets;
	}

	public String getDate()
	{
		return date;
	}

	public String getDate1()
	{
		return date1;
	}

	public String getDate2()
	{
		return date2;
	}

	public String getEarningpershare()
	{
		return earningpershare;
	}

	public String getFinancing()
	{
		return financing;
	}

	public String getHoldersequity()
	{
		return holdersequity;
	}

	public String getInvest()
	{
		return invest;
	}

	public String getLiabilities()
	{
		return liabilities;
	}

	public String getNetprofit()
	{
		return netprofit;
	}

	public String getOperating()
	{
		return operating;
	}

	public String getOperatprofit()
	{
		return operatprofit;
	}

	public String getRevenues()
	{
		return revenues;
	}

	public String getValuepershare()
	{
		return valuepershare;
	}

	public void setAssets(String assets)
	{
		this.assets = assets;
	}

	public void setDate(String date)
	{
		this.date = date;
	}

	public void setDate1(String date1)
	{
		this.date1 = date1;
	}

	public void setDate2(String date2)
	{
		this.date2 = date2;
	}

	public void setEarningpershare(String earningpershare)
	{
		this.earningpershare = earningpershare;
	}

	public void setFinancing(String financing)
	{
		this.financing = financing;
	}

	public void setHoldersequity(String holdersequity)
	{
		this.holdersequity = holdersequity;
	}

	public void setInvest(String invest)
	{
		this.invest = invest;
	}

	public void setLiabilities(String liabilities)
	{
		this.liabilities = liabilities;
	}

	public void setNetprofit(String netprofit)
	{
		this.netprofit = netprofit;
	}

	public void setOperating(String operating)
	{
		this.operating = operating;
	}

	public void setOperatprofit(String operatprofit)
	{
		this.operatprofit = operatprofit;
	}

	public void setRevenues(String revenues)
	{
		this.revenues = revenues;
	}

	public void setValuepershare(String valuepershare)
	{
		this.valuepershare = valuepershare;
	}
}
