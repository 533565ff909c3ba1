/*
 * Runs an order-entry page for one foreign-market stock: it loads page data for the current code
 * and market, binds the reply into price, quantity and limit views, validates input and opens a
 * confirm dialog whose handler sends the order, condition-order or modify request. Methods share
 * fields more than parameters: priceMode picks limit, market, condition, condition-modify or
 * odd-lot entry, bsType and bsTypeText give the direction and short flag, and orderPageData holds
 * the last good reply. Replies arrive through updateViewData by request ID and tag, and a
 * PushClient streams prices while the page is visible. switchStock rebuilds the layout after
 * resetting state.
 */
package com.priroren.stock.fragment.trade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.TradeForeignBuyActivity;
import com.priroren.stock.activity.pager.TradeForeignStockSearchActivity;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.data.entity.BuySellInfoDetailViewData;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.TradeForeignAskData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.PreferenceHelper;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.DetailFiveResolver;
import com.priroren.stock.data.resolver.impl.TradeDataParser;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.fragment.trade.pricing.PriceCalculator;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.push.PushClient;
import com.priroren.stock.push.PushCodec;
import com.priroren.stock.push.PushListener;
import com.priroren.stock.push.PushMessage;
import com.priroren.stock.tool.ActivityStack;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.TextViewUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.AdditionOrderTypePopup;
import com.priroren.stock.ui.component.ConfirmDialog;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.OrderConfirmDialog;
import com.priroren.stock.ui.component.QuoteDetailsBuySellInfoView;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.util.IntervalTimer;
import com.priroren.stock.util.LogUtil;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the click, long-click and touch listeners itself so one switch per event type serves
 * every stepper and option button, and PushListener so the quote socket calls back into it.
 */
public class TradeForeignRealBuyFragment extends LazyLoadScrollFragment implements View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener, PushListener {

	/**
	 * Tag put on each request this page sends; updateViewData ignores replies carrying any other
	 * tag unless they are request 105.
	 */
	public static final String CLASS_TAG = "com.priroren.stock.fragment.trade.TradeForeignRealBuyFragment";

	/**
	 * Both activity and tradeActivity hold the same host, cast to two types in onAttach; the host
	 * also has to implement OrderCallback.
	 */
	protected SystemBasicSubActivity activity;
	TradeForeignBasicData basicData;
	private TradeForeignBuyActivity tradeActivity;
	/**
	 * Set in onAttach from the host; switchStock calls it before rebuilding, so it must be set
	 * before any direction or stock change.
	 */
	private OrderCallback orderCallback;
	/**
	 * Set by onVisible and cleared by onHide; page data is requested, replies are handled and the
	 * quote socket is opened only while it is true.
	 */
	public boolean visibleToUser;

	// 切换股票后通知页面重新加载
	public interface OrderCallback {
		/**
		 * Called by switchStock with the new code, the market and the current bsType, before the
		 * layout is rebuilt.
		 */
		void onStockChanged(String code, String market, int type);
	}

	/**
	 * The four main-form steppers are built in bindListeners; the eight addition-order steppers
	 * stay null until refreshAdditionOrderView inflates the addition layout, which is also when
	 * their buttons first exist and can be clicked.
	 */
	private RepeatStepper minusPriceStepper, addPriceStepper, minusNumStepper,
			addNumStepper, minusCheckSurplusPriceStepper,
			addCheckSurplusPriceStepper, minusCheckSurplusNumStepper,
			addCheckSurplusNumStepper, minusStopLossPriceStepper,
			addStopLossPriceStepper, minusStopLossNumStepper,
			addStopLossNumStepper;

	private View rootView;
	private TextView stockNameTxt, newPriceTxt, updownRateTxt, updownPriceTxt,
			suspendTxt, warningTipTxt;
	private ImageView changeStockImg;
	private LinearLayout orientationLayout, orderTypeLayout;
	private RadioGroup rdoGroup;
	private RadioButton limitedPriceRadio, marketPriceRadio, conditionRadio,
			fragmentaryRadio;
	private RelativeLayout priceLayout;
	private TextView priceTipTxt;
	private LinearLayout minusPriceBtn, addPriceBtn, minusNumBtn, addNumBtn;
	private TextView minusPerTxt, addPerTxt, minusNumPerTxt, addNumPerTxt;
	private TradeKeyboardEditText priceEdit, numEdit;
	private Button fourBtn, threeBtn, halfBtn, allBtn;
	private TextView btnTipsTxt, finTipTxt;
	private RadioGroup validRdGroup;
	private RelativeLayout validLayout;
	private RadioButton todayValidRadio, revocationRadio;
	private RadioGroup buyOrSellGroup;
	private RadioButton buyRadio, sellRadio;
	private LinearLayout moneyShowLayout;
	private TextView orderMoneyTxt, orderMoneyRightTxt, availableNumTxt,
			financingNumTxt, orderMoneyTipTxt, availableNumTipTxt,
			financingTipTxt;
	private LinearLayout positionToSellLayout;
	private TextView positionToSellTitle, positionToSellValue;
	private LinearLayout sellingLayout;
	private TextView feeRateTxt, buyTitleTxt;
	private RelativeLayout additionOrderLayout;
	private LinearLayout additionOrderClickLayout;
	private TextView additionOrderNameTxt;
	private ImageView additionOrderNameImg, additionOrderQuestionImg;

	// 附加单布局控件
	private View additionOrderView;
	private TextView directionTxtCfs;
	private LinearLayout checkSurplusLayout, stopLossLayout;
	private TradeKeyboardEditText checkSurplusPriceEdit, checkSurplusNumEdit,
			stopLossPriceEdit, stopLossNumEdit;
	private LinearLayout minusCheckSurplusPriceBtn, addCheckSurplusPriceBtn,
			minusStopLossPriceBtn, addStopLossPriceBtn,
			checkSurplusMinusNumBtn, checkSurplusAddNumBtn, stopLossMinusNumBtn,
			stopLossAddNumBtn;
	private TextView minusPerCheckSurplusTxt, addPerCheckSurplusTxt,
			minusPerStopLossTxt, addPerStopLossTxt,
			checkSurplusMinusNumPerTxt, checkSurplusAddNumPerTxt,
			stopLossMinusNumPerTxt, stopLossAddNumPerTxt;
	private RadioGroup checkFullStopGroup;
	private RadioButton todayValidRadioCfs, revocationRadioCfs;

	private Button btnBuy, lockTradeButton;
	private RadioGroup checkMarketPriceGainGroup, checkMarketPriceLossGroup;
	private RadioButton checkPriceGainRadio, marketPriceGainRadio,
			checkPriceLossRadio, marketPriceLossRadio;
	private LinearLayout checkMarketPriceTriggerLayout;
	private RadioGroup checkMarketPriceTriggerGroup;
	private RadioButton checkPriceTriggerRadio, marketPriceTriggerRadio;
	private View checkMarketPriceTriggerLine;
	private TextView oddWarningTxt;
	private QuoteDetailsBuySellInfoView buySellInfoView;
	private IntervalTimer priceTimer, numTimer;
	/**
	 * Created in bindPageData when no connected client exists, and closed in onHide, onPause,
	 * onDestroy and when a push message with command -1 arrives.
	 */
	private PushClient quoteSocket;

	// 附加单类型
	private final String[] typeNames = { "无", "止盈单", "止损单", "止盈止损单" };
	private int tradeType = 0;
	/**
	 * Short flag as the page data sends it; "1" switches the buy and sell views, validations,
	 * limits and hints to their short or cover variants.
	 */
	private String bsTypeText = "";// isshort
	/**
	 * Set from the "bsType" argument, from the direction radio group, from a condition order's B/S
	 * field, and forced by showBuyView and showSellView.
	 */
	private int bsType = -1; // 0买入 1卖出
	/**
	 * Recomputed by updateLoanTip on each price or quantity change: 1 when the typed buy quantity
	 * exceeds maxQtyStr, otherwise 0. It is sent with the order and drives needLoanConfirm.
	 */
	private int loanForBuy = 0;// 是否使用融资
	// 条件单兼容
	private boolean onlyShowCondition = false;
	/**
	 * Holds the last limit price while market or odd-lot entry has replaced it with a computed
	 * price; "0" means there is nothing to restore.
	 */
	private String savedPrice = "0";
	private boolean priceSaved = false;
	// 委托模式 0:限价 1:市价 2:条件单 3:修改条件单 4:碎股
	private int priceMode;
	private int subMode;
	// 0:无 1:止盈单 2:止损单 3:止盈止损
	private int additionalOrderType;
	/**
	 * Set once placeOrder gets past validation and cleared when orderHandler or marketOrderHandler
	 * receive any message; while it is true placeOrder opens no further confirm dialog.
	 */
	private boolean orderPending = false;
	private String innerCode;
	private String market;// 交易市场
	private String stockCode;// 股票代码
	private String stockName;
	/**
	 * Reset to false by resetPositionButtons and resetState; when true, the all, half and third
	 * buttons take their alternate branches in onClick.
	 */
	private boolean fullPositionFlag;
	private String fundTypeUrl;
	private String btnName;
	private String hintQuantity, hintPrefix;
	/**
	 * "0" or "1" from the take-profit and stop-loss trigger-type radio groups; each is sent only
	 * for the addition types that include that leg.
	 */
	private String earnOrdTypeText = "0", lossOrdTypeText = "0";
	/**
	 * Filled by checkAdditionOrder from the edit fields just before a request is built; in
	 * condition modes stopEarnPrice and stopEarnQty carry the trigger price and quantity.
	 */
	private String stopEarnPrice, stopEarnQty, stopLossPrice, stopLossQty;
	private int lifeTypeCfs = 1;// 有效期（止盈止损） 1：当天有效 2：撤销前有效
	private int lifeType = 1;// 有效期 1：当天有效 2：撤销前有效
	private String conditionId;// 条件单Id
	private String typeOrder;// 条件单类型
	private int priceType = 0;// 触发价格类型, 0：限价, 1:市价
	/**
	 * Values passed in the arguments; bindPageData writes them into the edits once, after the
	 * last-price prefill, and then empties them so later replies do not reapply them.
	 */
	private String priceEditValue, numEditValue;
	// 精度
	private int decimalDigits = 2;
	/**
	 * View IDs for ask-price rows; onClick reads a TradeForeignAskData from the tag of a view
	 * carrying either ID.
	 */
	private final int ask1Id = 10001;
	private final int ask2Id = 10002;
	/**
	 * Set by warningHandler after the risk dialog and cleared by placeOrder once the risk check
	 * has been passed, so every new attempt shows the dialog again.
	 */
	private boolean warningConfirmed;
	/**
	 * Last request sent for an order, modify or unlock; OrderManager uses it when handling errors
	 * and unlock results, and the password screen receives it.
	 */
	private ActivityRequestContext requestContext = new ActivityRequestContext();
	/**
	 * Last reply parsed with error number 0; null before the first reply and after clearPage, and
	 * most actions return early while it is null.
	 */
	private ForeignBuyPageData orderPageData;
	/**
	 * Title and body parsed from request 330, shown by the questionImg click.
	 */
	private String[] helpInfo;
	/**
	 * Depth data from request 105; while it is null each page-data reply asks for it again.
	 */
	private DetailFiveData fiveData;
	/**
	 * Best bid and ask from the first depth row, handed to the price edits through setPrices.
	 */
	private String bidPrice = "", askPrice = "";
	/**
	 * Computed cash and financing limits as decimal strings; callers strip any "股" suffix before
	 * parsing them.
	 */
	private String maxQtyStr = "0", maxLoanQtyStr = "0";// 最大可买可卖
	/**
	 * Fee estimates subtracted from cash and buying power on the second pass of
	 * calculateMaxQuantity; both go back to 0 after that pass.
	 */
	private Double frozenCash = 0.0, frozenBuyingPower = 0.0;
	private boolean financingConfirmed;
	/**
	 * True only during the second pass of calculateMaxQuantity; it stops recalculateWithFee from
	 * starting a third.
	 */
	boolean recalcPending = false;

