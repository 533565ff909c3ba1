/*
 * Listener that FingerprintHelper notifies of enabled-state changes and opened-dialog
 * confirmation.
 */
package com.priroren.stock.fingerprint.auth;

public interface SoterCallback {
    void onStateChanged(boolean isEnabled);

    void onConfirm();
}
