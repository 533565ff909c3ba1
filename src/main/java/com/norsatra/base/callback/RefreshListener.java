/*
 * Single callback a chart owner implements to be told to refresh.
 */
package com.norsatra.base.callback;

/**
 * 刷新界面K线的监听
 */
public interface RefreshListener {
    void refresh2();
}
