/*
 * Declares what an index chart must do to follow a quote chart: draw candles and indicator values
 * at an index, show the element under the cross line, select a position, and test an x, y point
 * against areas. The default methods add no logic of their own.
 */
package com.priroren.stock.chart2;

import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;

import java.util.Map;

/**
 * The index chart drawn under a quote chart; it follows the main chart's data, cross line and
 * selection.
 */
public interface ChartView {

    void drawCandles(IEntityData entityData, int index, int type);

    void drawIndicator(Map<String, ?> averageData, Map<String, ?> indicatorData, int index, int type, IEntityData entityData);

    void updateElement(IElementData element, int type, IEntityData entityData);

    void setSelected(int position);

    /** Moves the cross line to the point; (-1, -1) hides it. */
    void scrollTo(int x, int y);

    boolean hasPrevious(int x, int y);

    boolean isOverlapping(int x, int y);

    boolean isVisible(int x, int y);

    void setHorizontalBoo(boolean horizontal);

    void setKlDescription(String description);

    /**
     * Each area test forwards x and y unchanged to one abstract check, so an implementation
     * defines only hasPrevious, isOverlapping and isVisible.
     */
    default boolean isInFirstArea(int x, int y) {
        return hasPrevious(x, y);
    }

    default boolean isInLastArea(int x, int y) {
        return isOverlapping(x, y);
    }

    default boolean isInMiddleArea(int x, int y) {
        return isVisible(x, y);
    }

    default void setCrossPoint(int x, int y) {
        scrollTo(x, y);
    }

    /**
     * The x value is passed to setSelected unchanged, so an index line's x and a selected position
     * go through the same method.
     */
    default void moveIndexLine(int x) {
        setSelected(x);
    }

    default void updateIndicatorValues(Map<String, ?> averageData, Map<String, ?> indicatorData, int index, int type, IEntityData entityData) {
        drawIndicator(averageData, indicatorData, index, type, entityData);
    }

    default void updateQuote(IEntityData entityData, int index, int type) {
        drawCandles(entityData, index, type);
    }
}
