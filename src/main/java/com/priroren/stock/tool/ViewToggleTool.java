package com.priroren.stock.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.priroren.stock.util.capture.ViewBitmapUtil;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Helpers of the stock detail screens: the arrows beside the stock name in landscape (the stock
 * list shown or hidden) and the share image made from the screen.
 */
public class ViewToggleTool {

    /** State passed by the callers: the horizontal stock list is shown. */
    public static final int STATE_LIST_SHOWN = 0;

    /**
     * Shows the arrow for the list's state beside the stock name: the left one while the list is
     * shown (state 0), the right one while it is hidden (state 1); neither when there is no list.
     */
    public static void toggle(int state, TextView nameView, View leftArrow, View rightArrow, boolean noList) {
        if (leftArrow != null) {
            leftArrow.setVisibility(!noList && state == STATE_LIST_SHOWN ? View.VISIBLE : View.GONE);
        }
        if (rightArrow != null) {
            rightArrow.setVisibility(!noList && state != STATE_LIST_SHOWN ? View.VISIBLE : View.GONE);
        }
    }

    public static void toggleStockList(int state, TextView nameView, View leftArrow, View rightArrow, boolean noList) {
        toggle(state, nameView, leftArrow, rightArrow, noList);
    }

    /** The view as laid out; null for a view without size. */
    public static Bitmap captureView(View view) {
        return ViewBitmapUtil.captureView(view);
    }

    /**
     * The share image: the top height pixels of content, with the picture at url (when there is
     * one) below; made on a worker thread after the view is drawn on the calling (main) thread.
     */
    public static Observable<Bitmap> captureImage(View content, int height, String url) {
        return captureShareImage(null, content, height, url, 0);
    }

    /**
     * The share image: the title bar, the top height pixels of content below it and, at the
     * bottom, the picture at url, or the drawable bottomRes where url gives none.
     */
    public static Observable<Bitmap> captureShareImage(View title, View content, int height, String url, int bottomRes) {
        final Bitmap titleBitmap = title == null ? null : ViewBitmapUtil.captureView(title);
        final Bitmap contentBitmap = cropTop(ViewBitmapUtil.captureView(content), height);
        final android.content.res.Resources res = content == null ? null : content.getResources();
        return Observable.fromCallable(() -> {
                    if (contentBitmap == null) {
                        throw new IllegalStateException("content has no size");
                    }
                    Bitmap bottom = loadBitmap(url);
                    if (bottom == null && bottomRes != 0 && res != null) {
                        bottom = BitmapFactory.decodeResource(res, bottomRes);
                    }
                    List<Bitmap> parts = new ArrayList<>();
                    if (titleBitmap != null) parts.add(titleBitmap);
                    parts.add(contentBitmap);
                    if (bottom != null) parts.add(bottom);
                    return stack(parts, contentBitmap.getWidth());
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The captured content, with (for markets that show it) a band carrying the time of the
     * capture below it.
     */
    public static Bitmap composeShareBitmap(Bitmap content, boolean hasTimeArea) {
        if (content == null) {
            return null;
        }
        int band = hasTimeArea ? 60 : 0;
        Bitmap out = Bitmap.createBitmap(content.getWidth(), content.getHeight() + band, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(content, 0, 0, null);
        if (hasTimeArea) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.GRAY);
            paint.setTextSize(28);
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date());
            canvas.drawText(time, 30, content.getHeight() + band / 2f + 10, paint);
        }
        return out;
    }

    /** The bitmap with extra white pixels below it. */
    public static Bitmap appendBottom(Bitmap bitmap, int extra) {
        if (bitmap == null) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + Math.max(extra, 0), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return out;
    }

    /** The picture at url, read over the network (call off the main thread); null when none. */
    public static Bitmap loadBitmap(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static Bitmap cropTop(Bitmap bitmap, int height) {
        if (bitmap == null || height <= 0 || height >= bitmap.getHeight()) {
            return bitmap;
        }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), height);
    }

    /** The parts one below the other, each scaled to width. */
    private static Bitmap stack(List<Bitmap> parts, int width) {
        int total = 0;
        for (Bitmap part : parts) {
            total += Math.round(part.getHeight() * (width / (float) part.getWidth()));
        }
        Bitmap out = Bitmap.createBitmap(width, Math.max(total, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap part : parts) {
            int h = Math.round(part.getHeight() * (width / (float) part.getWidth()));
            canvas.drawBitmap(part, null, new Rect(0, top, width, top + h), null);
            top += h;
        }
        return out;
    }
}
