/*
 * Holds a profit-detail response: an int code, a message and one DataBean with an int
 * detailedMarket, a market string and a list of DetailsBean rows. Each DetailsBean feeds
 * BrokerProfitDetailAdapter, which shows its amounts, date and broker, and ProfitStockAdapter,
 * which shows its code and name. All values except the code, innerCode and detailedMarket are
 * strings, stored as given with no checks.
 */
package com.priroren.stock.ipo.newstock.history_review.bean;

import java.util.Arrays;
import java.util.List;

/**
 * @description : (收益明细数据 的 实体类)
 */
public class ProfitDetailBean {

	private int code;
	private DataBean data;
	private String message;

	public int getCode() {
		return code;
	}

	public DataBean getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public static class DataBean {

		private int detailedMarket;
		private String market;
		/**
		 * The getter hands back the stored list itself, which is null when it was never set.
		 */
		private List<DetailsBean> details;

		public int getDetailedMarket() {
			return detailedMarket;
		}

		public List<DetailsBean> getDetails() {
			return details;
		}

		public String getMarket() {
			return market;
		}

		public void setDetailedMarket(int detailedMarket) {
			this.detailedMarket = detailedMarket;
		}

		public void setDetails(List<DetailsBean> details) {
			this.details = details;
		}

		public void setMarket(String market) {
			this.market = market;
		}

		public static class DetailsBean {

			private String brokerName;
			/**
			 * An int that defaults to 0 when unset, unlike the String innerCode in
			 * HistoryReviewBean's ProfitDetailsBean.
			 */
			private int innerCode;
			private String ipoPrice;
			private String listedTime;
			private String profitOrLossValue;
			private String profitRate;
			private String stockCode;
			private String stockName;
			private String subscriberNumber;
			private String winNumber;

			public String getBrokerName() {
				return brokerName;
			}

			public int getInnerCode() {
				return innerCode;
			}

			/**
			 * Builds a new six-element list on every call, in the order profit or loss, rate,
			 * listed time, win number, subscriber number and broker name, which is the same order
			 * BrokerProfitDetailAdapter binds them in. Arrays.asList gives a fixed-size list, so
			 * add or remove throws UnsupportedOperationException, and set changes only that list,
			 * not the fields. Null fields appear as null elements.
			 */
			public List<String> getInnerList(){
				return Arrays.asList(profitOrLossValue,profitRate,listedTime,winNumber,subscriberNumber,brokerName);
			}

			public String getIpoPrice() {
				return ipoPrice;
			}

			public String getListedTime() {
				return listedTime;
			}

			public String getProfitOrLossValue() {
				return profitOrLossValue;
			}

			public String getProfitRate() {
				return profitRate;
			}

			public String getStockCode() {
				return stockCode;
			}

			public String getStockName() {
				return stockName;
			}

			public String getSubscriberNumber() {
				return subscriberNumber;
			}

			public String getWinNumber() {
				return winNumber;
			}

			public void setBrokerName(String brokerName) {
				this.brokerName = brokerName;
			}

			public void setInnerCode(int innerCode) {
				this.innerCode = innerCode;
			}

			public void setIpoPrice(String ipoPrice) {
				this.ipoPrice = ipoPrice;
			}

			public void setListedTime(String listedTime) {
				this.listedTime = listedTime;
			}

			public void setProfitOrLossValue(String profitOrLossValue) {
				this.profitOrLossValue = profitOrLossValue;
			}

			public void setProfitRate(String profitRate) {
				this.profitRate = profitRate;
			}

			public void setStockCode(String stockCode) {
				this.stockCode = stockCode;
			}

			public void setStockName(String stockName) {
				this.stockName = stockName;
			}

			public void setSubscriberNumber(String subscriberNumber) {
				this.subscriberNumber = subscriberNumber;
			}

			public void setWinNumber(String winNumber) {
				this.winNumber = winNumber;
			}
		}
	}
}
