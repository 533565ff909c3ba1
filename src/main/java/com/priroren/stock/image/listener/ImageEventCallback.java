package com.priroren.stock.image.listener;

import com.priroren.stock.chart2.ChartPainter;
import com.priroren.stock.data.entity.IElementData;
import com.priroren.stock.data.entity.IEntityData;
import com.priroren.stock.image.basic.ChartSelectListener;

/**
 * The chart painter and k-line listener (see {@link ChartPainter}, {@link ChartSelectListener})
 * under the names the quote screen gives their events: a point picked or let go, and the request
 * for older k-lines.
 */
public interface ImageEventCallback extends ChartPainter, ChartSelectListener {

    void onLoadMoreKline();

    void onElementSelected(IElementData entity, int index, IEntityData hqDatas);

    void onElementDismiss();

    @Override
    default void updateElement(IElementData element, int type, IEntityData entityData) {
        onElementSelected(element, type, entityData);
    }

    @Override
    default void clear() {
        onElementDismiss();
    }

    @Override
    default void onSelect() {
        onLoadMoreKline();
    }
}
