/*
 * Share dialog that puts an extra live-room channel first in its item list. After ShareDialog's
 * own handling of each finished share, it forwards that share's Uri to an optional UriListener.
 */
package com.priroren.stock.ui.component.dialog.live;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.priroren.stock.ui.component.dialog.label.LabelCount;
import com.priroren.stock.ui.component.dialog.share.ShareDialog;
import com.priroren.stock.util.StockUtils;

import java.util.List;

/**
 * Describe: 带直播间渠道的分享弹窗
 */
public class LiveShareDialog extends ShareDialog{

    private UriListener uriListener;

    public LiveShareDialog(@NonNull Activity activity) {
        super(activity);
    }

    @Override
    protected void onShareComplete(String label, Uri uri) {
        super.onShareComplete(label, uri);
        if (uriListener != null) {
            uriListener.onUriReady(uri);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setUriListener(UriListener uriListener) {
        this.uriListener = uriListener;
    }

    @Override
    public void show() {
        // Refreshes the channel list, then inserts the extra entry at index 0 of the list object
        // held in StockUtils.channelItems, which moves every other channel down one position.
        // updateItems runs before super.show, so the dialog opens with the new list.
        StockUtils.getChannelItems();
        List<LabelCount> shareItems = StockUtils.channelItems;
        shareItems.add(0,new LabelCount("直播间", 2131233277));
        updateItems(shareItems);
        super.show();
    }

    public interface UriListener {
        void onUriReady(Uri uri);
    }
}
