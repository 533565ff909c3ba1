/*
 * Runs a quick order form for one stock, from loading account and quote data to sending a buy or
 * sell order and showing the result. loadArguments fills quoteContext, initData sets the trading
 * mode and side, and requestData sends request 226. updateViewData parses the reply into pageData,
 * and applyPageData, calculateMaxQuantity and updateActionButtons turn it into prices, steps and
 * buying limits. Text watchers, step buttons and ratio buttons edit price and quantity, keeping
 * the order value and the financing flag current. showConfirm leads through the risk and financing
 * prompts to a preview, submitOrder sends request 233, and setViewState switches the panels for
 * each stage.
 */
package com.priroren.stock.fragment.trade;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplication;
import com.priroren.stock.activity.pager.TradeForeignPositionActivity;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.pager.WebActivity;
import com.priroren.stock.activity.stockdetail.stock.StockDetailCallback;
import com.priroren.stock.activity.stockdetail.stock.StockQuoteDetailActivity;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.OpenAccountData;
import com.priroren.stock.data.entity.TradeForeignAskData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.PreferenceHelper;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.UserManager;
import com.priroren.stock.data.resolver.impl.TradeDataParser;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.trade.pricing.PriceCalculator;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.AlertDialogHelper;
import com.priroren.stock.ui.component.CheckStateView;
import com.priroren.stock.ui.component.HaveProButton;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.tendcloud.tenddata.TCAgent;

/**
 * 快速交易界面（港股,美股）
 * 
 * @see TradeHKUSFragment 主界面
 */

public class HKUSQuickSaleFragment extends BaseFragment  implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener  {
	/**
	 * Tag put on the requests sent by requestData and submitOrder, and passed to the session
	 * dialog; updateViewData drops any response whose tag differs.
	 */
	public static final String TAG = "com.priroren.stock.fragment.trade.HKUSQuickSaleFragment";
	/**
	 * Limit price set aside by togglePriceMode when a market or odd-lot order replaces it with a
	 * computed price; "0" means there is nothing to restore.
	 */
	String savedPrice ="0";
	/**
	 * Current panel, using the codes listed on setViewState. onClick and the save button branch on
	 * it, and showConfirm skips the risk panel when it is already 8.
	 */
	int viewState = 1;
	SystemBasicSubActivity hostActivity ;
	ActivityRequestContext quoteContext = new ActivityRequestContext(); // 行情界面传递过来的信息
	/**
	 * Replaced by submitOrder and lockTrade. updateViewData reads it back for request 232 and when
	 * a 226-type reply reports error 2, so it must hold the last order's context.
	 */
	ActivityRequestContext orderContext = new ActivityRequestContext(); // 下单使用的请求信息
	View rootView;
	View hintView;

	/* 价格、数量增减布局，长按时连续触发 */
	StepRepeater minusPriceStepper;
	StepRepeater addPriceStepper;
	StepRepeater minusNumStepper;
	StepRepeater addNumStepper;
	
	private ImageView realTradeImg;//实盘交易
	private ImageView virtualTradeImg;// 模拟交易
	private LinearLayout minusPriceLayout;// 价格输入，降低一个步长
	private LinearLayout addPriceLayout;//价格输入，升高一个步长
	private LinearLayout minusNumLayout;//数量输入，减少一个步长
	private LinearLayout addNumLayout;//数量输入，添加一个步长
	private TradeKeyboardEditText priceEditText;//价格输入框
	private TradeKeyboardEditText quantityEditText;//委托数量输入框
	private Button quarterButton;//1/4仓位
	private Button thirdButton;//1/3仓位
	private Button halfButton;//1/2仓位
	private Button allButton;//全仓
	private TextView financingTipText;//融资提示文字
	private TextView minusPriceStepText;//价格减少步长
	private TextView addPriceStepText;//价格增加步长
	private TextView minusNumStepText;//数量减少步长
	private TextView addNumStepText;//数量添加步长
	private TextView orderMoneyText;//涉及现金
	private TextView orderMoneyRightText;// 涉及现金，后面提示
	private TextView orderMoneyTipText;//订单币种
	private LinearLayout availableAllLayout;//可用，整行布局
	private LinearLayout availableNumTipLayout;//可用，左侧布局
	private TextView availableNumTipText;//可用提示，左侧提示，如“现金可买”，“持仓可卖”
	private TextView availableNumText;//可用，左侧值，如“800”
	private ImageView shortQuestionImg;//可用，做空提示
	private LinearLayout availableRightLayout;//可用，右侧布局
	private TextView availableRightTitleText;//可用，右侧提示文字
	private TextView availableRightValueText;//可用，右侧值
	private Button operateButton;//买卖按钮
	private Button lockTradeButton;//锁仓
	private RelativeLayout orderTypeLayout;//订单类型，整行布局
	private RadioGroup orderTypeGroup;//订单类型
	private RadioButton limitedPriceRadio;//限价单
	private RadioButton marketPriceRadio;//市价单
	private  RadioButton fragmentaryRadio;//碎股单
	View stackDetailView;//堆叠二级详情界面
	private View financingTipView;//融资提示
    View inflatedView;// 当前界面
    private Bundle arguments;

    /**
     * View ids matched in onClick as plain ints next to the layout ids; the clicked row's tag
     * supplies the price.
     */
    private final int askLowId = 10001;// 圈圈里面的，买一买二
	private final int askHighId = 10002;// 圈圈里面的，卖一卖二
    private String stockCode ;//股票代码
	private String market ;//市场，HK：港股，US：美股
	String newPrice; // 交易界面打开时的价格
	/**
	 * Guards the real/virtual tab switch. It is set to 0 while a switch is pending and back to 1
	 * only in applyPageData, so a second tap before data arrives only shows a toast.
	 */
	int tabState;// 当前Tab状态，只过度交换界面中使用，不影响页面切换逻辑
	private String stockName;// 当前股票名称
	private int buySellType = 0; // 买卖标识，0：买，1：卖
	/**
	 * Reset from the price step by updatePriceDecimals. It sets how many decimals a typed price
	 * may keep, how the order value is formatted and how stepped prices are written.
	 */
	private int priceDecimals = 2;// 价格小数点位数
	/**
	 * Set by the order type radio group. The value 4 changes lot rounding, step sizes, the
	 * quantity used for fees and the isodd flag on submit.
	 */
	int orderType;// 委托类型，0：限价单，1：市价单，4：碎股单

	private ForeignBuyPageData pageData;// 买股界面数据

    private RelativeLayout titleBackLayout;// 最上面的返回按钮
    private TextView mainTitleText;// 顶部标题
	RelativeLayout riskLayout;//风险识别
	TextView riskText;//风险识别信息
	Button riskButton;//风险识别，返回按钮
	private LinearLayout quickBuyinLayout;// 可操作界面
	private RelativeLayout quickBuyinButtonsLayout;// 买卖按钮
	private LinearLayout detailQuickStackLayout;// 堆叠界面，包括二级详情界面
	LinearLayout cashOrFinancingLayout;//买入时，现金可买、融资可买 
	TextView cashBuyText;//现金可买
	TextView financingBuyText;//融资可买
	Button affirmBuyButton;// 二级详情界面，确认、买入、卖出
	private Button financingBuyButton;// 融资界面，【确认融资买入】，【确认融资卖空】
	private HaveProButton saveCheckButton;// 二级界面下方按钮、【定位】、【确认】、【返回】
	FrameLayout contentFrame;// 软键盘可以覆盖上去的布局
	TextView stockNameText;// 股票信息:名称+code
	TextView quickStackWarnText;// 股票信息:提示，买入几只？，卖出几只?
	TextView stockPriceText;// 股票信息:价格
	TextView totalPricesFinancingText;// 现金可买
	TextView amountFinancingText;// 融资可买
	TextView stockTotalPricesText;// 股票信息:总额
	TextView stockAmountText;// 股票信息:数量
	TextView feeRateTitleText;//融券卖空模块，费率标题
	TextView feeRateValueText;//融券卖空模块，费率值
	TextView warningText;// 二级界面显示的预委托，做空，融资警告信息
    TextView noteText;// 二级界面温馨提示信息
	private TextView knowFinancingText;//融资提示信息，“知道了”
    private CheckBox financingCheck;//融资提示界面，不在提示
	private TextView financingInfoText;// 融资提示信息
	LinearLayout entrustLayout;// 堆叠状态显示的，委托成功或打新之类信息，整行布局
	private RelativeLayout foreignRealLayout;
	ImageView stackCheckStateImg;// 堆叠状态，对钩图片或叉子图片
	TextView stackCheckStateText;// 堆叠状态，显示委托成功信息
	private CheckStateView checkStateView;// 圈圈
	RelativeLayout fullBtnLayout;// 全屏按钮布局
	ImageView fullImg;// 全屏图片,右上角叉子
	ImageView fullImgTwo;// 全屏图片,背景
	RelativeLayout priceLayout;// 碎股单，隐藏部分

    String orderPrice;//委托价格
	private String orderLabel;// 下单界面文字显示，如【买入】 ，【卖出】

	/**
	 * Estimated fees subtracted on the second pass of calculateMaxQuantity and zero on the first
	 * pass. financingFee is taken from buying power only when cashFee is positive.
	 */
	Double cashFee = 0.0;
	Double financingFee = 0.0;
	private int tradeMode = 0; // 0:实盘，1：模拟，-1，未知

	/**
	 * Set to 1 by updateFinancingHint when the typed buy quantity exceeds cashQuantity. It is sent
	 * with the order and selects the financing prompt and the preview wording.
	 */
	private int loanForBuy = 0;//是否融资交易

	boolean financingConfirmed = false;
	/**
	 * When true, the 1/3 and 1/2 buttons use ratios 2 and 1, and the full button opens a web page
	 * instead of filling the quantity.
	 */
	boolean altQuantityMode = false;
	/**
	 * Kept as strings because they are shown directly. Readers strip a "股" suffix before parsing,
	 * and calculateMaxQuantity rewrites both on every pass.
	 */
	String cashQuantity = "0";// 最多买入卖出持仓数量
	String financingQuantity = "0";// 最多融资持仓数量
	private String orderMoneyValue;

	String initialBuyPrice = "";
	String initialSellPrice = "";
	LinearLayout topUpLayout;// 【去入金】
	String fundTypeUrl;

	/**
	 * Held true around setText on the price field, so the nested afterTextChanged calls of both
	 * watchers return at once instead of recursing.
	 */
	private boolean loadingPrice = false;// 正在修正价格输入，防止重复触发
	/**
	 * Runs after each price edit. It trims one extra decimal, moves the cursor to the end, then
	 * recomputes buying limits and the order value.
	 */
	private TextWatcher textWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			try {

				if (loadingPrice) {// 修正中
					return;
				}

				// Signs are stripped before checking, so a quoted "+12.3" is measured as "12.3".
				// The field itself is rewritten only when truncation happens.
				String priceValue = priceEditText.getText().toString()
						.replace("+", "").replace("-", "");
				loadingPrice = true;

				String tempStr = "";
				boolean flag = false;
				int tempInt = 0;

				// 小数位超出时截断
				for (int i = priceValue.length() - 1; i >= 0; i--) {

					// The dot must sit exactly priceDecimals+1 places from the end, that is, one
					// digit too many. With priceDecimals 2, "12.345" has its dot at index 2 = 6 -
					// 4, so it becomes substring(0, 5) = "12.34". Text with two extra digits does
					// not match this test.
					if ('.' == priceValue.charAt(i)
							&& i == priceValue.length() - (priceDecimals + 2)) {

						tempInt = i;
						tempStr = priceValue.substring(0, tempInt
								+ priceDecimals + 1);

						if (tempStr.endsWith(".")) {
							tempStr = tempStr.substring(0, tempInt + 1);
						}
						flag = true;
						break;
					}
				}

				if (flag) {

					// loadingPrice is already true, so the change event this causes re-enters
					// afterTextChanged and returns at once.
					priceEditText.setText(tempStr);
				}

				if (!StringUtils.isEmpty(priceValue)) {

					if (priceValue.length() >= 1) {

						priceEditText.setSelection(priceEditText.length());
					}
				}

				loadingPrice = false;

				String quantity = quantityEditText.getText().toString();

				// Only ordinary buys depend on the typed price for their limits. Sells and short
				// covers take server maxima, so they skip the recalculation.
				if (buySellType == 0) {

					if (pageData != null
							&& !"1".equals(pageData.getIsShortB())) {

						calculateMaxQuantity();
					}
				}

				updateOrderMoney();
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
	};

