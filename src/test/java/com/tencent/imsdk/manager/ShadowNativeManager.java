package com.tencent.imsdk.manager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test host's stand-in for the IM SDK's device library (the imsdk AAR's native code, which the JVM
 * can't load): no user is logged in to it, so the SDK's Java code runs as written around it (a
 * logout reports "sdk not initialized").
 */
@Implements(value = NativeManager.class, isInAndroidSdk = false)
public class ShadowNativeManager {

    @Implementation
    protected static String nativeGetIdentifier() {
        return "";
    }
}
