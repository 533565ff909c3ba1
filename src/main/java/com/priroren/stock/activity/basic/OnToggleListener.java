package com.priroren.stock.activity.basic;

/**
 * 开关状态变化回调接口。
 */
public interface OnToggleListener {
    /**
     * 开关状态切换时调用。
     *
     * @param isChecked 开关的新状态
     */
    public void onToggled(boolean isChecked);
}
