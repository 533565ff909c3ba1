/*
 * Handles double and single taps for a PhotoViewAttacher. A double tap cycles the zoom from medium
 * to maximum to minimum, centred on the tap point. A confirmed single tap goes to the photo-tap
 * listener when it lands inside the displayed image, and otherwise to the view-tap listener.
 * setAttacher can replace or clear the attacher, and with none set both handlers return false.
 */
package com.priroren.stock.ui.component.photoview;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoViewDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    private PhotoViewAttacher attacher;

    public PhotoViewDoubleTapListener(PhotoViewAttacher attacher) {
        setAttacher(attacher);
    }

    public void setAttacher(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (attacher == null)
            return false;

        try {
            float scale = attacher.getScale();
            float x = e.getX();
            float y = e.getY();

            if (scale < attacher.getMediumScale())
                attacher.setScale(attacher.getMediumScale(), x, y, true);
            else if (scale >= attacher.getMediumScale() && scale < attacher.getMaximumScale())
                attacher.setScale(attacher.getMaximumScale(), x, y, true);
            else
                attacher.setScale(attacher.getMinimumScale(), x, y, true);
        } catch (ArrayIndexOutOfBoundsException e2) {
            // ignored
        }

        // Returns true even after the ignored ArrayIndexOutOfBoundsException, so every double tap
        // is consumed while an attacher is set.
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (attacher == null)
            return false;

        ImageView imageView = attacher.getImageView();

        if (null != attacher.getOnPhotoTapListener()) {
            RectF displayRect = attacher.getDisplayRect();

            if (null != displayRect) {
                float x = e.getX(), y = e.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {
                    // Converts the tap into fractions of the displayed image: with left 100 and
                    // width 200, a tap at x 150 gives 0.25.
                    float xResult = (x - displayRect.left) / displayRect.width();
                    float yResult = (y - displayRect.top) / displayRect.height();
                    attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    return true;
                }
            }
        }
        // Reached when the tap missed the image or no photo listener is set; this listener gets
        // raw view coordinates and the method still returns false.
        if (null != attacher.getOnViewTapListener()) {
            attacher.getOnViewTapListener().onViewTap(imageView, e.getX(), e.getY());
        }

        return false;
    }
}
