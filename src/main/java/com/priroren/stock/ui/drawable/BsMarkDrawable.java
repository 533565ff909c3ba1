/*
 * Draws a small bordered marker holding one letter, or a letter with a smaller second character.
 * It takes one of two shapes: a rounded rectangle, or, for type 1026, a box with a pointed arrow
 * at its top or bottom. A usable instance comes from the nested BsIconDrawable builder. Its
 * constructor sizes the drawable and sets up the stroke, corner effect, colours and text paint,
 * and build() adds the arrow outline once the style is known. At draw time the type picks the
 * shape, and the direction picks the text and the colour palette, with the path, paints and the
 * textX/textY fields shared between the build and draw steps.
 */
package com.priroren.stock.ui.drawable;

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

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 绘制 买卖标志的 drawable
 */
public class BsMarkDrawable extends Drawable {

    /**
     * Used for both the background and the border; the draw methods switch its style between FILL
     * and STROKE, and its corner path effect rounds both.
     */
    private Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Outline built once by buildRectPath or buildArrowPath, then drawn twice on every draw, first
     * filled and then stroked.
     */
    private Path path = new Path();
    /**
     * Size in pixels, set only by the builder, so a drawable made with the public constructor
     * alone reports 0 for both.
     */
    private int width;
    private int height;

    private Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Refilled by getFontMetrics before each getBaselineOffset call, so the offset always matches
     * the text size set just before.
     */
    private Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    private Rect textBounds = new Rect();

    private int strokeColor;
    private int fillColor;
    private int textColor;
    private int style;

    /**
     * The builder sets textX to half the width. For type 1026 it is both the arrow tip's x and the
     * centre of every label. The rectangle badge methods overwrite both fields as they draw.
     */
    private float textX, textY;
    /**
     * Height of the arrow part of a type 1026 label; it stays 0 for every other type.
     */
    private int padding;
    private CornerPathEffect cornerEffect;
    private int type;
    private int direction;

    /**
     * Type 1026 selects the arrow label and any other value the rectangle badge; direction chooses
     * both the text and the palette.
     */
    public BsMarkDrawable(int type, int direction) {
        this.type = type;
        this.direction = direction;
    }

    /**
     * 绘制矩形标签
     */
    private void drawSimpleBadge(@NonNull Canvas canvas) {
        //设置背景填充
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(fillColor);
        // The fill is drawn before the stroke so the background does not cover the border.
        canvas.drawPath(path, strokePaint);
        //绘制边框
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        canvas.drawPath(path, strokePaint);
        //绘制文字
        if(direction == 0) {
            // The single-letter directions here match isCompactStyle, which gives those badges the
            // narrower 11dp width.
            drawCenteredLabel(canvas, "B");
        } else if (direction == 2){
            drawCenteredLabel(canvas, "S");
        } else if (direction == 1) {
            drawSideBySide(canvas, "B", "\u6cbd");
        } else if (direction == 4) {
            drawCenteredLabel(canvas, "T");
        } else {
            // Every direction other than 0, 1, 2 and 4 ends up here.
            drawSideBySide(canvas, "S", "\u6cbd");
        }
    }

    /**
     * 在边框内绘制单行的左右两边文字
     */
    private void drawSideBySide(Canvas canvas, String left, String right) {
        // The text is centre-aligned, so each x is the middle of a glyph. For example, with width
        // 48 and a left letter 18px wide, x = 24 - 9 - 1 = 14, so the letter spans about 5 to 23
        // and ends 1px left of the middle. A right character 10px wide gets x = 24 + 5 + 1 = 30
        // and spans 25 to 35, starting 1px right of the middle.
        textPaint.setTextSize(DensityUtil.dp2px(10));
        textPaint.getFontMetrics(fontMetrics);
        textPaint.getTextBounds(left, 0, left.length(), textBounds);
        // Both baselines are half the height plus that size's baseline offset, so each glyph is
        // centred vertically at its own size.
        textY = (height / 2f + getBaselineOffset());
        textX = (width / 2f - textBounds.width() / 2f - 1f);
        canvas.drawText(left, textX, textY, textPaint);

        textPaint.setTextSize(DensityUtil.dp2px(6));
        textPaint.getFontMetrics(fontMetrics);
        textPaint.getTextBounds(right, 0, right.length(), textBounds);
        textY = (height / 2f + getBaselineOffset());
        textX = (width / 2f + textBounds.width() / 2f + 1f);
        canvas.drawText(right, textX, textY, textPaint);
    }

