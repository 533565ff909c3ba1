/*
 * Carries the values of a wealth-product purchase form as plain strings, on top of the bank fields
 * it inherits from FinacialBankInfo. The overridden payment-list and pay-type accessors read and
 * write fields declared here, so calls through this type use these fields rather than the parent's
 * versions. Nothing is parsed, checked or defaulted: each getter returns null until its setter is
 * called.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * 理财购买的表单信息
 */
public class FinacialBuyInfo
		extends
		FinacialBankInfo
{
	private String timelimit;
	private String profit;
	private String mybalance;
	private String amount;
	private String productid;
	private String productname;
	private String balance;
	private String agreementlink;
	/**
	 * Held as text like the amounts above; no arithmetic on it happens in this class.
	 */
	private String purchaseprize;
	private String region;
	/**
	 * Bank entries offered for payment; null until setPaymentList runs.
	 */
	private List<FinacialBankInfo> paymentList;
	private String paytype;

	public String getAgreementlink()
	{
		return agreementlink;
	}

	public String getAmount()
	{
		return amount;
	}

	public String getBalance()
	{
		return balance;
	}

	public String getMybalance()
	{
		return mybalance;
	}

	/**
	 * 获取银行卡信息
	 * 
	 * @return List<FinacialBankInfo>
	 */
	@Override
	public List<FinacialBankInfo> getPaymentList()
	{
		return paymentList;
	}

	@Override
	public String getPaytype()
	{
		return paytype;
	}

	public String getProductid()
	{
		return productid;
	}

	public String getProductname()
	{
		return productname;
	}

	public String getProfit()
	{
		return profit;
	}

	public String getPurchaseprize()
	{
		return purchaseprize;
	}

	public String getRegion()
	{
		return region;
	}

	public String getTimelimit()
	{
		return timelimit;
	}

	/**
	 * 理财协议
	 * 
	 * @param agreementlink
	 */
	public void setAgreementlink(String agreementlink)
	{
		this.agreementlink = agreementlink;
	}

	/**
	 * 购买金额
	 * 
	 * @param amount
	 */
	public void setAmount(String amount)
	{
		this.amount = amount;
	}

	/**
	 * 购买余额
	 * 
	 * @param balance
	 */
	public void setBalance(String balance)
	{
		this.balance = balance;
	}

	/**
	 * 理财账户余额
	 * 
	 * @param mybalance
	 */
	public void setMybalance(String mybalance)
	{
		this.mybalance = mybalance;
	}

	/**
	 * 设置银行卡信息
	 * 
	 * @param paymentList
	 */
	@Override
	public void setPaymentList(List<FinacialBankInfo> paymentList)
	{
		// Keeps the caller's list object itself, not a copy made here, so later changes the caller
		// makes to that list are seen through getPaymentList.
		this.paymentList = paymentList;
	}

	@Override
	public void setPaytype(String paytype)
	{
		this.paytype = paytype;
	}

	public void setProductid(String productid)
	{
		this.productid = productid;
	}

	public void setProductname(String productname)
	{
		this.productname = productname;
	}

	public void setProfit(String profit)
	{
		this.profit = profit;
	}

	public void setPurchaseprize(String purchaseprize)
	{
		this.purchaseprize = purchaseprize;
	}

	public void setRegion(String region)
	{
		this.region = region;
	}

	public void setTimelimit(String timelimit)
	{
		this.timelimit = timelimit;
	}
}
