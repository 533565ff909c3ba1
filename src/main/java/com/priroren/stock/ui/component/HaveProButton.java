/*
 * Inflates a row with an icon and a title and passes taps on its content layout to one
 * OnProClickListener, set through setOnlickListener. The child fields are public so callers can
 * change the icon and title directly.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;

/**
 * 已订阅控件
 */
public class HaveProButton extends LinearLayout implements View.OnClickListener {
    public LinearLayout contentLayout;
    public ImageView icon;
    public TextView titleText;
    private OnProClickListener listener;


    public HaveProButton(Context context) {
        super(context);
        initView(context);
    }

    public HaveProButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Attaches the layout to this view and looks up its children.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ned_have_pro_button, this, true);
        contentLayout = findViewById(R.id.content_layout);
        icon = findViewById(R.id.icon);
        titleText = findViewById(R.id.title_text);
        // Only the inner content layout gets the click listener, so the view handed to onProClick
        // is that layout, not this view.
        contentLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, taps are ignored.
        if (listener != null) {
            listener.onProClick(v);
        }
    }

    public void setOnlickListener(OnProClickListener listener) {
        this.listener = listener;
    }

    public interface OnProClickListener {
        void onProClick(View v);
    }
}
