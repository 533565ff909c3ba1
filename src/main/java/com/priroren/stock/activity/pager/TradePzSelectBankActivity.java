/*
 * Shows a list of bank card types fetched from the server and returns the one the user taps to the
 * calling screen. Every onResume and every pull-down refresh builds a type-29 request with ID 133,
 * and updateViewData parses the matching reply, stores its bank list in bankList and tells
 * BankListAdapter to redraw. The adapter and itemClick both read the shared bankList field
 * directly. A tap puts the chosen TradePzBankData under the "bank" extra, sets result code 2 and
 * closes the screen.
 */
package com.priroren.stock.activity.pager;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.TradePzBankData;
import com.priroren.stock.data.entity.TradePzBasicData;
import com.priroren.stock.data.manager.ResponseErrorHandler;
import com.priroren.stock.data.manager.ScreenUtil;
import com.priroren.stock.data.resolver.impl.ResponseParser;
import com.priroren.stock.image.download.SmartImageView;
import com.priroren.stock.ui.component.PullToRefreshListView;

import java.util.List;

public class TradePzSelectBankActivity extends SystemBasicListActivity {

	/**
	 * Inner ListView of pullListView; the adapter is attached here rather than to the
	 * pull-to-refresh wrapper.
	 */
	private ListView listView;
	
    private LayoutInflater inflater;
    
    private BankListAdapter adapter;
    
    /**
     * Null until the first successful reply, then replaced as a whole by each later one.
     */
    private List<TradePzBankData> bankList; 
    
    @Override
	protected void setLayout() {
		setContentView(R.layout.pz_select_bank);
		
	}

	@Override
	protected void refreshData() {
		// Request ID 133 must match the ID that updateViewData checks, or the reply is ignored.
		ActivityRequestContext activityRequestContext = new ActivityRequestContext();
		activityRequestContext.setType(29);
		activityRequestContext.setRequestID(133);
		addRequestToRequestCache(activityRequestContext);
	}
	
	 @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// initViews must run first, because initAdapter sets the adapter on the listView that
		// initViews assigns.
		initViews();
		initAdapter();
		
	}
	 @Override
	 protected void onResume() {
		 super.onResume();

		 // Reloads the list on every resume, including the first one right after onCreate.
		 refreshData();
	 }

	private void initViews() {
		// This reads pullListView before the findViewById below assigns it, so it relies
		// on the superclass having already set that field.
		pullListView.getLayoutParams().height = ScreenUtil.dpToPx(44, TradePzSelectBankActivity.this);
		
		pullListView = (PullToRefreshListView) findViewById(R.id.dataListView);
		pullListView.setBackgroundColor(getResColor(R.color.color_main_bg));
		listView = (ListView)pullListView.getRefreshableView();

	}

	private void initAdapter() {
		// getView inflates rows with this inflater, so it must be set before the list draws any
		// row.
		inflater = LayoutInflater.from(this);
		
		titleNameView.setText("选择银行卡类型");
		titleRefreshBtn.setVisibility(View.GONE);

		adapter = new BankListAdapter();
		listView.setAdapter(adapter);
	}

	/**
	 * BankListAdapter银行列表adapter
	 */
	private class BankListAdapter extends BaseAdapter {


		@Override
		public int getCount() {
			// Returns 0 for both a null list and an empty one, so the list shows no rows before
			// data arrives.
			if(bankList!=null && bankList.size()>0){
				return bankList.size();
			}else{
				return 0;
			}
		}

		@Override
		public Object getItem(int position) {
			
			if(bankList!=null && bankList.size()>0){
				return bankList.get(position);
			}else{
				return null;
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ItemHolder itemHolder = null;
			// A new row is inflated only when there is no recycled view; its two child views are
			// cached in an ItemHolder tag so reused rows skip findViewById.
			if (convertView == null) {
				itemHolder = new ItemHolder();
				convertView = inflater.inflate(R.layout.item_pz_bank, null);
				itemHolder.imageView = (SmartImageView) convertView
						.findViewById(R.id.bankImageView);
				itemHolder.titleView = (TextView) convertView
						.findViewById(R.id.bankTitle);
			
				convertView.setTag(itemHolder);
			} else {
				itemHolder = (ItemHolder) convertView.getTag();
			}
	
			TradePzBankData bank = bankList.get(position);
			// A null entry leaves a recycled row showing the logo and name it held before.
			if (bank != null) {
				itemHolder.imageView.loadImage(bank.getBankLogoUrl(), R.drawable.default_task);
				itemHolder.titleView.setText(bank.getBankName());
			}
			
			return convertView;
		}
	}

    /**
     * 存储View的bean对象
     */
    class ItemHolder {
    	/**图片*/
        public SmartImageView imageView;
        
        /**标题*/
        public TextView titleView;  

        
    }
    /**
     * listView item被点击
     */
    @Override
    protected void itemClick(int position) {
    	
    	// With no list loaded, a tap does nothing and the screen stays open.
    	if(bankList==null || bankList.size()<=0){
    		return;
    	}
    	
    	Intent intentData = new Intent();
    	Bundle bundleData = new Bundle();
    	bundleData.putSerializable("bank", bankList.get(position));
    	intentData.putExtras(bundleData);
    	// Result code 2 tells the caller to read the selected bank from the "bank" extra.
    	setResult(2, intentData);
    	TradePzSelectBankActivity.this.finish();
    }
    
    
    /**
     * 返回结果入口
     */
    @Override
    protected void updateViewData(int requestID, String content) {
    	super.updateViewData(requestID, content);
    	
    	// Only replies to request 133 are handled here.
    	if(requestID==133){
    		setList();
    		TradePzBasicData  response = ResponseParser.parse(content);
    		// When handleError returns true, bankList is left unchanged, so the previously loaded
    		// list stays on screen.
    		if(ResponseErrorHandler.handleError(response, TradePzSelectBankActivity.this, null)){
    			return;
    		}
    		bankList = response.getBankList();
    		adapter.notifyDataSetChanged();
    	}
    }
    @Override
    protected void pullUpRefresh() {
    	
    }
    
    @Override
    public void netChanged(boolean isNetUse) {
    	
    }

	@Override
	protected void pullDownRefresh() {
		
		// Same request as refreshData, so a pull-down simply reloads the whole list.
		ActivityRequestContext activityRequestContext = new ActivityRequestContext();
		activityRequestContext.setType(29);
		activityRequestContext.setRequestID(133);
		addRequestToRequestCache(activityRequestContext);
	}
}
