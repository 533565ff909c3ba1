/*
 * Draws a small badge with one or two bold letters, shaped either as a rounded rectangle or as a
 * tab with an arrow pointing up or down. The Builder sets the size in dp from the kind and style,
 * then the stroke width, corner effect, colors and text paint, all on one BadgeDrawable. The
 * rectangle path is built in the Builder constructor, but the arrow path is only built in build(),
 * so setPosition has to come before build for the arrow direction to apply. draw fills and then
 * strokes the shared path with a single paint, and then places the letters using font metrics to
 * center them vertically.
 */
package com.norsatra.base.view.badge;

import static com.norsatra.base.util.DensityUtil.dp;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class BadgeDrawable extends Drawable {
    /**
     * Every size and paint setting is made in the private constructor, so create is the only way
     * to get a Builder.
     */
    public static class Builder {
        private BadgeDrawable badge;
        private int position;
        private int type;
        private int style;

        private Builder(int type, int style, boolean dark) {
            this.type = type;
            this.style = style;
            this.badge = new BadgeDrawable(type, style, dark);
            // The stroke width must be set before buildRectPath or buildArrowPath, because both
            // inset the path by half of this width.
            this.badge.strokePaint.setStrokeWidth(dp(1.2f));
            // 1026: 带箭头的标签样式
            if (this.type == 1026) {
                // In the arrow tab, margin is the depth of the arrow. Primary styles get 15 dp of
                // height for one letter, and the other styles get 19 dp so a second, smaller
                // letter fits below the first.
                this.badge.width = dp(11);
                if (this.badge.isPrimary()) {
                    this.badge.height = dp(15);
                } else {
                    this.badge.height = dp(19);
                }
                this.badge.margin = dp(5);
                this.badge.cornerEffect = new CornerPathEffect(dp(1));
                // For the tab, centerX is both the x of the arrow tip and the x at which every
                // letter is drawn.
                this.badge.centerX = this.badge.width / 2;
            } else {
                if (this.badge.isPrimary()) {
                    // Rectangles are 11 dp wide for one letter and 16 dp wide for two letters side
                    // by side.
                    this.badge.width = dp(11);
                } else {
                    this.badge.width = dp(16);
                }
                this.badge.centerX = this.badge.width / 2;
                this.badge.height = dp(11);
                this.badge.cornerEffect = new CornerPathEffect(dp(2));
                // The rectangle outline does not depend on position, so it can be built here
                // instead of in build().
                this.badge.buildRectPath();
            }
            // Fill and stroke use the same paint, so this effect rounds the corners of both
            // passes.
            this.badge.strokePaint.setPathEffect(this.badge.cornerEffect);
            // applyTextStyle copies textColor into textPaint, so applyColors has to run first; in
            // the other order the text would get the default value 0.
            this.badge.applyColors();
            this.badge.applyTextStyle();
        }

        public static BadgeDrawable.Builder create(int type, int style, boolean dark) {
            return new BadgeDrawable.Builder(type, style, dark);
        }

        public BadgeDrawable build() {
            // buildArrowPath appends to the existing path without resetting it, so each further
            // build call adds another outline.
            if (this.type == 1026) {
                this.badge.buildArrowPath();
            }
            return this.badge;
        }

        /**
         * Position is only read on the arrow-tab path: it picks the arrow direction in
         * buildArrowPath and the text placement in drawEdgeText and drawStackedText.
         */
        public Builder setPosition(int position) {
            this.position = position;
            this.badge.setPosition(position);
            return this;
        }

        public int getHeight() {
            if (badge == null) {
                return 0;
            }
            return badge.getIntrinsicHeight();
        }

        public int getWidth() {
            if (badge == null) {
                return 0;
            }
            return badge.getIntrinsicWidth();
        }
    }

    private CornerPathEffect cornerEffect;
    private int position;
    /**
     * This one paint serves for both fill and outline, and its style and color are switched on
     * every draw.
     */
    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int width;
    private int height;
    /**
     * drawDoubleText overwrites this value while drawing. drawTab never calls drawDoubleText, so
     * the tab's arrow x is kept.
     */
    private float centerX;
    private int strokeColor;
    private int textColor;
    private int fillColor;
    /**
     * Only the tab kind sets margin; for rectangles it stays 0.
     */
    private int margin;
    private Path path = new Path();
    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * This is a scratch value. Each draw helper recomputes it just before calling drawText.
     */
    private float baselineY;
    private Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    private Rect textBounds = new Rect();
    private int kind;
    private int style;
    private boolean dark = false;

    public BadgeDrawable(int kind, int style, boolean dark) {
        this.kind = kind;
        this.style = style;
        this.dark = dark;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // Kind 1026 is the only value that draws as an arrow tab; every other kind draws as a
        // rectangle.
        if (this.kind == 1026) {
            drawTab(canvas);
        } else {
            drawBadge(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT is reported regardless of the drawn content; alpha and color filter calls
        // have no effect.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    private boolean isPrimary() {
        // Primary styles show a single letter and get the smaller size in the Builder.
        return this.style == 0
                || this.style == 2
                || this.style == 4;
    }

    private void drawBadge(@NonNull Canvas canvas) {
        // The fill is drawn before the stroke so that the outline sits on top of the fill's edge.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(this.fillColor);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(this.strokeColor);
        canvas.drawPath(path, strokePaint);

        if (style == 0) {
            drawSingleText(canvas, "B");
        } else if (style == 2) {
            drawSingleText(canvas, "S");
        } else if (style == 4) {
            drawSingleText(canvas, "T");
        } else if (style == 1) {
            // Style 3 and any other value end here and show "S" with the second letter. Style
            // 4 is primary, so it shows one letter in the narrow single-letter width.
            drawDoubleText(canvas, "B", "\u6cbd");
        } else {
            drawDoubleText(canvas, "S", "\u6cbd");
        }

    }

    /**
     * Text is center aligned, so each x is the glyph's center. The big letter is moved left by
     * half its bounds width plus 1 px, and the small letter right by half its own width plus 1 px.
     * For example, with width 16, a first letter 6 wide lands at 8 - 3 - 1 = 4, and a second
     * letter 4 wide at 8 + 2 + 1 = 11.
     */
    private void drawDoubleText(Canvas canvas, String text1, String text2) {
        textPaint.setTextSize(dp(10f));
        textPaint.getFontMetrics(fontMetrics);
        textPaint.getTextBounds(text1, 0, text1.length(), textBounds);
        // Each letter gets its own baseline, computed from the metrics of its own text size.
        baselineY = height / 2f + baselineOffset();

        centerX = width / 2f - textBounds.width() / 2f - 1;
        canvas.drawText(text1, centerX, baselineY, textPaint);

        textPaint.setTextSize(dp(6f));
        textPaint.getFontMetrics(fontMetrics);
        textPaint.getTextBounds(text2, 0, text2.length(), textBounds);
        baselineY = height / 2f + baselineOffset();

        centerX = width / 2f + textBounds.width() / 2f + 1;
        canvas.drawText(text2, centerX, baselineY, textPaint);
    }

    /**
     * The single letter is centered on both axes of the drawable.
     */
    private void drawSingleText(Canvas canvas, String text) {
        textPaint.setTextSize(dp(10f));
        textPaint.getFontMetrics(fontMetrics);
        baselineY = height / 2f + baselineOffset();
        centerX = width / 2f;
        canvas.drawText(text, centerX, baselineY, textPaint);
    }

    private void drawTab(@NonNull Canvas canvas) {
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(this.fillColor);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(this.strokeColor);
        canvas.drawPath(path, strokePaint);

        // An unknown style shows "U" here, while drawBadge handles unknown styles with a
        // two-letter pair.
        switch (style) {
            case 4:
                drawEdgeText(canvas, "T");
                break;
            case 0:
                drawEdgeText(canvas, "B");
                break;
            case 2:
                drawEdgeText(canvas, "S");
                break;
            case 3:
                drawStackedText(canvas, "S", "\u6cbd");
                break;
            case 1:
                drawStackedText(canvas, "B", "\u6cbd");
                break;
            default:
                drawEdgeText(canvas, "U");
                break;
        }
    }

    /**
     * The letter's vertical center is placed half a text height past the arrow's base line, so its
     * top edge touches the rectangular body on the arrow side.
     */
    private void drawEdgeText(Canvas canvas, String text) {
        // 2048: 箭头在上方
        if (position == 2048) {
            textPaint.setTextSize(dp(10f));
            textPaint.getFontMetrics(fontMetrics);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            // For an arrow on top, the layout is measured down from margin, with an extra 0.5 dp
            // downward.
            baselineY = margin + textBounds.height() / 2f + baselineOffset() + dp(0.5f);
        } else {
            textPaint.setTextSize(dp(10f));
            textPaint.getFontMetrics(fontMetrics);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);

            // For an arrow at the bottom, the layout is measured up from height - margin.
            baselineY = height - margin - textBounds.height() / 2f + baselineOffset();
        }
        canvas.drawText(text, centerX, baselineY, textPaint);
    }

    /**
     * The big letter is drawn at 10 dp and the small one at 6 dp directly below it, both at
     * centerX.
     */
    private void drawStackedText(Canvas canvas, String text1, String text2) {
        if (this.position == 2048) {
            textPaint.setTextSize(dp(10f));
            textPaint.getFontMetrics(fontMetrics);
            textPaint.getTextBounds(text1, 0, text1.length(), textBounds);
            baselineY = margin + textBounds.height() / 2f + baselineOffset() - dp(.5f);
            canvas.drawText(text1, centerX, baselineY, textPaint);
            // Going from the first baseline down by half the glyph height minus the baseline
            // offset reaches the bottom of the first glyph box; 1 dp is then added as a gap.
            baselineY = baselineY + textBounds.height() / 2f - baselineOffset() + dp(1);
            textPaint.setTextSize(dp(6f));
            textPaint.getFontMetrics(fontMetrics);
            textPaint.getTextBounds(text1, 0, text1.length(), textBounds);
            baselineY = baselineY + textBounds.height() / 2f + baselineOffset();
            canvas.drawText(text2, centerX, baselineY, textPaint);
        } else {
            textPaint.setTextSize(dp(10f));
            textPaint.getFontMetrics(fontMetrics);
            textPaint.getTextBounds(text2, 0, text2.length(), textBounds);
            // With the arrow at the bottom, the body starts at the top edge, so the first letter
            // is placed from y = 0 plus 1 dp, not from margin.
            baselineY = textBounds.height() / 2f + baselineOffset() + dp(1);
            canvas.drawText(text1, centerX, baselineY, textPaint);
            baselineY = baselineY + textBounds.height() / 2f - baselineOffset() - dp(1);
            textPaint.setTextSize(dp(6f));
            textPaint.getFontMetrics(fontMetrics);
            textPaint.getTextBounds(text2, 0, text2.length(), textBounds);
            baselineY = baselineY + textBounds.height() / 2f + baselineOffset();
            canvas.drawText(text2, centerX, baselineY, textPaint);
        }
    }

    /**
     * There are three palettes: styles 0 and 1, styles 2 and 3, and every other style, including
     * 4. When dark is true, the first value of each pair is used.
     */
    private void applyColors() {
        if (this.style == 0 || this.style == 1) {
            this.strokeColor = this.dark ? 0xffff8585 : 0xffcf3132;
            this.fillColor = this.dark ? 0xffffdbdb : 0xff521f25;
            this.textColor = this.dark ? 0xffff4d4d : 0xffff5e5e;
        } else if (this.style == 2 || this.style == 3) {
            this.strokeColor = this.dark ? 0xff85afff : 0xff2e69d6;
            this.fillColor = this.dark ? 0xffdbe8ff : 0xff233453;
            this.textColor = this.dark ? 0xff4c8bff : 0xff5197ff;
        } else {
            this.strokeColor = this.dark ? 0xffffb352 : 0xffbe6109;
            this.fillColor = this.dark ? 0xffffebd0 : 0xff5a310a;
            this.textColor = this.dark ? 0xffff8400 : 0xffff7c00;
        }
        // draw sets the paint color again before each pass, so this value only holds until the
        // first draw.
        strokePaint.setColor(strokeColor);
    }

    /**
     * A stroke is centered on its path. Insetting by half the stroke width keeps the outline
     * inside width by height; for example, a 2.4 px stroke gives a 1.2 px inset on every side.
     */
    private void buildRectPath() {
        float strokeWidth = strokePaint.getStrokeWidth() / 2f;
        // 从左上角开始逆时针绘制
        path.moveTo(strokeWidth, strokeWidth);
        path.lineTo(strokeWidth, height - strokeWidth);
        path.lineTo(width - strokeWidth, height - strokeWidth);
        path.lineTo(width - strokeWidth, strokeWidth);
        path.lineTo(strokeWidth, strokeWidth);
        path.close();
    }

    /**
     * For an arrow on top, the outline runs from the tip at (centerX, top) down to the body's
     * corners at y = margin, then around the rectangle, and back to the tip.
     */
    private void buildArrowPath() {
        float strokeWidth = strokePaint.getStrokeWidth() / 2f;
        // 从箭头尖端开始逆时针绘制
        if (this.position == 2048) {
            // Integer division applies here. This baselineY is overwritten by the draw helpers
            // before any text is drawn.
            baselineY = height / 2 + margin;
            path.moveTo(centerX, strokeWidth);
            path.lineTo(strokeWidth, margin);
            path.lineTo(strokeWidth, height - strokeWidth);
            path.lineTo(width - strokeWidth, height - strokeWidth);
            path.lineTo(width - strokeWidth, margin);
            path.lineTo(centerX, strokeWidth);
            path.close();
        } else {
            // For the downward case, the shape is mirrored: the tip is at the bottom and the body
            // spans from the top to height - margin.
            baselineY = height / 2 - margin;
            path.moveTo(centerX, height - strokeWidth);
            path.lineTo(strokeWidth, height - margin);
            path.lineTo(strokeWidth, strokeWidth);
            path.lineTo(width - strokeWidth, strokeWidth);
            path.lineTo(width - strokeWidth, height - margin);
            path.lineTo(centerX, height - strokeWidth);
            path.close();
        }
    }

    private void applyTextStyle() {
        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        // Center alignment makes every drawText x the horizontal center of the text.
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Called directly after build, this changes the text placement at draw time, but it does not
     * change an arrow path that is already built.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Ascent is negative and descent positive, so the absolute value of half their sum is how far
     * to lower the baseline to center the text box. For example, ascent -9.3 and descent 2.4 give
     * 3.45. This must follow a getFontMetrics call made at the current text size.
     */
    private float baselineOffset() {
        return Math.abs((fontMetrics.ascent + fontMetrics.descent) / 2f);
    }
}
