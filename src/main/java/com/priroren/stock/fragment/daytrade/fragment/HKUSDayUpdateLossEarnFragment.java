/*
 * A dialog for revising the stop-profit and stop-loss prices of day-trade orders, one order card
 * at a time. Cards of TradeDlpDataBean sit in a horizontal RecyclerView that snaps one page at a
 * time. Each scroll callback passes the card in view to updateFromBean, which copies its open
 * price, short flag, leverage, order id, loss range, market, spread and price steps into fields
 * shared by every listener, then fills the editing panel. Each side has an input, a seek bar, step
 * buttons and market/limit radios kept in step through StopProfitLossHelper, with syncing flags to
 * stop feedback loops. Confirm checks the prices and passes them to the ShareRequestListener.
 */
package com.priroren.stock.fragment.daytrade.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperButton;
import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.calc.StopProfitLossHelper;
import com.priroren.stock.data.entity.TradeDlpDataBean;
import com.priroren.stock.fragment.daytrade.adapter.TradeDlpAdapter;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.tool.ToastTool;
import com.priroren.stock.ui.component.MarkSeekBar;
import com.priroren.stock.ui.component.NetworkOutageView;
import com.priroren.stock.ui.component.TradeKeyboardEditText;
import com.priroren.stock.ui.component.dialog.BaseDialogFragment;
import com.priroren.stock.ui.component.dialog.listener.ShareRequestListener;
import com.priroren.stock.util.AppLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Dialog for updating stop-profit and stop-loss of day-trade orders
 */
public class HKUSDayUpdateLossEarnFragment extends BaseDialogFragment implements View.OnClickListener, TradeDlpAdapter.OnItemActionListener {

    public final String tag = getClass().getSimpleName();

    private View rootView;
    private NetworkOutageView networkOutageView;
    private RelativeLayout headerLayout;
    //page indicator of cards
    private TextView pageIndexText;
    //previous and next for page
    private ImageView prevButton;
    private ImageView nextButton;
    //close button
    private ImageView closeButton;
    //RecyclerView containing cards
    private RecyclerView cardRecyclerView;
    //container of card
    private LinearLayout cardContainer;
    //layout shown in live style
    private ConstraintLayout oneStockLayout;
    //Card title
    private TextView orderLabelText;
    //Stock Name and Code
    private TextView stockTitleText;
    //Last Price of Product
    private TextView lastPriceText;
    //label of profit or loss
    private TextView profitLabelText;
    //cost price
    private TextView costText;
    //close image of card
    private ImageView closeIcon;
    //stop profit and stop loss setting
    private ConstraintLayout bottomLayout;
    //Stop-profit edittext
    private TradeKeyboardEditText earnInput;
    //stop-profit result
    private TextView earnResultText;
    //stop-loss edittext
    private TradeKeyboardEditText lossInput;
    //stop-loss result
    private TextView lossResultText;
    //title text, hidden in live style
    private TextView liveTitleText;
    //Line of sepration
    private View dividerLine;
    //Radio group : stop-profit price
    private RadioGroup earnTypeGroup;
    //radio buton: stop-profit market
    private RadioButton earnMarketRadio;
    //radio buton: stop-profit limit
    private RadioButton earnLimitRadio;
    //Radio group for stop-loss price
    private RadioGroup lossTypeGroup;
    //radio button: stop-loss market
    private RadioButton lossMarketRadio;
    //radio button: stop-loss limit
    private RadioButton lossLimitRadio;
    //button for decrease of stop-profit
    private LinearLayout earnStepDownLayout;
    //button for increase of stop-profit
    private LinearLayout earnStepUpLayout;
    //button that raises the stop-loss price
    private LinearLayout lossStepDownLayout;
    //button that lowers the stop-loss price
    private LinearLayout lossStepUpLayout;
    //the spreat of stop-profit price for decrease
    private TextView earnStepText;
    //the spreat of stop-profit price for increase
    private TextView earnSpreadStepText;
    //the spreat of stop-loss price for decrease
    private TextView lossSpreadStepText;
    //the spreat of stop-loss price for increase
    private TextView lossStepText;
    //progress of stop-profit
    private MarkSeekBar earnSeekBar;
    //  progress of stop-loss
    private MarkSeekBar lossSeekBar;
    //Text of dead price
    private TextView deadPriceText;
    //button for confirming
    private SuperButton confirmButton;

    /**
     * All four steps start at 0.01. A card with a non-empty price step replaces them in
     * updateFromBean, and each text watcher recomputes them from the typed price. The down buttons
     * subtract the price steps and the up buttons add the spread steps.
     */
    private String earnPriceStep = "0.01";//止盈价格步长
    private String earnSpreadStep = "0.01";//止盈点数步长
    private String lossPriceStep = "0.01";//止损价格步长
    private String lossSpreadStep = "0.01";//止损点数步长

