/*
 * Draws stock quote charts on a software canvas and turns touch gestures into scrolling, zooming
 * and crosshair selection. setRects supplies the drawing areas, and setData supplies the element
 * series. In candlestick mode (drawType 1), setData also builds the indicator series chosen by the
 * static selectors IndicatorConfig.activeIndex and IndicatorConfig.defaultSelection. Gestures move
 * startIndex, candleWidth and indexPosition, and refreshVisibleRange recomputes the visible price
 * and volume bounds before onDraw dispatches on drawType to a line, minute or candle painter. The
 * KlDrawCallback from setQuoteIndexLine is called without null checks, so it must be set before
 * setData, setKlDescription or setHorizontalBoo.
 */
package com.norsatra.base.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorInt;

import com.github.mikephil.charting.utils.Utils;
import com.norsatra.base.R;
import com.norsatra.base.callback.KlDrawCallback;
import com.norsatra.base.callback.PositionListener;
import com.norsatra.base.callback.RefreshListener;
import com.norsatra.base.data.IElementData;
import com.norsatra.base.data.IEntityData;
import com.norsatra.base.data.StockImageElement;
import com.norsatra.base.util.BsSignalClassifier;
import com.norsatra.base.util.FormatHelper;
import com.norsatra.base.util.IndicatorConfig;
import com.norsatra.base.util.MarketCodes;
import com.norsatra.base.util.PeriodMode;
import com.norsatra.base.view.badge.BadgeDrawable;

import java.util.HashMap;
import java.util.Map;

/**
 * Nearly every coordinate helper reads chartRect, so setRects must run before the first draw or
 * touch. The rects are held by reference, so later changes the caller makes to them show up here.
 */
public class TimeImageView extends View {

    private Activity activity;

    /**
     * Selects both the painter and the x mapping. 1 is the scrollable candlestick chart. 0, 18, 19
     * and 22 draw the line chart with average line and signal badges. 23 draws the per-day line
     * chart, and 20, 21 and 50 draw the full-height minute line. reset stores -1, which matches no
     * case, so nothing is drawn and xToIndex returns -1.
     */
    private int drawType = 0;

    public TimeImageView(Context context) {
        super(context);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (paint == null) {
            paint = new Paint();
        }
        // The cast requires an Activity context; inflating the view with any other Context throws
        // ClassCastException here.
        this.activity = (Activity) context;

        gestureDetector = new GestureDetector(context, new QuoteGestureListener());

        // lineWidth is the stroke for price and indicator lines. minKlWidth and maxKlWidth bound
        // what zoom may set, and klStep is the pixel change per zoom step. candleWidth is the
        // starting slot width, restored by reset and by setData.
        lineWidth = getResources().getDimensionPixelOffset(R.dimen.image_line_width);
        maxKlWidth = getResources().getDimensionPixelOffset(R.dimen.kl_MAX_width);
        minKlWidth = getResources().getDimensionPixelOffset(R.dimen.kl_MIN_width);
        candleWidth = getResources().getDimensionPixelOffset(R.dimen.kl_width);
        klStep = getResources().getDimensionPixelOffset(R.dimen.kl_Step);
    }

    public TimeImageView(Context context, AttributeSet attr) {
        super(context, attr);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        if (paint == null)
            paint = new Paint();
        this.activity = (Activity) context;

        gestureDetector = new GestureDetector(context, new QuoteGestureListener());

        lineWidth = getResources().getDimensionPixelOffset(R.dimen.image_line_width);
        maxKlWidth = getResources().getDimensionPixelOffset(R.dimen.kl_MAX_width);
        minKlWidth = getResources().getDimensionPixelOffset(R.dimen.kl_MIN_width);
        candleWidth = getResources().getDimensionPixelOffset(R.dimen.kl_width);
        klStep = getResources().getDimensionPixelOffset(R.dimen.kl_Step);
    }

    private GestureDetector gestureDetector;
    private int imageWidth, imageHeight;
    private Paint paint;
    private IEntityData entityData;
    /**
     * Keys are always "5", "10" and "30", whatever periods averageParams holds. drawIndicators and
     * refreshVisibleRange read the first, second and third line by those keys.
     */
    private Map<String, long[]> averageData = null;// MA均线数据

    /**
     * Packed ARGB colour ints for the three main-chart lines, drawn in key order "5", "10", "30".
     */
    private int ma5Color = -8807, ma10Color = -22872, ma30Color = -6109702;// MA移动平均线颜色
    /**
     * Colours for the first, second and third line of whichever sub-chart indicator is active.
     */
    private int indicatorColor1 = -16396338, indicatorColor2 = -348849, indicatorColor3 = -3407668;// 指标线颜色
    /**
     * Bollinger bands: the middle band under "midBoll", the upper under "upBoll" and the lower
     * band under a third key. Built by getBollData.
     */
    private Map<String, long[]> bollData = null;
    /**
     * Parameter strings from IndicatorConfig.maPeriodsAlt, indexed 0 for averages, 1 for
     * Bollinger, 3 for MACD, 4 for the KDJ-based WR series, 5 for RSI, 6 for BIAS and 7 for PSY.
     * They are parsed with Integer.parseInt at use, so a non-numeric entry throws
     * NumberFormatException during build or draw.
     */
    private String[] bollParams;
    private String[] macdParams;
    private String[] kdjParams;
    private String[] rsiParams;
    private String[] biasParams;
    private String[] psyParams;
    private String[] averageParams;
    /**
     * Each indicator map is built lazily. Its builder returns the existing map when the field is
     * non-null, so the field must be set to null (as setData and reset do) before new data can
     * produce fresh values.
     */
    private Map<String, float[]> macdData = null;
    private Map<String, int[]> rsiData = null;// RSI线数据
    private Map<String, int[]> wrData = null;// WR线的取值
    private Map<String, int[]> biasData = null;
    private Map<String, int[]> psyData = null;
    private Map<String, int[]> spareMapK = null;
    private Map<String, int[]> spareMapL = null;
    private Map<String, int[]> spareMapM = null;
    /**
     * chartRect is the plot area, and priceRect holds the price labels. volRect is created and
     * resized by drawIndicators to cover the sub-chart band, which onTouchEvent uses for tap
     * detection.
     */
    private Rect detailRect, priceRect, chartRect, indexRect, volRect, zoomInRect, zoomOutRect,
            targetRect, topTargetRect, bottomTargetRect, periodRect,
            topTargetRectAlt, bottomTargetRectAlt, fqRect;
    /**
     * Static, so every instance shares one gradient paint. It is sized from the first chartRect
     * seen and kept until reset sets it back to null.
     */
    private static Paint rtLinearPaint;

    /**
     * visibleCount is chartRect.width() / candleWidth, computed in zoom and updateVisibleRange. A
     * 480 px chart with 8 px candles gives 60 visible slots.
     */
    private int maxKlWidth, minKlWidth, candleWidth = 8, klStep, visibleCount;
    /**
     * startIndex is the element drawn in the leftmost slot and may be negative while pulling past
     * the first candle. indexPosition is the selected element fed to the crosshair callback; -1
     * means none.
     */
    private int startIndex, indexPosition;
    /**
     * Only used when drawType is 1; the other modes take their bounds from the whole series
     * through IEntityData.
     */
    private long visibleMaxPrice, visibleMinPrice, visibleMaxVol;

    private String klDescription = "";
    private String targetDescription = "";
    private String fqDescription = "";

    private int zoomState = 0;// k线缩放状态，0-中间状态，1-缩小状态，2-放大状态
    private int lineWidth = 0;

    private int textSize = 16;
    private int fundType = -1;
    /**
     * Set by setPullKLine, which only acts in landscape. While true, onDragMove lets startIndex
     * drop below 0, and drawIndicators shows pullLabel instead of startLabel left of the first
     * candle.
     */
    private boolean pullState = false; // 左拉标识
    private String pullLabel = "";
    private String startLabel = "";

    private boolean spareFlag = false;

    public int spareMode = 0;

    /**
     * Holds the last index found by findSignIndex and persists between draws, so a range without
     * signs keeps the earlier value.
     */
    private int lastSignIndex = -1;
    private boolean spareState = false;
    /**
     * One Path reused by getRtPath for every gradient segment, which avoids an allocation per
     * point.
     */
    private Path rtPath;// 渐变填充line
    /**
     * Vertical inset subtracted twice from the price-area height in priceToY and drawIndicators;
     * drawIndicators sets it to 0 whenever data exists past the first visible index.
     */
    private int paddingTop = 0;

    /**
     * Finger spacing at the previous zoom sample; handleZoom compares each new spacing with it to
     * choose the zoom direction.
     */
    private float zoomScale0 = 1.0f;
    private float lastZoomScale = 1.0f;
    private Point touchCenter = new Point();
    private boolean touchMoving = false;
    /**
     * Recorded by the gesture listener's onDown; dispatchTouchEvent and onTouchEvent measure
     * travel from this point.
     */
    private float touchDownPosX = 0;
    private float touchDownPosY = 0;

    /**
     * True while the crosshair is shown. It changes how drags are read: with it on, a drag moves
     * the selection instead of scrolling.
     */
    private boolean drawIndexLine = false;

    private int mainLineColor = -16028956;
    private int avgLineColor = -147646;

    private int gridColor = -13290187;
    private int borderColor = -1249036;
    private int textColor = -7759963;


    private boolean horizontal;// 是否横屏
    private boolean showAverageLine = false;// 是否显示均价线

    private boolean dayMode = true;

    /**
     * Whole candle steps already applied for the current drag anchor. onDragMove applies only the
     * difference, so repeated move events do not scroll twice for the same distance.
     */
    private int dragSteps = 0;
    private int touchDownX = -1;


    public boolean isDrawIndexLine() {
        return drawIndexLine;
    }


    /**
     * Moves the crosshair to an element, clamping the index into [0, size-1] first. Re-selecting
     * the current index only turns the crosshair on. Otherwise, candle mode scrolls the window by
     * half a screen when the index falls outside it, and the other modes accept the index only
     * when its element has a timestamp.
     */
    public void selectIndex(int index) {
        if (entityData == null)
            return;
        if (index > entityData.size() - 1)
            index = entityData.size() - 1;
        else if (index < 0)
            index = 0;

        // Still calls setDrawIndexLine(true) so the callback is refreshed, even though the
        // position is unchanged.
        if (index == indexPosition) {
            // 选中的就是之前那个点，无需动作
            setDrawIndexLine(true);
            return;
        }

        if (drawType == 1) {
            // The index is right of the last visible slot. Example: visibleCount 40, startIndex
            // 100, index 145 gives 145-40+1 = 106 > 100, so startIndex becomes 120, capped at
            // size-visibleCount so the window never runs past the last element.
            if (index - visibleCount + 1 > startIndex) {
                // 需要向右移动一批数据
                startIndex += visibleCount / 2;
                if (startIndex > entityData.size() - visibleCount)
                    startIndex = entityData.size() - visibleCount;
                refreshVisibleRange();
            } else if (index < startIndex) {
                // 需要向左移动一批数据
                startIndex -= visibleCount / 2;
                if (startIndex < 0)
                    startIndex = 0;
                refreshVisibleRange();
            }

            indexPosition = index;
        } else {
            // Non-candle modes never scroll, so only the selection changes.
            if (entityData.elementAt(index).getTimestamp() != null && entityData.elementAt(index) != null) {
                indexPosition = index;
            }
        }
        setDrawIndexLine(true);
    }


    /**
     * (x, y) is the drag anchor and (x1, y1) the current finger position. In candle mode without a
     * crosshair the drag scrolls the chart; otherwise the finger position is turned into an index
     * and selected. Scrolling snaps indexPosition back to the last element.
     */
    public void onDragMove(int x, int y, int x1, int y1) {
        if (drawType == 1 && !isDrawIndexLine()) {
            if (touchDownX != x) {
                touchDownX = x;
                dragSteps = 0;
            }

            // Integer division truncates toward zero. Example: candleWidth 8, anchor 200, finger
            // 230 gives 3 steps; with dragSteps 1, startIndex drops by 2, so dragging right shows
            // older candles. Less than one full width gives the same count and the early return
            // below.
            int totalSteps = (x1 - x) / candleWidth;
            if (totalSteps != dragSteps) {
                // 移动过的步数
                startIndex -= totalSteps - dragSteps;
                dragSteps = totalSteps;
            } else {
                // 触发距离未达到整格步长
                return;
            }

            // With fewer elements than visibleCount the upper clamp goes negative. The next check
            // then resets it to 0 unless a pull is in progress.
            if (startIndex > entityData.size() - visibleCount) {
                startIndex = entityData.size() - visibleCount;
            }
            if (startIndex < 0 && !pullState)
                startIndex = 0;

            refreshVisibleRange();
            // Scrolling clears any implied selection by pointing indexPosition at the newest
            // element.
            if (entityData != null && entityData.size() >= 1) {
                indexPosition = entityData.size() - 1;
            }
            invalidate();
        } else {
            // Reached while the crosshair is shown, or in any non-candle mode. A finger outside
            // chartRect gives -1 and is ignored.
            int indexPosi = hitIndex(x1, y1);
            if (indexPosi > -1) {
                selectIndex(indexPosi);
            }
        }
    }

    /**
     * Returns -1 when there is no data or the point lies outside chartRect; otherwise returns
     * xToIndex, which may also be -1 for an unknown drawType.
     */
    public int hitIndex(int x, int y) {
        if (entityData != null && chartRect.contains(x, y)) {
            return xToIndex(x);
        }
        return -1;
    }

    /**
     * In candle mode the chart is split: 0 for the upper 6/8 of (height - 25) and 1 for the lower
     * 2/8, measured up from the bottom. Example: top 0, bottom 425 gives 0 for y in (0, 300) and 1
     * for y in (325, 425). The band between them, and anything outside, gives -1.
     */
    public int hitTestArea(int x, int y) {

        if (drawType == 1) {
            if (chartRect.contains(x, y)) {
                if (chartRect.top < y
                        && y < chartRect.top + (chartRect.height() - 25) * 6 / 8)
                    return 0;
                if (chartRect.bottom > y
                        && y > chartRect.bottom - (chartRect.height() - 25) * 2 / 8)
                    return 1;
            }
            return -1;
        }
        // Other modes treat the whole chart as area 0; the null check guards calls made before
        // setRects.
        if (chartRect != null && chartRect.contains(x, y)) {
            return 0;
        }
        return -1;
    }

    private int hitTest(int x, int y) {
        return hitTestArea(x, y);
    }

    public int getIndexPosi() {
        return indexPosition;
    }

    public void setIndexPosi(int indexPosi) {
        this.indexPosition = indexPosi;
    }

