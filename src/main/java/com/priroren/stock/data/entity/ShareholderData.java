/*
 * Collects shareholder rows: ShareholderElement entries are appended one at a time through
 * addShareholderList into a list that starts empty. Three string fields sit beside the list and
 * are set and read through plain accessors.
 */
package com.priroren.stock.data.entity;

import java.util.ArrayList;
import java.util.List;

public class ShareholderData {

	private List<ShareholderElement> shareholderList = new ArrayList<ShareholderElement>();
	private String astock;
	private String date;
	private String toltalstock;

	public void addShareholderList(ShareholderElement e) {
		this.shareholderList.add(e);
	}

	public String getAstock() {
		return this.astock;
	}

	public String getDate() {
		return this.date;
	}

	/**
	 * Returns the held list itself, so changes made through it show up here.
	 */
	public List<ShareholderElement> getShareholderList() {
		return this.shareholderList;
	}

	public String getToltalstock() {
		return this.toltalstock;
	}

	public void setAstock(String pValue) {
		this.astock = pValue;
	}

	public void setDate(String pValue) {
		this.date = pValue;
	}

	public void setToltalstock(String pValue) {
		this.toltalstock = pValue;
	}
}
