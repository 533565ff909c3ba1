/*
 * Draws the text and crosshair overlay for a stock chart: moving-average and indicator readouts
 * (RSI, KDJ, MACD, volume) for the selected point, or intraday price and average labels in
 * landscape. Callers push data through the ChartView callbacks drawCandles and drawIndicator,
 * which store the entity data, selected index, display type and maps, then call postInvalidate.
 * onDraw draws the crosshair and then dispatches on displayType. Nothing is drawn until
 * setImageRect has supplied the chart area, and setTextSize should come before it because the text
 * height is measured there. The static ChartConfig fields chartType, entranceType and
 * defaultParams decide which rows and labels appear, and the shared textX field carries the x
 * position from one label to the next.
 */
package com.priroren.stock.image.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.chart2.ChartPainter;
import com.priroren.stock.chart2.ChartView;
import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.manager.ChartConfig;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.util.StockUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.Map;

/**
 * 指数信息(分时，日线)
 */
public class PlateIndexIndexView extends View implements ChartView {
    /**
     * Single TextPaint shared by every draw method; each text run sets its own color first, so the
     * color left behind by one method must not be relied on by the next.
     */
    private TextPaint paint;
    /**
     * Painter that receives forwarded element updates and selection; it is cleared whenever the
     * crosshair is hidden.
     */
    private ChartPainter quoteInfo;
    /**
     * Chart drawing area in view coordinates; onDraw returns early while it is null.
     */
    private Rect imageRect;
    private IEntityData entityData;
    private boolean horizontal;

    /**
     * maData holds long[] arrays under the keys "5", "10" and "30"; indicatorData holds int[]
     * arrays (RSI, KDJ) or float[] arrays (MACD), keyed by indicator line name.
     */
    private Map<String, ?> maData, indicatorData;
    /**
     * Position of the selected data point, used both for entityData.elementAt and as the array
     * index into every indicator series.
     */
    private int index;

    private int crosshairColor = 0xFF848EA0;

    /**
     * Selects the drawing mode in drawChart: 1 draws indicator readouts; 0, 18, 19, 22 and 23 draw
     * intraday labels.
     */
    private int displayType;

    private int textHeight;
    /**
     * Derived in setImageRect; bodyHeight is the main price area that limits the crosshair for
     * non-fund markets.
     */
    private int bodyHeight, subHeight;

    /**
     * Stays 0 until setTextSize is called, and is applied to the paint at each draw.
     */
    private int textSize = 0;
    private float strokeWidth = 0;
    /**
     * -1 in both coordinates means no touch, which hides the crosshair and makes the volume
     * readout show the maximum volume.
     */
    private int touchX = -1, touchY = -1;
    private int ma5Color = getResources().getColor(R.color.line_c),
            ma10Color = getResources().getColor(R.color.line_a),
            ma30Color = getResources().getColor(R.color.line_d);

    private int indicatorColor1 = 0xFF05CFCE,
            indicatorColor2 = 0xFFFAAD4F,
            indicatorColor3 = 0xFFCC00CC;

    private int timeLabelColor = 0xFF0B6AE4, avgLabelColor = 0xFFFDBF42, volumeColor = 0xFF8997A5;

    private int labelBgColor = 0xFFE7EAED, labelTextColor = 0xFF2F465D;
    private String klDescription = "日线";//K线类型

    /**
     * Written by drawIndicatorTitle and each label step, so labels on one row line up left to
     * right without overlapping.
     */
    private int textX;//下一个文本的x坐标
    private int gapSpacing = 10;//每个文本之间的间距
    private int padding = 5;//标题内边距

    /**
     * Each constructor prepares the paint and theme colors before the view can draw.
     */
    public PlateIndexIndexView(Context context) {
        super(context);
        initPaint(context);
    }

