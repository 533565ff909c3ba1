// Stand-in for the Tencent IM UI kit (com.tencent.qcloud.tim.uikit); no IM connection.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Environment;

import java.io.File;

/** The kit's file folders (pictures sent, downloads). */
public class FileUtil {

    public static String getDocumentCacheDir() {
        File dir = new File(Environment.getExternalStorageDirectory(), "tuikit/file");
        return dir.getAbsolutePath();
    }

    /** Makes the folders. */
    public static void initPath() {
        File dir = new File(getDocumentCacheDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
