/*
 * Holds the history review response: an int code, a message and one DataBean. DataBean carries
 * summary strings, two groups of counts and rates, a profitDetails list and a rankingLists list.
 * Each RankingListsBean feeds a RankingListAdapter row, and its brokerProfits list feeds the
 * nested BrokerProfitAdapter. Amounts and rates stay strings and are parsed only when an adapter
 * picks a color, and setters store values as given, so any field or list may be null.
 */
package com.priroren.stock.ipo.newstock.history_review.bean;

import java.util.List;

/**
 * @description : (历史回顾 主界面 实体类)
 */

public class HistoryReviewBean {

	private int code;
	private String message;
	private DataBean data;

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

	/**
	 * detailedMarket is a String here but an int in ProfitDetailBean.DataBean, so moving it
	 * between the two needs a conversion. totalProfit and totalProfitText, like winRateText and
	 * winHis, are separate strings, and nothing here derives one from another.
	 */
	public static class DataBean {

		private String averageProfit;
		private String detailedMarket;
		private LotWinningDataBean lotWinningData;
		private LotWinningProfitDataBean lotWinningProfitData;
		private String market;
		private String totalProfit;
		private String winRateText;
		private String totalProfitText;
		private String winHis;

		/**
		 * The getters return these stored list references, so changes made through a getter's
		 * result change this bean.
		 */
		private List<ProfitDetailsBean> profitDetails;
		private List<RankingListsBean> rankingLists;

		public String getAverageProfit() {
			return averageProfit;
		}

		public String getDetailedMarket() {
			return detailedMarket;
		}

		public LotWinningDataBean getLotWinningData() {
			return lotWinningData;
		}

		public LotWinningProfitDataBean getLotWinningProfitData() {
			return lotWinningProfitData;
		}

		public String getMarket() {
			return market;
		}

		public List<ProfitDetailsBean> getProfitDetails() {
			return profitDetails;
		}

		public List<RankingListsBean> getRankingLists() {
			return rankingLists;
		}

		public String getTotalProfit() {
			return totalProfit;
		}

		public String getTotalProfitText() {
			return totalProfitText;
		}

		public String getWinHis(){
			return winHis;
		}

		public String getWinRateText(){
			return winRateText;
		}

		public void setAverageProfit(String averageProfit) {
			this.averageProfit = averageProfit;
		}

		public void setDetailedMarket(String detailedMarket) {
			this.detailedMarket = detailedMarket;
		}

		public void setLotWinningData(LotWinningDataBean lotWinningData) {
			this.lotWinningData = lotWinningData;
		}

		public void setLotWinningProfitData(LotWinningProfitDataBean lotWinningProfitData) {
			this.lotWinningProfitData = lotWinningProfitData;
		}

		public void setMarket(String market) {
			this.market = market;
		}

		public void setProfitDetails(List<ProfitDetailsBean> profitDetails) {
			this.profitDetails = profitDetails;
		}

		public void setRankingLists(List<RankingListsBean> rankingLists) {
			this.rankingLists = rankingLists;
		}

		public void setTotalProfit(String totalProfit) {
			this.totalProfit = totalProfit;
		}

		public void setTotalProfitText(String totalProfitText) {
			this.totalProfitText = totalProfitText;
		}

		public void setWinHis(String winHis){
			this.winHis = winHis;
		}

		public void setWinRateText(String winRateText) {
			this.winRateText = winRateText;
		}

		/**
		 * Counts are ints that default to 0 when unset, and the rates are strings; no code here
		 * ties winNumber and lostNumber to totalSubscriber.
		 */
		public static class LotWinningDataBean {

			private int lostNumber;
			private int winNumber;
			private String lossRate;
			private String winRate;
			private int totalSubscriber;

			public String getLossRate() {
				return lossRate;
			}

			public int getLostNumber() {
				return lostNumber;
			}

			public int getTotalSubscriber() {
				return totalSubscriber;
			}

			public int getWinNumber() {
				return winNumber;
			}

			public String getWinRate() {
				return winRate;
			}

			public void setLossRate(String lossRate) {
				this.lossRate = lossRate;
			}

			public void setLostNumber(int lostNumber) {
				this.lostNumber = lostNumber;
			}

			public void setTotalSubscriber(int totalSubscriber) {
				this.totalSubscriber = totalSubscriber;
			}

			/**
			 * The parameter is named winCount, but it sets winNumber, which getWinNumber returns.
			 */
			public void setWinNumber(int winCount) {
				winNumber = winCount;
			}

			public void setWinRate(String winRate) {
				this.winRate = winRate;
			}
		}

		/**
		 * Field spelling stands as banlace and lose here, against lost in LotWinningDataBean.
		 * Accessor names follow each field, so a rename changes the methods that callers use.
		 */
		public static class LotWinningProfitDataBean {

			private int banlaceNumber;
			private String banlaceRate;
			private int loseNumber;
			private String loseRate;
			private int profitNumber;
			private String profitRate;
			/**
			 * totalNumber is stored on its own and is not computed from profitNumber,
			 * banlaceNumber and loseNumber.
			 */
			private int totalNumber;

