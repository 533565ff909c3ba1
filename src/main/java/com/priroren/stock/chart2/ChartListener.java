package com.priroren.stock.chart2;

/**
 * Events of a quote chart. Every event has a default, so a listener overrides only what it needs.
 */
public interface ChartListener {

    /** The indicator at this position was chosen. */
    default void onSelect(int position) {
    }

    default void onReset() {
    }

    default void onClear() {
    }

    default void onUpdate() {
    }

    default void onRefresh() {
    }

    /** The drawn indicator changed; position counts from the first indicator tab. */
    default void onTargetChanged(int position) {
        onSelect(position);
    }

    /** The chart area was resized. */
    default void onChangeImage() {
    }

    default void onFirstAreaClick() {
    }

    default void onLastAreaClick() {
    }

    /** The volume area was tapped. */
    default void onVolumeAreaClick() {
        onRefresh();
    }
}
