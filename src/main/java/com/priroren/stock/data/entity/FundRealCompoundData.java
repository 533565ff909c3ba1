/*
 * Holds one fund record that Gson fills from JSON, as a flat set of optional string fields plus a
 * few lists and a nested FundTableData. Every list in FundRealHomeResponse and
 * FundRealRecordResponse uses this type for its items. Most accessors read or write one field
 * unchanged. getDealtime, getFundname and getStatusname fall back to a second field when the first
 * is empty, and getTypeFromName turns typename into a code string. The one-argument constructor
 * builds a marker item that holds only a hint instead of parsed data, and no method depends on
 * another being called first.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;
import com.priroren.stock.tool.StockCommonUtils;

import java.io.Serializable;
import java.util.List;

/**
 * Every String and list field stays null until a setter or the parser fills it, so any plain
 * getter may return null; only the primitive listType has a non-null default, 0.
 */
public class FundRealCompoundData implements Serializable {

	private String accountID;
	private String addincome;
	private String addincomerate;
	private String alertlevel;
	private String amount;
	private String appsheetserialdate;
	private String appsheetserialno;
	private String assets;
	private String assetsname;
	private String buyplanno;
	private String clearanceTime;
	private String confirmedamount;
	private String confirmedvol;
	private String date;
	private String day;
	private String dealT;
	private String dealtime;
	private String dealv;
	private String delegateID;
	private String desc;
	private String floatprofit;
	private String fundcode;
	private String fundname;
	private String fundtype;
	private String groupid;
	private String groupname;
	private String hint;
	private String holdingperiod;
	/**
	 * The JSON key "datas" fills this list; the Java name only appears in getHotCombineDatas and
	 * setHotCombineDatas.
	 */
	@SerializedName("datas")
	private List<FundTableData> hotCombineDatas;
	private String income;
	private String incomename;
	/**
	 * The capitalised field name means default Gson naming fills it from the key "Info", not
	 * "info"; getInfo and setInfo read and write it.
	 */
	private String Info;
	private String infundcode;
	private String infundname;
	private String ininnercode;
	private String inmarket;
	/**
	 * One field backs both spellings, getInnerCode/getInnercode and setInnerCode/setInnercode, so
	 * a write through either setter is seen by both getters.
	 */
	private String innercode;
	private String iscantrans;
	private String isrevoke;
	private String last_fundvol;
	/**
	 * Filled from the lower-case JSON key "listid".
	 */
	@SerializedName("listid")
	private String listID;
	/**
	 * Because it is a primitive int, it reads 0 when the data leaves it out, where the String
	 * fields read null.
	 */
	private int listType;
	private String market;
	private String money;
	private String name;
	private String nav;
	private String nextday;
	private String outfundcode;
	private String outfundname;
	private String outinnercode;
	private String outmarket;
	private String position;
	private String posvalue;
	private String rate;
	private String reason;
	private String status;
	private String statusname;
	private String stock;
	/**
	 * Gson matches keys to field names exactly, so stockCode and stockcode, and likewise stockName
	 * and stockname, are filled from different keys and never merged; each has its own getter and
	 * setter.
	 */
	private String stockCode;
	private String stockName;
	private String stockcode;
	private String stockname;
	private String subTitle;
	private String sumamount;
	/**
	 * This field is package-private with no annotation, so it is still filled from a "tableData"
	 * key. It holds a single FundTableData and is separate from the hotCombineDatas list.
	 */
	FundTableData tableData;
	private List<String> tags;
	private String tano;
	private String tarfundcode;
	private String tarfundname;
	private String target;
	private String tarinnercode;
	private String tarmarket;
	private String text;
	private String time;
	private String totalfundmarketvalue_mode1;
	private String transactioncfmdate;
	private String type;
	private String typename;
	private String updatetime;
	private String url;
	private String userID;
	private String value;
	private String yestincome;
	private String yieldUrl;

	/**
	 * Both getDataType and getDateType read this tag. The hint constructor sets it to
	 * "nullDataType", setDateType overwrites it, and a parsed record keeps null unless its data
	 * holds a "dateType" key.
	 */
	private String dateType;

