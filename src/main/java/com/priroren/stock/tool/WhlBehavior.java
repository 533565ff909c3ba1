/*
 * Changes the AppBarLayout behavior so that stop-scroll handling is skipped while a fling from the
 * scrolling content is starting. The flag is raised in onNestedFling and lowered by the first
 * non-touch pre-scroll. As a result, the touch stop that arrives between those two calls is the
 * one ignored, and later stops run normally.
 */
package com.priroren.stock.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 主要用于重写滚动AppBarLayout弹射于Fling有点冲突，弹射会导致AppBar直接展开
 */

public class WhlBehavior extends AppBarLayout.Behavior {
    private boolean flinging = false;

    public WhlBehavior() {
        super();
    }

    public WhlBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            flinging = false;
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int type) {
        if (!flinging) {
            //飞行的话就不要再触发onStopNestedScroll方法了
            super.onStopNestedScroll(coordinatorLayout, child, target, type);
        }
    }


    @Override
    public boolean onNestedFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull AppBarLayout child, @NonNull View target, float velocityX, float velocityY, boolean consumed) {
        // Set before delegating, so the touch stop that follows the fling is ignored.
        flinging = true;
        return super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
    }
}
