/*
 * Holds one server response for the wealth-management screens as a plain mutable bean. It carries
 * account status flags, profit and balance figures, agreement links and share settings, plus many
 * lists of products, assets, earnings and protocols. Getters and setters pass values through
 * unchanged, except getTotalFund, which turns the stored double into two-decimal text. The three
 * product lists start as empty lists, while every other list and object field stays null until its
 * setter runs, so readers must null-check those. userStatusInfo nests a second instance of the
 * same type, so a response can carry status details one level down.
 */
package com.priroren.stock.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财通相关的实体
 */
public class TradeLCBasicData {

	private String supportbank;/** 支持银行卡 **/

	private String surpportTel;/** 理财通客服电话 ***/
	
	private String mobile;/**绑定的手机号***/
	private String totalProfit;/**理财通总收益**/
	private String action;
	private String alerttype;/**弹窗类型**/
	/**
	 * BankStatus and RealStatus are ints that read 0 when no setter has run, so an unset status
	 * cannot be told apart from a status of 0; the capitalised fields are reached through
	 * getBankStatus/getRealStatus and setBankStatus/setRealStatus.
	 */
	private int BankStatus;/**是否绑定银行卡***/
	private String bankName;/**用户绑定的银行卡**/
	private String yesterdayProfit;/**昨日收益**/
	private String tel;
	private int RealStatus;/** 用户实名认证状态**/
	/**
	 * tradepwdStatus (an int) and tradePwdState (a String, further down) are stored separately;
	 * nothing in this class keeps them in step, so setting one leaves the other unchanged.
	 */
	private int tradepwdStatus;/** 交易密码状态**/
	private String message;	
	/**
	 * result defaults to 0 when never set, so a reader cannot distinguish an explicit 0 from a
	 * missing value.
	 */
	private int result;
	private String newbuyflag;/**新手标识**/
	private List<FinacialBalance> balanceList;/**用户可用资金**/
	/**
	 * totalFund is only exposed as formatted text through getTotalFund, while avableBalance on the
	 * next line is returned as the raw double.
	 */
	private double totalFund;/**总资产**/
	private double avableBalance;
	private String bankProfit;/**银行卡收益**/

	private String realName;/**用户姓名**/
	private String qq;
	/**
	 * These three product lists start as empty ArrayLists, so their getters return an empty list
	 * rather than null until a setter replaces them; passing null to a setter removes that
	 * guarantee.
	 */
	private List<FinacialProductData> productList = new ArrayList<FinacialProductData>();
	private List<FinacialProductData> productStartList = new ArrayList<FinacialProductData>();
	private List<FinacialProductData> productEndList = new ArrayList<FinacialProductData>();

	/**产品详情**/
	List<FinancialSubscribeInfoData> productdetailList;
	/**产品介绍**/
	List<FinancialSubscribeInfoData> productintroList;
	/**资金安全**/
	List<FinancialSubscribeInfoData> fundsecurityList;

	/**
	 * carouselList and the three subscribe-info lists above have no access modifier, so other
	 * classes in this package can read or replace them directly without going through the
	 * accessors; all four start null.
	 */
	List<ADLinkData> carouselList;

	private List<FinacialBankInfo> paymentList;

	private String payagreementlink;/** 支付协议地址**/
	private String authagreementlink;/** 授权委托书协议地址**/
	/**
	 * Nests another TradeLCBasicData; nothing here copies values between this object and the
	 * nested one, so a status field may be set on one and still null or 0 on the other.
	 */
	private	TradeLCBasicData userStatusInfo;
	/**
	 * bankInfo (an object) and bankinfo (a String, further down) differ only in case, as do
	 * getBankInfo and getBankinfo; they are separate fields, so an edit must target the right one.
	 */
	private FinacialBankInfo bankInfo;/**	 支持银行卡***/
	
