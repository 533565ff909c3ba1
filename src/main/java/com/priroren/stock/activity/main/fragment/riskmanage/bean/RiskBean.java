/*
 * Models the risk-control reply: a code and a message around a data object with account figures, a
 * risk rate, a margin-call amount, a tip and two image URLs. RiskManageActivity reads data to draw
 * its gauge and labels, and draws nothing when data is null.
 */
package com.priroren.stock.activity.main.fragment.riskmanage.bean;

public class RiskBean {

	private int code;
	private DataBean data;
	private String message;

	public int getCode() {
		return this.code;
	}

	public DataBean getData() {
		return this.data;
	}

	public String getMessage() {
		return this.message;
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

		private double af;
		private double canWithdraw;
		private double elv;
		private int futureFundAccountID;
		/**
		 * The activity shows the margin-call row only when this is above 0.
		 */
		private double marginCalls;
		/**
		 * RiskManageActivity loads riskImg in day mode and riskImg_Black otherwise.
		 */
		private String riskImg;
		private String riskImg_Black;
		/**
		 * A fraction, not a percent: RiskManageActivity multiplies it by 100, so 1.1 is shown as
		 * 110 and falls in the stock level that starts at 100.
		 */
		private double riskRate;
		/**
		 * An empty or null tip is shown as --.
		 */
		private String riskTip;

		public double getAf() {
			return this.af;
		}

		public double getCanWithdraw() {
			return this.canWithdraw;
		}

		public double getElv() {
			return this.elv;
		}

		public int getFutureFundAccountID() {
			return this.futureFundAccountID;
		}

		public double getMarginCalls() {
			return this.marginCalls;
		}

		public String getRiskImg() {
			return this.riskImg;
		}

		public String getRiskImg_Black() {
			return riskImg_Black;
		}

		public double getRiskRate() {
			return this.riskRate;
		}

		public String getRiskTip() {
			return this.riskTip;
		}

		public void setAf(double af) {
			this.af = af;
		}

		public void setCanWithdraw(double canWithdraw) {
			this.canWithdraw = canWithdraw;
		}

		public void setElv(double elv) {
			this.elv = elv;
		}

		public void setFutureFundAccountID(int futureFundAccountID) {
			this.futureFundAccountID = futureFundAccountID;
		}

		public void setMarginCalls(double marginCalls) {
			this.marginCalls = marginCalls;
		}

		public void setRiskImg(String riskImg) {
			this.riskImg = riskImg;
		}

		public void setRiskImg_Black(String riskImg_Black) {
			this.riskImg_Black = riskImg_Black;
		}

		public void setRiskRate(double riskRate) {
			this.riskRate = riskRate;
		}

		public void setRiskTip(String riskTip) {
			this.riskTip = riskTip;
		}
	}

}
