/*
 * Countdown listener tied to one FindPwdActivity. When the countdown finishes it calls the
 * activity's resetCountdown, and the start callback goes to the shared CountdownCallbacks default.
 */
package com.priroren.stock.mytab.activity;

import com.priroren.stock.ui.component.CountdownCallbacks;
import com.priroren.stock.ui.component.CountdownTextView;

public final class FindPwdCountdownListener implements CountdownTextView.CountdownFinishListener {
    public final FindPwdActivity activity;

    public FindPwdCountdownListener(FindPwdActivity findPwdActivity) {
        this.activity = findPwdActivity;
    }

    @Override // com.priroren.stock.ui.component.CountdownTextView.CountdownFinishListener
    public void onCountdownStart() {
        CountdownCallbacks.defaultOnCountdownStart(this);
    }

    @Override // com.priroren.stock.ui.component.CountdownTextView.CountdownFinishListener
    public final void onFinish() {
        // The activity reference is set once in the constructor and is not null-checked.
        this.activity.resetCountdown();
    }
}
