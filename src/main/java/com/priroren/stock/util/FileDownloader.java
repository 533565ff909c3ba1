package com.priroren.stock.util;

import android.content.Context;
import android.os.Handler;

/**
 * The PDF download helpers of {@link MapUtil}, under the name the detail screens and the live web
 * page call (isFileDownloaded and openFile are MapUtil's own).
 */
public class FileDownloader extends MapUtil {

    /** Whether the file at url is already stored whole under the given folder name. */
    public static boolean download(String url, String downloadPath) {
        return isFileDownloaded(url, downloadPath);
    }

    /** Opens the PDF at fileUrl, downloading it into dir as name first when it is not stored yet. */
    public static void download(String dir, String fileUrl, String name, Context context, Handler handler) {
        openPdfFromUrl(dir, name, fileUrl, context, handler);
    }
}
