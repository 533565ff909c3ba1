/*
 * Draws a daily-profit line chart for a list of FinancialEarningData. setViewData parses each
 * day's profit and keys it by date, then derives a vertical scale from the largest profit and
 * builds five evenly spaced axis labels. onDraw then paints a five-row grid, seven columns with
 * date labels, a dot per entry joined by lines, and a gradient bar from the baseline up to each
 * dot. Geometry is fixed in the constructor from screen width and density. setViewData must run
 * before the first draw, because onDraw reads the map, lists and scale that only setViewData
 * builds.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;
import android.view.View;

import com.priroren.stock.R;
import com.priroren.stock.data.entity.FinancialEarningData;
import com.priroren.stock.data.manager.AppEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinancialDemandInterestRate extends View {
    /**
     * Holds the full screen width; the axis ends sit at 10% and 90% of it.
     */
    private float margin = AppEnvironment.screenWidth;
    private float density = AppEnvironment.displayMetrics.density;
    /**
     * Plot height of 170dp: the baseline is at 80% of it (136dp) and the y-axis top at 10% (17dp),
     * leaving 119dp for values.
     */
    private float chartHeight = density*170.0f;

    private Paint linePaint = new Paint();
    private Paint labelPaint;
    private Paint pointPaint;
    private Paint gridPaint;
    private Paint fillPaint;
    private PointF originPoint;
    private PointF xEndPoint;
    private PointF yEndPoint;
    private Map<String, Float> dayProfitMap;
    private List<Float> yAxisValues;
    private List<FinancialEarningData> viewData;
    private int xAxisCount;
    private int yAxisCount;
    private int dataCount;
    /**
     * Pixels per unit of profit, set by setViewData.
     */
    private float yScale;

    public FinancialDemandInterestRate(Context context) {
        super(context);

        this.linePaint.setAntiAlias(true);
        // -1 is the colour int 0xFFFFFFFF, opaque white.
        this.linePaint.setColor(-1);
        this.linePaint.setStrokeWidth(5.0f * this.density);
        this.linePaint.setTextSize(10.0f * this.density);
        this.labelPaint = new Paint();
        this.labelPaint.setAntiAlias(true);
        this.labelPaint.setColor(getResources().getColor(R.color.LabelColor));
        this.labelPaint.setStrokeWidth(2.0f * this.density);
        this.labelPaint.setTextSize(this.density * 10.0f);
        this.pointPaint = new Paint();
        this.pointPaint.setAntiAlias(true);
        this.pointPaint.setColor(getResources().getColor(R.color.LineChartEndPointColor));
        this.pointPaint.setStrokeWidth(this.density * 3.0f);
        this.gridPaint = new Paint();
        this.gridPaint.setAntiAlias(true);
        this.gridPaint.setColor(getResources().getColor(R.color.LineColor));
        this.gridPaint.setStrokeWidth(this.density);
        this.fillPaint = new Paint();
        // Gradient between the two golden colours from (0,0) to (40,60) px, tiled with REPEAT over
        // the canvas; fillPaint uses it for the bars under each point.
        LinearGradient linearGradient = new LinearGradient(0.0f, 0.0f, 40.0f, 60.0f, new int[]{
                getResources().getColor(R.color.GoldenColor1),
                getResources().getColor(R.color.GoldenColor2)},null, Shader.TileMode.REPEAT);
        this.fillPaint.setShader(linearGradient);
        this.fillPaint.setStrokeWidth(2.0f * this.density);
        this.originPoint = new PointF();
        this.xEndPoint = new PointF();
        this.yEndPoint = new PointF();
        this.originPoint.set(this.margin * 0.1f, this.chartHeight * 0.8f);
        this.xEndPoint.set(this.margin * 0.9f, this.chartHeight * 0.8f);
        this.yEndPoint.set(this.margin * 0.1f, this.chartHeight * 0.1f);
    }

    /**
     * Maps a profit to a canvas y. At density 2 the baseline is 272 px and a maximum of 4 gives
     * yScale 238/4 = 59.5, so a profit of 2 lands at 272 - 119 = 153 px; negative profits fall
     * below the baseline.
     */
    private float valueToY(float value){
        return this.originPoint.y-this.yScale*value;
    }

    /**
     * Returns the largest parsed dayprofit, never below 0 because the search starts at 0: profits
     * -1 and -3 give 0. An unparsable string throws NumberFormatException.
     */
    public float findMaxProfit(List<FinancialEarningData> data){
        float max = 0.0f;
        for (FinancialEarningData item : data){
            if (Float.parseFloat(item.getDayprofit())>=max){
                max = Float.parseFloat(item.getDayprofit());
            }
        }
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Grid rows are 30dp apart, so five rows span 120dp, close to the 119dp value range; each
        // label is a float from yAxisValues such as "1.0", drawn 25dp left of the y axis.
        float yDistance = this.density*30.0f;
        for (int i=0;i<this.yAxisCount;i++){
            canvas.drawLine(this.originPoint.x, this.originPoint.y-yDistance*i, xEndPoint.x, xEndPoint.y-yDistance*i, this.gridPaint);
            canvas.drawText(""+this.yAxisValues.get(i),this.originPoint.x-this.density*25.0f,this.originPoint.y-yDistance*i,this.labelPaint);
        }
        // Columns are 48dp apart whatever the screen width, so seven columns span 288dp from the y
        // axis.
        float xDistance = this.density*48.0f;
        // Always draws 7 columns; a date label is drawn only for columns that have an entry.
        for (int i=0;i<xAxisCount;i++){
            canvas.drawLine(originPoint.x+xDistance*i, this.originPoint.y, yEndPoint.x+xDistance*i, yEndPoint.y,this.gridPaint);
            if (i<this.viewData.size()){
                canvas.drawText(this.viewData.get(i).getDate(), this.originPoint.x+xDistance*i, this.originPoint.y+this.density*15.0f,this.labelPaint);
            }
        }
        // Each point's height comes from dayProfitMap by the entry's date, so entries sharing a
        // date all use the profit stored last for it. The segment from the previous point starts
        // at i = 1, and the fillPaint line from the baseline forms the bar.
        for (int i=0;i<this.dataCount;i++){
            canvas.drawPoint(this.originPoint.x+i*xDistance,this.valueToY(this.dayProfitMap.get(this.viewData.get(i).getDate())),this.pointPaint);
            if (i>=1){
                canvas.drawLine(this.originPoint.x+(i-1)*xDistance, this.valueToY(this.dayProfitMap.get(this.viewData.get(i-1).getDate())), this.originPoint.x+i*xDistance, this.valueToY(this.dayProfitMap.get(this.viewData.get(i).getDate())),this.pointPaint);
            }
            canvas.drawLine(this.originPoint.x+i*xDistance,this.originPoint.y,this.originPoint.x+i*xDistance,this.valueToY(this.dayProfitMap.get(this.viewData.get(i).getDate())),this.fillPaint);
        }
        for (int i=0;i<100;i++){

        }
    }

    public void setViewData(List<FinancialEarningData> earningDataList){
        this.viewData = earningDataList;
        dataCount = earningDataList.size();

        // Rebuilt on every call; a later entry with the same date overwrites the earlier profit.
        dayProfitMap = new HashMap<>();
        yAxisValues = new ArrayList<>();
        for (FinancialEarningData data : earningDataList){
            this.dayProfitMap.put(data.getDate(), Float.parseFloat(data.getDayprofit()));
        }
        // Seven columns and five rows are fixed, however many entries arrive.
        this.xAxisCount = 7;
        this.yAxisCount =5;

        float lowBound = 0.0f;

        float yMax = this.findMaxProfit(earningDataList);
        // Value range in pixels, 119dp.
        float yRawLength = this.originPoint.y-this.yEndPoint.y;

        // If the maximum profit is 0 (empty, all zero, or all negative), yScale is 0 and every
        // point sits on the baseline.
        this.yScale = yMax>lowBound ? yRawLength/(yMax-lowBound) : 0.0f;

        // Evenly spaced labels from lowBound to yMax: yMax 4 gives 0, 1, 2, 3, 4, and yMax 0 gives
        // five zeros.
        for (int i=0;i<yAxisCount;i++){
            yAxisValues.add(lowBound+i*(yMax-lowBound)/(yAxisCount-1));
        }

        // Requests a redraw so onDraw picks up the new data.
        this.invalidate();
    }
}
