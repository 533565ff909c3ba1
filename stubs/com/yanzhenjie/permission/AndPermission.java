// Stand-in for AndPermission's com.yanzhenjie.permission.AndPermission (not served by the
// registry), written from its callers: with(context).a() asks for the overlay ("draw over other
// apps") permission. Held already: the granted action runs. Else the rationale (if any) decides;
// going on opens the system's overlay settings, and when the app comes back to the front the
// permission is checked again and the granted or denied action runs.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

public final class AndPermission {

    private AndPermission() {
    }

    public static Options with(Context context) {
        return new Options(context);
    }

    public static final class Options {

        private final Context context;

        Options(Context context) {
            this.context = context;
        }

        /** A request for the overlay permission. */
        public OverlayRequest a() {
            return new OverlayRequest(context);
        }
    }

    public static final class OverlayRequest implements RequestExecutor {

        private final Context context;
        private Rationale<Void> rationale;
        private Action<Void> granted;
        private Action<Void> denied;

        OverlayRequest(Context context) {
            this.context = context;
        }

        public OverlayRequest rationale(Rationale<Void> rationale) {
            this.rationale = rationale;
            return this;
        }

        /** Runs when the permission is held. */
        public OverlayRequest b(Action<Void> granted) {
            this.granted = granted;
            return this;
        }

        /** Runs when the permission is refused. */
        public OverlayRequest d(Action<Void> denied) {
            this.denied = denied;
            return this;
        }

        public void start() {
            if (canDrawOverlays()) {
                callGranted();
            } else if (rationale != null) {
                rationale.showRationale(context, null, this);
            } else {
                execute();
            }
        }

        private boolean canDrawOverlays() {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        }

        private void callGranted() {
            if (granted != null) {
                granted.onAction(null);
            }
        }

        private void callDenied() {
            if (denied != null) {
                denied.onAction(null);
            }
        }

        /** Opens the overlay settings; the answer is read when the app is back in front. */
        @Override
        public void execute() {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + context.getPackageName()));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            final Application application = (Application) context.getApplicationContext();
            final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityResumed(Activity activity) {
                    application.unregisterActivityLifecycleCallbacks(this);
                    if (canDrawOverlays()) {
                        callGranted();
                    } else {
                        callDenied();
                    }
                }

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                }
            };
            application.registerActivityLifecycleCallbacks(callbacks);
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                application.unregisterActivityLifecycleCallbacks(callbacks);
                callDenied();
            }
        }

        @Override
        public void cancel() {
            callDenied();
        }
    }
}
