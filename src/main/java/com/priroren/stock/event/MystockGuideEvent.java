package com.priroren.stock.event;

/**
 * Asks the watchlist page to show one of its guides, by type.
 */
public class MystockGuideEvent {
    private final int type;

    public MystockGuideEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
