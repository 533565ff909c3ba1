package com.bramevan.library.crypto;

import org.robolectric.annotation.Implements;

/**
 * Test host's stand-in for the device's native library "jnideskey", which DesConfig loads in its
 * static block and which no file of the project holds: on the JVM the static block loads nothing,
 * and every other member of DesConfig runs as written.
 */
@Implements(value = DesConfig.class, isInAndroidSdk = false)
public class ShadowDesConfig {

    protected static void __staticInitializer__() {
    }
}
