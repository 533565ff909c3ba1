/*
 * Drives a futures order ticket for one contract. It loads contract data with request 765, or an
 * existing condition order with request 773 when a condition id is passed in, and fills the quote,
 * price step, holdings, button labels and order book. A quote socket then streams live price
 * updates for the subscribed contract. Price and quantity input flows through text watchers and
 * PriceStepper repeaters, and confirmOrder validates it and opens a confirmation dialog whose
 * handler message calls placeOrder (766), submitConditionOrder (770) or modifyConditionOrder
 * (774). Most state is shared mutable fields (orderMode, bsType, isShort, conditionType,
 * contractData and the stop-earn/stop-loss strings that validateOrderInput fills and the submit
 * methods read), and updateViewData accepts responses only while visible and tagged with
 * requestTag. Switching contract or side rebuilds the whole layout through reloadTradeView, which
 * resets fields before rebinding views and listeners.
 */
package com.priroren.stock.futures.trade.detail;

import com.priroren.stock.R;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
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

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.pager.TradeForeignStockSearchActivity;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.stockdetail.futures.bean.TransactionBean;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.buysell.QuotePacketCodec;
import com.priroren.stock.buysell.QuoteSocketClient;
import com.priroren.stock.buysell.SocketCallback;
import com.priroren.stock.soter.base.TokenCallback;
import com.priroren.stock.soter.base.TokenJsonBuilder;
import com.priroren.stock.data.entity.KeyValueData;
import com.priroren.stock.data.manager.EventTracker;
import com.priroren.stock.data.manager.MarketKeyUtil;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.data.resolver.impl.FiveDetailResolver;
import com.priroren.stock.fragment.basic.LazyLoadScrollFragment;
import com.priroren.stock.fragment.trade.fragments.HKTradeActivity;
import com.priroren.stock.futures.data.entity.FuturesCommonTradeData;
import com.priroren.stock.futures.data.entity.TradeFuturesBasicData;
import com.priroren.stock.futures.token.FuturesBasicParser;
import com.priroren.stock.futures.token.FuturesTradeHelper;
import com.priroren.stock.futures.trade.detail.dialog.ConditionalOrderConfirmDialog;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.ActivityStackManager;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TextAnimator;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.MessageDialog;
import com.priroren.stock.ui.component.OptionPopupMenu;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.BufferConfig;
import com.tendcloud.tenddata.TCAgent;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Click, long-click and touch callbacks all serve the +/- stepper buttons and the other controls,
 * and the SocketCallback methods receive the live quote stream opened in updateQuoteData.
 */
