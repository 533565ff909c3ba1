/*
 * Holds plain fields behind getter and setter pairs, with no logic between them. No setter
 * validates, converts or copies its argument, so the array, the lists and the map stay shared with
 * whoever set them. The object becomes a separate copy only when Java serialization writes it out
 * and reads it back. That succeeds only if every non-null field value, including list elements and
 * the list and map objects themselves, is Serializable.
 */
package com.priroren.stock.activity.basic;

import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;
import com.priroren.stock.data.entity.KeyValueData;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * Parameters of one page request: the request id and whatever fields that request sends. It
 * travels between activities as the "initRequest" extra, so it is Serializable. Every field keeps
 * its default (0, false or null) until a caller sets it.
 */
public class ActivityRequestContext implements Serializable {
    /**
     * Fixed at 1, so a stream written before a field was added or removed still reads back:
     * missing fields take their defaults and unknown ones are skipped. Changing a field's type
     * breaks that.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identifies the request these fields belong to. It is 0 unless set through the int
     * constructor or setRequestID.
     */
    private int requestID;

    /**
     * The booleans below start false, the ints 0 and the object fields null. Nothing records
     * whether a value was set, so an explicit false, 0 or null reads the same as never set.
     */
    private boolean accountUsedBoo;
    /**
     * A String array serializes by value, so a deserialized context has its own array, unlike the
     * live object, which shares it.
     */
    private String[] alertDatas;
    private int assignBrokertype;
    private String bankAccount;
    private String bankCode;
    private String beforetradingstatus;
    private boolean bindCard;
    private int block;
    private boolean boo;
    /**
     * Serializing this object writes the list and each element, so both must be Serializable or
     * writeObject throws NotSerializableException.
     */
    private List<BSPointBean.DataBean> bsPointList;
    private String bsType;
    private int buySellType;
    private String buyTxt;
    private int canTrade;
    private int capability;
    private String cardID;
    private String cityName;
    private String conditionBsType;
    private String conditionId;
    private String conditionOrderType;
    /**
     * Condition prices and quantities are kept as text. Nothing here parses them, so malformed
     * numbers pass through unchanged.
     */
    private String conditionprice;
    private String conditionqty;
    private String conditionType;
    private String content;
    private String contractCode;
    private String contractName;
    private int curPage;
    private String currency;
    private String dayOrderID;
    private int days;
    private int dir;
    private String dlpDiscount;
    private String dlpFeeRate;
    private String dlpMinutes;
    private String dlpType;
    private int earnCloseOrdType;
    private String earnOrdType;
    private String earnPrice;
    private String earnrate;
    private String endDate;
    private int endIndex;
    private String exeType;
    private String fid;
    private int filterFuture;
    private boolean followBuyDay;
    private String forceOnlyRTH;
    private boolean fragmentRequest;
    private int friendType;
    private String futuresBsType;
    private String futuresConditionId;
    private String futuresContractCode;
    private String futuresExchangeCode;
    private boolean futuresIsDlp;
    private int futuresReadDayQuantity;
    private String futuresReadPrice;
    private int futuresReadQuantity;
    private int futuresTradeType;
    private int futuresTriggerType;
    private String grantMoney;
    private boolean hgtOrSGT;
    private int hkOrUS;
    private String icCode;
    private String id;
    private int index;
    private String innerCode;
    private boolean isdlp;
    private String isdlpclose;
    private String isExistConditionOrder;
    private int isExpired;
    private String isFast;
    private String isFilterDlp;
    private int isggt;
    private int ishkreal;
    private String isodd;
    private String isshort;
    private int iszb;
    private List<KeyValueData> keyValueDatas;
    private String leverage;
    private String lifeType;
    private int loanForBuy;
    private int lossCloseOrdType;
    private String lossOrdType;
    private String lossPrice;
    private String lossrate;
    private String mainCount;
    private String mainTitleName;
    private String mid;
    /**
     * Money amounts such as moneyValue, grantMoney, realMoney and transferAmount are Strings, so
     * no floating-point rounding happens in this class and the sender's formatting is kept.
     */
    private String moneyValue;
    private String multiCode;
    private boolean needCharge;
    private boolean needRefresh;
    private String newPrice;
    private String newsId;
    private boolean notLevel2HK;
    private String numEditValue;
    private String oldPw;
    private String operate;
    private String orderNO;
    private String orderNumber;
    private String orderType;
    private int page;
    private int pageSize;
    private String parentId;
    private int passwordType;
    private String plateid;
    private String price;
    private String priceEditValue;
    private String provinceName;
    private int pzTradeType;
    private String quantity;
    private int rankingIndex;
    private String realMoney;
    private String refer;
    private String relationId;
    private String relationName;
    private int replyType;
    private String selid;
    private String sellTxt;
    private String selType;
    private String showShareImg;
    private boolean showTab;
    private String sid;
    private String sign;
    private int size;
    private int sort;
    private int sortType;
    private String startDate;
    private int startIndex;
    private String stockCode;
    private String stockMark;
    private String stockName;
    private int stockType;
    private String stockversion;
    private String stopEarnPrice;
    private String stopEarnQty;
    private String stopEarnRate;
    private String stopLossPrice;
    private String stopLossQty;
    private String stopLossRate;
    private int subtype;
    private String switchtype;
    private String tag;
    private String tick;
    private String ticketInfo;
    private String time;
    private int timeType;
    private String title;
    private String topicId;
    private int topicType;
    private String topn;
    private String tradeType;
    private String transferAmount;
    private int type;
    private String typeOrder;
    private String updown;
    private String updownRate;
    private String url;
    private String userId;
    private String userName;
    private String userPhone;
    private String userPw;
    private String userToken;
    private int userTradeType;
    /**
     * Held as given. Serialization writes its String keys and values, but the map implementation
     * itself must also be Serializable.
     */
    private Map<String,String> valueMap;
    private String verifyCode;
    private String zoneCode;

