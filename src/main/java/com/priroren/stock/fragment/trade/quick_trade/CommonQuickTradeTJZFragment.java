/*
 * Shows a quick buy/sell order panel for one stock in the Hong Kong, mainland or US market, then
 * places the order through the trade service. When the fragment first becomes visible,
 * loadArguments reads the stock and side, listeners are bound, and requestQuote fetches the quote
 * (price, step, lot size). The quote callback then chains requestTradePageData, which fills the
 * buyable and sellable quantities, warnings and order-type radio buttons. The user edits price and
 * quantity through text watchers, ratio buttons and +/- helpers. The operate button opens a
 * preview (after a financing notice when needed), the confirm button calls placeOrder, and
 * setViewState swaps between four panels according to currentState.
 */
package com.priroren.stock.fragment.trade.quick_trade;

import okhttp3.RequestBody;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.service.TjzTradeService;
import com.priroren.stock.activity.stockdetail.stock.StockDetailCallback;
import com.priroren.stock.data.entity.OrderTypeListData;
import com.priroren.stock.data.entity.PlaceOrderResultTJZData;
import com.priroren.stock.data.entity.StockQuoteInfoData;
import com.priroren.stock.data.entity.TJZTradePageData;
import com.priroren.stock.data.manager.AnalyticsTracker;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.ForeignTradeManager;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.UserSession;
import com.priroren.stock.data.resolver.impl.CommonDataParser;
import com.priroren.stock.fragment.basic.BaseLazyLoadFragment;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.network.BaseApiObserver;
import com.priroren.stock.network.ServiceFactory;
import com.priroren.stock.tool.DensityUtils;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.tool.TradeDialogs2;
import com.priroren.stock.tool.TransitionConstraints;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.CommonDialog;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.ui.component.dialog.simple.TipDialog;
import com.priroren.stock.util.StockUtils;
import com.priroren.stock.util.settings.TjzCache;
import com.teldavan.library.rx.RxSchedulers;
import com.teldavan.library.requestbody.TradeRequestBodies;
import com.tendcloud.tenddata.TCAgent;
import com.priroren.stock.di.ServiceLocator;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.List;

/**
 * Four mutually exclusive panels (buy/sell form, confirm, result, financing notice) share one set
 * of fields holding steps, lot size, short flags and quantity strings. onLongClick and onTouch
 * always return false, so they never consume an event.
 */
