package com.priroren.stock.ui.component.photoview;

import android.view.GestureDetector;
import android.view.View;

/**
 * Listener hooks of a photo view. Single taps reach the photo listener as fractions of the
 * displayed image, or the view listener in view pixels.
 */
public interface PhotoViewListeners {
    /**
     * Register a callback to be invoked when the Photo displayed by this view is long-pressed.
     *
     * @param onLongClickListener - Listener to be registered.
     */
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener);

    /**
     * Register a callback to be invoked when the Matrix has changed for this View.
     *
     * @param listener - Listener to be registered.
     */
    public void setOnMatrixChangeListener(PhotoViewAttacher.OnMatrixChangedListener listener);

    /**
     * Register a callback to be invoked when the Photo displayed by this view is tapped with a single tap.
     *
     * @param listener - Listener to be registered.
     */
    public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener listener);

    /**
     * Register a callback to be invoked when the View is tapped with a single tap.
     *
     * @param listener - Listener to be registered.
     */
    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener);

    /**
     * Register a callback to be invoked when the scale changes.
     *
     * @param listener - Listener to be registered.
     */
    public void setOnScaleChangeListener(PhotoViewAttacher.OnScaleChangeListener listener);

    /**
     * Allows to listen for double tap gestures on an image
     *
     * @param newOnDoubleTapListener - Listener to be registered
     */
    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener newOnDoubleTapListener);
}
