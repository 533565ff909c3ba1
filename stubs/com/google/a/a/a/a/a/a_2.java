// Stand-in for the desugar runtime's ThrowableExtension under the shortened name some callers use
// (com.google.a.a.a.a.a.a_2; see
// com.google.devtools.build.android.desugar.runtime.ThrowableExtension): a(t) prints t's stack trace.
package com.google.a.a.a.a.a;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public final class a_2 {

    private a_2() {
    }

    public static void a(Throwable throwable) {
        ThrowableExtension.printStackTrace(throwable);
    }
}
