/*
 * Styles a single-line, centered tab title for a pager strip. The selection callbacks swap its
 * text color, text size and fake bold between a selected style and a normal style. The four
 * content getters report the box around the text, so the strip can size to the text. The style
 * fields are read only in init, onSelected and onDeselected, so setters take effect at the next
 * selection change. Visibility changes and skin switches reload both colors from skin resources
 * and repaint with the one that matches the current selected flag.
 */
package com.priroren.stock.activity.main.fragment.discovery.discovery.navigator;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;
import com.priroren.stock.util.StockUtils;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

import skin.support.widget.SkinCompatTextView;

/**
 * 标题TextView
 */
public class GPNTitleTextView extends SkinCompatTextView implements IMeasurablePagerTitleView {
    /**
     * Remembers the last selection callback so refreshColors can pick the matching color; it
     * starts as false.
     */
    private boolean selected;
    /**
     * Chosen by day or night mode at construction; normalColor uses the same resources, so both
     * states look alike until a setter or refreshColors replaces them.
     */
    private int selectedColor = MyApplicationLike.isDayMode() ?
            StockUtils.getColorById(R.color.switch_txt_color_day) : StockUtils.getColorById(R.color.new_gray500_night);
    private int normalColor = MyApplicationLike.isDayMode() ?
            StockUtils.getColorById(R.color.switch_txt_color_day) : StockUtils.getColorById(R.color.new_gray500_night);
    /**
     * When true, deselected titles keep the hasBold weight; when false, they drop to regular.
     */
    private boolean boldOnNormal = false;
    private boolean hasBold = false;
    /**
     * Sizes are in sp and are applied through setTextSize with COMPLEX_UNIT_SP.
     */
    private int selectedSize = 18;
    private int normalSize = 15;
    /**
     * When true, a selected title uses normalSize, so the size does not change on selection.
     */
    private boolean normal = false;

    /**
     * No attribute set is passed, so only the defaults that init applies from the field
     * initializers take effect.
     */
    public GPNTitleTextView(Context context) {
        super(context, null);
        init(context);
    }

    private void init(Context context) {
        setGravity(Gravity.CENTER);
        int padding = UIUtil.dip2px(context, 14.0);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
        setTextColor(selectedColor);
        TextPaint paint = getPaint();
        // hasBold is still false here, so the text stays regular until onSelected runs after
        // setHasBold(true).
        paint.setFakeBoldText(hasBold);
        if (normal) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) normalSize);
        } else {
            // With the defaults the view starts at 18sp, the selected size, even though selected
            // is false.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) selectedSize);
        }
    }


    /**
     * Left empty, so nothing is interpolated during a swipe; the style only jumps at onSelected
     * and onDeselected.
     */
    @Override
    public void onLeave(int index, int totalCount, float percent, boolean leftToRight) {
    }

    @Override
    public void onEnter(int index, int totalCount, float percent, boolean leftToRight) {
    }

    // 选中状态
    @Override
    public void onSelected(int index, int totalCount) {
        selected = true;
        TextPaint paint = getPaint();
        paint.setFakeBoldText(hasBold);
        setTextColor(selectedColor);
        if (normal) {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) normalSize);
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) selectedSize);
        }
        // Schedules a redraw for the next animation frame.
        postInvalidateOnAnimation();
    }

    // 未选中状态
    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        if (boldOnNormal) {
            TextPaint paint = getPaint();
            paint.setFakeBoldText(hasBold);
        } else {
            TextPaint paint = getPaint();
            paint.setFakeBoldText(false);
        }
        setTextColor(normalColor);
        // Deselected titles always use normalSize, whatever the normal flag is.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, (float) normalSize);
        postInvalidateOnAnimation();
    }

    @Override
    public int getContentLeft() {
        // Measures the tight glyph bounds and centers that width in the view's span in parent
        // coordinates; for example left 100, view width 80 and text width 40 give 100 + 40 - 20 =
        // 120.
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        int width = bound.width();
        return getLeft() + getWidth() / 2 - width / 2;
    }

    @Override
    public int getContentTop() {
        // Uses the font-metric height rather than glyph bounds and measures from the view's own
        // top; for example height 40 and text height 20 give 10.
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 - textHeight / 2);
    }

    @Override
    public int getContentRight() {
        // Mirrors getContentLeft; with the same numbers it gives 100 + 40 + 20 = 160.
        Rect bound = new Rect();
        getPaint().getTextBounds(getText().toString(), 0, getText().length(), bound);
        int width = bound.width();
        return getLeft() + getWidth() / 2 + width / 2;
    }

    @Override
    public int getContentBottom() {
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float textHeight = metrics.bottom - metrics.top;
        return (int) (getHeight() / 2 + textHeight / 2);
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /**
     * Only stores the value; refreshColors later overwrites it on a visibility change or a skin
     * change.
     */
    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setHasBold(boolean hasBold) {
        this.hasBold = hasBold;
    }

    public int getSelectedSize() {
        return selectedSize;
    }

    public void setSelectedSize(int selectedSize) {
        this.selectedSize = selectedSize;
    }

    public int getNormalSize() {
        return normalSize;
    }

    public void setNormalSize(int normalSize) {
        this.normalSize = normalSize;
    }

    public void setNormal(boolean normal) {
        this.normal = normal;
    }


    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Reapplies skin colors whenever this view or one of its ancestors changes visibility.
        refreshColors();
    }

    private void refreshColors() {
        // Fixed skin resources replace any colors that were set through the setters.
        selectedColor = KotlinBridgeKt.skinColor(R.color.new_red500_night);
        normalColor = KotlinBridgeKt.skinColor(R.color.new_gray500);
        setTextColor(selected ? selectedColor : normalColor);
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // Runs after the superclass has applied its skin attributes, so the text color comes from
        // refreshColors.
        refreshColors();
    }
}
