/*
 * Links the save-image dialog to the activity. When the dialog's save action fires, it requests
 * external-storage write and read permissions. It passes itself to a SaveBitmapPermissionCallback,
 * which later reads this object's activity and bitmap fields.
 */
package com.priroren.stock.activity.basic;

import android.Manifest;
import android.graphics.Bitmap;

import com.priroren.stock.ui.component.dialog.saveimage.SaveImageBaseDialog;

class ShareImageSaver implements SaveImageBaseDialog.SaveListener {
    final SystemBasicVasWebActivity activity;
    final Bitmap bitmap;

    ShareImageSaver(SystemBasicVasWebActivity systemBasicVasWebActivity, Bitmap bitmap) {
        this.activity = systemBasicVasWebActivity;
        this.bitmap = bitmap;
    }

    @Override
    public void onSave() {
        this.activity.checkPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new SaveBitmapPermissionCallback(this));
    }
}