public class CommonQuickTradeTJZFragment extends BaseLazyLoadFragment implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, QuickTradeActionCallback {
    public static final String			  TAG	 = CommonQuickTradeTJZFragment.class.getName();
    @BindView(R.id.add_img_per)
    ImageView																addImgPer;
    @BindView(R.id.add_num_btn)
    View																	addNumBtn;
    @BindView(R.id.add_num_per)
    TextView																addNumPer;
    @BindView(R.id.add_per)
    TextView																addPer;
    @BindView(R.id.add_price_btn)
    View																	addPriceBtn;
    @BindView(R.id.affirm_buy_button)
    Button																affirmBuyButton;
    @BindView(R.id.all_btn)
    Button																allBtn;
    @BindView(R.id.buySelltjz_view)
    ConstraintLayout													buySelltjzView;
    @BindView(R.id.can_close_out_quantity_title_tv)
    TextView																canCloseOutQuantityTitleTv;
    @BindView(R.id.can_close_out_quantity_value_tv)
    TextView																canCloseOutQuantityValueTv;
    @BindView(R.id.cash_buy_title_txt)
    TextView																cashBuyTitleTxt;
    @BindView(R.id.cash_buy_txt)
    TextView																cashBuyTxt;
    @BindView(R.id.centerGL)
    Guideline																centerGL;
    @BindView(R.id.centerGLConfirm)
    Guideline																centerGLConfirm;
    @BindView(R.id.depositMoney)
    TextView																depositMoney;
    @BindView(R.id.feeRateTitleTxt)
    TextView																feeRateTitleTxt;
    @BindView(R.id.feeRateValueTxt)
    TextView																feeRateValueTxt;
    @BindView(R.id.financing_buy_title_txt)
    TextView																financingBuyTitleTxt;
    @BindView(R.id.financing_buy_txt)
    TextView																financingBuyTxt;
    @BindView(R.id.four_btn)
    Button																fourBtn;
    @BindView(R.id.half_btn)
    Button																halfBtn;
    @BindView(R.id.line1)
    View																	line1;
    @BindView(R.id.lock_trade)
    Button																lockTrade;
    @BindView(R.id.minus_num_btn)
    View																	minusNumBtn;
    @BindView(R.id.minus_num_per)
    TextView																minusNumPer;
    @BindView(R.id.minus_per)
    TextView																minusPer;
    @BindView(R.id.minus_price_btn)
    View																	minusPriceBtn;
    @BindView(R.id.note_txt)
    TextView																noteTxt;
    @BindView(R.id.num_bgView)
    View																	numBgView;
    @BindView(R.id.num_edit)
    TradeKeyboardEditText													numEdit;
    @BindView(R.id.operate_custom_button)
    Button																operateCustomButton;
    @BindView(R.id.order_money)
    TextView																orderMoney;
    @BindView(R.id.order_money_right_txt)
    TextView																orderMoneyRightTxt;
    @BindView(R.id.order_money_tip)
    TextView																orderMoneyTip;
    @BindView(R.id.order_type_title_t_v)
    TextView																orderTypeTitleTV;
    @BindView(R.id.position_canSell_num)
    TextView																positionCanSellNum;
    @BindView(R.id.position_canSell_num_title)
    TextView																positionCanSellNumTitle;
    @BindView(R.id.position_llayout)
    View																	positionLlayout;
    @BindView(R.id.prepostOrMktordWarning)
    TextView																prepostOrMktordWarning;
    @BindView(R.id.price_edit)
    TradeKeyboardEditText													priceEdit;
    @BindView(R.id.priceViewsGroup)
    Group																	priceViewsGroup;
    @BindView(R.id.question_short_s_img)
    ImageView																questionShortSImg;
    @BindView(R.id.quick_stack_warn)
    TextView																quickStackWarn;
    @BindView(R.id.quick_trade_confirm_clayout)
    ConstraintLayout														quickTradeConfirmClayout;
    @BindView(R.id.quick_trade_entrust_results_tjz_clayout)
    ConstraintLayout														quickTradeEntrustResultsTjzClayout;
    @BindView(R.id.rdobtnRdGroup)
    RadioGroup															rdobtnRdGroup;
    @BindView(R.id.short_sale_position_title_tv)
    TextView																shortSalePositionTitleTv;
    @BindView(R.id.short_sale_position_value_tv)
    TextView																shortSalePositionValueTv;
    @BindView(R.id.short_sale_quantity_title_tv)
    TextView																shortSaleQuantityTitleTv;
    @BindView(R.id.short_sale_quantity_value_tv)
    TextView																shortSaleQuantityValueTv;
    @BindView(R.id.stack_check_state_img)
    ImageView															stackCheckStateImg;
    @BindView(R.id.stack_check_state_text)
    TextView																stackCheckStateText;
    @BindView(R.id.stock_amount_title_txt)
    TextView																stockAmountTitleTxt;
    @BindView(R.id.stock_amount_txt)
    TextView																stockAmountTxt;
    @BindView(R.id.stock_name_txt)
    TextView																stockNameTxt;
    @BindView(R.id.stock_price_right_txt)
    TextView																stockPriceRightTxt;
    @BindView(R.id.stock_price_title_txt)
    TextView																stockPriceTitleTxt;
    @BindView(R.id.stock_price_txt)
    TextView																stockPriceTxt;
    @BindView(R.id.stock_total_prices_title_txt)
    TextView																stockTotalPricesTitleTxt;
    @BindView(R.id.stock_total_prices_txt)
    TextView																stockTotalPricesTxt;
    @BindView(R.id.sureBuyCustom_button)
    Button																sureBuyCustomButton;
    @BindView(R.id.three_btn)
    Button																threeBtn;
    @BindView(R.id.view_stub_financing_tip_tjz)
    ViewStub															viewStubFinancingTipTjz;
    /**
     * Obtained from the service locator when the field is initialised. It is used to filter order
     * types before applyTradePage and to adjust margins in updateStepLayout.
     */
    private TjzTradeService																tradeService	 = (TjzTradeService) ServiceLocator.get(TjzTradeService.class);
    private final String																	zeroCode = "0", oneCode = "1";
    /**
     * zeroValue0 is compared with buySellType as the buy side; the code pairs 0 with the purple
     * buy styling and the financing note, and 1 with the red sell styling.
     */
    private final int																		zeroValue0 = 0, oneValue0 = 1, twoValue0 = 2, threeValue0 = 3;
	/**
	 * 股票名称
	 */
	private String                                        stockName;
	/**
	 * 股票代码
	 */
	private String                                        stockCode;
	/**
	 * innerCode
	 */
	private String                                        innerCode;
	/**
	 * 市场
	 */
	private String                                        marketType;
	/**
	 * 买卖标识
	 */
	private int                                           buySellType;
	/**
	 * 是否开通融资账户
	 */
	private boolean                                       hasFinancing;
	/**
	 * 接口返回的 isShortS
	 */
	private boolean                                       shortSellFlag;
	/**
	 * 接口返回的 isShortB
	 */
	private boolean                                       shortBuyFlag;
	/**
	 * 现价
	 */
	private String                                        latestPrice;
	/**
	 * 委托类型Key
	 */
	private String                                        orderTypeKey		 = "";
	/**
	 * 委托类型
	 */
	private String                                        orderTypeValue		 = "";
	/**
	 * 价格减少步长
	 */
	String                                                minusStep			 = "0.01";
	/**
	 * 接口返回的价格步长
	 */
	private String                                        priceStep;
	/**
	 * 价格增加步长
	 */
	String                                                addStep				 = "0.01";
	/**
	 * 每手股数
	 */
	private int                                           lotSize;
	/**
	 * 委托类型列表数据
	 */
	private List<OrderTypeListData>                       orderTypeList;
	/**
	 * Set in onActivityCreated only when the host activity implements StockDetailCallback, so
	 * every use checks it for null first.
	 */
	private StockDetailCallback                           quoteCallback;
	/**
	 * Latest quote payload; showRiskConfirm reads its margin tip and falls back to a built-in
	 * message when the tip is absent.
	 */
	private StockQuoteInfoData.DataBean                   quoteData;
	/**
	 * 接口请求对象
	 */
	ActivityRequestContext                                requestContext		 = new ActivityRequestContext(); //参数管理实体类
	/**
	 * 最近一次下单返回码
	 */
	private int                                           lastResultCode;
	/**
	 * 交易页接口返回的 isAnPan
	 */
	private int                                           anPanFlag;
	/**
	 * 当前状态 0:买入卖出,1:确认,2:挂单结果,3:融资提示
	 */
	private int                                           currentState;
	ActivityRequestContext                                tempContext			 = new ActivityRequestContext(); //参数管理实体类
	/**
	 * Cast in onAttach, so a host that is not a SystemBasicSubActivity throws ClassCastException
	 * there. Used to open the full order page and to read colours.
	 */
	private SystemBasicSubActivity                        hostActivity;
	/**
	 * 保存页面传入的初始参数
	 */
	private Bundle                                        arguments;
	// 价格精度位数
	private int                                           decimalPlaces		 = 2;
	/**
	 * Snapshot of the displayed order amount, taken in showOrderPreview for the confirm panel.
	 */
	private String                                        orderMoneyInput;
	// 买入价
	private String                                        buyPrice			 = "";
	// 卖出价
	private String                                        sellPrice			 = "";
	// 现金
	private String                                        cashAmount;
	// 购买力
	private String                                        buyingPower;
	/**
	 * The "af" figure from the trade page; refreshQuantities takes the smaller of this and
	 * cashAmount as the cash budget for the US cash-buy estimate.
	 */
	private String                                        afAmount;
	/**
	 * Must hold plain integer text; updateOrderMoneyRight and fillQuantityByRatio parse it with
	 * Integer.parseInt and catch the failure.
	 */
	private String                                        cashMaxBuyQty;              // 现金可买数量
	private String                                        maxBuyQty;             // 可买数量
	private String                                        maxSellQty;                // 可卖数量
	/**
	 * Shown in a single-button dialog when the short-buy question icon is tapped, and only if
	 * non-empty.
	 */
	private String                                        shortBuyMsg;
	/**
	 * These warning strings come from the trade page and are shown on the confirm panel, chosen by
	 * side, short flag and order type key.
	 */
	private String                                        shortBuyWarning;
	private String                                        prePostWarning;
	private String                                        mktOrdWarning;
	private String                                        shortWarning;
	private String                                        loanWarning;
	/**
	 * 下单数量
	 */
	private String                                        quantityInput;
	/**
	 * Overwritten by every quote response; on the first response the firstLoad branch reads it
	 * before the new value is stored.
	 */
	private String                                        lastPrice;
	/**
	 * 下单价格
	 */
	private String                                        priceInput;
	/**
	 * 1 when the entered buy quantity exceeds cashMaxBuyQty, 0 otherwise. It drives the financing
	 * note, the notice panel and the confirm warnings.
	 */
	private int                                           financingFlag;
	/**
	 * Set only in confirmFinancing and never cleared in this class, so after one confirmation the
	 * notice is skipped for the rest of this fragment's life.
	 */
	private boolean                                       financingConfirmed;
	/**
	 * Container found in the activity layout in initView. It is handed to both keyboard edit texts
	 * as the host for their input keyboard.
	 */
	private FrameLayout                                   keyboardHost;
	/**
	 * Chosen in applyTradePage from the side and short flag, then reused for the operate button,
	 * the confirm button and the preview warning.
	 */
	private String                                        operateText;
	/**
	 * The notice-panel views are inflated lazily from a ViewStub in showRiskConfirm and stay null
	 * until then, which is why each panel switch checks riskConfirmLayout for null.
	 */
	private View                                          riskConfirmLayout;
	private TextView                                      riskMsgText;
	private TextView                                      riskTitleText;
	private CheckBox                                      riskCheckBox;
	private Button                                        riskConfirmButton;
	/**
	 * The quote's spread value; resolvePriceStep passes it to the tiered Hong Kong step helpers.
	 */
	private String                                        priceStepLimit;
	/**
	 * The depositMoneyTv click acts only when this is non-empty.
	 */
	String                                                depositUrl;
	/**
	 * Estimated fees for the cash-based and buying-power-based US quantities. They are non-zero
	 * only between calcFeesAndRefresh and the second refreshQuantities pass, which resets them to
	 * 0.
	 */
	private Double                                        lossRate = 0.0, earnRate = 0.0;
	private final String  emptyText	 = "";
	/**
	 * Makes the first quote response seed minusStep and addStep through resolvePriceStep; later
	 * responses skip that block.
	 */
	boolean                                               firstLoad	 = true;
	/**
	 * Both watchers return at once while this is true, so moving the cursor inside
	 * afterTextChanged cannot re-enter the refresh logic.
	 */
	private boolean                                       textUpdating = false;        // 防止 setText 触发 TextWatcher 递归
	/**
	 * 价格输入框的实时监听：更新金额与价格步长
	 */
	private TextWatcher                                   priceWatcher	 = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		// Runs on every price edit. It keeps the cursor at the end, recomputes the order amount,
		// then recomputes both step labels from the new price, because Hong Kong steps depend on
		// the price tier.
		@Override
		public void afterTextChanged(Editable editable) {
			try {
				//是否触发监听
				if (textUpdating) {
					return;
				}
				// Sign characters are removed so a quote-style value such as "+12.30" is read as a
				// plain price for the step lookup.
				String content = priceEdit.getText().toString().replace("+", "").replace("-", "");
				textUpdating = true;
				if (!StringUtil.isEmpty(content) && content.length() >= 1) {
					priceEdit.setSelection(priceEdit.length());
				}
				textUpdating = false;
				// Called before the step lookups, so the amount uses the decimalPlaces left by the
				// previous step change.
				updateOrderMoney();
				// resolvePriceStep also writes minusStep and addStep, so this call changes what
				// the +/- price buttons add or subtract next.
				String minStep = resolvePriceStep(content, marketType, false);
				minusPer.setText(minStep);
				String addStep = resolvePriceStep(content, marketType, true);
				addPer.setText(addStep);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * 数量输入框的实时监听：更新金额与融资提示
	 */
	private TextWatcher                                   numWatcher	 = new TextWatcher() {

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		// Runs on every quantity edit: it refreshes the order amount and then the financing note
		// for the typed quantity.
		@Override
		public void afterTextChanged(Editable editable) {
			try {
				//是否触发监听
				if (textUpdating) {
					return;
				}
				String content = priceEdit.getText().toString().replace("+", "").replace("-", "");
				textUpdating = true;
				if (!StringUtil.isEmpty(content) && content.length() >= 1) {
					priceEdit.setSelection(priceEdit.length());
				}
				textUpdating = false;
				// Read after the cursor step so the number reflects the edit just made.
				String number = numEdit.getText().toString();
				updateOrderMoney();
				//展示融资提示
				updateOrderMoneyRight(number);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	/**
	 * US estimate of how many shares buying power covers, set by refreshQuantities. It is shown in
	 * the financing and short-sale rows and used as the US maximum for the ratio buttons.
	 */
	private String quantity = "0";
	/**
	 * US estimate of how many shares the cash budget covers, set by refreshQuantities and shown in
	 * the cash-buy row.
	 */
	private String lossQuantity = "0";
	/**
	 * US fee inputs for calcFee: a per-share rate capped by the value-based rate and floored at
	 * fixedFee, plus a per-share levy.
	 */
	double stampRate = 0.01;
	double fixedFee = 2.99;
	double levyRate = 0.003;
	/**
	 * Hong Kong and mainland fee in calcFee: value times shortRate, clamped to the range from
	 * shortMinFee to shortMaxFee.
	 */
	double shortRate = 0.0001;
	double shortMinFee = 5;
	double shortMaxFee = 300;
	/**
	 * Commission is value times commissionRate, with minCommission as the floor.
	 */
	double commissionRate = 0.0005;
	double minCommission = 50;
	/**
	 * 费用扣除后是否需要再次刷新数量
	 */
	boolean pendingReset = false;
	/**
	 * 根据数量更新融资提示
	 */
	private void updateOrderMoneyRight(String number) {
		// Accounts of type "2001" return early, leaving the note text and financingFlag unchanged.
		if (StockUtils.getAccountType2().equals("2001")) {
			return;
		}
		// Only the buy side can use financing, so a sell leaves the flag as it is.
		if (buySellType == zeroValue0) {
			try {
				// An empty quantity, or no cash limit loaded yet, clears the note without changing
				// financingFlag.
				if (!StringUtil.isEmpty(number) && !StringUtil.isEmpty(cashMaxBuyQty)) {
					int numbers = Integer.parseInt(number);
					int maxFinancingQuantity = Integer.parseInt(cashMaxBuyQty.replace("", ""));
					// For example, with cashMaxBuyQty "500", typing 600 sets the flag to 1 and
					// shows the financing note, while 500 sets it to 0 and clears the note.
					if (numbers > maxFinancingQuantity) {
						financingFlag = 1;
					} else {
						if (numbers <= maxFinancingQuantity) {
							financingFlag = 0;
						}
					}
					if (financingFlag == 1) {
						orderMoneyRightTxt.setText("(买入将使用融资)");
					} else {
						orderMoneyRightTxt.setText("");
					}
				} else {
					orderMoneyRightTxt.setText("");
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
				orderMoneyRightTxt.setText("");
				financingFlag = 0;
			}
		}
	}
	/**
	 * Last formatted amount; the confirm panel snapshots the TextView text rather than this field.
	 */
	private String   orderMoneyValue;
	/**
	 * 更新订单金额
	 */
	private void updateOrderMoney() {
		// Both values are read from the fields, so the amount always matches what is on screen,
		// even right after a programmatic setText.
		String price = priceEdit.getText().toString();
		String number = numEdit.getText().toString();
		// The check matches only the exact text "0"; a value like "0.00" passes through and yields
		// an amount of 0.
		if (!StringUtil.isEmpty(price) && !StringUtil.isEmpty(number) && !"0".equals(price)) {
			try {
				// Amount is price times quantity, rounded to decimalPlaces. For example, 12.5 ×
				// 200 = 2500, shown with two decimals while the step is "0.01".
				orderMoneyValue = StringUtil.formatDecimal("" + StringUtil.multiply2(Double.parseDouble(price), Double.parseDouble(number)), decimalPlaces);
				orderMoney.setText(orderMoneyValue);
			} catch (NumberFormatException e) {
				e.printStackTrace();
				orderMoney.setText("--");
			}
		} else {
			if (!StringUtil.isEmpty(number)) {
				orderMoney.setText("--");
			} else {
				orderMoney.setText("--");
			}
		}
		// 仅买入需展示融资提示
		if (buySellType == zeroValue0) {
			updateOrderMoneyRight(number);
		}
	}
	/**
	 * The Bundle is read later in loadArguments. It uses the keys stockName, stockCode, innerCode,
	 * market, newPrice, buySellType, tradeType, buyPrice and sellPrice.
	 */
	public static CommonQuickTradeTJZFragment newInstance(Bundle bundle) {
		CommonQuickTradeTJZFragment instance = new CommonQuickTradeTJZFragment();
		instance.setArguments(bundle);
		return instance;
	}
	/**
	 * 根据市场刷新是否开通融资账户
	 */
	private void refreshFinancingFlag() {
		// Each market compares a different account-type field of the cached account bean with its
		// own code. A missing bean compares against an empty string, which gives false. Markets
		// outside the three leave hasFinancing unchanged.
		if (StockMarketUtil.isHongKongMarket(marketType)) {
			hasFinancing = "2002".equals(TjzCache.getTjzAccountBean() != null ? TjzCache.getTjzAccountBean().getAccountType() : "");
		} else if (StockMarketUtil.isMainlandMarket(marketType)) {
			hasFinancing = "6002".equals(TjzCache.getTjzAccountBean() != null ? TjzCache.getTjzAccountBean().getTaojinFundAccountType4A() : "");
		} else if (StockMarketUtil.isUsMarket(marketType)) {
			hasFinancing = "3002".equals(TjzCache.getTjzAccountBean() != null ? TjzCache.getTjzAccountBean().getTaojinFundAccountType4US() : "");
		}
	}
	/**
	 * The parent's back button. It stays null unless the parent is a TradeHKUSFragment, so every
	 * panel switch checks it for null before changing its icon or visibility.
	 */
	private ImageView backImage;
	/**
	 * 获取父页面的返回按钮
	 */
	private void bindParentCallback() {
		// Any failure while reading the parent is swallowed, leaving backImage null.
		try {
			if (getParentFragment() instanceof TradeHKUSFragment) {
				TradeHKUSFragment fragment = (TradeHKUSFragment) getParentFragment();
				backImage = fragment.getBackImage();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 输入框失去焦点并收起键盘
	 */
	private void clearKeyboardFocus() {
		// Called from onPause. Each view is checked for null because the bound views may not exist
		// yet or any more.
		try {
			if (priceEdit != null) {
				priceEdit.clearFocus();
			}
			if (numEdit != null) {
				numEdit.clearFocus();
			}
			if (priceEdit != null) {
				priceEdit.dismissKeyboard();
			}
			if (numEdit != null) {
				numEdit.dismissKeyboard();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 回到买卖界面
	 */
	private void resetView() {
		// Used on first display to land on the buy/sell panel.
		resetToBuySell();
	}

	private void loadSkinMode() {
		int skinMode = MyApplicationLike.SKIN_MODE;
	}
	/**
	 * 是否需要展示融资提示
	 * @return
	 */
	private boolean shouldShowFinancingTip() {
		// The notice is due only when the side is not sell, financingFlag is 1, the user has not
		// opted out and has not already confirmed. The stored opt-out list and the user id are
		// both wrapped in commas, so a stored "12,34," becomes ",12,34," and user 3 does not
		// falsely match 34.
		return !(1 == buySellType || financingFlag == 0 || ("," + PreferenceStore.getStringValueOrEmpty(
				getContext(), "ACCOUNT_tjz_financing")).contains(
				"," + UserSession.getUserId() + ",") || financingConfirmed);
	}
	/**
	 * 打开完整下单页
	 */
	private void startForeignOrder() {
		// 打开下单
		ForeignTradeManager.startForeignBuy(
				hostActivity, buySellType,
				requestContext.getStockName(), requestContext.getStockCode(),
				requestContext.getInnerCode(), requestContext.getStockMark(),
				requestContext.isHGTOrSGT(),
				priceEdit.getText().toString(),
				numEdit.getText().toString(),
				requestContext.getIsdlp(), "");
		// After handing the current price and quantity to the full order page, the quick panel's
		// parent is dismissed.
		refreshParent();
	}
	/**
	 * 下单
	 */
	private void placeOrder() {
		// Loading is hidden again in onSuccess or handleError.
		showLoading();
		String tradeToken = StockUtils.getTradeToken2();
		// shortFlag is 1 for a buy while the short-buy flag is set, or a sell while the short-sell
		// flag is set, and 0 otherwise. Only the US request carries it.
		int shortFlag = (buySellType == 0 && shortBuyFlag) ? 1
				: (1 == buySellType && shortSellFlag) ? 1 : 0;
		Observable orderObservable = null;
		// priceInput and quantityInput were captured in showOrderPreview, so this must run after
		// the preview. The confirm button that calls it is only visible on the confirm panel. For
		// any other market no request is built or sent.
		if (StockMarketUtil.isMainlandMarket(marketType)) {
			RequestBody body = TradeRequestBodies.buildPlaceOrderBody(
					UserSession.getUserTokenOrDeviceToken(), tradeToken,
					1 == buySellType ? "" : "",
					StockUtils.getFullFundAccountId4A(), StringUtil.getMarketName(marketType),
					stockCode, orderTypeKey, priceInput, quantityInput);
			orderObservable = ServiceFactory.getSettingService().placeOrder(body);
		} else if (StockMarketUtil.isHongKongMarket(marketType)) {
			// The Hong Kong body also carries anPanFlag, taken from the most recent trade page
			// response.
			RequestBody body = TradeRequestBodies.buildAnPanOrderBody(
					UserSession.getUserTokenOrDeviceToken(), tradeToken,
					1 == buySellType ? "" : "",
					StockUtils.getFullFundAccountId2(), StringUtil.getMarketName(marketType),
					stockCode, orderTypeKey, priceInput, quantityInput, anPanFlag);
			orderObservable = ServiceFactory.getSettingService().placeOrder(body);
		} else if (StockMarketUtil.isUsMarket(marketType)) {
			// US orders use a separate endpoint and add the short flag.
			RequestBody body = TradeRequestBodies.buildShortOrderBody(
					UserSession.getUserTokenOrDeviceToken(),
					tradeToken,
					1 == buySellType ? "" : "",
					StockUtils.getUsFullFundAccountId(),
					StringUtil.getMarketName(marketType),
					stockCode, orderTypeKey, priceInput, quantityInput, shortFlag);
			orderObservable = ServiceFactory.getSettingService().placeUsOrder(body);
		}
		if (orderObservable != null) {
			orderObservable.compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
				@Override
				public void onSuccess(String response) {
					hideLoading();
					// lastResultCode records the code so the result panel's button can tell
					// success from failure. Code 0 opens the result panel, -2 starts a trade
					// login, -3 shows the server message in a tip dialog, and any other code shows
					// the message as a toast.
					PlaceOrderResultTJZData result = CommonDataParser.fromJson2(response, PlaceOrderResultTJZData.class);
					if (result != null) {
						lastResultCode = result.getCode();
						if (result.getCode() == 0) {
							showPlaceOrderResult(result.getData());
						} else if (-2 == result.getCode()) {
							// The login dialog receives a TjzRefreshListener built around this
							// fragment.
							TradeDialogs2.startTradeLogin(baseActivity, new TjzRefreshListener(CommonQuickTradeTJZFragment.this));
						} else if (-3 == result.getCode()) {
							new TipDialog.Builder(baseActivity).setContent(result.getMessage()).singleButton().setLineSpacing(8.0f).setConfirmButton("", () -> {
								return true;
							}).create().show();
						}else {
							ToastTool.showToast(result.getMessage());
						}
					} else {
						ToastTool.showToast("");
					}
				}
				// When onRetry is invoked it calls placeOrder again, which builds a fresh request
				// from the same captured price and quantity.
				private void retryPlaceOrder() {
					placeOrder();
				}
				public void onRetry() {
					retryPlaceOrder();
				}
				@Override
				public void handleError(Throwable e) {
					hideLoading();
					ToastTool.showToast("");
				}
			});
		}
	}
	/**
	 * 获取行情信息
	 */
	private void requestQuote() {
		// Each call fetches a fresh quote, and its success handler always triggers
		// requestTradePageData, so trade data always follows a quote.
		ServiceFactory.getMarketService()
				.getStockQuote(stockCode, StringUtil.getMarketName(marketType))
				.compose(RxSchedulers.applySchedulers())
				.subscribe(new BaseApiObserver<String>() {
					@Override
					public void onSuccess(String response) {
						// The response can arrive after the fragment is detached; the views are
						// then no longer usable, so the update is skipped.
						if (!isAdded()) {
							return;
						}
						StockQuoteInfoData quoteInfo = CommonDataParser.fromJson2(response, StockQuoteInfoData.class);
						if (quoteInfo == null || quoteInfo.getData() == null) {
							return;
						}
						if (firstLoad) {
							minusStep = resolvePriceStep(lastPrice, marketType, false);
							addStep = resolvePriceStep(lastPrice, marketType, true);
							firstLoad = false;
						}
						quoteData = quoteInfo.getData();
						priceStepLimit = quoteInfo.getData().getSpeard();
						lotSize = quoteInfo.getData().getLotSize();
						lastPrice = quoteInfo.getData().getLastPrice();
						priceStep = quoteInfo.getData().getPriceStep();
						// The price is filled only while the price field is empty, so a later
						// quote refresh never overwrites a price the user typed.
						if (!StringUtil.isEmpty(quoteData.getLastPrice())
								&& StringUtil.isEmpty(priceEdit.getText().toString())) {
							priceEdit.setText(StockQuoteFormatter.stripSignOrDefault(quoteData.getLastPrice(), ""));
							// The custom keyboard edit text receives the last price and step, plus
							// the bid and ask prices from the arguments.
							priceEdit.setLastPriceAndStep(
									StockQuoteFormatter.stripSignOrDefault(quoteData.getLastPrice(), ""),
									StockQuoteFormatter.stripSignOrDefault(minusStep, ""));
							priceEdit.setPrices(
									StockQuoteFormatter.stripSignOrDefault(buyPrice, ""),
									StockQuoteFormatter.stripSignOrDefault(sellPrice, ""));
							// The keyboard host is attached only inside this branch, that is, on
							// the response that first fills the price.
							priceEdit.setContentView(keyboardHost);
							numEdit.setContentView(keyboardHost);
						}
						stockName = quoteInfo.getData().getStockName();
						// Decimal places follow the step; for example "0.005" gives 3 places for
						// later amount and price formatting.
						updateDecimalPlaces(addStep);
						minusPer.setText(minusStep);
						addPer.setText(addStep);
						// The quantity +/- labels start at one lot; the US helpers may enlarge
						// them as the quantity grows.
						minusNumPer.setText(String.valueOf(lotSize));
						addNumPer.setText(String.valueOf(lotSize));
						// The lot size from this response is passed straight on, so the trade page
						// is asked with the same lot size now held in lotSize.
						requestTradePageData(quoteInfo.getData().getLotSize());
					}
					@Override
					public void handleError(Throwable e) {
						ToastTool.showToast("");
					}
				});
	}
	/**
	 * 按市场获取交易页数据，并刷新可买、可卖、可平仓等文案。
	 */
	private void requestTradePageData(int lotSize) {
		String tradeToken = StockUtils.getTradeToken2();
		// The current price field value is sent, so the buyable quantities are computed for the
		// price the user sees; this also overwrites priceInput.
		priceInput = priceEdit.getText() == null ? "" : priceEdit.getText().toString();
		Observable tradeObservable = null;
		if (StockMarketUtil.isMainlandMarket(marketType)) {
			// Mainland and Hong Kong share one endpoint and body shape but use different fund
			// account ids; the US uses its own endpoint and body builder.
			tradeObservable = ServiceFactory.getSettingService().getTradePage(
					TradeRequestBodies.buildLotsOrderBody(StockUtils.getFullFundAccountId4A(), tradeToken, StringUtil.getMarketName(marketType), stockCode, priceInput, lotSize)
			);
		} else if (StockMarketUtil.isHongKongMarket(marketType)) {
			tradeObservable = ServiceFactory.getSettingService().getTradePage(
					TradeRequestBodies.buildLotsOrderBody(StockUtils.getFullFundAccountId2(), tradeToken, StringUtil.getMarketName(marketType), stockCode, priceInput, lotSize)
			);
		} else if (StockMarketUtil.isUsMarket(marketType)) {
			tradeObservable = ServiceFactory.getSettingService().getUsTradePage(
					TradeRequestBodies.buildLotsSubmitBody(StockUtils.getUsFullFundAccountId(), tradeToken, StringUtil.getMarketName(marketType), stockCode, priceInput, lotSize)
			);
		}
		if (tradeObservable != null) {
			tradeObservable.compose(RxSchedulers.applySchedulers()).subscribe(new BaseApiObserver<String>() {
				@Override
				public void onSuccess(String response) {
					TJZTradePageData bean = CommonDataParser.fromJson2(response, TJZTradePageData.class);
					// Data is applied only when the code is 0 and the payload is present;
					// otherwise the server message is toasted, or an empty string when nothing
					// parsed.
					if (bean != null && bean.getCode() == 0 && bean.getData() != null) {
						// filterOrderTypes gets the same bean before applyTradePage reads its
						// order type list.
						tradeService.filterOrderTypes(bean);
						applyTradePage(bean.getData());
						// Stored after the page is applied and used by the next Hong Kong order
						// body.
						anPanFlag = bean.getData().getIsAnPan();
					} else {
						ToastTool.showToast(bean == null ? "" : bean.getMessage());
					}
				}

				@Override
				public void handleError(Throwable e) {
					ToastTool.showToast("");
				}
			});
		}
	}
	/**
	 * 比例下单
	 * @param ratio
	 */
	private void fillQuantityByRatio(int ratio) {
		// Fills the quantity with a fraction of the maximum: 1 is all, 2 is half, 3 is a third and
		// 4 is a quarter. Fractions are rounded down to a whole number of lots. For example, max
		// 1050, lot 100, ratio 2 gives 525 - 25 = 500. A lotSize of 0 makes the modulo throw
		// ArithmeticException, which is caught and leaves the field unchanged.
		try {
			int maxQuantity = 0;
			// Normal buy and short sell read the buy-side maximum: Hong Kong and mainland use the
			// financing maximum when financing is open, else the cash maximum; the US uses the
			// buying-power estimate.
			if (((buySellType == 0 && shortBuyFlag == false) || (1 == buySellType && shortSellFlag == true))) {
				String maxQuantityText = "";
				if (StockMarketUtil.isHongKongMarket(marketType) || StockMarketUtil.isMainlandMarket(marketType)) {
					if (hasFinancing) {
						maxQuantityText = maxBuyQty;
					} else {
						maxQuantityText = cashMaxBuyQty;
					}
				} else if (StockMarketUtil.isUsMarket(marketType)) {
					maxQuantityText = quantity;
				}
				// A zero or empty maximum keeps maxQuantity at 0, so the field is set to "0".
				if (!StringUtil.isZeroNumber(maxQuantityText)) {
					int max = Integer.parseInt(maxQuantityText);
					if (ratio == 1) {
						maxQuantity = max;
					} else if (ratio == 2) {
						maxQuantity = max / 2 - (max / 2 % lotSize);
					} else if (ratio == 3) {
						maxQuantity = max / 3 - (max / 3 % lotSize);
					} else if (ratio == 4) {
						maxQuantity = max / 4 - (max / 4 % lotSize);
					}
				}
			} else if (((buySellType == 0 && shortBuyFlag) || (1 == buySellType && shortSellFlag == false))) {
				int max = 0;
				if ((StockMarketUtil.isHongKongMarket(marketType) || StockMarketUtil.isMainlandMarket(marketType)) && !StringUtil.isZeroNumber(maxSellQty)) {
					max = Integer.parseInt(maxSellQty);
				} else if (StockMarketUtil.isUsMarket(marketType) && !StringUtil.isZeroNumber(maxSellQty)) {
					max = Integer.parseInt(maxSellQty);
				}
				// Ratio 1 uses the full maximum without lot rounding, so an odd-lot holding can be
				// filled in full.
				if (ratio == 1) {
					maxQuantity = max;
				} else if (ratio == 2) {
					maxQuantity = max / 2 - (max / 2 % lotSize);
				} else if (ratio == 3) {
					maxQuantity = max / 3 - (max / 3 % lotSize);
				} else if (ratio == 4) {
					maxQuantity = max / 4 - (max / 4 % lotSize);
				}
			}
			// setText fires numWatcher, which refreshes the amount and the financing note.
			numEdit.setText(String.valueOf(maxQuantity));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 填充现金可买与融资可买数量
	 */
	private void updateFinancingTexts() {
		// Only the US rows are filled from the local estimates: cash-buy shows the cash-based
		// figure, and the financing and short-sale rows show the buying-power figure.
		if (StockMarketUtil.isUsMarket(marketType)) {
			if (cashBuyTxt != null) {
				cashBuyTxt.setText(lossQuantity);
			}
			if (financingBuyTxt != null && shortSaleQuantityValueTv != null) {
				financingBuyTxt.setText(quantity);
				shortSaleQuantityValueTv.setText(quantity);
			}
		}
	}
	/**
	 * 绑定点击事件
	 */
	private void bindListeners() {
		// Every click target routes to onClick on this fragment, which dispatches by view id.
		questionShortSImg.setOnClickListener(this);
		depositMoney.setOnClickListener(this);
		// The watchers are added here, after the layout is bound, so programmatic price fills from
		// the quote also trigger the amount and step refresh.
		priceEdit.addTextChangedListener(priceWatcher);
		numEdit.addTextChangedListener(numWatcher);
		operateCustomButton.setOnClickListener(this);
		affirmBuyButton.setOnClickListener(this);
		sureBuyCustomButton.setOnClickListener(this);
		minusPriceBtn.setOnClickListener(this);
		addPriceBtn.setOnClickListener(this);
		minusNumBtn.setOnClickListener(this);
		addNumBtn.setOnClickListener(this);
		// The helpers capture marketType when they are created, so loadArguments must run first,
		// as onFirstVisible does. Only the quantity helpers get the step labels, which they
		// rewrite when the US step grows.
		minusPriceHelper = new QuickTradeTJZListener(marketType, priceEdit, numEdit, false);
		addPriceHelper = new QuickTradeTJZListener(marketType, priceEdit, numEdit, true);
		minusNumHelper = new QuickTradeTJZListener(marketType, priceEdit, numEdit, false);
		minusNumHelper.bindCountViews(minusNumPer, addNumPer);
		addNumHelper = new QuickTradeTJZListener(marketType, priceEdit, numEdit, true);
		addNumHelper.bindCountViews(minusNumPer, addNumPer);
		allBtn.setOnClickListener(this);
		halfBtn.setOnClickListener(this);
		threeBtn.setOnClickListener(this);
		fourBtn.setOnClickListener(this);
		lockTrade.setOnClickListener(this);
	}
	/**
	 * @param priceStep 价格步长
	 */
	private void updateDecimalPlaces(String priceStep) {
		// Starts from 2 and uses the number of digits after the last dot. For example, "0.001"
		// gives 3, while "1" or "0." keep 2.
		decimalPlaces = 2;
		if (!StringUtil.isEmpty(priceStep) && priceStep.contains(".")) {
			int index = priceStep.lastIndexOf(".");
			if (index > -1) {
				String temp = priceStep.substring(index + 1);
				int length = temp.length();
				if (length > 0) {
					decimalPlaces = length;
				}
			}
		}
	}
	/**
	 * 构建委托类型按钮
	 */
	private synchronized void buildOrderTypeButtons() {
		// Views are cleared first so that rebuilding after a list reset does not duplicate
		// buttons.
		rdobtnRdGroup.removeAllViews(); // 清空原有内容
		for (int i = 0; i < orderTypeList.size(); i++) {
			OrderTypeListData data = orderTypeList.get(i);
			RadioButton rb = new RadioButton(baseActivity);
			rb.setPadding(AppEnvironment.dpToPx(10f, baseActivity), 0, AppEnvironment.dpToPx(10f, baseActivity), 0);
			rb.setGravity(Gravity.CENTER);
			// The default radio mark is removed and the selector drawable is drawn as a left
			// compound drawable, with explicit bounds so it shows at its natural size.
			Drawable drawable = getResources().getDrawable(R.drawable.selector_stock_position_checkbox_bg);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			rb.setCompoundDrawables(drawable, null, null, null);
			rb.setCompoundDrawablePadding(DensityUtils.dip2px(rb.getContext(), 6f));
			rb.setButtonDrawable(0);
			rb.setText(data.getValue());
			rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
			// The order type key is kept as the tag; the checked listener reads the key from the
			// captured data instead.
			rb.setTag(data.getKey());
			rb.setChecked(data.isChecked());
			// Each button needs a unique id, because RadioGroup tracks the single checked child by
			// id.
			rb.setId(View.generateViewId());
			rb.setTextColor(KotlinBridgeKt.skinColor(R.color.text_color_222));
			// A newly checked button becomes the current order type. In the US market, key "1"
			// hides the price adjust area and any other key shows it.
			rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						orderTypeKey = data.getKey();
						orderTypeValue = data.getValue();
						if (StockMarketUtil.isUsMarket(marketType)) {
							updateStepLayout("1".equals(orderTypeKey));
						}
					}
				}
			});
			rdobtnRdGroup.addView(rb);
		}
	}
	private void updateTabVisibility() {
		// The method only switches rows to VISIBLE and never hides them. Buy shows either the
		// close-out rows or the cash and deposit rows, plus the financing row for non-short buys
		// with financing; sell shows either the short-sale rows or the sellable-position rows.
		if (buySellType == zeroValue0) {
			if (shortBuyFlag) {
				canCloseOutQuantityTitleTv.setVisibility(View.VISIBLE);
				canCloseOutQuantityValueTv.setVisibility(View.VISIBLE);
				questionShortSImg.setVisibility(View.VISIBLE);
			} else {
				cashBuyTitleTxt.setVisibility(View.VISIBLE);
				cashBuyTxt.setVisibility(View.VISIBLE);
				depositMoney.setVisibility(View.VISIBLE);
			}

			if (hasFinancing && !shortBuyFlag) {
				financingBuyTitleTxt.setVisibility(View.VISIBLE);
				financingBuyTxt.setVisibility(View.VISIBLE);
			}
		} else if (1 == buySellType) {
			if (shortSellFlag) {
				shortSaleQuantityTitleTv.setVisibility(View.VISIBLE);
				shortSaleQuantityValueTv.setVisibility(View.VISIBLE);
				shortSalePositionTitleTv.setVisibility(View.VISIBLE);
				shortSalePositionValueTv.setVisibility(View.VISIBLE);
			} else {
				positionCanSellNumTitle.setVisibility(View.VISIBLE);
				positionCanSellNum.setVisibility(View.VISIBLE);
			}
		}
	}
	private void resetToBuySell() {
		showBuySellView();
	}
	private void applyTradePage(TJZTradePageData.DataBean data) {
		// The trade page response can return after the fragment is detached, so it is ignored
		// then.
		if (!isAdded()) {
			return;
		}
		cashMaxBuyQty = data.getCashMaxBuyQuantity();
		maxBuyQty = data.getMaxBuyQuantity();
		maxSellQty = data.getMaxSellQuantity();
		// Each short flag is true only for the exact text "1".
		shortBuyFlag = "1".equals(data.getIsShortB());
		shortSellFlag = "1".equals(data.getIsShortS());
		shortBuyMsg = data.getShortBuyMsg();
		shortBuyWarning = data.getShortBuyWarning();
		prePostWarning = data.getPrePostWarning();
		mktOrdWarning = data.getMktOrdWarning();
		shortWarning = data.getShortWarning();
		loanWarning = data.getLoanWarning();
		afAmount = data.getAf();
		cashAmount = data.getCash();
		buyingPower = data.getBuyingPower();
		if (buySellType == zeroValue0) {
			operateText = shortBuyFlag ? "" : "";
		} else if (1 == buySellType) {
			operateText = shortSellFlag ? "" : "";
		}
		operateCustomButton.setText(operateText);
		// Visibility and the US estimates are refreshed before the texts below, so
		// updateFinancingTexts shows freshly computed figures.
		updateTabVisibility();
		refreshQuantities();
		// When the trade is locked, only the lock button is shown and the quantity texts are left
		// as they were. Tapping it starts a trade login.
		if (1 == data.getIsLockTrade()) {
			lockTrade.setVisibility(View.VISIBLE);
		} else {
			if (buySellType == zeroValue0) {
				if (shortBuyFlag) {
					// For a short buy, the close-out row shows the sellable quantity.
					canCloseOutQuantityValueTv.setText(data.getMaxSellQuantity());
				} else if (StockMarketUtil.isHongKongMarket(marketType) || StockMarketUtil.isMainlandMarket(marketType)) {
					cashBuyTxt.setText(cashMaxBuyQty);
					financingBuyTxt.setText(maxBuyQty);
				} else if (StockMarketUtil.isUsMarket(marketType)) {
					updateFinancingTexts();
				}
			} else if (1 == buySellType) {
				if (shortSellFlag) {
					if (StockMarketUtil.isUsMarket(marketType)) {
						updateFinancingTexts();
						// For a US short sell, the position row shows the quantity from the trade
						// page alongside the estimates.
						shortSalePositionValueTv.setText(data.getQty());
					}
				} else {
					positionCanSellNum.setText(maxSellQty);
				}
			}
			lockTrade.setVisibility(View.GONE);
		}
		// The list is taken only while orderTypeList is null; loadArguments and onHiddenChanged
		// reset it, so the buttons are rebuilt only after those.
		if (orderTypeList == null && !StringUtil.isListEmpty(data.getOrderTypeList())) {
			orderTypeList = data.getOrderTypeList();
			// At most one matching entry is removed; the loop stops at the first match.
			for (int i = 0; i < orderTypeList.size(); i++) {
				if ("".equalsIgnoreCase(orderTypeList.get(i).getKey())) {
					orderTypeList.remove(orderTypeList.get(i));
					break;
				}
			}
			// The first remaining type is marked checked and copied into orderTypeKey and
			// orderTypeValue before the buttons are built, so the selected button and the state
			// agree.
			orderTypeList.get(0).setChecked(true);
			orderTypeKey = orderTypeList.get(0).getKey();
			orderTypeValue = orderTypeList.get(0).getValue();
			buildOrderTypeButtons();
		}
	}
	private void showBuySellView() {
		// Buy uses the purple style and sell the red style; the notice panel is hidden and the
		// back button shows the left-arrow icon.
		buySelltjzView.setVisibility(View.VISIBLE);
		quickTradeConfirmClayout.setVisibility(View.GONE);
		quickTradeEntrustResultsTjzClayout.setVisibility(View.GONE);
		if (buySellType == 0) {
			operateCustomButton.setBackgroundResource(R.drawable.login_purple_style);
			lockTrade.setBackgroundResource(R.drawable.login_purple_style);
		} else if (1 == buySellType) {
			operateCustomButton.setBackgroundResource(R.drawable.login_red_style);
			lockTrade.setBackgroundResource(R.drawable.login_red_style);
		}
		if (riskConfirmLayout != null) {
			riskConfirmLayout.setVisibility(View.GONE);
		}
		if (backImage != null) {
			backImage.setImageResource(R.drawable.welcome_navbar_icon_left);
			backImage.setVisibility(View.VISIBLE);
		}
		orderMoneyTip.setText(String.format("", StringUtil.getCurrencyName(marketType)));
	}

	private void showConfirmView() {
		// The back button switches to the back icon; onTradeAction then returns from this panel to
		// the buy/sell panel.
		buySelltjzView.setVisibility(View.GONE);
		quickTradeConfirmClayout.setVisibility(View.VISIBLE);
		quickTradeEntrustResultsTjzClayout.setVisibility(View.GONE);
		if (riskConfirmLayout != null) {
			riskConfirmLayout.setVisibility(View.GONE);
		}
		affirmBuyButton.setText(String.format("", 1 == financingFlag ? "" : "", operateText));
		if (buySellType == zeroValue0) {
			affirmBuyButton.setBackgroundResource(R.drawable.login_purple_style);
			// A short buy shows shortBuyWarning. Order key "0" adds prePostWarning, key "1" adds
			// mktOrdWarning, and any other key adds no extra warning.
			if (shortBuyFlag) {
				String conditionMessage = "";
				noteTxt.setVisibility(StringUtil.isEmpty(shortBuyWarning) ? View.GONE : View.VISIBLE);
				noteTxt.setText(shortBuyWarning);
				if ("0".equals(orderTypeKey)) {
					conditionMessage = prePostWarning;
				} else if ("1".equals(orderTypeKey)) {
					conditionMessage = mktOrdWarning;
				}
				prepostOrMktordWarning.setVisibility(!StringUtil.isEmpty(conditionMessage) ? View.VISIBLE : View.GONE);
				prepostOrMktordWarning.setText(conditionMessage);
			} else if (1 == financingFlag) {
				noteTxt.setText(loanWarning);
				noteTxt.setVisibility(!StringUtil.isEmpty(loanWarning) ? View.VISIBLE : View.GONE);
			}
		} else if (1 == buySellType) {
			affirmBuyButton.setBackgroundResource(R.drawable.login_red_style);
			// A short sell uses shortWarning with the same key-based extra warning; a normal sell
			// leaves the notes untouched.
			if (shortSellFlag) {
				noteTxt.setVisibility(StringUtil.isEmpty(shortWarning) ? View.GONE : View.VISIBLE);
				noteTxt.setText(shortWarning);
				String closePositionMessage = "";
				if ("0".equals(orderTypeKey)) {
					closePositionMessage = prePostWarning;
				} else if ("1".equals(orderTypeKey)) {
					closePositionMessage = mktOrdWarning;
				}
				prepostOrMktordWarning.setVisibility(!StringUtil.isEmpty(closePositionMessage) ? View.VISIBLE : View.GONE);
				prepostOrMktordWarning.setText(closePositionMessage);
			}
		}
		if (backImage != null) {
			backImage.setImageResource(R.drawable.welcome_navbar_icon_back);
			backImage.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 下单完成
	 * @param tjzPlaceOrderResultBodyBean
	 */
	private void showPlaceOrderResult(PlaceOrderResultTJZData.DataBean tjzPlaceOrderResultBodyBean) {
		// The result panel is shown first, then status "0" shows the success icon and any other
		// status the failure icon. Both show the server's information text.
		if (isAdded()) {
			setViewState(2);
			if ("0".equals(tjzPlaceOrderResultBodyBean.getStatus())) {
				stackCheckStateText.setText(tjzPlaceOrderResultBodyBean.getInformation());
				stackCheckStateImg.setImageResource(R.drawable.icon_check_ok);
				sureBuyCustomButton.setText("");
			} else {
				stackCheckStateText.setText(tjzPlaceOrderResultBodyBean.getInformation());
				sureBuyCustomButton.setText("");
				stackCheckStateImg.setImageResource(R.drawable.icon_check_fail);
			}
		}
	}
	private void showResultView() {
		buySelltjzView.setVisibility(View.GONE);
		quickTradeConfirmClayout.setVisibility(View.GONE);
		quickTradeEntrustResultsTjzClayout.setVisibility(View.VISIBLE);
		if (riskConfirmLayout != null) {
			riskConfirmLayout.setVisibility(View.GONE);
		}
		if (backImage != null) {
			// The back button is hidden on the result panel, so the user leaves through the result
			// button.
			backImage.setVisibility(View.GONE);
		}
		if (buySellType == 0) {
			sureBuyCustomButton.setBackgroundResource(R.drawable.login_purple_style);
		} else if (1 == buySellType) {
			sureBuyCustomButton.setBackgroundResource(R.drawable.login_red_style);
		}
	}
	/**
	 * 价格步长：港股按价格档位计算，其他市场使用接口返回的步长，缺失时为 0.001。
	 * @param price     当前输入价格或最新成交价
	 * @param marketStr 市场标识
	 * @param isPlus    true 表示增加步长，false 表示减少步长
	 * @return 价格步长文本
	 */
	private String resolvePriceStep(String price, String marketStr, boolean isPlus) {
		// Hong Kong steps come from the tiered helpers using the price and priceStepLimit, and
		// they write addStep or minusStep. Other markets use the quote's priceStep for both
		// directions. When priceStep is empty the result is "0.001" but neither step field
		// changes.
		String result;
		if (StockMarketUtil.isHongKongMarket(marketStr)) {
			if (isPlus) {
				result = StopProfitLossHelper.getUpPriceStep(price, marketStr, priceStepLimit);
				addStep = result;
			} else {
				result = StopProfitLossHelper.getDownPriceStep(price, marketStr, priceStepLimit);
				minusStep = result;
			}
		} else {
			if (!StringUtil.isEmpty(priceStep)) {
				result = priceStep;
				minusStep = result;
				addStep = result;
			} else {
				result = "0.001";
			}
		}
		return result;
	}
	private void hideAllViews() {
		// State 3 hides the three main panels and shows only the financing notice. The back button
		// becomes the back icon, and onTradeAction returns to the form.
		buySelltjzView.setVisibility(View.GONE);
		quickTradeConfirmClayout.setVisibility(View.GONE);
		quickTradeEntrustResultsTjzClayout.setVisibility(View.GONE);
		if (riskConfirmLayout != null) {
			riskConfirmLayout.setVisibility(View.VISIBLE);
		}
		if (backImage != null) {
			backImage.setImageResource(R.drawable.welcome_navbar_icon_back);
			backImage.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 根据委托类型显示或隐藏价格调整区，并重建数量输入区域的约束。
	 *
	 * @param hideAdjustArea true 时隐藏价格调整区
	 */
	private void updateStepLayout(boolean hideAdjustArea) {
		// tradeService adjusts the margins first, then the quantity box constraints are rebuilt
		// with a transition. When hidden, the box spans from the parent start with a 16dp first
		// margin; when shown, it starts at centerGL with 8dp, sharing the row with the price box.
		priceViewsGroup.setVisibility(hideAdjustArea ? View.GONE : View.VISIBLE);
		tradeService.adjustLayoutMargins(minusNumBtn, positionLlayout, priceViewsGroup);
		if (hideAdjustArea) {
			TransitionConstraints.ConstraintEditor editor = new TransitionConstraints(buySelltjzView).beginTransitionEdit();
			editor.clearConnections(R.id.num_bgView);
			editor.connectTopToBottom(R.id.num_bgView, R.id.order_type_title_t_v);
			editor.connectBottomToTop(R.id.num_bgView, R.id.position_llayout);
			editor.connectStartToStart(R.id.num_bgView, ConstraintSet.PARENT_ID);
			editor.connectEndToEnd(R.id.num_bgView, ConstraintSet.PARENT_ID);
			editor.setMargins(
					R.id.num_bgView, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(16.0F), 0,
					com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(16.0F), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(8.0F));
			editor.apply();
		} else {
			TransitionConstraints.ConstraintEditor editor = new TransitionConstraints(buySelltjzView).beginTransitionEdit();
			editor.clearConnections(R.id.num_bgView);
			editor.connectTopToBottom(R.id.num_bgView, R.id.order_type_title_t_v);
			editor.connectBottomToTop(R.id.num_bgView, R.id.position_llayout);
			editor.connectStartToStart(R.id.num_bgView, R.id.centerGL);
			editor.connectEndToEnd(R.id.num_bgView, ConstraintSet.PARENT_ID);
			editor.setMargins(
					R.id.num_bgView, com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(8.0F), 0,
					com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(16.0F), com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(8.0F));
			editor.apply();
		}
	}
	private void setViewState(int state) {
		// currentState is stored before switching, and onTradeAction reads it to decide the back
		// action. A value outside 0 to 3 is stored but changes no view.
		currentState = state;
		if (state == 0) {
			showBuySellView();
		} else if (1 == state) {
			showConfirmView();
		} else if (2 == state) {
			showResultView();
		} else if (3 == state) {
			hideAllViews();
		}
	}
	public void refreshParent() {
		try {
			// The parent is dismissed and the host is then told the refresh is done. Nothing
			// happens unless the parent is a TradeHKUSFragment, and errors are swallowed.
			if (getParentFragment() instanceof TradeHKUSFragment) {
				TradeHKUSFragment fragment = (TradeHKUSFragment) getParentFragment();
				fragment.dismissSelf();
				if (quoteCallback != null) {
					quoteCallback.onRefreshDone();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 读取页面参数
	 */
	public void loadArguments() {
		arguments = getArguments();
		if (arguments != null) {
			requestContext.setStockName(arguments.getString("stockName"));
			requestContext.setStockCode(arguments.getString("stockCode"));
			requestContext.setInnerCode(arguments.getString("innerCode"));
			requestContext.setStockMark(arguments.getString("market"));
			requestContext.setNewPrice(arguments.getString("newPrice"));
			requestContext.setBuySellType(arguments.getInt("buySellType"));
			requestContext.setUserTradeType(arguments.getInt("tradeType"));
			requestContext.setHGTOrSGT(arguments.getBoolean(""));
			requestContext.setIsdlp(arguments.getBoolean(""));
			// Bid and ask are stored without their sign prefix, as the keyboard expects.
			buyPrice = StockQuoteFormatter.stripSignOrDefault(arguments.getString("buyPrice"), "");
			sellPrice = StockQuoteFormatter.stripSignOrDefault(arguments.getString("sellPrice"), "");
		}
		if (requestContext != null) {
			// These fields are copied from requestContext, so everything after this reads the
			// arguments' side, market and code.
			buySellType = requestContext.getBuySellType();
			marketType = requestContext.getStockMark();
			stockCode = requestContext.getStockCode();
			innerCode = requestContext.getInnerCode();
		}
		if (requestContext != null && !StringUtil.isEmpty(requestContext.getNewPrice())) {
			latestPrice = requestContext.getNewPrice();
			// The plus and minus signs are stripped before formatting, so "+12.30" is treated as
			// 12.30.
			latestPrice = latestPrice.replace("+", "").replace("-", "");
			latestPrice = StringUtil.formatTwoDecimals(latestPrice);
		}
		// refreshFinancingFlag depends on marketType, so it must run after marketType is set
		// above.
		refreshFinancingFlag();
		// Clearing the list lets the next trade page response rebuild the order type buttons.
		orderTypeList = null;
	}
	/**
	 * 展示融资提示面板
	 */
	public void showRiskConfirm() {
		// The stub is inflated only on first use; later calls reuse the held views. The notice
		// button is wired to onClick, which routes to confirmFinancing.
		if (riskConfirmLayout == null) {
			// 首次展示时加载 ViewStub
			ViewStub riskStub = rootView.findViewById(R.id.view_stub_financing_tip_tjz);
			riskConfirmLayout = riskStub.inflate().findViewById(R.id.financing_tip_layout);
			riskMsgText = riskConfirmLayout.findViewById(R.id.riskMsgText);
			riskTitleText = riskConfirmLayout.findViewById(R.id.stackSalesTv);
			riskCheckBox = riskConfirmLayout.findViewById(R.id.check_box);
			riskConfirmButton = riskConfirmLayout.findViewById(R.id.affirmBtn);
			riskConfirmButton.setOnClickListener(this);
		}
		String message = "";
		// The quote's margin tip is preferred; without a quote or tip the built-in notice text is
		// used.
		if (quoteData != null && !StringUtil.isEmpty(quoteData.getMarginTip())) {
			message = quoteData.getMarginTip();
		} else {
			message = "订单金额超出现金购买力部分超出将使用融资购买";
		}
		int firstIndex = message.indexOf("");
		int secIndex = message.indexOf("");
		SpannableString spannableString = new SpannableString(message);
		if (firstIndex > 0 && secIndex > 0) {
			spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ffaa33)), firstIndex, secIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		riskMsgText.setText(spannableString);
		riskConfirmButton.setText(String.format("", operateText));
		// The panel switch comes last, after the texts are set.
		setViewState(3);
	}
	@Override
	protected void initView(View view) {
		// Runs before resetView in onFirstVisible, so backImage is known when the buy/sell panel
		// first styles it.
		bindParentCallback();
		// The keyboard host is looked up in the activity, not in the fragment's own layout.
		keyboardHost = getActivity().findViewById(R.id.fl_numberInput);
	}
	@Override
	public void netChanged(boolean isNetConnected) {
		super.netChanged(isNetConnected);
	}
	public void onEntrustDone() {
		// The host's loading is hidden before the parent is dismissed.
		if (quoteCallback != null) {
			quoteCallback.hideLoading3();
		}
		refreshParent();
	}
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		FragmentActivity activity = getActivity();
		if (activity instanceof StockDetailCallback) {
			quoteCallback = (StockDetailCallback) activity;
		}
	}
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		hostActivity = (SystemBasicSubActivity) getActivity();
	}
	@Override
	public void onClick(View v) {
		// Each button maps to one action; unknown ids fall to the empty default.
		switch (v.getId()) {
			case R.id.question_short_s_img:
				if (!StringUtil.isEmpty(shortBuyMsg)) {
					new CommonDialog.Builder(getContext()).noTitle().singleButton().setContent(shortBuyMsg).setPositiveButton("", (dialog, which) -> {
						dialog.dismiss();
					}).create().show();
				}
				break;
			case R.id.all_btn:
				fillQuantityByRatio(1);
				break;
			case R.id.four_btn:
				fillQuantityByRatio(4);
				break;
			case R.id.three_btn:
				fillQuantityByRatio(3);
				break;
			case R.id.half_btn:
				fillQuantityByRatio(2);
				break;
			case R.id.operate_custom_button:
				showOrderPreview();
				break;
			case R.id.affirm_buy_button:
				placeOrder();
				break;
			case R.id.lock_trade:
				TradeDialogs2.startTradeLogin(baseActivity, new TjzRefreshListener(this));
				break;
			// stopped is set before the call, so the helper's delayed runnable runs once, about
			// 100 ms later, and does not reschedule itself.
			case R.id.minus_price_btn:
				minusPriceHelper.stopped = true;
				minusPriceHelper.adjustPrice();
				break;
			case R.id.add_price_btn:
				addPriceHelper.stopped = true;
				addPriceHelper.adjustPrice();
				break;
			case R.id.minus_num_btn:
				minusNumHelper.stopped = true;
				minusNumHelper.adjustQuantity();
				break;
			case R.id.add_num_btn:
				addNumHelper.stopped = true;
				addNumHelper.adjustQuantity();
				break;
			case R.id.sureBuyCustom_button:
				// The result button closes the flow only after a success code; after any failure
				// code it does nothing.
				if (lastResultCode == 0) {
					onEntrustDone();
				}
				break;
			case R.id.depositMoney:
				ScreenRouter.openDepositTaojinPage();
				break;
			case R.id.imgBack:
				refreshParent();
				break;
			case R.id.depositMoneyTv:
				if (!StringUtil.isEmpty(depositUrl)) {
					ScreenRouter.openWebUrl(depositUrl);
					AnalyticsTracker.onEventWithValue(baseActivity, "deposite", "quicktrade");
				}
				break;
			// The notice panel's confirm button may save the opt-out, then re-enters the preview.
			case R.id.affirmBtn:
				confirmFinancing();
				break;
			default:
				break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = null;
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onFirstVisible() {
		// The order matters. Arguments set market and side, initView finds the parent back button,
		// resetView shows the form, bindListeners builds helpers that need the market, and
		// requestData starts the quote and trade page chain.
		super.onFirstVisible();
		loadArguments();
		loadSkinMode();
		initView(rootView);
		resetView();
		bindListeners();
		requestData();
	}
	@Override
	public void onFragmentPause() {
		// Ends the analytics page span started in onFragmentResume.
		TCAgent.onPageEnd(requireActivity().getApplicationContext(), getClass().getName());
		super.onPause();
	}
	@Override
	public void onFragmentResume() {
		super.onFragmentResume();
		TCAgent.onPageStart(requireActivity().getApplicationContext(), getClass().getName());
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Financing is re-read and the order list cleared so the next trade page rebuilds the
		// buttons; no data is requested here.
		refreshFinancingFlag();
		orderTypeList = null;
	}
	@Override
	public boolean onLongClick(View v) {
		v.getId();
		return false;
	}
	@Override
	public void onPause() {
		super.onPause();
		// Focus is dropped and both keyboards are closed whenever the fragment pauses.
		clearKeyboardFocus();
	}
	@Override
	public void onStart() {
		super.onStart();
	}
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		v.getId();
		return false;
	}
	@Override
	public void onTradeAction() {
		// State 2 (the result panel) has no branch, so the action does nothing while the result is
		// shown.
		if (currentState == 0) {
			// 买卖界面：打开完整下单页
			startForeignOrder();
		} else if (1 == currentState) {
			// 确认界面：返回买卖界面
			setViewState(0);
		} else if (3 == currentState) {
			// 融资提示界面：返回买卖界面
			setViewState(0);
		}
	}
	@Override
	public void requestData() {
		// Data loading always starts with the quote, whose success handler requests the trade
		// page.
		requestQuote();
	}
	// 接口请求失败时隐藏加载动画
	@Override
	public void responseErrorCallBack(int errorCode, Exception e) {
		super.responseErrorCallBack(errorCode, e);
		hideLoading();
	}
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_common_quick_trade_tjz;
	}

	@Override
	public void updateViewData(int flag, String symbol, String value) {
	} /**
	 * 价格/数量加减按钮的调整逻辑
	 */
	private class QuickTradeTJZListener {
		/**
		 * 市场类型
		 */
		String                  marketType;
		/**
		 * 价格输入框
		 */
		EditText                priceEdit;
		/**
		 * 数量输入框
		 */
		EditText                numEdit;
		/**
		 * 是否为增加（true=+，false=-）
		 */
		boolean                 increase;
		/**
		 * 是否停止调整
		 */
		boolean                 stopped;
		/**
		 * 减号旁的数量步长
		 */
		TextView                minusView;
		/**
		 * 加号旁的数量步长
		 */
		TextView                plusView;
		/**
		 * @param marketType 市场类型
		 * @param priceEdit  价格输入框（EditText）
		 * @param numEdit    数量输入框（EditText）
		 * @param increase   是否为加号（true=加号，false=减号）
		 */
		public QuickTradeTJZListener(String marketType, EditText priceEdit, EditText numEdit, boolean increase) {
			// The market is captured at construction; later changes to the outer marketType are
			// not seen by this helper.
			this.marketType = marketType;
			this.numEdit = numEdit;
			this.priceEdit = priceEdit;
			this.increase = increase;
		}
		/**
		 * 调整数量
		 */
		private void adjustQuantity() {
			// Posts a runnable on a Handler for the calling thread, 100 ms later, and reposts
			// itself until stopped is true. The step and lot size are read from the outer fragment
			// on every run.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					String numStr = numEdit.getText().toString();
					if (StringUtil.isEmpty(numStr)) {
						// Decreasing from an empty field stops the repeat.
						if (!increase) {
							stopped = true;
						}
						numStr = emptyText;
					}
					int number = Integer.parseInt(numStr);
					// With lotSize 0 the quantity is not changed.
					if (lotSize != 0) {
						int tempMinLot = lotSize;
						// For US stocks the step grows with the quantity: one lot below 30, ten
						// lots from 30 to 299, and a hundred lots from 300. For example, lot 1 and
						// quantity 50 give a step of 10, so + sets 60.
						if (emptyText.equals(marketType) || StockMarketUtil.isUsMarket(marketType)) {
							if (number >= 30 && number < 300) {
								tempMinLot = lotSize * 10;
							} else if (number >= 300) {
								tempMinLot = lotSize * 100;
							}
							if (minusView != null && plusView != null) {
								minusView.setText(String.valueOf(tempMinLot));
								plusView.setText(String.valueOf(tempMinLot));
							}
						}
						int newNum;
						if (increase) {
							newNum = number + tempMinLot;
						} else {
							newNum = number - tempMinLot;
						}
						// A result of zero or less clears the field; for example, 1 minus a step
						// of 1 gives an empty field rather than "0".
						if (newNum > 0) {
							numEdit.setText(emptyText + newNum);
						} else if (newNum <= 0) {
							numEdit.setText(emptyText);
						}
					}

					// The cursor is moved to the end of the new text.
					String content = numEdit.getText().toString();
					if (!StringUtil.isEmpty(content)) {
						if (content.length() > 0) {
							numEdit.setSelection(content.length());
						}
					}
					if (!stopped) {
						adjustQuantity();
					}
				}
			}, 100);
		}
		/**
		 *  调整价格
		 */
		private void adjustPrice() {
			// Runs 100 ms later and repeats until stopped. An empty field or a lone "." counts as
			// 0.0. BigDecimal keeps the sum exact, so 0.10 plus 0.01 gives exactly 0.11.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					String priceStr = priceEdit.getText().toString();
					if (StringUtil.isEmpty(priceStr) || ".".equals(priceStr)) {
						priceStr = "0.0";
					}
					BigDecimal temp1 = new BigDecimal("0");
					BigDecimal price = new BigDecimal(priceStr);
					String addPstr;
					// The outer addStep or minusStep is chosen; for Hong Kong these were last
					// updated from the price tier by resolvePriceStep.
					if (increase) {
						addPstr = addStep;
					} else {
						addPstr = minusStep;
					}
					// The outer decimalPlaces is rewritten from the step, which also changes how
					// updateOrderMoney formats amounts.
					updateDecimalPlaces(addPstr);
					if (!StringUtil.isEmpty(addPstr)) {
						BigDecimal addPer = new BigDecimal(addPstr);
						BigDecimal newNum;
						if (increase) {
							newNum = price.add(addPer);
						} else {
							newNum = price.subtract(addPer);
						}
						// Only a strictly positive result is written. For example, 0.01 minus a
						// step of 0.01 gives 0, so the field is cleared.
						if (1 == newNum.compareTo(temp1)) {
							priceEdit.setText(StringUtil.formatDecimal(emptyText + newNum.toString(), decimalPlaces));
						} else {
							priceEdit.setText(emptyText);
						}
					}
					if (!stopped) {
						adjustPrice();
					}
				}
			}, 100);
		}
		/**
		 *  绑定展示数量步长的控件
		 * @param numberFirst  减号旁的控件
		 * @param numberSecond 加号旁的控件
		 */
		public void bindCountViews(TextView numberFirst, TextView numberSecond) {
			// Both labels are required; passing only one leaves the previous labels in place.
			if (numberFirst != null && numberSecond != null) {
				this.minusView = numberFirst;
				this.plusView = numberSecond;
			}
		}
	}
	/**
	 * 点击下单，进入确认界面
	 */
	private void showOrderPreview() {
		// A due financing notice comes first; confirmFinancing sets financingConfirmed and calls
		// back in, so the second pass skips the notice.
		if (shouldShowFinancingTip()) {
			showRiskConfirm();
			return;
		}
		// These snapshots are what placeOrder sends, so edits made after the preview opens are not
		// ordered.
		priceInput = priceEdit.getText().toString();
		quantityInput = numEdit.getText().toString();
		orderMoneyInput = orderMoney.getText().toString();
		// Zero or empty price and quantity, as judged by StringUtil.isZeroNumber, stop the preview
		// with a toast.
		if (StringUtil.isZeroNumber(priceInput)) {
			ToastTool.showToast("");
			return;
		}
		if (StringUtil.isZeroNumber(quantityInput)) {
			ToastTool.showToast("");
			return;
		}
		// The confirm panel is shown before its texts are filled, which is safe because both run
		// on the UI thread.
		setViewState(1);
		stockNameTxt.setText(String.format("", stockName, stockCode));
		stockPriceTxt.setText(priceInput);
		stockPriceRightTxt.setText(String.format("", orderTypeValue.replace("", "")));
		stockAmountTxt.setText(quantityInput);
		stockTotalPricesTxt.setText(orderMoneyInput);
		String warningText = "" + operateText + "";
		// A financed, non-short buy puts loanWarning on the note line of the confirm panel.
		if ((1 == financingFlag && (buySellType == 0) && !shortBuyFlag)) {
			noteTxt.setText(StringUtil.isEmpty(loanWarning) ? "" : loanWarning);
			warningText = "" + operateText + "";
		}
		int firstIndex = warningText.indexOf("");
		int secIndex = warningText.indexOf("");
		SpannableString spannableString = new SpannableString(warningText);
		if (firstIndex > 0 && secIndex > 0) {
			spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ffaa33)), firstIndex, secIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		// The warning line is styled in grey at 12sp here, not in the layout.
		quickStackWarn.setTextColor(hostActivity.getResColor(R.color.color_999999));
		quickStackWarn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
		quickStackWarn.setText(spannableString);
	}
	/**
	 * 融资提醒确认
	 */
	private void confirmFinancing() {
		// A checked box appends the user id followed by a comma to the stored list, matching the
		// comma-wrapped lookup in shouldShowFinancingTip. For example, a stored "12," becomes
		// "12,34,".
		if (riskCheckBox.isChecked()) {
			String raw = PreferenceStore.getStringValueOrEmpty(getContext(), "ACCOUNT_tjz_financing") + UserSession.getUserId() + ",";
			PreferenceStore.saveStringValue(getContext(), "ACCOUNT_tjz_financing", raw);
			AnalyticsTracker.onEvent(baseActivity, "quicktrade.nonotice");
		}
		// Confirmation lasts for this fragment even when the box is unchecked; the saved list only
		// affects later sessions.
		financingConfirmed = true;
		showOrderPreview();
		AnalyticsTracker.onEvent(baseActivity, "quicktrade.financeconfirm");
	}
	/**
	 * 计算费用后重新估算数量
	 */
	private void calcFeesAndRefresh() {
		// lossRate is the fee for the cash-based quantity and earnRate the fee for the
		// buying-power quantity. pendingReset makes the next refreshQuantities pass subtract them
		// once, show the result, and stop instead of looping.
		lossRate = calcFee(lossQuantity);
		earnRate = calcFee(quantity);
		pendingReset = true;
		refreshQuantities();
	}
	/**
	 * 按数量和当前价格估算费用
	 * @param quantity
	 * @return
	 */
	private Double calcFee(String quantity) {
		// The fee uses the price field as it is now. An unparseable quantity or price gives 0. For
		// example, a US order of 100 shares at 20 gives min(20, 1) = 1, raised to 2.99, plus 100 ×
		// 0.003 = 0.3, so 3.29 in total.
		Double quantity$ = 0.0;
		try {
			Double qty = Double.parseDouble(quantity);
			Double price = Double.parseDouble(priceEdit.getText().toString());
			Double fee;
			if (StockMarketUtil.isUsMarket(marketType)) {
				double stampDuty = Math.max(Math.min(price * qty * stampRate, qty * stampRate), fixedFee);
				double transactionFee = qty * levyRate;
				fee = stampDuty + transactionFee;
			} else if (StockMarketUtil.isHongKongMarket(marketType) || StockMarketUtil.isMainlandMarket(marketType)) {
				// For example, 1000 shares at 10 give a value of 10000. The fee of 1 is raised to
				// the minimum of 5, and the commission of 5 is raised to 50, so the total is 55.
				double shortFee = qty * price * shortRate;
				if (shortFee < shortMinFee) {
					shortFee = shortMinFee;
				} else if (shortFee > shortMaxFee) {
					shortFee = shortMaxFee;
				}
				double commission = qty * price * commissionRate;
				if (commission > minCommission) {
					commission = commission;
				} else {
					commission = minCommission;
				}
				fee = commission + shortFee;
			} else {
				double commission = qty * price * commissionRate;
				if (commission > minCommission) {
					commission = commission;
				} else {
					commission = minCommission;
				}
				fee = commission;
			}
			quantity$ = fee;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return quantity$;
	}
	/**
	 * 美股：根据资金和价格估算现金可买与融资可买数量
	 */
	private void refreshQuantities() {
		try {
			// Runs only for a US normal buy or a US short sell; every other combination returns
			// without touching the estimates.
			if (!StockMarketUtil.isUsMarket(marketType) || (buySellType == 0 && shortBuyFlag) || (1 == buySellType && !shortSellFlag)) {
				return;
			}
			String price = (priceEdit != null && priceEdit.getText() != null) ? priceEdit.getText().toString() : "";
			// All four inputs must be present; the parse failures of malformed values are caught
			// below.
			if (StringUtil.isEmpty(price) || StringUtil.isEmpty(afAmount) || StringUtil.isEmpty(cashAmount) || StringUtil.isEmpty(buyingPower)) {
				return;
			}
			double af = Double.parseDouble(afAmount);
			double cash = Double.parseDouble(cashAmount);
			double bp = Double.parseDouble(buyingPower);
			double priceValue = Double.parseDouble(price);
			// For example, af 5000, cash 3000, buying power 12000 and price 25 give 3000 / 25 =
			// 120 shares on cash and 12000 / 25 = 480 on buying power.
			double minAmount = Math.min(af, cash);

			if (lossRate > 0) {
				minAmount -= lossRate;
			}
			if (lossRate > 0) {
				bp -= earnRate;
			}
			// The casts truncate toward zero, and amounts left negative after fee deduction clamp
			// to 0 below.
			int availableQty = (int) (minAmount / priceValue);
			int buyingPowerQty = (int) (bp / priceValue);
			if (availableQty <= 0) {
				availableQty = 0;
			}
			if (buyingPowerQty <= 0) {
				buyingPowerQty = 0;
			}
			// For order type key "3", any estimate at or above one lot becomes lotSize - 1; for
			// example, lot 100 and 480 give 99.
			if (("3").equals(orderTypeKey)) {
				lossQuantity = String.valueOf(availableQty);
				quantity = String.valueOf(buyingPowerQty);
				if (availableQty >= lotSize) {
					lossQuantity = String.valueOf(lotSize - 1);
				}
				if (buyingPowerQty >= lotSize) {
					quantity = String.valueOf(lotSize - 1);
				}
			} else {
				// Otherwise each estimate is rounded down to whole lots, so 480 with lot 100 gives
				// 400, and anything under one lot gives 0.
				if (availableQty >= lotSize) {
					lossQuantity = String.valueOf(availableQty - (availableQty % lotSize));
				} else {
					lossQuantity = "0";
				}
				if (buyingPowerQty >= lotSize) {
					quantity = String.valueOf(buyingPowerQty - (buyingPowerQty % lotSize));
				} else {
					quantity = "0";
				}
				// A zero price makes the division return infinity, which an int cast turns into
				// Integer.MAX_VALUE, so both estimates are forced to 0 here.
				if (StringUtil.isZeroNumber(price)) {
					lossQuantity = "0";
					quantity = "0";
				}
			}
			// On the second pass the fees have already been subtracted, so the rates are cleared,
			// the US rows are updated, and the recursion ends.
			if (pendingReset) {
				lossRate = 0.0;
				earnRate = 0.0;
				pendingReset = false;
				updateFinancingTexts();
				return;
			}
			// On the first pass, fees are computed from these estimates and the method runs once
			// more with pendingReset set.
			calcFeesAndRefresh();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * All four helpers are created in bindListeners; the buttons that use them get their click
	 * listener there too, so no click can reach a null helper.
	 */
	private QuickTradeTJZListener minusPriceHelper, addPriceHelper, minusNumHelper, addNumHelper;


}
