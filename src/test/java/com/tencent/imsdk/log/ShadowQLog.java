package com.tencent.imsdk.log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test host's stand-in for the IM SDK's native log writer (in the imsdk AAR's device library,
 * which the JVM can't load): the SDK's log lines go to standard output.
 */
@Implements(value = QLog.class, isInAndroidSdk = false)
public class ShadowQLog {

    @Implementation
    protected static void nativeWriteLog(int level, String tag, String fileName, int line, String message) {
        System.out.println("imsdk " + tag + ": " + message);
    }
}
