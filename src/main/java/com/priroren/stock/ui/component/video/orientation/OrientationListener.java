/*
 * Turns raw sensor angles from OrientationEventListener into ActivityInfo screen orientation
 * constants and reports each change once through OrientationCallback. Only readings of exactly 0,
 * 90 or 270 degrees change the orientation, and every other reading keeps the last one. Nothing
 * happens while system auto-rotate is reported as off.
 */
package com.priroren.stock.ui.component.video.orientation;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.provider.Settings;
import android.util.Log;
import android.view.OrientationEventListener;

import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.ui.component.video.orientation.callback.OrientationCallback;

public class OrientationListener extends OrientationEventListener {

    private static final String TAG = OrientationListener.class.getSimpleName();
    private OrientationCallback mCallback;
    /**
     * Starts at portrait, so a first reading of 0 reports nothing.
     */
    private int lastRotation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;

    public OrientationListener(Context context) {
        super(context);
    }

    public void setCallback(OrientationCallback callback) {
        mCallback = callback;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        int realOrientation;
        // Defaults to 1, so a missing auto-rotate setting is treated as enabled.
        int isAutoRotate = 1;
        try {
            ContentResolver contentResolver = MyApplicationLike.getInstance().getContext().getContentResolver();
            isAutoRotate = Settings.System.getInt(contentResolver, Settings.System.ACCELEROMETER_ROTATION);
        } catch (Settings.SettingNotFoundException e) {
        }
        if (isAutoRotate == 1) {
            int preOrientation = lastRotation;
            if (orientation == 0) {
                realOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
            } else if (orientation == 90) {
                realOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            } else if (orientation == 270) {
                realOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else {
                // Any other angle keeps the previous orientation, including 180, in-between values
                // such as 45, and the unknown value -1.
                realOrientation = preOrientation;
            }

            // Fires only on a change: readings 90, 90, 270 report REVERSE_LANDSCAPE and then
            // LANDSCAPE, with no call for the second 90.
            if (preOrientation != realOrientation) {
                lastRotation = realOrientation;
                if (mCallback != null) {
                    mCallback.onRotationChanged(realOrientation);
                    Log.e(TAG, "invoke: "+lastRotation);
                }
            }
        }
    }

}
