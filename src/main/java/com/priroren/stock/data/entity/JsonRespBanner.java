/*
 * Holds a response made of an int result, a message and a list of DataBean banner entries, each
 * with an image address, record id, skip type, skip value and title. Members only store and return
 * what is set; nothing checks or converts a value.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonRespBanner {

	private int result;
	private String message;
	private List<DataBean> data;

	/**
	 * Returns the stored list itself, not a copy, so changes through it alter this object; null
	 * until setData runs.
	 */
	public List<DataBean> getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public int getResult() {
		return result;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public static class DataBean {
		private String imgUrl;
		private int recordId;
		private int skipType;
		private String skipValue;
		private String title;

		public String getImgUrl() {
			return imgUrl;
		}

		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}

		public int getRecordId() {
			return recordId;
		}

		public void setRecordId(int recordId) {
			this.recordId = recordId;
		}

		public int getSkipType() {
			return skipType;
		}

		public void setSkipType(int skipType) {
			this.skipType = skipType;
		}

		public String getSkipValue() {
			return skipValue;
		}

		public void setSkipValue(String skipValue) {
			this.skipValue = skipValue;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
