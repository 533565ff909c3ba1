/*
 * Draws a transparent overlay for a commodity-futures chart: a crosshair with price and time tags,
 * value labels above the main chart, and a title box with indicator values on the sub-panel title
 * strip. A host pushes state through drawIndicator or drawCandles, which store the value maps,
 * selected index, display mode and entity data and then call postInvalidate. onDraw draws the
 * crosshair first and then the layer chosen by displayMode. setTextSize should be called before
 * setImageRect, because setImageRect measures the line height with the current text size, and
 * nothing is drawn until setImageRect has been called. Drawing also records the warn, trace and
 * "more" hit rectangles that isVisible, hasPrevious and isOverlapping test later; the global
 * ChartConfig.chartType and entranceType choose which labels appear.
 */
package com.priroren.stock.image.basic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.chart2.ChartPainter;
import com.priroren.stock.chart2.ChartView;
import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.data.manager.ChartConfig;
import com.priroren.stock.data.manager.IndicatorCalculator;
import com.priroren.stock.data.manager.StockMarketUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 功能简述:商品期货图形view
 * <p>
 * 功能详述:商品期货图形指标view
 */
public class FutureIndexView extends View implements ChartView {

    /**
     * Decoded in every constructor. It is the icon drawn for the warn and trace areas, and its
     * size also scales the hit rectangles built around it.
     */
    private Bitmap warnIcon;

    //矩形相关
    private Rect imageRect;
    /**
     * Created lazily during drawing and left null until their branch has drawn once. The hit-test
     * methods read whatever position the last draw stored.
     */
    private Rect warnRect;
    private Rect traceRect;
    private Rect moreRect;

    //大小
    private int textLineHeight;
    /**
     * Read from a dimension resource in initView and applied to textPaint, so crosshair lines use
     * this width.
     */
    private float strokeWidth = 0;
    /**
     * Stays 0 until setTextSize is called. drawMaLabels, drawTimeLine and setImageRect all apply
     * it to textPaint.
     */
    private int textSize = 0;

    private int upperHeight;
    private int bottomOffset;

    /** 背景色 */
    private int bgColor = 0xffe7eaed;

    /**
     * 颜色相关配置
     */
    private int crosshairColor = 0xff848ea0;//十字线颜色
    /**
     * These initializers run after the View super constructor, so getResources() is already usable
     * here.
     */
    private int maColor1 = getResources().getColor(R.color.C512);
    private int maColor2 = getResources().getColor(R.color.C513);
    private int maColor3 = getResources().getColor(R.color.C514);

    /**
     * Colors for the first, second and third value of the sub-panel indicator (RSI, KDJ, BIAS,
     * MACD and the warn label).
     */
    private int indicatorColor1 = 0xff05cfce;
    private int indicatorColor2 = 0xfffaad4f;
    private int indicatorColor3 = 0xffcc00cc;
    private int timeLabelColor = 0xff0b6ae4;
    private int avgLabelColor = 0xfffdbf42;
    private int volumeTextColor = 0xff8997a5;
    private int axisColor = 0xff2f465d;

    /**
     * 辅助画笔类
     */
    private TextPaint textPaint;
    /**
     * Created on first use in drawTouchPrice and reused for both crosshair tags.
     */
    private Paint measurePaint;


    /**
     * 坐标类实例
     */
    private int touchX = -1;
    /**
     * -1 means no touch. The crosshair, the selected-signal label and the track price appear when
     * either coordinate is 0 or more.
     */
    private int touchY = -1;
    /**
     * Running x position shared by the drawing methods. drawIndicatorTitle resets it to just right
     * of the title box, and each label advances it by the text width plus spacing.
     */
    private int cursorX;
    /**
     * 数据传递类实例
     */
    private Map<String, ?> maValues;
    /**
     * What this map holds depends on entranceType: int[] arrays under names such as "rsi6" or "k",
     * float[] arrays for MACD and the warn value, or bar-index strings mapped to signal types for
     * type 2.
     */
    private Map<String, ?> indicatorValues;
    private IEntityData entityData;
    /**
     * Index of the selected element in entityData. -1 makes drawTouchPrice skip its tags.
     */
    private int index;
    /**
     * Gates both the timestamp in drawMaLabels and the whole time-line layer.
     */
    private boolean horizontalEnabled;

    /**
     * 图形的相关属性
     */
    private String klDescription = "日线";
    /**
     * Horizontal spacing between most labels. smallPadding is the inner margin of the sub-panel
     * title box.
     */
    private int gap = 10;
    private int smallPadding = 5;

    /**
     * 状态量
     */
    private int displayMode;
    private float extraOffset = 0;
    private ChartPainter chartPainter;
    /**
     * Holds the context cast in initView. That cast means this view can only be built with a
     * SystemBasicActivity context.
     */
    private SystemBasicActivity activity;
    //趋势顶底文字颜色
    private int warnColor1 = 0xffff424a;
    /**
     * warnColor2 colors the high-position label and warnColor1 the low-position label in
     * drawWarnValue.
     */
    private int warnColor2 = 0xff00a93b;
    private int warnColor3 = 0xffffb819;

