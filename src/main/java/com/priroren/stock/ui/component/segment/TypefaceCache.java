package com.priroren.stock.ui.component.segment;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * Typefaces loaded from the assets once and shared.
 */
public class TypefaceCache {

    private static final TypefaceCache INSTANCE = new TypefaceCache();
    private final Map<String, Typeface> cache = new HashMap<>();

    public static TypefaceCache getInstance() {
        return INSTANCE;
    }

    /** The typeface of the font file in the assets; the default one when it cannot be read. */
    public synchronized Typeface getTypeface(String fontPath, AssetManager assets) {
        Typeface typeface = cache.get(fontPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(assets, fontPath);
            } catch (RuntimeException e) {
                typeface = Typeface.DEFAULT;
            }
            cache.put(fontPath, typeface);
        }
        return typeface;
    }
}
