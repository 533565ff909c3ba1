/*
 * Binds title rows that show the item's text and an arrow drawable picked from its icon type.
 */
package com.priroren.stock.quotes.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.TitleItemStateContent;

public class TitleStateAdapter extends BaseQuickAdapter<TitleItemStateContent, BaseViewHolder> {
	public TitleStateAdapter() {
		super(R.layout.item_fragment_title_state_select);
	}

	@Override
	protected void convert(BaseViewHolder helper, TitleItemStateContent item) {
		helper.setText(R.id.mTitle, item.getContent());
		helper.j(R.id.arrow, getIconRes(item.getIconType()));

	}

	/**
	 * Type 0 maps to arrow_check and 1 to arrow_up_check; any other value, negatives included,
	 * falls back to arrow_down.
	 */
	private int getIconRes(int iconType) {
		switch (iconType) {
			case 0:
				return R.drawable.arrow_check;
			case 1:
				return R.drawable.arrow_up_check;
			default:
				return R.drawable.arrow_down;
		}
	}
}
