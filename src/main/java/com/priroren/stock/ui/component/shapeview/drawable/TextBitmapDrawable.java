/*
 * Draws two pre-rendered images side by side, with a text label centred over each, or a single
 * label centred on the whole canvas. The drawable setters render drawables into fixed-size ARGB
 * bitmaps. draw() paints the bitmaps first and the labels second, so text lands on top of the
 * images. Each draw also recomputes where the right image sits and records both image rectangles
 * in canvas coordinates, which callers read back through getLeftBounds and getRightBounds. All
 * labels share one anti-aliased bold TextPaint, so size, colour and typeface apply to every label
 * at once.
 */
package com.priroren.stock.ui.component.shapeview.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;

import androidx.annotation.NonNull;

public class TextBitmapDrawable extends Drawable {
    private Bitmap leftBitmap;
    private Bitmap rightBitmap;
    private Rect leftBounds;
    private Rect rightBounds;

    /**
     * X position of the right bitmap, recomputed on each draw; drawRightText reads it, so it is
     * only current after drawBitmaps has run.
     */
    private int rightBitmapOffset;
    /**
     * Subtracted from the canvas width before halving to place the right bitmap.
     */
    private int spacing;

    private TextPaint paint;
    private String leftText;
    private String rightText;
    private String centerText;
    private boolean allCaps;
    private boolean textEnabled = true;
    private boolean centered;

    public TextBitmapDrawable(Context context) {
        initRects();
        initPaint(context);
    }

    private Bitmap drawToBitmap(Drawable drawable, int width, int height) {
        if (drawable != null) {
            Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return b;
        }
        return null;
    }

    private void drawBitmaps(Canvas canvas) {
        // For example, a 300 px wide canvas with spacing 20 gives (300 - 20) / 2 = 140, so the
        // right bitmap starts at x = 140.
        rightBitmapOffset = (canvas.getWidth() - spacing) / 2;
        // Neither image is drawn, and the stored bounds are not updated, unless both bitmaps are
        // set.
        if (leftBitmap != null && rightBitmap != null) {
            canvas.drawBitmap(leftBitmap, 0, 0, null);
            canvas.drawBitmap(rightBitmap, rightBitmapOffset, 0, null);
            leftBounds.set(0, 0, leftBitmap.getWidth(), leftBitmap.getHeight());
            rightBounds.set(rightBitmapOffset, 0, rightBitmapOffset + rightBitmap.getWidth(), rightBitmap.getHeight());
        }
    }

    private void drawLeftText(Canvas canvas) {
        String leftText = getLeftText();
        if (isTextEnabled() && leftText != null) {
            // The text is centred by subtracting half its measured width from the middle x, and
            // the baseline is dropped by half its glyph height; a 100x60 bitmap with text 40 wide
            // and 12 tall gives x = 30 and baseline 36.
            int xPos = (leftBitmap.getWidth() / 2);
            int yPos = (leftBitmap.getHeight() / 2); //Vertical measurement in centre
            canvas.drawText(leftText, xPos - (paint.measureText(leftText) / 2), yPos + (measureTextHeight(leftText) / 2), paint);
        }
    }

    private void drawRightText(Canvas canvas) {
        String rightText = getRightText();
        if (isTextEnabled() && rightText != null) {
            // Same centring as the left label, shifted right by the offset computed in
            // drawBitmaps.
            int xPos = rightBitmapOffset + (rightBitmap.getWidth() / 2);
            int yPos = (rightBitmap.getHeight() / 2); //Vertical measurement in centre
            canvas.drawText(rightText, xPos - (paint.measureText(rightText) / 2), yPos + (measureTextHeight(rightText) / 2), paint);
        }
    }

    private void drawCenteredText(Canvas canvas, String text) {
        if (isTextEnabled() && text != null) {
            int xPos = (canvas.getWidth() / 2);
            int yPos = (canvas.getHeight() / 2); //Vertical measurement in centre
            canvas.drawText(text, xPos - (paint.measureText(text) / 2), yPos + (measureTextHeight(text) / 2), paint);
        }
    }

    private void drawLabels(Canvas canvas) {
        String centerText = getCenterText();
        // Centred mode applies only when a centre text is set; otherwise the left and right labels
        // are drawn even if centred is true.
        if (isCentered() && centerText != null) {
            drawCenteredText(canvas, centerText);
        } else {
            drawLeftText(canvas);
            drawRightText(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    private String getCenterText() {
        return centerText;
    }

    private String getLeftText() {
        return allCaps ? leftText.toUpperCase() : leftText;
    }

    private int measureTextHeight(String text) {
        Rect rect = new Rect();
        // getTextBounds measures the tight box of the actual glyphs, so the height varies with the
        // string, for example with descenders.
        paint.getTextBounds(text, 0, text.length(), rect);
        return (int) rect.height();
    }

    private String getRightText() {
        // Upper-casing uses the default locale.
        return (allCaps && rightText != null) ? rightText.toUpperCase() : rightText;
    }

    private void initRects() {
        leftBounds = new Rect();
        rightBounds = new Rect();
    }

    private boolean isTextEnabled() {
        return textEnabled;
    }

    private boolean isCentered() {
        return centered;
    }

    private void initPaint(Context context) {
        paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    }

    public void setTextSize(float size) {
        paint.setTextSize(size);
    }

    public void setTypeface(Typeface typeface) {
        // A null typeface falls back to the default, and the bold style is always applied.
        typeface = (typeface == null) ? Typeface.DEFAULT : typeface;
        paint.setTypeface(Typeface.create(typeface, Typeface.BOLD));
    }

    public void setLeftDrawable(Drawable drawable, int width, int height) {
        // A null drawable clears the bitmap; otherwise a new bitmap of the given size is made on
        // each call, and Bitmap.createBitmap rejects a width or height of zero or less.
        leftBitmap = drawToBitmap(drawable, width, height);
    }

    public void setRightDrawable(Drawable drawable, int width, int height) {
        rightBitmap = drawToBitmap(drawable, width, height);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Bitmaps must be drawn before labels, both for the stacking and because the right label's
        // position comes from the offset set here.
        drawBitmaps(canvas);
        drawLabels(canvas);
    }

    /**
     * Returns the live Rect, which is overwritten in place on each draw.
     */
    public Rect getLeftBounds() {
        return leftBounds;
    }

    public Rect getRightBounds() {
        return rightBounds;
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
    }

    public void setCenterText(String text) {
        this.centerText = text;
    }

    @Override
    public int getOpacity() {
        // Translucent because the ARGB bitmaps and the text leave transparent pixels.
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * Defaults to true; false hides every label while the bitmaps are still drawn.
     */
    public void setTextEnabled(boolean v) {
        textEnabled = v;
    }

    public void setLeftText(String leftText) {
        this.leftText = leftText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    public void setAllCaps(boolean allCaps) {
        this.allCaps = allCaps;
    }

    public void setTextColor(int textColor) {
        paint.setColor(textColor);
    }
}
