package com.priroren.stock.event;

/**
 * The skin (day or night) was switched.
 */
public class SkinChangeEvent {
    private final int skinMode;

    public SkinChangeEvent(int skinMode) {
        this.skinMode = skinMode;
    }

    public int getSkinMode() {
        return skinMode;
    }
}
