package com.priroren.stock.activity.detail;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.priroren.stock.data.entity.BuySellInfoDetailViewData;

/**
 * Touch listener of a quote page's scroll view: marks the order-book state as sliding while a
 * finger moves the page, so the order book holds its updates until the touch ends. Never consumes
 * the event.
 */
public class QuoteTouchListener implements View.OnTouchListener {
    private final BuySellInfoDetailViewData buySellData;

    public QuoteTouchListener(BuySellInfoDetailViewData buySellData) {
        this.buySellData = buySellData;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                buySellData.isScrollViewSlideing = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                buySellData.isScrollViewSlideing = false;
                break;
            default:
                break;
        }
        return false;
    }
}