    /**
     * Draws one 10dp letter at the middle of the badge, with the baseline shifted so the glyph's
     * vertical middle lands on the centre; it overwrites the shared textX/textY fields.
     */
    private void drawCenteredLabel(Canvas canvas, String tag) {
        textPaint.setTextSize(DensityUtil.dp2px(10));
        textPaint.getFontMetrics(fontMetrics);
        textY = (height / 2f + getBaselineOffset());
        textX = (width / 2f);
        canvas.drawText(tag, textX, textY, textPaint);
    }

    /**
     * 绘制带箭头的标签
     */
    private void drawMultiLabel(@NonNull Canvas canvas) {
        //设置背景填充
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(fillColor);
        canvas.drawPath(path, strokePaint);
        //绘制边框
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        canvas.drawPath(path, strokePaint);
        //绘制文字
        switch (direction) {
            // Unlike the rectangle badge, direction 3 is named here, and any unlisted direction
            // draws the single letter U rather than a pair.
            case 0:
                drawLabel(canvas, "B");
                break;
            case 1:
                drawStackedLabels(canvas, "B", "\u6cbd");
                break;
            case 2:
                drawLabel(canvas, "S");
                break;
            case 3:
                drawStackedLabels(canvas, "S", "\u6cbd");
                break;
            case 4:
                drawLabel(canvas, "T");
                break;
            default:
                drawLabel(canvas, "U");
                break;
        }
    }

    /**
     * 绘制竖排信息
     */
    private void drawStackedLabels(Canvas canvas, String top, String bottom) {
        // Style 2048 puts the arrow at the top, so the stack starts below padding; otherwise the
        // arrow is at the bottom and the stack starts from the top edge.
        if(style == 2048){
            textPaint.setTextSize(DensityUtil.dp2px(10));
            textPaint.getFontMetrics(fontMetrics);
            textPaint.getTextBounds(top, 0, top.length(), textBounds);
            // Places the 10dp letter's middle half its bounds height below padding, raised by
            // 0.5dp.
            textY = (padding + textBounds.height() / 2f + getBaselineOffset() - DensityUtil.dp2px(0.5f));
            canvas.drawText(top, textX, textY, textPaint);

            // Adding half the glyph height and removing the offset moves from the baseline to
            // roughly the letter's lower edge, plus a 1dp gap. The small character is then centred
            // half its own height below that.
            textY = textY + textBounds.height() / 2f - getBaselineOffset() + DensityUtil.dp2px(1f);
            textPaint.setTextSize(DensityUtil.dp2px(6));
            textPaint.getFontMetrics(fontMetrics);
            textPaint.getTextBounds(bottom, 0, bottom.length(), textBounds);
            textY = textY + textBounds.height() / 2f + getBaselineOffset();
            canvas.drawText(bottom, textX, textY, textPaint);
        } else {
            textPaint.setTextSize(DensityUtil.dp2px(10));
            textPaint.getFontMetrics(fontMetrics);
            textPaint.getTextBounds(bottom, 0, bottom.length(), textBounds);
            // No padding term here, because this shape's top edge is flat; the extra 1dp moves the
            // letter off the top border.
            textY = textBounds.height() / 2f + getBaselineOffset() + DensityUtil.dp2px(1);
            canvas.drawText(top, textX, textY, textPaint);

            // Steps to the letter's lower edge as in the other branch, but 1dp closer instead of
            // 1dp further away.
            textY = textY + textBounds.height() / 2f - getBaselineOffset() - DensityUtil.dp2px(1);
            textPaint.setTextSize(DensityUtil.dp2px(6));
            textPaint.getFontMetrics(fontMetrics);
            textPaint.getTextBounds(bottom, 0, bottom.length(), textBounds);
            textY = textY + textBounds.height() / 2f + getBaselineOffset();
            canvas.drawText(bottom, textX, textY, textPaint);
        }

    }

