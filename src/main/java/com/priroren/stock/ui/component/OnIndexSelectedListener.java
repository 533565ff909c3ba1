/*
 * Single-method callback that hands its implementer one int index.
 */
package com.priroren.stock.ui.component;

public interface OnIndexSelectedListener {
	void onIndexSelected(int index);
}
