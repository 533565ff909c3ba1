/*
 * Two static SoterCallback helpers whose empty bodies make each call a no-op.
 */
package com.priroren.stock.fingerprint.auth;

public final class AuthCallbackUtil {


    public static void setCallbackState(SoterCallback cb, boolean state) {
    }

    public static void clearCallback(SoterCallback cb) {
    }

}
