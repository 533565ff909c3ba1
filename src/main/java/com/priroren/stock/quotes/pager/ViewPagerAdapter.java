/*
 * Passes a list of page views straight to BasePagerAdapter, adding nothing.
 */
package com.priroren.stock.quotes.pager;

import android.view.View;

import com.priroren.stock.common.BasePagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends BasePagerAdapter {
	public ViewPagerAdapter(List<View> views) {
		super(views);
	}
}
