/*
 * Detects system screenshots by watching the MediaStore image tables, and calls a
 * ScreenShotListener with the image path. startObserving records a start time and registers
 * observers for the internal and external image URIs on a main-thread Handler. Each change makes
 * queryLatestImage read the newest row. handleMediaChange then passes it to the listener only if
 * isScreenshot accepts its time, size and path, and isRecentlyHandled has not seen the path.
 * stopObserving unregisters both observers and resets the time and the path list. create,
 * startObserving and stopObserving throw unless called on the main thread.
 */
package com.priroren.stock.util.screenshot;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.WindowManager;

import com.priroren.stock.util.AppLogger;
import com.priroren.stock.util.ScreenUtils;
import com.priroren.stock.util.screenshot.callback.ScreenShotListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 系统截屏监听和截屏操作适配器
 * <p>
 * 用法示例：
 * ScreenShotManager screenShotManager = ScreenShotManager.create(this);
 * screenShotManager.setListener(listener);
 * screenShotManager.startObserving();
 */
public class ScreenShotManager {

    // 读取截图图库所需参数
    private final static String[] mediaProjection = new String[]{
            MediaStore.Images.ImageColumns.DATA,
            MediaStore.Images.ImageColumns.DATE_TAKEN
    };

    // 判断是否截屏图，关键字
    private final static String[] screenshotKeywords = {
            "screenshot",
            "screen_shot",
            "screen-shot",
            "screen shot",
            "screencapture",
            "screen_capture",
            "screen-capture",
            "screen capture",
            "screencap",
            "screen_cap",
            "screen-cap",
            "screen cap",
            "截屏"
    };


    // 屏幕大小
    private static Point screenSize;

    private Context context;
    private MediaObserver internalObserver;
    private MediaObserver externalObserver;
    /**
     * Set in startObserving; isScreenshot rejects images dated earlier, and stopObserving resets
     * it to 0.
     */
    private long startTime;

    // 最近几次截屏回传的路径，防止回调重复
    private List<String> recentPaths = new ArrayList<>();
    /**
     * Built on the main looper, so both observers' onChange runs on the main thread, where
     * recentPaths is used without locking.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ScreenShotListener listener;

    /**
     * A null context leaves the instance without one, and later calls that use context will throw.
     * screenSize is static: it is measured once by the first instance and shared by all later
     * ones.
     */
    private ScreenShotManager(Context context) {
        if (context == null) return;
        this.context = context;
        if (screenSize == null) {
            screenSize = this.getScreenSize();
        }
    }

    /**
     * Throws IllegalStateException off the main thread; the message includes a stack frame when
     * the trace has at least four.
     */
    private static void checkMainThread() {
        Looper looper = Looper.myLooper();
        if (looper != Looper.getMainLooper()) {
            StackTraceElement[] elements = Thread.currentThread().getStackTrace();
            String methodMsg = null;
            if (elements.length >= 4) {
                methodMsg = elements[3].toString();
            }
            throw new IllegalStateException("Call the method must be in main thread: " + methodMsg);
        }
    }

    /**
     * Returns true for a path already in the list; otherwise records the path and returns false.
     * At 20 entries the five oldest are dropped first, so the list goes from 20 to 15, then 16
     * after the add, and it never exceeds 20.
     */
    private boolean isRecentlyHandled(String path) {
        if (recentPaths.contains(path)) {
            return true;
        } else {
            if (recentPaths.size() >= 20) {
                for (int i = 0; i < 5; i++) {
                    recentPaths.remove(0);
                }
            }
            recentPaths.add(path);
            return false;
        }
    }

    private boolean isScreenshot(String path, long photoDate, int photoWidth, int photoHeight) {
        Date currentDate = new Date(System.currentTimeMillis()); // 当前时间
        Date picDate = new Date(photoDate); // 图库里面的创建时间
        // 和图库的创建时间做个比较
        AppLogger.error("currentDate: " + currentDate.toString() + "picDate: " + picDate.toString());
        // Accepts only images taken at or after startTime and at most 10 seconds ago. With now at
        // 100000 ms, a photoDate of 89000 fails and 91000 passes.
        if (photoDate >= startTime && System.currentTimeMillis() - photoDate <= 10 * 1000) {
            AppLogger.error("screen: " + (photoWidth > screenSize.x || photoHeight > screenSize.y) + " "
                    + (photoHeight <= screenSize.x && photoWidth <= screenSize.y));
            if (screenSize != null) {
                // Rejects images larger than the screen in either dimension.
                if (photoWidth > screenSize.x || photoHeight > screenSize.y) {
                    return false;
                }
                // Also rejects images that fit inside the screen turned sideways. On a 1080x2400
                // screen a 500x500 image fails here, while a 1080x2400 image passes because its
                // height of 2400 exceeds 1080.
                if (photoHeight <= screenSize.x && photoWidth <= screenSize.y) {
                    return false;
                }
            }
            return isScreenshotPath(path);
        }
        return false;
    }

