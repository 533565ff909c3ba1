package com.priroren.stock.ui.component;

import android.content.Context;

import java.io.File;

/**
 * Downloads a file with a waiting dialog and tells the listener when it is saved.
 */
public class FileDownloadDialog extends DownloadingDialog {

    /** Told when the file is saved. */
    public interface DownloadListener {
        void onDownloaded();
    }

    private DownloadListener listener;

    public FileDownloadDialog(Context context, String url, String fileName) {
        super(context, url, fileName);
    }

    public void setDownloadListener(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDownloaded(File file) {
        if (listener != null) {
            listener.onDownloaded();
        }
    }
}
