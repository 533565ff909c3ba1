package com.priroren.stock.chatroom.model.entity;

/**
 * No fields or methods; it holds no data.
 */
public class MessageWrap {
}
