package com.priroren.stock;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Test host: Retrofit hands its answers to the main thread on Android, where it finds the Dalvik VM;
 * on the JVM it finds none and answers on OkHttp's threads. Its platform's callback executor here is
 * the main looper's, as on the app's host, so every answer reaches its screen on the main thread.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {

    @Implementation
    protected Executor defaultCallbackExecutor() {
        Handler main = new Handler(Looper.getMainLooper());
        return main::post;
    }
}
