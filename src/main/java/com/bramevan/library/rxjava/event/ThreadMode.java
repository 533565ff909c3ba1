package com.bramevan.library.rxjava.event;

/**
 * @description: RxBus 事件回调所在线程
 */
public enum ThreadMode {
    /** 发送事件的线程 */
    CURRENT_THREAD,
    /** 主线程 */
    MAIN,
    /** 新线程 */
    NEW_THREAD
}
