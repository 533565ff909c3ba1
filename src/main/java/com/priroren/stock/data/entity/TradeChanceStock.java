/*
 * Holds one entry of a trade-opportunity feed as a mutable bean that extends AdData: the main
 * stock, a second stock set through the convert fields, trade figures, the posting user, that
 * user's performance figures and a list of topic content. Nearly every value is kept as a String
 * and passed through getters and setters with no parsing, checking or cross-field logic, so
 * whatever fills the object decides formats and consistency. Two fields have defaults: contentList
 * starts as an empty list, and dynamicTypeArray is a fixed set of type codes that is exposed but
 * never compared with dynamicType here.
 */
package com.priroren.stock.data.entity;

import java.util.ArrayList;
import java.util.List;

public class TradeChanceStock extends AdData {
	private String type;
	private String innerCode;//内部编号
	private String stockCode;
	private String stockName;
	private String stockMarket;
	private String logoPhotoUrl;
	private String message;
	private String dynamicType;
	/**
	 * The convert fields name a second stock next to the main one; nothing here ties them to
	 * innerCode or stockCode, so each must be set on its own.
	 */
	private String convertInnerCode;//换仓股票的内部编号
	private String convertStockCode;
	private String convertStockName;
	private String convertMarket;
	private String contestId;
	private String historyId;
	/**
	 * A time kept as an unparsed string; no format or ordering is enforced here.
	 */
	private String addTime;

	/**
	 * Trade figures are kept as text, and totalPrice is stored, not computed, so for a unit price
	 * of 10.5 and an amount of 200 it reads 2100 only if the caller set it that way.
	 */
	private String isBuy;
	private String transactionUnitPrice;
	private String transactionAmount;
	private String totalPrice;

	private String listID;
	private String courseID;
	private String userId;
	private String userName;
	private String headImg;

	private String userLogoUrl;//用户的头像

	/**
	 * The only int field, so an unset count reads as 0 rather than null like the String fields
	 * beside it.
	 */
	private int unread;
	private String monthYield;//月收益率
	private String monthYieldTitle;//月收益率显示文字

	/**
	 * winRate and winningrate are separate fields with separate accessors; setting one leaves the
	 * other unchanged.
	 */
	private String winRate;
	private String winningrate;
	private String winRateTitle;
	
	/**
	 * isHSGT and isForeign are flags kept as text; this class neither reads nor converts them, so
	 * their accepted values are set by the code that fills them.
	 */
	private String isHSGT;
	private String isForeign;
	
	
	private String message0;
	private String message1;

	/**
	 * Starts as an empty list so getContentList gives an empty list, not null, until
	 * setContentList replaces it.
	 */
	private List<TopicContentData> contentList = new ArrayList<>(); /* 热门话题 */
	
	/**
	 * Nineteen type codes held as strings to match the String dynamicType; 11, 18 and 24 to 26 are
	 * not in the set, and the field is final with no setter.
	 */
	private final String[] dynamicTypeArray = new String[]{
			"5","6","7","8","9","10",
			"12","13","14","15","16","17",
			"19","20","21","22","23",
			"27","28"
	};

	private String accountID;

	private String noteID;
	
	private String clearFlag;

	private String amountOfSettlement;

	/**
	 * Unlike contentList it has no initializer, so getUserIcons returns null until setUserIcons is
	 * called.
	 */
	private List<Integer> userIcons;

	private String followerType;

	private String yield;

	public String getAccountID() {
		return accountID;
	}

	public String getAddTime() {
		return addTime;
	}

	public String getAmountOfSettlement() {
		return amountOfSettlement;
	}

	public String getClearFlag() {
		return clearFlag;
	}

	public List<TopicContentData> getContentList() {
		return contentList;
	}

	public String getContestId() {
		return contestId;
	}

	public String getConvertInnerCode() {
		return convertInnerCode;
	}

	public String getConvertMarket() {
		return convertMarket;
	}

	public String getConvertStockCode() {
		return convertStockCode;
	}

	public String getConvertStockName() {
		return convertStockName;
	}

	public String getCourseID() {
		return courseID;
	}

	public String getDynamicType() {
		return dynamicType;
	}

	/**
	 * Returns the final array itself rather than a copy, so a write into one of its elements is
	 * seen by every later reader of this object.
	 */
	public String[] getDynamicTypeArray() {
		return dynamicTypeArray;
	}

	public String getFollowerType() {
		return followerType;
	}

	public String getHeadImg() {
		return headImg;
	}

	public String getHistoryId() {
		return historyId;
	}

