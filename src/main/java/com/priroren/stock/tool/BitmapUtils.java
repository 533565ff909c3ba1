/*
 * Static helpers that decode image files into Bitmaps under different size limits, rescale a
 * Bitmap to a target width while keeping its aspect ratio, encode a Bitmap as JPEG bytes, and
 * resolve a content Uri to a file path through MediaStore. decodeAndScale and decodeLimitWidth
 * decode at full size in RGB_565 and then call scaleBitmap; the other decoders shrink the image
 * during decoding through inSampleSize. Failures mostly come back as null, but getFilePathFromUri
 * can throw.
 */
package com.priroren.stock.tool;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * Bitmap相关
 */

public class BitmapUtils {


    /**
     * 把bitmap转成固定宽度的bitmap
     */
    public static Bitmap scaleBitmap(Bitmap bm, int width) {
        // A null input, or any exception while scaling, yields null.
        Bitmap dstbmp = null;
        if (bm == null) {
            return dstbmp;
        }
        try {
            int dstWidth = width;
            int srcWidth = bm.getWidth();
            int srcHeight = bm.getHeight();

            // Both axes use the width ratio, so the aspect ratio is kept: scaling 2160x1440 to
            // width 1080 gives 0.5, and the result is 1080x720.
            float scaleWidth = ((float) dstWidth) / ((float) srcWidth);
            Matrix matrix = new Matrix();
            matrix.postScale(scaleWidth, scaleWidth);
            dstbmp = Bitmap.createBitmap(bm, 0, 0, srcWidth, srcHeight, matrix, true);
            return dstbmp;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dstbmp;
    }

    /**
     * 将一个文件转换为规定大小的bitmap
     *
     * @param size 最小宽/高
     */
    public static Bitmap decodeSubsampled(String pathName, int size) {
        BitmapFactory.Options op = new BitmapFactory.Options();
        // The first pass reads only the dimensions into outWidth and outHeight, without allocating
        // pixels.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, op);
        int dstSize = 0;
        // A size of 0 falls back to 100.
        if (size == 0) {
            dstSize = 100;
        } else {
            dstSize = size;
        }
        int sW, sH;
        // The longer side divided by the target, truncated, becomes the sample factor: 4000x3000
        // with size 1000 gives 4, and 1200x3000 gives 3. A longer side not above the target gives
        // 1.
        if (op.outWidth > op.outHeight) {
            if (op.outWidth > dstSize) {
                sW = (int) (op.outWidth / (float) dstSize);
            } else {
                sW = 1;
            }
        } else if (op.outWidth < op.outHeight) {
            if (op.outHeight > dstSize) {
                sH = (int) (op.outHeight / (float) dstSize);
            } else {
                sH = 1;
            }
            sW = sH;
        } else {
            if (op.outWidth > dstSize) {
                sW = op.outWidth / dstSize;
            } else {
                sW = 1;
            }
        }
        // BitmapFactory rounds a factor that is not a power of two down to one, so a factor of 3
        // decodes at half size.
        op.inSampleSize = sW > 0 ? sW : 1;
        op.inJustDecodeBounds = false;
        try {
            return BitmapFactory.decodeFile(pathName, op);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    /**
     * 把bitmap转换成字节数据
     */
    public static byte[] toJpegBytes(Bitmap b) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            // JPEG at quality 100; a null bitmap throws inside the try and leads to the null
            // return.
            b.compress(Bitmap.CompressFormat.JPEG, 100, output);
            return output.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                output.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 解码文件并等比缩放到指定宽度
     */
    public static Bitmap decodeAndScale(String pathName, int w) {
        try {

            Bitmap bitmap = null;
            InputStream is = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // RGB_565 stores two bytes per pixel with no alpha, which halves memory compared
                // with ARGB_8888.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;
                is = new FileInputStream(pathName);
                bitmap = BitmapFactory.decodeStream(is, null, options);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // A failed decode leaves bitmap null, and scaleBitmap hands that null back.
            return scaleBitmap(bitmap, w);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }


    /**
     * 限制宽度不超过1080,超过时等比缩放
     */
    public static Bitmap decodeLimitWidth(String pathName) {
        try {

            Bitmap bitmap = null;
            InputStream is = null;
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                options.inPurgeable = true;
                options.inInputShareable = true;
                is = new FileInputStream(pathName);
                bitmap = BitmapFactory.decodeStream(is, null, options);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bitmap == null) {
                return null;
            }

            int width = bitmap.getWidth();

            // Only images wider than 1080 px are scaled, so 1440x1920 becomes 1080x1440; narrower
            // images are returned as decoded.
            if (width > 1080) {
                return scaleBitmap(bitmap, 1080);
            }

            return bitmap;
        } catch (OutOfMemoryError e) {
            return null;
        }
    }


    /**
     * 根据宽度限定来取出图片
     */
    public static Bitmap decodeFileAdaptive(String pathName, int inSampleSize) {

        Bitmap bitmap = null;
        InputStream is = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(pathName, options);

            int width = options.outWidth;

            // The caller's factor is used only for widths between 1500 and 3000; width 1500 or
            // less always uses 2.
            options.inSampleSize = inSampleSize;
            if (width <= 1500) {
                options.inSampleSize = 2;
            } else if (width >= 3000) {
                // The width is divided by 1080 and rounded up when the remainder exceeds 50: 4000
                // gives 3 remainder 760, so 4; 3240 gives exactly 3.
                int scale = width / 1080;
                if (width % 1080 > 50) {
                    scale++;
                }
                options.inSampleSize = scale;
            }
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            is = new FileInputStream(pathName);
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
            }
        }
        // Null when opening or decoding the file throws an Exception.
        return bitmap;
    }

    /**
     * Decodes in RGB_565 using the caller's inSampleSize unchanged, and returns null if opening or
     * decoding throws an Exception.
     */
    public static Bitmap decodeFileSampled(String pathName, int inSampleSize) {
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inSampleSize = inSampleSize;
            is = new FileInputStream(pathName);
            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (Exception e) {
            }
        }
        return bitmap;
    }


    /**
     * 根据uri得到文件路径
     */
    public static String getFilePathFromUri(Context context, Uri uri) {

        // A null uri returns null, but a null cursor from the resolver throws
        // IllegalArgumentException.
        if (uri == null) {
            return null;
        }

        String filePath = null;
        Cursor cursor = context.getContentResolver().query(uri,
                null, null, null, null );
        if ( cursor == null )
            throw new IllegalArgumentException( "Query on " + uri
                    + " returns null result." );

        try {
            // Only a single-row result is read; zero rows or several rows return null.
            if ( ( cursor.getCount() != 1 )
                    || ( !cursor.moveToFirst() ) ) {
                return filePath;
            }

            // getColumnIndexOrThrow throws IllegalArgumentException when the result has no DATA
            // column; the finally block still closes the cursor.
            filePath = cursor.getString( cursor
                    .getColumnIndexOrThrow( MediaStore.MediaColumns.DATA ) );
        } finally {
            cursor.close();
        }
        return filePath;
    }


}
