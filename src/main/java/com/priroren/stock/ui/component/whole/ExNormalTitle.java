/*
 * Title bar with a back button and a title text. Clicking the back button finishes the hosting
 * screen when the view's context is an Activity. setTitleText changes the title after inflation.
 */
package com.priroren.stock.ui.component.whole;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.priroren.stock.R;

/**
 * 普通标题栏：返回按钮，标题文字
 */
public class ExNormalTitle extends ConstraintLayout implements View.OnClickListener {
    private Context context;
    private ImageView backButton;
    private TextView titleView;

    public ExNormalTitle(Context context) {
        super(context);
        initView(context);
    }

    public ExNormalTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ExNormalTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Order matters here. The layout must be inflated before findViews looks up its children, and
     * findViews must run before bindEvents uses backButton.
     */
    private void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_normal_title_view, this);
        findViews();
        bindEvents();
        initExtras();
    }

    private void bindEvents() {
        backButton.setOnClickListener(this);
    }


    private void findViews() {
        backButton = (ImageView) findViewById(R.id.back_button);
        titleView = (TextView) findViewById(R.id.tv_title_text);
    }

    private void initExtras() {

    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back_button) {
            // If the context is not an Activity itself, for example a wrapped context, the click
            // does nothing.
            if(context instanceof Activity){
                ((Activity) context).finish();
            }

        }
    }

    public void setTitleText(String text){
        // titleView is null only if the inflated layout has no tv_title_text view.
        if(titleView != null){
            titleView.setText(text);
        }
    }
}
