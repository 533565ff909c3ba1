/*
 * Content of the floating text-live window: an avatar, a title and a close button, which the user
 * drags up and down. One touch listener on the root and on all three children consumes every
 * event. It moves the window on MOVE through the LayoutParams given to setParams, and on UP it
 * turns a touch that stayed within the touch slop into a click on the touched view. Clicks on the
 * root, title or avatar return to the live room through FloatWindowManager, and the close button
 * removes the window.
 */
package com.priroren.stock.chatroom.window;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;

import com.priroren.stock.tool.StringUtil;

import java.lang.reflect.Field;

public class TextLiveWindow extends LinearLayout {

    private ImageView avatarImage;
    private TextView titleText;
    private WindowManager.LayoutParams layoutParams;
    private View closeButton;
    /**
     * Cached in pixels; 0 means it has not been read yet.
     */
    private int statusBarHeight;
    private float rawX;
    private float rawY;
    private final WindowManager windowManager;


    public TextLiveWindow(Context context) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.chat_window_text, this);
        closeButton = findViewById(R.id.closeImg);
        titleText = findViewById(R.id.text);
        avatarImage = findViewById(2131298878);

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindowManager.removeFloatWindow(getContext().getApplicationContext());
            }
        });
        closeButton.setOnTouchListener(touchListener);
        titleText.setOnTouchListener(touchListener);
        avatarImage.setOnTouchListener(touchListener);
        this.setOnTouchListener(touchListener);

        //设置点击跳转聊天室
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindowManager.returnToLiveRoom(v.getContext());
            }
        });
    }

    /**
     * Reads the system status-bar dimen through reflection and caches it. If the lookup throws,
     * the value stays 0, the lookup is retried on the next call and coordinates go unshifted.
     */
    private int getStatusBarHeight() {
        if (statusBarHeight == 0) {
            try {
                Class<?> c = Class.forName("com.android.internal.R$dimen");
                Object o = c.newInstance();
                Field field = c.getField("status_bar_height");
                int x = (Integer) field.get(o);
                statusBarHeight = getResources().getDimensionPixelSize(x);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return statusBarHeight;
    }

    /**
     * Down point in screen coordinates less the status bar, used to detect taps; the offsets are
     * the finger's distance from the window's top-left corner.
     */
    private float downRawX;
    private float downRawY;
    private float touchOffsetX;
    private float touchOffsetY;
    private OnTouchListener touchListener = new OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    Log.d("window", "onTouchEvent: MotionEvent.ACTION_MOVE");
                    rawX = event.getRawX();
                    rawY = event.getRawY() - getStatusBarHeight();
                    updatePosition();
                    break;
                case MotionEvent.ACTION_UP:
                    Log.d("window", "onTouchEvent: MotionEvent.ACTION_UP");
                    // A touch is a tap only if the last recorded point lies within touch slop of
                    // the down point on both axes; rawX and rawY were last set on DOWN or MOVE.
                    if ((Math.abs(downRawX - rawX) < ViewConfiguration.getTouchSlop()
                            && (Math.abs(downRawY - rawY) < ViewConfiguration.getTouchSlop()))) {
                        // callOnClick runs the touched view's own listener, because returning true
                        // below stops the normal click from firing.
                        v.callOnClick();
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    // Adding the child's left and top turns child-local points into window-local
                    // ones: a touch 10 px down in a child whose top is 20 gives 30, and a finger
                    // later at rawY 500 puts the window at y 470.
                    touchOffsetX = event.getX() + v.getLeft();
                    touchOffsetY = event.getY() + v.getTop();

                    downRawX = event.getRawX();
                    downRawY = event.getRawY() - getStatusBarHeight();

                    rawX = event.getRawX();
                    rawY = event.getRawY() - getStatusBarHeight();
                    break;
            }
            return true;
        }
    };


    /**
     * Only y changes, so the window moves up and down and keeps its x. setParams must come first,
     * and the view must already be added to the WindowManager.
     */
    private void updatePosition() {
        layoutParams.y = (int) (rawY - touchOffsetY);
        windowManager.updateViewLayout(this, layoutParams);
    }

    public void setImgUrl(String imgUrl) {
        StringUtil.loadImage(imgUrl, avatarImage, 0);
    }


    /**
     * Makes the title and avatar clickable back to the room; the room opened is the id
     * FloatWindowManager saved in showFloatWindow, read at click time.
     */
    public void setLiveId(String liveId) {
        titleText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindowManager.returnToLiveRoom(v.getContext());
            }
        });
        avatarImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FloatWindowManager.returnToLiveRoom(v.getContext());
            }
        });
    }

    /**
     * Must be the object passed to addView, since updatePosition edits it and calls
     * updateViewLayout with it.
     */
    public void setParams(WindowManager.LayoutParams params) {
        layoutParams = params;
    }
}
