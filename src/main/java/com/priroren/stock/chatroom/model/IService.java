package com.priroren.stock.chatroom.model;

/**
 * Marks the live-room services (room, course, follow state) that the screens hold.
 */
public interface IService {
}
