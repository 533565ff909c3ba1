/*
 * Runs a buy/sell order form for Hong Kong and US stocks in simulated-trading mode: it asks the
 * host activity for a quote, fills the form from the reply, checks the price and quantity the user
 * enters, and then sends the order. Requests go into the host's request cache. Replies come back
 * through handleResponse, keyed by request ID: 252/253 for quotes, 233/255 for orders, 330 for tip
 * text and 105 for five-level depth. Most methods share the parsed quote in pageData, together
 * with bsType (0 buy, 1 sell), tradeMode, loanFlag, financingOn and decimalPlaces, and they return
 * early while pageData is null. Call order matters: onAttach casts the host, onCreate reads the
 * arguments, and onViewCreated binds views, sets the initial state and only then attaches
 * listeners. Orders go through submitOrder, which may show a risk dialog and then a confirm
 * dialog, and sendOrderRequest is called only from the confirm dialog's handlers.
 */
package com.priroren.stock.fragment.trade;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.TradeForeignStockSearchActivity;
import com.priroren.stock.activity.pager.TradeForeignStockSearchActivity1;
import com.priroren.stock.activity.pager.TradeSimulateActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.BuySellInfoDetailViewData;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.TradeForeignAskData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.PreferenceHelper;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.resolver.impl.DetailFiveResolver;
import com.priroren.stock.data.resolver.impl.TradeDataParser;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.ActivityStack;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.ConfirmDialog;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.OrderConfirmDialog;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One instance handles click, long-click and touch, so a single set of listener methods controls
 * the four step buttons: a click steps once, a long press starts repeating, and a release stops
 * it.
 */
public class TradeForeignVirtualBuyFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	/**
	 * 当前交易页面时买 还是卖 从跳转的Activity中传参获取, 默认买
	 */
	private int bsType = 0;
	
	/**
	 * 当前价格保留小数位
	 */
	private int decimalPlaces = 2;
	/**
	 * 限价下单确认框的回调
	 */
	private Handler buyConfirmHandler = new Handler() {
		// Receives the limit-order confirm dialog's result. what == 1 sends a limit order (type 0)
		// on the side chosen by bsType. orderPending is cleared for every message, so submitOrder
		// can show a dialog again whatever button was pressed.
		@Override
		public void handleMessage(Message msg) {
			orderPending = false;
			if (msg.what == 1) {
				if (bsType == 0) {
					sendOrderRequest(0, "B");
				} else if (bsType == 1) {
					sendOrderRequest(0, "S");
				}
			}
		}
	};

	/**
	 * 市价下单确认框的回调
	 */
	private Handler sellConfirmHandler = new Handler() {
		// Market-order counterpart of buyConfirmHandler; submitOrder picks this handler only when
		// isMarketOrder is true, and it sends type 1.
		@Override
		public void handleMessage(Message msg) {
			orderPending = false;
			if (msg.what == 1) {
				if (bsType == 0) {
					sendOrderRequest(1, "B");
				} else if (bsType == 1) {
					sendOrderRequest(1, "S");
				}
			}
		}
	};

	/**
	 * Starts as the host's request context in initPageState. Each sendOrderRequest replaces it,
	 * and handleResponse passes it to OrderManager for request ID 232.
	 */
	ActivityRequestContext lastRequest;
	/**
	 * Assigned in onAttach; every request, dialog, colour lookup and finish() in this class goes
	 * through it, so it must be set before the views are used.
	 */
	protected SystemBasicSubActivity activity;
	private RelativeLayout titleBackLayout;
	private RelativeLayout selectTradeTypeLayout;
	private TextView mainTitleView;
	private RelativeLayout foreignSwitchTypeLayout;
	private Button realTradeBtn, virtualTradeBtn;
	private ScrollView buyPageScrollView;
	private TextView warningTipView;

	private LinearLayout buyLayout, sellLayout;
	private ImageView buyCheckImg, sellCheckImg;
	private EditText stockCodeEdit;
	private RelativeLayout selectStockLayout;
	private TextView stockNameView;
	private CheckBox leanCheckBox;
	private TextView newPriceView, upDownRateView, upDownRatePriceView;
	private RelativeLayout financingLayout;
	private LinearLayout financingYesLayout, financingNoLayout;
	private LinearLayout minusPriceLayout, addPriceLayout, minusNumLayout, addNumLayout;
	private EditText priceEdit, numEdit;
	private Button fourBtn, threeBtn, halfBtn, allBtn;
	private TextView minusPerView, addPerView;// 价格步长
	private TextView minusNumPerView, addNumPerView;// 数量步长
	private TextView orderMoneyView, availableNumView;
	private TextView financingNumView;
	private TextView orderMoneyTipView, availableNumTipView, financingTipView;
	private TextView suspendedView;// 停牌提示
	private Button customOrderBtn, marketOrderBtn;
	private ImageView questionImg;// 问号
	private ImageView questionFinancingImg;// 融资的问号

	private LinearLayout orderInfoLayout;// 委托信息布局
	TextView buyNameView, sellNameView;// 买入 卖出右侧名字
	LinearLayout sellingLayout;// 卖出数量布局
	TextView buyTitleView, shortMsgView;// 买入 可平仓数量 左侧说明文案
	TextView feeRateView;// 卖出-右侧手续费率
	private String stockMarket;// 股票市场值

	/**
	 * Chosen in setFinancingSwitch from pageData, with or without loan capacity. It feeds the
	 * quantity hint and, for short-enabled sells, the upper limit checked in submitOrder.
	 */
	String maxQuantity;// 保存最大可卖可用

	QuoteDetailsBuySellInfoView buySellInfoView;// 简易五档

	private String stockId;
	/**
	 * Comes from the arguments and is replaced by stockCodeWatcher on each edit. requestStockQuote
	 * queues nothing while it is empty.
	 */
	private String stockCode;
	// 从买入组合跳转进来的字段
	String initialPrice;
	String initialNum;
	protected int pageIndex = 0;

	/**
	 * 交易模式 实盘0, 模拟1
	 */
	private int tradeMode = 1;

	/**
	 * 融资标识
	 */
	private int loanFlag = 0;

	// 下单确认框是否已弹出
	private boolean orderPending = false;

	/**
	 * Null until a successful quote that is not an auto-refresh arrives, and set back to null by
	 * resetQuote. Ordering, ratio fill and stepping do nothing while it is null.
	 */
	private ForeignBuyPageData pageData;

	/**
	 * Two elements, title and content, from parseTipData. It is null until a request-330 reply
	 * arrives, or when that reply body is empty; the question icon does nothing while it is null.
	 */
	private String[] tipTexts;

	/**
	 * 是否融资的开关标识
	 */
	private boolean financingOn = false, financingMode = false;

	/**
	 * Bound to the host in onAttach and told about a code picked on the search page in
	 * onActivityResult.
	 */
	private StockCodeCallback stockCodeCallback;

	/**
	 * The same host object as activity. The cast in onAttach throws ClassCastException unless the
	 * host is a TradeSimulateActivity.
	 */
	TradeSimulateActivity simulateActivity;// 模拟交易父activity

	// 价格、数量的加减步进器
	AutoRepeatStepper minusPriceStepper;
	/**
	 * Each stepper is created in bindListeners and tied to one button. Its stopped flag is cleared
	 * by a long press and set by a click or a touch release, which decides whether its posted
	 * runnable schedules itself again.
	 */
	AutoRepeatStepper addPriceStepper;
	AutoRepeatStepper minusNumStepper;
	AutoRepeatStepper addNumStepper;

	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them; the
	 * state arrives through arguments instead.
	 */
	public TradeForeignVirtualBuyFragment() {
	}

	/**
	 * 关联Activity
	 *
	 * @param activity
	 */

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// Both fields point to the same host. The casts here and the StockCodeCallback cast below
		// throw if the host is not all three types at once.
		this.activity = (SystemBasicSubActivity) getActivity();
		simulateActivity = (TradeSimulateActivity) getActivity();
		if (null != this.activity) {
			// 和持有证券Activity进行绑定
			stockCodeCallback = (StockCodeCallback) this.activity;
		}
	}

	/**
	 * 接口-选择证券回调接口，持有证券Activity继承该接口
	 */
	public interface StockCodeCallback {
		void onStockCodeSelected(String stockCode);
	}

	/**
	 * 从上一个页面接收的数据
	 */
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A missing bsType reads as 0 (buy) because Bundle.getInt defaults to 0. Missing string
		// keys leave the fields null, so no quote is requested until a code is entered.
		Bundle arguments = getArguments();
		if (arguments != null) {
			bsType = arguments.getInt("bsType");
			stockMarket = arguments.getString("stockMarket");
			stockCode = arguments.getString("stockCode");
			initialPrice = arguments.getString("priceEditValue");
			initialNum = arguments.getString("numEditValue");
		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the view to the container
		// itself.
		return inflater.inflate(R.layout.trade_foreign, container, false);
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// bindViews reads from rootView, so it has to be stored first.
		rootView = view;
		bindViews();
		// initPageState writes the stock code before bindListeners attaches stockCodeWatcher, so
		// that setText does not start a quote request. refreshBySide then asks for the quote
		// explicitly.
		initPageState();
		bindListeners();
	}

	/**
	 * 初始化界面状态
	 */
	private void initPageState() {
		// Needs simulateActivity from onAttach; the host's context seeds lastRequest before any
		// order is sent.
		lastRequest = simulateActivity.getRequestContext();
		if (!StringUtils.isEmpty(stockCode)) {
			stockCodeEdit.setText(stockCode);
		}

		if (tradeMode == 1) {// 模拟交易页面赋值
			questionFinancingImg.setVisibility(View.GONE);
			selectTradeTypeLayout.setVisibility(View.VISIBLE);
			foreignSwitchTypeLayout.setVisibility(View.GONE);
			mainTitleView.setText("港美股模拟交易");
		}
		// Sets up the buy or sell layout from bsType and asks for a quote when a code came in with
		// the arguments.
		refreshBySide();
	}

	/**
	 * In financing mode the ratio buttons change meaning: threeBtn shows 1/2, halfBtn shows full
	 * and allBtn opens the deposit page, and onClick reads financingMode to map them. The switch
	 * position is restored from the "HKandUS_isIsfinancing" preference, where "1" means on.
	 */
	private void setFinancingMode(boolean show) {
		if (show) {

			financingMode = true;
			financingLayout.setVisibility(View.VISIBLE);
			threeBtn.setText("1/2");
			halfBtn.setText("全仓");
			allBtn.setText("入金");

			String financingStr = PreferenceHelper.getString(activity, "HKandUS_isIsfinancing");

			if (!StringUtils.isEmpty(financingStr) && "1".equals(financingStr)) {

				financingOn = true;
				// setFinancingSwitch returns at once while pageData is null. bindPageData and
				// updateQuoteFields call it again with financingOn once quote data is there.
				setFinancingSwitch(true);
			} else {

				financingOn = false;
				setFinancingSwitch(false);
			}

		} else {

			financingMode = false;
			financingLayout.setVisibility(View.GONE);
			threeBtn.setText("1/3");
			halfBtn.setText("1/2");
			allBtn.setText("全仓");
		}
	}

	/**
	 * 是否是融资切换
	 *
	 * @param isYes
	 */
	private void setFinancingSwitch(boolean isYes) {
		// With no quote loaded nothing changes, not even loanFlag. Otherwise the choice is saved
		// to preferences, loanFlag becomes 1 or 0, and maxQuantity is taken from the loan or plain
		// maximum.
		if (pageData == null) {
			return;
		}

		loanFlag = 0;
		if (isYes) {
			financingYesLayout.setBackgroundResource(R.drawable.yes);
			financingNoLayout.setBackgroundResource(R.drawable.no);
			PreferenceHelper.putString(activity, "HKandUS_isIsfinancing", "1");
			loanFlag = 1;
			// A real-trade sell keeps the plain maximum even when financing is on; only buys use
			// the loan maximum.
			if (tradeMode == 0 && bsType == 1) {// 实盘卖出-最大可用
				maxQuantity = pageData.getMaxQuantity();
			} else {
				maxQuantity = pageData.getMaxQuantityWithLoan();
			}
		} else {
			financingYesLayout.setBackgroundResource(R.drawable.no);
			financingNoLayout.setBackgroundResource(R.drawable.yes);
			PreferenceHelper.putString(activity, "HKandUS_isIsfinancing", "0");
			loanFlag = 0;
			maxQuantity = pageData.getMaxQuantity();
		}

		// 区分实盘买卖
		if (tradeMode == 0 && bsType == 0) {// 实盘买入
			// Hints change here only in real mode (tradeMode 0). In simulated mode
			// numberFormatWatcher sets the quantity hint.
			numEdit.setHint("最大可买" + maxQuantity + "股");
		} else if (tradeMode == 0 && bsType == 1) {// 实盘卖出 最大可卖

			numEdit.setHint("最大可卖" + maxQuantity + "股");
			// For a short-enabled stock the short-sell hint replaces the sell hint set just above,
			// and buyTitleView shows the quantity only when one is known.
			if ("1".equals(pageData.getIsshort())) {// 是否支持做空 0否, 1是
				numEdit.setHint("最大可沽空" + maxQuantity + "股");
				if (!StringUtils.isEmpty(maxQuantity)) {
					buyTitleView.setText("可沽空：" + maxQuantity);// 设置可平仓数量
					sellingLayout.setVisibility(View.VISIBLE);
					buyTitleView.setVisibility(View.VISIBLE);
				} else {
					buyTitleView.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 请求提示文案
	 */
	private void requestTipData() {
		// Queues request 330. Its reply fills tipTexts through handleResponse and parseTipData,
		// and the question icon's dialog shows that text.
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(330);
		activity.addRequestToRequestCache(requestContext);
	}

	public void showNetworkTip(int requestID) {
		// The host calls this with a request ID; only 233 shows a dialog, and only when the quote
		// carries a network tip. exitHandler receives the dialog's choice.
		if (requestID == 233) {
			if (pageData != null && !StringUtils.isEmpty(pageData.getNetworkTip())) {
				new ConfirmDialog(activity, exitHandler, true, "", pageData.getNetworkTip(), "", "去看看", "取消").show();
			}
		}
	}

	/**
	 * 退出页面handler
	 */
	private Handler exitHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// what 0 sets OrderManager.tradeTabIndex to 1 before it closes and restarts
			// HKTradeActivity, but only if that activity is on the stack. This activity is closed
			// in either case. what 1 only closes this activity.
			super.handleMessage(msg);
			if (msg.what == 0) {
				if (ActivityStack.getInstance().contains(HKTradeActivity.class)) {
					OrderManager.tradeTabIndex = 1;
					ActivityStack.getInstance().finishActivity(HKTradeActivity.class);
					activity.moveNextActivity(HKTradeActivity.class, null);
				}
				activity.finish();
			} else if (msg.what == 1) {
				activity.finish();
			}
		}

	};

	/**
	 * 根据交易模式和当前买卖方向刷新界面
	 */
	private void refreshBySide() {

		// Values of bsType other than 0 or 1 leave the layout as it is but still allow the quote
		// request.
		if (bsType == 0) {
			selectBuyMode();
		} else if (bsType == 1) {
			selectSellMode();
		}
		if (!StringUtils.isEmpty(stockCode)) {
			requestStockQuote();
		}
	}

	private void resetQuote() {
		// With pageData cleared, submitOrder, fillQuantityByRatio and the steppers do nothing
		// until the next successful quote.
		pageData = null;
		orderInfoLayout.setVisibility(View.GONE);
		stockNameView.setText("");
		newPriceView.setText("--");
		upDownRateView.setText("--");
		upDownRatePriceView.setText("--");
		upDownRatePriceView.setTextColor(activity.getResColor(R.color.color_second_text));
		upDownRateView.setTextColor(activity.getResColor(R.color.color_second_text));
		newPriceView.setTextColor(activity.getResColor(R.color.color_second_text));
		orderMoneyView.setText("--");
		availableNumView.setText("--");
		priceEdit.setText("");
		numEdit.setText("");
		if (bsType == 0) {
			numEdit.setHint("最大可买0股");
		} else if (bsType == 1) {
			numEdit.setHint("最大可卖0股");
		}
		// Step labels go back to 0.01 and 100 until a quote supplies the real price step and lot
		// size.
		minusPerView.setText("0.01");
		addPerView.setText("0.01");
		minusNumPerView.setText("100");
		addNumPerView.setText("100");
	}

	/**
	 * 切换模式 {0:实盘交易, 1:模拟交易}
	 *
	 * @param t 交易模式
	 */
	private void applyTradeMode(int t) {
		// Switches the question icons for the mode, hides the financing checkbox unless this is a
		// real buy, and then rebuilds the side layout and asks for a quote.
		onBsTypeChanged(t);
		if (t == 0) {
			questionImg.setVisibility(View.GONE);
		} else if (t == 1) {
			financingTipView.setVisibility(View.GONE);
			financingNumView.setVisibility(View.GONE);
			questionImg.setVisibility(View.VISIBLE);
		}

		// leanCheckBox is meant only for a real buy; any other mode and side combination hides it.
		if (tradeMode != 0 || bsType != 0) {
			leanCheckBox.setVisibility(View.GONE);
			if (tradeMode == 1) {
				// 板块设置默认显示
				showScrollView();
			}
		}
		refreshBySide();
	}

	/**
	 * 设置监听
	 */
	private void bindListeners() {
		realTradeBtn.setOnClickListener(this);
		virtualTradeBtn.setOnClickListener(this);
		stockCodeEdit.setOnClickListener(this);
		selectStockLayout.setOnClickListener(this);
		stockNameView.setOnClickListener(this);
		// A code edit starts a new quote request. Price and quantity share one watcher, so a
		// change to either recomputes the order amount and the hint.
		stockCodeEdit.addTextChangedListener(stockCodeWatcher);
		priceEdit.addTextChangedListener(numberFormatWatcher);
		numEdit.addTextChangedListener(numberFormatWatcher);
		buyLayout.setOnClickListener(this);
		sellLayout.setOnClickListener(this);
		customOrderBtn.setOnClickListener(this);
		marketOrderBtn.setOnClickListener(this);
		fourBtn.setOnClickListener(this);
		threeBtn.setOnClickListener(this);
		halfBtn.setOnClickListener(this);
		allBtn.setOnClickListener(this);
		minusPriceLayout.setOnClickListener(this);
		minusPriceLayout.setOnLongClickListener(this);
		minusPriceLayout.setOnTouchListener(this);
		// Both edits go to every stepper. Which one it changes depends on whether stepPrice or
		// stepQuantity is called on it.
		minusPriceStepper = new AutoRepeatStepper(this.priceEdit, this.numEdit, false);
		addPriceLayout.setOnClickListener(this);
		addPriceLayout.setOnLongClickListener(this);
		addPriceLayout.setOnTouchListener(this);
		addPriceStepper = new AutoRepeatStepper(this.priceEdit, this.numEdit, true);
		minusNumLayout.setOnClickListener(this);
		minusNumLayout.setOnLongClickListener(this);
		minusNumLayout.setOnTouchListener(this);
		minusNumStepper = new AutoRepeatStepper(this.priceEdit, this.numEdit, false);
		// Only the quantity steppers get labels, because US quantity steps grow with the quantity
		// and the labels have to show the current step.
		minusNumStepper.setStepLabels(minusNumPerView, addNumPerView);
		addNumLayout.setOnClickListener(this);
		addNumLayout.setOnLongClickListener(this);
		addNumLayout.setOnTouchListener(this);
		addNumStepper = new AutoRepeatStepper(this.priceEdit, this.numEdit, true);
		addNumStepper.setStepLabels(minusNumPerView, addNumPerView);
		titleBackLayout.setOnClickListener(this);
		questionImg.setOnClickListener(this);
		questionFinancingImg.setOnClickListener(this);
		financingYesLayout.setOnClickListener(this);
		financingNoLayout.setOnClickListener(this);

		// 是否融资選中监听
		leanCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

				if (isChecked) {
					loanFlag = 1;
					if (tradeMode == 0 && bsType == 0) {
						if (pageData == null) {
							return;
						}
						numEdit.setHint("最大可买" + pageData.getMaxQuantityWithLoan() + "股");
					}
				} else {
					numEdit.setHint("最大可买" + pageData.getMaxQuantity() + "股");
					loanFlag = 0;
				}
			}
		});
	}

	/**
	 * 请求股票行情
	 */
	protected void requestStockQuote() {
		// The request ID is chosen only in simulated mode: 252 for a buy and 253 for a sell. The
		// reply comes back through handleResponse.
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setStockCode(stockCode);
		requestContext.setStockMark(stockMarket);

		if (bsType == 0) {// 港美买入
			if (tradeMode == 1) {// 港美股买入 模拟交易
				requestContext.setRequestID(252);
			}

		} else if (bsType == 1) {// 港美股卖出
			if (tradeMode == 1) {
				requestContext.setRequestID(253);
			}
		}

		// Each quote request in simulated mode also queues a new tip-text request (330).
		if (!StringUtils.isEmpty(stockCode)) {
			if (tradeMode == 1) {
				activity.addRequestToRequestCache(requestContext);
				requestTipData();
			}
		}

	}

	/**
	 * 发送下单请求
	 *
	 * @param type {0:限价, 1:市价}
	 */
	private void sendOrderRequest(int type, String bsTypeStr) {
		// The order uses the edits' text as it is now. For a market order (type 1) the price sent
		// is this text, while the price padded by price steps in submitOrder is only shown in the
		// dialog.
		String price = priceEdit.getText().toString();
		String quantity = numEdit.getText().toString();

		if (pageData == null) {
			return;
		}

		if (StringUtils.isEmpty(price) || StringUtils.isEmpty(quantity) || StringUtils.isEmpty(stockCode)) {
			return;
		}

		ActivityRequestContext requestContext = new ActivityRequestContext();
		// Real mode uses ID 233 and simulated mode uses 255. handleResponse treats both replies
		// the same way.
		if (tradeMode == 0) {
			requestContext.setRequestID(233);
		} else if (tradeMode == 1) {
			requestContext.setRequestID(255);
		}

		requestContext.setStockCode(stockCode);
		requestContext.setStockMark(stockMarket);
		requestContext.setMainCount(quantity);
		requestContext.setNewPrice(price);
		requestContext.setType(type);
		requestContext.setBsType(bsTypeStr);
		// loanFlag carries the current financing switch or checkbox state into the order.
		requestContext.setLoanForBuy(loanFlag);
		if (pageData != null && !StringUtils.isEmpty(pageData.getIsshort())) {
			requestContext.setIsshort(pageData.getIsshort());
		}
		// Kept so that a later reply with ID 232 can be matched to this order by OrderManager.
		lastRequest = requestContext;
		activity.addRequestToRequestCache(requestContext);
	}

	/**
	 * 处理服务器响应
	 *
	 * @param requestID
	 * @param object
	 */

	public void handleResponse(final int requestID, final String object) {
		if (requestID == 252 || requestID == 253) {
			// 行情数据
			try {
				// The basic parse decides between success and a reset. The page data is parsed
				// separately from the same string.
				TradeForeignBasicData data = TradeDataParser.parseBasicData(object);
				if (data != null && data.getErrorNo() == 0) {
					// An auto-refresh reply updates only the quote fields and keeps the current
					// pageData. It returns before the five-level request and stopRefresh, so the
					// price edit and depth view stay as they are.
					if (activity.isRefreshState()) {
						updateQuoteFields(TradeDataParser.parseBuyPageData(object));
						return;
					}
					pageData = TradeDataParser.parseBuyPageData(object);
					bindPageData(pageData);
				} else {
					// An error reply, or one that could not be parsed, clears the form and
					// pageData.
					resetQuote();
				}
				// Runs on both success and failure. If parsing returns null, auto-refresh is
				// stopped.
				StockNavigator.requestDetailFive(stockId, mapMarketCode(stockMarket), buySellInfoView.getStep(), 0, 0);
				activity.stopRefresh(data != null ? data.getAutoRefresh() : "0");
			} catch (final Exception e) {
				ThrowableExtension.printStackTrace(e);
			}

		} else if (requestID == 233 || requestID == 255) {
			// 请求下单接口
			TradeForeignBasicData data = TradeDataParser.parseBasicData(object);
			// On success nothing else happens here. On failure the error is shown as a toast, an
			// H5 link may be broadcast in simulated mode, and the whole host activity is closed.
			boolean isOrderSuccess = OrderManager.checkOrderResult(data, activity, null);
			if (!isOrderSuccess) {// 不成功
				if (data != null) {
					ToastTool.showToast(data.getErrorInfo());
				}
				if (tradeMode == 1 && data != null && !StringUtils.isEmpty(data.getH5Url())) {
					Intent intent = new Intent("com.talrevel.stock.activity");
					intent.putExtra("h5url", data.getH5Url());
					LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
				}
				activity.finish();
			}
		} else if (requestID == 232) {
			OrderManager.handleOrderResponse(object, lastRequest, activity);
		} else if (requestID == 330) {// 买入的左侧提示文案
			// Replaced on every reply; an empty body sets it to null, which turns off the
			// question-icon dialog.
			tipTexts = parseTipData(object);
		} else if (requestID == 105) {
			DetailFiveData detailFiveData = DetailFiveResolver.parse(object);
			if (detailFiveData == null) {
				return;
			}
			// 请求五档-并校验赋值
			if (("7".equals(stockMarket) && detailFiveData.getHaslevel() == 1)) {
				if (!detailFiveData.getFiveList().isEmpty() && detailFiveData.getFiveList().size() > 0) {
					buySellInfoView.setVisibility(View.VISIBLE);
				}
			}
			// The data is bound when the list is non-empty and the level flag for the market is
			// set. For example, market "7" with haslevel 1 binds, market "5" with haslevel2 0 does
			// not, and market "5" with haslevel2 1 binds.
			if ((detailFiveData.getHaslevel2() != 0 || "7".equals(stockMarket)) && (!"7".equals(stockMarket) || detailFiveData.getHaslevel() != 0)
					&& !detailFiveData.getFiveList().isEmpty()) {
				buySellInfoView.setVisibility(View.VISIBLE);
				buySellInfoView.bindData(detailFiveData, new BuySellInfoDetailViewData(), stockId, mapMarketCode(stockMarket));
			}

		}
	}

	/**
	 * 更新委托信息
	 *
	 * @param price    价格
	 * @param quantity 数量
	 */
	private void updateOrderMoney(String price, String quantity) {
		// The amount is price times quantity, rounded to decimalPlaces. For example, with
		// decimalPlaces 2, 12.5 and 200 give about 2500 to two places. Input that is not a number,
		// such as "." alone, shows "--".
		if (StringUtils.isEmpty(price) || StringUtils.isEmpty(quantity)) {
			orderMoneyView.setText("--");
			return;
		}
		try {
			String orderMoney = StringUtils.formatDecimal("" + StringUtils.multiply(Double.parseDouble(price), Double.parseDouble(quantity)), decimalPlaces);
			orderMoneyView.setText(orderMoney);
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
			orderMoneyView.setText("--");
		}
	}

	/**
	 * 更新报价字段
	 *
	 * @param pageData 页面数据
	 */
	private void updateQuoteFields(ForeignBuyPageData pageData) {
		// The parameter hides the field. setFinancingSwitch and checkAccount, called inside, read
		// the field, which still holds the earlier quote during an auto refresh.
		if (pageData != null) {

			updateDecimalPlaces(pageData.getPriceStep());
			checkAccount();
			availableNumView.setText(pageData.getAf());
			if (!StringUtils.isEmpty(pageData.getCurrency())) {
				String currencyType = pageData.getCurrency();
				if ("HKD".equals(currencyType)) {
					orderMoneyTipView.setText("港币订单：");
				} else if ("USD".equals(currencyType)) {
					orderMoneyTipView.setText("美元订单：");
				} else if ("CNY".equals(currencyType)) {
					orderMoneyTipView.setText("人民币订单：");
				}
			}
			minusPerView.setText(pageData.getPriceStep());
			addPerView.setText(pageData.getPriceStep());
			minusNumPerView.setText(pageData.getLots());
			addNumPerView.setText(pageData.getLots());
			// stockMarket is replaced by the market in the quote, which changes later HK/US checks
			// in validateQuantity, the "7" checks for depth and the US step scaling.
			stockMarket = pageData.getMarket();
			if ("1".equals(pageData.getSuspend())) {
				suspendedView.setVisibility(View.VISIBLE);
				onSuspended();
			} else {
				suspendedView.setVisibility(View.GONE);
			}
			// Reapplies the saved financingOn, so maxQuantity and the hints follow the new
			// figures.
			setFinancingSwitch(financingOn);

		}
	}

	/**
	 * 绑定数据到页面
	 */
	private void bindPageData(ForeignBuyPageData pageData) {
		if (pageData != null) {
			// Builds the whole form from a fresh quote: side checkmarks, button and name texts by
			// mode, short-selling and fee texts, price fields and colours, step labels, market and
			// suspension. It ends by reapplying the financing switch.
			showScrollView();//显示委托页面
			// Rewriting the same code would fire stockCodeWatcher, which asks for the quote again
			if (!StringUtils.isEmpty(stockCode) && !stockCode.contentEquals(stockCodeEdit.getText())) {
				stockCodeEdit.setText(stockCode);
			}
			if (bsType == 0) {
				buyCheckImg.setBackgroundResource(R.drawable.check_s);
				sellCheckImg.setBackgroundResource(R.drawable.check_n);
			} else if (bsType == 1) {
				buyCheckImg.setBackgroundResource(R.drawable.check_n);
				sellCheckImg.setBackgroundResource(R.drawable.check_s);
			}

			// 右侧买入卖出按钮文案 + 名字,区分实盘与模拟
			if (tradeMode == 0) {// 实盘
				customOrderBtn.setText(pageData.getBtn1title());
				marketOrderBtn.setText(pageData.getBtn2title());
				buyNameView.setText(pageData.getBuyname());
				sellNameView.setText(pageData.getSellname());
				if (bsType == 0) {
					if ("1".equals(pageData.getIsshort())) {// 是否支持做空 0不支持（默认）,1支持
						questionFinancingImg.setVisibility(View.GONE);
						financingLayout.setVisibility(View.GONE);
					} else {
						setFinancingMode(true);
					}
				}
			} else {// 模拟
				buyNameView.setText("买入");
				sellNameView.setText("卖出");
			}

			// 买入卖出 互斥显示-买入左侧提示文案和可平仓数量提示文案和卖出左侧手续费提率文案
			if (bsType == 0) {
				if ("1".equals(pageData.getIsshort())) {// 买入左侧提示文案 可平仓数量提示文案
					if ((!StringUtils.isEmpty(pageData.getBuytitle()) && !StringUtils.isEmpty(pageData.getBuyqty()))) {
						financingTipView.setText(pageData.getBuytitle() + "：" + pageData.getBuyqty());// 更新买入左侧提示文案
						financingTipView.setVisibility(View.VISIBLE);
						financingNumView.setVisibility(View.GONE);
						buyTitleView.setVisibility(View.GONE);
					}
				} else {
					financingTipView.setVisibility(View.GONE);
					financingNumView.setVisibility(View.GONE);
					buyTitleView.setVisibility(View.GONE);
				}
			} else if (1 == bsType) {
				// 1-支持做空
				if ("1".equals(pageData.getIsshort())) {
					if ((StringUtils.isEmpty(pageData.getFeeRateTitle()) || StringUtils.isEmpty(pageData.getFeeRateValue()))) {
						feeRateView.setText("沽空参考利率：" + "--");
						feeRateView.setVisibility(View.VISIBLE);
					} else {
						feeRateView.setText(pageData.getFeeRateTitle() + "：" + pageData.getFeeRateValue());// 更新卖出-右侧手续费率文案
						sellingLayout.setVisibility(View.VISIBLE);
						feeRateView.setVisibility(View.VISIBLE);
					}

				} else {
					buyTitleView.setVisibility(View.GONE);
					feeRateView.setVisibility(View.GONE);
					sellingLayout.setVisibility(View.GONE);
				}
			}

			// 委托单底部做空说明
			if ("1".equals(pageData.getIsshort())) {// 是否支持做空 0不支持（默认）,1支持
				if (!StringUtils.isEmpty(pageData.getShortmsg())) {
					shortMsgView.setVisibility(View.VISIBLE);
					shortMsgView.setText(pageData.getShortmsg());
				} else {
					shortMsgView.setVisibility(View.GONE);
				}
			} else {
				shortMsgView.setVisibility(View.GONE);
			}

			// decimalPlaces has to be updated before priceEdit is filled below, because that
			// setText runs numberFormatWatcher, which truncates with decimalPlaces.
			updateDecimalPlaces(pageData.getPriceStep());
			checkAccount();

			if (!StringUtils.isEmpty(pageData.getLastPrice())) {
				// Sign characters are removed only for display; the colours below still come from
				// the signed strings.
				newPriceView.setText(pageData.getLastPrice().replace("+", "").replace("-", ""));
			}
			upDownRateView.setText(pageData.getUpdownRate());
			upDownRatePriceView.setText(pageData.getUpdownPirce());

			if (!StringUtils.isEmpty(pageData.getWarning())) {
				warningTipView.setText(pageData.getWarning());
				warningTipView.setVisibility(View.VISIBLE);
			} else {
				warningTipView.setVisibility(View.GONE);
			}

			stockNameView.setText(pageData.getStockName());
			// Names longer than 10 characters drop to size 10 so they fit, and shorter ones use
			// size 15.
			if (pageData.getStockName().length() > 10) {
				stockNameView.setTextSize(10f);
			} else {
				stockNameView.setTextSize(15f);
			}
			newPriceView.setTextColor(ColorUtil.getPriceColor(pageData.getLastPrice()));
			upDownRateView.setTextColor(ColorUtil.getPriceColor(pageData.getUpdownRate()));
			upDownRatePriceView.setTextColor(ColorUtil.getPriceColor(pageData.getUpdownPirce()));
			availableNumView.setText(pageData.getAf());
			if (!StringUtils.isEmpty(pageData.getCurrency())) {
				String currencyType = pageData.getCurrency();
				if ("HKD".equals(currencyType)) {
					orderMoneyTipView.setText("港币订单：");
				} else if ("USD".equals(currencyType)) {
					orderMoneyTipView.setText("美元订单：");
				} else if ("CNY".equals(currencyType)) {
					orderMoneyTipView.setText("人民币订单：");
				}
			}
			minusPerView.setText(pageData.getPriceStep());
			addPerView.setText(pageData.getPriceStep());
			minusNumPerView.setText(pageData.getLots());
			addNumPerView.setText(pageData.getLots());
			// The last price goes into the edit only when it is empty, so a price the user typed
			// survives later binds.
			if (!StringUtils.isEmpty(pageData.getLastPrice()) && StringUtils.isEmpty(priceEdit.getText().toString())) {
				priceEdit.setText(pageData.getLastPrice().replace("+", "").replace("-", ""));
			}
			stockMarket = pageData.getMarket();
			if ("1".equals(pageData.getSuspend())) {
				suspendedView.setVisibility(View.VISIBLE);
				onSuspended();
			} else {
				suspendedView.setVisibility(View.GONE);
			}
			setFinancingSwitch(financingOn);

		}

		// 处理从买入组合传递过来的值
		if (!StringUtils.isEmpty(initialPrice)) {
			priceEdit.setText(initialPrice);
		}
		if (!StringUtils.isEmpty(initialNum)) {
			numEdit.setText(initialNum);
		}

	}

	/**
	 * 检查账户
	 */
	private void checkAccount() {

		// Returns at once while no quote is loaded.
		if (pageData == null) {
			return;
		}

		if (!StringUtils.isEmpty(pageData.getWaipanAccountID()) && !"0".equals(pageData.getWaipanAccountID())) {
			// 账户有效时暂无额外处理
		}

	}

	/**
	 * 选择买入模式
	 */
	private void selectBuyMode() {
		// Setting bsType here is what later calls rely on. Clearing numEdit drops the quantity
		// from the other side, and the currency label falls back to the HKD text until a quote
		// sets the real currency.
		bsType = 0;
		buyCheckImg.setBackgroundResource(R.drawable.check_s);
		sellCheckImg.setBackgroundResource(R.drawable.check_n);
		customOrderBtn.setBackgroundResource(R.drawable.shape_pick_prize);
		marketOrderBtn.setBackgroundResource(R.drawable.shape_pick_prize);
		customOrderBtn.setText("买入");
		marketOrderBtn.setText("市价买入");
		numEdit.setText("");
		numEdit.setHint("最大可买0股");

		availableNumTipView.setVisibility(View.VISIBLE);// 可用资金
		availableNumView.setVisibility(View.VISIBLE);// 可用
		orderMoneyTipView.setText("港币订单：");
		availableNumTipView.setText("可用资金：");

		if (tradeMode == 1) {// 模拟下买入
			financingTipView.setVisibility(View.GONE);
			financingNumView.setVisibility(View.GONE);
			leanCheckBox.setVisibility(View.GONE);
			questionImg.setVisibility(View.VISIBLE);
			questionFinancingImg.setVisibility(View.GONE);
			// Turning financing mode off puts the ratio buttons back to 1/3, 1/2 and full.
			setFinancingMode(false);
		} else {
			questionFinancingImg.setVisibility(View.VISIBLE);
			questionImg.setVisibility(View.GONE);
		}
		sellingLayout.setVisibility(View.GONE);
	}

	/**
	 * 选择卖出模式
	 */
	private void selectSellMode() {
		// Unlike selectBuyMode this queues a quote request itself, which is why the buy button's
		// click asks for the quote separately.
		bsType = 1;
		leanCheckBox.setVisibility(View.GONE);
		questionFinancingImg.setVisibility(View.GONE);
		buyCheckImg.setBackgroundResource(R.drawable.check_n);
		sellCheckImg.setBackgroundResource(R.drawable.check_s);
		customOrderBtn.setBackgroundResource(R.drawable.shape_button_foreign_sell);
		marketOrderBtn.setBackgroundResource(R.drawable.shape_button_foreign_sell);
		customOrderBtn.setText("卖出");
		marketOrderBtn.setText("市价卖出");
		numEdit.setText("");
		orderMoneyTipView.setText("港币订单：");// 委托金额
		availableNumTipView.setText("港币可用：");// 可用资金
		availableNumTipView.setVisibility(View.GONE);// 隐藏可用
		availableNumView.setVisibility(View.GONE);// 隐藏可用
		financingTipView.setVisibility(View.GONE);// 隐藏买入可用
		financingNumView.setVisibility(View.GONE);// 隐藏买入可用
		questionImg.setVisibility(View.GONE);// 买入左侧问号
		setFinancingMode(false);
		requestStockQuote();
	}

	@Override
	public void onClick(View v) {
		// Picks the action by view ID, including the stepper buttons, order buttons, ratio
		// buttons, financing switch and the depth rows with IDs 10001 and 10002.
		int id = v.getId();
		switch (id) {
			case R.id.foreign_virtual_trade:
				// Leaving real mode asks for tip text before the mode changes, because
				// requestStockQuote only sends tip requests in simulated mode.
				if (tradeMode == 0) {
					requestTipData();
				}
				tradeMode = 1;
				applyTradeMode(1);
				OrderManager.switchTradeMode(activity, 1);// 切换模拟
				break;
			case R.id.titleBackBtn:
				activity.finish();
				break;
			case R.id.selectStockLayout:
			case R.id.stockCodeEdit:
			case R.id.stockName:
				// The current code and mode go to the search page. onActivityResult handles its
				// reply with result code 2, and the request code 1 is not checked there.
				Intent intent = new Intent();
				intent.putExtra("stockcode", stockCodeEdit.getText().toString());
				intent.putExtra("tradeType", tradeMode);
				if (tradeMode == 0) {
					intent.setClass(activity, TradeForeignStockSearchActivity.class);
				} else if (tradeMode == 1) {
					intent.setClass(activity, TradeForeignStockSearchActivity1.class);
				}
				startActivityForResult(intent, 1);
				break;
			case R.id.buyBtn:
				selectBuyMode();
				requestStockQuote();
				break;
			case R.id.sellBtn:
				selectSellMode();
				break;
			case R.id.addPriceBtn:
				// stopped is set before the step, so the runnable posted after 100 ms runs once
				// and does not schedule itself again.
				addPriceStepper.stopped = true;
				addPriceStepper.stepPrice();
				break;
			case R.id.minusPriceBtn:
				minusPriceStepper.stopped = true;
				minusPriceStepper.stepPrice();
				break;
			case R.id.minusNumBtn:
				minusNumStepper.stopped = true;
				minusNumStepper.stepQuantity();
				break;
			case R.id.addNumBtn:
				addNumStepper.stopped = true;
				addNumStepper.stepQuantity();
				break;
			case R.id.operateCustomButton:
				// false means a limit order. The analytics event is sent even when submitOrder
				// returns early.
				submitOrder(false);
				StatisticsManager.trackEvent(activity, "simulatetradepage_trading");
				break;
			case R.id.operateMarketButton:
				submitOrder(true);
				StatisticsManager.trackEvent(activity, "simulatetradepage_markettrading");
				break;
			case R.id.questionImg:
				// Needs both tipTexts entries, title then content, filled by parseTipData.
				if (tipTexts != null) {
					String title = tipTexts[0];
					String content = tipTexts[1];
					final ConfirmDialog dialog = new ConfirmDialog(activity, buyConfirmHandler, false, title, content, "", "", "");
					dialog.show();
					StatisticsManager.trackEvent(activity, "simulatetradepage_cashfaq");

				}
				break;
			case R.id.questionFinancingImg:
				// 打开融资帮助页面
				if (pageData != null && !StringUtils.isEmpty(pageData.getHelpurl())) {
					ActivityRequestContext context = new ActivityRequestContext();
					context.setRequestID(-1);
					context.setUrl(pageData.getHelpurl());
					activity.moveNextActivity(WebActivity.class, context);
				}
				break;

			case R.id.fourBtn:
				// fourBtn always uses a quarter. The other ratio buttons move down one step in
				// financing mode, for example halfBtn fills the full amount.
				fillQuantityByRatio(4);
				break;
			case R.id.threeBtn:
				if (financingMode) {
					fillQuantityByRatio(2);
				} else {
					fillQuantityByRatio(3);
				}
				break;
			case R.id.halfBtn:
				if (financingMode) {
					fillQuantityByRatio(1);
				} else {
					fillQuantityByRatio(2);
				}
				break;
			case R.id.allBtn:
				if (financingMode) {
					ActivityRequestContext context = new ActivityRequestContext();// 入金
					context.setRequestID(-1);
					// The deposit URL is set only for a real buy with quote data; otherwise
					// WebActivity gets a context with request ID -1 and no URL.
					if (tradeMode == 0 && bsType == 0 && pageData != null) {
						context.setUrl(pageData.getFundtypeurl());
					}
					activity.moveNextActivity(WebActivity.class, context);
				} else {
					fillQuantityByRatio(1);
				}
				break;

			case R.id.financing_no:

				financingOn = false;
				setFinancingSwitch(financingOn);
				break;
			case R.id.financing_yes:
				financingOn = true;
				setFinancingSwitch(financingOn);
				break;
			case 10001:
			case 10002:

				// These depth rows carry a TradeForeignAskData tag. Signs are removed and the
				// number is written back through Double's string form, so "+12.50" becomes "12.5".
				// Values that are zero or negative are ignored.
				TradeForeignAskData askData = (TradeForeignAskData) v.getTag();
				if (!StringUtils.isEmpty(askData.getAskp())) {
					String orderPrice = askData.getAskp().replace("+", "").replace("-", "");
					if (!StringUtils.isEmpty(orderPrice)) {
						double p = Double.parseDouble(orderPrice);
						if (p > 0) {
							priceEdit.setText(p + "");
						}
					}
				}
				break;

			default:
				break;
		}
	}

	/**
	 * 控制长按递增递减
	 */
	@Override
	public boolean onLongClick(View v) {
		// A long press clears stopped, so each tick schedules the next one every 100 ms until
		// onTouch sees the finger lift. Returning true keeps the release from also counting as a
		// click.
		switch (v.getId()) {
			case R.id.minusPriceBtn:
				minusPriceStepper.stopped = false;
				minusPriceStepper.stepPrice();
				return true;
			case R.id.addPriceBtn:
				addPriceStepper.stopped = false;
				addPriceStepper.stepPrice();
				return true;
			case R.id.minusNumBtn:
				minusNumStepper.stopped = false;
				minusNumStepper.stepQuantity();
				return true;
			case R.id.addNumBtn:
				addNumStepper.stopped = false;
				addNumStepper.stepQuantity();
				return true;
			default:
				break;
		}
		return false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_UP or ACTION_CANCEL stops the repeat. Returning false leaves click and
		// long-press handling to the view.
		switch (v.getId()) {
			case R.id.minusPriceBtn:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					minusPriceStepper.stopped = true;
				}
				break;
			case R.id.addPriceBtn:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					addPriceStepper.stopped = true;
				}
				break;
			case R.id.minusNumBtn:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					minusNumStepper.stopped = true;
				}
				break;
			case R.id.addNumBtn:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					addNumStepper.stopped = true;
				}
				break;
			default:
				break;
		}
		return false;
	}

	/**
	 * 将市场代码转换为数字编码
	 *
	 * @param market
	 * @return
	 */
	private String mapMarketCode(String market) {
		// SH, SZ, HK and US map to "1", "2", "5" and "7". An empty value gives null, and anything
		// else comes back unchanged, for example "7" stays "7".
		if (StringUtils.isEmpty(market)) {
			return null;
		}
		switch (market) {
			case "SH":
				market = "1";
				break;
			case "SZ":
				market = "2";
				break;
			case "HK":
				market = "5";
				break;
			case "US":
				market = "7";
				break;
		}
		return market;
	}

	// 风险是否已确认
	boolean riskConfirmed;

	/**
	 * 当点击确认下单按钮时，进行校验等操作
	 *
	 * @param isMarketOrder
	 */
	private void submitOrder(boolean isMarketOrder) {
		// Checks run in order: risk confirmation, non-empty code, price and quantity, lot rules,
		// short-sell limits. The confirm dialog is then built, with market orders priced five
		// price steps from the last price.
		if (pageData == null) {
			return;
		}
		// riskConfirmed is set only by riskConfirmHandler, which calls this method again with the
		// saved order type. Resetting it below means every new attempt needs fresh confirmation,
		// even if a later check stops this one.
		if (!StringUtils.isEmpty(pageData.getWarningconfirm()) && !riskConfirmed) {
			pendingMarketOrder = isMarketOrder;
			final MessageDialog riskDialog = new MessageDialog(activity, riskConfirmHandler, true, "风险确认",
					pageData.getWarningconfirm(), "", "已确认风险", "返回确认", 1);
			riskDialog.show();
			return;
		}
		riskConfirmed = false;

		// 验证数量
		if (StringUtils.isEmpty(stockCodeEdit.getText().toString())) {
			ToastTool.showToast("请输入股票代码");
			return;
		}
		if (StringUtils.isEmpty(priceEdit.getText().toString())) {
			ToastTool.showToast("请输入价格");
			return;
		}

		if (StringUtils.isEmpty(numEdit.getText().toString())) {
			ToastTool.showToast("请输入数量");
			return;
		}
		String quantity = numEdit.getText().toString();
		if (!validateQuantity(quantity)) {
			return;
		}
		// 卖出提交最大数量提示
		if (pageData != null && "1".equals(pageData.getIsshort())) {// 是否支持做空 0不支持（默认）,1支持
			if (bsType == 0) {
				if (!StringUtils.isEmpty(pageData.getBuyqty()) && (Integer.parseInt(quantity) > Integer.parseInt(pageData.getBuyqty()))) {
					ToastTool.showToast("请先平仓空头持仓后再进行做多交易");
					return;
				}
			} else if (1 == bsType) {// 卖出提交的时候判断
				if (availableNumView != null) {
					if (!StringUtils.isEmpty(maxQuantity) && (Integer.parseInt(quantity) > Integer.parseInt(maxQuantity))) {
						ToastTool.showToast("可沽空数量不足");
						return;
					}
				}
			}
		}

		// 区分买卖情况
		String buttonText = "买入";// 弹窗上方文案
		if (bsType == 0) {
			buttonText = "买入";
		} else if (bsType == 1) {
			buttonText = "卖出";
			Double.parseDouble(pageData.getMaxQuantity());
		}
		// For a short-enabled stock the server's button title is used so the dialog matches the
		// button.
		String buyText = ("1".equals(pageData.getIsshort()) && !StringUtils.isEmpty(pageData.getBtn1title())) ? pageData.getBtn1title() : buttonText;// 保证文字一致性进行处理
		String price = priceEdit.getText().toString();

		Handler handler = buyConfirmHandler;
		String order = orderMoneyView.getText().toString();
		// Only a real buy gets a financing amount other than "0". A server amount of "0", "0.0" or
		// "0.00" forces "0" whatever was computed.
		String financingAmount = calcOrderMoney(order, pageData.getAf(), pageData.getFinancingAmount());
		if (pageData.getFinancingAmount() != null) {
			String amount = pageData.getFinancingAmount();
			if ("0".equals(amount) || "0.00".equals(amount) || "0.0".equals(amount)) {
				financingAmount = "0";
			}
		}

		// For example, with a last price of 10.00, a price step of 0.01 and a quantity of 200, a
		// buy shows 10.05 and 2010.00, and a sell shows 9.95 and 1990.00. Without a price step the
		// last price and the edit-based amount are used.
		if (isMarketOrder) {
			if (!StringUtils.isEmpty(pageData.getLastPrice())) {
				price = pageData.getLastPrice().replace("+", "").replace("-", "");
			}
			if (!StringUtils.isEmpty(price)) {
				if (pageData != null) {
					double p = Double.parseDouble(price);
					if (!StringUtils.isEmpty(pageData.getPriceStep())) {
						double step = Double.parseDouble(pageData.getPriceStep()) * 5;
						double num = Double.parseDouble(numEdit.getText().toString());
						double temp = 0.0;
						if (bsType == 0) {
							price = "" + StringUtils.add(p, step);
							temp = StringUtils.add(p, step) * num;
							financingAmount = calcOrderMoney("" + temp, pageData.getAf(), pageData.getFinancingAmount());
						} else if (bsType == 1) {
							price = "" + StringUtils.subtract(p, step);
							temp = num * StringUtils.subtract(p, step);
						}
						price = StringUtils.formatDecimal(price, decimalPlaces);
						order = StringUtils.formatDecimal("" + temp, decimalPlaces);
					}
				}
			}
			// The market suffix is added only to the dialog text.
			price = price.replace("+", "").replace("-", "");
			price = price + "(市价)";
			handler = sellConfirmHandler;
		}

		// orderPending stops a second dialog while one is open. The confirm handlers clear it for
		// any message, and it is set here whether or not a dialog was shown.
		if (!orderPending) {
			final OrderConfirmDialog orderConfirmDialog = new OrderConfirmDialog(activity, handler, buyText, stockNameView.getText().toString()
					+ "(" + stockCode + ")", price, numEdit.getText().toString(), order, tradeMode, pageData.getNote(), loanFlag,
					financingAmount, pageData.getIsshort(), pageData.getShortmsg(), pageData.getFeeRateTitle(), pageData.getFeeRateValue(), 0, 0, "", "", "", "", 0, 0, "", "", "", "", "", "");
			orderConfirmDialog.show();
		}

		orderPending = true;
	}

	/**
	 * 计算需融资金额
	 *
	 * @param order      委托金额字符串
	 * @param available  可用金额
	 * @param financMax  融资额度
	 * @return
	 */
	private String calcOrderMoney(String order, String available, String financMax) {
		// The amount is what the order costs beyond the available funds, capped at the financing
		// limit. For example, order 15000 and available 10000 give 3000 with a limit of 3000, and
		// 5000 with a limit of 8000. An order of 8000 gives "0". Null inputs count as "0".
		if (pageData == null) {
			return "0";
		}
		if (tradeMode == 0 && bsType == 0) {// 港美股实盘买入
			double avlNum = Double.parseDouble(available == null ? "0" : available);
			double orderNum = Double.parseDouble(order == null ? "0" : order);
			double diffNum = StringUtils.subtract(orderNum, avlNum);
			double fnAmount = Double.parseDouble(financMax == null ? "0" : financMax);

			if (diffNum < 0) {
				return "0";
			}
			if (diffNum > fnAmount) {
				diffNum = fnAmount;
			}
			String result = "" + diffNum;
			result = StringUtils.formatDecimal(result, decimalPlaces);
			return result;
		}
		return "0";
	}

	/**
	 * 验证交易数量
	 *
	 * @param quantity 数量字符串
	 * @return
	 */
	private boolean validateQuantity(String quantity) {
		// The quantity must be a whole multiple of the lot size. A sell may also use exactly the
		// maximum: any sell outside HK/US, and only a simulated sell in HK/US. For example, with
		// lot 100 and max 150, selling 150 passes there while 120 fails. A missing max becomes -1,
		// so it never matches.
		if (StringUtils.isEmpty(quantity) || pageData == null) {
			return false;
		}
		if (StringUtils.isEmpty(pageData.getLots())) {
			return false;
		}
		// Integer.parseInt throws on non-numeric lots or max quantity, and on a quantity
		// too large for int. The caller does not catch this.
		int num = Integer.parseInt(quantity);
		int step = Integer.parseInt(pageData.getLots());
		int maxNum = StringUtils.isEmpty(pageData.getMaxQuantity()) ? -1 : Integer.parseInt(pageData.getMaxQuantity());
		if (!"HK".equals(stockMarket) && !"US".equals(stockMarket)) {
			if (bsType == 0) {
				if (num % step != 0) {
					ToastTool.showToast("委托数量必须是" + step + "的整数倍");
					return false;
				}
			} else if (bsType == 1) {
				if (num % step != 0) {
					if (num == maxNum) {
						return true;
					}
					ToastTool.showToast("委托数量必须是" + step + "的整数倍");
					return false;
				}
			}

		} else {
			if (tradeMode == 0 || bsType == 0) {
				if (num % step != 0) {
					ToastTool.showToast("委托数量必须是" + step + "的整数倍");
					return false;
				}
			} else {
				if (bsType == 1) {
					if (num % step != 0) {
						if (num == maxNum) {
							return true;
						}
						ToastTool.showToast("委托数量必须是" + step + "的整数倍");
						return false;
					}
				}
			}

		}

		return true;
	}

	/**
	 * 以比例填充数量
	 * <b>1/4 1/3 1/2 All</b>
	 *
	 * @param radio
	 */
	private void fillQuantityByRatio(int radio) {
		// Starts from maxQuantity with the share suffix removed, switching to the loan maximum for
		// a real buy with a loan, and divides by the ratio. For example, max 1250, lot 100 and
		// ratio 3 give 416, then 400 for a buy or an HK sell. A simulated buy instead takes its
		// amount from available funds.
		int num;
		if (pageData == null) {
			return;
		}
		if (!StringUtils.isEmpty(pageData.getMaxQuantity())) {
			num = Integer.parseInt(pageData.getMaxQuantity().replace("股", ""));

			if (tradeMode == 0 && bsType == 0) {// 实盘买入
				if (loanFlag == 1) {
					num = Integer.parseInt(pageData.getMaxQuantityWithLoan().replace("股", ""));
				}
			}

			num = num / radio;
			if (bsType == 0) {

				if (tradeMode == 1) {
					num = maxQuantityFor(radio);
				}

				// A simulated buy already gets a lot multiple from maxQuantityFor, so this only
				// changes the result for a real buy.
				num = num - num % Integer.parseInt(pageData.getLots());
			} else if (bsType == 1) {
				int step = Integer.parseInt(pageData.getLots());
				if ("HK".equals(stockMarket) || "US".equals(stockMarket)) {
					// 港美股
					if (num >= step) {
						num = num - num % step;
					}

				} else {
					// 卖出不是全仓时按步长取整
					if (radio != 1) {
						num = num - num % step;
					}

				}

			}
			String numText = num + "";
			numEdit.setText(numText);

			if (!StringUtils.isEmpty(numText)) {
				if (numText.length() >= 1) {
					numEdit.setSelection(numText.length());
				}
			}
		}
		// 统计
		String prefix = "";
		if (1 == radio) {
			prefix = "4";
		} else if (2 == radio) {
			prefix = "3";
		} else if (3 == radio) {
			prefix = "2";
		} else if (4 == radio) {
			prefix = "1";
		}
		StatisticsManager.trackEvent(activity, "simulatetradepage_option" + prefix);
	}

	/**
	 * 多少份的最大值
	 */
	private int maxQuantityFor(int ratio) {
		// The result is floor(funds / |price| / ratio / lot) * lot. For example, funds 10000,
		// price 12.5, ratio 2 and lot 100 give 400. An empty price or negative funds give 0. A
		// null af is written back into pageData as "0".
		if (pageData == null) {
			return 0;
		}
		String priceStr = priceEdit.getText().toString();
		double p = 0;

		if (!StringUtils.isEmpty(priceStr)) {
			p = Double.parseDouble(priceStr);
		}

		if (pageData.getAf() == null) {
			pageData.setAf("0");
		}
		double availFunds = Double.parseDouble(pageData.getAf());
		if (availFunds < 0) {
			return 0;
		}
		double per = Math.abs(p);// 单价
		if (per == 0) {
			return 0;
		}
		int step = Integer.parseInt(pageData.getLots());// 委托步长
		// 向下取整
		int num = (int) (Math.floor(availFunds / per / ratio / step) * step);
		return num;
	}

	/**
	 * 跟随价格步长更新小数点位数
	 *
	 * @param priceStep
	 */
	private void updateDecimalPlaces(String priceStep) {
		// Uses the count of digits after the last dot, falling back to 2. For example, "0.001"
		// gives 3, "0.5" gives 1, and "1", an empty step or "5." give 2.
		decimalPlaces = 2;
		if (!StringUtils.isEmpty(priceStep) && priceStep.contains(".")) {
			int index = priceStep.lastIndexOf(".");
			if (index > -1) {
				String temp = priceStep.substring(index + 1);
				if (temp.length() > 0) {
					decimalPlaces = temp.length();
				}
			}
		}
	}

	/**
	 * 风险确认后继续下单
	 */
	private Handler riskConfirmHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A message with what 0 marks the risk as confirmed and repeats the submit with the
			// saved order type. Any other message leaves it unconfirmed, so the next submit shows
			// the dialog again.
			super.handleMessage(msg);
			if (msg.what == 0) {
				riskConfirmed = true;
				submitOrder(pendingMarketOrder);
			}
		}
	};

	/**
	 * Set just before the risk dialog opens so the repeated submit keeps a limit or market choice.
	 */
	boolean pendingMarketOrder;// 风险确认前保存的是否市价下单

	private void showScrollView() {
		// Shows the order form; bindPageData calls it on every bind, and applyTradeMode calls it
		// for simulated mode.
		buyPageScrollView.setVisibility(View.VISIBLE);
	}


	/**
	 * Each step posts a runnable on a new Handler and, while stopped is false, the runnable posts
	 * the next one. Every tick reads the outer pageData, stockMarket and decimalPlaces as they are
	 * at that moment.
	 */
	private class AutoRepeatStepper {
		EditText priceInput;
		EditText numInput;
		boolean stopped;
		boolean isAdd;

		TextView stepLabelMinus;
		TextView stepLabelAdd;
		/**
		 * Also the delay before the first step, so even a single click changes the edit only after
		 * 100 ms.
		 */
		private int mTime = 100;// 每次加减的延时（毫秒）

		public AutoRepeatStepper(EditText priceInput, EditText numInput, boolean isAdd) {
			this.numInput = numInput;
			this.priceInput = priceInput;
			this.isAdd = isAdd;
		}

		public void setStepLabels(TextView stepLabelMinus, TextView stepLabelAdd) {
			// Labels are stored only as a pair; the price steppers never get labels.
			if (stepLabelMinus == null || stepLabelAdd == null) {
				return;
			}
			this.stepLabelMinus = stepLabelMinus;
			this.stepLabelAdd = stepLabelAdd;
		}

		private void stepQuantity() {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					String numText = numInput.getText().toString();
					if (pageData != null) {
						// An empty edit counts as 0, and stepping down from empty also stops the
						// repeat.
						if (StringUtils.isEmpty(numText)) {
							numText = "0";
							if (!isAdd) {
								stopped = true;
							}
						}
						int num = Integer.parseInt(numText);
						int step;

						if (!StringUtils.isEmpty(pageData.getLots())) {
							step = Integer.parseInt(pageData.getLots());

							// US steps grow with size. For example, with lot 1 a quantity of 45
							// steps by 10 and one of 300 steps by 100, and the labels show that
							// step.
							if ("US".equals(stockMarket) || 2 == MarketTypeResolver.getMarketType(stockMarket)) {
								// 美股

								if (num >= 30 && num < 300) {
									step = step * 10;
								} else if (num >= 300) {
									step = step * 100;
								}

								if (null != stepLabelMinus && null != stepLabelAdd) {
									stepLabelMinus.setText(String.valueOf(step));
									stepLabelAdd.setText(String.valueOf(step));
								}
							}
							if (isAdd) {
								num = num + step;
							} else {
								num = num - step;
							}
							// A result of zero or less clears the edit, so on the next down tick
							// the empty edit stops the repeat.
							if (num > 0) {
								numInput.setText(num + "");
							} else if (num <= 0) {
								numInput.setText("");
							}
						}
						// Read again after setText so the cursor goes to the end of the new text.
						numText = numInput.getText().toString();
						if (!StringUtils.isEmpty(numText)) {
							if (numText.length() > 0) {
								numInput.setSelection(numText.length());
							}
						}
					}

					// stopped is read after the tick, so a release between ticks still lets the
					// current tick finish.
					if (!stopped) {
						stepQuantity();
					}
				}
			}, mTime);
		}

		private void stepPrice() {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					String priceStr = priceInput.getText().toString();
					if (pageData != null) {
						// An empty edit or a lone dot counts as 0.0. For example, 10.00 with step
						// 0.05 steps down to 9.95. Results of zero or less clear the edit.
						if (StringUtils.isEmpty(priceStr)) {
							priceStr = "0.0";
						} else if (".".equals(priceStr)) {
							priceStr = "0.0";
						}
						double p = Double.parseDouble(priceStr);
						if (!StringUtils.isEmpty(pageData.getPriceStep())) {
							double step = Double.parseDouble(pageData.getPriceStep());
							if (isAdd) {
								p = StringUtils.add(p, step);
							} else {
								p = StringUtils.subtract(p, step);
							}
							if (p > 0) {
								priceInput.setText(StringUtils.formatDecimal(p + "", decimalPlaces));
							} else if (p <= 0) {
								priceInput.setText("");
							}
						}
					}

					if (!stopped) {
						stepPrice();
					}
				}
			}, mTime);
		}
	}

	/**
	 * 股票代码变化时刷新行情
	 */
	private TextWatcher stockCodeWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Auto refresh stops on every keystroke so a quote for the old code does not overwrite
			// the form.
			activity.stopRefresh("0");
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			if (s.length() > 0) {
				// The typed text becomes stockCode before the request, and an empty edit clears
				// the form instead.
				stockCode = stockCodeEdit.getText().toString();
				requestStockQuote();
			} else {
				activity.stopRefresh("0");
				resetQuote();
			}
		}
	};

	/**
	 * setText inside afterTextChanged calls the watcher again. This flag makes that nested call
	 * return at once.
	 */
	private boolean reformatting;// 是否正在格式化输入，防止重入

	/**
	 * 当价格或数量发生变化时跟着变化的内容
	 */
	private TextWatcher numberFormatWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {


		}

		@Override
		public void afterTextChanged(Editable s) {
			if (reformatting) {
				return;
			}
			// The signs are removed only from the copy read here; the edit is rewritten only when
			// it is truncated.
			String valueStr = priceEdit.getText().toString().replace("+", "").replace("-", "");
			reformatting = true;
			String priceTxt = valueStr;
			boolean isTruncate = false;
			// 限制小数位数
			for (int i = valueStr.length() - 1; i >= 0; --i) {
				char ch = valueStr.charAt(i);
				if ('.' == ch && i == valueStr.length() - (decimalPlaces + 2)) {
					priceTxt = valueStr.substring(0, i + 1 + decimalPlaces);
					if (priceTxt.endsWith(".")) {
						priceTxt = priceTxt.substring(0, i + 1);
					}
					isTruncate = true;
					break;
				}
			}
			if (isTruncate) {
				priceEdit.setText(priceTxt);
			}
			// The cursor is moved to the end of the price after a change to either edit.
			if (!StringUtils.isEmpty(valueStr) && valueStr.length() >= 1) {
				priceEdit.setSelection(priceEdit.length());
			}
			reformatting = false;
			valueStr = numEdit.getText().toString();
			// The amount uses the cleaned price and the raw quantity text.
			updateOrderMoney(priceTxt, valueStr);

			if (tradeMode == 1) {// 模拟交易
				if (bsType == 0) {// 模拟买入

					// A simulated buy shows the full-funds maximum at the typed price; with no
					// price it falls back to the server's maximum.
					numEdit.setHint("最大可买" + maxQuantityFor(1) + "股");
					if (StringUtils.isEmpty(priceTxt)) {// 不填价格显示最大可买
						if (pageData != null) {
							numEdit.setHint("最大可买" + pageData.getMaxQuantity() + "股");
						} else {
							numEdit.setHint("最大可买" + "0股");
						}

					}
				} else if (bsType == 1) {// 模拟卖出
					if (pageData != null) {
						numEdit.setHint("最大可卖" + pageData.getMaxQuantity() + "股");
					}

				}
			}

			// US quantity labels here are fixed at 100, 10 or 1 by size (300 and up, 30 to 299,
			// below 30), whatever the lot size. For example, a quantity of 120 shows 10.
			if ("US".equals(stockMarket) || 2 == MarketTypeResolver.getMarketType(stockMarket)) {
				String stringNum = numEdit.getText().toString();
				if (!StringUtils.isEmpty(stringNum)) {

					int num = Integer.parseInt(stringNum);

					if (num >= 300) {
						minusNumPerView.setText("100");
						addNumPerView.setText("100");
					} else if (num < 300 && num >= 30) {
						minusNumPerView.setText("10");
						addNumPerView.setText("10");
					} else {
						minusNumPerView.setText("1");
						addNumPerView.setText("1");
					}
				}


			}
		}
	};

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 comes from the search page. Setting the code runs stockCodeWatcher, which
		// requests a quote, the host is notified, and the quantity is cleared for the new stock.
		if (resultCode == 2) {//表示从 股票搜索页面返回
			String code = data.getStringExtra("stockCode");
			if (!StringUtils.isEmpty(code)) {
				stockCodeEdit.setText(code);
				stockCodeCallback.onStockCodeSelected(code);
				numEdit.setText("");
			}
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Visible asks for a fresh quote. Hidden stops the refresh and closes the keyboard.
		if (getUserVisibleHint()) {
			isVisberale();
		} else {
			isInisVisberale();
		}
	}

	protected void isVisberale() {
		requestStockQuote();
	}

	protected void isInisVisberale() {
		// The visibility hint can change before onAttach, so activity may still be null here.
		if (activity != null) {
			activity.stopRefresh("0");
			hideKeyboard();
		}
	}

	/**
	 * 隐藏输入法
	 */
	private void hideKeyboard() {
		try {
			// Hiding the keyboard needs the decor view's window token. Failures, such as a
			// detached fragment, are only printed.
			if (getActivity().getWindow().getDecorView().getWindowToken() != null) {
				InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (inputMethodManager != null) {
					inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}

	}

	/**
	 * 切换交易模式时调用，当前为空实现
	 */
	private void onBsTypeChanged(int mode) {
	}

	/**
	 * 停牌时调用，当前为空实现
	 */
	private void onSuspended() {

	}

	View rootView;

	/**
	 * The casts must match the view types in the trade_foreign layout; a wrong ID or type throws
	 * when the view is created.
	 */
	private void bindViews() {
		titleBackLayout = (RelativeLayout) rootView.findViewById(R.id.titleBackBtn);
		selectTradeTypeLayout = (RelativeLayout) rootView.findViewById(R.id.selectTradeTypeLayout);
		mainTitleView = (TextView) rootView.findViewById(R.id.mainTitleView);
		foreignSwitchTypeLayout = (RelativeLayout) rootView.findViewById(R.id.foreignSwitchTypeLayout);
		realTradeBtn = (Button) rootView.findViewById(R.id.foreign_real_trade);
		virtualTradeBtn = (Button) rootView.findViewById(R.id.foreign_virtual_trade);

		buyPageScrollView = (ScrollView) rootView.findViewById(R.id.buyPageScrollView);
		warningTipView = (TextView) rootView.findViewById(R.id.warningTip);

		buyLayout = (LinearLayout) rootView.findViewById(R.id.buyBtn);
		sellLayout = (LinearLayout) rootView.findViewById(R.id.sellBtn);
		buyCheckImg = (ImageView) rootView.findViewById(R.id.buyCheck);
		sellCheckImg = (ImageView) rootView.findViewById(R.id.sellCheck);
		stockCodeEdit = (EditText) rootView.findViewById(R.id.stockCodeEdit);
		selectStockLayout = (RelativeLayout) rootView.findViewById(R.id.selectStockLayout);
		stockNameView = (TextView) rootView.findViewById(R.id.stockName);
		leanCheckBox = (CheckBox) rootView.findViewById(R.id.radio_lean);
		newPriceView = (TextView) rootView.findViewById(R.id.newPrice);
		upDownRateView = (TextView) rootView.findViewById(R.id.updownRate);
		upDownRatePriceView = (TextView) rootView.findViewById(R.id.updownRatePrice);
		financingLayout = (RelativeLayout) rootView.findViewById(R.id.is_financing_rtlayout);
		financingYesLayout = (LinearLayout) rootView.findViewById(R.id.financing_yes);
		financingNoLayout = (LinearLayout) rootView.findViewById(R.id.financing_no);
		minusPriceLayout = (LinearLayout) rootView.findViewById(R.id.minusPriceBtn);
		addPriceLayout = (LinearLayout) rootView.findViewById(R.id.addPriceBtn);
		minusNumLayout = (LinearLayout) rootView.findViewById(R.id.minusNumBtn);
		addNumLayout = (LinearLayout) rootView.findViewById(R.id.addNumBtn);
		priceEdit = (EditText) rootView.findViewById(R.id.priceEdit);
		numEdit = (EditText) rootView.findViewById(R.id.numEdit);
		fourBtn = (Button) rootView.findViewById(R.id.fourBtn);
		threeBtn = (Button) rootView.findViewById(R.id.threeBtn);
		halfBtn = (Button) rootView.findViewById(R.id.halfBtn);
		allBtn = (Button) rootView.findViewById(R.id.allBtn);
		minusPerView = (TextView) rootView.findViewById(R.id.minusPer);
		addPerView = (TextView) rootView.findViewById(R.id.addPer);
		minusNumPerView = (TextView) rootView.findViewById(R.id.minusNumPer);
		addNumPerView = (TextView) rootView.findViewById(R.id.addNumPer);
		orderMoneyView = (TextView) rootView.findViewById(R.id.orderMoney);
		availableNumView = (TextView) rootView.findViewById(R.id.availableNum);
		financingNumView = (TextView) rootView.findViewById(R.id.financingNum);
		orderMoneyTipView = (TextView) rootView.findViewById(R.id.orderMoneyTip);
		availableNumTipView = (TextView) rootView.findViewById(R.id.availableNumTip);
		financingTipView = (TextView) rootView.findViewById(R.id.financingTip);
		suspendedView = (TextView) rootView.findViewById(R.id.tingpai);
		customOrderBtn = (Button) rootView.findViewById(R.id.operateCustomButton);
		marketOrderBtn = (Button) rootView.findViewById(R.id.operateMarketButton);
		questionImg = (ImageView) rootView.findViewById(R.id.questionImg);
		questionFinancingImg = (ImageView) rootView.findViewById(R.id.questionFinancingImg);

		buyNameView = (TextView) activity.$(R.id.buyname, rootView);
		sellNameView = (TextView) activity.$(R.id.sellname, rootView);
		sellingLayout = (LinearLayout) activity.$(R.id.selling_llayout, rootView);
		buyTitleView = (TextView) activity.$(R.id.buytitle, rootView);
		shortMsgView = (TextView) activity.$(R.id.shortmsg, rootView);
		feeRateView = (TextView) activity.$(R.id.feeRateTxt, rootView);

		buySellInfoView = (QuoteDetailsBuySellInfoView) activity.$(R.id.HKUSBuySellInfoOrderView, rootView);

	}

	/**
	 * 解析提示文案，返回标题和内容
	 *
	 * @param s
	 * @return
	 */
	private String[] parseTipData(String s) {

		// Builds the content as datas text lines, then a blank line and rateText, then key=value
		// lines. For example, datas [a, b], rateText R and one rate k=v give
		// "a\r\nb\r\n\r\nR\r\nk=v". An empty input returns null. Malformed JSON returns the title
		// and text read before the error.
		StringBuilder sb = new StringBuilder();

		String title = "";
		if (StringUtils.isEmpty(s))
			return null;
		try {

			JSONObject jsonObject = new JSONObject(s);

			if (!jsonObject.isNull("title")) {

				title = jsonObject.getString("title");
			}

			if (!jsonObject.isNull("datas")) {

				JSONArray datas = jsonObject.getJSONArray("datas");
				for (int i = 0; i < datas.length(); i++) {
					JSONObject data = datas.getJSONObject(i);
					if (!data.isNull("text")) {

						sb.append(data.getString("text"));
						sb.append("\r\n");
					}
				}
			}

			if (!jsonObject.isNull("rateText")) {

				sb.append("\r\n");
				sb.append(jsonObject.getString("rateText"));
				sb.append("\r\n");
			}

			if (!jsonObject.isNull("rate")) {

				JSONArray rate = jsonObject.getJSONArray("rate");
				for (int i = 0; i < rate.length(); i++) {
					JSONObject ratej = rate.getJSONObject(i);
					if (!ratej.isNull("key")) {

						sb.append(ratej.getString("key"));
						sb.append("=");
					}

					if (!ratej.isNull("value")) {

						sb.append(ratej.getString("value"));
						if (i != rate.length() - 1) {
							sb.append("\r\n");
						}
					}
				}
			}

		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
		return new String[]{title, sb.toString()};
	}
}
