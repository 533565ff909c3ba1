/*
 * Binds a row of six titles, each with an arrow drawable chosen from its own type field on the
 * item. All six frame views are passed to helper.c on every bind.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.TitleWholeItem;

public class TitleWholeAdapter extends BaseQuickAdapter<TitleWholeItem, BaseViewHolder> {
	public TitleWholeAdapter() {
		super(R.layout.item_fragment_title_whole);
	}

	@Override
	protected void convert(BaseViewHolder helper, TitleWholeItem item) {
		helper.c(R.id.fl_title1);
		helper.c(R.id.fl_title2);
		helper.c(R.id.fl_title3);
		helper.c(R.id.fl_title4);
		helper.c(R.id.fl_title5);
		helper.c(R.id.fl_title6);
		helper.j(R.id.arrow1, getIconRes(item.getType1()));
		helper.j(R.id.arrow2, getIconRes(item.getType2()));
		helper.j(R.id.arrow3, getIconRes(item.getType3()));
		helper.j(R.id.arrow4, getIconRes(item.getType4()));
		helper.j(R.id.arrow5, getIconRes(item.getType5()));
		helper.j(R.id.arrow6, getIconRes(item.getType6()));

	}

	/**
	 * Type 0 gives t2 and 1 gives t3; every other value, negatives and out-of-range numbers
	 * included, falls back to t1.
	 */
	private int getIconRes(int iconType) {
		switch (iconType) {
			case 0:
				return R.drawable.t2;
			case 1:
				return R.drawable.t3;
			default:
				return R.drawable.t1;
		}
	}
}