    /**
     * new小窗图形构造器
     */
    public FutureIndexView(Context context) {
        // Every constructor runs initView first (paint setup and skin) and then decodes warnIcon.
        super(context);
        initView(context);
        warnIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_index_warn);
    }

    /**
     * new 布局构造器
     * @param context
     * @param attrs
     */
    public FutureIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        warnIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_index_warn);
    }

    /**
     * 设置属性构造器
     * @param context
     * @param attrs
     * @param defStyle
     */
    public FutureIndexView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
        warnIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_index_warn);
    }

    /**
     * 按当前皮肤设置指标标题的背景色和文字颜色
     */
    private void applySkin() {
        // Only initView calls this, so the title-box background and text colors are fixed when the
        // view is constructed.
        if (MyApplicationLike.SKIN_MODE == 1) {
            bgColor = 0xff343945;
            axisColor = 0xffffffff;
        } else {
            bgColor = 0xffe7eaed;
            axisColor = 0xff2f465d;
        }
    }

    /**
     *最后一笔高位变盘或低位变盘
     * @param canvas
     */
    private void drawWarnValue(Canvas canvas, int i, int padding, int lowerTitleTextY, Map<String, float[]> lowerIndicatorValues) {

        // Draws nothing when i is past the end of the warn array. In that case warnRect keeps the
        // position from an earlier draw, or stays null.
        if(i < lowerIndicatorValues.get("warn").length){

            String warn = StockQuoteFormatter.formatTwoDecimals(lowerIndicatorValues.get("warn")[i]);
            // The first three bars show "--" instead of a risk number.
            warn = index < 3 ? "--" : warn;
            // The caller has already set indicatorColor1, so the risk value uses that color.
            StockQuoteFormatter.drawTextIfPresent("风险值:" + warn, cursorX, lowerTitleTextY, textPaint, canvas);
            textPaint.setColor(warnColor2);
            // The assignment inside the argument moves cursorX past the previous label plus gap,
            // so each following label starts where the last one ended.
            StockQuoteFormatter.drawTextIfPresent("高位变盘:90", cursorX += textPaint.measureText("风险值:" + warn) + gap, lowerTitleTextY, textPaint, canvas);
            textPaint.setColor(warnColor1);
            StockQuoteFormatter.drawTextIfPresent("低位机会:10", cursorX += textPaint.measureText("高位变盘:90") + gap, lowerTitleTextY, textPaint, canvas);
            if (null == warnRect) {
            warnRect = new Rect();
        }
        // The hit area starts after the three labels and is 3× the icon size in each direction, so
        // it is larger than the drawn icon. Its top matches the top of the title box,
        // imageRect.bottom - padding.
        warnRect.left = cursorX += textPaint.measureText("低位机会:10") + gap;//风险提示图标左边x
        warnRect.right = warnRect.left + 3*warnIcon.getWidth();
        warnRect.top = imageRect.bottom - padding;
        warnRect.bottom = warnRect.top + 3*warnIcon.getHeight();
        canvas.drawBitmap(warnIcon, (float) warnRect.left, (float) warnRect.top, textPaint);
    }
    }

    /**
     * Right-aligns the selected bar's date against rect.right, using the K-line type derived from
     * klDescription. A null or empty result is shown as "--".
     */
    private void drawTimestamp(int index, Rect rect, int lowerTitleTextY, Canvas canvas) {
        if (horizontalEnabled) {
            String timestamp = StockQuoteFormatter.formatDateWithSeparator(entityData.elementAt(index).getTimestamp(), StockQuoteFormatter.getKLineType(klDescription), "-");
            if (timestamp == null || "".equals(timestamp)) {
                timestamp = "--";
            }
            textPaint.setColor(volumeTextColor);
            int length = (int) textPaint.measureText(timestamp);
            StockQuoteFormatter.drawTextIfPresent(timestamp, rect.right - length, lowerTitleTextY, textPaint, canvas);
        }
    }

    /**
     * 绘制十字交叉线
     * @param canvas
     */
    private void drawCrosshair(Canvas canvas) {
        // With no touch (both coordinates negative), the painter is cleared and nothing is drawn.
        if (touchX >= 0 || touchY >= 0) {
        } else {
            if (null != chartPainter) {
                chartPainter.clear();
            }
            return;
        }
        textPaint.setColor(crosshairColor);

        // Fund-type markets get one vertical line across the full chart height. Other markets get
        // an upper segment of upperHeight and a lower segment of bottomOffset measured up from the
        // bottom. With top 40, height 200, upper 132 and bottom 44, the lines cover 40..172 and
        // 196..240, leaving a 24 px break.
        if (StockMarketUtil.isFundType(entityData.stockMarkt())) {
            canvas.drawLine((float) touchX, (float) imageRect.top, (float) touchX, (float) (imageRect.top + imageRect.height()), this.textPaint);
        } else {
            int topMargin = imageRect.bottom;
            canvas.drawLine((float) touchX, (float) imageRect.top, (float) touchX, (float) (imageRect.top + upperHeight), this.textPaint);
            canvas.drawLine((float) touchX, (float) topMargin, (float) touchX, (float) (imageRect.bottom - bottomOffset), this.textPaint);
        }

        // The horizontal line spans the full width at touchY. The price and time tags are drawn
        // after the lines so they sit on top.
        canvas.drawLine((float) imageRect.left, (float) touchY, (float) imageRect.right, (float) touchY, this.textPaint);
        drawTouchPrice(canvas);
    }

    /**
     * 按模式绘制相关图形
     * @param canvas
     */
    private void drawModeLayer(Canvas canvas) {
        // Mode 1 draws the K-line and indicator labels. Modes 0, 18, 19, 22 and 23 draw the
        // time-line labels, and only when horizontal mode is on. Any other mode draws no labels.
        switch (displayMode) {
            case 0:
                if (horizontalEnabled) {
                    drawTimeLine(canvas);
                }
                break;
            case 1:
                drawMaLabels(canvas);
                break;
            case 18:
            case 19:
            case 22:
            case 23:
                if (horizontalEnabled) {
                    drawTimeLine(canvas);
                }
                break;
        }
    }

    /**
     * 绘制图形上面显示的K线数据:ma,boll等策略,以及下方指标的数值
     * @param canvas
     */
    private void drawMaLabels(Canvas canvas) {

        int mPrecision;
        // Without data nothing is drawn. Missing maValues also stops drawing unless entranceType
        // is 4, because the volume branch needs only entityData.
        if (null == entityData) {
            return;
        }
        if (maValues == null && ChartConfig.entranceType != 4) {
            return;
        }
        mPrecision = entityData.getPoint();
        this.textPaint.setTextSize((float) textSize);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setStyle(Paint.Style.FILL);
        // This local measures with textSize just applied and hides the field of the same name
        // inside this method.
        int textLineHeight = StockQuoteFormatter.getTextLineHeight(textPaint);
        // rect2 is the strip above imageRect. Only its right edge is used, to right-align the
        // timestamp.
        Rect rect2 = new Rect();
        rect2.top = 0;
        rect2.left = imageRect.left;

        rect2.bottom = this.imageRect.top;
        rect2.right = imageRect.right;
        int mIndex = index;
        // Baseline at half the top strip plus a quarter of the font height. For example, top 40
        // and font height 20 give 20 + 5 = 25.
        int lowerTitleTextY = imageRect.top / 2 + StockQuoteFormatter.getFontHeight(textPaint.getFontMetrics()) / 4;
        drawTimestamp(mIndex, rect2, lowerTitleTextY, canvas);

        // chartType 0 draws three MA values and chartType 1 draws three BOLL bands, read as long[]
        // arrays from maValues at the selected index.
        if (ChartConfig.chartType == 0) {
            //key0 MA
            //k线MA均线策略
            if (maValues != null && maValues.size() > 0) {
                cursorX = imageRect.left;
                textPaint.setColor(getResources().getColor(R.color.num_up_day));
                StockQuoteFormatter.drawTextIfPresent("MA", (float) cursorX, (float) lowerTitleTextY, textPaint, canvas);
                // The periods are parsed from parameter group 0. Non-numeric text throws
                // NumberFormatException. The arrays themselves are read under the fixed keys "5",
                // "10" and "30".
                int ma5 = Integer.parseInt(ChartConfig.defaultParams.get(0)[0]);
                int ma10 = Integer.parseInt(ChartConfig.defaultParams.get(0)[1]);
                int ma30 = Integer.parseInt(ChartConfig.defaultParams.get(0)[2]);
                Map<String, long[]> testMA = (Map<String, long[]>) maValues;
                //----------------------------ma 5
                textPaint.setColor(this.maColor1);
                cursorX += textPaint.measureText("MA") + 20;
                // A value appears only once index >= period - 1. With period 5 that means index 4
                // (the fifth bar) onward; earlier bars show "--".
                String format = index >= ma5 - 1 ? "M" + ma5 + ":" + StockQuoteFormatter.formatFixedDecimals(testMA.get("5")[mIndex], mPrecision) : "M" + ma5 + ":--";
                StockQuoteFormatter.drawTextIfPresent(format, (float) cursorX, (float) lowerTitleTextY, textPaint, canvas);
                //-----------------------------ma 10
                cursorX += textPaint.measureText(format) + 20;

                textPaint.setColor(this.maColor2);
                format = index >= ma10 - 1 ? "M" + ma10 + ":" + StockQuoteFormatter.formatFixedDecimals(testMA.get("10")[mIndex], mPrecision) : "M" +  ma10 + ":--";
                StockQuoteFormatter.drawTextIfPresent(format, (float) cursorX, (float) lowerTitleTextY, textPaint, canvas);
                //-----------------------------ma 30
                cursorX += textPaint.measureText(format) + 20;
                textPaint.setColor(this.maColor3);
                format = index >= ma30 - 1 ? "M" + ma30 + ":" + StockQuoteFormatter.formatFixedDecimals(testMA.get("30")[mIndex], mPrecision) : "M" + ma30 + ":--";
                StockQuoteFormatter.drawTextIfPresent(format, (float) cursorX, (float) lowerTitleTextY, textPaint, canvas);
            }

        } else if (ChartConfig.chartType == 1) {
            //key1 BOLL
            //boll线 策略
            if (maValues != null && maValues.size() > 0) {
                cursorX = imageRect.left;
                int boll = Integer.parseInt(ChartConfig.defaultParams.get(1)[0]);
                textPaint.setColor(this.maColor1);
                Map<String, long[]> testBOll = (Map<String, long[]>) maValues;
                // One BOLL period gates all three bands. The BOLL labels are spaced 5 px apart,
                // while the MA labels above use 20 px.
                String format = index >= boll - 1 ? "M:" + StockQuoteFormatter.formatFixedDecimals(testBOll.get("midBoll")[mIndex], mPrecision) : "M:--";
                StockQuoteFormatter.drawTextIfPresent(format, (float) cursorX, (float) lowerTitleTextY, textPaint, canvas);

                cursorX += textPaint.measureText(format) + 5;
                textPaint.setColor(this.maColor2);
                format = index >= boll - 1 ? "U:" + StockQuoteFormatter.formatFixedDecimals(testBOll.get("upBoll")[mIndex], mPrecision) : "U:--";
                StockQuoteFormatter.drawTextIfPresent(format, (float) cursorX, (float) lowerTitleTextY, textPaint, canvas);

                cursorX += textPaint.measureText(format) + 5;
                textPaint.setColor(this.maColor3);
                format = index >= boll - 1 ? "L:" + StockQuoteFormatter.formatFixedDecimals(testBOll.get("lowBoll")[mIndex], mPrecision) : "L:--";
                StockQuoteFormatter.drawTextIfPresent(format, (float) cursorX, (float) lowerTitleTextY, textPaint, canvas);
            }
        }


        int padding = (imageRect.height() - textLineHeight) * 2 / 8;
        lowerTitleTextY = imageRect.bottom - padding + textLineHeight * 3 / 4;
        // Draws the title box and leaves cursorX at its right edge plus gap, so every indicator
        // branch below starts right of the title.
        drawIndicatorTitle(padding, lowerTitleTextY, textPaint, canvas);
        //key7  rsi
        //rsi策略
        if (ChartConfig.entranceType == 7) {
            if (indicatorValues == null) {
                return;
            }
            Map<String, ?> mApsrpValues = indicatorValues;
            textPaint.setColor(indicatorColor1);

            // -1 is the "no value" sentinel. A missing key leaves -1 and is shown as "--", and so
            // is any negative value read from the array.
            int mRsiValues1 = -1;
            int mRsiValues2 = -1;
            int mRsiValues3 = -1;

            if (mApsrpValues.get("rsi6") != null) {
                mRsiValues1 = ((int[]) mApsrpValues.get("rsi6"))[mIndex]; //返回索引所在位置的记录
            }
            if (mApsrpValues.get("rsi12") != null) {
                mRsiValues2 = ((int[]) mApsrpValues.get("rsi12"))[mIndex]; //返回索引所在位置的记录
            }
            if (mApsrpValues.get("rsi24") != null) {
                mRsiValues3 = ((int[]) mApsrpValues.get("rsi24"))[mIndex]; //返回索引所在位置的记录
            }


            //rsi6
            String rsiValue1Str = "RSI" + ChartConfig.defaultParams.get(7)[0] + ":" +
                    (mRsiValues1 < 0 ? "--" : StockQuoteFormatter.formatFixedDecimals(mRsiValues1, 2));
            StockQuoteFormatter.drawTextIfPresent(rsiValue1Str, cursorX, lowerTitleTextY, textPaint, canvas);

            //rsi12
            textPaint.setColor(indicatorColor2);
            String rsiValue2Str = "RSI" + ChartConfig.defaultParams.get(7)[1] + ":" +
                    (mRsiValues2 < 0 ? "--" : StockQuoteFormatter.formatFixedDecimals(mRsiValues2, 2));
            // The RSI labels are laid out left to right. Each x is the previous x plus the
            // previous label's width plus gap.
            StockQuoteFormatter.drawTextIfPresent(rsiValue2Str, cursorX += textPaint.measureText(rsiValue1Str) + gap, lowerTitleTextY, textPaint, canvas);

            //rsi24
            textPaint.setColor(indicatorColor3);
            String rsiValue3Str = "RSI" + ChartConfig.defaultParams.get(7)[2] + ":" +
                    (mRsiValues3 < 0 ? "--" : StockQuoteFormatter.formatFixedDecimals(mRsiValues3, 2));
            StockQuoteFormatter.drawTextIfPresent(rsiValue3Str, cursorX += textPaint.measureText(rsiValue2Str) + gap, lowerTitleTextY, textPaint, canvas);

        } else if (ChartConfig.entranceType == 6) {
            //kdj策略
            if (indicatorValues == null) {
                return;
            }
            Map mApsrpValues = indicatorValues;
            textPaint.setColor(indicatorColor1);

            int mKdjValuesK = -1;
            int mKdjValuesD = -1;

            if (mApsrpValues.get("k") != null) {
                mKdjValuesK = ((int[]) mApsrpValues.get("k"))[mIndex]; //返回索引所在位置的记录
            }
            String kdjValueKStr = "k" + ":" + (mKdjValuesK < 0 ? "--" : StockQuoteFormatter.formatFixedDecimals(mKdjValuesK, 2));
            StockQuoteFormatter.drawTextIfPresent(kdjValueKStr, cursorX, lowerTitleTextY, textPaint, canvas);

            //d
            textPaint.setColor(indicatorColor2);
            if (mApsrpValues.get("d") != null) {
                mKdjValuesD = ((int[]) mApsrpValues.get("d"))[mIndex]; //返回索引所在位置的记录
            }
            String kdjValueDStr = "D:" + (mKdjValuesD < 0 ? "--" : StockQuoteFormatter.formatFixedDecimals(mKdjValuesD, 2));
            StockQuoteFormatter.drawTextIfPresent(kdjValueDStr, cursorX += textPaint.measureText(kdjValueKStr) + gap, lowerTitleTextY, textPaint, canvas);

            //j
            textPaint.setColor(indicatorColor3);
            // Unlike K and D, J is formatted even when negative. It shows "--" only when the "j"
            // key is missing.
            String kdjValueJStr = mApsrpValues.get("j") != null
                    ? "J:" + StockQuoteFormatter.formatFixedDecimals(((int[]) mApsrpValues.get("j"))[mIndex], 2)
                    : "J:--";
            StockQuoteFormatter.drawTextIfPresent(kdjValueJStr, cursorX += textPaint.measureText(kdjValueDStr) + gap, lowerTitleTextY, textPaint, canvas);

        } else if (ChartConfig.entranceType == 8) {

            if (indicatorValues == null) {
                return;
            }
            Map<String, ?> mApsrpValues = indicatorValues;
            textPaint.setColor(indicatorColor1);
            int mBiasValues1 = -1;
            if (mApsrpValues.get("bias6") != null) {
                mBiasValues1 = ((int[]) mApsrpValues.get("bias6"))[mIndex]; //返回索引所在位置的记录
            }
            //bias6
            int biasLength = Integer.valueOf(ChartConfig.defaultParams.get(8)[0]);
            // A BIAS value appears only once mIndex >= period - 1, where the period comes from
            // parameter group 8. Otherwise the label shows "--".
            String biasValue1Str = mIndex >= biasLength - 1 ? "b" + biasLength + ":"
                    + StockQuoteFormatter.formatFixedDecimals(mBiasValues1, 2)
                    : "b" + biasLength + ":--";
            StockQuoteFormatter.drawTextIfPresent(biasValue1Str, cursorX, lowerTitleTextY, textPaint, canvas);

            //bias12
            textPaint.setColor(indicatorColor2);
            int mBiasValues2 = -1;
            if (mApsrpValues.get("bias12") != null) {
                mBiasValues2 = ((int[]) mApsrpValues.get("bias12"))[mIndex]; //返回索引所在位置的记录
            }
            // biasValue1Str is reused for all three labels. cursorX is advanced with the previous
            // string's width before the string is replaced.
            cursorX += textPaint.measureText(biasValue1Str) + gap;
            biasLength = Integer.valueOf(ChartConfig.defaultParams.get(8)[1]);
            biasValue1Str = mIndex >= biasLength - 1 ? "b" + biasLength + ":"
                    + StockQuoteFormatter.formatFixedDecimals(mBiasValues2, 2)
                    : "b" + biasLength + ":--";
            StockQuoteFormatter.drawTextIfPresent(biasValue1Str, cursorX, lowerTitleTextY, textPaint, canvas);

            //bias24
            textPaint.setColor(indicatorColor3);
            int mBiasValues3 = -1;
            if (mApsrpValues.get("bias24") != null) {
                mBiasValues3 = ((int[]) mApsrpValues.get("bias24"))[mIndex]; //返回索引所在位置的记录
            }
            cursorX += textPaint.measureText(biasValue1Str) + gap;
            biasLength = Integer.valueOf(ChartConfig.defaultParams.get(8)[2]);
            biasValue1Str = mIndex >= biasLength - 1 ? "b" + biasLength + ":"
                    + StockQuoteFormatter.formatFixedDecimals(mBiasValues3, 2)
                    : "b" + biasLength + ":--";
            StockQuoteFormatter.drawTextIfPresent(biasValue1Str, cursorX, lowerTitleTextY, textPaint, canvas);
        } else if (ChartConfig.entranceType == 9) {

            if (indicatorValues == null) {
                return;
            }
            Map<String, ?> mApsrpValues = indicatorValues;
            textPaint.setColor(indicatorColor1);
            int mCciValue = -1;
            if (mApsrpValues.get("cci") != null) {
                mCciValue = ((int[]) mApsrpValues.get("cci"))[mIndex]; //返回索引所在位置的记录
            }

            int cciLength = Integer.valueOf(ChartConfig.defaultParams.get(9)[0]);
            // CCI shows one value gated by its single period in the same way as BIAS.
            String rsiValueStr = mIndex >= cciLength - 1 ? "CCI(" + cciLength + "):"
                    + StockQuoteFormatter.formatFixedDecimals(mCciValue, 2)
                    : "CCI(" + cciLength + "):--";
            StockQuoteFormatter.drawTextIfPresent(rsiValueStr, cursorX, lowerTitleTextY, textPaint, canvas);

        } else if (ChartConfig.entranceType == 5) {
            //macd策略
            try {
                if (indicatorValues == null) {
                    return;
                }
                Map<String, ?> mApsrpValues = indicatorValues;
                textPaint.setColor(indicatorColor1);
                String rsiValue1Str = "DIF : " + StockQuoteFormatter.formatFixedDecimals(Math.round(((float[]) mApsrpValues.get("diff"))[mIndex]), entityData.getPoint());
                StockQuoteFormatter.drawTextIfPresent(rsiValue1Str, cursorX, lowerTitleTextY, textPaint, canvas);
                textPaint.setColor(indicatorColor2);
                String deaValueStr = " DEA : " + StockQuoteFormatter.formatFixedDecimals(Math.round(((float[]) mApsrpValues.get("dea"))[mIndex]), entityData.getPoint());
                StockQuoteFormatter.drawTextIfPresent(deaValueStr, cursorX += textPaint.measureText(rsiValue1Str) + gap, lowerTitleTextY, textPaint, canvas);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (ChartConfig.entranceType == 2) {

            if (indicatorValues == null) {
                return;
            }
            // 信号点:索引 -> 信号类型
            Map<String, ?> keys = indicatorValues;
            String TrackPrice = "";

            // 追击价格:索引 -> 价格
            Map<String, Float> mApsrpValues = IndicatorCalculator.resultCache;

            //信号
            List<Object> mSignal1 = new ArrayList<>();
            List<Object> mSignal3 = new ArrayList<>();
            Set<String> signal1 = keys.keySet();
            Collection<?> signal3 = keys.values();
            Iterator signal1Set = signal1.iterator();
            Iterator signal3Iter = signal3.iterator();
            // Builds parallel lists (indices in mSignal1, types in mSignal3) by walking keySet and
            // values in step. This pairing relies on both views iterating the map in the same
            // order.
            while (signal1Set.hasNext()) {
                mSignal1.add(Integer.parseInt((String) signal1Set.next()));
                mSignal3.add(signal3Iter.next());
            }

            //价格
            List<Object> mSignal2 = new ArrayList<>();
            List<Object> mSignal4 = new ArrayList<>();
            if (mApsrpValues != null && mApsrpValues.size() > 0) {
                Set<String> signal2 = mApsrpValues.keySet();
                Collection<Float> signal4 = mApsrpValues.values();
                Iterator signal2Set = signal2.iterator();
                Iterator signal4Iter = signal4.iterator();
                while (signal2Set.hasNext()) {
                    mSignal2.add(Integer.parseInt((String) signal2Set.next()));
                    mSignal4.add(signal4Iter.next());
                }
                // index is autoboxed to Integer, so it matches the parsed Integer keys. indexOf
                // then finds the matching price.
                if (mSignal2.contains(index)) {
                    TrackPrice = String.valueOf(mSignal4.get(mSignal2.indexOf(index)));
                }
            }


            // With an active touch on a bar that has a signal, only that signal's label is shown.
            // Otherwise a legend of all three signal types is drawn.
            if (mSignal1.contains(index) && (touchX >= 0 || touchY >= 0)) {
                String trackValue = "";
                // A status other than 0, 1 or 2 leaves the label empty and keeps the previous
                // paint color.
                int status = (Integer) mSignal3.get(mSignal1.indexOf(index));
                if (status == 0) {
                    textPaint.setColor(getResources().getColor(R.color.blue_status));
                    trackValue = "短线信号";
                } else if (status == 1) {
                    textPaint.setColor(getResources().getColor(R.color.str_dark_blue));
                    trackValue = "中线信号";
                } else if (status == 2) {
                    textPaint.setColor(getResources().getColor(R.color.red_status));
                    trackValue = "长线信号";
                }

                StockQuoteFormatter.drawTextIfPresent(trackValue, cursorX, lowerTitleTextY, textPaint, canvas);
                textPaint.setColor(getResources().getColor(R.color.text_ff5cb5ff));
                float length1 = cursorX + textPaint.measureText(trackValue) + gap;
                StockQuoteFormatter.drawTextIfPresent("追击轨迹", length1, lowerTitleTextY, textPaint, canvas);
                if (null == traceRect) {
                    traceRect = new Rect();
                }
                // Only the horizontal extent of traceRect is set here. Its vertical extent is set
                // below only when there is no touch, so during a touch it keeps earlier values
                // (zeros if newly created).
                traceRect.left = (int) (length1 + textPaint.measureText("追击轨迹") + gap);//追击轨迹图标左边x
                traceRect.right = traceRect.left + 4 * warnIcon.getWidth();
                if (touchX >= 0 || touchY >= 0) {
                    // While touching, the track price is drawn where the icon would be. The icon
                    // itself is drawn only when there is no touch.
                    StockQuoteFormatter.drawTextIfPresent(TrackPrice, length1 + textPaint.measureText("追击轨迹") + gap, lowerTitleTextY, textPaint, canvas);
                }
            } else {
                String strBuy = "短线信号";
                textPaint.setColor(getResources().getColor(R.color.blue_status));
                StockQuoteFormatter.drawTextIfPresent(strBuy, cursorX, lowerTitleTextY, textPaint, canvas);

                strBuy = "中线信号";
                textPaint.setColor(getResources().getColor(R.color.str_dark_blue));
                StockQuoteFormatter.drawTextIfPresent(strBuy, cursorX += textPaint.measureText("短线信号") + gap, lowerTitleTextY, textPaint, canvas);

                String strSell = "长线信号";
                textPaint.setColor(getResources().getColor(R.color.red_status));
                StockQuoteFormatter.drawTextIfPresent(strSell, cursorX += textPaint.measureText("中线信号") + gap, lowerTitleTextY, textPaint, canvas);
                String trackValue = "追击轨迹";
                textPaint.setColor(getResources().getColor(R.color.text_ff5cb5ff));
                // cursorX has already been moved past the medium-signal label, so this adds only
                // the long-signal label width.
                float length1 = cursorX + textPaint.measureText("长线信号") + gap;
                StockQuoteFormatter.drawTextIfPresent(trackValue, length1, lowerTitleTextY, textPaint, canvas);
                if (null == traceRect) {
                    traceRect = new Rect();
                }
                traceRect.left =  (int) (length1 + textPaint.measureText("追击轨迹")  + gap);//追击轨迹图标左边x
                traceRect.right = traceRect.left + 4 * warnIcon.getWidth();
                if (touchX >= 0 || touchY >= 0) {
                    StockQuoteFormatter.drawTextIfPresent(TrackPrice, length1 + textPaint.measureText("追击轨迹")  + gap, lowerTitleTextY, textPaint, canvas);
                }
            }

            // With no touch, the trace icon is drawn and the hit area is given a height of 5 icon
            // heights, starting at the top of the title box.
            if(touchX < 0 && touchY < 0) {
                if (null == traceRect) {
                    traceRect = new Rect();
                }
                traceRect.top = imageRect.bottom - padding;
                traceRect.bottom = traceRect.top + 5 * warnIcon.getHeight();
                canvas.drawBitmap(warnIcon, (float) traceRect.left, (float) traceRect.top, textPaint);
            }

            // The arrow bitmap is decoded again on every draw of this branch.
            Bitmap mArrows = BitmapFactory.decodeResource(getResources(), R.drawable.fund_down1);
            // Right-aligns "更多信号" plus the arrow: left = right edge - text width - arrow width -
            // gap.
            float moreLeftX = (float) imageRect.right - textPaint.measureText("更多信号 ") - (float) mArrows.getWidth() - gap;
            textPaint.setColor(getResources().getColor(R.color.red_status));
            StockQuoteFormatter.drawTextIfPresent("更多信号 ", moreLeftX, (float) lowerTitleTextY, textPaint, canvas);
            // The -2h and +2h terms cancel, so the arrow's top sits at imageRect.bottom - padding,
            // the top of the title box.
            canvas.drawBitmap(mArrows, (float) imageRect.right - (float) mArrows.getWidth() - gap, (float) (imageRect.bottom - padding - mArrows.getHeight() * 2 + mArrows.getHeight()*2), textPaint);
            if (null == moreRect) {
                moreRect = new Rect();
            }
            moreRect.right = imageRect.right;
            moreRect.left = (int) moreLeftX;
            // The "more" hit area runs from the text's left edge to imageRect.right. Vertically it
            // starts two arrow heights above the title box and is five arrow heights tall.
            moreRect.top = imageRect.bottom - padding - mArrows.getHeight() * 2;
            moreRect.bottom = moreRect.top + 5*mArrows.getHeight();

        } else if (ChartConfig.entranceType == 3) {
            //趋势顶底
            if (indicatorValues == null) {
                return;
            }
            Map<String, ?> indicatorValuesTmp = indicatorValues;
            textPaint.setColor(indicatorColor1);
            try {
                // The cast is unchecked. A map of another array type fails later, inside
                // drawWarnValue, and that failure is caught below.
                Map<String, float[]> lowerIndicatorValuesTmp = (Map<String, float[]>) indicatorValuesTmp;
                if (lowerIndicatorValuesTmp.get("warn") != null) {
                    drawWarnValue(canvas, mIndex, padding, lowerTitleTextY, lowerIndicatorValuesTmp);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (ChartConfig.entranceType == 4) {

            try {
                // Shows the selected bar's volume during a touch and the peak volume of the data
                // set otherwise.
                long volumeValue =  entityData.elementAt(mIndex).getVol();
                if (!(touchX >= 0 || touchY >= 0)) {
                    //默认取出量能峰值
                    volumeValue = entityData.maxVol();
                }
                if (!StockMarketUtil.isOverseasType(this.entityData.stockMarkt())) {
                    //换算成量能显示单位
                    volumeValue = volumeValue / 100L + StockQuoteFormatter.roundsUp(volumeValue / 10L);
                }
                // The 万 or 亿 suffix is cut from the formatted number and drawn separately as a
                // unit at the panel's bottom-left. A value without either suffix gets the unit
                // "0".
                String volValue = StockQuoteFormatter.formatVolumeUnit(volumeValue);
                String jiaoyi = "万";
                if (volValue.contains("万")) {
                    volValue = volValue.replace("万","");
                } else if (volValue.contains("亿")) {
                    volValue = volValue.replace("亿","");
                    jiaoyi = "亿";
                } else {
                    jiaoyi = "0";
                }
                textPaint.setColor(volumeTextColor);
                StockQuoteFormatter.drawTextIfPresent(volValue, cursorX, lowerTitleTextY, textPaint, canvas);
                StockQuoteFormatter.drawTextIfPresent(jiaoyi, imageRect.left, imageRect.bottom - 2, textPaint, canvas);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 绘制十字线对应的价格标签和时间标签
     * @param canvas
     */
    private void drawTouchPrice(Canvas canvas) {

        int mPrecision;
        long closePrice;
        String time;

        // -1 means no bar is selected, so neither tag is drawn.
        if (index == -1) {
            return;
        }
        IElementData tempElement = entityData.elementAt(index);
        if(null == tempElement){
            return;
        }

        // The price tag shows the selected bar's close price, not the price under touchY.
        closePrice = tempElement.getClose();
        mPrecision = entityData.getPoint();

        //设置十字线与线交叉点备注文字信息
        String closeStr = StockQuoteFormatter.formatFixedDecimals(closePrice, mPrecision);

        if (measurePaint == null) {
            measurePaint = new Paint();
            measurePaint.setAntiAlias(true);
        }
        measurePaint.setTextSize(getResources().getDimensionPixelOffset(R.dimen.chart_select_price));
        int itemTextBgLeft = imageRect.left;
        // The tag box sits around touchY: half a font height above minus 3 and half below plus 1.
        // Its width is text + 12, and the text is drawn at +6, giving 6 px padding on each side.
        int itemTextBgtop = (int) (touchY - StockQuoteFormatter.getFontHeight(measurePaint.getFontMetrics()) / 2 - 3);
        int itemTextBgBottom = (int) (touchY + StockQuoteFormatter.getFontHeight(measurePaint.getFontMetrics()) / 2 + 1);
        int itemTextBgRight = (int) (imageRect.left + measurePaint.measureText(closeStr) + 12);

        measurePaint.setColor(0xff546980);

        // left top right bottom
        canvas.drawRect((float) itemTextBgLeft, (float) itemTextBgtop, (float) itemTextBgRight,
                (float) itemTextBgBottom, measurePaint);

        measurePaint.setColor(0xffffffff);
        int baseline = (int) (touchY + StockQuoteFormatter.getFontHeight(measurePaint.getFontMetrics()) / 4);
        canvas.drawText(closeStr, (float) (itemTextBgLeft + 6), (float) baseline, measurePaint);

        // Display mode 1 shows a date formatted for the K-line type. Any other mode replaces it
        // with formatDateTime.
        time = StockQuoteFormatter.formatDateWithSeparator(tempElement.getTimestamp(), StockQuoteFormatter.getKLineType(klDescription), "-");

        if (displayMode != 1) {
            time = StockQuoteFormatter.formatDateTime(tempElement.getTimestamp());
        }

        float length3 = measurePaint.measureText(time) + 12;
        // Centers the time tag on touchX, then clamps it to imageRect. With right 500, width 80
        // and touchX 480, the left edge 440 would end at 520, so it moves to 420. The left clamp
        // runs last, so it wins when the tag is wider than the rect.
        float itemTextBgLeft2 = (float) touchX - length3 / 2;
        if (itemTextBgLeft2 + length3 > imageRect.right) {
            itemTextBgLeft2 = (float) imageRect.right - length3;
        }
        if (itemTextBgLeft2 < (float) imageRect.left) {
            itemTextBgLeft2 = imageRect.left;
        }
        // The time tag ends at the top of the bottomOffset band and is one font height plus 6 px
        // tall.
        float itemTextBgtop2 = (float) imageRect.bottom - bottomOffset - 6
                - StockQuoteFormatter.getFontHeight(measurePaint.getFontMetrics());
        float itemTextBgBottom2 = (float) imageRect.bottom - bottomOffset;

        measurePaint.setColor(0xff546980);
        // left top right bottom
        canvas.drawRect(itemTextBgLeft2, itemTextBgtop2, itemTextBgLeft2 + length3,
                itemTextBgBottom2, measurePaint);

        baseline = (int) (itemTextBgBottom2 - StockQuoteFormatter.getFontHeight(measurePaint.getFontMetrics()) / 4);
        measurePaint.setColor(0xffffffff);
        canvas.drawText(time, itemTextBgLeft2 + 6, (float) baseline, measurePaint);
    }

    /**
     * 绘制分时价和均线价的文字
     * @param canvas
     */
    private void drawTimeLine(Canvas canvas) {

        IElementData tempElement;
        int mPrecision;
        long closePrice;
        long averagePrice;
        String closeStr;
        String averageStr;

        if (entityData == null) {
            return;
        }
        tempElement = entityData.elementAt(index);
        if(null == tempElement){
            return;
        }
        closePrice = tempElement.getClose();
        averagePrice = tempElement.getAverage();

        mPrecision = entityData.getPoint();

        // For markets not accepted by isDisplayableType, the average is rescaled before
        // formatting; the close price is never rescaled.
        if (!StockMarketUtil.isDisplayableType(entityData.stockMarkt())) {
            averagePrice = StockQuoteFormatter.roundsUp(averagePrice) + averagePrice / 10L;
        }

        this.textPaint.setTextSize((float) textSize);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setStyle(Paint.Style.FILL);

        // The labels use rect2.bottom, 5 px above imageRect.top, as their baseline.
        Rect rect2 = new Rect();
        rect2.top = 0;
        rect2.left = imageRect.left;
        rect2.bottom = imageRect.top - 5;
        rect2.right = imageRect.right;

        textPaint.setColor(timeLabelColor);

        closeStr = StockQuoteFormatter.formatFixedDecimals(closePrice, mPrecision);
        averageStr = StockQuoteFormatter.formatFixedDecimals(averagePrice, mPrecision);

        cursorX = rect2.left;
        // The labels are laid out left to right, with 5 px between a label and its value and 10 px
        // before the next label.
        StockQuoteFormatter.drawTextIfPresent("分时:", (float) cursorX, (float) rect2.bottom, textPaint, canvas);

        cursorX += textPaint.measureText("分时:") + 5;
        StockQuoteFormatter.drawTextIfPresent(closeStr, (float) cursorX, (float) rect2.bottom, textPaint, canvas);

        textPaint.setColor(avgLabelColor);
        cursorX += textPaint.measureText(closeStr) + 10;
        StockQuoteFormatter.drawTextIfPresent("均线:", (float) cursorX, (float) rect2.bottom, textPaint, canvas);

        cursorX += textPaint.measureText("均线:") + 5;
        StockQuoteFormatter.drawTextIfPresent(averageStr, (float) cursorX, (float) rect2.bottom, textPaint, canvas);

        textPaint.setColor(volumeTextColor);
        // The time is right-aligned against rect2.right. It is skipped when formatting yields null
        // or an empty string.
        String timeStr = StockQuoteFormatter.formatDateTime(entityData.elementAt(index).getTimestamp());
        if (timeStr == null || "".equals(timeStr)) {
        } else {
            int length = (int) textPaint.measureText(timeStr);
            StockQuoteFormatter.drawTextIfPresent(timeStr, rect2.right - length, (float) rect2.bottom, textPaint, canvas);
        }
    }

    /**
     *各个指标下面左边的背景颜色区的文字绘制
     * @param padding
     * @param startY
     * @param textPaint
     * @param canvas
     */
    private void drawIndicatorTitle(float padding, int startY, Paint textPaint, Canvas canvas) {
        int mTopPadding;
        int mBottomPadding;
        int mLeftPadding;
        String mRsiText;

        // The box bottom works out to startY + 8, and its top is imageRect.bottom - padding. With
        // padding 44, bottom 240 and startY 214, the box spans 196..222.
        mTopPadding = startY - 8;
        mBottomPadding = startY + 8;
        mLeftPadding = imageRect.left;

        Rect localRsiRect = new Rect();
        localRsiRect.left = imageRect.left;
        localRsiRect.top = imageRect.bottom - (int) padding;
        localRsiRect.bottom = mTopPadding + (mBottomPadding - mTopPadding);

        if (ChartConfig.entranceType == 7) {
            mRsiText =
                    "RSI" + "(" + (ChartConfig.defaultParams.get(7)[0])
                            + "," + ChartConfig.defaultParams.get(7)[1]
                            + "," + ChartConfig.defaultParams.get(7)[2] + ")";
        } else if (ChartConfig.entranceType == 6) {
            mRsiText =
                    "KDJ" + "(" + (ChartConfig.defaultParams.get(6)[0])
                            + "," + ChartConfig.defaultParams.get(6)[1]
                            + "," + ChartConfig.defaultParams.get(6)[2] + ")";
            //macd
        } else if (ChartConfig.entranceType == 5) {
            mRsiText =
                    "MACD" + "(" + (ChartConfig.defaultParams.get(5)[0])
                            + "," + ChartConfig.defaultParams.get(5)[1]
                            + "," + ChartConfig.defaultParams.get(5)[2] + ")";
        } else if (ChartConfig.entranceType == 8) {
            mRsiText =
                    "BIAS" + "(" + (ChartConfig.defaultParams.get(8)[0])
                            + "," + ChartConfig.defaultParams.get(8)[1]
                            + "," + ChartConfig.defaultParams.get(8)[2] + ")";
        } else if (ChartConfig.entranceType == 9) {
            mRsiText =
                    "CCI" + "(" + (ChartConfig.defaultParams.get(9)[0])
                            + ")";
        } else if (ChartConfig.entranceType == 2) {
            mRsiText = "反转追击";
        } else if (ChartConfig.entranceType == 3) {
            mRsiText = "趋势顶底";
            //量能
        } else if (ChartConfig.entranceType == 4) {
            mRsiText = "总手";
        } else {
            mRsiText = "";
        }
        // The right edge is the left edge + text width + 2 × smallPadding, and the text is drawn
        // smallPadding in from the left. Any other entranceType gives an empty title, leaving a
        // box 2 × smallPadding wide.
        int mRsiWidth = mLeftPadding + (int) textPaint.measureText(mRsiText) + smallPadding * 2;
        localRsiRect.right = mRsiWidth;
        // This paint is the shared textPaint, so its color is left as axisColor. Each following
        // label sets its own color first.
        textPaint.setColor(bgColor);

        canvas.drawRect(localRsiRect, textPaint);
        textPaint.setColor(axisColor);
        canvas.drawText(mRsiText, localRsiRect.left + smallPadding, startY, textPaint);

        // Publishes the start x for the indicator values drawn after the title.
        cursorX = localRsiRect.right + gap;
    }

    /**
     * 初始化view
     * @param context
     */
    private void initView(Context context) {
        // Throws ClassCastException if the context is not a SystemBasicActivity.
        activity = ((SystemBasicActivity) context);
        strokeWidth = getResources().getDimensionPixelOffset(R.dimen.str_lines);
        textPaint = new TextPaint();
        textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(strokeWidth);
        textPaint.setColor(crosshairColor);

        applySkin();

    }

    /**
     * AT_MOST and EXACTLY both take the full spec size, and UNSPECIFIED yields 0, so the view
     * fills whatever bound its parent gives.
     */
    private int resolveSize(int measureSpec) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int result = 0;

        switch (specMode) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                result = 0;
        }

        return result;
    }

    /**
     * Drops the touch point and all data, then schedules a redraw. onDraw returns early on the
     * null entityData, leaving the overlay empty.
     */
    public void clear() {
        touchX = -1;
        touchY = -1;
        entityData = null;
        maValues = null;
        indicatorValues = null;
        postInvalidate();
    }

    /**
     * Repurposes View.scrollTo to record the touch point without scrolling. It does not
     * invalidate, so the change appears on the next redraw.
     */
    @Override
    public void scrollTo(int x, int y) {
        touchX = x;
        touchY = y;
    }

    /**
     * Hit test for the warn icon. It is true only in display mode 1 with entranceType 3, inside
     * the last drawn warnRect.
     */
    @Override
    public boolean isVisible(int x, int y) {
        if (displayMode != 1) {
            return false;
        }
        if (ChartConfig.entranceType == 3) {
            return warnRect != null && warnRect.contains(x, y);
        }
        return false;
    }

    /**
     * Hit test for the trace icon, used in display mode 1 with entranceType 2.
     */
    @Override
    public boolean hasPrevious(int x, int y) {
        if (displayMode != 1) {
            return false;
        }
        if (ChartConfig.entranceType == 2) {
            return traceRect != null && traceRect.contains(x, y);
        }
        return false;
    }

    /**
     * The first map becomes maValues (MA or BOLL lines) and the second becomes the sub-panel
     * indicator values.
     */
    @Override
    public void drawIndicator(Map<String, ?> bondValues, Map<String, ?> newIndicatorValues, int newIndex, int newDisplayMode, IEntityData newEntityData) {
        this.maValues = bondValues;
        this.indicatorValues = newIndicatorValues;
        this.index = newIndex;
        this.displayMode = newDisplayMode;
        this.entityData = newEntityData;
        postInvalidate();
    }

    /**
     * Only records the mode and forwards the element to the painter; this view is not redrawn
     * here.
     */
    @Override
    public void updateElement(IElementData element, int newDisplayMode, IEntityData entityData) {
        this.displayMode = newDisplayMode;
        if(null != chartPainter){
            chartPainter.updateElement(element, newDisplayMode, entityData);
        }

    }

    @Override
    public void drawCandles(IEntityData newEntityData, int newIndex, int newDisplayMode) {
        this.index = newIndex;
        this.entityData = newEntityData;
        this.displayMode = newDisplayMode;
        postInvalidate();
    }

    /**
     * Needs both setImageRect and data before drawing. The crosshair is drawn first so the labels
     * land over it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (imageRect == null) {
            return;
        }
        if (entityData == null) {
            return;
        }
        drawCrosshair(canvas);
        drawModeLayer(canvas);
    }

    @Override
    public void setSelected(int index) {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call is overridden by setMeasuredDimension, which applies the local
        // resolveSize rule.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = resolveSize(widthMeasureSpec);
        int heightSize = resolveSize(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Hit test for the "更多信号" area, used in display mode 1 with entranceType 2.
     */
    @Override
    public boolean isOverlapping(int x, int y) {
        if (displayMode != 1) {
            return false;
        }
        if (ChartConfig.entranceType == 2) {
            return moreRect != null && moreRect.contains(x, y);
        }
        return false;
    }

    @Override
    public void setHorizontalBoo(boolean horizontalBoo) {
        this.horizontalEnabled = horizontalBoo;
    }

    /**
     * Derives upperHeight and bottomOffset from this rect, measuring the line height with the
     * current textSize. Calling it before setTextSize measures with size 0.
     */
    public void setImageRect(Rect imageRect) {
        this.imageRect = imageRect;
        this.textPaint.setTextSize((float) textSize);
        this.textLineHeight = StockQuoteFormatter.getTextLineHeight(textPaint);

        this.upperHeight = ((imageRect.height() - textLineHeight) * 6) / 8;
        this.bottomOffset = ((imageRect.height() - textLineHeight) * 2) / 8;


    }

    @Override
    public void setKlDescription(String str) {
        this.klDescription = str;
    }

    /**
     * The painter is cleared when the touch ends and receives updateElement calls.
     */
    public void setQuoteInfo(ChartPainter chartPainter) {
        this.chartPainter = chartPainter;
    }

    public void setTextSize(int mKLineTextSize) {
        this.textSize = mKLineTextSize;
    }
}
