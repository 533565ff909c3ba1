/*
 * Holds one wealth-management product as received, nearly every field a string, and derives
 * display values from a few of them. getFinalProfit adds the numeric part of profitTips to profit,
 * getInvestedMoney and getRemainScale both work from totalAmount minus balance, getLeftDay counts
 * days until profitStartDate through DateTimeUtils, and getLayoutType maps type to a layout index.
 * These derived getters parse the strings again on every call. The fields they read must hold
 * numeric text first, or the Double.parseDouble calls throw.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.DateTimeUtils;

/**
 * 理财的基本产品数据
 */
public class FinacialProductData{
	private String type;// 产品类型，"100" 对应布局类型 0
	private String productId;
	private String productName;
	/**
	 * totalAmount and balance are parsed as doubles by getInvestedMoney and getRemainScale, and
	 * totalAmount is also the divisor in getRemainScale.
	 */
	private String totalAmount;
	private String investAmount;
	/**
	 * Read by getFinalProfit, which strips every '%' and '+' and adds what remains to profit; for
	 * example "+1.2%" becomes 1.2.
	 */
	private String profitTips;
	private String profitSure;
	/**
	 * Base rate text that getFinalProfit parses with Double.parseDouble, so it must be numeric.
	 */
	private String profit;
	/**
	 * Not read by getFinalProfit, whose local variable of the same name is parsed from profit
	 * instead.
	 */
	private String baseprofit;
	private String maxprofit;
	private String balance;
	private String limitday;
	private String moneyunit;
	private String timeunit;
	private String status;
	private String startdate;
	private String enddate;
	/**
	 * Separate from profitStartDate: getLeftDay reads profitStartDate, not this field.
	 */
	private String profitstarttime;
	private String bidtime;
	private String showsafe;
	private String showsafeurl;
	private String showlabel; // 是否显示标签
	private String hotState;
	private String showinvestman;
	private String showprointro;
	private String showprourl;
	private String info;
	private String clearprofit;
	private String repayment;
	private String toptitle;
	private String centertitleurl;
	private String financalCategory;
	private String payType;
	private String showbidtime; // 是否显示标的
	private String invertNum; // 定投期数
	private String purchasePrice; // 申购价格
	private String showPurchase; // 是否显示申购价格
	private String startTimeTips;
	private String showstartpur;
	private String capitalaccount;// 是否需要显示钱 1需要 0不需要
	private String riskInfo;// 风险info
	private String safeInfo;// 安全info
	private String agreementType;// 详情链接；
	private String valueDate;// 起息；

	private String productType;// 结算模式 1 ：到期兑付 2 ：月月返息

	private String profitEndDate;// 预计年化收益率结束时间
	private String profitStartDate;// 预计年化收益率开始时间
	private String payDate;// 到期时间
	private String isFull;// 是否满标 0：不满标 1：满标
	private String showhaspuruser;// 该产品是否显示已投人数 0：不显示 1：显示
	private String orderNum;// 合同编号
	private String collectEndDate;// 募集结束时间
	private String newbuyflag;// 是否可以购买,1 为可以购买,0 为不可以购买
	private String showProfitString; // 是否显示浮动收益半年
	/**
	 * Boxed Long, so it is null until set, unlike isUserHave, which starts at 0.
	 */
	private Long timeTick;
	private int isUserHave;// (0:未申购过,或是认购过，1：申过购)
	private String showTimeLimit;// 是否显示投资期限
	private String collectStatus;// 是否募集和即将收益
	private String collectStartDate;// 募集开始时间
	private String productFeature;
	private String leftDayTips; // 剩余天数提示
	private String amount; // 单笔申购金额
	private String showPay;
	private String timeLimit;
	private String profitcaclink;
	private String tips1;
	private String tips2;
	private String centertitle;

	/**
	 * Leaves every reference field null and isUserHave at 0; values come only through the setters.
	 */
	public FinacialProductData() {

	}

	public String getAgreementType() {
		return agreementType;
	}

	public String getAmount() {
		return amount;
	}

	public String getBalance()
	{
		return balance;
	}

	public String getBaseprofit() {
		return baseprofit;
	}

	public String getBidtime() {
		return bidtime;
	}

	public String getCapitalaccount() {
		return capitalaccount;
	}

	public String getCentertitle() {
		return centertitle;
	}

	public String getCentertitleurl() {
		return centertitleurl;
	}