	private String bankMaintain;/** 银行维护信息**/
	private String isholdhis;
	private String showString;//提示语
	private List<FinancialTransactionData> transactionList;//交易数据List
	/**
	 * demandDateDatas and earningList hold the same element type but are stored and returned
	 * independently of each other.
	 */
	private List<FinancialEarningData> demandDateDatas;//收益数据
	private List<FinancialInvestData> investList;//理财通区间投资
	private List<FinacialAssetsData> recommendList;//推荐产品
	private List<FinacialAssetsData> demandList;//理财通活期
	private List<FinacialAssetsData> depositList;//理财通定存
	private List<FinancialEarningData> earningList;//收益数据
	private String bankinfo;//银行卡信息
	private List<FinancialMyTermData> myTermDataList;/**定期产品列表**/
	private List<FinancialProtocol> protocolList;/**协议列表**/
	private String protocolSum;
	private String discount;/**折扣**/
	private String icCode;
	private String Insurance;

	private String shareflag;/**分享开关***/
	private String shareUrl;/**分享地址**/
	private String shareTitle;/**分享标题**/
	private String shareContent;/**分享内容**/
	
	private String loginMes;/** 登录提示***/
	private String prodouctinfo;/**产品简介**/
	private String structprodouctinfo;/** 结构化产品简介**/
	private String userProfit;/** 用户收益***/
	/**
	 * The accessors for pTotalCount are spelled getpTotalCount/setpTotalCount with a lower-case p;
	 * renaming them changes the names every caller uses.
	 */
	private String pTotalCount;
	private String structstring;/**结构化提示语 **/
	
	private String safeurl;/** 安全协议地址**/
	
	private String tradePwdState;/** 交易密码状态**/
	