	/**
	 * Runs after each quantity edit. It repeats the price trim, refreshes the order value and
	 * financing note, and for US or market type 2 resizes the quantity step labels.
	 */
	private TextWatcher quantityWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			try {

				if (loadingPrice) {// 修正中
					return;
				}

				String priceValue = priceEditText.getText().toString()
						.replace("+", "").replace("-", "");
				loadingPrice = true;

				String tempStr = "";
				boolean flag = false;
				int tempInt = 0;

				for (int i = priceValue.length() - 1; i >= 0; i--) {

					if ('.' == priceValue.charAt(i)
							&& i == priceValue.length() - (priceDecimals + 2)) {

						tempInt = i;
						tempStr = priceValue.substring(0, tempInt
								+ priceDecimals + 1);

						if (tempStr.endsWith(".")) {
							tempStr = tempStr.substring(0, tempInt + 1);
						}
						flag = true;
						break;
					}
				}

				if (flag) {

					priceEditText.setText(tempStr);
				}

				if (!StringUtils.isEmpty(priceValue)) {

					if (priceValue.length() >= 1) {

						priceEditText.setSelection(priceEditText.length());
					}
				}

				loadingPrice = false;

				// 订单金额更新
				String quantity = quantityEditText.getText().toString();
				updateOrderMoney();

				updateFinancingHint(quantity);

				// 当输入数量时，改变步长
				if ("US".equals(market)
						|| MarketTypeResolver.getMarketType(market) == 2) {

					if (!StringUtils.isEmpty(quantityEditText.getText().toString())) {

						// Example: 45 shares show steps of 10, 300 or more show 100, and fewer
						// than 30 show 1. Text that is not an integer throws
						// NumberFormatException, which the outer catch absorbs, leaving the labels
						// unchanged.
						int quantity1 = Integer.parseInt(quantityEditText.getText().toString());

						if (quantity1 >= 300) {

							minusNumStepText.setText("100");
							addNumStepText.setText("100");
						} else if (quantity1 < 300 && quantity1 >= 30) {

							minusNumStepText.setText("10");
							addNumStepText.setText("10");
						} else {

							minusNumStepText.setText("1");
							addNumStepText.setText("1");
						}
					}
				}
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
			}
		}
	};

	boolean feeApplied = false;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
        // The host must be a SystemBasicSubActivity, or this cast throws. hostActivity is then
        // used for navigation, colors, view lookups and tracking events.
        hostActivity = (SystemBasicSubActivity) getActivity();
	}

	private StockDetailCallback quoteDetailCallback ;
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity fragmentActivity = getActivity();
        // quoteDetailCallback stays null unless the host is the quote detail screen;
        // closeOrderAndRefresh and returnToParent check it before use.
        if( fragmentActivity instanceof  StockQuoteDetailActivity){
            quoteDetailCallback =(StockDetailCallback) fragmentActivity;
        }
    }

    public static HKUSQuickSaleFragment newInstance(Bundle arg) {
		HKUSQuickSaleFragment fragment = new HKUSQuickSaleFragment();
		fragment.setArguments(arg);
		return fragment;
	}
	/**
	 * Copies the launch bundle into quoteContext, so getArguments must not be null. Missing string
	 * keys come back null, and missing ints and booleans as 0 and false. Bid and ask prices
	 * default to empty strings.
	 */
	public void loadArguments() {
		arguments = this.getArguments();
		quoteContext.setStockName(arguments.getString("stockName"));
		quoteContext.setStockCode(arguments.getString("stockCode"));
		quoteContext.setInnerCode(arguments.getString("innerCode"));
		quoteContext.setStockMark(arguments.getString("market"));
		quoteContext.setNewPrice(arguments.getString("newPrice"));
		quoteContext.setBuySellType(arguments.getInt("buySellType"));
		quoteContext.setUserTradeType(arguments.getInt("tradeType"));
		quoteContext.setHGTOrSGT(arguments.getBoolean("isHGTOrSGT"));
		quoteContext.setIsdlp(arguments.getBoolean("isDlp"));
		
		initialBuyPrice  = ColorUtil.defaultIfEmpty(arguments.getString("buyPrice"),"");
		initialSellPrice = ColorUtil.defaultIfEmpty(arguments.getString("sellPrice"),"");
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		inflatedView = inflater.inflate(R.layout.quick_buy_new_view, container, false);
		return inflatedView;
    }
	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
        // The order matters. initView binds views before initData calls setViewState, initData
        // sets market before bindListeners hands it to the step repeaters, and requestData needs
        // stockCode and tradeMode from initData.
        loadArguments(); /* 加载参数信息 */
        initView(view); /* 加载控件 */

		initData();
		bindListeners();
		requestData();
	}

	/**
	 * Lets the host push a price in. It is ignored while the fragment is detached or before the
	 * view is bound; the price watcher then trims decimals and recalculates.
	 */
	public void setPriceText(String price){
		if (!isAdded()) {
			return;
		}
		if(priceEditText!=null){
			priceEditText.setText(price);
		}
	}
	/* 重新显示时，回到交易主界面 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Resets to the form only once data has loaded, so a screen still waiting for request 226
		// keeps its state.
		if(!hidden){
			if(pageData!=null){
				viewState = 1;
				setViewState(viewState);
			}
		}
	}

	@Override
	public void responseErrorCallBack(int requestID, Exception e) {//清理加载转圈状态
		super.responseErrorCallBack(requestID, e);
		hideLoading();
	}

	/**
	 * 设置当前界面状态
	 *
	 * @param viewState 1：交易主界面，2：二级详情，3：委托成功，4：委托失败，-4：资金不足需入金，8：风险识别，9：融资提示
	 */
	public void setViewState(final int viewState) {
		// Each call first hides the preview, hint and financing panels and resets the corner icon,
		// and the case then shows what its state needs. A caller that wants another panel, such as
		// showFinancingTip, must show it after this call.
		this.viewState = viewState;
		updateSkinButtons();
		if (null != stackDetailView) {
			stackDetailView.setVisibility(View.GONE);
		}
  		if (null != hintView) {
			hintView.setVisibility(View.GONE);
		}
        fullImg.setVisibility(View.VISIBLE);
        fullImg.setImageResource(R.drawable.icon_fasttrade_big);
        fullImgTwo.setVisibility(View.GONE);
        if(null!= financingTipView){
			financingTipView.setVisibility(View.GONE);
		}
		switch (viewState) {
		case 1:
			financingConfirmed = false;
			quickBuyinLayout.setVisibility(View.VISIBLE);
			quickBuyinButtonsLayout.setVisibility(View.VISIBLE);
			detailQuickStackLayout.setVisibility(View.GONE);
			entrustLayout.setVisibility(View.GONE);
			saveCheckButton.setVisibility(View.GONE);
			if(buySellType==0){
				operateButton.setBackgroundResource(R.drawable.market_buy_red_hkus);
                lockTradeButton.setBackgroundResource(R.drawable.market_buy_red_hkus);
			}else if(1 == buySellType){
				operateButton.setBackgroundResource(R.drawable.sell_btn_gradient);
                lockTradeButton.setBackgroundResource(R.drawable.sell_btn_gradient);
			}
			updateQuickBuyView();
			riskLayout.setVisibility(View.GONE);
			break;
		case 2:
			quickBuyinLayout.setVisibility(View.GONE);
			detailQuickStackLayout.setVisibility(View.VISIBLE);
			entrustLayout.setVisibility(View.GONE);
			checkStateView.setVisibility(View.GONE);
			// The preview views are inflated lazily here, so showConfirm must switch to state 2
			// before writing into stockNameText and the other preview fields.
			showStackDetail();
			fullImg.setImageResource(R.drawable.stock_back);
			riskLayout.setVisibility(View.GONE);
			break;
		case 3:
			quickBuyinLayout.setVisibility(View.INVISIBLE);
			detailQuickStackLayout.setVisibility(View.VISIBLE);
			entrustLayout.setVisibility(View.VISIBLE);
			fullImg.setImageResource(0);
			stackCheckStateImg.setImageResource(R.drawable.icon_pop_success);
			saveCheckButton.titleText.setText("查看委托");
			saveCheckButton.setVisibility(View.VISIBLE);
			riskLayout.setVisibility(View.GONE);
			break;
		case 4:
		case -4:
			quickBuyinLayout.setVisibility(View.INVISIBLE);
			detailQuickStackLayout.setVisibility(View.VISIBLE);
			entrustLayout.setVisibility(View.VISIBLE);
			fullImg.setImageResource(0);
			stackCheckStateImg.setImageResource(R.drawable.icon_pop_fail);
			saveCheckButton.titleText.setText("重新下单");
			// -4 reuses the failure layout with a different button text; the save button then
			// opens fundTypeUrl.
			if (-4 == this.viewState) {
				saveCheckButton.titleText.setText("立即入金");
			}
			saveCheckButton.setVisibility(View.VISIBLE);
			riskLayout.setVisibility(View.GONE);
			break;
		// Only the icon changes here; showFinancingTip makes its own panel visible after this
		// call.
		case 9:
			fullImg.setImageResource(R.drawable.stock_back);
			break;
		case 8:
			riskLayout.setVisibility(View.VISIBLE);
			fullImg.setImageResource(R.drawable.stock_back);// 右上角叉子变返回键
			quickBuyinLayout.setVisibility(View.INVISIBLE);
			detailQuickStackLayout.setVisibility(View.INVISIBLE);
			entrustLayout.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}
	/**
	 * Picks backgrounds for the ratio and step buttons from MyApplication.SKIN_MODE: 1 selects the
	 * skin set, and any other value the default set. It runs on every state change.
	 */
	private void updateSkinButtons () {
		if (MyApplication.SKIN_MODE == 1) {
			allButton.setBackgroundResource(R.drawable.button_foreign_position_skin);
			halfButton.setBackgroundResource(R.drawable.button_foreign_position_skin);
			thirdButton.setBackgroundResource(R.drawable.button_foreign_position_skin);
			quarterButton.setBackgroundResource(R.drawable.button_foreign_position_skin);

			addPriceLayout.setBackgroundResource(R.drawable.shape_button_addorminus_quick_bg_skin);
			minusPriceLayout.setBackgroundResource(R.drawable.shape_button_minusorminus_quick_bg_skin);
			addNumLayout.setBackgroundResource(R.drawable.shape_button_addorminus_quick_bg_skin);
			minusNumLayout.setBackgroundResource(R.drawable.shape_button_minusorminus_quick_bg_skin);
		} else {
			allButton.setBackgroundResource(R.drawable.button_foreign_position);
			halfButton.setBackgroundResource(R.drawable.button_foreign_position);
			thirdButton.setBackgroundResource(R.drawable.button_foreign_position);
			quarterButton.setBackgroundResource(R.drawable.button_foreign_position);

			addPriceLayout.setBackgroundResource(R.drawable.shape_button_addorminus_quick_bg);
			minusPriceLayout.setBackgroundResource(R.drawable.shape_button_minusorminus_quick_bg);
			addNumLayout.setBackgroundResource(R.drawable.shape_button_addorminus_quick_bg);
			minusNumLayout.setBackgroundResource(R.drawable.shape_button_minusorminus_quick_bg);
		}
	}
	/**
	 * For either side it resets the corner icon and shows the order type row; only buys also reset
	 * fullImg and fullImgTwo visibility.
	 */
	private void updateQuickBuyView() {
		if(buySellType==0){
            fullImg.setVisibility(View.VISIBLE);
            fullImg.setImageResource(R.drawable.icon_fasttrade_big);
            fullImgTwo.setVisibility(View.GONE);
			orderTypeLayout.setVisibility(View.VISIBLE);
		}else if(1 == buySellType){
            fullImg.setImageResource(R.drawable.icon_fasttrade_big);
            orderTypeLayout.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * 显示二级详情界面
	 */
	public void showStackDetail() {
		// A ViewStub can be inflated only once, so the first call keeps the inflated views in
		// fields and later calls just show the panel.
		if (null == stackDetailView) {
			ViewStub viewStub = (ViewStub) rootView.findViewById(R.id.viewStub_quick_stack_detail);
			stackDetailView = viewStub.inflate();
			stackDetailView = stackDetailView.findViewById(R.id.quick_stack_detail_layout);
			stockNameText = (TextView) stackDetailView.findViewById(R.id.stock_name_txt);
			quickStackWarnText = (TextView) stackDetailView.findViewById(R.id.quick_stack_warn);
			stockPriceText = (TextView) stackDetailView.findViewById(R.id.stock_price_txt);
			stockAmountText = (TextView) stackDetailView.findViewById(R.id.stock_amount_txt);
			stockTotalPricesText = (TextView) stackDetailView.findViewById(R.id.stock_total_prices_txt);
			totalPricesFinancingText = (TextView) stackDetailView.findViewById(R.id.stock_total_prices_financing_txt);
			amountFinancingText = (TextView) stackDetailView.findViewById(R.id.stock_amount_financing_txt);

			feeRateTitleText = (TextView) stackDetailView.findViewById(R.id.fee_rate_title_txt);
			feeRateValueText = (TextView) stackDetailView.findViewById(R.id.fee_rate_value_txt);
			affirmBuyButton = (Button) stackDetailView.findViewById(R.id.affirm_buy_button);
			noteText = (TextView) stackDetailView.findViewById(R.id.note_txt);
			warningText = (TextView) stackDetailView.findViewById(R.id.prepostOrMktordWarning);
			affirmBuyButton.setOnClickListener(this);
		}
		stackDetailView.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示融资提示
	 */
    @SuppressLint("SetTextI18n")
	public void showFinancingTip() {
		if (null == financingTipView) {
			ViewStub viewStub = (ViewStub) rootView.findViewById(R.id.viewStub_financing_tip);
			financingTipView = viewStub.inflate();
			financingTipView = financingTipView.findViewById(R.id.financing_tip_layout);
			financingInfoText =(TextView) financingTipView.findViewById(R.id.financing_info);
			knowFinancingText =(TextView) financingTipView.findViewById(R.id.knowFinancingTxt);
			financingCheck =(CheckBox) financingTipView.findViewById(R.id.checkBtnFinancing);
			financingBuyButton =(Button) financingTipView.findViewById(R.id.financing_buy_button);
			financingBuyButton.setOnClickListener(this);
		}

		// Colors from the first "融" through the first "资" when both sit after position 0; if
		// either is missing, the text shows without styling.
		if (null != pageData) {
			if (!StringUtils.isEmpty(pageData.getLoanconfirm())) {
				String loancofirm = pageData.getLoanconfirm();
				
				int index = loancofirm.indexOf("融");
				int index2 = loancofirm.indexOf("资");
				
				SpannableString styledText=new SpannableString(loancofirm);
				if(index > 0 && index2 > 0){
					ForegroundColorSpan foregroundColorSpan =new ForegroundColorSpan(getResources().getColor(R.color.C902));
					styledText.setSpan(foregroundColorSpan, index, index2+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				financingInfoText.setText(styledText);
			}
		}
		
        String str = "确认融资" + orderLabel;
        financingBuyButton.setText(str);
		// setViewState(9) hides financingTipView, so it must run before the panel is made visible
		// below.
		setViewState(9);
        financingTipView.setVisibility(View.VISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the open-account status while the account ID is still "0", then starts page
		// timing through TCAgent.
		checkOpenAccount();
		TCAgent.onPageStart(getActivity().getApplicationContext(), this.getClass().getName());
	}
	@Override
	public void onPause() {
		TCAgent.onPageEnd(getActivity().getApplicationContext(),this.getClass().getName());
		super.onPause();
		clearInputFocus();
	}

	/**
	 * Asks StockNavigator to refresh the open-account status when the cached account ID is "0";
	 * without cached data it does nothing.
	 */
	private void checkOpenAccount () {
		OpenAccountData openAccountData = MyApplication.getInstance().userOpenAccountStatus;
		if (openAccountData != null) {
			String accountId = openAccountData.getWaipanAccountID();
			if ("0".equals(accountId)) {
				StockNavigator.refreshOpenAccountStatus();
			}
		}
	}
	private void initData() {
		// quoteContext is created with the fragment, so side, market and code are copied from the
		// arguments here.
		if (null != quoteContext) {
			buySellType = quoteContext.getBuySellType();
			market = quoteContext.getStockMark();
			stockCode =  quoteContext.getStockCode();
		}
		if(null!=quoteContext){
			tradeMode = quoteContext.getUserTradeType();
		}else{
        	tradeMode=-1;
        }
		checkOpenAccount();
		if (tradeMode == -1) {
			// 交易模式未知时，取本地缓存的交易模式
			tradeMode = OrderManager.getTradeType((Context) hostActivity);
		}
		if (null!= quoteContext && !StringUtils.isEmpty(quoteContext.getNewPrice())){
			// Signs are stripped before StringUtils.formatNumber, so a quoted "+12.30" is
			// formatted from "12.30".
			newPrice = quoteContext.getNewPrice().replace("+", "")
					.replace("-", "");
			newPrice = StringUtils.formatNumber(newPrice);
		}
		// Only real mode (0) opens the form and applies the side, and the form stays closed while
		// needsOpenAccount is true.
		if (this.tradeMode == 0) {
			if (!needsOpenAccount()) {
				setViewState(1);
			}
			applyBuySellMode();
		}
	}

	/**
	 * For a real short sell, shows financingQuantity as the amount that can be shorted; other
	 * cases leave the labels to updateActionButtons.
	 */
	private void updateShortInfo () {
		if (null == pageData) {
			return;
		}
		String maxVol = cashQuantity;
		if (tradeMode == 0) {
			if (buySellType == 1) {
				if ("1".equals(pageData.getIsShortS())) {
					availableNumTipText.setText("可沽空：");
					availableNumText.setText(financingQuantity);
				}
			}
		}
	}
	/**
	 * 处理买卖切换
	 */
	private void applyBuySellMode () {
		calculateMaxQuantity();

		if (buySellType == 0) {
			switchToBuy();
		} else if (buySellType == 1) {
			switchToSell();
		}
	}
	/**
	 * 当切换至实盘交易模式，除界面，全部信息清空
	 */
	private void resetForm() {
		pageData=null;
		orderMoneyText.setText("--");
		availableNumText.setText("--");
		priceEditText.setText("");
		quantityEditText.setText("");
		minusPriceStepText.setText("");
		addPriceStepText.setText("");
		minusNumStepText.setText("");
		addNumStepText.setText("");
	}
	/**
	 * @Description:各控件事件监听器初始化
	 */
	private void bindListeners() {
        fullBtnLayout.setOnClickListener(this);
		priceEditText.addTextChangedListener(textWatcher);
		quantityEditText.addTextChangedListener(quantityWatcher);
		// The keyboard's option row delivers a ratio, handled the same way as the ratio buttons.
		quantityEditText.setFreightSpace(new TradeKeyboardEditText.OnOptionSelectedListener() {
			@Override
			public void onOptionSelected(int ratio) {
				fillQuantityByRatio(ratio);
			}
		});
		shortQuestionImg.setOnClickListener(this);
		operateButton.setOnClickListener(this);
		lockTradeButton.setOnClickListener(this);
		quarterButton.setOnClickListener(this);
		thirdButton.setOnClickListener(this);
		halfButton.setOnClickListener(this);
		allButton.setOnClickListener(this);
		// Each step button gets three listeners: a click applies one step, a long click starts
		// repeating, and touch up or cancel stops it.
		minusPriceLayout.setOnClickListener(this);
		minusPriceLayout.setOnLongClickListener(this);
		minusPriceLayout.setOnTouchListener(this);
		/* 价格减少布局 长按时，连续触发 */
		minusPriceStepper = new StepRepeater(market, priceEditText,
				quantityEditText, false);
		addPriceLayout.setOnClickListener(this);
		addPriceLayout.setOnLongClickListener(this);
		addPriceLayout.setOnTouchListener(this);
		/* 价格增加布局 长按时，连续触发 */
		addPriceStepper = new StepRepeater(market, priceEditText,
				quantityEditText, true);
		minusNumLayout.setOnClickListener(this);
		minusNumLayout.setOnLongClickListener(this);
		minusNumLayout.setOnTouchListener(this);
		/* 数量减少布局 长按时，连续触发 */
		minusNumStepper = new StepRepeater(market, priceEditText,
				quantityEditText, false);
		// Only the quantity repeaters get labels, because US and market type 2 quantity steps
		// rewrite both labels as the amount grows.
		minusNumStepper.setStepLabels(minusNumStepText, addNumStepText);
		addNumLayout.setOnClickListener(this);
		addNumLayout.setOnLongClickListener(this);
		addNumLayout.setOnTouchListener(this);
		/* 数量增加布局 长按时，连续触发 */
		addNumStepper = new StepRepeater(market, priceEditText,
				quantityEditText, true);
		addNumStepper.setStepLabels(minusNumStepText, addNumStepText);
		topUpLayout.setOnClickListener(this);

		orderTypeGroup
		.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group,
					@IdRes int checkedId) {
				// Market and odd-lot orders hide the price row and swap in a computed price. The
				// order value and button labels are then refreshed for the new type.
				int id = group.getCheckedRadioButtonId();
				if (R.id.limited_price_rdobtn == id) {
					orderType = 0;//限价单
					togglePriceMode(true);
					priceLayout.setVisibility(View.VISIBLE);
				} else if (R.id.market_price_rdobtn == id) {
					orderType = 1;//市价单
					togglePriceMode(false);
					priceLayout.setVisibility(View.GONE);
				} else if (R.id.fragmentaryStockRdobtn == id) {
					orderType = 4;//碎股
					togglePriceMode(false);
					priceLayout.setVisibility(View.GONE);
				}
				updateOrderMoney();
				updateActionButtons(pageData);
			}
		});
		saveCheckButton.setOnlickListener(new HaveProButton.OnProClickListener() {
			@Override
			public void onProClick(View v) {
				// The save button is hidden in state 2. States 3, 4 and -4 close, retry or open
				// the deposit page, and any other state opens detailed settings.
				if(2!=viewState){
					if(3==viewState){
						closeOrderAndRefresh();
						StatisticsManager.onEvent(hostActivity,getTrackPrefix()+"_accomplish");
					}else if(4==viewState){
						setViewState(1);
						StatisticsManager.onEvent(hostActivity,getTrackPrefix()+"_accomplish");
					}else if(-4==viewState){// 跳转html页面
						if(!StringUtils.isEmpty(fundTypeUrl)){
							StockNavigator.openWebPage(fundTypeUrl);
							StatisticsManager.onEventWithLabel(baseActivity,"deposite","quicktradeinsuff");
							returnToParent();
						}else{//去入金链接为空
							ToastTool.showToast("网络错误请重试");
							returnToParent();
						}
					}else {
						openDetailSetting();
					}
				}
			}
		});
	}

	boolean priceSaved = false;
	/**
	 * priceSaved makes the save and restore happen once per switch, so moving between market and
	 * odd-lot keeps the first saved price. Example: limit "12.34" switched to market saves "12.34"
	 * and fills the computed price; back to limit restores "12.34". A saved "0" is not restored.
	 */
	private void togglePriceMode (boolean turnOn) {
		if (turnOn && priceSaved) {
			priceSaved = false;
			if (!"0".equals(savedPrice)) {
				priceEditText.setText(savedPrice);
			}
		} else if (!turnOn && (!priceSaved)) {
			priceSaved = true;
			if (!StringUtils.isEmpty(priceEditText.getText().toString())) {
				savedPrice = priceEditText.getText().toString();
				priceEditText.setText(computeCurrentPrice());
			}
		}
		// Step labels and limits depend on orderType, which the radio listener has already
		// changed.
		refreshLotSteps();
		calculateMaxQuantity();
	}

    /**
     * Clears the quote screen's loading state, if there is one, before closing this fragment.
     */
    public void closeOrderAndRefresh() {
    	if(null != quoteDetailCallback){
			quoteDetailCallback.hideLoading3();
		}
        returnToParent();
    }

    private void updateFinancingHint(String value){
		//按照委托数量是否超过现金可买来判断是否是融资交易，并显示提示
		if (0 == buySellType) {
			if (pageData != null && !"1".equals(pageData.getIsShortB())) {
				try {
					// Example: cashQuantity "900" and value "1000" set loanForBuy to 1 and show
					// the financing note, and "900" or less sets it to 0. An empty value clears
					// the note but leaves loanForBuy as it was.
					if(!StringUtils.isEmpty(value) && !StringUtils.isEmpty(cashQuantity)){
						int quantity = Integer.parseInt(value);
						int maxQuantity = Integer.parseInt(cashQuantity.replace("股", ""));

						//如果委托数量超过可买数量，则启用融资交易
						if(quantity>maxQuantity){
							loanForBuy=1;
						}else{
							if(quantity<=maxQuantity){
								loanForBuy=0;
							}
						}

						if(1==loanForBuy){
							orderMoneyRightText.setText("(买入将使用融资)");
						}else{
							orderMoneyRightText.setText("");
						}
					}else{
						orderMoneyRightText.setText("");
					}
				} catch (NumberFormatException e) {
					ThrowableExtension.printStackTrace(e);
					orderMoneyRightText.setText("");
					loanForBuy = 0;
				}
			}
		}else{
			return;
		}
	}

	/**
	 * 请求买股界面数据
	 */
	@Override
	public void requestData() {
		// Sends request 226 with code and market only when the code is set, the mode is real, no
		// account opening is pending and the host is known; otherwise nothing is sent.
		ActivityRequestContext param = new ActivityRequestContext();
		param.setStockCode(stockCode); // 股票编码
		param.setStockMark(market); // 股票市场
		param.setRequestID(226);
		if (!StringUtils.isEmpty(stockCode)) {
			if(tradeMode == 0) {
				if (needsOpenAccount()) {
					return;
				}
				if (null == hostActivity) {
					return;
				}
				param.setTag(TAG);
				addRequestToRequestCache(param);
			}
		}
	}

	/**
	 * @param buyType 0: 限价，1：市价
	 * @param orderType B,S 委托类型
	 */
	private void submitOrder(int buyType,String orderType) {
		// Price and quantity come from orderPrice and the preview's amount field, both filled by
		// showConfirm, so an order can be sent only after the preview has been shown.
		String priceValue = orderPrice;
		String quantityValue = stockAmountText.getText().toString();

		if (null == pageData) {
			return;
		}
		if (StringUtils.isEmpty(priceValue) || StringUtils.isEmpty(quantityValue) || StringUtils.isEmpty(stockCode)) {
			return;
		}

		ActivityRequestContext param = new ActivityRequestContext();
		if(tradeMode == 0){
			// Only real mode sets request 233, the id updateViewData handles as an order result.
			param.setRequestID(233);
		}
		param.setStockCode(stockCode);
		param.setStockMark(market);
		param.setMainCount(quantityValue);
		param.setNewPrice(priceValue);

		// Odd-lot orders arrive with buyType 0 and are marked by isodd. forceOnlyRTH repeats
		// buyType as text.
		param.setType(buyType);//0：限价单，1：市价单
		param.setForceOnlyRTH(String.valueOf(buyType));
		param.setBsType(orderType);// 委托类型,B,S
		param.setLoanForBuy(loanForBuy); //是否融资交易标示
		param.setHGTOrSGT(quoteContext.isHGTOrSGT());//是否是沪港通,深港通标的
		param.setIsFast("1");//是否快速交易：0否，1是
		param.setIsodd(4 == this.orderType ? "1" : "0");//0表示通常下单，1表示碎股下单

		// The short flag comes from the side's own field, IsShortB for buys and IsShortS for
		// sells, and is sent only when not empty.
		String isshort = "0";//是否做空标示
		if(buySellType == 0){
			isshort = pageData.getIsShortB();
		}else if(1 == buySellType){
			isshort = pageData.getIsShortS();
		}
		if( pageData!=null && !StringUtils.isEmpty( isshort )){
			param.setIsshort(isshort);
		}
		param.setTag(TAG);
		// Kept so that later replies to request 232 and the password-reset path can reuse this
		// order's context.
		orderContext = param;
		addRequestToRequestCache(param);
		showLoading("处理中");
	}

	private void updateOrderMoney(){
		// An empty price or quantity, or a price of exactly "0", shows "--" instead of a value.
		String price = priceEditText.getText().toString();
		String quantity = quantityEditText.getText().toString();
		// 价格为空
		if(StringUtils.isEmpty(price) || StringUtils.isEmpty(quantity)|| "0".equals(price)){
			if(!StringUtils.isEmpty(quantity)){
				orderMoneyText.setText("--");
			}else{
				orderMoneyText.setText("--");
			}
		}else{
			try {
				//计算涉及金额
				price = "" + StringUtils.multiply(Double.parseDouble(price), Double.parseDouble(quantity));
				// The product comes from StringUtils.multiply and is formatted with priceDecimals.
				// orderMoneyValue keeps the last good value and is not cleared when "--" is shown.
				String temp = StringUtils.formatDecimal(price, priceDecimals);
				orderMoneyValue = temp;
				orderMoneyText.setText(temp);
			} catch (NumberFormatException e) {
				ThrowableExtension.printStackTrace(e);
				orderMoneyText.setText("--");
			}
		}
		// Ordinary buys also refresh the financing note and button labels, since both depend on
		// the amount.
		if (0 == buySellType) {
			if (null != pageData) {
				if (!"1".equals(pageData.getIsShortB())) {
					updateFinancingHint(quantity);
					updateActionButtons(pageData);
				}
			}
		}
	}
	/**
	 * 更新页面上界面数据
	 *
	 * @param buyPageData 界面数据实体类
	 */
	private void applyPageData(ForeignBuyPageData buyPageData) {
		if (null != buyPageData) {

			String multipayStr = buyPageData.getLastPrice();
			// Decimals and lot steps are set first, so the price filled below and the later limit
			// calculation use the new step.
			updatePriceDecimals(buyPageData.getPriceStep());

			refreshLotSteps();

			// 当价格为空且lastprice不为空的时候赋值
			if (!StringUtils.isEmpty(multipayStr)) {
				// The last price fills the field only when it is empty, so a typed or pushed price
				// survives a refresh. Keyboard setup happens only on that first fill.
				if (StringUtils.isEmpty(priceEditText.getText().toString())) {
					priceEditText.setText(ColorUtil.defaultIfEmpty(multipayStr, ""));
					priceEditText.setLastPriceAndStep(ColorUtil.defaultIfEmpty(multipayStr, ""), ColorUtil.defaultIfEmpty(buyPageData.getPriceStep(), ""));
					priceEditText.setPrices(ColorUtil.defaultIfEmpty(initialBuyPrice, ""), ColorUtil.defaultIfEmpty(initialSellPrice, ""));
					priceEditText.setContentView(contentFrame);
					quantityEditText.setContentView(contentFrame);
				}
			}

			updateMarketRadio(buyPageData.getDetailMarket());
			updateLockTrade();
			
			calculateMaxQuantity();
			updateActionButtons(buyPageData);
			
			if(!StringUtils.isEmpty(buyPageData.getStockName())){
				stockName = buyPageData.getStockName();
			}
			
			if (!StringUtils.isEmpty(buyPageData.getCurrency())) {
				String currency = buyPageData.getCurrency();
				if ("HKD".equals(currency)) {
					orderMoneyTipText.setText("港币订单：");
				} else if ("USD".equals(currency)) {
					orderMoneyTipText.setText("美元订单：");
				} else if ("CNY".equals(currency)) {
					orderMoneyTipText.setText("人民币订单：");
				}
			}
			
			StringUtils.isEmpty(buyPageData.getFinancingAmount());

			minusPriceStepText.setText(buyPageData.getPriceStep());
			addPriceStepText.setText(buyPageData.getPriceStep());

			// The server's market replaces the argument value for later fee, step and rounding
			// checks, but the step repeaters keep the value they were built with. Setting tabState
			// to 1 re-enables the tab switch.
			market = buyPageData.getMarket();
			tabState = 1;
			fundTypeUrl = buyPageData.getFundtypeurl();
		}
	}

	/**
	 * Hides the odd-lot choice for detail markets "17" and "18" and for market types 0 and 2;
	 * every other market shows it.
	 */
	private void updateMarketRadio(String marketData){
		if ("17".equals(marketData)
				|| "18".equals(marketData)
				|| MarketTypeResolver.getMarketType(marketData) == 2
				|| MarketTypeResolver.getMarketType(marketData) == 0) {
			fragmentaryRadio.setVisibility(View.GONE);
			return;
		}
		fragmentaryRadio.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Reads the pageData field, not the argument of applyPageData, so pageData must already be
	 * assigned when this runs.
	 */
	private void updateLockTrade(){
		 // 0：不显示锁仓交易，1：显示
        if ("1".equals(pageData.getIsLockTrade())) {
        	lockTradeButton.setVisibility(View.VISIBLE);
        }else {
        	lockTradeButton.setVisibility(View.GONE);
        }
	}
	private void updateActionButtons(ForeignBuyPageData page) {
		if (null == page) {
			return;
		}

		// Only real mode updates anything. Four cases set the availability row: short sell,
		// held-position sell, short-cover buy and ordinary buy, each with its own labels and
		// visibility.
		if (tradeMode == 0) {
			if (buySellType == 0) {
				orderLabel = page.getBuyname();
			} else if (1 == buySellType) {
				orderLabel = page.getSellname();
			}
			operateButton.setText(orderLabel);
			if ((1 == buySellType) && "1".equals(page.getIsShortS())) {
				//沽空卖出
				availableNumTipText.setText("可沽空：");
				availableNumTipLayout.setVisibility(View.VISIBLE);
				availableNumText.setVisibility(View.VISIBLE);
				if (StringUtils.isEmpty(page.getQty()) || "0".equals(page.getQty())) {
					availableRightLayout.setVisibility(View.GONE);
				} else {
					availableRightLayout.setVisibility(View.VISIBLE);
					availableRightTitleText.setText("沽空持仓：");
					availableRightValueText.setText(page.getQty());
				}
			} else if ((1 == buySellType) && !"1".equals(page.getIsShortS())) {//持仓卖出
				cashOrFinancingLayout.setVisibility(View.GONE);
				if (!StringUtils.isEmpty(cashQuantity)) {
					availableNumTipText.setText("持仓可卖：");
					availableNumText.setText(String.valueOf(cashQuantity));
					availableNumTipLayout.setVisibility(View.VISIBLE);
				}
			} else if (buySellType == 0 && "1".equals(page.getIsShortB())) {//沽空平仓买入
				availableNumTipLayout.setVisibility(View.VISIBLE);
				availableNumTipText.setText("沽空待平：");
				availableNumText.setText(String.valueOf(cashQuantity));
				availableNumText.setVisibility(View.VISIBLE);
				shortQuestionImg.setVisibility(View.VISIBLE);
				cashOrFinancingLayout.setVisibility(View.GONE);
			} else if (0 == buySellType && !"1".equals(page.getIsShortB())) {//买入股票
				availableNumTipLayout.setVisibility(View.GONE);
				cashOrFinancingLayout.setVisibility(View.VISIBLE);
				cashBuyText.setText("现金可买：" + cashQuantity);
				financingBuyText.setText("融资可买：" + financingQuantity);
			}
		}
	}
	/**
	 * 根据可用资金、价格和费用计算各类交易的最大可交易数
	 */
	private void calculateMaxQuantity() {
		// Each call runs two passes. The first has no fees; recalcFee then estimates fees for
		// those amounts and calls back in, and that pass subtracts them and resets the fees.
		// Example with cash 10000, af 12000, price 10, lots 100 and market type 1: pass one gives
		// 1000, fees come to 55, and pass two uses 9945, giving 994, rounded down to 900.
		try {
			// 持仓卖出或沽空平仓买入，直接取最大可交易数量
			if((1 == buySellType && (pageData!=null && !"1".equals(pageData.getIsShortS()))&& !StringUtils.isEmpty(pageData.getMaxQuantity()))
					|| (0 == buySellType && (pageData != null && "1".equals(pageData.getIsShortB())))) {
				// 交易界面的最大值
				if (4 == orderType) {
					// Held-position sells and short covers take the server's maximum directly (the
					// odd-lot maximum for orderType 4) and skip both fee passes.
					cashQuantity = String.valueOf(pageData.getMaxOddQuantity());
				} else {
					cashQuantity = String.valueOf(pageData.getMaxQuantity());
				}
				updateShortInfo();
				return;
			} else if (pageData == null
					|| priceEditText == null
					|| StringUtils.isEmpty(priceEditText.getText().toString())) {
				return;
			} else if (pageData.getAf() == null
					|| pageData.getCash() == null
					|| pageData.getBuyingPower() == null ) {
				return;
			}

			Double af = Double.parseDouble(pageData.getAf());
			Double cash = Double.parseDouble(pageData.getCash());
			Double buyingpower = Double.parseDouble(pageData.getBuyingPower());
			Double price = Double.parseDouble(priceEditText.getText().toString());
			
			//1.1 计算实盘最大买入量
			if (af < cash) {
				// Spending is capped by the smaller of af and cash.
				cash = af;
			}
			
			cash = cashFee > 0 ? cash - cashFee : cash;
			buyingpower = cashFee > 0 ? buyingpower - financingFee : buyingpower;
			
			// The cast truncates toward zero: 9945 / 10 gives 994. A zero or negative price gives
			// 0.
			int cashQty = price > 0 ? (int) (cash / price) : 0;
			int financingQty = price > 0 ? (int) (buyingpower / price) : 0;

			if (cashQty <= 0) {
				cashQty = 0;
			}
			if (financingQty <= 0) {
				financingQty = 0;
			}

			// Odd-lot maxima are capped at one share below a lot: with lots 100, 250 becomes 99.
			if (4 == orderType) {
				cashQuantity = String.valueOf(cashQty);
				financingQuantity = String.valueOf(financingQty);
				if(cashQty >= Integer.parseInt(pageData.getLots())){
					cashQuantity = String.valueOf(Integer.parseInt(pageData.getLots()) - 1);
				}
				if(financingQty >= Integer.parseInt(pageData.getLots())){
					financingQuantity = String.valueOf(Integer.parseInt(pageData
							.getLots()) - 1);
				}
			} else {
				// Board-lot orders round down to whole lots, and less than one lot gives 0. With
				// lots 100, 994 becomes 900 and 80 becomes 0.
				int lots = Integer.parseInt(pageData.getLots());

				//2.1计算按现金交易的可买量
				if (cashQty < lots) {
					cashQty = 0;
				} else {
					//取每手数量的整数倍
					cashQty = cashQty - ((cashQty) % lots);
				}

				//3.1计算按融资交易的可买量
				if (financingQty < lots) {
					financingQty = 0;
				} else {
					financingQty = financingQty - (financingQty % lots);
				}

				// A price typed as exactly "0" sets both limits to "0".
				if("0".equals(priceEditText.getText().toString())){
					cashQuantity = "0";
					financingQuantity = "0";
				}else{
					cashQuantity = String.valueOf(cashQty);
					financingQuantity = String.valueOf(financingQty);
				}
			}
			// 先按未扣费用计算一次，再扣除估算费用后重算
			if(feeApplied){
				// This is the second pass, so the fees go back to zero and the next outside call
				// starts again without fees.
				cashFee = 0.0;
				financingFee = 0.0;
				feeApplied = false;
				updateShortInfo();
			}else{
				// First pass: estimate fees for these amounts and recurse once.
				recalcFee();
			}
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}
	/**
	 * Estimates fees for the amounts just computed, marks them applied, and re-enters
	 * calculateMaxQuantity, which subtracts them. The feeApplied flag limits the recursion to one
	 * level.
	 */
	private void recalcFee() {
			cashFee = calcFee(cashQuantity);
			financingFee = calcFee(financingQuantity);
			feeApplied = true;
			calculateMaxQuantity();
		
	}
	/**
	 * Returns 0 when shares is not a number. Odd-lot orders are charged on one full lot instead of
	 * the share count. Example for market type 2 with 100 shares at 50: commission min(50, 1) = 1
	 * is raised to 2.99, plus 0.3 platform fee, giving 3.29.
	 */
	private Double calcFee(String shares) {
		Double feeTemp = 0.0;
		Double sharesValue = 0.0;
		try {
			sharesValue = Double.parseDouble(shares);
		} catch (NumberFormatException ex) {
			ThrowableExtension.printStackTrace(ex);
			return feeTemp;
		}
		Double quantityValue = sharesValue;
		try {
			if (4 == orderType) {
				quantityValue = Double.parseDouble(pageData.getLots());
			}
		} catch (NumberFormatException ex) {
			ThrowableExtension.printStackTrace(ex);
		}
		try {
			Double priceValue = Double.parseDouble(priceEditText.getText().toString());
			if (2 == MarketTypeResolver.getMarketType(market)) {
				// 佣金
				feeTemp = Math.min(priceValue * quantityValue * 0.01, quantityValue * 0.01);
				feeTemp = Math.max(feeTemp, 2.99);
				// 平台使用费
				feeTemp += quantityValue * 0.003;
			} else if (1 == MarketTypeResolver.getMarketType(market)) {
				// 印花税
				double yinhuashui = quantityValue * priceValue * 0.0001;
				// Stamp duty is held between 5 and 300: 1000 shares at 10 give 1, raised to 5.
				if (yinhuashui < 5) {
					yinhuashui = 5;
				} else if (yinhuashui > 300) {
					yinhuashui = 300;
				}

				// 佣金
				feeTemp = quantityValue * priceValue * 0.0005;
				// Commission has a floor of 50: 1000 shares at 10 give 5, raised to 50, so the
				// total here is 55.
				if (feeTemp > 50) {
					feeTemp = feeTemp;
				} else {
					feeTemp = 50.0;
				}

				feeTemp += yinhuashui;
			} else {// 其他
				// 佣金
				feeTemp = quantityValue * priceValue * 0.0005;
				if (feeTemp > 50) {
					feeTemp = feeTemp;
				} else {
					feeTemp = 50.0;
				}
			}
		} catch (NumberFormatException ex) {
			ThrowableExtension.printStackTrace(ex);
		}
		return feeTemp;
	}

	/**
	 * Clearing the quantity fires the quantity watcher. The currency label falls back to the HKD
	 * text until applyPageData sets the real currency.
	 */
	private void switchToBuy() {
		buySellType = 0;
		saveCheckButton.contentLayout.setBackgroundResource(R.drawable.market_buy_red_hkus);
		operateButton.setText("--");
		quantityEditText.setText("");
		availableNumText.setVisibility(View.VISIBLE);
		orderMoneyTipText.setText("港币订单：");
		refreshLotSteps();
	}
	
	private void switchToSell() {
		buySellType = 1;
		saveCheckButton.contentLayout.setBackgroundResource(R.drawable.sell_btn_gradient);
		operateButton.setText("--");
		quantityEditText.setText("");
		orderMoneyTipText.setText("港币订单：");
		refreshLotSteps();
	}

	/**
	 * 设置为锁仓交易
	 */
	private void lockTrade() {
		// 锁仓交易
		orderContext = new ActivityRequestContext();
		// orderContext is replaced by a fresh context carrying only the tag, then the session
		// dialog opens with the same tag.
		orderContext.setTag(TAG);
		DialogTool.showSessionDialog(TAG);
		StatisticsManager.onEvent(baseActivity,"quicktrade.key");
	}

	/**
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
        case R.id.titleBackBtn: //点击返回键,直接返回
            returnToParent();
            break;
		// Switching to real mode clears the form and saves the mode. tabState stays 0 until
		// applyPageData runs, so another tap meanwhile only shows a toast. The limit type is
		// re-checked and the form state restored.
		case R.id.foreign_real_trade: //实盘交易
			if(tabState==0){
				ToastTool.showToast("请勿太快切换交易Tab，可能引起数据错误");
				return;
			}
			tabState=0;
			resetForm();
			tradeMode = 0;
			tabState=tradeMode;
			OrderManager.saveTradeType(hostActivity, 0);

			if(!needsOpenAccount()) {
				applyBuySellMode();
			}
			orderTypeGroup.check(R.id.limited_price_rdobtn);
			priceLayout.setVisibility(View.VISIBLE);
			setViewState(1);
			StatisticsManager.onEvent(hostActivity,"quicktrade_actualswitch");
			break;
		// Virtual mode only clears the form and restores tabState from tradeMode, which this case
		// leaves unchanged.
		case R.id.foreign_virtual_trade: //模拟交易
			if(tabState==0){
				ToastTool.showToast("请勿太快切换交易Tab，可能引起数据错误");
				return;
			}
			tabState=0;
			resetForm();
			tabState=tradeMode;
			break;					
		// A plain click marks the repeater stopped first, so its delayed step runs once and does
		// not reschedule.
		case R.id.minusPriceBtn: //更新价格，由减少步长导致
			minusPriceStepper.stopped = true;
			minusPriceStepper.repeatPriceStep();
			break;
		case R.id.addPriceBtn: //更新价格，由添加步长导致
			addPriceStepper.stopped = true;
			addPriceStepper.repeatPriceStep();
			break;
		case R.id.minusNumBtn: //更新数量，由减少步长导致
			minusNumStepper.stopped = true;
			minusNumStepper.repeatQuantityStep();
			break;
		case R.id.addNumBtn: //更新数量，由添加步长导致
			addNumStepper.stopped = true;
			addNumStepper.repeatQuantityStep();
			break;
		case R.id.operateCustomButton: //确认按钮
			showConfirm();
			break;
		// Ratio buttons pass a divisor: 4 for a quarter, 3 for a third, 2 for half and 1 for all.
		// altQuantityMode shifts the middle two and turns the full button into a web link.
		case R.id.fourBtn: //仓位：1/4
			fillQuantityByRatio(4);
			break;
		case R.id.threeBtn: //仓位：1/3
			if(altQuantityMode){
				fillQuantityByRatio(2);
			}else{
				fillQuantityByRatio(3);
			}
			break;
		case R.id.halfBtn: //仓位：1/2
			if(altQuantityMode){
				fillQuantityByRatio(1);
			}else{
				fillQuantityByRatio(2);
			}
			break;
		case R.id.allBtn://仓位：全仓
			if(altQuantityMode){
				ActivityRequestContext context = new ActivityRequestContext();
				context.setRequestID(-1);
				if (this.tradeMode  == 0 && this.buySellType == 0 && null != this.pageData) {
					context.setUrl(this.pageData.getFundtypeurl());
				}
				hostActivity.moveNextActivity(WebActivity.class, context);
			} else {
				fillQuantityByRatio(1);
			}
			break;
		case R.id.questionShortSImg://点击融券卖空提示问号，弹出提示信息
			if(null != pageData && !StringUtils.isEmpty(pageData.getShortbuymsg())){
				new AlertDialogHelper.Builder(getContext())
						.hideTitle().hideCancelButton()
						.setMessage(pageData.getShortbuymsg())
						.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).create().show();
			}
			break;
		case R.id.buyBtn://切换买入
			switchToBuy();
			break;
		case R.id.sellBtn://切换卖出
			switchToSell();
			break;
		// Confirms the preview. Market orders send buyType 1 and limit and odd-lot orders 0, with
		// B or S for the side.
		case R.id.affirm_buy_button://二级详情界面，点击【买入】【卖出】，进行下单，请求下单网络接口
			if (buySellType == 0) {
				if (1 == orderType) {
					submitOrder(1, "B");
				} else {
					submitOrder(0, "B");
				}
			} else if (buySellType == 1) {
				if (1 == orderType) {
					submitOrder(1, "S");
				} else {
					submitOrder(0, "S");
				}
			}
			StatisticsManager.onEvent(baseActivity,"quicktrade.tradeconfirm");
			break;
		case R.id.lockTrade:
			lockTrade();
			break;
		case R.id.questionFinancingImg://融资帮助
			if(pageData!=null&&!StringUtils.isEmpty(pageData.getHelpurl())){
				ActivityRequestContext context = new ActivityRequestContext();
				context.setRequestID(-1);
				context.setUrl(pageData.getHelpurl());
				hostActivity.moveNextActivity(WebActivity.class,context);
			}
			break;
		// The row's tag must be a TradeForeignAskData. The price is parsed and written back in
		// plain double form, so "+12.300" becomes "12.3"; zero or negative prices are ignored.
		case askLowId:
		case askHighId://买一买二的布局
			TradeForeignAskData askData = (TradeForeignAskData) v.getTag();
			if(!StringUtils.isEmpty(askData.getAskp())){
				String priceValue = askData.getAskp()
						.replace("+", "").replace("-", "");
				if (!StringUtils.isEmpty(priceValue)) {
					double price = Double.parseDouble(priceValue);
					if (price > 0) {
						priceValue = "" + price;
						priceEditText
								.setText(priceValue);
					}
				}
			}
			break;
		case R.id.topUPLlayout://去入金
			if(!StringUtils.isEmpty(fundTypeUrl)){
				StockNavigator.openWebPage(fundTypeUrl);
				StatisticsManager.onEventWithLabel(baseActivity,"deposite","quicktrade");
			}
			break;
		case R.id.financing_buy_button://确认融资
			confirmFinancing();
			break;
		// State 2 steps back to 1, and 8 and 9 return to the form. States 3 and 4 do nothing, and
		// any other state opens detailed settings and closes the fragment.
		case R.id.fullBtnRTlayout://右上角叉号布局
			if(2 == viewState){
				viewState --;
				setViewState(viewState);
				return;
			}else if(8==viewState){
				setViewState(1);
				return;
			}else if(9==viewState){
				setViewState(1);
				return;
			}
			if(3 != viewState
					&& 4 != viewState){
				openDetailSetting();
				StatisticsManager.onEvent(hostActivity,"quicktrade_detail");
				returnToParent();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onLongClick(View v) {
		// Clearing stopped before the first step makes the repeater reschedule every 100 ms until
		// onTouch sees the finger lift. Returning true keeps a click from firing as well.
		switch (v.getId()) {
		case R.id.minusPriceBtn: //更新价格，由减少步进触发
			minusPriceStepper.stopped = false;
			minusPriceStepper.repeatPriceStep();
			return true;
		case R.id.addPriceBtn: //更新价格，由添加步进触发
			addPriceStepper.stopped = false;
			addPriceStepper.repeatPriceStep();
			return true;
		case R.id.minusNumBtn: //更新数量，由减少步进触发
			minusNumStepper.stopped = false;
			minusNumStepper.repeatQuantityStep();
			return true;
		case R.id.addNumBtn:  //更新数量，由添加步进触发
			addNumStepper.stopped = false;
			addNumStepper.repeatQuantityStep();
			return true;
		}
		return false;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.minusPriceBtn: //更新价格，由减少步进触发
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				minusPriceStepper.stopped = true;
			}
			break;
		case R.id.addPriceBtn: //更新价格，由添加步进触发
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				addPriceStepper.stopped = true;
			}
			break;
		case R.id.minusNumBtn: //更新数量，由减少步进触发
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				minusNumStepper.stopped = true;
			}
			break;
		case R.id.addNumBtn:  //更新数量，由添加步进触发
			if (event.getAction() == MotionEvent.ACTION_UP
					|| event.getAction() == MotionEvent.ACTION_CANCEL) {
				addNumStepper.stopped = true;
			}
			break;
		}
		// Returning false lets the view still run its own click and long-click handling.
		return false;
	}

    /***
	 * 打开详细设置页面
	 */
	private void openDetailSetting() {
		// Passes the quote fields and the current price and quantity text to the detailed order
		// screen, then closes this fragment.
		OrderManager.openTradeSetting(hostActivity,buySellType,quoteContext.getStockName(),quoteContext.getStockCode(),
				quoteContext.getInnerCode(),quoteContext.getStockMark(),quoteContext.isHGTOrSGT(),
				priceEditText.getText().toString(),quantityEditText.getText().toString(),
				quoteContext.getIsdlp(),"");
		StatisticsManager.onEvent(hostActivity,getTrackPrefix()+"_detailsetting");
		returnToParent();
	}

	/**
	 * Returns true only for an ordinary buy that uses financing, by a user who has not opted out
	 * and has not confirmed this order yet. pageData must not be null; showConfirm checks that
	 * before calling.
	 */
	private boolean needFinancingConfirm () {
		//是否需要融资确认
		if (1 == buySellType || (buySellType == 0 && "1".equals(pageData.getIsShortB()))) {
			//卖出或沽空平仓买入，不需要确认
			return false;
		} else if (loanForBuy == 0) {
			//如果是现金交易， 不需要确认
			return false;
		}
		// Opt-outs are stored as one string of user ids, each followed by a comma. The match is on
		// a whole id between commas.
		if (("," + PreferenceHelper.getString(getContext(), "ACCOUNT_financing")).contains("," + UserManager.getUserId() + ",")) {
			//当前登录用户已选择不再提示
			return false;
		}
		if (financingConfirmed) {
			//如果已经确认过一次
			return false;
		}
		//最后都没有确认过, 也是融资交易， 显示融资确认
		return true;
	}
	
	private void confirmFinancing() {
		//如果勾选不再提示,本地保存融资确认
		if (financingCheck.isChecked()) { //以逗号分隔保存用户信息
			// Appends the id and a comma: stored "101,205," plus id 309 gives "101,205,309,",
			// which needFinancingConfirm then finds as ",309,".
			String checked = PreferenceHelper.getString(getContext(), "ACCOUNT_financing" ) + UserManager.getUserId() + ",";
			PreferenceHelper.putString(getContext(), "ACCOUNT_financing", checked);
			StatisticsManager.onEvent(baseActivity,"quicktrade.nonotice");
		}
		// Lets the next showConfirm get past needFinancingConfirm. The flag is cleared when the
		// preview or the form is shown, so each new order asks again.
		financingConfirmed = true;
		showConfirm();
		
		StatisticsManager.onEvent(baseActivity,"quicktrade.financeconfirm");
	}

	/***
	 * 显示按钮的确认框
	 *（下单数量，是否为融资交易，做空等），点击，弹出确认界面，预览该笔交易
	 */
    @SuppressLint("SetTextI18n")
	private void showConfirm() {
		// The gates run in order: data present, financing prompt, stock code, price (limit orders
		// only), quantity format, lot rules, short limits, then the risk panel or the preview. The
		// financing and risk panels call back into this method, so every gate runs again on that
		// pass.
		try {
			if (null == pageData) {
				return;
			}
			if (needFinancingConfirm()) {
				showFinancingTip();
				return;
			}
			StatisticsManager.onEvent(hostActivity,getTrackPrefix()+"_trading");
			if (StringUtils.isEmpty(stockCode)) {
				ToastTool.showToast("请输入股票代码");
				return;
			}
			// Market and odd-lot orders skip the price check because their price is computed
			// below.
			if (1 != orderType && 4 != orderType) {
				if (!validateInput(priceEditText.getText().toString(), 1)) {
					return;
				}
			}
			
			if (!validateInput(quantityEditText.getText().toString(), 0)) {
				return;
			}
			
			String quantity = quantityEditText.getText().toString(); 
			//2.0 校验交易数量
			if (!checkQuantity(quantity)) {
				return;
			}
			//沽空平仓买入数量不能超过空头持仓
			if (0 == buySellType && null != pageData && "1".equals(pageData.getIsShortB())) {
				// Short covers may not exceed the short position from getBuyqty, and short sells
				// may not exceed the amount shown in availableNumText, which updateActionButtons
				// or updateShortInfo filled.
				String qty = pageData.getBuyqty();
				if (!StringUtils.isEmpty(qty) && Integer.parseInt(quantity) > Integer.parseInt(qty)) {
					ToastTool.showToast("请先平仓空头持仓后再进行做多交易");
					return;
				}
			} else if (1 == buySellType && null != pageData && "1".equals(pageData.getIsShortS())
					&& null != availableNumText
					&& !StringUtils.isEmpty(availableNumText.getText().toString())
					&& Integer.parseInt(quantity) > Integer.parseInt(availableNumText.getText().toString())) {
				ToastTool.showToast("可沽空数量不足");
				return;
			}

			String priceStr = priceEditText.getText().toString();
			String orderMoney = orderMoneyText.getText().toString();
			// orderPrice keeps the bare price for submitOrder; priceStr is only for display and
			// gets a suffix when the price is computed.
			orderPrice = priceStr;
			if(1 == orderType ||( 4 == orderType) ){
				PriceCalculator priceCalculator = new PriceCalculator(pageData.getLastPrice(),market,buySellType,
						quantityEditText.getText().toString(), pageData.getPriceStep(), priceDecimals,
						pageData.getHKMarketStepCount(),pageData.getUSMarketPercent());
				PriceCalculator calculator = priceCalculator.calculate();
				String s= calculator.getPrice();
				orderMoney = calculator.getAmount();
				orderPrice = s.replace("+", "").replace("-", "");
				priceStr = s.replace("+", "").replace("-", "")+"(市价)";
			}
			//买入或沽空时先显示风险识别
			if (!StringUtils.isEmpty(pageData.getWarningconfirm()) && 8 != this.viewState && ((0 == buySellType && !"1".equals(pageData.getIsShortB()))
					|| (buySellType == 1 && "1".equals(pageData.getIsShortS())))) {
				// The risk panel comes first for ordinary buys and short sells. Its button calls
				// showConfirm again, and because viewState is then 8, the preview opens instead.
				showRiskWarning();
			} else {
				// setViewState(2) inflates the preview views used below, so it must come before
				// them.
				setViewState(2);
				financingConfirmed = false;
				stockNameText.setText("股票：" + stockName + "(" + stockCode + ")");
				stockPriceText.setText(priceStr);
				stockAmountText.setText(quantityEditText.getText().toString());
				stockTotalPricesText.setText(orderMoney);
				if(1 == buySellType && "1".equals(pageData.getIsShortS())){
					feeRateTitleText.setText(pageData.getFeeRateTitle());
					feeRateValueText.setText(pageData.getFeeRateValue());
				}
				String str = null;
				//如果是融资交易, 在预览中标注融资交易字样
				if(1==loanForBuy){
					str = "确认是否融资" +orderLabel+ "以上委托？";
				}else{
					str = "确认是否" +orderLabel+ "以上委托？";
				}

				quickStackWarnText.setTextColor(hostActivity.getResColor(R.color.color_standard_gray));
				quickStackWarnText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

				// Example: in "确认是否融资买入以上委托？", "融" is at 4 and "资" at 5, so characters 4 and 5 are
				// colored. Wording without "融" stays gray.
				int index = str.indexOf("融");
				int index2 = str.indexOf("资");

				SpannableString styledText=new SpannableString(str);
				if(index > 0 && index2 > 0){
					ForegroundColorSpan foregroundColorSpan =new ForegroundColorSpan(getResources().getColor(R.color.C902));
					styledText.setSpan(foregroundColorSpan, index, index2+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
				quickStackWarnText.setText(styledText);//“融资”字样高亮显示

				if (buySellType == 0) {
					affirmBuyButton.setBackgroundResource(R.drawable.market_buy_red_hkus);
				} else if (1 == buySellType) {
					affirmBuyButton.setBackgroundResource(R.drawable.sell_btn_gradient);
				}

				noteText.setVisibility(View.GONE);
				noteText.setText("");
				if (0 == buySellType) { //买入
					if (!"1".equals(pageData.getIsShortB())) {
						if (!StringUtils.isEmpty(pageData.getLoanwarning()) && 1 == loanForBuy) {//买入股票 + 融资交易
							noteText.setVisibility(View.VISIBLE);
							noteText.setText(pageData.getLoanwarning());
						}
						StatisticsManager.onEvent(baseActivity,"quicktrade.buy");
					} else {//平仓空头的单子
						if (!StringUtils.isEmpty(pageData.getShortbuywarning())) {
							noteText.setVisibility(View.VISIBLE);
							noteText.setText(pageData.getShortbuywarning());
						}
						StatisticsManager.onEvent(baseActivity,"quicktrade.closeposition");
					}
				} else if (1 == buySellType) { //卖出
					if ("1".equals(pageData.getIsShortS())) {
						if (!StringUtils.isEmpty(pageData.getShortwarning())) {
							noteText.setVisibility(View.VISIBLE);
							noteText.setText(pageData.getShortwarning());
						}
						StatisticsManager.onEvent(baseActivity,"quicktrade.short");
					}else{//卖出股票
						StatisticsManager.onEvent(baseActivity,"quicktrade.sell");
					}
				}
				
				// Notes longer than 25 characters drop to 10sp so they fit.
				if (noteText.getText().toString().length() > 25) {
					noteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
				} else {
					noteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				}
				
				//显示预委托,市价单警告信息
				if(StringUtils.isEmpty(pageData.getPrepostwarning()) && StringUtils.isEmpty(pageData.getMktordwarning())){
					warningText.setVisibility(View.GONE);
				} else {
					// When either warning exists, limit orders show the pre/post-market text and
					// market or odd-lot orders the market-order text, even if the chosen one is
					// itself empty.
					if (orderType == 0) {			//限价单
						warningText.setVisibility(View.VISIBLE);
						warningText.setText(pageData.getPrepostwarning());
					} else if (orderType == 1 || orderType == 4) {	//碎股单 , 市价单
						warningText.setVisibility(View.VISIBLE);
						warningText.setText(pageData.getMktordwarning());
					}
				}
				
	            if (1 == loanForBuy) {
	            	affirmBuyButton.setText("确认融资"+orderLabel);
	            } else {
					affirmBuyButton.setText("确认" +orderLabel);
	            }
			}
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * 委托量,委托价,输入信息是否合法
	 *
	 * @param value
	 * @return 输入值是否合法
	 */
	private boolean validateInput(String value,int valueType) {
		// valueType 1 picks price messages, any other value quantity messages. Empty input, ".",
		// and values equal to zero get a toast; text that is not a number returns false with no
		// toast.
		try {
			double temp = 0;

			if (StringUtils.isEmpty(value)) {
				if (1 == valueType) {
					ToastTool.showToast("请输入价格");
				} else {
					ToastTool.showToast("请输入数量");
				}
				return false;
			} else if (".".equals(value)) {
				//如果仅仅是一个小数点
				if (1 == valueType) {
					ToastTool.showToast("请输入正确的价格");
				} else {
					ToastTool.showToast("请输入正确的数量");
				}
				return false;
			} else {
				//判断是否数值
				temp = Double.valueOf(Double.parseDouble(value));

				if (0.0D == temp) {
					if (1 == valueType) {
						ToastTool.showToast("请输入正确的价格");
					} else {
						ToastTool.showToast("请输入正确的数量");
					}
					return false;
				} else {
					return true;
				}
			}
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}
		return false;
	}
	
	//1.交易单位的整数倍，
		//2.港股最大交易数量的整数倍
		//3.美股最大交易数量
	private boolean checkQuantity(String quantity){
		// US quantities pass without lot checks. Elsewhere it needs pageData and lots, or it
		// returns false without a toast. Odd-lot orders must stay under one lot, market type 0
		// accepts a quantity equal to cashQuantity even off-lot, and the rest must be multiples of
		// lots. Example with lots 100: 250 fails unless it equals cashQuantity in market type 0.
		try {
			if(!StringUtils.isEmpty(quantity) && ("US".equals(market) || MarketTypeResolver.isUSMarket(market))){
				//美股不校验每手数量的整数倍
				return true;
			}else if(!StringUtils.isEmpty(quantity) && pageData!=null
					&& !StringUtils.isEmpty(pageData.getLots())){
				int orderCount = Integer.parseInt(quantity);
				int lot = Integer.parseInt(pageData.getLots());

				if(4 == orderType){
					if(orderCount >= lot){//碎股委托，最大为1手
						ToastTool.showToast("碎股单数量不能超过一手(" + lot + "股)");
						return false;
					}else{
						return true;
					}
				}else{
					if(MarketTypeResolver.getMarketType(market) == 0
							&& orderCount == Integer.parseInt(cashQuantity.replace("股", ""))){
						return true;
					}
				}
				if(orderCount%lot != 0){
					ToastTool.showToast("委托数量必须是" + lot + "的整数倍");
					return false;
				}
				return true;
			}else{
				return false;
			}
		}catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
			return false;
		}
	}
	
	/**
	 * 根据比例填充下单量
	 *
	 * @param ratio 下单量比例
	 */
	private void fillQuantityByRatio(int ratio) {
		// Ordinary buys and short sells divide the financing amount, while held sells and short
		// covers divide cashQuantity. Example: financingQuantity "1000", ratio 3 and lots 100 give
		// 333, rounded to 300 for a buy.
		try {
			if (pageData != null) {
				if (!StringUtils.isEmpty(cashQuantity)) {
					int cashQty = Integer.parseInt(cashQuantity.replace("股", ""));
					int orderNum = 0;
					// 融资交易
					if (((0 == buySellType && (!"1".equals(pageData.getIsShortB())))
							|| (1 == buySellType && "1".equals(pageData.getIsShortS())))
							&& !StringUtils.isEmpty(financingQuantity)
							&& !StringUtils.isEmpty(financingQuantity.replace("股", ""))) {
						orderNum = Integer.parseInt(financingQuantity
								.replace("股", ""));
					} else {
						orderNum = cashQty;
					}
					orderNum /= ratio;

					if (4 != orderType) {
						if (0 == buySellType) {
							// 整数倍
							int mo = Integer.parseInt(pageData.getLots());
							
							orderNum = (orderNum) - (orderNum % mo);
						}else if(1 == buySellType){
							int lots = Integer.parseInt(pageData.getLots());
							// Sells in HK or US round down only when at least one lot remains, so
							// an amount under a lot is kept whole. Other markets round for every
							// ratio except the full amount.
							if("HK".equals(market)||"US".equals(market)){
								if(orderNum>=lots){
									orderNum = (orderNum) - (orderNum % lots);
								}
							}else{
								if(ratio!=1){
									orderNum = (orderNum) - (orderNum % lots);
								}
							}
						}
					}
					
					String orderNumStr = "" + orderNum;
					quantityEditText.setText(orderNumStr);
					if(!StringUtils.isEmpty(orderNumStr) && orderNumStr.length() >= 1){
						quantityEditText.setSelection(orderNumStr.length());
					}
				}
			}
			// The tracking label is the button's position, not the ratio: ratio 1 is reported as 4
			// and ratio 4 as 1.
			String ratioLabel="";
			if(1==ratio){
				ratioLabel = "4";
			}else if(2==ratio){
				ratioLabel="3";
			}else if(3==ratio){
				ratioLabel="2";
			}else if(4==ratio){
				ratioLabel="1";
			}
			StatisticsManager.onEvent(hostActivity,getTrackPrefix()+"_option"+ratioLabel);
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * 更新委托价格的小数点位数，默认为2位小数
	 *
	 * @param value 带小数的数据
	 */
	private void updatePriceDecimals(String value) {
		// Counts digits after the last dot of the step: "0.001" gives 3 and "0.05" gives 2. A step
		// without a dot, or ending in a dot, keeps the default 2.
		priceDecimals = 2;
		if (!StringUtils.isEmpty(value)) {
			if (value.contains(".")) {
				int index = value.lastIndexOf(".");

				if (index > -1) {
					value = value.substring(index + 1);
					index = value.length();

					if (index > 0) {
						priceDecimals = index;
					}
				}
			}
		}
	}

	/**
	 * True only when the status value is empty, account data exists, its account ID is empty or
	 * "0", and an opening URL is set. Missing data counts as not needing an opening.
	 */
	private boolean needsOpenAccount(){
		if (!StringUtils.isEmpty(MyApplication.getInstance().userOpenAccountStatusValue)){
			return false;
		}
		OpenAccountData openAccountData
				= MyApplication.getInstance().userOpenAccountStatus;
		if (openAccountData == null) {
			return false;
		}
		if (!StringUtils.isEmpty(openAccountData.getWaipanAccountID())
				&& !"0".equals(openAccountData.getWaipanAccountID())) {
			return false;
        }
		return !StringUtils.isEmpty(openAccountData.getWaipanOpenUrl());
	}

	@Override
	protected void initView(View rootView) {
		this.rootView = rootView;
		foreignRealLayout = (RelativeLayout) rootView.findViewById(R.id.foreign_real_rllayout);
		saveCheckButton = (HaveProButton) rootView.findViewById(R.id.quick_save_check_button);
		checkStateView = (CheckStateView) rootView.findViewById(R.id.show_check_state_view);
		quickBuyinLayout = (LinearLayout) rootView.findViewById(R.id.quick_buyin);
		quickBuyinButtonsLayout = (RelativeLayout) rootView.findViewById(R.id.quick_buyin_buttons);
		detailQuickStackLayout = (LinearLayout) rootView.findViewById(R.id.detail_quick_stack);
		fullBtnLayout = (RelativeLayout) rootView.findViewById(R.id.fullBtnRTlayout);
		fullImg = (ImageView) rootView.findViewById(R.id.fullImg);
		fullImgTwo = (ImageView) rootView.findViewById(R.id.fullImgTwo);
		entrustLayout = (LinearLayout) rootView.findViewById(R.id.entrust_lnayout);
		stackCheckStateImg = (ImageView) rootView.findViewById(R.id.stack_check_state_img);
		stackCheckStateText =(TextView) rootView.findViewById(R.id.stack_check_state_text);

		riskLayout=(RelativeLayout) rootView.findViewById(R.id.risk_identification_llayout);
		riskText=(TextView) rootView.findViewById(R.id.risk_identification_txt);
		riskButton =(Button) rootView.findViewById(R.id.risk_identification_btn);

		cashOrFinancingLayout=(LinearLayout) rootView.findViewById(R.id.cash_or_financing_llayout);
		cashBuyText=(TextView) rootView.findViewById(R.id.cash_buy_txt);
		financingBuyText=(TextView) rootView.findViewById(R.id.financing_buy_txt);
		topUpLayout = (LinearLayout) rootView.findViewById(R.id.topUPLlayout);//【去入金】
        titleBackLayout = (RelativeLayout) rootView.findViewById(R.id.titleBackBtn);//返回按钮
        mainTitleText = (TextView) rootView.findViewById(R.id.mainTitleView);//主Title
        realTradeImg = (ImageView) rootView.findViewById(R.id.foreign_real_trade_img);//实盘交易
		virtualTradeImg = (ImageView) rootView.findViewById(R.id.foreign_virtual_trade_img);//模拟交易
		minusPriceLayout = (LinearLayout) rootView.findViewById(R.id.minusPriceBtn);
		addPriceLayout = (LinearLayout) rootView.findViewById(R.id.addPriceBtn);
		minusNumLayout = (LinearLayout) rootView.findViewById(R.id.minusNumBtn);
		addNumLayout = (LinearLayout) rootView.findViewById(R.id.addNumBtn);
		priceEditText = (TradeKeyboardEditText) rootView.findViewById(R.id.priceEdit);
		quantityEditText = (TradeKeyboardEditText) rootView.findViewById(R.id.numEdit);
		quarterButton = (Button) rootView.findViewById(R.id.fourBtn);
		thirdButton = (Button) rootView.findViewById(R.id.threeBtn);
		halfButton = (Button) rootView.findViewById(R.id.halfBtn);
		allButton = (Button) rootView.findViewById(R.id.allBtn);

		financingTipText = (TextView) rootView.findViewById(R.id.financingTipTex);
		minusPriceStepText = (TextView) rootView.findViewById(R.id.minusPer);
		addPriceStepText = (TextView) rootView.findViewById(R.id.addPer);
		minusNumStepText = (TextView) rootView.findViewById(R.id.minusNumPer);
		addNumStepText = (TextView) rootView.findViewById(R.id.addNumPer);
		orderMoneyText = (TextView) rootView.findViewById(R.id.orderMoney);
		orderMoneyRightText =(TextView) rootView.findViewById(R.id.orderMoneyRightTxt);
		orderMoneyTipText = (TextView) rootView.findViewById(R.id.orderMoneyTip);
		availableAllLayout = (LinearLayout) rootView.findViewById(R.id.availableAlllayout);
		availableNumTipLayout = (LinearLayout) rootView.findViewById(R.id.availableNumTipLnlayout);
		availableNumTipText = (TextView) rootView.findViewById(R.id.availableNumTip);
		availableNumText = (TextView) rootView.findViewById(R.id.availableNum);
		shortQuestionImg = (ImageView) rootView.findViewById(R.id.questionShortSImg);
		availableRightLayout = (LinearLayout) rootView.findViewById(R.id.availableRightlayout);
		availableRightTitleText = (TextView) rootView.findViewById(R.id.availableRightTitle);
		availableRightValueText = (TextView) rootView.findViewById(R.id.availableRightValue);
		operateButton = (Button) rootView.findViewById(R.id.operateCustomButton);
		lockTradeButton = (Button) rootView.findViewById(R.id.lockTrade);
		orderTypeLayout = (RelativeLayout) rootView.findViewById(R.id.orderTypeLlayout);
		orderTypeGroup = (RadioGroup) hostActivity.$(R.id.rdobtn_rdGroup,rootView);

		limitedPriceRadio = (RadioButton) hostActivity.$(R.id.limited_price_rdobtn,rootView);//限价
		marketPriceRadio = (RadioButton) hostActivity.$(R.id.market_price_rdobtn,rootView);//市价
		fragmentaryRadio = (RadioButton) hostActivity.$(R.id.fragmentaryStockRdobtn,rootView);//碎股
		priceLayout = (RelativeLayout) hostActivity.$(R.id.price_rllayout,rootView);
        // contentFrame comes from the activity layout, not from this fragment's view;
        // applyPageData hands it to both keyboards.
        contentFrame = (FrameLayout) getActivity().findViewById(R.id.fragmentContent);
		setTipView(quickBuyinLayout);

	}
  

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	@Override
	public void updateViewData(int requestId, String responseString, String tag) {
		try {
			// Only replies tagged TAG are handled, and any exception while handling is caught and
			// printed.
			if (!TAG.equals(tag)) {
				return;
			}
			switch (requestId) {
			// Requests 226, 227 and 234 share one parse path.
			case 226:
				// 获取资产和报价信息
			case 227:
			case 234:
				TradeForeignBasicData basicInfo=TradeDataParser.parseBasicData(responseString);
				if(basicInfo!=null&&basicInfo.getErrorNo()==0){
					if (hostActivity.isRefreshState()) {
						TradeDataParser.parseBuyPageData(responseString);
					}
					pageData = TradeDataParser.parseBuyPageData(
							responseString);
					applyPageData(pageData);
				}else{
					// Error 2 sends the user to the password screen with orderContext marked and
					// closes this fragment; any other error shows a toast. Both paths clear the
					// form.
					if(basicInfo!=null&&basicInfo.getErrorNo()==2){
						new ActivityRequestContext(-1);
						ActivityRequestContext requestContext = orderContext;
						requestContext.setIndex(1);
						requestContext.setBoo(true);
						hostActivity.moveNextActivity(TradePwdSetResetActivity.class, requestContext);
						returnToParent();
					}else{
						ToastTool.showToast(basicInfo != null ? basicInfo.getErrorInfo() : "网络错误请重试");
					}
					resetForm();
				}
				break;
			case 232:
				OrderManager.handleOrderResult(responseString,orderContext,hostActivity);
				// If orderContext's request id is zero or less after handling, fresh page data is
				// requested.
				if(orderContext.getRequestID()<=0){
					// 重新请求买股界面数据
					requestData();
				}
				break;
			case 233: //实盘下单结果
				hideLoading();
				handleTradeResult(TradeDataParser.parseBasicData(responseString), hostActivity, null);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	/**
	 * 刷新数量步长，根据委托类型和市场变化
	 */
	private void refreshLotSteps(){
		String lots;
		// Both labels show the lot size, except odd-lot orders outside the US, which step by 1.
		// Nothing changes until the labels are bound and pageData with lots has loaded.
		if(minusNumStepText!=null&&addNumStepText!=null&&pageData!=null&&!StringUtils
				.isEmpty(pageData.getLots())){
			if ( 4 == orderType && !"US".equals(market) && !MarketTypeResolver.isUSMarket(market)) {
				minusNumStepText.setText("1");
			}else{
				lots = pageData.getLots();
				minusNumStepText.setText(lots);
			}

			if (4 == orderType && !"US".equals(market) && !MarketTypeResolver.isUSMarket(market)) {
				addNumStepText.setText("1");
			}else{
				lots = pageData.getLots();
				addNumStepText.setText(lots);
			}

		}
	}

	/**
	 *【实盘交易】显示风险识别界面
	 */
	private void showRiskWarning () {
		// Each call sets a new click listener on the risk button, replacing the previous one.
		setViewState(8);
		riskText.setText(pageData.getWarningconfirm());
		riskButton.setOnClickListener(new View.OnClickListener() {//风险界面，确认按钮
			@Override
			public void onClick(View view) {
				showConfirm();
				StatisticsManager.onEvent(hostActivity,"quicktrade_riskidentification");

			}
		});
	}

	/**
	 * 清除输入焦点并隐藏软键盘
	 */
	private void clearInputFocus(){
		try {
			if(null != priceEditText){
				priceEditText.clearFocus();
			}
			if(null != quantityEditText){
				quantityEditText.clearFocus();
			}
			if(null != priceEditText){
				priceEditText.dismissKeyboard();
			}
			if(null != quantityEditText){
				quantityEditText.dismissKeyboard();
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}
	
	/**
	 * 市价单、碎股单中计算提交的价格
	 * @return String
	 */
	public String computeCurrentPrice(){
		// Any failure, including missing pageData, returns "0", which togglePriceMode then writes
		// into the price field.
		try {
			PriceCalculator priceCalculator = new PriceCalculator(pageData.getLastPrice(),market,buySellType,
					quantityEditText.getText().toString(), pageData.getPriceStep(), priceDecimals,
					pageData.getHKMarketStepCount(),pageData.getUSMarketPercent());
			return priceCalculator.calculate().getPrice();
		}catch (Exception e){
			ThrowableExtension.printStackTrace(e);
			return "0";
		}
	}

    /**
     * Returns false on success and when an exception is caught, and true for null data and every
     * error code. Error 0 shows the success panel, 1 the session dialog, 2 the password screen
     * (finishing a TradeForeignPositionActivity host), -4 the deposit panel, and any other code
     * the failure panel with the server text.
     */
    public boolean handleTradeResult(TradeForeignBasicData data, SystemBasicActivity activity, ActivityRequestContext context) {
        if (null == data) {
            return true;
        }
        try {
            int errorNo = data.getErrorNo();
            switch (errorNo) {
                case 0:// 委托成功
                    setViewState(3);
                    stackCheckStateText.setText("委托已提交");
                    return false;
                case 1:// 显示 session 异常窗口
                    DialogTool.showSessionDialog(TAG);
                    return true;
                case 2:// 用户未设置或找回交易密码
                    if (activity instanceof TradeForeignPositionActivity) {
                        ActivityRequestContext param = new ActivityRequestContext(-1);
                        param.setIndex(1);
                        param.setBoo(true);
                        activity.moveNextActivity(TradePwdSetResetActivity.class, param);
                        activity.finish();
                    } else {
                        ActivityRequestContext param = new ActivityRequestContext(-1);
                        param.setIndex(1);
                        activity.moveNextActivity(TradePwdSetResetActivity.class, param);
                    }
                    return true;
                case -4:// 资金不足，提示入金
                    setViewState(-4);
                    stackCheckStateText.setText(data.getErrorInfo());
                    return true;
                default:
                    setViewState(4);
                    stackCheckStateText.setText(data.getErrorInfo());
                    return true;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }

        return false;
    }


    /**
     * 返回追踪前缀
     *
     * @return
     */
    private String getTrackPrefix() {
        // Non-real modes get an empty prefix, so their events go out as "_trading" and similar.
        return tradeMode == 0 ? "quicktrade" : "";
    }

    /**
     * 返回至父Fragment
     */
    public void returnToParent() {
        // Closes only when the parent is TradeHKUSFragment, then tells the quote screen that
        // refresh is done. Failures are printed, not thrown.
        try {
            if((getParentFragment() instanceof TradeHKUSFragment)){
                ((TradeHKUSFragment)(getParentFragment())).closeSelf();
                if(null != quoteDetailCallback){
                	quoteDetailCallback.onRefreshDone();
				}
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Repeats a price or quantity step every 100 ms on a Handler while stopped is false. It keeps
     * its own copy of market from when bindListeners ran, and reads pageData, orderType and
     * priceDecimals from the fragment at each step.
     */
    private class StepRepeater {

		boolean isAdd;
		boolean stopped;
		String market;
		TextView stepLabel, stepLabelTwo;
		EditText quantityEdit;
		EditText priceEdit;

		public StepRepeater(String market, EditText priceEdit,
				EditText numEdit, boolean isAdd) {
			this.market = market;
			this.quantityEdit = numEdit;
			this.priceEdit = priceEdit;
			this.isAdd = isAdd;
		}

		/* 支持显示委托数量步长的两个label */
		public void setStepLabels(TextView tvOne, TextView tvTwo) {
			if (tvOne == null || tvTwo == null) {
				return;
			}
			stepLabel = tvOne;
			stepLabelTwo = tvTwo;
		}

		/* 价格增加和减少（一直按住）时，连续触发 */
		private void repeatPriceStep() {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					// Empty text or "." counts as 0.0. The step is added or subtracted with
					// StringUtils, and a result of zero or less clears the field.
					String temp = priceEdit.getText().toString();
					if (null != pageData) {
						if (StringUtils.isEmpty(temp)) {
							temp = "0.0";
						} else if (".".equals(temp)) {
							temp = "0.0";
						}
						double priceNum = Double.parseDouble(temp);
						if (!StringUtils.isEmpty(pageData.getPriceStep())) {
							double priceStep = Double.parseDouble(pageData
									.getPriceStep());// 字符串类型的步长转成double
							if (isAdd) {//价格增加步长
								priceNum = StringUtils.add(Double.valueOf(priceNum), Double.valueOf(priceStep));
							} else {//价格减少步长
								priceNum = StringUtils.subtract(Double.valueOf(priceNum), Double.valueOf(priceStep));
							}
							if (priceNum > 0) {
								priceEdit.setText(StringUtils.formatDecimal(priceNum
										+ "", priceDecimals));
							} else if (priceNum <= 0) {// 不可以为负数
								priceEdit.setText("");
							}
						}
					}
					if (!stopped) {
						repeatPriceStep();
					}
				}
			}, 100);
		}

		/* 委托数量的增加和减少（一直按住）时，连续触发 */
		private void repeatQuantityStep() {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					String operateNum = quantityEdit.getText().toString();
					if (null != pageData) {
						// An empty field counts as 0. Decreasing from empty also stops repeating,
						// so the field stays empty.
						if (StringUtils.isEmpty(operateNum)) {
							operateNum = "0";
							if (!isAdd) {//减少操作
								stopped = true;
							}
						}
						int num = Integer.parseInt(operateNum);
						if (!StringUtils.isEmpty(pageData.getLots())) {
							int lot = Integer.parseInt(pageData.getLots());// 一手的数量
							if (4 == orderType) { // 碎股单每次只加减1股
								lot = 1;
							}
							// For US or market type 2, the step grows with the amount and both
							// labels show it. With lot 1, 45 steps by 10 and 300 by 100, so 250
							// plus a step gives 260.
							if("US".equals(market)
								|| MarketTypeResolver.getMarketType(market) == 2){ // 按当前数量放大步长
								if (num < 300 && num >= 30) {

									lot = lot * 10;
								} else if (num >= 300) {

									lot = lot * 100;
								}

								if (null!=stepLabel&&null!=stepLabelTwo) {
									stepLabel.setText(String.valueOf(lot));
									stepLabelTwo.setText(String.valueOf(lot));
								}
							}

							if (isAdd) {// 增加数量
								num = num + lot;
							} else {
								num = num - lot;
							}
							if (num > 0) {
								quantityEdit.setText(num + "");
							} else if (num <= 0) {
								quantityEdit.setText("");
							}
						}
						String temp=quantityEdit.getText().toString();
						if(!StringUtils.isEmpty(temp) && temp.length() >0){
							quantityEdit.setSelection(temp.length());
						}
					}
					if (!stopped) {
						repeatQuantityStep();
					}
				}
			}, 100);
		}

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Returns 0; onCreateView inflates quick_buy_new_view itself.
	 */
	@Override
	protected int getLayoutId() {
		return 0;
	}
}
