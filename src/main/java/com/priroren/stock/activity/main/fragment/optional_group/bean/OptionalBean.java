/*
 * Carries one watch-list quote row for a multi-item list: market and code identifiers, a name,
 * price and change figures, and a check flag for selection. All price and change values are kept
 * as strings exactly as received, so any parsing or formatting happens where they are shown.
 * OptionalConverter turns lists of these into JSON text for database storage and back. Being
 * Serializable lets an instance travel inside an Intent or Bundle.
 */
package com.priroren.stock.activity.main.fragment.optional_group.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class OptionalBean implements MultiItemEntity, Serializable {

	private String beforeTradingStatus;
	private String detailMarket;
	/**
	 * Boxed Long, so an id can stay null when absent, unlike the primitive fields, which fall back
	 * to false or 0.
	 */
	private Long id;
	private String innerCode;
	private boolean isCheck;
	/**
	 * Plain int flag that reads 0 until a value is set.
	 */
	private int isFuture;
	private String market;
	/**
	 * The price and the change fields below are text, not numbers, so comparing or summing them
	 * needs parsing first.
	 */
	private String nowprice;
	private String stockName;
	private String symbol;
	private String updown;
	private String updownrate;
	private String updownrateshow;
	private String uspx;
	private String usupdownrate;

	@Override
	public int getItemType() {
		return 0;
	}

	public String getBeforeTradingStatus() {
		return this.beforeTradingStatus;
	}

	public String getDetailMarket() {
		return this.detailMarket;
	}

	public Long getId() {
		return this.id;
	}

	public String getInnerCode() {
		return this.innerCode;
	}

	/**
	 * Named getIsCheck/setIsCheck rather than isCheck(), so JavaBeans-style JSON mappers see a
	 * property called isCheck.
	 */
	public boolean getIsCheck() {
		return this.isCheck;
	}

	public int getIsFuture() {
		return this.isFuture;
	}

	public String getMarket() {
		return this.market;
	}

	public String getNowprice() {
		return this.nowprice;
	}

	public String getStockName() {
		return this.stockName;
	}

	public String getSymbol() {
		return this.symbol;
	}

	public String getUpdown() {
		return this.updown;
	}

	public String getUpdownrate() {
		return this.updownrate;
	}

	public String getUpdownrateshow() {
		return this.updownrateshow;
	}

	public String getUspx() {
		return this.uspx;
	}

	public String getUsupdownrate() {
		return this.usupdownrate;
	}

	public void setBeforeTradingStatus(String beforeTradingStatus) {
		this.beforeTradingStatus = beforeTradingStatus;
	}

	public void setDetailMarket(String detailMarket) {
		this.detailMarket = detailMarket;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}

	public void setIsCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public void setIsFuture(int isFuture) {
		this.isFuture = isFuture;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public void setNowprice(String nowprice) {
		this.nowprice = nowprice;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setUpdown(String updown) {
		this.updown = updown;
	}

	public void setUpdownrate(String updownrate) {
		this.updownrate = updownrate;
	}

	public void setUpdownrateshow(String updownrateshow) {
		this.updownrateshow = updownrateshow;
	}

	public void setUspx(String uspx) {
		this.uspx = uspx;
	}

	public void setUsupdownrate(String usupdownrate) {
		this.usupdownrate = usupdownrate;
	}
}
