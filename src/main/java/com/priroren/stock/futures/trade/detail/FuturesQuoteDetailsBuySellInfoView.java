/*
 * Shows a futures order-book panel: a header with a buy/sell ratio bar, and a list of bid/ask
 * price levels. Child views are looked up and the list adapter is built in onFinishInflate, so the
 * bind and update methods depend on it having run first. Data comes in as a
 * TransactionBean.DataBean through bindBidAskData, or as a QuoteData through bindQuote, which
 * turns the first two depth entries into one bid/ask row. Both paths end in updateBidAskList,
 * which copies the rows into the adapter. The adapter shows at most step rows, and it flashes a
 * size cell when the size differs from the last value bound at that position.
 */
package com.priroren.stock.futures.trade.detail;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.futures.bean.TransactionBean;
import com.priroren.stock.buysell.QuoteData;
import com.priroren.stock.data.entity.DetailFiveData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.data.manager.PreferenceStore;
import com.priroren.stock.image.basic.ChartDrawUtil;
import com.priroren.stock.tool.AnimationBackgroundListener;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Each constructor calls initView, which inflates the content into this layout and sets vertical
 * orientation.
 */
public class FuturesQuoteDetailsBuySellInfoView extends LinearLayout {

    private LinearLayout headerLayout;

    private LinearLayout contentLayout;

    private FrameLayout barLayout;

    private TextView stepText;

    private TextView buyLabel;

    private TextView sellLabel;

    private TextView buyRatioText;

    private TextView sellRatioText;

    private ProgressBar ratioBar;

    private RecyclerView bidAskRecyclerView;

    BidAskAdapter adapter;

    /**
     * Caps how many bid/ask rows the adapter shows, and 0 counts as one row. onFinishInflate
     * replaces it with the stored preference, which defaults to 5.
     */
    private int step = 0;

    private String[] stepOptions = {"1", "5", "10"};

    private String[] shortStepOptions = {"1", "5"};

    /**
     * Last bean passed to bindBidAskData. onFinishInflate builds the adapter from this bean's
     * bid/ask list.
     */
    private TransactionBean.DataBean data = new TransactionBean.DataBean();

    /**
     * Holds the caller's reference to the last non-empty list passed to updateBidAskList, while
     * the adapter keeps its own copy.
     */
    List<TransactionBean.DataBean.BidAskListBean> bidAskList = new ArrayList<>();

    /**
     * initView sets this to true, and every constructor calls initView. The skin checks that also
     * test this flag therefore depend only on MyApplicationLike.SKIN_MODE.
     */
    private boolean inflated = false;

    public FuturesQuoteDetailsBuySellInfoView(Context context) {
        super(context);
        initView(context);
        // initView uses its parameter, so this field can be set afterwards. onFinishInflate and
        // the adapter read the field, and they run after the constructor has returned.
        this.context = context;
    }

    public FuturesQuoteDetailsBuySellInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        this.context = context;
    }

    public FuturesQuoteDetailsBuySellInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
        this.context = context;
    }

    /**
     * 是否有五档数据
     */
    private boolean hasFiveData(DetailFiveData data) {
        if (data == null) {
            return false;
        }

        // Null data or an empty five-level list means there is nothing to show.
        if (data.getFiveList().isEmpty() || data.getFiveList().size() <= 0) {
            return false;
        }

        return true;
    }

    // 目前所有五档数据均视为有效
    private boolean checkFiveData(DetailFiveData data) {
        return true;
    }

    /**
     * Turns a percentage string into progress units by dropping '%', multiplying by 100 and
     * truncating, so "45.5%" gives 4550. Null or non-numeric input is caught and gives 0.
     */
    private int parseRatio(String ratioStr) {
        try {
            String str = ratioStr.replace("%", "");
            return (int) (Double.valueOf(str) * 100);
        } catch (Exception e) {
        }
        return 0;
    }

    private Context context;

    private TLayoutClickListener tLayoutListener;

    private AhLayoutClickListener ahLayoutListener;

    private void initView(Context context) {
        inflated = true;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot set to true, the layout's children are added directly under this view.
        inflater.inflate(R.layout.tradedetails_buy_sell_info_view, this, true);

        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 当前买卖盘显示步长
     */
    public int getStep() {
        return step;
    }

    public void setOnAhLayoutOnCLickListener(AhLayoutClickListener listener) {
        this.ahLayoutListener = listener;
    }

    public void setOnTLayoutOnCLickListener(TLayoutClickListener listener) {
        this.tLayoutListener = listener;
    }


    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                v.getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public interface AhLayoutClickListener {
    }

    public interface TLayoutClickListener {
    }


    /**
     * 更新买卖盘数据
     */
    public void updateBidAskList(List<TransactionBean.DataBean.BidAskListBean> bidAskList) {
        try {
            // A null or empty list is ignored, so the rows already on screen stay.
            if (StringUtil.isListEmpty(bidAskList)) {
                return;
            }
            // replaceItems copies the rows into the adapter's own list. notifyDataSetChanged then
            // rebinds every row, and each rebind compares and animates size changes.
            adapter.replaceItems(bidAskList);
            adapter.notifyDataSetChanged();
            this.bidAskList = bidAskList;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定期货行情数据
     *
     * @param quoteData 行情数据
     */
    public boolean bindQuote(QuoteData quoteData) {
        // Returns false when the quote is null, when the adapter is not yet built, when the depth
        // list is empty, or when an exception is thrown. Otherwise it returns true, even if no row
        // could be built from the depth.
        if (quoteData == null) {
            return false;
        }
        try {
            if (adapter == null || quoteData.getDepth() == null || quoteData.getDepth().size() <= 0) {
                return false;
            }
            // The ratio texts and bar are refreshed only when the indicator key and value are present.
            // Otherwise the previous ratio stays.
            if (!StringUtil.isEmpty(quoteData.getIndicatorKey()) && !StringUtil.isEmpty(quoteData.getIndicatorValue())) {
                String buyRatio = quoteData.getIndicatorKey();
                buyRatioText.setText(buyRatio);
                String sellRatio = quoteData.getIndicatorValue();
                sellRatioText.setText(sellRatio);
                ratioBar.setProgress(parseRatio(buyRatio));
                ratioBar.setSecondaryProgress(parseRatio(sellRatio));
            }
            // The depth yields at most one row, so this replaces the list with a single level.
            List<TransactionBean.DataBean.BidAskListBean> bidAskInfo = buildBidAskList(quoteData.getDepth());
            updateBidAskList(bidAskInfo);
            return true;
        } catch (Exception ignored) {
        }
        return false;
    }

    /**
     * Needs at least two depth entries. Entry 0 is read as the ask side and entry 1 as the bid
     * side, and both go into one row with index 0, shown as level 1. Later entries are ignored.
     * The row is dropped if any of its four price or size values is empty, so the result holds
     * zero or one row.
     */
    private List<TransactionBean.DataBean.BidAskListBean> buildBidAskList(List<TradePositionData> orders) {
        List<TransactionBean.DataBean.BidAskListBean> bidAskInfo = new ArrayList<>();
        try {
            if (!StringUtil.isListEmpty(orders) && orders.size() > 1) {
                TradePositionData ask = orders.get(0);
                TradePositionData bis = orders.get(1);
                TransactionBean.DataBean.BidAskListBean bidAskListBean = new TransactionBean.DataBean.BidAskListBean();
                bidAskListBean.setIndex(0);
                bidAskListBean.setAskPrice(ask.getPrice());
                bidAskListBean.setAskSize(ask.getVol());
                bidAskListBean.setBidPrice(bis.getPrice());
                bidAskListBean.setBidSize(bis.getVol());
                if (!StringUtil.isEmpty(bidAskListBean.getAskPrice())
                        && !StringUtil.isEmpty(bidAskListBean.getAskSize())
                        && !StringUtil.isEmpty(bidAskListBean.getBidPrice())
                        && !StringUtil.isEmpty(bidAskListBean.getBidSize())) {
                    bidAskInfo.add(bidAskListBean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bidAskInfo;
    }

    /**
     * Writes to the header views directly, so onFinishInflate must have run first. The step text
     * and labels are fixed to the first level whatever the stored step is.
     */
    public void bindBidAskData(TransactionBean.DataBean bidAskData) {
        if (bidAskData == null) {
            return;
        }
        this.data = bidAskData;
        barLayout.setVisibility(VISIBLE);
        stepText.setText("1");
        buyLabel.setText("买盘一档");
        sellLabel.setText("卖盘一档");
        // The buy ratio text is updated only when the bean has a bid/ask list, but the sell ratio
        // text is always updated.
        if (bidAskData.getBidAskList() != null) {
            buyRatioText.setText(bidAskData.getBuyRatio());
        }
        sellRatioText.setText(bidAskData.getSellRatio());
        // 多空对比条
        ratioBar.setProgress(parseRatio(bidAskData.getBuyRatio()));
        // The sell ratio drives the secondary progress in parseRatio units. For example, "40%" and
        // "60%" give 4000 and 6000.
        ratioBar.setSecondaryProgress(parseRatio(bidAskData.getSellRatio()));
        // 买卖盘
        updateBidAskList(bidAskData.getBidAskList());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views are looked up here rather than in the constructor, so every method that touches
        // them needs this to have run.
        headerLayout = (LinearLayout) findViewById(R.id.headerLayout);
        contentLayout = (LinearLayout) findViewById(R.id.contentLayout);
        barLayout = (FrameLayout) findViewById(R.id.barLayout);
        stepText = (TextView) findViewById(R.id.stepText);
        buyLabel = (TextView) findViewById(R.id.buyLabel);
        sellLabel = (TextView) findViewById(R.id.sellLabel);
        buyRatioText = (TextView) findViewById(R.id.buyRatioText);
        sellRatioText = (TextView) findViewById(R.id.sellRatioText);
        ratioBar = (ProgressBar) findViewById(R.id.ratioBar);
        bidAskRecyclerView = (RecyclerView) findViewById(R.id.bidAskRecyclerView);

        headerLayout.setVisibility(VISIBLE);

        //上次设置的买卖盘档位
        step = PreferenceStore.getInitValueOrDefault(context, "show_hk_five", 5);


        // Built once, from the current bean's list. Later data reaches the adapter only through
        // replaceItems.
        adapter = new BidAskAdapter(data.getBidAskList());

        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, RecyclerView.VERTICAL, false);
        bidAskRecyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list moves with its scrolling parent instead of
        // scrolling on its own.
        bidAskRecyclerView.setNestedScrollingEnabled(false);
        bidAskRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) bidAskRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//关闭局部刷新动画


        // Since inflated is already true, the light rounded backgrounds are used unless SKIN_MODE
        // is 1, which selects the alternate backgrounds.
        if (!inflated || MyApplicationLike.SKIN_MODE != 1) {
            bidAskRecyclerView.setBackgroundResource(R.drawable.layer_tradedetail_solid_ffffff_corners_bg);
            barLayout.setBackgroundResource(R.drawable.layer_tradedetail_solid_ffffff_corners_bg);
        } else {
            bidAskRecyclerView.setBackgroundResource(R.color.white_ffffff);
            barLayout.setBackgroundResource(R.drawable.layer_tradedetail_solid_272c45_corners_bg);
        }
    }

    /**
     * Only ever makes the view visible and never hides it. checkFiveData always returns true, so
     * visibility depends on hasFiveData alone.
     */
    public void setVerticalScreenChange(DetailFiveData detailFiveData) {
        if (hasFiveData(detailFiveData) && checkFiveData(detailFiveData)) {
            setVisibility(VISIBLE);
        }
    }

    /**
     * items holds the rows to display. lastItems holds the row bound at each position last time,
     * and it is used to spot size changes.
     */
    private class BidAskAdapter extends RecyclerView.Adapter {
        List<TransactionBean.DataBean.BidAskListBean> items = new ArrayList<>();
        List<TransactionBean.DataBean.BidAskListBean> lastItems = new ArrayList<>();

        public BidAskAdapter(List<TransactionBean.DataBean.BidAskListBean> items) {
            // A null or empty list leaves the default empty list in place. A non-empty list is
            // kept by reference and is not copied.
            if ((items != null && items.size() > 0)) {
                this.items = items;
            }
        }

        public void replaceItems(List<TransactionBean.DataBean.BidAskListBean> items) {
            // Empty input is ignored, so an empty update never clears the rows already shown.
            if ((items != null && items.size() > 0)) {
                this.items.clear();
                this.items.addAll(items);
            }
        }

        @Override
        public int getItemCount() {
            // The count is min(step, items.size()), with step 0 counting as one row. For example,
            // step 5 over 3 rows shows 3, and step 10 over 12 rows shows 10.
            if (items == null || items.size() == 0) {
                return 0;
            }
            if (step == 0) {
                return 1;
            }
            if (step <= items.size()) {
                return step;
            } else {
                return items.size();
            }

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BidAskViewHolder(LayoutInflater.from(context).inflate(R.layout.gdgp_ysb_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            try {
                // Marks the holder so the RecyclerView does not put it back into its pool for
                // reuse.
                holder.setIsRecyclable(false);
                BidAskViewHolder bidAskViewHolder = (BidAskViewHolder) holder;
                final TransactionBean.DataBean.BidAskListBean el = items.get(position);
                // The first level gets stronger background tints than the others, and skin mode 1
                // uses a separate pair of tints.
                if (position == 0) {
                    // 第一档的颜色
                    if (MyApplicationLike.SKIN_MODE != 1 || !inflated) {
                        bidAskViewHolder.bidRow.setBackgroundColor(Color.parseColor("#ffdbdc"));
                        bidAskViewHolder.askRow.setBackgroundColor(Color.parseColor("#dae8fd"));
                    } else {
                        bidAskViewHolder.bidRow.setBackgroundColor(Color.parseColor("#4c2833"));
                        bidAskViewHolder.askRow.setBackgroundColor(Color.parseColor("#233350"));
                    }
                } else {
                    // 第一档以外其他档的颜色
                    if (MyApplicationLike.SKIN_MODE != 1 || !inflated) {
                        bidAskViewHolder.bidRow.setBackgroundColor(Color.parseColor("#ffeded"));
                        bidAskViewHolder.askRow.setBackgroundColor(Color.parseColor("#ecf3fe"));
                    } else {
                        bidAskViewHolder.bidRow.setBackgroundColor(Color.parseColor("#362530"));
                        bidAskViewHolder.askRow.setBackgroundColor(Color.parseColor("#212b3f"));
                    }
                }

                // The stored index is zero-based, so index 0 is shown as 1.
                bidAskViewHolder.bidIndexText.setText(String.format("%s", el.getIndex() + 1));
                bidAskViewHolder.bidPriceText.setText(ChartDrawUtil.stripSignOrDash(el.getBidPrice()));
                bidAskViewHolder.bidSizeText.setText(el.getBidSize());
                bidAskViewHolder.askIndexText.setText(String.format("%s", el.getIndex() + 1));
                bidAskViewHolder.askPriceText.setText(ChartDrawUtil.stripSignOrDash(el.getAskPrice()));
                bidAskViewHolder.askSizeText.setText(el.getAskSize());

                // 价格文字颜色
                if (MyApplicationLike.SKIN_MODE == 1 && inflated) {
                    bidAskViewHolder.bidPriceText.setTextColor(ChartDrawUtil.getColorForText(el.getBidPrice()));
                    bidAskViewHolder.askPriceText.setTextColor(ChartDrawUtil.getColorForText(el.getAskPrice()));
                } else {
                    bidAskViewHolder.bidPriceText.setTextColor(ChartDrawUtil.getThemeChangeColor(el.getBidPrice()));
                    bidAskViewHolder.askPriceText.setTextColor(ChartDrawUtil.getThemeChangeColor(el.getAskPrice()));
                }
                // 首次进入不做数据对比，直接赋值
                if (!lastItems.isEmpty() && lastItems.size() > position) {
                    TransactionBean.DataBean.BidAskListBean lastItem = lastItems.get(position);
                    // A changed bid size flashes its cell, in a colour from comparing the previous
                    // and new sizes. Equal sizes start no animation.
                    if (!el.getBidSize().equals(lastItem.getBidSize())) {
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.base_data_change);
                        animation.setAnimationListener(new AnimationBackgroundListener(bidAskViewHolder.bidSizeLayout,
                                ChartDrawUtil.getIntCompareColor(lastItem.getBidSize(), el.getBidSize())));
                        bidAskViewHolder.bidSizeLayout.startAnimation(animation);
                    }
                    // The ask size is compared the same way, separately from the bid side.
                    if (!el.getAskSize().equals(lastItem.getAskSize())) {
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.base_data_change);
                        animation.setAnimationListener(new AnimationBackgroundListener(bidAskViewHolder.askSizeLayout,
                                ChartDrawUtil.getIntCompareColor(lastItem.getAskSize(), el.getAskSize())));
                        bidAskViewHolder.askSizeLayout.startAnimation(animation);
                    }
                }
                // lastItems is kept in position order. Binding the next new position appends the
                // row, and any other position has its entry replaced, so the next bind compares
                // against this row.
                if (lastItems.size() == position) {
                    lastItems.add(position, el);
                } else {
                    lastItems.remove(position);
                    lastItems.add(position, el);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Holds the bid and ask views of one level row, looked up once when the holder is created.
     */
    class BidAskViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout bidRow;
        RelativeLayout askRow;
        TextView bidIndexText;
        TextView bidPriceText;
        TextView bidSizeText;
        TextView askIndexText;
        TextView askPriceText;
        TextView askSizeText;
        LinearLayout bidPriceLayout;
        LinearLayout bidSizeLayout;
        LinearLayout askPriceLayout;
        LinearLayout askSizeLayout;

        public BidAskViewHolder(View itemView) {
            super(itemView);
            bidRow = (RelativeLayout) itemView.findViewById(R.id.bidRow);
            askRow = (RelativeLayout) itemView.findViewById(R.id.askRow);
            bidIndexText = (TextView) itemView.findViewById(R.id.bidIndexText);
            bidPriceText = (TextView) itemView.findViewById(R.id.bidPriceText);
            bidSizeText = (TextView) itemView.findViewById(R.id.bidSizeText);
            askIndexText = (TextView) itemView.findViewById(R.id.askIndexText);
            askPriceText = (TextView) itemView.findViewById(R.id.askPriceText);
            askSizeText = (TextView) itemView.findViewById(R.id.askSizeText);
            bidPriceLayout = (LinearLayout) itemView.findViewById(R.id.bidPriceLayout);
            bidSizeLayout = (LinearLayout) itemView.findViewById(R.id.bidSizeLayout);
            askPriceLayout = (LinearLayout) itemView.findViewById(R.id.askPriceLayout);
            askSizeLayout = (LinearLayout) itemView.findViewById(R.id.askSizeLayout);
        }
    }

}