	public String getInnerCode() {
		return innerCode;
	}

	public String getIsBuy() {
		return isBuy;
	}

	public String getIsForeign() {
		return isForeign;
	}

	public String getIsHSGT() {
		return isHSGT;
	}

	public String getListID() {
		return listID;
	}

	public String getLogoPhotoUrl() {
		return logoPhotoUrl;
	}

	public String getMessage() {
		return message;
	}

	public String getMessage0() {
		return message0;
	}

	public String getMessage1() {
		return message1;
	}

	public String getMonthYield() {
		return monthYield;
	}

	public String getMonthYieldTitle() {
		return monthYieldTitle;
	}

	public String getNoteID() {
		return noteID;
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

	public String getTotalPrice() {
		return totalPrice;
	}

	public String getTransactionAmount() {
		return transactionAmount;
	}

	public String getTransactionUnitPrice() {
		return transactionUnitPrice;
	}

	public String getType() {
		return type;
	}

	public int getUnread() {
		return unread;
	}

	public List<Integer> getUserIcons() {
		return userIcons;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserLogoUrl() {
		return userLogoUrl;
	}

	public String getUserName() {
		return userName;
	}

	public String getWinRate() {
		return winRate;
	}

	public String getWinRateTitle() {
		return winRateTitle;
	}

	public String getWinningrate() {
		return winningrate;
	}

	public String getYield() {
		return yield;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public void setAmountOfSettlement(String amountOfSettlement) {
		this.amountOfSettlement = amountOfSettlement;
	}
	public void setClearFlag(String clearFlag) {
		this.clearFlag = clearFlag;
	}
	/**
	 * Stores the given reference as is, so passing null undoes the empty-list default and later
	 * readers get null.
	 */
	public void setContentList(List<TopicContentData> contentList) {
		this.contentList = contentList;
	}
	public void setContestId(String contestId) {
		this.contestId = contestId;
	}
	public void setConvertInnerCode(String convertInnerCode) {
		this.convertInnerCode = convertInnerCode;
	}
	public void setConvertMarket(String convertMarket) {
		this.convertMarket = convertMarket;
	}
	public void setConvertStockCode(String convertStockCode) {
		this.convertStockCode = convertStockCode;
	}
	public void setConvertStockName(String convertStockName) {
		this.convertStockName = convertStockName;
	}
	public void setCourseID(String courseID) {
		this.courseID = courseID;
	}
	public void setDynamicType(String dynamicType) {
		this.dynamicType = dynamicType;
	}
	public void setFollowerType(String followerType) {
		this.followerType = followerType;
	}
	public void setHeadImg(String headImg) {
		this.headImg = headImg;
	}
	public void setHistoryId(String historyId) {
		this.historyId = historyId;
	}

	public void setInnerCode(String innerCode) {
		this.innerCode = innerCode;
	}
	public void setIsBuy(String isBuy) {
		this.isBuy = isBuy;
	}
	
	public void setIsForeign(String isForeign) {
		this.isForeign = isForeign;
	}

	public void setIsHSGT(String isHSGT) {
		this.isHSGT = isHSGT;
	}

	public void setListID(String listID) {
		this.listID = listID;
	}

	public void setLogoPhotoUrl(String logoPhotoUrl) {
		this.logoPhotoUrl = logoPhotoUrl;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setMessage0(String message0) {
		this.message0 = message0;
	}
	public void setMessage1(String message1) {
		this.message1 = message1;
	}
	public void setMonthYield(String monthYield) {
		this.monthYield = monthYield;
	}
	public void setMonthYieldTitle(String monthYieldTitle) {
		this.monthYieldTitle = monthYieldTitle;
	}
	public void setNoteID(String noteID) {
		this.noteID = noteID;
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
	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}
	public void setTransactionAmount(String transactionAmount) {
		this.transactionAmount = transactionAmount;
	}
	public void setTransactionUnitPrice(String transactionUnitPrice) {
		this.transactionUnitPrice = transactionUnitPrice;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUnread(int unread) {
		this.unread = unread;
	}
	public void setUserIcons(List<Integer> userIcons) {
		this.userIcons = userIcons;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setUserLogoUrl(String userLogoUrl) {
		this.userLogoUrl = userLogoUrl;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public void setWinRate(String winRate) {
		this.winRate = winRate;
	}
	public void setWinRateTitle(String winRateTitle) {
		this.winRateTitle = winRateTitle;
	}
	public void setWinningrate(String winningrate) {
		this.winningrate = winningrate;
	}
	public void setYield(String yield) {
		this.yield = yield;
	}
	
	
}