	/**
	 * Receives messages from the risk dialog opened in placeOrder; what 0 sets the flag before
	 * re-entering placeOrder, so the second run skips that dialog and goes on to the remaining
	 * checks.
	 */
	private Handler warningHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				warningConfirmed = true;
				placeOrder();
			}
		}
	};

	/**
	 * Handler given to OrderConfirmDialog for limit and condition entry: what 1 sends an ordinary
	 * order with type 0, 2 a new condition order and 3 a condition-order modify. The pending flag
	 * is cleared for every message.
	 */
	private Handler orderHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			orderPending = false;
			if (msg.what == 1) {
				if (bsType == 0) {
					submitOrder(0, "B");
				} else if (bsType == 1) {
					submitOrder(0, "S");
				}
			} else if (msg.what == 2) {
				submitConditionOrder();
			} else if (msg.what == 3) {
				modifyConditionOrder();
			}
		}
	};

	/**
	 * Same as orderHandler except that ordinary orders go out with type 1; placeOrder picks this
	 * handler for market and odd-lot entry.
	 */
	private Handler marketOrderHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			orderPending = false;
			if (msg.what == 1) {
				if (bsType == 0) {
					submitOrder(1, "B");
				} else if (bsType == 1) {
					submitOrder(1, "S");
				}
			} else if (msg.what == 2) {
				submitConditionOrder();
			} else if (msg.what == 3) {
				modifyConditionOrder();
			}
		}
	};

	// 附加单类型选择结果
	Handler additionTypeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
			// Negative values mean no choice was made; any other value must be 0 to 3 because it
			// indexes typeNames and selects the layout case in refreshAdditionOrderView.
			if (what < 0) {
				return;
			}
			additionalOrderType = what;
			additionOrderNameTxt.setText(typeNames[additionalOrderType]);
			refreshAdditionOrderView();
		}
	};

	/**
	 * Given to the network-tip dialog: what 0 finishes any HKTradeActivity on the stack, starts it
	 * again and closes this host; what 1 only closes the host.
	 */
	private Handler finishHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				if (ActivityStack.getInstance().contains(HKTradeActivity.class)) {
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
	 * Price edits go through onEditTextChanged as a price, so they trim extra decimals, may
	 * recompute the limits and refresh the order amount.
	 */
	private TextWatcher priceWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			onEditTextChanged(priceEdit, true, false);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	};

	/**
	 * Quantity edits pass both flags: the amount and loan tip are refreshed and the quantity step
	 * labels adjusted, but the limits are not recomputed because the price is unchanged.
	 */
	private TextWatcher numWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			onEditTextChanged(numEdit, true, true);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	};

	/**
	 * Addition-order prices pass neither flag, so only decimal trimming and cursor placement
	 * apply; the main amount is not touched.
	 */
	private TextWatcher checkSurplusPriceWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			onEditTextChanged(checkSurplusPriceEdit, false, false);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	};

	private TextWatcher stopLossPriceWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			onEditTextChanged(stopLossPriceEdit, false, false);
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	};

	private TextWatcher checkSurplusNumWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			// US or market type 2 only: the step labels follow the typed quantity, e.g. 12 gives
			// 1, 45 gives 10 and 300 or more gives 100, the same scale RepeatStepper.stepNum uses.
			if (("US".equals(market) || 2 == MarketTypeResolver.getMarketType(market))
					&& !StringUtils.isEmpty(checkSurplusNumEdit.getText().toString())) {
				int nums = Integer.parseInt(checkSurplusNumEdit.getText().toString());
				if (nums >= 300) {
					checkSurplusMinusNumPerTxt.setText("100");
					checkSurplusAddNumPerTxt.setText("100");
				} else if (nums < 300 && nums >= 30) {
					checkSurplusMinusNumPerTxt.setText("10");
					checkSurplusAddNumPerTxt.setText("10");
				} else {
					checkSurplusMinusNumPerTxt.setText("1");
					checkSurplusAddNumPerTxt.setText("1");
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	};

	/**
	 * Same 1/10/100 scale as checkSurplusNumWatcher, applied to the stop-loss quantity and its
	 * step labels.
	 */
	private TextWatcher stopLossNumWatcher = new TextWatcher() {
		@Override
		public void afterTextChanged(Editable s) {
			if (("US".equals(market) || 2 == MarketTypeResolver.getMarketType(market))
					&& !StringUtils.isEmpty(stopLossNumEdit.getText().toString())) {
				int nums = Integer.parseInt(stopLossNumEdit.getText().toString());
				if (nums >= 300) {
					stopLossMinusNumPerTxt.setText("100");
					stopLossAddNumPerTxt.setText("100");
				} else if (nums < 300 && nums >= 30) {
					stopLossMinusNumPerTxt.setText("10");
					stopLossAddNumPerTxt.setText("10");
				} else {
					stopLossMinusNumPerTxt.setText("1");
					stopLossAddNumPerTxt.setText("1");
				}
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}
	};

	/**
	 * Any failed request clears the loading indicator shown by the submit and modify methods.
	 */
	@Override
	public void responseErrorCallBack(int jsonDataId, Exception e) {
		super.responseErrorCallBack(jsonDataId, e);
		hideLoading();
		hideLoading();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The casts throw ClassCastException unless the host is both a SystemBasicSubActivity and
		// a TradeForeignBuyActivity; the OrderCallback cast below needs the same host.
		activity = (SystemBasicSubActivity) getActivity();
		tradeActivity = (TradeForeignBuyActivity) getActivity();
		if (activity != null) {
			orderCallback = (OrderCallback) activity;
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			// Bundle.getInt returns 0 for a missing key, so an absent "bsType" opens the page as a
			// buy.
			bsType = bundle.getInt("bsType");
			market = bundle.getString("stockMarket");
			stockCode = bundle.getString("stockCode");
			conditionId = bundle.getString("conditionId");
			typeOrder = bundle.getString("typeorder");
			priceEditValue = bundle.getString("priceEditValue");
			numEditValue = bundle.getString("numEditValue");
			// 兼容条件单
			onlyShowCondition = bundle.getBoolean("isOnlyShowCondition");
		}
	}

	/**
	 * Builds the page once the base view exists: the content layout replaces whatever the scroll
	 * view holds, then views are looked up and listeners and initial data set up. Any exception is
	 * printed and leaves the page partly built.
	 */
	@Override
	protected void initView(View view) {
		super.initView(view);
		try {
			rootView = view;
			View contentView = LayoutInflater.from(baseActivity).inflate(
					R.layout.hk_us_real_trade_fragment, scrollView, false);
			// The scroll view may already hold an earlier content layout; removing it keeps a
			// single form, so findById never finds a stale view with the same ID.
			if (nestedScrollView.getChildCount() > 0) {
				nestedScrollView.removeAllViews();
			}
			nestedScrollView.addView(contentView);
			nestedScrollView.setFillViewport(true);
			nestedScrollView.setBackgroundResource(R.color.C9_skin);
			priceTimer = new IntervalTimer(6 * 1000);
			numTimer = new IntervalTimer(6 * 1000);

			// Order matters: initListeners needs the views, and loadData inside it may set
			// priceMode to 3, which bindListeners reads before wiring the stock-change clicks.
			initViews();
			initListeners();
			bindListeners();
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	// 请求下单页数据
	protected void requestPageData() {
		// Nothing is sent without a code, for a non-zero tradeType, or while the account still
		// needs opening; the reply comes back as request 226 through updateViewData.
		if (StringUtils.isEmpty(stockCode)) {
			return;
		}
		ActivityRequestContext request = new ActivityRequestContext();
		request.setStockCode(stockCode);
		request.setStockMark(market);
		request.setRequestID(226);
		if (!StringUtils.isEmpty(stockCode) && tradeType == 0 && !needOpenAccount()) {
			request.setNeedRefresh(true);
			// Marks the request as refreshable and restarts the host's refresh cycle;
			// updateViewData later passes the reply's autoRefresh value to stopRefresh.
			tradeActivity.restartRefresh();
			request.setTag(CLASS_TAG);
			addRequestToRequestCache(request);
		}
	}

	// 请求条件单详情
	protected void requestConditionDetail() {
		// Both the ID and the type from the arguments are needed; the reply (528) is parsed like
		// page data and, since mode 3 is already set, bound through bindConditionData.
		if (!StringUtils.isEmpty(conditionId) && !StringUtils.isEmpty(typeOrder)) {
			ActivityRequestContext request = new ActivityRequestContext();
			request.setConditionId(conditionId);
			request.setTypeOrder(typeOrder);
			request.setRequestID(528);
			request.setTag(CLASS_TAG);
			addRequestToRequestCache(request);
		}
	}

	// 修改条件单
	protected void modifyConditionOrder() {
		// checkAdditionOrder runs first: in mode 3 it copies the trigger price and quantity into
		// stopEarnPrice and stopEarnQty, which getExeType and the request below then read. A
		// failed check sends nothing.
		if (!StringUtils.isEmpty(conditionId) && !StringUtils.isEmpty(typeOrder) && !checkAdditionOrder()) {
			ActivityRequestContext request = new ActivityRequestContext();
			request.setConditionId(conditionId);
			request.setExeType(String.valueOf(getExeType()));
			request.setConditionprice(stopEarnPrice);
			request.setConditionqty(stopEarnQty);
			request.setTypeOrder(typeOrder);
			request.setLifeType(String.valueOf(lifeType));
			request.setConditionOrderType(String.valueOf(priceType));
			request.setRequestID(529);
			request.setTag(CLASS_TAG);
			requestContext = request;
			addRequestToRequestCache(request);
			showLoading("处理中");
		}
	}

	// 提交普通订单
	private void submitOrder(int type, String bs) {
		// Reads the raw edit text; for market and odd-lot entry that is the computed price
		// switchPriceInput put there, not the calculator result shown in the dialog.
		String price = priceEdit.getText().toString();
		String qty = numEdit.getText().toString();
		// Without page data, or with an empty price, quantity or code, nothing is sent and no
		// message is shown.
		if (orderPageData == null) {
			return;
		}
		if (!StringUtils.isEmpty(price) && !StringUtils.isEmpty(qty) && !StringUtils.isEmpty(stockCode)) {
			ActivityRequestContext request = new ActivityRequestContext();
			request.setRequestID(233);
			request.setStockCode(stockCode);
			request.setStockMark(market);
			request.setMainCount(qty);
			request.setNewPrice(price);
			request.setType(type);
			// The same 0/1 type is sent both as the order type and as the forceOnlyRTH value.
			request.setForceOnlyRTH(String.valueOf(type));
			request.setBsType(bs);
			request.setLoanForBuy(loanForBuy);
			// Odd-lot entry (mode 4) marks the order with "1"; every other mode sends "0".
			request.setIsodd(4 == priceMode ? "1" : "0");
			request.setIsFast("0");
			// The addition fields were filled by checkAdditionOrder inside placeOrder, which ran
			// it because the type is non-zero, before the confirm dialog led here.
			if (additionalOrderType != 0) {
				request.setIsExistConditionOrder("1");
				request.setConditionType("" + additionalOrderType);
				request.setLifeType("" + lifeTypeCfs);
				request.setStopEarnPrice(stopEarnPrice);
				request.setStopEarnQty(stopEarnQty);
				request.setStopLossPrice(stopLossPrice);
				request.setStopLossQty(stopLossQty);
				// The attached order runs opposite to the main one: a B order carries S, an S
				// order carries B, and any other value gives null.
				String sellType = "B".equals(bs) ? "S" : null;
				request.setConditionBsType("S".equals(bs) ? "B" : sellType);
				if (1 == additionalOrderType || 3 == additionalOrderType) {
					request.setEarnOrdType(earnOrdTypeText);
				}
				if (2 == additionalOrderType || 3 == additionalOrderType) {
					request.setLossOrdType(lossOrdTypeText);
				}
			}
			if (orderPageData != null && !StringUtils.isEmpty(bsTypeText)) {
				request.setIsshort(bsTypeText);
			}
			request.setTag(CLASS_TAG);
			requestContext = request;
			addRequestToRequestCache(request);
			showLoading("处理中");
		}
	}

	// 提交条件单
	private void submitConditionOrder() {
		// Copies the main price and quantity into stopEarnPrice and stopEarnQty and rejects empty
		// or "0" values before anything is built.
		if (checkAdditionOrder()) {
			return;
		}
		// Any bsType other than 1 is sent as a buy.
		String bs = 1 == bsType ? "S" : "B";
		ActivityRequestContext request = new ActivityRequestContext();
		request.setRequestID(527);
		request.setStockMark(market);
		request.setStockCode(stockCode);
		request.setBsType(bs);
		request.setIsshort(bsTypeText);
		request.setLifeType(String.valueOf(lifeType));
		request.setExeType(String.valueOf(getExeType()));
		request.setStopEarnPrice(stopEarnPrice);
		request.setStopEarnQty(stopEarnQty);
		request.setStopLossPrice(stopLossPrice);
		request.setStopLossQty(stopLossQty);
		// Sent with condition type "0"; the validity used is lifeType from the main group, not the
		// addition-order lifeTypeCfs.
		request.setConditionType(String.valueOf(0));
		request.setConditionOrderType(String.valueOf(priceType));
		request.setTag(CLASS_TAG);
		requestContext = request;
		addRequestToRequestCache(request);
		showLoading("处理中");
	}

	// 触发价高于等于现价为1，否则为2
	private int getExeType() {
		// Compares the trigger price with the last price: a last price of "+12.50" becomes 12.5,
		// so a trigger of 13 gives 1 and 12 gives 2. Returns 0 without page data or a last price,
		// or when a NumberFormatException occurs.
		int exeType = 0;
		try {
			if (orderPageData != null && !StringUtils.isEmpty(orderPageData.getLastPrice())) {
				Double lastPrice = Double.parseDouble(orderPageData.getLastPrice().replace("+", "").replace("-", ""));
				exeType = Double.parseDouble(stopEarnPrice) >= lastPrice ? 1 : 2;
			}
			return exeType;
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
			return 0;
		}
	}

	@Override
	public void updateViewData(int requestId, String json, String tag) {
		try {
			// Reads as (other tag and not 105) or not visible: depth replies (105) are accepted
			// whatever their tag, and nothing at all is handled while the page is hidden.
			if (!CLASS_TAG.equals(tag) && requestId != 105 || !visibleToUser) {
				return;
			}
			LogUtil.log("交易，普通：接受到数据");
			hideLoading();
			// Page data, its refresh variants and condition detail share one parser. Error 0 binds
			// the page; error 2 opens the password reset screen and closes the host; that case,
			// any other error and an unparsable reply all clear the page.
			if (requestId == 227 || requestId == 234 || requestId == 226 || requestId == 528) {
				basicData = TradeDataParser.parseBasicData(json);
				if (basicData != null && basicData.getErrorNo() == 0) {
					if (tradeActivity.isRefreshState()) {
						onPageDataRefreshed(TradeDataParser.parseBuyPageData(json));
					}
					orderPageData = TradeDataParser.parseBuyPageData(json);
					bindPageData(orderPageData);
				} else {
					if (basicData != null && basicData.getErrorNo() == 2) {
						// Reuses the last request context when there is one, so the password
						// screen receives the request that led here; otherwise a new context with
						// ID -1.
						ActivityRequestContext pwdContext = requestContext != null ? requestContext
								: new ActivityRequestContext(-1);
						pwdContext.setIndex(1);
						pwdContext.setBoo(true);
						tradeActivity.moveNextActivity(TradePwdSetResetActivity.class, pwdContext);
						tradeActivity.finish();
					}
					clearPage();
				}
				// Depth data is asked for once per stock; resetState clears fiveData, so switching
				// stock fetches it again with the new inner code.
				if (fiveData == null) {
					StockNavigator.requestFiveData(innerCode, toMarketCode(market), buySellInfoView.getStep(), 0, 0);
				}
				// A response that fails to parse stops the auto-refresh.
				activity.stopRefresh(basicData != null ? basicData.getAutoRefresh() : "0");
			} else if (requestId == 233 || requestId == 255) {
				// Ordinary order replies (233, 255): error -4 opens a dialog whose confirm button
				// opens fundTypeUrl; otherwise, when OrderManager.handleError returns false, the
				// reply's error text is shown as a toast and the host closes.
				hideLoading();
				TradeForeignBasicData data = TradeDataParser.parseBasicData(json);
				if (data != null && data.getErrorNo() == -4) {
					ConfirmDialog dialog = new ConfirmDialog(activity, null, true, "资金不足", data.getErrorInfo(), "",
							"立即入金", "取消");
					dialog.setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
						@Override
						public void onConfirm() {
							if (fundTypeUrl != null) {
								StockNavigator.openUrl(fundTypeUrl);
								StatisticsManager.onEventWithLabel(baseActivity, "deposite", "trade");
							}
						}
					});
					dialog.show();
				} else if (!OrderManager.handleError(data, activity, requestContext)) {
					ToastTool.showToast(data.getErrorInfo());
					activity.finish();
				}
			} else if (requestId == 232) {
				OrderManager.handleUnlockResult(json, requestContext, activity);
				// After the unlock result is handled, a request context whose ID is 0 or less
				// makes the page reload its data.
				if (requestContext.getRequestID() <= 0) {
					requestPageData();
				}
			} else if (requestId == 330) {
				// Kept as [title, body] for the questionImg dialog; a failed parse keeps whatever
				// text was read.
				helpInfo = parseHelpInfo(json);
			} else if (requestId == 527) {
				hideLoading();
				if (!OrderManager.handleError(TradeDataParser.parseBasicData(json), activity, requestContext)) {
					ToastTool.showToast("条件单提交成功");
					activity.finish();
				}
			} else if (requestId == 529) {
				hideLoading();
				if (!OrderManager.handleError(TradeDataParser.parseBasicData(json), activity, requestContext)) {
					ToastTool.showToast("条件单修改成功");
					activity.finish();
				}
			} else if (requestId == 105) {
				DetailFiveData data = DetailFiveResolver.parseDetailFive(json);
				if (data == null) {
					return;
				}
				fiveData = data;
				if (MarketTypeResolver.isUsMarket(market) || "US".equals(market)) {
					if (fiveData.getHaslevel() != 1) {
						buySellInfoView.setVisibility(View.GONE);
						return;
					}
					if (!fiveData.getFiveList().isEmpty() && fiveData.getFiveList().size() > 0) {
						buySellInfoView.setVisibility(View.VISIBLE);
					}
				}
				if (MarketTypeResolver.isHkMarket(market) || "HK".equals(market)) {
					if (!fiveData.canViewHKLeve2()) {
						buySellInfoView.setVisibility(View.GONE);
						return;
					}
					buySellInfoView.setVisibility(View.VISIBLE);
				}
				// Final gate for every market: with market "7" haslevel must be non-zero, with any
				// other market haslevel2 must be; in both cases the depth list must be non-empty.
				if ((fiveData.getHaslevel2() != 0 || "7".equals(market))
						&& (!"7".equals(market) || fiveData.getHaslevel() != 0)
						&& !fiveData.getFiveList().isEmpty()) {
					buySellInfoView.setVisibility(View.VISIBLE);
					buySellInfoView.bindData(fiveData, new BuySellInfoDetailViewData(), innerCode, toMarketCode(market));
					// The first depth row supplies bid and ask; they become the main price edit's
					// quick-pick values, and later those of the addition edits.
					if (fiveData.getFiveList().size() > 0) {
						bidPrice = ColorUtil.formatValue(((TradePositionData) fiveData.getFiveList().get(0))
								.getBidp(), "");
						askPrice = ColorUtil.formatValue(((TradePositionData) fiveData.getFiveList().get(0))
								.getAskp(), "");
						priceEdit.setPrices(bidPrice, askPrice);
					}
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * Binds one page reply. Mode 3 goes to bindConditionData; other modes take the short flag,
	 * prefill the price, set steps and button text and refresh the trade view. Both paths then
	 * update the header, market, code, labels and suspension flag, apply argument values and make
	 * sure the quote socket is running.
	 */
	@SuppressLint("SetTextI18n")
	private void bindPageData(ForeignBuyPageData data) {
		if (data != null) {
			updateDecimalDigits(data.getPriceStep());
			if (3 == priceMode) {
				bindConditionData(data);
			} else {
				// The direction picks which short flag to keep; an empty value in the reply leaves
				// the earlier bsTypeText in place.
				if (bsType == 0) {
					if (!StringUtils.isEmpty(data.getIsShortB())) {
						bsTypeText = data.getIsShortB();
					}
				} else if (1 == bsType && !StringUtils.isEmpty(data.getIsShortS())) {
					bsTypeText = data.getIsShortS();
				}
				if (!StringUtils.isEmpty(data.getLastPrice())) {
					// The last price fills only an empty price edit, so a price the user typed
					// survives a refresh.
					if (StringUtils.isEmpty(priceEdit.getText().toString())) {
						priceEdit.setText(ColorUtil.formatValue(data.getLastPrice(), ""));
					}
					priceEdit.setLastPriceAndStep(ColorUtil.formatValue(data.getLastPrice(), ""),
							ColorUtil.formatValue(data.getPriceStep(), ""));
					// The addition edits exist only after the addition layout has been inflated,
					// so before that only the main edit gets the last price and step.
					if (checkSurplusPriceEdit != null && stopLossPriceEdit != null) {
						checkSurplusPriceEdit.setLastPriceAndStep(ColorUtil.formatValue(data.getLastPrice(), ""),
								ColorUtil.formatValue(data.getPriceStep(), ""));
						stopLossPriceEdit.setLastPriceAndStep(ColorUtil.formatValue(data.getLastPrice(), ""),
								ColorUtil.formatValue(data.getPriceStep(), ""));
					}
				}
				// The button caption comes from the reply's buy or sell name; bsType -1 leaves
				// btnName as it was.
				if (bsType == 0) {
					btnName = data.getBuyname();
				} else if (1 == bsType) {
					btnName = data.getSellname();
				}
				// Runs after bsTypeText is set because calculateMaxQuantity and the buy/sell views
				// branch on it.
				refreshTradeView();
				btnBuy.setText(btnName);
			}
			updateFragmentaryVisibility(data.getDetailMarket());
			updateDlpState();
			updateLockTradeButton();
			// Market, code and inner code are replaced by the reply's values, so later requests,
			// the depth request and the socket subscription use what the server returned.
			if (!StringUtils.isEmpty(data.getMarket())) {
				market = data.getMarket();
			}
			if (!StringUtils.isEmpty(data.getSymbol())) {
				stockCode = data.getSymbol();
			}
			if (!StringUtils.isEmpty(data.getInnerCode())) {
				innerCode = data.getInnerCode();
			}
			if (!StringUtils.isEmpty(data.getBuyname())) {
				buyRadio.setText(data.getBuyname());
			}
			if (!StringUtils.isEmpty(data.getSellname())) {
				sellRadio.setText(data.getSellname());
			}
			if (!StringUtils.isEmpty(data.getLastPrice())) {
				newPriceTxt.setText(data.getLastPrice().replace("+", "").replace("-", ""));
			}
			updownRateTxt.setText(data.getUpdownRate());
			updownPriceTxt.setText(data.getUpdownPirce());
			newPriceTxt.setTextColor(ColorUtil.getColor(data.getLastPrice()));
			updownRateTxt.setTextColor(ColorUtil.getColor(data.getUpdownRate()));
			updownPriceTxt.setTextColor(ColorUtil.getColor(data.getUpdownPirce()));
			stockName = data.getStockName();
			// The header reads name, code and market, e.g. "Name 1234.HK"; names over 10
			// characters drop to 10sp text, shorter ones use 15sp.
			stockNameTxt.setText(stockName + " " + stockCode + "." + market);
			if (stockName.length() > 10) {
				stockNameTxt.setTextSize(10.0F);
			} else {
				stockNameTxt.setTextSize(15.0F);
			}
			// Only HKD, USD and CNY change the amount label; any other currency leaves the
			// previous text.
			if (!StringUtils.isEmpty(data.getCurrency())) {
				String currency = data.getCurrency();
				if ("HKD".equals(currency)) {
					orderMoneyTipTxt.setText("港币订单：");
				} else if ("USD".equals(currency)) {
					orderMoneyTipTxt.setText("美元订单：");
				} else if ("CNY".equals(currency)) {
					orderMoneyTipTxt.setText("人民币订单：");
				}
			}
			// The price step labels show the reply's step as it is, e.g. "0.01"; clearPage puts
			// "0.01" back when a reply fails.
			minusPerTxt.setText(data.getPriceStep());
			addPerTxt.setText(data.getPriceStep());
			// A suspend value of "1" shows the suspension notice; anything else hides it.
			if ("1".equals(data.getSuspend())) {
				suspendTxt.setVisibility(View.VISIBLE);
			} else {
				suspendTxt.setVisibility(View.GONE);
			}
			fundTypeUrl = data.getFundtypeurl();
		}
		// Runs after the last-price prefill, so an argument price overrides it; it also runs when
		// data is null.
		if (!StringUtils.isEmpty(priceEditValue)) {
			priceEdit.setText(priceEditValue);
			priceEditValue = "";
		}
		if (!StringUtils.isEmpty(numEditValue)) {
			numEdit.setText(numEditValue);
			numEditValue = "";
		}
		// A new client is made only when none is connected and the page is visible; a stale client
		// is closed first. onConnected then sends the subscription.
		if ((quoteSocket == null || !quoteSocket.isConnected()) && visibleToUser) {
			if (quoteSocket != null) {
				quoteSocket.close();
			}
			quoteSocket = new PushClient();
			quoteSocket.init("subquote.example", 8991, PushCodec.createHeartbeat());
			quoteSocket.setListener(this);
			quoteSocket.connect();
			LogUtil.log("交易，普通：socket new  visible:" + visibleToUser);
		}
	}

	// 碎股选项的显示
	private void updateFragmentaryVisibility(String detailMarket) {
		// Condition-only entry never offers odd lots; otherwise the radio shows only when
		// detailMarket is not "17" or "18" and its market type is neither 2 nor 0.
		if (onlyShowCondition) {
			fragmentaryRadio.setVisibility(View.GONE);
			return;
		}
		if (!"17".equals(detailMarket) && !"18".equals(detailMarket)
				&& 2 != MarketTypeResolver.getMarketType(detailMarket)
				&& MarketTypeResolver.getMarketType(detailMarket) != 0) {
			fragmentaryRadio.setVisibility(View.VISIBLE);
		} else {
			fragmentaryRadio.setVisibility(View.GONE);
		}
	}

	private void updateLockTradeButton() {
		if (3 != priceMode && !onlyShowCondition) {
			// Condition modes keep the lock button as it was; otherwise an isLockTrade of "1"
			// shows it and any other value hides it.
			if ("1".equals(orderPageData.getIsLockTrade())) {
				lockTradeButton.setVisibility(View.VISIBLE);
			} else {
				lockTradeButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Passes the reply's isdlp flag to the host, except in condition-only entry, which leaves the
	 * host's state alone.
	 */
	private void updateDlpState() {
		if (!onlyShowCondition) {
			if (orderPageData != null && "1".equals(orderPageData.getIsdlp())) {
				tradeActivity.setDlp(true);
			} else {
				tradeActivity.setDlp(false);
			}
		}
	}

	// 数量加减的步长
	private void updateNumStep() {
		// Odd-lot entry outside the US steps by 1, otherwise by the lot size, e.g. lots "100"
		// gives ±100. For US and type 2 the quantity watcher may then replace these with 1, 10 or
		// 100.
		if (minusNumPerTxt != null && addNumPerTxt != null && orderPageData != null
				&& !StringUtils.isEmpty(orderPageData.getLots())) {
			if (4 == priceMode && !"US".equals(market) && !MarketTypeResolver.isUsMarket(market)) {
				minusNumPerTxt.setText("1");
			} else {
				minusNumPerTxt.setText(orderPageData.getLots());
			}
			if (4 == priceMode && !"US".equals(market) && !MarketTypeResolver.isUsMarket(market)) {
				addNumPerTxt.setText("1");
			} else {
				addNumPerTxt.setText(orderPageData.getLots());
			}
		}
	}

	// 修改条件单时的页面数据
	private void bindConditionData(ForeignBuyPageData data) {
		// Fills the form from an existing condition order: the direction comes from the order
		// rather than the arguments, and the limits come straight from the reply instead of
		// calculateMaxQuantity.
		if (!StringUtils.isEmpty(data.getIsshort())) {
			bsTypeText = data.getIsshort();
		}
		// An order field other than B or S leaves bsType as the arguments set it.
		if ("B".equals(data.getBsType())) {
			bsType = 0;
		} else if ("S".equals(data.getBsType())) {
			bsType = 1;
		}
		// The direction of an existing condition order cannot be changed here.
		orientationLayout.setVisibility(View.GONE);
		if (!StringUtils.isEmpty(data.getPriceType())) {
			if ("0".equals(data.getPriceType())) {
				checkMarketPriceTriggerGroup.check(R.id.checkPriceTriggerRadio);
			} else if ("1".equals(data.getPriceType())) {
				checkMarketPriceTriggerGroup.check(R.id.marketPriceTriggerRadio);
			}
			// The parsed value is stored even when it is neither "0" nor "1"; a non-numeric value
			// throws NumberFormatException, which updateViewData catches.
			priceType = Integer.parseInt(data.getPriceType());
		}
		if (!StringUtils.isEmpty(data.getLifeType())) {
			if ("1".equals(data.getLifeType())) {
				validRdGroup.check(R.id.today_valid);
			} else if ("2".equals(data.getLifeType())) {
				validRdGroup.check(R.id.revocation_before_valid);
			}
			lifeType = Integer.parseInt(data.getLifeType());
		}
		// Price and quantity are set only together; setting them runs the watchers just like typed
		// input.
		if (!StringUtils.isEmpty(data.getConditionprice()) && !StringUtils.isEmpty(data.getConditionqty())) {
			priceEdit.setText(data.getConditionprice());
			priceEdit.setLastPriceAndStep(ColorUtil.formatValue(data.getLastPrice(), ""),
					ColorUtil.formatValue(data.getPriceStep(), ""));
			// The hint is cleared so an earlier limit hint does not show behind the stored
			// quantity.
			numEdit.setHint("");
			numEdit.setText(data.getConditionqty());
		}
		priceTipTxt.setText("触发价格");
		// Called after the quantity is in place so the step labels match the value now shown.
		updateNumStep();
		// A buy without the short flag shows the cash and financing limits and the current
		// holding; a buy with the flag shows the short position to close.
		if (bsType == 0) {
			if (!"1".equals(bsTypeText)) {
				positionToSellLayout.setVisibility(View.GONE);
				moneyShowLayout.setVisibility(View.VISIBLE);
				availableNumTipTxt.setText("现金可买：");
				financingTipTxt.setVisibility(View.VISIBLE);
				financingNumTxt.setVisibility(View.VISIBLE);
				financingTipTxt.setText("融资可买：");
				availableNumTxt.setText(data.getMaxQtyBuy());
				financingNumTxt.setText(data.getMaxQtyLoanBuy());
				if (!StringUtils.isEmpty(data.getQty()) && !"0".equals(data.getQty())) {
					sellingLayout.setVisibility(View.VISIBLE);
					buyTitleTxt.setVisibility(View.GONE);
					feeRateTxt.setText("当前持仓：" + data.getQty());
				} else {
					sellingLayout.setVisibility(View.GONE);
					feeRateTxt.setText("");
				}
			} else {
				positionToSellTitle.setText("沽空待平：");
				positionToSellValue.setText(data.getMaxQtyBuy());
				moneyShowLayout.setVisibility(View.GONE);
				positionToSellLayout.setVisibility(View.VISIBLE);
			}
		} else if (1 == bsType) {
			if (!"1".equals(bsTypeText)) {
				positionToSellLayout.setVisibility(View.VISIBLE);
				moneyShowLayout.setVisibility(View.GONE);
				if (!StringUtils.isEmpty(data.getMaxQtySell())) {
					positionToSellTitle.setText("持仓可卖：");
					positionToSellValue.setText(data.getMaxQtySell());
				}
				buyTitleTxt.setVisibility(View.GONE);
				feeRateTxt.setVisibility(View.GONE);
				sellingLayout.setVisibility(View.GONE);
			} else {
				moneyShowLayout.setVisibility(View.VISIBLE);
				positionToSellLayout.setVisibility(View.GONE);
				orderMoneyRightTxt.setText("(正在进行沽空操作)");
				if (!StringUtils.isEmpty(data.getFeeRateTitle()) && !StringUtils.isEmpty(data.getFeeRateValue())) {
					availableNumTipTxt.setText(data.getFeeRateTitle() + "：");
					availableNumTxt.setText(data.getFeeRateValue());
				}
				if (!StringUtils.isEmpty(data.getMaxQtySell())) {
					financingTipTxt.setVisibility(View.VISIBLE);
					financingTipTxt.setText("可沽空：" + data.getMaxQtySell());
				} else {
					financingTipTxt.setVisibility(View.GONE);
				}
				if (!StringUtils.isEmpty(data.getQty()) && !"0".equals(data.getQty())) {
					sellingLayout.setVisibility(View.VISIBLE);
					feeRateTxt.setText("沽空持仓：" + data.getQty());
				} else {
					sellingLayout.setVisibility(View.GONE);
					feeRateTxt.setText("");
				}
			}
		}
		// Button colours follow the direction; bsType -1 leaves them unchanged.
		if (bsType == 0) {
			btnBuy.setBackgroundResource(R.drawable.shape_pick_prize);
			lockTradeButton.setBackgroundResource(R.drawable.shape_pick_prize);
		} else if (bsType == 1) {
			btnBuy.setBackgroundResource(R.drawable.shape_button_foreign_sell);
			lockTradeButton.setBackgroundResource(R.drawable.shape_button_foreign_sell);
		}
		// The caption comes from the reply's btnName, which placeOrder also reads in mode 3.
		btnBuy.setText(data.getBtnName());
	}

	/**
	 * Looks up every main-form view under rootView, so it only works once the content layout is
	 * attached to the scroll view, as initView and switchStock arrange.
	 */
	private void initViews() {
		stockNameTxt = (TextView) findById(R.id.stockNameTxt, rootView);
		changeStockImg = (ImageView) findById(R.id.change_stock_img, rootView);
		newPriceTxt = (TextView) findById(R.id.newPrice, rootView);
		updownRateTxt = (TextView) findById(R.id.updownRate, rootView);
		updownPriceTxt = (TextView) findById(R.id.updownRatePrice, rootView);
		suspendTxt = (TextView) findById(R.id.tingpai, rootView);
		warningTipTxt = (TextView) findById(R.id.warningTip, rootView);
		orientationLayout = (LinearLayout) findById(R.id.orientationLlayout, rootView);
		orderTypeLayout = (LinearLayout) findById(R.id.orderTypeLlayout, rootView);
		rdoGroup = (RadioGroup) findById(R.id.rdobtn_rdGroup, rootView);
		limitedPriceRadio = (RadioButton) findById(R.id.limited_price_rdobtn, rootView);
		marketPriceRadio = (RadioButton) findById(R.id.market_price_rdobtn, rootView);
		conditionRadio = (RadioButton) findById(R.id.condition__rdobtn, rootView);
		fragmentaryRadio = (RadioButton) findById(R.id.fragmentaryStockRdobtn, rootView);
		priceLayout = (RelativeLayout) findById(R.id.price_rllayout, rootView);
		minusPriceBtn = (LinearLayout) findById(R.id.minusPriceBtn, rootView);
		priceTipTxt = (TextView) findById(R.id.priceTip, rootView);
		addPriceBtn = (LinearLayout) findById(R.id.addPriceBtn, rootView);
		minusNumBtn = (LinearLayout) findById(R.id.minusNumBtn, rootView);
		addNumBtn = (LinearLayout) findById(R.id.addNumBtn, rootView);
		minusPerTxt = (TextView) findById(R.id.minusPer, rootView);
		addPerTxt = (TextView) findById(R.id.addPer, rootView);
		minusNumPerTxt = (TextView) findById(R.id.minusNumPer, rootView);
		addNumPerTxt = (TextView) findById(R.id.addNumPer, rootView);
		priceEdit = (TradeKeyboardEditText) findById(R.id.priceEdit, rootView);
		numEdit = (TradeKeyboardEditText) findById(R.id.numEdit, rootView);
		fourBtn = (Button) findById(R.id.fourBtn, rootView);
		threeBtn = (Button) findById(R.id.threeBtn, rootView);
		halfBtn = (Button) findById(R.id.halfBtn, rootView);
		allBtn = (Button) findById(R.id.allBtn, rootView);
		btnTipsTxt = (TextView) findById(R.id.btn_tips, rootView);
		finTipTxt = (TextView) findById(R.id.financingTipTex, rootView);
		validRdGroup = (RadioGroup) findById(R.id.valid_RdGroup, rootView);
		validLayout = (RelativeLayout) findById(R.id.valid_lnrlayout, rootView);
		todayValidRadio = (RadioButton) findById(R.id.today_valid, rootView);
		revocationRadio = (RadioButton) findById(R.id.revocation_before_valid, rootView);
		buyOrSellGroup = (RadioGroup) findById(R.id.buyOrSellGroup, rootView);
		buyRadio = (RadioButton) findById(R.id.buyRbtn, rootView);
		sellRadio = (RadioButton) findById(R.id.sellRbtn, rootView);
		orderMoneyTxt = (TextView) findById(R.id.orderMoney, rootView);
		orderMoneyRightTxt = (TextView) findById(R.id.orderMoney_right_txt, rootView);
		availableNumTxt = (TextView) findById(R.id.availableNum, rootView);
		financingNumTxt = (TextView) findById(R.id.financingNum, rootView);
		orderMoneyTipTxt = (TextView) findById(R.id.orderMoneyTip, rootView);
		availableNumTipTxt = (TextView) findById(R.id.availableNumTip, rootView);
		moneyShowLayout = (LinearLayout) findById(R.id.moneyShowLlayout, rootView);
		financingTipTxt = (TextView) findById(R.id.financingTip, rootView);
		positionToSellLayout = (LinearLayout) findById(
				R.id.position_to_ell_lnlayout, rootView);
		positionToSellTitle = (TextView) findById(R.id.position_to_ell_title,
				rootView);
		positionToSellValue = (TextView) findById(R.id.position_to_ell_value,
				rootView);
		sellingLayout = (LinearLayout) findById(R.id.selling_llayout, rootView);
		feeRateTxt = (TextView) findById(R.id.feeRateTxt, rootView);
		buyTitleTxt = (TextView) findById(R.id.buytitle, rootView);
		additionOrderLayout = (RelativeLayout) findById(
				R.id.addition_order_rllayout, rootView);
		additionOrderClickLayout = (LinearLayout) findById(
				R.id.addition_order_click_llayout, rootView);
		additionOrderNameTxt = (TextView) findById(R.id.addition_order_name_txt,
				rootView);
		additionOrderNameImg = (ImageView) findById(R.id.addition_order_name_img,
				rootView);
		additionOrderQuestionImg = (ImageView) findById(
				R.id.addition_order_question_img, rootView);
		btnBuy = (Button) findById(R.id.buy_button, rootView);
		lockTradeButton = (Button) findById(R.id.lockTrade, rootView);
		buySellInfoView = (QuoteDetailsBuySellInfoView) findById(
				R.id.HKUSBuySellInfoOrderView, rootView);
		checkMarketPriceTriggerLayout = (LinearLayout) findById(
				R.id.checkMarketPriceTriggerLnayout, rootView);
		checkMarketPriceTriggerGroup = (RadioGroup) findById(
				R.id.checkMarketPriceTriggerGroup, rootView);
		checkPriceTriggerRadio = (RadioButton) findById(
				R.id.checkPriceTriggerRadio, rootView);
		marketPriceTriggerRadio = (RadioButton) findById(
				R.id.marketPriceTriggerRadio, rootView);
		checkMarketPriceTriggerLine = (View) findById(
				R.id.checkMarketPriceTriggerLine, rootView);
		oddWarningTxt = (TextView) findById(R.id.oddWarningTxt, rootView);
		// Skin backgrounds are applied last, after every button reference is set.
		applySkin();
	}

	/**
	 * SKIN_MODE 1 selects the _skin drawables for the ratio and stepper buttons; any other value
	 * selects the plain ones.
	 */
	private void applySkin() {
		if (MyApplication.SKIN_MODE == 1) {
			allBtn.setBackgroundResource(R.drawable.button_foreign_position_skin);
			halfBtn.setBackgroundResource(R.drawable.button_foreign_position_skin);
			threeBtn.setBackgroundResource(R.drawable.button_foreign_position_skin);
			fourBtn.setBackgroundResource(R.drawable.button_foreign_position_skin);
			addPriceBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg_skin);
			minusPriceBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg_skin);
			addNumBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg_skin);
			minusNumBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg_skin);
		} else {
			allBtn.setBackgroundResource(R.drawable.button_foreign_position);
			halfBtn.setBackgroundResource(R.drawable.button_foreign_position);
			threeBtn.setBackgroundResource(R.drawable.button_foreign_position);
			fourBtn.setBackgroundResource(R.drawable.button_foreign_position);
			addPriceBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg);
			minusPriceBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg);
			addNumBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg);
			minusNumBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg);
		}
	}

	private void initListeners() {
		// 条件单兼容
		if (onlyShowCondition) {
			// Condition-only entry starts in mode 2 with limit, market and direction hidden.
			// conditionRadio is checked before rdoGroup has a listener, so the check fires no
			// callback.
			priceMode = 2;
			limitedPriceRadio.setVisibility(View.GONE);
			marketPriceRadio.setVisibility(View.GONE);
			orientationLayout.setVisibility(View.GONE);
			conditionRadio.setChecked(true);
		}
		// Runs before any listener is attached, so the mode it may set (3 for a condition-order
		// edit) is already in place when bindListeners reads priceMode.
		loadData();
		// Each type switch updates priceMode, swaps the price edit between a saved limit price and
		// a computed market price, and refreshes the amount and trade view. Limit and market also
		// refresh the addition layout, inflating it on first use.
		rdoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
				int rdoId = group.getCheckedRadioButtonId();
				if (R.id.limited_price_rdobtn == rdoId) {
					priceMode = 0;
					refreshAdditionOrderView();
					switchPriceInput(true);
				} else if (R.id.market_price_rdobtn == rdoId) {
					priceMode = 1;
					refreshAdditionOrderView();
					switchPriceInput(false);
				} else if (R.id.condition__rdobtn == rdoId) {
					// Condition entry leaves the price edit and saved price as they are.
					priceMode = 2;
				} else if (R.id.fragmentaryStockRdobtn == rdoId) {
					priceMode = 4;
					switchPriceInput(false);
				}
				// Runs for every choice so the amount and limits reflect the new mode at once.
				updateOrderMoney();
				refreshTradeView();
			}
		});
		// Trigger type for condition orders: 0 keeps a typed trigger price, 1 fills a computed
		// market price through switchPriceInput.
		checkMarketPriceTriggerGroup
				.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
						int rdoId = group.getCheckedRadioButtonId();
						if (R.id.checkPriceTriggerRadio == rdoId) {
							priceType = 0;
							switchPriceInput(true);
						} else if (R.id.marketPriceTriggerRadio == rdoId) {
							priceType = 1;
							switchPriceInput(false);
						}
					}
				});

		// Validity for the main order; only condition modes send it, limit and market use the
		// addition group's lifeTypeCfs.
		validRdGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
				int rdoId = group.getCheckedRadioButtonId();
				if (R.id.today_valid == rdoId) {
					lifeType = 1;
				} else if (R.id.revocation_before_valid == rdoId) {
					lifeType = 2;
				}
			}
		});

		// Checked before the listener is attached; otherwise the check would run switchStock and
		// rebuild the page again from inside initListeners.
		if (bsType == 0) {
			buyOrSellGroup.check(R.id.buyRbtn);
		} else if (1 == bsType) {
			buyOrSellGroup.check(R.id.sellRbtn);
		}
		buyOrSellGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
				int rdoId = group.getCheckedRadioButtonId();
				if (R.id.buyRbtn == rdoId) {
					bsType = 0;
				} else if (R.id.sellRbtn == rdoId) {
					bsType = 1;
				}
				// Any direction change rebuilds the whole form through switchStock, keeping code,
				// market and the new bsType.
				switchStock();
			}
		});
	}

	// true 恢复保存的价格，false 保存价格并填入市价
	private void switchPriceInput(boolean restore) {
		// Example: limit 12.34 → market saves "12.34" and shows the market price; back to limit
		// restores 12.34. Moving market → odd-lot does nothing because priceSaved is already true.
		if (restore && priceSaved) {
			priceSaved = false;
			if (!"0".equals(savedPrice)) {
				priceEdit.setText(savedPrice);
			}
		} else if (!restore && !priceSaved) {
			priceSaved = true;
			// An empty edit saves nothing, so savedPrice stays "0" and the later restore leaves
			// the edit alone.
			if (!StringUtils.isEmpty(priceEdit.getText().toString())) {
				savedPrice = priceEdit.getText().toString();
				priceEdit.setText(getMarketPrice());
			}
		}
	}

	private void loadData() {
		// 判断是港美股是否开通权限
		if (!needOpenAccount()) {
			// Nothing loads while the account needs opening. Without a condition ID page data is
			// asked for only when visible; with one, modify mode is shown and the detail requested
			// at once.
			if (StringUtils.isEmpty(conditionId)) {
				if (visibleToUser) {
					requestPageData();
				}
			} else {
				// Mode 3 is set before the detail arrives so bindPageData routes the reply to
				// bindConditionData.
				showConditionModifyMode();
				requestConditionDetail();
			}
		}
	}

	private void showConditionModifyMode() {
		priceMode = 3;
		orderTypeLayout.setVisibility(View.GONE);
		validLayout.setVisibility(View.VISIBLE);
	}

	// 绑定监听事件
	private void bindListeners() {
		// Each of the four main steppers gets click, long-click and touch, matching the cases in
		// onClick, onLongClick and onTouch.
		minusPriceBtn.setOnClickListener(this);
		minusPriceBtn.setOnLongClickListener(this);
		minusPriceBtn.setOnTouchListener(this);
		// Price and quantity steppers share one class; which edit changes depends on whether
		// stepPrice or stepNum is called.
		minusPriceStepper = new RepeatStepper(priceEdit, numEdit, false);

		addPriceBtn.setOnClickListener(this);
		addPriceBtn.setOnLongClickListener(this);
		addPriceBtn.setOnTouchListener(this);
		addPriceStepper = new RepeatStepper(priceEdit, numEdit, true);

		minusNumBtn.setOnClickListener(this);
		minusNumBtn.setOnLongClickListener(this);
		minusNumBtn.setOnTouchListener(this);
		minusNumStepper = new RepeatStepper(priceEdit, numEdit, false);
		// The quantity steppers also get the step labels so stepNum can show the 1/10/100 step for
		// US and type-2 markets.
		minusNumStepper.setStepViews(minusNumPerTxt, addNumPerTxt);

		addNumBtn.setOnClickListener(this);
		addNumBtn.setOnLongClickListener(this);
		addNumBtn.setOnTouchListener(this);
		addNumStepper = new RepeatStepper(priceEdit, numEdit, true);
		addNumStepper.setStepViews(minusNumPerTxt, addNumPerTxt);

		fourBtn.setOnClickListener(this);
		threeBtn.setOnClickListener(this);
		halfBtn.setOnClickListener(this);
		allBtn.setOnClickListener(this);

		// The stock can be changed only outside condition modes.
		if (3 != priceMode && !onlyShowCondition) {
			stockNameTxt.setOnClickListener(this);
			changeStockImg.setOnClickListener(this);
		}

		priceEdit.addTextChangedListener(priceWatcher);
		numEdit.addTextChangedListener(numWatcher);
		// The quantity keyboard's option callback gives the same divisor the ratio buttons use (1
		// full, 2 half, 3 third, 4 quarter).
		numEdit.setFreightSpace(new TradeKeyboardEditText.OnOptionSelectedListener() {
			@Override
			public void onOptionSelected(int divisor) {
				fillPositionQuantity(divisor);
			}
		});
		additionOrderQuestionImg.setOnClickListener(this);
		additionOrderClickLayout.setOnClickListener(this);
		btnBuy.setOnClickListener(this);
		lockTradeButton.setOnClickListener(this);
	}

	private void refreshTradeView() {
		// Limits are computed first so showBuyView and showSellView display fresh maxQtyStr
		// values.
		calculateMaxQuantity();
		// 切换买入卖出刷新可买可卖
		if (bsType == 0) {
			showBuyView();
		} else if (bsType == 1) {
			showSellView();
		}
	}

	// 计算最大可买、可融资买数量
	private void calculateMaxQuantity() {
		try {
			// A sell without the short flag (when the reply gives a maximum) and a buy with the
			// flag take the reply's limit as it is, odd-lot entry using the odd-lot value; only
			// the plain buy limit is computed below.
			if ((1 == bsType && orderPageData != null && !"1"
					.equals(bsTypeText) && !StringUtils.isEmpty(orderPageData
					.getMaxQuantity()))
					|| (bsType == 0 && orderPageData != null && "1"
							.equals(bsTypeText))) {
				// 卖或平仓时,用接口返回的最大可卖
				if (4 == priceMode) {
					maxQtyStr = String.valueOf(orderPageData.getMaxOddQuantity());
				} else {
					maxQtyStr = String.valueOf(orderPageData.getMaxQuantity());
				}
				// This path skips the fee pass and updates the hint at once.
				updateQuantityHint();
				return;
			}
			// Needs a typed price to divide by; without one the previous limits stay.
			if (orderPageData == null || priceEdit == null
					|| StringUtils.isEmpty(priceEdit.getText().toString())) {
				return;
			}
			// Any absent balance field keeps the previous limits.
			if (orderPageData.getAf() == null || orderPageData.getCash() == null
					|| orderPageData.getBuyingPower() == null) {
				return;
			}
			Double af = Double.parseDouble(orderPageData.getAf());
			Double cash = Double.parseDouble(orderPageData.getCash());
			Double buyingPower = Double.parseDouble(orderPageData.getBuyingPower());
			Double lastPrice = Double.parseDouble(priceEdit.getText().toString());

			// Caps af at cash, so the smaller value is used, e.g. af 10000 and cash 12000 give
			// 10000.
			if (!(af < cash)) {
				af = cash;
			}
			// On the first pass frozenCash is 0 and both values are used whole; buying power is
			// reduced only when frozenCash is positive.
			Double availableCash = frozenCash > 0.0 ? Double.valueOf(af - frozenCash) : af;
			Double availablePower = frozenCash > 0.0 ? Double.valueOf(buyingPower - frozenBuyingPower) : buyingPower;

			// 最大可买
			int maxBuy = (int) (availableCash / lastPrice);
			// 最大可融资买
			int maxLoanBuy = (int) (availablePower / lastPrice);
			// Balances below the commitments already subtracted give negative quotients, which are
			// raised to 0.
			if (maxBuy <= 0) {
				maxBuy = 0;
			}
			if (maxLoanBuy <= 0) {
				maxLoanBuy = 0;
			}

			if (4 == priceMode) {
				maxQtyStr = String.valueOf(maxBuy);
				maxLoanQtyStr = String.valueOf(maxLoanBuy);
				// Odd-lot limits are capped one below a lot, e.g. lots 100 and maxBuy 250 give
				// "99".
				if (maxBuy >= Integer.parseInt(orderPageData.getLots())) {
					maxQtyStr = String.valueOf(Integer.parseInt(orderPageData.getLots()) - 1);
				}
				if (maxLoanBuy >= Integer.parseInt(orderPageData.getLots())) {
					maxLoanQtyStr = String.valueOf(Integer.parseInt(orderPageData.getLots()) - 1);
				}
			} else {
				int lots = Integer.parseInt(orderPageData.getLots());
				// Rounds down to whole lots, e.g. maxBuy 1050 with lots 100 gives 1000; less than
				// one lot gives 0.
				int wholeBuy = maxBuy >= lots ? maxBuy - maxBuy % lots : 0;
				int wholeLoanBuy = maxLoanBuy >= lots ? maxLoanBuy - maxLoanBuy % lots : 0;
				// A zero price would make the division above produce Infinity, which
				// casts to Integer.MAX_VALUE. Forcing "0" here keeps that value off the screen.
				if (lastPrice == 0.0) {
					maxQtyStr = "0";
					maxLoanQtyStr = "0";
				} else {
					maxQtyStr = String.valueOf(wholeBuy);
					maxLoanQtyStr = String.valueOf(wholeLoanBuy);
				}
			}
			// Two passes: af 10000, buying power 30000, price 10, lots 100 give 1000 and 3000;
			// with a 50 fee each the second pass gives 9950/10 = 995 → 900 and 29950/10 = 2995 →
			// 2900, then the fees are cleared and the hint updated.
			if (recalcPending) {
				frozenCash = 0.0;
				frozenBuyingPower = 0.0;
				recalcPending = false;
				updateQuantityHint();
			} else {
				// The first pass always hands over to the fee pass instead of updating the hint
				// itself.
				recalculateWithFee();
			}
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	// 扣除估算的手续费后再算一次
	private void recalculateWithFee() {
		// Fees are estimated on the first-pass quantities and subtracted from cash and power in
		// the second pass.
		frozenCash = calculateFee(maxQtyStr);
		frozenBuyingPower = calculateFee(maxLoanQtyStr);
		recalcPending = true;
		calculateMaxQuantity();
	}

	// 按市场类型估算手续费
	private Double calculateFee(String qty) {
		// Estimates a fee for a quantity at the typed price and returns 0.0 when either does not
		// parse.
		Double fee = 0.0;
		Double qtyVal;
		try {
			qtyVal = Double.parseDouble(qty);
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
			return fee;
		}
		try {
			// Odd-lot entry prices one lot instead of the given quantity.
			if (4 == priceMode) {
				qtyVal = Double.parseDouble(orderPageData.getLots());
			}
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}
		try {
			Double priceVal = Double.parseDouble(priceEdit.getText().toString());
			// Type 2: max(min(p·q·0.01, q·0.01), 2.99) + q·0.003; q 100 at p 20 gives min(20, 1) =
			// 1, raised to 2.99, plus 0.3 = 3.29.
			if (2 == MarketTypeResolver.getMarketType(market)) {
				fee = Math.max(Math.min(priceVal * qtyVal * 0.01, qtyVal * 0.01), 2.99);
				return fee + qtyVal * 0.003;
			}
			int type = MarketTypeResolver.getMarketType(market);
			// Type 1: 0.01% of the value clamped to 5..300, plus 0.05% with a floor of 50; 100 at
			// 10 gives 5 + 50 = 55.
			if (1 == type) {
				double tradeFee = qtyVal * priceVal * 0.0001;
				if (tradeFee < 5.0) {
					tradeFee = 5.0;
				} else if (tradeFee > 300.0) {
					tradeFee = 300.0;
				}
				fee = qtyVal * priceVal * 0.0005;
				fee = fee > 50.0 ? fee : 50.0;
				return fee + tradeFee;
			}
			// Other markets: 0.05% of the value, at least 50; a value of 200000 gives 100.
			fee = qtyVal * priceVal * 0.0005;
			return fee > 50.0 ? fee : 50.0;
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return fee;
	}

	// 买 显示控制
	private void showBuyView() {
		// Forces bsType to 0 and shows the buy layout for the current priceMode.
		bsType = 0;
		positionToSellLayout.setVisibility(View.GONE);// 持仓可卖布局
		sellingLayout.setVisibility(View.GONE); // 当前持仓布局
		// Made visible here and hidden again for modes 0, 1 and 4, so only condition modes keep
		// the validity row.
		validLayout.setVisibility(View.VISIBLE);// 有效期布局

		if (!onlyShowCondition) {
			changeStockImg.setVisibility(View.VISIBLE);// 切换代码按钮
		}
		// Limit entry shows the price row with its plain label and the reply's prepostwarning text
		// when there is one.
		if (priceMode == 0) {
			priceTipTxt.setText("价格");
			priceLayout.setVisibility(View.VISIBLE); // 价格布局
			validLayout.setVisibility(View.GONE);
			checkMarketPriceTriggerLayout.setVisibility(View.GONE);
			checkMarketPriceTriggerLine.setVisibility(View.GONE);

			if (orderPageData != null
					&& !StringUtils.isEmpty(orderPageData.getPrepostwarning())) {
				oddWarningTxt.setVisibility(View.VISIBLE);
				oddWarningTxt.setText(orderPageData.getPrepostwarning());
			} else {
				oddWarningTxt.setVisibility(View.GONE);
			}
		} else if (priceMode == 1 || priceMode == 4) {
			// Market and odd-lot entry hide the price row and show the reply's market or odd-lot
			// warning.
			priceLayout.setVisibility(View.GONE); // 无价格布局
			validLayout.setVisibility(View.GONE); // 无有效期布局
			checkMarketPriceTriggerLayout.setVisibility(View.GONE);
			checkMarketPriceTriggerLine.setVisibility(View.GONE);

			if (4 == priceMode && orderPageData != null) {
				if (!StringUtils.isEmpty(orderPageData.getOddwarning())) {
					oddWarningTxt.setVisibility(View.VISIBLE);
					oddWarningTxt.setText(orderPageData.getOddwarning());
				} else {
					oddWarningTxt.setVisibility(View.GONE);
				}
			} else if (1 == priceMode && orderPageData != null) {
				if (!StringUtils.isEmpty(orderPageData.getMktordwarning())) {
					oddWarningTxt.setVisibility(View.VISIBLE);
					oddWarningTxt.setText(orderPageData.getMktordwarning());
				} else {
					oddWarningTxt.setVisibility(View.GONE);
				}
			}
		} else if (priceMode == 2 || priceMode == 3) {
			// Condition modes show the trigger price, validity and trigger-type rows and no
			// warning.
			priceLayout.setVisibility(View.VISIBLE); // 价格布局
			validLayout.setVisibility(View.VISIBLE); // 有效期布局
			priceTipTxt.setText("触发价格");
			checkMarketPriceTriggerLayout.setVisibility(View.VISIBLE);
			checkMarketPriceTriggerLine.setVisibility(View.VISIBLE);
			oddWarningTxt.setVisibility(View.GONE);
		}

		// Addition orders are offered for a plain buy only in limit and market entry; a short-flag
		// buy leaves the layout as it was.
		if (!"1".equals(bsTypeText)) {
			if (priceMode == 0 || 1 == priceMode) {
				additionOrderLayout.setVisibility(View.VISIBLE);// 附加单布局
			} else {
				additionOrderLayout.setVisibility(View.GONE);
			}
		}

		// Without page data only the layout switches above apply.
		if (orderPageData != null) {
			// 沽空状态
			if ("1".equals(bsTypeText)) {
				// With the short flag a buy closes a short position, so the limit shown is the
				// reply's value taken in calculateMaxQuantity.
				positionToSellTitle.setText("沽空待平：");
				positionToSellValue.setText(maxQtyStr);

				moneyShowLayout.setVisibility(View.GONE);
				positionToSellLayout.setVisibility(View.VISIBLE);
			} else {
				moneyShowLayout.setVisibility(View.VISIBLE);
				availableNumTipTxt.setText("现金可买：");
				// In mode 3 bindConditionData has already set these from the reply.
				if (3 != priceMode) {
					availableNumTxt.setText(maxQtyStr);
					financingTipTxt.setText("融资可买："
							+ maxLoanQtyStr);
				}
				financingTipTxt.setVisibility(View.VISIBLE);

				if (!StringUtils.isEmpty(orderPageData.getQty())
						&& !"0".equals(orderPageData.getQty())) {
					sellingLayout.setVisibility(View.VISIBLE);
					feeRateTxt.setText("当前持仓：" + orderPageData.getQty());
				} else {
					sellingLayout.setVisibility(View.GONE);
					feeRateTxt.setText("");
				}
				// A plain buy shows the financing limit inside financingTipTxt, so the separate
				// number view is hidden.
				financingNumTxt.setVisibility(View.GONE);
				buyTitleTxt.setVisibility(View.GONE);
			}
		}
		btnBuy.setBackgroundResource(R.drawable.shape_pick_prize);
		lockTradeButton.setBackgroundResource(R.drawable.shape_pick_prize);
		// The ratio-button labels are reset for a plain buy only.
		if (!"1".equals(bsTypeText)) {
			resetPositionButtons(true);
		}
		updateNumStep();
	}

	// 卖 显示控制
	private void showSellView() {
		// Forces bsType to 1 and mirrors showBuyView for selling.
		bsType = 1;
		positionToSellLayout.setVisibility(View.VISIBLE);// 持仓可卖布局
		sellingLayout.setVisibility(View.GONE);
		validLayout.setVisibility(View.GONE);// 有效期布局
		if (!onlyShowCondition) {
			changeStockImg.setVisibility(View.VISIBLE);
		}

		if (priceMode == 0) {
			priceTipTxt.setText("价格");
			priceLayout.setVisibility(View.VISIBLE); // 价格布局
			validLayout.setVisibility(View.GONE);// 无有效期布局
			checkMarketPriceTriggerLayout.setVisibility(View.GONE);
			checkMarketPriceTriggerLine.setVisibility(View.GONE);

			if (orderPageData != null) {
				if (!StringUtils.isEmpty(orderPageData.getPrepostwarning())) {
					oddWarningTxt.setVisibility(View.VISIBLE);
					oddWarningTxt.setText(orderPageData.getPrepostwarning());
				} else {
					oddWarningTxt.setVisibility(View.GONE);
				}
			}
		} else if (1 == priceMode || 4 == priceMode) {
			priceLayout.setVisibility(View.GONE); // 无价格布局
			validLayout.setVisibility(View.GONE);// 无有效期布局
			checkMarketPriceTriggerLayout.setVisibility(View.GONE);
			checkMarketPriceTriggerLine.setVisibility(View.GONE);

			if (4 == priceMode && orderPageData != null) {
				if (!StringUtils.isEmpty(orderPageData.getOddwarning())) {
					oddWarningTxt.setVisibility(View.VISIBLE);
					oddWarningTxt.setText(orderPageData.getOddwarning());
				} else {
					oddWarningTxt.setVisibility(View.GONE);
				}
			} else if (1 == priceMode && orderPageData != null) {
				if (!StringUtils.isEmpty(orderPageData.getMktordwarning())) {
					oddWarningTxt.setVisibility(View.VISIBLE);
					oddWarningTxt.setText(orderPageData.getMktordwarning());
				} else {
					oddWarningTxt.setVisibility(View.GONE);
				}
			}
		} else if (2 == priceMode || 3 == priceMode) {
			priceLayout.setVisibility(View.VISIBLE); // 价格布局
			validLayout.setVisibility(View.VISIBLE); // 有效期布局
			priceTipTxt.setText("触发价格");
			checkMarketPriceTriggerLayout.setVisibility(View.VISIBLE);
			checkMarketPriceTriggerLine.setVisibility(View.VISIBLE);
			oddWarningTxt.setVisibility(View.GONE);
		}

		// Only the short-flag sell switches the addition layout; a plain sell leaves its
		// visibility unchanged.
		if ("1".equals(bsTypeText)) {
			if (priceMode == 0 || 1 == priceMode) {
				additionOrderLayout.setVisibility(View.VISIBLE);// 附加单布局
			} else {
				additionOrderLayout.setVisibility(View.GONE);
			}
		}
		// With the short flag the sell opens a short, so the amount row, fee rate and short
		// position are shown.
		if (orderPageData != null) {
			if ("1".equals(bsTypeText)) {
				moneyShowLayout.setVisibility(View.VISIBLE);
				positionToSellLayout.setVisibility(View.GONE);

				orderMoneyRightTxt.setText("(正在进行沽空操作)");

				if (!StringUtils.isEmpty(orderPageData.getFeeRateTitle())
						&& !StringUtils.isEmpty(orderPageData.getFeeRateValue())) {
					availableNumTipTxt.setText(orderPageData.getFeeRateTitle()
							+ "：");
					availableNumTxt.setText(orderPageData.getFeeRateValue());
				}
				if (!StringUtils.isEmpty(maxQtyStr)) {
					financingTipTxt.setVisibility(View.VISIBLE);
					// The amount that can be sold short is the financing value from
					// calculateMaxQuantity.
					financingTipTxt.setText("可沽空：" + maxLoanQtyStr);
				} else {
					financingTipTxt.setVisibility(View.GONE);
				}

				if (!StringUtils.isEmpty(orderPageData.getQty())
						&& !"0".equals(orderPageData.getQty())) {
					sellingLayout.setVisibility(View.VISIBLE);
					feeRateTxt.setText("沽空持仓：" + orderPageData.getQty());
				} else {
					sellingLayout.setVisibility(View.GONE);
					feeRateTxt.setText("");
				}
			} else {
				// A plain sell shows the sellable holding computed in calculateMaxQuantity.
				positionToSellLayout.setVisibility(View.VISIBLE);
				moneyShowLayout.setVisibility(View.GONE);

				if (!StringUtils.isEmpty(maxQtyStr)) {
					positionToSellTitle.setText("持仓可卖：");
					positionToSellValue.setText(maxQtyStr);
				}
				buyTitleTxt.setVisibility(View.GONE);
				feeRateTxt.setVisibility(View.GONE);
				sellingLayout.setVisibility(View.GONE);
			}
		}
		btnBuy.setBackgroundResource(R.drawable.shape_button_foreign_sell);
		lockTradeButton.setBackgroundResource(R.drawable.shape_button_foreign_sell);
		// The ratio labels are reset for every sell.
		resetPositionButtons(false);

		updateNumStep();
	}

	/**
	 * Clears the full-position flag and puts the default ratio labels back.
	 */
	private void resetPositionButtons(boolean isBuy) {
		fullPositionFlag = false;
		threeBtn.setText("1/3");
		halfBtn.setText("1/2");
		allBtn.setText("全仓");
	}

	// 判断是港美股是否开通权限
	private boolean needOpenAccount() {
		// True only when status exists, the foreign account ID is empty or "0", and an opening URL
		// is given; with no status at all the page loads normally.
		OpenAccountData openAccountData = MyApplication.getInstance().userOpenAccountStatus;
		return openAccountData != null && (StringUtils.isEmpty(openAccountData.getWaipanAccountID())
				|| "0".equals(openAccountData.getWaipanAccountID()))
				&& !StringUtils.isEmpty(openAccountData.getWaipanOpenUrl());
	}

	// 无法交易页面初始化
	private void clearPage() {
		// Dropping orderPageData makes later actions such as placeOrder and fillPositionQuantity
		// return early; the empty name also fails placeOrder's name check.
		orderPageData = null;
		stockNameTxt.setText("");
		newPriceTxt.setText("--");
		updownRateTxt.setText("--");
		updownPriceTxt.setText("--");
		updownPriceTxt.setTextColor(activity
				.getResColor(R.color.color_second_text));
		updownRateTxt.setTextColor(activity
				.getResColor(R.color.color_second_text));
		newPriceTxt.setTextColor(activity.getResColor(R.color.color_second_text));
		orderMoneyTxt.setText("--");
		availableNumTxt.setText("--");
		priceEdit.setText("");
		numEdit.setText("");
		minusPerTxt.setText("0.01");
		addPerTxt.setText("0.01");
	}

	// 校验订单与附加单，有误时返回 true
	private boolean checkAdditionOrder() {
		// Returns true to block the order: without page data or a code, or when a field is empty
		// or breaks a price rule.
		if (orderPageData != null && !StringUtils.isEmpty(stockCode)) {
			// Reads as (mode neither 0 nor 1) or no addition type or layout not inflated; then
			// only condition modes are checked, with the main edits as trigger price and quantity.
			if (priceMode != 0 && 1 != priceMode || additionalOrderType == 0 || additionOrderView == null) {
				if (2 == priceMode || 3 == priceMode) {
					stopLossPrice = "";
					stopLossQty = "";
					stopEarnPrice = priceEdit.getText().toString();
					stopEarnQty = numEdit.getText().toString();
					// Compared as strings, so empty or exactly "0" is rejected.
					if (StringUtils.isEmpty(stopEarnPrice) || StringUtils.isEmpty(stopEarnQty)
							|| "0".equals(stopEarnPrice) || "0".equals(stopEarnQty)) {
						ToastTool.showToast("订单数据有误");
						return true;
					}
				}
			} else {
				// The addition prices are compared with the limit price or, in market entry, the
				// computed market price.
				String orderPrice = null;
				if (priceMode == 0) {
					orderPrice = priceEdit.getText().toString();
				} else if (1 == priceMode) {
					orderPrice = getMarketPrice();
				}
				// An empty reference price stops the order before any addition field is read.
				if (StringUtils.isEmpty(orderPrice)) {
					ToastTool.showToast("订单填写不完整");
					return true;
				}
				// Both legs take the main quantity, so qty and orderQty passed to
				// checkAdditionPrice are the same value.
				stopEarnPrice = checkSurplusPriceEdit.getText().toString();
				stopEarnQty = numEdit.getText().toString();
				stopLossPrice = stopLossPriceEdit.getText().toString();
				stopLossQty = numEdit.getText().toString();
				if (1 == additionalOrderType) {
					if (StringUtils.isEmpty(stopEarnPrice) || StringUtils.isEmpty(stopEarnQty)) {
						ToastTool.showToast("附加单填写不完整");
						return true;
					}
					// Take-profit is passed as the higher price and the order price as the lower;
					// parse failures propagate to the caller.
					if (checkAdditionPrice(Integer.parseInt(stopEarnQty),
							Integer.parseInt(numEdit.getText().toString()),
							Double.parseDouble(stopEarnPrice),
							Double.parseDouble(orderPrice), true)) {
						return true;
					}
				} else if (2 == additionalOrderType) {
					if (StringUtils.isEmpty(stopLossPrice) || StringUtils.isEmpty(stopLossQty)) {
						ToastTool.showToast("附加单填写不完整");
						return true;
					}
					// For stop-loss the order price is the higher argument and the stop price the
					// lower.
					if (checkAdditionPrice(Integer.parseInt(stopLossQty),
							Integer.parseInt(numEdit.getText().toString()),
							Double.parseDouble(orderPrice),
							Double.parseDouble(stopLossPrice), false)) {
						return true;
					}
				} else if (3 == additionalOrderType) {
					if (StringUtils.isEmpty(stopEarnPrice) || StringUtils.isEmpty(stopEarnQty)
							|| StringUtils.isEmpty(stopLossPrice) || StringUtils.isEmpty(stopLossQty)) {
						ToastTool.showToast("附加单填写不完整");
						return true;
					}
					if (checkAdditionPrice(Integer.parseInt(stopEarnQty),
							Integer.parseInt(numEdit.getText().toString()),
							Double.parseDouble(stopEarnPrice),
							Double.parseDouble(orderPrice), true)
							|| checkAdditionPrice(Integer.parseInt(stopLossQty),
									Integer.parseInt(numEdit.getText().toString()),
									Double.parseDouble(orderPrice),
									Double.parseDouble(stopLossPrice), false)) {
						return true;
					}
				}
			}
			// Reached when nothing failed; the stop fields now hold what the request will send.
			return false;
		}
		return true;
	}

	/**
	 * Returns true and shows a toast on the first rule broken: quantity above the order quantity,
	 * zero quantity, or prices in the wrong order. Plain orders need higherPrice > lowerPrice;
	 * with the short flag the relation flips, so a short at 10 with take-profit 9.5 passes.
	 */
	public boolean checkAdditionPrice(int qty, int orderQty, double higherPrice,
			double lowerPrice, boolean profitPrice) {
		if (qty > orderQty) {
			ToastTool.showToast("附加单数量不得大于订单数量");
			return true;
		}

		if (qty == 0) {
			ToastTool.showToast("附加单数量不能为0");
			return true;
		}

		if ("1".equals(bsTypeText)) {
			if (higherPrice >= lowerPrice) {
				if (profitPrice) {
					ToastTool.showToast("止盈价格需低于沽空价格");
				} else if (!profitPrice) {
					ToastTool.showToast("止损价格需高于沽空价格");
				}
				return true;
			}
		} else if (higherPrice <= lowerPrice) {
			if (profitPrice) {
				ToastTool.showToast("止盈价格需高于买入价格");
			} else if (!profitPrice) {
				ToastTool.showToast("止损价格需低于买入价格");
			}
			return true;
		}
		return false;
	}

	/**
	 * Builds [title, body] from help JSON: each datas text plus CRLF, a blank line and rateText,
	 * then key=value lines separated by CRLF, e.g. rates A/1 and B/2 end as "A=1\r\nB=2". Returns
	 * null for empty input; a JSON error keeps what was built.
	 */
	private String[] parseHelpInfo(String text) {
		StringBuilder textBuilder = new StringBuilder();
		String title = "";
		if (StringUtils.isEmpty(text))
			return null;
		try {
			JSONObject json = new JSONObject(text);
			if (!json.isNull("title"))
				title = json.getString("title");
			if (!json.isNull("datas")) {
				JSONArray jsonarray = json.getJSONArray("datas");
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobject = jsonarray.getJSONObject(i);
					if (!jsonobject.isNull("text")) {
						textBuilder.append(jsonobject.getString("text"));
						textBuilder.append("\r\n");
					}
				}
			}
			if (!json.isNull("rateText")) {
				textBuilder.append("\r\n");
				textBuilder.append(json.getString("rateText"));
				textBuilder.append("\r\n");
			}
			if (!json.isNull("rate")) {
				JSONArray jsonarray = json.getJSONArray("rate");
				for (int i = 0; i < jsonarray.length(); i++) {
					JSONObject jsonobject = jsonarray.getJSONObject(i);
					if (!jsonobject.isNull("key")) {
						textBuilder.append(jsonobject.getString("key"));
						textBuilder.append("=");
					}
					if (!jsonobject.isNull("value")) {
						textBuilder.append(jsonobject.getString("value"));
						// No separator after the last rate value.
						if (i != jsonarray.length() - 1)
							textBuilder.append("\r\n");
					}
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}

		return new String[] { title, textBuilder.toString() };
	}

	/**
	 * Only outside condition modes; a fresh context tagged with CLASS_TAG carries the unlock, and
	 * the result arrives as request 232.
	 */
	private void unlockTrade() {
		if (3 != priceMode && !onlyShowCondition) {
			requestContext = new ActivityRequestContext();
			requestContext.setTag(CLASS_TAG);
			DialogTool.showUnlockTradeDialog(CLASS_TAG);
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Uses the row's ask price without sign, e.g. "-12.5" → 12.5; zero and negative values are
		// ignored. The text uses Java double formatting, so 12.50 shows as "12.5".
		case ask1Id:
		case ask2Id: {
			TradeForeignAskData ask = (TradeForeignAskData) view.getTag();
			if (!StringUtils.isEmpty(ask.getAskp())) {
				String tempAskp = ask.getAskp().replace("+", "")
						.replace("-", "");
				if (!StringUtils.isEmpty(tempAskp)) {
					double askp = Double.parseDouble(tempAskp);
					if (askp > 0.0) {
						priceEdit.setText("" + askp);
					}
				}
			}
			break;
		}
		// 止盈加号
		case R.id.addCheckSurplusPriceBtn:
			// A plain click takes one step: singleStep true stops the posted runnable from
			// reposting.
			addCheckSurplusPriceStepper.singleStep = true;
			addCheckSurplusPriceStepper.stepPrice();
			break;
		// 数量加号
		case R.id.addNumBtn:
			addNumStepper.singleStep = true;
			addNumStepper.stepNum();
			break;
		// 价格加号
		case R.id.addPriceBtn:
			addPriceStepper.singleStep = true;
			addPriceStepper.stepPrice();
			break;
		// 止损加号
		case R.id.addStopLossPriceBtn:
			addStopLossPriceStepper.singleStep = true;
			addStopLossPriceStepper.stepPrice();
			break;
		// 附加单
		case R.id.addition_order_click_llayout:
			// The popup posts the chosen index to additionTypeHandler.
			new AdditionOrderTypePopup(activity, additionOrderClickLayout,
					additionTypeHandler, typeNames, additionalOrderType).show();
			StatisticsManager.onEvent(baseActivity, "tradepage_extraorder");
			break;
		// 附加单帮助
		case R.id.addition_order_question_img:
			// Opens the condition help page only when the reply gives its URL.
			if (orderPageData != null
					&& !StringUtils.isEmpty(orderPageData.getHelpurlcondition())) {
				ActivityRequestContext request = new ActivityRequestContext();
				request.setRequestID(-1);
				request.setUrl(orderPageData.getHelpurlcondition());
				activity.moveNextActivity(WebActivity.class, request);
				StatisticsManager.onEvent(baseActivity, "tradepage_extraorderfaq");
			}
			break;
		// 100%仓位
		case R.id.allBtn:
			// With fullPositionFlag set this button opens a web page, with the fund URL only for a
			// buy, instead of filling the quantity.
			if (fullPositionFlag) {
				ActivityRequestContext request = new ActivityRequestContext();
				request.setRequestID(-1);
				if (tradeType == 0 && bsType == 0 && orderPageData != null) {
					request.setUrl(orderPageData.getFundtypeurl());
				}
				activity.moveNextActivity(WebActivity.class, request);
				break;
			}
			// Divisor 1 fills the whole limit.
			fillPositionQuantity(1);
			break;
		case R.id.buyBtn:
			showBuyView();
			break;
		// The whole order flow starts here; see placeOrder.
		case R.id.buy_button:
			placeOrder();
			StatisticsManager.onEvent(baseActivity, "tradepage_trade");
			break;
		// 切换代码
		case R.id.change_stock_img: {
			Intent intent = new Intent();
			intent.putExtra("stockcode", stockCode);
			intent.putExtra("tradeType", tradeType);
			intent.setClass(activity, TradeForeignStockSearchActivity.class);
			// Request code 1; onActivityResult acts on result code 2 with the new code and market.
			startActivityForResult(intent, 1);
			StatisticsManager.onEvent(baseActivity, "tradepage_switchstocks");
			break;
		}
		// 止盈加数量
		case R.id.checkSurplusAddNumBtn:
			addCheckSurplusNumStepper.singleStep = true;
			addCheckSurplusNumStepper.stepNum();
			break;
		// 止盈减数量
		case R.id.checkSurplusMinusNumBtn:
			minusCheckSurplusNumStepper.singleStep = true;
			minusCheckSurplusNumStepper.stepNum();
			break;
		// 25%仓位
		case R.id.fourBtn:
			fillPositionQuantity(4);
			break;
		// 50%仓位
		case R.id.halfBtn:
			if (fullPositionFlag) {
				// The flag shifts this button to the next larger share, the whole limit.
				fillPositionQuantity(1);
				break;
			}
			fillPositionQuantity(2);
			break;
		case R.id.lockTrade:
			unlockTrade();
			break;
		// 止盈减号
		case R.id.minusCheckSurplusPriceBtn:
			minusCheckSurplusPriceStepper.singleStep = true;
			minusCheckSurplusPriceStepper.stepPrice();
			break;
		// 数量减号
		case R.id.minusNumBtn:
			minusNumStepper.singleStep = true;
			minusNumStepper.stepNum();
			break;
		// 价格减号
		case R.id.minusPriceBtn:
			minusPriceStepper.singleStep = true;
			minusPriceStepper.stepPrice();
			break;
		// 止损减号
		case R.id.minusStopLossPriceBtn:
			minusStopLossPriceStepper.singleStep = true;
			minusStopLossPriceStepper.stepPrice();
			break;
		// Opens the financing help page when the reply gives its URL.
		case R.id.questionFinancingImg:
			if (orderPageData != null && !StringUtils.isEmpty(orderPageData.getHelpurl())) {
				ActivityRequestContext request = new ActivityRequestContext();
				request.setRequestID(-1);
				request.setUrl(orderPageData.getHelpurl());
				activity.moveNextActivity(WebActivity.class, request);
			}
			break;
		// Shows nothing until request 330 has filled helpInfo.
		case R.id.questionImg:
			if (helpInfo != null) {
				String title = helpInfo[0];
				String content = helpInfo[1];
				new ConfirmDialog(activity, orderHandler, false, title, content, "", "", "").show();
			}
			break;
		case R.id.sellBtn:
			showSellView();
			break;
		// 切换代码
		case R.id.stockNameTxt: {
			Intent intent = new Intent();
			intent.putExtra("stockcode", stockCode);
			intent.putExtra("tradeType", tradeType);
			intent.setClass(activity, TradeForeignStockSearchActivity.class);
			startActivityForResult(intent, 1);
			break;
		}
		// 止损加数量
		case R.id.stopLossAddNumBtn:
			addStopLossNumStepper.singleStep = true;
			addStopLossNumStepper.stepNum();
			break;
		// 止损减数量
		case R.id.stopLossMinusNumBtn:
			minusStopLossNumStepper.singleStep = true;
			minusStopLossNumStepper.stepNum();
			break;
		// 33%仓位
		case R.id.threeBtn:
			// The flag shifts this button to half instead of a third.
			if (fullPositionFlag) {
				fillPositionQuantity(2);
				break;
			}
			fillPositionQuantity(3);
			break;
		// 返回
		case R.id.titleBackBtn:
			activity.finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 将英文简写的市场类型转换成数字代码
	 **/
	private String toMarketCode(String market) {
		// Turns letter codes into numbers, e.g. "HK" → "5" and "US" → "7"; other values pass
		// through and an empty value gives null.
		if (StringUtils.isEmpty(market))
			return null;
		switch (market) {
		case "SZ":
			return "2";
		case "SH":
			return "1";
		case "HK":
			return "5";
		case "US":
			return "7";
		default:
			return market;
		}
	}

	/**
	 * A long press clears singleStep, so the stepper reposts every 100 ms until onTouch sees the
	 * finger lift. Returning true consumes the long press so no click follows.
	 */
	@Override
	public boolean onLongClick(View view) {
		switch (view.getId()) {
		case R.id.addCheckSurplusPriceBtn:
			addCheckSurplusPriceStepper.singleStep = false;
			addCheckSurplusPriceStepper.stepPrice();
			return true;
		case R.id.addNumBtn:
			addNumStepper.singleStep = false;
			addNumStepper.stepNum();
			return true;
		case R.id.addPriceBtn:
			addPriceStepper.singleStep = false;
			addPriceStepper.stepPrice();
			return true;
		case R.id.addStopLossPriceBtn:
			addStopLossPriceStepper.singleStep = false;
			addStopLossPriceStepper.stepPrice();
			return true;
		case R.id.checkSurplusAddNumBtn:
			addCheckSurplusNumStepper.singleStep = false;
			addCheckSurplusNumStepper.stepNum();
			return true;
		case R.id.checkSurplusMinusNumBtn:
			minusCheckSurplusNumStepper.singleStep = false;
			minusCheckSurplusNumStepper.stepNum();
			return true;
		case R.id.minusCheckSurplusPriceBtn:
			minusCheckSurplusPriceStepper.singleStep = false;
			minusCheckSurplusPriceStepper.stepPrice();
			return true;
		case R.id.minusNumBtn:
			minusNumStepper.singleStep = false;
			minusNumStepper.stepNum();
			return true;
		case R.id.minusPriceBtn:
			minusPriceStepper.singleStep = false;
			minusPriceStepper.stepPrice();
			return true;
		case R.id.minusStopLossPriceBtn:
			minusStopLossPriceStepper.singleStep = false;
			minusStopLossPriceStepper.stepPrice();
			return true;
		case R.id.stopLossAddNumBtn:
			addStopLossNumStepper.singleStep = false;
			addStopLossNumStepper.stepNum();
			return true;
		case R.id.stopLossMinusNumBtn:
			minusStopLossNumStepper.singleStep = false;
			minusStopLossNumStepper.stepNum();
			return true;
		// Any other view is left for normal handling.
		default:
			return false;
		}
	}

	/**
	 * Only watches for the end of a press; the step itself is driven by onClick or onLongClick.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (view.getId()) {
		case R.id.addCheckSurplusPriceBtn:
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				// Lifting or cancelling the touch sets singleStep, which the next repost reads and
				// stops on.
				addCheckSurplusPriceStepper.singleStep = true;
			}
			break;
		case R.id.addNumBtn:
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				addNumStepper.singleStep = true;
			}
			break;
		case R.id.addPriceBtn:
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				addPriceStepper.singleStep = true;
			}
			break;
		case R.id.addStopLossPriceBtn:
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				addStopLossPriceStepper.singleStep = true;
			}
			break;
		case R.id.checkSurplusAddNumBtn:
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				addCheckSurplusNumStepper.singleStep = true;
			}
			break;
		case R.id.checkSurplusMinusNumBtn:
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				minusCheckSurplusNumStepper.singleStep = true;
			}
			break;
		case R.id.minusCheckSurplusPriceBtn:
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				minusCheckSurplusPriceStepper.singleStep = true;
			}
			break;
		case R.id.minusNumBtn:
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				minusNumStepper.singleStep = true;
			}
			break;
		case R.id.minusPriceBtn:
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				minusPriceStepper.singleStep = true;
			}
			break;
		case R.id.minusStopLossPriceBtn:
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				minusStopLossPriceStepper.singleStep = true;
			}
			break;
		case R.id.stopLossAddNumBtn:
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				addStopLossNumStepper.singleStep = true;
			}
			break;
		case R.id.stopLossMinusNumBtn:
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				minusStopLossNumStepper.singleStep = true;
			}
			break;
		default:
			break;
		}
		// Returns false so the view still detects the click and long-click.
		return false;
	}

	/**
	 * 下单后的网络提示弹框
	 */
	public void showNetworkTip(int requestId) {
		// Only for an ordinary order (233) and only when the reply carries a tip.
		if (requestId == 233 && orderPageData != null
				&& !StringUtils.isEmpty(orderPageData.getNetworkTip())) {
			new ConfirmDialog(activity, finishHandler, true, "",
					orderPageData.getNetworkTip(), "", "去看看", "取消").show();
		}
	}

	// 根据价格步长计算小数位数
	private void updateDecimalDigits(String priceStep) {
		// The digit count equals the length after the last dot of the step, e.g. "0.005" → 3; no
		// dot, or "1.", leaves the default 2.
		decimalDigits = 2;
		if (!StringUtils.isEmpty(priceStep) && priceStep.contains(".")) {
			int index = priceStep.lastIndexOf(".");
			if (index > -1) {
				int length = priceStep.substring(index + 1).length();
				if (length > 0) {
					decimalDigits = length;
				}
			}
		}
	}

	// 下单
	private void placeOrder() {
		// Checks in order: page data, loan confirm, risk confirm, stock name, price, quantity,
		// addition order, lot unit, short cover; then shows the confirm dialog. The confirm
		// callbacks re-enter here with a flag set, so every check runs again.
		try {
			// Captured before the checks; it holds what updateLoanTip last set from the current
			// quantity.
			int loan = loanForBuy;
			if (orderPageData == null)
				return;

			// 使用融资时先确认
			if (needLoanConfirm()) {
				// The financing dialog calls back into onLoanConfirmed, which sets
				// financingConfirmed and retries.
				showLoanConfirm();
				return;
			}

			// Market and odd-lot entry use a computed market price.
			boolean isMarket = priceMode != 0 && (1 == priceMode || 4 == priceMode);

			// The risk text applies to a plain buy or a short sell, once per attempt.
			if (!StringUtils.isEmpty(orderPageData.getWarningconfirm()) && !warningConfirmed
					&& (bsType == 0 && !"1".equals(bsTypeText) || 1 == bsType && "1".equals(bsTypeText))) {
				new MessageDialog(activity, warningHandler, true, "风险确认",
						orderPageData.getWarningconfirm(), "", "已确认风险", "返回确认",
						1).show();
				return;
			}
			// Cleared here, after both confirmations have been passed, so the next attempt asks
			// again.
			financingConfirmed = false;
			warningConfirmed = false;

			// 股票代码不能为空
			if (StringUtils.isEmpty(stockNameTxt.getText().toString())) {
				// The header name is empty after clearPage, so this also stops orders on a page
				// that failed to load.
				ToastTool.showToast("股票代码为空");
				return;
			}

			// The price is not checked for market and odd-lot entry, where it is computed.
			if (1 != priceMode && 4 != priceMode && !checkInput(priceEdit.getText().toString(), 1)) {
				return;
			}

			// Quantity must be non-empty, not "." and non-zero.
			if (!checkInput(numEdit.getText().toString(), 0)) {
				return;
			}

			// 验证附加单是否合理
			if (additionalOrderType != 0 && checkAdditionOrder()) {
				// Only checked when an addition type is chosen; in condition modes the submit
				// methods run checkAdditionOrder instead.
				return;
			}
			String qty = numEdit.getText().toString();
			// Condition modes skip the lot rule.
			if (2 != priceMode && 3 != priceMode && !checkQuantityUnit(qty)) {
				return;
			}
			if (2 != priceMode && 3 != priceMode && "1".equals(bsTypeText)) {
				// 买入的时候若已存在沽空持仓，提示需要先平仓才能做多
				if (bsType == 0) {
					// With the short flag a buy cannot exceed the short position, e.g. buyqty 300
					// and quantity 500 is refused.
					if (!StringUtils.isEmpty(orderPageData.getBuyqty())
							&& Integer.parseInt(qty) > Integer.parseInt(orderPageData.getBuyqty())) {
						ToastTool.showToast("请先平仓空头持仓后再进行做多交易");
						return;
					}
				}
			}
			// In mode 3 the caption comes from the condition detail.
			if (3 == priceMode && !StringUtils.isEmpty(orderPageData.getBtnName())) {
				btnName = orderPageData.getBtnName();
			}
			// Limit entry shows the typed price without sign plus "(限价)"; condition modes show it
			// as typed.
			String priceText = priceEdit.getText().toString();
			Handler confirmHandler = orderHandler;
			String orderMoney = orderMoneyTxt.getText().toString();
			if (2 != priceMode && 3 != priceMode) {
				// The calculator's price and amount replace the edit values in the dialog, and
				// marketOrderHandler then sends the order with type 1.
				if (isMarket) {
					// 获取当前市价
					PriceCalculator calculator = new PriceCalculator(
							orderPageData.getLastPrice(), market, bsType,
							numEdit.getText().toString(), orderPageData
									.getPriceStep(), decimalDigits,
							orderPageData.getHKMarketStepCount(),
							orderPageData.getUSMarketPercent()).calculate();
					String marketPrice = calculator.getPrice();
					orderMoney = calculator.getAmount();
					priceText = marketPrice.replace("+", "").replace("-", "")
							+ "(市价)";
					confirmHandler = marketOrderHandler;
				} else {
					priceText = priceText.replace("+", "").replace("-", "")
							+ "(限价)";
				}
			}
			// A dialog already pending blocks a new one.
			if (!orderPending) {
				// 限价、市价使用附加单的有效期，条件单使用 lifeType
				int realLifeType = priceMode != 0 && priceMode != 1 ? lifeType : lifeTypeCfs;
				// The validity shown: modes 2, 3 and 4 use lifeType; modes 0 and 1 use
				// lifeTypeCfs.
				new OrderConfirmDialog(
						activity, confirmHandler,
						btnName, stockName + "("
								+ stockCode + ")", priceText,
						numEdit.getText().toString(), orderMoney,
						tradeType, getNote(), loan, "",
						bsTypeText, orderPageData.getWarning(),
						orderPageData.getFeeRateTitle(),
						orderPageData.getFeeRateValue(), priceMode,
						additionalOrderType, stopEarnPrice,
						stopEarnQty, stopLossPrice, stopLossQty,
						realLifeType, bsType, orderPageData.getPrepostwarning(),
						orderPageData.getMktordwarning(), orderPageData.getOddwarning(),
						orderPageData.getLoanwarning(), orderPageData.getShortbuywarning(),
						orderPageData.getShortwarning()).show();
			}
			// Set even when a pending dialog stopped a new one from opening.
			orderPending = true;
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	private boolean needLoanConfirm() {
		// Applies when buying with financing, except with the short flag, and never in condition
		// modes; bsType -1 also falls in.
		if (1 != bsType && (bsType != 0 || !"1".equals(bsTypeText)) && loanForBuy != 0
				&& 2 != priceMode && 3 != priceMode) {
			// The stored list is wrapped in commas to match whole entries: "12,123," becomes
			// ",12,123,", so user 12 matches and user 1 does not.
			return !("," + PreferenceHelper.getString(getContext(), "ACCOUNT_financing"))
					.contains("," + UserManager.getUserId() + ",") && !financingConfirmed;
		}
		return false;
	}

	private void onLoanConfirmed(boolean isConfirm) {
		// An acceptance stores the user so later attempts skip the dialog.
		if (isConfirm) {
			// Accepted user ids are added to a comma-separated preference string. needLoanConfirm
			// matches only whole entries between commas.
			String saveAccount = PreferenceHelper
					.getString(getContext(), "ACCOUNT_financing")
					+ UserManager.getUserId() + ",";
			// Appends "id," so the list keeps the format needLoanConfirm expects.
			PreferenceHelper.putString(getContext(), "ACCOUNT_financing",
					saveAccount);
		}
		// Both answers mark this attempt as confirmed and re-enter placeOrder; only an acceptance
		// is remembered across attempts.
		financingConfirmed = true;
		placeOrder();
	}

	public void showLoanConfirm() {
		if (orderPageData != null
				&& !StringUtils.isEmpty(orderPageData.getLoanconfirm())) {
			// Without loanconfirm text nothing is shown and the attempt ends, because placeOrder
			// has already returned.
			DialogTool.showLoanConfirmDialog(baseActivity, orderPageData.getLoanconfirm(),
					new DialogTool.LoanCallback() {

						@Override
						public void onResult(boolean isConfirm) {
							onLoanConfirmed(isConfirm);
						}
					});
		}
	}

	// 数量单位检查
	private boolean checkQuantityUnit(String qty) {
		// Returns true when the quantity fits the market's unit: any non-empty quantity in the US,
		// less than one lot for odd lots, otherwise a whole number of lots. Empty input or absent
		// lots return false with no message.
		if (!StringUtils.isEmpty(qty) && ("US".equals(market) || MarketTypeResolver.isUsMarket(market))) {
			return true;
		}
		if (!StringUtils.isEmpty(qty) && orderPageData != null
				&& !StringUtils.isEmpty(orderPageData.getLots())) {
			int numVal = Integer.parseInt(qty);
			int lotsVal = Integer.parseInt(orderPageData.getLots());
			// e.g. lots 100: 99 passes, 100 is refused with the one-lot message.
			if (4 == priceMode) {
				if (numVal < lotsVal) {
					return true;
				}
				ToastTool.showToast("碎股单数量不能超过一手(" + lotsVal + "股)");
				return false;
			}
			// Market type 0 also accepts the exact limit even when it is not a lot multiple, e.g.
			// lots 100 and limit 250 allow 250.
			if (MarketTypeResolver.getMarketType(market) == 0
					&& numVal == Integer.parseInt(maxQtyStr.replace("股", ""))) {
				return true;
			}
			// e.g. 250 with lots 100 is refused, 300 accepted.
			if (numVal % lotsVal != 0) {
				ToastTool.showToast("委托数量必须是" + lotsVal + "的整数倍");
				return false;
			}
			return true;
		}
		return false;
	}

	// 按仓位比例填入数量
	private void fillPositionQuantity(int divisor) {
		// Fills the quantity with a share of the limit: divisor 1 full, 2 half, 3 third, 4
		// quarter.
		if (orderPageData == null)
			return;
		try {
			String num = "";
			String loanNum = "";
			if (priceMode == 0 || 1 == priceMode || 2 == priceMode
					|| 4 == priceMode) {
				num = maxQtyStr.replace("股", "");
				// Plain buys and short sells also read the financing limit, which replaces the
				// cash limit below when present.
				if ((bsType == 0 && !"1".equals(bsTypeText))
						|| (1 == bsType && "1".equals(bsTypeText))) {
					loanNum = maxLoanQtyStr.replace("股", "");
				}
			} else if (3 == priceMode) {
				if (bsType == 0) {
					num = orderPageData.getMaxQtyBuy();
				} else if (1 == bsType) {
					num = orderPageData.getMaxQtySell();
				}
				loanNum = orderPageData.getMaxQtyLoanBuy();
			}
			if (orderPageData != null && !StringUtils.isEmpty(num)) {
				int maxNumInt = Integer.parseInt(num);
				if (((bsType == 0 && !"1".equals(bsTypeText))
						|| (bsType == 1 && "1".equals(bsTypeText)))
						&& !StringUtils.isEmpty(loanNum)
						&& !StringUtils.isEmpty(loanNum.replace("股", ""))) {
					maxNumInt = Integer.parseInt(loanNum);
				}
				// e.g. financing limit 2900, divisor 3 → 966, rounded to lots 100 → 900.
				int setInt = maxNumInt / divisor;
				// Odd-lot entry keeps the exact share without lot rounding.
				if (4 != priceMode) {
					if (bsType == 0) {
						// 整数股买入的整手
						setInt = setInt
								- setInt
								% Integer.parseInt(orderPageData.getLots());
					} else if (bsType == 1) {
						int lots = Integer.parseInt(orderPageData.getLots());
						// Outside HK and US a full-limit sell keeps the exact count, so a
						// remainder below a lot can be sold; e.g. 250 stays 250 but half becomes
						// 125 → 100.
						if (!"HK".equals(market) && !"US".equals(market)) {
							if (divisor != 1) {
								setInt = setInt - setInt % lots;
							}
						} else {
							setInt = setInt - setInt % lots;
						}
					}
				}
				String setStr = "" + setInt;
				numEdit.setText(setStr);
				if (!StringUtils.isEmpty(setStr) && setStr.length() >= 1) {
					numEdit.setSelection(setStr.length());
				}
			}
			// The analytics label runs opposite to the divisor: 1 → "4", 4 → "1".
			String flag = "";
			if (1 == divisor)
				flag = "4";
			else if (2 == divisor)
				flag = "3";
			else if (3 == divisor)
				flag = "2";
			else if (4 == divisor)
				flag = "1";
			StatisticsManager.onEvent(activity,
					"tradepage_option" + flag);
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	// 初始化并刷新附加单布局
	public void refreshAdditionOrderView() {
		// Inflates the addition layout on first use, then reseeds prices and quantities from the
		// main form and shows the rows for additionalOrderType. Called on a type choice and on
		// switching to limit or market entry.
		try {
			if (additionOrderView == null) {
				// A ViewStub inflates only once; the null check guards that, and resetState clears
				// the field so the stub of a rebuilt layout is inflated again.
				additionOrderView = ((ViewStub) rootView.findViewById(R.id.addition_order_vsb)).inflate()
						.findViewById(R.id.addition_order_vsb_layout);
				directionTxtCfs = (TextView) findById(R.id.direction_txt_CFS, additionOrderView);
				checkSurplusLayout = (LinearLayout) findById(R.id.checkSurplusLnlayout, additionOrderView);
				stopLossLayout = (LinearLayout) findById(R.id.stopLossLnayout, additionOrderView);
				checkSurplusPriceEdit = (TradeKeyboardEditText) findById(R.id.checkSurplusPriceEdit, additionOrderView);
				checkSurplusNumEdit = (TradeKeyboardEditText) findById(R.id.checkSurplusNumEdit, additionOrderView);
				stopLossPriceEdit = (TradeKeyboardEditText) findById(R.id.stopLossPriceEdit, additionOrderView);
				stopLossNumEdit = (TradeKeyboardEditText) findById(R.id.stopLossNumEdit, additionOrderView);
				minusCheckSurplusPriceBtn = (LinearLayout) findById(R.id.minusCheckSurplusPriceBtn, additionOrderView);
				addCheckSurplusPriceBtn = (LinearLayout) findById(R.id.addCheckSurplusPriceBtn, additionOrderView);
				minusStopLossPriceBtn = (LinearLayout) findById(R.id.minusStopLossPriceBtn, additionOrderView);
				addStopLossPriceBtn = (LinearLayout) findById(R.id.addStopLossPriceBtn, additionOrderView);

				checkSurplusMinusNumBtn = (LinearLayout) findById(R.id.checkSurplusMinusNumBtn, additionOrderView);
				checkSurplusAddNumBtn = (LinearLayout) findById(R.id.checkSurplusAddNumBtn, additionOrderView);
				stopLossMinusNumBtn = (LinearLayout) findById(R.id.stopLossMinusNumBtn, additionOrderView);
				stopLossAddNumBtn = (LinearLayout) findById(R.id.stopLossAddNumBtn, additionOrderView);

				minusPerCheckSurplusTxt = (TextView) findById(R.id.minusPerCheckSurplus, additionOrderView);
				addPerCheckSurplusTxt = (TextView) findById(R.id.addPerCheckSurplus, additionOrderView);
				minusPerStopLossTxt = (TextView) findById(R.id.minusPerStopLoss, additionOrderView);
				addPerStopLossTxt = (TextView) findById(R.id.addPerStopLoss, additionOrderView);
				checkSurplusMinusNumPerTxt = (TextView) findById(R.id.checkSurplusMinusNumPer, additionOrderView);
				checkSurplusAddNumPerTxt = (TextView) findById(R.id.checkSurplusAddNumPer, additionOrderView);
				stopLossMinusNumPerTxt = (TextView) findById(R.id.stopLossMinusNumPer, additionOrderView);
				stopLossAddNumPerTxt = (TextView) findById(R.id.stopLossAddNumPer, additionOrderView);

				// 有效期
				checkFullStopGroup = (RadioGroup) findById(R.id.checkFullStopGroup, additionOrderView);
				todayValidRadioCfs = (RadioButton) findById(R.id.today_valid_radio_CFS, additionOrderView);
				revocationRadioCfs = (RadioButton) findById(R.id.revocation_before_valid_radio_CFS, additionOrderView);
				// The trigger-type groups are looked up under rootView, not under the addition
				// layout.
				checkMarketPriceGainGroup = (RadioGroup) findById(R.id.checkMarketPriceGainGroup, rootView);
				checkMarketPriceLossGroup = (RadioGroup) findById(R.id.checkMarketPriceLossGroup, rootView);
				checkPriceGainRadio = (RadioButton) findById(R.id.checkPriceGainRadio, rootView);
				marketPriceGainRadio = (RadioButton) findById(R.id.marketPriceGainRadio, rootView);
				checkPriceLossRadio = (RadioButton) findById(R.id.checkPriceLossRadio, rootView);
				marketPriceLossRadio = (RadioButton) findById(R.id.marketPriceLossRadio, rootView);

				minusCheckSurplusPriceBtn.setOnClickListener(this);
				minusCheckSurplusPriceBtn.setOnLongClickListener(this);
				minusCheckSurplusPriceBtn.setOnTouchListener(this);
				// Each leg's price and quantity steppers work on that leg's own price and quantity
				// edits.
				minusCheckSurplusPriceStepper = new RepeatStepper(
						checkSurplusPriceEdit, checkSurplusNumEdit, false);

				addCheckSurplusPriceBtn.setOnClickListener(this);
				addCheckSurplusPriceBtn.setOnLongClickListener(this);
				addCheckSurplusPriceBtn.setOnTouchListener(this);
				addCheckSurplusPriceStepper = new RepeatStepper(
						checkSurplusPriceEdit, checkSurplusNumEdit, true);

				checkSurplusMinusNumBtn.setOnClickListener(this);
				checkSurplusMinusNumBtn.setOnLongClickListener(this);
				checkSurplusMinusNumBtn.setOnTouchListener(this);
				minusCheckSurplusNumStepper = new RepeatStepper(
						checkSurplusPriceEdit, checkSurplusNumEdit, false);
				minusCheckSurplusNumStepper.setStepViews(
						checkSurplusMinusNumPerTxt, checkSurplusAddNumPerTxt);

				checkSurplusAddNumBtn.setOnClickListener(this);
				checkSurplusAddNumBtn.setOnLongClickListener(this);
				checkSurplusAddNumBtn.setOnTouchListener(this);
				addCheckSurplusNumStepper = new RepeatStepper(
						checkSurplusPriceEdit, checkSurplusNumEdit, true);
				addCheckSurplusNumStepper.setStepViews(
						checkSurplusMinusNumPerTxt, checkSurplusAddNumPerTxt);

				minusStopLossPriceBtn.setOnClickListener(this);
				minusStopLossPriceBtn.setOnLongClickListener(this);
				minusStopLossPriceBtn.setOnTouchListener(this);
				minusStopLossPriceStepper = new RepeatStepper(
						stopLossPriceEdit, stopLossNumEdit, false);

				addStopLossPriceBtn.setOnClickListener(this);
				addStopLossPriceBtn.setOnLongClickListener(this);
				addStopLossPriceBtn.setOnTouchListener(this);
				addStopLossPriceStepper = new RepeatStepper(stopLossPriceEdit,
						stopLossNumEdit, true);

				stopLossMinusNumBtn.setOnClickListener(this);
				stopLossMinusNumBtn.setOnLongClickListener(this);
				stopLossMinusNumBtn.setOnTouchListener(this);
				minusStopLossNumStepper = new RepeatStepper(stopLossPriceEdit,
						stopLossNumEdit, false);
				minusStopLossNumStepper.setStepViews(stopLossMinusNumPerTxt,
						stopLossAddNumPerTxt);

				stopLossAddNumBtn.setOnClickListener(this);
				stopLossAddNumBtn.setOnLongClickListener(this);
				stopLossAddNumBtn.setOnTouchListener(this);
				addStopLossNumStepper = new RepeatStepper(stopLossPriceEdit,
						stopLossNumEdit, true);
				addStopLossNumStepper.setStepViews(stopLossMinusNumPerTxt,
						stopLossAddNumPerTxt);

				// Watchers are added only once because this block runs only on first inflation.
				checkSurplusPriceEdit
						.addTextChangedListener(checkSurplusPriceWatcher);
				stopLossPriceEdit.addTextChangedListener(stopLossPriceWatcher);
				checkSurplusNumEdit
						.addTextChangedListener(checkSurplusNumWatcher);
				stopLossNumEdit.addTextChangedListener(stopLossNumWatcher);

				checkMarketPriceGainGroup
						.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
								int rdoId = group.getCheckedRadioButtonId();
								if (R.id.checkPriceGainRadio == rdoId) {
									earnOrdTypeText = "0";
								} else if (R.id.marketPriceGainRadio == rdoId) {
									earnOrdTypeText = "1";
								}
							}
						});
				checkMarketPriceLossGroup
						.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
								int rdoId = group.getCheckedRadioButtonId();
								if (R.id.checkPriceLossRadio == rdoId) {
									lossOrdTypeText = "0";
								} else if (R.id.marketPriceLossRadio == rdoId) {
									lossOrdTypeText = "1";
								}
							}
						});
				checkFullStopGroup
						.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

							@Override
							public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
								int rdoId = group.getCheckedRadioButtonId();
								if (R.id.today_valid_radio_CFS == rdoId) {
									lifeTypeCfs = 1;
								} else if (R.id.revocation_before_valid_radio_CFS == rdoId) {
									lifeTypeCfs = 2;
								}
							}
						});

				// Skin backgrounds follow the same SKIN_MODE rule as applySkin.
				if (MyApplication.SKIN_MODE == 1) {
					minusCheckSurplusPriceBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg_skin);
					addCheckSurplusPriceBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg_skin);
					minusStopLossPriceBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg_skin);
					addStopLossPriceBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg_skin);
				} else {
					minusCheckSurplusPriceBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg);
					addCheckSurplusPriceBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg);
					minusStopLossPriceBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg);
					addStopLossPriceBtn.setBackgroundResource(R.drawable.shape_button_addorminus_red_bg);
				}
			}

			// Reseeding needs page data; without it only the visibility switch below runs.
			if (orderPageData != null) {
				String direction = null;
				String modifyPrice;
				// The reference price is the typed limit or the computed market price; condition
				// and odd-lot modes leave it null and skip the seeding.
				if (priceMode == 0) {
					if (!StringUtils.isEmpty(priceEdit.getText().toString())) {
						modifyPrice = priceEdit.getText().toString();
					} else {
						modifyPrice = null;
					}
				} else if (1 == priceMode && !StringUtils.isEmpty(getMarketPrice())) {
					modifyPrice = getMarketPrice();
				} else {
					modifyPrice = null;
				}

				// 止盈止损默认价格为下单价上下浮动 5%
				if (!StringUtils.isEmpty(modifyPrice)
						&& !StringUtils.isEmpty(orderPageData.getPriceStep())) {
					double orderPrice = Double.parseDouble(modifyPrice);
					double step = Double.parseDouble(orderPageData.getPriceStep());
					double absStep = 0.05 * orderPrice;
					// The offset is rounded down to a multiple of the step: price 10.3 and step
					// 0.5 give 0.515 → 0.5, so 10.8 and 9.8. With the short flag the two swap,
					// take-profit below and stop-loss above.
					absStep = absStep - absStep % step;
					double plusPrice = orderPrice + absStep;
					double minusPrice = orderPrice - absStep;
					if ("1".equals(bsTypeText)) {
						checkSurplusPriceEdit.setText(StringUtils.formatDecimal("" + minusPrice, decimalDigits));
						stopLossPriceEdit.setText(StringUtils.formatDecimal("" + plusPrice, decimalDigits));
					} else {
						checkSurplusPriceEdit.setText(StringUtils.formatDecimal("" + plusPrice, decimalDigits));
						stopLossPriceEdit.setText(StringUtils.formatDecimal("" + minusPrice, decimalDigits));
					}
					checkSurplusPriceEdit.setLastPriceAndStep(
							ColorUtil.formatValue(orderPageData.getLastPrice(), ""),
							ColorUtil.formatValue(orderPageData.getPriceStep(), ""));
					// An empty bsTypeText is passed as 0, the same as a non-short order.
					checkSurplusPriceEdit.setPriceMode(StringUtils.isEmpty(bsTypeText) ? 0 : Integer.parseInt(bsTypeText));
					// The addition edits get the same bid/ask quick-pick values as the main price
					// edit.
					checkSurplusPriceEdit.setPrices(bidPrice, askPrice);
					stopLossPriceEdit.setLastPriceAndStep(
							ColorUtil.formatValue(orderPageData.getLastPrice(), ""),
							ColorUtil.formatValue(orderPageData.getPriceStep(), ""));
					stopLossPriceEdit.setPriceMode(StringUtils.isEmpty(bsTypeText) ? 0 : Integer.parseInt(bsTypeText));
					stopLossPriceEdit.setPrices(bidPrice, askPrice);
				}

				// Both price legs step by the reply's price step.
				if (!StringUtils.isEmpty(orderPageData.getPriceStep())) {
					minusPerCheckSurplusTxt.setText(orderPageData.getPriceStep());
					addPerCheckSurplusTxt.setText(orderPageData.getPriceStep());
					minusPerStopLossTxt.setText(orderPageData.getPriceStep());
					addPerStopLossTxt.setText(orderPageData.getPriceStep());
				}

				if (!StringUtils.isEmpty(orderPageData.getLots())) {
					// Filled only when empty, so 1/10/100 labels set by the quantity watchers are
					// kept.
					if (StringUtils.isEmpty(checkSurplusMinusNumPerTxt.getText().toString())) {
						checkSurplusMinusNumPerTxt.setText(orderPageData.getLots());
					}
					if (StringUtils.isEmpty(checkSurplusAddNumPerTxt.getText().toString())) {
						checkSurplusAddNumPerTxt.setText(orderPageData.getLots());
					}
					if (StringUtils.isEmpty(stopLossMinusNumPerTxt.getText().toString())) {
						stopLossMinusNumPerTxt.setText(orderPageData.getLots());
					}
					if (StringUtils.isEmpty(stopLossAddNumPerTxt.getText().toString())) {
						stopLossAddNumPerTxt.setText(orderPageData.getLots());
					}
				}

				// 附加单方向
				if (bsType == 0) {
					// The direction text is the opposite side: a buy shows the sell name, a sell
					// the buy name.
					direction = orderPageData.getConditionsname();
				} else if (1 == bsType) {
					direction = orderPageData.getConditionbname();
				}
				directionTxtCfs.setText(direction);

				// Both legs restart from the main quantity; setting the text runs their watchers,
				// which update the step labels.
				checkSurplusNumEdit.setText(numEdit.getText().toString());
				stopLossNumEdit.setText(numEdit.getText().toString());
			}

			// Type 1 shows only take-profit, 2 only stop-loss, 3 both, and 0 hides the layout.
			switch (additionalOrderType) {
			case 0:
				additionOrderView.setVisibility(View.GONE);
				break;
			case 1:
				additionOrderView.setVisibility(View.VISIBLE);
				checkSurplusLayout.setVisibility(View.VISIBLE);
				stopLossLayout.setVisibility(View.GONE);
				break;
			case 2:
				additionOrderView.setVisibility(View.VISIBLE);
				checkSurplusLayout.setVisibility(View.GONE);
				stopLossLayout.setVisibility(View.VISIBLE);
				break;
			case 3:
				additionOrderView.setVisibility(View.VISIBLE);
				checkSurplusLayout.setVisibility(View.VISIBLE);
				stopLossLayout.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	// 输入框内容变化处理：限制小数位，更新步长与金额
	private void onEditTextChanged(EditText editText, boolean isPrice, boolean isNum) {
		// Trims a one-digit overflow of decimals, moves the cursor to the end, adjusts quantity
		// steps, and for price edits recomputes limits and amount.
		try {
			Object objTag = editText.getTag();
			// A Boolean true tag on the edit turns this handling off.
			if (objTag != null ? (Boolean) objTag : false) {
				return;
			}
			// Signs are ignored for the check; a trimmed value is written back without them.
			String value = editText.getText().toString().replace("+", "").replace("-", "");
			boolean more = false;
			String ret = value;
			// With 2 digits "12.345" has its dot at length-4, so it becomes "12.34"; a value with
			// two or more extra digits is not matched. Setting the text runs the watcher again
			// with the trimmed value.
			for (int i = value.length() - 1; i >= 0; i--) {
				if ('.' == value.charAt(i)
						&& i == value.length() - (decimalDigits + 2)) {
					more = true;
					ret = value.substring(0, i + decimalDigits + 1);
					if (ret.endsWith("."))
						ret = value.substring(0, i + 1);
					break;
				}
			}
			if (more)
				editText.setText(ret);
			if (!StringUtils.isEmpty(value) && value.length() >= 1) {
				editText.setSelection(editText.length());
			}
			// Clears the tag after each pass.
			editText.setTag(false);

			// Same 1/10/100 scale as the addition quantity watchers, for the main quantity labels.
			if (isNum && ("US".equals(market) || 2 == MarketTypeResolver.getMarketType(market))
					&& !StringUtils.isEmpty(numEdit.getText().toString())) {
				int num = Integer.parseInt(numEdit.getText().toString());
				if (num >= 300) {
					minusNumPerTxt.setText("100");
					addNumPerTxt.setText("100");
				} else if (num < 300 && num >= 30) {
					minusNumPerTxt.setText("10");
					addNumPerTxt.setText("10");
				} else {
					minusNumPerTxt.setText("1");
					addNumPerTxt.setText("1");
				}
			}

			// 改变价格时可买数相应变化
			if (isPrice && !isNum && bsType == 0 && orderPageData != null && !"1".equals(bsTypeText)) {
				// Only a price change on a plain buy recomputes the limits; quantity changes do
				// not.
				calculateMaxQuantity();
			}

			// Both main watchers set isPrice, so the amount refreshes on price and quantity edits
			// alike.
			if (isPrice) {
				updateOrderMoney();
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	// 刷新订单金额
	private void updateOrderMoney() {
		// Amount = price × quantity with decimalDigits places, e.g. 12.34 × 200 = "2468.00"; an
		// empty quantity counts as 0, and an empty or unparsable price shows "--".
		String price = priceEdit.getText().toString();
		String numStr = numEdit.getText().toString();
		if (!StringUtils.isEmpty(price)) {
			try {
				double priceN = Double.parseDouble(price);
				if (StringUtils.isEmpty(numStr)) {
					numStr = "0";
				}
				double num = Double.parseDouble(numStr);
				String buyMoneyStr = StringUtils.formatDecimal("" + StringUtils.multiply(priceN, num),
						decimalDigits);
				orderMoneyTxt.setText(buyMoneyStr);

				// A short sell shows the short notice only for a quantity above zero.
				if (1 == bsType && "1".equals(bsTypeText)) {
					if ((int) num > 0) {
						orderMoneyRightTxt.setVisibility(View.VISIBLE);
					} else {
						orderMoneyRightTxt.setVisibility(View.GONE);
					}
				}

				// Runs last, so its text may overwrite the notice above.
				updateLoanTip(numStr, 0);
			} catch (NumberFormatException e) {
				ThrowableExtension.printStackTrace(e);
				orderMoneyTxt.setText("--");
			}
		} else {
			orderMoneyTxt.setText("--");
		}
	}

	// 数量超过现金可买时提示使用融资
	private void updateLoanTip(String numStr, int type) {
		try {
			String num = "";
			String loanNum = "";
			// The cash limit comes from maxQtyStr; in mode 3 it comes from the reply.
			if (priceMode == 0 || 1 == priceMode || 2 == priceMode
					|| 4 == priceMode) {
				num = maxQtyStr.replace("股", "");
				if (bsType == 0) {
					loanNum = maxLoanQtyStr.replace("股", "");
				}
			} else if (3 == priceMode) {
				if (bsType == 0) {
					num = orderPageData.getMaxQtyBuy();
				} else if (1 == bsType) {
					num = orderPageData.getMaxQtySell();
				}
				loanNum = orderPageData.getMaxQtyLoanBuy();
			}

			// Only a buy is compared: limit 900 and quantity 1000 set loanForBuy to 1, 900 sets 0.
			// A sell leaves loanForBuy unchanged and clears the text.
			if (!StringUtils.isEmpty(numStr) && !StringUtils.isEmpty(num) && bsType == 0) {
				int maxNumInt = Integer.parseInt(num);
				int setInt = Integer.parseInt(numStr);
				if (setInt > maxNumInt) {
					loanForBuy = 1;
				} else if (setInt <= maxNumInt) {
					loanForBuy = 0;
				}

				if (1 == loanForBuy) {
					orderMoneyRightTxt.setVisibility(View.VISIBLE);
					orderMoneyRightTxt.setText("(买入将使用融资)");
				} else {
					orderMoneyRightTxt.setText("");
				}
			} else {
				orderMoneyRightTxt.setText("");
			}
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	// 展示买卖数量提示
	@SuppressLint("SetTextI18n")
	private void updateQuantityHint() {
		// Normally the cash limit; mode 3 uses the reply's limits, and a sell whose reply has the
		// short flag uses the financing limit.
		hintQuantity = maxQtyStr;
		if (bsType == 0) {
			if (3 == priceMode) {
				hintQuantity = orderPageData.getMaxQtyBuy();
			}
		} else if (1 == bsType) {
			if (3 == priceMode) {
				hintQuantity = orderPageData.getMaxQtySell();
			} else if ("1".equals(orderPageData.getIsShortS())) {
				hintQuantity = maxLoanQtyStr;
			}
		}

		// A plain buy gets a fixed hint plus the cash and financing labels and returns without
		// building a hint.
		if (tradeType == 0 && bsType == 0) {
			if (!"1".equals(bsTypeText)) {
				hintPrefix = "现金可买";
				numEdit.setHint("请输入交易数量");
				availableNumTipTxt.setText("现金可买：");
				if (3 != priceMode) {
					availableNumTxt.setText(maxQtyStr);
					financingTipTxt.setText("融资可买："
							+ maxLoanQtyStr);
				}
				return;
			}
			hintPrefix = "最大可平仓";
		} else if (tradeType == 0 && bsType == 1) {
			hintPrefix = "最大可卖";
			if ("1".equals(bsTypeText)) {
				hintPrefix = "最大可沽空";
			}
		}

		// e.g. prefix "最大可卖" and 500 give "最大可卖500股".
		numEdit.setHint(hintPrefix + hintQuantity + "股");
	}

	/**
	 * Note text from the reply for the confirm dialog; always empty in mode 3.
	 */
	public String getNote() {
		return 3 != priceMode && !StringUtils.isEmpty(orderPageData.getNote()) ? "" + orderPageData.getNote() : "";
	}

	private void hideKeyboards() {
		try {
			// Focus is cleared before the keyboards are dismissed; the addition edits are null
			// until inflated, hence the checks.
			if (priceEdit != null)
				priceEdit.clearFocus();
			if (numEdit != null)
				numEdit.clearFocus();
			if (checkSurplusPriceEdit != null)
				checkSurplusPriceEdit.clearFocus();
			if (stopLossPriceEdit != null)
				stopLossPriceEdit.clearFocus();
			if (priceEdit != null)
				priceEdit.dismissKeyboard();
			if (numEdit != null)
				numEdit.dismissKeyboard();
			if (checkSurplusPriceEdit != null)
				checkSurplusPriceEdit.dismissKeyboard();
			if (stopLossPriceEdit != null)
				stopLossPriceEdit.dismissKeyboard();
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 2 from the stock search carries the new code and market; an empty code is
		// ignored.
		if (resultCode == 2) {
			String stockCode = data.getStringExtra("stockCode");
			String market = data.getStringExtra("stockMarket");
			if (!StringUtils.isEmpty(stockCode)) {
				this.stockCode = stockCode;
				this.market = market;
				switchStock();
			}
		}
	}

	// 切换股票或买卖方向后重建页面
	private void switchStock() {
		try {
			// The host is told first, then the whole layout is rebuilt; code, market and bsType
			// survive resetState.
			orderCallback.onStockChanged(stockCode, market, bsType);
			View contentView = LayoutInflater.from(baseActivity).inflate(
					R.layout.hk_us_real_trade_fragment, scrollView, false);
			if (nestedScrollView.getChildCount() > 0) {
				nestedScrollView.removeAllViews();
			}
			nestedScrollView.addView(contentView);
			nestedScrollView.setFillViewport(true);
			nestedScrollView.setBackgroundResource(R.color.C9_skin);
			// Must precede initListeners: loadData reads conditionId and onlyShowCondition, both
			// cleared here, so a rebuilt page is always a plain order form.
			resetState();
			initViews();
			initListeners();
			bindListeners();
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	private void resetState() {
		// Puts every per-page field back to its starting value; stock code, market, bsType,
		// orderPageData, innerCode and the socket are kept.
		bsTypeText = "";
		loanForBuy = 0;
		onlyShowCondition = false;
		savedPrice = "0";
		priceSaved = false;
		priceMode = 0;
		subMode = 0;
		additionalOrderType = 0;
		orderPending = false;
		fullPositionFlag = false;
		fundTypeUrl = "";
		hintQuantity = "";
		hintPrefix = "";
		// 止盈止损单数据
		earnOrdTypeText = "0";
		lossOrdTypeText = "0";
		stopEarnPrice = "";
		stopEarnQty = "";
		stopLossPrice = "";
		stopLossQty = "";
		lifeTypeCfs = 1;
		lifeType = 1;
		conditionId = "";
		typeOrder = "";
		priceType = 0;
		priceEditValue = "";
		numEditValue = "";
		decimalDigits = 2;
		warningConfirmed = false;
		// Null here; the page-data error path falls back to a new context.
		requestContext = null;
		// Cleared so the next page-data reply requests depth for the new stock.
		fiveData = null;
		bidPrice = "";
		askPrice = "";
		maxQtyStr = "0";
		maxLoanQtyStr = "0";
		frozenCash = 0.0;
		frozenBuyingPower = 0.0;
		// Lets refreshAdditionOrderView inflate the stub of the new layout.
		additionOrderView = null;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Every hint change runs onVisible or onHide, which drive loading and the socket.
		if (getUserVisibleHint()) {
			onVisible();
		} else {
			onHide();
		}
	}

	@Override
	public void onLazyLoad() {
		super.onLazyLoad();
	}

	protected void onVisible() {
		// Set before loadData because requestPageData only runs while visible.
		visibleToUser = true;
		loadData();
	}

	@Override
	protected void onHide() {
		visibleToUser = false;
		if (quoteSocket != null) {
			// Unsubscribes before closing; a new client is made in bindPageData on the next reply.
			unsubscribeQuote();
			quoteSocket.close();
		}
		hideLoading();
	}

	/**
	 * Unchecked cast to the assigned type; a wrong view type fails with ClassCastException at the
	 * assignment.
	 */
	public <TT> TT findById(int id, View root) {
		return (TT) root.findViewById(id);
	}

	@Override
	public void onMessage(String buffer) {
		LogUtil.log("交易，普通：socket 刷新数据  visible:" + visibleToUser + "socket:" + buffer);
		PushMessage msg = PushCodec.parse(buffer);
		// Command 102 updates price, change and rate texts and colours; -1 closes the socket.
		if (msg.getCommandType() == 102) {
			newPriceTxt.setTextColor(ColorUtil.getColor(msg.getUpDown()));
			updownPriceTxt.setTextColor(ColorUtil.getColor(msg.getUpDownRate()));
			updownRateTxt.setTextColor(ColorUtil.getColor(msg.getUpDown()));
			TextViewUtil.updatePrice(newPriceTxt, ColorUtil.formatPrice(msg.getNowPrice()));
			TextViewUtil.updateChange(updownPriceTxt, ColorUtil.formatUpdown(msg.getUpDown()));
			TextViewUtil.updateChangeRate(updownRateTxt, ColorUtil.formatChange(msg.getUpDownRate()));
		} else if (msg.getCommandType() == -1 && quoteSocket != null) {
			quoteSocket.close();
		}
	}

	@Override
	public void onConnected() {
		// Subscribes to command 102 for the current code and market; nothing is sent without both.
		if (!StringUtils.isEmpty(stockCode) && !StringUtils.isEmpty(market)) {
			quoteSocket.send(PushCodec.subscribe(102, stockCode, market));
		}
	}

	public void unsubscribeQuote() {
		// Only a connected client is asked to unsubscribe.
		if (quoteSocket != null && quoteSocket.isConnected()) {
			quoteSocket.send(PushCodec.unsubscribe(102, stockCode, market));
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Final close; no unsubscribe is sent here.
		if (quoteSocket != null) {
			quoteSocket.close();
		}
	}

	/**
	 * Ends TCAgent page tracking, stops the quote stream and hides keyboards and loading; the
	 * stream resumes only when bindPageData runs again.
	 */
	@Override
	public void onPause() {
		TCAgent.onPageEnd(getActivity().getApplicationContext(),
				this.getClass().getName());
		super.onPause();
		if (quoteSocket != null) {
			unsubscribeQuote();
			quoteSocket.close();
		}
		hideKeyboards();
		hideLoading();
	}

	@Override
	public void onResume() {
		// Starts TCAgent page tracking, paired with the end in onPause.
		super.onResume();
		TCAgent.onPageStart(getActivity().getApplicationContext(),
				this.getClass().getName());
	}

	/**
	 * Pull refresh asks for depth data and reloads the page or condition detail.
	 */
	@Override
	protected void onRefreshData() {
		StockNavigator.requestFiveData(innerCode, toMarketCode(market), buySellInfoView.getStep(), 0, 0);
		loadData();
	}

	/**
	 * Market price from PriceCalculator using the reply's last price, step, HK step count and US
	 * percent with the current market, direction, quantity and digits; any exception, including no
	 * page data, gives "0".
	 */
	public String getMarketPrice() {
		try {
			return new PriceCalculator(orderPageData.getLastPrice(), market, bsType,
					numEdit.getText().toString(), orderPageData.getPriceStep(),
					decimalDigits, orderPageData.getHKMarketStepCount(),
					orderPageData.getUSMarketPercent()).calculate().getPrice();
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
			return "0";
		}
	}

	// type 1:价格 0:数量
	private boolean checkInput(String numStr, int type) {
		// Returns false with a toast for empty, ".", or a value equal to zero such as "0.00"; type
		// 1 uses the price texts, any other the quantity texts. Unparsable input returns false
		// with no toast.
		try {
			if (StringUtils.isEmpty(numStr)) {
				if (1 == type) {
					ToastTool.showToast("请输入价格");
				} else {
					ToastTool.showToast("请输入数量");
				}
				return false;
			}
			if (".".equals(numStr)) {
				if (1 == type) {
					ToastTool.showToast("请输入正确的价格");
				} else {
					ToastTool.showToast("请输入正确的数量");
				}
				return false;
			}
			if (0.0 == Double.parseDouble(numStr)) {
				if (1 == type) {
					ToastTool.showToast("请输入正确的价格");
				} else {
					ToastTool.showToast("请输入正确的数量");
				}
				return false;
			}
			return true;
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
			return false;
		}
	}

	private void onPageDataRefreshed(ForeignBuyPageData data) {
	}

	public void onPageSelected(int position) {
	}

	protected void initData() {
	}

	@Override
	protected void onLoadMoreData() {
	}

	@Override
	public void onDisconnected() {
	}

	// 加减按钮：单击走一步，长按连续变化
	private class RepeatStepper {
		/**
		 * Each stepper is bound to a price/quantity edit pair and a direction. stepNum and
		 * stepPrice post one step after 100 ms and repost while singleStep is false, which a long
		 * press clears and touch-up sets again.
		 */
		boolean singleStep;
		TextView minusStepTxt;
		TextView addStepTxt;
		/**
		 * These fields shadow the fragment's priceEdit and numEdit; the runnables use the
		 * stepper's own pair.
		 */
		EditText numEdit;
		EditText priceEdit;
		boolean plus;

		public RepeatStepper(EditText priceEdit, EditText numEdit, boolean plus) {
			this.numEdit = numEdit;
			this.priceEdit = priceEdit;
			this.plus = plus;
		}

		/**
		 * Both views are needed; a null pair leaves the earlier values in place.
		 */
		public void setStepViews(TextView minusStepTxt, TextView addStepTxt) {
			if (minusStepTxt != null && addStepTxt != null) {
				this.minusStepTxt = minusStepTxt;
				this.addStepTxt = addStepTxt;
			}
		}

		private void stepNum() {
			// A fresh Handler on the calling thread posts each step.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					String numStr = numEdit.getText().toString();
					if (orderPageData != null) {
						// An empty edit counts as 0; stepping down from empty also stops the
						// repeat.
						if (StringUtils.isEmpty(numStr)) {
							numStr = "0";
							if (!plus) {
								singleStep = true;
							}
						}
						int num = Integer.parseInt(numStr);
						if (!StringUtils.isEmpty(orderPageData.getLots())) {
							int lots = Integer.parseInt(orderPageData.getLots());
							// Odd-lot entry steps by 1 whatever the lot size.
							if (4 == priceMode) {
								lots = 1;
							}
							// US and type 2 scale the step by the current value: lots 1 and 45
							// give 10, so 55 next; 300 or more gives 100.
							if ("US".equals(market)
									|| 2 == MarketTypeResolver.getMarketType(market)) {
								if (num >= 30 && num < 300) {
									lots *= 10;
								} else if (num >= 300) {
									lots *= 100;
								}
								if (minusStepTxt != null && addStepTxt != null) {
									minusStepTxt.setText(String.valueOf(lots));
									addStepTxt.setText(String.valueOf(lots));
								}
							}
							int result;
							if (plus) {
								result = num + lots;
							} else {
								result = num - lots;
							}
							// A result of 0 or less empties the edit instead of showing it.
							if (result > 0) {
								numEdit.setText("" + result);
							} else if (result <= 0) {
								numEdit.setText("");
							}
						}
						// The cursor moves to the end of the new value.
						String newNumStr = numEdit.getText().toString();
						if (!StringUtils.isEmpty(newNumStr) && newNumStr.length() > 0) {
							numEdit.setSelection(newNumStr.length());
						}
					}
					// Reposts only while singleStep is false; this check sits outside the
					// page-data test.
					if (!singleStep) {
						stepNum();
					}
				}
			}, 100L);
		}

		private void stepPrice() {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					String priceStr = priceEdit.getText().toString();
					if (orderPageData != null) {
						// Empty or "." start from 0.0.
						if (StringUtils.isEmpty(priceStr)) {
							priceStr = "0.0";
						} else if (".".equals(priceStr)) {
							priceStr = "0.0";
						}
						double price = Double.parseDouble(priceStr);
						// e.g. 10.00 plus step 0.01 gives "10.01" with 2 digits; 0.01 minus 0.01
						// gives 0, which empties the edit.
						if (!StringUtils.isEmpty(orderPageData.getPriceStep())) {
							double step = Double.parseDouble(orderPageData.getPriceStep());
							double result;
							if (plus) {
								result = StringUtils.add(Double.valueOf(price), Double.valueOf(step));
							} else {
								result = StringUtils.subtract(Double.valueOf(price), Double.valueOf(step));
							}
							if (result > 0.0) {
								priceEdit.setText(StringUtils.formatDecimal("" + result, decimalDigits));
							} else if (result <= 0.0) {
								priceEdit.setText("");
							}
						}
					}
					// Same repeat rule as stepNum.
					if (!singleStep) {
						stepPrice();
					}
				}
			}, 100L);
		}
	}
}
