/*
 * Holds a second, flatter shape of trade-opportunity entry as a standalone mutable bean: stock
 * identity, plan text, user identity, message and button text, a clear flag, and monthly yield and
 * win ratio figures. Every field is a String that stays null until its setter runs, and the
 * accessors only store and return values. Field names start with a capital letter while the
 * accessor names follow the usual get and set form.
 */
package com.priroren.stock.data.entity;

public class TradeChanceStock1 {
	private String AccountID;
	private String AddTime;
	private String ContestID;
	private String HistoryID;
	private String InnerCode;//内部编号
	private String ListID;
	private String LogoPhotoUrl;
	private String Market;//市场
	private String PlanMessage;
	/**
	 * Position is a string like the rest; no number is parsed from it here.
	 */
	private String Position;
	private String StockCode;//股票代码
	private String StockName;//股票名字
	private String Title;
	/**
	 * Type is stored unchecked; no set of allowed values is defined in this class.
	 */
	private String Type;
	private String UserID;
	private String UserName;

	/**
	 * Message0 to Message2, BtnText and IsClear are separate texts, and IsClear is not read as a
	 * boolean anywhere in this class.
	 */
	private String Message0;
	private String Message1;
	private String Message2;
	private String BtnText;
	private String IsClear;

	private String MonthYield;//月收益率
	private String MonthYieldTitle;//月收益率显示文字

	/**
	 * Win ratio pairs a value with its title text in the same way as the monthly yield pair above;
	 * the two are set separately.
	 */
	private String WinRatio;
	private String WinRatioTitle;
	
	public String getAccountID() {
		return AccountID;
	}
	public String getAddTime() {
		return AddTime;
	}
	public String getBtnText() {
		return BtnText;
	}
	public String getContestID() {
		return ContestID;
	}
	public String getHistoryID() {
		return HistoryID;
	}
	public String getInnerCode() {
		return InnerCode;
	}
	public String getIsClear() {
		return IsClear;
	}
	public String getListID() {
		return ListID;
	}
	public String getLogoPhotoUrl() {
		return LogoPhotoUrl;
	}
	public String getMarket() {
		return Market;
	}
	public String getMessage0() {
		return Message0;
	}
	public String getMessage1() {
		return Message1;
	}
	public String getMessage2() {
		return Message2;
	}
	public String getMonthYield() {
		return MonthYield;
	}
	public String getMonthYieldTitle() {
		return MonthYieldTitle;
	}
	public String getPlanMessage() {
		return PlanMessage;
	}
	public String getPosition() {
		return Position;
	}
	public String getStockCode() {
		return StockCode;
	}
	public String getStockName() {
		return StockName;
	}
	public String getTitle() {
		return Title;
	}
	public String getType() {
		return Type;
	}
	public String getUserID() {
		return UserID;
	}
	public String getUserName() {
		return UserName;
	}
	public String getWinRatio() {
		return WinRatio;
	}
	public String getWinRatioTitle() {
		return WinRatioTitle;
	}
	public void setAccountID(String accountID) {
		// The parameter accountID differs from the field AccountID only by case, so the bare
		// assignment reaches the field; giving both the same name would turn it into a
		// self-assignment unless this. were added, and the same holds for every setter below.
		AccountID = accountID;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public void setBtnText(String btnText) {
		BtnText = btnText;
	}
	public void setContestID(String contestID) {
		ContestID = contestID;
	}
	public void setHistoryID(String historyID) {
		HistoryID = historyID;
	}
	public void setInnerCode(String innerCode) {
		InnerCode = innerCode;
	}
	public void setIsClear(String isClear) {
		IsClear = isClear;
	}
	public void setListID(String listID) {
		ListID = listID;
	}

	public void setLogoPhotoUrl(String logoPhotoUrl) {
		LogoPhotoUrl = logoPhotoUrl;
	}
	public void setMarket(String market) {
		Market = market;
	}
	public void setMessage0(String message0) {
		Message0 = message0;
	}
	public void setMessage1(String message1) {
		Message1 = message1;
	}
	public void setMessage2(String message2) {
		Message2 = message2;
	}
	public void setMonthYield(String monthYield) {
		MonthYield = monthYield;
	}
	public void setMonthYieldTitle(String monthYieldTitle) {
		MonthYieldTitle = monthYieldTitle;
	}
	public void setPlanMessage(String planMessage) {
		PlanMessage = planMessage;
	}
	public void setPosition(String position) {
		Position = position;
	}
	public void setStockCode(String stockCode) {
		StockCode = stockCode;
	}
	public void setStockName(String stockName) {
		StockName = stockName;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public void setType(String type) {
		Type = type;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	public void setWinRatio(String winRatio) {
		WinRatio = winRatio;
	}
	public void setWinRatioTitle(String winRatioTitle) {
		WinRatioTitle = winRatioTitle;
	}

	
}
