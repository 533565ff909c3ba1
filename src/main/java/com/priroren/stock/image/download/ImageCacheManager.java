/*
 * Measures and empties the image cache on disk. getCacheSize and clear both find the directory
 * through cacheDir: the image loader's disk cache once the loader is initialized, the app's cache
 * directory otherwise, so size and deletion target the same directory.
 */
package com.priroren.stock.image.download;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Locale;

/**
 * The size and clearing of the downloaded images.
 */
public class ImageCacheManager {

    private static File cacheDir(Context context) {
        if (ImageLoader.getInstance().isInited()) {
            return ImageLoader.getInstance().getDiskCache().getDirectory();
        }
        return context.getCacheDir();
    }

    /**
     * Recurses into directories; a missing file counts 0, and a directory that cannot be listed
     * adds nothing.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** The cache size as text, e.g. "1.25M". */
    public static String getCacheSize(Context context) {
        // Bytes to megabytes, e.g. 1310720 / 1024 / 1024 = 1.25, printed as "1.25M".
        double mb = sizeOf(cacheDir(context)) / 1024d / 1024d;
        return String.format(Locale.CHINA, "%.2fM", mb);
    }

    /** Empties the memory cache of the image loader and the directory whose size getCacheSize counts. */
    public static void clear(Context context) {
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().clearMemoryCache();
            ImageLoader.getInstance().clearDiskCache();
        }
        delete(cacheDir(context), false);
    }

    private static void delete(File file, boolean self) {
        File[] children = file == null ? null : file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) delete(children[i], true);
        // self is false only for the top call, so the contents go depth first and the root
        // directory is kept.
        if (self) file.delete();
    }
}
