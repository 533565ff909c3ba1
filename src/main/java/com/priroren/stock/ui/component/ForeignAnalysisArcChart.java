/*
 * Draws a ring chart of market categories with a legend beside it. The constructor parses each
 * ForeignChartData into a ratio, a label and a colour resource chosen by type name. It sizes the
 * ring from a 640-unit layout scaled to half the screen width and sets a day or night background.
 * onDraw splits 360 degrees among the entries in proportion to their ratios, draws each slice as
 * an arc and covers the centre with a background-coloured disc. It then writes one legend row per
 * entry: dot, label and ratio.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.data.entity.ForeignChartData;
import com.priroren.stock.data.manager.AppEnvironment;
import com.priroren.stock.tool.StockCommonUtils;
import com.priroren.stock.util.StockUtils;

import java.util.ArrayList;
import java.util.List;

public class ForeignAnalysisArcChart extends View {
    /**
     * Colour resource ids, not colour values; onDraw resolves them through getResources().
     */
    private int[] colors;
    private String[] labels;
    private float[] ratios;
    private int[] strokeWidths;
    private int gapAngle;
    private int itemCount;
    private float radius;
    private float centerX;
    private float centerY;
    /**
     * widthPixels / 2 is integer division, read once when the class loads; on a 1080 px screen it
     * is 540.
     */
    private static final float halfScreenWidth = AppEnvironment.displayMetrics.widthPixels / 2;
    private RectF bounds;
    private boolean filled;
    private static final float density = AppEnvironment.displayMetrics.density;
    private Paint arcPaint = new Paint();
    private Paint dotPaint = new Paint();
    private Paint textPaint = new Paint();
    private Paint backgroundPaint = new Paint();
    private Paint linePaint = new Paint();

    public ForeignAnalysisArcChart(Context context, List<ForeignChartData> analysisDataList, boolean filled) {
        super(context);
        int[] tempColors;
        String[] tempLabels;
        float[] tempRatios;
        int[] tempStrokeWidths;
        // Null or empty input becomes an empty list, so itemCount is 0 and onDraw returns at once.
        if (analysisDataList == null || analysisDataList.size() == 0) {
            analysisDataList = new ArrayList<>();
        }
        int count = analysisDataList.size();
        this.itemCount = count;
        // Design units out of 640 scaled to half the screen: at 540 the box is 101.25, 97.03,
        // 396.56, 392.34, a square about 295 px wide.
        RectF bounds = new RectF(120 * halfScreenWidth / 640, 115 * halfScreenWidth / 640, 470 * halfScreenWidth / 640, 465 * halfScreenWidth / 640);
        // 80 of 640 design units, truncated: 67.5 becomes 67 px.
        int strokeWidth = (int) (80 * halfScreenWidth / 640);
        tempRatios = new float[count];
        tempLabels = new String[count];
        tempColors = new int[count];
        for (int i = 0; i < analysisDataList.size(); i++) {
            // Ratio strings must parse as floats; a bad one throws NumberFormatException from the
            // constructor.
            tempRatios[i] = Float.parseFloat(analysisDataList.get(i).getRatio());
            if (StockCommonUtils.isEmpty(analysisDataList.get(i).getTypeName())) {
                tempLabels[i] = "";
            } else {
                tempLabels[i] = analysisDataList.get(i).getTypeName();
            }
            // Three named types get their own colours; any other name, empty or null included,
            // shares ForeignAnalysisPercentColor3.
            if ("美股".equals(analysisDataList.get(i).getTypeName())) {
                tempColors[i] = R.color.ForeignAnalysisPercentColor1;
            } else if ("港股".equals(analysisDataList.get(i).getTypeName())) {
                tempColors[i] = R.color.ForeignAnalysisPercentColor4;
            } else if ("沪股通".equals(analysisDataList.get(i).getTypeName())) {
                tempColors[i] = R.color.ForeignAnalysisPercentColor2;
            } else {
                tempColors[i] = R.color.ForeignAnalysisPercentColor3;
            }
        }
        // Twelve copies of one width; onDraw reads entry i for slice i.
        tempStrokeWidths = new int[]{strokeWidth, strokeWidth, strokeWidth, strokeWidth, strokeWidth, strokeWidth, strokeWidth, strokeWidth, strokeWidth, strokeWidth, strokeWidth, strokeWidth};
        init(bounds, filled, 0, tempRatios, tempColors, tempStrokeWidths, tempLabels);
        int backGroundId = MyApplicationLike.isDayMode() ? R.color.LightwhiteBackgroundcolor : R.color.NightwhiteBackgroundcolor;
        setBackgroundResource(backGroundId);
    }


    /**
     * Keeps the given arrays as references. The third argument lands in gapAngle, the degrees left
     * blank after each slice, and gap becomes the per-slice stroke widths. The constructor passes
     * 0 degrees, so slices touch.
     */
    private void init(RectF bounds, boolean filled, int radius, float[] ratios, int[] pieColor, int[] gap, String[] descriptions) {
        this.colors = pieColor;
        this.labels = descriptions;
        this.ratios = ratios;
        this.strokeWidths = gap;
        this.gapAngle = radius;
        this.filled = filled;
        this.bounds = bounds;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (this.itemCount <= 0) {
            return;
        }

        float[] startAngle = new float[this.itemCount];
        float[] sweepAngle = new float[this.itemCount];
        float[] tempPieAngle = new float[this.itemCount];
        float[] posX1 = new float[this.itemCount];
        float[] posY1 = new float[this.itemCount];
        float[] posX2 = new float[this.itemCount];
        float[] posY2 = new float[this.itemCount];
        int[] percent = new int[this.itemCount];
        float minWidth = this.strokeWidths[0];

        // Re-read on every draw, so the disc follows the current day or night mode, even though
        // the view background was set once in the constructor.
        this.backgroundPaint.setColor(StockUtils.getColorById(MyApplicationLike.isDayMode() ? R.color.LightwhiteBackgroundcolor : R.color.NightwhiteBackgroundcolor));
        this.linePaint.setColor(getResources().getColor(R.color.DashedLineColorNew));
        float totalAngle = 360 - this.itemCount * this.gapAngle;
        float total = 0.0f;
        // -90 degrees is 12 o'clock, since Canvas angles start at 3 o'clock and grow clockwise.
        startAngle[0] = -90.0f;

        for (int i = 0; i < this.itemCount; i++) {
            total += this.ratios[i];
        }

        for (int i = 0; i < this.itemCount; i++) {
            percent[i] = (int) ((double) (this.ratios[i] * 100 / total));
        }

        // Ratios 60, 30 and 10 give sweeps of 216, 108 and 36 degrees, and the next loop starts
        // them at -90, 126 and 234.
        for (int i = 0; i < this.itemCount; i++) {
            sweepAngle[i] = (this.ratios[i] / total) * totalAngle;
        }

        for (int i = 1; i < this.itemCount; i++) {
            startAngle[i] = startAngle[i - 1] + sweepAngle[i - 1] + this.gapAngle;
        }

        for (int i = 1; i < this.itemCount; i++) {
            if (minWidth > this.strokeWidths[i]) {
                minWidth = (float) this.strokeWidths[i];
            }
        }

        // Half of each slice's extra stroke width over the thinnest. The arc's box grows by that
        // much on every side, so all inner edges stay at the same radius; with equal widths it is
        // 0.
        for (int i = 0; i < this.itemCount; i++) {
            tempPieAngle[i] = (float) ((double) (this.strokeWidths[i] - minWidth) / 2);
        }

        this.centerX = (this.bounds.left + this.bounds.right) / 2.0f;
        this.centerY = (this.bounds.top + this.bounds.bottom) / 2.0f;
        // Half the box width: 147.66 px in the 540 example.
        this.radius = (this.bounds.right - this.bounds.left) / 2.0f;

        for (int i = 0; i < this.itemCount; i++) {
            // Point 5dp beyond the ring's centre line at the middle of slice i; subtracting
            // r·sin(-θ) from centerY equals adding r·sin θ, matching the canvas's downward y axis.
            posX1[i] = (float) ((double) this.centerX + ((double) (this.radius + 5 * density) * Math.cos((double) (startAngle[i] + sweepAngle[i] / 2) * 3.14159265359 / 180.0D)));
            posY1[i] = (float) ((double) this.centerY - ((double) (this.radius + 5 * density) * Math.sin((double) (-(startAngle[i] + sweepAngle[i] / 2)) * 3.14159265359 / 180.0D)));
        }

        for (int i = 0; i < this.itemCount; i++) {
            posX2[i] = (float) ((double) this.centerX + ((double) (this.radius + 45 * density) * Math.cos((double) (startAngle[i] + sweepAngle[i] / 2) * 3.14159265359 / 180.0D)));
            posY2[i] = (float) ((double) this.centerY - ((double) (this.radius + 45 * density) * Math.sin((double) (-(startAngle[i] + sweepAngle[i] / 2)) * 3.14159265359 / 180.0D)));
        }

        this.textPaint.setColor(Color.GRAY);
        this.textPaint.setStrokeWidth(density);
        this.textPaint.setTextSize(13 * density);
        this.textPaint.setAntiAlias(true);

        for (int i = 0; i < this.itemCount; i++) {
            this.arcPaint.setColor(getResources().getColor(this.colors[i]));
            if (this.filled) {
                this.arcPaint.setStyle(Paint.Style.FILL);
            } else {
                this.arcPaint.setStyle(Paint.Style.STROKE);
                // A STROKE arc is centred on the box edge, so width 67 at radius 147.66 covers
                // roughly 114 to 181 px from the centre.
                this.arcPaint.setStrokeWidth(this.strokeWidths[i]);
            }

            this.arcPaint.setAntiAlias(true);
            this.arcPaint.setFilterBitmap(true);
            RectF arcRect = new RectF();
            arcRect.left = this.bounds.left - tempPieAngle[i];
            arcRect.top = this.bounds.top - tempPieAngle[i];
            arcRect.right = this.bounds.right + tempPieAngle[i];
            arcRect.bottom = this.bounds.bottom + tempPieAngle[i];
            // useCenter follows filled, so filled slices are wedges reaching the centre.
            canvas.drawArc(arcRect, startAngle[i], sweepAngle[i], this.filled, this.arcPaint);
            Paint circlePaint = new Paint();
            circlePaint.setColor(this.backgroundPaint.getColor());
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setAntiAlias(true);
            // arcRect grows equally on all sides, so its centre is the ring's centre; the disc
            // radius of 100 design units is 84 px at 540, inside the stroke band's inner edge.
            float circleCenterX = arcRect.centerX();
            float circleCenterY = arcRect.centerY();
            // The background-coloured disc drawn after each arc covers the centre, turning the pie into a ring.
            canvas.drawCircle(circleCenterX, circleCenterY, (int) (100 * halfScreenWidth / 640), circlePaint);
            this.dotPaint.setColor(getResources().getColor(this.colors[i]));
            this.dotPaint.setStrokeWidth(10 * density);
            // Legend rows start (18 - itemCount)dp below the box top and step 25dp, with the dot
            // 4dp above the text baseline. Dot and label sit at 1.2 and 1.25 times
            // halfScreenWidth, i.e. 648 and 675 px at 540.
            canvas.drawPoint(640 * halfScreenWidth / 640 + halfScreenWidth / 5, this.bounds.top + (18 - this.itemCount) * density + 25 * i * density - 4 * density, this.dotPaint);
            canvas.drawText(this.labels[i], 640 * halfScreenWidth / 640 + halfScreenWidth / 4, this.bounds.top + (18 - this.itemCount) * density + 25 * i * density, this.textPaint);
            // Only the integer part is measured, so the ratio text starts that far left of 5/3 of
            // halfScreenWidth; rows whose ratios have more integer digits start further left.
            float ratioTextWidth = this.textPaint.measureText(String.valueOf((int) ratios[i]));
            // Prints the raw ratio with two decimals and a percent sign, e.g. 12.5 becomes
            // "12.50%", not its share of the total.
            canvas.drawText(String.format("%.2f", this.ratios[i]) + "%", (640 * halfScreenWidth / 640) - ratioTextWidth + (halfScreenWidth / 12 * 8), this.bounds.top + (18 - this.itemCount) * density + 25 * i * density, this.textPaint);
        }
    }
}
