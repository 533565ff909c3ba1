/*
 * ShareDialog2 variant with a "保存图片" entry first. When the share result for that item arrives, it
 * notifies the SaveImageListener.
 */
package com.priroren.stock.ui.component.dialog.saveimage;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.priroren.stock.ui.component.dialog.label.LabelCount;
import com.priroren.stock.ui.component.dialog.share.ShareDialog2;
import com.priroren.stock.util.StockUtils;

import java.util.List;

public class SaveImageDialog extends ShareDialog2 {
    private SaveImageListener saveListener;

    public SaveImageDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void onShareResult(String label, Uri uri) {
        // The super call is ShareDialog2's empty hook. The save label only gets here when
        // ShareDialog2 held a bitmap, so without a prior setImage call onSave never fires.
        super.onShareResult(label, uri);
        if ("保存图片".equals(label)){
            if (saveListener != null) {
                saveListener.onSave();
            }
        }
    }

    public void setSaveListener(SaveImageListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void show() {
        StockUtils.getChannelItems();
        List<LabelCount> shareItems = StockUtils.channelItems;
        shareItems.add(0,new LabelCount("保存图片", 2131233267));
        // This goes through setShareItems, which also records the list, so onItemClick resolves
        // position 0 to the save entry.
        setShareItems(shareItems);
        super.show();
    }

    public interface SaveImageListener {
        void onSave();
    }
}
