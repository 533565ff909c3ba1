/*
 * Draws a two-series line chart with a legend, horizontal grid lines, date labels along the bottom
 * and optional up or down markers at points. The constructor fixes all axis geometry from screen
 * width and density. onDraw stores the canvas and the point spacing that drawSeriesPoint then
 * reads, so that helper only works during a draw pass. When animating is set, each frame shows one
 * more point and schedules the next frame until every point is drawn.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.FundChartData;
import com.priroren.stock.data.manager.AppEnvironment;

import java.util.List;
import java.util.Map;

/**
 * 量化线
 */
public class QuantLineChart extends View {
    private float viewWidth;

    private float labelSpacing;
    private PointF originPoint, endPoint, axisTopPoint;
    private float chartHeight;

    private Paint lightPaint, gridPaint, primaryLinePaint, secondaryLinePaint, textPaint, whitePaint;
    private Bitmap downMarker;
    private Bitmap upMarker;

    private Canvas canvas;

    private List<String> dayLabels;
    private int labelCount;

    /**
     * Number of points shown so far while animating; animationTick raises it by one per frame and
     * stops at pointCount.
     */
    private int drawnCount = 0;

    /**
     * xStep is recomputed in every onDraw; yScale (pixels per unit of value) and minValue map a
     * value to a pixel height in valueToY.
     */
    private float xStep, yScale, minValue;

    //以下为真实数据
    private Map<String, Float> primaryValues;
    private Map<String, Float> secondaryValues;
    private List<FundChartData> primaryData;
    private List<FundChartData> secondaryData;
    private String leftLabel;
    private String rightLabel;
    private int pointCount;
    private int gridRows;
    private float density;
    private boolean animating;

    public QuantLineChart(Context context) {
        super(context);
        viewWidth = AppEnvironment.screenWidth;
        density = AppEnvironment.displayMetrics.density;
        chartHeight = 220 * density;

        //白线
        whitePaint = new Paint();
        whitePaint.setAntiAlias(true);
        whitePaint.setColor(Color.WHITE);
        whitePaint.setStrokeWidth(5* density);
        whitePaint.setTextSize(10* density);

        //标签文字
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(getResources().getColor(R.color.color_a7a7a7));
        textPaint.setStrokeWidth(2* density);
        textPaint.setTextSize(10* density);

        //数据二连线
        secondaryLinePaint = new Paint();
        secondaryLinePaint.setAntiAlias(true);
        secondaryLinePaint.setColor(getResources().getColor(R.color.color_cede62));
        secondaryLinePaint.setStrokeWidth(1* density);

        //数据一连线
        primaryLinePaint = new Paint();
        primaryLinePaint.setAntiAlias(true);
        primaryLinePaint.setColor(getResources().getColor(R.color.ma5Color));
        primaryLinePaint.setStrokeWidth(1* density);

        //表格横线
        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(getResources().getColor(R.color.line333));
        gridPaint.setStrokeWidth(1* density);

        lightPaint = new Paint();
        lightPaint.setAntiAlias(true);
        lightPaint.setColor(getResources().getColor(R.color.line333));
        lightPaint.setStrokeWidth(1* density);

        originPoint = new PointF();
        endPoint = new PointF();
        axisTopPoint = new PointF();


        // The baseline sits at 79% of the chart height and the axis top at 14%, with 20dp side
        // margins. At density 2 the chart is 440px high, so the baseline is y 347.6 and the axis
        // top is y 61.6.
        originPoint.set(20* density, chartHeight * 0.79f);
        endPoint.set(viewWidth - 20* density, chartHeight * 0.79f);
        axisTopPoint.set(20* density, chartHeight * 0.14f);
    }

