/*
 * Runs a quick intraday leveraged trade panel for one stock: it reads the stock and the long or
 * short direction from the arguments, then requests quote page data with request 719. It fills the
 * time option and quantity lists from that data, builds stop-loss, stop-earn and fee figures,
 * shows a confirmation panel and sends the order with request 720. It then shows the outcome
 * through DayCheckStateView. The integer viewState picks which of the entry, confirmation and
 * result panels is visible, and refreshViewState applies it. Order matters: initView reads
 * arguments before building adapters, showQuote must set pageData before prepareOrder or
 * submitOrder act, and submitOrder sends the fields that prepareOrder filled.
 */
package com.priroren.stock.fragment.daytrade.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.priroren.stock.R;
import com.priroren.stock.activity.basic.ActivityRequestContext;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.TradePwdSetResetActivity;
import com.priroren.stock.activity.stockdetail.stock.StockDetailCallback;
import com.priroren.stock.activity.stockdetail.stock.StockQuoteDetailActivity;
import com.priroren.stock.data.entity.ForeignBuyPageData;
import com.priroren.stock.data.entity.TradeForeignBasicData;
import com.priroren.stock.data.manager.OrderManager;
import com.priroren.stock.data.manager.StockNavigator;
import com.priroren.stock.data.manager.StatisticsManager;
import com.priroren.stock.data.manager.MarketTypeResolver;
import com.priroren.stock.data.resolver.impl.JsonResolver;
import com.priroren.stock.data.resolver.impl.TradeDataParser;
import com.priroren.stock.fragment.basic.BaseFragment;
import com.priroren.stock.fragment.trade.TradeHKUSFragment;
import com.priroren.stock.fragment.trade.adapter.DayNumAdapter;
import com.priroren.stock.fragment.trade.adapter.TimeAdapter;
import com.priroren.stock.fragment.trade.pricing.PriceCalculator;
import com.priroren.stock.image.basic.ColorUtil;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.tool.NetworkUtil;
import com.priroren.stock.tool.StringUtils;
import com.priroren.stock.tool.DialogTool;
import com.priroren.stock.ui.component.DayCheckStateView;
import com.teldavan.library.network.RequestContext;

import java.text.DecimalFormat;

/**
 * The fragment is its own click listener, and onClick dispatches on the clicked view's id.
 */
public class DayTradeFragment extends BaseFragment implements View.OnClickListener{
	/**
	 * Every request is tagged with this value, and updateViewData ignores any response whose
	 * request tag differs.
	 */
	public static final String TAG = "com.priroren.stock.fragment.daytrade.fragment.DayTradeFragment";
	/**
	 * Set in onAttach and passed to OrderManager when the full trade page is opened.
	 */
	protected SystemBasicSubActivity topActivity;
	
	/**
	 * Holds the last order request built by submitOrder, or the fresh context from startLockTrade;
	 * the tag-232 branch of updateViewData reads it.
	 */
	private ActivityRequestContext 	requestContext = new ActivityRequestContext();
	
	String title = " 日内融快速交易";

	private FrameLayout 			Flyaout;
	private LinearLayout         	quick_buyin;
	private RelativeLayout		 	quick_stock_detail_llayout;
	private RelativeLayout			fullBtnRTlayout;
	private ImageView 				fullImg;
	
	private LinearLayout 			notOpenContentLlayout;
	private TextView				notOpenContentTxt,notOpenRemindTxt;
	private Button 					toLeftTrade;
	
	private LinearLayout         	confirmRiskLalayout;
	private TextView				confirmText;
	private CheckBox 				checkBtnImage;
	private TextView 				knowTxtClickTxt;
	private Button   				confirmRiskBtn;
	
    private TextView  				tipValue;
    
    private TextView 				orderPriceTitleTxt,orderPriceTxt,marginTitleTxt,marginTxt,
    								availablemoneyTitleTxt,availablemoneyTxt;
    
    private Button                  operateBuyButton,operateSellButton,lockTrade;
    
    private TextView  				topUpTxt,closeTimeTxt,earningsTopValueTxt,referenceTxt,timeTitleTxt;
    private ImageView				questionTimeImg;
    private RecyclerView 			timeRecycler,discountRecycler;
    
    private TextView 				stock_name_txt,closeOutTxt,stock_amount_txt,stopLossValueTxt,
    								stopEarnValueTxt,marginValueTxt,transactionCostsValueTxt,
    								orderAmountTxt,tipTxt;
    
    private Button                  affirm_buy_button;
    
    private RequestContext 			requestContext2 = new RequestContext();
    /**
     * quotePageData is the latest parsed 719 response, and pageData is the model the rest of the
     * class reads. pageData stays null until the first quote arrives, which gates submitOrder,
     * prepareOrder, updateRiskConfirm and several click branches.
     */
    private ForeignBuyPageData		pageData,quotePageData;
    private StockDetailCallback 	detailCallback;
    
    /**
     * price is the signed string from PriceCalculator and unsignedPrice is the same value with +
     * and - removed. earnings, orderPrice and margin come from the quantity adapter callback,
     * lossRate and earnRate from the first entries of the rate lists, and the dlp values from the
     * selected time option.
     */
    private String 					isShort,dlpType,dlpMinutes,dlpDiscount,dlpFeeRate,price,unsignedPrice,quantity,lossRate,
									earnRate = "",orderNum,currencyUnit,lossDisplay,earnDisplay,lossImage,earnImage,
									stockName,stockCode,innerCode,market,orderPrice,transactionCosts,margin,earnings;
	/**
	 * bsType is "B" for long and "S" for short; orderType and isDlpCloseDefault are sent unchanged
	 * with every order.
	 */
	private String bsType = "B", orderType = "1", isDlpCloseDefault	= "0";
	
