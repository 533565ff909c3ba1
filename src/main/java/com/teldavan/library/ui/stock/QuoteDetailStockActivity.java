/*
 * Shows one security's quote detail screen: a title bar and top info panel, a time-share or period
 * chart driven through QuoteChartManager.getInstance(), a best bid/ask bar with a paged
 * trade-detail list, and buy/sell entry into a quick-trade fragment. initView reads the
 * RequestContext passed in the intent, builds the views in a fixed order and sends requests
 * through the presenter. Results come back through onStockImageLoaded, onFiveDataReceived and
 * onCommonData. Live pushes arrive in onSocketData from a SocketProxy that is opened on resume or
 * after the snapshot loads, and closed on pause and destroy. onConfigurationChanged swaps the
 * portrait title and top panel for a landscape header row, and the shared orientation and
 * chartType fields decide what drawElementAt and onSocketData write.
 */
package com.teldavan.library.ui.stock;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.tabs.TabLayout;
import com.teldavan.library.AppInfo;
import com.teldavan.library.R;
import com.teldavan.library.base.BaseRefreshActivity;
import com.teldavan.library.chart.ChartHelper;
import com.teldavan.library.chart.ChartInfoView;
import com.teldavan.library.chart.DeviceInfo;
import com.teldavan.library.chart.QuoteChartManager;
import com.teldavan.library.config.ConfigHolder;
import com.teldavan.library.data.model.ATStockImageEntity;
import com.teldavan.library.data.model.CommonData;
import com.teldavan.library.data.model.DetailFiveData;
import com.teldavan.library.data.model.ForeignBuyPageData;
import com.teldavan.library.data.model.HKRealTimeTips;
import com.teldavan.library.data.model.OpenAccountData;
import com.teldavan.library.data.model.TradePositionData;
import com.teldavan.library.toast.TradeDialogs;
import com.teldavan.library.network.RequestContext;
import com.teldavan.library.foreignbuy.QuoteDetailStockPresenter;
import com.teldavan.library.session.TradeSessionHelper;
import com.teldavan.library.market.StockMarketUtil;
import com.teldavan.library.openaccount.CommonDataParser;
import com.teldavan.library.openaccount.OpenAccountParser;
import com.teldavan.library.api.socket.QuoteStockData;
import com.teldavan.library.api.socket.SocketProxy;
import com.teldavan.library.ui.fragment.QuickTradeFragment;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.PrefUtils;
import com.teldavan.library.rx.QuoteFormatter;
import com.teldavan.library.rx.QuoteTextBinder;
import com.teldavan.library.rx.ToolbarInsetUtil;
import com.norsatra.base.callback.ElementDrawer;
import com.norsatra.base.callback.PositionListener;
import com.norsatra.base.callback.RefreshListener;
import com.norsatra.base.util.IndicatorConfig;
import com.norsatra.base.data.IElementData;
import com.norsatra.base.data.IEntityData;
import com.norsatra.base.view.IndexView;
import com.norsatra.base.view.TimeImageView;
import com.norsatra.base.view.WaterLineView;
import com.bramevan.library.factory.RequiresPresenter;
import com.bramevan.library.rxjava.event.Subscribe;
import com.bramevan.library.rxjava.event.ThreadMode;
import com.bramevan.library.widget.CommonPopupWindow;
import com.bramevan.library.widget.pultorefresh.PullToRefreshBase;
import com.bramevan.library.widget.pultorefresh.SmallPullToRefreshListView;
import com.bramevan.library.widget.refresh.RefreshLayout;

import java.util.List;

/**
 * The annotation binds QuoteDetailStockPresenter, reached through getPresenter(). Apart from the
 * top panel's context, each request built here is a RequestContext passed to bindRequestContext,
 * and stopRequest cancels a repeating one by the same request ID.
 */
