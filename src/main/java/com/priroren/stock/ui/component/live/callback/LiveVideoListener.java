package com.priroren.stock.ui.component.live.callback;

import com.priroren.stock.ui.component.live.listener.LiveVideoPlayerListener;

/**
 * The live screen's side of the live video player.
 */
public interface LiveVideoListener extends LiveVideoPlayerListener {
}
