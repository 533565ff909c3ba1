package com.priroren.stock.event;

/**
 * A message to other screens, told apart by its code.
 */
public class EventMessage {
    private final int code;

    public EventMessage(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
