// Stand-in for FloatWindow's com.yhao.floatwindow.FloatWindow under the shortened name some
// callers use (com.yhao.floatwindow.e_2; not served by the registry): g(context) starts building
// the float window, e() is FloatWindow.get(), c() FloatWindow.destroy().
package com.yhao.floatwindow;

import android.content.Context;
import android.view.View;

public final class e_2 {

    /** Move types (d(int)): fixed, dragged, dragged then snapped to the nearer side, dragged back. */
    static final int MOVE_ACTIVE = 2;
    static final int MOVE_SLIDE = 3;
    static final int MOVE_BACK = 4;

    private e_2() {
    }

    public static a g(Context context) {
        return new a(context);
    }

    public static IFloatWindow e() {
        return FloatWindow.get();
    }

    public static void c() {
        FloatWindow.destroy();
    }

    /** The float window's options; a() builds and shows it. */
    public static final class a {

        final Context context;
        View view;
        int width;
        int height;
        int x;
        int y;
        int moveType = MOVE_SLIDE;
        boolean desktopShow;
        p listener;

        a(Context context) {
            this.context = context;
        }

        /** Width in pixels. */
        public a h(int width) {
            this.width = width;
            return this;
        }

        /** Height in pixels. */
        public a c(int height) {
            this.height = height;
            return this;
        }

        public a i(int x) {
            this.x = x;
            return this;
        }

        public a j(int y) {
            this.y = y;
            return this;
        }

        /** How a drag moves the window, see the move types. */
        public a d(int moveType) {
            this.moveType = moveType;
            return this;
        }

        public a g(p listener) {
            this.listener = listener;
            return this;
        }

        /** Whether the window stays while the app is in the background. */
        public a b(boolean desktopShow) {
            this.desktopShow = desktopShow;
            return this;
        }

        /** The view the window shows. */
        public a f(View view) {
            this.view = view;
            return this;
        }

        /** Builds the window (replacing any other) and shows it. */
        public void a() {
            FloatWindow.build(this);
        }
    }
}
