package com.priroren.stock.util;

import android.content.Context;

import java.io.File;

/**
 * File paths of pictures taken for the web pages' file choosers.
 */
public class FileHelper {

    /** The path of the picture written at path, or null when nothing was written there. */
    public static String resolveImagePath(String path, Context context) {
        if (path == null) {
            return null;
        }
        File file = new File(path);
        return file.isFile() && file.length() > 0 ? file.getPath() : null;
    }
}
