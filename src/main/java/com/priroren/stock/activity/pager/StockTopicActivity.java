/*
 * Shows the discussion posts for one stock as a paged list, with an embedded web page as the list
 * header, and lets the user comment, reply, like, copy, report and start a new post. refreshData
 * and pullUpRefresh request pages of 20 under tag 121 through ScreenRouter. updateViewData parses
 * each page, replaces or extends topicList, loads the embedded page once, and scrolls to a
 * requested topic. onExtraClick records the reply target (mainId, topId, replyType,
 * selectedPosition) before publishing. After a successful publish the reply is added to the list
 * locally, and refreshHandler later shows the reply bar again. Long presses store an index and
 * text that the popup menu uses for copy and report.
 */
package com.priroren.stock.activity.pager;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicTopicActivity;
import com.priroren.stock.data.entity.ImageSizeData;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.entity.TopicReplyData;
import com.priroren.stock.data.entity.TopicStockData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.TopicTextHelper;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.TopicJsonParser;
import com.priroren.stock.tool.LocalDataHelper;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.UploadHelper;
import com.priroren.stock.ui.component.MultiGridView;
import com.priroren.stock.ui.component.RoundImageView;
import com.priroren.stock.ui.component.StockFastReplyView;

import java.util.ArrayList;
import java.util.List;

/**
 * 股票观点页面 - 显示指定股票的讨论帖列表 
 */
public class StockTopicActivity extends SystemBasicTopicActivity {

	private String stockCode;// 股票代码
	
	private String stockName;// 股票名称
	
	/**
	 * Cleared once the matching topic has been scrolled to, so later pages do not jump again.
	 */
	private String targetTopId;// 目标话题ID
	
	/**
	 * Set by onExtraClick when a reply target is chosen. Both are read by the upload thread, and
	 * mainId is also copied into the reply added by addReplyLocally.
	 */
	private String mainId, topId;// 主话题ID和子话题ID
	
	/**
	 * Captured from the edit box at publish time, so the upload and addReplyLocally use the same
	 * text.
	 */
	private String replyContent;// 回复内容
	
	private int topicType;// 话题类型
	
	/**
	 * Index into topicList of the topic being replied to. It stays -1 until a comment or reply
	 * target is chosen.
	 */
	private int selectedPosition = -1;// 选中的话题位置
	
	/**
	 * Set by ReplyLongClickListener. The popup menu checks it against topicList.size() - 1 before
	 * using it.
	 */
	private int selectedIndex;// 长按选中的索引
	
	/**
	 * Also decides the sourceId that addReplyLocally gives the new reply.
	 */
	private int replyType;// 回复类型：0-主话题，1-子话题
	
	private TopicReplyData selectedReply;// 被回复的评论
	
	private RelativeLayout talkLayout;// 发表观点布局
	
	private LinearLayout emptyLayout;// 空状态布局
	
	private TextView emptyText6;// 空状态文字
	
	private RelativeLayout popupMenuLayout;// 弹出菜单布局
	
	private TextView reportView, copyView, cancelView;// 举报、复制、取消按钮
	
	private LinearLayout replyBarLayout;// 回复栏布局
	
	private WebView webView;// 内嵌网页
	
	/**
	 * Host of the embedded page's URL, set by loadTopicWebPage and compared by isEmbedPage.
	 */
	private String embedHost;// 内嵌网页所在主机
	
	/**
	 * Written by TopicWebViewClient when a page starts and read inside JsBridge.getUserToken.
	 * WebView runs JavaScript interface methods off the UI thread, so the field is volatile.
	 */
	private volatile String pageUrl;// 内嵌网页当前地址
	
	private StockFastReplyView fastReplyView;// 快速回复视图
	
	/**
	 * Endpoint passed to UploadHelper.uploadArticle when a reply is published.
	 */
	private String apiUrl = "https://bbsapi.example/api/bbspost_app.ashx";
	
	/**
	 * Static, so every instance shares it. It holds the text of the last long-pressed item for the
	 * copy action.
	 */
	public static String copyText;
	
	private TopicListAdapter topicAdapter;