    /**
     * Places one 10dp letter against the body edge beside the arrow, at the builder's textX. With
     * style 2048, the glyph's top sits about at padding (0.5dp lower). Otherwise its bottom sits
     * at height - padding: height 45, padding 15, glyph height 21 and offset 8 give a baseline of
     * 27.5, a glyph middle of 19.5 and a bottom at 30.
     */
    private void drawLabel(Canvas canvas, String text) {
        if(style == 2048){
            textPaint.setTextSize(DensityUtil.dp2px(10));
            textPaint.getFontMetrics(fontMetrics);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            textY = padding + textBounds.height() / 2f + getBaselineOffset() + DensityUtil.dp2px(0.5f);
        } else {
            textPaint.setTextSize(DensityUtil.dp2px(10));
            textPaint.getFontMetrics(fontMetrics);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            textY = (height - padding - textBounds.height() / 2f + getBaselineOffset());
        }
        canvas.drawText(text, textX, textY, textPaint);
    }

    /**
     * Only type 1026 reads this value, in buildArrowPath and the label methods, which compare it
     * with 2048; it must be set before build() creates the arrow path.
     */
    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Picks the stroke, fill and text colours from direction. Directions 2 and 3 share one
     * palette, 0 and 1 another, and every other direction a third. Each palette has a day and a
     * night variant, chosen by MyApplicationLike.isDayMode() when this runs. Only the builder
     * calls it, so an existing drawable keeps its colours.
     */
    private void updateColors() {
        if (direction == 2 || direction == 3) {
            strokeColor = MyApplicationLike.isDayMode() ? 0xff85afff : 0xff2e69d6;
            fillColor = MyApplicationLike.isDayMode() ? 0xffdbe8ff : 0xff233453;
            textColor = MyApplicationLike.isDayMode() ? 0xff4c8bff : 0xff5197ff;
        } else if(direction == 0 || direction == 1){
            strokeColor = MyApplicationLike.isDayMode() ? 0xffff8585 : 0xffcf3132;
            fillColor = MyApplicationLike.isDayMode() ? 0xffffdbdb : 0xff521f25;
            textColor = MyApplicationLike.isDayMode() ? 0xffff4d4d : 0xffff5e5e;
        }else{
            strokeColor = MyApplicationLike.isDayMode() ? 0xffffb352 : 0xffbe6109;
            fillColor = MyApplicationLike.isDayMode() ? 0xffffebd0 : 0xff5a310a;
            textColor = MyApplicationLike.isDayMode() ? 0xffff8400 : 0xffff7c00;
        }
        // textColor reaches the text paint only through applyTextPaint, which therefore has to run
        // after this method.
        strokePaint.setColor(strokeColor);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // The builder sized and shaped the drawable using the same type test.
        if (type == 1026) {
            drawMultiLabel(canvas);
        } else {
            drawSimpleBadge(canvas);
        }
    }

    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    /**
     * Reported as translucent because the shape does not cover its whole bounds, for example at
     * the rounded corners and beside the arrow.
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    /**
     * draw works from the width and height fields, not getBounds(), so these intrinsic sizes
     * describe the area it paints from the canvas origin.
     */
    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    /**
     * Insets every edge by half the stroke width so the centred stroke stays inside width by
     * height; a 4px stroke on a 48x33 badge gives corners (2,2) and (46,31). It appends to path
     * without resetting it, and the builder calls it once, after setting the stroke width.
     */
    private void buildRectPath() {
        float lineWidth = strokePaint.getStrokeWidth();
        float half = lineWidth / 2f;
        path.moveTo(half, half);
        path.lineTo(half, height - half);
        path.lineTo(width - half, height - half);
        path.lineTo(width - half, half);
        path.lineTo(half, half);
        path.close();
    }

    /**
     * Traces a five-point outline with its tip at textX. With style 2048 the tip is on the top
     * edge and the box starts at y = padding; otherwise the tip touches the bottom and the box
     * ends at height - padding. Width 22, height 30, padding 10, textX 11 and a 2px stroke give,
     * for style 2048, (11,1), (1,10), (1,29), (21,29), (21,10) and back to (11,1).
     */
    private void buildArrowPath() {
        float lineWidth = strokePaint.getStrokeWidth();
        float half = lineWidth / 2f;
        // 2048: 箭头在上方, 否则箭头在下方
        if(style == 2048){
            textY = (height / 2 + padding);
            path.moveTo(textX, half);
            path.lineTo(half, padding);
            path.lineTo(half, height - half);
            path.lineTo(width - half, height - half);
            path.lineTo(width - half, padding);
            path.lineTo(textX, half);
            path.close();
        } else {
            textY = (height / 2 - padding);
            path.moveTo(textX, height);
            path.lineTo(half, height - padding);
            path.lineTo(half, 0);
            path.lineTo(width - half, 0);
            path.lineTo(width - half, height - padding);
            path.lineTo(textX, height);
            path.close();
        }
    }

