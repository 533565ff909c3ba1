/*
 * Holds the parameters of one request as a serializable bean. Each field is private and read or
 * written only through a plain getter and setter, with no validation or coupling between fields.
 * Callers fill in the fields a request needs and leave the rest at Java defaults, so unset int
 * fields read as 0 and unset String fields as null, except isdlp, which starts as 1.
 */
package com.teldavan.library.network;

import java.io.Serializable;
import java.util.Map;

public class RequestContext implements Serializable {
    /**
     * Fixed at 1 so serialized instances stay readable across compatible field changes; changing
     * it makes previously serialized contexts fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Leaves requestID at 0; code that needs an identifier must call setRequestID or use the int
     * constructor.
     */
    public RequestContext() {
    }

    /**
     * Sets only the request id; every other field keeps its default, isdlp included.
     */
    public RequestContext(int requestId) {
        requestID = requestId;
    }

    /**
     * Starts at 0 unless set through the constructor or setRequestID; nothing here checks that it
     * is unique.
     */
    private int requestID;

    private String stockCode;

    private String stockName;

    private int type;

    private String niuguToken;
    private String userToken; // 登录态

    private int step;

    private String market;//股票市场

    private String startDate;//起始时间

    private String s;

    private String flowno;//子订单号

    private String orderNumber;//订单号

    private String bsType;//下单方式

    private String stockMark;

    /**
     * Prices and quantities are kept as strings, so no numeric parsing or rounding happens in this
     * class.
     */
    private String price;//委托价格

    private int sortType;//排序字段

    private int riseType;//涨幅类型

    /**
     * start and end are plain ints with no check that start is not greater than end.
     */
    private int start;

    private int end;

    private String packType;//版本标识

    private String symbol;//周期类型

    private int buySellType;//委托下单操作

    private String orderType;//委托类型

    private String innerCode;//股票id

    private int timeType;//分时图的时间类型

    private String time;//最新的时间

    private String quantity;//数量

    private String newPrice;//最新价格

    /**
     * Written by both setAuto and setUserTradeType, so the later of the two calls wins.
     */
    private int auto;

    private int subjectOrSelection;

    private int mainid;//选题mainid

    private String tick;//心跳

    private int page;//帖子翻页

    private int pageSize;//帖子分页

    private int capability;//是否具有委托能力

    private String version;

    /**
     * Read through isHGTOrSGT and false until set.
     */
    private boolean HGTOrSGT;//是否为港股通

    private int strictDevice;//是否验证设备身份

    private String deviceID;//设备号
    private String leverage;//杠杆率
    private String tradepwd;//交易密码

    private String fundAccount;// 融资账户id

    private String isshort;// 是否确认以市价平仓
    /**
     * The only field with a non-default initial value. A context built by either constructor holds
     * 1 here until setIsdlp replaces it, and passing null clears it.
     */
    private String isdlp = "1";
    private String isdlpclose;
    private String expireMinutes;// 持续分钟
    private String lossrate;
    private String earnrate;// 止盈

    /**
     * It must hold a serializable map with serializable values, or serializing the context throws
     * NotSerializableException. The setter stores the given reference and the getter returns it,
     * so later changes to that map show in the context.
     */
    private Map<String, Object> valueMap;

    public int getAuto() {
        return auto;
    }

    public String getBsType() {
        return bsType;
    }

    public int getBuySellType() {
        return buySellType;
    }

