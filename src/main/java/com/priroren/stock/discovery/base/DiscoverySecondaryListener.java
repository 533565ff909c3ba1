/*
 * Adapts OpenAccountListener to DiscoveryCallbacks: onDataLoaded calls onSecondaryAction. The
 * other three callbacks only run the interface's default methods, so this differs from
 * DiscoveryPrimaryListener only in the action it triggers.
 */
package com.priroren.stock.discovery.base;

import com.priroren.stock.data.entity.OpenAccountBaseData;
import com.priroren.stock.fragment.mystock.OpenAccountListener;

public final class DiscoverySecondaryListener implements OpenAccountListener {
    /**
     * Fixed at construction; a null value fails only when onDataLoaded runs.
     */
    public final BaseDiscoveryFragment.DiscoveryCallbacks listener;

    public DiscoverySecondaryListener(BaseDiscoveryFragment.DiscoveryCallbacks listener) {
        this.listener = listener;
    }

    @Override
    public final void onDataLoaded() {
        listener.onSecondaryAction();
    }

    @Override
    public void onOpenAccountResult(OpenAccountBaseData baseData) {
        OpenAccountListener.super.onOpenAccountResult(baseData);
    }

    @Override
    public void onNoAccountData() {
        OpenAccountListener.super.onNoAccountData();
    }

    @Override
    public void onRequestFailed() {
        OpenAccountListener.super.onRequestFailed();
    }
}
