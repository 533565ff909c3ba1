package com.priroren.stock.ui.component;

import android.content.Context;

import java.io.File;

/**
 * Downloads a PDF with a waiting dialog and tells the listener when it is saved.
 */
public class PdfDownloadDialog extends DownloadingDialog {

    /** Told when the file is saved. */
    public interface OnFinishListener {
        void onFinish();
    }

    private OnFinishListener onFinishListener;

    public PdfDownloadDialog(Context context, String url, String fileName) {
        super(context, url, fileName);
    }

    public void setMessage(String message) {
        setMessageText(message);
    }

    public OnFinishListener getOnFinishListener() {
        return onFinishListener;
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.onFinishListener = listener;
    }

    @Override
    protected void onDownloaded(File file) {
        if (onFinishListener != null) {
            onFinishListener.onFinish();
        }
    }
}