	/**
	 * With this no-argument constructor, all fields start null and listType starts at 0, which is
	 * the state the parser fills in.
	 */
	public FundRealCompoundData() {
	}

	/**
	 * Builds a marker item that carries only a hint text. Its dateType is "nullDataType", which
	 * sets it apart from parsed records, whose dateType stays null unless the data supplies one.
	 */
	public FundRealCompoundData(String hint) {
		this.hint = hint;
		this.dateType = "nullDataType";
	}

	public String getAccountID() {
		return accountID;
	}

	public String getAddincome() {
		return addincome;
	}

	public String getAddincomerate() {
		return addincomerate;
	}

	public String getAlertlevel() {
		return alertlevel;
	}

	public String getAmount() {
		return amount;
	}

	public String getAppsheetserialdate() {
		return appsheetserialdate;
	}

	public String getAppsheetserialno() {
		return appsheetserialno;
	}

	public String getAssets() {
		return assets;
	}

	public String getAssetsname() {
		return assetsname;
	}

	public String getBuyplanno() {
		return buyplanno;
	}

	public String getClearanceTime() {
		return clearanceTime;
	}

	public String getConfirmedamount() {
		return confirmedamount;
	}

	public String getConfirmedvol() {
		return confirmedvol;
	}

	/**
	 * Returns the same value as getDateType, since both read the dateType field.
	 */
	public String getDataType() {
		return dateType;
	}

	public String getDate() {
		return date;
	}

	public String getDateType() {
		return dateType;
	}

	public String getDay() {
		return day;
	}

	public String getDealT() {
		return dealT;
	}

	/**
	 * Falls back to date when StockCommonUtils.isEmpty judges dealtime empty. With dealtime unset
	 * and date set, the date string comes back; with both unset, the result is whatever date
	 * holds, possibly null.
	 */
	public String getDealtime() {
		if (StockCommonUtils.isEmpty(dealtime))
			return date;
		return dealtime;
	}

	public String getDealv() {
		return dealv;
	}

	public String getDelegateID() {
		return delegateID;
	}

	public String getDesc() {
		return desc;
	}

	public String getFloatprofit() {
		return floatprofit;
	}

	public String getFundcode() {
		return fundcode;
	}

	/**
	 * Falls back to groupname when fundname is empty, so a record with only groupname set still
	 * yields a name. If both are unset the result is groupname, possibly null.
	 */
	public String getFundname() {
		if (StockCommonUtils.isEmpty(fundname))
			return groupname;
		return fundname;
	}

	public String getFundtype() {
		return fundtype;
	}

	public String getGroupid() {
		return groupid;
	}

	public String getGroupname() {
		return groupname;
	}

	public String getHint() {
		return hint;
	}

	public String getHoldingperiod() {
		return holdingperiod;
	}

	/**
	 * Returns the list object this instance holds, not a copy, or null when "datas" was absent.
	 */
	public List<FundTableData> getHotCombineDatas() {
		return hotCombineDatas;
	}

	public String getIncome() {
		return income;
	}

	public String getIncomename() {
		return incomename;
	}

	public String getInfo() {
		return Info;
	}

	public String getInfundcode() {
		return infundcode;
	}

	public String getInfundname() {
		return infundname;
	}

	public String getIninnercode() {
		return ininnercode;
	}

	public String getInmarket() {
		return inmarket;
	}

	/**
	 * Alias of getInnercode; both return the innercode field.
	 */
	public String getInnerCode() {
		return innercode;
	}

	public String getInnercode() {
		return innercode;
	}

	public String getIscantrans() {
		return iscantrans;
	}

	public String getIsrevoke() {
		return isrevoke;
	}

	public String getLast_fundvol() {
		return last_fundvol;
	}

	public String getListID() {
		return listID;
	}

	public int getListType() {
		return listType;
	}

	public String getMarket() {
		return market;
	}

	public String getMoney() {
		return money;
	}

	public String getName() {
		return name;
	}

	public String getNav() {
		return nav;
	}

	public String getNextday() {
		return nextday;
	}

	public String getOutfundcode() {
		return outfundcode;
	}

	public String getOutfundname() {
		return outfundname;
	}

	public String getOutinnercode() {
		return outinnercode;
	}

	public String getOutmarket() {
		return outmarket;
	}

