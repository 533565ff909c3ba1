package com.priroren.stock.ui.component;

/**
 * 观察可滑动控件的滚动状态
 */
public interface OnScrollChangedListener {
    /**
     * 滑动改变
     */
    void onScrollChanged(ObservableScrollView who, int l, int t, int oldl, int oldt);
}
