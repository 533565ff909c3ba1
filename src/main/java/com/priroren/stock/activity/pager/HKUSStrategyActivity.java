/*
 * Shows the details of one strategy for Hong Kong and US stocks: a summary header, a line chart
 * with period tabs, current and historical position lists, a subscribe button and a screenshot
 * share. Data comes from requests queued by requestStrategyInfo, requestChartInfo and
 * requestSubscribe, and the replies come back through updateViewData, which branches on the
 * request ID and binds the parsed objects to views. The strategyType, period, isSubscribed and
 * historySortMode fields hold the state those requests and bindings read. onCreate must run
 * addHeaderView, initView and initData in that order before the first refresh. Sharing passes
 * through shareHandler as a series of delayed messages: scroll to top, capture and save, then
 * upload on a worker thread.
 */
package com.priroren.stock.activity.pager;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicScrollActivity;
import com.priroren.stock.data.entity.HKUSStrategyChartData;
import com.priroren.stock.data.entity.HKUSStrategyData;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.ShareInfoData;
import com.priroren.stock.data.manager.FinanceChartHelper;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.UploadHelper;
import com.priroren.stock.ui.component.ExpandableLayout;
import com.priroren.stock.ui.component.ObservableScrollView;
import com.priroren.stock.ui.component.lrecyclerview.BaseViewHolder;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.OnScrollChangedListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 港美股策略详情页面
 */
public class HKUSStrategyActivity extends SystemBasicScrollActivity implements View.OnClickListener {
	/**
	 * 导航栏背景
	 */
	private static int[] tabBackgroundIds = {R.id.rl_tab_week,R.id.rl_tab_month, R.id.rl_tab_quarter, R.id.rl_tab_year,R.id.rl_tab_all};

	/**
	 * 对应的内容区域
	 */
	private static int [] tabPanelIds = {R.id.v_tab_week, R.id.v_tab_month, R.id.v_tab_quarter, R.id.v_tab_year,R.id.v_tab_all};

	/**
	 * 导航栏文字
	 */
	private static int[] tabTextIds = {R.id.tv_tab_week, R.id.tv_tab_month, R.id.tv_tab_quarter, R.id.tv_tab_year,R.id.tv_tab_all};

	/**
	 * 当前导航栏索引
	 */
	public int currentTab;

	// 头部布局
	RelativeLayout headerLayout;

	// 标题栏容器和标题栏本身，需要根据滑动进行背景色渐变
	FrameLayout titleBarFrame;
	RelativeLayout titleBarLayout;

