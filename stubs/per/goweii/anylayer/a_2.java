// Stand-in for AnyLayer 2.x (per.goweii.anylayer): the decompiled name (a_2) of AnimHelper (content animations:
// c/g slide in from the bottom, d/h slide out to the bottom, e slide in from the top,
// f slide out to the top, each over the given ms).
package per.goweii.anylayer;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class a_2 {

    private static Animator start(View target, float fromY, float toY, float fromAlpha, float toAlpha, long duration) {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, "translationY", fromY, toY),
                ObjectAnimator.ofFloat(target, "alpha", fromAlpha, toAlpha));
        set.setDuration(duration);
        set.start();
        return set;
    }

    private static float height(View target) {
        int h = target.getMeasuredHeight();
        return h > 0 ? h : target.getResources().getDisplayMetrics().heightPixels / 3f;
    }

    public static Animator c(View target, long duration) {
        return start(target, height(target), 0, 1, 1, duration);
    }

    public static Animator d(View target, long duration) {
        return start(target, 0, height(target), 1, 1, duration);
    }

    public static Animator e(View target, long duration) {
        return start(target, -height(target), 0, 0, 1, duration);
    }

    public static Animator f(View target, long duration) {
        return start(target, 0, -height(target), 1, 0, duration);
    }

    public static Animator g(View target, long duration) {
        return c(target, duration);
    }

    public static Animator h(View target, long duration) {
        return d(target, duration);
    }
}
