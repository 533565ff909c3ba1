/*
 * A centered text view that serves as a SmartRefreshLayout footer and draws no loading animation
 * of its own. getSpinnerStyle works out once how the footer moves with the list and caches the
 * result. onInitialized then fixes the footer's height and asks the kernel to draw its background.
 * The other footer callbacks do nothing, onFinish returns 0, and setNoMoreData returns true.
 */
package com.priroren.stock.ui.component.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class SmartRefreshNormalFooter extends AppCompatTextView implements RefreshFooter {

    public SmartRefreshNormalFooter(Context context) {
        this(context, null);
    }

    public SmartRefreshNormalFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshNormalFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
    }

    /**
     * Cached style: null until getSpinnerStyle first resolves one, and then kept for every later
     * call.
     */
    protected com.scwang.smartrefresh.layout.constant.SpinnerStyle spinnerStyle;

    //<editor-fold desc="RefreshFooter">
    @NonNull
    @Override
    public com.scwang.smartrefresh.layout.constant.SpinnerStyle getSpinnerStyle() {
        // Once cached, the style no longer follows later changes to the layout params.
        if (spinnerStyle != null) {
            return spinnerStyle;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        // A style set explicitly in SmartRefreshLayout's own layout params wins. If that style is
        // null, the cache stays null here and one of the fallbacks below fills it.
        if (lp instanceof SmartRefreshLayout.LayoutParams) {
            this.spinnerStyle = ((SmartRefreshLayout.LayoutParams) lp).spinnerStyle;
            if (this.spinnerStyle != null) {
                return spinnerStyle;
            }
        }
        // Height 0 or MATCH_PARENT gives Scale, so a match_parent footer stretches. Wrap_content,
        // a fixed 35dp, or null params all reach Translate.
        if (lp != null && (lp.height == 0 || lp.height == ViewGroup.LayoutParams.MATCH_PARENT)) {
            return this.spinnerStyle = com.scwang.smartrefresh.layout.constant.SpinnerStyle.Scale;//拉伸
        }
        return this.spinnerStyle = com.scwang.smartrefresh.layout.constant.SpinnerStyle.Translate;//平移
    }

    @NonNull
    @Override
    public View getView() {
        return this;//真实的视图就是自己，不能返回null
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // Overrides the height passed in with a fixed 35 converted by DensityUtil.dp2px, and assumes layout
        // params are already set.
        lp.height = DensityUtil.dp2px(35.0F);//固定高度
        // Only SmartRefreshLayout's own params carry a background color, so other params skip this
        // request.
        if (lp instanceof SmartRefreshLayout.LayoutParams) {
            kernel.requestDrawBackgroundFor(this, ((SmartRefreshLayout.LayoutParams) lp).backgroundColor);
        }
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // Returns true for either flag without changing the text or any state.
        return true;
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refresh, boolean success) {
        // Returns 0 for both success and failure.
        return 0;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // False, so onHorizontalDrag below, which is empty, has no work to do.
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    }

    @Override
    public void onHorizontalDrag(float percent, int offset, int height) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }
    //</editor-fold>
}
