/*
 * Holds the settings of a version check, built through Builder, and runs the check. checkNewApp
 * sends one request through the configured HttpManager and relays the answer to a
 * BaseUpdateChecker. Both result branches post to the main looper before calling the checker, so
 * onAfter, onNoNewApp and onNewApp run on the UI thread and onNewApp can show its dialog. The
 * config itself is passed to onNewApp so the checker can reach the activity.
 */
package com.priroren.stock.util.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Where and how to check for a new version of the app.
 */
public class UpdateConfig {
    private Activity activity;
    private String updateUrl;
    private HttpManager httpManager;
    /** Whether the check is made with GET (true) or POST. */
    private boolean flag;

    public Activity getActivity() {
        return activity;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public HttpManager getHttpManager() {
        return httpManager;
    }

    /**
     * Requests the version info and hands the answer to the checker on the main thread: before,
     * then after, then either the new version or the reason there is none.
     */
    public void checkNewApp(final BaseUpdateChecker checker) {
        final Handler main = new Handler(Looper.getMainLooper());
        // onBefore runs at once on the caller's thread, before the request is sent.
        checker.onBefore();
        HttpManager.ResultCallback callback = new HttpManager.ResultCallback() {
            @Override
            public void onSuccess(final String result) {
                main.post(() -> {
                    checker.onAfter();
                    UpdateAppBean bean;
                    // A parse failure counts as no new version, with the exception's message,
                    // which may be null, as the reason.
                    try {
                        bean = checker.parseJson(result);
                    } catch (Exception e) {
                        checker.onNoNewApp(e.getMessage());
                        return;
                    }
                    // A null bean and an update flag other than "Yes" both end in onNoNewApp with
                    // the fixed message.
                    if (bean != null && bean.isUpdate()) {
                        checker.onNewApp(bean, UpdateConfig.this);
                    } else {
                        checker.onNoNewApp("没有新版本");
                    }
                });
            }

            @Override
            public void onError(final String error) {
                main.post(() -> {
                    checker.onAfter();
                    checker.onNoNewApp(error);
                });
            }
        };
        // Needs setHttpManager and setUpdateUrl first; flag is false unless set, so the default
        // request is a POST.
        if (flag) {
            httpManager.get(updateUrl, null, callback);
        } else {
            httpManager.post(updateUrl, null, callback);
        }
    }

    public static class Builder {
        /**
         * Every setter writes into this one instance and build returns it, so setters called after
         * build still change the built config.
         */
        private final UpdateConfig config = new UpdateConfig();

        public Builder setActivity(Activity activity) {
            config.activity = activity;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            config.updateUrl = updateUrl;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            config.httpManager = httpManager;
            return this;
        }

        public Builder setFlag(boolean flag) {
            config.flag = flag;
            return this;
        }

        public UpdateConfig build() {
            return config;
        }
    }
}
