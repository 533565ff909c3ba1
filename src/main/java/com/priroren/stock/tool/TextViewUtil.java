/*
 * Updates a pushed quote in one of two ways. The price setters only animate the new text. The
 * change and rate setters first recolor the view with a color that StockQuoteFormatter derives
 * from the text, then animate. Every public method is an alias for one of these two ways, and a
 * null view is ignored.
 */
package com.priroren.stock.tool;

import android.widget.TextView;

import com.priroren.stock.image.basic.StockQuoteFormatter;

/**
 * Updates a pushed quote in its view: the new text flashes in (see {@link TextAnimator}) in the
 * color of its sign.
 */
public class TextViewUtil {

    /**
     * The color is set before the animation starts, so the new text shows in its own color from
     * the start of the animation.
     */
    private static void update(TextView view, String text) {
        if (view == null) {
            return;
        }
        view.setTextColor(StockQuoteFormatter.getThemeChangeColor(text));
        TextAnimator.setTextAnimated(view, text);
    }

    /**
     * A price keeps the color the view already has; only its text changes.
     */
    public static void updatePrice(TextView view, String text) {
        if (view != null) {
            TextAnimator.setTextAnimated(view, text);
        }
    }

    public static void setPrice(TextView view, String text) {
        updatePrice(view, text);
    }

    public static void flashNewPrice(TextView view, String text) {
        updatePrice(view, text);
    }

    public static void updateChange(TextView view, String text) {
        update(view, text);
    }

    public static void updateChangeRate(TextView view, String text) {
        update(view, text);
    }

    public static void setChange(TextView view, String text) {
        update(view, text);
    }

    public static void setRate(TextView view, String text) {
        update(view, text);
    }

    public static void flashUpdownPrice(TextView view, String text) {
        update(view, text);
    }
}
