package com.priroren.stock.data.entity;

/**
 * Result of a cancel request: an error number and text, plus a cancel status and an order number.
 */
public class TradeCancelData {

	private int error_no;
	private String error_info;
	
	private int cancelStatus;
	/**
	 * Held as an int here, while the order detail bean keeps orderNo as a String; converting
	 * between the two must handle values that do not fit or are not numeric.
	 */
	private int orderNo;
	
	
	/**
	 * @return 返回 error_no
	 */
	public int getError_no() {
		return error_no;
	}
	/**
	 * @return 返回 error_info
	 */
	public String getError_info() {
		return error_info;
	}
	/**
	 * @return 返回 cancelStatus
	 */
	public int getCancelStatus() {
		return cancelStatus;
	}
	/**
	 * @return 返回 orderNo
	 */
	public int getOrderNo() {
		return orderNo;
	}
	/**
	 * @param error_no 要设置的 error_no
	 */
	public void setError_no(int error_no) {
		this.error_no = error_no;
	}
	/**
	 * @param error_info 要设置的 error_info
	 */
	public void setError_info(String error_info) {
		this.error_info = error_info;
	}
	/**
	 * @param cancelStatus 要设置的 cancelStatus
	 */
	public void setCancelStatus(int cancelStatus) {
		this.cancelStatus = cancelStatus;
	}
	/**
	 * @param orderNo 要设置的 orderNo
	 */
	public void setOrderNo(int orderNo) {
		this.orderNo = orderNo;
	}
	
}
