/*
 * A full-screen popup that offers seven share rows and a cancel button; fullMode picks one of two
 * layouts. Every one of these taps dismisses the popup and then sends an empty message to the
 * caller's Handler. The message's what is the tapped view's id, so the Handler tells the choices
 * apart by resource id. Touching the popup's root view also dismisses it without sending anything.
 * show() places it at the bottom of the Activity's decor view when the context is an Activity.
 */
package com.priroren.stock.ui.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicShareActivity;

import java.lang.reflect.Field;

public class SharePopup {
    private Context context;

    private Handler handler;

    public PopupWindow popupWindow;

    private boolean fullMode;

    /**
     * The PopupWindow is built at once, so show() can be called on a finished instance at any
     * time.
     */
    public SharePopup(Context context, boolean fullMode, Handler handler) {

        this.fullMode = fullMode;
        this.context = context;
        this.handler = handler;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        RelativeLayout mView;
        if(fullMode){
            mView = (RelativeLayout) inflater.inflate(R.layout.layout_share_popwindow_full, null);
        }else{
            mView = (RelativeLayout) inflater.inflate(R.layout.layout_share_popwindow, null);
        }

        // Returning false lets the touch go on after the dismiss, so it does not consume the
        // event.
        mView.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                dismissPopup();
                return false;
            }
        });

        LinearLayout line1 = (LinearLayout) mView.findViewById(R.id.line_line1);
        LinearLayout line2 = (LinearLayout) mView.findViewById(R.id.line_line2);
        LinearLayout line3 = (LinearLayout) mView.findViewById(R.id.line_line3);
        LinearLayout line4 = (LinearLayout) mView.findViewById(R.id.line_line4);
        LinearLayout line5 = (LinearLayout) mView.findViewById(R.id.line_line5);
        LinearLayout line6 = (LinearLayout) mView.findViewById(R.id.line_line6);
        LinearLayout line7 = (LinearLayout) mView.findViewById(R.id.line_line7);
        Button cancel = (Button) mView.findViewById(2131297097);

        line1.setOnClickListener(clickListener);
        line2.setOnClickListener(clickListener);
        line3.setOnClickListener(clickListener);
        line4.setOnClickListener(clickListener);
        line5.setOnClickListener(clickListener);
        line6.setOnClickListener(clickListener);
        line7.setOnClickListener(clickListener);
        cancel.setOnClickListener(clickListener);

        // MATCH_PARENT in both directions, so the popup covers the window; ADJUST_RESIZE asks the
        // window to resize when a soft keyboard opens.
        popupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setTouchable(true); // 设置popupwindow可点击
        popupWindow.setOutsideTouchable(true); // 设置popupwindow外部可点击
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }

    public void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing())
            popupWindow.dismiss();
    }

    /**
     * On API 23 and above, it sets PopupWindow's private mLayoutInScreen field through reflection.
     * If the field is missing or cannot be set, the error is only printed, and the popup still
     * shows without the flag.
     */
    public void setLayoutInScreen(boolean set, PopupWindow popupWindow) {

        if (Build.VERSION.SDK_INT >= 23) {
            try {
                Class cls = PopupWindow.class;
                Field f = cls.getDeclaredField("mLayoutInScreen");
                f.setAccessible(true);
                f.set(popupWindow, set);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    public void show() {

        // An Activity offers a real decor view as anchor; other contexts fall back to a detached
        // View that only supplies a window token lookup.
        if (context instanceof SystemBasicShareActivity) {
            Activity mContext = (SystemBasicShareActivity) context;

            // Only this Activity type gets the layout-in-screen flag, and it is set before
            // showAtLocation so it applies to this showing.
            setLayoutInScreen(true, popupWindow);
            popupWindow.showAtLocation(mContext.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else if (context instanceof Activity) {
            popupWindow.showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        } else {
            View emptyView = new View(context);
            popupWindow.showAtLocation(emptyView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * dismissPopup runs before the message is sent, so the popup is closed when the Handler gets
     * the id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            dismissPopup();
            handler.sendEmptyMessage(v.getId());
        }
    };
}
