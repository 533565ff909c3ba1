/*
 * Builds its three parts in the constructor as equal-width text views in one horizontal row. Each
 * part's click goes to the single listener field, which can be set or replaced at any time. The
 * centre part's text and colour are changed through setText and setTextColor, and the two side
 * labels stay fixed.
 */
package com.priroren.stock.ui.component.shapeview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Three-part vote bar: an up button (看涨) on the left, a centre text, and a down button (看跌) on
 * the right; each press goes to the listener.
 */
public class SeparateShapesView extends LinearLayout {

    /** Told of presses of the three parts; the return value is not used. */
    public interface OnButtonClickListener {
        boolean onUpClick();

        boolean onDownClick();

        boolean onCenterClick();
    }

    /**
     * Kept as a field because it is the only part changed after construction.
     */
    private final TextView centerText;
    private OnButtonClickListener listener;

    public SeparateShapesView(Context context) {
        this(context, null);
    }

    public SeparateShapesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView up = part(context, "看涨", Color.parseColor("#E94F4F"));
        centerText = part(context, "", Color.parseColor("#333333"));
        TextView down = part(context, "看跌", Color.parseColor("#1AAD19"));
        // Zero width with weight 1 on each part splits the row into equal thirds, whatever the
        // text lengths.
        addView(up, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(centerText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(down, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        up.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A press before any listener is set is simply ignored, and the same holds for the
                // other two parts.
                if (listener != null) {
                    listener.onUpClick();
                }
            }
        });
        centerText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCenterClick();
                }
            }
        });
        down.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDownClick();
                }
            }
        });
    }

    /**
     * Builds one part with 14 sp centred text and 8 dp of padding above and below. At a density of
     * 2 that padding is 16 px.
     */
    private static TextView part(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        int pad = Math.round(8 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    /**
     * Replaces any earlier listener, and passing null stops all three callbacks.
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    /** The centre text. */
    public void setText(CharSequence text) {
        centerText.setText(text);
    }

    public void setTextColor(int color) {
        // Only the centre text changes colour; the up and down labels keep their fixed red and
        // green.
        centerText.setTextColor(color);
    }
}
