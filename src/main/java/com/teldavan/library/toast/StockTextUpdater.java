/*
 * Writes a new value into a TextView and plays the stock_alpha_scoket animation only when the
 * shown value really changes, so a ticking quote flashes on each change. All three methods share
 * the same guards and are synchronized on the class, so concurrent callers run one at a time.
 */
package com.teldavan.library.toast;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.teldavan.library.R;
import com.teldavan.library.rx.CommonUtils;

/** 
 * 内容更新工具，带有股市闪动。
 */
public class StockTextUpdater {

    public static synchronized void updateNumberWithFlash(TextView t, String newValue) {
        // A view already showing "--" is never updated by any method here, and an empty or "--"
        // new value is ignored.
        if (t == null || t.getText().toString().equals("--")) return;
        if (CommonUtils.isEmpty(newValue) || "--".equals(newValue)) return;

        // Both texts must parse as numbers or parseDouble throws; the comparison is numeric, so
        // "1.50" replacing "1.5" changes the text without a flash.
        Double oldValue = Double.parseDouble(t.getText().toString());
        t.setText(newValue);
        if (oldValue != Double.parseDouble(newValue)) {
            Animation alpha = AnimationUtils.loadAnimation(t.getContext(), R.anim.stock_alpha_scoket);
            t.startAnimation(alpha);
        }
    }

    public static synchronized void updateTextWithFlash(TextView t, String newValue) {
        if (t == null || t.getText().toString().equals("--")) return;
        if (CommonUtils.isEmpty(newValue) || "--".equals(newValue)) return;

        String oldValue = t.getText().toString();
        t.setText(newValue);
        // Compared as strings, so "1.50" replacing "1.5" does flash here.
        if (!oldValue.equals(newValue)) {
            Animation alpha = AnimationUtils.loadAnimation(t.getContext(), R.anim.stock_alpha_scoket);
            t.startAnimation(alpha);
        }
    }

    public static synchronized void updateTextWithDecelerateFlash(TextView t, String newValue) {
        if (t == null || t.getText().toString().equals("--")) return;
        if (CommonUtils.isEmpty(newValue) || "--".equals(newValue)) return;

        String oldValue = t.getText().toString();
        t.setText(newValue);
        if (!oldValue.equals(newValue)) {
            Animation alpha = AnimationUtils.loadAnimation(t.getContext(), R.anim.stock_alpha_scoket);
            // Replaces the animation's timing curve with accelerate-then-decelerate.
            alpha.setInterpolator(new AccelerateDecelerateInterpolator());
            t.startAnimation(alpha);
        }
    }

}
