/*
 * Backs a ViewPager with a caller-supplied list of page views. instantiateItem adds the view at a
 * position to the pager and returns that same view as the page key. isViewFromObject is therefore
 * an identity check, and destroyItem removes the view again.
 */
package com.priroren.stock.face;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {
	// 界面列表
	private List<View> views;

	public ViewPagerAdapter(List<View> views) {
		this.views = views;
	}

	// 获得size
	@Override
	public int getCount() {
		return views.size();
	}



	@Override
	public int getItemPosition(Object object) {
		// The inherited result treats every page as unchanged, so pages already added stay in
		// place after setViews.
		return super.getItemPosition(object);
	}
	// 销毁position位置的界面
	@Override
	public void destroyItem(View v, int position, Object arg2) {
		((ViewPager) v).removeView(views.get(position));
	}

	// 初始化position位置的界面
	 @Override
	public Object instantiateItem(View v, int position) {
		((ViewPager) v).addView(views.get(position));
			return views.get(position);

	}
	
	public void setViews(List<View> views){
		this.views = views;
	}

	// 判断是否由对象生成界面
	@Override
	public boolean isViewFromObject(View v, Object arg1) {

		return v == arg1;
	}
}
