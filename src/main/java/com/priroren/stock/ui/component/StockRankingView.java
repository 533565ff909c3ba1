/*
 * Keeps the host SystemBasicActivity and a layout inflater, and defines a row click listener that
 * hands a tapped stock to ScreenRouter.openStockIfValid. Each constructor casts the context, so
 * anything but a SystemBasicActivity throws ClassCastException.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.priroren.stock.activity.basic.SystemBasicActivity;
import com.priroren.stock.data.manager.ScreenRouter;
import com.priroren.stock.data.manager.StockMarketUtil;
import com.priroren.stock.data.resolver.impl.StockDataContext;

/**
 * 品种排行
 */
public class StockRankingView extends LinearLayout {
    SystemBasicActivity activity;
    private LayoutInflater inflater;
    private int rankType = 0;
    private int dirIndex = 0;

    public StockRankingView(Context context) {
        super(context);
        activity = (SystemBasicActivity) context;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public StockRankingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        activity = (SystemBasicActivity) context;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public StockRankingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activity = (SystemBasicActivity) context;
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The listener expects a StockDataContext as the clicked view's tag. Untagged views
            // are ignored, and a tag of another type throws ClassCastException.
            StockDataContext stock = (StockDataContext) v.getTag();
            if (stock == null) {
                return;
            }

            // The market id is derived from the stock's market value and passed with its inner
            // code, code, name and market.
            ScreenRouter.openStockIfValid(
                    StockMarketUtil.getMarketCodeId(stock.getStockMarket()),
                    stock.getInnerCode(),
                    stock.getStockCode(),
                    stock.getStockName(),
                    stock.getStockMarket());
        }
    };

}
