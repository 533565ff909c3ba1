/*
 * Draws an ImageView's drawable clipped to a shape that a subclass supplies. Subclasses fill the
 * protected path in updatePath, which runs after each layout pass whose bounds changed. Each
 * onDraw then renders the drawable into an offscreen bitmap the size of the view, paints a mask
 * bitmap of that path over it with DST_IN, and copies the result to the screen canvas. The scale
 * type is forced to CENTER_CROP at construction.
 */
package com.priroren.stock.dynamic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;

/**
 * 裁剪成圆角的图片View的基类
 *
 */
public abstract class AbsRoundImageView extends ImageView {
    /**
     * 用于裁剪Canvas
     */
    protected Path path;
    private Paint paint;
    /**
     * Shared by all instances; DST_IN keeps the image already drawn only where the mask has alpha,
     * scaled by that alpha.
     */
    private static final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);


    public AbsRoundImageView(Context context) {
        this(context, null);
    }

    public AbsRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbsRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initAttributes can be overridden, so a subclass override runs here, before the subclass
        // constructor body.
        initAttributes(attrs);
        initPaint();
    }

    /**
     * 初始化属性
     *
     * @param attrs 属性集合
     */
    protected void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            // Obtains and recycles the styleable without reading any value; subclasses read their
            // own attributes in overrides.
            TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.AbsRoundImageView);

            attributes.recycle();
        }
    }

    private void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        setScaleType(ScaleType.CENTER_CROP);
    }

    /**
     * 更新 Path 的回调， 此方法只在 {@link #onLayout} 里面调用
     */
    protected abstract void updatePath();


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The path is rebuilt only when the bounds changed, so it matches the width and height
        // that getRoundBitmap uses for the mask.
        if (changed)
            updatePath();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawRoundImage(canvas);
    }

    /**
     * 绘制圆角图片
     *
     * @param canvas 画布
     */
    private void drawRoundImage(Canvas canvas) {
        Drawable drawable = getDrawable();
        // The image is not drawn in the layout editor or when there is no drawable, because onDraw
        // never calls ImageView's own drawing.
        if (isInEditMode() || drawable == null) {
            return;
        }
        try {
            // The bitmap matches the view, and the drawable is placed in it by the image matrix,
            // whatever its intrinsic size (a ColorDrawable usually reports -1).
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

            Canvas drawableCanvas = new Canvas(bitmap);
            // The bounds set by ImageView are kept; padding and the image matrix apply the scale type.
            int saveCount = drawableCanvas.save();
            drawableCanvas.translate(getPaddingLeft(), getPaddingTop());
            drawableCanvas.concat(getImageMatrix());
            drawable.draw(drawableCanvas);
            drawableCanvas.restoreToCount(saveCount);

            Bitmap maskBitmap = getRoundBitmap();
            paint.reset();
            paint.setFilterBitmap(false);
            // Only the mask's alpha matters under DST_IN: pixels outside the path are transparent
            // in the mask, so they are cleared from the image.
            paint.setXfermode(xfermode);
            drawableCanvas.drawBitmap(maskBitmap, 0f, 0f, paint);

            paint.setXfermode(null);
            canvas.drawBitmap(bitmap, 0f, 0f, paint);
        } catch (Exception e) {
            // A zero width or height makes createBitmap throw; the exception is printed and the
            // image is not drawn for this frame.
            e.printStackTrace();
        }
    }

    /**
     * 绘制裁剪区域
     */
    protected Bitmap getRoundBitmap() {
        Bitmap maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskBitmap);

        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Fills the path with the day or night color; under DST_IN that color affects the result
        // only through its alpha.
        p.setColor(ContextCompat.getColor(getContext(), MyApplicationLike.isDaySkin() ? R.color.Graphics_bg : R.color.Graphics_bg_night));
        canvas.drawPath(path, p);
        return maskBitmap;
    }
}
