/*
 * Carries quantitative-record screen data: an update date and time, a next date, a stock count and
 * two lists of QuantStockMixItem, all filled only through setters or reflection.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * 量化记录显示界面数据
 */
public class QuantRecordShowResponse extends FundBaseResponse {
	/**
	 * All four values, stockCount included, are Strings kept as received.
	 */
	private String updateDate, updateTime, nextDate, stockCount;
	/**
	 * Both lists share the element type QuantStockMixItem and stay null until set; the setters can
	 * assign without this because the capitalised field names differ from their parameter names.
	 */
	private List<QuantStockMixItem> HisListData, LinkStockRecordItem;// 历史记录的交易数据列表 关联股票记录

	public List<QuantStockMixItem> getHisListData() {
		return HisListData;
	}

	public List<QuantStockMixItem> getLinkStockRecordItem() {
		return LinkStockRecordItem;
	}

	public String getNextDate() {
		return nextDate;
	}

	public String getStockCount() {
		return stockCount;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setHisListData(List<QuantStockMixItem> hisListData) {
		HisListData = hisListData;
	}

	public void setLinkStockRecordItem(List<QuantStockMixItem> linkStockRecordItem) {
		LinkStockRecordItem = linkStockRecordItem;
	}

	public void setNextDate(String nextDate) {
		this.nextDate = nextDate;
	}

	public void setStockCount(String stockCount) {
		this.stockCount = stockCount;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
}
