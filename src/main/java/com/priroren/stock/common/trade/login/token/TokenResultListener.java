package com.priroren.stock.common.trade.login.token;

import com.priroren.stock.soter.base.TokenCallback;

/**
 * Receives the trade token once the trade login resolved it ({@link TokenCallback} under the name
 * the trade screens use).
 */
public interface TokenResultListener extends TokenCallback {
}
