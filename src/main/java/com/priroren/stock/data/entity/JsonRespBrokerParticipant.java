/*
 * Holds a response with an int code, a message and a DataBean with symbol, time, three
 * introduction texts, an isShowIntroduction int and separate ask and bid lists. Each ask or bid
 * level has price, step and size as strings, a brokerNum count and a list of brokers, each with a
 * number, a name and two int flags. toString renders the whole tree as JSON through Gson. The ask
 * and bid sides use separate classes with identical fields.
 */
package com.priroren.stock.data.entity;

import com.google.gson.Gson;

import java.util.List;

public class JsonRespBrokerParticipant {
	private int code;
	private String message;
	private DataBean data;
	public int getCode() {
		return code;
	}
	public String getMessage() {
		return message;
	}
	public DataBean getData() {
		return data;
	}
	public void setCode(int code) {
		this.code = code;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setData(DataBean data) {
		this.data = data;
	}

	/**
	 * Builds a new Gson on every call and serializes this object and everything under data. Gson
	 * leaves out null fields by default, so an unset message or data is absent from the text
	 * rather than printed as null.
	 */
	@Override
	public String toString() {
		return new Gson().toJson(this);
	}

	public static class DataBean {
		public String getSymbol() {
			return symbol;
		}

		public String getTime() {
			return time;
		}

		public List<AskBrokersBean> getAskBrokers() {
			return askBrokers;
		}

		public List<BidBrokersBean> getBidBrokers() {
			return bidBrokers;
		}

		public void setSymbol(String symbol) {
			this.symbol = symbol;
		}

		public void setTime(String time) {
			this.time = time;
		}

		public void setAskBrokers(List<AskBrokersBean> askBrokers) {
			this.askBrokers = askBrokers;
		}

		public void setBidBrokers(List<BidBrokersBean> bidBrokers) {
			this.bidBrokers = bidBrokers;
		}

		private String symbol;
		private String time;
		private String labelIntroduction;
		private String stabilizerLabelIntroduction;
		private String sponsorLabelIntroduction;

		public String getLabelIntroduction() {
			return labelIntroduction;
		}

		public void setLabelIntroduction(String labelIntroduction) {
			this.labelIntroduction = labelIntroduction;
		}

		public String getStabilizerLabelIntroduction() {
			return stabilizerLabelIntroduction;
		}

		public void setStabilizerLabelIntroduction(String stabilizerLabelIntroduction) {
			this.stabilizerLabelIntroduction = stabilizerLabelIntroduction;
		}

		public String getSponsorLabelIntroduction() {
			return sponsorLabelIntroduction;
		}

		public void setSponsorLabelIntroduction(String sponsorLabelIntroduction) {
			this.sponsorLabelIntroduction = sponsorLabelIntroduction;
		}

		/**
		 * An int rather than a boolean; nothing here maps values to show or hide, and an unset
		 * value reads 0.
		 */
		public int getIsShowIntroduction() {
			return isShowIntroduction;
		}

		public void setIsShowIntroduction(int isShowIntroduction) {
			this.isShowIntroduction = isShowIntroduction;
		}

		private int isShowIntroduction;
		/**
		 * askBrokers and bidBrokers hold different element types, although both element classes
		 * have the same fields. A list from one side cannot be passed where the other is expected,
		 * so shared handling must be written twice or work on the fields directly.
		 */
		private List<AskBrokersBean> askBrokers;
		private List<BidBrokersBean> bidBrokers;

		public static class AskBrokersBean {

			/**
			 * price, step and size are Strings, so arithmetic on them needs parsing by the caller.
			 * brokerNum is kept apart from brokers, and nothing checks that it equals
			 * brokers.size().
			 */
			private String price;
			private String step;
			private String size;
			private int brokerNum;
			private List<BrokersBean> brokers;

			public String getPrice() {
				return price;
			}

			public String getStep() {
				return step;
			}

			public String getSize() {
				return size;
			}

			public int getBrokerNum() {
				return brokerNum;
			}

			public List<BrokersBean> getBrokers() {
				return brokers;
			}

			public void setPrice(String price) {
				this.price = price;
			}

			public void setStep(String step) {
				this.step = step;
			}

			public void setSize(String size) {
				this.size = size;
			}

			public void setBrokerNum(int brokerNum) {
				this.brokerNum = brokerNum;
			}

			public void setBrokers(List<BrokersBean> brokers) {
				this.brokers = brokers;
			}

			/**
			 * Nested here, so its type is AskBrokersBean.BrokersBean and differs from
			 * BidBrokersBean.BrokersBean despite the same fields.
			 */
			public static class BrokersBean {

				private String brokerNo;
				private String brokerName;
				/**
				 * isStabilizer and isSponsor are int flags that read 0 when never set.
				 */
				private int isStabilizer;
				private int isSponsor;

				public String getBrokerNo() {
					return brokerNo;
				}

				public String getBrokerName() {
					return brokerName;
				}

				public int getIsStabilizer() {
					return isStabilizer;
				}

				public int getIsSponsor() {
					return isSponsor;
				}

				public void setBrokerNo(String brokerNo) {
					this.brokerNo = brokerNo;
				}

				public void setBrokerName(String brokerName) {
					this.brokerName = brokerName;
				}

				public void setIsStabilizer(int isStabilizer) {
					this.isStabilizer = isStabilizer;
				}

				public void setIsSponsor(int isSponsor) {
					this.isSponsor = isSponsor;
				}
			}
		}

		/**
		 * Mirrors AskBrokersBean field for field; a field added to one side has to be added to the
		 * other by hand to keep them alike.
		 */
		public static class BidBrokersBean {

			private String price;
			private String step;
			private String size;
			private int brokerNum;
			private List<BrokersBean> brokers;

			public String getPrice() {
				return price;
			}

			public String getStep() {
				return step;
			}

			public String getSize() {
				return size;
			}

			public int getBrokerNum() {
				return brokerNum;
			}

			public List<BrokersBean> getBrokers() {
				return brokers;
			}

			public void setPrice(String price) {
				this.price = price;
			}

			public void setStep(String step) {
				this.step = step;
			}

			public void setSize(String size) {
				this.size = size;
			}

			public void setBrokerNum(int brokerNum) {
				this.brokerNum = brokerNum;
			}

			public void setBrokers(List<BrokersBean> brokers) {
				this.brokers = brokers;
			}

			public static class BrokersBean {

				private String brokerNo;
				private String brokerName;
				private int isStabilizer;
				private int isSponsor;

				public String getBrokerNo() {
					return brokerNo;
				}

				public String getBrokerName() {
					return brokerName;
				}

				public int getIsStabilizer() {
					return isStabilizer;
				}

				public int getIsSponsor() {
					return isSponsor;
				}

				public void setBrokerNo(String brokerNo) {
					this.brokerNo = brokerNo;
				}

				public void setBrokerName(String brokerName) {
					this.brokerName = brokerName;
				}

				public void setIsStabilizer(int isStabilizer) {
					this.isStabilizer = isStabilizer;
				}

				public void setIsSponsor(int isSponsor) {
					this.isSponsor = isSponsor;
				}
			}
		}
	}
}
