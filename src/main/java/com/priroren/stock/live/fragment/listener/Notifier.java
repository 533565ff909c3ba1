package com.priroren.stock.live.fragment.listener;

/**
 * Told that the viewer asked for something the room's VIP service holds; the live room answers
 * with its VIP prompt.
 */
public interface Notifier {
    void notifyChange();
}
