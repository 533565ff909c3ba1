/*
 * Holds response data for an account with its own deposit, withdrawal and bank-card flows as a
 * plain mutable bean. It carries an error code and text, balance and fee strings, verification
 * flags, help and protocol links, and lists of accounts, trade details, bound bank cards, cities
 * and restricted stocks. Accessors pass values through unchanged. Every list field and bizcode
 * start non-null as an empty list or empty string; the other Strings start null, and the ints and
 * booleans start at 0 and false.
 */
package com.priroren.stock.data.entity;

import java.util.ArrayList;
import java.util.List;

public class TradePzBasicData {
	private String balance;
	private String closeStatus;
	private String withdrawFee;
	private String totalProfit;/**  总收益**/
	/**
	 * bizcode starts as an empty string, so calling equals on getBizcode() does not throw until
	 * setBizcode(null) is called.
	 */
	private String bizcode="";/** 业务结果码**/
	/**
	 * refFlowno and errorNo are ints that read 0 when the response did not set them, so 0 cannot
	 * be told apart from a missing value.
	 */
	private int refFlowno;
	private int errorNo;
	
	private String errorInfo;/** 错误提示**/
	/**
	 * The list fields start as empty ArrayLists, so readers can loop over them without a null
	 * check until a setter stores null.
	 */
	private List<TradePzAccountData> pzAccountList = new ArrayList<TradePzAccountData>();
	
	/**
	 * The accessors for this field are spelled getvCode/setvCode with a lower-case v; renaming
	 * them changes the names callers use.
	 */
	private String vCode;
	
	private String withdrawFeeText;//提现手续费提示
	
	private String accountId;/**专属账号**/
	private String tradecert;/**交易凭证**/

	/**
	 * These flags are false unless set, so an object built from a response that omits them reads
	 * as having no password, no verified name and no bound card.
	 */
	private boolean hasPasswordBoo;/**是否已设置交易密码****/
	private boolean realNameVerifyBoo;/**专属账户   实名认证状态**/
	private boolean hasBankCard;/**专属账户 是否绑卡**/
	
	private String helpTitle;//帮助页面标题
	private String helpUrl;//帮助页面地址
	
	private String realName;/**专属账户，用户真实姓名**/
	/**
	 * The boolean accessor pair is isCanUsed/setCanUsed, with the "is" prefix dropped only on the
	 * setter.
	 */
	private boolean isCanUsed;/**是否可用**/
	
	private List<TradePzDetailsData> tradeDetailsList = new ArrayList<TradePzDetailsData>();
	
	/**
	 * The deposit limits and fee are held as text, so code that compares an amount against
	 * depositMin or depositMax has to parse them first and handle null or non-numeric values
	 * itself.
	 */
	private String depositMax;/**充值最大金额**/
	private String depositMin;/**充值最小金额**/
	private String depositFee;/**充值手续费用**/
	private String depositRule;/**充值规则**/

	private String userProtocolUrl;/**用户服务协议地址**/
	
	private String ticketInfo;/**券信息**/
	private List<TradePzBankData> bankList =new ArrayList<TradePzBankData>();/**专属账户绑定银行卡List**/
	private List<CityData> cityList = new ArrayList<CityData>();/**城市列表***/
	private String bindCardPhoneTip;/**绑定银行卡 验证手机号码字段**/
	private String depositPhoneTip;/**充值 确认验证码提示字段**/
	
	private String supportTip;/**支持提示**/
	private List<TradePzBlackStockData> blockStockList = new ArrayList<TradePzBlackStockData>();/**受限股票列表**/
	
	
	private String depositNote;/**充值   备注**/
	private String depositFeeText;/**充值 手续费提示**/
	
