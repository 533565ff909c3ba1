/*
 * Shows two overlays on a chart's ConstraintLayout: a strip of buy/sell points and quotation
 * marks, and a narrow list of label/value rows describing one touched chart element. Both views
 * are created on first use and added to the root layout. bindBsMarks fills the strip and forwards
 * its clicks to the registered BsMarkListener. updateRecyclerLayout creates the list and its
 * adapter and pins the list to the left or right edge from the touched x position.
 * updateDetailList then rebuilds dataList, the list given to the adapter's constructor; until
 * updateRecyclerLayout has run there is no adapter, so new rows are built but never shown.
 */
package com.priroren.stock.activity.stockdetail.stock.quoteinfo;

import com.priroren.stock.R;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.stock.keyvalue.KeyValueAdapter;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.BSPointBean;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.QuotationMarkBean;
import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.KeyValueItemData;
import com.priroren.stock.data.entity.StockImageElement;
import com.priroren.stock.data.manager.ChartConfig;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.image.basic.StockQuoteFormatter;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.BsMarkLayout;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 行情图详情面板：买卖标记与详情列表
 */
public class StockImageDetailPanel {

    // 详情列表
    private RecyclerView recyclerView;
    // 时间文本布局参数
    private LinearLayout.LayoutParams textLayoutParams;
    // 列表宽度参数
    private ViewGroup.LayoutParams recyclerLayoutParams;
    // 列表数据
    private List<KeyValueItemData> dataList;

    /**
     * Created once in updateDetailList and added to the adapter; stays null before that, so
     * setTimeText does nothing.
     */
    private TextView timeText;

    private Context context;

    private ConstraintLayout rootLayout;

    /**
     * Pixel threshold against which updateRecyclerLayout compares the item x position; recomputed
     * on every call.
     */
    private int halfWidth;

    /**
     * Optional; while null, clicks on the mark strip are ignored.
     */
    private BsMarkListener bsListener;

    /**
     * Reused for every layout pass; each pass clones the root layout's current constraints into it
     * first.
     */
    private ConstraintSet constraintSet;

    private BsMarkLayout bsMarkLayout;

    /**
     * Full parent width and 35dp high.
     */
    private ViewGroup.LayoutParams markLayoutParams;

    private String stockType;

    /**
     * Optional; when set, its visibility changes the list's end margin in updateRecyclerLayout.
     */
    private ImageView arrowView;

    private KeyValueAdapter adapter;

    private boolean enabled = false;

    public StockImageDetailPanel(Context context, ConstraintLayout rootLayout, String stockType) {
        // The list has a fixed width of 87dp, and its height follows its rows.
        recyclerLayoutParams = new ViewGroup.LayoutParams(DensityUtil.dp2px(87), ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dataList = new ArrayList<>();
        constraintSet = new ConstraintSet();
        this.context = context;
        this.rootLayout = rootLayout;
        // Shifting right by one halves the screen width, e.g. 1080 px gives 540 px.
        halfWidth = ScreenUtils.getScreenWidth() >> 1;
        this.stockType = stockType;
        markLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(35));
    }

    /**
     * Safe to call before the header exists; the date is then dropped.
     */
    private void setTimeText(String timeText) {
        if (this.timeText != null)
            this.timeText.setText(timeText);
    }
    /**
     * 绘制买入卖出 & 交易标志
     */
    public void bindBsMarks(IElementData entityData) {
        // The strip is built and added on the first call only. Later calls reuse it.
        if (bsMarkLayout == null) {
            bsMarkLayout = new BsMarkLayout(context);
            bsMarkLayout.setId(View.generateViewId());
            bsMarkLayout.setLayoutParams(markLayoutParams);
            rootLayout.addView(bsMarkLayout);
        }

        // Only a StockImageElement fills and shows the strip. Any other input, null included,
        // leaves its earlier data and visibility as they were.
        if (entityData instanceof StockImageElement) {
            StockImageElement elementData = (StockImageElement) entityData;
            bsMarkLayout.setData(elementData.getBsPointList(), elementData.getQuotationMarkList());
            bsMarkLayout.setVisibility(View.VISIBLE);
            // 标志点击监听
            bsMarkLayout.setBsMarkListener(new BsMarkLayout.BsMarkClickListener() {
                @Override
                public void onPrimaryClick() {
                    if (bsListener != null) {
                        StockImageElement elementData = (StockImageElement) entityData;
                        bsListener.onQuotationMarkClick(elementData.getQuotationMarkList());
                    }
                }

                @Override
                public void onSecondaryClick() {
                    if (bsListener != null) {
                        StockImageElement elementData = (StockImageElement) entityData;
                        bsListener.onBsPointClick(elementData.getBsPointList());
                    }
                }
            });
        }
    }

