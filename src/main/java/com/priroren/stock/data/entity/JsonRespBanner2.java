/*
 * Holds a response with a string code, a message and a list of ItemlistBean entries. Each entry is
 * a flat record of string fields plus one int, userType: display text, icons, links, begin and end
 * values, and identifiers for stocks, videos, lives, plates, themes, matches and specials. Nothing
 * here parses, validates or chooses between fields. Unset strings stay null and userType stays 0.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonRespBanner2 {

	/**
	 * Kept as a String, unlike the int result or code of the other response classes in this
	 * package, so checks against it need equals rather than ==.
	 */
	private String code;
	private String message;
	private List<ItemlistBean> itemlist;

	public String getCode() {
		return code;
	}

	/**
	 * Returns the stored list without copying, so edits by the caller alter this response; null if
	 * setItemlist was never called.
	 */
	public List<ItemlistBean> getItemlist() {
		return itemlist;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setItemlist(List<ItemlistBean> itemlist) {
		this.itemlist = itemlist;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public static class ItemlistBean {

		/**
		 * Every identifier in this bean, this one included, is a String, so ids compare as text:
		 * "007" and "7" differ.
		 */
		private String bannerID;
		private String userID;
		private String type;
		/**
		 * The only int field in the bean; when never set it reads 0, the same as an explicit 0.
		 */
		private int userType;
		private String title;
		private String displayType;
		private String url;
		private String courseID;
		private String iconUrl;
		/**
		 * begin and end are plain Strings with no parsing or ordering check, so nothing ensures
		 * begin comes before end.
		 */
		private String begin;
		private String end;
		/**
		 * Three display-content fields sit side by side: the unsuffixed one, the Android one and
		 * the IOS one. The bean never falls back from one to another, so this getter returns null
		 * even when displayContent is set.
		 */
		private String displayContentAndroid;
		private String displayContent;
		private String h5Url;
		/**
		 * Stored beside iconUrl with no link between them; reading one never yields the other.
		 */
		private String iconIOS;
		private String displayContentIOS;
		private String topType;
		private String market;
		private String stockCode;
		private String stockName;
		private String innerCode;
		private String videoid;
		private String liveid;
		private String plateType;
		private String plateID;
		private String themeType;
		private String themeID;
		private String matchType;
		private String matchID;
		private String specialID;
		private String mainID;

		/**
		 * Getters run alphabetically here and setters alphabetically below, not in field order, so
		 * a new field's accessors belong in both runs to keep that layout.
		 */
		public String getBannerID() {
			return bannerID;
		}

		public String getBegin() {
			return begin;
		}

		public String getCourseID() {
			return courseID;
		}

		public String getDisplayContent() {
			return displayContent;
		}

		public String getDisplayContentAndroid() {
			return displayContentAndroid;
		}

		public String getDisplayContentIOS() {
			return displayContentIOS;
		}

		public String getDisplayType() {
			return displayType;
		}

		public String getEnd() {
			return end;
		}

		public String getH5Url() {
			return h5Url;
		}

		public String getIconIOS() {
			return iconIOS;
		}

		public String getIconUrl() {
			return iconUrl;
		}

		public String getInnerCode() {
			return innerCode;
		}

		public String getLiveid() {
			return liveid;
		}

		public String getMainID() {
			return mainID;
		}

		public String getMarket() {
			return market;
		}

		public String getMatchID() {
			return matchID;
		}

		public String getMatchType() {
			return matchType;
		}

		public String getPlateID() {
			return plateID;
		}

		public String getPlateType() {
			return plateType;
		}

		public String getSpecialID() {
			return specialID;
		}

		public String getStockCode() {
			return stockCode;
		}

		public String getStockName() {
			return stockName;
		}

		public String getThemeID() {
			return themeID;
		}

		public String getThemeType() {
			return themeType;
		}

		public String getTitle() {
			return title;
		}

		public String getTopType() {
			return topType;
		}

		public String getType() {
			return type;
		}

		public String getUrl() {
			return url;
		}

		public String getUserID() {
			return userID;
		}

		public int getUserType() {
			return userType;
		}

		public String getVideoid() {
			return videoid;
		}

		public void setBannerID(String bannerID) {
			this.bannerID = bannerID;
		}

		public void setBegin(String begin) {
			this.begin = begin;
		}

		public void setCourseID(String courseID) {
			this.courseID = courseID;
		}

		public void setDisplayContent(String displayContent) {
			this.displayContent = displayContent;
		}

		public void setDisplayContentAndroid(String displayContentAndroid) {
			this.displayContentAndroid = displayContentAndroid;
		}

		public void setDisplayContentIOS(String displayContentIOS) {
			this.displayContentIOS = displayContentIOS;
		}

		public void setDisplayType(String displayType) {
			this.displayType = displayType;
		}

		public void setEnd(String end) {
			this.end = end;
		}

		public void setH5Url(String h5Url) {
			this.h5Url = h5Url;
		}

		public void setIconIOS(String iconIOS) {
			this.iconIOS = iconIOS;
		}

		public void setIconUrl(String iconUrl) {
			this.iconUrl = iconUrl;
		}

		public void setInnerCode(String innerCode) {
			this.innerCode = innerCode;
		}

		public void setLiveid(String liveid) {
			this.liveid = liveid;
		}

		public void setMainID(String mainID) {
			this.mainID = mainID;
		}

		public void setMarket(String market) {
			this.market = market;
		}

		public void setMatchID(String matchID) {
			this.matchID = matchID;
		}

		public void setMatchType(String matchType) {
			this.matchType = matchType;
		}

		public void setPlateID(String plateID) {
			this.plateID = plateID;
		}

		public void setPlateType(String plateType) {
			this.plateType = plateType;
		}

		public void setSpecialID(String specialID) {
			this.specialID = specialID;
		}

		public void setStockCode(String stockCode) {
			this.stockCode = stockCode;
		}

		public void setStockName(String stockName) {
			this.stockName = stockName;
		}

		public void setThemeID(String themeID) {
			this.themeID = themeID;
		}

		public void setThemeType(String themeType) {
			this.themeType = themeType;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setTopType(String topType) {
			this.topType = topType;
		}

		public void setType(String type) {
			this.type = type;
		}

		public void setUrl(String url) {
			this.url = url;
		}

		public void setUserID(String userID) {
			this.userID = userID;
		}

		public void setUserType(int userType) {
			this.userType = userType;
		}

		public void setVideoid(String videoid) {
			this.videoid = videoid;
		}
	}
}
