package com.teldavan.library.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Popup listing the depth options of the order book. Each option view has the given id and its
 * depth (an Integer) as tag, and clicks go to the given listener.
 */
public class StallsPopupWindow extends PopupWindow {

    public StallsPopupWindow(Activity activity, String[] options, int optionId, View.OnClickListener listener) {
        super(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        int padding = (int) (8 * activity.getResources().getDisplayMetrics().density);
        for (String option : options) {
            TextView item = new TextView(activity);
            item.setId(optionId);
            item.setTag(Integer.parseInt(option));
            item.setText(option);
            item.setGravity(Gravity.CENTER);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(listener);
            content.addView(item, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Shows the options below the anchor view. */
    public void show(Activity activity, View anchor) {
        if (!activity.isFinishing()) {
            showAsDropDown(anchor);
        }
    }
}
