// Stand-in for SmartRefreshLayout 1.x: the part common to RefreshHeader and RefreshFooter (the obfuscated
// interface whose members the app's own footer implements under these decompiled names:
// h onInitialized, f onReleased, l onStartAnimator, g onFinish, k isSupportHorizontalDrag,
// i onStateChanged, j onHorizontalDrag, n onMoving).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.a.i;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public interface RefreshInternal {
    View getView();

    SpinnerStyle getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void h(i kernel, int height, int maxDragHeight);

    void n(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void f(RefreshLayout refreshLayout, int height, int maxDragHeight);

    void l(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /** Called when the refresh or load finishes; returns how long (ms) the finish view stays. */
    int g(RefreshLayout refreshLayout, boolean success);

    void j(float percentX, int offsetX, int offsetMax);

    boolean k();

    void i(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState);
}
