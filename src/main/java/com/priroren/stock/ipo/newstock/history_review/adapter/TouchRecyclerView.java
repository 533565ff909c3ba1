/*
 * A RecyclerView that forwards each onScrollChanged call to an optional listener as the change in
 * x and y since the previous call.
 */
package com.priroren.stock.ipo.newstock.history_review.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>描述：
 * 自定义recyclerView，滑动时回调滑动距离
 * </p>
 */

public class TouchRecyclerView extends RecyclerView{

    private RecyclerScrollListener scrollListener;

    public TouchRecyclerView(Context context) {
        super(context);
    }

    /**
     * The listener's scrollX and scrollY receive l - oldl and t - oldt, so an unchanged position
     * yields 0, 0; with no listener set, only the superclass runs.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollListener != null){
            scrollListener.onScrolled(l - oldl, t - oldt);
        }
    }

    public void setScrollListener(RecyclerScrollListener listener){
        scrollListener = listener;
    }

    public interface RecyclerScrollListener{
        void onScrolled(int scrollX, int scrollY);
    }

    public TouchRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