	public String getClearprofit() {
		return clearprofit;
	}

	public String getCollectEndDate() {
		return collectEndDate;
	}

	public String getCollectStartDate() {
		return collectStartDate;
	}

	public String getCollectStatus() {
		return collectStatus;
	}

	public String getEnddate() {
		return enddate;
	}

	/**
	 * Returns profit plus the number left in profitTips after removing all '%' and '+' characters,
	 * or profit alone when StockCommonUtils.isEmpty judges that remainder empty. Example: profit
	 * "5.5" and profitTips "+1.2%" give 5.5 + 1.2 = 6.7, while profitTips "%" gives 5.5.
	 * profitTips must be non-null because replace is called on it before any check, and a
	 * remainder that is not a number makes parseDouble throw NumberFormatException.
	 */
	public double getFinalProfit() {

		// Overwritten on both branches below, so this starting 0 is never what gets returned.
		double retProfit = 0;
		// 获得基本收益
		double baseprofit = Double.parseDouble(getProfit());
		// 获得浮动收益
		String profittips = getProfitTips();
		// 如果获取到的string不为空，则相加否则不相加
		if (!StockCommonUtils.isEmpty(profittips.replace("%", "").replace("+", "")))
			retProfit = baseprofit + Double.parseDouble(getProfitTips().replace("%", "").replace("+", ""));
		else
			retProfit = baseprofit + 0;

		return retProfit;
	}

	public String getFinancalCategory() {
		return financalCategory;
	}

	public String getHotState() {
		return hotState;
	}

	public String getInfo()
	{
		return info;
	}

	public String getInvertNum() {
		return invertNum;
	}

	public String getInvestAmount() {
		return investAmount;
	}

	/**
	 * Parses totalAmount and balance, subtracts, and casts to int, which drops the fraction toward
	 * zero: 10000 - 2500.5 = 7499.5 gives 7499. A balance larger than the total yields zero or a
	 * negative value.
	 */
	public int getInvestedMoney() {
		return (int) (Double.parseDouble(getTotalAmount()) - Double.parseDouble(getBalance()));
	}

	public String getIsFull() {
		return isFull;
	}

	public int getIsUserHave() {
		return isUserHave;
	}

	/**
	 * Returns 0 only when type equals "100". Any other value, including null, gives 1, because
	 * equals is called on the literal.
	 */
	public int getLayoutType() {
		return "100".equals(getType()) ? 0 : 1;
	}

	/**
	 * Takes the milliseconds from now until the parsed profitStartDate, divides by one day
	 * (86,400,000 ms, which fits in int), truncates toward zero and adds one. Example: 36 hours
	 * ahead gives 1 + 1 = 2, 12 hours in the past also truncates to 0 and gives 1, and two full
	 * days past gives -1. The result follows the clock, so it can differ between calls.
	 */
	public long getLeftDay() {
		return (DateTimeUtils.parseTimestamp(getProfitStartDate()) - System.currentTimeMillis()) / (24 * 60 * 60 * 1000) + 1;
	}

	public String getLeftDayTips() {
		return leftDayTips;
	}

	public String getLimitday() {
		return limitday;
	}

	public String getMaxprofit() {
		return maxprofit;
	}

	public String getMoneyunit() {
		return moneyunit;
	}

	public String getNewbuyflag()
	{
		return newbuyflag;
	}

	public String getOrderNum() {
		return orderNum;
	}

	public String getPayDate() {
		return payDate;
	}

	public String getPayType() {
		return payType;
	}

	public String getProductFeature() {
		return productFeature;
	}

	public String getProductId() {
		return productId;
	}

	public String getProductName()
	{
		return productName;
	}

	public String getProductType() {
		return productType;
	}

	public String getProfit()
	{
		return profit;
	}

	public String getProfitEndDate() {
		return profitEndDate;
	}

	public String getProfitStartDate() {
		return profitStartDate;
	}

	public String getProfitSure() {
		return profitSure;
	}

	public String getProfitTips()
	{
		return profitTips;
	}

	public String getProfitcaclink() {
		return profitcaclink;
	}

	/**
	 * 获得起息时间
	 * 
	 * @return
	 */
	public String getProfitstarttime() {
		return profitstarttime;
	}

	public String getPurchasePrice() {
		return purchasePrice;
	}

