package com.priroren.stock.ui.component;

import android.content.Context;

import java.io.File;

/**
 * Downloads a prospectus PDF with a waiting dialog and tells the listener when it is saved.
 */
public class DownloadPdfDialog extends DownloadingDialog {

    /** Told when the file is saved. */
    public interface OnDownloadListener {
        void onDownloadFinished();
    }

    private OnDownloadListener listener;

    public DownloadPdfDialog(Context context, String url, String fileName) {
        super(context, url, fileName);
    }

    public void setOnDownloadListener(OnDownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDownloaded(File file) {
        if (listener != null) {
            listener.onDownloadFinished();
        }
    }
}