    /*
        按位置把详情列表约束到左侧或右侧
     */
    public void updateRecyclerLayout(int itemWidth, boolean showPlusIcon, boolean showPlusIconNew) {
        // Built on the first call only; the generated id is what the ConstraintSet connections
        // below refer to.
        if (recyclerView == null) {
            recyclerView = new RecyclerView(context);
            recyclerView.setId(View.generateViewId());
            recyclerView.setPadding(0, DensityUtil.dp2px(5), 0, DensityUtil.dp2px(5));
            recyclerView.setLayoutParams(recyclerLayoutParams);
            adapter = new KeyValueAdapter(dataList);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(adapter);
            // Background resource is picked by day or night mode.
            recyclerView.setBackgroundResource(MyApplicationLike.isDayMode() ? 2131233025 : 2131233026);
            rootLayout.addView(recyclerView);
        }

        // Reset to half the screen width each call, so the reduced threshold below does not
        // persist into later calls.
        halfWidth = ScreenUtils.getScreenWidth() >> 1;

        // While the guide has not been shown and the new plus icon is on, the threshold drops to a
        // third, e.g. 1080 px gives 360, so the list switches to the left side sooner.
        if (!ChartConfig.guideShown && showPlusIconNew) {
            halfWidth = ScreenUtils.getScreenWidth() / 3;
        }


        // Example with a 1080 px screen: itemWidth 600 exceeds 540, so the list sits 25dp from the
        // start and 55dp from the top; itemWidth 400 keeps it on the right. The opposite side is
        // cleared because the clone keeps the last pass's constraints, and a view tied to both
        // sides would be centred between them.
        if (itemWidth > halfWidth) {
            constraintSet.clone(rootLayout);
            constraintSet.connect(recyclerView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, DensityUtil.dp2px(25));
            constraintSet.connect(recyclerView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, DensityUtil.dp2px(55));
            constraintSet.clear(recyclerView.getId(), ConstraintSet.END);
            constraintSet.applyTo(rootLayout);
        } else {
            constraintSet.clone(rootLayout);

            // End margin with the plus icon: no arrow view gives 50dp before the guide is
            // dismissed and 163dp after; an arrow view with the guide shown gives 50dp; otherwise
            // a visible arrow gives 138dp before dismissal or 183dp after, and a hidden arrow
            // falls back to 50dp or 163dp.
            if (showPlusIcon) {
                if (this.arrowView == null) {
                    constraintSet.connect(recyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, DensityUtil.dp2px(!ChartConfig.guideDismissed ? 0 + 50 : 0 + 163));
                } else if (ChartConfig.guideShown) {
                    constraintSet.connect(recyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, DensityUtil.dp2px(ChartConfig.guideDismissed ? 0 + 50 : 0 + 50));
                } else {
                    constraintSet.connect(recyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, this.arrowView.isShown() ? DensityUtil.dp2px(ChartConfig.guideDismissed ? 0 + 183 : 0 + 138) : DensityUtil.dp2px(!ChartConfig.guideDismissed ? 0 + 50 : 0 + 163));
                }
            } else {
                // Without the plus icon the end margin is 16dp, or 100dp once the guide is
                // dismissed.
                constraintSet.connect(recyclerView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, DensityUtil.dp2px(ChartConfig.guideDismissed ? 0 + 100 : 0 + 16));
            }

            constraintSet.connect(recyclerView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, DensityUtil.dp2px(55));
            constraintSet.clear(recyclerView.getId(), ConstraintSet.START);
            constraintSet.applyTo(rootLayout);
        }
    }

