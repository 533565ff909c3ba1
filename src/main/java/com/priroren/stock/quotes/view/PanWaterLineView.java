/*
 * Draws the background grid of the extended-hours chart: a filled rectangle, four horizontal lines
 * and a start and an end time label. setTradeType picks the labels: 0 gives 4:00 to 9:30 and any
 * other value gives 16:00 to 20:00. PanChartView sets the trade type from each response and then
 * invalidates this view. The rectangles, paint, colours and text size come from WaterLineView.
 */
package com.priroren.stock.quotes.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.norsatra.base.util.FormatHelper;
import com.norsatra.base.view.WaterLineView;

/**
 * 美股盘前盘后背景组件
 */

public class PanWaterLineView extends WaterLineView {

    private String[] preMarketTimes = new String[]{"4:00", "9:30"};
    private String[] afterHoursTimes = new String[]{"16:00", "20:00"};
    private int tradeType = 0;

    public PanWaterLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawGrid(Canvas canvas) {
        // Nothing is drawn until both the second and grid rectangles exist.
        if (secondRect == null) {
            return;
        }
        if (gridRect == null) {
            return;
        }

        // Resetting clears style and text settings left on the shared paint by earlier drawing
        // before the background fill.
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        canvas.drawRect(gridRect, paint);

        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);

        // A true isHK flag selects the 4:00 to 9:30 pair; every other trade type selects 16:00 to
        // 20:00.
        if (tradeType == 0) {
            drawTimeLines(canvas, true);
        } else {
            drawTimeLines(canvas, false);
        }
    }


    /**
     * 画走势的时间标签水印
     *
     * @param canvas
     */
    protected void drawTimeLines(Canvas canvas, boolean isHK) {
        paint.setColor(backgroundColor);
        paint.setTextSize(textSize);
        // computeInnerRect is given the grid height minus one padded text height; the top and
        // bottom of the result become the two inner lines.
        Rect lowerRect = computeInnerRect(gridRect.height()
                - FormatHelper.getTextHeightPadded(paint));

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(borderColor);
        paint.setTextSize(textSize);

        // 初始化美股时间
        String[] usUp;
        if (isHK) {
            usUp = preMarketTimes;
        } else {
            usUp = afterHoursTimes;
        }

        // Lines are drawn at the grid top, inner top, inner bottom and grid bottom, all in the
        // border colour.
        canvas.drawLine(gridRect.left, gridRect.top, gridRect.right, gridRect.top, paint);
        canvas.drawLine(gridRect.left, lowerRect.top, gridRect.right, lowerRect.top, paint);
        canvas.drawLine(gridRect.left, lowerRect.bottom, gridRect.right, lowerRect.bottom, paint);
        canvas.drawLine(gridRect.left, gridRect.bottom, gridRect.right, gridRect.bottom, paint);

        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(false);

        // Labels sit 5 pixels above the inner bottom line.
        int labelBaseLine = lowerRect.bottom - 5;
        paint.setColor(borderColor);

        if (usUp == null) {
            return;
        }

        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);

        // Only the first and last entries are drawn. The start label is placed at the left edge,
        // and the end label is right-aligned by subtracting its measured width from the right
        // edge.
        String startS = usUp[0];
        String endS = usUp[usUp.length - 1];

        float startX = gridRect.left;
        float endX = gridRect.right - paint.measureText(endS);
        FormatHelper.drawText(startS, startX, labelBaseLine, paint, canvas);
        FormatHelper.drawText(endS, endX, labelBaseLine, paint, canvas);

    }

    public void setTradeType(int tradeType) {
        this.tradeType = tradeType;
    }
}
