/*
 * Draws a line chart of ChartPoint samples on an Android view, with a gradient fill under the
 * line, optional grid rows with value labels, x labels, and colored markers on the first and last
 * samples. Construction reads colors, size and label counts from XML attributes and fixes the axis
 * geometry once. setData then computes the value range, the scale and the label lists, and onDraw
 * renders the grid, labels and data from that state. The draw helpers use the canvas stored by
 * onDraw, so they only work during a draw pass. With animation on, a Runnable reveals one more
 * sample per redraw.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;

import com.priroren.stock.data.entity.LindDataEntity;
import com.priroren.stock.R;

import com.zhxh.xchartlib.entity.ChartPoint;
import java.util.ArrayList;
import java.util.List;

/**
 * 带走势标识的折线图
 */
public class MarkLineChart extends View {

    /**
     * Label counts come only from XML attributes and default to 0. Together they pick one of four
     * axis layouts in initialize, and they set the sizes of the label lists built in setData.
     */
    private int xLabelCount;
    private int yLabelCount;
    /**
     * A mode of 1 draws value text beside the grid rows. A mode of -1 turns off the first and last
     * sample markers in drawDataPoint.
     */
    private int yLabelMode;
    private List<String> xLabels;
    private List<Float> yAxisValues;
    /**
     * Range of yValue over the current data, set by setData. valueToY measures heights upward from
     * minValue.
     */
    private float minValue, maxValue;
    private float yScale;
    /**
     * Axis corners in view pixels: the origin is bottom-left, xAxisEnd is bottom-right and
     * yAxisEnd is top-left. They are set once in initialize and a resize does not change them.
     */
    private PointF originPoint;
    private PointF yAxisEnd;
    private PointF xAxisEnd;
    private Paint labelPaint, gridPaint, pointPaint;
    Paint fillPaint;
    private List<? extends ChartPoint> dataList;
    /**
     * Number of samples. A value of 0 makes onDraw return without drawing anything.
     */
    private int dataCount;
    private Paint circlePaint;
    private float xStep;
    /**
     * Canvas of the current onDraw call, read by the draw helpers, so those helpers must only run
     * inside onDraw.
     */
    private Canvas canvas;
    private float density;
    private boolean animate;
    /**
     * Total reveal time in milliseconds, split evenly across the samples, one step per sample.
     */
    private long animDuration = 1500;
    /**
     * Number of samples shown so far when animating. The Runnable raises it by one per step, up to
     * dataCount.
     */
    private int animatedCount;

    /**
     * Used to format each y label, with the suffix appended, when yLabelMode is 1.
     */
    String unitSuffix = "";
    String valueFormat = "%.2f";

    private final float unitScale = (float) 0.5;

    /**
     * Default settings passed to initialize. Both constructors pass a fresh instance, so every
     * field starts at 0 or false and only XML attributes override it.
     */
    public static class ChartConfig {

        Context  context;
        boolean  animate;
        int      mode;
        int      gridColor;
        int      labelColor;
        int      pointColor;
        int      gradientStart;
        int      gradientEnd;
        int      height;
        int      width;

        public ChartConfig(Context context) {
            this.context = context;
        }
    }

    public MarkLineChart(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ChartConfig config = new ChartConfig(context);
        initialize(config, attrs);
    }

    public MarkLineChart(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ChartConfig config = new ChartConfig(context);
        initialize(config, attrs);
    }

