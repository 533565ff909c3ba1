/*
 * Checked exception that carries a message and an optional error URL, which the ErrorUrl interface
 * exposes.
 */
package com.priroren.stock.exception;

import com.priroren.stock.exception.error.ErrorUrl;

public class ApplicationException extends Exception implements ErrorUrl{

	private static final long serialVersionUID = 999788617835501445L;
	/**
	 * Stays null until setErrUrl is called; the constructor does not set it.
	 */
	private String  errUrl;
	
	public ApplicationException(String s){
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
