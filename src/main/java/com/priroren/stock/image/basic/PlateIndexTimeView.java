/*
 * Draws a stock chart on a software-layer Android View in two modes: a time-share line chart and a
 * candlestick (K-line) chart. The time-share chart has an average-price line, volume or turnover
 * bars, and price and percent axes. The K-line chart adds moving averages, high and low price
 * tags, and a lower sub-chart that shows either volume or one indicator (MACD, RSI, KDJ, BIAS, CCI
 * or a stochastic "warn" series). setRects must run before drawing to fix the content rectangles
 * and band heights. setData then stores klineData and, for drawType 1, builds the cached indicator
 * maps and the visible window through resetVisibleRange and recomputeRange. onDraw dispatches on
 * drawType through drawContent, while touch input passes through dispatchTouchEvent, onTouchEvent
 * and a GestureDetector into panning, pinch zoom and long-press selection. Those update
 * currentIndex and push the selection to the attached ChartView through refreshIndexLine.
 */
package com.priroren.stock.image.basic;

import com.priroren.stock.R;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.utils.Utils;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.activity.stockdetail.stock.stockdetail.bean.QuotationMarkBean;
import com.priroren.stock.indicator.StochasticIndicator;
import com.priroren.stock.chart2.ChartListener;
import com.priroren.stock.chart2.ChartMarker;
import com.priroren.stock.chart2.ChartView;
import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.entity.StockImageElement;
import com.priroren.stock.data.manager.ChartConfig;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.ui.component.PlateIndexTimeViewTypeView;
import com.priroren.stock.ui.drawable.QuotationMarkDrawable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import skin.support.widget.SkinCompatBackgroundHelper;

/**
 * All drawing and touch state lives in instance fields shared by the draw methods and the gesture
 * handlers. The K-line window fields (startIndex, visibleCount, barWidth) and currentIndex must
 * stay consistent with klineData.size(), because indexing methods read the data arrays directly
 * with these values and do no bounds checks.
 */
public class PlateIndexTimeView extends View {

    /**
     * Static, so every instance shares one gradient paint. getRTLinearPaint builds it once from
     * the first contentRect it sees, and reset() sets it back to null so the next setRects
     * rebuilds it. While it is null, the draw loops skip the filled area under the price line.
     */
    private static Paint rtGradientPaint;

    private ChartMarker quoteIndexListener;
    /**
     * Receives indicator data, candle data and the cross-line position. recomputeRange,
     * setDrawTarget, setData, setHorizontalBoo and refreshIndexLine call it without a null check,
     * so setQuoteIndexLine must be called before any of them.
     */
    private ChartView quoteIndexLine;
    private ChartListener norsaTraListener;
    private ChartSelectListener quoteKLineListener;

    /**
     * Each array holds numeric strings taken from ChartConfig.cachedParams and parsed with
     * Integer.parseInt or Float.parseFloat whenever an indicator is built or drawn. For example,
     * maParams gives the three moving-average periods, which are stored under the keys "5", "10"
     * and "30" whatever the real periods are.
     */
    private String[] maParams;
    private String[] macdParams;
    private String[] kdjParams;
    private String[] rsiParams;
    private String[] biasParams;
    private String[] cciParams;

    /**
     * Lets scrollByTouch apply only the change in whole bars since its previous call in the same
     * drag. A startX different from scrollStartX marks a new drag and resets scrollStep to 0.
     */
    private int scrollStartX;
    private int scrollStep;

    /**
     * Filled by recomputeRange from the visible window. maxPriceRange and minPriceRange also
     * include the moving-average values and set the candle price scale. maxHighValue and
     * minLowValue hold only highs and lows, for the price tags and the K-line axis labels.
     * maxVolRange is the largest visible volume.
     */
    private long maxPriceRange;
    private long minPriceRange;
    private long maxVolRange;
    private long maxHighValue;
    private long minLowValue;

    /**
     * Set by setRects: the price band is 6/8 and the volume band 2/8 of the content height minus
     * one text line. For example, a height of 408 with textHeight 24 gives priceHeight 288 and
     * volHeight 96. lineHeight is the full font height used to place labels.
     */
    private int priceHeight;
    private int volHeight;
    private int textHeight;
    private int lineHeight;

    /**
     * Created lazily and reset before each fill in the warn sub-chart, so each bar reuses one Path
     * instead of allocating a new one.
     */
    private Path greenPath;
    private Path redPath;
    private Paint paint;
    private Rect clipRect;
    private Rect contentRect;
    /**
     * Index of the selected element. While the cross line is hidden, it is moved to the last
     * element, or to the last visible bar in K-line mode (see setDrawIndexLine).
     */
    private int currentIndex;
    private Path rtPath;
    /**
     * Maps an element index to a hit rectangle. getTouchedIndex returns the first entry whose
     * rectangle contains the point, or -1 while the map is null.
     */
    private Map<Integer, Rect> touchRegions;
    /**
     * Set true by GestureListener.onLongPress and cleared on ACTION_UP and ACTION_CANCEL. The
     * delayed runnable posted by scheduleHideIndexLine keeps the cross line visible while this is
     * true.
     */
    public boolean longPressing;

    private Rect periodRect;
    private Rect fqRect;
    private Rect zoomInRect;
    private Rect zoomOutRect;
    private Rect topTargetRect;
    private Rect bottomTargetRect;
    /**
     * Rebuilt on every K-line draw to cover the lower sub-chart area. In onTouchEvent, a tap
     * inside it cycles the indicator through toggleDrawTarget.
     */
    private Rect volRect;
    private Rect topTargetRectAlt;
    private Rect bottomTargetRectAlt;

    /**
     * Data source for every draw method; onDraw draws nothing while it is null. lastDataSize is
     * the element count at the last drawKLineChart, which setData uses in load-more mode to work
     * out how many elements were added.
     */
    public IEntityData klineData;
    public int lastDataSize;
    /**
     * Index of the leftmost K-line bar. It may go negative while pullingKLine is set, which leaves
     * empty space on the left where the loading text is drawn.
     */
    private int startIndex;
    private boolean horizontal;
    /**
     * Pixel limits and step from dimension resources: scaleBy changes barWidth by zoomStep while
     * keeping it within [zoomMinWidth, zoomMaxWidth]. visibleCount is contentRect.width() /
     * barWidth.
     */
    private int zoomMaxWidth;
    private int zoomMinWidth;
    private int zoomStep;
    private int visibleCount;

    /**
     * Chooses the date label format level through getDateFormatLevel when K-line dates are drawn.
     */
    public PlateIndexTimeViewTypeView.TimeViewType timeViewType = PlateIndexTimeViewTypeView.TimeViewType.RealTime;
    /**
     * Selects rendering in drawContent: 1 is the K-line chart; 0, 18, 19 and 22 draw the single
     * time-share chart; 23 draws the multi-day time-share chart. Any other value, including the -1
     * set by reset(), draws nothing. xToIndex also accepts 20 and 50.
     */
    private int drawType = 0;
    private int textSize = 16;
    private boolean klineDataEnd = false;
    private boolean drawIndexLine = false;
    private int priceLineColor = -16028956;
    private int averageColor = -147646;
    private int crossLineColor = -1249036;
    private int gridColor = -7759963;
    private boolean showAverage = true;
    /**
     * Replaced by the dimension resource in loadDimens, reset() and setData, so this default only
     * applies before the constructor finishes.
     */
    private int barWidth = 8;

    /**
     * Cached moving-average arrays keyed "5", "10" and "30". Each entry is -1 until its period has
     * enough elements.
     */
    private Map<String, long[]> averageData = null;
    private int ma5Color = getResources().getColor(R.color.C512);
    private int ma10Color = getResources().getColor(R.color.C513);
    private int ma30Color = getResources().getColor(R.color.C514);

    private int indicatorBlue = -16396338;
    private int indicatorYellow = -348849;
    private int indicatorPurple = -3407668;

    /**
     * Indicator caches keyed by series name. Each builder returns its existing map when one is
     * present, so setData and reset() clear and null these before parameters or data change;
     * otherwise stale values would be drawn.
     */
    private Map<String, long[]> averageCache = null;
    private Map<String, float[]> macdData = null;
    private Map<String, int[]> rsiData = null;
    private Map<String, int[]> kdjData = null;
    private Map<String, int[]> biasData = null;
    private Map<String, int[]> cciData = null;
    private Map<String, float[]> warnData = null;

    /**
     * Passed on to quoteIndexLine by setKlDescription; drawing here does not read it.
     */
    private String klDescription = "日线";
    private String targetDescription = "VOL";
    /**
     * Set by scaleBy to 1 at the minimum bar width, to 2 at the maximum and to 0 in between; reset
     * to 0 by setData when loading fresh data.
     */
    private int zoomState = 0;
    private int lineStrokeWidth = 0;
    private int fundType = -1;
    /**
     * True while a drag has pulled past the oldest bar. It allows startIndex to go negative in
     * scrollByTouch and chooses which loading text drawKLineChart shows.
     */
    private boolean pullingKLine = false;
    /**
     * Drawn to the left of the first bar while startIndex is below 0. setPullKLine also uses the
     * width of loadDataText as the pull distance needed to trigger the step back toward zero.
     */
    private String loadDataText = "加载数据  ";
    private String loadingText = "加载中...  ";
    private int pendingIndex = -1;
    /**
     * Vertical margin inside the K-line price band. drawKLineChart sets it to 4/3 of the arrow
     * icon height, and priceToY uses it so the cross line lines up with the candles.
     */
    private int topPadding = 0;
    /**
     * Pointer distance at the previous pinch event. Only whether the new distance is larger or
     * smaller matters, not by how much.
     */
    private float lastPinchDistance = 1.0F;
    private float pinchScale = 1.0F;
    private Point lastTouchCenter = new Point();
    /**
     * Set by scroll and move handling and read at ACTION_UP to tell a drag from a tap.
     */
    private boolean scrolling = false;
    /**
     * Touch origin. dispatchTouchEvent compares it with later positions to detect a mostly
     * vertical drag.
     */
    private float downX = 0.0F;
    private float downY = 0.0F;
    /**
     * When false, dispatchTouchEvent returns false at once and the view ignores all touches.
     */
    private boolean touchEnabled = true;
    /**
     * Decoded in loadDimens; the up-arrow size sets iconWidth and iconHeight, and iconHeight sets
     * topPadding.
     */
    private Bitmap upArrowBitmap = null;
    private Bitmap downArrowBitmap = null;
    private Bitmap extraBitmap = null;
    private float iconWidth = 0.0F;
    private float iconHeight = 0.0F;
    /**
     * Number of intervals on the price axes; labels are drawn at gridCount + 1 positions.
     */
    private int gridCount = 6;
    private boolean landscapeTouchEnabled = true;
    private Bitmap markBitmap1 = null;
    private Bitmap markBitmap2 = null;
    private Bitmap markBitmap3 = null;
    /**
     * While chartType is 3, a tap inside either rectangle is ignored at ACTION_UP.
     */
    private Rect rectA = null;
    private Rect rectB = null;
    /**
     * Set when a move has more than one pointer. It stops the horizontal callback on the following
     * ACTION_UP and is then cleared.
     */
    private boolean multiTouching = false;
    /**
     * Market code string. The value "6" switches the lower band from volume to turnover in every
     * time-share draw path and in drawPriceAxis.
     */
    private String stockMarket = "0";
    /**
     * A do-nothing default lets onTouchEvent call the callback without a null check until
     * setOnHorizontalCallback replaces it.
     */
    private OnHorizontalCallback horizontalCallback = new OnHorizontalCallback() {
        @Override
        public void onHorizontalChange() {
        }
    };
    /**
     * Both constructors cast the context to SystemBasicActivity, so the view can only be created
     * with that kind of context. It supplies resources and the requested orientation.
     */
    private SystemBasicActivity activity;
    private GestureDetector gestureDetector;
    private SkinCompatBackgroundHelper skinSupport;

    /**
     * Programmatic constructor. initPaints must run first because it creates the shared paint used
     * by setRects. Unlike the XML constructor, no skin background helper is set up here.
     */
    public PlateIndexTimeView(Context context) {
        super(context);
        activity = (SystemBasicActivity) context;
        initPaints();
        gestureDetector = new GestureDetector(context, new GestureListener());
        loadDimens(context);
    }

    /**
     * Draws a leader line from the candle centre to a boxed price label. The label goes right of
     * the bar unless it would reach contentRect.right - 5. Example: barWidth 8, centerX 500, text
     * width 40 and right edge 540 give 16 + 500 + 40 = 556 >= 535, so textLeft = 500 - 16 - 40 =
     * 444 and the line runs from 500 left to 444.
     */
    private void drawPriceTag(long price, int centerX, int lineY, Canvas canvas, int type) {
        // Formats the raw integer price with klineData.getPoint() decimal places.
        String priceStr = StockQuoteFormatter.formatFixedDecimals(price, klineData.getPoint());
        float textWidth = paint.measureText(priceStr);
        // Shared paint state is set again here because earlier candle and MA drawing leaves it in
        // other styles and widths.
        paint.setStrokeWidth(0.0F);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(-6184014);
        int barWidth = this.barWidth;
        float textLeft;
        if (barWidth * 2 + centerX + textWidth >= contentRect.right - 5) {
            textLeft = centerX - barWidth * 2 - textWidth;
            float y = lineY;
            canvas.drawLine(centerX, y, textLeft, y, paint);
        } else {
            textLeft = barWidth * 2 + centerX;
            float y = lineY;
            canvas.drawLine(centerX, y, textLeft + textWidth, y, paint);
        }
        // A type 1 (high) tag sits above the line. A type 2 (low) tag is moved down by one
        // lineHeight so its box hangs below the low point.
        float rectBottom = lineY;
        if (type == 2) {
            rectBottom = lineHeight + lineY;
        }
        // A translucent box is drawn first, then the text in it, 6 px above the box bottom.
        paint.setColor(-1868454990);
        canvas.drawRect(textLeft, rectBottom, textWidth + textLeft + 2.0F, rectBottom - lineHeight, paint);
        paint.setColor(-1);
        canvas.drawText(priceStr, textLeft + 1.0F, rectBottom - 6.0F, paint);
    }

