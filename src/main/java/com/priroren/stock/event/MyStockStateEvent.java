package com.priroren.stock.event;

/**
 * A change of the watchlist page's state.
 */
public class MyStockStateEvent {
    private final int state;

    public MyStockStateEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
