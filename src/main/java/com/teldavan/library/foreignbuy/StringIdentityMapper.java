package com.teldavan.library.foreignbuy;

import io.reactivex.functions.Function;

/**
 * Stream step that validates the text through QuoteDetailStockPresenter.validateText and passes it
 * on unchanged.
 */
public final class StringIdentityMapper implements Function<String, String>
{
	public static final StringIdentityMapper INSTANCE = new StringIdentityMapper();

	private StringIdentityMapper()
	{

	}

	@Override
	public final String apply(String data) throws Exception
	{
		QuoteDetailStockPresenter.validateText(data);
		return data;
	}
}
