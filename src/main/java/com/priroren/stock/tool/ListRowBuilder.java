/*
 * Fills a LinearLayout with rows built from a list of data entities, and an integer list type
 * decides the row binding, text sizes, colours and spacing. fillSimpleList builds display-only
 * tables such as shareholder lists, order-book levels, trade ticks, trade history and key/value
 * info. fillRichList, called directly or through fillListWithClick, also sets each row's id to the
 * list type, usually tags it with its entity, and attaches one shared click listener. Both fill
 * methods first clear the parent, inflate a row per loop pass and then add spacer or line strips
 * made by createDivider. Those strip heights and the order-book sizes come from the screen-size
 * helpers that read AppEnvironment.
 */
package com.priroren.stock.tool;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.basic.SystemBasicSubActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.FundInfoData;
import com.priroren.stock.data.entity.FundPortfolioData;
import com.priroren.stock.data.entity.HistoryData;
import com.priroren.stock.data.entity.NewsData;
import com.priroren.stock.data.entity.ShareholderElement;
import com.priroren.stock.data.entity.StockMatchData;
import com.priroren.stock.data.entity.TopicContentData;
import com.priroren.stock.data.entity.TopicData;
import com.priroren.stock.data.entity.TradePositionData;
import com.priroren.stock.data.entity.WarrantsBrief;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.data.manager.TradeDirectionUtil;
import com.priroren.stock.data.resolver.impl.StockDataContext;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.text.ContentFormatter;

import java.util.List;

/**
 * 按列表类型向 LinearLayout 中填充列表行的工具类
 */
public class ListRowBuilder {

    /**
     * Ten order-book labels. Indexes 0 to 4 are the sell levels 5 down to 1 and indexes 5 to 9 are
     * the buy levels 1 up to 5, so the loop index is also the level index. Order-book lists must
     * therefore hold at most ten entries, and entries must be ordered sell 5 through buy 5.
     */
    private static String[] rowLabels = new String[]{"卖5", "卖4", "卖3", "卖2", "卖1", "买1", "买2", "买3", "买4", "买5"};

    /**
     * Pixel height of the transparent spacer added after a row. Only types 32 and 33 shrink it on
     * shorter screens: a screenHeight of 1280 passes the 1000 check and returns 3. Every other
     * type gets 5 whatever the screen.
     */
    public static int getRowDividerHeight(int type){
        if (type == 32 || type == 33) {
            if (AppEnvironment.screenHeight <= 1000) {
                return 2;
            }
            if (AppEnvironment.screenHeight <= 1500) {
                return 3;
            }
            return 5;
        }
        return 5;
    }

