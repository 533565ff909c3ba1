/*
 * Stateless RxJava map step that runs QuoteDetailStockPresenter.validateDetailData on each
 * DetailFiveData and emits the same object; if that check throws, the error ends the stream.
 */
package com.teldavan.library.foreignbuy;

import com.teldavan.library.data.model.DetailFiveData;

import io.reactivex.functions.Function;

public final class DetailFiveIdentityMapper implements Function<DetailFiveData, DetailFiveData>
{
	public final static DetailFiveIdentityMapper INSTANCE = new DetailFiveIdentityMapper();

	private DetailFiveIdentityMapper()
	{

	}

	@Override
	public final DetailFiveData apply(DetailFiveData t) throws Exception
	{
		QuoteDetailStockPresenter.validateDetailData(t);
		return t;
	}
}