    /**
     * 点
     */
    private void drawSeriesPoint(Map<String, Float> map, List<FundChartData> lineData, int index, Paint paint) {
        //超过最大宽度，不再绘制
        if (originPoint.x + index * xStep > endPoint.x) return;
        //垂直高度
        canvas.drawPoint(originPoint.x + index * xStep, valueToY(map.get(lineData.get(index).getDay())), paint);
        //从第二个点开始绘制与上一个点的连线
        if (index >= 1) {
            // The segment recomputes the previous point's position from its day value instead of
            // storing it, so each call draws on its own without relying on earlier calls.
            canvas.drawLine(originPoint.x + (index - 1) * xStep, valueToY(map.get(lineData.get(index - 1).getDay())), //前
                originPoint.x + index * xStep, valueToY(map.get(lineData.get(index).getDay())), //后
                paint);
        }
        // Sign "2" draws the down marker and sign "1" the up marker, each centred on the point;
        // any other sign draws no marker.
        if ("2".equals(lineData.get(index).getSign())) {
            canvas.drawBitmap(downMarker, originPoint.x + index * xStep - downMarker.getWidth() / 2, valueToY(map.get(lineData.get(index).getDay())) - downMarker.getHeight() / 2, paint);
        } else if ("1".equals(lineData.get(index).getSign())) {
            // The vertical offset uses the up marker's own height, so it is centred on the point.
            canvas.drawBitmap(upMarker, originPoint.x + index * xStep - upMarker.getWidth() / 2, valueToY(map.get(lineData.get(index).getDay())) - upMarker.getHeight() / 2, paint);
        }
    }

    /**
     * 获取垂直高度
     */
    private float valueToY(float value) {
        // Screen y grows downward, so larger values rise above the baseline, and a value equal to
        // minValue lands exactly on the baseline.
        return originPoint.y - yScale * (value - minValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn while pointCount is zero, which also keeps the xStep division further
        // down from dividing by zero.
        if (pointCount == 0) return;

        // Kept in a field so drawSeriesPoint can draw without the canvas being passed to it.
        this.canvas = canvas;
        // Legend swatches use a doubled stroke, which is set back to 1dp before the data lines are
        // drawn.
        primaryLinePaint.setStrokeWidth(2* density);
        secondaryLinePaint.setStrokeWidth(2* density);

        //顶部标签
        canvas.drawLine(20* density, 16* density, 40* density, 16* density, primaryLinePaint);
        canvas.drawText(leftLabel,50* density, 20* density, textPaint);

        canvas.drawLine(120* density, 16* density, 140* density, 16* density, secondaryLinePaint);
        canvas.drawText(rightLabel,150* density, 20* density, textPaint);

        //连线宽度恢复
        primaryLinePaint.setStrokeWidth(1* density);
        secondaryLinePaint.setStrokeWidth(1* density);

        //表格横线
        float offsetHeight = (originPoint.y - axisTopPoint.y) / (gridRows - 1) - 2* density;//差值高度
        for (int i = 0; i < gridRows; i++) {
            canvas.drawLine(originPoint.x
                , originPoint.y - i * offsetHeight,
                endPoint.x,
                endPoint.y - i * offsetHeight, gridPaint);
        }

        //日期label宽度
        labelSpacing = (endPoint.x - originPoint.x) / 4 - 5 * density;
        //底部日期
        for (int i = 0; i < labelCount; i++) {
            // Labels are taken from the end of the list backwards, so the last label sits
            // rightmost. Example with a 1080px width at density 3: spacing is 960 / 4 - 15 = 225
            // and x = 60 + (4 - i) * 195 + 36, giving 876 for i = 0 and 96 for i = 4.
            canvas.drawText(dayLabels.get(labelCount - 1 - i),
                originPoint.x + (4 - i) * (labelSpacing - 10 * density) + 12* density,
                originPoint.y + 18* density, textPaint);
        }
        //点之间的距离
        xStep = (endPoint.x - originPoint.x) / pointCount;
        // xStep, set just above from the axis width divided by pointCount, must exist before any
        // drawSeriesPoint call. While animating, only the first drawnCount points appear and the
        // next tick is posted 87 ms later; this post happens on every animated frame.
        if (animating) {
            for (int i = 0; i < drawnCount; i++) {
                drawSeriesPoint(primaryValues, primaryData, i, primaryLinePaint);
                drawSeriesPoint(secondaryValues, secondaryData, i, secondaryLinePaint);
            }
            getHandler().postDelayed(animationTick, 87L);
        } else {
            for (int i = 0; i < pointCount; i++) {
                drawSeriesPoint(primaryValues, primaryData, i, primaryLinePaint);
                drawSeriesPoint(secondaryValues, secondaryData, i, secondaryLinePaint);
            }
        }
    }

    private Runnable animationTick = new Runnable() {
        public void run() {
            // Returning without invalidate once every point is shown ends the redraw cycle;
            // otherwise one more point is revealed on the next frame.
            if (drawnCount == pointCount) return;
            drawnCount++;
            invalidate();
        }
    };

}
