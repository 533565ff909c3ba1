/*
 * Renders text as holes cut out of a filled background, so whatever lies behind the view shows
 * through the glyphs. onSizeChanged allocates two bitmaps of the view's size. onDraw has TextView
 * paint the text into one bitmap and the fill color or rounded rectangle into the other, then
 * composites them in an offscreen layer where the text pixels erase the fill. fillColor and
 * cornerRadius come from the HollowTextView attributes and must be read before initPaints copies
 * the color into fillPaint.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.priroren.stock.R;

public class HollowTextView extends AppCompatTextView {

	private Paint erasePaint, fillPaint;
	private Bitmap shapeBitmap;
	private Bitmap eraseBitmap;
	private Canvas shapeCanvas;
	private Canvas eraseCanvas;
	private RectF rect;

	private int fillColor;
	private int cornerRadius;

	public HollowTextView(Context context) {
		this(context, null);
	}

	public HollowTextView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	public HollowTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttrs(attrs, defStyleAttr);
		initPaints();
	}

	private void drawBackground(Canvas canvas) {
		if (cornerRadius > 0) {
			canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
		} else {
			canvas.drawColor(fillColor);
		}
	}

	private void initAttrs(AttributeSet attrs, int defStyle) {
		// Without attributes both values stay 0, which gives a transparent fill and square
		// corners.
		if (attrs == null)
			return;

		TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
				R.styleable.HollowTextView,defStyle, 0);

		fillColor = typedArray.getColor(0, 0);
		cornerRadius = typedArray.getDimensionPixelOffset(1, 0);
		typedArray.recycle();

	}

	private void initPaints() {
		erasePaint = new Paint();
		// DST_OUT keeps the destination only where the drawn source is transparent, so opaque text
		// pixels erase the background beneath them.
		erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
		erasePaint.setAntiAlias(true);

		fillPaint = new Paint();
		fillPaint.setColor(fillColor);
		fillPaint.setAntiAlias(true);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Nothing is drawn until the view has a positive size.
		if (shapeBitmap == null || eraseBitmap == null) {
			return;
		}
		// The erase bitmap is cleared on each frame so text from the previous draw does not
		// linger.
		eraseCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
		// Passing the private canvas sends TextView's normal text drawing into the bitmap instead
		// of onto the screen.
		super.onDraw(eraseCanvas);
		drawBackground(shapeCanvas);

		int count;
		// The offscreen layer limits DST_OUT to the two bitmaps; without it the erase would also
		// clear what the screen canvas already holds. API 21 and later use the overload without
		// save flags.
		if (Build.VERSION.SDK_INT >= 21) {
			count = canvas.saveLayer(0f, 0f, getMeasuredWidth(),
					getMeasuredHeight(), null);
		} else {
			count = canvas.saveLayer(0f, 0f, getMeasuredWidth(),
					getMeasuredHeight(), null, Canvas.ALL_SAVE_FLAG);
		}

		canvas.drawBitmap(shapeBitmap, 0, 0, null);
		canvas.drawBitmap(eraseBitmap, 0, 0, erasePaint);
		canvas.restoreToCount(count);

	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A zero or negative size drops both bitmaps, which makes onDraw skip drawing.
		if (w <= 0 || h <= 0) {
			shapeBitmap = null;
			eraseBitmap = null;
			return;
		}

		// ARGB_4444 takes 2 bytes per pixel, so a 200 by 50 px view uses 20,000 bytes per bitmap.
		shapeBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
		shapeCanvas = new Canvas(shapeBitmap);
		eraseBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_4444);
		eraseCanvas = new Canvas(eraseBitmap);
		rect = new RectF(0,0,getWidth(),getHeight());
	}
}
