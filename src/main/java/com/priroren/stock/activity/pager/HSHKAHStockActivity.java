/*
 * Hosts four tabs, 沪股通, 深股通, 港股通 and AH股, each backed by a fragment, in a ViewPager bound to a
 * TabSegment. initView must run before initData, because initData colors and binds the tabSegment
 * and viewPager that initView finds. The page listener stores the selected index in currentPage,
 * and updateViewData hands each network reply only to the fragment at that index. A reply that
 * arrives after the user switches tabs therefore goes to the fragment now shown.
 */
package com.priroren.stock.activity.pager;

import com.priroren.stock.R;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.fragment.all.HSHKStockAHFragment;
import com.priroren.stock.fragment.all.HSHKStockHSHKFragment;
import com.priroren.stock.ui.component.TabPagerBinder;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import skin.support.content.res.SkinCompatResources;

/**
 * 沪港股通
 * 
 */
public class HSHKAHStockActivity extends SystemBasicSubActivity {

	RelativeLayout backButton;

	private TabSegment tabSegment;
	private ViewPager viewPager;
	private HSHKStockHSHKFragment shFragment;
	private HSHKStockHSHKFragment szFragment;
	private HSHKStockHSHKFragment hkFragment;
	private HSHKStockAHFragment ahFragment;

	/**
	 * Starts at 0, matching the first tab, until onPageSelected first fires.
	 */
	int currentPage;

	/**
	 * Order must match the childFragments array in initData, since the binder pairs titles and
	 * fragments by position.
	 */
	private static String[] tabTitles = { "沪股通", "深股通", "港股通", "AH股" };

	@Override
	protected void setLayout() {
		setContentView(2131493680);
	}

	View.OnClickListener backClickListener = view -> onBackClicked(view);

	/**
	 * The id check means finish runs only when the click came from the back button view.
	 */
	private void onBackClicked(View view) {
		if (view.getId() == 2131296320) {
			finish();
		}
	}

	class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int position) {
			currentPage = position;
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		initView();
		initData();
	}

	private void initData() {
		// Skin mode 1 selects the window background color; any other mode uses C9.
		if (MyApplicationLike.SKIN_MODE == 1) {
			tabSegment.setBackgroundColor(getResColor(R.color.colorWindowBackground));
		} else {
			tabSegment.setBackgroundColor(getResColor(R.color.C9));
		}

		// The three HSHK fragments differ only in the value passed to newInstance, 1 to 3; the AH
		// fragment gets 4.
		shFragment = HSHKStockHSHKFragment.newInstance(1);
		szFragment = HSHKStockHSHKFragment.newInstance(2);
		hkFragment = HSHKStockHSHKFragment.newInstance(3);
		ahFragment = HSHKStockAHFragment.newInstance(4);

		Fragment[] childFragments = new Fragment[] { shFragment, szFragment, hkFragment, ahFragment };

		final TabPagerBinder binder = new TabPagerBinder(HSHKAHStockActivity.this.getApplicationContext(), getSupportFragmentManager(),
				childFragments, tabTitles, viewPager, tabSegment);
		binder.bind();

		viewPager.setOnPageChangeListener(new PageChangeListener());
	}

	private void initView() {
		backButton = (RelativeLayout) findViewById(2131296320);
		
		backButton.setOnClickListener(this.backClickListener);

		tabSegment = (TabSegment) findViewById(2131302060);
		viewPager = (ViewPager) findViewById(2131300603);

		int unSelectedTextColor = SkinCompatResources.getColor(this, R.color.C906_skin);
		int selectedTextColor = SkinCompatResources.getColor(this, R.color.C905_skin);
		tabSegment.setDefaultSelectedColor(selectedTextColor);
		tabSegment.setDefaultNormalColor(unSelectedTextColor);

	}

	/**
	 * Empty, so this activity queues no requests of its own; replies reach it only through
	 * updateViewData.
	 */
	@Override
	protected void refreshData() {
	}

	@Override
	public void updateViewData(int requestid, String checkCodeValValue) {
		super.updateViewData(requestid, checkCodeValValue);

		// A failure inside a fragment's handler is caught and printed here. A currentPage outside
		// 0 to 3 drops the reply.
		try {
			switch (currentPage) {
			case 0:
				shFragment.updateViewData(requestid, checkCodeValValue);
				break;

			case 1:
				szFragment.updateViewData(requestid, checkCodeValValue);
				break;

			case 2:
				hkFragment.updateViewData(requestid, checkCodeValValue);
				break;
			case 3:
				ahFragment.updateViewData(requestid, checkCodeValValue);
				break;

			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void netChanged(boolean isavailable) {

	}

}
