/*
 * Shows a semicircular gauge: a thick arc whose sweep gradient runs from green on the left to red
 * on the right, a thin grey outline track near the view edge, and a RiskPointerDrawable drawn over
 * them. setProgress forwards to the drawable, which moves its pointer and picks its colour.
 * onMeasure sizes the view from the drawable's track reach, and onSizeChanged builds the arc
 * bounds, the outline path and the gradient, then gives the drawable a reach of half the width.
 */
package com.priroren.stock.ui.component.panel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.priroren.stock.util.DrawableUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class TjzRiskManagePanelView extends View {
    private static final String TAG = TjzRiskManagePanelView.class.getSimpleName();

    /**
     * Paired one to one with the gradient stops in onSizeChanged; SweepGradient requires both
     * arrays to have the same length, 15 here.
     */
    private static final int[] RING_COLORS = {
            Color.parseColor("#16A866"),
            Color.parseColor("#1EAE6D"),
            Color.parseColor("#23B272"),
            Color.parseColor("#2AB878"),
            Color.parseColor("#31BD7E"),
            Color.parseColor("#62C06A"),
            Color.parseColor("#AFC346"),
            Color.parseColor("#F8C524"),
            Color.parseColor("#FAB21A"),
            Color.parseColor("#FB9E10"),
            Color.parseColor("#FD8B06"),
            Color.parseColor("#FF7B08"),
            Color.parseColor("#FF6E1D"),
            Color.parseColor("#FF6033"),
            Color.parseColor("#FF5149"),
    };

    private Context context;

    private Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int width, height;

    private RectF arcRect = new RectF();

    private RectF innerRect = new RectF();

    private Path linePath = new Path();
    /**
     * Length of the short straight stubs at both ends of the outline track.
     */
    private int pathPadding = DensityUtil.dp2px(10);

    private RiskPointerDrawable drawable;
    private Shader shader;

    public TjzRiskManagePanelView(Context context) {
        this(context, null);
    }

    public TjzRiskManagePanelView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TjzRiskManagePanelView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        drawable = new RiskPointerDrawable(this.context);
        borderPaint.setColor(Color.parseColor("#919cad"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(DensityUtil.dp2px(1));

        arcPaint.setColor(Color.parseColor("#36c6bc"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(DensityUtil.dp2px(20));

        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(DensityUtil.dp2px(1));
        linePaint.setColor(Color.parseColor("#C6CED8"));
        // Runs before any size is known; onSizeChanged later reruns the drawable's positions
        // through setSize with this stored progress.
        setProgress(0);
    }

    public void setProgress(int progress) {
        if (drawable != null)
            drawable.updatePositions(progress);
        invalidate();
    }

    /**
     * Returns 0 (transparent) only without a drawable; init always creates one.
     */
    public int getCurrentColor(){
        if(drawable != null)
            return drawable.getCurrentColor();
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Start -180 with sweep 180 draws the upper half of arcRect, from the left through the top
        // to the right.
        canvas.drawArc(arcRect, -180, 180, false, arcPaint);
        canvas.drawPath(linePath, linePaint);

        //秤砣
        DrawableUtils.drawCentered(canvas, drawable, width/2, height/2, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /**
     * Both dimensions default to twice drawable.computeSize(), 2 × 125dp = 250dp; computeSize also
     * resets the drawable's size until onSizeChanged sets it again.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Default size is twice the pointer reach so the full swing fits; only AT_MOST, or
        // UNSPECIFIED with a zero size, keeps this default, even if it exceeds the parent's limit.
        width = drawable.computeSize() * 2;
        height = drawable.computeSize() * 2;

        if(widthMode == MeasureSpec.EXACTLY || (widthMode == MeasureSpec.UNSPECIFIED && widthSize > 0)){
            width = widthSize;
        }

        if(heightMode == MeasureSpec.EXACTLY || (heightMode == MeasureSpec.UNSPECIFIED && heightSize > 0)){
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Inset by half the 20dp stroke plus 25dp, so the arc's centre line is 35dp from each edge
        // and the stroke keeps a 25dp margin.
        arcRect.left = arcPaint.getStrokeWidth() / 2 + DensityUtil.dp2px(25);
        arcRect.top = arcPaint.getStrokeWidth() / 2 + DensityUtil.dp2px(25);
        arcRect.bottom = h - arcPaint.getStrokeWidth() / 2 - DensityUtil.dp2px(25);
        arcRect.right = w - arcPaint.getStrokeWidth() / 2 - DensityUtil.dp2px(25);

        // Inset by half the outline stroke plus the dot radius, so a dot centred on this outline
        // stays inside the view.
        innerRect.left = linePaint.getStrokeWidth() / 2 + drawable.getDotRadius();
        innerRect.top = linePaint.getStrokeWidth() / 2 + drawable.getDotRadius();
        innerRect.bottom = h - linePaint.getStrokeWidth() / 2 - drawable.getDotRadius();
        innerRect.right = w - linePaint.getStrokeWidth() / 2 - drawable.getDotRadius();

        // linePath is reset first, so each size change replaces the old outline.
        linePath.reset();
        linePath.moveTo(innerRect.left + pathPadding, innerRect.centerY());
        linePath.lineTo(innerRect.left, innerRect.centerY());
        linePath.arcTo(innerRect, -180, 180);
        linePath.lineTo(innerRect.right - pathPadding, innerRect.centerY());

        // Sweep positions count clockwise from the positive x axis, so 0.5 is the left end of the
        // upper arc and 1.0 its right end. The first stop is 0.53 (about 191°), so the first
        // colour fills the arc's first 11° before the colours spread to red at 360°.
        shader = new SweepGradient(arcRect.centerX(), arcRect.centerY(), RING_COLORS, new float[]{0.53f, 0.56f, 0.6f, 0.63f, 0.66f, 0.7f, 0.73f, 0.76f, 0.8f, 0.83f, 0.86f, 0.9f, 0.93f, 0.96f, 1f});
        arcPaint.setShader(shader);
        // The dot then sits w/2 - dotRadius from the drawable's origin, half an outline stroke
        // beyond innerRect's horizontal half-width.
        drawable.setSize(w / 2);
    }
}
