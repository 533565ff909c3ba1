/*
 * Shows one column of a stock's finance statement as a list of name and value rows, with the first
 * entry used as a heading. The constructor stores statType, period and stockCode, and onStart sets
 * up the adapter and passes them to onDataLoaded. onDataLoaded parses stockCode as JSON only when
 * period is 426, 427 or 428, fills nameList and valueList, and switches between the list and the
 * no-data container. The adapter reads both lists by a shared index, so list row i shows entry i +
 * 1.
 */
package com.priroren.stock.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.data.entity.FinanceAStockDetailsResponse;
import com.priroren.stock.data.entity.FinanceProfileData;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.fragment.basic.SystemBasicListFragment;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.ui.component.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class FinanceAStockDetailsFragment extends SystemBasicListFragment {
	/**
	 * Row names; entry 0 is the heading and entries from 1 onward are the list rows.
	 */
	private List<FinanceProfileData> nameList = new ArrayList<FinanceProfileData>();
	/**
	 * Values matched to nameList by index, taken from the vallist column chosen by statType.
	 */
	private List<String> valueList = new ArrayList<String>();	
	private DetailsAdapter adapter;
	int period;
	String stockCode;
	private int statType;
	LinearLayout noDataContainer;

	/**
	 * With this constructor, period stays 0, so onDataLoaded shows nothing.
	 */
	public FinanceAStockDetailsFragment() {

	}

	@SuppressLint("ValidFragment")
	public FinanceAStockDetailsFragment(Context context, int statTpye, int period, String stockCode) {
		super();
		this.statType = statTpye;
		this.period = period;
		this.stockCode = stockCode;;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View fragmentView = inflater.inflate(R.layout.finance_astock_details_fragment, null, false);
		pullToRefreshListView = (PullToRefreshListView) fragmentView.findViewById(R.id.dataListView);
		noDataContainer=(LinearLayout) fragmentView.findViewById(R.id.no_found_container);
		return fragmentView;
	}
	@Override
	public void onStart() {
		super.onStart();
		// A new adapter is attached and the data parsed again on every onStart.
		listView.setDivider(null);
		adapter = new DetailsAdapter(hostActivity);
		listView.setAdapter(adapter);

		//请求数据
		onDataLoaded(statType,period,stockCode);
	}

	@Override
	protected void onPullDownRefresh() {
		
		// Pull-down and pull-up only end the refresh state; neither issues a new request.
		refreshComplete();
	}

	@Override
	protected void onPullUpLoad() {
		
		refreshComplete();
	}

	
	public void onDataLoaded(int statType, int period, String stockCode) {
			// Ends the refresh first, even when period matches none of the three values and
			// nothing else happens.
			refreshComplete();
		if (426 == period || 427 == period || 428 == period) {
			try {
				FinanceAStockDetailsResponse state = JsonResolver.parse(stockCode, FinanceAStockDetailsResponse.class);

				// An unparseable reply shows the no-data container in place of the list.
				if (state == null) {
					noDataContainer.setVisibility(View.VISIBLE);
					pullToRefreshListView.setVisibility(View.GONE);
					return;
				}
				// statType picks which column of vallist is shown; an index out of range throws
				// and is caught below, leaving both lists unchanged.
				valueList = state.getVallist().get(statType).getList();
				nameList = state.getNamelist();
				// Any empty list shows the no-data view; otherwise the list is shown and redrawn.
				if (StringUtils.isEmpty(nameList) || StringUtils.isEmpty(state.getVallist()) || StringUtils.isEmpty(valueList)) {
					noDataContainer.setVisibility(View.VISIBLE);
					pullToRefreshListView.setVisibility(View.GONE);
				} else {
					noDataContainer.setVisibility(View.GONE);
					pullToRefreshListView.setVisibility(View.VISIBLE);
					// The else branch covers a call made before onStart has created the adapter.
					if (adapter != null) {
						adapter.notifyDataSetChanged();
					} else {
						adapter = new DetailsAdapter(hostActivity);
						listView.setAdapter(adapter);
						adapter.notifyDataSetChanged();
					}
				}
			} catch (Exception e) {
				// Any exception is printed and caught here, leaving the views as they were.
				ThrowableExtension.printStackTrace(e);
			}
		}

	}
	
	
	private class DetailsAdapter extends BaseAdapter {
		private LayoutInflater inflater;

		public DetailsAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			// The heading entry is not a row of its own: five names give four rows, and one or
			// none give zero.
			return (nameList != null && nameList.size() > 1) ? nameList.size() - 1 : 0;
		}

		@Override
		public Object getItem(int position) {
			return (nameList != null && nameList.size() > 0) ? nameList.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			DetailsHolder holder;
			if (convertView == null) {
				holder = new DetailsHolder();
				convertView = inflater.inflate(R.layout.item_finance_astock_details, null);
				holder.titleContainer = convertView.findViewById(R.id.title_container);
				holder.topDivider = convertView.findViewById(R.id.item_top_divider);
				holder.titleView = (TextView) convertView.findViewById(R.id.item_title);
				holder.titleRightView = (TextView) convertView.findViewById(R.id.item_title_right);
				holder.fundLeftView = (TextView) convertView.findViewById(R.id.item_fund_left);
				holder.fundRightView = (TextView) convertView.findViewById(R.id.item_fund_right);
				convertView.setTag(holder);
			} else {
				holder = (DetailsHolder) convertView.getTag();
			}
			// Row 0 also shows the heading block, filled from entry 0 of both lists.
			if (position == 0) {
				holder.titleContainer.setVisibility(View.VISIBLE);
				holder.titleView.setText(nameList.get(0).getName());
				holder.titleRightView.setText(valueList.get(0));
			} else {
				holder.titleContainer.setVisibility(View.GONE);
			}

			if (!StringUtils.isEmpty(nameList) && !StringUtils.isEmpty(valueList)) {
				// Row position is offset by one past the heading, so row 0 shows name and value 1.
				FinanceProfileData item = nameList.get(position + 1);
				String valueItem = valueList.get(position + 1);
				// Entries with istitle "1" start a section in bold with a top divider, except on
				// the first row.
				if ("1".equals(item.getIstitle()) && position > 0) {
					holder.topDivider.setVisibility(View.VISIBLE);
					holder.fundLeftView.setTypeface(null, Typeface.BOLD);
					holder.fundRightView.setTypeface(null, Typeface.BOLD);
				} else {
					holder.topDivider.setVisibility(View.GONE);
					holder.fundLeftView.setTypeface(null, Typeface.NORMAL);
					holder.fundRightView.setTypeface(null, Typeface.NORMAL);
				}
				holder.fundLeftView.setText(item.getName());
				// Names longer than 13 characters are split at character 13: a 20-character name
				// shows 13 characters, a line break, then the last 7.
				if(item.getName().length()>13){
					holder.fundLeftView.setText(item.getName().substring(0, 13)+"\n"+item.getName().substring(13));
				}
				holder.fundRightView.setText(valueItem);
			}
			return convertView;
		}
	}

	private class DetailsHolder {
		View titleContainer;
		View topDivider;
		TextView titleView;
		TextView titleRightView;
		TextView fundLeftView;
		TextView fundRightView;
	}

	@Override
	protected void onListItemClick(int position) {
		
	}

}
