/*
 * Holds the data for trading one stock as a mutable bean extending TradePzBasicData: a response
 * code, message and result, the account and its available asset, price with limit-up and
 * limit-down values, the most that can be bought or sold, contest and plan flags, and lists of
 * positions and course data. All scalar values are Strings with no parsing or checks, and the
 * accessors only store and return them.
 */
package com.priroren.stock.data.entity;

import java.util.ArrayList;
import java.util.List;

public class TradeData extends  TradePzBasicData{

	private String upLimitVol;     //涨停手数
	/**
	 * code, message and result are independent strings; nothing here derives one from another, so
	 * success or failure must be read by the caller.
	 */
	private String code;
	private String message;
	private String result;
	private String avaliableAsset;  //可用资产
	private String accountID;  //账户id
	/**
	 * realMarket and stockMarket below are two separate market fields, each with its own
	 * accessors, and neither is filled from the other.
	 */
	private String realMarket;  //市场
	private String stockCode;   //股票代码
	private String stockName;   //股票名字
	private String price;       //价格
	/**
	 * maxBuy and maxBuyPx further down are separate values; neither is computed from price or
	 * avaliableAsset here.
	 */
	private String maxBuy;    //最大可买
	private String maxSell;   //最大可卖
	private String openSate;
	private String contest;   //是否是大赛
	private String isPlan;    //是否是计划交易
	private String contestName;  //大赛名称
	private String noteIntroduceUrl;  //笔记介绍url
	/**
	 * Starts empty so getPositionList is non-null until setPositionList is given null.
	 */
	private List<TradePositionData> positionList = new ArrayList<>();

	/**
	 * No initializer, so unlike positionList this reads null until setCourseData runs; iterate it
	 * only after a null check.
	 */
	private List<TradeCourseData> courseData;

	/**
	 * limitUp and limitDown are kept as text next to upLimitVol; no price is checked against them
	 * in this class.
	 */
	private String limitUp;
	private String limitDown;
	private String isLikeVisible;
	private String delegateID;
	private String maxBuyPx;

	private String innerCode;
	private String stockMarket;
	/**
	 * lastAssets is a separate string from avaliableAsset; updating one leaves the other as it
	 * was.
	 */
	private String lastAssets;

	public String getAccountID() {
		return accountID;
	}

	public String getAvaliableAsset() {
		return avaliableAsset;
	}
	
	public String getCode() {
		return code;
	}


	public String getContest() {
		return contest;
	}

	public String getContestName() {
		return contestName;
	}

	public List<TradeCourseData> getCourseData() {
		return courseData;
	}

	public String getDelegateID() {
		return delegateID;
	}

	public String getInnerCode() {
		return innerCode;
	}

	public String getIsLikeVisible() {
		return isLikeVisible;
	}

	public String getIsPlan() {
		return isPlan;
	}

	public String getLastAssets() {
		return lastAssets;
	}

	public String getLimitDown() {
		return limitDown;
	}

	public String getLimitUp() {
		return limitUp;
	}

	public String getMaxBuy() {
		return maxBuy;
	}

	public String getMaxBuyPx() {
		return maxBuyPx;
	}

	public String getMaxSell() {
		return maxSell;
	}

	public String getMessage() {
		return message;
	}

	public String getNoteIntroduceUrl() {
		return noteIntroduceUrl;
	}

	public String getOpenSate() {
		return openSate;
	}

	public List<TradePositionData> getPositionList() {
		return positionList;
	}

	public String getPrice() {
		return price;
	}

	public String getRealMarket() {
		return realMarket;
	}

	public String getResult() {
		return result;
	}

	public String getStockCode() {
		return stockCode;
	}

	public String getStockMarket() {
		return stockMarket;
	}

	public String getStockName() {
		return stockName;
	}

	public String getUpLimitVol() {
		return upLimitVol;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public void setAvaliableAsset(String avaliableAsset) {
		this.avaliableAsset = avaliableAsset;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setContest(String contest) {
		this.contest = contest;
	}
	public void setContestName(String contestName) {
		this.contestName = contestName;
	}
	public void setCourseData(List<TradeCourseData> courseData) {
		this.courseData = courseData;
	}
	public void setDelegateID(String delegateID) {
		this.delegateID = delegateID;
	}
	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}
	public void setIsLikeVisible(String isLikeVisible) {
		this.isLikeVisible = isLikeVisible;
	}
	public void setIsPlan(String isPlan) {
		this.isPlan = isPlan;
	}
	public void setLastAssets(String lastAssets) {
		this.lastAssets = lastAssets;
	}
	public void setLimitDown(String limitDown) {
		this.limitDown = limitDown;
	}
	public void setLimitUp(String limitUp) {
		this.limitUp = limitUp;
	}
	public void setMaxBuy(String maxBuy) {
		this.maxBuy = maxBuy;
	}
	public void setMaxBuyPx(String maxBuyPx) {
		this.maxBuyPx = maxBuyPx;
	}
	public void setMaxSell(String maxSell) {
		this.maxSell = maxSell;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setNoteIntroduceUrl(String noteIntroduceUrl) {
		this.noteIntroduceUrl = noteIntroduceUrl;
	}
	public void setOpenSate(String openSate) {
		this.openSate = openSate;
	}
	/**
	 * Keeps the passed list reference itself, replacing the initial empty list.
	 */
	public void setPositionList(List<TradePositionData> positionList) {
		this.positionList = positionList;
	}
	public void setPrice(String price) {
		this.price = price;
	}
	public void setRealMarket(String realMarket) {
		this.realMarket = realMarket;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}
	public void setStockMarket(String stockMarket) {
		this.stockMarket = stockMarket;
	}
	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public void setUpLimitVol(String upLimitVol) {
		this.upLimitVol = upLimitVol;
	}

}
