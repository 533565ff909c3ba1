/*
 * Builds the pictures used for sharing and stores them in the gallery. Scaling and cropping resize
 * one bitmap. mergeBitmap stacks two bitmaps on a white canvas, and overlay draws one over the
 * lower edge of a copy of another. saveToGallery first creates a MediaStore image entry and then
 * writes JPEG bytes through that entry's Uri. The other public methods are alternate names that
 * call these helpers.
 */
package com.priroren.stock.util;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.OutputStream;

/**
 * Scaling, joining and saving of share pictures.
 */
public class BitmapUtil {

    /** The bitmap scaled to exactly width by height. */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        // When there is no bitmap, or the width or height is zero or negative, the input is
        // returned unchanged and nothing is created.
        if (bitmap == null || width <= 0 || height <= 0) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }

    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height);
    }

    /** The top-left width by height part of the bitmap. */
    public static Bitmap cropBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        // Each side is capped at the bitmap's own size, so the crop stays within bounds. Example:
        // a 100x50 bitmap asked for 200x30 gives a 100x30 crop.
        return Bitmap.createBitmap(bitmap, 0, 0, Math.min(width, bitmap.getWidth()), Math.min(height, bitmap.getHeight()));
    }

    /** The second bitmap joined under the first, on white; a missing one leaves the other. */
    public static Bitmap mergeBitmap(Bitmap top, Bitmap bottom) {
        if (top == null) {
            return bottom;
        }
        if (bottom == null) {
            return top;
        }
        // The canvas is as wide as the wider input and as tall as both together. Example: 300x100
        // on top of 200x50 gives 300x150, with a white strip 100 px wide to the right of the lower
        // picture.
        Bitmap result = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()), top.getHeight() + bottom.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The white fill keeps uncovered areas white rather than transparent, since JPEG has no
        // transparency.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return result;
    }

    public static Bitmap merge(Bitmap top, Bitmap bottom) {
        return mergeBitmap(top, bottom);
    }

    public static Bitmap combineBitmaps(Bitmap top, Bitmap bottom) {
        return mergeBitmap(top, bottom);
    }

    public static Bitmap combineBitmap(Bitmap top, Bitmap bottom) {
        return mergeBitmap(top, bottom);
    }

    /** The second bitmap drawn over the bottom of the first. */
    public static Bitmap overlay(Bitmap base, Bitmap cover) {
        if (base == null || cover == null) {
            return base;
        }
        // A mutable ARGB copy is drawn on, because a Canvas needs a mutable bitmap, and base
        // itself stays unchanged.
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // The cover's bottom edge lines up with the base's bottom edge. A cover taller than the
        // base is pinned to the top and cut off below.
        canvas.drawBitmap(cover, 0, Math.max(0, result.getHeight() - cover.getHeight()), null);
        return result;
    }

    /** Saves the bitmap as a JPEG in the pictures of the gallery; false when that fails. */
    public static boolean saveToGallery(Context context, Bitmap bitmap) {
        if (context == null || bitmap == null) {
            return false;
        }
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each saved picture a different file name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        try {
            // The gallery entry has to exist before its Uri can be opened for writing.
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) {
                return false;
            }
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                return out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        } catch (Exception e) {
            // Every failure, whether in the insert, the stream or the compression, ends as false.
            e.printStackTrace();
            return false;
        }
    }

    public static boolean saveImage(Context context, Bitmap bitmap) {
        return saveToGallery(context, bitmap);
    }

    /** As saveImage; when recycle is set the bitmap is freed afterwards. */
    public static boolean saveImage(Context context, Bitmap bitmap, boolean recycle) {
        boolean saved = saveToGallery(context, bitmap);
        // The bitmap is recycled even when the save failed. The isRecycled check stops it from
        // being recycled twice.
        if (recycle && bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return saved;
    }

    public static boolean saveBitmap(Context context, Bitmap bitmap) {
        return saveToGallery(context, bitmap);
    }
}