	/**
	 * Returns the percentage of totalAmount already taken, (total - balance) / total * 100, as
	 * text with two decimals; for example, total 10000 and balance 2500 give "75.00". Any value of
	 * 99.995 or more, including a fully taken product at 100, returns "99.99", so the text stays
	 * below 100.00. String.format uses the default locale, so the decimal separator can differ
	 * from '.'.
	 */
	public String getRemainScale() {
		double ret = (Double.parseDouble(totalAmount) - Double.parseDouble(balance)) / Double.parseDouble(totalAmount) * 100;
		if (ret >= 99.995) {
			return "99.99";
		} else {
			return String.format("%.2f", (Double.parseDouble(totalAmount) - Double.parseDouble(balance)) / Double.parseDouble(totalAmount) * 100);
		}
	}

	public String getRepayment() {
		return repayment;
	}

	public String getRiskInfo() {
		return riskInfo;
	}

	public String getSafeInfo() {
		return safeInfo;
	}

	public String getShowPay() {
		return showPay;
	}

	public String getShowProfitString() {
		return showProfitString;
	}

	public String getShowPurchase() {
		return showPurchase;
	}

	public String getShowTimeLimit() {
		return showTimeLimit;
	}

	public String getShowbidtime() {
		return showbidtime;
	}

	public String getShowhaspuruser() {
		return showhaspuruser;
	}

	public String getShowinvestman() {
		return showinvestman;
	}

	public String getShowlabel() {
		return showlabel;
	}

	public String getShowprointro()
	{
		return showprointro;
	}

	public String getShowprourl()
	{
		return showprourl;
	}

	public String getShowsafe()
	{
		return showsafe;
	}

	public String getShowsafeurl()
	{
		return showsafeurl;
	}

	public String getShowstartpur()
	{
		return showstartpur;
	}

	public String getStartTimeTips()
	{
		return startTimeTips;
	}

	public String getStartdate()
	{
		return startdate;
	}

	public String getStatus()
	{
		return status;
	}

	public String getTimeLimit() {
		return timeLimit;
	}

	public Long getTimeTick() {
		return timeTick;
	}

	public String getTimeunit() {
		return timeunit;
	}

	public String getTips1() {
		return tips1;
	}

	public String getTips2() {
		return tips2;
	}

	public String getToptitle() {
		return toptitle;
	}

	public String getTotalAmount() {
		return totalAmount;
	}

	public String getType()
	{
		return type;
	}

	public String getValueDate() {
		return valueDate;
	}

	public void setAgreementType(String agreementType) {
		this.agreementType = agreementType;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	/**
	 * Stored as given; the numeric check happens only when getInvestedMoney or getRemainScale
	 * parses it.
	 */
	public void setBalance(String balance) {
		this.balance = balance;
	}

	public void setBaseprofit(String baseprofit) {
		this.baseprofit = baseprofit;
	}

	public void setBidtime(String bidtime) {
		this.bidtime = bidtime;
	}

	public void setCapitalaccount(String capitalaccount) {
		this.capitalaccount = capitalaccount;
	}

	public void setCentertitle(String centertitle) {
		this.centertitle = centertitle;
	}

	public void setCentertitleurl(String centertitleurl) {
		this.centertitleurl = centertitleurl;
	}

	public void setClearprofit(String clearprofit) {
		this.clearprofit = clearprofit;
	}

	public void setCollectEndDate(String collectEndDate) {
		this.collectEndDate = collectEndDate;
	}

	public void setCollectStartDate(String collectStartDate) {
		this.collectStartDate = collectStartDate;
	}

	public void setCollectStatus(String collectStatus) {
		this.collectStatus = collectStatus;
	}

	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}

	public void setFinancalCategory(String financalCategory) {
		this.financalCategory = financalCategory;
	}

