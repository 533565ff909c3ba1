package com.norsatra.base.callback;

/**
 * 十字线移动监听
 */
public interface PositionListener {

    /**
     * @param pos 当前选中的数据位置
     */
    void onPositionChanged(int pos);

}
