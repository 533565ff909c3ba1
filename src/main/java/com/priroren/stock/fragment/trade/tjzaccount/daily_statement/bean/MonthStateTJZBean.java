/*
 * A month row for DailyStatementAdapter, holding an id, a name shown as the row title, and a type.
 * It inherits its expanded state and its list of day-entry children from the expandable-item base
 * class. The adapter uses a non-empty id as the condition for one of its month-row view calls.
 */
package com.priroren.stock.fragment.trade.tjzaccount.daily_statement.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.adapter.DailyStatementAdapter;

public class MonthStateTJZBean extends AbstractExpandableItem<DailyStatementTJZBean.DataBean.DayPdfModelsBean> implements MultiItemEntity {

	private String id;
	private String pdfName;
	private int pdfType;

	public MonthStateTJZBean(String id, String pdfName, int pdfType) {
		this.id = id;
		this.pdfName = pdfName;
		this.pdfType = pdfType;
	}

	@Override
	public int getItemType() {
		return DailyStatementAdapter.TYPE_MONTH;
	}

	public String getId() {
		return id;
	}

	public String getPdfName() {
		return pdfName;
	}

	public int getPdfType() {
		return pdfType;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPdfName(String pdfName) {
		this.pdfName = pdfName;
	}

	public void setPdfType(int pdfType) {
		this.pdfType = pdfType;
	}

	/**
	 * Level 0 places the month at the top of the expandable hierarchy, with day entries as its
	 * children.
	 */
	@Override
	public int getLevel() {
		return 0;
	}
}
