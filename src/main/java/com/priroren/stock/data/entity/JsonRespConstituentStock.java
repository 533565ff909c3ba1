/*
 * Holds a response with an int code, a message and a DataBean carrying plateName, isBasic and
 * isDelay ints, an UpDownDistBean of up, equal and down counts, and a list of ListBean rows. Each
 * row has a stock code and name, lastPrice as a String, upDownRate as a double, and innerCode,
 * isDelay and detailMarket as ints. Values are stored and returned unchanged.
 */
package com.priroren.stock.data.entity;

import java.util.List;

/**
 * 板块成分股
 */
public class JsonRespConstituentStock {

	private int code;
	private String message;
	private DataBean data;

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

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class DataBean {

		/**
		 * Initialized to 1, not 0, so a DataBean made through its constructor reports 1 until
		 * setIsBasic changes it. Every other int field in this file starts at 0.
		 */
		private int isBasic =1 ;

		private String plateName;
		private UpDownDistBean upDownDist;
		/**
		 * The bean has its own isDelay and each ListBean has another; nothing links them, so they
		 * can disagree.
		 */
		private int isDelay;
		private List<ListBean> list;

		public int getIsBasic() {
			return isBasic;
		}

		public void setIsBasic(int isBasic) {
			this.isBasic = isBasic;
		}
		public String getPlateName() {
			return plateName;
		}

		public void setPlateName(String plateName) {
			this.plateName = plateName;
		}

		public UpDownDistBean getUpDownDist() {
			return upDownDist;
		}

		public void setUpDownDist(UpDownDistBean upDownDist) {
			this.upDownDist = upDownDist;
		}

		public int getIsDelay() {
			return isDelay;
		}

		public void setIsDelay(int isDelay) {
			this.isDelay = isDelay;
		}

		public List<ListBean> getList() {
			return list;
		}

		public void setList(List<ListBean> list) {
			this.list = list;
		}

		public static class UpDownDistBean {

			/**
			 * upNum, equalNum and downNum are independent counts. Nothing checks them against the
			 * list: counts of 10, 2 and 8 sum to 20, but the list may hold any number of rows.
			 */
			private int upNum;
			private int equalNum;
			private int downNum;

			public int getUpNum() {
				return upNum;
			}

			public void setUpNum(int upNum) {
				this.upNum = upNum;
			}

			public int getEqualNum() {
				return equalNum;
			}

			public void setEqualNum(int equalNum) {
				this.equalNum = equalNum;
			}

			public int getDownNum() {
				return downNum;
			}

			public void setDownNum(int downNum) {
				this.downNum = downNum;
			}
		}

		public static class ListBean {

			private String stockCode;
			private int innerCode;
			private String lastPrice;
			/**
			 * A double here while lastPrice beside it is a String, so the two need different
			 * handling when formatted or compared.
			 */
			private double upDownRate;
			private int isDelay;
			private String stockName;
			private int detailMarket;

			public String getStockCode() {
				return stockCode;
			}

			public void setStockCode(String stockCode) {
				this.stockCode = stockCode;
			}

			public int getInnerCode() {
				return innerCode;
			}

			public void setInnerCode(int innerCode) {
				this.innerCode = innerCode;
			}

			public String getLastPrice() {
				return lastPrice;
			}

			public void setLastPrice(String lastPrice) {
				this.lastPrice = lastPrice;
			}

			public double getUpDownRate() {
				return upDownRate;
			}

			public void setUpDownRate(double upDownRate) {
				this.upDownRate = upDownRate;
			}

			public int getIsDelay() {
				return isDelay;
			}

			public void setIsDelay(int isDelay) {
				this.isDelay = isDelay;
			}

			public String getStockName() {
				return stockName;
			}

			public void setStockName(String stockName) {
				this.stockName = stockName;
			}

			public int getDetailMarket() {
				return detailMarket;
			}

			public void setDetailMarket(int detailMarket) {
				this.detailMarket = detailMarket;
			}
		}
	}
}
