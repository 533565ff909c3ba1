package com.priroren.stock.ui.component.live.floatingwindow.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.priroren.stock.live.view.LiveActivity;

/**
 * Small floating window of a live room that keeps the room at hand after leaving it; tapping it
 * opens the room again.
 */
public class LiveFloatWindow extends FrameLayout {

    private long roomId;
    private String playUrl;

    public LiveFloatWindow(Context context) {
        this(context, null);
    }

    public LiveFloatWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextView label = new TextView(context);
        label.setText("直播中");
        label.setTextColor(Color.WHITE);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setVisibility(View.GONE);
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    /** Opens the live room again (a playing video room: status 1, type 0). */
    public void openRoom() {
        LiveActivity.startLiveRoom(getContext(), roomId, 1, 0);
    }
}
