/*
 * Stateless RxJava map step that passes each DetailFiveData to
 * ForeignBuyPresenter.validateForeignFiveData, which throws on null, and emits the same object
 * unchanged.
 */
package com.teldavan.library.foreignbuy;

import com.teldavan.library.data.model.DetailFiveData;

import io.reactivex.functions.Function;

public final class DetailFiveCheckMapper implements Function<DetailFiveData, DetailFiveData>
{
	public final static DetailFiveCheckMapper INSTANCE = new DetailFiveCheckMapper();

	private DetailFiveCheckMapper()
	{

	}

	@Override
	public final DetailFiveData apply(DetailFiveData t) throws Exception
	{
		ForeignBuyPresenter.validateForeignFiveData(t);
		return t;
	}
}
