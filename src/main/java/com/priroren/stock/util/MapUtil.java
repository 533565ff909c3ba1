/*
 * Static helpers that download a URL to a file with OkHttp, check whether a cached download
 * matches the remote size, open a PDF in an external viewer, choose storage directories, read the
 * app locale and save a bitmap as JPEG. openPdfFromUrl ties several together: it reuses a
 * non-empty local file, or else reports progress through the handler, downloads with downloadFile
 * and opens the result with openPdfFile. Other code can clear the isOpeningPdf flag during a
 * download to stop the viewer from opening afterwards.
 */
package com.priroren.stock.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import androidx.core.content.FileProvider;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Static helpers for file download, storage paths, locale lookup and opening PDFs; every method is
 * stateless except the shared isOpeningPdf flag.
 */
public class MapUtil {
    /**
     * Set to true by openPdfFromUrl before each download and read after it returns; nothing in
     * this class sets it back to false.
     */
    public static boolean isOpeningPdf = false;

    /**
     * The output file is opened before the request, so it is created or truncated even when the
     * request fails. The method returns true only for a successful response whose whole body was
     * copied; any exception, network failures included, is printed and yields false.
     */
    public static boolean downloadFile(String urlStr, File file) {
        boolean result = false;
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            Request.Builder request = new Request.Builder().url(urlStr);
            Response response = new OkHttpClient().newCall(request.build()).execute();
            if (response.isSuccessful()) {
                is = response.body().byteStream();
                byte[] buffer = new byte[1024];
                int len = 0;
                // read returns -1 at end of stream, and the > 0 test also stops the loop on a
                // zero-length read.
                while ((len = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, len);
                }
                result = true;
            } else {
                response.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases both streams even when the copy throws partway through.
            try {
                if (is != null)
                    is.close();
                if (fos != null)
                    fos.close();
            } catch (Exception e) {
                // close failures are ignored
            }
        }
        return result;
    }

    /**
     * Does nothing when the path does not exist, and the result of delete is ignored.
     */
    public static void deleteFile(String path) {
        if (fileExists(path)) {
            File file = new File(path);
            file.delete();
        }
    }

    /**
     * getContentLength connects implicitly and returns the Content-Length header as an int, or -1
     * when the server sends none. Any exception is swallowed and the fixed fallback below is
     * returned instead of being thrown.
     */
    public static int getRemoteContentLength(String urlStr) throws Exception {
        HttpURLConnection conn = null;
        try {
            URL url = new URL(urlStr);
            conn = (HttpURLConnection) url
                    .openConnection();
            conn.setRequestProperty("User-Agent", "PacificHttpClient");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            return conn.getContentLength();
        } catch (Exception e) {
            // falls through to the default length below
        } finally {
            // The finally block runs on both paths, so this line is logged on every call,
            // successful ones included.
            AppLogger.error("get PDF Total");
            if (conn != null)
                conn.disconnect();
        }

        // Reached only when the try block caught an exception.
        return 100000000;
    }

    /**
     * On API 24 and later this uses the first entry of the configuration's locale list; before
     * that it uses the deprecated single locale field.
     */
    public static Locale getAppLocale(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? getLocaleApi24(config) :
                getLocaleLegacy(config);
    }