    public boolean isAccountUsedBoo() {
        return accountUsedBoo;
    }

    public void setAccountUsedBoo(boolean accountUsedBoo) {
        this.accountUsedBoo = accountUsedBoo;
    }

    public String[] getAlertDatas() {
        return alertDatas;
    }

    /**
     * Accepts null and empty arrays alike, and keeps the caller's array rather than a copy.
     */
    public void setAlertDatas(String[] alertDatas) {
        this.alertDatas = alertDatas;
    }

    public int getAssignBrokertype() {
        return assignBrokertype;
    }

    public void setAssignBrokertype(int assignBrokertype) {
        this.assignBrokertype = assignBrokertype;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBeforetradingstatus() {
        return beforetradingstatus;
    }

    public void setBeforetradingstatus(String beforetradingstatus) {
        this.beforetradingstatus = beforetradingstatus;
    }

    public boolean isBindCard() {
        return bindCard;
    }

    public void setBindCard(boolean bindCard) {
        this.bindCard = bindCard;
    }

    public int getBlock() {
        return block;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public boolean isBoo() {
        return boo;
    }

    public void setBoo(boolean boo) {
        this.boo = boo;
    }

    /**
     * Returns the list set last, shared with the setter's caller, so changes made through either
     * reference are seen by both.
     */
    public List<BSPointBean.DataBean> getBsPointList() {
        return bsPointList;
    }

    /**
     * Replaces the whole list. Passing null clears it, and nothing merges the new list with the
     * previous one.
     */
    public void setBsPointList(List<BSPointBean.DataBean> bsPointList) {
        this.bsPointList = bsPointList;
    }

    public String getBsType() {
        return bsType;
    }

    public void setBsType(String bsType) {
        this.bsType = bsType;
    }

    public int getBuySellType() {
        return buySellType;
    }

    public void setBuySellType(int buySellType) {
        this.buySellType = buySellType;
    }

    public String getBuyTxt() {
        return buyTxt;
    }

    public void setBuyTxt(String buyTxt) {
        this.buyTxt = buyTxt;
    }

    public int getCanTrade() {
        return canTrade;
    }

    public void setCanTrade(int canTrade) {
        this.canTrade = canTrade;
    }

    public int getCapability() {
        return capability;
    }

    public void setCapability(int capability) {
        this.capability = capability;
    }

    public String getCardID() {
        return cardID;
    }

    public void setCardID(String cardID) {
        this.cardID = cardID;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getConditionBsType() {
        return conditionBsType;
    }

    public void setConditionBsType(String conditionBsType) {
        this.conditionBsType = conditionBsType;
    }

    public String getConditionId() {
        return conditionId;
    }

    public void setConditionId(String conditionId) {
        this.conditionId = conditionId;
    }

    public String getConditionOrderType() {
        return conditionOrderType;
    }

    public void setConditionOrderType(String conditionOrderType) {
        this.conditionOrderType = conditionOrderType;
    }

    /**
     * Returned exactly as stored, so a caller that needs a number must parse it and handle null.
     */
    public String getConditionprice() {
        return conditionprice;
    }

    public void setConditionprice(String conditionprice) {
        this.conditionprice = conditionprice;
    }

    public String getConditionqty() {
        return conditionqty;
    }

    public void setConditionqty(String conditionqty) {
        this.conditionqty = conditionqty;
    }

    public String getConditionType() {
        return conditionType;
    }

    public void setConditionType(String conditionType) {
        this.conditionType = conditionType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getContractName() {
        return contractName;
    }

    public void setContractName(String contractName) {
        this.contractName = contractName;
    }

    /**
     * 0 until set; no check keeps it at or above 1.
     */
    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getDayOrderID() {
        return dayOrderID;
    }

    public void setDayOrderID(String dayOrderID) {
        this.dayOrderID = dayOrderID;
    }

    /**
     * Not validated, so negative values are stored as given.
     */
    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getDir() {
        return dir;
    }

    public void setDir(int dir) {
        this.dir = dir;
    }

    public String getDlpDiscount() {
        return dlpDiscount;
    }

    public void setDlpDiscount(String dlpDiscount) {
        this.dlpDiscount = dlpDiscount;
    }

    public String getDlpFeeRate() {
        return dlpFeeRate;
    }

    public void setDlpFeeRate(String dlpFeeRate) {
        this.dlpFeeRate = dlpFeeRate;
    }

    public String getDlpMinutes() {
        return dlpMinutes;
    }

    public void setDlpMinutes(String dlpMinutes) {
        this.dlpMinutes = dlpMinutes;
    }

    public String getDlpType() {
        return dlpType;
    }

    public void setDlpType(String dlpType) {
        this.dlpType = dlpType;
    }

    public int getEarnCloseOrdType() {
        return earnCloseOrdType;
    }

    public void setEarnCloseOrdType(int earnCloseOrdType) {
        this.earnCloseOrdType = earnCloseOrdType;
    }

    public String getEarnOrdType() {
        return earnOrdType;
    }

    public void setEarnOrdType(String earnOrdType) {
        this.earnOrdType = earnOrdType;
    }

    public String getEarnPrice() {
        return earnPrice;
    }

    public void setEarnPrice(String earnPrice) {
        this.earnPrice = earnPrice;
    }

    public String getEarnrate() {
        return earnrate;
    }

    public void setEarnrate(String earnrate) {
        this.earnrate = earnrate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * No check ties endIndex to startIndex; nothing enforces startIndex <= endIndex.
     */
    public int getEndIndex() {
        return endIndex;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public String getExeType() {
        return exeType;
    }

    public void setExeType(String exeType) {
        this.exeType = exeType;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public int getFilterFuture() {
        return filterFuture;
    }

    public void setFilterFuture(int filterFuture) {
        this.filterFuture = filterFuture;
    }

    public boolean isFollowBuyDay() {
        return followBuyDay;
    }

    public void setFollowBuyDay(boolean followBuyDay) {
        this.followBuyDay = followBuyDay;
    }

    /**
     * A String rather than a boolean, so an absent value reads as null, not false.
     */
    public String getForceOnlyRTH() {
        return forceOnlyRTH;
    }

    public void setForceOnlyRTH(String forceOnlyRTH) {
        this.forceOnlyRTH = forceOnlyRTH;
    }

    public boolean isFragmentRequest() {
        return fragmentRequest;
    }

    public void setFragmentRequest(boolean fragmentRequest) {
        this.fragmentRequest = fragmentRequest;
    }

    public int getFriendType() {
        return friendType;
    }

    public void setFriendType(int friendType) {
        this.friendType = friendType;
    }

    /**
     * The futures-prefixed fields are separate from their unprefixed counterparts such as bsType,
     * conditionId and contractCode, so setting one never updates the other.
     */
    public String getFuturesBsType() {
        return futuresBsType;
    }

    public void setFuturesBsType(String futuresBsType) {
        this.futuresBsType = futuresBsType;
    }

    public String getFuturesConditionId() {
        return futuresConditionId;
    }

    public void setFuturesConditionId(String futuresConditionId) {
        this.futuresConditionId = futuresConditionId;
    }

    public String getFuturesContractCode() {
        return futuresContractCode;
    }

    public void setFuturesContractCode(String futuresContractCode) {
        this.futuresContractCode = futuresContractCode;
    }

    public String getFuturesExchangeCode() {
        return futuresExchangeCode;
    }

    public void setFuturesExchangeCode(String futuresExchangeCode) {
        this.futuresExchangeCode = futuresExchangeCode;
    }

    public boolean isFuturesIsDlp() {
        return futuresIsDlp;
    }

    public void setFuturesIsDlp(boolean futuresIsDlp) {
        this.futuresIsDlp = futuresIsDlp;
    }

    public int getFuturesReadDayQuantity() {
        return futuresReadDayQuantity;
    }

    public void setFuturesReadDayQuantity(int futuresReadDayQuantity) {
        this.futuresReadDayQuantity = futuresReadDayQuantity;
    }

    /**
     * The price is a String while the paired read quantities are ints, so only the quantities
     * default to 0.
     */
    public String getFuturesReadPrice() {
        return futuresReadPrice;
    }

    public void setFuturesReadPrice(String futuresReadPrice) {
        this.futuresReadPrice = futuresReadPrice;
    }

    public int getFuturesReadQuantity() {
        return futuresReadQuantity;
    }

    public void setFuturesReadQuantity(int futuresReadQuantity) {
        this.futuresReadQuantity = futuresReadQuantity;
    }

    public int getFuturesTradeType() {
        return futuresTradeType;
    }

    public void setFuturesTradeType(int futuresTradeType) {
        this.futuresTradeType = futuresTradeType;
    }

    public int getFuturesTriggerType() {
        return futuresTriggerType;
    }

    public void setFuturesTriggerType(int futuresTriggerType) {
        this.futuresTriggerType = futuresTriggerType;
    }

    public String getGrantMoney() {
        return grantMoney;
    }

    public void setGrantMoney(String grantMoney) {
        this.grantMoney = grantMoney;
    }

    /**
     * The accessor names spell HGTOrSGT while the field is hgtOrSGT; default serialization writes
     * the field name.
     */
    public boolean isHGTOrSGT() {
        return hgtOrSGT;
    }

    public void setHGTOrSGT(boolean hgtOrSGT) {
        this.hgtOrSGT = hgtOrSGT;
    }

    /**
     * The accessors say HKOrUS and the field is hkOrUS; the value is an int that reads 0 until
     * set.
     */
    public int getHKOrUS() {
        return hkOrUS;
    }

    public void setHKOrUS(int hkOrUS) {
        this.hkOrUS = hkOrUS;
    }

    public String getIcCode() {
        return icCode;
    }

    public void setIcCode(String icCode) {
        this.icCode = icCode;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    /**
     * A boolean returned through a get-prefixed name, unlike the is-prefixed boolean accessors
     * nearby.
     */
    public boolean getIsdlp() {
        return isdlp;
    }

    public void setIsdlp(boolean isdlp) {
        this.isdlp = isdlp;
    }

    /**
     * Although it sits beside the boolean isdlp, this is a String that stays null until set.
     */
    public String getIsdlpclose() {
        return isdlpclose;
    }

    public void setIsdlpclose(String isdlpclose) {
        this.isdlpclose = isdlpclose;
    }

    public String getIsExistConditionOrder() {
        return isExistConditionOrder;
    }

    public void setIsExistConditionOrder(String isExistConditionOrder) {
        this.isExistConditionOrder = isExistConditionOrder;
    }

    /**
     * An int rather than a boolean, so any value can be stored; 0 is the default.
     */
    public int getIsExpired() {
        return isExpired;
    }

    public void setIsExpired(int isExpired) {
        this.isExpired = isExpired;
    }

    /**
     * A String flag, null until set; callers compare its text.
     */
    public String getIsFast() {
        return isFast;
    }

    public void setIsFast(String isFast) {
        this.isFast = isFast;
    }

    public String getIsFilterDlp() {
        return isFilterDlp;
    }

    public void setIsFilterDlp(String isFilterDlp) {
        this.isFilterDlp = isFilterDlp;
    }

    public int getIsggt() {
        return isggt;
    }

    public void setIsggt(int isggt) {
        this.isggt = isggt;
    }

    public int getIshkreal() {
        return ishkreal;
    }

    public void setIshkreal(int ishkreal) {
        this.ishkreal = ishkreal;
    }

    public String getIsodd() {
        return isodd;
    }

    public void setIsodd(String isodd) {
        this.isodd = isodd;
    }

    public String getIsshort() {
        return isshort;
    }

    public void setIsshort(String isshort) {
        this.isshort = isshort;
    }

    public int getIszb() {
        return iszb;
    }

    public void setIszb(int iszb) {
        this.iszb = iszb;
    }

    /**
     * Returns the same list instance that was passed to setKeyValueDatas, or null.
     */
    public List<KeyValueData> getKeyValueDatas() {
        return keyValueDatas;
    }

    public void setKeyValueDatas(List<KeyValueData> keyValueDatas) {
        this.keyValueDatas = keyValueDatas;
    }

    public String getLeverage() {
        return leverage;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public String getLifeType() {
        return lifeType;
    }

    public void setLifeType(String lifeType) {
        this.lifeType = lifeType;
    }

    public int getLoanForBuy() {
        return loanForBuy;
    }

    public void setLoanForBuy(int loanForBuy) {
        this.loanForBuy = loanForBuy;
    }

    public int getLossCloseOrdType() {
        return lossCloseOrdType;
    }

    public void setLossCloseOrdType(int lossCloseOrdType) {
        this.lossCloseOrdType = lossCloseOrdType;
    }

    public String getLossOrdType() {
        return lossOrdType;
    }

    public void setLossOrdType(String lossOrdType) {
        this.lossOrdType = lossOrdType;
    }

    /**
     * lossPrice and lossrate are separate from stopLossPrice and stopLossRate, and each is set and
     * read on its own.
     */
    public String getLossPrice() {
        return lossPrice;
    }

    public void setLossPrice(String lossPrice) {
        this.lossPrice = lossPrice;
    }

    public String getLossrate() {
        return lossrate;
    }

    public void setLossrate(String lossrate) {
        this.lossrate = lossrate;
    }

    public String getMainCount() {
        return mainCount;
    }

    public void setMainCount(String mainCount) {
        this.mainCount = mainCount;
    }

    public String getMainTitleName() {
        return mainTitleName;
    }

    public void setMainTitleName(String mainTitleName) {
        this.mainTitleName = mainTitleName;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getMoneyValue() {
        return moneyValue;
    }

    public void setMoneyValue(String moneyValue) {
        this.moneyValue = moneyValue;
    }

    public String getMultiCode() {
        return multiCode;
    }

    public void setMultiCode(String multiCode) {
        this.multiCode = multiCode;
    }

    public boolean isNeedCharge() {
        return needCharge;
    }

    public void setNeedCharge(boolean needCharge) {
        this.needCharge = needCharge;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public String getNewsId() {
        return newsId;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public boolean isNotLevel2HK() {
        return notLevel2HK;
    }

    public void setNotLevel2HK(boolean notLevel2HK) {
        this.notLevel2HK = notLevel2HK;
    }

    public String getNumEditValue() {
        return numEditValue;
    }

    public void setNumEditValue(String numEditValue) {
        this.numEditValue = numEditValue;
    }

    public String getOldPw() {
        return oldPw;
    }

    public void setOldPw(String oldPw) {
        this.oldPw = oldPw;
    }

    public String getOperate() {
        return operate;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public String getOrderNO() {
        return orderNO;
    }

    public void setOrderNO(String orderNO) {
        this.orderNO = orderNO;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Defaults to 0; nothing replaces it with a nonzero size.
     */
    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public int getPasswordType() {
        return passwordType;
    }

    public void setPasswordType(int passwordType) {
        this.passwordType = passwordType;
    }

    public String getPlateid() {
        return plateid;
    }

    public void setPlateid(String plateid) {
        this.plateid = plateid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceEditValue() {
        return priceEditValue;
    }

    public void setPriceEditValue(String priceEditValue) {
        this.priceEditValue = priceEditValue;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public int getPzTradeType() {
        return pzTradeType;
    }

    public void setPzTradeType(int pzTradeType) {
        this.pzTradeType = pzTradeType;
    }

    /**
     * The quantity is text, so leading zeros, spaces or decimals come back untouched.
     */
    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public int getRankingIndex() {
        return rankingIndex;
    }

    public void setRankingIndex(int rankingIndex) {
        this.rankingIndex = rankingIndex;
    }

    public String getRealMoney() {
        return realMoney;
    }

    public void setRealMoney(String realMoney) {
        this.realMoney = realMoney;
    }

    public String getRefer() {
        return refer;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public int getReplyType() {
        return replyType;
    }

    public void setReplyType(int replyType) {
        this.replyType = replyType;
    }

    public String getSelid() {
        return selid;
    }

    public void setSelid(String selid) {
        this.selid = selid;
    }

    public String getSellTxt() {
        return sellTxt;
    }

    public void setSellTxt(String sellTxt) {
        this.sellTxt = sellTxt;
    }

    public String getSelType() {
        return selType;
    }

    public void setSelType(String selType) {
        this.selType = selType;
    }

    /**
     * Returns the stored String, null until set.
     */
    public String isShowShareImg() {
        return showShareImg;
    }

    public void setShowShareImg(String showShareImg) {
        this.showShareImg = showShareImg;
    }

    /**
     * A boolean field behind a get-prefixed accessor; false until set.
     */
    public boolean getShowTab() {
        return showTab;
    }

    public void setShowTab(boolean showTab) {
        this.showTab = showTab;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * size is an int separate from pageSize, and both default to 0.
     */
    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * sort and sortType are separate ints; setting one leaves the other at its own value.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSortType() {
        return sortType;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    /**
     * 0 until set, and independent in code of endIndex and page.
     */
    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    public String getStockCode() {
        return stockCode;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public String getStockMark() {
        return stockMark;
    }

    public void setStockMark(String stockMark) {
        this.stockMark = stockMark;
    }

    public String getStockName() {
        return stockName;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public int getStockType() {
        return stockType;
    }

    public void setStockType(int stockType) {
        this.stockType = stockType;
    }

    public String getStockversion() {
        return stockversion;
    }

    public void setStockversion(String stockversion) {
        this.stockversion = stockversion;
    }

    /**
     * stopEarnPrice, stopEarnQty and stopEarnRate are three independent Strings; nothing derives
     * one from another.
     */
    public String getStopEarnPrice() {
        return stopEarnPrice;
    }

    public void setStopEarnPrice(String stopEarnPrice) {
        this.stopEarnPrice = stopEarnPrice;
    }

    public String getStopEarnQty() {
        return stopEarnQty;
    }

    public void setStopEarnQty(String stopEarnQty) {
        this.stopEarnQty = stopEarnQty;
    }

    public String getStopEarnRate() {
        return stopEarnRate;
    }

    public void setStopEarnRate(String stopEarnRate) {
        this.stopEarnRate = stopEarnRate;
    }

    /**
     * The stop-loss trio is just as unlinked, both among its members and to the stopEarn fields.
     */
    public String getStopLossPrice() {
        return stopLossPrice;
    }

    public void setStopLossPrice(String stopLossPrice) {
        this.stopLossPrice = stopLossPrice;
    }

    public String getStopLossQty() {
        return stopLossQty;
    }

    public void setStopLossQty(String stopLossQty) {
        this.stopLossQty = stopLossQty;
    }

    public String getStopLossRate() {
        return stopLossRate;
    }

    public void setStopLossRate(String stopLossRate) {
        this.stopLossRate = stopLossRate;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public String isSwitchtype() {
        return switchtype;
    }

    public void setSwitchtype(String switchtype) {
        this.switchtype = switchtype;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTick() {
        return tick;
    }

    public void setTick(String tick) {
        this.tick = tick;
    }

    public String getTicketInfo() {
        return ticketInfo;
    }

    public void setTicketInfo(String ticketInfo) {
        this.ticketInfo = ticketInfo;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * timeType is an int kept apart from the String time; setting one leaves the other unchanged.
     */
    public int getTimeType() {
        return timeType;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public int getTopicType() {
        return topicType;
    }

    public void setTopicType(int topicType) {
        this.topicType = topicType;
    }

    /**
     * A String that is neither parsed nor range-checked.
     */
    public String getTopn() {
        return topn;
    }

    public void setTopn(String topn) {
        this.topn = topn;
    }

    /**
     * tradeType is a String, while userTradeType, futuresTradeType and pzTradeType are separate
     * ints, each set on its own.
     */
    public String getTradeType() {
        return tradeType;
    }

    public void setTradeType(String tradeType) {
        this.tradeType = tradeType;
    }

    public String getTransferAmount() {
        return transferAmount;
    }

    public void setTransferAmount(String transferAmount) {
        this.transferAmount = transferAmount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeOrder() {
        return typeOrder;
    }

    public void setTypeOrder(String typeOrder) {
        this.typeOrder = typeOrder;
    }

    public String getUpdown() {
        return updown;
    }

    public void setUpdown(String updown) {
        this.updown = updown;
    }

    public String getUpdownRate() {
        return updownRate;
    }

    public void setUpdownRate(String updownRate) {
        this.updownRate = updownRate;
    }

    /**
     * Not parsed, so a malformed or relative value comes back exactly as set.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserPw() {
        return userPw;
    }

    public void setUserPw(String userPw) {
        this.userPw = userPw;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public int getUserTradeType() {
        return userTradeType;
    }

    public void setUserTradeType(int userTradeType) {
        this.userTradeType = userTradeType;
    }

    /**
     * Returns the map passed to setValueMap, not a copy, so entries the caller adds later appear
     * here.
     */
    public Map<String,String> getValueMap() {
        return valueMap;
    }

    /**
     * Replaces the map reference; null is stored as is.
     */
    public void setValueMap(Map<String,String> valueMap) {
        this.valueMap = valueMap;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    /**
     * Leaves requestID at 0 along with every other field.
     */
    public ActivityRequestContext() {
    }

    /**
     * Sets only the request id.
     */
    public ActivityRequestContext(int requestID) {
        // requestID is the only field any constructor assigns.
        this.requestID = requestID;
    }

    /**
     * Returns 0 when the no-arg constructor was used and setRequestID was never called.
     */
    public int getRequestID() {
        return requestID;
    }

    /**
     * Changes the id after construction; no other field in this class depends on it.
     */
    public void setRequestID(int requestID) {
        this.requestID = requestID;
    }
}
