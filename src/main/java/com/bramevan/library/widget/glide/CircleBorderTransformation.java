/*
 * Glide bitmap transformation that crops the source to a centered square, paints it as a filled
 * circle and strokes a border ring just inside the circle's edge. The border paint is built once
 * in the constructor and reused on every transform call. Border width and color feed equals,
 * hashCode and the disk cache key, so Glide keeps each width and color pair as a separate cached
 * result.
 */
package com.bramevan.library.widget.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Crops the bitmap to a circle and draws a border around it.
 */
public class CircleBorderTransformation extends BitmapTransformation {

  /**
   * Identity used for equality, hash and disk cache key, together with border width and color.
   */
  private final String id = CircleBorderTransformation.class.getName();

  /**
   * Stroke paint shared by every transform call; its color, width and style are fixed when the
   * object is constructed.
   */
  private Paint borderPaint;
  private float borderWidth;
  private int borderColor;


  /**
   * Create Bitmap Transformation
   */

  public CircleBorderTransformation(float borderWidth,int borderColor) {
    this.borderWidth = borderWidth;
    this.borderColor = borderColor;
    borderPaint = new Paint();
    borderPaint.setColor(borderColor);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setAntiAlias(true);
    borderPaint.setStrokeWidth(borderWidth);
    borderPaint.setDither(true);
  }


  /**
   * The output is a square whose side is the source's shorter side, e.g. a 300x200 source gives
   * diameter 200, with the crop starting at x 50, y 0.
   */
  private Bitmap drawCircleBorder(BitmapPool pool, Bitmap source) {
    int diameter = Math.min(source.getWidth(), source.getHeight());
    Bitmap croppedBitmap = Bitmap.createBitmap(source, (source.getWidth() - diameter) / 2,
        (source.getHeight() - diameter) / 2, diameter, diameter);
    // A pooled bitmap of the needed size is reused when Glide has one; otherwise a new ARGB_8888
    // bitmap is created.
    Bitmap bitmap = pool.get(diameter, diameter, Bitmap.Config.ARGB_8888);
    if (bitmap == null) {
      bitmap = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
    }

    Canvas canvas = new Canvas(bitmap);
    Paint paint = new Paint();
    BitmapShader shader =
        new BitmapShader(croppedBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    paint.setShader(shader);
    paint.setAntiAlias(true);
    float radius = diameter / 2f;
    canvas.drawCircle(radius, radius, radius, paint);
    // A stroke is centered on its path, so shrinking the radius by half the width keeps the whole
    // ring inside the bitmap; with diameter 200 and width 8 the ring spans radius 92 to 100.
    canvas.drawCircle(radius, radius, radius - (borderWidth /2), borderPaint);
    return bitmap;
  }

  @Override
  protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
    // outWidth and outHeight are not read, so the result size follows the source alone.
    return drawCircleBorder(pool, toTransform);
  }

  @Override
  public boolean equals(Object o) {
    // Two instances are equal only when their border width and color match.
    if (o instanceof CircleBorderTransformation) {
      CircleBorderTransformation other = (CircleBorderTransformation) o;
      return Float.compare(other.borderWidth, borderWidth) == 0 && other.borderColor == borderColor;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Float.floatToIntBits agrees with the Float.compare test in equals, so instances that are
    // equal always hash alike.
    return 31 * (31 * id.hashCode() + Float.floatToIntBits(borderWidth)) + borderColor;
  }

  @Override
  public void updateDiskCacheKey(MessageDigest messageDigest) {
    // Writes the id followed by the width and color as text, e.g. width 8 becomes "(8.0," plus the
    // color int, so each width and color pair gets its own disk entry.
    messageDigest.update((id + "(" + borderWidth + "," + borderColor + ")").getBytes(Key.CHARSET));
  }
}