    /**
     * Recomputes visibleMaxPrice, visibleMinPrice and visibleMaxVol over [getFirstIndex,
     * getLastIndex], including the active main-chart indicator. It must run after any change to
     * startIndex, candleWidth or the data, because candle drawing and priceToY scale against these
     * bounds.
     */
    private void refreshVisibleRange() {
        int start = getFirstIndex();
        if (start < 0)
            start = 0;
        int end = getLastIndex();

        // Seeds the bounds from the first visible element so the loop only needs max/min
        // comparisons.
        IElementData elementData = entityData.elementAt(start);
        visibleMaxPrice = elementData.getHigh();
        visibleMinPrice = elementData.getLow();
        visibleMaxVol = elementData.getVol();

        // 主图指标
        long[] bollArray1 = null, bollArray2 = null, bollArray3 = null;
        int value1 = -1, value2 = -1, value3 = -1;
        // activeIndex 0 widens the bounds with the three moving averages, and 1 with the three
        // Bollinger bands. The parsed periods tell the loop where each series' warm-up ends; for
        // Bollinger, bollParams[0] is used for all three.
        if (IndicatorConfig.activeIndex == 0) {
            if (getInitAverageData() != null) {
                bollArray1 = averageData.get("5");
                bollArray2 = averageData.get("10");
                bollArray3 = averageData.get("30");
            }
            value1 = Integer.parseInt(averageParams[0]);
            value2 = Integer.parseInt(averageParams[1]);
            value3 = Integer.parseInt(averageParams[2]);
        } else if (IndicatorConfig.activeIndex == 1) {
            if (getBollData() != null) {
                bollArray1 = bollData.get("midBoll");
                bollArray2 = bollData.get("upBoll");
                bollArray3 = bollData.get("");
            }
            value1 = Integer.parseInt(bollParams[0]);
            value2 = Integer.parseInt(bollParams[0]);
            value3 = Integer.parseInt(bollParams[0]);
        }
        for (int i = start; i <= end; i++) {
            elementData = entityData.elementAt(i);
            visibleMaxPrice = Math.max(visibleMaxPrice, elementData.getHigh());
            visibleMinPrice = Math.min(visibleMinPrice, elementData.getLow());

            // The max takes indicator values at every index, since the warm-up value -1 cannot
            // raise it. The min only takes them from index period-1 onward, because the -1 warm-up
            // entries would otherwise pull the lower bound down to -1.
            if (bollArray1 != null && bollArray2 != null && bollArray3 != null) {
                visibleMaxPrice = Math.max(visibleMaxPrice, Math.max(Math.max(bollArray1[i], bollArray2[i]), bollArray3[i]));

                if (i >= value1 - 1)
                    visibleMinPrice = Math.min(visibleMinPrice, bollArray1[i]);

                if (i >= value2 - 1)
                    visibleMinPrice = Math.min(visibleMinPrice, bollArray2[i]);

                if (i >= value3 - 1)
                    visibleMinPrice = Math.min(visibleMinPrice, bollArray3[i]);
            }

            visibleMaxVol = Math.max(visibleMaxVol, elementData.getVol());
        }
    }


    /**
     * The smallest of the slot under the right edge, the last slot of the window and the last
     * element. Example: startIndex 100, visibleCount 50, 400 px chart, 8 px candles, size 130
     * gives min(149, 149, 129) = 129.
     */
    private int getLastIndex() {
        return Math.min(xToIndex(chartRect.right), Math.min(startIndex + visibleCount - 1,
                entityData.size() - 1));
    }


    /**
     * In candle mode xToIndex(left) is (-candleWidth/2)/candleWidth + startIndex. Java truncates
     * that to startIndex (for example -4/8 = 0), so this normally returns startIndex or the
     * leftmost slot when startIndex is negative.
     */
    public int getFirstIndex() {
        return Math.max(xToIndex(chartRect.left), startIndex);
    }

    /**
     * 根据主图指标，获取相应的数据
     *
     * @return 指标数据
     */
    private Map<String, ?> getMainMap() {
        // Returns the cached map of the active main-chart indicator, or null for any other
        // activeIndex; nothing is built here.
        if (IndicatorConfig.activeIndex == 0)
            return averageData;
        else if (IndicatorConfig.activeIndex == 1)
            return bollData;
        return null;
    }

    /**
     * 根据副图指标，获取相应的数据
     *
     * @return 指标数据
     */
    private Map<String, ?> getIndicatorMap() {
        // Sub-chart selector codes: 3 MACD, 4 the KDJ-based WR series, 5 RSI, 6 BIAS, 7 PSY. Any
        // other code, including 2 (volume), gives null.
        if (IndicatorConfig.defaultSelection == 3)
            return macdData;
        else if (IndicatorConfig.defaultSelection == 5)
            return rsiData;
        else if (IndicatorConfig.defaultSelection == 4)
            return wrData;
        else if (IndicatorConfig.defaultSelection == 6)
            return biasData;
        else if (IndicatorConfig.defaultSelection == 7)
            return psyData;
        return null;
    }

    /**
     * Returns the view to an empty state: no data, no indicator maps, default candle width and
     * zoom, and drawType -1, so nothing draws until setDrawType and setData are called again.
     * showAverageLine is set to true here.
     */
    public void reset() {
        drawType = -1;

        paint.reset();
        indexPosition = -1;
        drawIndexLine = false;
        showAverageLine = true;

        startIndex = 0;
        candleWidth = getResources().getDimensionPixelOffset(R.dimen.kl_width);
        visibleCount = 0;

        zoomScale0 = 1.0f;
        lastZoomScale = 1.0f;

        if (averageData != null) {
            averageData.clear();
            averageData = null;
        }

        if (bollData != null) {
            bollData.clear();
            bollData = null;
        }

        if (macdData != null) {
            macdData.clear();
            macdData = null;
        }

        if (rsiData != null) {
            rsiData.clear();
            rsiData = null;
        }

        if (wrData != null) {
            wrData.clear();
            wrData = null;
        }

        if (biasData != null) {
            biasData.clear();
            biasData = null;
        }

        if (psyData != null) {
            psyData.clear();
            psyData = null;
        }

        if (entityData != null) {
            entityData = null;
        }

        dragSteps = 0;
        touchDownX = -1;
        // rtLinearPaint is static, so clearing it makes every instance rebuild its gradient on the
        // next draw.
        rtLinearPaint = null;
        System.gc();
    }

    /**
     * Stores the caller's rects as they are; the view draws into and hit-tests against them
     * directly.
     */
    public void setRects(Rect priceRect, Rect detailRect, Rect chartRect, Rect indexRect) {
        this.detailRect = detailRect;
        this.priceRect = priceRect;
        this.chartRect = chartRect;
        this.indexRect = indexRect;
    }

    /**
     * 表现形态发生改变时的回调 监听
     */
    private PositionListener norsaTraListener;

    public void setNorsaTraEvent(PositionListener norsaTra) {
        norsaTraListener = norsaTra;
    }

    /**
     * 刷新K线显示图
     */
    private RefreshListener klineView;

    public void setQuoteKLine(RefreshListener klineViewListener) {
        klineView = klineViewListener;
    }

    /**
     * 传递 定位后的显示内容
     */
    private KlDrawCallback indexLineView;

    public void setQuoteIndexLine(KlDrawCallback quoteKlindexLineView) {
        indexLineView = quoteKlindexLineView;
    }

    /**
     * The end result is always showAverageLine = showAverageLines; the early return only skips a
     * write that would not change anything.
     */
    public void setIsShowAverageLine(boolean showAverageLines) {
        if (showAverageLine && showAverageLines) {
            return;
        }
        showAverageLine = showAverageLines;
    }

    public void setFqDescription(String desc) {
        fqDescription = desc;
    }

    public void setTextSize(int size) {
        textSize = size;
    }

    public void setFundType(int type) {
        fundType = type;
    }

    /**
     * Forwards to the crosshair callback, which must already be set.
     */
    public void setKlDescription(String desc) {
        klDescription = desc;
        indexLineView.setKlDescription(desc);
    }

    public void setTargetDescription(String desc) {
        targetDescription = desc;
    }

    public void setDayMode(boolean isDay) {
        this.dayMode = isDay;
    }

    public void setBorderColor(@ColorInt int color) {
        this.borderColor = color;
    }

    public void setDrawType(int type) {
        drawType = type;
    }

    /**
     * Turning the crosshair off snaps the selection to the newest element, so the callback shows
     * the latest values. Either way the callback is refreshed.
     */
    public void setDrawIndexLine(boolean drawIndexLine) {
        this.drawIndexLine = drawIndexLine;
        if (!drawIndexLine) {
            if (entityData != null && entityData.size() >= 1)
                indexPosition = entityData.size() - 1;
        }
        refreshIndexLine();
    }

    /**
     * Pushes the current selection to the KlDrawCallback. Empty or missing data is ignored.
     */
    public void refreshIndexLine() {
        if (entityData == null || entityData.size() == 0)
            return;
        // Without a crosshair it reports position (-1, -1) and sends the indicator maps and entity
        // for the current indexPosition.
        if (!drawIndexLine) {
            indexLineView.onScroll(-1, -1);
            indexLineView.drawIndicators(getMainMap(), getIndicatorMap(), indexPosition, drawType, entityData);
            indexLineView.drawEntity(entityData, indexPosition, drawType);
            return;
        }
        // With a crosshair it converts the selected element to pixels: x from indexToX and y from
        // the close price via priceToY. It then sends that point with the element and indicator
        // data.
        if (getIndexPosi() >= 0) {
            int tmpPadding = FormatHelper.getTextHeightPadded(paint);
            int startX = indexToX(getIndexPosi());
            int startY = priceToY(getIndexPosi(), tmpPadding);

            indexLineView.onScroll(startX, startY);
            indexLineView.drawElement(entityData.elementAt(indexPosition), drawType, entityData);
            indexLineView.drawEntity(entityData, indexPosition, drawType);
            indexLineView.drawIndicators(getMainMap(), getIndicatorMap(), indexPosition, drawType, this.entityData);
        }
    }

    /**
     * Candle mode returns the centre of the element's slot relative to startIndex. Example: left
     * 10, startIndex 100, width 8, index 103 gives 10 + 24 + 4 = 38. The other modes spread
     * capability slots over the full width, so 240 slots on 480 px put index 60 at left + 120.
     */
    private int indexToX(int index) {
        if (drawType == 1) {
            return chartRect.left + (index - startIndex) * candleWidth
                    + candleWidth / 2;
        } else {
            int capability = entityData.capability();
            // A capability of 0 or less would divide by zero, so one slot is assumed.
            if (capability <= 0) capability = 1;
            return this.chartRect.left + index * this.chartRect.width() / capability;
        }
    }

    /**
     * Inverse of indexToX. For candle mode, x = 38 with left 10, width 8 and startIndex 100 gives
     * (38-10-4)/8 + 100 = 103. Points left of the chart give indices below startIndex, and callers
     * clamp them.
     */
    private int xToIndex(int x) {
        switch (drawType) {
            case 1:
                return (x - chartRect.left - candleWidth / 2) / candleWidth
                        + startIndex;
            case 20:
            case 50:
                // Modes 20 and 50 divide the width into capability + 1 slots, while the next group
                // uses capability.
                return (x - chartRect.left) * (entityData.capability() + 1)
                        / chartRect.width();
            case 0:
            case 18:
            case 19:
            case 21:
            case 22:
            case 23:
                return (x - chartRect.left) * entityData.capability()
                        / chartRect.width();
        }
        // Any drawType not listed, including -1 after reset, maps to -1, which callers treat as no
        // hit.
        return -1;
    }

    /**
     * 根据分时图数据的索引位置，得出在纵轴上的实际点位
     *
     * @param index      节点在数据集中的索引位置
     * @param tmpPadding 文字区域的padding值
     * @return 纵轴坐标
     */
    private int priceToY(int index, int tmpPadding) {
        // Maps the close of an element to a y inside the price area. Markets for which
        // MarketCodes.usesTenThousandScale is false use only 6/8 of (height - text padding).
        // Example: top 0, height 420, padding 20, paddingTop 0, range 1000..1400, close 1200 gives
        // 300 - 200*300/400 = 150.
        int max = getMaxSubMin();
        int altetHeight = chartRect.height();
        if (!MarketCodes.usesTenThousandScale(entityData.stockMarkt())) {
            altetHeight = (chartRect.height() - tmpPadding) * 6 / 8;
        }
        altetHeight -= paddingTop * 2;
        return chartRect.top + paddingTop
                + altetHeight
                - (int) ((entityData.elementAt(index).getClose() - getMinPrice())
                * altetHeight / max);
    }

    /**
     * Price span used as a divisor by every painter; a flat series gives 0, which is raised to 1.
     * The long difference is truncated to int.
     */
    private int getMaxSubMin() {
        int value = (int) (getMaxPrice() - getMinPrice());
        if (value == 0)
            value = 1;
        return value;
    }

    /**
     * Candle mode scales against the visible window computed by refreshVisibleRange; the other
     * modes use the bounds of the whole series.
     */
    private long getMinPrice() {
        if (drawType == 1)
            return visibleMinPrice;
        else
            return entityData.minPrice();
    }

    private long getMaxPrice() {
        if (drawType == 1)
            return visibleMaxPrice;
        else
            return entityData.maxPrice();
    }


    /**
     * Largest volume used to scale volume bars and the volume label, windowed in candle mode like
     * the price bounds.
     */
    private long getVoltotalMaxPrice() {
        if (drawType == 1)
            return visibleMaxVol;
        else
            return entityData.maxVol();
    }

    /**
     * Selects the element under a long press, which also turns the crosshair on through
     * selectIndex.
     */
    private void onLongPressAt(int x, int y) {
        int index = hitIndex(x, y);
        if (index > -1) {
            selectIndex(index);
        }
    }

    /**
     * Records whether the user is pulling past the first candle; only landscape reacts. On release
     * (false), a gap wider than pullLabel between the chart's left edge and the first candle moves
     * startIndex 3 slots back toward 0 and asks klineView to refresh. A smaller gap snaps
     * startIndex to 0.
     */
    public void setPullKLine(final boolean pull) {
        if (entityData == null)
            return;

        if (!horizontal)// 非横屏
            return;

        pullState = pull;
        if (!pullState) {
            // Example: startIndex -5 and width 8 put index 0 at left + 5*8 + 4, a 44 px gap, which
            // is compared with the label width.
            if (indexToX(0) - chartRect.left > paint.measureText(pullLabel)) {
                if (startIndex < 0) {
                    startIndex += 3;

                    refreshVisibleRange();

                    klineView.refresh2();
                }
            } else {
                if (startIndex < 0) {
                    startIndex = 0;
                    refreshVisibleRange();
                }
            }
        }

    }

    /**
     * Called on every touch down and when a vertical swipe is handed to the parent. It ends any
     * pull and hides the crosshair.
     */
    private void resetPullState() {
        setPullKLine(false);
        setDrawIndexLine(false);
    }

    private void handleDrag(int x, int y, int x1, int y1) {
        onDragMove(x, y, x1, y1);
    }

    /**
     * Zooms one step per move event in the direction the finger spacing changed, regardless of how
     * far, then stores the new spacing as the baseline.
     */
    private void handleZoom(MotionEvent event) {
        float zoomScale = getPointerSpacing(event);
        if (zoomScale > zoomScale0) {
            zoom(1);
        } else if (zoomScale < zoomScale0) {
            zoom(-1);
        }

        zoomScale0 = zoomScale;
    }

