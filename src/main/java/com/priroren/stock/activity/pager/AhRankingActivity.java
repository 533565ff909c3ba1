/*
 * Shows an AH-share ranking list that is fetched as request 168 and is requested again on
 * pull-down or when a header sort column is tapped. The fields rankType (direction) and sortColumn
 * (column 0, 1 or 2) are the shared state: refreshData and the header click listener both copy
 * them into the request, and getView reads them to draw the sort arrow in the first row.
 * updateViewData replaces rankList with the parsed response and tells the adapter to redraw.
 * initData must run before any response is handled, because updateViewData and getView use the
 * adapter and inflater it creates.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockListParser;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class AhRankingActivity extends SystemBasicListActivity {

	/** 当前类型 1涨幅榜 0跌幅榜 */
	private int rankType = 1;
	/**
	 * Index of the sorted header column, 0 to 2, matching the column argument of each header's
	 * RankItemClickListener; it is sent as the request's sort value.
	 */
	private int sortColumn = 0;
	/**
	 * Each parsed response replaces this list instead of adding to it, and the adapter reads it
	 * directly.
	 */
	private List<StockDataContext> rankList = new ArrayList<>();
	private RankAdapter adapter;
	private LayoutInflater inflater;

	/**
	 * Swaps 0 and 1 and returns the new value; any other value is left as it is and returned
	 * unchanged.
	 */
	private int toggleRankType() {
		if (0 == rankType) {
			rankType = 1;
		} else if (1 == rankType) {
			rankType = 0;
		}

		return rankType;
	}

	private void initData() {
		// 标题
		titleNameView.setText("AH股");
		// Kept for RankAdapter.getView, which inflates each new row with it.
		inflater = LayoutInflater.from(this);
		adapter = new RankAdapter();
		listView.setAdapter(adapter);
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initData();
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {
		// 上拉刷新

	}

	@Override
	protected void pullDownRefresh() {
		// 下拉刷新
		refreshData();
	}

	@Override
	protected void refreshData() {
		// 刷新当前数据
		setReStartRequestBoo(true);

		// 请求
		ActivityRequestContext requestContext = new ActivityRequestContext();
		// The request carries the current direction and column, so a pull-down refresh repeats the
		// last chosen sort.
		requestContext.setRequestID(168);
		requestContext.setType(rankType);
		requestContext.setSort(sortColumn);

		this.addRequestToRequestCache(requestContext);
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.ah_ranking);
	}

	@Override
	public void netChanged(boolean newIsWorkingNet) {

	}

	@Override
	protected void itemClick(int position) {

	}

	@Override
	public void showUpdateToast(boolean updateSuccessBoo, int request) {
		// 显示成功
		StringBuffer sb = new StringBuffer();

		// 根据不同的请求分别显示不同的信息
		if (request == 168) {
			// Only request 168 gets a list-name prefix, chosen by rankType; other requests, or a
			// rankType other than 0 or 1, start the text with the update status.
			if (rankType == 1) {
				sb.append("AH股涨幅榜");

			} else if (rankType == 0) {
				sb.append("AH股跌幅榜");
			}
		}
		if (updateSuccessBoo) {
			sb.append("行情更新成功");
			sb.append(StockCommonUtils.getCurrentTime());
		} else {
			sb.append("行情更新失败");
		}
		quoteTitleInfo.setText(sb.toString());
		Animation translateAnimation = AnimationUtils.loadAnimation(this, R.anim.translate_y);
		quoteTitleInfo.startAnimation(translateAnimation);
		// The banner is cleared 1000 ms after it is posted, so each status message shows for about
		// one second while the translate animation plays.
		quoteTitleInfo.postDelayed(new Runnable() {

			@Override
			public void run() {
				quoteTitleInfo.setText("");
			}
		}, 1000);

	}

	@Override
	protected void updateViewData(int reqType, String result) {
		super.updateViewData(reqType, result);
		if (reqType == 168) {
			// The previous list is dropped here, and position 0 of the new list becomes the row
			// that draws the column header.
			rankList = StockListParser.parseNorthboundLists(reqType, result);
			adapter.notifyDataSetChanged();
			setEnd();
			showSuccessToast(true, reqType);
		}
	}

	/**
	 * Handles two kinds of tap. Column -1 marks a row tap, which opens the stock stored in the
	 * clicked view's tag. Columns 0 to 2 mark header taps, which send a new sorted request.
	 */
	private class RankItemClickListener implements View.OnClickListener {
		int column = 0;

		public RankItemClickListener(int column) {
			this.column = column;
		}

		@Override
		public void onClick(View v) {
			if (column == -1) {
				StockDataContext baseinfo = (StockDataContext) v.getTag();
				if (null == baseinfo) {
					return;
				}
				ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(baseinfo.getStockMarket()), baseinfo.getInnerCode(), baseinfo.getStockCode(), baseinfo.getStockName(), baseinfo.getStockMarket());

			} else {
				// Switching to another column resets the direction to 0, so the toggle below
				// yields 1. Tapping the same column again only flips the direction. Example:
				// sortColumn 0, tap column 2 gives sortColumn 2 and rankType 0, the toggle gives
				// 1, and the request is type 1, sort 2. A second tap on column 2 sends type 0.
				if (sortColumn != column) {
					sortColumn = column;
					rankType = 0;
				}

				// Both fields are changed before the response arrives, so getView draws the new
				// arrow once the response triggers a redraw.
				ActivityRequestContext requestContext = new ActivityRequestContext();
				requestContext.setRequestID(168);
				requestContext.setType(toggleRankType());
				requestContext.setSort(column);

				addRequestToRequestCache(requestContext);
			}
		}

	}

	public class RankAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// A null list and an empty list both count as zero rows.
			if (null != rankList && rankList.size() > 0) {
				return rankList.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			if (null != rankList && rankList.size() > 0) {
				return rankList.get(position);
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RankViewHolder holder = null;
			if (convertView == null) {
				holder = new RankViewHolder();
				// The row is inflated with a null parent. Its views are looked up once and kept in
				// the holder stored as the view's tag, so recycled views skip findViewById.
				convertView = inflater.inflate(R.layout.rank_list_activity_item, null);
				holder.nameView = (TextView) convertView.findViewById(R.id.name);

				holder.headerLayout = (LinearLayout) convertView.findViewById(R.id.rank_list_header);
        holder.premiumView = (TextView) convertView.findViewById(R.id.rank_premiumpx);
        holder.priceView = (TextView) convertView.findViewById(R.id.rank_newprice);
        holder.changeRateView = (TextView) convertView.findViewById(R.id.rank_changerate);
        holder.upDownRateView = (TextView) convertView.findViewById(R.id.rank_hupdownrate);
        holder.turnoverView = (TextView) convertView.findViewById(R.id.rank_now);
        holder.divider = convertView.findViewById(R.id.divider_);
        holder.sortArrowFirst = (ImageView) convertView.findViewById(R.id.rank_first);
        holder.sortLayoutFirst = (LinearLayout) convertView.findViewById(R.id.rank_sort_layout_first);
        holder.sortArrowThird = (ImageView) convertView.findViewById(R.id.rank_third);
        holder.sortLayoutThird = (LinearLayout) convertView.findViewById(R.id.rank_sort_layout_third);
        holder.sortArrowSecond = (ImageView) convertView.findViewById(R.id.rank_second);
        holder.sortLayoutSecond = (LinearLayout) convertView.findViewById(R.id.rank_sort_layout_second);
        holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.rank_item_layout);
				convertView.setTag(holder);
			} else {
				holder = (RankViewHolder) convertView.getTag();
			}
			if (null != rankList && rankList.size() > 0) {
				StockDataContext baseInfo = rankList.get(position);
				// Only the first row shows the header, divider and sort arrow. Other rows hide
				// them explicitly, because a recycled first-row view may still have them visible.
				if (0 == position) {
					holder.headerLayout.setVisibility(View.VISIBLE);
          holder.divider.setVisibility(View.VISIBLE);
					// Only the arrow of the current sortColumn is shown; a column outside 0 to 2
					// leaves the arrows as they were.
					if (sortColumn == 0) {
						holder.sortArrowFirst.setVisibility(View.VISIBLE);
						holder.sortArrowSecond.setVisibility(View.GONE);
						holder.sortArrowThird.setVisibility(View.GONE);
					} else if (sortColumn == 1){
						holder.sortArrowFirst.setVisibility(View.GONE);
						holder.sortArrowSecond.setVisibility(View.VISIBLE);
						holder.sortArrowThird.setVisibility(View.GONE);
					} else if (sortColumn == 2){
						holder.sortArrowFirst.setVisibility(View.GONE);
						holder.sortArrowSecond.setVisibility(View.GONE);
						holder.sortArrowThird.setVisibility(View.VISIBLE);
					}
					// rankType 0 draws the down icon and 1 draws the up icon. Example: sortColumn
					// 1 with rankType 0 shows sortArrowSecond with the down icon.
					if (rankType == 0) { // 降序
						if (sortColumn == 0) {
							holder.sortArrowFirst.setImageResource(R.drawable.zxg_paixu_icon_down);
						} else if (sortColumn == 1) {
							holder.sortArrowSecond.setImageResource(R.drawable.zxg_paixu_icon_down);
						} else if (sortColumn == 2) {
							holder.sortArrowThird.setImageResource(R.drawable.zxg_paixu_icon_down);
						}
					} else if (rankType == 1) {
						if (sortColumn == 0) {
							holder.sortArrowFirst.setImageResource(R.drawable.zxg_paixu_icon_up);
						} else if (sortColumn == 1) {
							holder.sortArrowSecond.setImageResource(R.drawable.zxg_paixu_icon_up);
						} else if (sortColumn == 2) {
							holder.sortArrowThird.setImageResource(R.drawable.zxg_paixu_icon_up);
						}
					}
				} else {
					holder.headerLayout.setVisibility(View.GONE);
          holder.divider.setVisibility(View.GONE);
					holder.sortArrowFirst.setVisibility(View.GONE);
					holder.sortArrowThird.setVisibility(View.GONE);
					holder.sortArrowSecond.setVisibility(View.GONE);
				}
				holder.nameView.setText(baseInfo.getStockName());
				holder.priceView.setText(baseInfo.getNewPrice());
				holder.changeRateView.setText(baseInfo.getChangeRate());
        holder.turnoverView.setText(baseInfo.getHnowv());
        holder.upDownRateView.setText(baseInfo.getHupdownrate());
				holder.premiumView.setText(baseInfo.getPremiumpx());

				// Each value's own text decides its colour through
				// StockQuoteFormatter.getThemeChangeColor.
				holder.priceView.setTextColor(StockQuoteFormatter.getThemeChangeColor(baseInfo.getNewPrice()));
				holder.changeRateView.setTextColor(StockQuoteFormatter.getThemeChangeColor(baseInfo.getChangeRate()));
				holder.turnoverView.setTextColor(StockQuoteFormatter.getThemeChangeColor(baseInfo.getHnowv()));
				holder.upDownRateView.setTextColor(StockQuoteFormatter.getThemeChangeColor(baseInfo.getHupdownrate()));

				// 设置点击事件
				holder.sortLayoutFirst.setOnClickListener(new RankItemClickListener(0));
				// Listeners are set on every bind, including rows whose header is hidden, so a
				// recycled view always gets fresh ones.
				holder.sortLayoutSecond.setOnClickListener(new RankItemClickListener(1));
				holder.sortLayoutThird.setOnClickListener(new RankItemClickListener(2));

				// The row data goes into itemLayout's tag, because the holder already occupies
				// convertView's tag; the -1 listener reads it from there.
				holder.itemLayout.setTag(baseInfo);
				holder.itemLayout.setOnClickListener(new RankItemClickListener(-1));
			}
			return convertView;
		}

	}

	/**
	 * Caches the views found in getView for one row. The first, second and third sort arrows and
	 * layouts belong to header columns 0, 1 and 2.
	 */
	private class RankViewHolder {
		private TextView nameView; // 名称
		private TextView premiumView;// 溢价
		private TextView priceView;// 现价
		private TextView changeRateView; // 涨幅
		private TextView upDownRateView;// 涨跌幅
		private TextView turnoverView;// 金额

		private LinearLayout headerLayout;// 表头
		private ImageView sortArrowFirst;
		private LinearLayout sortLayoutFirst;
		private ImageView sortArrowThird;
		private LinearLayout sortLayoutThird;
		private ImageView sortArrowSecond;
		private LinearLayout sortLayoutSecond;
		private LinearLayout itemLayout; // 条目UI
    private View divider;
	}

}
