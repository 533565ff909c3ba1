/*
 * A plain mutable holder for the broker authorization reply, with a getter and setter for code and
 * for message and no checks.
 */
package com.priroren.stock.ipo.newstock.history_review.bean;

/**
 * @description : (券商授权 接口返回的实体类: code 0 为授权成功, message 为提示文字)
 */

public class BrokerGrantBean {

	private int code;
	private String message;

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
