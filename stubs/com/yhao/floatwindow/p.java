// Stand-in for FloatWindow's view-state listener under the shortened name its callers use
// (com.yhao.floatwindow.p; not served by the registry): told what happens to the float window.
package com.yhao.floatwindow;

public interface p {

    /** The window was shown. */
    void a();

    /** The window was hidden. */
    void b();

    /** The app went to the background (no screen of it is visible). */
    void c();

    /** A move of the window by drag starts. */
    void d();

    /** The window moved to (x, y). */
    void e(int x, int y);

    /** A move of the window by drag ended. */
    void f();

    /** The window was removed. */
    void onDismiss();
}
