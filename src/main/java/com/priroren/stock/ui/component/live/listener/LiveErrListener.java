package com.priroren.stock.ui.component.live.listener;

/**
 * Actions offered by the live error layout: play anyway on a mobile network, or reload.
 */
public interface LiveErrListener {
    void noWifiPlay();

    void reload();
}