    /**
     * Draws the single-day time-share chart: a dashed previous-close line, the price polyline with
     * its gradient fill, the average line, change-colored volume or turnover bars, and a dashed
     * newest-price line. Prices map to y = top + priceHeight - (value - lower) * priceHeight /
     * (upper - lower). For example, upper 1100, lower 900, priceHeight 288 and a close of 1000
     * give an offset of 144, so y = top + 144.
     */
    private void drawTimeShareVolume(Canvas canvas, long upper, long lower, long lastClose) {
        paint.setAntiAlias(true);
        IEntityData data = this.klineData;
        // The previous-close reference line is drawn only when lastClose is at or above lower and
        // its y is positive.
        if (data != null && data.size() > 0 && lastClose >= lower) {
            int priceHeight = this.priceHeight;
            long offset = (lastClose - lower) * priceHeight / (upper - lower);
            int y = contentRect.top + priceHeight - (int) offset;
            if (y > 0) {
                int color;
                if (MyApplicationLike.isDayMode()) {
                    color = -7234387;
                } else {
                    color = -10523261;
                }
                paint.setColor(color);
                drawDashedLine(contentRect.left, y, contentRect.right, y, color, canvas);
            }
        }
        // The previous-point values start at -1, so the first element draws no segment and lines
        // join from the second point on.
        int i = 0;
        int preY = -1;
        int preX = -1;
        int preAverageY = -1;
        while (i < klineData.size()) {
            int x = indexToX(i);
            float closeOffset = (klineData.elementAt(i).getClose() - lower) * 1.0F;
            long range = upper - lower;
            int priceHeight = this.priceHeight;
            // Divides in float before truncating, which keeps precision when the price span is
            // larger than priceHeight.
            int y = contentRect.top + priceHeight - (int) (long) (closeOffset / range * priceHeight);
            if (preY > 0) {
                paint.setStrokeWidth(lineStrokeWidth);
                paint.setColor(priceLineColor);
                canvas.drawLine(x, y, preX, preY, paint);
            }
            // Fills a quad from the previous point to the current one down to the band bottom.
            // preX and preY are raised by one pixel to offset the fill from the line, and that
            // raised preX is also the start x of this step's average segment.
            if (rtGradientPaint != null && preY > 0) {
                Path rtPath = getRtPath();
                preX++;
                float startX = preX;
                preY++;
                rtPath.moveTo(startX, preY);
                float endX = x + 1;
                rtPath.lineTo(endX, y + 1);
                rtPath.lineTo(endX, contentRect.top + this.priceHeight);
                rtPath.lineTo(startX, contentRect.top + this.priceHeight);
                rtPath.close();
                canvas.drawPath(rtPath, rtGradientPaint);
            }
            long averagePrice = klineData.elementAt(i).getAverage();
            // Averages of 0 or less are skipped, and the line then stops connecting. Averages
            // below lower are clamped to the band bottom.
            if (showAverage && averagePrice > 0L) {
                long averageOffset = averagePrice - lower;
                if (averageOffset < 0L) {
                    averageOffset = 0L;
                }
                int height = this.priceHeight;
                // The average line's y is height - offset * height / range. It is joined to the
                // previous point's average y, which is then kept in preAverageY.
                long averageHeight = height - averageOffset * height / range;
                int top = contentRect.top;
                int averageY = (int) averageHeight + top;
                if (preAverageY > 0) {
                    // A positive average y above the band top is clamped to the top, keeping the
                    // line inside the price area.
                    if (averageY > 0 && averageY < top) {
                        averageY = top;
                    }
                    paint.setColor(averageColor);
                    canvas.drawLine(x, averageY, preX, preAverageY, paint);
                }
                preAverageY = averageY;
            }
            paint.setStrokeWidth(0.0F);
            // Bar color comes from the change against the prior element's close, or against
            // lastClosePrice for the first element. The difference is cast to int before
            // getIntChangeColor picks the color.
            if (i == 0) {
                paint.setColor(StockQuoteFormatter.getIntChangeColor((int) (klineData.elementAt(i).getClose()
                        - klineData.lastClosePrice())));
            } else {
                paint.setColor(StockQuoteFormatter.getIntChangeColor((int) (klineData.elementAt(i).getClose()
                        - klineData.elementAt(i - 1).getClose())));
            }
            // Market "6" charts turnover instead of volume
            if (!"6".equals(stockMarket)) {
                long volume = klineData.elementAt(i).getVol();
                if (volume > 0L) {
                    // Bar height is volume * volHeight / getVoltotalMaxPrice(), which is
                    // klineData.maxVol() here because drawType is not 1. For example, volHeight
                    // 96, volume 500 and max 2000 give a bar 24 px tall.
                    float volY = contentRect.bottom - (float) volume * volHeight / getVoltotalMaxPrice();
                    float lineX = x;
                    canvas.drawLine(lineX, volY, lineX, contentRect.bottom, paint);
                }
            } else {
                // The turnover maximum is found by scanning every element on each pass. A zero
                // maximum returns from the whole method, so later bars and the newest-price line
                // are not drawn.
                long maxTurnover = getHkIndexNumberMaxTurnOver();
                if (maxTurnover == 0L) {
                    return;
                }
                long turnover = klineData.elementAt(i).getTurnover();
                if (turnover > 0L) {
                    int bottom = contentRect.bottom;
                    float turnoverY = bottom - (float) turnover * volHeight / maxTurnover;
                    float lineX = x;
                    canvas.drawLine(lineX, turnoverY, lineX, bottom, paint);
                }
            }
            i++;
            preX = x;
            preY = y;
        }
        // The newest price is parsed with a factor of 1000. A parse exception returns, a value of
        // -1 skips the line, and the absolute value is used for the y offset.
        IEntityData current = this.klineData;
        if (current != null && current.size() > 0) {
            int color = Color.parseColor(MyApplicationLike.isDayMode() ? "#FECB63" : "#BD8E2F");
            Long newPrice;
            try {
                newPrice = KotlinBridgeKt.doubleString2Long(klineData.newPrice(), 1000);
            } catch (Exception e) {
                return;
            }
            if (-1L != newPrice.longValue()) {
                float offset = Math.abs(newPrice.longValue()) * 1.0F - lower;
                int priceHeight = this.priceHeight;
                long offsetY = (long) (offset * priceHeight) / (upper - lower);
                int y = contentRect.top + priceHeight - (int) offsetY;
                float lineY = y;
                drawDashedLine(contentRect.left, lineY, contentRect.right, lineY, color, canvas);
            }
        }
    }

