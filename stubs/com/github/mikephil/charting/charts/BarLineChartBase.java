// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarLineChartBase (not served by
// the registry), written from the app's callers: a chart on an x axis and a left and right y axis.
// It lays out and draws axes, grid, limit lines, bars and lines, values, selection and marker;
// taps select the nearest value, a long press (with a long-press listener) selects and follows
// the finger, and when zoomed in (pinch, double tap, visible range) a drag moves the view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueLongSelectedListener;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends BarLineScatterCandleBubbleData<? extends IDataSet<? extends Entry>>>
        extends Chart<T> {

    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected int mMaxVisibleCount = 100;
    protected boolean mAutoScaleMinMaxEnabled;
    protected boolean mCalculateBoundsY = true;
    protected boolean mUseCheck = true;
    protected boolean mSwapByViewPager;
    protected boolean mPinchZoomEnabled;
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    protected boolean mDrawGridBackground;
    protected boolean mDrawBorders;
    protected boolean mClipValuesToContent;
    protected final Paint mGridBackgroundPaint = new Paint();
    protected final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLimitPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Bar drawing options (bar and combined charts). */
    protected boolean mDrawValueAboveBar = true;
    protected boolean mDrawBarShadow;
    /**
     * Stored but never read: a highlighted stacked bar is always filled whole, from zero to its
     * total, while the library by default highlights only the touched segment.
     */
    protected boolean mHighlightFullBarEnabled;
    protected boolean mFitBars;

    /** Bars lie along the y direction instead (horizontal bar chart). */
    protected boolean mHorizontal;

    private boolean mCustomViewPortEnabled;
    private float mViewPortLeft;
    private float mViewPortTop;
    private float mViewPortRight;
    private float mViewPortBottom;

    /** The visible part of the x axis: from mViewMinX, mViewRangeX long. */
    protected float mViewMinX = Float.NaN;
    protected float mViewRangeX = 1f;
    /** The range the user zoomed to, or NaN when not zoomed. */
    private float mZoomRangeX = Float.NaN;
    private float mMaxVisibleRangeX = Float.MAX_VALUE;

    private OnChartValueLongSelectedListener mLongSelectedListener;
    private boolean mLongPressing;
    private boolean mDragging;
    private boolean mScaling;
    private float mTouchDownX;
    private float mTouchDownY;
    private float mLastTouchX;
    private Highlight mLastTapHighlight;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleDetector;

    public BarLineChartBase(Context context) {
        super(context);
        setupAxes();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAxes();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupAxes();
    }

    private void setupAxes() {
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mAxisRendererLeft = new YAxisRenderer(mAxisLeft);
        mAxisRendererRight = new YAxisRenderer(mAxisRight);
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        mAxisPaint.setStyle(Paint.Style.STROKE);
        mLimitPaint.setStyle(Paint.Style.STROKE);
        mGestureDetector = new GestureDetector(getContext(), new GestureListener());
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleListener());
    }

    // ---- settings ----

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxisRenderer getRendererLeftYAxis() {
        return mAxisRendererLeft;
    }

    public YAxis getAxis(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** Y axes follow the values in view when on. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        mAutoScaleMinMaxEnabled = enabled;
    }

    /** With false, the y axes are not rescaled to the values in view (see setAutoScaleMinMaxEnabled). */
    public void setCalculateBoundsY(boolean calculate) {
        mCalculateBoundsY = calculate;
    }

    /**
     * With true (the default), where bars are drawn and no value is below zero, the automatic
     * y minimum is kept at zero instead of leaving space below the bars; callers turn it off when
     * their data has negative values.
     */
    public void setUseCheck(boolean useCheck) {
        mUseCheck = useCheck;
    }

    /**
     * With true, the chart sits in a pager: a sideways drag that cannot move the chart's view
     * (not zoomed in, or at the edge) is left to the pager.
     */
    public void setSwapByViewPager(boolean swapByViewPager) {
        mSwapByViewPager = swapByViewPager;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderPaint.setColor(color);
    }

    /** Width in dp. */
    public void setBorderWidth(float width) {
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(width));
    }

    public void setClipValuesToContent(boolean enabled) {
        mClipValuesToContent = enabled;
    }

    /** Fixed offsets of the content in pixels, instead of the computed ones. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomViewPortEnabled = true;
        mViewPortLeft = left;
        mViewPortTop = top;
        mViewPortRight = right;
        mViewPortBottom = bottom;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        invalidate();
    }

    public void setOnChartValueLongSelectedListener(OnChartValueLongSelectedListener listener) {
        mLongSelectedListener = listener;
    }

    // ---- visible range ----

    /** At most this much of the x axis is shown at once; the rest is reached by dragging. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mMaxVisibleRangeX = maxXRange;
        updateViewWindow();
        invalidate();
    }

    /** Moves the view so that its left edge is at xValue. */
    public void moveViewToX(float xValue) {
        mViewMinX = xValue;
        updateViewWindow();
        invalidate();
    }

    public float getXChartMax() {
        return mXAxis.mAxisMaximum;
    }

    private void updateViewWindow() {
        float full = mXAxis.mAxisRange;
        if (full <= 0f) {
            return;
        }
        float range = Float.isNaN(mZoomRangeX) ? full : mZoomRangeX;
        range = Math.min(range, Math.min(full, mMaxVisibleRangeX));
        mViewRangeX = range;
        if (Float.isNaN(mViewMinX)) {
            mViewMinX = mXAxis.mAxisMinimum;
        }
        mViewMinX = Math.max(mXAxis.mAxisMinimum, Math.min(mViewMinX, mXAxis.mAxisMaximum - range));
    }

    private boolean isZoomedIn() {
        return mViewRangeX < mXAxis.mAxisRange - 1e-4f * Math.max(1f, mXAxis.mAxisRange);
    }

    private void zoomX(float factor, float focusPx) {
        float focusX = xValueForPixel(focusPx, focusPx);
        // The visible range never shrinks below a thousandth of the axis range (a 1000 times
        // zoom), a limit the library's default maximum x scale does not set.
        float newRange = Math.max(mXAxis.mAxisRange / 1000f, Math.min(mViewRangeX / factor, mXAxis.mAxisRange));
        float ratio = mViewRangeX == 0f ? 0f : (focusX - mViewMinX) / mViewRangeX;
        mZoomRangeX = newRange;
        mViewRangeX = newRange;
        mViewMinX = focusX - ratio * newRange;
        updateViewWindow();
        invalidate();
    }

    // ---- data and layout ----

    @Override
    public void setData(T data) {
        // New data resets the zoom and the scroll position here; the library's setData leaves the
        // view's zoom as it was.
        mViewMinX = Float.NaN;
        mZoomRangeX = Float.NaN;
        super.setData(data);
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            invalidate();
            return;
        }
        mData.notifyDataChanged();
        calcMinMax();
        computeLegend();
        calculateOffsets();
        invalidate();
    }

    /** Half a bar's width is added on both sides of the x range where bars are drawn. */
    protected float xPadding() {
        // The library pads the x range only after setFitBars(true); here any bar data pads it,
        // whatever setFitBars was given.
        BarData bars = barData();
        return bars != null ? bars.getBarWidth() / 2f : 0f;
    }

    protected void calcMinMax() {
        float pad = xPadding();
        float xMin = mData.getXMin();
        float xMax = mData.getXMax();
        if (xMin > xMax) {
            xMin = 0f;
            xMax = 0f;
        }
        mXAxis.calculate(xMin - pad, xMax + pad);
        calcYAxis(mAxisLeft, mData.getYMin(YAxis.AxisDependency.LEFT), mData.getYMax(YAxis.AxisDependency.LEFT));
        calcYAxis(mAxisRight, mData.getYMin(YAxis.AxisDependency.RIGHT), mData.getYMax(YAxis.AxisDependency.RIGHT));
        updateViewWindow();
    }

    private void calcYAxis(YAxis axis, float min, float max) {
        if (min > max) {
            min = 0f;
            max = 0f;
        }
        BarData bars = barData();
        if (bars != null && bars.getDataSetCount() > 0) {
            // Bars grow from zero, so zero is part of the range.
            min = Math.min(min, 0f);
            max = Math.max(max, 0f);
        }
        axis.calculate(min, max);
        if (mUseCheck && bars != null && bars.getDataSetCount() > 0 && min >= 0f
                && !axis.isAxisMinCustom() && axis.mAxisMinimum < 0f) {
            axis.mAxisMinimum = 0f;
            axis.mAxisRange = Math.abs(axis.mAxisMaximum);
            axis.computeAxisValues(0f, axis.mAxisMaximum);
        }
    }

    @Override
    protected void calculateOffsets() {
        if (mCustomViewPortEnabled) {
            mViewPortHandler.restrainViewPort(mViewPortLeft, mViewPortTop, mViewPortRight, mViewPortBottom);
            return;
        }
        float[] legend = legendOffsets();
        float left = legend[0] + mExtraLeftOffset;
        float top = legend[1] + mExtraTopOffset;
        float right = legend[2] + mExtraRightOffset;
        float bottom = legend[3] + mExtraBottomOffset;
        if (!mHorizontal) {
            if (needsOffset(mAxisLeft)) {
                left += maxLabelWidth(mAxisLeft) + mAxisLeft.getXOffset() * 2f;
            }
            if (needsOffset(mAxisRight)) {
                right += maxLabelWidth(mAxisRight) + mAxisRight.getXOffset() * 2f;
            }
            if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                // Rotated labels are measured as if unrotated here, while the library reserves the
                // height of the rotated label.
                float height = xLabelHeight() + mXAxis.getYOffset();
                if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                    bottom += height;
                } else {
                    top += height;
                }
            }
        } else {
            if (needsOffset(mAxisLeft)) {
                top += labelLineHeight(mAxisLeft) + mAxisLeft.getYOffset() * 2f;
            }
            if (needsOffset(mAxisRight)) {
                bottom += labelLineHeight(mAxisRight) + mAxisRight.getYOffset() * 2f;
            }
            if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
                float width = maxLabelWidth(mXAxis) + mXAxis.getXOffset() * 2f;
                if (mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                    left += width;
                } else {
                    right += width;
                }
            }
        }
        // The library's minimum offset is 15 dp by default and can be set; here it is fixed at 10
        // dp.
        float minOffset = Utils.convertDpToPixel(10f);
        mViewPortHandler.restrainViewPort(Math.max(minOffset, left), Math.max(minOffset, top),
                Math.max(minOffset, right), Math.max(minOffset, bottom));
    }

    private boolean needsOffset(YAxis axis) {
        return axis.isEnabled() && axis.isDrawLabelsEnabled()
                && axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
    }

    private void setupLabelPaint(AxisBase axis) {
        mAxisLabelPaint.setTypeface(axis.getTypeface());
        mAxisLabelPaint.setTextSize(axis.getTextSize());
        mAxisLabelPaint.setColor(axis.getTextColor());
    }

    private float maxLabelWidth(AxisBase axis) {
        setupLabelPaint(axis);
        float max = 0f;
        for (int i = 0; i < axis.mEntries.length; i++) {
            for (String line : labelLines(axis, axis.getFormattedLabel(i))) {
                max = Math.max(max, mAxisLabelPaint.measureText(line));
            }
        }
        return max;
    }

    private float labelLineHeight(AxisBase axis) {
        setupLabelPaint(axis);
        return Utils.getLineHeight(mAxisLabelPaint);
    }

    private float xLabelHeight() {
        float line = labelLineHeight(mXAxis);
        int lines = 1;
        for (int i = 0; i < mXAxis.mEntries.length; i++) {
            lines = Math.max(lines, labelLines(mXAxis, mXAxis.getFormattedLabel(i)).length);
        }
        if (mXAxis.isDoubleLineEnabled()) {
            lines = Math.max(lines, 2);
        }
        return line * lines;
    }

    private String[] labelLines(AxisBase axis, String label) {
        if (label == null) {
            return new String[]{""};
        }
        if (axis instanceof XAxis && ((XAxis) axis).isDoubleLineEnabled()
                && !TextUtils.isEmpty(((XAxis) axis).getLineSeparator())) {
            return label.split(java.util.regex.Pattern.quote(((XAxis) axis).getLineSeparator()), -1);
        }
        return new String[]{label};
    }

    // ---- value <-> pixel ----

    private float yFraction(float y, YAxis axis) {
        float range = axis.mAxisRange == 0f ? 1f : axis.mAxisRange;
        float f = (y - axis.mAxisMinimum) / range;
        return axis.isInverted() ? 1f - f : f;
    }

    /** Pixel position of the value (x, y) on the given axis. */
    public float[] valueToPixel(float x, float y, YAxis.AxisDependency dependency) {
        YAxis axis = getAxis(dependency);
        float xf = mViewRangeX == 0f ? 0f : (x - mViewMinX) / mViewRangeX;
        float yf = yFraction(y, axis);
        RectF c = mViewPortHandler.getContentRect();
        if (mHorizontal) {
            return new float[]{c.left + yf * c.width(), c.top + xf * c.height()};
        }
        return new float[]{c.left + xf * c.width(), c.bottom - yf * c.height()};
    }

    /** The x value under the pixel. */
    protected float xValueForPixel(float px, float py) {
        RectF c = mViewPortHandler.getContentRect();
        if (mHorizontal) {
            return mViewMinX + (c.height() == 0f ? 0f : (py - c.top) / c.height()) * mViewRangeX;
        }
        return mViewMinX + (c.width() == 0f ? 0f : (px - c.left) / c.width()) * mViewRangeX;
    }

    // ---- parts of the data (a combined chart has lines and bars) ----

    /** The bar data drawn by this chart, or null. */
    protected BarData barData() {
        return mData instanceof BarData ? (BarData) mData : null;
    }

    /** The line data drawn by this chart, or null. */
    protected LineData lineData() {
        return mData instanceof LineData ? (LineData) mData : null;
    }

    /** The data index a Highlight gives the part (-1 for a chart with one kind of data). */
    protected int dataIndexOf(ChartData<?> part) {
        return -1;
    }

    /** The parts in drawing order. */
    protected List<ChartData<?>> drawParts() {
        List<ChartData<?>> parts = new ArrayList<>();
        if (barData() != null) {
            parts.add(barData());
        }
        if (lineData() != null) {
            parts.add(lineData());
        }
        return parts;
    }

    private ChartData<?> partOf(Highlight h) {
        for (ChartData<?> part : drawParts()) {
            if (dataIndexOf(part) == h.getDataIndex()) {
                return part;
            }
        }
        return null;
    }

    // ---- drawing ----

    @Override
    protected void drawChart(Canvas canvas) {
        if (mViewPortHandler.getChartWidth() != getWidth() || mViewPortHandler.getChartHeight() != getHeight()) {
            mViewPortHandler.setChartDimens(getWidth(), getHeight());
            calculateOffsets();
        }
        updateViewWindow();
        if (mAutoScaleMinMaxEnabled && mCalculateBoundsY) {
            autoScaleY();
        }
        // Labels follow the axes' current ranges (which callers may set after the data).
        mAxisLeft.computeAxisValues(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        mAxisRight.computeAxisValues(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum);
        mXAxis.computeAxisValues(mViewMinX, mViewMinX + mViewRangeX);

        RectF content = mViewPortHandler.getContentRect();
        if (mDrawGridBackground) {
            canvas.drawRect(content, mGridBackgroundPaint);
        }
        if (mDrawBorders) {
            canvas.drawRect(content, mBorderPaint);
        }
        drawGrid(canvas);
        drawLimitLines(canvas, true);

        int save = canvas.save();
        canvas.clipRect(content);
        for (ChartData<?> part : drawParts()) {
            if (part instanceof BarData) {
                drawBars(canvas, (BarData) part);
            } else if (part instanceof LineData) {
                drawLines(canvas, (LineData) part);
            }
        }
        drawHighlights(canvas);
        canvas.restoreToCount(save);

        drawLimitLines(canvas, false);
        drawAxisLines(canvas);

        save = canvas.save();
        if (mClipValuesToContent) {
            canvas.clipRect(content);
        }
        for (ChartData<?> part : drawParts()) {
            if (part instanceof BarData) {
                drawBarValues(canvas, (BarData) part);
            } else if (part instanceof LineData) {
                drawLineValues(canvas, (LineData) part);
            }
        }
        drawIcons(canvas);
        canvas.restoreToCount(save);

        drawAxisLabels(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
        drawMarkers(canvas);
    }

    private void autoScaleY() {
        float lo = mViewMinX;
        float hi = mViewMinX + mViewRangeX;
        float[] left = {Float.MAX_VALUE, -Float.MAX_VALUE};
        float[] right = {Float.MAX_VALUE, -Float.MAX_VALUE};
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            float[] range = set.getAxisDependency() == YAxis.AxisDependency.LEFT ? left : right;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (e.getX() >= lo && e.getX() <= hi) {
                    range[0] = Math.min(range[0], e.getY());
                    range[1] = Math.max(range[1], e.getY());
                }
            }
        }
        if (left[0] <= left[1]) {
            calcYAxis(mAxisLeft, left[0], left[1]);
        }
        if (right[0] <= right[1]) {
            calcYAxis(mAxisRight, right[0], right[1]);
        }
    }

    private void setupGridPaint(AxisBase axis) {
        mAxisPaint.setColor(axis.getGridColor());
        mAxisPaint.setStrokeWidth(axis.getGridLineWidth());
        mAxisPaint.setPathEffect(axis.getGridDashPathEffect());
    }

    private void drawGrid(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            setupGridPaint(mXAxis);
            for (float x : mXAxis.mEntries) {
                float[] p = valueToPixel(x, 0f, YAxis.AxisDependency.LEFT);
                if (mHorizontal) {
                    if (p[1] >= c.top && p[1] <= c.bottom) {
                        drawLine(canvas, c.left, p[1], c.right, p[1], mAxisPaint);
                    }
                } else if (p[0] >= c.left && p[0] <= c.right) {
                    drawLine(canvas, p[0], c.top, p[0], c.bottom, mAxisPaint);
                }
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            if (axis.isDrawGridLinesEnabled()) {
                setupGridPaint(axis);
                for (float y : axis.mEntries) {
                    float[] p = valueToPixel(mViewMinX, y, axis.getAxisDependency());
                    if (mHorizontal) {
                        drawLine(canvas, p[0], c.top, p[0], c.bottom, mAxisPaint);
                    } else {
                        drawLine(canvas, c.left, p[1], c.right, p[1], mAxisPaint);
                    }
                }
            }
            if (axis.isDrawZeroLineEnabled()) {
                Paint zeroPaint = (axis == mAxisLeft ? mAxisRendererLeft : mAxisRendererRight).zeroLinePaint();
                float[] p = valueToPixel(mViewMinX, 0f, axis.getAxisDependency());
                if (mHorizontal) {
                    drawLine(canvas, p[0], c.top, p[0], c.bottom, zeroPaint);
                } else {
                    drawLine(canvas, c.left, p[1], c.right, p[1], zeroPaint);
                }
            }
        }
    }

    private static void drawLine(Canvas canvas, float x1, float y1, float x2, float y2, Paint paint) {
        if (paint.getPathEffect() != null) {
            Path path = new Path();
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            canvas.drawPath(path, paint);
        } else {
            canvas.drawLine(x1, y1, x2, y2, paint);
        }
    }

    private void drawAxisLines(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            mAxisPaint.setColor(mXAxis.getAxisLineColor());
            mAxisPaint.setStrokeWidth(mXAxis.getAxisLineWidth());
            mAxisPaint.setPathEffect(mXAxis.getAxisLineDashPathEffect());
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            if (mHorizontal) {
                float x = bottom ? c.left : c.right;
                drawLine(canvas, x, c.top, x, c.bottom, mAxisPaint);
            } else {
                float y = bottom ? c.bottom : c.top;
                drawLine(canvas, c.left, y, c.right, y, mAxisPaint);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawAxisLineEnabled()) {
                continue;
            }
            mAxisPaint.setColor(axis.getAxisLineColor());
            mAxisPaint.setStrokeWidth(axis.getAxisLineWidth());
            mAxisPaint.setPathEffect(axis.getAxisLineDashPathEffect());
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            if (mHorizontal) {
                float y = left ? c.top : c.bottom;
                drawLine(canvas, c.left, y, c.right, y, mAxisPaint);
            } else {
                float x = left ? c.left : c.right;
                drawLine(canvas, x, c.top, x, c.bottom, mAxisPaint);
            }
        }
    }

    private void drawAxisLabels(Canvas canvas) {
        RectF c = mViewPortHandler.getContentRect();
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            setupLabelPaint(mXAxis);
            float lineHeight = Utils.getLineHeight(mAxisLabelPaint);
            Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
            boolean bottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            for (int i = 0; i < mXAxis.mEntries.length; i++) {
                float[] p = valueToPixel(mXAxis.mEntries[i], 0f, YAxis.AxisDependency.LEFT);
                String[] lines = labelLines(mXAxis, mXAxis.getFormattedLabel(i));
                if (mHorizontal) {
                    if (p[1] < c.top - 1f || p[1] > c.bottom + 1f) {
                        continue;
                    }
                    mAxisLabelPaint.setTextAlign(bottom ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    float x = bottom ? c.left - mXAxis.getXOffset() : c.right + mXAxis.getXOffset();
                    float y = p[1] - lines.length * lineHeight / 2f - fm.ascent;
                    for (String line : lines) {
                        canvas.drawText(line, x, y, mAxisLabelPaint);
                        y += lineHeight;
                    }
                    continue;
                }
                if (p[0] < c.left - 1f || p[0] > c.right + 1f) {
                    continue;
                }
                mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
                float x = p[0];
                // Every label is pulled inside the view here, while the library shifts only the
                // first and last labels.
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    float width = 0f;
                    for (String line : lines) {
                        width = Math.max(width, mAxisLabelPaint.measureText(line));
                    }
                    x = Math.max(width / 2f, Math.min(x, getWidth() - width / 2f));
                }
                float y = bottom ? c.bottom + mXAxis.getYOffset() - fm.ascent
                        : c.top - mXAxis.getYOffset() - (lines.length - 1) * lineHeight - fm.descent;
                int save = canvas.save();
                if (mXAxis.getLabelRotationAngle() != 0f) {
                    canvas.rotate(mXAxis.getLabelRotationAngle(), x, y);
                }
                for (String line : lines) {
                    canvas.drawText(line, x, y, mAxisLabelPaint);
                    y += lineHeight;
                }
                canvas.restoreToCount(save);
            }
        }
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
                continue;
            }
            setupLabelPaint(axis);
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            boolean outside = axis.getLabelPosition() == YAxis.YAxisLabelPosition.OUTSIDE_CHART;
            Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            int count = axis.mEntries.length;
            for (int i = 0; i < count; i++) {
                if (i == count - 1 && !axis.isDrawTopYLabelEntryEnabled()) {
                    continue;
                }
                String label = axis.getFormattedLabel(i);
                float[] p = valueToPixel(mViewMinX, axis.mEntries[i], axis.getAxisDependency());
                if (mHorizontal) {
                    mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
                    float y = left ? c.top - axis.getYOffset() - fm.descent : c.bottom + axis.getYOffset() - fm.ascent;
                    canvas.drawText(label, p[0], y, mAxisLabelPaint);
                    continue;
                }
                float x;
                if (left) {
                    mAxisLabelPaint.setTextAlign(outside ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    x = outside ? c.left - axis.getXOffset() : c.left + axis.getXOffset();
                } else {
                    mAxisLabelPaint.setTextAlign(outside ? Paint.Align.LEFT : Paint.Align.RIGHT);
                    x = outside ? c.right + axis.getXOffset() : c.right - axis.getXOffset();
                }
                float y = p[1] + textHeight / 2f - fm.descent + axis.getYOffset();
                if (!outside) {
                    // Inside labels stay within the content.
                    y = Math.max(c.top - fm.ascent, Math.min(y, c.bottom - fm.descent));
                }
                canvas.drawText(label, x, y, mAxisLabelPaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, boolean behindData) {
        RectF c = mViewPortHandler.getContentRect();
        for (AxisBase axis : new AxisBase[]{mXAxis, mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled() || axis.getLimitLines().isEmpty()
                    || axis.isDrawLimitLinesBehindDataEnabled() != behindData) {
                continue;
            }
            for (LimitLine line : axis.getLimitLines()) {
                if (!line.isEnabled()) {
                    continue;
                }
                mLimitPaint.setStyle(Paint.Style.STROKE);
                mLimitPaint.setColor(line.getLineColor());
                mLimitPaint.setStrokeWidth(line.getLineWidth());
                mLimitPaint.setPathEffect(line.getDashPathEffect());
                boolean vertical = (axis == mXAxis) != mHorizontal;
                float pos;
                if (axis == mXAxis) {
                    float[] p = valueToPixel(line.getLimit(), 0f, YAxis.AxisDependency.LEFT);
                    pos = mHorizontal ? p[1] : p[0];
                } else {
                    float[] p = valueToPixel(mViewMinX, line.getLimit(), ((YAxis) axis).getAxisDependency());
                    pos = mHorizontal ? p[0] : p[1];
                }
                if (vertical) {
                    drawLine(canvas, pos, c.top, pos, c.bottom, mLimitPaint);
                } else {
                    drawLine(canvas, c.left, pos, c.right, pos, mLimitPaint);
                }
                String label = line.getLabel();
                if (!TextUtils.isEmpty(label)) {
                    mLimitPaint.setStyle(Paint.Style.FILL);
                    mLimitPaint.setPathEffect(null);
                    mLimitPaint.setColor(line.getTextColor());
                    mLimitPaint.setTypeface(line.getTypeface());
                    mLimitPaint.setTextSize(line.getTextSize());
                    mLimitPaint.setStrokeWidth(0.5f);
                    // Only RIGHT_TOP is read: any other position puts the label on the left side
                    // and at the top, so the library's bottom positions, and the right side of
                    // RIGHT_BOTTOM, are not kept.
                    boolean right = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP;
                    if (vertical) {
                        mLimitPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
                        float x = right ? pos + line.getLineWidth() + line.getXOffset() : pos - line.getLineWidth() - line.getXOffset();
                        canvas.drawText(label, x, c.top + line.getYOffset() + line.getTextSize(), mLimitPaint);
                    } else {
                        mLimitPaint.setTextAlign(right ? Paint.Align.RIGHT : Paint.Align.LEFT);
                        float x = right ? c.right - line.getXOffset() : c.left + line.getXOffset();
                        canvas.drawText(label, x, pos - line.getYOffset() - line.getLineWidth(), mLimitPaint);
                    }
                }
            }
        }
    }

    // ---- bars ----

    /** The bar's rectangle in pixels; for a stacked bar, the part from `from` to `to`. */
    private RectF barRect(float x, float from, float to, float barWidth, YAxis.AxisDependency dep) {
        float[] a = valueToPixel(x - barWidth / 2f, from * mPhaseY, dep);
        float[] b = valueToPixel(x + barWidth / 2f, to * mPhaseY, dep);
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    private boolean inView(float x, float halfWidth) {
        return x + halfWidth >= mViewMinX && x - halfWidth <= mViewMinX + mViewRangeX;
    }

    protected void drawBars(Canvas canvas, BarData data) {
        float barWidth = data.getBarWidth();
        RectF c = mViewPortHandler.getContentRect();
        for (IBarDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                if (e == null || !inView(e.getX(), barWidth / 2f)) {
                    continue;
                }
                if (mDrawBarShadow) {
                    RectF r = barRect(e.getX(), 0f, 0f, barWidth, set.getAxisDependency());
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    mRenderPaint.setColor(set.getBarShadowColor());
                    if (mHorizontal) {
                        canvas.drawRect(c.left, r.top, c.right, r.bottom, mRenderPaint);
                    } else {
                        canvas.drawRect(r.left, c.top, r.right, c.bottom, mRenderPaint);
                    }
                }
                if (e.isStacked()) {
                    float pos = 0f;
                    float neg = 0f;
                    float[] vals = e.getYVals();
                    for (int k = 0; k < vals.length; k++) {
                        float from;
                        float to;
                        if (vals[k] >= 0f) {
                            from = pos;
                            to = pos + vals[k];
                            pos = to;
                        } else {
                            from = neg;
                            to = neg + vals[k];
                            neg = to;
                        }
                        drawBar(canvas, set, barRect(e.getX(), from, to, barWidth, set.getAxisDependency()), set.getColor(k), j);
                    }
                } else {
                    drawBar(canvas, set, barRect(e.getX(), 0f, e.getY(), barWidth, set.getAxisDependency()), set.getColor(j), j);
                }
            }
        }
    }

    private void drawBar(Canvas canvas, IBarDataSet set, RectF r, int color, int index) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        mRenderPaint.setColor(color);
        canvas.drawRect(r, mRenderPaint);
        if (set.getBarBorderWidth() > 0f) {
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setStrokeWidth(set.getBarBorderWidth());
            mRenderPaint.setColor(set.getBarBorderColor(index));
            canvas.drawRect(r, mRenderPaint);
            mRenderPaint.setStyle(Paint.Style.FILL);
        }
    }

    /** Values are written only while fewer entries than the maximum visible count are in view. */
    private boolean drawsValues() {
        int visible = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                if (inView(set.getEntryForIndex(i).getX(), 0f)) {
                    visible++;
                }
            }
        }
        // The library compares the data's total entry count with the maximum times the current x
        // zoom scale; here only the entries in view are counted.
        return visible < mMaxVisibleCount;
    }

    private void setupValuePaint(IDataSet<? extends Entry> set, int index) {
        mValuePaint.setTypeface(set.getValueTypeface());
        mValuePaint.setTextSize(set.getValueTextSize());
        mValuePaint.setColor(set.getValueTextColor(index));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    protected void drawBarValues(Canvas canvas, BarData data) {
        if (!drawsValues()) {
            return;
        }
        float barWidth = data.getBarWidth();
        float offset = Utils.convertDpToPixel(4.5f);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                if (e == null || !inView(e.getX(), barWidth / 2f)) {
                    continue;
                }
                // A stacked entry gets one value here, its total from getY, at the end of the bar;
                // the library writes each segment's own value at that segment.
                String text = formatValue(set, e.getY(), e, i);
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                setupValuePaint(set, j);
                RectF r = barRect(e.getX(), 0f, e.getY(), barWidth, set.getAxisDependency());
                boolean negative = e.getY() < 0f;
                Paint.FontMetrics fm = mValuePaint.getFontMetrics();
                if (mHorizontal) {
                    float width = mValuePaint.measureText(text);
                    boolean toRight = mDrawValueAboveBar != negative;
                    mValuePaint.setTextAlign(Paint.Align.LEFT);
                    float x = negative ? (mDrawValueAboveBar ? r.left - offset - width : r.left + offset)
                            : (toRight ? r.right + offset : r.right - offset - width);
                    canvas.drawText(text, x, r.centerY() - (fm.ascent + fm.descent) / 2f, mValuePaint);
                    continue;
                }
                float y;
                if (mDrawValueAboveBar) {
                    y = negative ? r.bottom + offset - fm.ascent : r.top - offset - fm.descent;
                } else {
                    y = negative ? r.bottom - offset - fm.descent : r.top + offset - fm.ascent;
                }
                canvas.drawText(text, r.centerX(), y, mValuePaint);
            }
        }
    }

    // ---- lines ----

    private List<float[]> linePoints(ILineDataSet set) {
        List<float[]> points = new ArrayList<>();
        int count = set.getEntryCount();
        int last = (int) Math.ceil(count * mPhaseX) - 1;
        for (int j = 0; j <= last && j < count; j++) {
            Entry e = set.getEntryForIndex(j);
            if (e == null) {
                continue;
            }
            points.add(valueToPixel(e.getX(), e.getY() * mPhaseY, set.getAxisDependency()));
        }
        return points;
    }

    private Path linePath(ILineDataSet set, List<float[]> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            float[] p = points.get(i);
            if (i == 0) {
                path.moveTo(p[0], p[1]);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                float[] prev = points.get(i - 1);
                float dx = (p[0] - prev[0]) / 2f;
                path.cubicTo(prev[0] + dx, prev[1], p[0] - dx, p[1], p[0], p[1]);
            } else {
                path.lineTo(p[0], p[1]);
            }
        }
        return path;
    }

    /** The y value down (or up) to which a filled line's area reaches. */
    private float fillLine(ILineDataSet set) {
        if (set.getFillFormatter() != null) {
            return set.getFillFormatter().getFillLinePosition(set,
                    this instanceof LineDataProvider ? (LineDataProvider) this : null);
        }
        YAxis axis = getAxis(set.getAxisDependency());
        if (axis.mAxisMinimum > 0f) {
            return axis.mAxisMinimum;
        }
        if (axis.mAxisMaximum < 0f) {
            return axis.mAxisMaximum;
        }
        return 0f;
    }

    protected void drawLines(Canvas canvas, LineData data) {
        RectF c = mViewPortHandler.getContentRect();
        for (ILineDataSet set : data.getDataSets()) {
            if (!set.isVisible() || set.getEntryCount() == 0) {
                continue;
            }
            List<float[]> points = linePoints(set);
            if (points.isEmpty()) {
                continue;
            }
            Path path = linePath(set, points);
            if (set.isDrawFilledEnabled() && points.size() > 1) {
                float[] base = valueToPixel(mViewMinX, fillLine(set), set.getAxisDependency());
                Path fill = new Path(path);
                float[] first = points.get(0);
                float[] last = points.get(points.size() - 1);
                fill.lineTo(last[0], base[1]);
                fill.lineTo(first[0], base[1]);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int save = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(save);
                } else {
                    mRenderPaint.setStyle(Paint.Style.FILL);
                    int color = set.getFillColor();
                    mRenderPaint.setColor((set.getFillAlpha() << 24) | (color & 0xffffff));
                    canvas.drawPath(fill, mRenderPaint);
                }
            }
            if (set.getLineWidth() > 0f) {
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(set.getLineWidth());
                mRenderPaint.setPathEffect(set.getDashPathEffect());
                if (set.getColors().size() > 1 && points.size() > 1) {
                    for (int i = 1; i < points.size(); i++) {
                        mRenderPaint.setColor(set.getColor(i - 1));
                        canvas.drawLine(points.get(i - 1)[0], points.get(i - 1)[1], points.get(i)[0], points.get(i)[1], mRenderPaint);
                    }
                } else {
                    mRenderPaint.setColor(set.getColor());
                    canvas.drawPath(path, mRenderPaint);
                }
                mRenderPaint.setPathEffect(null);
            }
            boolean onlyLast = set instanceof LineDataSet && ((LineDataSet) set).isOnlyDrawLastCircles();
            if ((set.isDrawCirclesEnabled() || onlyLast) && set.getCircleRadius() > 0f) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < points.size(); i++) {
                    if (onlyLast && i != points.size() - 1) {
                        continue;
                    }
                    float[] p = points.get(i);
                    mRenderPaint.setColor(set.getCircleColor(i));
                    canvas.drawCircle(p[0], p[1], set.getCircleRadius(), mRenderPaint);
                    if (set.isDrawCircleHoleEnabled() && set.getCircleHoleRadius() < set.getCircleRadius()) {
                        mRenderPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(p[0], p[1], set.getCircleHoleRadius(), mRenderPaint);
                    }
                }
            }
        }
    }

    protected void drawLineValues(Canvas canvas, LineData data) {
        if (!drawsValues()) {
            return;
        }
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            if (!set.isVisible() || !set.isDrawValuesEnabled()) {
                continue;
            }
            float offset = (set.isDrawCirclesEnabled() ? set.getCircleRadius() : 0f) + Utils.convertDpToPixel(4f);
            boolean below = set instanceof LineDataSet && ((LineDataSet) set).isDrawValueBottomCenter();
            boolean compare = set instanceof LineDataSet && ((LineDataSet) set).isShouldCompareWithBeforeAndAfterData();
            int count = set.getEntryCount();
            for (int j = 0; j < count; j++) {
                Entry e = set.getEntryForIndex(j);
                if (e == null || !inView(e.getX(), 0f)) {
                    continue;
                }
                String text = formatValue(set, e.getY(), e, i);
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                setupValuePaint(set, j);
                boolean under = below;
                if (compare) {
                    Entry before = j > 0 ? set.getEntryForIndex(j - 1) : null;
                    Entry after = j < count - 1 ? set.getEntryForIndex(j + 1) : null;
                    boolean higher = (before == null || e.getY() >= before.getY()) && (after == null || e.getY() >= after.getY());
                    boolean lower = (before == null || e.getY() <= before.getY()) && (after == null || e.getY() <= after.getY());
                    if (higher && !lower) {
                        under = false;
                    } else if (lower && !higher) {
                        under = true;
                    }
                }
                float[] p = valueToPixel(e.getX(), e.getY() * mPhaseY, set.getAxisDependency());
                Paint.FontMetrics fm = mValuePaint.getFontMetrics();
                float y = under ? p[1] + offset - fm.ascent : p[1] - offset - fm.descent;
                canvas.drawText(text, p[0], y, mValuePaint);
            }
        }
    }

    /** Draws the entries' icons, centred on their points (moved by the set's icon offset). */
    private void drawIcons(Canvas canvas) {
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isVisible() || !set.isDrawIconsEnabled()) {
                continue;
            }
            float dx = 0f;
            float dy = 0f;
            if (set instanceof com.github.mikephil.charting.data.BaseDataSet) {
                dx = Utils.convertDpToPixel(((com.github.mikephil.charting.data.BaseDataSet<?>) set).getIconsOffset().x);
                dy = Utils.convertDpToPixel(((com.github.mikephil.charting.data.BaseDataSet<?>) set).getIconsOffset().y);
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                Drawable icon = e == null ? null : e.getIcon();
                if (icon == null || !inView(e.getX(), 0f)) {
                    continue;
                }
                float[] p = valueToPixel(e.getX(), e.getY() * mPhaseY, set.getAxisDependency());
                int w = Math.max(icon.getIntrinsicWidth(), 0);
                int h = Math.max(icon.getIntrinsicHeight(), 0);
                int left = (int) (p[0] + dx - w / 2f);
                int top = (int) (p[1] + dy - h / 2f);
                icon.setBounds(left, top, left + w, top + h);
                icon.draw(canvas);
            }
        }
    }

    // ---- selection ----

    protected void drawHighlights(Canvas canvas) {
        if (!valuesToHighlight()) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        for (Highlight h : mIndicesToHighlight) {
            if (h == null) {
                continue;
            }
            ChartData<?> part = partOf(h);
            if (part == null) {
                continue;
            }
            IDataSet<? extends Entry> set = part.getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            Entry e = part.getEntryForHighlight(h);
            if (e == null) {
                continue;
            }
            if (set instanceof IBarDataSet && part instanceof BarData) {
                IBarDataSet bars = (IBarDataSet) set;
                RectF r = barRect(e.getX(), 0f, e.getY(), ((BarData) part).getBarWidth(), set.getAxisDependency());
                mHighlightPaint.setStyle(Paint.Style.FILL);
                mHighlightPaint.setPathEffect(null);
                int color = bars.getHighLightColor();
                mHighlightPaint.setColor((bars.getHighLightAlpha() << 24) | (color & 0xffffff));
                canvas.drawRect(r, mHighlightPaint);
                float[] top = valueToPixel(e.getX(), e.getY() * mPhaseY, set.getAxisDependency());
                h.setDraw(top[0], top[1]);
            } else if (set instanceof ILineDataSet) {
                ILineDataSet line = (ILineDataSet) set;
                float[] p = valueToPixel(e.getX(), e.getY() * mPhaseY, set.getAxisDependency());
                h.setDraw(p[0], p[1]);
                mHighlightPaint.setStyle(Paint.Style.STROKE);
                mHighlightPaint.setColor(line.getHighLightColor());
                mHighlightPaint.setStrokeWidth(line.getHighlightLineWidth());
                mHighlightPaint.setPathEffect(line.getDashPathEffectHighlight());
                if (line.isVerticalHighlightIndicatorEnabled()) {
                    drawLine(canvas, p[0], c.top, p[0], c.bottom, mHighlightPaint);
                }
                if (line.isHorizontalHighlightIndicatorEnabled()) {
                    drawLine(canvas, c.left, p[1], c.right, p[1], mHighlightPaint);
                }
            }
        }
    }

    /** The value nearest to the touch: the closest x, then the closest y among the sets there. */
    public Highlight getHighlightByTouchPoint(float px, float py) {
        if (mData == null) {
            return null;
        }
        float xVal = xValueForPixel(px, py);
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (ChartData<?> part : drawParts()) {
            for (int i = 0; i < part.getDataSetCount(); i++) {
                IDataSet<? extends Entry> set = part.getDataSetByIndex(i);
                if (set == null || !set.isHighlightEnabled() || !set.isVisible()) {
                    continue;
                }
                Entry e = set.getEntryForXValue(xVal);
                if (e == null) {
                    continue;
                }
                float[] p = valueToPixel(e.getX(), e.getY(), set.getAxisDependency());
                float dx = Math.abs(e.getX() - xVal);
                float dy = Math.abs(mHorizontal ? p[0] - px : p[1] - py);
                // The library keeps a value only within the maximum highlight distance (500 dp by
                // default) of the touch and picks it by pixel distance; here the nearest x wins
                // however far away the touch is.
                if (dx < bestDx - 1e-6f || (Math.abs(dx - bestDx) <= 1e-6f && dy < bestDy)) {
                    bestDx = dx;
                    bestDy = dy;
                    best = new Highlight(e.getX(), e.getY(), p[0], p[1], i, set.getAxisDependency());
                    best.setDataIndex(dataIndexOf(part));
                    best.setDraw(p[0], p[1]);
                }
            }
        }
        return best;
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        if (mScaleXEnabled || mScaleYEnabled) {
            mScaleDetector.onTouchEvent(event);
        }
        mGestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = x;
                mTouchDownY = y;
                mLastTouchX = x;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mLongPressing) {
                    Highlight h = getHighlightByTouchPoint(x, y);
                    if (h != null) {
                        highlightValues(new Highlight[]{h});
                        mLongSelectedListener.onValueLongSelected(event, mData.getEntryForHighlight(h), h);
                    }
                    return true;
                }
                if (mScaling || event.getPointerCount() > 1) {
                    mLastTouchX = x;
                    return true;
                }
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!mDragging && (Math.abs(x - mTouchDownX) > slop || Math.abs(y - mTouchDownY) > slop)) {
                    boolean horizontalMove = Math.abs(x - mTouchDownX) >= Math.abs(y - mTouchDownY);
                    mDragging = mDragEnabled && (horizontalMove || isZoomedIn());
                    if (mDragging) {
                        disallowParentIntercept(true);
                    }
                }
                if (mDragging) {
                    if (mSwapByViewPager) {
                        boolean towardsStart = x - mLastTouchX > 0f;
                        boolean atEdge = towardsStart ? mViewMinX <= mXAxis.mAxisMinimum + 1e-6f
                                : mViewMinX + mViewRangeX >= mXAxis.mAxisMaximum - 1e-6f;
                        if (!isZoomedIn() || atEdge) {
                            disallowParentIntercept(false);
                        }
                    }
                    if (isZoomedIn()) {
                        RectF c = mViewPortHandler.getContentRect();
                        float size = mHorizontal ? c.height() : c.width();
                        if (size > 0f) {
                            mViewMinX -= (x - mLastTouchX) / size * mViewRangeX;
                            updateViewWindow();
                            invalidate();
                        }
                    } else if (mHighlightPerDragEnabled && mHighLightPerTapEnabled) {
                        Highlight h = getHighlightByTouchPoint(x, y);
                        if (h != null && (mIndicesToHighlight == null || !h.equalTo(mIndicesToHighlight[0]))) {
                            mLastTapHighlight = h;
                            highlightValue(h, true);
                        }
                    }
                }
                mLastTouchX = x;
                return true;
            case MotionEvent.ACTION_UP:
                if (mLongPressing) {
                    mLongPressing = false;
                    mLongSelectedListener.cancelSelected(true);
                }
                // There is no fling: a drag stops when the finger lifts, whereas the library by
                // default keeps the view moving after a drag and slows it down.
                mDragging = false;
                mScaling = false;
                disallowParentIntercept(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mLongPressing) {
                    mLongPressing = false;
                    mLongSelectedListener.cancelSelected(false);
                }
                mDragging = false;
                mScaling = false;
                disallowParentIntercept(false);
                return true;
            default:
                return true;
        }
    }

    private void disallowParentIntercept(boolean disallow) {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(disallow);
        }
    }

    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (!mHighLightPerTapEnabled || mLongPressing) {
                return false;
            }
            Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
            if (h == null || h.equalTo(mLastTapHighlight)) {
                mLastTapHighlight = null;
                highlightValue(null, true);
            } else {
                mLastTapHighlight = h;
                highlightValue(h, true);
            }
            performClick();
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (mLongSelectedListener == null || mDragging || mScaling) {
                return;
            }
            Highlight h = getHighlightByTouchPoint(e.getX(), e.getY());
            if (h == null) {
                return;
            }
            mLongPressing = true;
            disallowParentIntercept(true);
            highlightValues(new Highlight[]{h});
            mLongSelectedListener.onValueLongSelected(e, mData.getEntryForHighlight(h), h);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (mDoubleTapToZoomEnabled && mScaleXEnabled && mData.getEntryCount() > 0) {
                // Only the x range zooms, by 1.4 around the tap; the library also zooms y by the
                // same factor when y scaling is on.
                zoomX(1.4f, mHorizontal ? e.getY() : e.getX());
                return true;
            }
            return false;
        }
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            mScaling = true;
            disallowParentIntercept(true);
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            if (mScaleXEnabled || mPinchZoomEnabled) {
                // A pinch changes only the x range here, and pinch zoom alone lets it zoom x; the
                // library scales y as well when y scaling is on, and in pinch-zoom mode scales x
                // only when x scaling is on.
                zoomX(detector.getScaleFactor(), mHorizontal ? detector.getFocusY() : detector.getFocusX());
            }
            return true;
        }
    }
}
