/*
 * Shows a stock's order book as a list of bid and ask rows, one row per price level, under labels
 * that name the chosen depth. After XML inflation, onFinishInflate binds the child views, reads
 * the saved depth (1, 5 or 10, default 5) from preferences and attaches DetailFiveAdapter to the
 * list held by fiveData. The depth is shared by the labels, the adapter's row count and the click
 * listener; picking an option in the popup stores it, relabels the headings and rebinds the rows.
 * The adapter keeps the last item bound per row and flashes a volume cell when its value changes
 * between binds.
 */
package com.teldavan.library.ui.stock;

import android.app.Activity;
import android.content.Context;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.teldavan.library.R;
import com.teldavan.library.chart.ChartHelper;
import com.teldavan.library.data.model.DetailFiveData;
import com.teldavan.library.data.model.TradePositionData;
import com.teldavan.library.market.StockMarketUtil;
import com.teldavan.library.api.socket.QuoteStockData;
import com.teldavan.library.rx.PrefUtils;
import com.teldavan.library.rx.QuoteFormatter;
import com.teldavan.library.widgets.StallsPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class QuoteDetailsBuySellInfoView extends LinearLayout {
    /**
     * Created on the first click of the top-left view and reused afterwards; the option views it
     * builds report back to clickListener.
     */
    StallsPopupWindow popupWindow;

    private RelativeLayout rootLayout;

    private LinearLayout leftTopView;
    private FrameLayout stallsLayout;
    private TextView stallsCountText;
    private ImageView stallsCountIcon;
    private TextView buyStrText;
    private TextView sellStrText;
    private TextView buyText;
    private TextView sellText;
    private ProgressBar progressBar;
    private RecyclerView buySellList;
    /**
     * Only read here, by setVerticalScreenChange, and not assigned in this class.
     */
    protected String marketType;
    ChartHelper chartHelper = new ChartHelper();
    Context context;
    List<QuoteStockData> ahListeners = new ArrayList<>();

    public QuoteDetailsBuySellInfoView(Context context) {
        super(context);
        // initView runs before the context field is stored, so it uses the parameter;
        // onFinishInflate and the adapter read the field.
        this.initView(context);
        this.context = context;
    }

    public QuoteDetailsBuySellInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
        this.context = context;
    }

    public QuoteDetailsBuySellInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.initView(context);
        this.context = context;
    }

    private void initView(Context context) {
        // Attaching to this makes the layout's views children of this view, which onFinishInflate
        // then looks up by id.
        LayoutInflater.from(context).inflate(R.layout.include_quotes_layout_dt, this, true);
    }

    /**
     * Row limit for the adapter; it is 0 until onFinishInflate reads the preference, and
     * getItemCount treats 0 as one row.
     */
    private int step = 0;
    /**
     * Depth choices offered in the popup; they match the cases handled by getBuyLabel and
     * getSellLabel.
     */
    private final String[] stepOptions = new String[]{"1","5","10"};
    /**
     * Owns the list the adapter shows; the adapter's reset points back at this list.
     */
    DetailFiveData fiveData = new DetailFiveData();
    DetailFiveAdapter adapter;

    /**
     * Runs once this view and its children are inflated from XML, so every findViewById below can
     * resolve. The saved depth is applied to the labels before the adapter first counts rows.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        rootLayout = (RelativeLayout) findViewById(R.id.view_quotes);
        leftTopView = (LinearLayout) findViewById(R.id.left_top_view);
        stallsLayout = (FrameLayout) findViewById(R.id.btn_stalls_layout);
        stallsCountText = (TextView) findViewById(R.id.tv_stalls_count);
        stallsCountIcon = (ImageView) findViewById(R.id.iv_stalls_count);
        buyStrText = (TextView) findViewById(R.id.tv_buy_str);
        sellStrText = (TextView) findViewById(R.id.tv_sell_str);
        buyText = (TextView) findViewById(R.id.tv_buy);
        sellText = (TextView) findViewById(R.id.tv_sell);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar_stalls);
        buySellList = (RecyclerView) findViewById(R.id.buy_sell_info_list);

        rootLayout.setVisibility(VISIBLE);
        // Same key the click listener writes when a new depth is picked.
        step = PrefUtils.getInt(context, "show_hk_five", 5);
        buyStrText.setText(getBuyLabel(step));
        sellStrText.setText(getSellLabel(step));
        adapter = new DetailFiveAdapter(fiveData.getFiveList());
        buySellList.setLayoutManager(new LinearLayoutManager(context));
        // Disabling nested scrolling lets an outer scroll container move the page while this list
        // lays out all its rows.
        buySellList.setNestedScrollingEnabled(false);
        buySellList.setAdapter(adapter);
        ((SimpleItemAnimator) buySellList.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public int getStep() {
        return step;
    }

    private QuoteDetailsBuySellInfoView.OnAhLayoutClickListener ahClickListener;
    private QuoteDetailsBuySellInfoView.OnTLayoutClickListener tClickListener;

    public interface OnAhLayoutClickListener {

    }

    public interface OnTLayoutClickListener {

    }

    public void setOnAhLayoutOnCLickListener (QuoteDetailsBuySellInfoView.OnAhLayoutClickListener onAhLayoutClickListener) {
        ahClickListener = onAhLayoutClickListener;
    }

    public void setOnTLayoutOnCLickListener (QuoteDetailsBuySellInfoView.OnTLayoutClickListener onTLayoutClickListener) {
        tClickListener = onTLayoutClickListener;
    }

    /**
     * Makes the view visible when the data has rows and either market type "7" reports level "1"
     * or level-2 data exists and may be viewed. It never hides the view, and it reads only the
     * passed data, leaving the adapter's list untouched. For an ETF market type it also shows the
     * depth icon and makes the top-left view open the depth popup.
     */
    public void setVerticalScreenChange(DetailFiveData fiveData) {
        // An empty list leaves visibility and click handling unchanged.
        if (!fiveData.getFiveList().isEmpty()
                && fiveData.getFiveList().size() > 0) {
            if (("7".equals(marketType) && "1".equals(fiveData.getHaslevel())) || (fiveData.getHaslevel2() == 1 && fiveData.isCanviewLevel2())) {
                setVisibility(View.VISIBLE);

                if (StockMarketUtil.isEtfCode(marketType)) {
                    stallsCountIcon.setVisibility(View.VISIBLE);
                    leftTopView.setOnClickListener(clickListener);
                }
            }
        }
    }

    /**
     * Maps a depth to the ask-side heading; any step other than 1, 5 or 10 yields an empty string.
     */
    public static String getSellLabel(int step) {
        String buyStr = "";
        switch (step) {
            case 1:
                buyStr = "卖盘";
                break;
            case 5:
                buyStr = "卖盘五档";
                break;
            case 10:
                buyStr = "卖盘十档";
                break;
        }
        return buyStr;
    }
    /**
     * Bid-side counterpart of getSellLabel, with the same three cases and the same empty result
     * otherwise.
     */
    public static String getBuyLabel(int step) {
        String buyStr = "";
        switch (step) {
            case 1:
                buyStr = "买盘";
                break;
            case 5:
                buyStr = "买盘五档";
                break;
            case 10:
                buyStr = "买盘十档";
                break;
        }
        return buyStr;
    }

    List<TradePositionData> tradePositions = new ArrayList<>();

    /**
     * Handles both the top-left view, which opens the depth popup, and the popup's option views,
     * told apart by id. Any exception, such as a non-Activity context or a tag that is not an
     * Integer, is printed and the click is ignored.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                int id = v.getId();

                // 65 is the id the popup gives its step option views
                if (id == 65) {
                    // The cast unboxes the tag, so each option view's tag must hold an Integer.
                    step = (int) v.getTag();
                    PrefUtils.putInt(v.getContext(), "show_hk_five", step);
                    buyStrText.setText(getBuyLabel(step));
                    sellStrText.setText(getSellLabel(step));
                    popupWindow.dismiss();
                    // Dropping the baselines means the rows shown at the new depth start without
                    // flashes.
                    tradePositions = new ArrayList<>();
                    // reset must run before notifyDataSetChanged so the rebind counts rows with
                    // the new step and compares against an empty baseline.
                    adapter.reset();
                    adapter.notifyDataSetChanged();
                } else if (id == R.id.left_top_view) {
                    // Built once and reused; it receives this same listener, so option clicks come
                    // back through the id 65 branch.
                    if (popupWindow == null) {
                        popupWindow = new StallsPopupWindow((Activity) context, stepOptions, 65, clickListener);
                    }
                    // Anchored at the stalls layout; the context must be an Activity for both the
                    // cast and the popup.
                    popupWindow.show((Activity) context, stallsLayout);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Binds one row per depth level, pairing the bid and ask of the same index, and keeps
     * previousItems as the last item bound at each position so a later bind can flash changed
     * volumes.
     */
    class DetailFiveAdapter extends RecyclerView.Adapter{
        List<TradePositionData> items = new ArrayList<>();
        List<TradePositionData> previousItems = new ArrayList<>();

        public DetailFiveAdapter(List<TradePositionData> items) {
            this.items = items;
        }

        /**
         * Points items back at the list held by fiveData and swaps in a fresh empty previousItems
         * without notifying the view; previousItems is cleared so the first bind afterwards does
         * not flash against stale volumes.
         */
        public void reset () {
            items = fiveData.getFiveList();
            previousItems = new ArrayList<>();
        }
        /**
         * Shows at most step rows and never more than the list holds: step 10 with 5 levels gives
         * 5 rows, step 1 gives 1, and an empty or null list gives 0.
         */
        @Override
        public int getItemCount() {
            if (items == null || items.size() == 0) {
                return 0;
            }

            // step is 0 only before the saved depth is read, and one row is shown then.
            if(step == 0) {
                return 1;
            } else {
                return step <= items.size() ? step : items.size();
            }
        }



        /**
         * Fills the texts and price colours, flashes each volume cell whose value differs from the
         * last bind at this position, then records the current item as that position's new
         * baseline.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            try {
                BuySellViewHolder buySellViewHolder = (BuySellViewHolder) holder;
                TradePositionData currentItem = items.get(position);

                // Labels are one-based, so an item with index 0 is shown as level 1.
                buySellViewHolder.buyNumberText.setText(String.format("买%s", currentItem.getIndex() + 1));
                buySellViewHolder.buyPriceText.setText(QuoteFormatter.stripSign(currentItem.getBidp()));
                buySellViewHolder.buyCountText.setText(currentItem.getBidv());

                buySellViewHolder.sellNumberText.setText(String.format("卖%s", currentItem.getIndex() + 1));
                buySellViewHolder.sellPriceText.setText(QuoteFormatter.stripSign(currentItem.getAskp()));
                buySellViewHolder.sellCountText.setText(currentItem.getAskv());

                buySellViewHolder.buyPriceText.setTextColor(QuoteFormatter.stringChangeColor(currentItem.getBidp()));
                buySellViewHolder.sellPriceText.setTextColor(QuoteFormatter.stringChangeColor(currentItem.getAskp()));

                // With no baseline for this position, as after reset or on a first bind, the row
                // is shown without flashing.
                if (!previousItems.isEmpty() && previousItems.size() > position) {
                    TradePositionData lastItem = previousItems.get(position);

                    if (!currentItem.getBidv().equals(lastItem.getBidv())) {

                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.stock_alpha_scoket);
                        // The listener paints the count layout with the colour compareColor gives
                        // for old versus new volume, while the fade itself runs on the count text.
                        animation.setAnimationListener(new ColorFlashAnimationListener(buySellViewHolder.buyCountLayout, QuoteFormatter.compareColor(lastItem.getBidv(), currentItem.getBidv())));
                        buySellViewHolder.buyCountText.startAnimation(animation);
                    }

                    if (!currentItem.getAskv().equals(lastItem.getAskv())) {

                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.stock_alpha_scoket);
                        animation.setAnimationListener(new ColorFlashAnimationListener(buySellViewHolder.sellCountLayout, QuoteFormatter.compareColor(lastItem.getAskv(), currentItem.getAskv())));
                        buySellViewHolder.sellCountText.startAnimation(animation);
                    }
                }

                // Keeps previousItems aligned with positions: binding the next position appends,
                // and binding a recorded one replaces it. A position past the end makes add throw,
                // which the catch below swallows, so that row gets no baseline.
                if (previousItems.size() == position) {
                    previousItems.add(position, currentItem);
                } else {
                    previousItems.remove(position);
                    previousItems.add(position, currentItem);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Inflated without a parent, so the row is not attached here; the RecyclerView adds it
            // itself.
            return new BuySellViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stalls_detail_dt, null));
        }
    }

    /**
     * Caches the row's views once per holder; the count layouts are the targets of the flash
     * colour.
     */
    class BuySellViewHolder extends RecyclerView.ViewHolder {
        TextView buyNumberText;
        TextView buyPriceText;
        TextView buyCountText;
        TextView sellNumberText;
        TextView sellPriceText;
        TextView sellCountText;
        LinearLayout buyPriceLayout;
        LinearLayout buyCountLayout;
        LinearLayout sellPriceLayout;
        LinearLayout sellCountLayout;


        public BuySellViewHolder(View itemView) {
            super(itemView);
            buyNumberText = itemView.findViewById(R.id.tv_buy_number);
            buyPriceText = itemView.findViewById(R.id.tv_buy_price);
            buyCountText = itemView.findViewById(R.id.tv_buy_count);
            sellNumberText = itemView.findViewById(R.id.tv_sell_number);
            sellPriceText = itemView.findViewById(R.id.tv_sell_price);
            sellCountText = itemView.findViewById(R.id.tv_sell_count);

            buyPriceLayout = itemView.findViewById(R.id.tv_buy_price_lnlayout);
            buyCountLayout = itemView.findViewById(R.id.tv_buy_count_lnlayout);
            sellPriceLayout = itemView.findViewById(R.id.tv_sell_price_lnlayout);
            sellCountLayout = itemView.findViewById(R.id.tv_sell_count_lnlayout);
        }
    }
}
