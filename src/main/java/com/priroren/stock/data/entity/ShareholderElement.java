/*
 * Holds one shareholder row as four strings, each null until its setter runs. Values are stored as
 * given, with no parsing or checks, so any numeric use of sharesaccount or sharesrate must parse
 * them.
 */
package com.priroren.stock.data.entity;

public class ShareholderElement {

	private String date;
	private String holdName;
	private String sharesaccount;
	private String sharesrate;

	public String getDate() {
		return this.date;
	}

	public String getHoldName() {
		return this.holdName;
	}

	public String getSharesaccount() {
		return this.sharesaccount;
	}

	public String getSharesrate() {
		return this.sharesrate;
	}

	public void setDate(String pValue) {
		this.date = pValue;
	}

	public void setHoldName(String pValue) {
		this.holdName = pValue;
	}

	public void setSharesaccount(String pValue) {
		this.sharesaccount = pValue;
	}

	public void setSharesrate(String pValue) {
		this.sharesrate = pValue;
	}

}
