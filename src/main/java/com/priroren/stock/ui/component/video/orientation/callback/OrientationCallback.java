/*
 * Receives the new ActivityInfo screen orientation constant after a rotation change.
 */
package com.priroren.stock.ui.component.video.orientation.callback;

public interface OrientationCallback {
    public void onRotationChanged(int orientation);
}
