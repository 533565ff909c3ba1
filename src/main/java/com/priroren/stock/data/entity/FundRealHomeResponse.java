/*
 * Holds the fund home data that Gson parses from JSON: summary strings such as assets, dealcount
 * and sumfloat, plus five lists of FundRealCompoundData filled from the keys delegateFund,
 * positionfund, historyfund, hotfund and hotcombination. Accessors only read or write fields, with
 * no derived values and no required call order. Whatever FundBaseResponse holds is inherited
 * unchanged.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FundRealHomeResponse extends FundBaseResponse {

	private String addincome;
	private String assets;// 总资产
	private String dealcount;// 交易次数
	private String dealcounttxt;
	private String hint;
	private String hispositioncount;
	private String hissumfloat;
	private String onpassage;
	private String positioncount;
	private String shareContent;
	private String shareTitle;
	private String shareUrl;
	private String sumfloat;
	/**
	 * Filled from the lower-case JSON key "testurl".
	 */
	@SerializedName("testurl")
	private String testUrl;
	private String yestincome;
	/**
	 * The five list fields start as empty ArrayLists. A new instance, or a parsed one whose JSON
	 * leaves a key out, therefore returns an empty list rather than null. A setter call with null
	 * or an explicit JSON null still replaces it.
	 */
	@SerializedName("delegateFund")
	private List<FundRealCompoundData> delegateList = new ArrayList<FundRealCompoundData>();// 委托
	@SerializedName("positionfund")
	private List<FundRealCompoundData> positionList = new ArrayList<>();// 持仓
	/**
	 * The JSON key "historyfund" fills this list; getClearStockList and setClearStockList use the
	 * Java name.
	 */
	@SerializedName("historyfund")
	private List<FundRealCompoundData> clearStockList = new ArrayList<FundRealCompoundData>();// 历史清仓
	@SerializedName("hotfund")
	private List<FundRealCompoundData> hotfundList = new ArrayList<FundRealCompoundData>();// 热销基金
	@SerializedName("hotcombination")
	private List<FundRealCompoundData> hotcombinationList = new ArrayList<FundRealCompoundData>();// 热门组合

	public String getAddincome() {
		return addincome;
	}

	public String getAssets() {
		return assets;
	}

	public List<FundRealCompoundData> getClearStockList() {
		return clearStockList;
	}

	public String getDealcount() {
		return dealcount;
	}

	public String getDealcounttxt() {
		return dealcounttxt;
	}

	/**
	 * Returns the held list itself, so adding to or removing from it changes this response's
	 * contents.
	 */
	public List<FundRealCompoundData> getDelegateList() {
		return delegateList;
	}

	public String getHint() {
		return hint;
	}

	public String getHispositioncount() {
		return hispositioncount;
	}

	public String getHissumfloat() {
		return hissumfloat;
	}

	public List<FundRealCompoundData> getHotcombinationList() {
		return hotcombinationList;
	}

	public List<FundRealCompoundData> getHotfundList() {
		return hotfundList;
	}

	public String getOnpassage() {
		return onpassage;
	}

	public List<FundRealCompoundData> getPositionList() {
		return positionList;
	}

	public String getPositioncount() {
		return positioncount;
	}

	public String getShareContent() {
		return shareContent;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public String getSumfloat() {
		return sumfloat;
	}

	public String getTestUrl() {
		return testUrl;
	}

	public String getYestincome() {
		return yestincome;
	}

	public void setAddincome(String addincome) {
		this.addincome = addincome;
	}

	public void setAssets(String assets) {
		this.assets = assets;
	}

	/**
	 * Replaces the list reference, null included, so getClearStockList then returns exactly what
	 * was passed.
	 */
	public void setClearStockList(List<FundRealCompoundData> clearStockList) {
		this.clearStockList = clearStockList;
	}

	public void setDealcount(String dealcount) {
		this.dealcount = dealcount;
	}

	public void setDealcounttxt(String dealcounttxt) {
		this.dealcounttxt = dealcounttxt;
	}

	public void setDelegateList(List<FundRealCompoundData> delegateList) {
		this.delegateList = delegateList;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setHispositioncount(String hispositioncount) {
		this.hispositioncount = hispositioncount;
	}

	public void setHissumfloat(String hissumfloat) {
		this.hissumfloat = hissumfloat;
	}

	public void setHotcombinationList(List<FundRealCompoundData> hotcombinationList) {
		this.hotcombinationList = hotcombinationList;
	}

	public void setHotfundList(List<FundRealCompoundData> hotfundList) {
		this.hotfundList = hotfundList;
	}

	public void setOnpassage(String onpassage) {
		this.onpassage = onpassage;
	}

	public void setPositionList(List<FundRealCompoundData> positionList) {
		this.positionList = positionList;
	}

	public void setPositioncount(String positioncount) {
		this.positioncount = positioncount;
	}

	public void setShareContent(String shareContent) {
		this.shareContent = shareContent;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public void setSumfloat(String sumfloat) {
		this.sumfloat = sumfloat;
	}

	public void setTestUrl(String testUrl) {
		this.testUrl = testUrl;
	}

	public void setYestincome(String yestincome) {
		this.yestincome = yestincome;
	}
}