	// 开户提示框回调Handler
	private Handler loginHandler = new Handler() {

		// Only message 0 is acted on; it opens the account-opening web page. This handler is
		// passed to the MessageDialog that onSubscribeClick shows, and any other message code is
		// ignored.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 0:// 立即开户
					ForeignTradeManager.openAccountWeb(HKUSStrategyActivity.this);
					break;
			}

		}
	};

	// 分享回调Handler
	private Handler shareHandler = new Handler() {

		// Drives the share flow in steps. scrollToTopAndShare posts 10003, saveShareImage posts
		// 10002 with the saved file path, and uploadShareImage hands this handler to UploadHelper.
		// The handler was created on the UI thread while the activity was being built, so every
		// case runs on the UI thread.
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// Reply code for a finished upload. It only closes the dialog; the ShareInfoData
				// in msg.obj is cast but not used further.
				case 10001:
					try {
						closeDialog(0);
						ShareInfoData dinfo = (ShareInfoData) msg.obj;
						closeDialog(0);
					} catch (Exception e) {
						e.printStackTrace();
					}

					break;

				// msg.obj must be the String path that saveShareImage wrote; the upload itself
				// runs on a new thread.
				case 10002:
					String staphpath = (String) msg.obj;
					uploadShareImage(staphpath);
					break;

				// Runs 500 ms after the scroll to top, so the capture shows the top of the page.
				case 10003:
					saveShareImage();
					break;
				case -1:
					ToastTool.showToast("上传图片失败");
					break;
			}

		}
	};

	FrameLayout summaryBgFrame;//策略概述背景图片容器

	RelativeLayout summaryLayout;//策略概述容器

	RelativeLayout tagLayout;//策略概述标签容器

	LinearLayout dataLayout;//策略收益数据的容器

	ImageView bgImage;//背景图

	TextView summaryText;//策略简介

	TextView subtitleText;//策略标签

	// 策略收益概述
	TextView dayPercentText;
	TextView monthPercentText;
	TextView yearPercentText;

	ImageView dayUpDownIcon;
	ImageView monthUpDownIcon;
	ImageView yearUpDownIcon;

	// 标题展开视图
	LinearLayout expandToggleLayout;
	ExpandableLayout summaryExpandLayout;

	TextView titleText;
	TextView effectDateText;
	TextView descriptionText;
	TextView createrText;
	ImageView expandArrow;
	LinearLayout expandHeader;

	// 订阅
	Button subscribeButton;
	LinearLayout unsubscribedLayout;
	LinearLayout subscribedLayout;

	// 是否已订阅
	boolean isSubscribed;

	// 折线图
	LineChart lineChart;
	RelativeLayout chartContainer;//折线图容器

	RelativeLayout tabLayout0;
	RelativeLayout tabLayout1;
	RelativeLayout tabLayout2;
	RelativeLayout tabLayout3;
	RelativeLayout tabLayout4;

	// tab对应的内容视图
	private View tabPanel0;
	private View tabPanel1;
	private View tabPanel2;
	private View tabPanel3;
	private View tabPanel4;

	// 当前持仓、历史持仓
	RecyclerView currPosRecycler;
	RecyclerView historyPosRecycler;

	RelativeLayout currPosEmptyView;
	RelativeLayout historyPosEmptyView;

	// 历史持仓排序按钮
	RelativeLayout historyToggleLayout;
	TextView historySortText;

	/**
	 * 0 sorts the history list by trade date, descending, and 1 sorts it by income, descending.
	 * toggleHistorySort switches between them, and the 563 reply reapplies the current mode.
	 */
	int historySortMode = 0;// 历史持仓排序方式，默认对交易日降序

	HKUSStrategyData strategyData;
	HKUSStrategyChartData chartData;

	/**
	 * Both adapters are created in initData and are filled only by the 563 reply and by
	 * toggleHistorySort.
	 */
	PosListAdapter currPosAdapter;
	PosListAdapter historyPosAdapter;

	/**
	 * Stays 0 when initRequest is null. It is sent as strategyId in every request and chooses the
	 * header background in updateBackground.
	 */
	int strategyType = 0;// 策略ID，从上一页面传入
	/**
	 * Starts at 2, the value the week tab sets, because initData selects tab 0 first. onClick
	 * changes it before each chart request, since requestChartInfo reads the field.
	 */
	int period = 2;// 折线图区间

	//截图上传服务器
	private String shareImageUrl = "https://upload.example/astock/createShareImage.ashx";

	/**
	 * The order matters. addHeaderView attaches the header to scrollView before initView looks up
	 * views, and initView must set the fields that initData then dereferences (lineChart, the tab
	 * layouts, the recyclers). Otherwise initData throws a NullPointerException.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= 19) {
			// On API 19 and above, the translucent status flag lets the header draw under the
			// status bar, and that is why the title bar starts fully transparent.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}

		addHeaderView();
		initView(); // 初始化界面
		initData(); // 初始化数据
		refreshData();//请求数据
	}

	@Override
	protected void onResume() {
		super.onResume();

		// onResume follows onCreate, so on first launch both of them queue the strategy and chart
		// requests. Later resumes reload the subscription state and the positions.
		refreshData();
	}

	@Override
	protected void pullDownRefresh() {
		refreshData();
	}

	/**
	 * The two requests are queued one after the other and their replies can arrive in either
	 * order. updateViewData tells them apart only by request ID, 563 or 564.
	 */
	@Override
	protected void refreshData() {
		// 请求策略信息
		requestStrategyInfo();

		// 请求折线图数据
		requestChartInfo();
	}

	/**
	 * 设置初始布局
	 */
	@Override
	protected void setLayout() {
		setContentView(R.layout.activity_hkus_strategy);
	}

	/**
	 * 加载头部布局
	 */
	protected void addHeaderView() {
		// The header is inflated without a parent and becomes the child of scrollView. Because of
		// that, the layout params from the header XML root are not applied.
		headerLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.fragment_dh_strategy_header_layout, null);
		scrollView.addView(headerLayout);
		scrollView.setVerticalScrollBarEnabled(true);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		// initRequest is set by the base activity. Its type is read before updateBackground, which
		// chooses the drawable from strategyType.
		if (initRequest != null) {
			strategyType = initRequest.getType();
		}

		// 更新根背景图
		updateBackground();

		// 初始化可变色标题栏
		titleNameView.setTextColor(getResources().getColor(R.color.white));
		titleStockTypeTxt.setTextColor(Color.parseColor("#7fffffff"));

		// Every scroll change sends the new vertical offset to updateTitleAlpha, which fades the
		// title bar in as the header scrolls away.
		scrollView.setScrollViewListener(new OnScrollChangedListener() {

			@Override
			public void onScrollChanged(ObservableScrollView scrollView, final int x,
										final int y, final int oldx, final int oldy) {
				updateTitleAlpha(y);
			}
		});

		// 初始化图表样式
		FinanceChartHelper.initDefaultLineChart(lineChart);

		// All five tabs and the later buttons share this activity as listener. onClick tells them
		// apart by view ID.
		tabLayout0.setOnClickListener(this);
		tabLayout1.setOnClickListener(this);
		tabLayout2.setOnClickListener(this);
		tabLayout3.setOnClickListener(this);
		tabLayout4.setOnClickListener(this);

		// 初始化Tab状态
		setTabSelected(this, 0,tabBackgroundIds,tabTextIds,tabPanelIds);

		// 初始化列表
		currPosAdapter = new PosListAdapter();
		currPosRecycler.setLayoutManager(new LinearLayoutManager(this));
		// Nested scrolling is turned off so the lists scroll with the outer scroll view and don't
		// fling on their own.
		currPosRecycler.setNestedScrollingEnabled(false);
		currPosRecycler.setAdapter(currPosAdapter);

		historyPosAdapter = new PosListAdapter();
		historyPosRecycler.setLayoutManager(new LinearLayoutManager(this));
		historyPosRecycler.setNestedScrollingEnabled(false);
		historyPosRecycler.setAdapter(historyPosAdapter);

		subscribeButton.setOnClickListener(this);
		historyToggleLayout.setOnClickListener(this);
	}

	/**
	 * 初始化界面控件
	 */
	private void initView() {
		titleBarFrame = findViewById(R.id.titleBarFrame);
		titleBarLayout = findViewById(R.id.title_layout);
		titleBarFrame.setBackgroundResource(R.color.transparent);
		titleBarLayout.setBackgroundResource(R.color.transparent);
		mainTitleLine.setVisibility(View.GONE);

		titleBackImg.setImageResource(R.drawable.dh_icon_back);

		// 将标题栏背景色设为0
		titleBarFrame.getBackground().mutate().setAlpha(0);
		// mutate() gives each drawable its own state, so setting alpha to 0 does not change other
		// views that share the same color resource.
		titleBackBtn.getBackground().mutate().setAlpha(0);
		titleBarLayout.getBackground().mutate().setAlpha(0);

		// 调整分享按钮为白色
		titleShareBtn = findViewById(R.id.btn_title_share);
		// Removing the share button background leaves only the white share icon set below.
		titleShareBtn.setBackgroundResource(0);
		titleShareBtn.setOnClickListener(this);

		titleShareImg = findViewById(R.id.btn_title_share_img);
		titleShareImg.setImageResource(R.drawable.dh_icon_share_white);

		// 查找头部控件
		summaryBgFrame = (FrameLayout) $(R.id.layout_background);
		bgImage = (ImageView) $(R.id.img_background);

		summaryText = (TextView) $(R.id.summary_text);
		subtitleText = (TextView) $(R.id.subtitle_text);
		summaryLayout = (RelativeLayout) $(R.id.layout_summary);
		dataLayout = (LinearLayout) $(R.id.layout_data);
		tagLayout = (RelativeLayout) $(R.id.layout_tag);
		dayPercentText = (TextView) $(R.id.day_percent_text);
		monthPercentText = (TextView) $(R.id.month_percent_text);
		yearPercentText = (TextView) $(R.id.year_percent_text);

		dayUpDownIcon = (ImageView) $(R.id.day_up_down_img);
		monthUpDownIcon = (ImageView) $(R.id.month_up_down_img);
		yearUpDownIcon = (ImageView) $(R.id.year_up_down_img);

		// 策略说明框
		expandToggleLayout = (LinearLayout) $(R.id.layout_expand_toggle);
		summaryExpandLayout = (ExpandableLayout) $(R.id.summary_expand_layout);
		titleText = (TextView) $(R.id.title_text);
		effectDateText = (TextView) $(R.id.effect_date_text);
		expandArrow = (ImageView) $(R.id.expend_arrow_img);
		expandHeader = (LinearLayout) $(R.id.expand_header_layout);
		descriptionText = (TextView) $(R.id.description_text);
		createrText = (TextView) $(R.id.creater_text);

		// 订阅
		subscribeButton = (Button) $(R.id.subscribe_button);
		unsubscribedLayout = (LinearLayout) $(R.id.layout_unsubscribed);
		subscribedLayout = (LinearLayout) $(R.id.layout_subscribed);

		// 折线图
		lineChart = (LineChart) findViewById(R.id.line_chart);
		chartContainer = (RelativeLayout) findViewById(R.id.chart_container);

		tabLayout0 = (RelativeLayout) findViewById(R.id.rl_tab_week);
		tabLayout1 = (RelativeLayout) findViewById(R.id.rl_tab_month);
		tabLayout2 = (RelativeLayout) findViewById(R.id.rl_tab_quarter);
		tabLayout3 = (RelativeLayout) findViewById(R.id.rl_tab_year);
		tabLayout4 = (RelativeLayout) findViewById(R.id.rl_tab_all);

		// tab对应的内容视图
		tabPanel0 = (View) $(R.id.v_tab_week);
		// The panels are looked up in a different order than their indices. setTabSelected finds
		// them again by the tabPanelIds array anyway.
		tabPanel4 = (View) $(R.id.v_tab_all);
		tabPanel1 = (View) $(R.id.v_tab_month);
		tabPanel2 = (View) $(R.id.v_tab_quarter);
		tabPanel3 = (View) $(R.id.v_tab_year);

		// 持仓列表
		currPosRecycler = (RecyclerView) findViewById(R.id.current_pos_recycler);
		historyPosRecycler = (RecyclerView) findViewById(R.id.history_pos_recycler);

		currPosEmptyView = (RelativeLayout) findViewById(R.id.curr_pos_empty_layout);
		historyPosEmptyView = (RelativeLayout) findViewById(R.id.history_pos_empty_layout);

		// 历史持仓排序按钮
		historySortText = (TextView) findViewById(R.id.sort_current_profit_rate);
		historyToggleLayout = (RelativeLayout) findViewById(R.id.history_toggle_sort_layout);
	}

	@Override
	protected void updateViewData(int reqCode, String values) {
		super.updateViewData(reqCode, values);
		// Every reply, whatever its code, first ends the pull-to-refresh state before the request
		// ID is checked.
		refreshComplete();
		setEnd();
		// Reply to requestStrategyInfo. If it fails to parse or has no data, the method returns
		// and the views keep what they showed before.
		if (reqCode == 563) {
			strategyData = JsonResolver.parse(values, HKUSStrategyData.class);

			if (strategyData == null || strategyData.getData() == null) {
				return;
			}

			// 解析数据后进行绑定

			if (strategyData.getData().getTitleInfo() != null) {
				// 标题描述信息
				bindTitleInfo(strategyData.getData().getTitleInfo());
			}

			// Title info and the return summary are each bound only when present. Subscription
			// state and the lists are updated on every valid reply.
			if (strategyData.getData().getSummaryReturnRate() != null) {
				// 策略收益概述
				bindSummaryReturnRate(strategyData.getData().getSummaryReturnRate());
			}

			// 更新订阅状态
			updateSubscribeState(strategyData.getData());

			// Empty views are hidden when rows exist and shown again, with the list cleared, when a
			// later response has no rows.
			if (strategyData.getData().getCurrPosList() != null && strategyData.getData().getCurrPosList().size() > 0) {
				// 当前持仓
				currPosEmptyView.setVisibility(View.GONE);

				// setItems copies the elements into the adapter's own list, so the adapter does
				// not keep a reference to the response list.
				currPosAdapter.setItems(strategyData.getData().getCurrPosList());
				currPosAdapter.notifyDataSetChanged();
			} else {
				currPosEmptyView.setVisibility(View.VISIBLE);
				currPosAdapter.setItems(new ArrayList<HKUSStrategyData.DataBean.PosListBean>());
				currPosAdapter.notifyDataSetChanged();
			}

			if (strategyData.getData().getHistoryPosList() != null && strategyData.getData().getHistoryPosList().size() > 0) {
				historyPosEmptyView.setVisibility(View.GONE);

				// 历史持仓
				historyPosAdapter.setSortedItems(strategyData.getData().getHistoryPosList(), historySortMode);
				// setSortedItems sorts the response list in place, so strategyData keeps the
				// sorted order that toggleHistorySort later re-sorts.
				historyPosAdapter.notifyDataSetChanged();

				// The sort label highlight is refreshed only when rows exist; an empty history
				// list leaves the label as it was.
				setSortTextColor(historySortText, historySortMode);
			} else {
				historyPosEmptyView.setVisibility(View.VISIBLE);
				historyPosAdapter.setItems(new ArrayList<HKUSStrategyData.DataBean.PosListBean>());
				historyPosAdapter.notifyDataSetChanged();
			}
		}
		else if(reqCode==564){
			// Reply to requestChartInfo. A missing or empty lines list returns early and leaves
			// the previous chart on screen.
			chartData = JsonResolver.parse(values, HKUSStrategyChartData.class);

			if (chartData == null || chartData.getData() == null || chartData.getData().getLines() == null
					|| chartData.getData().getLines().size() <= 0) {
				return;
			}
			FinanceChartHelper.showStrategyChart(lineChart, chartData.getData().getLines(), chartContainer);
		}
		else if (reqCode == 557 ||
				reqCode == 558) {
			// 展示订阅或者取消订阅请求返回的msg

			// 该接口返回的数据与chartData的一样
			chartData = JsonResolver.parse(values, HKUSStrategyChartData.class);

			// Subscribe (557) and unsubscribe (558) replies are parsed with the chart class and
			// stored in chartData, replacing the last chart reply. A reply without info text is
			// dropped, with no toast and no refresh.
			if (chartData == null || chartData.getInfo() == null) {
				return;
			}
			ToastTool.showToast(chartData.getInfo());

			// A code of 0 reloads everything, so the next 563 reply sets isSubscribed and the
			// button state from the server.
			if (chartData.getCode() == 0) {
				// 订阅成功或者取消订阅成功
				refreshData();
			}
		}
	}

	/**
	 * 点击事件监听方法和业务
	 */
	@Override
	public void onClick(View v) {
		// Each tab sets period, queues a chart request and then updates the tab visuals. The
		// tab-to-period mapping is week 2, month 6, quarter 5, year 7 and all 4.
		switch (v.getId()) {
			case R.id.rl_tab_week:
				period = 2;
				requestChartInfo();
				setTabSelected(this, 0,tabBackgroundIds,tabTextIds,tabPanelIds);
				break;

			case R.id.rl_tab_month:
				period = 6;
				requestChartInfo();
				setTabSelected(this, 1,tabBackgroundIds,tabTextIds,tabPanelIds);
				break;

			case R.id.rl_tab_quarter:
				period = 5;
				requestChartInfo();
				setTabSelected(this, 2,tabBackgroundIds,tabTextIds,tabPanelIds);
				break;

			case R.id.rl_tab_year:
				period = 7;
				requestChartInfo();
				setTabSelected(this, 3,tabBackgroundIds,tabTextIds,tabPanelIds);
				break;

			case R.id.rl_tab_all:
				period = 4;
				requestChartInfo();
				setTabSelected(this, 4,tabBackgroundIds,tabTextIds,tabPanelIds);
				break;
			case R.id.btn_title_share:// 标题栏分享按钮，上传收益概述图片
				// Shares by scrolling to the top first and then capturing the window; see
				// scrollToTopAndShare.
				scrollToTopAndShare();
				break;

			case R.id.history_toggle_sort_layout:
				toggleHistorySort();
				break;

			case R.id.layout_expand_toggle:
			case R.id.expand_header_layout:
				// Both the toggle row and the expand header toggle the same ExpandableLayout.
				// Their listeners are set in bindTitleInfo, so they respond only after the first
				// 563 reply has title info.
				summaryExpandLayout.toggle();
				break;

			case R.id.subscribe_button:
				onSubscribeClick();
				break;
		}

	}

	/**
	 * 请求策略基础信息
	 */
	private void requestStrategyInfo() {
		// strategyId is added as an int here, while requestSubscribe sends it as a String.
		List<KeyValueData> keyValues = new ArrayList<KeyValueData>();
		keyValues.add(new KeyValueData("strategyId", strategyType));
		keyValues.add(new KeyValueData("niuguId", UserSession.getUserId()));

		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(563);
		requestContext.setKeyValueDatas(keyValues);

		addRequestToRequestCache(requestContext);
	}

	/**
	 * 请求折线图信息
	 */
	private void requestChartInfo() {
		List<KeyValueData> keyValues = new ArrayList<KeyValueData>();
		keyValues.add(new KeyValueData("strategyId", strategyType));

		keyValues.add(new KeyValueData("niuguId", UserSession.getUserId()));
		keyValues.add(new KeyValueData("period", period));

		ActivityRequestContext requestContext = new ActivityRequestContext();
		// Each chart request carries the current period. A tab tapped quickly several times queues
		// one request per tap.
		requestContext.setRequestID(564);
		requestContext.setKeyValueDatas(keyValues);

		addRequestToRequestCache(requestContext);
	}

	/**
	 * 订阅按钮点击处理
	 */
	private void onSubscribeClick() {
		// If tryOpenAccountPage returns true, the click stops here and nothing is requested.
		if (UserSession.tryOpenAccountPage(this)) {
			return;
		}

		if (strategyData == null) {
			return;
		}

		// When no account info is held, the click does nothing. A fund account ID that is empty or
		// "0" counts as having no account.
		OpenAccountData openAccountData = MyApplicationLike.getInstance().userOpenAccountInfo;

		if (openAccountData != null) {
			// 已有资金账号时直接请求订阅
			if (!StringUtil.isEmpty(openAccountData.getFundAccountID())
					&& !"0".equals(openAccountData.getFundAccountID())) {
				// 根据当前状态请求订阅或取消订阅
				requestSubscribe();
			} else {
				// 未开户，弹出开户提示框
				if (MyApplicationLike.getInstance().accountH5ConfigData != null
						&& !StringUtil.isEmpty(MyApplicationLike.getInstance().accountH5ConfigData.getSecuritiesPageUrl())) {

					// The dialog title uses the strategy title, so a reply without title info
					// shows no dialog.
					if (strategyData == null || strategyData.getData() == null
							|| strategyData.getData().getTitleInfo() == null) {
						return;
					}
					// 跳转到开户
					new MessageDialog(this, loginHandler, true,
							strategyData.getData().getTitleInfo().getTitle() + "提醒您:", "实时调仓推送，持仓详情开户后立即可见哦",
							"", "立即开户", "取消", true).show();
				}
			}
		}
	}

	/*****************************************************************/
	/************************** 以下为方法集合 ***************************/
	/*****************************************************************/

	// 请求订阅或者取消订阅
	private void requestSubscribe() {
		List<KeyValueData> keyValues = new ArrayList<KeyValueData>();
		keyValues.add(new KeyValueData("strategyId", "" + strategyType));
		keyValues.add(new KeyValueData("niuguId", UserSession.getUserId()));

		// 根据订阅状态决定使用哪个接口
		ActivityRequestContext requestContext = new ActivityRequestContext();
		// The request ID depends on the last state received. When not subscribed it sends 557, and
		// when subscribed it sends 558.
		if (!isSubscribed) {
			// 订阅
			requestContext.setRequestID(557);
		} else {
			// 取消订阅
			requestContext.setRequestID(558);
		}
		requestContext.setKeyValueDatas(keyValues);
		addRequestToRequestCache(requestContext);
	}



	// 更新订阅按钮状态
	private void updateSubscribeState(HKUSStrategyData.DataBean data) { //确定用户是否已订阅，显示不同的状态
		// isSubscribed is set only here, from each 563 reply, and requestSubscribe reads it to
		// choose subscribe or unsubscribe.
		isSubscribed = data.isIsSubscribed();

		if (isSubscribed) {
			unsubscribedLayout.setVisibility(View.GONE);
			subscribedLayout.setVisibility(View.VISIBLE);

			subscribeButton.setText("已订阅");
			subscribeButton.setBackgroundColor(Color.parseColor("#97bef6"));
		} else {
			unsubscribedLayout.setVisibility(View.VISIBLE);
			subscribedLayout.setVisibility(View.GONE);

			subscribeButton.setText("订阅");
			subscribeButton.setBackgroundColor(getResColor(R.color.simu_common_red));
		}
	}

	// 根据滚动距离来更新标题栏背景色
	private void updateTitleAlpha(int y) {
		// Posting defers the alpha change to the scroll view's message queue. The anonymous
		// Runnable captures y as an effectively final copy.
		scrollView.post(new Runnable() {

			@Override
			public void run() {
				// Up to 110 px the alpha grows with the offset. For example, y = 55 gives round(55
				// / 183.4 × 255) = 76, and y = 110 gives 153.
				if (y <= 110) {
					int alpha = Math.round(Math.abs(y) / 183.4f * 255);
					setTitleBarAlpha(0, alpha);
				} else {
					// Past 110 px the bar is made opaque. On KITKAT and later, reading the current
					// alpha skips the work when it is already 255.
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
						int alpha = titleBarLayout.getBackground().getAlpha();
						if (alpha == 255) {
							return;
						}
					}
					setTitleBarAlpha(1, 0);
				}
			}
		});
	}

	/**
	 * 设置标题栏背景色
	 *
	 * @param type 0为透明渐变，1为不透明
	 */
	private void setTitleBarAlpha(int type, int titleBgAlpha) {
		// Type 0 reloads the transparent resource before setting alpha, so each call starts from a
		// fresh drawable.
		if (type == 0) {
			titleBarFrame.setBackgroundResource(R.color.transparent);
			titleBarFrame.getBackground().mutate().setAlpha(titleBgAlpha);
			titleBarLayout.getBackground().setAlpha(0);

			titleBackImg.setImageResource(R.drawable.dh_icon_back);

			// 隐藏标题线
			mainTitleLine.setVisibility(View.GONE);
		} else {
			// In type 1 the titleBgAlpha argument is ignored; both backgrounds go to 255.
			titleBarFrame.setBackgroundResource(R.color.transparent);
			titleBarFrame.getBackground().setAlpha(255);
			titleBarLayout.getBackground().setAlpha(255);
		}
	}

	// 绑定标题描述信息
	private void bindTitleInfo(HKUSStrategyData.DataBean.TitleInfoBean titleInfo) {
		// The title is trimmed and wrapped in slashes for the title bar, while titleText below
		// shows it untrimmed.
		titleNameView.setText("///    " + titleInfo.getTitle().trim() + "    ///");
		titleNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		titleStockTypeTxt.setText(titleInfo.getSubTitle());
		titleStockTypeTxt.setPadding(0, 5, 0, 0);

		summaryText.setText(titleInfo.getSummary());

		// 设置展开收起事件
		summaryExpandLayout.setOnExpansionUpdateListener(new ExpandableLayout.OnExpansionUpdateListener() {

			// The arrow rotation follows the expansion fraction: 0 gives 0°, 0.5 gives 90° and
			// fully expanded gives 180°.
			@Override
			public void onExpansionUpdate(float expansionFraction) {
				// 同时更新箭头
				expandArrow.setRotation(180 * expansionFraction);
			}
		});

		// The click listeners are attached again on every bind. That is harmless, since they
		// always point to this activity.
		expandToggleLayout.setOnClickListener(HKUSStrategyActivity.this);

		titleText.setText(titleInfo.getTitle());
		effectDateText.setText("(" + titleInfo.getEffectDate() + ")");
		descriptionText.setText(titleInfo.getDescription());
		createrText.setText(titleInfo.getCreaterInfo());

		expandHeader.setOnClickListener(HKUSStrategyActivity.this);
	}

	// 绑定策略收益概述
	private void bindSummaryReturnRate(HKUSStrategyData.DataBean.SummaryReturnRateBean summaryReturnRate) {
		// 绑定日收益率概述
		// 根据文字数量决定文字大小
		dayPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSizeByLength(summaryReturnRate.getDayPercent(), 20, 28, 5));
		// Each percent first gets a text size that StockQuoteFormatter picks from its length. The
		// text is then set with a smaller percent sign.
		setPercentText(dayPercentText, summaryReturnRate.getDayPercent());

		monthPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSizeByLength(summaryReturnRate.getMonthPercent(), 20, 28, 5));
		setPercentText(monthPercentText, summaryReturnRate.getMonthPercent());

		yearPercentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, StockQuoteFormatter.getTextSizeByLength(summaryReturnRate.getYearPercent(), 20, 28, 5));
		setPercentText(yearPercentText, summaryReturnRate.getYearPercent());

		setUpDownIcon(dayUpDownIcon, summaryReturnRate.getDayUpDown());
		setUpDownIcon(monthUpDownIcon, summaryReturnRate.getMonthUpDown());
		setUpDownIcon(yearUpDownIcon, summaryReturnRate.getYearUpDown());
	}

	// 设置涨跌图标
	private void setUpDownIcon(ImageView img, String upDown) {
		try {
			// The icon follows the sign of the parsed value. 0 clears the image, a positive value
			// shows icon_gpcs and a negative one shows icon_gpcd. Text that isn't a number leaves
			// the previous icon in place.
			double d = Double.parseDouble(upDown);
			if (d == 0) {
				img.setImageResource(0);
			} else if (d >= 0) {
				img.setImageResource(R.drawable.icon_gpcs);
			} else {
				img.setImageResource(R.drawable.icon_gpcd);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	// 百分比文字中的%符号使用小号字体
	private void setPercentText(TextView percentText, String parentText) {
		// Only a % after the first character is shrunk. For "12.34%" the index is 5, and the span
		// covers the range from 5 to 6 at 14 dp converted to px. Text with no % is set unchanged.
		if (parentText.indexOf("%") > 0) {
			int length = parentText.indexOf("%");
			Spannable sp = new SpannableString(parentText);
			sp.setSpan(new AbsoluteSizeSpan(DensityUtils.dpToPx(this, 14)), length, length + 1,
					Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			percentText.setText(sp);
		} else {
			percentText.setText(parentText);
		}
	}

	// 持仓列表适配器类
	class PosListAdapter extends RecyclerView.Adapter<BaseViewHolder> {
		// 数据源
		List<HKUSStrategyData.DataBean.PosListBean> items = new ArrayList<HKUSStrategyData.DataBean.PosListBean>();

		/**
		 * All binding is inside one try. If anything throws, for example while parsing the trade
		 * date, the row keeps the values set before the failure.
		 */
		@Override
		public void onBindViewHolder(BaseViewHolder helper, int position) { //列表数据
			try {
				TextView name = (TextView) helper.getView(R.id.hystProNametv);
				name.setMaxEms(6);
				final HKUSStrategyData.DataBean.PosListBean bean = items.get(position);

				// 名称
				int p1 = StockQuoteFormatter.getNameTextSize(bean.getName(), 16);
				// The name size comes from StockQuoteFormatter based on the name, with 16 as the
				// base. The name view is also capped at 6 ems.
				helper.setTextSize(R.id.hystProNametv, p1);
				helper.setText(R.id.hystProNametv, bean.getName());

				// 代码
				helper.setText(R.id.stockCodeTxt, bean.getSymbol());

				// 现价
				helper.setTextColor(R.id.lastpricetv,
						StockQuoteFormatter.getUpDownColor(bean.getPrice()));
				// Price color and text both come from the raw price string through
				// StockQuoteFormatter.
				helper.setText(R.id.lastpricetv, StockQuoteFormatter.formatNumber(bean.getPrice()));

				// 方向
				helper.setText(R.id.cpzhtv, bean.getPosType());

				// 交易量
				int p2 = StockQuoteFormatter.getItemTextSizeByLength(String.valueOf(bean.getVol()), 14, 16, 5);
				// The volume text size is chosen from the length of its decimal string.
				helper.setTextSize(R.id.tv_dh_vol, p2);
				helper.setText(R.id.tv_dh_vol, String.valueOf(bean.getVol()));

				// 收益率
				helper.setTextColor(R.id.sytv,
						StockQuoteFormatter.getUpDownColor(bean.getIncome()));
				helper.setText(R.id.sytv, StockQuoteFormatter.formatIncome(bean.getIncome()));

				int p3 = StockQuoteFormatter.getItemTextSizeByLength(bean.getIncome(), 14, 16, 5);
				// A size of 0 from the helper is skipped, so the view keeps its current size.
				if (p3 != 0) {
					helper.setTextSize(R.id.sytv, p3);
				}

				// 交易日期
				if (!StringUtil.isEmpty(bean.getTradeDate())) {
					// The trade date is parsed with the pattern yyyyMMdd and shown as yyyy-MM-dd.
					// When the date is empty, the view keeps whatever text it already had.
					SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
					helper.setText(R.id.tv_dh_tradeDate, new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(sdf.parse(bean.getTradeDate())));
				}



				// 直接跳转
				LinearLayout codelayout = (LinearLayout) helper.getView(R.id.codelayout);
				// A new listener is set on every bind so that it captures this row's bean. It
				// opens the stock page using the market ID and inner code converted to strings.
				codelayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) { // 跳转到个股页面
						ScreenRouter.openStockIfValid(StockMarketUtil.getMarketCodeId(String.valueOf(bean.getMarket())), String.valueOf(bean.getInnercode()), bean.getSymbol(), bean.getName(), String.valueOf(bean.getMarket()));
					}
				});

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The row is inflated with no parent, so the root layout params of the item XML are
			// dropped.
			return new BaseViewHolder(LayoutInflater.from(HKUSStrategyActivity.this).inflate(R.layout.strategy_myhy_linear_item,null));
		}

		// 对数据进行排序后返回新的List
		public List<HKUSStrategyData.DataBean.PosListBean> sortPosList(List<HKUSStrategyData.DataBean.PosListBean> srcList, int sortMode) {
			// Bubble sort done in place on srcList, which is returned as well. Each pass moves the
			// larger value toward the front, so the order is descending.
			try {

				// The outer loop stops early when a pass makes no swap. For incomes 1, 3, 2: the
				// first pass gives 3, 1, 2, the second gives 3, 2, 1, and there are no further
				// passes.
				for (int i = 0; i < srcList.size() - 1; i++) {
					// 设置是否继续交换的标志位
					boolean flag = false;

					// The scan runs from the end back to i, comparing each element with the one
					// before it, so the largest remaining value ends up at index i.
					for (int j = srcList.size() - 1; j > i; j--) {
						double iValue = 0d;
						double jValue = 0d;

						// Mode 0 removes "%" from the trade date, formats it, and compares it as a
						// double. Mode 1 compares income, with empty income counted as 0. Any
						// other mode leaves both values at 0, so nothing moves.
						if (sortMode == 0) {
							// 按照日期降序进行排序
							iValue = Double.parseDouble(StockQuoteFormatter.formatNumber(srcList.get(j).getTradeDate().replace("%", "")));

							jValue = Double.parseDouble(StockQuoteFormatter.formatNumber(srcList.get(j - 1).getTradeDate().replace("%", "")));
						} else if (sortMode == 1) {
							// 按照收益率降序进行排序
							iValue = StringUtil.isEmpty(srcList.get(j).getIncome()) ? 0 : Double.parseDouble(StockQuoteFormatter.getIncomeNumber(srcList.get(j).getIncome()));
							jValue = StringUtil.isEmpty(srcList.get(j - 1).getIncome()) ? 0 : Double.parseDouble(StockQuoteFormatter.getIncomeNumber(srcList.get(j - 1).getIncome()));
						}

						// Only a strictly larger value moves forward, so equal values keep their
						// relative order.
						if (iValue > jValue) {
							HKUSStrategyData.DataBean.PosListBean bean = srcList.get(j);

							srcList.set(j, srcList.get(j - 1));
							srcList.set(j - 1, bean);

							// 标志位改为true
							flag = true;
						}
					}

					if (!flag) {
						break;
					}
				}
			} catch (NumberFormatException e) {
				// A value that can't be parsed stops the sort. The list is returned in whatever
				// partial order it had reached.
				e.printStackTrace();
			}

			return srcList;
		}

		// 设置初始数据
		public void setItems(List<HKUSStrategyData.DataBean.PosListBean> beans) {
			// Clearing and then adding keeps the same list instance the adapter counts and binds
			// from.
			items.clear();
			items.addAll(beans);
		}

		// 对数据进行排列后，更新列表
		public void setSortedItems(List<HKUSStrategyData.DataBean.PosListBean> beans, int sortMode) {
			// items receives the elements of the sorted list; the source list is reordered too.
			items.clear();
			items.addAll(sortPosList(beans, sortMode));
		}

		@Override
		public int getItemCount() {
			return items.size();
		}
	}

	// 更新排序按钮文字颜色
	private void setSortTextColor(TextView sortTextView, int mode) {
		// The text is rebuilt from its plain string, so earlier color spans are dropped before the
		// new ones are added. The label must have at least 5 characters, or setSpan throws.
		Spannable sb = new SpannableString(sortTextView.getText().toString());
		// Mode 1 highlights characters 0 to 2 and greys characters 3 to 5. Mode 0 does the
		// reverse. Any other mode leaves the text uncolored.
		if (mode == 1) {
			sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.sort_highlight_color)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_99)), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else if (mode == 0) {
			sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_99)), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.sort_highlight_color)), 3, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		sortTextView.setText(sb);
	}

	// 历史持仓持仓列表排序方式切换
	private void toggleHistorySort() {
		// Returns early unless a loaded strategy carries data with a non-empty history list.
		if (historyPosAdapter == null || strategyData == null || strategyData.getData() == null
				|| strategyData.getData().getHistoryPosList() == null
				|| strategyData.getData().getHistoryPosList().size() <= 0) {
			// The toggle is ignored until a reply with history rows has arrived, so the mode stays
			// as it was.
			return;
		}

		// Switches 0 to 1 and 1 to 0. A value outside these two is left unchanged.
		if (historySortMode == 0) {
			historySortMode = 1;
		} else if (historySortMode == 1) {
			historySortMode = 0;
		}

		// The list held in strategyData is re-sorted, so the new order also becomes the base for
		// the next toggle.
		historyPosAdapter.setSortedItems(strategyData.getData().getHistoryPosList(), historySortMode);
		historyPosAdapter.notifyDataSetChanged();

		setSortTextColor(historySortText, historySortMode);
	}

	// 根据策略类型更新背景图
	private void updateBackground() {
		Drawable placeBg = null;
		// strategyType 4 to 7 each choose a drawable. Any other value leaves placeBg null, which
		// clears the header background.
		switch (strategyType) {
			case 4:
				placeBg = getResources().getDrawable(R.drawable.dh_stategy_leisure_bg);
				break;

			case 5:
				placeBg = getResources().getDrawable(R.drawable.dh_stategy_base_bg);
				break;

			case 6:
				placeBg = getResources().getDrawable(R.drawable.dh_stategy_value_bg);
				break;

			case 7:
				placeBg = getResources().getDrawable(R.drawable.dh_stategy_target_bg);
				break;
		}

		summaryBgFrame.setBackgroundDrawable(placeBg);
	}

	/**
	 * 截取当前页面
	 */
	public Bitmap captureScreen(Activity context) {
		// 标题栏控件隐藏
		titleBackBtn.setVisibility(View.GONE);
		// The back and share buttons are hidden so they do not appear in the captured bitmap, and
		// they are shown again right after.
		titleShareBtn.setVisibility(View.GONE);

		// 开启绘图缓存
		context.getWindow().getDecorView().setDrawingCacheEnabled(true);

		// The bitmap is the decor view's drawing cache. The cache is turned on just before it is
		// read.
		Bitmap bmp = context.getWindow().getDecorView().getDrawingCache();

		titleBackBtn.setVisibility(View.VISIBLE);
		titleShareBtn.setVisibility(View.VISIBLE);

		return bmp;
	}

	// 导航栏tab切换
	public void setTabSelected(Activity activity, int index, int[] bIds, int[] txtIds, int[] pIds) {
		// activity is cast to this class to record currentTab. The ID arrays must be at least as
		// long as bIds.
		HKUSStrategyActivity tActivity = (HKUSStrategyActivity) activity;

		// Only the selected index shows its panel and red text. The other tabs hide their panels,
		// get a white background and blue text.
		for (int i = 0; i < bIds.length; i++) {
			if (index == i) {
				tActivity.currentTab = index;// 记住当前选择的索引
				// 导航栏文字变为红色
				activity.findViewById(pIds[i]).setVisibility(View.VISIBLE);
				TextView tView = (TextView) activity.findViewById(txtIds[i]);
				tView.setTextColor(activity.getResources().getColor(R.color.simu_common_red));
			} else {
				activity.findViewById(pIds[i]).setVisibility(View.GONE);
				activity.findViewById(bIds[i]).setBackgroundColor(Color.WHITE);// 背景色都设为白色
				TextView tView = (TextView) activity.findViewById(txtIds[i]);
				tView.setTextColor(activity.getResources().getColor(R.color.header_blue_text_color));
			}
		}
	}

	/**
	 * 滚动到顶部后截图分享
	 */
	private void scrollToTopAndShare() {
		// Posting lets the scroll run after the click has been handled. The capture waits a
		// further 500 ms through message 10003 so the smooth scroll can settle.
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				scrollView.scrollTo(0, 0);
				scrollView.smoothScrollTo(0, 0);

				shareHandler.sendEmptyMessageDelayed(10003, 500);
			}
		});
	}

	// 保存截图
	private void saveShareImage() {
		// Without a loaded strategy there is nothing to share, so no capture is taken.
		if (strategyData == null) {

			return;
		}
		Bitmap bmap = captureScreen(this);// 截取当前页面

		FileOutputStream fos = null;
		// Every share writes to the same file at the root of external storage, replacing the
		// previous image.
		String tpath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/ngw.png";
		try {
			fos = new FileOutputStream(tpath);
			// The bitmap is written as PNG. The stream is closed right away so the file is
			// complete before the upload step reads it.
			bmap.compress(Bitmap.CompressFormat.PNG, 30, fos);
			fos.close();

			Message message = new Message();
			message.obj = tpath;
			message.what = 10002;
			// Upload is posted 300 ms later with the path in msg.obj. If writing fails, no upload
			// message is sent.
			shareHandler.sendMessageDelayed(message, 300);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	// 上传截图到服务器，带上策略ID
	private void uploadShareImage(final String path) {
		// Upload runs on a new thread so the network call stays off the UI thread. Results come
		// back through shareHandler, which is passed to UploadHelper.
		new Thread(new Runnable() {

			@Override
			public void run() {
				File file = new File(path);
				// The upload sends the file to shareImageUrl with the user token (or the device
				// token) and strategyType.
				UploadHelper.uploadStrategyImage(file, shareImageUrl,
						UserSession.getUserTokenOrDeviceToken(), shareHandler, strategyType);

			}
		}).start();
	}

	@Override
	public void netChanged(boolean netWorkState) {

	}

}
