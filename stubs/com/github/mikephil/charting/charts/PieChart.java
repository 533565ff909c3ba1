// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (not served by the
// registry), written from the app's callers: draws the slices of its data set (with a hole, centre
// text, slice labels and values), selects the slice tapped and turns when dragged if rotation is on.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.Utils;

public class PieChart extends Chart<PieData> {

    private float[] mDrawAngles = new float[1];
    private float[] mAbsoluteAngles = new float[1];
    private boolean mDrawEntryLabels = true;
    private boolean mDrawHole = true;
    private boolean mUsePercentValues;
    private CharSequence mCenterText = "";
    private boolean mDrawCenterText = true;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    private boolean mDrawSlicesUnderHole;
    private final RectF mCircleBox = new RectF();

    private final Paint mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mEntryLabelsPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValueLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private GestureDetector mGestureDetector;
    private float mTouchStartAngle;
    private boolean mRotating;
    private float mTouchDownX;
    private float mTouchDownY;

    public PieChart(Context context) {
        super(context);
        setupPie();
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupPie();
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupPie();
    }

    private void setupPie() {
        mHolePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint.setAlpha(105);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);
        mEntryLabelsPaint.setColor(Color.WHITE);
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(13f));
        mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
        mValueLinePaint.setStyle(Paint.Style.STROKE);
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    // ---- settings ----

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setHoleColor(int color) {
        mHolePaint.setColor(color);
    }

    /** Radius of the hole in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    /** Radius of the see-through ring around the hole in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    /** With true, the slices are drawn full and the hole over them (as it is drawn here anyway). */
    public void setDrawSlicesUnderHole(boolean enable) {
        mDrawSlicesUnderHole = enable;
    }

    public void setTransparentCircleColor(int color) {
        int alpha = mTransparentCirclePaint.getAlpha();
        mTransparentCirclePaint.setColor(color);
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCirclePaint.setAlpha(alpha);
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterTextColor(int color) {
        mCenterTextPaint.setColor(color);
    }

    /** Size in dp. */
    public void setCenterTextSize(float size) {
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(size));
    }

    public void setCenterTextTypeface(Typeface typeface) {
        mCenterTextPaint.setTypeface(typeface);
    }

    public void setDrawEntryLabels(boolean enabled) {
        mDrawEntryLabels = enabled;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelsPaint.setColor(color);
    }

    /** Size in dp. */
    public void setEntryLabelTextSize(float size) {
        mEntryLabelsPaint.setTextSize(Utils.convertDpToPixel(size));
    }

    /** Where the first slice starts, in degrees clockwise from three o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = normalize(angle);
        invalidate();
    }

    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }

    /** The sweep of each slice in degrees. */
    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    /** Where each slice ends, in degrees from the start of the first. */
    public float[] getAbsoluteAngles() {
        return mAbsoluteAngles;
    }

    // ---- data and layout ----

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            invalidate();
            return;
        }
        mData.notifyDataChanged();
        calcAngles();
        computeLegend();
        calculateOffsets();
        invalidate();
    }

    private void calcAngles() {
        IPieDataSet set = mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        mDrawAngles = new float[count];
        mAbsoluteAngles = new float[count];
        float sum = 0f;
        for (int i = 0; i < count; i++) {
            sum += Math.abs(set.getEntryForIndex(i).getY());
        }
        float total = 0f;
        for (int i = 0; i < count; i++) {
            float value = Math.abs(set.getEntryForIndex(i).getY());
            // Slices always share a full 360 degrees in proportion to their absolute values, with
            // no minimum slice angle, unlike MPAndroidChart, whose chart can set a maximum angle
            // below 360 and a minimum angle for small slices.
            mDrawAngles[i] = sum == 0f ? 0f : value / sum * 360f;
            total += mDrawAngles[i];
            mAbsoluteAngles[i] = total;
        }
    }

    @Override
    protected void calculateOffsets() {
        float[] legend = legendOffsets();
        float shift = 0f;
        IPieDataSet set = mData == null ? null : mData.getDataSet();
        if (set != null) {
            shift = set.getSelectionShift();
            if (set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE
                    || set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE) {
                shift = Math.max(shift, Utils.convertDpToPixel(24f));
            }
        }
        float left = legend[0] + mExtraLeftOffset;
        float top = legend[1] + mExtraTopOffset;
        float right = legend[2] + mExtraRightOffset;
        float bottom = legend[3] + mExtraBottomOffset;
        mViewPortHandler.restrainViewPort(left, top, right, bottom);
        RectF c = mViewPortHandler.getContentRect();
        float diameter = Math.max(0f, Math.min(c.width(), c.height()) - 2f * shift);
        float cx = c.centerX();
        float cy = c.centerY();
        mCircleBox.set(cx - diameter / 2f, cy - diameter / 2f, cx + diameter / 2f, cy + diameter / 2f);
    }

    public float getRadius() {
        return mCircleBox.width() / 2f;
    }

    // ---- drawing ----

    @Override
    protected void drawChart(Canvas canvas) {
        if (mViewPortHandler.getChartWidth() != getWidth() || mViewPortHandler.getChartHeight() != getHeight()) {
            mViewPortHandler.setChartDimens(getWidth(), getHeight());
            calculateOffsets();
        }
        IPieDataSet set = mData.getDataSet();
        if (set != null && set.isVisible() && set.getEntryCount() > 0) {
            if (mDrawAngles.length != set.getEntryCount()) {
                calcAngles();
            }
            drawSlices(canvas, set);
            drawHole(canvas);
            drawLabels(canvas, set);
        }
        drawCenterText(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
        drawMarkers(canvas);
    }

    private boolean isHighlighted(int index) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h != null && (int) h.getX() == index) {
                return true;
            }
        }
        return false;
    }

    private void drawSlices(Canvas canvas, IPieDataSet set) {
        float radius = getRadius();
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = mDrawAngles[i] * mPhaseY;
            if (Math.abs(set.getEntryForIndex(i).getY()) > 0f && sweep > 0f) {
                float space = set.getSliceSpace();
                if (set instanceof PieDataSet && ((PieDataSet) set).isAutomaticallyDisableSliceSpacing()
                        && Math.toRadians(sweep) * radius <= space * 2f) {
                    space = 0f;
                }
                float spaceAngle = radius == 0f ? 0f : (float) Math.toDegrees(space / radius);
                float drawSweep = mDrawAngles.length > 1 ? Math.max(sweep - spaceAngle, 0.01f) : sweep;
                float start = angle + (sweep - drawSweep) / 2f;
                RectF box = new RectF(mCircleBox);
                if (isHighlighted(i) && set.isHighlightEnabled()) {
                    float shift = set.getSelectionShift();
                    box.inset(-shift, -shift);
                }
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor(i));
                if (drawSweep >= 360f) {
                    canvas.drawCircle(cx, cy, box.width() / 2f, mRenderPaint);
                } else {
                    Path path = new Path();
                    path.moveTo(cx, cy);
                    path.arcTo(box, start, drawSweep);
                    path.close();
                    canvas.drawPath(path, mRenderPaint);
                }
            }
            angle += sweep;
        }
    }

    private void drawHole(Canvas canvas) {
        if (!mDrawHole) {
            return;
        }
        float radius = getRadius();
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        if (mTransparentCircleRadiusPercent > mHoleRadiusPercent && mTransparentCirclePaint.getAlpha() > 0) {
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadiusPercent / 100f, mTransparentCirclePaint);
        }
        if (mHoleRadiusPercent > 0f) {
            canvas.drawCircle(cx, cy, radius * mHoleRadiusPercent / 100f, mHolePaint);
        }
    }

    private void drawCenterText(Canvas canvas) {
        if (!mDrawCenterText || TextUtils.isEmpty(mCenterText)) {
            return;
        }
        // The centre text is split only at newline characters, drawn as plain strings and never
        // wrapped or fitted to the hole, unlike MPAndroidChart, which lays the centre text out
        // within the hole and keeps the spans of a styled CharSequence.
        String[] lines = mCenterText.toString().split("\n");
        float lineHeight = Utils.getLineHeight(mCenterTextPaint);
        Paint.FontMetrics fm = mCenterTextPaint.getFontMetrics();
        float y = mCircleBox.centerY() - lines.length * lineHeight / 2f - fm.ascent;
        for (String line : lines) {
            canvas.drawText(line, mCircleBox.centerX(), y, mCenterTextPaint);
            y += lineHeight;
        }
    }

    private void drawLabels(Canvas canvas, IPieDataSet set) {
        float radius = getRadius();
        float cx = mCircleBox.centerX();
        float cy = mCircleBox.centerY();
        float labelRadius = mDrawHole ? (radius + radius * mHoleRadiusPercent / 100f) / 2f : radius * 0.75f;
        float sum = mData.getYValueSum();
        float angle = mRotationAngle;
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = mDrawAngles[i] * mPhaseY;
            float middle = (float) Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) {
                continue;
            }
            float value = mUsePercentValues && sum != 0f ? e.getY() / sum * 100f : e.getY();
            String valueText = set.isDrawValuesEnabled() ? formatValue(set, value, e, 0) : null;
            String label = mDrawEntryLabels ? e.getLabel() : null;
            mValuePaint.setTypeface(set.getValueTypeface());
            mValuePaint.setTextSize(set.getValueTextSize());
            mValuePaint.setColor(set.getValueTextColor(i));
            boolean valueOutside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            boolean labelOutside = set.getXValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
            float cos = (float) Math.cos(middle);
            float sin = (float) Math.sin(middle);
            if ((valueOutside && !TextUtils.isEmpty(valueText)) || (labelOutside && !TextUtils.isEmpty(label))) {
                float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
                float bend = radius * (1f + set.getValueLinePart1Length());
                float x1 = cx + start * cos;
                float y1 = cy + start * sin;
                float x2 = cx + bend * cos;
                float y2 = cy + bend * sin;
                float x3 = x2 + (cos >= 0 ? 1f : -1f) * radius * set.getValueLinePart2Length();
                mValueLinePaint.setColor(set.getValueLineColor());
                mValueLinePaint.setStrokeWidth(Utils.convertDpToPixel(set.getValueLineWidth()));
                Path path = new Path();
                path.moveTo(x1, y1);
                path.lineTo(x2, y2);
                path.lineTo(x3, y2);
                canvas.drawPath(path, mValueLinePaint);
                Paint.Align align = cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT;
                float tx = x3 + (cos >= 0 ? 1f : -1f) * Utils.convertDpToPixel(3f);
                float ty = y2;
                if (valueOutside && !TextUtils.isEmpty(valueText)) {
                    mValuePaint.setTextAlign(align);
                    ty = drawLines(canvas, valueText, tx, ty, mValuePaint);
                    mValuePaint.setTextAlign(Paint.Align.CENTER);
                }
                if (labelOutside && !TextUtils.isEmpty(label)) {
                    mEntryLabelsPaint.setTextAlign(align);
                    drawLines(canvas, label, tx, ty, mEntryLabelsPaint);
                    mEntryLabelsPaint.setTextAlign(Paint.Align.CENTER);
                }
            }
            float x = cx + labelRadius * cos;
            float y = cy + labelRadius * sin;
            // The texts inside the slice are centred on the point.
            float height = 0f;
            if (!valueOutside && !TextUtils.isEmpty(valueText)) {
                height += valueText.split("\n").length * Utils.getLineHeight(mValuePaint);
            }
            if (!labelOutside && !TextUtils.isEmpty(label)) {
                height += label.split("\n").length * Utils.getLineHeight(mEntryLabelsPaint);
            }
            y -= height / 2f;
            if (!valueOutside && !TextUtils.isEmpty(valueText)) {
                y = drawLines(canvas, valueText, x, y, mValuePaint);
            }
            if (!labelOutside && !TextUtils.isEmpty(label)) {
                drawLines(canvas, label, x, y, mEntryLabelsPaint);
            }
        }
    }

    /** Draws the text's lines from the top y on down; returns the y below the last line. */
    private static float drawLines(Canvas canvas, String text, float x, float y, Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        for (String line : text.split("\n")) {
            canvas.drawText(line, x, y - fm.ascent, paint);
            y += lineHeight;
        }
        return y;
    }

    @Override
    protected float[] getMarkerPosition(Highlight highlight) {
        int index = (int) highlight.getX();
        float radius = getRadius();
        float angle = mRotationAngle + (index < mAbsoluteAngles.length ? mAbsoluteAngles[index] - mDrawAngles[index] / 2f : 0f);
        double rad = Math.toRadians(angle);
        float r = mDrawHole ? radius - radius * (100f - mHoleRadiusPercent) / 200f : radius * 0.72f;
        return new float[]{(float) (mCircleBox.centerX() + r * Math.cos(rad)),
                (float) (mCircleBox.centerY() + r * Math.sin(rad))};
    }

    // ---- touch ----

    private static float normalize(float angle) {
        float a = angle % 360f;
        return a < 0 ? a + 360f : a;
    }

    private float angleForPoint(float x, float y) {
        double a = Math.toDegrees(Math.atan2(y - mCircleBox.centerY(), x - mCircleBox.centerX()));
        return normalize((float) a);
    }

    /** Index of the slice at the angle, or -1. */
    public int getIndexForAngle(float angle) {
        float a = normalize(angle - mRotationAngle);
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > a) {
                return i;
            }
        }
        return -1;
    }

    private void onTap(float x, float y) {
        if (!mHighLightPerTapEnabled || mData == null) {
            return;
        }
        float dx = x - mCircleBox.centerX();
        float dy = y - mCircleBox.centerY();
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float radius = getRadius();
        IPieDataSet set = mData.getDataSet();
        float shift = set == null ? 0f : set.getSelectionShift();
        int index = -1;
        if (distance <= radius + shift && !(mDrawHole && distance < radius * mHoleRadiusPercent / 100f)) {
            index = getIndexForAngle(angleForPoint(x, y));
        }
        if (index < 0 || set == null) {
            highlightValue(null, true);
            return;
        }
        if (valuesToHighlight() && (int) mIndicesToHighlight[0].getX() == index) {
            highlightValue(null, true);
            return;
        }
        highlightValue(new Highlight(index, set.getEntryForIndex(index).getY(), 0), true);
    }

    /**
     * A drag turns the pie only while the finger moves, and it stops on release; no chart gesture
     * listener is told of taps or drags. MPAndroidChart's touch listener can keep a flung pie
     * turning with deceleration and reports gestures to such a listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        mGestureDetector.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = x;
                mTouchDownY = y;
                mRotating = false;
                mTouchStartAngle = angleForPoint(x, y) - mRotationAngle;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mRotateEnabled) {
                    if (!mRotating && Math.hypot(x - mTouchDownX, y - mTouchDownY) > Utils.convertDpToPixel(8f)) {
                        mRotating = true;
                        ViewParent parent = getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    if (mRotating) {
                        setRotationAngle(angleForPoint(x, y) - mTouchStartAngle);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mRotating) {
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(false);
                    }
                }
                mRotating = false;
                return true;
            default:
                return true;
        }
    }

    /** highlightValues, under the short name some callers use. */
    public void a(Highlight[] highs) {
        highlightValues(highs);
    }
}
