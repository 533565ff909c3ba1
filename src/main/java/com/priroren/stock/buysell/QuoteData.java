package com.priroren.stock.buysell;

import com.priroren.stock.data.entity.TradePositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情数据vo
 */
public class QuoteData {
    /**
     * Numeric packet type from field 0 of the message; it decides which other fields parseInt
     * fills in.
     */
    private int packetType;
    private String code;
    private String market;
    private String name;
    private String state;
    private String updateTime;
    private String high;
    private String low;
    private String prevClose;
    private String open;
    private String turnover;// 成交额
    private String bidPrice;
    private String askPrice;
    private String dayLow;
    private String indicatorKey;
    private String indicatorValue;
    private String extra;
    /**
     * Trades and depth start as empty lists, so they are non-null unless a setter passes null.
     */
    private List<TradePositionData> trades = new ArrayList<>();
    /**
     * Depth levels; in the bid/ask pairing layout each entry holds one bid and one ask at the same
     * index.
     */
    private List<TradePositionData> depth2 = new ArrayList<>();// 盘口

    /**
     * Filled from its own message field next to prevClose; the two are separate values.
     */
    private String prevClose2;
    private String remark;
    private String sessionKey;
    private String unit;
    private String subType;

    /**
     * Several fields here have setters only and no getters, so callers cannot read them back.
     */
    private int    sequence;
    private String secondaryCode;

    private int count;

    /** Set by the watchlist for the stocks it subscribes: whether it is a futures contract (1). */
    private int isFutures;



	public int getPacketType() {
		return packetType;
	}

	public void setPacketType(int packetType) {
		this.packetType = packetType;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMarket() {
		return market;
	}

	public void setMarket(String market) {
		this.market = market;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getHigh() {
		return high;
	}

	public void setHigh(String high) {
		this.high = high;
	}

	public String getLow() {
		return low;
	}

	public void setLow(String low) {
		this.low = low;
	}

	public void setPrevClose(String prevClose) {
		this.prevClose = prevClose;
	}

	public String getOpen() {
		return open;
	}

	public void setOpen(String open) {
		this.open = open;
	}

	public String getBidPrice() {
		return bidPrice;
	}

	public void setBidPrice(String bidPrice) {
		this.bidPrice = bidPrice;
	}

	public String getAskPrice() {
		return askPrice;
	}

	public void setAskPrice(String askPrice) {
		this.askPrice = askPrice;
	}

	public String getIndicatorKey() {
		return indicatorKey;
	}

	public void setIndicatorKey(String indicatorKey) {
		this.indicatorKey = indicatorKey;
	}

	public String getIndicatorValue() {
		return indicatorValue;
	}

	public void setIndicatorValue(String indicatorValue) {
		this.indicatorValue = indicatorValue;
	}

	public List<TradePositionData> getTrades() {
		return trades;
	}

	public void setTrades(List<TradePositionData> trades) {
		this.trades = trades;
	}

	public String getSecondaryCode() {
		return secondaryCode;
	}

	public void setSecondaryCode(String secondaryCode) {
		this.secondaryCode = secondaryCode;
	}

	/**
	 * The getter and setter are named depth but they read and write depth2.
	 */
	public List<TradePositionData> getDepth() {
		return depth2;
	}

	public void setDepth(List<TradePositionData> depth2) {
		this.depth2 = depth2;
	}

	public String getDayLow() {
		return dayLow;
	}

	public void setDayLow(String dayLow) {
		this.dayLow = dayLow;
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	/**
	 * Write-only within this class: no getter exists for prevClose2.
	 */
	public void setPrevClose2(String prevClose2) {
		this.prevClose2 = prevClose2;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public void setSubType(String subType) {
		this.subType = subType;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public int getSequence() {
		return sequence;
	}

	public String getPrevClose() {
		return prevClose;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setTurnover(String turnover) {
		this.turnover = turnover;
	}

	public int getCount() {
		return count;
	}

	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/** The packet type under the names the socket listeners read it by. */
	public int getCommand() {
		return packetType;
	}

	public int getMsgType() {
		return packetType;
	}

	public int getDataType() {
		return packetType;
	}

	/** The symbol to subscribe is the code. */
	public void setSymbol(String symbol) {
		this.code = symbol;
	}

	/** The futures contract code is the secondary code of packets 109 and 110. */
	public String getContractCode() {
		return secondaryCode;
	}

	public void setContractCode(String contractCode) {
		this.secondaryCode = contractCode;
	}

	/*
	 * The watchlist pushes (106/107 stocks, 109 futures) carry, after the code (and market), the
	 * new price, the change rate and its display text, then for US stocks the pre/post-market
	 * display, price and change rate; the parser stores them, in that order, as state, high, low,
	 * dayLow, bidPrice and askPrice. The watchlist reads them by these names.
	 */
	public String getInnerCode() {
		return code;
	}

	public String getNewPrice() {
		return state;
	}

	public String getChangeRate() {
		return high;
	}

	public String getChangeRateShow() {
		return low;
	}

	public String getUspqphshow() {
		return dayLow;
	}

	public String getUspx() {
		return bidPrice;
	}

	public String getUsupdownrate() {
		return askPrice;
	}

	public int getIsFutures() {
		return isFutures;
	}

	public void setIsFutures(int isFutures) {
		this.isFutures = isFutures;
	}

	/*
	 * The quote pushes (101-104, 110 on the socket; 1002 from the web socket, see
	 * StockMessageCodec) keep the last price in state, the change in high and the change rate in
	 * low; the detail screens read them by these names.
	 */
	public String getLastPrice() {
		return state;
	}

	public String getNowPrice() {
		return state;
	}

	public String getPrice() {
		return state;
	}

	public String getUpDown() {
		return high;
	}

	public String getUpdownPrice() {
		return high;
	}

	public String getUpDownRate() {
		return low;
	}

	public String getUpdownRate() {
		return low;
	}
}