    private void initialize(ChartConfig config, AttributeSet attrs) {
        animate           = config.animate;
        yLabelMode        = config.mode;
        int gridColor     = config.gridColor;
        int labelColor    = config.labelColor;
        int pointColor    = config.pointColor;
        int gradientStart = config.gradientStart;
        int gradientEnd   = config.gradientEnd;
        int height        = config.height;
        int width         = config.width;

        // Each attribute falls back to the config value when the XML leaves it out.
        if (attrs != null) {
            TypedArray array = config.context.obtainStyledAttributes(attrs, R.styleable
                    .LineChart);
            animate       = array.getBoolean(R.styleable.LineChart_lineAnimate, animate);
            gridColor     = array.getColor(R.styleable.LineChart_gridColor, gridColor);
            labelColor    = array.getColor(R.styleable.LineChart_labelColor, labelColor);
            pointColor    = array.getColor(R.styleable.LineChart_pointColor, pointColor);
            gradientStart = array.getColor(R.styleable.LineChart_gradientStart, gradientStart);
            gradientEnd   = array.getColor(R.styleable.LineChart_gradientEnd, gradientEnd);
            height        = array.getDimensionPixelSize(R.styleable.LineChart_height, height);
            width         = array.getDimensionPixelSize(R.styleable.LineChart_width, width);
            xLabelCount   = array.getInt(R.styleable.LineChart_x_labelCount, xLabelCount);
            yLabelCount   = array.getInt(R.styleable.LineChart_y_labelCount, yLabelCount);
            yLabelMode    = array.getInt(R.styleable.LineChart_y_labelMode, yLabelMode);
        }

        DisplayMetrics metrics = config.context.getResources().getDisplayMetrics();
        // A negative width is a margin taken from the screen width on each side. Example: a width
        // of -16 on a 1080 px screen gives 1080 - 32 = 1048 px.
        if (width < 0)
            width = metrics.widthPixels + 2 * width;
        density = metrics.density;

        // 初始化画笔

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setColor(labelColor);
        labelPaint.setStrokeWidth(5 * density);
        labelPaint.setTextSize(8 * density);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStrokeWidth(0.5f * density);

        fillPaint = new Paint();
        // Vertical gradient in view coordinates, with gradientStart at y = height (the bottom) and
        // gradientEnd at y = 0, clamped outside that span. The fills under the line take their
        // color from it by position.
        Shader shader = new LinearGradient(width, height, width, 0, new int[]{gradientStart,
                gradientEnd}, null, Shader.TileMode.CLAMP);
        fillPaint.setShader(shader);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        pointPaint = new Paint();
        pointPaint.setAntiAlias(true);
        pointPaint.setColor(pointColor);
        pointPaint.setStrokeWidth(1 * density);

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setColor(pointColor);
        circlePaint.setStyle(Paint.Style.FILL);

        originPoint = new PointF();
        xAxisEnd = new PointF();
        yAxisEnd = new PointF();

        // The axis layout depends on which labels are shown. With no labels it uses the full box.
        // With y labels only it reserves 10% of the width on each side. With x labels only it
        // insets by 2 dp. With both it reserves the side margins plus 20% at the bottom and 10% at
        // the top. Example with both labels, 400 x 200: origin (40, 160), x end (360, 160), y end
        // (40, 20).
        if (xLabelCount == 0 && yLabelCount == 0) {
            originPoint.set(0, height);
            xAxisEnd.set(width, height);
            yAxisEnd.set(0, 0);
        } else if (xLabelCount == 0 && yLabelCount > 0) {
            originPoint.set(width * 0.1f, height);
            xAxisEnd.set(width * 0.9f, height);
            yAxisEnd.set(width * 0.1f, 0);
        } else if (xLabelCount > 0 && yLabelCount == 0) {
            originPoint.set(2 * density, height - 2 * density);
            xAxisEnd.set(width - 2 * density, height - 2 * density);
            yAxisEnd.set(2 * density, 2 * density);
        } else {
            originPoint.set(width * 0.1f, height * 0.8f);
            xAxisEnd.set(width * 0.9f, height * 0.8f);
            yAxisEnd.set(width * 0.1f, height * 0.1f);
        }
    }

    /**
     * 最大值
     */
    public float findMax(List<? extends ChartPoint> lst) {
        // Starting at the first sample keeps the maximum correct when every value is negative. An
        // empty list returns 0.
        float max = lst.isEmpty() ? 0 : lst.get(0).yValue();
        for (ChartPoint v : lst) {
            if (v.yValue() >= max) {
                max = v.yValue();
            }
        }
        return max;
    }

    /**
     * 最小值
     */
    public float findMin(List<? extends ChartPoint> lst) {
        // Requires a non-empty list. setData only calls this after ruling out empty input.
        float min = lst.get(0).yValue();
        for (ChartPoint v : lst) {
            if (v.yValue() <= min) {
                min = v.yValue();
            }
        }
        return min;
    }

