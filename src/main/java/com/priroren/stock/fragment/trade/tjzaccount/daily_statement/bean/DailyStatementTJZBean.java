/*
 * Holds a statement list reply: a status code and message, a list of month-level entries that each
 * carry their own day-level entries, and a list of years. Day entries report TYPE_DAILY, so they
 * can go straight into DailyStatementAdapter. Month entries here do not implement the item-type
 * interface, so that adapter cannot take them as they are.
 */
package com.priroren.stock.fragment.trade.tjzaccount.daily_statement.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priroren.stock.fragment.trade.tjzaccount.daily_statement.adapter.DailyStatementAdapter;

import java.util.List;

public class DailyStatementTJZBean
{
	private int code;
	private String message;
	private List<DataBean> data;
	/**
	 * Boxed integers, the same element type that YearAdapter lists.
	 */
	private List<Integer> yearArray;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public List<DataBean> getData() {
		return data;
	}

	public List<Integer> getYearArray() {
		return yearArray;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	public void setYearArray(List<Integer> yearArray) {
		this.yearArray = yearArray;
	}

	/**
	 * One month-level entry. Its id, name and type match the fields of MonthStateTJZBean, and
	 * dayPdfModels holds the day entries that belong under it.
	 */
	public static class DataBean {
		private String id;
		private String pdfName;
		private int pdfType;
		private List<DayPdfModelsBean> dayPdfModels;

		public String getId() {
			return id;
		}

		public String getPdfName() {
			return pdfName;
		}

		public int getPdfType() {
			return pdfType;
		}

		public List<DayPdfModelsBean> getDayPdfModels() {
			return dayPdfModels;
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

		public void setDayPdfModels(List<DayPdfModelsBean> dayPdfModels) {
			this.dayPdfModels = dayPdfModels;
		}

		/**
		 * A day-level entry. getItemType always returns TYPE_DAILY, so the adapter binds every
		 * instance with the daily layout and casts it back to this class.
		 */
		public static class DayPdfModelsBean implements MultiItemEntity {
			private String id;
			private String pdfName;
			private int pdfType;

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

			@Override
			public int getItemType() {
				return DailyStatementAdapter.TYPE_DAILY;
			}
		}
	}
}
