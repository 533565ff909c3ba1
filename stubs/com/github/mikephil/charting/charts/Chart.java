// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (not served by the
// registry), written from the app's callers: a view that holds chart data, draws it plainly
// (subclasses draw the data itself), and tells listeners which value a tap selects.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected boolean mHighLightPerTapEnabled = true;
    protected boolean mTouchEnabled = true;
    protected boolean mDragDecelerationEnabled = true;
    protected float mDragDecelerationFrictionCoef = 0.9f;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected XAxis mXAxis = new XAxis();
    protected OnChartValueSelectedListener mSelectionListener;
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected MarkerView mMarker;
    protected boolean mDrawMarkers = true;
    protected Highlight[] mIndicesToHighlight;
    private String mNoDataText = "No chart data available.";
    protected float mExtraTopOffset;
    protected float mExtraRightOffset;
    protected float mExtraBottomOffset;
    protected float mExtraLeftOffset;
    protected float mPhaseX = 1f;
    protected float mPhaseY = 1f;
    private ValueAnimator mAnimator;

    protected final Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mInfoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLegendLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mLegendFormPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mInfoPaint.setColor(Color.rgb(247, 189, 51));
        mInfoPaint.setTextAlign(Paint.Align.CENTER);
        mInfoPaint.setTextSize(Utils.convertDpToPixel(12f));
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        mRenderPaint.setStyle(Paint.Style.FILL);
    }

    // ---- data ----

    /** Sets the data, drops any selection and lays the chart out again. */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data == null) {
            invalidate();
            return;
        }
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public void clearValues() {
        if (mData != null) {
            mData.clearValues();
        }
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /** Recomputes bounds, legend and offsets after the data changed. */
    public abstract void notifyDataSetChanged();

    protected abstract void calculateOffsets();

    // ---- look ----

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public RectF getContentRect() {
        return mViewPortHandler.getContentRect();
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setNoDataTextColor(int color) {
        mInfoPaint.setColor(color);
    }

    /** Extra space around the chart, in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeftOffset = Utils.convertDpToPixel(left);
        mExtraTopOffset = Utils.convertDpToPixel(top);
        mExtraRightOffset = Utils.convertDpToPixel(right);
        mExtraBottomOffset = Utils.convertDpToPixel(bottom);
        if (mData != null) {
            calculateOffsets();
        }
    }

    public void setHardwareAccelerationEnabled(boolean enabled) {
        setLayerType(enabled ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE, null);
    }

    // ---- touch and selection ----

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighLightPerTapEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighLightPerTapEnabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return mDragDecelerationFrictionCoef;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarkerView(MarkerView marker) {
        setMarker(marker);
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    public boolean valuesToHighlight() {
        return mIndicesToHighlight != null && mIndicesToHighlight.length > 0 && mIndicesToHighlight[0] != null;
    }

    /** Selects the given values (null clears), without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public void highlightValue(Highlight high) {
        highlightValue(high, false);
    }

    /** Selects one value (null clears); callListener tells the selection listener. */
    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high == null || mData == null) {
            mIndicesToHighlight = null;
        } else {
            e = mData.getEntryForHighlight(high);
            if (e == null) {
                mIndicesToHighlight = null;
                high = null;
            } else {
                mIndicesToHighlight = new Highlight[]{high};
            }
        }
        if (callListener && mSelectionListener != null) {
            if (valuesToHighlight()) {
                mSelectionListener.onValueSelected(e, high);
            } else {
                mSelectionListener.onNothingSelected();
            }
        }
        invalidate();
    }

    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, callListener);
        } else {
            highlightValue(new Highlight(x, Float.NaN, dataSetIndex), callListener);
        }
    }

    // ---- animation ----

    public void animateY(int durationMillis) {
        animate(durationMillis, null, false, true);
    }

    public void animateY(int durationMillis, Easing.EasingOption option) {
        animate(durationMillis, Easing.getEasingFunctionFromOption(option), false, true);
    }

    public void animateX(int durationMillis) {
        animate(durationMillis, null, true, false);
    }

    public void animateX(int durationMillis, Easing.EasingOption option) {
        animate(durationMillis, Easing.getEasingFunctionFromOption(option), true, false);
    }

    private void animate(int durationMillis, TimeInterpolator interpolator, final boolean x, final boolean y) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        if (x) {
            mPhaseX = 0f;
        }
        if (y) {
            mPhaseY = 0f;
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(durationMillis);
        if (interpolator != null) {
            mAnimator.setInterpolator(interpolator);
        }
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float phase = (Float) animation.getAnimatedValue();
                if (x) {
                    mPhaseX = phase;
                }
                if (y) {
                    mPhaseY = phase;
                }
                postInvalidate();
            }
        });
        mAnimator.start();
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) Utils.convertDpToPixel(50f);
        setMeasuredDimension(
                Math.max(getSuggestedMinimumWidth(), resolveSize(size, widthMeasureSpec)),
                Math.max(getSuggestedMinimumHeight(), resolveSize(size, heightMeasureSpec)));
    }

    /**
     * Lays out nothing in this stub, so child views added to the chart are never positioned; the
     * library's Chart lays out each child over the chart's full bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // This stub passes any size to the viewport, including zero; the library's Chart only sets
        // the viewport dimensions when both sides are above 0 and below 10000 pixels.
        mViewPortHandler.setChartDimens(w, h);
        if (mData != null) {
            notifyDataSetChanged();
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
            mPhaseX = 1f;
            mPhaseY = 1f;
        }
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mInfoPaint);
            }
            return;
        }
        drawChart(canvas);
    }

    /** Draws the chart; the data is set. */
    protected abstract void drawChart(Canvas canvas);

    protected void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || TextUtils.isEmpty(mDescription.getText())) {
            return;
        }
        mDescPaint.setTypeface(mDescription.getTypeface());
        mDescPaint.setTextSize(mDescription.getTextSize());
        mDescPaint.setColor(mDescription.getTextColor());
        mDescPaint.setTextAlign(mDescription.getTextAlign());
        float x = mViewPortHandler.contentRight() - mDescription.getXOffset();
        float y = mViewPortHandler.contentBottom() - mDescription.getYOffset();
        canvas.drawText(mDescription.getText(), x, y, mDescPaint);
    }

    /** Draws the marker at each selected value, when markers are on. */
    protected void drawMarkers(Canvas canvas) {
        if (mMarker == null || !mDrawMarkers || !valuesToHighlight()) {
            return;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            if (highlight == null) {
                continue;
            }
            Entry e = mData.getEntryForHighlight(highlight);
            if (e == null) {
                continue;
            }
            float[] pos = getMarkerPosition(highlight);
            // Only the x position is tested against the content here; the library's Chart also
            // skips a marker whose point lies outside the content vertically, and one whose entry
            // lies beyond the current x animation phase.
            if (pos[0] < mViewPortHandler.contentLeft() || pos[0] > mViewPortHandler.contentRight()) {
                continue;
            }
            mMarker.refreshContent(e, highlight);
            mMarker.draw(canvas, pos[0], pos[1]);
        }
    }

    protected float[] getMarkerPosition(Highlight highlight) {
        return new float[]{highlight.getDrawX(), highlight.getDrawY()};
    }

    // ---- legend ----

    /** Makes the legend's items from the data sets: one for each set, or each slice of a pie. */
    protected void computeLegend() {
        List<LegendEntry> entries = new ArrayList<>();
        if (mData != null) {
            for (IDataSet<? extends Entry> set : mData.getDataSets()) {
                if (set instanceof IPieDataSet) {
                    IPieDataSet pie = (IPieDataSet) set;
                    for (int i = 0; i < pie.getEntryCount(); i++) {
                        PieEntry pe = pie.getEntryForIndex(i);
                        entries.add(new LegendEntry(pe.getLabel(), mLegend.getFormSize(), pie.getColor(i)));
                    }
                } else {
                    // Each non-pie set gives one entry in its first color here, whereas the
                    // library's legend renderer adds one entry per color for a set with several
                    // colors and puts the set's label on the last of them.
                    entries.add(new LegendEntry(set.getLabel(), mLegend.getFormSize(), set.getColor()));
                }
            }
        }
        mLegend.setComputedEntries(entries);
    }

    /** Height the legend takes in one row (or its rows when wrapping), in pixels. */
    protected float legendHeight(float maxWidth) {
        if (!mLegend.isEnabled() || mLegend.getEntries().length == 0) {
            return 0f;
        }
        setupLegendPaint();
        float lineHeight = Math.max(Utils.getLineHeight(mLegendLabelPaint), Utils.convertDpToPixel(mLegend.getFormSize()));
        int rows = legendRows(maxWidth).size();
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            rows = mLegend.getEntries().length;
        }
        return rows * lineHeight + (rows - 1) * Utils.convertDpToPixel(mLegend.getYEntrySpace()) + mLegend.getYOffset();
    }

    private void setupLegendPaint() {
        mLegendLabelPaint.setTextSize(mLegend.getTextSize());
        mLegendLabelPaint.setColor(mLegend.getTextColor());
        mLegendLabelPaint.setTypeface(mLegend.getTypeface());
        mLegendLabelPaint.setTextAlign(Paint.Align.LEFT);
    }

    private float entryWidth(LegendEntry e) {
        float form = Float.isNaN(e.formSize) ? mLegend.getFormSize() : e.formSize;
        float w = Utils.convertDpToPixel(form);
        if (!TextUtils.isEmpty(e.label)) {
            w += Utils.convertDpToPixel(mLegend.getFormToTextSpace()) + mLegendLabelPaint.measureText(e.label);
        }
        return w;
    }

    private List<List<LegendEntry>> legendRows(float maxWidth) {
        List<List<LegendEntry>> rows = new ArrayList<>();
        List<LegendEntry> row = new ArrayList<>();
        float width = 0f;
        float space = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        for (LegendEntry e : mLegend.getEntries()) {
            float w = entryWidth(e);
            if (mLegend.isWordWrapEnabled() && !row.isEmpty() && width + space + w > maxWidth) {
                rows.add(row);
                row = new ArrayList<>();
                width = 0f;
            }
            width += (row.isEmpty() ? 0f : space) + w;
            row.add(e);
        }
        if (!row.isEmpty()) {
            rows.add(row);
        }
        return rows;
    }

    /** Draws the legend above, below or inside the content, as its alignments say. */
    protected void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled() || mLegend.getEntries().length == 0) {
            return;
        }
        setupLegendPaint();
        float lineHeight = Math.max(Utils.getLineHeight(mLegendLabelPaint), Utils.convertDpToPixel(mLegend.getFormSize()));
        float xOffset = mLegend.getXOffset();
        float yOffset = mLegend.getYOffset();
        float maxWidth = getWidth() - xOffset * 2;
        List<List<LegendEntry>> rows;
        if (mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
            rows = new ArrayList<>();
            for (LegendEntry e : mLegend.getEntries()) {
                List<LegendEntry> single = new ArrayList<>();
                single.add(e);
                rows.add(single);
            }
        } else {
            rows = legendRows(maxWidth);
        }
        float rowSpace = Utils.convertDpToPixel(mLegend.getYEntrySpace());
        float totalHeight = rows.size() * lineHeight + (rows.size() - 1) * rowSpace;
        float top;
        switch (mLegend.getVerticalAlignment()) {
            case TOP:
                top = mLegend.isDrawInsideEnabled() ? mViewPortHandler.contentTop() + yOffset : yOffset;
                break;
            case CENTER:
                top = (getHeight() - totalHeight) / 2f;
                break;
            case BOTTOM:
            default:
                top = mLegend.isDrawInsideEnabled()
                        ? mViewPortHandler.contentBottom() - totalHeight - yOffset
                        : getHeight() - totalHeight - yOffset;
                break;
        }
        float space = Utils.convertDpToPixel(mLegend.getXEntrySpace());
        float formToText = Utils.convertDpToPixel(mLegend.getFormToTextSpace());
        for (List<LegendEntry> row : rows) {
            float rowWidth = 0f;
            for (LegendEntry e : row) {
                rowWidth += (rowWidth == 0f ? 0f : space) + entryWidth(e);
            }
            float x;
            switch (mLegend.getHorizontalAlignment()) {
                case CENTER:
                    x = (getWidth() - rowWidth) / 2f;
                    break;
                case RIGHT:
                    x = getWidth() - rowWidth - xOffset;
                    break;
                case LEFT:
                default:
                    x = xOffset;
                    break;
            }
            float centerY = top + lineHeight / 2f;
            for (LegendEntry e : row) {
                float formSize = Utils.convertDpToPixel(Float.isNaN(e.formSize) ? mLegend.getFormSize() : e.formSize);
                // Every form is drawn here as a filled square, whatever form shape the legend or
                // entry asks for; the library also draws circles and lines, and draws no shape for
                // its NONE and EMPTY forms.
                if (formSize > 0f) {
                    mLegendFormPaint.setStyle(Paint.Style.FILL);
                    mLegendFormPaint.setColor(e.formColor);
                    canvas.drawRect(x, centerY - formSize / 2f, x + formSize, centerY + formSize / 2f, mLegendFormPaint);
                }
                x += formSize;
                if (!TextUtils.isEmpty(e.label)) {
                    x += formToText;
                    Paint.FontMetrics fm = mLegendLabelPaint.getFontMetrics();
                    canvas.drawText(e.label, x, centerY - (fm.ascent + fm.descent) / 2f, mLegendLabelPaint);
                    x += mLegendLabelPaint.measureText(e.label);
                }
                x += space;
            }
            top += lineHeight + rowSpace;
        }
    }

    /** Space the legend takes from the content: {left, top, right, bottom}. */
    protected float[] legendOffsets() {
        float[] offsets = new float[4];
        if (!mLegend.isEnabled() || mLegend.isDrawInsideEnabled() || mLegend.getEntries().length == 0) {
            return offsets;
        }
        float height = legendHeight(getWidth() - mLegend.getXOffset() * 2);
        if (mLegend.getOrientation() == Legend.LegendOrientation.HORIZONTAL
                || mLegend.getVerticalAlignment() != Legend.LegendVerticalAlignment.CENTER) {
            if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                offsets[1] = height;
            } else if (mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.BOTTOM) {
                offsets[3] = height;
            }
        } else {
            setupLegendPaint();
            float width = 0f;
            for (LegendEntry e : mLegend.getEntries()) {
                width = Math.max(width, entryWidth(e));
            }
            width += mLegend.getXOffset();
            if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                offsets[0] = width;
            } else if (mLegend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
                offsets[2] = width;
            }
        }
        return offsets;
    }

    /** The text of a value as its data set's formatter writes it. */
    protected String formatValue(IDataSet<? extends Entry> set, float value, Entry e, int dataSetIndex) {
        return set.getValueFormatter().getFormattedValue(value, e, dataSetIndex, mViewPortHandler);
    }
}
