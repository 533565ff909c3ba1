/*
 * Handles the storage permission result for a pending image save. With external storage mounted, a
 * grant saves the bitmap through the fragment and a denial asks the user to enable the permission
 * in settings; without mounted storage it reports no SD card.
 */
package com.priroren.stock.activity.main.fragment.mytab.view;

import android.os.Environment;

import com.priroren.stock.activity.basic.OnToggleListener;
import com.priroren.stock.tool.ToastTool;

class StoragePermissionListener implements OnToggleListener {
    final SaveImageDialogListener listener;

    // Capture the wrapper object that originated the permission callback.
    StoragePermissionListener(SaveImageDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onToggled(boolean authorized) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (authorized) {
                this.listener.fragment.saveBitmapToGallery(this.listener.bitmap);
            } else {
                ToastTool.showToast("请在设置中打开相关权限");
            }
        } else {
            ToastTool.showToast("无SD卡");
        }
    }
}