	/**
	 * 显示回复栏并刷新列表
	 */
	Handler refreshHandler = new Handler() {
		// Handles message 1, which is posted from short-lived background threads after a delay.
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				replyBarLayout.setVisibility(View.VISIBLE);
				// Reloads only while at most one page of 20 is held. For example, with 40 topics
				// loaded no reload happens, so the deeper pages and the locally added reply stay
				// in place.
				if (topicList != null && topicList.size() <= 20) {
					refreshData();
				}
			}
			super.handleMessage(msg);
		}
	};

	@Override
	protected void setLayout() {
		setContentView(R.layout.layout_stock_topic);
	}

	/**
	 * 弹出菜单点击事件
	 */
	private View.OnClickListener popupClickListener = new View.OnClickListener() {
		// Handles taps on the long-press popup. Tapping the dimmed layout itself closes the popup
		// the same way as cancel.
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.layout_popup:
				popupMenuLayout.setVisibility(View.GONE);
				break;
			case R.id.btn_copy:
				popupMenuLayout.setVisibility(View.GONE);
				// Ignores the action when selectedIndex lies past the end of the current list. For
				// example, with 5 topics the limit is 4 and index 5 returns.
				int count = topicList.size();
				if (count <= 0) {
					return;
				}
				count--;
				if (selectedIndex > count) {
					return;
				}
				StockCommonUtils.copyToClipboard(copyText,
						StockTopicActivity.this);
				ToastTool.showToast("复制成功");
				break;
			case R.id.btn_cancel:
				popupMenuLayout.setVisibility(View.GONE);
				break;
			case R.id.btn_report:// 举报
				// When tryOpenAccountPage returns true the handler stops here, and the popup stays
				// visible.
				if (UserSession.tryOpenAccountPage(StockTopicActivity.this)) {
					return;
				}
				popupMenuLayout.setVisibility(View.GONE);
				int total = topicList.size();
				if (total <= 0) {
					return;
				}
				
				total--;
				if (selectedIndex > total) {
					return;
				}
				TopicData data = topicList.get(selectedIndex);
				// Sends request 90 with the selected topic's id. The -1 is passed as is.
				ScreenRouter.requestMidType(90, data.getTopId(), -1);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initRequest comes from the base class and carries the stock and topic parameters this
		// screen was opened with.
		innerCode = initRequest.getInnerCode();
		stockName = initRequest.getStockName();
		stockCode = initRequest.getStockCode();
		topicType = initRequest.getType();
		targetTopId = initRequest.getId();
		titleNameView.setText(stockName);
		// The title becomes "name(code)" when a code is present, and drops to size 14 when the two
		// lengths together exceed 15. For example, a 10-character name with a 6-character code
		// gives 16, so the text shrinks.
		if (!StockCommonUtils.isEmpty(stockCode)) {
			titleNameView.setText(stockName + "(" + stockCode + ")");
			if ((stockName.length() + stockCode.length()) > 15) {
				titleNameView.setTextSize(14);
			}
		}
		
		// The WebView is added as the list's header before setAdapter. List positions are
		// therefore offset by getHeaderViewsCount wherever the code selects a row.
		webView = new WebView(this);
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		webView.setLayoutParams(params);
		topicAdapter = new TopicListAdapter(this);
		listView.addHeaderView(webView);
		listView.setAdapter(topicAdapter);
		replyBarLayout = (LinearLayout) findViewById(R.id.talk_bar_layout);
		talkLayout = (RelativeLayout) findViewById(R.id.layout_talk);
		fastReplyView = (StockFastReplyView) findViewById(R.id.custom_fastreply);
		// 回复框在点击回复时才显示(onExtraClick), 返回或发布后隐藏
		fastReplyView.inputContainer.setVisibility(View.GONE);
		emptyLayout = (LinearLayout) findViewById(R.id.layout_empty);
		emptyText6 = (TextView) findViewById(R.id.txt6);
		// Taps on these views go to the inherited clickListener. onExtraClick handles them by view
		// id.
		fastReplyView.switchIcon.setOnClickListener(clickListener);
		fastReplyView.inputContainer.setOnClickListener(clickListener);
		talkLayout.setOnClickListener(clickListener);
		popupMenuLayout = (RelativeLayout) findViewById(R.id.layout_popup);
		reportView = (TextView) findViewById(R.id.btn_report);
		copyView = (TextView) findViewById(R.id.btn_copy);
		cancelView = (TextView) findViewById(R.id.btn_cancel);
		popupMenuLayout.setOnClickListener(popupClickListener);
		reportView.setOnClickListener(popupClickListener);
		copyView.setOnClickListener(popupClickListener);
		cancelView.setOnClickListener(popupClickListener);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on resume only while the first page is shown, so returning from another screen
		// does not throw away pages loaded by scrolling.
		if (pageIndex == 1) {
			refreshData();
		}
	}
    
    /**
     * 设置话题列表
     */
    public void setTopicList(List<TopicData> list) {
    	// The adapter reads topicList directly, so swapping the reference and notifying is enough
    	// to redraw.
    	this.topicList = list;
    	topicAdapter.notifyDataSetChanged();
    	super.setList();
    }
    
    /**
     * 追加话题列表
     */
    public void appendTopicList(List<TopicData> list) {
    	// Needs topicList to be non-null, which setTopicList guarantees for the first page.
    	this.topicList.addAll(list);
    	topicAdapter.notifyDataSetChanged();
    	super.setList();
    }
	
    /**
     * 数据刷新请求
     */
	@Override
	protected void refreshData() {
		// Resets to page 1 before requesting, so updateViewData replaces the list instead of
		// appending to it.
		pageIndex = 1;
		ScreenRouter.requestListPaged(121, innerCode, pageIndex, 20, topicType);
	}

	/**
	 * 加载更多请求
	 */
	@Override
	protected void pullUpRefresh() {
		// Pre-increments, so page 1 requests page 2, and pageIndex already points at the new page
		// when the response arrives.
		ScreenRouter.requestListPaged(121, innerCode, ++pageIndex, 20, topicType);
	} 
	
	@Override
	protected void pullDownRefresh() {
		refreshData();
	}

	/**
	 * 数据更新回调
	 */
	@Override
	protected void updateViewData(int tag, String data) {
		super.updateViewData(tag, data);
		// Only responses tagged 121, the paged topic request, are handled here.
		if(tag == 121){
			List<TopicData> list = TopicJsonParser.parseTopicPageJson(data);
			if (list != null && list.size() > 0) {
				// The size data of the first topic sets the URL suffixes that
				// ImageGridAdapter.getItem appends to image URLs.
				imageSizeData = list.get(0).getSizeData();
				emptyLayout.setVisibility(View.GONE);
				listView.setBackgroundColor(0xfff9f9f9);
				setStart();
				// The embed URL is a static on the parser. Clearing it after loading keeps later
				// pages from reloading the header.
				if(!StockCommonUtils.isEmpty(TopicJsonParser.embedUrl)){
					loadTopicWebPage(TopicJsonParser.embedUrl);
					TopicJsonParser.embedUrl = null;
				}
	            if (pageIndex<=1) {
	            	setTopicList(list);
	            	// Fewer than 20 items on the first page means there is nothing more to load.
	            	// For example, 12 topics mark the end right away.
	            	if (list.size() < 20) {
	            		setEnd();
	            	}
	            } else {
	            	appendTopicList(list);
	            }
	            // Looks for the requested topic in everything loaded so far. If it is not found,
	            // targetTopId stays set and is checked again after the next page.
	            if (!StockCommonUtils.isEmpty(targetTopId)) {
		        	int targetIndex = -1;
		            for (int i=0; i<topicList.size(); i++) {
		            	TopicData t = topicList.get(i);
		            	if (targetTopId.equals(t.getTopId())) {
		            		targetIndex = i;
		            		break;
		            	}
		            }
		            if (targetIndex != -1) {
		            	final int a = targetIndex;
			            // The selection is posted so it runs after the adapter change has been
			            // laid out, and the header count offsets the topic's index.
			            listView.post(new Runnable() {
							@Override
							public void run() {
								listView.requestFocusFromTouch();
				                listView.setSelection(listView.getHeaderViewsCount() + a);
							}
						});
			            targetTopId = null;
		            }
	            }
			} else {
				// An empty response shows the empty-state text only when nothing has been loaded.
				// It marks the end of the list in either case.
				if (topicList==null || topicList.size()==0) {
					emptyLayout.setVisibility(View.VISIBLE);
					emptyText6.setText("还没有人评论，快来说两句吧！");
				}
				setEnd();
			}
    	}
	}
	
	/** 是否显示网络不可用提示 */
	@Override
	protected boolean hasNetworkUnavailableLayout() {
		return true;
	}
	
	@Override
	public void netChanged(boolean isConnected) {
		
	}
	
	/**
	 * 添加回复视图
	 */
	protected void addReplyViews(LinearLayout p, TopicData t, List<TopicReplyData> list, int index) {
		// A null list hides the container. Otherwise one clickable TextView is built per reply.
		if (list == null) {
			p.setVisibility(View.GONE);
			return;
		}
		int size = list.size();
		p.setVisibility(View.VISIBLE);
		if (size <= 0) {
			p.setVisibility(View.GONE);
		} else {
			if(p.getRootView() != null){
				// Rows are recycled, so the old reply views are removed before the current topic's
				// replies are added.
				p.removeAllViews();
			}
			TextView replyView = null;
			int padding = AppEnvironment.dpToPx(2, StockTopicActivity.this);
			for (int i=0; i<size; i++) {
				TopicReplyData r = list.get(i);
				replyView = new TextView(StockTopicActivity.this);
				replyView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				replyView.setPadding(0, padding, 0, padding);
				bindReplyText(r, replyView);
				// The two tags carry the reply and its topic's row position, which the default
				// branch of onExtraClick reads back.
				replyView.setTag(R.id.tip, r);
				replyView.setTag(R.id.type, index);
				replyView.setOnClickListener(clickListener);
				p.addView(replyView);
			}
			try {
				Integer.valueOf(t.getReplyNum()).intValue();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Feeds the topic list. Positions here are topicList indexes, not counting the WebView header.
	 */
	private class TopicListAdapter extends BaseAdapter {
		
		private LayoutInflater inflater = null;
		
		public TopicListAdapter(Context context) {
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return topicList.size();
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
		 * Finds the row's views once per inflated row and keeps them in a TopicViewHolder tag for
		 * reuse.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TopicViewHolder holder;
			if (convertView == null) {
				holder = new TopicViewHolder();
				convertView = inflater.inflate(R.layout.xlistview_stock_topic_item, null);
				holder.avatar = (RoundImageView) convertView.findViewById(R.id.img_avatar);
				holder.userNameView = (TextView) convertView.findViewById(R.id.txt_user);
				holder.replyButton =(TextView) convertView.findViewById(R.id.btn_reply);
                holder.contentView = (TextView) convertView.findViewById(R.id.txt_content);
                holder.timeView = (TextView) convertView.findViewById(R.id.txt_time);
                holder.replyLayout = (RelativeLayout) convertView.findViewById(R.id.layout_reply);
                holder.stockNameView = (TextView) convertView.findViewById(R.id.stockNameTxt);
                holder.stockChangeView = (TextView) convertView.findViewById(R.id.stockChangeTxt);
                holder.footerLayout = (LinearLayout) convertView.findViewById(R.id.layout_footer);
                holder.imageGrid =(MultiGridView) convertView.findViewById(R.id.gridview_image);
                holder.contentLayout =(RelativeLayout) convertView.findViewById(R.id.layout_content);
                holder.commentLayout = (RelativeLayout) convertView.findViewById(R.id.layout_comment);
                holder.userIcon1 = (ImageView)convertView.findViewById(R.id.img_medals1);
                holder.userIcon2 = (ImageView)convertView.findViewById(R.id.img_medals2);
                holder.userIcon3 = (ImageView)convertView.findViewById(R.id.img_medals3);
                holder.userIcon4 = (ImageView) convertView.findViewById(R.id.img_medals4);
                holder.likeLayout = (LinearLayout) convertView.findViewById(R.id.likelayout);
                holder.likeIcon = (ImageView) convertView.findViewById(R.id.likeImg);
                holder.likeCount = (TextView) convertView.findViewById(R.id.likeTxt);
                holder.replyListLayout =(LinearLayout) convertView.findViewById(R.id.layout_replystext);
				convertView.setTag(holder);
			} else {
				holder = (TopicViewHolder) convertView.getTag();
			}
			TopicData t = topicList.get(position);

			TopicTextHelper.bindTopicIcons(t.getUserIcons(), holder.userIcon1, holder.userIcon2, holder.userIcon3, holder.userIcon4);
			//加载用户头像
			StockCommonUtils.loadImage(t.getUserLogoUrl(), holder.avatar, R.drawable.icon_default);
			StockCommonUtils.loadImage(t.getUserLogoUrl(), holder.avatar, R.drawable.icon_default);
			if (holder.imageGrid != null) {
				ImageGridAdapter adapter = new ImageGridAdapter(t.getImageList(), StockTopicActivity.this);
				holder.imageGrid.setAdapter(adapter);
			}
			// Passes a long-click listener bound to this row's position, which the copy and report
			// popup later reads.
			bindTopicContent(t, holder.userNameView, holder.replyButton, 0 , new ReplyLongClickListener(position));
			// The reply button is tagged with the user-name view, whose own tag is the row
			// position, so the position can be reached through either view.
			holder.userNameView.setTag(position);
			holder.replyButton.setTag(holder.userNameView);
			holder.replyButton.setOnClickListener(clickListener);
			List<TopicContentData> list = t.getImageList();
			if (list.size() > 0) {
				setupImageGrid(holder.imageGrid, list);
			}
			holder.contentView.setText(t.getUserName());
			if(t.getTimeType() == 1){
				holder.timeView.setText(t.getAddTime());
			}else{
				holder.timeView.setText(t.getLastReplyTime());
			}
			// onExtraClick's layout_reply case reads this position to pick the topic to comment
			// on.
			holder.replyLayout.setTag(position);
			holder.replyLayout.setOnClickListener(clickListener);
			// The like layout is tagged with the count view, which in turn carries the row
			// position.
			holder.likeCount.setTag(position);
			int topNum = t.getTopNum();
			// A count of zero or less shows the word "赞" instead of a number.
			if(topNum <= 0){
				holder.likeCount.setText("赞");
			}else{
				holder.likeCount.setText(topNum + "");
			}
			holder.likeLayout.setTag(holder.likeCount);
			holder.likeLayout.setOnClickListener(clickListener);
			// A value of "1" selects the blue thumb. A null value or any other value shows the
			// plain icon.
			if(t.getTopDownValue() != null){
				if(t.getTopDownValue().equals("1")){
					holder.likeIcon.setImageResource(R.drawable.icon_thumb_up_blue);
				}else{
					holder.likeIcon.setImageResource(R.drawable.icon_thumb_up);
				}
			}else{
				holder.likeIcon.setImageResource(R.drawable.icon_thumb_up);
			}
			List<TopicReplyData> replyList = t.getReplyList();
			addReplyViews(holder.replyListLayout, t, replyList, position);
			holder.avatar.setTag(t);
			holder.contentLayout.setTag(t);
			holder.contentLayout.setOnClickListener(clickListener);
			holder.avatar.setOnClickListener(clickListener);
			// Only the first stock in the topic's stock list is shown, and its data object becomes
			// the tag the click handler receives. With no stock, the two views are made INVISIBLE,
			// which keeps their space in the layout.
			if(t.getStockList() != null && t.getStockList().size() > 0){
				holder.stockNameView.setVisibility(View.VISIBLE);
				holder.stockChangeView.setVisibility(View.VISIBLE);
				StockDataContext stockContext = (StockDataContext) t.getStockList().get(0);
				holder.stockNameView.setText(stockContext.getStockName());
				holder.stockNameView.setTag(stockContext);
				holder.stockNameView.setOnClickListener(clickListener);
			}else{
				holder.stockNameView.setVisibility(View.INVISIBLE);
				holder.stockChangeView.setVisibility(View.INVISIBLE);
			}
			holder.imageGrid.setOnTouchInvalidPositionListener(new MultiGridView.OnTouchInvalidPositionListener() {
				@Override
				public boolean onTouchInvalidPosition(int paramInt) {
					return false;
				}
			});
			return convertView;
		}
		
	}
	
	/**
	 * 话题项视图持有者
	 */
	public final class TopicViewHolder {
        /**
         * Passed to bindTopicContent and tagged with the row position.
         */
        TextView userNameView;// 话题标题
        RoundImageView avatar;// 头像
        TextView replyButton;// 回复按钮
        TextView timeView;// 时间
        TextView stockChangeView;// 股票涨跌幅
        TextView stockNameView;// 股票名称
        /**
         * getView fills this view with the topic's user name.
         */
        TextView contentView;// 用户名
        RelativeLayout replyLayout;// 回复布局
        RelativeLayout contentLayout;// 内容布局
        RelativeLayout commentLayout;// 评论布局
        MultiGridView imageGrid;// 图片网格
        LinearLayout replyListLayout;// 回复列表布局
        LinearLayout footerLayout;// 底部布局
        LinearLayout likeLayout;// 点赞布局
        ImageView likeIcon;// 点赞图标
        TextView likeCount;// 点赞数
        ImageView userIcon1;
        ImageView userIcon2;
        ImageView userIcon3;
        ImageView userIcon4;
    }
	
	/**
	 * 长按回复监听器
	 */
	public class ReplyLongClickListener implements View.OnLongClickListener {
		private int position = 0;
		private String text;
		
		/**
		 * 构造函数
		 */
		public ReplyLongClickListener(int position) {
			this.position = position;
		}

		public void setCopyText(String text) {
			this.text = text;
		}
		
		@Override
		public boolean onLongClick(View v) {
			// Stores the row and text in the activity-wide fields the popup menu uses. Returning
			// true consumes the long press, so no click follows it.
			selectedIndex = position;
			copyText = text;
			popupMenuLayout.setVisibility(View.VISIBLE);
			return true;
		}

	}
	
	/**
	 * 定义js接口
	 */
	class JsBridge {  
	   
	    Context mContext;  
	    public JsBridge(Context c) {  
	        mContext = c;  
	    }  
	    
	    /**
	     * 获取用户令牌
	     */
	    @JavascriptInterface
	    public String getUserToken(){
	    	// Hands out a token only when a user is logged in and the current page is on the
	    	// embedded page's host. Otherwise it returns an empty string.
	    	if(UserSession.isLoggedIn() && isEmbedPage()){
	    		return UserSession.getUserTokenOrDeviceToken();
	    	}
	    	return "";
	    }
	    
	    /**
		 * 请求登录
		 */
	    @JavascriptInterface
	    public void login(){
	    	// Asks UserSession to open its trade page with mode 1, the same call the reply actions
	    	// use before commenting.
	    	UserSession.tryOpenTradePage(StockTopicActivity.this, 1);
	    }
	    
	    @JavascriptInterface
	    public void telPhone(String phone){
	    	// Passes the page-supplied number to LocalDataHelper.dialPhone.
	    	LocalDataHelper.dialPhone(StockTopicActivity.this, phone);
	    }
	} 
    
	/**
	 * 加载话题网页
	 */
    private void loadTopicWebPage(String url){
    	// The host is taken before the query is appended, and isEmbedPage later checks it against
    	// pages the WebView moves to.
    	embedHost = Uri.parse(url).getHost();
    	// Adds the channel, version and market codes as a query string, so the loaded address ends
    	// with "?s=...&version=...&packtype=...".
    	String args = "s=" + AppEnvironment.channelCode + "&version=" + AppEnvironment.versionName
				+ "&packtype=" + AppEnvironment.marketCode;
		url += "?" + args;
		if(webView == null){
			return;
		}
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		WebSettings webSettings =webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(false);
		// LOAD_NO_CACHE makes the WebView fetch the page from the network each time instead of
		// using its cache.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.addJavascriptInterface(new JsBridge(StockTopicActivity.this), "android");
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		// TopicWebViewClient records the URL of each page that starts loading, which isEmbedPage
		// compares with embedHost.
		webView.setWebViewClient(new TopicWebViewClient());
		webView.loadUrl(url);
	}
    
    /** 当前网页是否位于内嵌网页所在主机 */
    private boolean isEmbedPage() {
    	// Reads each field once into a local. It returns false until a page has started and the
    	// embed host is known.
    	String current = pageUrl;
    	String host = embedHost;
    	if (current == null || host == null) {
    		return false;
    	}
    	// Compares hosts without regard to case.
    	return host.equalsIgnoreCase(Uri.parse(current).getHost());
    }
    
    /** 设置图片网格的列数、宽度和点击事件 */
    private void setupImageGrid(MultiGridView imageGrid, List<TopicContentData> list) {
    	// Collects the full image URLs so a tapped cell can open the pager at the same index.
    	final String[] imageUrls = new String[list.size()];
    	for (int i=0; i<list.size(); i++) {
    		imageUrls[i] = list.get(i).getImgUrl();
    	}
    	// Four images use two columns at two thirds of the three-column width, giving a 2x2 block.
    	// For example, with a 1080 px screen and 117 dp equal to 351 px, (1080 - 351) / 3 * 2 - 10
    	// = 476 px. Other counts use three columns at 1080 - 351 - 10 = 719 px.
    	if (list.size() == 4) {
    		imageGrid.setNumColumns(2);
    		int padding = AppEnvironment.dpToPx(117, this);
    		int width = (AppEnvironment.screenWidth - padding)/3*2 - 10;
    		imageGrid.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
		} else {
	    	imageGrid.setNumColumns(3);
	    	int padding = AppEnvironment.dpToPx(117, this);
    		int width = AppEnvironment.screenWidth - padding - 10;
    		imageGrid.setLayoutParams(new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.WRAP_CONTENT));
    	}
    	imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openImagePager(position, imageUrls);
			}
		});
    }
    
    /**
     * 绑定回复文本
     */
    private void bindReplyText(TopicReplyData r, TextView replyView) {
    	// A null reply leaves the view without text.
    	if (r == null) {
    		return;
    	}
    	String fromUserId = r.getUserId();
    	String fromUserName = r.getUserName();
    	String toUserName = r.getSourceUserName();
    	String toUserId = r.getSourceUserId();
    	int type = r.getSourceId();
    	String content = r.getContent();
		if (content != null && !"".equals(content)) {
			StringBuffer text = new StringBuffer();
			text.append(fromUserName);
			// A positive sourceId marks a reply to another user, giving "A回复B : content".
			// Otherwise the text is just "A : content".
			if (type > 0) {
				text.append("回复");
				text.append(toUserName);
			}
			text.append(" : ").append(content);
			TopicContentData d = new TopicContentData();
			d.setText(text.toString());
			try {
				if(!StockCommonUtils.isEmpty(fromUserName)){
					// Builds type-2 spans over the user names. The second name starts at
					// fromUserName.length() + 2 because "回复" is two characters. For example, in
					// "Tom回复Ann : hi", Tom covers index 0 with length 3, and Ann covers index 5
					// with length 3.
					List<TopicStockData> stockList = new ArrayList<TopicStockData>();
					TopicStockData stock = new TopicStockData();
					stock.setType(2);
					stock.setUserId(fromUserId);
					stock.setUserName(fromUserName);
					stock.setIndex(0);
					stock.setLength(fromUserName.length());
					stockList.add(stock);
					if (type>0 && !StockCommonUtils.isEmpty(toUserName)) {
						int start = fromUserName.length() + 2;
						stock = new TopicStockData();
						stock.setType(2);
						stock.setUserId(toUserId);
						stock.setUserName(toUserName);
						stock.setIndex(start);
						stock.setLength(toUserName.length());
						stockList.add(stock);
					}
					d.setStockList(stockList);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// createClickableText turns the spans into clickable text, and LinkMovementMethod lets
			// the TextView deliver taps on them.
			replyView.setText(createClickableText(d, 2));
			replyView.setMovementMethod(LinkMovementMethod.getInstance());
			replyView.setHighlightColor(0xFFC6CEDC);
		}
		
    }
    
    /**
     * 执行点击事件
     */
    @Override
	protected void onExtraClick(View v) {
        switch(v.getId()) {
        
        // Comments on the topic itself. When tryOpenTradePage returns true, the handler stops
        // before touching the reply state.
        case R.id.layout_reply:// 评论话题
        	if (UserSession.tryOpenTradePage(StockTopicActivity.this, 1)) {
				return;
			}
        	selectedPosition = (Integer) v.getTag();
			TopicData t = topicList.get(selectedPosition);
			replyType = 0;
			replyBarLayout.setVisibility(View.GONE);
        	// The draft key joins innerCode and the topic's main id with "&".
        	fastReplyView.loadTopic(innerCode+"&"+t.getMainID());
            fastReplyView.editText.requestFocus();
            StockCommonUtils.showKeyboard(this, fastReplyView.editText);
            fastReplyView.editText.setHint("评论 "+t.getUserName());
            mainId = t.getMainID();
            topId = t.getTopId();
        	break;

        case R.id.button_publish:// 发布回复按钮
        	// The text is read on the UI thread before the background thread starts, because the
        	// upload runs off the UI thread. Nothing is sent unless a user is logged in.
        	replyContent = fastReplyView.editText.getText().toString();
            if (!UserSession.isLoggedIn()) {
                return;
            }
            new Thread(new Runnable() {
				@Override
				public void run() {
					// The upload result is delivered through the inherited messageHandler.
					UploadHelper.uploadArticle(null, apiUrl, UserSession.getUserTokenOrDeviceToken(), innerCode, topicType, mainId, topId, "", replyContent, "1", "", "", messageHandler);
				}
            }).start();
        	break;
        	
        // Closes the input, clears text and hint, and 500 ms later sends message 1 to bring back
        // the reply bar.
        case R.id.replyLayout:// 收起回复框
        	fastReplyView.closeTopic(fastReplyView.topicId);
            StockCommonUtils.hideKeyboard(this, fastReplyView.editText);
            fastReplyView.editText.getText().clear();
            fastReplyView.editText.setHint("");
            new Thread(){
				@Override
				public void run() {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
					}
					Message msg = new Message();
	                msg.what = 1;
	                refreshHandler.sendMessage(msg);
				}
            }.start();
        	break;
        	
        case R.id.layout_talk:// 发表观点按钮
        	if (UserSession.tryOpenTradePage(StockTopicActivity.this, 1)) {
				return;
			}
        	// Opens StockTalkActivity for this stock with a request carrying the current
        	// topicType.
        	ActivityRequestContext request = ActivityRequestFactory.createStockRequest(-1, innerCode, stockCode, stockName, "");
        	request.setType(topicType);
			moveNextActivity(StockTalkActivity.class, request);
			overridePendingTransition(R.anim.trade_open_anim, R.anim.trade_open_back_anim);
        	break;
        	
        case R.id.layout_comment:
        	break;
        	
        // Any other id is treated as a reply TextView built by addReplyViews, whose tags hold the
        // reply and its topic position.
        default:// 回复某条评论
        	if (UserSession.tryOpenTradePage(StockTopicActivity.this, 1)) {
				return;
			}
        	selectedReply = (TopicReplyData) v.getTag(R.id.tip);
			selectedPosition = (Integer) v.getTag(R.id.type);
			replyType = 1;
			replyBarLayout.setVisibility(View.GONE);
        	fastReplyView.loadTopic(innerCode+"&"+selectedReply.getId());
            fastReplyView.editText.requestFocus();
            StockCommonUtils.showKeyboard(this, fastReplyView.editText);
            fastReplyView.editText.setHint("回复 "+selectedReply.getUserName());
            // Moves the topic row's top v.getBottom() pixels above the list's top, bringing the
            // tapped reply close to the top of the list.
            listView.setSelectionFromTop(listView.getHeaderViewsCount() + selectedPosition, -v.getBottom());
            // Replying to a reply uses the reply's main id and its own id as topId.
            mainId = selectedReply.getMainId();
            topId = selectedReply.getId();
			break;
        }
	}

	/**
     * 发布成功回调
     */
	@Override
	protected void onPublishSuccess() {
		// Resets the input, shows the new reply at once without waiting for the server, deletes
		// the draft, and 200 ms later sends message 1 through refreshHandler.
		StockCommonUtils.hideKeyboard(this, fastReplyView.editText);
        fastReplyView.editText.getText().clear();
        fastReplyView.editText.setHint("");
        fastReplyView.inputContainer.setVisibility(View.GONE);
        addReplyLocally(selectedReply, selectedPosition, replyType);
        fastReplyView.deleteDraft();
		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					Thread.sleep(200);
				} catch (InterruptedException e) {
				}
				Message msg = new Message();
                msg.what = 1;
                refreshHandler.sendMessage(msg);
			}
		});
		thread.start();
	}
	
	/**
	 * 本地添加回复到列表
	 */
    private void addReplyLocally(TopicReplyData fromReply, int topicPosition, int type) {
		// Any exception, such as selectedPosition still being -1, is caught and leaves the list
		// unchanged.
		try {
			TopicReplyData reply = new TopicReplyData();
			reply.setUserId(UserSession.getUserId());
			reply.setUserName(UserSession.getUserName());
			reply.setMainId(mainId);
			reply.setContent(replyContent);
			// A sourceId of 1 makes bindReplyText render the "回复" form using the source user's
			// name.
			if (type == 0) {
				reply.setSourceId(0);
			} else if (type == 1) {
				reply.setSourceId(1);
				reply.setSourceUserId(fromReply.getUserId());
				reply.setSourceUserName(fromReply.getUserName());
			}
			TopicData topic = topicList.get(topicPosition);
			List<TopicReplyData> list = topic.getReplyList();
			if (list != null) {
				// Keeps at most pageSize replies by dropping the oldest one first. For example,
				// with pageSize 3 and three replies, index 0 is removed before adding. A topic
				// with a null reply list gets nothing added.
				if (list.size() >= pageSize) {
					list.remove(0);
				}
				list.add(reply);
			}
			topicList.set(topicPosition, topic);
			topicAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    
    /**
     * 打开图片页面
     */
	private void openImagePager(int position, String[] imageUrls) {
        // Starts ImagePagerActivity with the URL array under "image_urls" and the tapped index
        // under "image_index".
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        intent.putExtra("image_index", position);
        startActivity(intent);
    }
	

	@Override
	protected void refreshList() {
		// Does nothing while the adapter is still null.
		if(topicAdapter != null){
    		topicAdapter.notifyDataSetChanged();
    	}
		
	}
	
	/**
	 * 覆写返回键处理
	 */
	@Override
	protected void goBack() {
		// Back closes layers in order: first the face panel, then the reply input (with the same
		// delayed bar restore as closing the reply box), and only then the activity.
		if (fastReplyView.faceShown) {// 表情面板显示则先隐藏
			fastReplyView.hideFacePanel();
		} else if (fastReplyView.inputContainer.isShown()) {// 回复窗口显示则隐藏
			fastReplyView.closeTopic(fastReplyView.topicId);
            StockCommonUtils.hideKeyboard(this, fastReplyView.editText);
            fastReplyView.editText.getText().clear();
            fastReplyView.editText.setHint("");
            new Thread(){
				@Override
				public void run() {
					try {
						Thread.sleep(500);
					} catch (InterruptedException e) {
					}
					Message msg = new Message();
	                msg.what = 1;
	                refreshHandler.sendMessage(msg);
				}
            }.start();
		} else {
			finish();
		}
	}
	
	/**
	 * 自定义WebViewClient
	 */
	class TopicWebViewClient extends WebViewClient{
		@Override
		public void onLoadResource(WebView view, String url) {
			super.onLoadResource(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// Records every page start so isEmbedPage can check the host of the page currently
			// shown.
			pageUrl = url;
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		}

		@Override
		public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
			super.onReceivedHttpAuthRequest(view, handler, host, realm);
		}
		
		/**
		 * Any certificate error cancels the load instead of proceeding.
		 */
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// 证书校验失败时拒绝加载
			handler.cancel();
		}
		
	}
	
	/**
	 * Set from the first topic of each page in updateViewData. getItem appends its suffixes to
	 * image URLs.
	 */
	private ImageSizeData imageSizeData;
	public class ImageGridAdapter extends BaseAdapter{
		
		private List<TopicContentData> images;
		private LayoutInflater inflater;
		
		public ImageGridAdapter(List<TopicContentData> list, Context context){
			this.images = list;
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return images == null?0:images.size();
		}

		/**
		 * A lone image gets the small-size suffix, and images in groups get the thumbnail suffix.
		 */
		@Override
		public String getItem(int position) {
			if(images.size() == 1){
				return images.get(position).getImgUrl() + imageSizeData.getSmall();
			}else{
				return images.get(position).getImgUrl() + imageSizeData.getThumbnail();
			}
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageViewHolder holder;
			if(convertView == null){
				holder = new ImageViewHolder();
				convertView = inflater.inflate(R.layout.xlistview_topic_item_grid_img, parent, false);
				holder.image = (ImageView) convertView.findViewById(R.id.image);
				// Cell size is set only when a cell is inflated. For a lone image, the width is
				// the screen width / 3 - 10, and the height follows the bitmap's aspect ratio,
				// capped at 1.5 widths once it reaches 2 widths. For example, with a 1080 px
				// screen the width is 350 px; a 400x800 bitmap gives a height of 700, which is
				// capped to 525. A zero bitmap width gives a square.
				int padding = AppEnvironment.dpToPx(117, StockTopicActivity.this);
				int imgWidth = (AppEnvironment.screenWidth - padding) / 3 - 10;
				AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
				convertView.setMinimumWidth(imgWidth);
				convertView.setMinimumHeight(imgWidth);
				if(images.size()-1 == 0){
					int itemWidth = images.get(position).getBitmapWidth();
					int itemHeight = images.get(position).getBitmapHeight();
					int gridWidth = AppEnvironment.screenWidth / 3 - 10;
	    			int itemGridHeight = itemWidth > 0 ? itemHeight * gridWidth / itemWidth : gridWidth;
					itemGridHeight = (itemGridHeight >= gridWidth * 2) ? gridWidth * 3 / 2 : itemGridHeight;
					layoutParams = new AbsListView.LayoutParams(gridWidth, itemGridHeight);
				}else{
					// With several images each cell is a square of (screen width - 117 dp) / 3 -
					// 10.
					int gridWidth = (AppEnvironment.screenWidth - padding) / 3 - 10;
					layoutParams = new AbsListView.LayoutParams(gridWidth, gridWidth);
				}
				convertView.setLayoutParams(layoutParams);
				convertView.setTag(holder);
			}else{
				holder = (ImageViewHolder) convertView.getTag();
			}
			// Loads the sized URL from getItem and shows bg_load_failed if loading fails.
			StockCommonUtils.loadImageWithCache(getItem(position), holder.image, R.drawable.bg_load_failed, true);
			return convertView;
		}

		private class ImageViewHolder {
			ImageView image;
		}
		
	}
	
	@Override
	protected void itemClick(int position) {
	}
	
}
