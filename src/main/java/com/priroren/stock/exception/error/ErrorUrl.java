/*
 * Contract shared by both exception classes so handlers can read an error URL without knowing the
 * concrete type.
 */
package com.priroren.stock.exception.error;

public interface ErrorUrl {

	/**
	 * 取得错误的URL
	 */
	public abstract String getErrUrl();

}
