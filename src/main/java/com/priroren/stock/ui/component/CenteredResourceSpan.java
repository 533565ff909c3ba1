package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An ImageSpan from a resource, drawn vertically centred in its line instead of sitting on the
 * baseline.
 */
public class CenteredResourceSpan extends ImageSpan {

	public CenteredResourceSpan(Context context, int resourceId) {
		super(context, resourceId);
	}

	public void draw(final Canvas canvas, final CharSequence text, final int start, final int end, final float x,
			final int top, final int y, final int bottom, final Paint paint) {

		// Cache the drawable object for repeated access
		final Drawable drawable = getDrawable();

		canvas.save();

		// Center the drawable vertically between the top and bottom of the line
		final int transY = (bottom - top - drawable.getBounds().bottom) / 2 + top;
		canvas.translate(x, transY);
		drawable.draw(canvas);
		canvas.restore();
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		Drawable d = getDrawable();
		Rect rect = d.getBounds();
		if (fm != null) {

			// Use the font metrics of the paint to get the height of the line.
			Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

			// Get the height of the line.
			final int fontHeight = fmPaint.bottom - fmPaint.top;
			// Get the height of the resource.
			final int drHeight = rect.bottom - rect.top;

			// The line box is set to the drawable's height, shifted up by a quarter of the font
			// height. For example, fontHeight 40 and drawable height 30 give descent 5 and ascent
			// -25.
			final int centerY = fontHeight / 4;
			final int halfDrHeight = drHeight / 2;

			fm.descent = halfDrHeight - centerY;
			fm.bottom = fm.descent;
			fm.top = fm.ascent = -(halfDrHeight + centerY);
		}
		return rect.right;
	}
}
