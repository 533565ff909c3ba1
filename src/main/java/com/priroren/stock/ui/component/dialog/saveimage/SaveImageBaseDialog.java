/*
 * Share dialog whose extra first item saves the image. Only a completed share labelled "保存图片"
 * reaches the SaveListener, and no label runs the base onShareComplete.
 */
package com.priroren.stock.ui.component.dialog.saveimage;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.priroren.stock.ui.component.dialog.label.LabelCount;
import com.priroren.stock.ui.component.dialog.share.ShareDialog;

public class SaveImageBaseDialog extends ShareDialog {

    private SaveListener saveListener;

    public SaveImageBaseDialog(@NonNull Activity activity) {
        super(activity, false);
        //插入分享渠道按钮
        shareItems.add(0, new LabelCount("保存图片", 2131233267));
    }

    @Override
    protected void onShareComplete(final String label, Uri imageUri) {
        if ("保存图片".equals(label)) {
            if (saveListener != null) {
                saveListener.onSave();
            }
        }
    }

    public void setSaveListener(SaveListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void show() {
        super.show();
    }

    public interface SaveListener {
        void onSave();
    }
}
