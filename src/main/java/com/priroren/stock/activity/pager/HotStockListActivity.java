package com.priroren.stock.activity.pager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.adapter.FragmentArrayPagerAdapter;
import com.priroren.stock.data.entity.MyStockNotificationData;
import com.priroren.stock.data.manager.AnalyticsTracker;
import com.priroren.stock.data.manager.DepositNavigator;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.all.HotStockListFragment;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.tablefixheaders.TabSegment;
import com.priroren.stock.util.toast.ToastUtil;
import skin.support.content.res.SkinCompatResources;

/**
 * 热门股列表类
 */
public class HotStockListActivity extends SystemBasicSubActivity {
	/**
	 * Hosts three HotStockListFragment tabs: US stocks, HK stocks and the Shanghai/Shenzhen
	 * connect market, passed as ListType 1, 2 and 3.
	 */
	int currentPosition;
	private TabSegment tabSegment;
	private NetworkOutageView networkOutageView;
	private ViewPager viewPager;
	RelativeLayout rootLayout;
	/**
	 * Set once a tab has been chosen, from the intent or from the 651 reply, so a late reply
	 * cannot move the user to another tab.
	 */
	private boolean positionApplied;
	private int initialPosition;
	private String[] titles = new String[]{
			"美股","港股","沪深股通"
	};

	private void relayoutTabs(View v) {
		ToastUtil.showToast(v.getContext(),"relayout");
		tabSegment.invalidate();
	}

	/**
	 * position picks the opening tab, 0 to 2; any other value lets the server's default tab
	 * decide.
	 */
	public static void start(Context context, int position) {
		Intent it = new Intent(context, HotStockListActivity.class);
		it.putExtra("hot_stock_position", position);
		context.startActivity(it);
	}

	private void initData() {
		// A limit of 3 keeps all three tabs alive, so switching tabs does not reload them.
		viewPager.setOffscreenPageLimit(3);//默认需要缓存的pager数量
		Fragment f1 = HotStockListFragment.newInstance();
		Bundle b1 = new Bundle();
		b1.putInt("ListType", 1);
		f1.setArguments(b1);
		Fragment f2 = HotStockListFragment.newInstance();
		Bundle b2 = new Bundle();
		b2.putInt("ListType", 2);
		f2.setArguments(b2);
		Fragment f3 = HotStockListFragment.newInstance();
		Bundle b3 = new Bundle();
		b3.putInt("ListType", 3);
		f3.setArguments(b3);
		Fragment fragments[] = {f1, f2,f3};
		FragmentArrayPagerAdapter adapter = new FragmentArrayPagerAdapter(getSupportFragmentManager(), fragments,
				titles);
		viewPager.setAdapter(adapter);
		tabSegment.setupWithViewPager(viewPager);
		viewPager.addOnPageChangeListener(new PageSelectListener());
		// Only a valid tab index counts as a choice made by the caller.
		if (initialPosition >= 0 && initialPosition <= 2) {
			positionApplied = true;
			viewPager.setCurrentItem(initialPosition);
		}
	}

	private void initView() {
		titleNameView.setText("热门股票");
		rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
		tabSegment = (TabSegment) findViewById(R.id.tabSegment);
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		networkOutageView = (NetworkOutageView) findViewById(R.id.networkOutageView);
		tabSegment.setTypefaceProvider(new TabSegment.TypefaceProvider() {
			@Override
			public boolean isNormalTabBold() {
				return false;
			}

			@Override
			public boolean isSelectedTabBold() {
				return true;
			}
		});
		// Tapping the title redraws the tab strip.
		titleNameView.setOnClickListener(v -> this.relayoutTabs(v));
		int color_normal = SkinCompatResources.getColor(this, R.color.dp_98989d);
		int color_selected = SkinCompatResources.getColor(this, R.color.dp_70809d);
		tabSegment.setDefaultSelectedColor(color_selected);
		tabSegment.setDefaultNormalColor(color_normal);
		tabSegment.postInvalidateOnAnimation();
	}


	@Override
	protected void goBack() {
		AnalyticsTracker.clearStoredValue(this, "popstock_back");
		super.goBack();
	}

	@Override
	public void netChanged(boolean isConnected) {
		if (networkOutageView != null) {
			networkOutageView.onNetworkChanged(isConnected);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getIntent() != null) {
			// -1 marks that no tab was asked for; initData applies only a valid index, and otherwise
			// updateViewData applies the server's default.
			initialPosition = getIntent().getIntExtra("hot_stock_position", -1);
		}
		initView();
		initData();
		// The reply to this request arrives as requestId 651 in updateViewData and sets the
		// default tab.
		DepositNavigator.requestRequest651();
	}

	@Override
	protected void refreshData() {
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_hot_stock_list);
	}

	@Override
	protected void updateViewData(int requestId, String result) {
		super.updateViewData(requestId, result);
		//默认打开哪个tab页
		if (651 == requestId) {
			MyStockNotificationData data = CommonDataParser.fromJson2(result, MyStockNotificationData.class);
			// The server default is used only when the caller named no valid tab and none has been
			// applied yet.
			if (data != null && !positionApplied) {
				// "1" opens the US tab; any other value opens the HK tab, and the third tab is
				// never the default.
				if ("1".equals(data.defaultTab)) {
					viewPager.setCurrentItem(0);
				} else {
					viewPager.setCurrentItem(1);
				}
				positionApplied = true;
			}
		}
	}

	class PageSelectListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
		@Override
		public void onPageSelected(int position) {
			// Each tab clears its own stored analytics key when it is selected.
			currentPosition = position;
			if (position == 0) {
				AnalyticsTracker.clearStoredValue(HotStockListActivity.this, "popstock_function_1");
			} else if (1 == position) {
				AnalyticsTracker.clearStoredValue(HotStockListActivity.this, "popstock_function_2");
			}else if (2 == position) {
				AnalyticsTracker.clearStoredValue(HotStockListActivity.this, "popstock_function_3");
			}
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}
	}

}