    /**
     * 添加数据
     */
    public MarkLineChart setData(List<? extends ChartPoint> lst) {
        // Both null and empty input set dataCount to 0 so that onDraw skips drawing. A later
        // non-empty call sets it again.
        if (lst == null || lst.size() == 0) {
            dataCount = 0;
            return this;
        }
        dataList = lst;
        dataCount = dataList.size();
        if (dataCount == 0) return this;

        // Fresh lists are made on each call, so labels from an earlier data set do not remain.
        yAxisValues = new ArrayList<Float>();
        xLabels = new ArrayList<String>();

        // The range must be known before yScale and the y labels are computed, since both depend
        // on it.
        minValue = findMin(lst);
        maxValue = findMax(lst);
        // Pixels per value unit. If every sample has the same yValue, max - min is zero and yScale
        // is 0, so the line lies on the x axis. Example: axis 80 px tall, values 10 to 30, so
        // the scale is 4 px per unit.
        yScale = maxValue > minValue ? (originPoint.y - yAxisEnd.y) / (maxValue - minValue) : 0;
        for (int i = 0; i < yLabelCount; i++) {
            // Labels are evenly spaced from min to max. With yLabelCount of 1 the single label is
            // the minimum. Example: min 10, max 30, 3 labels gives 10, 20, 30.
            yAxisValues.add(minValue + i * (maxValue - minValue) / Math.max(yLabelCount - 1, 1));
        }
        for (int i = 0; i < xLabelCount; i++) {
            // Picks samples spread evenly from first to last using integer division. Example: 10
            // samples and 4 labels take indices 0, 3, 6 and 9. A single label takes the first
            // sample.
            xLabels.add(lst.get(i * (dataCount - 1) / Math.max(xLabelCount - 1, 1)).xValue());
        }
        return this;
    }

    /**
     * Requests a redraw. onDraw then uses whatever setData last stored.
     */
    public void refresh() { invalidate(); }

    /**
     * Maps a value to a view y, with higher values nearer the top. Example: origin y 100, scale 4,
     * min 10 and value 25 give 100 - 4 * 15 = 40.
     */
    private float valueToY(float value) {
        return originPoint.y - yScale * (value - minValue);
    }

    /**
     * Only delegates, so the axis geometry stays as computed from the attributes in initialize.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Draws a vertical 26 dp stem from the point, with a small filled box holding white text at
     * its far end, placed toward the chart's centre. A point in the lower half gets an upward stem
     * and one in the upper half a downward stem. A point in the left half gets a box extending
     * right, and one in the right half a box extending left.
     */
    private void drawMarkLabel(PointF point, String color, String text) {
        int partI = 0;  // 右上0 左上1 左下2 右下3
        if (point.y >= (originPoint.y + yAxisEnd.y) / 2){
            if (point.x <= (originPoint.x + xAxisEnd.x) / 2){
                partI = 0;
            } else {
                partI = 1;
            }
        } else {
            if (point.x <= (originPoint.x + xAxisEnd.x) / 2){
                partI = 3;
            } else {
                partI = 2;
            }
        }
        // A new Paint is made per label because its color and alpha change while drawing. The
        // color string must be one that Color.parseColor accepts.
        Paint p = new Paint();
        p.setAntiAlias(true);
        p.setColor(Color.parseColor(color));
        p.setStrokeWidth(1 * density);
        p.setTextSize(9 * density);

        float lineHeight = 26 * density;
        // The box is the text width plus 2 dp, which leaves 1 dp of padding on each side of the
        // text.
        float labelWidth = p.measureText(text) + 2 * density;
        float labelHeight = 12 * density;
        if (partI == 0){
            canvas.drawLine(point.x, point.y,
                    point.x, point.y - lineHeight, p);
            // The box is drawn at alpha 200 so what lies behind it shows through. The text is then
            // drawn in opaque white with its baseline 3 dp below the middle of the box.
            p.setAlpha(200);
            canvas.drawRect(point.x, point.y - lineHeight,
                    point.x + labelWidth, point.y - lineHeight + labelHeight, p);
            p.setColor(Color.WHITE);
            p.setAlpha(255);
            canvas.drawText(text, point.x + 1 * density,
                    point.y - lineHeight + labelHeight / 2 + 3 * density, p);
        } else if (partI == 1){
            canvas.drawLine(point.x, point.y,
                    point.x, point.y - lineHeight, p);
            p.setAlpha(200);
            canvas.drawRect(point.x - labelWidth, point.y - lineHeight,
                    point.x, point.y - lineHeight + labelHeight, p);
            p.setColor(Color.WHITE);
            p.setAlpha(255);
            canvas.drawText(text, point.x - labelWidth + 1 * density,
                    point.y - lineHeight + labelHeight / 2 + 3 * density, p);
        } else if (partI == 2){
            canvas.drawLine(point.x, point.y,
                    point.x, point.y + lineHeight, p);
            p.setAlpha(200);
            canvas.drawRect(point.x - labelWidth, point.y + lineHeight - labelHeight,
                    point.x, point.y + lineHeight, p);
            p.setColor(Color.WHITE);
            p.setAlpha(255);
            canvas.drawText(text, point.x - labelWidth + 1 * density,
                    point.y + lineHeight - labelHeight / 2 + 3 * density, p);
        } else{
            canvas.drawLine(point.x, point.y,
                    point.x, point.y + lineHeight, p);
            p.setAlpha(200);
            canvas.drawRect(point.x, point.y + lineHeight - labelHeight,
                    point.x + labelWidth, point.y + lineHeight, p);
            p.setColor(Color.WHITE);
            p.setAlpha(255);
            canvas.drawText(text, point.x + 1 * density,
                    point.y + lineHeight - labelHeight / 2 + 3 * density, p);
        }
    }

