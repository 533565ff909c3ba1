/*
 * Lets the skin-support library build SkinCompatHorizontalScrollView for the
 * "HorizontalScrollView" tag and returns null for every other tag name.
 */
package com.priroren.stock.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import skin.support.app.SkinLayoutInflater;

public class SkinHorizontalScrollInflater implements SkinLayoutInflater {
    @Override
    public View createView(Context context, String name, AttributeSet attrs) {
        switch (name) {
            case "HorizontalScrollView":
                return new SkinCompatHorizontalScrollView(context,attrs);
        }
        return null;
    }
}
