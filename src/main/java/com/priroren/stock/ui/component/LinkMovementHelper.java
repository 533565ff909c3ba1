package com.priroren.stock.ui.component;

import android.text.method.LinkMovementMethod;

/**
 * The shared movement method that makes clickable spans in a TextView react to taps.
 */
public class LinkMovementHelper extends LinkMovementMethod {

    private static LinkMovementHelper instance;

    public static LinkMovementHelper getInstance() {
        if (instance == null) {
            instance = new LinkMovementHelper();
        }
        return instance;
    }
}
