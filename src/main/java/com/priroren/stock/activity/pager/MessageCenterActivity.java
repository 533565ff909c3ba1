package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.data.entity.MessageData;
import com.priroren.stock.data.manager.TopicTextHelper;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.resolver.impl.MessageParser;
import com.priroren.stock.text.ContentFormatter;
import com.priroren.stock.tool.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心页面
 */

public class MessageCenterActivity extends SystemBasicListActivity{

	/**
	 * Current list shown by the adapter; setMessages replaces it, so the adapter always reads this
	 * field, never a copy.
	 */
	private List<MessageData> messages = new ArrayList<MessageData>();
	private MessageListAdapter adapter;
	private int pageNumber = 1;
	private RelativeLayout emptyLayout;
	private TextView emptyTextView;
    private LinearLayout networkLayout;
	/**
	 * Row waiting for delete confirmation from the server; -1 means none pending.
	 */
	private int deletePosition = -1;
	/**
	 * Set when a reload is wanted after a delete or on resume; cleared when the next list response
	 * is handled.
	 */
	private boolean needRefresh = false;
	public final class ViewHolder {

		ImageView logoView;
		TextView titleView;
		TextView contentView;
		TextView timeView;
		TextView unreadCountView;
		View topDivider;
		View bottomDivider;
		ImageView userIcon1;
		ImageView userIcon2;
		ImageView userIcon3;
		ImageView userIcon4;
	}
	
	private AdapterView.OnItemLongClickListener itemLongClickListener = new AdapterView.OnItemLongClickListener() {

		@Override
		public boolean onItemLongClick(AdapterView<?> parent, View view, final int position,
				long id) {
			// Item 0 deletes and item 1 cancels; the order of this array must match the checks on
			// which.
			new AlertDialog.Builder(MessageCenterActivity.this).setItems(new String[] { "删除", "取消" },new DialogInterface.OnClickListener() {
			      public void onClick(DialogInterface dialog,  int which) {
			    	  try {
						if (which == 0) {
							  if (messages != null && messages.size() > 0) {
									ActivityRequestContext reqContext = new ActivityRequestContext();
									// 删除消息请求
									reqContext.setRequestID(274);
									reqContext.setRelationId(messages.get(position).getRelationId());
									reqContext.setBsType(messages.get(position).getMessageType());
									addRequestToRequestCache(reqContext);
									// The row is removed only after the server replies, using this
									// position.
									deletePosition = position;
									dialog.dismiss();
								}
						} else if (which == 1) {
							dialog.dismiss();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
			      }
			 }).show();
			 	return true;
		}
	}; 
	
    private void markAsRead(int position) {
        MessageData data = this.messages.get(position);
        // Unread is kept as a string; "0" means read, and any other value counts as unread.
        data.setUnread("0");
        this.messages.set(position, data);
        adapter.notifyDataSetChanged();
    }


    /**
     * The stored flag is true if any message in this page is unread, or if the server reported
     * unread messages elsewhere; it is false only when both say no.
     */
    private void updateNewMessageFlag(boolean hasunread, List<MessageData> list) {
        boolean nowUnread = false;
        for (MessageData entity : list) {
            if (!"0".equals(entity.getUnread())) {
                nowUnread = true;
            }
        }
        if (!nowUnread) {
            if (hasunread) {
                this.saveNewMessageFlag(true);
            } else {
                this.saveNewMessageFlag(false);
            }
        } else {
            this.saveNewMessageFlag(true);
        }
    }


    /** 发送未读消息状态广播 */
    private void sendUnreadBroadcast() {
        Intent bg_mark_intent = new Intent();
        bg_mark_intent.setAction("unreadmessage");
        sendBroadcast(bg_mark_intent);
        Intent txt_mark_intent = new Intent();
        txt_mark_intent.setAction("unreadstate");
        sendBroadcast(txt_mark_intent);
    }

	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_message_center);
	}
	
	@Override
	protected boolean hasNetworkUnavailableLayout() {
		return true;
	}


