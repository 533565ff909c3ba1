package com.priroren.stock.chatroom.model.entity;

import java.io.Serializable;

/**
 * A share entry of a room or video; the pages only check that one is there.
 */
public class ShareEntity implements Serializable {
}
