/*
 * Countdown listener tied to one VerificationCodeLoginFragment. When the countdown finishes it
 * calls the fragment's resetCountdown, and the start callback goes to the shared
 * CountdownCallbacks default.
 */
package com.priroren.stock.mytab.activity;

import com.priroren.stock.ui.component.CountdownCallbacks;
import com.priroren.stock.ui.component.CountdownTextView;

public final class VerifyCountdownListener implements CountdownTextView.CountdownFinishListener {
    public final VerificationCodeLoginFragment fragment;

    public VerifyCountdownListener(VerificationCodeLoginFragment verificationCodeLoginFragment) {
        this.fragment = verificationCodeLoginFragment;
    }

    @Override // com.priroren.stock.ui.component.CountdownTextView.CountdownFinishListener
    public void onCountdownStart() {
        CountdownCallbacks.defaultOnCountdownStart(this);
    }

    @Override // com.priroren.stock.ui.component.CountdownTextView.CountdownFinishListener
    public final void onFinish() {
        // The fragment reference is set once in the constructor and is not null-checked.
        this.fragment.resetCountdown();
    }
}
