package com.priroren.stock.data.entity;

/**
 * Account summary in which titles and values arrive as separate string pairs, such as
 * monthRateTitle with monthRateValue. Nothing ties the fields together; each pair is filled
 * independently.
 */
public class TradeAccountData {

	private String name;
	private String tradeTitle;
	private String monthRateTitle;

	private String monthRateValue;

	private String winRateTitle;

	private String winRateValue;

	private String lastMonthTitle;

	private String lastMonthValue;

	private String accountID;
	/**
	 * The field is spelled stcoks, and its accessors share that spelling, so any key bound to it
	 * by reflection has to match the name exactly.
	 */
	private String stcoks;
	private String locktxt;
	private String rateUrl;
	private String target;

	private String historyinfo;
	/**
	 * An int, so it reads 0 when never set.
	 */
	private int lastSign;
	private String isShow;
	private String courseID;
	private String winRatio;
	private String monthYield;
	private String totalYield;
	private String fid;
	/**
	 * An int that defaults to 0, the same value a real first position would hold.
	 */
	private int index;
	/**
	 * @return 返回 name
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * @return 返回 tradeTitle
	 */
	public String getTradeTitle() {
		return tradeTitle;
	}
	
	/**
	 * @return 返回 monthRateTitle
	 */
	public String getMonthRateTitle() {
		return monthRateTitle;
	}
	/**
	 * @return 返回 monthRateValue
	 */
	public String getMonthRateValue() {
		return monthRateValue;
	}
	/**
	 * @return 返回 winRateTitle
	 */
	public String getWinRateTitle() {
		return winRateTitle;
	}
	/**
	 * @return 返回 winRateValue
	 */
	public String getWinRateValue() {
		return winRateValue;
	}
	/**
	 * @return 返回 lastMonthTitle
	 */
	public String getLastMonthTitle() {
		return lastMonthTitle;
	}
	/**
	 * @return 返回 lastMonthValue
	 */
	public String getLastMonthValue() {
		return lastMonthValue;
	}
	/**
	 * @return 返回 accountID
	 */
	public String getAccountID() {
		return accountID;
	}
	/**
	 * @return 返回 stcoks
	 */
	public String getStcoks() {
		return stcoks;
	}
	/**
	 * @return 返回 locktxt
	 */
	public String getLocktxt() {
		return locktxt;
	}
	/**
	 * @return 返回 rateUrl
	 */
	public String getRateUrl() {
		return rateUrl;
	}
	/**
	 * @return 返回 target
	 */
	public String getTarget() {
		return target;
	}
	/**
	 * @return 返回 historyinfo
	 */
	public String getHistoryinfo() {
		return historyinfo;
	}
	/**
	 * @return 返回 lastSign
	 */
	public int getLastSign() {
		return lastSign;
	}
	/**
	 * @return 返回 isShow
	 */
	public String getIsShow() {
		return isShow;
	}
	/**
	 * @return 返回 courseID
	 */
	public String getCourseID() {
		return courseID;
	}
	/**
	 * @return 返回 winRatio
	 */
	public String getWinRatio() {
		return winRatio;
	}
	/**
	 * @return 返回 monthYield
	 */
	public String getMonthYield() {
		return monthYield;
	}
	/**
	 * @return 返回 totalYield
	 */
	public String getTotalYield() {
		return totalYield;
	}
	/**
	 * @return 返回 fid
	 */
	public String getFid() {
		return fid;
	}
	
	/**
	 * @return 返回 index
	 */
	public int getIndex() {
		return index;
	}
	/**
	 * @param name 要设置的 name
	 */
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * @param tradeTitle 要设置的 tradeTitle
	 */
	public void setTradeTitle(String tradeTitle) {
		this.tradeTitle = tradeTitle;
	}
	/**
	 * @param monthRateTitle 要设置的 monthRateTitle
	 */
	public void setMonthRateTitle(String monthRateTitle) {
		this.monthRateTitle = monthRateTitle;
	}
	/**
	 * @param monthRateValue 要设置的 monthRateValue
	 */
	public void setMonthRateValue(String monthRateValue) {
		this.monthRateValue = monthRateValue;
	}
	/**
	 * @param winRateTitle 要设置的 winRateTitle
	 */
	public void setWinRateTitle(String winRateTitle) {
		this.winRateTitle = winRateTitle;
	}
	/**
	 * @param winRateValue 要设置的 winRateValue
	 */
	public void setWinRateValue(String winRateValue) {
		this.winRateValue = winRateValue;
	}
	/**
	 * @param lastMonthTitle 要设置的 lastMonthTitle
	 */
	public void setLastMonthTitle(String lastMonthTitle) {
		this.lastMonthTitle = lastMonthTitle;
	}
	/**
	 * @param lastMonthValue 要设置的 lastMonthValue
	 */
	public void setLastMonthValue(String lastMonthValue) {
		this.lastMonthValue = lastMonthValue;
	}
	/**
	 * @param accountID 要设置的 accountID
	 */
	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}
	/**
	 * @param stcoks 要设置的 stcoks
	 */
	public void setStcoks(String stcoks) {
		this.stcoks = stcoks;
	}
	/**
	 * @param locktxt 要设置的 locktxt
	 */
	public void setLocktxt(String locktxt) {
		this.locktxt = locktxt;
	}
	/**
	 * @param rateUrl 要设置的 rateUrl
	 */
	public void setRateUrl(String rateUrl) {
		this.rateUrl = rateUrl;
	}
	/**
	 * @param target 要设置的 target
	 */
	public void setTarget(String target) {
		this.target = target;
	}
	/**
	 * @param historyinfo 要设置的 historyinfo
	 */
	public void setHistoryinfo(String historyinfo) {
		this.historyinfo = historyinfo;
	}
	/**
	 * @param lastSign 要设置的 lastSign
	 */
	public void setLastSign(int lastSign) {
		this.lastSign = lastSign;
	}
	/**
	 * @param isShow 要设置的 isShow
	 */
	public void setIsShow(String isShow) {
		this.isShow = isShow;
	}
	/**
	 * @param courseID 要设置的 courseID
	 */
	public void setCourseID(String courseID) {
		this.courseID = courseID;
	}
	/**
	 * @param winRatio 要设置的 winRatio
	 */
	public void setWinRatio(String winRatio) {
		this.winRatio = winRatio;
	}
	/**
	 * @param monthYield 要设置的 monthYield
	 */
	public void setMonthYield(String monthYield) {
		this.monthYield = monthYield;
	}
	/**
	 * @param totalYield 要设置的 totalYield
	 */
	public void setTotalYield(String totalYield) {
		this.totalYield = totalYield;
	}
	/**
	 * @param fid 要设置的 fid
	 */
	public void setFid(String fid) {
		this.fid = fid;
	}
	/**
	 * @param index 要设置的 index
	 */
	public void setIndex(int index) {
		this.index = index;
	}
	
	
	
}
