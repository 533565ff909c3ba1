/*
 * Builds a spinner-and-message dialog in code and, when shown, saves the URL's response body on a
 * background thread into a file under the app's private files directory. The result is posted back
 * to the main thread, which closes the dialog and, only on success, passes the saved file to the
 * subclass hook. targetFile is computed twice, before writing and after, and gives the same path
 * both times because url and fileName are final.
 */
package com.priroren.stock.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base of the download dialogs: shows a spinner and a message while the file at the URL is saved
 * to the app's files ("pdf" folder), then closes and calls {@link #onDownloaded} on success.
 */
abstract class DownloadingDialog extends Dialog {

    /**
     * One client shared by all instances, so its connection pool is reused across downloads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final String url;
    private final String fileName;
    private final TextView messageView;
    /**
     * Main-looper handler lets the download thread hand its result to UI code.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    DownloadingDialog(Context context, String url, String fileName) {
        super(context);
        this.url = url;
        this.fileName = fileName;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        // 20 dp in pixels; the corner radius and the message's top spacing are half of it.
        int pad = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20,
                context.getResources().getDisplayMetrics()));
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(pad / 2f);
        root.setBackground(bg);
        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setText("文件下载中，请稍等");
        messageView.setTextColor(Color.parseColor("#333333"));
        messageView.setPadding(0, pad / 2, 0, 0);
        root.addView(messageView);
        setContentView(root);
        setCanceledOnTouchOutside(false);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    void setMessageText(String message) {
        messageView.setText(message);
    }

    /** The file the URL is saved to. */
    File targetFile() {
        File dir = new File(getContext().getFilesDir(), "pdf");
        // An explicit fileName wins; otherwise the URL's last segment is used, e.g.
        // ".../docs/a.pdf" gives "a.pdf", and a URL ending in "/" gives an empty name, which
        // becomes "file.pdf" below.
        String name = !TextUtils.isEmpty(fileName) ? fileName
                : (url == null ? "file.pdf" : url.substring(url.lastIndexOf('/') + 1));
        if (TextUtils.isEmpty(name)) {
            name = "file.pdf";
        }
        return new File(dir, name);
    }

    @Override
    public void show() {
        super.show();
        // With no URL the dialog closes at once and onDownloaded never runs.
        if (TextUtils.isEmpty(url)) {
            dismiss();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean ok = download();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Closes the dialog only if it is still showing; the success hook runs
                        // either way.
                        if (isShowing()) {
                            dismiss();
                        }
                        if (ok) {
                            onDownloaded(targetFile());
                        }
                    }
                });
            }
        }, "pdf-download").start();
    }

    private boolean download() {
        File file = targetFile();
        File dir = file.getParentFile();
        // Creates the folder on first use; if that fails the download counts as failed.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return false;
            }
            // Copies in 8 KB chunks so the file never sits whole in memory; an existing file of
            // that name is overwritten.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    protected abstract void onDownloaded(File file);
}
