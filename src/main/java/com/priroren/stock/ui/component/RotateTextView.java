/*
 * Text view that draws a filled background shape, then its text rotated about the view centre by
 * 330 degrees unless setDegrees changes the angle. onMeasure records a 20dp arc box at the
 * top-right corner and the centre pivot. onSizeChanged, which runs after measurement, builds the
 * shape from that arc, the left and bottom edges and a circle, using an inverse even-odd fill. The
 * colour and angle setters redraw.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.priroren.stock.R;
import com.priroren.stock.tool.DensityUtils;

/**
 * 上旋text 控件
 */
public class RotateTextView extends AppCompatTextView {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int degrees = 330;
    private int bgColor;
    private Path path = new Path();
    private int pivotY;
    private int pivotX;
    private RectF arcBounds = new RectF();
    private RectF bounds = new RectF();

    public RotateTextView(Context context) {
        this(context, null);
    }

    public RotateTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RotateTextView);
        // Reads index 0 of the RotateTextView styleable. When the attribute is absent, a fixed
        // default colour is used.
        bgColor = a.getColor(0, Color.parseColor("#33FFFFFF"));
        a.recycle();
        init();
    }

    private void init() {
        paint.setColor(bgColor);
        // getPaint is the text paint, so the text is drawn faux-bold; the shape uses the separate
        // paint field.
        getPaint().setFakeBoldText(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shape is drawn before the canvas is rotated, so only the text turns. The translate
        // then shifts the text 4dp along the rotated x axis.
        canvas.drawPath(path, paint);
        canvas.rotate(degrees, pivotX, pivotY);
        canvas.translate(DensityUtils.dp2px(4.0F), 0);
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        arcBounds.right = getMeasuredWidth();
        arcBounds.top = 0;
        arcBounds.bottom = DensityUtils.dp2px(20.0F);
        // 20dp square at the top-right corner. E.g. width 200px with 20dp=40px gives left 160,
        // right 200, top 0, bottom 40.
        arcBounds.left = getMeasuredWidth() - DensityUtils.dp2px(20.0F);

        // This centre serves as the rotation pivot and as the base of the circle's centre in
        // onSizeChanged.
        pivotY = getMeasuredHeight() / 2;
        pivotX = getMeasuredWidth() / 2;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        bounds.left = 0f;
        bounds.top = 0f;
        bounds.right = getMeasuredWidth();
        bounds.bottom = getMeasuredHeight();

        // The path is rebuilt from scratch on each size change.
        path.reset();
        path.moveTo(arcBounds.right, arcBounds.bottom / 2);
        path.arcTo(arcBounds, 0, -90);
        path.lineTo(0, 0);
        path.lineTo(0, getMeasuredHeight());
        path.lineTo(getMeasuredWidth(), getMeasuredHeight());

        // Circle centred 5dp right of and above the view centre, with a radius of half the height
        // plus 5dp. E.g. height 60px with 5dp=10px gives radius 40.
        path.addCircle(pivotX + DensityUtils.dp2px(5.0F), pivotY - DensityUtils.dp2px(5.0F), pivotY + DensityUtils.dp2px(5.0F), Path.Direction.CW);

        path.setFillType(Path.FillType.INVERSE_EVEN_ODD);
        path.close();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        paint.setColor(bgColor);
        // Only triggers a redraw with the new colour; the path stays as built.
        invalidate();
    }

    public void setDegrees(int degrees) {
        this.degrees = degrees;
        // The new angle takes effect at the next onDraw; the pivot is unchanged.
        invalidate();
    }
}
