/*
 * Draws a fund-flow panel with three parts. The first is a ring of four segments (main inflow,
 * private inflow, private outflow, main outflow) with pointer labels. The second is a white centre
 * disc with a caption, and the third is a row of daily bars with value, date and legend text.
 * onDraw lays the arcs end to end starting left of the centre and calls drawSegmentLabel in the
 * same order; drawSegmentLabel adds each sweep to sweepAccumulator to find that segment's
 * mid-angle, so both orders must stay matched. All geometry, sweep angles, fundFlowData and the
 * daily list are read by onDraw and must be set before it runs.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.priroren.stock.data.entity.DayFundFlowData;
import com.priroren.stock.data.entity.FundFlowData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.image.basic.StockQuoteFormatter;

import java.util.ArrayList;
import java.util.List;

public class TurnoverView extends View {
    private Context context;

    private Paint paint;
    private List<DayFundFlowData> dayDataList = new ArrayList<>();
    private Rect barArea = new Rect();

    /**
     * Bar scale: a value whose magnitude equals maxValue fills the full height of barArea.
     */
    private float maxValue;
    /**
     * Number of bars taken from dayDataList; zero or less skips the title and bars, and it must
     * not exceed the list size.
     */
    private int dataCount;
    private int barWidth;
    /**
     * Each bar is centred in a slot of barSlotWidth, so barWidth should not exceed it.
     */
    private int barSlotWidth;

    private int titleTextSize;
    private int labelTextSize;
    private int valueTextSize;

    /**
     * paddingY and verticalGap together space the rows under the bars: value, date, rule line and
     * legend.
     */
    private int paddingY;
    private int verticalGap;

    private int positiveColor = 0xFFD93B0E;
    private int negativeColor = 0xFF45A635;
    private int grayTextColor = 0xff666666;

    private float titleY;

    private int legendBoxSize = 30;

    private String title = "最近5日主力增减仓";

    //圆形
    private float centerX;
    private float centerY;
    private float outerRadius;
    private float innerRadius;
    private float centerCircleRadius;
    private RectF arcBounds;
    /**
     * The four sweeps are in degrees; when all four are exactly zero a grey disc replaces the ring
     * and no labels are drawn.
     */
    private float mainForceInAngle;//主力流入角度
    private float mainForceOutAngle;//主力流出角度
    private float privateInAngle;//散户流入角度
    private float privateOutAngle;//散户流出角度
    private FundFlowData fundFlowData;

    /**
     * Degrees trimmed from the end of each segment whose sweep exceeds it.
     */
    private float arcGap = 1;
    /**
     * Running total of label sweeps within one onDraw pass, in degrees measured from the left of
     * the centre going clockwise.
     */
    private float sweepAccumulator;

    private int mainForceInColor = 0xFFC83D13;//主力流入颜色
    private int mainForceOutColor = 0xFF75BB20;//主力流出颜色
    private int privateInColor = 0xFFF17A00;//散户流入颜色
    private int privateOutColor = 0xFF3C922D;//散户流出颜色

    private int emptyColor = 0xffeeeeee;//空白颜色

    /**
     * Pixel gap between a pointer end and the text placed beside it.
     */
    private int textPadding = 8;

    public TurnoverView(Context context) {
        super(context);
        this.context = context;
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    public TurnoverView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
    }

    // 散户扇区合计较小时，错开散户流入/流出两组文字，避免重叠
    private void drawTwoLineLabel(String text1, String text2, float x, float y, int color, float offset, Canvas canvas) {
        // If the two private sweeps together span under 30 degrees, private-in text is staggered
        // up and private-out text down; with offset 20 and y 100, in-title 80, in-value 100,
        // out-title 120, out-value 140. Otherwise the title sits at y and the value at y + offset.
        // Only text1 goes through formatPercentSigned.
        float privateAngle = (privateOutAngle + privateInAngle);
        paint.setColor(color);
        paint.setTextSize(labelTextSize);
        if ((color == privateInColor || color == privateOutColor) && privateAngle < 30 && privateAngle >= 0) {
            if (color == privateInColor) {
                canvas.drawText(StockQuoteFormatter.formatPercentSigned(text1, false), x, y - offset, paint);
            } else if (color == privateOutColor) {
                canvas.drawText(StockQuoteFormatter.formatPercentSigned(text1, false), x, y + offset, paint);
            }
        } else {
            float start = y;
            canvas.drawText(StockQuoteFormatter.formatPercentSigned(text1, false), x, start, paint);
        }

        paint.setColor(grayTextColor);
        paint.setTextSize(valueTextSize);

        if ((color == privateInColor || color == privateOutColor) && privateAngle < 30 && privateAngle >= 0) {
            if (color == privateInColor) {
                canvas.drawText(text2, x, y, paint);
            } else if (color == privateOutColor) {
                canvas.drawText(text2, x, y + offset * 2, paint);
            }
        } else {
            float start = y + offset;
            canvas.drawText(text2, x, start, paint);
        }

    }

    /**
     * 画指向图表的箭头指针
     */
    private void drawPointer(float x, float y, int color, Canvas canvas) {
        //定点
        float vertexX = centerX;
        // The pointer runs from the ring centre to the label anchor and ends in a 4 px dot.
        float vertexY = centerY;
        paint.setColor(color);
        paint.setStrokeWidth(2);
        canvas.drawLine(vertexX, vertexY, x, y, paint);
        canvas.drawCircle(x, y, 4, paint);
        // Stroke width goes back to 0 (hairline) so later shapes do not inherit the 2 px width.
        paint.setStrokeWidth(0);
    }

    /**
     * 根据角度绘制标签
     */
    private void drawSegmentLabel(float sweepAngle, String title, String num, int color, Canvas canvas) {
        float radialOffsetX;
        float radialOffsetY;
        // A zero or negative sweep draws nothing and does not advance the accumulator, so later
        // labels still line up with their arcs.
        if (sweepAngle <= 0) {
            return;
        }
        float textH = StockQuoteFormatter.getTextLineHeight(paint);
        sweepAccumulator += sweepAngle;
        // Mid-angle of this segment: with sweeps 60 then 40, the first centre is 30 and the second
        // 100 - 20 = 80.
        float centerAngle = sweepAccumulator - sweepAngle / 2;
        // Caption width at the paint's current text size, used to shift text left of the anchor.
        float numLength = paint.measureText(num);
        //LeftTop
        if (centerAngle <= 90) {
            // Label angle 0 points left of the centre and 90 straight up, matching arcs that start
            // at canvas angle 180. The anchor lies on the ring's middle radius.
            radialOffsetX = getRadialOffsetX(centerAngle);
            radialOffsetX = centerX - radialOffsetX;
            radialOffsetY = centerY - getRadialOffsetY(centerAngle);
            // From 75 to 90 degrees the anchor is near the top, so both text rows go at the very
            // top of the view, right of the anchor.
            if (centerAngle >= 75) {
                paint.setColor(color);
                paint.setTextSize(labelTextSize);
                canvas.drawText(StockQuoteFormatter.formatPercentSigned(title, false), radialOffsetX + textPadding, textH, paint);
                paint.setColor(grayTextColor);
                paint.setTextSize(valueTextSize);
                canvas.drawText(num, radialOffsetX + textPadding, textH * 2, paint);
            } else {
                paint.setColor(color);
                paint.setTextSize(labelTextSize);
                canvas.drawText(StockQuoteFormatter.formatPercentSigned(title, false), radialOffsetX - numLength, radialOffsetY, paint);
                paint.setColor(grayTextColor);
                paint.setTextSize(valueTextSize);
                canvas.drawText(num, radialOffsetX - numLength, radialOffsetY + textH, paint);
            }
        }
        //RightTop
        else if (centerAngle <= 180) {
            // Folding into 0..90 lets the same cos/sin give offsets, now to the right of centre;
            // 150 becomes 30.
            centerAngle = 180 - centerAngle;
            radialOffsetX = getRadialOffsetX(centerAngle);
            radialOffsetX = centerX + radialOffsetX;
            radialOffsetY = centerY - getRadialOffsetY(centerAngle);
            // 180 - centerAngle is the unfolded angle again: under 110 the label is still near the
            // top and uses the top rows, otherwise drawTwoLineLabel places it one line above the
            // anchor.
            if (180 - centerAngle < 110) {
                paint.setColor(color);
                paint.setTextSize(labelTextSize);
                canvas.drawText(StockQuoteFormatter.formatPercentSigned(title, false), radialOffsetX + textPadding, textH, paint);
                paint.setColor(grayTextColor);
                paint.setTextSize(valueTextSize);
                canvas.drawText(num, radialOffsetX + textPadding, textH * 2, paint);
            } else {
                drawTwoLineLabel(title, num, radialOffsetX, radialOffsetY - textH, color, textH, canvas);
            }
        }
        //RightBottom
        else if (centerAngle <= 270) {
            // Lower right quadrant: 200 becomes 20, offset below and right of centre.
            centerAngle = centerAngle - 180;
            radialOffsetX = getRadialOffsetX(centerAngle);
            radialOffsetX = centerX + radialOffsetX;
            radialOffsetY = centerY + getRadialOffsetY(centerAngle);
            // From 250 to 270 the text sits right of the anchor; below 250 drawTwoLineLabel
            // applies the private-sector stagger.
            if (centerAngle + 180 >= 250) {
                paint.setColor(color);
                paint.setTextSize(labelTextSize);
                canvas.drawText(StockQuoteFormatter.formatPercentSigned(title, false), radialOffsetX + textPadding, radialOffsetY, paint);
                paint.setColor(grayTextColor);
                paint.setTextSize(valueTextSize);
                canvas.drawText(num, radialOffsetX + textPadding, radialOffsetY + textH, paint);
            } else {
                drawTwoLineLabel(title, num, radialOffsetX, radialOffsetY, color, textH, canvas);
            }
        }
        //LeftBottom
        else if (centerAngle <= 360) {
            // Lower left quadrant: 300 becomes 60, offset below and left of centre.
            centerAngle = 360 - centerAngle;
            radialOffsetX = getRadialOffsetX(centerAngle);
            radialOffsetX = centerX - radialOffsetX;
            radialOffsetY = centerY + getRadialOffsetY(centerAngle);
            // Up to 290 the text goes right of the anchor; past 290 it moves left by the caption
            // width plus padding and one line lower.
            if (360 - centerAngle <= 290) {
                paint.setColor(color);
                paint.setTextSize(labelTextSize);
                canvas.drawText(StockQuoteFormatter.formatPercentSigned(title, false), radialOffsetX + textPadding, radialOffsetY, paint);
                paint.setColor(grayTextColor);
                paint.setTextSize(valueTextSize);
                canvas.drawText(num, (float) (radialOffsetX + textPadding), (float) (radialOffsetY + textH), paint);
            } else {
                //标题
                paint.setColor(color);
                paint.setTextSize(labelTextSize);
                canvas.drawText(StockQuoteFormatter.formatPercentSigned(title, false), (float) (radialOffsetX - numLength - textPadding), (float) (radialOffsetY + textH), paint);

                //描述文字
                paint.setColor(grayTextColor);
                paint.setTextSize(valueTextSize);
                canvas.drawText(num, (float) (radialOffsetX - numLength - textPadding), (float) (radialOffsetY + textH * 2), paint);
            }
        } else {
            // A mid-angle past 360 draws no text and aims the pointer at the view's top-left
            // corner.
            radialOffsetX = 0;
            radialOffsetY = 0;
        }
        drawPointer(radialOffsetX, radialOffsetY, color, canvas);
    }

    private float getRadialOffsetX(float startAngle) {
        // Radius halfway between outer and inner: outer 100 and inner 60 give 80, so at 60 degrees
        // the x offset is 40.
        return (float) ((outerRadius - (outerRadius - innerRadius) / 2) * Math.cos(startAngle * Math.PI / 180));
    }

    private float getRadialOffsetY(float startAngle) {
        return (float) ((outerRadius - (outerRadius - innerRadius) / 2) * Math.sin(startAngle * Math.PI / 180));
    }

    private boolean isAllZero() {
        return mainForceInAngle == 0.0f && mainForceOutAngle == 0.0f && privateInAngle == 0.0f && privateOutAngle == 0.0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Canvas angle 180 is left of centre, the same origin as the label angles, and positive
        // sweeps run clockwise.
        float startAngle = 180;
        // Reset so label mid-angles are computed afresh on every pass.
        sweepAccumulator = 0;
        //画各种角度Label

        if (!isAllZero()) {
            //主力流入
            drawSegmentLabel(mainForceInAngle, fundFlowData.getMainForceIn(), "主力流入", mainForceInColor, canvas);
            drawSegmentLabel(privateInAngle, fundFlowData.getPrivateinvestin(), "散户流入", privateInColor, canvas);
            drawSegmentLabel(privateOutAngle, fundFlowData.getPrivateinvestout(), "散户流出", privateOutColor, canvas);
            //主力流出
            drawSegmentLabel(mainForceOutAngle, fundFlowData.getMainForceOut(), "主力流出", mainForceOutColor, canvas);

            paint.setTextSize(valueTextSize);

            //主力流入
            paint.setColor(mainForceInColor);
            if (mainForceInAngle > 0) {
                // arcGap is trimmed from each sweep larger than it to leave a thin gap between
                // neighbouring segments.
                canvas.drawArc(arcBounds, startAngle, mainForceInAngle > arcGap ? mainForceInAngle - arcGap : mainForceInAngle, true, paint);
            }
            //散户流入
            startAngle += mainForceInAngle;
            // startAngle advanced by the untrimmed sweep, so the trimmed degree stays as a gap: a
            // 90 degree inflow arc covers 180 to 269 and the next starts at 270.
            paint.setColor(privateInColor);
            if (privateInAngle > 0) {
                canvas.drawArc(arcBounds, startAngle, privateInAngle > arcGap ? privateInAngle - arcGap : privateInAngle, true, paint);
            }
            //散户流出
            startAngle += privateInAngle;
            paint.setColor(privateOutColor);
            if (privateOutAngle > 0) {
                canvas.drawArc(arcBounds, startAngle, privateOutAngle > arcGap ? privateOutAngle - arcGap : privateOutAngle, true, paint);
            }
            //主力流出
            startAngle += privateOutAngle;
            paint.setColor(mainForceOutColor);
            if (mainForceOutAngle > 0) {
                canvas.drawArc(arcBounds, startAngle, mainForceOutAngle > arcGap ? mainForceOutAngle - arcGap : mainForceOutAngle, true, paint);
            }

        } else {
            // With no flow at all, a grey disc of inner radius stands in for the ring.
            paint.setColor(emptyColor);
            canvas.drawCircle(centerX, centerY, innerRadius, paint);
        }


        //中心圆
        paint.setColor(0xffffffff);
        // The arcs are drawn as wedges to the centre; this white disc covers their inner part so
        // they read as a ring.
        canvas.drawCircle(centerX, centerY, centerCircleRadius, paint);
        //文字
        paint.setColor(grayTextColor);
        String title = "今日资金";
        float titleLength = paint.measureText(title);
        float textH = StockQuoteFormatter.getTextLineHeight(paint);
        // Caption centred horizontally in the centre disc, with its baseline half a line below the
        // centre.
        canvas.drawText(title, (centerX - centerCircleRadius) + (centerCircleRadius * 2 - titleLength) / 2, centerY + textH / 2, paint);
        //画Bar

        if (dataCount <= 0)
            return;

        paint.setColor(grayTextColor);
        paint.setTextSize(titleTextSize);
        String name = this.title;

        // Centred on the screen width from AppEnvironment, not on this view's width.
        canvas.drawText(name, (AppEnvironment.screenWidth - paint.measureText(name)) / 2, titleY, paint);

        paint.setTextSize(valueTextSize);

        for (int i = 0; i < dataCount; i++) {
            DayFundFlowData data = dayDataList.get(i);
            float value = data.getValueFloat();
            if (value >= 0) {
                paint.setColor(positiveColor);
            } else {
                paint.setColor(negativeColor);
            }

            // Bar centred in its slot: slot 100 and bar 40 give a 30 px inset, so bar 2 starts 230
            // px right of barArea.left.
            int left = barSlotWidth * i + (barSlotWidth - barWidth) / 2;
            left += barArea.left;
            int right = left + barWidth;
            // Height uses the magnitude, so negative values also rise from the bottom and only the
            // colour tells them apart. For example, value -50 with area 200 and max 100 gives a
            // 100 px bar.
            float top = Math.abs(value) * barArea.height() / maxValue;
            int bottom = barArea.bottom;
            top = bottom - top;
            canvas.drawRect(left, top, right, bottom, paint);

            // Text rows restart below the bar area on every iteration: value, then date, then a
            // rule line, then the legend.
            int textY = paddingY + barArea.bottom;

            String hint = data.getValue();
            float textX = barArea.left + barSlotWidth * i + (barSlotWidth - paint.measureText(hint)) / 2;
            textY += verticalGap;
            canvas.drawText(hint, textX, textY, paint);

            hint = data.getDate();
            textX = barArea.left + barSlotWidth * i + (barSlotWidth - paint.measureText(hint)) / 2;
            textY += verticalGap + paddingY;
            paint.setColor(grayTextColor);
            canvas.drawText(hint, textX, textY, paint);

            textY += verticalGap;
            canvas.drawLine(barArea.left, textY, barArea.right, textY, paint);

            // Because textY restarts each iteration, the legend and unit text land at the same
            // position for every bar.
            textY += verticalGap + paddingY;
            textX = barArea.left;
            paint.setColor(positiveColor);
            canvas.drawRect(textX, textY - legendBoxSize, textX + legendBoxSize, textY, paint);
            // Each legend box is followed by a 10 px gap before its text, and each text by a
            // box-width gap.
            textX += 10 + legendBoxSize;
            paint.setColor(grayTextColor);
            String ledend1 = "资金流入";
            canvas.drawText(ledend1, textX, textY, paint);
            textX += paint.measureText(ledend1) + legendBoxSize;
            paint.setColor(negativeColor);
            canvas.drawRect(textX, textY - legendBoxSize, textX + legendBoxSize, textY, paint);
            textX += 10 + legendBoxSize;
            paint.setColor(grayTextColor);
            String ledend2 = "资金流出";
            canvas.drawText(ledend2, textX, textY, paint);
            textX += paint.measureText(ledend2) + 20f;

            //单位
            String danwei = "单位（万元）";
            canvas.drawText(danwei, textX, textY, paint);
        }
    }
}
