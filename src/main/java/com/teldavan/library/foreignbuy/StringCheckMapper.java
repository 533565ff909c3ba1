package com.teldavan.library.foreignbuy;

import io.reactivex.functions.Function;

/**
 * Passes the string through after QuoteDetailStockPresenter.validateString, which may throw to end
 * the stream with an error.
 */
public final class StringCheckMapper implements Function<String, String>
{
	public final static StringCheckMapper INSTANCE = new StringCheckMapper();

	private StringCheckMapper()
	{

	}

	@Override
	public final String apply(String data) throws Exception
	{
		QuoteDetailStockPresenter.validateString(data);
		return data;
	}
}
