/*
 * Compound view that inflates the finance_hk layout into itself and keeps references to its
 * container, divider and fourteen value TextViews. Each constructor does the same setup, so it can
 * be created from code or from XML, but its context must be a SystemBasicActivity. setData only
 * stores the given string and changes no view.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.priroren.stock.R;
import com.priroren.stock.activity.basic.SystemBasicActivity;

public class FinanceHKView extends LinearLayout {

    /**
     * The hosting activity; the cast in each constructor throws ClassCastException for any other
     * kind of context.
     */
    SystemBasicActivity activity;
    private TextView valueView1;
    private TextView valueView2;
    private TextView valueView3;
    private TextView valueView4;
    private TextView valueView5;
    private TextView valueView6;
    private TextView valueView7;
    private TextView valueView8;
    private TextView valueView9;
    private TextView valueView10;
    private TextView valueView11;
    private TextView valueView12;
    LinearLayout container;
    private TextView valueView13;
    private TextView valueView14;
    private int state = 0;
    View divider;
    private LayoutInflater inflater;
    private String data;

    public FinanceHKView(Context context) {
        super(context);

        this.activity = (SystemBasicActivity) context;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaches the inflated children directly to this view, so initViews can find them with
        // findViewById.
        LayoutInflater.from(context).inflate(R.layout.finance_hk, this, true);
        initViews();
    }
    /**
     * Looks up the children inflated from finance_hk; it must run after inflation, or each lookup
     * returns null.
     */
    private void initViews() {
        container = findViewById(R.id.container);
        divider = findViewById(R.id.divider);
        valueView1 = findViewById(R.id.value1);
        valueView2 = findViewById(R.id.value2);
        valueView3 = findViewById(R.id.value3);
        valueView4 = findViewById(R.id.value4);
        valueView5 = findViewById(R.id.value5);
        valueView6 = findViewById(R.id.value6);
        valueView7 = findViewById(R.id.value7);
        valueView8 = findViewById(R.id.value8);
        valueView9 = findViewById(R.id.value9);
        valueView10 = findViewById(R.id.value10);
        valueView11 = findViewById(R.id.value11);
        valueView12 = findViewById(R.id.value12);
        valueView13 = findViewById(R.id.value13);
        valueView14 = findViewById(R.id.value14);
    }
    /**
     * Keeps the string only; the value views keep whatever text they already show.
     */
    public void setData(String data) {
        this.data = data;
    }
    /**
     * Used when inflated from XML; performs the same cast, inflation and lookups as the other
     * constructors.
     */
    public FinanceHKView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.activity = (SystemBasicActivity) context;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.finance_hk, this, true);
        initViews();
    }

    /**
     * Same setup, also passing the default style attribute on to LinearLayout.
     */
    public FinanceHKView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.activity = (SystemBasicActivity) context;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.finance_hk, this, true);
        initViews();
    }
}