    public int getCapability() {
        return capability;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getEarnrate() {
        return earnrate;
    }

    public int getEnd() {
        return end;
    }

    public String getExpireMinutes() {
        return expireMinutes;
    }

    public String getFlowno() {
        return flowno;
    }

    public String getFundAccount() {
        return fundAccount;
    }

    public String getInnerCode() {
        return innerCode;
    }

    public String getIsdlp() {
        return isdlp;
    }

    public String getIsdlpclose() {
        return isdlpclose;
    }

    public String getIsshort() {
        return isshort;
    }

    public String getLeverage() {
        return leverage;
    }

    public String getLossrate() {
        return lossrate;
    }

    public int getMainid() {
        return mainid;
    }

    public String getMarket() {
        return market;
    }

    public String getNewPrice() {
        return newPrice;
    }

    public String getNiuguToken() {
        return niuguToken;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPackType() {
        return packType;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getPrice() {
        return price;
    }

    public String getQuantity() {
        return quantity;
    }

    public int getRequestID() {
        return requestID;
    }

    public int getRiseType() {
        return riseType;
    }

    public String getS() {
        return s;
    }

    public int getSortType() {
        return sortType;
    }

    public int getStart() {
        return start;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getStep() {
        return step;
    }

    public String getStockCode() {
        return stockCode;
    }

    public String getStockMark() {
        return stockMark;
    }

    public String getStockName() {
        return stockName;
    }

    public int getStrictDevice() {
        return strictDevice;
    }

    public int getSubjectOrSelection() {
        return subjectOrSelection;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getTick() {
        return tick;
    }

    public String getTime() {
        return time;
    }

    public int getTimeType() {
        return timeType;
    }

    /**
     * Reads tradeToken, which is declared at the end of the class.
     */
    public String getTradeToken() {
        return tradeToken;
    }

    public String getTradepwd() {
        return tradepwd;
    }

    public int getType() {
        return type;
    }

    public String getUserToken() {
        return userToken;
    }

    public Map<String, Object> getValueMap() {
        return valueMap;
    }

    public String getVersion() {
        return version;
    }

    public boolean isHGTOrSGT() {
        return HGTOrSGT;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    public void setBsType(String bsType) {
        this.bsType = bsType;
    }

    public void setBuySellType(int buySellType) {
        this.buySellType = buySellType;
    }

    public void setCapability(int capability) {
        this.capability = capability;
    }

    /**
     * Writes deviceID, which getDeviceID reads back; the setter name uses Id while the field and
     * getter use ID.
     */
    public void setDeviceId(String deviceId) {
        deviceID = deviceId;
    }

    public void setEarnrate(String earnrate) {
        this.earnrate = earnrate;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setExpireMinutes(String expireMinutes) {
        this.expireMinutes = expireMinutes;
    }

    public void setFlowno(String flowno) {
        this.flowno = flowno;
    }

    public void setFundAccount(String fundAccount) {
        this.fundAccount = fundAccount;
    }

    public void setHGTOrSGT(boolean HGTOrSGT) {
        this.HGTOrSGT = HGTOrSGT;
    }

    public void setInnerCode(String innerCode) {
        this.innerCode = innerCode;
    }

    public void setIsdlp(String isdlp) {
        this.isdlp = isdlp;
    }

    public void setIsdlpclose(String isdlpclose) {
        this.isdlpclose = isdlpclose;
    }

    public void setIsshort(String isshort) {
        this.isshort = isshort;
    }

    public void setLeverage(String leverage) {
        this.leverage = leverage;
    }

    public void setLossrate(String lossrate) {
        this.lossrate = lossrate;
    }

    public void setMainid(int mainid) {
        this.mainid = mainid;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setNewPrice(String newPrice) {
        this.newPrice = newPrice;
    }

    public void setNiuguToken(String niuguToken) {
        this.niuguToken = niuguToken;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPackType(String packType) {
        this.packType = packType;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    /**
     * Overwrites any id given to the constructor.
     */
    public void setRequestID(int requestID) {
        this.requestID = requestID;
    }

    public void setRiseType(int riseType) {
        this.riseType = riseType;
    }

    public void setS(String s) {
        this.s = s;
    }

    public void setSortType(int sortType) {
        this.sortType = sortType;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    public void setStockMark(String stockMark) {
        this.stockMark = stockMark;
    }

    public void setStockName(String stockName) {
        this.stockName = stockName;
    }

    public void setStrictDevice(int strictDevice) {
        this.strictDevice = strictDevice;
    }

    public void setSubjectOrSelection(int subjectOrSelection) {
        this.subjectOrSelection = subjectOrSelection;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    public void setTick(String tick) {
        this.tick = tick;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimeType(int timeType) {
        this.timeType = timeType;
    }

    public void setTradeToken(String tradeToken) {
        this.tradeToken = tradeToken;
    }

    public void setTradepwd(String tradepwd) {
        this.tradepwd = tradepwd;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Sets the same auto field as setAuto, so getAuto returns this value.
     */
    public void setUserTradeType(int auto) {
        this.auto = auto;
    }

    public void setValueMap(Map<String, Object> valueMap) {
        this.valueMap = valueMap;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Returns the same value as serialVersionUID through a literal, so the two must be changed
     * together.
     */
    public static long getSerialVersionUID() {
        return 1L;
    }

    /**
     * Declared after the accessors but, like the other fields, serialized with the context and
     * null until setTradeToken is called.
     */
    private String tradeToken;
}