@RequiresPresenter(QuoteDetailStockPresenter.class)
public class QuoteDetailStockActivity extends BaseRefreshActivity<QuoteDetailStockPresenter>
		implements NestedScrollView.OnScrollChangeListener, TabLayout.OnTabSelectedListener, View.OnClickListener,
		RefreshListener, ElementDrawer,
		PositionListener {

	/**
	 * Text views of the four indicator buttons. setTabTextColor highlights by array position, so
	 * onClick uses 0 to 3 for volBtn to rsiBtn, and onPositionChanged maps a negative position to
	 * 0.
	 */
	private static int[] INDICATOR_TEXT_IDS = {R.id.volText, R.id.macdText, R.id.kdjText, R.id.rsiText};
	/**
	 * Help page that the title bar's right button opens, together with a rule message keyed by
	 * market prefix.
	 */
	private final String HELP_URL = "https://h5.quote-service.example/pages/intruduction/index.html";
	protected TextView titleStockName;
	protected TextView titleStockType;
	protected TextView leftTitleStockType;
	protected TextView titleStockCode;

	protected RelativeLayout titleBackBtn;
	protected LinearLayout titleStockLayout;
	protected LinearLayout titlePriceLayout;
	protected TextView titleStockInfo;
	private FrameLayout scrollTitleLayout;
	protected TextView titlePrice;
	protected TextView titleUpDown;
	protected TextView titleUpDownRate;
	private TabLayout chartTabLayout;
	private CommonPopupWindow tabPopupWindow;
	private TextView tabText;
	private ImageView tabIcon;
	/**
	 * Periods for chart tabs 1 to 3, read in requestChartData as PERIOD_TYPES[tab - 1]: tab 1
	 * gives 11, tab 2 gives 1 and tab 3 gives 5. Tab 4 takes chartType from the popup menu's tag
	 * instead.
	 */
	public static final int[] PERIOD_TYPES = {11, 1, 5, 3};
	/**
	 * 图表信息视图
	 */
	private ChartInfoView chartInfoView;

	private TimeImageView timeImageView;
	private QuoteDetailsTopInfoView topDetailView;
	private SmallPullToRefreshListView pullListView;
	private ListView detailListView;
	private TradePositionAdapter fiveDetailAdapter;
	private TextView emptyHeaderText;
	private View fiveDetailHeaderView;
	private TextView buyOneText;
	private TextView buyRatioText;
	private TextView sellOneText;
	private TextView sellRatioText;
	private RelativeLayout fiveDetailsLayout;
	private ProgressBar updownProgress;
	/**
	 * Gates the refill branch in the empty-list case of updateFiveDetailList, which clears it
	 * again after running.
	 */
	private boolean needRefreshList = false;
	private ImageView marketSwitchBtn;
	private RelativeLayout imageLayout;
	private String stockMarket;
	private RelativeLayout sellBuyLayout;
	/**
	 * Chart tab as last read by refreshChartData. setFiveDetailVisible and requestRights use it,
	 * so it can lag the tab layout until the next refresh.
	 */
	private int selectedTabIndex = 0;
	/**
	 * Current chart period. It is initTimeType on tab 0, a PERIOD_TYPES entry on tabs 1 to 3, or a
	 * popup menu tag, and it is passed to QuoteChartManager and chooses drawElementAt's branch.
	 */
	private int chartType;
	/**
	 * Snapshot from onStockImageLoaded and null until then. onSocketData checks it for null; in
	 * drawElementAt a null value ends up in the catch block.
	 */
	private ATStockImageEntity stockEntity;
	/**
	 * 0 for buy and 1 for sell, set by the trade buttons before showQuickTradeFragment builds its
	 * arguments.
	 */
	private int buySellType = 0;
	/**
	 * Text size for the detail list and its column header: 9 in portrait and 10 in landscape, set
	 * in onConfigurationChanged.
	 */
	public int textSize = 9;

	private View hQuoteInfoLayout;
	private TextView hStockName;
	private TextView hStockCode;
	private TextView hNewPrice;
	private TextView hUpDown;
	private TextView hUpDownRate;
	private TextView hOpenPrice;
	private TextView hHighPrice;
	private TextView hVol;
	private TextView hLowPrice;
	private TextView hTurnoverRate;
	private TextView amplitudeText;
	private TextView profitTipsText;
	private RelativeLayout profitTipsLayout;
	private View bottomQuickLayout;
	private View targetLayout;
	/**
	 * Set by onCommonData only when the result code is 0. onTradeClick reads it only when
	 * needConfirm is true, because the && checks needConfirm first.
	 */
	private OpenAccountData openAccountData;
	private boolean needConfirm;
	private String confirmMsg;
	private String stockName;
	private String stockCode;
	private String innerCode;
	private TextView buyBtn;
	private TextView sellBtn;
	/**
	 * Chart period from the launching RequestContext. It becomes chartType whenever tab 0 is
	 * active and is the period initChart starts with.
	 */
	private int initTimeType = 0;
	/**
	 * Last orientation seen by onConfigurationChanged, starting as portrait. goBack and
	 * drawElementAt branch on this field rather than on the live configuration.
	 */
	protected int orientation = Configuration.ORIENTATION_PORTRAIT;
	/**
	 * Live quote connection owned by this activity: created in subscribeSocket, then closed and
	 * nulled in onPause and onDestroy.
	 */
	private SocketProxy socketSubscriber;
	private PrefUtils level2Helper;
	/**
	 * Start and end rows of the trade-detail page that requestDetailData asks for. The pull
	 * handlers move both in steps of 20.
	 */
	private ChartHelper chartRange = new ChartHelper();
	/**
	 * Text views of the three rights buttons, indexed by the type that requestRights receives (0,
	 * 1 or 2).
	 */
	private static int[] RIGHTS_TEXT_ID = {R.id.noRightsText, R.id.beforeRightsText, R.id.afterRightsText};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The chart manager is reached through getInstance, so its chart and flags are reset here
		// before the activity goes away.
		QuoteChartManager.getInstance().hideChart();
		QuoteChartManager.getInstance().resetFlags();
		if (socketSubscriber != null) {
			socketSubscriber.close();
		}
		socketSubscriber = null;
	}

	private String timeParam = "";

	/**
	 * Sets the time that requests on non-zero tabs send. Tab changes and popup picks clear it back
	 * to an empty string.
	 */
	public void setTimeParam(String time) {
		this.timeParam = time;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed. It goes through goBack, so landscape first rotates to
		// portrait and a visible quick-trade fragment is hidden before the activity finishes.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Sends one last request and then closes the connection. The field is nulled, so onResume
		// reaches subscribeSocket and opens a fresh proxy.
		if (socketSubscriber != null) {
			socketSubscriber.requestQuote();
			socketSubscriber.close();
			socketSubscriber = null;
		}
		// Stops the repeating time-share and detail requests, using the same IDs they were started
		// with.
		getPresenter().stopRequest(StockLabelUtil.toSubCategoryCode(stockMarket));
		getPresenter().stopRequest(StockLabelUtil.getMarketClass(stockMarket));
	}

	@Override
	public void onResume() {
		super.onResume();
		// A proxy that is still connected is kept and only sent a heartbeat and a fresh
		// subscription; otherwise a new one is made. Chart data is requested again in both cases.
		if (socketSubscriber != null && socketSubscriber.isConnected()) {
			socketSubscriber.heartbeat();
			socketSubscriber.requestSubscription();
		} else {
			subscribeSocket();
		}
		requestChartData();
	}

	@Override
	public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		// Passes the page's vertical scroll offset to the chart info overlay.
		chartInfoView.setScrollViewSlideY(scrollY);
	}

	/**
	 * While a finger is on the detail list, the outer pull-to-refresh is disabled so list
	 * scrolling isn't taken as a page refresh. It is enabled again on ACTION_UP or ACTION_CANCEL.
	 * Returning false leaves the event to the list.
	 */
	private boolean onFiveTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			fiveDetailsLayout.requestDisallowInterceptTouchEvent(true);
			refreshLayout.setEnabled(true);
		} else {
			// 明细列表触摸期间禁用下拉刷新
			refreshLayout.setEnabled(false);
			fiveDetailsLayout.requestDisallowInterceptTouchEvent(false);
		}
		return false;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_quote_detail_dt;
	}

	private void onBackClick(View view) {
		goBack();
	}

	public void setForeignBuyPage(ForeignBuyPageData page) {
		// A null page leaves the previous confirmation flag and text unchanged.
		if (page != null) {
			confirmMsg = page.getConfirmmsg();
			needConfirm = page.getNeedConfirm();
		}
	}

	/**
	 * Moves the detail window back 20 rows and stops at the start. For example 30..49 becomes
	 * 10..29 and 15..34 becomes 0..14. An end of 20 or less resets to 19, so 0..19 stays 0..19,
	 * the end value onSocketData requires before it inserts live rows.
	 */
	private void loadPreviousPage() {
		if (chartRange.startIndex > 20) {
			chartRange.startIndex = chartRange.startIndex - 20;
		} else {
			chartRange.startIndex = 0;
		}
		if (chartRange.endIndex > 20) {
			chartRange.endIndex = chartRange.endIndex - 20;
		} else {
			chartRange.endIndex = 19;
		}
		requestDetailData();
	}

	/**
	 * Moves the window forward 20 rows with no upper bound, for example 0..19 to 20..39. If that
	 * page comes back empty, updateFiveDetailList turns scroll-load off.
	 */
	private void loadNextPage() {
		chartRange.startIndex = chartRange.startIndex + 20;
		chartRange.endIndex = chartRange.endIndex + 20;
		requestDetailData();
	}

	private void subscribeSocket() {
		// Reuses a connected proxy; otherwise connects a new one for the current market and code
		// with code 104, the same code onSocketData subscribes with.
		if (socketSubscriber == null || !socketSubscriber.isConnected()) {
			socketSubscriber = new SocketProxy();
			socketSubscriber.connect(this, stockMarket, stockCode, 104);
		}
	}

	/**
	 * Presenter callback with the stock snapshot. It flashes the update message, fills the title
	 * bar, top panel and landscape header, shows or hides the extra buttons and tips, and then
	 * subscribes the socket, because stockCode now comes from the snapshot.
	 */
	public void onStockImageLoaded(ATStockImageEntity entity, IEntityData data) {
		stockEntity = entity;
		showUpdateStatus(true);
		stockName = entity.getStockName();
		stockCode = entity.getStockCode();

		// The title reads as name(code), built from the snapshot's fields rather than the
		// intent's.
		StockMarketUtil.bindAdaptiveText(stockName + "(" + stockCode + ")", titleStockName);

		titleStockCode.setText(nonNullString(entity.getOpenStateText()));
		StockLabelUtil.applyMarketLabel(entity, titleStockType, leftTitleStockType);
		titleStockType.setBackgroundResource(R.drawable.stock_title_stock_type_bg);
		titlePrice.setText(QuoteFormatter.stripSign(entity.getNewPrice()));
		titleUpDown.setText(QuoteFormatter.dashIfEmpty(entity.getRise()));
		titleUpDownRate.setText(QuoteFormatter.dashIfEmpty(entity.getMarkUp()));
		topDetailView.updateStockData(21, entity, data);
		leftTitleStockType.setVisibility(View.GONE);
		updateHeaderQuote(entity);
		//做空
		if (1 == stockEntity.getIsshortsell()) {
			sellBtn.setVisibility(View.VISIBLE);
		}
		// The profit tips row is shown only when the snapshot carries non-empty title text, and is
		// hidden otherwise.
		if (!TextUtils.isEmpty(stockEntity.getDlptitle())) {
			profitTipsLayout.setVisibility(View.VISIBLE);
			profitTipsText.setText(stockEntity.getDlptitle());
		} else {
			profitTipsLayout.setVisibility(View.GONE);
		}
		subscribeSocket();
		// Asks for the bid/ask area to be shown. setFiveDetailVisible still requires tab 0 and a
		// chart type that canShowIndex accepts.
		setFiveDetailVisible(true);
	}

	/**
	 * Fills the landscape header row from the snapshot. Price, change and rate colours come from
	 * stringChangeColor of the rise and mark-up strings.
	 */
	private void updateHeaderQuote(ATStockImageEntity entity) {
		StockMarketUtil.bindAdaptiveText(stockName, hStockName);
		hStockCode.setText(stockCode);
		hNewPrice.setTextColor(QuoteFormatter.stringChangeColor(entity.getMarkUp()));
		hNewPrice.setText(QuoteFormatter.stripSign(entity.getNewPrice()));
		hUpDown.setTextColor(QuoteFormatter.stringChangeColor(entity.getRise()));
		hUpDown.setText(QuoteFormatter.dashIfEmpty(entity.getRise()));
		String markUp = entity.getMarkUp();
		hUpDownRate.setTextColor(QuoteFormatter.stringChangeColor(markUp));
		hUpDownRate.setText(QuoteFormatter.dashIfEmpty(markUp));
		// Mark-up text longer than 9 characters drops to 12sp; shorter text keeps the size set in
		// the layout.
		if (markUp != null && markUp.length() > 9) {
			hUpDownRate.setTextSize(12.0F);
		}
		hOpenPrice.setText(QuoteFormatter.stripSign(entity.getOpenPrice()));
		hVol.setText(QuoteFormatter.stripSign(entity.getHighPrice()));
		hHighPrice.setText(QuoteFormatter.stripSign(entity.lastClosePriceStr()));
		hLowPrice.setText(QuoteFormatter.stripSign(entity.getLowPrice()));
		hTurnoverRate.setText(QuoteFormatter.dashIfEmpty(entity.getMarkUp()));
		amplitudeText.setText(QuoteFormatter.dashIfEmpty(entity.getTotalVol()));
	}

	/**
	 * Presenter callback with bid/ask data, with three layouts. Market "7" without a US VIP level
	 * hides the bid/ask parts. An ETF-coded market without level-2 rights also turns auto-refresh
	 * off, stops requests 5 and 6 and may show level-2 notices. Otherwise the bar and list are
	 * shown with auto-refresh on. After that the best prices and ratios are filled and the detail
	 * list is rebuilt.
	 */
	public void onFiveDataReceived(DetailFiveData data, RequestContext context) {
		try {

			if ("7".equals(stockMarket) && !data.hasUsVipLevel()) {
				//美股无VIP等级时隐藏五档盘口
				setFiveDetailVisible(false);
				sellBuyLayout.setVisibility(View.GONE);
				QuoteChartManager.getInstance().refreshDelayed(chartType);
				QuoteChartManager.getInstance().setFullScreenMode(false);
				QuoteChartManager.getInstance().requestLayoutAll();
				QuoteChartManager.getInstance().setupToggleButton(marketSwitchBtn, chartType, stockMarket);

			} else if (StockMarketUtil.isEtfCode(stockMarket) && !data.isCanviewLevel2()) {
				//***** 基金或港股无档位 权限 *****
				QuoteChartManager.getInstance().setAutoRefresh(false);
				QuoteChartManager.getInstance().setFullScreenMode(false);
				sellBuyLayout.setVisibility(View.GONE);
				setFiveDetailVisible(false);
				marketSwitchBtn.setVisibility(View.GONE);
				QuoteChartManager.getInstance().refreshDelayed(chartType);
				QuoteChartManager.getInstance().requestLayoutAll();
				QuoteChartManager.getInstance().setupToggleButton(marketSwitchBtn, chartType, stockMarket);

				getPresenter().stopRequest(5);
				getPresenter().stopRequest(6);

				//LEVEL2 WARNING
				if ((StockMarketUtil.isFundCode(stockMarket)) && (data.getLevel2warning() != null)) {
					showLevel2Warning(data.getLevel2warning());
				}
				showLevel2Tips(data);
			} else {
				// In landscape the buy/sell bar stays hidden.
				if (!data.getFiveList().isEmpty() && (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)) {
					sellBuyLayout.setVisibility(View.VISIBLE);
				}
				QuoteChartManager.getInstance().setAutoRefresh(true);
				QuoteChartManager.getInstance().setFullScreenMode(true);
				QuoteChartManager.getInstance().setTimeLineMode(true);
				QuoteChartManager.getInstance().refreshDelayed(chartType);
				QuoteChartManager.getInstance().requestLayoutAll();
				QuoteChartManager.getInstance().setupToggleButton(marketSwitchBtn, chartType, stockMarket);
				setFiveDetailVisible(true);
			}
			List<TradePositionData> positions = data.getFiveList();
			if (!positions.isEmpty()) {
				// Only the first level supplies the buy-one and sell-one prices shown in the bar.
				TradePositionData dataVO = positions.get(0);
				buyOneText.setText(QuoteFormatter.stripSign(String.format("买一%s ", "(" + QuoteFormatter.stripSign(dataVO.getBidp()) + ")")));
				sellOneText.setText(QuoteFormatter.stripSign(String.format("卖一%s ", "(" + QuoteFormatter.stripSign(dataVO.getAskp()) + ")")));
				if ((data.getBuyratio() != null) && (data.getSellratio() != null)) {
					buyRatioText.setText(data.getBuyratio());
					sellRatioText.setText(data.getSellratio());
					// A ratio such as "45.5%" is stripped to 45.5 and multiplied by 100, giving
					// progress 4550. Text that doesn't parse throws NumberFormatException, which
					// the catch below takes, and updateFiveDetailList is then skipped.
					updownProgress.setProgress((int) (Double.valueOf(data.getBuyratio().replace("%", ""))
							.doubleValue() * 100.0D));
					updownProgress.setSecondaryProgress((int) (Double.valueOf(data.getSellratio().replace("%", ""))
							.doubleValue() * 100.0D));
				}
			}
			updateFiveDetailList(data);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Tab 4 opens the period popup under the tab's custom view instead of requesting data.
		// Other tabs show loading and, 300 ms later, clear timeParam, request data, reset the
		// custom tab's label and icon colour, and refresh the chart.
		if (tab.getPosition() == 4) {
			tabIcon.setColorFilter(ContextCompat.getColor(this, R.color.C13));
			tabPopupWindow.showAsDropDown(tab.getCustomView());
		} else {
			getTipHelper().showLoading(true);
			chartTabLayout.postDelayed(new Runnable() {
				@Override
				public void run() {
					timeParam = "";
					requestChartData();
					tabText.setText("分钟");
					tabIcon.setColorFilter(ContextCompat.getColor(getApplicationContext(), R.color.color_c6));
					refreshChartData();
				}
			}, 300);
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab arg0) {
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
		// Reselecting tab 4 reopens the popup, because TabLayout reports a tap on the selected tab
		// as a reselect, not a select.
		if (tab.getPosition() == 4) {
			tabIcon.setColorFilter(ContextCompat.getColor(this, R.color.color_blue_link));
			tabPopupWindow.showAsDropDown(tab.getCustomView());
		}
	}

	/**
	 * Copies the selected tab into selectedTabIndex and then resets and redraws the chart for
	 * chartType. Both callers run requestChartData first, so chartType is already set for the new
	 * tab.
	 */
	private void refreshChartData() {
		selectedTabIndex = chartTabLayout.getSelectedTabPosition();
		setFiveDetailVisible(true);
		QuoteChartManager.getInstance().resetChart(chartType, this);
		QuoteChartManager.getInstance().refreshDelayed(chartType);
		QuoteChartManager.getInstance().setChartType(orientation);
		QuoteChartManager.getInstance().updateVisibility(targetLayout, chartType);
		QuoteChartManager.getInstance().setupToggleButton(marketSwitchBtn, chartType, stockMarket);
	}

	/**
	 * Tab 0 asks for time-share data with the sub-category ID, initTimeType and device fields.
	 * Other tabs first stop the tab-0 and detail requests, then ask for category data with
	 * chartType, timeParam, capability 240 and type 1.
	 */
	protected void requestChartData() {
		int currentTab = chartTabLayout.getSelectedTabPosition();
		RequestContext context = new RequestContext();
		if (currentTab == 0) {
			chartType = initTimeType;
			context.setRequestID(StockLabelUtil.toSubCategoryCode(stockMarket));
			context.setInnerCode(innerCode);
			context.setTimeType(initTimeType);
			context.setDeviceId(AppInfo.getDeviceId2());
			context.setStrictDevice(1);
			context.setAuto(0);
		} else {
			getPresenter().stopRequest(StockLabelUtil.getMarketClass(stockMarket));
			getPresenter().stopRequest(StockLabelUtil.toSubCategoryCode(stockMarket));
			context.setRequestID(StockLabelUtil.toCategoryCode(stockMarket));
			context.setInnerCode(innerCode);
			// 第5个标签的周期由弹出菜单选定
			if (currentTab != 4) {
				chartType = PERIOD_TYPES[currentTab - 1];
			}
			context.setTime(timeParam);
			context.setTimeType(chartType);
			context.setCapability(240);
			context.setType(1);
		}
		getPresenter().bindRequestContext(context);
	}

	@Override
	public void reset() {
		// Callback that clears the touch readout on the chart info overlay.
		chartInfoView.hideTouchInfo();
	}

	@Override
	protected void loadData() {
		requestChartData();
		subscribeSocket();
	}

	/**
	 * 请求个股历史数据
	 */
	private void requestDetailData() {
		// Requests rows chartRange.startIndex to endIndex in steps of 1. Any exception while
		// building or binding is printed and the page is skipped.
		try {
			RequestContext context = new RequestContext();
			context.setRequestID(StockLabelUtil.getMarketClass(stockMarket));
			context.setInnerCode(innerCode);
			context.setStep(1);
			context.setStart(chartRange.startIndex);
			context.setEnd(chartRange.endIndex);
			context.setStockMark(stockMarket);
			getPresenter().bindRequestContext(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 请求个股状态
	 */
	private void requestStockStatus() {
		// The status request goes out only when AppInfo.isDebug() is true. Its flowno takes the
		// shared counter's current value, and the post-increment leaves the next number for the
		// following request.
		if (AppInfo.isDebug()) {
			RequestContext context = new RequestContext(22);
			context.setSymbol(stockCode);
			context.setMarket(stockMarket);
			context.setNiuguToken(AppInfo.getSessionId());
			context.setTradeToken(TradeSessionHelper.tradeToken);
			context.setFlowno(TradeSessionHelper.flowNo++ + "");
			context.setIsshort("1");
			getPresenter().bindRequestContext(context);
		}
	}

	private void requestStockInit() {
		// Request 32 carries no parameters and is the first thing initView sends, before the
		// intent extras are read.
		RequestContext context = new RequestContext(32);
		getPresenter().bindRequestContext(context);
	}


	/**
	 * Runs on the main thread for each socket push with code 104. In portrait it updates the title
	 * price when the title bar shows one, otherwise the top panel, and then the best prices,
	 * ratios and live detail rows. In landscape it updates the header row only while timeImageView
	 * isn't drawing its index line.
	 */
	@Subscribe(code = 104, threadMode = ThreadMode.MAIN)
	public void onSocketData(QuoteStockData quote) {
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			if ((stockEntity != null) && (!CommonUtils.isEmpty(stockEntity.getNewPrice())) &&
					(!CommonUtils.isEmpty(stockEntity.getNewPrice()))) {
				// The title path needs the price layout visible and its price text already
				// non-empty; otherwise the top panel gets the quote.
				if ((titlePriceLayout.getVisibility() == View.VISIBLE) && (!CommonUtils.isEmpty(titlePrice.getText().toString()))) {
					QuoteTextBinder.bindNewPrice(titlePrice, QuoteFormatter.stripSign(quote.getNewPrice()));
					QuoteTextBinder.bindUpDown(titleUpDown, QuoteFormatter.dashIfEmpty(quote.getUpdown()));
					QuoteTextBinder.bindUpDownRate(titleUpDownRate, QuoteFormatter.dashIfEmpty(quote.getUpdownRate()));
				} else {
					topDetailView.updateFromQuote(quote);
				}
			}
			List<TradePositionData> positions = quote.getFiveList();
			if (!positions.isEmpty()) {
				TradePositionData dataVO = positions.get(0);
				buyOneText.setText(QuoteFormatter.stripSign(String.format("买一%s ", "(" + QuoteFormatter.stripSign(dataVO.getBidp()) + ")")));
				sellOneText.setText(QuoteFormatter.stripSign(String.format("卖一%s ", "(" + QuoteFormatter.stripSign(dataVO.getAskp()) + ")")));
				buyRatioText.setText(quote.getBuyRatio());
				sellRatioText.setText(quote.getSellRatio());
				// Same ratio scaling as in onFiveDataReceived: "12.5%" becomes progress 1250.
				updownProgress.setProgress((int) (Double.valueOf(quote.getBuyRatio().replace("%", ""))
						.doubleValue() * 100.0D));
				updownProgress.setSecondaryProgress((int) (Double.valueOf(quote.getSellRatio().replace("%", ""))
						.doubleValue() * 100.0D));
			}
			if ((quote.getDetailsList() != null) && (quote.getDetailsList().size() > 0)) {
				// Live rows are inserted only when the list is visible, already has rows and shows
				// the first page, which is when endIndex is 19. A list paged elsewhere is left as
				// it is.
				if (fiveDetailAdapter != null && (detailListView.getVisibility() == View.VISIBLE) && 19 == this.chartRange.endIndex && fiveDetailAdapter.getCount() > 0) {
					for (TradePositionData p : quote.getDetailsList()) {
						fiveDetailAdapter.insertPosition(p, 0, true);
					}
					fiveDetailAdapter.notifyDataSetChanged();
				}
			}
		} else if ((getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) &&
				(!timeImageView.isDrawIndexLine())) {

			if ((stockEntity != null) && (!CommonUtils.isEmpty(stockEntity.getMarkUp()))
					&& (!CommonUtils.isEmpty(hNewPrice.getText().toString()))) {
				hNewPrice.setTextColor(QuoteFormatter.stringChangeColor(quote.getUpdown()));
				hUpDown.setTextColor(QuoteFormatter.stringChangeColor(quote.getUpdown()));
				hUpDownRate.setTextColor(QuoteFormatter.stringChangeColor(quote.getUpdownRate()));

				QuoteTextBinder.bindNewPrice(hNewPrice, QuoteFormatter.stripSign(quote.getNewPrice()));
				QuoteTextBinder.bindUpDown(hUpDown, QuoteFormatter.dashIfEmpty(quote.getUpdown()));
				QuoteTextBinder.bindUpDownRate(hUpDownRate, QuoteFormatter.dashIfEmpty(quote.getUpdownRate()));

				QuoteTextBinder.bindHighPrice(hVol, QuoteFormatter.stripSign(quote.getHighestPrice()));
				QuoteTextBinder.bindLowPrice(hLowPrice, QuoteFormatter.stripSign(quote.getLowestPrice()));
				QuoteTextBinder.bindRate(hTurnoverRate, quote.getUpdownRate());
			}
			if ((quote.getDetailsList().size() > 0)
					&& (fiveDetailAdapter != null)
					&& (fiveDetailAdapter.getCount() > 0)
					&& (detailListView.getVisibility() == View.VISIBLE)
					&& (19 == chartRange.endIndex)
					&& (quote.getDetailsList() != null) && (quote.getDetailsList().size() > 0)
					) {
				for (TradePositionData p : quote.getDetailsList()) {
					fiveDetailAdapter.insertPosition(p, 0, true);
				}
			}
		}
	}

	public void onCommonData(String data) {
		// The same raw string is parsed twice: once for the result code and, only when that code
		// is 0, for account data.
		CommonData commonData = CommonDataParser.parseCommon(data);
		if ((commonData != null) && (commonData.getResultCode() == 0)) {
			openAccountData = OpenAccountParser.parseOpenAccountData(data);
		}
	}

	private void markHkTipsShown() {
		// Sets the preference that showLevel2Tips reads, so the HK tips dialog no longer appears
		// once it is dismissed through its button.
		PrefUtils.putInt(this, "show_dt_hk_tips", 1);
	}


	private void requestQuickTradeAccount() {
		RequestContext context = new RequestContext();
		context.setRequestID(27);
		context.setFundAccount(TradeSessionHelper.sessionKey);
		context.setNiuguToken(AppInfo.getSessionId());
		context.setTradeToken(TradeSessionHelper.tradeToken);
		// Post-increment sends the current flow number and advances the shared counter.
		context.setFlowno(TradeSessionHelper.flowNo++ + "");
		getPresenter().bindRequestContext(context);
		// Clearing needConfirm means later buy or sell taps skip the risk dialog. The fragment
		// opens right away without waiting for the account response.
		needConfirm = false;
		showQuickTradeFragment();
	}

	private void showScrollTitle() {
		// End state of showUpdateStatus: the scrolling title comes back and the status text is
		// hidden.
		scrollTitleLayout.setVisibility(View.VISIBLE);
		titleStockInfo.setVisibility(View.GONE);
	}

	private String nonNullString(String content) {
		// Turns null into an empty string and returns any other value as it is.
		String str = "";
		if (content == null) {
			return str;
		} else {
			return content;
		}
	}

	/**
	 * Shows a success or failure line in place of the scrolling title for 1000 ms, then
	 * showScrollTitle swaps it back.
	 */
	public void showUpdateStatus(boolean update) {
		StringBuilder info = new StringBuilder();
		info.append("个股");
		if (update) {
			info.append("行情更新成功");
		} else {
			info.append("行情更新失败");
		}
		titleStockInfo.setText(info.toString());
		scrollTitleLayout.setVisibility(View.GONE);
		titleStockInfo.setVisibility(View.VISIBLE);
		titleStockInfo.postDelayed(new Runnable() {
			public void run() {
				showScrollTitle();
			}
		}, 1000L);
	}

	public void setFullScreenFlag(int newOrientation) {
		// Landscape sets the fullscreen window flag; any other orientation clears it.
		if (newOrientation == Configuration.ORIENTATION_LANDSCAPE) {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		} else {
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	private void disableScrollLoad() {
		// resetRefreshLayout turns scroll-load on, so it has to run before scroll-load is switched
		// off here.
		resetRefreshLayout();
		pullListView.setScrollLoadEnabled(false);
	}

	private void resetRefreshLayout() {
		// Ends both pull states, clears the timestamp label and turns scroll-load back on.
		this.pullListView.onPullDownRefreshComplete();
		this.pullListView.onPullUpRefreshComplete();
		this.pullListView.setLastUpdatedLabel("");
		this.pullListView.setScrollLoadEnabled(true);
	}

	/**
	 * Rebuilds the detail list from the response. Re-enables the outer refresh and creates the
	 * adapter once. An empty list on the first page shows a "暂无数据" header as tall as the chart,
	 * and an empty list on any page turns scroll-load off. A non-empty list removes that header,
	 * adds the column header once and sets the rows.
	 */
	private void updateFiveDetailList(DetailFiveData data) {
		if (refreshLayout != null) {
			refreshLayout.setEnabled(true);
		}
		if (fiveDetailAdapter == null) {
			fiveDetailAdapter = new TradePositionAdapter(this);
		}

		if (CommonUtils.isListEmpty(data.getDetailsList())) {

			if (chartRange.startIndex == 0) {

				if (emptyHeaderText == null) {
					emptyHeaderText = new TextView(this);
				}
				emptyHeaderText.setText("暂无数据");
				AbsListView.LayoutParams lp = new AbsListView.LayoutParams(
						AbsListView.LayoutParams.MATCH_PARENT,
						QuoteChartManager.getInstance().getChartHeight());
				emptyHeaderText.setLayoutParams(lp);
				emptyHeaderText.setGravity(Gravity.CENTER);
				// The empty header is added only when the list has no header, so repeated empty
				// responses don't stack copies.
				if (detailListView.getHeaderViewsCount() == 0) {
					detailListView.addHeaderView(emptyHeaderText);
				}
				detailListView.setAdapter(fiveDetailAdapter);
				if (needRefreshList) {
					if ((detailListView != null) && (fiveDetailHeaderView != null)) {
						detailListView.removeHeaderView(fiveDetailHeaderView);
					}
					if (detailListView.getHeaderViewsCount() >= 0) {
						detailListView.removeHeaderView(emptyHeaderText);
					}
					if (detailListView.getHeaderViewsCount() == 0) {
						detailListView.addHeaderView(emptyHeaderText);
					}
					fiveDetailAdapter.setPositions(data.getDetailsList());
					fiveDetailAdapter.notifyDataSetChanged();
					needRefreshList = false;
				}
			}
			disableScrollLoad();
		} else {
			// Removing the empty header matters here, because addFiveDetailHeader adds the column
			// header only when the header count is 0.
			if (emptyHeaderText != null) {
				detailListView.removeHeaderView(emptyHeaderText);
			}

			resetRefreshLayout();
			addFiveDetailHeader();
			fiveDetailAdapter.setPositions(data.getDetailsList());
			detailListView.setAdapter(fiveDetailAdapter);
			fiveDetailAdapter.notifyDataSetChanged();
		}
	}

	private void showQuickTradeFragment() {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		// isshort is "1" for a sell and "0" for a buy, alongside the raw buySellType.
		int isShort = buySellType == 1 ? 1 : 0;

		Bundle bundle = new Bundle();
		bundle.putString("stockName", stockName);
		bundle.putString("stockCode", stockCode);
		bundle.putString("innerCode", innerCode);
		bundle.putString("market", stockMarket);
		bundle.putInt("buySellType", buySellType);
		bundle.putString("isshort", String.valueOf(isShort));
		QuickTradeFragment tradeFragment = QuickTradeFragment.newInstance(bundle);
		// Replaces whatever is in the container and tags it "tqs", the tag that goBack and
		// toggleQuickTradeFragment look up.
		ft.replace(R.id.quick_trade_fragment, tradeFragment, "tqs");
		ft.commit();
	}

	@Override
	public void refresh2() {
		requestChartData();
	}

	private void showLevel2Warning(String warningText) {
		// The helper is created lazily and records session IDs.
		if (level2Helper == null) {
			level2Helper = new PrefUtils(this);
		}
		boolean isSend = level2Helper.isRecorded(AppInfo.getSessionId());
		// Empty text is skipped, and the dialog is shown at most once for each session ID the
		// helper has recorded. After it is shown, detail data is requested again and the session
		// is recorded.
		if ((warningText.isEmpty()) || (isSend)) {
			return;
		}
		TradeDialogs.showSimpleInfoDialog(warningText);
		requestDetailData();
		level2Helper.record(AppInfo.getSessionId());
	}

	/**
	 * Highlights the chosen rights text, hides the chart and requests data for rights type 0, 1 or
	 * 2. selectedTabIndex chooses the sub-category ID (tab 0) or the category ID, with chartType
	 * as the period.
	 */
	private void requestRights(int type) {
		setTabTextColor(this, type, RIGHTS_TEXT_ID);
		QuoteChartManager.getInstance().hideChart();
		RequestContext context;
		if (selectedTabIndex == 0) {
			context = StockLabelUtil.createRequestContext(StockLabelUtil.toSubCategoryCode(stockMarket), innerCode, stockCode, stockName, stockMarket, "", type, chartType);
		} else {
			context = StockLabelUtil.createRequestContext(StockLabelUtil.toCategoryCode(stockMarket), innerCode, stockCode, stockName, stockMarket, "", type, chartType);
		}
		getPresenter().bindRequestContext(context);
	}

	/**
	 * Chart callback for a touched element. It works in fixed-point longs formatted with the
	 * snapshot's precision. Chart types 0, 18, 22 and 23 measure change against the stock's last
	 * close; others measure it against the element's own previous close. Portrait hands the
	 * element to chartInfoView, and landscape writes the header row. Any exception, such as a null
	 * snapshot, is printed.
	 */
	@Override
	public void drawElementAt(IElementData data, int index, IEntityData entity) {
		if (data == null) {
			return;
		}

		try {
			int precision = stockEntity.getPoint();
			if (chartType != 0 &&
					chartType != 18 &&
					chartType != 22 &&
					chartType != 23) {
				long high = data.getHigh();
				long close = data.getClose();
				long open = data.getOpen();
				long low = data.getLow();
				long preClose = data.getPreClose();
				long vol = data.getVol();
				long turnover = data.getTurnover();

				long change = close - preClose;
				// The change is narrowed to int for formatting and for choosing the colour.
				int changeInt = (int) change;

				String highText = QuoteFormatter.formatFixed(high, precision);
				String closeText = QuoteFormatter.formatFixed(close, precision);
				String openText = QuoteFormatter.formatFixed(open, precision);
				String lowText = QuoteFormatter.formatFixed(low, precision);
				String changeText = QuoteFormatter.formatFixed(changeInt, precision);
				String preCloseText = QuoteFormatter.formatFixed(preClose, precision);
				// Close 1050 against a previous close of 1000 gives a change of 50, so
				// 50*100*1000/1000 = 5000 goes to formatPercent. A previous close of 0 throws
				// ArithmeticException, which the catch at the end takes.
				String rateText = QuoteFormatter.formatPercent(change * 100L * 1000L / preClose, true);
				// Markets that isSupportedCode rejects use vol/100 plus roundingCarry(vol/10): vol
				// 12345 gives 123 plus roundingCarry(1234). Other markets format vol as it is.
				String volText = QuoteFormatter.formatLargeNumber(!StockMarketUtil.isSupportedCode(stockMarket)
						? vol / 100L + QuoteFormatter.roundingCarry(vol / 10L) : vol);
				QuoteFormatter.formatLargeNumber(turnover);

				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					chartInfoView.updateTouchInfo(stockEntity, data, index, entity, chartType);
				} else {
					hNewPrice.setTextColor(QuoteFormatter.intChangeColor(changeInt));
					hNewPrice.setText(QuoteFormatter.stripSign(closeText));
					hUpDown.setTextColor(QuoteFormatter.intChangeColor(changeInt));
					hUpDown.setText(QuoteFormatter.dashIfEmpty(changeText));
					hUpDownRate.setTextColor(QuoteFormatter.intChangeColor(changeInt));
					hUpDownRate.setText(rateText);
					hVol.setText(QuoteFormatter.stripSign(highText));
					hOpenPrice.setText(QuoteFormatter.stripSign(openText));
					hHighPrice.setText(QuoteFormatter.stripSign(preCloseText));
					hLowPrice.setText(QuoteFormatter.stripSign(lowText));
					hTurnoverRate.setText(rateText);
					amplitudeText.setText(QuoteFormatter.dashIfEmpty(volText));
				}
			} else {
				long close = data.getClose();
				long lastClosePrice = stockEntity.lastClosePrice();
				long vol = data.getVol();
				long change = close - lastClosePrice;
				int changeInt = (int) change;
				long turnover = data.getTurnover();

				String closeText = QuoteFormatter.formatFixed(close, precision);
				String changeText = QuoteFormatter.formatFixed(changeInt, precision);
				String rateText = QuoteFormatter.formatPercent(change * 100L * 1000L / lastClosePrice, true);
				// Same volume conversion as the other branch, applied to vol in place before
				// formatting.
				if (!StockMarketUtil.isSupportedCode(stockMarket)) {
					long hands = vol / 100L;
					vol = QuoteFormatter.roundingCarry(vol / 10L) + hands;
				}
				String volText = QuoteFormatter.formatLargeNumber(vol);
				QuoteFormatter.formatLargeNumber(turnover);
				if (orientation == Configuration.ORIENTATION_PORTRAIT) {
					chartInfoView.updateTouchInfo(stockEntity, data, index, entity, chartType);
				} else {
					hNewPrice.setTextColor(QuoteFormatter.intChangeColor(changeInt));
					hNewPrice.setText(QuoteFormatter.stripSign(closeText));
					hUpDown.setTextColor(QuoteFormatter.intChangeColor(changeInt));
					hUpDown.setText(QuoteFormatter.dashIfEmpty(changeText));
					hUpDownRate.setTextColor(QuoteFormatter.intChangeColor(changeInt));
					hUpDownRate.setText(rateText);
					hTurnoverRate.setText(rateText);
					amplitudeText.setText(QuoteFormatter.dashIfEmpty(volText));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initToolbar() {
		// toolbar must be set here before initChartInfoView anchors the overlay to it; initView
		// calls this first for that reason.
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		ToolbarInsetUtil.applyStatusBarInset(findViewById(R.id.toolbarInsert));
		findViewById(R.id.titleBackBtn).setOnClickListener(this::onBackClick);
	}

	/**
	 * Sets theme border colours, makes this activity timeImageView's event target, binds the chart
	 * views and market to the chart manager, and starts the chart with initTimeType. Then it sets
	 * up the detail list, the indicator and rights buttons, and the info overlay.
	 */
	private void initChartViews() {
		IndicatorConfig.initDefaults();

		imageLayout = (RelativeLayout) findViewById(R.id.imageLayout);
		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.frame_layout);
		WaterLineView waterLineView = (WaterLineView) findViewById(R.id.waterLineView);
		timeImageView = (TimeImageView) findViewById(R.id.timeImageView);
		IndexView indexView = (IndexView) findViewById(R.id.indexView);


		// Theme mode 1 selects the first colour for both chart borders; every other mode selects
		// the second.
		waterLineView.setBorderColor(ConfigHolder.getUserSession().getThemeMode() == 1 ?
				Color.argb(255, 18, 20, 28) : Color.argb(255, 236, 240, 244));
		timeImageView.setBorderColor(ConfigHolder.getUserSession().getThemeMode() == 1 ?
				Color.argb(255, 18, 20, 28) : Color.argb(255, 236, 240, 244));
		timeImageView.setQuoteIndexLine(indexView);
		timeImageView.setNorsaTraEvent(this);
		DeviceInfo.initScreenInfo(this);
		QuoteChartManager.getInstance().bindViews(imageLayout, frameLayout, this, this, timeImageView, waterLineView, indexView, stockMarket);
		QuoteChartManager.getInstance().initChart(initTimeType, this);
		setTipView(imageLayout);
		marketSwitchBtn = (ImageView) findViewById(R.id.marketSwitchBtn);
		marketSwitchBtn.setOnClickListener(this);
		initDetailList();
		initIndicatorButtons();
		initChartInfoView();
	}

	/**
	 * Pull down loads the previous 20 rows and pull up loads the next 20. Pull-load is off and
	 * scroll-load is on. The first page is requested at once, which needs stockMarket and
	 * innerCode from readIntentExtras.
	 */
	private void initDetailList() {
		fiveDetailsLayout = (RelativeLayout) findViewById(R.id.fiveDetailsLayout);
		pullListView = (SmallPullToRefreshListView) findViewById(R.id.pullListView);
		pullListView.setBackgroundResource(R.color.transparent);
		detailListView = pullListView.getRefreshableView();
		detailListView.setSelector(R.color.transparent);
		if (themeMode == 1) {
			detailListView.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWindowBackground));
		} else {
			detailListView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_white));
		}
		detailListView.setCacheColorHint(0);
		detailListView.setDividerHeight(0);
		detailListView.setVerticalScrollBarEnabled(false);
		detailListView.setScrollingCacheEnabled(false);
		detailListView.getDrawingCache(false);
		detailListView.setVerticalFadingEdgeEnabled(false);
		detailListView.setFooterDividersEnabled(false);
		pullListView.setPullLoadEnabled(false);
		pullListView.setScrollLoadEnabled(true);
		pullListView.setLastUpdatedLabel("");
		pullListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadPreviousPage();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadNextPage();
			}
		});
		// The list's touch events go to onFiveTouch, which returns false so the list still
		// scrolls.
		detailListView.setOnTouchListener((v, event) -> onFiveTouch(v, event));
		requestDetailData();

		buyOneText = (TextView) findViewById(R.id.tv_buy_one);
		buyRatioText = (TextView) findViewById(R.id.tv_buy_one_per);
		sellOneText = (TextView) findViewById(R.id.tv_sell_one);
		sellRatioText = (TextView) findViewById(R.id.tv_buy_sell_per);
		updownProgress = (ProgressBar) findViewById(R.id.progressbar_updown);
	}

	private void initIndicatorButtons() {
		targetLayout = findViewById(R.id.targetLayout);
		RelativeLayout volBtn = (RelativeLayout) findViewById(R.id.volBtn);
		RelativeLayout macdBtn = (RelativeLayout) findViewById(R.id.macdBtn);
		RelativeLayout kdjBtn = (RelativeLayout) findViewById(R.id.kdjBtn);
		RelativeLayout rsiBtn = (RelativeLayout) findViewById(R.id.rsiBtn);

		RelativeLayout noRightsBtn = (RelativeLayout) findViewById(R.id.noRightsBtn);
		RelativeLayout beforeRightsBtn = (RelativeLayout) findViewById(R.id.beforeRightsBtn);
		RelativeLayout afterRightsBtn = (RelativeLayout) findViewById(R.id.afterRightsBtn);

		// All seven buttons share this activity's onClick, which dispatches by view ID.
		volBtn.setOnClickListener(this);
		macdBtn.setOnClickListener(this);
		kdjBtn.setOnClickListener(this);
		rsiBtn.setOnClickListener(this);
		noRightsBtn.setOnClickListener(this);
		beforeRightsBtn.setOnClickListener(this);
		afterRightsBtn.setOnClickListener(this);
	}

	/**
	 * On tab 0 the area is shown only if canShowIndex accepts chartType, and is otherwise left as
	 * it was. On other tabs, or when visible is false, it is hidden.
	 */
	private void setFiveDetailVisible(boolean visible) {
		if (visible) {
			if (selectedTabIndex == 0) {
				if (QuoteChartManager.getInstance().canShowIndex(chartType)) {
					fiveDetailsLayout.setVisibility(View.VISIBLE);
				}
			} else {
				fiveDetailsLayout.setVisibility(View.GONE);
			}
		} else {
			fiveDetailsLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Colours ids[type] as selected and the rest as secondary. A type outside 0..ids.length-1
	 * leaves every entry secondary.
	 */
	public static void setTabTextColor(Activity activity, int type, int[] ids) {
		for (int i = 0; i < ids.length; ++i) {
			if (type == i) {
				((TextView) activity.findViewById(ids[i]))
						.setTextColor(activity.getResources().getColor(R.color.color_target_text));
			} else {
				((TextView) activity.findViewById(ids[i]))
						.setTextColor(activity.getResources().getColor(R.color.color_second_text));
			}
		}
	}


	private void initTradeButtons() {
		buyBtn = (TextView) findViewById(R.id.btn_buy);
		sellBtn = (TextView) findViewById(R.id.btn_sell);
		buyBtn.setOnClickListener(this);
		sellBtn.setOnClickListener(this);
		// Sends the stock status request once the buttons exist; that request only goes out in
		// debug builds.
		requestStockStatus();
	}

	/**
	 * Returns when level-2 rights exist. Otherwise the configured HK tips are shown while the
	 * "show_dt_hk_tips" preference is still 0, and the dialog's button sets it to 1.
	 */
	private void showLevel2Tips(DetailFiveData data) {
		if ((data != null) && (data.isCanviewLevel2())) {
			return;
		}
		HKRealTimeTips tips = ConfigHolder.getUserSession().getRealTimeTips();
		if ((tips != null) && (PrefUtils.getInt(this, "show_dt_hk_tips") == 0)) {
			TradeDialogs.setActivity(this);
			TradeDialogs.showSingleButtonDialog(tips.getTitle(), tips.getContent(), 0, () -> markHkTipsShown());
		}
	}

	@Override
	protected void initView() {
		// Order matters. readIntentExtras must run before anything that reads stockMarket,
		// innerCode or stockName, and initToolbar before initChartViews, which anchors the overlay
		// to toolbar. refreshLayout is assigned last and is used only from touch and data
		// callbacks.
		requestStockInit();
		readIntentExtras();
		initToolbar();
		initTitleBar();
		requestTopInfo();
		initChartTabs();
		initChartViews();
		refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
		initTradeButtons();
	}

	private void readIntentExtras() {
		Intent intent = getIntent();
		// With no intent or no extras, the code, name, market and inner code stay null.
		if ((intent == null) || (intent.getExtras() == null)) {
			return;
		}
		Bundle bundle = intent.getExtras();
		RequestContext context = (RequestContext) bundle.getSerializable("initRequest");
		if (context != null) {
			innerCode = context.getInnerCode();
			stockCode = context.getStockCode();
			stockName = context.getStockName();
			stockMarket = context.getStockMark();
			// Market "8" is stored as "7", so every later market check treats it the same as "7".
			if ("8".equals(stockMarket)) {
				stockMarket = "7";
			}
			initTimeType = context.getTimeType();
		}
	}

	private void initTitleBar() {
		this.titleBackBtn = ((RelativeLayout) findViewById(R.id.titleBackBtn));
		ImageView backView = (ImageView) findViewById(R.id.titleBackImg);
		this.titleBackBtn.setBackgroundResource(R.color.transparent);
		backView.setImageResource(R.drawable.titlebar_black_lefterbackicon);

		Button rightBtn = (Button) findViewById(R.id.rightTextButton);
		// The right button opens the help page and sends a rule message keyed by
		// getMarketPrefix().
		rightBtn.setText(getString(R.string.title_right_button));
		rightBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ConfigHolder.getNavigator().openWebPage(QuoteDetailStockActivity.this, HELP_URL,
						getResources().getString(R.string.description_of_products));
				ConfigHolder.getNavigator().showMessage("hq.market.rineirongfenshi." + getMarketPrefix() + ".rule");
			}
		});

		this.titleStockName = ((TextView) findViewById(R.id.titleStockName));
		// Before any snapshot arrives the title is built from the intent's name and code;
		// onStockImageLoaded rewrites it later.
		StockMarketUtil.bindAdaptiveText(stockName + "(" + stockCode + ")", titleStockName);
		findViewById(R.id.mainTitleLine).setVisibility(View.VISIBLE);
		leftTitleStockType = (TextView) findViewById(R.id.leftTitleStockTypeTxt);
		titleStockType = ((TextView) findViewById(R.id.titleStockTypeTxt));
		titleStockLayout = (LinearLayout) findViewById(R.id.titleStockLayout);
		titleStockCode = (TextView) findViewById(R.id.titleStockCode);
		titleStockInfo = (TextView) findViewById(R.id.titleStockInfo);
		titlePriceLayout = (LinearLayout) findViewById(R.id.titlePriceLayout);
		// The price layout starts hidden, and onSocketData writes the title price only while this
		// layout is visible.
		titlePriceLayout.setVisibility(View.GONE);
		scrollTitleLayout = (FrameLayout) findViewById(R.id.scrollTitle);
		titlePrice = (TextView) findViewById(R.id.titlePrice);
		titleUpDown = (TextView) findViewById(R.id.titleUpDown);
		titleUpDownRate = (TextView) findViewById(R.id.titleUpDownRate);
		bottomQuickLayout = findViewById(R.id.bottom_quick_layout);
		sellBuyLayout = (RelativeLayout) findViewById(R.id.sellBuyLayout);
		hQuoteInfoLayout = findViewById(R.id.hQuoteInfoLayout);
		hStockName = (TextView) findViewById(R.id.hStockName);
		hStockCode = (TextView) findViewById(R.id.hStockCode);
		hNewPrice = (TextView) findViewById(R.id.hNewPrice);
		hUpDown = (TextView) findViewById(R.id.hUpDown);
		hUpDownRate = (TextView) findViewById(R.id.hUpDownRate);
		hOpenPrice = (TextView) findViewById(R.id.hOpenPrice);
		hHighPrice = (TextView) findViewById(R.id.hHighPrice);
		hVol = (TextView) findViewById(R.id.hVol);
		hLowPrice = (TextView) findViewById(R.id.hLowPrice);
		hTurnoverRate = (TextView) findViewById(R.id.hHs);
		amplitudeText = (TextView) findViewById(R.id.hAmplitude);

		profitTipsLayout = (RelativeLayout) findViewById(R.id.profitTips);
		profitTipsText = (TextView) findViewById(R.id.profitTipsText);
		RelativeLayout closeButton = (RelativeLayout) findViewById(R.id.hQuoteCloseBtn);
		closeButton.setOnClickListener(this);
	}

	/**
	 * Adds one tab for each string in the array. The last entry gets a custom view whose text and
	 * icon the popup picks and tab changes update. The popup's three items share onClick.
	 */
	private void initChartTabs() {
		chartTabLayout = (TabLayout) findViewById(R.id.tab_layout_chart);
		String[] markets = getResources().getStringArray(R.array.market_chart_arrays);
		if (themeMode == 1) {
			chartTabLayout.setBackgroundResource(R.color.C9_skin_night);
		} else {
			chartTabLayout.setBackgroundResource(R.color.white);
		}
		for (int i = 0; i < markets.length; i++) {
			// Only the last tab is custom; onTabSelected treats position 4 as the popup tab.
			if (i == markets.length - 1) {
				View custom = LayoutInflater.from(this).inflate(R.layout.item_tab_market, chartTabLayout, false);
				tabText = (TextView) custom.findViewById(R.id.tv_tab_text);
				tabIcon = (ImageView) custom.findViewById(R.id.tv_tab_icon);
				chartTabLayout.addTab(chartTabLayout.newTab().setCustomView(custom));
			} else {
				String market = markets[i];
				chartTabLayout.addTab(chartTabLayout.newTab().setText(market));
			}
		}
		chartTabLayout.addOnTabSelectedListener(this);
		View contentView = LayoutInflater.from(this).inflate(R.layout.pop_select_quote_details_minute_dt, null);
		contentView.findViewById(R.id.tv_marker_menu1).setOnClickListener(this);
		contentView.findViewById(R.id.tv_marker_menu2).setOnClickListener(this);
		contentView.findViewById(R.id.tv_marker_menu3).setOnClickListener(this);
		tabPopupWindow =
				new CommonPopupWindow.Builder(this).setView(contentView).create();

	}

	private void requestTopInfo() {
		// Gives the top panel its own context with the sub-category ID and the stock's identity;
		// this must run after readIntentExtras.
		topDetailView = (QuoteDetailsTopInfoView) findViewById(R.id.top_detail_view);
		RequestContext context = new RequestContext();
		context.setRequestID(StockLabelUtil.toSubCategoryCode(stockMarket));
		context.setInnerCode(innerCode);
		context.setStockCode(stockCode);
		context.setStockName(stockName);
		context.setStockMark(stockMarket);
		topDetailView.setRequestContext(context);
	}

	private void initChartInfoView() {
		chartInfoView = (ChartInfoView) findViewById(R.id.chartInfoView);
		// The overlay is positioned against toolbar and the chart container, so both must exist
		// before this call.
		chartInfoView.bindAnchor(toolbar, imageLayout);
		chartInfoView.setStockMarket(stockMarket);
	}

	/**
	 * ETF-coded markets give "hk" and US-broker-coded markets give "us"; anything else gives an
	 * empty string. The result is appended to message keys.
	 */
	private String getMarketPrefix() {
		if (StockMarketUtil.isEtfCode(stockMarket)) {
			return "hk";
		} else if (StockMarketUtil.isUsBrokerCode(stockMarket)) {
			return "us";
		} else {
			return "";
		}
	}

	@Override
	public void onClick(View view) {
		int id = view.getId();
		// Dispatches every click this activity registered for, by view ID.
		if (id == R.id.hQuoteCloseBtn) {
			goBack();
		} else if (id == R.id.marketSwitchBtn) {
			setFiveDetailVisible(IndicatorConfig.initialized);
			QuoteChartManager.getInstance().toggleExpand(chartType);
			setFiveDetailVisible(true);
		} else if (id == R.id.volBtn) {
			// Indicator text positions 0 to 3 go with timeImageView draw targets 2 to 5.
			setTabTextColor(this, 0, INDICATOR_TEXT_IDS);
			timeImageView.setDrawTarget(2);
		} else if (id == R.id.macdBtn) {
			setTabTextColor(this, 1, INDICATOR_TEXT_IDS);
			timeImageView.setDrawTarget(3);
		} else if (id == R.id.kdjBtn) {
			setTabTextColor(this, 2, INDICATOR_TEXT_IDS);
			timeImageView.setDrawTarget(4);
		} else if (id == R.id.rsiBtn) {
			setTabTextColor(this, 3, INDICATOR_TEXT_IDS);
			timeImageView.setDrawTarget(5);
		} else if (id == R.id.noRightsBtn) {
			// Rights types 0, 1 and 2 match the positions in RIGHTS_TEXT_ID.
			requestRights(0);
		} else if (id == R.id.beforeRightsBtn) {
			requestRights(1);
		} else if (id == R.id.afterRightsBtn) {
			setTabTextColor(this, 2, RIGHTS_TEXT_ID);
			requestRights(2);
		} else if (id == R.id.btn_buy) { // 买入
			// The buy/sell type is set before onTradeClick, because showQuickTradeFragment reads
			// it.
			buySellType = 0;
			onTradeClick();
			ConfigHolder.getNavigator().showMessage("hq.market.rineirongfenshi." + getMarketPrefix() + "_buy");
		} else if (id == R.id.btn_sell) { // 卖出
			buySellType = 1;
			onTradeClick();
			ConfigHolder.getNavigator().showMessage("hq.market.rineirongfenshi." + getMarketPrefix() + "_sell");
		} else if (id == R.id.tv_marker_menu1 || id == R.id.tv_marker_menu2 || id == R.id.tv_marker_menu3) {
			getTipHelper().showLoading(true);
			tabText.setText(((TextView) view).getText());
			timeParam = "";
			// The menu view's tag must be a numeric string, or Integer.valueOf throws. chartType
			// is set before requestChartData, because tab 4 sends the current chartType.
			chartType = Integer.valueOf(String.valueOf(view.getTag()));
			requestChartData();
			tabPopupWindow.dismiss();
			refreshChartData();
		}
	}

	protected void goBack() {
		// In landscape, back only rotates to portrait, and the next back press is handled as
		// portrait.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			return;
		}
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		Fragment tradeFragment = manager.findFragmentByTag("tqs");
		// Only a fragment that is added and visible is hidden; otherwise back finishes the
		// activity.
		if (tradeFragment != null && tradeFragment.isAdded() && tradeFragment.isVisible()) {
			ft.hide(tradeFragment);
			ft.commit();
			return;
		}
		finish();
	}

	private void onTradeClick() {
		if (AppInfo.isDebug()) {
			//*****判断是否进入快速交易界面 *****************
			if (needConfirm && (openAccountData.getWaipanTradeOpenStatus() == 5)) {
				TradeDialogs.showRiskConfirmDialog(this, confirmMsg, new TradeDialogs.DialogClickListener() {
					@Override
					public void onDialogClick() {
						requestQuickTradeAccount();
					}
				});
			} else {
				showQuickTradeFragment();
			}
		} else {
			ConfigHolder.getNavigator().refresh();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Stores the new orientation before the branches, because later calls to drawElementAt and
		// goBack read this field.
		orientation = newConfig.orientation;
		setFullScreenFlag(orientation);
		// Landscape disables the outer refresh, hides the trade fragment, toolbar, top panel and
		// bottom bar, shows the header row, moves the switch button to a 40 offset and uses text
		// size 10.
		if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
			if (null != refreshLayout) {
				refreshLayout.setEnabled(false);
			}
			toggleQuickTradeFragment(true);
			toolbar.setVisibility(View.GONE);
			topDetailView.setVisibility(View.GONE);
			bottomQuickLayout.setVisibility(View.GONE);
			timeImageView.setHorizontalBoo(true);
			hQuoteInfoLayout.setVisibility(View.VISIBLE);
			QuoteChartManager.getInstance().setTopMargin(marketSwitchBtn, 40.0f);
			textSize = 10;
			timeImageView.setHorizontalBoo(true);
			// Landscape resets the highlights to rights position 1 and indicator position 0.
			setTabTextColor(this, 1, RIGHTS_TEXT_ID);
			setTabTextColor(this, 0, INDICATOR_TEXT_IDS);
			if (fiveDetailAdapter != null) {
				fiveDetailAdapter.setTextSize(textSize);
			}
		} else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
			// Portrait reverses the landscape changes, with a 20 offset, text size 9 and the
			// fragment shown again.
			if (null != refreshLayout) {
				refreshLayout.setEnabled(true);
			}
			toggleQuickTradeFragment(false);
			toolbar.setVisibility(View.VISIBLE);
			topDetailView.setVisibility(View.VISIBLE);
			bottomQuickLayout.setVisibility(View.VISIBLE);
			QuoteChartManager.getInstance().setTopMargin(marketSwitchBtn, 20.0f);
			hQuoteInfoLayout.setVisibility(View.GONE);
			timeImageView.setHorizontalBoo(false);
			QuoteChartManager.getInstance().updateVisibility(targetLayout, chartType);
			textSize = 9;
			if (fiveDetailAdapter != null) {
				fiveDetailAdapter.setTextSize(textSize);
			}
		}
		// Both orientations end by passing the new orientation to the chart manager, refreshing
		// the chart and updating the indicator row.
		QuoteChartManager.getInstance().setChartType(orientation);
		QuoteChartManager.getInstance().refreshDelayed(chartType);
		QuoteChartManager.getInstance().updateVisibility(targetLayout, chartType);
		ConfigHolder.getNavigator().showMessage("hq.market.rineirongfenshi." + getMarketPrefix());
	}

	private void toggleQuickTradeFragment(boolean isHide) {
		FragmentManager manager = getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		Fragment tradeFragment = manager.findFragmentByTag("tqs");
		// The transaction is committed even when no "tqs" fragment exists; it then contains no
		// operations.
		if (tradeFragment != null && tradeFragment.isAdded()) {
			if (isHide) {
				ft.hide(tradeFragment);
			} else {
				ft.show(tradeFragment);
			}
		}
		ft.commit();
	}

	@Override
	public void onPositionChanged(int position) {
		// A negative position is shown as indicator 0.
		setTabTextColor(QuoteDetailStockActivity.this, position < 0 ? 0 : position, INDICATOR_TEXT_IDS);
	}

	/**
	 * <p>标题:5D列表头设置</p>
	 * <p>功能:5D列表头设置</p>
	 */
	private void addFiveDetailHeader() {
		// The header is inflated and added only when the list has no header, with its text sized
		// from the current textSize.
		if (detailListView.getHeaderViewsCount() == 0) {
			fiveDetailHeaderView = LayoutInflater.from(this).inflate(R.layout.header_five_detail, null);
			TextView tradeNameView  = (TextView) fiveDetailHeaderView.findViewById(R.id.tradeName);
			TextView tradePriceView  = (TextView) fiveDetailHeaderView.findViewById(R.id.tradePrice);
			TextView tradeVolView  = (TextView) fiveDetailHeaderView.findViewById(R.id.tradeVol);
			tradeNameView.setTextSize(textSize);
			tradePriceView.setTextSize(textSize);
			tradeVolView.setTextSize(textSize);
			detailListView.addHeaderView(fiveDetailHeaderView);
		}
	}

	/**
	 * Hook left empty; setup happens in initView and loadData.
	 */
	protected void initData() {
	}
}
