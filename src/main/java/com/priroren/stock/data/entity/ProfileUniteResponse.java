/*
 * Holds the aggregated company-profile payload: a title, three ProfileItemData lists and a code.
 * Two helpers look up an item by its type string in a list the caller supplies.
 */
package com.priroren.stock.data.entity;

import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司资料聚合数据
 */

public class ProfileUniteResponse extends BaseDataResponse {
	private String title;
	private List<ProfileItemData> chartlist, tablelist, list;

	/**
	 * 根据 type 获取列表数据
	 */
	public List<ProfileItemData> getListFromType(String type, List<ProfileItemData> list) {
		// Copies the first matching item's inner list into a new list, so callers may change the
		// result without touching the item. With no match the empty list is returned, never null.
		// The matching item's own list must be non-null.
		List<ProfileItemData> profileItemDatas = new ArrayList<ProfileItemData>();
		for (ProfileItemData profileItemData : list) {
			if (StockCommonUtils.isEmpty(profileItemData.getType())) {
				continue;
			}
			if (type.equals(profileItemData.getType())) {
				profileItemDatas.addAll(profileItemData.getList());
				break;
			}
		}
		return profileItemDatas;
	}

	/**
	 * 通过type 获取typedata
	 */
	public ProfileItemData getDataFromType(String type, List<ProfileItemData> list) {
		// Same search as above, but returns the item itself, or null when no item matches.
		for (ProfileItemData profileItemData : list) {
			if (StockCommonUtils.isEmpty(profileItemData.getType())) {
				continue;
			}
			if (type.equals(profileItemData.getType())) {
				return profileItemData;
			}
		}
		return null;
	}

	// Getter Setter

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public List<ProfileItemData> getChartlist() {
		return chartlist;
	}

	public void setChartlist(List<ProfileItemData> chartlist) {
		this.chartlist = chartlist;
	}

	public List<ProfileItemData> getTablelist() {
		return tablelist;
	}

	public void setTablelist(List<ProfileItemData> tablelist) {
		this.tablelist = tablelist;
	}

	public List<ProfileItemData> getList() {
		return list;
	}

	public void setList(List<ProfileItemData> list) {
		this.list = list;
	}
    private int code;

    public int getCode() {
        return code;
    }
}