    /**
     * Draws the sample at index, its segment from the previous sample and the gradient fill
     * beneath that segment. After the last sample it adds the end markers. It uses xStep and the
     * canvas from the current onDraw.
     */
    private void drawDataPoint(int index) {
        // Indices at or past dataCount draw nothing.
        if (index >= dataCount) return;
        ChartPoint point = dataList.get(index);
        PointF p = new PointF();
        p.set(originPoint.x + index * xStep, valueToY(point.yValue()));
        canvas.drawPoint(p.x, p.y, pointPaint);
        if (index >= 1) {
            ChartPoint prePoint = dataList.get(index - 1);
            canvas.drawLine(originPoint.x + (index - 1) * xStep, valueToY(prePoint.yValue()),
                    p.x, p.y, pointPaint);

            // The fill is a quadrilateral that runs from the previous point down to the x axis and
            // across to this point. It extends 0.5 px past this point's x, so it meets the next
            // segment's fill.
            Path path = new Path();
            path.moveTo(originPoint.x + (index - 1) * xStep, xAxisEnd.y);
            path.lineTo(originPoint.x + (index - 1) * xStep, valueToY(prePoint.yValue()));
            path.lineTo(p.x + 0.5f, p.y);
            path.lineTo(p.x + 0.5f, xAxisEnd.y);
            path.close();
            canvas.drawPath(path, fillPaint);
        }
        // Markers are drawn once, on the last index, so they sit above every segment and fill.
        if (index == dataCount - 1) {   // 完成所有数据点的绘制后
            // Circles come before labels, so each label box covers any circle it overlaps. Both
            // helpers cast samples to LindDataEntity, so the data must be of that type whenever
            // yLabelMode is not -1.
            if (yLabelMode != -1){
                for (int i = 0; i < dataCount; i++) {
                    if (i == 0 || i == dataCount - 1) {
                        drawTradeCircle(i);
                    }
                }
                for (int i = 0; i < dataCount; i++) {
                    if (i == 0 || i == dataCount - 1) {
                        drawStockLabel(i);
                    }
                }
            }
        }
    }

    private void drawTradeCircle(int index) {     // 交易标识
        if (index >= dataCount) return;
        LindDataEntity p = (LindDataEntity) dataList.get(index);
        PointF p1 = new PointF();
        p1.set(originPoint.x + index * xStep, valueToY(p.yValue()));
        // circlePaint is shared, so its color is set before every circle. Trade types 0, 1 and 2
        // each pick a color. Any other type sets color 0, which is fully transparent, so no circle
        // shows.
        if ("0".equals(p.getTradeType())){
            circlePaint.setColor(Color.parseColor("#ff424a"));
        } else if ("1".equals(p.getTradeType())){
            circlePaint.setColor(Color.parseColor("#458CF5"));
        } else if ("2".equals(p.getTradeType())){
            circlePaint.setColor(Color.parseColor("#ff6400"));
        } else {
            circlePaint.setColor(0);
        }
        canvas.drawCircle(p1.x, p1.y, 2 * density, circlePaint);
    }

