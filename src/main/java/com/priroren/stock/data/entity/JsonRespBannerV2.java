/*
 * Holds a response whose data is a single DataBean rather than a list: one bannerUrl string plus a
 * list of BannerListBean items. Each item has the same image, record id, skip type, skip value and
 * title fields as the entries in JsonRespBanner, plus endDate and hotIconUrl strings. Unset
 * strings and lists are null and ints are 0.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonRespBannerV2 {

	private int result;
	private String message;
	/**
	 * Null until setData runs, so a caller reaching bannerList through getData has to check it
	 * first or get a NullPointerException.
	 */
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public String getMessage() {
		return message;
	}

	public int getResult() {
		return result;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setResult(int result) {
		this.result = result;
	}

	public static class DataBean {
		private String bannerUrl;
		private List<BannerListBean> bannerList;

		public String getBannerUrl() {
			return bannerUrl;
		}

		public void setBannerUrl(String bannerUrl) {
			this.bannerUrl = bannerUrl;
		}

		public List<BannerListBean> getBannerList() {
			return bannerList;
		}

		public void setBannerList(List<BannerListBean> bannerList) {
			this.bannerList = bannerList;
		}

		public static class BannerListBean {

			/**
			 * Stored as a String and never parsed here, so an ill-formed value passes through
			 * unchanged.
			 */
			private String endDate;
			private String hotIconUrl;
			private String imgUrl;
			private int recordId;
			private int skipType;
			private String skipValue;
			private String title;

			public String getEndDate() {
				return endDate;
			}

			public void setEndDate(String endDate) {
				this.endDate = endDate;
			}

			public String getHotIconUrl() {
				return hotIconUrl;
			}

			public void setHotIconUrl(String hotIconUrl) {
				this.hotIconUrl = hotIconUrl;
			}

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
}
