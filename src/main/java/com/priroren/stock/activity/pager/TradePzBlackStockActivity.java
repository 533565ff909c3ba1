/*
 * Shows the list of stocks that may not be bought, with a column header drawn as the list's first
 * row. Each resume and each pull-down sends a type 36 request under ID 133. updateViewData parses
 * the response, replaces stockList and redraws the list. The adapter reports one row more than the
 * data, so position 0 is the header and position n shows stockList entry n-1. Scroll loading is
 * turned off, so pull-up does nothing.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.TradePzBasicData;
import com.priroren.stock.data.entity.TradePzBlackStockData;
import com.priroren.stock.data.manager.ResponseErrorHandler;
import com.priroren.stock.data.resolver.impl.ResponseParser;

import java.util.ArrayList;
import java.util.List;

/**
 * 禁买股
 *
 */
public class TradePzBlackStockActivity extends SystemBasicListActivity{
	
	/**
	 * Replaced as a whole by each response, not appended to; the adapter reads this field
	 * directly.
	 */
	private List<TradePzBlackStockData> stockList = new ArrayList<TradePzBlackStockData>();
	
	private StockAdapter stockAdapter;
	
	/**
	 * Index 0 goes to the code column and index 1 to the name column.
	 */
	private String[] headerTitles = {"股票代码","股票名称"};
	
	public TradePzBlackStockActivity(){
		
	}
	
	@Override
	protected void setLayout() {
		setContentView(R.layout.mystock);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		titleNameView.setText("禁买股");
		stockAdapter = new StockAdapter(this);
		listView.setAdapter(stockAdapter);
		pullListView.setScrollLoadEnabled(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshData();
	}

	@Override
	protected void pullDownRefresh() {
		refreshData();
	}

	@Override
	protected void refreshData() {
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(133);
		requestContext.setType(36);
		addRequestToRequestCache(requestContext);
	}

	@Override
	public void updateViewData(int caseKey, String caseValue) {
		super.updateViewData(caseKey, caseValue);
		if(caseKey == 133){
			TradePzBasicData basicData = ResponseParser.parse(caseValue);
			boolean isFinish = ResponseErrorHandler.handleError(basicData, TradePzBlackStockActivity.this, null);
			// setList still runs on an error before returning, just as it does after a successful
			// update.
			if (isFinish) {setList(); return; }
			
			List<TradePzBlackStockData> stocks = basicData.getBlockStockList();
			updateStockList(stocks);
		}
		
	}
	
	public void updateStockList(List<TradePzBlackStockData> stocks){
		// The adapter is notified right after the swap, so it never draws from a stale list.
		stockList = stocks;
		stockAdapter.notifyDataSetChanged();
		setList();
	}

	@Override
	protected void itemClick(int position) {
		
	}

	@Override
	protected void pullUpRefresh() {
		
	}
	
	public final class StockViewHolder {
		LinearLayout itemLayout;
		TextView nameView;
		TextView codeView;
	}
	
	private class StockAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		
		public StockAdapter(Context context){
			this.inflater = LayoutInflater.from(context);
		}
		
		@Override
		public int getCount() {
			// One extra row for the header, so an empty list still shows the header alone.
			return stockList.size() + 1;
		}


		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			StockViewHolder viewHolder = null;
			
			if(convertView == null){
				viewHolder = new StockViewHolder();
				convertView = this.inflater.inflate(R.layout.blackstockitem, null);
				viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.stockItemLayout);
				viewHolder.nameView = (TextView) convertView.findViewById(R.id.stockName);
				viewHolder.codeView = (TextView) convertView.findViewById(R.id.stockCode);
				convertView.setTag(viewHolder);
				
			}else{
				viewHolder = (StockViewHolder) convertView.getTag();
			}
			
			//第一行为表头
			if(position == 0){
				viewHolder.itemLayout.setBackgroundColor(getResColor(R.color.color_sub_title_bg));
				viewHolder.nameView.setTextColor(getResColor(R.color.color_second_text));
				viewHolder.codeView.setTextColor(getResColor(R.color.color_second_text));
				viewHolder.codeView.setText(headerTitles[0]);
				viewHolder.nameView.setText(headerTitles[1]);
			}else{
				viewHolder.itemLayout.setBackgroundResource(R.drawable.functionselector);
				
				// Positions are shifted by one to skip the header; position 1 shows stockList
				// entry 0.
				TradePzBlackStockData data = stockList.get(position - 1);
				viewHolder.nameView.setTextColor(getResColor(R.color.color_main_quote_info));
				viewHolder.codeView.setTextColor(getResColor(R.color.color_main_quote_info));
				viewHolder.nameView.setText(data.getStockName());
				viewHolder.codeView.setText(data.getStockCode());
				
			}
			
			return convertView;
		}
	}

	@Override
	public void netChanged(boolean isAvailable) {
		
	}

}
