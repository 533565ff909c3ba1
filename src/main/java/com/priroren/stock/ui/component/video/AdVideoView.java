/*
 * Plays a bundled start-up video inside a TextureView, choosing the day or night clip from
 * MyApplicationLike.isDayMode(). Playback is tied to the TextureView surface. When the surface
 * becomes available, a Surface is wrapped around it and a task on a single-thread executor builds,
 * configures and prepares the MediaPlayer, which then starts. When the surface is destroyed, a
 * second task on the same executor tears everything down. Because both tasks share one worker
 * thread they run in submission order, so teardown sees the player created by an earlier setup.
 */
package com.priroren.stock.ui.component.video;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.kotlin.ktx.KotlinBridgeKt;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 启机广告视频播放
 */
public class AdVideoView extends ConstraintLayout implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener, MediaPlayer.OnErrorListener, TextureView.SurfaceTextureListener {
    private Context context;
    private View rootView;
    private TextureView textureView;
    private AudioManager audioManager;



    private MediaPlayer mediaPlayer;
    private Surface surface;
    /**
     * A single worker thread keeps the setup and teardown tasks serialized, so mediaPlayer is only
     * created and released on that thread.
     */
    private ExecutorService executor = Executors.newSingleThreadExecutor();//固定线程池
    private String   videoUri = "";


    public AdVideoView(Context context) {
        this(context, null);
    }

    public AdVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Inflating with this view as root attaches the layout's children to it, so the returned
        // rootView is this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_ad_video_view, this);
        textureView = (TextureView) rootView.findViewById(R.id.texture_view);

        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Keeping the screen on while the texture is attached stops the display from sleeping
        // during the video.
        textureView.setKeepScreenOn(true);
        // Registering this listener is what starts playback: nothing is played until
        // onSurfaceTextureAvailable runs.
        textureView.setSurfaceTextureListener(this);


    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {

        // The field is null before setup has created the player and after teardown has released
        // it.
        if(mediaPlayer != null){
            mediaPlayer.start();
        }

    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Calling start() on a completed player plays the clip again from the beginning.
        mp.start();//重新播放

    }


    /**
     * 当TextureView的surface创建的时候调用
     *
     * @param surfaceTexture 用于绘制帧的曲面纹理
     */
    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surfaceTexture, int width, int height) {
        // The Surface is kept in the field so that teardown can release it later.
        surface = new Surface(surfaceTexture);
        //通过线程池操作
        executor.execute(new Runnable() {
            @Override
            public void run() {
                mediaPlayer = new MediaPlayer();
                try {
                    // Day mode picks ad_video, otherwise ad_video_night; the URI is resolved
                    // against the app's own package name.
                    if(MyApplicationLike.isDayMode()){
                        videoUri = "android.resource://" + KotlinBridgeKt.getPackageName() + "/" +R.raw.ad_video;
                    }else{
                        videoUri = "android.resource://" + KotlinBridgeKt.getPackageName() + "/" + R.raw.ad_video_night;
                    }

                    mediaPlayer.setDataSource(context, Uri.parse(videoUri));
                    mediaPlayer.setSurface(surface);
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    // This anonymous listener, not the class's own onPrepared, is the one attached
                    // to the player, and it starts playback once the player is ready.
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaPlayer.start();
                        }
                    });
                    // prepare() blocks this worker thread rather than the UI thread until the
                    // source is ready; an IOException is only printed and the player stays
                    // unstarted.
                    mediaPlayer.prepare();


                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * 当TextureView的surface大小改变的时候调用。您可以使用此方法来处理纹理视图大小更改。
     *
     * @param surface SurfaceTexture的实例代表TextureView的表面状态。
     * @param width   纹理的新宽度。
     * @param height  纹理的新高度。
     */
    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull final SurfaceTexture surface) {
        // Player, Surface and SurfaceTexture are released on the executor, after any pending setup.
        final Surface oldSurface = this.surface;
        // The field is captured now because a later onSurfaceTextureAvailable may replace it
        // before this task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (mediaPlayer != null) {
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                if (oldSurface != null) {
                    oldSurface.release();
                }
                // Inside this task, surface is the SurfaceTexture parameter, which shadows the
                // field, so this releases the texture itself.
                surface.release();
            }
        });
        // Returning false tells the TextureView not to release the SurfaceTexture itself, leaving
        // that to the queued task.
        return false;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {

    }
}
