/*
 * Lists a user's posts or replies page by page for request IDs 114/131 and 115/132, all taken from
 * initRequest. onCreate copies the request fields and picks the title by whether userId is the
 * current user. refreshData resets pageIndex to 1 and resends initRequest, while pullUpRefresh
 * raises pageIndex and asks ScreenRouter for the next page. updateViewData parses each reply: page
 * 1 replaces topicList, later pages append, and an empty reply is handled separately.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.TopicJsonParser;
import com.priroren.stock.text.ContentFormatter;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTopicActivity extends SystemBasicListActivity {
	
	public final class TopicViewHolder{
		ImageView avatarView;
		ImageView badgeView;
		TextView contentView;
		TextView replyCountView;
		TextView timeView;
	}
	
	private TopicAdapter topicAdapter;
	private List<TopicData> topicList = new ArrayList<TopicData>();
	private RelativeLayout emptyLayout;
	/**
	 * pageIndex starts at 1, but onCreate overwrites it with the index from initRequest.
	 */
	private int topicType, pageIndex=1;
	
	private String userId;
	
	private class TopicAdapter extends BaseAdapter{

		private LayoutInflater inflater; 
		public TopicAdapter(Context context){
			inflater = LayoutInflater.from(context);
		}
		
		@Override
		public int getCount() {
			return topicList.size();
		}

		/**
		 * itemClick reads topicList directly by position, not through getItem or getItemId.
		 */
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
			
			TopicViewHolder viewHolder = null;
			if(convertView==null){
				viewHolder = new TopicViewHolder();
				convertView = inflater.inflate(R.layout.topic_item, null);
				
				viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.topic_icon);
				viewHolder.contentView = (TextView) convertView.findViewById(R.id.topic);
				viewHolder.timeView = (TextView) convertView.findViewById(R.id.time);
				viewHolder.replyCountView = (TextView) convertView.findViewById(R.id.reply_num);
				viewHolder.badgeView = (ImageView) convertView.findViewById(R.id.reply_icon);
				
				convertView.setTag(viewHolder);
			}else{
				viewHolder = (TopicViewHolder) convertView.getTag();
			}
			
			TopicData topicData = topicList.get(position);
			// Requests 115 and 132 show the main-topic icon and the main reply count, with a
			// badge. The badge is hidden and the count cleared when the main reply count is empty.
			// Other requests show the blank icon and getReplyNum.
			if(requestID==115||requestID==132){
				viewHolder.avatarView.setImageResource(R.drawable.topic_main);
				viewHolder.contentView.setText(ContentFormatter.formatContent(MyTopicActivity.this, topicData.getContent()));
				if(!StockCommonUtils.isEmpty(topicData.getMainReplyNum())){
					viewHolder.replyCountView.setText(topicData.getMainReplyNum());
					viewHolder.badgeView.setVisibility(View.VISIBLE);
				}else{
					viewHolder.replyCountView.setText("");
					viewHolder.badgeView.setVisibility(View.GONE);
				}
			}else{
				viewHolder.avatarView.setImageResource(R.drawable.icon_kong);
				viewHolder.contentView.setText(ContentFormatter.formatContent(MyTopicActivity.this, topicData.getContent()));
				viewHolder.replyCountView.setText(topicData.getReplyNum());
			}
			
			viewHolder.timeView.setText(topicData.getAddTime());
					
			return convertView;
		}
		
	}
	
	/**
	 * Adds the new items to the existing list; used for pages after the first.
	 */
	public void appendTopics(List<TopicData> otherTopicList){
		topicList.addAll(otherTopicList);
		topicAdapter.notifyDataSetChanged();
		setList();
	}
	
	/**
	 * Swaps in the parsed list itself, so later appends add to that same list.
	 */
	public void replaceTopics(List<TopicData> otherTopicList){
		topicList = otherTopicList;
		topicAdapter.notifyDataSetChanged();
		setList();
	}

	@Override
	protected void pullDownRefresh() {
		refreshData();
	}

	@Override
	protected void itemClick(int position) {
		TopicData topicData = topicList.get(position);
		ScreenRouter.openTopic(topicData.getMainID(),topicData.getTopId(),true);
	}

	@Override
	protected void pullUpRefresh() {
		// Pages further only when rows already exist. For example, after page 1 a pull-up sets
		// pageIndex to 2. IDs 114 and 131 then go through openMyTopicPaged, and any other ID
		// through openMyTopicRequest.
		if(topicList.size()>0){
			pageIndex++;
			if(requestID==114||requestID==131){
				ScreenRouter.openMyTopicPaged(requestID, pageIndex, userId, false);
			}else{
				ScreenRouter.openMyTopicRequest(requestID, pageIndex, userId, false);
			}
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
 
        topicAdapter  = new TopicAdapter(this);
        listView.setAdapter(topicAdapter);
        
        // requestID is the base class field that getView, pullUpRefresh and the title checks below
        // read.
        requestID = initRequest.getRequestID();
        topicType = initRequest.getTopicType();
        userId  = initRequest.getUserId();
        pageIndex = initRequest.getIndex();
        
        emptyLayout = (RelativeLayout) findViewById(R.id.layout_empty);
        emptyLayout.setVisibility(View.GONE);
        emptyLayout.setOnClickListener(clickListener);
        
        // For the current user, 114 or 131 means posts and anything else replies. For another
        // user, only 131 means posts.
        if(UserSession.isCurrentUser(userId)){
	        if(requestID==114
	        		||requestID==131){
	        	titleNameView.setText("我的贴子");
	        }else{
	        	titleNameView.setText("我的回复");
	        }
        }else{
        	if(requestID==131){
        		titleNameView.setText("Ta的贴子");
        	}else{
        		titleNameView.setText("Ta的回复");
        	}
        }
    
    }

	@Override
	protected void refreshData() {
		// Resetting to 1 makes updateViewData replace the list rather than append to it.
		pageIndex = 1;
		addRequestToRequestCache(initRequest);
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.mytopic_act_layout);
	}
	
	View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.layout_empty:
				// Stops when needsLogin returns true; otherwise opens StockTalkActivity.
				if(UserSession.needsLogin(MyTopicActivity.this)) return; 
				moveNextActivity(StockTalkActivity.class, true);
				break;
			}
		}
	};

	@Override
    protected void updateViewData(final int requestCode,String result) {
        super.updateViewData(requestCode,result);
        switch (requestCode) {
        case 114:
        case 115:
        case 131:
        case 132:
        {
            List<TopicData> topicObject = TopicJsonParser.parseTopicListData(result);
            // An empty reply marks the end, and rows already shown are kept. With no rows and
            // topicType 0, the current user sees the empty layout instead of the list, and another
            // user gets a toast. Other topic types show nothing.
            if(topicObject==null||topicObject.size()==0){
            	setEnd();
            	if(topicList.size()>0) return;
            	if(UserSession.isCurrentUser(userId)){
            		if(topicType==0){
            			emptyLayout.setVisibility(View.VISIBLE);
            			pullListView.setVisibility(View.GONE);
            		}
            	}else{
            		if(topicType==0)
            		ToastTool.showToast("暂无贴子");
            	}
            }else {
            	emptyLayout.setVisibility(View.GONE);
            	pullListView.setVisibility(View.VISIBLE);
            	// Page 1 also calls setStart and replaces the list; later pages append.
            	if(pageIndex==1){
            		setStart();
            		replaceTopics(topicObject);
            	}else{
            		appendTopics(topicObject);
            	}        	
            }
        }
        	break;
        }
    }

	@Override
	public void netChanged(boolean have) {

	}
}