    private void setSettingsListener() {
        settingsBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                MessageCenterActivity.this.moveNextActivity(PushSettingsUniteActivity.class, null);
            }
        });
    }

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        this.initData();
        this.registerBroadcast();
		this.setSettingsListener();
    }

	private void updateEmptyView(){
		// The list is hidden while empty, so the empty hint and the list are never shown together.
		if(messages == null || messages.size() == 0){
			emptyLayout.setVisibility(View.VISIBLE);
			emptyTextView.setText("暂无消息");
		    pullListView.setVisibility(View.GONE);
		}else{
			emptyLayout.setVisibility(View.GONE);
			pullListView.setVisibility(View.VISIBLE);
		}	
	}
	
	
	private void requestMessageList(){
		ActivityRequestContext context = new ActivityRequestContext();
		// 消息列表请求
		context.setRequestID(271);
		context.setCurPage(pageNumber);
		addRequestToRequestCache(context);	
	}
	

    private void openRelationDetail(List<MessageData> messages, int position, String relationID) {
        ScreenRouter.openRelationPage(1, relationID, messages.get(position).getRelationName(), true);
        if ("97".equals(relationID)) {
        }
    }
	   

    private void openNoticeActivity(MessageData data, String messageType, String relationID) {
        String title = data.getRelationName();
        ActivityRequestContext requestContext = new ActivityRequestContext();
        requestContext.setTitle(title);
        requestContext.setRelationId(relationID);
        // messageType must be numeric here; a non-numeric value throws NumberFormatException.
        requestContext.setType(Integer.parseInt(messageType));
		if ("11".equals(relationID) || "12".equals(relationID)){
		}
		// Relation "11" opens the stock notice page; every other relation opens the general notice
		// page.
		if ("11".equals(relationID)) {
			moveNextActivity(StockNoticeActivity.class, requestContext);
		}else {
			moveNextActivity(MsgNoticeActivity.class, requestContext);
		}
    }

	/** 打开回复我的或点赞列表页面 */
    private void openReplyOrLikeList(String relationId) {
        if ("1".equals(relationId)) {
            moveNextActivity(MessageReplyMeActivity.class, null);
        } else if ("2".equals(relationId)) {
            moveNextActivity(MsgLikeListActivity.class, null);
        }
    }

	
    /**
     * Stores the unread flag in private preferences and then broadcasts it, so other screens
     * refresh their indicators.
     */
    private void saveNewMessageFlag(boolean msg) {
        SharedPreferences sharedPreferences = this.getSharedPreferences("newguwang_newmsg",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("newmsg_message", msg);
        editor.apply();
        this.sendUnreadBroadcast();
    }

	@Override
	protected void refreshData() {
	
	}

	public void setMessages(List<MessageData> messages) {
		this.messages = messages;
		adapter.notifyDataSetChanged();
		setList();
	}

	private class MessageListAdapter extends BaseAdapter  { 
		private LayoutInflater inflater;
		 
		public MessageListAdapter(Context context) { 
			inflater = LayoutInflater.from(context); 
		} 

		/**
		 * messages must never be null; setMessages with null would crash here.
		 */
		@Override
		public int getCount() {
				return messages.size();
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.activity_messagecenter_item, null);
				holder.logoView = (ImageView)convertView.findViewById(R.id.logo);
				holder.titleView = (TextView)convertView.findViewById(R.id.relation_name);
				holder.contentView = (TextView)convertView.findViewById(R.id.msgcontent);
				holder.timeView = (TextView)convertView.findViewById(R.id.gettime);	
				holder.unreadCountView = (TextView)convertView.findViewById(R.id.msg_unread_count);	
				holder.topDivider=convertView.findViewById(R.id.divider_top);
				holder.bottomDivider=convertView.findViewById(R.id.divider_bottom);
				holder.userIcon1=(ImageView)convertView.findViewById(R.id.msg_icon1_tv);
				holder.userIcon2=(ImageView)convertView.findViewById(R.id.msg_icon2_tv);
				holder.userIcon3=(ImageView)convertView.findViewById(R.id.msg_icon3_tv);
				holder.userIcon4=(ImageView)convertView.findViewById(R.id.msg_icon4_tv);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}

			MessageData data = messages.get(position);
            try {
                // A value that is not a number hides the badge instead of throwing. For example,
                // "150" shows "99+" and "0" hides it.
                int unreadCount = Integer.parseInt(data.getUnread());
                if (unreadCount > 0) {
                    if(unreadCount > 99)
                        holder.unreadCountView.setText("99+");
                    else
                        holder.unreadCountView.setText(data.getUnread());
                    holder.unreadCountView.setVisibility(View.VISIBLE);
                } else {
                    holder.unreadCountView.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                holder.unreadCountView.setVisibility(View.GONE);
            }
			TopicTextHelper.bindTopicIcons(data.getUserIcons(), holder.userIcon1, holder.userIcon2, holder.userIcon3, holder.userIcon4);
            StringUtil.loadImage(data.getLogoPhotoUrl(), holder.logoView, R.drawable.topic_header);

			holder.titleView.setText(data.getRelationName());
			// Rows are recycled, so an empty content keeps the text from the row's previous
			// message.
			if(!StringUtil.isEmpty(data.getMsgContent())){
				holder.contentView.setText(ContentFormatter.format(MessageCenterActivity.this, data.getMsgContent()));
			}
			if(!StringUtil.isEmpty(data.getGetTime())){
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(data.getGetTime());
			}else{
				holder.timeView.setVisibility(View.GONE);
			}			

			return convertView;
		}
	}

	@Override
	protected void pullDownRefresh() {
		refresh();
	}

	@Override
	protected void pullUpRefresh() {
		// Loading more moves to the next page; refresh resets this to 1.
		pageNumber+=1;
		requestMessageList();
	}


	@Override
	public void updateViewData(int requestID, String result) {
		networkLayout.setVisibility(View.GONE);
		// A delete response removes the pending row locally and then reloads the list.
		if (requestID == 274) {
			// The bounds check guards against a list that changed between the tap and the
			// response.
			if (deletePosition >= 0 && messages.size() > deletePosition) {
				messages.remove(deletePosition);
				adapter.notifyDataSetChanged();
				needRefresh = true;
				requestMessageList();
			}
		}else{
			List<MessageData> messages = MessageParser.parseRelationList(result);
            boolean nmflag = MessageParser.hasUnread(result);
			// An empty page ends paging; on page 1 it also shows the empty view.
			if(messages == null || messages.size() == 0){
				setEnd();
				updateEmptyView();
				return;
			}
            this.updateNewMessageFlag(nmflag, messages);
			if (needRefresh)
				needRefresh = false;
			// Later pages are added to messages; the first page replaces the shown data.
			if(pageNumber>1){
				this.messages.addAll(messages);
				adapter.notifyDataSetChanged();
	 			setList();
			}else{
				setStart();
				setMessages(messages);
			}
			updateEmptyView();
		}
		
	}

	@Override
	protected void itemClick(int index) {
		// Checks bounds, as header rows or a stale index can pass a position outside the list.
		if (messages.size() > 0 && index < messages.size()) {
			String relatinId = messages.get(index).getRelationId();
			String messageType = messages.get(index).getMessageType();
            String IMUrl = messages.get(index).getIMUrl();
            if ("1".equals(messageType)) {
                /** 回复我的 / 赞 */
                this.openReplyOrLikeList(relatinId);
            } else if ("2".equals(messageType)) {
                this.openRelationDetail(messages, index, relatinId);
            } else if ("3".equals(messageType)) {
                this.openNoticeActivity(messages.get(index), messageType, relatinId);
            } else if("4".equals(messageType)){
                // 不做处理
            } else if("5".equals(messageType)){
                ScreenRouter.openUrl(IMUrl);
            }else if("13".equals(messageType)){
				StockNoticeActivity2.Companion.start(this, relatinId);
			}
            // Every type, even ignored type 4, marks the row as read locally.
            this.markAsRead(index);
		}
	}

	@Override
	public void onNetworkChanged(boolean available) {
		super.onNetworkChanged(available);
		if(available){
            networkLayout.setVisibility(View.GONE);
			refreshData();
		}else if(adapter.getCount() <= 0 ){
            networkLayout.setVisibility(View.VISIBLE);
		}else{
            networkLayout.setVisibility(View.GONE);
		}
	}

  private void refresh(){
  	pageNumber=1;
  	requestMessageList();
  }

  private void initData() {
      emptyLayout = (RelativeLayout) findViewById(R.id.message_center_message_on_view);
      emptyTextView = (TextView) findViewById(R.id.message_center_message_on_text);
      networkLayout = (LinearLayout)findViewById(R.id.ll_network);

      titleNameView.setText("我的消息");

      settingsBtn.setVisibility(View.VISIBLE);
      adapter = new MessageListAdapter(this);
      listView.setDivider(null);
      listView.setPadding(0, 15, 0, 0);
      listView.setAdapter(adapter);
      listView.setOnItemLongClickListener(itemLongClickListener);
  }

  @Override
  public void onResume() {

  	super.onResume();
      // With data on screen the list is reloaded at its current page; otherwise it restarts from
      // page 1.
      if(messages != null && messages.size() > 0){
          needRefresh = true;
      }else{
          pageNumber = 1;
      }
      requestMessageList();
  }

  private MessageCenterActivity.MessageReceiver receiver;

  private final class MessageReceiver extends BroadcastReceiver {

      @Override
      public void onReceive(Context context, Intent intent) {
          // A push of a new message reloads the current page.
          if ("new_message".equals(intent.getAction())) {
              requestMessageList();
          }
      }
  }

  private void  registerBroadcast() {
      try {
          IntentFilter filter = new IntentFilter();
          filter.addAction("new_message");
          receiver = new MessageCenterActivity.MessageReceiver();
          registerReceiver(receiver, filter);
      } catch (Exception e) {
          e.printStackTrace();
      }
  }

  @Override
  protected void onDestroy() {
      super.onDestroy();
      // The receiver stays null if registration failed, and unregistering it then would throw.
      if (this.receiver != null)
          unregisterReceiver(this.receiver);
  }
	
}
