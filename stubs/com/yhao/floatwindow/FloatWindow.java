// Stand-in for FloatWindow's com.yhao.floatwindow.FloatWindow (not served by the registry),
// written from its callers: keeps the one float window built with e_2.g(context)...a(), a view in
// its own window over the app (an application overlay), which a drag moves; unless it is to stay
// on the desktop, it hides while the app is in the background.
package com.yhao.floatwindow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

public final class FloatWindow {

    private static Window sWindow;

    private FloatWindow() {
    }

    /** The float window, or null when none was built (or it was destroyed). */
    public static IFloatWindow get() {
        return sWindow;
    }

    /** Removes the float window. */
    public static void destroy() {
        if (sWindow != null) {
            Window window = sWindow;
            sWindow = null;
            window.dismiss();
        }
    }

    static IFloatWindow build(e_2.a options) {
        // Replaces any earlier window; the FloatWindow library keeps windows by tag and throws
        // when the same tag is built twice.
        destroy();
        sWindow = new Window(options);
        sWindow.e();
        return sWindow;
    }

    private static final class Window implements IFloatWindow, Application.ActivityLifecycleCallbacks {

        private final e_2.a options;
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        private final Application application;
        private boolean added;
        private boolean showing;
        /** Started screens of the app; the window is built while one is in front. */
        private int startedActivities = 1;
        private boolean hiddenInBackground;

        @SuppressLint("ClickableViewAccessibility")
        Window(e_2.a options) {
            this.options = options;
            Context context = options.context.getApplicationContext();
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                    ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
            params.format = PixelFormat.RGBA_8888;
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
            params.gravity = Gravity.START | Gravity.TOP;
            params.width = options.width;
            params.height = options.height;
            params.x = options.x;
            params.y = options.y;
            application = context instanceof Application ? (Application) context : null;
            if (application != null) {
                application.registerActivityLifecycleCallbacks(this);
            }
            if (options.view != null && options.moveType >= e_2.MOVE_ACTIVE) {
                options.view.setOnTouchListener(new DragListener());
            }
        }

        @Override
        public boolean isShowing() {
            return showing;
        }

        @Override
        public void e() {
            if (options.view == null) {
                return;
            }
            if (!added) {
                // The FloatWindow library asks for the overlay permission when it cannot add the
                // view; this stub just tries once.
                try {
                    windowManager.addView(options.view, params);
                    added = true;
                } catch (RuntimeException e) {
                    // No overlay permission: the window cannot be shown.
                    return;
                }
            }
            options.view.setVisibility(View.VISIBLE);
            showing = true;
            if (options.listener != null) {
                options.listener.a();
            }
        }

        @Override
        public void hide() {
            if (!showing) {
                return;
            }
            options.view.setVisibility(View.INVISIBLE);
            showing = false;
            if (options.listener != null) {
                options.listener.b();
            }
        }

        @Override
        public void c() {
            hide();
        }

        @Override
        public View b() {
            return options.view;
        }

        @Override
        public void f(int y) {
            params.y = y;
            if (added) {
                windowManager.updateViewLayout(options.view, params);
            }
        }

        private void moveTo(int x, int y) {
            params.x = x;
            params.y = y;
            if (added) {
                windowManager.updateViewLayout(options.view, params);
            }
            if (options.listener != null) {
                options.listener.e(x, y);
            }
        }

        void dismiss() {
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(this);
            }
            if (added) {
                try {
                    windowManager.removeViewImmediate(options.view);
                } catch (RuntimeException ignored) {
                    // already gone
                }
                added = false;
            }
            showing = false;
            if (options.listener != null) {
                options.listener.onDismiss();
            }
        }

        private final class DragListener implements View.OnTouchListener {

            private float downRawX;
            private float downRawY;
            private int downX;
            private int downY;
            private boolean moving;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        downX = params.x;
                        downY = params.y;
                        moving = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        if (!moving && Math.hypot(dx, dy) > ViewConfiguration.get(v.getContext()).getScaledTouchSlop()) {
                            moving = true;
                            if (options.listener != null) {
                                options.listener.d();
                            }
                        }
                        if (moving) {
                            moveTo(downX + (int) dx, downY + (int) dy);
                        }
                        return moving;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (!moving) {
                            return false;
                        }
                        if (options.moveType == e_2.MOVE_SLIDE) {
                            int screenWidth = v.getResources().getDisplayMetrics().widthPixels;
                            int center = params.x + params.width / 2;
                            // Jumps straight to the nearer screen edge; the FloatWindow library
                            // animates this slide.
                            moveTo(center < screenWidth / 2 ? 0 : screenWidth - params.width, params.y);
                        } else if (options.moveType == e_2.MOVE_BACK) {
                            moveTo(downX, downY);
                        }
                        if (options.listener != null) {
                            options.listener.f();
                        }
                        moving = false;
                        return true;
                    default:
                        return moving;
                }
            }
        }

        // The app going to the background (no started activity) is told to the listener.

        @Override
        public void onActivityStarted(Activity activity) {
            startedActivities++;
            if (startedActivities == 1 && hiddenInBackground) {
                hiddenInBackground = false;
                e();
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedActivities--;
            if (startedActivities <= 0) {
                startedActivities = 0;
                if (!options.desktopShow && showing) {
                    hide();
                    hiddenInBackground = true;
                }
                if (options.listener != null) {
                    options.listener.c();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
