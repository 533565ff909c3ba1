package com.priroren.stock.chatroom.window;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.priroren.stock.chatroom.model.entity.LiveRoomEntity2;
import com.zego.zegoavkit2.ZegoAVKit;
import com.zego.zegoavkit2.ZegoAVKitCommon;

/**
 * The floating window of a live room left open in the background: a video room plays its stream
 * in a small window through {@link LiveWindowService}; a text room shows the text-live window of
 * {@link FloatWindowManager}.
 */
public class FloatingWindowManager {

    private static VideoLiveWindow videoWindow;
    private static ZegoAVKit playingKit;
    private static String playingStreamId;

    /** True while the video window is on screen (the live SDK is then kept). */
    public static boolean isShowing() {
        return videoWindow != null;
    }

    /** Opens the floating window of a text room. */
    public static void show(Context context, String liveId, LiveRoomEntity2 room) {
        FloatWindowManager.showFloatWindow(context, liveId, room == null ? null : room.getHeadUrl());
    }

    /**
     * Keeps a video room playing in a floating window: the service logs in to the channel and
     * shows the window once it is in.
     */
    public static void show(Context context, String liveId, String channel, String streamId) {
        Intent intent = new Intent(context, LiveWindowService.class);
        intent.putExtra("type", 0);
        intent.putExtra("liveId", liveId);
        intent.putExtra("channel", channel);
        intent.putExtra("streamId", streamId);
        context.startService(intent);
    }

    /** Called by the service once it is in the channel: shows the window and plays the stream in it. */
    public static void showWindow(Context context, ZegoAVKit zegoAVKit, String liveId, String streamId) {
        removeWindow(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        VideoLiveWindow window = new VideoLiveWindow(context);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.START | Gravity.TOP;
        window.setParams(params);
        windowManager.addView(window, params);
        videoWindow = window;
        if (zegoAVKit != null) {
            SurfaceView surfaceView = window.findViewById(2131302196);
            zegoAVKit.setRemoteViewMode(ZegoAVKitCommon.ZegoRemoteViewIndex.First, ZegoAVKitCommon.ZegoVideoViewMode.ScaleAspectFill);
            zegoAVKit.setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex.First, surfaceView);
            zegoAVKit.startPlayStream(streamId, ZegoAVKitCommon.ZegoRemoteViewIndex.First);
            playingKit = zegoAVKit;
            playingStreamId = streamId;
        }
    }

    /** Stops the stream of the window and takes the window off the screen. */
    public static void removeWindow(Context context) {
        if (playingKit != null) {
            playingKit.stopPlayStream(playingStreamId);
            playingKit.setRemoteView(ZegoAVKitCommon.ZegoRemoteViewIndex.First, null);
            playingKit = null;
            playingStreamId = null;
        }
        if (videoWindow == null) {
            return;
        }
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.removeView(videoWindow);
        videoWindow = null;
    }
}
