/*
 * Receives the outcome of a load: a parsed entity or the empty state.
 */
package com.priroren.stock.ui.component.seven24.bigv.contract;

import com.priroren.stock.data.entity.BigVNewEntity;

public interface BigVView {

    void showEmpty();

    void showData(BigVNewEntity entity);

}
