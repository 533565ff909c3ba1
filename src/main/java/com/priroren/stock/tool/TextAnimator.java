/*
 * Sets a quote field's text and plays the text_scale animation when the value changes. Every
 * setter does nothing while the view shows "--" or when the new text is empty or "--", so a field
 * that currently shows "--" is never changed by these methods. The setters differ only in how a
 * change is detected, numerically or as text, and in whether an accelerate-decelerate interpolator
 * replaces the animation's own. All are synchronized on the class, so only one runs at a time.
 */
package com.priroren.stock.tool;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.priroren.stock.R;

public class TextAnimator {

    public synchronized static void setNumericTextAnimated(TextView view, String text) {
        if (view == null) {
            return;
        }

        boolean textTransformEnable =
                view.getText().toString().equals("--") ? false : true;
        if (textTransformEnable && !StockCommonUtils.isEmpty(text) && !"--".equals(text)) {
            // Compares old and new values as numbers, so "1.50" replacing "1.5" updates the text
            // without animating, while "1.5" to "1.6" animates. The old value is read before
            // setText overwrites it.
            Double oldTxt = StockCommonUtils.parseDoubleSafe(view.getText().toString());
            view.setText(text);
            Double newTxt = StockCommonUtils.parseDoubleSafe(text);
            if (oldTxt.doubleValue() != newTxt.doubleValue()) {
                Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.text_scale);
                view.startAnimation(anim);
            }
        }
    }

    public synchronized static void setTextAnimated(TextView view, String text) {
        if (view == null) {
            return;
        }

        boolean textTransformEnable =
                view.getText().toString().equals("--") ? false : true;
        if (textTransformEnable && !StockCommonUtils.isEmpty(text)&& !"--".equals(text)) {
            // Exact string comparison, so "1.50" replacing "1.5" counts as a change and animates.
            String oldTxt = view.getText().toString();
            view.setText(text);
            if (!oldTxt.equals(text)) {
                Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.text_scale);
                view.startAnimation(anim);
            }
        }
    }

    public synchronized static void setTextDecelerateAnimated(TextView view, String text) {
        if (view == null) {
            return;
        }

        boolean textTransformEnable =
                view.getText().toString().equals("--") ? false : true;
        if (textTransformEnable && !StockCommonUtils.isEmpty(text)&& !"--".equals(text)) {
            String oldTxt = view.getText().toString();
            view.setText(text);
            if (!oldTxt.equals(text)) {
                Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.text_scale);
                // loadAnimation returns a fresh instance, so setting the interpolator here leaves
                // the resource definition unchanged.
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                view.startAnimation(anim);
            }
        }
    }

    public synchronized static void setTextDecelerateAnimatedAlt(TextView view, String text) {
        if (view == null) {
            return;
        }

        boolean textTransformEnable =
                view.getText().toString().equals("--") ? false : true;
        // Behaves exactly like setTextDecelerateAnimated.
        if (textTransformEnable && !StockCommonUtils.isEmpty(text)&& !"--".equals(text)) {
            String oldTxt = view.getText().toString();
            view.setText(text);
            if (!oldTxt.equals(text)) {
                Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.text_scale);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                view.startAnimation(anim);
            }
        }
    }

    public synchronized static void setTextDecelerateAnimatedAltB(TextView view, String text) {
        if (view == null) {
            return;
        }

        boolean textTransformEnable =
                view.getText().toString().equals("--") ? false : true;
        // Behaves exactly like setTextDecelerateAnimated.
        if (textTransformEnable && !StockCommonUtils.isEmpty(text)&& !"--".equals(text)) {
            String oldTxt = view.getText().toString();
            view.setText(text);
            if (!oldTxt.equals(text)) {
                Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.text_scale);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                view.startAnimation(anim);
            }
        }
    }

    public synchronized static void setTextDecelerateAnimatedAltC(TextView view, String text) {
        if (view == null) {
            return;
        }

        boolean textTransformEnable =
                view.getText().toString().equals("--") ? false : true;
        // Behaves exactly like setTextDecelerateAnimated.
        if (textTransformEnable && !StockCommonUtils.isEmpty(text)&& !"--".equals(text)) {
            String oldTxt = view.getText().toString();
            view.setText(text);
            if (!oldTxt.equals(text)) {
                Animation anim = AnimationUtils.loadAnimation(view.getContext(), R.anim.text_scale);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                view.startAnimation(anim);
            }
        }
    }

    // The quote header's price, change and change-rate animations under the names the futures day
    // trade screen calls (the other quote headers use the three setters above in this order).

    public static void animatePrice(TextView view, String text) {
        // Numeric comparison, so a price change that only alters formatting does not animate.
        setNumericTextAnimated(view, text);
    }

    public static void animateChange(TextView view, String text) {
        setTextAnimated(view, text);
    }

    public static void animateRate(TextView view, String text) {
        // The change rate uses the accelerate-decelerate variant.
        setTextDecelerateAnimated(view, text);
    }
}
