/*
 * Declares a no-argument callback, onUpdate, for notifying chart updates.
 */
package com.priroren.stock.image.basic;

public interface ChartUpdateListener {

	public void onUpdate();
}
