/*
 * Base list screen that wires a pull-to-refresh ListView to three subclass hooks: pullDownRefresh,
 * pullUpRefresh and itemClick. onCreate looks up the views and styles the list and background for
 * day or night. It also replaces drag-up loading with load-on-scroll and routes refresh events to
 * the hooks. After a load, subclasses call setStart when more pages may follow or setEnd when none
 * do; both first call setList to close either refresh indicator and stamp the update time.
 * showEmptyView swaps the list for an empty-data panel when the layout has one.
 */
package com.priroren.stock.activity.basic;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.PullToRefreshBase;
import com.priroren.stock.ui.component.PullToRefreshListView;
import com.priroren.stock.util.StockUtils;

public abstract class SystemBasicListActivity extends SystemBasicShareActivity{
	protected PullToRefreshListView pullListView;
	protected ListView listView;
	protected int layoutId;
	private RelativeLayout emptyDataLayout;
	protected ImageView emptyImg;
	protected TextView emptyText;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must already hold pull_listview once super.onCreate returns, or the
		// calls below throw.
		pullListView = (PullToRefreshListView) findViewById(R.id.pull_listview);
		pullListView.setBackgroundColor(MyApplicationLike.isDaySkin() ? StockUtils.getColorById(R.color.ff_f6f6f6) : StockUtils.getColorById(R.color.ff_202020));

		listView = pullListView.getRefreshableView();
		int version = StockCommonUtils.getSdkVersion();
		// The over-scroll mode setter exists from API level 9.
		if (version >= 9) {
			listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		listView.setOnItemClickListener(itemClickListener);
		listView.setSelector(R.drawable.fast_transparent);
		// The divider follows isDayMode, while both backgrounds follow isDaySkin; these are two
		// separate checks.
		if (MyApplicationLike.isDayMode()) {
			listView.setDivider(getBasicDrawable(R.drawable.ff_e4e4e4));
		} else {
			listView.setDivider(getBasicDrawable(R.drawable.ff_333333));
		}
		listView.setDividerHeight(1);
		listView.setBackgroundColor(MyApplicationLike.isDaySkin() ? StockUtils.getColorById(R.color.ff_f6f6f6) : StockUtils.getColorById(R.color.ff_202020));
		listView.setCacheColorHint(Color.TRANSPARENT);
		// 修改快速滚动时不再出现白块
		listView.setScrollingCacheEnabled(false);
		listView.getDrawingCache(false);
		listView.setVerticalFadingEdgeEnabled(false);
		listView.setFooterDividersEnabled(false);

		// 自动翻页
		pullListView.setPullLoadEnabled(false);
		// The next page starts loading when the user scrolls to the bottom; setEnd and setStart
		// switch this off and on.
		pullListView.setScrollLoadEnabled(true);
		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pullDownRefresh();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				pullUpRefresh();
			}
		});
		pullListView.setLastUpdatedLabel(StockCommonUtils.getCurrentShortDateTime());

		// These lookups give null when the layout lacks the ids; showEmptyView checks for that.
		emptyDataLayout = (RelativeLayout) findViewById(R.id.empty_data_layout);
		emptyImg = (ImageView) findViewById(R.id.empty_img);
		emptyText = (TextView) findViewById(R.id.empty_text);
	}

	protected abstract void itemClick(int position);

	protected abstract void pullDownRefresh();

	protected abstract void pullUpRefresh();

	/**
	 * As a field initializer this runs at construction, so the listener exists before onCreate
	 * attaches it. The position passed on is the ListView position, which also counts any header
	 * views.
	 */
	AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			itemClick(position);
		}
	};

	/**
	 * 设置无数据
	 */
	protected void setEnd() {
		setList();

		// With scroll loading off, the last page triggers no further pullUpRefresh until setStart
		// turns it back on.
		pullListView.setScrollLoadEnabled(false);
	}

	/**
	 * 禁用下拉刷新
	 */
	protected void setHide() {
		pullListView.setPullRefreshEnabled(false);
	}

	/**
	 * Completing both directions lets one call end either a pull-down or a pull-up cycle.
	 */
	public void setList() {
		pullListView.onPullDownRefreshComplete();
		pullListView.onPullUpRefreshComplete();
		pullListView.setLastUpdatedLabel(StockCommonUtils.getCurrentShortDateTime());
	}

	/**
	 * 设置有数据
	 */
	protected void setStart() {
		setList();

		pullListView.setScrollLoadEnabled(true);
	}

	/**
	 * 是否显示没有数据的界面
	 * @param isShow 是否显示
	 */
	public void showEmptyView(boolean isShow){
		// When the layout has no empty panel, nothing changes.
		if (emptyDataLayout == null) return;
		if (isShow) {
			emptyDataLayout.setVisibility(View.VISIBLE);
			pullListView.setVisibility(View.GONE);
		}else {
			emptyDataLayout.setVisibility(View.GONE);
			pullListView.setVisibility(View.VISIBLE);
		}
	}
}
