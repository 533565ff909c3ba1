/*
 * Single-method contract for starting a data load, implemented by RemoteDataLoader.
 */
package com.priroren.stock.ui.component.seven24.bigv.contract;

public interface DataLoader {

    void load();

}
