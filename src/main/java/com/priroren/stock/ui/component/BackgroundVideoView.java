/*
 * Plays a video silently in a loop and switches the still background held by a BgVideoEvent: shown
 * while nothing plays or after an error, hidden once playback has started.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import com.priroren.stock.ui.component.video.event.BgVideoEvent;

/**
 * Muted looping background video. While no video plays, the still background of its
 * {@link BgVideoEvent} is shown; once the video runs it is hidden.
 */
public class BackgroundVideoView extends VideoView {

    private BgVideoEvent bgVideoEvent;

    public BackgroundVideoView(Context context) {
        this(context, null);
    }

    public BackgroundVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Looping and zero volume are set on each prepared player before start, then the
                // still is hidden.
                mp.setLooping(true);
                mp.setVolume(0f, 0f);
                start();
                if (bgVideoEvent != null) {
                    bgVideoEvent.setVisible(false);
                }
            }
        });
        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (bgVideoEvent != null) {
                    bgVideoEvent.setVisible(true);
                }
                // Returning true marks the error as handled, so VideoView shows no error dialog of
                // its own.
                return true;
            }
        });
    }

    public void setBgVideoEvent(BgVideoEvent event) {
        this.bgVideoEvent = event;
        // An event set while a video already plays keeps its current visibility.
        if (event != null && !isPlaying()) {
            event.setVisible(true);
        }
    }
}