    public PlateIndexIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint(context);
    }

    public PlateIndexIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint(context);
    }

    /**
     * 横屏时格式化时间戳
     */
    private void drawTimestamp(int index, Rect boxRect, int y, Canvas canvas) {
        // Runs only in landscape, formatting the selected element's timestamp with "-" separators
        // and the K-line type taken from klDescription.
        if (horizontal) {
            String timeStamp = StockQuoteFormatter.formatDateWithSeparator(entityData.elementAt(index).getTimestamp(), StockQuoteFormatter.getKLineType(klDescription), "-");
            if (timeStamp != null && !"".equals(timeStamp)) {
            }
            paint.setColor(volumeColor);
        }
    }

    /**
     * 画十字线
     *
     * @param canvas
     * @param maxPrice
     * @param minPrice
     */
    private void drawCrosshair(Canvas canvas, long maxPrice, long minPrice) {
        // Both coordinates must be negative to hide the crosshair; in that case the painter's info
        // is cleared as well.
        if (touchX < 0 && touchY < 0) {
            if (quoteInfo != null) {
                quoteInfo.clear();
            }
            return;
        }

        paint.setColor(crosshairColor);

        // Fund markets get a vertical line through the full chart height, while other markets stop
        // it at bodyHeight so it stays out of the sub-chart.
        if (StockMarketUtil.isFundType(entityData.stockMarkt())) {
            canvas.drawLine(touchX, imageRect.top, touchX,
                    imageRect.top + imageRect.height(), paint);
        } else {
            canvas.drawLine(touchX, imageRect.top, touchX,
                    imageRect.top + bodyHeight, paint);
        }

        // The horizontal line spans the full chart width at the touch y.
        canvas.drawLine(imageRect.left, touchY, imageRect.right, touchY, paint);
    }

    /**
     * 按显示类型绘制指标或分时信息
     *
     * @param canvas
     */
    private void drawChart(Canvas canvas) {
        // Types not listed draw nothing, apart from the crosshair drawn earlier by onDraw.
        switch (displayType) {
            case 1:
                drawIndicators(canvas);
                break;
            case 0:
            case 18:
            case 19:
            case 22:
            case 23:
                if (horizontal) {
                    drawTimeLabels(canvas);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 绘制指标(MA,MACD,KDJ,RSI, 总手)
     *
     * @param canvas
     */
    private void drawIndicators(Canvas canvas) {
        // maData may be null only for the volume view (entranceType 4), which reads entityData
        // directly.
        if (entityData == null) return;
        if (maData == null && ChartConfig.entranceType != 4) return;
        int point = entityData.getPoint();
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        // This local textHeight shadows the field and is recomputed from the current textSize.
        int textHeight = StockQuoteFormatter.getTextLineHeight(paint);

        // Fixed band 100 px tall at the top, passed to drawTimestamp as its box.
        Rect rect = new Rect();
        rect.top = 0;
        rect.left = imageRect.left;
        rect.bottom = 100;
        rect.right = imageRect.right;

        int i = index;//选中的点
        //中轴线
        int y = 100 / 2
                + StockQuoteFormatter.getFontHeight(paint.getFontMetrics()) / 4;

        // The baseline sits 20 px above the band's middle; for example, a font height of 32 gives
        // 50 + 8 - 20 = 38.
        y -= 20;
        drawTimestamp(i, rect, y, canvas);

        // ma
        if (ChartConfig.chartType == 0) {
            // The MA row appears only when chartType is 0 and there is MA data to show.
            if (maData != null && maData.size() > 0) {
                textX = imageRect.left;
                paint.setColor(getResources().getColor(MyApplicationLike.isDayMode() ? R.color.text_c : R.color.night_text_c));
                StockQuoteFormatter.drawTextIfPresent("MA", textX, y, paint, canvas);
                // The three MA periods are parsed from defaultParams entry 0; a non-numeric entry
                // throws NumberFormatException.
                int m1 = Integer.parseInt(ChartConfig.defaultParams.get(0)[0]);
                int m2 = Integer.parseInt(ChartConfig.defaultParams.get(0)[1]);
                int m3 = Integer.parseInt(ChartConfig.defaultParams.get(0)[2]);

                String ma5 = "";
                paint.setColor(ma5Color);
                // Each label starts at the previous one's measured width plus 20 px.
                textX += (int) (paint.measureText("MA") + 20);
                // No average exists before m1 - 1 points; with m1 = 5, index 3 shows "M5:--" and
                // index 4 shows the value.
                if (index >= (m1 - 1)) {
                    ma5 = "M" + m1 + ":" + StockQuoteFormatter.formatFixedDecimals(
                            ((long[]) maData.get("5"))[i], point);
                } else {
                    ma5 = "M" + m1 + ":--";
                }
                StockQuoteFormatter.drawTextIfPresent(ma5, textX, y, paint, canvas);

                String ma10 = "M10";
                textX += (int) (paint.measureText(ma5) + 20);
                paint.setColor(ma10Color);
                if (index >= (m2 - 1)) {
                    ma10 = "M" + m2 + ":" + StockQuoteFormatter.formatFixedDecimals(((long[]) maData
                            .get("10"))[i], point);
                } else {
                    ma10 = "M" + m2 + ":--";
                }

                StockQuoteFormatter.drawTextIfPresent(ma10, textX, y, paint, canvas);

                String ma30 = "M30";

                textX += (int) (paint.measureText(ma10) + 20);
                paint.setColor(ma30Color);
                if (index >= (m3 - 1)) {
                    ma30 = "M" + m3 + ":" + StockQuoteFormatter.formatFixedDecimals(
                            ((long[]) maData.get("30"))[i], point);
                } else {
                    ma30 = "M" + m3 + ":--";
                }

                StockQuoteFormatter.drawTextIfPresent(ma30, textX, y, paint, canvas);

            }
        }

        //画指标标题
        float indicatorTitleHeight = imageRect.height() - textHeight;
        // The title band is 2/8 of the height left after one text line, the same as subHeight;
        // with height 400 and text height 40 it is 360 * 2 / 8 = 90, so y = bottom - 90 + 30.
        indicatorTitleHeight = indicatorTitleHeight * 2 / 8;
        y = imageRect.bottom - (int) indicatorTitleHeight + textHeight * 3 / 4;
        // This also moves textX to just right of the title badge, so the readouts below start
        // after it.
        drawIndicatorTitle(indicatorTitleHeight, y, paint, canvas);

        // RSI readouts: a missing series becomes -1, and any negative value prints "--".
        if (ChartConfig.entranceType == 7) {//RSI
            if (indicatorData != null) {
                paint.setColor(indicatorColor1);
                int rsi6;
                String rsi6String;
                if (indicatorData.get("rsi6") != null) {
                    rsi6 = ((int[]) indicatorData.get("rsi6"))[i];
                } else {
                    rsi6 = -1;
                }
                if (rsi6 >= 0) {
                    // The period numbers in the labels come from the defaultParams entry for the
                    // current entranceType.
                    rsi6String = "RSI" + ChartConfig.defaultParams.get(ChartConfig.entranceType)[0] + ":" + StockQuoteFormatter.formatFixedDecimals(rsi6, 2);
                } else {
                    rsi6String = "RSI" + ChartConfig.defaultParams.get(ChartConfig.entranceType)[0] + ":--";
                }
                StockQuoteFormatter.drawTextIfPresent(rsi6String, textX, y, paint, canvas);

                paint.setColor(indicatorColor2);
                int rsi12;
                String rsi12String;
                if (indicatorData.get("rsi12") != null) {
                    rsi12 = ((int[]) indicatorData.get("rsi12"))[i];
                } else {
                    rsi12 = -1;
                }
                if (rsi12 >= 0) {
                    rsi12String = "RSI" + ChartConfig.defaultParams.get(ChartConfig.entranceType)[1] + ":" + StockQuoteFormatter.formatFixedDecimals(rsi12, 2);
                } else {
                    rsi12String = "RSI" + ChartConfig.defaultParams.get(ChartConfig.entranceType)[1] + ":--";
                }
                // Each later label advances textX by the previous label's measured width plus
                // gapSpacing.
                textX += (int) (paint.measureText(rsi6String) + gapSpacing);
                StockQuoteFormatter.drawTextIfPresent(rsi12String, textX, y, paint, canvas);

                paint.setColor(indicatorColor3);
                int rsi24;
                String rsi24String;
                if (indicatorData.get("rsi24") != null) {
                    rsi24 = ((int[]) indicatorData.get("rsi24"))[i];
                } else {
                    rsi24 = -1;
                }
                if (rsi24 >= 0) {
                    rsi24String = "RSI" + ChartConfig.defaultParams.get(ChartConfig.entranceType)[2] + ":" + StockQuoteFormatter.formatFixedDecimals(rsi24, 2);
                } else {
                    rsi24String = "RSI" + ChartConfig.defaultParams.get(ChartConfig.entranceType)[2] + ":--";
                }
                textX += (int) (paint.measureText(rsi12String) + gapSpacing);
                StockQuoteFormatter.drawTextIfPresent(rsi24String, textX, y, paint, canvas);

            }
        } else if (ChartConfig.entranceType == 6) {//KDJ
            // KDJ readouts: K and D print "--" when missing or negative, while J is printed
            // whenever its array exists, even if its value is negative.
            if (indicatorData != null) {
                paint.setColor(indicatorColor1);
                int k;
                if (indicatorData.get("k") != null) {
                    k = ((int[]) indicatorData.get("k"))[i];
                } else {
                    k = -1;
                }
                String kString;
                if (k >= 0) {
                    kString = "k:" + StockQuoteFormatter.formatFixedDecimals(k, 2);
                } else {
                    kString = "k:--";
                }
                StockQuoteFormatter.drawTextIfPresent(kString, textX, y, paint, canvas);

                paint.setColor(indicatorColor2);
                int d;
                if (indicatorData.get("d") != null) {
                    d = ((int[]) indicatorData.get("d"))[i];
                } else {
                    d = -1;
                }
                String dString;
                if (d >= 0) {
                    dString = "D:" + StockQuoteFormatter.formatFixedDecimals(d, 2);
                } else {
                    dString = "D:--";
                }
                textX += (int) (paint.measureText(kString) + gapSpacing);
                StockQuoteFormatter.drawTextIfPresent(dString, textX, y, paint, canvas);

                paint.setColor(indicatorColor3);
                int j;
                String jString;
                if (indicatorData.get("j") != null) {
                    j = ((int[]) indicatorData.get("j"))[i];
                    jString = "J:" + StockQuoteFormatter.formatFixedDecimals(j, 2);
                } else {
                    jString = "J:--";
                }
                textX += (int) (paint.measureText(dString) + gapSpacing);
                StockQuoteFormatter.drawTextIfPresent(jString, textX, y, paint, canvas);

            }
        } else if (ChartConfig.entranceType == 5) {//MACD
            // MACD values are floats rounded to int, then formatted with the entity's decimal
            // point count. Any exception, such as a missing "diff" or "dea" array or an index past
            // its end, is printed and skips the remaining labels.
            try {
                if (indicatorData != null) {
                    paint.setColor(indicatorColor1);
                    int diff = Math.round(((float[]) indicatorData.get("diff"))[i]);
                    String diffString = "DIF : " + StockQuoteFormatter.formatFixedDecimals(diff, entityData.getPoint());
                    StockQuoteFormatter.drawTextIfPresent(diffString, textX, y, paint, canvas);

                    paint.setColor(indicatorColor2);
                    int dea = Math.round(((float[]) indicatorData.get("dea"))[i]);
                    String deaString = " DEA : " + StockQuoteFormatter.formatFixedDecimals(dea, entityData.getPoint());
                    textX += (int) (paint.measureText(diffString) + gapSpacing);
                    StockQuoteFormatter.drawTextIfPresent(deaString, textX, y, paint, canvas);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (ChartConfig.entranceType == 4) {//总手
            // Without a touch, the readout shows entityData.maxVol() instead of the selected bar's
            // volume.
            if (entityData.elementAt(i) != null) {
                long vol = entityData.elementAt(i).getVol();
                String volString = StockQuoteFormatter.formatVolumeUnit(
                        (touchX < 0 && touchY < 0) ? entityData.maxVol() : vol);

                String volUnitString = "";
                // The unit suffix is split off, so "12.3万" draws "12.3" at textX and "万" at the
                // chart's bottom-left corner; a string with neither unit shows "0" there.
                if (volString.contains("万")) {
                    volUnitString = "万";
                    volString = volString.replace("万", "");
                } else if (volString.contains("亿")) {
                    volUnitString = "亿";
                    volString = volString.replace("亿", "");
                } else {
                    volUnitString = "0";
                }

                paint.setColor(volumeColor);
                StockQuoteFormatter.drawTextIfPresent(volString, textX, y, paint, canvas);
                StockQuoteFormatter.drawTextIfPresent(volUnitString, imageRect.left, imageRect.bottom - 2, paint, canvas);
            }
        }
    }

    //绘制分时：指指数走势 的--分时、均线
    private void drawTimeLabels(Canvas canvas) {
        // Quietly draws nothing when there is no data or no element at the selected index.
        if (entityData == null) {
            return;
        }
        IElementData data = entityData.elementAt(index);
        if (data == null) {
            return;
        }
        int point = entityData.getPoint();
        long close = data.getClose();
        long avg = data.getAverage();

        // For markets other than indices and warrants, the average is replaced by roundsUp(avg)
        // plus a tenth of avg before formatting; indices and warrants keep the raw average.
        if (!StockMarketUtil.isIndexOrWarrantType(entityData.stockMarkt())) {
            avg = StockQuoteFormatter.roundsUp(avg) + avg / 10;
        }

        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        Rect rect = new Rect();
        rect.top = 0;
        rect.left = imageRect.left;
        // Labels sit on a baseline 5 px above the top of the chart area.
        rect.bottom = imageRect.top - 5;
        rect.right = imageRect.right;

        paint.setColor(timeLabelColor);
        String closeString = StockQuoteFormatter.formatFixedDecimals(close, point);
        String avgString = StockQuoteFormatter.formatFixedDecimals(avg, point);
        // Row layout: "分时:", a 5 px gap, close, a 10 px gap, "均线:", a 5 px gap, then the average.
        textX = (int) rect.left;
        StockQuoteFormatter.drawTextIfPresent("分时:", textX, rect.bottom, paint, canvas);
        textX += (int) (paint.measureText("分时:") + 5);
        StockQuoteFormatter.drawTextIfPresent(closeString, textX, rect.bottom, paint, canvas);
        paint.setColor(avgLabelColor);
        textX += (int) (paint.measureText(closeString) + 10);
        StockQuoteFormatter.drawTextIfPresent("均线:", textX, rect.bottom, paint, canvas);
        textX += (int) (paint.measureText("均线:") + 5);
        StockQuoteFormatter.drawTextIfPresent(avgString, textX, rect.bottom, paint, canvas);
        paint.setColor(volumeColor);
    }

    /**
     * 画指标标题
     *
     * @param buoy   标题区域高度
     * @param y      Y轴坐标值
     * @param paint
     * @param canvas
     */
    private void drawIndicatorTitle(float buoy, int y, Paint paint, Canvas canvas) {

        // The badge runs from the top of the title band down to 8 px below the text baseline.
        Rect rect = new Rect();
        rect.left = imageRect.left;
        rect.top = imageRect.bottom - (int) buoy;
        rect.bottom = y + 8;
        String title = "";
        if (ChartConfig.entranceType == 7) {
            title = "RSI" + "(" + ChartConfig.defaultParams.get(ChartConfig.entranceType)[0] + "," + ChartConfig.defaultParams.get(ChartConfig.entranceType)[1] + "," + ChartConfig.defaultParams.get(ChartConfig.entranceType)[2] + ")";
        } else if (ChartConfig.entranceType == 6) {
            title = "KDJ" + "(" + ChartConfig.defaultParams.get(ChartConfig.entranceType)[0] + "," + ChartConfig.defaultParams.get(ChartConfig.entranceType)[1] + "," + ChartConfig.defaultParams.get(ChartConfig.entranceType)[2] + ")";
        } else if (ChartConfig.entranceType == 5) {
            title = "MACD" + "(" + ChartConfig.defaultParams.get(ChartConfig.entranceType)[0] + "," + ChartConfig.defaultParams.get(ChartConfig.entranceType)[1] + "," + ChartConfig.defaultParams.get(ChartConfig.entranceType)[2] + ")";
        } else if (ChartConfig.entranceType == 4) {
            // Other entrance types leave the title empty, giving a badge only 2 * padding wide.
            title = "总手";
        }
        // The badge width is the title's measured width plus padding on both sides, and the text
        // is drawn inset by padding.
        float textWidth = paint.measureText(title);
        rect.right = rect.left + (int) textWidth + padding * 2;
        paint.setColor(labelBgColor);
        canvas.drawRect(rect, paint);
        paint.setColor(labelTextColor);
        canvas.drawText(title, rect.left + padding, y, paint);

        // The following readouts start gapSpacing to the right of the badge.
        textX = rect.right + gapSpacing;

    }

    /**
     * 初始化画笔
     *
     * @param context
     */
    private void initPaint(Context context) {
        // The stroke width is 0.5 dp converted to pixels, used for the crosshair lines.
        strokeWidth = DensityUtil.dp2px(0.5f);
        paint = new TextPaint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        // The crosshair color follows day or night mode at construction and is not refreshed if
        // the mode changes later.
        crosshairColor = StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.cursor_day_color : R.color.cursor_color);
        paint.setColor(crosshairColor);

        // Skin mode 1 uses a dark badge with white text; any other mode uses the light colors.
        if (MyApplicationLike.SKIN_MODE == 1){
            labelBgColor = 0xFF343945;
            labelTextColor = 0xFFFFFFFF;
        }else{
            labelBgColor = 0xFFE7EAED;
            labelTextColor = 0xFF2F465D;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call's result is overwritten right away by the sizes from measureSize.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(measureSize(widthMeasureSpec),
                measureSize(heightMeasureSpec));
    }

    /**
     * EXACTLY and AT_MOST both take the spec size; UNSPECIFIED falls through and yields 0.
     */
    private int measureSize(int specValue) {
        int mode = MeasureSpec.getMode(specValue);
        int size = MeasureSpec.getSize(specValue);
        int result = 0;
        switch (mode) {
            case MeasureSpec.EXACTLY:
                result = size;
                break;
            case MeasureSpec.AT_MOST:
                result = size;
                break;
        }
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both the drawing area and the data must be present before anything is drawn.
        if (imageRect == null) {
            return;
        }
        if (entityData == null) {
            return;
        }
        // The crosshair is drawn before the labels, so the text paints over the lines.
        drawCrosshair(canvas, entityData.maxPrice(), entityData.minPrice());
        // 绘制指标
        drawChart(canvas);


    }

    /**
     * Clears touch and all data; the redraw then returns early in onDraw because entityData is
     * null.
     */
    public void reset() {
        touchX = touchY = -1;
        entityData = null;
        maData = indicatorData = null;
        postInvalidate();
    }

    @Override
    public boolean isVisible(int x, int y) {
        // Returns false for every displayType and entranceType.
        if (displayType != 1) {
            return false;
        }
        if (ChartConfig.entranceType == 2) {
            return false;
        } else {
            return false;
        }
    }

    @Override
    public void updateElement(IElementData data, int type, IEntityData entityData) {
        // Records the type and forwards the update to quoteInfo without invalidating the view.
        displayType = type;
        if (quoteInfo != null) {
            quoteInfo.updateElement(data, type, entityData);
        }
    }

    @Override
    public void setSelected(int position) {
        // Selection is only forwarded; this view keeps its own index from drawCandles and
        // drawIndicator.
        if (quoteInfo != null) {
            quoteInfo.select(position);
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Only stores the touch point; the crosshair moves on the next redraw, for example after
        // drawCandles or drawIndicator posts one.
        touchX = x;
        touchY = y;
    }

    @Override
    public boolean hasPrevious(int x, int y) {
        // Returns false in every case.
        if (displayType != 1) {
            return false;
        }
        if (ChartConfig.entranceType == 3) {
            return false;
        } else {
            return false;
        }
    }

    @Override
    public boolean isOverlapping(int x, int y) {
        // Returns false in every case.
        if (displayType != 1) {
            return false;
        }
        if (ChartConfig.entranceType == 2) {
            return false;
        } else {
            return false;
        }
    }

    public void setImageRect(Rect imageRect) {
        this.imageRect = imageRect;
        // Text height comes from the current textSize, so setTextSize must come first. bodyHeight
        // is 3/4 and subHeight 1/4 of the height left after one text line; for example, height 400
        // and text height 40 give 270 and 90.
        paint.setTextSize(textSize);
        textHeight = StockQuoteFormatter.getTextLineHeight(paint);
        bodyHeight = (2 * (imageRect.height() - textHeight)) * 3 / 4 / 2;
        subHeight = (imageRect.height() - textHeight) * 2 / 8;
    }

    @Override
    public void setHorizontalBoo(boolean horizontal) {
        this.horizontal = horizontal;
    }

    @Override
    public void drawCandles(IEntityData entityData, int index, int type) {
        // Stores only the candle data and index; the MA and indicator maps from the last
        // drawIndicator call stay in place.
        this.index = index;
        this.entityData = entityData;
        displayType = type;
        postInvalidate();
    }

    @Override
    public void setKlDescription(String description) {
        klDescription = description;
    }

    @Override
    public void drawIndicator(Map<String, ?> maData, Map<String, ?> indicatorData, int index, int type, IEntityData entityData) {
        // Replaces both maps, the index, the type and the data together, then schedules a redraw.
        this.maData = maData;
        this.indicatorData = indicatorData;
        this.index = index;
        displayType = type;
        this.entityData = entityData;
        postInvalidate();
    }

    public void setQuoteInfo(ChartPainter quoteInfo) {
        // A null painter is allowed; every forward checks for it first.
        this.quoteInfo = quoteInfo;
    }

    public void setTextSize(int textSize) {
        // Only stored; it takes effect at the next draw, and for the height split only at the next
        // setImageRect.
        this.textSize = textSize;
    }
}
