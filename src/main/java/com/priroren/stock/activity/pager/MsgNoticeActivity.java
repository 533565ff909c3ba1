/*
 * Shows a paged list of messages for the relation id carried by the start request, and lets the
 * user open a linked stock or URL, or jump to a stock alert screen. onCreate reads the start
 * request and builds the list, then asks for page 1 through refreshData. Results come back in
 * updateViewData under request 273. A first page replaces the list and later pages are appended.
 * Both paths run markTimeVisibility, so only the first message of each day shows its date header.
 * A relation id of "11" also turns on the quick-setting row, the settings button and a different
 * empty-state text.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.data.entity.LinkfyData;
import com.priroren.stock.data.entity.MessageData;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.MessageParser;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class MsgNoticeActivity extends SystemBasicListActivity implements OnClickListener {

	/**
	 * One-based page number sent with each request; pull-down resets it to 1 and pull-up
	 * increments it before requesting.
	 */
	private int							pageIndex	= 1;
	private RelativeLayout 				emptyLayout ;

	private List<MessageData> 			messageList ;
	private MessageAdapter				adapter;
	/**
	 * Sent as the request type of every 273 request.
	 */
	private int 						requestType = 3;
	
	private LayoutInflater   			inflater;
	private String 						relationId;
	private TextView 					emptyText5;

	private class MessageViewHolder {
		RelativeLayout itemLayout;
		RelativeLayout timeLayout;
		TextView 	   dateView;
		TextView 	   timeView;
		TextView       titleView;
		TextView       actionView;
		TextView  contentView;
		RelativeLayout quickSettingLayout;
	}
	
	private class MessageAdapter extends BaseAdapter {
		/**
		 * Shared across all getView calls; it only holds the holder of the row being bound at that
		 * moment.
		 */
		MessageViewHolder holder;
		
		@Override
		public int getCount() {
			if(messageList != null){
				return messageList.size();
			}else{
				return 0;
			}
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
		 * Rows are recycled, so every call sets each view's visibility and rebinds both listeners.
		 * A recycled row then acts on its current message, not the one it first showed.
		 */
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			if (convertView == null) { 
				convertView = inflater.inflate(R.layout.t_list_item_quick_setting_message,null);

				holder 						= new MessageViewHolder();
				holder.quickSettingLayout   = (RelativeLayout)convertView.findViewById(R.id.message_quick_setting);
				holder.contentView  		= (TextView)convertView.findViewById(R.id.message_content);
				holder.timeView 			= (TextView)convertView.findViewById(R.id.message_time);
				holder.titleView 		= (TextView)convertView.findViewById(R.id.message_title);
				holder.actionView 			= (TextView)convertView.findViewById(R.id.message_quick_settings);
				holder.itemLayout 			= (RelativeLayout)convertView.findViewById(R.id.item_select);
				holder.timeLayout			= (RelativeLayout)convertView.findViewById(R.id.time_layout);
				holder.dateView				= (TextView)convertView.findViewById(R.id.item_info_categary);
				convertView.setTag(holder); 
			} else{
				holder = (MessageViewHolder) convertView.getTag();
			}

			final MessageData message = messageList.get(position);
			if (message != null) {
				holder.titleView.setText(message.getTitle());
				holder.timeView.setText(message.getGetTime());
				holder.contentView.setText(message.getMsgContent());
				if(!message.isShowTime()){
					holder.timeLayout.setVisibility(View.GONE);
					holder.dateView.setVisibility(View.GONE);

				}else{
					holder.timeLayout.setVisibility(View.VISIBLE);
					holder.dateView.setVisibility(View.VISIBLE);
					// The date header keeps the time text with any whitespace-plus-H:MM part
					// removed, so a value like "abc 10:30" shows as "abc".
					if(!StringUtil.isEmpty(message.getGetTime())){
						holder.dateView.setText(message.getGetTime().replaceAll("\\s+\\d+:\\d+", ""));
					}
				}
				// The quick-setting row shows only for relation "11" and a message whose
				// getQuickSetting() is 1. For any other relation the row and actionView are both
				// hidden.
				if("11".equals(relationId)){

					if(message.getQuickSetting() == 1){
						holder.quickSettingLayout.setVisibility(View.VISIBLE);
					}else{
						holder.quickSettingLayout.setVisibility(View.GONE);
					}
				}else{
					holder.actionView.setVisibility(View.GONE);
					holder.quickSettingLayout.setVisibility(View.GONE);
				}


				holder.itemLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						LinkfyData linkfy = message.getLinkfy();
						if(linkfy == null)
							return;
						int type = linkfy.getLinkifyType();
						if(type == 0){//股票
							ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId("" + linkfy.getMarket()), linkfy.getInnerCode(),
									linkfy.getStockCode(), linkfy.getStockName(), linkfy.getMarket() + "");
						}else if(1 == type){//url
							if(!StringUtil.isEmpty(linkfy.getUrl())){
								ScreenRouter.openNewsContentDetailed("", message.getTitle(), 0
										, linkfy.getUrl(), initRequest.getTitle(), "");

							}
							
						}
					}
				});
				
				holder.quickSettingLayout.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if("11".equals(relationId)){
							LinkfyData linkfy = message.getLinkfy();
							if(linkfy != null){
								openStockAlert(linkfy);
							}
						}
						
						
					}
				});
				
			}
			
			return convertView;
		}
	}
	

	/**
	 * If tryOpenAccountPage returns true, nothing else happens. Otherwise the link's stock fields
	 * are passed to AlertStockActivity, with the market int converted to a string.
	 */
	private void openStockAlert(LinkfyData linkfy){
		if(UserSession.tryOpenAccountPage(this)){
			return;
		}
		String innerCode = linkfy.getInnerCode();
		String stockCode = linkfy.getStockCode();
		String name = linkfy.getStockName();
		int market = linkfy.getMarket();
		ActivityRequestContext contextRequest = ActivityRequestFactory.createStockRequest(-1,innerCode, stockCode, name, market + "");
		moveNextActivity(AlertStockActivity.class,contextRequest);
	}

	@Override
	protected void setLayout() {
		this.setContentView(R.layout.activity_llist);
	}

	
	@Override
	protected void itemClick(int index) {
	}

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// initData must run first. It creates the adapter, reads relationId for the request, and
		// shows settingsBtn before bindListeners uses it.
		initData();
		this.bindListeners();
		
		this.refreshData();
	}

	@Override
	public void netChanged(boolean isNetConnnected) {
		
	}

	@Override
	protected void pullDownRefresh() {
		this.pageIndex = 1;
		refreshData();
	}

	@Override
	protected void pullUpRefresh() {
		this.pageIndex++;
		refreshData();
	}

	@Override
	protected void updateViewData(int requestID, String result) {
		super.updateViewData(requestID, result);
		switch (requestID) {
		case 273:
			List<MessageData>  infoMessageList =  MessageParser.parseLinkifyMessageList(result);
			// A page number above 1 means a pull-up load, so results are appended. Page 1 replaces
			// the list and calls setStart.
			if(this.pageIndex > 1){
				appendMessages(infoMessageList);
			}else{
				this.setStart();
				this.setMessages(infoMessageList);
			}
			
			updateEmptyState();
			
			// An empty or unparseable page calls setEnd.
			if(infoMessageList == null || infoMessageList.size() <= 0){
				this.setEnd();
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * Expects messageList to be non-null already, as set by a first-page load. A null page is
	 * treated as empty.
	 */
	public void appendMessages(List<MessageData> messages){
		if(messages == null){
			messages = new ArrayList<MessageData>();
		}
		
		messageList.addAll(messages);
		// Marking runs again over the whole list, so a day that spans two pages shows its header
		// only once.
		messageList = markTimeVisibility(messageList);
		adapter.notifyDataSetChanged();
		this.setList();
	}

	@Override
	protected void refreshData() {
		ActivityRequestContext context = new ActivityRequestContext();
		context.setRequestID(273);
		context.setCurPage(pageIndex);
		context.setRelationId(relationId);
		context.setType(requestType);
		addRequestToRequestCache(context);
	}

	public void setMessages(List<MessageData> messages) {
		this.messageList = messages;
		messageList = markTimeVisibility(messageList);
		adapter.notifyDataSetChanged();
		this.setList();
	}

	private List<MessageData> markTimeVisibility(List<MessageData> list){
	
		String time = "";
		if(list == null || list.size() < 1){
			return list;
		}
		
		if(!StringUtil.isEmpty(list.get(0).getGetTime())){
			time = list.get(0).getGetTime().replaceAll("\\s+\\d+:\\d+", "");
		}
		
		for(int i = 0 ; i < list.size() ; i ++){

			if(!StringUtil.isEmpty(list.get(i).getGetTime())){
				if(time.equals(list.get(i).getGetTime().replaceAll("\\s+\\d+:\\d+", ""))){
					list.get(i).setShowTime(false);
				}else{
					time = list.get(i).getGetTime().replaceAll("\\s+\\d+:\\d+", "");
					list.get(i).setShowTime(true);
				}
			}
		}
	
		
		list.get(0).setShowTime(true);
		return list;
	}

	private void bindListeners()
	{
		this.settingsBtn.setOnClickListener(this);
	}

	private void initData()
	{
		emptyLayout = (RelativeLayout)findViewById(R.id.alert_empty_layout);
		emptyText5  = (TextView)findViewById(R.id.empty_notify_text);
		if(null != this.initRequest){
			this.titleNameView.setText(this.initRequest.getTitle());
			this.relationId = this.initRequest.getRelationId();
		}
		
		titleRefreshBtn.setVisibility(View.GONE);
		
		// Default empty text. Relation "11" replaces it below and also shows the settings button.
		emptyText5.setText("暂无公告");
		if("11".equals(relationId)){
			settingsBtn.setVisibility(View.VISIBLE);
			emptyText5.setText("暂无提醒");
		}
		inflater = LayoutInflater.from(this);
		
		listView.setDivider(getBasicDrawable(R.drawable.message_line));
	    // The 20-pixel top padding and 20-pixel divider height are raw pixels, not density-scaled.
	    listView.setPadding(0, 20, 0, 0);
	    listView.setDividerHeight(20);
        adapter = new MessageAdapter();
        
        this.listView.setAdapter(adapter);
	}
	
	@Override
	public void onClick(View v) {
		
		if(v.getId() == R.id.settings_btn){
			moveNextActivity(MyAlertActivity.class, null);
		}
	}

	private void updateEmptyState(){

		// Either the empty layout or the pull-to-refresh list is visible, never both.
		if(messageList == null || messageList.size() == 0){
			emptyLayout.setVisibility(View.VISIBLE);
			pullListView.setVisibility(View.GONE);
		}else {
			emptyLayout.setVisibility(View.GONE);
			pullListView.setVisibility(View.VISIBLE);

		}
	
	}
}
