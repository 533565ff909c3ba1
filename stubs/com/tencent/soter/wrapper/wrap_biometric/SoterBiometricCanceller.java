// Stand-in for the Tencent Soter biometric SDK (com.tencent.soter.wrapper.wrap_biometric.SoterBiometricCanceller).
package com.tencent.soter.wrapper.wrap_biometric;

public class SoterBiometricCanceller {
    private boolean cancelled;

    /**
     * Only sets a flag in this stub; the Soter SDK also stops the running authentication.
     */
    public boolean asyncCancelBiometricAuthentication() {
        boolean wasRunning = !cancelled;
        cancelled = true;
        return wasRunning;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