	public String getPosition() {
		return position;
	}

	public String getPosvalue() {
		return posvalue;
	}

	public String getRate() {
		return rate;
	}

	public String getReason() {
		return reason;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Falls back to the raw status when statusname is empty. For example, status "1" with no
	 * statusname yields "1", and with both unset the result is status, possibly null.
	 */
	public String getStatusname() {
		if (StockCommonUtils.isEmpty(statusname))
			return status;
		return statusname;
	}

	public String getStock() {
		return stock;
	}

	public String getStockCode() {
		return stockCode;
	}

	public String getStockName() {
		return stockName;
	}

	public String getStockcode() {
		return stockcode;
	}

	public String getStockname() {
		return stockname;
	}

	public String getSubTitle() {
		return subTitle;
	}

	public String getSumamount() {
		return sumamount;
	}

	public FundTableData getTableData() {
		return tableData;
	}

	public List<String> getTags() {
		return tags;
	}

	public String getTano() {
		return tano;
	}

	public String getTarfundcode() {
		return tarfundcode;
	}

	public String getTarfundname() {
		return tarfundname;
	}

	public String getTarget() {
		return target;
	}

	public String getTarinnercode() {
		return tarinnercode;
	}

	public String getTarmarket() {
		return tarmarket;
	}

	public String getText() {
		return text;
	}

	public String getTime() {
		return time;
	}

	public String getTotalfundmarketvalue_mode1() {
		return totalfundmarketvalue_mode1;
	}

	public String getTransactioncfmdate() {
		return transactioncfmdate;
	}

	public String getType() {
		return type;
	}

	/**
	 * Maps typename to a code string. Only an exact match with the sell label "卖出" gives "2".
	 * Every other value, including the buy label "买入", null, unknown text or a label with extra
	 * spaces, gives "1".
	 */
	public String getTypeFromName() {
		if ("卖出".equals(typename))
			return "2";
		else if ("买入".equals(typename))
			;
		return "1";
	}

	public String getTypename() {
		return typename;
	}

	public String getUpdatetime() {
		return updatetime;
	}

	public String getUrl() {
		return url;
	}

	public String getUserID() {
		return userID;
	}

	public String getValue() {
		return value;
	}

	public String getYestincome() {
		return yestincome;
	}

	public String getYieldUrl() {
		return yieldUrl;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public void setAddincome(String addincome) {
		this.addincome = addincome;
	}

	public void setAddincomerate(String addincomerate) {
		this.addincomerate = addincomerate;
	}

	public void setAlertlevel(String alertlevel) {
		this.alertlevel = alertlevel;
	}

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setAppsheetserialdate(String appsheetserialdate) {
		this.appsheetserialdate = appsheetserialdate;
	}

	public void setAppsheetserialno(String appsheetserialno) {
		this.appsheetserialno = appsheetserialno;
	}

	public void setAssets(String assets) {
		this.assets = assets;
	}

	public void setAssetsname(String assetsname) {
		this.assetsname = assetsname;
	}

	public void setBuyplanno(String buyplanno) {
		this.buyplanno = buyplanno;
	}

	public void setClearanceTime(String clearanceTime) {
		this.clearanceTime = clearanceTime;
	}

	public void setConfirmedamount(String confirmedamount) {
		this.confirmedamount = confirmedamount;
	}

	public void setConfirmedvol(String confirmedvol) {
		this.confirmedvol = confirmedvol;
	}

	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * Replaces both the marker set by the hint constructor and any parsed value, so getDataType
	 * and getDateType return the new tag afterwards.
	 */
	public void setDateType(String dateType) {
		this.dateType = dateType;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public void setDealT(String dealT) {
		this.dealT = dealT;
	}

	public void setDealtime(String dealtime) {
		this.dealtime = dealtime;
	}

	public void setDealv(String dealv) {
		this.dealv = dealv;
	}

	public void setDelegateID(String delegateID) {
		this.delegateID = delegateID;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setFloatprofit(String floatprofit) {
		this.floatprofit = floatprofit;
	}

	public void setFundcode(String fundcode) {
		this.fundcode = fundcode;
	}

	public void setFundname(String fundname) {
		this.fundname = fundname;
	}

	public void setFundtype(String fundtype) {
		this.fundtype = fundtype;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}

	public void setHint(String hint) {
		this.hint = hint;
	}

	public void setHoldingperiod(String holdingperiod) {
		this.holdingperiod = holdingperiod;
	}

	/**
	 * Stores the given list reference itself, so later changes made to that list are visible
	 * through getHotCombineDatas.
	 */
	public void setHotCombineDatas(List<FundTableData> hotCombineDatas) {
		this.hotCombineDatas = hotCombineDatas;
	}

	public void setIncome(String income) {
		this.income = income;
	}

	public void setIncomename(String incomename) {
		this.incomename = incomename;
	}

	/**
	 * Writes the capitalised Info field that getInfo returns.
	 */
	public void setInfo(String info) {
		Info = info;
	}

	public void setInfundcode(String infundcode) {
		this.infundcode = infundcode;
	}

	public void setInfundname(String infundname) {
		this.infundname = infundname;
	}

	public void setIninnercode(String ininnercode) {
		this.ininnercode = ininnercode;
	}

	public void setInmarket(String inmarket) {
		this.inmarket = inmarket;
	}

	/**
	 * Alias of setInnercode; both write the single innercode field.
	 */
	public void setInnerCode(String innercode) {
		this.innercode = innercode;
	}

	public void setInnercode(String innercode) {
		this.innercode = innercode;
	}

	public void setIscantrans(String iscantrans) {
		this.iscantrans = iscantrans;
	}

	public void setIsrevoke(String isrevoke) {
		this.isrevoke = isrevoke;
	}

	public void setLast_fundvol(String last_fundvol) {
		this.last_fundvol = last_fundvol;
	}

	public void setListID(String listID) {
		this.listID = listID;
	}

	public void setListType(int listType) {
		this.listType = listType;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNav(String nav) {
		this.nav = nav;
	}

	public void setNextday(String nextday) {
		this.nextday = nextday;
	}

	public void setOutfundcode(String outfundcode) {
		this.outfundcode = outfundcode;
	}

	public void setOutfundname(String outfundname) {
		this.outfundname = outfundname;
	}

	public void setOutinnercode(String outinnercode) {
		this.outinnercode = outinnercode;
	}

	public void setOutmarket(String outmarket) {
		this.outmarket = outmarket;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public void setPosvalue(String posvalue) {
		this.posvalue = posvalue;
	}

	public void setRate(String rate) {
		this.rate = rate;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setStatusname(String statusname) {
		this.statusname = statusname;
	}

	public void setStock(String stock) {
		this.stock = stock;
	}

	public void setStockCode(String stockCode) {
		this.stockCode = stockCode;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}

	public void setStockcode(String stockcode) {
		this.stockcode = stockcode;
	}

	public void setStockname(String stockname) {
		this.stockname = stockname;
	}

	public void setSubTitle(String subTitle) {
		this.subTitle = subTitle;
	}

	public void setSumamount(String sumamount) {
		this.sumamount = sumamount;
	}

	/**
	 * Replaces the single nested FundTableData; the hotCombineDatas list is left untouched.
	 */
	public void setTableData(FundTableData tableData) {
		this.tableData = tableData;
	}

	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	public void setTano(String tano) {
		this.tano = tano;
	}

	public void setTarfundcode(String tarfundcode) {
		this.tarfundcode = tarfundcode;
	}

	public void setTarfundname(String tarfundname) {
		this.tarfundname = tarfundname;
	}

	public void setTarget(String target) {
		this.target = target;
	}

	public void setTarinnercode(String tarinnercode) {
		this.tarinnercode = tarinnercode;
	}

	public void setTarmarket(String tarmarket) {
		this.tarmarket = tarmarket;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setTotalfundmarketvalue_mode1(String totalfundmarketvalue_mode1) {
		this.totalfundmarketvalue_mode1 = totalfundmarketvalue_mode1;
	}

	public void setTransactioncfmdate(String transactioncfmdate) {
		this.transactioncfmdate = transactioncfmdate;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setYestincome(String yestincome) {
		this.yestincome = yestincome;
	}

	public void setYieldUrl(String yieldUrl) {
		this.yieldUrl = yieldUrl;
	}
}
