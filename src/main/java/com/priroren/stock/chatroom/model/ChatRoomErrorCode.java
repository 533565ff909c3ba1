package com.priroren.stock.chatroom.model;

/**
 * Why a live room could not be opened: the server answered -1 (no access) or -2 (no video).
 */
public enum ChatRoomErrorCode {
    AccessDenied,
    NoVideo
}
