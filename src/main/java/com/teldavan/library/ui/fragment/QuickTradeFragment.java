/*
 * Runs a quick intraday trade panel for one stock, whose details come from the fragment arguments.
 * The presenter receives a RequestContext for each request: config, trade data and order
 * submission. Results arrive through setPageData, onOpenAccountResult and onTradeResult, which
 * fill shared fields such as foreignBuyPageData, openAccountData, checkState and viewState. The
 * user picks a quantity in a horizontal list, taps the operate button to build an order summary,
 * then confirms to submit it. viewState selects which of three layouts is shown: the buy page, the
 * order information or the check result.
 */
package com.teldavan.library.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.teldavan.library.AppInfo;
import com.teldavan.library.R;
import com.teldavan.library.base.BaseRefreshFragment;
import com.teldavan.library.config.ConfigHolder;
import com.teldavan.library.openaccount.CommonDataParser;
import com.teldavan.library.openaccount.OpenAccountParser;
import com.teldavan.library.data.model.CommonData;
import com.teldavan.library.data.model.ForeignBuyPageData;
import com.teldavan.library.data.model.OpenAccountData;
import com.teldavan.library.data.model.TradeForeignBasicData;
import com.teldavan.library.foreignbuy.QuickTradePresenter;
import com.teldavan.library.network.RequestContext;
import com.teldavan.library.rx.CommonUtils;
import com.teldavan.library.rx.LogUtil;
import com.teldavan.library.rx.QuoteFormatter;
import com.teldavan.library.session.TradeSessionHelper;
import com.teldavan.library.toast.ToastUtil;
import com.teldavan.library.toast.TradeDialogs;
import com.teldavan.library.ui.stock.TradeForeignBuyDTActivity;
import com.teldavan.library.widgets.CheckStateView;
import com.bramevan.library.BaseApplication;
import com.bramevan.library.factory.RequiresPresenter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Every request built in this class is a RequestContext handed to the presenter's
 * bindRequestContext; the fragment is also the click listener for its three main buttons.
 */
@RequiresPresenter(QuickTradePresenter.class)
public class QuickTradeFragment extends BaseRefreshFragment<QuickTradePresenter> implements View.OnClickListener {
    private RelativeLayout fullBtnLayout;
    private LinearLayout buyInLayout;
    private RelativeLayout stockDetailLayout;
    private RecyclerView numRecycler;
    private TextView tipValueText;
    private TextView orderPriceTitleText;
    private TextView orderPriceText;
    private TextView marginTitleText;
    private TextView marginText;
    private TextView availableMoneyTitleText;
    private TextView availableMoneyText;
    private Button operateButton;
    private TextView stockAmountText;
    private TextView stopLossValueText;
    private TextView marginValueText;
    private TextView transactionCostsValueText;
    private TextView orderAmountText;
    private TextView tipText;
    private Button affirmBuyButton;
    private FrameLayout tipView;
    private String stockName;
    private String stockCode;
    private String innerCode;
    private OpenAccountData openAccountData;
    /**
     * Quantity list adapter; its selected value is the order quantity read by computeOrderValues
     * and jumpToDetail.
     */
    private QtyAdapter adapter7;
    private String market;
    String title = " 日内融快速交易";
    private RequestContext requestContext;
    private String isShort;
    /**
     * Compared in initRecycler and refreshOrderViews to style the buttons, and sent unchanged with
     * orders and the detail page.
     */
    private String bsType = "";
    /**
     * Sent as is with every submitted order, like earnRate and isDlpClose below.
     */
    private String orderType = "1";
    /**
     * 0 买入页, 1 订单信息, 2 检测结果
     */
    private int viewState;
    /**
     * Set by computeOrderValues to the first entry of the close-loss rate list and sent with the
     * order.
     */
    private String lossRate;
    private String earnRate = "";
    /**
     * Market price with any '+' or '-' signs removed, so a string such as "-12.50" becomes
     * "12.50".
     */
    private String marketPrice;
    /**
     * Order amount text written by the adapter's updatePrice, for example "1250.00" for price
     * 12.50 and quantity 100.
     */
    private String orderPrice;
    private String marginAmount;
    private String orderNumber;
    private String profitLossText;
    private String transactionCosts;
    private String isDlpClose = "0";
    /**
     * Default fee rate, replaced by setPageData when the page data carries a rate; 2000.00 at
     * 0.0005 gives a cost of 1.00.
     */
    private double transactionCostsRate = 0.0005;
    /**
     * Two decimals with a leading zero kept, so 0.5 formats as "0.50"; used for every amount shown
     * here.
     */
    DecimalFormat decimalFormat = new DecimalFormat("#0.00");
    int decimalPlaces;
    private ForeignBuyPageData foreignBuyPageData;

