/*
 * Callback through which a video view toggles its background's visibility.
 */
package com.priroren.stock.ui.component.video.event;

public interface BgVideoEvent {
    void setVisible(boolean visible);
}
