package com.priroren.stock.util;

import android.content.ContentResolver;
import android.net.Uri;

/**
 * Uris of the app's own resources.
 */
public class ResourceUriUtils {

    /** An android.resource Uri of the resource, for image loaders. */
    public static Uri getResourceUri(int resId) {
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority("com.priroren.stock")
                .appendPath(String.valueOf(resId))
                .build();
    }
}