    //decimal places of price
    private int decimalPlaces = 2;
    //close order type of stop-profit, 1: market radio checked, 0: limit radio checked
    private final int[] earnCloseTypes = {1};
    //close order type of stop-loss, 1: market radio checked, 0: limit radio checked
    private final int[] lossCloseTypes = {1};
    //progress value of stop-profit
    private final int[] earnSeekProgress = new int[1];
    //progress value of stop-loss
    private final int[] lossSeekProgress = new int[1];
    //open price
    private final String[] openPrice = {""};
    //short flag, "1" means short
    private final String[] isShort = {""};
    //the multiple of leverage
    private final String[] leverage = {""};
    //order number
    private final String[] dayOrderId = {""};
    //minimum stop-loss price
    private final String[] minLossPrice = {""};
    //maximum stop-loss price
    private final String[] maxLossPrice = {""};

    /** source list for card */
    private List<TradeDlpDataBean> dataList;
    /** Adapter for list of card */
    private TradeDlpAdapter cardAdapter;
    /** Position of card */
    private int currentPosition = -1;
    /** Item count for card */
    private int itemCount = -1;

    /**
     * Read from the "isShowOneStock" argument. When true, setupCards hides the page index and both
     * arrows, and the scroll listener then leaves the arrows alone.
     */
    private boolean isShowOneStock;
    /**
     * Read from the "isLiveStyle" argument. When true, setupCards hides the header and title,
     * squeezes the card container to 1 pixel in height and shows oneStockLayout instead.
     */
    private boolean isLiveStyle;

    /**
     * Only the constructor assigns this, always to true, so in setDataList and setCurrentPosition
     * the null checks on the adapter and the RecyclerView are what decide whether the views get
     * updated.
     */
    private boolean isAttached;
    /**
     * Captured in onAttach. setupCards and the helper calls use it for the layout manager, the
     * adapter and the result texts, so it must be set before initView runs.
     */
    private Context hostContext;
    /** set while a text watcher is rewriting its input */
    boolean earnTextSyncing;
    /**
     * While a watcher holds its flag true, that side's seek-bar listener does not write back into
     * the input. This breaks the loop watcher, helper, seek-bar progress, applySeekValue, setText,
     * watcher.
     */
    boolean lossTextSyncing;

    /** callback for confirming the stop-profit and stop-loss */
    protected ShareRequestListener tradeListener;
    /** listeners are bound only on the first update */
    boolean isFirstUpdate;

    /**
     * market and spread are copied from the current card and passed to the helpers that align
     * prices and compute tick steps.
     */
    private String market;
    private String spread;

    /**
     * Starting with an empty list means setupCards can always build its adapter. isFirstUpdate
     * starts true so that the first updateFromBean call binds the panel listeners.
     */
    public HKUSDayUpdateLossEarnFragment() {
        dataList = new ArrayList<>();
        isAttached = true;
        isLiveStyle = false;
        isFirstUpdate = true;
    }

    /**
     * The base dialog class inflates this layout and hands the root to initView.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hkustrade_day_update_loss_earn;
    }

    /** change theme */
    private void applySkinTheme() {
        // SKIN_MODE 1 picks one set of step-button backgrounds and seek-bar thumbs, and any other
        // value picks the other set. The earn up and loss down buttons share a background, as do
        // the earn down and loss up buttons. initView calls this only after the views are looked
        // up.
        if (MyApplicationLike.SKIN_MODE == 1) {
            earnStepUpLayout.setBackgroundResource(2131232883);
            earnStepDownLayout.setBackgroundResource(2131232909);
            lossStepDownLayout.setBackgroundResource(2131232883);
            lossStepUpLayout.setBackgroundResource(2131232909);
            earnSeekBar.setThumb(getResources().getDrawable(2131233600));
            lossSeekBar.setThumb(getResources().getDrawable(2131233600));
        } else {
            earnStepUpLayout.setBackgroundResource(2131232878);
            earnStepDownLayout.setBackgroundResource(2131232904);
            lossStepDownLayout.setBackgroundResource(2131232878);
            lossStepUpLayout.setBackgroundResource(2131232904);
            earnSeekBar.setThumb(getResources().getDrawable(2131233601));
            lossSeekBar.setThumb(getResources().getDrawable(2131233601));
        }
    }

