/*
 * Lays out the Yinlu order types as centred text rows in a white bordered box and shows them as a
 * drop-down under the anchor. The highlight matches on the row key, and the callback receives the
 * key and then the name. The itemSelected flag is shared by the row taps and the dismiss listener,
 * and decides whether a closing reports a choice or a cancel. show does nothing until the anchor
 * has a window.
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

import com.priroren.stock.data.entity.OrderTypeListYinLuData;

import java.util.List;

/**
 * Drop-down of the Yinlu order types under an anchor (YlTradeService.showOrderTypePopup). The entry
 * whose key is the current type is highlighted; a tap reports the entry's key (the business type)
 * and value (its name); closing it without a tap reports cancel.
 */
public class OrderTypePopup2 extends PopupWindow {

    /**
     * Exactly one method is called per closing of a given popup instance, either onItemSelected or
     * cancel, and always after the popup has closed.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String businessType, String businessName);

        /** The list closed without an entry being tapped. */
        void cancel();
    }

    /**
     * Turned true by a tap just before dismiss(). It is never cleared, so this instance reports
     * cancel at most until the first tap.
     */
    private boolean itemSelected;

    /**
     * Kept for show; when it is null the list is never displayed.
     */
    private final View anchor;

    public OrderTypePopup2(Context context, View anchor, List<OrderTypeListYinLuData> orderTypes, String selectedKey,
                           OnItemSelectedListener listener) {
        super(context);
        this.anchor = anchor;
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 4));
        bg.setStroke(1, Color.parseColor("#DDDDDD"));
        container.setBackground(bg);
        // A null list leaves the box empty, and dismissing it then reports cancel.
        if (orderTypes != null) {
            for (final OrderTypeListYinLuData type : orderTypes) {
                TextView tv = new TextView(context);
                tv.setText(type.getValue());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                // Unlike the value-based highlight, this compares keys. A null key never matches,
                // and several rows with the same key would all turn blue.
                boolean current = type.getKey() != null && type.getKey().equals(selectedKey);
                tv.setTextColor(current ? Color.parseColor("#4289F7") : Color.parseColor("#333333"));
                tv.setGravity(Gravity.CENTER);
                tv.setPadding(dp(context, 16), dp(context, 10), dp(context, 16), dp(context, 10));
                tv.setOnClickListener(v -> {
                    // This must come before dismiss(), since dismiss invokes the dismiss listener
                    // synchronously and would treat the closing as a cancel.
                    itemSelected = true;
                    dismiss();
                    if (listener != null) {
                        listener.onItemSelected(type.getKey(), type.getValue());
                    }
                });
                container.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // The focus and outside-touch settings let a tap outside or the back key close the list,
        // and that path reports cancel.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(() -> {
            if (!itemSelected && listener != null) {
                listener.cancel();
            }
        });
    }

    /**
     * Turns dp into rounded pixels through the display metrics, for example 4 dp at density 2.0
     * gives 8 px.
     */
    private static int dp(Context context, float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()));
    }

    /** Shows the list under the anchor. */
    public void show() {
        // An anchor that is not yet attached has no window token, so nothing is shown and no
        // callback follows.
        if (anchor != null && anchor.getWindowToken() != null) {
            showAsDropDown(anchor);
        }
    }
}
