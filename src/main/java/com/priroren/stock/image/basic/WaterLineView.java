/*
 * Draws the static backdrop of a stock chart inside Rects supplied through setBounds: bordered
 * bands, solid and dashed grid lines, and time labels. onDraw goes to drawByType, which waits for
 * the header and chart Rects, fills the chart Rect and dispatches on the integer from setDrawType
 * to one of seven layout routines. Most layouts use getImgRectHeight to split the chart into an
 * upper band of three quarters and a lower band of one quarter around a thin label strip, whose
 * borders drawGridLines draws. The routines share one Paint and change its colour and style as
 * they go, while each dashed line gets a fresh Paint.
 */
package com.priroren.stock.image.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.manager.ChartConfig;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.chart2.ChartListener;
import com.priroren.stock.tool.StringUtil;

public class WaterLineView extends View {
    private Rect frameRect;
    private Rect headerRect;
    /**
     * Every grid routine draws within this Rect. setChangeImage moves its right edge in place, so
     * the Rect the caller passed to setBounds changes too.
     */
    private Rect chartRect;
    /**
     * Read only by the type 21 branch of drawGridChart, where its bottom minus five pixels is the
     * label baseline.
     */
    private Rect axisRect;
    protected Paint paint;
    private ChartListener norsaTraListener;
    private String currentMarket;
    private String[] customLabels;
    private int textSize;
    /**
     * Selects the layout in drawByType. The initial and reset value of -1 matches no case there,
     * so only the background fill is drawn.
     */
    private int drawType = -1;
    /**
     * A colour int of 0 is fully transparent, so the chart fill in drawByType and the strip fill
     * in drawSixRowGrid leave whatever is beneath visible.
     */
    private int backgroundColor = 0;
    /**
     * Both constructors replace this initial value through updateSkinColors.
     */
    private int lineColor = 0xFFECF0F4;
    private int accentColor = 0xFFFDBF42;
    private int textColor = 0xFF8997A5;
    /**
     * Both constructors pick the grid colour before creating the shared Paint. The skin mode is
     * read only at construction, so a later change of SKIN_MODE does not reach an existing view.
     */
    public WaterLineView(Context context) {
        super(context);
        updateSkinColors();
        this.paint = new Paint();
        paint.setStrokeWidth(1f);
    }
    public WaterLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateSkinColors();
        this.paint = new Paint();
        paint.setStrokeWidth(1f);
    }

    /**
     * Skin mode 1 selects the alternative grid colour. Any other value restores the default that
     * the field already had.
     */
    private void updateSkinColors() {
        if (MyApplicationLike.SKIN_MODE == 1) {
            lineColor = 0xFF12141C;
        } else {
            lineColor = 0xFFECF0F4;
        }
    }

    /**
     * Builds a fresh Paint for each line so the dash effect never lands on the shared paint.
     * Intervals {3,3,3,3} draw three pixels and skip three, starting one pixel into the pattern.
     * The stroke width stays at the Paint default.
     */
    private void drawDashedLine(int startX, int startY, int endX, int endY, int color, Canvas canvas) {
        Paint dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(color);
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        float[] intervals = {3, 3, 3, 3};
        PathEffect effect = new DashPathEffect(intervals, 1);
        dashPaint.setPathEffect(effect);
        canvas.drawPath(path, dashPaint);
    }

    /**
     * Draws the same dash as drawDashedLine but always in lineColor. Any colour set on the shared
     * paint just before the call has no effect on it.
     */
    private void drawDefaultDashedLine(int startX, int startY, int endX, int endY, Canvas canvas) {
        final Paint dashPaint = new Paint();
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setColor(lineColor);
        Path path = new Path();
        path.moveTo(startX, startY);
        path.lineTo(endX, endY);
        float[] intervals = {3, 3, 3, 3};
        PathEffect effect = new DashPathEffect(intervals, 1);
        dashPaint.setPathEffect(effect);
        canvas.drawPath(path, dashPaint);
    }

    /**
     * Plain grid for types 20, 21 and 50: the chart Rect gets a border and is cut into
     * gridDivisions rows and four columns. With height 200 and four rows, the dashed rows fall at
     * top+50, top+100 and top+150, and the middle one (i = 2) uses accentColor.
     */
    private void drawGridChart(Canvas canvas) {
        paint.setStyle(Style.FILL);
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);
        int height = chartRect.height();
        paint.setAntiAlias(true);
        paint.setStyle(Style.STROKE);
        paint.setColor(lineColor);
        paint.setTextSize(textSize);
        canvas.drawRect(chartRect.left, chartRect.top, chartRect.right,
                chartRect.bottom, paint);
        paint.setAntiAlias(false);

        int division = gridDivisions;
        for (int i = 1; i < division; ++i) {
            if (i == division / 2) {
                paint.setColor(accentColor);
                drawDashedLine(chartRect.left, chartRect.top + i * height / division,
                        chartRect.right, chartRect.top + i * height / division,accentColor, canvas);
            } else {
                paint.setColor(lineColor);
                drawDefaultDashedLine(chartRect.left, chartRect.top + i * height / division,
                        chartRect.right, chartRect.top + i * height / division,canvas);
            }
        }
        // Columns are fixed at four whatever gridDivisions is. The centre column (i = 2) is solid
        // and the other two are dashed.
        division = 4;
        for (int i = 1; i < division; ++i) {
            paint.setAntiAlias(false);
            if (i == 2) {
                paint.setColor(lineColor);
                canvas.drawLine(chartRect.left + chartRect.width() * i / division, chartRect.top,
                        chartRect.left + chartRect.width() * i / division, chartRect.bottom, paint);
            } else {
                paint.setColor(lineColor);
                drawDefaultDashedLine(chartRect.left + chartRect.width() * i / division, chartRect.top,
                        chartRect.left + chartRect.width() * i / division, chartRect.bottom,canvas);

            }
        }
        // Only type 21 draws labels, taken from lunchTimeLabels. The first sits flush left, the
        // last flush right, and index 2 is centred on the chart midpoint, all on a baseline five
        // pixels above the axis Rect's bottom.
        if (drawType == 21) {
            paint.setAntiAlias(true);
            paint.setStyle(Style.FILL);
            paint.setColor(textColor);
            if (lunchTimeLabels == null) {
                return;
            }
            int baseline = axisRect.bottom - 5;
            String first = lunchTimeLabels[0];
            String last = lunchTimeLabels[lunchTimeLabels.length - 1];
            String mid = lunchTimeLabels[2];
            float baseX = chartRect.left + chartRect.width() / 2 - paint.measureText(mid) / 2f;
            ChartDrawUtil.drawTextIfPresent(mid, baseX, baseline, paint, canvas);
            ChartDrawUtil.drawTextIfPresent(first, chartRect.left, baseline, paint, canvas);
            ChartDrawUtil.drawTextIfPresent(last, chartRect.right - paint.measureText(last), baseline, paint, canvas);
        }
    }

    /**
     * Layout for type 18: a banded frame with five verticals, spaced using the left 5/11 of the
     * chart and a third of the remaining width. For width 1100 starting at 0, the split is at 500,
     * the right part is 600 wide and space is 200. The lines then fall at 100, 300, 500, 700 and
     * 900, and only the one at 500 (i = 2) is solid.
     */
    private void drawSplitLayout(Canvas canvas) {
        int valid = getImgRectHeight();
        int height = 0;
        Rect draw = new Rect();
        draw.left = chartRect.left;
        draw.right = chartRect.right;
        // Strip between the bands; valid is the chart height minus one text line. With a 400-pixel
        // chart and a 20-pixel line, valid is 380, so the strip runs from top+287 to bottom-97 and
        // is 16 pixels tall.
        draw.top = chartRect.top + valid * 6 / 8 + height + 2;
        draw.bottom = chartRect.bottom - valid * 2 / 8 - height - 2;
        drawGridLines(canvas, draw);
        if (tradingTimeLabels == null) {
            return;
        }

        // The two labels from setAnpanTime replace the trading labels. With only two entries the
        // index-2 check below fails, so only the end labels are drawn.
        String[] labels = customLabels == null ? tradingTimeLabels : customLabels;
        int step = 4;
        Rect rect_top = new Rect();
        rect_top.left = chartRect.left;
        rect_top.right = chartRect.left + chartRect.width() * 5 / 11;
        rect_top.top = chartRect.top;
        rect_top.bottom = chartRect.bottom;
        Rect rect_bot = new Rect();
        rect_bot.left = rect_top.left + chartRect.width() * 5 / 11;
        rect_bot.right = chartRect.right;
        rect_bot.top = chartRect.top;
        rect_bot.bottom = chartRect.bottom;
        int space = rect_bot.width() / 3;
        // Shifting the start by half a step puts the i = 2 line on the 5/11 split, up to integer
        // rounding: 100 + 2 × 200 = 500 in the example above.
        rect_top.left = rect_top.left + space / 2;
        int basic = draw.bottom - 5;

        for (int i = 0; i <= step; i++) {
            paint.setAntiAlias(false);
            if (i == 2) {
                paint.setColor(lineColor);
                // The solid centre line reaches the strip edges exactly. The dashed lines below
                // stop two pixels short of them.
                canvas.drawLine(rect_top.left + space * i, rect_top.top,
                        rect_top.left + space * i, rect_top.top + valid * 6 / 8 + height + 2, paint);
                canvas.drawLine(rect_top.left + space * i, rect_top.bottom - valid * 2 / 8 - height - 2,
                        rect_top.left + space * i, rect_top.bottom, paint);
            } else {
                paint.setColor(lineColor);
                drawDefaultDashedLine(rect_top.left + space * i, rect_top.top,
                        rect_top.left + space * i, rect_top.top + valid * 6 / 8 + height,canvas);
                drawDefaultDashedLine(rect_top.left + space * i, rect_top.bottom - valid * 2 / 8 - height,
                        rect_top.left + space * i, rect_top.bottom,canvas);
            }
            // Inside the loop only the middle label is drawn, centred on its line, and only when
            // the array has more than two entries.
            if (i == 2 && labels.length > i) {
                paint.setColor(textColor);
                paint.setAntiAlias(true);
                paint.setTextSize(textSize);
                paint.setStyle(Style.FILL);
                String item = labels[i];
                float baseX = rect_top.left + space * i - paint.measureText(item) / 2;
                ChartDrawUtil.drawTextIfPresent(item, baseX, basic, paint, canvas);
            }
        }
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        // The end labels sit flush with the chart's left and right edges, on a baseline five
        // pixels above the strip's bottom.
        String firstLabel = labels[0];
        String lastLabel = labels[labels.length - 1];
        ChartDrawUtil.drawTextIfPresent(firstLabel, chartRect.left, basic, paint, canvas);
        ChartDrawUtil.drawTextIfPresent(lastLabel, chartRect.right - paint.measureText(lastLabel), basic, paint, canvas);
    }

    /**
     * Layout for type 1: the banded frame plus two horizontal dashed lines in the lower band.
     * Their positions and colours depend on whether the entrance type is 3 and StockMarketUtil
     * classes the current market as mainland.
     */
    private void drawSimpleGrid(Canvas canvas) {
        int valid = getImgRectHeight();
        int height = 0;
        Rect draw = new Rect();
        draw.left = chartRect.left;
        draw.right = chartRect.right;
        draw.top = chartRect.top + valid * 6 / 8 + height + 2;
        draw.bottom = chartRect.bottom - valid * 2 / 8 - height - 2;
        drawGridLines(canvas, draw);
        int textLineHeight = ChartDrawUtil.getTextLineHeight(paint);
        // Integer division happens before the float conversion. With valid 380 and a 20-pixel
        // line, this is 47 × 2 − 20 = 74, one less than valid*2/8 would give.
        float height2 = valid / 8 * 2 - textLineHeight;
        if (ChartConfig.entranceType != 3
                || !StockMarketUtil.isMainlandType(currentMarket)) {
            paint.setColor(lineColor);
            for (int j = 1; j <= 2; j++) {
                // Default case: lines at one and two thirds of the lower band, measured up from
                // the bottom, with the same truncation. A valid of 380 puts them 31 and 62 pixels
                // above the bottom.
                drawDefaultDashedLine(chartRect.left, chartRect.bottom - valid / 8 * 2 / 3 * j,
                        chartRect.right, chartRect.bottom - valid / 8 * 2 / 3 * j,canvas);
            }
        } else {
            // Mainland entrance-type-3 case: two lines in fixed colours at 90% and 10% of height2
            // above the bottom. With height2 at 74 the offsets are 66.6 and 7.4, and each position
            // is truncated after the subtraction.
            drawDashedLine(chartRect.left, (int) (chartRect.bottom - height2 * 90 / 100),
                    chartRect.right, (int) (chartRect.bottom - height2 * 90 / 100), 0xFF00A93B, canvas);
            drawDashedLine(chartRect.left, (int) (chartRect.bottom - height2 * 10 / 100),
                    chartRect.right, (int) (chartRect.bottom - height2 * 10 / 100), 0xFFFF424A, canvas);
        }
    }

    /**
     * Draws four solid horizontal borders (chart top, strip top, strip bottom, chart bottom), then
     * splits the area above the strip into gridRowCount rows. Every caller passes the strip Rect
     * built from getImgRectHeight, so the rows cover only the upper band.
     */
    private void drawGridLines(Canvas canvas, Rect axis) {
        paint.setAntiAlias(true);
        paint.setColor(lineColor);
        paint.setTextSize(textSize);
        paint.setAntiAlias(false);
        canvas.drawLine(chartRect.left, chartRect.top, chartRect.right, chartRect.top, paint);
        canvas.drawLine(chartRect.left, axis.top, chartRect.right, axis.top, paint);
        canvas.drawLine(chartRect.left, axis.bottom, chartRect.right, axis.bottom, paint);
        canvas.drawLine(chartRect.left, chartRect.bottom, chartRect.right, chartRect.bottom, paint);
        // margin is the height from the chart top to the axis band, so the rows fill the top
        // area wherever the chart sits.
        int margin = axis.top - chartRect.top;
        int division = gridRowCount;
        int tint = lineColor;
        int tint2 = lineColor;
        // With six rows and a margin of 287, the rows sit 47, 95, 143, 191 and 239 pixels below
        // the top. The middle one (i = 3) is dashed and the rest are solid, all in lineColor.
        for (int i = 1; i < division; ++i) {
            if (i == division / 2) {
                paint.setColor(tint);
                drawDashedLine(chartRect.left, chartRect.top + i * margin / division,
                        chartRect.right, chartRect.top + i * margin / division, tint, canvas);
            } else {
                paint.setColor(tint2);
                canvas.drawLine(chartRect.left, chartRect.top + i * margin / division,
                        chartRect.right, chartRect.top + i * margin / division, paint);
            }
        }
    }

    /**
     * Returns the chart height minus one text line at textSize, and every band and strip position
     * is derived from this value. As a side effect, the shared paint is left in backgroundColor at
     * textSize.
     */
    private int getImgRectHeight() {
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);
        int height = 0;
        return chartRect.height() - ChartDrawUtil.getTextLineHeight(paint) - height;
    }

    /**
     * Measures the pixel width of all defaultTimeLabels run together plus four spaces. Callers
     * draw odd-indexed interior labels only when the chart is at least this wide. The shared
     * textBuffer is emptied first, so repeated calls do not grow the string.
     */
    private int getMinImageWeight() {
        StringBuffer textMin = this.textBuffer;
        textMin.delete(0, textMin.length());
        for (int i = 0; i < defaultTimeLabels.length; i++) {
            textBuffer.append(defaultTimeLabels[i]);
        }
        textBuffer.append(" ");
        textBuffer.append(" ");
        textBuffer.append(" ");
        textBuffer.append(" ");

        int textMinWidth = ChartDrawUtil.measureTextWidth(textBuffer.toString(), textSize);

        return textMinWidth;
    }

    /**
     * Layout for type 23: a banded frame with four solid verticals at each fifth of the width and
     * no labels. Each vertical stops one pixel short of the strip edges that drawGridLines has
     * already drawn.
     */
    private void drawFiveColumnGrid(Canvas canvas) {
        int valid = getImgRectHeight();
        int height = 0;
        Rect draw = new Rect();
        draw.left = chartRect.left;
        draw.right = chartRect.right;
        draw.top = chartRect.top + valid * 6 / 8 + height + 2;
        draw.bottom = chartRect.bottom - valid * 2 / 8 - height - 2;
        drawGridLines(canvas, draw);
        for (int i = 1; i < 5; i++) {
            paint.setAntiAlias(false);
            paint.setColor(lineColor);
            canvas.drawLine(chartRect.left + chartRect.width() * i / 5, chartRect.top,
                    chartRect.left + chartRect.width() * i / 5, chartRect.top + valid * 6 / 8 + height + 1, paint);
            canvas.drawLine(chartRect.left + chartRect.width() * i / 5, chartRect.bottom - valid * 2 / 8 - height - 1,
                    chartRect.left + chartRect.width() * i / 5, chartRect.bottom, paint);
        }
    }

    /**
     * Picks tradingTimeLabels when the draw type is 18 and defaultTimeLabels otherwise, and the
     * labels from setAnpanTime override either. With n labels, step is n − 1 and the interior
     * verticals sit at i/step of the width.
     */
    private void drawTimeAxis(Canvas canvas) {
        int valid = getImgRectHeight();
        int height = 0;
        Rect draw = new Rect();
        draw.left = chartRect.left;
        draw.right = chartRect.right;
        draw.top = chartRect.top + valid * 6 / 8 + height + 2;
        draw.bottom = chartRect.bottom - valid * 2 / 8 - height - 2;
        drawGridLines(canvas, draw);
        String[] labels;
        if (drawType == 18) {
            labels = tradingTimeLabels;
        } else {
            labels = defaultTimeLabels;
        }
        if (labels == null) {
            return;
        }
        if (customLabels != null) {
            labels = customLabels;
        }
        // Five labels give a step of 4, with verticals at quarter widths and a solid centre one.
        // Two custom labels give a step of 1, so the loop is skipped and only the end labels
        // appear.
        int step = labels.length - 1;
        int basic = draw.bottom - 5;

        for (int i = 1; i < step; i++) {
            paint.setAntiAlias(false);
            if (i == 2) {
                paint.setColor(lineColor);
                canvas.drawLine(chartRect.left + chartRect.width() * i / step, chartRect.top,
                        chartRect.left + chartRect.width() * i / step, chartRect.top + valid * 6 / 8 + height + 1, paint);
                canvas.drawLine(chartRect.left + chartRect.width() * i / step, chartRect.bottom - valid * 2 / 8 - height - 1,
                        chartRect.left + chartRect.width() * i / step, chartRect.bottom, paint);
            } else {
                paint.setColor(lineColor);
                drawDefaultDashedLine(chartRect.left + chartRect.width() * i / step, chartRect.top,
                        chartRect.left + chartRect.width() * i / step, chartRect.top + valid * 6 / 8 + height,canvas);
                drawDefaultDashedLine(chartRect.left + chartRect.width() * i / step, chartRect.bottom - valid * 2 / 8 - height,
                        chartRect.left + chartRect.width() * i / step, chartRect.bottom,canvas);
            }
            // On a chart narrower than getMinImageWeight, only even-indexed labels are drawn
            // inside the loop. With five labels that leaves just label 2, centred on its line.
            if (i % 2 == 0 || chartRect.width() >= getMinImageWeight()) {
                if (labels.length > i) {
                    paint.setColor(textColor);
                    paint.setAntiAlias(true);
                    paint.setTextSize(textSize);
                    paint.setStyle(Style.FILL);
                    String item = labels[i];
                    float baseX = chartRect.left + chartRect.width() * i / step - paint.measureText(item) / 2;
                    ChartDrawUtil.drawTextIfPresent(item, baseX, basic, paint, canvas);
                }
            }
        }

        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setStyle(Style.FILL);
        String start = labels[0];
        String end = labels[labels.length - 1];

        ChartDrawUtil.drawTextIfPresent(start, chartRect.left, basic, paint, canvas);
        ChartDrawUtil.drawTextIfPresent(end, chartRect.right - paint.measureText(end), basic, paint, canvas);
    }

    /**
     * Layout for type 19. Unlike the others, it strokes the upper and lower bands as two Rects and
     * places its five horizontal rows at eighths of valid instead of dividing the upper band. The
     * row at 2/8 is solid in accentColor; the rest are dashed.
     */
    private void drawSixRowGrid(Canvas canvas) {
        paint.setStyle(Style.FILL);
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);
        int height = 0;
        int valid = chartRect.height() - ChartDrawUtil.getTextLineHeight(paint) - height;

        Rect bounds = new Rect();

        bounds.left = chartRect.left;
        bounds.right = chartRect.right;
        bounds.top = chartRect.top + valid * 6 / 8 + height + 2;
        bounds.bottom = chartRect.bottom - valid * 2 / 8 - height - 2;

        // Fills the strip with backgroundColor before the band outlines are stroked around it.
        canvas.drawRect(bounds, paint);

        paint.setAntiAlias(true);
        paint.setStyle(Style.STROKE);
        paint.setColor(lineColor);
        paint.setTextSize(textSize);

        canvas.drawRect(chartRect.left, chartRect.top, chartRect.right,
                bounds.top, paint);
        canvas.drawRect(chartRect.left, bounds.bottom, chartRect.right,
                chartRect.bottom, paint);

        paint.setAntiAlias(false);
        int division = 6;
        int tint = lineColor;
        int tint2 = accentColor;
        for (int i = 1; i < division; ++i) {
            if (i == 2) {
                paint.setColor(tint2);
                canvas.drawLine(chartRect.left, chartRect.top + i * valid / 8,
                        chartRect.right, chartRect.top + i * valid / 8, paint);
            } else {
                paint.setColor(tint);
                drawDefaultDashedLine(chartRect.left, chartRect.top + i * valid / 8,
                        chartRect.right, chartRect.top + i * valid / 8,canvas);

            }
        }
        for (int j = 1; j <= 2; j++) {
            drawDefaultDashedLine(chartRect.left, chartRect.bottom - valid / 8 * 2 / 3 * j,
                    chartRect.right, chartRect.bottom - valid / 8 * 2 / 3 * j,canvas);
        }
        if (sessionTimeLabels == null) {
            return;
        }
        int step = sessionTimeLabels.length - 1;
        // The label baseline sits two thirds of the way down the strip rather than five pixels
        // above its bottom. A 16-pixel strip puts it at strip top + 10.
        int basic = bounds.top + (bounds.height() * 2 / 3);

        for (int i = 1; i < step; i++) {
            paint.setAntiAlias(false);
            if (i == 2) {
                paint.setColor(tint2);
                canvas.drawLine(chartRect.left + chartRect.width() * i / step, chartRect.top,
                        chartRect.left + chartRect.width() * i / step, chartRect.top + valid * 6 / 8 + height + 2, paint);
                canvas.drawLine(chartRect.left + chartRect.width() * i / step, chartRect.bottom - valid * 2 / 8 - height - 2,
                        chartRect.left + chartRect.width() * i / step, chartRect.bottom, paint);
            } else {
                paint.setColor(tint);
                drawDefaultDashedLine(chartRect.left + chartRect.width() * i / step, chartRect.top,
                        chartRect.left + chartRect.width() * i / step, chartRect.top + valid * 6 / 8,canvas);
                drawDefaultDashedLine(chartRect.left + chartRect.width() * i / step, chartRect.bottom - valid * 2 / 8,
                        chartRect.left + chartRect.width() * i / step, chartRect.bottom,canvas);
            }
            // With five session labels, only index 2 is labelled inside the loop whatever the
            // width. The end labels are drawn after the loop.
            if (i % 2 == 0 || chartRect.width() >= getMinImageWeight()) {
                if (i == 2) {
                    paint.setColor(textColor);
                    paint.setAntiAlias(true);
                    paint.setTextSize(textSize);
                    String item = sessionTimeLabels[i];
                    float baseX = chartRect.left + chartRect.width() * i / step - paint.measureText(item) / 2;
                    ChartDrawUtil.drawTextIfPresent(item, baseX, basic, paint, canvas);
                }
            }
        }

        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        String start = sessionTimeLabels[0];
        String end = sessionTimeLabels[sessionTimeLabels.length - 1];

        ChartDrawUtil.drawTextIfPresent(start, chartRect.left, basic, paint, canvas);
        ChartDrawUtil.drawTextIfPresent(end, chartRect.right - paint.measureText(end), basic, paint, canvas);
    }

    /**
     * Layout for type 22: a banded frame split by one dashed vertical at 6/13 of the width.
     * shortTimeLabels provide the first and last labels at the chart edges and the middle entry
     * centred on the divider.
     */
    private void drawTwoColumnGrid(Canvas canvas) {
        int valid = getImgRectHeight();
        int height = 0;
        Rect draw = new Rect();
        draw.left = chartRect.left;
        draw.right = chartRect.right;
        draw.top = chartRect.top + valid * 6 / 8 + height + 2;
        draw.bottom = chartRect.bottom - valid * 2 / 8 - height - 2;
        drawGridLines(canvas, draw);
        Rect rect_top = new Rect();
        rect_top.left = chartRect.left;
        // For width 1300 starting at 0, the divider is at 600.
        rect_top.right = chartRect.left + chartRect.width() * 6 / 13;
        rect_top.top = chartRect.top;
        rect_top.bottom = chartRect.bottom;
        Rect rect_bot = new Rect();
        rect_bot.left = rect_top.left + chartRect.width() * 7 / 13;
        rect_bot.right = chartRect.right;
        rect_bot.top = chartRect.top;
        rect_bot.bottom = chartRect.bottom;
        int basic = draw.bottom - 5;
        paint.setColor(lineColor);
        drawDefaultDashedLine(rect_top.right, rect_top.top,
                rect_top.right, rect_top.top + valid * 6 / 8 + height,canvas);
        drawDefaultDashedLine(rect_top.right, rect_top.bottom - valid * 2 / 8 - height,
                rect_top.right, rect_top.bottom,canvas);
        if (shortTimeLabels == null) {
            return;
        }
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setStyle(Style.FILL);
        String firstLabelStart = shortTimeLabels[0];
        String lastLabel = shortTimeLabels[shortTimeLabels.length - 1];

        ChartDrawUtil.drawTextIfPresent(firstLabelStart, chartRect.left, basic, paint, canvas);
        ChartDrawUtil.drawTextIfPresent(lastLabel, chartRect.right - paint.measureText(lastLabel), basic, paint, canvas);
        String middleLabel = shortTimeLabels[1];
        float middleX = rect_top.right - paint.measureText(middleLabel) / 2f;
        ChartDrawUtil.drawTextIfPresent(middleLabel, middleX, basic, paint, canvas);
    }

    /**
     * Returns without drawing until setBounds has supplied the header and chart Rects. Resetting
     * the paint first clears the style, anti-aliasing and text size left by the previous frame.
     */
    private void drawByType(Canvas canvas) {
        if (headerRect == null || chartRect == null) {
            return;
        }
        paint.reset();
        paint.setStyle(Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRect(chartRect, paint);
        paint.setColor(lineColor);
        paint.setStyle(Style.STROKE);

        switch (drawType) {
            case 0:
                drawTimeAxis(canvas);
                break;
            case 1:
                drawSimpleGrid(canvas);
                break;
            case 18:
                drawSplitLayout(canvas);
                break;
            case 19:
                drawSixRowGrid(canvas);
                break;
            case 20:
            // Types 20, 21 and 50 share one routine, which checks the type itself to decide
            // whether to add labels for 21.
            case 21:
            case 50:
                drawGridChart(canvas);
                break;
            case 22:
                drawTwoColumnGrid(canvas);
                break;
            case 23:
                drawFiveColumnGrid(canvas);
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawByType(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes both sizes from the specs whatever their mode, so an AT_MOST spec yields the full
        // available size.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        super.setMeasuredDimension(width, height);
    }

    /**
     * Each set has five entries except shortTimeLabels, which has three. Routines read index 0,
     * the last index and a middle index (2, or 1 for the three-entry set).
     */
    private String[] defaultTimeLabels = new String[] { "9:30", "10:30", "13:00", "14:00", "15:00" };
    private String[] tradingTimeLabels = new String[] { "9:30", "10:45", "12:00/13:00", "14:30", "16:00" };
    private String[] sessionTimeLabels = new String[] { "9:15", "10:30", "13:00", "14:00", "15:15" };
    private String[] shortTimeLabels = new String[] { "9:30", "12:30", "16:00" };
    private String[] lunchTimeLabels = new String[] { "9:30", "10:30", "11:30/13:00", "14:00", "15:00" };

    /**
     * Stores two labels that replace the fixed arrays in drawTimeAxis and drawSplitLayout, then
     * requests a redraw. Nothing changes if StringUtil.isEmpty reports either one as empty.
     * customLabels is assigned only here, so once set the labels stay in effect.
     */
    public void setAnpanTime(String start, String end) {
        if (!StringUtil.isEmpty(start) && !StringUtil.isEmpty(end)) {
            this.customLabels = new String[] { start, end };
            invalidate();
        }
    }

    /**
     * Keeps the Rect references as given and requests no redraw. setChangeImage later moves the
     * chart Rect's right edge in place.
     */
    public void setBounds(Rect frame, Rect header, Rect chart, Rect axis) {
        this.headerRect = header;
        this.frameRect = frame;
        this.chartRect = chart;
        this.axisRect = axis;
    }

    /**
     * Moves the chart's right edge left by width pixels, redraws, then calls onClear on the
     * registered listener if there is one. Calls add up: two calls with 50 move the edge 100
     * pixels. setBounds must come first.
     */
    public void setChangeImage(int width) {
        this.chartRect.right -= width;
        invalidate();
        if (norsaTraListener != null) {
            norsaTraListener.onClear();
        }
    }

    public void setCurrentMarket(String market) {
        this.currentMarket = market;
    }

    /**
     * Requests no redraw, so the new layout appears on the next draw.
     */
    public void setDrawType(int type) {
        this.drawType = type;
    }

    public void setNorsaTraEvent(ChartListener listener) {
        this.norsaTraListener = listener;
    }

    /**
     * The value goes straight to Paint.setTextSize, which takes pixels, with no dp conversion
     * here.
     */
    public void setTextSize(int textSizeDp) {
        this.textSize = textSizeDp;
    }

    /**
     * Clears the paint settings and sets the type back to -1, so the next draw only fills the
     * background. No redraw is requested.
     */
    public void resetDrawing() {
        this.paint.reset();
        this.drawType = -1;
    }

    /**
     * Scratch buffer reused by getMinImageWeight on every call.
     */
    StringBuffer textBuffer = new StringBuffer();

    /**
     * Number of rows above the strip in drawGridLines.
     */
    private int gridRowCount = 6;
    /**
     * Number of rows in drawGridChart. Its middle row (index gridDivisions / 2) is drawn in
     * accentColor.
     */
    private int gridDivisions = 4;

    
}
