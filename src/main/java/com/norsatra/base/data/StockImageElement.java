/*
 * Holds one chart row: time text, open, high, low, close, previous close, volume, turnover and
 * average as longs, plus several text fields and a list of BSPointBean.DataBean entries. It is a
 * plain mutable holder; ImageDataParseUtil fills it from JSON and also stores the running day
 * totals of volume and turnover that calcAverage chains from one row to the next. String fields
 * start as empty text, so readers get "" rather than null until a setter stores null.
 */
package com.norsatra.base.data;

import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票图形实体
 * 
 */
public class StockImageElement implements IElementData {


	// 交易时间
	private String times = "";
	// 成交量
	private long vol;
	// 开盘价
	private long open;
	// 收盘价
	private long close;
	// 最高价
	private long high;
	// 最低价
	private long low;
	// 均价
	private long average;
	// 涨跌幅
	private String upDownRate = "";

	// 涨跌额
	private String upDownRate1 = "";

	public String getUpDownRate1() {
		return upDownRate1;
	}

	public void setUpDownRate1(String upDownRate1) {
		this.upDownRate1 = upDownRate1;
	}

	public String getUpDownRate2() {
		return upDownRate2;
	}

	public void setUpDownRate2(String upDownRate2) {
		this.upDownRate2 = upDownRate2;
	}

	private String upDownRate2 = "";

	// 成交额
	private long turnover;
	// 昨日收盘
	private long preClose;
	// 升降停标识
	public String signType = "";

	private int bsType;

	/**
	 * Seven distinct codes, 1 through 7; nothing in this class checks bsType against them.
	 */
	public static final int B = 1;
	public static final int S = 2;
	public static final int BS = 3;
	public static final int SS = 4;
	public static final int B_BS = 5;
	public static final int S_SS = 6;
	public static final int T = 7;

	/**
	 * Running totals since the start of the day, set by calcAverage; -1 when it found no previous
	 * row to build on.
	 */
	private long totalVol;
	private long totalTurnover;
	public String openStr = "";

	public void setOpenStr(String open) {
		openStr = open;
	}

	/**
	 * Created with the object and never replaced, so clearBsPoint empties it in place.
	 */
	private List<BSPointBean.DataBean> bsPointList = new ArrayList<BSPointBean.DataBean>();

	public void addBsPoint(BSPointBean.DataBean bsPoint) {
		bsPointList.add(bsPoint);
	}

	public void clearBsPoint() {
		bsPointList.clear();
	}

	/**
	 * Returns the field's own list, so changes made by the caller show up in this row.
	 */
	public List<BSPointBean.DataBean> getBsPointList() {
		return bsPointList;
	}

	public int getBsType() {
		return bsType;
	}

	public void setBsType(int bsType) {
		this.bsType = bsType;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getOpenStr() {
		return openStr;
	}

	public String getAverageStr() {
		return averageStr;
	}

	public void setAverageStr(String openStr) {
		this.averageStr = openStr;
	}

	public String averageStr = "";

	/**
	 * The time text is also the sort key that KlDateComparator compares.
	 */
	@Override
	public String getTimestamp() {
		return times;
	}

	@Override
	public long getOpen() {
		return open;
	}

	@Override
	public long getTurnover() {
		return turnover;
	}

	@Override
	public String getUpDownRate() {
		return upDownRate;
	}

	@Override
	public long getVol() {
		return vol;
	}

	@Override
	public long getLow() {
		return low;
	}

	@Override
	public long getHigh() {
		return high;
	}

	/**
	 * Set by the parser according to market: a running average from calcAverage, 0 for market
	 * "22", or -1 when the totals were not positive.
	 */
	@Override
	public long getAverage() {

		return average;
	}

	public long getTotalVol() {
		return totalVol;
	}

	public void setTotalVol(long totalVol) {
		this.totalVol = totalVol;
	}

	public long getTotalTurnover() {
		return totalTurnover;
	}

	public void setTotalTurnover(long totalTurnover) {
		this.totalTurnover = totalTurnover;
	}
	
	@Override
	public long getClose() {
		
		return close;
	}

	@Override
	public long getPreClose() {
		return preClose;
	}

	/**
	 * 设置日期
	 * 
	 * @param times
	 */
	public void setTimes(String times) {
		this.times = times;
	}

	/**
	 * 设置成交量
	 * 
	 * @param vol
	 */
	public void setVol(long vol) {
		this.vol = vol;
	}

	/**
	 * 设置成交额
	 * 
	 * @param turnover
	 */
	public void setTurnover(long turnover) {
		this.turnover = turnover;
	}

	/**
	 * 设置最高价
	 * 
	 * @param high
	 */
	public void setHigh(long high) {
		this.high = high;
	}

	/**
	 * 设置最低价
	 * 
	 * @param low
	 */
	public void setLow(long low) {
		this.low = low;
	}

	/**
	 * 设置开盘价
	 * 
	 * @param open
	 */
	public void setOpen(long open) {
		this.open = open;
	}

	/**
	 * 设置收盘价
	 * 
	 * @param close
	 */
	public void setClose(long close) {
		this.close = close;
	}

	/**
	 * 设置均价
	 * 
	 * @param average
	 */
	public void setAverage(long average) {
		this.average = average;
	}

	/**
	 * 设置涨跌幅
	 * 
	 * @param upDownRate
	 */
	public void setUpDownRate(String upDownRate) {
		this.upDownRate = upDownRate;
	}

	/**
	 * 设置昨收
	 * 
	 * @param preClose
	 */
	public void setPreClose(long preClose) {
		this.preClose = preClose;
	}

	

}