	/**
	 * Replaced by the server rate in showQuote. With the default, an order amount of 10000 costs
	 * 10000 * 0.0005 = 5.00 before any time discount.
	 */
	private double 					transactionCostsRateDefault = 0.0005;
	private boolean 				hgtOrSgt;
	
	private DayCheckStateView 		checkStateView;
	private TimeAdapter				timeAdapter;
	/**
	 * A value of 1 is shown as 市价 in the stop displays and any other value as 限价; both are sent as
	 * the close order types.
	 */
	private int earnCloseOrdTypeDefault = 1,lossCloseOrdTypeDefault = 1;
	private ForeignBuyPageData.DlpTypeListBean selectedDlpType;
	private DayNumAdapter 			dayNumAdapter;
	
	/**
	 * OUT is the entry panel, IN the order confirmation, RESULT the DayCheckStateView outcome,
	 * RISK the risk confirmation over the entry panel, and NOT_OPEN the entry panel without the
	 * expand image.
	 */
	private int 			viewState;
	private static final int 		VIEW_OUT_STATE = 0;
	private static final int 		VIEW_IN_STATE = 1;
	private static final int 		VIEW_RESULT_STATE = 2;
	private static final int 		VIEW_RISK_STATE = 3;
	private static final int 		VIEW_NOT_OPEN = 4;
	/**
	 * Read only in the result state: 1 means insufficient margin (errorNo -4), 2 any other failure
	 * with a text, and 3 success (errorNo 0).
	 */
	private int errorType;
	
	/**
	 * The pattern keeps at least one integer digit and exactly two decimals, so 0.5 becomes
	 * "0.50".
	 */
	DecimalFormat decimalFormat=new DecimalFormat("#0.00");
	
