/*
 * Lets the user pick how often stock quotes refresh on mobile data. The label and value arrays are
 * parallel: index i of one matches index i of the other, and currentPeriod holds the chosen index.
 * onCreate turns off pull-to-refresh and load-more, attaches the adapter and a footer tip, then
 * selects the row matching StockMarketUtil.mobilePeriodTime. itemClick writes the new value into
 * that static field, redraws the list so the check moves, and saves it. The adapter draws one row
 * per label and shows the check icon only on currentPeriod.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.StockMarketUtil;

//行情刷新频率
public class QuotePeriodActivity extends SystemBasicListActivity
{

	private QuotePeriodAdapter adapter;

	/**
	 * Must stay the same length and order as periodValue, because both are indexed by the same
	 * list position.
	 */
	private String[] periodLabel = { "不刷新", "1秒", "3秒", "5秒" };// 刷新间隔描述
	/**
	 * Seconds between refreshes; -1 goes with the "no refresh" label.
	 */
	private int[] periodValue = { -1, 1, 3, 5 };// 刷新间隔时间值
	/**
	 * Used only if the stored time matches no value; for example a stored 2 leaves row 1 (the
	 * 1-second row) checked.
	 */
	private int currentPeriod = 1;// 当前选择的刷新间隔
    private int mode = 8;
    
	@Override
	protected void itemClick(int position)
	{
		// Positions outside the label range are ignored, so they never index past the arrays.
		if (position >= 0 && position < periodLabel.length)
		{
			currentPeriod = position;
			StockMarketUtil.mobilePeriodTime = periodValue[position];
			adapter.notifyDataSetChanged();
			// The Wi-Fi interval is passed back unchanged, so only the mobile interval changes
			// here.
			StockMarketUtil.savePeriodTime(QuotePeriodActivity.this,
					StockMarketUtil.mobilePeriodTime,
					StockMarketUtil.wifiPeriodTime);
		}

	}

	@Override
	protected void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		titleNameView.setText("行情刷新频率");
		pullListView.setPullRefreshEnabled(false);
		pullListView.setScrollLoadEnabled(false);

		adapter = new QuotePeriodAdapter(this);
		listView.setAdapter(adapter);
		listView.setFooterDividersEnabled(false);
		int padding = AppEnvironment.dpToPx(15, this);
		TextView tipsTxt = new TextView(this);
		tipsTxt.setPadding(padding, padding, padding, 0);
		tipsTxt.setText("据港交所要求，港股免费实时行情需点击刷新获取最新报价");
		if (MyApplicationLike.isDaySkin()) {
			tipsTxt.setTextColor(getResColor(R.color.def_text_color));
		}else{
			tipsTxt.setTextColor(getResColor(R.color.def_text_color_ng));
		}
		tipsTxt.setTextSize(AppEnvironment.dpToPx(4, this));
		tipsTxt.setGravity(Gravity.CENTER_HORIZONTAL);
		if (MyApplicationLike.isDaySkin()) {
			tipsTxt.setBackgroundColor(getResColor(R.color.window_background));
		}else{
			tipsTxt.setBackgroundColor(getResColor(R.color.window_background_ng));
		}
		// Added as a list footer so the tip scrolls below the four rows.
		listView.addFooterView(tipsTxt);

		// Takes the first row whose value equals the current interval and stops there.
		for (int i = 0; i < periodValue.length; i++)
		{
			if (StockMarketUtil.mobilePeriodTime == periodValue[i])
			{
				currentPeriod = i;
				break;
			}
		}
	}

	@Override
	protected void setLayout()
	{
		setContentView(R.layout.a_quote_period);
	}

	@Override
	protected void pullDownRefresh()
	{
	}

	@Override
	protected void pullUpRefresh()
	{
	}

	@Override
	public void netChanged(boolean isConnect)
	{
	}

	@Override
	protected void refreshData()
	{

	}

	class QuotePeriodAdapter extends BaseAdapter
	{
		private LayoutInflater mInflater;

		public QuotePeriodAdapter(Context context)
		{
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount()
		{

			return periodLabel.length;

		}

		@Override
		public Object getItem(int position)
		{
			// Rows are identified only by position, so no item object or stable id is supplied.
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// Standard holder reuse: views are looked up once when a row is inflated, stored in
			// the tag, and read back when the row is recycled.
			QuotePeriodViewHolder viewHolder = null;
			if (convertView == null)
			{
				viewHolder = new QuotePeriodViewHolder();
				convertView = mInflater.inflate(R.layout.quote_period_item,
						null);
				viewHolder.container = (RelativeLayout) convertView
						.findViewById(R.id.blank_item);
				viewHolder.labelText = (TextView) convertView
						.findViewById(R.id.period_label);
				viewHolder.checkIcon = (ImageView) convertView
						.findViewById(R.id.period_check);
				viewHolder.subText = (TextView) convertView
						.findViewById(R.id.period_sub_label);
				convertView.setTag(viewHolder);
			} else
			{
				viewHolder = (QuotePeriodViewHolder) convertView.getTag();
			}

			// Every visibility is set again on each bind, because a recycled row may still show
			// the state of another position.
			viewHolder.container.setVisibility(View.VISIBLE);
			viewHolder.subText.setVisibility(View.GONE);
			viewHolder.labelText.setText(periodLabel[position]);
			if (position == currentPeriod)
			{
				viewHolder.checkIcon.setVisibility(View.VISIBLE);
			} else
			{
				viewHolder.checkIcon.setVisibility(View.GONE);
			}
			return convertView;

		}
	}

	/**
	 * Caches the four child views of one row so getView skips repeated findViewById calls.
	 */
	public class QuotePeriodViewHolder
	{
		RelativeLayout container;
		TextView labelText;
		ImageView checkIcon;
		TextView subText;
	}

}