	private String unLoginTip;/**未登录提示**/
	
	
	/**
	 * Every getter except getTotalFund returns the field itself, so a returned list is the stored
	 * instance and changes made through it show up in this object.
	 */
	public String getAction() {
		return action;
	}
	public String getAlerttype() {
		return alerttype;
	}
	public String getAuthagreementlink() {
		return authagreementlink;
	}
	public double getAvableBalance() {
		return avableBalance;
	}
	public List<FinacialBalance> getBalanceList() {
		return balanceList;
	}
	public String getBankMaintain() {
		return bankMaintain;
	}
	public FinacialBankInfo getBankInfo() {
		return bankInfo;
	}
	public String getBankName() {
		return bankName;
	}
	public String getBankProfit() {
		return bankProfit;
	}
	public int getBankStatus() {
		return BankStatus;
	}
	public String getBankinfo() {
		return bankinfo;
	}
	public List<ADLinkData> getCarouselList() {
		return carouselList;
	}
	public List<FinancialEarningData> getDemandDateDatas() {
		return demandDateDatas;
	}
	public List<FinacialAssetsData> getDemandList() {
		return demandList;
	}
	public List<FinacialAssetsData> getDepositList() {
		return depositList;
	}
	public String getDiscount() {
		return discount;
	}
	public List<FinancialEarningData> getEarningList() {
		return earningList;
	}
	public List<FinancialSubscribeInfoData> getFundsecurityList() {
		return fundsecurityList;
	}
	public String getIcCode() {
		return icCode;
	}
	public String getInsurance() {
		return Insurance;
	}
	public List<FinancialInvestData> getInvestList() {
		return investList;
	}
	public String getIsholdhis() {
		return isholdhis;
	}
	public String getLoginMes() {
		return loginMes;
	}
	public String getMessage() {
		return message;
	}
	public String getMobile() {
		return mobile;
	}
	public List<FinancialMyTermData> getMyTermDataList() {
		return myTermDataList;
	}
	public String getNewbuyflag() {
		return newbuyflag;
	}
	public String getPayagreementlink() {
		return payagreementlink;
	}
	public List<FinacialBankInfo> getPaymentList() {
		return paymentList;
	}
	public String getProdouctinfo() {
		return prodouctinfo;
	}
	public List<FinacialProductData> getProductEndList() {
		return productEndList;
	}
	public List<FinacialProductData> getProductList() {
		return productList;
	}
	public List<FinacialProductData> getProductStartList() {
		return productStartList;
	}
	public List<FinancialSubscribeInfoData> getProductdetailList() {
		return productdetailList;
	}
	public List<FinancialSubscribeInfoData> getProductintroList() {
		return productintroList;
	}
	public List<FinancialProtocol> getProtocolList() {
		return protocolList;
	}
	public String getProtocolSum() {
		return protocolSum;
	}
	public String getQq() {
		return qq;
	}
	public String getRealName() {
		return realName;
	}
	public int getRealStatus() {
		return RealStatus;
	}
	public List<FinacialAssetsData> getRecommendList() {
		return recommendList;
	}
	public int getResult() {
		return result;
	}
	public String getSafeurl() {
		return safeurl;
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
	public String getShareflag() {
		return shareflag;
	}
	public String getShowString() {
		return showString;
	}
	public String getStructprodouctinfo() {
		return structprodouctinfo;
	}
	public String getStructstring() {
		return structstring;
	}
	public String getSupportbank() {
		return supportbank;
	}
	public String getSurpportTel() {
		return surpportTel;
	}
	public String getTel() {
		return tel;
	}
	/**
	 * Formats the stored double to two decimals with String.format, which uses the default locale.
	 * For example, 1234.5 becomes "1234.50", and a field that was never set gives "0.00". The
	 * setter takes a double while this getter returns a String, so the pair is not symmetric.
	 */
	public String getTotalFund() {
		return String.format("%.2f", totalFund);
	}
	public String getTotalProfit() {
		return totalProfit;
	}
	public String getTradePwdState() {
		return tradePwdState;
	}
	public int getTradepwdStatus() {
		return tradepwdStatus;
	}
	public List<FinancialTransactionData> getTransactionList() {
		return transactionList;
	}
	public String getUnLoginTip() {
		return unLoginTip;
	}
	public String getUserProfit() {
		return userProfit;
	}
	public TradeLCBasicData getUserStatusInfo() {
		return userStatusInfo;
	}
	public String getYesterdayProfit() {
		return yesterdayProfit;
	}
	public String getpTotalCount() {
		return pTotalCount;
	}
	/**
	 * Setters store the given value as is, including null. List setters keep the caller's list
	 * instance, so later changes the caller makes to that list are visible through this object.
	 */
	public void setAction(String action) {
		this.action = action;
	}
	public void setAlerttype(String alerttype) {
		this.alerttype = alerttype;
	}
	public void setAuthagreementlink(String authagreementlink) {
		this.authagreementlink = authagreementlink;
	}
	public void setAvableBalance(double avableBalance) {
		this.avableBalance = avableBalance;
	}
	public void setBalanceList(List<FinacialBalance> balanceList) {
		this.balanceList = balanceList;
	}
	public void setBankInfo(FinacialBankInfo bankInfo) {
		this.bankInfo = bankInfo;
	}
	public void setBankMaintain(String bankMaintain) {
		this.bankMaintain = bankMaintain;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public void setBankProfit(String bankProfit) {
		this.bankProfit = bankProfit;
	}
	public void setBankStatus(int bankStatus) {
		this.BankStatus = bankStatus;
	}
	public void setBankinfo(String bankinfo) {
		this.bankinfo = bankinfo;
	}
	public void setCarouselList(List<ADLinkData> carouselList) {
		this.carouselList = carouselList;
	}
	public void setDemandDateDatas(List<FinancialEarningData> demandDateDatas) {
		this.demandDateDatas = demandDateDatas;
	}
	public void setDemandList(List<FinacialAssetsData> demandList) {
		this.demandList = demandList;
	}
	public void setDepositList(List<FinacialAssetsData> depositList) {
		this.depositList = depositList;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	public void setEarningList(List<FinancialEarningData> earningList) {
		this.earningList = earningList;
	}
	public void setFundsecurityList(List<FinancialSubscribeInfoData> fundsecurityList) {
		this.fundsecurityList = fundsecurityList;
	}
	public void setIcCode(String icCode) {
		this.icCode = icCode;
	}
	/**
	 * The field is named Insurance with a capital I, so this assignment needs no this prefix; the
	 * parameter's lower-case name keeps the two apart.
	 */
	public void setInsurance(String insurance) {
		Insurance = insurance;
	}
	public void setInvestList(List<FinancialInvestData> investList) {
		this.investList = investList;
	}
	public void setIsholdhis(String isholdhis) {
		this.isholdhis = isholdhis;
	}
	public void setLoginMes(String loginMes) {
		this.loginMes = loginMes;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setMyTermDataList(List<FinancialMyTermData> myTermDataList) {
		this.myTermDataList = myTermDataList;
	}
	public void setNewbuyflag(String newbuyflag) {
		this.newbuyflag = newbuyflag;
	}
	public void setPayagreementlink(String payagreementlink) {
		this.payagreementlink = payagreementlink;
	}
	public void setPaymentList(List<FinacialBankInfo> paymentList) {
		this.paymentList = paymentList;
	}
	public void setProdouctinfo(String prodouctinfo) {
		this.prodouctinfo = prodouctinfo;
	}
	public void setProductEndList(List<FinacialProductData> productEndList) {
		this.productEndList = productEndList;
	}
	public void setProductList(List<FinacialProductData> productList) {
		this.productList = productList;
	}
	public void setProductStartList(List<FinacialProductData> productStartList) {
		this.productStartList = productStartList;
	}
	public void setProductdetailList(List<FinancialSubscribeInfoData> productdetailList) {
		this.productdetailList = productdetailList;
	}
	public void setProductintroList(List<FinancialSubscribeInfoData> productintroList) {
		this.productintroList = productintroList;
	}
	public void setProtocolList(List<FinancialProtocol> protocolList) {
		this.protocolList = protocolList;
	}
	public void setProtocolSum(String protocolSum) {
		this.protocolSum = protocolSum;
	}
	public void setQq(String qq) {
		this.qq = qq;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setRealStatus(int realStatus) {
		this.RealStatus = realStatus;
	}
	public void setRecommendList(List<FinacialAssetsData> recommendList) {
		this.recommendList = recommendList;
	}
	public void setResult(int result) {
		this.result = result;
	}
	public void setSafeurl(String safeurl) {
		this.safeurl = safeurl;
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
	public void setShareflag(String shareflag) {
		this.shareflag = shareflag;
	}
	public void setShowString(String showString) {
		this.showString = showString;
	}
	public void setStructprodouctinfo(String structprodouctinfo) {
		this.structprodouctinfo = structprodouctinfo;
	}
	public void setStructstring(String structstring) {
		this.structstring = structstring;
	}
	public void setSupportbank(String supportbank) {
		this.supportbank = supportbank;
	}
	public void setSurpportTel(String surpportTel) {
		this.surpportTel = surpportTel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	/**
	 * Stores the raw value; rounding to two decimals happens only when getTotalFund is read.
	 */
	public void setTotalFund(double totalFund) {
		this.totalFund = totalFund;
	}
	public void setTotalProfit(String totalProfit) {
		this.totalProfit = totalProfit;
	}
	public void setTradePwdState(String tradePwdState) {
		this.tradePwdState = tradePwdState;
	}
	public void setTradepwdStatus(int tradepwdStatus) {
		this.tradepwdStatus = tradepwdStatus;
	}
	public void setTransactionList(List<FinancialTransactionData> transactionList) {
		this.transactionList = transactionList;
	}
	public void setUnLoginTip(String unLoginTip) {
		this.unLoginTip = unLoginTip;
	}
	public void setUserProfit(String userProfit) {
		this.userProfit = userProfit;
	}
	/**
	 * Accepts any instance, including this object itself, in which case getUserStatusInfo returns
	 * the same object.
	 */
	public void setUserStatusInfo(TradeLCBasicData userStatusInfo) {
		this.userStatusInfo = userStatusInfo;
	}
	public void setYesterdayProfit(String yesterdayProfit) {
		this.yesterdayProfit = yesterdayProfit;
	}
	public void setpTotalCount(String pTotalCount) {
		this.pTotalCount = pTotalCount;
	}

	

}
