package com.priroren.stock.ui.component.drag.listener;

/**
 * 0 and 1 mean dragging, 2 stop intercepting, 3 finger lifted.
 */
public interface DragScrollListener {
    /**
     * 0、1 拖动中，2 停止拦截，3 手指抬起
     * @param type  状态
     * @param dis   滑动的距离
     */
    void onDragScroll(int type, float dis);
}
