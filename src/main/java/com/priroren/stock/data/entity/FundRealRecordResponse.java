/*
 * Holds two lists of FundRealCompoundData parsed from the keys dealremark and dealing, plus a type
 * string. These lists have no initial value, so their getters return null when the key is absent.
 */
package com.priroren.stock.data.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 交易记录 和  提现记录
 */
public class FundRealRecordResponse extends FundBaseResponse {

	@SerializedName("dealremark")
	private List<FundRealCompoundData> recordList;// 交易
	@SerializedName("dealing")
	private List<FundRealCompoundData> cashList;// 提现
	private String type;

	public List<FundRealCompoundData> getCashList() {
		return cashList;
	}

	public List<FundRealCompoundData> getRecordList() {
		return recordList;
	}

	public String getType() {
		return type;
	}

	public void setCashList(List<FundRealCompoundData> cashList) {
		this.cashList = cashList;
	}

	public void setRecordList(List<FundRealCompoundData> recordList) {
		this.recordList = recordList;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Returns "1" when the argument is 1; otherwise, for example with getType(2), it returns the
	 * stored type, possibly null.
	 */
	public String getType(int type) {
		if (type == 1)
			return "1";
		return this.type;
	}
}
