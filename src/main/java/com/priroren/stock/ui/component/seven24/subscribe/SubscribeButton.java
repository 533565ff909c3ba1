/*
 * A text view that redraws its whole look from three fields (follow state, VIP flag and skin
 * flag). Each setter stores its value and calls apply, which builds a fresh rounded background and
 * sets the text and text colour, so the setters can be called in any order.
 */
package com.priroren.stock.ui.component.seven24.subscribe;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Follow button: state 0 shows "+ 关注" on a filled background, state 1 "已关注" outlined. A VIP
 * room uses the gold colour; without skin support the day colours are kept.
 */
public class SubscribeButton extends AppCompatTextView {

    public static final int STATE_UNSUBSCRIBED = 0;
    public static final int STATE_SUBSCRIBED = 1;

    /**
     * A new button starts unfollowed, so it shows the filled look until setState is called.
     */
    private int state = STATE_UNSUBSCRIBED;
    private boolean vip;
    private boolean unSupportSkin;

    public SubscribeButton(Context context) {
        this(context, null);
    }

    public SubscribeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // Draws the initial look at once, so the button is never shown without a background.
        apply();
    }

    /** Whether a follow state value means followed (any value but 0). */
    public static boolean isSubscribed(int state) {
        // A server value of 2, for example, also counts as followed.
        return state != STATE_UNSUBSCRIBED;
    }

    public void setState(int state) {
        this.state = state;
        apply();
    }

    public int getState() {
        return state;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
        apply();
    }

    public void setUnSupportSkin(boolean unSupportSkin) {
        this.unSupportSkin = unSupportSkin;
        apply();
    }

    private void apply() {
        // The one accent colour used both as the fill and as the outline.
        int color = vip ? Color.parseColor("#D4A55B") : Color.parseColor("#4289F7");
        GradientDrawable bg = new GradientDrawable();
        // A radius far larger than the button height gives fully rounded pill ends.
        bg.setCornerRadius(100f);
        float density = getResources().getDisplayMetrics().density;
        if (isSubscribed(state)) {
            bg.setColor(Color.TRANSPARENT);
            // The outline is 1 dp, rounded to whole pixels, so a density of 2.75 gives a 3 px
            // stroke. Without skin support the outline is a fixed grey instead of the accent
            // colour.
            bg.setStroke(Math.round(density), unSupportSkin ? Color.parseColor("#CCCCCC") : color);
            setTextColor(Color.parseColor("#999999"));
            setText("已关注");
        } else {
            bg.setColor(color);
            setTextColor(Color.WHITE);
            setText("+ 关注");
        }
        setBackground(bg);
    }
}
