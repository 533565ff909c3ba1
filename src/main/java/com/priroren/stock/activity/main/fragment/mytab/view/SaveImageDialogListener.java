/*
 * Receives the save action of the save-image dialog for a bitmap captured by MyTabFragment. While
 * the fragment's activity is alive, it requests external storage read and write permission and
 * hands the result to StoragePermissionListener.
 */
package com.priroren.stock.activity.main.fragment.mytab.view;

import android.Manifest;
import android.graphics.Bitmap;

import com.priroren.stock.ui.component.dialog.saveimage.SaveImageBaseDialog;

class SaveImageDialogListener implements SaveImageBaseDialog.SaveListener {
    final MyTabFragment fragment;
    final Bitmap bitmap;

    // Capture the outer fragment and the saved bitmap.
    SaveImageDialogListener(MyTabFragment fragment, Bitmap bitmap) {
        this.fragment = fragment;
        this.bitmap = bitmap;
    }

    @Override
    public void onSave() {
        // With a missing, finishing or destroyed activity, no permission prompt appears.
        if (this.fragment.baseActivity != null
            && !this.fragment.baseActivity.isFinishing()
            && !this.fragment.baseActivity.isDestroyed()) {
            this.fragment.baseActivity.checkPermission(
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                new StoragePermissionListener(this)
            );
        }
    }
}
