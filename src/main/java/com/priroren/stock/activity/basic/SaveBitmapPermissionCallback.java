/*
 * Runs once the storage permission request made by ShareImageSaver returns. It saves the saver's
 * bitmap through the activity only when external storage is mounted and permission was granted;
 * otherwise it shows a toast.
 */
package com.priroren.stock.activity.basic;

import android.os.Environment;

import com.priroren.stock.tool.ToastTool;

class SaveBitmapPermissionCallback implements OnToggleListener {
    final ShareImageSaver saver;

    SaveBitmapPermissionCallback(ShareImageSaver shareImageSaver) {
        this.saver = shareImageSaver;
    }

    @Override
    public void onToggled(boolean granted) {
        String sdState = Environment.getExternalStorageState();
        if (sdState.equals(Environment.MEDIA_MOUNTED)) {
            if (granted) {
                saver.activity.saveWebShareBitmap(saver.bitmap);
            } else {
                ToastTool.showToast("请在设置中打开相关权限");
            }
        } else {
            ToastTool.showToast("无SD卡");
        }

    }
}