	/**
	 * The number of digits after the dot in the last price, defaulting to 2; it is passed to
	 * PriceCalculator, DayNumAdapter and the leverage rate text.
	 */
	int pricingDecimals;
	
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		topActivity=(SystemBasicSubActivity) getActivity();
	}
	
	
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        if (activity instanceof StockQuoteDetailActivity) {
        	detailCallback = (StockQuoteDetailActivity) activity;
        }
	}
	
	/**
	 * The Bundle must not be null, because readArguments reads getArguments() without a check.
	 */
	public static DayTradeFragment newInstance(Bundle args) {
		DayTradeFragment triple = new DayTradeFragment();
		triple.setArguments(args);
		return triple;
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_quick_trade;
	}
	
	
	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		if (!hidden&&pageData!=null) {
			viewState = VIEW_OUT_STATE;
			refreshViewState();
		}
	}
	
	@Override
	public void responseErrorCallBack(int tag, Exception ex) {
		super.responseErrorCallBack(tag, ex);
		hideLoading();
	}
	
	@Override
	protected void initView(View rootView) {
		readArguments();
		
		Flyaout   	  	 = $(R.id.Flyaout, rootView);
		
		quick_buyin	 	 = (LinearLayout)rootView		.findViewById(R.id.quick_buyin);
		quick_stock_detail_llayout = (RelativeLayout)rootView	.findViewById(R.id.quick_stock_detail_llayout);
		fullBtnRTlayout = (RelativeLayout)rootView		.findViewById(R.id.fullBtnRTlayout);
		fullImg 		= (ImageView)rootView			.findViewById(R.id.fullImg);
		
		notOpenContentLlayout = (LinearLayout)rootView	.findViewById(R.id.notOpenContentLlayout);
		notOpenContentTxt = (TextView)rootView			.findViewById(R.id.notOpenContentTxt);
		notOpenRemindTxt = (TextView)rootView			.findViewById(R.id.notOpenRemindTxt);
		toLeftTrade		 = (Button)rootView				.findViewById(R.id.toLeftTrade);
		
		confirmRiskLalayout = (LinearLayout)rootView	.findViewById(R.id.confirmRiskLalayout);
		confirmText			= (TextView)rootView		.findViewById(R.id.confirmText);
		checkBtnImage		= (CheckBox)rootView		.findViewById(R.id.checkBtnImage);
		knowTxtClickTxt 	= (TextView)rootView		.findViewById(R.id.knowTxtClickTxt);
		confirmRiskBtn		= (Button)rootView			.findViewById(R.id.confirmRiskBtn);
		// Starts enabled; updateRiskConfirm later ties it to the checkbox when the server asks for
		// risk confirmation.
		confirmRiskBtn.setEnabled(true);
		
		tipValue	 	 = (TextView)rootView			.findViewById(R.id.tipValue);
		
		orderPriceTitleTxt = $(R.id.orderPriceTitleTxt,rootView);
		orderPriceTxt   = $(R.id.orderPriceTxt,rootView);
		marginTitleTxt  = $(R.id.marginTitleTxt,rootView);
		marginTxt       = $(R.id.marginTxt,rootView);
		availablemoneyTitleTxt = $(R.id.availablemoneyTitleTxt,rootView);
		availablemoneyTxt      = $(R.id.availablemoneyTxt,rootView);
		
		operateBuyButton       = $(R.id.operateBuyButton,rootView);
		operateSellButton      = $(R.id.operateSellButton,rootView);
		lockTrade              = $(R.id.lockTrade,rootView);
		
		topUpTxt   = $(R.id.topUpTxt,rootView);
		closeTimeTxt   = $(R.id.closeTimeTxt,rootView);
		earningsTopValueTxt   = $(R.id.earningsTopValueTxt,rootView);
		referenceTxt   = $(R.id.referenceTxt,rootView);
		timeTitleTxt   = $(R.id.timeTitleTxt,rootView);
		questionTimeImg   = $(R.id.questionTimeImg,rootView);
		timeRecycler   = $(R.id.timeRecycler,rootView);
		discountRecycler   = $(R.id.discountRecycler,rootView);
		
		stock_name_txt   = $(R.id.stock_name_txt,rootView);
		closeOutTxt   = $(R.id.closeOutTxt,rootView);
		stock_amount_txt   = $(R.id.stock_amount_txt,rootView);
		stopLossValueTxt   = $(R.id.stopLossValueTxt,rootView);
		stopEarnValueTxt   = $(R.id.stopEarnValueTxt,rootView);
		marginValueTxt   = $(R.id.marginValueTxt,rootView);
		transactionCostsValueTxt   = $(R.id.transactionCostsValueTxt,rootView);
		orderAmountTxt   = $(R.id.orderAmountTxt,rootView);
		tipTxt   = $(R.id.tipTxt,rootView);
		affirm_buy_button   = $(R.id.affirm_buy_button,rootView);
		
		checkStateView = (DayCheckStateView)rootView.findViewById(R.id.show_check_state_view);
		// DayCheckStateView reports action indexes 1 to 4, and handleRiskAction handles them.
		checkStateView.setOnBtnClick(new DayCheckStateView.OnActionClickListener() {
			
			@Override
			public void onActionClick(int index) {
				handleRiskAction(index);
			}
		});
		
		setFlyoutColor(Flyaout);

		// When offline, the error tip's retry calls requestQuote; the initial requestQuote below
		// still runs either way.
		if (!NetworkUtil.isNetworkAvailable()&&getTipsHelper()!=null) {
			getTipsHelper().showError(true, "", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					requestQuote();
				}
			}, true);
		}
		
		// The entry panel is shown before any data arrives.
		viewState = VIEW_OUT_STATE;
		refreshViewState();
		initAdapters();
		bindClickListeners();
		
		requestQuote();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser&&getTipsHelper()!=null) {
			getTipsHelper().hide();
		}
		if (null != dayNumAdapter && isVisibleToUser) {
			requestQuote();
		}
	}
	
	@SuppressLint("SetTextI18n")
	private void initAdapters() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		timeRecycler.setLayoutManager(linearLayoutManager);
		timeAdapter = new TimeAdapter(baseActivity);
		timeRecycler.setAdapter(timeAdapter);
		timeAdapter.setListener(new TimeAdapter.OnTimeSelectedListener() {
			
			@Override
			public void onSelected(ForeignBuyPageData.DlpTypeListBean dlpTypeListBean, int position) {
				// position + 1 reports a 1-based index to statistics.
				StatisticsManager.onEventWithValue(baseActivity, "quicktrade.margin.rule",String.valueOf(position+1));
			}
		});

		LinearLayoutManager discountManager = new LinearLayoutManager(getContext());
		discountManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		discountRecycler.setLayoutManager(discountManager);
		// orderNum is only set when the arguments carried a non-empty orderNumOutside.
		dayNumAdapter = new DayNumAdapter(baseActivity,orderNum);
		discountRecycler.setAdapter(dayNumAdapter);
		
		dayNumAdapter.setListener(new DayNumAdapter.OnCalculateListener() {
			@Override
			public void onCalculated(String earningsStr, String orderPriceStr, String marginStr,int clickPosition) {
				earnings = earningsStr;
				earningsTopValueTxt.setText(earnings+currencyUnit);
				orderPrice = orderPriceStr;
				orderPriceTxt.setText(orderPrice);
				margin = marginStr;
				marginTxt.setText(margin);
				StatisticsManager.onEventWithValue(baseActivity, "quicktrade.margin.margin",String.valueOf(clickPosition+1));
			}
		});

		if ("B".equals(bsType)) {
			operateBuyButton.setVisibility(View.VISIBLE);
			operateSellButton.setVisibility(View.GONE);
			lockTrade.setBackgroundResource(R.drawable.market_buy_red_selector_hkus);
		}else if ("S".equals(bsType)) {
			if(2==MarketTypeResolver.getMarketType(market)){
				operateBuyButton.setVisibility(View.GONE);
				operateSellButton.setVisibility(View.VISIBLE);
				lockTrade.setBackgroundResource(R.drawable.market_buy_blue_selector_hkus);
			}else{
				// Short trading outside market type 2 closes the parent panel instead of showing a
				// sell button.
				refreshParent();
			}
		}
		StatisticsManager.onEvent(baseActivity, "quicktrade.margin");
	}
	
	private void readArguments() {
		// buySellType 1 gives "S" and any other value gives "B"; market type 1 then forces "B".
		// For example, buySellType 1 with a market of type 1 ends as "B".
		Bundle args = getArguments();
		ActivityRequestContext content = new ActivityRequestContext();
		content.setStockName(args.getString("stockName"));
		content.setStockCode(args.getString("stockCode"));
		content.setInnerCode(args.getString("innerCode"));
		content.setStockMark(args.getString("market"));
		content.setNewPrice(args.getString("newPrice"));
		content.setBuySellType(args.getInt("buySellType"));
		content.setUserTradeType(args.getInt("tradeType"));
		content.setHGTOrSGT(args.getBoolean("isHGTOrSGT"));
		// Only a non-empty value replaces orderNum.
		if (!StringUtils.isEmpty(args.getString("orderNumOutside"))) {
			this.orderNum=args.getString("orderNumOutside");
		}
		if(1==content.getBuySellType()){
			this.bsType = "S";
		}else{
			this.bsType = "B";
		}
		// This check reads the market from the arguments, because the market field is only
		// assigned a few lines below.
		if(1==MarketTypeResolver.getMarketType(content.getStockMark())){
			this.bsType = "B";
		}
		stockName = content.getStockName();
		stockCode = content.getStockCode();
		innerCode = content.getInnerCode();
		market = content.getStockMark();
		hgtOrSgt = content.isHGTOrSGT();

	}
	
	private void bindClickListeners() {
		fullBtnRTlayout.setOnClickListener(this);
		operateBuyButton.setOnClickListener(this);
		operateSellButton.setOnClickListener(this);
		lockTrade.setOnClickListener(this);
		affirm_buy_button.setOnClickListener(this);
		
		toLeftTrade.setOnClickListener(this);
		knowTxtClickTxt.setOnClickListener(this);
		confirmRiskBtn.setOnClickListener(this);
		topUpTxt.setOnClickListener(this);
		questionTimeImg.setOnClickListener(this);
		
	}
	
	@Override
	public void requestData() {
		requestQuote();
	}

	/**
	 * The flyout panel takes the page background colour of the current skin.
	 */
	private void setFlyoutColor(FrameLayout flyout) {
		if (flyout != null) {
			flyout.setBackgroundColor(getResColor(R.color.stock_data_bg));
		}
	}

	public void requestQuote() {
		// Does nothing until both stock code and market are known. The 719 response returns
		// through updateViewData to showQuote.
		if (StringUtils.isEmpty(stockCode)||StringUtils.isEmpty(market)) {
			return;
		}
		ActivityRequestContext context = new ActivityRequestContext(719);
		context.setStockCode(stockCode);
		context.setStockMark(market);
		context.setNeedRefresh(false);
		context.setTag(TAG);
		
		addRequestToRequestCache(context);
	}
	
	protected void submitOrder() {
		// Needs a loaded pageData and sends the values prepareOrder prepared. The context is kept
		// in the field so that a later tag-232 response can use it. The spinner shown here is
		// hidden when the 720 response arrives or in responseErrorCallBack.
		if (pageData==null) {
			return;
		}
		if ("B".equals(bsType)) {
			isShort = "0";
		}else if ("S".equals(bsType)) {
			isShort = "1";
		}
		ActivityRequestContext requestContext = new ActivityRequestContext(720);
		requestContext.setStockMark(market);
		requestContext.setStockCode(stockCode);
		requestContext.setQuantity(quantity);//委托数量
		// This is the signed price string, not unsignedPrice.
		requestContext.setPrice(price);//委托价格
		requestContext.setOrderType(orderType);//委托类型
		requestContext.setBsType(bsType);//买卖类型
		requestContext.setIsshort(isShort);//做空标识  0=做多  1=做空
		requestContext.setLeverage(pageData.getLeverage());//杠杆
		requestContext.setIsdlpclose(isDlpCloseDefault);
		requestContext.setLossrate(lossRate);//止损比例
		requestContext.setEarnrate(earnRate);//止盈比例
		requestContext.setEarnCloseOrdType(earnCloseOrdTypeDefault);//止盈类型
		requestContext.setLossCloseOrdType(lossCloseOrdTypeDefault);//止损类型
		requestContext.setDlpType(dlpType);//时效类型
		requestContext.setDlpMinutes(dlpMinutes);//时效
		requestContext.setDlpDiscount(dlpDiscount);
		requestContext.setDlpFeeRate(dlpFeeRate);//费率
		requestContext.setIsdlp(true);
		requestContext.setTag(TAG);
		this.requestContext = requestContext;
		addRequestToRequestCache(requestContext);
		showLoading("处理中");
		StatisticsManager.onEvent(baseActivity, "quicktrade.margin.orderconfirm");
	}
	
	private void updateRiskConfirm() {
		// Only acts once a quote has loaded.
		if (pageData==null) {
			return;
		}
		//1需要风险确认
		if (1==pageData.getNeedConfirm()) {
			// Shows the server's confirmation text and switches to the risk state. On the other
			// branch the layout is only hidden, and viewState keeps whatever the caller set.
			confirmRiskLalayout.setVisibility(View.VISIBLE);
			confirmText.setText(pageData.getConfirmmsg());
			// The listener only reacts to later changes, so the button first follows the
			// checkbox's current state.
			checkBtnImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						confirmRiskBtn.setEnabled(true);
					}else{
						confirmRiskBtn.setEnabled(false);
					}
				}
			});
			confirmRiskBtn.setEnabled(checkBtnImage.isChecked());
			viewState = VIEW_RISK_STATE;
			refreshViewState();
		}else {
			confirmRiskLalayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public void updateViewData(int tag, String result, String requestTag) {
		if (!TAG.equals(requestTag))
			return;
		if (getTipsHelper()!=null) {
			getTipsHelper().hide();
		}
		if (719==tag) {//数据
			// A null parse result returns early, so pageData keeps the previous quote.
			quotePageData = JsonResolver.parseObject(result, ForeignBuyPageData.class);
			if (quotePageData==null) {
				return;
			}
			showQuote(quotePageData);
		}else if (720==tag) {//下单
			hideLoading();
			TradeForeignBasicData purchaseSell = TradeDataParser.parse(result);
			handleOrderResult(purchaseSell);
		}else if (tag==232) {
			OrderManager.handleQuoteForTrade(result, requestContext, baseActivity);
			if (requestContext.getRequestID()<=0) {
				requestQuote();
			}
		}
	}

	@SuppressLint("SetTextI18n")
	public void showQuote(ForeignBuyPageData model) {
		if (model==null) {
			return;
		}
		try {
			pageData = model;
			// This must run before PriceCalculator, which takes pricingDecimals; for example
			// "12.345" gives 3.
			parsePriceScale(model.getLastPrice());
			try {
				price = new PriceCalculator(model.getLastPrice(), market, "B".equals(bsType)?0:1, "0", 
						model.getPriceStep(), pricingDecimals,
						model.getHKMarketStepCount(), model.getUSMarketPercent()).calculate().getPrice();
			} catch (Exception e) {
				ThrowableExtension.printStackTrace(e);
				price = model.getLastPrice();
			}
			if ("1".equals(model.getNotOpen())) {
				viewState = VIEW_NOT_OPEN;
				refreshViewState();
                notOpenContentLlayout.setVisibility(View.VISIBLE);
				if (!StringUtils.isEmpty(model.getNotOpenContent())) {
					notOpenContentTxt.setText(Html.fromHtml(model.getNotOpenContent()));
				}
				return;
			}
			viewState = VIEW_OUT_STATE;
			notOpenContentLlayout.setVisibility(View.GONE);
			updateRiskConfirm();
			if (!StringUtils.isEmpty(model.getMarket())) {
				market = model.getMarket();
			}
			if (!StringUtils.isEmpty(model.getSymbol())) {
				stockCode = model.getSymbol();
			}
			if (!StringUtils.isEmpty(model.getInnerCode())) {
				innerCode = model.getInnerCode();
			}

			updateLockTradeVisibility();

			closeTimeTxt.setText(model.getCloseTime());
			tipValue.setText(model.getAutoCloseRemind());
			if (!StringUtils.isEmpty(model.getTips())) {
				referenceTxt.setText(model.getTips());
			}

			if (!StringUtils.isEmptyList(model.getDlpTypeList())) {
				timeAdapter.setItems(model.getDlpTypeList());
			}
			if (!StringUtils.isEmptyList(model.getQtyList())&&!StringUtils.isEmpty(price)&&!StringUtils.isEmpty(model.getLeverage())) {
				// Signs are removed before the quantity maths, so "+12.50" is passed as "12.50".
				dayNumAdapter.setData(model.getQtyList(), price.replace("-", "").replace("+", ""), model.getLeverage(), pricingDecimals);
			}
			if (!StringUtils.isEmpty(model.getCurrency())) {
				String currency = model.getCurrency();
				if ("HKD".equals(currency)) {
					orderPriceTitleTxt.setText("港币订单：");
					currencyUnit = "港币";
				}else if ("USD".equals(currency)) {
					orderPriceTitleTxt.setText("美元订单：");
					currencyUnit = "美元";
				}else if ("CNY".equals(currency)) {
					orderPriceTitleTxt.setText("人民币订单：");
					currencyUnit = "人民币";
				}
			}
			// An unrecognised currency leaves currencyUnit as set by a previous quote; a null unit
			// is shown as nothing.
			availablemoneyTxt.setText(model.getAf() + (currencyUnit == null ? "" : currencyUnit));
			if (!StringUtils.isEmpty(model.getTransactionCostsRate())) {
				// A non-numeric rate throws and is caught below, leaving dlpFeeRate as it was;
				// prepareOrder refuses to continue while dlpFeeRate is empty.
				transactionCostsRateDefault = Double.parseDouble(model.getTransactionCostsRate());
				dlpFeeRate = model.getTransactionCostsRate();
			}

		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}

	private void updateLockTradeVisibility() {
		// Reads pageData without a check, so it is only called after showQuote has assigned it.
		if ("1".equals(pageData.getIsLockTrade())) {
			lockTrade.setVisibility(View.VISIBLE);
		} else {
			lockTrade.setVisibility(View.GONE);
		}
	}

	/**
	 * Maps errorNo as follows: 1 opens the unlock dialog, 2 opens the trade password screen at
	 * index 1, -4 shows the insufficient-margin result, 0 shows success, and anything else shows a
	 * failure with errorInfo. purchaseSell must not be null.
	 */
	public void handleOrderResult(TradeForeignBasicData purchaseSell){
		if (1 == purchaseSell.getErrorNo()) {
			DialogTool.showUnlockTradeDialog(TAG);
		}else if (2 == purchaseSell.getErrorNo()) {
			ActivityRequestContext mode = new ActivityRequestContext(-1);
			mode.setIndex(1);
			baseActivity.moveNextActivity(TradePwdSetResetActivity.class, mode);
		}else if (-4 == purchaseSell.getErrorNo()) {
			errorType = 1;
            viewState = VIEW_RESULT_STATE;
            refreshViewState();
			StatisticsManager.onEventWithValue(baseActivity, "deposite", "margininsufficient");
        }else {
            if (purchaseSell.getErrorNo() == 0) {
	            errorType = 3;
	        }else{
	        	errorType = 2;
				// pendingText is set before refreshViewState, because refreshViewState calls
				// checkStateView.updateState, which shows the result.
				checkStateView.pendingText = purchaseSell.getErrorInfo();
	        }
            viewState = VIEW_RESULT_STATE;
            refreshViewState();
        }
	}
	
	private void startLockTrade() {
		// Replacing the stored context means a later tag-232 response is handled with this fresh
		// context rather than the last order's.
		requestContext = new ActivityRequestContext();
		requestContext.setTag(TAG);
		DialogTool.showUnlockTradeDialog(TAG);
	}

	@Override
	public void onClick(View v) {
		if (R.id.fullBtnRTlayout==v.getId()) {
            onFullClick();
        }else if(R.id.operateBuyButton==v.getId()){
        	StatisticsManager.onEvent(baseActivity, "quicktrade.margin.trade");
            prepareOrder();
        }else if(R.id.operateSellButton==v.getId()){
        	StatisticsManager.onEvent(baseActivity, "quicktrade.margin.trade");
            prepareOrder();
        }else if(R.id.lockTrade==v.getId()){
        	startLockTrade();
        	StatisticsManager.onEvent(baseActivity, "quicktrade.margin.key");
        }else if(R.id.affirm_buy_button==v.getId()){
            if (DialogTool.isNotFastClick()) {
				submitOrder();
			}else{
				ToastTool.showToast("点击太频繁，稍后再试");
			}
        }else if(R.id.toLeftTrade==v.getId()){
        	returnToParent();   
        	StatisticsManager.onEvent(baseActivity, "quicktrade.margin.return");
        }else if(R.id.confirmRiskBtn==v.getId()){
        	// Records the risk confirmation and returns to the entry panel.
        	confirmRiskLalayout.setVisibility(View.GONE);
        	viewState = VIEW_OUT_STATE;
        	StockNavigator.saveRiskConfirmed();
        	refreshViewState();
        	StatisticsManager.onEvent(baseActivity, "quicktrade.margin.riskconfirm");
        }else if(R.id.knowTxtClickTxt==v.getId()){
        	if (pageData==null) {
				return;
			}
            if(!StringUtils.isEmpty(pageData.getIntruductionUrl())){
                StockNavigator.openUrl(pageData.getIntruductionUrl());
            }
        }else if(R.id.topUpTxt==v.getId()){
        	if (pageData==null) {
				return;
			}
            if(!StringUtils.isEmpty(pageData.getFundinurl())){
                StockNavigator.openUrl(pageData.getFundinurl());
				StatisticsManager.onEventWithValue(baseActivity, "deposite", "margin");
            }
        }else if(R.id.questionTimeImg==v.getId()){
            if(pageData==null){
                return;
            }
            if(!StringUtils.isEmpty(pageData.getIntruductionUrl())){
                StockNavigator.openUrl(pageData.getIntruductionUrl());
            }
        }
	}
	
	/**
	 * Action 1 opens the funding page, or shows a toast if there is no URL, and then closes the
	 * panel. Action 2 returns to the entry panel, 3 closes the detail, and 4 opens the password
	 * screen. Action 1 reads pageData without a check, which relies on a result panel only
	 * existing after a quote has loaded.
	 */
	private void handleRiskAction(int code){
		if (1 == code) {
			if (!StringUtils.isEmpty(pageData.getFundinurl())) {
				StockNavigator.openUrl(pageData.getFundinurl());
				refreshParent();
			}else {
				ToastTool.showToast("网络错误请重试");
				refreshParent();
			}
        }else if (2 == code) {
            viewState = VIEW_OUT_STATE;
            refreshViewState();
        }else if (3 == code) {
            // closeDetail already calls refreshParent, so the parent is asked to close twice on
            // this path.
            closeDetail();
            refreshParent();
        }else if (4 == code) {
            ActivityRequestContext mode = new ActivityRequestContext(-1);
            mode.setIndex(1);
            baseActivity.moveNextActivity(TradePwdSetResetActivity.class, mode);
            refreshParent();
        }
	}	
	
	public void closeDetail(){
		if (detailCallback!=null) {
			detailCallback.hideLoading3();
		}
		refreshParent();
	}

	/**
	 * From the entry panel this opens the full trade page, and from the confirmation it goes back
	 * to entry. From the result it returns to the confirmation only after a failure (errorType 1
	 * or 2) so the user can retry, and after success it does nothing. From the risk state it
	 * switches the parent to its first tab, and in the not-open state it does nothing.
	 */
	private void onFullClick() {
		if (viewState==VIEW_OUT_STATE) {
			StatisticsManager.onEvent(baseActivity, "dayquicktrade_detail");
			goToTradePage();
		}else if(VIEW_IN_STATE == viewState){
			viewState = VIEW_OUT_STATE;
			refreshViewState();
		}else if(VIEW_RESULT_STATE == viewState){
            if (1 == errorType || 2 == errorType) {
                viewState = VIEW_IN_STATE;
                refreshViewState();
            }
        }else if(viewState==VIEW_RISK_STATE){
        	returnToParent();
        }
	}
	
	private void goToTradePage() {
		if (dayNumAdapter!=null) {
			quantity = dayNumAdapter.getSelectedValue();
		}
		// "B".endsWith(bsType) is true for "B", so long passes 0 and short ("S") passes 1. The
		// quantity passed is the one selected in the list.
		OrderManager.openTradePage(topActivity, !"B".endsWith(bsType)?1:0, stockName, stockCode, innerCode, market, hgtOrSgt, "", "", true, quantity);
		refreshParent();
	}
	
	/**
	 * Collects the unsigned price, the selected time option, the quantity and the first stop-loss
	 * and stop-earn rates, then builds the stop texts and the fee. If any required value is
	 * missing it returns silently and leaves the current panel as it is; otherwise it opens the
	 * confirmation.
	 */
	private void prepareOrder() {
		try {
			if (pageData==null) {
				return;
			}
			if (!StringUtils.isEmpty(price)) {
				unsignedPrice = price.replace("-", "").replace("+", "");
			}
			if (timeAdapter!=null) {
				selectedDlpType = timeAdapter.getSelected();
			}
			
			if (selectedDlpType!=null) {
				if (!StringUtils.isEmpty(selectedDlpType.getDlpMinutes())) {
					closeOutTxt.setText(selectedDlpType.getDlpTypeName());
				}
				if (!StringUtils.isEmpty(selectedDlpType.getDlpType())) {
					dlpType = selectedDlpType.getDlpType();
				}
				if (!StringUtils.isEmpty(selectedDlpType.getDlpMinutes())) {
					dlpMinutes = selectedDlpType.getDlpMinutes();
				}
				if (!StringUtils.isEmpty(selectedDlpType.getDlpDiscount())) {
					dlpDiscount = selectedDlpType.getDlpDiscount();
				}
			}
			if (dayNumAdapter!=null) {
				quantity = dayNumAdapter.getSelectedValue();
			}
			//止损比例和止盈比例取列表第一个值
			if (pageData.getClossLossRateList()!=null&&pageData.getClossLossRateList().size()>0&&pageData.getClossEarnRateList()!=null&&pageData.getClossEarnRateList().size()>0) {
				lossRate = (String) pageData.getClossLossRateList().get(0);
				earnRate = (String) pageData.getClossEarnRateList().get(0);
				if (pageData!=null && !StringUtils.isEmpty(lossRate) && !StringUtils.isEmpty(earnRate) && !StringUtils.isEmpty(price)) {
					// calcPriceByRate returns an empty string when parsing fails, which skips that
					// display and leaves the old lossDisplay in place.
					if (!StringUtils.isEmpty(calcPriceByRate(lossRate,price,false))) {
				    	Double lossRateNum = Double.parseDouble(lossRate);
				    	
				    	Double lossRateNum2 = Double.parseDouble(pageData.getLeverage());//杠杆
				    	// The percent text comes from the rate and the leverage; lossImage holds
				    	// the computed trigger price.
				    	String returnRate = StringUtils.calcLeverageRate(lossRateNum, lossRateNum2, pricingDecimals, 4)+"%";
				    	lossImage = ColorUtil.formatPrice(calcPriceByRate(lossRate,price,false));
				    	lossDisplay = returnRate+"("+ (1==lossCloseOrdTypeDefault?"市价":"限价")+")";
				    }
				    if (!StringUtils.isEmpty(calcPriceByRate(earnRate,price,true))) {
				    	Double earnRateNum = Double.parseDouble(earnRate);
				    	
				    	Double lossRateNum2 = Double.parseDouble(pageData.getLeverage());//杠杆
				    	String returnRate = StringUtils.calcLeverageRate(earnRateNum, lossRateNum2, pricingDecimals, 4)+"%";
				    	earnImage = ColorUtil.formatPrice(calcPriceByRate(earnRate,price,true));
				    	earnDisplay = returnRate+"("+ (1==earnCloseOrdTypeDefault?"市价":"限价")+")";
				    }
				}
			}
			
			// Following the formula in the comments, an order amount of "20000" at rate 0.0005
			// gives 10.0, and a time discount of "0.8" brings it to 8.0, shown as "8.00".
			Double transactionCostsNum = 0.0;
			if(!StringUtils.isEmpty(orderPrice)){
				transactionCostsNum = StringUtils.multiply(Double.valueOf(Double.parseDouble(orderPrice)), transactionCostsRateDefault);//计算公式：委托金额*费率，费率取值接口getTransactionCostsRate
			}
			if (!StringUtils.isEmpty(dlpDiscount)) {
				transactionCostsNum = StringUtils.multiply(transactionCostsNum, Double.parseDouble(dlpDiscount));//乘以时效折扣
			}
			
			transactionCosts = String.valueOf(decimalFormat.format(transactionCostsNum));
			// margin and orderPrice only exist after the user has picked a quantity, so pressing
			// the button before that does nothing.
			if ((StringUtils.isEmpty(unsignedPrice)|| StringUtils.isEmpty(
					quantity)||StringUtils.isEmpty(lossRate)||StringUtils.isEmpty(margin)||StringUtils.isEmpty(transactionCosts)||StringUtils.isEmpty(orderPrice))
					||selectedDlpType==null
					||StringUtils.isEmpty(dlpFeeRate)) {
				return;
			}
			showOrderConfirm();
			
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
		}
	}
	
	@SuppressLint("SetTextI18n")
	private void showOrderConfirm() {
		viewState = VIEW_IN_STATE;
		stock_name_txt.setText(stockName+stockCode);
		stock_amount_txt.setText(quantity);
		stopLossValueTxt.setText(lossDisplay);
		stopEarnValueTxt.setText(earnDisplay);
		marginValueTxt.setText(margin);
		transactionCostsValueTxt.setText(transactionCosts);
		
		if (pageData!=null) {
			tipTxt.setText(pageData.getCloseTime());
		}
		if ("B".equals(bsType)) {
			affirm_buy_button.setText("确认做多");
			affirm_buy_button.setBackgroundResource(R.drawable.market_buy_red_selector_hkus);
		}else if ("S".equals(bsType)) {
			affirm_buy_button.setText("确认做空");
			affirm_buy_button.setBackgroundResource(R.drawable.market_buy_blue_selector_hkus);
		}
		
		refreshViewState();
	}
	
	private void refreshViewState() {
		// Made visible first, because only the not-open state hides it and any other state must
		// show it again.
		fullImg.setVisibility(View.VISIBLE);
		if (viewState==VIEW_OUT_STATE) {
			quick_buyin.setVisibility(View.VISIBLE);
	        quick_stock_detail_llayout.setVisibility(View.GONE);
	        checkStateView.setVisibility(View.GONE);
	        fullImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_fasttrade_big));
		}else if (VIEW_IN_STATE==viewState){
			// INVISIBLE keeps the entry panel's space in the layout, unlike GONE.
			quick_buyin.setVisibility(View.INVISIBLE);
			checkStateView.setVisibility(View.GONE);
			quick_stock_detail_llayout.setVisibility(View.VISIBLE);
			fullImg.setImageDrawable(getResources().getDrawable(R.drawable.stock_back));
		}else if(VIEW_RESULT_STATE == viewState){
			quick_buyin.setVisibility(View.INVISIBLE);
			quick_stock_detail_llayout.setVisibility(View.GONE);
			checkStateView.setVisibility(View.VISIBLE);
	        // In the result state the image is handed to updateState instead of being set here.
	        checkStateView.updateState(errorType, null, fullImg,bsType);
		}else if(viewState==VIEW_RISK_STATE){
			quick_buyin.setVisibility(View.VISIBLE);
			checkStateView.setVisibility(View.GONE);
			quick_stock_detail_llayout.setVisibility(View.GONE);
			fullImg.setImageDrawable(getResources().getDrawable(R.drawable.stock_back));
		}else if(viewState==VIEW_NOT_OPEN){
			quick_buyin.setVisibility(View.VISIBLE);
			checkStateView.setVisibility(View.GONE);
			quick_stock_detail_llayout.setVisibility(View.GONE);
			fullImg.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Counts the characters after the last dot: "12.345" gives 3, while "12.", "12" and an empty
	 * string keep the default of 2.
	 */
	private void parsePriceScale(String pricing) {
		pricingDecimals = 2;//默认小数位2
		if (StringUtils.isEmpty(pricing)) {
			return;
		}
		if (pricing.contains(".")) {
			int lastIndex = pricing.lastIndexOf(".");
			if (lastIndex>-1) {
				int pricingScale = pricing.substring(lastIndex+1).length();
				if (pricingScale>0) {
					pricingDecimals = pricingScale;
				}
			}
		}
	}
	
	/**
	 * Removes signs and "%", flips the direction for a short order, and returns price * (1 ±
	 * rate/100) to two decimals. For example, rate "2%" at "+10.00" gives "10.20" for a long
	 * stop-earn and "9.80" for a long stop-loss; a short order swaps the two. Any parse failure
	 * returns "".
	 */
	private String calcPriceByRate(String rate,String currentPrice, boolean isAdd){
		try {
		    // This local variable hides the price field; it is the unsigned copy of currentPrice.
		    String price = currentPrice.replace("+", "").replace("-", "");
		    rate = rate.replace("%","");
		    if ("S".equals(bsType)) {//做空时方向相反
		        isAdd = !isAdd;
		    }
		    
		    Double rate1 = Double.parseDouble(rate);
		    Double rate2 = StringUtils.multiply(rate1, 0.01);
		    if (isAdd) {
		    	Double rate3 = StringUtils.multiply(1.0+rate2, Double.parseDouble(price));
		    	return String.valueOf(decimalFormat.format(rate3));
			}else{
				Double rate3 = StringUtils.multiply((1.0-rate2), Double.parseDouble(price));
				return String.valueOf(decimalFormat.format(rate3));
			}
		} catch (NumberFormatException e) {
			ThrowableExtension.printStackTrace(e);
			return "";
		}
	}
	
	/**
	 * Acts only when nested in TradeHKUSFragment: it closes that parent and then tells the detail
	 * callback. Exceptions are printed and swallowed.
	 */
	public void refreshParent() {
		try {
			if (getParentFragment() instanceof TradeHKUSFragment) {
				((TradeHKUSFragment)getParentFragment()).closeSelf();
				if (detailCallback!=null) {
					detailCallback.onRefreshDone();
				}
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}
	
	/**
	 * Switches the parent TradeHKUSFragment to its first tab without closing it.
	 */
	public void returnToParent() {
		try {
			if (getParentFragment() instanceof TradeHKUSFragment) {
				((TradeHKUSFragment)getParentFragment()).switchTab(0);
			}
		} catch (Exception e) {
			ThrowableExtension.printStackTrace(e);
		}
	}
}
