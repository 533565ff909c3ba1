package com.priroren.stock.util.popu;

import android.animation.Animator;
import android.view.View;

/**
 * The arrow rotation of a dropdown; it stands in {@link com.priroren.stock.util.dropdown.AnimUtils}.
 */
public class AnimatorUtils extends com.priroren.stock.util.dropdown.AnimUtils {

    public static Animator createRotation(View arrowView, float from, float to) {
        return createRotateAnimator(arrowView, from, to);
    }
}
