/*
 * Builds one text row per order type inside a white, rounded, grey-bordered vertical box and shows
 * it as a focusable drop-down. A row tap and the dismiss listener share the selected flag, which
 * is how a closing is told apart as a choice or a cancel. Rows set the flag before they call
 * dismiss, so the listener already sees it. showPopup shows the list only when the anchor is
 * attached to a window.
 */
package com.priroren.stock.fragment.trade.detail_trade;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.priroren.stock.data.entity.OrderTypeListData;

import java.util.List;

/**
 * Drop-down of the Taojin order types under an anchor. The entry whose value equals the current
 * label is highlighted; a tap reports the entry's key and value, closing without a choice reports
 * cancel.
 */
public class OrderTypePopup extends PopupWindow {

    public interface OrderTypeSelectListener {
        void onSelected(String key, String value);

        void cancel();
    }

    /**
     * Read only by showPopup; a null anchor means the list is never shown.
     */
    private final View anchor;
    /**
     * Set by a row tap and never reset, so after one tap no later closing of this instance reports
     * cancel.
     */
    private boolean selected;

    public OrderTypePopup(Context context, View anchor, List<OrderTypeListData> orderTypes, String currentValue,
                          OrderTypeSelectListener listener) {
        super(context);
        this.anchor = anchor;
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 4));
        bg.setStroke(1, Color.parseColor("#DDDDDD"));
        container.setBackground(bg);
        // A null list gives an empty box with no rows; closing it still reports cancel.
        if (orderTypes != null) {
            for (final OrderTypeListData type : orderTypes) {
                TextView tv = new TextView(context);
                tv.setText(type.getValue());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Rows are matched on their value text, not their key, and a null value never
                // matches. Every row whose value equals currentValue is highlighted, so duplicates
                // are all highlighted.
                boolean current = type.getValue() != null && type.getValue().equals(currentValue);
                tv.setTextColor(current ? Color.parseColor("#4289F7") : Color.parseColor("#333333"));
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(dp(context, 16), dp(context, 10), dp(context, 16), dp(context, 10));
                tv.setOnClickListener(v -> {
                    // The flag must be set before dismiss(), because dismiss runs the dismiss
                    // listener, which would otherwise report cancel as well.
                    selected = true;
                    dismiss();
                    // onSelected runs only after the popup has already closed.
                    if (listener != null) {
                        listener.onSelected(type.getKey(), type.getValue());
                    }
                });
                container.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, the list closes on a tap outside it or on back.
        // That closing reaches the dismiss listener with the flag still false, so it counts as a
        // cancel.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(() -> {
            if (!selected && listener != null) {
                listener.cancel();
            }
        });
    }

    /**
     * Converts dp to whole pixels with the screen density and rounds the result, for example 16 dp
     * at density 1.5 gives 24 px.
     */
    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    /** Shows the list under the anchor. */
    public void showPopup() {
        // Without a window token the anchor is not attached, so the call is skipped. Then no
        // dismissal happens and neither callback fires.
        if (anchor != null && anchor.getWindowToken() != null) {
            showAsDropDown(anchor);
        }
    }
}
