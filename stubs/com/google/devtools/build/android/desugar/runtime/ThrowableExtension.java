// Stand-in for the desugar runtime's com.google.devtools.build.android.desugar.runtime
// .ThrowableExtension (the helper Android's desugaring puts in place of Throwable calls; no
// registry serves it): prints a throwable's stack trace.
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {

    private ThrowableExtension() {
    }

    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
