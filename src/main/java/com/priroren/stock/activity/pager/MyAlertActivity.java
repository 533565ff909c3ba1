/*
 * Lists the user's stock alerts and lets them add, open or delete one. ScreenRouter.openAlertPage
 * sends request 76 to load the alerts and request 77 to delete one, and both replies arrive in
 * updateViewData. A long press saves the row position and asks for confirmation through
 * DialogTool. onDialogClick then records the alert's innerCode in deletingCode. When a successful
 * 77 reply arrives, the row whose innerCode matches is removed.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.data.entity.AlertData;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.StockPushParser;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.DialogTool;

import java.util.ArrayList;
import java.util.List;

public class MyAlertActivity extends SystemBasicListActivity implements DialogTool.DialogClickCallback {

	private List<AlertData> alertList = new ArrayList<AlertData>();
	private AlertAdapter adapter;

	private RelativeLayout addLayout;
	private ImageView addIcon;
	private int selectedPosition = -1;
	private String deletingCode;
	
	@Override
	protected void setLayout() {
		// finish() does not stop this method, so the content view is still set whichever way the
		// check goes.
		if(UserSession.tryOpenAccountPage(this)){
			this.finish();
		}
		this.layoutId = R.layout.activity_my_alert;
		this.setContentView(R.layout.activity_my_alert);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The list is reloaded on every resume, including the first one after onCreate.
		ScreenRouter.openAlertPage(76, "", false);
	}

	@Override
	protected void itemClick(int index) {
		// index is used directly as a position in alertList.
		ActivityRequestContext contextRequest = ActivityRequestFactory.createStockRequest(-1,alertList.get(index).getInnerCode(),
				alertList.get(index).getStockCode(), alertList.get(index).getStockName(), alertList.get(index).getStockMarket());
		moveNextActivity(AlertStockActivity.class,contextRequest);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.titleNameView.setText("智能预警");
		addLayout = (RelativeLayout)findViewById(R.id.alert_add_layout);
		addLayout.setVisibility(View.VISIBLE);
		addLayout.setOnClickListener(addClickListener);
		addIcon = (ImageView)findViewById(R.id.alert_add_btn);
		addIcon.setImageResource(MyApplicationLike.SKIN_MODE == 1?R.drawable.alert_new_img_2:R.drawable.alert_new_img);
		
		adapter = new AlertAdapter(this);
		this.listView.setAdapter(adapter);
		
		this.listView.setOnItemLongClickListener(longClickListener);
		emptyText.setText("暂未设置");
		
		// Alerts are not paged; pullUpRefresh and refreshData are empty, and the whole list comes
		// from one 76 reply.
		setEnd();
	}
	
	
	@Override
	protected void pullUpRefresh() {
	}

	@Override
	protected void refreshData() {
	}

	@Override
	protected void pullDownRefresh() {
		
		ScreenRouter.openAlertPage(76, "", false);
	
	}

	public void setAlerts(List<AlertData> alerts){
		this.alertList = alerts;
		adapter.notifyDataSetChanged();
		this.setList();
	}

	@Override
	public void netChanged(boolean isNetConnnected) {
		
	}

	@Override
	public void onDialogClick() {
		// selectedPosition is set by the last long press. The check guards against the list having
		// shrunk since then.
		if(this.selectedPosition >= alertList.size()){
			return;
		}
		AlertData data = alertList.get(this.selectedPosition);
		// The code is kept because the 77 reply carries only a status. The row is then found by
		// code, not by position, so a reload in between still removes the right alert.
		deletingCode = String.valueOf(data.getInnerCode());
		ScreenRouter.openAlertPage(77, data.getInnerCode(), false);
	}
	private class AlertAdapter extends BaseAdapter {
		
		private LayoutInflater inflater;
		
		public AlertAdapter(Context context){
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return alertList.size();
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
			AlertViewHolder holder;
			
			if(convertView == null){
				holder = new AlertViewHolder();
				convertView = inflater.inflate(R.layout.t_list_item_alert, null);
				holder.nameView = (TextView)convertView.findViewById(R.id.stock_name);
				
				convertView.setTag(holder);
			}else{
				holder = (AlertViewHolder) convertView.getTag();
			}
			
			AlertData data = alertList.get(position);
			// Each row reads as name followed by code in parentheses, e.g. "Foo(600000)".
			holder.nameView.setText(data.getStockName() + "(" + data.getStockCode() + ")");
			return convertView;
		}
	}
	
	public final class AlertViewHolder{
		TextView nameView;
	}

	 AdapterView.OnItemLongClickListener longClickListener = new AdapterView.OnItemLongClickListener() {
		 
		@Override
		public boolean onItemLongClick(AdapterView<?> arg0, View view, int pos,
				long arg3) {
			selectedPosition = pos;
			String stockName = alertList.get(pos).getStockName();
			DialogTool.showConfirmDialog("是否取消" + stockName + "提醒?",  true ,"");
			// Returning true consumes the long press, so the normal item click does not also fire.
			return true;
		}
		
		
	};
	
	View.OnClickListener addClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.alert_add_layout:
				try {
					ActivityRequestContext context = new ActivityRequestContext();
					// Opens the search screen with request id -1 and type 1; an exception on the
					// way is only printed.
					context.setRequestID(-1);
					context.setType(1);
					moveNextActivity(LocalSearchActivity2.class, context);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	protected void updateViewData(int requestID, String result) {
		super.updateViewData(requestID, result);
		switch (requestID) {
		
		case 76:
			this.showEmptyView(false);
			List<AlertData> alerts = StockPushParser.parseAlertList(result);
			// A null parse shows the empty view and returns before setAlerts, so the old list
			// stays in the adapter.
			if (alerts == null) {
				this.showEmptyView(true);
				this.setEnd();
				return;
			}

			// An empty list still goes through setAlerts, so it clears rows left from an earlier
			// load.
			if (alerts.size() <= 0){
				this.showEmptyView(true);
			}
			setAlerts(alerts);
			break;
		case 77:
			int status = StockPushParser.parseStatusCode(result);
			// Status 0 counts as success. If no row matches deletingCode, nothing is removed and
			// no message is shown.
			if(status == 0){
				int pos = -1;
				for(int i = 0; i < alertList.size(); i++){
					if(String.valueOf(alertList.get(i).getInnerCode()).equals(deletingCode)){
						pos = i;
						break;
					}
				}
				if(pos >= 0){
					this.removeAlert(pos);
				}
			}else{
				ToastTool.showToast("删除失败");
			}
			break;
		default:
			break;
		}
	}

	public void removeAlert(int pos) {
		if(pos >= alertList.size()){
			return;
		}
		alertList.remove(pos);
		adapter.notifyDataSetChanged();
		// Removing the last alert brings back the empty view without a reload.
		if(alertList.size() <= 0){
			this.showEmptyView(true);
		}
	}
	
}
