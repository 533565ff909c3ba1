/*
 * Rounds the corners of each bitmap it is applied to, with a radius given in dp that the
 * constructor turns into pixels once. equals, hashCode and updateDiskCacheKey all derive from the
 * class and that pixel radius, so Glide's memory and disk caches treat two instances with the same
 * radius as one transformation and reuse each other's results.
 */
package com.bramevan.library.widget.glide;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * @description: 圆角变换，radius 为 dp
 */
public class RoundTransformation extends BitmapTransformation {

    private static final String ID = "com.bramevan.library.widget.glide.RoundTransformation";

    private final int radiusPx;

    public RoundTransformation(Context context, int radius) {
        // Rounds to whole pixels at construction: 4 dp at density 2.75 gives Math.round(11.0) = 11
        // px.
        this.radiusPx = Math.round(radius * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((RoundTransformation) o).radiusPx == radiusPx;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radiusPx;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radiusPx).getBytes(Charset.forName("UTF-8")));
    }
}
