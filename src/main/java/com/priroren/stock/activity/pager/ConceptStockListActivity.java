/*
 * Shows one block's stock ranking as a list with a column-header row, above which sits a panel of
 * block statistics and a topic entry. onCreate wires the panel in initView, reads the starting
 * request in initData, and then sends request 140, whose reply is parsed as topic counts.
 * refreshData queues ranking request 135, and the sort controls queue a ranking request rebuilt
 * from initRequest. A 135 reply flows through updateViewData into setStockList and then
 * bindHeaderData. StockListAdapter maps position 0 to the column header and positions 1..n to
 * stockList entries. The sort listener changes sortType, canTrade and initRequest, and the next
 * request reads them.
 */
package com.priroren.stock.activity.pager;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.ActivityRequestFactory;
import com.priroren.stock.activity.basic.SystemBasicListActivity;
import com.priroren.stock.activity.service.StockTypeService;
import com.priroren.stock.data.entity.StockTopicNumData;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.TopicNumCache;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.data.resolver.impl.StockListParser;
import com.priroren.stock.data.resolver.impl.TopicJsonParser;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.util.StatusBarUtil;

import com.priroren.stock.di.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class ConceptStockListActivity extends SystemBasicListActivity {

	private String mainTitleName;
	
	private LayoutInflater inflater;
	
	/**
	 * Copied from the starting request in initData. The sort controls act only when it is 1. Stock
	 * rows clear the price listener when it is 6 and the change listener otherwise.
	 */
	private int rankingIndex;

	/** 股票分类列表信息 **/
	private List<StockDataContext> stockList = new ArrayList<StockDataContext>();
	/**
	 * While this list is empty, getItemViewType returns 0 for every position and getTopicItemCount
	 * adds no rows.
	 */
	private List<TopicData> topicList = new ArrayList<TopicData>();

	ImageView iconView;
	TextView titleView;
	TextView changeRateView;

	TextView stat1View;
	TextView stat2View;
	TextView stat3View;
	private TextView topicNumView;
	private ImageView topicBadgeView;

	private RelativeLayout topicLayout;
	
	/**
	 * Captions written into row 0, in order: name and code, latest price, change rate.
	 */
	private String[] headerLabels = { "名称代码", "最新价", "涨幅" };
	
	TextView priceView;
	
	/**
	 * Starts true and is sent as 1 or 0 with each ranking request; it also sets the selected state
	 * of the header's sort arrow, and a click on change_sort_layout flips it.
	 */
	private boolean canTrade = true;
	
	/**
	 * Last parsed reply to request 140; the topic click passes it to TopicNumCache, and it stays
	 * null until that reply arrives.
	 */
	private StockTopicNumData topicNumData;

	/**
	 * These three are copied from the parser's share fields in bindHeaderData just before those
	 * fields are nulled.
	 */
	private String stockMarketTag;
	private String stockTypeTag;
	private String stockSortTag;
	
    /**
     * 0 picks the descending icon and any other value the ascending one; toggleSortType flips it
     * between 0 and 1, and each ranking request carries it.
     */
    private int sortType = 1;  // 排序方式
    
    private StockListAdapter adapter;
    
    
    /**
     * Used only when a stock row is first inflated, to style that row's trade and margin tags
     * once.
     */
    private StockTypeService stockTypeService = (StockTypeService) ServiceLocator.get(StockTypeService.class);

	@Override
	public void netChanged(boolean isAvaible) {

	}
	
	private void inflateHeader() {
		inflater.inflate(R.layout.concept_details_head_layout, null);
	}
	
	/**
	 * Counts the header row plus one row per stock, so 3 stocks give 4 rows; a null or empty list
	 * gives 0, so no lone header shows before data arrives.
	 */
	private int getStockItemCount() {
		if (stockList == null || stockList.size() == 0) {
			return 0;
		}
		return stockList.size() + 1;
	}
	
	/**
	 * Same rule for topics: an empty or null list adds nothing, otherwise one extra row besides
	 * the topics themselves.
	 */
	private int getTopicItemCount() {
		if (topicList == null || topicList.size() == 0) {
			return 0;
		}
		return topicList.size() + 1;
	}


	/**
	 * Header and stock rows are both view type 0 and topic rows are type 1, so a recycled type-0
	 * view can move between header and stock row, and each branch of getView must reset what the
	 * other branch set.
	 */
	class StockListAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Example: 3 stocks and no topics give 4 + 0 = 4 positions, with position 0 as the
			// header.
			return getStockItemCount() + getTopicItemCount();
		}
		
		@Override
		public int getViewTypeCount() {
			// Two types, matching the 0 and 1 returned by getItemViewType.
			return 2;
		}
		
		@Override
		public int getItemViewType(int position) {
			// With no topics every position is type 0; otherwise positions 0..stockList.size()
			// (header plus stocks) are type 0 and later positions are type 1.
			if (topicList == null || topicList.size() <= 0) {
				return 0;
			}
			if (position <= stockList.size()) {
				return 0;
			}
			else {
				return 1;
			}
		}
		
		@Override
		public Object getItem(int position) {
			// Rows bind straight from stockList, so no item object is handed out.
			return null;
		}

		@Override
		public long getItemId(int position) {
		    return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			try
			{
                int type = getItemViewType(position);
                
                StockRowHolder holder = null;
                ExtraRowHolder extraHolder = null;
                // A new view is built for its type and its holder stored as the tag; a recycled
                // view gets its holder back from the tag, since ListView only passes a convertView
                // of the same view type.
                if (convertView == null) {
                	if (type == 0) {
                		convertView = inflater.inflate(R.layout.stock_row_layout, null);
						holder = new StockRowHolder();
						holder.headerLayout = (RelativeLayout) convertView
								.findViewById(R.id.stock_item_header);
						holder.rowLayout = (LinearLayout) convertView
								.findViewById(R.id.stock_row_layout);
						holder.headerTitleView = (TextView) convertView
								.findViewById(R.id.item_name);
						// Keeps the name view's original colors so a stock row can restore them
						// after the same view served as the header, which sets its own color.
						holder.nameTextColors = holder.headerTitleView.getTextColors();
						holder.extraView = (TextView) convertView
								.findViewById(R.id.item_extra);
						holder.codeView = (TextView) convertView
								.findViewById(R.id.stock_code);
						holder.priceView = (TextView) convertView
								.findViewById(R.id.item_price);
						holder.changeView = (TextView) convertView
								.findViewById(R.id.item_change);
						holder.sortIconView = (ImageView) convertView
								.findViewById(R.id.item_sort_icon);
						holder.hiddenIconView = (ImageView) convertView
								.findViewById(
										R.id.item_sort_hidden_icon);
						holder.sortLayout = (LinearLayout) convertView
								.findViewById(R.id.change_sort_layout);
						holder.sortArrowView = convertView
								.findViewById(R.id.change_sort_arrow);
						holder.marketTagView = convertView.findViewById(R.id.market_tag);
						holder.tradeTagView = convertView.findViewById(R.id.stock_trade_state);
						stockTypeService.styleTradableTag(holder.tradeTagView);
						holder.marginTagView = (TextView) convertView.findViewById(R.id.margin_tag);
						stockTypeService.styleMarginTag(holder.marginTagView);
						holder.clickLayout = (RelativeLayout)convertView.findViewById(R.id.change_click_layout);
						convertView.setTag(holder);
					}
                	else if (type == 1) {
                		extraHolder = new ExtraRowHolder();
                		if (position == stockList.size()) {
                			TextView view = new TextView(ConceptStockListActivity.this);
                			view.setText("板块讨论");
                			view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                			view.setTextColor(getResColor(R.color.text_gray_color_2));
                			view.setBackgroundColor(getResColor(R.color.ratio_background_color));
                			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                		}
                		else {
                			convertView = inflater.inflate(R.layout.topic_stock_row_layout,
									null);
							extraHolder.topLayout = convertView
									.findViewById(R.id.topic_layout_top);
							extraHolder.bottomLayout = (RelativeLayout)convertView
									.findViewById(R.id.topic_layout_bottom);
							extraHolder.titleView = (TextView) convertView
									.findViewById(R.id.topic_title);
							extraHolder.subView1 = (TextView) convertView
									.findViewById(R.id.topic_sub_title_1);
							extraHolder.subView2 = (TextView) convertView
									.findViewById(R.id.topic_sub_title_2);
							extraHolder.subView3 = (TextView) convertView
									.findViewById(R.id.topic_sub_title_3);
                		}
                		convertView.setTag(extraHolder);
                	}
				}
				else {
					if (type == 0) {
						holder = (StockRowHolder) convertView.getTag();
					}
					else if (type == 1) {
						extraHolder = (ExtraRowHolder) convertView.getTag();
					}
				}
                
				if (type == 0) {
					// Position 0 is the column header: small non-bold captions, header height, no
					// code or tags, sort controls shown and the rank drawable beside the name
					// caption.
					if (position == 0) {
                     
						KotlinBridgeKt.setTextStyleBold(holder.priceView, position != 0);
						KotlinBridgeKt.setTextStyleBold(holder.changeView, position != 0);
						
						holder.priceView
								.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.stock_header_text
														: R.color.nighttheme_chart_8));
						holder.changeView
								.setTextColor(getResColor(MyApplicationLike.isDayMode() ? R.color.stock_header_text
														: R.color.nighttheme_chart_8));
						holder.headerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
						holder.priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
						holder.changeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
						
						holder.rowLayout.getLayoutParams().height = getDpi(R.dimen.stock_item_header_height);
						holder.codeView.setVisibility(View.GONE);
						holder.headerTitleView.setText(headerLabels[0]);
						holder.headerTitleView.setTextColor(KotlinBridgeKt.skinColor(R.color.text_color_3));
						Drawable rankDrawable = ContextCompat.getDrawable(ConceptStockListActivity.this, R.drawable.rank_index_drawable);
						holder.headerTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rankDrawable, null);
						
						holder.sortLayout.setVisibility(View.VISIBLE);
						// The arrow layout and the change caption's click area share
						// sortClickListener, which tells them apart by view id.
						holder.sortLayout.setOnClickListener(sortClickListener);
						holder.sortArrowView.setSelected(canTrade);
						holder.priceView.setText(headerLabels[1]);
						// In the header, tapping the name caption opens a dialog instead of a
						// stock page.
						holder.headerTitleView.setOnClickListener(new View.OnClickListener() {
							
							@Override
							public void onClick(View v) {
								StringUtil.showCustomDialog(ConceptStockListActivity.this);
							}
						});
						
						holder.marketTagView.setVisibility(View.GONE);
						holder.changeView.setText(headerLabels[2]);
						holder.sortIconView.setVisibility(View.VISIBLE);
						holder.hiddenIconView.setVisibility(View.GONE);
						// Example: sortType 1 shows rank_item_asc and 0 shows rank_item_desc.
						holder.sortIconView.setImageResource(getSortIconRes(sortType));
						holder.changeView.setTag(holder.sortIconView);
						holder.clickLayout.setOnClickListener(sortClickListener);
						holder.tradeTagView.setVisibility(View.GONE);
						holder.marginTagView.setVisibility(View.GONE);
					}
					else {
						
						KotlinBridgeKt.setTextStyleBold(holder.priceView, position != 0);
						KotlinBridgeKt.setTextStyleBold(holder.changeView, position != 0);
						
						// Stock rows undo every header setting that survives recycling: market tag
						// and code shown, sort layout hidden, rank drawable removed, text sizes
						// and name color restored.
						holder.marketTagView.setVisibility(View.VISIBLE);
						holder.rowLayout.getLayoutParams().height = getDpi(R.dimen.stock_item_middle_height);
						holder.codeView.setVisibility(View.VISIBLE);
						holder.sortLayout.setVisibility(View.GONE);
						// Positions are offset by one for the header, so position 1 binds
						// stockList index 0.
						StockDataContext stockData = stockList.get(position - 1);
						
						KotlinBridgeKt.setTextStyleBold(holder.priceView, position != 0);
						KotlinBridgeKt.setTextStyleBold(holder.changeView, position != 0);
						
						holder.headerTitleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
						holder.headerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
						holder.codeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
						holder.headerTitleView.setText(stockData.getStockName());
						holder.headerTitleView.setTextColor(holder.nameTextColors);
						holder.codeView.setText(stockData.getStockCode());
						ChartDrawUtil.setMarketTag(stockData.getStockMarket(), holder.marketTagView);
						
						holder.priceView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
						// Price and change get the same color, chosen from the change rate.
						holder.priceView.setTextColor(ChartDrawUtil.getColorForText(stockData.getChangeRate()));
						holder.priceView.setText(ChartDrawUtil.stripSignOrDash(stockData.getNewPrice()));
						holder.changeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
						holder.changeView.setTextColor(ChartDrawUtil.getColorForText(stockData.getChangeRate()));
						holder.changeView.setText(ChartDrawUtil.ensurePercentSuffix(stockData.getChangeRate()));
						holder.sortIconView.setVisibility(View.INVISIBLE);
						holder.hiddenIconView.setVisibility(View.GONE);
						// Trade and margin tags show only when the field is exactly the string
						// "1"; null or any other value hides them.
						holder.tradeTagView.setVisibility("1".equals(stockData.getCanTrade()) ? View.VISIBLE : View.GONE);
						holder.marginTagView.setVisibility("1".equals(stockData.getCanMargin()) ? View.VISIBLE : View.GONE);
						
						if (rankingIndex == 6) {
							holder.priceView.setOnClickListener(null);
						}
						else {
							holder.changeView.setOnClickListener(null);
						}
						
						// One listener per bind captures this position and goes on the name, the
						// change area and the whole row, replacing the dialog and sort listeners
						// left there if the view was the header.
						StockRowClickListener rowClickListener = new StockRowClickListener(position);
						holder.headerTitleView.setOnClickListener(rowClickListener);
						holder.clickLayout.setOnClickListener(rowClickListener);
						holder.rowLayout.setOnClickListener(rowClickListener);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}			
			return convertView;
		}	
	}
	
	/**
	 * Acts only when rankingIndex is 1. The arrow layout flips canTrade and any other source flips
	 * sortType. It then builds a ranking request from initRequest's ID and block, makes it the new
	 * initRequest and queues it.
	 */
	View.OnClickListener sortClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			try
			{
			    if (rankingIndex == 1) {
                    if (v.getId() == R.id.change_sort_layout) {
                        canTrade = !canTrade;
                    }
                    else {
                        sortType = toggleSortType(sortType);
                    }
                    ActivityRequestContext requestContext = ActivityRequestFactory.createRankingRequest(initRequest.getRequestID(), initRequest.getBlock(), 0, 45, sortType, 15);
                    requestContext.setCanTrade(canTrade ? 1 : 0);
                    requestContext.setMainTitleName(initRequest.getMainTitleName());
                    // Later clicks rebuild from this request, so its ID, block and title carry
                    // forward.
                    initRequest = requestContext;
                    addRequestToRequestCache(requestContext);
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	
	/**
	 * 0 maps to the descending drawable; any other value, including the default 1, maps to
	 * ascending.
	 */
	private int getSortIconRes(int sortType) {
		int drawableRes = 0;
		if (sortType == 0) {
			drawableRes = R.drawable.rank_item_desc;
		}
		else {
			drawableRes = R.drawable.rank_item_asc;
		}
		return drawableRes;
	}
	
	/**
	 * Turns 0 into 1 and any other value into 0, so after one call the value is always 0 or 1.
	 */
	private int toggleSortType(int sortType) {  // 改变排序方式
		if (sortType == 0) {
			sortType = 1;
		}
		else {
			sortType = 0;
		}
		return sortType;
	}
	
	View.OnClickListener topicClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Only the topic area reacts: it hides the new-topics badge, records the current
			// counts in TopicNumCache, then opens StockTopicActivity for this block with request
			// type 3.
			if (v.getId() == R.id.topic_layout) {
				// 点击了话题
				topicBadgeView.setVisibility(View.GONE);
				TopicNumCache.updateTopicNum(topicNumData, ConceptStockListActivity.this);
				ActivityRequestContext requestContext = ActivityRequestFactory.createStockRequest(-1, innerCode, "", mainTitleName, "");
				requestContext.setType(3);
				moveNextActivity(StockTopicActivity.class, requestContext);
			}
		}
	};
	
	private void onBackClick(View view) {
		finish();
	}
	
    /**
     * Reads rankingIndex, the block (as innerCode) and the title from the starting request, then
     * sets up the list and attaches the adapter. onCreate must call it before the 140 request, and
     * it must run before setStockList or bindHeaderData, because those use innerCode or the
     * adapter.
     */
    @SuppressLint("NewApi")
	private void initData() {
		inflater = LayoutInflater.from(this);
    	rankingIndex = initRequest.getRankingIndex();
    	innerCode = String.valueOf(initRequest.getBlock());
		mainTitleName = initRequest.getMainTitleName();
		
		// Overscroll glow, scrollbar and edge fading, fast scroll and dividers are all turned off
		// on the list.
		if (Build.VERSION.SDK_INT >= 9) {
			/** 关闭ListView的滚动阴影 */
			listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
			listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		listView.setScrollbarFadingEnabled(false);
		listView.setFadingEdgeLength(0);
		
		
		listView.setFadingEdgeLength(0);
		listView.setScrollbarFadingEnabled(false);
		listView.setFastScrollEnabled(false);
		listView.setDividerHeight(0);
		inflateHeader();
		adapter = new StockListAdapter();
		listView.setAdapter(adapter);
	}
    
    /**
     * Binds the header panel views, the topic area's listener and the back button, which finishes
     * the activity.
     */
    private void initView() {
    	iconView = (ImageView) findViewById(R.id.bk_stepn_title_img);
    	
    	titleView = (TextView) findViewById(R.id.stock_name);
    	changeRateView = (TextView) findViewById(R.id.stock_updown);
    	topicNumView = (TextView) findViewById(R.id.topic_num);
    	stat1View = (TextView) findViewById(R.id.stoct_upcount_text);
    	stat2View = (TextView) findViewById(R.id.stoct_downcount_text);
    	stat3View = (TextView) findViewById(R.id.stoct_midcount_text);
    	priceView = (TextView) findViewById(R.id.bk_description);
    	topicNumView = (TextView) findViewById(R.id.topic_num);
    	topicBadgeView = (ImageView) findViewById(R.id.topic_badage);

		topicLayout = (RelativeLayout) findViewById(R.id.topic_layout);
		topicLayout.setOnClickListener(topicClickListener);

    	findViewById(R.id.back_Image).setOnClickListener(view -> onBackClick(view));
    }

	/**
	 * Runs right after parseStockList in updateViewData and reads StockListParser's static fields
	 * into the header panel. It then nulls them, so a later bind cannot show these values again.
	 */
	private void bindHeaderData() {
		titleView.setText(initRequest.getMainTitleName());
		changeRateView.setText(StockListParser.updownRate);
		
		priceView.setText(StockListParser.description);
		
		stat1View.setText(StockListParser.upCount);
		stat2View.setText(StockListParser.downCount);
		stat3View.setText(StockListParser.midCount);
		
		String changeRate = StockListParser.updownRate;
		// A leading "+" gives login_red and a leading "-" gives color_main; any other text keeps
		// the current color, and null skips both checks.
		if (changeRate != null){
			if (changeRate.startsWith("+")) {
				changeRateView.setTextColor(getResColor(R.color.login_red));
			}
			else if (StockListParser.updownRate.startsWith("-")) {
				changeRateView.setTextColor(getResColor(R.color.color_main));
			}
		}

		adapter.notifyDataSetChanged();
		stockMarketTag = StockListParser.shareUrl;
		stockTypeTag = StockListParser.shareContent;
		stockSortTag = StockListParser.shareTitle;
		StockListParser.description = null;
		StockListParser.updownRate = null;
		StockListParser.upCount = null;
		StockListParser.downCount = null;
		StockListParser.midCount = null;
		StockListParser.picUrl = null;
		StockListParser.shareUrl = null;
		StockListParser.shareTitle = null;
		StockListParser.shareContent = null;
	}
	
	/**
	 * Stores the given list reference itself, redraws through the adapter from initData, then
	 * calls setEnd.
	 */
	public void setStockList(List<StockDataContext> stkList) {
		stockList = stkList;
		adapter.notifyDataSetChanged();
		setEnd();
	}
    

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The translucent status flag is added before super.onCreate, and the status bar is set up
		// right after it.
		if (Build.VERSION.SDK_INT >= 19) {
			getWindow().addFlags(
					WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		setStatusBarTag(false);
		super.onCreate(savedInstanceState);
		StatusBarUtil.initStatusBar(this);
		initView();
		initData();
		// Uses innerCode, which initData has just set.
		ScreenRouter.requestRequest140(3 ,innerCode);
	}
	
	@Override
	protected void pullDownRefresh() {
		refreshData();
	}
	
	@Override
	protected void pullUpRefresh() {
	}

	@Override
	protected void refreshData() {
		// Pull-down refresh sends request 135 with the current sortType and canTrade and with
		// ranking index 1; updateViewData handles that reply.
		ActivityRequestContext requestContext = ActivityRequestFactory.createRankingRequest(135,
				initRequest.getBlock(), 0, 45, sortType, 15);
		requestContext.setMainTitleName(initRequest.getMainTitleName());
		requestContext.setRankingIndex(1);
		requestContext.setCanTrade(canTrade ? 1 : 0);
		addRequestToRequestCache(requestContext);
	}
	
	@Override
	protected void itemClick(int position) {

	}
	
	/**
	 * Holds the adapter position it was bound at. Header position 0 and positions beyond the list
	 * are ignored; any other position opens the stock at position - 1 through
	 * ScreenRouter.moveToStock.
	 */
	class StockRowClickListener implements View.OnClickListener {

    	int position;
    	
    	public StockRowClickListener(int position) {
			super();
			this.position = position;
		}
    	
    	
		@Override
		public void onClick(View v) {
			if (stockList == null || stockList.size() <= 0) {
				return;
			}
			if (position <= 0 || position > stockList.size()) {
				return;
			}
			StockDataContext stockData = (StockDataContext) stockList.get(position - 1);
			ScreenRouter.moveToStock(5, stockData.getInnerCode(), stockData.getStockCode(), stockData.getStockName(),
					stockData.getStockMarket(), stockData.getSeltype(), stockData.getSelid());
		}
    }
	
	/**
	 * Views of the row layout shared by the header and the stock rows, kept as the row's tag.
	 */
	class StockRowHolder {

		LinearLayout rowLayout;
		RelativeLayout headerLayout;
		TextView headerTitleView;
		ColorStateList nameTextColors;
		TextView extraView;
		TextView codeView;
		TextView priceView;
		TextView changeView;
		
		LinearLayout sortLayout;
		ImageView sortIconView;
		ImageView hiddenIconView;
		ImageView sortArrowView;
		
		TextView marketTagView;
		TextView tradeTagView;
		TextView marginTagView;
		
		RelativeLayout clickLayout;
	}
	
	class ExtraRowHolder {
		RelativeLayout topLayout;
		RelativeLayout bottomLayout;
		TextView titleView;
		TextView subView1;
		TextView subView2;
		TextView subView3;
	}

	@Override
	protected void setLayout() {
		setContentView(R.layout.concept_details_layout);
	}
	
	@Override
	protected void updateViewData(int requestId, String responseStr) {
		super.updateViewData(requestId, responseStr);

		if (requestId == 135){
			List<StockDataContext> temp = StockListParser.parseStockList(requestId, 
					responseStr);
			// An empty or failed parse returns early, leaving the rows and the header panel as
			// they were.
			if (temp == null || temp.size() <= 0) {
				return;
			}
			setStockList(temp);
			bindHeaderData();
		}else if (requestId == 140) {
			StockTopicNumData topicNumData = TopicJsonParser.parseTopicNumStat(responseStr);
			if (topicNumData == null) {
				return;
			}
			this.topicNumData = topicNumData;
			// The badge is only shown here; it is hidden when the topic area is tapped.
			if (TopicNumCache.isNewer(topicNumData)) {
				topicBadgeView.setVisibility(View.VISIBLE);
			}
			topicNumView.setText(this.topicNumData.getTopicNum());
		}
	}
	

}