			public int getBanlaceNumber() {
				return banlaceNumber;
			}

			public String getBanlaceRate() {
				return banlaceRate;
			}

			public int getLoseNumber() {
				return loseNumber;
			}

			public String getLoseRate() {
				return loseRate;
			}

			public int getProfitNumber() {
				return profitNumber;
			}

			public String getProfitRate() {
				return profitRate;
			}

			public int getTotalNumber() {
				return totalNumber;
			}

			public void setBanlaceNumber(int banlaceNumber) {
				this.banlaceNumber = banlaceNumber;
			}

			public void setBanlaceRate(String banlaceRate) {
				this.banlaceRate = banlaceRate;
			}

			public void setLoseNumber(int loseNumber) {
				this.loseNumber = loseNumber;
			}

			public void setLoseRate(String loseRate) {
				this.loseRate = loseRate;
			}

			public void setProfitNumber(int profitNumber) {
				this.profitNumber = profitNumber;
			}

			public void setProfitRate(String profitRate) {
				this.profitRate = profitRate;
			}

			public void setTotalNumber(int totalNumber) {
				this.totalNumber = totalNumber;
			}
		}

		/**
		 * Every field is a String, innerCode included, whereas ProfitDetailBean.DetailsBean keeps
		 * innerCode as an int and has no market fields.
		 */
		public static class ProfitDetailsBean {

			private String brokerName;
			private String detailMarket;
			private String innerCode;
			private String ipoPrice;
			/**
			 * listedTime is kept as text; no date format is parsed or checked.
			 */
			private String listedTime;
			private String market;
			private String profitOrLossValue;
			private String profitRate;
			private String stockCode;
			private String stockName;
			private String subscriberNumber;
			private String winNumber;

			public String getBrokerName() {
				return brokerName;
			}

			public String getDetailMarket() {
				return detailMarket;
			}

			public String getInnerCode() {
				return innerCode;
			}

			public String getIpoPrice() {
				return ipoPrice;
			}

			public String getListedTime() {
				return listedTime;
			}

			public String getMarket() {
				return market;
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

			public void setDetailMarket(String detailMarket) {
				this.detailMarket = detailMarket;
			}

			public void setInnerCode(String innerCode) {
				this.innerCode = innerCode;
			}

			public void setIpoPrice(String ipoPrice) {
				this.ipoPrice = ipoPrice;
			}

			public void setListedTime(String listedTime) {
				this.listedTime = listedTime;
			}

			public void setMarket(String market) {
				this.market = market;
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

		/**
		 * One ranking row. RankingListAdapter shows stockName, joins stockCode with its market
		 * suffix, and shows profitValue as is while also passing it to parseLeadingDouble for the
		 * color.
		 */
		public static class RankingListsBean {

			private String profitValue;
			private String stockCode;
			private String stockName;
			/**
			 * When StringUtil.isListEmpty is true for this list, RankingListAdapter sets the
			 * nested adapter to null instead of building a BrokerProfitAdapter.
			 */
			private List<BrokerProfitsBean> brokerProfits;
			/**
			 * Read on each bind to expand or collapse the row. It defaults to false, so rows start
			 * collapsed, and RankingListAdapter only reads it, so a toggle must call setExpand and
			 * then rebind the row.
			 */
			private boolean isExpand;

			public List<BrokerProfitsBean> getBrokerProfits() {
				return brokerProfits;
			}

			public String getProfitValue() {
				return profitValue;
			}

			public String getStockCode() {
				return stockCode;
			}

			public String getStockName() {
				return stockName;
			}

			public boolean isExpand() {
				return isExpand;
			}

			public void setBrokerProfits(List<BrokerProfitsBean> brokerProfits) {
				this.brokerProfits = brokerProfits;
			}

			public void setExpand(boolean expand) {
				isExpand = expand;
			}

			public void setProfitValue(String profitValue) {
				this.profitValue = profitValue;
			}

			public void setStockCode(String stockCode) {
				this.stockCode = stockCode;
			}

			public void setStockName(String stockName) {
				this.stockName = stockName;
			}

			/**
			 * One broker's entry under a ranking row. BrokerProfitAdapter puts winNumber into a
			 * 中签…股 label and chooses between the two logo URLs by day mode.
			 */
			public static class BrokerProfitsBean {

				private String brokerLogo;
				private String brokerLogoBlack;
				private String brokerName;
				private String winNumber;
				/**
				 * profitStr is shown unchanged and is also parsed by parseLeadingDouble to pick
				 * its color.
				 */
				private String profitStr;

				public String getBrokerLogo() {
					return brokerLogo;
				}

				public String getBrokerLogoBlack() {
					return brokerLogoBlack;
				}

				public String getBrokerName() {
					return brokerName;
				}

				public String getProfitStr() {
					return profitStr;
				}

				public String getWinNumber() {
					return winNumber;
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

				public void setProfitStr(String profitStr) {
					this.profitStr = profitStr;
				}

				/**
				 * winNumber is a String here but an int in LotWinningDataBean.
				 */
				public void setWinNumber(String winNumber) {
					this.winNumber = winNumber;
				}
			}
		}
	}
}
