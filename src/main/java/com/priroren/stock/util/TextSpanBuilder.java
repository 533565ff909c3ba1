package com.priroren.stock.util;

import androidx.annotation.NonNull;

/**
 * Builds styled text; it stands in {@link SpanTextUtils}, under the names its callers use.
 */
public class TextSpanBuilder extends SpanTextUtils {

    public static Builder from(@NonNull CharSequence text) {
        return newBuilder(text);
    }

    public static Builder with(@NonNull CharSequence text) {
        return newBuilder(text);
    }
}
