/*
 * Shows a quote's buy and sell ratio as text and as a progress bar, above an order-book list of
 * bid and ask levels, with a popup for choosing how many levels to show. bindData stores the data
 * and market, sets the step labels and passes a QuoteData to enqueueDetail. enqueueDetail queues
 * it and, while detailData reports no scrolling, drains the queue by applying the ratios and
 * handing the depth to updateTrades. The inner adapter shows at most step rows and flashes a
 * volume cell whose value differs from the one last bound at that row. Picking a step saves it
 * under the "show_hk_five" preference, requests fresh data and clears the list.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.data.entity.BuySellInfoDetailViewData;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.FiveDetailResolver;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.AnimationBackgroundListener;
import com.priroren.stock.tool.StockCommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情详情页的委比委托 以及 HK挡位的view
 */

public class QuoteDetailsBuySellInfoView extends LinearLayout {
    /**
     * Created in onFinishInflate, which runs when this view itself is inflated from XML;
     * enqueueDetail treats a null adapter as not ready.
     */
    FiveLevelAdapter adapter;
    private TextView stepText, buyRatioText, sellRatioText, unitText, priceUnitText;
    private ImageView arrowIcon;
    private ProgressBar ratioBar;
    private RecyclerView fiveList;
    private LinearLayout detailContainer, stepSelector;
    private FrameLayout stepAnchor;
    /**
     * Replaced by the view model given to bindData. Its isScrollViewSlideing flag pauses queue
     * draining, and its step and index fields feed the data request when the step changes.
     */
    private BuySellInfoDetailViewData detailData = new BuySellInfoDetailViewData();
    /**
     * Depth updates waiting to be shown; they are added and removed only in enqueueDetail.
     */
    private List<QuoteData> pendingDetails = new ArrayList();
    /**
     * Number of order-book rows to show. It is loaded from preferences in onFinishInflate with a
     * default of 5 and changed from the step popup.
     */
    private int step = 0;
    private String[] stepOptions = new String[]{"1", "5", "10"};
    private String[] stepOptionsHk = new String[]{"1", "5"};

    private DetailFiveData fiveData = new DetailFiveData();
    List<TradePositionData> tradePositions = new ArrayList();
    protected String market;
    private Context context;
    /**
     * Set true by initView, which every constructor calls, so the skin checks that also test this
     * flag depend in practice on SKIN_MODE alone.
     */
    private boolean inflated = false;
    private OptionPopupWindow stepPopup;
    protected String stockCode;
    private OnAhLayoutClickListener ahLayoutListener;
    private OnTLayoutClickListener tLayoutListener;

    public interface OnAhLayoutClickListener {
    }

    public interface OnTLayoutClickListener {
    }

    public QuoteDetailsBuySellInfoView(Context context) {
        super(context);
        initView(context);
        this.context = context;
    }

    public QuoteDetailsBuySellInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        this.context = context;
    }

    public QuoteDetailsBuySellInfoView(Context context, AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        this.context = context;
    }

    private boolean hasFiveLevels(DetailFiveData FiveData) {
        // Only a non-null list with at least one level counts as data; a null list counts as none.
        return FiveData != null && FiveData.getFiveList() != null && !FiveData.getFiveList().isEmpty() && FiveData.getFiveList().size() > 0;
    }

    /**
     * Market "7" depends only on hasUsVipLevel. Every other market needs both an HK index type and
     * canViewHKLeve2, and null data is never shown.
     */
    private boolean canShowLevel2(DetailFiveData FiveData) {
        if (FiveData == null) {
            return false;
        }
        if ("7".equals(this.market)) {
            return FiveData.hasUsVipLevel();
        }
        if (!StockMarketUtil.isHkIndexType(this.market) || !FiveData.canViewHKLeve2()) {
            return false;
        }
        return true;
    }

    /**
     * Strips percent signs and scales by 100, so "45.5%" gives 4550 and "0.3" gives 30; null or
     * unparseable text gives 0.
     */
    private int parsePercent(String value) {
        try {
            return (int) (Double.valueOf(value.replace("%", "")).doubleValue() * 100.0d);
        } catch (Exception e) {
            return 0;
        }
    }


    /**
     * Inflates the layout with this view as its attached parent; child lookups wait for
     * onFinishInflate.
     */
    private void initView(Context context) {
        inflated = true;
        LayoutInflater.from(context).inflate(R.layout.quote_details_buy_sell_info_layout, this, true);

        setOrientation(LinearLayout.VERTICAL);
    }

    public int getStep() {
        return this.step;
    }

    /**
     * Runs after XML inflation, so the child views, the saved step and the adapter are only ready
     * from here on; bindData and enqueueDetail rely on them.
     */
    protected void onFinishInflate() {
        super.onFinishInflate();
        detailContainer = this.findViewById(R.id.detail_container);
        stepSelector = this.findViewById(R.id.step_selector);
        stepAnchor = this.findViewById(R.id.step_anchor);
        stepText = this.findViewById(R.id.step_text);
        arrowIcon = this.findViewById(R.id.arrow_icon);
        unitText = this.findViewById(R.id.buy_unit);
        priceUnitText = this.findViewById(R.id.sell_unit);
        buyRatioText = this.findViewById(R.id.buy_ratio);
        sellRatioText = this.findViewById(R.id.sell_ratio);
        ratioBar = this.findViewById(R.id.ratio_bar);
        fiveList = this.findViewById(R.id.five_list);
        detailContainer.setVisibility(View.VISIBLE);

        // Reads the step that the popup handler saves under the same key, defaulting to 5 rows.
        this.step = PreferenceStore.getInitValueOrDefault(getContext(), "show_hk_five", 5);
        // The adapter starts on the list held by the initial DetailFiveData; replaceTrades later
        // refills that same list object in place.
        adapter = new FiveLevelAdapter(fiveData.getFiveList());
        fiveList.setLayoutManager(new WrapContentLinearLayoutManager(getContext(), WrapContentLinearLayoutManager.VERTICAL, false));
        fiveList.setNestedScrollingEnabled(false);
        fiveList.setAdapter(adapter);
        ((SimpleItemAnimator) fiveList.getItemAnimator()).setSupportsChangeAnimations(false);
        fiveList.setBackgroundResource((inflated && 1 == MyApplicationLike.SKIN_MODE) ? R.color.color_181822 : R.drawable.icon_five_bg);
    }

    /**
     * 更新买卖档位数据
     */
    public void updateTrades(List<TradePositionData> list) {
        // A null list leaves the current rows unchanged.
        if (list == null) {
            return;
        }

        try {
            // Contents are copied into the adapter's own list and every row rebinds. A failure is
            // only logged, and tradePositions then keeps its previous value.
            adapter.replaceTrades(list);
            adapter.notifyDataSetChanged();
            this.tradePositions = list;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false for null input, a missing adapter, a null or empty depth, or any exception,
     * and true once the item is queued, even if it stays queued. While there is no scrolling,
     * queued items are shown oldest first. If scrolling starts mid-loop, the rest wait for a later
     * call, because the queue is drained only here.
     */
    public boolean enqueueDetail(QuoteData detail) {
        try {
            if (detail == null) {
                return false;
            }
            if (adapter != null) {
                if (detail.getDepth() != null && detail.getDepth().size() > 0) {
                    pendingDetails.add(detail);
                    if (!detailData.isScrollViewSlideing) {
                        while (pendingDetails.size() != 0) {
                            QuoteData value = pendingDetails.get(0);
                            // Both the key and the value strings are checked for emptiness
                            // before they are shown.
                            if (!(StockCommonUtils.isEmpty(value.getIndicatorKey()) || StockCommonUtils.isEmpty(value.getIndicatorValue()))) {
                                String b = value.getIndicatorKey();
                                buyRatioText.setText(b);
                                String s = value.getIndicatorValue();
                                sellRatioText.setText(s);
                                // The bar's progress takes the parsed buy ratio and its secondary
                                // progress the sell ratio, both scaled by parsePercent.
                                ratioBar.setProgress(parsePercent(b));
                                ratioBar.setSecondaryProgress(parsePercent(s));
                            }
                            updateTrades(value.getDepth());
                            // An item is removed only after it has been applied, so if the loop
                            // stops, the head of the queue is the next pending item.
                            pendingDetails.remove(0);
                            if (detailData.isScrollViewSlideing) {
                                break;
                            }
                        }
                    }
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public void setOnAhLayoutOnCLickListener(OnAhLayoutClickListener ahLayoutToggleCallback) {
        this.ahLayoutListener = ahLayoutToggleCallback;
    }

    public void setOnTLayoutOnCLickListener(OnTLayoutClickListener TToggleCallback) {
        this.tLayoutListener = TToggleCallback;
    }

    /**
     * Landscape: the order book gives way to the chart (setVerticalScreenChange shows it again when
     * the screen turns back and the data allows it).
     */
    public void setHorizontalScreenChange() {
        setVisibility(View.GONE);
    }

    /**
     * Shows the view again only when there is at least one level and the market allows level-two
     * data; otherwise visibility stays as it was. For HK index or warrant markets the step
     * selector becomes clickable again.
     */
    public void setVerticalScreenChange(DetailFiveData FiveData) {
        if (hasFiveLevels(FiveData) && canShowLevel2(FiveData)) {
            setVisibility(View.VISIBLE);
            if (StockMarketUtil.isHkIndexOrWarrantType(market)) {
                stepSelector.setOnClickListener(stepClickListener);
            }
        }
    }

    public void bindData(final DetailFiveData FiveData, BuySellInfoDetailViewData viewModel, String stockCode, String market) {
        // Null data is ignored and the previous binding stays in place.
        if (FiveData == null) {
            return;
        }
        this.fiveData = FiveData;
        this.detailData = viewModel;
        this.stockCode = stockCode;
        this.market = market;
        // Market type 2 always hides the step anchor. Other markets show it once levels exist, but
        // this branch never hides it.
        if(2==StockMarketUtil.getMarketType(market)){
            stepAnchor.setVisibility(GONE);
        }else{
            if(FiveData.getFiveList()!=null&&FiveData.getFiveList().size()>0){
                stepAnchor.setVisibility(VISIBLE);
            }
        }
        stepText.setText(String.valueOf(FiveData.getStep()));
        unitText.setText(FiveDetailResolver.buyLabel(FiveData.getStep()));
        priceUnitText.setText(FiveDetailResolver.sellLabel(FiveData.getStep()));
        // The ratios and depth are wrapped as one QuoteData so the normal queue path applies them.
        // When enqueueDetail declines it (no depth, no adapter or an error), the same values are
        // written directly below.
        QuoteData result = new QuoteData();
        String buyratio = FiveData.getBuyratio();
        result.setIndicatorKey(buyratio);
        String sellratio = FiveData.getSellratio();
        result.setIndicatorValue(sellratio);
        if (FiveData.getFiveList() != null) {
            result.setDepth(FiveData.getFiveList());
        }
        if (!enqueueDetail(result)) {
            buyRatioText.setText(buyratio);
            sellRatioText.setText(sellratio);
            ratioBar.setProgress(parsePercent(buyratio));
            ratioBar.setSecondaryProgress(parsePercent(sellratio));
            updateTrades(FiveData.getFiveList());
        }

        // 设置档位选择器是否可用（仅港股可选）
        if (StockMarketUtil.isHkIndexOrWarrantType(market) || "HK".equals(market)) {
            stepSelector.setOnClickListener(stepClickListener);
        } else {
            stepSelector.setOnClickListener(null);

        }
    }

    // region Component
    private class FiveLevelAdapter extends RecyclerView.Adapter {
        List<TradePositionData> trades = new ArrayList<>();
        List<TradePositionData> previousTrades = new ArrayList<>();

        public FiveLevelAdapter(List<TradePositionData> trades) {
            this.trades = trades;
        }

        /**
         * Fresh empty lists mean no rows until replaceTrades refills them, and no flash on the
         * next binds because nothing is remembered.
         */
        public void reset() {
            trades = new ArrayList<>();
            previousTrades = new ArrayList<>();
        }

        /**
         * Clears and refills the held list in place rather than keeping a reference to the
         * caller's list.
         */
        public void replaceTrades(List<TradePositionData> trades) {
            this.trades.clear();
            this.trades.addAll(trades);
        }

        @Override
        public int getItemCount() {
            // An empty or null list gives 0 rows, step 0 gives 1, and otherwise the row count is
            // the smaller of step and the number of levels. Example: step 10 with 5 levels gives 5
            // rows; step 1 gives 1.
            if (trades == null || trades.size() == 0) {
                return 0;
            }

            if (QuoteDetailsBuySellInfoView.this.step == 0) {
                return 1;
            } else if (QuoteDetailsBuySellInfoView.this.step <= trades.size()) {
                return QuoteDetailsBuySellInfoView.this.step;
            } else {
                return trades.size();
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder myHolder, int position) {
            try {

                // Marks the holder as not recyclable, so RecyclerView will not hand it to another
                // position while this flag is set.
                myHolder.setIsRecyclable(false);
                FiveLevelHolder holder = ((FiveLevelHolder) myHolder);
                TradePositionData trade = trades.get(position);

                // The first row gets its own pair of backgrounds, and the skin mode picks between
                // two colour sets.
                if (position == 0) {
                    if (MyApplicationLike.SKIN_MODE == 1 && QuoteDetailsBuySellInfoView.this.inflated) {
                        holder.bidRow.setBackgroundColor(Color.parseColor("#4c2833"));
                        holder.askRow.setBackgroundColor(Color.parseColor("#233350"));
                    } else {
                        holder.bidRow.setBackgroundColor(Color.parseColor("#ffdbdc"));
                        holder.askRow.setBackgroundColor(Color.parseColor("#dae8fd"));
                    }
                } else {
                    if (MyApplicationLike.SKIN_MODE == 1 && QuoteDetailsBuySellInfoView.this.inflated) {
                        holder.bidRow.setBackgroundColor(Color.parseColor("#362530"));
                        holder.askRow.setBackgroundColor(Color.parseColor("#212b3f"));
                    } else {
                        holder.bidRow.setBackgroundColor(Color.parseColor("#ffeded"));
                        holder.askRow.setBackgroundColor(Color.parseColor("#ecf3fe"));
                    }
                }

                // Level indices are stored zero-based and shown one-based.
                holder.bidIndex.setText(String.format("%s", trade.getIndex() + 1));
                holder.bidPrice.setText(StockQuoteFormatter.formatPrice(trade.getBidp()));
                holder.bidVolume.setText(trade.getBidv());
                holder.askIndex.setText(String.format("%s", trade.getIndex() + 1));
                holder.askPrice.setText(StockQuoteFormatter.formatPrice(trade.getAskp()));
                holder.askVolume.setText(trade.getAskv());
                if (MyApplicationLike.SKIN_MODE == 1 && QuoteDetailsBuySellInfoView.this.inflated) {
                    holder.bidPrice.setTextColor(StockQuoteFormatter.getSkinPriceColor(trade.getBidp()));
                    holder.askPrice.setTextColor(StockQuoteFormatter.getSkinPriceColor(trade.getAskp()));
                } else {
                    holder.bidPrice.setTextColor(StockQuoteFormatter.getPriceColor(trade.getBidp()));
                    holder.askPrice.setTextColor(StockQuoteFormatter.getPriceColor(trade.getAskp()));
                }



                // Volumes are compared as strings with the entry last bound at this position. A
                // difference starts the flash animation, and the listener gets a background chosen
                // from the old and new volumes. A row's first bind never flashes.
                if (!previousTrades.isEmpty() && previousTrades.size() > position) {
                    TradePositionData previous = previousTrades.get(position);

                    if (!trade.getBidv().equals(previous.getBidv())) {
                        Animation anim = AnimationUtils.loadAnimation(context, R.anim.flashing_anim);
                        anim.setAnimationListener(new AnimationBackgroundListener(holder.bidVolumeLayout, StockQuoteFormatter.getChangeBackground(previous.getBidv(), trade.getBidv())));
                        holder.bidVolumeLayout.startAnimation(anim);
                    }

                    if (!trade.getAskv().equals(previous.getAskv())) {
                        Animation anim = AnimationUtils.loadAnimation(context, R.anim.flashing_anim);
                        anim.setAnimationListener(new AnimationBackgroundListener(holder.askVolumeLayout, StockQuoteFormatter.getChangeBackground(previous.getAskv(), trade.getAskv())));
                        holder.askVolumeLayout.startAnimation(anim);
                    }
                }

                // Records this trade at its position: it is appended when the position is next in
                // line, and otherwise replaces the earlier entry. Example: binding rows 0 to 4 on
                // an empty history appends five entries, and later binds replace them one by one.
                if (previousTrades.size() == position) {
                    previousTrades.add(position, trade);
                } else {
                    previousTrades.remove(position);
                    previousTrades.add(position, trade);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(QuoteDetailsBuySellInfoView.this.context);
            return new FiveLevelHolder(inflater.inflate(R.layout.item_one_trade, container, false));
        }
    }

    /**
     * Looks up the bid and ask views of one item_one_trade row; the two volume layouts are the
     * targets of the flash animation.
     */
    class FiveLevelHolder extends RecyclerView.ViewHolder {
        RelativeLayout bidRow, askRow;
        TextView bidIndex, bidPrice, bidVolume, askIndex, askPrice, askVolume;
        LinearLayout bidPriceLayout, bidVolumeLayout, askPriceLayout, askVolumeLayout;

        public FiveLevelHolder(View itemView) {
            super(itemView);
            bidRow = itemView.findViewById(R.id.bid_row);
            askRow = itemView.findViewById(R.id.ask_row);
            bidIndex = itemView.findViewById(R.id.bid_index);
            bidPrice = itemView.findViewById(R.id.bid_price);
            bidVolume = itemView.findViewById(R.id.bid_volume);
            askIndex = itemView.findViewById(R.id.ask_index);
            askPrice = itemView.findViewById(R.id.ask_price);
            askVolume = itemView.findViewById(R.id.ask_volume);
            bidPriceLayout = itemView.findViewById(R.id.bid_price_layout);
            bidVolumeLayout = itemView.findViewById(R.id.bid_volume_layout);
            askPriceLayout = itemView.findViewById(R.id.ask_price_layout);
            askVolumeLayout = itemView.findViewById(R.id.ask_volume_layout);
        }

    }

    /**
     * Handles two kinds of click. The step selector opens the option popup. A view with id 65, the
     * value given to the popup constructor, counts as a chosen option whose Integer tag is the new
     * step. Errors, including a context that is not a SystemBasicActivity, are only logged.
     */
    private OnClickListener stepClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int i = v.getId();
                if (i == R.id.step_selector) {
                    // The popup is built once and reused for later clicks.
                    if (QuoteDetailsBuySellInfoView.this.stepPopup == null) {
                        QuoteDetailsBuySellInfoView.this.stepPopup = new OptionPopupWindow(
                                ((SystemBasicActivity) QuoteDetailsBuySellInfoView.this.context), stepOptions, 65, stepClickListener, QuoteDetailsBuySellInfoView.this.inflated);
                    }

                    QuoteDetailsBuySellInfoView.this.stepPopup.showAtAnchor(((SystemBasicActivity) QuoteDetailsBuySellInfoView.this.context), stepAnchor);
                } else if (i == 65) {
                    // The new step is saved, shown in the labels and copied to detailData before
                    // data is requested for the same detail index range.
                    QuoteDetailsBuySellInfoView.this.step = (Integer) v.getTag();
                    PreferenceStore.saveInitValue(v.getContext(), "show_hk_five", QuoteDetailsBuySellInfoView.this.step);
                    unitText.setText(FiveDetailResolver.buyLabel(step));
                    priceUnitText.setText(FiveDetailResolver.sellLabel(step));
                    QuoteDetailsBuySellInfoView.this.detailData.step = step;
                    stepText.setText(String.valueOf(step));
                    ScreenRouter.requestKLine(stockCode, market, step, detailData.detailsStartIndex, detailData.detailsEndIndex);
                    stepPopup.dismiss();
                    // Old rows are cleared after the request, so none of the previous depth stays
                    // visible until updateTrades refills the list.
                    tradePositions = new ArrayList<>();
                    adapter.reset();
                    adapter.notifyDataSetChanged();
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    };
}
// endregion
