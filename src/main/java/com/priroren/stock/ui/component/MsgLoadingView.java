/*
 * Three-dot loading indicator: init inflates the dot layout into this view and starts each dot's
 * jump animation through the handler, with the dots staggered in time.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.priroren.stock.R;

public class MsgLoadingView extends LinearLayout {

    Context context;
    /**
     * Each message carries a dot view in obj; the handler loads the jump animation again and
     * starts it on that view, on the looper of the constructing thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.dot_jump);
            ((View) msg.obj).startAnimation(animation);
        }
    };

    View dot1;
    View dot2;
    View dot3;
    /**
     * Built while dot1 to dot3 are still null, so the array begins as three null slots that init
     * then fills.
     */
    View[] dots = {dot1, dot2, dot3};

    public MsgLoadingView(Context context) {
        super(context);
        init(context);
    }

    public MsgLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MsgLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.msg_loading_layout, this);
        dots[0] = findViewById(R.id.dot1);
        dots[1] = findViewById(R.id.dot2);
        dots[2] = findViewById(R.id.dot3);

        startDotAnimations();
    }

    public void startDotAnimations() {
        for (int i = 0; i < dots.length; i++) {
            Message msg = new Message();
            msg.obj = dots[i];
            msg.arg1 = i;
            // Delays of 0, 344 and 688 ms.
            handler.sendMessageDelayed(msg, i * 172 * 2);
        }
    }
}
