/*
 * Lists closed stock positions. Row 0 is a fixed column header and each later row shows one
 * ClearStock. onCreate attaches HistoryAdapter to the base class's listView. The refresh, paging,
 * click and reply callbacks have empty bodies, so whatever clearStocks holds is exactly what the
 * list shows.
 */
package com.priroren.stock.activity.pager;

import com.priroren.stock.R;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.ClearStock;

import java.util.ArrayList;
import java.util.List;

/**
 * 历史头寸列表界面
 */
public class TradeHistoryActivity extends SystemBasicListActivity {

	private HistoryAdapter historyAdapter;// 适配器
	/**
	 * Element i is drawn at list position i + 1, because position 0 is the header.
	 */
	private List<ClearStock> clearStocks = new ArrayList<>();// 清除股票

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		historyAdapter = new HistoryAdapter(TradeHistoryActivity.this);
		listView.setAdapter(historyAdapter);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void setLayout() {
		setContentView(2131494946);
	}

	@Override
	public void netChanged(boolean isConnect) {

	}


	@Override
	protected void refreshData() {

	}

	@Override
	protected void pullDownRefresh() {

	}

	@Override
	protected void pullUpRefresh() {

	}

	@Override
	protected void itemClick(int position) {

	}

	@Override
	protected void updateViewData(int requestID, String jsonContext) {

	}

	private class HistoryAdapter extends BaseAdapter {

		private LayoutInflater inflater;// 视图容器

		public HistoryAdapter(Context context) {

			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// The extra 1 is the header, so an empty list still shows one row.
			return clearStocks.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		/**
		 * Two view types keep header and data rows from being recycled into each other.
		 */
		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public int getItemViewType(int position) {
			// Type 0 is used only for position 0.
			return position == 0 ? 0 : 1;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			HistoryViewHolder holder = null;
			if (convertView == null) {
				holder = new HistoryViewHolder();
				convertView = inflater.inflate(2131494941, null);

				holder.rootLayout = (RelativeLayout) convertView.findViewById(2131302228);
				holder.headerLayout = (LinearLayout) convertView.findViewById(2131301790);
				holder.rowLayout = (LinearLayout) convertView.findViewById(2131301772);
				holder.nameView = (TextView) convertView.findViewById(R.id.stockName);
				holder.codeView = (TextView) convertView.findViewById(2131301764);
				holder.incomeView = (TextView) convertView.findViewById(2131297679);
				holder.buyAmountView = (TextView) convertView.findViewById(2131297681);
				holder.firstTimeView = (TextView) convertView.findViewById(2131297683);
				holder.yieldView = (TextView) convertView.findViewById(2131297680);
				holder.sellAmountView = (TextView) convertView.findViewById(2131297682);
				holder.lastTimeView = (TextView) convertView.findViewById(R.id.data31);
				convertView.setTag(holder);
			} else {
				holder = (HistoryViewHolder) convertView.getTag();
			}

			// These visibilities are reset on every bind so a recycled row never keeps a state
			// left from its last use.
			holder.rootLayout.setVisibility(View.GONE);
			holder.yieldView.setVisibility(View.VISIBLE);
			holder.sellAmountView.setVisibility(View.VISIBLE);
			holder.lastTimeView.setVisibility(View.VISIBLE);
			// The header uses the sub-title background, the title height, a hidden code view and
			// fixed 14sp column labels.
			if (position == 0) {
				holder.rowLayout.setBackgroundColor(getResColor(R.color.color_sub_title_bg));
				// The height is written straight into the existing layout params and takes effect
				// on the next layout pass.
				holder.rowLayout.getLayoutParams().height = getDpi(R.dimen.stock_list_title_height);

				holder.codeView.setVisibility(View.GONE);
				holder.nameView.setTextSize(14);
				holder.nameView.setText("股票名称");

				holder.incomeView.setTextColor(getResColor(R.color.color_main_quote_info));
				holder.incomeView.setTextSize(14);
				holder.incomeView.setText("累计盈亏");

				holder.yieldView.setTextColor(getResColor(R.color.color_main_quote_info));
				holder.yieldView.setTextSize(14);
				holder.yieldView.setText("盈亏比例");

				holder.buyAmountView.setTextColor(getResColor(R.color.color_main_quote_info));
				holder.buyAmountView.setTextSize(14);
				holder.sellAmountView.setTextColor(getResColor(R.color.color_main_quote_info));
				holder.sellAmountView.setTextSize(14);
				holder.buyAmountView.setText("买入总金额");
				holder.sellAmountView.setText("卖出总金额");

				holder.firstTimeView.setTextColor(getResColor(R.color.color_main_quote_info));
				holder.firstTimeView.setTextSize(14);
				holder.lastTimeView.setTextColor(getResColor(R.color.color_main_quote_info));
				holder.lastTimeView.setTextSize(14);
				holder.firstTimeView.setText("开始时间");
				holder.lastTimeView.setText("结束时间");

			} else {

				// Data rows do not set text colours; the header has its own view type, so they
				// keep the layout's colours.
				holder.rowLayout.setBackgroundResource(2131231550);
				holder.rowLayout.getLayoutParams().height = getDpi(R.dimen.stock_list_item_height);

				holder.codeView.setVisibility(View.VISIBLE);
				// Subtracting 1 skips the header; position 1 maps to element 0.
				ClearStock clearStock = clearStocks.get(position - 1);
				// The one-argument setTextSize uses sp, matching the header's sizes.
				holder.nameView.setTextSize(16);
				holder.codeView.setTextSize(12);
				holder.nameView.setText(clearStock.getStockName());
				holder.codeView.setText(clearStock.getStockCode());

				holder.incomeView.setTextSize(14);
				holder.incomeView.setText(clearStock.getIncome());

				holder.yieldView.setTextSize(14);
				holder.yieldView.setText(clearStock.getYield());

				holder.buyAmountView.setTextSize(14);
				holder.sellAmountView.setTextSize(14);
				holder.buyAmountView.setText(clearStock.getBuyAmountOfSettlement());
				holder.sellAmountView.setText(clearStock.getSellAmountOfSettlement());

				holder.firstTimeView.setTextSize(14);
				holder.lastTimeView.setTextSize(14);
				holder.firstTimeView.setText(clearStock.getFirstTradingTime());
				holder.lastTimeView.setText(clearStock.getLastTradingTime());
			}
			return convertView;
		}
	}

	/**
	 * Holds one row's views; it is created once per inflated row and reused through the tag.
	 */
	public final class HistoryViewHolder {
		RelativeLayout rootLayout;
		LinearLayout headerLayout;
		LinearLayout rowLayout;
		TextView nameView;
		TextView codeView;
		TextView incomeView;
		TextView yieldView;
		TextView buyAmountView;
		TextView sellAmountView;
		TextView lastTimeView;
		TextView firstTimeView;
	}
}
