/*
 * Checked timeout exception with the same message-plus-error-URL shape as ApplicationException,
 * exposed through ErrorUrl.
 */
package com.priroren.stock.exception;

import com.priroren.stock.exception.error.ErrorUrl;

public class ApplicationTimeOutException extends Exception implements ErrorUrl{

	private static final long serialVersionUID = -1774325754914387942L;

	/**
	 * Null until setErrUrl is called, so callers must handle a missing URL.
	 */
	private String  errUrl;
	
	public ApplicationTimeOutException(String s){
		super(s);
	}
	
	@Override
	public String getErrUrl() {
		return errUrl;
	}

	public void setErrUrl(String errUrl) {
		this.errUrl = errUrl;
	}
	
}
