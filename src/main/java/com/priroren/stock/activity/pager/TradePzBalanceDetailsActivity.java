/*
 * Shows a paged list of account income and expense records with pull-to-refresh. refreshData
 * resets to the first page and requests records. pullUpRefresh asks for the next page, using the
 * last loaded record's trade time as the start date. updateViewData replaces the list on the first
 * page and appends later pages. DetailsAdapter draws each record, coloring the amount by its sign.
 */
package com.priroren.stock.activity.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.TradePzBasicData;
import com.priroren.stock.data.entity.TradePzDetailsData;
import com.priroren.stock.data.manager.ResponseErrorHandler;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.resolver.impl.ResponseParser;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.ui.component.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收支明细
 * */
public class TradePzBalanceDetailsActivity extends SystemBasicListActivity {
	private ListView listView;
	private LayoutInflater inflater;
	private DetailsAdapter detailsAdapter;
	private List<TradePzDetailsData> details = new ArrayList<TradePzDetailsData>();
	/**
	 * Decides whether a response replaces or appends. It is reset on each refresh and cleared by
	 * the first non-empty response.
	 */
	private boolean firstPage = true;	
	
	@Override
	protected void setLayout() {
		setContentView(R.layout.pz_select_bank);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initListView();
		initAdapter();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshData();
	}	
	
	private void initListView(){
		// Uses the inherited pullListView before it is reassigned on the next line.
		pullListView.getLayoutParams().height = ScreenUtil.dpToPx(44, TradePzBalanceDetailsActivity.this);
		pullListView = (PullToRefreshListView) findViewById(R.id.dataListView);
		pullListView.setBackgroundColor(getResColor(R.color.color_main_bg));
		listView = (ListView) pullListView.getRefreshableView();
	}
	
	private void initAdapter(){
		inflater = LayoutInflater.from(this);

		titleNameView.setText("收支明细");
		titleRefreshBtn.setVisibility(View.GONE);
		
		detailsAdapter = new DetailsAdapter();
		listView.setAdapter(detailsAdapter);
	}
	
	@Override
	protected void pullDownRefresh() {
		//下拉刷新
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {
		//以最后一条的时间加载下一页
		if(details != null && details.size() > 0){
			int currentLen = details.size();
			ActivityRequestContext requestContext = new ActivityRequestContext();
			requestContext.setRequestID(133);
			requestContext.setType(25);
			// Paging is keyed on time, not on an offset: the last record's trade time becomes the
			// next request's start date.
			requestContext.setStartDate(details.get(currentLen-1).getTradeTime());
			addRequestToRequestCache(requestContext);
		}	
	}

	@Override
	protected void refreshData() {
		firstPage = true;
		setEnd();
		
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(133);
		requestContext.setType(25);
		addRequestToRequestCache(requestContext);
	}

	@Override
	protected void updateViewData(int requestID, String responseString) {
		super.updateViewData(requestID, responseString);
		
		if(requestID == 133){
			
			TradePzBasicData basicData = ResponseParser.parseBasicData(responseString);
			if(ResponseErrorHandler.handleError(basicData, this,null)){
				return;
			}	
			
			// A missing or empty list leaves details untouched. After a refresh, an empty response
			// therefore keeps the old rows and firstPage stays true.
			if(basicData.getTradeDetailsList() == null || basicData.getTradeDetailsList().size() == 0){
				//没有更多数据
				setEnd();	
				return;
			}
			
			if(firstPage){
				firstPage = false;
				setStart();
				// The parsed list object becomes the field, and later pages are appended to that
				// same list.
				details = basicData.getTradeDetailsList();
			}else{
				details.addAll(basicData.getTradeDetailsList());
			}
			
			detailsAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	protected void itemClick(int position) {
	}
	
	private class DetailsAdapter extends BaseAdapter{

		@Override
		public int getCount() {
			// Returns 0 when details is null or empty, so the list shows no rows.
			if(details != null && details.size()>0){
				return details.size();
			}
			return 0;
		}

		@Override
		public Object getItem(int position) {
			if(details != null && details.size()>0){
				return details.get(position);
			}
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if(convertView == null){
				holder = new ViewHolder();
				// A new row is inflated only when there is no recycled view. Otherwise the holder
				// cached in the view's tag is reused.
				convertView = inflater.inflate(R.layout.item_pz_balance_details, null);
				holder.operateTip = (TextView) convertView.findViewById(R.id.operateTip);
				holder.balance = (TextView) convertView.findViewById(R.id.balance);
				holder.changeBalance = (TextView) convertView.findViewById(R.id.changeBalance);
				holder.operateTime = (TextView) convertView.findViewById(R.id.operateTime);				
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder)convertView.getTag();
			}
			
			if(details != null){
				TradePzDetailsData data = details.get(position);
				if(data != null){
					// A failure in any setter, such as a null direction reaching startsWith, is
					// logged. The row then keeps the fields already set, and any earlier values in
					// a recycled view.
					try{
						holder.operateTip.setText(data.getBrief());
						holder.balance.setText(data.getBalance());
						holder.operateTime.setText(ColorUtil.formatTime(data.getTradeTime()));							
						holder.changeBalance.setText(data.getDirection()+data.getAmount());		
						// "+" amounts are shown red and "-" amounts green; any other prefix leaves
						// the text color unchanged.
						if(data.getDirection().startsWith("+")){
							holder.changeBalance.setTextColor(getResColor(R.color.color_quote_value_red));	
						}else if(data.getDirection().startsWith("-")){
							holder.changeBalance.setTextColor(getResColor(R.color.color_quote_value_green));	
						}
					}catch(Exception e){
						ThrowableExtension.printStackTrace(e);
					}					
				}				
			}			

			return convertView;
		}
		
	}		

	@Override
	public void netChanged(boolean isConnected) {
		
	}
	
	/**
	 * Caches one row's TextViews so getView can skip findViewById on recycled rows.
	 */
	class ViewHolder{
		TextView operateTip;//操作简述
		TextView operateTime;//时间
		TextView changeBalance;//余额变动
		TextView balance;//余额
	}
}
