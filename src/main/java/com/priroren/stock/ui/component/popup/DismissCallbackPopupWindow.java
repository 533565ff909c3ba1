/*
 * Wraps PopupWindow so that a VisibilityListener hears true after the four-argument showAsDropDown
 * and false after dismiss.
 */
package com.priroren.stock.ui.component.popup;

import android.view.View;
import android.widget.PopupWindow;

import com.priroren.stock.ui.component.popup.listener.VisibilityListener;

public class DismissCallbackPopupWindow extends PopupWindow {
    private VisibilityListener listener;

    public void setListener(VisibilityListener listener) {
        this.listener = listener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // This fires on every dismiss() call, even when the popup was not showing.
        if (listener != null) {
            listener.onVisibilityChanged(false);
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff,
                               int gravity) {
        // Other show methods, such as showAtLocation, are not overridden here and do not notify.
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (listener != null) {
            listener.onVisibilityChanged(true);
        }
    }
}
