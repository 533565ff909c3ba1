/*
 * An image view that, whenever it holds a drawable, draws a copy of that drawable's bitmap with
 * corners rounded to the radius given through setCorner. The radius starts at 0. onDraw builds the
 * rounded copy with makeRoundBitmap and then stretches it over the whole view. When there is no
 * drawable it falls back to normal image view drawing.
 */
package com.priroren.stock.discovery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatImageView;

import android.graphics.drawable.BitmapDrawable;

public class RoundRectView extends AppCompatImageView {

    private Paint paint = new Paint();
    private int corner;

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // Assumes the drawable is a BitmapDrawable, whose getBitmap() supplies the source bitmap; any other
            // drawable type throws a ClassCastException.
            Bitmap bitmap = makeRoundBitmap(((BitmapDrawable) drawable).getBitmap(), corner);
            Rect src = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
            // The corner radius is applied in bitmap pixels before scaling: a 200 px wide bitmap
            // drawn into a 100 px wide view with corner 20 shows corners about 10 px wide.
            Rect dst = new Rect(0, 0, getWidth(), getHeight());
            // The reset clears the SRC_IN transfer mode that makeRoundBitmap left on the shared
            // paint; without it the rounded copy would be composited onto the view's canvas with
            // SRC_IN.
            paint.reset();
            canvas.drawBitmap(bitmap, src, dst, paint);
        } else {
            super.onDraw(canvas);
        }
    }

    private Bitmap makeRoundBitmap(Bitmap bitmap, int corner) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // ARGB_8888 keeps an alpha channel, so the pixels outside the rounded rectangle stay
        // transparent after the clear below.
        Bitmap roundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundBitmap);
        Rect dst = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectf = new RectF(dst);
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);

        bitmap.getWidth();
        canvas.drawRoundRect(rectf, corner, corner, paint);

        // SRC_IN keeps source pixels only where the mask was drawn and takes the mask's alpha, so
        // the mask's gray color never shows in the result.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, dst, dst, paint);
        return roundBitmap;
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    protected RoundRectView() {
        super(null);
    }

    public RoundRectView(Context context) {
        super(context);
    }

    public RoundRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
