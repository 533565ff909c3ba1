/*
 * Custom Android view that paints the background grid of a stock chart: borders, dashed and
 * highlighted division lines, and time-axis labels, but no data values. A caller supplies geometry
 * through setRects and picks a layout with setDrawType. onDraw then calls drawContent, which fills
 * the plot area and dispatches on the draw type to one of six grid painters. Most painters split
 * plotRect into an upper area, a text band for labels from computeImageRect, and a lower area, and
 * draw the frame through drawGridFrame. The solid lines use one shared Paint, while the dashed
 * lines use a fresh Paint for each call.
 */
package com.priroren.stock.image.basic;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.chart2.ChartListener;
import com.priroren.stock.data.manager.ChartConfig;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.ui.component.calendar.CalendarDateUtil;

public class FutureWaterLineView
        extends View {

    /**
     * The four rectangles come from setRects. All geometry reads plotRect, the drawType 21 labels
     * read paddingRect, and clipRect only has to be non-null for drawing to proceed.
     */
    private Rect clipRect;
    private Rect boundsRect;
    private Rect plotRect;
    private Rect paddingRect;

    /**
     * Colors are packed ARGB ints, so opaque values show as negative numbers.
     */
    private int backgroundColor = 0;//图纸背景色
    private int lineColor = -1249036;//图纸边框线色
    private int highlightColor = -147646;//图纸高亮线色
    private int textColor = -7759963;

    /**
     * Stays 0 until setTextSize is called; it sets both the label size and the height of the text
     * row that getImgRectHeight subtracts.
     */
    private int textSize;

    /**
     * The initial -1, which reset also restores, matches no case in drawContent, so only the
     * background fill is drawn.
     */
    private int drawType = -1;
    /**
     * Each grid type reads its own labels: 21 reads dayLabels, 18 reads axisLabels or else
     * marketTimeLabels, 19 reads sessionLabels and 22 reads shortLabels. timeLabels and
     * rtTimeLabels only feed the width-measuring methods.
     */
    private String[] timeLabels = {"9:30", "10:30", "13:00", "14:00", "15:00"};
    private String[] rtTimeLabels = {"9:30", "10:30", "13:00", "14:00", "15:00"};
    private String[] marketTimeLabels = {"9:30", "10:45", "12:00/13:00", "14:30", "16:00"};
    private String[] sessionLabels = {"9:15", "10:30", "13:00", "14:00", "15:15"};
    private String[] shortLabels = {"9:30", "12:30", "16:00"};
    private String[] dayLabels = {"9:30", "10:30", "11:30/13:00", "14:00", "15:00"};
    private String[] axisLabels;

    private String currentMarket;
    private double[] rtPointCounts = {585, 165, 210};
    private ChartListener norsaTraEvent;
    /**
     * Scratch buffer shared by both width-measuring methods, each of which empties it first.
     */
    StringBuffer labelBuffer = new StringBuffer();
    /**
     * rowCount divides the upper area in drawGridFrame; columnCount sets how many horizontal bands
     * drawPriceGrid cuts the plot height into.
     */
    private int rowCount = 6;
    private int columnCount = 4;

    /**
     * Shared by the grid painters, which set color, style and antialiasing before each use;
     * drawContent resets it at the start of every draw.
     */
    protected Paint paint;

    public FutureWaterLineView(Context context) {
        super(context);
        updateSkinColor();
        this.paint = new Paint();
        this.paint.setStrokeWidth(1);
    }

    public FutureWaterLineView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        updateSkinColor();
        this.paint = new Paint();
        this.paint.setStrokeWidth(1);
    }

    /**
     * Picks the border color from the global skin mode. It is private and called only from the
     * constructors, so a later skin change leaves this instance's lineColor as it was.
     */
    private void updateSkinColor() {
        if(MyApplicationLike.SKIN_MODE == 1)
        {

            this.lineColor = -15592420;//图纸边框线色

        }else {
            this.lineColor = -1249036;//图纸边框线色
        }
    }

    /**
     * Creates its own Paint on each call, so the shared paint's color or antialiasing never
     * reaches it. The dash is 3 px on and 3 px off with a phase of 1.
     */
    private void drawColoredDashedLine(int x1, int y1, int x2, int y2, int color, Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        PathEffect effects = new DashPathEffect(new float[]{3, 3, 3,
                3}, 1);
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
    }

    /**
     * Same dash as drawColoredDashedLine, always in lineColor and independent of the shared paint.
     */
    private void drawDashedLine(int x1, int y1, int x2, int y2, Canvas canvas) {
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        Path path = new Path();
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        PathEffect effects = new DashPathEffect(new float[]{3, 3, 3,
                3}, 1);
        paint.setPathEffect(effects);
        canvas.drawPath(path, paint);
    }

    /**
     * Serves draw types 20, 21 and 50: outlines all of plotRect, divides its height into
     * columnCount bands and its width into quarters. Only type 21 adds time labels.
     */
    private void drawPriceGrid(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.backgroundColor);
        paint.setTextSize(this.textSize);
        int imageHeight = plotRect.height();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        int tmpI = imageHeight;
        paint.setColor(lineColor);
        paint.setTextSize(this.textSize);
        canvas
                .drawRect(plotRect.left, plotRect.top, plotRect.right, plotRect.bottom, paint);
        paint.setAntiAlias(false);
        int i;
        // With columnCount 4 and plotRect spanning y 0 to 400, dashed lines fall at y 100, 200 and
        // 300, and the middle one (i == 2) takes highlightColor.
        for (i = 1; i < columnCount; i++) {
            if (i == columnCount / 2) {
                paint.setColor(highlightColor);
                drawColoredDashedLine(plotRect.left,
                        plotRect.top + imageHeight * i / columnCount, plotRect.right,
                        plotRect.top + tmpI * i / columnCount, highlightColor, canvas);
            } else {
                paint.setColor(lineColor);
                drawDashedLine(plotRect.left,
                        plotRect.top + imageHeight * i / columnCount, plotRect.right,
                        plotRect.top + tmpI * i / columnCount, canvas);
            }
        }
        // Quarter-width vertical lines: the centre one is solid, the two outer ones dashed.
        for (i = 1; i < 4; i++) {
            paint.setAntiAlias(false);
            if (i == 2) {
                paint.setColor(lineColor);
                canvas.drawLine(plotRect.left + plotRect.width() * i / 4,
                        plotRect.top, plotRect.left + plotRect.width()
                                * i / 4, plotRect.bottom,
                        paint);
            } else {
                paint.setColor(lineColor);
                drawDashedLine(plotRect.left + plotRect.width()
                                * i / 4, plotRect.top,
                        plotRect.left + plotRect.width()
                                * i / 4, plotRect.bottom, canvas);

            }
        }


        switch (drawType) {
            case 21:

                paint.setAntiAlias(true);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(textColor);
                if (dayLabels == null) {
                    return;
                }

                // Labels sit 5 px above paddingRect.bottom, so paddingRect must be set. dayLabels
                // needs at least three entries because index 2 is drawn centred, with the first
                // label left-aligned and the last right-aligned.
                int timeLabelY = paddingRect.bottom - 5;
                String startTime = dayLabels[0];
                String endTime = dayLabels[dayLabels.length - 1];
                String daytime = dayLabels[2];

                float startX = plotRect.left + plotRect.width() / 2
                        - paint.measureText(daytime) / 2;
                StockQuoteFormatter.drawTextIfPresent(daytime, startX, timeLabelY, paint, canvas);


                StockQuoteFormatter.drawTextIfPresent(startTime, plotRect.left, timeLabelY, paint, canvas);
                StockQuoteFormatter.drawTextIfPresent(endTime, plotRect.right
                        - paint.measureText(endTime), timeLabelY, paint, canvas);


                break;
            default:
                break;
        }
    }

    /**
     * Draw type 18: the split frame plus five vertical lines, spaced by a third of the width right
     * of the 5/11 mark, with labels at both edges and under the middle line.
     */
    private void drawSessionGrid(Canvas canvas) {
        int imageHeight = getImgRectHeight();

        Rect imageRect = computeImageRect(imageHeight);
        drawGridFrame(canvas, imageRect);

        String[] sLabels = this.marketTimeLabels;
        if (sLabels == null) {
            return;
        }

        // axisLabels, when set, replaces marketTimeLabels for display; the null check above only
        // tests marketTimeLabels.
        String[] dispLabels = this.axisLabels == null ? this.marketTimeLabels : this.axisLabels;


        Rect leftRect = new Rect();
        leftRect.left = plotRect.left;
        leftRect.right = plotRect.left + plotRect.width() * 5 / 11;
        leftRect.top = plotRect.top;
        leftRect.bottom = plotRect.bottom;

        Rect rightRect = new Rect();
        rightRect.left = plotRect.left + plotRect.width() * 5 / 11;
        rightRect.right = plotRect.right;
        rightRect.top = plotRect.top;
        rightRect.bottom = plotRect.bottom;

        // The lines start half a segment in from the left edge and are segmentW apart. Example:
        // width 1100 from x 0 gives a rightRect width of 600, segmentW 200 and a start at 100, so
        // lines fall at 100, 300, 500, 700 and 900, and the solid middle line lands on the 5/11
        // boundary.
        int midIndex = 2;
        int segmentW = rightRect.width() / 3;

        int sw = segmentW / 2;
        leftRect.left = plotRect.left + sw;


        // Label baseline is 5 px above the bottom of the text band.
        int textH = imageRect.bottom - 5;

        for (int i = 0; i <= 4; i++) {

            paint.setAntiAlias(false);
            // The solid middle line runs 2 px further at each inner end than the dashed ones, so
            // it meets the band edges that computeImageRect insets by 2 px.
            if (i == midIndex) {
                paint.setColor(lineColor);
                canvas.drawLine(leftRect.left + i * segmentW,
                        leftRect.top, leftRect.left + i * segmentW
                        , leftRect.top + imageHeight * 6 / 8 + 2,
                        paint);

                canvas.drawLine(leftRect.left + i * segmentW,
                        leftRect.bottom - imageHeight * 2 / 8 - 2, leftRect.left + i * segmentW,
                        leftRect.bottom, paint);
            } else {
                paint.setColor(lineColor);

                drawDashedLine(leftRect.left + i * segmentW,
                        leftRect.top, leftRect.left + i * segmentW
                        , leftRect.top + imageHeight * 6 / 8,

                        canvas);
                drawDashedLine(leftRect.left + i * segmentW,
                        leftRect.bottom - imageHeight * 2 / 8, leftRect.left + i * segmentW,
                        leftRect.bottom, canvas);

            }

            // Only the middle line gets a label, centred on it, and only if the array reaches
            // index 2.
            if (i == midIndex && dispLabels.length > i) {
                paint.setColor(textColor);
                paint.setAntiAlias(true);
                paint.setTextSize(textSize);
                String text = dispLabels[i];
                float textX = leftRect.left + i * segmentW
                        - paint.measureText(text) / 2;
                StockQuoteFormatter.drawTextIfPresent(text, textX,
                        textH, paint, canvas);
            }

        }
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        // dispLabels must be non-empty; a single entry is drawn at both edges.
        String startTime = dispLabels[0];
        String endTime = dispLabels[dispLabels.length - 1];
        StockQuoteFormatter.drawTextIfPresent(startTime, plotRect.left,
                textH, paint, canvas);

        StockQuoteFormatter.drawTextIfPresent(endTime, plotRect.right
                - paint.measureText(endTime), textH, paint,
                canvas);
    }

    /**
     * Draw type 1: the split frame plus two dashed horizontal lines in the lower area, placed
     * according to the entrance type and market.
     */
    private void drawBalanceLines(Canvas paramCanvas) {
        int imageHeight = getImgRectHeight();

        Rect imageRect = computeImageRect(imageHeight);

        drawGridFrame(paramCanvas, imageRect);
        int textHeight = StockQuoteFormatter.getTextLineHeight(paint);

        // imageHeight now holds the lower area's height; dividing by 8 first rounds it down, so
        // 360 becomes 90.
        imageHeight=imageHeight/8*2;
        // Entrance type 3 on a mainland market puts lines at 90% and 10% of (lower height minus
        // one text row), measured up from the bottom. With 90 and a 40 px text row they sit 45 and
        // 5 px above plotRect.bottom.
        if(ChartConfig.entranceType == 3&&
                StockMarketUtil.isMainlandType(currentMarket)){
                float hight =plotRect.bottom-((float)imageHeight-textHeight)*90/100;

                drawColoredDashedLine(plotRect.left,(int)hight,plotRect.right,(int)hight,0xff00a93b,paramCanvas);
                float hight152162 =plotRect.bottom-((float)imageHeight-textHeight)*10/100;
                drawColoredDashedLine(plotRect.left,(int)hight152162,plotRect.right,(int)hight152162,0xffff424a,paramCanvas);


        }else{
            // Otherwise dashed lines go at one and two thirds of the lower area: 30 and 60 px
            // above the bottom for a height of 90.
            paint.setColor(lineColor);
            for (int i = 1; i <= 2; i++) {
                drawDashedLine(plotRect.left,
                        plotRect.bottom - imageHeight / 3 * i, plotRect.right,
                        plotRect.bottom - imageHeight / 3 * i,
                        paramCanvas);
            }

        }

    }

    /**
     * Draws four full-width lines at plotRect's top and bottom and at the band's edges, then
     * rowCount-1 rows across the upper area only; the middle row is dashed and the rest are solid.
     */
    private void drawGridFrame(Canvas paramCanvas, Rect frameRect) {
        paint.setAntiAlias(true);
        paint.setColor(lineColor);
        paint.setTextSize(this.textSize);
        paint.setAntiAlias(false);
        paramCanvas.drawLine(plotRect.left, plotRect.top, plotRect.right,
                plotRect.top, paint);
        paramCanvas.drawLine(plotRect.left, frameRect.top, plotRect.right,
                frameRect.top, paint);
        paramCanvas.drawLine(plotRect.left, frameRect.bottom, plotRect.right,
                frameRect.bottom, paint);
        paramCanvas.drawLine(plotRect.left, plotRect.bottom, plotRect.right,
                plotRect.bottom, paint);

        // row spacing is derived from the height between the plot top and the frame's top edge
        int tmpI = frameRect.top - plotRect.top;

        // Type 1 draws its middle row in lineColor instead of the highlight.
        int highlightColor = this.highlightColor;


        if (1 == this.drawType) {
            highlightColor = lineColor;
        }

        // With the band top 272 px below plotRect.top and rowCount 6, rows fall at 45, 90, 136,
        // 181 and 226, and 136 is the middle row.
        for (int i = 1; i < rowCount; i++) {
            if (i == rowCount / 2) {
                paint.setColor(highlightColor);
                drawColoredDashedLine(plotRect.left, plotRect.top + tmpI * i / rowCount, plotRect.right,
                        plotRect.top + tmpI * i / rowCount, highlightColor, paramCanvas);
            } else {
                paint.setColor(lineColor);
                paramCanvas.drawLine(plotRect.left,
                        plotRect.top + tmpI * i / rowCount, plotRect.right,
                        plotRect.top + tmpI * i / rowCount,
                        paint);
            }
        }
    }

    /**
     * Height left for the upper and lower areas once one text row is removed. As a side effect it
     * leaves paint set to backgroundColor and textSize.
     */
    private int getImgRectHeight() {
        paint.setColor(this.backgroundColor);


        paint.setTextSize(this.textSize);
        int textHeight = StockQuoteFormatter.getTextLineHeight(paint);

        int imageHeight = plotRect.height() - textHeight;
        return imageHeight;
    }

    /**
     * Width of all timeLabels joined, plus four trailing spaces, at textSize; drawTimeAxisGrid
     * compares it with the plot width.
     */
    private int getMinImageWeight() {
        labelBuffer.delete(0, labelBuffer.length());
        for (int i = 0; i < timeLabels.length; i++) {
            labelBuffer.append(timeLabels[i]);
        }
        labelBuffer.append(" ");
        labelBuffer.append(" ");
        labelBuffer.append(" ");
        labelBuffer.append(" ");

        return StockQuoteFormatter.measureTextWidth(
                labelBuffer.toString(), this.textSize);
    }

    /**
     * Same measurement as getMinImageWeight, but over rtTimeLabels.
     */
    private int getRtMinImageWeight() {
        labelBuffer.delete(0, labelBuffer.length());
        for (int i = 0; i < rtTimeLabels.length; i++) {
            labelBuffer.append(rtTimeLabels[i]);
        }
        labelBuffer.append(" ");
        labelBuffer.append(" ");
        labelBuffer.append(" ");
        labelBuffer.append(" ");

        return StockQuoteFormatter.measureTextWidth(
                labelBuffer.toString(), this.textSize);
    }

    /**
     * Draw type 23: the split frame plus four solid vertical lines at fifths of the width, broken
     * at the text band and ending 1 px short of its edges.
     */
    private void drawQuarterGrid(Canvas paramCanvas) {
        int imageHeight = getImgRectHeight();
        Rect imageRect = computeImageRect(imageHeight);
        drawGridFrame(paramCanvas, imageRect);
        for (int i = 1; i < 5; i++) {
            this.paint.setAntiAlias(false);
            this.paint.setColor(lineColor);
            paramCanvas.drawLine(plotRect.left + plotRect.width() * i / 5,
                    plotRect.top, plotRect.left + plotRect.width() * i / 5, plotRect.top + imageHeight * 6 / 8 + 1,
                    this.paint);

            paramCanvas.drawLine(plotRect.left + plotRect.width() * i / 5,
                    plotRect.bottom - imageHeight * 2 / 8 - 1, plotRect.left + plotRect.width() * i / 5,
                    plotRect.bottom, this.paint);
        }
    }

    /**
     * Draw type 19: fills the text band, outlines the upper and lower areas, then draws horizontal
     * and vertical divisions and labels from sessionLabels.
     */
    private void drawTimeAxisGrid(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.backgroundColor);


        paint.setTextSize(this.textSize);
        int textHeight = StockQuoteFormatter.getTextLineHeight(paint);

        int imageHeight = plotRect.height() - textHeight;

        Rect imageRect = computeImageRect(imageHeight);
        canvas.drawRect(imageRect, this.paint);

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        int tmpI = imageHeight;
        paint.setColor(lineColor);
        paint.setTextSize(this.textSize);

        canvas.drawRect(plotRect.left, plotRect.top, plotRect.right, imageRect.top, paint);

        canvas.drawRect(plotRect.left, imageRect.bottom, plotRect.right, plotRect.bottom, paint);
        paint.setAntiAlias(false);

        // Horizontal lines at eighths of imageHeight for i from 1 to 5 all stay inside the upper
        // area, which ends at 6/8. The i == 2 line is solid in highlightColor.
        for (int i = 1; i < 6; i++) {
            if (i == 2) {
                paint.setColor(highlightColor);
                canvas.drawLine(plotRect.left, plotRect.top + imageHeight * i / 8,
                        plotRect.right, plotRect.top + tmpI * i / 8,
                        paint);
            } else {
                paint.setColor(lineColor);
                drawDashedLine(plotRect.left,
                        plotRect.top + imageHeight * i / 8, plotRect.right,
                        plotRect.top + tmpI * i / 8,
                        canvas);
            }
        }

        for (int i = 1; i <= 2; i++) {
            drawDashedLine(plotRect.left,
                    plotRect.bottom - imageHeight / 8 * 2 / 3 * i, plotRect.right,
                    plotRect.bottom - tmpI / 8 * 2 / 3 * i,
                    canvas);

        }


        if (sessionLabels == null) {
            return;
        }

        // Vertical lines split the width into last equal parts. With five sessionLabels, last is 4
        // and the lines sit at quarters; the centre one (i == 2) is solid in highlightColor and 2
        // px longer so it reaches the band.
        int last = sessionLabels.length - 1;
        // Baseline two thirds of the way down the band: a band from 272 to 308 gives 296.
        int timeLabelY2 = imageRect.top + imageRect.height() * 2 / 3;

        for (int i = 1; i < last; i++) {
            paint.setAntiAlias(false);
            if (i == 2) {
                paint.setColor(highlightColor);
                canvas.drawLine(plotRect.left + plotRect.width() * i / last,
                        plotRect.top, plotRect.left + plotRect.width() * i / last,
                        plotRect.top + imageHeight * 6 / 8 + 2,
                        paint);

                canvas.drawLine(plotRect.left + plotRect.width() * i / last,
                        plotRect.bottom - imageHeight * 2 / 8 - 2, plotRect.left + plotRect.width() * i / last,
                        plotRect.bottom, paint);
            } else {
                paint.setColor(lineColor);

                drawDashedLine(plotRect.left + plotRect.width() * i / last,
                        plotRect.top, plotRect.left + plotRect.width() * i / last,
                        plotRect.top + imageHeight * 6 / 8,
                        canvas);

                drawDashedLine(plotRect.left + plotRect.width() * i / last,
                        plotRect.bottom - imageHeight * 2 / 8, plotRect.left + plotRect.width() * i / last,
                        plotRect.bottom, canvas);
            }


            // Only the middle line (i == 2) receives a label, centred on it.
            if (i % 2 == 0 || plotRect.width() >= getMinImageWeight()) {
                if (i == 2) {
                    paint.setColor(textColor);
                    paint.setAntiAlias(true);
                    paint.setTextSize(textSize);
                    String text = sessionLabels[i];
                    float textX = plotRect.left + plotRect.width() * i / last
                            - paint.measureText(text) / 2;
                    StockQuoteFormatter.drawTextIfPresent(text, textX,
                            timeLabelY2, paint, canvas);

                }
            }
        }

        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        // sessionLabels must be non-empty; the first label is left-aligned and the last
        // right-aligned.
        String startTime = sessionLabels[0];
        String endTime = sessionLabels[sessionLabels.length - 1];
        StockQuoteFormatter.drawTextIfPresent(startTime, plotRect.left,
                timeLabelY2, paint, canvas);


        StockQuoteFormatter.drawTextIfPresent(endTime, plotRect.right
                - paint.measureText(endTime), timeLabelY2, paint,
                canvas);
    }

    /**
     * Draw type 22: the split frame plus one dashed divider at 6/13 of the width, broken at the
     * text band, with three labels.
     */
    private void drawSplitGrid(Canvas canvas) {
        int imageHeight = getImgRectHeight();

        Rect imageRect = computeImageRect(imageHeight);

        drawGridFrame(canvas, imageRect);
        Rect leftRect = new Rect();
        leftRect.left = plotRect.left;
        leftRect.right = plotRect.left + plotRect.width() * 6 / 13;
        leftRect.top = plotRect.top;
        leftRect.bottom = plotRect.bottom;

        Rect rightRect = new Rect();
        rightRect.left = plotRect.left + plotRect.width() * 7 / 13;
        rightRect.right = plotRect.right;
        rightRect.top = plotRect.top;
        rightRect.bottom = plotRect.bottom;

        int textHeight = imageRect.bottom - 5;

        paint.setColor(lineColor);

        drawDashedLine(leftRect.right, leftRect.top,
                leftRect.right, leftRect.top + imageHeight * 6 / 8,
                canvas);

        drawDashedLine(leftRect.right,
                leftRect.bottom - imageHeight * 2 / 8, leftRect.right,
                leftRect.bottom, canvas);

        if (shortLabels == null) {
            return;
        }

        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        // shortLabels needs at least two entries because index 1 is centred on the divider. With a
        // width of 1300 starting at 0, the divider is at x 600.
        String startTime = shortLabels[0];
        String endTime = shortLabels[shortLabels.length - 1];
        StockQuoteFormatter.drawTextIfPresent(startTime, plotRect.left,
                textHeight, paint, canvas);


        StockQuoteFormatter.drawTextIfPresent(endTime, plotRect.right
                - paint.measureText(endTime), textHeight, paint,
                canvas);
        StockQuoteFormatter.drawTextIfPresent(shortLabels[1], leftRect.right
                - paint.measureText(shortLabels[1]) / 2, textHeight, paint,
                canvas);
    }

    /**
     * Called from onDraw; nothing is drawn until setRects has supplied clipRect and plotRect.
     */
    private void drawContent(Canvas paramCanvas) {
        if (clipRect == null || plotRect == null) {
            return;
        }

        // Resetting clears whatever paint settings the previous draw left before the background
        // fill.
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(this.backgroundColor);
        paramCanvas.drawRect(this.plotRect, this.paint);


        paint.setColor(lineColor);
        paint.setStyle(Paint.Style.STROKE);

        // Draw types not listed here get only the background fill.
        switch (drawType) {
            case 22:
                drawSplitGrid(paramCanvas);
                break;
            case 1:
                drawBalanceLines(paramCanvas);
                break;
            case 20:
            case 21:
            case 50:
                drawPriceGrid(paramCanvas);
                break;
            case 19:
                drawTimeAxisGrid(paramCanvas);
                break;
            case 23:
                drawQuarterGrid(paramCanvas);
                break;
            case 18:
                drawSessionGrid(paramCanvas);
                break;
        }

    }

    /**
     * Band for the time labels, between the upper area (6/8 of imgRectHeight) and the lower area
     * (2/8), inset 2 px at each side. With plotRect spanning 0 to 400 and imgRectHeight 360, it
     * runs from 272 to 308.
     */
    private Rect computeImageRect(int imgRectHeight) {
        Rect rect = new Rect();
        rect.left = plotRect.left;
        rect.right = plotRect.right;
        rect.top = plotRect.top + imgRectHeight * 6 / 8 + 2;
        rect.bottom = plotRect.bottom - imgRectHeight * 2 / 8 - 2;
        return rect;
    }

    /**
     * Clears paint state and sets drawType back to -1, so the next draw is background only; it
     * does not request a redraw.
     */
    public void reset() {
        paint.reset();
        drawType = -1;
    }

    /**
     * Stores the caller's Rect objects themselves, so later changes to them, including those made
     * by setChangeImage, are seen on both sides.
     */
    public void setRects(Rect boundsRect, Rect clipRect, Rect plotRect, Rect paddingRect) {
        this.clipRect = clipRect;
        this.boundsRect = boundsRect;
        this.plotRect = plotRect;
        this.paddingRect = paddingRect;
    }

    /**
     * Keeps the labels for width checks and derives rtTimeLabels through CalendarDateUtil: rtFlag
     * 1 picks formatAllMedium, 0 picks formatAllDefault and any other value picks formatAllShort.
     * It then requests a redraw.
     */
    public void setTimeLabels(String[] timeLabels, int rtFlag) {
        this.timeLabels = timeLabels;


        if (rtFlag == 1)
            this.rtTimeLabels = CalendarDateUtil.formatAllMedium(timeLabels);
        else if (rtFlag == 0)
            this.rtTimeLabels = CalendarDateUtil
                    .formatAllDefault(timeLabels);
        else
            this.rtTimeLabels = CalendarDateUtil.formatAllShort(timeLabels);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas paramCanvas) {
        super.onDraw(paramCanvas);
        this.drawContent(paramCanvas);
    }

    @Override
    protected void onLayout(boolean changed,
                            int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    /**
     * Takes whatever size the parent offers in each spec, regardless of its mode.
     */
    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        super.setMeasuredDimension(MeasureSpec.getSize(paramInt1), MeasureSpec.getSize(paramInt2));
    }

    /**
     * Moves plotRect's right edge left by paramInt in place (right for negative values), redraws
     * and tells the listener to clear. plotRect must already be set.
     */
    public void setChangeImage(int paramInt) {
        plotRect.right -= paramInt;
        invalidate();
        if (norsaTraEvent != null) {
            norsaTraEvent.onClear();
        }
    }

    /**
     * Read by drawBalanceLines to decide whether the mainland line layout applies.
     */
    public void setCurrentMarket(String currentMarket) {
        this.currentMarket = currentMarket;
    }


    /**
     * Takes effect on the next draw; no redraw is requested here.
     */
    public void setDrawType(int drawType) {
        this.drawType = drawType;
    }


    public void setNorsaTraEvent(ChartListener norsaTraEvent) {
        this.norsaTraEvent = norsaTraEvent;
    }


    public void setRtPointCounts(double[] paramArrayOfDouble) {
        this.rtPointCounts = paramArrayOfDouble;
    }

    /**
     * Also requests no redraw; the new size applies from the next onDraw.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
