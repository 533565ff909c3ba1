/*
 * Keeps one floating text-live window over other apps as static state that all callers share.
 * showFloatWindow adds a TextLiveWindow and remembers the room id, removeFloatWindow takes the
 * window off the WindowManager, and returnToLiveRoom opens that room and dismisses the window. A
 * shared-preferences flag, true by default, records whether the user wants the float window.
 */
package com.priroren.stock.chatroom.window;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.chatroom.model.LiveManager;
import com.priroren.stock.data.manager.ScreenRouter;

//悬浮框
public class FloatWindowManager {

    /**
     * Room id of the last shown window; it stays set after removal, so returnToLiveRoom keeps
     * working until a new id replaces it.
     */
    private static String liveId;
    private static TextLiveWindow liveWindow;

    public static boolean isFloatWindowEnabled(Context context) {
        return context
                .getSharedPreferences("float_window", Context.MODE_PRIVATE)
                .getBoolean("isUserFloat", true);
    }

    /**
     * Does nothing without a saved id. Opens the room from the foreground activity when
     * ScreenRouter has one, otherwise on a new task from the given context, then takes the window
     * away.
     */
    public static void returnToLiveRoom(Context context) {
        if (TextUtils.isEmpty(liveId)) return;
        SystemBasicActivity activity = ScreenRouter.currentActivity;
        if (activity != null) {
            LiveManager.moveToTextLive(activity, liveId);
        } else {
            LiveManager.moveToTextLiveOnNewTask(context, liveId);
        }
        dismissFloatWindow(context);
    }

    public static void dismissFloatWindow(Context context) {
        removeFloatWindow(context);
        prepareFloatWindow(context);
    }

    public static void prepareFloatWindow(Context context) {
    }
    
    public static void releaseFloatWindow(Context context) {
    }
    
    /**
     * Shows the text-live window over other apps, with the lecturer's picture; a tap returns to
     * the room of liveId. A window already showing is replaced.
     */
    public static void showFloatWindow(Context context, String liveId, String imgUrl) {
        removeFloatWindow(context);
        FloatWindowManager.liveId = liveId;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        TextLiveWindow window = new TextLiveWindow(context);
        // Overlays need TYPE_APPLICATION_OVERLAY from API 26 on and TYPE_PHONE before that;
        // FLAG_NOT_FOCUSABLE keeps key input going to the app underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                        : WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        // Top-start gravity makes params.x and y offsets from the top-left corner, which the
        // window's drag code writes.
        params.gravity = Gravity.START | Gravity.TOP;
        // The window gets the same params object before addView, so its drag handling can update
        // it.
        window.setParams(params);
        window.setImgUrl(imgUrl);
        window.setLiveId(liveId);
        windowManager.addView(window, params);
        liveWindow = window;
    }

    public static void removeFloatWindow(Context context) {
        // Returns at once when no window is showing; clearing liveWindow makes a repeat call do
        // nothing.
        if (liveWindow == null) return;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windowManager.removeView(liveWindow);
        liveWindow = null;
    }
    
    public static void setFloatWindowEnabled(Context context, boolean flag) {
        // commit writes the flag synchronously.
        context.getSharedPreferences("float_window", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("isUserFloat", flag)
                .commit();
    }
    
}
