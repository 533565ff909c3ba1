/*
 * Shows a full-width reward dialog that plays a bundled Lottie animation with the title and a
 * "+amount" label on top, then closes itself when the animation is nearly done. onCreate inflates
 * the layout, looks up the views, binds the text and starts playback, so the views must be found
 * before bindContent runs. A shared Handler schedules the delayed animation of the amount text and
 * a 3-second log task. dismiss clears every pending post on that Handler, so neither task runs
 * after the dialog closes. An optional listener is told once the animation-driven close has
 * happened.
 */
package com.priroren.stock.reward.dialog;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.priroren.stock.R;
import com.priroren.stock.tool.StringUtil;
import com.priroren.stock.ui.component.FrameAnimationDrawable;
import com.priroren.stock.util.AppLogger;

import java.util.Objects;

public class RedPacketDialog extends Dialog {

    private Context context;
    private String tipText;
    private String labelText;


    //lottie
    private LottieAnimationView animationView;

    private FrameAnimationDrawable guard = new FrameAnimationDrawable();
    private FrameAnimationDrawable retryGuard = new FrameAnimationDrawable();
    private int amount = 20;
    private int screenWidth;

    private TextView hintView;
    private TextView amountView;
    private TextView titleView;

    /**
     * Created on the thread that builds the dialog; every delayed task in this class is posted
     * here and cleared together by dismiss.
     */
    Handler handler = new Handler();

    Runnable dismissTask = new Runnable() {
        @Override
        public void run() {
            logCollected();
        }
    };

    /**
     * Stores the arguments and captures the screen width in pixels, which onCreate later applies
     * as the window width.
     */
    public RedPacketDialog(Context context, String title, int amount, String label) {
        super(context, R.style.CustomStyleDialog);
        this.context = context;
        this.labelText = label;
        this.tipText = title;
        this.amount = amount;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    private void bindContent() {
        // With an empty title the title view keeps the visibility given by the layout.
        if (!StringUtil.isEmpty(tipText)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(tipText);
        }
        // For an amount of 20 this shows "+20".
        amountView.setText(String.format("+%s", amount));
        playLottie();
    }

    private void findViews() {
        animationView = findViewById(R.id.animation_view);
        titleView = findViewById(R.id.text_view_title);
        hintView = findViewById(R.id.text_view_hint);
        amountView = findViewById(R.id.text_view_amount);
    }

    public interface OnFinishListener {
        void onFinish();
    }

    private void playAndDelay() {
        Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.red_packet_alpha);

        // The delay is 3000 × 0.2 = 600 ms after playback starts before the amount text runs its
        // animation.
        handler.postDelayed(() -> startAmountAnimation(scaleAnimation), (int) (3000 * 0.2));
    }

    private void startAmountAnimation(Animation animation) {
        amountView.startAnimation(animation);
    }

    private void logCollected() {
        AppLogger.error("红包领取到了");
    }

    private void startAutoDismiss() {
        handler.postDelayed(dismissTask, 3000);
    }

    private void playLottie() {
        LottieComposition composition = LottieComposition.Factory.fromFileSync(context, "lottie/live_success/live_success.json");

        animationView.setImageAssetsFolder("lottie/live_success/images");
        // The composition is only applied when synchronous loading from assets returned one;
        // playback is started either way.
        if (composition != null) {
            animationView.setComposition(composition);
        }
        animationView.setRepeatCount(0);
        animationView.playAnimation();
        animationView.addAnimatorUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private boolean finished;

            // Fires once: the fraction is scaled to a whole percent and truncated, so 0.975 gives
            // 97 and is ignored while 0.98 gives 98 and triggers; the flag blocks repeat calls
            // from later frames.
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                // 动画接近结束时隐藏文字并关闭弹窗
                if (!finished && (int) (100f * animator.getAnimatedFraction()) >= 98) {
                    finished = true;
                    titleView.setVisibility(View.GONE);
                    hintView.setVisibility(View.GONE);
                    amountView.setVisibility(View.GONE);
                    // The dialog is dismissed before the listener is notified, so the listener
                    // runs with pending handler tasks already cleared.
                    dismiss();
                    if (listener != null)
                        listener.onFinish();
                }
            }
        });
        playAndDelay();
    }

    private RedPacketDialog.OnFinishListener listener;

    @Override
    public void dismiss() {
        // Removes the delayed amount animation and the log task if they have not run yet, so
        // closing before 3 s means no log entry is written.
        handler.removeCallbacksAndMessages(null);
        super.dismiss();
    }

    public void setOnFinishListener(RedPacketDialog.OnFinishListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(context).inflate(R.layout.layout_ambush_red_packet, null));
        Objects.requireNonNull(getWindow()).setLayout(screenWidth, WindowManager.LayoutParams.MATCH_PARENT);
        findViews();
        bindContent();
        startAutoDismiss();
    }
}
