// Stand-in for FloatWindow's com.yhao.floatwindow.IFloatWindow (not served by the registry),
// written from its callers: the float window that FloatWindow.get() (e_2.e()) returns.
package com.yhao.floatwindow;

import android.view.View;

public interface IFloatWindow {

    boolean isShowing();

    /** Shows the window again. */
    void e();

    void hide();

    /** hide(), under the short name some callers use. */
    void c();

    /** The window's view. */
    View b();

    /** Moves the window to the given y. */
    void f(int y);
}