    /**
     * Initializer of card
     */
    @SuppressLint("DefaultLocale")
    private void setupCards() {
        // In one-stock mode the paging controls are hidden for good. The scroll listener below
        // does not show them again while isShowOneStock is true.
        if (isShowOneStock) {
            pageIndexText.setVisibility(View.GONE);
            prevButton.setVisibility(View.GONE);
            nextButton.setVisibility(View.GONE);
        }
        if (isLiveStyle) {
            headerLayout.setVisibility(View.GONE);
            // The cast assumes cardContainer's parent is a LinearLayout. The container keeps its
            // place in the layout at 1 pixel in height, while the RecyclerView stays visible.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cardContainer.getLayoutParams();
            params.height = 1;
            cardContainer.setLayoutParams(params);
            liveTitleText.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
            oneStockLayout.setVisibility(View.VISIBLE);
        } else {
            headerLayout.setVisibility(View.VISIBLE);
            liveTitleText.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
            oneStockLayout.setVisibility(View.GONE);
        }
        cardRecyclerView.setVisibility(View.VISIBLE);
        // Cards page sideways, and nested scrolling is turned off so that only the snap helper's
        // flings move them.
        cardRecyclerView.setLayoutManager(new LinearLayoutManager(hostContext, LinearLayoutManager.HORIZONTAL, false));
        cardRecyclerView.setNestedScrollingEnabled(false);
        cardAdapter = new TradeDlpAdapter(hostContext, dataList);
        cardRecyclerView.setAdapter(cardAdapter);
        // SnapHelper.attachToRecyclerView throws if the RecyclerView already has an
        // OnFlingListener. Clearing it first lets the helper attach even when this method runs
        // again on the same view.
        cardRecyclerView.setOnFlingListener(null);
        //alignment in center
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(cardRecyclerView);
        //monitoring of item change
        cardRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @SuppressLint("DefaultLocale")
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // With the snap helper, the first visible position is the card now in view. That
                // index is stored so the arrow buttons step from it.
                currentPosition = layoutManager.findFirstVisibleItemPosition();
                //current data model
                TradeDlpDataBean dataBean = dataList.get(currentPosition);
                // This runs on every scroll callback, often several times per swipe, so
                // updateFromBean binds its listeners only on the first call.
                updateFromBean(dataBean);

                //number of items
                itemCount = layoutManager.getItemCount();
                //pager of page index
                pageIndexText.setText(String.format("%s/%d", currentPosition + 1, itemCount));
                if (!isShowOneStock) {
                    // Only one card means no arrows. On the first card only "next" shows, on the
                    // last only "prev", and in between both.
                    if (1 == itemCount) {
                        //if =1 , no prev and next
                        prevButton.setVisibility(View.GONE);
                        nextButton.setVisibility(View.GONE);
                    } else {
                        //if 1st card, no perv, but next
                        if (currentPosition == 0) {
                            prevButton.setVisibility(View.GONE);
                            nextButton.setVisibility(View.VISIBLE);
                        } else {
                            //if last card, only prev
                            if (currentPosition + 1 == itemCount) {
                                nextButton.setVisibility(View.GONE);
                                prevButton.setVisibility(View.VISIBLE);
                            } else {
                                prevButton.setVisibility(View.VISIBLE);
                                nextButton.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });

        // Both close views dismiss the dialog, and the arrows page the cards (see onClick).
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        cardAdapter.setListener(this);
        closeIcon.setOnClickListener(this);

        // A position set through setCurrentPosition before the views existed is applied here.
        // itemCount then still holds the size from setDataList.
        if (-1 != currentPosition) {
            cardRecyclerView.scrollToPosition(currentPosition);
            //Page indicator
            pageIndexText.setText(String.format("%s/%d", currentPosition + 1, itemCount));
        }
    }

    @Override
    @SuppressLint("DefaultLocale")
    protected void initView(View view) {
        // Without arguments, both flags keep their false defaults, which gives the normal
        // multi-card style.
        Bundle bundle = getArguments();
        if (bundle != null) {
            isShowOneStock = bundle.getBoolean("isShowOneStock");
            isLiveStyle = bundle.getBoolean("isLiveStyle");
        }

        rootView = view.findViewById(R.id.root_view);
        networkOutageView = view.findViewById(R.id.outage_view);
        headerLayout = view.findViewById(R.id.header_layout);
        pageIndexText = view.findViewById(R.id.text_index);
        prevButton = view.findViewById(R.id.image_prev);
        nextButton = view.findViewById(R.id.image_next);
        closeButton = view.findViewById(R.id.image_close_list);
        cardRecyclerView = view.findViewById(R.id.vertical_recycler_view);

        cardContainer = view.findViewById(R.id.container);
        oneStockLayout = view.findViewById(R.id.card_container);
        orderLabelText = view.findViewById(R.id.text_card_title);
        stockTitleText = view.findViewById(R.id.text_stock_title);
        lastPriceText = view.findViewById(R.id.text_last_price);
        profitLabelText = view.findViewById(R.id.text_profit_title);
        costText = view.findViewById(R.id.text_cost_price);
        closeIcon = view.findViewById(R.id.image_close);
        bottomLayout = view.findViewById(R.id.bottom_container);
        earnInput = view.findViewById(R.id.edit_earn_input);
        earnResultText = view.findViewById(R.id.text_earn_result);
        lossInput = view.findViewById(R.id.edit_loss_input);
        lossResultText = view.findViewById(R.id.text_loss_result);
        liveTitleText = view.findViewById(R.id.text_live_title);
        dividerLine = view.findViewById(R.id.line3);
        earnTypeGroup = view.findViewById(R.id.rg_choose_earn_type);
        earnMarketRadio = view.findViewById(R.id.rb_earn_market_price);
        earnLimitRadio = view.findViewById(R.id.rb_earn_desired_price);
        lossTypeGroup = view.findViewById(R.id.rg_loss_earn_type);
        lossMarketRadio = view.findViewById(R.id.rb_loss_market_price);
        lossLimitRadio = view.findViewById(R.id.rb_stop_desired_price);
        earnStepDownLayout = view.findViewById(R.id.ll_rise_earn_price);
        earnStepUpLayout = view.findViewById(R.id.ll_fall_earn_price);
        lossStepDownLayout = view.findViewById(R.id.ll_fall_loss_price);
        lossStepUpLayout = view.findViewById(R.id.ll_rise_loss_price);
        earnStepText = view.findViewById(R.id.text_earn_spread);
        earnSpreadStepText = view.findViewById(R.id.text_earn_spread_rose);
        lossSpreadStepText = view.findViewById(R.id.text_loss_spread_fall);
        lossStepText = view.findViewById(R.id.text_loss_spread_rose);
        earnSeekBar = view.findViewById(R.id.rsb_earn_bar);
        lossSeekBar = view.findViewById(R.id.rsb_loss_bar);
        deadPriceText = view.findViewById(R.id.tv_dead_price);
        confirmButton = view.findViewById(R.id.btn_commit);

        // The theme and card setup both use the views looked up above, so they must come after
        // them.
        applySkinTheme();

        setupCards();
    }

    /**
     * Returns this so the call can be chained after newInstance. The listener is called only from
     * onConfirmClick.
     */
    public BaseDialogFragment setTradeListener(ShareRequestListener tradeListener) {
        this.tradeListener = tradeListener;
        return this;
    }

    /**
     * set list of cards
     *
     * @param dataList
     */
    public void setDataList(List<TradeDlpDataBean> dataList) {
        // A list that isListEmpty treats as empty is ignored, and the previous list stays. If no
        // adapter exists yet, setupCards later builds one from the stored list.
        if (!StockCommonUtils.isListEmpty(dataList)) {
            this.dataList = dataList;
            this.itemCount = dataList.size();

            if (isAttached && null != cardAdapter) {
                cardAdapter.replaceData(dataList);
            }
        }
    }

    /**
     * set current postion
     *
     * @param currentPosition
     */
    @SuppressLint("DefaultLocale")
    public void setCurrentPosition(int currentPosition) {
        // -1 means "no position" and is ignored. The stored value is scrolled to now if the
        // RecyclerView exists, otherwise later by setupCards.
        if (-1 != currentPosition) {
            this.currentPosition = currentPosition;

            // Before initView, cardRecyclerView is null, so only the field is stored.
            if (null != cardRecyclerView && isAttached) {
                cardRecyclerView.scrollToPosition(currentPosition);
                //Page indicator
                pageIndexText.setText(String.format("%s/%d", this.currentPosition + 1, itemCount));
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The dialog's window must exist here. requireNonNull throws a NullPointerException
        // otherwise, before the enter/exit animation style is set.
        Window window = getDialog().getWindow();
        Objects.requireNonNull(window);
        window.getAttributes().windowAnimations = R.style.updateDialogAnim;
    }

    @Override
    public void onAttach(Context context) {
        // The context is stored before the base class handles the attach.
        this.hostContext = context;
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        // Dispatches only the clicks registered with this in setupCards. Any other view id falls
        // through and does nothing.
        switch (view.getId()) {
            case R.id.image_close_list:
            case R.id.image_close:
                dismissDialog();
                break;
            case R.id.image_prev:
                stepPosition(false);
                break;
            case R.id.image_next:
                stepPosition(true);
                break;
            default:
                break;
        }
    }

    /**
     * These lifecycle overrides only forward to the base class.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * show name, code, last price and cost of the stock on the card
     */
    private void updateStockHeader(TradeDlpDataBean data) {
        // Runs through a post from updateFromBean, so the header changes after the current refresh
        // finishes.
        stockTitleText.setText(String.format("%s %s", data.getStockName(), data.getStockCode()));
        lastPriceText.setText(StockQuoteFormatter.formatQuotePrice(data.getLastPrice()));
        // The formatter supplies both the text and its color from the same last-price value.
        lastPriceText.setTextColor(StockQuoteFormatter.getQuoteColor(data.getLastPrice()));
        costText.setText(data.getCost());
    }

    /**
     * set single selection for loss button
     */
    private void onLossTypeChanged(RadioGroup group, int checkedId) {
        // Maps the checked radio to the close type sent on confirm: market gives 1, limit gives 0.
        // Any other id leaves the value unchanged.
        if (R.id.rb_loss_market_price == checkedId) {
            lossCloseTypes[0] = 1;
        } else if (R.id.rb_stop_desired_price == checkedId) {
            lossCloseTypes[0] = 0;
        }
    }

    /**
     * set single selection for earn button
     */
    private void onEarnTypeChanged(RadioGroup group, int checkedId) {
        // Same mapping for stop-profit. The setChecked calls in updateFromBean fire this, so the
        // stored type follows each card's saved type.
        if (R.id.rb_earn_market_price == checkedId) {
            earnCloseTypes[0] = 1;
        } else if (R.id.rb_earn_desired_price == checkedId) {
            earnCloseTypes[0] = 0;
        }
    }

    /**
     * spread of decrease clicked, the price decrease
     */
    private void onEarnStepDownClick(View view) {
        // The shared decimalPlaces is reset from the step before subtracting. The watcher's digit
        // trimming and the seek-bar conversion then use the same precision.
        decimalPlaces = StopProfitLossHelper.getDecimalPlaces(earnPriceStep);
        new PriceAdjuster(earnInput, earnPriceStep, false, decimalPlaces, true).adjustText();
    }

    /**
     * increase of spread clicked, the price increase
     */
    private void onEarnStepUpClick(View view) {
        // Adds earnSpreadStep, which the earn watcher sets from getPriceStepDescending when the
        // price is typed.
        decimalPlaces = StopProfitLossHelper.getDecimalPlaces(earnSpreadStep);
        new PriceAdjuster(earnInput, earnSpreadStep, true, decimalPlaces, true).adjustText();
    }


    /**
     * stop=loss decseate clicked, the price decrease
     */
    private void onLossStepDownClick(View view) {
        // Subtracts lossPriceStep from the stop-loss input. lossStepUpLayout is wired to this
        // handler.
        decimalPlaces = StopProfitLossHelper.getDecimalPlaces(lossPriceStep);
        new PriceAdjuster(lossInput, lossPriceStep, false, decimalPlaces, true).adjustText();
    }

    /**
     * stop-loss increase clicked, the price increase
     */
    private void onLossStepUpClick(View view) {
        // Adds lossSpreadStep to the stop-loss input. lossStepDownLayout is wired to this handler.
        decimalPlaces = StopProfitLossHelper.getDecimalPlaces(lossSpreadStep);
        new PriceAdjuster(lossInput, lossSpreadStep, true, decimalPlaces, true).adjustText();
    }


    /**
     * Confirming button cilcked
     */
    private void onConfirmClick(View view) {
        // The order of checks matters. An empty stop-loss is rejected first, then a stop-loss
        // outside the min/max range, then a stop-profit on the wrong side of the open price. Each
        // failure shows a toast and stops.
        String lossPrice = lossInput.getText().toString();
        String earnPrice = earnInput.getText().toString();

        if (StockCommonUtils.isEmpty(lossPrice)) {
            ToastTool.showToast("止损价不能为空");
            return;
        }
        // isShort "1" marks a short position. Any other value, including an empty one, is treated
        // as long.
        if (!StopProfitLossHelper.isPriceInRange(lossPrice, false, "1".equals(isShort[0]), minLossPrice[0], maxLossPrice[0], openPrice[0])) {
            ToastTool.showToast(String.format("请输入止损区间价格区间%1$s~%2$s", minLossPrice[0], maxLossPrice[0]));
            return;
        }

        if (!StopProfitLossHelper.isPriceInRange(earnPrice, true, "1".equals(isShort[0]), minLossPrice[0], maxLossPrice[0], openPrice[0])) {
            // For a short the toast says the stop-profit must be below the open price, and for a
            // long that it must be above it.
            if ("1".equals(isShort[0])) {
                ToastTool.showToast("止盈价不能大于等于开仓价:" + openPrice[0]);
            } else {
                ToastTool.showToast("止盈价不能小于等于开仓价:" + openPrice[0]);
            }
            return;
        }

        // A stop-profit equal to the open price is sent as empty. For example, earn "10.50" with
        // open "10.5" parse to the same double, so "" is sent. If either fails to parse, the
        // exception is caught and the typed value is kept.
        try {
            if (Double.valueOf(Double.parseDouble(earnPrice)).equals(Double.parseDouble(openPrice[0]))) {
                earnPrice = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // With no listener, confirm does nothing. This method never dismisses the dialog itself.
        if (null != tradeListener) {
            // Sends order id, stop-loss, stop-profit, earn close type, then loss close type, the
            // last two as 1 for market or 0 for limit.
            tradeListener.onShareRequest(dayOrderId[0], lossPrice, earnPrice, earnCloseTypes[0], lossCloseTypes[0]);
        }
    }

    /**
     * The only shown way to pass the two style flags. initView reads them back from the arguments.
     */
    public static HKUSDayUpdateLossEarnFragment newInstance(boolean isShowOneStock, boolean isLiveStyle) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isShowOneStock", isShowOneStock);
        bundle.putBoolean("isLiveStyle", isLiveStyle);
        HKUSDayUpdateLossEarnFragment fragment = new HKUSDayUpdateLossEarnFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /** set the input price from the seekbar progress, at the flag:earn = true,loss = false. */
    private void applySeekValue(EditText input, int progress, String baseValue, String direction, String multiplier, boolean isEarn, int decimalPlaces) {
        // The helper first turns the progress into a price, using the open price as base, the
        // short flag as direction and the leverage as multiplier. The result is then snapped to
        // the side's price step for the market and spread. Setting the text fires that input's
        // watcher.
        String rawPrice = StopProfitLossHelper.calcRatioText(String.valueOf(progress), baseValue, direction, multiplier, isEarn, decimalPlaces);
        String displayPrice = StopProfitLossHelper.alignPriceToStep(rawPrice, isEarn, direction, market, isEarn ? earnPriceStep : lossPriceStep, spread);
        input.setText(displayPrice);
    }

    /**
     * Flip the page of card
     *
     * @param isNext
     */
    private void stepPosition(boolean isNext) {
        // This only moves the index and scrolls. The page text, arrows and panel data are
        // refreshed when the RecyclerView reports the scroll to the listener from setupCards.
        if (isNext) {
            if (currentPosition == dataList.size()) {
                return;
            }
            currentPosition++;
        } else {
            if (currentPosition == 0) {
                return;
            }
            currentPosition--;
        }
        //flip page
        if (null != cardRecyclerView) {
            cardRecyclerView.scrollToPosition(currentPosition);
        }
    }

    /**
     * refresh the page, refresh card according to infomation
     *
     * @param data
     */
    private void updateFromBean(TradeDlpDataBean data) {
        // Any exception in here is logged and skips everything after it, including the final
        // clearing of isFirstUpdate.
        try {
            //title of card
            stockTitleText.post(() -> {
                updateStockHeader(data);
            });
            //open price
            openPrice[0] = data.getOpenPrice();
            //short flag
            isShort[0] = data.getIsshort();
            //multiple of leverage
            leverage[0] = data.getLeverage();
            //order id
            dayOrderId[0] = data.getDayOrderID();
            //market
            market = data.getMarket();
            //spread
            spread = data.getSpread();

            // An empty price step keeps the previous card's steps or the steps computed from typed
            // text.
            if (!StockCommonUtils.isEmpty(data.getPriceStep())) {
                earnPriceStep = data.getPriceStep();
                earnSpreadStep = data.getPriceStep();
                lossPriceStep = data.getPriceStep();
                lossSpreadStep = data.getPriceStep();
            }

            // The precision follows the open price's decimals until a step change or step button
            // resets it.
            if (!StockCommonUtils.isEmpty(openPrice[0])) {
                decimalPlaces = StopProfitLossHelper.getDecimalPlaces(openPrice[0]);
            }
            //loss seek bar progress is offset by ten
            lossSeekBar.setAddTen(true);

            //minimun price for stoploss
            if (!StockCommonUtils.isEmpty(data.getMinLossPrice())) {
                // An empty min or max keeps the previous card's bound, and that bound then drives
                // the range check and hint.
                minLossPrice[0] = data.getMinLossPrice();
            }
            //maximum pricef or stoploss
            if (!StockCommonUtils.isEmpty(data.getMaxLossPrice())) {
                maxLossPrice[0] = data.getMaxLossPrice();
            }
            deadPriceText.setText(data.getDeadPriceTxt());
            // The dead-price line shows only when the card has text for it.
            deadPriceText.setVisibility(StockCommonUtils.isEmpty(data.getDeadPriceTxt()) ? View.GONE : View.VISIBLE);

            //onbind listener for the progress of stop-profit
            if (isFirstUpdate) {
                // fromUser is ignored, so progress set by the helper also writes the input, unless
                // the earn watcher is mid-update. Every change is logged at error level.
                earnSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        earnSeekProgress[0] = progress;
                        //set the content of edit
                        if (!earnTextSyncing) {
                            applySeekValue(earnInput, earnSeekProgress[0], openPrice[0], isShort[0], leverage[0], true, decimalPlaces);
                        }
                        AppLogger.error("BarProgressBarEarn:" + progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }

            //onbind listener for the progress of stop-loss
            if (isFirstUpdate) {
                lossSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // Stores the bar value plus ten, and that is the value converted into a
                        // price.
                        lossSeekProgress[0] = progress + 10;
                        //set content of edit
                        if (!lossTextSyncing) {
                            applySeekValue(lossInput, lossSeekProgress[0], openPrice[0], String.valueOf(isShort[0]), leverage[0], false, decimalPlaces);
                        }
                        AppLogger.error("BarProgressLoss:" + progress);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
            }


            // The step labels show the current steps. On the loss side, lossSpreadStepText shows
            // lossPriceStep and lossStepText shows lossSpreadStep, the same pairing the loss
            // watcher keeps.
            earnStepText.setText(earnPriceStep);
            earnSpreadStepText.setText(earnSpreadStep);
            lossSpreadStepText.setText(lossPriceStep);
            lossStepText.setText(lossSpreadStep);

            //set stop-loss radio button listener
            if (isFirstUpdate) {
                // The radio listeners are bound before the setChecked calls below, so those calls
                // already update the close-type fields.
                lossTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    onLossTypeChanged(group, checkedId);
                });
            }

            //set stop-profit radio button listener
            if (isFirstUpdate) {
                earnTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
                    onEarnTypeChanged(group, checkedId);
                });
            }

            // Only "1" selects market, and anything else, null included, selects limit. "1".equals
            // keeps a null value from throwing.
            if ("1".equals(data.getEarnCloseOrdType())) {
                earnMarketRadio.setChecked(true);
            } else {
                earnLimitRadio.setChecked(true);
            }

            if ("1".equals(data.getLossCloseOrdType())) {
                lossMarketRadio.setChecked(true);
            } else {
                lossLimitRadio.setChecked(true);
            }

            //set default stop-profit content
            StopProfitLossHelper.applyStopPercentInput(
                    data.getEarnprice(),
                    true,
                    earnResultText,
                    "1".equals(isShort[0]),
                    minLossPrice[0],
                    maxLossPrice[0],
                    openPrice[0],
                    leverage[0],
                    decimalPlaces,
                    hostContext,
                    true,
                    earnSeekBar,
                    market,
                    earnPriceStep,
                    spread
            );

            //set default stop-loss content
            StopProfitLossHelper.applyStopPercentInput(
                    data.getLossprice(),
                    false,
                    lossResultText,
                    "1".equals(isShort[0]),
                    minLossPrice[0],
                    maxLossPrice[0],
                    openPrice[0],
                    leverage[0],
                    decimalPlaces,
                    hostContext,
                    true,
                    lossSeekBar,
                    market,
                    earnPriceStep,
                    spread
            );

            //set default value of edit
            earnInput.setText(data.getEarnprice());
            // On the first call the watchers are not bound yet, so these setText calls only fill
            // the inputs. On later cards the watchers run, redo the percent results and recompute
            // the steps.
            lossInput.setText(data.getLossprice());
            // The hint shows the allowed stop-loss range, so an empty input still shows its
            // bounds.
            lossInput.setHint(String.format("价格区间%1$s~%2$s", minLossPrice[0], maxLossPrice[0]));

            //onclick listener for the step buttons of stop-profit and stop-loss
            if (isFirstUpdate) {
                // Bound once. Each handler reads the current step fields when clicked, so later
                // cards' steps still apply.
                earnStepDownLayout.setOnClickListener(view -> {
                    onEarnStepDownClick(view);
                });
                earnStepUpLayout.setOnClickListener(view -> {
                    onEarnStepUpClick(view);
                });
                // lossStepUpLayout subtracts and lossStepDownLayout adds, matching the field
                // comments that describe these two buttons.
                lossStepUpLayout.setOnClickListener(view -> {
                    onLossStepDownClick(view);
                });
                lossStepDownLayout.setOnClickListener(view -> {
                    onLossStepUpClick(view);
                });
            }

            //TextWatcher for stop-profit edit
            if (isFirstUpdate) {
                earnInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // The flag goes up first. The helper call below may move the earn seek
                        // bar, and its listener must not rewrite this input in the middle of an
                        // edit.
                        earnTextSyncing = true;
                        String content = s.toString();
                        String formattedContent = content;
                        boolean shouldUpdate = false;

                        //limit the digits after the decimal point to decimalPlaces
                        for (int i = content.length() - 1; i >= 0; i--) {
                            // This only fires when exactly one digit past the allowed precision is
                            // present, which is what typing one key at a time produces. With
                            // decimalPlaces 2, "12.345" has its dot at index 2 = 6 - 4, so it is
                            // cut to substring(0, 5), "12.34".
                            if ('.' == content.charAt(i) && i == content.length() - (decimalPlaces + 2)) {
                                formattedContent = content.substring(0, i + decimalPlaces + 1);
                                if (formattedContent.endsWith(".")) {
                                    formattedContent = formattedContent.substring(0, i + 1);
                                }
                                shouldUpdate = true;
                                break;
                            }
                        }
                        // A leading dot gets a zero, so ".5" becomes "0.5". This applies on top of
                        // any truncation above.
                        if (content.indexOf(".") == 0) {
                            formattedContent =  "0" + formattedContent;
                            shouldUpdate = true;
                        }
                        if (shouldUpdate) {
                            // Replacing the Editable content fires this watcher again. That second
                            // pass sees already-formatted text and leaves it unchanged.
                            s.clear();
                            if (!StockCommonUtils.isEmpty(formattedContent)) {
                                s.append(formattedContent);
                            }
                        }
                        //dynamic from price to ratio
                        if (!StockCommonUtils.isEmpty(openPrice[0]) && !StockCommonUtils.isEmpty(leverage[0])) {
                            //set the text of result for stop-profit
                            StopProfitLossHelper.applyStopPercentInput(
                                    formattedContent,
                                    true,
                                    earnResultText,
                                    "1".equals(isShort[0]),
                                    minLossPrice[0],
                                    maxLossPrice[0],
                                    openPrice[0],
                                    leverage[0],
                                    decimalPlaces,
                                    hostContext,
                                    true,
                                    earnSeekBar,
                                    market,
                                    earnPriceStep,
                                    spread
                            );
                            // The rewrite may leave the cursor mid-text, so it is moved to the end
                            // whenever text remains.
                            if (!StockCommonUtils.isEmpty(formattedContent) && formattedContent.length() >= 1) {
                                //Set the position of cursor
                                earnInput.setSelection(earnInput.length());
                            }

                            //set the step and spreat
                            String priceInc = StopProfitLossHelper.getPriceStep(formattedContent, market, spread);
                            String priceDec = StopProfitLossHelper.getPriceStepDescending(formattedContent, market, spread);
                            if (!StockCommonUtils.isEmpty(priceInc)) {
                                earnPriceStep = priceInc;
                                earnSpreadStep = priceDec;
                                earnStepText.setText(earnPriceStep);
                                earnSpreadStepText.setText(earnSpreadStep);
                                decimalPlaces = StopProfitLossHelper.getDecimalPlaces(earnPriceStep);
                            }
                            earnTextSyncing = false;
                        }
                    }
                });
            }

            //TextWatcher for stop-loss edit
            if (isFirstUpdate) {
                // Mirrors the earn watcher, but for stop-loss. It uses lossTextSyncing and
                // lossResultText, and updates lossPriceStep and lossSpreadStep.
                lossInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Raised first so lossSeekBar's listener does not rewrite the input while
                        // the helper moves the bar.
                        lossTextSyncing = true;
                        String content = s.toString();
                        String formattedContent = content;
                        boolean shouldUpdate = false;

                        //limit the digits after the decimal point to decimalPlaces
                        for (int i = content.length() - 1; i >= 0; i--) {
                            // Same one-extra-digit truncation as the earn side. With decimalPlaces
                            // 2, "8.125" becomes "8.12".
                            if ('.' == content.charAt(i) && i == content.length() - (decimalPlaces + 2)) {
                                formattedContent = content.substring(0, i + decimalPlaces + 1);
                                if (formattedContent.endsWith(".")) {
                                    formattedContent = formattedContent.substring(0, i + 1);
                                }
                                shouldUpdate = true;
                                break;
                            }
                        }
                        // A leading dot gets a zero, so ".5" becomes "0.5".
                        if (content.indexOf(".") == 0) {
                            formattedContent =  "0" + formattedContent;
                            shouldUpdate = true;
                        }
                        if (shouldUpdate) {
                            // The rewrite fires this watcher again on already-formatted text,
                            // which then passes through unchanged.
                            s.clear();
                            if (!StockCommonUtils.isEmpty(formattedContent)) {
                                s.append(formattedContent);
                            }
                        }
                        //dynamic from price to persentage
                        if (!StockCommonUtils.isEmpty(openPrice[0]) && !StockCommonUtils.isEmpty(leverage[0])) {
                            //set the persentage of stop-loss
                            StopProfitLossHelper.applyStopPercentInput(
                                    formattedContent,
                                    false,
                                    lossResultText,
                                    "1".equals(isShort[0]),
                                    minLossPrice[0],
                                    maxLossPrice[0],
                                    openPrice[0],
                                    leverage[0],
                                    decimalPlaces,
                                    hostContext,
                                    true,
                                    lossSeekBar,
                                    market,
                                    lossPriceStep,
                                    spread
                            );
                            // The rewrite may leave the cursor mid-text, so it is moved to the end
                            // whenever text remains.
                            if (!StockCommonUtils.isEmpty(formattedContent) && formattedContent.length() >= 1) {
                                //Set the position of cursor
                                lossInput.setSelection(lossInput.length());
                            }

                            //Set step and spreat
                            String priceInc = StopProfitLossHelper.getPriceStep(formattedContent, market, spread);
                            String priceDec = StopProfitLossHelper.getPriceStepDescending(formattedContent, market, spread);
                            if (!StockCommonUtils.isEmpty(priceInc)) {
                                lossPriceStep = priceInc;
                                lossSpreadStep = priceDec;
                                lossStepText.setText(lossSpreadStep);
                                lossSpreadStepText.setText(lossPriceStep);
                                decimalPlaces = StopProfitLossHelper.getDecimalPlaces(lossPriceStep);
                            }
                            lossTextSyncing = false;
                        }
                    }
                });
            }

            //onclick for onfirming button
            if (isFirstUpdate) {
                // Bound once. onConfirmClick reads the inputs and shared fields as they stand when
                // tapped.
                confirmButton.setOnClickListener(view1 -> {
                    onConfirmClick(view1);
                });
            }

            // Cleared only once every binding above has run, so later calls only refresh data.
            isFirstUpdate = false;
        } catch (Exception exception) {
            exception.printStackTrace();
            AppLogger.info("updateFragment: Exception：" + exception.getMessage());
        }
    }


    /**
     * Dismiss dialog
     */
    public void dismissDialog() {
        // Both close views route here through onClick.
        this.dismiss();
    }

    /**
     * Adjusting price for stop-profit or stop-loss
     */
    private class PriceAdjuster {
        /**
         * baseValue holds the step added or subtracted, not the current price. The price is always
         * read from input.
         */
        EditText input;
        String baseValue;
        boolean addMode;
        int decimalPlaces;
        boolean singleShot;

        private PriceAdjuster(EditText input, String baseValue, boolean addMode, int decimalPlaces, boolean singleShot) {
            this.input = input;
            this.baseValue = baseValue;
            this.addMode = addMode;
            this.decimalPlaces = decimalPlaces;
            this.singleShot = singleShot;
        }

        /**
         * auto adjust price according to step or spread
         */
        private void adjustText() {
            // An empty input or a bare "." counts as zero, so the first tap starts from 0.
            String currentValue = input.getText().toString();
            if (baseValue != null) {
                if (StockCommonUtils.isEmpty(currentValue) || ".".equals(currentValue)) {
                    currentValue = "0.0";
                }
                double baseDouble = Double.parseDouble(currentValue);
                if (!StockCommonUtils.isEmpty(baseValue)) {
                    double baseStepDouble = Double.parseDouble(baseValue);
                    // For example, with text "10.00" and step "0.01", subtracting gives 9.99,
                    // written back as "9.99" at two decimals.
                    baseDouble = addMode ? StockCommonUtils.add2(baseDouble, baseStepDouble) : StockCommonUtils.subtract2(baseDouble, baseStepDouble);

                    // A result of zero or less clears the input instead of showing it. For
                    // example, "0.01" minus "0.01" gives 0, so the field becomes empty. setText
                    // fires the watcher either way.
                    if (baseDouble > 0) {
                        input.setText(StockCommonUtils.formatDecimal(baseDouble + "", decimalPlaces));
                    } else {
                        if (baseDouble <= 0) {
                            input.setText("");
                        }
                    }
                }
            }
            // Every caller passes singleShot true, so each click applies exactly one step.
            if (!singleShot) {
                adjustText();
            }
        }
    }


}
