package com.priroren.stock.chatroom;

/**
 * A room page that is handed the room's presenter (RoomFragment passes it to each tab).
 */
public interface BaseView<P> {
    void setPresenter(P presenter);
}