    /**
     * 初始化文字画笔
     */
    private void applyTextPaint() {
        // Centre alignment makes every textX in this class the horizontal middle of its text.
        textPaint.setColor(textColor);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 单字标签样式
     */
    private boolean isCompactStyle() {
        // True for the directions that draw a single letter in both layouts; the builder then
        // picks an 11dp-wide badge or a 15dp-tall arrow label instead of 16dp or 19dp.
        return direction == 0 || direction == 2 || direction == 4;
    }

    /**
     * 获取文字基线偏移量
     */
    private float getBaselineOffset() {
        // Half of ascent plus descent, made positive because ascent is negative. Ascent -28 and
        // descent 8 give 10, so a baseline at centre + 10 puts the text's vertical middle on the
        // centre.
        return Math.abs((fontMetrics.ascent + fontMetrics.descent) / 2f);
    }

    /**
     * Builder for BsMarkDrawable: create() sets the size and paints and, for rectangle badges, the
     * outline, then setStyle() and build() finish an arrow label. build() returns the same
     * drawable instance each time.
     */
    public static class BsIconDrawable {

        private BsMarkDrawable drawable;
        private int type;
        private int direction;
        private int style;

        private BsIconDrawable(int type, int direction) {
            this.type = type;
            this.direction = direction;
            this.drawable = new BsMarkDrawable(type, direction);
            // The stroke width is set first because buildRectPath below reads it to inset the
            // outline.
            this.drawable.strokePaint.setStrokeWidth(DensityUtil.dp2px(1.2f));
            if (type == 1026) {
                // Arrow labels are 11dp wide, taller when two characters stack, and padding is the
                // height of the arrow.
                this.drawable.width = (DensityUtil.dp2px(11));
                if (drawable.isCompactStyle()) {
                    this.drawable.height = (DensityUtil.dp2px(15));
                } else {
                    this.drawable.height = (DensityUtil.dp2px(19));
                }
                this.drawable.padding = (DensityUtil.dp2px(5));
                this.drawable.cornerEffect = new CornerPathEffect(DensityUtil.dp2px(1));
                // Uses integer division, so a width of 33px gives textX 16.
                this.drawable.textX = (this.drawable.width / 2);
            } else {
                if (drawable.isCompactStyle()) {
                    this.drawable.width = DensityUtil.dp2px(11);
                } else {
                    this.drawable.width = DensityUtil.dp2px(16);
                }
                this.drawable.textX = this.drawable.width / 2;
                this.drawable.height = (DensityUtil.dp2px(11));
                this.drawable.cornerEffect = new CornerPathEffect(DensityUtil.dp2px(2));
                // The rectangle outline depends on nothing set later, so it is built here; the
                // arrow waits for build() because it depends on style.
                this.drawable.buildRectPath();
            }
            // The corner effect rounds the path's corners as it is drawn, for fill and border
            // alike, since both use this paint.
            this.drawable.strokePaint.setPathEffect(this.drawable.cornerEffect);
            // Runs before applyTextPaint, which copies textColor into the text paint.
            this.drawable.updateColors();
            this.drawable.applyTextPaint();
        }

        public static BsIconDrawable create(int type, int direction) {
            return new BsIconDrawable(type, direction);
        }

        public BsMarkDrawable build() {
            if (type == 1026) {
                // Style is 0 unless setStyle was called, and 0 draws the arrow at the bottom.
                this.drawable.buildArrowPath();
            }
            return drawable;
        }

        /**
         * Stores the value and forwards it to the drawable; call it before build() so the arrow
         * direction follows it.
         */
        public BsIconDrawable setStyle(int style) {
            this.style = style;
            drawable.setStyle(style);

            return this;
        }

        /**
         * The size is known right after create(), before build().
         */
        public int getHeight() {
            return (this.drawable == null) ? 0 : this.drawable.getIntrinsicHeight();
        }

        public int getWidth() {
            return (this.drawable == null) ? 0 : this.drawable.getIntrinsicWidth();
        }
    }
}