    /**
     * 两指间的距离
     *
     * @param event
     * @return
     */
    private float getPointerSpacing(MotionEvent event) {
        // Euclidean distance between the first two pointers; the caller must ensure at least two
        // pointers are down.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }


    /**
     * zoomIn +1 widens candles by klStep and -1 narrows them. The call only acts in candle mode,
     * and a width outside [minKlWidth, maxKlWidth] is ignored. zoomState records whether the new
     * width sits on either limit.
     */
    public void zoom(int zoomIn) {
        if (entityData == null) {
            return;
        }

        if (drawType == 1) {
            if (candleWidth + klStep * zoomIn >= minKlWidth
                    && candleWidth + klStep * zoomIn <= maxKlWidth) {
                if (candleWidth + klStep * zoomIn == minKlWidth)
                    zoomState = 1;
                else if (candleWidth + klStep * zoomIn == maxKlWidth)
                    zoomState = 2;
                else
                    zoomState = 0;
                candleWidth += klStep * zoomIn;
                // Undoes the step when all candles would fit inside the chart. Example: 50
                // elements at 8 px on a 400 px chart give 400 <= 400, so the width returns to its
                // previous value.
                if (entityData.size() * candleWidth <= chartRect.width()) {
                    candleWidth -= klStep * zoomIn;
                    return;
                }
                // Re-centres the window on the selection. Example: 480 px at 12 px gives 40 slots,
                // so indexPosition 199 gives startIndex 180, which is then capped at size-40 = 160
                // for 200 elements.
                visibleCount = chartRect.width() / candleWidth;
                startIndex = indexPosition - visibleCount / 2
                        + 1;
                if (startIndex > entityData.size() - visibleCount) {
                    startIndex = entityData.size() - visibleCount;
                }

                if (startIndex < 0) {
                    startIndex = 0;
                }

                refreshVisibleRange();
                invalidate();
            }
        }
    }

    /**
     * On move and up events, a gesture whose vertical travel exceeds its horizontal travel by more
     * than 100 px is handed back to the parent, and the view ends any pull or crosshair. Example:
     * down at (100,100), finger at (120,250) gives 150 - 20 = 130. Other gestures forbid parent
     * interception so horizontal drags stay with the chart.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction() || MotionEvent.ACTION_MOVE == event.getAction()) {
            float distanceX = touchDownPosX - event.getX();
            // 纵向滑动明显时交给父控件处理
            if (Math.abs(touchDownPosY - event.getY()) - Math.abs(distanceX) > 100.0F) {
                resetPullState();
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureSpec(widthMeasureSpec, 1),
                measureSpec(heightMeasureSpec, 2));
    }

    /**
     * EXACTLY keeps the given size and records it as imageWidth (which 1) or imageHeight (which
     * 2). AT_MOST returns the maximum without recording it, and UNSPECIFIED yields 0.
     */
    private int measureSpec(int measureSpec, int which) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode != MeasureSpec.AT_MOST) {
            if (mode != MeasureSpec.EXACTLY) {
                size = 0;
            } else if (which == 2) {
                imageHeight = size;
            } else if (which == 1) {
                imageWidth = size;
            }
        }
        return size;
    }

    /**
     * Draws only when data exists. Any exception from a painter is printed and swallowed, so a
     * failing frame is left partly drawn instead of ending the app.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (entityData != null && entityData.size() > 0) {
            try {
                drawContent(canvas);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On release, a tap with no horizontal travel inside volRect in candle mode moves to the next
     * sub-chart indicator. All events then go to the GestureDetector; when it consumes one, the
     * switch below is skipped. Returning true keeps the view receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (MotionEvent.ACTION_UP == action) {
            // 未移动时点击VOL区域切换指标
            if (!touchMoving
                    || (touchMoving && Math.abs(touchDownPosX - event.getX()) == 0)) {
                if (drawType == 1) {
                    if (volRect != null && volRect.contains((int) event.getX(), (int) event.getY())) {
                        switchDrawTarget();
                    }
                }
            } else {
                touchMoving = false;
            }

        }

        if (gestureDetector.onTouchEvent(event))
            return true;
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                // 双手指操作
                if (event.getPointerCount() > 1) {
                    // Two or more pointers always mean zoom; single-finger handling below is
                    // skipped.
                    handleZoom(event);
                    break;
                }
                // 单手指操作
                if (isDrawIndexLine() && hitTest((int) (event.getX()), (int) (event.getY())) >= 0) {
                    // The -1 anchor values are never used, because with the crosshair on
                    // onDragMove takes its selection branch.
                    touchMoving = true;
                    handleDrag(-1, -1, (int) event.getX(), (int) event.getY());
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Sets the zoom baseline when the second finger lands, so the first handleZoom
                // compares against the starting spacing rather than an old value.
                zoomScale0 = getPointerSpacing(event);
                touchCenter.set((int) (event.getX(0) + event.getX(1)) / 2,
                        (int) (event.getY(0) + event.getY(1)) / 2);
                break;
        }
        return true;
    }

    /**
     * Steps through codes 2 to 5 and wraps to 2. For example, 3 goes to 4, 5 goes to 2, and 6 or 7
     * also go to 2. The listener receives the code minus 2, so 0 to 3.
     */
    public void switchDrawTarget() {
        int drawTarget = IndicatorConfig.defaultSelection + 1;
        if (drawTarget > 5) {
            drawTarget = 2;
        }
        setDrawTarget(drawTarget);

        if (norsaTraListener != null) {
            norsaTraListener.onPositionChanged(drawTarget - 2);
        }
    }

    /**
     * Builds the map for main indicator 0 (averages) or 1 (Bollinger) only when it is missing. It
     * does not change IndicatorConfig.activeIndex, which getMainMap reads, so the caller sets that
     * first.
     */
    public void setDrawMainTarget(int mainTarget) {
        if (mainTarget == 0) {
            if (averageData == null) {
                averageParams = IndicatorConfig.maPeriodsAlt.get(0);
                averageData = getInitAverageData();
            }
        } else if (mainTarget == 1 && bollData == null) {
            bollParams = IndicatorConfig.maPeriodsAlt.get(1);
            bollData = getBollData();
        }
        // updateVisibleRange re-anchors the window at the newest element, so switching the main
        // indicator also scrolls to the latest data.
        updateVisibleRange();
        indexLineView.drawIndicators(getMainMap(), getIndicatorMap(), indexPosition, drawType, entityData);
        invalidate();
    }


    /**
     * 设置副图显示的技术指标
     *
     * @param drawTarget 指标类型
     */
    public void setDrawTarget(int drawTarget) {
        // Writes the static selector, so every instance of this view switches together. Only the
        // chosen map is built when missing; code 2 (volume) needs no data.
        IndicatorConfig.defaultSelection = drawTarget;
        switch (drawTarget) {
            case 3: // 显示MACD
                if (macdData == null) {
                    macdParams = IndicatorConfig.maPeriodsAlt.get(3);
                    macdData = getInitMacdData();
                }
                break;
            case 5: // 显示RSI
                if (rsiData == null) {
                    rsiParams = IndicatorConfig.maPeriodsAlt.get(5);
                    rsiData = getRSIData();
                }
                break;
            case 4: // 显示WR
                if (wrData == null) {
                    // The WR sub-chart is filled from buildKdjData. kdjParams[0] is its window
                    // length, and entries 1 and 2 are its K and D smoothing factors.
                    kdjParams = IndicatorConfig.maPeriodsAlt.get(4);
                    wrData = buildKdjData(Integer.parseInt(kdjParams[0]));
                }
                break;
            case 6: // 显示BIAS
                if (biasData == null) {
                    biasParams = IndicatorConfig.maPeriodsAlt.get(6);
                    biasData = getBias();
                }
                break;
            case 7: // 显示PSY
                if (psyData == null) {
                    psyParams = IndicatorConfig.maPeriodsAlt.get(7);
                    psyData = buildPsyData(Integer.parseInt(psyParams[0]));
                }
                break;
        }
        // Redraws and pushes the new sub-chart data to the crosshair callback for the current
        // selection.
        invalidate();
        indexLineView.drawIndicators(getMainMap(), getIndicatorMap(), indexPosition, drawType, this.entityData);
    }

    public Rect getVolRect() {
        return volRect;
    }

    public Rect getZoomOutRect() {
        return zoomOutRect;
    }

    public Rect getZoomInRect() {
        return zoomInRect;
    }

    public Rect getFqRect() {
        return fqRect;
    }


    public Rect getPeriodRect() {
        return periodRect;
    }

    public Rect getTargetRect() {
        return targetRect;
    }

    public Rect getBottomTargetRect() {
        return bottomTargetRect;
    }

    public Rect getBottomTargetRect_() {
        return bottomTargetRectAlt;
    }

    public Rect getTopTargetRect() {
        return topTargetRect;
    }

    public Rect getTopTargetRect_() {
        return topTargetRectAlt;
    }

    public int getDrawType() {
        return drawType;

    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    /**
     * Also switches the pull behaviour: setPullKLine ignores everything while horizontal is false.
     */
    public void setHorizontalBoo(boolean boo) {
        this.horizontal = boo;
        indexLineView.setHorizontalBoo(boo);
    }

    /**
     * 设置数据
     *
     * @param entityData   数据来源
     * @param keepPosition 是否保持K线位置
     */
    public void setData(IEntityData entityData, boolean keepPosition) {

        // Null input is ignored and keeps the previous data. Candle mode rebuilds the main
        // indicator and only the selected sub-chart indicator; the others are cleared and built
        // later by setDrawTarget. keepPosition then decides where the window lands.
        if (entityData == null) {
            return;
        }
        this.entityData = entityData;

        if (drawType == 1) {
            if (averageData != null) {
                averageData.clear();
                averageData = null;
            }

            if (bollData != null) {
                bollData.clear();
                bollData = null;
            }

            //主图 初始化
            if (IndicatorConfig.activeIndex == 0) {
                averageParams = IndicatorConfig.maPeriodsAlt.get(0);
                averageData = getInitAverageData();
            } else if (IndicatorConfig.activeIndex == 1) {
                bollParams = IndicatorConfig.maPeriodsAlt.get(1);
                bollData = getBollData();
            }

            //副图 初始化
            if (macdData != null) {
                // Every sub-chart cache is cleared before the selected one is rebuilt, since the
                // builders would otherwise return series computed from the previous data.
                macdData.clear();
                macdData = null;
            }
            if (IndicatorConfig.defaultSelection == 3) {
                macdParams = IndicatorConfig.maPeriodsAlt.get(3);
                macdData = getInitMacdData();
            }
            if (rsiData != null) {
                rsiData.clear();
                rsiData = null;
            }
            if (wrData != null) {
                wrData.clear();
                wrData = null;
            }
            if (biasData != null) {
                biasData.clear();
                biasData = null;
            }
            if (psyData != null) {
                psyData.clear();
                psyData = null;
            }
            if (IndicatorConfig.defaultSelection == 5) {
                rsiParams = IndicatorConfig.maPeriodsAlt.get(5);
                rsiData = getRSIData();
            }
            if (IndicatorConfig.defaultSelection == 4) {
                kdjParams = IndicatorConfig.maPeriodsAlt.get(4);
                wrData = buildKdjData(Integer.parseInt(kdjParams[0]));
            }
            if (IndicatorConfig.defaultSelection == 6) {
                biasParams = IndicatorConfig.maPeriodsAlt.get(6);
                biasData = getBias();
            }
            if (IndicatorConfig.defaultSelection == 7) {
                psyParams = IndicatorConfig.maPeriodsAlt.get(7);
                psyData = buildPsyData(Integer.parseInt(psyParams[0]));
            }

            // Without keepPosition the candle width and zoom state are reset and the window is
            // anchored at the newest element.
            if (!keepPosition) {
                candleWidth = getResources().getDimensionPixelOffset(R.dimen.kl_width);
                zoomState = 0;
                updateVisibleRange();
            } else {
                int size = this.entityData.size();
                // capability is a divisor here, so it must be non-zero. In landscape with more
                // than one page the window jumps by whole pages. Example: capability 60, size 150
                // gives count 2, remainder 30, startIndex 30; size 180 gives count 3, remainder 0,
                // startIndex 60.
                int count = size / this.entityData.capability();
                int remainder = size % this.entityData.capability();
                if (horizontal && count > 0 && size > this.entityData.capability()) {
                    if (remainder == 0) {
                        startIndex = size - this.entityData.capability() * (count - 1);
                    } else {
                        startIndex = size - this.entityData.capability() * count;
                    }
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    refreshVisibleRange();
                } else if (FormatHelper.enabled && remainder == 0) {
                    // When FormatHelper.enabled is set and the size is an exact multiple of
                    // capability, the window starts at the first element.
                    startIndex = 0;
                    refreshVisibleRange();
                } else {
                    candleWidth = getResources().getDimensionPixelOffset(R.dimen.kl_width);
                    zoomState = 0;
                    updateVisibleRange();
                }
            }
            // A new data set always moves the selection to the newest element in candle mode, even
            // when the crosshair is on.
            if (this.entityData != null && this.entityData.size() >= 1) {
                indexPosition = this.entityData.size() - 1;
            }
            indexLineView.drawIndicators(getMainMap(), getIndicatorMap(), indexPosition, drawType, this.entityData);
        } else {
            // Other modes keep a crosshair selection but otherwise follow the newest element.
            if (!drawIndexLine) {
                indexPosition = entityData.size() - 1;
            }
            indexLineView.drawEntity(this.entityData, indexPosition, drawType);
        }
    }

    /**
     * Anchors the window so the last element sits in the last slot and keeps the selection on
     * screen. Example: 300 elements, 400 px, 8 px candles give visibleCount 50 and startIndex 250.
     * A selection at 100 lies 199 slots from the end, so it moves to 250.
     */
    private void updateVisibleRange() {
        if (!drawIndexLine) {
            indexPosition = entityData.size() - 1;
        }
        if (indexPosition < 0)
            indexPosition = 0;

        int end = entityData.size() - 1;
        visibleCount = chartRect.width() / candleWidth;
        if (end - indexPosition >= visibleCount)
            indexPosition = end - visibleCount + 1;
        startIndex = end - visibleCount + 1;

        if (startIndex < 0)
            startIndex = 0;

        refreshVisibleRange();
    }

    /**
     * The shared paint is reset first so style, colour and stroke left by the previous painter do
     * not carry over.
     */
    private void drawContent(Canvas canvas) {
        paint.reset();

        switch (drawType) {
            case 0:
            case 18:
            case 19:
            case 22:
                drawTimeLine(canvas);// 分时图
                drawPriceLabels(canvas);
                drawPercentLabels(canvas);// 价格%
                drawAverageAndSignals(canvas);// 买卖点
                break;
            case 1:
                drawIndicators(canvas);// K线图 和 副图
                break;
            case 20:
            case 21:
            case 50:
                drawMinuteLine(canvas);
                drawPriceAxis(canvas);// 价格轴
                if (drawType == 21) {
                    drawPercentAxis(canvas);
                }
                break;
            case 23:
                drawKLine(canvas);// 多日分时图
                drawPriceLabels(canvas);
                drawPercentLabels(canvas);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the fill paint once, with a vertical gradient from chartRect.top to 6/9 of the chart
     * height, clamped beyond that. The alpha is applied on top of the gradient colours.
     */
    private Paint getRTLinearPaint() {
        if (rtLinearPaint == null && this.chartRect != null) {
            rtLinearPaint = new Paint();
            int top = chartRect.top;
            LinearGradient gradient = new LinearGradient(0.0F, top, 0.0F,
                    top + chartRect.height() * 6 / 9, new int[]{537619172, 537619172, 537619172}, null,
                    Shader.TileMode.CLAMP);
            rtLinearPaint.setShader(gradient);
            rtLinearPaint.setStyle(Paint.Style.FILL);
            rtLinearPaint.setAlpha(230);
        }
        return rtLinearPaint;
    }

    /**
     * Returns the shared path emptied; each caller must draw it before the next call reuses it.
     */
    private Path getRtPath() {
        if (rtPath == null) {
            rtPath = new Path();
        } else {
            rtPath.reset();
        }
        return rtPath;
    }

    /**
     * Draws the close line over the full chart height with no volume band. Market "19" also gets
     * an open-price line, except in modes 21 and 50. Modes 20 and 50 label the first and last
     * timestamps under indexRect.
     */
    private void drawMinuteLine(Canvas canvas) {

        paint.setAntiAlias(true);
        paint.setColor(mainLineColor);
        paint.setTextSize(textSize);

        int altetHeight = chartRect.height();
        int max = getMaxSubMin();

        rtLinearPaint = getRTLinearPaint();
        int end = entityData.size() - 1;
        int lastY = -1, lastX = -1, lastOpenY = -1;
        for (int i = 0; i < entityData.size(); i++) {
            paint.setAntiAlias(true);

            // 收盘价线
            int x = indexToX(i);
            long startSub;
            // In mode 21 a flat series is drawn at mid height; other modes fall through to the
            // normal formula with the divisor already raised to 1.
            if (getMaxPrice() == getMinPrice() && drawType == 21)
                startSub = altetHeight / 2;
            else
                startSub = (entityData.elementAt(i).getClose() - getMinPrice()) * altetHeight / max;
            int y = chartRect.top + altetHeight - (int) startSub;

            if (lastY > 0) {
                paint.setStrokeWidth(lineWidth);
                paint.setColor(-905168);
                canvas.drawLine(x, y, lastX, lastY, paint);
            }

            // The open line keeps its own previous y so it links point to point independently of
            // the close line.
            if (drawType != 21 && drawType != 50 && "19".equals(entityData.stockMarkt())) {
                // 开盘价线
                long openSub = (entityData.elementAt(i).getOpen() - getMinPrice()) * altetHeight / max;
                int openY = chartRect.top + altetHeight - (int) openSub;

                if (lastOpenY > 0) {
                    paint.setStrokeWidth(lineWidth);
                    paint.setColor(-8218919);
                    canvas.drawLine(x, openY, lastX, lastOpenY, paint);
                }
                lastOpenY = openY;
            }
            // The first label is aligned to the chart's left edge and the last label to its right
            // edge, so neither runs off the chart.
            if ((drawType == 20 || drawType == 50) && (i == 0 || i == end)) {
                paint.setStrokeWidth(0f);
                paint.setColor(textColor);// 时间标签
                int left = chartRect.left;
                int top = indexRect.bottom - 5;
                String text = entityData.elementAt(i).getTimestamp();
                float textX;
                if (i == 0) {
                    textX = chartRect.left;
                } else if (i == end) {
                    textX = chartRect.right - paint.measureText(text);
                } else {
                    textX = x - 1 - paint.measureText(text) / 2.0F;
                }

                FormatHelper.drawText(text, textX, top, paint, canvas);
            }
            lastX = x;
            lastY = y;
        }
    }

    /**
     * Draws the per-day line chart for mode 23: close line with gradient fill, optional average
     * line, and volume bars in the lower band. Date labels are spaced one fifth of the width
     * apart.
     */
    private void drawKLine(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setColor(mainLineColor);
        paint.setTextSize(textSize);

        int tmpPadding = FormatHelper.getTextHeightPadded(paint);
        // The upper 6/8 of (height - text padding) is the price area and the lower 2/8 (altu) is
        // the volume band anchored to chartRect.bottom.
        int altetHeight = (chartRect.height() - tmpPadding) * 6 / 8;
        int altu = (chartRect.height() - tmpPadding) * 2 / 8;

        int max = getMaxSubMin();

        rtLinearPaint = getRTLinearPaint();
        // Example: a 500 px chart gives 100 px per label slot, so the first label is centred 50 px
        // in and each later one starts 100 px after the previous.
        float nodeY = chartRect.width() / 5;
        float timeEnd = nodeY / 2.0F;
        float begin = chartRect.left;
        int dayLineCount = entityData.size();
        int lastY = -1, lastAvgY = -1, lastX = -1;

        for (int i = 0; i < dayLineCount; i++) {
            // 多日分时，reset
            if (entityData.isOneDayFirst(i, drawType)) {
                // Setting both to 0 fails the lastY > 0 tests, so the first point of each day is
                // not joined to the previous day.
                lastY = 0;
                lastAvgY = 0;
            }
            paint.setAntiAlias(true);
            int x = indexToX(i);
            long startSub;
            if (getMaxPrice() == getMinPrice())
                startSub = altetHeight / 2;
            else
                startSub = (entityData.elementAt(i).getClose() - getMinPrice()) * altetHeight / max;
            int y = chartRect.top + altetHeight - (int) startSub;

            if (lastY > 0) {
                paint.setStrokeWidth(lineWidth);
                paint.setColor(mainLineColor);
                canvas.drawLine(x, y, lastX, lastY, paint);
            }
            // Fills the strip between the segment and the bottom of the price area, shifted 1 px
            // so the fill does not cover the line.
            if (rtLinearPaint != null && lastY > 0) {
                Path teendlyPath = getRtPath();
                teendlyPath.moveTo(lastX + 1, lastY + 1);
                teendlyPath.lineTo(x + 1, y + 1);
                teendlyPath.lineTo(x + 1, chartRect.top + altetHeight);
                teendlyPath.lineTo(lastX + 1,
                        chartRect.top + altetHeight);
                teendlyPath.close();
                // 渐变填充
                canvas.drawPath(teendlyPath, rtLinearPaint);
            }

            // 下面画均线
            long averagePrice = entityData.elementAt(i).getAverage();

            // Where MarketCodes.usesThousandScale is false, the average carries one extra digit,
            // so min*10 is subtracted and the result is divided by 10. Example: min 1000, average
            // 10500, height 300, span 400 gives 500*300/400 = 375, then 37, so y1 = top + 263,
            // level with a close of 1050. A negative difference becomes 0, so the line stays
            // within the price area's bottom.
            if (showAverageLine && averagePrice > 0) {
                long lastAvgYTemp;
                String stockMarket = entityData.stockMarkt();
                if (!MarketCodes.usesThousandScale(stockMarket)) {
                    long value = averagePrice - getMinPrice() * 10;
                    if (value < 0 && averagePrice > 0) {
                        value = 0L;
                    }
                    lastAvgYTemp = value * altetHeight / max;
                } else {
                    long value = averagePrice - getMinPrice();
                    if (value < 0 && averagePrice > 0) {
                        value = 0L;
                    }
                    lastAvgYTemp = value * altetHeight / max;
                }

                int y1;
                if (!MarketCodes.usesThousandScale(stockMarket)) {
                    y1 = (int) (altetHeight - lastAvgYTemp / 10);
                    y1 = chartRect.top + y1;
                } else {
                    y1 = (int) (altetHeight - lastAvgYTemp);
                    y1 = chartRect.top + y1;
                }

                // Points above the chart top are pulled down to chartRect.top before the segment
                // is drawn.
                if (lastAvgY > 0) {
                    if (y1 > 0 && y1 < chartRect.top) {
                        y1 = chartRect.top;
                    }
                    if (lastAvgY > 0 && lastAvgY < chartRect.top) {
                        lastAvgY = chartRect.top;
                    }
                    paint.setColor(avgLineColor);
                    canvas.drawLine(x, y1, lastX, lastAvgY,
                            paint);
                }
                lastAvgY = y1;
            }


            //画柱形
            paint.setStrokeWidth(0f);
            // Bar colour follows the change from the previous close; the first element compares
            // against entityData.lastClosePrice().
            int varience;
            if (i == 0) {
                varience = (int) (entityData.elementAt(i).getClose() - entityData.lastClosePrice());
            } else {
                varience = (int) (entityData.elementAt(i).getClose() - entityData.elementAt(i - 1).getClose());
            }
            paint.setColor(FormatHelper.getTrendColorAlt(varience));

            long tlv = entityData.elementAt(i).getVol();
            if (tlv > 0) {
                float h = chartRect.bottom
                        - ((float) tlv) * altu
                        / getVoltotalMaxPrice();
                // For market "8" every non-zero bar is at least 2 px tall, so tiny volumes remain
                // visible.
                if (entityData.stockMarkt().equals("8")) {
                    if (chartRect.bottom - h < 2) {
                        h = chartRect.bottom - 2;
                    }
                }
                canvas.drawLine(x, h, x, chartRect.bottom, paint);
            }

            // 横坐标时间
            if ((i % entityData.oneDaySize()) == 1) {
                // Reached only where i % oneDaySize() is 1, that is, the second point of each day.
                // oneDaySize must be non-zero, or the modulo throws ArithmeticException.
                paint.setStrokeWidth(0f);
                paint.setColor(-14007975);
                paint.setStyle(Paint.Style.FILL);

                int top = chartRect.top + altetHeight
                        + FormatHelper.getTextHeightPadded(paint) - 5;
                String time = FormatHelper.formatDatePart(entityData.elementAt(i).getTimestamp(), 3);

                // The first label is centred in the first slot; later labels advance by a full
                // slot width from where the previous label started.
                if (i > entityData.oneDaySize()) {
                    begin += nodeY;
                } else {
                    begin += timeEnd
                            - paint.measureText(time) / 2.0F;
                }
                FormatHelper.drawText(time, begin, top, paint, canvas);

            }
            lastX = x;
            lastY = y;

        }
    }

    /**
     * Candlestick painter. For each visible element it draws the main-indicator lines, the candle
     * and the active sub-chart, then axis labels, pull text and price/volume labels. The price
     * area is the upper 6/8 and the sub-chart band the lower 2/8 of (height - text padding).
     */
    private void drawIndicators(Canvas canvas) {
        int start = getFirstIndex();
        int end = getLastIndex();
        // Half a slot, used to place each candle body around its centre x.
        int offset = candleWidth / 2;
        int numberOfLines = entityData.size();

        paint.setTextSize(textSize);
        paint.setAntiAlias(true);

        int tmpPadding = FormatHelper.getTextHeightPadded(paint);
        // Integer arithmetic: with height 420 and padding 20, the price area is 300 px and the
        // sub-chart band 100 px.
        int altetHeight = (chartRect.height() - tmpPadding) * 6 / 8;

        float altu = (chartRect.height() - tmpPadding) * 2 / 8;

        // volRect is recomputed every frame so the tap target in onTouchEvent always matches the
        // band drawn.
        if (volRect == null)
            volRect = new Rect();
        volRect.left = chartRect.left;
        volRect.right = chartRect.right;
        volRect.bottom = chartRect.bottom;
        int volHeight = (int) altu;
        volRect.top = volRect.bottom - volHeight;
        int max = getMaxSubMin();

        // mainMA, mainBoll1 and mainBoll2 hold the first, second and third main line for either
        // indicator. num1 to num3 are warm-up lengths, and Bollinger uses bollParams[0] for all
        // three.
        long[] mainMA = null, mainBoll1 = null, mainBoll2 = null;
        int num1 = -1, num2 = -1, num3 = -1;
        if (IndicatorConfig.activeIndex == 0) {
            if (averageData != null) {
                mainMA = averageData.get("5");
                mainBoll1 = averageData.get("10");
                mainBoll2 = averageData.get("30");
            }
            num1 = Integer.parseInt(averageParams[0]);
            num2 = Integer.parseInt(averageParams[1]);
            num3 = Integer.parseInt(averageParams[2]);
        } else if (IndicatorConfig.activeIndex == 1) {
            if (bollData != null) {
                mainMA = bollData.get("midBoll");
                mainBoll1 = bollData.get("upBoll");
                mainBoll2 = bollData.get("");
            }
            num1 = Integer.parseInt(bollParams[0]);
            num2 = Integer.parseInt(bollParams[0]);
            num3 = Integer.parseInt(bollParams[0]);
        }

        // MACD数据
        float[] macdDIFF = null, macdDEA = null, macdMACD = null;
        int macdZeroY = 0;
        float maxDMax = 0, minDMin = 0;
        // Scales the MACD band to the largest and smallest of the histogram, DEA and DIFF over the
        // visible range, so all three share one zero line.
        if (IndicatorConfig.defaultSelection == 3 && macdData != null) {
            macdDEA = macdData.get("");
            macdDIFF = macdData.get("diff");
            macdMACD = macdData.get("macd");
            // 获取MACD指标数据当前时间段内的最大值与最小值
            float[] macdRs = minMaxRange(macdMACD, start, end);
            float[] deaRs = minMaxRange(macdDEA, start, end);
            float[] diffRs = minMaxRange(macdDIFF, start, end);

            float max1 = Math.max(macdRs[0], deaRs[0]);
            float min1 = Math.min(macdRs[1], deaRs[1]);
            float max2 = Math.max(max1, diffRs[0]);
            float min2 = Math.min(min1, diffRs[1]);

            maxDMax = Math.abs(max2);
            minDMin = Math.abs(min2);
            // The zero line splits altu by the share of the positive extreme. Example: altu 100,
            // extremes 3 and -1 put it 75 px below the band top, which is bottom - 25, at 25 px
            // per unit. A value of 3 then reaches the band top and -1 reaches the bottom.
            if (maxDMax > minDMin) {
                macdZeroY = (int) (altu * maxDMax / (maxDMax + minDMin)) + (chartRect.bottom - volHeight);
            } else {
                macdZeroY = chartRect.bottom - (int) (altu * minDMin / (maxDMax + minDMin));
            }
        }

        // RSI线的数据
        int[] rsiData1 = null, rsiData2 = null, rsiData3 = null;
        if (IndicatorConfig.defaultSelection == 5 && rsiData != null) {
            rsiData1 = rsiData.get("");
            rsiData2 = rsiData.get("");
            rsiData3 = rsiData.get("");
        }

        // WR线的取值
        float rangeWR = 1.0F;
        // WR series are in hundredths, 0..10000, as buildKdjData scales them. rangeWR is the
        // visible spread divided by 100, so the spread fills altu exactly.
        int maxWR_ = 0;
        int[] wr1 = null, wr2 = null, wr3 = null;
        if (IndicatorConfig.defaultSelection == 4 && wrData != null) {
            wr1 = wrData.get("");
            wr2 = wrData.get("");
            wr3 = wrData.get("");

            maxWR_ = maxWr(start, end);
            rangeWR = (maxWR_ - minWr(start, end)) / 100.0f;
            // A flat window would make the range 0 and divide by zero. The max itself (below 100),
            // the max divided by 100, or 1 is used instead.
            if (rangeWR <= 0) {
                if (maxWR_ < 100) {
                    rangeWR = maxWR_;
                    if (rangeWR <= 0) {
                        rangeWR = 1.0F;
                    }
                } else {
                    rangeWR = maxWR_ / 100.0f;
                }
            }
        }

        // BIAS线的取值
        int[] bias6 = null, bias12 = null, bias24 = null;
        int maxBias1_ = 0;
        float rangeBias = 1.0F;
        if (IndicatorConfig.defaultSelection == 6 && biasData != null) {
            bias6 = biasData.get("bias6");
            bias12 = biasData.get("bias12");
            bias24 = biasData.get("bias24");

            // BIAS uses the same scaling as WR; its values are hundredths of a percent from
            // biasPercent.
            maxBias1_ = maxBias(start, end);
            rangeBias = (maxBias1_ - minBias(start, end)) / 100.0f;
            if (rangeBias <= 0) {
                if (maxBias1_ < 100) {
                    rangeBias = maxBias1_;
                    if (rangeBias <= 0) {
                        rangeBias = 1.0F;
                    }
                } else {
                    rangeBias = maxBias1_ / 100.0f;
                }
            }
        }
        // PSY线的取值
        int[] psy = null;
        int maxPsy = 0;
        float rangePsy = 1.0F;
        if (IndicatorConfig.defaultSelection == 7 && psyData != null) {
            psy = psyData.get("");
            maxPsy = maxPsy(start, end);
            float range = (maxPsy - minPsy(start, end)) / 100.0f;
            // For a flat PSY window, rangePsy stays 1 unless the max is positive, which avoids
            // dividing by zero or a negative range.
            if (range <= 0) {
                if (maxPsy < 100) {
                    if (maxPsy > 0) {
                        rangePsy = maxPsy;
                    }
                } else {
                    rangePsy = maxPsy / 100.0f;
                }
            } else {
                rangePsy = range;
            }
        }

        if (start < 0)
            start = 0;
        // Axis labels go at start, start + operate/4, /2, 3/4 and end. Example: start 100, end 140
        // gives 100, 110, 120, 130, 140.
        int operate = end - start;
        if (entityData.size() > start)
            paddingTop = 0;
        // Updates lastSignIndex with the last visible element whose sign type is "1" or "2".
        findSignIndex(start, end);
        // All price-to-pixel mapping below is y = priceTop + priceHeight - (value - min) *
        // priceHeight / span.
        int priceHeight = altetHeight - paddingTop * 2;
        int priceTop = chartRect.top + paddingTop;
        String lastDate = null;
        int lastRsiX = -1, lastMAX = -1;
        float lastMa1Y = -1, lastMa2Y = -1, lastMa3Y = -1;
        float lastRsi1Y = -1, lastWR1Y = -1, lastAy1BIAS = -1;
        float lastRsi2Y = -1, lastAy2PSY = -1, lastAy2BIAS = -1;
        float lastWR2Y = -1, lastRsi3Y = -1, lastAyBIAS = -1;
        float lastWr3Y = -1;

        int lastWRX = -1, lastDeaY = -1, lastDeaX = -1, lastDiffY = -1, lastBIASX = -1, lastDiffX = -1, lastPSYX = -1;

        float lastXAisle = -1;

        for (int i = start; i <= end; i++) {
            int x = indexToX(i);
            // Bottom of the price area; each price y is measured upward from here.
            int y = priceTop + priceHeight; // 主图底部的y坐标
            int highY = y
                    - (int) ((entityData.elementAt(i).getHigh() - getMinPrice())
                    * priceHeight / max);
            int openY = y
                    - (int) ((entityData.elementAt(i).getOpen() - getMinPrice())
                    * priceHeight / max);
            int lowY = y
                    - (int) ((entityData.elementAt(i).getLow() - getMinPrice())
                    * priceHeight / max);
            int closeY = y
                    - (int) ((entityData.elementAt(i).getClose() - getMinPrice())
                    * priceHeight / max);

            // 均线
            paint.setStrokeWidth(lineWidth);

            // Lines are drawn only when all three series exist. Before a series' warm-up ends its
            // y stays -1, and a flat range puts every point at mid height.
            if (mainMA != null && mainBoll1 != null && mainBoll2 != null) {
                float mv1y = -1, mv2y = -1, mv3y = -1;
                if (i >= num1 - 1)
                    mv1y = getMaxPrice() == getMinPrice() ? priceTop + priceHeight / 2 : y
                            - (float) (mainMA[i] - getMinPrice())
                            * priceHeight / max;
                if (i >= num2 - 1)
                    mv2y = getMaxPrice() == getMinPrice() ? priceTop + priceHeight / 2 : y
                            - (float) (mainBoll1[i] - getMinPrice())
                            * priceHeight / max;
                if (i >= num3 - 1)
                    mv3y = getMaxPrice() == getMinPrice() ? priceTop + priceHeight / 2 : y
                            - (float) (mainBoll2[i] - getMinPrice())
                            * priceHeight / max;
                // A segment needs a previous point with positive y, so the first point and points
                // after warm-up gaps do not draw back to -1.
                if (lastMa1Y > 0) {
                    paint.setColor(ma5Color);
                    canvas.drawLine(x, mv1y, lastMAX, lastMa1Y, paint);
                }
                if (lastMa2Y > 0) {
                    paint.setColor(ma10Color);
                    canvas.drawLine(x, mv2y, lastMAX, lastMa2Y, paint);
                }
                if (lastMa3Y > 0) {
                    paint.setColor(ma30Color);
                    canvas.drawLine(x, mv3y, lastMAX, lastMa3Y, paint);
                }

                lastMa1Y = mv1y;
                lastMa3Y = mv3y;
                lastMa2Y = mv2y;
                lastMAX = x;
            }

            //绘制蜡烛
            paint.setStrokeWidth(0f);
            // tlm is open - close. Negative means the close is above the open (colour -45999),
            // zero is a flat bar, and positive means the close is below the open (colour
            // -14500994).
            int tlm = (int) (entityData.elementAt(i).getOpen() - entityData.elementAt(i).getClose());
            paint.setStyle(Paint.Style.STROKE);
            int trend;
            // The body runs from the close down to the open, and the wicks run from the high to
            // the body top and from the low to the body bottom.
            if (tlm < 0) {
                paint.setColor(-45999);// 红色
                paint.setStyle(Paint.Style.FILL);
                int bodyHeight = openY - closeY;
                // A body of 0 px is raised to 1 so it stays visible.
                if (bodyHeight == 0) {
                    bodyHeight = 1;
                }
                canvas.drawRect(x - offset + 1, closeY, x - offset + 1
                                + candleWidth - 2,
                        closeY + bodyHeight, paint);
                canvas.drawLine(x, highY, x, closeY, paint);
                canvas.drawLine(x, lowY, x, openY, paint);
                trend = -1;
            } else if (tlm <= 0) {
                // For a flat bar, colour follows close vs previous close. trend keeps that sign
                // for the volume bar; the other branches set it to -1 and never read it.
                trend = (int) (entityData.elementAt(i).getClose() - entityData.elementAt(i).getPreClose());
                if (trend >= 0) {
                    paint.setColor(-45999);
                } else {
                    paint.setColor(-14500994);
                }
                paint.setStyle(Paint.Style.FILL);
                canvas.drawLine(x - offset + 1, openY + 1, x + offset - 1,
                        openY + 1, paint);
                canvas.drawLine(x, highY, x, lowY, paint);
            } else {
                // The outline is drawn first and then a filled body, both at least 1 px tall, with
                // wicks from the high to the open and from the low to the close.
                paint.setColor(-14500994);// 绿色
                int bodyHeight = closeY - openY;
                canvas.drawRect(x - offset + 1, openY + 1, candleWidth + x - offset
                        + 1 - 2, (bodyHeight == 0 ? 1 : bodyHeight) + openY, paint);
                paint.setStyle(Paint.Style.FILL);
                if (bodyHeight == 0) {
                    bodyHeight = 1;
                }
                canvas.drawRect(x - offset + 1, openY,
                        x - offset + 1 + candleWidth - 2,
                        openY + bodyHeight,
                        paint);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(x, highY, x, openY, paint);
                canvas.drawLine(x, lowY, x, closeY, paint);
                trend = -1;
            }
            paint.setStrokeWidth(lineWidth);
            // The sub-chart is chosen by IndicatorConfig.defaultSelection; anything other than 3
            // to 7 draws volume bars.
            if (IndicatorConfig.defaultSelection == 5) {
                float rsi1Y = -1, rsi2Y = -1, rsi3Y = -1;
                // RSI is 0..10000 and is mapped straight onto the band. Example: altu 100 and 7000
                // give a point 70 px above chartRect.bottom. Warm-up entries (-1) leave the y at
                // -1.
                if (rsiData1 != null && rsiData1[i] >= 0)
                    rsi1Y = chartRect.bottom - rsiData1[i] / 100.0f * altu / 100.0f;
                if (lastRsi1Y > 0) {
                    paint.setColor(indicatorColor1);
                    canvas.drawLine(x, rsi1Y, lastRsiX, lastRsi1Y, paint);
                }
                if (rsiData2 != null && rsiData2[i] >= 0)
                    rsi2Y = chartRect.bottom - rsiData2[i] / 100.0f * altu / 100.0f;
                if (lastRsi2Y > 0) {
                    paint.setColor(indicatorColor2);
                    canvas.drawLine(x, rsi2Y, lastRsiX, lastRsi2Y, paint);
                }
                if (rsiData3 != null && rsiData3[i] >= 0)
                    rsi3Y = chartRect.bottom - rsiData3[i] / 100.0f * altu / 100.0f;
                if (lastRsi3Y > 0) {
                    paint.setColor(indicatorColor3);
                    canvas.drawLine(x, rsi3Y, lastRsiX, lastRsi3Y, paint);
                }
                lastRsi1Y = rsi1Y;
                lastRsiX = x;
                lastRsi2Y = rsi2Y;
                lastRsi3Y = rsi3Y;
            } else if (IndicatorConfig.defaultSelection == 4) {// WR
                float wr1Y = -1, wr2Y = -1, wr3Y = -1;
                // fir is where a value of 0 would sit, so the visible max lands on the band top
                // and the min on the bottom. Example: max 8000, min 2000, altu 100 gives rangeWR
                // 60, and 5000 maps to the band middle.
                float fir = chartRect.bottom - altu + maxWR_ / 100.0f * altu
                        / rangeWR;
                if (wr1 != null && wr1[i] >= 0)
                    wr1Y = fir - wr1[i] / 100.0f * altu / rangeWR;
                if (lastWR1Y > 0) {
                    paint.setColor(indicatorColor1);
                    canvas.drawLine(x, wr1Y, lastWRX, lastWR1Y, paint);
                } else {
                    // A point without a predecessor is drawn as a 1 px dot so isolated values
                    // still show.
                    paint.setColor(indicatorColor1);
                    canvas.drawLine(x, wr1Y + 2, x, wr1Y + 3, paint);
                }

                if (wr2 != null && wr2[i] >= 0)
                    wr2Y = fir - wr2[i] / 100.0f * altu / rangeWR;
                if (lastWR2Y > 0) {
                    paint.setColor(indicatorColor2);
                    canvas.drawLine(x, wr2Y, lastWRX, lastWR2Y, paint);
                } else {
                    paint.setColor(indicatorColor2);
                    canvas.drawLine(x, wr2Y + 2, x, wr2Y + 3, paint);
                }

                if (wr3 != null)
                    wr3Y = fir - wr3[i] / 100.0f * altu / rangeWR;
                if (lastWr3Y > 0) {
                    paint.setColor(indicatorColor3);
                    canvas.drawLine(x, wr3Y, lastWRX, lastWr3Y, paint);
                } else {
                    paint.setColor(indicatorColor3);
                    canvas.drawLine(x, wr3Y + 2, x, wr3Y + 3, paint);
                }

                lastWRX = x;
                lastWr3Y = wr3Y;
                lastWR2Y = wr2Y;
                lastWR1Y = wr1Y;
            } else if (IndicatorConfig.defaultSelection == 6) {
                // 绘制Bias图形显示的起始位置
                float fir = chartRect.bottom - altu + maxBias1_ / 100.0f * altu
                        / rangeBias;
                float bias6Y = -1, bias12Y = -1, bias24Y = -1;

                // BIAS1
                if (bias6 != null)
                    bias6Y = fir - bias6[i] / 100.0f * altu / rangeBias;
                // Each BIAS line starts at the index equal to its period, leaving out the -1
                // warm-up entries.
                if (i >= Integer.valueOf(biasParams[0])) {
                    if (lastAy1BIAS > 0) {
                        paint.setColor(indicatorColor1);
                        canvas.drawLine(x, bias6Y, lastBIASX, lastAy1BIAS, paint);
                    } else {
                        paint.setColor(indicatorColor1);
                        canvas.drawLine(x, bias6Y + 2, x, bias6Y + 3, paint);
                    }
                }

                // BIAS2
                if (bias12 != null)
                    bias12Y = fir - bias12[i] / 100.0f * altu / rangeBias;
                if (i >= Integer.valueOf(biasParams[1])) {
                    if (lastAy2BIAS > 0) {
                        paint.setColor(indicatorColor2);
                        canvas.drawLine(x, bias12Y, lastBIASX, lastAy2BIAS, paint);
                    } else {
                        paint.setColor(indicatorColor2);
                        canvas.drawLine(x, bias12Y + 2, x, bias12Y + 3, paint);
                    }
                }

                // BIAS3
                if (bias24 != null)
                    bias24Y = fir - bias24[i] / 100.0f * altu / rangeBias;
                if (i >= Integer.valueOf(biasParams[2])) {
                    if (lastAyBIAS > 0) {
                        paint.setColor(indicatorColor3);
                        canvas.drawLine(x, bias24Y, lastBIASX, lastAyBIAS, paint);
                    } else {
                        paint.setColor(indicatorColor3);
                        canvas.drawLine(x, bias24Y + 2, x, bias24Y + 3, paint);
                    }
                }

                lastBIASX = x;
                lastAyBIAS = bias24Y;
                lastAy2BIAS = bias12Y;
                lastAy1BIAS = bias6Y;
            } else if (IndicatorConfig.defaultSelection == 7) {
                // 绘制Psy图形显示的起始位置
                float fir = chartRect.bottom - altu + maxPsy / 100.0f * altu
                        / rangePsy;
                // The PSY line starts at index psyParams[0], matching the window used in
                // buildPsyData.
                int firstPsy = Integer.valueOf(psyParams[0]);
                float psyY = -1;
                if (psy != null)
                    psyY = fir - psy[i] / 100.0f * altu / rangePsy;
                if (i >= firstPsy) {
                    if (lastAy2PSY > 0) {
                        paint.setColor(indicatorColor1);
                        canvas.drawLine(x, psyY, lastPSYX, lastAy2PSY, paint);
                    } else {
                        paint.setColor(indicatorColor1);
                        canvas.drawLine(x, psyY + 2, x, psyY + 3, paint);
                    }
                }

                lastPSYX = x;
                lastAy2PSY = psyY;
            } else if (IndicatorConfig.defaultSelection == 3) {// MACD副图
                // Histogram bars rise from the zero line for positive MACD and drop below it for
                // negative values, coloured by the rounded value's sign via
                // FormatHelper.getTrendColor.
                paint.setColor(FormatHelper.getTrendColor(Math.round(macdMACD[i])));
                float range = maxDMax + minDMin;
                // range is the sum of both extremes, and the same per-unit scale is used for the
                // DEA and DIFF lines below.
                canvas.drawLine(x, macdZeroY, x, macdZeroY - (int) (macdMACD[i] * altu
                        / range), paint);

                int deaY = macdZeroY - (int) (macdDEA[i] * altu / range);
                int previousDeaY = lastDeaY;
                lastDeaY = deaY;
                if (previousDeaY > 0) {
                    paint.setColor(indicatorColor2);
                    canvas.drawLine(x, deaY, lastDeaX, previousDeaY, paint);
                }

                int diffY = macdZeroY - (int) (macdDIFF[i] * altu / range);
                if (lastDiffY > 0) {
                    paint.setColor(indicatorColor1);
                    canvas.drawLine(x, diffY, lastDiffX, lastDiffY, paint);
                }
                lastDeaX = x;
                lastDiffY = diffY;
                // DIFF and DEA share one x per point, so both are linked to the same previous x.
                lastDiffX = lastDeaX;
            } else {// VOL副图
                // Bars are skipped entirely when the visible max volume is 0, which avoids
                // dividing by zero.
                long maxPrice = getVoltotalMaxPrice();
                if (maxPrice <= 0)
                    maxPrice = 0;

                if (maxPrice > 0) {
                    int h = chartRect.bottom - (int) (entityData.elementAt(i).getVol() * altu / maxPrice);
                    paint.setStrokeWidth(0f);
                    // tlm > 0 colours the bar -14500994 and tlm < 0 colours it -45999. A flat bar
                    // uses the sign kept in trend, matching the candle above.
                    if (tlm > 0) {
                        paint.setColor(-14500994);
                        paint.setStyle(Paint.Style.FILL);
                        canvas.drawRect(x - offset, h, x - offset + 1
                                + candleWidth - 2, chartRect.bottom, paint);
                    } else if (tlm < 0) {
                        paint.setColor(-45999);
                        paint.setStyle(Paint.Style.FILL);
                        // The -45999 bars start 1 px lower than the others.
                        h++;
                        canvas.drawRect(x - offset + 1, h, x - offset + candleWidth - 2,
                                chartRect.bottom, paint);
                    } else {
                        if (trend >= 0) {
                            paint.setColor(-45999);
                            paint.setStyle(Paint.Style.FILL);
                        } else {
                            paint.setColor(-14500994);
                            paint.setStyle(Paint.Style.FILL);
                        }
                        canvas.drawRect(x - offset + 1, h, x - offset + 1 + candleWidth - 2,
                                chartRect.bottom, paint);
                    }
                }
            }

            // 底部的横坐标
            if (i == start || i == start + operate / 4 || i == start + operate / 2
                    || i == start + operate * 3 / 4 || i == end) {
                // Inner positions also get a dashed vertical guide across the price area; with
                // fewer than 20 elements they are skipped altogether.
                if (i != start && i != end) {
                    if (numberOfLines < 20)
                        continue;
                    drawDashLine(x - 1, chartRect.top, x - 1, chartRect.top + altetHeight, canvas);// 画竖线
                }

                // With fewer than 20 elements only the start label is drawn.
                if (i != end || numberOfLines >= 20) {
                    paint.setStrokeWidth(0f);
                    paint.setColor(textColor);
                    paint.setStyle(Paint.Style.FILL);
                    int top = chartRect.top + altetHeight
                            + FormatHelper.getTextHeightPadded(paint) - 5;

                    // The timestamp of the previous drawn label is passed along with the period
                    // mode from PeriodMode.
                    String time = FormatHelper.formatDateByMode(entityData.elementAt(i).getTimestamp(), PeriodMode.getModeCode(), "/", lastDate);

                    float left;
                    if (i == start)
                        left = chartRect.left;
                    else if (i == end)
                        left = chartRect.right - paint.measureText(time);
                    else
                        left = x - 1 - paint.measureText(time) / 2.0F;
                    // A label that would start before the previous label ends is dropped, so
                    // narrow charts never overlap dates.
                    if (left > lastXAisle) {
                        FormatHelper.drawText(time, left, top, paint, canvas);

                        lastDate = entityData.elementAt(i).getTimestamp();
                        lastXAisle = left + paint.measureText(time);
                    }
                }
            }
        }

        // In landscape, when the window starts before the first element, the gap shows startLabel,
        // or pullLabel while pulling, right-aligned against the first candle at mid height.
        if (horizontal) {
            if (startIndex < 0) {
                if (!pullState)
                    canvas.drawText(startLabel, indexToX(start) - paint.measureText(startLabel), chartRect.top + altetHeight / 2, paint);
                else
                    canvas.drawText(pullLabel, indexToX(start) - paint.measureText(pullLabel), chartRect.top + altetHeight / 2, paint);
            }
            // Fills priceRect with colour -1 in landscape before the price labels are written on
            // it.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(-1);
            canvas.drawRect(priceRect, paint);
        }

        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        // Max price at the top of the chart, min price at the bottom of the price area, both
        // formatted with the data's decimal point count.
        long maxPrice = getMaxPrice();
        long minPrice = getMinPrice();

        int str_Height = FormatHelper.getFontHeight(paint.getFontMetrics());
        paint.setColor(textColor);
        String maxPriceStr = FormatHelper.formatDecimal(maxPrice, entityData.getPoint());
        FormatHelper.drawText(maxPriceStr, leftAlignX(this.priceRect, maxPriceStr), chartRect.top + str_Height - 6, paint, canvas);

        paint.setColor(textColor);
        String minPriceStr = FormatHelper.formatDecimal(minPrice, entityData.getPoint());
        FormatHelper.drawText(minPriceStr, leftAlignX(this.priceRect, minPriceStr), chartRect.top + altetHeight, paint, canvas);

        // Only the volume sub-chart labels its max volume.
        if (IndicatorConfig.defaultSelection == 2) {
            paint.setColor(textColor);
            long max_vol = getVoltotalMaxPrice();

            // For markets where MarketCodes.usesHundredScale is false, the label divides by 100
            // and adds FormatHelper.getRoundUpFlag of the value divided by 10.
            if (!MarketCodes.usesHundredScale(entityData.stockMarkt())) {
                long hundred = max_vol / 100;
                max_vol = FormatHelper.getRoundUpFlag(max_vol / 10) + hundred;
            }

            String txt = FormatHelper.formatVolume(max_vol);
            String str = "";
            if (txt.contains("")) {
                txt = txt.replace("", "");
            } else if (txt.contains("")) {
                txt = txt.replace("", "");
                str = "";
            } else {
                str = "";
            }
            FormatHelper.drawText(txt, leftAlignX(this.priceRect, txt), this.chartRect.bottom - altu
                    + str_Height - 4.0F, paint, canvas);
            FormatHelper.drawText(str, leftAlignX(this.priceRect, str), this.chartRect.bottom - 2, paint,
                    canvas);
        }
    }

    /**
     * Draws buy/sell badges along the average line for the line-chart modes. Each element from the
     * second valid average point on is classified with BsSignalClassifier, and the result is
     * stored on the element, so elements must be StockImageElement. Badges are anchored at the
     * close price's y.
     */
    private void drawAverageAndSignals(Canvas canvas) {
        entityData.securitiesType();
        paint.setAntiAlias(true);
        paint.setColor(mainLineColor);
        paint.setTextSize(textSize);
        int lastAvgY = -1;

        int tmpPadding = FormatHelper.getTextHeightPadded(paint);
        int altetHeight = (chartRect.height() - tmpPadding) * 6 / 8;
        int altu = (chartRect.height() - tmpPadding) * 2 / 8;
        int max = getMaxSubMin();

        rtLinearPaint = getRTLinearPaint();

        // The average y is computed exactly as in drawTimeLine, but here it only decides which
        // elements get a badge; no line is drawn.
        for (int i = 0; i < entityData.size(); i++) {
            int x = indexToX(i);
            long startSub;
            if (getMaxPrice() == getMinPrice())
                startSub = altetHeight / 2;
            else
                startSub = (entityData.elementAt(i).getClose() - getMinPrice())
                        * altetHeight / max;
            int y = chartRect.top + altetHeight - (int) startSub;
            long averagePrice = entityData.elementAt(i).getAverage();

            // A negative difference leaves value at 0, placing the point on the bottom of the
            // price area.
            if (showAverageLine) {
                long value = 0L;
                if (averagePrice > 0) {
                    String stockMarkt = entityData.stockMarkt();
                    long lastAvgYTemp;
                    if (!MarketCodes.usesThousandScale(stockMarkt)) {
                        long diff = averagePrice - getMinPrice() * 10;
                        if (diff >= 0 || averagePrice <= 0) {
                            value = diff;
                        }
                        lastAvgYTemp = value * altetHeight / max;
                    } else {
                        long diff = averagePrice - getMinPrice();
                        if (diff >= 0 || averagePrice <= 0) {
                            value = diff;
                        }
                        lastAvgYTemp = value * altetHeight / max;
                    }

                    int y1;
                    if (!MarketCodes.usesThousandScale(stockMarkt)) {
                        y1 = chartRect.top + (int) (altetHeight - lastAvgYTemp / 10);
                    } else {
                        y1 = chartRect.top + (int) (altetHeight - lastAvgYTemp);
                    }

                    // Badges start from the second element with a positive average, because the
                    // first only sets lastAvgY.
                    if (lastAvgY > 0) {
                        int clampedY = y1;
                        if (y1 > 0 && y1 < chartRect.top) {
                            clampedY = chartRect.top;
                        }

                        // 画买卖点
                        StockImageElement stockImageElement = (StockImageElement) entityData.elementAt(i);
                        // The second builder argument picks the badge variant (0 to 4) for each
                        // classified type. Types 5 and 6 stack two badges, and unknown types draw
                        // none.
                        stockImageElement.setBsType(BsSignalClassifier.classifyBsPoints(stockImageElement));
                        BadgeDrawable.Builder t1 = null, t2;
                        switch (stockImageElement.getBsType()) {
                            case 1:
                                t1 = BadgeDrawable.Builder.create(1026, 0, dayMode);
                                t2 = null;
                                break;
                            case 2:
                                t1 = BadgeDrawable.Builder.create(1026, 2, dayMode);
                                t2 = null;
                                break;
                            case 3:
                                t1 = BadgeDrawable.Builder.create(1026, 1, dayMode);
                                t2 = null;
                                break;
                            case 4:
                                t1 = BadgeDrawable.Builder.create(1026, 3, dayMode);
                                t2 = null;
                                break;
                            case 5:
                                t1 = BadgeDrawable.Builder.create(1026, 0, dayMode);
                                t2 = BadgeDrawable.Builder.create(1026, 1, dayMode);
                                break;
                            case 6:
                                t1 = BadgeDrawable.Builder.create(1026, 2, dayMode);
                                t2 = BadgeDrawable.Builder.create(1026, 3, dayMode);
                                break;
                            case 7:
                                t1 = BadgeDrawable.Builder.create(1026, 4, dayMode);
                                t2 = null;
                                break;
                            default:
                                t2 = null;
                                break;
                        }

                        // When the space above the close is smaller than the badge height, badges
                        // go at or below the point with position 2048; otherwise above it with
                        // 2050. Example: two 20 px badges and y 60 give 20 < 40, so they go below.
                        if (t1 != null && t2 != null) {
                            int totalHeight = t1.getHeight() + t2.getHeight();
                            if (y - totalHeight < totalHeight) {
                                t1.setPosition(2048);
                                t2.setPosition(2048);

                                Utils.drawImage(canvas, t1.build(), x, y, t1.getWidth(), 0);
                                Utils.drawImage(canvas, t2.build(), x, y + t2.getHeight(), t2.getWidth(), 0);
                            } else {
                                t1.setPosition(2050);
                                t2.setPosition(2050);

                                Utils.drawImage(canvas, t1.build(), x, y - t1.getHeight(), t1.getWidth(), 0);
                                Utils.drawImage(canvas, t2.build(), x, y - t2.getHeight() - t2.getHeight(), t2.getWidth(), 0);
                            }
                        } else if (t1 != null) {
                            // A single badge uses the same rule with its own height.
                            if (y - t1.getHeight() < t1.getHeight()) {
                                t1.setPosition(2048);
                                Utils.drawImage(canvas, t1.build(), x, y, t1.getWidth(), 0);
                            } else {
                                t1.setPosition(2050);
                                Utils.drawImage(canvas, t1.build(), x, y - t1.getHeight(), t1.getWidth(), 0);
                            }
                        }
                        // The clamped value becomes the previous point for the next element.
                        y1 = clampedY;
                    }
                    lastAvgY = y1;
                }
            }
        }
    }

    /**
     * Draws the single-session line chart: close line with gradient fill, optional average line,
     * and volume bars in the lower 2/8. It mirrors drawKLine without per-day breaks or date
     * labels.
     */
    private void drawTimeLine(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setColor(mainLineColor);
        paint.setTextSize(textSize);

        int tmpPadding = FormatHelper.getTextHeightPadded(paint);
        int altetHeight = (chartRect.height() - tmpPadding) * 6 / 8;
        int altu = (chartRect.height() - tmpPadding) * 2 / 8;
        int max = getMaxSubMin();

        rtLinearPaint = getRTLinearPaint();
        int lastY = -1, lastX = -1;

        int firstAvgY = -1;
        for (int i = 0; i < entityData.size(); i++) {
            paint.setAntiAlias(true);
            // 收盘价线
            int x = indexToX(i);
            long startSub;
            if (getMaxPrice() == getMinPrice())
                startSub = altetHeight / 2;
            else
                startSub = (entityData.elementAt(i).getClose() - getMinPrice())
                        * altetHeight / max;
            int y = chartRect.top + altetHeight - (int) startSub;

            if (lastY > 0) {
                paint.setStrokeWidth(lineWidth);
                paint.setColor(mainLineColor);
                canvas.drawLine(x, y, lastX, lastY, paint);
            }

            if (rtLinearPaint != null && lastY > 0) {
                Path teendlyPath = getRtPath();
                teendlyPath.moveTo(lastX + 1, lastY + 1);
                teendlyPath.lineTo(x + 1, y + 1);
                teendlyPath.lineTo(x + 1, chartRect.top + altetHeight);
                teendlyPath.lineTo(lastX + 1,
                        chartRect.top + altetHeight);
                teendlyPath.close();
                // 渐变填充
                canvas.drawPath(teendlyPath, rtLinearPaint);
            }

            // 下面画均线
            long averagePrice = entityData.elementAt(i).getAverage();
            if (showAverageLine && averagePrice > 0) {
                long lastAvgYTemp;
                String stockMarket = entityData.stockMarkt();
                if (!MarketCodes.usesThousandScale(stockMarket)) {
                    long value = averagePrice - getMinPrice() * 10;
                    if (value < 0 && averagePrice > 0) {
                        value = 0;
                    }
                    lastAvgYTemp = value * altetHeight / max;
                } else {
                    long value = averagePrice - getMinPrice();
                    if (value < 0 && averagePrice > 0) {
                        value = 0;
                    }
                    lastAvgYTemp = value * altetHeight / max;
                }

                int y1;
                if (!MarketCodes.usesThousandScale(stockMarket)) {
                    y1 = (int) (altetHeight - lastAvgYTemp / 10);
                    y1 = chartRect.top + y1;
                } else {
                    y1 = (int) (altetHeight - lastAvgYTemp);
                    y1 = chartRect.top + y1;
                }

                // firstAvgY holds the previous average point, and the segment is drawn only once
                // one exists.
                if (firstAvgY > 0) {
                    if (y1 > 0 && y1 < chartRect.top) {
                        y1 = chartRect.top;
                    }
                    if (firstAvgY > 0 && firstAvgY < chartRect.top) {
                        firstAvgY = chartRect.top;
                    }
                    paint.setColor(avgLineColor);
                    canvas.drawLine(x, y1, lastX, firstAvgY,
                            paint);
                }
                firstAvgY = y1;
            }

            // VOL图上的竖条上色
            paint.setStrokeWidth(0f);
            // Volume colour uses the same previous-close rule as drawKLine.
            int varience;
            if (i == 0) {
                varience = (int) (entityData.elementAt(i).getClose() - entityData.lastClosePrice());
            } else {
                varience = (int) (entityData.elementAt(i).getClose() - entityData.elementAt(i - 1).getClose());
            }
            paint.setColor(FormatHelper.getTrendColorAlt(varience));
            long tlv = entityData.elementAt(i).getVol();
            if (tlv > 0) {
                float h = chartRect.bottom
                        - ((float) tlv) * altu
                        / getVoltotalMaxPrice();
                if (entityData.stockMarkt().equals("8")) {
                    if (chartRect.bottom - h < 2) {
                        h = chartRect.bottom - 2;
                    }
                }
                canvas.drawLine(x, h, x, chartRect.bottom, paint);
            }

            lastX = x;
            lastY = y;
        }

    }

    /**
     * Allocates a new paint and path on every call, using borderColor.
     */
    private void drawDashLine(int startX, int startY, int endX, int endY, Canvas canvas) {
        Paint dashedPaint = new Paint();
        dashedPaint.setStyle(Paint.Style.STROKE);
        dashedPaint.setColor(borderColor);
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        // Dashes of 3 px drawn and 3 px blank, with phase 1.
        dashedPaint.setPathEffect(new DashPathEffect(new float[]{3, 3, 3, 3}, 1));
        canvas.drawPath(path, dashedPaint);
    }

    /**
     * Writes five right-aligned labels for the minute modes: max, upper quarter, middle, lower
     * quarter and min at 0, 1/4, 1/2, 3/4 and the full chart height.
     */
    private void drawPriceAxis(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        long maxPrice = getMaxPrice();
        long minPrice = getMinPrice();
        // Example: range 1000..1200 gives middle 1100, upper 1150 and lower 1050.
        long midPrice = Math.round((maxPrice + minPrice) / 2.0F);
        long upperPrice = (maxPrice + midPrice) / 2L;
        long lowerPrice = (minPrice + midPrice) / 2L;
        int height = chartRect.height();
        int str_Height = FormatHelper.getFontHeight(paint.getFontMetrics());
        paint.setColor(textColor);
        // Mode 50 shows every label relative to a base parsed from entityData.vol(); text that
        // cannot be parsed leaves the base at 0.
        if (drawType == 50) {
            long base = 0L;
            try {
                base = Long.valueOf(entityData.vol());
            } catch (Exception e) {
                // 无法解析时按0处理
            }
            maxPrice -= base;
            minPrice -= base;
            midPrice -= base;
            upperPrice -= base;
            lowerPrice -= base;
        }
        String maxStr = FormatHelper.formatDecimal(maxPrice, entityData.getPoint());
        String minStr = FormatHelper.formatDecimal(minPrice, entityData.getPoint());
        String midStr = FormatHelper.formatDecimal(midPrice, entityData.getPoint());
        String upperStr = FormatHelper.formatDecimal(upperPrice, entityData.getPoint());
        String lowerStr = FormatHelper.formatDecimal(lowerPrice, entityData.getPoint());
        // Labels get a percent sign for mode 50, and for market "20" when fundType is 1.
        if (("20".equals(entityData.stockMarkt()) && fundType == 1) || drawType == 50) {
            maxStr = maxStr + "%";
            minStr = minStr + "%";
            midStr = midStr + "%";
            upperStr = upperStr + "%";
            lowerStr = lowerStr + "%";
        }
        FormatHelper.drawText(maxStr, rightAlignX(this.priceRect, maxStr), chartRect.top + str_Height - 4, paint, canvas);
        paint.setColor(textColor);
        FormatHelper.drawText(minStr, rightAlignX(this.priceRect, minStr), chartRect.top + height, paint, canvas);
        // Shifts mid-chart labels down by a third of the font height so they sit centred on their
        // grid line.
        int textOffset = str_Height / 3;
        FormatHelper.drawText(upperStr, rightAlignX(this.priceRect, upperStr), chartRect.top + height / 4 + textOffset, paint, canvas);
        FormatHelper.drawText(midStr, rightAlignX(this.priceRect, midStr), chartRect.top + height / 2 + textOffset, paint, canvas);
        FormatHelper.drawText(lowerStr, rightAlignX(this.priceRect, lowerStr), chartRect.top + height * 3 / 4 + textOffset, paint, canvas);
    }


    /**
     * Writes the max price in colour -45999 at the top, the min price in -14500994 at the bottom
     * of the price area, and the max volume at the top of the volume band.
     */
    private void drawPriceLabels(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        long maxPrice = getMaxPrice();
        long minPrice = getMinPrice();

        int topHistogram = FormatHelper.getTextHeightPadded(paint);
        int altetHeight = (chartRect.height() - topHistogram) * 6 / 8;
        int altetHeight2 = (chartRect.height() - topHistogram) * 2 / 8;
        int str_Height = FormatHelper.getFontHeight(paint.getFontMetrics());

        paint.setColor(-45999);
        String maxPriceStr = FormatHelper.formatDecimal(maxPrice, entityData.getPoint());
        FormatHelper.drawText(maxPriceStr, leftAlignX(this.priceRect, maxPriceStr), chartRect.top + str_Height - 6, paint, canvas);

        paint.setColor(-14500994);
        String minPriceStr = FormatHelper.formatDecimal(minPrice, entityData.getPoint());
        FormatHelper.drawText(minPriceStr, leftAlignX(this.priceRect, minPriceStr), chartRect.top + altetHeight, paint, canvas);

        // VOL最大值
        paint.setColor(textColor);
        long maxPrice1 = getVoltotalMaxPrice();

        // Applies the same volume rescaling as drawIndicators for markets where
        // MarketCodes.usesHundredScale is false.
        if (!MarketCodes.usesHundredScale(entityData.stockMarkt())) {
            long hundred = maxPrice1 / 100;
            maxPrice1 = FormatHelper.getRoundUpFlag(maxPrice1 / 10) + hundred;
        }

        String txt = FormatHelper.formatVolume(maxPrice1);
        String str = "";
        if (txt.contains("")) {
            txt = txt.replace("", "");
        } else if (txt.contains("")) {
            txt = txt.replace("", "");
            str = "";
        } else {
            str = "";
        }
        FormatHelper.drawText(txt, leftAlignX(this.priceRect, txt), this.chartRect.bottom - altetHeight2
                + str_Height - 6, paint, canvas);
        FormatHelper.drawText(str, leftAlignX(this.priceRect, str), this.chartRect.bottom - 2, paint,
                canvas);

    }

    /**
     * Writes the change of the max price against the previous close at the top right of the chart.
     */
    private void drawPercentLabels(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        long maxPrice = getMaxPrice();
        int subNumber = getMaxSubMin() / 6;

        long entityprice = entityData.lastClosePrice();

        int topHistogram = FormatHelper.getTextHeightPadded(paint);
        int altetHeight = (chartRect.height() - topHistogram) * 6 / 8;

        int str_Height = FormatHelper.getFontHeight(paint.getFontMetrics());

        paint.setColor(-45999);
        long maxPrice1;
        if (entityprice > 0) {
            // Percent times 1000: previous close 1000 and max 1050 give 50*100*1000/1000 = 5000. A
            // previous close of 0 or less gives 0 to avoid dividing by zero.
            maxPrice1 = (maxPrice - entityprice) * 100 * 1000 / entityprice;
        } else {
            maxPrice1 = 0;
        }

        String result = FormatHelper.formatPercent(maxPrice1);// 涨跌幅度
        FormatHelper.drawText(result, chartRect.right - paint.measureText(result), chartRect.top + str_Height - 4, paint, canvas);

        paint.setColor(-14500994);
        String back = "" + result;
        FormatHelper.drawText(back, chartRect.right - paint.measureText(back), chartRect.top + altetHeight - 2, paint, canvas);
    }

    /**
     * Same percent as drawPercentLabels, but the bottom text sits at the full chart height, since
     * the minute modes have no volume band.
     */
    private void drawPercentAxis(Canvas canvas) {
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        int height = chartRect.height();
        int str_Height = FormatHelper.getFontHeight(paint.getFontMetrics());
        long maxPrice = getMaxPrice();
        long entityprice = entityData.lastClosePrice();
        long maxPrice1 = entityprice > 0 ? (maxPrice - entityprice) * 100 * 1000 / entityprice
                : 0;
        String result = FormatHelper.formatPercent(maxPrice1);
        paint.setColor(-45999);
        // 分时图涨跌幅度
        FormatHelper.drawText(result, chartRect.right - paint.measureText(result), chartRect.top + str_Height - 4, paint, canvas);
        paint.setColor(-14500994);
        String back = "" + result;
        FormatHelper.drawText(back, chartRect.right - paint.measureText(back), chartRect.top + height - 2, paint, canvas);
    }

    /**
     * Builds the three simple moving averages of the closes using averageParams[0..2] as periods.
     * A cached map is returned as is, so callers must assign the result to averageData themselves.
     */
    private Map<String, long[]> getInitAverageData() {
        if (entityData == null || entityData.size() == 0)
            return null;

        // Returning the cache means new data only takes effect after averageData has been set to
        // null.
        if (averageData != null)
            return averageData;

        // 收盘价
        int size = entityData.size();
        long[] dateValue = new long[size];
        for (int i = 0; i < size; i++)
            dateValue[i] = entityData.elementAt(i).getClose();

        // The keys name the series slot, not the period, so a period of 7 in the first slot is
        // still stored under "5".
        Map<String, long[]> averageValue = new HashMap<>();
        averageValue.put("5", simpleMovingAverage(dateValue, Integer.parseInt(averageParams[0])));
        averageValue.put("10", simpleMovingAverage(dateValue, Integer.parseInt(averageParams[1])));
        averageValue.put("30", simpleMovingAverage(dateValue, Integer.parseInt(averageParams[2])));
        return averageValue;
    }

    /**
     * 计算BOLL数据
     *
     * @return 中轨道、上轨道、下轨道的数据
     */
    private Map<String, long[]> getBollData() {
        // bollParams[0] is the period and bollParams[1] the width multiplier. Empty data gives
        // null, and a cached map is returned unchanged.
        if (entityData == null || entityData.size() == 0)
            return null;
        if (bollData != null)
            return bollData;
        int actualCount = entityData.size();
        long[] averageArray = new long[actualCount];
        for (int i = 0; i < actualCount; i++)
            averageArray[i] = entityData.elementAt(i).getClose();

        Map<String, long[]> lineNumberMap = new HashMap<>();

        // The standard deviation is taken around the p-period average. The middle band is a
        // (p-1)-period average, so it becomes valid one index before the bands.
        int p = Integer.parseInt(bollParams[0]);
        int k = Integer.parseInt(bollParams[1]);
        // 获取标准差数据
        double[] MD = standardDeviation(averageArray, simpleMovingAverage(averageArray, p), p);
        // 中轨道的数据
        long[] MID = simpleMovingAverage(averageArray, p - 1);
        // 上轨道与下轨道的数据
        long[] UP = new long[MD.length], DOWN = new long[MD.length];
        // The bands stay -1 for the first p-1 points. Example: p 20 and k 2 give the first band at
        // index 19, at MID ± round(2 * MD).
        for (int i = 0; i < MD.length; i++) {
            if (i < p - 1) {
                UP[i] = -1;
                DOWN[i] = -1;
            } else {
                UP[i] = MID[i] + Math.round(MD[i] * k);
                DOWN[i] = MID[i] - Math.round(k * MD[i]);
            }
        }
        lineNumberMap.put("midBoll", MID);
        lineNumberMap.put("upBoll", UP);
        lineNumberMap.put("", DOWN);
        return lineNumberMap;
    }

    /**
     * 计算MACD数据
     *
     * @return DIFF、DEA、MACD数据
     */
    private Map<String, float[]> getInitMacdData() {
        // Builds DIFF, DEA and the MACD histogram from closes, using macdParams as short period,
        // long period and signal period.
        if (entityData == null || entityData.size() == 0)
            return null;
        if (macdData != null)
            return macdData;
        int size = entityData.size();
        long[] macdDateValue = new long[size];
        for (int i = 0; i < entityData.size(); i++)
            macdDateValue[i] = entityData.elementAt(i).getClose();

        float[] DIFF = new float[size], DEA = new float[size], MACD = new float[size];
        float[] EMA12 = new float[size], EMA26 = new float[size];

        Map<String, float[]> lineNumberMap = new HashMap<>();

        // Both averages are seeded with the first close, so DIFF starts at 0.
        EMA12[0] = macdDateValue[0];
        EMA26[0] = macdDateValue[0];

        // Smoothing factors 2/(n+1); a short period of 12 gives about 0.1538.
        float p1 = 2.0f / (Float.parseFloat(macdParams[0]) + 1), p2 = 2.0f / (Float.parseFloat(macdParams[1]) + 1);

        // 计算短期和长期EMA
        for (int i = 1; i < size; i++) {
            // The test reduces to the close being non-zero. A zero close leaves that EMA entry at
            // the array default 0.
            if ((EMA12[i - 1] + (macdDateValue[i] - EMA12[i - 1])) != 0)
                EMA12[i] = macdDateValue[i] * p1 + (1 - p1) * EMA12[i - 1];
            if ((EMA26[i - 1] + (macdDateValue[i] - EMA26[i - 1])) != 0)
                EMA26[i] = p2 * macdDateValue[i] + (1 - p2) * EMA26[i - 1];
        }

        // 计算DIFF
        for (int i = 0; i < size; i++) {
            if ((EMA12[i] - EMA26[i]) != 0)
                DIFF[i] = EMA12[i] - EMA26[i];
        }

        // 计算DEA
        if (DIFF[0] != 0)
            DEA[0] = DIFF[0];
        // DEA is an exponential average of DIFF with factor 2/(q+1), seeded with DIFF[0].
        int q = Integer.parseInt(macdParams[2]);
        for (int i = 1; i < size; i++) {
            if ((DEA[i - 1] + (DIFF[i] - DEA[i - 1])) != 0)
                DEA[i] = (float) (DEA[i - 1] + (DIFF[i] - DEA[i - 1]) * 2.0
                        / (q + 1));
        }

        //计算MACD柱状图数据
        for (int i = 0; i < size; i++) {
            // The histogram is twice DIFF - DEA; skipped entries stay 0.
            if ((DIFF[i] - DEA[i]) != 0) {
                MACD[i] = (float) ((DIFF[i] - DEA[i]) * 2.0);
            }
        }
        lineNumberMap.put("diff", DIFF);
        lineNumberMap.put("", DEA);
        lineNumberMap.put("macd", MACD);
        return lineNumberMap;
    }

    /**
     * 计算RSI数据
     */
    private Map<String, int[]> getRSIData() {
        // Builds three RSI series from the closes with the periods in rsiParams[0..2].
        if (entityData == null || entityData.size() == 0)
            return null;
        if (rsiData != null)
            return rsiData;
        long[] closePrice = new long[entityData.size()];
        for (int i = 0; i < entityData.size(); i++)
            closePrice[i] = entityData.elementAt(i).getClose();

        Map<String, int[]> lineNumberMap = new HashMap<>();
        lineNumberMap.put("", rsiValues(Integer
                .parseInt(rsiParams[0]), closePrice));
        lineNumberMap.put("", rsiValues(Integer
                .parseInt(rsiParams[1]), closePrice));
        lineNumberMap.put("", rsiValues(Integer
                .parseInt(rsiParams[2]), closePrice));
        return lineNumberMap;
    }

    /**
     * Returns null when the period exceeds the number of closes. Results are percent times 100
     * (0..10000); the first rsiNum entries are -1, and a window with no movement gives 0.
     */
    private static int[] rsiValues(int rsiNum, long[] closePrice) {
        if (closePrice == null || rsiNum > closePrice.length)
            return null;

        int[] arr = new int[closePrice.length];
        for (int i = 0; i < rsiNum; i++) {
            arr[i] = -1;
        }
        // Example: period 2 and closes 10, 12, 11 at i = 2 give rise 2 and fall 1, so 2*10000/3 =
        // 6666.
        for (int i = rsiNum; i < closePrice.length; i++) {
            int sumRise = sumRise(rsiNum, i, closePrice);
            int sumAll = sumFall(rsiNum, i, closePrice) + sumRise;
            if (sumAll == 0) {
                arr[i] = 0;
            } else {
                arr[i] = (int) (sumRise * 100L * 100L / sumAll);
            }
        }
        return arr;
    }

    /**
     * Sums the positive day-to-day changes of the m changes ending at s; s must be at least m so
     * that index - 1 never goes below 0.
     */
    private static int sumRise(int m, int s, long[] arr) {
        int sum = 0;
        for (int i = 0; i <= m - 1; i++) {
            int index = s - i;
            int tem = (int) (arr[index] - arr[index - 1]);
            if (tem > 0) {
                sum += tem;
            }
        }
        return sum;
    }

    /**
     * Sums the falls over the same window and returns their magnitude as a positive number.
     */
    private static int sumFall(int m, int s, long[] arr) {
        int sum = 0;
        for (int i = 0; i <= m - 1; i++) {
            int index = s - i;
            int tem = (int) (arr[index] - arr[index - 1]);
            if (tem < 0) {
                sum += tem;
            }
        }
        return -sum;
    }

    /**
     * Deviation of price from its average in hundredths of a percent. Example: price 105 and
     * average 100 give 500. The first N-1 entries are -1.
     */
    private int[] biasPercent(double[] price, double[] ma, int N) {
        int length = price.length;
        int[] biasValue = new int[length];

        for (int i = 0; i < length; i++) {
            if (i < N - 1) { // 前 N-1 天补 -1
                biasValue[i] = -1;
            } else {
                biasValue[i] = (int) Math.round((price[i] - ma[i]) / ma[i] * 100.0 * 100.0);
            }
        }

        return biasValue;
    }

    /**
     * Plain N-period average of doubles; the first N-1 entries are -1.
     */
    private double[] movingAverage(double[] source, int N) {
        double[] ma = new double[source.length];

        for (int i = 0; i < source.length; i++) {
            if (i < N - 1) { // 前 N-1 天数据不足
                ma[i] = -1;
            } else {
                double sum = 0;
                for (int j = i - N + 1; j <= i; j++) {
                    sum += source[j];
                }
                ma[i] = sum / N;
            }
        }
        return ma;
    }

    /**
     * Long version rounded to the nearest unit. Example: N 3 and closes 10, 11, 13 give
     * round(34/3) = 11 at index 2. Each point re-sums its window, so the cost is size times N.
     */
    private long[] simpleMovingAverage(long[] source, int N) {
        long[] ma = new long[source.length];
        for (int i = 0; i < source.length; i++) {
            if (i < N - 1) {
                ma[i] = -1L;
            } else {
                double sum = 0;
                for (int j = i - N + 1; j <= i; j++) {
                    sum += (double) source[j];
                }
                ma[i] = Math.round(sum / N);
            }
        }
        return ma;
    }

    /**
     * Population standard deviation of the last N values around ma[i]; the first N-1 entries are
     * -1.
     */
    private double[] standardDeviation(long[] source, long[] ma, int N) {
        int length = source.length;
        double[] md = new double[length];
        for (int i = 0; i < length; i++) {
            if (i < N - 1) {
                md[i] = -1.0;
            } else {
                double sum = 0.0;
                for (int j = i; j >= i - N + 1; j--) {
                    sum += Math.pow(source[j] - ma[i], 2.0);
                }
                md[i] = Math.sqrt(sum / N);
            }
        }
        return md;
    }

    /**
     * 计算BIAS数据
     */
    private Map<String, int[]> getBias() {
        // Builds three bias series with periods from biasParams[0..2], stored under "bias6",
        // "bias12" and "bias24" whatever the periods are.
        if (entityData == null || entityData.size() == 0)
            return null;
        if (biasData != null)
            return biasData;
        int size = entityData.size();
        double[] closeValue = new double[size];
        for (int i = 0; i < size; i++)
            closeValue[i] = entityData.elementAt(i).getClose();

        int b1 = Integer.parseInt(biasParams[0]),
                b2 = Integer.parseInt(biasParams[1]),
                b3 = Integer.parseInt(biasParams[2]);

        // 计算移动平均
        double[] ma6 = movingAverage(closeValue, b1);
        double[] ma12 = movingAverage(closeValue, b2);
        double[] ma24 = movingAverage(closeValue, b3);

        Map<String, int[]> lineNumberMap = new HashMap<>();
        lineNumberMap.put("bias6", biasPercent(closeValue, ma6, b1));
        lineNumberMap.put("bias12", biasPercent(closeValue, ma12, b2));
        lineNumberMap.put("bias24", biasPercent(closeValue, ma24, b3));
        return lineNumberMap;
    }

    /**
     * Fills the PSY slot with a CCI-style series built from the typical price (high + low + close)
     * / 3: its N-period average, then its mean absolute deviation, then buildCciData. Empty data
     * gives null, and a cached map is returned unchanged.
     */
    private Map<String, int[]> buildPsyData(int N) {
        if (entityData == null || entityData.size() == 0)
            return null;
        if (psyData != null)
            return psyData;
        int size = entityData.size();
        long[] daliyPriceDate = new long[size];
        double[] closeValue = new double[size];
        double[] maPriceDate = new double[size];

        for (int i = 0; i < size; i++) {
            daliyPriceDate[i] = entityData.elementAt(i).getClose();
            // 典型价格 (最高+最低+收盘)/3
            maPriceDate[i] = ((double) entityData.elementAt(i).getHigh()
                    + entityData.elementAt(i).getLow()
                    + entityData.elementAt(i).getClose()) / 3.0;
        }

        // 计算移动平均
        double[] ma = movingAverage(maPriceDate, N);

        // 计算平均绝对偏差 MAD
        double[] mad = meanAbsDeviation(maPriceDate, ma, N);

        Map<String, int[]> lineNumberMap = new HashMap<>();
        lineNumberMap.put("", buildCciData(maPriceDate, ma, mad, N));
        return lineNumberMap;
    }

    /**
     * 计算平均绝对偏差
     */
    private double[] meanAbsDeviation(double[] price, double[] ma, int N) {
        // Average absolute distance of the last N prices from that point's average; the first N-1
        // entries are -1.
        int length = price.length;
        double[] mad = new double[length];

        for (int i = 0; i < length; i++) {
            double maTemp = ma[i];
            if (i < N - 1) { // 前 N-1 天数据不足
                mad[i] = -1;
            } else {
                double sum = 0;
                for (int j = i - N + 1; j <= i; j++) {
                    sum += Math.abs(price[j] - maTemp);
                }
                mad[i] = sum / N;
            }
        }
        return mad;
    }

    /**
     * 计算 CCI 指标
     *
     * @param price 价格数据
     * @param ma    移动平均数据
     * @param mad   平均绝对偏差数据
     * @param N     CCI 计算天数
     * @return CCI 数组（取整）
     */
    private int[] buildCciData(double[] price, double[] ma, double[] mad, int N) {
        // (price - average) / (0.015 * deviation), times 100 and rounded. Example: 105, 100 and 5
        // give 6667. The first N-1 entries are 0 rather than -1.
        int length = price.length;
        int[] cci = new int[length];

        for (int i = 0; i < length; i++) {
            if (i < N - 1) {
                cci[i] = 0; // 数据不足，补 0
            } else {
                cci[i] = (int) Math.round((price[i] - ma[i]) / (mad[i] * 0.015) * 100.0);
            }
        }

        return cci;
    }

    /**
     * Builds K, D and J for window N, with kdjParams[1] and [2] as smoothing factors. Values are
     * percent times 100.
     */
    public Map<String, int[]> buildKdjData(int N) {
        if (entityData == null || entityData.size() == 0)
            return null;
        if (wrData != null)
            return wrData;
        // 收盘价、最高价、最低价
        long[] closePrice = new long[entityData.size()];
        long[] lowestPrice = new long[entityData.size()];
        long[] highestPrice = new long[entityData.size()];
        long lowPrice = -1, highPrice = -1;
        for (int i = 0; i < entityData.size(); i++) {
            closePrice[i] = entityData.elementAt(i).getClose();
            long tmpLowPrice = entityData.elementAt(i).getLow();
            long tmpHighPrice = entityData.elementAt(i).getHigh();
            // For the first N points the low and high are running extremes from index 0. After
            // that they are recomputed over the last N elements. -1 marks an unset low.
            if (i < N) {
                if (lowPrice < 0) {// 第一个
                    lowPrice = tmpLowPrice;
                    highPrice = tmpHighPrice;
                } else {
                    if (tmpLowPrice < lowPrice)
                        lowPrice = tmpLowPrice;
                    if (tmpHighPrice > highPrice)
                        highPrice = tmpHighPrice;
                }
            } else {
                // 计算近n天最低价、最高价
                highPrice = -1;
                lowPrice = -1;
                for (int j = i - N + 1; j <= i; j++) {
                    tmpLowPrice = entityData.elementAt(j).getLow();
                    tmpHighPrice = entityData.elementAt(j).getHigh();
                    if (lowPrice < 0) {
                        lowPrice = tmpLowPrice;
                        highPrice = tmpHighPrice;
                    } else {
                        if (tmpLowPrice < lowPrice)
                            lowPrice = tmpLowPrice;
                        if (tmpHighPrice > highPrice)
                            highPrice = tmpHighPrice;
                    }
                }
            }
            lowestPrice[i] = lowPrice;
            highestPrice[i] = highPrice;
        }

        // 计算RSV
        long[] RSV = new long[entityData.size()];
        int[] K = new int[entityData.size()];
        int[] D = new int[entityData.size()];
        int[] J = new int[entityData.size()];

        int m = Integer.valueOf(kdjParams[1]);
        int n = Integer.valueOf(kdjParams[2]);
        for (int i = 0; i < entityData.size(); i++) {
            // A flat window would divide by zero, so its span is treated as 1.
            long dt = highestPrice[i] - lowestPrice[i];
            if (dt == 0) {
                dt = 1;
            }
            // RSV is computed with one extra digit and reduced by /10 plus
            // FormatHelper.getRoundUpFlag. Example: low 90, high 110, close 100 gives 50000, then
            // 5000 plus the flag.
            long ret = (closePrice[i] - lowestPrice[i]) * 100L * 100L * 10L / dt;

            RSV[i] = ret / 10 + FormatHelper.getRoundUpFlag(ret);

            // K = ((m-1)/m)*K[i-1] + RSV/m and D = ((n-1)/n)*D[i-1] + K/n. Each term is scaled by
            // 10 and reduced the same way as RSV.
            if (i > 0) {
                int retK1 = (m - 1) * K[i - 1] * 10 / m;
                int retK2 = (int) (RSV[i] * 10L / m);
                K[i] = retK1 / 10 + FormatHelper.getRoundUpFlag(retK1)
                        + (retK2 / 10 + FormatHelper.getRoundUpFlag(retK2));

                int retD1 = (n - 1) * D[i - 1] * 10 / n;
                int retD2 = K[i] * 10 / n;
                D[i] = retD1 / 10 + FormatHelper.getRoundUpFlag(retD1)
                        + (retD2 / 10 + FormatHelper.getRoundUpFlag(retD2));

                // J = 3K - 2D.
                J[i] = K[i] * 3 - D[i] * 2;
            } else {
                // The first point seeds K, D and J with its own RSV.
                K[i] = (int) RSV[i];
                D[i] = (int) RSV[i];
                J[i] = (int) RSV[i];
            }
        }

        Map<String, int[]> lineNumberMap = new HashMap<>();
        lineNumberMap.put("", K);
        lineNumberMap.put("", D);
        lineNumberMap.put("", J);
        return lineNumberMap;
    }

    /**
     * 在区间内查找最后一个带买卖标记的位置
     */
    private int findSignIndex(int start, int end) {
        // Walks [start, end] and stores each index whose sign type is "1" or "2", so the last one
        // wins. getSignType must not be null.
        for (; start <= end; start++) {
            if (entityData.elementAt(start).getSignType().equals("1")
                    || entityData.elementAt(start).getSignType().equals("2")) {
                lastSignIndex = start;
            }
        }
        return lastSignIndex;
    }

    /**
     * Returns {max, min} of values over [start, end], or null when the array is missing or empty.
     * A negative start is raised to 0, and end must be below the array length.
     */
    private float[] minMaxRange(float[] values, int start, int end) {
        if (values == null || values.length == 0) {
            return null;
        }
        float[] result = new float[2];
        if (start < 0) {
            start = 0;
        }
        result[0] = values[start];
        result[1] = values[start];
        for (int i = start + 1; i <= end; i++) {
            result[0] = Math.max(result[0], values[i]);
            result[1] = Math.min(result[1], values[i]);
        }
        return result;
    }

    /**
     * Largest value over the visible range across the three bias series, including their -1
     * warm-up entries; -1 when no bias data exists.
     */
    private int maxBias(int start, int end) {
        if (biasData == null) {
            return -1;
        }
        if (start < 0) {
            start = 0;
        }
        int[] bias1 = biasData.get("bias6");
        int max1 = bias1[start];
        for (int i = start + 1; i <= end; i++) {
            if (bias1[i] > max1) {
                max1 = bias1[i];
            }
        }
        int[] bias2 = biasData.get("bias12");
        int max2 = bias2[start];
        for (int i = start + 1; i <= end; i++) {
            if (bias2[i] > max2) {
                max2 = bias2[i];
            }
        }
        int[] bias3 = biasData.get("bias24");
        int max3 = bias3[start];
        for (int i = start + 1; i <= end; i++) {
            if (bias3[i] > max3) {
                max3 = bias3[i];
            }
        }
        return Math.max(max1, Math.max(max2, max3));
    }

    /**
     * Smallest value over the visible range across the three bias series; -1 when no bias data
     * exists.
     */
    private int minBias(int start, int end) {
        if (biasData == null) {
            return -1;
        }
        if (start < 0) {
            start = 0;
        }
        int[] bias1 = biasData.get("bias6");
        int min1 = bias1[start];
        for (int i = start + 1; i <= end; i++) {
            if (bias1[i] < min1) {
                min1 = bias1[i];
            }
        }
        int[] bias2 = biasData.get("bias12");
        int min2 = bias2[start];
        for (int i = start + 1; i <= end; i++) {
            if (bias2[i] < min2) {
                min2 = bias2[i];
            }
        }
        int[] bias3 = biasData.get("bias24");
        int min3 = bias3[start];
        for (int i = start + 1; i <= end; i++) {
            if (bias3[i] < min3) {
                min3 = bias3[i];
            }
        }
        return Math.min(min1, Math.min(min2, min3));
    }

    /**
     * Largest PSY value over [start, end]; -1 when the series is missing.
     */
    private int maxPsy(int start, int end) {
        if (psyData == null) {
            return -1;
        }
        if (start < 0) {
            start = 0;
        }
        int[] values = psyData.get("");
        int max = values[start];
        // The pre-increment skips start, which already seeded max, and stops after end.
        while (++start <= end) {
            if (values[start] > max) {
                max = values[start];
            }
        }
        return max;
    }

    /**
     * Smallest PSY value over [start, end], with the same loop shape as maxPsy.
     */
    private int minPsy(int start, int end) {
        if (psyData == null) {
            return -1;
        }
        if (start < 0) {
            start = 0;
        }
        int[] values = psyData.get("");
        int min = values[start];
        while (++start <= end) {
            if (values[start] < min) {
                min = values[start];
            }
        }
        return min;
    }

    /**
     * Largest value over the visible range across the three WR series; -1 when not built.
     */
    private int maxWr(int start, int end) {
        if (wrData == null) {
            return -1;
        }
        if (start < 0) {
            start = 0;
        }
        int[] wr1 = wrData.get("");
        int max1 = wr1[start];
        for (int i = start + 1; i <= end; i++) {
            if (wr1[i] > max1) {
                max1 = wr1[i];
            }
        }
        int[] wr2 = wrData.get("");
        int max2 = wr2[start];
        for (int i = start + 1; i <= end; i++) {
            if (wr2[i] > max2) {
                max2 = wr2[i];
            }
        }
        int[] wr3 = wrData.get("");
        int max3 = wr3[start];
        for (int i = start + 1; i <= end; i++) {
            if (wr3[i] > max3) {
                max3 = wr3[i];
            }
        }
        return Math.max(max1, Math.max(max2, max3));
    }

    /**
     * Smallest value over the visible range across the three WR series; -1 when not built.
     */
    private int minWr(int start, int end) {
        if (wrData == null) {
            return -1;
        }
        if (start < 0) {
            start = 0;
        }
        int[] wr1 = wrData.get("");
        int min1 = wr1[start];
        for (int i = start + 1; i <= end; i++) {
            if (wr1[i] < min1) {
                min1 = wr1[i];
            }
        }
        int[] wr2 = wrData.get("");
        int min2 = wr2[start];
        for (int i = start + 1; i <= end; i++) {
            if (wr2[i] < min2) {
                min2 = wr2[i];
            }
        }
        int[] wr3 = wrData.get("");
        int min3 = wr3[start];
        for (int i = start + 1; i <= end; i++) {
            if (wr3[i] < min3) {
                min3 = wr3[i];
            }
        }
        return Math.min(min1, Math.min(min2, min3));
    }

    /**
     * Right-aligns text 4 px inside the rect using the shared paint's current text size.
     */
    private int rightAlignX(Rect paramRect, String num) {
        return paramRect.right - 4 - (int) paint.measureText(num);
    }

    /**
     * Returns paramRect.left + 5 for any string.
     */
    private int leftAlignX(Rect paramRect, String string) {
        return paramRect.left + 5;
    }

    /**
     * Handles touch-down, long-press and scroll callbacks from the view's GestureDetector and
     * writes the view's touch and pull state.
     */
    private class QuoteGestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Records the down point for the travel checks in dispatchTouchEvent and onTouchEvent, and
         * ends any pull or crosshair. Returning false lets the down event continue into
         * onTouchEvent.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            if (e == null)
                return false;
            touchDownPosX = e.getX();
            touchDownPosY = e.getY();
            resetPullState();
            return false;
        }

        /**
         * A single-finger long press inside the hit area selects the element under it, which turns
         * the crosshair on.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            if (e == null)
                return;
            if (hitTest((int) (e.getX()), (int) (e.getY())) >= 0 && e.getPointerCount() == 1) {
                int x = (int) e.getX();
                int y = (int) e.getY();
                onLongPressAt(x, y);
            }
        }

        /**
         * Single-finger scrolls inside the hit area drag the chart from the first event's
         * position. A true result is passed back through gestureDetector.onTouchEvent, so
         * onTouchEvent skips its own move handling for that event.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                                float distanceY) {

            if (e1 == null || e2 == null) return false;

            // Marks the gesture as moving, so the release in onTouchEvent is not taken as a tap on
            // the volume band.
            if (e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1) {
                touchMoving = true;
                if (hitTest((int) (e2.getX()), (int) (e2.getY())) >= 0) {
                    handleDrag((int) (e1.getX()), (int) (e1.getY()),
                            (int) (e2.getX()), (int) (e2.getY()));

                    // When the window already starts at or before the first element in candle
                    // mode, the scroll turns into a pull unless FormatHelper.enabled is set.
                    // Exceptions here are ignored so the drag itself still counts.
                    try {
                        // 第一条K线时才可以执行拉动
                        if (drawType == 1 && entityData != null && entityData.size() > 0
                                && getFirstIndex() <= 0) {
                            if (FormatHelper.enabled) {
                                return true;
                            }
                            setPullKLine(true);
                        }
                    } catch (Exception ex) {
                        // 拉动失败时忽略
                    }
                }
            }
            // Also returned when the touch is outside the hit area or several fingers are down, so
            // the detector still reports the event as handled.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }
    }
}