public class FuturesCommonTradeDetailFragment extends LazyLoadScrollFragment implements View.OnClickListener,
		View.OnLongClickListener, View.OnTouchListener, SocketCallback {

	/**
	 * Every request built here carries this tag, and updateViewData drops any result whose tag
	 * differs, so responses meant for other screens sharing the request cache are ignored.
	 */
	public final String requestTag = getClass().getSimpleName();

	/**
	 * Each stepper repeats +/- on one input pair; the four for the main ticket are created in
	 * bindClickListeners, while the eight condition and stop steppers only exist after
	 * initInputViews inflates the attached-order panel.
	 */
	private PriceStepper priceMinusStepper;//买入价-步长
	private PriceStepper priceAddStepper;//买入价+步长
	private PriceStepper lotsMinusStepper;// 买入手数-步长
	private PriceStepper lotsAddStepper;//买入手数+步长
	private PriceStepper conditionPriceMinusStepper;//附加止盈价-步长
	private PriceStepper conditionPriceAddStepper;//附加止盈价+步长
	private PriceStepper conditionLotsMinusStepper;// 附加止盈手数-步长
	private PriceStepper conditionLotsAddStepper;//附加止盈手数+步长
	private PriceStepper stopPriceMinusStepper;//附加止损价-步长
	private PriceStepper stopPriceAddStepper;//附加止损价+步长
	private PriceStepper stopLotsMinusStepper;//附加止损手数-步长
	private PriceStepper stopLotsAddStepper;//附加止损手数+步长

	private View rootView;//根布局
	private TextView contractNameView;//合约名称
	private TextView contractExchangeView;//合约代码
	private ImageView searchIcon;
	private TextView lastPriceView;//最新价
	private TextView upDownRateView;//涨跌幅
	private TextView upDownPriceView;//涨跌额
	private TextView extraInfoView;
	private TextView extraTitleView;
	private LinearLayout conditionHeaderLayout; // 限价单、市价单、条件单切换
	private LinearLayout limitTypeLayout;
	private RadioGroup priceTypeGroup; //价格类型选择
	private RadioButton limitOrderRadio; //限价单选择
	private RadioButton marketOrderRadio; //市价单选择
	private RadioButton conditionOrderRadio; //条件单选择
	private RelativeLayout tradePanelLayout;
	private TextView orderHintText;
	private LinearLayout priceMinusButton;//买入价-
	private LinearLayout priceAddButton;//买入价+
	private LinearLayout lotsMinusButton;//买入手数-
	private LinearLayout lotsAddButton;//买入手数+
	private TextView priceStepTextA;//买入价步长 A
	private TextView priceStepTextB;//买入价步长 B
	private TextView lotsTextA;//买入手数步长 A
	private TextView lotsTextB;//买入手数步长 B
	private EditText priceEdit;//买入价
	private EditText quantityEdit;//买入手数
	private Button quarterButton;
	private Button thirdButton;
	private Button halfButton;
	private Button fullButton;
	private TextView extraHintView;
	private TextView hintText;
	private RadioGroup lifeTypeGroup; //条件单有效期
	private RelativeLayout lifeTypeLayout; //条件单有效期布局
	private RadioButton lifeTypeRadioA;
	private RadioButton lifeTypeRadioB;
	private RadioGroup bsTypeGroup; //买入卖出选择
	private RadioButton buyRadio; //买入选择按钮
	private RadioButton sellRadio; //卖出选择按钮
	private TextView marginAmountText; //保证金占用金额
	private TextView shortHintText;
	private TextView holdingQtyText; //持仓数量
	private TextView lotsHintText;
	private TextView fundInView;//入金入口
	private TextView currencyText;
	private TextView holdingLabel;
	private LinearLayout holdingQtyLayout; //持仓数量布局
	private LinearLayout holdingLayout; // 当前持仓布局
	private TextView maxBuyText;//可买
	private LinearLayout sellLayout; //卖出布局
	private TextView sellLabelText;
	private TextView sellQtyText;
	private LinearLayout conditionSideLayout;
	private TextView lotsValueText; //持仓手数
	private TextView limitHintText;
	private RelativeLayout conditionSwitchLayout; //附加单选择区
	private LinearLayout earnLossLayout;//附加单选择布局
	private TextView earnLossText;//附加单方式
	private ImageView earnLossIcon;
	private ImageView conditionHelpIcon;//条件单帮助
	private Button confirmButton; //下单按钮
	private Button verifyButton; //验证按钮
	private FuturesQuoteDetailsBuySellInfoView buySellInfoView;//买卖盘口
	private LinearLayout conditionDetailLayout; //条件单类型详情
	private RadioGroup conditionOrderTypeGroup;//条件单触发类型
	private RadioButton conditionOrderTypeRadioA;
	private RadioButton conditionOrderTypeRadioB;
	private View conditionDivider;//条件单分割线
	private TextView conditionWarningText; //条件单警告

	private View conditionPanel; //附加单布局
	private TextView conditionTypeText; //附加单条件单类型
	private LinearLayout stopEarnLayout;//附加单止盈布局
	private LinearLayout stopLossLayout;//附加单止损布局
	private TradeKeyboardEditText earnPriceEdit; //附加单止盈触发价输入框
	private TradeKeyboardEditText earnLotsEdit; //附加单止盈手数
	private TradeKeyboardEditText lossPriceEdit; //附加单止损触发价输入框
	private TradeKeyboardEditText lossLotsEdit; //附加单止损手数
	private LinearLayout conditionPriceMinusButton;
	private LinearLayout conditionPriceAddButton;
	private LinearLayout stopPriceMinusButton;
	private LinearLayout stopPriceAddButton;
	private LinearLayout conditionLotsMinusButton;
	private LinearLayout conditionLotsAddButton;
	private LinearLayout stopLotsMinusButton;
	private LinearLayout stopLotsAddButton;
	private TextView earnPriceStepText; //附加单止盈触发价步长 A
	private TextView earnPriceStepTextB; //附加单止盈触发价步长 B
	private TextView lossPriceStepText; //附加单止损触发价步长 A
	private TextView lossPriceStepTextB; //附加单止损触发价步长 B
	private TextView earnLotsTextA; //附加单止盈手数步长 A
	private TextView earnLotsTextB; //附加单止盈手数步长 B
	private TextView lossLotsTextA; //附加单止损手数步长 A
	private TextView lossLotsTextB; //附加单止损手数步长 B
	private RadioGroup stopTypeGroup;
	private RadioButton stopTypeRadioA;
	private RadioButton stopTypeRadioB;
	private RadioGroup earnFlagGroup; //附加单止盈方式选择
	private RadioGroup lossFlagGroup; //附加单止损方式选择
	private RadioButton earnFlagRadioA;
	private RadioButton earnFlagRadioB;
	private RadioButton lossFlagRadioA;
	private RadioButton lossFlagRadioB;

	/**
	 * Indexed by conditionType (0 to 3) in conditionTypeHandler and handed to the popup menu, so
	 * it must keep exactly four entries for the popup's indexes to stay in range.
	 */
	private final String[] conditionLabels = {"", "", "", ""};
	private int tradeType = 0;
	private String isShort = "";
	private int extraMode = 0;
	private boolean onlyShowCondition = false;//是否只显示条件单
	/**
	 * Holds the limit price while the user is on the market-order radio; "0" means nothing was
	 * saved, and toggleSavedPrice then leaves the price field alone when switching back.
	 */
	private String savedPrice = "0"; // 限价单和市价单切换时保存的价格
	private boolean priceSaved = false;
	/**
	 * Also drives which layout parts applyBuyMode and applySellMode show, which checks
	 * confirmOrder skips, and which branch validateOrderInput takes.
	 */
	private int orderMode; // 0限价单 1市价单 2条件单 3修改条件单
	private int tradeMode;
	private int conditionType; //0：无 1：止盈 2：止损 3：止盈止损
	/**
	 * Set by confirmOrder once a dialog is shown and cleared at the start of each dialog-handler
	 * message, so a second tap cannot open a second confirmation dialog.
	 */
	private boolean orderInProgress = false;
	String buyLabel = "";
	private String depositUrl;
	private String buttonLabel;
	private String extraUrl;
	private String extraInfo;
	private String stopEarnFlag = "0"; //附加单止盈方式
	private String stopLossFlag = "0";  //附加单止损方式
	/**
	 * These four strings are filled by validateOrderInput just before a submit and read by
	 * placeOrder, submitConditionOrder, modifyConditionOrder and the confirm dialog; they are
	 * stale until validation runs.
	 */
	private String triggerPrice; //触发价（附加单止盈价）
	private String quantity; //数量（附加单止盈数量）
	private String stopLossPrice; //附加单止损触发价
	private String stopLossQty; //附加单止损数量
	/**
	 * Lifetime for attached orders on limit and market tickets, set from stopTypeGroup; condition
	 * orders use lifeType instead, as confirmOrder picks between the two by orderMode.
	 */
	private int lifeTypeGtc = 1;
	private int lifeType = 1; //  有效期，1长期 2当日
	private String conditionId;
	private int conditionOrderType = 0;
	private String conditionTypeValue = "";
	private BufferConfig priceRefreshTimer;
	private BufferConfig lotsRefreshTimer;
	private int bsType = -1; // 0买入 1卖出
	private String exchangeCode; //交易所代码
	private String contractCode; //合约编码
	private int triggerType;
	private String clientOrderId;
	private String orderSource = "";
	/**
	 * Price and quantity passed in by the caller; updateQuoteData writes each into its field once
	 * contract data arrives and then clears it, so a later refresh does not overwrite the user's
	 * edits.
	 */
	private String readPrice; //外部传入的价格
	private int readQuantity;//外部传入的数量
	/**
	 * Makes updateQuoteData prefill the price field with the current price only on the first load
	 * of a layout; resetFields clears it so a rebuilt layout is prefilled again.
	 */
	private boolean priceInitialized;
	private FuturesCommonTradeData tradeData;
	private QuoteSocketClient quoteSocket;
	/**
	 * Derived from priceStep by countDecimalPlaces (step "0.05" gives 2) and used to build the
	 * format for the margin amount and the default stop prices.
	 */
	private int priceDecimals = 0; //价格小数位
	private int amountScale = 2;
	private int rateScale = 2;
	private final int radioCodeA = 10001;
	private final int radioCodeB = 10002;
	private ActivityRequestContext requestContext = new ActivityRequestContext();
	private FuturesCommonTradeData.DataBean contractData;
	private TransactionBean transactionBean; // 买卖盘数据
	/**
	 * Gates contract loading, socket creation and every response in updateViewData; it is set by
	 * setUserVisibleHint through onVisibleRefresh and onHide.
	 */
	public boolean isVisibleToUser;//当前页面是否可见
	private String priceText = "";
	private String amountText = "";
	private String lastPrice = "0";
	private String lastAmount = "0";
	private Double priceValueDefault = 0.0;
	private Double amountValueDefault = 0.0;
	/**
	 * Minimum price tick used by the price steppers, the step labels and the default stop-price
	 * rounding; updateQuoteData replaces it from contract data and stores integral steps without
	 * decimals.
	 */
	private String priceStep = "1"; //最小变动价位
	private FuturesTradeDetailActivity tradeDetailActivity;
	protected SystemBasicSubActivity subActivity;
	private FuturesTradeHost tradeHost;
	@LayoutRes
	int layoutResId = R.layout.futures_common_trade_detail_fragment;
	/**
	 * Biometric verification returns a trade token here, and fetchPriceData feeds it straight into
	 * updateViewData as if it were a request 232 response.
	 */
	TokenCallback tokenCallback = token -> fetchPriceData(token);

	/**
	 * Receives the confirm dialog's choice: 1 places a normal order with order type 0, 2 submits a
	 * new condition order and 3 modifies an existing one. orderInProgress is cleared first so that
	 * any message, including an unrecognised one, re-enables the confirm button.
	 */
	private Handler conditionOrderHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			orderInProgress = false;
			switch (msg.what) {
				case 1:
					if (bsType == 0) {
						placeOrder(0, "");
					} else if (bsType == 1) {
						placeOrder(0, "");
					}
					break;
				case 2:
					submitConditionOrder();
					break;
				case 3:
					modifyConditionOrder();
					break;
			}
		}
	};
	/**
	 * Same dispatch as conditionOrderHandler except that the normal-order path sends order type 1.
	 */
	private Handler stopOrderHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			orderInProgress = false;
			switch (msg.what) {
				case 1:
					if (bsType == 0) {
						placeOrder(1, "");
					} else if (bsType == 1) {
						placeOrder(1, "");
					}
					break;
				case 2:
					submitConditionOrder();
					break;
				case 3:
					modifyConditionOrder();
					break;
			}
		}
	};
	/**
	 * Receives the index picked in the attached-order popup; a negative index means nothing was
	 * chosen. initInputViews then inflates the panel on first use and shows the take-profit and
	 * stop-loss sections for the new conditionType.
	 */
	Handler conditionTypeHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what < 0) {
				return;
			}
			conditionType = msg.what;
			earnLossText.setText(conditionLabels[conditionType]);
			initInputViews();
		}
	};
	/**
	 * Serves the network-tip dialog: message 0 finishes any HKTradeActivity already in the stack,
	 * opens it again and then finishes the host, while message 1 only finishes the host.
	 */
	private Handler finishHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 0) {
				if (ActivityStackManager.getInstance().hasActivity(HKTradeActivity.class)) {
					ActivityStackManager.getInstance().finishActivity(HKTradeActivity.class);
					subActivity.moveNextActivity(HKTradeActivity.class, null);
				}
				subActivity.finish();
			} else if (msg.what == 1) {
				subActivity.finish();
			}
		}
	};

	/**
	 * Price edits pass stopRepeat true so the margin is recalculated, and stopable false so the
	 * quantity step labels are left alone.
	 */
	private TextWatcher priceWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			formatPriceInput(priceEdit, true, false);
			EventTracker.onEvent(baseActivity, "futrade.price");
		}
	};
	/**
	 * Quantity edits pass stopable true, which resizes the quantity step labels by tier, and
	 * stopRepeat true, which recalculates the margin.
	 */
	private TextWatcher amountWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			formatPriceInput(quantityEdit, true, true);
			EventTracker.onEvent(baseActivity, "futrade.amount");
		}
	};
	/**
	 * The take-profit and stop-loss price fields pass stopRepeat false, so typing there only moves
	 * the cursor and refreshes their step labels without touching the margin.
	 */
	private TextWatcher conditionPriceWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			formatPriceInput(earnPriceEdit, false, false);
		}
	};
	private TextWatcher stopPriceWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			formatPriceInput(lossPriceEdit, false, false);
		}
	};
	/**
	 * Mirrors the quantity step tiers for the take-profit quantity field: 300 or more shows 100,
	 * 30 to 299 shows 10 and anything lower shows 1 (45 lots gives "10"). It applies only when the
	 * exchange passes the same market-type test used elsewhere.
	 */
	private TextWatcher conditionLotsWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (("".equals(exchangeCode) || 2 == MarketKeyUtil.getMarketType(exchangeCode)) && !StringUtil.isEmpty(earnLotsEdit.getText().toString())) {
				int temp = Integer.parseInt(earnLotsEdit.getText().toString());
				if (temp >= 300) {
					earnLotsTextA.setText("100");
					earnLotsTextB.setText("100");
				} else if (temp < 300 && temp >= 30) {
					earnLotsTextA.setText("10");
					earnLotsTextB.setText("10");
				} else {
					earnLotsTextA.setText("1");
					earnLotsTextB.setText("1");
				}
			}
		}
	};
	/**
	 * Same tier rule as conditionLotsWatcher, applied to the stop-loss quantity field and its two
	 * step labels.
	 */
	private TextWatcher stopLotsWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (("".equals(exchangeCode) || 2 == MarketKeyUtil.getMarketType(exchangeCode)) && !StringUtil.isEmpty(lossLotsEdit.getText().toString())) {
				int temp = Integer.parseInt(lossLotsEdit.getText().toString());
				if (temp >= 300) {
					lossLotsTextA.setText("100");
					lossLotsTextB.setText("100");
				} else if (temp < 300 && temp >= 30) {
					lossLotsTextA.setText("10");
					lossLotsTextB.setText("10");
				} else {
					lossLotsTextA.setText("1");
					lossLotsTextB.setText("1");
				}
			}
		}
	};

	/**
	 * Lays out the buy side: sets bsType to 0, then shows or hides the lifetime row and the
	 * condition-trigger detail by orderMode. Mode 0 hides both, modes 2 and 3 show both, and mode
	 * 1 keeps what the first lines set. Finally it resets the quantity step labels to the contract
	 * lot size.
	 */
	private void applyBuyMode() {
		bsType = 0;
		sellLayout.setVisibility(View.GONE);
		conditionSideLayout.setVisibility(View.GONE);
		lifeTypeLayout.setVisibility(View.VISIBLE);
		conditionWarningText.setVisibility(View.GONE);
		if (0 == orderMode) {
			orderHintText.setText("");
			tradePanelLayout.setVisibility(View.VISIBLE);
			lifeTypeLayout.setVisibility(View.GONE);
			conditionDetailLayout.setVisibility(View.GONE);
			conditionDivider.setVisibility(View.GONE);
		} else if (1 == orderMode) {

		} else if (2 == orderMode || 3 == orderMode) {
			tradePanelLayout.setVisibility(View.VISIBLE);
			lifeTypeLayout.setVisibility(View.VISIBLE);
			orderHintText.setText("");
			conditionDetailLayout.setVisibility(View.VISIBLE);
			conditionDivider.setVisibility(View.VISIBLE);
		}
		// On the buy side the attached-order switch is touched only for non-short contracts, and
		// only modes 0 and 1 may attach orders; applySellMode handles the short case, so each side
		// otherwise keeps the visibility already set.
		if (!"1".equals(isShort)) {
			if (0 == orderMode || 1 == orderMode) {
				conditionSwitchLayout.setVisibility(View.VISIBLE);
			} else {
				conditionSwitchLayout.setVisibility(View.GONE);
			}
		}
		if (null != contractData) {
			// A short contract shows its sellable quantity in the sell row even on the buy side;
			// other contracts show holdings, and the holdings row is hidden when the quantity is
			// empty or "0".
			if ("1".equals(isShort)) {
				if (contractData.getMaxSellQty() != 0) {
					sellLabelText.setText("");
					sellQtyText.setText(String.valueOf(contractData.getMaxSellQty()));
				}
				holdingLayout.setVisibility(View.GONE);
				sellLayout.setVisibility(View.VISIBLE);
			} else {
				holdingLayout.setVisibility(View.VISIBLE);
				if (StringUtil.isEmpty(contractData.getQty()) || "0".equals(contractData.getQty())) {
					holdingQtyLayout.setVisibility(View.GONE);
				} else {
					holdingQtyLayout.setVisibility(View.VISIBLE);
				}
				holdingLabel.setText("当前持仓数量：");
				// In mode 3 these texts are left as fillConditionOrder wrote them from the edited
				// order.
				if (3 != orderMode) {
					holdingQtyText.setText(String.valueOf(contractData.getQty()));
					maxBuyText.setText(String.format("", contractData.getMaxBuyQty()));
				}
				maxBuyText.setVisibility(View.VISIBLE);
				conditionSideLayout.setVisibility(View.GONE);
				lotsHintText.setVisibility(View.GONE);
				limitHintText.setVisibility(View.GONE);
			}
			if (!StringUtil.isEmpty(contractData.getConditionWarning()) && 2 == orderMode) {
				conditionWarningText.setVisibility(View.VISIBLE);
				conditionWarningText.setText(contractData.getConditionWarning());
			}
		}
		// Both action buttons take the buy background here; applySellMode and fillConditionOrder
		// use a second resource id for the sell side.
		confirmButton.setBackgroundResource(2131233138);
		verifyButton.setBackgroundResource(2131233138);
		updateLotsText();
	}

	/**
	 * Called when contract data fails to load: dropping contractData makes confirmOrder,
	 * placeOrder and the steppers do nothing until a successful reload.
	 */
	private void resetQuote() {
		contractData = null;
		contractNameView.setText("");
		lastPriceView.setText("--");
		upDownRateView.setText("--");
		upDownPriceView.setText("--");
		upDownPriceView.setTextColor(subActivity.getResColor(R.color.color_second_text));
		upDownRateView.setTextColor(subActivity.getResColor(R.color.color_second_text));
		lastPriceView.setTextColor(subActivity.getResColor(R.color.color_second_text));
		marginAmountText.setText("0");
		holdingQtyText.setText("--");
		priceEdit.setText("");
		quantityEdit.setText("");
		priceStepTextA.setText("1");
		priceStepTextB.setText("1");
	}

	/**
	 * Two-state toggle guarded by priceSaved so that repeated radio events act only once. With
	 * false it stores a non-empty price (for example "3500") and marks it saved. With true it
	 * clears the mark and writes the stored price back unless it is still "0".
	 */
	private void toggleSavedPrice(boolean toMarket) {
		if (toMarket && priceSaved) {
			priceSaved = false;
			if (!"0".equals(savedPrice)) {
				priceEdit.setText(savedPrice);
			}
		} else if (!toMarket && !priceSaved) {
			priceSaved = true;
			if (!StringUtil.isEmpty(priceEdit.getText().toString())) {
				savedPrice = priceEdit.getText().toString();
			}
		}
	}

	/**
	 * Sell-side counterpart of applyBuyMode: sets bsType to 1, applies the same orderMode
	 * visibility rules and then fills the holding or sellable rows according to isShort.
	 */
	private void applySellMode() {
		bsType = 1;
		sellLayout.setVisibility(View.VISIBLE);
		conditionSideLayout.setVisibility(View.GONE);
		lifeTypeLayout.setVisibility(View.GONE);
		conditionWarningText.setVisibility(View.GONE);
		if (0 == orderMode) {
			orderHintText.setText("");
			tradePanelLayout.setVisibility(View.VISIBLE);
			lifeTypeLayout.setVisibility(View.GONE);
			conditionDetailLayout.setVisibility(View.GONE);
			conditionDivider.setVisibility(View.GONE);
		} else if (1 == orderMode) {

		} else if (2 == orderMode || 3 == orderMode) {
			tradePanelLayout.setVisibility(View.VISIBLE);
			lifeTypeLayout.setVisibility(View.VISIBLE);
			orderHintText.setText("");
			conditionDetailLayout.setVisibility(View.VISIBLE);
			conditionDivider.setVisibility(View.VISIBLE);
		}
		// For short contracts the attached-order switch follows the same rule as the buy side:
		// visible only for modes 0 and 1.
		if ("1".equals(isShort)) {
			if (0 == orderMode || 1 == orderMode) {
				conditionSwitchLayout.setVisibility(View.VISIBLE);
			} else {
				conditionSwitchLayout.setVisibility(View.GONE);
			}
		}
		if (null != contractData) {
			// Selling a short contract shows the fee-rate pair when both parts are present, then
			// replaces the label with the sellable quantity when it is non-zero; otherwise the
			// quantity row is hidden.
			if ("1".equals(isShort)) {
				holdingLayout.setVisibility(View.VISIBLE);
				sellLayout.setVisibility(View.GONE);
				shortHintText.setText("(正在进行沽空操作)");
				if (!StringUtil.isEmpty(contractData.getFeeRateTitle()) && !StringUtil.isEmpty(contractData.getFeeRateValue())) {
					holdingLabel.setText(String.format("", contractData.getFeeRateTitle()));
					holdingQtyText.setText(contractData.getFeeRateValue());
				}
				if (contractData.getMaxSellQty() != 0) {
					if (null != holdingQtyLayout) holdingQtyLayout.setVisibility(View.VISIBLE);
					holdingLabel.setText("");
					holdingQtyText.setText(String.valueOf(contractData.getMaxSellQty()));
				} else {
					if (null != holdingQtyLayout) holdingQtyLayout.setVisibility(View.GONE);
				}
				maxBuyText.setVisibility(View.VISIBLE);
				maxBuyText.setText(String.format("", contractData.getMaxBuyQty()));
				conditionSideLayout.setVisibility(View.GONE);
			} else {
				sellLayout.setVisibility(View.VISIBLE);
				holdingLayout.setVisibility(View.GONE);
				if (contractData.getMaxSellQty() != 0) {
					sellLabelText.setText("");
					sellQtyText.setText(String.valueOf(contractData.getMaxSellQty()));
				}
				limitHintText.setVisibility(View.GONE);
				lotsValueText.setVisibility(View.GONE);
				conditionSideLayout.setVisibility(View.GONE);
			}
			if (!StringUtil.isEmpty(contractData.getConditionWarning()) && 2 == orderMode) {
				conditionWarningText.setVisibility(View.VISIBLE);
				conditionWarningText.setText(contractData.getConditionWarning());
			}
		}
		confirmButton.setBackgroundResource(2131232900);
		verifyButton.setBackgroundResource(2131232900);
		updateLotsText();
	}

	/***
	 * 修改条件单时填充条件单信息
	 * @param data
	 */
	private void fillConditionOrder(FuturesCommonTradeData.DataBean data) {
		if (!StringUtil.isEmpty(data.getIsShort())) {
			isShort = data.getIsShort();
		}
		if ("".equals(data.getBsType())) {
			bsType = 0;
		} else if ("".equals(data.getBsType())) {
			bsType = 1;
		}
		if (!StringUtil.isEmpty(data.getContractCode())) {
			contractCode = data.getContractCode();
		}
		if (!StringUtil.isEmpty(data.getConditionType())) {
			conditionTypeValue = data.getConditionType();
		}
		conditionHeaderLayout.setVisibility(View.GONE);
		if (!StringUtil.isEmpty(data.getLifeType())) {
			if ("1".equals(data.getLifeType())) {
				lifeTypeGroup.check(2131302422);
			} else if ("2".equals(data.getLifeType())) {
				lifeTypeGroup.check(R.id.revocation_before_valid);
			}
			lifeType = Integer.parseInt(data.getLifeType());
		}

		// The main price and quantity fields hold the order's trigger price and quantity when
		// editing; both must be present or neither is filled.
		if (!StringUtil.isEmpty(data.getTriggerPrice()) && !StringUtil.isEmpty(data.getQuantity())) {
			priceEdit.setText(data.getTriggerPrice());
			quantityEdit.setHint("");
			quantityEdit.setText(data.getQuantity());
		}
		orderHintText.setText("");
		updateLotsText();
		if (0 == bsType) {
			if ("1".equals(isShort)) {
				sellLabelText.setText("");
				sellQtyText.setText(String.valueOf(data.getMaxSellQty()));
				holdingLayout.setVisibility(View.GONE);
				sellLayout.setVisibility(View.VISIBLE);
			} else {
				sellLayout.setVisibility(View.GONE);
				holdingLayout.setVisibility(View.VISIBLE);
				holdingLabel.setText("");
				maxBuyText.setVisibility(View.GONE);
				lotsHintText.setVisibility(View.GONE);
				maxBuyText.setText("");
				holdingQtyText.setText(String.valueOf(data.getMaxBuyQty()));
				if (StringUtil.isEmpty(data.getQty()) || "0".equals(data.getQty())) {
					conditionSideLayout.setVisibility(View.GONE);
					lotsValueText.setText("");
				} else {
					conditionSideLayout.setVisibility(View.VISIBLE);
					limitHintText.setVisibility(View.GONE);
					lotsValueText.setText("" + data.getQty());// 持仓手数
				}
			}

		} else if (1 == bsType) {
			if ("1".equals(isShort)) {
				holdingLayout.setVisibility(View.VISIBLE);
				sellLayout.setVisibility(View.GONE);
				shortHintText.setText("(正在进行沽空操作)");
				if (!StringUtil.isEmpty(data.getFeeRateTitle()) && !StringUtil.isEmpty(data.getFeeRateValue())) {
					holdingLabel.setText(String.format("", data.getFeeRateTitle()));
					holdingQtyText.setText(data.getFeeRateValue());
				}
				if (!StringUtil.isEmpty(String.valueOf(data.getMaxBuyQty()))) {
					maxBuyText.setVisibility(View.VISIBLE);
					maxBuyText.setText(String.format("", data.getMaxBuyQty()));
				} else {
					maxBuyText.setVisibility(View.GONE);
				}
				if (data.getMaxSellQty() != 0) {
					holdingQtyLayout.setVisibility(View.VISIBLE);
					holdingLabel.setText("");
					holdingQtyText.setText(String.valueOf(data.getMaxSellQty()));
				} else {
					holdingQtyLayout.setVisibility(View.GONE);
					lotsValueText.setText("");
				}
			} else {
				sellLayout.setVisibility(View.VISIBLE);
				holdingLayout.setVisibility(View.GONE);
				if (data.getMaxSellQty() != 0) {
					sellLabelText.setText("");
					sellQtyText.setText(String.valueOf(data.getMaxSellQty()));
				}
				limitHintText.setVisibility(View.GONE);
				lotsValueText.setVisibility(View.GONE);
				conditionSideLayout.setVisibility(View.GONE);
			}
		}
		// Button background and then the button label (buyLabel) follow the edited order's side
		// and short flag; confirmOrder later copies buyLabel into buttonLabel for mode 3.
		if (0 == bsType) {
			confirmButton.setBackgroundResource(2131233138);
			verifyButton.setBackgroundResource(2131233138);
		} else if (1 == bsType) {
			confirmButton.setBackgroundResource(2131232900);
			verifyButton.setBackgroundResource(2131232900);
		}
		if (0 == bsType) {
			if ("1".equals(data.getIsShort())) {
				buyLabel = "";
			} else if ("0".equals(data.getIsShort())) {
				buyLabel = "";
			}
		} else if (1 == bsType) {
			if ("1".equals(data.getIsShort())) {
				buyLabel = "";
			} else if ("0".equals(data.getIsShort())) {
				buyLabel = "";
			}
		}
		// Unlike applyBuyMode and applySellMode, which show the warning only in mode 2, this shows
		// it for the mode 3 edit screen.
		if (!StringUtil.isEmpty(data.getConditionWarning()) && 3 == orderMode) {
			conditionWarningText.setVisibility(View.VISIBLE);
			conditionWarningText.setText(data.getConditionWarning());
		}
		confirmButton.setText(buyLabel);
	}

	/**
	 * 根据输入数量，更新保证金占用金额
	 */
	private void updateMarginAmount() {
		if (contractData == null || StringUtil.isEmpty(contractData.getIm())) {
			return;
		}
		String im = contractData.getIm(); // 保证金参数
		String quantity = quantityEdit.getText().toString();
		if (!StringUtil.isEmpty(im)) {
			try {
				double im2 = Double.parseDouble(im);
				double quantity2 = Double.parseDouble(StringUtil.isEmpty(quantity) ? "0" : quantity);
				String money = String.format("%." + priceDecimals + "", StringUtil.multiply2(im2, quantity2));
				marginAmountText.setText(money);
				// When selling a short contract, the short-selling hint appears only while the
				// whole-number quantity is above zero.
				if (1 == bsType && "1".equals(isShort)) {
					if ((int) quantity2 > 0) {
						shortHintText.setVisibility(View.VISIBLE);
					} else {
						shortHintText.setVisibility(View.GONE);
					}
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				marginAmountText.setText("0");
			}
		} else {
			marginAmountText.setText("0");
		}
	}

	// 触发价不低于现价返回1，否则返回2
	private int getPriceTrend() {
		// Sign characters are stripped from the current price before the comparison, so "+3500"
		// and "3500" compare the same. For example, current 3500 with trigger 3600 gives 1 and
		// trigger 3400 gives 2. It stays 0 when there is no contract data or a price cannot be
		// parsed.
		int priceTrend = 0;
		try {
			if (contractData != null && !StringUtil.isEmpty(contractData.getNowPrice())) {
				Double nowPrice = Double.parseDouble(contractData.getNowPrice().replace("+", "").replace("-", ""));
				Double triggerPriceForTrend = Double.parseDouble(triggerPrice);
				priceTrend = triggerPriceForTrend >= nowPrice ? 1 : 2;
			}
			return priceTrend;
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * Called from onPause; the take-profit and stop-loss fields exist only after initInputViews
	 * inflates the panel, hence the null checks before clearing focus and dismissing their custom
	 * keyboards.
	 */
	private void clearInputFocus() {
		try {
			if (priceEdit != null) {
				priceEdit.clearFocus();
			}
			if (quantityEdit != null) {
				quantityEdit.clearFocus();
			}
			if (earnPriceEdit != null) {
				earnPriceEdit.clearFocus();
			}
			if (lossPriceEdit != null) {
				lossPriceEdit.clearFocus();
			}
			if (earnPriceEdit != null) {
				earnPriceEdit.dismissKeyboard();
			}
			if (lossPriceEdit != null) {
				lossPriceEdit.dismissKeyboard();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mode 3 means editing an existing condition order: the order-type row is hidden and the
	 * lifetime row shown, and fillConditionOrder later fills the fields.
	 */
	private void applyConditionMode() {
		orderMode = 3;
		limitTypeLayout.setVisibility(View.GONE);
		lifeTypeLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 设置单选按钮组
	 */
	private void setupRadioGroups() {
		// The market-order radio is always hidden. With onlyShowCondition the ticket is locked to
		// mode 2 and the header is hidden, so the condition radio is the only choice.
		// refreshConditionData then starts loading the contract or the condition order.
		marketOrderRadio.setVisibility(View.GONE);
		if (onlyShowCondition) {
			orderMode = 2;
			limitOrderRadio.setVisibility(View.GONE);
			marketOrderRadio.setVisibility(View.GONE);
			conditionHeaderLayout.setVisibility(View.GONE);
			conditionOrderRadio.setChecked(true);
		}
		refreshConditionData();

		priceTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
				// Each listener reads the id back from the group instead of trusting the argument,
				// and the radio ids are the same ones initView binds to limitOrderRadio,
				// marketOrderRadio and conditionOrderRadio.
				checkedId = group.getCheckedRadioButtonId();
				if (2131299702 == checkedId) {
					orderMode = 0;
					initInputViews();
					toggleSavedPrice(true);
					EventTracker.onEventWithLabel(baseActivity, "futrade.limit", "trade");
				} else if (2131300083 == checkedId) {
					orderMode = 1;
					initInputViews();
					toggleSavedPrice(false);
				} else if (R.id.condition__rdobtn == checkedId) {
					orderMode = 2;
					EventTracker.onEventWithLabel(baseActivity, "futrade.conditionorder", "trade");
				}
				// Runs after every order-type change so the margin and the side-specific layout
				// reflect the new orderMode.
				updateMarginAmount(); // 更新保证金金额
				refreshByBsMode();
			}
		});
		EventTracker.onEventWithLabel(baseActivity, "futrade.limit", "trade");
		conditionOrderTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
				checkedId = group.getCheckedRadioButtonId();
				if (R.id.checkPriceTriggerRadio == checkedId) {
					conditionOrderType = 0;
					toggleSavedPrice(true);
				} else if (2131300070 == checkedId) {
					conditionOrderType = 1;
					toggleSavedPrice(false);
				}
			}
		});
		lifeTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
				checkedId = group.getCheckedRadioButtonId();
				if (2131302422 == checkedId) {
					lifeType = 1;
				} else if (R.id.revocation_before_valid == checkedId) {
					lifeType = 2;
				}
			}
		});
		// The side radio is checked before its listener is attached, so this initial check does
		// not call reloadTradeView, which would rebuild the layout and run this method again.
		if (0 == bsType) {
			bsTypeGroup.check(2131297012);
		} else if (1 == bsType) {
			bsTypeGroup.check(2131301549);
		}
		// Changing side rebuilds the whole layout through reloadTradeView rather than toggling
		// visibility, so all input typed on the previous side is discarded.
		bsTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
				checkedId = group.getCheckedRadioButtonId();
				if (2131297012 == checkedId) {
					bsType = 0;
					EventTracker.onEventWithLabel(baseActivity, "futrade.buy", "trade");
				} else if (2131301549 == checkedId) {
					bsType = 1;
					EventTracker.onEventWithLabel(baseActivity, "futrade.sell", "trade");
				}
				reloadTradeView();
			}
		});
		EventTracker.onEventWithLabel(baseActivity, "futrade.buy", "trade");
	}

	/**
	 * SKIN_MODE 1 selects one pair of background resources for the ratio buttons and the price and
	 * quantity steppers, and any other value selects the second pair.
	 */
	private void applySkinBackgrounds() {
		if (MyApplicationLike.SKIN_MODE == 1) {
			fullButton.setBackgroundResource(2131231081);
			halfButton.setBackgroundResource(2131231081);
			thirdButton.setBackgroundResource(2131231081);
			quarterButton.setBackgroundResource(2131231081);

			priceAddButton.setBackgroundResource(2131232877);
			priceMinusButton.setBackgroundResource(2131232877);
			lotsAddButton.setBackgroundResource(2131232877);
			lotsMinusButton.setBackgroundResource(2131232877);
		} else {
			fullButton.setBackgroundResource(2131231080);
			halfButton.setBackgroundResource(2131231080);
			thirdButton.setBackgroundResource(2131231080);
			quarterButton.setBackgroundResource(2131231080);

			priceAddButton.setBackgroundResource(2131232874);
			priceMinusButton.setBackgroundResource(2131232874);
			lotsAddButton.setBackgroundResource(2131232874);
			lotsMinusButton.setBackgroundResource(2131232874);
		}
	}

	/**
	 * 提交条件单
	 */
	private void submitConditionOrder() {
		if (!validateOrderInput() && contractData != null) {
			String bsType2 = 1 == bsType ? "" : "";
			ActivityRequestContext requestContext = new ActivityRequestContext();
			requestContext.setRequestID(770);
			final List<KeyValueData> keyDatas = new ArrayList<>();
			keyDatas.add(new KeyValueData("contractCode", contractCode));
			keyDatas.add(new KeyValueData("exchangeCode", exchangeCode));
			keyDatas.add(new KeyValueData("contractDate", contractData.getContractDate()));
			keyDatas.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
			keyDatas.add(new KeyValueData("tradeToken", FuturesTradeHelper.tradeToken));
			keyDatas.add(new KeyValueData("currency", contractData.getCurrency()));
			keyDatas.add(new KeyValueData("bsType", bsType2));
			keyDatas.add(new KeyValueData("isShort", isShort));
			keyDatas.add(new KeyValueData("lifeType", String.valueOf(lifeType)));
			keyDatas.add(new KeyValueData("conditionType", String.valueOf(0)));
			keyDatas.add(new KeyValueData("conditionOrderType", String.valueOf(conditionOrderType)));
			keyDatas.add(new KeyValueData("", String.valueOf(getPriceTrend())));
			keyDatas.add(new KeyValueData("triggerPrice", triggerPrice));
			keyDatas.add(new KeyValueData("quantity", quantity));

			this.requestContext = requestContext;
			requestContext.setTag(requestTag);
			requestContext.setKeyValueDatas(keyDatas);
			addRequestToRequestCache(requestContext);
			showLoading("");
		}
	}

	/**
	 * The verify button follows the contract's lock flag (1 shows it) but is left untouched when
	 * editing an order or in condition-only mode, where startTradeVerification does nothing.
	 */
	private void updateLockTradeVisibility() {
		if (3 != orderMode && !onlyShowCondition) {
			if (1 == contractData.getIsLockTrade()) {
				verifyButton.setVisibility(View.VISIBLE);
			} else {
				verifyButton.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * An empty quantity passes here because checkNumberInput already rejects it. Otherwise the
	 * quantity must be a whole multiple of the lot size: with lots 5, quantity 12 leaves 2 and
	 * fails with a toast, while 15 passes. It returns false when the lot size is unknown.
	 */
	private boolean checkLotMultiple(String quantity) {
		if (StringUtil.isEmpty(quantity)) {
			return true;
		}
		if (!StringUtil.isEmpty(quantity)) {
			if (contractData != null && !StringUtil.isEmpty(contractData.getLots())) {
				int orderQty = Integer.parseInt(quantity);
				int lotSize = Integer.parseInt(contractData.getLots());
				if (orderQty % lotSize != 0) {
					ToastTool.showToast("" + lotSize + "");
					return false;
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Tells the host activity whether the contract has the dlp flag set to 1; skipped in
	 * condition-only mode, and no contract data means false.
	 */
	private void updateDlpState() {
		if (!onlyShowCondition) {
			if (contractData != null && 1 == contractData.getIsdlp()) {
				tradeDetailActivity.setDlpMode(true);
			} else {
				tradeDetailActivity.setDlpMode(false);
			}
		}
	}

	/**
	 * 下单输入参数验证，有误时返回true
	 */
	private boolean validateOrderInput() {
		if (contractData != null && !StringUtil.isEmpty(contractCode)) {
			if ((orderMode != 0 && 1 != orderMode) || conditionType == 0 || conditionPanel == null) {
				// Condition orders reuse the main fields as trigger price and quantity, and the
				// stop-loss fields are cleared so placeOrder-style parameters do not carry old
				// values.
				if (2 == orderMode || 3 == orderMode) {
					stopLossPrice = "";
					stopLossQty = "";
					triggerPrice = priceEdit.getText().toString();
					quantity = quantityEdit.getText().toString();
					if (StringUtil.isEmpty(triggerPrice) || StringUtil.isEmpty(quantity) || "0".equals(triggerPrice) || "0".equals(quantity)) {
						ToastTool.showToast("订单数据有误");
						return true;
					}
				}
			} else {
				String c = null;
				if (0 == orderMode) {
					c = priceEdit.getText().toString();
				}
				if (StringUtil.isEmpty(c)) {
					ToastTool.showToast("订单填写不完整");
					return true;
				}
				// Both attached quantities are taken from the main quantity field, so
				// checkAddOrderAmount's quantity-exceeds-order check compares a value with itself.
				triggerPrice = earnPriceEdit.getText().toString();
				quantity = quantityEdit.getText().toString();
				stopLossPrice = lossPriceEdit.getText().toString();
				stopLossQty = quantityEdit.getText().toString();
				if (1 == conditionType) {
					if (StringUtil.isEmpty(triggerPrice) || StringUtil.isEmpty(quantity)) {
						ToastTool.showToast("附加单填写不完整");
						return true;
					}
					// Take-profit passes the trigger as limitPrice and the order price as
					// stopPrice, while stop-loss passes the order price first. For a non-short
					// order at 3500, take-profit 3675 passes (3675 > 3500) and stop-loss 3325
					// passes (3500 > 3325); short contracts need the reverse.
					if (checkAddOrderAmount(Integer.parseInt(quantity), Integer.parseInt(quantityEdit.getText().toString()), Double.parseDouble(triggerPrice), Double.parseDouble(c), true)) return true;
				} else if (2 == conditionType) {
					if (StringUtil.isEmpty(stopLossPrice) || StringUtil.isEmpty(stopLossQty)) {
						ToastTool.showToast("附加单填写不完整");
						return true;
					}
					if (checkAddOrderAmount(Integer.parseInt(stopLossQty), Integer.parseInt(quantityEdit.getText().toString()), Double.parseDouble(c), Double.parseDouble(stopLossPrice), false)) return true;
				} else if (3 == conditionType) {
					if (StringUtil.isEmpty(triggerPrice) || StringUtil.isEmpty(quantity) || StringUtil.isEmpty(stopLossPrice) || StringUtil.isEmpty(stopLossQty)) {
						ToastTool.showToast("附加单填写不完整");
						return true;
					}
					if (checkAddOrderAmount(Integer.parseInt(quantity), Integer.parseInt(quantityEdit.getText().toString()), Double.parseDouble(triggerPrice), Double.parseDouble(c), true)
							|| checkAddOrderAmount(Integer.parseInt(stopLossQty), Integer.parseInt(quantityEdit.getText().toString()), Double.parseDouble(c), Double.parseDouble(stopLossPrice), false)) {
						return true;
					}
				}
			}
			return false;
		}
		// Missing contract data or contract code always counts as an error.
		return true;
	}

	private void fetchPriceData(String token) {
		// Injects the biometric token into the local 232 handling path instead of issuing a
		// network request.
		updateViewData(232, TokenJsonBuilder.encodeToken(token), requestTag);
	}

	/***
	 * 处理合约数据
	 * @param result
	 */
	private void handleContractData(FuturesCommonTradeData result) {
		// Only a response with code 0 and data is stored, and the refresh indicator is stopped
		// with the data's update value.
		if (result != null && result.getCode() == 0 && result.getData() != null) {
			this.tradeData = result;
			baseActivity.stopRefresh(String.valueOf(result.getData().getUpdate()));
		}

		if (result != null && result.getCode() == 0 && result.getData() != null) {
			if (tradeDetailActivity.isRefreshState()) {
				onQuoteRefreshed(result.getData());
			}
			contractData = result.getData();
			updateQuoteData(contractData);
		} else {
			// Code 2 sends the user to the trade-password set/reset screen with index 1 and the
			// boolean flag set, then finishes the host. Any failure clears the quote views through
			// resetQuote.
			if (result != null && result.getCode() == 2) {
				ActivityRequestContext allRequestContext = requestContext != null ? requestContext
						: new ActivityRequestContext(-1);
				allRequestContext.setIndex(1);
				allRequestContext.setBoo(true);
				tradeDetailActivity.moveNextActivity(TradePwdSetResetActivity.class, allRequestContext);
				tradeDetailActivity.finish();
			}
			resetQuote();
		}
	}

	/**
	 * The deposit page opens only when a deposit URL is set; the 766 handler uses this as the
	 * callback of the insufficient-funds dialog.
	 */
	private void openDepositPage() {
		if (depositUrl != null) {
			ScreenRouter.openWebUrl(depositUrl);
			EventTracker.onEventWithLabel(baseActivity, "deposit", "futrade");
		}
	}

	/**
	 * 校验交易密码
	 */
	private void startTradeVerification() {
		if (3 != orderMode && !onlyShowCondition) {
			requestContext = new ActivityRequestContext();
			requestContext.setTag(requestTag);
			DialogTool.startBiometricPayment(requestTag, tokenCallback);
		}
	}

	/**
	 * 确认下单，校验后弹出确认框
	 */
	private void confirmOrder() {
		try {
			if (contractData == null) {
				return;
			}
			if (StringUtil.isEmpty(contractNameView.getText().toString())) {
				ToastTool.showToast("");
				return;
			}
			if (1 != orderMode && !checkNumberInput(priceEdit.getText().toString(), 1)) {
				return;
			}
			if (!checkNumberInput(quantityEdit.getText().toString(), 0)) {
				return;
			}
			if (conditionType != 0 && validateOrderInput()) {
				return;
			}
			// This local quantity is the main order quantity; the dialog below also receives
			// this.quantity, the trigger or take-profit quantity that validateOrderInput filled.
			String quantity = quantityEdit.getText().toString();
			if (2 != orderMode && 3 != orderMode && !checkLotMultiple(quantity)) {
				return;
			}
			if (3 == orderMode && !StringUtil.isEmpty(buyLabel)) {
				buttonLabel = buyLabel;
			}
			String realPrice = priceEdit.getText().toString();
			String margin = marginAmountText.getText().toString();
			// Plain orders strip sign characters from the price before showing it, while condition
			// orders show the field as typed.
			if (2 != orderMode && 3 != orderMode) {
				realPrice = realPrice.replace("+", "").replace("-", "") + "";
			}
			if (!orderInProgress) {
				// Limit and market tickets confirm with the attached-order lifetime (lifeTypeGtc),
				// and condition orders with their own lifetime.
				int mLifeType = 0 == orderMode || 1 == orderMode ? lifeTypeGtc : lifeType;
				ConditionalOrderConfirmDialog orderDialog = new ConditionalOrderConfirmDialog(subActivity, conditionOrderHandler, buttonLabel, contractData.getContractName() + "(" + contractCode + ")",
						realPrice, quantityEdit.getText().toString(), margin, isShort, contractData.getIm(), orderMode, contractData.getShortBuyWarning(), conditionType, triggerPrice, this.quantity, stopLossPrice, stopLossQty, mLifeType, bsType, contractData.getShortWarning());
				orderDialog.show();
			}
			// Set even when the dialog was not shown; only a message to conditionOrderHandler
			// clears it, so the ticket stays blocked until the dialog reports back.
			orderInProgress = true;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 委托下单
	 * @param prive_type 委托类型
	 * @param classify 买卖方向
	 */
	private void placeOrder(int prive_type, String classify) {
		String price = priceEdit.getText().toString();
		String quantity = quantityEdit.getText().toString();
		if (contractData == null) {
			return;
		}

		if (!StringUtil.isEmpty(price) && !StringUtil.isEmpty(quantity) && !StringUtil.isEmpty(contractCode)) {
			ActivityRequestContext requestContext = new ActivityRequestContext();
			requestContext.setRequestID(766);

			final List<KeyValueData> keyDatas = new ArrayList<>();
			keyDatas.add(new KeyValueData("userToken", StringUtil.nullToEmpty(UserSession.getUserTokenOrDeviceToken())));
			keyDatas.add(new KeyValueData("tradeToken", StringUtil.nullToEmpty(FuturesTradeHelper.tradeToken)));
			keyDatas.add(new KeyValueData("contractCode", StringUtil.nullToEmpty(contractCode)));
			keyDatas.add(new KeyValueData("exchangeCode", StringUtil.nullToEmpty(exchangeCode)));
			keyDatas.add(new KeyValueData("contractDate", StringUtil.nullToEmpty(contractData.getContractDate())));
			keyDatas.add(new KeyValueData("currency", StringUtil.nullToEmpty(contractData.getCurrency())));
			keyDatas.add(new KeyValueData("bsType", StringUtil.nullToEmpty(classify)));
			keyDatas.add(new KeyValueData("price", StringUtil.nullToEmpty(price)));
			keyDatas.add(new KeyValueData("quantity", StringUtil.nullToEmpty(quantity)));
			keyDatas.add(new KeyValueData("orderType", StringUtil.nullToEmpty(String.valueOf(prive_type))));
			keyDatas.add(new KeyValueData("clientOrderId", StringUtil.nullToEmpty(clientOrderId)));
			keyDatas.add(new KeyValueData("ordSource", StringUtil.nullToEmpty(orderSource)));
			keyDatas.add(new KeyValueData("isShort", StringUtil.nullToEmpty(isShort)));
			keyDatas.add(new KeyValueData("", StringUtil.nullToEmpty(contractData.getIm())));
			keyDatas.add(new KeyValueData("mm", StringUtil.nullToEmpty(contractData.getMm())));
			keyDatas.add(new KeyValueData("multiplier", StringUtil.nullToEmpty(String.valueOf(contractData.getMultiplier()))));
			keyDatas.add(new KeyValueData("varietyCode", StringUtil.nullToEmpty(String.valueOf(contractData.getVarietyCode()))));

			// 附加单参数
			if (conditionType != 0) {
				keyDatas.add(new KeyValueData("isExistConditionOrder", "1"));
				keyDatas.add(new KeyValueData("conditionType", String.valueOf(conditionType)));
				String sideValue = "".equals(classify) ? "" : null;
				String bsType2 = !"".equals(classify) ? sideValue : "";
				keyDatas.add(new KeyValueData("conditionBsType", bsType2)); // 条件单买卖方向
				keyDatas.add(new KeyValueData("lifeType", String.valueOf(lifeTypeGtc))); // 有效期类型
				keyDatas.add(new KeyValueData("stopEarnPrice", triggerPrice)); // 止盈触发价
				keyDatas.add(new KeyValueData("stopEarnQty", this.quantity)); // 止盈数量
				keyDatas.add(new KeyValueData("stopLossPrice", stopLossPrice)); // 止损触发价
				keyDatas.add(new KeyValueData("stopLossQty", stopLossQty)); // 止损数量
				String conditionOrderType = "";
				// The order type sent is derived from the two flags: a single attachment gives "1"
				// when its flag is "1", otherwise "2". With both attachments, both flags "1" gives
				// "1", only take-profit "1" gives "3", only stop-loss "1" gives "4", and neither
				// gives "2".
				if (1 == conditionType) {
					conditionOrderType = "1".equals(stopEarnFlag) ? "1" : "2";
				} else if (2 == conditionType) {
					conditionOrderType = "1".equals(stopLossFlag) ? "1" : "2";
				} else if (3 == conditionType) {
					if ("1".equals(stopEarnFlag) && "1".equals(stopLossFlag)) {
						conditionOrderType = "1";
					} else if ("1".equals(stopEarnFlag) || "1".equals(stopLossFlag)) {
						if ("1".equals(stopEarnFlag)) {
							conditionOrderType = "3";
						} else if ("1".equals(stopLossFlag)) {
							conditionOrderType = "4";
						}
					} else {
						conditionOrderType = "2";
					}
				}
				keyDatas.add(new KeyValueData("conditionOrderType", conditionOrderType));
			}
			requestContext.setTag(requestTag);
			requestContext.setKeyValueDatas(keyDatas);
			addRequestToRequestCache(requestContext);
			showLoading("");
		}
	}

	/**
	 * Shared by all price and quantity watchers. A Boolean TRUE tag on the field suppresses
	 * handling, and the tag is reset to FALSE on each pass. stopable enables the quantity step
	 * tiers and stopRepeat enables the margin update, and any exception, such as a non-numeric
	 * quantity, is caught.
	 */
	private void formatPriceInput(EditText editText, boolean stopRepeat, boolean stopable) {
		try {
			Object tag2 = editText.getTag();
			if (tag2 != null ? (Boolean) tag2 : false) {
				return;
			}
			String text = editText.getText().toString().replace("+", "").replace("-", "");
			if (!StringUtil.isEmpty(text) && text.length() >= 1) {
				// Keeps the cursor at the end after any change, including text written by the
				// steppers.
				editText.setSelection(editText.length());
			}
			editText.setTag(Boolean.FALSE);
			// Quantity step tiers for exchanges that pass the market-type test: 300 or more lots
			// gives a step label of 100, 30 to 299 gives 10, fewer gives 1 (250 lots shows "10").
			// The labels mirror the tiers PriceStepper applies when stepping.
			if (stopable && ("".equals(exchangeCode) || 2 == MarketKeyUtil.getMarketType(exchangeCode)) && !StringUtil.isEmpty(quantityEdit.getText().toString())) {
				int temp = Integer.parseInt(quantityEdit.getText().toString());
				if (temp >= 300) {
					lotsTextA.setText("100");
					lotsTextB.setText("100");
				} else if (temp < 300 && temp >= 30) {
					lotsTextA.setText("10");
					lotsTextB.setText("10");
				} else {
					lotsTextA.setText("1");
					lotsTextB.setText("1");
				}
			}
			// Only main-price edits on a buy of a non-short contract notify onInputChanged.
			if (stopRepeat && !stopable && bsType == 0 && contractData != null && !"1".equals(isShort)) {
				onInputChanged();
			}
			if (stopRepeat) {
				updateMarginAmount();
			}
			// The price step label of whichever price field has focus is refreshed to priceStep.
			if (priceEdit.hasFocus()) {
				priceStepTextA.setText(priceStep);
				priceStepTextB.setText(priceStep);
			}
			if (earnPriceEdit != null && earnPriceEdit.hasFocus()) {
				earnPriceStepText.setText(priceStep);
				earnPriceStepTextB.setText(priceStep);
			}
			if (lossPriceEdit != null && lossPriceEdit.hasFocus()) {
				lossPriceStepText.setText(priceStep);
				lossPriceStepTextB.setText(priceStep);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 校验输入的数字是否合法
	 * @param val
	 * @param inputType 1价格 其他为数量
	 * @return
	 */
	private boolean checkNumberInput(String val, int inputType) {
		try {
			if (StringUtil.isEmpty(val)) {
				if (1 == inputType) {
					ToastTool.showToast("");
				} else {
					ToastTool.showToast("");
				}
				return false;
			}
			if (".".equals(val)) {
				if (1 == inputType) {
					ToastTool.showToast("请输入正确的价格");
				} else {
					ToastTool.showToast("请输入正确的数量");
				}
				return false;
			}
			if (0.0 == Double.parseDouble(val)) {
				if (1 == inputType) {
					ToastTool.showToast("请输入正确的价格");
				} else {
					ToastTool.showToast("请输入正确的数量");
				}
				return false;
			}
			return true;
		} catch (NumberFormatException e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 重新加载交易视图界面
	 */
	private void reloadTradeView() {
		try {
			tradeHost.setContract(contractCode, exchangeCode, bsType);
			View view = LayoutInflater.from(baseActivity).inflate(layoutResId, scrollView, false);
			if (scrollView.getChildCount() > 0) {
				scrollView.removeAllViews();
			}
			scrollView.addView(view);
			scrollView.setFillViewport(true);
			scrollView.setBackgroundResource(R.color.C9_skin);
			resetFields();
			initView();
			setupRadioGroups();
			bindClickListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 重置关键变量
	 */
	private void resetFields() {
		isShort = "";
		extraMode = 0;
		onlyShowCondition = false;
		savedPrice = "0";
		priceSaved = false;
		orderMode = 0;
		tradeMode = 0;
		conditionType = 0;
		orderInProgress = false;
		depositUrl = "";
		extraUrl = "";
		extraInfo = "";
		stopEarnFlag = "0";
		stopLossFlag = "0";
		triggerPrice = "";
		quantity = "";
		stopLossPrice = "";
		stopLossQty = "";
		lifeTypeGtc = 1;
		lifeType = 1;
		conditionId = "";
		conditionOrderType = 0;
		readPrice = "";
		readQuantity = 0;
		priceDecimals = 0;
		requestContext = null;
		transactionBean = null;
		priceText = "";
		amountText = "";
		lastPrice = "0";
		lastAmount = "0";
		amountValueDefault = priceValueDefault = 0.0;
		conditionPanel = null;
		priceInitialized = false;
	}

	/**
	 * Without a condition id, the contract is loaded, but only while the page is visible. With
	 * one, the page switches to edit mode and fetches the stored order with request 773, whose
	 * response is handled like the contract load.
	 */
	private void refreshConditionData() {
		if (StringUtil.isEmpty(conditionId)) {
			if (isVisibleToUser) {
				requestContractInfo();
			}
		} else {
			applyConditionMode();
			queryConditionOrder();
		}
	}

	/***
	 * 按比例填充下单数量
	 * @param divisor
	 */
	private void fillQuantityByRatio(int divisor) {
		if (contractData == null) {
			return;
		}
		try {
			int maxBuyQty = contractData.getMaxBuyQty(); // 可买
			int maxSellQty = contractData.getMaxSellQty(); // 可卖
			int num = ((0 == bsType && "1".equals(isShort))
					|| (1 == bsType && !"1".equals(isShort)) ? maxSellQty : maxBuyQty) / divisor;
			if (0 == bsType) {
				num = num - (num % Integer.parseInt(contractData.getLots()));
			} else if (1 == bsType) {
				num = num - (num % Integer.parseInt(contractData.getLots()));
			}
			String text = "" + num;
			quantityEdit.setText(text);
			if (!StringUtil.isEmpty(text) && text.length() >= 1) {
				quantityEdit.setSelection(text.length());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each +/- button gets click, long-click and touch handlers. The quantity steppers are linked
	 * to the step labels so their tier changes update them. Watchers are added to the freshly
	 * bound fields, so a rebuilt layout does not stack duplicate watchers.
	 */
	private void bindClickListeners() {
		fundInView.setOnClickListener(this);
		priceMinusButton.setOnClickListener(this);
		priceMinusButton.setOnLongClickListener(this);
		priceMinusButton.setOnTouchListener(this);
		priceMinusStepper = new PriceStepper(priceEdit, quantityEdit, false);
		priceAddButton.setOnClickListener(this);
		priceAddButton.setOnLongClickListener(this);
		priceAddButton.setOnTouchListener(this);
		priceAddStepper = new PriceStepper(priceEdit, quantityEdit, true);
		lotsMinusButton.setOnClickListener(this);
		lotsMinusButton.setOnLongClickListener(this);
		lotsMinusButton.setOnTouchListener(this);
		lotsMinusStepper = new PriceStepper(priceEdit, quantityEdit, false);
		lotsMinusStepper.bindLinkedTexts(this.lotsTextA, this.lotsTextB);
		lotsAddButton.setOnClickListener(this);
		lotsAddButton.setOnLongClickListener(this);
		lotsAddButton.setOnTouchListener(this);
		lotsAddStepper = new PriceStepper(priceEdit, quantityEdit, true);
		lotsAddStepper.bindLinkedTexts(this.lotsTextA, this.lotsTextB);
		quarterButton.setOnClickListener(this);
		thirdButton.setOnClickListener(this);
		halfButton.setOnClickListener(this);
		fullButton.setOnClickListener(this);
		// The contract name opens the contract search only on a normal ticket; editing an order or
		// condition-only mode keeps the contract fixed.
		if (3 != this.orderMode && !onlyShowCondition) {
			contractNameView.setOnClickListener(this);
		}
		priceEdit.addTextChangedListener(priceWatcher);
		quantityEdit.addTextChangedListener(amountWatcher);
		conditionHelpIcon.setOnClickListener(this);
		earnLossLayout.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		verifyButton.setOnClickListener(this);
	}

	//重置买入、卖出手数步长
	private void updateLotsText() {
		if (lotsTextA != null && lotsTextB != null) {
			if (contractData != null && !StringUtil.isEmpty(contractData.getLots())) {
				lotsTextA.setText(this.contractData.getLots());
				lotsTextB.setText(this.contractData.getLots());
			}
		}
	}

	// 小数点后的位数
	private int countDecimalPlaces(String value) {
		int places = 0;
		try {
			if (!StringUtil.isEmpty(value) && value.contains(".")) {
				int lastIndexOf = value.lastIndexOf(".");
				if (lastIndexOf > -1) {
					lastIndexOf++;
					int length = value.substring(lastIndexOf).length();
					if (length > 0) {
						places = length;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return places;
	}

	/***
	 * 更新期货快照信息
	 * @param data
	 */
	@SuppressLint("")
	private void updateQuoteData(FuturesCommonTradeData.DataBean data) {
		if (data != null) {
			// 根据最小变动价位使用整数/小数输入
			try {
				if (!StringUtil.isEmpty(data.getPriceStep())) {
					// An integral step switches the price field to integer-only input and stores
					// it without decimals ("1.0" becomes "1"); a fractional step such as "0.2"
					// allows decimal input and is kept as given.
					if (Double.parseDouble(data.getPriceStep()) % 1.0 == 0.0) {
						priceEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
						priceStep = String.valueOf((int) Math.floor(Double.parseDouble(data.getPriceStep())));
					} else {
						priceEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
						priceStep = data.getPriceStep();
					}
				}

				// An integral current price is rewritten without decimals ("3500.0" becomes
				// "3500") so that later prefills and comparisons see the same text.
				if (!StringUtil.isEmpty(data.getNowPrice())) {
					data.setNowPrice(Double.parseDouble(data.getNowPrice()) % 1.0 == 0.0 ? String.valueOf((int) Math.floor(Double.parseDouble(data.getNowPrice()))) : data.getNowPrice());
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

			priceStepTextA.setText(priceStep);
			priceStepTextB.setText(priceStep);

			priceDecimals = countDecimalPlaces(priceStep);
			// Edit mode fills from the stored order; otherwise isShort comes from the
			// side-specific flag before refreshByBsMode lays out the side, because that layout
			// depends on isShort.
			if (3 == orderMode) {
				fillConditionOrder(data);
			} else {
				if (0 == bsType) {
					if (!StringUtil.isEmpty(data.getIsShortB())) isShort = data.getIsShortB();
				} else if (1 == bsType) {
					if (!StringUtil.isEmpty(data.getIsShortS())) isShort = data.getIsShortS();
				}
				if (!StringUtil.isEmpty(data.getNowPrice())) {
					// The current price is written into an empty price field only once per layout,
					// so later refreshes never overwrite what the user typed.
					if (StringUtil.isEmpty(priceEdit.getText().toString()) && !priceInitialized) {
						priceEdit.setText(StockQuoteFormatter.stripSignOrDefault(data.getNowPrice(), ""));
						priceInitialized = true;
					}
					if (earnPriceEdit != null && lossPriceEdit != null) {
						earnPriceEdit.setLastPriceAndStep(StockQuoteFormatter.stripSignOrDefault(data.getNowPrice(), ""),
								StockQuoteFormatter.stripSignOrDefault(priceStep, ""));
						lossPriceEdit.setLastPriceAndStep(StockQuoteFormatter.stripSignOrDefault(data.getNowPrice(), ""),
								StockQuoteFormatter.stripSignOrDefault(priceStep, ""));
					}
				}
				if (0 == bsType) {
					buttonLabel = data.getBuyName();
				} else if (1 == bsType) {
					buttonLabel = data.getSellName();
				}
				refreshByBsMode();
				confirmButton.setText(buttonLabel);
			}
			updateDlpState();
			updateLockTradeVisibility();
			if (!StringUtil.isEmpty(data.getBuyName())) buyRadio.setText(data.getBuyName());
			if (!StringUtil.isEmpty(data.getSellName())) sellRadio.setText(data.getSellName());
			if (!StringUtil.isEmpty(data.getNowPrice())) lastPriceView.setText(data.getNowPrice().replace("+", "").replace("-", ""));
			upDownRateView.setText(data.getUpdownRate());
			upDownPriceView.setText(data.getUpdownPrice());
			lastPriceView.setTextColor(StockQuoteFormatter.getColorForText(data.getUpdownRate()));
			upDownRateView.setTextColor(StockQuoteFormatter.getColorForText(data.getUpdownRate()));
			upDownPriceView.setTextColor(StockQuoteFormatter.getColorForText(data.getUpdownPrice()));
			contractNameView.setText(data.getContractName());
			contractExchangeView.setText(StringUtil.isEmpty(contractCode) ? data.getExchangeCode() : contractCode);
			// Names longer than ten characters use the smaller text size so they fit the header.
			if (!StringUtil.isEmpty(data.getContractName()) && data.getContractName().length() > 10) {
				contractNameView.setTextSize(10.0F);
			} else {
				contractNameView.setTextSize(15.0F);
			}

			// 币种区分
			if (!StringUtil.isEmpty(data.getCurrency())) {
				String currency = data.getCurrency();
				if ("".equals(currency)) {
					currencyText.setText("");
				} else if ("".equals(currency)) {
					currencyText.setText("");
				} else if ("".equals(currency)) {
					currencyText.setText("人民币订单：");
				}
			}
		}

		// Caller-supplied price and quantity are applied after the contract fields, so they win
		// over the current-price prefill; each is then cleared so it is used only once.
		if (!StringUtil.isEmpty(readPrice) && !"0".equalsIgnoreCase(readPrice)) {
			priceEdit.setText(String.valueOf(readPrice));
			readPrice = "";
		}
		if (0 != readQuantity) {
			quantityEdit.setText(String.valueOf(readQuantity));
			readQuantity = 0;
		}

		// A new quote socket is created only while visible and when none is connected; a stale
		// client is closed first. onConnected then subscribes to the contract.
		if ((quoteSocket == null || !quoteSocket.isConnected()) && isVisibleToUser) {
			if (quoteSocket != null) {
				quoteSocket.close();
			}
			quoteSocket = new QuoteSocketClient();
			quoteSocket.init("", 8992, QuotePacketCodec.buildLoginPacket());
			quoteSocket.setListener(this);
			quoteSocket.connect();
			AppLogger.error("" + isVisibleToUser);
		}
		// The order book (request 783) is refetched on every quote update.
		fetchOpenStockInfo(contractCode);
	}

	/**
	 * onInputChanged is called before the side layout is rebuilt.
	 */
	private void refreshByBsMode() {
		onInputChanged();
		if (0 == bsType) {
			applyBuyMode();
		} else if (1 == bsType) {
			applySellMode();
		}
	}

	/**
	 * Unchecked generic lookup: the caller's variable type decides the cast, so a view of the
	 * wrong class fails with ClassCastException at the assignment.
	 */
	@Override
	public <TT> TT $(int id, View parent) {
		return (TT) parent.findViewById(id);
	}

	/**
	 * Only code 233 with a non-empty network tip opens the dialog, and its buttons reach
	 * finishHandler.
	 */
	public void showNetworkTip(int code) {
		if (code == 233) {
			if (contractData != null && !StringUtil.isEmpty(contractData.getNetworkTip())) {
				new MessageDialog(subActivity, finishHandler, true, "", contractData.getNetworkTip(), "", "", "").show();
			}
		}
	}

	/**
	 * Sends an unsubscribe for the current contract with the same packet type 110 that onConnected
	 * subscribes with; skipped when the socket is not connected.
	 */
	public void unsubscribeQuote() {
		if (quoteSocket != null && quoteSocket.isConnected()) {
			quoteSocket.send(QuotePacketCodec.unsubscribeSymbol(110, contractCode, ""));
		}
	}

	/**
	 * Request 773 for the stored condition order; the response goes through handleContractData
	 * just like a contract load.
	 */
	protected void queryConditionOrder() {
		if (StringUtil.isEmpty(conditionId)) {
			return;
		}
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(773);

		final List<KeyValueData> keyDatas = new ArrayList<>();
		keyDatas.add(new KeyValueData("conditionId", conditionId));
		keyDatas.add(new KeyValueData("triggerType", triggerType));
		keyDatas.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));

		requestContext.setTag(requestTag);
		requestContext.setKeyValueDatas(keyDatas);
		addRequestToRequestCache(requestContext);
	}

	/***
	 * 修改条件单
	 */
	protected void modifyConditionOrder() {
		if (!StringUtil.isEmpty(conditionId) && !validateOrderInput()) {
			ActivityRequestContext requestContext = new ActivityRequestContext();
			requestContext.setRequestID(774);
			final List<KeyValueData> keyDatas = new ArrayList<>();
			keyDatas.add(new KeyValueData("conditionId", conditionId));
			keyDatas.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
			keyDatas.add(new KeyValueData("triggerPrice", triggerPrice));
			keyDatas.add(new KeyValueData("quantity", quantity));
			keyDatas.add(new KeyValueData("triggerType", triggerType));
			keyDatas.add(new KeyValueData("lifeType", lifeType));
			keyDatas.add(new KeyValueData("conditionType", conditionTypeValue));

			this.requestContext = requestContext;
			requestContext.setTag(requestTag);
			requestContext.setKeyValueDatas(keyDatas);
			addRequestToRequestCache(requestContext);
			showLoading("");
		}
	}

	@Override
	public void requestData() {
		super.requestData();
		refreshConditionData();
	}

	/**
	 * 初始化附加单各输入对象
	 */
	public void initInputViews() {
		try {
			if (conditionPanel == null) {
				ViewStub viewStub = (ViewStub) rootView.findViewById(R.id.addition_order_vsb);
				conditionPanel = viewStub.inflate().findViewById(R.id.addition_order_vsb_layout);
				conditionTypeText = $(R.id.direction_txt_CFS, conditionPanel);
				stopEarnLayout = $(R.id.checkSurplusLnlayout, conditionPanel);
				stopLossLayout = $(2131301910, conditionPanel);
				earnPriceEdit = $(R.id.checkSurplusPriceEdit, conditionPanel);
				earnLotsEdit = $(R.id.checkSurplusNumEdit, conditionPanel);
				lossPriceEdit = $(2131301914, conditionPanel);
				lossLotsEdit = $(2131301913, conditionPanel);
				conditionPriceMinusButton = $(2131300161, conditionPanel);
				conditionPriceAddButton = $(R.id.addCheckSurplusPriceBtn, conditionPanel);
				stopPriceMinusButton = $(2131300172, conditionPanel);
				stopPriceAddButton = $(R.id.addStopLossPriceBtn, conditionPanel);
				conditionLotsMinusButton = $(R.id.checkSurplusMinusNumBtn, conditionPanel);
				conditionLotsAddButton = $(R.id.checkSurplusAddNumBtn, conditionPanel);
				stopLotsMinusButton = $(2131301911, conditionPanel);
				stopLotsAddButton = $(2131301907, conditionPanel);
				earnPriceStepText = $(2131300167, conditionPanel);
				earnPriceStepTextB = $(R.id.addPerCheckSurplus, conditionPanel);
				lossPriceStepText = $(2131300170, conditionPanel);
				lossPriceStepTextB = $(R.id.addPerStopLoss, conditionPanel);
				earnLotsTextA = $(R.id.checkSurplusMinusNumPer, conditionPanel);
				earnLotsTextB = $(R.id.checkSurplusAddNumPer, conditionPanel);
				lossLotsTextA = $(2131301912, conditionPanel);
				lossLotsTextB = $(2131301908, conditionPanel);
				stopTypeGroup = $(R.id.checkFullStopGroup, conditionPanel);
				stopTypeRadioA = $(2131302423, conditionPanel);
				stopTypeRadioB = $(R.id.revocation_before_valid_radio_CFS, conditionPanel);
				stopTypeRadioB.setVisibility(View.GONE);
				earnFlagGroup = $(R.id.checkMarketPriceGainGroup, rootView);
				lossFlagGroup = $(R.id.checkMarketPriceLossGroup, rootView);
				earnFlagRadioA = $(R.id.checkPriceGainRadio, rootView);
				earnFlagRadioB = $(2131300067, rootView);
				lossFlagRadioA = $(R.id.checkPriceLossRadio, rootView);
				lossFlagRadioB = $(2131300068, rootView);
				lossFlagRadioB.setVisibility(View.GONE);
				earnFlagRadioB.setVisibility(View.GONE);
				conditionPriceMinusButton.setOnClickListener(this);
				conditionPriceMinusButton.setOnLongClickListener(this);
				conditionPriceMinusButton.setOnTouchListener(this);
				conditionPriceMinusStepper = new PriceStepper(earnPriceEdit, earnLotsEdit, false);
				conditionPriceAddButton.setOnClickListener(this);
				conditionPriceAddButton.setOnLongClickListener(this);
				conditionPriceAddButton.setOnTouchListener(this);
				conditionPriceAddStepper = new PriceStepper(earnPriceEdit, earnLotsEdit, true);
				conditionLotsMinusButton.setOnClickListener(this);
				conditionLotsMinusButton.setOnLongClickListener(this);
				conditionLotsMinusButton.setOnTouchListener(this);
				conditionLotsMinusStepper = new PriceStepper(earnPriceEdit, earnLotsEdit, false);
				conditionLotsMinusStepper.bindLinkedTexts(earnLotsTextA, earnLotsTextB);
				conditionLotsAddButton.setOnClickListener(this);
				conditionLotsAddButton.setOnLongClickListener(this);
				conditionLotsAddButton.setOnTouchListener(this);
				conditionLotsAddStepper = new PriceStepper(earnPriceEdit, earnLotsEdit, true);
				conditionLotsAddStepper.bindLinkedTexts(earnLotsTextA, earnLotsTextB);
				stopPriceMinusButton.setOnClickListener(this);
				stopPriceMinusButton.setOnLongClickListener(this);
				stopPriceMinusButton.setOnTouchListener(this);
				stopPriceMinusStepper = new PriceStepper(lossPriceEdit, lossLotsEdit, false);
				stopPriceAddButton.setOnClickListener(this);
				stopPriceAddButton.setOnLongClickListener(this);
				stopPriceAddButton.setOnTouchListener(this);
				stopPriceAddStepper = new PriceStepper(lossPriceEdit, lossLotsEdit, true);
				stopLotsMinusButton.setOnClickListener(this);
				stopLotsMinusButton.setOnLongClickListener(this);
				stopLotsMinusButton.setOnTouchListener(this);
				stopLotsMinusStepper = new PriceStepper(lossPriceEdit, lossLotsEdit, false);
				stopLotsMinusStepper.bindLinkedTexts(this.lossLotsTextA, this.lossLotsTextB);
				stopLotsAddButton.setOnClickListener(this);
				stopLotsAddButton.setOnLongClickListener(this);
				stopLotsAddButton.setOnTouchListener(this);
				stopLotsAddStepper = new PriceStepper(lossPriceEdit, lossLotsEdit, true);
				stopLotsAddStepper.bindLinkedTexts(this.lossLotsTextA, this.lossLotsTextB);
				earnPriceEdit.addTextChangedListener(conditionPriceWatcher);
				lossPriceEdit.addTextChangedListener(stopPriceWatcher);
				earnLotsEdit.addTextChangedListener(conditionLotsWatcher);
				lossLotsEdit.addTextChangedListener(stopLotsWatcher);
				earnFlagGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
						checkedId = group.getCheckedRadioButtonId();
						if (R.id.checkPriceGainRadio == checkedId) {
							stopEarnFlag = "0";
						} else if (2131300067 == checkedId) {
							stopEarnFlag = "1";
						}
					}
				});

				lossFlagGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
						checkedId = group.getCheckedRadioButtonId();
						if (R.id.checkPriceLossRadio == checkedId) {
							stopLossFlag = "0";
						} else if (2131300068 == checkedId) {
							stopLossFlag = "1";
						}
					}
				});

				stopTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
						checkedId = group.getCheckedRadioButtonId();
						if (2131302423 == checkedId) {
							lifeTypeGtc = 1;
						} else if (R.id.revocation_before_valid_radio_CFS == checkedId) {
							lifeTypeGtc = 2;
						}
					}
				});

				if (MyApplicationLike.SKIN_MODE == 1) {
					conditionPriceMinusButton.setBackgroundResource(2131232877);
					conditionPriceAddButton.setBackgroundResource(2131232877);
					stopPriceMinusButton.setBackgroundResource(2131232877);
					stopPriceAddButton.setBackgroundResource(2131232877);
				} else {
					conditionPriceMinusButton.setBackgroundResource(2131232874);
					conditionPriceAddButton.setBackgroundResource(2131232874);
					stopPriceMinusButton.setBackgroundResource(2131232874);
					stopPriceAddButton.setBackgroundResource(2131232874);
				}
			}
			// Defaults are recomputed on every call whenever contract data exists, so choosing an
			// attachment again resets the stop prices and quantities to values derived from the
			// main ticket.
			if (contractData != null) {
				String contractName = null;
				String price;
				if (0 == orderMode && !StringUtil.isEmpty(priceEdit.getText().toString())) {
					price = priceEdit.getText().toString();
				} else {
					price = null;
				}
				earnPriceStepText.setText(priceStep);
				earnPriceStepTextB.setText(priceStep);
				lossPriceStepText.setText(priceStep);
				lossPriceStepTextB.setText(priceStep);

				// 默认止盈止损价为下单价上下浮动5%并按最小变动价位取整
				if (!StringUtil.isEmpty(price) && !StringUtil.isEmpty(contractData.getPriceStep())) {
					if ("1".equals(isShort)) {
						earnPriceEdit.setText(String.format("%." + priceDecimals + "", Double.parseDouble(price) - (Double.parseDouble(price) * 0.05 - (Double.parseDouble(price) * 0.05) % (Double.parseDouble(priceStep)))));
						lossPriceEdit.setText(String.format("%." + priceDecimals + "", Double.parseDouble(price) + (Double.parseDouble(price) * 0.05 - (Double.parseDouble(price) * 0.05) % (Double.parseDouble(priceStep)))));
					} else {
						earnPriceEdit.setText(String.format("%." + priceDecimals + "", Double.parseDouble(price) + (Double.parseDouble(price) * 0.05 - (Double.parseDouble(price) * 0.05) % (Double.parseDouble(priceStep)))));
						lossPriceEdit.setText(String.format("%." + priceDecimals + "", Double.parseDouble(price) - (Double.parseDouble(price) * 0.05 - (Double.parseDouble(price) * 0.05) % (Double.parseDouble(priceStep)))));
					}
					earnPriceEdit.setLastPriceAndStep(StockQuoteFormatter.stripSignOrDefault(contractData.getNowPrice(), ""),
							StockQuoteFormatter.stripSignOrDefault(priceStep, ""));
					earnPriceEdit.setPriceMode(StringUtil.isEmpty(isShort) ? 0 : Integer.parseInt(isShort));
					earnPriceEdit.setPrices(priceText, amountText);
					lossPriceEdit.setLastPriceAndStep(StockQuoteFormatter.stripSignOrDefault(contractData.getNowPrice(), ""),
							StockQuoteFormatter.stripSignOrDefault(priceStep, ""));
					lossPriceEdit.setPriceMode(StringUtil.isEmpty(isShort) ? 0 : Integer.parseInt(isShort));
					lossPriceEdit.setPrices(priceText, amountText);
				}

				//设置手数步长默认值
				if (!StringUtil.isEmpty(contractData.getLots())) {
					if (StringUtil.isEmpty(earnLotsTextA.getText().toString())) earnLotsTextA.setText(contractData.getLots());
					if (StringUtil.isEmpty(earnLotsTextB.getText().toString())) earnLotsTextB.setText(contractData.getLots());
					if (StringUtil.isEmpty(lossLotsTextA.getText().toString())) lossLotsTextA.setText(contractData.getLots());
					if (StringUtil.isEmpty(lossLotsTextB.getText().toString())) lossLotsTextB.setText(contractData.getLots());
				}

				// The attached order's direction label is taken from the opposite side's condition
				// name.
				if (0 == bsType) {
					contractName = contractData.getConditionSellName();
				} else if (1 == bsType) {
					contractName = contractData.getConditionBuyName();
				}

				conditionTypeText.setText(contractName);
				// Attached quantities start equal to the main quantity, the largest value
				// checkAddOrderAmount accepts.
				earnLotsEdit.setText(quantityEdit.getText().toString());
				lossLotsEdit.setText(quantityEdit.getText().toString());
			}

			// conditionType picks the sections: 0 hides the panel, 1 shows take-profit, 2 shows
			// stop-loss and 3 shows both.
			switch (conditionType) {
				case 0:
					conditionPanel.setVisibility(View.GONE);
					break;
				case 1:
					conditionPanel.setVisibility(View.VISIBLE);
					stopEarnLayout.setVisibility(View.VISIBLE);
					stopLossLayout.setVisibility(View.GONE);
					break;
				case 2:
					conditionPanel.setVisibility(View.VISIBLE);
					stopEarnLayout.setVisibility(View.GONE);
					stopLossLayout.setVisibility(View.VISIBLE);
					break;
				case 3:
					conditionPanel.setVisibility(View.VISIBLE);
					stopEarnLayout.setVisibility(View.VISIBLE);
					stopLossLayout.setVisibility(View.VISIBLE);
					break;
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Leaving the page unsubscribes and closes the socket and stops the refresh indicators;
	 * clearing isVisibleToUser first means any response arriving afterwards is dropped by
	 * updateViewData.
	 */
	@Override
	protected void onHide() {
		isVisibleToUser = false;
		if (quoteSocket != null) {
			unsubscribeQuote();
			quoteSocket.close();
		}
		finishRefresh();
		SystemBasicActivity baseActivity = this.baseActivity;
		if (baseActivity != null) {
			baseActivity.stopRefresh(765);
			this.baseActivity.stopRefresh("0");
		}
	}

	/***
	 * 校验附加单数量与价格，不合法时返回true
	 */
	public boolean checkAddOrderAmount(int stopQty, int orderQty, double limitPrice,
			double stopPrice, boolean isStopEarn) {
		if (stopQty > orderQty) {
			ToastTool.showToast("附加单数量不得大于订单数量");
			return true;
		}
		if (stopQty == 0) {
			ToastTool.showToast("附加单数量不能为0");
			return true;
		}
		if ("1".equals(isShort)) {
			if (limitPrice >= stopPrice) {
				if (isStopEarn) {
					ToastTool.showToast("");
				} else if (!isStopEarn) {
					ToastTool.showToast("");
				}
				return true;
			}
		} else if (limitPrice <= stopPrice) {
			if (isStopEarn) {
				ToastTool.showToast("");
			} else if (!isStopEarn) {
				ToastTool.showToast("");
			}
			return true;
		}
		return false;
	}

	@Override
	public void onMessage(String msg) {
		AppLogger.error("" + isVisibleToUser + "socket:" + msg);
		QuoteData quoteData = QuotePacketCodec.parsePacket(msg);
		if (quoteData.getPacketType() == 110) {
			lastPriceView.setTextColor(StockQuoteFormatter.getColorForText(quoteData.getHigh()));
			upDownPriceView.setTextColor(StockQuoteFormatter.getColorForText(quoteData.getLow()));
			upDownRateView.setTextColor(StockQuoteFormatter.getColorForText(quoteData.getHigh()));
			TextAnimator.setNumericTextAnimated(lastPriceView, StockQuoteFormatter.stripSignOrDash(quoteData.getState()));
			TextAnimator.setTextAnimated(upDownPriceView, StockQuoteFormatter.dashIfEmpty(quoteData.getHigh()));
			TextAnimator.setTextDecelerateAnimated(upDownRateView, StockQuoteFormatter.dashIfEmpty(quoteData.getLow()));

			if (buySellInfoView != null) {
				buySellInfoView.bindQuote(quoteData);
			}
		} else if (quoteData.getPacketType() == -1) {
			if (quoteSocket != null) {
				quoteSocket.close();
			}
		}
	}

	/**
	 * Becoming visible reloads the contract or condition order, which in turn reopens the quote
	 * socket in updateQuoteData.
	 */
	protected void onVisibleRefresh() {
		isVisibleToUser = true;
		refreshConditionData();
	}

	@Override
	protected void initView(View rootView) {
		super.initView(rootView);
		try {
			this.rootView = rootView;
			View view = LayoutInflater.from(baseActivity).inflate(layoutResId, scrollView, false);
			if (scrollView.getChildCount() > 0) {
				scrollView.removeAllViews();
			}
			scrollView.addView(view);
			scrollView.setFillViewport(true);
			scrollView.setBackgroundResource(R.color.C9_skin);
			priceRefreshTimer = new BufferConfig(6000);
			lotsRefreshTimer = new BufferConfig(6000);
			initView();
			setupRadioGroups();
			bindClickListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void netChanged(boolean networkConnected) {
		super.netChanged(networkConnected);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == 2) {
			String exchange_code = data.getStringExtra("futuresExchangeCode");
			String code = data.getStringExtra("futuresContractCode");
			if (!StringUtil.isEmpty(exchange_code)) {
				this.exchangeCode = exchange_code;
				this.contractCode = code;
				reloadTradeView();
			}
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		subActivity = (SystemBasicSubActivity) this.getActivity();
		tradeDetailActivity = (FuturesTradeDetailActivity) this.getActivity();
		if (subActivity != null) {
			tradeHost = (FuturesTradeHost) subActivity;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.addCheckSurplusPriceBtn:
				conditionPriceAddStepper.stopped = true;
				conditionPriceAddStepper.repeatPriceStep();
				break;
			case R.id.addNumBtn:
				lotsAddStepper.stopped = true;
				lotsAddStepper.repeatQuantityStep();
				break;
			case R.id.addPriceBtn:
				priceAddStepper.stopped = true;
				priceAddStepper.repeatPriceStep();
				break;
			case R.id.addStopLossPriceBtn:
				stopPriceAddStepper.stopped = true;
				stopPriceAddStepper.repeatPriceStep();
				break;
			case R.id.addition_order_click_llayout:
				new OptionPopupMenu(subActivity, earnLossLayout, conditionTypeHandler, conditionLabels,
						conditionType).showPopup();
				EventTracker.onEvent(baseActivity, "futrade.earnloss");
				break;
			case R.id.addition_order_question_img:
				if (contractData != null && !StringUtil.isEmpty(contractData.getConditionHelpUrl())) {
					ScreenRouter.openWebUrl(contractData.getConditionHelpUrl());
				}
				break;
			case R.id.allBtn:
				fillQuantityByRatio(1);
				break;
			// Same id as confirmButton in initView: runs confirmOrder and records the trade event
			// even when validation fails.
			case 2131297023:
				confirmOrder();
				EventTracker.onEventWithLabel(baseActivity, "futrade.trade", "trade");
				break;
			case R.id.change_stock_img: {
				Intent it = new Intent();
				it.putExtra("stockcode", contractCode);
				it.putExtra("tradeType", tradeType);
				it.putExtra("isNeedSetResult", true);
				it.setClass(subActivity, TradeForeignStockSearchActivity.class);
				startActivityForResult(it, 1);
				break;
			}
			case R.id.checkSurplusAddNumBtn:
				conditionLotsAddStepper.stopped = true;
				conditionLotsAddStepper.repeatQuantityStep();
				break;
			case R.id.checkSurplusMinusNumBtn:
				conditionLotsMinusStepper.stopped = true;
				conditionLotsMinusStepper.repeatQuantityStep();
				break;
			case R.id.fourBtn:
				fillQuantityByRatio(4);
				break;
			case 2131298475:
				if (contractData != null && !StringUtil.isEmpty(contractData.getFundInUrl())) {
					ScreenRouter.openWebUrl(contractData.getFundInUrl());
				}
				break;
			case R.id.halfBtn:
				fillQuantityByRatio(2);
				break;
			case R.id.lockTrade:
				startTradeVerification();
				break;
			case 2131300161:
				conditionPriceMinusStepper.stopped = true;
				conditionPriceMinusStepper.repeatPriceStep();
				break;
			case R.id.minusNumBtn:
				lotsMinusStepper.stopped = true;
				lotsMinusStepper.repeatQuantityStep();
				break;
			case R.id.minusPriceBtn:
				priceMinusStepper.stopped = true;
				priceMinusStepper.repeatPriceStep();
				break;
			case 2131300172:
				stopPriceMinusStepper.stopped = true;
				stopPriceMinusStepper.repeatPriceStep();
				break;
			case R.id.stockNameTxt: {
				Intent it = new Intent();
				it.putExtra("stockcode", contractCode);
				it.putExtra("tradeType", tradeType);
				it.setClass(subActivity, TradeForeignStockSearchActivity.class);
				startActivityForResult(it, 1);
				break;
			}
			case 2131301907:
				stopLotsAddStepper.stopped = true;
				stopLotsAddStepper.repeatQuantityStep();
				break;
			case 2131301911:
				stopLotsMinusStepper.stopped = true;
				stopLotsMinusStepper.repeatQuantityStep();
				break;
			case R.id.threeBtn:
				fillQuantityByRatio(3);
				break;
			case 2131302295:
				subActivity.finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void onConnected() {
		if (!StringUtil.isEmpty(contractCode)) {
			quoteSocket.send(QuotePacketCodec.subscribeSymbol(110, contractCode, ""));
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			bsType = bundle.getInt("futuresBsType");
			readPrice = bundle.getString("futuresReadPrice");
			readQuantity = bundle.getInt("futuresReadQuantity");
			exchangeCode = bundle.getString("futuresExchangeCode");
			contractCode = bundle.getString("futuresContractCode");
			triggerType = bundle.getInt("futuresTriggerType");
			conditionId = bundle.getString("futuresConditionId");
			onlyShowCondition = bundle.getBoolean("isOnlyShowCondition");
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (quoteSocket != null) {
			quoteSocket.close();
		}
	}

	@Override
	public boolean onLongClick(View v) {
		switch (v.getId()) {
			case R.id.addCheckSurplusPriceBtn:
				conditionPriceAddStepper.stopped = false;
				conditionPriceAddStepper.repeatPriceStep();
				return true;
			case R.id.addNumBtn:
				lotsAddStepper.stopped = false;
				lotsAddStepper.repeatQuantityStep();
				return true;
			case R.id.addPriceBtn:
				priceAddStepper.stopped = false;
				priceAddStepper.repeatPriceStep();
				return true;
			case R.id.addStopLossPriceBtn:
				stopPriceAddStepper.stopped = false;
				stopPriceAddStepper.repeatPriceStep();
				return true;
			case R.id.checkSurplusAddNumBtn:
				conditionLotsAddStepper.stopped = false;
				conditionLotsAddStepper.repeatQuantityStep();
				return true;
			case R.id.checkSurplusMinusNumBtn:
				conditionLotsMinusStepper.stopped = false;
				conditionLotsMinusStepper.repeatQuantityStep();
				return true;
			case 2131300161:
				conditionPriceMinusStepper.stopped = false;
				conditionPriceMinusStepper.repeatPriceStep();
				return true;
			case R.id.minusNumBtn:
				lotsMinusStepper.stopped = false;
				lotsMinusStepper.repeatQuantityStep();
				return true;
			case R.id.minusPriceBtn:
				priceMinusStepper.stopped = false;
				priceMinusStepper.repeatPriceStep();
				return true;
			case 2131300172:
				stopPriceMinusStepper.stopped = false;
				stopPriceMinusStepper.repeatPriceStep();
				return true;
			case 2131301907:
				stopLotsAddStepper.stopped = false;
				stopLotsAddStepper.repeatQuantityStep();
				return true;
			case 2131301911:
				stopLotsMinusStepper.stopped = false;
				stopLotsMinusStepper.repeatQuantityStep();
				return true;
			default:
				return false;
		}
	}

	@Override
	public void onPause() {
		TCAgent.onPageEnd(this.getActivity().getApplicationContext(), this.getClass().getName());
		super.onPause();
		if (quoteSocket != null) {
			unsubscribeQuote();
			quoteSocket.close();
		}
		clearInputFocus();
		finishRefresh();
	}

	@Override
	public void onResume() {
		super.onResume();
		TCAgent.onPageStart(this.getActivity().getApplicationContext(), this.getClass().getName());
	}

	// 手指抬起或取消时停止连续加减
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
			case R.id.addCheckSurplusPriceBtn:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					conditionPriceAddStepper.stopped = true;
				}
				break;
			case R.id.addNumBtn:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					lotsAddStepper.stopped = true;
				}
				break;
			case R.id.addPriceBtn:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					priceAddStepper.stopped = true;
				}
				break;
			case R.id.addStopLossPriceBtn:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					stopPriceAddStepper.stopped = true;
				}
				break;
			case R.id.checkSurplusAddNumBtn:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					conditionLotsAddStepper.stopped = true;
				}
				break;
			case R.id.checkSurplusMinusNumBtn:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					conditionLotsMinusStepper.stopped = true;
				}
				break;
			case 2131300161:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					conditionPriceMinusStepper.stopped = true;
				}
				break;
			case R.id.minusNumBtn:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					lotsMinusStepper.stopped = true;
				}
				break;
			case R.id.minusPriceBtn:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					priceMinusStepper.stopped = true;
				}
				break;
			case 2131300172:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					stopPriceMinusStepper.stopped = true;
				}
				break;
			case 2131301907:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					stopLotsAddStepper.stopped = true;
				}
				break;
			case 2131301911:
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					stopLotsMinusStepper.stopped = true;
				}
				break;
			default:
				break;
		}
		return false;
	}

	/**
	 * Request 765 is sent only when both codes are set and is flagged for refresh; its response
	 * goes to handleContractData.
	 */
	protected void requestContractInfo() {
		if (!StringUtil.isEmpty(exchangeCode) && !StringUtil.isEmpty(contractCode)) {
			ActivityRequestContext requestContext = new ActivityRequestContext();
			requestContext.setRequestID(765);

			final List<KeyValueData> keyDatas = new ArrayList<>();
			keyDatas.add(new KeyValueData("contractCode", contractCode));
			keyDatas.add(new KeyValueData("exchangeCode", exchangeCode));
			keyDatas.add(new KeyValueData("userToken", UserSession.getUserTokenOrDeviceToken()));
			keyDatas.add(new KeyValueData("tradeToken", FuturesTradeHelper.tradeToken));

			requestContext.setTag(requestTag);
			requestContext.setKeyValueDatas(keyDatas);
			requestContext.setNeedRefresh(true);
			addRequestToRequestCache(requestContext);
		}
	}

	@Override
	public void responseErrorCallBack(int requestId, Exception message) {
		super.responseErrorCallBack(requestId, message);
		finishRefresh();
		hideLoading();
	}

	/**
	 * Request 783 for the order book; the response shows or hides the bid/ask view.
	 */
	public void fetchOpenStockInfo(String code) {
		if (StringUtil.isEmpty(code)) {
			return;
		}
		ActivityRequestContext requestContext = new ActivityRequestContext();
		requestContext.setRequestID(783);
		final List<KeyValueData> keyDatas = new ArrayList<>();
		keyDatas.add(new KeyValueData("code", code));
		requestContext.setTag(requestTag);
		requestContext.setKeyValueDatas(keyDatas);
		addRequestToRequestCache(requestContext);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (getUserVisibleHint()) {
			onVisibleRefresh();
		} else {
			onHide();
		}
	}

	@Override
	public void updateViewData(int requestId, String result, String tag) {
		try {
			if (!requestTag.equals(tag) || !isVisibleToUser) {
				return;
			}
			AppLogger.error("");
			finishRefresh();
			switch (requestId) {
				case 765:
				case 773:
					parseData(CommonDataParser.fromJson2(result, FuturesCommonTradeData.class), data -> handleContractData(data));
					break;
				case 766:
					hideLoading();
					TradeFuturesBasicData basicData = FuturesBasicParser.parseBasicData(result);
					// Code -4 shows a dialog whose callback opens the deposit page. Any other
					// result is passed to handleTradeResult, and when that returns false the
					// message is toasted and the biometric guide is offered, with the host
					// finished when either button is pressed or the guide is not shown.
					if (basicData != null && basicData.getCode() == -4) {
						MessageDialog messageDialog = new MessageDialog(subActivity, null, true, "", String.valueOf(basicData.getCode()), "",
								"", "");
						messageDialog.setCallback(() -> openDepositPage());
						messageDialog.show();
					} else if (!FuturesTradeHelper.handleTradeResult(basicData, subActivity, requestContext, tokenCallback)) {
						if (basicData != null) {
							ToastTool.showToast(basicData.getMessage());
						}
						if (!DialogTool.showBiometricGuideDialog(baseActivity, new DialogTool.DialogActionCallback() {
							@Override
							public void onCancel() {
								subActivity.finish();
							}

							@Override
							public void onDialogClick() {
								subActivity.finish();
							}
						})) {
							subActivity.finish();
						}
					}
					break;
				case 232:
					// The token is verified against the stored context; when that context has no
					// positive request id, the contract info is reloaded.
					FuturesTradeHelper.verifyTradeToken(result, requestContext, subActivity);
					if (requestContext.getRequestID() <= 0) {
						requestContractInfo();
					}
					break;
				case 770:
					hideLoading();
					// handleTradeResult returning false counts as success: the toast is shown and
					// the host is finished.
					if (!FuturesTradeHelper.handleTradeResult(FuturesBasicParser.parseBasicData(result), subActivity, requestContext, tokenCallback)) {
						ToastTool.showToast("条件单提交成功");
						subActivity.finish();
					}
					break;
				case 774:
					hideLoading();
					if (!FuturesTradeHelper.handleTradeResult(FuturesBasicParser.parseBasicData(result), subActivity, requestContext, tokenCallback)) {
						ToastTool.showToast("条件单修改成功");
						subActivity.finish();
					}
					break;
				case 783:
					TransactionBean transactionResult = FiveDetailResolver.parseTransactionBeanGson(result);
					if (transactionResult == null) {
						return;
					}
					this.transactionBean = transactionResult;
					// The order-book view is shown only when the bid/ask list is non-empty.
					if (!StringUtil.isListEmpty(transactionResult.getData().getBidAskList())) {
						buySellInfoView.setVisibility(View.VISIBLE);
						buySellInfoView.bindBidAskData(transactionBean.getData());
					} else {
						buySellInfoView.setVisibility(View.GONE);
					}
					break;
				default:
					break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 初始化各控件
	private void initView() {
		contractNameView = $(R.id.stockNameTxt, rootView);
		contractExchangeView = $(2131301769, rootView);
		searchIcon = $(R.id.change_stock_img, rootView);
		lastPriceView = $(R.id.newPrice, rootView);
		upDownRateView = $(R.id.updownRate, rootView);
		upDownPriceView = $(R.id.updownRatePrice, rootView);
		extraInfoView = $(R.id.tingpai, rootView);
		extraTitleView = $(R.id.warningTip, rootView);
		conditionHeaderLayout = $(2131300567, rootView);
		limitTypeLayout = $(R.id.orderTypeLlayout, rootView);
		priceTypeGroup = $(R.id.rdobtn_rdGroup, rootView);
		limitOrderRadio = $(2131299702, rootView);
		marketOrderRadio = $(2131300083, rootView);
		conditionOrderRadio = $(R.id.condition__rdobtn, rootView);
		tradePanelLayout = $(2131300790, rootView);
		priceMinusButton = $(R.id.minusPriceBtn, rootView);
		orderHintText = $(R.id.priceTip, rootView);
		priceAddButton = $(R.id.addPriceBtn, rootView);
		lotsMinusButton = $(R.id.minusNumBtn, rootView);
		lotsAddButton = $(R.id.addNumBtn, rootView);
		priceStepTextA = $(R.id.minusPer, rootView);
		priceStepTextB = $(R.id.addPer, rootView);
		lotsTextA = $(R.id.minusNumPer, rootView);
		lotsTextB = $(R.id.addNumPer, rootView);
		priceEdit = $(R.id.priceEdit, rootView);
		quantityEdit = $(R.id.numEdit, rootView);
		quarterButton = $(R.id.fourBtn, rootView);
		thirdButton = $(R.id.threeBtn, rootView);
		halfButton = $(R.id.halfBtn, rootView);
		fullButton = $(R.id.allBtn, rootView);
		extraHintView = $(2131296995, rootView);
		hintText = $(2131298159, rootView);
		lifeTypeGroup = $(2131304874, rootView);
		lifeTypeLayout = $(2131304875, rootView);
		lifeTypeRadioA = $(2131302422, rootView);
		lifeTypeRadioB = $(R.id.revocation_before_valid, rootView);
		bsTypeGroup = $(2131297006);
		buyRadio = $(2131297012);
		sellRadio = $(2131301549);
		marginAmountText = $(R.id.orderMoney, rootView);
		shortHintText = $(2131300543, rootView);
		holdingQtyText = $(R.id.availableNum, rootView);
		lotsHintText = $(R.id.financingNum, rootView);
		fundInView = $(2131298475, rootView);
		currencyText = $(R.id.orderMoneyTip, rootView);
		holdingLabel = $(R.id.availableNumTip, rootView);
		holdingQtyLayout = $(R.id.availableNumViewLlayout, rootView);
		holdingLayout = $(2131300181, rootView);
		maxBuyText = $(R.id.financingTip, rootView);
		sellLayout = $(2131300752, rootView);
		sellLabelText = $(2131300753, rootView);
		sellQtyText = $(2131300754, rootView);
		conditionSideLayout = $(R.id.sellingLlayout, rootView);
		lotsValueText = $(R.id.feeRateTxt, rootView);
		limitHintText = $(R.id.buytitle, rootView);
		conditionSwitchLayout = $(R.id.addition_order_rllayout, rootView);
		earnLossLayout = $(R.id.addition_order_click_llayout, rootView);
		earnLossText = $(R.id.addition_order_name_txt, rootView);
		earnLossIcon = $(R.id.addition_order_name_img, rootView);
		conditionHelpIcon = $(R.id.addition_order_question_img, rootView);
		confirmButton = $(2131297023, rootView);
		verifyButton = $(R.id.lockTrade, rootView);
		buySellInfoView = $(2131298347, rootView);
		conditionDetailLayout = $(R.id.checkMarketPriceTriggerLnayout, rootView);
		conditionOrderTypeGroup = $(R.id.checkMarketPriceTriggerGroup, rootView);
		conditionOrderTypeRadioA = $(R.id.checkPriceTriggerRadio, rootView);
		conditionOrderTypeRadioB = $(2131300070, rootView);
		conditionDivider = $(R.id.checkMarketPriceTriggerLine, rootView);
		conditionOrderTypeRadioB.setVisibility(View.GONE);
		conditionWarningText = $(R.id.conditionsTxt, rootView);
		applySkinBackgrounds();
	}

	private void onQuoteRefreshed(FuturesCommonTradeData.DataBean data) {
	}

	private void onInputChanged() {
	}

	@Override
	protected void onRefreshData() {
	}

	@Override
	protected void onLoadMoreData() {
	}

	@Override
	public void onDisconnected() {
	}

	public void onTabChanged(int index) {
	}

	// 价格、手数 + - 按钮的连续加减
	private class PriceStepper {
		boolean stopped;
		TextView linkedTextA;
		TextView linkedTextB;
		EditText quantityInput;
		EditText priceInput;
		boolean increase;

		public PriceStepper(EditText priceInput, EditText quantityInput, boolean increase) {
			this.quantityInput = quantityInput;
			this.priceInput = priceInput;
			this.increase = increase;
		}

		/**
		 * A decrement on an empty field sets stopped, ending any repeat. For exchanges passing the
		 * market-type test the lot step grows with the current quantity: 10x from 30 lots and 100x
		 * from 300. For example lots 1 and quantity 45 step to 55. A result of zero or below
		 * empties the field.
		 */
		private void repeatQuantityStep() {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					String text = quantityInput.getText().toString();
					if (contractData != null) {
						if (StringUtil.isEmpty(text)) {
							if (!increase) {
								stopped = true;
							}
							text = "";
						}
						int a = Integer.parseInt(text);
						if (!StringUtil.isEmpty(contractData.getLots())) {
							int b = Integer.parseInt(contractData.getLots());
							// 手数达到30、300时步长放大
							if ("".equals(exchangeCode) || 2 == MarketKeyUtil.getMarketType(exchangeCode)) {
								if (a >= 30 && a < 300) {
									b = b * 10;
								} else if (a >= 300) {
									b = b * 100;
								}
								if (linkedTextA != null && linkedTextB != null) {
									linkedTextA.setText(String.valueOf(b));
									linkedTextB.setText(String.valueOf(b));
								}
							}
							int i;
							if (increase) {
								i = a + b;
							} else {
								i = a - b;
							}
							if (i > 0) {
								quantityInput.setText("" + i);
							} else if (i <= 0) {
								quantityInput.setText("");
							}
						}
						//光标移到末尾
						String text1 = quantityInput.getText().toString();
						if (!StringUtil.isEmpty(text1) && text1.length() > 0) {
							quantityInput.setSelection(text1.length());
						}
					}
					if (!stopped) {
						repeatQuantityStep();
					}
				}
			}, 100L);
		}

		/**
		 * BigDecimal arithmetic keeps repeated tick steps exact: 101.0 plus a step of 0.2 gives
		 * 101.2 with no float drift. Empty or "." counts as 0, and a result that is not above zero
		 * empties the field. The text is formatted with a pattern built from the step's decimal
		 * count.
		 */
		private void repeatPriceStep() {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					String text1 = priceInput.getText().toString();
					if (contractData != null) {
						String value = StringUtil.isEmpty(text1) || ".".equals(text1) ? "0.0" : text1;
						BigDecimal zero = new BigDecimal("0");
						BigDecimal a = new BigDecimal(value);
						if (!StringUtil.isEmpty(priceStep)) {
							BigDecimal bigDecimal = new BigDecimal(priceStep);
							BigDecimal c;
							if (increase) {
								c = a.add(bigDecimal);
							} else {
								c = a.subtract(bigDecimal);
							}
							if (1 == c.compareTo(zero)) {
								priceInput.setText(String.format("%." + countDecimalPlaces(priceStep) + "", c));
							} else {
								priceInput.setText("");
							}
						}
					}
					if (!stopped) {
						repeatPriceStep();
					}
				}
			}, 100L);
		}

		/**
		 * Linking is skipped unless both labels exist, so a stepper without labels never rewrites
		 * them.
		 */
		public void bindLinkedTexts(TextView textA, TextView textB) {
			if (textA != null && textB != null) {
				this.linkedTextA = textA;
				this.linkedTextB = textB;
			}
		}
	}

	/**
	 * Implemented by the host activity; reloadTradeView reports the new contract and side through
	 * it before rebuilding the layout.
	 */
	public interface FuturesTradeHost {
		void setContract(String contractCode, String exchangeCode, int bsType);
	}
}
