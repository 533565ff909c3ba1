package com.priroren.stock.image.listener;

import android.view.View;

import com.priroren.stock.activity.detail.TargetLayout;
import com.priroren.stock.chart2.ChartListener;

/**
 * The chart's events (see {@link ChartListener}) and the indicator buttons' clicks (see
 * {@link TargetLayout.TargetClickListener}) under the names the quote screen gives them: the
 * indicator tabs, their guide and info, and the market switch closed.
 */
public interface ImageEventListener extends ChartListener, TargetLayout.TargetClickListener {

    void onMarketSwitchClose();

    void onTargetClick(int index);

    void onTargetInfoClick();

    void onTargetGuideShow();

    void onTargetGuideDismiss();

    void onTargetButtonClick(View v);

    @Override
    default void onTargetChanged(int position) {
        onTargetClick(position);
    }

    @Override
    default void onUpdate() {
        onTargetInfoClick();
    }

    /** The volume area shows the indicator guide. */
    @Override
    default void onVolumeAreaClick() {
        onTargetGuideShow();
    }

    @Override
    default void onReset() {
        onTargetGuideDismiss();
    }

    @Override
    default void onClear() {
        onMarketSwitchClose();
    }

    @Override
    default void onTargetClick(View view) {
        onTargetButtonClick(view);
    }
}