    /**
     * State code passed to CheckStateView.updateState when viewState is 2; onFullBtnClick returns
     * to the order view only for 1 or 2.
     */
    private int checkState;
    /**
     * Last submitted order, kept so resubmitOrder can resend it. It starts as an empty context, so
     * the field is never null.
     */
    private RequestContext pendingRequest = new RequestContext();
    private CheckStateView checkStateView;

    /**
     * Builds the fragment with the bundle whose keys initArguments reads.
     */
    public static QuickTradeFragment newInstance(Bundle bundle) {
        QuickTradeFragment fragment = new QuickTradeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Copies the launch arguments into requestContext and the stock fields. getArguments must not
     * be null here; missing strings come back null, and missing ints come back 0.
     */
    private void initArguments() {
        Bundle bundle = getArguments();
        requestContext = new RequestContext();
        requestContext.setStockName(bundle.getString("stockName"));
        requestContext.setStockCode(bundle.getString("stockCode"));
        requestContext.setInnerCode(bundle.getString("innerCode"));
        requestContext.setStockMark(bundle.getString("market"));
        requestContext.setNewPrice(bundle.getString("newPrice"));
        requestContext.setBuySellType(bundle.getInt("buySellType"));
        requestContext.setUserTradeType(bundle.getInt("tradeType"));
        requestContext.setIsshort(bundle.getString("isshort"));
        requestContext.setHGTOrSGT(bundle.getBoolean(""));

        if (1 == requestContext.getBuySellType()) {
            bsType = "";
        } else {
            bsType = "";
        }

        stockName = requestContext.getStockName();
        stockCode = requestContext.getStockCode();
        innerCode = requestContext.getInnerCode();
        market = requestContext.getStockMark();
        isShort = requestContext.getIsshort();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_quick_trade_dt;
    }

    @Override
    protected void initView(View view) {
        // Must run first: initRecycler calls requestConfig and reads bsType, both of which depend
        // on the parsed arguments.
        initArguments();
        tipView = findView(R.id.Flyaout, view);
        // Registers the frame as the tip view so the base class can show its loading state there.
        setTipView(tipView);
        getTipHelper().setShowLoading(true);
        buyInLayout = view.findViewById(R.id.quick_buyin);
        stockDetailLayout = view.findViewById(R.id.quick_stock_detail_llayout);
        fullBtnLayout = view.findViewById(R.id.fullBtnRTlayout);
        tipValueText = view.findViewById(R.id.tipValue);
        numRecycler = view.findViewById(R.id.numRecycler);

        orderPriceTitleText = findView(R.id.orderPriceTitleTxt,view);
        orderPriceText = findView(R.id.orderPriceTxt,view);
        marginTitleText = findView(R.id.marginTitleTxt,view);
        marginText = findView(R.id.marginTxt,view);
        availableMoneyTitleText = findView(R.id.availablemoneyTitleTxt,view);
        availableMoneyText = findView(R.id.availablemoneyTxt,view);
        operateButton = findView(R.id.operateCustomButton,view);

        stockAmountText = findView(R.id.stock_amount_txt,view);
        stopLossValueText = findView(R.id.stopLossValueTxt,view);
        marginValueText = findView(R.id.marginValueTxt,view);
        transactionCostsValueText = findView(R.id.transactionCostsValueTxt,view);
        orderAmountText = findView(R.id.orderAmountTxt,view);
        tipText = findView(R.id.tipTxt,view);
        affirmBuyButton = findView(R.id.affirm_buy_button,view);

        checkStateView = view.findViewById(R.id.show_check_state_view);
        // The check-result view reports its button taps back as action codes handled by
        // handleCheckAction.
        checkStateView.setOnBtnClick(new CheckStateView.OnBtnClickListener() {
            @Override
            public void onStateClick(int state) {
                handleCheckAction(state);
            }
        });
        // All views are found before this point because initRecycler styles operateButton.
        initRecycler();
        bindClickListeners();
    }

    private void bindClickListeners() {
        fullBtnLayout.setOnClickListener(this);
        operateButton.setOnClickListener(this);
        affirmBuyButton.setOnClickListener(this);
    }

    /**
     * Unchecked generic cast: the assignment target picks the type, so a wrong view type fails
     * with ClassCastException at the caller.
     */
    public <TT> TT findView(int id, View v) {
        return (TT) v.findViewById(id);
    }


    /**
     * Keeps the chosen quantity as a string and the TextView last highlighted. That view is
     * remembered so a later click can restore its normal style before highlighting the new one.
     */
    class QtyAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        /**
         * An empty value means nothing is chosen yet; the first bind then selects item 0.
         */
        private String selectedValue = "";
        private ArrayList<String> qtyList = new ArrayList<>();
        private TextView selectedView;

        public QtyAdapter() {
        }

        public String getSelectedValue() {
            return selectedValue;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new BaseViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fragment_trade_dt_stop_item_dt, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
            try {
                // Each bind sets the text, picks a checked or normal style by comparing with
                // selectedValue, and installs a click handler that captures this row's value and
                // position.
                final String value = qtyList.get(position);
                baseViewHolder.setText(R.id.lossValueTxt, value);
                // Default selection: the first quantity becomes selected and prices are computed
                // at once, so a summary can be built without any tap.
                if ("".equals(selectedValue)) {
                    selectedValue = qtyList.get(0);
                    updatePrice();
                }
                if (selectedValue.equals(value)) {
                    baseViewHolder.setBackgroundRes(R.id.lossValueTxt, R.drawable.shape_black_strike_checked_dt);
                    baseViewHolder.setTextColor(R.id.lossValueTxt, getContext().getResources().getColor(R.color.C9));
                    selectedView = baseViewHolder.getView(R.id.lossValueTxt);
                    selectedValue = value;
                } else {
                    baseViewHolder.setBackgroundRes(R.id.lossValueTxt, R.drawable.shape_black_strike_dt);
                    baseViewHolder.setTextColor(R.id.lossValueTxt, getContext().getResources().getColor(R.color.C4));
                }

                baseViewHolder.setOnClickListener(R.id.position_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (null != selectedView) {
                            selectedView.setBackgroundResource(R.drawable.shape_black_strike_dt);
                            selectedView.setTextColor(getContext().getResources().getColor(R.color.C4));
                        }
                        baseViewHolder.setBackgroundRes(R.id.lossValueTxt, R.drawable.shape_black_strike_checked_dt);
                        baseViewHolder.setTextColor(R.id.lossValueTxt, getContext().getResources().getColor(R.color.C9));
                        selectedView = baseViewHolder.getView(R.id.lossValueTxt);
                        selectedValue = value;
                        updatePrice();
                        // Sends a 1-based option key, so tapping the first item sends
                        // "dayquicktrade_option1".
                        ConfigHolder.getNavigator().showMessage("dayquicktrade_option" + (position + 1));
                    }
                });
            } catch (Exception e) {
                // Any exception while binding, including number parsing in updatePrice, is printed
                // and the row is left as drawn so far.
                e.printStackTrace();
            }
        }

        /**
         * Writes orderPrice and marginAmount only when page data, a sign-free market price and a
         * selected quantity all exist. Otherwise the earlier values stay.
         */
        private void updatePrice() {
            if (null != foreignBuyPageData && !CommonUtils.isEmpty(foreignBuyPageData.getMktprice().replace("-", "").replace("+", "")) && !CommonUtils.isEmpty(selectedValue)) {
                // Order amount is the unsigned market price times the quantity. For "+12.50" and
                // "100" this gives 1250.00, formatted as "1250.00".
                double dValue = CommonUtils.multiply3(Double.parseDouble(foreignBuyPageData.getMktprice().replace("-", "").replace("+", "")), Double.parseDouble(selectedValue));
                String money = String.valueOf(decimalFormat.format(dValue));
                orderPrice = "" + money;
                orderPriceText.setText(orderPrice);

                // Margin is the order amount divided by the integer leverage at decimalPlaces
                // scale. For 1250.00 with leverage "5" it is 250.00.
                double margin = CommonUtils.divideScaled(Double.parseDouble(orderPrice), Integer.parseInt(foreignBuyPageData.getLeverage()), decimalPlaces);
                String marginValue = String.valueOf(decimalFormat.format(margin));
                marginAmount = "" + marginValue;
                marginText.setText(marginAmount);
            }
        }

        @Override
        public int getItemCount() {
            return qtyList.size();
        }

        /**
         * Replaces the contents of the adapter's own list instead of keeping the caller's list,
         * then redraws every row.
         */
        public void setQtyList(List<String> qtyList) {
            this.qtyList.clear();
            this.qtyList.addAll(qtyList);
            notifyDataSetChanged();
        }
    }

    /**
     * Builds a horizontal list, styles the operate button for the trade direction, then asks for
     * config.
     */
    private void initRecycler() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext());
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        numRecycler.setLayoutManager(gridLayoutManager);
        adapter7 = new QtyAdapter();
        numRecycler.setAdapter(adapter7);

        if ("".equals(bsType)) {
            operateButton.setText("");
            operateButton.setBackgroundResource(R.drawable.market_buy_red_hkus_dt);
        } else if ("".equals(bsType)) {
            operateButton.setText("");
            operateButton.setBackgroundResource(R.drawable.sell_btn_gradient_dt);
        }
        requestConfig();
    }

    /**
     * The button's role follows viewState. On the buy page it opens the detail screen. On the
     * order view it goes back to buy. On the check view it returns to the order view only after
     * checkState 1 or 2.
     */
    private void onFullBtnClick() {
        if (0 == viewState) {
            ConfigHolder.getNavigator().showMessage("dayquicktrade_detail");
            jumpToDetail();
        } else if (1 == viewState) {
            viewState = 0;
            updateViewVisibility();
        } else if (2 == viewState) {
            if (1 == checkState || 2 == checkState) {
                viewState = 1;
                updateViewVisibility();
            }
        }
    }

    /**
     * Opens the detail activity with the current stock, direction and selected quantity, then
     * removes this fragment. RequestContext has to be Serializable for putSerializable.
     */
    private void jumpToDetail(){
        if (null != adapter7) {
            orderNumber = adapter7.getSelectedValue();
        }
        Intent intent = new Intent();
        Bundle bundle = new Bundle();

        RequestContext context = new RequestContext();
        context.setStockMark(market);
        context.setStockCode(stockCode);
        context.setStockName(stockName);
        context.setIsshort(isShort);
        context.setBsType(bsType);
        context.setOrderNumber(orderNumber);

        bundle.putSerializable("initRequest", context);
        intent.putExtras(bundle);
        intent.setClass(getActivity(), TradeForeignBuyDTActivity.class);
        startActivity(intent);

        closeFragment();
    }

    /**
     * Takes the page data from a response and keeps it for pricing and submission. Market, symbol
     * and inner code are overwritten only by non-empty values, and the quantity list only by a
     * non-empty list.
     */
    public void setPageData(ForeignBuyPageData pageData) {
        if (null == pageData) {
            return;
        }
        try {
            foreignBuyPageData = pageData;
            if (!CommonUtils.isEmpty(pageData.getMarket())) {
                market = pageData.getMarket();
            }
            if (!CommonUtils.isEmpty(pageData.getSymbol())) {
                stockCode = pageData.getSymbol();
            }
            if (!CommonUtils.isEmpty(pageData.getInnerCode())) {
                innerCode = pageData.getInnerCode();
            }
            tipValueText.setText(pageData.getAutoCloseRemind());

            if (!pageData.getQtyList().isEmpty()) {
                adapter7.setQtyList(pageData.getQtyList());
            }

            // 按币种设置订单标题
            if (!CommonUtils.isEmpty(pageData.getCurrency())) {
                String currency = pageData.getCurrency();
                if ("".equals(currency)) {
                    orderPriceTitleText.setText("");
                } else if ("".equals(currency)) {
                    orderPriceTitleText.setText("");
                } else if ("".equals(currency)) {
                    orderPriceTitleText.setText("人民币订单：");
                }
            }
            availableMoneyText.setText(pageData.getAf());
            // A rate that does not parse ends the method through the catch. Fields assigned above
            // it stay updated, and the old rate is kept.
            if(!CommonUtils.isEmpty(pageData.getTransactionCostsRate())){
                transactionCostsRate = Double.parseDouble(pageData.getTransactionCostsRate());
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the common response envelope first, and parses the account data and updates the button
     * only when the result code is 0.
     */
    public void onOpenAccountResult(String result) {
        CommonData commonData = CommonDataParser.parseCommon(result);
        if (null != commonData && commonData.getResultCode() == 0) {
            openAccountData = OpenAccountParser.parseOpenAccountData(result);
            updateButtonText();
        }
    }

    /**
     * Decides between the buy page and a check result from the account open status. Status 5 with
     * a password set shows the buy layout and requests trade data without touching viewState.
     * Status 5 without a password gives checkState 4. Every other case, including missing data or
     * status -1, shows checkState 0 with the chosen button text.
     */
    private void updateButtonText() {
        String buttonText = "";
        if (null != openAccountData) {
            int openStatus = openAccountData.getWaipanTradeOpenStatus();
            LogUtil.logError("updateBtnText waipanTradeOpenStatus：： " + openStatus);
            if (openStatus != -1) {
                if (openStatus == 1) {
                    buttonText = "";
                } else if (openStatus == 2) {
                    buttonText = "";
                } else if (openStatus == 5) {
                    if (!openAccountData.getIsSetPassWord()) {
                        checkStateView.defaultButtonText = "";
                        checkState = 4;
                        viewState = 2;
                        updateViewVisibility();
                        return;
                    }
                    buyInLayout.setVisibility(View.VISIBLE);
                    requestData();
                    return;
                } else {
                    buttonText = openStatus != 3 && openStatus != 0 ? "" : "";
                }
            }
        }
        checkState = 0;
        viewState = 2;
        checkStateView.defaultButtonText = buttonText;
        updateViewVisibility();
    }

    /**
     * Maps a trade response to UI. Null gives checkState 2 with a parse-failure message. Error 1
     * opens the trade password dialog. Error 2 opens page 1 when logged in, otherwise refreshes.
     * Error -4 gives checkState 1, and 0 gives checkState 3. Any other code gives checkState 2
     * with the server's error info.
     */
    public void onTradeResult(TradeForeignBasicData foreignData) {
        if (foreignData == null) {
            checkState = 2;
            checkStateView.failureMessage = "数据解析失败";
            viewState = 2;
            updateViewVisibility();
        } else if (1 == foreignData.getErrorNo()) {
            TradeDialogs.showTradePasswordDialog(this);
        } else if (2 == foreignData.getErrorNo()) {
            if (ConfigHolder.getUserSession().isLoggedIn()) {
                ConfigHolder.getNavigator().openPage(BaseApplication.getInstance(), 1);
            } else {
                ConfigHolder.getNavigator().refresh();
            }
        } else if (-4 == foreignData.getErrorNo()) {
            checkState = 1;
            viewState = 2;
            updateViewVisibility();
        } else {
            if (foreignData.getErrorNo() == 0) {
                checkState = 3;
            } else {
                checkState = 2;
                checkStateView.failureMessage = foreignData.getErrorInfo();
            }
            viewState = 2;
            updateViewVisibility();
        }
    }

    /**
     * Refresh from the base class reloads the trade data.
     */
    @Override
    protected void loadData() {
        requestData();
    }

    @Override
    protected void loadMore() {

    }

    /**
     * The operate button only builds the summary. The confirm button submits, guarded by
     * isNotFastClick so repeated taps within its window show a toast instead of a second order.
     */
    @Override
    public void onClick(View v) {
        if (R.id.fullBtnRTlayout == v.getId()) {
            onFullBtnClick();
        } else if (R.id.operateCustomButton == v.getId()) {
            ConfigHolder.getNavigator().showMessage("dayquicktrade_trade");
            computeOrderValues();
        } else if (R.id.affirm_buy_button == v.getId()) {
            ConfigHolder.getNavigator().showMessage("dayquicktrade_orderconfirm");
            if (TradeDialogs.isNotFastClick()) {
                submitOrder();
            } else {
                ToastUtil.showToast("");
            }
        }
    }

    /**
     * Copies the values from computeOrderValues into the order view, styles the confirm button for
     * the direction and switches to viewState 1.
     */
    private void refreshOrderViews() {
        viewState = 1;
        if ("".equals(bsType)) {
        } else if ("".equals(bsType)) {
        }
        stockAmountText.setText(orderNumber);
        stopLossValueText.setText(profitLossText);
        marginValueText.setText(marginAmount);
        transactionCostsValueText.setText(transactionCosts);
        orderAmountText.setText(orderPrice);
        if(null != foreignBuyPageData){
            tipText.setText(foreignBuyPageData.getCloseTime());
        }

        if ("".equals(bsType)) {
            affirmBuyButton.setText("");
            affirmBuyButton.setBackgroundResource(R.drawable.market_buy_red_hkus_dt);
        } else if ("".equals(bsType)) {
            affirmBuyButton.setText("");
            affirmBuyButton.setBackgroundResource(R.drawable.sell_btn_gradient_dt);
        }
        updateViewVisibility();
    }

    /**
     * Collects quantity, stop-loss text and fee for the summary. It does nothing without page
     * data, and it shows the summary only when all six required values are non-empty.
     */
    private void computeOrderValues() {
        if (null == foreignBuyPageData) {
            return;
        }
        if (!CommonUtils.isEmpty(foreignBuyPageData.getMktprice())) {
            marketPrice = foreignBuyPageData.getMktprice().replace("-", "").replace("+", "");
        }
        if (null != adapter7) {
            orderNumber = adapter7.getSelectedValue();
        }
        if(null != foreignBuyPageData.getClossLossRateList()
                && foreignBuyPageData.getClossLossRateList().size() > 0){
            // Only the first close-loss rate is used. Its price is the last price moved against
            // the position, for example "5%" on 20.00 gives "19.00 (5%)".
            lossRate = foreignBuyPageData.getClossLossRateList().get(0);
            String value = lossRate ;
            if(null != foreignBuyPageData && !CommonUtils.isEmpty(value)
                    && !CommonUtils.isEmpty(foreignBuyPageData.getLastPrice())){
                if(!CommonUtils.isEmpty(calcPriceByRate(value,foreignBuyPageData.getLastPrice(),false))){
                        String money = QuoteFormatter.dashIfEmpty(calcPriceByRate(value,foreignBuyPageData.getLastPrice() ,false));
                        profitLossText = money+" ("+ value + ")";
                }
            }
        }
        // orderPrice comes from the adapter's updatePrice, so the fee follows the latest selected
        // quantity.
        if (!CommonUtils.isEmpty(orderPrice)) {
            Double d = CommonUtils.multiply3(Double.parseDouble(orderPrice), transactionCostsRate);
            transactionCosts = String.valueOf(decimalFormat.format(d));
        }
        if( CommonUtils.isEmpty(marketPrice) || CommonUtils.isEmpty(orderNumber)
                || CommonUtils.isEmpty(lossRate)|| CommonUtils.isEmpty(marginAmount)||
                CommonUtils.isEmpty(transactionCosts)|| CommonUtils.isEmpty(orderPrice)){
        }  else{
            refreshOrderViews();
        }

    }

    /**
     * Removes this fragment through the activity's support fragment manager. It needs an attached
     * activity, since getActivity is dereferenced.
     */
    public void closeFragment() {
        getActivity().getSupportFragmentManager().beginTransaction()
                .remove(this).commit();
    }

    /**
     * Shows one of three layouts. The buy layout is made INVISIBLE rather than GONE, so it keeps
     * its space under the other two. The check view is refreshed with the current checkState on
     * every switch to 2.
     */
    private void updateViewVisibility() {
        if (0 == viewState) {
            buyInLayout.setVisibility(View.VISIBLE);
            stockDetailLayout.setVisibility(View.GONE);
            checkStateView.setVisibility(View.GONE);
        } else if (1 == viewState) {
            buyInLayout.setVisibility(View.INVISIBLE);
            checkStateView.setVisibility(View.GONE);
            stockDetailLayout.setVisibility(View.VISIBLE);
        } else if (2 == viewState) {
            buyInLayout.setVisibility(View.INVISIBLE);
            stockDetailLayout.setVisibility(View.GONE);
            checkStateView.setVisibility(View.VISIBLE);
            checkStateView.updateState(checkState, null, null, bsType);
        }
    }

    /**
     * Handles CheckStateView taps. Actions 0 and 1 open the open-account and fund-in web pages
     * when logged in, otherwise refresh. Action 2 goes back to buying. Actions 3 and 4 open pages
     * 0 and 1 and close this fragment; action 4 refreshes instead when logged out.
     */
    private void handleCheckAction(int action) {
        if (action == 0) {
            if (null != openAccountData && !CommonUtils.isEmpty(openAccountData.getWaipanOpenUrl())) {
                if (ConfigHolder.getUserSession().isLoggedIn()) {
                    ConfigHolder.getNavigator().openWebPage(BaseApplication.getInstance(), openAccountData.getWaipanOpenUrl(), "");
                } else {
                    ConfigHolder.getNavigator().refresh();
                }
            }
        } else if (1 == action) {
            if (ConfigHolder.getUserSession().isLoggedIn()) {
                ConfigHolder.getNavigator().openWebPage(BaseApplication.getInstance(), foreignBuyPageData.getFundinurl(), "");
            } else {
                ConfigHolder.getNavigator().refresh();
            }
        } else if (2 == action) {
            viewState = 0;
            updateViewVisibility();
        } else if (3 == action) {
            ConfigHolder.getNavigator().openPage(BaseApplication.getInstance(), 0);
            closeFragment();
        } else if (4 == action) {
            if (ConfigHolder.getUserSession().isLoggedIn()) {
                ConfigHolder.getNavigator().openPage(BaseApplication.getInstance(), 1);
            } else {
                ConfigHolder.getNavigator().refresh();
            }
            closeFragment();
        }
    }

    /**
     * Asks for trade data for the stock from the arguments, using the current session tokens.
     */
    @Override
    protected void requestData() {
        RequestContext context = new RequestContext(22);
        context.setSymbol(requestContext.getStockCode());
        context.setMarket(requestContext.getMarket());
        context.setFundAccount(TradeSessionHelper.sessionKey);
        context.setNiuguToken(AppInfo.getSessionId());
        context.setTradeToken(TradeSessionHelper.tradeToken);
        // Post-increment uses the shared flow number and then advances it, so each request built
        // here carries a different value.
        context.setFlowno("" + TradeSessionHelper.flowNo++);
        context.setIsshort(isShort);
        getPresenter().bindRequestContext(context);
    }

    /**
     * Builds the order from the values stored by computeOrderValues, so the operate button must
     * run before confirm. The context is saved so resubmitOrder can repeat the same order.
     */
    protected void submitOrder() {
        if (null == foreignBuyPageData) {
            return;
        }
        showLoadingDialog("");
        RequestContext context = new RequestContext(24);
        context.setFundAccount(TradeSessionHelper.sessionKey);
        context.setMarket(market);
        context.setSymbol(stockCode);
        context.setQuantity(orderNumber);
        context.setPrice(foreignBuyPageData.getMktprice().replace("-", "").replace("+", ""));
        context.setOrderType(orderType);
        context.setBsType(bsType);
        context.setIsshort(isShort);
        context.setLeverage(foreignBuyPageData.getLeverage());
        context.setLossrate(lossRate);
        context.setEarnrate(earnRate);
        context.setIsdlpclose(isDlpClose);
        context.setNiuguToken(AppInfo.getSessionId());
        context.setTradeToken(TradeSessionHelper.tradeToken);
        context.setFlowno("" + TradeSessionHelper.flowNo++);
        getPresenter().bindRequestContext(context);
        pendingRequest = context;
    }

    /**
     * Resends the saved order with the current trade token and a new flow number. All other order
     * fields stay as first submitted.
     */
    public void resubmitOrder() {
        showLoadingDialog("");
        pendingRequest.setTradeToken(TradeSessionHelper.tradeToken);
        pendingRequest.setFlowno("" + TradeSessionHelper.flowNo++);
        getPresenter().bindRequestContext(pendingRequest);
    }

    /**
     * Config request with no extra fields, sent once from initRecycler.
     */
    protected void requestConfig() {
        RequestContext context = new RequestContext(32);
        getPresenter().bindRequestContext(context);
    }

    /**
     * 止盈止损价格计算
     */
    private String calcPriceByRate(String value, String price, boolean isEarnRate) {
        try {
            // Signs are removed from the price and '%' from the rate, so "+20.00" and "5%" become
            // 20.00 and 5.
            String pv = price.replace("+", "").replace("-", "");
            String v = value.replace("%", "");
            // For a short position the direction flips, so a stop-loss rises above the price: "5%"
            // on 20.00 gives 21.00 instead of 19.00.
            if (null != foreignBuyPageData
                    && "1".equals(foreignBuyPageData.getIsshort())) {
                if (isEarnRate) {
                    isEarnRate = false;
                } else {
                    isEarnRate = true;
                }
            }
            // 价格 * (1 ± 百分比)
            if (isEarnRate) {
                double rate = CommonUtils.multiply3(Double.parseDouble(v), 0.01);
                double pe = CommonUtils.multiply3(rate + 1, Double.parseDouble(pv));
                return String.valueOf(decimalFormat.format(pe));
            }
            double rate = CommonUtils.multiply3(Double.parseDouble(v), 0.01);
            double pe = CommonUtils.multiply3(1 - rate, Double.parseDouble(pv));
            return String.valueOf(decimalFormat.format(pe));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "";
    }
}
