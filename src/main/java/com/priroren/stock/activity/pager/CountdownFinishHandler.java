/*
 * Connects a countdown text view to the bind-mobile screen: a countdown start is passed to
 * CountdownCallbacks with this handler, and a finish calls enableResend on the held activity.
 */
package com.priroren.stock.activity.pager;

import com.priroren.stock.ui.component.CountdownCallbacks;
import com.priroren.stock.ui.component.CountdownTextView;

public final class CountdownFinishHandler implements CountdownTextView.CountdownFinishListener {
    public final ThirdLoginToBindMobileActivity activity;

    public CountdownFinishHandler(ThirdLoginToBindMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCountdownStart() {
        CountdownCallbacks.onCountdownStart(this);
    }

    @Override
    public final void onFinish() {
        activity.enableResend();
    }
}