    /**
     * The internal files dir is used only when external storage is both unmounted and removable.
     * In every other case, including unmounted non-removable storage, the app's external files dir
     * is used.
     */
    public static String getStorageDir(Context context) {
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state) && Environment.isExternalStorageRemovable()) {
            return context.getFilesDir().getPath();
        } else {
            return context.getExternalFilesDir(null).getPath();
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getLocaleApi24(Configuration config) {
        return config.getLocales().get(0);
    }

    @SuppressWarnings("deprecation")
    public static Locale getLocaleLegacy(Configuration config) {
        return config.locale;
    }

    /**
     * Builds the path from a fixed folder under the external storage root, then downloadPath, then
     * the last URL segment, creating the directories and an empty file when they are missing. An
     * absent file therefore becomes an empty one, which fails the non-empty test. Example: a
     * 5000-byte local file against a remote 5000 returns true, and against 6000 returns false. Any
     * exception, including one from the length request, yields false.
     */
    public static boolean isCachedFileComplete(String url, String downloadPath) {
        try {
            String path = Environment.getExternalStorageDirectory().toString();
            String baseDir = path + "/com.priroren.stock/";
            File dir = new File(baseDir, downloadPath);
            dir.mkdirs();
            // Keeps everything after the last '/'; when there is no '/', lastIndexOf gives -1 and
            // the whole URL becomes the name.
            String temp = new StringBuffer(url).substring(new StringBuffer(url).lastIndexOf("/") + 1, new StringBuffer(url).length()).toString();
            File f = new File(dir, temp);
            try {
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (f.exists()) {
                // A remote length of -1 makes any non-empty local file count as complete.
                if (f.length() > 0 && f.length() >= getRemoteContentLength(url)) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        return false;
    }

    /**
     * 过滤本应用图片服务器域名的图片地址
     *
     * @param urlSpec 图片的完整地址
     * @return 返回true，说明不是本应用图片服务器的地址
     */
    public static boolean isNotOwnImageUrl(String urlSpec) {
        // A null argument throws. A match anywhere in the string, including the path or the query,
        // makes the result false.
        return !urlSpec.contains("i1.stockapp.example");
    }

    /**
     * Any exception from the state query is treated as not mounted.
     */
    public static boolean isExternalStorageMounted() {
        try {
            return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        } catch (Exception e) {
            return false;
        }
    }

    public static File getApkFile(Context context) {
        // Returns a fixed file name at the external storage root, without creating or checking the
        // file.
        String path = Environment.getExternalStorageDirectory().toString();
        return new File(path, "stockapp.apk");
    }

    /**
     * 使用app打开pdf文件，本地没有时先下载
     */
    public static void openPdfFromUrl(String baseDir, String tempName, String url, Context context, Handler handler) {
        // Blocks the calling thread for the whole download. Progress goes to the handler as
        // messages with what = 4 and a status string in obj.
        try {
            File dir = new File(baseDir, "pdf");
            dir.mkdirs();
            File f = new File(dir, tempName);
            try {
                // An empty file created here has length 0, so the test below downloads into it.
                f.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Any non-empty file is opened as it is, without the remote-size comparison that
            // isCachedFileComplete makes.
            if (f.exists() && f.length() > 0) {
                openPdfFile(context, f.getPath());
            } else {
                Message message = new Message();
                message.what = 4;
                message.obj = "下载开始";
                handler.sendMessage(message);

                // Set just before the blocking download; if other code clears it meanwhile, the
                // file is kept but not opened.
                isOpeningPdf = true;

                boolean downFinish = MapUtil.downloadFile(url, f);
                if (downFinish) {
                    if (isOpeningPdf) {
                        openPdfFile(context, f.getPath());
                    }
                    // The completion message is sent after the viewer has been started.
                    Message message2 = new Message();
                    message2.what = 4;
                    message2.obj = "下载完成";
                    handler.sendMessage(message2);
                } else {
                    // Removes the empty or partial file, so the next call downloads again and does
                    // not open it.
                    f.delete();
                    Message message2 = new Message();
                    message2.what = 4;
                    message2.obj = "下载失败";
                    handler.sendMessage(message2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes at quality 100. The File is returned whether or not compression succeeded, and
     * exceptions are only printed.
     */
    public static File saveBitmapAsJpeg(Bitmap bitmap, String dstPath) {
        File f = new File(dstPath);
        try (BufferedOutputStream os = new BufferedOutputStream(new FileOutputStream(f))) {

            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
            os.flush();
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return f;
    }

    /**
     * True when anything, file or directory, exists at the path.
     */
    public static boolean fileExists(String downloadFile) {
        boolean exists = true;
        File file = new File(downloadFile);
        if (!file.exists()) {
            exists = false;
        }
        return exists;
    }

    /**
     * On API 24 and later the viewer gets a content URI from the FileProvider authority plus a
     * read grant; older versions pass a file URI. NEW_TASK lets a non-activity context start the
     * viewer. If no app handles application/pdf, startActivity throws ActivityNotFoundException,
     * which is not caught here.
     */
    public static void openPdfFile(Context context, String fileName) {
        File pdfFile = new File(fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, "com.priroren.stock.fileprovider", pdfFile);
        } else {
            uri = Uri.fromFile(pdfFile);
        }
        intent.setDataAndType(uri, "application/pdf");
        context.startActivity(intent);
    }

    public static boolean isFileDownloaded(String url, String downloadPath) {
        // Alias with the same side effect of creating the directories and an empty file.
        return isCachedFileComplete(url, downloadPath);
    }

    public static void openFile(Context context, String fileName) {
        openPdfFile(context, fileName);
    }
}