    /**
     * 隐藏买入卖出 & 交易标志点
     */
    public void hideBsMarks() {
        // Does nothing if bindBsMarks has never run.
        if (bsMarkLayout != null) {
            bsMarkLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 隐藏信息面板
     */
    public void hideRecycler() {
        // Does nothing before the list exists; updateDetailList makes it visible again.
        if (recyclerView != null)
            recyclerView.setVisibility(View.GONE);
    }

    public void setBsListener(BsMarkListener bsListener) {
        this.bsListener = bsListener;
    }

    public void setArrowView(ImageView arrowView) {
        this.arrowView = arrowView;
    }
    /**
     * Receives the lists of the element bound last in bindBsMarks.
     */
    public interface BsMarkListener {
        void onQuotationMarkClick(List<QuotationMarkBean.DataBean.ListBean> middleData);

        void onBsPointClick(List<BSPointBean.DataBean> bsData);
    }

    /**
     * 更新详情列表时间、数据
     *
     * @param entityData  entityData
     * @param elementData elementData
     */
    public void updateDetailList(IEntityData entityData, IElementData elementData, int nType, int setPeriod, String typeCode) {
        // Undoes hideRecycler whenever new details arrive.
        if (recyclerView != null)
            recyclerView.setVisibility(View.VISIBLE);

        //初始化时间
        if (adapter!= null && (adapter.O() == null || adapter.O().getChildCount() == 0)) {

            // The header check above may pass again, for example while it has no children, but
            // this guard keeps it to a single TextView. Left margin is 6dp, text 9sp.
            if (timeText == null) {
                timeText = new TextView(context);
                timeText.setTextColor(StockUtils.getColor(MyApplicationLike.isDayMode() ? R.color.C906 : R.color.C906_night));
                timeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f);
                textLayoutParams.setMargins(DensityUtil.dp2px(6), 0, 0, 0);
                timeText.setLayoutParams(textLayoutParams);
                adapter.l(timeText);
            }

        }

        // The old rows are cleared before the null check. A null elementData therefore returns
        // with dataList empty, and the adapter is told the list changed on that path.
        dataList.clear();

        // A null element leaves the list showing no rows.
        if (elementData == null) {
            if (adapter != null)
                adapter.notifyDataSetChanged();
            return;
        }

        try {
            // Decimal places used by every formatPrice call below.
            int decimalNum = entityData.getPoint();

            String date = "";
            // Time-share is chosen by nType first; only if that fails does setPeriod decide
            // between five-day and candlestick formatting.
            if (isTimeShareCode(nType)) {
                // 分时
                date = CalendarDateUtil.formatTimeShareTime(elementData.getTimestamp());
            } else if (isFiveDayCode(setPeriod)) {
                // 五日线
                date = StringUtil.formatFiveDayTime(elementData.getTimestamp());
            } else {
                // 其他线
                date = StringUtil.formatKlineTime(elementData.getTimestamp());
            }
            setTimeText(date);

            if (isTimeShareCode(nType)) {
                long t_newPrice = elementData.getClose();
                long t_privice_close_value = entityData.lastClosePrice();
                long t_curdeal = elementData.getVol();
                // Change against the entity's last close, e.g. close 1050 and last close 1000 give
                // 50.
                long t_curpositionStr = (t_newPrice - t_privice_close_value);// 涨跌额
                long t_turnOverInt = elementData.getTurnover();


                String newprice = StockQuoteFormatter.formatPrice(t_newPrice, decimalNum);
                entityData.newPrice();
                String change = StockQuoteFormatter.formatPrice(new Long(t_curpositionStr).intValue(), decimalNum);

                String percent = "--";
                try {
                    // With those numbers, 50 * 100 * 1000 / 1000 = 5000 is passed to
                    // formatPercent. A last close of 0 throws ArithmeticException, which is
                    // caught, leaving "--".
                    percent = StockQuoteFormatter.formatPercent(t_curpositionStr * 100L * 1000L / t_privice_close_value, true);
                } catch (Exception e) {
                }

                long vol = t_curdeal;
                if (!StockMarketUtil.keepsRawVolume(typeCode)) {
                    // Unless the type keeps raw volume, the count is divided by 100 with a carry
                    // taken from the value divided by 10, e.g. 12345 gives 123 plus
                    // roundingCarry(1234).
                    vol = t_curdeal / 100 + StockQuoteFormatter.roundingCarry(t_curdeal / 10);
                }

                String deal = StockQuoteFormatter.formatAmount(vol);
                String turnOver = StockQuoteFormatter.formatAmount(t_turnOverInt);

                // Rows are added with names first and filled with values further down; they are
                // the same objects, so later setValue calls change the rows in dataList. Order:
                // price, average, change percent, change, turnover, then volume.
                KeyValueItemData priceKey = new KeyValueItemData();
                priceKey.setName("价格");
                dataList.add(priceKey);

                KeyValueItemData averageKey = new KeyValueItemData();
                averageKey.setName("均价");
                dataList.add(averageKey);

                KeyValueItemData percentKey = new KeyValueItemData();
                percentKey.setName("涨跌幅");
                dataList.add(percentKey);

                KeyValueItemData changeKey = new KeyValueItemData();
                changeKey.setName("涨跌额");
                changeKey.setValue(change);
                dataList.add(changeKey);

                KeyValueItemData turnOverKey = new KeyValueItemData();
                turnOverKey.setName("成交额");
                turnOverKey.setValue(StockQuoteFormatter.formatDisplay(turnOver));
                dataList.add(turnOverKey);

                // The volume row is left out for type code "6".
                if (!"6".equals(typeCode)) {
                    KeyValueItemData dealKey = new KeyValueItemData();
                    dealKey.setName("成交量");
                    dealKey.setValue(deal);
                    dataList.add(dealKey);
                }

                long dayAverage = elementData.getAverage();

                String average = "";
                // A negative average leaves average as an empty string.
                if (dayAverage >= 0) {

                    if (!StockMarketUtil.isIndexOrWarrantType(typeCode) && !"FU".equals(typeCode)) {
                        // Unless an index, a warrant or "FU", the average is divided by 10 with a
                        // carry taken from the undivided value, as the chart's line (StockImageEntity).
                        dayAverage = dayAverage / 10 + StockQuoteFormatter.roundingCarry(dayAverage);
                    }

                    if ("FU".equals(typeCode)) {
                        dayAverage = elementData.getAverage();
                    }

                    average = StockQuoteFormatter.formatPrice(dayAverage, decimalNum);
                }

                priceKey.setValue(StockQuoteFormatter.formatPriceDisplay(newprice));
                StockUtils.parseNumber(newprice);
                StockUtils.parseNumber(entityData.newPrice());
                // Price colour follows the sign of the change, e.g. 50 and -50 give different
                // colours.
                priceKey.setValueColor(StockQuoteFormatter.getColorByValue(String.valueOf(t_curpositionStr)));

                StockUtils.parseNumber(average);
                averageKey.setValue(StockQuoteFormatter.formatDisplay(average));
                // Average colour compares the scaled average with the last close.
                averageKey.setValueColor(StockQuoteFormatter.getColorByValue(String.valueOf(dayAverage - t_privice_close_value)));

                percentKey.setValue(StockQuoteFormatter.formatDisplay(percent));
                // Change percent and change rows share one colour, taken from the percent string.
                int percentColor = StockQuoteFormatter.getColorByPercent(percent);
                percentKey.setValueColor(percentColor);
                changeKey.setValueColor(percentColor);
            } else {
                // Candlestick rows measure every change against the element's own previous close,
                // not the entity's last close.
                long open = elementData.getOpen();
                long hight = elementData.getHigh();
                long low = elementData.getLow();
                long new_price = elementData.getClose();
                long close = elementData.getPreClose();
                StockUtils.parseNumber(StockQuoteFormatter.formatPrice(close, decimalNum));
                long turnOverInt = elementData.getTurnover();
                long amount = elementData.getVol();
                entityData.lastClosePrice();
                long pre_close = elementData.getPreClose();
                long position = (new_price - pre_close);
                // Colour inputs per price, e.g. open 990 with previous close 1000 gives -10 for
                // the open row.
                int positionHighl = (int) (hight - pre_close);
                int positionLow = (int) (low - pre_close);
                int positionOpen = (int) (open - pre_close);
                String hightStr = StockQuoteFormatter.formatPrice(hight, decimalNum);
                // Despite its name, lowStr holds the formatted close and feeds the close row;
                // bottomStr holds the low.
                String lowStr = StockQuoteFormatter.formatPrice(new_price, decimalNum);
                String openStr = StockQuoteFormatter.formatPrice(open, decimalNum);
                String bottomStr = StockQuoteFormatter.formatPrice(low, decimalNum);
                String positionStr = StockQuoteFormatter.formatPrice(new Long(position).intValue(), decimalNum);
                String fixPrivicePrice = StockQuoteFormatter.formatPrice(pre_close, decimalNum);
                String percent = "0.00%";
                // A previous close of 0 keeps "0.00%" instead of dividing by zero.
                if (pre_close != 0) {
                    percent = StockQuoteFormatter.formatPercent(position * 100L * 1000L / pre_close, true);
                }

                long vol = amount;
                if (!StockMarketUtil.keepsRawVolume(typeCode)) {
                    // Same volume scaling as the time-share branch, but shown with formatVolume.
                    vol = amount / 100 + StockQuoteFormatter.roundingCarry(amount / 10);
                }

                String deal = StockQuoteFormatter.formatVolume(vol);
                String turnOver = StockQuoteFormatter.formatAmount(turnOverInt);

                // Eight rows in fixed order: open, high, low, close, change percent, change,
                // turnover, volume.
                KeyValueItemData openNew = new KeyValueItemData();
                openNew.setName("开盘价");
                dataList.add(openNew);

                KeyValueItemData highNew = new KeyValueItemData();
                highNew.setName("最高价");
                dataList.add(highNew);

                KeyValueItemData lowNew = new KeyValueItemData();
                lowNew.setName("最低价");
                dataList.add(lowNew);

                KeyValueItemData newNew = new KeyValueItemData();
                newNew.setName("收盘价");
                dataList.add(newNew);


                KeyValueItemData updownRange = new KeyValueItemData();
                updownRange.setName("涨跌幅");
                dataList.add(updownRange);

                KeyValueItemData updownNum = new KeyValueItemData();
                updownNum.setName("涨跌额");
                dataList.add(updownNum);

                KeyValueItemData dealAmount = new KeyValueItemData();
                dealAmount.setName("成交额");
                dataList.add(dealAmount);

                KeyValueItemData dealNumber = new KeyValueItemData();
                dealNumber.setName("成交量");
                dataList.add(dealNumber);

                openNew.setValue(StockQuoteFormatter.formatPriceDisplay(openStr));
                openNew.setValueColor(StockQuoteFormatter.getColorByChange(positionOpen));
                newNew.setValue(StockQuoteFormatter.formatPriceDisplay(lowStr));
                newNew.setValueColor(StockQuoteFormatter.getColorByChange((int) position));

                highNew.setValue(StockQuoteFormatter.formatDisplay(hightStr + ""));
                highNew.setValueColor(StockQuoteFormatter.getColorByChange(positionHighl));

                lowNew.setValue(StockQuoteFormatter.formatPriceDisplay(bottomStr));
                lowNew.setValueColor(StockQuoteFormatter.getColorByChange(positionLow));

                updownRange.setValue(StockQuoteFormatter.formatDisplay(percent));
                updownRange.setValueColor(StockQuoteFormatter.getColorByPercent(percent));

                updownNum.setValue(StockQuoteFormatter.formatDisplay(positionStr));
                // The change row is coloured from the percent string, not from position.
                updownNum.setValueColor(StockQuoteFormatter.getColorByPercent(percent));

                // Turnover and volume are set without colour or formatDisplay.
                dealAmount.setValue(turnOver);
                dealNumber.setValue(deal);
            }

            // Null until updateRecyclerLayout has created the list, so the rows are kept but not
            // shown.
            if (adapter != null)
                adapter.R0(dataList);
        } catch (Exception e) {
            // Any failure while building rows is only printed. dataList may hold a partial set of
            // rows, and the adapter is told the list changed.
            e.printStackTrace();
            // The exception is only printed; rows added before the failure stay in dataList and
            // are shown.
            if (adapter != null)
                adapter.notifyDataSetChanged();
        }
    }

    // 五日
    private boolean isFiveDayCode(int setPeriod) {
        // True only for periods 453 through 457.
        return setPeriod == 453 ||
                setPeriod == 454 ||
                setPeriod == 455 ||
                setPeriod == 456 ||
                setPeriod == 457;
    }

    // 分时
    private boolean isTimeShareCode(int nType) {
        // True only for types 0, 0x12, 0x16 and 0x17.
        return nType == 0 || nType == 0x12 || nType == 0x16 || nType == 0x17;
    }
}