    /**
     * Draws gridCount + 1 price labels down the left edge, colored against lastClose, then the
     * volume or turnover maximum and its unit at the top and bottom of the lower band. With
     * gridCount 6, upper 1100 and lower 900, label 3 is 1100 - 200 * 3 / 6 = 1000.
     */
    private void drawPriceAxis(Canvas canvas, long upper, long lower, long lastClose) {
        paint.setColor(-48566);
        paint.setAntiAlias(true);
        for (int i = 0; i <= gridCount; i++) {
            int top = contentRect.top;
            int textY = priceHeight * i / gridCount + top + lineHeight / 2 - 6;
            // Only two labels move off the evenly spaced position: i == 0 is pinned to top +
            // lineHeight - 6 so it fits inside the top, and i == gridCount is pinned to the band
            // bottom.
            if (i < gridCount / 2) {
                if (i == 0) {
                    textY = top + lineHeight - 6;
                }
            } else if (i != gridCount / 2 && i == gridCount) {
                textY = top + priceHeight;
            }
            long price = upper - (upper - lower) * i / gridCount;
            String text = StockQuoteFormatter.formatFixedDecimals(price, klineData.getPoint());
            // When both bounds are zero, every label uses the neutral grid color instead of up or
            // down coloring.
            if (upper == lower && upper == 0L) {
                paint.setColor(gridColor);
            } else {
                // Prices above the last close get the up color, equal prices the grid color, and
                // lower prices the down color.
                long split = price - lastClose;
                if (split > 0L) {
                    paint.setColor(-48566);
                } else if (split == 0L) {
                    paint.setColor(gridColor);
                } else if (split < 0L) {
                    paint.setColor(-16733893);
                }
            }
            StockQuoteFormatter.drawTextIfPresent(text, getLabelLeft(clipRect, text), textY, paint, canvas);
        }
        if (!"6".equals(stockMarket)) {
            paint.setColor(gridColor);
            // The formatted maximum is split into a number and a unit. A "万" or "亿" suffix is
            // removed and drawn on its own line near the bottom. If neither suffix is present, the
            // unit text becomes "0".
            String volText = StockQuoteFormatter.formatChineseVolume(getVoltotalMaxPrice());
            String unit = "万";
            if (volText.contains("万")) {
                volText = volText.replace("万", "");
            } else if (volText.contains("亿")) {
                volText = volText.replace("亿", "");
                unit = "亿";
            } else {
                unit = "0";
            }
            StockQuoteFormatter.drawTextIfPresent(volText, getLabelLeft(clipRect, volText),
                    contentRect.bottom - volHeight + lineHeight - 6, paint, canvas);
            StockQuoteFormatter.drawTextIfPresent(unit, getLabelLeft(clipRect, unit), contentRect.bottom - 2, paint, canvas);
        } else {
            // Any exception in the turnover labels is swallowed, so a formatting failure only
            // drops these two labels and the rest of the chart still draws.
            try {
                long maxTurnover = getHkIndexNumberMaxTurnOver();
                if (maxTurnover <= 0L) {
                    return;
                }
                String turnoverText = StockQuoteFormatter.dashIfEmpty(StockQuoteFormatter.formatVolumeShort(maxTurnover));
                paint.setColor(gridColor);
                StockQuoteFormatter.drawTextIfPresent(turnoverText, getLabelLeft(clipRect, turnoverText),
                        contentRect.bottom - volHeight + lineHeight - 6, paint, canvas);
                StockQuoteFormatter.drawTextIfPresent(StockQuoteFormatter.getVolumeUnitSuffix(maxTurnover),
                        getLabelLeft(clipRect, StockQuoteFormatter.getVolumeUnitSuffix(maxTurnover)),
                        contentRect.bottom - 2, paint, canvas);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Draws right-aligned percent-change labels for the same grid prices, measured against
     * lastClose. The rate is (price - lastClose) * 100 * 1000 / lastClose, in thousandths of a
     * percent. For example, lastClose 1000 and price 1100 give 10000, which is 10%.
     */
    private void drawPercentAxis(Canvas canvas, long upper, long lower, long lastClose) {
        paint.setAntiAlias(true);
        for (int i = 0; i <= gridCount; i++) {
            int top = contentRect.top;
            int textY = priceHeight * i / gridCount + top + lineHeight / 2 - 6;
            if (i < gridCount / 2) {
                if (i == 0) {
                    textY = top + lineHeight - 4;
                }
            } else if (i != gridCount / 2 && i == gridCount) {
                textY = top + priceHeight - 2;
            }
            // A zero lastClose returns on the first pass, so no percent labels are drawn rather
            // than dividing by zero.
            if (lastClose == 0L) {
                return;
            }
            long rate = (upper - (upper - lower) * i / gridCount - lastClose) * 100L * 1000L / lastClose;
            if (rate > 0L) {
                paint.setColor(-48566);
            } else if (rate == 0L) {
                paint.setColor(gridColor);
            } else if (rate < 0L) {
                paint.setColor(-16733893);
            }
            // With both bounds zero, the color falls back to neutral and the text is replaced by
            // the literal "0.00%".
            if (upper == 0L && upper == lower) {
                paint.setColor(gridColor);
            }
            String text = StockQuoteFormatter.formatPlainValue(rate);
            if (upper == 0L && lower == 0L) {
                text = "0.00%";
            }
            StockQuoteFormatter.drawTextIfPresent(text, contentRect.right - paint.measureText(text), textY, paint, canvas);
        }
    }

    /**
     * Sums the positive close-to-close changes over the n steps ending at i, that is close[i] -
     * close[i-1] down to close[i-n+1] - close[i-n]. i must be at least n; calcRsiValues ensures
     * this by starting at n. For closes [10, 12, 11, 15], n = 3 and i = 3, the changes are 4, -1
     * and 2, giving rises of 6.
     */
    private static int sumRises(int n, int i, long[] close) {
        int sum = 0;
        for (int k = 0; k <= n - 1; k++) {
            int index = i - k;
            int change = (int) (close[index] - close[index - 1]);
            if (change > 0) {
                sum += change;
            }
        }
        return sum;
    }

    /**
     * Same window as sumRises, but it adds the negative changes and returns their size as a
     * positive number. For the example closes it returns 1.
     */
    private static int sumFalls(int n, int i, long[] close) {
        int sum = 0;
        for (int k = 0; k <= n - 1; k++) {
            int index = i - k;
            int change = (int) (close[index] - close[index - 1]);
            if (change < 0) {
                sum += change;
            }
        }
        return -sum;
    }

    /**
     * Bias is (close - ma) / ma scaled by 10000 and rounded, so 500 means 5.00%. For example,
     * close 105 and ma 100 give 500. Entries before the period is complete are -1.
     */
    private int[] calcBiasRatios(double[] close, double[] ma, int day) {
        int length = close.length;
        int[] bs = new int[length];
        for (int i = 0; i < length; i++) {
            if (i < day - 1) {
                bs[i] = -1;
            } else {
                bs[i] = (int) Math.round((close[i] - ma[i]) / ma[i] * 100.0 * 100.0);
            }
        }
        return bs;
    }

    /**
     * Returns cciData when it is already cached. Otherwise it builds the typical price (high + low
     * + close) / 3, its moving average and mean deviation over day, and stores the CCI series
     * under "cci" in a new map; the caller keeps the result. It returns null for missing or empty
     * data.
     */
    private Map<String, int[]> buildCciMap(int day) {
        IEntityData data = this.klineData;
        if (data != null && data.size() != 0) {
            if (cciData != null) {
                return cciData;
            }
            int size = this.klineData.size();
            long[] close = new long[size];
            double[] closeValues = new double[size];
            double[] typicalPrice = new double[size];
            for (int i = 0; i < size; i++) {
                close[i] = this.klineData.elementAt(i).getClose();
                typicalPrice[i] = ((double) this.klineData.elementAt(i).getHigh() + this.klineData.elementAt(i).getLow()
                        + this.klineData.elementAt(i).getClose()) / 3.0;
            }
            double[] ma = calcMovingAverage(typicalPrice, day);
            double[] md = calcMeanDeviation(typicalPrice, ma, day);
            Map<String, int[]> cci = new HashMap<>();
            cci.put("cci", calcCciValues(typicalPrice, ma, md, day));
            return cci;
        }
        return null;
    }

    /**
     * CCI = (tp - ma) / (0.015 * md), scaled by 100 and rounded. For example, tp 110, ma 100 and
     * md 5 give 10 / 0.075 = 133.33, stored as 13333. Entries before the period is complete are 0.
     */
    private int[] calcCciValues(double[] close, double[] ma, double[] md, int day) {
        int length = close.length;
        int[] cci = new int[length];
        for (int i = 0; i < length; i++) {
            if (i < day - 1) {
                cci[i] = 0;
            } else {
                cci[i] = (int) Math.round((close[i] - ma[i]) / (md[i] * 0.015) * 100.0);
            }
        }
        return cci;
    }

    /**
     * Maps the chart period to the level passed to formatTimeByType: day and week give 0, month 1,
     * 15-, 30- and 60-minute 2, 1- and 5-minute 3. Every other type, including RealTime, gives 0.
     */
    public static int getDateFormatLevel(PlateIndexTimeViewTypeView.TimeViewType type) {
        if (type == PlateIndexTimeViewTypeView.TimeViewType.KLineDay) {
            return 0;
        }
        if (type == PlateIndexTimeViewTypeView.TimeViewType.KLineWeek) {
            return 0;
        }
        if (type == PlateIndexTimeViewTypeView.TimeViewType.KLineMonth) {
            return 1;
        }
        if (type == PlateIndexTimeViewTypeView.TimeViewType.KLineMinute1) {
            return 3;
        }
        if (type == PlateIndexTimeViewTypeView.TimeViewType.KLineMinute5) {
            return 3;
        }
        if (type == PlateIndexTimeViewTypeView.TimeViewType.KLineMinute15) {
            return 2;
        }
        if (type == PlateIndexTimeViewTypeView.TimeViewType.KLineMinute30) {
            return 2;
        }
        if (type == PlateIndexTimeViewTypeView.TimeViewType.KLineMinute60) {
            return 2;
        }
        return 0;
    }

    /**
     * Left-aligns labels 5 px inside the rectangle; the text width does not change the position.
     */
    private int getLabelLeft(Rect rect, String s) {
        return rect.left + 5;
    }

    /**
     * RSI scaled by 100: rises * 10000 / (rises + falls). With rises 6 and falls 1 this is 60000 /
     * 7 = 8571, meaning 85.71. The first n entries are -1, a flat window gives 0, and n larger
     * than the array returns null.
     */
    private static int[] calcRsiValues(int n, long[] close) {
        if (close != null && n <= close.length) {
            int[] rsi = new int[close.length];
            for (int i = 0; i < n; i++) {
                rsi[i] = -1;
            }
            for (int i = n; i < close.length; i++) {
                int rise = sumRises(n, i, close);
                int denom = sumFalls(n, i, close) + rise;
                if (denom == 0) {
                    rsi[i] = 0;
                } else {
                    rsi[i] = (int) (rise * 100L * 100L / denom);
                }
            }
            return rsi;
        }
        return null;
    }

    /**
     * Largest value of the three BIAS series over [sp, ep], with sp clamped to 0. It returns -1
     * when there is no data. ep must be a valid index, and the -1 placeholder entries take part in
     * the comparison.
     */
    private int getMaxBias(int sp, int ep) {
        if (biasData == null) {
            return -1;
        }
        if (sp < 0) {
            sp = 0;
        }
        int[] bs6 = biasData.get("bias6");
        int max6 = bs6[sp];
        for (int i = sp + 1; i <= ep; i++) {
            if (bs6[i] > max6) {
                max6 = bs6[i];
            }
        }
        int[] bs12 = biasData.get("bias12");
        int max12 = bs12[sp];
        for (int i = sp + 1; i <= ep; i++) {
            if (bs12[i] > max12) {
                max12 = bs12[i];
            }
        }
        int[] bs24 = biasData.get("bias24");
        int max24 = bs24[sp];
        for (int i = sp + 1; i <= ep; i++) {
            if (bs24[i] > max24) {
                max24 = bs24[i];
            }
        }
        return Math.max(max6, Math.max(max12, max24));
    }

    /**
     * Largest CCI value over [sp, ep], with sp clamped to 0 and -1 returned when no CCI data is
     * cached.
     */
    private int getMaxCci(int sp, int ep) {
        if (cciData == null) {
            return -1;
        }
        if (sp < 0) {
            sp = 0;
        }
        int[] cci = cciData.get("cci");
        int maxCci = cci[sp];
        for (int i = sp + 1; i <= ep; i++) {
            if (cci[i] > maxCci) {
                maxCci = cci[i];
            }
        }
        return maxCci;
    }

    /**
     * Largest of the K, D and J series over [sp, ep], with sp clamped to 0. drawKLineChart uses it
     * as the top of the KDJ scale.
     */
    private int getMaxKdj(int sp, int ep) {
        if (kdjData == null) {
            return -1;
        }
        if (sp < 0) {
            sp = 0;
        }
        int[] kv = kdjData.get("k");
        int maxK = kv[sp];
        for (int i = sp + 1; i <= ep; i++) {
            if (kv[i] > maxK) {
                maxK = kv[i];
            }
        }
        int[] dv = kdjData.get("d");
        int maxD = dv[sp];
        for (int i = sp + 1; i <= ep; i++) {
            if (dv[i] > maxD) {
                maxD = dv[i];
            }
        }
        int[] jv = kdjData.get("j");
        int maxJ = jv[sp];
        for (int i = sp + 1; i <= ep; i++) {
            if (jv[i] > maxJ) {
                maxJ = jv[i];
            }
        }
        return Math.max(maxK, Math.max(maxD, maxJ));
    }

    /**
     * Returns {max, min} of input over [start, end], with start clamped to 0. Returns null for
     * null or empty input, which the MACD drawing code would then fail on.
     */
    private float[] getRangeExtremes(float[] input, int start, int end) {
        if (input != null && input.length != 0) {
            float[] ma = new float[2];
            if (start < 0) {
                start = 0;
            }
            ma[0] = input[start];
            ma[1] = input[start];
            for (int i = start + 1; i <= end; i++) {
                ma[0] = Math.max(ma[0], input[i]);
                ma[1] = Math.min(ma[1], input[i]);
            }
            return ma;
        }
        return null;
    }

    /**
     * Smallest value of the three BIAS series over [sp, ep]; together with getMaxBias it sets the
     * BIAS scale.
     */
    private int getMinBias(int sp, int ep) {
        if (biasData == null) {
            return -1;
        }
        if (sp < 0) {
            sp = 0;
        }
        int[] bs6 = biasData.get("bias6");
        int min6 = bs6[sp];
        for (int i = sp + 1; i <= ep; i++) {
            if (bs6[i] < min6) {
                min6 = bs6[i];
            }
        }
        int[] bs12 = biasData.get("bias12");
        int min12 = bs12[sp];
        for (int i = sp + 1; i <= ep; i++) {
            if (bs12[i] < min12) {
                min12 = bs12[i];
            }
        }
        int[] bs24 = biasData.get("bias24");
        int min24 = bs24[sp];
        for (int i = sp + 1; i <= ep; i++) {
            if (bs24[i] < min24) {
                min24 = bs24[i];
            }
        }
        return Math.min(min6, Math.min(min12, min24));
    }

    /**
     * Smallest CCI value over [sp, ep], with sp clamped to 0.
     */
    private int getMinCci(int sp, int ep) {
        if (cciData == null) {
            return -1;
        }
        if (sp < 0) {
            sp = 0;
        }
        int[] cci = cciData.get("cci");
        int minCci = cci[sp];
        for (int i = sp + 1; i <= ep; i++) {
            if (cci[i] < minCci) {
                minCci = cci[i];
            }
        }
        return minCci;
    }

    /**
     * Smallest of the K, D and J series over [sp, ep]; J can go below the others because it is 3K
     * - 2D.
     */
    private int getMinKdj(int sp, int ep) {
        if (kdjData == null) {
            return -1;
        }
        if (sp < 0) {
            sp = 0;
        }
        int[] kv = kdjData.get("k");
        int minK = kv[sp];
        for (int i = sp + 1; i <= ep; i++) {
            if (kv[i] < minK) {
                minK = kv[i];
            }
        }
        int[] dv = kdjData.get("d");
        int minD = dv[sp];
        for (int i = sp + 1; i <= ep; i++) {
            if (dv[i] < minD) {
                minD = dv[i];
            }
        }
        int[] jv = kdjData.get("j");
        int minJ = jv[sp];
        for (int i = sp + 1; i <= ep; i++) {
            if (jv[i] < minJ) {
                minJ = jv[i];
            }
        }
        return Math.min(minK, Math.min(minD, minJ));
    }

    /**
     * In K-line mode each bar is centred in its slot: left + (n - startIndex) * barWidth +
     * barWidth / 2. For example, left 10, startIndex 100, n 105 and barWidth 8 give 10 + 40 + 4 =
     * 54. Time-share spreads capability() slots across the width, with capability clamped to at
     * least 1.
     */
    private int indexToX(int n) {
        if (drawType == 1) {
            return contentRect.left + (n - startIndex) * barWidth + barWidth / 2;
        }
        int capability = klineData.capability();
        int count = capability > 0 ? capability : 1;
        return contentRect.left + n * contentRect.width() / count;
    }

    /**
     * Gives the y of element n's close for the cross line. K-line mode uses the visible price
     * range; other modes use the padded upper and lower bounds. In both, the height is the 6/8
     * price band minus topPadding on each side, or the full content height for fund markets.
     */
    private int priceToY(int n) {
        int textHeight = StockQuoteFormatter.getTextLineHeight(paint);
        long upperValue = drawType == 1 ? getMaxPrice() : getUpperBound();
        long lowerValue = drawType == 1 ? getMinPrice() : getLowerBound();
        long deltaValue = drawType == 1 ? getMaxSubMin() : upperValue - lowerValue;
        int fullHeight = contentRect.height();
        int h = (!StockMarketUtil.isFundType(klineData.stockMarkt())
                ? (contentRect.height() - textHeight) * 6 / 8 : fullHeight) - topPadding * 2;
        long deltaY = (klineData.elementAt(n).getClose() - lowerValue) * h / deltaValue;
        return contentRect.top + topPadding + h - (int) deltaY;
    }

    /**
     * Picks the cross-line color from the skin mode, forces a software layer for the view, and
     * creates the shared paint only once.
     */
    private void initPaints() {
        updateSkinColors();
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        if (paint == null) {
            paint = new Paint();
        }
    }

    /**
     * Shows the newest bars: visibleCount = width / barWidth and startIndex = size - visibleCount,
     * clamped to 0. For example, 300 elements, width 480 and barWidth 8 give visibleCount 60 and
     * startIndex 240. currentIndex follows the last element unless the cross line is shown, and is
     * pulled back into the window if it falls before it.
     */
    private void resetVisibleRange() {
        if (!drawIndexLine) {
            currentIndex = klineData.size() - 1;
        }
        if (currentIndex < 0) {
            currentIndex = 0;
        }
        int curPosi = klineData.size() - 1;
        int count = contentRect.width() / barWidth;
        visibleCount = count;
        if (curPosi - currentIndex >= count) {
            currentIndex = curPosi - count + 1;
        }
        if ((startIndex = curPosi - count + 1) < 0) {
            startIndex = 0;
        }
        recomputeRange();
    }

    /**
     * Reads the stroke width, zoom limits, bar width and zoom step as pixel offsets from dimension
     * resources, then decodes the two arrow bitmaps. iconWidth and iconHeight come from the up
     * arrow only.
     */
    private void loadDimens(Context context) {
        lineStrokeWidth = activity.getResources().getDimensionPixelOffset(R.dimen.line_width);
        zoomMaxWidth = activity.getResources().getDimensionPixelOffset(R.dimen.max_zoom_width);
        zoomMinWidth = activity.getResources().getDimensionPixelOffset(R.dimen.min_zoom_width);
        barWidth = activity.getResources().getDimensionPixelOffset(R.dimen.bar_width);
        zoomStep = activity.getResources().getDimensionPixelOffset(R.dimen.zoom_step);
        upArrowBitmap = BitmapFactory.decodeResource(context.getResources(), 2131231640);
        downArrowBitmap = BitmapFactory.decodeResource(context.getResources(), 2131231642);
        iconWidth = upArrowBitmap.getWidth();
        iconHeight = upArrowBitmap.getHeight();
    }

    /**
     * Simple moving average over day values ending at each index; entries before the window is
     * full are -1. The window is summed again for every index, so the cost is size times day.
     */
    private double[] calcMovingAverage(double[] close, int day) {
        double[] ma = new double[close.length];
        for (int i = 0; i < close.length; i++) {
            if (i < day - 1) {
                ma[i] = -1.0;
            } else {
                double maSum = 0.0;
                for (int j = i - day + 1; j <= i; j++) {
                    maSum += close[j];
                }
                ma[i] = maSum / day;
            }
        }
        return ma;
    }

    /**
     * Each move event zooms by exactly one step in the direction of the distance change: apart
     * means scaleBy(1), wider bars and fewer of them; together means scaleBy(-1). How far the
     * fingers moved does not matter.
     */
    private void onPinchZoom(MotionEvent event) {
        float distance = getPointerDistance(event);
        if (distance > lastPinchDistance) {
            scaleBy(1);
        } else if (distance < lastPinchDistance) {
            scaleBy(-1);
        }
        lastPinchDistance = distance;
    }

    private void onTouchScroll(int startX, int startY, int endX, int endY) {
        scrollByTouch(startX, startY, endX, endY);
    }

    /**
     * Inverse of indexToX. In K-line mode the index is (x - left - barWidth / 2) / barWidth +
     * startIndex; for example, x 54, left 10, barWidth 8 and startIndex 100 give 40 / 8 + 100 =
     * 105. Types 20 and 50 divide by capability() + 1; types 0, 18, 19, 21, 22 and 23 use
     * capability(); any other type gives -1.
     */
    private int xToIndex(int x) {
        int type = drawType;
        if (type != 0) {
            if (type == 1) {
                int offset = x - contentRect.left;
                return (offset - barWidth / 2) / barWidth + startIndex;
            }
            if (type == 50) {
                return (x - contentRect.left) * (klineData.capability() + 1) / contentRect.width();
            }
            switch (type) {
                case 18:
                case 19:
                case 21:
                case 22:
                case 23:
                    break;
                case 20:
                    return (x - contentRect.left) * (klineData.capability() + 1) / contentRect.width();
                default:
                    return -1;
            }
        }
        return (x - contentRect.left) * klineData.capability() / contentRect.width();
    }

    /**
     * Returns biasData when it is already cached. Otherwise it builds three BIAS series from the
     * closes using the periods in biasParams and returns them in a new map under "bias6", "bias12"
     * and "bias24", whatever the actual periods are.
     */
    private Map<String, int[]> getBias() {
        IEntityData data = this.klineData;
        if (data != null && data.size() != 0) {
            if (biasData != null) {
                return biasData;
            }
            int size = this.klineData.size();
            double[] close = new double[size];
            for (int i = 0; i < size; i++) {
                close[i] = this.klineData.elementAt(i).getClose();
            }
            int day6 = Integer.parseInt(biasParams[0]);
            int day12 = Integer.parseInt(biasParams[1]);
            int day24 = Integer.parseInt(biasParams[2]);
            double[] ma6 = calcMovingAverage(close, day6);
            double[] ma12 = calcMovingAverage(close, day12);
            double[] ma24 = calcMovingAverage(close, day24);
            Map<String, int[]> bias = new HashMap<>();
            bias.put("bias6", calcBiasRatios(close, ma6, day6));
            bias.put("bias12", calcBiasRatios(close, ma12, day12));
            bias.put("bias24", calcBiasRatios(close, ma24, day24));
            return bias;
        }
        return null;
    }

    /**
     * Largest turnover across all elements, not just the visible ones; it stays 0 when no element
     * has positive turnover.
     */
    private long getHkIndexNumberMaxTurnOver() {
        long number = 0L;
        for (int i = 0; i < klineData.size(); i++) {
            number = Math.max(number, klineData.elementAt(i).getTurnover());
        }
        return number;
    }

    /**
     * Returns averageData when it is already set. Otherwise it computes three rounded moving
     * averages from the closes and returns a new map without storing it; setData assigns the
     * result to averageData.
     */
    private Map<String, long[]> getInitAverageData() {
        IEntityData data = this.klineData;
        if (data != null && data.size() != 0) {
            if (averageData != null) {
                return averageData;
            }
            int size = this.klineData.size();
            long[] close = new long[size];
            for (int i = 0; i < size; i++) {
                close[i] = this.klineData.elementAt(i).getClose();
            }
            Map<String, long[]> tempma = new HashMap<>();
            tempma.put("5", calcAverages(close, Integer.parseInt(maParams[0])));
            tempma.put("10", calcAverages(close, Integer.parseInt(maParams[1])));
            tempma.put("30", calcAverages(close, Integer.parseInt(maParams[2])));
            return tempma;
        }
        return null;
    }

    /**
     * Builds MACD from the closes. The fast and slow EMAs use factor 2 / (n + 1) (12 gives about
     * 0.1538) and start from close[0]. diff is fast minus slow, dea is an EMA of diff over
     * macdParams[2], and macd is 2 * (diff - dea). Returns a new map with keys "diff", "dea" and
     * "macd".
     */
    private Map<String, float[]> getInitMacdData() {
        IEntityData data = this.klineData;
        if (data != null && data.size() != 0) {
            if (macdData != null) {
                return macdData;
            }
            int size = this.klineData.size();
            long[] close = new long[size];
            for (int i = 0; i < this.klineData.size(); i++) {
                close[i] = this.klineData.elementAt(i).getClose();
            }
            float[] diff = new float[size];
            float[] dea = new float[size];
            float[] macd = new float[size];
            float[] ema12 = new float[size];
            float[] ema26 = new float[size];
            Map<String, float[]> tempma = new HashMap<>();
            ema12[0] = close[0];
            ema26[0] = close[0];
            float fastFactor = 2.0F / (Float.parseFloat(macdParams[0]) + 1.0F);
            float slowFactor = 2.0F / (Float.parseFloat(macdParams[1]) + 1.0F);
            for (int i = 1; i < size; i++) {
                // The guard works out to comparing close[i] with zero, so a zero close leaves that
                // EMA entry at its default 0.
                if (ema12[i - 1] + (close[i] - ema12[i - 1]) != 0.0) {
                    ema12[i] = close[i] * fastFactor + (1.0F - fastFactor) * ema12[i - 1];
                }
                if (ema26[i - 1] + (close[i] - ema26[i - 1]) != 0.0) {
                    ema26[i] = slowFactor * close[i] + (1.0F - slowFactor) * ema26[i - 1];
                }
            }
            for (int i = 0; i < size; i++) {
                if (ema12[i] - ema26[i] != 0.0) {
                    diff[i] = ema12[i] - ema26[i];
                }
            }
            // dea starts at diff[0], which is 0 because both EMAs begin from the same close.
            if (diff[0] != 0.0) {
                dea[0] = diff[0];
            }
            int signalDay = Integer.parseInt(macdParams[2]);
            for (int i = 1; i < size; i++) {
                if (dea[i - 1] + (diff[i] - dea[i - 1]) != 0.0) {
                    dea[i] = (float) (dea[i - 1] + (diff[i] - dea[i - 1]) * 2.0 / (signalDay + 1));
                }
            }
            for (int i = 0; i < size; i++) {
                if (diff[i] - dea[i] != 0.0) {
                    macd[i] = (float) ((diff[i] - dea[i]) * 2.0);
                }
            }
            tempma.put("diff", diff);
            tempma.put("dea", dea);
            tempma.put("macd", macd);
            return tempma;
        }
        return null;
    }

    /**
     * Last visible index: the smallest of the index at the right edge, startIndex + visibleCount -
     * 1, and size - 1. Before setRects it is simply size - 1.
     */
    private int getLastIndex() {
        Rect rect = this.contentRect;
        if (rect == null) {
            return klineData.size() - 1;
        }
        return Math.min(xToIndex(rect.right), Math.min(startIndex + visibleCount - 1, klineData.size() - 1));
    }

    /**
     * K-line mode uses the range of the visible window; other modes use the data set's own maximum
     * price.
     */
    private long getMaxPrice() {
        if (drawType == 1) {
            return maxPriceRange;
        }
        return klineData.maxPrice();
    }

    /**
     * Price span as an int, replaced by 1 when flat so the candle scale never divides by zero.
     */
    private int getMaxSubMin() {
        int zfValue = (int) (getMaxPrice() - getMinPrice());
        return zfValue == 0 ? 1 : zfValue;
    }

    private long getMinPrice() {
        if (drawType == 1) {
            return minPriceRange;
        }
        return klineData.minPrice();
    }

    /**
     * Returns rsiData when it is already cached; otherwise it builds three RSI series with the
     * periods from rsiParams and returns them under "rsi6", "rsi12" and "rsi24".
     */
    private Map<String, int[]> getRSIData() {
        IEntityData data = this.klineData;
        if (data != null && data.size() != 0) {
            if (rsiData != null) {
                return rsiData;
            }
            long[] close = new long[this.klineData.size()];
            for (int i = 0; i < this.klineData.size(); i++) {
                close[i] = this.klineData.elementAt(i).getClose();
            }
            Map<String, int[]> rs = new HashMap<>();
            rs.put("rsi6", calcRsiValues(Integer.parseInt(rsiParams[0]), close));
            rs.put("rsi12", calcRsiValues(Integer.parseInt(rsiParams[1]), close));
            rs.put("rsi24", calcRsiValues(Integer.parseInt(rsiParams[2]), close));
            return rs;
        }
        return null;
    }

    /**
     * Builds the shared gradient fill once contentRect exists. The gradient spans the top 6/9 of
     * the content height, clamps beyond that, and uses alpha 230.
     */
    private Paint getRTLinearPaint() {
        if (rtGradientPaint == null && this.contentRect != null) {
            rtGradientPaint = new Paint();
            Rect rect = this.contentRect;
            int top = rect.top;
            LinearGradient gradient = new LinearGradient(0.0F, top, 0.0F, top + rect.height() * 6 / 9,
                    new int[]{537619172, 537619172, 537619172}, null, Shader.TileMode.CLAMP);
            rtGradientPaint.setShader(gradient);
            rtGradientPaint.setStyle(Paint.Style.FILL);
            rtGradientPaint.setAlpha(230);
        }
        return rtGradientPaint;
    }

    /**
     * One Path is kept and reset for each fill segment, so no path is allocated per data point.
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
     * K-line mode uses the visible window's maximum volume; other modes use the data set's maximum
     * volume.
     */
    private long getVoltotalMaxPrice() {
        if (drawType == 1) {
            return maxVolRange;
        }
        return klineData.maxVol();
    }

    /**
     * Skin mode 1 gets a different cross-line color; this is read only at construction, through
     * initPaints.
     */
    private void updateSkinColors() {
        if (MyApplicationLike.SKIN_MODE == 1) {
            crossLineColor = -15592420;
        } else {
            crossLineColor = -1249036;
        }
    }

    /**
     * Mean absolute deviation of each window from the moving average at its last index; entries
     * before the window is full are -1.
     */
    private double[] calcMeanDeviation(double[] close, double[] ma, int day) {
        double[] md = new double[close.length];
        for (int i = 0; i < close.length; i++) {
            double maValue = ma[i];
            if (i < day - 1) {
                md[i] = -1.0;
            } else {
                double mdSum = 0.0;
                for (int j = i - day + 1; j <= i; j++) {
                    mdSum += Math.abs(close[j] - maValue);
                }
                md[i] = mdSum / day;
            }
        }
        return md;
    }

    /**
     * Euclidean distance between pointers 0 and 1, so the event must carry at least two pointers.
     */
    private float getPointerDistance(MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Long-valued moving average rounded to the nearest unit; for example, closes 10, 11, 12, 13
     * and 14 with day 5 give ma[4] = 12. Entries before the window is full are -1.
     */
    private long[] calcAverages(long[] close, int day) {
        long[] ma = new long[close.length];
        for (int i = 0; i < close.length; i++) {
            if (i < day - 1) {
                ma[i] = -1L;
            } else {
                double maSum = 0.0;
                for (int j = i - day + 1; j <= i; j++) {
                    maSum += (double) close[j];
                }
                ma[i] = Math.round(maSum / day);
            }
        }
        return ma;
    }

    /**
     * Rescans the visible window [first, last] to set the price, high/low and volume extremes,
     * starting from the first visible element. Moving averages widen the price range. Their -1
     * placeholders are kept out of the minimum by the period checks, and they cannot raise the
     * maximum.
     */
    private void recomputeRange() {
        int firstIndex = getFirstIndex();
        if (firstIndex < 0) {
            firstIndex = 0;
        }
        int lastIndex = getLastIndex();
        // Reads the element at firstIndex without a size check, so klineData must not be empty
        // when this runs.
        IElementData first = klineData.elementAt(firstIndex);
        maxPriceRange = first.getHigh();
        minPriceRange = first.getLow();
        maxHighValue = first.getHigh();
        minLowValue = first.getLow();
        maxVolRange = first.getVol();
        long[] ma5Element = null;
        long[] ma10Element = null;
        long[] ma30Element = null;
        if (getInitAverageData() != null) {
            ma5Element = averageData.get("5");
            ma10Element = averageData.get("10");
            ma30Element = averageData.get("30");
        }
        int ma5Day = Integer.parseInt(maParams[0]);
        int ma10Day = Integer.parseInt(maParams[1]);
        int ma30Day = Integer.parseInt(maParams[2]);
        for (int i = firstIndex; i <= lastIndex; i++) {
            IElementData e = klineData.elementAt(i);
            maxPriceRange = Math.max(maxPriceRange, e.getHigh());
            minPriceRange = Math.min(minPriceRange, e.getLow());
            maxHighValue = Math.max(maxHighValue, e.getHigh());
            minLowValue = Math.min(minLowValue, e.getLow());
            if (ma5Element != null && ma10Element != null && ma30Element != null) {
                maxPriceRange = Math.max(maxPriceRange, Math.max(Math.max(ma5Element[i], ma10Element[i]), ma30Element[i]));
                if (i >= ma5Day - 1) {
                    minPriceRange = Math.min(minPriceRange, ma5Element[i]);
                }
                if (i >= ma10Day - 1) {
                    minPriceRange = Math.min(minPriceRange, ma10Element[i]);
                }
                if (i >= ma30Day - 1) {
                    minPriceRange = Math.min(minPriceRange, ma30Element[i]);
                }
            }
            maxVolRange = Math.max(maxVolRange, e.getVol());
        }
        // Pushes the averages and the current indicator to the attached chart view for the last
        // visible index, so its legend shows the newest visible values.
        quoteIndexLine.drawIndicator(getAverageData(), getIndicatorData(), getLastIndex(), drawType, klineData);
    }

    /**
     * Maps the global ChartConfig.chartType to its cached map: 5 MACD, 6 KDJ, 7 RSI, 8 BIAS, 9
     * CCI, 3 warn, and null for anything else.
     */
    private Map<String, ?> getIndicatorData() {
        int chartType = ChartConfig.chartType;
        if (chartType == 5) {
            return macdData;
        }
        if (chartType == 7) {
            return rsiData;
        }
        if (chartType == 6) {
            return kdjData;
        }
        if (chartType == 8) {
            return biasData;
        }
        if (chartType == 9) {
            return cciData;
        }
        if (chartType == 3) {
            return warnData;
        }
        return null;
    }

    /**
     * Adds one sixth of the price span above the maximum. For example, max 1000 and min 880 give
     * 20, so the upper bound is 1020 and the lower bound 860. The fallback only fires when max
     * equals min; the bound then becomes max * 1.1 so the span is not zero.
     */
    private long getUpperBound() {
        long y = (getMaxPrice() - getMinPrice()) / 6L;
        long maxValue = getMaxPrice() + y;
        return maxValue == getMinPrice() - y ? (long) (maxValue * 1.1) : maxValue;
    }

    private Map<String, ?> getAverageData() {
        return averageData;
    }

    /**
     * Mirrors getUpperBound. A flat price of 1000 gives bounds of 1100 and 900, so no chart ends
     * up with a zero divisor.
     */
    private long getLowerBound() {
        long y = (getMaxPrice() - getMinPrice()) / 6L;
        long maxValue = getMaxPrice() + y;
        long minValue = getMinPrice() - y;
        return maxValue == minValue ? (long) (minValue * 0.9) : minValue;
    }

    private int getHitArea(int x, int y) {
        return hitTestPart(x, y);
    }

    /**
     * Selects the element under the point; getIndexAt returns -1 outside the content area, and
     * then nothing changes.
     */
    private void onLongPressAt(int x, int y) {
        int n = getIndexAt(x, y);
        if (n > -1) {
            setIndex(n);
        }
    }

    private int getTouchedIndex(int px, int py) {
        Map<Integer, Rect> regions = this.touchRegions;
        if (regions != null) {
            for (Map.Entry<Integer, Rect> kvp : regions.entrySet()) {
                if (kvp.getValue().contains(px, py)) {
                    return kvp.getKey().intValue();
                }
            }
        }
        return -1;
    }

    /**
     * Multi-day time-share chart. isOneDayFirst resets the previous-point markers at each day
     * start, so no line segment bridges two sessions. One date label is drawn per day, and the
     * dashed lines for previous close and newest price are added.
     */
    private void drawTimeShareChart(Canvas canvas, long upper, long lower, long lastClose) {
        IEntityData data = this.klineData;
        if (data != null && data.size() > 0) {
            Long newPrice = null;
            boolean priceParsed = true;
            try {
                newPrice = StockQuoteFormatter.toScaledLong(klineData.newPrice(), klineData.stockMarkt());
            } catch (Exception e) {
                priceParsed = false;
            }
            // Unlike the single-day chart, the previous-close line needs a parsable newest price
            // that is not -1.
            if (priceParsed && newPrice.longValue() != -1L) {
                int priceHeight = this.priceHeight;
                long offset = (long) ((lastClose * 1.0F - lower) * priceHeight) / (upper - lower);
                int y = contentRect.top + priceHeight - (int) offset;
                if (y >= 0) {
                    int color = MyApplicationLike.isDayMode() ? -7234387 : -10523261;
                    float lineY = y;
                    drawDashedLine(contentRect.left, lineY, contentRect.right, lineY, color, canvas);
                }
            }
        }
        // Divides the width into five equal day columns, using integer division before the float.
        // With width 500, dayWidth is 100: the first date is centred at left + 50 and later dates
        // move right by 100.
        float dayWidth = contentRect.width() / 5;
        float halfDayWidth = dayWidth / 2.0F;
        float labelX = contentRect.left;
        int size = klineData.size();
        int preY = -1;
        int preAverageY = -1;
        int i = 0;
        int preX = -1;
        while (i < size) {
            // Setting the previous values to 0 fails the "> 0" checks below, so the first point of
            // each day starts a new line.
            if (klineData.isOneDayFirst(i, drawType)) {
                preAverageY = 0;
                preY = 0;
            }
            int x = indexToX(i);
            float closeOffset = (klineData.elementAt(i).getClose() - lower) * 1.0F;
            long range = upper - lower;
            int priceHeight = this.priceHeight;
            int y = contentRect.top + priceHeight - (int) (long) (closeOffset / range * priceHeight);
            if (preY > 0) {
                paint.setStrokeWidth(lineStrokeWidth);
                paint.setColor(priceLineColor);
                canvas.drawLine(x, y, preX, preY, paint);
            }
            if (rtGradientPaint != null && preY > 0) {
                Path rtPath = getRtPath();
                float startX = preX + 1;
                preY++;
                rtPath.moveTo(startX, preY);
                float endX = x + 1;
                rtPath.lineTo(endX, y + 1);
                rtPath.lineTo(endX, contentRect.top + this.priceHeight);
                rtPath.lineTo(startX, contentRect.top + this.priceHeight);
                rtPath.close();
                canvas.drawPath(rtPath, rtGradientPaint);
            }
            // When an element has no average, averageY keeps the previous value so the line
            // resumes from there.
            long averagePrice = klineData.elementAt(i).getAverage();
            int averageY;
            if (showAverage && averagePrice > 0L) {
                long averageOffset = averagePrice - lower;
                if (averageOffset < 0L && averagePrice > 0L) {
                    averageOffset = 0L;
                }
                int height = this.priceHeight;
                long averageHeight = height - averageOffset * height / range;
                int top = contentRect.top;
                averageY = (int) averageHeight + top;
                if (preAverageY > 0) {
                    if (averageY > 0 && averageY < top) {
                        averageY = top;
                    }
                    paint.setColor(averageColor);
                    canvas.drawLine(x, averageY, preX, preAverageY, paint);
                }
            } else {
                averageY = preAverageY;
            }
            paint.setStrokeWidth(0.0F);
            if (i == 0) {
                paint.setColor(StockQuoteFormatter.getIntChangeColor((int) (klineData.elementAt(i).getClose()
                        - klineData.lastClosePrice())));
            } else {
                paint.setColor(StockQuoteFormatter.getIntChangeColor((int) (klineData.elementAt(i).getClose()
                        - klineData.elementAt(i - 1).getClose())));
            }
            if (!"6".equals(stockMarket)) {
                long volume = klineData.elementAt(i).getVol();
                if (volume > 0L) {
                    float volY = contentRect.bottom - (float) volume * volHeight / getVoltotalMaxPrice();
                    // Market "8" keeps at least a 2px volume bar
                    if (klineData.stockMarkt().equals("8")) {
                        int bottom = contentRect.bottom;
                        if (bottom - volY < 2.0F) {
                            bottom -= 2;
                            volY = bottom;
                        }
                    }
                    float lineX = x;
                    canvas.drawLine(lineX, volY, lineX, contentRect.bottom, paint);
                }
                // Labels trigger on the second element of each day (index modulo oneDaySize equals
                // 1). The first label is centred in the first column; each later one moves a full
                // dayWidth from the previous label's left edge.
                if (i % klineData.oneDaySize() == 1) {
                    paint.setStrokeWidth(0.0F);
                    paint.setColor(gridColor);
                    paint.setStyle(Paint.Style.FILL);
                    int labelY = contentRect.top + this.priceHeight + StockQuoteFormatter.getTextLineHeight(paint) - 5;
                    String dateText = StockQuoteFormatter.formatDatePart(klineData.elementAt(i).getTimestamp(), 3);
                    labelX = i > klineData.oneDaySize() ? labelX + dayWidth
                            : labelX + (halfDayWidth - paint.measureText(dateText) / 2.0F);
                    StockQuoteFormatter.drawTextIfPresent(dateText, labelX, labelY, paint, canvas);
                }
            } else {
                long maxTurnover = getHkIndexNumberMaxTurnOver();
                if (maxTurnover == 0L) {
                    return;
                }
                long turnover = klineData.elementAt(i).getTurnover();
                if (turnover > 0L) {
                    int bottom = contentRect.bottom;
                    float turnoverY = bottom - (float) turnover * volHeight / maxTurnover;
                    float lineX = x;
                    canvas.drawLine(lineX, turnoverY, lineX, bottom, paint);
                }
                if (i % klineData.oneDaySize() == 1) {
                    paint.setStrokeWidth(0.0F);
                    paint.setColor(gridColor);
                    paint.setStyle(Paint.Style.FILL);
                    int labelY = contentRect.top + this.priceHeight + StockQuoteFormatter.getTextLineHeight(paint) - 5;
                    String dateText = StockQuoteFormatter.formatDatePart(klineData.elementAt(i).getTimestamp(), 3);
                    labelX = i > klineData.oneDaySize() ? labelX + dayWidth
                            : labelX + (halfDayWidth - paint.measureText(dateText) / 2.0F);
                    StockQuoteFormatter.drawTextIfPresent(dateText, labelX, labelY, paint, canvas);
                }
            }
            i++;
            preY = y;
            preAverageY = averageY;
            preX = x;
        }
        IEntityData current = this.klineData;
        if (current != null && current.size() > 0) {
            int color = Color.parseColor(MyApplicationLike.isDayMode() ? "#FECB63" : "#BD8E2F");
            Long newPrice;
            try {
                newPrice = KotlinBridgeKt.doubleString2Long(klineData.newPrice(), 1000);
            } catch (Exception e) {
                return;
            }
            if (newPrice.longValue() != -1L) {
                // The newest-price y is measured down from upper, (upper - newPrice) * priceHeight
                // / (upper - lower), and the line is drawn only when the price is at or below
                // upper.
                long offsetY = (long) ((upper * 1.0F - newPrice.longValue()) * priceHeight) / (upper - lower);
                if (offsetY >= 0L) {
                    int y = (int) (contentRect.top + offsetY);
                    float lineY = y;
                    drawDashedLine(contentRect.left, lineY, contentRect.right, lineY, color, canvas);
                }
            }
        }
    }

    /**
     * Creates its own 3 px dashed paint (10 px on, 4 px off) on each call, so the shared paint's
     * state is left as it was.
     */
    private void drawDashedLine(float startX, float startY, float endX, float endY, int color, Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(3.0F);
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        paint.setPathEffect(new DashPathEffect(new float[]{10.0F, 4.0F}, 1.0F));
        canvas.drawPath(path, paint);
    }

    /**
     * Draws a vertical or horizontal grid line with 3 px dashes in the cross-line color on a new
     * paint.
     */
    private void drawGridLine(int startX, int startY, int endX, int endY, Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(crossLineColor);
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        paint.setPathEffect(new DashPathEffect(new float[]{3.0F, 3.0F, 3.0F, 3.0F}, 1.0F));
        canvas.drawPath(path, paint);
    }

    /**
     * Type 23 draws the chart before its axes, so labels sit on top of the line. Types 0, 18, 19
     * and 22 draw the axes first and the price line over them.
     */
    private void drawContent(Canvas canvas) {
        switch (drawType) {
            case 1:
                drawKLineChart(canvas);
                drawTimeAxis(canvas);
                break;
            case 0:
            case 18:
            case 19:
            case 22: {
                long upperValue = getUpperBound();
                long lowerValue = getLowerBound();
                long lastPrice = klineData.lastClosePrice();
                drawPriceAxis(canvas, upperValue, lowerValue, lastPrice);
                drawPercentAxis(canvas, upperValue, lowerValue, lastPrice);
                drawTimeShareVolume(canvas, upperValue, lowerValue, lastPrice);
                break;
            }
            case 23: {
                long upperValue = getUpperBound();
                long lowerValue = getLowerBound();
                long lastPrice = klineData.lastClosePrice();
                drawTimeShareChart(canvas, upperValue, lowerValue, lastPrice);
                drawPriceAxis(canvas, upperValue, lowerValue, lastPrice);
                drawPercentAxis(canvas, upperValue, lowerValue, lastPrice);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Draws the left price labels for K-line mode. The range is widened beyond the visible
     * extremes by 3/20 of the high/low span; for example, a high of 1200 and a low of 1000 give
     * 30, so the labels run from max + 30 to min - 30.
     */
    private void drawTimeAxis(Canvas canvas) {
        long zl = (maxHighValue - minLowValue) * 3L / 20L;
        long upper = getMaxPrice() + zl;
        long lower = getMinPrice() - zl;
        paint.setColor(gridColor);
        for (int i = 0; i <= gridCount; i++) {
            int top = contentRect.top;
            int textY = priceHeight * i / gridCount + top + lineHeight / 2 - 6;
            if (i == 0) {
                textY = top + lineHeight - 6;
            } else if (i == gridCount) {
                textY = top + priceHeight;
            }
            String priceStr = StockQuoteFormatter.formatFixedDecimals(upper - (upper - lower) * i / gridCount, klineData.getPoint());
            StockQuoteFormatter.drawTextIfPresent(priceStr, getLabelLeft(clipRect, priceStr), textY, paint, canvas);
        }
    }

    /**
     * Draws the K-line chart. The price band is 6/8 of (height - textHeight) and the sub-chart is
     * 2/8 of it minus one text line, at the bottom. For each visible bar it draws date labels and
     * grid lines, the candle, the moving-average lines, the first high/low tags, the selected
     * sub-chart series and any quotation marks; the loading text follows, if needed.
     */
    private void drawKLineChart(Canvas canvas) {
        // Recorded so the next load-more setData can tell how many elements were added.
        lastDataSize = klineData.size();
        int firstShowIndex = getFirstIndex();
        int lastShowIndex = getLastIndex();
        int barHalfWidth = barWidth / 2;
        int klineSize = klineData.size();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        int textHgt = StockQuoteFormatter.getTextLineHeight(paint);
        int kAndVolHeight = (contentRect.height() - textHgt) * 6 / 8;
        float subHeight = (contentRect.height() - textHgt) * 2 / 8 - textHgt;
        if (volRect == null) {
            volRect = new Rect();
        }
        volRect.left = contentRect.left;
        volRect.right = contentRect.right;
        int volBottom = volRect.bottom = contentRect.bottom;
        int subHeightInt = (int) subHeight;
        volRect.top = volBottom - subHeightInt;
        int maxSubMin = getMaxSubMin();

        long[] ma5Element;
        long[] ma10Element;
        long[] ma30Element;
        if (averageData != null) {
            ma5Element = averageData.get("5");
            ma10Element = averageData.get("10");
            ma30Element = averageData.get("30");
        } else {
            ma5Element = null;
            ma10Element = null;
            ma30Element = null;
        }
        int ma5Day = Integer.parseInt(maParams[0]);
        int ma10Day = Integer.parseInt(maParams[1]);
        int ma30Day = Integer.parseInt(maParams[2]);

        float[] deaValues;
        float[] diffValues;
        float[] macdValues;
        float upEdge;
        float downEdge;
        int macdZeroY;
        // Places the MACD zero line so the largest positive and negative values both fit in
        // subHeight. With subHeight 80, upEdge 30 and downEdge 10, zeroY = bottom - 80 + 80 * 30 /
        // 40 = bottom - 20. Values are then scaled by 80 / 40 = 2 px per unit, so 30 reaches
        // bottom - 80.
        if (ChartConfig.chartType == 5 && macdData != null) {
            deaValues = macdData.get("dea");
            diffValues = macdData.get("diff");
            macdValues = macdData.get("macd");
            float[] macdRange = getRangeExtremes(macdValues, firstShowIndex, lastShowIndex);
            float[] deaRange = getRangeExtremes(deaValues, firstShowIndex, lastShowIndex);
            float[] diffRange = getRangeExtremes(diffValues, firstShowIndex, lastShowIndex);
            float maxVal = Math.max(macdRange[0], deaRange[0]);
            float minVal = Math.min(macdRange[1], deaRange[1]);
            maxVal = Math.max(maxVal, diffRange[0]);
            minVal = Math.min(minVal, diffRange[1]);
            upEdge = Math.abs(maxVal);
            downEdge = Math.abs(minVal);
            macdZeroY = upEdge > downEdge
                    ? contentRect.bottom - subHeightInt + (int) (subHeight * upEdge / (upEdge + downEdge))
                    : contentRect.bottom - (int) (subHeight * downEdge / (upEdge + downEdge));
        } else {
            macdZeroY = 0;
            upEdge = 0.0F;
            downEdge = 0.0F;
            macdValues = null;
            deaValues = null;
            diffValues = null;
        }

        int[] rsi6;
        int[] rsi12;
        int[] rsi24;
        if (ChartConfig.chartType == 7 && rsiData != null) {
            rsi6 = rsiData.get("rsi6");
            rsi12 = rsiData.get("rsi12");
            rsi24 = rsiData.get("rsi24");
        } else {
            rsi6 = null;
            rsi12 = null;
            rsi24 = null;
        }

        int[] kValues;
        int[] jValues;
        int[] dValues;
        float kdjScale;
        int kdjMax;
        // KDJ values are scaled by 100 and mapped so the visible maximum lands at the sub-chart
        // top and the minimum at its bottom. For example, max 9000 and min 1000 give a scale of
        // 80. A flat range falls back to the maximum as the scale (at least 1), or to max / 100
        // once the maximum is 100 or more.
        if (ChartConfig.chartType == 6 && kdjData != null) {
            kValues = kdjData.get("k");
            dValues = kdjData.get("d");
            jValues = kdjData.get("j");
            kdjMax = getMaxKdj(firstShowIndex, lastShowIndex);
            kdjScale = (kdjMax - getMinKdj(firstShowIndex, lastShowIndex)) / 100.0F;
            if (kdjScale <= 0.0F) {
                if (kdjMax < 100) {
                    kdjScale = kdjMax;
                    if (kdjScale <= 0.0F) {
                        kdjScale = 1.0F;
                    }
                } else {
                    kdjScale = kdjMax / 100.0F;
                }
            }
        } else {
            kdjMax = 0;
            kValues = null;
            kdjScale = 1.0F;
            jValues = null;
            dValues = null;
        }

        int[] bias6;
        int[] bias12;
        int[] bias24;
        float biasScale;
        int biasMax;
        // BIAS uses the same max/min scaling as KDJ, including the fallback when all visible
        // values are equal.
        if (ChartConfig.chartType == 8 && biasData != null) {
            bias6 = biasData.get("bias6");
            bias12 = biasData.get("bias12");
            bias24 = biasData.get("bias24");
            biasMax = getMaxBias(firstShowIndex, lastShowIndex);
            biasScale = (biasMax - getMinBias(firstShowIndex, lastShowIndex)) / 100.0F;
            if (biasScale <= 0.0F) {
                if (biasMax < 100) {
                    biasScale = biasMax;
                    if (biasScale <= 0.0F) {
                        biasScale = 1.0F;
                    }
                } else {
                    biasScale = biasMax / 100.0F;
                }
            }
        } else {
            biasMax = 0;
            bias6 = null;
            bias12 = null;
            biasScale = 1.0F;
            bias24 = null;
        }

        int[] cciValues;
        float cciScale;
        int cciMax;
        // CCI uses the same max/min scaling as KDJ, so a visible range from -10000 to 10000 spans
        // the full sub-chart height.
        if (ChartConfig.chartType == 9 && cciData != null) {
            cciValues = cciData.get("cci");
            cciMax = getMaxCci(firstShowIndex, lastShowIndex);
            cciScale = (cciMax - getMinCci(firstShowIndex, lastShowIndex)) / 100.0F;
            if (cciScale <= 0.0F) {
                if (cciMax < 100) {
                    cciScale = cciMax;
                    if (cciScale <= 0.0F) {
                        cciScale = 1.0F;
                    }
                } else {
                    cciScale = cciMax / 100.0F;
                }
            }
        } else {
            cciMax = 0;
            cciScale = 1.0F;
            cciValues = null;
        }

        float[] warnValues;
        if (ChartConfig.chartType == 3 && warnData != null) {
            warnValues = warnData.get("warn");
        } else {
            warnValues = null;
        }

        // Clamped only after the indicator ranges have been read, because getFirstIndex can be
        // negative while a pull is in progress.
        if (firstShowIndex < 0) {
            firstShowIndex = 0;
        }
        int range = lastShowIndex - firstShowIndex;
        // With any data visible, topPadding becomes 4/3 of the arrow icon height; for example, an
        // icon 30 px tall gives 40 px.
        if (klineData.size() > firstShowIndex) {
            float tempHeight = iconHeight;
            topPadding = (int) (tempHeight + tempHeight / 3.0F);
        }
        int padding = topPadding;
        // The candle area is the price band minus topPadding at the top and bottom; kTop is where
        // the highest visible price is drawn.
        int kLen = kAndVolHeight - padding * 2;
        int kTop = contentRect.top + padding;

        // Every previous-value marker starts at -1, meaning "no previous point", so each series
        // begins its line at the second visible bar.
        String preDateStr = null;
        int maPreX = -1;
        float ma5PreY = -1.0F;
        float ma10PreY = -1.0F;
        float ma30PreY = -1.0F;
        float preRsi6 = -1.0F;
        float preRsi12 = -1.0F;
        float preRsi24 = -1.0F;
        float preK = -1.0F;
        float preD = -1.0F;
        float preBias6 = -1.0F;
        float preBias12 = -1.0F;
        float preCci = -1.0F;
        float preBias24 = -1.0F;
        float preJ = -1.0F;
        boolean maxTagDrawn = false;
        float lastDateRight = -1.0F;
        float preWarnY = -1.0F;
        boolean minTagDrawn = false;
        int preDeaX = -1;
        int preDeaY = -1;
        int preDiffY = -1;
        int preRsiX = -1;
        int preKdjX = -1;
        int preBiasX = -1;
        int preCciX = -1;
        int preDiffX = -1;
        float preWarnX = -1.0F;

        for (int i = firstShowIndex; i <= lastShowIndex; i++) {
            int x1 = indexToX(i);
            // Date labels go at five positions: first, quarter, half, three-quarter and last. For
            // visible indexes 100 to 159 (range 59) these are 100, 114, 129, 144 and 159. Interior
            // grid lines and the last label are drawn only when there are at least 20 elements.
            if (i == firstShowIndex || i == firstShowIndex + range / 4 || i == range / 2 + firstShowIndex
                    || i == range * 3 / 4 + firstShowIndex || i == lastShowIndex) {
                if (i != firstShowIndex && i != lastShowIndex && klineSize >= 20) {
                    int lineX = x1 - 1;
                    int top = contentRect.top;
                    drawGridLine(lineX, top, lineX, top + kAndVolHeight, canvas);
                }
                if (i != lastShowIndex || klineSize >= 20) {
                    paint.setStrokeWidth(0.0F);
                    paint.setColor(gridColor);
                    paint.setStyle(Paint.Style.FILL);
                    int startY = contentRect.top + kAndVolHeight + StockQuoteFormatter.getTextLineHeight(paint) - 5;
                    String dateString = StockQuoteFormatter.formatTimeByType(klineData.elementAt(i).getTimestamp(),
                            getDateFormatLevel(timeViewType), "/", preDateStr);
                    float dateX;
                    if (i == firstShowIndex) {
                        dateX = contentRect.left;
                    } else if (i == lastShowIndex) {
                        dateX = contentRect.right - paint.measureText(dateString);
                    } else {
                        dateX = x1 - 1 - paint.measureText(dateString) / 2.0F;
                    }
                    // A label that would start inside the previous one is skipped. The timestamp
                    // of the last drawn label is passed to formatTimeByType for the next label.
                    if (dateX > lastDateRight) {
                        StockQuoteFormatter.drawTextIfPresent(dateString, dateX, startY, paint, canvas);
                        preDateStr = klineData.elementAt(i).getTimestamp();
                        lastDateRight = dateX + paint.measureText(dateString);
                    }
                }
            }

            int kBottom = kTop + kLen;
            long kLenLong = kLen;
            long rangeLong = maxSubMin;
            // Maps prices to y as kBottom - (price - min) * kLen / span in long arithmetic. For
            // example, min 900, span 200 and kLen 200 put a price of 1000 at kBottom - 100.
            int highY = kBottom - (int) ((klineData.elementAt(i).getHigh() - getMinPrice()) * kLenLong / rangeLong);
            int openY = kBottom - (int) ((klineData.elementAt(i).getOpen() - getMinPrice()) * kLenLong / rangeLong);
            int lowY = kBottom - (int) ((klineData.elementAt(i).getLow() - getMinPrice()) * kLenLong / rangeLong);
            int closeY = kBottom - (int) ((klineData.elementAt(i).getClose() - getMinPrice()) * kLenLong / rangeLong);
            paint.setStrokeWidth(0.0F);
            // tempY = open - close. Negative means a rising bar, filled in the up color; zero
            // means a flat cross colored by the change from the previous close; positive means a
            // falling bar in the down color. changeFromPreClose is set only for flat bars, and the
            // volume branch reads it only then.
            int tempY = (int) (klineData.elementAt(i).getOpen() - klineData.elementAt(i).getClose());
            paint.setStyle(Paint.Style.STROKE);
            int changeFromPreClose;
            if (tempY < 0) {
                paint.setColor(-48566);
                paint.setStyle(Paint.Style.FILL);
                int left = x1 - barHalfWidth + 1;
                int bodyHeight = openY - closeY;
                // A zero-height body is drawn 1 px tall so open-equals-close bars stay visible.
                if (bodyHeight == 0) {
                    bodyHeight = 1;
                }
                canvas.drawRect(left, closeY, left + barWidth - 2, closeY + bodyHeight, paint);
                float lineX = x1;
                canvas.drawLine(lineX, highY, lineX, closeY, paint);
                canvas.drawLine(lineX, lowY, lineX, openY, paint);
                changeFromPreClose = -1;
            } else if (tempY <= 0) {
                changeFromPreClose = (int) (klineData.elementAt(i).getClose() - klineData.elementAt(i).getPreClose());
                if (changeFromPreClose >= 0) {
                    paint.setColor(-48566);
                } else {
                    paint.setColor(-16733893);
                }
                paint.setStyle(Paint.Style.FILL);
                float lineY = openY + 1;
                canvas.drawLine(x1 - barHalfWidth + 1, lineY, x1 + barHalfWidth - 1, lineY, paint);
                float lineX = x1;
                canvas.drawLine(lineX, highY, lineX, lowY, paint);
            } else {
                paint.setColor(-16733893);
                int left = x1 - barHalfWidth + 1;
                int bodyHeight = closeY - openY;
                // The falling bar is drawn first as an outline, then as a filled body of at least
                // 1 px; the wicks run from each body edge.
                canvas.drawRect(left, openY + 1, barWidth + left - 2, openY + (bodyHeight == 0 ? 1 : bodyHeight), paint);
                paint.setStyle(Paint.Style.FILL);
                if (bodyHeight == 0) {
                    bodyHeight = 1;
                }
                canvas.drawRect(left, openY, left + barWidth - 2, openY + bodyHeight, paint);
                paint.setStyle(Paint.Style.STROKE);
                float lineX = x1;
                canvas.drawLine(lineX, highY, lineX, openY, paint);
                canvas.drawLine(lineX, lowY, lineX, closeY, paint);
                changeFromPreClose = -1;
            }

            paint.setStrokeWidth(lineStrokeWidth);
            // A moving-average y stays -1 until its period is complete, and a segment is drawn
            // only when the previous y is positive. When the visible price range is flat, the
            // lines are drawn at the centre of the band.
            if (ma5Element != null && ma10Element != null && ma30Element != null) {
                float ma5Y;
                if (i >= ma5Day - 1) {
                    if (getMaxPrice() == getMinPrice()) {
                        ma5Y = kTop + kLen / 2;
                    } else {
                        ma5Y = kBottom - (float) (ma5Element[i] - getMinPrice()) * kLen / maxSubMin;
                    }
                } else {
                    ma5Y = -1.0F;
                }
                float ma10Y;
                if (i >= ma10Day - 1) {
                    ma10Y = getMaxPrice() == getMinPrice() ? kTop + kLen / 2
                            : kBottom - (float) (ma10Element[i] - getMinPrice()) * kLen / maxSubMin;
                } else {
                    ma10Y = -1.0F;
                }
                float ma30Y;
                if (i >= ma30Day - 1) {
                    ma30Y = getMaxPrice() == getMinPrice() ? kTop + kLen / 2
                            : kBottom - (float) (ma30Element[i] - getMinPrice()) * kLen / maxSubMin;
                } else {
                    ma30Y = -1.0F;
                }
                if (ma5PreY > 0.0F) {
                    paint.setColor(ma5Color);
                    canvas.drawLine(x1, ma5Y, maPreX, ma5PreY, paint);
                }
                if (ma10PreY > 0.0F) {
                    paint.setColor(ma10Color);
                    canvas.drawLine(x1, ma10Y, maPreX, ma10PreY, paint);
                }
                if (ma30PreY > 0.0F) {
                    paint.setColor(ma30Color);
                    canvas.drawLine(x1, ma30Y, maPreX, ma30PreY, paint);
                }
                ma30PreY = ma30Y;
                ma5PreY = ma5Y;
                ma10PreY = ma10Y;
                maPreX = x1;
            }

            // Each tag is drawn once, at the first visible bar whose high or low matches the
            // window extreme, and neither is drawn when the whole window is flat.
            long maxHigh = this.maxHighValue;
            if (maxHigh != minLowValue) {
                if (!maxTagDrawn && maxHigh == klineData.elementAt(i).getHigh()) {
                    drawPriceTag(maxHighValue, x1, highY, canvas, 1);
                    maxTagDrawn = true;
                }
                if (!minTagDrawn && minLowValue == klineData.elementAt(i).getLow()) {
                    drawPriceTag(minLowValue, x1, lowY, canvas, 2);
                    minTagDrawn = true;
                }
            }

            paint.setStrokeWidth(lineStrokeWidth);
            int chartType = ChartConfig.chartType;
            // RSI values from 0 to 10000 cover the full sub-chart height; for example, 8571 with
            // subHeight 80 sits about 68.6 px above the bottom. A -1 placeholder gives y = -1,
            // which breaks the line.
            if (chartType == 7) {
                float rsi6Y;
                if (rsi6 != null && rsi6[i] >= 0) {
                    rsi6Y = contentRect.bottom - rsi6[i] / 100.0F * subHeight / 100.0F;
                } else {
                    rsi6Y = -1.0F;
                }
                if (preRsi6 > 0.0F) {
                    paint.setColor(indicatorBlue);
                    canvas.drawLine(x1, rsi6Y, preRsiX, preRsi6, paint);
                }
                float rsi12Y;
                if (rsi12 != null && rsi12[i] >= 0) {
                    rsi12Y = contentRect.bottom - rsi12[i] / 100.0F * subHeight / 100.0F;
                } else {
                    rsi12Y = -1.0F;
                }
                if (preRsi12 > 0.0F) {
                    paint.setColor(indicatorYellow);
                    canvas.drawLine(x1, rsi12Y, preRsiX, preRsi12, paint);
                }
                float rsi24Y;
                if (rsi24 != null && rsi24[i] >= 0) {
                    rsi24Y = contentRect.bottom - rsi24[i] / 100.0F * subHeight / 100.0F;
                } else {
                    rsi24Y = -1.0F;
                }
                if (preRsi24 > 0.0F) {
                    paint.setColor(indicatorPurple);
                    canvas.drawLine(x1, rsi24Y, preRsiX, preRsi24, paint);
                }
                preRsi6 = rsi6Y;
                preRsiX = x1;
                preRsi12 = rsi12Y;
                preRsi24 = rsi24Y;
            } else if (chartType == 6) {
                float kdjBase = contentRect.bottom - subHeight + kdjMax / 100.0F * subHeight / kdjScale;
                float kY;
                if (kValues != null && kValues[i] >= 0) {
                    kY = kdjBase - kValues[i] / 100.0F * subHeight / kdjScale;
                } else {
                    kY = -1.0F;
                }
                // Without a previous point, a 1 px tick at y + 2 to y + 3 marks the value instead
                // of a connecting segment.
                if (preK > 0.0F) {
                    paint.setColor(indicatorBlue);
                    canvas.drawLine(x1, kY, preKdjX, preK, paint);
                } else {
                    paint.setColor(indicatorBlue);
                    float lineX = x1;
                    canvas.drawLine(lineX, kY + 2.0F, lineX, kY + 3.0F, paint);
                }
                float dY;
                if (dValues != null && dValues[i] >= 0) {
                    dY = kdjBase - dValues[i] / 100.0F * subHeight / kdjScale;
                } else {
                    dY = -1.0F;
                }
                if (preD > 0.0F) {
                    paint.setColor(indicatorYellow);
                    canvas.drawLine(x1, dY, preKdjX, preD, paint);
                } else {
                    paint.setColor(indicatorYellow);
                    float lineX = x1;
                    canvas.drawLine(lineX, dY + 2.0F, lineX, dY + 3.0F, paint);
                }
                float jY;
                // J has no check for non-negative values because 3K - 2D can legitimately fall
                // below zero.
                if (jValues != null) {
                    jY = kdjBase - jValues[i] / 100.0F * subHeight / kdjScale;
                } else {
                    jY = -1.0F;
                }
                if (preJ > 0.0F) {
                    paint.setColor(indicatorPurple);
                    canvas.drawLine(x1, jY, preKdjX, preJ, paint);
                } else {
                    paint.setColor(indicatorPurple);
                    float lineX = x1;
                    canvas.drawLine(lineX, jY + 2.0F, lineX, jY + 3.0F, paint);
                }
                preKdjX = x1;
                preJ = jY;
                preK = kY;
                preD = dY;
            } else if (chartType == 8) {
                float biasBase = contentRect.bottom - subHeight + biasMax / 100.0F * subHeight / biasScale;
                float bias6Y;
                if (bias6 != null) {
                    bias6Y = biasBase - bias6[i] / 100.0F * subHeight / biasScale;
                } else {
                    bias6Y = -1.0F;
                }
                // Each BIAS line starts only once i reaches that series' period, which skips the
                // -1 placeholders at the head of the data.
                if (i >= Integer.parseInt(biasParams[0])) {
                    if (preBias6 > 0.0F) {
                        paint.setColor(indicatorBlue);
                        canvas.drawLine(x1, bias6Y, preBiasX, preBias6, paint);
                    } else {
                        paint.setColor(indicatorBlue);
                        float lineX = x1;
                        canvas.drawLine(lineX, bias6Y + 2.0F, lineX, bias6Y + 3.0F, paint);
                    }
                }
                float bias12Y;
                if (bias12 != null) {
                    bias12Y = biasBase - bias12[i] / 100.0F * subHeight / biasScale;
                } else {
                    bias12Y = -1.0F;
                }
                if (i >= Integer.parseInt(biasParams[1])) {
                    if (preBias12 > 0.0F) {
                        paint.setColor(indicatorYellow);
                        canvas.drawLine(x1, bias12Y, preBiasX, preBias12, paint);
                    } else {
                        paint.setColor(indicatorYellow);
                        float lineX = x1;
                        canvas.drawLine(lineX, bias12Y + 2.0F, lineX, bias12Y + 3.0F, paint);
                    }
                }
                float bias24Y;
                if (bias24 != null) {
                    bias24Y = biasBase - bias24[i] / 100.0F * subHeight / biasScale;
                } else {
                    bias24Y = -1.0F;
                }
                if (i >= Integer.parseInt(biasParams[2])) {
                    if (preBias24 > 0.0F) {
                        paint.setColor(indicatorPurple);
                        canvas.drawLine(x1, bias24Y, preBiasX, preBias24, paint);
                    } else {
                        paint.setColor(indicatorPurple);
                        float lineX = x1;
                        canvas.drawLine(lineX, bias24Y + 2.0F, lineX, bias24Y + 3.0F, paint);
                    }
                }
                preBiasX = x1;
                preBias24 = bias24Y;
                preBias6 = bias6Y;
                preBias12 = bias12Y;
            } else if (chartType == 9) {
                float cciBase = contentRect.bottom - subHeight + cciMax / 100.0F * subHeight / cciScale;
                int cciDay = Integer.parseInt(cciParams[0]);
                float cciY;
                if (cciValues != null) {
                    cciY = cciBase - cciValues[i] / 100.0F * subHeight / cciScale;
                } else {
                    cciY = -1.0F;
                }
                // The CCI line starts at index cciDay, past the zero-filled entries where the
                // window is not yet full.
                if (i >= cciDay) {
                    if (preCci > 0.0F) {
                        paint.setColor(indicatorBlue);
                        canvas.drawLine(x1, cciY, preCciX, preCci, paint);
                    } else {
                        paint.setColor(indicatorBlue);
                        float lineX = x1;
                        canvas.drawLine(lineX, cciY + 2.0F, lineX, cciY + 3.0F, paint);
                    }
                }
                preCci = cciY;
                preCciX = x1;
            } else if (chartType == 3) {
                // The warn series is a percentage from 0 to 100 mapped onto subHeight, with
                // reference levels at 90% and 10%. Drawing starts after index 3. A fill is drawn
                // between the curve and the 90% level when the curve is above it, and between the
                // curve and the 10% level when it is below.
                float bottom = contentRect.bottom;
                float upperBandY = bottom - 90.0F * subHeight / 100.0F;
                float lowerBandY = bottom - 10.0F * subHeight / 100.0F;
                float warnY;
                if (warnValues != null && i < warnValues.length) {
                    warnY = bottom - warnValues[i] * subHeight / 100.0F;
                } else {
                    warnY = -1.0F;
                }
                if (i > 3) {
                    if (preWarnY > 0.0F) {
                        paint.setColor(indicatorBlue);
                        canvas.drawLine(x1, warnY, preWarnX, preWarnY, paint);
                    } else {
                        paint.setColor(indicatorBlue);
                        float lineX = x1;
                        canvas.drawLine(lineX, warnY + 2.0F, lineX, warnY + 3.0F, paint);
                    }
                    paint.setStyle(Paint.Style.FILL);
                    // Fill the part of the curve above the 90% band or below the 10% band
                    if ((warnY <= upperBandY || upperBandY > preWarnY && warnY > upperBandY)
                            && preWarnY > 0.0F && preWarnX > 0.0F) {
                        paint.setColor(-16733893);
                        float tempX = x1;
                        float fillY;
                        // For a segment crossing the level, the end point outside the zone is
                        // moved onto the level and nudged 1 px, so the fill stays on the correct
                        // side. These changes to preWarnX and preWarnY are overwritten at the end
                        // of the pass.
                        if (preWarnY > upperBandY) {
                            preWarnX += 1.0F;
                            preWarnY -= preWarnY - upperBandY;
                            fillY = warnY;
                        } else if (upperBandY > preWarnY && warnY > upperBandY) {
                            tempX -= 1.0F;
                            fillY = warnY - (warnY - upperBandY);
                        } else {
                            fillY = warnY;
                        }
                        if (greenPath == null) {
                            greenPath = new Path();
                        }
                        greenPath.reset();
                        greenPath.moveTo(preWarnX, preWarnY);
                        greenPath.lineTo(tempX, fillY);
                        greenPath.lineTo(tempX, upperBandY);
                        greenPath.lineTo(preWarnX, upperBandY);
                        greenPath.close();
                        canvas.drawPath(greenPath, paint);
                    } else if ((lowerBandY < warnY || lowerBandY < preWarnY && warnY < lowerBandY)
                            && preWarnY > 0.0F && preWarnX > 0.0F) {
                        paint.setColor(-48566);
                        float tempX = x1;
                        float fillY;
                        if (preWarnY < lowerBandY) {
                            preWarnX += 1.0F;
                            preWarnY += lowerBandY - preWarnY;
                            fillY = warnY;
                        } else if (lowerBandY < preWarnY && warnY < lowerBandY) {
                            tempX -= 1.0F;
                            fillY = warnY + (lowerBandY - warnY);
                        } else {
                            fillY = warnY;
                        }
                        if (redPath == null) {
                            redPath = new Path();
                        }
                        redPath.reset();
                        redPath.moveTo(preWarnX, preWarnY);
                        redPath.lineTo(tempX, fillY);
                        redPath.lineTo(tempX, lowerBandY);
                        redPath.lineTo(preWarnX, lowerBandY);
                        redPath.close();
                        canvas.drawPath(redPath, paint);
                    }
                }
                preWarnX = x1;
                preWarnY = warnY;
            } else if (chartType == 5) {
                // Each MACD bar runs from the zero line and is colored by the sign of its rounded
                // value. DEA and DIFF are drawn as lines on the same scale.
                paint.setColor(StockQuoteFormatter.getIntSignColor(Math.round(macdValues[i])));
                float lineX = x1;
                float edgeSum = upEdge + downEdge;
                canvas.drawLine(lineX, macdZeroY, lineX, macdZeroY - (int) (macdValues[i] * subHeight / edgeSum), paint);
                int deaY = macdZeroY - (int) (deaValues[i] * subHeight / edgeSum);
                if (preDeaY > 0) {
                    paint.setColor(indicatorYellow);
                    canvas.drawLine(lineX, deaY, preDeaX, preDeaY, paint);
                }
                preDeaY = deaY;
                int diffY = macdZeroY - (int) (diffValues[i] * subHeight / edgeSum);
                if (preDiffY > 0) {
                    paint.setColor(indicatorBlue);
                    canvas.drawLine(lineX, diffY, preDiffX, preDiffY, paint);
                }
                preDiffY = diffY;
                preDeaX = x1;
                preDiffX = preDeaX;
            } else {
                // Volume bar height is volume * subHeight / the visible maximum volume, and
                // nothing is drawn when that maximum is 0 or less. The bar color follows the
                // candle direction, or the change from the previous close for flat bars.
                long maxVolume = getVoltotalMaxPrice();
                if (maxVolume <= 0L) {
                    maxVolume = 0L;
                }
                if (maxVolume > 0L) {
                    int volY = contentRect.bottom - (int) (klineData.elementAt(i).getVol() * subHeight / maxVolume);
                    paint.setStrokeWidth(0.0F);
                    if (tempY > 0) {
                        paint.setColor(-16733893);
                        paint.setStyle(Paint.Style.FILL);
                        int left = x1 - barHalfWidth;
                        canvas.drawRect(left, volY, left + 1 + barWidth - 2, contentRect.bottom, paint);
                    } else if (tempY < 0) {
                        paint.setColor(-48566);
                        paint.setStyle(Paint.Style.FILL);
                        int left = x1 - barHalfWidth + 1;
                        volY++;
                        canvas.drawRect(left, volY, left + barWidth - 3, contentRect.bottom, paint);
                    } else {
                        if (changeFromPreClose >= 0) {
                            paint.setColor(-48566);
                            paint.setStyle(Paint.Style.FILL);
                        } else {
                            paint.setColor(-16733893);
                            paint.setStyle(Paint.Style.FILL);
                        }
                        int left = x1 - barHalfWidth + 1;
                        canvas.drawRect(left, volY, left + barWidth - 2, contentRect.bottom, paint);
                    }
                }
            }

            // A bar with exactly one quotation mark uses that mark's event type, and a bar with
            // several uses -1. The mark is drawn at the bottom of the price band, raised by 5 px
            // plus 5 dp.
            if (klineData.elementAt(i) instanceof StockImageElement) {
                StockImageElement element = (StockImageElement) klineData.elementAt(i);
                if (element != null) {
                    List<QuotationMarkBean.DataBean.ListBean> listBeans = element.getQuotationMarkList();
                    if (!StockCommonUtils.isListEmpty(listBeans)) {
                        QuotationMarkDrawable quotationMarkDrawable;
                        if (listBeans.size() > 1) {
                            quotationMarkDrawable = new QuotationMarkDrawable();
                            quotationMarkDrawable.setEventType(-1);
                        } else {
                            QuotationMarkBean.DataBean.ListBean bean = listBeans.get(0);
                            quotationMarkDrawable = new QuotationMarkDrawable();
                            quotationMarkDrawable.setEventType(bean.getEventType());
                        }
                        Utils.drawImage(canvas, quotationMarkDrawable, x1,
                                contentRect.top + kAndVolHeight - 5 - com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(5.0F),
                                quotationMarkDrawable.getIntrinsicWidth(), quotationMarkDrawable.getIntrinsicHeight());
                    }
                }
            }
        }

        // A negative startIndex means the drag went past the oldest element. The text ends at
        // element 0's x, which lies right of the left edge by the pulled distance, and it reads
        // loadDataText while pulling and loadingText otherwise.
        if (this.startIndex < 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridColor);
            paint.setStrokeWidth(0.0F);
            if (!pullingKLine) {
                canvas.drawText(loadingText, indexToX(firstShowIndex) - paint.measureText(loadingText),
                        contentRect.top + kAndVolHeight / 2, paint);
            } else {
                canvas.drawText(loadDataText, indexToX(firstShowIndex) - paint.measureText(loadDataText),
                        contentRect.top + kAndVolHeight / 2, paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0);
        canvas.drawRect(clipRect, paint);
    }

    /**
     * Builds KDJ from a rolling low/high over day elements; the window grows from the start until
     * it first has day elements. RSV is (close - low) / (high - low) scaled by 10000 (high 120,
     * low 100, close 115 gives about 7500), with a zero spread replaced by 1. K and D are weighted
     * averages over kDay and dDay, J is 3K - 2D, and the first element seeds all three with RSV.
     */
    public Map<String, int[]> buildKdjMap(int day) {
        IEntityData data = this.klineData;
        if (data != null && data.size() != 0) {
            if (kdjData != null) {
                return kdjData;
            }
            long[] close = new long[this.klineData.size()];
            long[] low = new long[this.klineData.size()];
            long[] high = new long[this.klineData.size()];
            long minLow = -1L;
            long maxHigh = -1L;
            for (int i = 0; i < this.klineData.size(); i++) {
                close[i] = this.klineData.elementAt(i).getClose();
                long l = this.klineData.elementAt(i).getLow();
                long h = this.klineData.elementAt(i).getHigh();
                if (i < day) {
                    if (minLow < 0L) {
                        minLow = l;
                        maxHigh = h;
                    } else {
                        if (l < minLow) {
                            minLow = l;
                        }
                        if (h > maxHigh) {
                            maxHigh = h;
                        }
                    }
                } else {
                    maxHigh = -1L;
                    minLow = -1L;
                    for (int j = i - day + 1; j <= i; j++) {
                        long l1 = this.klineData.elementAt(j).getLow();
                        long h1 = this.klineData.elementAt(j).getHigh();
                        if (minLow < 0L) {
                            minLow = l1;
                            maxHigh = h1;
                        } else {
                            if (l1 < minLow) {
                                minLow = l1;
                            }
                            if (h1 > maxHigh) {
                                maxHigh = h1;
                            }
                        }
                    }
                }
                low[i] = minLow;
                high[i] = maxHigh;
            }
            long[] rsv = new long[this.klineData.size()];
            int[] kdjk = new int[this.klineData.size()];
            int[] kdjd = new int[this.klineData.size()];
            int[] kdjj = new int[this.klineData.size()];
            int kDay = Integer.parseInt(kdjParams[1]);
            int dDay = Integer.parseInt(kdjParams[2]);
            for (int i = 0; i < this.klineData.size(); i++) {
                long spread = high[i] - low[i];
                if (spread == 0L) {
                    spread = 1L;
                }
                // The extra factor of 10 keeps one more digit, so roundsUp can round the last one
                // before the division by 10.
                long unSV = (close[i] - low[i]) * 100L * 100L * 10L / spread;
                rsv[i] = unSV / 10L + StockQuoteFormatter.roundsUp(unSV);
                if (i > 0) {
                    int prev = i - 1;
                    int kUnSV = (kDay - 1) * kdjk[prev] * 10 / kDay;
                    int rUnSV = (int) (rsv[i] * 10L / kDay);
                    kdjk[i] = kUnSV / 10 + StockQuoteFormatter.roundsUp(kUnSV)
                            + (rUnSV / 10 + StockQuoteFormatter.roundsUp(rUnSV));
                    int dUnSV = (dDay - 1) * kdjd[prev] * 10 / dDay;
                    int kvUnSV = kdjk[i] * 10 / dDay;
                    kdjd[i] = dUnSV / 10 + StockQuoteFormatter.roundsUp(dUnSV)
                            + (kvUnSV / 10 + StockQuoteFormatter.roundsUp(kvUnSV));
                    kdjj[i] = kdjk[i] * 3 - kdjd[i] * 2;
                } else {
                    kdjk[i] = (int) rsv[i];
                    kdjd[i] = (int) rsv[i];
                    kdjj[i] = (int) rsv[i];
                }
            }
            Map<String, int[]> kdj = new HashMap<>();
            kdj.put("k", kdjk);
            kdj.put("d", kdjd);
            kdj.put("j", kdjj);
            return kdj;
        }
        return null;
    }

    /**
     * In K-line mode it returns 0 for the upper price area and 1 for the lower sub-chart, treating
     * 25 px as the text line, and -1 for the gap between them or outside. Other modes return 0
     * anywhere inside contentRect.
     */
    public int hitTestPart(int x, int y) {
        if (drawType == 1) {
            if (contentRect.contains(x, y)) {
                int top = contentRect.top;
                if (top < y && y < top + (contentRect.height() - 25) * 6 / 8) {
                    return 0;
                }
                int bottom = contentRect.bottom;
                if (bottom > y && y > bottom - (contentRect.height() - 25) * 2 / 8) {
                    return 1;
                }
            }
            return -1;
        }
        if (contentRect.contains(x, y)) {
            return 0;
        }
        return -1;
    }

    public boolean isKLineMode() {
        return drawIndexLine;
    }

    /**
     * Clamps the index to the data, and selecting the current index again only turns the cross
     * line on. In K-line mode the window jumps by half a screen when the index leaves it. For
     * example, visibleCount 60, startIndex 100 and index 170 give 170 - 59 = 111 > 100, so
     * startIndex becomes 130, capped at size - 60.
     */
    public void setIndex(int index) {
        IEntityData data = this.klineData;
        if (data == null) {
            return;
        }
        if (index > data.size() - 1) {
            index = klineData.size() - 1;
        } else if (index < 0) {
            index = 0;
        }
        if (index == currentIndex) {
            setDrawIndexLine(true);
            return;
        }
        if (drawType == 1) {
            int vc = visibleCount;
            int start = startIndex;
            if (index - vc + 1 > start) {
                if ((startIndex = start + vc / 2) > klineData.size() - visibleCount) {
                    startIndex = klineData.size() - visibleCount;
                }
                recomputeRange();
            } else if (index < start) {
                if ((startIndex = start - vc / 2) < 0) {
                    startIndex = 0;
                }
                recomputeRange();
            }
            currentIndex = index;
        } else if (klineData.elementAt(index).getTimestamp() != null && klineData.elementAt(index) != null) {
            currentIndex = index;
        }
        setDrawIndexLine(true);
    }

    /**
     * In K-line mode with the cross line hidden, it pans by whole bars, applying only the change
     * since the previous call. For example, with barWidth 8, a drag from x 300 to 330 gives 3
     * steps and startIndex drops by 3; at 340 the total is 5 steps, so it drops by 2 more. With
     * the cross line shown, the drag moves the selection instead.
     */
    public void scrollByTouch(int startX, int startY, int endX, int endY) {
        if (drawType == 1 && !isKLineMode()) {
            if (scrollStartX != startX) {
                scrollStartX = startX;
                scrollStep = 0;
            }
            int steps = (endX - startX) / barWidth;
            int lastSteps = scrollStep;
            if (steps == lastSteps) {
                return;
            }
            int start = startIndex -= steps - lastSteps;
            scrollStep = steps;
            // Clamped so the window never runs past the newest bar, and to 0 on the left unless a
            // pull for older data is in progress.
            if (start > klineData.size() - visibleCount) {
                startIndex = klineData.size() - visibleCount;
            }
            if (startIndex < 0 && !pullingKLine) {
                startIndex = 0;
            }
            recomputeRange();
            IEntityData data = this.klineData;
            if (data != null && data.size() >= 1) {
                currentIndex = klineData.size() - 1;
            }
            invalidate();
        } else if (isKLineMode()) {
            int n = getIndexAt(endX, endY);
            if (n > -1) {
                setIndex(n);
                if (klineData == null) {
                    return;
                }
                quoteIndexLine.setSelected(endX);
            }
        }
    }

    /**
     * When touch is disabled, every event is refused. On up or move, if the vertical distance
     * exceeds the horizontal by more than 100 px, the cross line is hidden and the parent may
     * intercept; for example, dy 160 and dx 20 give 140. Otherwise the parent is asked not to
     * intercept, so horizontal drags stay in the chart.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!touchEnabled) {
            return false;
        }
        if (MotionEvent.ACTION_UP == ev.getAction() || MotionEvent.ACTION_MOVE == ev.getAction()) {
            float distanceX = downX - ev.getX();
            if (Math.abs(downY - ev.getY()) - Math.abs(distanceX) > 100.0F) {
                scheduleHideIndexLine(0);
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns -1 when there is no data or the point is outside contentRect; otherwise it returns
     * xToIndex(x).
     */
    public int getIndexAt(int x, int y) {
        if (klineData != null && contentRect.contains(x, y)) {
            return xToIndex(x);
        }
        return -1;
    }

    public Rect getBottomTargetRect() {
        return bottomTargetRect;
    }

    public Rect getBottomTargetRect_() {
        return bottomTargetRectAlt;
    }

    public int getDrawType() {
        return drawType;
    }

    /**
     * The first visible index is the larger of the index at the left edge and startIndex, and may
     * be negative during a pull.
     */
    public int getFirstIndex() {
        return Math.max(xToIndex(contentRect.left), startIndex);
    }

    public Rect getFqRect() {
        return fqRect;
    }

    public int getIndexPosi() {
        return currentIndex;
    }

    public Rect getPeriodRect() {
        return periodRect;
    }

    public String getStockMarket() {
        return stockMarket;
    }

    public Rect getTopTargetRect() {
        return topTargetRect;
    }

    public Rect getTopTargetRect_() {
        return topTargetRectAlt;
    }

    public Rect getVolRect() {
        return volRect;
    }

    public Rect getZoomInRect() {
        return zoomInRect;
    }

    public Rect getZoomOutRect() {
        return zoomOutRect;
    }

    /**
     * Returns the view to an empty state. drawType -1 stops all drawing until setDrawType is
     * called again, the caches and klineData are dropped, scrolling and zoom go back to their
     * defaults, and the static gradient is cleared for every instance.
     */
    public void reset() {
        drawType = -1;
        paint.reset();
        currentIndex = -1;
        drawIndexLine = false;
        showAverage = true;
        startIndex = 0;
        barWidth = activity.getResources().getDimensionPixelOffset(R.dimen.bar_width);
        visibleCount = 0;
        lastPinchDistance = 1.0F;
        pinchScale = 1.0F;
        if (averageData != null) {
            averageData.clear();
            averageData = null;
        }
        if (averageCache != null) {
            averageCache.clear();
            averageCache = null;
        }
        if (macdData != null) {
            macdData.clear();
            macdData = null;
        }
        if (rsiData != null) {
            rsiData.clear();
            rsiData = null;
        }
        if (kdjData != null) {
            kdjData.clear();
            kdjData = null;
        }
        if (biasData != null) {
            biasData.clear();
            biasData = null;
        }
        if (cciData != null) {
            cciData.clear();
            cciData = null;
        }
        if (warnData != null) {
            warnData.clear();
            warnData = null;
        }
        if (klineData != null) {
            klineData = null;
        }
        scrollStep = 0;
        scrollStartX = -1;
        rtGradientPaint = null;
    }

    /**
     * Must run before any drawing. The text size is applied first because the band heights
     * subtract the text line height. The stored rectangles are the caller's objects, so later
     * changes on either side are shared.
     */
    public void setRects(Rect clip, Rect content) {
        clipRect = clip;
        this.contentRect = content;
        paint.setTextSize(textSize);
        textHeight = StockQuoteFormatter.getTextLineHeight(paint);
        priceHeight = (contentRect.height() - textHeight) * 6 / 8;
        volHeight = (contentRect.height() - textHeight) * 2 / 8;
        lineHeight = StockQuoteFormatter.getFontHeight(paint.getFontMetrics());
        rtGradientPaint = getRTLinearPaint();
    }

    /**
     * A null argument is ignored. In K-line mode the caches are cleared first, because the
     * builders return existing maps, and then rebuilt with fresh ChartConfig parameters. A fresh
     * load resets zoom and shows the newest bars. A load-more keeps the same bars on screen by
     * moving startIndex right by the number of added elements.
     */
    public void setData(IEntityData data, boolean isLoadMore) {
        if (data == null) {
            return;
        }
        this.klineData = data;
        if (drawType == 1) {
            if (averageData != null) {
                averageData.clear();
                averageData = null;
            }
            if (averageCache != null) {
                averageCache.clear();
                averageCache = null;
            }
            maParams = ChartConfig.cachedParams.get(0);
            averageData = getInitAverageData();
            if (macdData != null) {
                macdData.clear();
                macdData = null;
            }
            if (ChartConfig.chartType == 5) {
                macdParams = ChartConfig.cachedParams.get(5);
                macdData = getInitMacdData();
            }
            if (rsiData != null) {
                rsiData.clear();
                rsiData = null;
            }
            if (kdjData != null) {
                kdjData.clear();
                kdjData = null;
            }
            if (biasData != null) {
                biasData.clear();
                biasData = null;
            }
            if (cciData != null) {
                cciData.clear();
                cciData = null;
            }
            int chartType = ChartConfig.chartType;
            if (chartType == 7) {
                rsiParams = ChartConfig.cachedParams.get(7);
                rsiData = getRSIData();
            } else if (chartType == 6) {
                kdjParams = ChartConfig.cachedParams.get(6);
                kdjData = buildKdjMap(Integer.parseInt(kdjParams[0]));
            } else if (chartType == 8) {
                biasParams = ChartConfig.cachedParams.get(8);
                biasData = getBias();
            } else if (chartType == 9) {
                cciParams = ChartConfig.cachedParams.get(9);
                cciData = buildCciMap(Integer.parseInt(cciParams[0]));
            } else if (chartType == 3) {
                warnData = StochasticIndicator.calculate(klineData);
            }
            if (!isLoadMore) {
                barWidth = activity.getResources().getDimensionPixelOffset(R.dimen.bar_width);
                zoomState = 0;
                resetVisibleRange();
            } else {
                int curDataSize = klineData.size();
                int previousSize = this.lastDataSize;
                if (previousSize == curDataSize) {
                    startIndex = 0;
                    recomputeRange();
                } else if (curDataSize < previousSize) {
                    Log.d("meee",
                            "(" + Thread.currentThread().getStackTrace()[2].getFileName() + ":"
                                    + Thread.currentThread().getStackTrace()[2].getLineNumber()
                                    + ")error:data reduce when load more data finish");
                    startIndex = 0;
                    recomputeRange();
                } else {
                    // Older elements were added in front, so the old first bar is now at
                    // curDataSize - previousSize; for example, 300 elements growing to 500 gives
                    // startIndex 200.
                    startIndex = curDataSize - previousSize;
                    recomputeRange();
                }
            }
        } else {
            // Outside K-line mode the selection follows the newest element unless the cross line
            // is shown, and the candle data goes straight to the chart view.
            if (!drawIndexLine) {
                currentIndex = data.size() - 1;
            }
            quoteIndexLine.drawCandles(klineData, currentIndex, drawType);
        }
    }

    /**
     * Moves ChartConfig.chartType forward through 4, 5, 6 and 7; values past 7 wrap to 4, so 7, 8
     * and 9 all go to 4. The listener is told the new type minus 2; for example, 5 becomes 6 and
     * the listener receives 4.
     */
    public void toggleDrawTarget() {
        int type = ChartConfig.chartType + 1;
        if (type > 7) {
            type = 4;
        }
        setDrawTarget(type);
        ChartListener listener = norsaTraListener;
        if (listener != null) {
            type -= 2;
            listener.onSelect(type);
        }
    }

    /**
     * Any exception thrown while drawing is logged instead of passed on, so bad data leaves part
     * of the chart undrawn rather than ending the draw pass with an error.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (klineData != null) {
            try {
                drawContent(canvas);
            } catch (Exception e) {
                KotlinBridgeKt.logEx(e);
            }
        }
    }

    /**
     * Takes the size from each measure spec as-is, whatever its mode, so the view fills whatever
     * space the parent offers.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * On ACTION_UP it first decides whether the gesture was a tap, then passes the event to the
     * gesture detector. Only when the detector does not consume it does the pinch and move
     * handling below run. The method always returns true, so the view keeps receiving the rest of
     * the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (MotionEvent.ACTION_UP == action) {
            longPressing = false;
            // This runs setPullKLine(false) on every finger lift, which steps back or snaps a
            // window that was pulled past the oldest bar.
            scheduleLongPressCheck(3000);
            boolean wasScrolling = scrolling;
            // The condition reduces to: the gesture was scrolling and either moved horizontally or
            // the cross line is shown. Then the up only ends the scroll; any other up is treated
            // as a tap.
            if (wasScrolling && (!wasScrolling || Math.abs(downX - event.getX()) != 0.0F || isKLineMode())) {
                scrolling = false;
            } else if (drawType == 1) {
                int touchX = (int) event.getX();
                int touchY = (int) event.getY();
                // Tap handling runs in order: a tap on the chart view's visible area notifies the
                // listener; a tap on a warn mark does nothing; a tap in the sub-chart refreshes
                // and cycles the indicator; otherwise the view falls back to touch regions or the
                // horizontal callback.
                if (quoteIndexLine != null && quoteIndexLine.isVisible(touchX, touchY)) {
                    if (norsaTraListener != null) {
                        norsaTraListener.onUpdate();
                    }
                } else if (ChartConfig.chartType == 3 && rectB != null && rectB.contains(touchX, touchY)) {
                    // touches on the warn indicator's marks are ignored
                } else if (ChartConfig.chartType == 3 && rectA != null && rectA.contains(touchX, touchY)) {
                    // touches on the warn indicator's marks are ignored
                } else if (volRect != null && volRect.contains(touchX, touchY)) {
                    if (norsaTraListener != null) {
                        norsaTraListener.onRefresh();
                    }
                    toggleDrawTarget();
                } else {
                    int touchedIndex = getTouchedIndex(touchX, touchY);
                    if (touchedIndex != -1) {
                        klineData.elementAt(touchedIndex);
                    } else if (!multiTouching && landscapeTouchEnabled
                            && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        horizontalCallback.onHorizontalChange();
                    }
                }
            } else if (!multiTouching && landscapeTouchEnabled
                    && activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                horizontalCallback.onHorizontalChange();
            }
            multiTouching = false;
        } else if (action == MotionEvent.ACTION_CANCEL) {
            longPressing = false;
        }

        // The detector consumes onDown in cross-line mode and every non-null scroll, and then the
        // pointer and move handling below is skipped.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }

        switch (action & MotionEvent.ACTION_MASK) {
            // A second finger records the starting pinch distance and centre, so the first pinch
            // move has a baseline to compare against.
            case MotionEvent.ACTION_POINTER_DOWN:
                lastPinchDistance = getPointerDistance(event);
                lastTouchCenter.set((int) (event.getX(0) + event.getX(1)) / 2,
                        (int) (event.getY(0) + event.getY(1)) / 2);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves with more than one pointer zoom. A single-pointer move in cross-line mode
                // inside the chart drags the selection, passing -1 start coordinates to reach the
                // selection path of scrollByTouch.
                if (event.getPointerCount() > 1) {
                    multiTouching = true;
                    onPinchZoom(event);
                } else if (isKLineMode() && getHitArea((int) event.getX(), (int) event.getY()) >= 0) {
                    scrolling = true;
                    downX = event.getX();
                    downY = event.getY();
                    onTouchScroll(-1, -1, (int) event.getX(), (int) event.getY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Always calls setPullKLine(false) first when an activity is attached, then posts a delayed
     * runnable only while the cross line is shown.
     */
    public void scheduleLongPressCheck(int delayMs) {
        if (activity == null) {
            return;
        }
        setPullKLine(false);
        if (!isKLineMode()) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean pressing = PlateIndexTimeView.this.longPressing;
            }
        }, delayMs);
    }

    /**
     * After the delay, hides the cross line unless a long press is still in progress. The Handler
     * is bound to the looper of the calling thread, which for touch handling is the UI thread.
     */
    public void scheduleHideIndexLine(int delayMs) {
        if (activity == null) {
            return;
        }
        setPullKLine(false);
        if (!isKLineMode()) {
            return;
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PlateIndexTimeView view = PlateIndexTimeView.this;
                if (!view.longPressing) {
                    view.setDrawIndexLine(false);
                }
            }
        }, delayMs);
    }

    /**
     * Works only in K-line mode: direction +1 widens bars and -1 narrows them, and only if the new
     * width stays within the zoom limits. For example, barWidth 8 with step 2 and width 480
     * becomes 10 with 48 visible bars; with currentIndex 250, startIndex becomes 250 - 24 + 1 =
     * 227, clamped to the data.
     */
    public void scaleBy(int direction) {
        IEntityData data = this.klineData;
        if (data == null) {
            return;
        }
        if (drawType == 1) {
            int width = this.barWidth;
            int step = this.zoomStep;
            int minWidth = this.zoomMinWidth;
            if (step * direction + width >= minWidth) {
                int maxWidth = this.zoomMaxWidth;
                if (step * direction + width <= maxWidth) {
                    if (step * direction + width == minWidth) {
                        zoomState = 1;
                    } else if (step * direction + width == maxWidth) {
                        zoomState = 2;
                    } else {
                        zoomState = 0;
                    }
                    barWidth = width + step * direction;
                    // If all the data would fit at the new width, the change is undone, so zooming
                    // out never leaves empty space at the right.
                    if (data.size() * barWidth <= contentRect.width()) {
                        barWidth -= zoomStep * direction;
                        return;
                    }
                    int count = visibleCount = contentRect.width() / barWidth;
                    if ((startIndex = currentIndex - count / 2 + 1) > klineData.size() - visibleCount) {
                        startIndex = klineData.size() - visibleCount;
                    }
                    if (startIndex < 0) {
                        startIndex = 0;
                    }
                    recomputeRange();
                    invalidate();
                }
            }
        }
    }

    /**
     * Narrows the shared contentRect by the given number of pixels each time it is called, so
     * repeated calls add up. The caller's rectangle object changes too.
     */
    public void setChangeImage(int index) {
        contentRect.right -= index;
        invalidate();
        ChartListener listener = norsaTraListener;
        if (listener != null) {
            listener.onClear();
        }
    }

    /**
     * Hiding the cross line moves the selection to the last visible bar in K-line mode, or to the
     * last element otherwise, so the chart view shows the newest values; either way the chart view
     * is then refreshed.
     */
    public void setDrawIndexLine(boolean boo) {
        drawIndexLine = boo;
        if (!boo) {
            IEntityData data = this.klineData;
            if (data != null && data.size() >= 1) {
                if (drawType == 1) {
                    currentIndex = getLastIndex();
                } else {
                    currentIndex = klineData.size() - 1;
                }
            }
        }
        refreshIndexLine();
    }

    /**
     * Writes the global ChartConfig.chartType, which is static and so affects every chart that
     * reads it. The data for the chosen indicator is built if missing, while the warn data is
     * always recomputed. The view then redraws and the chart view gets the new indicator at
     * currentIndex.
     */
    public void setDrawTarget(int type) {
        ChartConfig.chartType = type;
        switch (type) {
            case 3:
                warnData = StochasticIndicator.calculate(klineData);
                break;
            case 5:
                if (macdData == null) {
                    macdParams = ChartConfig.cachedParams.get(5);
                    macdData = getInitMacdData();
                }
                break;
            case 6:
                if (kdjData == null) {
                    kdjParams = ChartConfig.cachedParams.get(6);
                    kdjData = buildKdjMap(Integer.parseInt(kdjParams[0]));
                }
                break;
            case 7:
                if (rsiData == null) {
                    rsiParams = ChartConfig.cachedParams.get(7);
                    rsiData = getRSIData();
                }
                break;
            case 8:
                if (biasData == null) {
                    biasParams = ChartConfig.cachedParams.get(8);
                    biasData = getBias();
                }
                break;
            case 9:
                if (cciData == null) {
                    cciParams = ChartConfig.cachedParams.get(9);
                    cciData = buildCciMap(Integer.parseInt(cciParams[0]));
                }
                break;
            default:
                break;
        }
        invalidate();
        quoteIndexLine.drawIndicator(getAverageData(), getIndicatorData(), currentIndex, drawType, klineData);
    }

    public void setDrawType(int type) {
        drawType = type;
    }

    public void setFundType(int type) {
        this.fundType = type;
    }

    public void setHorizontalBoo(boolean isHorizontal) {
        this.horizontal = isHorizontal;
        quoteIndexLine.setHorizontalBoo(isHorizontal);
    }

    public void setIsShowAverageLine(boolean show) {
        this.showAverage = show;
    }

    public void setKLineDataEnd(boolean isEnd) {
        this.klineDataEnd = isEnd;
    }

    public void setKlDescription(String klDescription) {
        this.klDescription = klDescription;
        quoteIndexLine.setKlDescription(klDescription);
    }

    public void setOnHorizontalCallback(OnHorizontalCallback l) {
        horizontalCallback = l;
    }

    /**
     * Setting true only records the pull. Setting false, when element 0 sits further right than
     * the width of loadDataText and startIndex is negative, moves startIndex 3 bars back toward 0
     * and notifies quoteKLineListener. For example, barWidth 8 and startIndex -10 put element 0 at
     * left + 84. Otherwise a negative startIndex snaps to 0.
     */
    public void setPullKLine(boolean isPull) {
        if (klineData == null) {
            return;
        }
        pullingKLine = isPull;
        if (!isPull) {
            if (indexToX(0) - contentRect.left > paint.measureText(loadDataText)) {
                int start = startIndex;
                if (start < 0) {
                    start += 3;
                    startIndex = start;
                    recomputeRange();
                    if (quoteKLineListener != null) {
                        quoteKLineListener.onSelect();
                    }
                    invalidate();
                }
            } else if (startIndex < 0) {
                startIndex = 0;
                recomputeRange();
            }
        }
    }

    public void setNorsaTraEvent(ChartListener norsaTraEvent) {
        this.norsaTraListener = norsaTraEvent;
    }

    public void setQuoteIndex(ChartMarker quoteIndex) {
        this.quoteIndexListener = quoteIndex;
    }

    public void setQuoteIndexLine(ChartView quoteIndexLine) {
        this.quoteIndexLine = quoteIndexLine;
    }

    public void setQuoteKLine(ChartSelectListener quoteKLine) {
        this.quoteKLineListener = quoteKLine;
    }

    public void setStockMarket(String stockMarket) {
        this.stockMarket = stockMarket;
    }

    public void setTargetDescription(String targetDescription) {
        this.targetDescription = targetDescription;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTouchBoo(boolean boo) {
        this.touchEnabled = boo;
    }

    public void setTouchLandScape(boolean boo) {
        this.landscapeTouchEnabled = boo;
    }

    /**
     * With the cross line hidden, it clears the marker with scrollTo(-1, -1) and pushes the
     * indicator and candle data for currentIndex. With it shown, it moves the marker to the x of
     * currentIndex and the y of its close, then pushes that element's details. Missing or empty
     * data makes this a no-op.
     */
    public void refreshIndexLine() {
        IEntityData data = this.klineData;
        if (data != null && data.size() != 0) {
            if (!drawIndexLine) {
                quoteIndexLine.scrollTo(-1, -1);
                quoteIndexLine.drawIndicator(getAverageData(), getIndicatorData(), currentIndex, drawType, klineData);
                quoteIndexLine.drawCandles(klineData, currentIndex, drawType);
                return;
            }
            if (getIndexPosi() >= 0) {
                int x = indexToX(getIndexPosi());
                int y = priceToY(getIndexPosi());
                quoteIndexLine.scrollTo(x, y);
                quoteIndexLine.updateElement(klineData.elementAt(currentIndex), drawType, klineData);
                quoteIndexLine.drawCandles(klineData, currentIndex, drawType);
                quoteIndexLine.drawIndicator(getAverageData(), getIndicatorData(), currentIndex, drawType, klineData);
            }
        }
    }

    /**
     * Inflation constructor: it also creates the skin background helper and loads it from the XML
     * attributes, then reads the dimensions like the programmatic constructor.
     */
    public PlateIndexTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (SystemBasicActivity) context;
        initPaints();
        gestureDetector = new GestureDetector(context, new GestureListener());
        skinSupport = new SkinCompatBackgroundHelper(this);
        skinSupport.loadFromAttributes(attrs, 0);
        loadDimens(context);
    }

    /**
     * Called when a tap lands on the chart while the activity is not locked to landscape and only
     * one finger was used.
     */
    public interface OnHorizontalCallback {
        void onHorizontalChange();
    }

    /**
     * Turns detector callbacks into view actions: onDown hides the cross line, onLongPress
     * selects, and onScroll pans or moves the selection.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * In cross-line mode it posts an immediate hide (skipped if a long press starts first),
         * marks scrolling and consumes the event. Otherwise it records the down position for later
         * checks and does not consume.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            if (e == null) {
                return false;
            }
            if (isKLineMode()) {
                scheduleHideIndexLine(0);
                scrolling = true;
                return true;
            }
            downX = e.getX();
            downY = e.getY();
            return false;
        }

        /**
         * A single-finger long press inside a chart area sets longPressing and selects the element
         * under the finger, which also shows the cross line through setIndex.
         */
        @Override
        public void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            if (e == null) {
                return;
            }
            if (getHitArea((int) e.getX(), (int) e.getY()) >= 0 && e.getPointerCount() == 1) {
                int x = (int) e.getX();
                int y = (int) e.getY();
                longPressing = true;
                onLongPressAt(x, y);
            }
        }

        /**
         * Single-pointer scrolls inside a chart area pan the view. In K-line mode, once the first
         * visible index reaches 0 or less and more history may exist (klineDataEnd false), it
         * starts a pull for older data. Exceptions from that check are swallowed, and any scroll
         * with both events present is reported as consumed.
         */
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (e1 != null && e2 != null) {
                if (e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1) {
                    scrolling = true;
                    if (getHitArea((int) e2.getX(), (int) e2.getY()) >= 0) {
                        onTouchScroll((int) e1.getX(), (int) e1.getY(), (int) e2.getX(), (int) e2.getY());
                        try {
                            if (drawType == 1) {
                                IEntityData data = klineData;
                                if (data != null && data.size() > 0 && getFirstIndex() <= 0) {
                                    if (klineDataEnd) {
                                        return true;
                                    }
                                    setPullKLine(true);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {
            super.onShowPress(e);
        }
    }
}
