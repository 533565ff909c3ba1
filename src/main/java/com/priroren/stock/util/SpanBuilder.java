package com.priroren.stock.util;

import androidx.annotation.NonNull;

/**
 * Builds styled text; it stands in {@link SpanTextUtils}, under the names its callers use.
 */
public class SpanBuilder extends SpanTextUtils {

    public static Builder create(@NonNull CharSequence text) {
        return newBuilder(text);
    }

    public static Builder getBuilder(@NonNull CharSequence text) {
        return newBuilder(text);
    }
}
