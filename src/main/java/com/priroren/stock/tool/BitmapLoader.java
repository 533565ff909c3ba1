package com.priroren.stock.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import io.reactivex.Observable;

/**
 * The helpers of {@link ViewToggleTool} under the names other screens call, and the compression
 * of a picked image before upload.
 */
public class BitmapLoader extends ViewToggleTool {

    public static void setStockNameIndicators(int state, TextView nameView, View leftArrow, View rightArrow, boolean noList) {
        toggle(state, nameView, leftArrow, rightArrow, noList);
    }

    public static void switchListArrow(int state, TextView nameView, View leftArrow, View rightArrow, boolean noList) {
        toggle(state, nameView, leftArrow, rightArrow, noList);
    }

    public static void updateStockNameArrow(int state, TextView nameView, View leftArrow, View rightArrow, boolean noList) {
        toggle(state, nameView, leftArrow, rightArrow, noList);
    }

    public static Observable<Bitmap> captureScreen(View title, View content, int height, String url, int bottomRes) {
        return captureShareImage(title, content, height, url, bottomRes);
    }

    public static Bitmap createViewBitmap(View view) {
        return captureView(view);
    }

    /**
     * Writes the image at path as a JPEG of at most maxKb kilobytes into the cache folder (lowering
     * the quality step by step) and returns the new file's path; the original path when the image
     * cannot be read or written.
     */
    public static String compressImage(Context context, String path, long maxKb) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return path;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        File file = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(file)) {
            fos.write(out.toByteArray());
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return path;
        }
    }
}
