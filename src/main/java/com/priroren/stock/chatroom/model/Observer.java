package com.priroren.stock.chatroom.model;

/**
 * Told of each new state a live-room service pushes (a follow state, the course list).
 */
public interface Observer<T> {
    void onEvent(T t);
}
