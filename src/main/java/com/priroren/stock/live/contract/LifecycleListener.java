/*
 * Single no-argument callback, onDetach.
 */
package com.priroren.stock.live.contract;

public interface LifecycleListener {
    void onDetach();
}
