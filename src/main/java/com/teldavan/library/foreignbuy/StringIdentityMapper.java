package com.teldavan.library.foreignbuy;

import io.reactivex.u.g;

/**
 * Stream step that validates the text through QuoteDetailStockPresenter.validateText and passes it
 * on unchanged.
 */
public final class StringIdentityMapper implements g<String, String>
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
