/*
 * Holds a response with data, an int code, a message and a boolean isOk. data carries a
 * totalRecordCount and a list of ListBean news entries. Each entry has int ids and type codes,
 * string times and text, string previous, consensus and actual values, a star int and a list of
 * StockListBean records. Each stock record mixes string codes and names with int codes, flags and
 * market values. Values are stored and returned unchanged.
 */
package com.priroren.stock.data.entity;

import java.util.List;

public class JsonRespCalendarNews {

	private DataBean data;
	private int code;
	private String message;
	/**
	 * Defaults to false; isOk and code are separate fields and nothing here keeps them consistent.
	 */
	private boolean isOk;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * Named isIsOk because the bean property itself is isOk and boolean getters take the is
	 * prefix. Renaming it changes the property name that JavaBeans introspection reports.
	 */
	public boolean isIsOk() {
		return isOk;
	}

	public void setIsOk(boolean isOk) {
		this.isOk = isOk;
	}

	public static class DataBean {

		/**
		 * Held apart from list.size(), so the two can differ, for example a total of 120 with a
		 * list of 20; nothing here relates them.
		 */
		private int totalRecordCount;
		private List<ListBean> list;

		public int getTotalRecordCount() {
			return totalRecordCount;
		}

		public void setTotalRecordCount(int totalRecordCount) {
			this.totalRecordCount = totalRecordCount;
		}

		public List<ListBean> getList() {
			return list;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		public static class ListBean {

			private int newsID;
			private String publishTime;
			private String summary;
			private String eventTime;
			private String country;
			/**
			 * previous, consensus and actual are Strings, so empty or non-numeric values pass
			 * through and any comparison needs parsing by the caller.
			 */
			private String previous;
			private String consensus;
			private String actual;
			/**
			 * An int with no range check; any value set is returned as is.
			 */
			private int star;
			private int eventType;
			private int newsType;
			private List<StockListBean> stockList;

			public int getNewsID() {
				return newsID;
			}

			public void setNewsID(int newsID) {
				this.newsID = newsID;
			}

			public String getPublishTime() {
				return publishTime;
			}

			public void setPublishTime(String publishTime) {
				this.publishTime = publishTime;
			}

			public String getSummary() {
				return summary;
			}

			public void setSummary(String summary) {
				this.summary = summary;
			}

			public String getEventTime() {
				return eventTime;
			}

			public void setEventTime(String eventTime) {
				this.eventTime = eventTime;
			}

			public String getCountry() {
				return country;
			}

			public void setCountry(String country) {
				this.country = country;
			}

			public String getPrevious() {
				return previous;
			}

			public void setPrevious(String previous) {
				this.previous = previous;
			}

			public String getConsensus() {
				return consensus;
			}

			public void setConsensus(String consensus) {
				this.consensus = consensus;
			}

			public String getActual() {
				return actual;
			}

			public void setActual(String actual) {
				this.actual = actual;
			}

			public int getStar() {
				return star;
			}

			public void setStar(int star) {
				this.star = star;
			}

			public int getEventType() {
				return eventType;
			}

			public void setEventType(int eventType) {
				this.eventType = eventType;
			}

			public int getNewsType() {
				return newsType;
			}

			public void setNewsType(int newsType) {
				this.newsType = newsType;
			}

			public List<StockListBean> getStockList() {
				return stockList;
			}

			public void setStockList(List<StockListBean> stockList) {
				this.stockList = stockList;
			}

			public static class StockListBean {

				private String contractCode;
				private String stockCode;
				private String stockName;
				/**
				 * An int here, while JsonRespBanner2 keeps innerCode as a String, so moving values
				 * between the two needs conversion.
				 */
				private int innerCode;
				private String exchangeCode;
				private int productType;
				/**
				 * Stored as a String in this bean, while JsonRespConstituentStock.ListBean keeps
				 * upDownRate as a double.
				 */
				private String upDownRate;
				/**
				 * isDelay, status and market are int codes with no named constants here. Unset
				 * ones read 0, the same as a value of 0 that was actually set.
				 */
				private int isDelay;
				private int status;
				private int market;
				private String marketCode;
				private String contractName;

				public String getContractCode() {
					return contractCode;
				}

				public void setContractCode(String contractCode) {
					this.contractCode = contractCode;
				}

				public String getStockCode() {
					return stockCode;
				}

				public void setStockCode(String stockCode) {
					this.stockCode = stockCode;
				}

				public String getStockName() {
					return stockName;
				}

				public void setStockName(String stockName) {
					this.stockName = stockName;
				}

				public int getInnerCode() {
					return innerCode;
				}

				public void setInnerCode(int innerCode) {
					this.innerCode = innerCode;
				}

				public String getExchangeCode() {
					return exchangeCode;
				}

				public void setExchangeCode(String exchangeCode) {
					this.exchangeCode = exchangeCode;
				}

				public int getProductType() {
					return productType;
				}

				public void setProductType(int productType) {
					this.productType = productType;
				}

				public String getUpDownRate() {
					return upDownRate;
				}

				public void setUpDownRate(String upDownRate) {
					this.upDownRate = upDownRate;
				}

				public int getIsDelay() {
					return isDelay;
				}

				public void setIsDelay(int isDelay) {
					this.isDelay = isDelay;
				}

				public int getStatus() {
					return status;
				}

				public void setStatus(int status) {
					this.status = status;
				}

				public int getMarket() {
					return market;
				}

				public void setMarket(int market) {
					this.market = market;
				}

				public String getMarketCode() {
					return marketCode;
				}

				public void setMarketCode(String marketCode) {
					this.marketCode = marketCode;
				}

				public String getContractName() {
					return contractName;
				}

				public void setContractName(String contractName) {
					this.contractName = contractName;
				}
			}
		}
	}
}
