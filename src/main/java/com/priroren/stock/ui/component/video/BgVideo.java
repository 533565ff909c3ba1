/*
 * Builds a start-up background from a SurfaceView drawn above the window, a BackgroundVideoView,
 * and a static day or night image. The BackgroundVideoView is handed this object as its
 * BgVideoEvent, so it can show or hide the static image through setVisible.
 */
package com.priroren.stock.ui.component.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.pager.MyApplicationLike;
import com.priroren.stock.ui.component.BackgroundVideoView;
import com.priroren.stock.ui.component.video.event.BgVideoEvent;

/**
 * 视频背景
 */
public class BgVideo extends ConstraintLayout implements BgVideoEvent {

    private Context context;
    private BackgroundVideoView bgVideoView;

    private SurfaceView      surfaceView;
    private View             backgroundView;

    public BgVideo(@NonNull Context context) {
        this(context, null);
    }

    public BgVideo(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BgVideo(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_bg_video, this);

        surfaceView    = (SurfaceView) findViewById(R.id.surfaceView);
        // setZOrderOnTop(true) places the SurfaceView's surface above this window, so it draws
        // over the other children regardless of their layout order.
        surfaceView.setZOrderOnTop(true);
        bgVideoView    = (BackgroundVideoView) findViewById(R.id.background_video_view);
        backgroundView = findViewById(R.id.view_bg_background);
        // The image follows the day or night mode read once here; a later mode change is not
        // applied to an existing view.
        backgroundView.setBackgroundResource(MyApplicationLike.isDayMode() ? R.drawable.start_bg_day : R.drawable.start_bg_night);

        bgVideoView.setBgVideoEvent(this);

    }


    @Override
    public void setVisible(boolean visible) {
        if (backgroundView != null) {
            // true shows the image; false uses GONE, so the view also stops taking layout space.
            backgroundView.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
