/*
 * Holds a company's basic profile as plain strings plus a list of dividend entries; nothing here
 * parses or checks the values.
 */
package com.priroren.stock.data.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 基本资料
 */
public class ProfilesData {
	/**
	 * All profile strings start null until their setters run; the dividend list has no setter,
	 * only addDividendList.
	 */
	private String companyName;
	private String industry;
	private String hkshare;
	private String pulishDate;
	private String pulishStockPrice;
	private String pulishStockNum;
	private String lots;
	private String totalshares;
	private String mainholder;
	private String representative;

	/**
	 * Created empty in the constructor, so it is never null and addDividendList can append at
	 * once.
	 */
	private List<DividendElement> dividendList;

	public ProfilesData() {
		dividendList = new ArrayList<DividendElement>();
	}

	/**
	 * Appends in call order with no duplicate or null check, so the same element added twice
	 * appears twice.
	 */
	public void addDividendList(DividendElement dviPheElement) {
		dividendList.add(dviPheElement);
	}

	public String getCompanyName() {
		return companyName;
	}

	/**
	 * Returns the live list, not a copy; changes made through it show up in this object.
	 */
	public List<DividendElement> getDividendList() {
		return dividendList;
	}

	public String getHkshare() {
		return hkshare;
	}

	public String getIndustry() {
		return industry;
	}

	public String getLots() {
		return lots;
	}

	public String getMainholder() {
		return mainholder;
	}

	public String getPulishDate() {
		return pulishDate;
	}

	public String getPulishStockNum() {
		return pulishStockNum;
	}

	public String getPulishStockPrice() {
		return pulishStockPrice;
	}

	public String getRepresentative() {
		return representative;
	}

	public String getTotalshares() {
		return totalshares;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public void setHkshare(String hkshare) {
		this.hkshare = hkshare;
	}

	public void setIndustry(String industry) {
		this.industry = industry;
	}

	public void setLots(String lots) {
		this.lots = lots;
	}

	public void setMainholder(String mainholder) {
		this.mainholder = mainholder;
	}

	public void setPulishDate(String pulishDate) {
		this.pulishDate = pulishDate;
	}

	public void setPulishStockNum(String pulishStockNum) {
		this.pulishStockNum = pulishStockNum;
	}

	public void setPulishStockPrice(String pulishStockPrice) {
		this.pulishStockPrice = pulishStockPrice;
	}

	public void setRepresentative(String representative) {
		this.representative = representative;
	}

	public void setTotalshares(String totalshares) {
		this.totalshares = totalshares;
	}
}
