/*
 * Holds a broker list response: an int code, a message and a list of DataBean entries. Each entry
 * has a broker name, two logo URLs, a fund id, a broker type, two int flags and an isSelected
 * boolean. Setters store values as given with no checks, so nulls and any integer pass through.
 */
package com.priroren.stock.ipo.newstock.history_review.bean;

import java.util.List;

/**
 * @description : (券商认证列表 的 实体类)
 */

public class AuthListBean {

	private int code;
	private String message;

	private List<DataBean> data;

	public int getCode() {
		return code;
	}

	public List<DataBean> getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(List<DataBean> data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * brokerLogo and brokerLogoBlack form the same pair as in HistoryReviewBean's
	 * BrokerProfitsBean, where BrokerProfitAdapter uses brokerLogo in day mode and brokerLogoBlack
	 * otherwise.
	 */
	public static class DataBean {

		private String brokerLogo;
		private String brokerLogoBlack;
		private String brokerName;
		private int isAuth;
		private String fundId;
		private int brokerType;
		private int isBindFundAccount;
		/**
		 * The getter is isSelected() and the setter setSelected, so the bean property is named
		 * selected while the field keeps its is prefix.
		 */
		private boolean isSelected;

		public String getBrokerLogo() {
			return brokerLogo;
		}

		public String getBrokerLogoBlack() {
			return brokerLogoBlack;
		}

		public String getBrokerName() {
			return brokerName;
		}

		public int getBrokerType() {
			return brokerType;
		}

		public String getFundId() {
			return fundId;
		}

		public int getIsAuth() {
			return isAuth;
		}

		public int getIsBindFundAccount() {
			return isBindFundAccount;
		}

		public boolean isSelected() {
			return isSelected;
		}

		public void setBrokerLogo(String brokerLogo) {
			this.brokerLogo = brokerLogo;
		}

		public void setBrokerLogoBlack(String brokerLogoBlack) {
			this.brokerLogoBlack = brokerLogoBlack;
		}

		public void setBrokerName(String brokerName) {
			this.brokerName = brokerName;
		}

		public void setBrokerType(int brokerType) {
			this.brokerType = brokerType;
		}

		public void setFundId(String fundId) {
			this.fundId = fundId;
		}

		public void setIsAuth(int isAuth) {
			this.isAuth = isAuth;
		}

		public void setIsBindFundAccount(int isBindFundAccount) {
			this.isBindFundAccount = isBindFundAccount;
		}

		public void setSelected(boolean selected) {
			isSelected = selected;
		}
	}
}