	/**
	 * Every getter returns the field itself, so a returned list is the stored instance and changes
	 * made through it are visible in this object.
	 */
	public String getAccountId() {
		return accountId;
	}
	public String getBalance() {
		return balance;
	}
	public List<TradePzBankData> getBankList() {
		return bankList;
	}
	public String getBindCardPhoneTip() {
		return bindCardPhoneTip;
	}
	public String getBizcode() {
		return bizcode;
	}
	public List<TradePzBlackStockData> getBlockStockList() {
		return blockStockList;
	}
	public List<CityData> getCityList() {
		return cityList;
	}
	public String getCloseStatus() {
		return closeStatus;
	}
	public String getDepositFee() {
		return depositFee;
	}
	public String getDepositFeeText() {
		return depositFeeText;
	}
	public String getDepositMax() {
		return depositMax;
	}
	public String getDepositMin() {
		return depositMin;
	}
	public String getDepositNote() {
		return depositNote;
	}
	public String getDepositPhoneTip() {
		return depositPhoneTip;
	}
	public String getDepositRule() {
		return depositRule;
	}
	public String getErrorInfo() {
		return errorInfo;
	}
	public int getErrorNo() {
		return errorNo;
	}
	public String getHelpTitle() {
		return helpTitle;
	}
	public String getHelpUrl() {
		return helpUrl;
	}
	public List<TradePzAccountData> getPzAccountList() {
		return pzAccountList;
	}
	public String getRealName() {
		return realName;
	}
	public int getRefFlowno() {
		return refFlowno;
	}
	public String getSupportTip() {
		return supportTip;
	}
	public String getTicketInfo() {
		return ticketInfo;
	}
	public String getTotalProfit() {
		return totalProfit;
	}
	public List<TradePzDetailsData> getTradeDetailsList() {
		return tradeDetailsList;
	}
	public String getTradecert() {
		return tradecert;
	}
	public String getUserProtocolUrl() {
		return userProtocolUrl;
	}
	public String getWithdrawFee() {
		return withdrawFee;
	}
	public String getWithdrawFeeText() {
		return withdrawFeeText;
	}
	public String getvCode() {
		return vCode;
	}
	public boolean isCanUsed() {
		return isCanUsed;
	}
	public boolean isHasBankCard() {
		return hasBankCard;
	}
	public boolean isHasPasswordBoo() {
		return hasPasswordBoo;
	}
	public boolean isRealNameVerifyBoo() {
		return realNameVerifyBoo;
	}
	/**
	 * Setters store the argument as given, including null, which replaces the initial empty list
	 * or empty bizcode string.
	 */
	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}
	public void setBalance(String balance) {
		this.balance = balance;
	}
	public void setBankList(List<TradePzBankData> bankList) {
		this.bankList = bankList;
	}
	public void setBindCardPhoneTip(String bindCardPhoneTip) {
		this.bindCardPhoneTip = bindCardPhoneTip;
	}
	public void setBizcode(String bizcode) {
		this.bizcode = bizcode;
	}
	public void setBlockStockList(List<TradePzBlackStockData> blockStockList) {
		this.blockStockList = blockStockList;
	}
	public void setCanUsed(boolean isCanUsed) {
		this.isCanUsed = isCanUsed;
	}
	public void setCityList(List<CityData> cityList) {
		this.cityList = cityList;
	}
	public void setCloseStatus(String closeStatus) {
		this.closeStatus = closeStatus;
	}
	public void setDepositFee(String depositFee) {
		this.depositFee = depositFee;
	}
	public void setDepositFeeText(String depositFeeText) {
		this.depositFeeText = depositFeeText;
	}
	public void setDepositMax(String depositMax) {
		this.depositMax = depositMax;
	}
	public void setDepositMin(String depositMin) {
		this.depositMin = depositMin;
	}
	public void setDepositNote(String depositNote) {
		this.depositNote = depositNote;
	}
	public void setDepositPhoneTip(String depositPhoneTip) {
		this.depositPhoneTip = depositPhoneTip;
	}
	public void setDepositRule(String depositRule) {
		this.depositRule = depositRule;
	}
	public void setErrorInfo(String errorInfo) {
		this.errorInfo = errorInfo;
	}
	public void setErrorNo(int errorNo) {
		this.errorNo = errorNo;
	}
	public void setHasBankCard(boolean hasBankCard) {
		this.hasBankCard = hasBankCard;
	}
	public void setHasPasswordBoo(boolean hasPasswordBoo) {
		this.hasPasswordBoo = hasPasswordBoo;
	}
	public void setHelpTitle(String helpTitle) {
		this.helpTitle = helpTitle;
	}
	public void setHelpUrl(String helpUrl) {
		this.helpUrl = helpUrl;
	}
	public void setPzAccountList(List<TradePzAccountData> pzAccountList) {
		this.pzAccountList = pzAccountList;
	}
	public void setRealName(String realName) {
		this.realName = realName;
	}
	public void setRealNameVerifyBoo(boolean realNameVerifyBoo) {
		this.realNameVerifyBoo = realNameVerifyBoo;
	}
	public void setRefFlowno(int refFlowno) {
		this.refFlowno = refFlowno;
	}
	public void setSupportTip(String supportTip) {
		this.supportTip = supportTip;
	}
	public void setTicketInfo(String ticketInfo) {
		this.ticketInfo = ticketInfo;
	}
	public void setTotalProfit(String totalProfit) {
		this.totalProfit = totalProfit;
	}
	public void setTradeDetailsList(List<TradePzDetailsData> tradeDetailsList) {
		this.tradeDetailsList = tradeDetailsList;
	}
	public void setTradecert(String tradecert) {
		this.tradecert = tradecert;
	}
	public void setUserProtocolUrl(String userProtocolUrl) {
		this.userProtocolUrl = userProtocolUrl;
	}
	public void setWithdrawFee(String withdrawFee) {
		this.withdrawFee = withdrawFee;
	}
	public void setWithdrawFeeText(String withdrawFeeText) {
		this.withdrawFeeText = withdrawFeeText;
	}
	public void setvCode(String vCode) {
		this.vCode = vCode;
	}
	
	
	
	

}
