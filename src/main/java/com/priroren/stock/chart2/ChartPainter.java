package com.priroren.stock.chart2;

import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;

/**
 * Receives what the index chart shows: the element under the cross line, the selected indicator
 * tab, and the clearing of the chart.
 */
public interface ChartPainter {

    void select(int position);

    void updateElement(IElementData element, int type, IEntityData entityData);

    void clear();
}
