/*
 * Wraps a VideoView with overlay controls: a top bar with title, back, close and share, a bottom
 * bar with play/pause, a seek bar and time labels, and a loading spinner. After inflation,
 * initViews looks up the child views and wires one click listener, the seek listener and the
 * MediaPlayer callbacks. setVideoPath then disables the controls and shows loading until
 * onPrepared starts playback and enables them again. While the controls are visible and the video
 * plays, a Handler message refreshes progress about once a second, and a delayed message hides the
 * controls after FadeInterval ms. isSeeking, which the seek listener and updateProgress share,
 * keeps the refresh from fighting the user's drag.
 */
package com.priroren.stock.chatroom.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.priroren.stock.R;

import java.util.Formatter;
import java.util.Locale;

/**
 * description: 视频播放窗口
 */
public class NGWVideoBox extends FrameLayout {
    /**
     * True while the user drags the seek bar; updateProgress and the refresh loop skip their work
     * so the thumb is not pulled back to the playing position.
     */
    private boolean isSeeking;
    private VideoView videoView;
    private View topBar;
    private ImageView backButton;
    private TextView titleText;
    private View shareLayout;
    private ImageView shareButton;
    private ImageView closeButton;
    private ImageView loadingImage;
    private View loadingView;
    private Animation loadingAnimation;
    private View bottomBar;
    private ImageView playPauseButton;
    private TextView durationText;
    private TextView positionText;
    private SeekBar seekBar;
    /**
     * formatter writes into formatBuilder, so formatTime must clear the builder before each use or
     * the new text would be appended to the last one.
     */
    private final StringBuilder formatBuilder = new StringBuilder();
    private final Formatter formatter = new Formatter(formatBuilder, Locale.getDefault());
    /**
     * Lets showControlsWithTimeout and hideControls skip work already done, and the refresh loop
     * stops once this turns false.
     */
    private boolean controlsVisible;
    /**
     * Read by showControlsWithTimeout so the share button reappears only after
     * setShareButton(true).
     */
    private boolean shareEnabled;
    private VideoBoxListener videoBoxListener;
    /**
     * On completion the video is rewound and the seek bar zeroed, then the controls are shown so
     * the user can press play again.
     */
    private MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            if (videoView != null) {
                videoView.seekTo(0);
            }
            if (seekBar != null) {
                seekBar.setProgress(0);
            }
            showControls();
            updateProgress();
            updatePlayPauseIcon();
        }
    };
    /**
     * Returning true marks the error as handled, so VideoView neither shows its own error dialog
     * nor calls the completion listener; the player is rewound and the icon refreshed, but the
     * controls are not shown.
     */
    private MediaPlayer.OnErrorListener errorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            if (videoView != null) {
                videoView.seekTo(0);
            }
            if (seekBar != null) {
                seekBar.setProgress(0);
            }
            updateProgress();
            updatePlayPauseIcon();
            return true;
        }
    };
    /**
     * Runs once the source from setVideoPath is ready: the spinner goes away, togglePlayPause
     * starts playback because the player is not yet playing, the disabled controls are enabled,
     * and the bars show with the 3000 ms auto-hide.
     */
    private MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            updateProgress();
            showLoading(false);
            togglePlayPause();
            setCanOperate(true);
            showControlsWithTimeout(FadeInterval);
        }
    };
    /**
     * Returning false leaves info events unhandled; it is registered only on API 17 and above,
     * where VideoView.setOnInfoListener exists.
     */
    private MediaPlayer.OnInfoListener infoListener = new MediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(MediaPlayer mp, int what, int extra) {
            return false;
        }
    };
    private SeekBar.OnSeekBarChangeListener seekListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onStopTrackingTouch(SeekBar bar) {
            // Clearing isSeeking first lets updateProgress read the new position;
            // showControlsWithTimeout then restarts the refresh loop and the normal hide timer.
            isSeeking = false;
            updateProgress();
            updatePlayPauseIcon();
            showControlsWithTimeout(FadeInterval);
        }

        @Override
        public void onStartTrackingTouch(SeekBar bar) {
            // Starting a drag pushes the auto-hide out to 3000 × 1200 = 3,600,000 ms and stops the
            // refresh loop, so neither hides the bars nor moves the thumb mid-drag.
            showControlsWithTimeout(FadeInterval * 1200);
            isSeeking = true;
            handler.removeMessages(MSG_UPDATE_SEEK);
        }

        @Override
        public void onProgressChanged(SeekBar bar, int progress, boolean fromuser) {
            if (!fromuser) {
                // We're not interested in programmatically generated changes to
                // the progress bar's position.
                return;
            }

            // Progress runs 0–1000 (see setMax in initViews), so the target is duration × progress
            // / 1000 in long arithmetic; for a 180000 ms video at progress 250 it seeks to 45000
            // ms and shows 00:45.
            long duration = videoView.getDuration();
            long newposition = (duration * progress) / 1000L;
            videoView.seekTo((int) newposition);
            if (positionText != null) positionText.setText(formatTime((int) newposition));
        }
    };
    private View.OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ids match the views found in initViews: play/pause toggles playback and restarts the
            // hide timer; close, share and back go to videoBoxListener if one is set; taps on the
            // root, the loading view or the video itself toggle the bars.
            if (v.getId() == 2131300698) {
                togglePlayPause();
                showControlsWithTimeout(FadeInterval);
            } else if (v.getId() == 2131296740) {
                if (videoBoxListener != null) videoBoxListener.onCloseClick();
            } else if (v.getId() == 2131301584) {
                if (videoBoxListener != null) videoBoxListener.onShareClick();
            } else if (v.getId() == R.id.layout || v.getId() == 2131299972 || v.getId() == 2131304918) {
                if (controlsVisible) hideControls();
                else showControls();
            } else if (v.getId() == 2131298315) {
                if (videoBoxListener != null) videoBoxListener.onBackClick();
            }
        }
    };

    /**
     * Chooses pause or start from the player's current state and keeps the button icon in step;
     * videoView must already be set by initViews.
     */
    private void togglePlayPause() {
        if (videoView.isPlaying()) videoView.pause();
        else videoView.start();
        updatePlayPauseIcon();
    }

    /**
     * Must run after the layout is inflated into this view, either from onFinishInflate or from
     * the one-argument constructor. Controls start disabled until onPrepared enables them.
     */
    private void initViews() {
        View root = findViewById(R.id.layout);
        videoView = (VideoView) findViewById(2131304918);
        videoView.setClickable(true);
        playPauseButton = (ImageView) findViewById(2131300698);
        seekBar = (SeekBar) findViewById(2131301527);
        topBar = findViewById(R.id.topToolbarView);
        bottomBar = findViewById(2131296885);
        backButton = (ImageView) findViewById(2131298315);
        closeButton = (ImageView) findViewById(2131296740);
        shareButton = (ImageView) findViewById(2131301584);
        durationText = (TextView) findViewById(2131302000);
        positionText = (TextView) findViewById(R.id.currentTimeTv);
        loadingImage = (ImageView) findViewById(2131299971);
        loadingView = findViewById(2131299972);
        titleText = (TextView) findViewById(2131300284);
        shareLayout = findViewById(R.id.addButtonLayout);
        loadingAnimation = AnimationUtils.loadAnimation(getContext(), com.priroren.stock.R.anim.loading_anim);

        // Set listeners
        root.setOnClickListener(clickListener);
        loadingView.setOnClickListener(clickListener);
        backButton.setOnClickListener(clickListener);
        playPauseButton.setOnClickListener(clickListener);
        videoView.setOnClickListener(clickListener);
        closeButton.setOnClickListener(clickListener);
        shareButton.setOnClickListener(clickListener);
        seekBar.setOnSeekBarChangeListener(seekListener);
        videoView.setOnCompletionListener(completionListener);
        videoView.setOnErrorListener(errorListener);
        videoView.setOnPreparedListener(preparedListener);
        if (Build.VERSION.SDK_INT >= 17) {
            videoView.setOnInfoListener(infoListener);
        }

        // The seek bar uses a fixed 0–1000 scale so videos of any length map onto it;
        // updateProgress and onProgressChanged both rely on it.
        seekBar.setMax(1000);

        setCanOperate(false);
    }

    /**
     * Copies the player position to the seek bar and time labels and returns it in ms, or 0 when
     * there is no video view or a drag is in progress. Example: at 45000 of 180000 ms the bar
     * shows 250, and 40 percent buffered gives secondary progress 400.
     */
    private int updateProgress() {
        if (videoView == null || isSeeking) return 0;
        int current = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        if (seekBar != null) {
            // A duration of zero or less leaves the bar where it is and avoids dividing by zero.
            if (duration > 0) {
                // use long to avoid overflow
                long pos = 1000L * current / duration;
                seekBar.setProgress((int) pos);
            }
            int percent = videoView.getBufferPercentage();
            seekBar.setSecondaryProgress(percent * 10);
        }

        if (durationText != null) durationText.setText(formatTime(duration));
        if (positionText != null) positionText.setText(formatTime(current));
        return current;
    }

    /**
     * Splits milliseconds into h:mm:ss and drops the hour part when it is zero: 3725000 ms gives
     * 1:02:05 and 65000 ms gives 01:05; the part under a second is truncated.
     */
    private String formatTime(int timeMs) {
        int totalSeconds = timeMs / 1000;

        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;

        formatBuilder.setLength(0);
        return hours > 0 ? formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString() : formatter.format("%02d:%02d", minutes, seconds).toString();
    }

    private void updatePlayPauseIcon() {
        if (playPauseButton == null) return;
        playPauseButton.setImageResource(videoView.isPlaying() ? 2131233686 : 2131233678);
    }

    public VideoView getVideoView() {
        return videoView;
    }

    /**
     * Removing MSG_UPDATE_SEEK stops the progress loop while the bars are hidden; the top bar
     * stays in place with a transparent background.
     */
    public void hideControls() {
        if (!controlsVisible) return;
        handler.removeMessages(MSG_UPDATE_SEEK);

        // control tool bar
        topBar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        titleText.setVisibility(View.GONE);
        shareLayout.setVisibility(View.GONE);
        bottomBar.setVisibility(View.GONE);
        playPauseButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.INVISIBLE);
        controlsVisible = false;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Hiding on detach also removes queued progress updates, so the handler stops refreshing a
        // view that is no longer attached.
        hideControls();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void showControls() {
        showControlsWithTimeout(FadeInterval);
    }

    /**
     * FadeInterval is the auto-hide delay in ms; the two codes are the handler's hide and
     * progress-refresh requests.
     */
    private static final int FadeInterval = 3000;
    private static final int MSG_HideControl = 1;
    private static final int MSG_UPDATE_SEEK = 2;
    /**
     * A refresh re-posts itself only while no drag is running, the bars are visible and the video
     * plays, so pausing, hiding or dragging ends the loop. The delay aims at the next whole
     * second: at 45300 ms it waits 700 ms.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case MSG_HideControl:
                    hideControls();
                    break;
                case MSG_UPDATE_SEEK:
                    int pos = updateProgress();
                    if (!isSeeking && controlsVisible && videoView.isPlaying()) {
                        // Once playback is running, the loading spinner is cleared.
                        showLoading(false);
                        msg = obtainMessage(MSG_UPDATE_SEEK);
                        sendMessageDelayed(msg, 1000 - (pos % 1000));
                    }
                    break;
            }
        }
    };

    /**
     * Shows the bars if they are hidden, refreshing progress first, always restarts the refresh
     * loop, then reschedules hiding after millis ms. With millis 0 no new hide is scheduled and
     * any earlier one stays queued.
     */
    public void showControlsWithTimeout(int millis) {
        if (!controlsVisible) {
            updateProgress();
            if (playPauseButton != null) {
                playPauseButton.requestFocus();
                playPauseButton.setVisibility(View.VISIBLE);
            }

            controlsVisible = true;
            topBar.setBackgroundResource(2131233676);
            titleText.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
            shareButton.setVisibility(shareEnabled ? View.VISIBLE : View.GONE);
        }
        updatePlayPauseIcon();
        handler.sendEmptyMessage(MSG_UPDATE_SEEK);
        if (millis == 0) return;
        handler.removeMessages(MSG_HideControl);
        Message msg = handler.obtainMessage(MSG_HideControl);
        handler.sendMessageDelayed(msg, millis);
    }

    public void showLoading(boolean visible) {
        if (visible) {
            // Loads the animation here if initViews has not set it.
            if (loadingAnimation == null) loadingAnimation = AnimationUtils.loadAnimation(getContext(), com.priroren.stock.R.anim.loading_anim);
            loadingImage.startAnimation(loadingAnimation);
        } else {
            loadingImage.clearAnimation();
        }
        loadingView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * setVideoPath turns these off while the source loads and onPrepared turns them back on.
     */
    public void setCanOperate(boolean canOp) {
        playPauseButton.setEnabled(canOp);
        seekBar.setEnabled(canOp);
    }

    /**
     * When enabled, shareLayout is anchored left of the share button, its align-parent-right rule
     * is cleared and its margins are zeroed; disabling only hides the button and keeps those
     * rules.
     */
    public void setShareButton(boolean enable) {
        shareEnabled = enable;

        if (enable) {
            RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) shareLayout.getLayoutParams();
            layout.addRule(RelativeLayout.LEFT_OF, 2131301584);
            layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            layout.setMargins(0, 0, 0, 0);
            shareLayout.setLayoutParams(layout);
        }
        shareButton.setVisibility(enable && shareEnabled ? View.VISIBLE : View.GONE);
    }

    public void setVideoBoxListener(VideoBoxListener l) {
        videoBoxListener = l;
    }

    public void setVideoTitle(String title) {
        if (titleText == null) return;
        titleText.setText(title);
    }

    /**
     * A null or empty path returns this unchanged. Otherwise the controls stay disabled and the
     * spinner shows until the prepared callback fires; returning this allows chained calls.
     */
    public NGWVideoBox setVideoPath(String filepath) {
        if (TextUtils.isEmpty(filepath)) return this;
        videoView.setVideoPath(filepath);

        setCanOperate(false);
        showLoading(true);

        return this;
    }

    /**
     * Returns null only when there is no video view; the spinner then stays until a new source is
     * prepared.
     */
    public NGWVideoBox stopVideo() {
        if (videoView == null) return null;
        videoView.stopPlayback();
        showLoading(true);
        return this;
    }

    /**
     * Callbacks for the top-bar buttons, called only when a listener was set with
     * setVideoBoxListener.
     */
    public interface VideoBoxListener {
        void onBackClick();

        void onShareClick();

        void onCloseClick();
    }

    public NGWVideoBox(Context context) {
        super(context);
        // Inflating into this runs onFinishInflate only for XML-inflated instances, so this
        // constructor calls initViews itself once the layout is inflated.
        inflate(getContext(), R.layout.video_box, this);
        initViews();
    }

    /**
     * When inflated from XML, this instance gets initViews through onFinishInflate.
     */
    public NGWVideoBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(getContext(), R.layout.video_box, this);
    }

    public NGWVideoBox(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), R.layout.video_box, this);
    }


}
