/*
 * Inflates a pair of radio buttons for the live page and turns clicks on them into low- or
 * high-definition callbacks on an optional LiveChildListener. setCheck marks a button by id, and
 * the group consumes every touch that reaches it directly.
 */
package com.priroren.stock.ui.component.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.priroren.stock.R;
import com.priroren.stock.ui.component.live.listener.LiveChildListener;

/**
 * 描述：直播页RadioGroup视图
 */
public class LiveRadioGroup extends RadioGroup implements View.OnClickListener {
    private final static String TAG = LiveRadioGroup.class.getSimpleName();
    private RadioGroup radioGroup;
    private RadioButton firstButton, secondButton;
    private LiveChildListener listener;

    public LiveRadioGroup(Context context) {
        this(context, null);
    }

    public LiveRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_live_group, this);
        radioGroup = findViewById(R.id.rg_group);
        firstButton = findViewById(R.id.rb_fr);
        secondButton = findViewById(R.id.rb_sec);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Returning true unconditionally consumes any touch that no child handled, so it is not
        // passed up to parents.
        return true;
    }

    @Override
    public void onClick(View v) {
        // rb_fr maps to low definition and rb_sec to high definition. Clicks arriving before a
        // listener is set are dropped.
        switch (v.getId()) {
            case R.id.rb_fr:
                if (listener != null) {
                    listener.onLowDefinitionSelected();
                }
                break;
            case R.id.rb_sec:
                if (listener != null) {
                    listener.onHighDefinitionSelected();
                }
                break;
            default:
                break;
        }
    }

    /**
     * idChecked must name a RadioButton inside this view, because the lookup result is used
     * without a null check.
     */
    public void setCheck(int idChecked) {
        RadioButton radioButton = findViewById(idChecked);
        radioButton.setChecked(true);
    }

    public void setOnLiveChildListener(LiveChildListener listener) {
        this.listener = listener;
    }
}
