/*
 * Picks a cache directory, preferring app-specific external storage.
 */
package com.bramevan.library.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * @description: 文件路径
 */
public class FileUtils {

    /** 外部缓存目录可用时用它，否则用内部缓存目录 */
    public static File getCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can still return null while storage is mounted; the fallback
            // below covers that case.
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir;
    }
}
