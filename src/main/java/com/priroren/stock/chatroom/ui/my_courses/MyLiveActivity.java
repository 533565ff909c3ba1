/*
 * Shows two tabs in one pager, a video live page and a text live page, and routes each network
 * reply to the page that asked for it. onCreate finds the views, builds the pager and opens a
 * loading dialog, which updateViewData closes on the next reply. The page fragments are kept in
 * fields so that replies can reach them. getFragment fills these fields the first time each page
 * is needed, and instantiateItem updates them to whatever instance the pager actually shows. The
 * tab indicator color is saved with the instance state and applied again on restore.
 */
package com.priroren.stock.chatroom.ui.my_courses;

import android.os.Bundle;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.ui.component.PagerSlidingTabStrip;

@Deprecated
public class MyLiveActivity extends SystemBasicSubActivity {
	/**
	 * These labels name the tabs and, through getCount, fix the page count at two, so positions 0
	 * and 1 match the two branches of getFragment.
	 */
	private final String[] titles = new String[]{"视频直播", "图文直播"};
	private int indicatorColor = 0xFFEF3C3C;
	private int backgroundColor = 0xFFFFFFFF;

	private PagerSlidingTabStrip tabStrip;
	private ViewPager viewPager;
	private MyPagerAdapter pagerAdapter;
	/**
	 * These fields are the targets for updateViewData replies. getFragment creates them and
	 * instantiateItem may replace them with restored instances.
	 */
	private MyWatchFragment watchFragment;
	private MyTextCoursesFragment textCoursesFragment;

	@Override
	protected void setLayout() {
		setContentView(R.layout.tab_page_layout);
	}

	/**
	 * initViews must run before setupPager because setupPager uses the views it finds. The dialog
	 * opened here stays up until the first reply of any kind reaches updateViewData.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initViews();
		setupPager();
		MyLiveActivity.this.showDialog(0);
	}

	private void initViews() {
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		viewPager = (ViewPager) findViewById(R.id.pager);
	}

	private void setupPager() {
		titleNameView.setText("我的直播");
		pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		// Creates the first page's fragment up front, so watchFragment is set even before the
		// pager asks for position 0.
		getFragment(0);
		tabStrip.setViewPager(viewPager);
		tabStrip.setBackgroundColor(backgroundColor);
		tabStrip.applyTabStyles();
		applyIndicatorColor(indicatorColor);
	}


	@Override
	public void netChanged(boolean isNetOk) {
	}

	@Override
	protected void refreshData() {

	}

	/**
	 * Every reply closes the dialog, whatever its code. Code 393 goes to the video page and 394 to
	 * the text page. If the target fragment is not added yet, the reply is dropped.
	 */
	@Override
	protected void updateViewData(int what, String result) {
		closeDialog(0);
		switch (what) {
			case 393:
				if (watchFragment != null && watchFragment.isAdded()) {
					watchFragment.updateViewData(what, result);
				}
				break;
			case 394:
				if (textCoursesFragment != null && textCoursesFragment.isAdded()) {
					textCoursesFragment.handleResponse(what, result);
				}
				break;
			default:
				break;
		}
	}


	public class MyPagerAdapter extends FragmentPagerAdapter {

		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return titles[position];
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Fragment getItem(int position) {
			return getFragment(position);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The pager may hand back a fragment restored by the FragmentManager, so keep the
			// fields pointing at the instance actually shown.
			Object item = super.instantiateItem(container, position);
			if (item instanceof MyWatchFragment) {
				watchFragment = (MyWatchFragment) item;
			} else if (item instanceof MyTextCoursesFragment) {
				textCoursesFragment = (MyTextCoursesFragment) item;
			}
			return item;
		}
	}

	/**
	 * Stores the color along with applying it, so onSaveInstanceState always saves the color
	 * currently shown.
	 */
	private void applyIndicatorColor(int color) {
		tabStrip.setIndicatorColor(color);
		indicatorColor = color;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("currentColor", indicatorColor);
	}

	/**
	 * Bundle.getInt gives 0 when "currentColor" is missing, and that 0 would then be applied as
	 * the indicator color.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		int currentColor = savedInstanceState.getInt("currentColor");
		applyIndicatorColor(currentColor);
	}

	/**
	 * Creates each page once and reuses it on later calls. Any position other than 0 or 1 returns
	 * null, but the adapter never asks for one because getCount is two.
	 */
	private Fragment getFragment(int position) {
		if (position == 0) {
			if (watchFragment == null) {
				watchFragment = new MyWatchFragment();
			}
			return watchFragment;
		} else if (position == 1) {
			if (textCoursesFragment == null) {
				textCoursesFragment = new MyTextCoursesFragment();
			}
			return textCoursesFragment;
		}
		return null;
	}

}
