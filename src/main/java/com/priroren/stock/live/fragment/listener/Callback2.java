package com.priroren.stock.live.fragment.listener;

import com.priroren.stock.live.fragment.viewpoint.listener.OnUnlockClickListener;

/**
 * Run when a viewpoint page needs the VIP service (a locked article, or its unlock button, was
 * tapped).
 */
public interface Callback2 extends OnUnlockClickListener {
    void run2();

    @Override
    default void onUnlockClick() {
        run2();
    }
}
