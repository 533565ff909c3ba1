package com.priroren.stock.live.fragment.viewpoint.listener;

/**
 * A locked viewpoint article's unlock button was tapped.
 */
public interface OnUnlockClickListener {
    void onUnlockClick();
}