	public void setHotState(String hotState) {
		this.hotState = hotState;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setInvertNum(String invertNum) {
		this.invertNum = invertNum;
	}

	public void setInvestAmount(String investAmount) {
		this.investAmount = investAmount;
	}

	public void setIsFull(String isFull) {
		this.isFull = isFull;
	}

	public void setIsUserHave(int isUserHave) {
		this.isUserHave = isUserHave;
	}

	public void setLeftDayTips(String leftDayTips) {
		this.leftDayTips = leftDayTips;
	}

	public void setLimitday(String limitday) {
		this.limitday = limitday;
	}

	public void setMaxprofit(String maxprofit) {
		this.maxprofit = maxprofit;
	}

	public void setMoneyunit(String moneyunit) {
		this.moneyunit = moneyunit;
	}

	public void setNewbuyflag(String newbuyflag)
	{
		this.newbuyflag = newbuyflag;
	}

	public void setOrderNum(String orderNum) {
		this.orderNum = orderNum;
	}

	public void setPayDate(String payDate) {
		this.payDate = payDate;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public void setProductFeature(String productFeature) {
		this.productFeature = productFeature;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public void setProductName(String productName)
	{
		this.productName = productName;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	/**
	 * Stored unparsed; a non-numeric value only causes an error when getFinalProfit runs.
	 */
	public void setProfit(String profit)
	{
		this.profit = profit;
	}

	public void setProfitEndDate(String profitEndDate) {
		this.profitEndDate = profitEndDate;
	}

	/**
	 * Stored unparsed; getLeftDay hands it to DateTimeUtils.parseTimestamp on each call.
	 */
	public void setProfitStartDate(String profitStartDate) {
		this.profitStartDate = profitStartDate;
	}

	public void setProfitSure(String profitSure) {
		this.profitSure = profitSure;
	}

	/**
	 * A null value here makes getFinalProfit throw NullPointerException at its first replace call.
	 */
	public void setProfitTips(String profitTips)
	{
		this.profitTips = profitTips;
	}

	public void setProfitcaclink(String profitcaclink) {
		this.profitcaclink = profitcaclink;
	}

	public void setProfitstarttime(String profitstarttime)
	{
		this.profitstarttime = profitstarttime;
	}

	public void setPurchasePrice(String purchasePrice) {
		this.purchasePrice = purchasePrice;
	}

	public void setRepayment(String repayment) {
		this.repayment = repayment;
	}

	public void setRiskInfo(String riskInfo) {
		this.riskInfo = riskInfo;
	}

	public void setSafeInfo(String safeInfo) {
		this.safeInfo = safeInfo;
	}

	public void setShowPay(String showPay) {
		this.showPay = showPay;
	}

	public void setShowProfitString(String showProfitString) {
		this.showProfitString = showProfitString;
	}

	public void setShowPurchase(String showPurchase) {
		this.showPurchase = showPurchase;
	}

	public void setShowTimeLimit(String showTimeLimit) {
		this.showTimeLimit = showTimeLimit;
	}

	public void setShowbidtime(String showbidtime) {
		this.showbidtime = showbidtime;
	}

	public void setShowhaspuruser(String showhaspuruser) {
		this.showhaspuruser = showhaspuruser;
	}

	public void setShowinvestman(String showinvestman) {
		this.showinvestman = showinvestman;
	}

	public void setShowlabel(String showlabel) {
		this.showlabel = showlabel;
	}

	public void setShowprointro(String showprointro)
	{
		this.showprointro = showprointro;
	}

	public void setShowprourl(String showprourl)
	{
		this.showprourl = showprourl;
	}

	public void setShowsafe(String showsafe)
	{
		this.showsafe = showsafe;
	}

	public void setShowsafeurl(String showsafeurl)
	{
		this.showsafeurl = showsafeurl;
	}

	public void setShowstartpur(String showstartpur)
	{
		this.showstartpur = showstartpur;
	}

	public void setStartTimeTips(String startTimeTips) {
		this.startTimeTips = startTimeTips;
	}

	public void setStartdate(String startdate)
	{
		this.startdate = startdate;
	}

	public void setStatus(String status)
	{
		this.status = status;
	}

	public void setTimeLimit(String timeLimit) {
		this.timeLimit = timeLimit;
	}

	public void setTimeTick(Long timeTick) {
		this.timeTick = timeTick;
	}

	public void setTimeunit(String timeunit) {
		this.timeunit = timeunit;
	}

	public void setTips1(String tips1) {
		this.tips1 = tips1;
	}

	public void setTips2(String tips2) {
		this.tips2 = tips2;
	}

	public void setToptitle(String toptitle) {
		this.toptitle = toptitle;
	}

	/**
	 * A value of 0 makes getRemainScale divide by zero in double arithmetic, which gives NaN or
	 * Infinity text rather than an exception.
	 */
	public void setTotalAmount(String totalAmount) {
		this.totalAmount = totalAmount;
	}

	/**
	 * Only the exact string "100" selects layout 0 in getLayoutType.
	 */
	public void setType(String type)
	{
		this.type = type;
	}

	public void setValueDate(String valueDate) {
		this.valueDate = valueDate;
	}
}
