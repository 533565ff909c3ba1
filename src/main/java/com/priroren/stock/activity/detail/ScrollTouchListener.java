package com.priroren.stock.activity.detail;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.priroren.stock.data.entity.FutureBuySellInfoDetailViewData;

/**
 * Touch listener of a futures quote page's scroll view: marks the order-book state as sliding while a
 * finger moves the page, so the order book holds its updates until the touch ends. Never consumes
 * the event.
 */
public class ScrollTouchListener implements View.OnTouchListener {
    private final FutureBuySellInfoDetailViewData scrollState;

    public ScrollTouchListener(FutureBuySellInfoDetailViewData scrollState) {
        this.scrollState = scrollState;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                scrollState.isScrollViewSlideing = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollState.isScrollViewSlideing = false;
                break;
            default:
                break;
        }
        return false;
    }
}