    private void drawStockLabel(int index) {    // 走势标识框
        if (index >= dataCount) return;
        LindDataEntity p = (LindDataEntity) dataList.get(index);
        PointF p1 = new PointF();
        p1.set(originPoint.x + index * xStep, valueToY(p.yValue()));
        // Stock types 1 and 2 share one color. Any other type draws no label.
        if ("0".equals(p.getStockType())){
            drawMarkLabel(p1, "#ff424a", p.getText());
        } else if ("1".equals(p.getStockType())){
            drawMarkLabel(p1, "#458CF5", p.getText());
        } else if ("2".equals(p.getStockType())){
            drawMarkLabel(p1, "#458CF5", p.getText());
        }
    }

    /**
     * Each run reveals one more sample and requests a redraw. onDraw posts this Runnable again
     * after its delay, so the two keep alternating until animatedCount reaches dataCount.
     */
    private Runnable animRunnable = new Runnable() {
        @Override
        public void run() {
            if (animatedCount >= dataCount) return;
            animatedCount++;
            invalidate();
        }
    };

    @Override
    protected void onDraw(Canvas canvas) {
        // Null or empty data from setData stops here, before any list is read.
        if (dataCount == 0) return;

        // Stored for the helper methods, which take no canvas parameter.
        this.canvas = canvas;

        // Grid row spacing. A yLabelCount of 1 draws a single row on the x axis. A count of 0 draws
        // no grid rows.
        float eachHeight = (originPoint.y - yAxisEnd.y) / Math.max(yLabelCount - 1, 1);
        for (int i = 0; i < yLabelCount; i++) {
            canvas.drawLine(originPoint.x, originPoint.y - i * eachHeight, xAxisEnd.x,
                    xAxisEnd.y - i * eachHeight, gridPaint);
            if (yLabelMode == 1){
                // Needs yAxisValues from setData to hold yLabelCount entries. The label is
                // right-aligned 8 dp left of the y axis and moved 3 dp down onto its grid row.
                String label = String.format(valueFormat, yAxisValues.get(i)) + unitSuffix;
                canvas.drawText(label, originPoint.x - labelPaint.measureText(label) -
                                8 * density,
                        originPoint.y - i * eachHeight + 3 * density, labelPaint);
            }
        }

        // setData fills one label per count, taken from samples spread evenly across the data.
        float eachWidth = (xAxisEnd.x - originPoint.x) / Math.max(xLabelCount - 1, 1);
        for (int i = 0; i < xLabelCount; i++) {
            // The first label starts at the origin, the last ends at the x axis end, and the rest
            // are centred on their tick, so none runs past the axis.
            String label = xLabels.get(i);
            if (i == 0) {
                canvas.drawText(label, originPoint.x + eachWidth * i,
                        originPoint.y + 0 * density, labelPaint);
            } else if (i == xLabelCount - 1) {
                canvas.drawText(label, originPoint.x + eachWidth * i - labelPaint.measureText
                                (label),
                        originPoint.y + 0 * density, labelPaint);
            } else {
                canvas.drawText(label, originPoint.x + eachWidth * i - labelPaint.measureText
                        (label) / 2, originPoint.y + 0 * density, labelPaint);
            }
        }

        // Horizontal spacing between consecutive samples, spread across the whole x axis. With one
        // sample, the step spans the whole axis and the point sits at the origin.
        xStep = (xAxisEnd.x - originPoint.x) / Math.max(dataCount - 1, 1);

        // xStep must be set before this point, because drawDataPoint reads it.
        if (animate) {
            // The delay spreads animDuration across the samples. Example: 1500 ms over 30 samples
            // gives 50 ms per step. Integer division drops any remainder.
            long duration = animDuration / dataCount;
            // Redraws every revealed sample on each frame, not just the newest one.
            for (int i = 0; i < animatedCount; i++) {
                drawDataPoint(i);
            }
            getHandler().postDelayed(animRunnable, duration);
        } else {
            for (int i = 0; i < dataCount; i++) {
                drawDataPoint(i);
            }
        }
    }
}
