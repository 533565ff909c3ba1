/*
 * Callback a caller implements to receive US quote extension data once it has loaded.
 */
package com.priroren.stock.tool;

import com.priroren.stock.data.entity.USQuoteExtensionsData;

public interface QuoteExtensionsCallback {
	void onExtensionsLoaded(USQuoteExtensionsData data);
}