    /**
     * Case-insensitive substring match of the path against screenshotKeywords; empty or null paths
     * fail.
     */
    private boolean isScreenshotPath(String path) {
        if (TextUtils.isEmpty(path)) return false;
        String s = path.toLowerCase();
        for (String keyWorld : screenshotKeywords) {
            if (s.contains(keyWorld)) {
                return true;
            }
        }
        AppLogger.error("not contain");
        return false;
    }

    /**
     * 创建ScreenShotManager
     */
    public static ScreenShotManager create(Context context) {
        ScreenShotManager.checkMainThread();
        return new ScreenShotManager(context);
    }

    /**
     * Fills in the display's real size in pixels. If getSystemService gives null or anything
     * throws, the returned Point keeps its zero fields.
     */
    private Point getScreenSize() {
        Point point = null;
        try {
            point = new Point();
            WindowManager windowManager;
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (windowManager != null) {
                windowManager.getDefaultDisplay().getRealSize(point);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return point;
    }

    /**
     * 查询截图文件
     */
    private void queryLatestImage(Uri uri) {
        Cursor cursor = null;
        try {
            //设置排序方式：根据入库时间(date_added)来排，降序，取第一个即为最新的。
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Bundle queryArgs = new Bundle();
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS,
                        new String[]{MediaStore.Images.ImageColumns.DATE_ADDED});
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION,
                        ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 1);
                cursor = context.getContentResolver().query(uri, mediaProjection, queryArgs, null);
            } else {
                cursor = context.getContentResolver().query(uri, mediaProjection, null, null, "date_added desc limit 1");
            }
            // A null cursor or an empty result ends the query without calling the handler.
            if (cursor == null) {
                AppLogger.debug("Deviant logic.");
                return;
            }
            if (cursor.moveToFirst()) {
                int index_path = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int index_time = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_TAKEN);
                int index_width = cursor.getColumnIndex(MediaStore.Images.ImageColumns.WIDTH);
                int index_height = cursor.getColumnIndex(MediaStore.Images.ImageColumns.HEIGHT);
                String path = cursor.getString(index_path);
                long dateTaken = cursor.getLong(index_time);
                int width, height;
                // A column index below zero means the cursor lacks width or height. The projection
                // requests only path and date, so in that case the screen size from ScreenUtils is
                // used.
                if (index_width < 0 || index_height < 0) {
                    width = ScreenUtils.getScreenWidth();
                    height = ScreenUtils.getScreenHeight();
                } else {
                    width = cursor.getInt(index_width);
                    height = cursor.getInt(index_height);
                }

                handleMediaChange(path, dateTaken, width, height);
            } else {
                AppLogger.debug("cursor no data");
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    /**
     * 处理媒体改变，数据回传触发
     *
     * @param path      路径
     * @param dateTaken 拍摄日期
     * @param width     图像宽度宽度
     * @param height    图像高度
     */
    private void handleMediaChange(String path, long dateTaken, int width, int height) {
        if (isScreenshot(path, dateTaken, width, height)) {
            // The path is recorded by isRecentlyHandled only when a listener is set, since the &&
            // skips the call otherwise.
            if (listener != null && !isRecentlyHandled(path)) {
                listener.onScreenShot(path);
            }
        } else {
            AppLogger.error("Media content changed, but not screenshot: path = " + path + "; size = "
                    + width + " * " + height + "; date = " + dateTaken);
        }
    }

    /**
     * 开启监听图库
     */
    public void startObserving() {
        // 相册改变的监听，变化触发数据回传
        ScreenShotManager.checkMainThread();
        // Clearing the paths and resetting startTime means images from before this call are
        // ignored, and earlier paths can be reported again.
        recentPaths.clear();
        startTime = System.currentTimeMillis();


        // Both observers share the main-thread handler, and each re-queries only its own URI.
        internalObserver = new MediaObserver(MediaStore.Images.Media.INTERNAL_CONTENT_URI, handler);
        externalObserver = new MediaObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, handler);
        context.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.INTERNAL_CONTENT_URI, false, internalObserver);
        context.getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, false, externalObserver);
    }

    /**
     * 设置监听
     *
     * @param listener 监听
     */
    public void setListener(ScreenShotListener listener) {
        this.listener = listener;
    }

    /**
     * 停止监听图库
     */
    public void stopObserving() {
        ScreenShotManager.checkMainThread();
        // Each unregister has its own try, so a failure on the internal observer still lets the
        // external one be removed.
        try {
            context.getContentResolver().unregisterContentObserver(internalObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            context.getContentResolver().unregisterContentObserver(externalObserver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        internalObserver = null;
        externalObserver = null;
        startTime = 0;
        recentPaths.clear();
    }

    /**
     * 监听图库更新活动，ContentObserver监听器
     */
    private class MediaObserver extends ContentObserver {
        private Uri uri;

        MediaObserver(Uri uri, Handler handler) {
            super(handler);
            this.uri = uri;
        }

        /**
         * Every change triggers a query for the single newest image on this observer's URI;
         * selfChange is not consulted.
         */
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            queryLatestImage(uri);
        }
    }

    // ---- The same helpers under the names their callers use ----

    public static ScreenShotManager newInstance(Context context) {
        // Alias of create, so it also demands the main thread.
        return create(context);
    }

    public void startListen() {
        startObserving();
    }

    public void stopListen() {
        stopObserving();
    }
}
