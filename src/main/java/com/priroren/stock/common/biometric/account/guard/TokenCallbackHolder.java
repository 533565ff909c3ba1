package com.priroren.stock.common.biometric.account.guard;

/**
 * Holder of the token callback of the biometric trade login. The trade screens import it; no
 * member of it is called.
 */
public class TokenCallbackHolder {
}
