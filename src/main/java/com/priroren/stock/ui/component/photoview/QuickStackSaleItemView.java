/*
 * Inflates a row layout into this LinearLayout and exposes four TextViews as public fields so
 * callers can set their text directly. Both constructors run initView, and onFinishInflate repeats
 * the same lookups and click wiring. Clicks on the ll_clickable sub-layout go to this view's
 * onClick.
 */
package com.priroren.stock.ui.component.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priroren.stock.R;

public class QuickStackSaleItemView extends LinearLayout implements View.OnClickListener {

    /**
     * Public and set by initView in either constructor, so they are ready as soon as the view is
     * built.
     */
    public TextView valueText;
    public TextView priceText;
    public TextView countText;
    public TextView nameText;
    private LinearLayout clickableLayout;
    private LinearLayout contentLayout;

    public QuickStackSaleItemView(Context context) {
        super(context);
        initView(context);
    }

    public QuickStackSaleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context){
        // With attachToRoot set to true, the inflated layout is added under this view, so the
        // findViewById calls below can find its children.
        LayoutInflater.from(context).inflate(R.layout.view_quick_stack_sale_item,this,true);
        valueText = findViewById(R.id.tv_value);
        priceText = findViewById(R.id.tv_price);
        countText = findViewById(R.id.tv_count);
        nameText = findViewById(R.id.tv_name);
        contentLayout = findViewById(R.id.ll_content);
        clickableLayout = findViewById(R.id.ll_clickable);
        clickableLayout.setOnClickListener(this);
    }

    /**
     * The child fields are also set in initView. The framework calls this only after the view is
     * inflated from XML.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        valueText = findViewById(R.id.tv_value);
        priceText = findViewById(R.id.tv_price);
        countText = findViewById(R.id.tv_count);
        nameText = findViewById(R.id.tv_name);
        contentLayout = findViewById(R.id.ll_content);
        clickableLayout = findViewById(R.id.ll_clickable);
        clickableLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }
}
