/*
 * Decodes a raw GIF resource into a Movie and redraws continually, picking the frame from the time
 * since the first draw and scaling it to fit the view.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Plays an animated GIF from a raw resource, looping.
 */
public class GifView extends AppCompatImageView {

    private Movie movie;
    private long movieStart;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("deprecation")
    public void setMovieResource(int resId) {
        try (InputStream in = getResources().openRawResource(resId)) {
            movie = Movie.decodeStream(in);
        } catch (IOException ignored) {
            // Only close() can throw here; the decoded movie remains usable.
        }
        // Zero makes playback restart from the first frame at the next draw.
        movieStart = 0;
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        requestLayout();
        invalidate();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onDraw(Canvas canvas) {
        // With no decoded movie or a zero duration the normal image drawing is used, which also
        // avoids a modulo by zero below.
        if (movie == null || movie.duration() <= 0) {
            super.onDraw(canvas);
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (movieStart == 0) {
            movieStart = now;
        }
        // Elapsed time wraps at the duration to loop: 2500 ms into a 1000 ms GIF shows the frame
        // at 500 ms.
        movie.setTime((int) ((now - movieStart) % movie.duration()));
        // One scale for both axes keeps the aspect ratio; Math.max avoids dividing by a zero size.
        float scale = Math.min(getWidth() / (float) Math.max(1, movie.width()),
                getHeight() / (float) Math.max(1, movie.height()));
        int save = canvas.save();
        canvas.scale(scale, scale);
        movie.draw(canvas, 0, 0);
        canvas.restoreToCount(save);
        // Schedules the next frame, so drawing repeats while the view is shown.
        postInvalidateOnAnimation();
    }
}