    /**
     * Makes a full-width strip of the given pixel height and colour, used both as a visible line
     * and as a gap. The 0xFFFFFF that callers pass has a zero alpha byte, so those strips draw
     * nothing and only take up space.
     */
    public static LinearLayout createDivider(Activity activity,int height, int color){
        LinearLayout divider = new LinearLayout(activity);
        divider.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.FILL_PARENT, height));
        divider.setBackgroundColor(color);
        return divider;
    }

    /**
     * Text size for the three screen-height bands: up to 480 gives 10, up to 1000 gives 11, taller
     * gives 12. TextView.setTextSize reads the value as scaled pixels.
     */
    public static int getOrderBookTextSize(){
        if (AppEnvironment.screenHeight <= 480) {
            return 10;
        }
        if (AppEnvironment.screenHeight <= 1000) {
            return 11;
        }
        return 12;
    }

    /**
     * Turns a dp width into pixels by multiplying by the display density and rounding up. The
     * first two bands both use 50, so only screens taller than 1000 widen the price column. For
     * example, density 3.0 gives 150 pixels, or 180 on a tall screen.
     */
    public static int getOrderBookColumnWidth(){
        if (AppEnvironment.screenHeight <= 480) {
            return (int)Math.ceil(AppEnvironment.displayMetrics.density * 50);
        }
        if (AppEnvironment.screenHeight <= 1000) {
            return (int)Math.ceil(AppEnvironment.displayMetrics.density * 50);
        }
        return (int)Math.ceil(AppEnvironment.displayMetrics.density * 60);
    }

    /**
     * Fills parent with display-only rows for types 1, 37, 34, 6, 33, 32, 36, 20 and 43, with no
     * listener, id or tag. The layout must contain the view ids the chosen branch looks up, and
     * the list entries must be the entity class that branch casts to.
     */
    public static void fillSimpleList(Activity activity, LinearLayout parent, int layoutId,
                                      List<?> contextList, int type) {
        try {
            // Clearing first means a repeated call replaces the earlier rows instead of appending
            // after them.
            if (parent.getRootView() != null) {
                parent.removeAllViews();
            }
            // Rows are inflated without a parent, so the root's layout_ attributes are not
            // applied, and addView gives each row default LinearLayout params.
            LayoutInflater inflater = LayoutInflater.from(activity);
            for (int i = 0; i < contextList.size(); i++) {
                View listRowView = null;
                if (type == 1){
                    ShareholderElement shareholderElement = (ShareholderElement) contextList.get(i);

                    listRowView = inflater.inflate(layoutId, null);
                    TextView stockPrice = (TextView) listRowView.findViewById(R.id.left);
                    TextView sharesaccount = (TextView) listRowView.findViewById(R.id.middle);
                    TextView sharesrate = (TextView) listRowView.findViewById(R.id.right);
                    View topLine = (View) listRowView.findViewById(R.id.top_line);
                    View bottomLine = (View) listRowView.findViewById(R.id.bottom_line);
                    // Only the first row shows its top line, so stacked rows share one boundary.
                    // The bottom line keeps the layout's own visibility, except in a single-row
                    // list, where both lines are forced on to close the table.
                    if (i == 0) {
                        topLine.setVisibility(View.VISIBLE);
                    }
                    if (i > 0) {
                        topLine.setVisibility(View.GONE);
                    }
                    if (contextList.size() == 1) {
                        topLine.setVisibility(View.VISIBLE);
                        bottomLine.setVisibility(View.VISIBLE);
                    }

                    stockPrice.setText(shareholderElement.getHoldName());
                    sharesaccount.setText(shareholderElement.getSharesaccount());
                    sharesrate.setText(shareholderElement.getSharesrate());

                } else if (37 == type) {// 持股信息
                    // Same three-column table as type 1, except that the right column shows the
                    // entry's date instead of its share rate.
                    ShareholderElement shareholderElement = (ShareholderElement) contextList
                            .get(i);
                    listRowView = inflater.inflate(layoutId, null);
                    TextView stockPrice = (TextView) listRowView.findViewById(R.id.left);
                    TextView sharesaccount = (TextView) listRowView.findViewById(R.id.middle);
                    TextView sharesrate = (TextView) listRowView.findViewById(R.id.right);
                    View topLine = (View) listRowView.findViewById(R.id.top_line);
                    View bottomLine = (View) listRowView.findViewById(R.id.bottom_line);
                    if (i == 0) {
                        topLine.setVisibility(View.VISIBLE);
                    }
                    if (i > 0) {
                        topLine.setVisibility(View.GONE);
                    }
                    if (contextList.size() == 1) {
                        topLine.setVisibility(View.VISIBLE);
                        bottomLine.setVisibility(View.VISIBLE);
                    }
                    stockPrice.setText(shareholderElement.getHoldName());
                    sharesaccount.setText(shareholderElement.getSharesaccount());
                    sharesrate.setText(shareholderElement.getDate());

                } else if (34 == type) {// 持股信息
                    // Fund portfolio version of the same three-column table, bound from
                    // FundPortfolioData with the same first-row and single-row line handling.
                    FundPortfolioData data = (FundPortfolioData) contextList.get(i);
                    listRowView = inflater.inflate(layoutId, null);
                    TextView stockPrice = (TextView) listRowView.findViewById(R.id.left);
                    TextView sharesaccount = (TextView) listRowView.findViewById(R.id.middle);
                    TextView sharesrate = (TextView) listRowView.findViewById(R.id.right);
                    View topLine = (View) listRowView.findViewById(R.id.top_line);
                    View bottomLine = (View) listRowView.findViewById(R.id.bottom_line);
                    if (i == 0) {
                        topLine.setVisibility(View.VISIBLE);
                    }
                    if (i > 0) {
                        topLine.setVisibility(View.GONE);
                    }
                    if (contextList.size() == 1) {
                        topLine.setVisibility(View.VISIBLE);
                        bottomLine.setVisibility(View.VISIBLE);
                    }

                    stockPrice.setText(data.getInvestcode()); //投资品简称
                    sharesaccount.setText(data.getMarkvalue()); //市值
                    sharesrate.setText(data.getRate()); //占基金资产净值比例

                } else if (6 == type) {
                    listRowView = inflater.inflate(layoutId, null);
                    TradePositionData data = (TradePositionData) contextList.get(i);
                    TextView orderIndex = listRowView.findViewById(R.id.tv_order_index);
                    TextView orderPrice = listRowView.findViewById(R.id.order_price);
                    TextView orderVol = listRowView.findViewById(R.id.tv_order_num);

                    /** // 根据手机大小，来设置字体 */
                    orderIndex.setTextSize(getOrderBookTextSize());
                    orderPrice.setTextSize(getOrderBookTextSize());
                    orderVol.setTextSize(getOrderBookTextSize());
                    // Widens the price column through the row's existing layout params, so the
                    // width applies when the row is laid out after addView.
                    orderPrice.getLayoutParams().width = getOrderBookColumnWidth();

                    orderIndex.setTextColor(activity.getResources().getColor(R.color.qh_style_color_33));
                    // The price colour is derived from the price value by StockQuoteFormatter,
                    // while the label and volume use a fixed colour resource.
                    orderPrice.setTextColor(StockQuoteFormatter.getPriceColor(data.getPrice()));
                    orderVol.setTextColor(activity.getResources()
                            .getColor(R.color.qh_style_color_33));

                    // The label comes from the row position, not from the entry, so entry order
                    // alone decides which level a price is shown as.
                    orderIndex.setText(rowLabels[i]);
                    orderPrice.setText(StockQuoteFormatter.formatPrice(data.getPrice()));
                    orderVol.setText(data.getVol());

                } else if (33 == type) {
                    // 成交明细
                    listRowView = inflater.inflate(layoutId, null);
                    // Trade-detail rows reuse the order-book layout, but the first column shows
                    // the tick time instead of a level label. The text size is fixed at 10 instead
                    // of following the screen bands.
                    TradePositionData data = (TradePositionData) contextList.get(i);
                    TextView orderIndex = (TextView) listRowView.findViewById(R.id.tv_order_index);
                    TextView orderPrice = (TextView) listRowView.findViewById(R.id.order_price);
                    TextView orderVol = (TextView) listRowView.findViewById(R.id.tv_order_num);
                    orderIndex.setTextSize(10);
                    orderPrice.setTextSize(10);
                    orderVol.setTextSize(10);
                    orderPrice.getLayoutParams().width = getOrderBookColumnWidth();

                    orderIndex.setTextColor(activity.getResources().getColor(R.color.qh_style_color_33));
                    orderPrice.setTextColor(StockQuoteFormatter.getPriceColor(data.getPrice()));
                    orderVol.setTextColor(activity.getResources()
                            .getColor(R.color.qh_style_color_33));

                    orderIndex.setText(data.getTime());
                    orderPrice.setText(StockQuoteFormatter.formatPrice(data.getPrice()));
                    orderVol.setText(data.getVol());

                } else if (32 == type
                        || 36 == type) {
                    // 五档买卖
                    listRowView = inflater.inflate(layoutId, null);
                    // Types 32 and 36 bind the same order-book row; they differ only in the
                    // spacing added after each row further down.
                    TradePositionData data = (TradePositionData) contextList.get(i);
                    TextView orderIndex = (TextView) listRowView.findViewById(R.id.tv_order_index);
                    TextView orderPrice = (TextView) listRowView.findViewById(R.id.order_price);
                    TextView orderVol = (TextView) listRowView.findViewById(R.id.tv_order_num);
                    orderPrice.getLayoutParams().width = getOrderBookColumnWidth();

                    orderIndex.setTextColor(activity.getResources().getColor(R.color.qh_style_color_33));
                    orderPrice.setTextColor(StockQuoteFormatter.getPriceColor(data.getPrice()));
                    orderVol.setTextColor(activity.getResources()
                            .getColor(R.color.qh_style_color_33));

                    orderIndex.setText(rowLabels[i]);
                    orderPrice.setText(StockQuoteFormatter.formatPrice(data.getPrice()));
                    orderVol.setText(data.getVol());

                    // Casts the activity to SystemBasicSubActivity. In big-font mode the three
                    // columns are set to size 7. An activity of another class throws
                    // ClassCastException, which the catch turns into an early stop.
                    if (((SystemBasicSubActivity) activity).isBigFont()) {
                        orderIndex.setTextSize(7);
                        orderPrice.setTextSize(7);
                        orderVol.setTextSize(7);
                    }

                } else if (20 == type) {
                    listRowView = inflater.inflate(layoutId,
                            null);
                    // Trade history row. The direction cell takes its background colour from
                    // TradeDirectionUtil and its label from buySellLabel, both keyed by the same
                    // type code.
                    HistoryData data = (HistoryData) contextList.get(i);
                    TextView time = (TextView) listRowView.findViewById(R.id.time);
                    TextView direction = (TextView) listRowView.findViewById(R.id.direction);
                    TextView price = (TextView) listRowView.findViewById(R.id.price);
                    TextView amount = (TextView) listRowView.findViewById(R.id.amount);
                    TextView sum = (TextView) listRowView.findViewById(R.id.sum);
                    TextView cost = (TextView) listRowView.findViewById(R.id.cost);

                    time.setText(data.getAddTime());
                    direction.setBackgroundColor(TradeDirectionUtil.getDirectionColor(data
                            .getType()));
                    direction.setText(buySellLabel(data.getType()));
                    price.setText(data.getTransactionUnitPrice());
                    sum.setText(data.getTotalPrice());
                    amount.setText(data.getTransactionAmount());
                    cost.setText(data.getFee());
                    // On screens shorter than 900 pixels the total column drops to 14; taller
                    // screens keep the size from the layout.
                    if (AppEnvironment.screenHeight < 900) {
                        sum.setTextSize(14);
                    }


                } else if (43 == type) {
                    listRowView = inflater.inflate(layoutId,
                            null);
                    // Key/value rows bind FundInfoData.KeyValue entries directly; no spacers or
                    // lines are added for this type.
                    FundInfoData.KeyValue keyValue = (FundInfoData.KeyValue) contextList.get(i);
                    TextView key = (TextView) listRowView.findViewById(R.id.fund_info_key);
                    TextView value = (TextView) listRowView.findViewById(R.id.fund_info_value);

                    key.setText(keyValue.getKey());
                    value.setText(keyValue.getValue());
                }

                // Only the types handled above produce a row. For any other type listRowView stays
                // null, addView throws, and the catch ends the fill.
                parent.addView(listRowView);

                // Every type except 0, 1, 34, 43 and 37 gets a transparent spacer after each row,
                // sized by getRowDividerHeight, before the type-specific separators below.
                if (type != 0 && 1 != type && 34 != type
                        && 43 != type && 37 != type) {
                    // 添加分隔符。
                    parent.addView(createDivider(activity,
                            getRowDividerHeight(type), 0xFFFFFF));
                }

                if (6 == type) {// 五档买卖
                    // After the fifth row, the last sell level, type 6 adds a 15-pixel gap, a
                    // one-pixel coloured line and a 20-pixel gap to split sells from buys. With
                    // the 5-pixel spacer above, 41 pixels separate the two halves.
                    if (i == 4) {
                        //添加分隔符。
                        parent.addView(createDivider(activity,15,0xFFFFFF));
                        //添加分隔线
                        parent.addView(createDivider(activity,1,activity.getResources().getColor(R.color.qh_style_color_05)));
                        //添加额外的分隔符。
                        parent.addView(createDivider(activity,20,0xFFFFFF));
                    }
                } else if (32 == type) {// 五档买卖

                    // Type 32 marks the sell/buy boundary with only a one-pixel line, built here
                    // by hand to the same effect as createDivider(activity, 1, colour).
                    if (i == 4){
                        // 添加分隔线
                        LinearLayout lineLayout = new LinearLayout(activity);
                        lineLayout.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.FILL_PARENT, 1));
                        lineLayout.setBackgroundColor(activity.getResources().getColor(R.color.qh_style_color_05));
                        parent.addView(lineLayout);
                    }
                } else if (36 == type) {

                    // Type 36 depends on screen height. Below 1000 it adds only the boundary line
                    // after row 4. On taller screens row 4 gets 5 pixels, the line and 10 pixels,
                    // and every other row gets a 10-pixel gap, which together with the general
                    // 5-pixel spacer leaves 15 pixels.
                    if (AppEnvironment.screenHeight < 1000) {
                        if (i == 4) {
                            //添加分隔线
                            parent.addView(createDivider(activity,1,activity.getResources().getColor(R.color.qh_style_color_05)));
                        }
                    } else {

                        if (i == 4) {
                            //添加分隔符。
                            parent.addView(createDivider(activity,5,0xFFFFFF));
                            //添加分隔线
                            parent.addView(createDivider(activity,1,activity.getResources().getColor(R.color.qh_style_color_05)));
                            //添加额外的分隔符。
                            parent.addView(createDivider(activity,10,0xFFFFFF));
                        } else{
                            //添加分隔符。
                            parent.addView(createDivider(activity,10,0xFFFFFF));
                        }
                    }
                } else if (20 == type) {
                    // History rows get a coloured divider whose height comes from a dimension
                    // resource, added after the general 5-pixel transparent spacer.
                    parent.addView(
                            createDivider(activity, activity.getResources().getDimensionPixelOffset(
                                            R.dimen.fragment_history_item_divider_height),
                                    activity.getResources().getColor(R.color.qh_style_color_05)));
                }
            }

        } catch (Exception e) {
            // Any failure, such as a wrong entity class or a missing view id, is printed and ends
            // the loop, and rows already added stay in parent.
            e.printStackTrace();
        }

    }


    /**
     * 填充列表，并为列表项设置单击事件，列表项之间添加分隔线。
     */
    public static void fillListWithClick(Activity activity, LinearLayout parent, int layoutId, List<?> contextList, int type, View.OnClickListener listener) {
        // Always asks for the one-pixel line between rows; type 6 ignores that flag and uses its
        // own spacing inside fillRichList.
        fillRichList(activity, parent, layoutId, contextList, type, listener, true);
    }

    /**
     * 按列表类型填充列表，并为列表项设置单击事件。
     *
     * @param showBottomDivider 是否在列表项之间添加分隔线
     */
    public static void fillRichList(Activity activity, LinearLayout parent, int layoutId, List<?> contentList, int type, View.OnClickListener onClickListener, boolean showBottomDivider) {
        // Most branches set the row id to the list type and the tag to the row's entity. One
        // OnClickListener can then tell from the clicked view alone which list and which item it
        // belongs to.
        try {
            if (parent.getRootView() != null) {
                parent.removeAllViews();
            }
            LayoutInflater inflater = LayoutInflater.from(activity);
            // valueRowCount is the number of loop passes, and it can exceed the list size when a
            // trailing end row is added.
            int valueRowCount = contentList.size();
            // News and topic lists (16, 17, 19, 35) show at most five entries plus an end row,
            // since any size of 5 or more becomes 6. For example, 5 entries give data rows 0 to 4
            // and end row 5, 12 entries give the same six rows, and 4 entries give four data rows
            // with no end row.
            if (type == 16 || type == 19
                    || type == 17 || type == 35) {
                if (valueRowCount >= 5) {
                    valueRowCount = 6;
                }
            }
            // Type 38 follows the same rule with ten entries: a size of 10 or more becomes 11
            // passes, and pass 10 is the end row.
            if (type == 38 && valueRowCount >= 10) {
                valueRowCount = 10 + 1;
            }
            for (int i = 0; i < valueRowCount; i++) {
                View listRowView = null;

                if (2 == type || 3 == type
                        || 24 == type
                        || 39 == type
                        || 4 == type
                        || 5 == type) {
                    // Quote rows for several list types share one layout; only the right-hand
                    // column changes with the type.
                    StockDataContext stockContext = (StockDataContext) contentList.get(i);

                    listRowView = inflater.inflate(layoutId,
                            null);
                    TextView stockCount = (TextView) listRowView.findViewById(R.id.stock_count);
                    TextView stockName = (TextView) listRowView.findViewById(R.id.codename);
                    TextView stockCode = (TextView) listRowView.findViewById(R.id.codenumber);
                    TextView stockPrice = (TextView) listRowView.findViewById(R.id.newprice);
                    TextView stockIncrease = (TextView) listRowView.findViewById(R.id.upanddown);

                    // Names of six or more characters use size 14 instead of 16; big-font mode
                    // further down sets 14 either way.
                    if (stockContext.getStockName().length() >= 6) {
                        stockName.setTextSize(14);
                    } else {
                        stockName.setTextSize(16);
                    }
                    stockName.setText(StockQuoteFormatter.formatText(stockContext.getStockName()));
                    stockCode.setText(StockQuoteFormatter.formatText(stockContext.getStockCode()));
                    stockPrice.setText(StockQuoteFormatter.formatPrice(stockContext.getNewPrice()));

                    // Only markets 5, 21, 7 and 14 get a market tag drawn into the stock_count
                    // view; rows from other markets keep that view as inflated.
                    if ("5".equals(stockContext.getStockMarket())
                            || "21".equals(stockContext.getStockMarket())
                            || "7".equals(stockContext.getStockMarket())
                            || "14".equals(stockContext.getStockMarket())) {
                        StockMarketUtil.setMarketTag(stockContext.getStockMarket(), stockCount, (SystemBasicActivity) activity);
                    }

                    // Types 2 and 3 show the change rate coloured by getChangeRateColor; type 24
                    // instead shows the display form of the change rate coloured by
                    // getChangeColor.
                    if (2 == type) {
                        stockIncrease.setTextColor(StockQuoteFormatter.getChangeRateColor(stockContext.getChangeRate()));
                        stockIncrease.setText(StockQuoteFormatter.formatText(stockContext.getChangeRate()));
                    } else if (3 == type) {
                        stockIncrease.setTextColor(StockQuoteFormatter.getChangeRateColor(stockContext.getChangeRate()));
                        stockIncrease.setText(StockQuoteFormatter.formatText(stockContext.getChangeRate()));
                    } else if (24 == type) {
                        stockIncrease.setTextColor(StockQuoteFormatter.getChangeColor(stockContext.getChangeRateShow()));
                        stockIncrease.setText(StockQuoteFormatter.formatText(stockContext.getChangeRateShow()));
                    } else if (4 == type) {
                        // The turnover column uses one of two fixed colours chosen by
                        // MyApplicationLike.SKIN_MODE. Market 7 shows the raw turnover text and
                        // market 14 shows the total trade value. Any other market formats the
                        // turnover rate through formatPercent with false.
                        int colorId = MyApplicationLike.SKIN_MODE == 1 ? -7234387 : -14007975;
                        stockIncrease.setTextColor(colorId);
                        if ("7".equals(stockContext.getStockMarket())) {
                            stockIncrease.setText(StockQuoteFormatter.formatText(stockContext.getTurnoverRate()));
                        } else if ("14".equals(stockContext.getStockMarket())) {
                            stockIncrease.setText(StockQuoteFormatter.formatText(stockContext.getLiTotalValueTrade()));
                        } else {
                            stockIncrease.setText(StockQuoteFormatter.formatPercent(stockContext.getTurnoverRate(), false));
                        }
                    } else if (5 == type) {
                        // Amplitude is passed to formatPercent with true, unlike the turnover
                        // branch, which passes false.
                        stockIncrease.setTextColor(-14007975);
                        stockIncrease.setText(StockQuoteFormatter.formatPercent(stockContext.getAmplitude(), true));
                    } else if (39 == type) {
                        stockIncrease.setTextColor(-14007975);
                        stockIncrease.setText(StockQuoteFormatter.formatText(stockContext.getLiTotalValueTrade()));
                    }

                    // With the type as id the shared listener can switch on getId(), and the tag
                    // gives it the StockDataContext of the clicked row.
                    listRowView.setId(type);
                    listRowView.setTag(stockContext);
                    listRowView.setOnClickListener(onClickListener);

                    if (((SystemBasicSubActivity) activity).isBigFont()) {
                        stockName.setTextSize(14);
                        stockPrice.setTextSize(14);
                        stockIncrease.setTextSize(14);
                    }
                } else if (49 == type) {
                    // Watch-list row. The attention area and the whole row share the listener and
                    // carry the same entity as tag. The listener can tell them apart by the
                    // clicked view's id: the row has the list type, while the attention area keeps
                    // its layout id.
                    StockDataContext stockContext = (StockDataContext) contentList.get(i);
                    listRowView = inflater.inflate(layoutId, null);
                    View rlAttentionLayout = listRowView.findViewById(R.id.rl_attention_layout);
                    TextView stockName = (TextView) listRowView.findViewById(R.id.stock_name);
                    TextView stockPrice = (TextView) listRowView.findViewById(R.id.stock_price);
                    TextView stockIncrease = (TextView) listRowView.findViewById(R.id.stock_increase);

                    //设置数据
                    stockName.setText(StockQuoteFormatter.formatText(stockContext.getStockName()));
                    stockPrice.setText(StockQuoteFormatter.formatText(stockContext.getNewPrice()));
                    stockIncrease.setTextColor(StockQuoteFormatter.getChangeColor(stockContext.getChangeRate()));
                    stockIncrease.setText(StockQuoteFormatter.formatChangeRate(stockContext.getChangeRate()));

                    //关注，取消关注点击
                    rlAttentionLayout.setTag(stockContext);
                    rlAttentionLayout.setOnClickListener(onClickListener);

                    listRowView.setId(type);
                    listRowView.setTag(stockContext);
                    listRowView.setOnClickListener(onClickListener);

                    if (((SystemBasicSubActivity) activity).isBigFont()) {
                        stockName.setTextSize(14);
                        stockPrice.setTextSize(14);
                        stockIncrease.setTextSize(14);
                    }
                } else if (64 == type) {
                    StockDataContext stockContext = (StockDataContext) contentList.get(i);
                    listRowView = inflater.inflate(layoutId, null);
                    View rlAttentionLayout = listRowView.findViewById(R.id.rl_attention_layout);
                    TextView stockName = (TextView) listRowView.findViewById(R.id.stock_name);
                    TextView stockPrice = (TextView) listRowView.findViewById(R.id.stock_price);
                    TextView stockIncrease = (TextView) listRowView.findViewById(R.id.stock_increase);

                    //设置数据
                    stockName.setText(StockQuoteFormatter.formatText(stockContext.getStockName()));
                    stockPrice.setText(StockQuoteFormatter.formatText(stockContext.getNewPrice()));
                    stockIncrease.setTextColor(StockQuoteFormatter.getChangeColor(stockContext.getChangeRate()));
                    stockIncrease.setText(StockQuoteFormatter.formatChangeRate(stockContext.getChangeRate()));

                    // Type 64 binds like 49 but hides the attention area. That area is still
                    // tagged and wired, so showing it again needs no other change.
                    rlAttentionLayout.setVisibility(View.GONE);
                    //关注，取消关注点击
                    rlAttentionLayout.setTag(stockContext);
                    rlAttentionLayout.setOnClickListener(onClickListener);

                    listRowView.setId(type);
                    listRowView.setTag(stockContext);
                    listRowView.setOnClickListener(onClickListener);

                    if (((SystemBasicSubActivity) activity).isBigFont()) {
                        stockName.setTextSize(14);
                        stockPrice.setTextSize(14);
                        stockIncrease.setTextSize(14);
                    }
                } else if (50 == type) {
                    // Type 50 binds exactly like type 49, with the attention area left visible.
                    StockDataContext stockContext = (StockDataContext) contentList.get(i);
                    listRowView = inflater.inflate(layoutId, null);
                    View rlAttentionLayout = listRowView.findViewById(R.id.rl_attention_layout);
                    TextView stockName = (TextView) listRowView.findViewById(R.id.stock_name);
                    TextView stockPrice = (TextView) listRowView.findViewById(R.id.stock_price);
                    TextView stockIncrease = (TextView) listRowView.findViewById(R.id.stock_increase);

                    //设置数据
                    stockName.setText(StockQuoteFormatter.formatText(stockContext.getStockName()));
                    stockPrice.setText(StockQuoteFormatter.formatText(stockContext.getNewPrice()));
                    stockIncrease.setTextColor(StockQuoteFormatter.getChangeColor(stockContext.getChangeRate()));
                    stockIncrease.setText(StockQuoteFormatter.formatChangeRate(stockContext.getChangeRate()));

                    //关注，取消关注点击
                    rlAttentionLayout.setTag(stockContext);
                    rlAttentionLayout.setOnClickListener(onClickListener);

                    listRowView.setId(type);
                    listRowView.setTag(stockContext);
                    listRowView.setOnClickListener(onClickListener);

                    if (((SystemBasicSubActivity) activity).isBigFont()) {
                        stockName.setTextSize(14);
                        stockPrice.setTextSize(14);
                        stockIncrease.setTextSize(14);
                    }
                } else if (11 == type) {
                    listRowView = inflater.inflate(layoutId,
                            null);
                    // Topic rows. Topic type "2" shows the relation icon with the formatted
                    // content; any other type shows the topic icon with the formatted title.
                    TopicData mTopic = (TopicData) contentList.get(i);
                    ImageView personImageView = (ImageView) listRowView
                            .findViewById(R.id.found_itme_personimage);
                    TextView contentTextView = (TextView) listRowView
                            .findViewById(R.id.found_content);
                    TextView withTime = (TextView) listRowView
                            .findViewById(R.id.topic_time);
                    TextView commentNum = (TextView) listRowView
                            .findViewById(R.id.comment_num);
                    if (mTopic.getTopicType().equals("2")) {
                        personImageView
                                .setImageResource(R.drawable.xy_search_icon_relation);
                        contentTextView.setText(ContentFormatter.formatContent(activity,
                                mTopic.getContent()));
                    } else {
                        personImageView
                                .setImageResource(R.drawable.xy_search_icon_topic);
                        contentTextView.setText(ContentFormatter.formatContent(activity,
                                mTopic.getTitle()));
                    }

                    withTime.setText(mTopic.getAddTime());

                    commentNum.setText(mTopic.getReplyNum());

                    listRowView.setTag(mTopic);
                    listRowView.setOnClickListener(onClickListener);
                    listRowView.setId(type);

                } else if (12 == type) {
                    listRowView = inflater.inflate(layoutId,
                            null);
                    TopicData mTopic = (TopicData) contentList.get(i);
                    TextView newsTitle = (TextView) listRowView
                            .findViewById(R.id.news_title);
                    TextView newsSource = (TextView) listRowView
                            .findViewById(R.id.topic_content);
                    TextView newsTime = (TextView) listRowView
                            .findViewById(R.id.topic_time);
                    TextView commentNum = (TextView) listRowView
                            .findViewById(R.id.comment_num);
                    TextView content = (TextView) listRowView.findViewById(R.id.content);
                    // Title and source views are hidden and the content view is shown; the source
                    // text is still set on its hidden view.
                    newsSource.setVisibility(View.GONE);
                    newsTitle.setVisibility(View.GONE);

                    content.setVisibility(View.VISIBLE);
                    content.setText(mTopic.getContent());

                    newsSource.setText(mTopic.getSourceTitle());
                    newsTime.setText(mTopic.getAddTime());
                    commentNum.setText(mTopic.getReplyNum());

                    listRowView.setTag(mTopic);
                    listRowView.setOnClickListener(onClickListener);
                    listRowView.setId(type);

                } else if (16 == type
                        || 17 == type) {
                    listRowView = inflater.inflate(layoutId,
                            null);

                    LinearLayout newsFrameLayout = (LinearLayout) listRowView
                            .findViewById(R.id.news_content);
                    RelativeLayout endLinearLayout = (RelativeLayout) listRowView
                            .findViewById(R.id.news_frame_end_linearLayout);

                    // 超过5条时，最后一行显示结尾布局
                    if (i >= valueRowCount - 1 && valueRowCount > 5) {
                        // The end row reads no entry and sets no tag, so a click on it reaches the
                        // listener with id 16 or 17 and a null tag.
                        newsFrameLayout.setVisibility(View.GONE);
                        endLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        newsFrameLayout.setVisibility(View.VISIBLE);
                        endLinearLayout.setVisibility(View.GONE);
                        NewsData newsData = (NewsData) contentList.get(i);
                        TextView newsTitleTextView = (TextView) listRowView
                                .findViewById(R.id.title_textview);
                        TextView newsTimeTextView = (TextView) listRowView
                                .findViewById(R.id.time_textview);
                        newsTitleTextView.setText(newsData.getNewsTitle());
                        newsTimeTextView.setText(newsData.getNewsTime());
                        listRowView.setTag(newsData);
                    }
                    listRowView.setId(type);
                    listRowView.setOnClickListener(onClickListener);

                } else if (19 == type) {
                    listRowView = inflater.inflate(layoutId,
                            null);
                    RelativeLayout topicFrameLayout = (RelativeLayout) listRowView
                            .findViewById(R.id.news_content);
                    RelativeLayout endLinearLayout = (RelativeLayout) listRowView
                            .findViewById(R.id.news_frame_end_linearLayout);
                    // Same end-row rule as types 16 and 17: the last of six passes shows the end
                    // layout instead of a topic.
                    if (i >= valueRowCount - 1 && valueRowCount > 5) {
                        topicFrameLayout.setVisibility(View.GONE);
                        endLinearLayout.setVisibility(View.VISIBLE);
                    } else {
                        topicFrameLayout.setVisibility(View.VISIBLE);
                        endLinearLayout.setVisibility(View.GONE);
                        TopicData mTopic = (TopicData) contentList
                                .get(i);
                        TextView nickName = (TextView) listRowView
                                .findViewById(R.id.title);
                        TextView topicContent = (TextView) listRowView
                                .findViewById(R.id.topic_content);
                        TextView topicTime = (TextView) listRowView
                                .findViewById(R.id.topic_time);
                        TextView commentNum = (TextView) listRowView
                                .findViewById(R.id.comment_num);
                        nickName.setVisibility(View.VISIBLE);
                        nickName.setText(mTopic.getUserName());

                        topicTime.setText(mTopic.getAddTime());
                        commentNum.setText(mTopic.getReplyNum());

                        // The content text comes from the topic's content items of type Complex or
                        // Text. Each such item with non-null text overwrites the previous one, so
                        // the last one wins; with no match the view keeps its inflated text.
                        List<TopicContentData> topicContentList = mTopic
                                .getContentList();

                        if (topicContentList != null && topicContentList.size() > 0) {
                            for (int j = 0; j < topicContentList.size(); j++) {
                                TopicContentData contentData = topicContentList
                                        .get(j);

                                if (contentData.getType()
                                        .equals("Complex")
                                        || contentData.getType().equals(
                                        "Text")) {
                                    if (contentData.getText() != null
                                            && type != 1) {
                                        topicContent.setText(ContentFormatter.formatContent(activity,
                                                contentData.getText()));
                                    }
                                }
                            }

                        }
                        listRowView.setTag(mTopic);
                    }
                    listRowView.setId(type);//列表类型
                    listRowView.setOnClickListener(onClickListener);

                } else if (28 == type) {
                    listRowView = inflater.inflate(layoutId,
                            null);
                    StockMatchData stockMatch = (StockMatchData) contentList
                            .get(i);
                } else if (6 == type) {
                    // Clickable order-book row with the same sizes, colours and position-based
                    // label as type 6 in fillSimpleList, plus id, tag and listener.
                    listRowView = inflater.inflate(layoutId,
                            null);
                    // 五档买卖
                    TradePositionData data = (TradePositionData) contentList
                            .get(i);
                    TextView companySumThree = (TextView) listRowView
                            .findViewById(R.id.tv_order_index);
                    TextView price = (TextView) listRowView
                            .findViewById(R.id.order_price);
                    TextView volTextView = (TextView) listRowView
                            .findViewById(R.id.tv_order_num);

                    /** // 根据手机大小，来设置字体 */
                    companySumThree.setTextSize(getOrderBookTextSize());
                    price.setTextSize(getOrderBookTextSize());
                    volTextView.setTextSize(getOrderBookTextSize());
                    price.getLayoutParams().width = getOrderBookColumnWidth();

                    companySumThree.setTextColor(activity.getResources().getColor(
                            R.color.qh_style_color_33));
                    price.setTextColor(StockQuoteFormatter.getPriceColor(data.getPrice()));
                    volTextView.setTextColor(activity.getResources()
                            .getColor(R.color.qh_style_color_33));

                    companySumThree.setText(rowLabels[i]);
                    price.setText(StockQuoteFormatter
                            .formatPrice(data.getPrice()));
                    volTextView.setText(data.getVol());
                    listRowView.setId(type);
                    listRowView.setTag(data);
                    listRowView.setOnClickListener(onClickListener);
                } else if (38 == type) {
                    listRowView = inflater.inflate(layoutId,
                            null);

                    LinearLayout zhishuLay = (LinearLayout) listRowView.findViewById(R.id.zhishu_content);

                    TextView zhishuNameTextView = (TextView) listRowView
                            .findViewById(R.id.zhishu_code_textview);
                    TextView codeTextView = (TextView) listRowView
                            .findViewById(R.id.zhishu_codenumber);
                    TextView newpriceTextView = (TextView) listRowView
                            .findViewById(R.id.zhishu_price_textview);
                    TextView upanddownTextView = (TextView) listRowView
                            .findViewById(R.id.zhishu_upanddown);
                    TextView volTextView = (TextView) listRowView
                            .findViewById(R.id.vol);
                    RelativeLayout lout = (RelativeLayout) listRowView.findViewById(R.id.news_frame_end_linearLayout);
                    // On the eleventh pass the end layout is shown instead of index data. Data
                    // rows set name, code, price, change and value as raw text; only the change
                    // colour goes through StockQuoteFormatter.
                    if (i >= valueRowCount - 1 && valueRowCount > 10) {
                        lout.setVisibility(View.VISIBLE);
                        zhishuLay.setVisibility(View.GONE);
                    } else {
                        lout.setVisibility(View.GONE);
                        StockDataContext data = (StockDataContext) contentList
                                .get(i);
                        zhishuNameTextView.setText(data.getStockName());
                        codeTextView.setText(data.getStockCode());
                        newpriceTextView.setText(data.getNewPrice());
                        upanddownTextView.setText(data.getChangeRate());
                        volTextView.setText(data.getLiTotalValueTrade());
                        upanddownTextView.setTextColor(StockQuoteFormatter.getChangeColor((data
                                .getChangeRate())));

                        // Index names longer than five characters drop to size 13; a null name
                        // skips this check.
                        if (data.getStockName() != null
                                && data.getStockName().length() > 5) {
                            zhishuNameTextView.setTextSize(13);
                        }
                        listRowView.setTag(data);

                    }
                    listRowView.setId(type);//列表类型
                    listRowView.setOnClickListener(onClickListener);
                } else if (40 == type) {
                    // Warrant brief rows. An entry with an item name shows a title and underline
                    // above its key/value pair, opening a group; entries without one show only the
                    // pair. A null entry leaves the row as inflated. These rows get a tag but no
                    // id or listener.
                    listRowView = inflater.inflate(layoutId, null);
                    TextView ttbxInfoTitle = (TextView) listRowView.findViewById(R.id.ttbx_info_title);
                    TextView ttbxKey = (TextView) listRowView.findViewById(R.id.fund_info_key);
                    TextView ttbxValue = (TextView) listRowView.findViewById(R.id.fund_info_value);
                    View ttbxTitleLine = listRowView.findViewById(R.id.ttbx_title_underline);
                    WarrantsBrief ttbxInfo = (WarrantsBrief) contentList.get(i);
                    if (null != ttbxInfo) {
                        if (null != ttbxInfo.getItemName()) {
                            ttbxInfoTitle.setVisibility(View.VISIBLE);
                            ttbxTitleLine.setVisibility(View.VISIBLE);
                            ttbxInfoTitle.setText(ttbxInfo.getItemName());
                        } else {
                            ttbxInfoTitle.setVisibility(View.GONE);
                            ttbxTitleLine.setVisibility(View.GONE);
                        }
                        ttbxKey.setText(ttbxInfo.getName());
                        ttbxValue.setText(ttbxInfo.getValue());
                    }
                    listRowView.setTag(ttbxInfo);
                }
                parent.addView(listRowView);

                // Type 6 ignores showBottomDivider. After every row it adds the 5-pixel
                // transparent spacer from getRowDividerHeight, and after row 4 the same 15, line,
                // 20 block as fillSimpleList.
                if (6 == type) {
                    // 添加分隔符。
                    parent.addView(createDivider(activity, getRowDividerHeight(type), 0xFFFFFF));

                    if (i == 4) {
                        // 添加分隔符。
                        parent.addView(createDivider(activity, 15, 0xFFFFFF));
                        // 添加分隔线
                        parent.addView(createDivider(activity, 1, activity.getResources().getColor(R.color.qh_style_color_05)));
                        // 添加额外的分隔符。
                        parent.addView(createDivider(activity, 20, 0xFFFFFF));
                    }
                } else if (showBottomDivider) {
                    // The opaque one-pixel line goes only between rows. The last pass gets none,
                    // and for capped lists that last pass is the end row.
                    if (i != valueRowCount - 1) {
                        //添加分隔线
                        parent.addView(createDivider(activity, 1, 0xFFD0D5DE));
                    }
                }
            }
        } catch (Exception e) {
            // As in fillSimpleList, an exception is printed and ends the fill, and the rows
            // already added are kept.
            e.printStackTrace();
        }
    }

    // 类型 1:买入，其他:卖出
    private static String buySellLabel(String code) {
        // Any code other than "1", including null, gets the sell label, because equals is called
        // on the literal.
        if ("1".equals(code)) {
            return "买入";
        }
        return "卖出";
    }

}
