/*
 * Shows a paged list of position-adjustment trade records fetched with request 263 for the ID
 * carried by `initRequest`. Each page reply is appended to a flat `records` list, which the
 * adapter displays. A date-keyed map is kept alongside it so that only the first record seen for
 * each date gets a date header, even across pages. Pull-down clears everything and reloads page 1.
 * Pull-up asks for the next page, and an empty page calls `setEnd`.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.ForeignAdjustPositionResponse;
import com.priroren.stock.data.entity.ForeignTradeRecord;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.FundResponseParser;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForeignAdjustPositionActivity extends SystemBasicListActivity implements View.OnClickListener{

	private ImageView iconView;
	private TextView titleView;
	private View backView;
	private View closeView;
	private LayoutInflater inflater;
	
	private View emptyView;

	/**
	 * One-based page number sent with request 263. Pull-up increments it, and `refreshData` and
	 * pull-down reset it to 1.
	 */
	private int curPage = 1;
	private List<ForeignTradeRecord> records;
	private List<ForeignTradeRecord> pageRecords;
	/**
	 * A `LinkedHashMap` from date to its records. It outlives single pages, so a date that spills
	 * onto the next page gets no second header. `pullDownRefresh` and an empty first page clear
	 * it.
	 */
	private Map<String, List<ForeignTradeRecord>> recordsByDate;
	private AdjustPositionAdapter adapter;
	private View filterView;
	
	/**
	 * Mutates the incoming records by setting the subtitle on each date's first one, then appends
	 * the whole page to `records` in reply order. A null page is ignored.
	 */
	private void addRecords(List<ForeignTradeRecord> pageRecords) {

		if(pageRecords == null){
			return;
		}
		for(ForeignTradeRecord record : pageRecords){
			String date = record.getDate();
			// Example: a page dated A, A, B gives a subtitle to the first A and the B only. A
			// later page starting with B adds no new header.
			if(recordsByDate.containsKey(date)){
				recordsByDate.get(date).add(record);
			}else{
				// 每个日期的第一条记录显示日期标题
				record.setSubTitle(date);
				List<ForeignTradeRecord> tmp = new ArrayList<>();
				tmp.add(record);
				recordsByDate.put(date, tmp);
			}
		}
		records.addAll(pageRecords);
	}

	class ViewHolder{
		View itemLayout;
		View headerRow;
		View headerDivider;
		View normalRow;
		TextView headerText;
		TextView stockName;
		TextView market;
		TextView stockCode;
		TextView unitPrice;
		TextView ratio;
		TextView typeText;
		TextView timeText;
		
	}
	
	/**
	 * Backed directly by `records`. Callers must call `notifyDataSetChanged` after changing that
	 * list.
	 */
	class AdjustPositionAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			
			return records == null ? 0 : records.size();
		}

		@Override
		public Object getItem(int position) {
			
			return records.get(position);
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			ViewHolder holder;
			View rowView;
			// Rows are recycled through a `ViewHolder` stored in the tag. Every bind must
			// therefore reset both visibility states and every text and colour, or a recycled row
			// shows stale values.
			if(convertView == null){
				
				holder = new ViewHolder();
				rowView = inflater.inflate(R.layout.adjust_position_list_item, null);
				holder.headerDivider = rowView.findViewById(R.id.header_divider);
				holder.normalRow = rowView.findViewById(R.id.ordinary_row);
				holder.itemLayout = rowView.findViewById(R.id.rl_item_layout);
				holder.headerRow = rowView.findViewById(R.id.include_header_row);
				holder.headerText = (TextView) rowView.findViewById(R.id.header_text);
				holder.stockName = (TextView) rowView.findViewById(R.id.tv_quotation_stock_name);
				holder.market = (TextView) rowView.findViewById(R.id.tv_quotation_stock_market);
				holder.stockCode = (TextView) rowView.findViewById(R.id.tv_quotation_stock_code);
				holder.unitPrice = (TextView) rowView.findViewById(R.id.tv_unitprice);
				holder.ratio = (TextView) rowView.findViewById(R.id.tv_ratio);
				holder.typeText = (TextView) rowView.findViewById(R.id.type_text);
				holder.timeText = (TextView) rowView.findViewById(R.id.time_text);
				rowView.setTag(holder);
			}else{
				
				rowView = convertView;
				holder = (ViewHolder) rowView.getTag();
			}
			
			// A row carrying a subtitle shows the header and its divider and hides the normal row.
			// All data fields are still filled below, whichever branch runs.
			if(!StringUtil.isEmpty(records.get(position).getSubTitle())){
				
				holder.headerRow.setVisibility(View.VISIBLE);
				holder.headerText.setText(records.get(position).getSubTitle());
				holder.headerDivider.setVisibility(View.VISIBLE);
				holder.normalRow.setVisibility(View.GONE);
			}else{
				
				holder.headerRow.setVisibility(View.GONE);
				holder.headerDivider.setVisibility(View.GONE);
				holder.normalRow.setVisibility(View.VISIBLE);
			}

			StockMarketUtil.setAutoSizedText(records.get(position).getStockName(), holder.stockName);
			holder.market.setText(records.get(position).getMarket());
			setMarketColor(records.get(position).getDetailedMarket(), holder.market);
			holder.stockCode.setText(records.get(position).getStockCode());
			holder.unitPrice.setText(records.get(position).getUnitPrice());
			holder.ratio.setText(records.get(position).getRatio());
			holder.typeText.setText(records.get(position).getTypeText());
			// Type "2" gets green text. Any other value, including null, gets red.
			if("2".equals(records.get(position).getType())){
				
				holder.typeText.setTextColor(0xFF00A93B);
			}else{
				
				holder.typeText.setTextColor(0xFFFF424A);
			}
			holder.timeText.setText(records.get(position).getTimeText());
			
			// A new listener is set on every bind so the captured position matches the record now
			// shown in this recycled row.
			holder.itemLayout.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(records.get(position).getDetailedMarket()),
							records.get(position).getInnerCode(), records.get(position).getStockCode(), 
							records.get(position).getStockName(), records.get(position).getDetailedMarket());
				}
			});
			
			return rowView;
		}
	}
	
	/**
	 * Starts from a red default, which null or unmatched codes keep. "7" maps to blue, and "5",
	 * "17", "18" and "21" map to purple.
	 */
	private void setMarketColor(String detailedMarket, TextView marketText) {
		
		int color = 0xFFF23030;
		if(detailedMarket != null){
			
			if("7".equals(detailedMarket)){
				
				color = 0xFF3A78F4;
			}else if("5".equals(detailedMarket) || "17".equals(detailedMarket) || "18".equals(detailedMarket) || "21".equals(detailedMarket)){
				
				color = 0xFF9B7EE6;
			}
		}
		
		marketText.setBackgroundColor(color);
	}

	private void refreshList(int curpage) {

		setList();
		adapter.notifyDataSetChanged();
	}

	private void requestList() {
		
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(263);
		// Requires `initRequest` to have been set before this activity runs, since its ID
		// identifies the records to fetch.
		requestContext.setId(initRequest.getId());
		requestContext.setCurPage(curPage);
		addRequestToRequestCache(requestContext);
	}

	@Override
	protected void pullUpRefresh() {
		
		// The page counter advances before the request, so the next reply is handled as a later
		// page and appended.
		curPage ++;
		requestList();
	}

	@Override
	protected void pullDownRefresh() {
		// The lists are cleared and the adapter notified before `refreshData` reloads page 1.
		// Without this, page 1 would be appended after the old rows, and its dates would already
		// be in the map with no headers.
		curPage = 1;
		records.clear();
		pageRecords.clear();
		recordsByDate.clear();
		adapter.notifyDataSetChanged();
		refreshData();
	}

	private void initData() {
		
		titleView.setText("调仓记录");
		closeView.setVisibility(View.GONE);
		filterView.setVisibility(View.GONE);
		listView.setDivider(null);
		records = new ArrayList<>();
		pageRecords = new ArrayList<>();
		recordsByDate = new LinkedHashMap<>();
		adapter = new AdjustPositionAdapter();
		pullListView.setPullRefreshEnabled(true);
		listView.setAdapter(adapter);
	}

	private void initView() {

		backView = findViewById(R.id.btn_back);
		closeView = findViewById(R.id.btn_close);
		titleView = (TextView) findViewById(R.id.titleName);
		iconView = (ImageView) findViewById(R.id.refresh_grif);
		iconView.setImageResource(R.drawable.icon_hint);
		inflater = LayoutInflater.from(this);
		filterView = findViewById(R.id.rl_filter);
		emptyView = findViewById(R.id.empty_stock_container);
		backView.setOnClickListener(this);
		closeView.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		
		case R.id.btn_back:
			this.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void netChanged(boolean isConnected) {}

	@Override
	protected void refreshData() {
		
		curPage = 1;
		requestList();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		initView();
		initData();
		refreshData();
	}

	@Override
	protected void setLayout() {

		setContentView(R.layout.activity_adjust_position_layout);
	}

	@Override
	protected void itemClick(int position) {}

	@Override
	protected void updateViewData(int requestId, String result) {

		if(requestId == 263){
			
			ForeignAdjustPositionResponse response = FundResponseParser.parseForeignAdjustPosition(result);
			if(response == null){
				
				return;
			}
			if(response.getData() != null && response.getData().size() > 0){
				
				// Only page 1 shows the list and hides the empty view. Later pages just append.
				if(curPage == 1){
					
					pullListView.setVisibility(View.VISIBLE);
					emptyView.setVisibility(View.GONE);
					pageRecords = response.getData();
					addRecords(pageRecords);
					setStart();
				}else {
					
					pageRecords = response.getData();
					addRecords(pageRecords);
				}
				refreshList(curPage);
			}else{
				
				// An empty first page wipes all state and shows the empty view. An empty later
				// page keeps what is loaded.
				if(curPage == 1){
					
					records.clear();
					pageRecords.clear();
					recordsByDate.clear();
					pullListView.setVisibility(View.GONE);
					emptyView.setVisibility(View.VISIBLE);
				}
				// Runs for every empty page, first or later.
				setEnd();
			}
			adapter.notifyDataSetChanged();
		}
	}
}
