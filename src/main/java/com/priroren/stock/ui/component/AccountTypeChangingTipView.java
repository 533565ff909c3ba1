package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Tip bar shown while the account type is changing; closing the tip hides it.
 */
public class AccountTypeChangingTipView extends FrameLayout {

    public AccountTypeChangingTipView(Context context) {
        super(context);
    }

    public AccountTypeChangingTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hides the tip once the user closed it. */
    public static void handleTipClosed(AccountTypeChangingTipView tipView) {
        if (tipView != null) {
            tipView.setVisibility(View.GONE);
        }
    }
}
